/*
 * Carries a file's existence flag, directory flag, length and last-modified value, all fixed at
 * construction and returned as given.
 */
package com.ralnoro.solutions.risk.irm.server.io.remote;

public class RemoteFileInfo
{
  private boolean _exists;
  private boolean _isDir;
  private long _length;
  private long _lastModified;

  /**
   * Stores the arguments without checking them, so a caller could pass a length or timestamp
   * alongside exists set to false.
   */
  public RemoteFileInfo( boolean exists, boolean isDir, long length, long lastModified )
  {
    _exists = exists;
    _isDir = isDir;
    _length = length;
    _lastModified = lastModified;
  }

  public boolean isDirectory()
  {
    return _isDir;
  }
  
  public boolean exists()
  {
    return _exists;
  }

  public long length()
  {
    return _length;
  }

  public long lastModified()
  {
    return _lastModified;
  }
}
