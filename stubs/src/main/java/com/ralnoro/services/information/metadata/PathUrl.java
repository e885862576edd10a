// Stand-in for the platform's path URL of a metadata object: SBIP://<repository>/<root tree>/<path>/<name>(<type>).
package com.ralnoro.services.information.metadata;

import java.io.Serializable;

public class PathUrl implements Serializable {

    private static final long serialVersionUID = 1L;

    private static final String SCHEME = "SBIP://";

    private final String url;

    private String repository;

    private String rootTree;

    private String path;

    private String name;

    private String type;

    /** The path URL of <code>path</code> (separated by '/') under the folder of <code>parent</code>. */
    public PathUrl(PathUrl parent, String path) {
        this(join(parent.toString(), path));
    }

    private static String join(String parent, String path) {
        int open = parent.lastIndexOf('(');
        if (parent.endsWith(")") && open >= 0) {
            parent = parent.substring(0, open);
        }
        if (parent.endsWith("/")) {
            parent = parent.substring(0, parent.length() - 1);
        }
        return path.startsWith("/") ? parent + path : parent + "/" + path;
    }

    /** Splits <code>url</code> into its parts; a segment that is missing is null. */
    public PathUrl(String url) {
        this.url = url;
        String rest = url.trim();
        if (rest.regionMatches(true, 0, SCHEME, 0, SCHEME.length())) {
            rest = rest.substring(SCHEME.length());
        }
        int open = rest.lastIndexOf('(');
        if (rest.endsWith(")") && open >= 0) {
            type = rest.substring(open + 1, rest.length() - 1);
            rest = rest.substring(0, open);
        }
        String[] segments = rest.split("/");
        int n = segments.length;
        while (n > 0 && segments[n - 1].length() == 0) {
            n--;
        }
        repository = n > 0 ? segments[0] : null;
        rootTree = n > 1 ? segments[1] : null;
        name = n > 2 ? segments[n - 1] : rootTree;
        if (n > 3) {
            StringBuilder sb = new StringBuilder(segments[2]);
            for (int i = 3; i < n - 1; i++) {
                sb.append('/').append(segments[i]);
            }
            path = sb.toString();
        }
    }

    public String getRepository() {
        return repository;
    }

    /** The first folder under the repository; the same object as getName() when the URL names it. */
    public String getRootTree() {
        return rootTree;
    }

    /** The folders between the root tree and the name, or null. */
    public String getPath() {
        return path;
    }

    public String getName() {
        return name;
    }

    /** The type in parentheses at the end, or null. */
    public String getType() {
        return type;
    }

    public String toString() {
        return url;
    }

    /** The folders and name under the repository, from the root tree on. */
    public String getAbsolutePath() {
        StringBuilder sb = new StringBuilder("/").append(rootTree == null ? "" : rootTree);
        if (path != null) {
            sb.append('/').append(path);
        }
        if (name != null && !name.equals(rootTree)) {
            sb.append('/').append(name);
        }
        return sb.toString();
    }

    /** The path without the scheme and the type: "/<repository>/<root folder>/.../<name>". */
    public String getDisplayPath() {
        String rest = url.trim();
        if (rest.regionMatches(true, 0, SCHEME, 0, SCHEME.length())) rest = rest.substring(SCHEME.length());
        if (type != null) rest = rest.substring(0, rest.lastIndexOf('('));
        return rest.startsWith("/") ? rest : "/" + rest;
    }

    /** The path URL of an absolute path "/<repository>/.../<name>(<type>)" of the server. */
    public static PathUrl newPathUrlFromAbsolutePath(com.ralnoro.services.information.ServerInterface server, String absolutePath) {
        return new PathUrl(SCHEME + (absolutePath.startsWith("/") ? absolutePath.substring(1) : absolutePath));
    }
}
