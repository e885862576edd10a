/*
 * Static helpers that look up, create and walk metadata objects through the shared ITMSFactory
 * store and repository. Most lookups build an XMLSELECT search, sometimes with a TEMPLATES block,
 * and pass it to MetadataUtil.getMetadataObjectsSubset. They then take the first hit, return the
 * whole list, or throw MdException when a required object is missing. Several getters search
 * objects already held in the local store first, then the server, and sometimes the store's new
 * objects, so results can include unsaved changes. Column lineage, rank naming and label
 * de-duplication helpers walk PhysicalTable columns and FeatureMaps, and optional timing is
 * printed to standard output when a system property enables it.
 */
package com.ralnoro.solutions.itms.omil;

import com.ralnoro.metadata.AssociationList;
import com.ralnoro.metadata.CMetadata;
import com.ralnoro.metadata.ClassifierMap;
import com.ralnoro.metadata.Column;
import com.ralnoro.metadata.Extension;
import com.ralnoro.metadata.FeatureMap;
import com.ralnoro.metadata.File;
import com.ralnoro.metadata.Keyword;
import com.ralnoro.metadata.MdException;
import com.ralnoro.metadata.MdObjectFactory;
import com.ralnoro.metadata.MdObjectStore;
import com.ralnoro.metadata.MdStore;
import com.ralnoro.metadata.MdStoreUtil;
import com.ralnoro.metadata.MetadataUtil;
import com.ralnoro.metadata.Property;
import com.ralnoro.metadata.PropertyType;
import com.ralnoro.metadata.Root;
import com.ralnoro.metadata.ServiceComponent;
import com.ralnoro.metadata.SoftwareComponent;
import com.ralnoro.metadata.TextStore;
import com.ralnoro.metadata.Tree;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;

/**
 * This utility class provides common services to the ITMS application.
 *   - metadata utility functions
 *   - utility functions
 * 
 */
public class ITMSUtil {
    /**
     * Shared string constants. Within this class only IMPLEMENTOR, ITMSTREETYPE and DATAMART are
     * read; the rest are not used here.
     */
    public static final String STRINGTYPE = "String";
    
    public static final String STATISTICSTYPE = "StatisticsType";
    
    public static final String REPLACEABLETYPE = "ReplaceableType";
    
    public static final String DELETABLE = "Deletable";

    public static final String RECOMMENDEDTYPE = "RecommendedType";
    
    public static final String WORKCOMPRESSIONTYPE = "WorkCompressionType";
    
    public static final String DUPMODETYPE = "DupModeType";
    
    public static final String FUTURETYPE = "FutureType";
    
    public static final String TABLETYPE = "TableType";
    
    public static final String USEVIEWTYPE = "UseViewType";
    
    public static final String JESTYPE = "JESType";
    
    public static final String DELIMITERTYPE = "DelimiterType";
    
    public static final String BOOLEANTYPE = "YesNoType";
    
    public static final String PURGEONLOAD = "PurgeOnLoad";    
    
    public static final String RANKTYPE = "RankType";
    
    public static final String BIPFOLDER = "BIP Folder";
    
    public static final String DATAMARTTREE = "ITMS:DataMarts";    
    
    public static final String ADAPTER = "ITMS:Adapter";
    
    /**
     * Tree-type value that getITDataMart and isITDataMartTree match with case-sensitive equals
     * against a tree's ITMSTreeType Extension value.
     */
    public static final String DATAMART = "ITMS:DataMart";
    
    public static final String FORMULAS= "ITMS:Formulas";
    
    /**
     * Name shared by the ServiceComponent records that loadImplementors, getFormulasByVersion and
     * getAllStagedTables search for.
     */
    public static final String IMPLEMENTOR= "ITMS_Implementor";
    
    /**
     * Extension name under which setITMSTreeType stores a tree's type and both getITMSTreeType
     * overloads read it, matched ignoring case.
     */
    public static final String ITMSTREETYPE= "ITMSTreeType";
    
    public static final String SUPPORTSMXG = "SupportsMXG";
    
    /**
     * Checks if the metadata loading timers are enabled.
     * @return boolean
     */
    private static boolean isTimerEnabled() {
        // Timing defaults to off. The property is read afresh on every call, so each timed method
        // checks it once before starting the timer and again before printing.
        boolean timerEnabled = false;
        
        String timer = System.getProperty("itms.metadata.timer");
        if (timer != null) {
            // Boolean.valueOf yields true only for the text true in any letter case; values such
            // as yes or 1 leave timing off.
            timerEnabled = Boolean.valueOf(timer).booleanValue();
        }
        
        return timerEnabled;
    }
    
    /**
     * Loads an ITMS Metadata instance from the Metadata server by Id and Type
     * @param id
     * @param type
     * @param extraCriteria
     * @return
     * @throws com.ralnoro.metadata.MdException
     */
    public static Root loadInstanceById(String id, String type, String extraCriteria) throws MdException {

        // The timer exists only when timing is on; the check before printing reads the property
        // again rather than testing timer for null.
        ElapsedTimer timer = null;
        if (isTimerEnabled()) {
            timer = new ElapsedTimer();
        }
        
        com.ralnoro.metadata.Root instance = null;
        StringBuffer search = new StringBuffer();
        // The id goes inside single quotes in the Search expression, while extraCriteria is
        // appended after the closing XMLSELECT element. It therefore adds separate XML, such as a
        // TEMPLATES block, rather than extra search conditions. Example: id A5 with an empty
        // extraCriteria gives <XMLSELECT Search="@Id='A5'"/>.
        search.append("<XMLSELECT Search=\"@Id='");
        search.append(id);
        search.append("'\"/>");
        search.append(extraCriteria);
        String xml = search.toString();
        
        ITMSFactory factory = ITMSFactory.getInstance();
        
        // Criterion 8580 is passed through unchanged; the same value appears in several other
        // searches in this class.
        List list = MetadataUtil.getMetadataObjectsSubset(factory.getStore(), factory.getFQRepository(), type, 8580, xml);
        // No match is an error here and raises MdException with the localized not-found text,
        // unlike loadInstancesByName, which returns the empty list.
        if (list.size() <= 0) {
            String message = RB.getString("ITMSUtil.ITMSObject.Notfound.txt");
            throw new MdException(message);
        }
        
        // When several objects match, only the first in list order is returned.
        instance = (com.ralnoro.metadata.Root) list.get(0);
        
        if (isTimerEnabled()) {
            // The same message key is used by the two-argument overloads, so the timing output
            // does not show which variant ran.
            String message = RB.messageString("ITMSUtil.Elapsed.loadInstanceById.msg.fmt", id, type, timer.getElapsed());
            System.out.println(message);
        
        }
        
        return instance;
    }    

    /**
     * Loads an ITMS Metadata instance from the Metadata server by Id and Type
     * @param id
     * @param type
     * @return
     * @throws com.ralnoro.metadata.MdException
     */
    public static Root loadInstanceById(String id, String type) throws MdException {
        
        ElapsedTimer timer = null;
        if (isTimerEnabled()) {
            timer = new ElapsedTimer();
        }
        
        com.ralnoro.metadata.Root instance = null;        
        ITMSFactory factory = ITMSFactory.getInstance();
        
        int matchCriterion = 265;
        // Fetches by type and id through getMetadataAllDepths instead of an XMLSELECT search. The
        // three null arguments and criterion 265 are passed as they are, and no not-found check is
        // made before returning.
        instance = (com.ralnoro.metadata.Root) MetadataUtil.getMetadataAllDepths(factory.getStore(), type, id,null,null,null, matchCriterion );
        
        if (isTimerEnabled()) {
            String message = RB.messageString("ITMSUtil.Elapsed.loadInstanceById.msg.fmt", id, type, timer.getElapsed());
            System.out.println(message);
        
        }
        
        
        return instance;
    }    

    /**
     * Loads an ITMS Metadata instance from the Metadata server by Id and Type
     * @param id
     * @param type
     * @return
     * @throws com.ralnoro.metadata.MdException
     */
    public static Root loadInstanceByIdNoAssociations(String id, String type) throws MdException {
        
        ElapsedTimer timer = null;
        if (isTimerEnabled()) {
            timer = new ElapsedTimer();
        }
        
        com.ralnoro.metadata.Root instance = null;        
        ITMSFactory factory = ITMSFactory.getInstance();
        
        int matchCriterion = 264;
        // Identical to loadInstanceById(id, type) except for criterion 264 in place of 265; that
        // value is the only difference between the two methods.
        instance = (com.ralnoro.metadata.Root) MetadataUtil.getMetadataAllDepths(factory.getStore(), type, id,null,null,null, matchCriterion );
        
        if (isTimerEnabled()) {
            String message = RB.messageString("ITMSUtil.Elapsed.loadInstanceById.msg.fmt", id, type, timer.getElapsed());
            System.out.println(message);
        
        }
        
        
        return instance;
    }    
    
    
    /**
     * Loads the implementors
     * @return
     * @throws com.ralnoro.metadata.MdException
     */
    public static List loadImplementors() throws MdException {

        ITMSFactory factory = ITMSFactory.getInstance();
        
        // Selects ServiceComponents named IMPLEMENTOR. The template limits each returned object to
        // Id, Name, Desc, ClassIdentifier and SoftwareVersion. The list is returned as it is, so
        // no match gives an empty list rather than an exception.
        String xml = "<XMLSELECT Search=\"@Name='" + ITMSUtil.IMPLEMENTOR + "'\"/>" + 
        "<TEMPLATES><ServiceComponent Id=\"\" Name=\"\" Desc=\"\" ClassIdentifier=\"\" SoftwareVersion=\"\"></ServiceComponent></TEMPLATES>";
        
        
        return MetadataUtil.getMetadataObjectsSubset(factory.getStore(), 
                                                                            factory.getFQRepository(),
                                                                            "ServiceComponent",
                                                                            8580,
                                                                            xml);
        
    }


    /**
     * Loads an business objects from the Metadata server by Name and Type
     * @param name
     * @param type
     * @return
     * @throws com.ralnoro.metadata.MdException
     */
    public static List loadInstancesByName(String name, String type) throws MdException {
        
        ElapsedTimer timer = null;
        if (isTimerEnabled()) {
            timer = new ElapsedTimer();
        }
        
        
        StringBuffer search = new StringBuffer();
        search.append("<XMLSELECT Search=\"@Name='");
        search.append(name);
        search.append("'\"/>");
        
        String options = search.toString();                
        
        ITMSFactory factory = ITMSFactory.getInstance();
        
        int matchCriterion = 8585;
        
        List list = MetadataUtil.getMetadataObjectsSubset(factory.getStore(), 
                                                                             factory.getFQRepository(),
                                                                             type,
                                                                             matchCriterion,
                                                                             options);
        
        if (isTimerEnabled()) {
            String message = RB.messageString("ITMSUtil.Elapsed.loadInstanceByName.msg.fmt", name, type, timer.getElapsed());
            System.out.println(message);
        
        }
        
        return list;
    }
    

    public static List loadInstancesByName(String name, String type, String extraCriteria) throws MdException {
        
        ElapsedTimer timer = null;
        if (isTimerEnabled()) {
            timer = new ElapsedTimer();
        }
        
        StringBuffer search = new StringBuffer();
        search.append("<XMLSELECT Search=\"@Name='");
        search.append(name);
        
        // A non-empty extraCriteria joins the name test inside the same Search expression with
        // and. Example: name ITMS_Implementor with @ClassIdentifier='X' gives
        // Search="@Name='ITMS_Implementor' and @ClassIdentifier='X'". An empty string falls back
        // to the plain name search, and a null one throws NullPointerException at length().
        if (extraCriteria.length() > 0) {
            search.append("'");
            search.append(" and ");
            search.append(extraCriteria);                
            search.append("\"/>");
        } else {
            search.append("'\"/>");
        }
        
        String options = search.toString();                
        
        ITMSFactory factory = ITMSFactory.getInstance();
        
        int matchCriterion = 8585;
        
        List list = MetadataUtil.getMetadataObjectsSubset(factory.getStore(), 
                                                                                factory.getFQRepository(),
                                                                                type,
                                                                                matchCriterion,
                                                                                options);
        
        if (isTimerEnabled()) {
            // A separate message key lets the extra criteria appear in the timing output alongside
            // name and type.
            String message = RB.messageString("ITMSUtil.Elapsed.loadInstanceByNameMoreDetail.msg.fmt", name, type, extraCriteria, timer.getElapsed());
            System.out.println(message);
        
        }
        
        return list;
    }
    
    /**
    * Returns the trees which represent the ITRM Group
    * @return
    * @throws com.ralnoro.metadata.MdException
    */
    public static Tree getITRMGroup() throws MdException {
        
        ElapsedTimer timer = null;
        if (isTimerEnabled()) {
            timer = new ElapsedTimer();
        }
        
        ITMSFactory factory = ITMSFactory.getInstance();
        
        // Construct an XML Search API string to get all the ITMSObjects tree
        String options = "<XMLSELECT Search=\"@Name='ITMSObjects'\"/><TEMPLATES><Tree Id=\"\" Name=\"\" Desc=\"\"></Tree></TEMPLATES>";
        
        // Looks up the tree named ITMSObjects with criterion 388, the same value getITMSTree uses;
        // only Id, Name and Desc are requested.
        List groupTrees = MetadataUtil.getMetadataObjectsSubset(factory.getStore(), 
                                                                                    factory.getFQRepository(),
                                                                                    "Tree",
                                                                                    388,
                                                                                    options);
        
        
        // A missing group tree raises MdException with the localized not-found text; if the name
        // is duplicated, the first result is used.
        if (groupTrees.size() <= 0) {
            String message = RB.getString("ITMSUtil.ITMSGroup.Notfound.txt");
            throw new MdException(message);
        }
        
        Tree tree = (Tree) groupTrees.get(0);
        
        if (isTimerEnabled()) {
            String message = RB.messageString("ITMSUtil.Elapsed.getITRMGroup.msg.fmt", timer.getElapsed());
            System.out.println(message);
        
        }
        
        return tree;
        
    }
    
    
    /**
     * Determines if a PropertyType instance is the metadata
     * server. If it exists, it is returned, otherwise a PropertyType is
     * created and returned. Note if the changes are not flushed to the Metadata
     * server, this instance of the PropertyType is lost.
     * @param name
     * @return
     * @throws com.ralnoro.metadata.MdException
     */
    public static PropertyType getPropertyType(String name) throws MdException {
        
        PropertyType propertyType = null;
        
        // This is a three-step lookup: first objects already in the local store and its owner by
        // Name, then the server, then creation. A local hit returns first, so an unsaved
        // PropertyType of the same name takes precedence over a server copy.
        propertyType = (PropertyType) getObjectFromStoreByName(PropertyType.class, name);
        if (propertyType != null) {
            return propertyType;
        }
        
        StringBuffer options = new StringBuffer();
        options.append("<XMLSELECT Search=\"@Name='");
        options.append(name);
        options.append("'\"/>");
        options.append("<TEMPLATES><PropertyType Id=\"\" Name=\"\" Desc=\"\"></PropertyType>");
        options.append("</TEMPLATES>");
        
        String xml = options.toString();
        
        ITMSFactory factory = ITMSFactory.getInstance();        
        // try to select it
        List propertyTypesList = MetadataUtil.getMetadataObjectsSubset(factory.getStore(), 
                                                                                       factory.getFQRepository(),
                                                                                       "PropertyType",
                                                                                       8580,
                                                                                       xml);
        
        
        // Reaching creation means neither the local stores nor the server hold the name; the new
        // object comes from createPropertyType.
        if (propertyTypesList.size() <= 0) {
            // if it is not found, create it
            return createPropertyType(name);
        }
        
        propertyType = (PropertyType) propertyTypesList.get(0);
        return propertyType;
    }
    
    
    /**
     * Creates a new instance of a PropertyType.
     * @param name
     * @return
     * @throws com.ralnoro.metadata.MdException
     */
    public static PropertyType createPropertyType(String name) throws MdException {
        ITMSFactory factory = ITMSFactory.getInstance();
        
        // Created in the shared factory store under getRepository, whereas the searches in this
        // class use getFQRepository. The null store and null trailing argument are passed as they
        // are.
        PropertyType propertyType = (PropertyType) MdObjectFactory.createComplexMetadataObject(factory.getStore(),
                                                    (com.ralnoro.metadata.MdStore) null,
                                                    name,
                                                    "PropertyType",
                                                    factory.getRepository(),                                               
                                                     (String) null);      
        
        return propertyType;
    }    

    
    /**
     * Returns the root for the ITMS Object Tree
     * @return
     * @throws com.ralnoro.metadata.MdException
     */
    public static Tree getITMSTree() throws MdException {
        
        ITMSFactory factory = ITMSFactory.getInstance();
        List treeRoots = null;
        
        StringBuffer options = new StringBuffer();
        // The root is found by its ITMSTreeType Extension value ITMS:Root rather than by its name.
        // The literal attribute name here repeats the value of ITMSTREETYPE.
        options.append("<XMLSELECT Search=\"Tree[Extensions/Extension[@name='ITMSTreeType' and @value='ITMS:Root']]\"/>");
        options.append("<TEMPLATES><Tree Id=\"\" Name=\"\" TreeType=\"\" Desc=\"\"></Tree>");
        options.append("</TEMPLATES>");   
        
        String xml = options.toString();
        
         treeRoots = MetadataUtil.getMetadataObjectsSubset(factory.getStore(), 
                                                                                   factory.getFQRepository(),
                                                                                   "Tree",
                                                                                   388,
                                                                                   xml);
        
        // No root tree is an error; with several roots, only the first returned is used.
        if (treeRoots.size() <= 0) {
            String message = RB.getString("ITMSUtil.ITMSTreeRoot.Notfound.txt");
            throw new MdException(message);
        }
        
        Tree tree = (Tree) treeRoots.get(0);
        return tree;
        
    }
    
    public static com.ralnoro.metadata.ServerContext getDefaultServer() throws com.ralnoro.metadata.MdException {
        
        // try to select it
        StringBuffer options = new StringBuffer();
        // The server context is found by a fixed Name, and the template requests only Id, Name,
        // ClassIdentifier and ProductName.
        options.append("<XMLSELECT Search=\"@Name='SASMain'\"/>");
        options.append("<TEMPLATES><ServerContext Id=\"\" Name=\"\" ClassIdentifier=\"\" ProductName=\"\"></ServerContext>");
        options.append("</TEMPLATES>");
        
        String xml = options.toString();
        
        ITMSFactory factory = ITMSFactory.getInstance();
        List serverContext = MetadataUtil.getMetadataObjectsSubset(factory.getStore(), 
                                                                               factory.getFQRepository(),
                                                                               "ServerContext",
                                                                               8580,
                                                                               xml);
        
        
        // No match throws MdException with the localized not-found text; otherwise the first match
        // is returned.
        if (serverContext.size() <= 0) {
            String message = RB.getString("ITMSUtil.DefaultServerContext.Notfound.txt");
            throw new MdException(message);
        }
        return (com.ralnoro.metadata.ServerContext) serverContext.get(0);

    }
    
    /**
     * Generate the metadata XML for an business object and its extended attribute values
     * and properties.
     * @param itmsObj
     * @param itmsUserGroup
     * @return
     * @throws com.ralnoro.metadata.MdException
     */
    public static String exportMetadata(CMetadata itmsObj , String itmsUserGroup) throws MdException {                        
        
        // Place these into a new MdObjectStore and generate the metadata diagram from it
        MdObjectStore store = MdObjectFactory.createObjectStore();        
        
        // The export is built in the separate object store created above, not in the shared
        // factory store. The finally block disposes it whether the export succeeds or throws.
        try {
        
                // Do not copy the new object from its parent in the store on creation
                store.setIsObjectCopiedFromParentOnCreation(false);
                
                // Copies itmsObj into the scratch store. Copy-from-parent was switched off just
                // before this call so that it applies to this creation.
                com.ralnoro.metadata.Root cObj = (com.ralnoro.metadata.Root) MdObjectFactory.createComplexMetadataObject(store,
                                                                 itmsObj);

                // Retrieve the object together with its associated objects
                int matchCriteria = 524684;
                
                List xpobTrees = new ArrayList();
                List processedObjects = new ArrayList();
                // Expands the copy with its associated objects for the given user group using
                // criterion 524684. xpobTrees and processedObjects are fresh lists handed in as
                // working state and are not read afterwards.
                com.ralnoro.metadata.Root rootObj = (com.ralnoro.metadata.Root) MetadataUtil.getMetadataAllDepths(cObj,
                                                   xpobTrees,
                                                   processedObjects,
                                                   itmsUserGroup,
                                                   matchCriteria );
                
                List extendedProps = rootObj.getProperties();
                for (int ii = 0; ii < extendedProps.size(); ii++) {
                    // the properties are only fetched
                }

                // Replace all the hash keys with simple sequential ones
                java.util.Map allObjs = store.getDetailObjectMap();
                // The keys are copied into a list first, so the renaming loop below works from a
                // fixed snapshot rather than the live key set that changeHashKey operates on.
                java.util.Set keys = allObjs.keySet();                
                List allObjsKeys = new ArrayList(keys.size());
                for (Iterator ii = keys.iterator(); ii.hasNext();) {
                    allObjsKeys.add(ii.next());
                }
                
                // Sequential keys start at 1. The buffer keeps its leading $, and setLength(1)
                // drops the previous number on each pass. Example: the third key in the snapshot
                // becomes $3. Numbering follows the map's iteration order.
                int detailObjectIds = 1;
                StringBuffer hashKey = new StringBuffer(8);
                hashKey.append('$');
                                
                for (int ii = 0; ii < allObjsKeys.size(); ii++, detailObjectIds++) {
                    String oldHashKey = (String) allObjsKeys.get(ii);
                    hashKey.setLength(1);
                    hashKey.append(detailObjectIds);
                    store.changeHashKey(oldHashKey, hashKey.toString());
                    
                }

                // XML is generated only after every key is renamed, so the output carries the $n
                // keys instead of the store's original hash keys.
                return MetadataUtil.formatXML(store.createXMLforStore());                
                
                
            } catch (com.ralnoro.metadata.MdException mdEx) {
                // The stack trace is printed and the same exception is rethrown; the finally block
                // still disposes the scratch store.
                mdEx.printStackTrace();
                throw mdEx;
            } finally {
                store.dispose();            
            }
    }
    
     /**
     * Returns an CMetadata instance from the current Object Store by name and 
     * class.
     * @param objectClass
     * @param name
     * @return
     */
    private static CMetadata getObjectFromStoreByName(Class objectClass, String name) {
        
       // A name lookup is an attribute lookup on Name: the key matches in any letter case and the
       // value must match exactly.
       return getObjectFromStoreByAttribute(objectClass, "Name", name);
        
    }    

    /**
     * Returns an CMetadata instance from the current Object Store by attribute name, value and 
     * class.
     * @param objectClass
     * @param attrName
     * @param attrValue
     * @return
     */
    private static CMetadata getObjectFromStoreByAttribute(Class objectClass, String attrName, String attrValue) {
        
        // Always starts at the shared factory store, so only objects already held locally are
        // searched and nothing is fetched from the server.
        return getObjectFromStoreHierarchyByAttribute(objectClass, attrName, attrValue, ITMSFactory.getInstance().getStore());
    }    

    /**
     * Returns an CMetadata instance from the given Object Store by attribute and class.
     * If the object is not found in the specified MdObjectStore, the MdObjectStore's
     * owning MdStore (if a MdObjectStore) is searched.
     * @param objectClass
     * @param attrName
     * @param attrValue
     * @param objectStore
     * @return
     */
    private static CMetadata getObjectFromStoreHierarchyByAttribute(Class objectClass, String attrName, String attrValue, MdObjectStore objectStore) {
        
        CMetadata result;

        // Searches the given store, then at most one level up. The owning store is tried only when
        // it is itself an MdObjectStore, and a grandparent is never searched.
        result = getObjectFromSpecifiedStoreByAttribute(objectClass, attrName, attrValue, objectStore);
        
        if (result == null) {
            MdStore parent = objectStore.getOwningStore();
            if (parent instanceof MdObjectStore) {
                result = getObjectFromSpecifiedStoreByAttribute(objectClass, attrName, attrValue, (MdObjectStore)parent);
            }
        }

        return result;
    }  

    /**
     * Linear scan of the detail objects, then the simple objects. The first object of objectClass
     * whose attribute named attrName has a string value equal to attrValue wins, in map iteration
     * order; null means no match in either map.
     */
    private static CMetadata getObjectFromSpecifiedStoreByAttribute(Class objectClass, String attrName, String attrValue, MdObjectStore objectStore) {

        CMetadata result = null;
        CMetadata cObject;
        Map attrs;
        String attrKey;

        // detail objects are searched first
        Map detailObjectMap = Collections.synchronizedMap(objectStore.getDetailObjectMap());
        // synchronizedMap requires callers to hold the wrapper's lock while iterating, which this
        // block does for the detail map and the one below does for the simple map.
        synchronized (detailObjectMap) {
            Iterator it = null;
            for (it = detailObjectMap.values().iterator(); it.hasNext();) {
                Object obj = it.next();

                // isInstance also accepts subclasses of objectClass, so asking for a supertype can
                // return a more specific object.
                if (objectClass.isInstance(obj)) {
                    cObject = (CMetadata) obj;
                    attrs = cObject.getAttrs();
                    boolean found = false;
                    for (Iterator ix = attrs.keySet().iterator(); ix.hasNext();) {
                        attrKey = ix.next().toString();
                        if (attrKey != null) {
                            // The attribute name matches in any letter case, but the value
                            // comparison is case-sensitive, so a search for Sales does not match
                            // sales.
                            if (attrKey.equalsIgnoreCase(attrName)) {
                                if (attrValue.equals(attrs.get(attrKey).toString())) {
                                    result = cObject;
                                    found = true;
                                    break;
                                }
                            }
                        }
                    }
                    // found also exits the outer loop; without it the scan would continue and a
                    // later match would overwrite result.
                    if (found) break;
                }
            }
        }
        
        // A detail-object match is returned before the simple objects are looked at, so it wins
        // over any simple object with the same value.
        if (result != null) {
            return result;
        }
 
        // simple objects are searched last
        Map simpleObjectMap = Collections.synchronizedMap(objectStore.getSimpleObjectMap());
        synchronized (simpleObjectMap) {
            Iterator it = null;
            for (it = simpleObjectMap.values().iterator(); it.hasNext();) {
                Object obj = it.next();

                if (objectClass.isInstance(obj)) {
                    cObject = (CMetadata) obj;
                    attrs = cObject.getAttrs();
                    boolean found = false;
                    for (Iterator ix = attrs.keySet().iterator(); ix.hasNext();) {
                        attrKey = ix.next().toString();
                        if (attrKey != null) {
                            if (attrKey.equalsIgnoreCase(attrName)) {
                                if (attrValue.equals(attrs.get(attrKey).toString())) {
                                    result = cObject;
                                    found = true;
                                    break;
                                }
                            }
                        }
                    }
                    if (found) break;
                }
            }
        }
        
        return result;
    }    
    
    /**
     * Returns a Keyword for the ITMS Application
     * @param name
     * @return
     * @throws com.ralnoro.metadata.MdException
     */
    public static Keyword getKeyword(String name) throws MdException {
        
        ElapsedTimer timer = null;
        if (isTimerEnabled()) {
            timer = new ElapsedTimer();
        }

        Keyword keyword = null;
        
        // Checks the local store first, then the server. Unlike getPropertyType, nothing is
        // created when both lookups fail.
        keyword = (Keyword) getObjectFromStoreByName(Keyword.class, name);
        if (keyword != null) {
            return keyword;
        }
            
        StringBuffer options = new StringBuffer();
        options.append("<XMLSELECT Search=\"@Name='");
        options.append(name);
        options.append("'\"/>");
        options.append("<TEMPLATES><Keyword Id=\"\" Name=\"\" Desc=\"\"></Keyword>");
        options.append("</TEMPLATES>");
        
        String xml = options.toString();
        
        // try to select it
        ITMSFactory factory = ITMSFactory.getInstance();
        // Selects keywords by Name with only Id, Name and Desc requested; when several match, the
        // first is kept.
        List keywordsList = MetadataUtil.getMetadataObjectsSubset(factory.getStore(), 
                                                                                    ITMSFactory.getInstance().getFQRepository(),
                                                                                    "Keyword",
                                                                                    8580,
                                                                                    xml);
        
        if (keywordsList.size() > 0) {
            keyword = (Keyword) keywordsList.get(0);
        }
        
        // if it is not found, throw this business exception
        if (keyword == null) {
            // A missing keyword raises KeywordNotFoundException carrying the plain text Keyword
            // <name> not found, not a localized message.
            String message = new StringBuffer().append("Keyword ").append(name).append(" not found").toString();
            throw new KeywordNotFoundException(message);
            
        }
        
        // Timing is printed only for server hits: a local-store hit returns earlier, and a miss
        // throws before this point.
        if (isTimerEnabled()) {
            String message = RB.messageString("ITMSUtil.Elapsed.getKeyword.msg.fmt", name, timer.getElapsed());
            System.out.println(message);
        
        }
            
        return keyword;
    }    
    
    /**
     * Returns List of Keyword's for the ITMS Application
     * @return List
     * @throws com.ralnoro.metadata.MdException
     */
    public static List getKeywords() throws MdException {

        ElapsedTimer timer = null;
        if (isTimerEnabled()) {
            timer = new ElapsedTimer();
        }
        
        StringBuffer options = new StringBuffer();
        // There is no XMLSELECT element, so every Keyword in the repository is selected, cut down
        // to Id, Name and Desc by the template. Criterion 8452 is passed unchanged.
        options.append("<TEMPLATES><Keyword Id=\"\" Name=\"\" Desc=\"\"></Keyword>");
        options.append("</TEMPLATES>");
        
        String xml = options.toString();
        
        // try to select it
        ITMSFactory factory = ITMSFactory.getInstance();
                                                 
        int matchCriterion = 8452;
        List keywordsList = MetadataUtil.getMetadataObjectsSubset(factory.getStore(), 
                                                                  ITMSFactory.getInstance().getFQRepository(),
                                                                  "Keyword",
                                                                  matchCriterion,
                                                                  xml);
        
        
        if (isTimerEnabled()) {
            String message = RB.messageString("ITMSUtil.Elapsed.getKeywords.msg.fmt", timer.getElapsed());
            System.out.println(message);
        
        }
            
        return keywordsList;
    }    
    
    
    /**
     * Returns a new Keyword for the ITMS Application
     * @param name
     * @return
     * @throws com.ralnoro.metadata.MdException
     */
    public static Keyword createKeyword(String name) throws MdException {
        Keyword keyword = null;
        // A null name returns null without creating anything; any other name creates a new Keyword
        // in the shared store.
        if (name != null) {
            
            ITMSFactory factory = ITMSFactory.getInstance();
            
            // Unlike getKeyword, no lookup is made first, so calling this for a name already
            // present creates another Keyword with that name.
            keyword = (Keyword) MdObjectFactory.createComplexMetadataObject(factory.getStore(),
                                                                                           (com.ralnoro.metadata.MdStore) null,
                                                                                           name,
                                                                                           "Keyword",
                                                                                           factory.getRepository(),                                              
                                                                                         (String) null);

        }
        return keyword;
    }
    
    /**
     * Gets an existing metadata object in association with the current ITRM Metadata Viewer store
     * and clones it. The current implementation does not deep clone the 
     * metadata.
     * @param id
     * @return
     */
    public static Root cloneMetadata(String id) throws MdException {
        ITMSFactory factory = ITMSFactory.getInstance();
        // When the store's getObject yields null for the id, null is returned and no clone is
        // made.
        com.ralnoro.metadata.CMetadata object = factory.getStore().getObject(id);
        if (object == null) {
            return null;
        }
        // The clone takes the source's name and metadata type and is created in the same store.
        // Its attributes are then copied by MdStoreUtil with flag 1.
        com.ralnoro.metadata.Root clone = (Root) MdObjectFactory.createComplexMetadataObject(factory.getStore(),
                                                                                (com.ralnoro.metadata.MdStore) null,
                                                                                object.getName(),
                                                                                object.getCMetadataType(),
                                                                                factory.getRepository(),                                               
                                                                                 (String) null);
        
        MdStoreUtil.copyObjectAttributes(object,clone, 1);
        return clone;
    }    
    

    /**
     * Returns a List of ITMS objects based on the list of metadata in the AssociationList.
     * (For example, might want to return all the keyword roots.)
     * @param list
     * @return
     */
    public static List getITMSObjectList(com.ralnoro.metadata.AssociationList list) throws MdException {
        List itmsObjs = new Vector();
        for (int ii=0; ii < list.size(); ii++) {
            com.ralnoro.metadata.Root metadata = (com.ralnoro.metadata.Root) list.get(ii);
            if (metadata != null) {
                // Entries are converted one by one through the factory's loadInstance. Null
                // entries and results that are not BusinessObject are dropped, so the output can
                // be shorter than the input while keeping its order.
                Object obj = ITMSFactory.getInstance().loadInstance(metadata);
                if (obj instanceof BusinessObject) {
                    itmsObjs.add((BusinessObject) obj);
                }
            }
        }
        return itmsObjs;
    }       
    

    public static List getValidValues(String name) throws MdException {
        ArrayList values = new ArrayList();
        // getPropertyType creates a PropertyType when none exists, so asking for an unknown name
        // adds an object to the store as a side effect.
        PropertyType pt = getPropertyType(name);
        if (pt == null) {
            return null;
        }
        TextStore storedTextRoot =  null;
        String storedConfig =null;
        
        // Valid values live in the XML text of the PropertyType's stored TextStore. A missing
        // TextStore, missing text or childless document each return null, while a document without
        // an Enumeration returns an empty list.
        storedTextRoot = (TextStore) pt.getStoredConfiguration();
        if (storedTextRoot == null) {
            return null;
        }
        
        storedConfig  = storedTextRoot.getStoredText();
        if (storedConfig == null) {
            return null;
        }
        
        
        org.w3c.dom.Document doc = MetadataUtil.parseXML(storedConfig);
        if (doc.hasChildNodes() == false) {
            return null;
        }
        
        org.w3c.dom.Node itemNode = null;
        // Only the document's first child is examined, and only its direct children named
        // Enumeration in any case are read. Example: <Type><Enumeration><Item name="Low"/><Item
        // name="High"/></Enumeration></Type> yields [Low, High].
        itemNode = doc.getFirstChild();
        
        org.w3c.dom.NodeList childNodes = itemNode.getChildNodes();
        if (childNodes == null) {
            return null;
        }
        
        for (int ii=0; ii < childNodes.getLength(); ii++) {
            org.w3c.dom.Node n = childNodes.item(ii);            
            if (n.getNodeName().equalsIgnoreCase("Enumeration")) {
                org.w3c.dom.NodeList enumItemValues = n.getChildNodes();
                if (enumItemValues != null) {
                    for (int jj=0; jj < enumItemValues.getLength(); jj++) {
                        org.w3c.dom.Node item = enumItemValues.item(jj);
                        // Children without attributes, such as text nodes, are skipped, and so are
                        // elements lacking a name attribute. Every Enumeration found contributes,
                        // so values can repeat.
                        if (item.hasAttributes() == true) {
                            org.w3c.dom.NamedNodeMap attrs = item.getAttributes();
                            org.w3c.dom.Node attr = attrs.getNamedItem("name");
                            if (attr != null) {
                                values.add(attr.getNodeValue());
                            }
                        }
                    }
                }
            }
        }
        
        return values;
    }
    
    /**
     * Returns a list of targets from a source columns
     * @param column
     * @return
     */
    public static List getTargetColumns(Column column) throws MdException {
        
        ElapsedTimer timer = null;
        if (isTimerEnabled()) {
            timer = new ElapsedTimer();
        }
                
        List targetColumns = new Vector();
        // Collects direct targets only: for each FeatureMap where the column is a source, all of
        // its target columns are appended in order. A column reached through two maps appears
        // twice.
        com.ralnoro.metadata.AssociationList maps = column.getSourceFeatureMaps();
        for (int ii=0; ii < maps.size(); ii++){
            FeatureMap map = (FeatureMap) maps.get(ii);
            com.ralnoro.metadata.AssociationList targets = map.getFeatureTargets();
            for (int jj=0; jj < targets.size(); jj++) {
                Column target = (Column) targets.get(jj);
                targetColumns.add(target);
            }
        }
        
        if (isTimerEnabled()) {
            String message = RB.messageString("ITMSUtil.Elapsed.getTargetColumns.msg.fmt", column.getName(), timer.getElapsed());
            System.out.println(message);
        
        }
        
        return targetColumns;
        
    }      
    
    /**
     * Adds the targets of targets of a source column to the given list
     * @param column
     * @param targetColumns
     */
    public static void getAllTargetColumns(Column column, List targetColumns) throws MdException {
        
        ElapsedTimer timer = null;
        if (isTimerEnabled()) {
            timer = new ElapsedTimer();
        }
                
        // Walks depth-first: each target is appended, then its own targets, before the next
        // sibling. Example: if A maps to B and C, and B maps to D, the list receives B, D, C. The
        // caller's list is appended to, not cleared, and nothing is deduplicated.
        com.ralnoro.metadata.AssociationList maps = column.getSourceFeatureMaps();
        for (int ii=0; ii < maps.size(); ii++){
            FeatureMap map = (FeatureMap) maps.get(ii);
            com.ralnoro.metadata.AssociationList targets = map.getFeatureTargets();
            for (int jj=0; jj < targets.size(); jj++) {
                Column target = (Column) targets.get(jj);

                    targetColumns.add(target);
                    getAllTargetColumns(target, targetColumns);
                    
            }
        }
        
        // Each recursive call has its own timer, so with timing on, one message is printed per
        // column visited, with the outermost printed last.
        if (isTimerEnabled()) {
            String message = RB.messageString("ITMSUtil.Elapsed.getAllTargetColumns.msg.fmt", column.getName(), timer.getElapsed());
            System.out.println(message);
        
        }
        
    }      
    
    /**
     * Adds the columns of the new computed columns in the store that have the
     * given column as a source to the given list
     * @param column
     * @param targetColumns
     */
    public static void getAllNewTargetColumns(Column column, List targetColumns) throws MdException {
        
        // Looks only at unsaved new objects in the store, not at FeatureMaps, and does not
        // recurse. A ComputedColumn qualifies when any of its sources has the same SAS column name
        // as column, ignoring case; a ComputedColumn with two matching sources is added twice.
        List newObjs = getNewITMSObjectsInStore();
        for (int ii=0; ii < newObjs.size(); ii++) {
            Object obj = newObjs.get(ii);
            if (obj instanceof ComputedColumn) {
                ComputedColumn newCol = (ComputedColumn) obj;
                List columns = newCol.getSourceColumns();
                for (int jj=0; jj < columns.size(); jj++) {
                    Column source = (Column) columns.get(jj);
                    if (source.getSASColumnName().equalsIgnoreCase(column.getSASColumnName())) {
                        targetColumns.add(newCol.getColumn());                    
                    }                
                }
            }
        }
    }    
        
    
    /**
     * Adds the sources of sources of a target column to the given list
     * @param column
     * @param sourceColumns
     */
    public static void getAllSourceColumns(Column column, List sourceColumns) throws MdException {
        
        ElapsedTimer timer = null;
        if (isTimerEnabled()) {
            timer = new ElapsedTimer();
        }
        
        // Mirror of getAllTargetColumns, walking upstream through target FeatureMaps and their
        // sources with the same depth-first order and no deduplication.
        com.ralnoro.metadata.AssociationList maps = column.getTargetFeatureMaps();
        for (int ii=0; ii < maps.size(); ii++){
            FeatureMap map = (FeatureMap) maps.get(ii);
            com.ralnoro.metadata.AssociationList sources = map.getFeatureSources();
            for (int jj=0; jj < sources.size(); jj++) {
                Column source = (Column) sources.get(jj);

                    sourceColumns.add(source);
                    getAllSourceColumns(source, sourceColumns);
                    
            }
        }
        
        if (isTimerEnabled()) {
            String message = RB.messageString("ITMSUtil.Elapsed.getAllSourceColumns.msg.fmt", column.getName(), timer.getElapsed());
            System.out.println(message);
        
        }
        
    }    

    public static String getRankName(com.ralnoro.metadata.PhysicalTable parentTable, com.ralnoro.metadata.Column targetVariable, String rankType, List byVariables) throws MdException {
        
        String rankName = null;
        int count = 0;
        
        // check for exist Rankings
        List columns = ITMSUtil.getITMSObjectList(parentTable.getColumns());
        // Table columns are converted through getITMSObjectList first, so Rank objects can be
        // recognised; every other column type is ignored.
        for (int ii=0; ii < columns.size(); ii++) {
            Object next = columns.get(ii);
            if (next instanceof Rank) {
                Rank rank = (Rank) next;
                if (rank.getRankedVariable().getSASColumnName().equalsIgnoreCase(targetVariable.getSASColumnName())) {
                    // count includes every rank on the same variable, even those skipped just
                    // below for a null or different rank type; it becomes the numeric suffix of a
                    // generated name.
                    count++;
                    
                    // check that the rank types are consistent
                    if (rank.getRankType() == null) {
                        continue; // cannot be consistent with a null rank type
                        
                    } else if (rank.getRankType().equalsIgnoreCase(rankType) == false) {
                        continue;
                        
                    }
                    
                    // SUMMARY VARIABLE
                    /*
                     *    Rank of Stat.      ranked variable  rank group             rank func.Name
                     *    Min                someStatistic     -                      StatisticRank1 - n
                     *    Max                someStatistic     -                      StatisticRank1 - n
                     *    Median             someStatistic     -                      StatisticRank1 - n
                     *
                     *     bullet number    ranked variable    rank group              rank func.Name
                     *    Cheese              someStatistic     Fat,Country of Origin   StatisticRank1 - n
                     *    Apple Pie           someStatistic     Fat,Country of Origin   StatisticRank1 - n
                     *
                     */
                    // CLASSIFICATION VARIABLE
                    /*
                     *    Distinct Category      ranked variable     rank group              rank func.Name                
                     *    Dairy                  someCategory        -                       CategoryRank
                     *    Deli                   someCategory        -                       CategoryRank
                     */
                    
                    boolean foundRank = false;
                    // A statistic target matches an existing statistic rank only when byVariables
                    // is non-null and non-empty, has the same size as the rank's groups, and every
                    // by-variable name occurs among those groups, ignoring case. Example: [Fat,
                    // Origin] against [origin, fat] matches; [Fat] against [Fat, Origin] does not.
                    if (targetVariable.getSummaryRole().equalsIgnoreCase("STATISTIC")) {
                        if (rank.getRankedVariable().getSummaryRole().equalsIgnoreCase("STATISTIC")) {
                            // for statistic type ranked variables, test for consistent ranking groups as well
                            List rankGroups = rank.getRankedByVariables();
                            
                            if (byVariables != null) {
                                for (int jj=0; jj < byVariables.size(); jj++) {
                                    String rankGroupVarName = ((Column) byVariables.get(jj)).getSASColumnName();
                                    foundRank = true;
                                    if (rankGroups.size() != byVariables.size()) {
                                        foundRank = false;
                                        break;
                                    }
                                    foundRank = false;
                                    for (int kk=0; kk < rankGroups.size(); kk++) {
                                        String rankGroupName = ((Column) rankGroups.get(kk)).getSASColumnName();
                                        if (rankGroupName.equalsIgnoreCase(rankGroupVarName) == true) {
                                            foundRank = true;
                                            break;
                                        }
                                        
                                    }
                                    if (foundRank == false) {
                                        break;
                                    }
                                }
                            }
                            // A match returns rankName, which is still null, so callers receive
                            // null when a consistent rank already exists and a generated name
                            // otherwise.
                            if (foundRank == true) {
                                return rankName;
                            }
                      
                        }
                    } else if (targetVariable.getSummaryRole().equalsIgnoreCase(rank.getRankedVariable().getSummaryRole())) {
                        // For a non-statistic target, any same-type rank whose ranked variable has
                        // the same summary role counts as already existing.
                        return rankName;
                    }
                } 
            } 
        }
        
                        
        
        // Reached only when no consistent rank exists; count holds how many ranks on this variable
        // were seen, whatever their type.
        return ITMSUtil.generateRankName(targetVariable, rankType, count);
    }
    
    
    public static String generateRankName(Column targetVariable, String rankType, int count) {
        String rankName = null;
        StringBuffer sb = new StringBuffer();
        sb.append(targetVariable.getSASColumnName());
        sb.append("Rank");
        // Statistic columns get a count suffix only when count is above zero; other columns get
        // the rank type instead. Examples: Revenue as STATISTIC with count 0 gives RevenueRank,
        // and with count 2 gives RevenueRank2; Region with type Top gives RegionRankTop.
        if (targetVariable.getSummaryRole().equalsIgnoreCase("STATISTIC")) {
            if (count > 0) {
                sb.append(count);
            }
        } else {
            sb.append(rankType);
        }
        rankName = sb.toString();          
        return rankName;
    }
    
    /**
     * Sequence of Rankings with same name:
     *     CLASSIFICATION Ranking
     *     CategoryRank<Classa type>
     *     
     *     STATISTIC Ranking
     *     StatisticRank1
     *     StatisticRank2
     * 
     * @return
     */    
    public static String getRankDesc(com.ralnoro.metadata.PhysicalTable parentTable, com.ralnoro.metadata.Column targetVariable, String rankType) {
        
        String rankDesc = null;
        
        if (targetVariable.getSummaryRole().equalsIgnoreCase("STATISTIC")) {
            // The resource key is built from the trimmed rank type, so each rank type needs its
            // own bundle entry. Example: rankType " Top " on a statistic column gives
            // ITMSUtil.rankLabel.StatisticTopRank.msg.txt, formatted with the column's Desc.
            rankDesc = RB.messageString("ITMSUtil.rankLabel.Statistic" +  rankType.trim() + "Rank.msg.txt", targetVariable.getDesc());
            
        } else {
            rankDesc = RB.messageString("ITMSUtil.rankLabel.Class" + rankType.trim() + "Rank.msg.txt", targetVariable.getDesc());
        }
        
        // parentTable is used only here, to suffix the label until it differs from every column
        // Desc in that table.
        rankDesc = ensureNonDuplicateLabel(parentTable, rankDesc);
        
        return rankDesc;
        
    }
    
    public static String ensureNonDuplicateLabel(com.ralnoro.metadata.PhysicalTable parentTable, String baseLabel){
        String uniqueLabel = baseLabel;
                
        // A label that is already unique is returned exactly as passed, without trimming.
        if (isDuplicateLabel(parentTable, baseLabel) == true) {
            
            boolean duplicate = true;
            // Tries suffixes 01 to 98 on the trimmed label, zero-padding single digits, and keeps
            // the first that is unused. Example: with Sales Rank and Sales Rank01 taken, the
            // result is Sales Rank02. If all 98 are taken, the original label comes back
            // unchanged.
            for (int ii=1; ((ii < 99) && (duplicate)); ii++) {
                String counter = Integer.toString(ii);
                if (ii < 10) {
                    StringBuffer sb = new StringBuffer();
                    sb.append("0");
                    sb.append(counter);
                    counter = sb.toString();
                }
                StringBuffer sb2 = new StringBuffer();
                sb2.append(baseLabel.trim());
                sb2.append(counter);
                String newLabel = sb2.toString();
                
                duplicate = isDuplicateLabel(parentTable, newLabel);
                if (duplicate == false) {     
                    uniqueLabel = newLabel;
                    break;
                }
                
            }
        }
        return uniqueLabel;
    }
    
    /**
     * Returns true, if the label is used in Table. 
     * @param parentTable
     * @param label
     * @return
     */
    public static boolean isDuplicateLabel(com.ralnoro.metadata.PhysicalTable parentTable, String label) {
        boolean isDuplicate = false;
        try{
            Object[] columns = parentTable.getColumns().toArray();
            for (int ii=0; ii < columns.length; ii++) {
                if (columns[ii] instanceof com.ralnoro.metadata.Column) {
                    String desc = ((com.ralnoro.metadata.Column)columns[ii]).getDesc();
                    // Compares exactly, including case, with each column's Desc; the loop keeps
                    // going after a hit without changing the result.
                    if (label.equals(desc)) {
                        isDuplicate = true;
                    }
                }       
            }
        } catch (MdException mEx) {
            mEx.printStackTrace();
        }
        return isDuplicate;
    }
   
    /**
     * Returns a Column in an ITMS Table based on a column name. If not found then
     * null is returned
     * @param parentTable
     * @param columnName
     * @return
     */
    public static com.ralnoro.metadata.Column getColumnFromTable(com.ralnoro.metadata.PhysicalTable parentTable, String columnName) throws MdException {
        
        com.ralnoro.metadata.Column matchingColumn = null;
        
        if (parentTable == null) {
            return matchingColumn;
            
        }
        
        com.ralnoro.metadata.AssociationList columns = parentTable.getColumns();
        for (int ii=0; ii < columns.size(); ii++) {
            com.ralnoro.metadata.Column column = (com.ralnoro.metadata.Column) columns.get(ii);
                // Names compare ignoring case, and the loop does not stop at a hit, so when two
                // columns share a name the last one wins; null means no match.
                if (column.getSASColumnName().equalsIgnoreCase(columnName) == true) {
                    matchingColumn = column;
                }
    
        }        
        
        return matchingColumn;
    }
    
    /**
     * Returns only the newly created ITMS metadata objects
     * @return
     */
    public static List getNewITMSObjectsInStore() throws MdException {
        
        List itmsObjs = new Vector();
        
        List l = ITMSFactory.getInstance().getStore().getNewObjects();
        
        for (int ii=0; ii < l.size(); ii++) {
            Root metadata = (com.ralnoro.metadata.Root) l.get(ii);
            // Each new store object is cast to Root and converted through the factory; only
            // BusinessObject results are kept, in store order.
            Object obj = ITMSFactory.getInstance().loadInstance(metadata);
            if (obj instanceof BusinessObject) {
                itmsObjs.add(obj);
            }
        }
        
        return itmsObjs;
        
    }
    
    /**
     * Returns only the changed ITMS metadata objects
     * @return
     */
    public static List getChangedITMSObjectsInStore() throws MdException {
        
        List itmsObjs = new Vector();
        
        List l = ITMSFactory.getInstance().getStore().getChangedObjects();
        
        for (int ii=0; ii < l.size(); ii++) {
            Root metadata = (com.ralnoro.metadata.Root) l.get(ii);
            // Same conversion as getNewITMSObjectsInStore, applied to the store's changed objects
            // instead of its new ones.
            Object obj = ITMSFactory.getInstance().loadInstance(metadata);
            if (obj instanceof BusinessObject) {
                itmsObjs.add(obj);
            }
        }
        
        return itmsObjs;
        
    }    
    
    /**
     * Returns the top level template given its name
     * @param name
     * @return   
     */
    public static TemplateTableXML getTemplateTableXMLByName(String name) throws MdException {
        
        TemplateTableXML templateTableXML = null;

        // look for a derived form but only get back top level templates
        List templateTablesXML = ITMSFactory.getInstance().loadInstancesByName(name, "File");
        // Uses the factory's own loadInstancesByName, whose results are tested for
        // TemplateTableXML. Other objects sharing the name are skipped, the first template wins,
        // and null means none was found.
        if ((templateTablesXML != null) && (templateTablesXML.size() > 0)) {
            for (int ii=0; ii < templateTablesXML.size(); ii++) {
                Object obj = templateTablesXML.get(ii);
                if (obj instanceof TemplateTableXML) {
                    return (TemplateTableXML) obj;
                }
            }
        }
        
        return templateTableXML;
    }

    /**
     * Returns the top level template given its name and adapter key
     * @param name
     * @param adapterKey
     * @return   
     */
    public static TemplateTableXML getTemplateTableXMLByNameAndAdapterKey(String name, String adapterKey) throws MdException {
        
        TemplateTableXML templateTableXML = null;

        // look for a derived form but only get back top level templates
        List templateTablesXML = ITMSFactory.getInstance().loadInstancesByName(name, "File");
        if ((templateTablesXML != null) && (templateTablesXML.size() > 0)) {
            for (int ii=0; ii < templateTablesXML.size(); ii++) {
                Object obj = templateTablesXML.get(ii);
                if (obj instanceof TemplateTableXML) {
                    TemplateTableXML tableXML = (TemplateTableXML) obj;
                    // Every candidate template is expected to have an adapter with a key; adapter
                    // keys compare ignoring case, and the first match is returned.
                    String key = tableXML.getAdapter().getAdapterKey();
                    if (key.equalsIgnoreCase(adapterKey)) {
                        return (TemplateTableXML) obj;                
                    }
                }
            }
        }
        
        return templateTableXML;
    }    
    
    
    /**
     * Get All the ITMS formulas for this user
     * @return List of Formula's
     * @throws com.ralnoro.metadata.MdException
     */
    public static List getFormulas() throws MdException {
        
        List templateTablesXML = new Vector(10);
        
        StringBuffer sb = new StringBuffer();
        // Formulas are TextStore objects marked by TextRole ITMSFormula. The template also
        // requests StoredText, so each formula's text arrives with the query.
        sb.append("<XMLSELECT Search=\"@TextRole='ITMSFormula'\"/>");
        sb.append("<TEMPLATES><TextStore Id=\"\" Name=\"\" TextRole=\"\" Desc=\"\" StoredText=\"\"></TextStore>");
        sb.append("</TEMPLATES>");
        
        String xml = sb.toString();
        // try to select it
        ITMSFactory factory = ITMSFactory.getInstance();
                                                 
        List formulas = MetadataUtil.getMetadataObjectsSubset(factory.getStore(), 
                                                                                     factory.getFQRepository(),
                                                                                     "TextStore",
                                                                                     8576,
                                                                                    xml);

        TextStore formulaSet = null;
        
        for (int ii=0; ii < formulas.size(); ii++) {
            formulaSet = (TextStore) formulas.get(ii);
            // Every result is cast to Formula, so a TextStore that loadInstance turns into another
            // type raises ClassCastException.
            Formula formula = (Formula) ITMSFactory.getInstance().loadInstance(formulaSet);
            templateTablesXML.add(formula);                    
        }
        
        

        return templateTablesXML;
    }    



    /**
     * Get the Formula that matches the given unique Expression attribute
     * @param expression
     * @return
     * @throws com.ralnoro.metadata.MdException
     */
    public static Formula getFormulaByExpression(String expression) throws MdException {
        
        Formula formulaFound = null;
        if (expression == null) {
            return formulaFound;
        }
        
        // Fetches all formulas from the server on every call, then returns the first whose value
        // equals expression exactly; a null or unmatched expression gives null.
        List formulas = getFormulas();        
        for (int ii=0; ii < formulas.size(); ii++) {
            Formula formula = (Formula) formulas.get(ii);
            if (expression.equals(formula.getValue())) {
                formulaFound = formula;
                break;
            }
        }
        
        return formulaFound;        
    }
    

    /**
     * Get the Formula that matches the given unique Name attribute
     * @param name
     * @return
     * @throws com.ralnoro.metadata.MdException
     */
    public static Formula getFormulaByName(String name) throws MdException {
        
        Formula formulaFound = null;
        if (name == null) {
            return formulaFound;
        }
        
        // Same full scan as getFormulaByExpression, comparing each formula's Name exactly,
        // including case.
        List formulas = getFormulas();        
        for (int ii=0; ii < formulas.size(); ii++) {
            Formula formula = (Formula) formulas.get(ii);
            if (name.equals(formula.getName())) {
                formulaFound = formula;
                break;
            }
        }
        
        return formulaFound;        
    }
    

    /**
     * Returns a list of all ITMS Formula instances which are listed under the 
     * Formula SoftwareComponent version
     * @param softwareVersion
     * @return
     */
    public static AssociationList getFormulasByVersion(String softwareVersion) throws MdException {
        
        AssociationList formulas = null;
        if (softwareVersion == null) {
            return formulas;
        }
        
        // Both the name and the class identifier are part of the server search; the check below
        // repeats the class test ignoring case.
        List serviceComponents = ITMSUtil.loadInstancesByName(ITMSUtil.IMPLEMENTOR, "ServiceComponent", "@ClassIdentifier='com.ralnoro.solutions.itms.omil.Formula'");
        for (int ii=0; ii < serviceComponents.size(); ii++) {
            ServiceComponent sc = (ServiceComponent) serviceComponents.get(ii);
            if (sc.getClassIdentifier().equalsIgnoreCase("com.ralnoro.solutions.itms.omil.Formula") == true) {
                String version = sc.getSoftwareVersion();
                if (version.startsWith(softwareVersion)) {
                    return sc.getImplementedObjects();
                }
            }
        }
        return formulas;
    }
    
    
    /**
     * Returns a list of all StagedTables instances which are listed under the 
     * StagedTable SoftwareComponent 
     * @return
     */
    public static AssociationList getAllStagedTables() throws MdException {
        
        AssociationList stagedTables = null;
        
        // Same lookup as getFormulasByVersion for the StagedTable class but without any version
        // test. The first matching component's implemented objects are returned, or null if none
        // matches.
        List serviceComponents = ITMSUtil.loadInstancesByName(ITMSUtil.IMPLEMENTOR, "ServiceComponent", "@ClassIdentifier='com.ralnoro.solutions.itms.omil.StagedTable'");
        for (int ii=0; ii < serviceComponents.size(); ii++) {
            ServiceComponent sc = (ServiceComponent) serviceComponents.get(ii);
            if (sc.getClassIdentifier().equalsIgnoreCase("com.ralnoro.solutions.itms.omil.StagedTable") == true) {
                return sc.getImplementedObjects();
            }
        }
        return stagedTables;
    }    
    
    
    
    /**
     * Returns the top level templates associated to a KeyWord Group
     * @param group
     * @return   
     */
    public static List getTemplateTableXMLByGroup(String group) throws MdException {

        List templateTablesXML = new Vector(10);

        StringBuffer sb = new StringBuffer();
        // Selects File objects that carry a Keyword whose Name equals group. Each hit is converted
        // through the factory and cast to TemplateTableXML, so a File that converts to another
        // type raises ClassCastException.
        sb.append("<XMLSelect search=\"*[Keywords/Keyword[@Name='");
        sb.append(group);
        sb.append("']]\"/>");
        String xml = sb.toString();
        
        ITMSFactory factory = ITMSFactory.getInstance();
                
        List templates = MetadataUtil.getMetadataObjectsSubset(factory.getStore(), 
                                                                                factory.getFQRepository(),
                                                                                "File",
                                                                                8576,
                                                                                xml);

        File template = null;
        TemplateTableXML tTableXML = null;
        
        for (int ii=0; ii < templates.size(); ii++) {
            template = (File) templates.get(ii);
            tTableXML = (TemplateTableXML) ITMSFactory.getInstance().loadInstance(template);
            templateTablesXML.add(tTableXML);               
                
        }
        
        return templateTablesXML;
    }    
    
    
    /**
     * Return the DataMart tree of an  ITMS MetaData object
     * @param root
     * @return
     * @throws com.ralnoro.metadata.MdException
     */
    public static Tree getITDataMart(Root root) throws MdException {
        
        Tree dmTree = null;
        
        List parentTrees = null;
        // A Tree climbs through its parent trees; any other object starts from the trees it
        // belongs to.
        if (root instanceof Tree) {
            parentTrees = ((Tree) root).getParentTrees();
        } else {
            parentTrees = root.getTrees();
        }
                
                
        // Searches depth-first and stops at the first DataMart found. Trees without an
        // ITMSTreeType Extension are neither matched nor climbed, so a DataMart above an untyped
        // tree is not reached. Null means no path led to one.
        for (int jj=0; ((jj < parentTrees.size()) && (dmTree == null)); jj++) {
            Tree tree = (Tree) parentTrees.get(jj);
            String treeType = ITMSUtil.getITMSTreeType(tree);
            
            if (treeType != null) {
                if (treeType.equals(ITMSUtil.DATAMART)) {
                    dmTree = tree;
                } else {
                    // Check the parent hierarchy to see if an Object is a child
                    // of a child of a DataMart
                    dmTree = ITMSUtil.getITDataMart(tree);
                }
            }
            
        }
        
        return dmTree;
    }
    

    /**
     * Returns the Property with the given PropertyName. The local store is searched
     * first, then the metadata server and then the new objects in the store.
     * If none is found, null is returned.
     * @param name
     * @return
     * @throws com.ralnoro.metadata.MdException
     */
    public static Property getProperty(String name) throws MdException {
        
        Property property = null;
        
        // Matches on the PropertyName attribute rather than Name, first in the local store and its
        // owning store.
        property = (Property) getObjectFromStoreByAttribute(Property.class, "PropertyName", name);
        if (property != null) {
            return property;
        }
        
        StringBuffer options = new StringBuffer();
        options.append("<XMLSELECT Search=\"@PropertyName='");
        options.append(name);
        options.append("'\"/>");
        options.append("<TEMPLATES><Property Id=\"\" Name=\"\" Desc=\"\"></Property>");
        options.append("</TEMPLATES>");
        
        String xml = options.toString();
        
        // try to select it
        ITMSFactory factory = ITMSFactory.getInstance();
        
        // The server search also filters on PropertyName and returns only Id, Name and Desc;
        // criterion 8588 is passed unchanged.
        List propertyList = MetadataUtil.getMetadataObjectsSubset(factory.getStore(), 
                                                                           factory.getFQRepository(),
                                                                           "Property",
                                                                           8588,
                                                                           xml);

        if (propertyList.size() > 0) {
            property = (Property) propertyList.get(0);
        } 
        
        // As a last resort, scans unsaved new objects. PropertyName compares ignoring case here,
        // unlike the exact local match, and the loop does not stop, so the last match wins.
        if (property == null) {   
            // See if this exists in the New objects
            List sobjs = factory.getStore().getNewObjects();
            for (int ii=0; ii < sobjs.size(); ii++) {
                Object obj = sobjs.get(ii);
                if (obj instanceof Property) {
                    Property myProp =(Property) obj;
                    if (myProp.getPropertyName().equalsIgnoreCase(name)) {
                        property = myProp;
                        
                    }
                }
            }
        }
        
        return property;
    }    
    
   
    /**
     * Determines a ServiceComponent with the specified classIdentifier and SoftwareVersion attribute values.
     * The currently installed ITRM Software's SoftwareVersion patch level is used. If no exact
     * match is found then one with the same leading version is used instead. If none is
     * found on the server, the new objects in the local metadata store are searched.
     * @param classIdentifier
     * @return
     * @throws com.ralnoro.metadata.MdException
     */
    public static ServiceComponent getServiceComponent(String classIdentifier) throws MdException {
        
        ServiceComponent service = null;
                
        // The application version comes from the SoftwareComponent found by
        // getITRMSoftwareComponent, cut to its first seven characters; if that component is
        // missing, this line throws NullPointerException.
        String objectVersion = parseToPatch(getITRMSoftwareComponent().getSoftwareVersion());        
        
        
        StringBuffer options = new StringBuffer();
        options.append("<XMLSELECT Search=\"@ClassIdentifier='");
        options.append(classIdentifier);
        options.append("'\"/>");
        // Searches the server by ClassIdentifier only, so components of every version come back
        // and are filtered below.
        options.append("<TEMPLATES><ServiceComponent Id=\"\" Name=\"\" ClassIdentifier=\"\" Desc=\"\"></ServiceComponent>");
        options.append("</TEMPLATES>");
        
        String xml = options.toString();
        
        // try to select it
        ITMSFactory factory = ITMSFactory.getInstance();
        List serviceComponentsList = MetadataUtil.getMetadataObjectsSubset(factory.getStore(), 
                                                                           factory.getFQRepository(),
                                                                           "ServiceComponent",
                                                                           8588,
                                                                           xml);

        boolean isFound = false;
        if (serviceComponentsList.size() > 0) {
            
            // Compare with the application's metadata version
            for (int ii=0; ((ii < serviceComponentsList.size()) && (isFound == false)); ii++) {
                ServiceComponent sc = (ServiceComponent) serviceComponentsList.get(ii);
                if ((parseToPatch(sc.getSoftwareVersion()).equalsIgnoreCase(objectVersion) == true)) {
                    isFound = true;
                    service = sc;
                    
                }

            
            }
        }

        // The object's version does not have to exactly match the applications
        // If not, use one with the same leading version
        if (service == null) {
            if (serviceComponentsList.size() > 0) {
                
                // Compare with the application's metadata version
                for (int ii=0; ((ii < serviceComponentsList.size()) && (isFound == false)); ii++) {
                    ServiceComponent sc = (ServiceComponent) serviceComponentsList.get(ii);
                    String scObjectVersion = (parseToPatch(sc.getSoftwareVersion())).substring(0,5);
                    objectVersion = objectVersion.substring(0,5);
                    if (scObjectVersion.equalsIgnoreCase(objectVersion)== true) {
                        isFound = true;
                        service = sc;

                    }
                }
            }
        }        
        
        // couldn't find one, look in the local store
        if (service == null) {
            // Third pass, run only when the server gave nothing usable: checks unsaved new
            // ServiceComponents whose class identifier matches ignoring case and whose version
            // string matches.
            List serviceComponentsNew = ITMSFactory.getInstance().getStore().getNewObjects();
            for (int ii=0; ((ii < serviceComponentsNew.size()) && (isFound == false)); ii++) {
                Object obj = serviceComponentsNew.get(ii);
                if (obj instanceof ServiceComponent) {
                    ITMSMetadataHelper.getMetadataVersion();
                    
                    // Exact Match with the applications
                    ServiceComponent sc = (ServiceComponent) obj;
                    String scObjectVersion = parseToPatch(sc.getSoftwareVersion());
                    if (sc.getClassIdentifier().equalsIgnoreCase(classIdentifier)) {
                        if (scObjectVersion.equalsIgnoreCase(objectVersion)) {
                            isFound = true;
                            service = sc;
                        }
                    }            
                }
            }
        }
        
        return service;
    }


   /**
     * Determines a ServiceComponent with the specified classIdentifier and SoftwareVersion attribute values.
     * The currently installed ITRM Software's SoftwareVersion patch level is used. If no exact
     * match is found then one with the same leading version is used instead. If none is
     * found on the server, the new objects in the local metadata store are searched.
     * @param classIdentifier
     * @param objectVersion
     * @return
     * @throws com.ralnoro.metadata.MdException
     */
    public static ServiceComponent getServiceComponentOfVersion(String classIdentifier, String objectVersion) throws MdException {
        
        ServiceComponent service = null;
                
        String applicationVersion = parseToPatch(getITRMSoftwareComponent().getSoftwareVersion());        
        
        
        StringBuffer options = new StringBuffer();
        options.append("<XMLSELECT Search=\"@ClassIdentifier='");
        options.append(classIdentifier);
        // The server search adds a SoftwareVersion condition on objectVersion using the =:
        // operator. The passes below still compare against the application's version, not against
        // objectVersion.
        options.append("' and @SoftwareVersion=:'");
        options.append(objectVersion);
        options.append("'\"/>");
        options.append("<TEMPLATES><ServiceComponent Id=\"\" Name=\"\" ClassIdentifier=\"\" SoftwareVersion=\"\" Desc=\"\"></ServiceComponent>");
        options.append("</TEMPLATES>");
        
        String xml = options.toString();
        
        // try to select it
        ITMSFactory factory = ITMSFactory.getInstance();
        List serviceComponentsList = MetadataUtil.getMetadataObjectsSubset(factory.getStore(), 
                                                                           factory.getFQRepository(),
                                                                           "ServiceComponent",
                                                                           8588,
                                                                           xml);

        boolean isFound = false;
        // First pass, as in getServiceComponent: exact seven-character match with
        // applicationVersion among the server results.
        if (serviceComponentsList.size() > 0) {
            
            // Compare with the application's metadata version
            for (int ii=0; ((ii < serviceComponentsList.size()) && (isFound == false)); ii++) {
                ServiceComponent sc = (ServiceComponent) serviceComponentsList.get(ii);
                if ((parseToPatch(sc.getSoftwareVersion()).equalsIgnoreCase(applicationVersion) == true)) {
                    isFound = true;
                    service = sc;
                    
                }

            
            }
        }

        // The object's version does not have to exactly match the applications
        // If not, use one with the same leading version
        if (service == null) {
            // Second pass, as in getServiceComponent: compares only the first five characters and
            // needs at least five in each version.
            if (serviceComponentsList.size() > 0) {
                
                // Compare with the application's metadata version
                for (int ii=0; ((ii < serviceComponentsList.size()) && (isFound == false)); ii++) {
                    ServiceComponent sc = (ServiceComponent) serviceComponentsList.get(ii);
                    String scObjectVersion = (parseToPatch(sc.getSoftwareVersion())).substring(0,5);
                    applicationVersion = applicationVersion.substring(0,5);
                    if (scObjectVersion.equalsIgnoreCase(applicationVersion)== true) {
                        isFound = true;
                        service = sc;

                    }
                }
            }
        }        
        
        // couldn't find one, look in the local store
        if (service == null) {
            List serviceComponentsNew = ITMSFactory.getInstance().getStore().getNewObjects();
            for (int ii=0; ((ii < serviceComponentsNew.size()) && (isFound == false)); ii++) {
                Object obj = serviceComponentsNew.get(ii);
                if (obj instanceof ServiceComponent) {
                    ITMSMetadataHelper.getMetadataVersion();
                    
                    // Exact Match with the applications
                    ServiceComponent sc = (ServiceComponent) obj;
                    String scObjectVersion = parseToPatch(sc.getSoftwareVersion());
                    if (sc.getClassIdentifier().equalsIgnoreCase(classIdentifier)) {
                        if (scObjectVersion.equalsIgnoreCase(applicationVersion)) {
                            isFound = true;
                            service = sc;
                        }
                    }            
                }
            }
        }
        
        return service;
    }

    
    
    /**
     * Returns the patch level portion of the Software version source
     * @param ver
     * @return
     */
    public static String parseToPatch(String ver) {
        
        String softwareVersion = null;
        if (ver == null) {
            return ver;
        }
        // Keeps the first seven characters. Example: 1.2.3.4.5 becomes 1.2.3.4. Null passes
        // through, while a non-null string shorter than seven characters throws
        // StringIndexOutOfBoundsException.
        int patchToIndex = 7;
        softwareVersion = ver.substring(0,patchToIndex);   
        return softwareVersion;
    }
    
    /**
     * Return the SoftwareComponent for the implementation of the current application. This value is the root
     * for all tree instances of this version of the application created under the ITMS 
     * Metadata Viewer business layer.
     * @return
     */
    public static SoftwareComponent getITRMSoftwareComponent() throws MdException {
        SoftwareComponent softwareComponent = null;
        
        // The component name comes from the resource bundle. The first match is used, and null is
        // returned when none exists.
        List softwareComponents = ITMSUtil.loadInstancesByName(RB.getString("ITRMSoftware.name.txt"), "SoftwareComponent");
        if (softwareComponents.size() > 0) {
            softwareComponent = (SoftwareComponent) softwareComponents.get(0);
         }
         
         return softwareComponent;
    }
    
    /**
     * Get a List of SASLibrary's which have certain engine type
     * @param engine
     * @return
     * @throws com.ralnoro.metadata.MdException
     */
    public static java.util.List getSASLibraries(String engine) throws com.ralnoro.metadata.MdException {

        StringBuffer options = new StringBuffer();
        // Filters SASLibrary objects on the engine attribute, with no template and criterion 8584;
        // an empty list means none match.
        options.append("<XMLSELECT Search=\"@engine='");
        options.append(engine);
        options.append("'\"/>");
        
        String xml = options.toString();
        
        // try to select it
        ITMSFactory factory = ITMSFactory.getInstance();
        
        List libraryList = MetadataUtil.getMetadataObjectsSubset(factory.getStore(), 
                                                                           factory.getFQRepository(),
                                                                           "SASLibrary",
                                                                           8584,
                                                                           xml);
        

        return libraryList;
    }
    
    /**
     * Sets the tree type as the value of the ITMSTreeType Extension of the tree. If no
     * such Extension exists then one is created. 
     * @param tree
     * @param treeType
     */
    public static void setITMSTreeType(Tree tree, String treeType) throws MdException {
        
        // A null tree or null type leaves everything unchanged.
        if ((treeType == null) || (tree == null)) {
            return;    
        }
        
        
        // Get all the Extensions for the Tree
        com.ralnoro.metadata.AssociationList extns = tree.getExtensions();
        Extension extn = null;
        
        // Every Extension named ITMSTreeType, in any case, is updated, not just the first, so
        // duplicates stay in step; extn ends as the last one touched.
        for (int ii=0; ii < extns.size(); ii++) {
            Extension e = (Extension) extns.get(ii);
            if (e.getName().equalsIgnoreCase(ITMSUtil.ITMSTREETYPE)) {
                // Set the current attribute value
                extn = e;
                extn.setValue(treeType);
                
            }
        }
        
        // Without an existing Extension, a new VARCHAR one named ITMSTreeType is created in the
        // shared store and appended to the list.
        if (extn == null) {
            // Currently there is no attribute, add a new value
            extn = (Extension) MdObjectFactory.createComplexMetadataObject(ITMSFactory.getInstance().getStore(),
                                                                         (com.ralnoro.metadata.MdStore) null,
                                                                         ITMSUtil.ITMSTREETYPE,
                                                                         "Extension",
                                                                         ITMSFactory.getInstance().getRepository(),                                               
                                                                         (String) null);
            
            extn.setValue(treeType);
            extn.setExtensionType("VARCHAR");
            extns.add(extn);                
        } 
        
        // The list, whether extended or changed in place, is written back to the tree in both
        // cases.
        tree.setExtensions(extns);
        
    }
    
    /**
    * Returns the last ITMSTreeType Extension value of the tree
    * @param tree
    * @return
    */
    public static String getITMSTreeType(Tree tree) throws MdException {
        
        String treeType = null;
        
        // Null is returned when no Extension has the ITMSTreeType name.
        List extns = tree.getExtensions();
        for (int ii=0; ii < extns.size(); ii++) {
            Extension e = (Extension) extns.get(ii);
            if (e.getName().equalsIgnoreCase(ITMSUtil.ITMSTREETYPE)) {
                treeType = e.getValue();
            }
        }
        
        return treeType;
    }    
    
    /**
     * Returns the Extension value if the inherit flag is true
     * then also return from the objects its tree hierarchy
     * @param tree
     * @param inherit
     * @return tagValue
     * @throws com.ralnoro.metadata.MdException
     */
    public static String getITMSTreeType(Tree tree, boolean inherit) throws MdException {
        
        String treeType = null;
        
        // getExtensions(inherit) may include Extensions from parent trees; as in the
        // single-argument form, the last match in list order wins.
        List extns = tree.getExtensions(inherit);
        for (int ii=0; ii < extns.size(); ii++) {
            Extension e = (Extension) extns.get(ii);
            if (e.getName().equalsIgnoreCase(ITMSUtil.ITMSTREETYPE)) {
                treeType = e.getValue();
            }
        }
        return treeType;
    }    
    
    /**
     * Returns a comma separated list of PhysicalTable <Id>=<tableName> name
     * value pairs, the <tablename> can be used to verify that the correct table is bound to the
     * role in the MetadataObjectsAssociations table when the statistic is loaded. The
     * format of the string is: <libref>.<tablename>=<Id>, ...
     * @param tableIds
     * @return String
     */
    public static String constructTableIDNameValuePairsString(Collection tableIds) throws MdException {
        
        String tableIdsString = null;
        Iterator iter = tableIds.iterator();
        while (iter.hasNext()) {
            // Each element must be an ITMSPhysicalTable. Entries are joined as libref.table=id,
            // separated by commas, in iterator order. Example: LIB1.SALES with id A1 and
            // LIB2.COSTS with id B2 give LIB1.SALES=A1,LIB2.COSTS=B2. An empty collection returns
            // null, not an empty string.
            ITMSPhysicalTable table = (ITMSPhysicalTable) iter.next();
            String id = table.getId();
            String ref = table.getSASLibref();
            
            StringBuffer sb3 = new StringBuffer();
            sb3.append(ref);
            sb3.append(".");
            sb3.append(table.getSASTableName());
            
            String tableNameValue = sb3.toString();
            
            if (tableIdsString == null) {
                StringBuffer sb2 = new StringBuffer();
                sb2.append(tableNameValue);
                sb2.append("=");
                sb2.append(id);
                tableIdsString = sb2.toString();
            } else {
                StringBuffer sb2 = new StringBuffer();
                sb2.append(tableIdsString);
                sb2.append(",");
                sb2.append(tableNameValue);
                sb2.append("=");
                sb2.append(id);
                tableIdsString = sb2.toString();
                
            }
        }
        return tableIdsString;            
    }    
    
    
    /**     
     * Get All the ITRM Jobs for this user
     * @return List
     * @throws com.ralnoro.metadata.MdException
     */
    public static List getAllJobs() throws MdException {

        StringBuffer options = new StringBuffer();
        // Template-only query, so every Job is selected with just Id and Name.
        options.append("<TEMPLATES><Job Id=\"\" Name=\"\"></Job>");
        options.append("</TEMPLATES>");
             
        String xml = options.toString();                
        
        ITMSFactory factory = ITMSFactory.getInstance();
        
        // try to select it
        List jobs = null;
        try{
            List jobs2 = MetadataUtil.getMetadataObjectsSubset(factory.getStore(), 
                                                                    factory.getFQRepository(),
                                                                    "Job",
                                                                    8576,
                                                                    xml);

            // A null result or a NullPointerException thrown during the query both yield null;
            // other exceptions propagate to the caller.
            if (jobs2 != null)  {
                jobs = jobs2;
            }
            
            return jobs;
        }catch (NullPointerException npe) {
            return jobs;
        }
       
       
        
    }    
    
    /**
     * Preloads a physical table
     * @param table
     * @throws com.ralnoro.metadata.MdException
     */
    public static void preloadTable(com.ralnoro.metadata.PhysicalTable table) throws MdException {
        StringBuffer options = new StringBuffer();
        options.append("<Templates>");
        // Each template element lists the associations to fetch for that object type. Together
        // they reach from the table to its columns, their FeatureMaps, libraries, directories,
        // trees and property sets.
        options.append("<PhysicalTable><Extensions/><Properties/><Keywords/><Implementors/><Roles/><PropertySets/><Columns/><UsingPrototype/><Trees/><TablePackage/></PhysicalTable>");
        options.append("<PropertySet><Properties/><Keywords/></PropertySet>");
        options.append("<Directory><DeployedComponents/></Directory>");                
        options.append("<SASLibrary><Keywords/><UsingPackages/><DeployedComponents/><Properties/></SASLibrary>");
        options.append("<Tree><PropertySets/><Extensions/><ParentTree/><SubTrees/></Tree>");                
        options.append("<File><Implementors/><Trees/></File>");
        options.append("<Column><Extensions/><Properties/><Keywords/><Implementors/><PropertySets/><TargetFeatureMaps/></Column>");
        options.append("<PropertySet><Properties/><Keywords/></PropertySet>");
        options.append("<FeatureMap><FeatureSources/><FeatureTargets/><SourceCode/><TransformationSources/></FeatureMap>");
        options.append("</Templates>");
         
        String xml = options.toString();
        int  options2 = 12;  
        
        // Loads in place on the given table; the options value 12 and false are passed unchanged,
        // and nothing is returned.
        MetadataUtil.getMetadataAllDepths(table, null, null, xml, options2, false);
    }
    
    public static void preloadClassifierMap(ClassifierMap map) throws MdException {
        // Preloads
        StringBuffer options = new StringBuffer();
        options.append("<Templates>");
        options.append("<ClassifierMap><ComputeLocations/><Steps/><Extensions/><Properties/><Keywords/>");
        options.append("<Implementors/><PropertySets/><ClassifierSources/><ClassifierTargets/>");
        options.append("<SourceSpecifications/><FeatureMap/>");
        options.append("</ClassifierMap>");
        options.append("<PropertySet><Properties/><Keywords/></PropertySet>"); 
        options.append(" <Job><JobActivities/><SourceCode/><Extensions/><Notes/>");
        options.append("<Documents/><Properties/><Trees/></Job>");
        options.append("<TransformationActivity><Steps/><TransformationTargets/><SourceCode/>");
        options.append("<Extensions/><Notes/><Documents/><Properties/></TransformationActivity>");
        options.append("<TransformationStep><SuccessorDependencies/><Transformations/><SourceCode/>");
        options.append("<Extensions/><Notes/><Documents/><Properties/></TransformationStep>");
        options.append("<Tree><Extensions/><ParentTree/></Tree>");
        options.append("</Templates>");
         
        String xml = options.toString();
        int  options2 = 12;  
        
        // Loads the map itself with its steps, jobs, activities and trees before its source and
        // target lists are read below.
        MetadataUtil.getMetadataAllDepths(map, null, null, xml, options2, false);
        
        Object[] sources = map.getClassifierSources().toArray();
        if (sources.length > 0) {
            for (int ii=0; ii < sources.length; ii++) {
                // Only PhysicalTable sources get the table preload; sources of other types are
                // left as the map load returned them.
                if (sources[ii] instanceof com.ralnoro.metadata.PhysicalTable) {
                    preloadTable((com.ralnoro.metadata.PhysicalTable) sources[ii]);
                }
            }
            
        }

        Object[] targets = map.getClassifierTargets().toArray();
        if (targets.length > 0) {
            for (int ii=0; ii < targets.length; ii++) {
                // Targets are preloaded the same way, after all sources.
                if (targets[ii] instanceof com.ralnoro.metadata.PhysicalTable) {
                    preloadTable((com.ralnoro.metadata.PhysicalTable) targets[ii]);
                }
            }
            
        }        
    }    
    
    
    
    /**
     * Check if an ITMS Tree is Data Mart design tree. The tree type inherited
     * from the parent trees is checked as well.
     * @param tree
     * @return
     * @throws com.ralnoro.metadata.MdException
     */
    public static boolean isITDataMartTree(Tree tree) throws MdException {
        
        boolean isITDataMartTree = false;
        
        // Uses the inheriting lookup, so a tree under a DataMart can qualify without its own
        // Extension; the comparison with ITMS:DataMart is case-sensitive.
        String treeType = ITMSUtil.getITMSTreeType(tree, true);
        if ((treeType != null) && ((treeType.equals(ITMSUtil.DATAMART) == true))) {
            isITDataMartTree = true;    
        }
        
        return isITDataMartTree;
    }    
    
}
