/*
 * Declares the remote contract through which clients reach a service object over Java RMI:
 * property getters and setters, persistence calls such as load, save and delete, links to
 * contacts, components, child services, URLs, objectives and outages, and schedule and table
 * maintenance calls. Every method declares java.rmi.RemoteException, so any call can fail in
 * transport and callers must handle that. Values cross the wire only as String, double, Object or
 * HListInterface. The SAS_RANGE server in this package shows the matching server pattern: a class
 * implements such an interface and forwards each call to a delegate between _RemoteObject_enter
 * and _RemoteObject_exit.
 */
package com.ralnoro.solutions.itms.slm.proxies;

import com.ralnoro.collection.hlist.HListInterface;
import com.ralnoro.rmi.RMIBaseInterface;

import java.rmi.RemoteException;

/**
 * _rprxRemoteSERVICE is the <i>remote</i> interface for 
 * the SERVICE class.
 * 
 */

public interface _rprxRemoteSERVICE
    extends RMIBaseInterface {
    /**
     * The only member that also declares java.lang.Exception, so a caller must catch the broad
     * type; the SAS_RANGE server implements its counterpart as an empty body throwing only
     * RemoteException, which Java allows because an implementation may narrow the throws clause.
     */
    public void _RemoteConstructor()
	throws java.lang.Exception,
	java.rmi.RemoteException;
    public String getName()
	throws java.rmi.RemoteException;
    public HListInterface getParent()
	throws java.rmi.RemoteException;
    /**
     * Ids travel as double here and in getID, getMasterId and the SLO id accessors; a double holds
     * whole numbers exactly only up to 2^53 (9007199254740992), so larger ids would lose precision
     * in transit.
     */
    public HListInterface load(double _id)
	throws java.rmi.RemoteException;
    public void setName(String _Name)
	throws java.rmi.RemoteException;
    public HListInterface list()
	throws java.rmi.RemoteException;
    public double save()
	throws java.rmi.RemoteException;
    public double delete()
	throws java.rmi.RemoteException;
    public HListInterface duplicate()
	throws java.rmi.RemoteException;
    /**
     * Each Object parameter in this interface must be primitive, Serializable or itself a remote
     * object when passed over RMI, otherwise marshalling fails and the call surfaces as a
     * RemoteException; the URL links added here are read back with getURLs and undone with
     * removeURL or clearURLs.
     */
    public double addURL(Object _obj)
	throws java.rmi.RemoteException;
    public HListInterface getURLs()
	throws java.rmi.RemoteException;
    public String getVersion()
	throws java.rmi.RemoteException;
    public void setVersion(String _Version)
	throws java.rmi.RemoteException;
    public void setDayOfWeek(String _DayOfWeek)
	throws java.rmi.RemoteException;
    public String getDayOfWeek()
	throws java.rmi.RemoteException;
    public double validate(Object _container)
	throws java.rmi.RemoteException;
    /**
     * Each CHANGED_ property and ROLLUP_THIS_NODE is a get/set pair of Strings, so this contract
     * imposes no format or value range on them.
     */
    public String getROLLUP_THIS_NODE()
	throws java.rmi.RemoteException;
    public void setROLLUP_THIS_NODE(String _ROLLUP_THIS_NODE)
	throws java.rmi.RemoteException;
    public String getCHANGED_START_OF_WEEK()
	throws java.rmi.RemoteException;
    public void setCHANGED_START_OF_WEEK(String _CHANGED_START_OF_WEEK)
	throws java.rmi.RemoteException;
    public String getCHANGED_TABLE_LABEL()
	throws java.rmi.RemoteException;
    public void setCHANGED_TABLE_LABEL(String _CHANGED_TABLE_LABEL)
	throws java.rmi.RemoteException;
    public String getCHANGED_SCORE_CALCULATION()
	throws java.rmi.RemoteException;
    public void setCHANGED_SCORE_CALCULATION(String _CHANGED_SCORE_CALCULATION)
	throws java.rmi.RemoteException;
    public String getCHANGED_TARGET_CALCULATION()
	throws java.rmi.RemoteException;
    public void setCHANGED_TARGET_CALCULATION(String _CHANGED_TARGET_CALCULATION)
	throws java.rmi.RemoteException;
    public String getCHANGED_COMPOSITE_CALCULATION()
	throws java.rmi.RemoteException;
    public void setCHANGED_COMPOSITE_CALCULATION(String _CHANGED_COMPOSITE_CALCULATION)
	throws java.rmi.RemoteException;
    public String getCHANGED_OUTAGES_POST_FACTO()
	throws java.rmi.RemoteException;
    public void setCHANGED_OUTAGES_POST_FACTO(String _CHANGED_OUTAGES_POST_FACTO)
	throws java.rmi.RemoteException;
    public String getCHANGED_CUSTOM_CODE()
	throws java.rmi.RemoteException;
    public void setCHANGED_CUSTOM_CODE(String _CHANGED_CUSTOM_CODE)
	throws java.rmi.RemoteException;
    public String getCHANGED_CALCULATION_METHOD()
	throws java.rmi.RemoteException;
    public void setCHANGED_CALCULATION_METHOD(String _CHANGED_CALCULATION_METHOD)
	throws java.rmi.RemoteException;
    public String getCHANGED_NODE_NAME()
	throws java.rmi.RemoteException;
    public void setCHANGED_NODE_NAME(String _CHANGED_NODE_NAME)
	throws java.rmi.RemoteException;
    /**
     * The update mode is passed as a double, so nothing in this contract limits which values a
     * caller may send.
     */
    public double saveValues(double _updateMethod)
	throws java.rmi.RemoteException;
    public void putInContract()
	throws java.rmi.RemoteException;
    public String getIsInCatalog()
	throws java.rmi.RemoteException;
    public String getShowContact()
	throws java.rmi.RemoteException;
    public void setShowContact(String _ShowContact)
	throws java.rmi.RemoteException;
    public HListInterface getContact()
	throws java.rmi.RemoteException;
    /**
     * Relationship setters and adders such as this one take an Object and return a double, while
     * the matching getters return HListInterface; the same shape repeats for components, services,
     * objectives and outages.
     */
    public double setContact(Object _contact)
	throws java.rmi.RemoteException;
    public double removeContact()
	throws java.rmi.RemoteException;
    /**
     * Components, services and children are read through three separate getters, each returning
     * its own HListInterface.
     */
    public HListInterface getComponents()
	throws java.rmi.RemoteException;
    public double addComponent(Object _component)
	throws java.rmi.RemoteException;
    public HListInterface getServices()
	throws java.rmi.RemoteException;
    public HListInterface getChildren()
	throws java.rmi.RemoteException;
    public double addService(Object _service)
	throws java.rmi.RemoteException;
    public double removeService(Object _service)
	throws java.rmi.RemoteException;
    public double removeComponent(Object _component)
	throws java.rmi.RemoteException;
    /**
     * Two copy operations besides duplicate: one takes a catalog id as a double, the other takes
     * no argument; both return their result as an HListInterface.
     */
    public HListInterface duplicateCatalogObject(double _catalogId)
	throws java.rmi.RemoteException;
    public HListInterface duplicateToContractDomain()
	throws java.rmi.RemoteException;
    public double createPDBTable()
	throws java.rmi.RemoteException;
    /**
     * These two registration calls belong with getSynchAction, clearSynchAction and synch further
     * down, which also pass the synch action as a String.
     */
    public void registerSynchAction(String _action)
	throws java.rmi.RemoteException;
    public void registerSynchActionPerObjective(String _action, String _objectiveName)
	throws java.rmi.RemoteException;
    public String getNodeType()
	throws java.rmi.RemoteException;
    public String getOutageCode()
	throws java.rmi.RemoteException;
    public String getTableName()
	throws java.rmi.RemoteException;
    public void setTableName(String _tableName)
	throws java.rmi.RemoteException;
    public String getEarliestDataDatetime()
	throws java.rmi.RemoteException;
    public void setEarliestDataDatetime(String _earliestDataDatetime)
	throws java.rmi.RemoteException;
    public String getLatestDataDatetime()
	throws java.rmi.RemoteException;
    public void setLatestDataDatetime(String _latestDataDatetime)
	throws java.rmi.RemoteException;
    public String getEffectiveDate()
	throws java.rmi.RemoteException;
    public void setEffectiveDate(String _effectiveDate)
	throws java.rmi.RemoteException;
    public String getExpirationDate()
	throws java.rmi.RemoteException;
    public void setExpirationDate(String _expirationDate)
	throws java.rmi.RemoteException;
    public String getExternalFlag()
	throws java.rmi.RemoteException;
    public void setExternalFlag(String _externalFlag)
	throws java.rmi.RemoteException;
    public double getAvailSLOId()
	throws java.rmi.RemoteException;
    public void setAvailSLOId(double _availSLOId)
	throws java.rmi.RemoteException;
    public double getCompSLOId()
	throws java.rmi.RemoteException;
    public void setCompSLOId(double _compSLOId)
	throws java.rmi.RemoteException;
    public double getRespSLOId()
	throws java.rmi.RemoteException;
    public void setRespSLOId(double _respSLOId)
	throws java.rmi.RemoteException;
    public double getThruSLOId()
	throws java.rmi.RemoteException;
    public void setThruSLOId(double _thruSLOId)
	throws java.rmi.RemoteException;
    /**
     * Schedule fields: begin and end times and dates, the recurrence pattern, the
     * last-day-of-month flag and each weekday flag are Strings, while day of month and week in
     * month are doubles, so a client must send each in the type declared here.
     */
    public String getBeginTime()
	throws java.rmi.RemoteException;
    public void setBeginTime(String _beginTime)
	throws java.rmi.RemoteException;
    public String getEndTime()
	throws java.rmi.RemoteException;
    public void setEndTime(String _endTime)
	throws java.rmi.RemoteException;
    public String getBeginDate()
	throws java.rmi.RemoteException;
    public void setBeginDate(String _beginDate)
	throws java.rmi.RemoteException;
    public String getEndDate()
	throws java.rmi.RemoteException;
    public void setEndDate(String _endDate)
	throws java.rmi.RemoteException;
    public void setRecurrencePattern(String _recurrencePattern)
	throws java.rmi.RemoteException;
    public String getRecurrencePattern()
	throws java.rmi.RemoteException;
    public void setDayOfMonth(double _DayOfMonth)
	throws java.rmi.RemoteException;
    public double getDayOfMonth()
	throws java.rmi.RemoteException;
    public void setWeekInMonth(double _weekInMonth)
	throws java.rmi.RemoteException;
    public double getWeekInMonth()
	throws java.rmi.RemoteException;
    public void setLastDayOfMonth(String _lastDayOfMonth)
	throws java.rmi.RemoteException;
    public String getLastDayOfMonth()
	throws java.rmi.RemoteException;
    public String getSunday()
	throws java.rmi.RemoteException;
    public void setSunday(String _sunday)
	throws java.rmi.RemoteException;
    public String getMonday()
	throws java.rmi.RemoteException;
    public void setMonday(String _monday)
	throws java.rmi.RemoteException;
    public String getTuesday()
	throws java.rmi.RemoteException;
    public void setTuesday(String _tuesday)
	throws java.rmi.RemoteException;
    public String getWednesday()
	throws java.rmi.RemoteException;
    public void setWednesday(String _wednesday)
	throws java.rmi.RemoteException;
    public String getThursday()
	throws java.rmi.RemoteException;
    public void setThursday(String _thursday)
	throws java.rmi.RemoteException;
    public String getFriday()
	throws java.rmi.RemoteException;
    public void setFriday(String _friday)
	throws java.rmi.RemoteException;
    public String getSaturday()
	throws java.rmi.RemoteException;
    public void setSaturday(String _saturday)
	throws java.rmi.RemoteException;
    /**
     * Each of the four objective kinds (availability, throughput, composite, response time) has a
     * getter returning HListInterface and a setter taking Object and returning double; the four
     * SLO id accessors above are separate double properties.
     */
    public HListInterface getAvailabilityObjective()
	throws java.rmi.RemoteException;
    public double setAvailabilityObjective(Object _objective)
	throws java.rmi.RemoteException;
    public HListInterface getThroughputObjective()
	throws java.rmi.RemoteException;
    public double setThroughputObjective(Object _objective)
	throws java.rmi.RemoteException;
    public HListInterface getCompositeObjective()
	throws java.rmi.RemoteException;
    public double setCompositeObjective(Object _objective)
	throws java.rmi.RemoteException;
    public HListInterface getResponseTimeObjective()
	throws java.rmi.RemoteException;
    public double setResponseTimeObjective(Object _objective)
	throws java.rmi.RemoteException;
    public HListInterface getOutages()
	throws java.rmi.RemoteException;
    public double addOutage(Object _outage)
	throws java.rmi.RemoteException;
    public double removeOutage(Object _outage)
	throws java.rmi.RemoteException;
    public double clearOutages()
	throws java.rmi.RemoteException;
    /**
     * The PDB table calls (createPDBTable, generatePDBFormulas, purgePDBTable,
     * updatePDBTableLabel) each return a double, whereas purgeDataStats and generateOutageCode
     * return nothing.
     */
    public double generatePDBFormulas()
	throws java.rmi.RemoteException;
    public void purgeDataStats(Object _parent)
	throws java.rmi.RemoteException;
    public double purgePDBTable(Object _parent)
	throws java.rmi.RemoteException;
    public double prepareNodeForRefresh(Object _objective)
	throws java.rmi.RemoteException;
    public double updatePDBTableLabel()
	throws java.rmi.RemoteException;
    public void generateOutageCode(Object _parent)
	throws java.rmi.RemoteException;
    public void includeRollupCommonPart3()
	throws java.rmi.RemoteException;
    /**
     * Method names and parameter lists here, including the capitalised Rollup, form the RMI
     * contract; changing any of them requires rebuilding client and server against the same
     * interface, or calls fail at run time.
     */
    public double Rollup(Object _currentObjective, String _currentSubNode)
	throws java.rmi.RemoteException;
    public String getSynchAction()
	throws java.rmi.RemoteException;
    public void clearSynchAction()
	throws java.rmi.RemoteException;
    public double synch(Object _parent)
	throws java.rmi.RemoteException;
    public String getNotes()
	throws java.rmi.RemoteException;
    public void setNotes(String _Notes)
	throws java.rmi.RemoteException;
    public void submitLogEntry(String _logAction, String _logComment)
	throws java.rmi.RemoteException;
    public double removeURL(Object _obj)
	throws java.rmi.RemoteException;
    public double clearURLs()
	throws java.rmi.RemoteException;
    /**
     * From here to the end every signature also appears among the methods the SAS_RANGE server
     * forwards to its delegate, where only the declared exception differs: parent links, refresh,
     * audit-aware saves and timestamps exposed without setters.
     */
    public double loadKeepOpen(double _id, double _flag)
	throws java.rmi.RemoteException;
    public void addParent(Object _obj)
	throws java.rmi.RemoteException;
    public void removeParent(Object _obj)
	throws java.rmi.RemoteException;
    public double getID()
	throws java.rmi.RemoteException;
    public double refresh()
	throws java.rmi.RemoteException;
    public double refreshParents()
	throws java.rmi.RemoteException;
    public String getModuser()
	throws java.rmi.RemoteException;
    /**
     * Three save variants exist: save takes no argument, saveWithAuditLogFlag takes the flag as a
     * double, and forceSave takes none; each returns a double.
     */
    public double saveWithAuditLogFlag(double _auditLogFlag)
	throws java.rmi.RemoteException;
    public double forceSave()
	throws java.rmi.RemoteException;
    public String getDeleteFlag()
	throws java.rmi.RemoteException;
    public String getCreated()
	throws java.rmi.RemoteException;
    public String getModified()
	throws java.rmi.RemoteException;
    public String getDeleted()
	throws java.rmi.RemoteException;
    public String getSasSupplied()
	throws java.rmi.RemoteException;
    public void setSasSupplied(String _sasSupplied)
	throws java.rmi.RemoteException;
    public double getUpdateCount()
	throws java.rmi.RemoteException;
    public double getMasterId()
	throws java.rmi.RemoteException;
    public void setMasterId(double _masterId)
	throws java.rmi.RemoteException;
}
