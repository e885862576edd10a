/*
 * Accepts only existing regular files named with a case-sensitive .sas, .java or .py suffix,
 * rejecting null and directories.
 */
package com.ralnoro.solutions.risk.irm.server.shell.api;

import java.io.File;
import java.io.FileFilter;

public class NodeFileFilter implements FileFilter {

    @Override
    public boolean accept(File pathname) {
        if (pathname == null) {
            return false;
        }
        String filename = pathname.getName();
        return pathname.isFile() && (filename.endsWith(".sas") || filename.endsWith(".java") || filename.endsWith(".py")); 
    }

}
