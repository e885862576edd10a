/*
 * Exposes a server-side node object through local getters and setters, most of which forward to a
 * server method of the same name through the inherited invokeMethod or getAssociation. Dates
 * travel as strings: getters turn the returned string into a Date with DatetimeTranslator.getDate,
 * and setters convert with getString before sending. Objectives and outages are sent as their
 * wrappers' proxies, and each single-valued objective getter takes the first element of the
 * returned list. Parameter types for these calls come from static Class fields that loadClass
 * fills on first use and that all instances share. The two-argument registerSynchAction alone
 * bypasses invokeMethod and calls the proxy through reflection.
 */
package com.ralnoro.solutions.itms.slm.proxywrappers;

import com.ralnoro.rmi.Connection;
import com.ralnoro.solutions.itms.slm.EnvironmentIOException;
import com.ralnoro.solutions.itms.slm.ObjectNotSavedException;
import com.ralnoro.solutions.itms.slm.SLMInternalException;
import com.ralnoro.solutions.itms.slm.util.DatetimeTranslator;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Date;
import java.util.List;

/**
 * <p>Wraps methods on the server object in local methods.</p>
 *
 */

public abstract class MeasurableNode extends NamedObject {

	/**
	 * Passes the connection and proxy class straight to NamedObject; this class declares no
	 * instance fields of its own, only static Class caches.
	 */
	public MeasurableNode(Connection con, Class proxyClass)
	{
		super(con,proxyClass);
	}

	/**
	 * Hands the Double object ID to the superclass unchanged; being protected, it is reachable
	 * only from subclasses and this package.
	 */
	protected MeasurableNode(Connection con, Class proxyClass, Double objID)
	{
		super(con, proxyClass, objID);
	}

	public String getTableName() throws SLMInternalException, EnvironmentIOException,
		ObjectNotSavedException
	{
		return (String) invokeMethod("getTableName");
	}

	public void setTableName(String inTableName)
		throws SLMInternalException, EnvironmentIOException, ObjectNotSavedException
	{
		invokeMethod("setTableName", inTableName);
	}

	public Date getEffectiveDate() throws SLMInternalException, EnvironmentIOException,
		ObjectNotSavedException
	{
		// The server returns the date as a string, so its format is whatever
		// DatetimeTranslator.getDate expects.
		String dateString = (String) invokeMethod("getEffectiveDate");
		return DatetimeTranslator.getDate(dateString);
	}

	public void setEffectiveDate(Date date)
		throws SLMInternalException, EnvironmentIOException, ObjectNotSavedException
	{
		// The conversion happens before the remote call, so if getString throws, the server value
		// is never touched.
		String dateString = DatetimeTranslator.getString(date);
		invokeMethod("setEffectiveDate", dateString);
	}

	public Date getEarliestDataDatetime() throws SLMInternalException,
		EnvironmentIOException, ObjectNotSavedException
	{
		// Same string-to-Date conversion as getEffectiveDate, as are the other date getters below.
		String dateString = (String) invokeMethod("getEarliestDataDatetime");
		return DatetimeTranslator.getDate(dateString);
	}

	public void setEarliestDataDatetime(Date date)
		throws SLMInternalException, EnvironmentIOException, ObjectNotSavedException
	{
		String dateString = DatetimeTranslator.getString(date);
		invokeMethod("setEarliestDataDatetime", dateString);
	}

	public Date getLatestDataDatetime()
		throws SLMInternalException, EnvironmentIOException, ObjectNotSavedException
	{
		String dateString = (String) invokeMethod("getLatestDataDatetime");
		return DatetimeTranslator.getDate(dateString);
	}

	public void setLatestDataDatetime(Date date)
		throws SLMInternalException, EnvironmentIOException, ObjectNotSavedException
	{
		String dateString = DatetimeTranslator.getString(date);
		invokeMethod("setLatestDataDatetime", dateString);
	}

	public Date getExpirationDate()
		throws SLMInternalException, EnvironmentIOException, ObjectNotSavedException
	{
		String dateString = (String) invokeMethod("getExpirationDate");
		return DatetimeTranslator.getDate(dateString);
	}

	public void setExpirationDate(Date date)
		throws SLMInternalException, EnvironmentIOException, ObjectNotSavedException
	{
		String dateString = DatetimeTranslator.getString(date);
		invokeMethod("setExpirationDate", dateString);
	}

	public String getExternalFlag() throws SLMInternalException, EnvironmentIOException,
		ObjectNotSavedException
	{
		return (String) invokeMethod("getExternalFlag");
	}

	public void setExternalFlag(String inexternalFlag)
		throws SLMInternalException, EnvironmentIOException, ObjectNotSavedException
	{
		invokeMethod("setExternalFlag", inexternalFlag);
	}

	public String getVersion() throws SLMInternalException, EnvironmentIOException,
		ObjectNotSavedException
	{
		return (String) invokeMethod("getVersion");
	}

	public void setVersion(String inversion)
		throws SLMInternalException, EnvironmentIOException, ObjectNotSavedException
	{
		invokeMethod("setVersion", inversion);
	}

	public Objective getAvailabilityObjective()
		throws SLMInternalException, EnvironmentIOException, ObjectNotSavedException
	{
		// The Objective class is loaded once into objectiveClass and passed to getAssociation with
		// the server method name; the list elements are then cast to Objective.
		List objectives = this.getAssociation("getAvailabilityObjective",
			objectiveClass != null? objectiveClass :
				(objectiveClass = loadClass("com.ralnoro.solutions.itms.slm.proxywrappers.Objective")));
		// Returns the first element, or null when the node has no availability objective.
		return objectives.isEmpty() ? null : (Objective)objectives.get(0);		
	}

	public void setAvailabilityObjective(Objective o)
		throws SLMInternalException, EnvironmentIOException, ObjectNotSavedException
	{
		// The parameter type is given as Object, not Objective, so the server method is looked up
		// by its declared Object signature. The wrapper's proxy is sent, not the wrapper itself, and
		// null clears the objective.
		this.invokeMethod("setAvailabilityObjective", null == o ? null : o.getProxy(), objectClass != null? objectClass :
			(objectClass = loadClass("java.lang.Object")));
	}

	public Objective getThroughputObjective()
		throws SLMInternalException, EnvironmentIOException, ObjectNotSavedException
	{
		List objectives = this.getAssociation("getThroughputObjective",
			objectiveClass != null? objectiveClass : 
				(objectiveClass = loadClass("com.ralnoro.solutions.itms.slm.proxywrappers.Objective")));
		// As with the availability objective, an empty association returns null.
		return objectives.isEmpty() ? null : (Objective)objectives.get(0);
	}

	public void setThroughputObjective(Objective o)
		throws SLMInternalException, EnvironmentIOException, ObjectNotSavedException
	{
		// Uses the same call pattern as setAvailabilityObjective, against the throughput server
		// method.
		this.invokeMethod("setThroughputObjective", null == o ? null : o.getProxy(), objectClass != null? objectClass :
			(objectClass = loadClass("java.lang.Object")));
	}

	public Objective getResponseTimeObjective()
		throws SLMInternalException, EnvironmentIOException, ObjectNotSavedException
	{
		List objectives = this.getAssociation("getResponseTimeObjective",
			objectiveClass != null? objectiveClass :
				(objectiveClass = loadClass("com.ralnoro.solutions.itms.slm.proxywrappers.Objective")));
		// An empty association returns null.
		return objectives.isEmpty() ? null : (Objective)objectives.get(0);
	}

	public void setResponseTimeObjective(Objective o)
		throws SLMInternalException, EnvironmentIOException, ObjectNotSavedException
	{
		this.invokeMethod("setResponseTimeObjective", null == o ? null : o.getProxy(), objectClass != null? objectClass :
			(objectClass = loadClass("java.lang.Object")));
	}

    public Objective getCompositeObjective()
		throws SLMInternalException, EnvironmentIOException, ObjectNotSavedException
	{
		List objectives = this.getAssociation("getCompositeObjective",
			objectiveClass != null? objectiveClass :
				(objectiveClass = loadClass("com.ralnoro.solutions.itms.slm.proxywrappers.Objective")));
		// An empty association returns null.
		return objectives.isEmpty() ? null : (Objective)objectives.get(0);
	}

	public void setCompositeObjective(Objective o)
		throws SLMInternalException, EnvironmentIOException, ObjectNotSavedException
	{
		this.invokeMethod("setCompositeObjective", null == o ? null : o.getProxy(), objectClass != null? objectClass :
			(objectClass = loadClass("java.lang.Object")));
	}

	public void addOutage(Outage o)
		throws SLMInternalException, EnvironmentIOException, ObjectNotSavedException
	{
		// o.getProxy() has no null check, so a null outage throws NullPointerException before any
		// remote call, unlike the objective setters.
		this.invokeMethod("addOutage", o.getProxy(), objectClass != null? objectClass :
			(objectClass = loadClass("java.lang.Object")));
	}

	public List getOutages()
		throws SLMInternalException, EnvironmentIOException, ObjectNotSavedException
	{
		// The list from getAssociation is returned without copying or filtering here.
		List l = this.getAssociation("getOutages", outageClass != null? outageClass :
			(outageClass = loadClass("com.ralnoro.solutions.itms.slm.proxywrappers.Outage")));
		return l;
	}

	public void removeOutage(Outage o)
		throws SLMInternalException, EnvironmentIOException, ObjectNotSavedException
	{
		// The same null rule as addOutage applies: a null outage fails locally at getProxy().
		this.invokeMethod("removeOutage", o.getProxy(), objectClass != null? objectClass :
			(objectClass = loadClass("java.lang.Object")));
	}

	public void clearOutages()
		throws SLMInternalException, EnvironmentIOException, ObjectNotSavedException
	{
		// Only the method name is passed, with no argument or parameter type.
		this.invokeMethod("clearOutages");
	}

	public Date getBeginTime() throws SLMInternalException, EnvironmentIOException,
		ObjectNotSavedException
	{
		String dateString = (String) invokeMethod("getBeginTime");
		return DatetimeTranslator.getDate(dateString);
	}

	public void setBeginTime(Date beginTime)
		throws SLMInternalException, EnvironmentIOException, ObjectNotSavedException
	{
		// Begin and end times and dates all use the same DatetimeTranslator conversion as the
		// effective date, in both directions.
		String dateString = DatetimeTranslator.getString(beginTime);
		invokeMethod("setBeginTime", dateString);
	}
	
	public Date getEndTime()
		throws SLMInternalException, EnvironmentIOException, ObjectNotSavedException
	{
		String dateString = (String) invokeMethod("getEndTime");
		return DatetimeTranslator.getDate(dateString);
	}

	public void setEndTime(Date endTime)
		throws SLMInternalException, EnvironmentIOException, ObjectNotSavedException
	{
		String dateString = DatetimeTranslator.getString(endTime);
		invokeMethod("setEndTime", dateString);
	}

	public Date getBeginDate()
		throws SLMInternalException, EnvironmentIOException, ObjectNotSavedException
	{
		String dateString = (String) invokeMethod("getBeginDate");
		return DatetimeTranslator.getDate(dateString);
	}

	public void setBeginDate(Date beginDate)
		throws SLMInternalException, EnvironmentIOException, ObjectNotSavedException
	{
		String dateString = DatetimeTranslator.getString(beginDate);
		invokeMethod("setBeginDate", dateString);
	}

	public Date getEndDate() throws SLMInternalException, EnvironmentIOException,
		ObjectNotSavedException
	{
		String dateString = (String) invokeMethod("getEndDate");
		return DatetimeTranslator.getDate(dateString);
	}

	public void setEndDate(Date endDate)
		throws SLMInternalException, EnvironmentIOException, ObjectNotSavedException
	{
		String dateString = DatetimeTranslator.getString(endDate);
		invokeMethod("setEndDate", dateString);
	}

	public String getReason() throws SLMInternalException, EnvironmentIOException,
		ObjectNotSavedException
	{
		return (String) invokeMethod("getReason");
	}

	public void setReason(String reason)
		throws SLMInternalException, EnvironmentIOException, ObjectNotSavedException
	{
		invokeMethod("setReason", reason);
	}
	
	public String getRecurrencePattern()
		throws SLMInternalException, EnvironmentIOException, ObjectNotSavedException
	{
		return (String) invokeMethod("getRecurrencePattern");
	}

	public void setRecurrencePattern(String recurrencePattern)
		throws SLMInternalException, EnvironmentIOException, ObjectNotSavedException
	{
		invokeMethod("setRecurrencePattern", recurrencePattern);
	}
	
	public String getDayOfWeek()
		throws SLMInternalException, EnvironmentIOException, ObjectNotSavedException
	{
		return (String) invokeMethod("getDayOfWeek");
	}

	public void setDayOfWeek(String dayOfWeek)
		throws SLMInternalException, EnvironmentIOException, ObjectNotSavedException
	{
		invokeMethod("setDayOfWeek", dayOfWeek);
	}
	
	public Double getDayOfMonth()
		throws SLMInternalException, EnvironmentIOException, ObjectNotSavedException
	{
		// The remote result is cast to Double, so a result of any other type fails here with
		// ClassCastException.
		return (Double) invokeMethod("getDayOfMonth");
	}

	public void setDayOfMonth(Double dayOfMonth)
		throws SLMInternalException, EnvironmentIOException, ObjectNotSavedException
	{
		// The parameter type given is double.class, so the server method is matched by a primitive
		// double parameter while the value itself is passed as a boxed Double.
		invokeMethod("setDayOfMonth", dayOfMonth, double.class);
	}
	
	public Double getWeekInMonth()
		throws SLMInternalException, EnvironmentIOException, ObjectNotSavedException
	{
		return (Double) invokeMethod("getWeekInMonth");
	}

	public void setWeekInMonth(Double weekInMonth)
		throws SLMInternalException, EnvironmentIOException, ObjectNotSavedException
	{
		// Same primitive double signature as setDayOfMonth.
		invokeMethod("setWeekInMonth", weekInMonth, double.class);
	}
	
	public String getLastDayOfMonth()
		throws SLMInternalException, EnvironmentIOException, ObjectNotSavedException
	{
		return (String) invokeMethod("getLastDayOfMonth");
	}

	public void setLastDayOfMonth(String lastDayOfMonth)
		throws SLMInternalException, EnvironmentIOException, ObjectNotSavedException
	{
		invokeMethod("setLastDayOfMonth", lastDayOfMonth);
	}
	
	public String getSunday() throws SLMInternalException, EnvironmentIOException,
		ObjectNotSavedException
	{
		return (String) invokeMethod("getSunday");
	}

	public void setSunday(String inSunday)
		throws SLMInternalException, EnvironmentIOException, ObjectNotSavedException
	{
		invokeMethod("setSunday", inSunday);
	}

	public String getMonday() throws SLMInternalException, EnvironmentIOException,
		ObjectNotSavedException
	{
		return (String) invokeMethod("getMonday");
	}

	public void setMonday(String inMonday)
		throws SLMInternalException, EnvironmentIOException, ObjectNotSavedException
	{
		invokeMethod("setMonday", inMonday);
	}

	public String getTuesday() throws SLMInternalException, EnvironmentIOException,
		ObjectNotSavedException
	{
		return (String) invokeMethod("getTuesday");
	}

	public void setTuesday(String inTuesday)
		throws SLMInternalException, EnvironmentIOException, ObjectNotSavedException
	{
		invokeMethod("setTuesday", inTuesday);
	}

	public String getWednesday() throws SLMInternalException, EnvironmentIOException,
		ObjectNotSavedException
	{
		return (String) invokeMethod("getWednesday");
	}

	public void setWednesday(String inWednesday)
		throws SLMInternalException, EnvironmentIOException, ObjectNotSavedException
	{
		invokeMethod("setWednesday", inWednesday);
	}

	public String getThursday() throws SLMInternalException, EnvironmentIOException,
		ObjectNotSavedException
	{
		return (String) invokeMethod("getThursday");
	}

	public void setThursday(String inThursday)
		throws SLMInternalException, EnvironmentIOException, ObjectNotSavedException
	{
		invokeMethod("setThursday", inThursday);
	}

	public String getFriday() throws SLMInternalException, EnvironmentIOException,
		ObjectNotSavedException
	{
		return (String) invokeMethod("getFriday");
	}

	public void setFriday(String inFriday)
		throws SLMInternalException, EnvironmentIOException, ObjectNotSavedException
	{
		invokeMethod("setFriday", inFriday);
	}

	public String getSaturday() throws SLMInternalException, EnvironmentIOException,
		ObjectNotSavedException
	{
		return (String) invokeMethod("getSaturday");
	}

	public void setSaturday(String inSaturday)
		throws SLMInternalException, EnvironmentIOException, ObjectNotSavedException
	{
		invokeMethod("setSaturday", inSaturday);
	}			

	public void registerSynchAction(String action)
		throws SLMInternalException, EnvironmentIOException, ObjectNotSavedException
	{
		// The one-argument form goes through invokeMethod to the plain registerSynchAction server
		// method.
		invokeMethod("registerSynchAction", action);
	}

	public void registerSynchAction(String action, String objectiveType)
		throws SLMInternalException, EnvironmentIOException, ObjectNotSavedException
	{
		// Unlike the rest of the class, this looks up registerSynchActionPerObjective on the
		// proxy's runtime class and invokes it directly by reflection, so invokeMethod is not
		// involved.
		Method m = null;
		try
		{
			// Evaluating the first array element fills stringClass if it is empty, so the second
			// element reuses the loaded class; both parameters are String.
			m = getProxy().getClass().getMethod("registerSynchActionPerObjective",
				new Class[]{stringClass != null? stringClass :
					(stringClass = loadClass("java.lang.String")),
					stringClass != null? stringClass :
						(stringClass = loadClass("java.lang.String"))});
		}
		catch (NoSuchMethodException nsme)
		{
			// A missing method or a security refusal is wrapped in SLMInternalException, so
			// callers still see only the declared checked exceptions.
			throw new SLMInternalException(nsme);
		}
		catch (SecurityException se)
		{
			throw new SLMInternalException(se);
		}
		try
		{
			// action and objectiveType are passed in that order, and getProxy() is called again
			// rather than reused from the lookup.
			m.invoke(getProxy(),new Object[]{action, objectiveType});
		}
		catch (IllegalArgumentException iae)
		{
			throw new SLMInternalException(iae);
		}
		catch (IllegalAccessException iae)
		{
			throw new SLMInternalException(iae);
		}
		catch (InvocationTargetException ite)
		{
			// The InvocationTargetException is wrapped whole, so whatever the server method threw
			// sits two causes below the SLMInternalException.
			throw new SLMInternalException(ite);
		}	
	}

	// Class references for proxy call parameter types, loaded on first use
	static Class objectClass;

	/**
	 * These caches are static, so the first call that needs a class loads it and every instance
	 * shares the result; objectClass above hides NamedObject.objectClass, so the two classes keep
	 * separate caches.
	 */
	static Class objectiveClass;
	static Class outageClass;
	static Class stringClass;

	/**
	 * Hides NamedObject.loadClass; calls made inside this class resolve to this copy.
	 */
	static Class loadClass(String className)
	{
		try
		{
			// Class.forName(String) loads through the defining class loader of this class.
			return Class.forName(className);
		}
		catch (ClassNotFoundException e)
		{
			// ClassNotFoundException becomes NoClassDefFoundError, an unchecked Error, so a
			// missing class escapes the declared exceptions and carries only the original message.
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
}
