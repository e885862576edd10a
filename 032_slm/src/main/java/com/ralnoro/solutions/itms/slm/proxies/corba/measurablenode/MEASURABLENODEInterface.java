/*
 * Declares the remote contract for a measurable node as a CORBA object. Because it extends
 * org.omg.CORBA.Object, an implementation is also an object reference that the ORB can marshal,
 * narrow and invoke. Clients usually get one from MEASURABLENODEInterfaceHelper.narrow, which
 * wraps a plain reference in a stub that carries calls over the original reference's delegate. The
 * member list matches MEASURABLENODEInterfaceOperations, and nothing in the types ties the two
 * together, so an edit to a signature here must be repeated there.
 */
package com.ralnoro.solutions.itms.slm.proxies.corba.measurablenode;

/**
 * Generated from IDL interface "MEASURABLENODEInterface".
 */
public interface MEASURABLENODEInterface
    extends org.omg.CORBA.Object
{
  /**
   * Same-name accessor and mutator pairs like this one follow the IDL-to-Java attribute mapping,
   * where an IDL attribute becomes a no-argument getter and a one-argument setter; the CHANGED_
   * pairs below use the same form.
   */
  String ROLLUP_THIS_NODE();
  void ROLLUP_THIS_NODE(String value);

  String CHANGED_START_OF_WEEK();
  void CHANGED_START_OF_WEEK(String value);

  String CHANGED_TABLE_LABEL();
  void CHANGED_TABLE_LABEL(String value);

  String CHANGED_SCORE_CALCULATION();
  void CHANGED_SCORE_CALCULATION(String value);

  String CHANGED_TARGET_CALCULATION();
  void CHANGED_TARGET_CALCULATION(String value);

  String CHANGED_COMPOSITE_CALCULATION();
  void CHANGED_COMPOSITE_CALCULATION(String value);

  String CHANGED_OUTAGES_POST_FACTO();
  void CHANGED_OUTAGES_POST_FACTO(String value);

  String CHANGED_CUSTOM_CODE();
  void CHANGED_CUSTOM_CODE(String value);

  String CHANGED_CALCULATION_METHOD();
  void CHANGED_CALCULATION_METHOD(String value);

  String CHANGED_NODE_NAME();
  void CHANGED_NODE_NAME(String value);

  /**
   * Many operations report their outcome as a double rather than a boolean or int; this interface
   * does not define what any particular returned value means.
   */
  double createPDBTable();

  void registerSynchAction(String objective);

  void registerSynchActionPerObjective(String objective, String date);

  double saveValues(double calculateOnly);

  String getNodeType();

  String getOutageCode();

  /**
   * Related objects such as children, objectives, outages, URLs and parents come back as byte
   * arrays rather than typed references, so the caller must know how to decode them.
   */
  byte[] getChildren();

  String getTableName();
  void setTableName(String value);

  String getEarliestDataDatetime();
  void setEarliestDataDatetime(String value);

  String getLatestDataDatetime();
  void setLatestDataDatetime(String value);

  String getEffectiveDate();
  void setEffectiveDate(String value);

  String getExpirationDate();
  void setExpirationDate(String value);

  String getExternalFlag();
  void setExternalFlag(String value);

  /**
   * Identifiers travel as double, as do getID and getMasterId; a double holds integers exactly
   * only up to 2^53, which bounds any conversion to long on the client.
   */
  double getAvailSLOId();
  void setAvailSLOId(double value);

  double getCompSLOId();
  void setCompSLOId(double value);

  double getRespSLOId();
  void setRespSLOId(double value);

  double getThruSLOId();
  void setThruSLOId(double value);

  String getVersion();
  void setVersion(String value);

  String getBeginTime();
  void setBeginTime(String value);

  String getEndTime();
  void setEndTime(String value);

  String getBeginDate();
  void setBeginDate(String value);

  String getEndDate();
  void setEndDate(String value);

  void setRecurrencePattern(String value);

  String getRecurrencePattern();

  void setDayOfWeek(String value);

  String getDayOfWeek();

  /**
   * Day of month and week in month are numeric, while day of week and the last-day-of-month value
   * are strings.
   */
  void setDayOfMonth(double value);

  double getDayOfMonth();

  void setWeekInMonth(double value);

  double getWeekInMonth();

  void setLastDayOfMonth(String value);

  String getLastDayOfMonth();

  String getSunday();
  void setSunday(String value);

  String getMonday();
  void setMonday(String value);

  String getTuesday();
  void setTuesday(String value);

  String getWednesday();
  void setWednesday(String value);

  String getThursday();
  void setThursday(String value);

  String getFriday();
  void setFriday(String value);

  String getSaturday();
  void setSaturday(String value);

  byte[] getAvailabilityObjective();

  /**
   * The objective setters take an untyped org.omg.CORBA.Object, so the Java compiler cannot stop a
   * caller from passing a reference of the wrong kind.
   */
  double setAvailabilityObjective(org.omg.CORBA.Object obj);

  byte[] getThroughputObjective();

  double setThroughputObjective(org.omg.CORBA.Object obj);

  byte[] getCompositeObjective();

  double setCompositeObjective(org.omg.CORBA.Object obj);

  byte[] getResponseTimeObjective();

  double setResponseTimeObjective(org.omg.CORBA.Object obj);

  byte[] getOutages();

  double addOutage(org.omg.CORBA.Object outage);

  double removeOutage(org.omg.CORBA.Object outage);

  double clearOutages();

  /**
   * This duplicate is an ordinary remote operation returning bytes; it is separate from the
   * _duplicate that org.omg.CORBA.Object defines for copying a reference.
   */
  byte[] duplicate();

  byte[] duplicateCatalogObject(double forceSASSupplied);

  double delete();

  double validate(org.omg.CORBA.Object obj);

  double generatePDBFormulas();

  void purgeDataStats(org.omg.CORBA.Object obj);

  double purgePDBTable(org.omg.CORBA.Object obj);

  double prepareNodeForRefresh(org.omg.CORBA.Object obj);

  double updatePDBTableLabel();

  void generateOutageCode(org.omg.CORBA.Object obj);

  void includeRollupCommonPart3();

  /**
   * The rollup kind is passed as a free-form string, so its allowed values are not checked by this
   * signature.
   */
  double Rollup(org.omg.CORBA.Object obj, String rollupType);

  String getSynchAction();

  void clearSynchAction();

  double synch(org.omg.CORBA.Object obj);

  String getName();
  void setName(String value);

  String getNotes();
  void setNotes(String value);

  void submitLogEntry(String logType, String logEntry);

  byte[] list();

  byte[] getURLs();

  double addURL(org.omg.CORBA.Object obj);

  double removeURL(org.omg.CORBA.Object obj);

  double clearURLs();

  byte[] load(double instId);

  /**
   * Unlike load, which returns a byte array, this variant returns a double and takes its second
   * flag as a double too.
   */
  double loadKeepOpen(double instId,
                      double includeLogObj);

  byte[] getParent();

  void addParent(org.omg.CORBA.Object parent);

  void removeParent(org.omg.CORBA.Object parent);

  double getID();

  double refresh();

  double refreshParents();

  String getModuser();

  /**
   * Three save paths exist side by side: an audit-log level given as a double, a plain save and a
   * forced save.
   */
  double saveWithAuditLogFlag(double auditLogLevel);

  double save();

  double forceSave();

  String getDeleteFlag();

  String getCreated();

  String getModified();

  String getDeleted();

  String getSasSupplied();
  void setSasSupplied(String value);

  double getUpdateCount();

  double getMasterId();
  void setMasterId(double value);

}
