/*
 * Reads the implementation-version main attribute from the manifest at a class's code-source
 * location, and returns that location as a URL string. The overloads without a class use
 * ManifestReader itself, which is loaded by name once and cached in manifestReaderClass.
 */
package com.ralnoro.solutions.itms.omil;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.jar.Attributes;
import java.util.jar.JarInputStream;
import java.util.jar.Manifest;

public class ManifestReader
{
  private static String implementationVersion = "Implementation-Version";

  private static String getAttribute(String attributeKey)
  {
    // Loads the class on the first call and stores it, so later calls reuse the cached value.
    return getAttribute(manifestReaderClass == null
        ? (manifestReaderClass =
               classForName(
                   "com.ralnoro.solutions.itms.omil.ManifestReader"))
        : manifestReaderClass, attributeKey);
  }

  private static String getAttribute(Class c,
                                     String attributeKey)
  {
    String aAttributeValue = null;
    try
    {

      URL mURL = c.getProtectionDomain().getCodeSource().getLocation();

      InputStream mInputStream = mURL.openStream();
      JarInputStream iis = new JarInputStream(mInputStream);
      // A stream with no manifest gives null here, and the method then returns null.
      Manifest m = iis.getManifest();
      if (m != null)
      {
        Attributes a = m.getMainAttributes();
        aAttributeValue = a.getValue(attributeKey);
      }
    }
    catch (IOException ioe)
    {
      // The exception is printed and not rethrown, so callers get null just as for a missing
      // manifest or attribute.
      ioe.printStackTrace();
    }

    return aAttributeValue;
  }

  public static String getImplementationVersion()
  {
    return getAttribute(implementationVersion);
  }

  public static String getImplementationVersion(Class c)
  {
    return getAttribute(c, implementationVersion);
  }

  public static String getURL()
  {
    return getURL(manifestReaderClass == null
                  ? (manifestReaderClass =
                         classForName(
                             "com.ralnoro.solutions.itms.omil.ManifestReader"))
                  : manifestReaderClass);
  }

  public static String getURL(Class c)
  {
    URL mURL = c.getProtectionDomain().getCodeSource().getLocation();
    return mURL.toExternalForm();
  }

  static Class classForName(String className)
  {
    try
    {
      return Class.forName(className);
    }
    catch (ClassNotFoundException e)
    {
      // A missing class is rethrown as an Error, so none of the public getters need to declare a
      // checked exception.
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

  static Class manifestReaderClass;
}
