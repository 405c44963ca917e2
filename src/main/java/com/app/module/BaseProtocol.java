package com.app.module;

/**
 * Envelope of every server response: errorCode 0 is success, errorReason is shown to the user, sid
 * comes with the answers that issue a session.
 */
public class BaseProtocol {
    private int errorCode;
    private String errorReason;
    private String sid;

    public boolean isSuccess() {
        return errorCode == 0;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorReason() {
        return errorReason;
    }

    public String getSid() {
        return sid;
    }
}
