// Stand-in for the metadata server's path of an object.
package com.ralnoro.services.information.metadata;

public class PathUrl {
    private final String path;

    public PathUrl(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public String toString() {
        return path;
    }
}
