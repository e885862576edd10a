/*
 * Builds SQL WHERE-clause text from attribute models, turning each attribute's name, type and
 * value (and, on the enhanced paths, its operator index and format name) into one condition, and
 * joining the non-empty conditions with " AND ". The getWhere and extendWhere overloads use
 * getSubwhere, which produces character LIKE matches and numeric equality. getEnhancedSubwhere
 * adds comparator selection, lookups in CacheManager's "HCM_FORMAT" cache, splitting of AND/OR
 * expressions, date parsing through getDateFormat, and SAS numeric informats. getEnhancedWhere
 * goes through getEnhancedSubwhereForEEPSearch, which hands most of the work to SearchUtil. Apart
 * from the logger, the class keeps no state shared between calls, so the methods need no
 * particular call order. Values are concatenated into the SQL text directly.
 */
package com.ralnoro.solutions.hcm.core.util;

import com.ralnoro.services.logging.LoggerInterface;
import com.ralnoro.solutions.hcm.core.caching.common.CacheManager;
import com.ralnoro.solutions.hcm.core.common.formats.FormatRow;
import com.ralnoro.solutions.hcm.core.common.formats.HCMFormat;
import com.ralnoro.solutions.hcm.core.exceptions.HCMCoreException;
import com.ralnoro.solutions.hcm.core.format.SASFormat;
import com.ralnoro.solutions.hcm.core.format.SASNumericFormat;
import com.ralnoro.solutions.hcm.core.profile.models.ProfileAttributeModel;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;

/**
 * Generates WHERE clause for SQL from input attribute information.
 *
 */
public class WhereGeneratorSQL extends WhereGeneratorAbstract {

	public static final String className = "com.ralnoro.solutions.hcm.core.util.WhereGeneratorSQL";
	/**
	 * Compared case-insensitively with the trimmed value in getEnhancedSubwhereForEEPSearch. A
	 * match yields "(name IS NULL)" whatever the attribute's type, so both "[NULL]" and "[null]"
	 * select NULL columns.
	 */
	public static final String NULL_LITERAL = "[NULL]";

	/**
	 * Shared by all instances; every method re-reads isDebugEnabled into a local flag, so a level
	 * change takes effect on the next call.
	 */
	private static final LoggerInterface logger = com.ralnoro.solutions.hcm.core.util.HcmCoreUtil.getLogger(WhereGeneratorSQL.class);

	private boolean debugOn = logger.isDebugEnabled();
	/**
	 * The surrounding spaces make the splitters match only a whole AND/OR word set off by spaces.
	 * Values are uppercased before searching, so " and " typed by a user also splits, but "BRAND"
	 * does not.
	 */
	private static final String LOGICAL_OPERATOR_AND = " AND ";
	private static final String LOGICAL_OPERATOR_OR = " OR ";
	
	/**
	 * Comparators are appended as raw SQL operator text; the enhanced methods pick one by the
	 * attribute's operator index or by scanning the expression text.
	 */
	private static final String COMPARATOR_EQUAL_TO = "=";
	private static final String COMPARATOR_NOT_EQUALS = "!=";
	private static final String COMPARATOR_LESS_THAN = "<";
	private static final String COMPARATOR_LESS_THAN_EQUAL_TO = "<=";
	private static final String COMPARATOR_GREATER_THAN = ">";
	private static final String COMPARATOR_GREATER_THAN_EQUAL_TO = ">=";
	/**
	 * Wraps the column as ROUND(col,n) so that stored values are compared at the precision of the
	 * number the user typed.
	 */
	private static final String WRAPPING_SQL_FUNCTION = "ROUND";
	// Longer comparators first, so that a shorter one contained in them is not matched instead
	private static final String[] COMPARATORS_BY_LENGTH = {COMPARATOR_NOT_EQUALS, COMPARATOR_GREATER_THAN_EQUAL_TO, COMPARATOR_LESS_THAN_EQUAL_TO, COMPARATOR_EQUAL_TO, COMPARATOR_GREATER_THAN, COMPARATOR_LESS_THAN};
	/**
	 * Codes returned by getDateFormat; the date branch of getEnhancedSubwhere chooses its SQL
	 * shape from them.
	 */
	private static final char SEPARATOR_IN_DATE = '-';
	private static final int FORMAT_YYYY_MM_DD = 1;
	private static final int FORMAT_YYYY_MM = 2;
	private static final int FORMAT_YYYY = 3;
	private static final int FORMAT_INVALID = 0;
	/**
	 * Regex and replacement used in getEnhancedSubwhere: every double quote in a value becomes a
	 * single quote before single quotes are doubled.
	 */
	private static String _escapedDoubleQuote = "\"";
	private static String _escapedSingleQuote = "\'";
	/**
	 * As a regex, this Java string matches one backslash; the doubled form below is a replacement
	 * string that writes two literal backslashes, so each backslash in a value becomes two.
	 */
	private static String _regExBackslash = "\\\\";
	private static String _regExDoubleBackslash = _regExBackslash+_regExBackslash;


	/**
	 * Get the WHERE clause based on given input
	 * @param attributesInformation  Input Attribute information.
	 * @param caseSensitive          True, if search should be case sensitive.
	 * @param skipBlankValues        True, if blank values should permitted and not used as input.
	 * @param exactMatch             True, if search should be exact match.
	 * @return WHERE clause
	 */	
	public String getWhere(HashMap attributesInformation, boolean caseSensitive, boolean skipBlankValues, boolean exactMatch) {
		// Local flag shadows the field so the level is read at call time rather than at
		// construction.
		boolean debugOn = logger.isDebugEnabled();
		if(debugOn){
			logger.debug("getWhere:"+"attributesInformation ,"+caseSensitive+", "+skipBlankValues+", "+exactMatch);
		}
		String where = "";
		StringBuffer whereBuff = new StringBuffer();
		
		// A null map yields "" without calling getSubwhere. HashMap value order is unspecified, so
		// the order of the ANDed conditions can differ between maps with the same content.
		if(attributesInformation != null) {			
			// Process input attributesInformation.
			Iterator attrs = attributesInformation.values().iterator();
			while(attrs != null && attrs.hasNext()){
				// Every map value must be an AttributeModel; any other object throws
				// ClassCastException here.
				AttributeModel attrInfo = (AttributeModel)attrs.next();
				String subwhere = this.getSubwhere(attrInfo, caseSensitive, skipBlankValues, exactMatch);
				
				if(subwhere.length() > 0) {
					// " AND " goes only between non-empty conditions. For attributes A, B (blank
					// and skipped) and C, the result is "condA AND condC", with no leading or
					// trailing operator.
					if(whereBuff.length() > 0) {
						whereBuff.append(" AND ");
					}
					whereBuff.append(subwhere);
				}
			}
			where = whereBuff.toString();
		}
		
		if(debugOn){
			logger.debug("getWhere: where clause" + where);
		}
		return where;
	}	
	
	/**
	 * Get the WHERE clause based on given input
	 * @param attributesInformation  Input Attribute information.
	 * @param caseSensitive          True, if search should be case sensitive.
	 * @param skipBlankValues        True, if blank values should permitted and not used as input.
	 * @param exactMatch             True, if search should be exact match.
	 * @return WHERE clause
	 */
	public String getWhere(AttributeModel[] attributesInformation, boolean caseSensitive, boolean skipBlankValues, boolean exactMatch) {
		boolean debugOn = logger.isDebugEnabled();
		if(debugOn){
			logger.debug("getWhere"+ "attributesInformation[], "+caseSensitive+", "+skipBlankValues+", "+exactMatch);
		}
		String where = "";
		StringBuffer whereBuff = new StringBuffer();
		
		// A null array skips the loop and yields "". A null element is passed to getSubwhere,
		// which dereferences it and throws NullPointerException.
		for(int i = 0; attributesInformation != null && i < attributesInformation.length; i++) {			
			// Process input attributesInformation.
			AttributeModel attrInfo = attributesInformation[i];
			String subwhere = this.getSubwhere(attrInfo, caseSensitive, skipBlankValues, exactMatch);
			
			if(subwhere.length() > 0) {
				if(whereBuff.length() > 0) {
					whereBuff.append(" AND ");
				}
				whereBuff.append(subwhere);
			}
		}
		where = whereBuff.toString();
		if(debugOn){
			logger.debug("getWhere: where clause" + where);
		}
		return where;
	}

	/**
	 * Get the WHERE clause based on given input
	 * @param attributeInformation   Input Attribute information.
	 * @param caseSensitive          True, if search should be case sensitive.
	 * @param skipBlankValues        True, if blank values should permitted and not used as input.
	 * @param exactMatch             True, if search should be exact match.
	 * @return WHERE clause
	 */
	public String getWhere(AttributeModel attributeInformation, boolean caseSensitive, boolean skipBlankValues, boolean exactMatch) {
		boolean debugOn = logger.isDebugEnabled();
		if(debugOn){
			logger.debug("getWhere"+"attributeInformation, "+ caseSensitive +", "+skipBlankValues+", "+exactMatch);
		}
		String where = "";
		StringBuffer whereBuff = new StringBuffer();
		
		// A null model yields "". Otherwise the result is exactly the single condition, since the
		// buffer is empty before it.
		if(attributeInformation != null) {			
			// Process input attributesInformation.
			String subwhere = this.getSubwhere(attributeInformation, caseSensitive, skipBlankValues, exactMatch);
			
			if(subwhere.length() > 0) {
				if(whereBuff.length() > 0) {
					whereBuff.append(" AND ");
				}
				whereBuff.append(subwhere);
			}
		}
		where = whereBuff.toString();

		if(debugOn){
			logger.debug("getWhere: where clause" + where);
		}
		return where;
	}
	
	/**
	 * Extend the WHERE clause based on given input and the given where clause
	 * @param whereClause            Where clause provided by user.
	 * @param attributesInformation  Input Attribute information.
	 * @param caseSensitive          True, if search should be case sensitive.
	 * @param skipBlankValues        True, if blank values should permitted and not used as input.
	 * @param exactMatch             True, if search should be exact match.
	 * @return WHERE clause
	 */
	public String extendWhere(String whereClause, HashMap attributesInformation, boolean caseSensitive, boolean skipBlankValues, boolean exactMatch) {
		boolean debugOn = logger.isDebugEnabled();
		if(debugOn){
			logger.debug("extendWhere" + whereClause +", attributesInformation, "+caseSensitive+", "+skipBlankValues+", "+exactMatch+", "+exactMatch);
		}
		String where = "";
		StringBuffer whereBuff = new StringBuffer();
		
		// When the map is null, the caller's clause is dropped as well and "" is returned. The
		// caller's clause is copied verbatim, with no parentheses added, and the first generated
		// condition is joined to it with " AND ".
		if(attributesInformation != null) {
			if(whereClause != null && whereClause.length() > 0) {
				whereBuff.append(whereClause);
			}
			
			// Process input attributesInformation.
			Iterator attrs = attributesInformation.values().iterator();
			// Same joining rule as getWhere: for clause "X=1" and conditions c1 and c2, the result
			// is "X=1 AND c1 AND c2".
			while(attrs != null && attrs.hasNext()){
				AttributeModel attrInfo = (AttributeModel)attrs.next();
				String subwhere = this.getSubwhere(attrInfo, caseSensitive, skipBlankValues, exactMatch);
				
				if(subwhere.length() > 0) {
					if(whereBuff.length() > 0) {
						whereBuff.append(" AND ");
					}
					whereBuff.append(subwhere);
				}
			}
			where = whereBuff.toString();
		}
		if(debugOn){		
			logger.debug("extendWhere: where clause" + where);
		}
		return where;
	}	
	
	/**
	 * Extend the WHERE clause based on given input.
	 * @param whereClause            Where clause provided by user.
	 * @param attributesInformation  Input Attribute information.
	 * @param caseSensitive          True, if search should be case sensitive.
	 * @param skipBlankValues        True, if blank values should permitted and not used as input.
	 * @param exactMatch             True, if search should be exact match.
	 * @return  WHERE clause
	 */
	public String extendWhere(String whereClause, AttributeModel[] attributesInformation, boolean caseSensitive, boolean skipBlankValues, boolean exactMatch) {
		boolean debugOn = logger.isDebugEnabled();
		if(debugOn){
			logger.debug("extendWhere" + whereClause + ", attributesInformation, " + caseSensitive + ", " + skipBlankValues + ", " + exactMatch + ", " + exactMatch);
		}
		String where = "";
		StringBuffer whereBuff = new StringBuffer();
		
		// Unlike the map overload, the caller's clause is kept even when the attribute array is
		// null.
		if(whereClause != null && whereClause.length() > 0) {
			whereBuff.append(whereClause);
		}
		for(int i = 0; attributesInformation != null && i < attributesInformation.length; i++) {			
			// Process input attributesInformation.
			AttributeModel attrInfo = attributesInformation[i];
			String subwhere = this.getSubwhere(attrInfo, caseSensitive, skipBlankValues, exactMatch);
			
			if(subwhere.length() > 0) {
				if(whereBuff.length() > 0) {
					whereBuff.append(" AND ");
				}
				whereBuff.append(subwhere);
			}
		}
		where = whereBuff.toString();
		if(debugOn){
			logger.debug("extendWhere: where clause" + where);
		}
		return where;
	}	
	
	/**
	 * Extend the WHERE clause based on given input.
	 * @param whereClause            Where clause provided by user.
	 * @param attributeInformation   Input Attribute information.
	 * @param caseSensitive          True, if search should be case sensitive.
	 * @param skipBlankValues        True, if blank values should permitted and not used as input.
	 * @param exactMatch             True, if search should be exact match.
	 * @return  WHERE clause
	 */
	public String extendWhere(String whereClause, AttributeModel attributeInformation, boolean caseSensitive, boolean skipBlankValues, boolean exactMatch) {
		boolean debugOn = logger.isDebugEnabled();
		if(debugOn){
			logger.debug("extendWhere" + whereClause + ", attributeInformation, " + caseSensitive + ", " + skipBlankValues + ", " + exactMatch + ", " + exactMatch);
		}
		String where = "";
		StringBuffer whereBuff = new StringBuffer();
		
		if(whereClause != null && whereClause.length() > 0) {
			whereBuff.append(whereClause);
		}
		// No null check here: a null model reaches getSubwhere and throws NullPointerException. An
		// empty condition returns the caller's clause unchanged, or "" if that clause was null.
		String subwhere = this.getSubwhere(attributeInformation, caseSensitive, skipBlankValues, exactMatch);
		
		if(subwhere.length() > 0) {
			if(whereBuff.length() > 0) {
				whereBuff.append(" AND ");
			}
			whereBuff.append(subwhere);
		}
		where = whereBuff.toString();
		if(debugOn){
			logger.debug("extendWhere: where clause" + where);
		}
		return where;
	}

	/**
	 * Get the subWHERE clause based on given attribute information
	 * @param attributeInformation   Input Attribute information.
	 * @param caseSensitive          True, if search should be case sensitive.
	 * @param skipBlankValues        True, if blank values should permitted and not used as input.
	 * @param exactMatch             True, if search should be exact match.
	 * @return  subWHERE clause
	 */
	private String getSubwhere(AttributeModel attributeInformation, boolean caseSensitive, boolean skipBlankValues, boolean exactMatch) {
		boolean debugOn = logger.isDebugEnabled();
		if(debugOn){
			logger.debug("getSubwhere"+"attributesInformation, "+ caseSensitive  +", "+skipBlankValues);
		}
		// Name and type come straight from the model. The name is inserted into the SQL as-is, as
		// a column expression.
		String name = attributeInformation.getName();
		int type = attributeInformation.getType();
		Object ovalue = attributeInformation.getValue();
		String value = ""; 
		if(ovalue != null){		
			value = ovalue.toString();
		}
		// && binds tighter than ||, so the test is (value present and non-empty) OR not skipping
		// blanks. With skipBlankValues false, a null value still produces a condition, built from
		// "".
		if((ovalue != null) && (value.length() > 0) || !skipBlankValues) {
			// The default is a contains-match, with "%" on both sides. An exact match, or a value
			// already holding "%" or "_", uses the value as typed. For example, "smi" becomes
			// '%smi%', and "sm%" stays 'sm%'.
			String WILD_CARD = "%";
			if(exactMatch) {
				WILD_CARD = "";
			}
			if(value.indexOf('%') > -1 || value.indexOf('_') > -1) {
				WILD_CARD = "";
			}
			
			String subwhere = "";
			StringBuffer subwhereBuff = new StringBuffer();
			switch(type) {
			case AttributeModel.CHARACTER:
				if(caseSensitive) {
					subwhereBuff.append("( ");
					subwhereBuff.append(name);
					subwhereBuff.append(" like '");
					subwhereBuff.append(WILD_CARD);
					// Trimmed first, then each single quote doubled so it stays inside the SQL
					// literal: O'Neil becomes 'O''Neil'.
					subwhereBuff.append(value.trim().replace("'", "''"));
					subwhereBuff.append(WILD_CARD);
					subwhereBuff.append("')");
				} else {
					// For case-insensitive matching both sides are uppercased, the column through
					// SQL UPPER() and the value through toUpperCase().
					subwhereBuff.append("( UPPER(");
					subwhereBuff.append(name);
					subwhereBuff.append(") like '");
					subwhereBuff.append(WILD_CARD);
					subwhereBuff.append(value.trim().toUpperCase().replace("'", "''"));
					subwhereBuff.append(WILD_CARD);
					subwhereBuff.append("')");
				}
				break;
				
			case AttributeModel.DATE:
				// Dates use the same numeric test as numbers, so a value such as "2020-01-01" is
				// not parsed as a double and becomes a condition that matches no row.
				appendNumericEquality(subwhereBuff, name, value);
				break;
				
			case AttributeModel.NUMERIC:
			case AttributeModel.CURRENCY:
				appendNumericEquality(subwhereBuff, name, value);
				break;
				
			// An unknown type appends nothing, so "" is returned and the callers leave this
			// attribute out of the clause.
			default:
				logger.debug("WhereGeneratorSQL.getWhere(): Warning - (" + name + ") attribute type for is unknown.");
				
			}
			subwhere = subwhereBuff.toString();
			if(debugOn){
				logger.debug("getSubwhere: subwhere clause" + subwhere);
			}
			return subwhere;

		}
		return "";
	}

	/**
	 * Append an equality comparison for a numeric value; non-numeric input matches no records.
	 */
	private static void appendNumericEquality(StringBuffer buff, String name, String value) {
		String trimmed = value.trim();
		buff.append("( ");
		buff.append(name);
		try {
			Double.parseDouble(trimmed);
			buff.append("= ");
			buff.append(trimmed);
		} catch (NumberFormatException nfe) {
			buff.append(COMPARATOR_NOT_EQUALS);
			buff.append(name);
		}
		buff.append(')');
	}

	/**
	 * Generate an enhanced WHERE clause subwhere[Revised]
	 * @param attributeInformation - ProfileAttributeModel object
	 * @param caseSensitive - boolean
	 * @param skipBlankValues - boolean
	 * @param exactMatch - boolean
	 * @return String
	 */

	public String getEnhancedSubwhere(ProfileAttributeModel attributeInformation, boolean caseSensitive, boolean skipBlankValues, boolean exactMatch)
		throws HCMCoreException {
		boolean debugOn = logger.isDebugEnabled();
		// True means the plain comparison or LIKE is built directly. A format path sets it to
		// false, and sets it back to true if the format produced no rows.
		boolean rawQueryFlag = true;
		if (debugOn) {
			logger.debug("Entered getEnhancedSubwhere with params:"
					+ attributeInformation.getName()+";"
					+ caseSensitive+";"
					+ skipBlankValues+";"
					+ exactMatch);
		}
		String name = attributeInformation.getName();
		int type = attributeInformation.getType();
		Object ovalue = attributeInformation.getValue();
		String formatName = attributeInformation.getFormat();

		StringBuffer subWhere = new StringBuffer(100);
		String value = "";
 		
 		// The order matters: a double quote first becomes a single quote and is then doubled with
 		// the others, so a"b ends up as a''b. Backslashes are doubled before that step.
 		if (ovalue != null) {
			value = ovalue.toString();
			// Double quotes become single quotes, backslashes are doubled and single quotes are escaped for SQL.
			value = value.replaceAll(_escapedDoubleQuote, _escapedSingleQuote);
			value = value.replaceAll(_regExBackslash, _regExDoubleBackslash);
			value = value.replaceAll("'","''");
		}
		// Same precedence as getSubwhere: a null or empty value still gets a condition when
		// skipBlankValues is false.
		if ((ovalue != null) && (value.length() > 0) || !skipBlankValues) {
			String comparator = COMPARATOR_EQUAL_TO;
			// The index order defines the meaning of getOperator(): 0 "=", 1 "!=", 2 ">", 3 ">=",
			// 4 "<", 5 "<=". An index outside 0..5 throws ArrayIndexOutOfBoundsException.
			String comparatorArray []  = {COMPARATOR_EQUAL_TO, COMPARATOR_NOT_EQUALS, COMPARATOR_GREATER_THAN, COMPARATOR_GREATER_THAN_EQUAL_TO, COMPARATOR_LESS_THAN, COMPARATOR_LESS_THAN_EQUAL_TO};
			int comp = 0;
			switch (type) {
				case AttributeModel.CHARACTER :
					
					if (debugOn) {
						logger.debug("Entered case CHARACTER for attribute:" + name);
					}
					String WILD_CARD = "%";

					// get the number of the comparator
					comp = attributeInformation.getOperator();
					comparator = comparatorArray[comp];

					if(!HcmCoreUtil.isEmpty(formatName)){
						if(debugOn){
							logger.debug("CASE Character; format name is:"+formatName);
						}

						rawQueryFlag = false;

						CacheManager cacheManager = CacheManager.getCacheManager();
						boolean formatPresent = false;

						String colFormat = formatName;
						// Two cache lookups are made: first the exact name, then the name with
						// digits, '$', '.', '|' and spaces removed. The regex is a single
						// character class, so "||" and the spaces are members of the class. For
						// example, "$GENDER8." is tried as "GENDER".
						if (cacheManager.isPresent(formatName, "HCM_FORMAT")) {
							logger.debug("Inside the cache manager first cache equality");
							formatPresent = true;
						} else {
							logger.debug("Cache not found in first if");
							String format = formatName;
							if (format != null) {
								format = format.replaceAll("[\\d || \\$ || \\.]", "");
								logger.debug("format after replacing " + format);
							}

							if (cacheManager.isPresent(format, "HCM_FORMAT")) {
								logger.debug("Cache found in second if");
								formatPresent = true;
								colFormat = format;
							}
						}
						if(formatPresent) {
							if (debugOn) {
								logger.debug("This is a character hcm format");
							}
							// Fetched under whichever name was found in the cache, so colFormat
							// must match the key that isPresent accepted.
							HCMFormat hcmFormat = (HCMFormat)cacheManager.getCacheObject(colFormat, true, "HCM_FORMAT");
							Collection formatRows = null;
							StringBuffer inSubWhere = new StringBuffer(50);
							StringBuffer betweenSubWhere = new StringBuffer(50);
							StringBuffer inHolder = new StringBuffer(30);
							// informatForEEPSearch turns the search text into FormatRow entries;
							// the wildcard argument comes from SearchUtil.calculatewildcards on
							// the trimmed value.
							formatRows = hcmFormat.informatForEEPSearch(value.trim(), caseSensitive, false, SearchUtil.calculatewildcards(value.trim(), value.trim().indexOf("\"") == -1));

							if (debugOn) {
								logger.debug("For this format, no. of formatRows:" + formatRows.size());
							}
							// Lookup rows become a quoted IN list, and range rows become BETWEEN
							// terms joined by OR. For lookups M and F plus a range A..C, the
							// result is "(NAME IN ('M','F') OR NAME BETWEEN 'A' AND 'C')".
							for (Iterator rowIterator = formatRows.iterator(); rowIterator.hasNext();) {
								FormatRow row = (FormatRow)rowIterator.next();
								if (row.isLookup()) {
									if (inHolder.length() > 0) {
										inHolder.append(',');
									}
									inHolder.append('\'').append(row.getStart()).append('\'');
									if (debugOn) {
										logger.debug("Inholder till now:" + inHolder);
									}
								} else {
									if (betweenSubWhere.length() > 0) {
										betweenSubWhere.append(" OR ");
									}
									betweenSubWhere.append(name).append(" BETWEEN '").append(row.getStart()).append("' AND '").append(row.getEnd())
										.append('\'');
									if (debugOn) {
										logger.debug("betweenSubWhere till now:" + betweenSubWhere);
									}
								}
							}

							if (inHolder.length() > 0) {
								inSubWhere.append(" IN (").append(inHolder).append(')');
							}
							if (debugOn) {
								logger.debug("inSubWhere till now:" + inSubWhere);
							}
							// A format that matches no row falls back to the raw LIKE below rather
							// than returning an empty condition.
							if (HcmCoreUtil.isEmpty(inSubWhere.toString()) && HcmCoreUtil.isEmpty(betweenSubWhere.toString())) {
								rawQueryFlag = true;
							} else {
								subWhere.append('(');
								if (!HcmCoreUtil.isEmpty(inSubWhere.toString())) {
									subWhere.append(name).append(inSubWhere);
								}
								if (!HcmCoreUtil.isEmpty(betweenSubWhere.toString())) {
									// A length above 1 means the IN part was written after '(', so
									// an OR is needed before the BETWEEN terms.
									if (subWhere.length() > 1) {
										subWhere.append(" OR ");
									}
									subWhere.append(betweenSubWhere);
								}
								subWhere.append(')');
							}
							if (debugOn) {
								logger.debug("Added inSubWhere and betweenSubWhere to get the subWhere as:" + subWhere);
							}
						}else{
							//do raw query
							rawQueryFlag = true;
						}
					}
					// Reached when there is no format name, the format is not cached, or the
					// format matched no row. Only the "!=" operator becomes NOT LIKE; every other
					// operator produces LIKE.
					if(rawQueryFlag){
						// User supplied wildcards are used as they are
						if ((value.indexOf('%') > -1) || (value.indexOf('_') > -1)) {
							WILD_CARD = "";
						}
						if (caseSensitive) {
							subWhere.append("( ").append(name);
							if(comparator.equals(COMPARATOR_NOT_EQUALS)){
								subWhere.append(" not like '");
							}else{
								subWhere.append(" like '");
							}
							subWhere.append(WILD_CARD).append(value.trim()).append(WILD_CARD).append("')");
							if (debugOn) {
								logger.debug("Since it is casesensitive, subWhere till now:" + subWhere);
							}
						} else {
							subWhere.append("( UPPER(").append(name);
							if(comparator.equals(COMPARATOR_NOT_EQUALS)){
								subWhere.append(") not like '");
							}else{
								subWhere.append(") like '");
							}
							subWhere.append(WILD_CARD).append(value.trim().toUpperCase()).append(WILD_CARD).append("')");
							if (debugOn) {
								logger.debug("Since it is NOT casesensitive, subWhere till now:" + subWhere);
							}
						}
						if(debugOn){
							logger.debug("CASE character no format returning: "+ subWhere);
						}
					}
					break;

				case AttributeModel.DATE :
				{
					if (debugOn) {
						logger.debug("Case Date:");
					}

					// Uppercasing lets lowercase " and " and " or " be found by the splitter
					// below.
					value = value.toUpperCase();
					if (debugOn) {
						logger.debug("Value here:" + value);
					}

					ArrayList expressionsList = new ArrayList();
					ArrayList operatorsList = new ArrayList();
					int unreadIndex = 0;
					boolean moreExpressions = true;
					// Splits the value at each " AND " or " OR ". For ">=2020-01-01 or 2019", the
					// expressions are [">=2020-01-01", "2019"] and the operators are ["OR"].
					while (moreExpressions) {
						int andIndex = value.indexOf(LOGICAL_OPERATOR_AND, unreadIndex);
						int orIndex = value.indexOf(LOGICAL_OPERATOR_OR, unreadIndex);

						int logicalOperatorIndex = -1;

						if (andIndex == -1) {
							if (orIndex > -1) {
								logicalOperatorIndex = orIndex;
							} else {
								moreExpressions = false;
							}
						} else {
							if (orIndex == -1) {
								logicalOperatorIndex = andIndex;
							} else {
								// When both operators appear, the nearer one is taken so the
								// pieces keep their left-to-right order.
								logicalOperatorIndex = (andIndex > orIndex) ? orIndex : andIndex;
							}
						}

						if (logicalOperatorIndex < 0) {
							expressionsList.add(value.substring(unreadIndex, value.length()));
							moreExpressions = false;
							if (debugOn) {
								logger.debug(
									"If there is no occurence, add the expression from unread index to end of string to the expression list.");
								logger.debug("Adding to expressionsList:" + value.substring(unreadIndex, value.length()));
								logger.debug("Setting moreExpressions to false");
							}
						} else {
							expressionsList.add(value.substring(unreadIndex, logicalOperatorIndex));
							if (debugOn) {
								logger.debug("So, added the expression to list;" + value.substring(unreadIndex, logicalOperatorIndex));
							}
							operatorsList.add((andIndex == logicalOperatorIndex) ? "AND" : "OR");
							if (debugOn) {
								logger.debug("Adding to operatorsList:" + ((andIndex == logicalOperatorIndex) ? "AND" : "OR"));
							}
							
							// Skips the operator together with its spaces, so the next search
							// starts at the following expression.
							unreadIndex = logicalOperatorIndex + ((andIndex == logicalOperatorIndex) ? LOGICAL_OPERATOR_AND.length() : LOGICAL_OPERATOR_OR.length());
						}
					}
					
					Iterator expressionsIterator = expressionsList.iterator();
					Iterator operatorsIterator = operatorsList.iterator();
					while (expressionsIterator.hasNext()) {
						String expression = (String)expressionsIterator.next();
						if (debugOn) {
							logger.debug("expression is:" + expression);
						}
						// The operator index gives the default comparator; a comparator written
						// inside the expression text replaces it.
						comparator = COMPARATOR_EQUAL_TO;
						comp = attributeInformation.getOperator();
						comparator = comparatorArray[comp];

						String comparedValue = expression;	
						// Longest-first order makes ">=2020" match ">=" and not ">". Text before
						// the comparator is discarded, and the text after it is the compared
						// value.
						for (int i = 0; i < COMPARATORS_BY_LENGTH.length; i++) {
							int indexOfComparator = expression.indexOf(COMPARATORS_BY_LENGTH[i]);
							if (indexOfComparator > -1) {
								comparator = COMPARATORS_BY_LENGTH[i];
								comparedValue = expression.substring((indexOfComparator)+(COMPARATORS_BY_LENGTH[i].length()));
								break;
							}
						}
						
						if (debugOn) {
							logger.debug("Finally found the comparator as:" + comparator);
						}

						comparedValue = comparedValue.trim();

						int dateFormat = getDateFormat(comparedValue);
						
						if (debugOn) {
							logger.debug("Date format is:" + dateFormat);
						}
						
						// A full date is compared through date(): for ">=2020-01-01" the result is
						// "date(HIRE_DT) >= '2020-01-01'".
						if (dateFormat == FORMAT_YYYY_MM_DD) {				//yyyy-mm-dd
							subWhere.append("date(")
											.append(name)
											.append(')')
											.append(' ')
											.append(comparator)
											.append(' ')
											.append('\'')
											.append(comparedValue)
											.append('\'');

							if (debugOn) {
								logger.debug("dateFormat == FORMAT_YYYY_MM_DD");
								logger.debug("Subwhere generated in yyyy_mm_dd:" + subWhere);
							}
						} else if (dateFormat == FORMAT_YYYY_MM) {	//yyyy-mm

							//For <= and >=, compare the month within the same year, or the year alone with < or >
							if (COMPARATOR_LESS_THAN_EQUAL_TO.equalsIgnoreCase(comparator)
								|| COMPARATOR_GREATER_THAN_EQUAL_TO.equalsIgnoreCase(comparator)) {
								comparedValue = comparedValue.replaceAll("-", "");
								subWhere.append("((")
										.append(" year(")
										.append(name)
										.append(')')
										.append(COMPARATOR_EQUAL_TO)
										.append(' ')
										.append('\'')
										.append(comparedValue.trim().substring(0, 4))
										.append('\'')
										.append(' ')
										.append(LOGICAL_OPERATOR_AND.trim())
										.append(' ')
										.append("month(")
										.append(name)
										.append(')')
										.append(comparator)
										.append(' ')
										.append('\'')
										.append(comparedValue.trim().substring(4, 6))
										.append('\'')
										.append(") OR year(")
										.append(name)
										.append(")")
										.append(comparator.substring(0, 1))
										.append('\'')
										.append(comparedValue.trim().substring(0, 4))
										.append('\'')
										.append(')');
							}
							//For < and >, compare the month within the same year, or the year alone
							else if ((COMPARATOR_LESS_THAN.equalsIgnoreCase(comparator)) || (COMPARATOR_GREATER_THAN.equalsIgnoreCase(comparator))) {
								comparedValue = comparedValue.replaceAll("-", "");
								subWhere.append("((")
										.append(" year(")
										.append(name)
										.append(')')
										.append(COMPARATOR_EQUAL_TO)
										.append(' ')
										.append('\'')
										.append(comparedValue.trim().substring(0, 4))
										.append('\'')
										.append(' ')
										.append(LOGICAL_OPERATOR_AND.trim())
										.append(' ')
										.append("month(")
										.append(name)
										.append(')')
										.append(comparator)
										.append(' ')
										.append('\'')
										.append(comparedValue.trim().substring(4, 6))
										.append('\'')
										.append(") OR year(")
										.append(name)
										.append(")")
										.append(comparator)
										.append('\'')
										.append(comparedValue.trim().substring(0, 4))
										.append('\'')
										.append(')');
							}
							//For =, both year and month must match
							else if (COMPARATOR_EQUAL_TO.equalsIgnoreCase(comparator)) {
								comparedValue = comparedValue.replaceAll("-", "");
								subWhere.append("((")
										.append(" year(")
										.append(name)
										.append(')')
										.append(COMPARATOR_EQUAL_TO)
										.append(' ')
										.append('\'')
										.append(comparedValue.trim().substring(0, 4))
										.append('\'')
										.append(' ')
										.append(LOGICAL_OPERATOR_AND.trim())
										.append(' ')
										.append("month(")
										.append(name)
										.append(')')
										.append(comparator)
										.append(' ')
										.append('\'')
										.append(comparedValue.trim().substring(4, 6))
										.append('\'')
										.append(")")
										.append(')');
							}	else {
								comparedValue = comparedValue.replaceAll("-", "");
								subWhere.append("((")
										.append(" year(")
										.append(name)
										.append(')')
										.append(COMPARATOR_EQUAL_TO)
										.append(' ')
										.append('\'')
										.append(comparedValue.trim().substring(0, 4))
										.append('\'')
										.append(' ')
										.append(LOGICAL_OPERATOR_AND.trim())
										.append(' ')
										.append("month(")
										.append(name)
										.append(')')
										.append(comparator)
										.append(' ')
										.append('\'')
										.append(comparedValue.trim().substring(4, 6))
										.append('\'')
										.append(") OR year(")
										.append(name)
										.append(")")
										.append(comparator)
										.append('\'')
										.append(comparedValue.trim().substring(0, 4))
										.append('\'')
										.append(')');
							}												
						} else if (dateFormat == FORMAT_YYYY) {	//yyyy
							if (debugOn) {
								logger.debug("dateFormat == FORMAT_YYYY");
							}

							// Produces " year(X) > '2020'". Any four-character value reaches this
							// branch, because getDateFormat checks only the length here.
							subWhere.append(" year(").append(name).append(')').append(' ').append(comparator).append(' ').append('\'').append(
								comparedValue).append('\'');
							if (debugOn) {
								logger.debug("Subwhere generated in yyyy:" + subWhere);
							}
						} else if (dateFormat == FORMAT_INVALID) {
							if (debugOn) {
								logger.debug("dateFormat == FORMAT_INVALID");
							}
							// append dumbwhere directly if its date format invalid
							subWhere.append(attributeInformation.getName());
							subWhere.append(COMPARATOR_NOT_EQUALS);
							subWhere.append(attributeInformation.getName());
						}
						// There is one operator fewer than there are expressions, so operators
						// fall only between conditions, never after the last one.
						if (operatorsIterator.hasNext()) {
							subWhere.append(' ').append(operatorsIterator.next()).append(' ');
						}
						if (debugOn) {
							logger.debug("At the end of one while iteration, subWhere:" + subWhere);
						}
					}
										
					if (debugOn) {
						logger.debug("Subwhere at end of date:" + subWhere);
					}
					break;
				}
					
				case AttributeModel.NUMERIC :
					{
					// get the number of the comparator					
					comparator = COMPARATOR_EQUAL_TO;					
					comp = attributeInformation.getOperator();
					comparator = comparatorArray[comp];
					// -1 means the trimmed value parses as a number, and 1 means it does not. The
					// flag goes to informatForEEPSearch and later selects the never-true raw
					// condition.
					int wildcardsupported = -1;
					try {
						Double.parseDouble(value.trim());						
					} catch (NumberFormatException nfe) {
						wildcardsupported = 1;
					}
					// A format name is tried as a SAS numeric format first, then as a cached HCM
					// format using the same two-step name lookup as the character case. Without a
					// format name the raw comparison is built.
					if(!HcmCoreUtil.isEmpty(formatName)){
						if(debugOn){
							logger.debug("This is a SAS defined numeric format");
						}
	
						rawQueryFlag=false;
						SASNumericFormat sasFormat = (SASNumericFormat)SASFormat.getInstance(formatName);					
						
						if(sasFormat == null){
							//This is case when the format is not a SAS defined numeric format, so check whether it is an HCM format or not.

							CacheManager cacheManager = CacheManager.getCacheManager();                    	
							boolean formatPresent = false;
                    		    
							String colFormat = formatName;                    		    
							if (cacheManager.isPresent(formatName, "HCM_FORMAT")) {
								logger.debug("Inside the cache manager first cache equality");
								formatPresent = true;
							} else {
								logger.debug("Cache not found in first if");
								String format = formatName;
								if (format != null) {
									format = format.replaceAll("[\\d || \\$ || \\.]", "");
									logger.debug("format after replacing " + format);
								}

								if (cacheManager.isPresent(format, "HCM_FORMAT")) {
									logger.debug("Cache found in second if");
									formatPresent = true;
									colFormat = format;
								}
							} 
							
							//If the above condition is true, then this is an HCM format
							
							if(formatPresent) {
								if (debugOn) {
									logger.debug("This is a character hcm format");
								}
                    		    	
								HCMFormat hcmFormat = (HCMFormat)cacheManager.getCacheObject(colFormat, true, "HCM_FORMAT");
                    		    														
									// The range and lookup handling matches the character case,
									// with quoted values and a fallback to raw when no row
									// matches.
									Collection formatRows = hcmFormat.informatForEEPSearch(value.trim(), caseSensitive, false, wildcardsupported);
									if (debugOn) {
										logger.debug("For this format, no. of formatRows:" + formatRows.size());
									}
									StringBuffer inSubWhere = new StringBuffer(50);
									StringBuffer betweenSubWhere = new StringBuffer(50);
									StringBuffer inHolder = new StringBuffer(30);
									for (Iterator rowIterator = formatRows.iterator(); rowIterator.hasNext();) {
										FormatRow row = (FormatRow)rowIterator.next();
										if (row.isLookup()) {
											if (inHolder.length() > 0) {
												inHolder.append(',');
											}
											inHolder.append('\'').append(row.getStart()).append('\'');
											if (debugOn) {
												logger.debug("Inholder till now:" + inHolder);
											}

										} else {
											if (betweenSubWhere.length() > 0) {
												betweenSubWhere.append(" OR ");
											}
											betweenSubWhere.append(name).append(" BETWEEN '").append(row.getStart()).append("' AND '").append(
												row.getEnd()).append('\'');
											if (debugOn) {
												logger.debug("betweenSubWhere till now:" + betweenSubWhere);
											}
										}
									}
										
									if (inHolder.length() > 0) {
										inSubWhere.append(" IN (").append(inHolder).append(')');
									}

									if (debugOn) {
										logger.debug("inSubWhere till now:" + inSubWhere);
									}

									if (HcmCoreUtil.isEmpty(inSubWhere.toString()) && HcmCoreUtil.isEmpty(betweenSubWhere.toString())) {
										rawQueryFlag = true;
									} else {
										subWhere.append('(');
										if (!HcmCoreUtil.isEmpty(inSubWhere.toString())) {
											subWhere.append(name).append(inSubWhere);
										}
										if (!HcmCoreUtil.isEmpty(betweenSubWhere.toString())) {
											if (subWhere.length() > 1) {
												subWhere.append(" OR ");
											}
											subWhere.append(betweenSubWhere);
										}
										subWhere.append(')');
									}
									if (debugOn) {
										logger.debug("Added inSubWhere and betweenSubWhere to get the subWhere as:" + subWhere);
									}
                    		    	
							} else{
								//do raw query
								rawQueryFlag = true;
							}																		
						}else{
							//If it is a SAS numeric format, then this informat code will be used.
							double rawValue = 0;
							if (debugOn) {
								logger.debug("Going to informat comparedValue:" + value);
							}
							try {
								// informat converts the formatted text to a double. A
								// NumberFormatException is logged and rethrown wrapped in
								// HCMCoreException, so the whole WHERE build fails.
								rawValue = sasFormat.informat(value);
							} catch (NumberFormatException nfe) {
								HCMCoreException coreException = new HCMCoreException("Number format exception occurred in WhereGeneratorSQL", nfe);
								logger.error(nfe);
								throw coreException;
							}
							if (debugOn) {						
								logger.debug("SAS Numeric Format returned the informatted value as:" + rawValue);
							}

							// The ROUND precision is counted from String.valueOf(rawValue), but
							// only when the typed value contains '.'. If informat returns 1234.5
							// for a value with a '.', the result is ROUND(SAL,1)=1234.5; a value
							// without '.' gives ROUND(SAL,0).
							int decimalDigits = 0;
							int decimalPosition = value.indexOf('.');
			
							String rawValueString = String.valueOf(rawValue);
							if (decimalPosition >= 0) {
								int decimalIndex = rawValueString.indexOf('.');
								if (decimalIndex > -1) {
									decimalDigits = rawValueString.length() - decimalIndex - 1;
								}
								if (debugOn) {
									logger.debug("decimalDigits:" + decimalDigits);
								}
							}
							
							// The pattern prints up to 15 fraction digits, with no exponent and no
							// trailing zeros, so 1.0E7 prints as 10000000. The symbols come from
							// the JVM default locale.
							DecimalFormat decimalFormat = new DecimalFormat("0.###############");					
							
							subWhere.append(WRAPPING_SQL_FUNCTION)
									.append('(')
									.append(attributeInformation.getName())
									.append(',')
									.append(decimalDigits)
									.append(')')
									.append(comparator)
									.append(decimalFormat.format(rawValue));
						}
                    		    				
					}
					// The raw form is "SAL>5000", with the value copied as typed. A non-numeric
					// value gives "SAL!=SAL", which no row satisfies.
					if (rawQueryFlag) {
						if (debugOn) {
							logger.debug("CASE IV: NUM attribute with no format");
						}
						if(wildcardsupported == 1){
							//Non-numeric input matches no records.
							subWhere.append(attributeInformation.getName()).append(COMPARATOR_NOT_EQUALS).append(attributeInformation.getName());
						}else{
							subWhere.append(name).append(comparator).append(value);						
						}
						if (debugOn) {
							logger.debug("subWhere generated by CASE IV:" + subWhere);
						}
					}
					}
					break;
				case AttributeModel.CURRENCY :
					{
						if (debugOn) {
							logger.debug("CASES NUMERIC/CURRENCY");
						}
						CacheManager cacheManager = CacheManager.getCacheManager();
						// Unlike the numeric case, only the exact format name is looked up; no
						// stripped name is tried, and no SAS format is tried first.
						if (!HcmCoreUtil.isEmpty(formatName) && cacheManager.isPresent(formatName, "HCM_FORMAT")) {
							rawQueryFlag = false;
							HCMFormat hcmFormat = (HCMFormat)cacheManager.getCacheObject(formatName, true, "HCM_FORMAT");
							StringBuffer inSubWhere = new StringBuffer(50);
							StringBuffer betweenSubWhere = new StringBuffer(50);
							StringBuffer inHolder = new StringBuffer(30);
							// A cached entry that is null leaves both buffers empty, which drops
							// through to the raw expression handling below.
							if (hcmFormat != null) {
								int wildcardsupported = -1;
								try {
									Double.parseDouble(value.trim());
								} catch (NumberFormatException nfe) {
									wildcardsupported = 1;
								}
								Collection formatRows = hcmFormat.informatForEEPSearch(value, caseSensitive, false, wildcardsupported);
								if (debugOn) {
									logger.debug("CASE: Numeric HCM FORMAT");
									logger.debug("For this format, no. of formatRows:" + formatRows.size());
								}
								for (Iterator rowIterator = formatRows.iterator(); rowIterator.hasNext();) {
									FormatRow row = (FormatRow)rowIterator.next();
									if (row.isLookup()) {
										if (inHolder.length() > 0) {
											inHolder.append(',');
										}
										// Numeric lookup values are unquoted and space-padded, for
										// example " 100 , 200 ", and BETWEEN bounds are unquoted
										// as well.
										inHolder.append(' ').append(row.getStart()).append(' ');
										if (debugOn) {
											logger.debug("Since this was a lookup row, added in inHolder.");
											logger.debug("Inholder till now:" + inHolder);
										}
									} else {
										if (betweenSubWhere.length() > 0) {
											betweenSubWhere.append(" OR ");
										}
										betweenSubWhere.append(name).append(" BETWEEN ").append(row.getStart()).append(" AND ").append(row.getEnd())
											.append(' ');
										if (debugOn) {
											logger.debug("Since this row is a range one, added to betweenSubWhere");
											logger.debug("betweenSubWhere till now:" + betweenSubWhere);
										}
									}
								}
							}
							if (inHolder.length() > 0) {
								inSubWhere.append(" IN (").append(inHolder).append(')');
							}
							if (debugOn) {
								logger.debug("inSubWhere till now:" + inSubWhere);
							}
							if (HcmCoreUtil.isEmpty(inSubWhere.toString()) && HcmCoreUtil.isEmpty(betweenSubWhere.toString())) {
								rawQueryFlag = true;
							} else {
								subWhere.append('(');
								if (!HcmCoreUtil.isEmpty(inSubWhere.toString())) {
									subWhere.append(name).append(inSubWhere);
								}
								if (!HcmCoreUtil.isEmpty(betweenSubWhere.toString())) {
									if (subWhere.length() > 1) {
										subWhere.append(" OR ");
									}
									subWhere.append(betweenSubWhere);
								}
								subWhere.append(')');
							}
							if (debugOn) {
								logger.debug("Added inSubWhere and betweenSubWhere to get the subWhere as:" + subWhere);
							}
						}
						// Uses the same AND/OR splitting as the date case, except that the stored
						// operators keep their surrounding spaces and are appended directly.
						if (rawQueryFlag) {
							value = value.toUpperCase();
							ArrayList expressionsList = new ArrayList();
							ArrayList operatorsList = new ArrayList();
							int unreadIndex = 0;

							boolean moreExpressions = true;
							while (moreExpressions) {
								int andIndex = value.indexOf(LOGICAL_OPERATOR_AND, unreadIndex);
								int orIndex = value.indexOf(LOGICAL_OPERATOR_OR, unreadIndex);

								int logicalOperatorIndex = -1;

								if (andIndex == -1) {
									if (orIndex > -1) {
										logicalOperatorIndex = orIndex;
									} else {
										moreExpressions = false;
									}
								} else {
									if (orIndex == -1) {
										logicalOperatorIndex = andIndex;
									} else {
										logicalOperatorIndex = (andIndex > orIndex) ? orIndex : andIndex;
									}
								}

								if (logicalOperatorIndex < 0) {
									expressionsList.add(value.substring(unreadIndex, value.length()));
									moreExpressions = false;
									if (debugOn) {
										logger.debug("Since there is no occurence of logical operator, adding the expression"
											+ "from unread index to end of string to the expression list.");
										logger.debug("Added to the expressionList:" + value.substring(unreadIndex, value.length()));
										logger.debug("Setting moreExpressions to false;");
									}
								} else {
 									expressionsList.add(value.substring(unreadIndex, logicalOperatorIndex));
									if (debugOn) {
										logger.debug("Adding to expression list, value between these:" + value.substring(unreadIndex,
											logicalOperatorIndex));
									}
									operatorsList.add((andIndex == logicalOperatorIndex) ? LOGICAL_OPERATOR_AND : LOGICAL_OPERATOR_OR);
									if (debugOn) {
										logger.debug("adding to operators list:" + ((andIndex == logicalOperatorIndex) ? LOGICAL_OPERATOR_AND
											: LOGICAL_OPERATOR_OR));
									}
									unreadIndex = logicalOperatorIndex
										+ ((andIndex == logicalOperatorIndex) ? LOGICAL_OPERATOR_AND.length()
											: LOGICAL_OPERATOR_OR.length());
								}
							}
							if (debugOn) {
								logger.debug("No. of expressions:" + expressionsList.size());
								logger.debug("No. of operators:" + operatorsList.size());
							}
							Iterator expressionsIterator = expressionsList.iterator();
							Iterator operatorsIterator = operatorsList.iterator();
							while (expressionsIterator.hasNext()) {
								String expression = (String)expressionsIterator.next();

								if (debugOn) {
									logger.debug("Iterating for one expression in expressionsList:" + expression);
								}

								comparator = COMPARATOR_EQUAL_TO;
								String comparedValue = expression;
								// The scan tries "=" first, so any expression containing "=" is
								// cut there: ">=100" yields "100", and ">100" finds ">" and yields
								// "100". The scanned comparator is then replaced by the operator
								// index.
								for (int i = 0; i < comparatorArray.length; i++) {
									int indexOfComparator = expression.indexOf(comparatorArray[i]);
									if (indexOfComparator > -1) {
										comparator = comparatorArray[i];
										if (debugOn) {
											logger.debug("Comparator found:" + comparator);
										}
										comparedValue = expression.substring((indexOfComparator) + (comparatorArray[i].length()));
										if (debugOn) {
											logger.debug("ComparedValue=" + comparedValue);
										}
										break;
									}
								}
								comp = attributeInformation.getOperator();
								comparator = comparatorArray[comp];


								// Without a SAS format, only numeric text is copied: "100" gives
								// "SAL>100", and "abc" gives "SAL!=SAL".
								if(HcmCoreUtil.isEmpty(formatName) || SASFormat.getInstance(formatName) == null){
									if (debugOn) {
										logger.debug("CASE IV: NUM attribute with no format");
									}
									try {
										// Only numeric values are put into the query
										Double.parseDouble(comparedValue.trim());
										subWhere.append(name).append(comparator).append(comparedValue);
									} catch (NumberFormatException nfe) {
										subWhere.append(name).append(COMPARATOR_NOT_EQUALS).append(name);
									}
									if (debugOn) {
										logger.debug("subWhere generated by CASE IV:"+subWhere);
									}
								}else{
									if (debugOn) {
										logger.debug("This is a SAS defined numeric format");
									}
									SASNumericFormat sasFormat = (SASNumericFormat)SASFormat.getInstance(formatName);

									// Informat the value.
									double rawValue = 0;
									if (debugOn) {
										logger.debug("Going to informat comparedValue:" + comparedValue);
									}
									try {
										rawValue = sasFormat.informat(comparedValue);	
									} catch (NumberFormatException nfe) {
										HCMCoreException coreException = new HCMCoreException("Number format exception occurred in WhereGeneratorSQL", nfe);
										logger.error(nfe);
										throw coreException;
									}
									if (debugOn) {
										logger.debug("SAS Numeric Format returned the informatted value as:" + rawValue);
									}

									int decimalDigits = 0;
									// The decimal test reads the whole value, not just this
									// expression, so a '.' in any part gives every part a
									// precision count.
									int decimalPosition = value.indexOf('.');

									String rawValueString = String.valueOf(rawValue);
									if (decimalPosition >= 0) {
										int decimalIndex = rawValueString.indexOf('.');
										if (decimalIndex > -1) {
											decimalDigits = rawValueString.length() - decimalIndex - 1;
										}
										if (debugOn) {
											logger.debug("decimalDigits:" + decimalDigits);
										}
									}
			
									DecimalFormat decimalFormat = new DecimalFormat("0.###############");
							
									subWhere.append(WRAPPING_SQL_FUNCTION)
											.append('(')
											.append(attributeInformation.getName())
											.append(',')
											.append(decimalDigits)
											.append(')')
											.append(comparator)
											.append(decimalFormat.format(rawValue));
								}
								// The stored " AND " or " OR " already has its spaces, so the
								// result reads like "SAL>100 OR SAL<5".
								if(operatorsIterator.hasNext()){
									subWhere.append((String) operatorsIterator.next());
								}
								if(debugOn){
									logger.debug("subwhere generated from this case:" + subWhere);
								}
							}
						}
					}
					break;

				default :
					if(debugOn){
						logger.debug("WhereGeneratorSQL.getWhere(): Warning - (" + name + ") attribute type for is unknown.");
					}
			}
			if (debugOn) {
				logger.debug("RETURNING THE FOLLOWING SUBWHERE:" + subWhere);
			}
			
			
			return subWhere.toString();
		}

		if(debugOn){
			logger.debug("Since value is empty in this case, returning blank subwhere");
		}
		return "";
	}
	

	/**
	 * Get the date format
	 * @param dateValue - Date value in the form yyyy-mm-dd, yyyy-mm or yyyy
	 * @return int - Date format's integer value as per the dateFormat field
	 */
	public int getDateFormat(String dateValue){
		boolean debugOn = logger.isDebugEnabled();
		int dateFormat = FORMAT_INVALID;
		if(debugOn){
			logger.debug("Inside WhereGeneratorSQL.getDateFormat(), dateValue:"+dateValue);
		}
		// An empty value per HcmCoreUtil.isEmpty returns FORMAT_INVALID. Only the length and the
		// positions of '-' are checked, not the digits: "2020-01-15" returns FORMAT_YYYY_MM_DD,
		// "2020-01" returns FORMAT_YYYY_MM, "2020" returns FORMAT_YYYY, and "15-01-2020" returns
		// FORMAT_INVALID.
		if(!HcmCoreUtil.isEmpty(dateValue)){
			if(dateValue.length() == 10
				&& dateValue.indexOf(SEPARATOR_IN_DATE) == 4
				&& dateValue.lastIndexOf(SEPARATOR_IN_DATE)==7){//This is for yyyy-mm-dd
				if(debugOn){
					logger.debug("Entered FORMAT_YYYY_MM_DD");
				}
				dateFormat = FORMAT_YYYY_MM_DD;
			} else if(dateValue.length() == 7
					&& dateValue.indexOf(SEPARATOR_IN_DATE) == 4){//This is for yyyy-mm
				if(debugOn){
					logger.debug("Entered FORMAT_YYYY_MM");
				}
				dateFormat = FORMAT_YYYY_MM;
			} else if(dateValue.length() == 4){	//This is for yyyy
				if(debugOn){
					logger.debug("Entered FORMAT_YYYY");
				}
				dateFormat = FORMAT_YYYY;
			}
		}
		if(debugOn){
			logger.debug("Returning dateFormat:"+dateFormat);
		}
		return dateFormat;
	}

	/**
	 * This method generates the where clause for EEP Search
	 * @param ProfileAttributeModel[] - array of profile attribute model
	 * @param boolean - case sensitive search
	 * @param boolean - include empty values
	 * @param boolean - exact match search 
	 * @return String 
	 */
	public String getEnhancedWhere(ProfileAttributeModel[] attributesInformation, boolean caseSensitive, boolean skipBlankValues, boolean exactMatch, Locale locale)
		throws HCMCoreException {
		boolean debugOn = logger.isDebugEnabled();
		StringBuffer where = new StringBuffer(100);
		String subwhere;
		ProfileAttributeModel attrInfo;
		// A null array yields "". Each attribute's condition is ANDed in array order, and empty
		// conditions are left out.
		int attrLength = (attributesInformation != null) ? attributesInformation.length : 0;
		for (int i = 0; (attributesInformation != null) && (i < attrLength); i++) {
			// Process input attributesInformation.
			attrInfo = attributesInformation[i];
			// The locale is passed on, used only by the numeric and currency handling in
			// SearchUtil.
			subwhere = getEnhancedSubwhereForEEPSearch(attrInfo, caseSensitive, skipBlankValues, exactMatch, locale);
			if (subwhere.length() > 0) {
				if (where.length() > 0) {
					where.append(" AND ");
				}
				where.append(subwhere);
			}
		}
		if (debugOn) {
			logger.debug("getEnhancedWhere returning:" + where);
		}
		return where.toString();
	}

	//Separate method for EEP Search implementation
	private String getEnhancedSubwhereForEEPSearch(ProfileAttributeModel attributeInformation, boolean caseSensitive, boolean skipBlankValues, boolean exactMatch, Locale locale)
        			throws HCMCoreException {
        		boolean debugOn = logger.isDebugEnabled();
        
        		if (debugOn) {
        			logger.debug("Entered getEnhancedSubwhere for EEP Search with params:"
        					+ attributeInformation.getName()+";"
        					+ caseSensitive+";"
        					+ skipBlankValues+";"
        					+ exactMatch);
        		}
        		String name = attributeInformation.getName();
        		int type = attributeInformation.getType();
        		Object ovalue = attributeInformation.getValue();
        		String formatName = attributeInformation.getFormat();
        
        		StringBuffer subWhere = new StringBuffer(100);
        		String value = "";
        
        		// No quote or backslash replacement happens in this method; the value goes to
        		// SearchUtil only trimmed.
        		if (ovalue != null) {
        			value = ovalue.toString();					
        		}
        		if ((ovalue != null) && (value.length() > 0) || !skipBlankValues) {
        		    value = value.trim();
        		    
              			// A value equal to NULL_LITERAL searches for NULL values
              			if (NULL_LITERAL.equalsIgnoreCase(value)) {
              				if (debugOn) {
              					logger.debug("Entered the case where the attribute " + name.toUpperCase() + " is NULL.");
              				}
              				StringBuffer subWhereForNull = new StringBuffer(32);
              				subWhereForNull.append('(').append(name).append(" IS NULL)");
              				if (debugOn) {
              					logger.debug("Returning subWhereForNull as:" + subWhereForNull); 
              				}
              				return subWhereForNull.toString();
              			}
              			
			switch (type) {
				case AttributeModel.CHARACTER :
					
					if (debugOn) {
						logger.debug("Entered case CHARACTER for attribute:" + name);
					}
					
					boolean isFormatted = false;
					
	        		// A format is used only when the model's useFormat flag is set; otherwise the
	        		// unformatted SearchUtil path runs even when a format name exists.
	        		if(!HcmCoreUtil.isEmpty(formatName) && attributeInformation.getUseFormat()){
	        		    isFormatted = true;
	        			if(debugOn){
	        			    logger.debug("CASE Character; format name is:"+formatName);
	        			}
						CacheManager cacheManager = CacheManager.getCacheManager();
						if(formatName != null){
						    // Removes '$', '.', '|' and spaces but keeps digits, unlike
						    // getEnhancedSubwhere. For example, "$DEPT." becomes "DEPT", and
						    // "$DEPT8." becomes "DEPT8".
						    formatName = formatName.replaceAll("[\\$ || \\.]", ""); // Remove the special characters from the format name for cache search
						}
						// When the stripped name is not cached, subWhere stays empty and "" is
						// returned, so the attribute drops out of the clause.
						if (cacheManager.isPresent(formatName, "HCM_FORMAT")) {
							logger.debug("Format is inside if loop" + formatName);
							if (debugOn) {
								logger.debug("This is a character hcm format");
							}
							HCMFormat hcmFormat = (HCMFormat)cacheManager.getCacheObject(formatName, true, "HCM_FORMAT");
							if (hcmFormat != null) {
								subWhere = SearchUtil.handleCharacterFields(value.trim(), attributeInformation.getName(), hcmFormat, isFormatted, caseSensitive, exactMatch);
							}
						}
	        		} else {
	        		    isFormatted = false;
	        		    if (debugOn){
	        		        logger.debug("Format name is empty");
	        		    }	        	      	        			    	        			    
	        		    subWhere = SearchUtil.handleCharacterFields(value.trim(), attributeInformation.getName(), null, isFormatted, caseSensitive, exactMatch);                    		    
	        		    if(debugOn) {
	        		        logger.debug("CASE character no format returning: "+ subWhere);
	        		    }
	        		}                   			
					break;

				case AttributeModel.DATE :
					if (debugOn) {
						logger.debug("Case Date:");
					}

					value = value.toUpperCase();
					// The uppercased value and the column name go to SearchUtil, which builds the
					// whole date condition.
					subWhere = SearchUtil.handleDateFormattedFields(value, attributeInformation.getName());
											
					break;
					
				case AttributeModel.NUMERIC:
				case AttributeModel.CURRENCY : {
						if (debugOn) {
							logger.debug("CASES NUMERIC/CURRENCY");
						}
						CacheManager cacheManager = CacheManager.getCacheManager();
						boolean isHCMFormatted = false;
						
						// The cache is checked under the unstripped name, and the stripped name is
						// used for the fetch below. For example, "$SAL." must be present as
						// "$SAL." and is then fetched as "SAL".
						if (!HcmCoreUtil.isEmpty(formatName) && cacheManager.isPresent(formatName, "HCM_FORMAT")) {
	        			    isHCMFormatted = true;
	        			    if(formatName != null){	                    			        
	        			        formatName = formatName.replaceAll("[\\$ || \\.]", "");    // Remove the special characters from the format name for cache search
	                            }
						HCMFormat hcmFormat = (HCMFormat)cacheManager.getCacheObject(formatName, true, "HCM_FORMAT");
							if (hcmFormat != null) {
								subWhere = SearchUtil.handleNumericOrCurrencyFields(value.trim(),  attributeInformation.getName(), hcmFormat, formatName, isHCMFormatted, caseSensitive, locale, exactMatch);
							}
        			}else {						
		    				// Unformatted numbers are uppercased, so that any AND/OR keywords are
		    				// uppercase when they reach SearchUtil.
		    				value = value.toUpperCase();
        					subWhere = SearchUtil.handleNumericOrCurrencyFields(value.trim(), attributeInformation.getName(), null, formatName, isHCMFormatted, caseSensitive, locale, exactMatch);
		    			} 						
                    		    		break;
				}
				
				// An unknown type leaves subWhere empty, so "" is returned and getEnhancedWhere
				// leaves the attribute out.
				default : 
					if(debugOn){
						logger.debug("WhereGeneratorSQL.getWhere(): Warning - (" + name + ") attribute type for is unknown.");
					}
			}
			if (debugOn) {
				logger.debug("RETURNING THE FOLLOWING SUBWHERE:" + subWhere);
			}
			
			
			return subWhere.toString();
		}

		if(debugOn){
			logger.debug("Since value is empty in this case, returning blank subwhere");
		}
		return "";
	}
	
}
