/*
 * Shows a small popup over an anchor view with two choices, live manager and live blacklist, and
 * forwards the tapped choice to a BeautyListener. The window is held in one static field. Each
 * choice calls its listener method first, then dismisses the popup and clears that field.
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
import com.dw.quan.util.CommonUtils;

public class BeautyPanel {
    /**
     * Assigned by showPopup and cleared by dismissPopup; a second show replaces the reference with
     * the new window.
     */
    private static PopupWindow popupWindow;
    public interface BeautyListener {
        void onSelectLiveManager();
        void onSelectLiveBlackUser();
    }

    static {
        popupWindow = null;
    }

    public static void show(View anchor, final BeautyListener listener) {
        LayoutInflater inflater = (LayoutInflater) AppEngine.getInstance().getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View contentView = inflater.inflate(2130903238, null);

        contentView.findViewById(R.id.tv_live_manager).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onSelectLiveManager();
                dismissPopup();
            }
        });

        contentView.findViewById(R.id.tv_live_blacklist).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onSelectLiveBlackUser();
                dismissPopup();
            }
        });

        showPopup(anchor, contentView);
    }

    private static void showPopup(View anchor, View contentView) {
        // Measured with no constraints, so the window takes the content's natural width and
        // height.
        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int width = contentView.getMeasuredWidth();
        int height = contentView.getMeasuredHeight();
        popupWindow = new PopupWindow(contentView, width, height);
        // Outside touch, focus and a background drawable are set together so taps outside the
        // popup can close it.
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        int[] windowsArray = new int[2];
        anchor.getLocationInWindow(windowsArray);

        // Centres the popup horizontally over the anchor and places its bottom a seventh of the
        // anchor's height above the anchor's top. For example, an anchor at (300, 1000), 100 wide
        // and 70 high, with a 200x150 popup gives x = 300+50-100 = 250 and y = 1000-150-10 = 840.
        int xPos = windowsArray[0] + anchor.getWidth()/2 - width/2;
        int yPos = windowsArray[1] - height - anchor.getHeight()/7;

        popupWindow.setAnimationStyle(2131230946);
        // Shifts the popup 16 dp further left; at density 3 that is 48 px, so the popup is drawn
        // at x 202 in the example above.
        int offsetX = (int) (16 * CommonUtils.getScreenDensity());
        popupWindow.showAtLocation(anchor, Gravity.TOP|Gravity.LEFT, xPos - offsetX, yPos);
    }

    private static void dismissPopup() {
        popupWindow.dismiss();
        popupWindow = null;
    }
}
