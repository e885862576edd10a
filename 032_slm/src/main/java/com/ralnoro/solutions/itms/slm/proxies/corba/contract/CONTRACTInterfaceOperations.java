/*
 * Declares every operation a contract object offers, as Java signatures with no bodies. Each
 * parameter and return type is String, double, byte[], org.omg.CORBA.Object, the standard
 * DoubleHolder, or void. An implementation or stub must therefore fit richer values into these few
 * types. Getters such as getProvider or getServices return byte[], while the matching set, add and
 * remove methods take an org.omg.CORBA.Object and return a double.
 */
package com.ralnoro.solutions.itms.slm.proxies.corba.contract;

import org.omg.CORBA.DoubleHolder;

/**
 * Unlike CONTRACTFOLDERInterface below, this type does not extend org.omg.CORBA.Object, so a value
 * typed as this interface is not statically a CORBA object reference.
 */
public interface CONTRACTInterfaceOperations {
	/**
	 * Each upper-case name from here through CHANGED_THROUGHPUT_WEIGHT is declared twice: a
	 * no-argument form that returns a String and a one-argument form that takes a String. Each
	 * name is read and written like a String property, and only the argument count tells the two
	 * overloads apart.
	 */
	public String CHANGED_AVAILABILITY_SCORE();
	public void CHANGED_AVAILABILITY_SCORE(String value);
	public String CHANGED_RESPONSETIME_SCORE();
	public void CHANGED_RESPONSETIME_SCORE(String value);
	public String CHANGED_THROUGHPUT_SCORE();
	public void CHANGED_THROUGHPUT_SCORE(String value);
	public String CHANGED_AVAILABILITY_TARGET();
	public void CHANGED_AVAILABILITY_TARGET(String value);
	public String CHANGED_RESPONSETIME_TARGET();
	public void CHANGED_RESPONSETIME_TARGET(String value);
	public String CHANGED_THROUGHPUT_TARGET();
	public void CHANGED_THROUGHPUT_TARGET(String value);
	public String CHANGED_AVAILABILITY_INDICATOR();
	public void CHANGED_AVAILABILITY_INDICATOR(String value);
	public String CHANGED_RESPONSETIME_INDICATOR();
	public void CHANGED_RESPONSETIME_INDICATOR(String value);
	public String CHANGED_THROUGHPUT_INDICATOR();
	public void CHANGED_THROUGHPUT_INDICATOR(String value);
	public String CHANGED_COMPOSITE_SCORE();
	public void CHANGED_COMPOSITE_SCORE(String value);
	public String CHANGED_COMPOSITE_TARGET();
	public void CHANGED_COMPOSITE_TARGET(String value);
	public String CHANGED_COMPOSITE_INDICATOR();
	public void CHANGED_COMPOSITE_INDICATOR(String value);
	public String ADDED_CHILD_NODE();
	public void ADDED_CHILD_NODE(String value);
	public String DELETED_CHILD_NODE();
	public void DELETED_CHILD_NODE(String value);
	public String CHANGED_START_OF_WEEK();
	public void CHANGED_START_OF_WEEK(String value);
	public String CHANGED_DATE_RANGE();
	public void CHANGED_DATE_RANGE(String value);
	public String CHANGED_NODE_NAME();
	public void CHANGED_NODE_NAME(String value);
	public String CHANGED_OUTAGE();
	public void CHANGED_OUTAGE(String value);
	public String CHANGED_RESOURCE_COLUMNS();
	public void CHANGED_RESOURCE_COLUMNS(String value);
	public String CHANGED_RESOURCE_ROWS();
	public void CHANGED_RESOURCE_ROWS(String value);
	public String ROLLUP_THIS_NODE();
	public void ROLLUP_THIS_NODE(String value);
	public String REBUILD_FORMULAS();
	public void REBUILD_FORMULAS(String value);
	public String REBUILD_RESOURCE_KEYS();
	public void REBUILD_RESOURCE_KEYS(String value);
	public String REBUILD_RESOURCE_ROWS();
	public void REBUILD_RESOURCE_ROWS(String value);
	public String ENABLED_AVAILABILITY_OBJECTIVE();
	public void ENABLED_AVAILABILITY_OBJECTIVE(String value);
	public String ENABLED_RESPONSETIME_OBJECTIVE();
	public void ENABLED_RESPONSETIME_OBJECTIVE(String value);
	public String ENABLED_THROUGHPUT_OBJECTIVE();
	public void ENABLED_THROUGHPUT_OBJECTIVE(String value);
	public String ENABLED_COMPOSITE_OBJECTIVE();
	public void ENABLED_COMPOSITE_OBJECTIVE(String value);
	public String DISABLED_AVAILABILITY_OBJECTIVE();
	public void DISABLED_AVAILABILITY_OBJECTIVE(String value);
	public String DISABLED_RESPONSETIME_OBJECTIVE();
	public void DISABLED_RESPONSETIME_OBJECTIVE(String value);
	public String DISABLED_THROUGHPUT_OBJECTIVE();
	public void DISABLED_THROUGHPUT_OBJECTIVE(String value);
	public String DISABLED_COMPOSITE_OBJECTIVE();
	public void DISABLED_COMPOSITE_OBJECTIVE(String value);
	public String CELLS_MERGED_ROLLUP();
	public void CELLS_MERGED_ROLLUP(String value);
	public String PARENT_CHANGED_NODE_NAME();
	public void PARENT_CHANGED_NODE_NAME(String value);
	public String CHANGED_AVAILABILITY_MEASURE();
	public void CHANGED_AVAILABILITY_MEASURE(String value);
	public String CHANGED_RESPONSETIME_MEASURE();
	public void CHANGED_RESPONSETIME_MEASURE(String value);
	public String CHANGED_THROUGHPUT_MEASURE();
	public void CHANGED_THROUGHPUT_MEASURE(String value);
	public String CHANGED_RESPONSETIME_WEIGHT();
	public void CHANGED_RESPONSETIME_WEIGHT(String value);
	public String CHANGED_THROUGHPUT_WEIGHT();
	public void CHANGED_THROUGHPUT_WEIGHT(String value);
	/**
	 * getAggregationTimePeriod returns a double, but its setter setAggregationTimePeriod is
	 * declared much further down rather than beside it. Both directions still carry a double.
	 */
	public double getAggregationTimePeriod();
	/**
	 * getpdb is spelled in lower case and is a different method from setPDB further down. Java
	 * method names are case sensitive, so an implementation must provide both spellings exactly as
	 * written.
	 */
	public byte[] getpdb();
	/**
	 * save takes no argument and returns a double, while saveValues and saveWithAuditLogFlag each
	 * take a double. forceSave, further down, is another separate no-argument form.
	 */
	public double save();
	public double saveValues(double value);
	/**
	 * The report, billing-cycle and term properties below are plain setX/getX pairs carrying
	 * String values. The setter is declared before the getter in these pairs, but the reverse
	 * order is used elsewhere.
	 */
	public void setReportPath(String value);
	public String getReportPath();
	public void setReportUrl(String value);
	public String getReportUrl();
	public void setDetailReportFlag(String value);
	public String getDetailReportFlag();
	public void setDayReportFlag(String value);
	public String getDayReportFlag();
	public void setMonthReportFlag(String value);
	public String getMonthReportFlag();
	public void setCycle(String value);
	public String getCycle();
	public void setTerm(String value);
	public String getTerm();
	/**
	 * Currency and price are both passed as Strings, so no numeric price exists at this interface.
	 * Any parsing is left to whoever uses the value.
	 */
	public String getCurrency();
	public void setCurrency(String value);
	public String getPrice();
	public void setPrice(String value);
	/**
	 * List-valued members such as agreements, services and components come back whole as a byte[]
	 * from their get method. Single members are added or removed by passing an
	 * org.omg.CORBA.Object, and each of those calls returns a double.
	 */
	public byte[] getAllChildOutages();
	public byte[] getAgreements();
	public double addAgreement(org.omg.CORBA.Object object);
	public double removeAgreement(org.omg.CORBA.Object object);
	public byte[] getServices();
	public double addService(org.omg.CORBA.Object object);
	public double removeService(org.omg.CORBA.Object object);
	public byte[] getComponents();
	public double addComponent(org.omg.CORBA.Object object);
	public double removeComponent(org.omg.CORBA.Object object);
	public byte[] getChildren();
	public String getStatus();
	public void setStatus(String value);
	public String getCustomerApprovalDate();
	public void setCustomerApprovalDate(String value);
	public String getProviderApprovalDate();
	public void setProviderApprovalDate(String value);
	public String getNextScheduledReviewDate();
	public void setNextScheduledReviewDate(String value);
	public byte[] getProvider();
	/**
	 * Single-valued links (provider, customer, credit, penalty) are set from an
	 * org.omg.CORBA.Object and cleared by a remove method with no argument. This differs from the
	 * list-valued members above, whose remove method takes the member to drop.
	 */
	public double setProvider(org.omg.CORBA.Object object);
	public double removeProvider();
	public byte[] getCustomer();
	public double setCustomer(org.omg.CORBA.Object object);
	public double removeCustomer();
	public byte[] getCredit();
	public double setCredit(org.omg.CORBA.Object object);
	public double removeCredit();
	public double setPDB(org.omg.CORBA.Object object);
	public byte[] getPenalty();
	public double setPenalty(org.omg.CORBA.Object object);
	public double removePenalty();
	public void setAggregationTimePeriod(double value);
	public String getStartOfWeek();
	public void setStartOfWeek(String value);
	/**
	 * duplicate takes no argument and returns a byte[], whereas duplicateCatalogObject further
	 * down takes a double.
	 */
	public byte[] duplicate();
	public double delete();
	public double deactivatePDB(org.omg.CORBA.Object object);
	public String verifyPDB(String value);
	/**
	 * activatePDB is the only PDB-named call that takes both a CORBA object and a String.
	 * deactivatePDB takes only the object, and verifyPDB takes only a String and returns a String
	 * instead of a double.
	 */
	public double activatePDB(org.omg.CORBA.Object object, String value);
	public double setPDBStartOfWeek();
	/**
	 * Rollup and NodeTypeSpecificValidation are the only camel-case names here that begin with a
	 * capital letter, so callers must match that spelling exactly.
	 */
	public double Rollup(org.omg.CORBA.Object object, String value);
	public byte[] getAllDataSourceConnections();
	public byte[] getUnsafeRemoteConnections();
	/**
	 * The three generate...Job methods each take one String. validate, synchronizeContract and etl
	 * each have a byte[] log getter declared right after them: getValidationLog, getSynchronizeLog
	 * and getETLLog.
	 */
	public double generateETLJob(String value);
	public double generateValidateJob(String value);
	public double generateSynchronizeJob(String value);
	public double validate(org.omg.CORBA.Object object);
	public double validateForETL();
	public byte[] getValidationLog();
	public double synchronizeContract();
	public byte[] getSynchronizeLog();
	public double etl();
	public byte[] getETLLog();
	public void notifyParentAboutChildChange(String value);
	public double createPDBTable(org.omg.CORBA.Object object);
	/**
	 * Both register methods take the action as a String, and the per-objective form adds an
	 * objective String. isSynchAction returns a double rather than a boolean, and getSynchAction,
	 * clearSynchAction and clearSynchActions further down use the same action String.
	 */
	public void registerSynchAction(String action);
	public void registerSynchActionPerObjective(String action, String objective);
	/**
	 * synchChildren is the only method here with a holder parameter. The DoubleHolder lets it hand
	 * back a second double alongside its return value, which the caller reads from holder.value
	 * after the call.
	 */
	public double synchChildren(org.omg.CORBA.Object object, DoubleHolder holder);
	public double synch(org.omg.CORBA.Object object);
	public double isSynchAction(String action);
	public String getNodeType();
	/**
	 * getOutageCode is the only method here that returns an org.omg.CORBA.Object instead of a
	 * byte[], String or double. generateOutageCode further down takes an object and returns
	 * nothing.
	 */
	public org.omg.CORBA.Object getOutageCode();
	public String getTableName();
	public void setTableName(String value);
	public String getEarliestDataDatetime();
	public void setEarliestDataDatetime(String value);
	public String getLatestDataDatetime();
	public void setLatestDataDatetime(String value);
	public String getEffectiveDate();
	public void setEffectiveDate(String value);
	public String getExpirationDate();
	public void setExpirationDate(String value);
	public String getExternalFlag();
	public void setExternalFlag(String value);
	/**
	 * The four SLO ids are doubles, matching getID and getMasterId, so every identifier on this
	 * interface passes as a floating-point value.
	 */
	public double getAvailSLOId();
	public void setAvailSLOId(double value);
	public double getCompSLOId();
	public void setCompSLOId(double value);
	public double getRespSLOId();
	public void setRespSLOId(double value);
	public double getThruSLOId();
	public void setThruSLOId(double value);
	public String getVersion();
	public void setVersion(String value);
	public String getBeginTime();
	public void setBeginTime(String value);
	public String getEndTime();
	public void setEndTime(String value);
	/**
	 * Scheduling values mix types. Dates, times, recurrence pattern, day of week, last-day flag
	 * and the seven weekday properties are Strings, while day of month and week in month are
	 * doubles.
	 */
	public String getBeginDate();
	public void setBeginDate(String value);
	public String getEndDate();
	public void setEndDate(String value);
	public void setRecurrencePattern(String value);
	public String getRecurrencePattern();
	public void setDayOfWeek(String value);
	public String getDayOfWeek();
	public void setDayOfMonth(double value);
	public double getDayOfMonth();
	public void setWeekInMonth(double value);
	public double getWeekInMonth();
	public void setLastDayOfMonth(String value);
	public String getLastDayOfMonth();
	public String getSunday();
	public void setSunday(String value);
	public String getMonday();
	public void setMonday(String value);
	public String getTuesday();
	public void setTuesday(String value);
	public String getWednesday();
	public void setWednesday(String value);
	public String getThursday();
	public void setThursday(String value);
	public String getFriday();
	public void setFriday(String value);
	public String getSaturday();
	public void setSaturday(String value);
	/**
	 * Each objective getter returns a byte[], and each setter takes an org.omg.CORBA.Object and
	 * returns a double. No remove method is declared for any objective, unlike provider, customer,
	 * credit or penalty.
	 */
	public byte[] getAvailabilityObjective();
	public double setAvailabilityObjective(org.omg.CORBA.Object object);
	public byte[] getThroughputObjective();
	public double setThroughputObjective(org.omg.CORBA.Object object);
	public byte[] getCompositeObjective();
	public double setCompositeObjective(org.omg.CORBA.Object object);
	public byte[] getResponseTimeObjective();
	public double setResponseTimeObjective(org.omg.CORBA.Object object);
	/**
	 * Outages, like URLs further down, are added and removed by object and cleared by a
	 * no-argument call. Each of these calls returns a double.
	 */
	public byte[] getOutages();
	public double addOutage(org.omg.CORBA.Object object);
	public double removeOutage(org.omg.CORBA.Object object);
	public double clearOutages();
	public byte[] duplicateCatalogObject(double value);
	public double NodeTypeSpecificValidation(org.omg.CORBA.Object object);
	public double generatePDBFormulas(org.omg.CORBA.Object object);
	public double buildViewsOnly(org.omg.CORBA.Object object);
	/**
	 * purgeDataStats, generateOutageCode and buildDateRangeFilterCode return void, so unlike the
	 * double-returning maintenance calls around them they hand no result back to the caller.
	 */
	public void purgeDataStats(org.omg.CORBA.Object object);
	public double purgePDBTable(org.omg.CORBA.Object object);
	public double prepareNodeForRefresh(org.omg.CORBA.Object object);
	public double updatePDBTableLabel();
	public void generateOutageCode(org.omg.CORBA.Object object);
	public void buildDateRangeFilterCode(org.omg.CORBA.Object object);
	public String getSynchAction(String action);
	public void clearSynchActions();
	public void clearSynchAction(String action);
	public double hasData();
	/**
	 * From getName to setMasterId the declarations largely match the tail of
	 * CONTRACTFOLDERInterface in the same order. Here save sits near the top instead, and
	 * setCreatedToNow has no counterpart in the folder interfaces.
	 */
	public String getName();
	public void setName(String value);
	public String getNotes();
	public void setNotes(String value);
	public void submitLogEntry(String first, String second);
	public byte[] list();
	public byte[] getURLs();
	public double addURL(org.omg.CORBA.Object object);
	public double removeURL(org.omg.CORBA.Object object);
	public double clearURLs();
	/**
	 * load takes the id as a double and returns a byte[]. loadKeepOpen adds a second double and
	 * returns a double instead.
	 */
	public byte[] load(double id);
	public double loadKeepOpen(double id, double keepOpen);
	public byte[] getParent();
	public void addParent(org.omg.CORBA.Object object);
	public void removeParent(org.omg.CORBA.Object object);
	public double getID();
	public double refresh();
	public double refreshParents();
	public String getModuser();
	public double saveWithAuditLogFlag(double value);
	public double forceSave();
	public String getDeleteFlag();
	public String getCreated();
	/**
	 * setCreatedToNow takes no argument. getModified, getDeleted, getDeleteFlag and getUpdateCount
	 * have no setters here, so those values cannot be written through this interface.
	 */
	public void setCreatedToNow();
	public String getModified();
	public String getDeleted();
	public String getSasSupplied();
	public void setSasSupplied(String value);
	public double getUpdateCount();
	public double getMasterId();
	public void setMasterId(double value);
}
