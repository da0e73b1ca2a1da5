package com.dw.quan.ui.base;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Input bar of a chat: a text field and a send button, built into the given container, with the
 * keyboard shown in the XPanelContainer under it. The listener gets the text to send and is told
 * when the panel opens or closes.
 */
public class InputPanelController implements XPanelContainer.OnPanelChangeListener {

	public interface InputPanelListener {
		/**
		 * @return true when the message was taken
		 */
		boolean sendMsg(String message);

		void toolBarStatusChange();
	}

	private final XPanelContainer panelContainer;
	private final InputPanelListener listener;
	private final EditText input;
	private final Button sendButton;
	private final boolean hideAfterSend;
	private final boolean allowEmpty;

	/**
	 * @param hideAfterSend whether the keyboard closes once a message is sent
	 * @param allowEmpty whether blank text may be sent
	 */
	public InputPanelController(ViewGroup inputContainer, XPanelContainer panelContainer,
			InputPanelListener listener, boolean hideAfterSend, boolean allowEmpty) {
		this.panelContainer = panelContainer;
		this.listener = listener;
		this.hideAfterSend = hideAfterSend;
		this.allowEmpty = allowEmpty;
		Context context = inputContainer.getContext();

		LinearLayout bar = new LinearLayout(context);
		bar.setOrientation(LinearLayout.HORIZONTAL);
		input = new EditText(context);
		// The keyboard's action key sends, through the editor listener below.
		input.setImeOptions(EditorInfo.IME_ACTION_SEND);
		input.setMaxLines(4);
		// Zero width with weight 1 gives the field all the width the button leaves.
		bar.addView(input, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
		sendButton = new Button(context);
		sendButton.setText("发送");
		bar.addView(sendButton, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));
		inputContainer.addView(bar, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));

		// The field starts empty, so sending starts enabled only when blank text is allowed.
		sendButton.setEnabled(allowEmpty);
		input.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				// Text of only whitespace counts as empty.
				sendButton.setEnabled(InputPanelController.this.allowEmpty || s.toString().trim().length() > 0);
			}
		});
		sendButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				send();
			}
		});
		input.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				if (actionId == EditorInfo.IME_ACTION_SEND) {
					send();
					return true;
				}
				return false;
			}
		});

		panelContainer.bindInputView(input);
		panelContainer.setOnPanelChangeListener(this);
	}

	private void send() {
		String text = input.getText().toString();
		// Checked again because the keyboard's send key does not depend on the button being
		// enabled.
		if (!allowEmpty && text.trim().length() == 0) {
			return;
		}
		// The text is not cleared here; the caller uses clearInput. The panel closes only when the
		// listener took the message and hideAfterSend is set.
		if (listener.sendMsg(text) && hideAfterSend) {
			hidePanel();
		}
	}

	public void hidePanel() {
		if (panelContainer.getCurrentPanel() != 0) {
			panelContainer.hideAllPanels();
		}
	}

	public void clearInput() {
		input.setText("");
	}

	@Override
	public void onPanelChanged(int oldPanel, int newPanel) {
		listener.toolBarStatusChange();
	}

	@Override
	public View onCreatePanel(int index) {
		// Builds no panel views; every index gets null.
		return null;
	}
}
