/*
 * Accepts only the entries of a directory listing that are themselves directories.
 */
package com.ralnoro.solutions.risk.irm.server.io.remote;

import java.io.File;
import java.io.FilenameFilter;

public class DirectoryFilter implements FilenameFilter {

    @Override
    public boolean accept(File dir, String name) {
        // Joins the parent path and name with a forward slash; isDirectory is false for entries
        // that do not exist.
        File checkFile = new File(dir.getAbsolutePath() + "/" + name);
        if (checkFile.isDirectory()) {
            return true;
        }
        return false;
    }
}
