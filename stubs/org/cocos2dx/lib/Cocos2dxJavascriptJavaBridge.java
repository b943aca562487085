// Stand-in for the Cocos2d-x engine's JavaScript bridge: no script engine; it keeps the last script.
package org.cocos2dx.lib;

public class Cocos2dxJavascriptJavaBridge {
    public static String lastScript;

    public static int evalString(String script) {
        lastScript = script;
        return 0;
    }
}
