// Stand-in for the Cocos2d-x engine's activity: no engine, a plain black view where the game's GL view stands.
package org.cocos2dx.lib;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.widget.FrameLayout;

public class Cocos2dxActivity extends Activity {
    private static Cocos2dxActivity sContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sContext = this;
        setContentView(new FrameLayout(this));
        getWindow().getDecorView().setBackgroundColor(0xFF000000);
    }

    public static Context getContext() { return sContext; }

    // no GL thread here: the runnable runs on the UI thread
    public void runOnGLThread(Runnable runnable) { runOnUiThread(runnable); }
}
