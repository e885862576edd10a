/*
 * Holds one attribute of a profile category as plain mutable state: each getter returns a field
 * and each setter replaces one, with no checks, so any value, null included, is accepted.
 * ProfileCategory keeps a list of these objects as its category attributes. The profileId and
 * categoryId fields tie each one back to its owning profile and category, and toString renders
 * every field as a labelled line.
 */
package com.ralnoro.solutions.hcm.core.profile.domain;

import com.ralnoro.solutions.hcm.core.persistence.domain.Container;
import com.ralnoro.solutions.hcm.core.util.HcmCoreUtil;

/**
 * Profile Category Attribute information
 * 
 * 
 */
public class ProfileCategoryAttr extends Container {
	
	/**
	 * Serial Version UID
	 */
	private static final long serialVersionUID = -3624127374072748493L;
	
	/**
	 * These identifiers are filled only through the setters, and nothing in this class checks that
	 * they match the ProfileCategory whose list holds this attribute.
	 */
	private String profileId;
	private String categoryId;
	private String categoryAttributeId;
	private String attributeValue;
	private String dataSource;
	private String lStyle;
	private String dStyle;
	
	/**
	 * Returns Category Attribute Value
	 */
	public String getAttributeValue() {
		return attributeValue;
	}
	
	/**
	 * Sets Category Attribute Value
	 */
	public void setAttributeValue(String attributeValue) {
		this.attributeValue = attributeValue;
	}

	/**
	 * Returns Category Attribute Id
	 */
	public String getCategoryAttributeId() {
		return categoryAttributeId;
	}
	
	/**
	 * Sets Category Attribute Id
	 */
	public void setCategoryAttributeId(String categoryAttributeId) {
		this.categoryAttributeId = categoryAttributeId;
	}

	/**
	 * Returns Category Id
	 */
	public String getCategoryId() {
		return categoryId;
	}
	
	/**
	 * Sets Category Id
	 */
	public void setCategoryId(String categoryId) {
		this.categoryId = categoryId;
	}
	
	
	/**
	 * Returns Data Source Id
	 */
	public String getDataSource() {
		return dataSource;
	}
	
	/**
	 * Sets Data Source Id
	 */
	public void setDataSource(String dataSource) {
		this.dataSource = dataSource;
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
		// The parameter is named style, so the field can be assigned without this; setLStyle
		// follows the same pattern.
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
	 * Returns Profile Id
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
	
	@Override
	public String toString() {
		// Writes one labelled line per field, joined by HcmCoreUtil.getLineSeparator(), with no
		// separator after the last line. A null field prints as the text null, because
		// StringBuffer.append(String) writes that for null. For example, with only categoryId set
		// to C1, the Category Id line reads "  Category Id : C1" and every other line ends in
		// null.
		StringBuffer buffer = new StringBuffer("ProfileCategoryAttr :");
		buffer.append(HcmCoreUtil.getLineSeparator());
		buffer.append("  Profile Id : ");
		buffer.append(profileId);
		buffer.append(HcmCoreUtil.getLineSeparator());
		buffer.append("  Category Id : ");
		buffer.append(categoryId);
		buffer.append(HcmCoreUtil.getLineSeparator());
		buffer.append("  Category Attribute Id : ");
		buffer.append(categoryAttributeId);
		buffer.append(HcmCoreUtil.getLineSeparator());
		buffer.append("  Attribute Value : ");
		buffer.append(attributeValue);
		buffer.append(HcmCoreUtil.getLineSeparator());
		buffer.append("  Data Source : ");
		buffer.append(dataSource);	
		buffer.append(HcmCoreUtil.getLineSeparator());
		buffer.append("  LStyle : ");
		buffer.append(lStyle);	
		buffer.append(HcmCoreUtil.getLineSeparator());
		buffer.append("  DStyle : ");
		buffer.append(dStyle);
		
		return buffer.toString();
	}
}
