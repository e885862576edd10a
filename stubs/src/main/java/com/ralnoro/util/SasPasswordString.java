// Stand-in for the maker's password encoder; "sas001" and "sas002" here are this stand-in's own plain reversible schemes (bytes XOR 0x5A or 0x3C, then base64), not the maker's encoding.
package com.ralnoro.util;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

public class SasPasswordString {
    /** The password in the named encoding, tagged with it: "{base64}...", "{sas001}..." or "{sas002}...". */
    public static String encode(String encoding, String password) throws SasPasswordEncodingException {
        byte[] bytes = password.getBytes(StandardCharsets.UTF_8);
        if (key(encoding) != 0) {
            scramble(bytes, key(encoding));
        } else if (!"base64".equals(encoding)) {
            throw new SasPasswordEncodingException("unknown encoding " + encoding, null);
        }
        return "{" + encoding + "}" + Base64.getEncoder().encodeToString(bytes);
    }

    /** The password in this stand-in's default encoding, sas001. */
    public static String encode(String password) throws SasPasswordEncodingException {
        return encode("sas001", password);
    }

    /** The plain password of an encoded one; text without an encoding tag is returned as it is. */
    public static String decode(String encoded) throws SasPasswordEncodingException {
        if (!encoded.startsWith("{") || encoded.indexOf('}') < 0) {
            return encoded;
        }
        String encoding = encoded.substring(1, encoded.indexOf('}'));
        if (key(encoding) == 0 && !encoding.equals("base64")) {
            throw new SasPasswordEncodingException("unknown encoding " + encoding, null);
        }
        byte[] bytes;
        try {
            bytes = Base64.getDecoder().decode(encoded.substring(encoded.indexOf('}') + 1));
        } catch (IllegalArgumentException e) {
            throw new SasPasswordEncodingException("not a " + encoding + " password", e);
        }
        if (key(encoding) != 0) {
            scramble(bytes, key(encoding));
        }
        return new String(bytes, StandardCharsets.UTF_8);
    }

    private static int key(String encoding) {
        return "sas001".equals(encoding) ? 0x5A : "sas002".equals(encoding) ? 0x3C : 0;
    }

    private static void scramble(byte[] bytes, int key) {
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] ^= key;
        }
    }

    /** Whether the text is an encoded password ("{scheme}..."). */
    public static boolean isEncoded(String text) {
        return text != null && text.startsWith("{") && text.indexOf('}') > 1;
    }
}
