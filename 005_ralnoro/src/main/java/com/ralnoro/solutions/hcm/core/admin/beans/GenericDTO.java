/*
 * Adds a list of strings to what Container carries. The setter keeps the caller's list itself, and
 * the getter returns null until the list is set.
 */
package com.ralnoro.solutions.hcm.core.admin.beans;

import com.ralnoro.solutions.hcm.core.persistence.domain.Container;

import java.util.List;

/**
 * A list of values handed between the admin pages and operations.
 */
public class GenericDTO extends Container {
	private List<String> dataList;

	public List<String> getDataList() {
		return dataList;
	}

	public void setDataList(List<String> dataList) {
		this.dataList = dataList;
	}
}
