/*
 * Carries one summary attribute of a profile, and Profile keeps a list of these as its summary
 * attributes. In place of a data source it stores attributeTable as a free string. Every field is
 * read and replaced through unchecked accessors, and toString prints all six fields as labelled
 * lines.
 */
package com.ralnoro.solutions.hcm.core.profile.domain;

import com.ralnoro.solutions.hcm.core.persistence.domain.Container;
import com.ralnoro.solutions.hcm.core.util.HcmCoreUtil;

/**
 * Profile Summary Attribute information
 */
public class ProfileSummaryAttr extends Container {

	/**
	 * Serial Version UID
	 */
	private static final long serialVersionUID = 2752256207887760947L;
	
	private String profileId;
	private String summaryAttributeId;
	private String attributeValue;
	/**
	 * Kept as a plain string; nothing here checks that it names an existing table or matches the
	 * profile.
	 */
	private String attributeTable;
	private String lStyle;
	private String dStyle;

	/**
	 * Returns Attribute Table
	 */
	public String getAttributeTable() {
		return attributeTable;
	}
	
	/**
	 * Sets Attribute Table
	 */
	public void setAttributeTable(String attributeTable) {
		this.attributeTable = attributeTable;
	}	
	
	/**
	 * Returns Attribute Value
	 */
	public String getAttributeValue() {
		return attributeValue;
	}
	
	/**
	 * Sets Attribute Value 
	 */
	public void setAttributeValue(String attributeValue) {
		this.attributeValue = attributeValue;
	}
	
	/**
	 * Returns DStyle
	 */
	public String getDStyle() {
		return dStyle;
	}
	
	/**
	 * Sets DStyle
	 */
	public void setDStyle(String style) {
		dStyle = style;
	}
	
	/**
	 * Returns LStyle
	 */
	public String getLStyle() {
		return lStyle;
	}
	
	/**
	 * Sets LStyle
	 */
	public void setLStyle(String style) {
		lStyle = style;
	}
	
	/**
	 * Return Profile Id
	 */
	public String getProfileId() {
		return profileId;
	}
	
	/**
	 * Sets Profile Id
	 */
	public void setProfileId(String profileId) {
		this.profileId = profileId;
	}	
	
	/**
	 * Returns Summary Attribute Id
	 */
	public String getSummaryAttributeId() {
		return summaryAttributeId;
	}
	
	/**
	 * Sets Summary Attribute Id
	 */
	public void setSummaryAttributeId(String summaryAttributeId) {
		this.summaryAttributeId = summaryAttributeId;
	}

	@Override
	public String toString() {
		// Prints six lines in this order: profile id, summary attribute id, value, attribute
		// table, LStyle and DStyle. Lines are joined by HcmCoreUtil.getLineSeparator() with none
		// after the last, and a null field shows as null.
		StringBuffer buffer = new StringBuffer("ProfileSummaryAttr :");
		buffer.append(HcmCoreUtil.getLineSeparator());
		buffer.append("  Profile Id : ");
		buffer.append(profileId);
		buffer.append(HcmCoreUtil.getLineSeparator());
		buffer.append("  Summary Attribute Id : ");
		buffer.append(summaryAttributeId);
		buffer.append(HcmCoreUtil.getLineSeparator());
		buffer.append("  Attribute Value : ");
		buffer.append(attributeValue);
		buffer.append(HcmCoreUtil.getLineSeparator());
		buffer.append("  Attribute Table : ");
		buffer.append(attributeTable);	
		buffer.append(HcmCoreUtil.getLineSeparator());
		buffer.append("  LStyle : ");
		buffer.append(lStyle);	
		buffer.append(HcmCoreUtil.getLineSeparator());
		buffer.append("  DStyle : ");
		buffer.append(dStyle);
		
		return buffer.toString();
	}

	public Profile shallowCopy() {
		return null;
	}
}
