/*
 * Builds Audit records for usage, permission, model-change and value-change events and hands them
 * to an audit recorder obtained from CoreHelper. Each submit method creates a base Audit with the
 * current security-context user, the caller's entity key as session id, the creation time and an
 * executor descriptor. It then sets the action, object id and type, and a list of AuditEntry
 * name/value pairs, and writeAudit logs the record. The configuration settings and the recorder
 * are fetched on first use and cached in static fields shared by all callers. The is*Enabled
 * checks read Audit.* properties. The submit methods call them only inside debug logging, so a
 * caller that wants the switch honored checks it before submitting.
 */
package com.ralnoro.solutions.spm.core;

import com.ralnoro.solutions.spm.core.persistence.domain.Element;
import com.ralnoro.solutions.spm.core.persistence.domain.ElementColumn;
import com.ralnoro.solutions.spm.core.persistence.domain.Scorecard;
import com.ralnoro.solutions.spm.core.persistence.domain.Template;
import com.ralnoro.solutions.spm.core.util.CoreHelper;
import com.ralnoro.svcs.audit.client.ActionExecutor;
import com.ralnoro.svcs.audit.client.Audit;
import com.ralnoro.svcs.audit.client.AuditEntry;
import com.ralnoro.svcs.audit.client.AuditRecorderInterface;
import com.ralnoro.svcs.authentication.client.SecurityContextHolder;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Properties;
import java.util.StringTokenizer;

import org.apache.log4j.Logger;

/**
 * 	Class to build and submit audit records
 */

public class AuditUtil {

	/**
	 * Numeric audit type codes. In this class they appear only in debug log text.
	 */
	public static int MODEL = 1;
	public static int USAGE = 2;
	public static int VALUES = 3;
	public static int PERMISSION = 4;

	/**
	 * Starts null and is filled by the first writeAudit. Every later audit reuses the same
	 * recorder.
	 */
	private static AuditRecorderInterface auditRecorder = null;
	private static Logger logger = Logger.getLogger(AuditUtil.class);
	/**
	 * Starts null and is loaded by the first property or column lookup. After that it is shared by
	 * isPropertySet and getAuditColumns.
	 */
	private static Properties configSettings = null;
	
	/**
	 * Returns true only when "Audit.Usage" equals "true", ignoring case. A missing value, an empty
	 * value or a load failure all give false.
	 */
	public static boolean isUsageAuditEnabled() {
		if (logger.isDebugEnabled())
			logger.debug("Determining if audit is turned on for audit type: " + AuditUtil.USAGE);

		return isPropertySet("Audit.Usage");
	}

	public static boolean isPermissionAuditEnabled() {
		if (logger.isDebugEnabled())
			logger.debug("Determining if audit is turned on for audit type: " + AuditUtil.PERMISSION);

		return isPropertySet("Audit.Permission");
	}

	public static boolean isModelChangeAuditEnabled() {
		if (logger.isDebugEnabled())
			logger.debug("Determining if audit is turned on for audit type: " + AuditUtil.MODEL);

		return isPropertySet("Audit.Model");
	}

	public static boolean isValueChangeAuditEnabled() {
		if (logger.isDebugEnabled())
			logger.debug("Determining if audit is turned on for audit type: " + AuditUtil.VALUES);

		return isPropertySet("Audit.Values");
	}

	/**
	 * The enabled check runs only inside the debug message, so the audit is written whether or not
	 * usage auditing is on. The scorecard becomes the object id, and the page and project go into
	 * entries named href and projectid.
	 */
	public static boolean submitUsageAudit(String entityKey, String page, String project, String scorecard) {
		if (logger.isDebugEnabled())
			logger.debug("Audit is " + isUsageAuditEnabled() + " for type " + AuditUtil.USAGE);
		
		Audit audit = createAudit(entityKey);
		audit.setActionType("Open");
		audit.setObjectId(scorecard);
		audit.setObjectType("SPMScorecard");
			
		List auditEntries = new ArrayList();
		auditEntries.add(new AuditEntry("href", page));
		auditEntries.add(new AuditEntry("projectid", project));
		
		audit.setAuditEntries(auditEntries);

		return writeAudit(audit);
	}
	
	/**
	 * The action is always "Update". The authorization flag is stored as the text "true" or
	 * "false" in a single entry named authorized.
	 */
	public static boolean submitPermissionAudit(String entityKey, String type, boolean auth, String objectId) {
		if (logger.isDebugEnabled())
			logger.debug("Audit is " + isPermissionAuditEnabled() + " for type " + AuditUtil.PERMISSION);

		Audit audit = createAudit(entityKey);
		audit.setActionType("Update");
		audit.setObjectId(objectId);
		audit.setObjectType(type);
			
		List auditEntries = new ArrayList();
		auditEntries.add(new AuditEntry("authorized", Boolean.toString(auth)));
		
		audit.setAuditEntries(auditEntries);

		return writeAudit(audit);
	}
	
	/**
	 * The action text is passed through verbatim. The object id comes from getObjectId. The
	 * entries come from getAuditEntries, which appends a container entry when container is
	 * non-null and the object is non-null.
	 */
	public static boolean submitModelChangeAudit(String entityKey, String type, String action, Object object, String container) {
		if (logger.isDebugEnabled())
			logger.debug("Audit is " + isModelChangeAuditEnabled() + " for type " + AuditUtil.MODEL);

		Audit audit = createAudit(entityKey);
		audit.setActionType(action);
		audit.setObjectId(getObjectId(object));
		audit.setObjectType(type);
			
		audit.setAuditEntries(getAuditEntries(object, container));

		return writeAudit(audit);
	}
	
	/**
	 * No container is passed, so no container entry is added. getObjectId has no ElementColumn
	 * branch, so for an ElementColumn the object id is empty and the element, column and period
	 * appear only as entries.
	 */
	public static boolean submitValueChangeAudit(String entityKey, String type, Object object) {
		if (logger.isDebugEnabled())
			logger.debug("Audit is " + isValueChangeAuditEnabled() + " for type " + AuditUtil.VALUES);

		Audit audit = createAudit(entityKey);
		audit.setActionType("Update");
		audit.setObjectId(getObjectId(object));
		audit.setObjectType(type);
			
		audit.setAuditEntries(getAuditEntries(object, null));

		return writeAudit(audit);
	}
	
	// This routine only returns true if the specified property is explicitly
	// set to 'true'.  If the setting is commented out or set to 'false' or 
	// anything, false is returned.
	private static boolean isPropertySet(String property) {
		String value = null;
		// check whether the property 'Audit.<AuditType>' is defined and set to 'true'
		try {
			if (configSettings == null)
				initConfigSettings();

			// If the configuration service returned null settings, this line throws. The catch
			// then leaves value null, so the property counts as unset, and the next call tries to
			// load again.
			value = configSettings.getProperty(property);
		} catch (Exception e) {
			// pretend the setting wasn't defined
		}

		return (value != null && value.equalsIgnoreCase("true"));
	}

	private static boolean writeAudit(Audit audit) {
		if (logger.isDebugEnabled())
			logger.debug("Writing Audit Action : " + audit.getActionType());

		// The recorder is looked up once and reused. The method returns true whenever log returns
		// normally, and an exception from log reaches the caller.
		if (auditRecorder == null)
			auditRecorder = CoreHelper.getAuditRecorder();
	
		auditRecorder.log(audit);
		return true;
	}
	
	private static Audit createAudit(String entityKey) {
		Audit audit = new Audit();
		// The user comes from the current security context and the entity key is stored as the
		// session id. The timestamp is taken here, when the record is built.
		audit.setUserId(SecurityContextHolder.getSecurityContext().getId());		
		audit.setSessionId(entityKey);
		audit.setTimestamp(new Date());
		
		ActionExecutor executor = new ActionExecutor();
		executor.setExecutorName("Strategy Mgmt 5.3");
		executor.setExecutorVersion(Version.getVersion());
		audit.setActionExecutor(executor);
		
		return audit;
	}
	
	/**
	 * Element, Scorecard and Template give their own ids, and a String is its own id. Null,
	 * ElementColumn and any other type give "".
	 */
	private static String getObjectId(Object object) {		
		if (object == null) {
			return "";
		} else if (object instanceof Element) {
			return ((Element)object).getId();
		} else if (object instanceof Scorecard) {
			return ((Scorecard)object).getId();
		} else if (object instanceof Template) {
			return ((Template)object).getId();
		} else if (object instanceof String) {
			return object.toString();
		}
		
		return "";
	}
			
	/**
	 * Splits the configured or default column list on dots and matches each name to a getter,
	 * ignoring case. Unknown names are skipped, and null values become "". Each entry keeps the
	 * name exactly as written in the list. Example: the default Element list
	 * "ElementTypeId.PeriodType.FromPeriodId.ToPeriodId" gives four entries with those names, and
	 * a null FromPeriodId is recorded as "".
	 */
	private static List getAuditEntries(Object object, String container) {
		List entries = new ArrayList();
		
		if (object == null) {
			// A null object returns before the container step, so no container entry is added even
			// when container is set.
			return entries;
		} else if (object instanceof Element) {
			// Every recognized branch assigns value before it is used. Unknown names hit continue,
			// so a value left over from the previous name is never recorded under a new name.
			String value = null;
			Element element = (Element) object;
			StringTokenizer st = new StringTokenizer(getElementAuditColumns(), ".");
			while (st.hasMoreTokens()) {
				String column = st.nextToken();
				if (column.equalsIgnoreCase("elementtypeid")) {
					value = element.getElementTypeId();	
				} else if (column.equalsIgnoreCase("linkid")) {
					value = element.getLinkId();	
				} else if (column.equalsIgnoreCase("ownerid")) {
					value = handleValue(element.getOwnerId());	
				} else if (column.equalsIgnoreCase("periodType")) {
					value = element.getPeriodType();
				} else if (column.equalsIgnoreCase("SecurityOwnerId")) {
					value = handleValue(element.getSecurityOwnerId());
				} else if (column.equalsIgnoreCase("SecurityUseType")) {
					value = element.getSecurityUseType();
				} else if (column.equalsIgnoreCase("fromperiodid")) {
					value = handleValue(element.getFromPeriodId());
				} else if (column.equalsIgnoreCase("toperiodid")) {
					value = handleValue(element.getToPeriodId());
				} else if (column.equalsIgnoreCase("ORDERNUM")) {
					value = Integer.toString((element.getLevel()));
				} else {
					continue;
				}
				
				if (value == null)
					value = "";
				
				entries.add(new AuditEntry(column, value));
			}	
			
			if (logger.isDebugEnabled())
				logger.debug("Auditing Element : " + object.toString());
		} else if (object instanceof Scorecard) {
			String value = null;
			Scorecard scorecard = (Scorecard)object;
			// Scorecard names come from "Audit.Scorecard" when that setting is non-empty, and
			// otherwise from the default list.
			StringTokenizer st = new StringTokenizer(getScorecardAuditColumns(), ".");
			while (st.hasMoreTokens()) {
				String column = st.nextToken();
				if (column.equalsIgnoreCase("projectid")) {
					value = scorecard.getProjectId();	
				} else if (column.equalsIgnoreCase("parentscorecardid")) {
					value = handleValue(scorecard.getParentScorecardId());
				} else if (column.equalsIgnoreCase("memberid")) {
					value = handleValue(scorecard.getMemberId());	
				} else if (column.equalsIgnoreCase("SecurityOwnerId")) {
					value = handleValue(scorecard.getSecurityOwnerId());	
				} else if (column.equalsIgnoreCase("SecurityUseType")) {
					value = scorecard.getSecurityUseType();
				} else if (column.equalsIgnoreCase("ORDERNUM")) {
					value = Integer.toString((scorecard.getLevel()));
				} else {
					continue;
				}
				
				if (value == null)
					value = "";
				
				entries.add(new AuditEntry(column, value));
			}	
			
			if (logger.isDebugEnabled())
				logger.debug("Auditing Scorecard : " + object.toString());
		} else if (object instanceof Template) {
			String value = null;
			Template template = (Template)object;
			StringTokenizer st = new StringTokenizer(getTemplateAuditColumns(), ".");
			while (st.hasMoreTokens()) {
				String column = st.nextToken();
				if (column.equalsIgnoreCase("defaultcultureid")) {
					value = template.getDefaultCultureId();
				} else if (column.equalsIgnoreCase("SecurityOwnerId")) {
					value = handleValue(template.getSecurityOwnerId());	
				} else if (column.equalsIgnoreCase("SecurityUseType")) {
					value = template.getSecurityUseType();
				} else {
					continue;
				}
				
				if (value == null)
					value = "";
				
				entries.add(new AuditEntry(column, value));
			}	
			
			if (logger.isDebugEnabled())
				logger.debug("Auditing Template : " + object.toString());
		} else if (object instanceof ElementColumn) {
			String value = null;
			ElementColumn ec = (ElementColumn) object;
			StringTokenizer st = new StringTokenizer(getElementColumnAuditColumns(), ".");
			while (st.hasMoreTokens()) {
				String column = st.nextToken();
				if (column.equalsIgnoreCase("elementid")) {
					value = ec.getElementId();	
				} else if (column.equalsIgnoreCase("columnid")) {
					value = ec.getColumnId();
				} else if (column.equalsIgnoreCase("periodid")) {
					value = ec.getPeriodId();
				} else if (column.equalsIgnoreCase("value")) {
					value = handleValue(ec.getValue());
				} else if (column.equalsIgnoreCase("metrictextvalue")) {
					value = handleValue(ec.getMetricTextValue());
				} else if (column.equalsIgnoreCase("lastmodifieddate")) {
					value =  handleValue(ec.getLastModifiedDate());
				} else if (column.equalsIgnoreCase("rangeid")) {
					value = handleValue(ec.getRangeId());
				} else if (column.equalsIgnoreCase("linkid")) {
					value = handleValue(ec.getLinkId());
				} else if (column.equalsIgnoreCase("measureid")) {
					// A null measure id is recorded as the literal text "Nan", not as "".
					value = (ec.getMeasureId() == null) ? "Nan" :  ec.getMeasureId().toString();
				} else if (column.equalsIgnoreCase("formula")) {
					value = handleValue(ec.getFormula());
				} else if (column.equalsIgnoreCase("threshold")) {
					// Threshold is formatted with Double.toString, so a threshold of 75 is
					// recorded as "75.0".
					value = Double.toString(ec.getThreshold());
				} else if (column.equalsIgnoreCase("thresholdoperator")) {
					value = Integer.toString(ec.getThresholdOperator());
				} else if (column.equalsIgnoreCase("thresholdtype")) {
					value = ec.getThresholdType();
				} else if (column.equalsIgnoreCase("thresholdintervalid")) {
					value = handleValue(ec.getThresholdIntervalId());
				} else if (column.equalsIgnoreCase("isuseroverridevalue")) {
					value =  Boolean.toString(ec.isUserOverrideValue());
				} else if (column.equalsIgnoreCase("storedprocessid")) {
					value =  handleValue(ec.getStoredProcessId());
				} else if (column.equalsIgnoreCase("storedprocessparms")) {
					value =  handleValue(ec.getStoredProcessParms());
				} else {
					continue;
				}
				
				if (value == null)
					value = "";

				entries.add(new AuditEntry(column, value));
			}	
			
			if (logger.isDebugEnabled())
				logger.debug("Auditing Element Column : " + object.toString());
		} else if (object instanceof String) {
			// A String object becomes a single entry named objectid holding that string.
			entries.add(new AuditEntry("objectid", object.toString()));
		}
		
		// The container entry is always added last, after every column entry.
		if (container != null)
			entries.add(new AuditEntry("container", container));
		
		return entries;
	}
	
	/**
	 * Null stays null so that each caller's later check turns it into "". Any other object is
	 * converted with toString.
	 */
	private static String handleValue(Object obj) {
		return (obj == null) ? null : obj.toString();
	}
	
	/**
	 * The default list applies when "Audit.Element" is missing, empty or unreadable. The other
	 * three getters follow the same rule with their own property and default.
	 */
	private static String getElementAuditColumns() {
		return getAuditColumns("Audit.Element", "ElementTypeId.PeriodType.FromPeriodId.ToPeriodId");
	}

	private static String getElementColumnAuditColumns() {
		return getAuditColumns("Audit.ElementColumn", "ElementId.ColumnId.PeriodId");
	}

	private static String getScorecardAuditColumns() {
		return getAuditColumns("Audit.Scorecard", "ProjectId.ParentId");
	}
	
	private static String getTemplateAuditColumns() {
		return getAuditColumns("Audit.Template", "ImageRoot.DefaultCultureId.SecurityOwnerId.SecurityUseType");
	}
	
	/**
	 * A failure to load or read the settings is swallowed and leaves the default in use. An empty
	 * property value also falls back to the default, so a blank setting cannot switch off every
	 * column.
	 */
	private static String getAuditColumns(String property, String defaultValue) {
		String delimitedColumns = null;
		
		try {
			if (configSettings == null)
				initConfigSettings();
			
			delimitedColumns = configSettings.getProperty(property);
		} catch (Exception e) {
			// ignore
		}
		
		// check to make sure a column was returned
		if (delimitedColumns == null || delimitedColumns.length() == 0)
			// use the default set
			delimitedColumns = defaultValue;

		return delimitedColumns;
	}
	
	/**
	 * Looked up under the same name used for the executor. If the service returns null,
	 * configSettings stays null, the caller's next getProperty throws inside its try, and the next
	 * lookup tries to load again.
	 */
	private static void initConfigSettings() {
		configSettings = CoreHelper.getConfigurationService().getSettings("Strategy Mgmt 5.3");
	}
}
