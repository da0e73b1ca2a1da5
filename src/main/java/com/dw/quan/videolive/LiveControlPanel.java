/*
 * Builds a bottom sheet dialog with two tabs, beauty and filter, whose pages come from
 * BeautyPagerAdapter and whose changes reach the LiveControlListener passed in. The constructor
 * requests no title before setting the content, then wires the tabs to the pager. It then reaches
 * into the TabLayout's private tab strip by reflection to size the tabs, and finally stretches the
 * window to full width at the bottom with a transparent background.
 */
package com.dw.quan.videolive;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.dw.quan.R;
import com.dw.quan.util.CommonUtils;

import java.lang.reflect.Field;
import java.util.Arrays;

public class LiveControlPanel extends Dialog {
    public LiveControlPanel(Context context, LiveControlListener listener) {
        super(context, 2131231133);
        // Must come before setContentView, because the platform rejects window feature requests
        // after content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(2130903298);
        setupTabs(listener);
        adjustTabPadding();

        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    private void setupTabs(LiveControlListener listener) {
        TabLayout tabs = (TabLayout) findViewById(R.id.tabs);
        // Two titles to match the adapter's fixed count of two pages.
        String[] titles = new String[]{"美颜", "滤镜"};

        final ViewPager viewPager = (ViewPager) findViewById(R.id.viewpager);
        BeautyPagerAdapter pagerAdapter = new BeautyPagerAdapter(Arrays.asList(titles), listener);
        viewPager.setAdapter(pagerAdapter);
        tabs.setupWithViewPager(viewPager);
        // Tab selection moves the pager to the same position; unselect and reselect do nothing.
        tabs.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    private void adjustTabPadding() {
        TabLayout tabs = (TabLayout) findViewById(R.id.tabs);

        try {
            Class tabsClass = tabs.getClass();
            // Reads TabLayout's private field named mTabStrip. If the library has no such field,
            // getDeclaredField throws, the catch only prints the trace, and the tabs keep their
            // default layout.
            Field tabStripField = tabsClass.getDeclaredField("mTabStrip");
            tabStripField.setAccessible(true);

            LinearLayout llTabs = null;
            if (tabStripField != null) {
                 llTabs = (LinearLayout) tabStripField.get(tabs);
            }

            for (int i = 0; i < llTabs.getChildCount(); i++) {
                View child = llTabs.getChildAt(i);
                child.setPadding(0, 0, 0, 0);
                // Width 0 with weight 1 makes every tab share the strip equally. On API 17 and up,
                // each tab also gets equal left and right margins from computeTabPadding.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0,
                        LinearLayout.LayoutParams.MATCH_PARENT, 1);
                if (Build.VERSION.SDK_INT >= 17) {
                    params.leftMargin = params.rightMargin = computeTabPadding();
                }

                child.setLayoutParams(params);
                child.invalidate();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 两个tab会平分准屏宽度，先计算文本宽度，计算出padding宽度
    private int computeTabPadding() {
        // Example: a 1080 px screen at density 3 gives tabWidth 540 and a 48 px text size; if the
        // text measures 96 px, padding = (540-96)/2 = 222. screenWidth/2 is integer division, and
        // the int cast is applied before the final /2, so both steps round down.
        int screenWidth = CommonUtils.getScreenWidth();
        float density = CommonUtils.getScreenDensity();
        float tabWidth = screenWidth / 2;
        Paint textPaint = new Paint();
        textPaint.setTextSize(16 * density);
        String text = "美颜";
        float textWidth = textPaint.measureText(text, 0, text.length());

        int padding = (int) (tabWidth - textWidth) / 2;
        return padding;
    }

    /**
     * Callbacks for the three settings: the levels are seek bar progress values, and the filter
     * type is the selected list index.
     */
    public interface LiveControlListener  {
        void onBeautyWhiteningChanged(int beautyLevel, int whiteningLevel);
        void onFilterChanged(int filterType);
        void onExposureChanged(int exposureLevel);
    }
}
