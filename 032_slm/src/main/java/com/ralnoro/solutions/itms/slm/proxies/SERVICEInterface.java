/*
 * Declares the remote operations of SERVICE, the largest of these interfaces. It combines String
 * getter/setter pairs for CHANGED_ values, schedule fields and each weekday, and double SLO ids.
 * It has four objective slots whose setters take an Object and whose getters return
 * HListInterface. It adds lists of services, components, outages and URLs, and operations such as
 * validate, synch, purgePDBTable and Rollup that take a pdbnode Object. The load, refresh, save
 * and audit methods repeat those in the folder and catalog root interfaces.
 */
package com.ralnoro.solutions.itms.slm.proxies;

import com.ralnoro.ComponentInterface;
import com.ralnoro.collection.hlist.HListInterface;

public interface SERVICEInterface extends ComponentInterface {
    final String MODULE_NAME = "com.ralnoro.solutions.itms.slm.proxies.corba.service";
    final String contextClasspath = "SLMLIB.SLMENV.SERVICE.CLASS";

    /**
     * Each CHANGED_ value and ROLLUP_THIS_NODE is a plain String pair, so nothing in the
     * signatures limits them to a fixed set of values.
     */
    String getROLLUP_THIS_NODE();
    void setROLLUP_THIS_NODE(String value);
    String getCHANGED_START_OF_WEEK();
    void setCHANGED_START_OF_WEEK(String value);
    String getCHANGED_TABLE_LABEL();
    void setCHANGED_TABLE_LABEL(String value);
    String getCHANGED_SCORE_CALCULATION();
    void setCHANGED_SCORE_CALCULATION(String value);
    String getCHANGED_TARGET_CALCULATION();
    void setCHANGED_TARGET_CALCULATION(String value);
    String getCHANGED_COMPOSITE_CALCULATION();
    void setCHANGED_COMPOSITE_CALCULATION(String value);
    String getCHANGED_OUTAGES_POST_FACTO();
    void setCHANGED_OUTAGES_POST_FACTO(String value);
    String getCHANGED_CUSTOM_CODE();
    void setCHANGED_CUSTOM_CODE(String value);
    String getCHANGED_CALCULATION_METHOD();
    void setCHANGED_CALCULATION_METHOD(String value);
    String getCHANGED_NODE_NAME();
    void setCHANGED_NODE_NAME(String value);
    /**
     * saveValues takes a double, as in the other interfaces, while save and forceSave below take
     * no argument.
     */
    double saveValues(double forceSave);
    void putInContract();
    String getIsInCatalog();
    String getShowContact();
    void setShowContact(String value);
    HListInterface getContact();
    double setContact(Object contact);
    double removeContact();
    HListInterface getComponents();
    double addComponent(Object component);
    HListInterface getServices();
    HListInterface getChildren();
    double addService(Object service);
    double removeService(Object service);
    double removeComponent(Object component);
    /**
     * duplicateCatalogObject takes a double, unlike duplicate(), but both return HListInterface.
     */
    HListInterface duplicateCatalogObject(double take);
    HListInterface duplicateToContractDomain();
    double delete();
    double createPDBTable();
    void registerSynchAction(String action);
    void registerSynchActionPerObjective(String action, String objectiveName);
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
     * The four SLO ids are doubles, so integer ids stay exact up to 2^53.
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
    /**
     * Here setters come before getters. DayOfMonth and WeekInMonth are double, while DayOfWeek and
     * LastDayOfMonth are String.
     */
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
    /**
     * Each weekday has its own String pair, separate from the single DayOfWeek value.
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
    HListInterface getAvailabilityObjective();
    /**
     * Objective setters take an Object named rangeset and return a double. The getters declare
     * HListInterface, so the value read back is not typed like the argument passed in.
     */
    double setAvailabilityObjective(Object rangeset);
    HListInterface getThroughputObjective();
    double setThroughputObjective(Object rangeset);
    HListInterface getCompositeObjective();
    double setCompositeObjective(Object rangeset);
    HListInterface getResponseTimeObjective();
    double setResponseTimeObjective(Object rangeset);
    HListInterface getOutages();
    double addOutage(Object outage);
    double removeOutage(Object outage);
    double clearOutages();
    HListInterface duplicate();
    /**
     * validate, purgePDBTable and prepareNodeForRefresh take the pdbnode as Object and return a
     * double. purgeDataStats and generateOutageCode take it and return nothing.
     */
    double validate(Object pdbnode);
    double generatePDBFormulas();
    void purgeDataStats(Object pdbnode);
    double purgePDBTable(Object pdbnode);
    double prepareNodeForRefresh(Object pdbnode);
    double updatePDBTableLabel();
    void generateOutageCode(Object pdbnode);
    void includeRollupCommonPart3();
    /**
     * Rollup takes both the node and a table name String.
     */
    double Rollup(Object pdbnode, String tableName);
    /**
     * getSynchAction returns a String and clearSynchAction takes nothing. registerSynchAction and
     * registerSynchActionPerObjective, declared above, take the action as a String.
     */
    String getSynchAction();
    void clearSynchAction();
    double synch(Object pdbnode);
    String getName();
    void setName(String name);
    String getNotes();
    void setNotes(String notes);
    void submitLogEntry(String objectName, String message);
    HListInterface list();
    HListInterface getURLs();
    double addURL(Object url);
    double removeURL(Object url);
    double clearURLs();
    HListInterface load(double id);
    double loadKeepOpen(double id, double openFlag);
    HListInterface getParent();
    void addParent(Object parent);
    void removeParent(Object parent);
    double getID();
    double refresh();
    double refreshParents();
    String getModuser();
    double saveWithAuditLogFlag(double logFlag);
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
    void setMasterId(double masterId);
}
