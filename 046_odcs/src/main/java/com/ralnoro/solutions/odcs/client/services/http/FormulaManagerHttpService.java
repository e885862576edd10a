/*
 * Implements FormulaManager on the client side by forwarding each call to the inherited
 * executeMethod of WebServiceBaseDelegate, passing the remote method name, an array of declared
 * parameter types and a parallel array of argument values. Each method then checks the returned
 * object: an InvocationTargetException handed back as a value is rethrown so that one catch block
 * unwraps its cause. A cause that is a RemoteException, RuntimeException or Error is rethrown
 * unchanged, and any other throwable is logged and wrapped in UnexpectedException. The class
 * declares no fields of its own, so any connection state lives in the base class.
 */
package com.ralnoro.solutions.odcs.client.services.http;

import com.ralnoro.solutions.j2ee.client.WebServiceBaseDelegate;
import com.ralnoro.solutions.odcs.client.CreateOptions;
import com.ralnoro.solutions.odcs.client.DeleteOptions;
import com.ralnoro.solutions.odcs.client.UpdateOptions;
import com.ralnoro.solutions.odcs.client.model.DimensionID;
import com.ralnoro.solutions.odcs.client.model.FormulaTargetDTO;
import com.ralnoro.solutions.odcs.client.model.FormulaTargetID;
import com.ralnoro.solutions.odcs.client.services.FormulaManager;
import com.ralnoro.svcs.authentication.client.SecurityContext;

import java.io.Serializable;
import java.lang.reflect.InvocationTargetException;
import java.rmi.UnexpectedException;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * Every public method follows the same marshal, invoke, unwrap template, so a new operation should
 * copy one whole method and change only the name string, the type and value arrays, and the cast
 * of the result.
 */
public class FormulaManagerHttpService
   extends WebServiceBaseDelegate
   implements FormulaManager, Serializable
{
	public FormulaManagerHttpService()
	{
		// Hands the base delegate a service path, the fully qualified name of a home interface,
		// and a label string; how each is used is up to WebServiceBaseDelegate.
		super("sas/solutions/odcs/FormulaManager", "com.ralnoro.solutions.odcs.client.services.ejb.FormulaManagerHome", "ODCS for Sol WebServices 5.1");
	}

	
	
		/**
		 * Sends the formula text and security context unchanged and turns the remote reply into a
		 * primitive boolean.
		 */
		public boolean validateFormula(String argInputString, com.ralnoro.svcs.authentication.client.SecurityContext argSCFmla) throws java.rmi.RemoteException
	{
		try
		{
			  // The types are given explicitly rather than read from the arguments, so a null
			  // argument still identifies the method; index i here must describe index i of the
			  // arguments array.
			  Class[] parameterTypes =
			  {
				String.class,
				SecurityContext.class
			  };

			  Object[] arguments =
			  {
				argInputString,
				argSCFmla
			  };

			  // Every method in this class passes false as the fourth argument, so a new method
			  // copied from this one keeps that value.
			  Object result = super.executeMethod("validateFormula", parameterTypes, arguments, false);

			  // A failure can come back as a returned value instead of a thrown one, and
			  // rethrowing it here sends both cases through the same unwrapping below.
			  if (result instanceof InvocationTargetException)
			  {
				throw (InvocationTargetException)result;
			  }
			  else
			  {
				// The reply must be a Boolean: any other type fails with ClassCastException, and a
				// null reply fails with NullPointerException when unboxed.
				return ((Boolean)result).booleanValue();
			  }
			}
			catch (InvocationTargetException ite)
			{
				// For an InvocationTargetException the cause is the exception raised by the
				// invoked method, so the checks below look at that rather than at the wrapper.
				Throwable targetException = ite.getCause();

				// RemoteException is declared in the method's throws clause, so it can reach the
				// caller unwrapped.
				if (targetException instanceof java.rmi.RemoteException)
				{
					throw (java.rmi.RemoteException)targetException;
				}
				else if (targetException instanceof RuntimeException)
				{
					throw (RuntimeException)targetException;
				}
				else if (targetException instanceof Error)
				{
					throw (Error)targetException;
				}
				else if (targetException instanceof Exception)
				{
					Logger.getLogger(getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", targetException);

					throw new UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur.", (Exception)targetException);
				}
				else
				{
					Logger.getLogger(getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", targetException);

					throw new UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur." + targetException.getMessage());
				}
			}
	}
			
			
			
		/**
		 * Forwards the dimension reference, the DTO array, the create options and the security
		 * context, in that order, and returns the array the remote call produces.
		 */
		public com.ralnoro.solutions.odcs.client.model.FormulaTargetDTO[] createFormulaTargets(com.ralnoro.solutions.odcs.client.model.DimensionID argDimensionRef, com.ralnoro.solutions.odcs.client.model.FormulaTargetDTO[] argArray, com.ralnoro.solutions.odcs.client.CreateOptions argCO, com.ralnoro.svcs.authentication.client.SecurityContext argSC) throws java.rmi.RemoteException
	{
		try
		{
			  // Array parameters are given as FormulaTargetDTO[].class, the array class, which
			  // must match the remote signature exactly.
			  Class[] parameterTypes =
			  {
				DimensionID.class,
				FormulaTargetDTO[].class,
				CreateOptions.class,
				SecurityContext.class
			  };

			  Object[] arguments =
			  {
				argDimensionRef,
				argArray,
				argCO,
				argSC
			  };

			  Object result = super.executeMethod("createFormulaTargets", parameterTypes, arguments, false);

			  if (result instanceof InvocationTargetException)
			  {
				throw (InvocationTargetException)result;
			  }
			  else
			  {
				// The cast is to the array type; a null reply passes the cast and is returned as
				// null.
				return (FormulaTargetDTO[])result;
			  }
			}
			catch (InvocationTargetException ite)
			{
				Throwable targetException = ite.getCause();

				if (targetException instanceof java.rmi.RemoteException)
				{
					throw (java.rmi.RemoteException)targetException;
				}
				else if (targetException instanceof RuntimeException)
				{
					throw (RuntimeException)targetException;
				}
				else if (targetException instanceof Error)
				{
					throw (Error)targetException;
				}
				else if (targetException instanceof Exception)
				{
					Logger.getLogger(getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", targetException);

					throw new UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur.", (Exception)targetException);
				}
				else
				{
					Logger.getLogger(getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", targetException);

					throw new UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur." + targetException.getMessage());
				}
			}
	}
			
			
			
		/**
		 * Same template as createFormulaTargets, but with no dimension reference: the DTO array is
		 * sent with update options and a security context.
		 */
		public com.ralnoro.solutions.odcs.client.model.FormulaTargetDTO[] updateFormulaTargets(com.ralnoro.solutions.odcs.client.model.FormulaTargetDTO[] argArray, com.ralnoro.solutions.odcs.client.UpdateOptions argCU, com.ralnoro.svcs.authentication.client.SecurityContext argSC) throws java.rmi.RemoteException
	{
		try
		{
			  Class[] parameterTypes =
			  {
				FormulaTargetDTO[].class,
				UpdateOptions.class,
				SecurityContext.class
			  };

			  Object[] arguments =
			  {
				argArray,
				argCU,
				argSC
			  };

			  // The method name string is the only thing that selects the remote operation, so it
			  // must match the interface method name exactly.
			  Object result = super.executeMethod("updateFormulaTargets", parameterTypes, arguments, false);

			  if (result instanceof InvocationTargetException)
			  {
				throw (InvocationTargetException)result;
			  }
			  else
			  {
				// The returned array comes from the remote call, so callers should use it rather
				// than the array they passed in.
				return (FormulaTargetDTO[])result;
			  }
			}
			catch (InvocationTargetException ite)
			{
				Throwable targetException = ite.getCause();

				if (targetException instanceof java.rmi.RemoteException)
				{
					throw (java.rmi.RemoteException)targetException;
				}
				else if (targetException instanceof RuntimeException)
				{
					throw (RuntimeException)targetException;
				}
				else if (targetException instanceof Error)
				{
					throw (Error)targetException;
				}
				else if (targetException instanceof Exception)
				{
					Logger.getLogger(getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", targetException);

					throw new UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur.", (Exception)targetException);
				}
				else
				{
					Logger.getLogger(getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", targetException);

					throw new UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur." + targetException.getMessage());
				}
			}
	}
			
			
			
		/**
		 * Sends an array of target IDs for removal in one call; the method returns nothing, so
		 * success is signalled only by the absence of an exception.
		 */
		public void deleteFormulaTarget(com.ralnoro.solutions.odcs.client.model.FormulaTargetID[] argTargetRef, com.ralnoro.solutions.odcs.client.DeleteOptions argDO, com.ralnoro.svcs.authentication.client.SecurityContext argSC) throws java.rmi.RemoteException
	{
		try
		{
			  Class[] parameterTypes =
			  {
				FormulaTargetID[].class,
				DeleteOptions.class,
				SecurityContext.class
			  };

			  Object[] arguments =
			  {
				argTargetRef,
				argDO,
				argSC
			  };

			  // The result is kept only to detect a returned InvocationTargetException; any other
			  // value is ignored.
			  Object result = super.executeMethod("deleteFormulaTarget", parameterTypes, arguments, false);

			  if (result instanceof InvocationTargetException)
			  {
				throw (InvocationTargetException)result;
			  }
			  else
			  {
			  }
			}
			catch (InvocationTargetException ite)
			{
				Throwable targetException = ite.getCause();

				if (targetException instanceof java.rmi.RemoteException)
				{
					throw (java.rmi.RemoteException)targetException;
				}
				else if (targetException instanceof RuntimeException)
				{
					throw (RuntimeException)targetException;
				}
				else if (targetException instanceof Error)
				{
					throw (Error)targetException;
				}
				else if (targetException instanceof Exception)
				{
					Logger.getLogger(getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", targetException);

					throw new UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur.", (Exception)targetException);
				}
				else
				{
					Logger.getLogger(getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", targetException);

					throw new UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur." + targetException.getMessage());
				}
			}
	}
			
			
			
		/**
		 * Sends the left-hand-side scope string with the security context and unboxes the reply,
		 * so a null or non-Boolean reply fails as in validateFormula.
		 */
		public boolean validateLHSScope(String argLHSScope, com.ralnoro.svcs.authentication.client.SecurityContext argSCFmla) throws java.rmi.RemoteException
	{
		try
		{
			  Class[] parameterTypes =
			  {
				String.class,
				SecurityContext.class
			  };

			  Object[] arguments =
			  {
				argLHSScope,
				argSCFmla
			  };

			  Object result = super.executeMethod("validateLHSScope", parameterTypes, arguments, false);

			  if (result instanceof InvocationTargetException)
			  {
				throw (InvocationTargetException)result;
			  }
			  else
			  {
				return ((Boolean)result).booleanValue();
			  }
			}
			catch (InvocationTargetException ite)
			{
				Throwable targetException = ite.getCause();

				if (targetException instanceof java.rmi.RemoteException)
				{
					throw (java.rmi.RemoteException)targetException;
				}
				else if (targetException instanceof RuntimeException)
				{
					throw (RuntimeException)targetException;
				}
				else if (targetException instanceof Error)
				{
					throw (Error)targetException;
				}
				else if (targetException instanceof Exception)
				{
					Logger.getLogger(getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", targetException);

					throw new UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur.", (Exception)targetException);
				}
				else
				{
					Logger.getLogger(getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", targetException);

					throw new UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur." + targetException.getMessage());
				}
			}
	}
			
			
			
		/**
		 * Sends a scope string and returns the reply as a raw Map without checking its key or
		 * value types; toFormulaScopeText takes a Map in the other direction.
		 */
		public java.util.Map toFormulaScopeMap(String argLHSScope, com.ralnoro.svcs.authentication.client.SecurityContext argSC) throws java.rmi.RemoteException
	{
		try
		{
			  Class[] parameterTypes =
			  {
				String.class,
				SecurityContext.class
			  };

			  Object[] arguments =
			  {
				argLHSScope,
				argSC
			  };

			  Object result = super.executeMethod("toFormulaScopeMap", parameterTypes, arguments, false);

			  if (result instanceof InvocationTargetException)
			  {
				throw (InvocationTargetException)result;
			  }
			  else
			  {
				// The cast checks only that the reply is a Map, and null passes through.
				return(java.util.Map)result;
			  }
			}
			catch (InvocationTargetException ite)
			{
				Throwable targetException = ite.getCause();

				if (targetException instanceof java.rmi.RemoteException)
				{
					throw (java.rmi.RemoteException)targetException;
				}
				else if (targetException instanceof RuntimeException)
				{
					throw (RuntimeException)targetException;
				}
				else if (targetException instanceof Error)
				{
					throw (Error)targetException;
				}
				else if (targetException instanceof Exception)
				{
					Logger.getLogger(getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", targetException);

					throw new UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur.", (Exception)targetException);
				}
				else
				{
					Logger.getLogger(getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", targetException);

					throw new UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur." + targetException.getMessage());
				}
			}
	}
			
			
			
		/**
		 * Sends a scope map and returns the text the remote side builds from it.
		 */
		public String toFormulaScopeText(java.util.Map argScopes, com.ralnoro.svcs.authentication.client.SecurityContext argSC) throws java.rmi.RemoteException
	{
		try
		{
			  // Map.class, the interface, is declared here whatever the runtime class of argScopes
			  // is, because the lookup uses this array and not the argument's own class.
			  Class[] parameterTypes =
			  {
				Map.class,
				SecurityContext.class
			  };

			  Object[] arguments =
			  {
				argScopes,
				argSC
			  };

			  Object result = super.executeMethod("toFormulaScopeText", parameterTypes, arguments, false);

			  if (result instanceof InvocationTargetException)
			  {
				throw (InvocationTargetException)result;
			  }
			  else
			  {
				// A null reply is returned as null; a reply that is not a String fails with
				// ClassCastException.
				return(String)result;
			  }
			}
			catch (InvocationTargetException ite)
			{
				Throwable targetException = ite.getCause();

				if (targetException instanceof java.rmi.RemoteException)
				{
					throw (java.rmi.RemoteException)targetException;
				}
				else if (targetException instanceof RuntimeException)
				{
					throw (RuntimeException)targetException;
				}
				else if (targetException instanceof Error)
				{
					throw (Error)targetException;
				}
				else if (targetException instanceof Exception)
				{
					Logger.getLogger(getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", targetException);

					throw new UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur.", (Exception)targetException);
				}
				else
				{
					Logger.getLogger(getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", targetException);

					throw new UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur." + targetException.getMessage());
				}
			}
	}
			
			
		}
