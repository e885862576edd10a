/*
 * Declares the calls a client can make on an OUTAGE across the network, and every one declares
 * RemoteException. Besides the load, save, delete and audit methods it shares with the other
 * interfaces here, its fields include begin and end dates and times, a recurrence pattern, a day
 * of week, seven per-day flags, and numeric day-of-month and week-in-month values, mostly held as
 * Strings. It also manages an owning node, URLs and a collection of outage exceptions through add,
 * remove and clear calls.
 */
package com.ralnoro.solutions.itms.slm.proxies;

import com.ralnoro.collection.hlist.HListInterface;
import com.ralnoro.rmi.RMIBaseInterface;

import java.rmi.RemoteException;

/**
  Network version of the OUTAGE object interface.
*/
public interface _rprxRemoteOUTAGE extends RMIBaseInterface 
{

    /**
     * Declares Exception as well as RemoteException, so this call alone forces callers to handle
     * the broader checked type.
     */
    public void _RemoteConstructor()
        throws Exception, RemoteException;
    public String getName()
        throws RemoteException;
    public HListInterface getParent()
        throws RemoteException;
    /**
     * The object id is a double here, as in every id-bearing method of this interface, so an id of
     * 7 is sent as 7.0.
     */
    public HListInterface load(double objectID)
        throws RemoteException;
    public void setName(String name)
        throws RemoteException;
    public HListInterface list()
        throws RemoteException;
    public double save()
        throws RemoteException;
    public String getType()
        throws RemoteException;
    public double delete()
        throws RemoteException;
    public HListInterface duplicate()
        throws RemoteException;
    public double addURL(Object url)
        throws RemoteException;
    public HListInterface getURLs()
        throws RemoteException;
    /**
     * The day of week is a single String, while the Sunday-to-Saturday pairs further down hold one
     * String flag per day, each set by its own call.
     */
    public void setDayOfWeek(String dayOfWeek)
        throws RemoteException;
    public String getDayOfWeek()
        throws RemoteException;
    public double saveValues(double unusedFlag)
        throws RemoteException;
    /**
     * The owning node goes in as a plain Object but comes back from getOwningNode as an
     * HListInterface, with its type reported separately as a String, so a caller should not expect
     * to get back the reference it passed.
     */
    public void setOwningNode(Object object)
        throws RemoteException;
    public HListInterface getOwningNode()
        throws RemoteException;
    public String getOwningNodeType()
        throws RemoteException;
    public String getReason()
        throws RemoteException;
    public void setReason(String reason)
        throws RemoteException;
    public String getActive()
        throws RemoteException;
    public void setActive(String activeFlag)
        throws RemoteException;
    public String getBeginTime()
        throws RemoteException;
    public void setBeginTime(String beginTime)
        throws RemoteException;
    public String getEndTime()
        throws RemoteException;
    public void setEndTime(String endTime)
        throws RemoteException;
    public String getBeginDate()
        throws RemoteException;
    public void setBeginDate(String beginDate)
        throws RemoteException;
    public String getEndDate()
        throws RemoteException;
    public void setEndDate(String endDate)
        throws RemoteException;
    public void setType(String type)
        throws RemoteException;
    public void setRecurrencePattern(String recurrencePattern)
        throws RemoteException;
    public String getRecurrencePattern()
        throws RemoteException;
    /**
     * Day of month and week in month are doubles, whereas the last-day-of-month setting below is a
     * String.
     */
    public void setDayOfMonth(double dayOfMonth)
        throws RemoteException;
    public double getDayOfMonth()
        throws RemoteException;
    public void setWeekInMonth(double weekInMonth)
        throws RemoteException;
    public double getWeekInMonth()
        throws RemoteException;
    public void setLastDayOfMonth(String lastDayOfMonth)
        throws RemoteException;
    public String getLastDayOfMonth()
        throws RemoteException;
    /**
     * Adding or removing an outage exception returns a double, but clearOutageExceptions returns
     * void, unlike clearURLs further down, which returns a double.
     */
    public HListInterface getOutageExceptions()
        throws RemoteException;
    public double addOutageException(Object outageException)
        throws RemoteException;
    public double removeOutageException(Object outageException)
        throws RemoteException;
    public void clearOutageExceptions()
        throws RemoteException;
    /**
     * Each of the seven days from here to setSaturday has its own getter and setter for one String
     * flag.
     */
    public String getSunday()
        throws RemoteException;
    public void setSunday(String flag)
        throws RemoteException;
    public String getMonday()
        throws RemoteException;
    public void setMonday(String flag)
        throws RemoteException;
    public String getTuesday()
        throws RemoteException;
    public void setTuesday(String flag)
        throws RemoteException;
    public String getWednesday()
        throws RemoteException;
    public void setWednesday(String flag)
        throws RemoteException;
    public String getThursday()
        throws RemoteException;
    public void setThursday(String flag)
        throws RemoteException;
    public String getFriday()
        throws RemoteException;
    public void setFriday(String flag)
        throws RemoteException;
    public String getSaturday()
        throws RemoteException;
    public void setSaturday(String flag)
        throws RemoteException;
    public String getNotes()
        throws RemoteException;
    public void setNotes(String value)
        throws RemoteException;
    public void submitLogEntry(String level, String message)
        throws RemoteException;
    public double removeURL(Object url)
        throws RemoteException;
    public double clearURLs()
        throws RemoteException;
    /**
     * Takes the id as a double, like load, but returns a double rather than an HListInterface.
     */
    public double loadKeepOpen(double id, double unusedFlag)
        throws RemoteException;
    public void addParent(Object parent)
        throws RemoteException;
    public void removeParent(Object parent)
        throws RemoteException;
    public double getID()
        throws RemoteException;
    public double refresh()
        throws RemoteException;
    public double refreshParents()
        throws RemoteException;
    public String getModuser()
        throws RemoteException;
    /**
     * From here to the end the methods match those in the OBJECTIVE and OUTAGEEXCEPTION interfaces
     * by name and signature.
     */
    public double saveWithAuditLogFlag(double unusedFlag)
        throws RemoteException;
    public double forceSave()
        throws RemoteException;
    public String getDeleteFlag()
        throws RemoteException;
    public String getCreated()
        throws RemoteException;
    public String getModified()
        throws RemoteException;
    public String getDeleted()
        throws RemoteException;
    public String getSasSupplied()
        throws RemoteException;
    public void setSasSupplied(String sasSupplied)
        throws RemoteException;
    public double getUpdateCount()
        throws RemoteException;
    public double getMasterId()
        throws RemoteException;
    public void setMasterId(double id)
        throws RemoteException;
}
