package com.ralnoro.solutions.itms.slm.proxywrappers;

import com.ralnoro.rmi.Connection;
import com.ralnoro.solutions.itms.slm.EnvironmentIOException;
import com.ralnoro.solutions.itms.slm.ObjectNotSavedException;
import com.ralnoro.solutions.itms.slm.SLMInternalException;
import com.ralnoro.solutions.itms.slm.SLMMidTierException;
import com.ralnoro.solutions.itms.slm.proxies.SERVICECATALOGTREEROOTInterface;

import java.util.List;

/**
 * Wraps the single catalog tree root object; lists of child objects are fetched through
 * getAssociation and additions go through invokeMethod, while removals call the typed proxy
 * directly.
 */
public class ServiceCatalogTreeRoot extends ProxyWrapper {
  /**
   * Set by load() or by the id constructor; if load() fails in the one-argument constructor, that
   * constructor throws instead of returning an object with this field unset.
   */
  private SERVICECATALOGTREEROOTInterface catalogInterface = null;

  /**
   * Resolved once per class load and cached in the static field, so later lookups of the same name
   * reuse the Class object.
   */
  private static Class proxyClass = (ServiceCatalogTreeRoot.serviceCatalogTreeRootInterfaceClass == null) ? (ServiceCatalogTreeRoot.serviceCatalogTreeRootInterfaceClass = loadClass("com.ralnoro.solutions.itms.slm.proxies.SERVICECATALOGTREEROOTInterface")) : ServiceCatalogTreeRoot.serviceCatalogTreeRootInterfaceClass;

/**
 * Constructor
 * @param con com.ralnoro.rmi.Connection
 */
public ServiceCatalogTreeRoot(Connection con) {
  // The superclass builds a fresh proxy first; load() then replaces it with the stored root's
  // proxy.
  super(con, proxyClass);
  // Errors from load() are rethrown unchecked, so a caller never gets back an object whose proxy
  // is still the fresh one and whose catalogInterface is null.
  try {  load();  }
  catch (SLMMidTierException smte) {  throw new RuntimeException(smte.getMessage(), smte);  }
}

/**
 * Constructor
 * @param con com.ralnoro.rmi.Connection
 * @param objID java.lang.Double
 */
public ServiceCatalogTreeRoot(Connection con, Double objID) {
  // With an id, the proxy already refers to an existing root, so load() is not needed here.
  super(con, proxyClass, objID);
  // The cast holds only if the proxy built from proxyClass implements the catalog interface.
  catalogInterface = (SERVICECATALOGTREEROOTInterface)getProxy(); 
}

/**
 * Loads the root and uses its proxy for this ServiceCatalogTreeRoot
 * @throws com.ralnoro.solutions.itms.slm.SLMInternalException If happens
 *                                                         internal error.
 * @throws com.ralnoro.solutions.itms.slm.EnvironmentIOException If something
 *                             goes wrong with the data store.
 * @throws com.ralnoro.solutions.itms.slm.ObjectNotSavedException If saving the session failed.
 */
public void load() throws SLMInternalException, EnvironmentIOException, ObjectNotSavedException{
  // The loadRoot association is read as ServiceCatalogTreeRoot wrappers; only the first entry is
  // used.
  List catList = getAssociation("loadRoot", (serviceCatalogTreeRootClass == null) ? (serviceCatalogTreeRootClass = loadClass("com.ralnoro.solutions.itms.slm.proxywrappers.ServiceCatalogTreeRoot")) : serviceCatalogTreeRootClass);
  // An empty result makes get(0) throw IndexOutOfBoundsException, which is not one of the declared
  // exceptions.
  catalogInterface = (SERVICECATALOGTREEROOTInterface)((ServiceCatalogTreeRoot)catList.get(0)).getProxy();
  // Both the typed field and the superclass proxy must point at the same root, otherwise remove
  // calls and invokeMethod calls would act on different objects.
  setProxy(((ServiceCatalogTreeRoot)catList.get(0)).getProxy());
}

/**
 * Return all instances of Service in the ServiceCatalogTreeRoot
 * @return List  (ServiceProxies)
 * @throws com.ralnoro.solutions.itms.slm.SLMInternalException If happens
 *                                                         internal error.
 * @throws com.ralnoro.solutions.itms.slm.EnvironmentIOException If something
 *                             goes wrong with the data store.
 * @throws com.ralnoro.solutions.itms.slm.ObjectNotSavedException If saving the session failed.
 */
public List getServices() throws SLMInternalException, EnvironmentIOException, ObjectNotSavedException{
// The second argument is the wrapper class each returned element is built as, so the list holds
// Service wrappers.
return getAssociation("getServices", (serviceClass == null) ? (serviceClass = loadClass("com.ralnoro.solutions.itms.slm.proxywrappers.Service")) : serviceClass);
}

/**
 * Return all instances of ServiceFolder in the ServiceCatalogTreeRoot
 * @return List  (ServiceFolderProxies)
 * @throws com.ralnoro.solutions.itms.slm.SLMInternalException If happens
 *                                                         internal error.
 * @throws com.ralnoro.solutions.itms.slm.EnvironmentIOException If something
 *                             goes wrong with the data store.
 * @throws com.ralnoro.solutions.itms.slm.ObjectNotSavedException If saving the session failed.
 */
public List getServiceFolders() throws SLMInternalException, EnvironmentIOException, ObjectNotSavedException{
// The remote method name must match the proxy's method exactly; a rename on either side breaks
// this lookup.
return getAssociation("getServiceFolders", (serviceFolderClass == null) ? (serviceFolderClass = loadClass("com.ralnoro.solutions.itms.slm.proxywrappers.ServiceFolder")) : serviceFolderClass);
}

/**
 * Return all instances of ComponentFolder in the ServiceCatalogTreeRoot
 * @return List  (ComponentFolderProxies)
 * @throws com.ralnoro.solutions.itms.slm.SLMInternalException If happens
 *                                                         internal error.
 * @throws com.ralnoro.solutions.itms.slm.EnvironmentIOException If something
 *                             goes wrong with the data store.
 * @throws com.ralnoro.solutions.itms.slm.ObjectNotSavedException If saving the session failed.
 */
public List getComponentFolders() throws SLMInternalException, EnvironmentIOException, ObjectNotSavedException{
return getAssociation("getComponentFolders", (componentFolderClass == null) ? (componentFolderClass = loadClass("com.ralnoro.solutions.itms.slm.proxywrappers.ComponentFolder")) : componentFolderClass);
}

/**
 * Return all instances of Component in the ServiceCatalogTreeRoot
 * @return List  (ComponentProxies)
 * @throws com.ralnoro.solutions.itms.slm.SLMInternalException If happens
 *                                                         internal error.
 * @throws com.ralnoro.solutions.itms.slm.EnvironmentIOException If something
 *                             goes wrong with the data store.
 * @throws com.ralnoro.solutions.itms.slm.ObjectNotSavedException If saving the session failed.
 */
public List getComponents() throws SLMInternalException, EnvironmentIOException, ObjectNotSavedException{
return getAssociation("getComponents", (componentClass == null) ? (componentClass = loadClass("com.ralnoro.solutions.itms.slm.proxywrappers.Component")) : componentClass);
}

/**
 * Adds a ServiceProxy
 * @param service ServiceProxy
 * @throws com.ralnoro.solutions.itms.slm.SLMInternalException If happens
 *                                                         internal error.
 * @throws com.ralnoro.solutions.itms.slm.EnvironmentIOException If something
 *                             goes wrong with the data store.
 * @throws com.ralnoro.solutions.itms.slm.ObjectNotSavedException If saving the session failed.
 */
public void addService(Service service) throws SLMInternalException, EnvironmentIOException, ObjectNotSavedException{
  // The proxy, not the wrapper, is passed, and the parameter type is given as Object so the remote
  // method is matched by an Object signature.
  invokeMethod("addService", service.getProxy(), (objectClass == null) ? (objectClass = loadClass("java.lang.Object")) : objectClass);
}

/**
 * Adds a ComponentProxy
 * @param component ComponentProxy
 * @throws com.ralnoro.solutions.itms.slm.SLMInternalException If happens
 *                                                         internal error.
 * @throws com.ralnoro.solutions.itms.slm.EnvironmentIOException If something
 *                             goes wrong with the data store.
 * @throws com.ralnoro.solutions.itms.slm.ObjectNotSavedException If saving the session failed.
 */
public void addComponent(Component component) throws SLMInternalException, EnvironmentIOException, ObjectNotSavedException{
  invokeMethod("addComponent", component.getProxy(), (objectClass == null) ? (objectClass = loadClass("java.lang.Object")) : objectClass);
}

/**
 * Adds a ServiceFolderProxy
 * @param serviceFolder ServiceFolderProxy
 * @throws com.ralnoro.solutions.itms.slm.SLMInternalException If happens
 *                                                         internal error.
 * @throws com.ralnoro.solutions.itms.slm.EnvironmentIOException If something
 *                             goes wrong with the data store.
 * @throws com.ralnoro.solutions.itms.slm.ObjectNotSavedException If saving the session failed.
 */
public void addServiceFolder(ServiceFolder serviceFolder) throws SLMInternalException, EnvironmentIOException, ObjectNotSavedException{
  invokeMethod("addServiceFolder", serviceFolder.getProxy(), (objectClass == null) ? (objectClass = loadClass("java.lang.Object")) : objectClass); 
}

/**
 * Adds a ComponentFolderProxy
 * @param componentFolder ComponentFolderProxy
 * @throws com.ralnoro.solutions.itms.slm.SLMInternalException If happens
 *                                                         internal error.
 * @throws com.ralnoro.solutions.itms.slm.EnvironmentIOException If something
 *                             goes wrong with the data store.
 * @throws com.ralnoro.solutions.itms.slm.ObjectNotSavedException If saving the session failed.
 */
public void addComponentFolder(ComponentFolder componentFolder)  throws SLMInternalException, EnvironmentIOException, ObjectNotSavedException{
  invokeMethod("addComponentFolder", componentFolder.getProxy(), (objectClass == null) ? (objectClass = loadClass("java.lang.Object")) : objectClass);
}

/**
 * Removes a ServiceProxy
 * @param service ServiceProxy
 */
public void removeService(Service service){
  // Unlike the add methods, removal calls the typed proxy directly and declares no checked
  // exceptions.
  catalogInterface.removeService(service.getProxy());
 }

/**
 * Removes a ComponentProxy
 * @param component ComponentProxy
 */
public void removeComponent(Component component){
  catalogInterface.removeComponent(component.getProxy());
}

/**
 * Removes a ServiceFolderProxy
 * @param serviceFolder ServiceFolderProxy
 */
public void removeServiceFolder(ServiceFolder serviceFolder){
  catalogInterface.removeServiceFolder(serviceFolder.getProxy());
 }

/**
 * Removes a ComponentFolderProxy
 * @param componentFolder ComponentFolderProxy
 */
public void removeComponentFolder(ComponentFolder componentFolder){
  catalogInterface.removeComponentFolder(componentFolder.getProxy());
}

/**
 * Return all instances of RangeSet in the ServiceCatalogTreeRoot
 * @return List  (RangeSetProxies)
 * @throws com.ralnoro.solutions.itms.slm.SLMInternalException If happens
 *                                                         internal error.
 * @throws com.ralnoro.solutions.itms.slm.EnvironmentIOException If something
 *                             goes wrong with the data store.
 * @throws com.ralnoro.solutions.itms.slm.ObjectNotSavedException If saving the session failed.
 */
public List getRangeSets() throws SLMInternalException, EnvironmentIOException, ObjectNotSavedException{
// Same association pattern as the other getters, typed as RangeSet wrappers.
return getAssociation("getRangeSets", (rangeSetClass == null) ? (rangeSetClass = loadClass("com.ralnoro.solutions.itms.slm.proxywrappers.RangeSet")) : rangeSetClass);
}

/**
 * Return all instances of RangeSetFolder in the ServiceCatalogTreeRoot
 * @return List  (RangeSetFolderProxies)
 * @throws com.ralnoro.solutions.itms.slm.SLMInternalException If happens
 *                                                         internal error.
 * @throws com.ralnoro.solutions.itms.slm.EnvironmentIOException If something
 *                             goes wrong with the data store.
 * @throws com.ralnoro.solutions.itms.slm.ObjectNotSavedException If saving the session failed.
 */
public List getRangeSetFolders() throws SLMInternalException, EnvironmentIOException, ObjectNotSavedException{
return getAssociation("getRangeSetFolders", (rangeSetFolderClass == null) ? (rangeSetFolderClass = loadClass("com.ralnoro.solutions.itms.slm.proxywrappers.RangeSetFolder")) : rangeSetFolderClass);
}

/**
 * Adds a RangeSetProxy
 * @param rangeSet RangeSetProxy
 * @throws com.ralnoro.solutions.itms.slm.SLMInternalException If happens
 *                                                         internal error.
 * @throws com.ralnoro.solutions.itms.slm.EnvironmentIOException If something
 *                             goes wrong with the data store.
 * @throws com.ralnoro.solutions.itms.slm.ObjectNotSavedException If saving the session failed.
 */
public void addRangeSet(RangeSet rangeSet) throws SLMInternalException, EnvironmentIOException, ObjectNotSavedException{
  // The parameter type passed is always Object, whatever the wrapper type.
  invokeMethod("addRangeSet", rangeSet.getProxy(), (objectClass == null) ? (objectClass = loadClass("java.lang.Object")) : objectClass);
}

/**
 * Adds a RangeSetFolderProxy
 * @param rangeSetFolder RangeSetFolderProxy
 * @throws com.ralnoro.solutions.itms.slm.SLMInternalException If happens
 *                                                         internal error.
 * @throws com.ralnoro.solutions.itms.slm.EnvironmentIOException If something
 *                             goes wrong with the data store.
 * @throws com.ralnoro.solutions.itms.slm.ObjectNotSavedException If saving the session failed.
 */
public void addRangeSetFolder(RangeSetFolder rangeSetFolder) throws SLMInternalException, EnvironmentIOException, ObjectNotSavedException{
  invokeMethod("addRangeSetFolder", rangeSetFolder.getProxy(), (objectClass == null) ? (objectClass = loadClass("java.lang.Object")) : objectClass);
}

/**
 * Removes a RangeSetFolderProxy
 * @param rangeSetFolder RangeSetFolderProxy
 */
public void removeRangeSetFolder(RangeSetFolder rangeSetFolder){
  catalogInterface.removeRangeSetFolder(rangeSetFolder.getProxy());
}

/**
 * Removes a RangeSetProxy
 * @param rangeSet RangeSetProxy
 */
public void removeRangeSet(RangeSet rangeSet){
  catalogInterface.removeRangeSet(rangeSet.getProxy());
 }

/**
 * Return all instances of Agreement in the ServiceCatalogTreeRoot
 * @return List  (AgreementProxies)
 * @throws com.ralnoro.solutions.itms.slm.SLMInternalException If happens
 *                                                         internal error.
 * @throws com.ralnoro.solutions.itms.slm.EnvironmentIOException If something
 *                             goes wrong with the data store.
 * @throws com.ralnoro.solutions.itms.slm.ObjectNotSavedException If saving the session failed.
 */
public List getAgreements() throws SLMInternalException, EnvironmentIOException, ObjectNotSavedException{
// Returns Agreement wrappers built from the getAgreements association.
return getAssociation("getAgreements", (agreementClass == null) ? (agreementClass = loadClass("com.ralnoro.solutions.itms.slm.proxywrappers.Agreement")) : agreementClass);
}

/**
 * Return all instances of AgreementFolder in the ServiceCatalogTreeRoot
 * @return List  (AgreementFolderProxies)
 * @throws com.ralnoro.solutions.itms.slm.SLMInternalException If happens
 *                                                         internal error.
 * @throws com.ralnoro.solutions.itms.slm.EnvironmentIOException If something
 *                             goes wrong with the data store.
 * @throws com.ralnoro.solutions.itms.slm.ObjectNotSavedException If saving the session failed.
 */
public List getAgreementFolders() throws SLMInternalException, EnvironmentIOException, ObjectNotSavedException{
return getAssociation("getAgreementFolders", (agreementFolderClass == null) ? (agreementFolderClass = loadClass("com.ralnoro.solutions.itms.slm.proxywrappers.AgreementFolder")) : agreementFolderClass);
}

/**
 * Adds a AgreementProxy
 * @param agreement AgreementProxy
 * @throws com.ralnoro.solutions.itms.slm.SLMInternalException If happens
 *                                                         internal error.
 * @throws com.ralnoro.solutions.itms.slm.EnvironmentIOException If something
 *                             goes wrong with the data store.
 * @throws com.ralnoro.solutions.itms.slm.ObjectNotSavedException If saving the session failed.
 */
public void addAgreement(Agreement agreement) throws SLMInternalException, EnvironmentIOException, ObjectNotSavedException{
  // The agreement's proxy is sent; a null agreement throws NullPointerException before any remote
  // call.
  invokeMethod("addAgreement", agreement.getProxy(), (objectClass == null) ? (objectClass = loadClass("java.lang.Object")) : objectClass);
}

/**
 * Adds a AgreementFolderProxy
 * @param agreementFolder AgreementFolderProxy
 * @throws com.ralnoro.solutions.itms.slm.SLMInternalException If happens
 *                                                         internal error.
 * @throws com.ralnoro.solutions.itms.slm.EnvironmentIOException If something
 *                             goes wrong with the data store.
 * @throws com.ralnoro.solutions.itms.slm.ObjectNotSavedException If saving the session failed.
 */
public void addAgreementFolder(AgreementFolder agreementFolder) throws SLMInternalException, EnvironmentIOException, ObjectNotSavedException{
  invokeMethod("addAgreementFolder", agreementFolder.getProxy(), (objectClass == null) ? (objectClass = loadClass("java.lang.Object")) : objectClass);
}

/**
 * Removes a AgreementFolderProxy
 * @param agreementFolder AgreementFolderProxy
 */
public void removeAgreementFolder(AgreementFolder agreementFolder){
  // Requires catalogInterface to be set; see the constructors.
  catalogInterface.removeAgreementFolder(agreementFolder.getProxy());
}

/**
 * Removes a AgreementProxy
 * @param agreement AgreementProxy
 */
public void removeAgreement(Agreement agreement){
  catalogInterface.removeAgreement(agreement.getProxy());
}

// Resolves a class by name; a missing class is turned into a NoClassDefFoundError.
static Class loadClass(String s) {
  // Class.forName uses the caller's class loader and runs static initialisation of the loaded
  // class.
  try { return Class.forName(s); }
  catch(ClassNotFoundException x) {
    // Converted to an Error so the static field initialisers need no checked-exception handling;
    // only the message is kept, not the cause.
    throw   new NoClassDefFoundError(x.getMessage());
  }
}

/**
 * Lazily filled caches for loadClass; unsynchronised, so two threads may both resolve a name,
 * which yields the same Class either way.
 */
static Class serviceCatalogTreeRootInterfaceClass;
static Class serviceCatalogTreeRootClass;
static Class serviceClass;
static Class serviceFolderClass;
static Class componentFolderClass;
static Class componentClass;
static Class  objectClass;
static Class rangeSetClass;
static Class rangeSetFolderClass;
static Class agreementClass;
static Class agreementFolderClass;

}
