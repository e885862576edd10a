/*
 * Forwards property lookups to a remote service through the inherited executeMethod. Each method
 * builds a Class array and a value array in parallel, names the operation, and casts the result to
 * PropertyDTO[]. An InvocationTargetException, whether returned or thrown, is unwrapped.
 * RemoteException, RuntimeException and Error causes go out unchanged, and any other cause is
 * logged and turned into java.rmi.UnexpectedException. The class keeps no fields of its own, so
 * its methods may be called in any order.
 */
package com.ralnoro.solutions.odcs.client.services.http;

import com.ralnoro.solutions.j2ee.client.WebServiceBaseDelegate;
import com.ralnoro.solutions.odcs.client.model.Locator;
import com.ralnoro.solutions.odcs.client.model.PropertyDTO;
import com.ralnoro.solutions.odcs.client.model.PropertyID;
import com.ralnoro.solutions.odcs.client.services.PropertyFinder;

import java.io.Serializable;
import java.lang.reflect.InvocationTargetException;

import org.apache.log4j.Logger;

public class PropertyFinderHttpService extends WebServiceBaseDelegate implements PropertyFinder, Serializable
{
	/**
	 * Fixes the three strings the base delegate is built with; none is stored or read again in
	 * this class, so the service path and home class name are changed here alone.
	 */
	public PropertyFinderHttpService()
	{
		super("sas/solutions/odcs/PropertyFinder",
				"com.ralnoro.solutions.odcs.client.services.ejb.PropertyFinderHome",
				"ODCS for Sol WebServices 5.1");
	}

	public PropertyDTO[] getProperties(Locator locator, com.ralnoro.svcs.authentication.client.SecurityContext securityContext) 
		throws java.rmi.RemoteException 
	{
		try
		{
			// The operation name and this Class array together pick the target method, so the
			// entries must follow the parameter list exactly; argValues must list one value per
			// type in the same order.
			Class[] argTypes = new Class[] {Locator.class,com.ralnoro.svcs.authentication.client.SecurityContext.class};
			Object[] argValues = new Object[] {locator,securityContext};

			Object retVal = super.executeMethod("getProperties", argTypes, argValues, false);
			// executeMethod can hand back an InvocationTargetException as its result instead of
			// throwing it; rethrowing it sends that case into the catch block below.
			if (retVal instanceof InvocationTargetException) 
			{
				throw (InvocationTargetException)retVal;
			} 
			else {
				// A null result passes the cast and reaches the caller as null; a result of
				// another type fails here with a ClassCastException, which this method does not
				// catch.
				return (PropertyDTO[])retVal;}
		}
		catch (InvocationTargetException invocationException)
		{
			Throwable realException = invocationException.getCause();

			// RemoteException is checked first because it is the one checked type this method
			// declares, so it passes through unchanged; RuntimeException and Error need no
			// declaration and are rethrown as they are.
			if (realException instanceof java.rmi.RemoteException) {
				throw (java.rmi.RemoteException)realException;
			} 
			else if (realException instanceof RuntimeException) {
				throw (RuntimeException)realException;
			} 
			else if (realException instanceof Error) {
				throw (Error)realException;
			} 
			else if (realException instanceof Exception) 
			{
				/* Note: This should not happen */
				Logger.getLogger(this.getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", realException);
				// Any other checked exception cannot leave this method directly, so it is logged
				// and wrapped in UnexpectedException, a RemoteException subtype, with the original
				// kept as its cause.
				throw new java.rmi.UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur.", (Exception)realException);
			} 
			else
			{
				Logger.getLogger(this.getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", realException);
				// Reached by a Throwable that is neither an Exception nor an Error; it is logged
				// but not chained, and its message is appended with no separator, e.g. a message
				// "boom" gives "...should occur.boom".
				throw new java.rmi.UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur." + realException.getMessage());
			}
		}
	}

	public PropertyDTO[] findProperties(PropertyID[] propertyIds, Locator locator, com.ralnoro.svcs.authentication.client.SecurityContext securityContext) 
		throws java.rmi.RemoteException 
	{
		try
		{
			// This sends the same operation name as the String[] overload below; only the
			// PropertyID[].class entry tells the two findProperties calls apart.
			Class[] argTypes = new Class[] {PropertyID[].class,Locator.class,com.ralnoro.svcs.authentication.client.SecurityContext.class};
			Object[] argValues = new Object[] {propertyIds,locator,securityContext};

			Object retVal = super.executeMethod("findProperties", argTypes, argValues, false);
			if (retVal instanceof InvocationTargetException) 
			{
				throw (InvocationTargetException)retVal;
			} 
			else {
				return (PropertyDTO[])retVal;}
		}
		catch (InvocationTargetException invocationException)
		{
			Throwable realException = invocationException.getCause();

			if (realException instanceof java.rmi.RemoteException) {
				throw (java.rmi.RemoteException)realException;
			} 
			else if (realException instanceof RuntimeException) {
				throw (RuntimeException)realException;
			} 
			else if (realException instanceof Error) {
				throw (Error)realException;
			} 
			else if (realException instanceof Exception) 
			{
				/* Note: This should not happen */
				Logger.getLogger(this.getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", realException);
				throw new java.rmi.UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur.", (Exception)realException);
			} 
			else
			{
				Logger.getLogger(this.getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", realException);
				throw new java.rmi.UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur." + realException.getMessage());
			}
		}
	}

	public PropertyDTO[] findProperties(String[] propertyKeys, Locator locator, com.ralnoro.svcs.authentication.client.SecurityContext securityContext) 
		throws java.rmi.RemoteException 
	{
		try
		{
			// This matches the PropertyID[] overload except for the first entry, String[].class,
			// which selects the key-based variant under the same name.
			Class[] argTypes = new Class[] {String[].class,Locator.class,com.ralnoro.svcs.authentication.client.SecurityContext.class};
			Object[] argValues = new Object[] {propertyKeys,locator,securityContext};

			Object retVal = super.executeMethod("findProperties", argTypes, argValues, false);
			if (retVal instanceof InvocationTargetException) 
			{
				throw (InvocationTargetException)retVal;
			} 
			else {
				return (PropertyDTO[])retVal;}
		}
		catch (InvocationTargetException invocationException)
		{
			Throwable realException = invocationException.getCause();

			if (realException instanceof java.rmi.RemoteException) {
				throw (java.rmi.RemoteException)realException;
			} 
			else if (realException instanceof RuntimeException) {
				throw (RuntimeException)realException;
			} 
			else if (realException instanceof Error) {
				throw (Error)realException;
			} 
			else if (realException instanceof Exception) 
			{
				/* Note: This should not happen */
				Logger.getLogger(this.getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", realException);
				throw new java.rmi.UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur.", (Exception)realException);
			} 
			else
			{
				Logger.getLogger(this.getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", realException);
				throw new java.rmi.UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur." + realException.getMessage());
			}
		}
	}

}
