// Stand-in for the platform's com.ralnoro.text.Message (a localized message built from a bundle pattern).
package com.ralnoro.text;

import java.text.MessageFormat;
import java.util.ResourceBundle;

/**
 * A message whose text is the bundle's pattern for a key, filled with arguments by MessageFormat.
 */
public class Message {
    private final String text;

    public Message(ResourceBundle bundle, String key, Object... args) {
        text = format(bundle, key, args);
    }

    /** Fills the pattern ({0}, {1} ...) with the arguments. */
    public static String format(String pattern, Object... args) {
        return MessageFormat.format(pattern, args);
    }

    /** Fills the bundle's pattern for key with the arguments; without a bundle the key is the pattern. */
    public static String format(ResourceBundle bundle, String key, Object... args) {
        return format(bundle == null ? key : bundle.getString(key), args);
    }

    public String toString() {
        return text;
    }
}
