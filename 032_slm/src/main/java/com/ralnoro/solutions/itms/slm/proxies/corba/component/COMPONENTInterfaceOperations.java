/*
 * Lists the same operations as COMPONENTInterface, with identical names, parameters and return
 * types, but without extending org.omg.CORBA.Object, so a plain Java class can implement it
 * without being an object reference. Neither interface extends the other, so a signature changed
 * in one is not carried over to the other. An implementor has to supply every method below, since
 * none has a body.
 */
package com.ralnoro.solutions.itms.slm.proxies.corba.component;

public interface COMPONENTInterfaceOperations
{
    /**
     * An implementation must provide both overloads of each upper-case name; leaving out either
     * one keeps the class abstract.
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
     * Implementations receive recursive as a double, so any test of the flag compares numbers, not
     * booleans.
     */
    double saveValues(double recursive);
    String getIsInCatalog();
    String getShowContact();
    void setShowContact(String value);
    /**
     * putInContract takes and returns nothing, so its outcome can only be seen through later reads
     * or an exception.
     */
    void putInContract();
    /**
     * The semicolon on the next line ends the declaration as usual; the line break does not change
     * it.
     */
    byte[] getChildren()
   ;
    byte[] getContact()
   ;
    double removeContact();
    double setContact(org.omg.CORBA.Object contact);
    byte[] getResourceList()
   ;
    double setResourceList(org.omg.CORBA.Object ResourceList);
    double removeResourceList();
    /**
     * duplicateCatalogObject takes its uniqueness switch as a double and, like duplicate and
     * duplicateToContractDomain, returns the copy as a byte array.
     */
    byte[] duplicateCatalogObject(double ensureUniqueFlag);
    byte[] duplicateToContractDomain()
   ;
    double delete()
   ;
    double updatePDBTableLabel();
    /**
     * purgeDataStats and generateOutageCode return void, while the other operations that take a
     * security object return a double.
     */
    void purgeDataStats(org.omg.CORBA.Object securityobj);
    double prepareNodeForRefresh(org.omg.CORBA.Object securityobj);
    double generatePDBFormulas();
    double validate(org.omg.CORBA.Object secholder);
    double synch(org.omg.CORBA.Object secholder);
    double createPDBTable()
   ;
    /**
     * registerSynchAction takes one filter string and registerSynchActionPerObjective takes
     * separate cluster and node filters, all as plain Strings.
     */
    void registerSynchAction(String objectfilters);
    void registerSynchActionPerObjective(String clusterfilters, String nodefilters);
    /**
     * getNodeType, getOutageCode and the data datetime getters return Strings, so any date or time
     * parsing is left to the caller.
     */
    String getNodeType();
    String getOutageCode();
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
     * Day of month and week in month are doubles, while day of week and last day of month are
     * Strings, so the recurrence fields mix numeric and text values.
     */
    void setDayOfMonth(double value);
    double getDayOfMonth();
    void setWeekInMonth(double value);
    double getWeekInMonth();
    void setLastDayOfMonth(String value);
    String getLastDayOfMonth();
    /**
     * Each weekday has its own String getter and setter, seven pairs from Sunday through Saturday.
     */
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
    byte[] getAvailabilityObjective()
   ;
    /**
     * All four objective setters accept the same untyped reference type, so nothing in the
     * signature ties a setter to its kind of objective.
     */
    double setAvailabilityObjective(org.omg.CORBA.Object objective);
    byte[] getThroughputObjective()
   ;
    double setThroughputObjective(org.omg.CORBA.Object objective);
    byte[] getCompositeObjective()
   ;
    double setCompositeObjective(org.omg.CORBA.Object objective);
    byte[] getResponseTimeObjective()
   ;
    double setResponseTimeObjective(org.omg.CORBA.Object objective);
    byte[] getOutages()
   ;
    double addOutage(org.omg.CORBA.Object outage);
    double removeOutage(org.omg.CORBA.Object outage);
    double clearOutages();
    byte[] duplicate()
   ;
    double purgePDBTable(org.omg.CORBA.Object secholder);
    void generateOutageCode(org.omg.CORBA.Object secholder);
    void includeRollupCommonPart3()
   ;
    double Rollup(org.omg.CORBA.Object secobject, String synchOpt);
    String getSynchAction();
    void clearSynchAction();
    String getName();
    void setName(String value);
    String getNotes();
    void setNotes(String value);
    /**
     * submitLogEntry returns nothing, so a caller gets no status back for a log write.
     */
    void submitLogEntry(String type, String comment);
    byte[] list()
   ;
    byte[] getURLs()
   ;
    double addURL(org.omg.CORBA.Object url)
   ;
    double removeURL(org.omg.CORBA.Object url)
   ;
    double clearURLs()
   ;
    byte[] load(double id)
   ;
    /**
     * loadKeepOpen is the only loader with a lock argument, and like the id, lockflag is a double.
     */
    double loadKeepOpen(double id, double lockflag);
    byte[] getParent()
   ;
    /**
     * addParent and removeParent return void, unlike the outage and URL add and remove operations,
     * which return a double.
     */
    void addParent(org.omg.CORBA.Object parent);
    void removeParent(org.omg.CORBA.Object parent);
    double getID();
    double refresh();
    double refreshParents();
    String getModuser();
    double saveWithAuditLogFlag(double auditlog);
    double save();
    double forceSave();
    /**
     * getDeleteFlag, getCreated, getModified and getDeleted have no setters, and neither do getID,
     * getModuser or getUpdateCount, so these values are read-only through this interface.
     */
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
