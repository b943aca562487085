package org.cocos2dx.javascript;

import org.cocos2dx.lib.Cocos2dxActivity;

//模板层：MainActivity 与引擎的 Cocos2dxActivity 之间
public class AppActivity extends Cocos2dxActivity {
}
