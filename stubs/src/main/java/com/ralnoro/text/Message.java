// Stand-in for the platform's com.ralnoro.text.Message: a localized message from a bundle key and its arguments.
package com.ralnoro.text;

import java.text.MessageFormat;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class Message
{
    private final ResourceBundle bundle;
    private final String key;
    private final Object[] args;

    public Message(ResourceBundle bundle, String key, Object... args)
    {
        this.bundle = bundle;
        this.key = key;
        this.args = args == null ? new Object[0] : args;
    }

    /** The bundle's pattern for the key, filled with the arguments; the key and arguments when the bundle lacks it. */
    public String toString()
    {
        try
        {
            return MessageFormat.format(bundle.getString(key), args);
        }
        catch (MissingResourceException | NullPointerException e)
        {
            StringBuilder sb = new StringBuilder(key);
            for (Object a : args)
                sb.append(' ').append(a);
            return sb.toString();
        }
    }
}
