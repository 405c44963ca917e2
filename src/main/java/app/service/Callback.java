/*
 * Receives the outcome of an upload: the URL on success, an error message on failure, and optional
 * progress updates.
 */
package app.service;

public abstract class Callback {

    public abstract void onSuccess(String url);

    public abstract void onError(String e);

    /**
     * Empty by default, so subclasses override it only when they show progress.
     */
    public void onProgress(long currentSize,long totalSize,int progress){

    }
}
