/*
 * Holds the settings of a table view as a plain mutable bean: title keys and text, primary and
 * secondary menu names with a selected item and items to remove, a document id, a where clause,
 * sub-headings and navigation actions. Each property is read and written only through its own
 * getter and setter, with no checks, defaults or derived values.
 */
package com.ralnoro.solutions.hcm.webapp.util;

/**
 * No constructor is declared, so the implicit no-argument one leaves every field null until its
 * setter runs.
 */
public class TableViewPropertiesBean {
	
	private String titleKey;
	private String addOnTitleKey;
	private String addOnTitle;
	private String primaryMenu;
	private String primaryMenuSelectedItem;
	/**
	 * The three array properties keep the caller's own array; the setters and getters copy
	 * nothing, so a change to an element after setting shows up in the bean and in later getter
	 * results.
	 */
	private String[] primaryMenuRemoveItemList;
	private String secondaryMenu;
	private String secondaryMenuSelectedItem;
	private String[] secondaryMenuRemoveItemList;
	private String profileDocId;
	private String whereClause;
	private String[] commonSubHeading;
	private String backLabelKey;
	private String backAction;
	private String portalBackAction;
	private String parentAction;
	
	public String getAddOnTitle() {
		return addOnTitle;
	}
	/**
	 * Kept apart from addOnTitleKey; setting one leaves the other as it was.
	 */
	public void setAddOnTitle(String addOnTitle) {
		this.addOnTitle = addOnTitle;
	}
	public String getAddOnTitleKey() {
		return addOnTitleKey;
	}
	public void setAddOnTitleKey(String addOnTitleKey) {
		this.addOnTitleKey = addOnTitleKey;
	}
	public String getBackAction() {
		return backAction;
	}
	public void setBackAction(String backAction) {
		this.backAction = backAction;
	}
	public String getBackLabelKey() {
		return backLabelKey;
	}
	public void setBackLabelKey(String backLabelKey) {
		this.backLabelKey = backLabelKey;
	}
	public String[] getCommonSubHeading() {
		return commonSubHeading;
	}
	public void setCommonSubHeading(String[] commonSubHeading) {
		this.commonSubHeading = commonSubHeading;
	}
	public String getPrimaryMenu() {
		return primaryMenu;
	}
	public void setPrimaryMenu(String primaryMenu) {
		this.primaryMenu = primaryMenu;
	}
	/**
	 * Returns the stored array itself, or null if it was never set.
	 */
	public String[] getPrimaryMenuRemoveItemList() {
		return primaryMenuRemoveItemList;
	}
	public void setPrimaryMenuRemoveItemList(String[] primaryMenuRemoveItemList) {
		this.primaryMenuRemoveItemList = primaryMenuRemoveItemList;
	}
	public String getPrimaryMenuSelectedItem() {
		return primaryMenuSelectedItem;
	}
	public void setPrimaryMenuSelectedItem(String primaryMenuSelectedItem) {
		this.primaryMenuSelectedItem = primaryMenuSelectedItem;
	}
	public String getProfileDocId() {
		return profileDocId;
	}
	public void setProfileDocId(String profileDocId) {
		this.profileDocId = profileDocId;
	}
	public String getSecondaryMenu() {
		return secondaryMenu;
	}
	public void setSecondaryMenu(String secondaryMenu) {
		this.secondaryMenu = secondaryMenu;
	}
	public String[] getSecondaryMenuRemoveItemList() {
		return secondaryMenuRemoveItemList;
	}
	public void setSecondaryMenuRemoveItemList(
			String[] secondaryMenuRemoveItemList) {
		this.secondaryMenuRemoveItemList = secondaryMenuRemoveItemList;
	}
	public String getSecondaryMenuSelectedItem() {
		return secondaryMenuSelectedItem;
	}
	public void setSecondaryMenuSelectedItem(String secondaryMenuSelectedItem) {
		this.secondaryMenuSelectedItem = secondaryMenuSelectedItem;
	}
	public String getTitleKey() {
		return titleKey;
	}
	public void setTitleKey(String titleKey) {
		this.titleKey = titleKey;
	}
	public String getWhereClause() {
		return whereClause;
	}
	public void setWhereClause(String whereClause) {
		this.whereClause = whereClause;
	}
	/**
	 * Stored apart from backAction, and neither setter touches the other.
	 */
	public String getPortalBackAction() {
		return portalBackAction;
	}
	public void setPortalBackAction(String portalBackAction) {
		this.portalBackAction = portalBackAction;
	}
	public String getParentAction() {
		return parentAction;
	}
	/**
	 * Like every setter here, it accepts null and overwrites the earlier value without checks.
	 */
	public void setParentAction(String parentAction) {
		this.parentAction = parentAction;
	}
}
