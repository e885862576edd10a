/*
 * Acts as a client proxy for the formula manager service, covering formula validation, creating,
 * updating and deleting formula targets, and converting formula scope between text and map form.
 * Every public method follows the same path: resolve parameter Class objects with classForName,
 * call the inherited executeMethod with the method name, the types and the arguments, then unbox
 * or cast the returned object. If that object is an InvocationTargetException, it is rethrown and
 * its cause is remapped so that only RemoteException, including UnexpectedException,
 * RuntimeException or Error leave the method. The class has no fields; the constructor fixes the
 * base delegate's configuration.
 */
package com.ralnoro.solutions.odcs.client.services.http;

import com.ralnoro.solutions.j2ee.client.WebServiceBaseDelegate;

import java.io.Serializable;
import java.lang.reflect.InvocationTargetException;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;

import org.apache.log4j.Logger;

/**
 * The FormulaManagerHttpService class provides a Proxy for remote 
 * clients
 */

public class FormulaManagerHttpService 
	extends WebServiceBaseDelegate 
	implements com.ralnoro.solutions.odcs.client.services.FormulaManager, Serializable {
	
	/**
	 * Hands two fixed strings to the base delegate; nothing else is set up, so every instance is
	 * configured identically.
	 */
	public FormulaManagerHttpService() {
		super("sas/solutions/odcs/FormulaManager", "ODCS WebServices");
	}
	
	public boolean validateFormula(String in0, com.ralnoro.solutions.security.dto.SecurityDTO in1)
         throws RemoteException {
        // Lookups happen outside the try block, so a missing class escapes as NoClassDefFoundError
        // instead of being remapped below.
        Class stringClass
        = classForName("java.lang.String");
        Class securityDtoClass
        = classForName("com.ralnoro.solutions.security.dto.SecurityDTO");
		try {
			// The Class array and the argument array are positional and must have the same length
			// and order.
			Object result = super.executeMethod("validateFormula", new Class[] {stringClass, securityDtoClass }, new Object[] {in0, in1 }, false);
			// A target failure can come back as the result object; throwing it here makes the
			// returned and thrown cases share one catch path.
			if (result instanceof InvocationTargetException) {
				throw (InvocationTargetException) result;
			}
			// The remote result is expected to be a Boolean and is unboxed to the primitive return
			// value.
			return ((Boolean) result).booleanValue();
		} catch (InvocationTargetException e) {
			// RemoteException, RuntimeException and Error are rethrown as is. Any other checked
			// Exception is logged and wrapped as the cause of an UnexpectedException, which keeps
			// it within the RemoteException throws clause.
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
				// A Throwable that is neither an Exception nor an Error cannot serve as the
				// UnexpectedException cause here, so only its message is appended to the fixed
				// text, with no separator.
				msg += targetError.getMessage();
				throw new UnexpectedException(msg);
			}
		}
	}
	
	public com.ralnoro.solutions.odcs.client.model.FormulaTargetDTO [] createFormulaTargets(com.ralnoro.solutions.odcs.client.model.DimensionID in0, com.ralnoro.solutions.odcs.client.model.FormulaTargetDTO [] in1, com.ralnoro.solutions.odcs.client.CreateOptions in2, com.ralnoro.solutions.security.dto.SecurityDTO in3)
         throws RemoteException {
        // Four types are resolved in the order of the remote signature: dimension id, target
        // array, create options, security object.
        Class dimensionIdClass
        = classForName("com.ralnoro.solutions.odcs.client.model.DimensionID");
        // "[L...;" is the JVM name for an array of FormulaTargetDTO, matching the second
        // parameter's array type.
        Class formulaTargetDtoArrayClass
        = classForName("[Lcom.ralnoro.solutions.odcs.client.model.FormulaTargetDTO;");
        Class createOptionsClass
        = classForName("com.ralnoro.solutions.odcs.client.CreateOptions");
        Class securityDtoClass
        = classForName("com.ralnoro.solutions.security.dto.SecurityDTO");
		try {
			// The returned array is cast without checking, so a result of any other type fails
			// with ClassCastException.
			Object result = super.executeMethod("createFormulaTargets", new Class[] {dimensionIdClass, formulaTargetDtoArrayClass, createOptionsClass, securityDtoClass }, new Object[] {in0, in1, in2, in3 }, false);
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
	
	public com.ralnoro.solutions.odcs.client.model.FormulaTargetDTO [] updateFormulaTargets(com.ralnoro.solutions.odcs.client.model.FormulaTargetDTO [] in0, com.ralnoro.solutions.odcs.client.UpdateOptions in1, com.ralnoro.solutions.security.dto.SecurityDTO in2)
         throws RemoteException {
        // Unlike createFormulaTargets, no dimension id is sent; the signature starts with the
        // target array.
        Class formulaTargetDtoArrayClass
        = classForName("[Lcom.ralnoro.solutions.odcs.client.model.FormulaTargetDTO;");
        Class updateOptionsClass
        = classForName("com.ralnoro.solutions.odcs.client.UpdateOptions");
        Class securityDtoClass
        = classForName("com.ralnoro.solutions.security.dto.SecurityDTO");
		try {
			// Three parameter types and three arguments are sent, in the same order as the method
			// signature.
			Object result = super.executeMethod("updateFormulaTargets", new Class[] {formulaTargetDtoArrayClass, updateOptionsClass, securityDtoClass }, new Object[] {in0, in1, in2 }, false);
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
	
	public void deleteFormulaTarget(com.ralnoro.solutions.odcs.client.model.FormulaTargetID [] in0, com.ralnoro.solutions.odcs.client.DeleteOptions in1, com.ralnoro.solutions.security.dto.SecurityDTO in2)
         throws RemoteException {
        // Deletion is keyed by an array of FormulaTargetID rather than by full FormulaTargetDTO
        // objects.
        Class formulaTargetIdArrayClass
        = classForName("[Lcom.ralnoro.solutions.odcs.client.model.FormulaTargetID;");
        Class deleteOptionsClass
        = classForName("com.ralnoro.solutions.odcs.client.DeleteOptions");
        Class securityDtoClass
        = classForName("com.ralnoro.solutions.security.dto.SecurityDTO");
		try {
			// The method returns void, so the result is inspected only to detect an
			// InvocationTargetException and is otherwise discarded.
			Object result = super.executeMethod("deleteFormulaTarget", new Class[] {formulaTargetIdArrayClass, deleteOptionsClass, securityDtoClass }, new Object[] {in0, in1, in2 }, false);
			if (result instanceof InvocationTargetException) {
				throw (InvocationTargetException) result;
			}
		} catch (InvocationTargetException e) {
			Throwable targetError = e.getCause();
			// The exception mapping is the same as in the other proxy methods, so callers of
			// delete see the same exception types as callers of create or update.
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
	 * Takes the same String and security parameters as validateFormula and differs only in the
	 * remote method name sent.
	 */
	public boolean validateLHSScope(String in0, com.ralnoro.solutions.security.dto.SecurityDTO in1)
         throws RemoteException {
        Class stringClass
        = classForName("java.lang.String");
        Class securityDtoClass
        = classForName("com.ralnoro.solutions.security.dto.SecurityDTO");
		try {
			Object result = super.executeMethod("validateLHSScope", new Class[] {stringClass, securityDtoClass }, new Object[] {in0, in1 }, false);
			if (result instanceof InvocationTargetException) {
				throw (InvocationTargetException) result;
			}
			// The remote result is expected to be a Boolean; the primitive boolean is returned to
			// the caller.
			return ((Boolean) result).booleanValue();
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
	 * The Map is returned as a raw type, so its key and value types are not checked at this call
	 * site.
	 */
	public java.util.Map toFormulaScopeMap(String in0, com.ralnoro.solutions.security.dto.SecurityDTO in1)
         throws RemoteException {
        Class stringClass
        = classForName("java.lang.String");
        Class securityDtoClass
        = classForName("com.ralnoro.solutions.security.dto.SecurityDTO");
		try {
			// The String class is resolved through classForName like the project types, so every
			// parameter type goes through the same lookup.
			Object result = super.executeMethod("toFormulaScopeMap", new Class[] {stringClass, securityDtoClass }, new Object[] {in0, in1 }, false);
			if (result instanceof InvocationTargetException) {
				throw (InvocationTargetException) result;
			}
			return (java.util.Map) result;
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
	 * Does the opposite conversion to toFormulaScopeMap: the map goes in and text comes back.
	 */
	public String toFormulaScopeText(java.util.Map in0, com.ralnoro.solutions.security.dto.SecurityDTO in1)
         throws RemoteException {
        // The interface java.util.Map is used as the parameter type, so any Map implementation can
        // be passed as in0.
        Class mapClass
        = classForName("java.util.Map");
        Class securityDtoClass
        = classForName("com.ralnoro.solutions.security.dto.SecurityDTO");
		try {
			Object result = super.executeMethod("toFormulaScopeText", new Class[] {mapClass, securityDtoClass }, new Object[] {in0, in1 }, false);
			if (result instanceof InvocationTargetException) {
				throw (InvocationTargetException) result;
			}
			// The result is cast to String; any other result type fails here with
			// ClassCastException.
			return (String) result;
		} catch (InvocationTargetException e) {
			Throwable targetError = e.getCause();
			// The same exception mapping as the other methods applies, so a checked failure from
			// the text conversion arrives as UnexpectedException.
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
			// Resolves the name with the caller's class loader, so each project type must be
			// visible to the loader of this class.
			someClass = Class.forName(className);
		} catch (java.lang.ClassNotFoundException e) {
			// Only the message is carried into NoClassDefFoundError; the ClassNotFoundException
			// itself is not chained as the cause.
			throw new NoClassDefFoundError(e.getMessage());
		}
		return someClass;
	}

	}
