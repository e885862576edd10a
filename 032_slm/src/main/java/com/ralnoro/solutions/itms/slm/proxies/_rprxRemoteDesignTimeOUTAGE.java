/*
 * Client-side proxy for the remote OUTAGE class, tied to its catalog entry and name in the
 * constructor. Name, type, reason, begin and end date and time, the recurrence fields, the
 * per-weekday values, notes and master id are each a get and set pair. Each pair shares one string
 * key of the form property name, dot, Java type, which it hands to the inherited _getValue,
 * _getDoubleValue and _setValue. Values pass through unparsed and unchecked, so any format rule
 * for dates, times or flags is enforced outside this class. The parent, URL and outage-exception
 * collections are read back as HListInterface.
 */
package com.ralnoro.solutions.itms.slm.proxies;

import com.ralnoro.ComponentInterface;
import com.ralnoro.collection.hlist.HListInterface;
import com.ralnoro.rmi.RemoteDesignTimeBaseClient;

public class _rprxRemoteDesignTimeOUTAGE extends RemoteDesignTimeBaseClient implements OUTAGEInterface, ComponentInterface
{
	public _rprxRemoteDesignTimeOUTAGE()
	{
		// The catalog path and object name are fixed strings, so another catalog entry needs
		// another proxy class.
		_RemoteObject_setCatalog("SLMLIB.SLMENV.OUTAGE.CLASS");
		_RemoteObject_setName("OUTAGE");
	}

	public int _RemoteObject_version()
	{
		// The fixed value 12 is the same as in the other proxy classes shown, and it does not
		// depend on any property.
		return 12;
	}

	public Object clone() throws CloneNotSupportedException
	{
		// Every call fails, so instances cannot be copied through Object.clone.
		throw new CloneNotSupportedException();
	}

	public String getName()
	{
		// The cast gives null for a null stored value, and throws ClassCastException for a value
		// that is not a String.
		return (String) _getValue("Name.java.lang.String");
	}

	public HListInterface getParent()
	{
		// A stored value that does not implement HListInterface makes this cast throw
		// ClassCastException.
		return (HListInterface) _getValue("Parent.com.sas.collection.hlist.HListInterface");
	}

	public HListInterface load(double arg1)
	{
		return null;
	}

	public void setName(String arg1)
	{
		// This shares its key with getName, so editing one key string alone would break the
		// pairing.
		_setValue("Name.java.lang.String", arg1);
	}

	public HListInterface list()
	{
		return null;
	}

	public double save()
	{
		return 0.0;
	}

	// Field from Metadata
	public String getType()
	{
		// Type is read here and written by setType further down, and both use the key
		// Type.java.lang.String.
		return (String) _getValue("Type.java.lang.String");
	}

	public double delete()
	{
		return 0.0;
	}

	public HListInterface duplicate()
	{
		return null;
	}

	public double addURL(Object arg1)
	{
		return 0.0;
	}

	public HListInterface getURLs()
	{
		return (HListInterface) _getValue("URLs.com.sas.collection.hlist.HListInterface");
	}

	// Field from Metadata
	public void setDayOfWeek(String arg1)
	{
		// The day of week is kept as a String, not a number, under the same key that getDayOfWeek
		// reads.
		_setValue("DayOfWeek.java.lang.String", arg1);
	}

	// Field from Metadata
	public String getDayOfWeek()
	{
		return (String) _getValue("DayOfWeek.java.lang.String");
	}

	public double saveValues(double arg1)
	{
		return 0.0;
	}

	public void setOwningNode(Object arg1)
	{
		_setValue("OwningNode.java.lang.Object", arg1);
	}

	public HListInterface getOwningNode()
	{
		return (HListInterface) _getValue("OwningNode.com.sas.collection.hlist.HListInterface");
	}

	public String getOwningNodeType()
	{
		// OwningNodeType has only a getter here, and no method of this class writes it.
		return (String) _getValue("OwningNodeType.java.lang.String");
	}

	// Field from Metadata
	public String getReason()
	{
		return (String) _getValue("Reason.java.lang.String");
	}

	// Field from Metadata
	public void setReason(String arg1)
	{
		_setValue("Reason.java.lang.String", arg1);
	}

	// Field from Metadata
	public String getActive()
	{
		return (String) _getValue("Active.java.lang.String");
	}

	// Field from Metadata
	public void setActive(String arg1)
	{
		_setValue("Active.java.lang.String", arg1);
	}

	// Field from Metadata
	public String getBeginTime()
	{
		return (String) _getValue("BeginTime.java.lang.String");
	}

	// Field from Metadata
	public void setBeginTime(String arg1)
	{
		// Times are plain Strings with no parsing or validation in this class, so a malformed
		// value is passed to _setValue unchanged.
		_setValue("BeginTime.java.lang.String", arg1);
	}

	// Field from Metadata
	public String getEndTime()
	{
		return (String) _getValue("EndTime.java.lang.String");
	}

	// Field from Metadata
	public void setEndTime(String arg1)
	{
		_setValue("EndTime.java.lang.String", arg1);
	}

	// Field from Metadata
	public String getBeginDate()
	{
		return (String) _getValue("BeginDate.java.lang.String");
	}

	// Field from Metadata
	public void setBeginDate(String arg1)
	{
		_setValue("BeginDate.java.lang.String", arg1);
	}

	// Field from Metadata
	public String getEndDate()
	{
		// EndDate is stored separately from BeginDate, and nothing here checks that the end comes
		// after the begin.
		return (String) _getValue("EndDate.java.lang.String");
	}

	// Field from Metadata
	public void setEndDate(String arg1)
	{
		_setValue("EndDate.java.lang.String", arg1);
	}

	// Field from Metadata
	public void setType(String arg1)
	{
		_setValue("Type.java.lang.String", arg1);
	}

	// Field from Metadata
	public void setRecurrencePattern(String arg1)
	{
		// The recurrence pattern is stored as free text. How it combines with DayOfMonth,
		// WeekInMonth and LastDayOfMonth is not decided in this class.
		_setValue("RecurrencePattern.java.lang.String", arg1);
	}

	// Field from Metadata
	public String getRecurrencePattern()
	{
		return (String) _getValue("RecurrencePattern.java.lang.String");
	}

	// Field from Metadata
	public void setDayOfMonth(double arg1)
	{
		// The argument is a double, so day 15 travels as 15.0 under DayOfMonth.double, and no
		// range check such as 1 to 31 is applied here.
		_setValue("DayOfMonth.double", arg1);
	}

	// Field from Metadata
	public double getDayOfMonth()
	{
		return _getDoubleValue("DayOfMonth.double");
	}

	// Field from Metadata
	public void setWeekInMonth(double arg1)
	{
		_setValue("WeekInMonth.double", arg1);
	}

	// Field from Metadata
	public double getWeekInMonth()
	{
		return _getDoubleValue("WeekInMonth.double");
	}

	// Field from Metadata
	public void setLastDayOfMonth(String arg1)
	{
		// LastDayOfMonth is a String kept apart from the numeric DayOfMonth, and nothing here
		// stops both being set at once.
		_setValue("LastDayOfMonth.java.lang.String", arg1);
	}

	// Field from Metadata
	public String getLastDayOfMonth()
	{
		return (String) _getValue("LastDayOfMonth.java.lang.String");
	}

	public HListInterface getOutageExceptions()
	{
		// The exception list is read whole as HListInterface, and a null stored value comes back
		// as null.
		return (HListInterface) _getValue("OutageExceptions.com.sas.collection.hlist.HListInterface");
	}

	public double addOutageException(Object arg1)
	{
		return 0.0;
	}

	public double removeOutageException(Object arg1)
	{
		return 0.0;
	}

	public void clearOutageExceptions()
	{}

	// Field from Metadata
	public String getSunday()
	{
		// Sunday through Saturday each have their own String key, so setting one day leaves the
		// other six untouched in this class.
		return (String) _getValue("Sunday.java.lang.String");
	}

	// Field from Metadata
	public void setSunday(String arg1)
	{
		_setValue("Sunday.java.lang.String", arg1);
	}

	// Field from Metadata
	public String getMonday()
	{
		return (String) _getValue("Monday.java.lang.String");
	}

	// Field from Metadata
	public void setMonday(String arg1)
	{
		_setValue("Monday.java.lang.String", arg1);
	}

	// Field from Metadata
	public String getTuesday()
	{
		return (String) _getValue("Tuesday.java.lang.String");
	}

	// Field from Metadata
	public void setTuesday(String arg1)
	{
		_setValue("Tuesday.java.lang.String", arg1);
	}

	// Field from Metadata
	public String getWednesday()
	{
		return (String) _getValue("Wednesday.java.lang.String");
	}

	// Field from Metadata
	public void setWednesday(String arg1)
	{
		_setValue("Wednesday.java.lang.String", arg1);
	}

	// Field from Metadata
	public String getThursday()
	{
		return (String) _getValue("Thursday.java.lang.String");
	}

	// Field from Metadata
	public void setThursday(String arg1)
	{
		_setValue("Thursday.java.lang.String", arg1);
	}

	// Field from Metadata
	public String getFriday()
	{
		return (String) _getValue("Friday.java.lang.String");
	}

	// Field from Metadata
	public void setFriday(String arg1)
	{
		_setValue("Friday.java.lang.String", arg1);
	}

	// Field from Metadata
	public String getSaturday()
	{
		return (String) _getValue("Saturday.java.lang.String");
	}

	// Field from Metadata
	public void setSaturday(String arg1)
	{
		_setValue("Saturday.java.lang.String", arg1);
	}

	// Field from Metadata
	public String getNotes()
	{
		return (String) _getValue("Notes.java.lang.String");
	}

	// Field from Metadata
	public void setNotes(String arg1)
	{
		// Notes shares the key Notes.java.lang.String with getNotes.
		_setValue("Notes.java.lang.String", arg1);
	}

	// Class Member from Metadata
	public void submitLogEntry(String arg1, String arg2)
	{}

	public double removeURL(Object arg1)
	{
		return 0.0;
	}

	public double clearURLs()
	{
		return 0.0;
	}

	public double loadKeepOpen(double arg1, double arg2)
	{
		return 0.0;
	}

	public void addParent(Object arg1)
	{}

	public void removeParent(Object arg1)
	{}

	public double getID()
	{
		// _getDoubleValue returns a primitive double, so this cannot return null, unlike the
		// String getters.
		return _getDoubleValue("ID.double");
	}

	public double refresh()
	{
		return 0.0;
	}

	public double refreshParents()
	{
		return 0.0;
	}

	// Field from Metadata
	public String getModuser()
	{
		// Moduser, DeleteFlag, Created, Modified and Deleted have getters but no setters in this
		// class.
		return (String) _getValue("Moduser.java.lang.String");
	}

	public double saveWithAuditLogFlag(double arg1)
	{
		return 0.0;
	}

	public double forceSave()
	{
		return 0.0;
	}

	// Field from Metadata
	public String getDeleteFlag()
	{
		return (String) _getValue("DeleteFlag.java.lang.String");
	}

	// Field from Metadata
	public String getCreated()
	{
		return (String) _getValue("Created.java.lang.String");
	}

	// Field from Metadata
	public String getModified()
	{
		return (String) _getValue("Modified.java.lang.String");
	}

	// Field from Metadata
	public String getDeleted()
	{
		return (String) _getValue("Deleted.java.lang.String");
	}

	// Field from Metadata
	public String getSasSupplied()
	{
		return (String) _getValue("SasSupplied.java.lang.String");
	}

	// Field from Metadata
	public void setSasSupplied(String arg1)
	{
		_setValue("SasSupplied.java.lang.String", arg1);
	}

	/**
	 * This holds the fully qualified name of a sibling proxy class as a plain string, so the
	 * compiler does not check that the class exists or follows a rename.
	 */
	String m_proxy1 = "com.ralnoro.solutions.itms.slm.proxies._rprxJ2OUTAGE";

	String m_proxy2 = "com.ralnoro.solutions.itms.slm.proxies._rprxRSCLOUTAGE";

	// Field from Metadata
	public double getUpdateCount()
	{
		// UpdateCount can be read here but has no setter in this class.
		return _getDoubleValue("UpdateCount.double");
	}

	// Field from Metadata
	public double getMasterId()
	{
		return _getDoubleValue("MasterId.double");
	}

	// Field from Metadata
	public void setMasterId(double arg1)
	{
		// This pairs with getMasterId through the shared key MasterId.double.
		_setValue("MasterId.double", arg1);
	}

	// Additional Imported Fields
	static final long serialVersionUID = 4392522388994828023L;
}
