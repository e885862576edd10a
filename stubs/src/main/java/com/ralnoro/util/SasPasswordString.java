// Stand-in for the platform's password encoding: "{scheme}" followed by the Base64 of the text.
package com.ralnoro.util;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

public class SasPasswordString {
    public static boolean isEncoded(String text) {
        return text != null && text.startsWith("{") && text.indexOf('}') > 1;
    }

    public static String encode(String scheme, String text) {
        return "{" + scheme + "}" + Base64.getEncoder().encodeToString(text.getBytes(StandardCharsets.UTF_8));
    }
}
