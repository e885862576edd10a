// Stand-in for the platform's com.ralnoro.services.publish.metadata.PackageFilter: a browse keeps the packages, folders that hold no folder.
package com.ralnoro.services.publish.metadata;

import java.io.File;

public class PackageFilter {

    public boolean accept(File collection) {
        File[] children = collection.listFiles();
        if (!collection.isDirectory() || children == null) {
            return false;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                return false;
            }
        }
        return true;
    }
}
