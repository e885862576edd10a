/*
 * Runs SQL on a secure connection taken from the ConnectionFactoryImpl singleton, passing the
 * caller's SecurityDTO to executeSecure, and turns the rows into Java values. secureQuery merges
 * per-employee measure values into a map the caller owns. secureStatLookup builds a bare-column or
 * aggregate SELECT and returns one Double. secureLookup returns the distinct values of one column
 * and formats CHAR columns using data dictionary metadata. Each method opens its own connection
 * and closes it in finally, and logs the errors it catches, so callers get empty or null results
 * instead of those exceptions.
 */
package com.ralnoro.solutions.hcm.webservices.fminteg.dao;

import com.ralnoro.services.logging.LoggerInterface;
import com.ralnoro.solutions.hcm.core.exceptions.HCMCoreException;
import com.ralnoro.solutions.hcm.core.security.dataaccess.data.ConnectionFactory;
import com.ralnoro.solutions.hcm.core.security.dataaccess.data.ConnectionFactoryImpl;
import com.ralnoro.solutions.hcm.core.security.dataaccess.data.SecureConnection;
import com.ralnoro.solutions.hcm.core.security.dto.SecurityDTO;
import com.ralnoro.solutions.hcm.core.services.DataDictionaryService;
import com.ralnoro.solutions.hcm.core.util.ColMetaBean;
import com.ralnoro.solutions.hcm.core.util.FormatsUtility;
import com.ralnoro.solutions.hcm.core.util.HcmCoreUtil;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.springframework.jdbc.core.support.JdbcDaoSupport;

/**
 * Data Access Object to fetch data from secure tables. Methods in this class use secure connection.
 * This class will not perform any validations on the data being accessed.
 */
public final class HCMSecureTableDAO extends JdbcDaoSupport {
	
	private final LoggerInterface logger = HcmCoreUtil.getLogger(HCMSecureTableDAO.class.getName());

	/**
	 * Values for the sqlFunction argument of secureStatLookup; any other number falls into the
	 * default branch and selects the bare column.
	 */
	public static final int NO_SQL_FUNCTION = 0;
	public static final int AVG_SQL_FUNCTION = 1;
	public static final int MIN_SQL_FUNCTION = 2;
	public static final int MAX_SQL_FUNCTION = 3;
	
	/**
	 * results is both input and output: rows are merged by EMPLOYEE_ID, so one call per source
	 * table fills a single map of employee id to measure name to value. The SQL must return
	 * EMPLOYEE_ID plus every measure's source column. When an employee has several rows, the last
	 * row's values win. Example: measure SALARY on column BASE_PAY and a row with EMPLOYEE_ID "E1"
	 * and BASE_PAY 5000 give results {"E1": {"SALARY": "5000"}}.
	 */
	public void secureQuery(SecurityDTO security, String sql, List<UsedPlanMeasure> measuresFromOneTable, HashMap<String, HashMap<String, String>> results) {
		
		SecureConnection con = null;
		ResultSet rs = null;
		
		try {
			ConnectionFactory factory = ConnectionFactoryImpl.getInstance();
			con = factory.getSecureConnection();
			logger.debug("executing on secure connection: " + sql);
			
			rs = con.executeSecure(sql, security);
			while (rs != null && rs.next()) {
				String employeeId = rs.getString("EMPLOYEE_ID");
				
				// The existing inner map is reused so values merged by earlier calls for other
				// tables are kept.
				HashMap<String, String> resultsByEmployee = results.get(employeeId);
				if (resultsByEmployee == null) {
					resultsByEmployee = new HashMap<String, String>();
					results.put(employeeId, resultsByEmployee);
				}
				
				for (UsedPlanMeasure measure : measuresFromOneTable) {
					String columnName = measure.getSourceColumnName();
					Object rawVal = rs.getObject(columnName);
					// A SQL NULL is stored as a null value under the measure name, so the key is
					// still present.
					String val = rawVal == null ? null : rawVal.toString();
					resultsByEmployee.put(measure.getMeasureName(), val);
				}
			}
		} catch (HCMCoreException e) {
			logger.error(e);
		} catch (SQLException e) {
			logger.error(e);
		} finally {
			// Failures while closing are ignored so they cannot replace the values already merged
			// into results.
			try { con.close(); } catch(Exception e) { /* do nothing */ }
		}
	}
	
	/**
	 * Returns null when there is no row, when the first value is NULL, or when any exception is
	 * caught. Example: table T, column C and MAX_SQL_FUNCTION build " SELECT MAX(C)  FROM T". With
	 * NO_SQL_FUNCTION, only the first row's value is read.
	 */
	public Double secureStatLookup(SecurityDTO security, String tableName, String tableColumn, int sqlFunction) {
		Double result = null;
		
		StringBuilder sql = new StringBuilder();
		sql.append(" SELECT ");
		switch (sqlFunction) {
		case AVG_SQL_FUNCTION:
			sql.append("AVG(").append(tableColumn).append(") ");
			break;
		case MIN_SQL_FUNCTION:
			sql.append("MIN(").append(tableColumn).append(") ");
			break;
		case MAX_SQL_FUNCTION:
			sql.append("MAX(").append(tableColumn).append(") ");
			break;
		case NO_SQL_FUNCTION:
		default:
			sql.append(tableColumn);
		}
		sql.append(" FROM ").append(tableName);
		
		SecureConnection con = null;
		ResultSet rs = null;
		
		try {
			ConnectionFactory factory = ConnectionFactoryImpl.getInstance();
			con = factory.getSecureConnection();
			logger.debug("executing on secure connection: " + sql);
			
			rs = con.executeSecure(sql.toString(), security);
			if (rs != null && rs.next()) {
				Object value = rs.getObject(1);
				if (value != null) {
					// Parsing the text form accepts any numeric JDBC type. A non-numeric value
					// throws NumberFormatException, which the catch below logs, and the method
					// then returns null.
					result = Double.parseDouble(value.toString());
				}
			}
		
		} catch (Exception e) {
			logger.error(e);
		} finally {
			try { 
				if (rs != null) {
					rs.close();
				}
				con.close(); 
			} catch(Exception e) { /* do nothing */ }
		}
		
		return result;
	}
	
	/**
	 * A maxRows of zero or less adds no LIMIT. Example: T, C and 50 build " SELECT DISTINCT C FROM
	 * T LIMIT 50". Null values are skipped, so the list can be shorter than maxRows, and it is
	 * empty when an error is caught.
	 */
	public List<Object> secureLookup(SecurityDTO security, String tableName, String tableColumn, int maxRows) {
		
		List<Object> items = new ArrayList<Object>();
		
		StringBuilder sql = new StringBuilder();
		sql.append(" SELECT DISTINCT ").append(tableColumn);
		sql.append(" FROM ").append(tableName);
		if (maxRows > 0) {
			sql.append(" LIMIT ").append(maxRows);
		}
		
		SecureConnection con = null;
		ResultSet rs = null;
		
		try {
			ConnectionFactory factory = ConnectionFactoryImpl.getInstance();
			con = factory.getSecureConnection();
			
			// Metadata is read once, before the loop. When it is null, values are returned
			// unformatted.
			ColMetaBean columnMetaData = DataDictionaryService.getColumnMetaData(tableName, tableColumn);
			logger.debug("executing on secure connection: " + sql);
			
			rs = con.executeSecure(sql.toString(), security);
			while (rs != null && rs.next()) {
				Object val = rs.getObject(tableColumn);
				// format if column meta data found and data type is CHAR
				if(val != null && columnMetaData != null && columnMetaData.getType().equalsIgnoreCase("CHAR")) {
					val = FormatsUtility.format(val, columnMetaData);
				}
				if (val != null) {
					items.add(val);
				}
			}
			
		} catch (Exception e) {
			logger.error(e);
		} finally {
			try { 
				if (rs != null) {
					rs.close();
				}
				con.close(); 
			} catch(Exception e) { /* do nothing */ }
		}
		
		return items;
	}
	

}
