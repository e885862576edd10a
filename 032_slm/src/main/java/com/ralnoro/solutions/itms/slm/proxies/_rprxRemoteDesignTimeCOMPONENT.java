/*
 * Lets design-time code treat a remote COMPONENT object as a store of named properties. The
 * constructor records a catalog entry and an object name in the inherited
 * RemoteDesignTimeBaseClient, and each accessor reads or writes that base class's store by a
 * string key. The key is the property name, a dot and a type name, such as "Name.java.lang.String"
 * for both getName and setName, so a getter returns what the setter with the same key last stored.
 * Double properties use _getDoubleValue and a ".double" key. The operation methods, such as load,
 * save, synch, Rollup and the add, remove and clear editors, touch no stored property and return
 * null, 0.0 or nothing.
 */
package com.ralnoro.solutions.itms.slm.proxies;

import com.ralnoro.ComponentInterface;
import com.ralnoro.collection.hlist.HListInterface;
import com.ralnoro.rmi.RemoteDesignTimeBaseClient;

/**
 * Implements both COMPONENTInterface and ComponentInterface, so any signature change here must
 * still satisfy both. Property storage comes from the inherited base-class methods, not from
 * fields declared here.
 */
public class _rprxRemoteDesignTimeCOMPONENT extends RemoteDesignTimeBaseClient
  implements COMPONENTInterface, ComponentInterface {
  /**
   * Holds the fully qualified name of the _rprxJ2COMPONENT proxy as a plain string rather than a
   * class reference, so the compiler does not catch a rename of that class.
   */
  String m_proxy1 = "com.ralnoro.solutions.itms.slm.proxies._rprxJ2COMPONENT";

  /**
   * Holds the _rprxRSCLCOMPONENT proxy name as a plain string too, with the same rename exposure.
   */
  String m_proxy2 = "com.ralnoro.solutions.itms.slm.proxies._rprxRSCLCOMPONENT";

  /**
   * Has the same value as in the COMPONENTFOLDER proxy. Changing it stops instances serialized
   * under the old value from deserializing.
   */
  static final long serialVersionUID = 4392522388994828023L;

  /**
   * Runs both base-class registrations on every construction, so each instance starts bound to the
   * same catalog entry and name. No constructor here lets a caller choose others.
   */
  public _rprxRemoteDesignTimeCOMPONENT() {
    _RemoteObject_setCatalog("SLMLIB.SLMENV.COMPONENT.CLASS");
    _RemoteObject_setName("COMPONENT");
  }

  /**
   * Returns the constant 12 for every instance.
   */
  public int _RemoteObject_version() {
    return 12;
  }

  /**
   * Always throws, so no copy can be made through Object.clone even if a superclass allows
   * cloning. duplicate returns null, so callers must construct a new proxy instead.
   */
  public Object clone() throws CloneNotSupportedException {
    throw new CloneNotSupportedException();
  }

  public String getName() {
    // The cast lets null through, but a stored value of another type throws ClassCastException.
    // The same holds for every String and HListInterface getter below.
    return (String)_getValue("Name.java.lang.String");
  }

  public HListInterface getParent() {
    // The type part of the key is a fixed string, separate from the HListInterface type used in
    // the cast. Editing one does not change the other, and the key must stay exactly as any writer
    // of it spells it.
    return (HListInterface)_getValue("Parent.com.sas.collection.hlist.HListInterface");
  }

  /**
   * Returns null for any id and loads nothing into the store, so later getters see only values
   * already held there.
   */
  public HListInterface load(double id) {
    return null;
  }

  public void setName(String value) {
    _setValue("Name.java.lang.String", value);
  }

  public HListInterface list() {
    return null;
  }

  /**
   * Returns 0.0 and calls nothing, as do delete, saveValues, forceSave and saveWithAuditLogFlag
   * below. A 0.0 from these says nothing about whether stored values went anywhere.
   */
  public double save() {
    return (0.0D);
  }

  public double delete() {
    return (0.0D);
  }

  public HListInterface duplicate() {
    return null;
  }

  /**
   * Does not write the URLs key, so getURLs does not reflect the url passed here. removeURL and
   * clearURLs have the same gap.
   */
  public double addURL(Object url) {
    return (0.0D);
  }

  public HListInterface getURLs() {
    return (HListInterface)_getValue("URLs.com.sas.collection.hlist.HListInterface");
  }

  public String getVersion() {
    return (String)_getValue("Version.java.lang.String");
  }

  public void setVersion(String value) {
    _setValue("Version.java.lang.String", value);
  }

  public void setDayOfWeek(String value) {
    _setValue("DayOfWeek.java.lang.String", value);
  }

  public String getDayOfWeek() {
    return (String)_getValue("DayOfWeek.java.lang.String");
  }

  /**
   * Returns 0.0 for any args, including null.
   */
  public double validate(Object args) {
    return (0.0D);
  }

  /**
   * The CHANGED_ properties below are plain String slots whose getter and setter share a key.
   * Nothing in this class sets them when other properties change.
   */
  public String getROLLUP_THIS_NODE() {
    return (String)_getValue("ROLLUP_THIS_NODE.java.lang.String");
  }

  public void setROLLUP_THIS_NODE(String value) {
    _setValue("ROLLUP_THIS_NODE.java.lang.String", value);
  }

  public String getCHANGED_START_OF_WEEK() {
    return (String)_getValue("CHANGED_START_OF_WEEK.java.lang.String");
  }

  public void setCHANGED_START_OF_WEEK(String value) {
    _setValue("CHANGED_START_OF_WEEK.java.lang.String", value);
  }

  public String getCHANGED_TABLE_LABEL() {
    return (String)_getValue("CHANGED_TABLE_LABEL.java.lang.String");
  }

  public void setCHANGED_TABLE_LABEL(String value) {
    _setValue("CHANGED_TABLE_LABEL.java.lang.String", value);
  }

  public String getCHANGED_SCORE_CALCULATION() {
    return (String)_getValue("CHANGED_SCORE_CALCULATION.java.lang.String");
  }

  public void setCHANGED_SCORE_CALCULATION(String value) {
    _setValue("CHANGED_SCORE_CALCULATION.java.lang.String", value);
  }

  public String getCHANGED_TARGET_CALCULATION() {
    return (String)_getValue("CHANGED_TARGET_CALCULATION.java.lang.String");
  }

  public void setCHANGED_TARGET_CALCULATION(String value) {
    _setValue("CHANGED_TARGET_CALCULATION.java.lang.String", value);
  }

  public String getCHANGED_COMPOSITE_CALCULATION() {
    return (String)_getValue("CHANGED_COMPOSITE_CALCULATION.java.lang.String");
  }

  public void setCHANGED_COMPOSITE_CALCULATION(String value) {
    _setValue("CHANGED_COMPOSITE_CALCULATION.java.lang.String", value);
  }

  public String getCHANGED_OUTAGES_POST_FACTO() {
    return (String)_getValue("CHANGED_OUTAGES_POST_FACTO.java.lang.String");
  }

  public void setCHANGED_OUTAGES_POST_FACTO(String value) {
    _setValue("CHANGED_OUTAGES_POST_FACTO.java.lang.String", value);
  }

  public String getCHANGED_CUSTOM_CODE() {
    return (String)_getValue("CHANGED_CUSTOM_CODE.java.lang.String");
  }

  public void setCHANGED_CUSTOM_CODE(String value) {
    _setValue("CHANGED_CUSTOM_CODE.java.lang.String", value);
  }

  public String getCHANGED_CALCULATION_METHOD() {
    return (String)_getValue("CHANGED_CALCULATION_METHOD.java.lang.String");
  }

  public void setCHANGED_CALCULATION_METHOD(String value) {
    _setValue("CHANGED_CALCULATION_METHOD.java.lang.String", value);
  }

  public String getCHANGED_NODE_NAME() {
    return (String)_getValue("CHANGED_NODE_NAME.java.lang.String");
  }

  public void setCHANGED_NODE_NAME(String value) {
    _setValue("CHANGED_NODE_NAME.java.lang.String", value);
  }

  public double saveValues(double flag) {
    return (0.0D);
  }

  /**
   * Read-only through this class: no method here writes the IsInCatalog key. The same holds for
   * NodeType, OutageCode, SynchAction, ID, Moduser, DeleteFlag, Created, Modified, Deleted and
   * UpdateCount.
   */
  public String getIsInCatalog() {
    return (String)_getValue("IsInCatalog.java.lang.String");
  }

  public String getShowContact() {
    return (String)_getValue("ShowContact.java.lang.String");
  }

  public void setShowContact(String value) {
    _setValue("ShowContact.java.lang.String", value);
  }

  /**
   * Has an empty body, so calling it changes no stored property.
   */
  public void putInContract() {
  }

  public HListInterface getChildren() {
    return (HListInterface)_getValue("Children.com.sas.collection.hlist.HListInterface");
  }

  public HListInterface getContact() {
    return (HListInterface)_getValue("Contact.com.sas.collection.hlist.HListInterface");
  }

  public double removeContact() {
    return (0.0D);
  }

  /**
   * Despite the set prefix, this is not a property setter. It stores nothing under the Contact
   * key, so getContact is unchanged, and removeContact likewise leaves it alone.
   */
  public double setContact(Object contact) {
    return (0.0D);
  }

  public HListInterface getResourceList() {
    return (HListInterface)_getValue("ResourceList.com.sas.collection.hlist.HListInterface");
  }

  /**
   * Also leaves the ResourceList key untouched, as does removeResourceList, so getResourceList
   * ignores the argument.
   */
  public double setResourceList(Object resourceList) {
    return (0.0D);
  }

  public double removeResourceList() {
    return (0.0D);
  }

  public HListInterface duplicateCatalogObject(double value) {
    return null;
  }

  public HListInterface duplicateToContractDomain() {
    return null;
  }

  public double updatePDBTableLabel() {
    return (0.0D);
  }

  public void purgeDataStats(Object args) {
  }

  public double prepareNodeForRefresh(Object args) {
    return (0.0D);
  }

  public double generatePDBFormulas() {
    return (0.0D);
  }

  public double synch(Object args) {
    return (0.0D);
  }

  public double createPDBTable() {
    return (0.0D);
  }

  /**
   * Empty, so getSynchAction is not affected by this method, registerSynchActionPerObjective or
   * clearSynchAction.
   */
  public void registerSynchAction(String action) {
  }

  public void registerSynchActionPerObjective(String action,
                                              String objective) {
  }

  public String getNodeType() {
    return (String)_getValue("NodeType.java.lang.String");
  }

  public String getOutageCode() {
    return (String)_getValue("OutageCode.java.lang.String");
  }

  public String getTableName() {
    return (String)_getValue("TableName.java.lang.String");
  }

  public void setTableName(String value) {
    _setValue("TableName.java.lang.String", value);
  }

  /**
   * The data and date-window values here and below are kept as Strings, with no parsing or format
   * check in this class.
   */
  public String getEarliestDataDatetime() {
    return (String)_getValue("EarliestDataDatetime.java.lang.String");
  }

  public void setEarliestDataDatetime(String value) {
    _setValue("EarliestDataDatetime.java.lang.String", value);
  }

  public String getLatestDataDatetime() {
    return (String)_getValue("LatestDataDatetime.java.lang.String");
  }

  public void setLatestDataDatetime(String value) {
    _setValue("LatestDataDatetime.java.lang.String", value);
  }

  public String getEffectiveDate() {
    return (String)_getValue("EffectiveDate.java.lang.String");
  }

  public void setEffectiveDate(String value) {
    _setValue("EffectiveDate.java.lang.String", value);
  }

  public String getExpirationDate() {
    return (String)_getValue("ExpirationDate.java.lang.String");
  }

  public void setExpirationDate(String value) {
    _setValue("ExpirationDate.java.lang.String", value);
  }

  public String getExternalFlag() {
    return (String)_getValue("ExternalFlag.java.lang.String");
  }

  public void setExternalFlag(String value) {
    _setValue("ExternalFlag.java.lang.String", value);
  }

  /**
   * Double getters go through _getDoubleValue rather than a cast, so they return a primitive and
   * never null. What they give for a key never set is decided by the base class.
   */
  public double getAvailSLOId() {
    return _getDoubleValue("AvailSLOId.double");
  }

  /**
   * Passes the double to _setValue under "AvailSLOId.double", the same key getAvailSLOId reads.
   */
  public void setAvailSLOId(double value) {
    _setValue("AvailSLOId.double", value);
  }

  public double getCompSLOId() {
    return _getDoubleValue("CompSLOId.double");
  }

  public void setCompSLOId(double value) {
    _setValue("CompSLOId.double", value);
  }

  public double getRespSLOId() {
    return _getDoubleValue("RespSLOId.double");
  }

  public void setRespSLOId(double value) {
    _setValue("RespSLOId.double", value);
  }

  public double getThruSLOId() {
    return _getDoubleValue("ThruSLOId.double");
  }

  public void setThruSLOId(double value) {
    _setValue("ThruSLOId.double", value);
  }

  public String getBeginTime() {
    return (String)_getValue("BeginTime.java.lang.String");
  }

  public void setBeginTime(String value) {
    _setValue("BeginTime.java.lang.String", value);
  }

  public String getEndTime() {
    return (String)_getValue("EndTime.java.lang.String");
  }

  public void setEndTime(String value) {
    _setValue("EndTime.java.lang.String", value);
  }

  public String getBeginDate() {
    return (String)_getValue("BeginDate.java.lang.String");
  }

  public void setBeginDate(String value) {
    _setValue("BeginDate.java.lang.String", value);
  }

  public String getEndDate() {
    return (String)_getValue("EndDate.java.lang.String");
  }

  public void setEndDate(String value) {
    _setValue("EndDate.java.lang.String", value);
  }

  public void setRecurrencePattern(String value) {
    _setValue("RecurrencePattern.java.lang.String", value);
  }

  public String getRecurrencePattern() {
    return (String)_getValue("RecurrencePattern.java.lang.String");
  }

  /**
   * DayOfMonth and WeekInMonth are doubles, not ints, and this class applies no rounding or range
   * check before storing them.
   */
  public void setDayOfMonth(double value) {
    _setValue("DayOfMonth.double", value);
  }

  public double getDayOfMonth() {
    return _getDoubleValue("DayOfMonth.double");
  }

  public void setWeekInMonth(double value) {
    _setValue("WeekInMonth.double", value);
  }

  public double getWeekInMonth() {
    return _getDoubleValue("WeekInMonth.double");
  }

  public void setLastDayOfMonth(String value) {
    _setValue("LastDayOfMonth.java.lang.String", value);
  }

  public String getLastDayOfMonth() {
    return (String)_getValue("LastDayOfMonth.java.lang.String");
  }

  /**
   * Sunday through Saturday each hold an independent String. Nothing here keeps them consistent
   * with DayOfWeek or RecurrencePattern.
   */
  public String getSunday() {
    return (String)_getValue("Sunday.java.lang.String");
  }

  public void setSunday(String value) {
    _setValue("Sunday.java.lang.String", value);
  }

  public String getMonday() {
    return (String)_getValue("Monday.java.lang.String");
  }

  public void setMonday(String value) {
    _setValue("Monday.java.lang.String", value);
  }

  public String getTuesday() {
    return (String)_getValue("Tuesday.java.lang.String");
  }

  public void setTuesday(String value) {
    _setValue("Tuesday.java.lang.String", value);
  }

  public String getWednesday() {
    return (String)_getValue("Wednesday.java.lang.String");
  }

  public void setWednesday(String value) {
    _setValue("Wednesday.java.lang.String", value);
  }

  public String getThursday() {
    return (String)_getValue("Thursday.java.lang.String");
  }

  public void setThursday(String value) {
    _setValue("Thursday.java.lang.String", value);
  }

  public String getFriday() {
    return (String)_getValue("Friday.java.lang.String");
  }

  public void setFriday(String value) {
    _setValue("Friday.java.lang.String", value);
  }

  public String getSaturday() {
    return (String)_getValue("Saturday.java.lang.String");
  }

  public void setSaturday(String value) {
    _setValue("Saturday.java.lang.String", value);
  }

  public HListInterface getAvailabilityObjective() {
    return (HListInterface)_getValue("AvailabilityObjective.com.sas.collection.hlist.HListInterface");
  }

  /**
   * Does not write the AvailabilityObjective key. The throughput, composite and response-time
   * setters below behave the same way, so their getters ignore what is passed.
   */
  public double setAvailabilityObjective(Object objective) {
    return (0.0D);
  }

  public HListInterface getThroughputObjective() {
    return (HListInterface)_getValue("ThroughputObjective.com.sas.collection.hlist.HListInterface");
  }

  public double setThroughputObjective(Object objective) {
    return (0.0D);
  }

  public HListInterface getCompositeObjective() {
    return (HListInterface)_getValue("CompositeObjective.com.sas.collection.hlist.HListInterface");
  }

  public double setCompositeObjective(Object objective) {
    return (0.0D);
  }

  public HListInterface getResponseTimeObjective() {
    return (HListInterface)_getValue("ResponseTimeObjective.com.sas.collection.hlist.HListInterface");
  }

  public double setResponseTimeObjective(Object objective) {
    return (0.0D);
  }

  public HListInterface getOutages() {
    return (HListInterface)_getValue("Outages.com.sas.collection.hlist.HListInterface");
  }

  /**
   * addOutage, removeOutage and clearOutages return 0.0 and leave the Outages key as it was.
   */
  public double addOutage(Object outage) {
    return (0.0D);
  }

  public double removeOutage(Object outage) {
    return (0.0D);
  }

  public double clearOutages() {
    return (0.0D);
  }

  public double purgePDBTable(Object args) {
    return (0.0D);
  }

  public void generateOutageCode(Object args) {
  }

  public void includeRollupCommonPart3() {
  }

  /**
   * Returns 0.0 for every args and type. No rollup runs, and ROLLUP_THIS_NODE is not consulted.
   */
  public double Rollup(Object args, String type) {
    return (0.0D);
  }

  public String getSynchAction() {
    return (String)_getValue("SynchAction.java.lang.String");
  }

  public void clearSynchAction() {
  }

  public String getNotes() {
    return (String)_getValue("Notes.java.lang.String");
  }

  public void setNotes(String value) {
    _setValue("Notes.java.lang.String", value);
  }

  public void submitLogEntry(String type, String message) {
  }

  public double removeURL(Object url) {
    return (0.0D);
  }

  public double clearURLs() {
    return (0.0D);
  }

  /**
   * Returns 0.0 for any id and keepOpen flag and, like load, puts nothing in the store.
   */
  public double loadKeepOpen(double id, double keepOpen) {
    return (0.0D);
  }

  /**
   * addParent and removeParent are empty, so getParent is unaffected by them.
   */
  public void addParent(Object parent) {
  }

  public void removeParent(Object parent) {
  }

  public double getID() {
    return _getDoubleValue("ID.double");
  }

  /**
   * refresh and refreshParents return 0.0 without re-reading any property.
   */
  public double refresh() {
    return (0.0D);
  }

  public double refreshParents() {
    return (0.0D);
  }

  public String getModuser() {
    return (String)_getValue("Moduser.java.lang.String");
  }

  public double saveWithAuditLogFlag(double auditLogFlag) {
    return (0.0D);
  }

  public double forceSave() {
    return (0.0D);
  }

  public String getDeleteFlag() {
    return (String)_getValue("DeleteFlag.java.lang.String");
  }

  public String getCreated() {
    return (String)_getValue("Created.java.lang.String");
  }

  public String getModified() {
    return (String)_getValue("Modified.java.lang.String");
  }

  public String getDeleted() {
    return (String)_getValue("Deleted.java.lang.String");
  }

  public String getSasSupplied() {
    return (String)_getValue("SasSupplied.java.lang.String");
  }

  public void setSasSupplied(String value) {
    _setValue("SasSupplied.java.lang.String", value);
  }

  public double getUpdateCount() {
    return _getDoubleValue("UpdateCount.double");
  }

  /**
   * MasterId can be both read and written here, unlike ID and UpdateCount, which this class only
   * reads.
   */
  public double getMasterId() {
    return _getDoubleValue("MasterId.double");
  }

  public void setMasterId(double value) {
    _setValue("MasterId.double", value);
  }
}
