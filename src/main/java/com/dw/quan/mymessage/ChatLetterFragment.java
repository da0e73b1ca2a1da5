/*
 * Shows the user's private-letter conversations in a RecyclerView backed by a
 * ChatUserListLetterStore. The store is shared: GetLetterUserListCommand fills it,
 * ChatUserListAdapter.reloadData() takes a sorted snapshot of it, and onActivityResult() writes a
 * returned letter into it. A fetch starts in onActivityCreated(), and again each time
 * ChatLetterReceiver hears a new-letter broadcast; each successful fetch reloads the adapter.
 * onCreateView() must run before onActivityCreated(), because the latter uses the container and
 * recyclerView it sets.
 */
package com.dw.quan.mymessage;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dw.quan.R;
import com.dw.quan.chat.IMChatActivity;
import com.dw.quan.data.ChatLetter;
import com.dw.quan.data.ChatUserListLetter;
import com.dw.quan.data.ChatUserListLetterStore;
import com.dw.quan.data.command.IDataCommand;
import com.dw.quan.data.command.chat.GetLetterUserListCommand;
import com.dw.quan.fragment.CommandFragment;
import com.dw.quan.ui.base.BaseRecyclerAdapter;
import com.dw.quan.util.Logger;

public class ChatLetterFragment extends CommandFragment {

    /**
     * Created in onActivityCreated() and unregistered in onDestroy(); registration happens in its
     * constructor.
     */
    private ChatLetterReceiver letterReceiver;
    private String tag = this.getClass().getSimpleName();
    private LinearLayoutManager layoutManager;
    private ChatUserListAdapter adapter;
    private ChatUserListLetterStore dataStore;
    private RecyclerView recyclerView;
    private ViewGroup container;
    /**
     * Paging state reused by every fetch; the receiver resets it before starting a new command, so
     * each re-fetch starts from the beginning.
     */
    private GetLetterUserListCommand.LetterUserListState letterCommand;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,ViewGroup cont, Bundle savedInstanceState) {
        container=(ViewGroup) inflater.inflate(R.layout.swipe_recycler_home, cont, false);
        recyclerView=(RecyclerView) container.findViewById(R.id.swipe_recyler);
        return container;
    }

    // Toggles between the empty view and the list whenever the adapter data changes.
    private void registerAdapterObserver() {
        // Only onChanged() is overridden, which is enough because the adapter's reloadData() calls
        // notifyDataSetChanged().
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            // Looked up once, when the observer is built, so the empty view must already be in the
            // inflated layout by then.
            View emptyView = container.findViewById(R.id.empty_view);
            @Override
            public void onChanged() {
                super.onChanged();
                if (adapter.getItemCount() == 0) {
                    emptyView.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                } else{
                    emptyView.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        dataStore=new ChatUserListLetterStore();
        layoutManager=new LinearLayoutManager(recyclerView.getContext());
        recyclerView.setLayoutManager(layoutManager);

        adapter=new ChatUserListAdapter(dataStore);
        recyclerView.setAdapter(adapter);
        // The observer is registered before the first reloadData(), so that first notify already
        // switches between the empty view and the list.
        registerAdapterObserver();
        adapter.reloadData();

        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int index) {
                getActivity().sendBroadcast(new Intent("com.dw.quan.action.REMOVE_TIPS"));
                Intent intent=new Intent(getActivity(), IMChatActivity.class);
                // Passes the chat user of the tapped row; through getLetter() the index counts
                // from the newest letter.
                intent.putExtra("userInfo",ChatLetterFragment.this.adapter.getLetter(index).getChatUser());

                // Request code 30 is the case handled in onActivityResult().
                startActivityForResult(intent,30);
            }
        });

        letterCommand=new GetLetterUserListCommand.LetterUserListState(50,dataStore);
        // The command fills dataStore; onSuccess() then reloads the adapter from it.
        startCommand(new GetLetterUserListCommand(letterCommand,this));



        // Built last; its constructor registers it with the host activity at once.
        letterReceiver=new ChatLetterReceiver();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        letterReceiver.unregisterLetterReceiver();
    }

    @Override
    public void onSuccess(IDataCommand cmd, long resultid, int arg2) {
        super.onSuccess(cmd, resultid, arg2);
        IDataCommand.Command command = cmd.getCommand();
        switch (command) {
            case CMD_GET_CHAT_LETTER_USER_LIST:
                // Re-reads the store, so rows appear only after this reload and not while the
                // command is still filling the store.
                adapter.reloadData();
                break;
            default:
                break;
        }
    }

    @Override
    public void onFail(IDataCommand cmd, long resultid, int arg2) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch(requestCode){
            case 30:
                if(data!=null){
                    // The chat screen may return the letter under "chatletter"; with no extra,
                    // nothing is stored.
                    ChatLetter letter=(ChatLetter)data.getSerializableExtra("chatletter");
                    if(letter!=null){
                        // The returned letter becomes a list entry built from its sender, content
                        // and time, with 0 as the last constructor argument; the reload then shows
                        // it.
                        dataStore.putLetter(new ChatUserListLetter(letter.getChatPersonal(),letter.getLetterContent(),letter.getTime(),0),true);
                        adapter.reloadData();
                    }

                    break;
                }
                // With no result data it returns here, before the super call below.
                return;
            default:
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    class ChatLetterReceiver extends BroadcastReceiver{

        public ChatLetterReceiver(){
            // Registering in the constructor uses getActivity(), so the receiver can only be built
            // while the fragment is attached.
            registerLetterReceiver();
        }

        private void registerLetterReceiver(){
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("com.dw.quan.action.RECEIVE_CHAT_LETTER");
            getActivity().registerReceiver(this, intentFilter);
        }

        @Override
        public void onReceive(Context context, Intent data) {
            Logger.logDebugTagged(tag, "reveive a letter");
            // Resetting first makes the new command fetch from the start instead of continuing
            // from the previous paging state.
            letterCommand.reset();
            startCommand(new GetLetterUserListCommand(letterCommand,ChatLetterFragment.this));
        }

        public void unregisterLetterReceiver() {
            getActivity().unregisterReceiver(this);
        }
    }


}
