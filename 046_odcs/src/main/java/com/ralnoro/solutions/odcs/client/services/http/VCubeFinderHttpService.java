/*
 * Passes each finder call through the inherited executeMethod and turns its outcome back into the
 * typed results and exceptions of the VCubeFinder interface. Every method follows the same path.
 * It builds a Class array and an Object array that match the target signature by position, then
 * calls executeMethod with the method name and false. If the result is an
 * InvocationTargetException it throws it, and otherwise casts the result to the return type. One
 * catch block then unwraps the cause. RemoteException, RuntimeException and Error are rethrown
 * unchanged, and anything else is logged and wrapped in UnexpectedException.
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
import com.ralnoro.svcs.authentication.client.SecurityContext;

import java.io.Serializable;
import java.lang.reflect.InvocationTargetException;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import java.util.Set;

import org.apache.log4j.Logger;

/**
 * Web Service Delegate that allows the V Cube finder functionality to be
 * invoked from client classes that are outside of the EJB JVM. Internally it
 * looks up the local V Cube Finder EJB home and invokes the appropriate methods
 * on the home (which internally invoke the V Cube Finder).
 * 
 */
public class VCubeFinderHttpService extends WebServiceBaseDelegate implements
		VCubeFinder, Serializable {
	
	/**
	 * Hands the base delegate three fixed strings, and all later executeMethod calls in this class
	 * depend on them. The instance holds no fields of its own, so all connection state belongs to
	 * the base class.
	 */
	public VCubeFinderHttpService() {
		super("sas/solutions/odcs/VCubeFinder", "com.ralnoro.solutions.odcs.client.services.ejb.VCubeFinderHome", "ODCS for Sol WebServices 5.1");
	}
	
	/**
	 * Fetches the localizations of one cube for the given locales.
	 */
	public Localization[] getLocalizations(VCubeID primaryKey,
			LocaleID[] locales, SecurityContext securityContext) throws RemoteException {
		
		try{
			// The target method is picked by name together with this array, so the entries must
			// stay in the same order and of the same types as the target signature and as the args
			// array below.
			Class[]  paraClas = {VCubeID.class,LocaleID[].class,SecurityContext.class};

			Object[] args = {primaryKey,locales,securityContext};

			// executeMethod can hand back an InvocationTargetException as its return value instead
			// of throwing it, so the result is type-checked before it is cast.
			Object result = super.executeMethod("getLocalizations",paraClas,args,false);

			// Throwing the returned exception here sends it into the same catch block as one
			// thrown by executeMethod itself, so both cases are unwrapped in one place.
			if(result instanceof InvocationTargetException) throw (InvocationTargetException)result;

			// A null result passes the cast and is returned as null. A result of any other type
			// raises ClassCastException, which this method does not catch.
			return (Localization[]) result;

		} catch (InvocationTargetException e){

			// The cause holds the exception the target method actually threw. The wrapper itself
			// is never rethrown.
			Throwable t = e.getCause();

			// The order of the checks matters. RemoteException and RuntimeException are both
			// subclasses of Exception, so testing for Exception first would wrap them. For
			// example, an IllegalArgumentException thrown remotely stops at the RuntimeException
			// branch and reaches the caller unchanged.
			if(t instanceof RemoteException){
				throw (RemoteException) t;
			}
			else if(t instanceof RuntimeException){
				throw (RuntimeException)t;
			}
			else if(t instanceof Error){
				throw (Error)t;
			}
			else if(t instanceof Exception){
				// Checked exceptions other than RemoteException cannot be rethrown through this
				// signature, so they are logged and wrapped with the original kept as the cause.
				Logger.getLogger(getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", t);
				throw new UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur.",(Exception)t);
			}
			else{
				// This branch handles a Throwable that is neither an Exception nor an Error. It
				// cannot be passed as the cause here, so only its message is appended to the text.
				Logger.getLogger(getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", t);
				throw new UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur." + t.getMessage());
			}
		}
	}

	/**
	 * @see com.ralnoro.solutions.odcs.client.services.VCubeFinder#getPropertyValues(VCubeID,
	 *      Locator, SecurityContext)
	 */
	public VCubePropertyValueDTO[] getPropertyValues(VCubeID primaryKey,
			Locator locator,SecurityContext securityContext) throws RemoteException {
		
		try{

			// Same parameter order as the interface method: key, locator, security context.
			Class[]  paraClas = {VCubeID.class,Locator.class,SecurityContext.class};

			Object[] args = {primaryKey,locator,securityContext};

			// The method name string must match the target's name exactly, because the types alone
			// do not pick the method.
			Object result = super.executeMethod("getPropertyValues",paraClas,args,false);

			if(result instanceof InvocationTargetException) throw (InvocationTargetException)result;

			return (VCubePropertyValueDTO[]) result;

		} catch (InvocationTargetException e){

			Throwable t = e.getCause();

			if(t instanceof RemoteException){
				throw (RemoteException) t;
			}
			else if(t instanceof RuntimeException){
				throw (RuntimeException)t;
			}
			else if(t instanceof Error){
				throw (Error)t;
			}
			else if(t instanceof Exception){
				Logger.getLogger(getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", t);
				throw new UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur.",(Exception)t);
			}
			else{
				Logger.getLogger(getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", t);
				throw new UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur." + t.getMessage());
			}

		}
	}

	/**
	 * @see com.ralnoro.solutions.odcs.client.services.VCubeFinder#findVCubeComponentHolders(VCubeID[],
	 *      Locator, SecurityContext)
	 */
	public VCubeComponentDTOHolder[] findVCubeComponentHolders(
			VCubeID[] primaryKeys, Locator locator, SecurityContext securityContext)
			throws RemoteException {
		
		try{

			// VCubeID[].class is the array type, which tells this batch lookup apart from the
			// single-key signatures above.
			Class[]  paraClas = {VCubeID[].class,Locator.class,SecurityContext.class};

			Object[] args = {primaryKeys,locator,securityContext};

			// The result is one holder per request as returned by the target. This code does not
			// check the length against primaryKeys.
			Object result = super.executeMethod("findVCubeComponentHolders",paraClas,args,false);

			if(result instanceof InvocationTargetException) throw (InvocationTargetException)result;

			return (VCubeComponentDTOHolder[]) result;

		} catch (InvocationTargetException e){

			Throwable t = e.getCause();

			if(t instanceof RemoteException){
				throw (RemoteException) t;
			}
			else if(t instanceof RuntimeException){
				throw (RuntimeException)t;
			}
			else if(t instanceof Error){
				throw (Error)t;
			}
			else if(t instanceof Exception){
				Logger.getLogger(getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", t);
				throw new UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur.",(Exception)t);
			}
			else{
				Logger.getLogger(getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", t);
				throw new UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur." + t.getMessage());
			}

		}
	}
	
	/**
	 * @see com.ralnoro.solutions.odcs.client.services.VCubeFinder#findVCubes(VCubeID[],
	 *      Locator, SecurityContext)
	 */
	public VCubeDTO[] findVCubes(VCubeID[] primaryKeys, Locator locator, SecurityContext securityContext) throws RemoteException {

		try{

			Class[]  paraClas = {VCubeID[].class,Locator.class,SecurityContext.class};

			Object[] args = {primaryKeys,locator,securityContext};

			// The parameter types are the same as in findVCubeComponentHolders, so only this name
			// string decides which target method runs.
			Object result = super.executeMethod("findVCubes",paraClas,args,false);

			if(result instanceof InvocationTargetException) throw (InvocationTargetException)result;

			return (VCubeDTO[]) result;

		} catch (InvocationTargetException e){

			Throwable t = e.getCause();

			if(t instanceof RemoteException){
				throw (RemoteException) t;
			}
			else if(t instanceof RuntimeException){
				throw (RuntimeException)t;
			}
			else if(t instanceof Error){
				throw (Error)t;
			}
			else if(t instanceof Exception){
				Logger.getLogger(getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", t);
				throw new UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur.",(Exception)t);
			}
			else{
				Logger.getLogger(getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", t);
				throw new UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur." + t.getMessage());
			}

		}
	}

	/**
	 * @see com.ralnoro.solutions.odcs.client.services.VCubeFinder#findVCubesByCode(String[],
	 *      Locator, SecurityContext)
	 */
	public VCubeDTO[] findVCubesByCode(String[] codes, Locator locator, SecurityContext securityContext)
			throws RemoteException {
		
		try{

			// This lookup takes codes rather than keys, so the first parameter type is
			// String[].class. Passing a VCubeID[] here would not match the declared types.
			Class[]  paraClas = {String[].class,Locator.class,SecurityContext.class};

			Object[] args = {codes,locator,securityContext};

			Object result = super.executeMethod("findVCubesByCode",paraClas,args,false);

			if(result instanceof InvocationTargetException) throw (InvocationTargetException)result;

			return (VCubeDTO[]) result;

		} catch (InvocationTargetException e){

			Throwable t = e.getCause();

			if(t instanceof RemoteException){
				throw (RemoteException) t;
			}
			else if(t instanceof RuntimeException){
				throw (RuntimeException)t;
			}
			else if(t instanceof Error){
				throw (Error)t;
			}
			else if(t instanceof Exception){
				Logger.getLogger(getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", t);
				throw new UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur.",(Exception)t);
			}
			else{
				Logger.getLogger(getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", t);
				throw new UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur." + t.getMessage());
			}

		}

	}

	/**
	 * @see com.ralnoro.solutions.odcs.client.services.VCubeFinder#getActiveVCubeCodes(SecurityContext)
	 */
	public Set getActiveVCubeCodes(SecurityContext securityContext) throws RemoteException {
		
		try{
			
			// The only argument is the security context, so both arrays have exactly one element.
			Class[]  paraClas = {SecurityContext.class};

			Object[] args = {securityContext};

			Object result = super.executeMethod("getActiveVCubeCodes",paraClas,args,false);

			if(result instanceof InvocationTargetException) throw (InvocationTargetException)result;
			
			// The result is returned as a raw Set. Its element types are not checked here.
			return (Set) result;
			
		} catch (InvocationTargetException e){

			Throwable t = e.getCause();

			if(t instanceof RemoteException){
				throw (RemoteException) t;
			}
			else if(t instanceof RuntimeException){
				throw (RuntimeException)t;
			}
			else if(t instanceof Error){
				throw (Error)t;
			}
			else if(t instanceof Exception){
				Logger.getLogger(getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", t);
				throw new UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur.",(Exception)t);
			}
			else{
				Logger.getLogger(getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", t);
				throw new UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur." + t.getMessage());
			}

		}
			
	}
	
	/**
	 * @see com.ralnoro.solutions.odcs.client.services.VCubeFinder#getVCubes(Locator, SecurityContext)
	 */
	public VCubeDTO[] getVCubes(Locator locator, SecurityContext securityContext) throws RemoteException {
		
		try{

			// Two-parameter form without keys. Both arrays must keep locator before
			// securityContext.
			Class[]  paraClas = {Locator.class,SecurityContext.class};

			Object[] args = {locator,securityContext};
			
			Object result = super.executeMethod("getVCubes",paraClas,args,false);

			if(result instanceof InvocationTargetException) throw (InvocationTargetException)result;

			// Returns exactly what the target produced. No filtering or copying happens on this
			// side.
			return (VCubeDTO[]) result;

		} catch (InvocationTargetException e){

			Throwable t = e.getCause();

			if(t instanceof RemoteException){
				throw (RemoteException) t;
			}
			else if(t instanceof RuntimeException){
				throw (RuntimeException)t;
			}
			else if(t instanceof Error){
				throw (Error)t;
			}
			else if(t instanceof Exception){
				Logger.getLogger(getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", t);
				throw new UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur.",(Exception)t);
			}
			else{
				Logger.getLogger(getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", t);
				throw new UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur." + t.getMessage());
			}

		}

	}

}
