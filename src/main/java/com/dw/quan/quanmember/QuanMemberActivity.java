/*
 * Shows the members of one circle and lets privileged users manage them. The circle comes from
 * CircleManager by the "circleid" extra, and the screen finishes at once if it is not found.
 * Paging, removal, admin grants and muting are queued as data commands. Their results come back
 * through onSuccess and onFail, which reload the adapter, update the list footer and dismiss the
 * progress dialog opened for the action. Manager mode swaps the toolbar buttons and turns item
 * taps into selection for batch removal. exit() reports whether any removal succeeded, and a
 * subclass can set skipInit to run its own setup instead.
 */
package com.dw.quan.quanmember;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.dw.quan.AppEngine;
import com.dw.quan.BaseActivity;
import com.dw.quan.R;
import com.dw.quan.data.Circle;
import com.dw.quan.data.CircleManager;
import com.dw.quan.data.DataCommandFactory;
import com.dw.quan.data.command.CommandErrorMessages;
import com.dw.quan.data.command.GrantCircleAdminCommand;
import com.dw.quan.data.command.IDataCommand;
import com.dw.quan.data.command.RemoveCircleMemberCommand;
import com.dw.quan.data.jce.circle.CircleMemberItem;
import com.dw.quan.account.AccountManager;
import com.dw.quan.quansetting.QuanSettingDialog;
import com.dw.quan.ui.base.ProgressDialogManager;
import com.dw.quan.ui.base.ToastUtil;

import java.util.ArrayList;

/**
 * 圈成员页面
 */
public class QuanMemberActivity extends BaseActivity implements View.OnClickListener {

    /**
     * The circle is looked up locally by mCircleId; when it is null onCreate finishes before any
     * view is built, and SearchQuanMemberActivity assigns it itself.
     */
    public Circle mCircle;

    private Button doneButton = null;// 完成按钮
    private Button settingButton = null;// 设置按钮
    private RelativeLayout managerBar = null;// 管理栏
    protected QuanMemberListView memberListView = null;// 圈成员列表View
    protected MemberListAdapter memberAdapter = null;// 圈成员适配器

    public String mCircleId = null;// 当前Circle的Id

    /**
     * Set once the server side signals the end of the list (success code 0 or failure code
     * 100002); nothing here resets it, and while true pullMoreContent sends no more requests.
     */
    private boolean noMoreMembers = false;// 是否还有更多圈成员

    /**
     * Changes what an item tap does (open profile vs. toggle selection) and blocks paging while
     * true; only setInManagerMode changes it.
     */
    protected boolean inManagerMode = false;// 是否处于管理模式中

    private byte[] circleIcon = null;// 圈子头像对象

    /**
     * Set after any successful removal and sent back by exit() so the caller can tell whether
     * members were removed.
     */
    private boolean memberRemoved = false;// 是否有成员被移除

    // 子类置为true时跳过本页面的初始化
    protected boolean skipInit = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // skipInit is read here, so a subclass must set it before calling super.onCreate or this
        // layout and data load would run first.
        if (!skipInit) {
            // 填充布局
            setContentView(R.layout.quan_member);

            Intent intent = getIntent();
            // The same "circleid" key is forwarded to the search screen when the header is tapped.
            mCircleId = intent.getStringExtra("circleid");
            circleIcon = intent.getByteArrayExtra("circleicon");

            // 从本地获取圈子
            mCircle = CircleManager.getInstance().getCircle(mCircleId);
            // Without a circle the screen cannot work, so it shows a toast and finishes; InitView
            // never runs, which is why onDestroy checks memberAdapter for null.
            if (mCircle == null) {
                ToastUtil.show(this, "获取圈子信息出错!", Toast.LENGTH_SHORT);
                finish();
            } else {
                // 初始化布局
                InitView();
                // 初始化数据
                InitData();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the adapter's back-reference so it no longer holds this finished activity.
        if (memberAdapter != null)
            memberAdapter.activity = null;// 解除适配器对页面的引用
    }

    /** 初始化布局 */
    public void InitView() {

        // 退出按钮
        Button exitButton = (Button) findViewById(R.id.back_btn);
        exitButton.setOnClickListener(this);

        memberListView = (QuanMemberListView)findViewById(R.id.listview);
        
        // The search bar header is added before setAdapter, which older Android versions require;
        // it occupies list position 0.
        View headView = LayoutInflater.from(this).inflate(R.layout.searchbar, null);
        memberListView.addHeaderView(headView);

        // 初始化底部加载栏
        memberListView.initFooterView();
        memberListView.setFootViewVisible(false);
        
        // 设置列表的越界滚动模式
        memberListView.setOverScrollMode(View.OVER_SCROLL_ALWAYS);
        
        // The adapter receives this activity and keeps it until onDestroy clears it.
        memberAdapter = new MemberListAdapter(this);
        memberListView.setAdapter(memberAdapter);
        
        headView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent();
				intent.setClass(QuanMemberActivity.this, SearchQuanMemberActivity.class);  
				intent.putExtra("circleid", mCircleId);
				// Request code 105 is matched in onActivityResult to reload the list when the
				// search screen returns.
				startActivityForResult(intent, 105);
			}
		});

        // 设置圈成员记录点击监听事件
        memberListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // List positions count the header at 0, so subtracting 1 gives the adapter index;
                // a tap on the first member (position 1) becomes index 0, and a tap on the header
                // becomes -1 and is ignored here because the header has its own listener.
                position-=1;
                if (position < 0)
                    return;

                if (!inManagerMode) {// 在非管理模式下
                    CircleMemberItem item = (CircleMemberItem)memberAdapter.getItem(position);
                    if (item != null) {
                        AppEngine.getInstance().openUserCenter(QuanMemberActivity.this, item.stUser);
                    }

                } else if (position > 0) {// 管理模式下，第一项不可选
                    memberAdapter.toggleSelect(view, position);// 更改选择状态
                }
            }
        });

        // 有权限的才开启长按功能(圈主、管理员)
        if (AccountManager.getInstance().isCircleOwner(mCircle) || isCircleManager()
                || AccountManager.getInstance().hasManagePermission()) {
            // 设置圈成员记录长按监听事件
            memberListView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
                @Override
                public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {

                    // Here position is the raw list position and getItem goes through the list's
                    // header wrapper, which returns null for the search bar header, so a long
                    // press on it fails the null check below.
                    CircleMemberItem item = (CircleMemberItem)parent.getAdapter().getItem(position);
                    
                    // Rows with role 2 and rows without a user never open the menu; returning
                    // false leaves the press unconsumed.
                    if (item == null || item.getStUser() == null || item.getEUserRole() == 2) {// 圈主不能被删除
                        return false;
                    } else {
                        // 要弹出长按操作菜单
                        int type = 2;
                        // The current user's own row gets no menu; the ids are compared ignoring
                        // case.
                        if (AccountManager.getInstance().getCurrentUserId().equalsIgnoreCase(item.getStUser().sUserId)){
                            return false;
                        }

                        // The circle owner gets menu type 2; managers and users with general
                        // manage permission get type 3.
                        if (AccountManager.getInstance().isCircleOwner(mCircle) ==false) {
                            type = 3;
                        }

                        MemberActionDialog dialog = new MemberActionDialog(QuanMemberActivity.this, type, item);
                        dialog.show();

                        return true;
                    }
                }
            });
        }

        // 完成按钮
        doneButton = (Button)findViewById(R.id.done_btn);
        doneButton.setOnClickListener(this);

        // 设置按钮
        settingButton = (Button)findViewById(R.id.setting_btn);
        settingButton.setOnClickListener(this);

        // 管理栏
        managerBar = (RelativeLayout)findViewById(R.id.management_bar);
        // The management bar starts hidden and is shown only by setInManagerMode(true).
        managerBar.setVisibility(View.GONE);
        Button removeButton = (Button)findViewById(R.id.btn_delete);
        removeButton.setOnClickListener(this);
    }

    /** 监听点击事件 */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.back_btn:// 退出按钮
                exit();
                break;
            case R.id.setting_btn:// 设置按钮
                QuanSettingDialog dialog = new QuanSettingDialog(this);
                dialog.show();

                break;
            case R.id.done_btn:// 完成按钮
                // 如果是在管理模式下，点击完成则退出管理模式
                setInManagerMode(false);
                break;
            case R.id.btn_delete:// 删除
                // Batch removal needs at least one selected row; with none selected only a toast
                // is shown and no command is sent.
                if (memberAdapter.selectedItems == null || memberAdapter.selectedItems.size() == 0) {
                    ToastUtil.show(this, "没有选中任何成员！", Toast.LENGTH_SHORT);
                } else {
                    putDataCommand(DataCommandFactory.getInstance().removeCircleMember(
                            memberAdapter.selectedItems, mCircleId, this));

                    // This dialog is dismissed in onSuccess or onFail for CMD_REMOVE_MEMBER.
                    ProgressDialogManager.getInstance().show(this, "正在移除...", false);
                }

                break;
            default:
                break;
        }
    }

    /** 初始化数据 */
    public void InitData() {
        memberAdapter.loadData();
    }

    @Override
    public void onBackPressed() {
        // Back is routed through exit() so the result intent carrying the removal flag is set here
        // too.
        exit();
    }
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result from request 105 reloads the list, whatever its result code, because the
        // search screen's exit() sets no result.
        switch (requestCode) {
        case 105:
            memberAdapter.loadData();
            break;
        }
    }

    @Override
    public void onSuccess(IDataCommand command, long did, int resultCode) {
        super.onSuccess(command, did, resultCode);
        if (command.getCommand() == IDataCommand.Command.CMD_GET_MEMBER_LIST) {

            // 加载缓存中的所有圈成员
            memberAdapter.loadData();

            // A success code of 0 means the list is complete, so further paging stops; any other
            // code just hides the footer so the next scroll can fetch more.
            if (resultCode == 0) {
                noMoreMembers = true;
                memberListView.setFootStatus("已经拉取所有成员了...", false);
            } else {
                memberListView.setFootViewVisible(false);
            }
        } else if (command.getCommand() == IDataCommand.Command.CMD_REMOVE_MEMBER) {// 移除成员命令执行完毕

            memberRemoved = true;// 标识有成员被移除--用于退出该页面时回去刷新用

            RemoveCircleMemberCommand cmd = (RemoveCircleMemberCommand)command;
            // The removed members are dropped from CircleMemberCache before reloading so they
            // disappear from the list, and the circle's follow count drops by their number, e.g.
            // 50 with 3 removed becomes 47; selection is then cleared and manager mode is left.
            ArrayList<CircleMemberItem> mems = cmd.getMembers();
            
            // 从本地移除这些成员
            CircleMemberCache.getInstance().removeMembers(mCircleId, mems);

            // 重新加载
            memberAdapter.loadData();

            // 圈子里的成员数量应该同步更新一下
            mCircle.setFollowCount(mCircle.getFollowCount() - mems.size());

            // 已移除的成员不再保持选中
            memberAdapter.selectedItems.clear();

            // 退出删除成员管理模式
            setInManagerMode(false);

            // Closes the dialog opened by the delete button or removeMember.
            ProgressDialogManager.getInstance().dismiss();
        } else if (command.getCommand() == IDataCommand.Command.CMD_GRANT_CIRCLE_ADMIN) {// 管理员授权命令执行成功
            memberAdapter.loadData();
            // Result 2 reports that admin rights were revoked and 1 that they were granted; any
            // other code only reloads the list.
            if (resultCode == 2) {
                ToastUtil.show(this, "取消管理员资格成功", Toast.LENGTH_SHORT);
            } else if (resultCode == 1) {
                ToastUtil.show(this, "任命管理员成功", Toast.LENGTH_SHORT);
            }
            ProgressDialogManager.getInstance().dismiss();
        } else if (command.getCommand() == IDataCommand.Command.CMD_FORBIDDEN_SAY) {// 禁止发言命令执行成功
            memberAdapter.loadData();
            // Result 2 reports that muting was lifted and 1 that it was applied; other codes only
            // reload.
            if (resultCode == 2) {
                ToastUtil.show(this, "取消禁言成功", Toast.LENGTH_SHORT);
            } else if (resultCode == 1) {
                ToastUtil.show(this, "禁言三天成功", Toast.LENGTH_SHORT);
            }
            ProgressDialogManager.getInstance().dismiss();
        }
    }

    /** 命令执行失败的处理 */
    @Override
    public void onFail(IDataCommand command, long did, int resultCode) {
        super.onFail(command, did, resultCode);

        if (command.getCommand() == IDataCommand.Command.CMD_GET_MEMBER_LIST) {// 获取圈成员列表命令执行失败

            // Failure code 100002 is handled like the end-of-list success code and stops paging;
            // 100001 only changes the footer text, so paging stays possible; any other code shows
            // its error message.
            if (resultCode == 100002) {
                noMoreMembers = true;
                memberListView.setFootStatus("已经拉取所有成员了...", false);
            } else if (resultCode == 100001) {
                memberListView.setFootStatus("网络异常，请检查网络...", false);
            } else {
                ToastUtil.show(this, CommandErrorMessages.getErrorMessage(resultCode), Toast.LENGTH_SHORT);
            }
        } else if (command.getCommand() == IDataCommand.Command.CMD_REMOVE_MEMBER
                || command.getCommand() == IDataCommand.Command.CMD_GRANT_CIRCLE_ADMIN
                || command.getCommand() == IDataCommand.Command.CMD_FORBIDDEN_SAY) {

            // The three user actions each opened a progress dialog, so it is closed before the
            // error toast.
            ProgressDialogManager.getInstance().dismiss();
            ToastUtil.show(this, CommandErrorMessages.getErrorMessage(resultCode), Toast.LENGTH_SHORT);
        } else {
            ToastUtil.show(this, CommandErrorMessages.getErrorMessage(resultCode), Toast.LENGTH_SHORT);
        }
    }

    /**
     * @param value 表示是否要开启管理模式
     */
    public void setInManagerMode(boolean value) {

        // Button and bar visibility and the reload change only when the mode actually changes, but
        // the hint toast appears on every call made while manager mode is on.
        if (inManagerMode != value) {

            if (value) {// 要开启管理模式

                settingButton.setVisibility(View.GONE);
                doneButton.setVisibility(View.VISIBLE);
                managerBar.setVisibility(View.VISIBLE);
            } else {// 要退出管理模式

                doneButton.setVisibility(View.GONE);
                settingButton.setVisibility(View.VISIBLE);
                managerBar.setVisibility(View.GONE);
            }

            inManagerMode = value;
            // The reload runs after inManagerMode is updated, so getInManagerMode returns the new
            // mode during it.
            memberAdapter.loadData();
        }
        
        if (inManagerMode) {
            ToastUtil.show(this, "长按列表项可进行圈成员管理...", Toast.LENGTH_SHORT);
        }
    }

    /** 获得是否处于管理模式 */
    public boolean getInManagerMode() {
        return inManagerMode;
    }

    /**
     * 返回是否圈主
     * <p>
     * 通过比较当前用户ID和圈主的用户ID
     */
    public boolean isCircleOwer() {
        // Without a circle this reports false; the owner's id must equal the current user id
        // exactly, including case.
        if (mCircle == null) {
            return false;
        }

        String userId = AccountManager.getInstance().getCurrentUserId();

        return mCircle.getOwner().getSUserId().equals(userId);
    }

    /** 返回是否有管理员权限 */
    public boolean isCircleManager() {
        // Role 3 in the circle's top info counts as manager; a missing circle or top info gives
        // false.
        if (mCircle != null && mCircle.getCircleTopInfo() != null && mCircle.getCircleTopInfo().eCircleUserRole == 3) {
            return true;
        }

        return false;
    }

    /** 获取圈子头像 */
    public byte[] getCircleIcon() {
        return circleIcon;
    }

    /** 拉取更多圈成员 */
    public void pullMoreContent() {
        // 上拉拉取更多成员
        if (!noMoreMembers && !inManagerMode
                && !isCommandExist(IDataCommand.Command.CMD_GET_MEMBER_LIST)) {

            // 显示正在加载信息
            if (memberListView != null) {
                // Runs only when more members may exist, manager mode is off and no member-list
                // command is already pending; the request starts at the adapter's current count
                // and asks for 10, so with 30 loaded it fetches items 30 to 39.
                memberListView.setFootViewVisible(true);
                memberListView.setFootStatus("正在加载中...", true);
            }

            // 拉取更多的圈友
            putDataCommand(DataCommandFactory.getInstance().getQuanMemberList(mCircleId,
                    memberAdapter.getCount(),
                    10, this));
        }
    }

    public void exit() {
        Intent intent = new Intent();
        // The result is always RESULT_OK; the caller reads "removemember" to decide whether to
        // refresh.
        intent.putExtra("removemember", memberRemoved);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    // -------------接口------------------------------------------
    public void grantCircleAdmin(CircleMemberItem item) {
        // A null item or one without a user is ignored and no dialog is shown.
        if (item == null || item.getStUser() == null) {
            return;
        }

        ArrayList<CircleMemberItem> members = new ArrayList<CircleMemberItem>();
        members.add(item);

        // The operation is chosen from the member's role: role 2 returns without a command or
        // dialog, role 3 gives 2, and every other role gives 1.
        int optype = 1;
        switch (item.getEUserRole()) {
            case 2:
                return;// 不能再授权或者取消授权
            case 3:
                optype = 2;// 是管理员，要执行取消管理员的操作
                break;
            default:
                break;
        }

        // 加入到命令队列中
        addDataCommand(new GrantCircleAdminCommand(mCircleId, members, optype,
                null, this));

        // Dismissed in onSuccess or onFail for CMD_GRANT_CIRCLE_ADMIN.
        ProgressDialogManager.getInstance().show(this, "正在处理...", false);
    }

    public void removeMember(CircleMemberItem item) {
        if (item == null || item.getStUser() == null) {
            return;
        }

        // A single member is wrapped in a list so it takes the same removal command and the same
        // onSuccess path as a batch delete.
        ArrayList<CircleMemberItem> members = new ArrayList<CircleMemberItem>();
        members.add(item);

        // 加入到命令队列中
        putDataCommand(DataCommandFactory.getInstance().removeCircleMember(
                members, mCircleId, this));

        ProgressDialogManager.getInstance().show(this, "正在移除...", false);
    }

    public void forbiddenSay(CircleMemberItem item, int days) {
        if (item == null || item.getStUser() == null) {
            return;
        }

        // Role 4 gives operation 2, role 2 returns without a command or dialog, and any other role
        // gives 1; days is passed on unchanged.
        int optype = 1;
        switch (item.getEUserRole()) {
            case 2:
                return;// 不能被禁言
            case 4:
                optype = 2;// 已经被禁言了，执行取消禁言操作
                break;
            default:
                optype = 1;// 还没有被禁言，要执行禁言操作
                break;
        }

        // 加入到命令队列中
        putDataCommand(DataCommandFactory.getInstance().forbiddenSayMember(mCircleId, item,
                optype, days, false, this));

        // Dismissed in onSuccess or onFail for CMD_FORBIDDEN_SAY.
        ProgressDialogManager.getInstance().show(this, "正在处理...", false);
    }
}
