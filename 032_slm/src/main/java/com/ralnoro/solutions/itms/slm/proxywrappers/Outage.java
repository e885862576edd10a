package com.ralnoro.solutions.itms.slm.proxywrappers;

import com.ralnoro.rmi.Connection;
import com.ralnoro.solutions.itms.slm.EnvironmentIOException;
import com.ralnoro.solutions.itms.slm.ObjectNotSavedException;
import com.ralnoro.solutions.itms.slm.SLMInternalException;
import com.ralnoro.solutions.itms.slm.proxies.OUTAGEInterface;
import com.ralnoro.solutions.itms.slm.util.DatetimeTranslator;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * This class represents an outage.
 */
public class Outage extends NamedObject {

	private OUTAGEInterface outageInterface = null;
	/**
	 * Runs before the static fields declared below. Those fields have no initializer, so the class
	 * assigned here survives.
	 */
	private static Class proxyClass =
	(Outage.outageInterfaceClass == null ? (Outage.outageInterfaceClass = loadClass("com.ralnoro.solutions.itms.slm.proxies.OUTAGEInterface")) : Outage.outageInterfaceClass);

	/**
	 * These class caches are filled lazily on first use at each call site.
	 */
	static Class outageInterfaceClass;
	static Class serviceClass;
	static Class componentClass;
	static Class agreementClass;
	static Class contractClass;
	static Class outageExceptionClass;
	static Class objectClass;

	public Outage(Connection con) {
		super(con, proxyClass);
		outageInterface = (OUTAGEInterface)getProxy();
	}

	public Outage(Connection con, Double objID) {
		super(con, proxyClass, objID);
		outageInterface = (OUTAGEInterface)getProxy();
	}

	/**
	 * The wrapper class used for the owning node is chosen from the node type string, and the
	 * comparison is case sensitive. Any other value, including null, gives an empty list rather
	 * than an exception, so callers must handle an empty result. Adding a new owner type needs a
	 * new branch here.
	 */
	public List getOwningNode() throws SLMInternalException,
			EnvironmentIOException, ObjectNotSavedException {
		String owningNodeType = outageInterface.getOwningNodeType();
		if ("SERVICE".equals(owningNodeType))
			return getAssociation("getOwningNode", serviceClass == null ? (serviceClass = loadClass("com.ralnoro.solutions.itms.slm.proxywrappers.Service")) : serviceClass);
		else if ("COMPONENT".equals(owningNodeType))
			return getAssociation("getOwningNode", componentClass == null ? (componentClass = loadClass("com.ralnoro.solutions.itms.slm.proxywrappers.Component")) : componentClass);
		else if ("AGREEMENT".equals(owningNodeType))
			return getAssociation("getOwningNode", agreementClass == null ? (agreementClass = loadClass("com.ralnoro.solutions.itms.slm.proxywrappers.Agreement")) : agreementClass);
		else if ("CONTRACT".equals(owningNodeType))
			return getAssociation("getOwningNode", contractClass == null ? (contractClass = loadClass("com.ralnoro.solutions.itms.slm.proxywrappers.Contract")) : contractClass);
		else
			return new ArrayList();
	}

/**
 * Used to return whether the outage is currently active or not.
 */
	public String getActive() {

		return outageInterface.getActive();
	}

/**
 * Used to set whether the outage is currently active or not.
 */
	public void setActive(String active) {
		outageInterface.setActive(active);
	}

/**
 * Used to return the beginning time for the outage.
 */
	public Date getBeginTime() throws SLMInternalException,
			EnvironmentIOException, ObjectNotSavedException {
		// The date is read as a string through reflective invocation and converted on this side.
		// The proxy's typed getters are not used for dates.
		String dateString = (String) invokeMethod("getBeginTime");
		return DatetimeTranslator.getDate(dateString);
	}

/**
 * Used to set the time at which the outage begins.
 */
	public void setBeginTime(Date beginTime) throws SLMInternalException,
			EnvironmentIOException, ObjectNotSavedException {
		// The Date is formatted to the string form expected by the proxy before it is sent. Begin
		// and end times and dates are four separate remote fields, each set on its own.
		String dateString = DatetimeTranslator.getString(beginTime);
		invokeMethod("setBeginTime", dateString);
	}

/**
 * Used to return the ending time for the outage.
 */
	public Date getEndTime() throws SLMInternalException,
			EnvironmentIOException, ObjectNotSavedException {
		String dateString = (String) invokeMethod("getEndTime");
		return DatetimeTranslator.getDate(dateString);
	}

/**
 * Used to set the time at which the outage ends.
 */
	public void setEndTime(Date endTime) throws SLMInternalException,
			EnvironmentIOException, ObjectNotSavedException {
		String dateString = DatetimeTranslator.getString(endTime);
		invokeMethod("setEndTime", dateString);
	}

/**
 * Used to return the beginning date for the outage.
 */
	public Date getBeginDate() throws SLMInternalException,
			EnvironmentIOException, ObjectNotSavedException {
		String dateString = (String) invokeMethod("getBeginDate");
		return DatetimeTranslator.getDate(dateString);
	}

/**
 * Used to set the date at which the outage begins.
 */
	public void setBeginDate(Date beginDate) throws SLMInternalException,
			EnvironmentIOException, ObjectNotSavedException {
		String dateString = DatetimeTranslator.getString(beginDate);
		invokeMethod("setBeginDate", dateString);
	}

/**
 * Used to return the ending date for the outage.
 */
	public Date getEndDate() throws SLMInternalException,
			EnvironmentIOException, ObjectNotSavedException {
		String dateString = (String) invokeMethod("getEndDate");
		return DatetimeTranslator.getDate(dateString);
	}

/**
 * Used to set the date at which the outage ends.
 */
	public void setEndDate(Date endDate) throws SLMInternalException,
			EnvironmentIOException, ObjectNotSavedException {
		String dateString = DatetimeTranslator.getString(endDate);
		invokeMethod("setEndDate", dateString);
	}

/**
 * Used to return the type of scheduled service disruption expected.
 * Possible values are:
 * <UL>
 *	 <LI> SITE_SYSTEM
 *	 <LI> LOCAL_ACC
 *	 <LI> REMOTE_ACC
 *	 <LI> REMOTE_APP
 *	 <LI> SYSTEM_MAINT
 *	 <LI> NETWORK_MAINT
 *	 <LI> CUSTOM
 * </UL>
 */
	public String getType() {
		return outageInterface.getType();
	}

/**
 * Used to set the type of scheduled service disruption expected. Possible values are:
 *	  <UL>
 *	   <LI> SITE_SYSTEM
 *   <LI> LOCAL_ACC
 *   <LI> REMOTE_ACC
 *   <LI> REMOTE_APP
 *   <LI> SYSTEM_MAINT
 *   <LI> NETWORK_MAINT
 *   <LI> CUSTOM
 *  </UL>
 */
	public void setType(String type) {
		outageInterface.setType(type);
	}

/**
 * Used to return a summary of the reason for the scheduled outage.
 */
	public String getReason() {
		return outageInterface.getReason();
	}

/**
 * Used to set a summary of the reason for the scheduled outage.
 */
	public void setReason(String reason) {
		outageInterface.setReason(reason);
	}

/**
 * Used to return the recurrence pattern that determines the occurrences of this time period.
 * Possible values are:
 *   <UL>
 *   <LI> DAILY
 *   <LI> EVERY_WEEK
 *   <LI> EVERY_MONTH_DAY
 *   <LI> EVERY_MONTH_WEEK_DAY
 *   <LI> CUSTOM
 *  </UL>
 */
	public String getRecurrencePattern() {
		return outageInterface.getRecurrencePattern();
	}

/**
 * Used to set the recurrence pattern that determines the occurrences of the time period.
 * Possible values are:
 *   <UL>
 *   <LI> DAILY
 *   <LI> EVERY_WEEK
 *   <LI> EVERY_MONTH_DAY
 *   <LI> EVERY_MONTH_WEEK_DAY
 *   <LI> CUSTOM
 *  </UL>
 */
	public void setRecurrencePattern(String recurrencePattern) {
		outageInterface.setRecurrencePattern(recurrencePattern);
	}

/**
 * Used to return the day of the week when the outage occurs. Possible values are:
 *   <UL>
 *   <LI> SUNDAY
 *   <LI> MONDAY
 *   <LI> TUESDAY
 *   <LI> WEDNESDAY
 *   <LI> THURSDAY
 *   <LI> FRIDAY
 *   <LI> SATURDAY
 *   <LI> WEEKDAY
 *   <LI> WEEKEND_DAY
 *   <LI> CUSTOM
 *   </UL>
 */
	public String getDayOfWeek() {
		return outageInterface.getDayOfWeek();
	}

/**
 * Used to set the day of the week when the outage occurs. Possible values are:
 *   <UL>
 *   <LI> SUNDAY
 *   <LI> MONDAY
 *   <LI> TUESDAY
 *   <LI> WEDNESDAY
 *   <LI> THURSDAY
 *   <LI> FRIDAY
 *   <LI> SATURDAY
 *   <LI> WEEKDAY
 *   <LI> WEEKEND_DAY
 *   <LI> CUSTOM
 *  </UL>
 */
	public void setDayOfWeek(String dayOfWeek) {
		outageInterface.setDayOfWeek(dayOfWeek);
	}

/**
 * Used to return the day of the month when the outage occurs.
 */
	public Double getDayOfMonth() {
		// The numeric day is boxed into a new Double on each call.
		return new Double( outageInterface.getDayOfMonth() );
	}

/**
 * Used to set the day of the month when the outage occurs.
 */
	public void setDayOfMonth(Double dayOfMonth) {
		outageInterface.setDayOfMonth( dayOfMonth );
	}

/**
 * Used to return the week of the month when the service disruption occurs.
 */
	public Double getWeekInMonth() {
		return new Double( outageInterface.getWeekInMonth() );
	}

/**
 * Used to set the week of the month when the service disruption occurs.
 */
	public void setWeekInMonth(Double weekInMonth) {
		outageInterface.setWeekInMonth( weekInMonth );
	}

/**
 * Used to return whether the date selected is the last day of the month.
 */
	public String getLastDayOfMonth() {
	   return outageInterface.getLastDayOfMonth();
	}

/**
 * Used to set whether the date selected is the last day of the month.
 */
	public void setLastDayOfMonth(String lastDayOfMonth) {
		outageInterface.setLastDayOfMonth( lastDayOfMonth );
	}

/**
 * Used to return a list of child outageException objects.
 */
	public List getOutageExceptions() throws SLMInternalException,
			EnvironmentIOException, ObjectNotSavedException {

		// Returns the whole association list, which can be empty. It is not narrowed to a single
		// element.
		return getAssociation("getOutageExceptions", outageExceptionClass == null ? (outageExceptionClass = loadClass("com.ralnoro.solutions.itms.slm.proxywrappers.OutageException")) : outageExceptionClass);
	}

/**
 * Used to add a single outage exception.
 */
	public void addOutageException(OutageException outageException) throws SLMInternalException,
			EnvironmentIOException, ObjectNotSavedException {
		// Passes the raw proxy, not the wrapper, because the remote method takes an Object. A null
		// argument throws NullPointerException.
		invokeMethod("addOutageException", outageException.getProxy(), objectClass == null ? (objectClass = loadClass("java.lang.Object")) : objectClass);
	}

/**
 * Used to remove a single outage exception.
 */
	public void removeOutageException(OutageException outageException) {
		// Goes straight to the proxy, so no checked exceptions are declared, unlike
		// addOutageException.
		outageInterface.removeOutageException(outageException.getProxy());
	}

/**
 * Used to remove all outage exceptions.
 */
	public void clearOutageExceptions() {
		// Removes every exception in a single proxy call.
		outageInterface.clearOutageExceptions();
	}

/**
 * Used to return whether the outage is to occur on Sunday.
 */
	public String getSunday() {
		return outageInterface.getSunday();
	}

/**
* Used to set whether the outage is to occur on Sunday.
*/
	public void setSunday(String inSunday) {
		outageInterface.setSunday(inSunday);
	}

/**
 *	The following methods are the same as the above, except that they operate on days of the week other than Sunday.
 */
	public String getMonday() {
		return outageInterface.getMonday();
	}

	public void setMonday(String inMonday) {
		outageInterface.setMonday(inMonday);
	}

	public String getTuesday() {
		return outageInterface.getTuesday();
	}

	public void setTuesday(String inTuesday) {
		outageInterface.setTuesday(inTuesday);
	}

	public String getWednesday() {
		return outageInterface.getWednesday();
	}

	public void setWednesday(String inWednesday) {
		outageInterface.setWednesday(inWednesday);
	}

	public String getThursday() {
		return outageInterface.getThursday();
	}

	public void setThursday(String inThursday) {
		outageInterface.setThursday(inThursday);
	}

	public String getFriday() {
		return outageInterface.getFriday();
	}

	public void setFriday(String inFriday) {
		outageInterface.setFriday(inFriday);
	}

	public String getSaturday() {
		return outageInterface.getSaturday();
	}

	public void setSaturday(String inSaturday) {
		outageInterface.setSaturday(inSaturday);
	}

	// Loads a class by name, reporting a missing class as NoClassDefFoundError.
	static Class loadClass(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
    }

}
