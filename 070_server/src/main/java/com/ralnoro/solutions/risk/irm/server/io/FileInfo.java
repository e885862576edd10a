/*
 * Holds a snapshot of a file's existence, directory flag, length and last-modified time; the
 * values are set only by the constructor and read back unchanged through the accessors.
 */
package com.ralnoro.solutions.risk.irm.server.io;

public class FileInfo {
    private boolean _exists;
    private boolean _isDir;
    private long _length;
    private long _lastModified;

    /**
     * Stores the four values as given without checking them, so length and lastModified are kept
     * even when exists is false.
     */
    public
    FileInfo( boolean exists, boolean isDir, long length, long lastModified ) {
        _exists = exists;
        _isDir = isDir;
        _length = length;
        _lastModified = lastModified;
    }

    public boolean
    isDirectory() {
        return _isDir;
    }

    public boolean
    exists() {
        return _exists;
    }

    public long
    length() {
        return _length;
    }

    public long
    lastModified() {
    	return _lastModified;
    }
}
