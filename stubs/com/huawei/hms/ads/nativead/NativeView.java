// Stand-in for Huawei's ads SDK: a native ad's view, a plain white column.
package com.huawei.hms.ads.nativead;

import android.content.Context;
import android.graphics.Color;
import android.widget.LinearLayout;

public class NativeView extends LinearLayout {
    public NativeView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.WHITE);
    }
}
