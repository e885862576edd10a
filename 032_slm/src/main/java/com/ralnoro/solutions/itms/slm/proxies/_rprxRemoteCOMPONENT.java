/*
 * Declares the remote operations available on a component object through RMIBaseInterface. Each
 * method declares RemoteException, so every caller must handle a failed remote call, and
 * _RemoteConstructor also declares Exception. Most members are getter and setter pairs over String
 * or double values; related objects come back as HListInterface and are passed in as plain Object.
 * Besides the persistence and bookkeeping calls that the folder interface also declares, it adds
 * calendar fields, objective links, outage handling, PDB table work, and rollup and synch actions.
 * The interface fixes only signatures; how results are computed is left to its implementers.
 */
package com.ralnoro.solutions.itms.slm.proxies;

import com.ralnoro.collection.hlist.HListInterface;
import com.ralnoro.rmi.RMIBaseInterface;

import java.rmi.RemoteException;

/**
 * Extends RMIBaseInterface, so any object handed out as this type also carries that base contract.
 */
public interface _rprxRemoteCOMPONENT extends RMIBaseInterface{

  /**
   * Declares Exception besides RemoteException, so a caller of this method must catch any checked
   * exception, not just remote failures.
   */
  public void _RemoteConstructor() throws Exception,RemoteException;

  public String getName() throws RemoteException;

  public HListInterface getParent() throws RemoteException;

  /**
   * Takes the id as a double and returns an HListInterface; the folder interface declares the same
   * signature.
   */
  public HListInterface load(double id) throws RemoteException;

  public void setName(java.lang.String _value) throws RemoteException;

  public HListInterface list() throws RemoteException;

  /**
   * save, delete and many other calls return a double whose meaning this interface leaves to
   * implementers.
   */
  public double save() throws RemoteException;

  public double delete() throws RemoteException;

  public HListInterface duplicate() throws RemoteException;

  public double addURL(final java.lang.Object url) throws RemoteException;

  public HListInterface getURLs() throws RemoteException;

  public String getVersion() throws RemoteException;

  public void setVersion(java.lang.String _value) throws RemoteException;

  public void setDayOfWeek(java.lang.String _value) throws RemoteException;

  public String getDayOfWeek() throws RemoteException;

  /**
   * The error log parameter is typed Object, so nothing in this signature restricts what may be
   * passed.
   */
  public double validate(final java.lang.Object errorLog) throws RemoteException;

  /**
   * The upper-case names from here through setCHANGED_NODE_NAME must be kept exactly as written.
   * Each is a String getter/setter pair, so renaming one breaks every implementer and caller.
   */
  public String getROLLUP_THIS_NODE() throws RemoteException;

  public void setROLLUP_THIS_NODE(java.lang.String _value) throws RemoteException;

  public String getCHANGED_START_OF_WEEK() throws RemoteException;

  public void setCHANGED_START_OF_WEEK(java.lang.String _value) throws RemoteException;

  public String getCHANGED_TABLE_LABEL() throws RemoteException;

  public void setCHANGED_TABLE_LABEL(java.lang.String _value) throws RemoteException;

  public String getCHANGED_SCORE_CALCULATION() throws RemoteException;

  public void setCHANGED_SCORE_CALCULATION(java.lang.String _value) throws RemoteException;

  public String getCHANGED_TARGET_CALCULATION() throws RemoteException;

  public void setCHANGED_TARGET_CALCULATION(java.lang.String _value) throws RemoteException;

  public String getCHANGED_COMPOSITE_CALCULATION() throws RemoteException;

  public void setCHANGED_COMPOSITE_CALCULATION(java.lang.String _value) throws RemoteException;

  public String getCHANGED_OUTAGES_POST_FACTO() throws RemoteException;

  public void setCHANGED_OUTAGES_POST_FACTO(java.lang.String _value) throws RemoteException;

  public String getCHANGED_CUSTOM_CODE() throws RemoteException;

  public void setCHANGED_CUSTOM_CODE(java.lang.String _value) throws RemoteException;

  public String getCHANGED_CALCULATION_METHOD() throws RemoteException;

  public void setCHANGED_CALCULATION_METHOD(java.lang.String _value) throws RemoteException;

  public String getCHANGED_NODE_NAME() throws RemoteException;

  public void setCHANGED_NODE_NAME(java.lang.String _value) throws RemoteException;

  public double saveValues(double mode) throws RemoteException;

  public String getIsInCatalog() throws RemoteException;

  public String getShowContact() throws RemoteException;

  public void setShowContact(java.lang.String _value) throws RemoteException;

  public void putInContract() throws RemoteException;

  public HListInterface getChildren() throws RemoteException;

  public HListInterface getContact() throws RemoteException;

  public double removeContact() throws RemoteException;

  /**
   * Unlike the plain setters, which return void, setContact returns a double and takes Object.
   * getContact and removeContact complete the trio, and the resource list repeats the same
   * pattern.
   */
  public double setContact(final java.lang.Object _Contact) throws RemoteException;

  public HListInterface getResourceList() throws RemoteException;

  public double setResourceList(final java.lang.Object _ResourceList) throws RemoteException;

  public double removeResourceList() throws RemoteException;

  /**
   * duplicate, duplicateCatalogObject and duplicateToContractDomain all return HListInterface;
   * only duplicateCatalogObject takes an argument, a double.
   */
  public HListInterface duplicateCatalogObject(double Addendum) throws RemoteException;

  public HListInterface duplicateToContractDomain() throws RemoteException;

  public double updatePDBTableLabel() throws RemoteException;

  public void purgeDataStats(final java.lang.Object PDBTable) throws RemoteException;

  public double prepareNodeForRefresh(final java.lang.Object searchObject) throws RemoteException;

  public double generatePDBFormulas() throws RemoteException;

  public double synch(final java.lang.Object calendar) throws RemoteException;

  public double createPDBTable() throws RemoteException;

  public void registerSynchAction(java.lang.String _value) throws RemoteException;

  /**
   * The two-argument form names an objective next to the action, whereas registerSynchAction takes
   * only the action string.
   */
  public void registerSynchActionPerObjective(java.lang.String objectiveName, 
                                              java.lang.String action) throws RemoteException;

  public String getNodeType() throws RemoteException;

  public String getOutageCode() throws RemoteException;

  public String getTableName() throws RemoteException;

  public void setTableName(java.lang.String _value) throws RemoteException;

  public String getEarliestDataDatetime() throws RemoteException;

  public void setEarliestDataDatetime(java.lang.String _value) throws RemoteException;

  public String getLatestDataDatetime() throws RemoteException;

  public void setLatestDataDatetime(java.lang.String _value) throws RemoteException;

  public String getEffectiveDate() throws RemoteException;

  public void setEffectiveDate(java.lang.String _value) throws RemoteException;

  public String getExpirationDate() throws RemoteException;

  public void setExpirationDate(java.lang.String _value) throws RemoteException;

  public String getExternalFlag() throws RemoteException;

  public void setExternalFlag(java.lang.String _value) throws RemoteException;

  /**
   * The four SLO id accessors use double, like getID and getMasterId, so ids in this interface
   * always travel as double.
   */
  public double getAvailSLOId() throws RemoteException;

  public void setAvailSLOId(double _value) throws RemoteException;

  public double getCompSLOId() throws RemoteException;

  public void setCompSLOId(double _value) throws RemoteException;

  public double getRespSLOId() throws RemoteException;

  public void setRespSLOId(double _value) throws RemoteException;

  public double getThruSLOId() throws RemoteException;

  public void setThruSLOId(double _value) throws RemoteException;

  public String getBeginTime() throws RemoteException;

  public void setBeginTime(java.lang.String _value) throws RemoteException;

  public String getEndTime() throws RemoteException;

  public void setEndTime(java.lang.String _value) throws RemoteException;

  public String getBeginDate() throws RemoteException;

  public void setBeginDate(java.lang.String _value) throws RemoteException;

  public String getEndDate() throws RemoteException;

  public void setEndDate(java.lang.String _value) throws RemoteException;

  /**
   * The recurrence accessors mix types: day of month and week in month are double, while the
   * last-day flag and the per-weekday values are String.
   */
  public void setRecurrencePattern(java.lang.String _value) throws RemoteException;

  public String getRecurrencePattern() throws RemoteException;

  public void setDayOfMonth(double _value) throws RemoteException;

  public double getDayOfMonth() throws RemoteException;

  public void setWeekInMonth(double _value) throws RemoteException;

  public double getWeekInMonth() throws RemoteException;

  public void setLastDayOfMonth(java.lang.String _value) throws RemoteException;

  public String getLastDayOfMonth() throws RemoteException;

  public String getSunday() throws RemoteException;

  public void setSunday(java.lang.String _value) throws RemoteException;

  public String getMonday() throws RemoteException;

  public void setMonday(java.lang.String _value) throws RemoteException;

  public String getTuesday() throws RemoteException;

  public void setTuesday(java.lang.String _value) throws RemoteException;

  public String getWednesday() throws RemoteException;

  public void setWednesday(java.lang.String _value) throws RemoteException;

  public String getThursday() throws RemoteException;

  public void setThursday(java.lang.String _value) throws RemoteException;

  public String getFriday() throws RemoteException;

  public void setFriday(java.lang.String _value) throws RemoteException;

  public String getSaturday() throws RemoteException;

  public void setSaturday(java.lang.String _value) throws RemoteException;

  public HListInterface getAvailabilityObjective() throws RemoteException;

  /**
   * Each objective setter takes Object and returns a double, matching setContact and
   * setResourceList; each matching getter returns HListInterface.
   */
  public double setAvailabilityObjective(final java.lang.Object _AvailabilityObjective) throws RemoteException;

  public HListInterface getThroughputObjective() throws RemoteException;

  public double setThroughputObjective(final java.lang.Object _ThroughputObjective) throws RemoteException;

  public HListInterface getCompositeObjective() throws RemoteException;

  public double setCompositeObjective(final java.lang.Object _CompositeObjective) throws RemoteException;

  public HListInterface getResponseTimeObjective() throws RemoteException;

  public double setResponseTimeObjective(final java.lang.Object _ResponseTimeObjective) throws RemoteException;

  public HListInterface getOutages() throws RemoteException;

  /**
   * addOutage, removeOutage and clearOutages return double, like the URL add, remove and clear
   * methods further down.
   */
  public double addOutage(final java.lang.Object entry) throws RemoteException;

  public double removeOutage(final java.lang.Object outage) throws RemoteException;

  public double clearOutages() throws RemoteException;

  public double purgePDBTable(final java.lang.Object statDetailsMap) throws RemoteException;

  public void generateOutageCode(final java.lang.Object SearchObj) throws RemoteException;

  public void includeRollupCommonPart3() throws RemoteException;

  /**
   * The only method name here that starts with an upper-case letter. It takes an Object map and a
   * String mode, whereas saveValues and saveWithAuditLogFlag take their mode as a double.
   */
  public double Rollup(final java.lang.Object statDetailsMap, 
                       java.lang.String _mode) throws RemoteException;

  public String getSynchAction() throws RemoteException;

  public void clearSynchAction() throws RemoteException;

  /**
   * From getNotes to the end, the declarations match the tail of the folder interface in the same
   * order. The two stay identical only if these shared signatures are edited together.
   */
  public String getNotes() throws RemoteException;

  public void setNotes(java.lang.String _value) throws RemoteException;

  public void submitLogEntry(final java.lang.String type, 
                             final java.lang.String message) throws RemoteException;

  public double removeURL(final java.lang.Object url) throws RemoteException;

  public double clearURLs() throws RemoteException;

  public double loadKeepOpen(double id, double mode) throws RemoteException;

  public void addParent(final java.lang.Object itemImpl) throws RemoteException;

  public void removeParent(final java.lang.Object itemImpl) throws RemoteException;

  public double getID() throws RemoteException;

  public double refresh() throws RemoteException;

  public double refreshParents() throws RemoteException;

  public String getModuser() throws RemoteException;

  public double saveWithAuditLogFlag(double _mode) throws RemoteException;

  public double forceSave() throws RemoteException;

  public String getDeleteFlag() throws RemoteException;

  public String getCreated() throws RemoteException;

  public String getModified() throws RemoteException;

  public String getDeleted() throws RemoteException;

  public String getSasSupplied() throws RemoteException;

  public void setSasSupplied(java.lang.String _value) throws RemoteException;

  public double getUpdateCount() throws RemoteException;

  public double getMasterId() throws RemoteException;

  /**
   * Last of the shared bookkeeping accessors; the master id is a double, like every id in this
   * interface.
   */
  public void setMasterId(double _value) throws RemoteException;

}
