/*
 * Declares a checked IOException subtype with no message and no extra state.
 */
package com.ralrinia.sdk.base64;

import java.io.IOException;

public class CEStreamExhausted extends IOException {

}
