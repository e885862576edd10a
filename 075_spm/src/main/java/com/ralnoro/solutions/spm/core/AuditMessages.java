/*
 * Builds plain-text audit message strings for usage, permission, model-change and value-change
 * events. Each generate method joins fixed labels with its arguments. The model and value variants
 * also append a dump of the object, made by splitting a dot-delimited column list and appending "
 * Name:value" for each recognized name, in list order. Model dumps cover Element, Scorecard,
 * Template and String objects, and value dumps cover only ElementColumn. Null or any other type
 * gives an empty dump.
 */
package com.ralnoro.solutions.spm.core;

import com.ralnoro.solutions.spm.core.persistence.domain.Element;
import com.ralnoro.solutions.spm.core.persistence.domain.ElementColumn;
import com.ralnoro.solutions.spm.core.persistence.domain.Scorecard;
import com.ralnoro.solutions.spm.core.persistence.domain.Template;

import java.util.StringTokenizer;

import org.apache.log4j.Logger;

/**
 * 	Class to generate audit message
 */

public class AuditMessages {

	/**
	 * Prefixes that generateUsageMessage places before each value, with single spaces between the
	 * pairs.
	 */
	public static String PAGE = "PAGE:";
	public static String PROJECT = "PROJECT:";
	public static String SCORECARD = "SCORECARD:";
	public static String TEMPLATE = "TEMPLATE:";	
	public static String ELEMENT = "ELEMENT";

	public static Logger logger = Logger.getLogger(AuditMessages.class);

	/**
	 * Example: page "home", project "P1", scorecard "S9" gives "PAGE:home PROJECT:P1
	 * SCORECARD:S9". String concatenation turns a null argument into the text "null".
	 */
	public static String generateUsageMessage(String page, String project, String scorecard) {
		return PAGE+page+" "+PROJECT+project+" "+SCORECARD+scorecard;
	}	

	/**
	 * Concatenation renders the boolean as "true" or "false". The caller supplies the type and
	 * object id unchanged.
	 */
	public static String generatePermissionChangeMessage(String type, boolean authorized, String objectId) {
		return "PERMISSIONS CHANGED TYPE:" + type + " AUTHORIZED:" + authorized + " OBJECT ID:" + objectId;
	}
	
	/**
	 * A non-empty dump starts with a space, so the text reads "OBJECT DATA: ElementTypeId:...".
	 * For a null or unsupported object the message ends right after "OBJECT DATA:".
	 */
	public static String generateModelChangeMessage(String type, String action, Object object) {
		String objectDump = getModelObjectDump(object);
		return "MODEL CHANGED TYPE:" + type + " ACTION:" + action + " OBJECT DATA:" + objectDump;
	}
	
	/**
	 * Same as the three-argument form, but the container text sits between the action and the
	 * object data.
	 */
	public static String generateModelChangeMessage(String type, String action, String container, Object object) {
		String objectDump = getModelObjectDump(object);
		return "MODEL CHANGED TYPE:" + type + " ACTION:" + action + " CONTAINER:" + container + " OBJECT DATA:" + objectDump;
	}
	
	public static String generateValueChangeMessage(String type, Object object) {
		String objectDump = getValueObjectDump(object);
		return "VALUE CHANGED TYPE:" + type + " OBJECT DATA:" + objectDump;
	}
	
	/**
	 * Only ElementColumn is dumped here. Element, Scorecard, Template and String objects all fall
	 * through to the empty result.
	 */
	private static String getValueObjectDump(Object object) {
		StringBuffer dump = new StringBuffer();
		
		if (object == null) {
			return "";
		} else if (object instanceof ElementColumn) {
			ElementColumn ec = (ElementColumn) object;
			
			String columns = getAuditColumns("ElementColumn");
			
			// Periods separate the names. StringTokenizer returns no empty tokens, so doubled,
			// leading or trailing dots add nothing. A list "Value.RangeId" yields " Value:<value>
			// RangeId:<range>", in that order.
			StringTokenizer st = new StringTokenizer(columns, ".");
			while (st.hasMoreTokens()) {
				String column = st.nextToken();
				
				// Names must match exactly, including case. A token not in this chain is skipped
				// without error, and a name listed twice is dumped twice.
				if (column.equals("ElementId")) {
					dump.append(" ElementId:" + ec.getElementId());
				} else if (column.equals("ColumnID")) {
					dump.append(" ColumnID:" + ec.getColumnId());
				} else if (column.equals("PeriodId")) {
					dump.append(" PeriodId:" + ec.getPeriodId());
				} else if (column.equals("Value")) {
					dump.append(" Value:" + ec.getValue());
				} else if (column.equals("LastModifiedDate")) {
					dump.append(" LastModifiedDate:" + ec.getLastModifiedDate());
				} else if (column.equals("RangeId")) {
					dump.append(" RangeId:" + ec.getRangeId());
				} else if (column.equals("Formula")) {
					dump.append(" Formula:" + ec.getFormula());
				} else if (column.equals("ThresholdOperator")) {
					dump.append(" ThresholdOperator:" + ec.getThresholdOperator());
				} else if (column.equals("Threshold")) {
					dump.append(" Threshold:" + ec.getThreshold());
				} else if (column.equals("IsUserOverrideValue")) {
					dump.append(" IsUserOverrideValue:" + ec.isUserOverrideValue());
				} else if (column.equals("MeasureId")) {
					dump.append(" MeasureId:" + ec.getMeasureId());
				} else if (column.equals("ThresholdType")) {
					dump.append(" ThresholdType:" + ec.getThresholdType());
				} else if (column.equals("ThresholdIntervalId")) {
					dump.append(" ThresholdIntervalId:" + ec.getThresholdIntervalId());
				} else if (column.equals("LinkId")) {
					dump.append(" LinkId:" + ec.getLinkId());
				}
			}

			// The guard skips building the debug text when debug logging is off. The dump itself
			// is built either way.
			if (logger.isDebugEnabled())
				logger.debug("Auditing Element Column : " + dump.toString());
			
			return dump.toString();
		}
		
		return "";
	}
	
	/**
	 * Walks the same tokenize-and-match pattern as getValueObjectDump, with one name chain for
	 * each supported model type.
	 */
	private static String getModelObjectDump(Object object) {
		StringBuffer dump = new StringBuffer();
		
		if (object == null) {
			return "";
		} else if (object instanceof Element) {
			Element element = (Element) object;

			String columns = getAuditColumns("Element");
			
			StringTokenizer st = new StringTokenizer(columns, ".");
			while (st.hasMoreTokens()) {
				String column = st.nextToken();
				
				if (column.equals("ElementTypeId")) {
					dump.append(" ElementTypeId:" + element.getElementTypeId());
				} else if (column.equals("LinkId")) {
					dump.append(" LinkId:" + element.getLinkId());
				} else if (column.equals("OwnerId")) {
					dump.append(" OwnerId:" + element.getOwnerId());
				} else if (column.equals("PeriodType")) {
					dump.append(" PeriodType:" + element.getPeriodType());
				} else if (column.equals("SecurityOwnerId")) {
					dump.append(" SecurityOwnerId:" + element.getSecurityOwnerId());
				} else if (column.equals("SecurityUseType")) {
					dump.append(" SecurityUseType:" + element.getSecurityUseType());
				} else if (column.equals("FromPeriodId")) {
					dump.append(" FromPeriodId:" + element.getFromPeriodId());
				} else if (column.equals("ToPeriodId")) {
					dump.append(" ToPeriodId:" + element.getToPeriodId());
				} else if (column.equals("Level")) {
					dump.append(" Level:" + element.getLevel());
				}
			}

			if (logger.isDebugEnabled())
				logger.debug("Auditing Element : " + dump.toString());
			
			return dump.toString();
		} else if (object instanceof Scorecard) {
			Scorecard scorecard = (Scorecard) object;
			
			String columns = getAuditColumns("Scorecard");
			
			StringTokenizer st = new StringTokenizer(columns, ".");
			while (st.hasMoreTokens()) {
				String column = st.nextToken();
				
				if (column.equals("ProjectId")) {
					dump.append(" ProjectId:" + scorecard.getProjectId());
				} else if (column.equals("ParentId")) {
					dump.append(" ParentId:" + scorecard.getParentScorecardId());
				} else if (column.equals("LinkId")) {
					dump.append(" LinkId:" + scorecard.getLinkId());
				} else if (column.equals("MemberId")) {
					dump.append(" MemberId:" + scorecard.getMemberId());
				} else if (column.equals("SecurityOwnerId")) {
					dump.append(" SecurityOwnerId:" + scorecard.getSecurityOwnerId());
				} else if (column.equals("SecurityUseType")) {
					dump.append(" SecurityUseType:" + scorecard.getSecurityUseType());
				} else if (column.equals("Level")) {
					dump.append(" Level:" + scorecard.getLevel());
				} else if (column.equals("V14Key")) {
					dump.append(" V14Key:" + scorecard.getV14Key());
				}
			}

			if (logger.isDebugEnabled())
				logger.debug("Auditing Scorecard : " + dump.toString());
			
			return dump.toString();
		} else if (object instanceof Template) {
			Template template = (Template) object;
			
			String columns = getAuditColumns("Template");
			
			StringTokenizer st = new StringTokenizer(columns, ".");
			while (st.hasMoreTokens()) {
				String column = st.nextToken();
				
				if (column.equals("ImageRoot")) {
					dump.append(" ImageRoot:" + template.getImageRoot());
				} else if (column.equals("DefaultCultureId")) {
					dump.append(" DefaultCultureId:" + template.getDefaultCultureId());
				} else if (column.equals("SecurityOwnerId")) {
					dump.append(" SecurityOwnerId:" + template.getSecurityOwnerId());
				} else if (column.equals("SecurityUseType")) {
					dump.append(" SecurityUseType:" + template.getSecurityUseType());
				}
			}

			if (logger.isDebugEnabled())
				logger.debug("Auditing Template : " + dump.toString());
			
			return dump.toString();
		} else if (object instanceof String) {
			return object.toString();
		}
		
		return "";
	}
	
	private static String getAuditColumns(String type) {
		String delimitedColumns = "";
		
		return delimitedColumns;
	}
}
