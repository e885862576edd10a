/*
 * Serves the measurable-node remote interface by forwarding every operation to a separate
 * implementation object, so that an object that implements only the operations interface can be
 * served without extending the skeleton class. Each constructor stores the delegate and can also
 * store a POA. Every interface method reads the current delegate field at call time and returns
 * whatever the delegate returns. Arguments, return values and exceptions pass through untouched.
 * The delegate can be read or swapped after construction. The POA reported for activation is the
 * one given to the constructor or, when none was given, the inherited default.
 */
package com.ralnoro.solutions.itms.slm.proxies.corba.measurablenode;

public class MEASURABLENODEInterfacePOATie extends MEASURABLENODEInterfacePOA
{
	// Constructors
	public MEASURABLENODEInterfacePOATie(MEASURABLENODEInterfaceOperations delegate)
	{
		// Leaves the stored POA null, so _default_POA falls back to the inherited default. A null
		// delegate is accepted here, but then every forwarding method throws NullPointerException
		// until _delegate(...) supplies a real one.
		this._delegate = delegate;
	}

	// Constructors
	public MEASURABLENODEInterfacePOATie(MEASURABLENODEInterfaceOperations delegate,
		org.omg.PortableServer.POA poa)
	{
		// Same as the one-argument constructor, but it also fixes the POA that _default_POA
		// reports. Passing null for poa gives exactly the behaviour of the one-argument form.
		this._delegate = delegate;
		this._poa = poa;
	}

	// Methods
	public MEASURABLENODEInterfaceOperations _delegate()
	{
		// Returns the object that currently receives the forwarded calls, which is the last one
		// given to a constructor or to the setter below.
		return this._delegate;
	}

	// Methods
	public void _delegate(MEASURABLENODEInterfaceOperations delegate)
	{
		// Every forwarding method reads this field at the moment it runs, so swapping it redirects
		// all later calls while the servant itself stays the same object. Calls that have already
		// read the field finish on the old delegate.
		this._delegate = delegate;
	}

	// Methods
	public org.omg.PortableServer.POA _default_POA()
	{
		// Only a non-null POA from the two-argument constructor overrides the inherited default.
		// _poa has no setter, so the answer is fixed for the life of this instance even though the
		// check runs on every call.
		if (_poa != null)
		{
			return _poa;
		}
		else
		{
			// The PortableServer servant base class supplies this default, which is the root POA
			// of the ORB the servant is associated with.
			return super._default_POA();
		}
	}

	// Methods
	public java.lang.String ROLLUP_THIS_NODE()
	{
		// Each same-name pair of methods forms a read/write pair: the no-argument form returns the
		// delegate's current value, and the one-argument form hands a new value over. Every
		// CHANGED_ pair below follows this pattern.
		return _delegate.ROLLUP_THIS_NODE();
	} 

	// Methods
	public void ROLLUP_THIS_NODE(java.lang.String ROLLUP_THIS_NODE)
	{
		_delegate.ROLLUP_THIS_NODE(ROLLUP_THIS_NODE);
	} 

	// Methods
	public java.lang.String CHANGED_START_OF_WEEK()
	{
		return _delegate.CHANGED_START_OF_WEEK();
	} 

	// Methods
	public void CHANGED_START_OF_WEEK(java.lang.String CHANGED_START_OF_WEEK)
	{
		_delegate.CHANGED_START_OF_WEEK(CHANGED_START_OF_WEEK);
	} 

	// Methods
	public java.lang.String CHANGED_TABLE_LABEL()
	{
		return _delegate.CHANGED_TABLE_LABEL();
	} 

	// Methods
	public void CHANGED_TABLE_LABEL(java.lang.String CHANGED_TABLE_LABEL)
	{
		_delegate.CHANGED_TABLE_LABEL(CHANGED_TABLE_LABEL);
	} 

	// Methods
	public java.lang.String CHANGED_SCORE_CALCULATION()
	{
		return _delegate.CHANGED_SCORE_CALCULATION();
	} 

	// Methods
	public void CHANGED_SCORE_CALCULATION(java.lang.String CHANGED_SCORE_CALCULATION)
	{
		_delegate.CHANGED_SCORE_CALCULATION(CHANGED_SCORE_CALCULATION);
	} 

	// Methods
	public java.lang.String CHANGED_TARGET_CALCULATION()
	{
		return _delegate.CHANGED_TARGET_CALCULATION();
	} 

	// Methods
	public void CHANGED_TARGET_CALCULATION(java.lang.String CHANGED_TARGET_CALCULATION)
	{
		_delegate.CHANGED_TARGET_CALCULATION(CHANGED_TARGET_CALCULATION);
	} 

	// Methods
	public java.lang.String CHANGED_COMPOSITE_CALCULATION()
	{
		return _delegate.CHANGED_COMPOSITE_CALCULATION();
	} 

	// Methods
	public void CHANGED_COMPOSITE_CALCULATION(java.lang.String CHANGED_COMPOSITE_CALCULATION)
	{
		_delegate.CHANGED_COMPOSITE_CALCULATION(CHANGED_COMPOSITE_CALCULATION);
	} 

	// Methods
	public java.lang.String CHANGED_OUTAGES_POST_FACTO()
	{
		return _delegate.CHANGED_OUTAGES_POST_FACTO();
	} 

	// Methods
	public void CHANGED_OUTAGES_POST_FACTO(java.lang.String CHANGED_OUTAGES_POST_FACTO)
	{
		_delegate.CHANGED_OUTAGES_POST_FACTO(CHANGED_OUTAGES_POST_FACTO);
	} 

	// Methods
	public java.lang.String CHANGED_CUSTOM_CODE()
	{
		return _delegate.CHANGED_CUSTOM_CODE();
	} 

	// Methods
	public void CHANGED_CUSTOM_CODE(java.lang.String CHANGED_CUSTOM_CODE)
	{
		_delegate.CHANGED_CUSTOM_CODE(CHANGED_CUSTOM_CODE);
	} 

	// Methods
	public java.lang.String CHANGED_CALCULATION_METHOD()
	{
		return _delegate.CHANGED_CALCULATION_METHOD();
	} 

	// Methods
	public void CHANGED_CALCULATION_METHOD(java.lang.String CHANGED_CALCULATION_METHOD)
	{
		_delegate.CHANGED_CALCULATION_METHOD(CHANGED_CALCULATION_METHOD);
	} 

	// Methods
	public java.lang.String CHANGED_NODE_NAME()
	{
		return _delegate.CHANGED_NODE_NAME();
	} 

	// Methods
	public void CHANGED_NODE_NAME(java.lang.String CHANGED_NODE_NAME)
	{
		_delegate.CHANGED_NODE_NAME(CHANGED_NODE_NAME);
	} 

	// Methods
	public double createPDBTable()
	{
		// Numeric results cross this interface as doubles. Whatever status or count the delegate
		// returns is passed back with no conversion or interpretation here.
		return _delegate.createPDBTable();
	} 

	// Methods
	public void registerSynchAction(java.lang.String inAction)
	{
		_delegate.registerSynchAction(inAction);
	} 

	// Methods
	public void registerSynchActionPerObjective(java.lang.String inAction, java.lang.String inObjectiveType)
	{
		_delegate.registerSynchActionPerObjective(inAction, inObjectiveType);
	} 

	// Methods
	public double saveValues(double dsid)
	{
		// dsid travels as a double, so integer identifiers stay exact only up to 2^53
		// (9,007,199,254,740,992). An id such as 2^53 + 1 would already be rounded to 2^53 before
		// it reaches the delegate.
		return _delegate.saveValues(dsid);
	} 

	// Methods
	public java.lang.String getNodeType()
	{
		return _delegate.getNodeType();
	} 

	// Methods
	public java.lang.String getOutageCode()
	{
		return _delegate.getOutageCode();
	} 

	// Methods
	public byte[] getChildren()
	{
		// Returns the delegate's array reference as it is. This method neither copies nor inspects
		// the array, so the caller gets exactly what the delegate produced, including null.
		return _delegate.getChildren();
	} 

	// Methods
	public java.lang.String getTableName()
	{
		return _delegate.getTableName();
	} 

	// Methods
	public void setTableName(java.lang.String intableName)
	{
		_delegate.setTableName(intableName);
	} 

	// Methods
	public java.lang.String getEarliestDataDatetime()
	{
		// Dates and times cross this interface as strings. The tie passes the text through without
		// parsing, so any format checking happens in the delegate.
		return _delegate.getEarliestDataDatetime();
	} 

	// Methods
	public void setEarliestDataDatetime(java.lang.String inEarliestDataDatetime)
	{
		_delegate.setEarliestDataDatetime(inEarliestDataDatetime);
	} 

	// Methods
	public java.lang.String getLatestDataDatetime()
	{
		return _delegate.getLatestDataDatetime();
	} 

	// Methods
	public void setLatestDataDatetime(java.lang.String inLatestDataDatetime)
	{
		_delegate.setLatestDataDatetime(inLatestDataDatetime);
	} 

	// Methods
	public java.lang.String getEffectiveDate()
	{
		return _delegate.getEffectiveDate();
	} 

	// Methods
	public void setEffectiveDate(java.lang.String ineffectiveDate)
	{
		_delegate.setEffectiveDate(ineffectiveDate);
	} 

	// Methods
	public java.lang.String getExpirationDate()
	{
		return _delegate.getExpirationDate();
	} 

	// Methods
	public void setExpirationDate(java.lang.String inexpirationDate)
	{
		_delegate.setExpirationDate(inexpirationDate);
	} 

	// Methods
	public java.lang.String getExternalFlag()
	{
		return _delegate.getExternalFlag();
	} 

	// Methods
	public void setExternalFlag(java.lang.String inexternalFlag)
	{
		_delegate.setExternalFlag(inexternalFlag);
	} 

	// Methods
	public double getAvailSLOId()
	{
		return _delegate.getAvailSLOId();
	} 

	// Methods
	public void setAvailSLOId(double inavailSLOId)
	{
		_delegate.setAvailSLOId(inavailSLOId);
	} 

	// Methods
	public double getCompSLOId()
	{
		return _delegate.getCompSLOId();
	} 

	// Methods
	public void setCompSLOId(double incompSLOId)
	{
		_delegate.setCompSLOId(incompSLOId);
	} 

	// Methods
	public double getRespSLOId()
	{
		return _delegate.getRespSLOId();
	} 

	// Methods
	public void setRespSLOId(double inrespSLOId)
	{
		_delegate.setRespSLOId(inrespSLOId);
	} 

	// Methods
	public double getThruSLOId()
	{
		return _delegate.getThruSLOId();
	} 

	// Methods
	public void setThruSLOId(double inthruSLOId)
	{
		_delegate.setThruSLOId(inthruSLOId);
	} 

	// Methods
	public java.lang.String getVersion()
	{
		return _delegate.getVersion();
	} 

	// Methods
	public void setVersion(java.lang.String inversion)
	{
		_delegate.setVersion(inversion);
	} 

	// Methods
	public java.lang.String getBeginTime()
	{
		return _delegate.getBeginTime();
	} 

	// Methods
	public void setBeginTime(java.lang.String inbeginTime)
	{
		_delegate.setBeginTime(inbeginTime);
	} 

	// Methods
	public java.lang.String getEndTime()
	{
		return _delegate.getEndTime();
	} 

	// Methods
	public void setEndTime(java.lang.String inendTime)
	{
		_delegate.setEndTime(inendTime);
	} 

	// Methods
	public java.lang.String getBeginDate()
	{
		return _delegate.getBeginDate();
	} 

	// Methods
	public void setBeginDate(java.lang.String inbeginDate)
	{
		_delegate.setBeginDate(inbeginDate);
	} 

	// Methods
	public java.lang.String getEndDate()
	{
		return _delegate.getEndDate();
	} 

	// Methods
	public void setEndDate(java.lang.String inendDate)
	{
		_delegate.setEndDate(inendDate);
	} 

	// Methods
	public void setRecurrencePattern(java.lang.String inRecurrencePattern)
	{
		_delegate.setRecurrencePattern(inRecurrencePattern);
	} 

	// Methods
	public java.lang.String getRecurrencePattern()
	{
		return _delegate.getRecurrencePattern();
	} 

	// Methods
	public void setDayOfWeek(java.lang.String inDayOfWeek)
	{
		_delegate.setDayOfWeek(inDayOfWeek);
	} 

	// Methods
	public java.lang.String getDayOfWeek()
	{
		return _delegate.getDayOfWeek();
	} 

	// Methods
	public void setDayOfMonth(double inDayOfMonth)
	{
		_delegate.setDayOfMonth(inDayOfMonth);
	} 

	// Methods
	public double getDayOfMonth()
	{
		return _delegate.getDayOfMonth();
	} 

	// Methods
	public void setWeekInMonth(double inWeekInMonth)
	{
		_delegate.setWeekInMonth(inWeekInMonth);
	} 

	// Methods
	public double getWeekInMonth()
	{
		return _delegate.getWeekInMonth();
	} 

	// Methods
	public void setLastDayOfMonth(java.lang.String inLastDayOfMonth)
	{
		_delegate.setLastDayOfMonth(inLastDayOfMonth);
	} 

	// Methods
	public java.lang.String getLastDayOfMonth()
	{
		return _delegate.getLastDayOfMonth();
	} 

	// Methods
	public java.lang.String getSunday()
	{
		// Each weekday flag is its own string-valued pair. The tie does not relate these flags to
		// setDayOfWeek or setRecurrencePattern, so any consistency between them rests with the
		// delegate.
		return _delegate.getSunday();
	} 

	// Methods
	public void setSunday(java.lang.String inSunday)
	{
		_delegate.setSunday(inSunday);
	} 

	// Methods
	public java.lang.String getMonday()
	{
		return _delegate.getMonday();
	} 

	// Methods
	public void setMonday(java.lang.String inMonday)
	{
		_delegate.setMonday(inMonday);
	} 

	// Methods
	public java.lang.String getTuesday()
	{
		return _delegate.getTuesday();
	} 

	// Methods
	public void setTuesday(java.lang.String inTuesday)
	{
		_delegate.setTuesday(inTuesday);
	} 

	// Methods
	public java.lang.String getWednesday()
	{
		return _delegate.getWednesday();
	} 

	// Methods
	public void setWednesday(java.lang.String inWednesday)
	{
		_delegate.setWednesday(inWednesday);
	} 

	// Methods
	public java.lang.String getThursday()
	{
		return _delegate.getThursday();
	} 

	// Methods
	public void setThursday(java.lang.String inThursday)
	{
		_delegate.setThursday(inThursday);
	} 

	// Methods
	public java.lang.String getFriday()
	{
		return _delegate.getFriday();
	} 

	// Methods
	public void setFriday(java.lang.String inFriday)
	{
		_delegate.setFriday(inFriday);
	} 

	// Methods
	public java.lang.String getSaturday()
	{
		return _delegate.getSaturday();
	} 

	// Methods
	public void setSaturday(java.lang.String inSaturday)
	{
		_delegate.setSaturday(inSaturday);
	} 

	// Methods
	public byte[] getAvailabilityObjective()
	{
		return _delegate.getAvailabilityObjective();
	} 

	// Methods
	public double setAvailabilityObjective(org.omg.CORBA.Object inObjective)
	{
		// The objective arrives as a generic CORBA object reference and is handed on without
		// narrowing, so any type check belongs to the delegate. The delegate's double result is
		// returned unchanged.
		return _delegate.setAvailabilityObjective(inObjective);
	} 

	// Methods
	public byte[] getThroughputObjective()
	{
		return _delegate.getThroughputObjective();
	} 

	// Methods
	public double setThroughputObjective(org.omg.CORBA.Object inObjective)
	{
		return _delegate.setThroughputObjective(inObjective);
	} 

	// Methods
	public byte[] getCompositeObjective()
	{
		return _delegate.getCompositeObjective();
	} 

	// Methods
	public double setCompositeObjective(org.omg.CORBA.Object inObjective)
	{
		return _delegate.setCompositeObjective(inObjective);
	} 

	// Methods
	public byte[] getResponseTimeObjective()
	{
		return _delegate.getResponseTimeObjective();
	} 

	// Methods
	public double setResponseTimeObjective(org.omg.CORBA.Object inObjective)
	{
		return _delegate.setResponseTimeObjective(inObjective);
	} 

	// Methods
	public byte[] getOutages()
	{
		return _delegate.getOutages();
	} 

	// Methods
	public double addOutage(org.omg.CORBA.Object inOutage)
	{
		// The tie keeps no outage list of its own. addOutage, removeOutage and clearOutages each
		// forward separately, and the delegate alone holds the state they change.
		return _delegate.addOutage(inOutage);
	} 

	// Methods
	public double removeOutage(org.omg.CORBA.Object inOutage)
	{
		return _delegate.removeOutage(inOutage);
	} 

	// Methods
	public double clearOutages()
	{
		return _delegate.clearOutages();
	} 

	// Methods
	public byte[] duplicate()
	{
		return _delegate.duplicate();
	} 

	// Methods
	public byte[] duplicateCatalogObject(double forContract)
	{
		return _delegate.duplicateCatalogObject(forContract);
	} 

	// Methods
	public double delete()
	{
		return _delegate.delete();
	} 

	// Methods
	public double validate(org.omg.CORBA.Object inLog)
	{
		// The inLog reference taken by validate and by the log-taking operations below is neither
		// checked nor used here. Only the delegate decides what is written to it.
		return _delegate.validate(inLog);
	} 

	// Methods
	public double generatePDBFormulas()
	{
		return _delegate.generatePDBFormulas();
	} 

	// Methods
	public void purgeDataStats(org.omg.CORBA.Object inLog)
	{
		_delegate.purgeDataStats(inLog);
	} 

	// Methods
	public double purgePDBTable(org.omg.CORBA.Object inLog)
	{
		return _delegate.purgePDBTable(inLog);
	} 

	// Methods
	public double prepareNodeForRefresh(org.omg.CORBA.Object inLog)
	{
		return _delegate.prepareNodeForRefresh(inLog);
	} 

	// Methods
	public double updatePDBTableLabel()
	{
		return _delegate.updatePDBTableLabel();
	} 

	// Methods
	public void generateOutageCode(org.omg.CORBA.Object inLog)
	{
		_delegate.generateOutageCode(inLog);
	} 

	// Methods
	public void includeRollupCommonPart3()
	{
		_delegate.includeRollupCommonPart3();
	} 

	// Methods
	public double Rollup(org.omg.CORBA.Object inLog, java.lang.String inLib)
	{
		// Both arguments go to the delegate in the order received. The tie adds no checks, so a
		// null inLib reaches the delegate as null.
		return _delegate.Rollup(inLog, inLib);
	} 

	// Methods
	public java.lang.String getSynchAction()
	{
		return _delegate.getSynchAction();
	} 

	// Methods
	public void clearSynchAction()
	{
		_delegate.clearSynchAction();
	} 

	// Methods
	public double synch(org.omg.CORBA.Object inLog)
	{
		// The action recorded by registerSynchAction is held by the delegate, not by the tie.
		// getSynchAction, clearSynchAction and synch therefore see the same state only while the
		// delegate is not swapped between those calls.
		return _delegate.synch(inLog);
	} 

	// Methods
	public java.lang.String getName()
	{
		return _delegate.getName();
	} 

	// Methods
	public void setName(java.lang.String inName)
	{
		_delegate.setName(inName);
	} 

	// Methods
	public java.lang.String getNotes()
	{
		return _delegate.getNotes();
	} 

	// Methods
	public void setNotes(java.lang.String innotes)
	{
		_delegate.setNotes(innotes);
	} 

	// Methods
	public void submitLogEntry(java.lang.String inAction, java.lang.String inDescription)
	{
		_delegate.submitLogEntry(inAction, inDescription);
	} 

	// Methods
	public byte[] list()
	{
		return _delegate.list();
	} 

	// Methods
	public byte[] getURLs()
	{
		return _delegate.getURLs();
	} 

	// Methods
	public double addURL(org.omg.CORBA.Object inURL)
	{
		// URLs, like outages and objectives, are passed as untyped CORBA references. The delegate
		// owns the collection that addURL, removeURL and clearURLs act on.
		return _delegate.addURL(inURL);
	} 

	// Methods
	public double removeURL(org.omg.CORBA.Object inURL)
	{
		return _delegate.removeURL(inURL);
	} 

	// Methods
	public double clearURLs()
	{
		return _delegate.clearURLs();
	} 

	// Methods
	public byte[] load(double idx)
	{
		return _delegate.load(idx);
	} 

	// Methods
	public double loadKeepOpen(double idx, double dsid)
	{
		return _delegate.loadKeepOpen(idx, dsid);
	} 

	// Methods
	public byte[] getParent()
	{
		return _delegate.getParent();
	} 

	// Methods
	public void addParent(org.omg.CORBA.Object inParent)
	{
		// Parent links are kept by the delegate. addParent and removeParent return nothing, so any
		// failure can reach the caller only as an exception thrown by the delegate.
		_delegate.addParent(inParent);
	} 

	// Methods
	public void removeParent(org.omg.CORBA.Object inParent)
	{
		_delegate.removeParent(inParent);
	} 

	// Methods
	public double getID()
	{
		return _delegate.getID();
	} 

	// Methods
	public double refresh()
	{
		return _delegate.refresh();
	} 

	// Methods
	public double refreshParents()
	{
		return _delegate.refreshParents();
	} 

	// Methods
	public java.lang.String getModuser()
	{
		return _delegate.getModuser();
	} 

	// Methods
	public double saveWithAuditLogFlag(double auditLogFlag)
	{
		return _delegate.saveWithAuditLogFlag(auditLogFlag);
	} 

	// Methods
	public double save()
	{
		// save, forceSave and saveWithAuditLogFlag are independent forwards. The tie imposes no
		// order among them or among the setters, so any required sequence is enforced only by the
		// delegate.
		return _delegate.save();
	} 

	// Methods
	public double forceSave()
	{
		return _delegate.forceSave();
	} 

	// Methods
	public java.lang.String getDeleteFlag()
	{
		return _delegate.getDeleteFlag();
	} 

	// Methods
	public java.lang.String getCreated()
	{
		return _delegate.getCreated();
	} 

	// Methods
	public java.lang.String getModified()
	{
		return _delegate.getModified();
	} 

	// Methods
	public java.lang.String getDeleted()
	{
		return _delegate.getDeleted();
	} 

	// Methods
	public java.lang.String getSasSupplied()
	{
		return _delegate.getSasSupplied();
	} 

	// Methods
	public void setSasSupplied(java.lang.String inSasSupplied)
	{
		_delegate.setSasSupplied(inSasSupplied);
	} 

	// Methods
	public double getUpdateCount()
	{
		// This tie has no setter for the update count, so the value changes only through what the
		// delegate does.
		return _delegate.getUpdateCount();
	} 

	// Methods
	public double getMasterId()
	{
		return _delegate.getMasterId();
	} 

	// Methods
	public void setMasterId(double inMasterId)
	{
		// Last forwarded operation. Like every method here, it throws NullPointerException if the
		// current delegate is null.
		_delegate.setMasterId(inMasterId);
	} 

	// Variables
	private MEASURABLENODEInterfaceOperations _delegate = null;

	// Variables
	private org.omg.PortableServer.POA _poa = null;


}
