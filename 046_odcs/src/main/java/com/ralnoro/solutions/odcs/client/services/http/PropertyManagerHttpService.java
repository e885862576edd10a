/*
 * Forwards property changes to a remote service: the etl operation, and the create, update and
 * delete of PropertyDTO arrays. Each method takes the same path: it builds matching Class and
 * value arrays, calls the inherited executeMethod with the operation name, then either casts the
 * result or unwraps an InvocationTargetException. Unwrapping yields the exception the
 * PropertyManager signature allows. The options object and security context travel as ordinary
 * arguments, and nothing is kept between calls.
 */
package com.ralnoro.solutions.odcs.client.services.http;

import com.ralnoro.solutions.j2ee.client.WebServiceBaseDelegate;
import com.ralnoro.solutions.odcs.client.CreateOptions;
import com.ralnoro.solutions.odcs.client.DeleteOptions;
import com.ralnoro.solutions.odcs.client.UpdateOptions;
import com.ralnoro.solutions.odcs.client.etl.ETLOptions;
import com.ralnoro.solutions.odcs.client.etl.ETLProperty;
import com.ralnoro.solutions.odcs.client.model.PropertyDTO;
import com.ralnoro.solutions.odcs.client.model.PropertyID;
import com.ralnoro.solutions.odcs.client.services.PropertyManager;

import java.io.Serializable;
import java.lang.reflect.InvocationTargetException;

import org.apache.log4j.Logger;

public class PropertyManagerHttpService extends WebServiceBaseDelegate implements PropertyManager, Serializable
{
	/**
	 * Supplies the PropertyManager path, home class name and label to the base delegate, in the
	 * same form the other delegates in this package use; the values are fixed at construction and
	 * not read again here.
	 */
	public PropertyManagerHttpService()
	{
		super("sas/solutions/odcs/PropertyManager",
				"com.ralnoro.solutions.odcs.client.services.ejb.PropertyManagerHome",
				"ODCS for Sol WebServices 5.1");
	}

	public ETLProperty[] etl(ETLProperty[] properties, ETLOptions options, com.ralnoro.svcs.authentication.client.SecurityContext securityContext) 
		throws java.rmi.RemoteException 
	{
		try
		{
			// The three entries line up with the parameters and with argValues; reordering one
			// array without the other would send values under the wrong types.
			Class[] argTypes = new Class[] {ETLProperty[].class,ETLOptions.class,com.ralnoro.svcs.authentication.client.SecurityContext.class};
			Object[] argValues = new Object[] {properties,options,securityContext};

			Object retVal = super.executeMethod("etl", argTypes, argValues, false);
			if (retVal instanceof InvocationTargetException) 
			{
				throw (InvocationTargetException)retVal;
			} 
			else {
				// The cast matches the etl return type, ETLProperty[], which is also the type of
				// its first argument; a null result reaches the caller unchanged.
				return (ETLProperty[])retVal;}
		}
		catch (InvocationTargetException invocationException)
		{
			// getCause gives the exception the invoked operation raised; the checks below only
			// reroute it and never recover, so every path out of this catch block throws.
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
				// Other checked causes are logged and then wrapped with the cause kept, so the
				// caller still sees only RemoteException as a checked type.
				throw new java.rmi.UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur.", (Exception)realException);
			} 
			else
			{
				Logger.getLogger(this.getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", realException);
				throw new java.rmi.UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur." + realException.getMessage());
			}
		}
	}

	public PropertyDTO[] createProperties(PropertyDTO[] properties, CreateOptions options, com.ralnoro.svcs.authentication.client.SecurityContext securityContext) 
		throws java.rmi.RemoteException 
	{
		try
		{
			// createProperties and updateProperties both send PropertyDTO[] first; they differ
			// only in the options class, CreateOptions versus UpdateOptions, and in the operation
			// name.
			Class[] argTypes = new Class[] {PropertyDTO[].class,CreateOptions.class,com.ralnoro.svcs.authentication.client.SecurityContext.class};
			Object[] argValues = new Object[] {properties,options,securityContext};

			Object retVal = super.executeMethod("createProperties", argTypes, argValues, false);
			if (retVal instanceof InvocationTargetException) 
			{
				throw (InvocationTargetException)retVal;
			} 
			else {
				// The cast result is what the remote call returned, not the properties array
				// passed in.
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
				// Unlike the branch above, the cause is not chained here; only its message
				// survives, joined to the fixed text with no space between.
				throw new java.rmi.UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur." + realException.getMessage());
			}
		}
	}

	public PropertyDTO[] updateProperties(PropertyDTO[] properties, UpdateOptions options, com.ralnoro.svcs.authentication.client.SecurityContext securityContext) 
		throws java.rmi.RemoteException 
	{
		try
		{
			// UpdateOptions.class must stay in the second position to match the options argument
			// in argValues.
			Class[] argTypes = new Class[] {PropertyDTO[].class,UpdateOptions.class,com.ralnoro.svcs.authentication.client.SecurityContext.class};
			Object[] argValues = new Object[] {properties,options,securityContext};

			Object retVal = super.executeMethod("updateProperties", argTypes, argValues, false);
			if (retVal instanceof InvocationTargetException) 
			{
				throw (InvocationTargetException)retVal;
			} 
			else {
				// A null result is returned as null; a result of another type fails with a
				// ClassCastException that escapes this method.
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

	public void deleteProperties(PropertyID[] propertyIds, DeleteOptions options, com.ralnoro.svcs.authentication.client.SecurityContext securityContext) 
		throws java.rmi.RemoteException 
	{
		try
		{
			Class[] argTypes = new Class[] {PropertyID[].class,DeleteOptions.class,com.ralnoro.svcs.authentication.client.SecurityContext.class};
			Object[] argValues = new Object[] {propertyIds,options,securityContext};

			// deleteProperties has no result, so retVal is checked only for an
			// InvocationTargetException; any other value, null included, is dropped.
			Object retVal = super.executeMethod("deleteProperties", argTypes, argValues, false);
			if (retVal instanceof InvocationTargetException) 
			{
				throw (InvocationTargetException)retVal;
			} 
			else {
				// A normal return is the caller's only sign that the remote call raised no
				// exception.
				return;
			}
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
				// Because the method is void and declares only RemoteException, other checked
				// causes are logged and wrapped the same way as in the methods above.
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
