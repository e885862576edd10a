/*
 * Forwards the cube create, update, delete and property-write operations of VCubeManager through
 * the inherited executeMethod. Each method packs its parameter types and arguments into matching
 * arrays and calls executeMethod by name with false. It rethrows a returned
 * InvocationTargetException so a single catch can unwrap it. RemoteException, RuntimeException and
 * Error causes pass through unchanged, while other causes are logged and wrapped in
 * UnexpectedException. The void methods discard any normal result and use executeMethod's return
 * value only to detect failure.
 */
package com.ralnoro.solutions.odcs.client.services.http;

import com.ralnoro.solutions.j2ee.client.WebServiceBaseDelegate;
import com.ralnoro.solutions.odcs.client.CreateOptions;
import com.ralnoro.solutions.odcs.client.DeleteOptions;
import com.ralnoro.solutions.odcs.client.UpdateOptions;
import com.ralnoro.solutions.odcs.client.model.Localization;
import com.ralnoro.solutions.odcs.client.model.PropertyValueDTO;
import com.ralnoro.solutions.odcs.client.model.VCubeDTO;
import com.ralnoro.solutions.odcs.client.model.VCubeID;
import com.ralnoro.solutions.odcs.client.services.VCubeManager;
import com.ralnoro.svcs.authentication.client.SecurityContext;

import java.io.Serializable;
import java.lang.reflect.InvocationTargetException;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;

import org.apache.log4j.Logger;

/**
 * Web Service Delegate that allows the V Cube manager functionality to be
 * invoked from client classes that are outside of the EJB JVM. Internally it
 * looks up the local V Cube Manager EJB home and invokes the appropriate
 * methods on the home (which internally invoke the V Cube Manager).
 * 
 */
public class VCubeManagerHttpService extends WebServiceBaseDelegate implements
		VCubeManager, Serializable {
	
	/**
	 * Passes the base delegate fixed strings that differ from the finder's, so calls from this
	 * class go to the manager target. No state is kept here beyond the base class.
	 */
	public VCubeManagerHttpService() {
		super("sas/solutions/odcs/VCubeManager", "com.ralnoro.solutions.odcs.client.services.ejb.VCubeManagerHome", "ODCS for Sol WebServices 5.1");
	}

	/**
	 * Writes property values onto one cube. It returns nothing, so a successful call leaves no
	 * trace for the caller.
	 */
	public void setPropertyValues(VCubeID primaryKey,
			PropertyValueDTO[] propertyValues, SecurityContext securityContext) throws RemoteException {
		
		try{
			
			// The array types must match the target signature by position: key, property value
			// array, security context.
			Class[]  paraClas = {VCubeID.class,PropertyValueDTO[].class,SecurityContext.class};

			Object[] args = {primaryKey,propertyValues,securityContext};

			Object result = super.executeMethod("setPropertyValues",paraClas,args,false);

			// This check is the only reason the result is kept. Any other returned value is
			// ignored.
			if(result instanceof InvocationTargetException) throw (InvocationTargetException)result;

		} catch (InvocationTargetException e){

			// The cause is the exception raised by the target method, and it goes through the same
			// ordered checks as in the finder.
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
				// This is reached only by checked exceptions other than RemoteException, which
				// this signature cannot declare. The original stays attached as the cause.
				Logger.getLogger(getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", t);
				throw new UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur.",(Exception)t);
			}
			else{
				// This handles a Throwable outside both Exception and Error. Only its message
				// survives, because UnexpectedException is built here without a cause.
				Logger.getLogger(getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", t);
				throw new UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur." + t.getMessage());
			}

		}
	}

	/**
	 * @see com.ralnoro.solutions.odcs.client.services.VCubeManager#createVCubes(VCubeDTO[],
	 *      CreateOptions, SecurityContext)
	 */
	public VCubeDTO[] createVCubes(VCubeDTO[] models, CreateOptions options, SecurityContext securityContext)
			throws RemoteException {
		
		try{

			// The options type is CreateOptions, so this array tells this method apart from
			// updateVCubes, which uses UpdateOptions.
			Class[]  paraClas = {VCubeDTO[].class,CreateOptions.class,SecurityContext.class};

			Object[] args = {models,options,securityContext};

			Object result = super.executeMethod("createVCubes",paraClas,args,false);

			if(result instanceof InvocationTargetException) throw (InvocationTargetException)result;

			// The returned array comes from the executeMethod result, not from the models
			// argument.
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
	 * @see com.ralnoro.solutions.odcs.client.services.VCubeManager#updateVCubes(VCubeDTO[],
	 *      UpdateOptions, SecurityContext)
	 */
	public VCubeDTO[] updateVCubes(VCubeDTO[] models, UpdateOptions options, SecurityContext securityContext)
			throws RemoteException {
		
		try{

			// The first parameter type is the same as in createVCubes. The UpdateOptions type and
			// the name string decide which target method is picked.
			Class[]  paraClas = {VCubeDTO[].class,UpdateOptions.class,SecurityContext.class};

			Object[] args = {models,options,securityContext};

			Object result = super.executeMethod("updateVCubes",paraClas,args,false);

			if(result instanceof InvocationTargetException) throw (InvocationTargetException)result;

			// A null result comes back as null, and a result of a different type raises
			// ClassCastException outside the catch.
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
	 * @see com.ralnoro.solutions.odcs.client.services.VCubeManager#deleteVCubes(VCubeID[],
	 *      DeleteOptions, SecurityContext)
	 */
	public void deleteVCubes(VCubeID[] primaryKeys, DeleteOptions options, SecurityContext securityContext)
			throws RemoteException {

		try{

			// Batch delete by key array. Like setPropertyValues it returns nothing, so only
			// exceptions report failure.
			Class[]  paraClas = {VCubeID[].class,DeleteOptions.class,SecurityContext.class};

			Object[] args = {primaryKeys,options,securityContext};

			Object result = super.executeMethod("deleteVCubes",paraClas,args,false);

			if(result instanceof InvocationTargetException) throw (InvocationTargetException)result;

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
	 * @see com.ralnoro.solutions.odcs.client.services.VCubeManager#updateVCube(VCubeID,
	 *      Localization[], UpdateOptions, SecurityContext)
	 */
	public void updateVCube(VCubeID primaryKey, Localization[] localizations,
			UpdateOptions options, SecurityContext securityContext) throws RemoteException {
		
		try{

			// This is the only signature here with four parameters. Both arrays must list key,
			// localizations, options and context in this order.
			Class[]  paraClas = {VCubeID.class,Localization[].class,UpdateOptions.class,SecurityContext.class};

			Object[] args = {primaryKey,localizations,options,securityContext};

			// The name differs from updateVCubes only by the trailing s, so a wrong name string
			// would silently match the other signature's name.
			Object result = super.executeMethod("updateVCube",paraClas,args,false);

			if(result instanceof InvocationTargetException) throw (InvocationTargetException)result;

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
