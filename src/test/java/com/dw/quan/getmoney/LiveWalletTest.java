/*
 * Tests the live-coin wallet. The account screen shows the balance. The withdraw screen refuses an
 * amount below 15 and an overlong one with toasts, then accepts 50. The balance is then read again
 * from the server.
 */
package com.dw.quan.getmoney;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.dw.quan.R;
import com.dw.quan.data.Calls;
import com.dw.quan.data.command.GetLiveAccountBalanceCommand;
import com.dw.quan.data.jce.circle.GetLiveAccountBalanceRsp;
import com.dw.quan.videolive.LiveTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * The anchor's live coins: the balance, withdrawals the app refuses and one the server makes.
 */
public class LiveWalletTest extends LiveTestBase {

    @Test
    public void smallOrOverlongWithdrawalIsRefusedAndAValidOneLowersTheBalance() throws Exception {
        login("10001");
        Intent open = new Intent(RuntimeEnvironment.getApplication(), QueryLiveAccount.class);
        QueryLiveAccount account = Robolectric.buildActivity(QueryLiveAccount.class, open).setup().get();
        TextView total = (TextView) account.findViewById(R.id.account_total);
        // The starting balance of 200 must show before withdrawing, so that the last check can
        // expect 150.
        waitFor("the balance", () -> "200".equals(total.getText().toString()));
        account.findViewById(R.id.ok_go_withdraw).performClick();
        WithDraw withdraw = follow(account, WithDraw.class).get();

        EditText amount = (EditText) withdraw.findViewById(R.id.transfer_num);
        amount.setText("10");
        withdraw.findViewById(R.id.ok_go_withdraw).performClick();
        assertToast("最低提现15魅力值");
        // An eleven-digit amount is refused as invalid, and the screen stays open.
        amount.setText("99999999999");
        withdraw.findViewById(R.id.ok_go_withdraw).performClick();
        assertToast("请输入有效数额");
        assertFalse(withdraw.isFinishing());
        amount.setText("50");
        withdraw.findViewById(R.id.ok_go_withdraw).performClick();
        assertToast("提现成功");
        // Only the accepted withdrawal closes the screen.
        assertTrue(withdraw.isFinishing());

        Calls balance = new Calls();
        // The balance comes from a fresh command instead of the screen, so the check is against
        // the server's record: 200 minus 50 gives 150.
        new GetLiveAccountBalanceCommand(balance).execute();
        assertEquals(150, ((GetLiveAccountBalanceRsp) balance.ok().command.getResult()).iLiveCoinBalance);
    }
}
