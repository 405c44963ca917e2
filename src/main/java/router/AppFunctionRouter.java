package router;

/**
 * The app module's hooks: its start-up, routes from push messages and links from web pages.
 */
public interface AppFunctionRouter {
    void init();

    void route(String payload);

    boolean shouldInterceptUrl(String url);
}
