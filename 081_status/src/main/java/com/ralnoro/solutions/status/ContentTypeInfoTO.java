/*
 * Plain mutable bean pairing a content type name with its manager and filter component names;
 * every field starts null and each setter overwrites it without checks.
 */
package com.ralnoro.solutions.status;

import java.io.Serializable;

/**
 * A content type of the site with its manager and filter components.
 */
public class ContentTypeInfoTO implements Serializable {

	private static final long serialVersionUID = 1L;

	private String name;

	private String manager;

	private String filter;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getManager() {
		return manager;
	}

	public void setManager(String manager) {
		this.manager = manager;
	}

	public String getFilter() {
		return filter;
	}

	public void setFilter(String filter) {
		this.filter = filter;
	}
}
