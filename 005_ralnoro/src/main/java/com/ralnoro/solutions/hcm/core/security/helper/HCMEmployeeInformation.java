package com.ralnoro.solutions.hcm.core.security.helper;

import com.ralnoro.services.logging.LoggerInterface;
import com.ralnoro.services.user.UserContextInterface;
import com.ralnoro.solutions.hcm.core.common.domain.DefaultProperty;
import com.ralnoro.solutions.hcm.core.common.operations.DefaultPropertiesOperation;
import com.ralnoro.solutions.hcm.core.exceptions.HCMCoreException;
import com.ralnoro.solutions.hcm.core.security.dataaccess.data.ConnectionFactory;
import com.ralnoro.solutions.hcm.core.security.dataaccess.data.ConnectionFactoryImpl;
import com.ralnoro.solutions.hcm.core.security.dataaccess.util.UserUtil;
import com.ralnoro.solutions.hcm.core.util.HcmCoreUtil;
import com.ralnoro.solutions.hcm.core.util.JDBCUtility;

import java.rmi.RemoteException;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Iterator;
import java.util.List;

/**
 * This class is a helper class which gets all employee information
 */
public class HCMEmployeeInformation {
    /**
     * <code>logger</code>
     * <code>LoggerInterface</code> object
     */
    private static final LoggerInterface logger = HcmCoreUtil
            .getLogger(HCMEmployeeInformation.class);

    /**
     * Type code passed with HCM_SEC_DOCUMENT when reading default properties; together they select
     * the document that may hold the SEC_GROUP entry.
     */
    public static final int HCM_TYPE_DOCUMENT = 1;

    public static final String HCM_SEC_DOCUMENT = "Config";

    /**
     * Property name matched case-insensitively in getDefaultHRGroup; its value replaces the
     * built-in "HR" group name.
     */
    public static final String SEC_GROUP = "SecureGroup";

    /**
     * Returns Security Filter for given Employee Id
     * 
     * @param employeeId
     *            Employee Identification number
     * @param alias Alias for column
     * @throws HCMCoreException Exeception
     * @return sql String representation for Security Filter
     */
    public static String getSecurityFilter(String employeeId, String alias)
            throws HCMCoreException {
        // Without a data type the employee id is quoted only when an alias is given, so the result
        // is "employee_id = 123" or "e.employee_id = '123'".
        String strFilter = getSecurityFilterForEmployeeId(employeeId, alias);
        return strFilter;
    }

    /**
     * Returns Security Filter for given Employee Id
     * 
     * @param employeeId
     *            Employee Identification number
     * @param alias Alias for column
     * @throws HCMCoreException Exception
     * @return sql String representation for Security Filter
     */
    public static String getSecurityFilter(String employeeId, String alias, String dataType)
            throws HCMCoreException {
        // Quoting depends on dataType: CHAR or DATE values are wrapped in single quotes, any other
        // type or null leaves them bare.
        String strFilter = getSecurityFilterForEmployeeId(employeeId, alias, dataType);
        return strFilter;
    }

    /**
     * The method that gets the intOrg for an user.
     * 
     * @param userId 
     *            String
     * @param hier_cd
     *            String
     * @throws HCMCoreException 
     *             Exception
     * @return   String
     *            The intOrg for this user
     */
    public static String getIntorgForUser(String userId, String hier_cd)
            throws HCMCoreException {
        // Stays null when the user has no matching row, and callers treat null as "no
        // organisation", not as an error.
        String intOrg = null;
        ResultSet rs = null;
        Connection con = null;
        try {
            ConnectionFactory factory = ConnectionFactoryImpl.getInstance();
            con = factory.getConnection();
            // User id and hierarchy code are upper-cased and have single quotes doubled before
            // being embedded, so the comparison is case-insensitive on both sides.
            String query = getQueryForINTORG(userId, hier_cd);
            rs = JDBCUtility.getSecurityResultSet(query, con);
            // Only the first row is read; if the user manages several workgroups in the hierarchy,
            // which INTORG is returned depends on row order.
            if (rs.next()) {
                intOrg = rs.getString("INTORG");
            }
        } catch (SQLException e) {
            HCMCoreException hcmCoreEx = new HCMCoreException(
                    "SQLException @HCMEmployeeInformation.getIntorgForUser()", e);
            throw hcmCoreEx;
        } finally {
            try {
                if (rs != null) {
                    rs.close();
                }
            } catch (SQLException sqle) {
                logger.error("Exception :" + sqle
                        + " while closing resultSet in @HCMEmployeeInformation.getIntorgForUser()");
            } finally {
                try {
                    // Closed in a nested finally so the connection is released even if closing the
                    // result set throws.
                    con.close();
                } catch (SQLException sqle) {
                    logger.error("Exception :" + sqle
                            + " while closing connection in DataDictionarySerivce.getDisplayColumns()");
                }
            }
        }
        return intOrg;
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
    private static String getSecurityFilterForEmployeeId(String userId,
            String alias) throws HCMCoreException {
        boolean debugOn = logger.isDebugEnabled();
        if (debugOn) {
            logger.debug("userId: " + userId);
        }
        String filter = null;
        Connection con = null;
        ResultSet rs = null;
        try {
            ConnectionFactory factory = ConnectionFactoryImpl.getInstance();
            con = factory.getConnection();
            String query = getQueryForEmpId(userId);
            rs = JDBCUtility.getSecurityResultSet(query, con);
            String employeeId = null;
            if (rs.next()) {
                employeeId = rs.getString("EMPLOYEE_ID");
            }
            // An unknown user or a blank employee id yields an empty filter, not null; callers
            // must decide what an empty filter means for row restriction.
            if (employeeId == null || (employeeId.trim()).equals("")) {
                filter = "";
            } else {
                if (alias == null || (alias.trim()).equals("")) {
                    // Unaliased form leaves the id unquoted while the aliased form quotes it, so
                    // the two branches suit different column types.
                    filter = "employee_id = " + employeeId + "";
                } else {
                    filter = alias + ".employee_id = '" + employeeId + "'";
                }
            }
        } catch (SQLException ex) {
            HCMCoreException hcmCoreEx = new HCMCoreException(
                    "SQLException @HCMEmployeeInformation.getSecurityFilterForEmployeeId()",
                    ex);
            throw hcmCoreEx;
        } finally {
            try {
                if (rs != null) {
                    rs.close();
                }
            } catch (SQLException sqle) {
                logger
                        .error("Exception :"
                                + sqle
                                + " while closing resultSet in @HCMEmployeeInformation.getSecurityFilterForEmployeeId()");
            } finally {
                try {
                    // Runs in the inner finally so a failure closing the result set cannot leave
                    // the connection open.
                    con.close();
                } catch (SQLException sqle) {
                    logger
                            .error("Exception :"
                                    + sqle
                                    + " while closing connection in DataDictionarySerivce.getSecurityFilterForEmployeeId()");
                }
            }
        }
        if (debugOn) {
            logger.debug("filter: " + filter);
        }
        return filter;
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
    private static String getSecurityFilterForEmployeeId(String userId,
            String alias, String dataType) throws HCMCoreException {
        boolean debugOn = logger.isDebugEnabled();
        if (debugOn) {
            logger.debug("userId: " + userId);
        }
        String filter = null;
        Connection con = null;
        ResultSet rs = null;
        try {
            ConnectionFactory factory = ConnectionFactoryImpl.getInstance();
            con = factory.getConnection();
            String query = getQueryForEmpId(userId);
            rs = JDBCUtility.getSecurityResultSet(query, con);
            String employeeId = null;
            if (rs.next()) {
                employeeId = rs.getString("EMPLOYEE_ID");
            }
            String quoateString = "";
            // Only CHAR and DATE get quotes; the comparison is case-insensitive and a null
            // dataType falls through to the unquoted form.
            if ("CHAR".equalsIgnoreCase(dataType) ||"DATE".equalsIgnoreCase(dataType)) {
                quoateString = "'";
            }
            // Same empty-filter rule as the two-argument overload: no employee row or a blank id
            // gives "".
            if (employeeId == null || (employeeId.trim()).equals("")) {
                filter = "";
            } else {
                if (alias == null || (alias.trim()).equals("")) {
                    // Example: employeeId 42, alias "t", dataType "char" gives "t.employee_id =
                    // '42'"; with dataType "NUM" it gives "t.employee_id = 42".
                    filter = "employee_id = " + quoateString +  employeeId + quoateString;
                } else {
                    filter = alias + ".employee_id = " + quoateString + employeeId + quoateString;
                }
            }
        } catch (SQLException ex) {
            HCMCoreException hcmCoreEx = new HCMCoreException(
                    "SQLException @HCMEmployeeInformation.getSecurityFilterForEmployeeId()",
                    ex);
            throw hcmCoreEx;
        } finally {
            try {
                if (rs != null) {
                    rs.close();
                }
            } catch (SQLException sqle) {
                logger
                        .error("Exception :"
                                + sqle
                                + " while closing resultSet in @HCMEmployeeInformation.getSecurityFilterForEmployeeId()");
            } finally {
                try {
                    con.close();
                } catch (SQLException sqle) {
                    logger
                            .error("Exception :"
                                    + sqle
                                    + " while closing connection in DataDictionarySerivce.getSecurityFilterForEmployeeId()");
                }
            }
        }
        if (debugOn) {
            logger.debug("filter: " + filter);
        }
        return filter;
    }
    /** 
	 * This overload does not check any group membership and always
	 * reports the user as not being an HR user.
	 *  
	 * @param entityKey the entity key of the user
	 * @return boolean always false
	 */
   public static boolean isHR(String entityKey) {
        // The key is not consulted, so callers of this overload never get the HR path.
        boolean debugOn = logger.isDebugEnabled();
        boolean isHR = false;
		String secGroup = null;
		if (debugOn) {
			logger.debug("isHRUser: " + isHR);
		}
		return isHR;
	}
	
   public static boolean isHR(UserContextInterface uci)
   {
	    boolean debugOn = logger.isDebugEnabled(); 
    	boolean isHR = false;
    	String secGroup =null;
    	try {
    		// The group name is looked up per call from default properties before checking
    		// membership.
    		secGroup = getDefaultHRGroup(uci.getKey());
    	    // A failure in either lookup is logged and the user is treated as non-HR, so errors
    	    // narrow access rather than widen it.
    	    isHR = UserUtil.doesGroupExist(uci, secGroup);//e.g. HR. You can change this
    	} catch (RemoteException ex) {
            logger.error(ex,ex);
    	} catch (HCMCoreException ex) {
	     	logger.error(ex,ex);
 	    }
   	     
        if (debugOn) {
            logger.debug("isHRUser: " + isHR);
        }
	
	return isHR;
   }

	
	/** Method returns default HR Group which is specified in Admin 
	 * 
	 * 
	 * @param entityKey String specified as secLnkvalue in All Properties tree
	 * @return String specifies the name of Default HRGroup
	 * @throws HCMCoreException 
	 */
	private static String getDefaultHRGroup(String entityKey) throws HCMCoreException {
                boolean debugOn = logger.isDebugEnabled();
                // Fallback group name used when no properties are returned or none is named
                // SEC_GROUP.
                String defaultSecProperties = "HR";
                
                DefaultPropertiesOperation defProp= new DefaultPropertiesOperation();
                List prop = defProp.getDefaultProperties(HCM_SEC_DOCUMENT, HCM_TYPE_DOCUMENT);
      
                //e.g. HR. You can change this
                if (prop == null) {
			return defaultSecProperties;
		}
                DefaultProperty propertyObj;
                Iterator properties = prop.iterator();
                while(properties.hasNext()){
                    propertyObj = (DefaultProperty)properties.next();
                    // Null entries are skipped; the first matching property wins and later
                    // duplicates are ignored.
                    if(propertyObj!=null && propertyObj.getPropertyName().equalsIgnoreCase(SEC_GROUP)){
                        defaultSecProperties = propertyObj.getDefaultValue();
                        break;
                    }  
                }
                
		if (debugOn) {
                    logger.debug("DefaultHRGroup: " + defaultSecProperties);
		}
		return defaultSecProperties;
	}

        /**
         * Gets the query string for the Employee Id query
         * 
         * @param userId 
         *           String
         * @return String query
         */
        private static String getQueryForEmpId(String userId) {
                 boolean debugOn = logger.isDebugEnabled();
                 StringBuffer objBuf = new StringBuffer();
                 objBuf.append("SELECT ");
                 objBuf.append("EMPLOYEE_ID");
                 objBuf.append(" FROM ");
                 objBuf.append("sas_user_employee");
                 objBuf.append(" WHERE UPPER(");
                 objBuf.append("USER_ID");
                 objBuf.append(") = '");
                 // Upper-casing matches UPPER(USER_ID) in SQL; doubling quotes keeps a user id
                 // such as O'Neil from ending the literal. Throws on a null userId.
                 objBuf.append(userId.toUpperCase().replace("'", "''"));
                 objBuf.append('\'');
                 if (debugOn) {
                           logger.debug(objBuf.toString());
                 }
                 return objBuf.toString();
      }

        /**
         * This method creates the query for an employee
         * 
         * @param userId
         *            String
         * @param hier_cd
         *            String
         * @return String
         *            The query for an employee
         */
        private static String getQueryForINTORG(String userId, String hier_cd) {
                 boolean debugOn = logger.isDebugEnabled();
                 // get the organization id for this employee.

                 StringBuffer objBuf = new StringBuffer();
                 // Joins workgroups to the user's employee row through MANAGER_ID, so only
                 // workgroups the user manages in the given hierarchy are found.
                 objBuf.append("SELECT A.");
                 objBuf.append("INTORG");
                 objBuf.append(" FROM ");
                 objBuf.append("CWRKGRP");
                 objBuf.append(" A, ");
                 objBuf.append("sas_user_employee");
                 objBuf.append(" B ");
                 objBuf.append(" WHERE UPPER(B.");
                 objBuf.append("USER_ID");
                 objBuf.append(") = '");
                 objBuf.append(userId.toUpperCase().replace("'", "''"));
                 objBuf.append("' AND UPPER(A.");
                 objBuf.append("HIERARCHY_CD");
                 objBuf.append(") = '");
                 // hier_cd is trimmed as well as upper-cased, unlike the user id; a null hier_cd
                 // throws here.
                 objBuf.append(hier_cd.trim().toUpperCase().replace("'", "''"));
                 objBuf.append("' AND ");
                 objBuf.append("A.");
                 objBuf.append("MANAGER_ID");
                 objBuf.append(" = B.");
                 objBuf.append("EMPLOYEE_ID");
                 if (debugOn) {
                           logger.debug(objBuf.toString()); 
                 }
                 return objBuf.toString();
      }
                
       
}
