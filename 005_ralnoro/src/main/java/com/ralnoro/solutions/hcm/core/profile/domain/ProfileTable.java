/*
 * Holds one profile's table settings as plain string fields, plus a raw list of table attributes,
 * on top of Container. Each field is read and written on its own through its getter and setter. No
 * setter checks its input, so null and empty values are stored as given. No field depends on
 * another, so the setters can be called in any order.
 */
package com.ralnoro.solutions.hcm.core.profile.domain;

import com.ralnoro.solutions.hcm.core.persistence.domain.Container;

import java.util.List;

public class ProfileTable extends Container {
    
	private static final long serialVersionUID = -5132259899947524898L;
	private String _profileId;
	private String _tableId;
	private String _datasource;
	private String _modelId;
	private String _menuLabel;
	private String _userId;
	/**
	 * Raw List, so the element type is not checked when it is stored or read; callers must cast
	 * the elements they get back.
	 */
	private List _tableAttributes;
	private String _datasourceDescription;
	
    /**
     * Every field starts out null until its setter is called.
     */
    public ProfileTable() {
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
    * @get _datasource
    */
    public String getDatasource(){
    	return _datasource;
    }
    
    
    /**
    * @set _datasource
    */
    public void setDatasource(String datasource){
    	this._datasource = datasource; 
    }

    /**
    * @get _modelId
    */
    public String getModelId(){
    	return _modelId;
    }
    
    
    /**
    * @set _modelId
    */
    public void setModelId(String modelId){
    	this._modelId = modelId; 
    }

    /**
    * @get _menuLabel
    */
    public String getMenuLabel(){
    	return _menuLabel;
    }
    
    
    /**
    * @set _menuLabel
    */
    public void setMenuLabel(String menuLabel){
    	this._menuLabel = menuLabel; 
    }

    /**
    * @get _userId
    */
    public String getUserId(){
    	return _userId;
    }
    
    
    /**
    * @set _userId
    */
    public void setUserId(String userId){
    	this._userId = userId; 
    }

    /**
    * @get _tableAttributes
    */
    public List getTableAttributes(){
    	return _tableAttributes;
    }
    
    
    /**
    * @set _tableAttributes
    */
    public void setTableAttributes(List tableAttributes){
    	// Keeps the caller's list reference rather than a copy, so later changes to that list show
    	// up through getTableAttributes.
    	this._tableAttributes = tableAttributes; 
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

	/**
	 * Stored apart from _datasource; nothing here keeps the two in step, so a caller that changes
	 * one must update the other itself.
	 */
	public String getDatasourceDescription() {
		return _datasourceDescription;
	}

	public void setDatasourceDescription(String datasourceDescription) {
		this._datasourceDescription = datasourceDescription;
	}
}
