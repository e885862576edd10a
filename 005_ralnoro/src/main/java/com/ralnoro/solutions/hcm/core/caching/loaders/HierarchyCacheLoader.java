/*
 * Fills three named caches from database tables: default properties, hierarchies, and hierarchy
 * mappings. Each public static method first asks the shared CacheManager whether its own cache is
 * empty, and only then acts. In that case it builds a SELECT from the SQL fragments and
 * column/table constants, runs it on a connection from the connection factory, turns each row into
 * a domain object and stores it in the cache. The methods share only the logger, the constants and
 * the cache manager. Each wraps SQLException in HCMCoreException and closes its result set and
 * connection in nested finally blocks.
 */
package com.ralnoro.solutions.hcm.core.caching.loaders;

import com.ralnoro.services.logging.LoggerInterface;
import com.ralnoro.solutions.hcm.core.caching.common.CacheManager;
import com.ralnoro.solutions.hcm.core.common.domain.DefaultProperty;
import com.ralnoro.solutions.hcm.core.common.domain.HierarchyDTO;
import com.ralnoro.solutions.hcm.core.common.operations.DefaultPropertiesOperation;
import com.ralnoro.solutions.hcm.core.data.PersistenceConstants;
import com.ralnoro.solutions.hcm.core.exceptions.HCMCoreException;
import com.ralnoro.solutions.hcm.core.orgchart.domain.HierarchyMapping;
import com.ralnoro.solutions.hcm.core.security.dataaccess.data.ConnectionFactory;
import com.ralnoro.solutions.hcm.core.security.dataaccess.data.ConnectionFactoryImpl;
import com.ralnoro.solutions.hcm.core.util.HcmCoreUtil;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * Has only static members, so callers invoke the populate methods directly without creating an
 * instance.
 */
public class HierarchyCacheLoader {
	
	/**
	 * Shared by all three methods; each method reads isDebugEnabled once at entry and guards every
	 * debug call with that value.
	 */
	private static final LoggerInterface logger = HcmCoreUtil
			.getLogger("com.ralnoro.solutions.hcm.core.caching.loaders.HierarchyCacheLoader");
	
	/**
	 * The SQL fragments carry their own surrounding spaces so names appended between them stay
	 * separated, e.g. "SELECT " + "A, B" + " FROM " + "T" + " ORDER BY " + "A" gives "SELECT A, B
	 * FROM T ORDER BY A".
	 */
	private static final String SQL_SELECT = "SELECT ";

	private static final String SQL_FROM = " FROM ";

	private static final String SQL_ORDERBY = " ORDER BY ";
	
    /**
     * Fixed extra key in HCM_HIERARCHIES: a hierarchy row whose default flag is 1 is stored under
     * its own code and again under this key, so a lookup by this key returns it without knowing
     * its code.
     */
    private static final String DEFAULT_HIERARCHY = "DefaultHierarchy";

    /**
     * Suffix for the extra mapping key "<hierarchyCode> - Default", used for a mapping whose
     * default-association column equals "yes" in any letter case.
     */
    private static final String DEFAULT_HIERMAPPING = "Default";

    /**
     * Populates the default property cache
     */
    public static void populateDefaultPropertyCache() throws HCMCoreException {
        // Read once so every debug line in this call, including those in the finally block,
        // follows the same setting even if the level changes mid-call.
        boolean debugOn = logger.isDebugEnabled();

        if (debugOn)
            logger.debug("Entered JDBCUtility.populateDefaultPropertyCache");

        // All entries written below, both single properties and per-module lists, go into the one
        // named cache HCM_DEFAULT_PROPERTY.
        CacheManager cacheManager = CacheManager.getCacheManager();

        ResultSet rs = null;
        Connection con = null;

        try {
            // if HCM_DEFAULT_PROPERTY cache is empty then populate it
            if (cacheManager.isCacheEmpty("HCM_DEFAULT_PROPERTY")) {
                // Nothing below runs when the cache already holds entries, so no connection is
                // opened in that case and the method only logs and returns.
                if (debugOn)
                    logger.debug("Cache HCM_DEFAULT_PROPERTY is empty");

                // Frame query to fetch default property information
                StringBuffer query = new StringBuffer();
                // Produces "SELECT PROPERTY_NM, Data_Type, MODULE_TYPE, DEFAULT_VALUE,
                // <description column> FROM <default properties table> ORDER BY MODULE_TYPE;",
                // where the description column and the table name come from the enum constants'
                // toString.
                query.append(SQL_SELECT)
                        .append("PROPERTY_NM")
                        .append(", ")
                        .append("Data_Type")
                        .append(", ")
                        .append("MODULE_TYPE")
                        .append(", ")
                        .append("DEFAULT_VALUE")
                        .append(", ")
                        .append(PersistenceConstants.SASDefaultPropertyConstants.HCM_DEFAULT_PROPERTY_DESCRIPTION.toString())
                        .append(SQL_FROM)
                        .append(PersistenceConstants.SASDefaultPropertyConstants.DEFAULT_PROPERTIES_TABLE.toString())
                        .append(SQL_ORDERBY)
                        .append("MODULE_TYPE").append(';');

                if (debugOn)
                    logger
                            .debug("Default properties are being fetched with the query:"
                                    + query);

                // con is assigned before the query runs, so the finally block can still close the
                // connection if executeQuery throws.
                ConnectionFactory factory = ConnectionFactoryImpl
                        .getInstance();
                con = factory.getConnection();
                rs = con.createStatement().executeQuery(query.toString());

                // These initial values are overwritten on every row; JDBC getString returns null
                // for an SQL NULL, so the properties cached below can carry null fields.
                String propertyName = "";
                String propertyDesc = "";
                String moduleType = "";
                String value = "";

                // iterate over the result set
                while (rs.next()) {
                    propertyName = rs
                            .getString("PROPERTY_NM");
                    
                    propertyDesc =  rs.getString(PersistenceConstants.SASDefaultPropertyConstants.HCM_DEFAULT_PROPERTY_DESCRIPTION.toString());                    
                    moduleType = rs.getString("MODULE_TYPE");
                    // JDBC getInt returns 0 for an SQL NULL, so a missing data type is stored as
                    // type 0.
                    int dataType = rs.getInt("Data_Type");
                    value = rs
                            .getString("DEFAULT_VALUE");

                    // These objects are saved into cache as key,value
                    // pair so key should be unique.
                    // So concatenate two columns and get the PropertyValue
                    String moduleProperty = moduleType + " - "
                            + propertyName;

                    // Key example traced from the concatenation above: module type "HR" and
                    // property "Currency" give "HR - Currency"; two rows with the same module and
                    // name produce the same key.
                    DefaultProperty defaultProperty = new DefaultProperty();

                    defaultProperty.setDefaultValue(value);
                    defaultProperty.setDescription(propertyDesc);
                    defaultProperty.setModuleType(moduleType);
                    defaultProperty.setPropertyName(propertyName);
                    defaultProperty.setType(dataType);                    
                    
                    // add prop as value
                    cacheManager.putCacheObject(moduleProperty, defaultProperty,
                            "HCM_DEFAULT_PROPERTY", false);
                }

                // Second phase: the properties are loaded again through DefaultPropertiesOperation
                // rather than from the result set above, then grouped into lists by module type
                // within the same cache.
                DefaultPropertiesOperation defPropOp = new DefaultPropertiesOperation();

                List<DefaultProperty> defaultList = defPropOp.getAll();

                // Cache the property values grouped by module type
                List<DefaultProperty> propList = new ArrayList<DefaultProperty>();
                String modType;

                // Grouping example: properties A(HR), B(HR), C(PAY) end with key "HR" holding [A,
                // B] and key "PAY" holding [C], because each pass reads the current list for the
                // module, appends to it and puts it back.
                for (DefaultProperty property : defaultList) {
                    modType = property.getModuleType();
                    // The bare module-type key is written only by this loop, so the object found
                    // is a list from an earlier pass; any other object under that key would raise
                    // ClassCastException at this cast.
                    propList = (ArrayList) cacheManager.getCacheObject(modType,
                            true, "HCM_DEFAULT_PROPERTY");

                    // A null lookup marks the first property seen for this module type, which
                    // starts a new list.
                    if (propList == null) {
                        propList = new ArrayList<DefaultProperty>();
                    }
                    propList.add(property);
                    // The list is put back after each add, so the next property of the same module
                    // finds it; the bare key "HR" cannot clash with the row keys, which always
                    // contain " - ".
                    cacheManager.putCacheObject(modType, propList,
                            "HCM_DEFAULT_PROPERTY", false);

                }

            }
        } catch ( java.sql.SQLException e) {
            // Only SQLException is wrapped, with the method name in the message; unchecked
            // exceptions pass through unchanged, and the finally block runs in both cases.
            HCMCoreException hcmCoreEx = new HCMCoreException(
                    "SQLException @HierarchyCacheLoader.populateDefaultPropertyCache()", e);
            throw hcmCoreEx;
        } finally {
            if (debugOn)
                logger.debug("Closing resultset and con in finally clause");

            // The result set is closed before the connection, and the connection close sits in an
            // inner finally, so a failure closing the result set still leads to an attempt to
            // close the connection.
            try {
                if (rs != null)
                    rs.close();
            } catch (java.sql.SQLException e) {
                // Close failures are logged and not rethrown, so they cannot replace an exception
                // already leaving the try block.
                logger
                        .error("Exception :"
                                + e
                                + " while closing resultSet in @HierarchyCacheLoader.populateDefaultPropertyCache()");
            } finally {
                try {
                    // Skips close on a connection that is null because getConnection never ran or
                    // failed, or that is already closed.
                    if (con != null && !con.isClosed())
                        con.close();
                } catch (java.sql.SQLException e) {
                    logger
                            .error("Exception :"
                                    + e
                                    + " while closing connection in @HierarchyCacheLoader.populateDefaultPropertyCache()");
                }
            }
        }
    }

    /**
     * Populates the hierarchy cache with hierarchy as Values and hierarchyCode
     * as key. Also puts the default hierarchy into the cache under its own key.
     */
    public static void populateHierarchyCache() throws HCMCoreException {
        // Same entry pattern as the default property loader: a single debug check, then a guarded
        // debug entry message.
        boolean debugOn = logger.isDebugEnabled();

        if (debugOn)
            logger.debug("Entered JDBCUtility.populateHierarchyCache");

        // Hierarchies are written to the named cache HCM_HIERARCHIES, keyed by hierarchy code plus
        // the fixed DEFAULT_HIERARCHY key.
        CacheManager cacheManager = CacheManager.getCacheManager();

        ResultSet rs = null;
        Connection con = null;

        try {
            // The empty check is the only guard; once anything is cached, including the default
            // entry, the table is not read again by this method.
            if (cacheManager.isCacheEmpty("HCM_HIERARCHIES")) {
                if (debugOn)
                    logger.debug("Cache HCM_HIERARCHIES is empty");

                // Frame query to fetch hierarchy information
                StringBuffer query = new StringBuffer();
                // The constants are appended as objects, so StringBuffer uses their toString, the
                // same text used when reading the columns by name below; the query has no ORDER
                // BY, so rows arrive in whatever order the database returns.
                query
                        .append(SQL_SELECT)
                        .append(PersistenceConstants.SASHierarchyConstants.HCM_HIERARCHY_CODE)
                        .append(", ")
                        .append(PersistenceConstants.SASHierarchyConstants.HCM_HIERARCHY_DESC)
                        .append(", ")
                        .append(PersistenceConstants.SASHierarchyConstants.HCM_HIERARCHY_NAME)
                        .append(", ")
                        .append(PersistenceConstants.SASHierarchyConstants.HCM_HIERARCHY_EXTERNAL_RK)
                        .append(", ")
                        .append(PersistenceConstants.SASHierarchyConstants.HCM_HIERARCHY_ISDEFAULT)
                        .append(", ")
                        .append(PersistenceConstants.SASHierarchyConstants.HCM_IMG_EMP_NODE)
                        .append(", ")
                        .append(PersistenceConstants.SASHierarchyConstants.HCM_IMG_DEPT_NODE)
                        .append(", ")
                        .append(PersistenceConstants.SASHierarchyConstants.HCM_SECURITY_LINK_FIELD)
                        .append(", ")
                        .append(PersistenceConstants.SASHierarchyConstants.HCM_SECURITY_HIERARCHY)
                        .append(", ")
                        .append(PersistenceConstants.SASHierarchyConstants.HCM_SECURITY_DEFAULT)
                        .append(SQL_FROM)
                        .append(PersistenceConstants.SASHierarchyConstants.HCM_HIERARCHY_TABLE).append(';');

                if (debugOn)
                    logger.debug("Hierarchies are being fetched with the query:"
                            + query);

                // Assigned before the query so the finally block can close the connection if the
                // query fails.
                ConnectionFactory factory = ConnectionFactoryImpl
                        .getInstance();
                con = factory.getConnection();
                rs = con.createStatement().executeQuery(query.toString());

                // Overwritten on every row; any string column that is SQL NULL is stored as null
                // in the DTO unless replaced by a fallback below.
                String hierarchyName = "";
                String hierarchyDesc = "";
                String hierarchyCode = "";
                String employeeNodeImg = "";
                String deptNodeImg = "";
                String securityLinkField = "";

                // iterate over the result set
                while (rs.next()) {
                    hierarchyName = rs
                            .getString(PersistenceConstants.SASHierarchyConstants.HCM_HIERARCHY_NAME.toString());
                    hierarchyDesc = rs
                            .getString(PersistenceConstants.SASHierarchyConstants.HCM_HIERARCHY_DESC.toString());
                    hierarchyCode = rs
                            .getString(PersistenceConstants.SASHierarchyConstants.HCM_HIERARCHY_CODE.toString());
                    // getInt yields 0 for an SQL NULL, so a hierarchy with no default flag counts
                    // as not default, and missing security values become 0.
                    int hier_external_rk = rs
                        .getInt(PersistenceConstants.SASHierarchyConstants.HCM_HIERARCHY_EXTERNAL_RK.toString());
                    int hierarchyIsDefault = rs
                            .getInt(PersistenceConstants.SASHierarchyConstants.HCM_HIERARCHY_ISDEFAULT.toString());
                    
                    int securityDefault = rs
                        .getInt(PersistenceConstants.SASHierarchyConstants.HCM_SECURITY_DEFAULT.toString());

                    securityLinkField = rs
                        .getString(PersistenceConstants.SASHierarchyConstants.HCM_SECURITY_LINK_FIELD.toString());
                    int securityHierarchy = rs
                        .getInt(PersistenceConstants.SASHierarchyConstants.HCM_SECURITY_HIERARCHY.toString());
                    

                    employeeNodeImg = rs
                            .getString(PersistenceConstants.SASHierarchyConstants.HCM_IMG_EMP_NODE.toString());
                    // Fallback image name when HcmCoreUtil.isEmpty reports the column empty; the
                    // department node image below follows the same rule with its own file name.
                    if (HcmCoreUtil.isEmpty(employeeNodeImg))
                        employeeNodeImg = "employeeImg.gif";

                    deptNodeImg = rs
                            .getString(PersistenceConstants.SASHierarchyConstants.HCM_IMG_DEPT_NODE.toString());
                    if (HcmCoreUtil.isEmpty(deptNodeImg))
                        deptNodeImg = "orgImg.gif";

                    // One DTO per row carries every selected column, with the two image names
                    // already replaced by their fallbacks when empty.
                    HierarchyDTO hierDTO = new HierarchyDTO();
                    hierDTO.setHierarchyCode(hierarchyCode);
                    hierDTO.setHierarchyDesc(hierarchyDesc);
                    hierDTO.setHierExternalRK(hier_external_rk);
                    hierDTO.setHierarchyName(hierarchyName);
                    hierDTO.setIsDefault(hierarchyIsDefault);
                    hierDTO.setImgEmpNode(employeeNodeImg);
                    hierDTO.setImgDeptNode(deptNodeImg);
                    hierDTO.setSecurityDefault(securityDefault);
                    hierDTO.setSecurityLinkField(securityLinkField);
                    hierDTO.setSecurityHierarchy(securityHierarchy);

                    // These objects are saved into cache as key,value
                    // pair so key should be unique
                    cacheManager.putCacheObject(hierarchyCode, hierDTO,
                            "HCM_HIERARCHIES", false);

                    // Only the exact value 1 marks the default; 0, 2 or NULL (read as 0) do not.
                    // If several rows carry 1, whichever is written last under DEFAULT_HIERARCHY
                    // depends on the unordered row sequence.
                    if (hierarchyIsDefault == 1)
                        // also register the default hierarchy under its own key
                        cacheManager.putCacheObject(DEFAULT_HIERARCHY, hierDTO,
                                "HCM_HIERARCHIES", false);
                }
            }
        } catch (java.sql.SQLException e) {
            // Wraps only SQLException; other exceptions propagate unchanged after the finally
            // block closes resources.
            HCMCoreException hcmCoreEx = new HCMCoreException(
                    "SQLException @HierarchyCacheLoader.populateHierarchyCache()", e);
            throw hcmCoreEx;
        } finally {
            if (debugOn)
                logger.debug("Closing resultset and con in finally clause");

            // Result set first, then the connection in an inner finally, so one close failure does
            // not skip the other.
            try {
                if (rs != null)
                    rs.close();
            } catch (java.sql.SQLException e) {
                logger
                        .error("Exception :"
                                + e
                                + " while closing resultSet in @HierarchyCacheLoader.populateDefaultPropertyCache()");
            } finally {
                try {
                    // Null when getConnection did not complete; the isClosed check skips a
                    // connection that is already closed.
                    if (con != null && !con.isClosed())
                        con.close();
                } catch (java.sql.SQLException e) {
                    logger
                            .error("Exception :"
                                    + e
                                    + " while closing connection in @HierarchyCacheLoader.populateDefaultPropertyCache()");
                }
            }
        }
    }

    /**
     * Populate the HierarchyMapping Cache
     */
    public static void populateHierarchyMappingCache() throws HCMCoreException {
        // Same entry pattern as the other loaders: one debug check reused for every debug line in
        // this call.
        boolean debugOn = logger.isDebugEnabled();

        if (debugOn)
            logger.debug("Entered JDBCUtility.populateHierarchyMappingCache");

        // Mappings are written to the named cache HCM_HIERARCHY_MAPPING, keyed by hierarchy code
        // plus table name.
        CacheManager cacheManager = CacheManager.getCacheManager();

        ResultSet rs = null;
        Connection con = null;

        try {
            // if HCM_HIERARCHY_MAPPING cache is empty then populate it
            if (cacheManager.isCacheEmpty("HCM_HIERARCHY_MAPPING")) {
                if (debugOn)
                    logger.debug("Cache HCM_HIERARCHY_MAPPING is empty");

                // Frame query to fetch hierarchy mapping information
                StringBuffer query = new StringBuffer();
                // Selects code, source type, table name, link field and default-association flag
                // from the mapping table, ordered by hierarchy code so mappings of one hierarchy
                // arrive together.
                query
                        .append(SQL_SELECT)
                        .append(PersistenceConstants.SASHierarchyMappingConstants.HIERARCHY_CODE)
                        .append(", ")
                        .append(PersistenceConstants.SASHierarchyMappingConstants.SRC_TYPE)
                        .append(", ")
                        .append(PersistenceConstants.SASHierarchyMappingConstants.INFO_TABLE_NAME)
                        .append(", ")
                        .append(PersistenceConstants.SASHierarchyMappingConstants.INFO_TABLE_LINK_FIELD)
                        .append(", ")
                        .append(PersistenceConstants.SASHierarchyMappingConstants.IS_DEFAULT_ASSOCTABLE)
                        .append(SQL_FROM)
                        .append(PersistenceConstants.SASHierarchyMappingConstants.HIERARCHY_MAPPING_TABLE)
                        .append(SQL_ORDERBY)
                        .append(PersistenceConstants.SASHierarchyMappingConstants.HIERARCHY_CODE).append(';');

                if (debugOn)
                    logger
                            .debug("HierarchiesMapping are being fetched with the query:"
                                    + query);

                // Assigned before the query so the finally block can still close it on failure.
                ConnectionFactory factory = ConnectionFactoryImpl
                        .getInstance();
                con = factory.getConnection();
                // One pass over this result set writes each mapping once, and a second time for a
                // default association.
                rs = con.createStatement().executeQuery(query.toString());

                // Overwritten per row; a NULL table name makes the key below end in the literal
                // text "null" through string concatenation.
                String tableName = "";
                String tableLinkField = "";
                String hierarchyCode = "";
                String isDefaultAssoc = "";

                // iterate over the result set
                while (rs.next()) {
                    tableName = rs
                            .getString(PersistenceConstants.SASHierarchyMappingConstants.INFO_TABLE_NAME.toString());
                    tableLinkField = rs
                            .getString(PersistenceConstants.SASHierarchyMappingConstants.INFO_TABLE_LINK_FIELD.toString());
                    hierarchyCode = rs
                            .getString(PersistenceConstants.SASHierarchyMappingConstants.HIERARCHY_CODE.toString());
                    isDefaultAssoc = rs
                            .getString(PersistenceConstants.SASHierarchyMappingConstants.IS_DEFAULT_ASSOCTABLE.toString());
                    // getInt turns an SQL NULL source type into 0.
                    int srcType = rs
                            .getInt(PersistenceConstants.SASHierarchyMappingConstants.SRC_TYPE.toString());

                    // Create Hierarchy mapping objects based on information in
                    // the result set and update cache
                   HierarchyMapping hierMapping = new HierarchyMapping();
                   // The mapping object copies each selected column as read, with no defaults
                   // applied.
                   hierMapping.setHierarchyCode(hierarchyCode);
                   hierMapping.setInfoTableLinkField(tableLinkField);
                   hierMapping.setInfoTableName(tableName);
                   hierMapping.setIsDefaultAssocTable(isDefaultAssoc);
                   hierMapping.setSrcType(srcType);

                    // These objects are saved into cache as key,value pair so
                    // key should be unique
                    String MapHierarchy = hierarchyCode + " - " + tableName;

                    // add prop as value
                    cacheManager.putCacheObject(MapHierarchy, hierMapping,
                            "HCM_HIERARCHY_MAPPING", false);

                    // Also register the default associated table under the
                    // hierarchy's default key
                    if ("yes".equalsIgnoreCase(isDefaultAssoc)) {
                        // Key example: code "ORG1", table "EMP_INFO" and flag "Yes" give entries
                        // "ORG1 - EMP_INFO" and "ORG1 - Default". Calling equalsIgnoreCase on the
                        // literal means a NULL flag returns false instead of throwing.
                        cacheManager.putCacheObject(
                                hierarchyCode + " - "
                                        + HierarchyCacheLoader.DEFAULT_HIERMAPPING, hierMapping,
                                "HCM_HIERARCHY_MAPPING", false);
                    }
                }
            }
        } catch (java.sql.SQLException e) {
            // Only SQLException is wrapped with this method's name; other exceptions pass through
            // after cleanup.
            HCMCoreException hcmCoreEx = new HCMCoreException(
                    "SQLException @HierarchyCacheLoader.populateHierarchyMappingCache()", e);
            throw hcmCoreEx;
        } finally {
            if (debugOn)
                logger.debug("Closing resultset and con in finally clause");

            // Closes the result set first and the connection in an inner finally, logging rather
            // than throwing any close failure.
            try {
                if (rs != null)
                    rs.close();
            } catch (java.sql.SQLException e) {
                logger
                        .error("Exception :"
                                + e
                                + " while closing resultSet in @HierarchyCacheLoader.populateDefaultPropertyCache()");
            } finally {
                try {
                    // Skips a connection that is null because getConnection never completed, or
                    // that is already closed.
                    if (con != null && !con.isClosed())
                        con.close();
                } catch (java.sql.SQLException e) {
                    logger
                            .error("Exception :"
                                    + e
                                    + " while closing connection in @HierarchyCacheLoader.populateDefaultPropertyCache()");
                }
            }
        }
    }
}
