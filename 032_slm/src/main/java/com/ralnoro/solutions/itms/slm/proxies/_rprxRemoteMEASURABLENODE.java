/*
 * Declares the operations a node object offers to remote callers. Every method may throw
 * java.rmi.RemoteException, and _RemoteConstructor may also throw any Exception. It repeats every
 * method of _rprxRemoteNAMEDOBJECT with the same signature, then adds schedule, objective, outage,
 * table and change-flag members. It extends only RMIBaseInterface, so the two interfaces stay
 * unrelated types. Scalar state crosses as String or double, grouped results come back as
 * HListInterface, objects passed in are typed as plain Object, and most action methods return a
 * double while most setters return void.
 */
package com.ralnoro.solutions.itms.slm.proxies;

import com.ralnoro.collection.hlist.HListInterface;
import com.ralnoro.rmi.RMIBaseInterface;

/**
 * Callers must hold a reference of this exact type to reach the node members; a
 * _rprxRemoteNAMEDOBJECT reference offers none of them, even though the shared signatures match.
 */
public interface _rprxRemoteMEASURABLENODE extends RMIBaseInterface {
   /**
    * Unlike every other member, this also declares java.lang.Exception, so callers must handle
    * checked exceptions beyond remote failures.
    */
   void _RemoteConstructor() throws java.lang.Exception, java.rmi.RemoteException;
   java.lang.String getName() throws java.rmi.RemoteException;
   HListInterface getParent() throws java.rmi.RemoteException;
   /**
    * Takes a double, the same type that getID and getMasterId return, and hands its result back as
    * an HListInterface rather than as a node reference.
    */
   HListInterface load(double parm1) throws java.rmi.RemoteException;
   void setName(java.lang.String parm1) throws java.rmi.RemoteException;
   HListInterface list() throws java.rmi.RemoteException;
   double save() throws java.rmi.RemoteException;
   double delete() throws java.rmi.RemoteException;
   HListInterface duplicate() throws java.rmi.RemoteException;
   /**
    * URLs go in as a bare Object and come back from getURLs as an HListInterface, so the declared
    * types say nothing about which element type is expected.
    */
   double addURL(java.lang.Object parm1) throws java.rmi.RemoteException;
   HListInterface getURLs() throws java.rmi.RemoteException;
   java.lang.String getVersion() throws java.rmi.RemoteException;
   void setVersion(java.lang.String parm1) throws java.rmi.RemoteException;
   void setDayOfWeek(java.lang.String parm1) throws java.rmi.RemoteException;
   java.lang.String getDayOfWeek() throws java.rmi.RemoteException;
   double validate(java.lang.Object parm1) throws java.rmi.RemoteException;
   /**
    * Each CHANGED_ member, like ROLLUP_THIS_NODE above, is a plain String get/set pair; the type
    * carries no boolean, so only the implementing class fixes which values are accepted.
    */
   java.lang.String getROLLUP_THIS_NODE() throws java.rmi.RemoteException;
   void setROLLUP_THIS_NODE(java.lang.String parm1) throws java.rmi.RemoteException;
   java.lang.String getCHANGED_START_OF_WEEK() throws java.rmi.RemoteException;
   void setCHANGED_START_OF_WEEK(java.lang.String parm1) throws java.rmi.RemoteException;
   java.lang.String getCHANGED_TABLE_LABEL() throws java.rmi.RemoteException;
   void setCHANGED_TABLE_LABEL(java.lang.String parm1) throws java.rmi.RemoteException;
   java.lang.String getCHANGED_SCORE_CALCULATION() throws java.rmi.RemoteException;
   void setCHANGED_SCORE_CALCULATION(java.lang.String parm1) throws java.rmi.RemoteException;
   java.lang.String getCHANGED_TARGET_CALCULATION() throws java.rmi.RemoteException;
   void setCHANGED_TARGET_CALCULATION(java.lang.String parm1) throws java.rmi.RemoteException;
   java.lang.String getCHANGED_COMPOSITE_CALCULATION() throws java.rmi.RemoteException;
   void setCHANGED_COMPOSITE_CALCULATION(java.lang.String parm1) throws java.rmi.RemoteException;
   java.lang.String getCHANGED_OUTAGES_POST_FACTO() throws java.rmi.RemoteException;
   void setCHANGED_OUTAGES_POST_FACTO(java.lang.String parm1) throws java.rmi.RemoteException;
   java.lang.String getCHANGED_CUSTOM_CODE() throws java.rmi.RemoteException;
   void setCHANGED_CUSTOM_CODE(java.lang.String parm1) throws java.rmi.RemoteException;
   java.lang.String getCHANGED_CALCULATION_METHOD() throws java.rmi.RemoteException;
   void setCHANGED_CALCULATION_METHOD(java.lang.String parm1) throws java.rmi.RemoteException;
   java.lang.String getCHANGED_NODE_NAME() throws java.rmi.RemoteException;
   void setCHANGED_NODE_NAME(java.lang.String parm1) throws java.rmi.RemoteException;
   /**
    * Like most action methods here, this returns a double, and RemoteException is its only
    * declared exception, so no other checked failure can reach the caller.
    */
   double createPDBTable() throws java.rmi.RemoteException;
   /**
    * Both register methods return void; the only other members named for the synch action are
    * getSynchAction, which returns a single String, and clearSynchAction.
    */
   void registerSynchAction(java.lang.String parm1) throws java.rmi.RemoteException;
   void registerSynchActionPerObjective(java.lang.String parm1, java.lang.String parm2) throws java.rmi.RemoteException;
   double saveValues(double parm1) throws java.rmi.RemoteException;
   /**
    * getNodeType, getOutageCode and getChildren have no setter here, so these values are read-only
    * through this interface.
    */
   java.lang.String getNodeType() throws java.rmi.RemoteException;
   java.lang.String getOutageCode() throws java.rmi.RemoteException;
   HListInterface getChildren() throws java.rmi.RemoteException;
   java.lang.String getTableName() throws java.rmi.RemoteException;
   void setTableName(java.lang.String parm1) throws java.rmi.RemoteException;
   /**
    * Every date and time field in this interface is declared as String, so the type system checks
    * no format.
    */
   java.lang.String getEarliestDataDatetime() throws java.rmi.RemoteException;
   void setEarliestDataDatetime(java.lang.String parm1) throws java.rmi.RemoteException;
   java.lang.String getLatestDataDatetime() throws java.rmi.RemoteException;
   void setLatestDataDatetime(java.lang.String parm1) throws java.rmi.RemoteException;
   java.lang.String getEffectiveDate() throws java.rmi.RemoteException;
   void setEffectiveDate(java.lang.String parm1) throws java.rmi.RemoteException;
   java.lang.String getExpirationDate() throws java.rmi.RemoteException;
   void setExpirationDate(java.lang.String parm1) throws java.rmi.RemoteException;
   java.lang.String getExternalFlag() throws java.rmi.RemoteException;
   void setExternalFlag(java.lang.String parm1) throws java.rmi.RemoteException;
   /**
    * The four SLO ids are plain double get/set pairs, declared apart from the objective getters
    * and setters further down; the interface itself does not tie an id to its objective object.
    */
   double getAvailSLOId() throws java.rmi.RemoteException;
   void setAvailSLOId(double parm1) throws java.rmi.RemoteException;
   double getCompSLOId() throws java.rmi.RemoteException;
   void setCompSLOId(double parm1) throws java.rmi.RemoteException;
   double getRespSLOId() throws java.rmi.RemoteException;
   void setRespSLOId(double parm1) throws java.rmi.RemoteException;
   double getThruSLOId() throws java.rmi.RemoteException;
   void setThruSLOId(double parm1) throws java.rmi.RemoteException;
   java.lang.String getBeginTime() throws java.rmi.RemoteException;
   void setBeginTime(java.lang.String parm1) throws java.rmi.RemoteException;
   java.lang.String getEndTime() throws java.rmi.RemoteException;
   void setEndTime(java.lang.String parm1) throws java.rmi.RemoteException;
   java.lang.String getBeginDate() throws java.rmi.RemoteException;
   void setBeginDate(java.lang.String parm1) throws java.rmi.RemoteException;
   java.lang.String getEndDate() throws java.rmi.RemoteException;
   void setEndDate(java.lang.String parm1) throws java.rmi.RemoteException;
   /**
    * The recurrence members mix types: day of month and week in month are doubles, while the
    * pattern and the last-day-of-month marker are Strings.
    */
   void setRecurrencePattern(java.lang.String parm1) throws java.rmi.RemoteException;
   java.lang.String getRecurrencePattern() throws java.rmi.RemoteException;
   void setDayOfMonth(double parm1) throws java.rmi.RemoteException;
   double getDayOfMonth() throws java.rmi.RemoteException;
   void setWeekInMonth(double parm1) throws java.rmi.RemoteException;
   double getWeekInMonth() throws java.rmi.RemoteException;
   void setLastDayOfMonth(java.lang.String parm1) throws java.rmi.RemoteException;
   java.lang.String getLastDayOfMonth() throws java.rmi.RemoteException;
   /**
    * Each weekday has its own String get/set pair and no call sets the whole week, so changing
    * several days takes one remote call per day.
    */
   java.lang.String getSunday() throws java.rmi.RemoteException;
   void setSunday(java.lang.String parm1) throws java.rmi.RemoteException;
   java.lang.String getMonday() throws java.rmi.RemoteException;
   void setMonday(java.lang.String parm1) throws java.rmi.RemoteException;
   java.lang.String getTuesday() throws java.rmi.RemoteException;
   void setTuesday(java.lang.String parm1) throws java.rmi.RemoteException;
   java.lang.String getWednesday() throws java.rmi.RemoteException;
   void setWednesday(java.lang.String parm1) throws java.rmi.RemoteException;
   java.lang.String getThursday() throws java.rmi.RemoteException;
   void setThursday(java.lang.String parm1) throws java.rmi.RemoteException;
   java.lang.String getFriday() throws java.rmi.RemoteException;
   void setFriday(java.lang.String parm1) throws java.rmi.RemoteException;
   java.lang.String getSaturday() throws java.rmi.RemoteException;
   void setSaturday(java.lang.String parm1) throws java.rmi.RemoteException;
   /**
    * Objective accessors are asymmetric: the getter returns an HListInterface, while the setter
    * takes a plain Object and returns a double. A value read here therefore cannot be assumed to
    * be a valid argument for the setter.
    */
   HListInterface getAvailabilityObjective() throws java.rmi.RemoteException;
   double setAvailabilityObjective(java.lang.Object parm1) throws java.rmi.RemoteException;
   HListInterface getThroughputObjective() throws java.rmi.RemoteException;
   double setThroughputObjective(java.lang.Object parm1) throws java.rmi.RemoteException;
   HListInterface getCompositeObjective() throws java.rmi.RemoteException;
   double setCompositeObjective(java.lang.Object parm1) throws java.rmi.RemoteException;
   HListInterface getResponseTimeObjective() throws java.rmi.RemoteException;
   double setResponseTimeObjective(java.lang.Object parm1) throws java.rmi.RemoteException;
   /**
    * Outages are changed only through add, remove and clear calls that each return a double;
    * getOutages hands back an HListInterface and there is no bulk setter.
    */
   HListInterface getOutages() throws java.rmi.RemoteException;
   double addOutage(java.lang.Object parm1) throws java.rmi.RemoteException;
   double removeOutage(java.lang.Object parm1) throws java.rmi.RemoteException;
   double clearOutages() throws java.rmi.RemoteException;
   /**
    * Unlike duplicate, which takes no argument, this variant takes a double; both return an
    * HListInterface.
    */
   HListInterface duplicateCatalogObject(double parm1) throws java.rmi.RemoteException;
   double generatePDBFormulas() throws java.rmi.RemoteException;
   void purgeDataStats(java.lang.Object parm1) throws java.rmi.RemoteException;
   double purgePDBTable(java.lang.Object parm1) throws java.rmi.RemoteException;
   double prepareNodeForRefresh(java.lang.Object parm1) throws java.rmi.RemoteException;
   double updatePDBTableLabel() throws java.rmi.RemoteException;
   void generateOutageCode(java.lang.Object parm1) throws java.rmi.RemoteException;
   void includeRollupCommonPart3() throws java.rmi.RemoteException;
   /**
    * Rollup is the only member whose name begins with a capital letter and the only one taking an
    * Object and a String, so string-based lookups by method name must use this exact spelling.
    */
   double Rollup(java.lang.Object parm1, java.lang.String parm2) throws java.rmi.RemoteException;
   java.lang.String getSynchAction() throws java.rmi.RemoteException;
   /**
    * Takes no argument, so it cannot target a single objective even though
    * registerSynchActionPerObjective registers per objective.
    */
   void clearSynchAction() throws java.rmi.RemoteException;
   double synch(java.lang.Object parm1) throws java.rmi.RemoteException;
   /**
    * From here to the end, the members repeat the tail of _rprxRemoteNAMEDOBJECT in the same
    * order, so changing a shared signature means changing both interfaces to keep them aligned.
    */
   java.lang.String getNotes() throws java.rmi.RemoteException;
   void setNotes(java.lang.String parm1) throws java.rmi.RemoteException;
   void submitLogEntry(java.lang.String parm1, java.lang.String parm2) throws java.rmi.RemoteException;
   double removeURL(java.lang.Object parm1) throws java.rmi.RemoteException;
   double clearURLs() throws java.rmi.RemoteException;
   double loadKeepOpen(double parm1, double parm2) throws java.rmi.RemoteException;
   void addParent(java.lang.Object parm1) throws java.rmi.RemoteException;
   void removeParent(java.lang.Object parm1) throws java.rmi.RemoteException;
   /**
    * getID, getModuser, getDeleteFlag, getCreated, getModified, getDeleted and getUpdateCount have
    * no setters here, so they are read-only through this interface.
    */
   double getID() throws java.rmi.RemoteException;
   double refresh() throws java.rmi.RemoteException;
   double refreshParents() throws java.rmi.RemoteException;
   java.lang.String getModuser() throws java.rmi.RemoteException;
   double saveWithAuditLogFlag(double parm1) throws java.rmi.RemoteException;
   double forceSave() throws java.rmi.RemoteException;
   java.lang.String getDeleteFlag() throws java.rmi.RemoteException;
   java.lang.String getCreated() throws java.rmi.RemoteException;
   java.lang.String getModified() throws java.rmi.RemoteException;
   java.lang.String getDeleted() throws java.rmi.RemoteException;
   java.lang.String getSasSupplied() throws java.rmi.RemoteException;
   void setSasSupplied(java.lang.String parm1) throws java.rmi.RemoteException;
   double getUpdateCount() throws java.rmi.RemoteException;
   /**
    * getMasterId is the one id with a setter; both it and getID travel as double.
    */
   double getMasterId() throws java.rmi.RemoteException;
   void setMasterId(double parm1) throws java.rmi.RemoteException;
}
