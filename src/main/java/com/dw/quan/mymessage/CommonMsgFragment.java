/*
 * Shows the user's notification messages in a paged list and acts on them. Messages live in the
 * shared MessageManager; data commands fetch them, refreshData() asks for the newest page,
 * loadMore() asks for the page after the last message held, and onSuccess() refreshes the adapter
 * and updates the list footer. Tapping a message opens a circle or an article depending on its
 * type. Approve and follow-circle actions run commands whose results update the matching message's
 * countParam. A broadcast receiver, alive from onAttach() to onDestroy(), triggers a refresh when
 * a new-message broadcast arrives.
 */
package com.dw.quan.mymessage;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Toast;

import com.dw.quan.R;
import com.dw.quan.article.ArticleActivity;
import com.dw.quan.data.DataCommandFactory;
import com.dw.quan.data.MessageManager;
import com.dw.quan.data.MyMessage;
import com.dw.quan.data.command.ApproveCommand;
import com.dw.quan.data.command.CommandErrorMessages;
import com.dw.quan.data.command.FollowCircleCommand;
import com.dw.quan.data.command.IDataCommand;
import com.dw.quan.data.jce.circle.UserAccount;
import com.dw.quan.detailquan.DetailQuanActivity;
import com.dw.quan.fragment.CommandFragment;
import com.dw.quan.account.AccountManager;
import com.dw.quan.ui.base.ToastUtil;

import java.util.ArrayList;

public class CommonMsgFragment extends CommandFragment {
    private CommonMsgReceiver receiver;
    private MyMessageListView listView = null;
    private MyMessageAdapter adapter = null;
    /**
     * Set when a fetch returns no more items; loadMore() then does nothing until refreshData()
     * clears it.
     */
    private boolean endReached = false;

    private boolean loading = false;

    private View rootView;
    private Activity activity;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
        // The receiver registers itself here, on attach, and is unregistered in onDestroy(), so those two
        // calls must stay paired.
        receiver = new CommonMsgReceiver();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root view is kept across view recreation, so initView() runs once while
        // refreshMessages() runs every time.
        if(rootView==null){
            rootView=inflater.inflate(R.layout.fragment_common_msg, container, false);
            initView();
        }
        refreshMessages();
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the adapter's reference to the activity as the fragment goes away.
        adapter.activity = null;
        receiver.unregisterMsgReceiver();
    }

    public void initView() {
        listView = (MyMessageListView) rootView.findViewById(R.id.lv_my_message);
        listView.setOverScrollMode(View.OVER_SCROLL_ALWAYS);
        listView.setEmptyView(rootView.findViewById(R.id.empty_view));
        adapter = new MyMessageAdapter(activity, this);
        listView.initFooterView();
        listView.setFootViewVisible(false);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                MyMessage message = (MyMessage) adapterView.getAdapter().getItem(position);
                if (message != null) {
                    getActivity().sendBroadcast(new Intent("com.dw.quan.action.REMOVE_TIPS"));//抹去通知行为红色小标
                    // Types 1 to 4 open a circle; types 5 to 8, 10 to 12, 18 and 19 open an
                    // article; any other type is ignored after the tips broadcast.
                    switch (message.getMsgType()) {
                        case 1:
                        case 2:
                        case 3:
                        case 4:
                            openCircle(message);
                            break;
                        case 5:
                        case 6:
                        case 7:
                        case 8:
                        case 10:
                        case 11:
                        case 12:
                        case 18:
                        case 19:
                            openArticle(message);
                            break;
                        default:
                            break;
                    }
                }
            }
        });
    }
    
    public void refreshMessages() {

        refreshData();
        ArrayList<MyMessage> messages = MessageManager.getInstance().getMessages();
        // Messages already in MessageManager are shown at once, while the fetch started by
        // refreshData() is still running.
        if (messages != null && messages.size() > 0) {
            View emptyView = rootView.findViewById(R.id.empty_view);
            if (emptyView != null) {
                emptyView.setVisibility(View.GONE);
            }
            listView.setVisibility(View.VISIBLE);
        }
    }

    public void openArticle(MyMessage message) {
        Intent intent = new Intent(activity, ArticleActivity.class);
        intent.putExtra("postid", message.getMsgText());
        intent.putExtra("circleid", message.getCircleId());
        intent.putExtra("circlename", message.getCircleName());
        // Types 5, 10 and 19 anchor the article at the reply comment; types 6 and 11 use the
        // referred comment; other types open with no anchor.
        if (message.getMsgType() == 5 || message.getMsgType() == 10 || message.getMsgType() ==19) {
            if (message.getReplyCommentText() != null) {
                intent.putExtra("anchorId", message.getReplyCommentText());
            }
        } else if (message.getMsgType() == 6 || message.getMsgType() == 11) {
            if (message.getReferCommentText() != null) {
                intent.putExtra("anchorId", message.getReferCommentText());
            }
        }

        intent.putExtra("comefrom", ArticleActivity.COMEFROM_MYMESSGAGE);
        // Started for a result with request code 21; this class does not override
        // onActivityResult().
        startActivityForResult(intent, 21);
    }

    public void openCircle(MyMessage message) {
        // A message with no circle id opens nothing.
        if (!TextUtils.isEmpty(message.getCircleId())) {
            Intent intent = new Intent();
            intent.setClass(activity, DetailQuanActivity.class);
            intent.putExtra("circleid", message.getCircleId());
            intent.putExtra("backBtnText", "我的消息");
            startActivity(intent);
        }
    }

    @Override
    public void refreshData() {
        // Only one first-page fetch runs at a time; timestamp 0 and an empty id ask for the newest
        // page, after which paging may go on again.
        endReached = false;
        if (!hasCommand(IDataCommand.Command.CMD_GET_MY_MESSAGE)) {
            IDataCommand command = DataCommandFactory.getInstance().getMyMessage(0L, "", 20, this);
            addCommand(command);
        }
    }

    @Override
    public void onSuccess(IDataCommand cmd, long resultid, int arg2) {
        super.onSuccess(cmd, resultid, arg2);


        if (cmd.getCommand() == IDataCommand.Command.CMD_GET_MY_MESSAGE) {
            // The adapter re-reads its data for both first pages and later pages.
            adapter.refresh();

            // A result of 0 marks the end of paging and shows the no-more-content footer; any
            // other value just hides the footer.
            if (arg2 == 0) {
                endReached = true;
                listView.setFootStatus("已经没有更多内容了...", false);
            } else {
                listView.setFootViewVisible(false);
            }
        } else if (cmd.getCommand() == IDataCommand.Command.CMD_APPROVE) {

            // The message key passed to sendApprove() locates the message whose countParam becomes
            // 1.
            String msgId = ((ApproveCommand) cmd).getMessageKey();
            MyMessage message = MessageManager.getInstance().getMessageById(msgId);
            if (message != null) {
                message.setCountParam(1);
                adapter.notifyDataSetChanged();
            }

        } else if (cmd.getCommand() == IDataCommand.Command.CMD_FOLLOW_CIRCLE) {

            String msgId = ((FollowCircleCommand) cmd).getSource();
            MyMessage message = MessageManager.getInstance().getMessageById(msgId);
            if (message != null) {
                // Result 1 sets countParam to 3; results 2 and 3 show a toast and set it to 0; any
                // other result leaves it unchanged, but the list is still redrawn.
                if (arg2 == 1) {
                    message.setCountParam(3);
                } else if (arg2 == 2) {
                    ToastUtil.showToast(activity, "等待圈主审核中...", Toast.LENGTH_SHORT);
                    message.setCountParam(0);
                } else if (arg2 == 3) {
                    ToastUtil.showToast(activity, "圈子已冻结！", Toast.LENGTH_SHORT);
                    message.setCountParam(0);
                }
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onFail(IDataCommand cmd, long resultid, int arg2) {
        super.onFail(cmd, resultid, arg2);

        if (cmd.getCommand() == IDataCommand.Command.CMD_GET_MY_MESSAGE) {
            // Code 100002 ends paging just as an empty success does; 100001 shows the network
            // footer; any other code shows the text from CommandErrorMessages as a toast.
            if (arg2 == 100002) {

                endReached = true;
                listView.setFootStatus("已经没有更多内容了...", false);
            } else if (arg2 == 100001) {
                listView.setFootStatus("网络异常，请检查网络...", false);
            } else {
                ToastUtil.showToast(activity, CommandErrorMessages.getErrorMessage(arg2), Toast.LENGTH_SHORT);
            }
        }
    }

    public void loadMore() {
        if (!endReached) {
            boolean gettingMyMessages = false;
            // Scans the inherited pending-command list so that two page requests never overlap.
            for (int i = 0; i < commands.size(); i++) {
                if (commands.get(i).getCommand() == IDataCommand.Command.CMD_GET_MY_MESSAGE) {
                    gettingMyMessages = true;
                    break;
                }
            }
            if (!gettingMyMessages) {
                listView.setFootViewVisible(true);
                listView.setFootStatus("正在加载中...", true);
                MyMessage message = MessageManager.getInstance().getLastMessage();
                String msgId = null;
                long timestamp = 0;
                // With no message held, the request goes out with timestamp 0 and a null id.
                if (message != null) {
                    msgId = message.getMsgId();
                    timestamp = message.getMsgTime();
                }
                IDataCommand command = DataCommandFactory.getInstance().getMyMessage(timestamp, msgId, 20, this);
                addCommand(command);
            }
        }
    }

    public void sendApprove(String messageId, String circleId, String toMyUserId, int eType) {

        UserAccount account = new UserAccount();
        account.eAccountType = eType;
        account.sUserId = toMyUserId;
        // The result comes back to onSuccess() under CMD_APPROVE and is matched by messageId.
        ApproveCommand command = new ApproveCommand(messageId, circleId, account, this);

        startCommand(command);
    }

    public void followCircle(String messageId, String circleId, String toMyUserId) {

        UserAccount account = new UserAccount();
        // Unlike sendApprove(), the account type comes from the current account instead of a
        // parameter.
        account.eAccountType = AccountManager.getInstance().getAccountType();
        account.sUserId = toMyUserId;//我
        // onSuccess() matches the result to the message by this messageId, read back as the
        // command's source.
        FollowCircleCommand command = new FollowCircleCommand(messageId, circleId, account, this);
        startCommand(command);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (loading) {
            loading = false;
        }
    }

    class CommonMsgReceiver extends BroadcastReceiver {

        public CommonMsgReceiver(){
            registerMsgReceiver();
        }

        private void registerMsgReceiver(){
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("com.dw.quan.action.RECEIVE_COMMON_MSG");
            getActivity().registerReceiver(this, intentFilter);
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            // Fetches only the newest page and clears the end-of-list flag, as a manual refresh
            // does.
            refreshData();
        }

        public void unregisterMsgReceiver(){
            getActivity().unregisterReceiver(this);
        }
    }
}
