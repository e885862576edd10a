/*
 * Loads key/value text from an XML properties resource found relative to a given class and serves
 * it through the standard ResourceBundle lookup. The formatString overloads pack their arguments
 * into an array and fill numbered placeholders in the looked-up text. Only the Class constructor
 * fills _props; after the no-argument constructor, a subclass must set _props before any lookup.
 */
package com.ralnoro.solutions.itms.models.transformation;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.MessageFormat;
import java.util.Enumeration;
import java.util.MissingResourceException;
import java.util.Properties;
import java.util.ResourceBundle;

public abstract class AbstractCodegenResource extends ResourceBundle
{
  protected Properties          _props          = null;
  
  /**
   * Passed to Class.getResourceAsStream, so a relative path resolves against the package of the
   * class given to the constructor; being static, a change affects every later construction.
   */
  protected static String _location     = "res/CodegenResource.xml";

  
  protected AbstractCodegenResource()
  {
    super();
  }
  
  protected AbstractCodegenResource(Class cls)
  {
    super();
    InputStream stream = cls.getResourceAsStream(_location);
    BufferedInputStream bis = new BufferedInputStream(stream);
    _props = new Properties();
    try
    {
      _props.loadFromXML(bis);
    }
    catch (IOException ex)
    {
      // problem getting the resource
      ex.printStackTrace();
      // Rethrown as the unchecked MissingResourceException so construction can fail without a
      // throws clause; the location is reported as the key.
      throw new MissingResourceException(ex.getMessage(), AbstractCodegenResource.class.getName(), _location);
    }
  } // end constructor
  
  
  public Enumeration getKeys()
  {
    return _props.keys();
  } // end method getKeys()
  
  
  protected Object handleGetObject(String sKey)
  {
    // An absent key yields null, which makes ResourceBundle try its parent bundle and, failing
    // that, lets getString throw MissingResourceException.
    Object o = _props.getProperty(sKey);
    
    return o;
  } // end method handleGetObject(String)
  
  
  public String formatString(String sKey, Object arg1)
  {
    return formatString(sKey, new Object[]{arg1});
  } // end method formatString
  
  
  public String formatString(String sKey, Object arg1, Object arg2)
  {
    return formatString(sKey, new Object[]{arg1, arg2});
  } // end method formatString
  
  
  public String formatString(String sKey, Object arg1, Object arg2, Object arg3)
  {
    return formatString(sKey, new Object[]{arg1, arg2, arg3});
  } // end method formatString
  
  
  public String formatString(String sKey, Object arg1, Object arg2, Object arg3, Object arg4)
  {
    return formatString(sKey, new Object[]{arg1, arg2, arg3, arg4});
  } // end method formatString
  
  
  public String formatString(String sKey, Object arg1, Object arg2, Object arg3, Object arg4, Object arg5)
  {
    return formatString(sKey, new Object[]{arg1, arg2, arg3, arg4, arg5});
  } // end method formatString
  
  
  public String formatString(String sKey, Object arg1, Object arg2, Object arg3, Object arg4, Object arg5, Object arg6)
  {
    return formatString(sKey, new Object[]{arg1, arg2, arg3, arg4, arg5, arg6});
  } // end method formatString
  
  
  public String formatString(String sKey, Object[] parms)
  {
    // MessageFormat fills placeholders by index, e.g. the text "Table {0} in {1}" with ("T", "S")
    // gives "Table T in S"; single quotes in the text act as quoting characters.
    return MessageFormat.format(getString(sKey), parms);
  } // end method formatString

} // end class AbstractCodegenResource
