// Stand-in for the remote ad-switch SDK: no server; the switch is off (every value 0) until a test sets it.
package org.dernoe.using;

import android.app.Activity;
import android.content.Context;

public class lmpen {
    public static Activity activity;
    public static Context context;
    public static String switchKey, channel;
    public static int status, showTime, clicks, plan;

    public static void haveFunInit(Activity a, Context c, String key, String qudao) {
        activity = a;
        context = c;
        switchKey = key;
        channel = qudao;
    }

    public static int onControl() { return status; }
    public static int atoShow() { return showTime; }
    public static int kfdssdgfick() { return clicks; }
    public static int onInterval() { return plan; }
}
