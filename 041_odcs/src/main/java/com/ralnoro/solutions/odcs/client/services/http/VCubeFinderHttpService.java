/*
 * Client-side proxy that forwards each finder call to a remote service through the inherited
 * executeMethod. Each call passes the remote method name, an array of parameter Class objects and
 * an array of argument values in matching order. Each method builds those arrays, resolving
 * parameter classes by name through loadClass on first use and caching them in static fields
 * shared by all methods and instances. It then casts the returned Object to the expected array
 * type. A response that is itself an InvocationTargetException is thrown and caught at once, so a
 * failure delivered as a response and one thrown by executeMethod go through the same unwrapping:
 * remote, runtime and error causes are rethrown, and anything else is wrapped in
 * UnexpectedException.
 */
package com.ralnoro.solutions.odcs.client.services.http;

import com.ralnoro.solutions.j2ee.client.WebServiceBaseDelegate;
import com.ralnoro.solutions.odcs.client.model.LocaleID;
import com.ralnoro.solutions.odcs.client.model.Localization;
import com.ralnoro.solutions.odcs.client.model.Locator;
import com.ralnoro.solutions.odcs.client.model.VCubeComponentDTOHolder;
import com.ralnoro.solutions.odcs.client.model.VCubeDTO;
import com.ralnoro.solutions.odcs.client.model.VCubeID;
import com.ralnoro.solutions.odcs.client.model.VCubePropertyValueDTO;
import com.ralnoro.solutions.odcs.client.services.VCubeFinder;
import com.ralnoro.solutions.security.dto.SecurityDTO;

import java.rmi.RemoteException;
import java.rmi.UnexpectedException;

/**
 * Implements VCubeFinder by remote invocation. The static Class fields starting here cache the
 * resolved parameter types, one per distinct type, and stay null until a method first needs that
 * type. Fields whose names end in $ hold array types: the VCubeID$ field holds VCubeID[], while
 * the field without the suffix holds a single VCubeID.
 */
public class VCubeFinderHttpService extends WebServiceBaseDelegate implements VCubeFinder, java.io.Serializable {	static Class cl$com$sas$solutions$odcs$client$model$VCubeID;
	static Class cl$com$sas$solutions$odcs$client$model$LocaleID$;
	static Class cl$com$sas$solutions$security$dto$SecurityDTO;
	static Class cl$com$sas$solutions$odcs$client$model$Locator;
	static Class cl$com$sas$solutions$odcs$client$model$VCubeID$;
	static Class cl$java$lang$String$;

	/**
	 * Hands the base class a fixed service path and a label. Nothing else is configured here, so
	 * the same two values apply to every call this instance makes.
	 */
	public VCubeFinderHttpService() { super("sas/solutions/odcs/VCubeFinder", "ODCS WebServices"); }
	
	public Localization[] getLocalizations(VCubeID vCubeId, LocaleID[] localeIds, SecurityDTO securityDTO)  throws RemoteException
	{
		try {
			// The order and types here must match the remote method's signature exactly, since the
			// server picks the method by name plus these parameter types. Array parameters use the
			// JVM descriptor form, e.g. "[Lcom.ralnoro.solutions.odcs.client.model.LocaleID;" for
			// LocaleID[].
			Class[] paramTypes = {
				(cl$com$sas$solutions$odcs$client$model$VCubeID == null? cl$com$sas$solutions$odcs$client$model$VCubeID = loadClass("com.ralnoro.solutions.odcs.client.model.VCubeID"): cl$com$sas$solutions$odcs$client$model$VCubeID),
				(cl$com$sas$solutions$odcs$client$model$LocaleID$ == null? cl$com$sas$solutions$odcs$client$model$LocaleID$ = loadClass("[Lcom.ralnoro.solutions.odcs.client.model.LocaleID;"): cl$com$sas$solutions$odcs$client$model$LocaleID$),
				(cl$com$sas$solutions$security$dto$SecurityDTO == null? cl$com$sas$solutions$security$dto$SecurityDTO = loadClass("com.ralnoro.solutions.security.dto.SecurityDTO"): cl$com$sas$solutions$security$dto$SecurityDTO)
			};
			// Values are listed in the same order as paramTypes, so index 1 pairs localeIds with
			// the LocaleID[] type.
			Object[] paramValues = {vCubeId, localeIds, securityDTO};
			// The name string and paramTypes together identify the remote operation. The result
			// comes back as a plain Object, which may be the data or an InvocationTargetException
			// instance.
			Object response = super.executeMethod("getLocalizations", paramTypes, paramValues, false);
			// throw an application exception, if the client has received one from the server
			if (response instanceof java.lang.reflect.InvocationTargetException)
				throw (java.lang.reflect.InvocationTargetException) response;
			// A null response returns null, since casting null always succeeds. An object of any
			// other type fails here with ClassCastException, which this method does not catch.
			return (Localization[]) response;
		}
		catch (java.lang.reflect.InvocationTargetException ite) {
			// The cause carries the actual failure; the InvocationTargetException wrapper itself
			// is never rethrown.
			Throwable t = ite.getCause();
			// RemoteException is a checked Exception subclass, so it must be tested before the
			// generic Exception branch below. Otherwise it would be wrapped in UnexpectedException
			// instead of reaching the caller as declared.
			if (t instanceof java.rmi.RemoteException) {
				throw (RemoteException)t;
			}
			// runtime exceptions, errors and declared exceptions are rethrown directly
			if (t instanceof RuntimeException) throw (RuntimeException) t;
			if (t instanceof Error) throw (Error) t;
			// Reached only for checked exceptions other than RemoteException, which this method's
			// throws clause does not allow. The original is logged and kept as the cause of the
			// new UnexpectedException.
			if (t instanceof Exception) {
				org.apache.log4j.Logger.getLogger(this.getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.",t);
				throw new UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur.", (Exception)t);
			}
			// Only a Throwable that is neither an Exception nor an Error gets here. The
			// UnexpectedException constructor that takes a cause accepts only an Exception, so the
			// cause's message is appended to the text instead.
			org.apache.log4j.Logger.getLogger(this.getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.",t);
			throw new UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur." + t.getMessage());
		}
	}
	
	/**
	 * Follows the same call pattern as getLocalizations, with a Locator in place of the locale
	 * array. The VCubeID and SecurityDTO Class objects come from the same static caches, so
	 * whichever method runs first loads them.
	 */
	public VCubePropertyValueDTO[] getPropertyValues(VCubeID vCubeId, Locator locator, SecurityDTO securityDTO)  throws RemoteException
	{
		try {
			Class[] paramTypes = {
				(cl$com$sas$solutions$odcs$client$model$VCubeID == null? cl$com$sas$solutions$odcs$client$model$VCubeID = loadClass("com.ralnoro.solutions.odcs.client.model.VCubeID"): cl$com$sas$solutions$odcs$client$model$VCubeID),
				(cl$com$sas$solutions$odcs$client$model$Locator == null? cl$com$sas$solutions$odcs$client$model$Locator = loadClass("com.ralnoro.solutions.odcs.client.model.Locator"): cl$com$sas$solutions$odcs$client$model$Locator),
				(cl$com$sas$solutions$security$dto$SecurityDTO == null? cl$com$sas$solutions$security$dto$SecurityDTO = loadClass("com.ralnoro.solutions.security.dto.SecurityDTO"): cl$com$sas$solutions$security$dto$SecurityDTO)
			};
			Object[] paramValues = {vCubeId, locator, securityDTO};
			// For example, a call with (id, loc, sec) sends the name getPropertyValues with types
			// {VCubeID, Locator, SecurityDTO}. Reordering either array would pair the values with
			// the wrong types.
			Object response = super.executeMethod("getPropertyValues", paramTypes, paramValues, false);
			// throw an application exception, if the client has received one from the server
			if (response instanceof java.lang.reflect.InvocationTargetException)
				throw (java.lang.reflect.InvocationTargetException) response;
			return (VCubePropertyValueDTO[]) response;
		}
		catch (java.lang.reflect.InvocationTargetException ite) {
			// The mapping below is duplicated in all six finder methods, so a change to it has to
			// be repeated in each copy.
			Throwable t = ite.getCause();
			if (t instanceof java.rmi.RemoteException) {
				throw (RemoteException)t;
			}
			// runtime exceptions, errors and declared exceptions are rethrown directly
			if (t instanceof RuntimeException) throw (RuntimeException) t;
			if (t instanceof Error) throw (Error) t;
			if (t instanceof Exception) {
				org.apache.log4j.Logger.getLogger(this.getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.",t);
				throw new UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur.", (Exception)t);
			}
			org.apache.log4j.Logger.getLogger(this.getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.",t);
			throw new UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur." + t.getMessage());
		}
	}
	
	/**
	 * Takes an array of ids, so it resolves the VCubeID[] type into the separate $-suffixed cache
	 * rather than reusing the single-VCubeID field.
	 */
	public VCubeComponentDTOHolder[] findVCubeComponentHolders(VCubeID[] vCubeIds, Locator locator, SecurityDTO securityDTO)  throws RemoteException
	{
		try {
			Class[] paramTypes = {
				(cl$com$sas$solutions$odcs$client$model$VCubeID$ == null? cl$com$sas$solutions$odcs$client$model$VCubeID$ = loadClass("[Lcom.ralnoro.solutions.odcs.client.model.VCubeID;"): cl$com$sas$solutions$odcs$client$model$VCubeID$),
				(cl$com$sas$solutions$odcs$client$model$Locator == null? cl$com$sas$solutions$odcs$client$model$Locator = loadClass("com.ralnoro.solutions.odcs.client.model.Locator"): cl$com$sas$solutions$odcs$client$model$Locator),
				(cl$com$sas$solutions$security$dto$SecurityDTO == null? cl$com$sas$solutions$security$dto$SecurityDTO = loadClass("com.ralnoro.solutions.security.dto.SecurityDTO"): cl$com$sas$solutions$security$dto$SecurityDTO)
			};
			Object[] paramValues = {vCubeIds, locator, securityDTO};
			Object response = super.executeMethod("findVCubeComponentHolders", paramTypes, paramValues, false);
			// throw an application exception, if the client has received one from the server
			if (response instanceof java.lang.reflect.InvocationTargetException)
				throw (java.lang.reflect.InvocationTargetException) response;
			// Only this cast fixes the element type; the remote side must return a
			// VCubeComponentDTOHolder array or null.
			return (VCubeComponentDTOHolder[]) response;
		}
		catch (java.lang.reflect.InvocationTargetException ite) {
			Throwable t = ite.getCause();
			if (t instanceof java.rmi.RemoteException) {
				throw (RemoteException)t;
			}
			// runtime exceptions, errors and declared exceptions are rethrown directly
			if (t instanceof RuntimeException) throw (RuntimeException) t;
			if (t instanceof Error) throw (Error) t;
			if (t instanceof Exception) {
				org.apache.log4j.Logger.getLogger(this.getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.",t);
				throw new UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur.", (Exception)t);
			}
			org.apache.log4j.Logger.getLogger(this.getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.",t);
			throw new UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur." + t.getMessage());
		}
	}
	
	/**
	 * Sends exactly the same parameter types as findVCubeComponentHolders. Only the method name
	 * string tells the two remote operations apart, and only the cast decides the result type.
	 */
	public VCubeDTO[] findVCubes(VCubeID[] vCubeIds, Locator locator, SecurityDTO securityDTO)  throws RemoteException
	{
		try {
			Class[] paramTypes = {
				(cl$com$sas$solutions$odcs$client$model$VCubeID$ == null? cl$com$sas$solutions$odcs$client$model$VCubeID$ = loadClass("[Lcom.ralnoro.solutions.odcs.client.model.VCubeID;"): cl$com$sas$solutions$odcs$client$model$VCubeID$),
				(cl$com$sas$solutions$odcs$client$model$Locator == null? cl$com$sas$solutions$odcs$client$model$Locator = loadClass("com.ralnoro.solutions.odcs.client.model.Locator"): cl$com$sas$solutions$odcs$client$model$Locator),
				(cl$com$sas$solutions$security$dto$SecurityDTO == null? cl$com$sas$solutions$security$dto$SecurityDTO = loadClass("com.ralnoro.solutions.security.dto.SecurityDTO"): cl$com$sas$solutions$security$dto$SecurityDTO)
			};
			Object[] paramValues = {vCubeIds, locator, securityDTO};
			Object response = super.executeMethod("findVCubes", paramTypes, paramValues, false);
			// throw an application exception, if the client has received one from the server
			if (response instanceof java.lang.reflect.InvocationTargetException)
				throw (java.lang.reflect.InvocationTargetException) response;
			// An empty id array still makes a remote call; no local short-cut exists for it.
			return (VCubeDTO[]) response;
		}
		catch (java.lang.reflect.InvocationTargetException ite) {
			Throwable t = ite.getCause();
			if (t instanceof java.rmi.RemoteException) {
				throw (RemoteException)t;
			}
			// runtime exceptions, errors and declared exceptions are rethrown directly
			if (t instanceof RuntimeException) throw (RuntimeException) t;
			if (t instanceof Error) throw (Error) t;
			if (t instanceof Exception) {
				org.apache.log4j.Logger.getLogger(this.getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.",t);
				throw new UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur.", (Exception)t);
			}
			org.apache.log4j.Logger.getLogger(this.getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.",t);
			throw new UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur." + t.getMessage());
		}
	}
	
	/**
	 * The codes are sent as String[], resolved from the array form of the class name, and the
	 * result is cast to the same VCubeDTO[] type as findVCubes.
	 */
	public VCubeDTO[] findVCubesByCode(String[] codes, Locator locator, SecurityDTO securityDTO)  throws RemoteException
	{
		try {
			Class[] paramTypes = {
				(cl$java$lang$String$ == null? cl$java$lang$String$ = loadClass("[Ljava.lang.String;"): cl$java$lang$String$),
				(cl$com$sas$solutions$odcs$client$model$Locator == null? cl$com$sas$solutions$odcs$client$model$Locator = loadClass("com.ralnoro.solutions.odcs.client.model.Locator"): cl$com$sas$solutions$odcs$client$model$Locator),
				(cl$com$sas$solutions$security$dto$SecurityDTO == null? cl$com$sas$solutions$security$dto$SecurityDTO = loadClass("com.ralnoro.solutions.security.dto.SecurityDTO"): cl$com$sas$solutions$security$dto$SecurityDTO)
			};
			// Null codes, locator or securityDTO are placed in the array unchanged; no argument is
			// checked before the call.
			Object[] paramValues = {codes, locator, securityDTO};
			Object response = super.executeMethod("findVCubesByCode", paramTypes, paramValues, false);
			// throw an application exception, if the client has received one from the server
			if (response instanceof java.lang.reflect.InvocationTargetException)
				throw (java.lang.reflect.InvocationTargetException) response;
			return (VCubeDTO[]) response;
		}
		catch (java.lang.reflect.InvocationTargetException ite) {
			Throwable t = ite.getCause();
			if (t instanceof java.rmi.RemoteException) {
				throw (RemoteException)t;
			}
			// runtime exceptions, errors and declared exceptions are rethrown directly
			if (t instanceof RuntimeException) throw (RuntimeException) t;
			if (t instanceof Error) throw (Error) t;
			if (t instanceof Exception) {
				org.apache.log4j.Logger.getLogger(this.getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.",t);
				throw new UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur.", (Exception)t);
			}
			org.apache.log4j.Logger.getLogger(this.getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.",t);
			throw new UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur." + t.getMessage());
		}
	}
	
	/**
	 * Takes only two parameters and no id or code filter, so paramTypes and paramValues must both
	 * stay at length two.
	 */
	public VCubeDTO[] getVCubes(Locator locator, SecurityDTO securityDTO)  throws RemoteException
	{
		try {
			Class[] paramTypes = {
				(cl$com$sas$solutions$odcs$client$model$Locator == null? cl$com$sas$solutions$odcs$client$model$Locator = loadClass("com.ralnoro.solutions.odcs.client.model.Locator"): cl$com$sas$solutions$odcs$client$model$Locator),
				(cl$com$sas$solutions$security$dto$SecurityDTO == null? cl$com$sas$solutions$security$dto$SecurityDTO = loadClass("com.ralnoro.solutions.security.dto.SecurityDTO"): cl$com$sas$solutions$security$dto$SecurityDTO)
			};
			Object[] paramValues = {locator, securityDTO};
			// Uses the same executeMethod flag as the other five methods; it is passed as the
			// literal false in every call.
			Object response = super.executeMethod("getVCubes", paramTypes, paramValues, false);
			// throw an application exception, if the client has received one from the server
			if (response instanceof java.lang.reflect.InvocationTargetException)
				throw (java.lang.reflect.InvocationTargetException) response;
			return (VCubeDTO[]) response;
		}
		catch (java.lang.reflect.InvocationTargetException ite) {
			// Unwrapped the same way as in the other methods, so callers see the same exception
			// types from every finder call.
			Throwable t = ite.getCause();
			if (t instanceof java.rmi.RemoteException) {
				throw (RemoteException)t;
			}
			// runtime exceptions, errors and declared exceptions are rethrown directly
			if (t instanceof RuntimeException) throw (RuntimeException) t;
			if (t instanceof Error) throw (Error) t;
			if (t instanceof Exception) {
				org.apache.log4j.Logger.getLogger(this.getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.",t);
				throw new UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur.", (Exception)t);
			}
			org.apache.log4j.Logger.getLogger(this.getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.",t);
			throw new UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur." + t.getMessage());
		}
	}
	
	//helpers
	static Class loadClass(String className) {
		// Class.forName resolves the name with this class's own loader and initializes the class.
		// It is called at most once per cache field in the usual case, because each caller stores
		// the result.
		try { return Class.forName(className); }
		catch (ClassNotFoundException ex) {
			// A missing class becomes NoClassDefFoundError. This is an unchecked Error that the
			// InvocationTargetException handlers do not catch, so it propagates straight out of
			// the calling finder method. Only the message is kept; the ClassNotFoundException is
			// not attached as a cause.
			throw new NoClassDefFoundError(ex.getMessage());
		}
	}
}
