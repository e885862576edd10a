/*
 * Implements the four validate overloads of Validator by packing each call's parameter types and
 * values into arrays and passing them, with the method name, to the inherited executeMethod. All
 * four handle the outcome the same way. A result that is an InvocationTargetException is thrown
 * into the catch block, where its cause is unwrapped and rethrown as a RemoteException,
 * RuntimeException or Error. Any other cause is logged and wrapped in
 * java.rmi.UnexpectedException. The only configuration this class supplies is the three fixed
 * strings given to the superclass once, at construction.
 */
package com.ralnoro.solutions.odcs.client.services.http;

import com.ralnoro.solutions.j2ee.client.WebServiceBaseDelegate;
import com.ralnoro.solutions.odcs.client.ValidateOptions;
import com.ralnoro.solutions.odcs.client.ValidationResult;
import com.ralnoro.solutions.odcs.client.model.DimensionID;
import com.ralnoro.solutions.odcs.client.model.HierarchyID;
import com.ralnoro.solutions.odcs.client.services.Validator;
import com.ralnoro.svcs.authentication.client.SecurityContext;

import java.io.Serializable;
import java.lang.reflect.InvocationTargetException;
import java.rmi.RemoteException;

import org.apache.log4j.Logger;

/**
 *
 * Web service delegate that forwards validation requests to the Validator service.
 *
 * @see com.ralnoro.solutions.odcs.client.services.Validator
 *
 */
@SuppressWarnings("serial")
public class ValidatorHttpService extends WebServiceBaseDelegate
implements Validator, Serializable
{
	/**
	 * Takes no arguments; apart from the method name, types and values sent on each call, the
	 * three strings passed up here are all this class gives the superclass.
	 */
	public ValidatorHttpService()
	{
		super("sas/solutions/odcs/Validator",
			  "com.ralnoro.solutions.odcs.client.services.ejb.ValidatorHome",
			  "ODCS for Sol WebServices 5.1");
	}

	public ValidationResult validate(String aDimensionName, ValidateOptions aValidateOptions, SecurityContext aSecurityContext) throws RemoteException {
		try { 
	 		// The Class array must list the declared parameter types in order. All four overloads
	 		// send the same name "validate", so these types are the only part of the call that
	 		// tells them apart.
	 		final Class<?>[] argTypes = new Class<?>[] {java.lang.String.class, com.ralnoro.solutions.odcs.client.ValidateOptions.class, com.ralnoro.svcs.authentication.client.SecurityContext.class  	};
			// Values go in the same order as argTypes; nulls are passed along unchecked.
			final Object[] argValues = new Object[] {aDimensionName, aValidateOptions, aSecurityContext};

			final Object result = super.executeMethod("validate", argTypes, argValues, false);
			// executeMethod can return an InvocationTargetException as a value instead of throwing
			// it. It is thrown here so the catch block below unwraps it exactly like a thrown one.
			if( result instanceof InvocationTargetException) {
				throw (InvocationTargetException)result;
			}
			
			// A null result comes back as null. An object of another type fails with
			// ClassCastException, which this method does not catch.
			return (com.ralnoro.solutions.odcs.client.ValidationResult)result;
		} 
		catch (InvocationTargetException ex) { 
			// Callers only ever see the unwrapped cause or a new wrapper, never the
			// InvocationTargetException itself.
			Throwable cause = ex.getCause(); 
			// RemoteException is itself an Exception, so it must be tested before the generic
			// Exception branch. Otherwise it would be wrapped in UnexpectedException instead of
			// reaching the caller unchanged.
			if (cause instanceof java.rmi.RemoteException) {
				throw (java.rmi.RemoteException)cause; 
			}			
			// RuntimeException must also precede the Exception branch. Unchecked causes and Errors
			// pass through untouched because the signature need not declare them.
			if (cause instanceof java.lang.RuntimeException){ 
				 throw (java.lang.RuntimeException)cause; 			
			}
			if (cause instanceof java.lang.Error ) {		
				throw (java.lang.Error)cause; 
			}
			// Any Exception left here is a checked type outside the throws clause. It is logged
			// and wrapped, with the cause attached, so that it fits the RemoteException signature.
			if (cause instanceof java.lang.Exception){
				Logger.getLogger(this.getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", cause);
				throw new java.rmi.UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur.",
											(java.lang.Exception)cause); 
			}
			// Reached only by a Throwable that is neither an Exception nor an Error. This wrapper
			// carries no cause object, only the cause's message appended directly after the fixed
			// text with no separator.
			Logger.getLogger(this.getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", cause);
			throw new java.rmi.UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur." + cause.getMessage()); 		
		} 
	}

	/**
	 * Same flow as the name-based overload, but argTypes names DimensionID.class first, so a
	 * different remote signature is selected.
	 */
	public ValidationResult validate(DimensionID aDimensionID, ValidateOptions aValidateOptions, SecurityContext aSecurityContext) throws RemoteException {
		try { 
	 		final Class<?>[] argTypes = new Class<?>[] {com.ralnoro.solutions.odcs.client.model.DimensionID.class, com.ralnoro.solutions.odcs.client.ValidateOptions.class, com.ralnoro.svcs.authentication.client.SecurityContext.class  	};
			final Object[] argValues = new Object[] {aDimensionID, aValidateOptions, aSecurityContext};

			final Object result = super.executeMethod("validate", argTypes, argValues, false);
			if( result instanceof InvocationTargetException) {
				throw (InvocationTargetException)result;
			}
			
			return (com.ralnoro.solutions.odcs.client.ValidationResult)result;
		} 
		catch (InvocationTargetException ex) { 
			Throwable cause = ex.getCause(); 
			if (cause instanceof java.rmi.RemoteException) {
				throw (java.rmi.RemoteException)cause; 
			}			
			if (cause instanceof java.lang.RuntimeException){ 
				 throw (java.lang.RuntimeException)cause; 			
			}
			if (cause instanceof java.lang.Error ) {		
				throw (java.lang.Error)cause; 
			}
			if (cause instanceof java.lang.Exception){
				Logger.getLogger(this.getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", cause);
				throw new java.rmi.UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur.",
											(java.lang.Exception)cause); 
			}
			Logger.getLogger(this.getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", cause);
			throw new java.rmi.UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur." + cause.getMessage()); 		
		} 
	}

	/**
	 * The whole hierarchy-name array fills a single slot in argValues, matching String[].class in
	 * argTypes.
	 */
	public ValidationResult validate(String aDimensionName, String[] aHierarchyNames, ValidateOptions aValidateOptions, SecurityContext aSecurityContext) throws RemoteException {
		try { 
	 		final Class<?>[] argTypes = new Class<?>[] {java.lang.String.class, java.lang.String[].class, com.ralnoro.solutions.odcs.client.ValidateOptions.class, com.ralnoro.svcs.authentication.client.SecurityContext.class  	};
			final Object[] argValues = new Object[] {aDimensionName, aHierarchyNames, aValidateOptions, aSecurityContext};

			final Object result = super.executeMethod("validate", argTypes, argValues, false);
			if( result instanceof InvocationTargetException) {
				throw (InvocationTargetException)result;
			}
			
			return (com.ralnoro.solutions.odcs.client.ValidationResult)result;
		} 
		catch (InvocationTargetException ex) { 
			Throwable cause = ex.getCause(); 
			if (cause instanceof java.rmi.RemoteException) {
				throw (java.rmi.RemoteException)cause; 
			}			
			if (cause instanceof java.lang.RuntimeException){ 
				 throw (java.lang.RuntimeException)cause; 			
			}
			if (cause instanceof java.lang.Error ) {		
				throw (java.lang.Error)cause; 
			}
			if (cause instanceof java.lang.Exception){
				Logger.getLogger(this.getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", cause);
				throw new java.rmi.UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur.",
											(java.lang.Exception)cause); 
			}
			Logger.getLogger(this.getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", cause);
			throw new java.rmi.UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur." + cause.getMessage()); 		
		} 
	}

	/**
	 * ID-based counterpart of the previous overload, with a HierarchyID array in place of names
	 * and the same unwrapping of failures.
	 */
	public ValidationResult validate(DimensionID aDimensionID, HierarchyID[] aHierarchyIDs, ValidateOptions aValidateOptions, SecurityContext aSecurityContext) throws RemoteException {
		try { 
	 		final Class<?>[] argTypes = new Class<?>[] {com.ralnoro.solutions.odcs.client.model.DimensionID.class, com.ralnoro.solutions.odcs.client.model.HierarchyID[].class, com.ralnoro.solutions.odcs.client.ValidateOptions.class, com.ralnoro.svcs.authentication.client.SecurityContext.class  	};
			final Object[] argValues = new Object[] {aDimensionID, aHierarchyIDs, aValidateOptions, aSecurityContext};

			final Object result = super.executeMethod("validate", argTypes, argValues, false);
			if( result instanceof InvocationTargetException) {
				throw (InvocationTargetException)result;
			}
			
			return (com.ralnoro.solutions.odcs.client.ValidationResult)result;
		} 
		catch (InvocationTargetException ex) { 
			Throwable cause = ex.getCause(); 
			if (cause instanceof java.rmi.RemoteException) {
				throw (java.rmi.RemoteException)cause; 
			}			
			if (cause instanceof java.lang.RuntimeException){ 
				 throw (java.lang.RuntimeException)cause; 			
			}
			if (cause instanceof java.lang.Error ) {		
				throw (java.lang.Error)cause; 
			}
			if (cause instanceof java.lang.Exception){
				Logger.getLogger(this.getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", cause);
				throw new java.rmi.UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur.",
											(java.lang.Exception)cause); 
			}
			Logger.getLogger(this.getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", cause);
			throw new java.rmi.UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur." + cause.getMessage()); 		
		} 
	}
}
