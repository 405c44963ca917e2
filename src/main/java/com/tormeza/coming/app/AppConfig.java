/*
 * Fixed keys and ids plus a debug switch; debug is not final and is copied into the runtime config
 * at start-up.
 */
package com.tormeza.coming.app;

/**
 * The app's constants.
 */
public class AppConfig {
    public static boolean debug = false;
    public static final String QQ_KEY = "coming_qq_group";

    public static class Ad {
        public static final String rewardVideoId = "coming_reward_video";
    }

    public static class WeChat {
        public static final String APP_ID = "wx_coming";
    }
}
