/*
 * Static helpers for the watch-range choice: a multi-choice dialog that edits a caller-owned list
 * of range codes in place, and a formatter that turns codes back into option labels. The codes
 * keep one numbering whichever option array is shown, so the friend-only array is offset by one in
 * both directions.
 */
package com.dw.quan.publisher.live;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.dw.quan.R;
import com.dw.quan.util.Logger;

import java.util.ArrayList;

public class WatchRangeDialogs {
    static String[] allWatchOptions = new String[] {"所有人可看", "好友可看", "圈友可看", "圈友的好友可看"};

    static String[] friendWatchOptions = new String[] { "好友可看", "圈友可看", "圈友的好友可看"};


    /**
     * The dialog opens with nothing checked whatever selected already holds, and both buttons only
     * dismiss it; the caller reads selected in the dismiss listener, which is attached right after
     * show.
     */
    public static void showWatchRangeDialog(Context context, final ArrayList<Integer> selected, final boolean isAll, DialogInterface.OnDismissListener listener) {

        AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle("谁可以观看直播").setIcon(R.drawable.default_header_icon)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", null)
                .setMultiChoiceItems(getWatchOptions(isAll), null,
                        new DialogInterface.OnMultiChoiceClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which, boolean isChecked) {
                                if (!isChecked) {

                                    for (int i=0; i<selected.size(); i++) {
                                        // Unchecking removes only the first matching code; for
                                        // example, in the friend-only list which 0 removes code 1.
                                        if (selected.get(i) == which + (isAll ? 0 : 1)) {
                                            selected.remove(i);
                                            break;
                                        }
                                    }

                                } else {
                                    // Values follow allWatchOptions (0 all, 1 friends, 2 circle, 3
                                    // circle friends); friendWatchOptions starts at 1.
                                    selected.add(which + (isAll ? 0 : 1));
                                }

                                Logger.logDebugTagged("watchRange", "--------------------------------");
                                for (int i = 0; i < selected.size(); i++) {
                                    Logger.logDebugTagged("watchRange", "select " + selected.get(i));
                                }
                            }
                        }).create();

        dialog.show();

        dialog.setOnDismissListener(listener);
    }

    /**
     * Describes at most the first two codes, comma-joined; for example, isAll true with [1, 2]
     * gives the friends and circle labels. Null or empty input gives an empty string, and with
     * isAll false the codes have to be 1 to 3.
     */
    public static String describeWatchRange(boolean isAll, ArrayList<Integer> watchRanges) {

        if (watchRanges == null || watchRanges.size() == 0)
            return "";

        String[] options = getWatchOptions(isAll);

        String watchRange = options[watchRanges.get(0) - (isAll ? 0 : 1)];

        if (watchRanges.size()>1) {
            watchRange += ","+options[watchRanges.get(1) - (isAll ? 0 : 1)];
        }

        return watchRange;
    }

    public static String[] getWatchOptions(boolean isAll) {
        return isAll ? allWatchOptions : friendWatchOptions;
    }
}
