/*
 * Bottom-anchored, full-width dialog that lists circle members through a LiveManageAdapter in a
 * vertical RecyclerView. The adapter gets the circle, room, token and role. Its loadUsers runs
 * from the show listener, so the list is fetched each time the dialog is shown rather than at
 * construction.
 */
package com.dw.quan.videolive;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.dw.quan.R;

public class MemberManageDialog extends Dialog {
    RecyclerView memberList;
    LiveManageAdapter adapter;
    public MemberManageDialog(final Context context, String circleId, String roomId, String userToken,int role) {
        super(context,com.dw.quan.R.style.loading_dialog);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(com.dw.quan.R.layout.dialog_guard_manage);
        memberList = (RecyclerView) findViewById(com.dw.quan.R.id.user_list);
        adapter = new LiveManageAdapter(context,circleId,roomId,userToken,role);
        memberList.setAdapter(adapter);
        memberList.setLayoutManager(new LinearLayoutManager(context));
        TextView title = (TextView)findViewById(R.id.title);
        // Roles 3 and 4 choose the two titles; any other role keeps the title text from the
        // layout.
        if(role == 3)
            title.setText("守护管理");
        else if(role == 4)
            title.setText("黑名单管理");
        setOnShowListener(new OnShowListener(){

            @Override
            public void onShow(DialogInterface dialog) {
                adapter.loadUsers();
            }
            
        });

        Window window = this.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        lp.width = WindowManager.LayoutParams.FILL_PARENT;
        window.setAttributes(lp);
        // A ColorDrawable of 0 is fully transparent, so only the layout's own background shows.
        window.setBackgroundDrawable(new ColorDrawable(0));
    }
}
