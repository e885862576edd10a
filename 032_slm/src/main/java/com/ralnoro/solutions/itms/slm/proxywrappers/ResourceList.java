/*
 * Wraps a RESOURCELISTInterface proxy obtained from the ProxyWrapper base and exposes its
 * operations as plain Java methods. The column, column type and column description accessors, six
 * of each, pass strings straight to and from the proxy. Resource membership is read through
 * getAssociation, which receives the Resource wrapper class for the returned elements, and added
 * through invokeMethod with the resource's proxy. Removal and clearing call the typed proxy
 * directly. Class objects needed for these calls are loaded by name once and kept in static
 * fields, and a missing class surfaces as NoClassDefFoundError.
 */
package com.ralnoro.solutions.itms.slm.proxywrappers;

import com.ralnoro.rmi.Connection;
import com.ralnoro.solutions.itms.slm.EnvironmentIOException;
import com.ralnoro.solutions.itms.slm.ObjectNotSavedException;
import com.ralnoro.solutions.itms.slm.SLMInternalException;
import com.ralnoro.solutions.itms.slm.proxies.RESOURCELISTInterface;

import java.util.List;

/**
 * The <code>ResourceList</code> class mirrors the interface of the SLM365 
 * RESOURCELIST object.  A resource list is a set of resources.
 */
public class ResourceList extends ProxyWrapper
{
  // Typed reference to the RESOURCELIST proxy.
  private RESOURCELISTInterface resourceListInterface = null;

  // Proxy interface class wrapped by this class.
  private static Class proxyClass =
    (ResourceList.resourceListInterfaceClass == null ?
     (ResourceList.resourceListInterfaceClass =
      loadClass("com.ralnoro.solutions.itms.slm.proxies.RESOURCELISTInterface")) :
     ResourceList.resourceListInterfaceClass);
  
  /**
   * Must keep no initializer: static fields initialize in text order, so the proxyClass
   * initializer above stores the loaded interface here first, and an explicit null initializer on
   * this line would run afterwards and clear it.
   */
  static Class resourceListInterfaceClass;
  /**
   * Filled on the first getResources call and reused after; concurrent first calls can each load
   * it, and each load yields the same Class.
   */
  static Class resourceClass;
  /**
   * Class object for java.lang.Object, loaded on the first addResource call.
   */
  static Class objectClass;
  
  public ResourceList(Connection con)
  {
    super(con, proxyClass);
    // The field stays null until the base constructor returns, and this cast throws
    // ClassCastException unless getProxy returns a RESOURCELISTInterface.
    resourceListInterface = (RESOURCELISTInterface)getProxy();
  }

  public ResourceList(Connection con, Double objID)
  {
    super(con, proxyClass, objID);
    resourceListInterface = (RESOURCELISTInterface)getProxy();
  }

  // Methods specific to a ResourceList Proxy.
  public String getColumn1()
  {
    // Every column accessor in this class, in six numbered slots each for value, type and
    // description, forwards to the proxy with no local copy, check or null handling.
    return resourceListInterface.getColumn1();
  }
  
  public void setColumn1(String column1)
  {
    resourceListInterface.setColumn1(column1);
  }
  
  public String getColumn2()
  {
    return resourceListInterface.getColumn2();
  }
  
  public void setColumn2(String column2)
  {
    resourceListInterface.setColumn2(column2);
  }
  
  public String getColumn3()
  {
    return resourceListInterface.getColumn3();
  }
  
  public void setColumn3(String column3)
  {
    resourceListInterface.setColumn3(column3);
  }
  
  public String getColumn4()
  {
    return resourceListInterface.getColumn4();
  }
  
  public void setColumn4(String column4)
  {
    resourceListInterface.setColumn4(column4);
  }
  
  public String getColumn5()
  {
    return resourceListInterface.getColumn5();
  }
  
  public void setColumn5(String column5)
  {
    resourceListInterface.setColumn5(column5);
  }
  
  public String getColumn6()
  {
    return resourceListInterface.getColumn6();
  }
  
  public void setColumn6(String column6)
  {
    resourceListInterface.setColumn6(column6);
  }
  
  public String getColumnType1()
  {
    return resourceListInterface.getColumnType1();
  }
  
  public void setColumnType1(String columnType1)
  {
    resourceListInterface.setColumnType1(columnType1);
  }
  
  public String getColumnType2()
  {
    return resourceListInterface.getColumnType2();
  }
  
  public void setColumnType2(String columnType2)
  {
    resourceListInterface.setColumnType2(columnType2);
  }
  
  public String getColumnType3()
  {
    return resourceListInterface.getColumnType3();
  }
  
  public void setColumnType3(String columnType3)
  {
    resourceListInterface.setColumnType3(columnType3);
  }
  
  public String getColumnType4()
  {
    return resourceListInterface.getColumnType4();
  }
  
  public void setColumnType4(String columnType4)
  {
    resourceListInterface.setColumnType4(columnType4);
  }
  
  public String getColumnType5()
  {
    return resourceListInterface.getColumnType5();
  }

  public void setColumnType5(String columnType5)
  {
    resourceListInterface.setColumnType5(columnType5);
  }
  
  public String getColumnType6()
  {
    return resourceListInterface.getColumnType6();
  }
  
  public void setColumnType6(String columnType6)
  {
    resourceListInterface.setColumnType6(columnType6);
  }
  
  public String getColumnDesc1()
  {
    return resourceListInterface.getColumnDesc1();
  }
  
  public void setColumnDesc1(String columnDesc1)
  {
    resourceListInterface.setColumnDesc1(columnDesc1);
  }
  
  public String getColumnDesc2()
  {
    return resourceListInterface.getColumnDesc2();
  }
  
  public void setColumnDesc2(String columnDesc2)
  {
    resourceListInterface.setColumnDesc2(columnDesc2);
  }
  
  public String getColumnDesc3()
  {
    return resourceListInterface.getColumnDesc3();
  }
  
  public void setColumnDesc3(String columnDesc3)
  {
    resourceListInterface.setColumnDesc3(columnDesc3);
  }
  
  public String getColumnDesc4()
  {
    return resourceListInterface.getColumnDesc4();
  }
  
  public void setColumnDesc4(String columnDesc4)
  {
    resourceListInterface.setColumnDesc4(columnDesc4);
  }
  
  public String getColumnDesc5()
  {
    return resourceListInterface.getColumnDesc5();
  }
  
  public void setColumnDesc5(String columnDesc5)
  {
    resourceListInterface.setColumnDesc5(columnDesc5);
  }
  
  public String getColumnDesc6()
  {
    return resourceListInterface.getColumnDesc6();
  }
  
  public void setColumnDesc6(String columnDesc6)
  {
    resourceListInterface.setColumnDesc6(columnDesc6);
  }
  
 public List getResources()
   throws SLMInternalException, 
          EnvironmentIOException, 
          ObjectNotSavedException
  {
    // Passes the remote method name and the Resource wrapper class, loaded once and cached, to
    // getAssociation; the returned list and any of the three declared exceptions come from that
    // base method.
    return getAssociation("getSLMResources", 
                          resourceClass == null ?
                          (resourceClass =
                           loadClass("com.ralnoro.solutions.itms.slm.proxywrappers.Resource")) :
                          resourceClass);
  }
 
 public void addResource(Resource resource)
  throws SLMInternalException, 
           EnvironmentIOException, 
           ObjectNotSavedException
  {
    // Hands the resource's proxy, not the wrapper, to invokeMethod along with the cached Class for
    // java.lang.Object; a null resource throws NullPointerException at getProxy before
    // invokeMethod runs.
    invokeMethod("addSLMResource", 
                 resource.getProxy(),
                 objectClass == null ?
                 (objectClass = loadClass("java.lang.Object")) :
                 objectClass);
  }

 public void removeResource(Resource cr)
  {
    // Unlike addResource, this calls the typed proxy directly and declares no checked exceptions;
    // a null argument throws NullPointerException.
    resourceListInterface.removeSLMResource(cr.getProxy());
  }

 public void clearResources()
  {
    resourceListInterface.clearResources();
  }

 // Loads a class by name, rethrowing a missing class as NoClassDefFoundError.
 static Class loadClass(String className)
  {
    Class localClass;
    try
    {
      // Class.forName uses this class's defining loader; ClassNotFoundException becomes
      // NoClassDefFoundError, an Error, so callers need no throws clause and a missing class stops
      // static initialization.
      localClass = Class.forName(className);
    }
    catch (ClassNotFoundException e)
     {
       throw new NoClassDefFoundError(e.getMessage());
     }
    return localClass;
  }

}
