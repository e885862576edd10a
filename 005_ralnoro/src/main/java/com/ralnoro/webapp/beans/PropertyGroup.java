/*
 * Mutable holder for a group's name and description and its GroupedProperties; all three start
 * null and are set independently, with no checks.
 */
package com.ralnoro.webapp.beans;

public class PropertyGroup {
	private String name;
	private String desc;
	private GroupedProperties groupedProperties;

	public String getDesc() {
		return desc;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public GroupedProperties getGroupedProperties() {
		return groupedProperties;
	}

	public void setGroupedProperties(GroupedProperties groupedProperties) {
		this.groupedProperties = groupedProperties;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
