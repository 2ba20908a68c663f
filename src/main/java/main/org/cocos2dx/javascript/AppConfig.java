/*
 * Process-wide mutable statics shared by the script calls; AppActivityTest expects a reward video
 * load to store its argument in videoFlag and a five-star rating to set isRating.
 */
package main.org.cocos2dx.javascript;

/**
 * State shared between the game's script calls.
 */
public class AppConfig {
    /**
     * The Xiaomi ad SDK app id, a placeholder until the real one is issued.
     */
    public static String appId = "MIMO_APP_ID_PLACEHOLDER";
    /**
     * The script a back press runs while the default back handling is off.
     */
    public static String backPressedScript = "";
    public static boolean isRating = false;
    public static String videoFlag = "";
}
