package com.ralnoro.solutions.hcm.core.profile.domain;

import com.ralnoro.solutions.hcm.core.search.models.HcmDefaultTableModel;

import java.util.List;

/**
 * Class contains data objects
 * in employee list functionality
 */
public class ProfileEmployeeListDTO {

	/**
	 * Table shown in the employee list; the two index fields refer to columns of this table.
	 */
	private HcmDefaultTableModel employeeListTableModel;
	/**
	 * Link attribute values, stored as given; nothing here ties their count to the table's row
	 * count.
	 */
	private List<String> linkAttrValueList;
	/**
	 * Column index of the link attribute in the table; its meaning depends on the table's column
	 * order.
	 */
	private int indexOfLinkAttr;
	/**
	 * Column index of the key attribute; no range check is made against the table width.
	 */
	private int indexOfKeyAttr;

	/**
	 * All four values are stored by reference with no null or range checks.
	 */
	public ProfileEmployeeListDTO(HcmDefaultTableModel employeeListTableModel, int indexOfLinkAttr, int indexOfKeyAttr, List<String> linkAttrValueList){
		this.employeeListTableModel = employeeListTableModel;
		this.indexOfLinkAttr = indexOfLinkAttr;
		this.indexOfKeyAttr = indexOfKeyAttr;
		this.linkAttrValueList = linkAttrValueList;
	}

	/**
	 * Returns index of LinkAttr
	 */
	public int getIndexOfLinkAttr() {
		return indexOfLinkAttr;
	}
	
	/**
	 * Sets index of LinkAttr
	 */
	public void setIndexOfLinkAttr(int indexOfLinkAttr) {
		this.indexOfLinkAttr = indexOfLinkAttr;
	}
	
	/**
	 * Returns TableModel of Employee List table.
	 */
	public HcmDefaultTableModel getEmployeeListTableModel() {
		return employeeListTableModel;
	}
	
	/**
	 * Sets the TableModel of Employee List Table
	 */
	public void setEmployeeListTableModel(
			HcmDefaultTableModel employeeListTableModel) {
		this.employeeListTableModel = employeeListTableModel;
	}
	
	/**
	 * Returns index of KeyAttr
	 */
	public int getIndexOfKeyAttr() {
		return indexOfKeyAttr;
	}
	
	/**
	 * Sets the index of KeyAttr column
	 */
	public void setIndexOfKeyAttr(int indexOfKeyAttr) {
		this.indexOfKeyAttr = indexOfKeyAttr;
	}
	
	/**
	 * Returns Link Attribute Value List
	 */
	public List<String> getLinkAttrValueList() {
		return linkAttrValueList;
	}
	
	/**
	 * Sets Link Attribute Value List
	 */
	public void setLinkAttrValueList(List<String> linkAttrValueList) {
		this.linkAttrValueList = linkAttrValueList;
	}
}
