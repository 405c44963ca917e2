package util;

/**
 * Sync state of a local row: SYNCED rows match the server, UPDATE and DELETE rows wait to be
 * pushed. Rows that come from the server carry 0.
 */
public class SyncOpt {
    public static final int SYNCED = 0;
    public static final int UPDATE = 1;
    public static final int DELETE = 2;
    public static final int UPDATED = UPDATE;
    public static final int DELETED = DELETE;
}
