/*
 * Accepts directories and every other file except null and paths ending in one of four fixed
 * suffixes.
 */
package com.ralnoro.solutions.risk.irm.server.io;

public class LiveETLFileFilter implements java.io.FileFilter
{
   public boolean accept(java.io.File pathname)
   {
      if ( pathname == null ) return false;

      if ( pathname.isDirectory() ) return true;

      String fullPath = pathname.getAbsolutePath();

      // Suffix match, not whole-name match: my_last_update.txt is rejected too, but a directory so
      // named passes above.
      if ( fullPath.endsWith("last_update.txt") ||
           fullPath.endsWith("last_live_etl.error.txt") ||
           fullPath.endsWith("last_live_etl.success.txt") ||
           fullPath.endsWith("last_live_etl.log") ) return false;

      return true;
   }
}
