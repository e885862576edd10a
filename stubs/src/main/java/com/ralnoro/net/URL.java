// Stand-in for the platform's com.ralnoro.net.URL (a URL held as text, which may be empty).
package com.ralnoro.net;

/**
 * A URL kept as its text.
 */
public class URL {
    private final String text;

    public URL() {
        this("");
    }

    public URL(String text) {
        this.text = text;
    }

    public String toString() {
        return text;
    }

    public boolean equals(Object o) {
        return o instanceof URL && ((URL) o).text.equals(text);
    }

    public int hashCode() {
        return text.hashCode();
    }
}
