/*
 * Design-time client proxy for a MEASURABLENODE component whose property values live in the
 * inherited RemoteDesignTimeBaseClient store. The constructor sets the catalog path and name.
 * After that, the property accessors are the only methods that exchange data with the base class.
 * Keys take the form "<Property>.<type>". String and HListInterface values are fetched through
 * _getValue and cast, while double values go through _getDoubleValue and are stored with the
 * double overload of _setValue. The operation methods (load, save, rollup, synch, outage and URL
 * editing and the rest) return 0, null or nothing. None of them touches a property.
 */
package com.ralnoro.solutions.itms.slm.proxies;

import com.ralnoro.ComponentInterface;
import com.ralnoro.rmi.RemoteDesignTimeBaseClient;

/**
 * Apart from the serial id, the only fields are the two class-name strings, so each property value
 * is held by the base class.
 */
public class _rprxRemoteDesignTimeMEASURABLENODE extends RemoteDesignTimeBaseClient implements MEASURABLENODEInterface, ComponentInterface
{
	static final long serialVersionUID = 4392522388994828023L;
	/**
	 * The strings follow the INSTANCEFACTORY proxy's pattern, with the J2 and RSCL class names
	 * built from this component's name.
	 */
	String m_proxy1 = "com.ralnoro.solutions.itms.slm.proxies._rprxJ2MEASURABLENODE";
	String m_proxy2 = "com.ralnoro.solutions.itms.slm.proxies._rprxRSCLMEASURABLENODE";

	public _rprxRemoteDesignTimeMEASURABLENODE()
	{
		super();

		// The third part of this catalog path must match the name set on the next line.
		_RemoteObject_setCatalog("SLMLIB.SLMENV.MEASURABLENODE.CLASS");
		_RemoteObject_setName("MEASURABLENODE");
	}

	/**
	 * The same fixed constant as the INSTANCEFACTORY proxy.
	 */
	public int _RemoteObject_version() { return 12; }
	/**
	 * Every clone attempt throws, so new instances come only from the constructor.
	 */
	public Object clone() throws CloneNotSupportedException { throw new CloneNotSupportedException(); }
	public String getName() { return (String)_getValue("Name.java.lang.String"); }
	/**
	 * The value stored under the Parent key is cast to HListInterface. A value of another type
	 * throws ClassCastException. No setter for Parent is defined here.
	 */
	public com.ralnoro.collection.hlist.HListInterface getParent() { return (com.ralnoro.collection.hlist.HListInterface)_getValue("Parent.com.sas.collection.hlist.HListInterface"); }
	/**
	 * The argument is ignored and null is returned, so a caller that dereferences the result gets
	 * a NullPointerException. list, duplicate and duplicateCatalogObject also return null.
	 */
	public com.ralnoro.collection.hlist.HListInterface load(double value) { return null; }
	public void setName(String str) { _setValue("Name.java.lang.String", str); }
	public com.ralnoro.collection.hlist.HListInterface list() { return null; }
	/**
	 * Returns 0 and leaves every stored property as it is. delete, validate and addURL behave the
	 * same way.
	 */
	public double save() { return 0; }
	public double delete() { return 0; }
	public com.ralnoro.collection.hlist.HListInterface duplicate() { return null; }
	public double addURL(Object object) { return 0; }
	public com.ralnoro.collection.hlist.HListInterface getURLs() { return (com.ralnoro.collection.hlist.HListInterface)_getValue("URLs.com.sas.collection.hlist.HListInterface"); }
	public String getVersion() { return (String)_getValue("Version.java.lang.String"); }
	public void setVersion(String str) { _setValue("Version.java.lang.String", str); }
	public void setDayOfWeek(String str) { _setValue("DayOfWeek.java.lang.String", str); }
	public String getDayOfWeek() { return (String)_getValue("DayOfWeek.java.lang.String"); }
	public double validate(Object object) { return 0; }
	public String getROLLUP_THIS_NODE() { return (String)_getValue("ROLLUP_THIS_NODE.java.lang.String"); }
	public void setROLLUP_THIS_NODE(String str) { _setValue("ROLLUP_THIS_NODE.java.lang.String", str); }
	/**
	 * There are nine CHANGED_ property pairs, down to CHANGED_NODE_NAME. Each one stores a String
	 * under a key spelled in upper case exactly as in the method name, for example
	 * "CHANGED_TABLE_LABEL.java.lang.String". Changing the case in only the getter or only the
	 * setter would split the value across two keys.
	 */
	public String getCHANGED_START_OF_WEEK() { return (String)_getValue("CHANGED_START_OF_WEEK.java.lang.String"); }
	public void setCHANGED_START_OF_WEEK(String str) { _setValue("CHANGED_START_OF_WEEK.java.lang.String", str); }
	public String getCHANGED_TABLE_LABEL() { return (String)_getValue("CHANGED_TABLE_LABEL.java.lang.String"); }
	public void setCHANGED_TABLE_LABEL(String str) { _setValue("CHANGED_TABLE_LABEL.java.lang.String", str); }
	public String getCHANGED_SCORE_CALCULATION() { return (String)_getValue("CHANGED_SCORE_CALCULATION.java.lang.String"); }
	public void setCHANGED_SCORE_CALCULATION(String str) { _setValue("CHANGED_SCORE_CALCULATION.java.lang.String", str); }
	public String getCHANGED_TARGET_CALCULATION() { return (String)_getValue("CHANGED_TARGET_CALCULATION.java.lang.String"); }
	public void setCHANGED_TARGET_CALCULATION(String str) { _setValue("CHANGED_TARGET_CALCULATION.java.lang.String", str); }
	public String getCHANGED_COMPOSITE_CALCULATION() { return (String)_getValue("CHANGED_COMPOSITE_CALCULATION.java.lang.String"); }
	public void setCHANGED_COMPOSITE_CALCULATION(String str) { _setValue("CHANGED_COMPOSITE_CALCULATION.java.lang.String", str); }
	public String getCHANGED_OUTAGES_POST_FACTO() { return (String)_getValue("CHANGED_OUTAGES_POST_FACTO.java.lang.String"); }
	public void setCHANGED_OUTAGES_POST_FACTO(String str) { _setValue("CHANGED_OUTAGES_POST_FACTO.java.lang.String", str); }
	public String getCHANGED_CUSTOM_CODE() { return (String)_getValue("CHANGED_CUSTOM_CODE.java.lang.String"); }
	public void setCHANGED_CUSTOM_CODE(String str) { _setValue("CHANGED_CUSTOM_CODE.java.lang.String", str); }
	public String getCHANGED_CALCULATION_METHOD() { return (String)_getValue("CHANGED_CALCULATION_METHOD.java.lang.String"); }
	public void setCHANGED_CALCULATION_METHOD(String str) { _setValue("CHANGED_CALCULATION_METHOD.java.lang.String", str); }
	public String getCHANGED_NODE_NAME() { return (String)_getValue("CHANGED_NODE_NAME.java.lang.String"); }
	public void setCHANGED_NODE_NAME(String str) { _setValue("CHANGED_NODE_NAME.java.lang.String", str); }
	public double createPDBTable() { return 0; }
	/**
	 * Both register methods have empty bodies, so the value later returned by getSynchAction is
	 * not affected by them.
	 */
	public void registerSynchAction(String action) { }
	public void registerSynchActionPerObjective(String action, String objective) { }
	public double saveValues(double value) { return 0; }
	public String getNodeType() { return (String)_getValue("NodeType.java.lang.String"); }
	public String getOutageCode() { return (String)_getValue("OutageCode.java.lang.String"); }
	public com.ralnoro.collection.hlist.HListInterface getChildren() { return (com.ralnoro.collection.hlist.HListInterface)_getValue("Children.com.sas.collection.hlist.HListInterface"); }
	public String getTableName() { return (String)_getValue("TableName.java.lang.String"); }
	public void setTableName(String str) { _setValue("TableName.java.lang.String", str); }
	public String getEarliestDataDatetime() { return (String)_getValue("EarliestDataDatetime.java.lang.String"); }
	public void setEarliestDataDatetime(String str) { _setValue("EarliestDataDatetime.java.lang.String", str); }
	public String getLatestDataDatetime() { return (String)_getValue("LatestDataDatetime.java.lang.String"); }
	public void setLatestDataDatetime(String str) { _setValue("LatestDataDatetime.java.lang.String", str); }
	public String getEffectiveDate() { return (String)_getValue("EffectiveDate.java.lang.String"); }
	public void setEffectiveDate(String str) { _setValue("EffectiveDate.java.lang.String", str); }
	public String getExpirationDate() { return (String)_getValue("ExpirationDate.java.lang.String"); }
	public void setExpirationDate(String str) { _setValue("ExpirationDate.java.lang.String", str); }
	public String getExternalFlag() { return (String)_getValue("ExternalFlag.java.lang.String"); }
	public void setExternalFlag(String str) { _setValue("ExternalFlag.java.lang.String", str); }
	/**
	 * The double-typed ids use keys ending in ".double" and are read through _getDoubleValue, so
	 * no cast is involved. Example: setAvailSLOId(7) writes key "AvailSLOId.double", and this
	 * getter reads that same key. CompSLOId, RespSLOId, ThruSLOId, DayOfMonth, WeekInMonth and
	 * MasterId follow the same scheme.
	 */
	public double getAvailSLOId() { return _getDoubleValue("AvailSLOId.double"); }
	public void setAvailSLOId(double value) { _setValue("AvailSLOId.double", value); }
	public double getCompSLOId() { return _getDoubleValue("CompSLOId.double"); }
	public void setCompSLOId(double value) { _setValue("CompSLOId.double", value); }
	public double getRespSLOId() { return _getDoubleValue("RespSLOId.double"); }
	public void setRespSLOId(double value) { _setValue("RespSLOId.double", value); }
	public double getThruSLOId() { return _getDoubleValue("ThruSLOId.double"); }
	public void setThruSLOId(double value) { _setValue("ThruSLOId.double", value); }
	public String getBeginTime() { return (String)_getValue("BeginTime.java.lang.String"); }
	public void setBeginTime(String str) { _setValue("BeginTime.java.lang.String", str); }
	public String getEndTime() { return (String)_getValue("EndTime.java.lang.String"); }
	public void setEndTime(String str) { _setValue("EndTime.java.lang.String", str); }
	public String getBeginDate() { return (String)_getValue("BeginDate.java.lang.String"); }
	public void setBeginDate(String str) { _setValue("BeginDate.java.lang.String", str); }
	public String getEndDate() { return (String)_getValue("EndDate.java.lang.String"); }
	public void setEndDate(String str) { _setValue("EndDate.java.lang.String", str); }
	/**
	 * RecurrencePattern and LastDayOfMonth are String properties, while DayOfMonth and WeekInMonth
	 * beside them are doubles. When one is copied into another, the declared types have to be
	 * matched.
	 */
	public void setRecurrencePattern(String str) { _setValue("RecurrencePattern.java.lang.String", str); }
	public String getRecurrencePattern() { return (String)_getValue("RecurrencePattern.java.lang.String"); }
	public void setDayOfMonth(double value) { _setValue("DayOfMonth.double", value); }
	public double getDayOfMonth() { return _getDoubleValue("DayOfMonth.double"); }
	public void setWeekInMonth(double value) { _setValue("WeekInMonth.double", value); }
	public double getWeekInMonth() { return _getDoubleValue("WeekInMonth.double"); }
	public void setLastDayOfMonth(String str) { _setValue("LastDayOfMonth.java.lang.String", str); }
	public String getLastDayOfMonth() { return (String)_getValue("LastDayOfMonth.java.lang.String"); }
	/**
	 * There are seven separate String properties from Sunday through Saturday, and each has its
	 * own key. Setting one day writes nothing to the others or to DayOfWeek.
	 */
	public String getSunday() { return (String)_getValue("Sunday.java.lang.String"); }
	public void setSunday(String str) { _setValue("Sunday.java.lang.String", str); }
	public String getMonday() { return (String)_getValue("Monday.java.lang.String"); }
	public void setMonday(String str) { _setValue("Monday.java.lang.String", str); }
	public String getTuesday() { return (String)_getValue("Tuesday.java.lang.String"); }
	public void setTuesday(String str) { _setValue("Tuesday.java.lang.String", str); }
	public String getWednesday() { return (String)_getValue("Wednesday.java.lang.String"); }
	public void setWednesday(String str) { _setValue("Wednesday.java.lang.String", str); }
	public String getThursday() { return (String)_getValue("Thursday.java.lang.String"); }
	public void setThursday(String str) { _setValue("Thursday.java.lang.String", str); }
	public String getFriday() { return (String)_getValue("Friday.java.lang.String"); }
	public void setFriday(String str) { _setValue("Friday.java.lang.String", str); }
	public String getSaturday() { return (String)_getValue("Saturday.java.lang.String"); }
	public void setSaturday(String str) { _setValue("Saturday.java.lang.String", str); }
	public com.ralnoro.collection.hlist.HListInterface getAvailabilityObjective() { return (com.ralnoro.collection.hlist.HListInterface)_getValue("AvailabilityObjective.com.sas.collection.hlist.HListInterface"); }
	/**
	 * This setter returns a double and writes no key, so getAvailabilityObjective does not read
	 * back what was passed in. The Throughput, Composite and ResponseTime setters behave the same
	 * way.
	 */
	public double setAvailabilityObjective(Object object) { return 0; }
	public com.ralnoro.collection.hlist.HListInterface getThroughputObjective() { return (com.ralnoro.collection.hlist.HListInterface)_getValue("ThroughputObjective.com.sas.collection.hlist.HListInterface"); }
	public double setThroughputObjective(Object object) { return 0; }
	public com.ralnoro.collection.hlist.HListInterface getCompositeObjective() { return (com.ralnoro.collection.hlist.HListInterface)_getValue("CompositeObjective.com.sas.collection.hlist.HListInterface"); }
	public double setCompositeObjective(Object object) { return 0; }
	public com.ralnoro.collection.hlist.HListInterface getResponseTimeObjective() { return (com.ralnoro.collection.hlist.HListInterface)_getValue("ResponseTimeObjective.com.sas.collection.hlist.HListInterface"); }
	public double setResponseTimeObjective(Object object) { return 0; }
	/**
	 * The Outages list is only read from the store. addOutage, removeOutage and clearOutages each
	 * return 0 and leave it unchanged.
	 */
	public com.ralnoro.collection.hlist.HListInterface getOutages() { return (com.ralnoro.collection.hlist.HListInterface)_getValue("Outages.com.sas.collection.hlist.HListInterface"); }
	public double addOutage(Object object) { return 0; }
	public double removeOutage(Object object) { return 0; }
	public double clearOutages() { return 0; }
	/**
	 * Returns null for any value.
	 */
	public com.ralnoro.collection.hlist.HListInterface duplicateCatalogObject(double value) { return null; }
	public double generatePDBFormulas() { return 0; }
	public void purgeDataStats(Object object) { }
	public double purgePDBTable(Object object) { return 0; }
	public double prepareNodeForRefresh(Object object) { return 0; }
	public double updatePDBTableLabel() { return 0; }
	public void generateOutageCode(Object object) { }
	public void includeRollupCommonPart3() { }
	public double Rollup(Object object, String str) { return 0; }
	public String getSynchAction() { return (String)_getValue("SynchAction.java.lang.String"); }
	/**
	 * The body is empty, so the SynchAction key read by getSynchAction keeps whatever value it
	 * has.
	 */
	public void clearSynchAction() { }
	public double synch(Object object) { return 0; }
	public String getNotes() { return (String)_getValue("Notes.java.lang.String"); }
	public void setNotes(String str) { _setValue("Notes.java.lang.String", str); }
	/**
	 * The type and message are dropped, and nothing is recorded.
	 */
	public void submitLogEntry(String type, String message) { }
	public double removeURL(Object object) { return 0; }
	public double clearURLs() { return 0; }
	/**
	 * Both doubles are ignored and the result is 0, as with load.
	 */
	public double loadKeepOpen(double id, double keepOpen) { return 0; }
	public void addParent(Object parent) { }
	public void removeParent(Object parent) { }
	/**
	 * ID is read-only in this class: it has a getter and no setter. Moduser, DeleteFlag, Created,
	 * Modified, Deleted and UpdateCount are the same, so their values can only come from the base
	 * class store.
	 */
	public double getID() { return _getDoubleValue("ID.double"); }
	public double refresh() { return 0; }
	public double refreshParents() { return 0; }
	public String getModuser() { return (String)_getValue("Moduser.java.lang.String"); }
	/**
	 * The flag is ignored. Like forceSave, this returns 0 and does not go through save.
	 */
	public double saveWithAuditLogFlag(double flag) { return 0; }
	public double forceSave() { return 0; }
	public String getDeleteFlag() { return (String)_getValue("DeleteFlag.java.lang.String"); }
	public String getCreated() { return (String)_getValue("Created.java.lang.String"); }
	public String getModified() { return (String)_getValue("Modified.java.lang.String"); }
	public String getDeleted() { return (String)_getValue("Deleted.java.lang.String"); }
	public String getSasSupplied() { return (String)_getValue("SasSupplied.java.lang.String"); }
	public void setSasSupplied(String str) { _setValue("SasSupplied.java.lang.String", str); }
	/**
	 * UpdateCount has only this getter, whereas MasterId below can be both read and written
	 * through key "MasterId.double".
	 */
	public double getUpdateCount() { return _getDoubleValue("UpdateCount.double"); }
	public double getMasterId() { return _getDoubleValue("MasterId.double"); }
	public void setMasterId(double value) { _setValue("MasterId.double", value); }
}
