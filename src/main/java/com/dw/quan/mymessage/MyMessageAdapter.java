/*
 * Shows a list of messages taken from MessageManager's shared list, which refresh() fetches; until
 * refresh() runs the count is zero. getItemViewType maps each message type code to one of fifteen
 * row types, and getView uses that row type to pick one of three layouts, cache the row's child
 * views in a ViewHolder and bind the message's fields. Rows of types 5, 6 and 7 carry an action
 * button whose click handler reads the message from the button's tag and passes message types 13
 * and 1 to the CommonMsgFragment. setScrollState ties Fresco's image pipeline to the list's fling
 * state.
 */
package com.dw.quan.mymessage;

import android.app.Activity;
import android.graphics.Color;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dw.quan.AppEngine;
import com.dw.quan.R;
import com.dw.quan.data.MessageManager;
import com.dw.quan.data.MyMessage;
import com.dw.quan.data.jce.circle.UserInfo;
import com.dw.quan.text.TextFormatter;
import com.dw.quan.util.CommonUtils;
import com.dw.quan.util.ImageUtils;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;

public class MyMessageAdapter extends BaseAdapter {
	/**
	 * Null until refresh() runs; getCount and getItem treat null as empty, while getItemViewType
	 * and getView index it directly and rely on the ListView asking only for positions below
	 * getCount.
	 */
	private ArrayList<MyMessage> messages = null;
	/**
	 * Receives follow, approve and load-more requests raised from rows.
	 */
	private final CommonMsgFragment listener;

	private LayoutInflater inflater = null;
	/**
	 * Public and mutable; requestRefresh forwards to the listener only while it is non-null.
	 */
	public Activity activity = null;

	public MyMessageAdapter(Activity activity, CommonMsgFragment listener) {
		// The inflater comes from AppEngine's context rather than from the activity passed in.
		inflater = LayoutInflater.from(AppEngine.getInstance().getContext());
		this.activity = activity;
		this.listener = listener;
	}

	/**
	 * Swaps in the manager's current list reference and notifies, so the ListView re-queries
	 * counts, view types and rows.
	 */
	public void refresh() {
		messages = MessageManager.getInstance().getMessages();
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return messages == null ? 0 : messages.size();
	}

	@Override
	public Object getItem(int position) {
		// Out-of-range positions and a missing list give null instead of throwing.
		if (messages != null && position >= 0 && position < messages.size()) {
			return messages.get(position);
		} else {
			return null;
		}
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public int getItemViewType(int position) {
		// Message types not listed keep ret at 0 and share row type 0 with message type 5; for
		// example message type 4 gives 0.
		int ret = 0;
		MyMessage message = messages.get(position);
		// maps the message type to one of the row view types
		switch (message.getMsgType()) {
		case 5:
			ret = 0;
			break;
		case 6:
			ret = 1;
			break;
		case 10:
			ret = 2;
			break;
		case 11:
			ret = 3;
			break;
		case 12:
			ret = 4;
			break;
		case 1:
			ret = 5;
			break;
		case 3:
			ret = 6;
			break;
		case 13:
			ret = 7;
			break;
		case 7:
			ret = 8;
			break;
		case 8:
			ret = 9;
			break;
		case 2:
			ret = 10;
			break;
		case 18:
			ret = 11;
			break;
		case 19:
			ret = 12;
			break;
		case 26:
			ret = 13;
			break;
		case 27:
			ret = 14;
			break;
		}
		return ret;
	}

	@Override
	public int getViewTypeCount() {
		// Must be one more than the highest value getItemViewType returns (14), so the ListView
		// keeps a separate recycle pool for each row type.
		return 15;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		int type = getItemViewType(position);
		final MyMessage message = messages.get(position);
		int layout = R.layout.item_mymessage;
		if (convertView == null) {
			// Row types 0, 2, 13 and 14 use item_mymessage2, 5 to 7 use item_mymessage3, and the
			// rest item_mymessage; since recycling is per row type, a reused view already has the
			// right layout.
			switch (type) {
			case 0:
			case 2:
			case 13:
			case 14:
				layout = R.layout.item_mymessage2;
				break;
			case 1:
			case 3:
			case 4:
			case 8:
			case 9:
			case 10:
			case 11:
			case 12:
				layout = R.layout.item_mymessage;
				break;
			case 5:
			case 6:
			case 7:
				layout = R.layout.item_mymessage3;
				break;
			}
			convertView = inflater.inflate(layout, parent, false);
			holder = new ViewHolder();
			// The holder rides on the row's tag, so recycled rows skip the findViewById lookups.
			convertView.setTag(holder);
			holder.avatar = (SimpleDraweeView) convertView.findViewById(R.id.avatar);
			holder.title = (TextView) convertView.findViewById(R.id.title);
			holder.time = (TextView) convertView.findViewById(R.id.time);
			holder.count = (TextView) convertView.findViewById(R.id.count);
			holder.richText = (TextView) convertView.findViewById(R.id.rich_text);
			holder.tips = (TextView) convertView.findViewById(R.id.tips);
			holder.tag = (TextView) convertView.findViewById(R.id.tag);
			holder.status = (TextView) convertView.findViewById(R.id.status);
			holder.avatarExtra = (SimpleDraweeView) convertView.findViewById(R.id.avatar_extra);
			// Only rows built from item_mymessage2 look up a subtitle; the others keep it null so
			// binding skips it.
			if (type == 0 || type == 2 || type == 14 || type == 13) {
				holder.subtitle = (TextView) convertView.findViewById(R.id.subtitle);
			} else {
				holder.subtitle = null;
			}
			if (type == 5 || type == 7 || type == 6) {
				holder.actionButton = (TextView) convertView.findViewById(R.id.action_button);
				holder.actionButton.setTag(message);
			} else {
				holder.actionButton = null;
			}
			// Attached once per inflated row; because the handler reads the message from the
			// button's tag at click time, one listener serves whatever message the row shows
			// later.
			setupActionListener(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
			// Re-points the button's tag at the message now shown, since the click handler reads
			// it from there.
			if (type == 5 || type == 7) {
				holder.actionButton.setTag(message);
			}
		}
		if (holder.tips != null) {
			holder.tips.setText(message.getParamText());
		}
		if (type == 4) {
			holder.avatar.setImageResource(R.drawable.mymessage_voteitem);
		}

		// Row types 13 and 14 (message types 26 and 27) show the app icon and a fixed title
		// instead of the sender.
		if (type == 13 || type == 14) {
			holder.avatar.setImageResource(R.drawable.ic_launcher);
		} else {
			ImageUtils.loadFrescoImage(holder.avatar, message.getFromFaceIcon());
		}
		final UserInfo userInfo = message.getFromUser();
		// A fresh listener is set on every bind so it captures this message's sender, not the one
		// a recycled row showed before.
		holder.avatar.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				AppEngine.getInstance().openUserCenter(activity, userInfo);
			}
		});
		if (holder.title != null) {
			holder.title.setText(message.getFromNickname());
		}

		if (type == 13 || type == 14) {
			holder.title.setText("话题圈");
		}

		holder.time.setText(CommonUtils.formatRelativeTime(message.getMsgTime()));
		if (holder.count != null) {
			holder.count.setText(message.getCircleName());
		}
		if (holder.subtitle != null) {
			holder.subtitle.setText(message.getReplyText());
			// For row types 13 and 14 the parameter text moves from tips into the subtitle and
			// tips is cleared.
			if (type == 13 || type == 14) {
				if (holder.tips != null)
					holder.tips.setText("");
				holder.subtitle.setText(message.getParamText());
			}
		}
		if (holder.tag != null) {
			// Non-empty reference text is shown as "[ text ]" through TextFormatter; null or empty
			// text hides the tag with GONE so it takes no space.
			if (!TextUtils.isEmpty(message.getReferCommentFieldText())) {
				String text = String.format("[ %s ]", message.getReferCommentFieldText());
				holder.tag.setVisibility(View.VISIBLE);
				TextFormatter.getInstance().format(holder.tag, text);
			} else {
				holder.tag.setVisibility(View.GONE);
			}
		}

		if (type == 5 || type == 7 || type == 6) {

			if (holder.richText != null) {
				// Builds styled text: sender and circle name in bold green, the parameter text in
				// grey between them.
				Spanned span = Html.fromHtml("<b><font color='#69917a'>" + message.getFromNickname() + " </font></b>" + "<font color='#8d8d8d'> &nbsp; " + message.getParamText() + " &nbsp; " + "</font>" + "<b><font color='#69917a'> " +message.getCircleName() + "</font></b>");
				holder.richText.setText(span);

			}
			// The button starts disabled and grey; count value 0 re-enables it with white accept
			// text, while 1, 3, and 2 or 4 show accepted, joined and refused labels.
			holder.actionButton.setEnabled(false);
			holder.actionButton.setTextColor(Color.rgb(192, 192, 192));
			if (message.getCountParamValue() == 0) {
				holder.actionButton.setEnabled(true);
				holder.actionButton.setClickable(true);
				holder.actionButton.setText("接受");
				holder.actionButton.setTextColor(Color.WHITE);
			} else if (message.getCountParamValue() == 1) {
				holder.actionButton.setText("已接受");
			} else if (message.getCountParamValue() == 3) {
				holder.actionButton.setText("已加入");
			}
			else if (message.getCountParamValue() == 2 || message.getCountParamValue() == 4) {
				holder.actionButton.setText("已拒绝");
			}
		} else {
			// Rows with a referenced post image show it in avatarExtra; otherwise the status text
			// shows. INVISIBLE keeps each view's space so the row size stays the same.
			if (message.getReferPostImage() != null) {
				holder.status.setVisibility(View.INVISIBLE);
				holder.avatarExtra.setVisibility(View.VISIBLE);
				ImageUtils.loadFrescoImage(holder.avatarExtra, message.getReferPostImage());

			} else {
				holder.status.setVisibility(View.VISIBLE);
				holder.avatarExtra.setVisibility(View.INVISIBLE);
				String st = null;
				// Row types 0 and 1 (message types 5 and 6) show the referenced comment text,
				// others the referenced post id; anything over 20 characters is cut, so a
				// 35-character text shows its first 20.
				if (type != 0 && type != 1) {
					st = message.getReferPostId();
				} else {
					st = message.getReferCommentFieldText();
				}
				if (st != null && st.length() > 20) {
					st = st.substring(0, 20);
				}

				holder.status.setText(st);
			}
		}

		return convertView;
	}

	/**
	 * Image loading pauses while the list flings and goes on once it slows or stops.
	 */
	public void setScrollState(int scrollState) {
		if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_FLING) {
			Fresco.getImagePipeline().pause();
		} else {
			Fresco.getImagePipeline().resume();
		}
	}

	/**
	 * Fields a layout lacks come back null from findViewById; binding checks some of them before
	 * use.
	 */
	public final class ViewHolder {
		public SimpleDraweeView avatar;
		public TextView title;
		public TextView subtitle;
		public TextView tag;

		public TextView tips;
		public TextView time;
		public TextView count;
		public TextView status;
		public SimpleDraweeView avatarExtra = null;
		public TextView actionButton;
		public TextView richText;
	}

	private void setupActionListener(final ViewHolder holder) {
		if (holder.actionButton != null) {
			holder.actionButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					final MyMessage msg = (MyMessage) v.getTag();
					// Message type 13 follows the circle; type 1 sends an approval that also
					// carries the sender's account type.
					if (msg.getMsgType() == 13) {
						listener.followCircle(msg.getMsgId(), msg.getCircleId(), msg.getFromUserId());
					} else if (msg.getMsgType() == 1) {

						listener.sendApprove(msg.getMsgId(), msg.getCircleId(), msg.getFromUserId(), msg.getFromAccountType());
					}
				}
			});
		}
	}

	/**
	 * Asks the fragment for the next page only while activity is set.
	 */
	public void requestRefresh() {
		if (activity != null) {
			listener.loadMore();
		}
	}

}
