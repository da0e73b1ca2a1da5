/*
 * Shows a popup above an anchor view with three quality choices: high, medium and low, which map
 * to levels 2, 1 and 0. The choice that matches the current level is drawn selected. Clicking a
 * choice first reports its level to the listener and then dismisses the popup. The window is kept
 * in a static field that showPopupAt sets and dismissPopup clears, so a second show replaces the
 * reference to the first window.
 */
package com.dw.quan.videolive;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import com.dw.quan.AppEngine;
import com.dw.quan.R;

public class LevelPopup {

    public interface OnSwitchLevelListener {
        void onSwitchLevel(int level);
    }

    private static PopupWindow popupWindow = null;
    public static void show(View v, final OnSwitchLevelListener listener, int level) {
        LayoutInflater inflater = (LayoutInflater) AppEngine.getInstance()
                .getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View popView = inflater.inflate(2130903240, null);
        View levelHigh = popView.findViewById(R.id.video_live_level_high);
        levelHigh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onSwitchLevel(2);
                dismissPopup();
            }
        });
        if (level == 2) {
            levelHigh.setSelected(true);
        } else {
            levelHigh.setSelected(false);
        }
        View levelMedium = popView.findViewById(R.id.video_live_level_medium);
        levelMedium.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onSwitchLevel(1);
                dismissPopup();
            }
        });
        if (level == 1) {
            levelMedium.setSelected(true);
        } else {
            levelMedium.setSelected(false);
        }
        View levelLow= popView.findViewById(R.id.video_live_level_low);
        levelLow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onSwitchLevel(0);
                dismissPopup();
            }
        });
        if (level == 0) {
            levelLow.setSelected(true);
        } else {
            levelLow.setSelected(false);
        }
        showPopupAt(v, popView);
    }

    private static void showPopupAt(View v, View view) {
        // The popup is measured with no constraints to get its natural size before the window
        // exists. That size sets the window dimensions and is also used to centre the popup.
        view.measure(View.MeasureSpec.UNSPECIFIED,
                View.MeasureSpec.UNSPECIFIED);
        int popupWidth = view.getMeasuredWidth();
        int popupHeight = view.getMeasuredHeight();
        popupWindow = new PopupWindow(view, popupWidth,
                popupHeight);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        // An empty background drawable is set along with outside-touchable and focusable. On older
        // platform versions a PopupWindow needs a background before an outside touch or back press
        // will close it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        int[] location = new int[2];
        v.getLocationInWindow(location);
        // This centres the popup over the anchor. For example, an anchor at x 100 with width 200
        // and a popup 120 wide gives 100 + 100 - 60 = 140.
        int x = location[0] + v.getWidth() / 2 - popupWidth
                / 2;
        // This places the popup's bottom edge one seventh of the anchor height above the anchor's
        // top. For example, top 500, height 70 and popup height 300 give 500 - 300 - 10 = 190.
        int y = location[1] - popupHeight - v.getHeight() / 7;
        popupWindow.setAnimationStyle(2131230946);
        // TOP | LEFT gravity makes x and y absolute window coordinates, which match the values
        // from getLocationInWindow.
        popupWindow.showAtLocation(v, Gravity.TOP | Gravity.LEFT, x, y);
    }

    /**
     * 隐藏窗口
     */
    private static void dismissPopup() {
        if (popupWindow != null) {
            popupWindow.dismiss();
            // Clearing the field makes a repeated dismiss call do nothing.
            popupWindow = null;
        }
    }

}
