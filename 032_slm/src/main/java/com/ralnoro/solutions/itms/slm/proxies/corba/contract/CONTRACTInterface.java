/*
 * Declares the operations a contract node offers, as a Java interface extending
 * org.omg.CORBA.Object, so callers work through object references rather than a local class. The
 * first block pairs a no-argument getter with a one-argument setter of the same name for each
 * String attribute, following the usual IDL attribute mapping. The second block holds plain
 * operations. Other nodes are passed in as CORBA object references, while related nodes, logs and
 * lists come back as byte arrays whose format is not fixed here. IDs, counts and some flag
 * arguments such as doLock travel as double. CONTRACTInterfaceHelper turns a generic reference
 * into this type, and CONTRACTInterfaceHolder carries it as an out or inout parameter.
 */
package com.ralnoro.solutions.itms.slm.proxies.corba.contract;

import org.omg.CORBA.DoubleHolder;

/**
 * Implementations receive every call through the object reference. The portable stub built in
 * CONTRACTInterfaceHelper.narrow is one such implementation; it forwards through the delegate of
 * the reference it was made from.
 */
public interface CONTRACTInterface extends org.omg.CORBA.Object {

	 // Attributes:
	 String CHANGED_AVAILABILITY_SCORE();
	 void CHANGED_AVAILABILITY_SCORE(String CHANGED_AVAILABILITY_SCORE);
	 String CHANGED_RESPONSETIME_SCORE();
	 void CHANGED_RESPONSETIME_SCORE(String CHANGED_RESPONSETIME_SCORE);
	 String CHANGED_THROUGHPUT_SCORE();
	 void CHANGED_THROUGHPUT_SCORE(String CHANGED_THROUGHPUT_SCORE);
	 String CHANGED_AVAILABILITY_TARGET();
	 void CHANGED_AVAILABILITY_TARGET(String CHANGED_AVAILABILITY_TARGET);
	 String CHANGED_RESPONSETIME_TARGET();
	 void CHANGED_RESPONSETIME_TARGET(String CHANGED_RESPONSETIME_TARGET);
	 String CHANGED_THROUGHPUT_TARGET();
	 void CHANGED_THROUGHPUT_TARGET(String CHANGED_THROUGHPUT_TARGET);
	 String CHANGED_AVAILABILITY_INDICATOR();
	 void CHANGED_AVAILABILITY_INDICATOR(String CHANGED_AVAILABILITY_INDICATOR);
	 String CHANGED_RESPONSETIME_INDICATOR();
	 void CHANGED_RESPONSETIME_INDICATOR(String CHANGED_RESPONSETIME_INDICATOR);
	 String CHANGED_THROUGHPUT_INDICATOR();
	 void CHANGED_THROUGHPUT_INDICATOR(String CHANGED_THROUGHPUT_INDICATOR);
	 String CHANGED_COMPOSITE_SCORE();
	 void CHANGED_COMPOSITE_SCORE(String CHANGED_COMPOSITE_SCORE);
	 String CHANGED_COMPOSITE_TARGET();
	 void CHANGED_COMPOSITE_TARGET(String CHANGED_COMPOSITE_TARGET);
	 String CHANGED_COMPOSITE_INDICATOR();
	 void CHANGED_COMPOSITE_INDICATOR(String CHANGED_COMPOSITE_INDICATOR);
	 String ADDED_CHILD_NODE();
	 void ADDED_CHILD_NODE(String ADDED_CHILD_NODE);
	 String DELETED_CHILD_NODE();
	 void DELETED_CHILD_NODE(String DELETED_CHILD_NODE);
	 String CHANGED_START_OF_WEEK();
	 void CHANGED_START_OF_WEEK(String CHANGED_START_OF_WEEK);
	 String CHANGED_DATE_RANGE();
	 void CHANGED_DATE_RANGE(String CHANGED_DATE_RANGE);
	 String CHANGED_NODE_NAME();
	 void CHANGED_NODE_NAME(String CHANGED_NODE_NAME);
	 String CHANGED_OUTAGE();
	 void CHANGED_OUTAGE(String CHANGED_OUTAGE);
	 String CHANGED_RESOURCE_COLUMNS();
	 void CHANGED_RESOURCE_COLUMNS(String CHANGED_RESOURCE_COLUMNS);
	 String CHANGED_RESOURCE_ROWS();
	 void CHANGED_RESOURCE_ROWS(String CHANGED_RESOURCE_ROWS);
	 String ROLLUP_THIS_NODE();
	 void ROLLUP_THIS_NODE(String ROLLUP_THIS_NODE);
	 String REBUILD_FORMULAS();
	 void REBUILD_FORMULAS(String REBUILD_FORMULAS);
	 String REBUILD_RESOURCE_KEYS();
	 void REBUILD_RESOURCE_KEYS(String REBUILD_RESOURCE_KEYS);
	 String REBUILD_RESOURCE_ROWS();
	 void REBUILD_RESOURCE_ROWS(String REBUILD_RESOURCE_ROWS);
	 String ENABLED_AVAILABILITY_OBJECTIVE();
	 void ENABLED_AVAILABILITY_OBJECTIVE(String ENABLED_AVAILABILITY_OBJECTIVE);
	 String ENABLED_RESPONSETIME_OBJECTIVE();
	 void ENABLED_RESPONSETIME_OBJECTIVE(String ENABLED_RESPONSETIME_OBJECTIVE);
	 String ENABLED_THROUGHPUT_OBJECTIVE();
	 void ENABLED_THROUGHPUT_OBJECTIVE(String ENABLED_THROUGHPUT_OBJECTIVE);
	 String ENABLED_COMPOSITE_OBJECTIVE();
	 void ENABLED_COMPOSITE_OBJECTIVE(String ENABLED_COMPOSITE_OBJECTIVE);
	 String DISABLED_AVAILABILITY_OBJECTIVE();
	 void DISABLED_AVAILABILITY_OBJECTIVE(String DISABLED_AVAILABILITY_OBJECTIVE);
	 String DISABLED_RESPONSETIME_OBJECTIVE();
	 void DISABLED_RESPONSETIME_OBJECTIVE(String DISABLED_RESPONSETIME_OBJECTIVE);
	 String DISABLED_THROUGHPUT_OBJECTIVE();
	 void DISABLED_THROUGHPUT_OBJECTIVE(String DISABLED_THROUGHPUT_OBJECTIVE);
	 String DISABLED_COMPOSITE_OBJECTIVE();
	 void DISABLED_COMPOSITE_OBJECTIVE(String DISABLED_COMPOSITE_OBJECTIVE);
	 String CELLS_MERGED_ROLLUP();
	 void CELLS_MERGED_ROLLUP(String CELLS_MERGED_ROLLUP);
	 String PARENT_CHANGED_NODE_NAME();
	 void PARENT_CHANGED_NODE_NAME(String PARENT_CHANGED_NODE_NAME);
	 String CHANGED_AVAILABILITY_MEASURE();
	 void CHANGED_AVAILABILITY_MEASURE(String CHANGED_AVAILABILITY_MEASURE);
	 String CHANGED_RESPONSETIME_MEASURE();
	 void CHANGED_RESPONSETIME_MEASURE(String CHANGED_RESPONSETIME_MEASURE);
	 String CHANGED_THROUGHPUT_MEASURE();
	 void CHANGED_THROUGHPUT_MEASURE(String CHANGED_THROUGHPUT_MEASURE);
	 String CHANGED_RESPONSETIME_WEIGHT();
	 void CHANGED_RESPONSETIME_WEIGHT(String CHANGED_RESPONSETIME_WEIGHT);
	 String CHANGED_THROUGHPUT_WEIGHT();
	 void CHANGED_THROUGHPUT_WEIGHT(String CHANGED_THROUGHPUT_WEIGHT);

	 // Operations:
	 double getAggregationTimePeriod();
	 byte[] getpdb();
	 double save();
	 /**
	  * The interaction type is a double rather than an enumerated type, so any range check has to
	  * happen in the implementation.
	  */
	 double saveValues(double p_InteractionType);
	 void setReportPath(String p_reportPath);
	 String getReportPath();
	 void setReportUrl(String p_reportUrl);
	 String getReportUrl();
	 void setDetailReportFlag(String p_detailReportFlag);
	 String getDetailReportFlag();
	 void setDayReportFlag(String p_dayReportFlag);
	 String getDayReportFlag();
	 void setMonthReportFlag(String p_monthReportFlag);
	 String getMonthReportFlag();
	 void setCycle(String value);
	 String getCycle();
	 void setTerm(String value);
	 String getTerm();
	 String getCurrency();
	 void setCurrency(String value);
	 String getPrice();
	 void setPrice(String value);
	 byte[] getAllChildOutages();
	 byte[] getAgreements();
	 /**
	  * Agreements, services and components share one pattern: a getter returning bytes, plus add
	  * and remove calls taking the same kind of reference. Removal therefore identifies the item
	  * by its reference, not by an ID.
	  */
	 double addAgreement(org.omg.CORBA.Object obj);
	 double removeAgreement(org.omg.CORBA.Object obj);
	 byte[] getServices();
	 double addService(org.omg.CORBA.Object obj);
	 double removeService(org.omg.CORBA.Object obj);
	 byte[] getComponents();
	 double addComponent(org.omg.CORBA.Object obj);
	 double removeComponent(org.omg.CORBA.Object obj);
	 byte[] getChildren();
	 String getStatus();
	 void setStatus(String p_status);
	 String getCustomerApprovalDate();
	 void setCustomerApprovalDate(String p_customerApprovalDate);
	 String getProviderApprovalDate();
	 void setProviderApprovalDate(String p_providerApprovalDate);
	 String getNextScheduledReviewDate();
	 void setNextScheduledReviewDate(String p_nextScheduledReviewDate);
	 byte[] getProvider();
	 /**
	  * Provider, customer, credit and penalty each have a set call taking a reference and a remove
	  * call taking no argument, so removal never names which reference to drop. setPDB has no
	  * matching remove call.
	  */
	 double setProvider(org.omg.CORBA.Object provider);
	 double removeProvider();
	 byte[] getCustomer();
	 double setCustomer(org.omg.CORBA.Object customer);
	 double removeCustomer();
	 byte[] getCredit();
	 double setCredit(org.omg.CORBA.Object credit);
	 double removeCredit();
	 double setPDB(org.omg.CORBA.Object pdb);
	 byte[] getPenalty();
	 double setPenalty(org.omg.CORBA.Object penalty);
	 double removePenalty();
	 void setAggregationTimePeriod(double aggregationTimePeriod);
	 String getStartOfWeek();
	 void setStartOfWeek(String s_DOW);
	 byte[] duplicate();
	 double delete();
	 /**
	  * These PDB calls, and the later ones such as createPDBTable, purgePDBTable and
	  * prepareNodeForRefresh, take the pdb reference as an argument on each call.
	  */
	 double deactivatePDB(org.omg.CORBA.Object pdb);
	 String verifyPDB(String pdbLabel);
	 double activatePDB(org.omg.CORBA.Object obj1, String text);
	 double setPDBStartOfWeek();
	 double Rollup(org.omg.CORBA.Object p_rollupNodeProxy, String p_rollupSource);
	 byte[] getAllDataSourceConnections();
	 byte[] getUnsafeRemoteConnections();
	 /**
	  * The job generators take a file name or location as a String and return a double. The
	  * resulting logs for validation, synchronisation and ETL are fetched separately as bytes
	  * through getValidationLog, getSynchronizeLog and getETLLog.
	  */
	 double generateETLJob(String p_fileName);
	 double generateValidateJob(String p_fileName);
	 double generateSynchronizeJob(String p_syscardLoc);
	 double validate(org.omg.CORBA.Object p_scrollCard);
	 double validateForETL();
	 byte[] getValidationLog();
	 double synchronizeContract();
	 byte[] getSynchronizeLog();
	 double etl();
	 byte[] getETLLog();
	 void notifyParentAboutChildChange(String p_childChangeDesicription);
	 double createPDBTable(org.omg.CORBA.Object pdb);
	 void registerSynchAction(String p_childAction);
	 void registerSynchActionPerObjective(String action, String objective);
	 /**
	  * objectsCreated is an org.omg.CORBA.DoubleHolder, the CORBA out-parameter carrier: the
	  * callee writes its value field. The caller must pass a holder instance and read value after
	  * the call, separately from the double that is returned.
	  */
	 double synchChildren(org.omg.CORBA.Object p_scrollCard,DoubleHolder objectsCreated);
	 double synch(org.omg.CORBA.Object p_scrollCard);
	 /**
	  * The answer for the given node name is a double, not a boolean.
	  */
	 double isSynchAction(String nodeName);

	 String getNodeType();  
	 /**
	  * This is the only getter in the interface that returns a CORBA object reference instead of
	  * bytes, so its result can be narrowed like any other reference.
	  */
	 org.omg.CORBA.Object getOutageCode();
	 String getTableName();
	 void setTableName(String s_name);
	 /**
	  * Date and time values in this block are plain Strings; the interface fixes no format for
	  * them.
	  */
	 String getEarliestDataDatetime();
	 void setEarliestDataDatetime(String s_name);
	 String getLatestDataDatetime();
	 void setLatestDataDatetime(String s_name);
	 String getEffectiveDate();
	 void  setEffectiveDate(String s_name);
	 String getExpirationDate();
	 void setExpirationDate(String s_name);
	 String getExternalFlag();
	 void setExternalFlag(String s_name);
	 /**
	  * SLO IDs are doubles, like getID, so code that stores or compares them as integers must
	  * convert them.
	  */
	 double getAvailSLOId();
	 void setAvailSLOId(double s_name);
	 double getCompSLOId();
	 void setCompSLOId(double s_name);
	 double getRespSLOId();
	 void setRespSLOId(double s_name);
	 double getThruSLOId();
	 void setThruSLOId(double s_name);
	 String getVersion();
	 void setVersion(String s_name);
	 String getBeginTime();
	 void setBeginTime(String s_name);
	 String getEndTime();
	 void setEndTime(String s_name);
	 String getBeginDate();
	 void setBeginDate(String s_name);
	 String getEndDate();
	 void setEndDate(String s_name);
	 void setRecurrencePattern(String value);
	 String getRecurrencePattern();
	 void setDayOfWeek(String value);
	 String getDayOfWeek();
	 /**
	  * Recurrence settings mix types. Day of month and week in month are doubles, while the
	  * weekday values are Strings, with one getter and setter per day from Sunday to Saturday.
	  */
	 void setDayOfMonth(double dayOfMonth);
	 double getDayOfMonth();
	 void setWeekInMonth(double weekInMonth);
	 double getWeekInMonth();
	 void setLastDayOfMonth(String value);
	 String getLastDayOfMonth();
	 String getSunday();
	 void setSunday(String p_Sunday);
	 String getMonday();
	 void setMonday(String p_Monday);
	 String getTuesday();
	 void setTuesday(String p_Tuesday);
	 String getWednesday();
	 void setWednesday(String p_Wednesday);
	 String getThursday();
	 void setThursday(String p_Thursday);
	 String getFriday();
	 void setFriday(String p_Friday);
	 String getSaturday();
	 void setSaturday(String p_Saturday);
	 byte[] getAvailabilityObjective();

	/**
	 * Each objective kind (availability, throughput, composite, response time) has a set call
	 * taking a reference and a get call returning bytes. This group has no remove call.
	 */
	double setAvailabilityObjective(org.omg.CORBA.Object serviceLevelObjective);
	 byte[] getThroughputObjective();
	 double setThroughputObjective(org.omg.CORBA.Object serviceLevelObjective);
	 byte[] getCompositeObjective();
	 double setCompositeObjective(org.omg.CORBA.Object serviceLevelObjective);
	 byte[] getResponseTimeObjective();
	 double setResponseTimeObjective(org.omg.CORBA.Object serviceLevelObjective);

	 /**
	  * Outages are added and removed by reference, and clearOutages drops them all at once without
	  * naming any.
	  */
	 byte[] getOutages();
	 double addOutage(org.omg.CORBA.Object oi);
	 double removeOutage(org.omg.CORBA.Object oi);
	 double clearOutages();

	 byte[] duplicateCatalogObject(double ttmContext);
	 double NodeTypeSpecificValidation(org.omg.CORBA.Object p_scrollCard);
	 double generatePDBFormulas(org.omg.CORBA.Object pdb);
	 double buildViewsOnly(org.omg.CORBA.Object pdb);
	 void purgeDataStats(org.omg.CORBA.Object pdb);
	 double purgePDBTable(org.omg.CORBA.Object pdb);
	 double prepareNodeForRefresh(org.omg.CORBA.Object pdb);
	 double updatePDBTableLabel();
	 void generateOutageCode(org.omg.CORBA.Object p_outage);
	 void buildDateRangeFilterCode(org.omg.CORBA.Object p_outage);
	 String getSynchAction(String p_actionCode);
	 void clearSynchActions();
	 void clearSynchAction(String node);

	 double hasData();
	 String getName();
	 void setName(String p_name);
	 String getNotes();
	 void setNotes(String p_notes);
	 void submitLogEntry(String p_attribute,String p_logText);
	 byte[] list();

	 /**
	  * URLs follow the same pattern as outages: add and remove by reference, plus clearURLs for
	  * all of them.
	  */
	 byte[] getURLs();
	double addURL(org.omg.CORBA.Object p_url);
	double removeURL(org.omg.CORBA.Object p_url);
	double clearURLs();

	 /**
	  * load returns bytes for the given ID. loadKeepOpen instead returns a double and takes doLock
	  * as a double, so the locking choice is expressed as a number.
	  */
	 byte[] load(double p_id);

	double loadKeepOpen(double p_id, double doLock);

	 byte[] getParent();
	 /**
	  * Unlike the other add and remove calls, addParent and removeParent return void, so no result
	  * value comes back from them.
	  */
	 void addParent(org.omg.CORBA.Object p_parent);
	 void removeParent(org.omg.CORBA.Object p_parent);

	 double getID();
	 double refresh();
	 double refreshParents();
	 String getModuser();

	/**
	 * The audit log flag here is a double, like the interaction type in saveValues.
	 */
	double saveWithAuditLogFlag(double p_auditLogFlag);
	 double forceSave();

	 String getDeleteFlag();
	 String getCreated();
	 /**
	  * This setter takes no argument, so the timestamp comes from the implementation, not from the
	  * caller.
	  */
	 void setCreatedToNow();
	 String getModified();
	 String getDeleted();
	 String getSasSupplied();
	 void setSasSupplied(String p_sasSupplied);
	 /**
	  * The update count has no setter in this interface, and neither do getID, getCreated,
	  * getModified, getDeleted, getDeleteFlag and getModuser, so these values are read-only
	  * through it.
	  */
	 double getUpdateCount();
	 double getMasterId();
	 void setMasterId(double p_masterId);
}
