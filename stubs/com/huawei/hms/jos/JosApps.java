// Stand-in for Huawei's game services (jos): their start and the update client. No app store here:
// a newer version exists once a test sets newVersion.
package com.huawei.hms.jos;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;

import com.huawei.updatesdk.service.appmgr.bean.ApkUpgradeInfo;
import com.huawei.updatesdk.service.otaupdate.CheckUpdateCallBack;

public class JosApps {
    public static boolean initialized;
    public static String newVersion;

    public static JosAppsClient getJosAppsClient(Activity activity) { return new JosAppsClient(); }
    public static AppUpdateClient getAppUpdateClient(Activity activity) { return new AppUpdateClient(); }

    public static class JosAppsClient {
        public void init() { initialized = true; }
    }

    public static class AppUpdateClient {
        /**
         * Only onUpdateInfo is ever called, at once, whereas the real client may report store
         * errors through the other callbacks.
         */
        public void checkAppUpdate(Context context, CheckUpdateCallBack callBack) {
            Intent intent = new Intent().putExtra("status", newVersion == null ? 3 : 7);
            if (newVersion != null) {
                intent.putExtra("updatesdk_update_info", new ApkUpgradeInfo(newVersion));
            }
            callBack.onUpdateInfo(intent);
        }

        /**
         * The update button does nothing here; the real dialog leads on to the update.
         */
        public void showUpdateDialog(Context context, ApkUpgradeInfo info, boolean force) {
            new AlertDialog.Builder(context).setTitle("发现新版本").setMessage(info.version)
                    .setPositiveButton("更新", null).setCancelable(!force).show();
        }
    }
}
