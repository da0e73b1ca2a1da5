/*
 * Feeds a RecyclerView with the chat letters of one conversation. Row 0 is a header whose
 * visibility follows a loading flag. Rows 1 to size show the letter list in reverse, so list
 * element 0 sits in the last row. getItemViewType, onBindViewHolder and the holder's bind all map
 * rows to letters through getLetter, and bind also reads the row above to decide whether to show a
 * time. Callers swap the whole list with setLetters or addLetters and toggle the header with
 * setLoadingVisible.
 */
package com.dw.quan.chat;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dw.quan.R;
import com.dw.quan.data.ChatLetter;
import com.dw.quan.data.jce.circle.UserInfo;
import com.dw.quan.account.AccountManager;
import com.dw.quan.text.TextFormatter;
import com.dw.quan.ui.base.BaseRecyclerAdapter;
import com.dw.quan.util.CommonUtils;
import com.dw.quan.util.ImageUtils;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;

public class ChatLetterAdapter extends BaseRecyclerAdapter
{
    /**
     * The three type codes come out as 0, 1 and 2; getItemViewType returns them and
     * onCreateViewHolder switches on them.
     */
    private final int VIEW_TYPE_OUTGOING = 0;
    private final int VIEW_TYPE_LETTER = VIEW_TYPE_OUTGOING + 1;
    private final int VIEW_TYPE_TIP = VIEW_TYPE_LETTER + 1;
    private ArrayList<ChatLetter> letters;
    private Context context;
    /**
     * Both avatar URLs are read once, at construction, and are final, so every later bind uses
     * these values.
     */
    private final String myAvatarUrl;
    private final String peerAvatarUrl;
    private final UserInfo userInfo;
    /**
     * Read only when row 0 is bound; the header starts hidden.
     */
    private boolean loadingVisible = false;

    public ChatLetterAdapter(Context context, UserInfo userInfo)
    {
        this.context = context;
        this.userInfo = userInfo;
        myAvatarUrl = AccountManager.getInstance().getFaceIcon();
        peerAvatarUrl = this.userInfo.getSFaceIcon();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType)
    {
        View convertView = null;
        switch (viewType)
        {
        // Outgoing letters inflate chatting_loading_item, then fall through to the return after
        // the switch, so they still get a ChatLetterViewHolder.
        case VIEW_TYPE_OUTGOING:
            convertView = LayoutInflater.from(context).inflate(R.layout.chatting_loading_item, viewGroup, false);
            break;
        case VIEW_TYPE_LETTER:
            convertView = LayoutInflater.from(context).inflate(R.layout.chat_letter_item, viewGroup, false);
            return new ChatLetterViewHolder(convertView);
        // The header needs no binding of its own, so a bare anonymous holder is enough;
        // onBindViewHolder returns before delegating for row 0.
        case VIEW_TYPE_TIP:
            convertView = LayoutInflater.from(context).inflate(R.layout.new_match_tip_item, viewGroup, false);
            return new RecyclerView.ViewHolder(convertView)
            {

            };
        }
        return new ChatLetterViewHolder(convertView);
    }

    @Override
    public int getItemViewType(int position)
    {
        // Row 0 is always the header, whatever the list holds. An outgoing letter gets the
        // outgoing type, and anything else, including a null letter, falls back to the plain
        // letter type.
        if(position == 0)
        {
            return VIEW_TYPE_TIP;
        }
        else if(letters != null)
        {
            ChatLetter letter = getLetter(position);
            if(letter != null && letter.isOutgoing())
            {
                return VIEW_TYPE_OUTGOING;
            }
        }
        return VIEW_TYPE_LETTER;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        if(position == 0)
        {
            // The row is shown or hidden rather than removed, so the item count stays at size + 1.
            if(loadingVisible)
            {
                holder.itemView.setVisibility(View.VISIBLE);
            }
            else
            {
                holder.itemView.setVisibility(View.GONE);
            }
            return;
        }
        // Every row other than the header is left to the base adapter.
        super.onBindViewHolder(holder, position);
    }

    class ChatLetterViewHolder extends BaseViewHolder
    {

        TextView messageView;
        SimpleDraweeView avatarView;
        TextView timeView;
        public View resendView;
        /**
         * Set again on each bind; true when the bound letter is outgoing.
         */
        boolean mine;

        public ChatLetterViewHolder(View itemView)
        {
            super(itemView);
            messageView = (TextView) itemView.findViewById(R.id.message);
            avatarView = (SimpleDraweeView) itemView.findViewById(R.id.avatar);
            timeView = (TextView) itemView.findViewById(R.id.message_time);
            resendView = itemView.findViewById(R.id.resend);
        }

        @Override
        public void bind(final int position)
        {
            super.bind(position);

            final ChatLetter letter = getLetter(position);
            if(letter != null)
            {
                mine = letter.isOutgoing();

                // Outgoing letters show the account's own icon, and received ones show the peer's.
                String avatarUrl = mine ? myAvatarUrl : peerAvatarUrl;
                ImageUtils.loadFrescoImage(avatarView, avatarUrl);
                messageView.setText(TextFormatter.getInstance().format(context, letter.getContentText()));

                // The resend control is only touched for own letters; for received letters its
                // visibility is left as the layout or an earlier bind set it.
                if(mine && resendView != null)
                {
                    // Status 1 offers a resend, status 0 hides it
                    if(letter.getStatus() == 1)
                    {
                        resendView.setVisibility(View.VISIBLE);
                        resendView.setOnClickListener(new View.OnClickListener()
                        {

                            @Override
                            public void onClick(View v)
                            {
                                // The retry only runs when the adapter was built with the chat
                                // activity as its context. The letter's time is set to now before
                                // resending, so the resent letter carries the current time.
                                if(context instanceof IMChatActivity)
                                {
                                    letter.setTime(CommonUtils.getCurrentMicros());
                                    ((IMChatActivity) context).reSendMsg(letter);
                                    resendView.setVisibility(View.GONE);
                                }
                            }
                        });
                    }
                    else if(letter.getStatus() == 0)
                    {
                        resendView.setVisibility(View.GONE);
                    }
                }

                // Show the time on the first letter and after a gap of more than 60 seconds (times are in microseconds)
                if(position == 1 || (position > 1 && getLetter(position - 1) != null && letter.getTime() - getLetter(position - 1).getTime() > 60 * 1000000))
                {
                    // Row 1 is the letter at index size - 1, and row position - 1 holds the next
                    // list element. For example, times of 1,000,000,000 µs on the row above and
                    // 1,061,000,000 µs here differ by 61,000,000, which is above the 60,000,000
                    // limit, so the time is shown.
                    timeView.setVisibility(View.VISIBLE);
                    timeView.setText(letter.getTimeText());
                }
                else
                {
                    timeView.setVisibility(View.GONE);
                }
            }
        }
    }

    public void setLetters(ArrayList<ChatLetter> letters)
    {
        // Replaces the list reference and rebinds every row.
        this.letters = letters;
        notifyDataSetChanged();
    }

    public void addLetters(ArrayList<ChatLetter> letters)
    {
        this.letters = letters;
        // Unlike setLetters, only one insertion is announced, at row size, which is the last row
        // and shows list element 0; no other difference between the old and new list is announced.
        notifyItemInserted(this.letters.size());
    }

    // Position 0 is the header row; the list is shown in reverse order
    public ChatLetter getLetter(int pos)
    {
        if(letters != null)
        {
            // Maps a row to the index size - pos. With 5 letters, row 1 gives index 4 and row 5
            // gives index 0, while row 0 gives 5, which the bound check turns into null.
            int position = letters.size() - 1 - (pos - 1);
            if(position < letters.size())
            {
                return letters.get(position);
            }
        }
        return null;
    }

    @Override
    public int getItemCount()
    {
        // One extra row holds the header, so a null list still yields the single header row.
        return letters == null ? 1 : letters.size() + 1;
    }

    public void setLoadingVisible(boolean visible)
    {
        loadingVisible = visible;
        // Only row 0 is rebound, since that is the only row that reads the flag.
        notifyItemChanged(0);
    }

    @Override
    public long getItemId(int position)
    {
        // Ids are the row positions, so a letter's id changes when rows are inserted above it.
        return position;
    }
}
