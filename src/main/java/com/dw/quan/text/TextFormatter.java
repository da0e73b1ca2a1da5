/*
 * Turns emoticon codes of the form [emN] into inline pictures, and edits them and @-mentions in an
 * EditText. format finds each code with a regex and covers it with an ImageSpan whose drawable
 * comes from getEmoticon. The characters of the code stay in the text, so the code is still there
 * when the text is read back. insertEmoticon inserts such a covered code, and deleteEmoticon
 * removes a span's whole range at once.
 */
package com.dw.quan.text;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.net.Uri;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ImageSpan;
import android.widget.EditText;
import android.widget.TextView;

import com.dw.quan.data.jce.circle.UserInfo;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Shows emoticon codes ("[em12]") in text as pictures, and edits them and @-mentions in an input.
 */
public class TextFormatter {

	/**
	 * Valid indexes are 0 to 59. A code with a larger number stays plain text.
	 */
	public static final int EMOTICON_COUNT = 60;
	private static final Pattern EMOTICON = Pattern.compile("\\[em(\\d+)\\]");
	private static TextFormatter instance;

	public static synchronized TextFormatter getInstance() {
		if (instance == null) {
			instance = new TextFormatter();
		}
		return instance;
	}

	/**
	 * The picture of emoticon index: a dot of its own colour, as high as the text.
	 */
	public static Drawable getEmoticon(int index, int size) {
		ShapeDrawable dot = new ShapeDrawable(new OvalShape());
		// The hue spreads the indexes evenly around the colour wheel: index 15 gets 15 × 360 / 60
		// = 90 degrees.
		dot.getPaint().setColor(Color.HSVToColor(new float[] {index * 360f / EMOTICON_COUNT, 0.7f, 0.9f}));
		dot.setBounds(0, 0, size, size);
		return dot;
	}

	public CharSequence format(Context context, String text) {
		SpannableString result = new SpannableString(text == null ? "" : text);
		// This is 20 dp in pixels, so at density 2 each picture is 40 px square.
		int size = (int) (20 * context.getResources().getDisplayMetrics().density);
		Matcher m = EMOTICON.matcher(result);
		while (m.find()) {
			int index;
			try {
				// \d+ can match a number too long for an int. Such a code is skipped instead of
				// failing the whole text.
				index = Integer.parseInt(m.group(1));
			} catch (NumberFormatException e) {
				continue;
			}
			if (index < EMOTICON_COUNT) {
				result.setSpan(new ImageSpan(getEmoticon(index, size)), m.start(), m.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			}
		}
		return result;
	}

	public void format(TextView view, String text) {
		view.setText(format(view.getContext(), text));
	}

	public void insertEmoticon(EditText edit, int index) {
		if (index >= EMOTICON_COUNT) {
			return;
		}
		int start = Math.max(edit.getSelectionStart(), 0);
		edit.getText().insert(start, format(edit.getContext(), "[em" + index + "]"));
	}

	/**
	 * Deletes the emoticon or the character before the cursor.
	 */
	public void deleteEmoticon(EditText edit) {
		Editable text = edit.getText();
		int end = edit.getSelectionStart();
		if (end <= 0) {
			return;
		}
		// Example: in "ab[em3]" with the cursor at 7, the span over 2..7 touches 6..7, so all five
		// code characters are deleted. With no span there, only the one character before the
		// cursor goes.
		ImageSpan[] spans = text.getSpans(end - 1, end, ImageSpan.class);
		int start = spans.length > 0 ? text.getSpanStart(spans[0]) : end - 1;
		text.delete(start, end);
	}

	/**
	 * Appends "@nickname " that opens the user's page when tapped, in place of an "@" just typed.
	 */
	public void appendUser(EditText edit, UserInfo user) {
		Editable text = edit.getText();
		// An "@" just typed is dropped so the mention does not read "@@name".
		if (text.length() > 0 && text.charAt(text.length() - 1) == '@') {
			text.delete(text.length() - 1, text.length());
		}
		String url = "circle://user?userid=" + Uri.encode(user.sUserId) + "&nickname=" + Uri.encode(user.sNickname)
				+ "&accounttype=" + user.eAccountType;
		SpannableStringBuilder at = new SpannableStringBuilder("@" + user.sNickname);
		at.setSpan(new AtFriendSpan(url), 0, at.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		// The mention and a trailing space are appended at the end of the text, not at the cursor.
		edit.getText().append(at).append(' ');
		edit.setMovementMethod(LinkMovementMethod.getInstance());
	}
}
