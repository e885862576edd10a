/*
 * Declares the remote contract for one CORBA object. It has pairs of accessors for String and
 * double properties, operations that take other object references as plain org.omg.CORBA.Object,
 * and calls whose results come back as double or byte[]. Because it extends org.omg.CORBA.Object,
 * any value of this type is also a CORBA reference. SERVICEInterfaceHelper.narrow produces such a
 * value from a generic reference, and its read and write methods move it across streams.
 * SERVICEInterfaceOperations declares the same 153 operations without that base, and neither
 * interface extends the other, so a signature change must be made in both to keep them matching.
 */
package com.ralnoro.solutions.itms.slm.proxies.corba.service;

public interface SERVICEInterface
   extends  org.omg.CORBA.Object
{
    /**
     * From here through CHANGED_NODE_NAME each name is overloaded: the no-argument form returns
     * the current String and the one-argument form replaces it. This is the same read-and-write
     * pattern the get and set pairs below use under two names.
     */
    String ROLLUP_THIS_NODE();
    void ROLLUP_THIS_NODE( String arg );
    String CHANGED_START_OF_WEEK();
    void CHANGED_START_OF_WEEK( String arg );
    String CHANGED_TABLE_LABEL();
    void CHANGED_TABLE_LABEL( String arg );
    String CHANGED_SCORE_CALCULATION();
    void CHANGED_SCORE_CALCULATION( String arg );
    String CHANGED_TARGET_CALCULATION();
    void CHANGED_TARGET_CALCULATION( String arg );
    String CHANGED_COMPOSITE_CALCULATION();
    void CHANGED_COMPOSITE_CALCULATION( String arg );
    String CHANGED_OUTAGES_POST_FACTO();
    void CHANGED_OUTAGES_POST_FACTO( String arg );
    String CHANGED_CUSTOM_CODE();
    void CHANGED_CUSTOM_CODE( String arg );
    String CHANGED_CALCULATION_METHOD();
    void CHANGED_CALCULATION_METHOD( String arg );
    String CHANGED_NODE_NAME();
    void CHANGED_NODE_NAME( String arg );
    double saveValues( double arg );
    void putInContract();
    String getIsInCatalog();
    String getShowContact();
    void setShowContact( String arg );
    /**
     * Composite values are read as byte[] but written as an object reference, so reading and
     * writing the same property use different types. For example, the bytes from getContact cannot
     * be passed straight back to setContact.
     */
    byte[] getContact();
    double setContact( org.omg.CORBA.Object arg );
    double removeContact();
    byte[] getComponents();
    double addComponent( org.omg.CORBA.Object arg );
    byte[] getServices();
    byte[] getChildren();
    double addService( org.omg.CORBA.Object arg );
    double removeService( org.omg.CORBA.Object arg );
    double removeComponent( org.omg.CORBA.Object arg );
    byte[] duplicateCatalogObject( double arg );
    byte[] duplicateToContractDomain();
    double delete();
    double createPDBTable();
    void registerSynchAction( String arg );
    void registerSynchActionPerObjective( String arg, String arg1 );
    String getNodeType();
    String getOutageCode();
    String getTableName();
    void setTableName( String arg );
    String getEarliestDataDatetime();
    void setEarliestDataDatetime( String arg );
    String getLatestDataDatetime();
    void setLatestDataDatetime( String arg );
    String getEffectiveDate();
    void setEffectiveDate( String arg );
    String getExpirationDate();
    void setExpirationDate( String arg );
    String getExternalFlag();
    void setExternalFlag( String arg );
    /**
     * Identifiers and numeric settings such as these SLO ids, the day and week numbers and the
     * master id are typed double. A whole number like 7 therefore crosses the interface as 7.0,
     * and callers needing an integer must convert it themselves.
     */
    double getAvailSLOId();
    void setAvailSLOId( double arg );
    double getCompSLOId();
    void setCompSLOId( double arg );
    double getRespSLOId();
    void setRespSLOId( double arg );
    double getThruSLOId();
    void setThruSLOId( double arg );
    String getVersion();
    void setVersion( String arg );
    String getBeginTime();
    void setBeginTime( String arg );
    String getEndTime();
    void setEndTime( String arg );
    String getBeginDate();
    void setBeginDate( String arg );
    String getEndDate();
    void setEndDate( String arg );
    void setRecurrencePattern( String arg );
    String getRecurrencePattern();
    void setDayOfWeek( String arg );
    String getDayOfWeek();
    void setDayOfMonth( double arg );
    double getDayOfMonth();
    void setWeekInMonth( double arg );
    double getWeekInMonth();
    void setLastDayOfMonth( String arg );
    String getLastDayOfMonth();
    String getSunday();
    void setSunday( String arg );
    String getMonday();
    void setMonday( String arg );
    String getTuesday();
    void setTuesday( String arg );
    String getWednesday();
    void setWednesday( String arg );
    String getThursday();
    void setThursday( String arg );
    String getFriday();
    void setFriday( String arg );
    String getSaturday();
    void setSaturday( String arg );
    byte[] getAvailabilityObjective();
    double setAvailabilityObjective( org.omg.CORBA.Object arg );
    byte[] getThroughputObjective();
    double setThroughputObjective( org.omg.CORBA.Object arg );
    byte[] getCompositeObjective();
    double setCompositeObjective( org.omg.CORBA.Object arg );
    byte[] getResponseTimeObjective();
    double setResponseTimeObjective( org.omg.CORBA.Object arg );
    byte[] getOutages();
    double addOutage( org.omg.CORBA.Object arg );
    double removeOutage( org.omg.CORBA.Object arg );
    double clearOutages();
    byte[] duplicate();
    double validate( org.omg.CORBA.Object arg );
    double generatePDBFormulas();
    void purgeDataStats( org.omg.CORBA.Object arg );
    double purgePDBTable( org.omg.CORBA.Object arg );
    double prepareNodeForRefresh( org.omg.CORBA.Object arg );
    double updatePDBTableLabel();
    void generateOutageCode( org.omg.CORBA.Object arg );
    void includeRollupCommonPart3();
    double Rollup( org.omg.CORBA.Object arg, String arg1 );
    String getSynchAction();
    void clearSynchAction();
    double synch( org.omg.CORBA.Object arg );
    String getName();
    void setName( String arg );
    String getNotes();
    void setNotes( String arg );
    void submitLogEntry( String arg, String arg1 );
    byte[] list();
    byte[] getURLs();
    double addURL( org.omg.CORBA.Object arg );
    double removeURL( org.omg.CORBA.Object arg );
    double clearURLs();
    /**
     * load returns bytes for one double argument, while loadKeepOpen takes two doubles and returns
     * a double, so the two are not interchangeable at a call site.
     */
    byte[] load( double arg );
    double loadKeepOpen( double arg, double arg1 );
    byte[] getParent();
    void addParent( org.omg.CORBA.Object arg );
    void removeParent( org.omg.CORBA.Object arg );
    double getID();
    double refresh();
    double refreshParents();
    String getModuser();
    /**
     * saveWithAuditLogFlag, save and forceSave all return double, and no method here declares a
     * checked exception. Any failure therefore surfaces either as the returned number or as an
     * unchecked exception.
     */
    double saveWithAuditLogFlag( double arg );
    double save();
    double forceSave();
    String getDeleteFlag();
    String getCreated();
    String getModified();
    String getDeleted();
    String getSasSupplied();
    void setSasSupplied( String arg );
    double getUpdateCount();
    double getMasterId();
    void setMasterId( double arg );
}
