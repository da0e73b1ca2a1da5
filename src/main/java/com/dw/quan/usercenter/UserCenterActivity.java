/*
 * Shows a user's profile screen: the header avatar and nickname, a personal-info block, two circle
 * sections with up to three circles each, and a posts section with up to three posts. onCreate
 * fixes the viewed user from the intent and decides whether it is the logged-in user. setupViews
 * then binds listeners, and initData draws everything from ContextCache before sending a command;
 * the CMD_USERCENTER_CIRCLE success case redraws the same sections. On one's own profile, edit
 * icons open an editor for a result; onActivityResult sends a ReportUserInfoCommand only when the
 * value changed, and onSuccess writes it into the row and into the cached UserInformation. The
 * manage button's label and state come from the viewer's admin flags and the viewed user's cached
 * role, and its dialogs send the forbid-say and forbid-live commands.
 */
package com.dw.quan.usercenter;

import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dw.quan.BaseActivity;
import com.dw.quan.R;
import com.dw.quan.account.AccountManager;
import com.dw.quan.chat.IMChatActivity;
import com.dw.quan.data.Circle;
import com.dw.quan.data.ContextCache;
import com.dw.quan.data.DataCommandFactory;
import com.dw.quan.data.Post;
import com.dw.quan.data.command.CommandCallback;
import com.dw.quan.data.command.CommandErrorMessages;
import com.dw.quan.data.command.ForbidLiveCommand;
import com.dw.quan.data.command.ForbidSayCommand;
import com.dw.quan.data.command.IDataCommand;
import com.dw.quan.data.command.ReportUserInfoCommand;
import com.dw.quan.data.jce.circle.ImageInfo;
import com.dw.quan.data.jce.circle.UserAccount;
import com.dw.quan.data.jce.circle.UserInfo;
import com.dw.quan.data.jce.circle.UserInformation;
import com.dw.quan.data.jce.circle.WebPage;
import com.dw.quan.mypublish.MyPublishActivity;
import com.dw.quan.quansetting.EditTextActivity;
import com.dw.quan.text.TextFormatter;
import com.dw.quan.ui.base.ConfirmDialog;
import com.dw.quan.ui.base.ToastUtil;
import com.dw.quan.util.CommonUtils;
import com.dw.quan.util.DeviceInfo;
import com.dw.quan.util.ImageUtils;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 个人中心
 */
public class UserCenterActivity extends BaseActivity implements View.OnClickListener, CommandCallback {

    /**
     * Side length in pixels of each square post thumbnail. initData computes it before its first
     * updatePosts call, and bindPostItem applies it to both width and height.
     */
    private int imageSize;
    /**
     * userId, avatarUrl and nickname start empty and are overwritten in onCreate from userInfo. An
     * extra that is absent from the intent therefore leaves the field null, not empty.
     */
    private String userId = "";
    private String avatarUrl = "";
    private String nickname = "";
    /**
     * The default of 2 matches the fallback used for the eAccountType extra in onCreate. The value
     * read from userInfo replaces it before any view or command uses it.
     */
    private int accountType = 2;
    /**
     * Filled once in onCreate from userId and accountType, then passed to getHomePageCircleList,
     * getMyPost and ForbidLiveCommand. Changing userId later would not reach these commands unless
     * this object is updated too.
     */
    private UserAccount userAccount = new UserAccount();
    /**
     * True only when the logged-in user's id equals userId. It is set before setupViews, and it
     * decides the edit icons, the hidden contact button, the hidden same-hobby section and the
     * manage-button branch.
     */
    private boolean isSelf = false;
    /**
     * Either the intent's serialized object or one assembled from separate extras. It is forwarded
     * unchanged to IMChatActivity. The locals named userInfo in onSuccess and updateUserInfo
     * shadow this field.
     */
    private UserInfo userInfo;

    /**
     * The identity fields must all be filled before setupViews and initData run, because both read
     * userId, nickname, accountType and isSelf.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_center);

        Intent intent = getIntent();
        // Every field here is read from the "userInfo" extra; links to a user in post text open
        // this screen with userid, eAccountType and sUserNick instead.
        userInfo = (UserInfo) intent.getSerializableExtra("userInfo");
        // When the object extra is missing, one is built from separate extras. The account type
        // falls back to 2, the same default the field uses.
        if (userInfo == null) {
            userInfo = new UserInfo(intent.getIntExtra("eAccountType", 2), intent.getStringExtra("userid"),
                    intent.getStringExtra("sUserNick"), "", 0);
        }
        // From here on the screen uses these copies, not userInfo itself, except for the chat
        // intent.
        userId = userInfo.getSUserId();
        avatarUrl = userInfo.getSFaceIcon();
        nickname = userInfo.getSNickname();
        accountType = userInfo.getEAccountType();

        userAccount.setUserId(userId);
        userAccount.setAccountType(accountType);

        // Comparing with equals on the logged-in id means a null id means not self. A null userId
        // also just yields false.
        String myselfUid = AccountManager.getInstance().getCurrentUserId();
        if(myselfUid != null && myselfUid.equals(userId))
        {
            isSelf = true;
        }

        // setupViews must come first. It shows the intent's avatar and nickname at once, and
        // initData then overwrites them with cached values where the cache has any.
        setupViews();
        initData();
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
    }

    /**
     * Binds the header from the intent values and registers click listeners. btn_manage gets no
     * listener here; updateManageButton registers one only in its admin branch.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    void setupViews()
    {
        SimpleDraweeView headView = (SimpleDraweeView)findViewById(R.id.iv_head);

        ImageUtils.loadFrescoImage(headView, avatarUrl);

        TextView tvNickname = (TextView)findViewById(R.id.tv_nickname);
        tvNickname.setText(nickname);

        findViewById(R.id.tv_back).setOnClickListener(this);
        findViewById(R.id.ll_circle_same_hobby).setOnClickListener(this);
        findViewById(R.id.ll_circle).setOnClickListener(this);
        findViewById(R.id.ll_publish).setOnClickListener(this);
        findViewById(R.id.ll_publish).setOnClickListener(this);
        findViewById(R.id.btn_contact).setOnClickListener(this);

        // The edit icons get a listener only on one's own profile. Their cases in onClick
        // therefore arise only when isSelf is true, and their rows become visible only then.
        if(isSelf)
        {
            findViewById(R.id.iv_my_age_modify).setOnClickListener(this);
            findViewById(R.id.iv_my_region_modify).setOnClickListener(this);
            findViewById(R.id.iv_my_career_modify).setOnClickListener(this);
            findViewById(R.id.iv_my_signature_modify).setOnClickListener(this);
            findViewById(R.id.ll_my_age).setVisibility(View.VISIBLE);
            findViewById(R.id.ll_my_region).setVisibility(View.VISIBLE);
            findViewById(R.id.ll_my_career).setVisibility(View.VISIBLE);
            findViewById(R.id.ll_my_signature).setVisibility(View.VISIBLE);

            // Chatting with oneself is not offered, so the contact button is removed from layout
            // on one's own profile.
            findViewById(R.id.btn_contact).setVisibility(View.GONE);
        }

        // Computes the button from whatever role the cache holds now. It is recomputed after the
        // refresh succeeds and after a forbid-say succeeds.
        updateManageButton();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_back:
                finish();
                break;
            // Only the admin branch of updateManageButton makes this reachable. That branch sets
            // 管理 for role 0 and 解禁 for role 3, so any label other than 管理 opens the lift-ban
            // confirmation.
            case R.id.btn_manage:
                if(((Button)v).getText().equals("管理"))
                    new UserActionDialog(this).show();
                else{
                    Spanned message = Html.fromHtml("确认解除  <b><font color='#69917a'>" + nickname + "</b> 禁言7天？");
                    new ConfirmDialog(this, message, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The user is re-read from ContextCache by userId when the dialog is
                            // confirmed, not taken from the intent's userInfo.
                            UserInfo userinfo = ContextCache.getInstance().getUserInfo(userId);
                            // The arguments match popupForbiddenConfirmDialog except the second
                            // integer: 2 here, 1 there. Passing this activity as the callback
                            // routes the result to onSuccess or onFail below.
                            IDataCommand command = DataCommandFactory.getInstance().forbiddenSayUser("", userinfo,
                                    1,
                                    2,
                                    4,
                                    false, UserCenterActivity.this);

                            UserCenterActivity.this.putDataCommand(command);
                        }
                    }, true).show();
                }
               break;
            case R.id.btn_contact:
            // The chat screen receives the same UserInfo object this screen was opened with, under
            // the same "userInfo" key.
            Intent chatIntent=new Intent(this, IMChatActivity.class);
                chatIntent.putExtra("userInfo",userInfo);
                startActivity(chatIntent);
                break;
            // Both circle sections open UserCircleActivity with identical extras; only the "tag"
            // value differs. They share request code 26, which onActivityResult has no case for,
            // so whatever comes back is not acted on.
            case R.id.ll_circle_same_hobby:
                Intent intent1 = new Intent(UserCenterActivity.this, UserCircleActivity.class);
                intent1.putExtra("sUserId", userId);
                intent1.putExtra("eAccountType", accountType);
                intent1.putExtra("tag", "samelike");
                startActivityForResult(intent1, 26);
                break;
            case R.id.ll_circle:
                Intent intent2 = new Intent(UserCenterActivity.this, UserCircleActivity.class);
                intent2.putExtra("sUserId", userId);
                intent2.putExtra("eAccountType", accountType);
                intent2.putExtra("tag", "circle");
                startActivityForResult(intent2, 26);
                break;
            // MyPublishActivity is given the keys "userid" and "accounttype", unlike the "sUserId"
            // and "eAccountType" keys the circle screens get. The receiving screen reads these
            // exact names.
            case R.id.ll_publish:
                Intent myPublish = new Intent(this, MyPublishActivity.class);
                myPublish.putExtra("userid", userId);
                myPublish.putExtra("accounttype",accountType);
                startActivity(myPublish);
                break;
            // Prefills the editor with the cached age, or empty when no UserInformation is cached.
            // The editor is limited to 3 characters with onlynumber set. Request code 30 routes
            // its result to the age case of onActivityResult.
            case R.id.iv_my_age_modify:
            {
                UserInformation info = ContextCache.getInstance().getUserInformation(userId);
                Intent modifyIntent = new Intent(UserCenterActivity.this, EditTextActivity.class);
                modifyIntent.putExtra("title", "年龄");
                modifyIntent.putExtra("editcontent", info != null ? "" + info.iAge:"");
                modifyIntent.putExtra("maxlines", 1);
                modifyIntent.putExtra("maxlength", 3);
                modifyIntent.putExtra("onlynumber", true);
                startActivityForResult(modifyIntent, 30);
            }
                break;
            // Region editor: one line, at most 20 characters, prefilled from the cache. Its result
            // returns under request code 29.
            case R.id.iv_my_region_modify:
            {
                UserInformation info = ContextCache.getInstance().getUserInformation(userId);
                Intent modifyIntent = new Intent(UserCenterActivity.this, EditTextActivity.class);
                modifyIntent.putExtra("title", "地区");
                modifyIntent.putExtra("editcontent", info != null ? info.sRegion:"");
                modifyIntent.putExtra("maxlines", 1);
                modifyIntent.putExtra("maxlength", 20);
                startActivityForResult(modifyIntent, 29);
            }
                break;
            // Career uses UserJobActivity with the "userjob" extra, not the generic editor.
            // onActivityResult still reads the result from "editcontent" under request code 27.
            case R.id.iv_my_career_modify:
            {
                UserInformation info = ContextCache.getInstance().getUserInformation(userId);
                Intent jobIntent = new Intent(UserCenterActivity.this, UserJobActivity.class);
                jobIntent.putExtra("userjob",info != null ? info.sJob: "");
                startActivityForResult(jobIntent, 27);
            }
                break;
            // Signature editor: up to 10 lines and 120 characters. Its result returns under
            // request code 28.
            case R.id.iv_my_signature_modify:
            {
                UserInformation info = ContextCache.getInstance().getUserInformation(userId);
                Intent signatureIntent = new Intent(UserCenterActivity.this, EditTextActivity.class);
                signatureIntent.putExtra("title","个性签名");
                signatureIntent.putExtra("editcontent", info != null ? info.sSign:"");
                signatureIntent.putExtra("maxlines",10);
                signatureIntent.putExtra("maxlength",120);
                startActivityForResult(signatureIntent, 28);
            }
                break;
        }
    }

    /**
     * 添加用户禁言的对话框
     */
    public void popupForbiddenConfirmDialog() {
        // Nothing is sent until the dialog's confirm listener fires. The user is then looked up in
        // the cache, and the command is queued with this activity as its callback.
        Spanned message = Html.fromHtml("确认禁言 <b><font color='#69917a'>" + nickname + "</b> 7天？");
        new ConfirmDialog(this, message, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserInfo userinfo = ContextCache.getInstance().getUserInfo(userId);
                IDataCommand command = DataCommandFactory.getInstance().forbiddenSayUser("", userinfo,
                        1,
                        1,
                        4,
                        false, UserCenterActivity.this);

                UserCenterActivity.this.putDataCommand(command);
            }
        }, true).show();
    }

    /**
     * 拉黑主播
     */
    public void popupForbiddenLiveConfirmDialog()
    {
        // Unlike the forbid-say dialogs, the command is built directly from userAccount instead of
        // through DataCommandFactory, and it is queued with addDataCommand.
        Spanned message = Html.fromHtml("确认把主播<b><font color='#69917a'>" + nickname + "</b>拉黑么？");
        new ConfirmDialog(this, message, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IDataCommand command = new ForbidLiveCommand(userAccount, "", UserCenterActivity.this);

                UserCenterActivity.this.addDataCommand(command);
            }
        }, true).show();
    }

    /**
     * 显示用户详细资料
     */
    public void showRelativeUserInfo() {
        // Opens the detail screen with "userid", "eAccountType" and "nickname". showAllComments
        // sends CommentActivity the same three extras.
        Intent intent = new Intent(UserCenterActivity.this, UserInfoActivity.class);
        intent.putExtra("userid", userId);
        intent.putExtra("eAccountType", accountType);
        intent.putExtra("nickname", nickname);
        startActivity(intent);
    }

    /**
     * 显示所有评论
     */
    public void showAllComments() {
        Intent intent = new Intent(UserCenterActivity.this, CommentActivity.class);
        intent.putExtra("userid", userId);
        intent.putExtra("eAccountType", accountType);
        intent.putExtra("nickname", nickname);
        startActivity(intent);
    }

    /**
     * 初始化数据，先显示本地缓存，再请求刷新
     */
    public void initData()
    {
        // Reserves 112dp of the screen width and splits the rest into three thumbnails. For
        // example, width 1080 at density 3 gives a leftMargin of 336 and an imageSize of (1080 -
        // 336) / 3 = 248. Integer division drops any remainder.
        int screenWidth = DeviceInfo.getScreenWidth();
        float density = getResources().getDisplayMetrics().density;
        int leftMargin = (int) (112 * density);
        imageSize = (screenWidth - leftMargin) / 3;

        // The four sections are drawn from the cache as it stands. onSuccess's
        // CMD_USERCENTER_CIRCLE case reruns these same calls and adds updateManageButton.
        this.updateUserInfo();
        // updateCircles runs after this, and its hideCircles hides the same-hobby section as well,
        // so the later call has the last word on that view.
        this.updateSameLikeCircles();
        this.updateCircles();
        this.updatePosts();

        // This activity is the callback, so the reply comes back through onSuccess or onFail.
        IDataCommand command = DataCommandFactory.getInstance().getHomePageCircleList(userAccount, UserCenterActivity.this);
        UserCenterActivity.this.putDataCommand(command);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        TextView title;
        switch (requestCode) {
            case 30:
                // Example: the row shows the placeholder 不详 and the editor returns "". The two
                // differ, so "" is sent, and onSuccess then shows 不详 again.
                if(null != data && resultCode == RESULT_OK)
                {
                    title = (TextView)findViewById(R.id.tv_my_age_value);
                    String age = data.getStringExtra("editcontent");
                    if(!title.getText().toString().equals(age))
                    {
                        Map<Integer, String> infoMap = new HashMap<Integer, String>(1);
                        // Key 2 carries age. The same keys are read back in onSuccess: 2 age, 3
                        // region, 4 job, 5 signature.
                        infoMap.put(2, age);
                        this.addDataCommand(new ReportUserInfoCommand(infoMap, this));
                    }
                }
                break;
            case 29:
                if(null != data && resultCode == RESULT_OK)
                {
                    title = (TextView)findViewById(R.id.tv_my_region_value);
                    String region = data.getStringExtra("editcontent");
                    if(!title.getText().toString().equals(region))
                    {
                        Map<Integer, String> infoMap = new HashMap<Integer, String>(1);
                        infoMap.put(3, region);
                        this.addDataCommand(new ReportUserInfoCommand(infoMap, this));
                    }
                }
                break;
            case 27:
                if(null != data && resultCode == RESULT_OK)
                {
                    title = (TextView)findViewById(R.id.tv_my_career_value);
                    String job = data.getStringExtra("editcontent");
                    if(!title.getText().toString().equals(job))
                    {
                        Map<Integer, String> infoMap = new HashMap<Integer, String>(1);
                        infoMap.put(4, job);
                        this.addDataCommand(new ReportUserInfoCommand(infoMap, this));
                    }
                }
                break;
            case 28:
                if(null != data && resultCode == RESULT_OK)
                {
                    title = (TextView)findViewById(R.id.tv_my_signature_value);
                    String signature = data.getStringExtra("editcontent");
                    if(!title.getText().toString().equals(signature))
                    {
                        Map<Integer, String> infoMap = new HashMap<Integer, String>(1);
                        infoMap.put(5, signature);
                        this.addDataCommand(new ReportUserInfoCommand(infoMap, this));
                    }
                }
                break;
        }
    }

    /**
     * 滚到底部，拉取更多内容
     */
    public void pullMoreContent() {
        // Pages through the user's posts 20 at a time, continuing after the last cached post's id
        // and timestamp. Nothing is sent when a CMD_GET_MY_POST command is already pending or when
        // nothing is cached yet.
        int size = 20;
        Post last = ContextCache.getInstance().getLastPost(userId);
        if (isCommandExist(IDataCommand.Command.CMD_GET_MY_POST) == false && last != null)
        {
            String lastId = last.getPid();
            long lastTimestamp = last.getTime();
            IDataCommand command = DataCommandFactory.getInstance().getMyPost(userAccount, lastTimestamp, lastId, size, UserCenterActivity.this);
            UserCenterActivity.this.putDataCommand(command);
        }
    }

    @Override
    public void onSuccess(IDataCommand command, long requestId, int tag) {
        // The base class handles the command first; the switch then only updates this screen.
        super.onSuccess(command, requestId, tag);

        switch (command.getCommand()) {
            // Redraws every section from the now-refreshed cache. The manage button is included
            // because the viewed user's role may have changed.
            case CMD_USERCENTER_CIRCLE:
                updateUserInfo();
                updateSameLikeCircles();
                updateCircles();
                updatePosts();
                updateManageButton();
                break;
            case CMD_MODIFY_USER_INFORMATION:
            {
                TextView modifyView = null;
                ReportUserInfoCommand modifyCommand = (ReportUserInfoCommand)command;
                Map<Integer, String> userInfo = modifyCommand.getUserInfo();
                String new1 = userInfo.get(4);
                String new2 = userInfo.get(5);
                String new3 = userInfo.get(2);
                String new4 = userInfo.get(3);
                UserInformation userInformation = null;
                userInformation = ContextCache.getInstance().getUserInformation(userId);
                if(null != new1)
                {
                    ToastUtil.show(this, "修改职业信息成功！", Toast.LENGTH_SHORT);
                    modifyView = (TextView)findViewById(R.id.tv_my_career_value);
                    modifyView.setText(new1.length() == 0 ? "不详" : new1);
                    if(null != userInformation)
                        userInformation.setJob(new1);
                }
                else if(null != new2)
                {
                    ToastUtil.show(this, "修改个性签名成功！", Toast.LENGTH_SHORT);
                    modifyView = (TextView)findViewById(R.id.tv_my_signature_value);
                    modifyView.setText(new2.length() == 0 ? "无" : new2);
                    if(null != userInformation)
                        userInformation.setSign(new2);
                }
                else if(null != new3)
                {
                    ToastUtil.show(this, "修改年龄成功！", Toast.LENGTH_SHORT);
                    modifyView = (TextView)findViewById(R.id.tv_my_age_value);
                    modifyView.setText(new3.length() == 0 ? "不详" : new3);
                    // An empty age changes only the row text and leaves the cached number as it
                    // was. A value such as "25" is stored as 25.
                    if(null != userInformation && new3.length() > 0)
                        userInformation.setAge(Integer.parseInt(new3));
                }
                else if(null != new4)
                {
                    ToastUtil.show(this, "修改地区成功！", Toast.LENGTH_SHORT);
                    modifyView = (TextView)findViewById(R.id.tv_my_region_value);
                    modifyView.setText(new4.length() == 0 ? "不详" : new4);
                    if(null != userInformation)
                        userInformation.setRegion(new4);
                }
            }
                break;
            case CMD_FORBIDDEN_SAY:
                // The delete-content flag is checked before the operate type, and operate type 1
                // counts as setting the ban. Any other type is reported as lifting it. The button
                // is then recomputed from the cached role.
                ForbidSayCommand sayCommand = (ForbidSayCommand)command;
                if(sayCommand.isDeleteContent())
                {
                    ToastUtil.show(UserCenterActivity.this, "设置禁言并删除内容成功！", Toast.LENGTH_SHORT);
                }
                else if(sayCommand.getOperateType() == 1)
                {
                    ToastUtil.show(UserCenterActivity.this, "设置禁言成功！", Toast.LENGTH_SHORT);
                }
                else
                {
                    ToastUtil.show(UserCenterActivity.this, "解除禁言成功！", Toast.LENGTH_SHORT);
                }
                updateManageButton();
                break;
            case CMD_FORBIDE_LIVE:
                // The forbid-live result only shows a toast, so no view on this screen changes.
                CommonUtils.showToast("操作成功！");
                break;
        }
    }
    @Override
    public void onFail(IDataCommand command, long requestId, int tag)
    {
        // Any command failure maps its tag to a message through CommandErrorMessages. Views only
        // change on success, so there is nothing to roll back here.
        super.onFail(command, requestId, tag);

        ToastUtil.show(this, CommandErrorMessages.getErrorMessage(tag), Toast.LENGTH_SHORT);
    }

    /**
     * Decides the button from the viewer's admin flag and the viewed user's cached role. On
     * another user, a role of -1 hides it, and 1 or 2 shows a disabled 管理员 label even to admins.
     * Otherwise an admin gets an enabled 管理 or 解禁. A non-admin gets a disabled 已被禁言 for role 3 and
     * no button for role 0. Any other role value leaves the button as it was.
     */
    private void updateManageButton()
    {
        Button manageButton = (Button)findViewById(R.id.btn_manage);

        boolean isAdmin = false;
        // Either the admin or the super-admin flag grants the management branch.
        if(AccountManager.getInstance().isAdmin() || AccountManager.getInstance().isSuperAdmin())
            isAdmin = true;

        // -1: 出错, 0: 普通访客, 1/2: 圈主或管理员, 3: 被禁言
        int userRole = ContextCache.getInstance().getRole(userId);
        int colorGray = getResources().getColor(R.color.manage_button_gray_color);

        // On one's own profile the button is never clickable. It is a disabled label for admins or
        // for a banned user, and it is hidden otherwise, including for role -1.
        if(isSelf)
        {
            if(isAdmin)
            {
                manageButton.setVisibility(View.VISIBLE);
                manageButton.setEnabled(false);
                manageButton.setText("管理员");
                manageButton.setTextColor(colorGray);
            }
            else
            {
                if(userRole == 3)
                {
                    manageButton.setVisibility(View.VISIBLE);
                    manageButton.setEnabled(false);
                    manageButton.setText("已被禁言");
                    manageButton.setTextColor(colorGray);
                }
                else
                {
                    manageButton.setVisibility(View.GONE);
                }
            }
        }
        else
        {
            if(userRole == -1)
            {
                manageButton.setVisibility(View.GONE);
            }
            else if(userRole == 1 || userRole == 2)
            {
                manageButton.setVisibility(View.VISIBLE);
                manageButton.setEnabled(false);
                manageButton.setText("管理员");
                manageButton.setTextColor(colorGray);
            }
            else if(isAdmin)
            {
                manageButton.setVisibility(View.VISIBLE);
                manageButton.setEnabled(true);
                manageButton.setTextColor(getResources().getColorStateList(R.color.btn_txt_color_gray_2_blue));
                // This is the only place btn_manage gets a listener. Other branches disable the
                // button instead, so onClick never receives it while it is disabled.
                manageButton.setOnClickListener(this);
                if(userRole == 3)
                {
                    manageButton.setText("解禁");
                }
                else if(userRole == 0)
                {
                    manageButton.setText("管理");
                }
            }
            else
            {
                if(userRole == 3)
                {
                    manageButton.setVisibility(View.VISIBLE);
                    manageButton.setEnabled(false);
                    manageButton.setText("已被禁言");
                    manageButton.setTextColor(colorGray);
                }
                else if(userRole == 0)
                {
                    manageButton.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * The local userInfo shadows the field. The header is redrawn only when the cache holds the
     * user; otherwise the intent's avatar and nickname stay.
     */
    private void updateUserInfo()
    {
        UserInfo userInfo = ContextCache.getInstance().getUserInfo(userId);
        if (userInfo != null) {
            SimpleDraweeView iv_head = (SimpleDraweeView) findViewById(R.id.iv_head);
            ImageUtils.loadFrescoImage(iv_head, userInfo.getSFaceIcon());

            TextView tvTitle = (TextView) findViewById(R.id.tv_nickname);
            tvTitle.setText(userInfo.getSNickname());
        }

        /**
         * 设置个人信息
         */
        UserInformation information = ContextCache.getInstance().getUserInformation(userId);
        // The information block appears as soon as any cached UserInformation exists, and it is
        // never hidden again from here.
        if (information != null) {

            View userInformation = findViewById(R.id.ll_user_information);
            if(userInformation.getVisibility() == View.GONE)
                userInformation.setVisibility(View.VISIBLE);

            View tempView = findViewById(R.id.iv_sex);
            tempView.setVisibility(View.VISIBLE);
            // eSex 1 uses the boy icon and 2 the girl icon. Any other value makes the icon
            // INVISIBLE, so it keeps its space in the layout.
            if (information.eSex == 1) {
                ((ImageView) tempView).setImageResource(R.drawable.personal_boy_icon);
            }
            else if (information.eSex == 2) {
                ((ImageView) tempView).setImageResource(R.drawable.personal_girl_icon);
            }
            else {
                tempView.setVisibility(View.INVISIBLE);
            }

            tempView = findViewById(R.id.tv_head_active_day);
            tempView.setVisibility(View.VISIBLE);
            // For example, iActiveDay 12 gives 活跃天数：12天.
            String s = "活跃天数：" + information.iActiveDay + "天";
            ((TextView)tempView).setText(s);


            tempView = findViewById(R.id.tv_my_age_value);
            // Age 0 is shown as "0"; only a negative age shows the placeholder.
            if (information.iAge >= 0) {
                ((TextView)tempView).setText("" + information.iAge);
            } else {
                ((TextView)tempView).setText("不详");
            }

            tempView = findViewById(R.id.tv_my_career_value);
            // An empty job, region or signature shows a placeholder. onSuccess uses the same
            // placeholders after an edit.
            if (information.sJob.length() > 0)
                ((TextView)tempView).setText(information.sJob);
            else
                ((TextView)tempView).setText("不详");


            tempView = findViewById(R.id.tv_my_region_value);
            if (information.sRegion.length() > 0)
                ((TextView)tempView).setText(information.sRegion);
            else
                ((TextView)tempView).setText("不详");

            tempView = findViewById(R.id.tv_my_signature_value);
            if (information.sSign.length() > 0)
                ((TextView)tempView).setText(information.sSign);
            else
                ((TextView)tempView).setText("无");
        }
    }

    /**
     * Hidden on one's own profile, or whenever the cache reports isAutoRefresh false for this
     * user. Otherwise it shows the full count from getOtherCircles and draws the first three
     * circles. For example, 5 circles show "5" with three slots filled.
     */
    private void updateSameLikeCircles()
    {
        View view = findViewById(R.id.ll_circle_same_hobby);
        if (isSelf == true || ContextCache.getInstance().isAutoRefresh(userId) == false) {
            view.setVisibility(View.GONE);
            return;
        }
        ArrayList<Circle> circles = ContextCache.getInstance().getOtherCircles(userId);
        TextView textView = (TextView) view.findViewById(R.id.tv_title);
        textView.setText("共同喜欢");

        view.setVisibility(View.VISIBLE);
        view.setEnabled(true);

        int numCircle = (circles == null ? 0 : circles.size());
        TextView tvCount = (TextView) view.findViewById(R.id.tv_count);
        tvCount.setVisibility(View.VISIBLE);
        tvCount.setText("" + numCircle);

        View view1 = view.findViewById(R.id.include1);
        View view2 = view.findViewById(R.id.include2);
        View view3 = view.findViewById(R.id.include3);

        // Slot 1's head and name are shown again on every call because the zero-circle branch
        // hides them, and a later refresh may bring circles.
        view1.findViewById(R.id.circle_head_left).setVisibility(View.VISIBLE);
        view1.findViewById(R.id.circle_name_left).setVisibility(View.VISIBLE);
        if (numCircle == 1) {
            view2.setVisibility(View.GONE);
            view3.setVisibility(View.GONE);
            bindCircleItem(view1, circles.get(0), 1);
        }
        else if (numCircle == 2) {
            view2.setVisibility(View.VISIBLE);
            view3.setVisibility(View.GONE);
            bindCircleItem(view1, circles.get(0), 1);
            bindCircleItem(view2, circles.get(1), 2);
        }
        else if (numCircle >= 3) {
            view2.setVisibility(View.VISIBLE);
            view3.setVisibility(View.VISIBLE);
            bindCircleItem(view1, circles.get(0), 1);
            bindCircleItem(view2, circles.get(1), 2);
            bindCircleItem(view3, circles.get(2), 3);
        }
        else {
            // With zero circles the header and the count of 0 stay visible, but the disabled view
            // no longer delivers clicks to onClick.
            view.setEnabled(false);
            view1.findViewById(R.id.circle_head_left).setVisibility(View.GONE);
            view1.findViewById(R.id.circle_name_left).setVisibility(View.GONE);
            view2.setVisibility(View.GONE);
            view3.setVisibility(View.GONE);
        }
    }

    /**
     * The same layout logic as updateSameLikeCircles, but for getCircles. One's own profile always
     * shows this section; only another user with isAutoRefresh false hides it, together with the
     * same-hobby section.
     */
    private void updateCircles()
    {
        View view = findViewById(R.id.ll_circle);
        if (ContextCache.getInstance().isAutoRefresh(userId) == false && isSelf == false) {
            view.setVisibility(View.GONE);
            hideCircles();
            return;
        }
        ArrayList<Circle> circles = ContextCache.getInstance().getCircles(userId);
        TextView textView = (TextView) view.findViewById(R.id.tv_title);
        textView.setText("圈子");

        view.setVisibility(View.VISIBLE);
        view.setEnabled(true);
        view.setOnClickListener(this);

        int numCircle = (circles == null ? 0 : circles.size());
        TextView tvCount = (TextView) view.findViewById(R.id.tv_count);
        tvCount.setVisibility(View.VISIBLE);
        tvCount.setText("" + numCircle);

        View view1 = view.findViewById(R.id.include1);
        View view2 = view.findViewById(R.id.include2);
        View view3 = view.findViewById(R.id.include3);

        view1.findViewById(R.id.circle_head_left).setVisibility(View.VISIBLE);
        view1.findViewById(R.id.circle_name_left).setVisibility(View.VISIBLE);
        if (numCircle == 1) {
            view2.setVisibility(View.GONE);
            view3.setVisibility(View.GONE);
            bindCircleItem(view1, circles.get(0), 1);
        }
        else if (numCircle == 2) {
            view2.setVisibility(View.VISIBLE);
            view3.setVisibility(View.GONE);
            bindCircleItem(view1, circles.get(0), 1);
            bindCircleItem(view2, circles.get(1), 2);
        }
        else if (numCircle >= 3) {
            view2.setVisibility(View.VISIBLE);
            view3.setVisibility(View.VISIBLE);
            bindCircleItem(view1, circles.get(0), 1);
            bindCircleItem(view2, circles.get(1), 2);
            bindCircleItem(view3, circles.get(2), 3);
        }
        else {
            view.setEnabled(false);
            view1.findViewById(R.id.circle_head_left).setVisibility(View.GONE);
            view1.findViewById(R.id.circle_name_left).setVisibility(View.GONE);
            view2.setVisibility(View.GONE);
            view3.setVisibility(View.GONE);
        }
    }

    /**
     * Index 1, 2 or 3 selects the left, center or right id pair inside the given slot view.
     * Callers here pass only 1 to 3.
     */
    private void bindCircleItem(View view, Circle circle, int index)
    {
        int resId = 0;
        int resIdName = 0;
        if (index == 1) {
            resId = R.id.circle_head_left;
            resIdName = R.id.circle_name_left;
        }
        if (index == 2) {
            resId = R.id.circle_head_center;
            resIdName = R.id.circle_name_center;
        }
        if (index == 3) {
            resId = R.id.circle_head_right;
            resIdName = R.id.circle_name_right;
        }
        SimpleDraweeView simpleDraweeHead = (SimpleDraweeView) view.findViewById(resId);
        ImageUtils.loadFrescoImage(simpleDraweeHead, circle.getImage());

        TextView title = (TextView) view.findViewById(resIdName);
        title.setText(circle.getCircleName());
    }

    /**
     * Called from updateCircles when the circle sections are hidden. It also makes line_view
     * visible.
     */
    private void hideCircles()
    {
        findViewById(R.id.ll_circle_same_hobby).setVisibility(View.GONE);
        findViewById(R.id.ll_circle).setVisibility(View.GONE);
        findViewById(R.id.line_view).setVisibility(View.VISIBLE);
    }

    /**
     * The posts section is always made visible, even with no posts, in which case it is disabled.
     * The count comes from the cache's total, not from the list size.
     */
    private void updatePosts()
    {
        ArrayList<Post> posts = ContextCache.getInstance().getPosts(userId);
        View view = findViewById(R.id.ll_publish);
        view.setVisibility(View.VISIBLE);
        view.setEnabled(true);
        // Shown again on each call because the zero-post branch hides it.
        findViewById(R.id.line_view2).setVisibility(View.VISIBLE);

        int numPost = (posts == null ? 0 : posts.size());
        TextView tvCount = (TextView) view.findViewById(R.id.tv_count);
        tvCount.setVisibility(View.VISIBLE);
        // The count shows the cache's getTotalPostCount value, not the number of posts loaded, which
        // is at most the three drawn here.
        int count = ContextCache.getInstance().getTotalPostCount(userId);
        tvCount.setText(""+count);

        // The first post's views sit directly in the section, so bindPostItem gets the section
        // view for every index and picks index-specific ids. Only posts 2 and 3 have their own
        // containers to toggle.
        View view1 = view.findViewById(R.id.include_post2);
        View view2 = view.findViewById(R.id.include_post3);

        if (numPost == 1) {
            view1.setVisibility(View.GONE);
            view2.setVisibility(View.GONE);
            bindPostItem(view, posts.get(0), 1);
        }
        else if (numPost == 2) {
            view1.setVisibility(View.VISIBLE);
            view2.setVisibility(View.GONE);

            bindPostItem(view, posts.get(0), 1);
            bindPostItem(view, posts.get(1), 2);
        }
        else if (numPost >= 3) {
            view1.setVisibility(View.VISIBLE);
            view2.setVisibility(View.VISIBLE);

            bindPostItem(view, posts.get(0), 1);
            bindPostItem(view, posts.get(1), 2);
            bindPostItem(view, posts.get(2), 3);
        }
        else {
            view.setEnabled(false);
            findViewById(R.id.line_view2).setVisibility(View.GONE);
            view1.setVisibility(View.GONE);
            view2.setVisibility(View.GONE);
        }
    }

    /**
     * Index 1 and 2 pick their id sets, and any other index uses the third set. The title gets a
     * voice prefix, which takes precedence over the vote prefix when a post has both.
     */
    private void bindPostItem(View view, Post post, int index)
    {
        int id = 0;
        int idHead = 0;
        int idWeb = 0;
        int idImg1 = 0;
        int idImg2 = 0;
        int idImg3 = 0;
        int idPicWeb = 0;
        int idTitleWeb = 0;

        if (index == 1) {
            // first
            id       = R.id.tv_title1;
            idHead   = R.id.ll_head;
            idWeb    = R.id.rlmy_include_web;

            idImg1   = R.id.publishimage_left;
            idImg2   = R.id.publishimage_center;
            idImg3   = R.id.publishimage_right;

            idPicWeb = R.id.sdiv_head_web;
            idTitleWeb = R.id.tv_title_web;
        }
        else if (index == 2) {
            id = R.id.tv_title2;
            idHead = R.id.ll_head2;
            idWeb = R.id.rlmy_include_web2;

            idImg1   = R.id.publishimage0_left;
            idImg2   = R.id.publishimage0_center;
            idImg3   = R.id.publishimage0_right;

            idPicWeb = R.id.sdiv_head_web2;
            idTitleWeb = R.id.tv_title_web2;
        }
        else {
            id     = R.id.tv_title3;
            idHead = R.id.ll_head3;
            idWeb  = R.id.rlmy_include_web3;

            idImg1   = R.id.publishimage1_left;
            idImg2   = R.id.publishimage1_center;
            idImg3   = R.id.publishimage1_right;

            idPicWeb = R.id.sdiv_head_web3;
            idTitleWeb = R.id.tv_title_web3;
        }

        SimpleDraweeView[] imgViews = {
                (SimpleDraweeView) view.findViewById(idImg1),
                (SimpleDraweeView) view.findViewById(idImg2),
                (SimpleDraweeView) view.findViewById(idImg3)
        };

        View head        = view.findViewById(idHead);
        TextView title   = (TextView) view.findViewById(id);
        View web         = view.findViewById(idWeb);
        TextView title_web = (TextView) view.findViewById(idTitleWeb);
        SimpleDraweeView pic_head_web   = (SimpleDraweeView) view.findViewById(idPicWeb);

        /**
         * 标题内容
         */
        String strPost = post.getSummaryText();
        if(post.hasVoices())
            strPost = "【语音】" + strPost;
        else if(post.hasVote())
            strPost = "【投票】" + strPost;

        // A slot is reused on every refresh, so what this post shows is made visible again.
        if (strPost != null && strPost.length() > 0) {
            title.setVisibility(View.VISIBLE);
            TextFormatter.getInstance().format(title, strPost);
        } else {
            title.setVisibility(View.GONE);
        }

        /**
         * 图片
         */
        ArrayList<ImageInfo> images = post.getImages();
        // Up to three of the post's images are drawn, and any beyond the third are ignored. For
        // example, 2 images fill slots 0 and 1 and remove slot 2 from layout.
        int numImage = (images == null ? 0 : images.size());
        if (numImage > 0) {
            head.setVisibility(View.VISIBLE);
            LinearLayout.LayoutParams layoutParams = null;
            for (int i = 0; i < 3; i++) {
                if (i >= numImage) {
                    imgViews[i].setVisibility(View.GONE);
                }
                else {
                    imgViews[i].setVisibility(View.VISIBLE);
                    ImageUtils.loadFrescoImage(imgViews[i], images.get(i).sPicUrl);
                    // The cast requires each thumbnail's parent to be a LinearLayout. Width and
                    // height are both set to imageSize so the three thumbnails are square and
                    // equal.
                    layoutParams = (LinearLayout.LayoutParams)imgViews[i].getLayoutParams();
                    layoutParams.width = imageSize;
                    layoutParams.height = imageSize;
                    imgViews[i].setLayoutParams(layoutParams);
                }
            }
        }
        else {
            head.setVisibility(View.GONE);
        }

        WebPage webInfo = post.getWebPage();
        // The web card needs both the flag and a non-null WebPage. Its picture prefers the page's
        // image URL and falls back to the post's stored webpage image path.
        if (post.hasWebPage() && webInfo != null) {
            // 显示
            web.setVisibility(View.VISIBLE);
            if (webInfo.getImageUrl() != null && webInfo.getImageUrl().length() > 0) {
                ImageUtils.loadFrescoImage(pic_head_web, webInfo.getImageUrl());
            } else if (post.getWebpageImagePath() != null) {
                ImageUtils.loadFrescoImage(pic_head_web, post.getWebpageImagePath());
            }
            title_web.setText(webInfo.getTitle());

        } else {
            // 隐藏
            web.setVisibility(View.GONE);
        }
    }
}
