package com.ralnoro.solutions.hcm.core.security.helper;

import com.ralnoro.services.logging.LoggerInterface;
import com.ralnoro.services.user.UserContextInterface;
import com.ralnoro.solutions.hcm.core.common.domain.HierarchyDTO;
import com.ralnoro.solutions.hcm.core.common.domain.MemberInterface;
import com.ralnoro.solutions.hcm.core.exceptions.HCMCoreException;
import com.ralnoro.solutions.hcm.core.security.dataaccess.data.ConnectionFactoryImpl;
import com.ralnoro.solutions.hcm.core.security.dataaccess.data.SecureConnection;
import com.ralnoro.solutions.hcm.core.security.dto.SecurityDTO;
import com.ralnoro.solutions.hcm.core.security.filter.MemberUtilInterface;
import com.ralnoro.solutions.hcm.core.services.DataDictionaryService;
import com.ralnoro.solutions.hcm.core.services.HierarchyService;
import com.ralnoro.solutions.hcm.core.util.BuildFastRelationshipTree;
import com.ralnoro.solutions.hcm.core.util.ColMetaBean;
import com.ralnoro.solutions.hcm.core.util.ConfigurationUtility;
import com.ralnoro.solutions.hcm.core.util.HcmCoreUtil;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

/**
 * This class is a helper class which gets all member information
 */
public class HCMSecurityMemberUtil implements MemberUtilInterface {
    /**
     * <code>logger</code>
     * <code>LoggerInterface</code> object
     */
    private static final LoggerInterface logger = HcmCoreUtil.getLogger(HCMSecurityMemberUtil.class);

    /**
     * Used only by the four-argument getMemberList, which passes it to the isHR overload that does
     * not inspect it.
     */
    private String entityKey = null;

    /**
     * Creates an instance without an entity key.
     */

    public HCMSecurityMemberUtil() {
    }

    /**
     * Creates an instance for the given entity key.
     */

    public HCMSecurityMemberUtil(String entityKey) {
        this.entityKey = entityKey;
    }

    /**
     * The below method is used to find all the members in the user's group
     * 
     * @param userId String
     * @param hier_cd String
     * @param tableName String
     * @param colName String
     * @throws HCMCoreException Exception
     * @return List The list of members
     */
    public List getMemberList(String userId, String hier_cd, String tableName, String colName) throws HCMCoreException {
        boolean debugOn = logger.isDebugEnabled();
        if (debugOn) {
            logger.debug("userId: " + userId);
            logger.debug("hier_cd: " + hier_cd);
        }

        // Missing user or hierarchy yields null, whereas a user with no organisation yields an
        // empty list; callers see two different empty results.
        if (userId == null || hier_cd == null) return null;
        String intOrg = null;
        List memberList = new ArrayList();
        boolean isHRUser = false;
        BuildFastRelationshipTree tree = BuildFastRelationshipTree.getInstance();
        // Through this overload the HR branch is never taken, so members always come from the
        // user's own managed workgroup.
        isHRUser = HCMEmployeeInformation.isHR(entityKey);
        if (isHRUser) {

            // HR users get the whole hierarchy starting at its root member.
            Object temp = tree.getRoot(hier_cd);
            if (temp != null) {
                intOrg = ((MemberInterface) temp).getMemberCode();
            }
        } else {
            intOrg = HCMEmployeeInformation.getIntorgForUser(userId, hier_cd);
        }
        if (debugOn) {
            logger.debug("intOrg: " + intOrg);
        }
        if (intOrg != null) {
            // The tree call receives and returns the list; the starting organisation is appended
            // after its descendants, so it appears last.
            memberList = tree.getChildren(hier_cd, intOrg, memberList);
            memberList.add(intOrg);
        }
        return memberList;
    }

    /**
     * The below method is used to find all the members in the user's group
     * 
     * @param userId String
     * @param hier_cd String
     * @param tableName String
     * @param colName String
     * @throws HCMCoreException Exception
     * @return List The list of members
     */
    public List getMemberList(String userId, String hier_cd, String tableName, String colName, UserContextInterface uci) throws HCMCoreException {
        boolean debugOn = logger.isDebugEnabled();
        if (debugOn) {
            logger.debug("userId: " + userId);
            logger.debug("hier_cd: " + hier_cd);
        }

        // Same null contract as the four-argument form.
        if (userId == null || hier_cd == null) return null;
        String intOrg = null;
        List memberList = new ArrayList();
        boolean isHRUser = false;
        BuildFastRelationshipTree tree = BuildFastRelationshipTree.getInstance();
        // Unlike the entity-key overload, this checks real group membership through the user
        // context, so HR users can see the full tree.
        isHRUser = HCMEmployeeInformation.isHR(uci);
        if (isHRUser) {

            Object temp = tree.getRoot(hier_cd);
            if (temp != null) {
                intOrg = ((MemberInterface) temp).getMemberCode();
            }
        } else {
            intOrg = HCMEmployeeInformation.getIntorgForUser(userId, hier_cd);
        }
        if (debugOn) {
            logger.debug("intOrg: " + intOrg);
        }
        if (intOrg != null) {
            memberList = tree.getChildren(hier_cd, intOrg, memberList);
            memberList.add(intOrg);
        }
        return memberList;
    }

    /**
     * Returns Employee status column name
     * 
     * @return array contain column name and column value
     */
    public static String[] getEmployeeStatusColumnAndCode() {
        String colName = ConfigurationUtility.getPropertyValue("Employee_Status_Cd_Column");
        // A blank or missing setting falls back to EMPLOYEE_STATUS_CD; whitespace-only counts as
        // missing.
        if (colName == null || colName.trim().length() <= 0) {
            if (logger.isDebugEnabled()) {
                logger.debug("Using default Employee_Status_Cd_Column");
            }
            colName = "EMPLOYEE_STATUS_CD";
        }
        String colValue = ConfigurationUtility.getPropertyValue("Employee_Status_Cd_Value");
        if (colValue == null || colValue.trim().length() <= 0) {
            if (logger.isDebugEnabled()) {
                logger.debug("Using default Employee_Status_Cd_Column_Value");
            }
            // Default status value "A" applies when Employee_Status_Cd_Value is blank or absent.
            colValue = "A";
        }
        if (logger.isDebugEnabled()) {
            logger.debug("Employee_Status_Cd colName=" + colName);
            logger.debug("Employee_Status_Cd_Value colValue=" + colValue);
        }
        // Element 0 is the column name, element 1 the value; getDirectReports depends on this
        // order.
        return new String[] { colName, colValue };
    }

    /**
     * Returns List of employees with id and name under the parent
     * 
     * @param sdto
     *            The User context
     * @param parent
     *            Employee id under whom to search the records
     * @param hierCode
     *            Hierarchy Code
     * @throws HCMCoreException
     *             Exception
     * @return List array contain employeeId, employeeName
     */

    public List<String[]> getDirectReports(SecurityDTO sdto, String parent, String hierCode) throws HCMCoreException {
        String baseTableName = ConfigurationUtility.getPropertyValue("WORKFORCE_PLANNING_BASE_TABLE");
        // Checked before any connection is opened so a missing setting fails without touching the
        // database.
        if (baseTableName == null || baseTableName.trim().length() == 0) {
            throw new HCMCoreException("Config setting not found for WORKFORCE_PLANNING_BASE_TABLE");
        }

        List<String[]> directReports = new ArrayList<>();
        SecureConnection connection = null;
        try {
            logger.debug("GetDirectReports");
            HierarchyDTO hierDTO = HierarchyService.getHierarchyDTO(hierCode);

            if (hierDTO == null) {
                throw new HCMCoreException("Null HierarchyDTO found");
            }

            String secLinkField = hierDTO.getSecurityLinkField();
            String ID_FIELD = "EMPLOYEE_ID";
            String NAME_FIELD = "EMPLOYEE_NAME";
            connection = ConnectionFactoryImpl.getInstance().getSecureConnection();

            final String[] employeeStatus = getEmployeeStatusColumnAndCode();
            final String colName = employeeStatus[0];
            final String colValue = employeeStatus[1];
            final ColMetaBean colMetaBean = DataDictionaryService.getColumnMetaData(baseTableName, colName.trim());
            // A hidden status column is rejected like a missing one, because filtering on it would
            // be refused or meaningless.
            if (colMetaBean == null || colMetaBean.isIshidden()) {
                logger.error("The EmployeeStatusCd column for table '" + baseTableName + "' could not be found (is either not present or is hidden)");
                throw new HCMCoreException("The EmployeeStatusCd column for table '" + baseTableName + "' could not be found (is either not present or is hidden)");
            }

            // The employee status column restricts the result to active employees
            String query = "SELECT " + ID_FIELD + "," + NAME_FIELD + " FROM " + baseTableName + " WHERE " + secLinkField + " = '" + String.valueOf(parent).replace("'", "''") + "' AND upper(_lastrec) = 'Y' " + " AND " + colName + "= '" + colValue.trim() + "'";
            logger.debug(query);
            // Executed through the secure connection with sdto, so the user's own data
            // restrictions are applied on top of this query.
            ResultSet rs = connection.executeSecure(query, sdto);

            while (rs.next()) {
                String[] employeeInfo = new String[2];
                employeeInfo[0] = rs.getString(ID_FIELD);
                employeeInfo[1] = rs.getString(NAME_FIELD);
                directReports.add(employeeInfo);
            }
            logger.debug(directReports);
        } catch (Exception ex) {
            // Every failure, including the configuration checks above, is rewrapped so callers see
            // a single exception type carrying the original message.
            throw new HCMCoreException(ex.getMessage(), ex);
        } finally {
            // Null check needed because failures before the connection is obtained still reach
            // this block.
            if (connection != null) {
                connection.close();
            }
        }
        return directReports;
    }

    /**
     * The below method gets the filter for an employee. This is used for data
     * row restriction purposes
     * 
     * @param userId
     *            String
     * @param alias
     *            String
     * @throws HCMCoreException
     *             Exception
     * @return String
     *            The filter condition that is to be applied for the employee on
     *            data querying. 
     */

    public String getOrSql(String userId, String alias) throws HCMCoreException {
        String orSql = "";
        //get the orsql for the user.
        if (userId != null) {
            // A null user gives an empty filter without any database access.
            orSql = HCMEmployeeInformation.getSecurityFilter(userId, alias);
        }
        return orSql;
    }
    
    /**
     * This is the method to get or sql statement for HCMP
     * @param userId User ID
     * @param alias Alias
     * @return String sql
     * @throws HCMCoreException Exception
     */
	public String getOrSql(String userId, String alias, String dataType) throws HCMCoreException {
		String orSql = "";
        //get the orsql for the user.
        if (userId != null) {
            // Same null handling as the two-argument form; dataType only affects quoting of the
            // employee id.
            orSql = HCMEmployeeInformation.getSecurityFilter(userId, alias, dataType);
        }
        return orSql;
	}
}
