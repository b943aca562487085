/*
 * Small helpers: a network check, opening the privacy page in a viewer app, and detaching a view
 * from its parent.
 */
package org.cocos2dx.javascript.util;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import org.cocos2dx.javascript.Constants;

public class UiHelper {

    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no network this is null, which counts as offline.
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    //打开隐私政策
    public static void showYS(Context context) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(Constants.ysUrl)));
    }

    public static void removeView(View view) {
        ViewGroup parent = (ViewGroup) view.getParent();
        // A view that was never attached has no parent, so removal is skipped instead of failing.
        if (parent != null) {
            parent.removeView(view);
        }
    }
}
