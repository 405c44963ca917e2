package callback;

/**
 * Receives a server answer on the main thread; null when no answer came.
 */
public interface ResultCallback<T> {
    void onResult(T result);
}
