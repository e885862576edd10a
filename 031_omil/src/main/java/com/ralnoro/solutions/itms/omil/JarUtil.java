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
 * Lists the non-directory entries of the jar this class was loaded from.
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
      // Only works when the code source is a jar file; a classes directory makes JarFile fail, and
      // the catch turns that into an empty result.
      String cl = this.getClass().getProtectionDomain().getCodeSource().getLocation().toExternalForm();
      URI uri = new URI(cl);
      
      JarFile jf = new JarFile(new File(uri));
      
      Enumeration e = jf.entries();
      while(e.hasMoreElements())
      {
        JarEntry je = (JarEntry)e.nextElement();
        String name = je.getName();
        // A substring match, not a prefix match, so entries that contain the path anywhere are
        // included.
        if (name.indexOf(path) >= 0)
        {
          if (!je.isDirectory())
          {
            // Strips the path plus one separator. For path "sql" and entry "sql/a.sas" this gives
            // "a.sas". It assumes the match starts at index 0.
            v.add(name.substring(path.length() + 1));
          }
        }
      }
    }
    catch(Exception ex)
    {
      // Every failure is printed and swallowed, so callers get a partial or empty Vector and never
      // see the declared exceptions.
      System.out.println(ex.getMessage());
    }
    
    return v;
  }
}
