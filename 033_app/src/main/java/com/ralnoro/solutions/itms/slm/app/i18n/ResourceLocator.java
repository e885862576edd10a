/*
 * Provides a ClassResourceLocator bound to this class, shared through INSTANCE, with the class
 * object loaded by name once and cached.
 */
package com.ralnoro.solutions.itms.slm.app.i18n;

import com.ralnoro.net.ClassResourceLocator;

public class ResourceLocator extends ClassResourceLocator
{
  public static final ResourceLocator INSTANCE = new ResourceLocator();

  static Class resourceLocatorClass;

  public ResourceLocator()
  {
    // Resolves the class by name on first construction and reuses the cached value afterwards.
    super(resourceLocatorClass == null ? (resourceLocatorClass = classForName("com.ralnoro.solutions.itms.slm.app.i18n.ResourceLocator")) : resourceLocatorClass);
  }

  static Class classForName(String className)
  {
    try {
      return Class.forName(className);
    } catch (ClassNotFoundException e){
      // A missing class surfaces as NoClassDefFoundError carrying the original message.
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
}
