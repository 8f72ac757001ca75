/*
 * Checked exception for SDK failures, with the message, cause and message-plus-cause constructors
 * each passing straight to Exception.
 */
package com.ralrinia.sdk.exception;

/**
 * SDK的受检异常
 */
public class SDKException extends Exception {

    public SDKException(String message) {
        super(message);
    }

    public SDKException(Throwable cause) {
        super(cause);
    }

    public SDKException(String message, Throwable cause) {
        super(message, cause);
    }
}
