/*
 * Turns the sorted letters of a ChatUserListLetterStore into RecyclerView rows, one per
 * conversation, showing the user's name, avatar, the newest letter's text and time, and an unread
 * count. Nothing is shown until reloadData() copies the store's sorted list and notifies the view.
 * getLetter() maps a row position onto that list from its end, and the click handler in the
 * fragment uses it too.
 */
package com.dw.quan.mymessage;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dw.quan.R;
import com.dw.quan.data.ChatUserListLetter;
import com.dw.quan.data.ChatUserListLetterStore;
import com.dw.quan.ui.base.BaseRecyclerAdapter;
import com.dw.quan.util.ImageUtils;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;

public class ChatUserListAdapter extends BaseRecyclerAdapter {

    private ChatUserListLetterStore dataStore;
    /**
     * Snapshot taken by reloadData(); null before the first reload, which makes getItemCount()
     * return 0.
     */
    private ArrayList<ChatUserListLetter> letters;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every view type gets the same row layout.
        return createChatViewHolder(parent, viewType);
    }

    public ChatUserListAdapter(ChatUserListLetterStore store){
        dataStore=store;
    }

    public ChatUserViewHolder createChatViewHolder(ViewGroup parent,int viewType) {
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_letter_user_item,parent,false);
        return new ChatUserViewHolder(view);
    }


    @Override
    public int getItemCount() {

        return letters!=null?letters.size():0;
    }

    /** Letters are stored oldest first, so the list shows them in reverse order. */
    public ChatUserListLetter getLetter(int index){
        ChatUserListLetter letter=null;
        if(letters!=null&&letters.size()>0&&index<letters.size()){
            // With three letters, row 0 reads letters.get(2) and row 2 reads letters.get(0); an
            // index at or past the size gives null.
            letter=letters.get(letters.size()-index-1);
        }
        return letter;
    }

    public class ChatUserViewHolder extends BaseRecyclerAdapter.BaseViewHolder {
        public final View itemView;
        private final SimpleDraweeView avatarView;
        private final TextView nameText;
        private final TextView tagText;
        private final TextView contentText;
        private final TextView unreadText;

        public ChatUserViewHolder(View v) {
            super(v);
            this.itemView=v;
            nameText=(TextView)itemView.findViewById(R.id.tv_item_title);
            tagText=(TextView)itemView.findViewById(R.id.tv_item_tag);
            unreadText=(TextView)itemView.findViewById(R.id.tv_unread);
            contentText=(TextView)itemView.findViewById(R.id.tv_item_content);
            avatarView=(SimpleDraweeView) itemView.findViewById(R.id.userImg);



        }
        @Override
        public void bind(int position) {
            super.bind(position);
            ChatUserListLetter letter=getLetter(position);
            // A null letter leaves the recycled row showing its earlier content.
            if(letter!=null){

                nameText.setText(letter.getChatUser().getSNickname());
                // The tag view shows the newest letter's text, and the content view below shows
                // its time text.
                tagText.setText(letter.getNewLetterField().getText());
                contentText.setText(letter.getNewLetterTimeText());
                // The badge is hidden at zero so that rows with no unread letters show no count.
                if(letter.getNewLetterCount()==0){
                    unreadText.setVisibility(View.GONE);
                }else{
                    unreadText.setVisibility(View.VISIBLE);
                    unreadText.setText(""+letter.getNewLetterCount());
                }
                // The avatar comes from the chat user's face icon, loaded through Fresco.
                ImageUtils.loadFrescoImage(avatarView,letter.getChatUser().getSFaceIcon());

            }
        }

    }

    /**
     * With no store this does nothing and the previous snapshot stays.
     */
    public void reloadData(){
        if(dataStore!=null){
            letters=dataStore.getSortedLetters();
            notifyDataSetChanged();

        }

    }


}
