// Stand-in for the platform information service's search filter: an object type and one component (an attribute
// compared with a value), or an explicit search string, with metadata-server flags and template.
package com.ralnoro.services.information;

import java.io.Serializable;

public class Filter implements FilterInterface, Serializable {

	private static final long serialVersionUID = 1L;

	private FilterComponent component;

	private String searchType;

	private String searchString;

	private int omrFlags;

	private String omrTemplate;

	private String type;

	private String name;

	public Filter() {
	}

	public Filter(String property, int comparison, String value) {
		component = new FilterComponent(property, comparison, value);
	}

	public void setExplicitSearchString(String searchType, String searchString) {
		this.searchType = searchType;
		this.searchString = searchString;
	}

	/** The explicit search string (an XMLSelect), or null. */
	public String getSearchString() {
		return searchString;
	}

	private String omrRepository;

	/** The repository the search is limited to. */
	public void setOMRRepository(String repository) {
		this.omrRepository = repository;
	}

	public String getOMRRepository() {
		return omrRepository;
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

	public void setType(String type) {
		this.type = type;
	}

	public String getType() {
		return type;
	}

	/** The name looked for (an author filter's author). */
	public void setName(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public void setFilterComponent(FilterComponent component) {
		this.component = component;
	}

	public FilterComponent getFilterComponent() {
		return component;
	}

	public String toString() {
		return type + (name != null ? " " + name : "") + " " + (component != null ? component : searchType + ":" + searchString) + " flags " + omrFlags + " "
				+ omrTemplate;
	}

	/** The search as text, for logging. */
	public String getFilterString() {
		return toString();
	}
}
