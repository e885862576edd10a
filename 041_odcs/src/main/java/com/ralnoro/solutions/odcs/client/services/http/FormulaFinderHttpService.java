/*
 * Acts as a client proxy for the formula finder service. Each public method resolves the Class
 * objects for its parameter types, passes the remote method name, those types and the arguments to
 * the inherited executeMethod, and casts the returned object to the declared return type. A
 * failure that arrives as an InvocationTargetException, whether returned or thrown, is unwrapped
 * and remapped, so callers see RemoteException or unchecked throwables. The class keeps no fields
 * of its own and relies on the base delegate, which the constructor configures once.
 */
package com.ralnoro.solutions.odcs.client.services.http;

import com.ralnoro.solutions.j2ee.client.WebServiceBaseDelegate;

import java.io.Serializable;
import java.lang.reflect.InvocationTargetException;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;

import org.apache.log4j.Logger;

/**
 * The FormulaFinderHttpService class provides a Proxy for remote 
 * clients
 */

public class FormulaFinderHttpService 
	extends WebServiceBaseDelegate 
	implements com.ralnoro.solutions.odcs.client.services.FormulaFinder, Serializable {
	
	/**
	 * Passes two fixed strings to the base delegate, so every instance is configured identically;
	 * there is no other constructor.
	 */
	public FormulaFinderHttpService() {
		super("sas/solutions/odcs/FormulaFinder", "ODCS WebServices");
	}
	
	public com.ralnoro.solutions.odcs.client.model.FormulaTargetDTO [] findFormulaTargets(com.ralnoro.solutions.odcs.client.model.FormulaTargetID [] in0, com.ralnoro.solutions.odcs.client.model.Locator in1, com.ralnoro.solutions.security.dto.SecurityDTO in2)
         throws RemoteException {
        // Type names are resolved before the try block, so a NoClassDefFoundError from
        // classForName is not caught below and reaches the caller directly. The "[L...;" form is
        // the JVM name of the FormulaTargetID array class.
        Class formulaTargetIdArrayClass
        = classForName("[Lcom.ralnoro.solutions.odcs.client.model.FormulaTargetID;");
        Class locatorClass
        = classForName("com.ralnoro.solutions.odcs.client.model.Locator");
        Class securityDtoClass
        = classForName("com.ralnoro.solutions.security.dto.SecurityDTO");
		try {
			// Both overloads send the same name "findFormulaTargets", so only the Class array and
			// the argument count passed alongside differ between the two calls.
			Object result = super.executeMethod("findFormulaTargets", new Class[] {formulaTargetIdArrayClass, locatorClass, securityDtoClass }, new Object[] {in0, in1, in2 }, false);
			// A target failure may be returned rather than thrown; rethrowing it here sends both
			// forms through the single catch block below.
			if (result instanceof InvocationTargetException) {
				throw (InvocationTargetException) result;
			}
			return (com.ralnoro.solutions.odcs.client.model.FormulaTargetDTO[]) result;
		} catch (InvocationTargetException e) {
			// RemoteException, RuntimeException and Error pass through unchanged. Any other
			// checked Exception is logged and wrapped as the cause of an UnexpectedException,
			// which is a RemoteException and so fits the throws clause. A Throwable that is
			// neither an Exception nor an Error is logged, and only its message is kept.
			Throwable targetError = e.getCause();
			if (targetError instanceof RemoteException) throw (RemoteException) targetError;
			else if (targetError instanceof RuntimeException) throw (RuntimeException) targetError;
			else if (targetError instanceof Error) throw (Error) targetError;
			else if (targetError instanceof Exception) {
				Logger logger = Logger.getLogger(this.getClass());
				String msg = "Only errors, runtime exceptions or declared exceptions should occur.";
				logger.error(msg, targetError);
				throw new UnexpectedException(msg, (Exception) targetError);
			} else {
				Logger logger = Logger.getLogger(this.getClass());
				String msg = "Only errors, runtime exceptions or declared exceptions should occur.";
				logger.error(msg, targetError);
				// This branch builds the UnexpectedException without a cause, so the cause's
				// message is appended to the fixed text without any separator.
				msg += targetError.getMessage();
				throw new UnexpectedException(msg);
			}
		}
	}
	
	public com.ralnoro.solutions.odcs.client.model.FormulaTargetDTO [] findFormulaTargets(com.ralnoro.solutions.odcs.client.model.DimensionID in0, com.ralnoro.solutions.odcs.client.model.MemberID in1, com.ralnoro.solutions.odcs.client.model.Locator in2, com.ralnoro.solutions.security.dto.SecurityDTO in3)
         throws RemoteException {
        Class dimensionIdClass
        = classForName("com.ralnoro.solutions.odcs.client.model.DimensionID");
        Class memberIdClass
        = classForName("com.ralnoro.solutions.odcs.client.model.MemberID");
        Class locatorClass
        = classForName("com.ralnoro.solutions.odcs.client.model.Locator");
        Class securityDtoClass
        = classForName("com.ralnoro.solutions.security.dto.SecurityDTO");
		try {
			// The argument order must match the Class array position by position: dimension id,
			// member id, locator, security object.
			Object result = super.executeMethod("findFormulaTargets", new Class[] {dimensionIdClass, memberIdClass, locatorClass, securityDtoClass }, new Object[] {in0, in1, in2, in3 }, false);
			if (result instanceof InvocationTargetException) {
				throw (InvocationTargetException) result;
			}
			return (com.ralnoro.solutions.odcs.client.model.FormulaTargetDTO[]) result;
		} catch (InvocationTargetException e) {
			Throwable targetError = e.getCause();
			if (targetError instanceof RemoteException) throw (RemoteException) targetError;
			else if (targetError instanceof RuntimeException) throw (RuntimeException) targetError;
			else if (targetError instanceof Error) throw (Error) targetError;
			else if (targetError instanceof Exception) {
				Logger logger = Logger.getLogger(this.getClass());
				String msg = "Only errors, runtime exceptions or declared exceptions should occur.";
				logger.error(msg, targetError);
				throw new UnexpectedException(msg, (Exception) targetError);
			} else {
				Logger logger = Logger.getLogger(this.getClass());
				String msg = "Only errors, runtime exceptions or declared exceptions should occur.";
				logger.error(msg, targetError);
				msg += targetError.getMessage();
				throw new UnexpectedException(msg);
			}
		}
	}
	
	public com.ralnoro.solutions.odcs.client.model.FormulaTargetDTO [] [] findFormulaTargetsByDimension(com.ralnoro.solutions.odcs.client.model.DimensionID [] in0, com.ralnoro.solutions.odcs.client.model.Locator in1, com.ralnoro.solutions.security.dto.SecurityDTO in2)
         throws RemoteException {
        // The array type name is needed because the first parameter is DimensionID[], not
        // DimensionID.
        Class dimensionIdArrayClass
        = classForName("[Lcom.ralnoro.solutions.odcs.client.model.DimensionID;");
        Class locatorClass
        = classForName("com.ralnoro.solutions.odcs.client.model.Locator");
        Class securityDtoClass
        = classForName("com.ralnoro.solutions.security.dto.SecurityDTO");
		try {
			Object result = super.executeMethod("findFormulaTargetsByDimension", new Class[] {dimensionIdArrayClass, locatorClass, securityDtoClass }, new Object[] {in0, in1, in2 }, false);
			if (result instanceof InvocationTargetException) {
				throw (InvocationTargetException) result;
			}
			// The result is cast to a two-dimensional array. A returned object of any other type
			// fails here with ClassCastException.
			return (com.ralnoro.solutions.odcs.client.model.FormulaTargetDTO[] []) result;
		} catch (InvocationTargetException e) {
			Throwable targetError = e.getCause();
			if (targetError instanceof RemoteException) throw (RemoteException) targetError;
			else if (targetError instanceof RuntimeException) throw (RuntimeException) targetError;
			else if (targetError instanceof Error) throw (Error) targetError;
			else if (targetError instanceof Exception) {
				Logger logger = Logger.getLogger(this.getClass());
				String msg = "Only errors, runtime exceptions or declared exceptions should occur.";
				logger.error(msg, targetError);
				throw new UnexpectedException(msg, (Exception) targetError);
			} else {
				Logger logger = Logger.getLogger(this.getClass());
				String msg = "Only errors, runtime exceptions or declared exceptions should occur.";
				logger.error(msg, targetError);
				msg += targetError.getMessage();
				throw new UnexpectedException(msg);
			}
		}
	}
	
	/**
	 * Load a class without throwing ClassNotFoundException.
	 * @param className is class name of class to return, as defined in Class.forName().
	 * @return return the class requested.
	 */
	static Class classForName(String className) {
		Class someClass = null;
		try {
			// Class.forName uses the caller's class loader, so each type must be visible to the
			// loader of this class.
			someClass = Class.forName(className);
		} catch (java.lang.ClassNotFoundException e) {
			// Only the message of the ClassNotFoundException survives; the original exception is
			// not attached as the cause of the Error.
			throw new NoClassDefFoundError(e.getMessage());
		}
		return someClass;
	}

	}
