/*
 * Carries one header attribute of a profile, and Profile keeps a list of these as its header
 * attributes. Its fields are plain mutable state that unchecked getters and setters read and
 * replace. toString prints all six fields as labelled lines in a fixed order.
 */
package com.ralnoro.solutions.hcm.core.profile.domain;

import com.ralnoro.solutions.hcm.core.persistence.domain.Container;
import com.ralnoro.solutions.hcm.core.util.HcmCoreUtil;

/**
 * Profile Header Attribute information
 * 
 */

public class ProfileHeaderAttr extends Container{
	
	/**
	 * Serial Version UID
	 */
	private static final long serialVersionUID = -6434264672268968955L;
	
	/**
	 * profileId ties this attribute to its profile, and headerAttrId is the attribute's own
	 * identifier; neither value is validated here.
	 */
	private String profileId;
	private String headerAttrId;
	private String attributeValue;
	/**
	 * The field is spelled datasource in lower case, so its accessors are getDatasource and
	 * setDatasource, not the getDataSource form that ProfileCategoryAttr uses.
	 */
	private String datasource;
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
	 * Returns Data Source
	 */
	public String getDatasource() {
		return datasource;
	}
	
	/**
	 * Sets Data Source
	 */
	public void setDatasource(String datasource) {
		this.datasource = datasource;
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
	 * Returns Header Attribute Id
	 */
	public String getHeaderAttrId() {
		return headerAttrId;
	}
	
	/**
	 * Sets Header Attribute Id
	 */
	public void setHeaderAttrId(String headerAttrId) {
		this.headerAttrId = headerAttrId;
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
		// Prints six lines in this order: profile id, header attribute id, value, data source,
		// LStyle and DStyle. A separator goes only between lines, and unset fields print as null.
		StringBuffer buffer = new StringBuffer("ProfileHeaderAttr :");
		buffer.append(HcmCoreUtil.getLineSeparator());
		buffer.append("  Profile Id : ");
		buffer.append(profileId);
		buffer.append(HcmCoreUtil.getLineSeparator());
		buffer.append("  Header Attribute Id : ");
		buffer.append(headerAttrId);
		buffer.append(HcmCoreUtil.getLineSeparator());
		buffer.append("  Attribute Value : ");
		buffer.append(attributeValue);
		buffer.append(HcmCoreUtil.getLineSeparator());
		buffer.append("  Data Source : ");
		buffer.append(datasource);	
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
