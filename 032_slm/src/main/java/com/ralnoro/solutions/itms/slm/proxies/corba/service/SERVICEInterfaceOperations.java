/*
 * Declares the same 153 operations as SERVICEInterface, with parameters named after the property
 * they set, but without extending org.omg.CORBA.Object, so an implementing class need not itself
 * be a CORBA reference. Neither SERVICEInterface nor its helper refers to this type, so the two
 * sets of signatures stay in step only by hand. The synch group sits first here and near the end
 * there, an order Java ignores.
 */
package com.ralnoro.solutions.itms.slm.proxies.corba.service;

public interface SERVICEInterfaceOperations
{
	String getSynchAction();
	void clearSynchAction();
	
	/**
	 * The final modifier on this abstract method's parameter does not bind any implementation.
	 * Because the parameter is typed only as org.omg.CORBA.Object, any reference compiles here
	 * whatever it refers to.
	 */
	double synch(final org.omg.CORBA.Object technicalServiceLevelGuideNode);
    /**
     * Each of these names is overloaded: the form with no argument returns the String, and the
     * form with one String argument, named like the method, replaces it.
     */
    String ROLLUP_THIS_NODE();
    void ROLLUP_THIS_NODE(String ROLLUP_THIS_NODE);
    String CHANGED_START_OF_WEEK();
    void CHANGED_START_OF_WEEK(String CHANGED_START_OF_WEEK);
    String CHANGED_TABLE_LABEL();
    void CHANGED_TABLE_LABEL(String CHANGED_TABLE_LABEL);
    String CHANGED_SCORE_CALCULATION();
    void CHANGED_SCORE_CALCULATION(String CHANGED_SCORE_CALCULATION);
    String CHANGED_TARGET_CALCULATION();
    void CHANGED_TARGET_CALCULATION(String CHANGED_TARGET_CALCULATION);
    String CHANGED_COMPOSITE_CALCULATION();
    void CHANGED_COMPOSITE_CALCULATION(String CHANGED_COMPOSITE_CALCULATION);
    String CHANGED_OUTAGES_POST_FACTO();
    void CHANGED_OUTAGES_POST_FACTO(String CHANGED_OUTAGES_POST_FACTO);
    String CHANGED_CUSTOM_CODE();
    void CHANGED_CUSTOM_CODE(String CHANGED_CUSTOM_CODE);
    String CHANGED_CALCULATION_METHOD();
    void CHANGED_CALCULATION_METHOD(String CHANGED_CALCULATION_METHOD);
    String CHANGED_NODE_NAME();
    void CHANGED_NODE_NAME(String CHANGED_NODE_NAME);
    double saveValues(double arg);
    void putInContract();
    String getIsInCatalog();
    String getShowContact();
    void setShowContact(String ShowContact);
    /**
     * Reading and writing the same property use different types: getContact returns byte[] while
     * setContact takes a reference. The value read back therefore cannot be passed straight to the
     * setter.
     */
    byte[] getContact();
    double setContact(org.omg.CORBA.Object arg);
    double removeContact();
    byte[] getComponents();
    double addComponent(org.omg.CORBA.Object arg);
    byte[] getServices();
    byte[] getChildren();
    double addService(org.omg.CORBA.Object arg);
    double removeService(org.omg.CORBA.Object arg);
    double removeComponent(org.omg.CORBA.Object arg);
    byte[] duplicateCatalogObject(double arg);
    byte[] duplicateToContractDomain();
    double delete();
    double createPDBTable();
    /**
     * registerSynchActionPerObjective adds a second String to what registerSynchAction takes. Both
     * return nothing and declare no checked exception, so an implementation can report a problem
     * only by throwing an unchecked exception.
     */
    void registerSynchAction(String arg);
    void registerSynchActionPerObjective(String arg, String arg1);
    String getNodeType();
    String getOutageCode();
    String getTableName();
    void setTableName(String TableName);
    String getEarliestDataDatetime();
    void setEarliestDataDatetime(String EarliestDataDatetime);
    String getLatestDataDatetime();
    void setLatestDataDatetime(String LatestDataDatetime);
    String getEffectiveDate();
    void setEffectiveDate(String EffectiveDate);
    String getExpirationDate();
    void setExpirationDate(String ExpirationDate);
    String getExternalFlag();
    void setExternalFlag(String ExternalFlag);
    /**
     * These ids, and the day and week numbers below, are declared double. A whole number such as 3
     * is passed as 3.0, and an implementation that stores it as an integer must convert it.
     */
    double getAvailSLOId();
    void setAvailSLOId(double AvailSLOId);
    double getCompSLOId();
    void setCompSLOId(double CompSLOId);
    double getRespSLOId();
    void setRespSLOId(double RespSLOId);
    double getThruSLOId();
    void setThruSLOId(double ThruSLOId);
    String getVersion();
    void setVersion(String Version);
    String getBeginTime();
    void setBeginTime(String BeginTime);
    String getEndTime();
    void setEndTime(String EndTime);
    String getBeginDate();
    void setBeginDate(String BeginDate);
    String getEndDate();
    void setEndDate(String EndDate);
    void setRecurrencePattern(String RecurrencePattern);
    String getRecurrencePattern();
    void setDayOfWeek(String DayOfWeek);
    String getDayOfWeek();
    void setDayOfMonth(double DayOfMonth);
    double getDayOfMonth();
    void setWeekInMonth(double WeekInMonth);
    double getWeekInMonth();
    void setLastDayOfMonth(String LastDayOfMonth);
    String getLastDayOfMonth();
    String getSunday();
    void setSunday(String Sunday);
    String getMonday();
    void setMonday(String Monday);
    String getTuesday();
    void setTuesday(String Tuesday);
    String getWednesday();
    void setWednesday(String Wednesday);
    String getThursday();
    void setThursday(String Thursday);
    String getFriday();
    void setFriday(String Friday);
    String getSaturday();
    void setSaturday(String Saturday);
    byte[] getAvailabilityObjective();
    double setAvailabilityObjective(org.omg.CORBA.Object arg);
    byte[] getThroughputObjective();
    double setThroughputObjective(org.omg.CORBA.Object arg);
    byte[] getCompositeObjective();
    double setCompositeObjective(org.omg.CORBA.Object arg);
    byte[] getResponseTimeObjective();
    double setResponseTimeObjective(org.omg.CORBA.Object arg);
    byte[] getOutages();
    double addOutage(org.omg.CORBA.Object arg);
    double removeOutage(org.omg.CORBA.Object arg);
    double clearOutages();
    byte[] duplicate();
    double validate(org.omg.CORBA.Object arg);
    double generatePDBFormulas();
    void purgeDataStats(org.omg.CORBA.Object arg);
    double purgePDBTable(org.omg.CORBA.Object arg);
    double prepareNodeForRefresh(org.omg.CORBA.Object arg);
    double updatePDBTableLabel();
    void generateOutageCode(org.omg.CORBA.Object arg);
    void includeRollupCommonPart3();
    /**
     * Rollup is the only name here that starts with a capital letter, apart from the all-caps
     * accessors, and callers must match that case exactly.
     */
    double Rollup(org.omg.CORBA.Object arg, String arg1);
    String getName();
    void setName(String Name);
    String getNotes();
    void setNotes(String Notes);
    void submitLogEntry(String arg, String arg1);
    byte[] list();
    byte[] getURLs();
    double addURL(org.omg.CORBA.Object arg);
    double removeURL(org.omg.CORBA.Object arg);
    double clearURLs();
    /**
     * load returns byte[] for one double, while loadKeepOpen takes two doubles and returns a
     * double. Switching a caller from one to the other changes both the arguments and the result
     * type.
     */
    byte[] load(double arg);
    double loadKeepOpen(double arg, double arg1);
    byte[] getParent();
    void addParent(org.omg.CORBA.Object arg);
    void removeParent(org.omg.CORBA.Object arg);
    double getID();
    double refresh();
    double refreshParents();
    String getModuser();
    double saveWithAuditLogFlag(double arg);
    double save();
    double forceSave();
    /**
     * These record fields, like Moduser above, have getters only; no operation here sets
     * DeleteFlag, Created, Modified, Deleted or Moduser directly.
     */
    String getDeleteFlag();
    String getCreated();
    String getModified();
    String getDeleted();
    String getSasSupplied();
    void setSasSupplied(String SasSupplied);
    double getUpdateCount();
    double getMasterId();
    void setMasterId(double MasterId);
}
