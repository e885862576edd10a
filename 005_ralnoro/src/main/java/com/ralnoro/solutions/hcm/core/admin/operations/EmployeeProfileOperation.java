/*
 * Maps rows of the employee profile table to EmployeeProfile beans through SqlTableOperation,
 * keyed by profile id. Callers fetch one profile by id, all profiles, or only those whose default
 * flag is 1. getProperties and decode are the two directions of the same column mapping, so a
 * column added to one must be added to the other.
 */
package com.ralnoro.solutions.hcm.core.admin.operations;

import com.ralnoro.solutions.hcm.core.admin.beans.EmployeeProfile;
import com.ralnoro.solutions.hcm.core.data.PersistenceConstants;
import com.ralnoro.solutions.hcm.core.exceptions.HCMCoreException;
import com.ralnoro.solutions.hcm.core.operations.SqlTableOperation;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressWarnings("squid:S1200")
public class EmployeeProfileOperation extends SqlTableOperation<EmployeeProfile> {

    /**
     * Constructor
     */
    public EmployeeProfileOperation() {
        super(PersistenceConstants.SASProfileConstants.PROFILE_TABLE.toString());
    }

    /**
     * @param profileId
     * @return EmployeeProfile
     */
    public EmployeeProfile getEmployeeProfiles(String profileId) throws HCMCoreException {
        // Builds a key map on the profile id column only; getPersistentObjectFor does the lookup.
        Map<String, String> map = new HashMap<>();
        map.put(PersistenceConstants.SASProfileConstants.SAS_EMPLOYEE_PROFILE_PROFILE_ID.toString(), profileId);
        return getPersistentObjectFor(map);
    }

    /**
     * @return EmployeeProfileList
     */
    public List<EmployeeProfile> getEmployeeProfiles() throws HCMCoreException {
        // The "1" to "1" entry is the filter used to request every profile; queryUsing decides its
        // SQL form.
        Map<String,String> where = new HashMap<>();
        where.put("1", "1");
        return queryUsing(where);
    }

	/**
	 * @return SelectedEmployeeProfileList
	 */
    public List<EmployeeProfile> getSelectedEmployeeProfile() throws HCMCoreException {
        // Selects profiles whose default flag column holds "1", the value getProperties writes for
        // an isDefault of 1.
        Map<String,String> where = new HashMap<>();
        where.put(PersistenceConstants.SASProfileConstants.PROFILE_IS_DEFAULT.toString(), "1");
        return queryUsing(where);
    }

    @Override
    protected List<String> getAttributes() {
        return new ArrayList<>();
    }

    @Override
    protected List<String> getKeyFields() {
        List<String> keyFields = new ArrayList<>();
        // The profile id alone identifies a row.
        keyFields.add(PersistenceConstants.SASProfileConstants.SAS_EMPLOYEE_PROFILE_PROFILE_ID.toString());
        return keyFields;
    }

    @Override
    protected Map<String, String> getProperties(EmployeeProfile po) {
        EmployeeProfile employeeProfile = po;
        Map<String, String> props = new HashMap<>();
        // Column keys come from SASProfileConstants, and decode reads back through these same
        // constants.
        props.put(PersistenceConstants.SASProfileConstants.SAS_EMPLOYEE_PROFILE_PROFILE_ID.toString(), employeeProfile.getProfileId());
        props.put(PersistenceConstants.SASProfileConstants.PROFILE_NAME.toString(), employeeProfile.getProfileName());
        props.put(PersistenceConstants.SASProfileConstants.PROFILE_DATA_SOURCE.toString(), employeeProfile.getDataSource());
        props.put(PersistenceConstants.SASProfileConstants.PROFILE_KEY_ATTR.toString(), employeeProfile.getKeyAttr());
        props.put(PersistenceConstants.SASProfileConstants.PROFILE_DESCRIPTION.toString(), employeeProfile.getDescription());
        // Numeric fields become text by appending "", so 1 becomes "1"; String fields go in as
        // they are, including null.
        props.put(PersistenceConstants.SASProfileConstants.PROFILE_ADV_SEARCH_STATUS.toString(), employeeProfile.getAdvanceSearchStatus() + "");
        props.put(PersistenceConstants.SASProfileConstants.PROFILE_LINK_ATTR.toString(), employeeProfile.getLinkAttr());
        props.put(PersistenceConstants.SASProfileConstants.PROFILE_STYLE_SHEET.toString(), employeeProfile.getStyleSheet());
        props.put(PersistenceConstants.SASProfileConstants.PROFILE_LSTYLE.toString(), employeeProfile.getLStyle());
        props.put(PersistenceConstants.SASProfileConstants.PROFILE_DSTYLE.toString(), employeeProfile.getDStyle());
        // Stored as text here but read back with getInt in decode, so the column has to hold a
        // numeric value such as 0 or 1.
        props.put(PersistenceConstants.SASProfileConstants.PROFILE_IS_DEFAULT.toString(), employeeProfile.getIsDefault() + "");
        props.put(PersistenceConstants.SASProfileConstants.PROFILE_HIDE_EMPLOYEE_NODES.toString(), employeeProfile.getHideEmployeeNodes() + "");
        props.put(PersistenceConstants.SASProfileConstants.PROFILE_HIDE_DEPARTMENT_NODES.toString(), employeeProfile.getHideDepartmentNodes() + "");
        props.put(PersistenceConstants.SASProfileConstants.PROFILE_DETAIL_TEMPLATE_ID.toString(), employeeProfile.getDetailTemplateId());
        props.put(PersistenceConstants.SASProfileConstants.PROFILE_DEFAULT_HIERARCHY.toString(), employeeProfile.getDefaultHierarchy());
        return props;
    }

    @Override
    protected EmployeeProfile decode(ResultSet rs) throws HCMCoreException {
            EmployeeProfile employeeProfile = new EmployeeProfile();
        try {
            // Every column read here must exist in the result; a missing column makes getString
            // throw SQLException, which is wrapped below.
            employeeProfile.setProfileId(rs.getString(PersistenceConstants.SASProfileConstants.SAS_EMPLOYEE_PROFILE_PROFILE_ID.toString()));
            employeeProfile.setProfileName(rs.getString(PersistenceConstants.SASProfileConstants.PROFILE_NAME.toString()));
            employeeProfile.setDataSource(rs.getString(PersistenceConstants.SASProfileConstants.PROFILE_DATA_SOURCE.toString()));
            employeeProfile.setKeyAttr(rs.getString(PersistenceConstants.SASProfileConstants.PROFILE_KEY_ATTR.toString()));
            employeeProfile.setDescription(rs.getString(PersistenceConstants.SASProfileConstants.PROFILE_DESCRIPTION.toString()));
            // getInt returns 0 for an SQL NULL, so a missing status reads back as 0 rather than
            // failing.
            employeeProfile.setAdvanceSearchStatus(rs.getInt(PersistenceConstants.SASProfileConstants.PROFILE_ADV_SEARCH_STATUS.toString()));
            employeeProfile.setLinkAttr(rs.getString(PersistenceConstants.SASProfileConstants.PROFILE_LINK_ATTR.toString()));
            employeeProfile.setStyleSheet(rs.getString(PersistenceConstants.SASProfileConstants.PROFILE_STYLE_SHEET.toString()));
            employeeProfile.setLStyle(rs.getString(PersistenceConstants.SASProfileConstants.PROFILE_LSTYLE.toString()));
            employeeProfile.setDStyle(rs.getString(PersistenceConstants.SASProfileConstants.PROFILE_DSTYLE.toString()));
            employeeProfile.setIsDefault(rs.getInt(PersistenceConstants.SASProfileConstants.PROFILE_IS_DEFAULT.toString()));
            employeeProfile.setHideEmployeeNodes(rs.getInt(PersistenceConstants.SASProfileConstants.PROFILE_HIDE_EMPLOYEE_NODES.toString()));
            employeeProfile.setHideDepartmentNodes(rs.getInt(PersistenceConstants.SASProfileConstants.PROFILE_HIDE_DEPARTMENT_NODES.toString()));
            employeeProfile.setDetailTemplateId(rs.getString(PersistenceConstants.SASProfileConstants.PROFILE_DETAIL_TEMPLATE_ID.toString()));
            employeeProfile.setDefaultHierarchy(rs.getString(PersistenceConstants.SASProfileConstants.PROFILE_DEFAULT_HIERARCHY.toString()));
            return employeeProfile;
        } catch (SQLException ex) {
            // The empty message leaves the detail in the wrapped SQLException.
            throw new HCMCoreException("", ex);
        }
    }

}
