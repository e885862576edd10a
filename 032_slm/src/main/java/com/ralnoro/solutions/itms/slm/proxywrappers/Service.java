/*
 * Wraps a SERVICEInterface proxy for a service node, built on MeasurableNode. Components, child
 * services and the contact are read through getAssociation with the matching wrapper class. They
 * are added or set through invokeMethod with the target's proxy, while removals go to the typed
 * proxy directly. The two duplicate methods turn the proxy's list of numeric ids into new wrappers
 * of this object's runtime class by reflection on its (Connection, Double) constructor and return
 * the first one. Class objects for these calls are loaded by name on first use and cached in
 * static fields.
 */
package com.ralnoro.solutions.itms.slm.proxywrappers;

import com.ralnoro.collection.hlist.DoubleItem;
import com.ralnoro.collection.hlist.HListInterface;
import com.ralnoro.rmi.Connection;
import com.ralnoro.solutions.itms.slm.EnvironmentIOException;
import com.ralnoro.solutions.itms.slm.ObjectNotSavedException;
import com.ralnoro.solutions.itms.slm.SLMInternalException;
import com.ralnoro.solutions.itms.slm.proxies.SERVICEInterface;

import java.util.ArrayList;
import java.util.List;

public class Service extends MeasurableNode
{
  // Typed reference to the SERVICE proxy.
  private SERVICEInterface serviceInterface = null;

  // By default, the Service class wraps a SERVICEInterface proxy
  private static Class proxyClass =
    (Service.serviceInterfaceClass == null ?
     (Service.serviceInterfaceClass =
      loadClass("com.ralnoro.solutions.itms.slm.proxies.SERVICEInterface")) :
     Service.serviceInterfaceClass);

  /**
   * No initializer, so the value stored here by the proxyClass initializer above during text-order
   * static initialization is kept.
   */
  static Class serviceInterfaceClass;
  /**
   * componentClass through doubleClass are each loaded on the first call that needs them and
   * reused afterwards.
   */
  static Class componentClass;
  static Class objectClass;
  static Class serviceClass;
  static Class contactClass;
  static Class connectionClass;
  static Class doubleClass;

  public Service(Connection con)
  {
    super(con, proxyClass);
    serviceInterface = (SERVICEInterface)getProxy();
  }

  public Service(Connection con, Double objID)
  {
    super(con, proxyClass, objID);
    serviceInterface = (SERVICEInterface)getProxy();
  }
  /**
   * Lets a caller supply another proxy class; the cast below still requires that proxy to
   * implement SERVICEInterface, or ClassCastException is thrown.
   */
  public Service(Connection con, Class proxyClass, Double objID)
  {
    super(con, proxyClass, objID);
    serviceInterface = (SERVICEInterface)getProxy();
  }

  public List getComponents()
    throws SLMInternalException,
           EnvironmentIOException,
           ObjectNotSavedException
  {
    return getAssociation("getComponents",
                          componentClass == null ?
                          (componentClass =
                           loadClass("com.ralnoro.solutions.itms.slm.proxywrappers.Component")) :
                          componentClass);
  }

  public void addComponent(Component comp)
  throws SLMInternalException,
           EnvironmentIOException,
           ObjectNotSavedException
  {
    invokeMethod("addComponent",
                 comp.getProxy(),
                 objectClass == null ?
                 (objectClass = loadClass("java.lang.Object")) :
                 objectClass);
  }

  public void removeComponent(Component comp) {
    serviceInterface.removeComponent(comp.getProxy());
  }

  public List getServices() throws SLMInternalException, EnvironmentIOException, ObjectNotSavedException {
    return getAssociation("getServices",
            serviceClass == null?
            (serviceClass = loadClass("com.ralnoro.solutions.itms.slm.proxywrappers.Service")): serviceClass);
  }

  public void addService(Service service) throws SLMInternalException, EnvironmentIOException, ObjectNotSavedException {
    // Passes the child service's proxy; a null service throws NullPointerException before
    // invokeMethod runs.
    invokeMethod("addService", service.getProxy(), objectClass == null ?
            (objectClass = loadClass("java.lang.Object")): objectClass);
  }

  public void removeService(Service service) {
    serviceInterface.removeService(service.getProxy());
  }

  public String getIsInCatalog(){ return serviceInterface.getIsInCatalog(); }

  public String getShowContact() { return serviceInterface.getShowContact(); }

  public void setShowContact(String showContact){ serviceInterface.setShowContact(showContact); }

  public Contact getContact()  throws SLMInternalException, EnvironmentIOException, ObjectNotSavedException {
    List contacts =  getAssociation("getContact",
            contactClass == null?
            (contactClass = loadClass("com.ralnoro.solutions.itms.slm.proxywrappers.Contact")) : contactClass);
    // With no contact in the association null is returned; otherwise only the first contact is
    // returned.
    if (contacts.isEmpty()) return null;
    return (Contact) contacts.get(0);
  }

  public void setContact(Contact c) throws SLMInternalException, EnvironmentIOException, ObjectNotSavedException {
    invokeMethod("setContact", c.getProxy(), objectClass == null?
            (objectClass = loadClass("java.lang.Object")): objectClass);
  }

  public void removeContact() throws SLMInternalException,
          EnvironmentIOException, ObjectNotSavedException {
    invokeMethod("removeContact");
  }

 public ProxyWrapper duplicate() throws SLMInternalException, EnvironmentIOException, ObjectNotSavedException {
  // Each item of the returned list must be a DoubleItem, or the cast in the loop throws
  // ClassCastException.
  HListInterface pwDoubles =  serviceInterface.duplicateCatalogObject(0.0);
  List pws = new ArrayList();
  if(pwDoubles !=null){
   // An empty list returns null before anything is built; for example, a list of 12.0 and 34.0
   // builds two wrappers and returns the one for 12.0.
   if(pwDoubles.count() == 0) return null;
   for(int i=0; i<pwDoubles.count(); i++){
     DoubleItem di = (DoubleItem) pwDoubles.get(i);
     Double d = new Double(di.getValue());
      // An item equal to -5 throws EnvironmentIOException at once, even when wrappers for earlier
      // items were already built; Double.compare matches exactly, so -5.0 triggers it and -4.9
      // does not.
      if(0 ==Double.compare(d.doubleValue(), -5d)) throw new EnvironmentIOException();
     try{
      // getClass() is the runtime class, so a subclass must declare a public (Connection, Double)
      // constructor; a missing or failing constructor is wrapped in SLMInternalException, and con
      // is the connection field inherited from the base.
      pws.add(getClass().getConstructor(new Class[]{connectionClass == null?
        (connectionClass = loadClass("com.ralnoro.rmi.Connection")) : connectionClass,
        doubleClass == null? (doubleClass = loadClass("java.lang.Double")): doubleClass}).newInstance(new Object[]{con, d}));
     }
      catch (Exception e) {throw new SLMInternalException(e);}
    }
  }
   return (ProxyWrapper) pws.get(0);
 }

  public Service duplicateToContractDomain() throws SLMInternalException, EnvironmentIOException,
          ObjectNotSavedException {
    // Same conversion as duplicate, but the id list comes from invokeMethod, and the result is
    // cast to Service, which holds because each wrapper is built from this object's runtime class.
    HListInterface pwDoubles =  (HListInterface) invokeMethod("duplicateToContractDomain");
    List pws = new ArrayList();
    if(pwDoubles !=null){
     if(pwDoubles.count() == 0) return null;
     for(int i=0; i<pwDoubles.count(); i++){
       DoubleItem di = (DoubleItem) pwDoubles.get(i);
       Double d = new Double(di.getValue());
        if(0 ==Double.compare(d.doubleValue(), -5d)) throw new EnvironmentIOException();
       try{
        pws.add(getClass().getConstructor(new Class[]{connectionClass == null?
          (connectionClass = loadClass("com.ralnoro.rmi.Connection")) : connectionClass,
          doubleClass == null? (doubleClass = loadClass("java.lang.Double")): doubleClass}).newInstance(new Object[]{con, d}));
       }
        catch (Exception e) {throw new SLMInternalException(e);}
      }
    }
     return (Service) pws.get(0);
   }
   // Loads a class by name, rethrowing a missing class as NoClassDefFoundError.
  static Class loadClass(String className)
   {
     Class localClass;
     try
     {
       // ClassNotFoundException is rethrown as NoClassDefFoundError, which is unchecked, so the
       // declared exceptions of callers stay unchanged.
       localClass = Class.forName(className);
     }
     catch (ClassNotFoundException e)
      {
        throw new NoClassDefFoundError(e.getMessage());
      }
     return localClass;
   }

}
