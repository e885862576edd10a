/*
 * Forms the middle level of the configuration tree, holding PropertyBean entries in a
 * LinkedHashMap so they iterate in the order they were added.
 */
package com.ralnoro.solutions.hcm.core.util.dto;

import com.ralnoro.solutions.hcm.core.util.PropertyBean;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A group of properties of the HCM configuration, keyed by property id.
 */
public class HCMConfigPropertyGroupDTO {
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

	private Map<String, PropertyBean> propertyMap = new LinkedHashMap<String, PropertyBean>();

	public Map<String, PropertyBean> getPropertyMap() {
		return propertyMap;
	}

	public void addProperty(PropertyBean property) {
		// A bean whose id is already present replaces the earlier bean but keeps its position; a
		// null id is accepted as a key.
		propertyMap.put(property.getId(), property);
	}
}
