/*
 * Static helpers that build SQL text. They return the configured workforce base table name, read
 * once and then cached, build a _lastrec = 'Y' filter, and wrap strings in backticks, single
 * quotes or double quotes, doubling any embedded quote of the same kind.
 */
package com.ralnoro.solutions.hcm.webservices.fminteg.dao;

import com.ralnoro.solutions.hcm.core.util.ConfigurationUtility;
import com.ralnoro.solutions.hcm.webservices.fminteg.client.HCMFMWebServiceException;
import com.ralnoro.solutions.hcm.webservices.fminteg.client.Utils;

public final class QueryUtil {

	private QueryUtil() {
	}

	/**
	 * Filled on first use and never cleared, so later changes to the setting are not seen by this
	 * class.
	 */
	private static String baseTableName = null;
	
	/**
	 * This method returns the workforce planning base table name from the
	 * configuration, cached after the first lookup.
	 */
	public static String getWorkforceBaseTableName() {

		if(baseTableName == null) {
			String tableName = ConfigurationUtility.getPropertyValue("WORKFORCE_PLANNING_BASE_TABLE");
			if (Utils.isNullOrEmpty(tableName)) {
				throw new HCMFMWebServiceException("Config setting not found for: WORKFORCE_PLANNING_BASE_TABLE");
			}
			baseTableName = tableName;
		}
		
		return baseTableName;
	}

	/**
	 * The leading space lets the clause follow WHERE or AND directly. Example: "EMP" gives "
	 * UPPER(EMP._lastrec)='Y'". A null or empty name gives " UPPER(_lastrec)='Y'".
	 */
	public static final String getLastRecSQLClause(String tableName) {
		StringBuilder sb = new StringBuilder();
		sb.append(" UPPER(");
		if (!Utils.isNullOrEmpty(tableName)) {
			sb.append(tableName).append(".");
		}
		sb.append("_lastrec").append(")='Y'");
		return sb.toString();
	}
	
	/**
	 * Example: a`b becomes `a``b`. Java string concatenation turns null into the text null, so the
	 * same is true of all three methods.
	 */
	public static String addBackTicks(String s) {
		return "`" + (s == null ? s : s.replace("`", "``")) + "`";
	}
	public static String singleQuote(String s) {
		return "'" + (s == null ? s : s.replace("'", "''")) + "'";
	}
	public static String doubleQuote(String s) {
		return "\"" + (s == null ? s : s.replace("\"", "\"\"")) + "\"";
	}

}
