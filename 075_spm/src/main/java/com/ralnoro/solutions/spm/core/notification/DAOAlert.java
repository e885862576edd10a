/*
 * Stores user alerts on a cell (owner, element, column, period) in two places. In the local data
 * cache, one alertbatch row holds the owner and cell, and one alert row per recipient points back
 * to it. In the external alert store, AlertsFactory creates and deletes alerts, and the ALERTS
 * tables are read over JDBC. Inserting validates the DTO and cell, refuses a second alert for the
 * same owner and cell, creates one external alert per recipient, then writes the batch and alert
 * rows keyed by the external ids. Loading and deleting find the batch by the four cell values and
 * then walk its alert rows.
 */
package com.ralnoro.solutions.spm.core.notification;

import com.ralnoro.solutions.cdc.CompoundPrimaryKey;
import com.ralnoro.solutions.cdc.DataCache;
import com.ralnoro.solutions.data.ConnectionUtil;
import com.ralnoro.solutions.data.DataServicesFactory;
import com.ralnoro.solutions.services.messaging.AlertSource;
import com.ralnoro.solutions.services.messaging.AlertsFactory;
import com.ralnoro.solutions.services.util.SASServicesFactory;
import com.ralnoro.solutions.spm.core.EnumCoreModule;
import com.ralnoro.solutions.spm.core.ResourceMgr;
import com.ralnoro.solutions.spm.core.data.BaseDAO;
import com.ralnoro.solutions.spm.core.data.DataUtil;
import com.ralnoro.solutions.spm.core.data.EnumSqlOperationType;
import com.ralnoro.solutions.spm.core.util.Utility;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Types;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/*
This implementation saves Alert data in the spm and SES component repositories.
SES stuff is isolated in this DAO so that it can be replaced in order to allow alerts to be sent wihout using ses.

Open questions:
 1) Are there ever multiple alerts for the same owner/elementid, etc.?
 2) Can the name be used to identify the alert uniquely?
 3) If the alert name is used instead of a technical id, how can we go back to the same alert when we need to update?
*/

public final class DAOAlert extends BaseDAO{

	public DAOAlert()
	{
	}

	public void insertAlert(String p_SessionKey, DTOAlert p_Alert)
	throws Exception
	{
		// Validation and the duplicate check run before any write, so a rejected alert changes
		// neither store.
		validateAlert(p_SessionKey, p_Alert);
		validateCell(p_SessionKey, p_Alert);
		// alertExists can also throw when the cache and the external store disagree, so that
		// mismatch is reported instead of a duplicate error.
		if (alertExists(p_SessionKey, p_Alert))
			throw new ExceptionNotification(ResourceMgr.getResourceString(EnumCoreModule.NOTIFICATION, "userAlertAlreadyExists.ex.txt"));
		// External alerts are created first because their ids become the primary keys of the
		// cache's alert rows written next.
		List pr_AlertIds = insertSESAlertDetails(p_SessionKey, p_Alert);
		insertAlertDetails(pr_AlertIds, p_Alert);
	}

	public void updateAlert(String p_SessionKey, String p_AlertId, DTOAlert p_Alert)
	throws Exception
	{
		throw new RuntimeException("Not implemented yet.");
	}

	public void deleteAlert(String p_SessionKey, String p_Owner, String p_ElementId, String p_ColumnId, String p_PeriodId)
	throws Exception
	{
		validateParams_1(p_SessionKey, p_Owner, p_ElementId, p_ColumnId, p_PeriodId);
		// getAlertBatches asserts at most one batch per owner and cell, so the first entry is the
		// only one. Here an empty result is an error, while loadAlert returns null for the same
		// case.
		Collection pr_BatchIds = getAlertBatches(p_Owner, p_ElementId, p_ColumnId, p_PeriodId);
		if (0 == pr_BatchIds.size())
			throw new ExceptionNotification(ResourceMgr.getResourceString(EnumCoreModule.NOTIFICATION, "noAlertForOwnerCell.ex.txt"));
		String pr_AlertBatchId = (String)(pr_BatchIds.iterator().next());
		assert Utility.stringIsValid(pr_AlertBatchId, false, false);
		deleteAlertBatch(pr_AlertBatchId);
	}

	public void deleteAlert(String p_SessionKey, String p_AlertId)
	throws Exception
	{
		throw new RuntimeException("Not implemented yet.");
	}

	public DTOAlert loadAlert(String p_SessionKey, String p_Owner, String p_ElementId, String p_ColumnId, String p_PeriodId)
	throws Exception
	{
		validateParams_1(p_SessionKey, p_Owner, p_ElementId, p_ColumnId, p_PeriodId);
		Collection pr_BatchIds = getAlertBatches(p_Owner, p_ElementId, p_ColumnId, p_PeriodId);
		// No batch for the cell yields null rather than an exception, so callers must check the
		// result before using it.
		if (0 == pr_BatchIds.size())
			return(null);
		String pr_AlertBatchId = (String)(pr_BatchIds.iterator().next());
		assert Utility.stringIsValid(pr_AlertBatchId, false, false);
		DTOAlert pr_Alert = loadAlertForBatch(p_SessionKey, pr_AlertBatchId);
		return(pr_Alert);
	}

	public DTOAlert loadAlert(String p_SessionKey, String p_AlertId)
	throws Exception
	{
		throw new RuntimeException("Not implemented yet.");
	}

	public List getAlertsForCell(String p_SessionKey, String p_Owner, String p_ElementId, String p_ColumnId, String p_PeriodId, String p_NTUserName)
	throws Exception
	{
		throw new RuntimeException("Not implemented yet.");
	}


/**************************************************
 * Private methods
 *************************************************/

	private void validateAlert(String p_SessionKey, DTOAlert p_Alert)
	throws Exception
	{
		// Checked before validate() so that a missing DTO gives the resource message instead of a
		// NullPointerException.
		if (null == p_Alert)
			throw new ExceptionNotification(ResourceMgr.getResourceString(EnumCoreModule.DATA, "nullDTO.ex.txt"));
		p_Alert.validate();
	}

	private void validateExistingAlert(String p_SessionKey, String p_AlertId)
	throws Exception
	{
		Utility.validateId(p_AlertId);
		if (! DataUtil.entityExists("alert", "id", p_AlertId))
		{
			String pr_Msg = MessageFormat.format(ResourceMgr.getResourceString(EnumCoreModule.NOTIFICATION, "alertIdNotExists.fmt.txt"), new Object[]{p_AlertId});
			throw new ExceptionNotification(pr_Msg);
		}
	}

	private void validateCell(String p_SessionKey, DTOAlert p_Alert)
	throws Exception
	{
		// Verifies that the Alert cell references are valid.
		assert null != p_Alert;
		// Only the element, column and period are checked here; the owner is not part of this
		// check.
		DataUtil.validateCell(p_SessionKey, p_Alert.getElementId(), p_Alert.getColumnId(), p_Alert.getPeriodId());
	}

	private boolean alertExists(String p_SessionKey, DTOAlert p_Alert)
	throws Exception
	{
		// Checks for an existing alert with the same owner, element, column, and period.
		// NEEDSWORK - ALSO CHECK FOR ALERTS IN SES WITH THE SAME NAME.
		Collection pr_Ids = getAlertBatches(p_Alert.getOwner(), p_Alert.getElementId(), p_Alert.getColumnId(), p_Alert.getPeriodId());
		// An alert is any row from the alertbatch table that has the same info for the specified columns in DTOAlert.
		if (0 == pr_Ids.size())
			return(false);
		// Response from SES is keys, not technical ids.
		// These keys are assumed to be the ids.
		Collection pr_SesIds = getAlertsForBatch((String)(pr_Ids.iterator().next()));
		// Each alert row of the batch is resolved through the cache's id column and then looked up
		// in the external ALERTS table. One missing entry throws, so true means the batch and all
		// its alerts exist in both stores. For example, with alert rows k1 and k2 where k2 is
		// absent externally, the mismatch exception is thrown instead of returning true.
		String pr_SesId = null;
		for (Iterator pr_Iterator = pr_SesIds.iterator(); pr_Iterator.hasNext();)
		{
			pr_SesId = (String)pr_Iterator.next();
			String pr_AlertId = getAlertId(p_SessionKey, pr_SesId);
			boolean pr_AlertExistsInSES = alertExistsInAlertStore(p_SessionKey, pr_AlertId);
			// Throw if the data in the spm store doesn't match SES.
			if (! pr_AlertExistsInSES)
				throw new ExceptionNotification(ResourceMgr.getResourceString(EnumCoreModule.NOTIFICATION, "dataMismatchSpmSesAlertStores.ex.txt"));
		}
		return(true);
	}

	private boolean alertExistsInAlertStore(String p_SessionKey, String p_AlertKey)
	throws Exception
	{
		// The logical name ALERTS is first mapped to the session's physical table and then to the
		// name form the connection's database expects.
		String pr_SesAlertTableName = DataUtil.getPhysicalTableName(p_SessionKey, "ALERTS");
		// A new connection is opened on every call and closed in the finally block, on every path
		// including a failed query.
		Connection pr_Connection = DataServicesFactory.getConnection("ALERTS");
		pr_SesAlertTableName = ConnectionUtil.getDatabaseTableName(pr_Connection, pr_SesAlertTableName);
		StringBuffer pr_Sql = new StringBuffer();
		pr_Sql.append("select ");
		pr_Sql.append("ALERT_ID");
		pr_Sql.append(" from ");
		pr_Sql.append(pr_SesAlertTableName);
		pr_Sql.append(" where ");
		pr_Sql.append("ALERT_ID");
		pr_Sql.append(" = \"");
		pr_Sql.append(p_AlertKey);
		pr_Sql.append("\"");
		System.out.println("alertExistsInAlertStore SQL:" + pr_Sql.toString());
		try
		{
			ResultSet pr_RS = (ResultSet)DataUtil.jdbcExecQuery(pr_Connection, pr_Sql.toString(), EnumSqlOperationType.QUERY, false);
			assert null != pr_RS;
			// The result is whether any row's alert_id column holds the given key.
			return(DataUtil.jdbcResultSetContainsStringValue(pr_RS, "alert_id", p_AlertKey, true));
		}
		finally
		{
			pr_Connection.close();
		}
	}

	private Collection getAlertBatches(String p_Owner, String p_ElementId, String p_ColumnId, String p_PeriodId)
	throws Exception
	{
		DataCache pr_DataMgr = getDataMgr();
		// Matches on all four columns. The asserts encode the rule, kept by insertAlert's
		// duplicate check, that an owner has at most one batch per cell.
		Collection pr_Alerts = pr_DataMgr.findByName("alertbatch", new String[]{"owner", "elementid", "columnid", "periodid"}, new Object[]{p_Owner, p_ElementId, p_ColumnId, p_PeriodId});
		assert null != pr_Alerts;
		assert pr_Alerts.size() <= 1;
		return(pr_Alerts);
	}

	private Collection getAlertsForBatch(String p_AlertBatchId)
	throws Exception
	{
		DataCache pr_DataMgr = getDataMgr();
		// Returns the alert rows whose alertbatchid is the batch id; callers cast each entry to a
		// String alert id.
		Collection pr_Alerts = pr_DataMgr.findByName("alert", "alertbatchid", p_AlertBatchId);
		return(pr_Alerts);
	}

	private String getAlertId(String p_SessionKey, String p_AlertKey)
	throws Exception
	{
		// For rows written by insertAlertDetails, the id column holds the external alert id the
		// row was keyed with.
		String pr_AlertId = DataUtil.getStringValue(p_SessionKey, "alert", p_AlertKey, "id", true);
		return(pr_AlertId);
	}

//NEEDSWORK
	private boolean userOwnsAlert(String p_SessionKey, String p_AlertKey, DTOAlert p_Alert)
	throws Exception
	{
		return(false);
	}

//NEEDSWORK
	private boolean userOwnsAlert(String p_SessionKey, String p_AlertKey)
	throws Exception
	{
		return(false);
	}

	private String getAlertOwnerId(String p_SessionKey, String p_AlertKey)
	throws Exception
	{
		String pr_AlertOwnerId = DataUtil.getStringValue(p_SessionKey, "alert", p_AlertKey, "owner", true);
		assert Utility.stringIsValid(pr_AlertOwnerId, false, false);
		return(pr_AlertOwnerId);
	}

	private void insertAlertDetails(List p_SesAlertIds, DTOAlert p_Alert)
	throws Exception
	{
		// The insert call on the Data cache will do the validations.
		// All I need to do here is to pick up the info from the DTO and the SES alert
		// and build the maps that the DataCache object can use.
		// The alertbatch table contains the stuff that's in the dto.
		// The alert table contains the various recipients for the dto.

		DataCache pr_DataMgr = getDataMgr();
		// A new GUID becomes the batch id and, at the end, the DTO's id, so after insertAlert the
		// caller's DTO carries the batch id.
		String pr_AlertBatchId = Utility.newGuid();
//VIKING: VALIDATE IDS AS YOU GET THEM; ALSO VALIDATE BATCHES
		Map pr_AlertBatchMap = getMapForAlertBatchInsUpd(pr_AlertBatchId, p_Alert);
		// The batch row is written before any alert row, so the alertbatchid each alert row refers
		// to already exists.
		pr_DataMgr.insert("alertbatch", pr_AlertBatchMap);
		String pr_AlertId = null;
		Map pr_AlertMap = null;
		int pr_Index = 0;
		String pr_Recipient = null;

		List pr_Recipients = p_Alert.getRecipients();
//NEEDSWORK
		//     for every id in pr_SesAlertIds
		for (pr_Index = 0; pr_Index < p_SesAlertIds.size(); pr_Index++)
		{
			// Ids and recipients are paired by position because insertSESAlertDetails built the id
			// list in recipient order. Recipients [u1,u2] with ids [k1,k2] give rows (k1,u1) and
			// (k2,u2).
			pr_AlertId = (String)p_SesAlertIds.get(pr_Index);
			assert Utility.IdIsValid(pr_AlertId);
			pr_Recipient = (String)pr_Recipients.get(pr_Index);
			assert Utility.stringIsValid(pr_Recipient, false, false);
			pr_AlertMap = getMapForAlertInsUpd(pr_AlertBatchId, pr_AlertId, pr_Recipient);
			getDataMgr().insert("alert", pr_AlertMap);
		}

		// Set only after every insert has returned, so an exception earlier leaves the DTO's id as
		// it was.
		p_Alert.setId(pr_AlertBatchId);
	}

//VIKING: RETURN THE ALERT OBJECTS; THE IDS MAY CHANGE
//MAYBE THIS MUST RETURN AN ARRAYLIST OF ALERTS
	// Alerts happen when an element column value has changed.
	// Here, we check the values in that cell.
	// Criteria is stored as a SES attribute; triggers have only one attribute; 1-1 with alerts
	private List insertSESAlertDetails(String p_SessionKey, DTOAlert p_Alert)
	throws Exception
	{
		String pr_Name = p_Alert.getName();
		int pr_OutputMedia = p_Alert.getOutputMedia();
		// The criteria attribute is simply the DTO's toString output, taken once for all
		// recipients.
		String pr_Criteria = buildCriteriaAttribute(p_SessionKey, p_Alert);
		int pr_CriteriaOp = p_Alert.getCriteriaOp();
		Object pr_CriteriaValue = p_Alert.getCriteriaValue();
		// One source is built and shared by every recipient's alert.
		AlertSource pr_Source = getAlertSource(p_SessionKey, p_Alert);

		List pr_Recipients = p_Alert.getRecipients();
		// If we're sending an alert to more than one user, we must create an Alert object for each user.
		// For each recipient, create an alert, add it to the list.

		List pr_AlertIds = new ArrayList(pr_Recipients.size());
		com.ralnoro.solutions.services.messaging.Alert pr_Alert = null;
		// With no recipients, the loop creates nothing and the list is empty. insertAlertDetails
		// then writes a batch row with no alert rows.
		for (int pr_Index = 0; pr_Index < pr_Recipients.size(); pr_Index++)
		{
			// Each alert gets the fixed type name, recipient n, and the shared name, media,
			// source, criteria, operator and value. Its id is taken from the new object and
			// appended before it is added, so the list keeps recipient order.
			pr_Alert = new com.ralnoro.solutions.services.messaging.Alert("SAS.Solutions.SpmThreshold",
			(String)pr_Recipients.get(pr_Index), pr_OutputMedia, pr_Name, pr_Source, pr_Criteria, pr_CriteriaOp, pr_CriteriaValue);
			pr_AlertIds.add(pr_Alert.getId());
			AlertsFactory.addAlert(pr_Alert);
		}

		return(pr_AlertIds);
	}

	private AlertSource getAlertSource(String p_SessionKey, DTOAlert p_Alert)
	throws Exception
	{
		String pr_ElementId = p_Alert.getElementId();
//NEEDSWORK: CACHE
		CompoundPrimaryKey pr_Key = new CompoundPrimaryKey(pr_ElementId, p_Alert.getColumnId(), p_Alert.getPeriodId());
		String pr_SuppDocURL = DataUtil.getStringValue(p_SessionKey, "elementcolumn", pr_Key, "supportingdocumenturl", false);
		String pr_Directive = DataUtil.getStringValue(p_SessionKey, "elementcolumn", pr_Key, "directive", false);
		String pr_DirectiveParams = DataUtil.getStringValue(p_SessionKey, "elementcolumn", pr_Key, "directive_parms", false);

		AlertSource pr_Source = null;
		if (SASServicesFactory.isDebugEnabled("com.ralnoro.solutions.spm.core.notification"))
		{
			SASServicesFactory.debug("Directive value=" + pr_Directive);
			SASServicesFactory.debug("Directive params=" + pr_DirectiveParams);
			SASServicesFactory.debug("Supporting Doc Url value=" + pr_SuppDocURL);
		}

		// If directive value is defined, ignore url; if url is defined, ignore params.
		if (Utility.stringIsValid(pr_Directive, false, false))
			pr_Source = new AlertSource("", pr_Directive, "Strategic Performance Management", pr_DirectiveParams);
		else if (Utility.stringIsValid(pr_SuppDocURL, false, false))
			pr_Source = new AlertSource(pr_SuppDocURL, "", "Strategic Performance Management", "");
		else
		{
			// Fall back to the content manager view directive for the element.
			String pr_Params = MessageFormat.format("CM_robin={0}", new Object[] {pr_ElementId});
			// With neither a directive nor a URL, the element id is formatted into the parameters;
			// element E1 gives CM_robin=E1.
			pr_Source = new AlertSource("", "ContentManager_View_SPMProject", "Strategic Performance Management", pr_Params);
		}

		return(pr_Source);
	}

	private void updateAlertDetails(String p_AlertId, DTOAlert p_Alert)
	throws Exception
	{
		assert Utility.IdIsValid(p_AlertId);
	}

	//VIKING: p_AlertId = batch id
	private Map getMapForAlertBatchInsUpd(String p_AlertBatchId, DTOAlert p_Alert)
	{
		// The keys are the alertbatch column names the cache insert takes. Container and element
		// type are stored, but getAlertBatches does not match on them.
		Map pr_Map = new HashMap();
		// These names should match the columns on the method UIDataTable.getColumnIds()
		pr_Map.put("id", p_AlertBatchId);
		pr_Map.put("elementid", p_Alert.getElementId());
		pr_Map.put("containerid", p_Alert.getContainerId());
		pr_Map.put("elementtypeid", p_Alert.getElementTypeId());
		pr_Map.put("columnid", p_Alert.getColumnId());
		pr_Map.put("periodid", p_Alert.getPeriodId());
		pr_Map.put("owner", p_Alert.getOwner());
		return(pr_Map);
	}

	private Map getMapForAlertInsUpd(String p_AlertBatchId, String p_AlertId, String p_Recipient)
	{
		// One alert row keyed by the external alert id, linked to its batch and holding one
		// recipient.
		Map pr_Map = new HashMap();
		// These names should match the columns on the method UIDataTable.getColumnIds()
		pr_Map.put("id", p_AlertId);
		pr_Map.put("alertbatchid", p_AlertBatchId);
		pr_Map.put("recipient", p_Recipient);
		return(pr_Map);
	}

	private void deleteAlertBatch(String p_AlertBatchId)
	throws Exception
	{
		DataCache pr_DataCache = DataUtil.getDataCache();
		// One map serves as the delete key: its id is overwritten on each pass and the map is
		// cleared before the batch delete.
		Map pr_Map = new Hashtable();
		Collection pr_CacheEntries = getAlertsForBatch(p_AlertBatchId);
		String pr_AlertId = null;
		for (Iterator pr_Iterator = pr_CacheEntries.iterator(); pr_Iterator.hasNext();)
		{
			pr_AlertId = (String)pr_Iterator.next();
			// The external alert is deleted before its cache row, so if the external delete
			// throws, that row and all later ones stay in the cache.
			AlertsFactory.deleteAlert(pr_AlertId);
			pr_Map.put("id", pr_AlertId);
			pr_DataCache.delete("alert", pr_Map);
		}
		pr_CacheEntries = pr_DataCache.findAll("alert");
		assert 0 == pr_CacheEntries.size();

		pr_Map.clear();
		pr_Map.put("id", p_AlertBatchId);
		// The batch row goes last, after all the alert rows that point to it.
		pr_DataCache.delete("alertbatch", pr_Map);
		pr_CacheEntries = pr_DataCache.findAll("alertbatch");
		assert 0 == pr_CacheEntries.size();
	}

	private void deleteAlertDetails(String p_AlertId)
	throws Exception
	{
		Map pr_Map = new Hashtable();
		pr_Map.put("id", p_AlertId);
		DataCache pr_DataMgr = getDataMgr();
		pr_DataMgr.delete("alert", pr_Map);
	}

	private boolean insertAlertOutputMedia(String p_SessionKey, String p_AlertKey, DTOAlert p_Alert)
	throws Exception
	{
		boolean pr_MediaWasHandled = false;

		return(pr_MediaWasHandled);
	}

	private void insertEmailRecipients(String p_SessionKey, DTOAlert p_Alert)
	throws Exception
	{
	}

	private DTOAlert loadAlertForBatch(String p_SessionKey, String p_AlertBatchKey)
	throws Exception
	{
		DTOAlert pr_Alert = new DTOAlert(p_SessionKey);
		// Batch details come first because the next lookup uses the id they set on the DTO.
		loadAlertBatchDetails(p_SessionKey, p_AlertBatchKey, pr_Alert);
		Collection pr_SesIds = getAlertsForBatch(pr_Alert.getId());
		assert pr_SesIds.size() > 0; // Triggers don't know about recipients.
		// Name, media and criteria are read from the first alert only; insertSESAlertDetails gave
		// every alert in a batch the same values, so any one of them stands for all.
		String pr_SesId = (String)(pr_SesIds.iterator().next());
		loadSesAlertDetails(p_SessionKey, getAlertId(p_SessionKey, pr_SesId), pr_Alert);

		String pr_AlertId = null;
		for (Iterator pr_Iterator = pr_SesIds.iterator(); pr_Iterator.hasNext();)
		{
			pr_AlertId = (String)pr_Iterator.next();
			// Recipients are collected from every alert row of the batch, in the order the cache
			// returns them.
			pr_Alert.addRecipient(DataUtil.getStringValue(p_SessionKey, "alert", pr_AlertId, "recipient", true));
		}
		return(pr_Alert);
	}
	private void loadAlertBatchDetails(String p_SessionKey, String p_AlertBatchKey, DTOAlert p_Alert)
	throws Exception
	{
		// The batch key becomes the DTO's id, the same value insertAlertDetails assigned after
		// inserting.
		p_Alert.setId(p_AlertBatchKey);
		String pr_Owner = DataUtil.getStringValue(p_SessionKey, "alertbatch", p_AlertBatchKey, "owner", false);
		// The owner is set only when a value is present, so a missing owner keeps whatever the new
		// DTO already held.
		if (null != pr_Owner)
			p_Alert.setOwner(pr_Owner);
		p_Alert.setElementId(DataUtil.getStringValue(p_SessionKey, "alertbatch", p_AlertBatchKey, "elementid", false));
		p_Alert.setColumnId(DataUtil.getStringValue(p_SessionKey, "alertbatch", p_AlertBatchKey, "columnid", true));
		p_Alert.setPeriodId(   DataUtil.getStringValue(p_SessionKey, "alertbatch", p_AlertBatchKey, "periodid", true));
	}

	private void loadSesAlertDetails(String p_SessionKey, String p_AlertKey, DTOAlert p_TranslatedAlert)
	throws Exception
	{
		// Both logical names are mapped to physical tables and then to the database's name form on
		// the same ALERTS connection.
		String pr_SesAlertTableName = DataUtil.getPhysicalTableName(p_SessionKey, "ALERTS");
		String pr_SesCriteriaTableName = DataUtil.getPhysicalTableName(p_SessionKey, "ALERT_CRITERIA");
		Connection pr_Connection = DataServicesFactory.getConnection("ALERTS");
		pr_SesAlertTableName = ConnectionUtil.getDatabaseTableName(pr_Connection, pr_SesAlertTableName);
		pr_SesCriteriaTableName = ConnectionUtil.getDatabaseTableName(pr_Connection, pr_SesCriteriaTableName);
		StringBuffer pr_Sql = new StringBuffer();
		// Joins each alert to its criteria row on ALERT_ID and selects the name, delivery type,
		// operator, criteria type and value.
		pr_Sql.append("select ");
		pr_Sql.append("a.");
		pr_Sql.append("ALERT_NAME");
		pr_Sql.append(", a.");
		pr_Sql.append("DELIVERY_TYPE");
		pr_Sql.append(", a.");
		pr_Sql.append("ACTIVE_STATE");
		pr_Sql.append(", ac.");
		pr_Sql.append("OPERATOR");
		pr_Sql.append(", ac.");
		pr_Sql.append("TYPE");
		pr_Sql.append(", ac.");
		pr_Sql.append("VALUE");

		pr_Sql.append(" from ");
		pr_Sql.append(pr_SesAlertTableName);
		pr_Sql.append(" a");
		pr_Sql.append(" inner join ");
		pr_Sql.append(pr_SesCriteriaTableName);
		pr_Sql.append(" ac");

		// Join condition
		pr_Sql.append(" on ");
		pr_Sql.append("ac.");
		pr_Sql.append("ALERT_ID");
		pr_Sql.append(" = ");
		pr_Sql.append("a.");
		pr_Sql.append("ALERT_ID");

		// Search criteria
		pr_Sql.append(" where ");
		pr_Sql.append("a.");
		pr_Sql.append("ALERT_ID");
		pr_Sql.append(" = \"");
		pr_Sql.append(p_AlertKey);
		pr_Sql.append("\"");

		if (SASServicesFactory.isDebugEnabled("com.ralnoro.solutions.spm.core.notification"))
			SASServicesFactory.log("Load SES alert sql = " + pr_Sql.toString());
		// Execute query
		try
		{
			ResultSet pr_RS = (ResultSet)DataUtil.jdbcExecQuery(pr_Connection, pr_Sql.toString(), EnumSqlOperationType.QUERY, false);
			assert null != pr_RS;
			// Only the first row is read. Because of the inner join, an alert with no criteria row
			// also gives no row and is reported as missing, with the key in the message.
			if (! pr_RS.next())
			{
				String pr_Msg = MessageFormat.format(ResourceMgr.getResourceString(EnumCoreModule.NOTIFICATION, "alertIdNotExistSes.fmt.txt"), new Object[]{p_AlertKey});
				throw new ExceptionNotification(pr_Msg);
			}
			p_TranslatedAlert.setOutputMedia( pr_RS.getInt("DELIVERY_TYPE"));
			// The stored name is trimmed before it is set on the DTO.
			p_TranslatedAlert.setName( pr_RS.getString("ALERT_NAME").trim());
			p_TranslatedAlert.setCriteriaOp(pr_RS.getInt("OPERATOR"));
			String pr_CriteriaType = pr_RS.getString("TYPE");
			// A null or empty TYPE keeps this default code, which falls into the string branch
			// below. A non-numeric TYPE makes parseInt throw NumberFormatException.
			int pr_CriteriaTypeI = 12;
			if (null != pr_CriteriaType && pr_CriteriaType.length() > 0)
				pr_CriteriaTypeI = Integer.parseInt(pr_CriteriaType);
			String pr_CriteriaValue = pr_RS.getString("VALUE");
			// Only criteria whose TYPE equals Types.DOUBLE are parsed back to a Double, so VALUE
			// 2.5 becomes Double 2.5. A VALUE that does not parse throws NumberFormatException.
			if (pr_CriteriaTypeI == Types.DOUBLE)
			{
				double pr_CriteriaValueI = Double.parseDouble(pr_CriteriaValue);
				p_TranslatedAlert.setCriteriaValue(new Double(pr_CriteriaValueI));
			}
			else
			{
				// All other types are stored in SES as strings
				p_TranslatedAlert.setCriteriaValue(pr_CriteriaValue);
			}
		}
		finally
		{
			// Closed in finally, so the connection is released even when no row is found or
			// parsing fails.
			pr_Connection.close();
		}
	}

	private boolean loadAlertOutputMedia(String p_SessionKey, String p_AlertKey, DTOAlert p_Alert)
	throws Exception
	{
		boolean pr_MediaWasHandled = false;
		return(pr_MediaWasHandled);
	}

	private void loadEmailRecipients(String p_SessionKey, String p_AlertKey, DTOAlert p_Alert)
	throws Exception
	{
	}

	/**
	 * The criteria text depends entirely on DTOAlert.toString, so changing that method changes
	 * what is stored for new alerts.
	 */
	private String buildCriteriaAttribute(String p_SessionKey, DTOAlert p_Alert)
	{
		// I'm presuming that this ia all I need for now; details are descibed in open questions.
		return(p_Alert.toString());
	}

	private void validateParams_1(String p_SessionKey, String p_Owner, String p_ElementId, String p_ColumnId, String p_PeriodId)
	throws Exception
	{
		// The column id format is checked first, then the owner, then that the cell exists. Any
		// failure throws before a cache lookup is made.
		Utility.validateId(p_ColumnId);
		if (! Utility.stringIsValid(p_Owner, true, false))
			throw new ExceptionNotification(ResourceMgr.getResourceString(EnumCoreModule.NOTIFICATION, "invalidOwner.ex.txt"));
		DataUtil.validateCell(p_SessionKey, p_ElementId, p_ColumnId, p_PeriodId);
	}
}
