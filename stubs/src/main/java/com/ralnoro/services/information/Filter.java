// Stand-in for the platform information service's search filter: an attribute compared with a value, or an explicit
// search string, or a compound condition (FilterComponent), for one object type, with metadata-server flags and template.
package com.ralnoro.services.information;

import java.io.Serializable;

public class Filter implements Serializable {

	private static final long serialVersionUID = 1L;

	private String attribute;

	private int condition;

	private String value;

	private String searchType;

	private String searchString;

	private int omrFlags;

	private String omrTemplate;

	private String type;

	private FilterComponent filterComponent;

	public Filter() {
	}

	public Filter(String attribute, int condition, String value) {
		this.attribute = attribute;
		this.condition = condition;
		this.value = value;
	}

	public void setExplicitSearchString(String searchType, String searchString) {
		this.searchType = searchType;
		this.searchString = searchString;
	}

	public void setOMRFlags(int flags) {
		this.omrFlags = flags;
	}

	public int getOMRFlags() {
		return omrFlags;
	}

	public void setOMRTemplate(String template) {
		this.omrTemplate = template;
	}

	public void setFilterComponent(FilterComponent filterComponent) {
		this.filterComponent = filterComponent;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getType() {
		return type;
	}

	public String toString() {
		return type + " " + (filterComponent != null ? filterComponent.toString()
				: attribute != null ? attribute + " " + condition + " " + value : searchType + ":" + searchString)
				+ " flags " + omrFlags + " " + omrTemplate;
	}
}
