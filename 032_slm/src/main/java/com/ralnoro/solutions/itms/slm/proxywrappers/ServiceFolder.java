package com.ralnoro.solutions.itms.slm.proxywrappers;

import com.ralnoro.rmi.Connection;
import com.ralnoro.solutions.itms.slm.EnvironmentIOException;
import com.ralnoro.solutions.itms.slm.ObjectNotSavedException;
import com.ralnoro.solutions.itms.slm.SLMInternalException;
import com.ralnoro.solutions.itms.slm.proxies.SERVICEFOLDERInterface;

import java.util.List;

/**
 * Folder of services; the remote names are generic ("getItems", "getSubfolders"), so the service
 * and subfolder meanings rest on this wrapper.
 */
public class ServiceFolder extends NamedObject {
   
  /**
   * Cached once per class load through the static field below.
   */
  private static Class proxyClass = (ServiceFolder.serviceFolderInterfaceClass  == null) ? (ServiceFolder.serviceFolderInterfaceClass = loadClass("com.ralnoro.solutions.itms.slm.proxies.SERVICEFOLDERInterface")) : ServiceFolder.serviceFolderInterfaceClass;
  private SERVICEFOLDERInterface serviceFolderInterface = null;


/**
 * Constructor
 * @param con com.ralnoro.rmi.Connection
 */
public ServiceFolder(Connection con) {
 super(con, proxyClass);
 // Unlike ServiceCatalogTreeRoot, a new folder keeps the freshly built proxy and loads nothing.
 serviceFolderInterface = (SERVICEFOLDERInterface)getProxy();
}

/**
 * Constructor
 * @param con com.ralnoro.rmi.Connection
 * @param objID java.lang.Double
 */
public ServiceFolder(Connection con, Double objID) {
  super(con, proxyClass, objID);
  serviceFolderInterface = (SERVICEFOLDERInterface)getProxy();
}

/**
 * Return all instances of Service in the ServiceFolder
 * @return List  (ServiceProxies)
 * @throws com.ralnoro.solutions.itms.slm.SLMInternalException If happens
 *                                                         internal error.
 * @throws com.ralnoro.solutions.itms.slm.EnvironmentIOException If something
 *                             goes wrong with the data store.
 * @throws com.ralnoro.solutions.itms.slm.ObjectNotSavedException If saving the session failed.
 */
public List getServices() throws SLMInternalException, EnvironmentIOException, ObjectNotSavedException{
  // Items are read as Service wrappers; the remote method "getItems" is not service-specific.
  return getAssociation("getItems", (serviceClass == null) ? (serviceClass = loadClass("com.ralnoro.solutions.itms.slm.proxywrappers.Service")) : serviceClass);
}

/**
 * Return all instances of ServiceFolder in the ServiceFolder
 * @return List  (ServiceFolderProxies)
 * @throws com.ralnoro.solutions.itms.slm.SLMInternalException If happens
 *                                                         internal error.
 * @throws com.ralnoro.solutions.itms.slm.EnvironmentIOException If something
 *                             goes wrong with the data store.
 * @throws com.ralnoro.solutions.itms.slm.ObjectNotSavedException If saving the session failed.
 */
public List getServiceFolders() throws SLMInternalException, EnvironmentIOException, ObjectNotSavedException{
  // Subfolders are read as ServiceFolder wrappers, one level deep.
  return getAssociation("getSubfolders", (serviceFolderClass == null) ? (serviceFolderClass = loadClass("com.ralnoro.solutions.itms.slm.proxywrappers.ServiceFolder")) : serviceFolderClass);
}

/**
 * Add a ServiceFolderProxy
 * @param serviceFolder ServiceFolderProxy
 * @throws com.ralnoro.solutions.itms.slm.SLMInternalException If happens
 *                                                         internal error.
 * @throws com.ralnoro.solutions.itms.slm.EnvironmentIOException If something
 *                             goes wrong with the data store.
 * @throws com.ralnoro.solutions.itms.slm.ObjectNotSavedException If saving the session failed.
 */
public void addServiceFolder(ServiceFolder serviceFolder) throws SLMInternalException, EnvironmentIOException, ObjectNotSavedException{
  // Sends the subfolder's proxy with an Object parameter type to "addSubfolder".
  invokeMethod("addSubfolder", serviceFolder.getProxy(), (objectClass == null) ? (objectClass = loadClass("java.lang.Object")) : objectClass); 
}

/**
 * Add a ServiceProxy
 * @param service ServiceProxy
 * @throws com.ralnoro.solutions.itms.slm.SLMInternalException If happens
 *                                                         internal error.
 * @throws com.ralnoro.solutions.itms.slm.EnvironmentIOException If something
 *                             goes wrong with the data store.
 * @throws com.ralnoro.solutions.itms.slm.ObjectNotSavedException If saving the session failed.
 */
public void addService(Service service) throws SLMInternalException, EnvironmentIOException, ObjectNotSavedException{
  // Services are added through the generic "addItem" remote method.
  invokeMethod("addItem", service.getProxy(), (objectClass == null) ? (objectClass = loadClass("java.lang.Object")) : objectClass);
}

/**
 * Remove a ServiceFolderProxy
 * @param serviceFolder ServiceFolderProxy
 */
public void removeServiceFolder(ServiceFolder serviceFolder){
  // Removal goes straight to the typed proxy and declares no checked exceptions.
  serviceFolderInterface.removeSubfolder(serviceFolder.getProxy());
}

/**
 * Remove a ServiceProxy
 * @param service ServiceProxy
 */
public void removeService(Service service){
  serviceFolderInterface.removeItem(service.getProxy());
}

// Resolves a class by name; a missing class is turned into a NoClassDefFoundError.
static Class loadClass(String s) {
  try { return Class.forName(s); }
  catch(ClassNotFoundException x) {
    // Only the message survives; the ClassNotFoundException is not kept as the cause.
    throw   new NoClassDefFoundError(x.getMessage());
  }
}

/**
 * Lazily set caches for loadClass; unsynchronised but repeat resolution gives the same Class.
 */
static Class serviceFolderInterfaceClass;
static Class serviceClass;
static Class serviceFolderClass;
static Class objectClass;
}
