/*
 * Declares the operations a client can invoke over Java RMI on one remote object of this type. It
 * holds no state or behaviour, only the signatures that a stub and its server-side implementation
 * must share. Values cross the wire in three shapes: String properties with matching getters and
 * setters, numbers and identifiers carried as double, and multi-valued results returned as
 * HListInterface. Every method declares java.rmi.RemoteException, so any call, even a simple
 * getter, can fail on the link and must be caught or passed on by the caller. Adding, removing or
 * retyping a member changes the contract for both sides at once, so stub and implementation have
 * to be rebuilt together.
 */
package com.ralnoro.solutions.itms.slm.proxies;

/**
 * Remote proxy interface for AGREEMENT objects.
 */
public interface _rprxRemoteAGREEMENT
    extends com.ralnoro.rmi.RMIBaseInterface
{
    /**
     * This is the only member that also declares the broad checked Exception. Callers of it must
     * therefore handle any checked exception, not just communication failures.
     */
    public void _RemoteConstructor() throws Exception, java.rmi.RemoteException;

    /**
     * Each call on the stub is its own remote invocation, so reading many properties one by one
     * costs one network round trip per getter.
     */
    public java.lang.String getName() throws java.rmi.RemoteException;
    public com.ralnoro.collection.hlist.HListInterface getParent() throws java.rmi.RemoteException;
    /**
     * The id travels as a double, which holds whole numbers exactly only up to 2^53
     * (9,007,199,254,740,992). An id of 9,007,199,254,740,993 would round to the value below, so
     * larger identifiers cannot pass through intact. The result comes back as an HListInterface,
     * not as this interface type.
     */
    public com.ralnoro.collection.hlist.HListInterface load(double id) throws java.rmi.RemoteException;
    public void setName(java.lang.String val) throws java.rmi.RemoteException;
    public com.ralnoro.collection.hlist.HListInterface list() throws java.rmi.RemoteException;
    public double save() throws java.rmi.RemoteException;
    public double delete() throws java.rmi.RemoteException;
    public com.ralnoro.collection.hlist.HListInterface duplicate() throws java.rmi.RemoteException;
    /**
     * RMI must marshal arguments typed Object, so the value passed must be Serializable or an
     * exported remote object. Otherwise the call fails on the client side with a RemoteException
     * subclass. The same rule holds for every Object parameter declared below.
     */
    public double addURL(java.lang.Object param) throws java.rmi.RemoteException;
    public com.ralnoro.collection.hlist.HListInterface getURLs() throws java.rmi.RemoteException;
    public java.lang.String getVersion() throws java.rmi.RemoteException;
    public void setVersion(java.lang.String val) throws java.rmi.RemoteException;
    public void setDayOfWeek(java.lang.String val) throws java.rmi.RemoteException;
    public java.lang.String getDayOfWeek() throws java.rmi.RemoteException;
    public double validate(java.lang.Object param) throws java.rmi.RemoteException;
    /**
     * This pair and the nine CHANGED_ pairs after it all take and return String. Setting several
     * of them therefore means one remote call per property.
     */
    public java.lang.String getROLLUP_THIS_NODE() throws java.rmi.RemoteException;
    public void setROLLUP_THIS_NODE(java.lang.String val) throws java.rmi.RemoteException;
    public java.lang.String getCHANGED_START_OF_WEEK() throws java.rmi.RemoteException;
    public void setCHANGED_START_OF_WEEK(java.lang.String val) throws java.rmi.RemoteException;
    public java.lang.String getCHANGED_TABLE_LABEL() throws java.rmi.RemoteException;
    public void setCHANGED_TABLE_LABEL(java.lang.String val) throws java.rmi.RemoteException;
    public java.lang.String getCHANGED_SCORE_CALCULATION() throws java.rmi.RemoteException;
    public void setCHANGED_SCORE_CALCULATION(java.lang.String val) throws java.rmi.RemoteException;
    public java.lang.String getCHANGED_TARGET_CALCULATION() throws java.rmi.RemoteException;
    public void setCHANGED_TARGET_CALCULATION(java.lang.String val) throws java.rmi.RemoteException;
    public java.lang.String getCHANGED_COMPOSITE_CALCULATION() throws java.rmi.RemoteException;
    public void setCHANGED_COMPOSITE_CALCULATION(java.lang.String val) throws java.rmi.RemoteException;
    public java.lang.String getCHANGED_OUTAGES_POST_FACTO() throws java.rmi.RemoteException;
    public void setCHANGED_OUTAGES_POST_FACTO(java.lang.String val) throws java.rmi.RemoteException;
    public java.lang.String getCHANGED_CUSTOM_CODE() throws java.rmi.RemoteException;
    public void setCHANGED_CUSTOM_CODE(java.lang.String val) throws java.rmi.RemoteException;
    public java.lang.String getCHANGED_CALCULATION_METHOD() throws java.rmi.RemoteException;
    public void setCHANGED_CALCULATION_METHOD(java.lang.String val) throws java.rmi.RemoteException;
    public java.lang.String getCHANGED_NODE_NAME() throws java.rmi.RemoteException;
    public void setCHANGED_NODE_NAME(java.lang.String val) throws java.rmi.RemoteException;
    /**
     * The parameter is a double, so a fractional argument such as 0.5 is accepted by the
     * signature. Nothing in the interface narrows its range.
     */
    public double saveValues(double param) throws java.rmi.RemoteException;
    /**
     * There is no matching setter in this interface, so a client can read this value through the
     * proxy but not change it. The same holds for getNodeType, getOutageCode, getModuser,
     * getDeleteFlag, getCreated, getModified, getDeleted, getUpdateCount and getID.
     */
    public java.lang.String getIsInCatalog() throws java.rmi.RemoteException;
    public java.lang.String getShowContact() throws java.rmi.RemoteException;
    public void setShowContact(java.lang.String val) throws java.rmi.RemoteException;
    public com.ralnoro.collection.hlist.HListInterface getContact() throws java.rmi.RemoteException;
    /**
     * The plain property setters return void, but this one and the objective setters further down
     * return a double. A caller therefore receives a numeric result from each of them.
     */
    public double setContact(java.lang.Object param) throws java.rmi.RemoteException;
    public double removeContact() throws java.rmi.RemoteException;
    public com.ralnoro.collection.hlist.HListInterface getServices() throws java.rmi.RemoteException;
    /**
     * The argument is typed Object while getServices returns HListInterface, so the compiler does
     * not check what kind of value is passed. A wrong argument shows up only at run time, on the
     * server.
     */
    public double addService(java.lang.Object param) throws java.rmi.RemoteException;
    public double removeService(java.lang.Object param) throws java.rmi.RemoteException;
    public com.ralnoro.collection.hlist.HListInterface getComponents() throws java.rmi.RemoteException;
    public com.ralnoro.collection.hlist.HListInterface getChildren() throws java.rmi.RemoteException;
    /**
     * Changes go one argument per remote call through addComponent and removeComponent, and are
     * read back through getComponents. getChildren is a separate method with the same return type.
     */
    public double addComponent(java.lang.Object param) throws java.rmi.RemoteException;
    public double removeComponent(java.lang.Object param) throws java.rmi.RemoteException;
    public void putInContract() throws java.rmi.RemoteException;
    /**
     * catalogID is a double, so it has the same 2^53 exact-integer limit as the id passed to load.
     */
    public com.ralnoro.collection.hlist.HListInterface duplicateCatalogObject(double catalogID) throws java.rmi.RemoteException;
    public com.ralnoro.collection.hlist.HListInterface duplicateToContractDomain() throws java.rmi.RemoteException;
    public double createPDBTable() throws java.rmi.RemoteException;
    public void registerSynchAction(java.lang.String param) throws java.rmi.RemoteException;
    public void registerSynchActionPerObjective(java.lang.String param1, java.lang.String param2) throws java.rmi.RemoteException;
    public java.lang.String getNodeType() throws java.rmi.RemoteException;
    public java.lang.String getOutageCode() throws java.rmi.RemoteException;
    public java.lang.String getTableName() throws java.rmi.RemoteException;
    public void setTableName(java.lang.String val) throws java.rmi.RemoteException;
    public java.lang.String getEarliestDataDatetime() throws java.rmi.RemoteException;
    public void setEarliestDataDatetime(java.lang.String val) throws java.rmi.RemoteException;
    public java.lang.String getLatestDataDatetime() throws java.rmi.RemoteException;
    public void setLatestDataDatetime(java.lang.String val) throws java.rmi.RemoteException;
    public java.lang.String getEffectiveDate() throws java.rmi.RemoteException;
    public void setEffectiveDate(java.lang.String val) throws java.rmi.RemoteException;
    public java.lang.String getExpirationDate() throws java.rmi.RemoteException;
    public void setExpirationDate(java.lang.String val) throws java.rmi.RemoteException;
    public java.lang.String getExternalFlag() throws java.rmi.RemoteException;
    public void setExternalFlag(java.lang.String val) throws java.rmi.RemoteException;
    /**
     * The four SLO id pairs from here to setThruSLOId carry their ids as double in both
     * directions. Ids above 2^53 lose precision on the way in or out.
     */
    public double getAvailSLOId() throws java.rmi.RemoteException;
    public void setAvailSLOId(double val) throws java.rmi.RemoteException;
    public double getCompSLOId() throws java.rmi.RemoteException;
    public void setCompSLOId(double val) throws java.rmi.RemoteException;
    public double getRespSLOId() throws java.rmi.RemoteException;
    public void setRespSLOId(double val) throws java.rmi.RemoteException;
    public double getThruSLOId() throws java.rmi.RemoteException;
    public void setThruSLOId(double val) throws java.rmi.RemoteException;
    /**
     * The time and date pairs that follow take and return String, so the signature enforces no
     * format. Whatever text a caller sets is passed through as-is.
     */
    public java.lang.String getBeginTime() throws java.rmi.RemoteException;
    public void setBeginTime(java.lang.String val) throws java.rmi.RemoteException;
    public java.lang.String getEndTime() throws java.rmi.RemoteException;
    public void setEndTime(java.lang.String val) throws java.rmi.RemoteException;
    public java.lang.String getBeginDate() throws java.rmi.RemoteException;
    public void setBeginDate(java.lang.String val) throws java.rmi.RemoteException;
    public java.lang.String getEndDate() throws java.rmi.RemoteException;
    public void setEndDate(java.lang.String val) throws java.rmi.RemoteException;
    public void setRecurrencePattern(java.lang.String val) throws java.rmi.RemoteException;
    public java.lang.String getRecurrencePattern() throws java.rmi.RemoteException;
    /**
     * setDayOfMonth and setWeekInMonth take a double, so a value such as 2.5 or -1 satisfies the
     * signature. Any range check would have to happen on the implementing side.
     */
    public void setDayOfMonth(double val) throws java.rmi.RemoteException;
    public double getDayOfMonth() throws java.rmi.RemoteException;
    public void setWeekInMonth(double val) throws java.rmi.RemoteException;
    public double getWeekInMonth() throws java.rmi.RemoteException;
    public void setLastDayOfMonth(java.lang.String val) throws java.rmi.RemoteException;
    public java.lang.String getLastDayOfMonth() throws java.rmi.RemoteException;
    /**
     * Each of the seven weekday accessors is a separate String get/set pair. Updating a full week
     * therefore takes seven remote setter calls.
     */
    public java.lang.String getSunday() throws java.rmi.RemoteException;
    public void setSunday(java.lang.String val) throws java.rmi.RemoteException;
    public java.lang.String getMonday() throws java.rmi.RemoteException;
    public void setMonday(java.lang.String val) throws java.rmi.RemoteException;
    public java.lang.String getTuesday() throws java.rmi.RemoteException;
    public void setTuesday(java.lang.String val) throws java.rmi.RemoteException;
    public java.lang.String getWednesday() throws java.rmi.RemoteException;
    public void setWednesday(java.lang.String val) throws java.rmi.RemoteException;
    public java.lang.String getThursday() throws java.rmi.RemoteException;
    public void setThursday(java.lang.String val) throws java.rmi.RemoteException;
    public java.lang.String getFriday() throws java.rmi.RemoteException;
    public void setFriday(java.lang.String val) throws java.rmi.RemoteException;
    public java.lang.String getSaturday() throws java.rmi.RemoteException;
    public void setSaturday(java.lang.String val) throws java.rmi.RemoteException;
    /**
     * Each objective getter returns HListInterface while its setter accepts any Object. The
     * compiler cannot check that a value read from one getter is a valid argument for a setter.
     */
    public com.ralnoro.collection.hlist.HListInterface getAvailabilityObjective() throws java.rmi.RemoteException;
    public double setAvailabilityObjective(java.lang.Object param) throws java.rmi.RemoteException;
    public com.ralnoro.collection.hlist.HListInterface getThroughputObjective() throws java.rmi.RemoteException;
    public double setThroughputObjective(java.lang.Object param) throws java.rmi.RemoteException;
    public com.ralnoro.collection.hlist.HListInterface getCompositeObjective() throws java.rmi.RemoteException;
    public double setCompositeObjective(java.lang.Object param) throws java.rmi.RemoteException;
    public com.ralnoro.collection.hlist.HListInterface getResponseTimeObjective() throws java.rmi.RemoteException;
    public double setResponseTimeObjective(java.lang.Object param) throws java.rmi.RemoteException;
    public com.ralnoro.collection.hlist.HListInterface getOutages() throws java.rmi.RemoteException;
    /**
     * addOutage and removeOutage take one Object each and clearOutages takes none. All three
     * return a double to the caller.
     */
    public double addOutage(java.lang.Object param) throws java.rmi.RemoteException;
    public double removeOutage(java.lang.Object param) throws java.rmi.RemoteException;
    public double clearOutages() throws java.rmi.RemoteException;
    public double generatePDBFormulas() throws java.rmi.RemoteException;
    /**
     * purgeDataStats returns void while purgePDBTable and prepareNodeForRefresh return a double.
     * Only the latter two give the caller a numeric result to inspect.
     */
    public void purgeDataStats(java.lang.Object param) throws java.rmi.RemoteException;
    public double purgePDBTable(java.lang.Object param) throws java.rmi.RemoteException;
    public double prepareNodeForRefresh(java.lang.Object param) throws java.rmi.RemoteException;
    public double updatePDBTableLabel() throws java.rmi.RemoteException;
    public void generateOutageCode(java.lang.Object param) throws java.rmi.RemoteException;
    public void includeRollupCommonPart3() throws java.rmi.RemoteException;
    /**
     * Rollup takes an Object and a String, and the first argument must be marshallable by RMI like
     * every Object parameter. The capitalised name is part of the contract, so stub and
     * implementation must spell it identically.
     */
    public double Rollup(java.lang.Object param1, java.lang.String param2) throws java.rmi.RemoteException;
    /**
     * getSynchAction has no setter. Its value is changed only through registerSynchAction,
     * registerSynchActionPerObjective and clearSynchAction, as far as this interface shows.
     */
    public java.lang.String getSynchAction() throws java.rmi.RemoteException;
    public void clearSynchAction() throws java.rmi.RemoteException;
    public double synch(java.lang.Object param) throws java.rmi.RemoteException;
    public java.lang.String getNotes() throws java.rmi.RemoteException;
    public void setNotes(java.lang.String val) throws java.rmi.RemoteException;
    public void submitLogEntry(java.lang.String param1, java.lang.String param2) throws java.rmi.RemoteException;
    public double removeURL(java.lang.Object param) throws java.rmi.RemoteException;
    public double clearURLs() throws java.rmi.RemoteException;
    /**
     * Unlike load, this takes two doubles and returns a double rather than an HListInterface. Both
     * arguments are subject to the 2^53 exact-integer limit.
     */
    public double loadKeepOpen(double param1, double param2) throws java.rmi.RemoteException;
    public void addParent(java.lang.Object param) throws java.rmi.RemoteException;
    public void removeParent(java.lang.Object param) throws java.rmi.RemoteException;
    public double getID() throws java.rmi.RemoteException;
    public double refresh() throws java.rmi.RemoteException;
    public double refreshParents() throws java.rmi.RemoteException;
    public java.lang.String getModuser() throws java.rmi.RemoteException;
    /**
     * Takes a double flag argument, whereas save and forceSave take none. All three return a
     * double.
     */
    public double saveWithAuditLogFlag(double param) throws java.rmi.RemoteException;
    public double forceSave() throws java.rmi.RemoteException;
    public java.lang.String getDeleteFlag() throws java.rmi.RemoteException;
    public java.lang.String getCreated() throws java.rmi.RemoteException;
    public java.lang.String getModified() throws java.rmi.RemoteException;
    public java.lang.String getDeleted() throws java.rmi.RemoteException;
    public java.lang.String getSasSupplied() throws java.rmi.RemoteException;
    public void setSasSupplied(java.lang.String val) throws java.rmi.RemoteException;
    public double getUpdateCount() throws java.rmi.RemoteException;
    /**
     * The master id is a double in both getter and setter, so the same precision limit applies to
     * values round-tripped through this pair.
     */
    public double getMasterId() throws java.rmi.RemoteException;
    public void setMasterId(double val) throws java.rmi.RemoteException;


}
