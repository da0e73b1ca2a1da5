/*
 * Builds an explicit intent to the given activity class and copies each name-value pair into it as
 * a string extra. It starts the activity from the activity, or, when a result is wanted, from the
 * fragment.
 */
package com.dw.quan.util;

import android.app.Activity;
import android.content.Intent;

import com.dw.quan.fragment.CommandFragment;

import org.apache.http.message.BasicNameValuePair;

public class IntentUtils {

    public static void startActivityWithExtras(Activity activity, Class<?> cls,
                                               BasicNameValuePair... nameValuePairs) {
        Intent intent = new Intent();
        intent.setClass(activity, cls);
        for (int i = 0; i < nameValuePairs.length; i++) {
            // A later pair with the same name replaces an earlier one.
            intent.putExtra(nameValuePairs[i].getName(), nameValuePairs[i].getValue());
        }
        activity.startActivity(intent);
    }

    public static void startActivityForResultWithExtras(CommandFragment fragment, Activity activity, int requestCode, Class<?> cls,
                                                        BasicNameValuePair... nameValuePairs) {
        Intent intent = new Intent();
        intent.setClass(activity, cls);
        for (int i = 0; i < nameValuePairs.length; i++) {
            intent.putExtra(nameValuePairs[i].getName(), nameValuePairs[i].getValue());
        }
        // Starting through the fragment sends the result, with requestCode, to that fragment; the
        // activity only supplies the context for setClass.
        fragment.startActivityForResult(intent, requestCode);
    }
}
