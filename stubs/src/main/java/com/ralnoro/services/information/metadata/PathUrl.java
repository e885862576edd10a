// Stand-in for the metadata server's object path: SBIP://<root tree>/<folders>/<name>(<type>).
package com.ralnoro.services.information.metadata;

public class PathUrl {
    private static final String SCHEME = "SBIP://";
    private final String url;

    public PathUrl(String url) {
        this.url = url;
    }

    private String[] segments() {
        String p = url.startsWith(SCHEME) ? url.substring(SCHEME.length()) : url;
        return p.replaceAll("^/+", "").split("/");
    }

    private String last() {
        String[] s = segments();
        return s[s.length - 1];
    }

    /** The first segment: the tree the object is in. */
    public String getRootTree() {
        return segments()[0];
    }

    /** The folders between the root tree and the object, joined by "/". */
    public String getPath() {
        String[] s = segments();
        StringBuilder sb = new StringBuilder();
        for (int i = 1; i < s.length - 1; i++) {
            sb.append(i > 1 ? "/" : "").append(s[i]);
        }
        return sb.toString();
    }

    public String getName() {
        String l = last();
        int paren = l.lastIndexOf('(');
        return paren > 0 && l.endsWith(")") ? l.substring(0, paren) : l;
    }

    /** The object type in parentheses at the end, or null. */
    public String getType() {
        String l = last();
        int paren = l.lastIndexOf('(');
        return paren > 0 && l.endsWith(")") ? l.substring(paren + 1, l.length() - 1) : null;
    }

    public String toString() {
        return url;
    }
}
