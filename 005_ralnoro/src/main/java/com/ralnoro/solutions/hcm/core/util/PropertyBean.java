/*
 * Holds one configuration property as plain mutable fields. The id matters most:
 * HCMConfigPropertyGroupDTO.addProperty uses getId as the key of its map, so the id must be set
 * before the bean is added.
 */
package com.ralnoro.solutions.hcm.core.util;

/**
 * One property of the HCM configuration.
 */
public class PropertyBean {
	private String id;
	private String name;
	private String value;
	private String desc;
	private boolean readOnly;
	/**
	 * Kept as text, unlike readOnly; nothing shown here parses it, so callers compare the string
	 * themselves.
	 */
	private String isHidden;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public String getDesc() {
		return desc;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public boolean isReadOnly() {
		return readOnly;
	}

	public void setReadOnly(boolean readOnly) {
		this.readOnly = readOnly;
	}

	public String getIsHidden() {
		return isHidden;
	}

	public void setIsHidden(String isHidden) {
		this.isHidden = isHidden;
	}
}
