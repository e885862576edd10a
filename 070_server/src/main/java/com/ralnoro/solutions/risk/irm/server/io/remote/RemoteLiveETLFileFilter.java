package com.ralnoro.solutions.risk.irm.server.io.remote;

import java.io.File;
import java.io.FileFilter;

/**
 * Implementation of FileFilter that returns true unless: a) file
 * name ends with one of the cast out file names; or, b) directory
 * with no files in it.
 * 
 */
public class RemoteLiveETLFileFilter implements FileFilter 
{
  @Override
  public boolean accept(File pathname) 
  {
    if( pathname == null )
    {
      return( false );
    }

    // A directory is accepted only if list() returns at least one entry; an unreadable directory
    // gives null and is rejected.
    if( pathname.isDirectory())
    {
      String[] files = pathname.list();
      if(( files != null ) && ( files.length > 0 ))
      {
        return( true );
      }

      return( false );
    }

    String fullPath = pathname.getAbsolutePath();
    // Matching is on the whole absolute path, so any file whose name ends with one of these, such
    // as "xlast_update.txt", is also rejected.
    if( fullPath.endsWith( "last_update.txt" ) ||
        fullPath.endsWith( "last_live_etl.error.txt" ) ||
        fullPath.endsWith( "last_live_etl.success.txt" ) ||
        fullPath.endsWith( "last_live_etl.log" ))
    {
      return( false );
    }

    return( true );
  }

}
