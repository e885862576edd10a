package com.ralnoro.solutions.itms.omil;

import java.io.File;
import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.Enumeration;
import java.util.Vector;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

/**
 * Lists the non-directory entries of the jar or classes directory this class was loaded from.
 */
public class JarUtil 
{
  private static JarUtil ju;
  
  //make sure no other code can make a new instance
  private JarUtil(){}
  
  public static JarUtil getInstance()
  {
    // The null check is not synchronized, so two threads may each create an instance; the
    // instances hold no state.
    if (ju == null)
    {
      ju = new JarUtil();
    }
    return ju;
  }
  
  /**
   * Retrieves a list of the file names in the specified directory
   * @param path - the directory from which to list contents
   * @return - Vector<String>
   * @throws java.io.IOException
   * @throws java.net.URISyntaxException
   */
  public Vector getDirContents(String path)
          throws IOException,
                 URISyntaxException
  {
    Vector v = new Vector(20);
    
    try
    {
      // A jar is listed from its entries and a classes directory from the file system; a jar
      // that cannot be opened is a failure thrown to the caller.
      String cl = this.getClass().getProtectionDomain().getCodeSource().getLocation().toExternalForm();
      URI uri = new URI(cl);
      
      File dir = new File(new File(uri), path);
      if (new File(uri).isDirectory())
      {
        File[] files = dir.listFiles();
        for (int i = 0; files != null && i < files.length; i++)
        {
          if (!files[i].isDirectory())
            v.add(files[i].getName());
        }
        return v;
      }
      JarFile jf = new JarFile(new File(uri));
      
      Enumeration e = jf.entries();
      while(e.hasMoreElements())
      {
        JarEntry je = (JarEntry)e.nextElement();
        String name = je.getName();
        // A prefix match on the path plus a separator, so only entries inside the directory are
        // included.
        if (name.startsWith(path + "/"))
        {
          if (!je.isDirectory())
          {
            // Strips the path plus one separator. For path "sql" and entry "sql/a.sas" this gives
            // "a.sas".
            v.add(name.substring(path.length() + 1));
          }
        }
      }
    }
    catch(URISyntaxException ex)
    {
      throw ex;
    }
    catch(Exception ex)
    {
      // Every other failure is printed and passed to the caller as an IOException.
      System.out.println(ex.getMessage());
      IOException ioe = new IOException(ex.getMessage());
      ioe.initCause(ex);
      throw ioe;
    }
    
    return v;
  }
}
