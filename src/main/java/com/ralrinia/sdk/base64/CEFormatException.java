/*
 * Declares a checked IOException subtype that carries only a message string.
 */
package com.ralrinia.sdk.base64;

import java.io.IOException;

public class CEFormatException extends IOException {
    public CEFormatException(String s) {
        super(s);
    }
}
