/*
 * Shows a three-button dialog over the share activity: save the image, share, or leave by
 * finishing the activity. Each button calls the activity first and then dismisses the dialog; the
 * dialog is cancelable, so back closes it without any action.
 */
package com.dw.quan.videolive;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;

import com.dw.quan.R;

public class ShareDialog2 extends Dialog {
    public ShareDialog2(final VideoLiveSubcribeShareActivity activity) {
        super(activity);
        // Must come before setContentView, because window features cannot be requested after
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(2130903269);
        setCancelable(true);
        findViewById(R.id.btn_save_image).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.saveImage();
                dismiss();
            }
        });

        findViewById(R.id.btn_share_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.share();
                dismiss();
            }
        });

        findViewById(R.id.btn_share_word).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The activity is finished first and the dialog dismissed right after, so it does
                // not stay attached to a finishing window.
                activity.finish();
                dismiss();
            }
        });
        // A transparent window background lets only the layout's own drawn shapes show.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }
}
