/*
 * Carries the data for adding a hierarchy mapping between layers: a hierarchy code, the selected
 * table as a string, and lists of HcmMetaTable and HcmMetaColumn beans. It does no lookups itself,
 * and fields stay null until set.
 */
package com.ralnoro.solutions.hcm.webapp.admin.dto;

import com.ralnoro.solutions.hcm.core.admin.beans.HcmMetaColumn;
import com.ralnoro.solutions.hcm.core.admin.beans.HcmMetaTable;

import java.util.List;

public class HierarchyMappingAddDTO {

	private String hierarchyCode;
	private String selectedTable;
	/**
	 * Both lists are kept by reference, so changes the caller makes after setting them are visible
	 * through the getters.
	 */
	private List<HcmMetaTable> hcmMetaTableList;
	private List<HcmMetaColumn> hcmMetaColumnList;
	
	public String getHierarchyCode() {
		return hierarchyCode;
	}
	public void setHierarchyCode(String hierarchyCode) {
		this.hierarchyCode = hierarchyCode;
	}
	public List<HcmMetaTable> getHcmMetaTableList() {
		return hcmMetaTableList;
	}
	public void setHcmMetaTableList(List<HcmMetaTable> hcmMetaTableList) {
		this.hcmMetaTableList = hcmMetaTableList;
	}
	public List<HcmMetaColumn> getHcmMetaColumnList() {
		return hcmMetaColumnList;
	}
	public void setHcmMetaColumnList(List<HcmMetaColumn> hcmMetaColumnList) {
		this.hcmMetaColumnList = hcmMetaColumnList;
	}
	public String getSelectedTable() {
		return selectedTable;
	}
	public void setSelectedTable(String selectedTable) {
		this.selectedTable = selectedTable;
	}
	
	
}
