// Stand-in for the platform's com.ralnoro.collection.StringCollection (a managed array of strings).
package com.ralnoro.collection;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;

import com.ralnoro.util.Strings;
import com.ralnoro.util.Util;

/**
 * Strings read from a delimited list: items are split at the list delimiter, trimmed, and may be
 * double-quoted (a quote inside is written twice).
 */
public class StringCollection implements StaticCollectionInterface {
    private final List<String> items = new ArrayList<String>();

    public StringCollection(String list) {
        char delimiter = Util.getListDelimiterChar();
        StringBuffer item = new StringBuffer();
        boolean quoted = false;
        for (int i = 0; i < list.length(); i++) {
            char c = list.charAt(i);
            if (c == '"' && quoted && i + 1 < list.length() && list.charAt(i + 1) == '"') {
                item.append(c);
                i++;
            } else if (c == '"') {
                quoted = !quoted;
            } else if (c == delimiter && !quoted) {
                items.add(item.toString().trim());
                item.setLength(0);
            } else {
                item.append(c);
            }
        }
        if (item.toString().trim().length() > 0 || !items.isEmpty())
            items.add(item.toString().trim());
    }

    public String[] getStringItems() {
        return items.toArray(new String[items.size()]);
    }

    public Enumeration getItems() {
        return Collections.enumeration(items);
    }
}
