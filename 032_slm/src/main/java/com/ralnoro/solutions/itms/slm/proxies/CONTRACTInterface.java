/*
 * Declares what a contract component offers on top of ComponentInterface. It covers paired String
 * getters and setters for many change, rebuild and enable markers, and for report, schedule, date
 * and day-of-week settings. It also covers operations that link related objects and that run save,
 * load, delete, validation, synchronization, ETL and PDB table steps. Many of these return a
 * double rather than a boolean, related objects come back as HListInterface values, and linked
 * objects are passed as plain Object, so the types do not limit what a caller hands in. All state
 * and any order of calls belong to the implementing class.
 */
package com.ralnoro.solutions.itms.slm.proxies;

import com.ralnoro.ComponentInterface;
import com.ralnoro.collection.hlist.HListInterface;

import org.omg.CORBA.DoubleHolder;

/**
 * Extending ComponentInterface means every implementer must also meet that contract, and any
 * CONTRACTInterface reference can be used wherever a ComponentInterface is expected.
 */
public interface CONTRACTInterface extends ComponentInterface {
  /**
   * As an interface field this is a compile-time constant that every implementer shares, and
   * callers can read it without an instance.
   */
  public static final String contextClasspath = "SLMLIB.SLMENV.CONTRACT.CLASS"; 
    /**
     * The value is this interface's own package name with corba.contract appended.
     */
    public static final String MODULE_NAME = "com.ralnoro.solutions.itms.slm.proxies.corba.contract";
    /**
     * Every CHANGED_ property is typed String, so whatever marker it carries is encoded as text,
     * and the type itself admits null.
     */
    public String getCHANGED_AVAILABILITY_SCORE();
    public void setCHANGED_AVAILABILITY_SCORE(String value);
    public String getCHANGED_RESPONSETIME_SCORE();
    public void setCHANGED_RESPONSETIME_SCORE(String value);
    public String getCHANGED_THROUGHPUT_SCORE();
    public void setCHANGED_THROUGHPUT_SCORE(String value);
    public String getCHANGED_AVAILABILITY_TARGET();
    public void setCHANGED_AVAILABILITY_TARGET(String value);
    public String getCHANGED_RESPONSETIME_TARGET();
    public void setCHANGED_RESPONSETIME_TARGET(String value);
    public String getCHANGED_THROUGHPUT_TARGET();
    public void setCHANGED_THROUGHPUT_TARGET(String value);
    public String getCHANGED_AVAILABILITY_INDICATOR();
    public void setCHANGED_AVAILABILITY_INDICATOR(String value);
    public String getCHANGED_RESPONSETIME_INDICATOR();
    public void setCHANGED_RESPONSETIME_INDICATOR(String value);
    public String getCHANGED_THROUGHPUT_INDICATOR();
    public void setCHANGED_THROUGHPUT_INDICATOR(String value);
    public String getCHANGED_COMPOSITE_SCORE();
    public void setCHANGED_COMPOSITE_SCORE(String value);
    public String getCHANGED_COMPOSITE_TARGET();
    public void setCHANGED_COMPOSITE_TARGET(String value);
    public String getCHANGED_COMPOSITE_INDICATOR();
    public void setCHANGED_COMPOSITE_INDICATOR(String value);
    /**
     * These two properties record child additions and deletions as separate Strings, so the
     * interface lets both be set at once.
     */
    public String getADDED_CHILD_NODE();
    public void setADDED_CHILD_NODE(String value);
    public String getDELETED_CHILD_NODE();
    public void setDELETED_CHILD_NODE(String value);
    public String getCHANGED_START_OF_WEEK();
    public void setCHANGED_START_OF_WEEK(String value);
    public String getCHANGED_DATE_RANGE();
    public void setCHANGED_DATE_RANGE(String value);
    public String getCHANGED_NODE_NAME();
    public void setCHANGED_NODE_NAME(String value);
    public String getCHANGED_OUTAGE();
    public void setCHANGED_OUTAGE(String value);
    public String getCHANGED_RESOURCE_COLUMNS();
    public void setCHANGED_RESOURCE_COLUMNS(String value);
    public String getCHANGED_RESOURCE_ROWS();
    public void setCHANGED_RESOURCE_ROWS(String value);
    /**
     * The rollup and rebuild markers follow the same String get/set shape as the change markers
     * above.
     */
    public String getROLLUP_THIS_NODE();
    public void setROLLUP_THIS_NODE(String value);
    public String getREBUILD_FORMULAS();
    public void setREBUILD_FORMULAS(String value);
    public String getREBUILD_RESOURCE_KEYS();
    public void setREBUILD_RESOURCE_KEYS(String value);
    public String getREBUILD_RESOURCE_ROWS();
    public void setREBUILD_RESOURCE_ROWS(String value);
    /**
     * The ENABLED_ and DISABLED_ properties for each objective are independent pairs, and nothing
     * in the signatures stops both from being set for the same objective.
     */
    public String getENABLED_AVAILABILITY_OBJECTIVE();
    public void setENABLED_AVAILABILITY_OBJECTIVE(String value);
    public String getENABLED_RESPONSETIME_OBJECTIVE();
    public void setENABLED_RESPONSETIME_OBJECTIVE(String value);
    public String getENABLED_THROUGHPUT_OBJECTIVE();
    public void setENABLED_THROUGHPUT_OBJECTIVE(String value);
    public String getENABLED_COMPOSITE_OBJECTIVE();
    public void setENABLED_COMPOSITE_OBJECTIVE(String value);
    public String getDISABLED_AVAILABILITY_OBJECTIVE();
    public void setDISABLED_AVAILABILITY_OBJECTIVE(String value);
    public String getDISABLED_RESPONSETIME_OBJECTIVE();
    public void setDISABLED_RESPONSETIME_OBJECTIVE(String value);
    public String getDISABLED_THROUGHPUT_OBJECTIVE();
    public void setDISABLED_THROUGHPUT_OBJECTIVE(String value);
    public String getDISABLED_COMPOSITE_OBJECTIVE();
    public void setDISABLED_COMPOSITE_OBJECTIVE(String value);
    public String getCELLS_MERGED_ROLLUP();
    public void setCELLS_MERGED_ROLLUP(String value);
    public String getPARENT_CHANGED_NODE_NAME();
    public void setPARENT_CHANGED_NODE_NAME(String value);
    public String getCHANGED_AVAILABILITY_MEASURE();
    public void setCHANGED_AVAILABILITY_MEASURE(String value);
    public String getCHANGED_RESPONSETIME_MEASURE();
    public void setCHANGED_RESPONSETIME_MEASURE(String value);
    public String getCHANGED_THROUGHPUT_MEASURE();
    public void setCHANGED_THROUGHPUT_MEASURE(String value);
    public String getCHANGED_RESPONSETIME_WEIGHT();
    public void setCHANGED_RESPONSETIME_WEIGHT(String value);
    public String getCHANGED_THROUGHPUT_WEIGHT();
    public void setCHANGED_THROUGHPUT_WEIGHT(String value);
    /**
     * The matching setter, which also takes a double, is declared further down, next to the
     * start-of-week accessors.
     */
    public double getAggregationTimePeriod();
    /**
     * The getter returns an HListInterface, while setPDB further down takes an Object and returns
     * a double, so the two sides do not use the same type.
     */
    public HListInterface getpdb();
  public double save();
  /**
   * The option is passed as a double rather than a boolean, so the implementation decides which
   * numeric values mean what.
   */
  public double saveValues(double pSaveModuser);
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
  public String getCurrency();
  public void setCurrency(String value);
  public String getPrice();
  public void setPrice(String value);
  /**
   * This sits apart from getOutages, which returns only this object's own outage list, and from
   * the add, remove and clear operations on that list.
   */
  public HListInterface getAllChildOutages();
  /**
   * Agreements, services and components each use a get, add and remove triple, and add and remove
   * take Object and return a double.
   */
  public HListInterface getAgreements();
  public double addAgreement(Object pAGREEMENT);
  public double removeAgreement(Object pAGREEMENT);
  public HListInterface getServices();
  public double addService(Object pSERVICE);
  public double removeService(Object pSERVICE);
  public HListInterface getComponents();
  public double addComponent(Object pCOMPONENT);
  public double removeComponent(Object pCOMPONENT);
  public HListInterface getChildren();
  public String getStatus();
  public void setStatus(String value);
  public String getCustomerApprovalDate();
  public void setCustomerApprovalDate(String value);
  public String getProviderApprovalDate();
  public void setProviderApprovalDate(String value);
  public String getNextScheduledReviewDate();
  public void setNextScheduledReviewDate(String value);
  /**
   * Provider, customer, credit and penalty are single links, yet their getters still return
   * HListInterface, and set and remove return a double.
   */
  public HListInterface getProvider();
  public double setProvider(Object value);
  public double removeProvider();
  public HListInterface getCustomer();
  public double setCustomer(Object value);
  public double removeCustomer();
  public HListInterface getCredit();
  public double setCredit(Object value);
  public double removeCredit();
  public double setPDB(Object value);
  public HListInterface getPenalty();
  public double setPenalty(Object value);
  public double removePenalty();
  public void setAggregationTimePeriod(double value);
  public String getStartOfWeek();
  public void setStartOfWeek(String value);
  /**
   * duplicate takes no argument, while duplicateCatalogObject further down takes a catalog id as a
   * double, and both return the copy inside an HListInterface.
   */
  public HListInterface duplicate();
  public double delete();
  /**
   * The PDB operations mix argument types: deactivate takes a record Object, verify takes a
   * catalog name and returns a String, and activate takes the pdb plus the modifying user's name.
   */
  public double deactivatePDB(Object pDBRecord);
  public String verifyPDB(String modifiedCatalogName);
  public double activatePDB(Object pdb, String modifiedBy);
  public double setPDBStartOfWeek();
  /**
   * The synchronize argument is a String, not a boolean, so callers must pass whatever text the
   * implementation checks for.
   */
  public double Rollup(Object pNode, String pSynchronize);
  public HListInterface getAllDataSourceConnections();
  public HListInterface getUnsafeRemoteConnections();
  /**
   * Each job generator takes the user's OS identifier as a String and returns a double.
   */
  public double generateETLJob(String pUserOSID);
  public double generateValidateJob(String pUserOSID);
  public double generateSynchronizeJob(String pUserOSID);
  /**
   * The requestor is an untyped Object, as in NodeTypeSpecificValidation further down.
   */
  public double validate(Object aRequestor);
  public double validateForETL();
  public HListInterface getValidationLog();
  /**
   * Validation, synchronization and ETL each pair an action with a getter that returns its log as
   * an HListInterface.
   */
  public double synchronizeContract();
  public HListInterface getSynchronizeLog();
  public double etl();
  public HListInterface getETLLog();
  public void notifyParentAboutChildChange(String pEventCode);
  public double createPDBTable(Object pdb);
  /**
   * Synch actions are registered by name, optionally per objective, then queried with
   * isSynchAction or getSynchAction and cleared one at a time or all together.
   */
  public void registerSynchAction(String pSynchAction);
  public void registerSynchActionPerObjective(String pAction, String pObjective);
  /**
   * pLevel is a CORBA DoubleHolder, a mutable box with a public value field, so an implementation
   * can change the level and the caller sees it through the same holder object.
   */
  public double synchChildren(Object pChild, DoubleHolder pLevel);
  public double synch(Object pChild);
  public double isSynchAction(String pSynchAction);
  public String getNodeType();
  /**
   * The outage code comes back as a plain Object, and the caller must cast it to use it.
   */
  public Object getOutageCode();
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
   * The four SLO identifiers are held as doubles, like the other numeric ids on this interface.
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
  /**
   * Times and dates are plain Strings, so the type enforces no format and ordering between begin
   * and end is left to the implementation.
   */
  public String getBeginTime();
  public void setBeginTime(String value);
  public String getEndTime();
  public void setEndTime(String value);
  public String getBeginDate();
  public void setBeginDate(String value);
  public String getEndDate();
  public void setEndDate(String value);
  /**
   * Day of month and week in month are doubles, while the pattern, day of week and last-day marker
   * are Strings.
   */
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
  /**
   * Each weekday has its own String property, set independently of the recurrence fields above.
   */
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
   * Each objective kind is a single link read as an HListInterface and set with an Object that
   * returns a double, and no remove operation is declared for them.
   */
  public HListInterface getAvailabilityObjective();
  public double setAvailabilityObjective(Object value);
  public HListInterface getThroughputObjective();
  public double setThroughputObjective(Object value);
  public HListInterface getCompositeObjective();
  public double setCompositeObjective(Object value);
  public HListInterface getResponseTimeObjective();
  public double setResponseTimeObjective(Object value);
  /**
   * Outages form a collection with add, remove and clear, and each returns a double.
   */
  public HListInterface getOutages();
  public double addOutage(Object value);
  public double removeOutage(Object value);
  public double clearOutages();
  public HListInterface duplicateCatalogObject(double pCatalogID);
  public double NodeTypeSpecificValidation(Object pRequestor);
  /**
   * These PDB maintenance steps take the pdb as an untyped Object, and purgeDataStats returns
   * nothing.
   */
  public double generatePDBFormulas(Object pdb);
  public double buildViewsOnly(Object pdb);
  public void purgeDataStats(Object pdb);
  public double purgePDBTable(Object pdb);
  public double prepareNodeForRefresh(Object pNode);
  public double updatePDBTableLabel();
  public void generateOutageCode(Object outage);
  public void buildDateRangeFilterCode(Object pLastReference);
  public String getSynchAction(String pAction);
  public void clearSynchActions();
  public void clearSynchAction(String pActionName);
  /**
   * hasData returns a double rather than a boolean, so its numeric meaning is defined by the
   * implementation.
   */
  public double hasData();
  public String getName();
  public void setName(String value);
  public String getNotes();
  public void setNotes(String value);
  public void submitLogEntry(String pStatusCode, String pMessage);
  public HListInterface list();
  /**
   * URLs follow the same add, remove and clear pattern as outages.
   */
  public HListInterface getURLs();
  public double addURL(Object value);
  public double removeURL(Object value);
  public double clearURLs();
  /**
   * load takes the id as a double and returns an HListInterface, while loadKeepOpen adds a second
   * double option and returns only a double.
   */
  public HListInterface load(double value);
  public double loadKeepOpen(double value, double pKeepOpen);
  /**
   * Unlike the agreement and service operations, addParent and removeParent return void, so they
   * report no result.
   */
  public HListInterface getParent();
  public void addParent(Object value);
  public void removeParent(Object parent);
  public double getID();
  public double refresh();
  public double refreshParents();
  public String getModuser();
  /**
   * Alongside save, the interface offers a save with an audit-log option passed as a double, and
   * forceSave.
   */
  public double saveWithAuditLogFlag(double aAuditLogFlag);
  public double forceSave();
  public String getDeleteFlag();
  /**
   * Created, modified and deleted have getters only, and setCreatedToNow is the sole declared way
   * to change any of them.
   */
  public String getCreated();
  public void setCreatedToNow();
  public String getModified();
  public String getDeleted();
  public String getSasSupplied();
  public void setSasSupplied(String value);
  /**
   * The update count is read-only here, while the master id has both a getter and a setter.
   */
  public double getUpdateCount();
  public double getMasterId();
  public void setMasterId(double value);
}
