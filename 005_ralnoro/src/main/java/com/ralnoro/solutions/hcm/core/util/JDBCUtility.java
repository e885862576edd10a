/*
 * Builds simple SELECT statements from a table name, an optional column list, an optional WHERE
 * text and, for metadata reads, an ORDER BY list. It then runs them either on a plain JDBC
 * Connection or through SecureConnection.executeSecure with a SecurityDTO. Names of the form
 * prefix.table are cut to the part after the first dot before the query is built. When a key
 * attribute is given, WhereGeneratorSQL.extendWhere merges its condition into the filter. The
 * setAttributeStringValue overloads work the other way: they read one column value from a
 * ResultSet row or a map, format it through FormatsUtility and store it on a
 * ProfileAttributeModel.
 */
package com.ralnoro.solutions.hcm.core.util;

import com.ralnoro.services.logging.LoggerInterface;
import com.ralnoro.solutions.hcm.core.common.exceptions.HCMConfigurationException;
import com.ralnoro.solutions.hcm.core.exceptions.HCMCoreException;
import com.ralnoro.solutions.hcm.core.exceptions.HCMNullParameterException;
import com.ralnoro.solutions.hcm.core.profile.models.ProfileAttributeModel;
import com.ralnoro.solutions.hcm.core.security.dataaccess.data.SecureConnection;
import com.ralnoro.solutions.hcm.core.security.dto.SecurityDTO;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Map;

public class JDBCUtility {
	
	/**
	 * Holds the fully qualified class name as a literal, so it has to be edited by hand if the
	 * class is moved or renamed.
	 */
	public final static String className = "com.ralnoro.solutions.hcm.core.util.JDBCUtility";
	
	private final static LoggerInterface logger = HcmCoreUtil.getLogger(JDBCUtility.class);
    	/**
    	 * Each fragment carries its own surrounding spaces so it can be appended directly;
    	 * SQL_STAR and SQL_DISTINCT therefore leave double spaces, e.g. "SELECT  *  FROM EMP",
    	 * which SQL accepts.
    	 */
    	private final static String SQL_SELECT = "SELECT ";
    	private final static String SQL_FROM = " FROM ";
    	private final static String SQL_WHERE = " WHERE ";
    	private final static String SQL_STAR = " * ";
    	private final static String SQL_DISTINCT = " DISTINCT ";
    	private final static String SQL_ORDERBY = " ORDER BY ";

	/**
	 * Runs the metadata SELECT on the given Connection and returns the ResultSet still open, for
	 * the caller to read and close. Example: datasrcName "hr.EMP" with subset, filter, key and
	 * order all null runs "SELECT  *  FROM EMP".
	 */
	public static ResultSet getMetadataResultSet(String datasrcName, AttributeModel[] subset, String filter, AttributeModel keyAttribute, AttributeModel[] orderByAttribute, Connection connection) throws HCMCoreException {
		// A null name is rejected before any other work; subset, filter and orderByAttribute may
		// be null.
		if (datasrcName == null) throw new HCMNullParameterException("Data Source Name is null");
        	String iDatasrcName = datasrcName;

        	logger.debug("getMetadataResultSet_datasrcName: "+iDatasrcName);
        	String JNDIDataSource = ConfigurationUtility.getPropertyValue("DBConnJNDI");
        	String tableName = null;
        	// Only the text after the first dot is the table: "a.b.c" gives "b.c" here, and
        	// metadataCreateQueryStatement then cuts at the next dot to leave "c".
        	int indx = iDatasrcName.indexOf(".");
        	if(indx < 0) {
        		tableName = iDatasrcName;
        		iDatasrcName = JNDIDataSource+"."+iDatasrcName;
        	}
        	else {
        		tableName = iDatasrcName.substring(indx+1);
        		iDatasrcName = JNDIDataSource+"."+iDatasrcName.substring(indx+1);
        	}

		WhereGeneratorSQL gwSQL = new WhereGeneratorSQL();
        	String fullwhere = filter;
        	// The three true flags are caseSensitive, skipBlankValues and exactMatch, in the order
        	// WhereGeneratorInterface declares them; with no key attribute the filter is used
        	// unchanged.
        	if (keyAttribute != null) {
	        	 fullwhere = gwSQL.extendWhere(filter, keyAttribute, true, true, true);
       		 }

        	String query = metadataCreateQueryStatement(tableName, subset, fullwhere, orderByAttribute);
        	logger.debug("getMetadataResultSet_query: "+query);

        	ResultSet rs = null;

        	// An SQLException is wrapped in HCMCoreException, so callers deal with a single HCM
        	// exception type.
        	try{
	        	rs = connection.createStatement().executeQuery(query);
        	}catch (SQLException e ){
	        	HCMCoreException hcmCoreEx = new HCMCoreException("SQLException @JDBCUtility.getMetadataResultSet()", e );
	        	throw hcmCoreEx;
        	}

       		 return rs;
	}

	/**
	 * Builds the query text without running it. Example: ("hr.EMP", [ID, NAME], "ID = 1", [NAME])
	 * yields "SELECT ID,NAME FROM EMP WHERE ID = 1 ORDER BY NAME".
	 */
	public static String metadataCreateQueryStatement(String datasrcName, AttributeModel[] subset, String filter, AttributeModel[] orderBy) throws HCMNullParameterException {
		if (datasrcName == null) throw new HCMNullParameterException("Data Source Name is null");

		String table = datasrcName;
		int indx = table.indexOf(".");
        	// The test is indx > 0, so a leading dot is kept: ".EMP" stays ".EMP", while "hr.EMP"
        	// becomes "EMP".
        	if(indx > 0) table = table.substring(indx+1);

        	StringBuffer query = new StringBuffer(SQL_SELECT);
        	// A null or empty subset selects every column; otherwise each getName() is written as
        	// is, joined by commas with no spaces.
        	if(subset != null && subset.length > 0) {
			for(int i=0; i<subset.length; i++){
            			if(i > 0) query.append(',');
	           		query.append(subset[i].getName());
    			}
        	} else {
            		query.append(SQL_STAR);
        	}
        	query.append(SQL_FROM);
        	query.append(table);
        	// A null or empty filter adds no WHERE keyword at all, so the query never ends in a
        	// bare WHERE.
        	if(filter != null && filter.length() > 0){
           		query.append(SQL_WHERE);
           		query.append(filter);
        	}
		// ORDER BY is added only for a non-empty list and uses the same comma joining as the
		// column list.
		if(orderBy != null && orderBy.length > 0){
			query.append(SQL_ORDERBY);
			for(int i=0; i<orderBy.length; i++){
				if(i > 0) query.append(',');
				query.append(orderBy[i].getName());
			}
		}
        	logger.debug("Method : metadataCreateQueryStatement, Query : "+query.toString());
        	return query.toString();
	}

	/**
	 * Runs the caller's complete SQL text unchanged on a plain Connection and returns the open
	 * ResultSet; an SQLException is wrapped as in getMetadataResultSet.
	 */
	public static ResultSet getSecurityResultSet(String query, Connection connection) throws HCMCoreException {
		logger.debug("getMetadataResultSet_query: "+query);

        	ResultSet rs = null;

        	try{
        		rs = connection.createStatement().executeQuery(query);
        	}catch (SQLException e ){
                	HCMCoreException hcmCoreEx = new HCMCoreException("SQLException @JDBCUtility.getSecurityResultSet()", e );
                	throw hcmCoreEx;
        	}

       		return rs;
	}

	/**
	 * Builds a SELECT for the table part of datasrcName and returns whatever
	 * SecureConnection.executeSecure gives for it under securityDTO. No key attribute is merged
	 * here. Example: "hr.EMP", subset [ID], filter "ID=1" runs "SELECT ID FROM EMP WHERE ID=1".
	 */
	public static ResultSet getDefaultTableModel(SecureConnection connection, String datasrcName, AttributeModel[] subset, String filter, SecurityDTO securityDTO) throws HCMCoreException {
		if (datasrcName == null) throw new HCMNullParameterException("Data Source Name is null");
        	String iDatasrcName = datasrcName;
		logger.debug("getDefaultTableModel with datasrcName: "+iDatasrcName+" and filter:"+filter);
		int indx = iDatasrcName.indexOf(".");
        	String tableName = null;
        	if(indx < 0){
        		tableName = iDatasrcName;
        		iDatasrcName = ConfigurationUtility.getPropertyValue("DBConnJNDI")+"."+iDatasrcName.substring(indx+1);
		}
        	else{
        		tableName = iDatasrcName.substring(indx+1);
		}
		String query = createQueryStatement(tableName, subset, filter);
		logger.debug("getJDBCToTableModelAdapterquery: "+query);
        	ResultSet rs = connection.executeSecure(query, securityDTO);
       		return rs;
	}

	/**
	 * Unlike metadataCreateQueryStatement, the name is used exactly as given and no ORDER BY is
	 * added, so callers strip any prefix first. Example: ("EMP", null, "") yields "SELECT  *  FROM
	 * EMP".
	 */
	public static String createQueryStatement(String datasrcName, AttributeModel[] subset, String filter) throws HCMNullParameterException {
		if (datasrcName == null) throw new HCMNullParameterException("Data Source Name is null");

        	StringBuffer query = new StringBuffer(SQL_SELECT);
        	if(subset != null && subset.length > 0) {
                	for(int i=0; i<subset.length; i++){
                        	if(i > 0) query.append(',');
                        	query.append(subset[i].getName());
                	}
        	} else {
                	query.append(SQL_STAR);
        	}
        	query.append(SQL_FROM);
        	query.append(datasrcName);
        	if(filter != null && filter.length() > 0){
                	query.append(SQL_WHERE);
                	query.append(filter);
        	}
        	logger.debug("Method : createQueryStatement, Query is : "+query.toString());
        	return query.toString();
	}

	/**
	 * Method will create a DISTINCT query based upon passed in parameters
	 * @param datasrcName
	 * @param subset
	 * @param filter
	 * @return
	 * @throws HCMNullParameterException
	 */
	public static String createDistinctQueryStatement(String datasrcName, AttributeModel[] subset, String filter) throws HCMNullParameterException {
        if (datasrcName == null) throw new HCMNullParameterException("Data Source Name is null");

        StringBuffer query = new StringBuffer(SQL_SELECT);
        // DISTINCT is written once, before the first column, so it applies to the whole list:
        // [DEPT, LOC] gives "SELECT  DISTINCT DEPT,LOC FROM ...". With no subset, no DISTINCT is
        // added and the result matches createQueryStatement.
        if(subset != null && subset.length > 0) {
                for(int i=0; i<subset.length; i++){
                		if(i > 0) query.append(',');
                		else query.append(SQL_DISTINCT);
                        query.append(subset[i].getName());
                }
        } else {
                query.append(SQL_STAR);
        }
        query.append(SQL_FROM);
        query.append(datasrcName);
        if(filter != null && filter.length() > 0){
           		query.append(SQL_WHERE);
           		query.append(filter);
        }
        logger.debug("Method : createQueryStatement, Query is : "+query.toString());
        return query.toString();
	}

 /**
  * Strips the prefix, merges the key attribute into the filter and runs the query through
  * executeSecure. datasrcName must not be null, because indexOf is called on it directly.
  */
 public static ResultSet getSecureUnformattedResultSet(String datasrcName, AttributeModel[] subset, String filter, AttributeModel keyAttribute, SecureConnection connection, SecurityDTO securityDTO) throws HCMCoreException {
        String iDatasrcName = datasrcName;
        logger.debug("getSecureUnformattedResultSet_datasrcName: "+iDatasrcName);
        int indx = iDatasrcName.indexOf(".");
        // The test is indx > -1, so a leading dot is stripped too: ".EMP" becomes "EMP", unlike in
        // metadataCreateQueryStatement.
        if(indx > -1) {
              // keep just the table name
              iDatasrcName = iDatasrcName.substring(indx+1);
        }
        WhereGeneratorSQL gwSQL = new WhereGeneratorSQL();
        String fullwhere = filter;
        if (keyAttribute != null) {
             fullwhere = gwSQL.extendWhere(filter, keyAttribute, true, true, true);
        }
        String query = createQueryStatement(iDatasrcName, subset, fullwhere);
        logger.debug("getSecureUnformattedResultSet_query: "+query);

        ResultSet rs = null;
            // Errors from executeSecure are not caught here; the result is passed straight back.
            rs = connection.executeSecure(query, securityDTO);
        return rs;
    }

    /**
     * Method will execute a DISTINCT query based upon passed in parameters
     * @param datasrcName
     * @param subset
     * @param filter
     * @return
     * @throws HCMCoreException
     */
     public static ResultSet getSecureDistinctUnformattedResultSet(String datasrcName, AttributeModel[] subset, String filter, AttributeModel keyAttribute, SecureConnection connection, SecurityDTO securityDTO) throws HCMCoreException {
        String iDatasrcName = datasrcName;
        logger.debug("getSecureUnformattedResultSet_datasrcName: "+iDatasrcName);
        int indx = iDatasrcName.indexOf(".");
        if(indx > -1) {
              // keep just the table name
              iDatasrcName = iDatasrcName.substring(indx+1);
        }
        WhereGeneratorSQL gwSQL = new WhereGeneratorSQL();
        String fullwhere = filter;
        if (keyAttribute != null) {
             fullwhere = gwSQL.extendWhere(filter, keyAttribute, true, true, true);
        }
        // The steps match getSecureUnformattedResultSet except for the query builder, so rows that
        // repeat across the selected columns come back only once.
        String query = createDistinctQueryStatement(iDatasrcName, subset, fullwhere);
        logger.debug("getSecureUnformattedResultSet_query: "+query);

        ResultSet rs = null;
            rs = connection.executeSecure(query, securityDTO);
        return rs;
    }

	/**
	 * Set the value string for the given attribute for the current row in the result set.
	 *
	 * @param rs the result set containing an attribute column
	 * @param attribute the attribute with value to set
	 * @throws HCMCoreException
	 */
	public static void setAttributeStringValue(ResultSet rs, String dataSrcName, ProfileAttributeModel attribute)
																throws HCMCoreException, HCMConfigurationException {

		// attribute must not be null, because its toString is called before anything else.
		logger.debug("setAttributeStringValue   attribute="+attribute.toString());

		// get column name
		String columnName = attribute.getName();
		logger.debug("setAttributeStringValue   columnName="+columnName);

		// get column index
		int idx = -1;
		try {
			// findColumn throws SQLException when no column has this name, and that reaches the
			// caller as HCMCoreException; a match gives a 1-based index.
			idx = rs.findColumn(columnName);
		} catch (SQLException e) {
			HCMCoreException hcmCoreEx = new HCMCoreException( "SQLException @JDBCUtility.setAttributeStringValue()", e );
			throw hcmCoreEx;
		}
		logger.debug("setAttributeStringValue   idx="+idx);
		String value = null;
		String formattedValue = null;
		try {
			// Starting from "" means the attribute receives an empty string when there is no
			// current row or the column holds SQL NULL.
			formattedValue="";
			// getRow() is 0 when the cursor is not on a row, for example before the first row or
			// in an empty result, so nothing is read then.
			if (idx >= 0 && rs.getRow() > 0) {
   			// A null column value skips formatting; dataSrcName is used only by the
   			// formatSingleValue call.
   			value = rs.getString(idx);
				// the formatted value replaces the raw column value
				if(value != null) formattedValue = FormatsUtility.formatSingleValue(dataSrcName, attribute.getName(), value);
			}
		} catch (SQLException e) {
			HCMCoreException hcmCoreEx = new HCMCoreException( "SQLException @JDBCUtility.setAttributeStringValue()", e );
			throw hcmCoreEx;
		}
		logger.debug("setAttributeStringValue   value="+formattedValue);

		// set value in model
		attribute.setValue(formattedValue);
		logger.debug("setAttributeStringValue   attribute="+attribute.toString());
	}

	/**
	 * Set the value string for the given attribute from map.
	 *
	 * @param resultMap the column values keyed by column name
	 * @param attribute the attribute with value to set
	 * @throws HCMCoreException
	 */
	public static void setAttributeStringValue(Map<String, String> resultMap, String categoryAttrDataSourceName, ProfileAttributeModel attribute) throws HCMCoreException, HCMConfigurationException {
		// attribute must not be null, since toString is called first. A null or empty map, a
		// missing key or a null value all leave the attribute set to "".
		logger.debug("setAttributeStringValue   attribute="+attribute.toString());

		// get column name
		String columnName = attribute.getName();
		String value = null;
		String formattedValue = null;
		formattedValue="";
		if(resultMap != null && !resultMap.isEmpty()) {
   		 value = resultMap.get(columnName);
			if(value != null) formattedValue = FormatsUtility.formatSingleValue(categoryAttrDataSourceName, attribute.getName(), value);
		}
		logger.debug("setAttributeStringValue attribute="+attribute.toString()+"   value="+formattedValue);
		// set value in model
		attribute.setValue(formattedValue);
	}

}
