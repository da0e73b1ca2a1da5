/*
 * Shows the live account balance from the server and lets the user go on to withdrawal only once
 * it has loaded. onCreate sends the balance query at once. Its answer arrives in onSuccess, which
 * stores it in the balance field and shows it, or in onFail, which shows an error toast. The
 * confirm button reads that field: while it is null it asks again, otherwise it checks the amount
 * and the withdraw permission before opening WithDraw and closing this screen.
 */
package com.dw.quan.getmoney;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.dw.quan.BaseActivity;
import com.dw.quan.R;
import com.dw.quan.data.command.GetLiveAccountBalanceCommand;
import com.dw.quan.data.command.IDataCommand;
import com.dw.quan.data.jce.circle.GetLiveAccountBalanceRsp;
import com.dw.quan.util.CommonUtils;

/**
 * 查询余额
 */
public class QueryLiveAccount extends BaseActivity {

    /**
     * Stays null until a balance answer arrives. onSuccess also writes null back when an answer
     * has no result, which keeps the confirm button on its querying path.
     */
    GetLiveAccountBalanceRsp balance = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_query_live_account);

        addDataCommand(new GetLiveAccountBalanceCommand(this));

        findViewById(R.id.ok_go_withdraw).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (balance == null) {
                    CommonUtils.showToast("正在查询余额");
                    // A new query is queued only when none is pending, so repeated taps while
                    // waiting do not stack up requests.
                    if (!isCommandExist(IDataCommand.Command.CMD_QUERY_LIVE_DOLLAR)) {
                        addDataCommand(new GetLiveAccountBalanceCommand(QueryLiveAccount.this));
                    }

                } else {
                    if (balance.iLiveCoinBalance <= 0) {
                        CommonUtils.showToast("当前魅力值为0");
                    } else if (!balance.allowWithdraw) {
                        CommonUtils.showToast("您没有提现权限，请联系管理员！");
                    } else {
                        Intent i = new Intent(QueryLiveAccount.this, WithDraw.class);
                        // WithDraw reads this extra with getIntExtra and falls back to 0 when it
                        // is absent.
                        i.putExtra("account_num", balance.iLiveCoinBalance);
                        startActivity(i);
                        // Because this screen is finished, leaving WithDraw does not come back
                        // here.
                        finish();
                    }
                }
            }
        });

        findViewById(R.id.cancel_go_withdraw).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                finish();
            }
        });

    }

    @Override
    public void onSuccess(IDataCommand command, long reqId, int identifier) {
        super.onSuccess(command, reqId, identifier);

        balance = (GetLiveAccountBalanceRsp) command.getResult();
        if (balance != null) {
            ((TextView) findViewById(R.id.account_total)).setText(balance.iLiveCoinBalance + "");
        }

    }

    @Override
    public void onFail(IDataCommand command, long reqId, int errorCode) {
        super.onFail(command, reqId, errorCode);
        GetLiveAccountBalanceRsp failBalance = (GetLiveAccountBalanceRsp) command.getResult();
        // A server message takes priority. Otherwise the raw code is shown, so code -1 gives
        // "查询余额失败,errorCode:-1".
        if (failBalance != null && !TextUtils.isEmpty(failBalance.sErrorMsg)) {
            CommonUtils.showToast( failBalance.sErrorMsg);
        } else {
            CommonUtils.showToast("查询余额失败,errorCode:" + errorCode);
        }

    }
}
