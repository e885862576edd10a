package com.ralnoro.solutions.itms.omil;

import com.ralnoro.metadata.CMetadata;
import com.ralnoro.metadata.Extension;
import com.ralnoro.metadata.MdException;
import com.ralnoro.metadata.PropertyType;
import com.ralnoro.metadata.Root;
import com.ralnoro.metadata.ServiceComponent;
import com.ralnoro.metadata.Tree;
import com.ralnoro.solutions.itms.omil.meta.DataObject;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Base class for ITMS classes. This class contains basic metadata
 * object handling elements and methods.
 */
public abstract class BusinessObject {
    /** Base metadata object persistence class. */
    protected DataObject dObject = null;

    /** No-arg contructor. Does nothing! */
    public BusinessObject() {
    }

    /**
     * Constructor taking a metadata object. Does nothing.
     *
     * @param theObject The metadata object.
     */
    public BusinessObject( CMetadata theObject ) {

    }

    /**
     * Performs basic initialization (constructor really) stuff for all object initializations
     * if an object is either created or loaded. This separates creating and loading objects.
     */
    public void initialize() throws MdException {
        // The implementer is recorded as the concrete subclass name, so each business object type
        // is identified by its own class.
        dObject.setImplementer( this.getClass().getName() );
        // dObject must be set by the subclass before initialize, load or any accessor runs, or
        // these calls throw NullPointerException.
        dObject.setITMSPropertySet();
    }

    /**
     * Loads the initially loaded metadata for the object needed to identify it. Careful use
     * is required to prevent long delays in this step made to load all object that could be
     * identified through a search request.
     */
    public void load() {
        dObject.load();
    }

    /**
     * Delete object from the metadata repository. Any object that retains a reference to a
     * deleted object will become unusable. The only action you can take for these objects
     * is to dispose() them.
     *
     * @return true if the delete was successful, otherwise false.
     */
    public boolean delete() throws MdException {
        return dObject.delete();
    }

    /**
     * Update the metadata repository with the current content of all in memory metadata objects.
     *
     * @throws MdException Errors propagated from the call to MetadataCache.
     */
    public void updatedMetadataAll() throws MdException {
        dObject.updatedMetadataAll();
    }

    /**
     * Disposes of the managed memory associated with the object. Should only be called when object
     * is being removed from memory and no longer neeed. Typically this is called by code that
     * checks object reference counts and the removes ones with the lowest count to free memory,
     * or by other code at the clients request.
     */
    public abstract void dispose() throws MdException;

    /**
     * Saves the current state of the metadata object to the meta repository. If necessary the
     * loaded object can be reloaded to reflect any changes.
     *
     * @throws MdException Errors propagated from the call to DataObject save().
     * @see DataObject#save()
     */
    public void save() throws MdException {
        dObject.save();
    }

    /**
     * Added method to check if the physical table object is one that was set up by this
     * application or other methods.
     *
     * @return true if implementer property is ITMS otherwise it is not and this method returns false
     */
    public boolean isSuppliedObject() throws MdException {
        return dObject.isSuppliedObject();
    }

    /*  Generic accessor methods for DataObject Methods  */

    /**
     * Get the name of the object.
     *
     * @return objectName The name of the object.
     */
    public String getName() {
        return dObject.getName();
    }

    /**
     * Set the name of the object. This method also set the
     * same name for the metadata object.
     *
     * @param theName The name of the object.
     */
    public void setName( String theName ) {
        dObject.setName( theName );
    }

    /**
     * Get the ID of the object.
     *
     * @return objectID the ID of the object.
     */
    public String getId() {
        return dObject.getId();
    }

    /**
     * Get the description of the object.
     *
     * @return description The description of the object.
     */
    public String getDesc() {
      return dObject.getDesc();
    }

    /**
     * Set the description of the object.
     *
     * @param theDescription The description of the object.
     */
    public void setDesc( String theDescription ) {
        dObject.setDesc( theDescription );
    }

    /**
     * Return the metadata time created.
     *
     * @return The time created in the metadata.
     */
    public String getMetadataCreated() {
        return dObject.getMetadataCreated();
    }

    /**
     * Return the metadata time updated.
     *
     * @return The time updated in the metadata.
     */
    public String getMetadataUpdated() {
        return dObject.getMetadataUpdated();
    }

    /**
     * Returns an instance of Root corresponding to the object in the
     * repository for this instance of the business object. Direct
     * manipulation of this object is not recommended.
     *
     * @return com.ralnoro.metadata.Root An instance of api Root.
     */
    protected Root getPersisted()  {
        return dObject.getPersisted();
    }

    /**
     * Returns an instance of Tree corresponding to the object in the
     * repository for this instance of the business object.
     *
     * @return com.ralnoro.metadata.Tree An instance of api Tree.
     * @throws MdException Errors propagated from the call to DataObject.
     */
    public Tree getTree() throws MdException {
        return dObject.getTree();
    }

    /**
     * Sets the value of an Extension object. If an attribute exsts it is replaced. If
     * it does not exist then it is added to the collection.
     *
     * @param key object key that the attribute should be associated with.
     * @param name The name of the attribute to be set.
     * @param value The String value of the attribute to be set.
     */
     public void setITMSAttribute(String key, String name, String value) throws MdException {
        dObject.setITMSAttribute(key, name, value);
     }

    /**
     * Returns the set of object Extension objects for the object.
     * Only explicitly set attributes are returned as required standard
     * properties are in the object declaraation semantics of the language.
     *
     * @return List The list of attributes.
     */
    public List getITMSAttributes() throws MdException {
        return dObject.getITMSAttributes();
    }

    /**
     * Adds an ITMS property to the object.
     *
     * @param attributeName The suffix used when generated property names and adding attribute names to
     * @param attributeValue The value to be added for the attribute name.
     * @param pt a property type
     */
    public void setITMSProperty( String attributeName, String attributeValue, PropertyType pt) throws MdException {
        dObject.setITMSProperty( attributeName, attributeValue, pt );
    }

    /**
     * Add a property to the object.
     *
     * @param attributeName The suffix used when generated property names and adding attribute names to
     * @param attributeValue The value to be added for the attribute name.
     * @param pt a property type
     * @throws MdException Error for failed function calls
     */
    public void setProperty(String attributeName, String attributeValue, PropertyType pt) throws MdException {
        dObject.setProperty(attributeName, attributeValue, pt);
    }

    /**
     * Returns the ITMS properties for the object.
     *
     * @return List The list of properties.
     */
    public List getITMSProperties() throws MdException {
        return dObject.getITMSProperties();
    }


    /**
     * Returns the ITMS properties map for the object.
     *
     * @return Map The map of properties.
     */
    public Map getITMSPropertiesMap() throws MdException {
        return dObject.getITMSPropertiesMap();
    }

    /**
     * Return the xml string representation of the object that can be used with Import/Export wizard.
     *
     * @return metadata string
     */
    public String exportMetadata() throws MdException {
        return dObject.exportMetadata();
    }

    /**
     * Creates a clone metadata object that is identical to the instance we created and sets new id. A complete copy is returned
     * but it has moved root ID so clients should (re)set id or name to a value that ensures uniqueness.
     *
     * @return Imported metadata object
     */
    public Root cloneMetadata() throws MdException {
    	// The clone shares the content of this object, so callers must reset the id or name to
    	// keep it unique.
    	return dObject.cloneMetadata();
    }

    /**
     * Retrieves the major version of the object implementer.
     *
     * @return int the major version for the service
     * @throws MdException Errors propagated from the implementer
     */
    public int getMajor() throws MdException {
    	// The version accessors go through the implementer, so they need the implementer to have
    	// been set first, as initialize does.
    	return dObject.getImplementer().getMajor();
    }

    /**
     * Set the major version number for the object implementer.
     *
     * @param newMajor the new major version
     * @throws MdException Errors propagated from the implementer
     */
    public void setMajor(int newMajor) throws MdException {
    	dObject.getImplementer().setMajor(newMajor);
    }

    /**
     * Retrieves the minor version of the object implementer.
     *
     * @return int the minor version for the service
     * @throws MdException Errors propagated from the implementer
     */
    public int getMinor() throws MdException {
    	return dObject.getImplementer().getMinor();
    }

    /**
     * Set the minor version number for the object implementer.
     *
     * @param newMinor the new minor version
     * @throws MdException Errors propagated from the implementer
     */
    public void setMinor(int newMinor) throws MdException {
    	dObject.getImplementer().setMinor(newMinor);
    }

    /**
     * Retrieves the version string of the service for the object.
     *
     * @return the software version of the implementer
     * @throws MdException Errors propagated from the implementer
     */
    public String getSoftwareVersion() throws MdException {
    	return dObject.getImplementer().getSoftwareVersion();
    }

    /**
     * Get the implementor class for the metadata object.
     *
     * @return ServiceComponent for metadata object
     * @throws MdException Errors propagated from the call to DataObject
     */
    public ServiceComponent getImplementer() throws MdException {
        return dObject.getImplementer();
    }

    /**
     * Set the implementor class for the metadata object.
     *
     * @param theImplementer ServiceComponent full name (package.class) for implementer class
     * @throws MdException Errors propagated from the call to DataObject
     */
    public void setImplementer(String theImplementer) throws MdException {
        dObject.setImplementer(theImplementer);
    }

    /**
     * Set the implementor class for the metadata object.
     *
     * @param theImplementer ServiceComponent instance
     * @throws MdException Errors propagated from the call to DataObject
     */
    public void setImplementer(ServiceComponent theImplementer) throws MdException {
        dObject.setImplementer(theImplementer);
    }

    /**
     * Generate all the macro variable SAS code for the options and SAS options associated with
     * the metadata object. These variables provide the core-level options for all other code generators
     * to process. At runtime the variables needed for control code element are gathered. By using variables at
     * the beginning (i.e. %LET XXX Y ...) of the program, the later places where the logic is executed
     * can be any length within limits of the SAS language itself.
     *
     * @param code The base buffer to append the variable names and values for this object.
     */
    public void generateOptions( StringBuffer code ) {
        // Properties are emitted as %LET statements before attributes, so an attribute with the
        // same name as a property is generated after it.
        Iterator dow = null;
        Extension attrib = null;
        try {
            // Apply each property as though they are macro variable option values
            Map propList = getITMSPropertiesMap();
            Set knownProps = propList.keySet();
            int propCount = 0;
            if (knownProps != null ) {
                propCount = knownProps.size();
            }
            if (propCount > 0) {
                Iterator props = knownProps.iterator();
                Object propName = null;
                while (props.hasNext()) {
                    propName = props.next();
                    // Map keys are looked up by their string form; a null value throws
                    // NullPointerException, which is not caught.
                    Object value = propList.get(propName.toString());
                    SASCodeHelper.generateLet( code, propName.toString(), value.toString() );
                }
            }

            // Now run through all the attributes for the table and do the same
            List atList = getITMSAttributes();
            Object value = null;
            // Attribute list entries that are not Extension objects are skipped.
            if (atList.size() > 0) {
                dow = atList.iterator();
                while (dow.hasNext()) {
                    Object next = dow.next();
                    if (next instanceof Extension) {
                        attrib = (Extension) next;
                        SASCodeHelper.generateLet( code, attrib.getName(), attrib.getValue() );
                    }
                }
            }
        } catch (MdException e) {
            e.printStackTrace();
        }
    }

}
