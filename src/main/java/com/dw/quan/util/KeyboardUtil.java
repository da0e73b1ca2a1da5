/*
 * Shows or hides the soft keyboard for an EditText through the InputMethodManager of its own
 * context, doing nothing when that service is absent; showKeyboard only forwards to showSoftInput.
 */
package com.dw.quan.util;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * Shows and hides the soft keyboard for an input field.
 */
public class KeyboardUtil {

	public static void showSoftInput(EditText editText) {
		// The field takes focus before the keyboard is asked for.
		editText.requestFocus();
		InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		if (imm != null) {
			imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
		}
	}

	public static void showKeyboard(EditText editText) {
		showSoftInput(editText);
	}

	/**
	 * Hiding goes by the field's window token.
	 */
	public static void hideKeyboard(EditText editText) {
		InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		if (imm != null) {
			imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
		}
	}
}
