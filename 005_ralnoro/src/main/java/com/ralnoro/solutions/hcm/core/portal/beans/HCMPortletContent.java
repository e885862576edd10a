package com.ralnoro.solutions.hcm.core.portal.beans;

import com.ralnoro.solutions.hcm.core.persistence.domain.Container;

/**
 * One portal entry row for a user; entryType 0 is portlet content and 1 is a shortcut, as queried
 * by HCMPortletContentOperation.
 */
public class HCMPortletContent extends Container
{ 
	private static final long serialVersionUID = 1L;
	/**
	 * Key field used by HCMPortletContentOperation for store and deleteByEntryId.
	 */
	private int entryId;
	private String userId;
	private String sbipUrl;
	/**
	 * Stored as its decimal string; flags kept as ints rather than booleans to match the table
	 * columns.
	 */
	private int showDesc;
	private int showSbip;
	private int entryOrder;
	/**
	 * Selects which list the row appears in: 0 for portal content, 1 for shortcuts.
	 */
	private int entryType;

	public HCMPortletContent()
	{
		super();
	}

	/**
	 * @return Returns the entryId.
	 */
	public int getEntryId() {
		return entryId;
	}
	/**
	 * @param entryId The entryId to set.
	 */
	public void setEntryId(int entryId) {
		this.entryId = entryId;
	}
	/**
	 * @return Returns the userId.
	 */
	public String getUserId() {
		return userId;
	}
	/**
	 * @param userId The userId to set.
	 */
	public void setUserId(String userId) {
		this.userId = userId;
	}
	/**
	 * @return Returns the sbipUrl.
	 */
	public String getSbipUrl() {
		return sbipUrl;
	}
	/**
	 * @param sbipUrl The sbipUrl to set.
	 */
	public void setSbipUrl(String sbipUrl) {
		this.sbipUrl = sbipUrl;
	}
	/**
	 * @return Returns the showDesc.
	 */
	public int getShowDesc() {
		return showDesc;
	}
	/**
	 * @param showDesc The showDesc to set.
	 */
	public void setShowDesc(int showDesc) {
		this.showDesc = showDesc;
	}
	/**
	 * @return Returns the showSbip.
	 */
	public int getShowSbip() {
		return showSbip;
	}
	/**
	 * @param showSbip The showSbip to set.
	 */
	public void setShowSbip(int showSbip) {
		this.showSbip = showSbip;
	}
	/**
	 * @return Returns the entryOrder.
	 */
	public int getEntryOrder() {
		return entryOrder;
	}
	/**
	 * @param entryOrder The entryOrder to set.
	 */
	public void setEntryOrder(int entryOrder) {
		this.entryOrder = entryOrder;
	}
	/**
	 * @return Returns the entryType.
	 */
	public int getEntryType() {
		return entryType;
	}
	/**
	 * @param entryType The entryType to set.
	 */
	public void setEntryType(int entryType) {
		this.entryType = entryType;
	}
}
