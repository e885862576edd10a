package com.ralnoro.solutions.hcm.core.profile.domain;

import com.ralnoro.solutions.hcm.core.common.domain.UserModuleSettingDTO;
import com.ralnoro.solutions.hcm.core.persistence.domain.Container;
import com.ralnoro.solutions.hcm.core.util.AttributeModel;

import java.util.List;

/**
 * Profile information. 
 * A profile is a collection of attributes and categories that
 * help in retrieving the profile information for an employee. 
 * 
 */
public class Profile extends Container {
	
	/**
	 * Serial Version UID
	 */
	private static final long serialVersionUID = -6402239326323405148L;
	/**
	 * Identifier of this profile document; each child attribute class also carries a profile id of
	 * its own.
	 */
	private String profileId;
	private String name;
	private String datasource;
	/**
	 * Attribute used as the key of the profile's records, held as an attribute model rather than a
	 * plain name.
	 */
	private AttributeModel keyAttr;
	private String description;
	/**
	 * Attribute used as the link value; the employee list DTO records the column index of this
	 * attribute.
	 */
	private AttributeModel linkAttr;
	private String advSearchStatus;
	private String stylesheet;
	private String lstyle;
	private String dstyle;
	private String hideEmployeeNodes;
	private String hideDepartmentNodes;
	

	/**
	 * Raw list, so element type is not checked here; the categories are held as given by the
	 * caller.
	 */
	private List categories;		//Contains list of Profile categories
	/**
	 * Lists are stored by reference, so changes made by the caller to a list it passed in show
	 * through this profile.
	 */
	private List<ProfileHeaderAttr> headerAttributes;	//Contains list of Header Attributes
	private List<ProfileSearchAttr> searchAttributes;	//Contains list of Search Attributes
	private List<ProfileSummaryAttr> summaryAttributes;	//Contains list of Summary Attributes
	private List<UserModuleSettingDTO> displayColumn;	//Contains list of Display Columns
	private String detail_template_id;		//Contains Profile template Id
	private String defaultHierarchy; //holds info about default hierarchy 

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
	 * Returns Profile Name
	 */
	public String getName() {
		return name;
	}
	
	/**
	 * Sets Profile Name
	 */
	public void setName(String name) {
		this.name = name;
	}
	
	/**
	 * Returns Profile Data Source
	 */
	public String getDatasource() {
		return datasource;
	}
	
	/**
	 * Sets Profile Data Source
	 */
	public void setDatasource(String datasource) {
		this.datasource = datasource;
	}
	
	/**
	 * Returns Profile Key Attribute
	 */
	public AttributeModel getKeyAttr() {
		return keyAttr;
	}
	
	/**
	 * Sets Profile Key Attribute
	 */
	public void setKeyAttr(AttributeModel keyAttr) {
		this.keyAttr = keyAttr;
	}
	
	/**
	 * Returns Profile Description
	 */
	public String getDescription() {
		return description;
	}
	
	/**
	 * Sets Profile Description
	 */
	public void setDescription(String description) {
		this.description = description;
	}
	
	/**
	 * Returns Profile Link Attribute
	 */
	public AttributeModel getLinkAttr() {
		return linkAttr;
	}
	
	/**
	 * Sets Profile Link Attribute
	 */
	public void setLinkAttr(AttributeModel linkAttr) {
		this.linkAttr = linkAttr;
	}
	
	/**
	 * Returns Profile Advance Search Status
	 */
	public String getAdvSearchStatus() {
		return advSearchStatus;
	}
	
	/**
	 * Sets Profile Advance Search Status
	 */
	public void setAdvSearchStatus(String advSearchStatus) {
		this.advSearchStatus = advSearchStatus;
	}
	
	/**
	 * Returns Profile Stylesheet
	 */
	public String getStylesheet() {
		return stylesheet;
	}
	
	/**
	 * Sets Profile Stylesheet
	 */
	public void setStylesheet(String stylesheet) {
		this.stylesheet = stylesheet;
	}
	
	/**
	 * Returns Profile LStyle
	 */
	public String getLstyle() {
		return lstyle;
	}
	
	/**
	 * Sets Profile LStyle
	 */
	public void setLstyle(String lstyle) {
		this.lstyle = lstyle;
	}
	
	/**
	 * Returns Profile DStyle
	 */
	public String getDstyle() {
		return dstyle;
	}
	
	/**
	 * Sets Profile DStyle
	 */
	public void setDstyle(String dstyle) {
		this.dstyle = dstyle;
	}
	
	/**
	 * Returns Categories
	 */
	public List getCategories() {
		return categories;
	}
	
	/**
	 * Sets Categories
	 */
	public void setCategories(List categories) {
		this.categories = categories;
	}
	
	/**
	 * Returns Header Attributes
	 */
	public List<ProfileHeaderAttr> getHeaderAttributes() {
		return headerAttributes;
	}
	
	/**
	 * Sets Header Attributes
	 */
	public void setHeaderAttributes(List<ProfileHeaderAttr> headerAttributes) {
		this.headerAttributes = headerAttributes;
	}
	
	/**
	 * Returns Search Attributes
	 */
	public List<ProfileSearchAttr> getSearchAttributes() {
		return searchAttributes;
	}
	
	/**
	 * Sets Search Attributes
	 */
	public void setSearchAttributes(List searchAttributes) {
		this.searchAttributes = searchAttributes;
	}
	
	/**
	 * Returns Summary Attributes
	 */
	public List<ProfileSummaryAttr> getSummaryAttributes() {
		return summaryAttributes;
	}
	
	/**
	 * Sets Summary Attributes
	 */
	public void setSummaryAttributes(List<ProfileSummaryAttr> summaryAttributes) {
		this.summaryAttributes = summaryAttributes;
	}

	/**
	 * Always returns an empty string, so logging a profile shows none of its fields.
	 */
	@Override
	public String toString() {
		StringBuffer sb = new StringBuffer();		
		return sb.toString();
	}

	/**
	 * Always returns null; callers must not expect a copy from this method.
	 */
	public Profile shallowCopy() {
		return null;
	}
	
	/**
	 * The getter name differs from the setter name, so bean-style property lookup will not pair
	 * them.
	 */
	public List<UserModuleSettingDTO> getiDisplayColumn() {
        return displayColumn;
    }

    public void setDisplayColumn(List<UserModuleSettingDTO> columnList) {
        this.displayColumn = columnList;
    }

    public String getDetailTemplateId() {
        return detail_template_id;
    }
  
    /**
     * Stored in a field whose name uses underscores, while the accessors use camel case.
     */
    public void setDetailTemplateId(String detailTemplateId) {
        this.detail_template_id = detailTemplateId;
    }

	public String getDefaultHierarchy() {
		return defaultHierarchy;
	}

	public void setDefaultHierarchy(String defaultHierarchy) {
		this.defaultHierarchy = defaultHierarchy;
	}

	/**
	 * Kept as a string rather than a boolean, so the allowed values are set by whoever fills it.
	 */
	public String getHideEmployeeNodes() {
		return hideEmployeeNodes;
	}

	public void setHideEmployeeNodes(String hideEmployeeNodes) {
		this.hideEmployeeNodes = hideEmployeeNodes;
	}

	public String getHideDepartmentNodes() {
		return hideDepartmentNodes;
	}

	public void setHideDepartmentNodes(String hideDepartmentNodes) {
		this.hideDepartmentNodes = hideDepartmentNodes;
	}
}
