/*
 * Declares the remote view of a component node that CORBA clients call through. It extends
 * org.omg.CORBA.Object, so every reference of this type also carries the standard object-reference
 * operations. Many simple attributes come as a no-argument read paired with a one-argument write.
 * Related objects go in as untyped org.omg.CORBA.Object references and come back as byte arrays,
 * while ids, flags and most operation results are doubles. COMPONENTInterfaceHelper narrows
 * generic references to this type, and COMPONENTInterfaceHolder carries it as a Streamable.
 */
package com.ralnoro.solutions.itms.slm.proxies.corba.component;

public interface COMPONENTInterface
    extends org.omg.CORBA.Object
{
    /**
     * Each upper-case name is overloaded: the form with no argument returns the String and the
     * form taking a String replaces it, so the argument count picks read or write.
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
     * Flags such as recursive are passed as double rather than boolean, and many operations below
     * report their outcome as a double too.
     */
    double saveValues(double recursive);
    String getIsInCatalog();
    String getShowContact();
    void setShowContact(String value);
    void putInContract();
    /**
     * Children, contact, resource list and other related data are returned as raw byte arrays, not
     * typed references, so callers decode them themselves.
     */
    byte[] getChildren();
    byte[] getContact();
    double removeContact();
    /**
     * The parameter is an untyped reference, so the compiler cannot check what kind of object is
     * passed; setContact and setResourceList each pair with a remove method that takes no
     * argument.
     */
    double setContact(org.omg.CORBA.Object contact);
    byte[] getResourceList();
    double setResourceList(org.omg.CORBA.Object ResourceList);
    double removeResourceList();
    byte[] duplicateCatalogObject(double ensureUniqueFlag);
    byte[] duplicateToContractDomain();
    double delete();
    double updatePDBTableLabel();
    /**
     * Several operations take a security object, named securityobj, secholder or secobject, as an
     * untyped reference and as their first argument.
     */
    void purgeDataStats(org.omg.CORBA.Object securityobj);
    double prepareNodeForRefresh(org.omg.CORBA.Object securityobj);
    double generatePDBFormulas();
    double validate(org.omg.CORBA.Object secholder);
    double synch(org.omg.CORBA.Object secholder);
    double createPDBTable();
    void registerSynchAction(String objectfilters);
    void registerSynchActionPerObjective(String clusterfilters, String nodefilters);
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
    /**
     * The four SLO ids are doubles, like getID and getMasterId, so whole-number ids travel as
     * floating point values.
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
    double setAvailabilityObjective(org.omg.CORBA.Object objective);
    byte[] getThroughputObjective();
    double setThroughputObjective(org.omg.CORBA.Object objective);
    byte[] getCompositeObjective();
    double setCompositeObjective(org.omg.CORBA.Object objective);
    byte[] getResponseTimeObjective();
    double setResponseTimeObjective(org.omg.CORBA.Object objective);
    byte[] getOutages();
    /**
     * Outages and URLs each form a list with add, remove-by-reference and clear operations that
     * return a double, and are read back as a byte array.
     */
    double addOutage(org.omg.CORBA.Object outage);
    double removeOutage(org.omg.CORBA.Object outage);
    double clearOutages();
    byte[] duplicate();
    double purgePDBTable(org.omg.CORBA.Object secholder);
    void generateOutageCode(org.omg.CORBA.Object secholder);
    void includeRollupCommonPart3();
    double Rollup(org.omg.CORBA.Object secobject, String synchOpt);
    String getSynchAction();
    void clearSynchAction();
    String getName();
    void setName(String value);
    String getNotes();
    void setNotes(String value);
    void submitLogEntry(String type, String comment);
    byte[] list();
    byte[] getURLs();
    double addURL(org.omg.CORBA.Object url);
    double removeURL(org.omg.CORBA.Object url);
    double clearURLs();
    /**
     * load returns a byte array, while loadKeepOpen returns a double and adds a lockflag; both
     * take the id as a double.
     */
    byte[] load(double id);
    double loadKeepOpen(double id, double lockflag);
    byte[] getParent();
    void addParent(org.omg.CORBA.Object parent);
    void removeParent(org.omg.CORBA.Object parent);
    double getID();
    double refresh();
    double refreshParents();
    String getModuser();
    /**
     * save, forceSave and saveWithAuditLogFlag all return doubles; the last takes its audit log
     * switch as a double.
     */
    double saveWithAuditLogFlag(double auditlog);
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
