/*
 * Implements HierarchyManager on the client by handing every call to the inherited executeMethod
 * of WebServiceBaseDelegate. Each method packs its parameter types and values into two parallel
 * arrays and passes them with the operation name. It then either casts the returned object to the
 * declared result type or returns nothing. A failure can arrive as an InvocationTargetException
 * that is either thrown or returned as the result; both cases meet in one catch block. That block
 * unwraps the cause so the caller sees a RemoteException, an unchecked exception, an Error, or an
 * UnexpectedException wrapping anything else. The class declares no fields of its own.
 */
package com.ralnoro.solutions.odcs.client.services.http;

import com.ralnoro.solutions.j2ee.client.WebServiceBaseDelegate;
import com.ralnoro.solutions.odcs.client.services.HierarchyManager;

import java.io.Serializable;
import java.lang.reflect.InvocationTargetException;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;

import org.apache.log4j.Logger;

/**
 * Declared Serializable alongside the service interface; since no fields are added here, any
 * serialized state is whatever the base delegate holds.
 */
public class HierarchyManagerHttpService extends WebServiceBaseDelegate implements HierarchyManager, Serializable {

	/**
	 * Every instance is bound at construction to three fixed strings handed to the base
	 * constructor; the methods below pass only an operation name and its arguments, so anything
	 * else the base needs must come from these values.
	 */
	public HierarchyManagerHttpService() {
		super(
				"sas/solutions/odcs/HierarchyManager",
				"com.ralnoro.solutions.odcs.client.services.ejb.HierarchyManagerHome",
				"ODCS for Sol WebServices 5.1");
	}
	
	
    /**
     * Sends the six arguments as one call named createHierarchy and returns the result cast to
     * HierarchyDTO. A null result comes back as null, while an object of any other type makes the
     * cast throw ClassCastException, which the catch below does not handle.
     */
    public com.ralnoro.solutions.odcs.client.model.HierarchyDTO createHierarchy(com.ralnoro.solutions.odcs.client.model.DimensionID dim,  
            com.ralnoro.solutions.odcs.client.model.HierarchyDTO hier,
            com.ralnoro.solutions.odcs.client.model.ChildParentDTO[] memberTree,
            com.ralnoro.solutions.odcs.client.model.MemberID defaultMember,
            com.ralnoro.solutions.odcs.client.CreateOptions options,
            com.ralnoro.svcs.authentication.client.SecurityContext secContext) throws java.rmi.RemoteException {
        
             
            try {    
                    // Both arrays must have the same length and list the parameters in the same
                    // order, position by position. Slot 2 holds ChildParentDTO[].class, the array
                    // class, because the whole member tree is a single argument in the value
                    // array.
                    Class[] executeMethodParamTypes = {com.ralnoro.solutions.odcs.client.model.DimensionID.class,  com.ralnoro.solutions.odcs.client.model.HierarchyDTO.class,  com.ralnoro.solutions.odcs.client.model.ChildParentDTO[].class,  com.ralnoro.solutions.odcs.client.model.MemberID.class,  com.ralnoro.solutions.odcs.client.CreateOptions.class,  com.ralnoro.svcs.authentication.client.SecurityContext.class};
                    Object[] executeMethodParamValues = {dim, hier, memberTree, defaultMember, options, secContext};
                
                    // The fourth argument is false in every call in this class; the operation name
                    // is a plain string, so renaming the interface method does not update it.
                    Object executeMethodReturn = super.executeMethod("createHierarchy", 
                            executeMethodParamTypes, 
                            executeMethodParamValues, 
                            false);  
                
                    // The base call may hand back an InvocationTargetException as its result
                    // instead of throwing it. Rethrowing it here sends it into the catch below, so
                    // returned and thrown failures share one unwrapping path.
                    if (executeMethodReturn instanceof InvocationTargetException) {
                        throw (InvocationTargetException) executeMethodReturn;
                    } else {
                        return (com.ralnoro.solutions.odcs.client.model.HierarchyDTO)executeMethodReturn;
                    }    
            }
            catch(InvocationTargetException e) {                    
                    // unpack RemoteException from call via reflection.
                    Throwable throwable = e.getCause();
          
                    // RemoteException is tested first because it is the only checked exception in
                    // the throws clause, so it is the one checked cause that can be rethrown
                    // unchanged.
                    if (throwable instanceof RemoteException){
                        throw ((RemoteException)throwable);
                    }
                    else if (throwable instanceof RuntimeException) { 
                        // Unchecked exceptions and Errors pass straight through as they are, since
                        // the compiler lets them escape without being declared.
                        throw (RuntimeException) throwable;
                    }
                    else if (throwable instanceof Error) { 
                        throw (Error) throwable;
                    }
                    else if (throwable instanceof Exception) { 
                        // Any other checked Exception cannot be rethrown under this signature, so
                        // it is logged and then wrapped in java.rmi.UnexpectedException. That
                        // class is a RemoteException subclass, which satisfies the throws clause,
                        // and this constructor keeps the original as its cause.
                        Logger.getLogger(this.getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", throwable); 
                        throw new UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur.",(Exception)throwable);
                    }
                    else {
                        // Reached only by a Throwable that is neither an Exception nor an Error.
                        // This constructor takes no cause, so the original message is appended
                        // directly after the fixed text with no separator, and the stack trace is
                        // kept only in the log entry.
                        Logger.getLogger(this.getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", throwable);
                        throw new UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur."+throwable.getMessage()); 
                    }
            }           
         
    }

    /**
     * Forwards copyHierarchy.
     */
    public com.ralnoro.solutions.odcs.client.model.HierarchyDTO copyHierarchy(com.ralnoro.solutions.odcs.client.model.HierarchyID id, 
            com.ralnoro.solutions.odcs.client.model.HierarchyDTO hierarchy,
            com.ralnoro.solutions.odcs.client.CopyOptions options,
            com.ralnoro.svcs.authentication.client.SecurityContext secContext) throws java.rmi.RemoteException {
        
             
            try {    
                    // Changing this operation's signature means updating the type array, the value
                    // array and the operation name together, because the compiler does not check
                    // them against each other.
                    Class[] executeMethodParamTypes = {com.ralnoro.solutions.odcs.client.model.HierarchyID.class,  com.ralnoro.solutions.odcs.client.model.HierarchyDTO.class,  com.ralnoro.solutions.odcs.client.CopyOptions.class,  com.ralnoro.svcs.authentication.client.SecurityContext.class};
                    Object[] executeMethodParamValues = {id, hierarchy, options, secContext};
                
                    // Same shape as createHierarchy: the operation name here must match the
                    // intended remote operation exactly, since a typo surfaces only at run time.
                    Object executeMethodReturn = super.executeMethod("copyHierarchy", 
                            executeMethodParamTypes, 
                            executeMethodParamValues, 
                            false);  
                
                    if (executeMethodReturn instanceof InvocationTargetException) {
                        throw (InvocationTargetException) executeMethodReturn;
                    } else {
                        // The same cast rule as createHierarchy applies here: null passes through,
                        // and a result of the wrong type throws ClassCastException outside the
                        // catch.
                        return (com.ralnoro.solutions.odcs.client.model.HierarchyDTO)executeMethodReturn;
                    }    
            }
            catch(InvocationTargetException e) {                    
                    // unpack RemoteException from call via reflection.
                    Throwable throwable = e.getCause();
          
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
                        // The unwrapping chain is copied into every method of this class, so any
                        // change to the handling policy has to be repeated in each copy.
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
     * One of two overloads named updateHierarchy; this one sends a whole HierarchyDTO with its
     * options and returns the object the call yields, cast to HierarchyDTO.
     */
    public com.ralnoro.solutions.odcs.client.model.HierarchyDTO updateHierarchy(com.ralnoro.solutions.odcs.client.model.HierarchyDTO hier, 
            com.ralnoro.solutions.odcs.client.UpdateOptions options,
            com.ralnoro.svcs.authentication.client.SecurityContext secContext) throws java.rmi.RemoteException {
        
             
            try {    
                    // Both updateHierarchy methods pass the same operation name, so this type
                    // array, with HierarchyDTO first and three entries in all, is what
                    // distinguishes this overload's call from the other's.
                    Class[] executeMethodParamTypes = {com.ralnoro.solutions.odcs.client.model.HierarchyDTO.class,  com.ralnoro.solutions.odcs.client.UpdateOptions.class,  com.ralnoro.svcs.authentication.client.SecurityContext.class};
                    Object[] executeMethodParamValues = {hier, options, secContext};
                
                    // The name string alone does not identify this overload; the type array built
                    // just above travels with it.
                    Object executeMethodReturn = super.executeMethod("updateHierarchy", 
                            executeMethodParamTypes, 
                            executeMethodParamValues, 
                            false);  
                
                    if (executeMethodReturn instanceof InvocationTargetException) {
                        throw (InvocationTargetException) executeMethodReturn;
                    } else {
                        return (com.ralnoro.solutions.odcs.client.model.HierarchyDTO)executeMethodReturn;
                    }    
            }
            catch(InvocationTargetException e) {                    
                    // unpack RemoteException from call via reflection.
                    Throwable throwable = e.getCause();
          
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
                        Logger.getLogger(this.getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", throwable);
                        throw new UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur."+throwable.getMessage()); 
                    }
            }           
         
    }

    /**
     * Second overload: sends a hierarchy ID with an array of Localization values and returns
     * nothing. Any result that is not an InvocationTargetException is ignored.
     */
    public void updateHierarchy(com.ralnoro.solutions.odcs.client.model.HierarchyID id,  
            com.ralnoro.solutions.odcs.client.model.Localization[] locales,
            com.ralnoro.solutions.odcs.client.UpdateOptions options,
            com.ralnoro.svcs.authentication.client.SecurityContext secContext) throws java.rmi.RemoteException {
        
             
            try {    
                    // Localization[].class, not Localization.class, is listed so the type entry
                    // matches the array placed in the same slot of the value array. This array
                    // also differs from the other overload's in both length and order.
                    Class[] executeMethodParamTypes = {com.ralnoro.solutions.odcs.client.model.HierarchyID.class,  com.ralnoro.solutions.odcs.client.model.Localization[].class,  com.ralnoro.solutions.odcs.client.UpdateOptions.class,  com.ralnoro.svcs.authentication.client.SecurityContext.class};
                    Object[] executeMethodParamValues = {id, locales, options, secContext};
                
                    Object executeMethodReturn = super.executeMethod("updateHierarchy", 
                            executeMethodParamTypes, 
                            executeMethodParamValues, 
                            false);  
                
                    if (executeMethodReturn instanceof InvocationTargetException) {
                        throw (InvocationTargetException) executeMethodReturn;
                    } else {
                        // For this void overload, the returned object matters only as a failure
                        // signal; anything else is discarded here.
                        return;
                    }    
            }
            catch(InvocationTargetException e) {                    
                    // unpack RemoteException from call via reflection.
                    Throwable throwable = e.getCause();
          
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
                        Logger.getLogger(this.getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", throwable);
                        throw new UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur."+throwable.getMessage()); 
                    }
            }           
         
    }

    /**
     * Forwards a delete by hierarchy ID with its DeleteOptions. The outcome reaches the caller
     * only through an exception; a normal return means the call produced no failure signal.
     */
    public void deleteHierarchy(com.ralnoro.solutions.odcs.client.model.HierarchyID id,  
            com.ralnoro.solutions.odcs.client.DeleteOptions options,
            com.ralnoro.svcs.authentication.client.SecurityContext secContext) throws java.rmi.RemoteException {
        
             
            try {    
                    // The three types line up one-for-one with the values below; a null id or
                    // options is placed in the array as is, with no local check.
                    Class[] executeMethodParamTypes = {com.ralnoro.solutions.odcs.client.model.HierarchyID.class,  com.ralnoro.solutions.odcs.client.DeleteOptions.class,  com.ralnoro.svcs.authentication.client.SecurityContext.class};
                    Object[] executeMethodParamValues = {id, options, secContext};
                
                    Object executeMethodReturn = super.executeMethod("deleteHierarchy", 
                            executeMethodParamTypes, 
                            executeMethodParamValues, 
                            false);  
                
                    // As in the other void methods, a returned InvocationTargetException is the
                    // only result inspected.
                    if (executeMethodReturn instanceof InvocationTargetException) {
                        throw (InvocationTargetException) executeMethodReturn;
                    } else {
                        return;
                    }    
            }
            catch(InvocationTargetException e) {                    
                    // unpack RemoteException from call via reflection.
                    Throwable throwable = e.getCause();
          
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
                        Logger.getLogger(this.getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", throwable);
                        throw new UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur."+throwable.getMessage()); 
                    }
            }           
         
    }

    /**
     * Passes a DimensionID and a HierarchyID together with the member. All three are forwarded as
     * given, with no local check for null or for whether the member belongs to the hierarchy.
     */
    public void setDefaultMember(com.ralnoro.solutions.odcs.client.model.DimensionID dim,  com.ralnoro.solutions.odcs.client.model.HierarchyID id,  
            com.ralnoro.solutions.odcs.client.model.MemberID member,
            com.ralnoro.svcs.authentication.client.SecurityContext secContext) throws java.rmi.RemoteException {
        
             
            try {    
                    // DimensionID comes before HierarchyID in both arrays, matching the parameter
                    // order; swapping one array without the other would mismatch types and values.
                    Class[] executeMethodParamTypes = {com.ralnoro.solutions.odcs.client.model.DimensionID.class,  com.ralnoro.solutions.odcs.client.model.HierarchyID.class,  com.ralnoro.solutions.odcs.client.model.MemberID.class,  com.ralnoro.svcs.authentication.client.SecurityContext.class};
                    Object[] executeMethodParamValues = {dim, id, member, secContext};
                
                    Object executeMethodReturn = super.executeMethod("setDefaultMember", 
                            executeMethodParamTypes, 
                            executeMethodParamValues, 
                            false);  
                
                    // A non-failure result is dropped, because setting the default returns nothing
                    // to the caller.
                    if (executeMethodReturn instanceof InvocationTargetException) {
                        throw (InvocationTargetException) executeMethodReturn;
                    } else {
                        return;
                    }    
            }
            catch(InvocationTargetException e) {                    
                    // unpack RemoteException from call via reflection.
                    Throwable throwable = e.getCause();
          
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
                        Logger.getLogger(this.getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", throwable);
                        throw new UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur."+throwable.getMessage()); 
                    }
            }           
         
    }

    /**
     * Sends a ChildParentDTO[] for the given hierarchy as a single argument. A null or empty array
     * is forwarded unchanged, so any rule about it is enforced elsewhere.
     */
    public void addMembers(com.ralnoro.solutions.odcs.client.model.HierarchyID hier,  
            com.ralnoro.solutions.odcs.client.model.ChildParentDTO[] memtree,
            com.ralnoro.svcs.authentication.client.SecurityContext secContext) throws java.rmi.RemoteException {
        
             
            try {    
                    Class[] executeMethodParamTypes = {com.ralnoro.solutions.odcs.client.model.HierarchyID.class,  com.ralnoro.solutions.odcs.client.model.ChildParentDTO[].class,  com.ralnoro.svcs.authentication.client.SecurityContext.class};
                    Object[] executeMethodParamValues = {hier, memtree, secContext};
                
                    // addMembers and moveMembers build identical arrays and differ only in this
                    // name string, so a wrong name would silently run the other operation.
                    Object executeMethodReturn = super.executeMethod("addMembers", 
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
                        Logger.getLogger(this.getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", throwable);
                        throw new UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur."+throwable.getMessage()); 
                    }
            }           
         
    }

    /**
     * Same argument shapes as addMembers: a hierarchy ID, a ChildParentDTO[] and the security
     * context, forwarded with a different operation name.
     */
    public void moveMembers(com.ralnoro.solutions.odcs.client.model.HierarchyID hier,  
            com.ralnoro.solutions.odcs.client.model.ChildParentDTO[] memtree,
            com.ralnoro.svcs.authentication.client.SecurityContext secContext) throws java.rmi.RemoteException {
        
             
            try {    
                    Class[] executeMethodParamTypes = {com.ralnoro.solutions.odcs.client.model.HierarchyID.class,  com.ralnoro.solutions.odcs.client.model.ChildParentDTO[].class,  com.ralnoro.svcs.authentication.client.SecurityContext.class};
                    Object[] executeMethodParamValues = {hier, memtree, secContext};
                
                    Object executeMethodReturn = super.executeMethod("moveMembers", 
                            executeMethodParamTypes, 
                            executeMethodParamValues, 
                            false);  
                
                    // A returned failure is rethrown so that the single catch block handles it the
                    // same way as a thrown one.
                    if (executeMethodReturn instanceof InvocationTargetException) {
                        throw (InvocationTargetException) executeMethodReturn;
                    } else {
                        return;
                    }    
            }
            catch(InvocationTargetException e) {                    
                    // unpack RemoteException from call via reflection.
                    Throwable throwable = e.getCause();
          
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
                        Logger.getLogger(this.getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", throwable);
                        throw new UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur."+throwable.getMessage()); 
                    }
            }           
         
    }

    /**
     * Sends an array of MemberIDs for one hierarchy and returns nothing, so a caller learns of a
     * failure only by exception.
     */
    public void removeMembersAndDescendants(com.ralnoro.solutions.odcs.client.model.HierarchyID id,  
            com.ralnoro.solutions.odcs.client.model.MemberID[] members,
            com.ralnoro.svcs.authentication.client.SecurityContext secContext) throws java.rmi.RemoteException {
        
             
            try {    
                    // MemberID[].class stands for the whole members array as one parameter,
                    // keeping both arrays at three entries.
                    Class[] executeMethodParamTypes = {com.ralnoro.solutions.odcs.client.model.HierarchyID.class,  com.ralnoro.solutions.odcs.client.model.MemberID[].class,  com.ralnoro.svcs.authentication.client.SecurityContext.class};
                    Object[] executeMethodParamValues = {id, members, secContext};
                
                    Object executeMethodReturn = super.executeMethod("removeMembersAndDescendants", 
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
          
                    // This is the last copy of the RemoteException, unchecked, Error and
                    // wrapped-Exception chain in this class; it behaves the same as in
                    // createHierarchy.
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
                        Logger.getLogger(this.getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", throwable);
                        throw new UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur."+throwable.getMessage()); 
                    }
            }           
         
    }

}
