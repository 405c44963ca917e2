// Stand-in for the WeChat and QQ share SDKs (outside services that can't be had here): it takes
// the platform and the share info and keeps them as the share handed to that platform.
package share;

public class SocialShare {
    public static String platform;
    public static String title;
    public static String content;
    public static String url;

    public static void share(String platform, String title, String content, String url) {
        SocialShare.platform = platform;
        SocialShare.title = title;
        SocialShare.content = content;
        SocialShare.url = url;
    }
}
