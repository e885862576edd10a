/*
 * Presents an agreement object through AGREEMENTInterface by forwarding property reads and writes
 * to the keyed value store inherited from RemoteDesignTimeBaseClient. The constructor first sets
 * the catalog path and object name. After that, each getter reads a value under a key built from
 * the property name, a dot and a type name, such as "Name.java.lang.String". A setter that stores
 * a value writes under the same key its getter reads, so a getter and its setter share state only
 * through that string. Operation methods such as save, load, Rollup and synch return a fixed 0 or
 * null, or do nothing, and touch no stored value.
 */
package com.ralnoro.solutions.itms.slm.proxies;

import com.ralnoro.ComponentInterface;
import com.ralnoro.collection.hlist.HListInterface;
import com.ralnoro.rmi.RemoteDesignTimeBaseClient;

/**
 * Implements both AGREEMENTInterface and ComponentInterface, so an instance can be passed wherever
 * either type is expected. Apart from two class-name strings, all property state sits in the
 * inherited store, not in fields here.
 */
public class _rprxRemoteDesignTimeAGREEMENT
extends RemoteDesignTimeBaseClient
implements AGREEMENTInterface, ComponentInterface
{

	//	********************************************************************
	//	* Constants
	//	********************************************************************

	//	Incremental versioning information
	static final long serialVersionUID = 4392522388994828023L;


	/**
	 * Package-private and not final, holding the fully qualified name of the sibling proxy class
	 * whose name ends in J2AGREEMENT.
	 */
	String		m_proxy1							= "com.ralnoro.solutions.itms.slm.proxies._rprxJ2AGREEMENT";
	/**
	 * Holds the fully qualified name of the sibling proxy class whose name ends in RSCLAGREEMENT,
	 * in the same package.
	 */
	String		m_proxy2							= "com.ralnoro.solutions.itms.slm.proxies._rprxRSCLAGREEMENT";


	public _rprxRemoteDesignTimeAGREEMENT()
	{
		super();

		// Runs right after the base constructor, so each new instance carries its catalog path and
		// name before any getter or setter is called. The short name "AGREEMENT" matches the third
		// dotted segment of the catalog path.
		_RemoteObject_setCatalog("SLMLIB.SLMENV.AGREEMENT.CLASS");
		_RemoteObject_setName("AGREEMENT");
	}

	public int _RemoteObject_version()
	{
		// The constant 12 is returned for every instance, and the folder proxy returns the same
		// number.
		return 12;
	}


	//	----------------------
	//	Inherited methods
	//	----------------------
	
	
	public Object clone() throws CloneNotSupportedException
	{
		// Every call fails, so an instance can never be copied through clone.
		throw new CloneNotSupportedException();
	}


	public String getName()
	{
		// The cast throws ClassCastException if the value stored under this key is not a String. A
		// stored null comes back as null.
		return (String)_getValue("Name.java.lang.String");
	}

	public HListInterface getParent()
	{
		// The key is the property name "Parent" followed by a dot and the full interface name, and
		// the result is cast to HListInterface.
		return (HListInterface)_getValue("Parent.com.sas.collection.hlist.HListInterface");
	}

	public HListInterface load(double in_id)
	{
		// Returns null for any in_id and neither reads nor changes a stored value.
		return null;
	}

	public void setName(String name)
	{
		// Must use exactly the key that getName reads. If one string differs, setName writes a
		// property that getName never sees.
		_setValue("Name.java.lang.String", name);
	}

	public HListInterface list()
	{
		return null;
	}

	public double save()
	{
		return 0;
	}

	public double delete()
	{
		return 0;
	}

	public HListInterface duplicate()
	{
		return null;
	}

	public double addURL(Object url)
	{
		return 0;
	}


	public HListInterface getURLs()
	{
		// Reads the stored URL list. addURL, removeURL and clearURLs in this class return 0
		// without changing it.
		return (HListInterface)_getValue("URLs.com.sas.collection.hlist.HListInterface");
	}

	public String getVersion()
	{
		return (String)_getValue("Version.java.lang.String");
	}

	public void setVersion(String version)
	{
		_setValue("Version.java.lang.String", version);
	}
	
	public void setDayOfWeek(String dayOfWeek)
	{
		// Shares its key with getDayOfWeek below. The order of the pair in the file does not
		// matter, only the key text.
		_setValue("DayOfWeek.java.lang.String", dayOfWeek);
	}
	
	public String getDayOfWeek()
	{
		return (String)_getValue("DayOfWeek.java.lang.String");
	}

	public double validate(Object collector)
	{
		return 0;
	}


	public String getROLLUP_THIS_NODE()
	{
		// ROLLUP_THIS_NODE and each CHANGED_* property pair a getter and setter on one String key,
		// named exactly as in the method name.
		return (String)_getValue("ROLLUP_THIS_NODE.java.lang.String");
	}

	public void setROLLUP_THIS_NODE(String value)
	{
		_setValue("ROLLUP_THIS_NODE.java.lang.String", value);
	}

	public String getCHANGED_START_OF_WEEK()
	{
		return (String)_getValue("CHANGED_START_OF_WEEK.java.lang.String");
	}

	public void setCHANGED_START_OF_WEEK(String value)
	{
		_setValue("CHANGED_START_OF_WEEK.java.lang.String", value);
	}

	public String getCHANGED_TABLE_LABEL()
	{
		return (String)_getValue("CHANGED_TABLE_LABEL.java.lang.String");
	}

	public void setCHANGED_TABLE_LABEL(String value)
	{
		_setValue("CHANGED_TABLE_LABEL.java.lang.String", value);
	}

	public String getCHANGED_SCORE_CALCULATION()
	{
		return (String)_getValue("CHANGED_SCORE_CALCULATION.java.lang.String");
	}

	public void setCHANGED_SCORE_CALCULATION(String value)
	{
		_setValue("CHANGED_SCORE_CALCULATION.java.lang.String", value);
	}

	public String getCHANGED_TARGET_CALCULATION()
	{
		return (String)_getValue("CHANGED_TARGET_CALCULATION.java.lang.String");
	}

	public void setCHANGED_TARGET_CALCULATION(String value)
	{
		_setValue("CHANGED_TARGET_CALCULATION.java.lang.String", value);
	}

	public String getCHANGED_COMPOSITE_CALCULATION()
	{
		return (String)_getValue("CHANGED_COMPOSITE_CALCULATION.java.lang.String");
	}

	public void setCHANGED_COMPOSITE_CALCULATION(String value)
	{
		_setValue("CHANGED_COMPOSITE_CALCULATION.java.lang.String", value);
	}

	public String getCHANGED_OUTAGES_POST_FACTO()
	{
		return (String)_getValue("CHANGED_OUTAGES_POST_FACTO.java.lang.String");
	}

	public void setCHANGED_OUTAGES_POST_FACTO(String value)
	{
		_setValue("CHANGED_OUTAGES_POST_FACTO.java.lang.String", value);
	}

	public String getCHANGED_CUSTOM_CODE()
	{
		return (String)_getValue("CHANGED_CUSTOM_CODE.java.lang.String");
	}

	public void setCHANGED_CUSTOM_CODE(String value)
	{
		_setValue("CHANGED_CUSTOM_CODE.java.lang.String", value);
	}

	public String getCHANGED_CALCULATION_METHOD()
	{
		return (String)_getValue("CHANGED_CALCULATION_METHOD.java.lang.String");
	}

	public void setCHANGED_CALCULATION_METHOD(String value)
	{
		_setValue("CHANGED_CALCULATION_METHOD.java.lang.String", value);
	}

	public String getCHANGED_NODE_NAME()
	{
		return (String)_getValue("CHANGED_NODE_NAME.java.lang.String");
	}

	public void setCHANGED_NODE_NAME(String value)
	{
		_setValue("CHANGED_NODE_NAME.java.lang.String", value);
	}

	public double saveValues(double saveFlag)
	{
		// Returns 0 whatever saveFlag is passed, and nothing is written to the store.
		return 0;
	}

	public String getIsInCatalog()
	{
		// This class has no setter for IsInCatalog, so its value can only come from whatever
		// already sits in the store.
		return (String)_getValue("IsInCatalog.java.lang.String");
	}

	public String getShowContact()
	{
		return (String)_getValue("ShowContact.java.lang.String");
	}

	public void setShowContact(String value)
	{
		_setValue("ShowContact.java.lang.String", value);
	}

	public HListInterface getContact()
	{
		// Reads the stored contact list. setContact and removeContact below return 0 and leave
		// that entry unchanged.
		return (HListInterface)_getValue("Contact.com.sas.collection.hlist.HListInterface");
	}

	public double setContact(Object contact)
	{
		return 0;
	}

	public double removeContact() 
	{
		return 0;
	}

	public HListInterface getServices()
	{
		// Services, Components and Children are each read from their own list key. The add and
		// remove methods for services and components return 0 without altering those lists.
		return (HListInterface)_getValue("Services.com.sas.collection.hlist.HListInterface");
	}

	public double addService(Object service)
	{
		return 0;
	}

	public double removeService(Object service)
	{
		return 0;
	}

	public HListInterface getComponents()
	{
		return (HListInterface)_getValue("Components.com.sas.collection.hlist.HListInterface");
	}

	public HListInterface getChildren()
	{
		return (HListInterface)_getValue("Children.com.sas.collection.hlist.HListInterface");
	}

	public double addComponent(Object component)
	{
		return 0;
	}

	public double removeComponent(Object component)
	{
		return 0;
	}

	/**
	 * Has an empty body, so calling it changes no stored property.
	 */
	public void putInContract()
	{
	}

	public HListInterface duplicateCatalogObject(double componentId)
	{
		return null;
	}

	public HListInterface duplicateToContractDomain()
	{
		return null;
	}

	public double createPDBTable()
	{
		return 0;
	}

	public void registerSynchAction(String parRequest)
	{
	}

	public void registerSynchActionPerObjective(String Operation, String objName)
	{
	}

	public String getNodeType()
	{
		// NodeType and OutageCode have only getters here. generateOutageCode further down has an
		// empty body and does not write OutageCode.
		return (String)_getValue("NodeType.java.lang.String");
	}

	public String getOutageCode()
	{
		return (String)_getValue("OutageCode.java.lang.String");
	}

	public String getTableName()
	{
		return (String)_getValue("TableName.java.lang.String");
	}

	public void setTableName(String value)
	{
		_setValue("TableName.java.lang.String", value);
	}

	public String getEarliestDataDatetime()
	{
		return (String)_getValue("EarliestDataDatetime.java.lang.String");
	}

	public void setEarliestDataDatetime(String value)
	{
		_setValue("EarliestDataDatetime.java.lang.String", value);
	}

	public String getLatestDataDatetime()
	{
		return (String)_getValue("LatestDataDatetime.java.lang.String");
	}

	public void setLatestDataDatetime(String value)
	{
		_setValue("LatestDataDatetime.java.lang.String", value);
	}

	public String getEffectiveDate()
	{
		return (String)_getValue("EffectiveDate.java.lang.String");
	}

	public void setEffectiveDate(String value)
	{
		_setValue("EffectiveDate.java.lang.String", value);
	}

	public String getExpirationDate()
	{
		return (String)_getValue("ExpirationDate.java.lang.String");
	}

	public void setExpirationDate(String value)
	{
		_setValue("ExpirationDate.java.lang.String", value);
	}

	public String getExternalFlag()
	{
		return (String)_getValue("ExternalFlag.java.lang.String");
	}

	public void setExternalFlag(String value)
	{
		_setValue("ExternalFlag.java.lang.String", value);
	}

	public double getAvailSLOId()
	{
		// Uses _getDoubleValue and a key ending in ".double", returning a primitive with no cast.
		// For example, this method reads the key "AvailSLOId.double".
		return _getDoubleValue("AvailSLOId.double");
	}

	public void setAvailSLOId(double value)
	{
		// Passes a primitive double to _setValue under the same key that getAvailSLOId reads.
		_setValue("AvailSLOId.double", value);
	}

	public double getCompSLOId()
	{
		return _getDoubleValue("CompSLOId.double");
	}

	public void setCompSLOId(double value)
	{
		_setValue("CompSLOId.double", value);
	}

	public double getRespSLOId()
	{
		return _getDoubleValue("RespSLOId.double");
	}

	public void setRespSLOId(double value)
	{
		_setValue("RespSLOId.double", value);
	}

	public double getThruSLOId()
	{
		return _getDoubleValue("ThruSLOId.double");
	}

	public void setThruSLOId(double value)
	{
		_setValue("ThruSLOId.double", value);
	}

	public String getBeginTime()
	{
		return (String)_getValue("BeginTime.java.lang.String");
	}

	public void setBeginTime(String value)
	{
		_setValue("BeginTime.java.lang.String", value);
	}

	public String getEndTime()
	{
		return (String)_getValue("EndTime.java.lang.String");
	}

	public void setEndTime(String value)
	{
		_setValue("EndTime.java.lang.String", value);
	}

	public String getBeginDate()
	{
		return (String)_getValue("BeginDate.java.lang.String");
	}

	public void setBeginDate(String value)
	{
		_setValue("BeginDate.java.lang.String", value);
	}

	public String getEndDate()
	{
		return (String)_getValue("EndDate.java.lang.String");
	}

	public void setEndDate(String value)
	{
		_setValue("EndDate.java.lang.String", value);
	}
	
	public void setRecurrencePattern(String value)
	{
		_setValue("RecurrencePattern.java.lang.String", value);
	}
	
	public String getRecurrencePattern()
	{
		return (String)_getValue("RecurrencePattern.java.lang.String");
	}

	public void setDayOfMonth(double value)
	{
		// DayOfMonth and WeekInMonth are doubles, while LastDayOfMonth and the weekday flags are
		// Strings. Changing a property's type means changing both the key suffix and the read
		// method (_getDoubleValue or a cast of _getValue).
		_setValue("DayOfMonth.double", value);
	}
	
	public double getDayOfMonth()
	{
		return _getDoubleValue("DayOfMonth.double");
	}
	
	public void setWeekInMonth(double value)
	{
		_setValue("WeekInMonth.double", value);
	}
	
	public double getWeekInMonth()
	{
		return _getDoubleValue("WeekInMonth.double");
	}

	public void setLastDayOfMonth(String value)
	{
		_setValue("LastDayOfMonth.java.lang.String", value);
	}
	
	public String getLastDayOfMonth()
	{
		return (String)_getValue("LastDayOfMonth.java.lang.String");
	}
	
	public String getSunday()
	{
		// Each weekday has its own String key, so setting one day's value leaves the other six
		// unchanged.
		return (String)_getValue("Sunday.java.lang.String");
	}

	public void setSunday(String value)
	{
		_setValue("Sunday.java.lang.String", value);
	}
	
	public String getMonday()
	{
		return (String)_getValue("Monday.java.lang.String");
	}

	public void setMonday(String value)
	{
		_setValue("Monday.java.lang.String", value);
	}

	public String getTuesday()
	{
		return (String)_getValue("Tuesday.java.lang.String");
	}

	public void setTuesday(String value)
	{
		_setValue("Tuesday.java.lang.String", value);
	}

	public String getWednesday()
	{
		return (String)_getValue("Wednesday.java.lang.String");
	}
	
	public void setWednesday(String value)
	{
		_setValue("Wednesday.java.lang.String", value);
	}

	public String getThursday()
	{
		return (String)_getValue("Thursday.java.lang.String");
	}
	
	public void setThursday(String value)
	{
		_setValue("Thursday.java.lang.String", value);
	}
	
	public String getFriday()
	{
		return (String)_getValue("Friday.java.lang.String");
	}
	
	public void setFriday(String value)
	{
		_setValue("Friday.java.lang.String", value);
	}
	
	public String getSaturday()
	{
		return (String)_getValue("Saturday.java.lang.String");
	}
	
	public void setSaturday(String value)
	{
		_setValue("Saturday.java.lang.String", value);
	}

	public HListInterface getAvailabilityObjective()
	{
 		// Each of the four objective getters reads its own list key. The matching set…Objective
 		// methods return 0 without storing the passed objective.
 		return (HListInterface)_getValue("AvailabilityObjective.com.sas.collection.hlist.HListInterface");
	}

	public double setAvailabilityObjective(Object objective)
	{
		return 0;
	}

	public HListInterface getThroughputObjective()
	{
 		return (HListInterface)_getValue("ThroughputObjective.com.sas.collection.hlist.HListInterface");
	}

	public double setThroughputObjective(Object objective)
	{
		return 0;
	}

	public HListInterface getCompositeObjective()
	{
 		return (HListInterface)_getValue("CompositeObjective.com.sas.collection.hlist.HListInterface");
	}

	public double setCompositeObjective(Object objective)
	{
		return 0;
	}

	public HListInterface getResponseTimeObjective()
	{
 		return (HListInterface)_getValue("ResponseTimeObjective.com.sas.collection.hlist.HListInterface");
	}

	public double setResponseTimeObjective(Object objective)
	{
		return 0;
	}

	public HListInterface getOutages()
	{
 		// Reads the stored outage list. addOutage, removeOutage and clearOutages below return 0
 		// and leave it unchanged.
 		return (HListInterface)_getValue("Outages.com.sas.collection.hlist.HListInterface");
	}

	public double addOutage(Object outage)
	{
		return 0;
	}

	public double removeOutage(Object outage) 
	{
		return 0;
	}

	public double clearOutages()
	{
		return 0;
	}

	public double generatePDBFormulas()
	{
		// This method and the PDB table methods that follow return a fixed 0 whatever argument is
		// given.
		return 0;
	}

	public void purgeDataStats(Object toPurge)
	{
	}

	public double purgePDBTable(Object environment)
	{
		return 0;
	}

	public double prepareNodeForRefresh(Object environment)
	{
		return 0;
	}

	public double updatePDBTableLabel()
	{
		return 0;
	}

	public void generateOutageCode(Object valNode)
	{
	}

	public void includeRollupCommonPart3()
	{
	}

	public double Rollup(Object node, String template)
	{
		// Returns 0 for any node and template.
		return 0;
	}

	public String getSynchAction()
	{
		// Reads the stored synch action. registerSynchAction, registerSynchActionPerObjective and
		// clearSynchAction have empty bodies, so they never change what this returns.
		return (String)_getValue("SynchAction.java.lang.String");
	}

	public void clearSynchAction()
	{
	}

	public double synch(Object environment)
	{
		return 0;
	}

	public String getNotes()
	{
		return (String)_getValue("Notes.java.lang.String");
	}

	public void setNotes(String value)
	{
		_setValue("Notes.java.lang.String", value);
	}

	public void submitLogEntry(String category, String message)
	{
	}

	public double removeURL(Object url)
	{
		return 0;
	}

	public double clearURLs()
	{
		return 0;
	}

	public double loadKeepOpen(double id, double modeBit)
	{
		return 0;
	}

	public void addParent(Object parent)
	{
	}

	public void removeParent(Object parent)
	{
	}

	public double getID()
	{
		// ID has no setter here, and load and loadKeepOpen do not write it, so its value is
		// whatever the store already holds.
		return _getDoubleValue("ID.double");
	}

	public double refresh()
	{
		return 0;
	}

	public double refreshParents()
	{
		return 0;
	}

	public String getModuser()
	{
		return (String)_getValue("Moduser.java.lang.String");
	}

	public double saveWithAuditLogFlag(double insertLog)
	{
		return 0;
	}

	public double forceSave()
	{
		return 0;
	}

	public String getDeleteFlag()
	{
		// DeleteFlag, Created, Modified and Deleted are read-only in this class. delete, save and
		// forceSave do not update them.
		return (String)_getValue("DeleteFlag.java.lang.String");
	}

	public String getCreated()
	{
		return (String)_getValue("Created.java.lang.String");
	}

	public String getModified()
	{
		return (String)_getValue("Modified.java.lang.String");
	}

	public String getDeleted()
	{
		return (String)_getValue("Deleted.java.lang.String");
	}

	public String getSasSupplied()
	{
		return (String)_getValue("SasSupplied.java.lang.String");
	}

	public void setSasSupplied(String value)
	{
		_setValue("SasSupplied.java.lang.String", value);
	}

	public double getUpdateCount()
	{
		// Read-only, and none of the save methods in this class increment it.
		return _getDoubleValue("UpdateCount.double");
	}

	public double getMasterId()
	{
		return _getDoubleValue("MasterId.double");
	}

	public void setMasterId(double value)
	{
		// Writes the same "MasterId.double" key that getMasterId reads.
		_setValue("MasterId.double", value);
	}
}
