/*
 * Holds one saved setting for a user: the user id, module, property name, value and description,
 * and a document id. It extends Container, keeps every field as a plain string and does no
 * checking. The description accessors are named getDescription and setDescription even though the
 * field is propertyDescription.
 */
package com.ralnoro.solutions.hcm.core.common.domain;

import com.ralnoro.solutions.hcm.core.persistence.domain.Container;

/**
 * Domain object holding a module setting saved by a user.
 */

public class UserModuleSettingDTO extends Container
{
	/** The Constant serialVersionUID. */
	private static final long serialVersionUID = 5007319058907782128L;
	
	/*** User ID for which the value is saved */
    private String userID;

    /*** Module for which user saved value */ 
    private String module;

    /*** Property value Set by User */
    private String propertyValue;

    /*** Property Desc Set by User */
    private String propertyDescription;

    /*** Property Name */
    private String propertyName;
    
    /*** Doc id */
    private String docId;
    

    /**
     * Returns the raw saved value. No type conversion or default is applied here.
     */
    public String getPropertyValue()
    {
        return propertyValue;
    }

    /**
     * Set Property Value i.e. value set by the user.
     * 
     * @param propertyValue
     */
    public void setPropertyValue(String propertyValue)
    {
        this.propertyValue = propertyValue;
    }

    /**
     * Reads propertyDescription. Bean-style tools will see a property called description, not
     * propertyDescription.
     */
    public String getDescription()
    {
        return propertyDescription;
    }

    /**
     * Set Property Desc i.e. description of the property.
     * 
     * @param propertyDescription
     */
    public void setDescription(String propertyDescription)
    {
        this.propertyDescription = propertyDescription;
    }

    public String getModule()
    {
        return module;
    }

    /**
     * Set Module for which user saved preferences.
     * 
     * @param module
     *            the name of module
     */
    public void setModule(String module)
    {
        this.module = module;
    }

    public String getPropertyName()
    {
        return propertyName;
    }

    /**
     * Set Property Name.
     * 
     * @param propertyName
     */
    public void setPropertyName(String propertyName)
    {
        this.propertyName = propertyName;
    }

    /**
     * The accessor spelling is getUserID, with a capital D, which bean-style tools treat as the
     * property userID.
     */
    public String getUserID()
    {
        return userID;
    }

    /**
     * Set User ID for which value saved.
     * 
     * @param userID
     */
    public void setUserID(String userID)
    {
        this.userID = userID;
    }
    
    /**
     * The document id is a plain string, null until set.
     */
    public String getDocId()
    {
        return docId;
    }

    /**
     * Set Doc Id.
     * 
     * @param docId
     */
    public void setDocId(String docId)
    {
        this.docId = docId;
    }

    /**
     *Override the toString method and specify printable fields.
     */
    public String toString()
    {
        // Writes the fields as "label - value" pairs separated by colons. For example, user u1,
        // module m, value v, description d, name p and document 7 give userID - u1:Module -
        // m:propertyValue - v:propertyDescription - d:propertyName - p:docId - 7. Unset fields
        // print as null.
        StringBuffer buf = new StringBuffer();
        buf.append("userID - ");
        buf.append(this.userID);
        buf.append(':');
        
        buf.append("Module - ");
        buf.append(this.module);
        buf.append(':');
        buf.append("propertyValue - ");
        buf.append(this.propertyValue);
        buf.append(':');
        
        buf.append("propertyDescription - ");
        buf.append(this.propertyDescription);
        buf.append(':');
        buf.append("propertyName - ");
        buf.append(this.propertyName);
        buf.append(':');
        buf.append("docId - ");
        buf.append(this.docId);
        

        return buf.toString();
    }
}
