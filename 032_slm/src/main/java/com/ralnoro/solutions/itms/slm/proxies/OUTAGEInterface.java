/*
 * Declares the OUTAGE component, a record with a name, notes, reason, active flag, type, begin and
 * end date and time, and recurrence fields. The recurrence fields are the pattern, day of week,
 * day of month, week in month, last day of month, and one String flag per weekday. It also holds a
 * list of OUTAGEEXCEPTION entries, a URL list and an owning node, and it shares the load, save,
 * delete, parent and audit methods of the other components. Values pass as String or double, and
 * collections come back as HListInterface.
 */
package com.ralnoro.solutions.itms.slm.proxies;

import com.ralnoro.ComponentInterface;
import com.ralnoro.collection.hlist.HListInterface;

public interface OUTAGEInterface extends ComponentInterface
{
    double saveValues(double outageID);

    /**
     * setOwningNode accepts any Object, but getOwningNode returns an HListInterface, so callers do
     * not get back the reference type they passed in. The node's type is read separately as a
     * String through getOwningNodeType.
     */
    void setOwningNode(Object theObj);

    HListInterface getOwningNode();

    String getOwningNodeType();

    String getReason();

    void setReason(String reason);

    String getActive();

    void setActive(String isActive);

    String getBeginTime();

    void setBeginTime(String beginTime);

    String getEndTime();

    void setEndTime(String endTime);

    String getBeginDate();

    void setBeginDate(String beginDate);

    String getEndDate();

    void setEndDate(String endDate);

    String getType();

    void setType(String type);

    void setRecurrencePattern(String pattern);

    String getRecurrencePattern();

    void setDayOfWeek(String dayOfWeek);

    String getDayOfWeek();

    /**
     * Day of month and week in month are double while day of week is a String, so these recurrence
     * fields differ in type.
     */
    void setDayOfMonth(double dayOfMonth);

    double getDayOfMonth();

    void setWeekInMonth(double weekInMonth);

    double getWeekInMonth();

    void setLastDayOfMonth(String lastDay);

    String getLastDayOfMonth();

    HListInterface getOutageExceptions();

    /**
     * Adding or removing an exception returns a double result, while clearOutageExceptions returns
     * nothing, so only add and remove report an outcome.
     */
    double addOutageException(Object theObj);

    double removeOutageException(Object theObj);

    void clearOutageExceptions();

    /**
     * Each weekday has its own String get/set pair rather than one combined field.
     */
    String getSunday();

    void setSunday(String isActive);

    String getMonday();

    void setMonday(String isActive);

    String getTuesday();

    void setTuesday(String isActive);

    String getWednesday();

    void setWednesday(String isActive);

    String getThursday();

    void setThursday(String isActive);

    String getFriday();

    void setFriday(String isActive);

    String getSaturday();

    void setSaturday(String isActive);

    String getName();

    void setName(String theName);

    String getNotes();

    void setNotes(String theNotes);

    void submitLogEntry(String logMsg, String logKeyword);

    HListInterface list();

    HListInterface getURLs();

    double addURL(Object u);

    double removeURL(Object u);

    double clearURLs();

    HListInterface duplicate();

    double delete();

    HListInterface load(double oID);

    double loadKeepOpen(double oID, double createFlag);

    HListInterface getParent();

    void addParent(Object theParentObj);

    void removeParent(Object theParentObj);

    double getID();

    double refresh();

    double refreshParents();

    String getModuser();

    double saveWithAuditLogFlag(double flag);

    double save();

    double forceSave();

    String getDeleteFlag();

    String getCreated();

    String getModified();

    String getDeleted();

    String getSasSupplied();

    void setSasSupplied(String nxSasSupplied);

    double getUpdateCount();

    double getMasterId();

    void setMasterId(double nxMasterId);

   /**
    * Interface constants are implicitly public, static and final, so these two strings are the
    * same for every implementer and caller.
    */
   final static String MODULE_NAME = "com.ralnoro.solutions.itms.slm.proxies.corba.outage";

   final static String contextClasspath = "SLMLIB.SLMENV.OUTAGE.CLASS";
}
