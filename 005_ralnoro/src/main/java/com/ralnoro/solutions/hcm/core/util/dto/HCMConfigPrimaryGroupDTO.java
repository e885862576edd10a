/*
 * Forms the top level of a two-level configuration tree: a primary group owns property groups, and
 * each property group owns PropertyBean entries.
 */
package com.ralnoro.solutions.hcm.core.util.dto;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A primary group of the HCM configuration: its property groups, keyed by name.
 */
public class HCMConfigPrimaryGroupDTO {
	private String name;
	private String desc;
	private String isHidden;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getDesc() {
		return desc;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public String getIsHidden() {
		return isHidden;
	}

	public void setIsHidden(String isHidden) {
		this.isHidden = isHidden;
	}

	/**
	 * A LinkedHashMap keyed by group name, so iteration follows insertion order;
	 * getPropertyGroupMap returns this same map, so changes made through it change the group.
	 */
	private Map<String, HCMConfigPropertyGroupDTO> propertyGroupMap = new LinkedHashMap<String, HCMConfigPropertyGroupDTO>();

	public Map<String, HCMConfigPropertyGroupDTO> getPropertyGroupMap() {
		return propertyGroupMap;
	}

	public HCMConfigPropertyGroupDTO getPropertyGroup(String propertyGroupName) {
		return propertyGroupMap.get(propertyGroupName);
	}

	public void addPropertyGroup(HCMConfigPropertyGroupDTO propertyGroup) {
		// The group's name must be set first; a second group with the same name replaces the first
		// but keeps its original position.
		propertyGroupMap.put(propertyGroup.getName(), propertyGroup);
	}
}
