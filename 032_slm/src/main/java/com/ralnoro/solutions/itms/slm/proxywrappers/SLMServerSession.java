/*
 * Wraps a SLMSERVERSESSIONInterface proxy from the ProxyWrapper base and forwards each session
 * call to it unchanged, apart from activate, which boxes the proxy's numeric result in a Double.
 * The proxy class is loaded by name once into a static field during class initialization.
 */
package com.ralnoro.solutions.itms.slm.proxywrappers;

import com.ralnoro.rmi.Connection;
import com.ralnoro.solutions.itms.slm.proxies.SLMSERVERSESSIONInterface;

public class SLMServerSession  extends ProxyWrapper
{
  private SLMSERVERSESSIONInterface ssInterface = null;

  private static Class proxyClass =
        (SLMServerSession.slmServerSessionInterfaceClass == null ?
        (SLMServerSession.slmServerSessionInterfaceClass =
     loadClass("com.ralnoro.solutions.itms.slm.proxies.SLMSERVERSESSIONInterface")) :
        SLMServerSession.slmServerSessionInterfaceClass);
  
  /**
   * Left without an initializer because proxyClass above writes it first during text-order static
   * initialization; an initializer here would overwrite that value.
   */
  static Class slmServerSessionInterfaceClass;

  public SLMServerSession(Connection con)
  {
    super(con, proxyClass);
    // The cast throws ClassCastException unless getProxy returns a SLMSERVERSESSIONInterface.
    ssInterface = (SLMSERVERSESSIONInterface)getProxy();
  }

  public Double activate()
   {
     // The Double constructor creates a new object on every call, even for equal values.
     return new Double(ssInterface.activate());
   }

  public void deactivate(){
    ssInterface.deactivate();
  }

  public void setEnvironmentPath(String path) { ssInterface.setEnvironmentPath(path); }

  public void setMacroLocation(String path) { ssInterface.setMacroLocation(path); }

  public void setUsername(String name) { ssInterface.setUsername(name); }

  public String getUsername() { return ssInterface.getUsername(); }

  public void clearObjectCache(){ ssInterface.clearObjectCache(); }

  public void getVersionInfo(){ ssInterface.getVersionInfo(); }

  public String verifyEnvironment() { return ssInterface.verifyEnvironment(); }

  public void setShareService(String service) { ssInterface.setShareService(service); }

  public void setUserid(String id) { ssInterface.setUserid(id);  }

  public void setPassword(String pw) { ssInterface.setPassword(pw); }

  public double initializeEnvironmentDatabase() { return ssInterface.initializeEnvironmentDatabase(); }

  public double createEnvironmentDatabase() { return ssInterface.createEnvironmentDatabase(); }

  // Loads a class by name, rethrowing a missing class as NoClassDefFoundError.
  static Class loadClass(String className)
  {
    Class localClass;
    try
    {
      // A missing class ends static initialization with NoClassDefFoundError instead of a checked
      // exception.
      localClass = Class.forName(className);
    }
    catch (ClassNotFoundException e)
    {
      throw new NoClassDefFoundError(e.getMessage());
    }
    return localClass;
  }
}
