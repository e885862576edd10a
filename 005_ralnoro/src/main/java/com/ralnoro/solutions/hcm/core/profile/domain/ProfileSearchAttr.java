/*
 * Carries one search attribute of a profile, and Profile keeps a list of these as its search
 * attributes. Unlike the header and category attributes, it has no data source field, only two
 * identifiers, a value and two style strings, each read and replaced by unchecked accessors.
 */
package com.ralnoro.solutions.hcm.core.profile.domain;

import com.ralnoro.solutions.hcm.core.persistence.domain.Container;
import com.ralnoro.solutions.hcm.core.util.HcmCoreUtil;

/**
 * Profile Search Attribute information
 */
public class ProfileSearchAttr extends Container {
	
	/**
	 * Serial Version UID
	 */
	private static final long serialVersionUID = 9101351982681000344L;
	
	/**
	 * Only profileId links this attribute to its profile; no category or data source field exists
	 * here.
	 */
	private String profileId;
	private String searchAttrId;
	private String attributeValue;
	private String lStyle;
	private String dStyle;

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
	
	/**
	 * Returns Search Attribute Id
	 */
	public String getSearchAttrId() {
		return searchAttrId;
	}
	
	/**
	 * Sets Search Attribute Id
	 */
	public void setSearchAttrId(String searchAttrId) {
		this.searchAttrId = searchAttrId;
	}
	
	@Override
	public String toString() {
		// Prints five labelled lines: profile id, search attribute id, value, LStyle and DStyle,
		// joined by the line separator with none at the end. For example, with profileId P1 and
		// all other fields unset, the first line after the header is "  Profile Id : P1" and the
		// remaining four end in null.
		StringBuffer buffer = new StringBuffer("ProfileSearchAttr :");
		buffer.append(HcmCoreUtil.getLineSeparator());
		buffer.append("  Profile Id : ");
		buffer.append(profileId);
		buffer.append(HcmCoreUtil.getLineSeparator());
		buffer.append("  Search Attribute Id : ");
		buffer.append(searchAttrId);
		buffer.append(HcmCoreUtil.getLineSeparator());
		buffer.append("  Attribute Value : ");
		buffer.append(attributeValue);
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
