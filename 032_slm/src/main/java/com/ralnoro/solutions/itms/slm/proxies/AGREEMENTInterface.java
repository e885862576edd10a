/*
 * Declares the calls an agreement component answers. These cover its change flags, contact,
 * services and components, objectives, schedule fields, outages, PDB table work, rollup and synch
 * actions. It also carries the same naming, URL, parent, load, save and audit calls as
 * AGREEMENTFOLDERInterface. Scalar fields appear as getter and setter pairs, with dates, times and
 * flags typed as String and ids and day numbers typed as double.
 */
package com.ralnoro.solutions.itms.slm.proxies;

import com.ralnoro.ComponentInterface;
import com.ralnoro.collection.hlist.HListInterface;

public interface AGREEMENTInterface extends ComponentInterface
{
	String MODULE_NAME = "com.ralnoro.solutions.itms.slm.proxies.corba.agreement";	// NOI18N
	String contextClasspath = "SLMLIB.SLMENV.AGREEMENT.CLASS";	// NOI18N
	/**
	 * Getter and setter pairs for the rollup flag and each CHANGED_ field, all carried as String
	 * values.
	 */
	String getROLLUP_THIS_NODE();
	void setROLLUP_THIS_NODE(String ROLLUP_THIS_NODE);
	String getCHANGED_START_OF_WEEK();
	void setCHANGED_START_OF_WEEK(String CHANGED_START_OF_WEEK);
	String getCHANGED_TABLE_LABEL();
	void setCHANGED_TABLE_LABEL(String CHANGED_TABLE_LABEL);
	String getCHANGED_SCORE_CALCULATION();
	void setCHANGED_SCORE_CALCULATION(String CHANGED_SCORE_CALCULATION);
	String getCHANGED_TARGET_CALCULATION();
	void setCHANGED_TARGET_CALCULATION(String CHANGED_TARGET_CALCULATION);
	String getCHANGED_COMPOSITE_CALCULATION();
	void setCHANGED_COMPOSITE_CALCULATION(String CHANGED_COMPOSITE_CALCULATION);
	String getCHANGED_OUTAGES_POST_FACTO();
	void setCHANGED_OUTAGES_POST_FACTO(String CHANGED_OUTAGES_POST_FACTO);
	String getCHANGED_CUSTOM_CODE();
	void setCHANGED_CUSTOM_CODE(String CHANGED_CUSTOM_CODE);
	String getCHANGED_CALCULATION_METHOD();
	void setCHANGED_CALCULATION_METHOD(String CHANGED_CALCULATION_METHOD);
	String getCHANGED_NODE_NAME();
	void setCHANGED_NODE_NAME(String CHANGED_NODE_NAME);
	double saveValues(double saveFlag);
	/**
	 * No setter is declared for getIsInCatalog, so it is read-only through this interface.
	 */
	String getIsInCatalog();
	String getShowContact();
	void setShowContact(String showContact);
	/**
	 * setContact takes one object and removeContact takes none, unlike services and components,
	 * whose add and remove calls each take the object.
	 */
	HListInterface getContact();
	double setContact(java.lang.Object contactObject);
	double removeContact();
	HListInterface getServices();
	double addService(java.lang.Object serviceObject);
	double removeService(java.lang.Object serviceObject);
	HListInterface getComponents();
	HListInterface getChildren();
	double addComponent(java.lang.Object componentObject);
	double removeComponent(java.lang.Object componentObject);
	void putInContract();
	HListInterface duplicateCatalogObject(double objectiveFlag);
	HListInterface duplicateToContractDomain();
	double delete();
	double createPDBTable();
	void registerSynchAction(String action);
	void registerSynchActionPerObjective(String action, String objectiveId);
	/**
	 * getNodeType and getOutageCode have no matching setters here.
	 */
	String getNodeType();
	String getOutageCode();
	String getTableName();
	void setTableName(String tableName);
	String getEarliestDataDatetime();
	void setEarliestDataDatetime(String earliestDataDatetime);
	String getLatestDataDatetime();
	void setLatestDataDatetime(String latestDataDatetime);
	String getEffectiveDate();
	void setEffectiveDate(String effectiveDate);
	String getExpirationDate();
	void setExpirationDate(String expirationDate);
	String getExternalFlag();
	void setExternalFlag(String externalFlag);
	/**
	 * The four SLO ids are typed double, as are getID and getMasterId.
	 */
	double getAvailSLOId();
	void setAvailSLOId(double availSLOId);
	double getCompSLOId();
	void setCompSLOId(double compSLOId);
	double getRespSLOId();
	void setRespSLOId(double respSLOId);
	double getThruSLOId();
	void setThruSLOId(double thruSLOId);
	String getVersion();
	void setVersion(String _version);
	String getBeginTime();
	void setBeginTime(String beginTime);
	String getEndTime();
	void setEndTime(String endTime);
	/**
	 * Dates and times are carried as String here, while URLESBO maps URL begin and end dates as
	 * java.util.Date.
	 */
	String getBeginDate();
	void setBeginDate(String beginDate);
	String getEndDate();
	void setEndDate(String endDate);
	void setRecurrencePattern(String recurrencePattern);
	String getRecurrencePattern();
	void setDayOfWeek(String dayOfWeek);
	String getDayOfWeek();
	/**
	 * Day of month and week in month are double; each weekday flag below is a String getter and
	 * setter pair.
	 */
	void setDayOfMonth(double dayOfMonth);
	double getDayOfMonth();
	void setWeekInMonth(double weekInMonth);
	double getWeekInMonth();
	void setLastDayOfMonth(String lastDayOfMonth);
	String getLastDayOfMonth();
	String getSunday();
	void setSunday(String sunday);
	String getMonday();
	void setMonday(String monday);
	String getTuesday();
	void setTuesday(String tuesday);
	String getWednesday();
	void setWednesday(String wednesday);
	String getThursday();
	void setThursday(String thursday);
	String getFriday();
	void setFriday(String friday);
	String getSaturday();
	void setSaturday(String saturday);
	/**
	 * Each objective kind has one getter returning an HListInterface and one setter that takes an
	 * Object and returns a double.
	 */
	HListInterface getAvailabilityObjective();
	double setAvailabilityObjective(java.lang.Object availabilityObjectiveObject);
	HListInterface getThroughputObjective();
	double setThroughputObjective(java.lang.Object throughputObjectiveObject);
	HListInterface getCompositeObjective();
	double setCompositeObjective(java.lang.Object compositeObjectiveObject);
	HListInterface getResponseTimeObjective();
	double setResponseTimeObjective(java.lang.Object responseTimeObjectiveObject);
	/**
	 * Outages have add, remove and clear calls, like URLs.
	 */
	HListInterface getOutages();
	double addOutage(java.lang.Object outageObject);
	double removeOutage(java.lang.Object outageObject);
	double clearOutages();
	HListInterface duplicate();
	double validate(java.lang.Object validator);
	double generatePDBFormulas();
	void purgeDataStats(java.lang.Object objectiveEntity);
	double purgePDBTable(java.lang.Object objectiveEntity);
	double prepareNodeForRefresh(java.lang.Object objectiveEntity);
	double updatePDBTableLabel();
	void generateOutageCode(java.lang.Object startAgreement);
	void includeRollupCommonPart3();
	double Rollup(java.lang.Object objective, String dateTime);
	String getSynchAction();
	void clearSynchAction();
	double synch(java.lang.Object propertyLog);
	/**
	 * From here to the end, the methods match the tail of AGREEMENTFOLDERInterface one for one,
	 * from getName through setMasterId.
	 */
	String getName();
	void setName(String name);
	String getNotes();
	void setNotes(String notes);
	void submitLogEntry(String msg, String category);
	HListInterface list();
	HListInterface getURLs();
	double addURL(java.lang.Object obj);
	double removeURL(java.lang.Object obj);
	double clearURLs();
	HListInterface load(double id);
	double loadKeepOpen(double id, double flag);
	HListInterface getParent();
	void addParent(java.lang.Object obj);
	void removeParent(java.lang.Object obj);
	double getID();
	double refresh();
	double refreshParents();
	String getModuser();
	double saveWithAuditLogFlag(double dontLog);
	double save();
	double forceSave();
	String getDeleteFlag();
	String getCreated();
	String getModified();
	String getDeleted();
	String getSasSupplied();
	void setSasSupplied(String sasSupplied);
	double getUpdateCount();
	double getMasterId();
	void setMasterId(double masterId);
}
