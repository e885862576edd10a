/*
 * Declares the operations a measurable node component offers on top of ComponentInterface. It has
 * String and double accessors for the node's fields and links to objectives, outages, URLs,
 * parents and children. It also has operations that mostly return double. Lists come back as
 * HListInterface and linked objects go in as Object, so the compiler checks neither element types
 * nor argument types. MEASURABLENODEInterfaceSCLClassInfo mirrors this interface in the same
 * order: one attribute row per upper-case getter/setter pair and one parameter array per other
 * method.
 */
package com.ralnoro.solutions.itms.slm.proxies;

import com.ralnoro.ComponentInterface;
import com.ralnoro.collection.hlist.HListInterface;

/**
 * It does not extend NAMEDOBJECTInterface, though it redeclares each of that interface's methods
 * with the same signatures. An implementation therefore fits where a NAMEDOBJECTInterface is
 * expected only if its class also implements that interface.
 */
public interface MEASURABLENODEInterface
	extends ComponentInterface
{
	/**
	 * Interface fields are implicitly public, static and final, so MODULE_NAME and
	 * contextClasspath are constants shared by every implementation. MODULE_NAME names a package
	 * under a corba subpackage of this one.
	 */
	String MODULE_NAME = "com.ralnoro.solutions.itms.slm.proxies.corba.measurablenode";
	String contextClasspath = "SLMLIB.SLMENV.MEASURABLENODE.CLASS";
	/**
	 * The ten upper-case String pairs starting here match, in order, the ten rows of
	 * MEASURABLENODEInterfaceSCLClassInfo.attributes, and they have no method parameter arrays
	 * there.
	 */
	public String getROLLUP_THIS_NODE();
	public void setROLLUP_THIS_NODE( String ROLLUP_THIS_NODE );
	public String getCHANGED_START_OF_WEEK();
	public void setCHANGED_START_OF_WEEK( String CHANGED_START_OF_WEEK );
	public String getCHANGED_TABLE_LABEL();
	public void setCHANGED_TABLE_LABEL( String CHANGED_TABLE_LABEL );
	public String getCHANGED_SCORE_CALCULATION();
	public void setCHANGED_SCORE_CALCULATION( String CHANGED_SCORE_CALCULATION );
	public String getCHANGED_TARGET_CALCULATION();
	public void setCHANGED_TARGET_CALCULATION( String CHANGED_TARGET_CALCULATION );
	public String getCHANGED_COMPOSITE_CALCULATION();
	public void setCHANGED_COMPOSITE_CALCULATION( String CHANGED_COMPOSITE_CALCULATION );
	public String getCHANGED_OUTAGES_POST_FACTO();
	public void setCHANGED_OUTAGES_POST_FACTO( String CHANGED_OUTAGES_POST_FACTO );
	public String getCHANGED_CUSTOM_CODE();
	public void setCHANGED_CUSTOM_CODE( String CHANGED_CUSTOM_CODE );
	public String getCHANGED_CALCULATION_METHOD();
	public void setCHANGED_CALCULATION_METHOD( String CHANGED_CALCULATION_METHOD );
	public String getCHANGED_NODE_NAME();
	public void setCHANGED_NODE_NAME( String CHANGED_NODE_NAME );
	/**
	 * createPDBTable and most other non-accessor operations return double. The interface fixes no
	 * meaning for the value, so callers must rely on the implementation for how to read it.
	 */
	public double createPDBTable() ;
	public void registerSynchAction( String action ) ;
	public void registerSynchActionPerObjective( String action, String objectiveId ) ;
	public double saveValues( double flags ) ;
	public String getNodeType() ;
	public String getOutageCode() ;
	public HListInterface getChildren() ;
	public String getTableName() ;
	public void setTableName( String tableName ) ;
	public String getEarliestDataDatetime() ;
	public void setEarliestDataDatetime( String earliestDataDatetime ) ;
	public String getLatestDataDatetime() ;
	public void setLatestDataDatetime( String latestDataDatetime ) ;
	public String getEffectiveDate() ;
	public void setEffectiveDate( String effectiveDate ) ;
	public String getExpirationDate() ;
	public void setExpirationDate( String expirationDate ) ;
	public String getExternalFlag() ;
	public void setExternalFlag( String externalFlag ) ;
	/**
	 * The SLO ids, like getID and getMasterId, are doubles; whole numbers keep exact only up to
	 * 2^53.
	 */
	public double getAvailSLOId() ;
	public void setAvailSLOId( double availSLOId ) ;
	public double getCompSLOId() ;
	public void setCompSLOId( double compSLOId ) ;
	public double getRespSLOId() ;
	public void setRespSLOId( double respSLOId ) ;
	public double getThruSLOId() ;
	public void setThruSLOId( double thruSLOId ) ;
	public String getVersion() ;
	public void setVersion( String version ) ;
	public String getBeginTime() ;
	public void setBeginTime( String beginTime ) ;
	public String getEndTime() ;
	public void setEndTime( String endTime ) ;
	public String getBeginDate() ;
	public void setBeginDate( String beginDate ) ;
	public String getEndDate() ;
	public void setEndDate( String endDate ) ;
	public void setRecurrencePattern( String recurrencePattern ) ;
	public String getRecurrencePattern() ;
	public void setDayOfWeek( String dayOfWeek ) ;
	public String getDayOfWeek() ;
	/**
	 * DayOfMonth and WeekInMonth are doubles, while the other calendar fields around them are
	 * Strings.
	 */
	public void setDayOfMonth( double dayOfMonth ) ;
	public double getDayOfMonth() ;
	public void setWeekInMonth( double weekInMonth ) ;
	public double getWeekInMonth() ;
	public void setLastDayOfMonth( String lastDayOfMonth ) ;
	public String getLastDayOfMonth() ;
	public String getSunday() ;
	public void setSunday( String sunday ) ;
	public String getMonday() ;
	public void setMonday( String monday ) ;
	public String getTuesday() ;
	public void setTuesday( String tuesday ) ;
	public String getWednesday() ;
	public void setWednesday( String wednesday ) ;
	public String getThursday() ;
	public void setThursday( String thursday ) ;
	public String getFriday() ;
	public void setFriday( String friday ) ;
	public String getSaturday() ;
	public void setSaturday( String saturday ) ;
	/**
	 * Each objective link has the same shape: the getter returns an HListInterface and the setter
	 * takes Object and returns double. Plain field setters return void instead.
	 */
	public HListInterface getAvailabilityObjective() ;
	public double setAvailabilityObjective( Object availabilityObjective ) ;
	public HListInterface getThroughputObjective() ;
	public double setThroughputObjective( Object throughputObjective ) ;
	public HListInterface getCompositeObjective() ;
	public double setCompositeObjective( Object compositeObjective ) ;
	public HListInterface getResponseTimeObjective() ;
	public double setResponseTimeObjective( Object responseTimeObjective ) ;
	/**
	 * Outages form a list with add, remove and clear. The remove and add calls take the outage
	 * itself as Object, not an id.
	 */
	public HListInterface getOutages() ;
	public double addOutage( Object outage ) ;
	public double removeOutage( Object outage ) ;
	public double clearOutages() ;
	/**
	 * duplicate returns an HListInterface rather than this interface type, and
	 * duplicateCatalogObject adds a double target id.
	 */
	public HListInterface duplicate() ;
	public HListInterface duplicateCatalogObject( double targetCatalogID ) ;
	public double delete() ;
	/**
	 * validate and the purge and prepare calls take the error list as Object, so passing a wrong
	 * type is not caught at compile time.
	 */
	public double validate( Object errorList ) ;
	public double generatePDBFormulas() ;
	public void purgeDataStats( Object errorList ) ;
	public double purgePDBTable( Object errorList ) ;
	public double prepareNodeForRefresh( Object errorList ) ;
	public double updatePDBTableLabel() ;
	public void generateOutageCode( Object errorList ) ;
	public void includeRollupCommonPart3() ;
	/**
	 * The capital R is part of the method name and matches method_Rollup_parameters in the
	 * ClassInfo class.
	 */
	public double Rollup( Object targetNode, String defType ) ;
	/**
	 * getSynchAction and clearSynchAction sit beside registerSynchAction and
	 * registerSynchActionPerObjective above, which take the action as String.
	 */
	public String getSynchAction() ;
	public void clearSynchAction() ;
	public double synch( Object targetNode ) ;
	/**
	 * Together with saveValues, duplicate and delete above, the declarations from here to the end
	 * match NAMEDOBJECTInterface signature for signature.
	 */
	public String getName() ;
	public void setName( String name ) ;
	public String getNotes() ;
	public void setNotes( String notes ) ;
	public void submitLogEntry( String text, String objectType ) ;
	public HListInterface list() ;
	public HListInterface getURLs() ;
	public double addURL( Object url ) ;
	public double removeURL( Object url ) ;
	public double clearURLs() ;
	/**
	 * load takes the id as double and returns an HListInterface; loadKeepOpen takes a second
	 * double and returns double instead.
	 */
	public HListInterface load( double id ) ;
	public double loadKeepOpen( double id, double disableReload ) ;
	public HListInterface getParent() ;
	public void addParent( Object parent ) ;
	public void removeParent( Object parent ) ;
	public double getID() ;
	public double refresh() ;
	public double refreshParents() ;
	public String getModuser() ;
	public double saveWithAuditLogFlag( double createAuditLogMessage ) ;
	public double save() ;
	public double forceSave() ;
	public String getDeleteFlag() ;
	/**
	 * The created, modified and deleted timestamps are read as Strings and have no setters here.
	 */
	public String getCreated() ;
	public String getModified() ;
	public String getDeleted() ;
	public String getSasSupplied() ;
	public void setSasSupplied( String sasSupplied ) ;
	public double getUpdateCount() ;
	public double getMasterId() ;
	public void setMasterId( double masterId ) ;
}
