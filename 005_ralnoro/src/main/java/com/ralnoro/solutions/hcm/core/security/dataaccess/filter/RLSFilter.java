/*
 * Builds row-level-security SQL conditions for a user on a table, and reads and writes the
 * SAS_ROWLEVELSECURITY rows those conditions come from. getRLSFilter asks getFilterDTO for the
 * user's filters. Those come from the "ROWFILTERSREGION" cache or from the database, are merged
 * across the user, their groups and their roles one column at a time, gain a hierarchy IN filter
 * and are sorted by column. getFilterString then renders them, and the result may be ORed with the
 * member util's employee clause. When a cache manager is available, a user with no filter-type "T"
 * row for any of their identities gets a PermissionDeniedException, which isTableAuthorized turns
 * into false. Each insert, delete, update and query method takes its own connection from
 * ConnectionFactoryImpl and closes it in finally, and the class holds no instance state beyond the
 * static logger.
 */
package com.ralnoro.solutions.hcm.core.security.dataaccess.filter;

import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.RepositoryInterface;
import com.ralnoro.services.information.metadata.MetadataInterface;
import com.ralnoro.services.logging.LoggerInterface;
import com.ralnoro.solutions.hcm.core.caching.common.CacheManager;
import com.ralnoro.solutions.hcm.core.common.domain.HierarchyDTO;
import com.ralnoro.solutions.hcm.core.common.exceptions.HCMConfigurationException;
import com.ralnoro.solutions.hcm.core.exceptions.HCMCoreException;
import com.ralnoro.solutions.hcm.core.exceptions.PermissionDeniedException;
import com.ralnoro.solutions.hcm.core.security.dataaccess.data.ConnectionFactory;
import com.ralnoro.solutions.hcm.core.security.dataaccess.data.ConnectionFactoryImpl;
import com.ralnoro.solutions.hcm.core.security.dataaccess.metadata.MetadataUtil;
import com.ralnoro.solutions.hcm.core.security.dataaccess.model.FilterDTO;
import com.ralnoro.solutions.hcm.core.security.dto.GroupNode;
import com.ralnoro.solutions.hcm.core.security.dto.RoleNode;
import com.ralnoro.solutions.hcm.core.security.dto.SecurityDTO;
import com.ralnoro.solutions.hcm.core.security.helper.HCMEmployeeInformation;
import com.ralnoro.solutions.hcm.core.security.helper.HCMSecurityMemberUtil;
import com.ralnoro.solutions.hcm.core.security.util.SecurityUtil;
import com.ralnoro.solutions.hcm.core.services.DataDictionaryService;
import com.ralnoro.solutions.hcm.core.services.HierarchyService;
import com.ralnoro.solutions.hcm.core.util.BuildFastRelationshipTree;
import com.ralnoro.solutions.hcm.core.util.ColMetaBean;
import com.ralnoro.solutions.hcm.core.util.ConfigurationUtility;
import com.ralnoro.solutions.hcm.core.util.HcmCoreUtil;

import java.rmi.RemoteException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedSet;
import java.util.TreeSet;

/**
 * Each public method works only from its arguments, the services it calls and a connection it
 * obtains itself, so calls share no data through the instance.
 */
public class RLSFilter {

	/**
	 * Shared by all instances; most debug output is guarded by isDebugEnabled so the message
	 * strings are built only when debug logging is on.
	 */
	private final static LoggerInterface logger = HcmCoreUtil.getDefaultLogger(RLSFilter.class) ;
	
    /**
     * Passes an empty alias, so getFilterString and the member util's clause name columns without
     * a table qualifier.
     */
    public String getRLSFilter(SecurityDTO secDTO, String tableName) throws HCMCoreException {
		return getRLSFilter(secDTO, tableName, "");
	}
    
    /**
     * Returns a SQL condition to add to a where clause, or an empty string when nothing restricts
     * the user. A null table name yields "" after a warning, while a null SecurityDTO is an error.
     * A PermissionDeniedException from getFilterDTO, raised when no table-level row grants access,
     * is not caught here and leaves this method.
     */
    public String getRLSFilter(SecurityDTO secDTO, String tableName, String alias) throws HCMCoreException {

    	if ( secDTO == null ) {
			throw new HCMCoreException("No RLS security can be applied as SecurityDTO is null") ;
		}
    	
		if ( tableName == null ) {
			logger.warn("No RLS security will be applied as table name is null") ;
			return "" ;
		}
		
    	HierarchyDTO hierDTO = null ;
    	try {
    		hierDTO = HierarchyService.getDefaultSecurityHierarchy() ;
       	}
		catch ( HCMConfigurationException e ) {
			logger.error(e, e) ;
			throw new HCMCoreException(e.getMessage(), e) ;
		}

    	if(logger.isDebugEnabled()) {
    		logger.debug("HierarchyDTO: " + hierDTO) ;
    	}
    	
    	// With no default security hierarchy the link field stays "", and getFilterDTO then skips
    	// the hierarchy filter because it ignores a blank code.
    	String secLinkField = "" ;
       	if ( hierDTO != null ) secLinkField = hierDTO.getSecurityLinkField() ;
       	
    	// access is null because this path does not record table-level grants; only
    	// isTableAuthorized reads them.
    	FilterDTO[] dtos = getFilterDTO(secDTO, tableName, null, secLinkField) ;

    	if(logger.isDebugEnabled()) {
    		int no = 0 ;
    		if ( dtos != null ) no = dtos.length ;
    		logger.debug("Filters obtained: " + no) ;
    	}
    	
    	HCMSecurityMemberUtil memberUtil = null;
		
			// The member util is looked up per entity key and may be null, in which case no OR
			// clause is built below.
			memberUtil = com.ralnoro.solutions.hcm.core.security.SecurityManager.getSecurityMemeberUtil(secDTO.getEntityKey());
	
    	// The employee_id column's metadata both gates the OR clause and supplies its type, so the
    	// member util can format the values it compares against; tables without that column get no
    	// OR clause.
    	ColMetaBean col = DataDictionaryService.getColumnMetaData(tableName, "employee_id") ;
    	String parenthesisEnabledForRLS = ConfigurationUtility.getPropertyValue("applyRLSBracesFix");
    	// new Boolean(String) is true only for "true" in any letter case, so a missing or other
    	// property value leaves the fix off.
    	boolean isParenthesisEnabled = ((new Boolean(parenthesisEnabledForRLS)).booleanValue());
    	String hierOrSql = null ;
    	if(memberUtil != null && col != null) {
    		try {
    			hierOrSql = memberUtil.getOrSql(secDTO.getUserName(), alias, col.getType()) ;
    		}
    		catch(HCMCoreException e) {
    			logger.error(e, e) ;
    			throw e ;
    		}
    	}
    	else
    		logger.info("Filter employee_id is not applied to " + tableName + " as it is not present");

    	if(logger.isDebugEnabled())
    		logger.debug("hierOrSql: " + hierOrSql) ;
    	
    	String filter = getFilterString(dtos,alias, tableName,secDTO);
    	if(logger.isDebugEnabled())
    		logger.debug("filter: " + filter) ;
    	boolean isHR = false ;
    	try {
    		// A RemoteException leaves isHR false, so such a user is treated as non-HR below and
    		// still receives the OR clause in case 2.
    		isHR = HCMEmployeeInformation.isHR(secDTO.getSci().getUserContext()) ;
    	}
		catch(RemoteException e) {
			logger.debug("Cannot determine if the user is a HR user") ;
		}
    	/*
    	 * blnFilter = 01 - filter not null
    	 * blnOrSql = 02 - OR clause not null
    	 * 
    	 * Truth table blnFilter, blnOrSql
    	 *  1,  0, return filter
    	 *  0,  1, return hierOrSql (nothing for HR users)
    	 *  1,  1, return '(' + filter + ' OR ' + hierOrSql + ')', or only filter when applyRLSBracesFix is set
    	 *  
    	 */
    	
    	StringBuffer buf = new StringBuffer("") ;
    	int blnFilter = 0 ;
    	int blnOrSql = 0 ;

    	// The two flags use separate bits so c encodes both states at once. Example: filter "DEPT
    	// = 'A'" with an empty OR clause gives 1|0 = 1; both non-empty gives 1|2 = 3; both empty
    	// gives 0, which falls to default and returns "".
    	if ( filter != null && !filter.equals("") ) blnFilter = blnFilter | 1 ;
    	if ( hierOrSql != null && !hierOrSql.equals("") ) blnOrSql = blnOrSql | 2 ;
    	int c = blnFilter | blnOrSql ;

    	switch(c) {
    		case 1:
    			buf.append(filter) ;
    			break ;
    		case 2:
    			// An HR user with no filter string but an OR clause gets an empty result, so the
    			// OR clause alone adds no restriction for them.
    			if ( isHR ) {
    				
    			}
    			else{
    				buf.append(hierOrSql) ;
    			}
    			break ;
    		case 3: 
    		
    		    // With the fix on, getFilterString has already put the OR clause inside the
    		    // bracket of each hierarchy-tagged filter, so only the filter is used here; with
    		    // it off the whole filter is bracketed and ORed with the clause at this level.
    		    if(!isParenthesisEnabled)
    			{
		    		buf.append('(');
		    		buf.append(filter);
		    		buf.append(' ');
		    		buf.append("OR");
		    		buf.append(' ');
		    		buf.append(hierOrSql);
		    		buf.append(')');
    			}
		    	else
		    		{
		    			buf.append(filter);
		    		}
    			break ;

    		default:
    			break ;
    			
    	}
		// The buffer is still empty in the default case and for HR users in case 2, so those
		// return "".
		String whereClause = buf.toString() ;
		if(logger.isDebugEnabled())
			logger.debug("Final whereClause: " + whereClause) ;
		return whereClause ;

	}
    
	/**
	 * Inserts one filter row and returns the driver's update count, or 0 for a null DTO. The
	 * connection is owned here and closed in finally, where a close failure is only logged; every
	 * other exception, including a missing factory, is logged and rethrown wrapped in a new
	 * HCMCoreException.
	 */
	public int newRLSFilter(FilterDTO dto) throws HCMCoreException {

		Connection con = null ;
		int i = 0 ;
		try {
			ConnectionFactory factory = ConnectionFactoryImpl.getInstance() ;
			if (factory == null) throw new HCMCoreException("Could not obtain connection") ;
			con = factory.getConnection() ;
			if(logger.isDebugEnabled())
				logger.debug("Connection Obtained") ;
			
			i = newRowLevelSecurityFilter(dto, con) ;
		}
		catch(Exception ex) {
			logger.error(ex, ex) ;
			throw new HCMCoreException(ex.getMessage(), ex) ;
		}
		finally {
			try {
				if ( con != null && !con.isClosed() )
					con.close() ;
			}
			catch(SQLException sqx) {
				logger.error(sqx, sqx) ;
			}
		}
		return i ;
	}
	
	/**
	 * Uses but never closes the caller's connection, which lets updateRLSFilter run it inside its
	 * own transaction. With a null connection nothing is written and 0 is returned. Every DTO
	 * getter used here is dereferenced, so those fields must be set.
	 */
	private int newRowLevelSecurityFilter(FilterDTO dto, Connection con) throws HCMCoreException {
		
		int i = 0 ;
		if ( dto == null ) {
			logger.warn("Null Filter cannot be added") ;
			return 0 ;
		}

		String value = dto.getValue() ;
		// Strips at most one leading and one trailing single quote before storing; for example
		// "'HR'" becomes "HR", while "HR" is unchanged.
		if ( value.startsWith("'") ) value = value.substring(1) ;
		if ( value.endsWith("'") ) value = value.substring(0,value.length()-1) ;
		
		// The id is taken from SecurityUtil before the insert and bound as the first parameter.
		int rls_id = SecurityUtil.generateId("SAS_ROWLEVELSECURITY", "RLS_ID") ;
		StringBuffer buf = new StringBuffer("INSERT INTO SAS_ROWLEVELSECURITY (RLS_ID,FILTER_TYPE,IDENTITY_TYPE,ACTOR_NM,TABLE_NM,COLUMN_NM,FILTER_OPERATOR,FILTER_VALUE,DATA_TYPE) VALUES (") ;
		// The nine placeholders follow the column order in the INSERT list above.
		buf.append("?,?,?,?,?,?,?,?,?") ;
		buf.append(")") ;
		
		if(logger.isDebugEnabled())
			logger.debug("Query: " + buf.toString()) ;

		if ( con != null ) {
			PreparedStatement st = null ;
			try {
				st = con.prepareStatement(buf.toString()) ;
				st.setInt(1, rls_id) ;
				// Type, identity, actor, table, column and data type are stored upper-case,
				// matching the UPPER() comparisons used by the lookups and deletes; operator and
				// value keep their case.
				st.setString(2, dto.getFilterType().toUpperCase()) ;
				st.setString(3, dto.getIdentityType().toUpperCase()) ;
				st.setString(4, dto.getName().toUpperCase()) ;
				st.setString(5, dto.getTableName().toUpperCase()) ;
				st.setString(6, dto.getColumnName().toUpperCase()) ;
				st.setString(7, dto.getOperator()) ;
				st.setString(8, value) ;
				st.setString(9, dto.getDataType().toUpperCase()) ;
				i = st.executeUpdate() ;
			}
			catch(SQLException e) {
				throw new HCMCoreException(e.getMessage(), e) ;
			}
		}		
		return i ;
	}
    
	/**
	 * Delete a row level security filter
	 * @param dto
	 * @return number of rows deleted
	 * @throws HCMCoreException
	 */
	public int deleteRLSFilter(FilterDTO dto) throws HCMCoreException {

		Connection con = null ;
		int retVal = 0 ;
		try {
			ConnectionFactory factory = ConnectionFactoryImpl.getInstance() ;
			if (factory == null) throw new HCMCoreException("Could not obtain connection") ;
			con = factory.getConnection() ;
			if(logger.isDebugEnabled())
				logger.debug("Connection obtained") ;
			
			retVal = deleteRowLevelSecurityFilter(dto, con) ;
		}
		catch(Exception ex) {
			logger.error(ex, ex) ;
			throw new HCMCoreException(ex.getMessage(), ex) ;
		}
		finally {
			try {
				if ( con != null && !con.isClosed() )
					con.close() ;
			}
			catch(SQLException sqx) {
				// Unlike newRLSFilter, a failure while closing is rethrown here rather than only
				// logged.
				throw new HCMCoreException(sqx.getMessage(), sqx) ;
			}
		}

		return retVal ;
	}
	
	/**
	 * Deletes rows matching type, identity, actor, table, column, operator and value; data type is
	 * not part of the match. Stored columns are upper-cased in SQL and compared with upper-cased
	 * arguments, the actor name is also trimmed, and operator and value must match exactly, with
	 * none of the quote stripping done on insert. SQLException is left to the caller, which wraps
	 * it.
	 */
	private int deleteRowLevelSecurityFilter(FilterDTO dto, Connection con) throws SQLException {
		
		int i = 0 ;
		if ( dto == null ) {
			logger.warn("No matching filter found to delete") ;
			return 0 ;
		}
		
		String value = dto.getValue() ;
		
		StringBuffer buf = new StringBuffer("DELETE FROM SAS_ROWLEVELSECURITY WHERE ") ;
		buf.append("UPPER(FILTER_TYPE) = ?") ;
		buf.append(" AND ") ;
		buf.append("UPPER(IDENTITY_TYPE) = ?") ;
		buf.append(" AND ") ;
		buf.append("UPPER(ACTOR_NM) = ?") ;
		buf.append(" AND ") ;
		buf.append("UPPER(TABLE_NM) = ?") ;
		buf.append(" AND ") ;
		buf.append("UPPER(COLUMN_NM) = ?") ;
		buf.append(" AND ") ;
		buf.append("FILTER_OPERATOR = ?") ;
		buf.append(" AND ") ;
		buf.append("FILTER_VALUE = ?") ;

		if(logger.isDebugEnabled())
			logger.debug("Query: " + buf.toString()) ;

		if ( con != null ) {
			PreparedStatement st = con.prepareStatement(buf.toString()) ;
			if ( st != null ) {
				st.setString(1, dto.getFilterType().toUpperCase()) ;
				st.setString(2, dto.getIdentityType().toUpperCase()) ;
				st.setString(3, dto.getName().toUpperCase().trim()) ;
				st.setString(4, dto.getTableName().toUpperCase()) ;
				st.setString(5, dto.getColumnName().toUpperCase()) ;
				st.setString(6, dto.getOperator()) ;
				st.setString(7, value) ;
				i = st.executeUpdate() ;
			}
		}		
		return i ;
	}
	
	/**
	 * Delete a row level security filter by its id
	 * @param rls_id
	 * @return number of rows deleted
	 * @throws HCMCoreException
	 */
	public int deleteRLSFilterForId(String rls_id) throws HCMCoreException {

		Connection con = null ;
		int retVal = 0 ;
		try {
			ConnectionFactory factory = ConnectionFactoryImpl.getInstance() ;
			if (factory == null) throw new HCMCoreException("Could not obtain connection") ;
			con = factory.getConnection() ;
			if(logger.isDebugEnabled())
				logger.debug("Connection obtained") ;
			
			retVal = deleteRowLevelSecurityFilterForId(rls_id, con) ;
		}
		catch(Exception ex) {
			logger.error(ex, ex) ;
			throw new HCMCoreException(ex.getMessage(), ex) ;
		}
		finally {
			try {
				if ( con != null && !con.isClosed() )
					con.close() ;
			}
			catch(SQLException sqx) {
				throw new HCMCoreException(sqx.getMessage(), sqx) ;
			}
		}

		return retVal ;
	}
	
	/**
	 * The id is bound with setString as received; a null connection deletes nothing and returns 0,
	 * and SQLException is left to the caller.
	 */
	private int deleteRowLevelSecurityFilterForId(String rls_id, Connection con) throws SQLException {
		
		int i = 0 ;
		
		StringBuffer buf = new StringBuffer("DELETE FROM SAS_ROWLEVELSECURITY WHERE ") ;
		buf.append("RLS_ID = ?") ;

		if(logger.isDebugEnabled())
			logger.debug("Query: " + buf.toString()) ;

		if ( con != null ) {
			PreparedStatement st = con.prepareStatement(buf.toString()) ;
			if ( st != null ) {
				st.setString(1, rls_id) ;
				i = st.executeUpdate() ;
			}
		}		
		return i ;
	}
	
	/**
	 * Update a row level security filter
	 * @param old
	 * @param updated
	 * @return boolean
	 * @throws HCMCoreException
	 */
	public boolean updateRLSFilter(FilterDTO old, FilterDTO updated) throws HCMCoreException {
		
		Connection con = null ;
		try {
			ConnectionFactory factory = ConnectionFactoryImpl.getInstance() ;
			if (factory == null) throw new HCMCoreException("Could not obtain connection") ;
			con = factory.getConnection() ;
			if(logger.isDebugEnabled())
				logger.debug("Connection obtained") ;
			
			// Turning off auto-commit makes the delete and the insert one unit, so both take
			// effect at the commit below or neither does after a rollback.
			con.setAutoCommit(false) ;
			
			int d = deleteRowLevelSecurityFilter(old, con) ;
			int n = newRowLevelSecurityFilter(updated, con) ;
			
			// Both steps must touch at least one row. For example, if old matches no row d is 0,
			// the insert is rolled back and false is returned; the return inside try still runs
			// finally, which closes the connection.
			if ( d > 0 && n > 0 ) con.commit() ;
			else {
				con.rollback() ;
				return false ;
			}
		}
		catch(Exception ex) {
			logger.error(ex, ex) ;
			try {
				// Rollback is attempted before rethrowing; its own failure is only logged, so the
				// original exception is the one reported.
				if ( con != null ) con.rollback() ;
			}
			catch(SQLException sqx) {
				logger.error(sqx, sqx) ;
			}
			throw new HCMCoreException(ex.getMessage(), ex) ;
		}
		finally {
			try {
				if ( con != null && !con.isClosed() )
					con.close() ;
			}
			catch(SQLException sqx) {
				throw new HCMCoreException(sqx.getMessage(), sqx) ;
			}
		}

		return true ;
	}
	
    //get filters for a table (flag "T") or for an identity of the given type
	public FilterDTO[] getFilters(String name, String flag) throws HCMCoreException {

		FilterDTO[] dtos = null ;
		
		Connection connection = null;
		ResultSet rs = null;
		try {
			// Null arguments return null at once; the finally block still runs but has nothing to
			// close.
			if (name == null || flag == null) return null ;

			ConnectionFactory factory = ConnectionFactoryImpl.getInstance() ;
			if (factory != null) connection = factory.getConnection() ;
			if(logger.isDebugEnabled())
				logger.debug("Connection obtained") ;
			
			StringBuffer buf = new StringBuffer("SELECT * FROM SAS_ROWLEVELSECURITY WHERE ");
			List<String> params = new ArrayList<String>() ;
			// Parameters are collected in placeholder order: in the table branch the name is the
			// only one, otherwise the upper-cased flag comes first and the trimmed upper-cased
			// name second, which is why the name is added after the if.
			if ( flag.equalsIgnoreCase("T") ) {
				buf.append(" UPPER(TABLE_NM) = ?");
			}
			else {
				buf.append(" UPPER(IDENTITY_TYPE) = ?");
				params.add(flag.toUpperCase()) ;
				buf.append(" AND UPPER(ACTOR_NM) = ?") ;
			}
			params.add(name.toUpperCase().trim());

			if(logger.isDebugEnabled())
				logger.debug("Query: " + buf.toString()) ;

			// If no factory or connection was obtained, rs stays null, the loop below does not run
			// and null is returned.
			if(connection != null){
				PreparedStatement st = connection.prepareStatement(buf.toString());
				if ( st != null ) {
					for ( int p = 0 ; p < params.size() ; p++ )
						st.setString(p + 1, params.get(p)) ;
					rs = st.executeQuery();
				}
			}

			List filters = new ArrayList();

			while (rs != null && rs.next()) {
				String FilterType = rs.getString("FILTER_TYPE");
				String IdentityType = rs.getString("IDENTITY_TYPE");
	            String Name = rs.getString("ACTOR_NM") ;
				String TableName = rs.getString("TABLE_NM");
				String ColumnName = rs.getString("COLUMN_NM");
				String Operator = rs.getString("FILTER_OPERATOR");
				String Value = rs.getString("FILTER_VALUE");
				String DataType = rs.getString("DATA_TYPE");

	            FilterDTO filterdto = new FilterDTO();
	            
	           	filterdto.setColumnName(ColumnName);
	            filterdto.setFilterType(FilterType);
	            filterdto.setIdentityType(IdentityType);
	            filterdto.setName(Name) ;
	            filterdto.setOperator(Operator);
	            filterdto.setTableName(TableName);
	            filterdto.setValue(Value);
	            filterdto.setDataType(DataType);
	        
	            filters.add(filterdto) ;
				if(logger.isDebugEnabled())
					logger.debug("Found Filter: " + filterdto.toString());
	         }
			// No matching row gives null rather than an empty array; these DTOs carry no RLS_ID.
			if ( filters != null && filters.size() > 0 ) {
				dtos = new FilterDTO[filters.size()] ;
				dtos = (FilterDTO[])filters.toArray(dtos) ;
			}
		}
		catch(Exception ex){
			logger.error(ex, ex) ;
			throw new HCMCoreException(ex.getMessage(), ex);
		}
		finally{
			try{
				if(rs != null)
					rs.close();
				if ( connection != null && !connection.isClosed() )
					connection.close();
			}
			catch ( Exception ex ) {
				logger.error(ex, ex) ;
			}
		}
		return dtos ;
	}
	
	/**
	 * Finds every row sharing the DTO's type, identity, actor, table, column and operator,
	 * whatever its value, so several values on one key come back together. A null DTO returns
	 * null, and a failure while closing is rethrown.
	 */
	public FilterDTO[] getFilters(FilterDTO dto) throws HCMCoreException {
		
		Connection con = null ;
		ResultSet rs = null;
		try {
			FilterDTO[] dtos = null ;
			if (dto == null) return null ;
			ConnectionFactory factory = ConnectionFactoryImpl.getInstance() ;
			if (factory != null) con = factory.getConnection() ;
			if(logger.isDebugEnabled())
				logger.debug("Connection obtained") ;
			StringBuffer buf = new StringBuffer("SELECT * FROM SAS_ROWLEVELSECURITY WHERE ") ;
			buf.append("UPPER(FILTER_TYPE) = ?") ;
			buf.append(" AND ") ;
			buf.append("UPPER(IDENTITY_TYPE) = ?") ;
			buf.append(" AND ") ;
			buf.append("UPPER(ACTOR_NM) = ?") ;
			buf.append(" AND ") ;
			buf.append("UPPER(TABLE_NM) = ?") ;
			buf.append(" AND ") ;
			buf.append("UPPER(COLUMN_NM) = ?") ;
			buf.append(" AND ") ;
			buf.append("FILTER_OPERATOR = ?") ;
			if(logger.isDebugEnabled())
				logger.debug("Query: " + buf.toString()) ;
			if ( con != null ) {
				PreparedStatement st = con.prepareStatement(buf.toString()) ;
				if ( st != null ) {
					st.setString(1, dto.getFilterType().toUpperCase()) ;
					st.setString(2, dto.getIdentityType().toUpperCase()) ;
					st.setString(3, dto.getName().toUpperCase().trim()) ;
					st.setString(4, dto.getTableName().toUpperCase()) ;
					st.setString(5, dto.getColumnName().toUpperCase()) ;
					st.setString(6, dto.getOperator()) ;
					rs = st.executeQuery() ;
				}
			}
			List filters = new ArrayList() ;
			while (rs != null && rs.next()) {
				String FilterType = rs.getString("FILTER_TYPE");
				String IdentityType = rs.getString("IDENTITY_TYPE");
	            String Name = rs.getString("ACTOR_NM") ;
				String TableName = rs.getString("TABLE_NM");
				String ColumnName = rs.getString("COLUMN_NM");
				String Operator = rs.getString("FILTER_OPERATOR");
				String Value = rs.getString("FILTER_VALUE");
				String DataType = rs.getString("DATA_TYPE");
	            FilterDTO filterdto = new FilterDTO();
                filterdto.setColumnName(ColumnName) ;
                filterdto.setFilterType(FilterType) ;
                filterdto.setIdentityType(IdentityType) ;
                filterdto.setName(Name) ;
                filterdto.setOperator(Operator) ;
                filterdto.setTableName(TableName) ;
	            filterdto.setValue(Value) ;
	            filterdto.setDataType(DataType) ;
	            filters.add(filterdto) ;
				if(logger.isDebugEnabled())
					logger.debug("Found Filter: " + filterdto.toString()) ;
	         }
			if ( filters != null && filters.size() > 0 ) {
				dtos = new FilterDTO[filters.size()] ;
				dtos = (FilterDTO[])filters.toArray(dtos) ;
			}
			return dtos ;
		}
		catch(Exception ex){
			logger.error(ex, ex) ;
			throw new HCMCoreException(ex.getMessage(), ex);
		}
		finally{
			try{
				if(rs != null)
					rs.close();
				if ( con != null && !con.isClosed() )
					con.close();
			}
			catch ( SQLException sqx ) {
				throw new HCMCoreException(sqx.getMessage(), sqx) ;
			}
		}
	}

	/**
	 * Reads every row and, unlike the two getFilters methods, copies RLS_ID into each DTO, which
	 * is the key deleteRLSFilterForId takes. No rows yields null.
	 */
	public FilterDTO[] getAllFilters() throws HCMCoreException {

		Connection con = null ;
		ResultSet rs = null;
		FilterDTO[] dtos = null ;
		try {
			ConnectionFactory factory = ConnectionFactoryImpl.getInstance() ;
			if (factory != null) con = factory.getConnection() ;
			if(logger.isDebugEnabled())
				logger.debug("Connection obtained") ;
			StringBuffer buf = new StringBuffer("SELECT * FROM SAS_ROWLEVELSECURITY");
			if(logger.isDebugEnabled())
				logger.debug("Query: " + buf.toString()) ;
			if(con != null){
				Statement st = con.createStatement();
				if ( st != null )
					rs = st.executeQuery(buf.toString());
			}
			List filters = new ArrayList();
			while (rs != null && rs.next()) {
				String Id = rs.getString("RLS_ID");
				String FilterType = rs.getString("FILTER_TYPE");
				String IdentityType = rs.getString("IDENTITY_TYPE");
	            String Name = rs.getString("ACTOR_NM") ;
				String TableName = rs.getString("TABLE_NM");
				String ColumnName = rs.getString("COLUMN_NM");
				String Operator = rs.getString("FILTER_OPERATOR");
				String Value = rs.getString("FILTER_VALUE");
				String DataType = rs.getString("DATA_TYPE");
	            FilterDTO filterdto = new FilterDTO();
	           	filterdto.setId(Id);
	           	filterdto.setColumnName(ColumnName);
	            filterdto.setFilterType(FilterType);
	            filterdto.setIdentityType(IdentityType);
	            filterdto.setName(Name) ;
	            filterdto.setOperator(Operator);
	            filterdto.setTableName(TableName);
	            filterdto.setValue(Value);
	            filterdto.setDataType(DataType);
	            filters.add(filterdto);
				if(logger.isDebugEnabled())
					logger.debug("Found Filter: " + filterdto.toString());
	         }
			if ( filters != null && filters.size() > 0) {
				dtos = new FilterDTO[filters.size()] ;
				dtos = (FilterDTO[])filters.toArray(dtos) ;
			}
		}
		catch ( Exception ex ) {
			logger.error(ex, ex) ;
			throw new HCMCoreException(ex.getMessage(), ex) ;
		}
		finally{
			try {
				if(rs != null) rs.close();
				if(con != null && !con.isClosed())
					con.close();
			}
			catch(SQLException sqx) {
				throw new HCMCoreException(sqx.getMessage(), sqx) ;
			}
		}
		return dtos ;
	}

	/**
	 * 
	 * @param dto
	 * @param tableName
	 * @param access - boolean array of one element - set to true when a table level filter grants access to the table
	 * @param hierCode - security link field of the hierarchy; its filter is tagged so that it can be combined in an OR query with employee_id
	 * @return
	 * @throws HCMCoreException
	 */
	public FilterDTO[] getFilterDTO(SecurityDTO dto, String tableName, boolean[] access, String hierCode) throws HCMCoreException {

		// Without a SecurityDTO or table name, null is returned and no access is recorded.
		if ( dto != null && tableName != null ) {
			GroupNode gn = dto.getGrouptree() ;
			RoleNode  rn = dto.getRoletree();
		
			List<GroupNode> glist = null ;
			List<RoleNode> rlist = null ;
			// Both trees are walked breadth-first without their roots, so only the nodes below
			// each root count as the user's groups and roles.
			if ( gn != null ) glist = gn.getBreadthFirstEnumerationWithoutRoot();
			if ( rn != null ) rlist = rn.getBreadthFirstEnumerationWithoutRoot();
		
			Map<String,List<FilterDTO>> filters = null ;
			// The map is keyed by upper-cased actor name and holds no table-level "T" rows; the
			// call may instead throw PermissionDeniedException when no such row covers the user.
			filters = getFiltersFromCache(tableName, dto.getUserName(), glist, rlist, access) ;

			List<FilterDTO> finalfilters = new ArrayList<FilterDTO>() ;
			List<FilterDTO> tempfilters = new ArrayList<FilterDTO>() ;
		
			if ( filters != null ) {
				/*
			 	* User level filters
			 	*/
				List<FilterDTO> ifilters = filters.get(dto.getUserName().toUpperCase()) ;
				// User filters go in first and take precedence: later group and role filters on a
				// column they already cover are skipped.
				if ( ifilters != null ) {
					finalfilters.addAll(ifilters) ;
					tempfilters.addAll(ifilters) ;
				}
			
				/*
			 	* Group level filters
			 	*/
				if ( glist != null ) {
					/*
				 	* This map is used to store the filters which have been added to finalfilters because
				 	* they are associated with a child group
				 	*/
					Map<FilterDTO,GroupNode> groupfilters = new HashMap<FilterDTO,GroupNode>() ;
					// A group filter is also skipped when an earlier group filter on the same
					// column came from a group prev for which g.isInHierarchy(prev, g) is true.
					// Example: with a user filter on DEPT and a group holding DEPT and LOC
					// filters, only the group's LOC filter is added.
					for ( GroupNode g : glist ) {
						if ( g == null ) continue ;
						List<FilterDTO> gfilters = filters.get(g.getName().toUpperCase()) ;
						if ( gfilters == null ) continue ;
						for ( FilterDTO fdto : gfilters ) {
							if ( fdto == null ) continue ;
							if ( doesFilterExist(fdto,tempfilters) || doesGroupFilterExist(fdto,groupfilters,g) ) continue ;
							finalfilters.add(fdto) ;
							groupfilters.put(fdto, g) ;
						}
					}
				}
			
				/*
			 	* Role level filters
			 	*/
				tempfilters.clear() ;
				// Rebuilt from user and group filters, so a role filter is dropped when either a
				// user or a group filter already covers its column.
				for (FilterDTO fd : finalfilters) {
					tempfilters.add(fd);
				}
				if ( rlist != null ) {
					/*
				 	* This map is used to store the filters which have been added to finalfilters because
				 	* they are associated with a child role
				 	*/
					Map<FilterDTO,RoleNode> rolefilters = new HashMap<FilterDTO,RoleNode>() ;
					for ( RoleNode r : rlist ) {
						if ( r == null ) continue ;
						List<FilterDTO> rfilters = filters.get(r.getName().toUpperCase()) ;
						if ( rfilters == null ) continue ;
						for ( FilterDTO fdto : rfilters ) {
							if ( fdto == null ) continue ;
							if ( doesFilterExist(fdto,tempfilters) || doesRoleFilterExist(fdto,rolefilters,r) ) continue ;
							finalfilters.add(fdto) ;
							rolefilters.put(fdto, r) ;
						}
					}
				}
			}
			else {
				logger.debug("No filters found defined for user, role and group") ;
			}

			/*
		 	* Hierarchical level filters
		 	*/
			ColMetaBean col = null ;
			List<FilterDTO> hierFilterDTO = null ;
			// A blank hierarchy code, as passed by isTableAuthorized, skips the hierarchy filter;
			// a failed column lookup is logged and also leaves col null.
			if ( (hierCode != null) && (!hierCode.trim().equalsIgnoreCase("")) ) {
				try {
					col = DataDictionaryService.getColumnMetaData(tableName, hierCode);
					if(logger.isDebugEnabled())
						logger.debug("Hierarchy column present - " + hierCode) ;
				} 
				catch (Exception e) {
					logger.error("Hierarchy code does not exist") ;
					logger.warn(hierCode + " does not exist") ;
				}
			}
			// Must run before the sort, because on the HR path getHierFilterDTO removes
			// hierarchy-column filters from finalfilters and returns expanded ones in their place.
			if (col != null)
				hierFilterDTO = getHierFilterDTO(dto,hierCode,col.getType(), finalfilters);
			
			if ( hierFilterDTO != null ) {
				if ( finalfilters == null ) 
					finalfilters = new ArrayList<FilterDTO>() ;
				for (FilterDTO fdto : hierFilterDTO)
				{
					finalfilters.add(fdto);
				}
				if(logger.isDebugEnabled())
					logger.debug("Hierarchical Filter: " + hierFilterDTO.toString());
			}
			
			FilterDTO[] filterarray = null ;
			if ( finalfilters != null && finalfilters.size() > 0 ) {
				// Sorting puts filters on the same column next to each other, which
				// getFilterString needs to bracket them together; an empty list gives null instead
				// of an empty array.
				finalfilters = sort(finalfilters) ;
				filterarray = new FilterDTO[finalfilters.size()] ;
				filterarray = finalfilters.toArray(filterarray) ;
			}
		
			return filterarray ;
		}
		return null ;
	}

	/**
	 * Returns each table name found in the filter rows, upper-cased; names differing only in case
	 * appear more than once, which getAuthorizedTables removes with a set. A missing factory and
	 * any query error are rethrown wrapped, without logging.
	 */
	private List<String> getAllTables() throws HCMCoreException {
		List<String> tables = new ArrayList<String>() ;
		StringBuffer buf = new StringBuffer("SELECT DISTINCT TABLE_NM FROM SAS_ROWLEVELSECURITY") ;
		Connection connection = null;
		ResultSet rs = null;
		try {
			ConnectionFactory factory = ConnectionFactoryImpl.getInstance() ;
			if (factory == null) { 
				throw new HCMCoreException("Connection is null");//used to fetch all table for user in authorized tables method
			}
			connection = factory.getConnection() ;
			Statement st = connection.createStatement();
			if ( st != null ) {
				rs = st.executeQuery(buf.toString());

				if ( rs != null ) {
					while ( rs.next() ) {
						tables.add(rs.getString("TABLE_NM").toUpperCase());
					}
				}
			}
		}
		catch(Exception ex){
			throw new HCMCoreException(ex.getMessage(), ex);
		}
		finally{
			try{
				if(rs != null) rs.close();
				if(connection != null && !connection.isClosed()) connection.close();
			}
			catch(Exception ex){ 
				logger.error(ex, ex);
			}
		}
		return tables;
	}
	
	/**
	 * Keeps the tables for which isTableAuthorized holds, removes duplicates, and then returns
	 * only those that a search of the metadata repository named by the "HCMRepos" property finds,
	 * upper-cased, in the order the search returns them.
	 */
	public List<String> getAuthorizedTables(SecurityDTO dto) throws HCMCoreException {
		List<String> tables = getAllTables() ;
		List<String> metaTablesList=null;
		if ( tables != null && tables.size() > 0 ) {
			metaTablesList= new ArrayList<String>();
			for ( String t : tables ) {
				if ( isTableAuthorized(dto,t) ) metaTablesList.add(t);
			}
			
		}
		// Keep only the authorized tables that exist in the metadata repository
		Set<String> uniqueTables = new HashSet<String>();
		if ( metaTablesList != null ) uniqueTables.addAll(metaTablesList);
		
			//Filtering Tables from the metadata repository.
			List<String> authorizedTables = new ArrayList<String>();
			String repository;
			try {
				repository = ConfigurationUtility.getPropertyValue("HCMRepos");
				RepositoryInterface ri = dto.getSci().getUserContext().getRepository(repository);
				List miObjectsTables = ri.search(MetadataUtil.getFilterForTables(uniqueTables,null) ) ;
				if ( miObjectsTables != null )
				{
					
					Iterator inputTablesMiIterator = miObjectsTables.iterator();
					while (inputTablesMiIterator.hasNext())
					{
						MetadataInterface mi = (MetadataInterface) inputTablesMiIterator.next();
						authorizedTables.add(mi.getName().toUpperCase());
					}
				}
			} catch (ServiceException e) {
				throw new HCMCoreException("Error getting the list of authorized tables", e);
			} catch (RemoteException e) {
				throw new HCMCoreException("Error getting the list of authorized tables", e);
			}

		return authorizedTables ;
	}
	
	/**
	 * Calls getFilterDTO only for its effect on the one-element array, which a table-level "T" row
	 * sets to true. A PermissionDeniedException means no grant and gives false; other
	 * HCMCoreExceptions propagate.
	 */
	public boolean isTableAuthorized(SecurityDTO dto, String tableName) throws HCMCoreException {
		boolean[] access = new boolean[1] ;
		access[0] = false ;
		/*
		 * Strip any prefix before the table name
		 */
		
		int p = tableName.indexOf(".") ;
		// Only the text up to the first dot is dropped: "HR.EMP" becomes "EMP" and "A.B.C" becomes
		// "B.C"; tableName must not be null.
		if ( p >= 0 ) tableName = tableName.substring(p+1) ;
		
		try {
			getFilterDTO(dto,tableName,access, "") ;
		}
		catch(PermissionDeniedException ex) {
			//ignore
			logger.debug("Ignoring exception") ;
		}
		return access[0] ;
	}
	
	/**
	 * Returns true when an already accepted group filter has the same column, ignoring case, and
	 * gc.isInHierarchy(its group, gc) is true; operator and value are not compared.
	 */
	private boolean doesGroupFilterExist(FilterDTO fdto, Map<FilterDTO,GroupNode> groupfilters, GroupNode gc) {
		boolean blnExists = false ; 
		if ( groupfilters == null ) return blnExists ;
		Set<FilterDTO> filters = groupfilters.keySet() ;
		for ( FilterDTO f : filters ) {
			if ( f == null ) continue ;
			GroupNode g = groupfilters.get(f) ;
			if ( f.getColumnName().equalsIgnoreCase(fdto.getColumnName()) ) {
				if ( gc.isInHierarchy(g,gc) ) {
					blnExists = true ;
					break ;
				}
			}
		}
		return blnExists ;
	}
		
	/**
	 * Same rule as doesGroupFilterExist, applied to role filters and the role each accepted filter
	 * came from.
	 */
	private boolean doesRoleFilterExist(FilterDTO fdto, Map<FilterDTO,RoleNode> rolefilters, RoleNode rc) {
		boolean blnExists = false ; 
		if ( rolefilters == null ) return blnExists ;
		Set<FilterDTO> filters = rolefilters.keySet() ;
		for ( FilterDTO f : filters ) {
			if ( f == null ) continue ;
			RoleNode r = rolefilters.get(f) ;
			if ( f.getColumnName().equalsIgnoreCase(fdto.getColumnName()) ) {
				if ( rc.isInHierarchy(r,rc) ) {
					blnExists = true ;
					break ;
				}
			}
		}
		return blnExists ;
	}
		
	/**
	 * Orders filters by upper-cased column name and keeps input order within a column, since each
	 * key pulls its matching filters in list order. Example: [LOC, dept, DEPT] becomes [dept,
	 * DEPT, LOC].
	 */
	private List<FilterDTO> sort(List<FilterDTO> filters) {
		List<FilterDTO> sortedfilters = null ;
		SortedSet<String> sortedcols = new TreeSet<String>() ;
		if ( filters != null ) {
			sortedfilters = new ArrayList<FilterDTO>() ;
			for ( FilterDTO fdto : filters ) {
				if ( fdto == null ) continue ;
				sortedcols.add(fdto.getColumnName().toUpperCase());
			}
			for ( String key : sortedcols ) {
				if ( key == null ) continue ;
				for ( FilterDTO fdto : filters ) {
					if ( key.equalsIgnoreCase(fdto.getColumnName()) ) {
						sortedfilters.add(fdto) ;
					}
				}
			}
		}
		return sortedfilters ;
	}
	
	/**
	 * Matches on column name alone, ignoring case, so any existing filter on that column blocks a
	 * new one whatever its operator or value.
	 */
	private boolean doesFilterExist(FilterDTO fdto, List<FilterDTO> ifilters) {
		boolean blnExists = false ;
		for ( FilterDTO f : ifilters ) {
			if ( f == null ) continue ;
			if ( f.getColumnName().equalsIgnoreCase(fdto.getColumnName()) ) {
				blnExists = true ;
				break ;
			}
		}
		return blnExists ;
	}
	
	/**
	 * The cache region holds every filter of a table under its upper-cased name; entries whose
	 * actor is not the user, a group or a role are dropped. "T" rows set the access flag and stay
	 * out of the map. A cache miss falls back to getFiltersFromDB, and with no cache manager null
	 * is returned without any table-level check.
	 */
	private Map<String,List<FilterDTO>> getFiltersFromCache(String tableName, String user, List<GroupNode> glist, List<RoleNode> rlist, boolean[] access) throws HCMCoreException {
		if(logger.isDebugEnabled()){
			logger.debug("getFiltersFromCache(): Table Name - " + tableName);
			logger.debug("getFiltersFromCache(): User - " + user);
		}
		CacheManager cm = CacheManager.getCacheManager() ;
		Map<String,List<FilterDTO>> filters = null ;
		boolean blnTbFilter = false ;
		if ( cm != null ) {
			FilterDTO[] cachedFilters = (FilterDTO[])cm.getCacheObject(tableName.toUpperCase(), true, "ROWFILTERSREGION");
			if ( cachedFilters != null ) {
				filters = new HashMap<String,List<FilterDTO>>() ;
				for ( int i = 0 ; i < cachedFilters.length ; i++ ) {
					FilterDTO fdto = cachedFilters[i] ;
					if(logger.isDebugEnabled()){
						logger.debug("getFiltersFromCache(): Item # - " + i);
						logger.debug("getFiltersFromCache(): fdto - " + fdto);
					}
					if ( fdto == null ) continue ;
					if ( isValidFilter(user,glist,rlist,fdto) ) {
						if ( fdto.getFilterType().equalsIgnoreCase("T") ){
							/*
							 * Check for Table permission. 
							 */
							blnTbFilter = true ;
							if ( access != null ) access[0] = true ;
						} else{
								String name = fdto.getName().toUpperCase() ;
								List<FilterDTO> flist = filters.get(name) ;
								if ( flist == null ) {
									flist = new ArrayList<FilterDTO>() ;
									filters.put(name,flist) ;
								}
								flist.add(fdto) ;
							}
						}
					}
				// Reached only on a cache hit: if none of the cached rows valid for this user was
				// a "T" row, access is denied.
				if(! blnTbFilter) throw new PermissionDeniedException("TABLE : " + tableName) ;
			}
			else {
				filters = getFiltersFromDB(user,glist,rlist,tableName,access) ;
			}
		}
		return filters ;
	}
	
	/**
	 * True when the filter's actor matches the user name or any group or role name, ignoring case;
	 * the identity type is not consulted.
	 */
	private boolean isValidFilter(String name, List<GroupNode> glist, List<RoleNode> rlist, FilterDTO fdto) {
		boolean isValid = false ;
		String fname = fdto.getName() ;
		if ( name.equalsIgnoreCase(fname) ) isValid = true ;
		if ( glist != null ) {
			for ( GroupNode g : glist ) {
				if ( g == null ) continue ;
				if ( g.getName().equalsIgnoreCase(fname) ) {
					isValid = true ;
					break ;
				}
			}
		}
		if ( rlist != null ) {
			for ( RoleNode r : rlist ) {
				if ( r == null ) continue ;
				if ( r.getName().equalsIgnoreCase(fname) ) {
					isValid = true ;
					break ;
				}
			}
		}
		return isValid ;
	}

	/**
	 * Builds one bracketed condition per identity, the user as 'U', each role as 'R' and each
	 * group as 'G', each tied to the table, and joins them with OR. Example: user U1 with role R1
	 * and no groups gives a user bracket OR a role bracket, with parameters [U1, TAB, R1, TAB] in
	 * placeholder order.
	 */
	private Map<String,List<FilterDTO>> getFiltersFromDB(String name, List<GroupNode> glist, List<RoleNode> rlist, String tableName, boolean[] access) throws HCMCoreException {
		Connection connection = null;
		ResultSet rs = null;
		boolean blnTbFilter = false;
		Map<String,List<FilterDTO>> filters = null ;
		try {
			ConnectionFactory factory = ConnectionFactoryImpl.getInstance() ;
			if (factory == null) {
				throw new HCMCoreException("Connection is null");
			}
			connection = factory.getConnection() ;
			StringBuffer buf = new StringBuffer("SELECT * FROM SAS_ROWLEVELSECURITY WHERE ");
		
			/*
			 * Create the where clause
			 */
		
			/*
			 * User filters
			 */
			List<String> params = new ArrayList<String>() ;
			buf.append(" (UPPER(IDENTITY_TYPE) = 'U' AND ") ;
			buf.append("UPPER(ACTOR_NM) = ?");
			params.add(name.toUpperCase().trim());
			buf.append(" AND UPPER(TABLE_NM) = ?") ;
			params.add(tableName.toUpperCase()) ;
			buf.append(")") ;
		
			if ( rlist != null && rlist.size() > 0 ) {
			/*
			 * Role filters
			 */
				buf.append(" OR ") ;
				int i = 0 ;
				for ( RoleNode r : rlist ) {
					if ( r == null ) continue ;
					buf.append("(UPPER(IDENTITY_TYPE) = 'R' AND ") ;
					buf.append("UPPER(ACTOR_NM) = ?");
					params.add(r.getName().toUpperCase().trim());
					buf.append(" AND UPPER(TABLE_NM) = ?") ;
					params.add(tableName.toUpperCase()) ;
					buf.append(")") ;
					// Counting appended nodes and breaking on the last one keeps a trailing OR out
					// of the clause.
					if ( i == rlist.size() - 1 ) break ;
					buf.append(" OR ") ;
					i++ ;
				}
			}
			if ( glist != null && glist.size() > 0 ) {
				/*
				 * Group filters
				 */
				buf.append(" OR ") ;
				int i = 0 ;
				for ( GroupNode g : glist ) {
					if ( g == null ) continue ;
					buf.append("(UPPER(IDENTITY_TYPE) = 'G' AND ") ;
					buf.append("UPPER(ACTOR_NM) = ?");
					params.add(g.getName().toUpperCase().trim());
					buf.append(" AND UPPER(TABLE_NM) = ?") ;
					params.add(tableName.toUpperCase()) ;
					buf.append(")") ;
					if ( i == glist.size() - 1 ) break ;
					buf.append(" OR ") ;
					i++ ;
				}
			}
		
			// Rows come back ordered by column, so each actor's list is in column order.
			buf.append(" ORDER BY COLUMN_NM");

			if(connection != null){
				PreparedStatement st = connection.prepareStatement(buf.toString());
				if ( st != null ) {
					for ( int p = 0 ; p < params.size() ; p++ )
						st.setString(p + 1, params.get(p)) ;
					rs = st.executeQuery();
				}
				if ( rs != null ) {
					filters = new HashMap<String,List<FilterDTO>>() ;
					while (rs.next()) {
						String FilterType = rs.getString("FILTER_TYPE");
						String IdentityType = rs.getString("IDENTITY_TYPE");
			            String Name = rs.getString("ACTOR_NM") ;
						String TableName = rs.getString("TABLE_NM");
						String ColumnName = rs.getString("COLUMN_NM");
						String Operator = rs.getString("FILTER_OPERATOR");
						String Value = rs.getString("FILTER_VALUE");
						String DataType = rs.getString("DATA_TYPE");
						// Table-level rows only record the grant and never enter the map.
						if ( FilterType != null && FilterType.equalsIgnoreCase("T") ) {
							blnTbFilter = true ;
							if ( access != null ) access[0] = true ;
							continue ;
						}
							FilterDTO filterdto = new FilterDTO();
			           		filterdto.setColumnName(ColumnName);
			            	filterdto.setFilterType(FilterType);
			            	filterdto.setIdentityType(IdentityType);
			            	filterdto.setName(Name) ;
			            	filterdto.setOperator(Operator);
			            	filterdto.setTableName(TableName);
			            	filterdto.setValue(Value);
			            	filterdto.setDataType(DataType);
			        
			            	List<FilterDTO> flist = filters.get(Name.toUpperCase()) ;
			            	if ( flist == null ) {
			            		flist = new ArrayList<FilterDTO>() ;
			            		filters.put(Name.toUpperCase(), flist) ;
			            	}
			            	flist.add(filterdto) ;	
			            }
					}
			}
				// Also reached when no connection was obtained, since no "T" row was then seen;
				// only SQLException is caught below, so this exception passes out unchanged.
				if(! blnTbFilter) throw new PermissionDeniedException("TABLE : " + tableName) ;	
			
		}
		catch(SQLException se){
			throw new HCMCoreException(se.getMessage(), se);
		}
		finally{
			try{
				if(rs != null) rs.close();
				if(connection != null && !connection.isClosed()) connection.close();
 			}
			catch(Exception ex){ 
				logger.error(ex, ex);
			}
		
		}
		return filters;
	}
	
	/**
	 * On the HR path, existing filters whose column is some hierarchy's security link field are
	 * tagged, removed from finalfilters and expanded: each value becomes itself plus its children
	 * from BuildFastRelationshipTree, collected per link field into one IN filter. Otherwise, or
	 * when that path yields nothing, one IN filter is built from the member list memberUtil
	 * returns for the user and hierCode. Any exception is logged and wrapped.
	 */
	private List<FilterDTO> getHierFilterDTO(SecurityDTO dto, String hierCode, String type, List<FilterDTO> finalfilters) throws HCMCoreException {
		HCMSecurityMemberUtil memberUtil = null;
		List<FilterDTO> hierFilters = new ArrayList<FilterDTO>() ;
		try{
			// Returns null without a DTO, hierarchy code or member util, so getFilterDTO adds
			// nothing.
			if ( dto == null || hierCode == null ) return null;
			memberUtil = com.ralnoro.solutions.hcm.core.security.SecurityManager.getSecurityMemeberUtil(dto.getEntityKey());
			if(memberUtil == null) return null;
			boolean isHR = HCMEmployeeInformation.isHR(dto.getSci().getUserContext())  ;
			BuildFastRelationshipTree tree = BuildFastRelationshipTree.getInstance();
			Map<String,List<String>> allmembers = new HashMap<String,List<String>>() ;

			if ( isHR ) {

				//get hierarchies.
				Map<String,HierarchyDTO> hiercodesmap = HierarchyService.getHierarchies() ;
				Set<String> hiercodes = hiercodesmap.keySet();
				List<FilterDTO> hierfilters = new ArrayList<FilterDTO>() ;

				//find out which filters are hierarchies
				for ( FilterDTO d : finalfilters ) {
					String col = d.getColumnName() ;
					for ( String hier : hiercodes  ) {
						HierarchyDTO hdto = hiercodesmap.get(hier) ;
						if ( hdto.getSecurityLinkField().equalsIgnoreCase(col) ) {
							d.setHierCode(hier);
							d.setSecLinkField(hdto.getSecurityLinkField()) ;
							hierfilters.add(d) ;
						}
					}
				}

				//get all members under them
				if (hierfilters != null && hierfilters.size() > 0) {
					for (FilterDTO fdto : hierfilters) {
						finalfilters.remove(fdto) ;
						List<String> topmembers = new ArrayList<String>() ;
						// Only "=" and "IN" supply starting members; a filter with another
						// operator is still removed but contributes none. IN values are split on
						// commas and trimmed.
						if ( fdto.getOperator().trim().equals("=") ) {
							topmembers.add(fdto.getValue()) ;
						}
						else if ( fdto.getOperator().trim().equalsIgnoreCase("IN") ) {
							String[] list = fdto.getValue().split(",") ;
							for ( String l : list ) {
								topmembers.add(l.trim()) ;
							}
						}
				
						// Example: DEPT IN "D1, D2", where getChildren gives [D11] for D1 and an
						// empty list for D2, yields DEPT mapped to [D11, D1, D2]; lists for the
						// same link field from several filters are concatenated.
						for ( String mem : topmembers ) {
							List<String> children = new ArrayList<String>() ;
							children = tree.getChildren(fdto.getHierCode(), mem.toUpperCase(), children) ;
							if(children != null) {
								List<String> lc = allmembers.get(fdto.getSecLinkField().toUpperCase()) ;
								if ( lc == null ) lc = new ArrayList<String>() ;
								lc.addAll(children) ;
								lc.add(mem) ;
								allmembers.put(fdto.getSecLinkField().toUpperCase(), lc);
							}
						}
					}
				}

				//create filters
				if ( allmembers != null && allmembers.size() > 0 ) {
					Set<String> keys = allmembers.keySet() ;
					for ( String k : keys  ) {
						FilterDTO fd = getHierFilterForList(allmembers.get(k),k, type);
						hierFilters.add(fd) ;
					}
				}
			}

			List dept = null;
			if(isHR) {
				// An HR user keeps the expanded filters when any exist; only otherwise is the
				// plain member list used.
				if ( hierFilters == null || hierFilters.size() <= 0 ) {
					dept = memberUtil.getMemberList(dto.getUserName(), hierCode, null, null, dto.getSci().getUserContext()) ;
					FilterDTO fd = getHierFilterForList(dept, hierCode, type);
					hierFilters.add(fd) ;
				}
			}
			else {
				dept = memberUtil.getMemberList(dto.getUserName(), hierCode, null, null, dto.getSci().getUserContext()) ;
				FilterDTO fd = getHierFilterForList(dept, hierCode, type);
				hierFilters.add(fd) ;
			}	

			return hierFilters ;
		}
		catch(Exception ex){
			logger.error(ex, ex);
			throw new HCMCoreException(ex.getMessage(), ex);
		}
	}

	/**
	 * Joins members with commas, quoting any member that itself contains a comma; ["D1", "D2"]
	 * gives "D1,D2". A null or empty list still yields a filter with value "", which
	 * getFilterString renders as IN (0) for numeric types or IN ('') for character ones. NUM and
	 * CURRENCY get data type "N", all others "C", and the filter is tagged for hierarchy handling.
	 */
	private FilterDTO getHierFilterForList(List<String> dept, String hierCode, String type){
		StringBuffer buf = new StringBuffer("") ;
		if ( dept != null && dept.size() > 0 ) {
			if(logger.isDebugEnabled())
				logger.debug("Hierarchy list: " + dept);
			Iterator deptit = dept.iterator();
			int k = 0 ;
			while(deptit != null && deptit.hasNext()){
				String deptname = (String) deptit.next() ;
				if ( deptname.contains(",") ) {
					buf.append("'") ;
					buf.append(deptname) ;
					buf.append("'") ;
				}
				else {
					buf.append(deptname) ;
				}
				
				if (k < dept.size() -1) {
					buf.append(',') ;
				}
				k++ ;
			}
		}
		else {
			if(logger.isDebugEnabled())
				logger.debug("No list obtained");
			buf = new StringBuffer("") ;
		}
		FilterDTO hierFilter = null ;
		String dataType = "C" ;
		if ( "NUM".equalsIgnoreCase(type) || "CURRENCY".equalsIgnoreCase(type))
		{
			dataType = "N" ;
		}
		if (buf != null){
			hierFilter = new FilterDTO() ;
			hierFilter.setColumnName(hierCode) ;
			hierFilter.setValue(buf.toString()) ;
			hierFilter.setDataType(dataType) ;
			hierFilter.setFilterType("C") ;
			hierFilter.setOperator("IN") ;
			hierFilter.setTagForHier(true) ;
		}
		return hierFilter ;
	}

	/**
	 * Renders the filters in array order, skipping nulls, incomplete entries and columns the table
	 * lacks. Filters on a repeated column are bracketed together; within a column they join with
	 * OR when any filter on it uses = or IN, otherwise with AND, and different columns join with
	 * AND. Example: DEPT = A, DEPT = B and LOC IN "X,Y", all type C, give "(DEPT = 'A' OR DEPT =
	 * 'B') AND (LOC IN ('X','Y'))".
	 */
	private String getFilterString(FilterDTO[] dtos,String alias, String tableName,SecurityDTO secDTO) throws HCMCoreException {

		if ( dtos == null ) return "" ;
		
		String parenthesisEnabledForRLS = ConfigurationUtility.getPropertyValue("applyRLSBracesFix");
    	boolean isParenthesisEnabled = ((new Boolean(parenthesisEnabledForRLS)).booleanValue());
    	
    	// lastOper and lastVar describe the last filter actually rendered; an empty lastOper means
    	// nothing has been written yet.
    	String lastOper = "";
    	String lastVar = "";
    	String andor = "";
    	StringBuffer returnString = new StringBuffer() ;
    	String openParen = "(";
    	String closeParen = ")";
    	String tick ="";
    	boolean parenOpened = false;
    	boolean tagForHier = false;
        
		//filter incoming criteria
    	for (int i=0;i< dtos.length;i++){
    	
            if (dtos[i] != null){
                
                String var=dtos[i].getColumnName();
                String oper= dtos[i].getOperator();
                String val = dtos[i].getValue();
                tagForHier = dtos[i].isTagForHier();
                // Entries with a null column, operator or value are skipped without logging.
                if(var !=null && oper !=null && val !=null){
                    	
                	String type="";
                	// Filter out the columns if they are not present in the table for which it is invoked.
                	ColMetaBean col = null;
                	try{
                		col = DataDictionaryService.getColumnMetaData(tableName, var);	
                	}
                	catch (HCMCoreException ex) {
						// Column is treated as not present; the filter is skipped below.
                		logger.debug(ex, ex);
					}
                	if (col == null){
                		logger.info("Filter " + var + " is not applied to " + tableName + " as it is not present");
                	}
	                else{
	                		type=dtos[i].getDataType();
	                		if ( lastOper.equalsIgnoreCase("") ){
	                			andor = "";
	                		}
		                    else{
		                    	// noEquals is given index 0, so it scans every filter on the same
		                    	// column and one = or IN filter anywhere makes all its siblings
		                    	// join with OR.
		                    	if ( noEquals ( dtos[i], 0, dtos ) ) {
		                    		andor = "AND";
		                    	}
		                    	else{
		                    		andor = "OR" ;
		                    	}
		                    }
		                    // A change of column always joins with AND, overriding the choice
		                    // above.
		                    if ( ( !lastVar.equalsIgnoreCase(var) ) && ( !lastOper.equalsIgnoreCase("")) ) {
		                    	andor = "AND";
		                    }
		                    // A bracket opens when a repeated column starts, or when a bracket is
		                    // open and the column changes; the open one is closed first and the
		                    // join becomes AND. andor is then cleared so it is not written again
		                    // after the bracket.
		                    if ( ( multi ( var,i,dtos )) && ( !lastVar.equalsIgnoreCase(var) ) || ( ( !lastVar.equalsIgnoreCase(var) ) && (parenOpened) ) ) {
		                    	if ( parenOpened ) {
		                    		returnString.append(closeParen);
		                    		parenOpened = false;
		                    		andor = "AND";
		                    	}
		                    	if ( !parenOpened ) {
		                    		if(!"".equalsIgnoreCase(andor))
		                    		{
		                    			returnString.append(' ') ;
		                    			returnString.append(andor) ;
		                    			returnString.append(' ') ;
		                    		}
		                    		returnString.append(openParen);
		                    		parenOpened = true;
		                  			andor = "";
		                    	}
		                    }
		                    
		                    if(!"".equalsIgnoreCase(andor))
		            		{
		                    	returnString.append(' ') ;
		                    	returnString.append(andor) ;
		                    	returnString.append(' ') ;
		            		}
		                    // With the fix on, each hierarchy-tagged filter gets its own bracket,
		                    // closed after the OR clause below.
		                    if(isParenthesisEnabled && tagForHier)
		                    {
		                    	returnString.append(openParen);
		                    }
		                    if (alias != null && !alias.trim().equals("")){ 
		                    	returnString.append(alias);
		                    	returnString.append('.');
		                    }
		                    returnString.append(var);
		                    returnString.append(' ');
		                    returnString.append(oper);
		                    returnString.append(' ');
		                    if ( oper != null && oper.equalsIgnoreCase("IN") )
		                    {
		                    	returnString.append(openParen);
		                    }
		                    boolean isNumericColumnINclauseEmpty =false;
		                    // S and C values are quoted unless they already start with a single or
		                    // double quote; other types are written bare, and a blank value on
		                    // such a column marks an empty IN list.
		                    if ((type.equalsIgnoreCase("S"))||(type.equalsIgnoreCase("C"))){ 
		                    	if(val.startsWith("'") || val.startsWith("\""))
		                    	{  
		                    		tick = "";
		                    	}
		                    	else
		                    		tick = "'"; 
		                    }
		                    else {
		                    	if(val.trim().length()==0)
		                    		isNumericColumnINclauseEmpty =true;
		                    	tick = "";
		                    }
		                    if(oper.equalsIgnoreCase("IN"))	
		                    {
		                    	// An empty numeric IN list is written as IN (0) so the list is not
		                    	// left empty.
		                    	if(isNumericColumnINclauseEmpty)
		                    	{
		                    		returnString.append(tick);
		                        	returnString.append("0");
		                        	returnString.append(tick); 
		                    	}
		                    	else
		                    	{	
			                    	String[] vals = val.split(",");
			                    	for(int k =0;k < vals.length;k++)
			                    	{
			                    		returnString.append(tick);
			    	                    // Embedded single quotes are doubled only when this code
			    	                    // adds the quotes itself; for example A'B is written as
			    	                    // 'A''B'.
			    	                    returnString.append("'".equals(tick) ? vals[k].trim().replace("'", "''") : vals[k].trim());
			    	                    returnString.append(tick);
			    	                    
			    	                    if(k < vals.length-1)
			                        	{
			                        		returnString.append(',');
			                        	}
			                    	}
		                    	}
		                    }
		                    else
		                    {	
		                    	returnString.append(tick);
		                    	returnString.append("'".equals(tick) ? val.trim().replace("'", "''") : val.trim());
		                    	returnString.append(tick);	
		                    }				                   
		                    if ( oper.equalsIgnoreCase("IN") )
		                    {
		                    	returnString.append(closeParen);
		                    }
		                    if(isParenthesisEnabled && tagForHier)
		                    {
			                    HCMSecurityMemberUtil memberUtil = null;
			                    // Builds the same employee_id OR clause as getRLSFilter and places
			                    // it inside this filter's bracket, so the hierarchy filter and the
			                    // clause form one alternative.
			                    memberUtil = com.ralnoro.solutions.hcm.core.security.SecurityManager.getSecurityMemeberUtil(secDTO.getEntityKey());
			                	ColMetaBean employeeIdCol = DataDictionaryService.getColumnMetaData(tableName, "employee_id") ;
			                	String hierOrSql = null ;
			                	if(memberUtil != null && employeeIdCol != null) {
			                		try {
			                			hierOrSql = memberUtil.getOrSql(secDTO.getUserName(), alias, employeeIdCol.getType()) ;
			                		}
			                		catch(HCMCoreException e) {
			                			logger.error(e, e) ;
			                			throw e ;
			                		}
			                	}
			                	else
			                		logger.info("Filter employee_id is not applied to " + tableName + " as it is not present") ;
			                	if(logger.isDebugEnabled())
			                		logger.debug("hierOrSql: " + hierOrSql) ;
			                	if ( hierOrSql != null && !hierOrSql.equals("") ) {
			                		returnString.append(" OR ");
			                		returnString.append(hierOrSql);
			                	}
			                	returnString.append(closeParen);
		                    }
		                    // Updated only for rendered filters, so skipped ones affect neither
		                    // joins nor brackets.
		                    lastOper = oper;
		                    lastVar = var;
	                }
				}	
            }
        }
		// Closes a bracket still open after the last column.
		if(parenOpened)
		{
			returnString.append(closeParen);
		}
		return returnString.toString() ;
	}
	
    /**
     * Returns false as soon as a filter on the same column, from index i onward, has operator = or
     * IN (trimmed, IN in any case), and true otherwise or for null input. Example: DEPT = A and
     * DEPT > 5 yield false for either, so they are joined with OR.
     */
    private boolean noEquals ( FilterDTO dto, int i, FilterDTO[] dtos ) {
	
		boolean blnEquals = true ;

		if ( dto == null || dtos == null ) return blnEquals ;

		for ( ; i < dtos.length ; i++ ) {
			String cName=dtos[i].getColumnName();
			if ( ( cName != null ) && ( cName.equalsIgnoreCase(dto.getColumnName()) ) ) {
				String colOper = dtos[i].getOperator().trim();
				if ( ( colOper != null ) && (colOper.equals("=") || colOper.equalsIgnoreCase("IN")) ) {
					blnEquals = false ;
					break ;
				}
			}
		}
		return blnEquals;
    }

    /**
     * True when a filter at any other index has the same column, ignoring case; the entry at pos
     * itself is skipped.
     */
    private boolean multi ( String var, int pos, FilterDTO[] dtos ) {
	
		boolean blnMulti = false ;
		if ( dtos == null ) return blnMulti ;
		for ( int i=0 ; i < dtos.length ; i++ ) {
			if ( i == pos  ) continue ;
			String column =  dtos[i].getColumnName();
			if ( ( var != null ) && ( var.equalsIgnoreCase(column)  ) ) {
				blnMulti = true ;
				break ;
			}
		}
		return blnMulti ;
	}

}
