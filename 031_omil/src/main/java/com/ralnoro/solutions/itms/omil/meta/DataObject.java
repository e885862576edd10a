/*
 * Wraps a persisted metadata Root and keeps ITMS-specific data on it in three places: named
 * Extensions for simple attributes, a PropertySet with role ITMSOptions holding Properties and
 * Keywords, and ServiceComponent implementors. An instance either gets persisted from a subclass
 * or builds it with load() from the CMetadata handle passed to the constructor. Nearly all methods
 * dereference persisted, so one of these must happen first. Setters fetch an association list,
 * change it and hand it back through the matching setter; save() and updatedMetadataAll() write
 * through updateMetadataAll(). Most name comparisons ignore case.
 */
package com.ralnoro.solutions.itms.omil.meta;

import com.ralnoro.metadata.AssociationList;
import com.ralnoro.metadata.CMetadata;
import com.ralnoro.metadata.Extension;
import com.ralnoro.metadata.Keyword;
import com.ralnoro.metadata.MdException;
import com.ralnoro.metadata.MdObjectFactory;
import com.ralnoro.metadata.Property;
import com.ralnoro.metadata.PropertySet;
import com.ralnoro.metadata.PropertyType;
import com.ralnoro.metadata.Root;
import com.ralnoro.metadata.ServiceComponent;
import com.ralnoro.metadata.Tree;
import com.ralnoro.solutions.itms.omil.ITMSFactory;
import com.ralnoro.solutions.itms.omil.ITMSUtil;
import com.ralnoro.solutions.itms.omil.ITRMSoftware;
import com.ralnoro.solutions.itms.omil.KeywordNotFoundException;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public abstract class DataObject {
    
    /**
     * The live metadata object that all accessors use; null until load() or a subclass sets it.
     */
    protected com.ralnoro.metadata.Root persisted = null;
    /**
     * Handle given to the CMetadata constructor, which load() turns into persisted;
     * getCMetadataType also reads it before loading.
     */
    protected com.ralnoro.metadata.CMetadata obj = null;
    
    /**
     * Serves both as the role that marks the ITMS property set and as the name given to that set
     * when setITMSPropertySet creates it.
     */
    public static final String ITMSOptions = "ITMSOptions";
    
    public Root getPersisted() {
        return this.persisted;
    }
    
    /**
     * Prefers the loaded object's type, falls back to the handle's, and returns null when neither
     * is set.
     */
    public String getCMetadataType() {
        String type = null;
        if (this.persisted != null) {
            type = this.persisted.getCMetadataType();        
        } else if (this.obj != null) {
            type = obj.getCMetadataType();
        }
        return type;
    }
    
    public DataObject() {}
    
    public DataObject(CMetadata obj) {
        this.obj = obj;
    }
    
    /**
     * Replaces any existing persisted object with one created in the factory's store from obj.
     */
    public void load() {
        this.persisted = (Root)MdObjectFactory.createComplexMetadataObject(ITMSFactory.getInstance().getStore(), this.obj);
    }
    
    public boolean delete() throws MdException {
        return this.persisted.delete();
    }

    public void updatedMetadataAll() throws MdException {
        this.persisted.updateMetadataAll();
    }
    
    public String getId() {
        return getPersisted().getId();
    }

    public String getName() {
        return getPersisted().getName();
    }

    public void setName(String name) {
        getPersisted().setName(name);
    }

    public String getDesc() {
        return getPersisted().getDesc();
    }

    public void setDesc(String desc) {
        getPersisted().setDesc(desc);
    }

    public String getMetadataCreated() {
        return getPersisted().getMetadataCreated();
    }

    public String getMetadataUpdated() {
        return getPersisted().getMetadataUpdated();
    }

    /**
     * Returns null for an unloaded object; otherwise gives name(desc), e.g. "Sales(null)" when the
     * description is null, since StringBuffer appends a null String as "null".
     */
    public String toString() {
        if (getPersisted() == null) return null;
        StringBuffer s = new StringBuffer(getName());
        s.append("(");    
        s.append(getDesc());
        s.append(")");
        return s.toString();
    }
    
    /**
     * Replaced by the persisted object's implementor list each time an implementer method runs.
     */
    AssociationList implementers = new AssociationList("Implementors");
    AssociationList trees = new AssociationList("Trees");
    AssociationList members = new AssociationList("Members");

    /**
     * Attaches an implementor only when none is set yet, reusing an existing
     * ServiceComponent with the given class identifier or creating a new one.
     */
    public void setImplementer(String implementerClassId) throws MdException {
        ServiceComponent implementer = null;
        if (this.persisted != null) {
            // When an implementor already exists, the call does nothing, so an existing
            // implementor's class identifier is never changed; an unloaded object is ignored as
            // well.
            implementers = this.persisted.getImplementors();
            if (implementers.size() < 1) {
                // An existing ServiceComponent with this class identifier is shared instead of
                // creating another; a new one is stamped with the major, minor and software
                // version from ITRMSoftware.
                implementer = ITMSUtil.getServiceComponent(implementerClassId);
                if (implementer == null) {
                    implementer = (ServiceComponent) MdObjectFactory.createComplexMetadataObject(ITMSFactory.getInstance().getStore(), null, "ITMS_Implementor", "ServiceComponent", ITMSFactory.getInstance().getRepository(), (String) null);
                    implementer.setClassIdentifier(implementerClassId);
                    implementer.setMajor(ITRMSoftware.getInstance().getMajor());
                    implementer.setMinor(ITRMSoftware.getInstance().getMinor());
                    implementer.setSoftwareVersion(ITRMSoftware.getInstance().getSoftwareVersion());
                }
                this.implementers.add(implementer);
                getPersisted().setImplementors(this.implementers);
            }
        }
    }

    /**
     * Replaces any existing implementors with the given ServiceComponent.
     * @param sc
     * @throws MdException
     */
    public void setImplementer(ServiceComponent sc) throws MdException {
        // A null component or an unloaded object leaves the implementors unchanged.
        if ((this.persisted != null) && (sc != null)) {
            this.implementers = this.persisted.getImplementors();
            this.implementers.clear();
            this.implementers.add(sc);
            getPersisted().setImplementors(this.implementers);
        }
    }

    /**
     * Returns the first implementor only. When the plain lookup finds none, it retries with
     * getImplementors(true) and takes that result; it returns null if both are empty or nothing is
     * loaded.
     */
    public ServiceComponent getImplementer() throws MdException {
        ServiceComponent sc = null;
        if (this.persisted != null) {
            this.implementers = this.persisted.getImplementors();
            if (this.implementers.size() >= 1) sc = (ServiceComponent) this.implementers.get(0);
        }
        if (sc == null && this.persisted != null) {
            this.implementers = this.persisted.getImplementors(true);
            if (this.implementers.size() >= 1) sc = (ServiceComponent) this.implementers.get(0);
        }
        return sc;
    }

    public void save() throws MdException {
        getPersisted().updateMetadataAll();
    }
    
    /**
     * True when any keyword on the object is named ITMS, compared case-insensitively; the scan
     * stops at the first hit.
     */
    public boolean isSuppliedObject() throws MdException {
        AssociationList keywords = getPersisted().getKeywords();
        boolean isSupplied = false;
        int max = keywords.size();
        Keyword keyword = null;
        for(int i = 0; i < max; i++) {
            keyword = (Keyword) keywords.get(i);
            if (keyword.getName().equalsIgnoreCase(ITMSKEY)) {
                isSupplied = true;
                break;
            }
        }
        return isSupplied;
    }
    
    /**
     * Disposes the store held by the ITMSFactory singleton rather than anything that belongs only
     * to this object.
     */
    public void dispose() throws MdException {
        ITMSFactory fac = ITMSFactory.getInstance();
        if (fac != null) {
            fac.getStore().dispose();
        }
    }
    
    AssociationList extensions = new AssociationList("Extensions");
    /**
     * Keyword name that isSuppliedObject looks for.
     */
    public static final String ITMSKEY = "ITMS";
    

    /**
     * Stores YES or NO as the extension value; getITMSBooleanAttribute reads it back by its first
     * character.
     */
    public void setITMSBooleanAttribute(String key, boolean value, String extensionKey) throws MdException {
        String b = null;
        if (value) {
            b = com.ralnoro.solutions.itms.omil.meta.DataObject.YES;
        } else {
            b = com.ralnoro.solutions.itms.omil.meta.DataObject.NO;
        }
        setITMSAttribute(key, b, extensionKey);
    }
    
        
    /**
     * Every extension whose name matches key is updated, not just the first. A value that is equal
     * apart from case is left alone, so storing YES over Yes keeps Yes. A new Extension named key,
     * typed extensionKey, is created only when no name matches, and the list is always written
     * back.
     */
    public void setITMSAttribute(String key, String value, String extensionKey) throws MdException {
        this.extensions = getPersisted().getExtensions();
        Extension extension = null;
        Extension tmpExtension = null;
        int max = this.extensions.size();
        for(int i=0; i<max; i++) {
            tmpExtension = (Extension)this.extensions.get(i);
            if (tmpExtension.getName().equalsIgnoreCase(key)) {
                extension= tmpExtension;
                if (!tmpExtension.getValue().equalsIgnoreCase(value)) {
                    tmpExtension.setValue(value);
                }
            }
        }
        if (extension==null) {
            extension = (Extension)MdObjectFactory.createComplexMetadataObject(ITMSFactory.getInstance().getStore(), null, key, "Extension", ITMSFactory.getInstance().getRepository(), (String) null);
            extension.setValue(value);
            extension.setExtensionType(extensionKey);
            this.extensions.add(extension);
        }
        getPersisted().setExtensions(this.extensions);
    }
    
    /**
     * The loop has no early exit, so with duplicate names the last matching extension's value
     * wins; null when none matches.
     */
    public String getITMSAttribute(String key) throws MdException {
        String value = null;
        List extensions = getITMSAttributes();
        int max = extensions.size();
        Extension extension = null;
        for(int i=0; i<max; i++) {
            extension = (Extension)extensions.get(i);
            if (extension.getName().equalsIgnoreCase(key)) value=extension.getValue();
        }
        return value;
    }
    
    /**
     * True only when the value starts with Y or y: YES and yes give true, while NO, an empty value
     * or a missing attribute give false.
     */
    public boolean getITMSBooleanAttribute(String key) throws MdException {
        String attrValue = getITMSAttribute(key);
        boolean result = false;
        if ((attrValue!=null) && (attrValue.length()>0)) {
            char c = attrValue.charAt(0);
            if ((c=='Y') || c=='y') result = true;
        }
        return result;
    }
    
    public List getITMSAttributes() throws MdException {
        return getPersisted().getExtensions();
    }

    /**
     * Returns the first property set whose role is ITMSOptions in any case, or null; it never
     * creates one.
     */
    public PropertySet getITMSPropertySet() throws MdException {
        PropertySet propertySetObj = null;
        AssociationList propertySetAL = getPersisted().getPropertySets();
        int max = propertySetAL.size();
        PropertySet tmpPropertySetObj = null;
        for(int i=0; i<max; i++) {
            tmpPropertySetObj = (PropertySet)propertySetAL.get(i);
            String propSetRole = tmpPropertySetObj.getSetRole();
            if (propSetRole.equalsIgnoreCase(ITMSOptions)) {
                propertySetObj = tmpPropertySetObj;
                break;
            }
        }
        return propertySetObj;
        
    }
    
    /**
     * Works as get-or-create: it returns the existing ITMSOptions set or makes one, sets its role
     * and attaches it to the object's property sets, so repeated calls do not add a second set.
     */
    public PropertySet setITMSPropertySet() throws MdException {
        PropertySet propertySetObj = getITMSPropertySet();
        if (propertySetObj==null) {
            propertySetObj = (PropertySet) MdObjectFactory.createComplexMetadataObject(
            ITMSFactory.getInstance().getStore(), 
            null,
            ITMSOptions, 
            "PropertySet",
            ITMSFactory.getInstance().getRepository(),(String) null);
            propertySetObj.setSetRole(ITMSOptions);
            AssociationList propertySetAL = getPersisted().getPropertySets();
            propertySetAL.add(propertySetObj);
            getPersisted().setPropertySets(propertySetAL);
        }
        return propertySetObj;
    }
    
    /**
     * Both this method and setITMSProperties create the ITMSOptions set on first use instead of
     * failing when it is missing.
     */
    public AssociationList getITMSProperties() throws MdException {
        PropertySet propertySetObj = getITMSPropertySet();
        if (propertySetObj==null) propertySetObj = setITMSPropertySet();
        return propertySetObj.getProperties();
    }

    public void setITMSProperties(AssociationList properties) throws MdException {
        PropertySet propertySetObj = getITMSPropertySet();
        if (propertySetObj==null) propertySetObj = setITMSPropertySet();
        propertySetObj.setProperties(properties);
    }
    
    /**
     * Overwritten by getITMSProperties on every setProperty call.
     */
    AssociationList properties = new AssociationList("Properties");
    /**
     * Applies the same update-or-create rule as setITMSAttribute to default values. Every property
     * named key is updated, a value differing only in case is kept, and owningType is set only on
     * a newly created property.
     */
    public void setProperty(String key, String value, PropertyType owningType) throws MdException {
        properties = getITMSProperties();
        Property property = null;
        Property tmpProperty = null;
        int max = properties.size();
        for(int i=0; i<max; i++) {
            tmpProperty = (Property)properties.get(i);
            if (tmpProperty.getName().equalsIgnoreCase(key)) {
                property = tmpProperty;
                if (!tmpProperty.getDefaultValue().equalsIgnoreCase(value)) {
                    tmpProperty.setDefaultValue(value);
                }
            }
        }
        if (property==null) {
            property=(Property)MdObjectFactory.createComplexMetadataObject(ITMSFactory.getInstance().getStore(), null, key, "Property", ITMSFactory.getInstance().getRepository(), (String) null);
            property.setDefaultValue(value);
            property.setOwningType(owningType);   
            properties.add(property);
        }
        setITMSProperties(properties);
    }
    
    /**
     * The loop stops at the first match with a non-null default; a match whose default is null
     * does not stop it, so a later duplicate can still supply the value.
     */
    public String getPropertyDefaultValue(String name) throws MdException {
        Property property = null;
        String value = null;
        List properties = getITMSProperties();
        int max = properties.size();
        for(int i=0; (value==null) && (i<max); i++) {
            property = (Property)properties.get(i);
            if (property.getName().equalsIgnoreCase(name)) {
                value = property.getDefaultValue();
            }
        }
        return value;
    }
    /**
     * Keys are exact property names, unlike the case-insensitive lookups elsewhere, and a later
     * duplicate name overwrites an earlier one.
     */
    public Map getPropertiesMap() throws MdException {
        Property property = null;
        Map map = new HashMap(10, (float)1.0);
        List properties = getITMSProperties();
        int max = properties.size();
        for(int i=0; i<max; i++) {
            property = (Property)properties.get(i);
            map.put(property.getName(), property.getDefaultValue());
        }
        return map;        
    }
    
    
    /**
     * Records a key/value pair as a Keyword on the ITMSOptions set, named key followed by value:
     * key mode with value fast gives the keyword modefast, with a Property named mode found or
     * created for it. A pair longer than 60 characters is recorded under the key alone.
     */
    public void setITMSProperty(String key, String defaultValue, PropertyType owningType)  throws MdException {
        PropertySet propertySet = getITMSPropertySet();
        if (propertySet == null) propertySet = setITMSPropertySet();
        AssociationList keywords = propertySet.getKeywords();
        Keyword keyword = null;
        Keyword tmpKeyword = null;
        int max = keywords.size();
        boolean isFound = false;
        StringBuffer keyAndValue = new StringBuffer();
        keyAndValue.append(key);
        keyAndValue.append(defaultValue);
        String keyAndValueString = null;
        
        // Keyword names are limited, so long key/value pairs fall back to the key alone
        if (keyAndValue.length()>60) {
            keyAndValueString = key;
        } else {
            keyAndValueString = keyAndValue.toString();
        }

        // Example: keywords [modeslow] and mode=fast. modeslow is not an exact match, starts with
        // mode and its property is named mode, so it is removed and the scan ends; modefast is
        // then looked up or created and added.
        for(int i = 0; i<max; i++) {
            tmpKeyword = (Keyword)keywords.get(i);
            
            if (tmpKeyword.getName().equalsIgnoreCase(keyAndValueString)) {
                isFound = true;
                break;
            } else {
                // A prefix match on the key removes at most one stale keyword, then stops the
                // search; a keyword whose property belongs to another key, such as "modeX" when
                // setting "mode", is kept.
                if (tmpKeyword.getName().startsWith(key) && belongsToKey(tmpKeyword, key)) {
                    keywords.remove(tmpKeyword);
                    break;
                }
                isFound = false;
            }
        }
        // An exact match means this key and value are already recorded, so nothing is created;
        // a long pair is encoded by its key alone, so its property's value is updated.
        if (isFound) {
            if (keyAndValue.length()>60) {
                Property found = ITMSUtil.getProperty(keyAndValueString);
                if (found != null) found.setDefaultValue(defaultValue);
            }
            return;
        }
        // The property is looked up by the encoded name. A new one gets key as its name and the
        // encoded string as its property name; getITMSPropertyDefaultValue later compares the name
        // of the property found for a keyword with key.
        Property property = ITMSUtil.getProperty(keyAndValueString);
        if (property==null) {
            property=(Property)MdObjectFactory.createComplexMetadataObject(ITMSFactory.getInstance().getStore(), null, key, "Property", ITMSFactory.getInstance().getRepository(), (String) null);
            property.setDefaultValue(defaultValue);
            property.setOwningType(owningType);            
            property.setPropertyName(keyAndValueString);
        }
        // An existing Keyword with the encoded name is reused; KeywordNotFoundException is the
        // signal to create one.
        try {
            keyword = ITMSUtil.getKeyword(keyAndValueString);      
        } catch (KeywordNotFoundException e) {
            keyword = (Keyword) MdObjectFactory.createComplexMetadataObject(ITMSFactory.getInstance().getStore(), null, keyAndValueString, "Keyword", ITMSFactory.getInstance().getRepository(),(String) null);
            
        }

        keywords.add(keyword);
        // The changed keyword list is written back to the ITMSOptions set, which is looked up
        // again by role.
        getITMSPropertySet().setKeywords(keywords);
    }        

    /**
     * A keyword with no property found for its name counts as belonging to key, so setITMSProperty
     * treats such a prefix-matching keyword as stale and removes it.
     */
    private static boolean belongsToKey(Keyword kw, String key) throws MdException {
        Property p = ITMSUtil.getProperty(kw.getName());
        return p == null || p.getName().equalsIgnoreCase(key);
    }
    
    /**
     * Example: keyword modefast, whose property is named mode, returns that property's default,
     * fast. The prefix test is case-sensitive while the name test is not, and the result is null
     * when no ITMSOptions set exists.
     */
    public String getITMSPropertyDefaultValue(String key)  throws MdException {
        String returnValue = null;
        AssociationList keywords = null;
        PropertySet propertySet = getITMSPropertySet();
        if (propertySet != null) keywords = propertySet.getKeywords();
        // An empty key returns null; key must not be null. Every keyword starting with key is
        // checked and the last one whose property is named key wins.
        if (key.length()>0 && keywords != null) {
            Keyword keyword = null;
            Property property = null;
            int max = keywords.size();
            for(int i = 0; i<max; i++) {
                keyword = (Keyword)keywords.get(i);
                if (keyword.getName().startsWith(key)) {
                    property = ITMSUtil.getProperty(keyword.getName());
                    if (property != null && property.getName().equalsIgnoreCase(key)) {
                        returnValue = property.getDefaultValue();
                    }
                }
            }
        }
        return returnValue;
    }
    
    public Map getITMSPropertiesMap() throws MdException {
        Map map = new HashMap(10, (float)1.0);
        return map;        
    }

    
    /**
     * Lists the associations that exportMetadata includes: extensions, groups, implementors,
     * member tables, and properties with their owning type. A subclass that overrides this method
     * changes what gets exported.
     */
    public String getXMLTemplate() {
        String template = new String();
        
        template = "<TEMPLATES><Tree><Extensions><Extension/></Extensions><Groups><Group/></Groups><Implementors><ServiceComponent/></Implementors><Members><PhysicalTable/></Members><Properties><Property><OwningType><StoredConfiguration/></OwningType></Property></Properties></Tree></TEMPLATES>";
        return template;
    }
    
    /** 
     * exportMetadata
     * Exports the Metadata Object and its associations and associated metadata objects
     * as defined in the XML template.
     */
    public String exportMetadata() throws MdException {
        return ITMSUtil.exportMetadata(this.persisted, getXMLTemplate());
    }
    
    /**
     * The copy is made by this object's fully qualified id through ITMSUtil.
     */
    public com.ralnoro.metadata.Root cloneMetadata() throws MdException {
        return ITMSUtil.cloneMetadata(getPersisted().getFQID());
    }

    /**
     * Tries the plain tree lookup first and calls getTrees(true) only when that gives null or
     * nothing; it returns the first entry that is a Tree, or null.
     */
    public Tree getTree() throws MdException {
        Iterator it = null;
        Object root = null;
        List treeObjects = getPersisted().getTrees();
        if (treeObjects==null || treeObjects.size()==0) {
            treeObjects = getPersisted().getTrees(true);
        }
        if (treeObjects!=null && treeObjects.size()>0) {
            it = treeObjects.iterator();
            while (it.hasNext()) {
                root = it.next();
                if (root instanceof Tree) return (Tree) root;
            }
        }
        return null;
    }

    
// Mapping constants    
    public static final String CHARTYPE = "CHAR";
    public static final String INTEGERTYPE = "INTEGER";
    public static final String VARCHARTYPE = "VARCHAR";
    public static final String DATETYPE = "DATE";
    public static final String STRINGTYPE = "String";
    /**
     * YES and NO are the values setITMSBooleanAttribute writes; the reader looks only at the first
     * letter.
     */
    public static final String YES = "YES";
    public static final String NO = "NO";

}
