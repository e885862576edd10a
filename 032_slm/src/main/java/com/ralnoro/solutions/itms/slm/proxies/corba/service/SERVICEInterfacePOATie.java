/*
 * Wraps a SERVICEInterfaceOperations object so that it can be served through the
 * SERVICEInterfacePOA base class. The tie holds that object as its delegate. Every operation
 * method passes its arguments straight to the delegate's method of the same name and returns the
 * delegate's result unchanged, with no checks, copies or conversions. Either constructor sets the
 * delegate, and the one-argument _delegate method can replace it later, so each call reaches
 * whichever delegate is current when it runs. An optional POA given at construction overrides the
 * POA that the base class would report from _default_POA.
 */
package com.ralnoro.solutions.itms.slm.proxies.corba.service;

import org.omg.PortableServer.POA;

/**
 *	Tie servant for "SERVICEInterface" that forwards every call to its delegate.
 */

public class SERVICEInterfacePOATie
	extends SERVICEInterfacePOA
{
	//	Instance variables
	
	private SERVICEInterfaceOperations _delegate = null;
	/**
	 * This field stays null when the one-argument constructor is used, and _default_POA reads null
	 * as "no override" and falls back to the base class.
	 */
	private POA _poa = null;
	
	//	Constructors
	
	public SERVICEInterfacePOATie(SERVICEInterfaceOperations _delegate)
	{
		// No null check is made here, so a tie built with a null delegate can be created, but
		// every forwarding call on it throws NullPointerException until _delegate(...) sets a real
		// one.
		this._delegate = _delegate;
	}

	/**
	 * Use this form to pin the servant to one POA; passing null for _poa behaves exactly like the
	 * one-argument constructor.
	 */
	public SERVICEInterfacePOATie(SERVICEInterfaceOperations _delegate, POA _poa)
	{
		this._delegate = _delegate;
		this._poa = _poa;
	}
	
	//	Methods

	public SERVICEInterfaceOperations _delegate()
	{
		// Returns the current delegate reference itself, so a caller holding it can call the
		// implementation directly without passing through the tie.
		return this._delegate;
	}
	
	/**
	 * Replaces the delegate for all later calls, while calls already running keep the reference
	 * they read. The field is written without volatile or locking, so this class itself gives no
	 * guarantee about when other request threads see the new delegate.
	 */
	public void _delegate(SERVICEInterfaceOperations _delegate)
	{
		this._delegate = _delegate;
	}
	
	public POA _default_POA()
	{
		// For example, a tie built with (impl, poaA) returns poaA here, while one built with
		// (impl) returns whatever SERVICEInterfacePOA's own _default_POA gives.
		if (_poa != null)
		{
			return _poa;
		}
		else
		{
			return super._default_POA();
		}	
	}

	/**
	 * ROLLUP_THIS_NODE and the CHANGED_ pairs below are overloads that differ only by parameter
	 * list. The no-argument form returns the delegate's String, and the String form hands the
	 * value to the delegate and returns nothing.
	 */
	public String ROLLUP_THIS_NODE()
	{
		return _delegate.ROLLUP_THIS_NODE();
	}

	public void ROLLUP_THIS_NODE(String ROLLUP_THIS_NODE)
	{
		_delegate.ROLLUP_THIS_NODE(ROLLUP_THIS_NODE);
	}
	
	public String CHANGED_START_OF_WEEK()
	{
		return _delegate.CHANGED_START_OF_WEEK();
	}

	public void CHANGED_START_OF_WEEK(String CHANGED_START_OF_WEEK)
	{
		_delegate.CHANGED_START_OF_WEEK(CHANGED_START_OF_WEEK);
	}
	
	public String CHANGED_TABLE_LABEL()
	{
		return _delegate.CHANGED_TABLE_LABEL();
	}

	public void CHANGED_TABLE_LABEL(String CHANGED_TABLE_LABEL)
	{
		_delegate.CHANGED_TABLE_LABEL(CHANGED_TABLE_LABEL);
	}
	
	public String CHANGED_SCORE_CALCULATION()
	{
		return _delegate.CHANGED_SCORE_CALCULATION();
	}

	public void CHANGED_SCORE_CALCULATION(String CHANGED_SCORE_CALCULATION)
	{
		_delegate.CHANGED_SCORE_CALCULATION(CHANGED_SCORE_CALCULATION);
	}
	
	public String CHANGED_TARGET_CALCULATION()
	{
		return _delegate.CHANGED_TARGET_CALCULATION();
	}

	public void CHANGED_TARGET_CALCULATION(String CHANGED_TARGET_CALCULATION)
	{
		_delegate.CHANGED_TARGET_CALCULATION(CHANGED_TARGET_CALCULATION);
	}
	
	public String CHANGED_COMPOSITE_CALCULATION()
	{
		return _delegate.CHANGED_COMPOSITE_CALCULATION();
	}

	public void CHANGED_COMPOSITE_CALCULATION(String CHANGED_COMPOSITE_CALCULATION)
	{
		_delegate.CHANGED_COMPOSITE_CALCULATION(CHANGED_COMPOSITE_CALCULATION);
	}
	
	public String CHANGED_OUTAGES_POST_FACTO()
	{
		return _delegate.CHANGED_OUTAGES_POST_FACTO();
	}

	public void CHANGED_OUTAGES_POST_FACTO(String CHANGED_OUTAGES_POST_FACTO)
	{
		_delegate.CHANGED_OUTAGES_POST_FACTO(CHANGED_OUTAGES_POST_FACTO);
	}
	
	public String CHANGED_CUSTOM_CODE()
	{
		return _delegate.CHANGED_CUSTOM_CODE();
	}

	public void CHANGED_CUSTOM_CODE(String CHANGED_CUSTOM_CODE)
	{
		_delegate.CHANGED_CUSTOM_CODE(CHANGED_CUSTOM_CODE);
	}
	
	public String CHANGED_CALCULATION_METHOD()
	{
		return _delegate.CHANGED_CALCULATION_METHOD();
	}

	public void CHANGED_CALCULATION_METHOD(String CHANGED_CALCULATION_METHOD)
	{
		_delegate.CHANGED_CALCULATION_METHOD(CHANGED_CALCULATION_METHOD);
	}
	
	public String CHANGED_NODE_NAME()
	{
		return _delegate.CHANGED_NODE_NAME();
	}

	public void CHANGED_NODE_NAME(String CHANGED_NODE_NAME)
	{
		_delegate.CHANGED_NODE_NAME(CHANGED_NODE_NAME);
	}

	/**
	 * From here on each method forwards its arguments in the order received. Double parameters and
	 * results pass through as they are, so the tie adds no rounding, range check or meaning to the
	 * numbers, and any exception the delegate throws propagates unchanged to the caller.
	 */
	public double saveValues(double dsid)
		{
		return _delegate.saveValues(dsid);
		}

	public void putInContract()
		{
		_delegate.putInContract();
		}

	public String getIsInCatalog()
		{
		return _delegate.getIsInCatalog();
		}

	public String getShowContact()
		{
		return _delegate.getShowContact();
		}

	public void setShowContact(String inshowContact)
		{
		_delegate.setShowContact(inshowContact);
		}

	/**
	 * A byte[] result is the reference the delegate returned; the tie makes no copy of its own, so
	 * a caller that edits the array edits that same array.
	 */
	public byte[] getContact()
		{
		return  _delegate.getContact();
		}

	/**
	 * Parameters typed org.omg.CORBA.Object are forwarded without narrowing, so any narrowing or
	 * type test on the reference is left to the delegate.
	 */
	public double setContact(org.omg.CORBA.Object inContact)
		{
		return _delegate.setContact(inContact);
		}

	public double removeContact()
		{
		return _delegate.removeContact();
		}

	public byte[] getComponents()
		{
		return  _delegate.getComponents();
		}

	public double addComponent(org.omg.CORBA.Object inComponent)
		{
		return _delegate.addComponent(inComponent);
		}

	public byte[] getServices()
		{
		return  _delegate.getServices();
		}

	public byte[] getChildren()
		{
		return  _delegate.getChildren();
		}

	public double addService(org.omg.CORBA.Object inService)
		{
		return _delegate.addService(inService);
		}

	public double removeService(org.omg.CORBA.Object inService)
		{
		return _delegate.removeService(inService);
		}

	public double removeComponent(org.omg.CORBA.Object inComponent)
		{
		return _delegate.removeComponent(inComponent);
		}

	public byte[] duplicateCatalogObject(double forContract)
		{
		return  _delegate.duplicateCatalogObject(forContract);
		}

	public byte[] duplicateToContractDomain()
		{
		return  _delegate.duplicateToContractDomain();
		}

	/**
	 * The tie keeps no state about the object's lifecycle. After delete it still forwards every
	 * call to the same delegate unless _delegate(...) replaces it.
	 */
	public double delete()
		{
		return _delegate.delete();
		}

	public double createPDBTable()
		{
		return _delegate.createPDBTable();
		}

	public void registerSynchAction(String inAction)
		{
		_delegate.registerSynchAction(inAction);
		}

	/**
	 * Both strings go on in the order received, inAction first and then inObjectiveType. Because
	 * both are String, swapping them here would still compile but would hand each value to the
	 * wrong delegate parameter.
	 */
	public void registerSynchActionPerObjective(String inAction, String inObjectiveType)
		{
		_delegate.registerSynchActionPerObjective(inAction, inObjectiveType);
		}

	public String getNodeType()
		{
		return _delegate.getNodeType();
		}

	public String getOutageCode()
		{
		return _delegate.getOutageCode();
		}

	public String getTableName()
		{
		return _delegate.getTableName();
		}

	public void setTableName(String intableName)
		{
		_delegate.setTableName(intableName);
		}

	public String getEarliestDataDatetime()
		{
		return _delegate.getEarliestDataDatetime();
		}

	public void setEarliestDataDatetime(String inEarliestDataDatetime)
		{
		_delegate.setEarliestDataDatetime(inEarliestDataDatetime);
		}

	public String getLatestDataDatetime()
		{
		return _delegate.getLatestDataDatetime();
		}

	public void setLatestDataDatetime(String inLatestDataDatetime)
		{
		_delegate.setLatestDataDatetime(inLatestDataDatetime);
		}

	public String getEffectiveDate()
		{
		return _delegate.getEffectiveDate();
		}

	public void setEffectiveDate(String ineffectiveDate)
		{
		_delegate.setEffectiveDate(ineffectiveDate);
		}

	public String getExpirationDate()
		{
		return _delegate.getExpirationDate();
		}

	public void setExpirationDate(String inexpirationDate)
		{
		_delegate.setExpirationDate(inexpirationDate);
		}

	public String getExternalFlag()
		{
		return _delegate.getExternalFlag();
		}

	public void setExternalFlag(String inexternalFlag)
		{
		_delegate.setExternalFlag(inexternalFlag);
		}

	/**
	 * The four SLO id accessors carry the id as a double in both directions with no conversion, so
	 * a value set here reaches the delegate bit for bit.
	 */
	public double getAvailSLOId()
		{
		return _delegate.getAvailSLOId();
		}

	public void setAvailSLOId(double inavailSLOId)
		{
		_delegate.setAvailSLOId(inavailSLOId);
		}

	public double getCompSLOId()
		{
		return _delegate.getCompSLOId();
		}

	public void setCompSLOId(double incompSLOId)
		{
		_delegate.setCompSLOId(incompSLOId);
		}

	public double getRespSLOId()
		{
		return _delegate.getRespSLOId();
		}

	public void setRespSLOId(double inrespSLOId)
		{
		_delegate.setRespSLOId(inrespSLOId);
		}

	public double getThruSLOId()
		{
		return _delegate.getThruSLOId();
		}

	public void setThruSLOId(double inthruSLOId)
		{
		_delegate.setThruSLOId(inthruSLOId);
		}

	public String getVersion()
		{
		return _delegate.getVersion();
		}

	public void setVersion(String inversion)
		{
		_delegate.setVersion(inversion);
		}

	public String getBeginTime()
		{
		return _delegate.getBeginTime();
		}

	public void setBeginTime(String inbeginTime)
		{
		_delegate.setBeginTime(inbeginTime);
		}

	public String getEndTime()
		{
		return _delegate.getEndTime();
		}

	public void setEndTime(String inendTime)
		{
		_delegate.setEndTime(inendTime);
		}

	public String getBeginDate()
		{
		return _delegate.getBeginDate();
		}

	public void setBeginDate(String inbeginDate)
		{
		_delegate.setBeginDate(inbeginDate);
		}

	public String getEndDate()
		{
		return _delegate.getEndDate();
		}

	public void setEndDate(String inendDate)
		{
		_delegate.setEndDate(inendDate);
		}

	/**
	 * In this group the setter comes before its getter, but the order has no effect: the tie
	 * stores none of these values, and each read and write goes to the delegate alone.
	 */
	public void setRecurrencePattern(String inRecurrencePattern)
		{
		_delegate.setRecurrencePattern(inRecurrencePattern);
		}

	public String getRecurrencePattern()
		{
		return _delegate.getRecurrencePattern();
		}

	public void setDayOfWeek(String inDayOfWeek)
		{
		_delegate.setDayOfWeek(inDayOfWeek);
		}
	     
	public String getDayOfWeek()
		{
		return _delegate.getDayOfWeek();
		}

	public void setDayOfMonth(double inDayOfMonth)
		{
		_delegate.setDayOfMonth(inDayOfMonth);
		}
	     
	public double getDayOfMonth()
		{
		return _delegate.getDayOfMonth();
		}

	public void setWeekInMonth(double inWeekInMonth)
		{
		_delegate.setWeekInMonth(inWeekInMonth);
		}
	     
	public double getWeekInMonth()
		{
		return _delegate.getWeekInMonth();
		}

	public void setLastDayOfMonth(String inLastDayOfMonth)
		{
		_delegate.setLastDayOfMonth(inLastDayOfMonth);
		}
	     
	public String getLastDayOfMonth()
		{
		return _delegate.getLastDayOfMonth();
		}

	/**
	 * Each of the seven weekday pairs carries one String per day straight to and from the
	 * delegate, with no check that the value fits any pattern set through setRecurrencePattern.
	 */
	public String getSunday()
		{
		return _delegate.getSunday();
		}
	        
	public void setSunday(String inSunday)
		{
		_delegate.setSunday(inSunday);
		}
	     
	public String getMonday()
		{
		return _delegate.getMonday();
		}

	public void setMonday(String inMonday)
		{
		_delegate.setMonday(inMonday);
		}

	public String getTuesday()
		{
		return _delegate.getTuesday();
		}

	public void setTuesday(String inTuesday)
		{
		_delegate.setTuesday(inTuesday);
		}

	public String getWednesday()
		{
		return _delegate.getWednesday();
		}

	public void setWednesday(String inWednesday)
		{
		_delegate.setWednesday(inWednesday);
		}

	public String getThursday()
		{
		return _delegate.getThursday();
		}

	public void setThursday(String inThursday)
		{
		_delegate.setThursday(inThursday);
		}

	public String getFriday()
		{
		return _delegate.getFriday();
		}

	public void setFriday(String inFriday)
		{
		_delegate.setFriday(inFriday);
		}

	public String getSaturday()
		{
		return _delegate.getSaturday();
		}
	        
	public void setSaturday(String inSaturday)
		{
		_delegate.setSaturday(inSaturday);
		}
	     
	/**
	 * Each objective getter returns a byte array, while the matching setter takes a CORBA object
	 * reference and returns a double, so a value read here is not in the form its setter accepts.
	 */
	public byte[] getAvailabilityObjective()
		{
		return  _delegate.getAvailabilityObjective();
		}

	public double setAvailabilityObjective(org.omg.CORBA.Object inObjective)
		{
		return _delegate.setAvailabilityObjective(inObjective);
		}

	public byte[] getThroughputObjective()
		{
		return  _delegate.getThroughputObjective();
		}

	public double setThroughputObjective(org.omg.CORBA.Object inObjective)
		{
		return _delegate.setThroughputObjective(inObjective);
		}

	public byte[] getCompositeObjective()
		{
		return  _delegate.getCompositeObjective();
		}

	public double setCompositeObjective(org.omg.CORBA.Object inObjective)
		{
		return _delegate.setCompositeObjective(inObjective);
		}

	public byte[] getResponseTimeObjective()
		{
		return  _delegate.getResponseTimeObjective();
		}

	public double setResponseTimeObjective(org.omg.CORBA.Object inObjective)
		{
		return _delegate.setResponseTimeObjective(inObjective);
		}

	public byte[] getOutages()
		{
		return  _delegate.getOutages();
		}

	public double addOutage(org.omg.CORBA.Object inOutage)
		{
		return _delegate.addOutage(inOutage);
		}

	public double removeOutage(org.omg.CORBA.Object inOutage)
		{
		return _delegate.removeOutage(inOutage);
		}

	public double clearOutages()
		{
		return _delegate.clearOutages();
		}

	public byte[] duplicate()
		{
		return  _delegate.duplicate();
		}

	/**
	 * validate, like the purge, refresh-preparation and outage-code methods below, takes the log
	 * as a plain CORBA object reference and passes it on, so the log is never inspected or used by
	 * the tie.
	 */
	public double validate(org.omg.CORBA.Object inLog)
		{
		return _delegate.validate(inLog);
		}

	public double generatePDBFormulas()
		{
		return _delegate.generatePDBFormulas();
		}

	public void purgeDataStats(org.omg.CORBA.Object inLog)
		{
		_delegate.purgeDataStats(inLog);
		}

	public double purgePDBTable(org.omg.CORBA.Object inLog)
		{
		return _delegate.purgePDBTable(inLog);
		}

	public double prepareNodeForRefresh(org.omg.CORBA.Object inLog)
		{
		return _delegate.prepareNodeForRefresh(inLog);
		}

	public double updatePDBTableLabel()
		{
		return _delegate.updatePDBTableLabel();
		}

	public void generateOutageCode(org.omg.CORBA.Object inLog)
		{
		_delegate.generateOutageCode(inLog);
		}

	public void includeRollupCommonPart3()
		{
		_delegate.includeRollupCommonPart3();
		}

	/**
	 * Rollup takes the log reference and then a library string, and forwards both in that order,
	 * returning the delegate's double as is.
	 */
	public double Rollup(org.omg.CORBA.Object inLog, String inLib)
		{
		return _delegate.Rollup(inLog, inLib);
		}

	public String getSynchAction()
		{
		return _delegate.getSynchAction();
		}

	public void clearSynchAction()
		{
		_delegate.clearSynchAction();
		}

	/**
	 * synch forwards the log reference only; getSynchAction and clearSynchAction above go to the
	 * same delegate, so any pending action they see is held there and not in the tie.
	 */
	public double synch(org.omg.CORBA.Object inLog)
		{
		return _delegate.synch(inLog);
		}

 	
	public String getName()
		{
		return _delegate.getName();
		}
	
	public void setName(String inName)
		{
		_delegate.setName(inName);
		}

	public String getNotes()
		{
		return _delegate.getNotes();
		}
	
	public void setNotes(String innotes)
		{
		_delegate.setNotes(innotes);
		}

	/**
	 * This method returns nothing, so the caller learns of a failed log entry only through an
	 * exception thrown by the delegate.
	 */
	public void submitLogEntry(String inAction, String inDescription)
		{
		_delegate.submitLogEntry(inAction,inDescription);
		}
	
	public byte[] list()
		{
		return _delegate.list();
		}
	
	public byte[] getURLs()
		{
		return  _delegate.getURLs();
		}
	
	public double addURL(org.omg.CORBA.Object inURL)
		{
		return _delegate.addURL(inURL);
		}
	
	public double removeURL(org.omg.CORBA.Object inURL)
		{
		return _delegate.removeURL(inURL);
		}
	
	public double clearURLs()
		{
		return _delegate.clearURLs();
		}
	
	/**
	 * load takes a double index, and loadKeepOpen takes the index followed by dsid, in the same
	 * order as the delegate's parameters.
	 */
	public byte[] load(double idx)		
		{
		return  _delegate.load(idx);
		}
	
	public double loadKeepOpen(double idx,double dsid)		
		{
		return  _delegate.loadKeepOpen(idx,dsid);
		}
	
	public byte[] getParent()		
		{
		return  _delegate.getParent();
		}
	
	public void addParent(org.omg.CORBA.Object inParent)		
		{
		_delegate.addParent(inParent);
		}
	
	public void removeParent(org.omg.CORBA.Object inParent)		
		{
		_delegate.removeParent(inParent);
		}
	
	public double getID()
		{
		return _delegate.getID();
		}
	
	public double refresh()
		{
		return _delegate.refresh();
		}
	
	public double refreshParents()
		{
		return _delegate.refreshParents();
		}
	
	public String getModuser()
		{
		return _delegate.getModuser();
		}
	
	public double saveWithAuditLogFlag(double auditLogFlag)
		{
		return _delegate.saveWithAuditLogFlag(auditLogFlag);
		}
	
	/**
	 * save, saveWithAuditLogFlag and forceSave each call a separate delegate method; the tie never
	 * routes one into another, so the choice among them rests with the caller and the delegate.
	 */
	public double save()
		{
		return _delegate.save();
		}
	
	public double forceSave()
		{
		return _delegate.forceSave();
		}
	
	public String getDeleteFlag()
		{
		return _delegate.getDeleteFlag();
		}
	
	public String getCreated()
		{
		return _delegate.getCreated();
		}
	
	public String getModified()
		{
		return _delegate.getModified();
		}
	
	public String getDeleted()
		{
		return _delegate.getDeleted();
		}

	public String getSasSupplied()
		{
		return _delegate.getSasSupplied();
		}

	public void setSasSupplied(String inSasSupplied)
		{
		_delegate.setSasSupplied(inSasSupplied);
		}

	public double getUpdateCount()
		{
		return _delegate.getUpdateCount();
		}

	public double getMasterId()
		{
		return _delegate.getMasterId();
		}
	
	/**
	 * This is the last forwarding method. Like every setter here it returns nothing, so a rejected
	 * value shows up only as an exception from the delegate.
	 */
	public void setMasterId(double inMasterId)
		{
		_delegate.setMasterId(inMasterId);
		}
	


}
