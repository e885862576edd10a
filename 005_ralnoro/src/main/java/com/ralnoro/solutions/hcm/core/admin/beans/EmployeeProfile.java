/*
 * Carries the settings of one employee profile as a mutable bean built on Container. Each private
 * field has a plain getter and setter with no checks, so any value, null included, is stored
 * exactly as given. Callers fill the bean through the setters and read it back through the
 * getters. toString renders a labelled, multi-line dump of the values. Integer fields read 0 until
 * set, and String fields read null.
 */
package com.ralnoro.solutions.hcm.core.admin.beans;

import com.ralnoro.solutions.hcm.core.persistence.domain.Container;
import com.ralnoro.solutions.hcm.core.util.HcmCoreUtil;

/**
 * This container holds all the values of the employee profile.
 */
public class EmployeeProfile extends Container {

    /**
     * Fixed id used by Java serialization when this Container subclass is serialized; changing it
     * makes instances serialized under the old value fail to deserialize.
     */
    private static final long serialVersionUID = -1573167149085701382L;
    private String profileId;
    private String profileName;
    private String dataSource;
    private String keyAttr;
    private String description;
    private int advanceSearchStatus;
    private String linkAttr;
    private String styleSheet;
    /**
     * lStyle and dStyle are written only by setLStyle and setDStyle, whose parameter is named
     * style, so those setters assign without a this. prefix.
     */
    private String lStyle;
    private String dStyle;
    /**
     * isDefault and the two hide-node fields are ints rather than booleans; no code here restricts
     * them to 0 or 1, and an unset one reads 0.
     */
    private int isDefault;
    private int hideEmployeeNodes;
    private int hideDepartmentNodes;
    private String detailTemplateId;
    private String defaultHierarchy;

    public int getAdvanceSearchStatus() {
        return advanceSearchStatus;
    }

    public void setAdvanceSearchStatus(final int advanceSearchStatus) {
        this.advanceSearchStatus = advanceSearchStatus;
    }

    public String getDataSource() {
        return dataSource;
    }

    public void setDataSource(final String dataSource) {
        this.dataSource = dataSource;
    }

    public String getDefaultHierarchy() {
        return defaultHierarchy;
    }

    public void setDefaultHierarchy(final String defaultHierarchy) {
        this.defaultHierarchy = defaultHierarchy;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(final String description) {
        this.description = description;
    }

    public String getDetailTemplateId() {
        return detailTemplateId;
    }

    public void setDetailTemplateId(final String detailTemplateId) {
        this.detailTemplateId = detailTemplateId;
    }

    public String getDStyle() {
        return dStyle;
    }

    public void setDStyle(final String style) {
        dStyle = style;
    }

    public int getHideEmployeeNodes() {
        return hideEmployeeNodes;
    }

    public void setHideEmployeeNodes(final int hideEmployeeNodes) {
        this.hideEmployeeNodes = hideEmployeeNodes;
    }

    public int getIsDefault() {
        return isDefault;
    }

    public void setIsDefault(final int isDefault) {
        this.isDefault = isDefault;
    }

    public String getKeyAttr() {
        return keyAttr;
    }

    /**
     * @param keyAttr
     *            Key Attribute
     */
    public void setKeyAttr(final String keyAttr) {
        this.keyAttr = keyAttr;
    }

    public String getLinkAttr() {
        return linkAttr;
    }

    /**
     * @param linkAttr
     *            Link Attribute
     */
    public void setLinkAttr(final String linkAttr) {
        this.linkAttr = linkAttr;
    }

    public String getLStyle() {
        return lStyle;
    }

    public void setLStyle(final String style) {
        lStyle = style;
    }

    public String getProfileId() {
        return profileId;
    }

    public void setProfileId(final String profileId) {
        this.profileId = profileId;
    }

    public String getProfileName() {
        return profileName;
    }

    public void setProfileName(final String profileName) {
        this.profileName = profileName;
    }

    public String getStyleSheet() {
        return styleSheet;
    }

    public void setStyleSheet(final String styleSheet) {
        this.styleSheet = styleSheet;
    }

    public int getHideDepartmentNodes() {
        return hideDepartmentNodes;
    }

    public void setHideDepartmentNodes(final int hideDepartmentNodes) {
        this.hideDepartmentNodes = hideDepartmentNodes;
    }

    /**
     * Builds the dump by appending one label and field value per line, with
     * HcmCoreUtil.getLineSeparator() between entries. A null String field appears as the text null
     * and an unset int as 0. For example, a fresh profile with only profileName set to Sales
     * starts with EmployeeProfile :, then Profile Id : null, then Profile Name : Sales.
     */
    @Override
    public String toString() {
        final StringBuilder buffer = new StringBuilder("EmployeeProfile :");
        // The separator after the header makes each label start on its own line.
        buffer.append(HcmCoreUtil.getLineSeparator());
        buffer.append("Profile Id : ");
        buffer.append(profileId);
        buffer.append(HcmCoreUtil.getLineSeparator());
        buffer.append("Profile Name : ");
        buffer.append(profileName);
        buffer.append(HcmCoreUtil.getLineSeparator());
        buffer.append("Data Source : ");
        buffer.append(dataSource);
        buffer.append(HcmCoreUtil.getLineSeparator());
        buffer.append("Key Attribute : ");
        buffer.append(keyAttr);
        buffer.append(HcmCoreUtil.getLineSeparator());
        buffer.append("Profile Label : ");
        buffer.append(HcmCoreUtil.getLineSeparator());
        buffer.append("Description : ");
        buffer.append(description);
        buffer.append(HcmCoreUtil.getLineSeparator());
        buffer.append("Advance Search Status : ");
        buffer.append(advanceSearchStatus);
        buffer.append(HcmCoreUtil.getLineSeparator());
        buffer.append("Identifier : ");
        buffer.append(HcmCoreUtil.getLineSeparator());
        buffer.append("Link Attribute : ");
        buffer.append(linkAttr);
        buffer.append(HcmCoreUtil.getLineSeparator());
        buffer.append("Style Sheet : ");
        buffer.append(styleSheet);
        buffer.append(HcmCoreUtil.getLineSeparator());
        buffer.append("LStyle : ");
        buffer.append(lStyle);
        buffer.append(HcmCoreUtil.getLineSeparator());
        buffer.append("DStyle : ");
        buffer.append(dStyle);
        buffer.append(HcmCoreUtil.getLineSeparator());
        buffer.append("Is Default : ");
        buffer.append(isDefault);
        buffer.append(HcmCoreUtil.getLineSeparator());
        buffer.append("Hide Employee Nodes : ");
        buffer.append(hideEmployeeNodes);
        buffer.append(HcmCoreUtil.getLineSeparator());
        buffer.append("Hide Department Nodes : ");
        buffer.append(hideDepartmentNodes);
        buffer.append(HcmCoreUtil.getLineSeparator());
        buffer.append("Detail Template Id : ");
        buffer.append(detailTemplateId);
        buffer.append(HcmCoreUtil.getLineSeparator());
        // Last entry: no separator follows it, so a caller joining several dumps must add its own
        // line break between them.
        buffer.append("Default Hierarchy : ");
        buffer.append(defaultHierarchy);
        return buffer.toString();
    }
}
