package com.ralnoro.solutions.itms.slm.esbo;

import com.ralnoro.entities.AttributeSetException;
import com.ralnoro.entities.Entity;
import com.ralnoro.rmi.Connection;
import com.ralnoro.solutions.itms.slm.ConnectionLostException;
import com.ralnoro.solutions.itms.slm.SLMMidTierException;
import com.ralnoro.solutions.itms.slm.proxywrappers.ProxyWrapper;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * ITMSESBO is the base class of all other ESBO classes.  It provides a number of static
 * fields, each containing a {@link String} constant referring to a particular type of 
 * object, e.g. a Customer or a Service, and a single factory method that can be used to 
 * retrieve an ESBO to handle a particular entity.
 */
public abstract class ITMSESBO
{
  public static final String AGREEMENT = "AGREEMENT";
  public static final String AGREEMENTFOLDER = "AGREEMENTFOLDER";
  public static final String CHILDREN = "CHILDREN";
  public static final String CODE = "CODE";
  public static final String COMPONENT = "COMPONENT";
  public static final String COMPONENTFOLDER = "COMPONENTFOLDER";
  protected static Connection con = null;
  public static final String CONTACT = "CONTACT";
  public static final String CONTACTFOLDER = "CONTACTFOLDER";
  public static final String CONTRACT = "CONTRACT";
  public static final String CONTRACTFOLDER = "CONTRACTFOLDER";
  public static final String CONTRACTPDB = "CONTRACTPDB";
  public static final String CONTRACTPDBFOLDER = "CONTRACTPDBFOLDER";
  public static final String CONTRACTTEMPLATETREEROOT = "CONTRACTTEMPLATETREEROOT";
  public static final String CONTRACTTREEROOT = "CONTRACTTREEROOT";
  public static final String CREDIT = "CREDIT";
  public static final String CUSTOMER = "CUSTOMER";
  public static final String CUSTOMERFOLDER = "CUSTOMERFOLDER";
  public static final String DATATREEROOT = "DATATREEROOT";
  private static Map esboCache = new HashMap();
  private static Map esboTypeMap = new HashMap();
  public static final String ITRMCONNECTION = "ITRMCONNECTION";
  public static final String ITRMCONNECTIONFOLDER = "ITRMCONNECTIONFOLDER";
  public static final int n = 1000;
  public static final String OBJECTIVE = "OBJECTIVE";
  public static final int one = 1;
  public static final String OUTAGE = "OUTAGE";
  public static final String OUTAGEEXCEPTION = "OUTAGEEXCEPTION";
  public static final String OWNINGNODE = "OWNINGNODE";
  public static final String PENALTY = "PENALTY";
  public static final String PEOPLECATALOGTREEROOT = "PEOPLECATALOGTREEROOT";
  public static final String PRIMARYAPPROVER = "PRIMARYAPPROVER";
  public static final String PRIMARYCONTACT = "PRIMARYCONTACT";
  public static final String PROVIDER = "PROVIDER";
  public static final String PROVIDERFOLDER = "PROVIDERFOLDER";
  private static Map proxyWrapperCache = new HashMap();
  public static final String RANGE = "RANGE";
  public static final String RANGESET = "RANGESET";
  public static final String RANGESETFOLDER = "RANGESETFOLDER";
  public static final String RESOURCE = "RESOURCE";
  public static final String RESOURCELIST = "RESOURCELIST";
  public static final String SERVICE = "SERVICE";
  public static final String SERVICECATALOGTREEROOT = "SERVICECATALOGTREEROOT";
  public static final String SERVICEFOLDER = "SERVICEFOLDER";
  public static final String SOURCEPDB = "SOURCEPDB";
  public static final String SOURCEPDBFOLDER = "SOURCEPDBFOLDER";
  private static boolean typesAssociated = false;
  public static final String URL = "URL";

  public static final int zero = 0;
  static Class urlESBOClass;
  static Class componentESBOClass;
  static Class serviceESBOClass;
  static Class serviceCatalogTreeRootESBOClass;
  static Class contractTreeRootESBOClass;
  static Class contactESBOClass;
  static Class contactFolderESBOClass;
  static Class customerESBOClass;
  static Class customerFolderESBOClass;
  static Class providerFolderESBOClass;
  static Class providerESBOClass;
  static Class agreementESBOClass;
  static Class agreementFolderESBOClass;
  static Class contractESBOClass;
  static Class contractFolderESBOClass;
  static Class peopleCatalogTreeRootESBOClass;
  static Class serviceFolderESBOClass;
  static Class componentFolderESBOClass;
  static Class objectiveESBOClass;
  static Class itrmConnectionESBOClass;
  static Class rangeESBOClass;
  static Class rangeSetESBOClass;
  static Class rangeSetFolderESBOClass;
  static Class resourceESBOClass;
  static Class resourceListESBOClass;
  static Class codeESBOClass;
  static Class sourcePDBESBOClass;
  static Class contractPDBESBOClass;
  static Class outageESBOClass;
  static Class dataTreeRootESBOClass;
  static Class contractPDBFolderESBOClass;
  static Class sourcePDBFolderESBOClass;
  static Class itrmConnectionFolderESBOClass;
  static Class penaltyESBOClass;
  static Class creditESBOClass;
  static Class outageExceptionESBOClass;
  static Class connectionClass;

  /**
   * Fills the type-to-class table once; each class is loaded through its own static field, so a
   * second call reuses the loaded Class rather than looking it up again. A class that cannot be
   * found raises NoClassDefFoundError, which is an Error and so passes through the
   * catch(Exception) in factory.
   */
  private static void associateTypesToESBOs()
  {
    esboTypeMap.put("URL", urlESBOClass == null ? (urlESBOClass = classForName("com.ralnoro.solutions.itms.slm.esbo.URLESBO")) : urlESBOClass);
    esboTypeMap.put("COMPONENT", componentESBOClass == null ? (componentESBOClass = classForName("com.ralnoro.solutions.itms.slm.esbo.ComponentESBO")) : componentESBOClass);
    esboTypeMap.put("SERVICE", serviceESBOClass == null ? (serviceESBOClass = classForName("com.ralnoro.solutions.itms.slm.esbo.ServiceESBO")) : serviceESBOClass);
    esboTypeMap.put("SERVICECATALOGTREEROOT", serviceCatalogTreeRootESBOClass == null ? (serviceCatalogTreeRootESBOClass = classForName("com.ralnoro.solutions.itms.slm.esbo.ServiceCatalogTreeRootESBO")) : serviceCatalogTreeRootESBOClass);
    esboTypeMap.put("CONTRACTTREEROOT", contractTreeRootESBOClass == null ? (contractTreeRootESBOClass = classForName("com.ralnoro.solutions.itms.slm.esbo.ContractTreeRootESBO")) : contractTreeRootESBOClass);
    esboTypeMap.put("CONTACT", contactESBOClass == null ? (contactESBOClass = classForName("com.ralnoro.solutions.itms.slm.esbo.ContactESBO")) : contactESBOClass);
    esboTypeMap.put("CONTACTFOLDER", contactFolderESBOClass == null ? (contactFolderESBOClass = classForName("com.ralnoro.solutions.itms.slm.esbo.ContactFolderESBO")) : contactFolderESBOClass);
    esboTypeMap.put("CUSTOMER", customerESBOClass == null ? (customerESBOClass = classForName("com.ralnoro.solutions.itms.slm.esbo.CustomerESBO")) : customerESBOClass);
    esboTypeMap.put("CUSTOMERFOLDER", customerFolderESBOClass == null ? (customerFolderESBOClass = classForName("com.ralnoro.solutions.itms.slm.esbo.CustomerFolderESBO")) : customerFolderESBOClass);
    esboTypeMap.put("PROVIDERFOLDER", providerFolderESBOClass == null ? (providerFolderESBOClass = classForName("com.ralnoro.solutions.itms.slm.esbo.ProviderFolderESBO")) : providerFolderESBOClass);
    esboTypeMap.put("PROVIDER", providerESBOClass == null ? (providerESBOClass = classForName("com.ralnoro.solutions.itms.slm.esbo.ProviderESBO")) : providerESBOClass);
    esboTypeMap.put("AGREEMENT", agreementESBOClass == null ? (agreementESBOClass = classForName("com.ralnoro.solutions.itms.slm.esbo.AgreementESBO")) : agreementESBOClass);
    esboTypeMap.put("AGREEMENTFOLDER", agreementFolderESBOClass == null ? (agreementFolderESBOClass = classForName("com.ralnoro.solutions.itms.slm.esbo.AgreementFolderESBO")) : agreementFolderESBOClass);
    esboTypeMap.put("CONTRACT", contractESBOClass == null ? (contractESBOClass = classForName("com.ralnoro.solutions.itms.slm.esbo.ContractESBO")) : contractESBOClass);
    esboTypeMap.put("CONTRACTFOLDER", contractFolderESBOClass == null ? (contractFolderESBOClass = classForName("com.ralnoro.solutions.itms.slm.esbo.ContractFolderESBO")) : contractFolderESBOClass);
    esboTypeMap.put("PEOPLECATALOGTREEROOT", peopleCatalogTreeRootESBOClass == null ? (peopleCatalogTreeRootESBOClass = classForName("com.ralnoro.solutions.itms.slm.esbo.PeopleCatalogTreeRootESBO")) : peopleCatalogTreeRootESBOClass);
    esboTypeMap.put("SERVICEFOLDER", serviceFolderESBOClass == null ? (serviceFolderESBOClass = classForName("com.ralnoro.solutions.itms.slm.esbo.ServiceFolderESBO")) : serviceFolderESBOClass);
    esboTypeMap.put("COMPONENTFOLDER", componentFolderESBOClass == null ? (componentFolderESBOClass = classForName("com.ralnoro.solutions.itms.slm.esbo.ComponentFolderESBO")) : componentFolderESBOClass);
    esboTypeMap.put("OBJECTIVE", objectiveESBOClass == null ? (objectiveESBOClass = classForName("com.ralnoro.solutions.itms.slm.esbo.ObjectiveESBO")) : objectiveESBOClass);
    esboTypeMap.put("ITRMCONNECTION", itrmConnectionESBOClass == null ? (itrmConnectionESBOClass = classForName("com.ralnoro.solutions.itms.slm.esbo.ITRMConnectionESBO")) : itrmConnectionESBOClass);
    esboTypeMap.put("RANGE", rangeESBOClass == null ? (rangeESBOClass = classForName("com.ralnoro.solutions.itms.slm.esbo.RangeESBO")) : rangeESBOClass);
    esboTypeMap.put("RANGESET", rangeSetESBOClass == null ? (rangeSetESBOClass = classForName("com.ralnoro.solutions.itms.slm.esbo.RangeSetESBO")) : rangeSetESBOClass);
    esboTypeMap.put("RANGESETFOLDER", rangeSetFolderESBOClass == null ? (rangeSetFolderESBOClass = classForName("com.ralnoro.solutions.itms.slm.esbo.RangeSetFolderESBO")) : rangeSetFolderESBOClass);
    esboTypeMap.put("RESOURCE", resourceESBOClass == null ? (resourceESBOClass = classForName("com.ralnoro.solutions.itms.slm.esbo.ResourceESBO")) : resourceESBOClass);
    esboTypeMap.put("RESOURCELIST", resourceListESBOClass == null ? (resourceListESBOClass = classForName("com.ralnoro.solutions.itms.slm.esbo.ResourceListESBO")) : resourceListESBOClass);
    esboTypeMap.put("CODE", codeESBOClass == null ? (codeESBOClass = classForName("com.ralnoro.solutions.itms.slm.esbo.CodeESBO")) : codeESBOClass);
    esboTypeMap.put("SOURCEPDB", sourcePDBESBOClass == null ? (sourcePDBESBOClass = classForName("com.ralnoro.solutions.itms.slm.esbo.SourcePDBESBO")) : sourcePDBESBOClass);
    esboTypeMap.put("CONTRACTPDB", contractPDBESBOClass == null ? (contractPDBESBOClass = classForName("com.ralnoro.solutions.itms.slm.esbo.ContractPDBESBO")) : contractPDBESBOClass);
    esboTypeMap.put("OUTAGE", outageESBOClass == null ? (outageESBOClass = classForName("com.ralnoro.solutions.itms.slm.esbo.OutageESBO")) : outageESBOClass);
    esboTypeMap.put("DATATREEROOT", dataTreeRootESBOClass == null ? (dataTreeRootESBOClass = classForName("com.ralnoro.solutions.itms.slm.esbo.DataTreeRootESBO")) : dataTreeRootESBOClass);
    esboTypeMap.put("CONTRACTPDBFOLDER", contractPDBFolderESBOClass == null ? (contractPDBFolderESBOClass = classForName("com.ralnoro.solutions.itms.slm.esbo.ContractPDBFolderESBO")) : contractPDBFolderESBOClass);
    esboTypeMap.put("SOURCEPDBFOLDER", sourcePDBFolderESBOClass == null ? (sourcePDBFolderESBOClass = classForName("com.ralnoro.solutions.itms.slm.esbo.SourcePDBFolderESBO")) : sourcePDBFolderESBOClass);
    esboTypeMap.put("ITRMCONNECTIONFOLDER", itrmConnectionFolderESBOClass == null ? (itrmConnectionFolderESBOClass = classForName("com.ralnoro.solutions.itms.slm.esbo.ITRMConnectionFolderESBO")) : itrmConnectionFolderESBOClass);
    esboTypeMap.put("PENALTY", penaltyESBOClass == null ? (penaltyESBOClass = classForName("com.ralnoro.solutions.itms.slm.esbo.PenaltyESBO")) : penaltyESBOClass);
    esboTypeMap.put("CREDIT", creditESBOClass == null ? (creditESBOClass = classForName("com.ralnoro.solutions.itms.slm.esbo.CreditESBO")) : creditESBOClass);
    esboTypeMap.put("OUTAGEEXCEPTION", outageExceptionESBOClass == null ? (outageExceptionESBOClass = classForName("com.ralnoro.solutions.itms.slm.esbo.OutageExceptionESBO")) : outageExceptionESBOClass);
    // Set only after every entry is in place, so if any class fails to load the flag stays false
    // and the next factory call runs the whole table again.
    typesAssociated = true;
  }

  /**
   * This is a utility method that should be used only by other ESBO implementations.  
   * It stores an {@link Entity} instance and its {@link ProxyWrapper} together in a 
   * static cache so that later on the wrapper can be obtained given the entity.
   * 
   * @param entity the {@link Entity}
   * @param pw the {@link ProxyWrapper}
   */
  protected static void cacheProxyWrapper(Entity entity, ProxyWrapper pw)
  {
    // The entity is the lookup key; getProxyWrapper can find the wrapper only for this same key,
    // and a later call for the same entity replaces the earlier wrapper.
    proxyWrapperCache.put(entity, pw);
  }

  /**
   * This factory method is used to retrieve an instance of the proper ESBO for the 
   * class of object to be processed.  The parameter is one of the public, static 
   * {@link String} constants defined on this class, each of which corresponds to an 
   * entity type.  Note that this allows the midtier to work directly with entities and 
   * still retrieve the appropriate <code>ESBO</code> to deal with a particular type of 
   * entity.
   * 
   * @param type corresponds to one of the public, static {@link String} constants on this class
   * @param con the {@link Connection} that other class code uses to access the ITM server
   * @return the proper <code>ESBO</code> for this type of entity.
   * @throws SLMMidTierException
   */
  public static ITMSESBO factory(String type, Connection con) 
    throws SLMMidTierException 
  {
    // The table is built on first use, not in a static initializer, so loading ITMSESBO does not
    // load every ESBO subclass.
    if(!typesAssociated) associateTypesToESBOs();
    // A type string that is not one of the constants gives null here; the null then fails in
    // getConstructor inside the try below and reaches the caller wrapped in SLMMidTierException.
    Class esboClass = (Class)esboTypeMap.get(type);
    // One ESBO instance is kept per class. Once one is cached, the con argument of later calls is
    // not used until resetForNewEnvironment clears the cache.
    if(esboCache.containsKey(esboClass))
      return (ITMSESBO)esboCache.get(esboClass);
    else {
      try {
        // Subclasses must declare a public constructor taking exactly a com.ralnoro.rmi.Connection;
        // getConstructor finds no other, and the failure is wrapped below.
        Constructor constructor = esboClass.getConstructor(connectionClass == null ? (connectionClass = classForName("com.ralnoro.rmi.Connection")) : connectionClass);
        // Building an ESBO with a Connection runs the ITMSESBO(Connection) constructor, which
        // replaces the static con shared by every ESBO.
        ITMSESBO esbo = (ITMSESBO)constructor.newInstance(new Object[] { con });
        // Cached only after construction succeeds, so a failed type is tried again on the next
        // call.
        esboCache.put(esboClass, esbo);
        return esbo;
      }
      catch(Exception e) {
        // Reflection failures, including exceptions thrown inside the subclass constructor, all
        // reach the caller as SLMMidTierException.
        throw new SLMMidTierException(e);
      }
    }
  }

  /**
   * This method resets the static connection held on the class ITMSESBO to 
   * <code>null</code> and replaces the caches with new, empty instances, so that none
   * of the existing members of the caches are used after logging into a new environment.
   */
  public static void resetForNewEnvironment()
  {
    // Clears the shared connection and both caches together, so no ESBO or wrapper made for the
    // previous environment is returned afterwards. esboTypeMap and typesAssociated stay, since
    // they map names to classes and do not depend on the environment.
    con = null;
    proxyWrapperCache = new HashMap();
    esboCache = new HashMap();
  }

  /**
   * This method converts a {@link List} of {@link ProxyWrapper} objects to an equivalent
   * {@link List} of {@link Entity} objects. It should be used only by other ESBO classes.
   * 
   * @param type the proper type of {@link ITMSESBO} for this type of entity
   * @param proxyWrappers the {@link List} of {@link ProxyWrapper} objects to work on
   * @return the {@link List} of {@link Entity} objects
   * @throws SLMMidTierException
   */
  protected static List toEntityList(String type, List proxyWrappers) throws SLMMidTierException
  {
    List entityList = new ArrayList();
    ITMSESBO esbo = null;
    try {
      // Uses the static con, i.e. the one from the most recently constructed ESBO.
      esbo = ITMSESBO.factory(type, con);
    }
    catch(Exception e) {
      e.printStackTrace();
    }
    for(int i = 0; i < proxyWrappers.size(); i++)
    {
      // Each converted entity is cached against the wrapper it came from, so later calls such as
      // save or delete on that entity reach the same wrapper. The output list keeps the input
      // order and length.
      Entity entity = esbo.toEntity((ProxyWrapper)proxyWrappers.get(i));
      cacheProxyWrapper(entity, (ProxyWrapper)proxyWrappers.get(i));
      entityList.add(entity);
    }
    return entityList;
  }

  /**
   * Default constructor, used by implementing classes only.
   */
  public ITMSESBO()
  {
  }

  /**
   * Constructor with {@link Connection} arg, used by implementing classes only.
   * @param con sets the static {@link Connection} con to be used by other ESBO methods
   */
  public ITMSESBO(Connection con)
  {
    // This writes a static field: every ESBO instance then uses this connection, not just the new
    // one.
    ITMSESBO.con = con;
  }

  /**
   * This method is used to clear an association represented by a constant on an 
   * implementing class (see, e.g. {@link ServiceESBO}) between the object represented by
   * the {@link Entity} passed in and the ITM entities associated with this entity. It 
   * delegates to {@link #removeAssociation(Entity, String, List)}, passing in null for
   * the {@link List} of ITM entities in order to clear this association.  Nothing is done
   * for an entity whose ID is "-1.0".
   * 
   * @param entity the entity to work on
   * @param assocName a constant representing the association to be cleared
   * @throws SLMMidTierException
   */
  public void clearAssociation(Entity entity, String assocName) throws SLMMidTierException
  {
    // ID must be a String attribute that is present; "-1.0" marks an entity not yet saved, which
    // has no stored associations to clear.
    String id = (String)entity.getAttribute("ID");
    if(id.equals("-1.0"))
      return;
    removeAssociation(entity, assocName, null);
  }

  /**
   * This protected utility method can be used by implementing classes to copy the 
   * attributes of one {@link Entity} object into a second one.
   * 
   * @param copyFrom the entity from which to get the source attribute-value map
   * @param copyTo the entity to which the source attribute-value map will be copied
   */
  protected void copyAttributes(Entity copyFrom, Entity copyTo)
  {
    // Every attribute name of the source is offered to the target, including ID and the audit
    // fields.
    String attNames[] = copyFrom.listAttributeNames();
    for(int i = 0; i < attNames.length; i++)
      try {
        copyTo.setAttribute(attNames[i], copyFrom.getAttribute(attNames[i]));
      }
      catch(AttributeSetException ase) {
        // An attribute the target refuses is skipped, so one bad attribute does not stop the rest
        // from being copied.
        continue;
      }
  }

  /**
   * This method is called to delete a particular {@link Entity} and the ITM object 
   * connected to that entity.
   * 
   * @param entity the entity to be deleted
   * @throws SLMMidTierException
   */
  public void delete(Entity entity) throws SLMMidTierException
  {
    // The wrapper comes only from the cache, so the entity must have gone through toEntity,
    // toEntityList or cacheProxyWrapper first.
    ProxyWrapper pw = toProxyWrapper(entity);
    pw.delete();
  }

  /**
   * This method duplicates the {@link ProxyWrapper} for the passed entity and returns 
   * an equivalent {@link Entity} object back to the calling code.
   * 
   * @param entity the entity to be duplicated
   * @return the duplicated {@link Entity}
   * @throws SLMMidTierException
   */
  public Entity duplicate(Entity entity) throws SLMMidTierException
  {
    ProxyWrapper pw = toProxyWrapper(entity);
    // The copy is a new wrapper; toEntity caches it under a new entity, and the source entity
    // keeps its own wrapper.
    ProxyWrapper duplicated = pw.duplicate();
    return toEntity(duplicated);
  }

  /**
   * Calling this method is equivalent to calling {@link #save(Entity, boolean)} with 
   * the second argument set to true.
   * 
   * @param entity the {@link Entity} to be saved
   * @throws SLMMidTierException
   */
  public void forceSave(Entity entity) throws SLMMidTierException
  {
    save(entity, true);
  }

  /**
   * This method is used to retrieve a {@link List} of entities that are associated with 
   * the entity passed in via the passed String.  This base implementation returns an
   * empty list for an entity whose ID is "-1.0" and null otherwise.
   * 
   * @param entity the entity to work on
   * @param assocName a constant representing which association to retrieve
   * @return the {@link List} of associated entities
   * @throws SLMMidTierException
   */
  public List getAssociation(Entity entity, String assocName) throws SLMMidTierException
  {
    // An unsaved entity ("-1.0") gets an empty list; any other entity gets null from this base
    // version, so overriding classes supply real results.
    String id = (String)entity.getAttribute("ID");
    if(id.equals("-1.0"))
      return new ArrayList();
    else
      return null;
  }

  /**
   * This method must be implemented by each child class of ITMSESBO in order to provide 
   * correct, specific behavior for that kind of entity.
   * @param entity the entity to work on
   * @return the {@link List} of children of this entity.
   * @throws SLMMidTierException
   */
  public abstract List getChildren(Entity entity) throws SLMMidTierException;

  /**
   * This protected utility method returns the {@link ProxyWrapper} associated with the 
   * passed entity.
   * 
   * @param entity the entity to work on
   * @return the associated {@link ProxyWrapper}
   */
  protected ProxyWrapper getProxyWrapper(Entity entity)
  {
    return (ProxyWrapper)proxyWrapperCache.get(entity);
  }

  /**
   * This method returns true if the passed object is to be considered a "linked" 
   * object of the parent entity, i.e. a "peer" of the parent object rather than a
   * subordinate object.  This base implementation always returns false.
   * 
   * @param parent the parent entity
   * @param object the object to test
   * @return a boolean as described above
   * @throws SLMMidTierException
   */
  public boolean isLinkedObject(Entity parent, Entity object) throws SLMMidTierException
  {
    return false;
  }

  /**
   * This method can be used to decide whether a paste of the copied entity onto the
   * target entity is a paste link.  This base implementation always returns false.
   * 
   * @param targetEntity the entity onto which the copied entity is pasted
   * @param copiedEntity the entity to paste or paste link
   * @return true if a paste-link is permitted.
   */
  public boolean isPasteLink(Entity targetEntity, Entity copiedEntity)
  {
    return false;
  }

  /**
   * This method can be used to test whether the passed entity is a child that should be
   * listed as belonging to this ESBO's class or not.
   * 
   * @param entity the entity to work on
   * @return a boolean indicating whether the entity should be listed as belonging to 
   * this class of entity.
   */
  public boolean isValidChild(Entity entity)
  {
    return false;
  }

  /**
   * This method must be implemented by each child class of ITMSESBO in order to handle
   * the task of listing all the instances of a particular kind of entity in ITM.
   * 
   * @return a {@link List} of the ITM entities (as {@link Entity} objects)
   * @throws SLMMidTierException
   */
  public abstract List list() throws SLMMidTierException;

  /**
   * This method can be used to create a new instance of a particular kind of entity.
   * 
   * @return the newly created entity.
   * @throws SLMMidTierException
   */
  public abstract Entity newInstance() throws SLMMidTierException;

  /**
   * This method can be used to create a new entity of the type represented by the passed 
   * constant.
   * @param type a constant from the class ITMSESBO representing a type of entity
   * @return the newly created {@link Entity}
   * @throws SLMMidTierException
   */
  public Entity newInstance(String type) throws SLMMidTierException
  {
    ITMSESBO esbo = null;
    try {
      // Uses the static con; the returned ESBO may be a cached instance made for an earlier call.
      esbo = ITMSESBO.factory(type, con);
    }
    catch(Exception e) {
      e.printStackTrace();
    }
    return esbo.newInstance();
  }

  /**
   * This method can be used to refresh an ITM object that may have been changed by other
   * processes and should be brought back up to date.
   * 
   * @param entity
   * @throws SLMMidTierException
   */
  public void refresh(Entity entity) throws SLMMidTierException
  {
    ProxyWrapper pw = toProxyWrapper(entity);
    // Refreshed before conversion so the temporary entity built next holds the server's current
    // values.
    pw.refresh();
    // copy the refreshed state of the wrapper back into the passed entity
    copyAttributes(toEntity(pw), entity);
  }

  /**
   * This method must be implemented by each child class of ITMSESBO in order to provide 
   * correct, specific behavior for that kind of entity.  This method is used to remove an
   * association between the passed entity and the list of entities associated with it 
   * according to the specific clause implemented in (see, e.g. {@link ServiceESBO}).
   * 
   * @param entity the entity on which to work
   * @param assocName a constant representing the association to remove
   * @param associated the {@link List} of entities to associate
   * @throws SLMMidTierException
   */
  public abstract void removeAssociation(Entity entity, String assocName, List associated) throws SLMMidTierException;

  /**
   * Delegates to {@link #save(Entity, boolean)}, passing false for the second argument
   * @param entity
   * @throws SLMMidTierException
   */
  public void save(Entity entity) throws SLMMidTierException
  {
    save(entity, false);
  }

  /**
   * Saves the attributes of the passed entity to the object connected to it, if any.
   * 
   * @param entity the {@link Entity} to be saved
   * @param force a boolean to indicate whether we should force the save
   * @throws SLMMidTierException
   */
  public void save(Entity entity, boolean force) throws SLMMidTierException
  {
    // The cached wrapper does the storing; the entity's attributes are then updated from it.
    ProxyWrapper pw = toProxyWrapper(entity);
    if(force)
      pw.forceSave();
    else
      pw.save();
    try {
      String id = (String)entity.getAttribute("ID");
      // Only a new entity ("-1.0") takes the ID assigned by the save; an existing ID is never
      // overwritten.
      if(id.equals("-1.0"))
        entity.setAttribute("ID", pw.getID());
      // The audit fields are copied back on every save, since the store sets them itself.
      entity.setAttribute("CREATED", pw.getCreated());
      entity.setAttribute("MODIFIED", pw.getModified());
      entity.setAttribute("MODUSER", pw.getModUser());
    }
    catch(AttributeSetException ase) {
      // Reached after the wrapper has already saved, so on this exception the stored object is
      // changed while the entity may hold stale audit values.
      throw new SLMMidTierException(ase);
    }
  }

  /**
   * This method must be implemented on each ESBO subclass to associate a passed entity 
   * with a given list of entities.  The specific clause implemented to support this is 
   * then defined in this method.
   * 
   * @param entity the entity to operate on
   * @param assocName the constant representing the association to make between these.
   * @param associated the {@link List} of entities to associate
   * @throws SLMMidTierException
   */
  public abstract void setAssociation(Entity entity, String assocName, List associated) throws SLMMidTierException;

  /**
   * This protected utility method copies the common attributes of the passed
   * {@link ProxyWrapper} into the passed {@link Entity}, creating a new entity if none
   * is passed, and caches the wrapper for that entity.
   * 
   * @param entity the entity to fill, or null to create a new one
   * @param pw the {@link ProxyWrapper} to read from
   * @return the filled {@link Entity}, or null if no wrapper is passed
   * @throws SLMMidTierException
   */
  protected Entity toEntity(Entity entity, ProxyWrapper pw) throws SLMMidTierException
  {
    // A missing wrapper gives null rather than an empty entity.
    if(null == pw)
      return null;
    if(entity == null)
      entity = new Entity();
    try {
      // These six are the attributes common to all entity types; subclasses add their own
      // type-specific attributes.
      entity.setAttribute("MODUSER", pw.getModUser());
      entity.setAttribute("UPDATECOUNT", pw.getUpdateCount());
      entity.setAttribute("MODIFIED", pw.getModified());
      entity.setAttribute("CREATED", pw.getCreated());
      entity.setAttribute("SASSUPPLIED", pw.getSasSupplied());
      entity.setAttribute("ID", pw.getID());
    }
    catch(AttributeSetException ase) {
      // A refused attribute is printed and skipped; the entity is still cached and returned with
      // whatever was set before the failure.
      ase.printStackTrace();
    }
    // Caching here is what lets toProxyWrapper later find this wrapper from the returned entity.
    cacheProxyWrapper(entity, pw);
    return entity;
  }

  /**
   * This method must be implemented by each child class of ITMSESBO to convert a
   * {@link ProxyWrapper} into an equivalent {@link Entity}.
   * 
   * @param pw the {@link ProxyWrapper} to convert
   * @return the equivalent {@link Entity}
   * @throws SLMMidTierException
   */
  protected abstract Entity toEntity(ProxyWrapper pw) throws SLMMidTierException;

  /**
   * This protected utility method is the equivalent of {@link 
   * #toProxyWrapper(ProxyWrapper, Entity)} called with a null first parameter.
   * 
   * @param entity the {@link Entity} whose {@link ProxyWrapper} is wanted
   * @return the {@link ProxyWrapper} for the entity
   * @throws SLMMidTierException
   */
  protected ProxyWrapper toProxyWrapper(Entity entity) throws SLMMidTierException
  {
    return toProxyWrapper(null, entity);
  }

  /**
   * This protected utility method returns the {@link ProxyWrapper} for an {@link Entity}.
   * 
   * @param pw the {@link ProxyWrapper} to return.  If it is passed in here, it should
   * correspond to the passed entity.  If its value is null, it will be retrieved from the
   * cache using the entity as key.
   * @param entity the {@link Entity} whose {@link ProxyWrapper} is wanted
   * @return the {@link ProxyWrapper} for the entity
   * @throws SLMMidTierException 
   */
  protected ProxyWrapper toProxyWrapper(ProxyWrapper pw, Entity entity) throws SLMMidTierException
  {
    // A wrapper passed in is returned as is, without checking it against the entity or the cache.
    if(pw == null)
      pw = getProxyWrapper(entity);
    return pw;
  }

  /**
   * This method should be called to make sure that there is an active {@link Connection} 
   * to the ITM RMI server. If not, a {@link ConnectionLostException} is thrown back to 
   * the calling code.
   * 
   * @throws SLMMidTierException
   */
  public void verifyState()
    throws SLMMidTierException
  {
    // The static con is used, i.e. the connection of the most recently constructed ESBO.
    if(!con.isConnected())
      throw new ConnectionLostException();
    else
      return;
  }

  /**
   * Loads a class by name, turning a missing class into a {@link NoClassDefFoundError}.
   * 
   * @param className passes a class name to the {@link Class#forName(String)} method
   * @return the class represented by the passed name
   */
  static Class classForName(String className)
  {
    try
    {
      return Class.forName(className);
    }
    catch(ClassNotFoundException e)
    {
      // A missing class is turned into an Error, not a checked exception, so it is not caught by
      // callers that catch only Exception.
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
}
