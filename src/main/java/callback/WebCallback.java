package callback;

/**
 * Told the title of the page a web view shows.
 */
public interface WebCallback {
    void updateTitle(String title);
}
