/*
 * Switches the area below an input field between closed, the soft keyboard and panels the host
 * builds. showPanel and hideAllPanels both store the new index in currentPanel first, hide what
 * was shown, then report old and new index to the listener. Host panels are created lazily through
 * the listener, added as children and cached in a SparseArray by index. While the keyboard is
 * current the container itself is gone, since the keyboard is drawn outside it.
 */
package com.dw.quan.ui.base;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;

/**
 * Area under an input field that holds either the soft keyboard or a panel the host supplies
 * (such as emoticons). Panel 0 means closed, 1 the keyboard, 2 and up a host panel, built once by
 * OnPanelChangeListener.onCreatePanel and reused.
 */
public class XPanelContainer extends FrameLayout {

	public interface OnPanelChangeListener {
		void onPanelChanged(int oldPanel, int newPanel);

		/**
		 * Called the first time an index is shown; if it returns null nothing is cached, so it is
		 * called again on the next showPanel for that index.
		 */
		View onCreatePanel(int index);
	}

	private EditText inputView;
	private OnPanelChangeListener listener;
	private int currentPanel = 0;
	private SparseArray<View> panels = new SparseArray<View>();

	public XPanelContainer(Context context) {
		super(context);
	}

	public XPanelContainer(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public XPanelContainer(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	/**
	 * Touching the input field opens the keyboard panel.
	 */
	public void bindInputView(EditText editText) {
		inputView = editText;
		inputView.setOnTouchListener(new OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Only a finger lift switches, and not when the keyboard is already current, so
				// repeated taps neither resend the show request nor notify the listener again.
				if (event.getAction() == MotionEvent.ACTION_UP && currentPanel != 1) {
					showPanel(1);
				}
				// Returning false lets the EditText handle the touch itself, placing the cursor as
				// usual.
				return false;
			}
		});
	}

	public void setOnPanelChangeListener(OnPanelChangeListener listener) {
		this.listener = listener;
	}

	public int getCurrentPanel() {
		return currentPanel;
	}

	public void showPanel(int index) {
		int oldPanel = currentPanel;
		// currentPanel changes before any view work, so the listener and getCurrentPanel already
		// see the new index.
		currentPanel = index;
		if (index == 1) {
			hideHostPanels();
			setVisibility(GONE);
			if (inputView != null) {
				inputView.requestFocus();
				inputMethodManager().showSoftInput(inputView, InputMethodManager.SHOW_IMPLICIT);
			}
		} else {
			// Every index other than 1 takes this branch; the keyboard is hidden first so it does
			// not cover the panel.
			hideKeyboard();
			hideHostPanels();
			View panel = panels.get(index);
			if (panel == null && listener != null) {
				panel = listener.onCreatePanel(index);
				if (panel != null) {
					// A view that already has a parent is cached but not added again, since
					// ViewGroup.addView throws for a child that has one.
					if (panel.getParent() == null) {
						addView(panel, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
					}
					panels.put(index, panel);
				}
			}
			if (panel != null) {
				panel.setVisibility(VISIBLE);
			}
			setVisibility(VISIBLE);
		}
		if (listener != null) {
			listener.onPanelChanged(oldPanel, index);
		}
	}

	public void hideAllPanels() {
		int oldPanel = currentPanel;
		currentPanel = 0;
		hideKeyboard();
		hideHostPanels();
		setVisibility(GONE);
		if (listener != null) {
			listener.onPanelChanged(oldPanel, 0);
		}
	}

	private void hideHostPanels() {
		// Hides every cached panel, so after showPanel at most one host panel is visible.
		for (int i = 0; i < panels.size(); i++) {
			panels.valueAt(i).setVisibility(GONE);
		}
	}

	private void hideKeyboard() {
		if (inputView != null) {
			inputMethodManager().hideSoftInputFromWindow(inputView.getWindowToken(), 0);
		}
	}

	private InputMethodManager inputMethodManager() {
		return (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
	}
}
