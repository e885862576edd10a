/*
 * Carries a single attribute value as a string, together with three identifier strings for
 * profile, table and table attribute. It is built on Container and filled through its setters.
 * Values are stored exactly as passed, with no trimming, parsing or null checks.
 */
package com.ralnoro.solutions.hcm.core.profile.domain;

import com.ralnoro.solutions.hcm.core.persistence.domain.Container;

public class ProfileTableAttr extends Container {
	
	private static final long serialVersionUID = -525817492523068549L;
	private String _profileId;
	private String _tableId;
	private String _tableAttrId;
	private String _attributeValue;
	
    /**
     * All four fields stay null until set, and the setters accept null or empty strings.
     */
    public ProfileTableAttr() {
        super();
    }
    
   

    /**
    * @get _profileId
    */
    public String getProfileId(){
    	return _profileId;
    }
    
    
    /**
    * @set _profileId
    */
    public void setProfileId(String profileId){
    	this._profileId = profileId; 
    }

    /**
    * @get _tableId
    */
    public String getTableId(){
    	return _tableId;
    }
    
    
    /**
    * @set _tableId
    */
    public void setTableId(String tableId){
    	this._tableId = tableId; 
    }

    /**
    * @get _tableAttrId
    */
    public String getTableAttrId(){
    	return _tableAttrId;
    }
    
    
    /**
    * @set _tableAttrId
    */
    public void setTableAttrId(String tableAttrId){
    	this._tableAttrId = tableAttrId; 
    }

    /**
    * @get _attributeValue
    */
    public String getAttributeValue(){
    	return _attributeValue;
    }
    
    
    /**
    * @set _attributeValue
    */
    public void setAttributeValue(String attributeValue){
    	// The value is kept verbatim as text, so any conversion to a typed value is left to the
    	// caller.
    	this._attributeValue = attributeValue; 
    }

    /**
     * toString override
     */
    @Override
	public String toString() {
		StringBuffer sb = new StringBuffer();
		
		return sb.toString(); 
	}    
    

    /**
     * shallowCopy 
     */
	public Profile shallowCopy() {
	    Profile profileDTO = null;
	    return profileDTO;

	}


}
