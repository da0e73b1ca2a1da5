/*
 * Checks a withdrawal amount typed by the user against fixed limits and against the balance passed
 * in by QueryLiveAccount, then sends a withdraw command. The balance field starts from the
 * "account_num" extra and drives both the limit check and the conversion text. In onSuccess it is
 * replaced by the balance in the server's answer. Each outcome of the command ends in a toast, and
 * a success answer also closes the screen.
 */
package com.dw.quan.getmoney;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dw.quan.BaseActivity;
import com.dw.quan.R;
import com.dw.quan.data.command.CommandErrorMessages;
import com.dw.quan.data.command.IDataCommand;
import com.dw.quan.data.command.WithdrawLiveAccountCommand;
import com.dw.quan.data.jce.circle.WithdrawLiveAccountRsp;
import com.dw.quan.ui.base.ToastUtil;
import com.dw.quan.util.CommonUtils;

/**
 * 提现
 */
public class WithDraw extends BaseActivity {

    /**
     * Is 0 when the screen is opened without the extra. In that case every amount from 15 up is
     * refused as over the balance.
     */
    int balance = 0;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hqq_view_withdraw_activity);

        balance = getIntent().getIntExtra("account_num",0);

        findViewById(R.id.ok_go_withdraw).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String accountNum = ((EditText) findViewById(R.id.transfer_num)).getText()
                        .toString();
                if (TextUtils.isEmpty(accountNum)) {
                    CommonUtils.showToast("请输入有效数额");

                } else {
                    // Non-numeric input or input beyond int range throws NumberFormatException
                    // here, and is rejected as an invalid amount.
                    int coinnum;
                    try {
                        coinnum = Integer.parseInt(accountNum);
                    } catch (NumberFormatException e) {
                        CommonUtils.showToast("请输入有效数额");
                        return;
                    }
                    // The checks run in this order, so the first rule that fails picks the
                    // message. With balance 10 and input 12 the minimum message shows, not the
                    // over-balance one. With balance 30000 and input 29000 the maximum message
                    // shows.
                    if (coinnum < 15) {
                        CommonUtils.showToast("最低提现15魅力值");
                    } else if (coinnum > 28000) {
                        CommonUtils.showToast("最高提现28000魅力值");
                    } else if (coinnum > balance){
                        CommonUtils.showToast("提现数额超过魅力值总数");
                    }
                    else {

                        // Sends both the current balance and the requested amount. The answer
                        // returns through onSuccess or onFail of this activity.
                        addDataCommand(new WithdrawLiveAccountCommand(balance, coinnum, WithDraw.this));

                    }
                }
            }
        });


        ((TextView) findViewById(R.id.from_text)).setText(String.format("%d魅力值，可以兑换%.2f元",balance, balance * 0.07f));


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
        WithdrawLiveAccountRsp rsp = (WithdrawLiveAccountRsp) command.getResult();
        // A non-empty error message in a success answer is shown instead of the success toast. The
        // balance is still taken from the answer and the screen still closes.
        if (!TextUtils.isEmpty(rsp.sErrorMsg)) {
            ToastUtil.show(this, rsp.sErrorMsg, 1);
        } else {
            CommonUtils.showToast( "提现成功");
        }
        TextView from_tv =  ((TextView) findViewById(R.id.from_text));
        balance = rsp.iLiveCoinBalance;
        // The rate is 0.07 yuan per coin, so a balance of 1000 reads "1000魅力值，可以兑换70.00元".
        from_tv.setText(String.format("%d魅力值，可以兑换%.2f元", balance, balance * 0.07f));

        finish();
    }

    @Override
    public void onFail(IDataCommand command, long reqId, int errorCode) {
        super.onFail(command, reqId, errorCode);
        WithdrawLiveAccountRsp rsp = (WithdrawLiveAccountRsp) command.getResult();
        // Any server message is shown as it is, with no fallback text when it is empty. Without a
        // response (network or decode error) the code's message is shown.
        CommonUtils.showToast(rsp != null ? rsp.sErrorMsg : CommandErrorMessages.getErrorMessage(errorCode));
    }
}
