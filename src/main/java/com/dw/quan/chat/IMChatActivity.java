/*
 * Runs a one-to-one chat screen for the peer passed in as userInfo. Letters live in a
 * ChatLetterSet and are paged in through GetLetterCommand, and ChatLetterAdapter shows them.
 * Sending, resending and fetching go out as data commands. When they come back, onSuccess or
 * onFail rebuild the adapter's list from the store, then either scroll to the newest row or keep
 * the view in place after older letters arrive. A broadcast receiver adds incoming letters for the
 * same peer, and while the activity is resumed the static nowChatId and the notification
 * controller know which user is on screen. Scrolling up to the header row shows it, and once
 * scrolling stops there another page is fetched.
 */
package com.dw.quan.chat;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dw.quan.BaseActivity;
import com.dw.quan.R;
import com.dw.quan.data.ChatLetter;
import com.dw.quan.data.ChatLetterSet;
import com.dw.quan.data.command.IDataCommand;
import com.dw.quan.data.command.chat.GetLetterCommand;
import com.dw.quan.data.command.chat.ResendLetterCommand;
import com.dw.quan.data.command.chat.SendLetterCommand;
import com.dw.quan.data.jce.circle.LetterField;
import com.dw.quan.data.jce.circle.UserInfo;
import com.dw.quan.notification.NotificationController;
import com.dw.quan.ui.base.BaseRecyclerAdapter;
import com.dw.quan.ui.base.InputPanelController;
import com.dw.quan.ui.base.XPanelContainer;
import com.dw.quan.util.CommonUtils;
import com.dw.quan.util.DeviceInfo;
import com.dw.quan.util.Logger;

import java.util.ArrayList;

public class IMChatActivity extends BaseActivity implements InputPanelController.InputPanelListener
{
    /**
     * Log tag taken from the runtime class's simple name.
     */
    private String tag = getClass().getSimpleName();

    private RecyclerView chatList;
    private InputPanelController inputPanel;
    private ChatLetterSet chatLetterStore;
    private ChatLetterAdapter adapter;
    private GetLetterCommand.LetterPageState letterPager;
    private UserInfo userInfo;
    private ChatLetterReceiver letterReceiver;
    private LinearLayoutManager layoutManager;

    /**
     * Static, so code outside the activity can read the peer id. It is set in onCreate and
     * onResume and cleared to an empty string in onPause.
     */
    public static String nowChatId = "";

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat);

        View backBtn = findViewById(R.id.common_title_bar_back);
        backBtn.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // The result is set before finishing, so the caller gets the latest letter back.
                setResult();
                finish();
            }
        });

        // A recreated activity reads the peer that onSaveInstanceState stored; a fresh one reads
        // it from the launching intent's userInfo extra.
        if(savedInstanceState != null)
        {
            userInfo = (UserInfo) savedInstanceState.getSerializable("userInfo");
        }
        else
        {
            userInfo = (UserInfo) getIntent().getSerializableExtra("userInfo");
        }

        nowChatId = userInfo.getSUserId();
        chatLetterStore = new ChatLetterSet(userInfo.getSUserId());
        // One pager object carries page state across onCreate, the scroll listener, onSuccess and
        // onDestroy. It is built here with count 10, and onDestroy later sets its count to 1.
        letterPager = new GetLetterCommand.LetterPageState(10, userInfo, chatLetterStore);

        TextView usernameView = (TextView) findViewById(R.id.username);
        // The name is capped at half the screen width.
        usernameView.setMaxWidth(DeviceInfo.getScreenWidth() / 2);
        usernameView.setText(userInfo.getSNickname());

        inputPanel = new InputPanelController((ViewGroup) findViewById(R.id.input_panel_container),
                                              (XPanelContainer) findViewById(R.id.message_list_panel_container), this, true, false);


        chatList = (RecyclerView) findViewById(R.id.message_list);
        layoutManager = new LinearLayoutManager(this);
        chatList.setLayoutManager(layoutManager);

        adapter = new ChatLetterAdapter(this, userInfo);
        chatList.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener()
        {

            @Override
            public void onItemClick(View v, int position)
            {
                inputPanel.hidePanel();
            }

        });
        adapter.setOnItemLongClickListener(new BaseRecyclerAdapter.OnItemLongClickListener()
        {

            @Override
            public void onItemLongClick(View v, final int position)
            {
                AlertDialog.Builder builder = new AlertDialog.Builder(IMChatActivity.this);
                String[] items = new String[]{"复制"};

                builder.setItems(items, new DialogInterface.OnClickListener()
                {

                    @Override
                    public void onClick(DialogInterface dialog, int which)
                    {
                        switch (which)
                        {
                        case 0:
                            // position is the long-pressed row, mapped back to a letter through
                            // the adapter's reversed indexing.
                            String content = adapter.getLetter(position).getContentText();
                            CommonUtils.copyToClipboard(IMChatActivity.this, content);
                            break;
                        }

                    }
                });
                builder.create().show();
            }

        });
        chatList.setItemAnimator(new DefaultItemAnimator());

        chatList.addOnScrollListener(new RecyclerView.OnScrollListener()
        {

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy)
            {
                super.onScrolled(recyclerView, dx, dy);
                // Row 0 is the header, so it shows whenever it is on screen and hides otherwise.
                // The change is posted to uiHandler rather than made here, because RecyclerView
                // does not accept adapter notifications while it is scrolling.
                if(layoutManager.findFirstVisibleItemPosition() == 0)
                {
                    uiHandler.sendEmptyMessage(msgShowLoading);
                }
                else
                {
                    uiHandler.sendEmptyMessage(msgHideLoading);
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState)
            {
                super.onScrollStateChanged(recyclerView, newState);

                switch (newState)
                {
                case RecyclerView.SCROLL_STATE_DRAGGING:

                    // Starting a drag closes the input panel.
                    inputPanel.hidePanel();
                    break;
                case RecyclerView.SCROLL_STATE_IDLE:
                    // Reached the top: load older letters
                    if(layoutManager.findFirstVisibleItemPosition() == 0)
                    {
                        uiHandler.sendEmptyMessage(msgShowLoading);
                        getLetter(false);
                    }
                    break;
                }

            }

        });
        // Stored letters show at once; getLetter(true) then resets the pager and asks for the
        // first page.
        refreshLetters(true);
        getLetter(true);

        // Constructing the receiver registers it, and onDestroy unregisters it, so the receiver
        // lives exactly as long as the activity.
        letterReceiver = new ChatLetterReceiver();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);
        // Saves the peer so onCreate can restore it after recreation.
        outState.putSerializable("userInfo", userInfo);
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // While resumed, the notification side is told which peer is on screen; onPause clears
        // this back to an empty string.
        setNowChatUserId(userInfo.getSUserId());
    }

    @Override
    public void onPause()
    {
        super.onPause();
        setNowChatUserId("");
        inputPanel.hidePanel();
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();

        letterReceiver.unregister();

        // After the receiver is unregistered, one last GetLetterCommand is issued with a reset
        // pager, count 1 and a null listener, so its result reaches no callback here.
        letterPager.reset();
        letterPager.setCount(1);
        addDataCommand(new GetLetterCommand(letterPager, null));
    }

    class ChatLetterReceiver extends BroadcastReceiver
    {

        public ChatLetterReceiver()
        {
            register();
        }

        private void register()
        {
            IntentFilter filter = new IntentFilter();
            filter.addAction("com.dw.quan.action.RECEIVE_CHAT_LETTER");
            registerReceiver(this, filter);
        }

        @Override
        public void onReceive(Context ctx, Intent intent)
        {
            Logger.logDebugTagged(tag, "receive a letter");
            ChatLetter chatLetter = (ChatLetter) intent.getSerializableExtra("chatletter");
            UserInfo chatUserInfo = chatLetter.getChatPersonal();
            // Only letters whose peer matches both account type and user id are taken. The
            // letter's peer is replaced with this screen's UserInfo before it is stored, and the
            // list then scrolls to the newest row.
            if(userInfo.eAccountType == chatUserInfo.eAccountType && userInfo.sUserId.equals(chatUserInfo.sUserId))
            {
                chatLetter.setChatPersonal(userInfo);
                chatLetterStore.addLetter(chatLetter);
                refreshLetters(true);
            }
        }

        public void unregister()
        {
            unregisterReceiver(this);
        }
    }

    @Override
    public boolean sendMsg(String message)
    {
        LetterField content = new LetterField(1, message, null);

        Logger.logDebugTagged("chat", "send letter");
        long curMicros = CommonUtils.getCurrentMicros();
        // The current time in microseconds is used both as the string id and as the time, and the
        // clock is read twice. Status 0 is the value the adapter treats as hiding the resend
        // control.
        ChatLetter chatLetter = new ChatLetter(curMicros + "", userInfo, content, 0, CommonUtils.getCurrentMicros());

        addDataCommand(new SendLetterCommand(chatLetter, chatLetterStore, this));
        // The adapter gets the store's sorted list as soon as the command is queued; onSuccess or
        // onFail refresh it from the store again later.
        adapter.addLetters(chatLetterStore.getSortedLetters());
        inputPanel.clearInput();

        // Always reports the message as handled, whatever happens to the command.
        return true;
    }

    @Override
    public void toolBarStatusChange()
    {
        // Any change in the tool bar brings the newest row back into view.
        scrollToLast();
    }

    @Override
    public void onSuccess(IDataCommand req, long uniqueSeq, int dataType)
    {
        super.onSuccess(req, uniqueSeq, dataType);

        IDataCommand.Command cmd = req.getCommand();

        switch (cmd)
        {
        case CMD_SEND_CHAT_LETTER:
            // A finished send hides the header and redraws everything, scrolling to the newest
            // row.
            adapter.setLoadingVisible(false);
            refreshLetters(true);
            break;
        case CMD_GET_CHAT_LETTER:
            adapter.setLoadingVisible(false);
            // A fetch only changes the list when the pager reports that letters were appended.
            if(letterPager.isAppended())
            {
                // The first request after a reset replaces the list and scrolls to the newest row.
                if(letterPager.getRequestCount() == 1)
                {
                    refreshLetters(true);
                }
                else
                {
                    // Keep the visible letters in place after older ones are prepended
                    int firstPosition = layoutManager.findLastVisibleItemPosition() - layoutManager.findFirstVisibleItemPosition();
                    refreshLetters(false);
                    // firstPosition holds the last visible row minus the first, not a row
                    // position. Adding the batch size shifts the view by the number of rows the
                    // older letters pushed in. For example, with rows 0 to 7 visible and 10
                    // letters fetched, the view scrolls to row 7 + 10 = 17.
                    int x = firstPosition + letterPager.getLastBatchSize();
                    layoutManager.scrollToPosition(x);
                }
            }
            break;

        }
    }

    @Override
    public void onFail(IDataCommand req, long uniqueSeq, int dataType)
    {
        super.onFail(req, uniqueSeq, dataType);
        // Any failed command redraws from the store and scrolls to the newest row.
        refreshLetters(true);
    }

    public void reSendMsg(ChatLetter chatLetter)
    {
        // This activity is passed as the listener, so a failed resend also ends in onFail's
        // refresh.
        addDataCommand(new ResendLetterCommand(chatLetter, chatLetterStore, this));
    }

    public void setResult()
    {
        ArrayList<ChatLetter> chatLetters = chatLetterStore.getSortedLetters();
        // Nothing is set when the store is empty. Otherwise the store's first sorted letter, the
        // one shown in the last row, goes back in the launching intent under chatletter.
        if(chatLetters != null && chatLetters.size() > 0)
        {
            Intent intent = getIntent();
            intent.putExtra("chatletter", chatLetters.get(0));
            setResult(RESULT_OK, intent);
        }
    }

    private void refreshLetters(boolean toScroll)
    {
        // Every refresh swaps in the store's whole sorted list, so the store is the single source
        // the adapter shows.
        adapter.setLetters(chatLetterStore.getSortedLetters());
        if(toScroll)
        {
            scrollToLast();
        }

    }

    public void getLetter(boolean reset)
    {
        if(reset)
        {
            letterPager.reset();
        }
        addDataCommand(new GetLetterCommand(letterPager, this));
    }

    public void scrollToLast()
    {
        // Because the adapter reverses the list, the last row shows list element 0.
        layoutManager.smoothScrollToPosition(chatList, null, adapter.getItemCount() - 1);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        if(keyCode == KeyEvent.KEYCODE_BACK)
        {
            // Back sets the result first, then the key goes on to the default handling.
            setResult();
        }
        return super.onKeyDown(keyCode, event);
    }

    public void setNowChatUserId(String nowChatId)
    {
        // Updates the static field and tells both the NotificationController and the push service
        // which user is on screen.
        IMChatActivity.nowChatId = nowChatId;
        NotificationController.setChattingUserId(nowChatId);
        NotificationController.PushServiceControl.sendChattingUser(nowChatId);
    }

    /**
     * Private message codes for uiHandler; any other code is ignored.
     */
    private final int msgShowLoading = 0x123;
    private final int msgHideLoading = 0x124;

    /**
     * The handler is created while the activity is constructed, so it handles messages on that
     * thread's looper.
     */
    private Handler uiHandler = new Handler()
    {

        @Override
        public void handleMessage(Message msg)
        {

            if(msg.what == msgShowLoading)
            {
                adapter.setLoadingVisible(true);
            }
            else if(msg.what == msgHideLoading)
            {
                adapter.setLoadingVisible(false);
            }
        }

    };
}
