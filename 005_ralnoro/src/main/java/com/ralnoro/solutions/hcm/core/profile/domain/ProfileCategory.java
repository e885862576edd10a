package com.ralnoro.solutions.hcm.core.profile.domain;

import com.ralnoro.solutions.hcm.core.persistence.domain.Container;
import com.ralnoro.solutions.hcm.core.util.HcmCoreUtil;

import java.util.List;

/**
 * Profile Category information.
 * A Profile Category is the folder in Profile document metadata,
 * which contains profile category attributes
 * 
 */

public class ProfileCategory extends Container {
	

	/**
	 * Serial Version UID
	 */
	private static final long serialVersionUID = -6532298012497330693L;
	
	private String profileId;
	private String categoryId;
	private String categoryType;
	private String categoryLabel;
	private String dataSource;
	private String lStyle;
	private String dStyle;
	/**
	 * Attributes belonging to this category, stored by reference as passed to the setter.
	 */
	private List<ProfileCategoryAttr> _categoryAttributes;  //List of attributes of the category
	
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
	 * Returns Category Label
	 */
	public String getCategoryLabel() {
		return categoryLabel;
	}
	
	/**
	 * Sets Category Label
	 */
	public void setCategoryLabel(String categoryLabel) {
		this.categoryLabel = categoryLabel;
	}

	/**
	 * Returns Category Type
	 */
	public String getCategoryType() {
		return categoryType;
	}
	
	/**
	 * Sets Category Type
	 */
	public void setCategoryType(String categoryType) {
		this.categoryType = categoryType;
	}
	
	/**
	 * Returns Data Source
	 */
	public String getDataSource() {
		return dataSource;
	}
	
	/**
	 * Sets Data Source
	 */
	public void setDataSource(String dataSource) {
		this.dataSource = dataSource;
	}
	
	/**
	 * Returns Data Style
	 */
	public String getDStyle() {
		return dStyle;
	}
	
	/**
	 * Sets Data Style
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
	 * Returns Profile Category Attributes
	 */
	public List<ProfileCategoryAttr> getCategoryAttributes() {
		return _categoryAttributes;
	}
	
	/**
	 * Sets Profile Category Attributes
	 */
	public void setCategoryAttributes(List<ProfileCategoryAttr> categoryAttributes) {
		this._categoryAttributes = categoryAttributes;
	}

	/**
	 * Always returns null, and its return type is Profile, not this category class.
	 */
	public Profile shallowCopy() {
		return null;
	}	
	
	/**
	 * Multi-line dump of the scalar fields for logging; the attribute list is left out, and null
	 * fields print as "null".
	 */
	@Override
	public String toString() {
		// StringBuilder fits here because the buffer stays local to this call.
		StringBuilder buffer = new StringBuilder("ProfileCategory :");
		buffer.append(HcmCoreUtil.getLineSeparator());
		buffer.append("  Profile Id : ");
		buffer.append(profileId);
		buffer.append(HcmCoreUtil.getLineSeparator());
		buffer.append("  Category Id : ");
		buffer.append(categoryId);
		buffer.append(HcmCoreUtil.getLineSeparator());
		buffer.append("  Category Type : ");
		buffer.append(categoryType);
		buffer.append(HcmCoreUtil.getLineSeparator());
		buffer.append("  Category Label : ");
		buffer.append(categoryLabel);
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
