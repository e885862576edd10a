/*
 * Decides where RMI resolves classes. Names beginning with Formula are looked up in the
 * ByteCodeClassLoader singleton. Every other class load, proxy class, codebase loader and
 * annotation request goes straight to the default RMIClassLoader provider.
 */
package com.ralnoro.solutions.odcs.processor;

import com.ralnoro.solutions.formula.persistence.ByteCodeClassLoader;

import java.net.MalformedURLException;
import java.rmi.server.RMIClassLoaderSpi;

import java.rmi.server.RMIClassLoader;

/**
 * Implementation of SPI.  In this case so we can use the original static method
 * as well as ensuring we look in the formula ClassLoader for our business classes
 *
 */
public class RMIClassLoaderSPIImpl extends RMIClassLoaderSpi
{
  public Class loadClass(String urlPath, String name, ClassLoader defaultLoader)
    throws MalformedURLException, ClassNotFoundException
  {

    // The prefix is checked against the whole binary name, so a class inside a package, whose name
    // begins with the package, never takes this path.
    if (name.startsWith("Formula"))
    {
      return loadFormulaClass(name);
    }
    else
    {

      return RMIClassLoader.getDefaultProviderInstance().loadClass(urlPath, name, defaultLoader);
    }

  }

  private Class loadFormulaClass(String name) throws ClassNotFoundException
  {
    Class c = ByteCodeClassLoader.getInstance().findClass(name);
    // A null from findClass becomes ClassNotFoundException, the exception RMI expects when a class
    // cannot be resolved.
    if (c == null)
    {
      throw new ClassNotFoundException(name);
    }
    return c;
  }

  public Class loadProxyClass(String codeBase, String[] interfaceNames, ClassLoader defaultLoader)
    throws MalformedURLException, ClassNotFoundException
  {
    return RMIClassLoader.getDefaultProviderInstance().loadProxyClass(codeBase, interfaceNames, defaultLoader);
  }

  public ClassLoader getClassLoader(String codeBase)
    throws MalformedURLException
  {
    return RMIClassLoader.getDefaultProviderInstance().getClassLoader(codeBase);
  }

  public String getClassAnnotation(Class cl)
  {
    return RMIClassLoader.getDefaultProviderInstance().getClassAnnotation(cl);
  }
}
