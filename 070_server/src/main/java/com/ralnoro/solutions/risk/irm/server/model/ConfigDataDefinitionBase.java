package com.ralnoro.solutions.risk.irm.server.model;

import com.ralnoro.solutions.risk.irm.mid.api.core.NamedEntity;

/**
 * The ConfigDataDefinitionBase class is the common base of configuration data definitions.
 */
public class ConfigDataDefinitionBase extends NamedEntity {

	
	/**
	 * Constructors
	 */
	public ConfigDataDefinitionBase()
	{
		super();
	}
	
	public ConfigDataDefinitionBase(ConfigDataDefinitionBase rhs)
	{
		super(rhs);
		copyFrom(rhs);
	}
	
	
	/**
	 * Copies values from the passed instance into
	 * this instance.
	 * 
	 * @param rhs The source object to copy.
	 */
	public void copyFrom(ConfigDataDefinitionBase rhs)
	{
		super.copyFrom(rhs);
		// The label is not copied, so copies start with a null label.
		_path = rhs._path;
	}
	

	/*
	 * Getters/Setters
	 */
	public String getPath() { return _path; }
	public void setPath(String value) { _path = value; }

	public String getLabel() { return _label; }
	public void setLabel(String value) { _label = value; }
	
	public static String CONFIG_NAME = "CONFIG_NAME";
	public static String CONFIG_VALUE = "CONFIG_VALUE";
	public static String CONFIG_VALUE_DESC = "CONFIG_VALUE_DESC";
	
	
	// Instance data members
	private String _path;
	private String _label;

}
