/*
 * Holds app-wide settings as mutable static fields: the channel, ad switches, remote-switch values
 * and ad slot ids. Other classes read them, and code or tests reassign them at runtime.
 */
package org.cocos2dx.javascript;

public class Constants {
    //渠道："hw" "hwiaa" "hwedu" "overseas"
    public static String sChannel = "hw";
    public static boolean adProj = true;
    //自己控制广告
    public static boolean bZiJian = false;
    //读远程广告开关，及其key和渠道
    public static boolean bKg = true;
    public static String kaiguan = "cocos_hw_game";
    public static String qudao = "huawei";
    public static int nStatus = 0;
    /**
     * Length in seconds of the TimeUtils countdown; at 0 the callback runs on the next main-loop
     * pass.
     */
    public static int adShowTime = 0;
    public static int clickNum = 0;
    public static int nPlan = 0;
    public static int cd = 3;
    /**
     * Stays 0 until HwManager.getGamePlayer sets it to 18 or 8.
     */
    public static int nAge = 0;

    public static String UMAppKey = "64e6b37f260fbfa2b8f8f8cf";
    //隐私政策
    public static String ysUrl = "https://example.com/privacy";

    //华为广告位
    public static String bannerId = "testw6vs28auh3";
    public static String interstitialId = "testb4znbuh3n2";
    public static String nativeId = "testy63txaom86";
    public static String iconId = "testu7m3hc4gvm";
    public static String rewardId = "testx9dtjwj8hp";
}
