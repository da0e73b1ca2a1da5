/*
 * Shows a small popup above an anchor view where the user picks hardware or software decoding, and
 * reports the pick through SwitchHardWareListener. show inflates the layout, wires both buttons,
 * marks the current mode as selected, then hands the content to showPopupAt. Each button calls the
 * listener and then dismissPopup. A single static PopupWindow field is shared by these methods: it
 * is replaced on every show and cleared on dismiss.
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

public class HardwareSwitchPopup {
    public interface SwitchHardWareListener
    {
        void onSwitchHardWare(boolean bHard);
    }
    /**
     * Only showPopupAt sets this and only dismissPopup clears it. A second show before dismissal
     * overwrites the reference to the earlier window.
     */
    private static PopupWindow popupWindow = null;

    public static void show(View v, final SwitchHardWareListener listener, boolean isHardWare)
    {
        View view = ((LayoutInflater)(AppEngine.getInstance().getContext()).getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.popup_switch_hardware,null);
        View hardware_switch = view.findViewById(R.id.hardware_switch);
        hardware_switch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener fires even when the mode that is already selected is picked again.
                listener.onSwitchHardWare(true);
                dismissPopup();
            }
        });
        if(isHardWare){
            hardware_switch.setSelected(true);
        }else{
            hardware_switch.setSelected(false);
        }

        View software_switch = view.findViewById(R.id.software_switch);
        software_switch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onSwitchHardWare(false);
                dismissPopup();
            }
        });
        if(isHardWare){
            software_switch.setSelected(false);
        }else{
            software_switch.setSelected(true);
        }
        showPopupAt(v, view);
    }

    private static void showPopupAt(View view, View contentView) {
        // A spec of 0 is unspecified, so the content reports its natural size, and that size fixes
        // the popup's size.
        contentView.measure(0, 0);
        final int contentWidth = contentView.getMeasuredWidth();
        final int contentHeight = contentView.getMeasuredHeight();

        popupWindow = new PopupWindow(contentView, contentWidth, contentHeight);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        int[] location = new int[2];
        view.getLocationInWindow(location);
        // The popup is centred horizontally over the anchor, with its bottom one seventh of the
        // anchor's height above the anchor's top. An anchor at (100, 900) sized 80×70 with 200×150
        // content gives x = 100 + 40 − 100 = 40 and y = 900 − 150 − 10 = 740.
        int x = location[0] + view.getWidth() / 2 - contentWidth / 2;
        int y = location[1] - contentHeight - view.getHeight() / 7;

        popupWindow.setAnimationStyle(R.style.Popup_Exit_Animation);
        popupWindow.showAtLocation(view, Gravity.LEFT | Gravity.TOP, x, y);
    }

    private static void dismissPopup() {
        popupWindow.dismiss();
        popupWindow = null;
    }
}
