/*
 * Implements LoadDetailFacts on the client by forwarding three calls through the inherited
 * executeMethod. Each call packs its argument types and values into parallel arrays, calls by
 * operation name, ignores any non-failure result and unwraps failures from
 * InvocationTargetException. writeDetailFacts and cleanupDetailFacts declare ConnectionException
 * and rethrow a cause of that type first. loadDetailFacts declares only RemoteException, so its
 * unwrapping has no such branch. All three methods return void and take a SecurityContext as their
 * last argument.
 */
package com.ralnoro.solutions.odcs.client.services.http;

import com.ralnoro.solutions.j2ee.client.WebServiceBaseDelegate;
import com.ralnoro.solutions.odcs.client.ConnectionException;
import com.ralnoro.solutions.odcs.client.services.LoadDetailFacts;

import java.io.Serializable;
import java.lang.reflect.InvocationTargetException;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;

import org.apache.log4j.Logger;

/**
 * Adds no fields of its own; like the other delegates, it relies on the base class and on the
 * constructor's fixed strings.
 */
public class LoadDetailFactsHttpService extends WebServiceBaseDelegate implements LoadDetailFacts, Serializable{

	/**
	 * Binds this instance to three fixed strings passed to the base constructor; none of the
	 * methods below supply them again.
	 */
	public LoadDetailFactsHttpService() {
		super(
				"sas/solutions/odcs/LoadDetailFacts",
				"com.ralnoro.solutions.odcs.client.services.ejb.LoadDetailFactsHome",
				"ODCS for Sol WebServices 5.1");
	}
	
    /**
     * Sends a FactDTO array together with the FactSetID it belongs to. The array is forwarded as
     * one argument, and null or empty input is not checked here.
     */
    public void writeDetailFacts(com.ralnoro.solutions.odcs.client.model.FactDTO[] vals,  
            com.ralnoro.solutions.odcs.client.model.FactSetID facts,
            com.ralnoro.svcs.authentication.client.SecurityContext secContext) throws com.ralnoro.solutions.odcs.client.ConnectionException,java.rmi.RemoteException {
        
             
            try {    
                    // The value array lists vals before facts, matching the parameter order; the
                    // type array must keep FactDTO[].class and FactSetID.class in the same
                    // positions.
                    Class[] executeMethodParamTypes = {com.ralnoro.solutions.odcs.client.model.FactDTO[].class,  com.ralnoro.solutions.odcs.client.model.FactSetID.class,  com.ralnoro.svcs.authentication.client.SecurityContext.class};
                    Object[] executeMethodParamValues = {vals, facts, secContext};
                
                    Object executeMethodReturn = super.executeMethod("writeDetailFacts", 
                            executeMethodParamTypes, 
                            executeMethodParamValues, 
                            false);  
                
                    // As a void call, only a returned InvocationTargetException is acted on; any
                    // other returned object is discarded.
                    if (executeMethodReturn instanceof InvocationTargetException) {
                        throw (InvocationTargetException) executeMethodReturn;
                    } else {
                        return;
                    }    
            }
            catch(InvocationTargetException e) {                    
                    // unpack RemoteException from call via reflection.
                    Throwable throwable = e.getCause();
          
                    // ConnectionException is checked before RemoteException so that a cause of
                    // that declared type is rethrown as itself, whatever its relation to the later
                    // branches.
                    if (throwable instanceof ConnectionException) {
                        throw ((ConnectionException)throwable);
                    }
                    else if (throwable instanceof RemoteException) {
                        throw ((RemoteException)throwable);
                    }
                    else if (throwable instanceof RuntimeException) { 
                        throw (RuntimeException) throwable;
                    }
                    else if (throwable instanceof Error) { 
                        throw (Error) throwable;
                    }
                    else if (throwable instanceof Exception) { 
                        // Any remaining checked cause is neither declared nor unchecked, so it is
                        // logged and wrapped in UnexpectedException with the original kept as its
                        // cause.
                        Logger.getLogger(this.getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", throwable); 
                        throw new UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur.",(Exception)throwable);
                    }
                    else {
                        // For a bare Throwable, the message is appended with no separator, and the
                        // original object survives only in the log entry.
                        Logger.getLogger(this.getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", throwable);
                        throw new UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur."+throwable.getMessage()); 
                    }
            }           
         
    }

    /**
     * Sends an array of FactSetIDs in one call. It declares ConnectionException, so its unwrapping
     * has the same extra first branch as writeDetailFacts.
     */
    public void cleanupDetailFacts(com.ralnoro.solutions.odcs.client.model.FactSetID[] factSetIds,  
            com.ralnoro.svcs.authentication.client.SecurityContext secContext) throws com.ralnoro.solutions.odcs.client.ConnectionException,java.rmi.RemoteException {
        
             
            try {    
                    // FactSetID[].class marks the whole id array as a single parameter, keeping
                    // both arrays at two entries.
                    Class[] executeMethodParamTypes = {com.ralnoro.solutions.odcs.client.model.FactSetID[].class,  com.ralnoro.svcs.authentication.client.SecurityContext.class};
                    Object[] executeMethodParamValues = {factSetIds, secContext};
                
                    // The operation name is the only thing that ties this call to cleanup; the
                    // arrays alone could match another operation with the same parameter types.
                    Object executeMethodReturn = super.executeMethod("cleanupDetailFacts", 
                            executeMethodParamTypes, 
                            executeMethodParamValues, 
                            false);  
                
                    if (executeMethodReturn instanceof InvocationTargetException) {
                        throw (InvocationTargetException) executeMethodReturn;
                    } else {
                        return;
                    }    
            }
            catch(InvocationTargetException e) {                    
                    // unpack RemoteException from call via reflection.
                    Throwable throwable = e.getCause();
          
                    // A ConnectionException cause is rethrown as itself here, because this method
                    // declares it.
                    if (throwable instanceof ConnectionException) {
                        throw ((ConnectionException)throwable);
                    }
                    else if (throwable instanceof RemoteException) {
                        throw ((RemoteException)throwable);
                    }
                    else if (throwable instanceof RuntimeException) { 
                        throw (RuntimeException) throwable;
                    }
                    else if (throwable instanceof Error) { 
                        throw (Error) throwable;
                    }
                    else if (throwable instanceof Exception) { 
                        Logger.getLogger(this.getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", throwable); 
                        throw new UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur.",(Exception)throwable);
                    }
                    else {
                        Logger.getLogger(this.getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", throwable);
                        throw new UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur."+throwable.getMessage()); 
                    }
            }           
         
    }

    /**
     * Forwards a VCubeID, a destination FactSetID, an array of source FactSetIDs and an array of
     * Selectors. This method declares only RemoteException, unlike the other two in this class.
     */
    public void loadDetailFacts(com.ralnoro.solutions.odcs.client.model.VCubeID vcube,  
            com.ralnoro.solutions.odcs.client.model.FactSetID destFact,
            com.ralnoro.solutions.odcs.client.model.FactSetID[] srcFacts,
            com.ralnoro.solutions.odcs.client.query.Selector[] sels,
            com.ralnoro.svcs.authentication.client.SecurityContext secContext) throws java.rmi.RemoteException {
        
             
            try {    
                    // Five entries in each array; the destination and source fact sets appear as
                    // FactSetID.class and FactSetID[].class, so a single id and the array must not
                    // trade slots.
                    Class[] executeMethodParamTypes = {com.ralnoro.solutions.odcs.client.model.VCubeID.class,  com.ralnoro.solutions.odcs.client.model.FactSetID.class,  com.ralnoro.solutions.odcs.client.model.FactSetID[].class,  com.ralnoro.solutions.odcs.client.query.Selector[].class,  com.ralnoro.svcs.authentication.client.SecurityContext.class};
                    Object[] executeMethodParamValues = {vcube, destFact, srcFacts, sels, secContext};
                
                    Object executeMethodReturn = super.executeMethod("loadDetailFacts", 
                            executeMethodParamTypes, 
                            executeMethodParamValues, 
                            false);  
                
                    // Any non-failure result is discarded; a caller gets nothing back from a load
                    // except through exceptions.
                    if (executeMethodReturn instanceof InvocationTargetException) {
                        throw (InvocationTargetException) executeMethodReturn;
                    } else {
                        return;
                    }    
            }
            catch(InvocationTargetException e) {                    
                    // unpack RemoteException from call via reflection.
                    Throwable throwable = e.getCause();
          
                    // With no ConnectionException in the throws clause, a cause of that type falls
                    // to whichever later branch matches it. If it is checked and not a
                    // RemoteException, it ends up wrapped in UnexpectedException.
                    if (throwable instanceof RemoteException){
                        throw ((RemoteException)throwable);
                    }
                    else if (throwable instanceof RuntimeException) { 
                        throw (RuntimeException) throwable;
                    }
                    else if (throwable instanceof Error) { 
                        throw (Error) throwable;
                    }
                    else if (throwable instanceof Exception) { 
                        Logger.getLogger(this.getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", throwable); 
                        throw new UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur.",(Exception)throwable);
                    }
                    else {
                        // The last branch wraps only the message text of a Throwable that is
                        // neither an Exception nor an Error.
                        Logger.getLogger(this.getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", throwable);
                        throw new UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur."+throwable.getMessage()); 
                    }
            }           
         
    }

}
