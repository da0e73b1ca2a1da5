/*
 * Lets the user pick friends to mention in a circle. It looks up the circle from the intent's id,
 * requests the friend list and refreshes the adapter when that list arrives. The confirm button
 * hands the selection over through the shared InviteCache and returns RESULT_OK with an empty
 * intent, so the caller must read InviteCache rather than the result data. An unknown circle shows
 * an error toast and closes the screen.
 */
package com.dw.quan.article;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.dw.quan.BaseActivity;
import com.dw.quan.data.Circle;
import com.dw.quan.data.CircleManager;
import com.dw.quan.data.DataCommandFactory;
import com.dw.quan.data.command.CommandErrorMessages;
import com.dw.quan.data.command.IDataCommand;
import com.dw.quan.invitefriend.InviteCache;
import com.dw.quan.ui.base.ToastUtil;
import com.dw.quan.R;

public class AtFriendActivity extends BaseActivity {
    private ListView listView=null;
    private FriendSelectAdapter adapter=null;
    private String circleId=null;
    private Circle circle;
    
    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(2130903085);
        
        circleId=getIntent().getStringExtra("circleid");

        circle=CircleManager.getInstance().getCircle(circleId);
        // Without the circle the view is never built, so InitView and InitData run only for a
        // known circle.
        if(circle==null){
            ToastUtil.showToast(this, "获取圈子信息出错!", 0);
            finish();
        }else{
            InitView();
            InitData();
        }
    }
    
    public void InitView(){
        findViewById(2131558618).setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                finish();
            }
        });
        TextView titleView=(TextView)this.findViewById(R.id.title);
        titleView.setText("@好友");
        listView=(ListView)findViewById(2131558627);
        listView.setOverScrollMode(View.OVER_SCROLL_ALWAYS);
        adapter=new FriendSelectAdapter();
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener(){
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                    int position, long id) {
                // Selection state lives in the adapter; each tap flips the tapped row.
                adapter.toggleSelect(view,position);
            }
        });
        findViewById(2131558591).setOnClickListener(new View.OnClickListener() {
            
            @Override
            public void onClick(View v) {
                InviteCache.getInstance().setSelectedUsers(adapter.getSelectedUsers());
                Intent it=new Intent();
                setResult(RESULT_OK,it);
                finish();
            }
        });
    }
    
    public void InitData(){
        // Clears the cached friend list before requesting a new one for this circle.
        InviteCache.getInstance().setAppFriends(null);
        putDataCommand(DataCommandFactory.getInstance().getFriendList(circleId,this));
    }

    
    @Override    
    public void onSuccess(IDataCommand command,long context,final int status){
        super.onSuccess(command, context, status);
        // Only the friend-list and invite commands are handled here; other successes reach only
        // the base class.
        if(command.getCommand()==IDataCommand.Command.CMD_GET_USER_FRIENDS){
            adapter.reloadFriends();
        }else if(command.getCommand()==IDataCommand.Command.CMD_INVITE){
            finish();
        }
    }
    
    @Override
    public void onFail(IDataCommand command,long context,final int status){
        super.onFail(command, context, status);
        // Every failure shows the message mapped from its status code.
        ToastUtil.showToast(this,CommandErrorMessages.getErrorMessage(status), 0);
    }
}
