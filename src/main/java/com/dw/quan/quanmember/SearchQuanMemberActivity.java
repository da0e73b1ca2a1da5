/*
 * Searches one circle's members by keyword, reusing the member screen's fields, long-press menu
 * and action methods but with its own layout and setup. It sets skipInit so the parent's onCreate
 * builds nothing, then wires a search box, result list and empty view. Each search or page is a
 * search command; onSuccess and onFail reload the SearchMemberAdapter and switch between the list
 * and the empty view. Paging uses a page index with 20 results per page, reset on every new
 * search.
 */
package com.dw.quan.quanmember;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.dw.quan.AppEngine;
import com.dw.quan.R;
import com.dw.quan.data.CircleManager;
import com.dw.quan.data.DataCommandFactory;
import com.dw.quan.data.command.CommandErrorMessages;
import com.dw.quan.data.command.IDataCommand;
import com.dw.quan.data.command.RemoveCircleMemberCommand;
import com.dw.quan.data.jce.circle.CircleMemberItem;
import com.dw.quan.account.AccountManager;
import com.dw.quan.ui.base.ProgressDialogManager;
import com.dw.quan.ui.base.ToastUtil;
import com.dw.quan.util.KeyboardUtil;

import java.util.ArrayList;

/**
 * 搜索圈成员界面
 */
public class SearchQuanMemberActivity extends QuanMemberActivity implements View.OnClickListener {

    private EditText searchInput;// 输入框

    private Button searchButton;// 搜索按钮

    private TextView emptyView;// 搜索结果为空时的View

    /**
     * Saved by each search so later pages use the searched text even if the input box is edited
     * afterwards.
     */
    private String keyword;// 关键字

    /**
     * Unlike the parent's flag, this is reset by every new search.
     */
    private boolean noMoreResults = false;// 是否还有更多搜索结果

    /**
     * Page index, not an item offset: 0 for the first request, plus 1 for each page pulled.
     */
    private int currentPage = 0;// 当前页

    public boolean mDataChanged = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Must be set before super.onCreate, because the parent checks it there to skip its own
        // layout and data load.
        skipInit = true;
        // 跳过QuanMemberActivity的初始化
        super.onCreate(savedInstanceState);

        // 填充布局
        setContentView(R.layout.search_quan_member);

        // 获取Circle
        Intent intent = getIntent();
        // Reads the same extra the member screen puts on its search intent.
        mCircleId = intent.getStringExtra("circleid");

        // 从本地获取圈子
        mCircle = CircleManager.getInstance().getCircle(mCircleId);

        initView();

        // 圈主
        if (AccountManager.getInstance().isCircleOwner(mCircle)) {
            // 提示可长按管理
            AppEngine.getInstance().getHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    ToastUtil.show(SearchQuanMemberActivity.this, "长按列表项可进行圈成员管理...", Toast.LENGTH_SHORT);
                }
            }, 300);
        }
    }

    @Override
    public void onDestroy() {
        // The parent's onDestroy still detaches the adapter from this activity.
        super.onDestroy();
    }

    // 初始化布局控件
    public void initView() {

        // 退出按钮
        Button exitButton = (Button)this.findViewById(R.id.btn_back);
        exitButton.setOnClickListener(this);

        // 点击搜索按钮搜索
        searchButton = (Button)this.findViewById(R.id.btn_search);
        searchButton.setOnClickListener(this);

        // 设置搜索框变化监听器
        searchInput = (EditText)findViewById(R.id.et_search);
        searchInput.requestFocus();
        searchInput.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Any character, including spaces, enables the button; performSearch trims and
                // rejects blank input.
                if (searchInput.getText().length() < 1) {
                    searchButton.setEnabled(false);// 如果搜索内容为空，禁用搜索按钮
                } else {
                    searchButton.setEnabled(true);// 否则启用
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void afterTextChanged(Editable s) {}
        });

        searchInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is consumed; other actions return false and
                // keep their default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {

                    // 执行搜索操作
                    performSearch();

                    return true;
                }

                return false;
            }
        });

        // 成员列表
        memberListView = (QuanMemberListView)findViewById(R.id.search_listview);
        // The list stays invisible until a search returns results.
        memberListView.setVisibility(View.INVISIBLE);

        // SearchMemberAdapter fills the parent's MemberListAdapter field, so inherited code and
        // QuanMemberListView.loadMore use it.
        memberAdapter = new SearchMemberAdapter(this);
        memberListView.setAdapter(memberAdapter);

        // 初始化底部加载栏
        memberListView.initFooterView();
        memberListView.setFootViewVisible(false);

        // 设置圈成员记录点击监听事件
        memberListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // No header is added on this screen, so the position is used as the adapter index
                // without subtracting 1.
                if (position < 0)
                    return;

                if (!inManagerMode) {// 在非管理模式下
                    CircleMemberItem item = (CircleMemberItem)memberAdapter.getItem(position);
                    if (item != null) {
                        AppEngine.getInstance().openUserCenter(SearchQuanMemberActivity.this, item.stUser);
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

                    // Here the raw list position is looked up through the list's own adapter.
                    CircleMemberItem item = (CircleMemberItem)parent.getAdapter().getItem(position);
                    
                    if (item == null || item.getStUser() == null || item.getEUserRole() == 2) {// 圈主不能被删除
                        return false;
                    } else {
                        // 要弹出长按操作菜单
                        int type = 2;
                        // The current user's own row gets no menu; the ids are compared ignoring
                        // case.
                        if (AccountManager.getInstance().getCurrentUserId().equalsIgnoreCase(item.getStUser().sUserId))
                            return false;

                        if (AccountManager.getInstance().isCircleOwner(mCircle) == false) {
                            type = 3;
                        }

                        MemberActionDialog dialog = new MemberActionDialog(SearchQuanMemberActivity.this, type, item);
                        dialog.show();

                        return true;
                    }
                }
            });
        }
        
        // 搜索结果为空时的View
        emptyView = (TextView)findViewById(R.id.tv_empty);
        // Shown only when a search finishes with nothing to list.
        emptyView.setVisibility(View.INVISIBLE);
    }

    /**
     * 退出时调用
     */
    @Override
    public void exit() {
        // Finishes without a result intent; the member screen reloads on request 105 regardless.
        finish();
    }

    /**
     * 实现OnClickListener接口
     */
    @Override
    public void onClick(View v) {
        // Replaces the parent's handler entirely; only the back and search buttons are handled.
        if (v.getId() == R.id.btn_back) {
            exit();
        } else if (v.getId() == R.id.btn_search) {
            performSearch();
        }
    }

    /**
     * 执行搜索操作
     */
    public void performSearch() {

        // 获取输入框中的内容，同时进行去掉空字符串操作
        String query = searchInput.getText().toString().trim();
        // Input of only spaces, e.g. "   ", trims to "" and returns here without a request.
        if (query == null || query.length() < 1) {
            return; // 输入为空，不进行搜索操作
        }

        // 关键字变化，重置其他
        keyword = query;
        noMoreResults = false;
        memberListView.setFootViewVisible(false);
        memberListView.setSelection(0);
        currentPage = 0;

        // Asks for page 0 with 20 results; the progress dialog shown below is dismissed in
        // onSuccess or onFail.
        putDataCommand(DataCommandFactory.getInstance().searchCircleMember(
                query, mCircleId, currentPage, 20, this));

        // 隐藏键盘
        KeyboardUtil.hideKeyboard(searchInput);

        // 显示等待提示框
        ProgressDialogManager.getInstance().show(this, "正在搜索...", false);
    }

    /** 拉取更多圈成员 */
    @Override
    public void pullMoreContent() {
        // A search command already pending blocks a second one, so quick repeated scrolls never
        // request the same page twice.
        if (isCommandExist(IDataCommand.Command.CMD_SEARCH_CIRCLE_MEMBER)) {
            // 已经有了拉取命令了就不再拉了
            return;
        }

        // 上拉拉取更多
        if (!noMoreResults) {

            memberListView.setFootViewVisible(true);
            memberListView.setFootStatus("正在加载中...", false);

            // The index is raised before sending, so the first pull after a search requests page
            // 1.
            currentPage++;
            putDataCommand(DataCommandFactory.getInstance().searchCircleMember(
                    keyword, mCircleId, currentPage,
                    20, this));
        }
    }

    /** 成功处理 */
    @Override
    public void onSuccess(IDataCommand command, long did, int resultCode) {
        // The parent runs first; for CMD_REMOVE_MEMBER it already updates CircleMemberCache, the
        // follow count and the selection before this class updates the search cache.
        super.onSuccess(command, did, resultCode);

        if (command.getCommand() == IDataCommand.Command.CMD_SEARCH_CIRCLE_MEMBER) {

            if (memberAdapter != null) {

                memberAdapter.loadData();

                // 判断搜索结果是否为空
                if (memberAdapter.getCount() <= 0) {// 显示空页面
                    // With no results the list is hidden and the empty view shown instead.
                    memberListView.setVisibility(View.INVISIBLE);
                    emptyView.setVisibility(View.VISIBLE);
                } else {
                    memberListView.setVisibility(View.VISIBLE);
                    emptyView.setVisibility(View.INVISIBLE);
                }
            }

            // Code 0 marks the last page; other codes hide the footer so scrolling can fetch the
            // next page.
            if (resultCode == 0) {
                noMoreResults = true;

                memberListView.setFootStatus("已经没有更多内容了...", false);

            } else {
                memberListView.setFootViewVisible(false);
            }

            // 关闭等待提示框
            ProgressDialogManager.getInstance().dismiss();
        } else if (command.getCommand() == IDataCommand.Command.CMD_REMOVE_MEMBER) {
            // The removed members are also dropped from SearchMemberCache so the search results no
            // longer show them after the reload.
            RemoveCircleMemberCommand cmd = (RemoveCircleMemberCommand)command;
            ArrayList<CircleMemberItem> mems = cmd.getMembers();
            
            // 从本地移除这些成员
            SearchMemberCache.getInstance().removeMembers(mCircleId, mems);

            // 重新加载
            memberAdapter.loadData();
        }
    }

    /** 失败处理 */
    @Override
    public void onFail(IDataCommand command, long did, int resultCode) {
        super.onFail(command, did, resultCode);

        IDataCommand.Command cmd = command.getCommand();
        // Only search failures are handled here; every other command is left to the parent.
        switch (cmd) {
            case CMD_SEARCH_CIRCLE_MEMBER:
                memberAdapter.loadData();

                // 判断搜索结果是否为空
                if (memberAdapter.getCount() <= 0) {// 显示空页面
                    memberListView.setVisibility(View.INVISIBLE);
                    emptyView.setVisibility(View.VISIBLE);

                    // With nothing to show, code 100001 sets the network message on the empty view
                    // and any other code sets the "no members found" text.
                    if (resultCode == 100001) {// 网络错误
                        emptyView.setText("网络异常，请检查网络...");
                    } else {
                        emptyView.setText("没有搜索到相关圈友");
                    }
                } else {
                    memberListView.setVisibility(View.VISIBLE);
                    emptyView.setVisibility(View.INVISIBLE);
                }

                // Code 100002 stops paging, 100001 only changes the footer text, -103 shows the
                // parameter-error footer and leaves paging allowed, and any other code shows its
                // error message.
                if (resultCode == 100002) {// 没有更多内容了
                    memberListView.setFootStatus("已经没有更多内容了...", false);
                    noMoreResults = true;
                } else if (resultCode == 100001) {// 网络错误

                    memberListView.setFootStatus("网络异常，请检查网络...", false);
                } else if (resultCode == -103) {// 参数设置错误
                    memberListView.setFootStatus("参数错误...", false);
                    noMoreResults = false;
                } else {
                    ToastUtil.show(this,
                            CommandErrorMessages.getErrorMessage(resultCode), Toast.LENGTH_SHORT);
                }
                // Closes the dialog from performSearch whichever failure branch ran.
                ProgressDialogManager.getInstance().dismiss();
                break;
            default:
                break;
        }
    }
}
