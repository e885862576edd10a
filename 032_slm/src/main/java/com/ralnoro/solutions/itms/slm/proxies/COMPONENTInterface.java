/*
 * Declares the operations of a component proxy. It has ten String attributes with get/set pairs,
 * scheduling and date properties, links to service-level objectives, contacts, resources and
 * outages, and calls that create, synch, roll up and purge a PDB table. Values cross the interface
 * only as String, double, Object or HListInterface, so flags, dates and IDs are all carried in
 * those types. The members from getName to setMasterId repeat COMPONENTFOLDERInterface's with
 * identical signatures.
 */
package com.ralnoro.solutions.itms.slm.proxies;

import com.ralnoro.ComponentInterface;
import com.ralnoro.collection.hlist.HListInterface;

public interface COMPONENTInterface extends ComponentInterface
{
    public static final String MODULE_NAME = "com.ralnoro.solutions.itms.slm.proxies.corba.component";

    /**
     * The ten pairs from here to setCHANGED_NODE_NAME use the same names, in the same order, as
     * the RW rows of AGREEMENTInterfaceSCLClassInfo.attributes; each value is a String.
     */
    public String getROLLUP_THIS_NODE();

    public void setROLLUP_THIS_NODE(String ROLLUP_THIS_NODE);

    public String getCHANGED_START_OF_WEEK();

    public void setCHANGED_START_OF_WEEK(String CHANGED_START_OF_WEEK);

    public String getCHANGED_TABLE_LABEL();

    public void setCHANGED_TABLE_LABEL(String CHANGED_TABLE_LABEL);

    public String getCHANGED_SCORE_CALCULATION();

    public void setCHANGED_SCORE_CALCULATION(String CHANGED_SCORE_CALCULATION);

    public String getCHANGED_TARGET_CALCULATION();

    public void setCHANGED_TARGET_CALCULATION(String CHANGED_TARGET_CALCULATION);

    public String getCHANGED_COMPOSITE_CALCULATION();

    public void setCHANGED_COMPOSITE_CALCULATION(String CHANGED_COMPOSITE_CALCULATION);

    public String getCHANGED_OUTAGES_POST_FACTO();

    public void setCHANGED_OUTAGES_POST_FACTO(String CHANGED_OUTAGES_POST_FACTO);

    public String getCHANGED_CUSTOM_CODE();

    public void setCHANGED_CUSTOM_CODE(String CHANGED_CUSTOM_CODE);

    public String getCHANGED_CALCULATION_METHOD();

    public void setCHANGED_CALCULATION_METHOD(String CHANGED_CALCULATION_METHOD);

    public String getCHANGED_NODE_NAME();

    public void setCHANGED_NODE_NAME(String CHANGED_NODE_NAME);

    /** SCL class backing this proxy. */
    public static final String contextClasspath = "SLMLIB.SLMENV.COMPONENT.CLASS";

    public double saveValues(double datetime);

    public String getIsInCatalog();

    /**
     * The show-contact setting is a String pair, while the contact itself goes to setContact as an
     * Object and that call returns a double.
     */
    public String getShowContact();

    public void setShowContact(String newValue);

    public void putInContract();

    public HListInterface getChildren();

    public HListInterface getContact();

    public double removeContact();

    public double setContact(Object contact);

    /**
     * The resource list has get, set (one Object) and remove; none of the three has an entry in
     * AGREEMENTInterfaceSCLClassInfo.
     */
    public HListInterface getResourceList();

    public double setResourceList(Object resources);

    public double removeResourceList();

    /**
     * Duplication comes in three forms: by catalog ID, to the contract domain, and plain duplicate
     * further down; each returns an HListInterface.
     */
    public HListInterface duplicateCatalogObject(double catalogID);

    public HListInterface duplicateToContractDomain();

    public double delete();

    public double updatePDBTableLabel();

    /**
     * purgeDataStats, prepareNodeForRefresh, validate and synch each take a node as Object; only
     * purgeDataStats returns void.
     */
    public void purgeDataStats(Object node);

    public double prepareNodeForRefresh(Object node);

    public double generatePDBFormulas();

    public double validate(Object node);

    public double synch(Object node);

    public double createPDBTable();

    public void registerSynchAction(String action);

    /**
     * Adds a String reason to the action; getSynchAction returns a String and clearSynchAction
     * takes nothing.
     */
    public void registerSynchActionPerObjective(String action, String reason);

    public String getNodeType();

    public String getOutageCode();

    public String getTableName();

    public void setTableName(String newValue);

    /**
     * Date, time and version properties through setEndDate are String pairs, so their format is
     * not fixed by this interface.
     */
    public String getEarliestDataDatetime();

    public void setEarliestDataDatetime(String newValue);

    public String getLatestDataDatetime();

    public void setLatestDataDatetime(String newValue);

    public String getEffectiveDate();

    public void setEffectiveDate(String newValue);

    public String getExpirationDate();

    public void setExpirationDate(String newValue);

    public String getExternalFlag();

    public void setExternalFlag(String newValue);

    /**
     * The four SLO IDs are doubles, while the objectives themselves come back from
     * getAvailabilityObjective and its siblings as HListInterface.
     */
    public double getAvailSLOId();

    public void setAvailSLOId(double newValue);

    public double getCompSLOId();

    public void setCompSLOId(double newValue);

    public double getRespSLOId();

    public void setRespSLOId(double newValue);

    public double getThruSLOId();

    public void setThruSLOId(double newValue);

    public String getVersion();

    public void setVersion(String newValue);

    public String getBeginTime();

    public void setBeginTime(String newValue);

    public String getEndTime();

    public void setEndTime(String newValue);

    public String getBeginDate();

    public void setBeginDate(String newValue);

    public String getEndDate();

    public void setEndDate(String newValue);

    /**
     * From here to getLastDayOfMonth each setter is declared before its getter; day of month and
     * week in month are doubles, the rest Strings.
     */
    public void setRecurrencePattern(String newValue);

    public String getRecurrencePattern();

    public void setDayOfWeek(String newValue);

    public String getDayOfWeek();

    public void setDayOfMonth(double newValue);

    public double getDayOfMonth();

    public void setWeekInMonth(double newValue);

    public double getWeekInMonth();

    public void setLastDayOfMonth(String newValue);

    public String getLastDayOfMonth();

    /**
     * One String getter/setter pair per weekday, Sunday first.
     */
    public String getSunday();

    public void setSunday(String newValue);

    public String getMonday();

    public void setMonday(String newValue);

    public String getTuesday();

    public void setTuesday(String newValue);

    public String getWednesday();

    public void setWednesday(String newValue);

    public String getThursday();

    public void setThursday(String newValue);

    public String getFriday();

    public void setFriday(String newValue);

    public String getSaturday();

    public void setSaturday(String newValue);

    /**
     * Each objective getter returns an HListInterface, and each setter takes the SLO as Object and
     * returns a double.
     */
    public HListInterface getAvailabilityObjective();

    public double setAvailabilityObjective(Object slo);

    public HListInterface getThroughputObjective();

    public double setThroughputObjective(Object slo);

    public HListInterface getCompositeObjective();

    public double setCompositeObjective(Object slo);

    public HListInterface getResponseTimeObjective();

    public double setResponseTimeObjective(Object slo);

    /**
     * Outages form a list with add, remove and clear calls; add and remove each take one Object.
     */
    public HListInterface getOutages();

    public double addOutage(Object outage);

    public double removeOutage(Object outage);

    public double clearOutages();

    public HListInterface duplicate();

    public double purgePDBTable(Object tableName);

    public void generateOutageCode(Object override);

    public void includeRollupCommonPart3();

    /**
     * The only member whose name starts with a capital: it takes the node as Object and the PDB
     * table name as a String, and returns a double.
     */
    public double Rollup(Object hlNode, String pdbTableName);

    public String getSynchAction();

    public void clearSynchAction();

    public String getName();

    public void setName(String newValue);

    public String getNotes();

    public void setNotes(String newValue);

    public void submitLogEntry(String entryType, String message);

    public HListInterface list();

    public HListInterface getURLs();

    public double addURL(Object url);

    public double removeURL(Object url);

    public double clearURLs();

    /**
     * load returns an HListInterface for a numeric ID, whereas loadKeepOpen returns a double.
     */
    public HListInterface load(double ID);

    public double loadKeepOpen(double ID, double keepOpen);

    public HListInterface getParent();

    public void addParent(Object component);

    public void removeParent(Object component);

    public double getID();

    public double refresh();

    public double refreshParents();

    public String getModuser();

    /**
     * The audit-log flag is a double, like the keep-open value of loadKeepOpen.
     */
    public double saveWithAuditLogFlag(double auditLogFlag);

    public double save();

    public double forceSave();

    public String getDeleteFlag();

    public String getCreated();

    public String getModified();

    public String getDeleted();

    public String getSasSupplied();

    public void setSasSupplied(String newValue);

    public double getUpdateCount();

    public double getMasterId();

    /**
     * The master ID is a double, as are getID and getUpdateCount.
     */
    public void setMasterId(double newValue);
}
