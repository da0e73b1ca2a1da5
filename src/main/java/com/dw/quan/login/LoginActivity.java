/*
 * Drives the login screen. Once the storage, write and camera permissions are granted, it either
 * goes straight to MainActivity for a user who is already logged in or shows QQ quick-login and
 * WeChat buttons. Both third-party flows end in onLoginSucess, which sends a LoginCommand to the
 * server. onSuccess then may request a push token and either opens MainActivity or finishes with a
 * result for the caller. enterMain and cancelable come from the LoginConfig singleton, so they
 * must be set there before this activity is created. Steps are chained through handler messages:
 * the permission request first, login setup only after the grant.
 */
package com.dw.quan.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.dw.quan.AppEngine;
import com.dw.quan.BaseActivity;
import com.dw.quan.MainActivity;
import com.dw.quan.DataCommandHelper;
import com.dw.quan.R;
import com.dw.quan.ServerConfig;
import com.dw.quan.account.AccountManager;
import com.dw.quan.data.command.GetPushTokenCommand;
import com.dw.quan.data.command.IDataCommand;
import com.dw.quan.data.command.LoginCommand;
import com.dw.quan.ui.base.ProgressDialogManager;
import com.dw.quan.ui.base.ToastUtil;
import com.dw.quan.util.CommonUtils;

import java.util.ArrayList;

import oicq.wlogin_sdk.request.WtloginHelper;

public class LoginActivity extends BaseActivity implements View.OnClickListener {
    public static final int MSG_REQUEST_PERMISSION = 1;
    public static final int MSG_LOGIN = 2;

    private Button quickLoginButton, wechatLoginButton;
    private WtloginHelper qqHelper;
    private boolean cancelable = true;
    private boolean enterMain = true;
    private String lastUserId;

    /**
     * Created as an activity field on the main thread, so it uses the main looper. Posting to it
     * defers each step until the current callback returns; for example, requestPermission runs
     * only after onCreate has finished.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_REQUEST_PERMISSION:
                    requestPermission();
                    break;

                case MSG_LOGIN:
                    login();
                    break;

                default:
                    break;
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read once here, so changing LoginConfig after this activity exists does not affect this
        // instance.
        enterMain = LoginConfig.getInstance().isEnterMain();
        cancelable = LoginConfig.getInstance().isCancelable();
        setContentView(R.layout.activity_login);
        handler.sendEmptyMessage(MSG_REQUEST_PERMISSION);
    }

    public void requestPermission() {
        permissionHelper.requestPermissions(this,"请求访问本地文件", new DataCommandHelper.PermissionCallback() {
            @Override
            public void onGranted() {
                AppEngine.getInstance().init();
                // MSG_LOGIN is posted only after AppEngine.init returns, so login() always runs
                // after initialisation.
                handler.sendEmptyMessage(MSG_LOGIN);
            }

            @Override
            public void onDenied() {
                // On denial nothing is queued, so login() never runs and the buttons get no click
                // listeners.
                ToastUtil.show(LoginActivity.this, "请求访问读写权限失败，请去权限管理打开", Toast.LENGTH_LONG);
            }
        }, DataCommandHelper.PERMISSION_READ, DataCommandHelper.PERMISSION_WRITE, DataCommandHelper.PERMISSION_CAMERA);
    }

    public void login() {
        qqHelper = QQLoginUtil.getHelper(this);
        // A stored session is reused only when the caller wants MainActivity. With enterMain
        // false, the buttons appear even for a logged-in user, so a fresh login can return a
        // result.
        if (AccountManager.getInstance().isLoggedIn() && enterMain) {
            startMain(true);
        } else {
            quickLoginButton = (Button) findViewById(R.id.quickloginBtn);
            wechatLoginButton = (Button) findViewById(R.id.wechatLoginBtn);
            quickLoginButton.setVisibility(View.VISIBLE);
            wechatLoginButton.setVisibility(View.VISIBLE);
            quickLoginButton.setOnClickListener(this);
            wechatLoginButton.setOnClickListener(this);
        }
        // Captured before any new login so that onSuccess can tell whether the account changed.
        // For example, a last guid A followed by a new guid B triggers a push-token request.
        lastUserId = AccountManager.getInstance().getGuid();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.wechatLoginBtn:
                if (!CommonUtils.isWeChatInstalled()) {
                    Toast.makeText(this, "您还未安装微信，请先安装微信", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The singleton keeps this activity as its callback until a WeChat profile is
                // saved, and saveUserInfo then clears it.
                WeChatApiManager.getInstance().setCallback(this);
                WeChatApiManager.getInstance().sendAuthRequest();
                break;

            case R.id.quickloginBtn:
                if (ServerConfig.IS_DEBUG_SERVER) {
                }

                // A nonzero return means quick login could not start and is only toasted.
                // Otherwise the outcome is handled in onActivityResult under request code 1201 or
                // 1202.
                final int ret = qqHelper.quickLogin(this, 728048901L, 1L, ServerConfig.getAppVersion(), null);
                if (0 != ret) {
                    CommonUtils.showToast("QQ快速登录失败，error:" + ret);
                }
                break;

            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1201:
            case 1202:
                if (RESULT_OK == resultCode) {
                    // The listener is attached just before the data goes to the SDK, so
                    // QQLoginListener's success or error reaches this activity.
                    qqHelper.SetListener(new QQLoginListener(this, this));
                    final int ret = qqHelper.onQuickLoginActivityResultData(
                            QQLoginUtil.buildQuickLoginParam(), data);
                    // Only -1001 leads to the progress dialog, which stays up until onLoginError,
                    // onSuccess or onFail dismisses it. Any other value, 0 included, is shown as a
                    // failure.
                    if (-1001 != ret) {
                        CommonUtils.showToast("QQ快速登录结果失败,error:" + ret);
                    } else {
                        ProgressDialogManager.getInstance().show(this, "正在验证登录信息，请稍等..", false);
                    }
                }
                break;
            default:
        }
    }

    private void startMain(boolean isQuickLoginUsed) {
        Intent starter = new Intent();
        starter.setClass(this, MainActivity.class);
        // Written to the shared LoginConfig before launching. It is true when login() reuses the
        // saved session and false after a fresh server login in onSuccess.
        LoginConfig.getInstance().setQuickLoginUsed(isQuickLoginUsed);
        startActivity(starter);
        finish();
    }

    @Override
    public void onLoginSucess() {
        // True whenever AccountManager reports no logged-in user at this moment, so that user is
        // sent as a registration. The info types list is [1, 10].
        boolean isRegister = !AccountManager.getInstance().isLoggedIn();
        ArrayList<Integer> infoTypes = new ArrayList<Integer>(2);
        infoTypes.add(0, 1);
        infoTypes.add(1, 10);

        IDataCommand command = new LoginCommand(isRegister, infoTypes, this);
        addDataCommand(command);
    }

    @Override
    public void onLoginError(int errCode, String errorMsg) {
        Toast.makeText(this, errorMsg, Toast.LENGTH_SHORT).show();
        ProgressDialogManager.getInstance().dismiss();
    }

    @Override
    public void onToast(String msg) {
        CommonUtils.showToast(msg);
    }

    @Override
    public void onSuccess(IDataCommand command, long reqId, int type) {
        ProgressDialogManager.getInstance().dismiss();
        removeDataCommand(command);
        if (command.getCommand() == IDataCommand.Command.CMD_LOGIN) {
            String currentUserId = AccountManager.getInstance().getGuid();
            // A push token is requested when the current guid is non-null and differs from
            // lastUserId, or when no owner id is stored. A null guid alone does not trigger it.
            if ((currentUserId != null && !currentUserId.equals(lastUserId)) ||
                    TextUtils.isEmpty(AccountManager.getInstance().getOwnerId())) {
                IDataCommand registerCommand = new GetPushTokenCommand(this);
                addDataCommand(registerCommand);
            }

                /* 注册用户id */
            com.tencent.feedback.eup.c.a(this, AccountManager.getInstance().getCurrentUserId());
            if (enterMain) {
                startMain(false);
            } else {
                // With enterMain false, the caller gets RESULT_OK with loginsuccess set to true
                // instead of MainActivity opening.
                Intent result = new Intent();
                setResult(Activity.RESULT_OK, result);
                result.putExtra("loginsuccess", true);
                finish();
            }
        }
    }

    @Override
    public void onFail(IDataCommand command, long reqId, int errCode) {
        ProgressDialogManager.getInstance().dismiss();
        removeDataCommand(command);
        // Failures of other commands, such as the push-token request, only dismiss the dialog and
        // remove the command.
        if (command.getCommand() == IDataCommand.Command.CMD_LOGIN) {
            ToastUtil.show(this, "登录过程异常，错误码：" + errCode, Toast.LENGTH_SHORT);
        }
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is never called, so with cancelable false the back key does nothing.
        // Otherwise the caller gets RESULT_CANCELED with loginsuccess set to false.
        if (cancelable) {
            Intent result = new Intent();
            setResult(Activity.RESULT_CANCELED, result);
            result.putExtra("loginsuccess", false);
            finish();
        }
    }
}
