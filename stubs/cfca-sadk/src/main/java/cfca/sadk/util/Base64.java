/*
 * Stand-in for the CFCA SADK (no registry serves it): written from the SDK's calls, doing the real
 * work through BouncyCastle.
 */
package cfca.sadk.util;

public final class Base64 {
    private Base64() {
    }

    public static String toBase64String(byte[] data) {
        return org.bouncycastle.util.encoders.Base64.toBase64String(data);
    }

    public static byte[] decode(byte[] base64Text) {
        return org.bouncycastle.util.encoders.Base64.decode(base64Text);
    }
}
