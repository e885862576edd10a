package com.ralnoro.solutions.risk.irm.server.io;

/**
 * Provides a generic mechanism for filtering filenames in filesystems.
 * 
 * If the filters accept method returns true the filename will be used, otherwise it will be excluded from consideration.
 * 
 */
public interface FilenameFilter {

    /**
     * Tests if a specified file should be included in a file list.
     * 
     * @param file - The file where the filename is to live.
     * @param filename - The name of the file to test.
     * @return <code>true</code> if, and only if,
     *         <code>filename</code> should be included; <code> false</code> otherwise.
     */
    public abstract boolean accept(File file, String filename);
}
