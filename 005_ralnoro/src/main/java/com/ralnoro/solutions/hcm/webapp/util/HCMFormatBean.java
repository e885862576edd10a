/*
 * Edits user-defined SAS formats stored as rows of a formats table, one row per value range, and
 * keeps the SAS format catalog in step with those rows. A bean is filled either by loadFormat,
 * which reads every row for a name into the scalar fields and the ranges list, or by setters fed
 * from loadFormatRangesFromRequest once the static validators have checked the request.
 * writeFormats then, on edit, removes the old rows through deleteFormat, inserts one row per range
 * built by getFormatInsert, and calls updateSASFormatCatalog to run a SAS macro that rebuilds or
 * removes the catalog entry. All SQL is built as plain strings, with text values quoted through
 * escapeSql.
 */
package com.ralnoro.solutions.hcm.webapp.util;

import com.ralnoro.services.logging.LoggerInterface;
import com.ralnoro.services.session.SessionContextInterface;
import com.ralnoro.services.util.Names;
import com.ralnoro.solutions.hcm.core.data.PersistenceConstants;
import com.ralnoro.solutions.hcm.core.exceptions.HCMCoreException;
import com.ralnoro.solutions.hcm.core.sasexecution.SASCodeSubmissionOperation;
import com.ralnoro.solutions.hcm.core.sasexecution.SASLogReader;
import com.ralnoro.solutions.hcm.core.security.dataaccess.data.ConnectionFactory;
import com.ralnoro.solutions.hcm.core.security.dataaccess.data.ConnectionFactoryImpl;
import com.ralnoro.solutions.hcm.core.util.ConfigurationUtility;
import com.ralnoro.solutions.hcm.core.util.HcmCoreUtil;
import com.ralnoro.solutions.hcm.webapp.i18n.RB;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

public class HCMFormatBean {
	
	private static final LoggerInterface logger = HcmCoreUtil.getLogger(HCMFormatBean.class.getName());
	
	/**
	 * Key prefixes for range maps and request parameters; a row number is appended, so row 2 uses
	 * start_2, end_2, value_2, exstart_2 and exend_2.
	 */
	public static String START_KEY = "start_";
	public static String END_KEY = "end_";
	public static String VALUE_KEY = "value_";
	public static String EXCLUDE_START_KEY = "exstart_";
	public static String EXCLUDE_END_KEY = "exend_";
	/**
	 * Wraps special range markers, so the stored OTHER start becomes *OTHER* in a range map and is
	 * mapped back to the stored keyword on insert.
	 */
	public static String RANGE_KEY_IDENTIFIER = "*";
	
	private static String TABLE_NAME = 
		PersistenceConstants.SASFormatsConstants.HCM_FORMATS_TABLE.toString();
	private static String COL_FMTNAME = "FMTNAME";
	private static String COL_FMTSTART = "FMTSTART";
	private static String COL_FMTEND = "FMTEND";
	private static String COL_FMTVALUE = "FMTVALUE";
	private static String COL_DEFAULT_LENGTH_NO = "DEFAULT_LENGTH_NO";
	private static String COL_EEXCL_FLG = "EEXCL_FLG";
	private static String COL_HLO = "HLO_VAL";
	private static String COL_LENGTH_NO = "LENGTH_NO";
	private static String COL_MAX_NO = "MAX_NO";
	private static String COL_MIN_NO = "MIN_NO";
	private static String COL_SEXCL_FLG = "SEXCL_FLG";
	private static String COL_TYPE_CD = "TYPE_CD";
	private static String COL_FUZZ_NO = "FUZZ_NO";
	
	private String formatName;  //formatName without the $ symbol (edit/view)
	private String originalFormatName;  // used to delete existing format on update
	/**
	 * A value of zero for any of these lengths means the column is left out of the INSERT, so zero
	 * cannot be written as a real value.
	 */
	private int defaultLength;
	private int lengthNo;
	private int maxLength;
	private int minLength;
	private String typeCd;
	/**
	 * Base HLO code; on insert a letter is appended per row (O, L or H for special ranges, N for
	 * the empty format), so the default "M" is stored as values like "MO" or "MN".
	 */
	private String hlo = "M";
	/**
	 * Written only when non-zero, like the length fields.
	 */
	private double fuzzNo;
	
	// rangeValues is List of HashMaps where each row (value range) is represented by a single HashMap
	// The HashMap format:
// Keys:
	// start_x where x is an integer  indicates the start range of the bin
	// end_x where x is an integer  indicates the end range of the bin
	// value_x where x is an integer indicates the name of the bin
	// exstart_x where x is an integer indicates whether or not to exclude the start range value from the bin(possible values: empty or "on")
	// exend_x where x is an integer indicates whether or not to exclude the end range value from the bin(possible values: empty or "on")
	
// Values:  All values are strings
	// start_x:  bin start value
	// end_x: bin end value
	// value_x:  bin name
	// exstart_x:  on or empty
	// exend_x: on or empty
	private List<HashMap<String, String>> ranges;
	
	public HCMFormatBean() {
		super();
	}
	
	/**
	 * The name is stripped of a leading $ before the query, so "$ABC" loads rows stored under
	 * "ABC".
	 */
	public HCMFormatBean(String formatName, HttpServletRequest request) {
		super();
		
		this.setFormatName(formatName);
		this.loadFormat(this.formatName, request);
	}
	
	public String getFormatName() {
		return formatName;
	}
	
	public String getOriginalFormatName() {
		return originalFormatName;
	}
	
	public void setOriginalFormatName(String newFormatName) {
		this.originalFormatName = newFormatName;
	}
	
	public void setFormatName(String formatName) {
		// Only a $ in the first position is removed: "$ABC" becomes "ABC" while "A$B" stays
		// unchanged; a null name throws NullPointerException.
		int indexOfCharSymbol = formatName.indexOf("$");
		if (indexOfCharSymbol == 0) {
			formatName = formatName.substring(1);
		}
		this.formatName = formatName;
	}
	
	public String getHLO() {
		return this.hlo;
	}
	
	public void setHLO(String hlo) {
		this.hlo = hlo;
	}
	
	public double getFuzzNo() {
		return this.fuzzNo;
	}
	
	public void setFuzzNo(double fuzzNo) {
		this.fuzzNo = fuzzNo;
	}
	
	public String getTypeCd() {
		return this.typeCd;
	}
	
	public void setTypeCd(String typeCd) {
		this.typeCd = typeCd;
	}
	
	public int getMinLength() {
		return this.minLength;
	}
	
	public void setMinLength(int minLength) {
		this.minLength = minLength;
	}
	
	public int getMaxLength() {
		return this.maxLength;
	}
	
	public void setMaxLength(int maxLength) {
		this.maxLength = maxLength;
	}
	
	public int getLengthNo() {
		return this.lengthNo;
	}
		
		public void setLengthNo(int lengthNo) {
			this.lengthNo = lengthNo;
		}
	
	public int getDefaultLength() {
		return this.defaultLength;
	}
	
	public void setDefaultLength(int defaultLength) {
		this.defaultLength = defaultLength;
	}
	
	public void setRangeValues(List<HashMap<String, String>> ranges) {
		this.ranges = ranges;
	}
	
	public List<HashMap<String, String>> getRangeValues() {
		return this.ranges;
	}
	
	/**
	 * Scalar fields are overwritten by every row read, so the values from the last row win. Rows
	 * with an empty FMTVALUE are skipped and the counter i rises only for kept rows, so the map at
	 * list position n always uses suffix n, which is the layout validateRanges expects. Errors are
	 * logged rather than thrown, which leaves ranges empty or partly filled.
	 */
	private boolean loadFormat(String formatName, HttpServletRequest request) {
		boolean successLoad = true;
		
		String sql = "SELECT * FROM " + TABLE_NAME + " " +
						"WHERE " + COL_FMTNAME + "=" +
						"'" + escapeSql(formatName) + "'" +
						";";	
		
		Connection connection = null;
		Statement stmt = null;
		ResultSet rs = null;
		
		// Reset before the query, so a failed load leaves an empty list rather than null.
		ranges = new ArrayList<HashMap<String, String>>();
		
		try {
			ConnectionFactory factory = ConnectionFactoryImpl.getInstance();
			String database = ConfigurationUtility.getPropertyValue("DBConnJNDI");
			connection = factory.getConnection(database);						
			stmt = connection.createStatement();
			rs = stmt.executeQuery(sql);
		
			this.formatName = formatName;
			this.originalFormatName = formatName;
			int i = 0;
			while (rs.next()) {					
				typeCd = rs.getString(COL_TYPE_CD);
				fuzzNo = rs.getDouble(COL_FUZZ_NO);
				this.defaultLength = rs.getInt(COL_DEFAULT_LENGTH_NO);
				this.lengthNo = rs.getInt(COL_LENGTH_NO);
				this.minLength = rs.getInt(COL_MIN_NO);
				this.maxLength = rs.getInt(COL_MAX_NO);
				String hloValue = rs.getString(COL_HLO);
									
				String label = rs.getString(COL_FMTVALUE);
				if (label != null && label.length() > 0) {
					String startValue = setNullToBlank(rs.getString(COL_FMTSTART));
					// Stored keywords are turned into marked forms; LOW and HIGH are marked only
					// when the row's HLO code holds L or H, so a plain value "LOW" in a row
					// without L stays literal.
					if (startValue.equals("**OTHER**"))
						startValue = RANGE_KEY_IDENTIFIER + "OTHER" + RANGE_KEY_IDENTIFIER;
					if (startValue.equals("LOW") && hloValue.indexOf("L") != -1)
						startValue = RANGE_KEY_IDENTIFIER + "LOW" + RANGE_KEY_IDENTIFIER;
					String endValue = setNullToBlank(rs.getString(COL_FMTEND));
					if (endValue.equals("HIGH") && hloValue.indexOf("H") != -1)
						endValue = RANGE_KEY_IDENTIFIER + "HIGH" + RANGE_KEY_IDENTIFIER;
					
					String exStart = setNullToBlank(rs.getString(COL_SEXCL_FLG));
					String exEnd = setNullToBlank(rs.getString(COL_EEXCL_FLG));
					
					HashMap<String, String> map = new HashMap<String, String>();
					map.put(START_KEY +  i, startValue);
					map.put(END_KEY + i, endValue);
					map.put(VALUE_KEY + i, label);
					
					// Database flag "Y" becomes the "on" value a checkbox would send; any other
					// flag adds no key, which getFormatInsert reads as "N".
					if (exStart != null && exStart.equals("Y")) {
						map.put(EXCLUDE_START_KEY + i, "on");
					}
					if (exEnd != null && exEnd.equals("Y")) {
						map.put(EXCLUDE_END_KEY + i, "on");
					}
					ranges.add(map);
					i++;
				}
				
			}		
		} catch (Exception ex) {
			HCMCoreException hcmCoreEx = new HCMCoreException("Exception @HCMFormatBean:loadFormat(...)", ex);
			logger.error(hcmCoreEx);
		}	
		finally {
			try {
				stmt.close();
				connection.close();
			}
			catch(Exception ex) { }
		}
		return successLoad;
	
	}
	
	/**
	 * Treats both a SQL null and the literal text "null" in any letter case as blank.
	 */
	private String setNullToBlank(String value) {
		if (value == null || value.equalsIgnoreCase("null")) {
			value = "";
		}
		return value;
	}
	
	// doubles single quotes so the value can be embedded in a quoted SQL literal
	private static String escapeSql(String value) {
		return value == null ? null : value.replace("'", "''");
	}
	
	/**
	 * On edit the old rows are removed first, and a failed delete returns false before anything is
	 * inserted. With no ranges a single row with only name, HLO and type is still inserted so the
	 * format exists. A null ranges list throws inside the try and yields false.
	 */
	public boolean writeFormats(boolean isEdit, SessionContextInterface sci, HttpServletRequest request, 
			StringBuffer sasLog) {
		boolean successWrite = true;
		Connection connection = null;
		Statement stmt = null;
		
		if (isEdit) {			
			if (!deleteFormat(sci, request, sasLog)) {
				return false;
			}							
		}
		
		try {			
			ConnectionFactory factory = ConnectionFactoryImpl.getInstance();
			String database = ConfigurationUtility.getPropertyValue("DBConnJNDI");
			connection = factory.getConnection(database);						
			stmt = connection.createStatement();
			String insert = null;
			int rangeSize = ranges.size();			
			if (rangeSize > 0) {
				// Rows are inserted from the last range back to the first.
				for (int i = rangeSize - 1; i >= 0; i--) {	
					insert = getFormatInsert(ranges.get(i), request);										
					stmt.execute(insert);
				}				
			} else {				
				insert = getFormatInsert(null, request);										
				stmt.execute(insert);
			}						
		} catch (Exception ex) {
			HCMCoreException hcmCoreEx = new HCMCoreException("Exception @HCMFormatBean:writeFormats(...)", ex);
			logger.error(hcmCoreEx);
			successWrite = false;	
		}
		finally {	
			try {			
				// The catalog is rebuilt only after all inserts succeeded; its return code is not
				// checked, and only the SAS log is passed back through sasLog.
				if (successWrite) {				
					this.updateSASFormatCatalog(this.formatName, this.typeCd, sasLog, false, request);
				}
				stmt.close();
				connection.close();
			}
			catch(Exception ex) {
			}	
		}
		
		return successWrite;
	}
	
	/**
	 * Builds one INSERT whose column list and value list are appended under the same conditions
	 * and in the same order; any column added or made conditional must change both halves alike or
	 * values land in the wrong columns.
	 */
	private String getFormatInsert(HashMap<String, String> map, HttpServletRequest request) throws HCMCoreException {
		String insert = "INSERT INTO " + TABLE_NAME + " ";
				
		if (map != null) {
			//each HashMap holds a single range, so there is no need to loop
			String key = map.keySet().iterator().next();
			// Every prefix holds exactly one underscore, so the text after the first "_" is the
			// row number for any key: "exstart_3" gives 3.
			int rowCount = Integer.parseInt(key.substring(key.indexOf("_") + 1));
			String startValue = map.get(START_KEY + rowCount);
			String excludeStart = map.get(EXCLUDE_START_KEY + rowCount);
			String endValue = map.get(END_KEY + rowCount);
			String excludeEnd = map.get(EXCLUDE_END_KEY + rowCount);
			String label = map.get(VALUE_KEY + rowCount);
			// Quotes in the label are doubled here, so the label is appended below without
			// escapeSql.
			label = label.replace("'", "''");
			// Marked values are matched against localized labels from RB wrapped in *, so a range
			// read back by loadFormat converts to a keyword only when the locale's label equals
			// the text loadFormat produced.
			String otherIdentifier = RANGE_KEY_IDENTIFIER + RB.getString("Admin.Data.range.other.label.txt", 
					HcmWebUtil.getHCMLocale(request)) + RANGE_KEY_IDENTIFIER; 
			String lowIdentifier = RANGE_KEY_IDENTIFIER + RB.getString("Admin.Data.range.low.label.txt", 
					HcmWebUtil.getHCMLocale(request)) + RANGE_KEY_IDENTIFIER; 
			String highIdentifier = RANGE_KEY_IDENTIFIER + RB.getString("Admin.Data.range.high.label.txt",
					HcmWebUtil.getHCMLocale(request)) + RANGE_KEY_IDENTIFIER; 
			
			insert += "(";
			insert += COL_FMTNAME + ", ";
			if (startValue != null && startValue.length() > 0)			
				insert += COL_FMTSTART + ", ";
			if (endValue != null && endValue.length() > 0)
				insert +=  COL_FMTEND + ", ";
			if (label != null && label.length() > 0)
				insert +=  COL_FMTVALUE + ", ";									
			if (this.defaultLength != 0)
				insert +=  COL_DEFAULT_LENGTH_NO + ", ";									
			insert +=  COL_EEXCL_FLG + ", ";									
			insert +=  COL_HLO + ", ";
			if (this.lengthNo != 0)
				insert +=  COL_LENGTH_NO + ", ";			
			if (this.maxLength != 0)
				insert +=  COL_MAX_NO + ", ";
			if (this.minLength != 0)
				insert +=  COL_MIN_NO + ", ";
			insert +=  COL_SEXCL_FLG + ", ";
			if (this.fuzzNo != 0)
				insert +=  COL_FUZZ_NO + ", ";
			insert +=  COL_TYPE_CD;
			insert += ") VALUES (";
			insert += "'" + escapeSql(formatName) + "', ";
			if (startValue != null && startValue.length() > 0) {
				if (startValue.equals(otherIdentifier))
					insert += "'**OTHER**', ";
				else if (startValue.equals(lowIdentifier))
					insert += "'LOW', ";
				else
					insert += "'" + escapeSql(startValue) + "', ";
			}
			
			if (endValue != null && endValue.length() > 0) {
				if (endValue.equals(highIdentifier))
					insert += "'HIGH', ";
				else
					insert += "'" + escapeSql(endValue) + "', ";
			}
			if (label != null && label.length() > 0)			
			insert += "'" + label + "', ";
			if (this.defaultLength != 0)
				insert += "" + defaultLength + ", ";
			// Only the exact value "on" writes 'Y'; null, empty or any other text writes 'N'.
			if (excludeEnd != null && excludeEnd.length() > 0 && excludeEnd.equals("on"))
				insert += "'Y', ";
			else
				insert += "'N', ";
			// Worked example: with hlo "M", a start of the marked low label and an end of the
			// marked high label give "MLH"; a marked OTHER start gives "MO". OTHER and LOW exclude
			// each other, while H can be added to either.
			String hloCode = hlo;
			//special range identifiers append O, L or H to the HLO code
			if (startValue != null && startValue.equals(otherIdentifier))
				hloCode = hloCode + "O";
			else if (startValue != null && startValue.equals(lowIdentifier))
				hloCode = hloCode + "L";
			if (endValue != null && endValue.equals(highIdentifier))
				hloCode = hloCode + "H";
			insert += "'" + escapeSql(hloCode) + "', ";
			if (this.lengthNo != 0)
				insert += "" + this.lengthNo + ", ";
			if (this.maxLength != 0)
				insert += "" + this.maxLength + ", ";
			if (this.minLength != 0)
				insert += "" + this.minLength + ", ";
			if (excludeStart != null && excludeStart.length() > 0 && excludeStart.equals("on"))
				insert += "'Y', ";
			else
				insert += "'N', ";
			if (fuzzNo != 0)
				insert += "" + fuzzNo + ", ";
			insert += "'" + escapeSql(typeCd) + "'";
			
			insert += ");";
		} else {
			insert += "(";
			insert += COL_FMTNAME + ", ";				
			insert +=  COL_HLO + ", ";			
			insert +=  COL_TYPE_CD;
			insert += ") VALUES (";
			insert += "'" + escapeSql(formatName) + "', ";
			// The empty format stores the base HLO code with N appended, so "M" becomes "MN".
			insert += "'" + escapeSql(hlo) + "N', ";			
			insert += "'" + escapeSql(typeCd) + "'";
			
			insert += ");";
			
		}		
		
		return insert;
	}
	
	/**
	 * Deletes by originalFormatName, not formatName, so a renamed format removes its old rows; a
	 * bean built with the no-argument constructor must have setOriginalFormatName called first or
	 * this returns false.
	 */
	public boolean deleteFormat(SessionContextInterface sci, HttpServletRequest request, StringBuffer sasLog) {
		boolean deleteSuccess = true;
			
		if (this.originalFormatName == null) {
			return false;
		}
		
		Connection connection = null;
		Statement stmt = null;
		try {
			String database = ConfigurationUtility.getPropertyValue("DBConnJNDI");
			ConnectionFactory factory = ConnectionFactoryImpl.getInstance();
			connection = factory.getConnection(database);
			stmt = connection.createStatement();

			stmt.execute("DELETE FROM " + TABLE_NAME + " " + 
					"WHERE " + COL_FMTNAME + "=" +
					"'" + escapeSql(this.originalFormatName) + "'" +
					";");
		} catch (Exception e) {
			HCMCoreException hcmCoreEx = new HCMCoreException("Exception @HCMFormatBean:deleteFormat(...)", e);
			logger.error(hcmCoreEx);
			deleteSuccess = false;
		}
		finally {			
			// The SAS catalog entry is deleted only when the SQL delete succeeded, using the
			// current typeCd.
			if (deleteSuccess) {
				this.updateSASFormatCatalog(this.originalFormatName, this.typeCd, sasLog, true, request);
			}
			
			try {	
				stmt.close();
				connection.close();
			}
			catch(Exception ex) {
				logger.error(ex);
			}
		}	
		
		return deleteSuccess;
	}
	
	/**
	 * Builds a one-line SAS macro call, for example name "AGEGRP" and type "N" give
	 * %fmtupdt(format=AGEGRP,type=N), and waits for it to run. The status comes from the SAS log;
	 * any exception maps to SASERRORS, and the log text is appended only when log is not null.
	 */
	public int updateSASFormatCatalog(String formatName, String type, StringBuffer log, boolean delete, HttpServletRequest request) {
		int returnCode = SASCodeSubmissionOperation.NOSASERRORS;					
		try {	
			String code = "";
			if (delete) {
				code = "%fmtdel(format=" + formatName + ",type=" + type + ",deletecatentry=Y)";
			}
			else {
				code = "%fmtupdt(format=" + formatName + ",type=" + type + ")";				
			}
			
			SASLogReader logReader = HcmWebUtil.submitSASCodeAsyncWithWait(code, request);				
			returnCode = logReader.getSASLogDTO().getStatus();	
			if (log != null) log.append(logReader.getSASLogDTO().getLog());	
								
		} catch (Exception e) {
			returnCode = SASCodeSubmissionOperation.SASERRORS;
		}
		return returnCode;
	}
	
	/**
	 * Range i must store its keys with suffix i; absent keys count as blank. A range fails if
	 * start or end exceeds 128 characters, the label exceeds 256, or a start is given without an
	 * end. For type "N", non-blank bounds other than "." must parse as doubles. A null type throws
	 * inside the try and yields false.
	 */
	public static boolean validateRanges(List<HashMap<String, String>> values, String type) {
		boolean validRanges = true;
		for (int i = 0; i < values.size(); i++) {
			HashMap<String, String> range = values.get(i);
			String start = range.get(START_KEY + i);
			if (start == null) {
				start = "";
			}
			String end = range.get(END_KEY + i);
			if (end == null) {
				end = "";
			}
			String label = range.get(VALUE_KEY + i);
			if (label == null) {
				label = "";
			}
			
			try {
				if (start.length() > 128 || end.length() > 128) {
					return false;
				}
				
				if (label.length() > 256) {
					return false;
				}
				
				if (start.length() > 0 && end.length() <= 0) {
					return false;
				}
				
				if (type.equals("N")){
					if (!start.equals(".") && !start.equals("")) {				
						Double.parseDouble(start);
					}
					if (!end.equals(".") && !end.equals("")) {				
						Double.parseDouble(end);
					}
				}
			}
			catch (Exception e) {
				e.printStackTrace();
				return false;
			}
		}	
		
		return validRanges;
	}
	
	/**
	 * Returns true if String is between 0 and 256 or if String is null or empty. Otherwise, returns false
	 */
	public static boolean validate256Int(String value) {
		boolean isValid = true;
		
		if (value == null || value.equals("")) {
			return true;
		}
		else {
			try {
				Integer bigInt = Integer.parseInt(value);
			    int intValue = bigInt.intValue();
			    // Both ends are inclusive: "0" and "256" pass, "257", "-1" and "abc" fail.
			    if (intValue < 0 || intValue > 256) {
			    	isValid = false;
			    }
			} catch (NumberFormatException nfe) {
				isValid = false;
			}
		}
		return isValid;
	}
	
	/**
	 * Returns true if String null or empty or a number >= 0. Otherwise, returns false
	 */
	public static boolean validatePositiveDouble(String value) {
		boolean isValid = true;
		
		if (value == null || value.equals("")) {
			return true;
		}
		else {
			try {
				Double bigD = Double.parseDouble(value);
			    double doubleValue = bigD.doubleValue();
			    // Zero is accepted, so "0" and "0.0" pass while "-0.5" fails.
			    if (doubleValue < 0.0) {
			    	isValid = false;
			    }
			} catch (NumberFormatException nfe) {
				isValid = false;
			}
		}
		return isValid;
	}
	
	/**
	 * Uniqueness is checked only for new formats and only for the same name and type, so the same
	 * name may exist under the other type. After the $ is stripped, numeric names may have 32
	 * characters and character names 31. A name of only "$" becomes empty and throws inside the
	 * try, which yields false.
	 */
	public static boolean validateFormatName(String name, String type, boolean edit, HttpServletRequest request) {
		boolean valid = true;
		if (name == null || name.length() == 0) {
			valid = false;
		}
		else {	
			if (!edit && !isFormatNameUnique(name.startsWith("$") ? name.substring(1) : name, type, request)) {
				return false;
			}
			
			try {										
				int indexOfCharSymbol = name.indexOf("$");
				if (indexOfCharSymbol == 0) {
					name = name.substring(1);
				}
				
				if (!validateFormatName(name)) {
					return false;
				}
				
				int nameLength = name.length();
				if ((type.equals("N") && nameLength > 32))
					return false;
				if ((type.equals("C") && nameLength > 31))
					return false;
									
				if (! Names.validateSASVariableName(name, false)) {
					valid = false;
				}
			}
			catch (Exception e) {
				valid = false;
			}
		}
		
		return valid;
	}
	
	/**
	 * Requires a letter or underscore first, no digit last, and only letters, digits and
	 * underscores: "AGE_" passes, "AGE1" and "1AGE" fail. The name must not be empty.
	 */
	private static boolean validateFormatName(String name) {
		boolean validName = true;
		
		Character firstCharacter = name.charAt(0);
		Character lastCharacter = name.charAt(name.length() - 1);
		if (!firstCharacter.equals('_') && !Character.isLetter(firstCharacter)) {
			return false;
		}
		
		if (Character.isDigit(lastCharacter)) {
			return false;
		}
		
		for (int i = 0; i < name.length(); i++) {
			Character character = name.charAt(i);
			if (!character.equals('_') && !Character.isLetter(character) && !Character.isDigit(character)) {
				return false;
			}
		}
		
		return validName;
	}
	
	/**
	 * A row with the same name and type means the name is taken. A failed query is only logged and
	 * leaves isUnique true.
	 */
	private static boolean isFormatNameUnique(String formatName, String formatType, HttpServletRequest request) {
		boolean isUnique = true;
		Connection connection = null;
		Statement stmt = null;
		ResultSet rs = null;
		String sql = "SELECT * FROM " + TABLE_NAME + " " +
				"WHERE " + COL_FMTNAME + "=" +
				"'" + escapeSql(formatName) + "'" +
				" AND " + COL_TYPE_CD + "=" +
				"'" + escapeSql(formatType) + "'" +
				";";
		try {
			ConnectionFactory factory = ConnectionFactoryImpl.getInstance();
			String database = ConfigurationUtility.getPropertyValue("DBConnJNDI");
			connection = factory.getConnection(database);						
			stmt = connection.createStatement();
			rs = stmt.executeQuery(sql);
			
			if (rs.next()) {								
				isUnique = false;
			}		
		} catch (Exception ex) {
			HCMCoreException hcmCoreEx = new HCMCoreException("Exception @HCMFormatBean:isFormatNameUnique(...)", ex);
			logger.error(hcmCoreEx);
		}
		finally {			
			try {
				rs.close();
				stmt.close();
				connection.close();
			}
			catch(Exception ex) {
			}	
		}
		return isUnique;
	}
		
	/**
	 * Rows are driven only by parameters beginning with "start_"; "exstart_" does not match that
	 * prefix. The suffix gives the row number, so "start_2" reads end_2, value_2, exstart_2 and
	 * exend_2, and absent parameters are stored as null. List order follows the request's
	 * parameter enumeration, not the row numbers, and a non-numeric suffix throws
	 * NumberFormatException to the caller.
	 */
	public static List<HashMap<String, String>> loadFormatRangesFromRequest(String type, HttpServletRequest request) {
		List<HashMap<String, String>> ranges = new ArrayList<HashMap<String, String>>();
		
		if (type == null || type.equals(""))
			return ranges;
		
		Enumeration<String> requestParms = request.getParameterNames();
		int i = 0;
		while (requestParms.hasMoreElements()) {
			String parmName = requestParms.nextElement();
			if (parmName.startsWith(HCMFormatBean.START_KEY)) {
				String rowCount = parmName.substring(parmName.indexOf("_") + 1);
				int intRowCount = Integer.parseInt(rowCount);
				String startFormat = request.getParameter(parmName);
				String endFormat = request.getParameter(HCMFormatBean.END_KEY + rowCount);
				String formatValue = request.getParameter(HCMFormatBean.VALUE_KEY + rowCount);
				String excludeStart = request.getParameter(HCMFormatBean.EXCLUDE_START_KEY + rowCount);
				String excludeEnd = request.getParameter(HCMFormatBean.EXCLUDE_END_KEY + rowCount);
				HashMap<String,String> range = new HashMap<String,String>();
				range.put(HCMFormatBean.START_KEY + intRowCount,startFormat);
				range.put(HCMFormatBean.END_KEY + intRowCount,endFormat);
				range.put(HCMFormatBean.VALUE_KEY + intRowCount, formatValue);
				range.put(HCMFormatBean.EXCLUDE_START_KEY + intRowCount, excludeStart);
				range.put(HCMFormatBean.EXCLUDE_END_KEY + intRowCount, excludeEnd);
				ranges.add(i, range);
				i++;
			}
		}
		return ranges;
	}
}
