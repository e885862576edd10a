/*
 * Implements JMSWorkItemManager on the client by forwarding both of its calls through the
 * inherited executeMethod. Each call packs its arguments, calls by name, ignores any non-failure
 * result and unwraps failures from InvocationTargetException. invokeWorkItemRequest also declares
 * ConnectionException, so its unwrapping rethrows a cause of that type unchanged before the other
 * branches. handleWorkItemResponse declares only RemoteException. Neither call passes a
 * SecurityContext.
 */
package com.ralnoro.solutions.odcs.client.services.http;

import com.ralnoro.solutions.j2ee.client.WebServiceBaseDelegate;
import com.ralnoro.solutions.odcs.client.ConnectionException;
import com.ralnoro.solutions.odcs.client.services.JMSWorkItemManager;

import java.io.Serializable;
import java.lang.reflect.InvocationTargetException;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;

import org.apache.log4j.Logger;

/**
 * Adds no fields, so both calls depend only on the base delegate's state and the values fixed by
 * the constructor below.
 */
public class JMSWorkItemManagerHttpService extends WebServiceBaseDelegate implements JMSWorkItemManager, Serializable{

	/**
	 * The three strings given here fix what the base delegate works with for every call this
	 * instance makes.
	 */
	public JMSWorkItemManagerHttpService() {
		super(
				"sas/solutions/odcs/JMSWorkItemManager",
				"com.ralnoro.solutions.odcs.client.services.ejb.JMSWorkItemManagerHome",
				"ODCS for Sol WebServices 5.1");
	}
	
    /**
     * Forwards a WorkItemRequest for the given server together with a WorkItemResponseHandler. The
     * handler is sent as an ordinary argument in the value array; this method never invokes it
     * itself.
     */
    public void invokeWorkItemRequest(com.ralnoro.solutions.odcs.client.model.ServerID server,  
            com.ralnoro.solutions.odcs.client.jms.WorkItemRequest request,
            com.ralnoro.solutions.odcs.client.jms.WorkItemResponseHandler handler) throws com.ralnoro.solutions.odcs.client.ConnectionException,java.rmi.RemoteException {
        
             
            try {    
                    // The handler's declared type, not its runtime class, is listed here, so the
                    // type array stays the same whatever implementation the caller passes.
                    Class[] executeMethodParamTypes = {com.ralnoro.solutions.odcs.client.model.ServerID.class,  com.ralnoro.solutions.odcs.client.jms.WorkItemRequest.class,  com.ralnoro.solutions.odcs.client.jms.WorkItemResponseHandler.class};
                    Object[] executeMethodParamValues = {server, request, handler};
                
                    Object executeMethodReturn = super.executeMethod("invokeWorkItemRequest", 
                            executeMethodParamTypes, 
                            executeMethodParamValues, 
                            false);  
                
                    // A returned InvocationTargetException is rethrown into the catch below; any
                    // other result is dropped because the method is void.
                    if (executeMethodReturn instanceof InvocationTargetException) {
                        throw (InvocationTargetException) executeMethodReturn;
                    } else {
                        return;
                    }    
            }
            catch(InvocationTargetException e) {                    
                    // unpack RemoteException from call via reflection.
                    Throwable throwable = e.getCause();
          
                    // ConnectionException is tested first so a cause of that declared type is
                    // rethrown as itself before any later, broader branch could take it.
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
                        // A checked cause that matched neither declared type is logged and wrapped
                        // in UnexpectedException, a RemoteException subclass, so the throws clause
                        // still holds.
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
     * Sends a single WorkItemResponse and returns nothing. With no ConnectionException in this
     * method's throws clause, a cause of that type is handled by whichever later branch matches
     * its type.
     */
    public void handleWorkItemResponse(com.ralnoro.solutions.odcs.client.jms.WorkItemResponse res) throws java.rmi.RemoteException {
        
             
            try {    
                    // One-element arrays: the response is the only argument, so its type and value
                    // occupy slot 0 of each array.
                    Class[] executeMethodParamTypes = {com.ralnoro.solutions.odcs.client.jms.WorkItemResponse.class};
                    Object[] executeMethodParamValues = {res};
                
                    Object executeMethodReturn = super.executeMethod("handleWorkItemResponse", 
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
          
                    // This chain lacks the ConnectionException branch, so RemoteException is the
                    // first test here.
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
                        // For a Throwable that is neither an Exception nor an Error, only the
                        // message text is carried into the new exception, with no cause attached.
                        Logger.getLogger(this.getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", throwable);
                        throw new UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur."+throwable.getMessage()); 
                    }
            }           
         
    }

}
