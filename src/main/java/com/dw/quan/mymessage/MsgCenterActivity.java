/*
 * Hosts the message centre: a tab strip over a ViewPager with the notification list on page 0 and
 * the private-letter list on page 1. The starting page comes from the launching intent's "type"
 * extra, or from saved state after recreation. A new intent switches the page. Creating the
 * activity also broadcasts the tip-removal action.
 */
package com.dw.quan.mymessage;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.dw.quan.FragmentBaseActivity;
import com.dw.quan.R;
import com.dw.quan.util.Logger;

import java.util.ArrayList;
import java.util.List;

public class MsgCenterActivity extends FragmentBaseActivity {

    /**
     * These values are also page indexes, so their order must match the fragment order in
     * setupViewPager().
     */
    public static final int TYPE_FRAG_COMMON_MSG= 0;
    public static final int TYPE_FRAG_CHAT_LETTER=1;

    private TabLayout tabLayout;
    private ViewPager viewPager;
    private int type;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_msg_center);

        findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        if (savedInstanceState != null) {
            type = savedInstanceState.getInt("type");
        } else {
            // A missing extra opens the notification page.
            type = getIntent().getIntExtra("type", TYPE_FRAG_COMMON_MSG);
        }
        viewPager=(ViewPager)findViewById(R.id.viewpager);
        setupViewPager();
        // Sent on every creation, including after recreation.
        sendBroadcast(new Intent("com.dw.quan.action.REMOVE_TIPS"));
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("type", type);
    }

    private void setupViewPager() {
        tabLayout=(TabLayout)findViewById(R.id.tabtitle);
        List<CharSequence> titles=new ArrayList<CharSequence>();
        titles.add("通知");
        titles.add("私信");

        tabLayout.addTab(tabLayout.newTab().setText(titles.get(0)));
        // setupWithViewPager() below rebuilds the tabs from the pager adapter's titles, and those
        // use the same list.
        tabLayout.addTab(tabLayout.newTab().setText(titles.get(1)));

        List<Fragment> childFragments=new ArrayList<Fragment>();
        // Fresh fragments on each creation; their order gives page 0 and page 1.
        childFragments.add(new CommonMsgFragment());
        childFragments.add(new ChatLetterFragment());
        MsgPagerAdapter adapter=new MsgPagerAdapter(getSupportFragmentManager(),childFragments,titles);
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);
        viewPager.setCurrentItem(type);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Logs the type held before this intent.
        Logger.logDebugTagged("apptest", "onNewIntent " + type);
        int newType = intent.getIntExtra("type", TYPE_FRAG_COMMON_MSG);
        if (viewPager != null) {
            // Only the pager moves; the type field, which onSaveInstanceState() stores, keeps its
            // earlier value.
            viewPager.setCurrentItem(newType);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
