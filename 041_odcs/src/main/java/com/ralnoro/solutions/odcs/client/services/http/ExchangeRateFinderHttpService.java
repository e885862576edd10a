/*
 * Forwards each exchange-rate lookup of the ExchangeRateFinder interface to the inherited
 * executeMethod. Each call names the remote operation and passes its parameter types and arguments
 * as parallel arrays. The parameter types come from static Class fields that classForName fills on
 * first use and every later call reuses, so these cached classes are the only state the methods
 * share across instances. A result that is an InvocationTargetException is thrown into the
 * method's own catch. That catch rethrows RemoteException, RuntimeException and Error unchanged
 * and logs and wraps any other cause in java.rmi.UnexpectedException. A successful result is cast
 * to the declared return type, or unboxed in the one method that returns a double.
 */
package com.ralnoro.solutions.odcs.client.services.http;

import java.io.Serializable;
import java.lang.reflect.InvocationTargetException;

/**
 * ExchangeRateFinder http web service delegate proxy.
 */
public class ExchangeRateFinderHttpService extends com.ralnoro.solutions.j2ee.client.WebServiceBaseDelegate implements com.ralnoro.solutions.odcs.client.services.ExchangeRateFinder, Serializable {
 
			/**
			 * Cached Class of SecurityDTO, the last parameter of every method here. It stays null
			 * until the first call resolves it through classForName, and later calls read the
			 * cached value. Being static, it is shared by all instances and is not written by
			 * serialization, so the Serializable proxy carries none of these cached classes.
			 */
			static Class securityDTOClass;

			/**
			 * Class of ExchangeRateGroupID[], looked up by its JVM array name, because an array
			 * type has no plain class name to give Class.forName. Only the typed
			 * findExchangeRateGroups overload uses it.
			 */
			static Class exchangeRateGroupIDArrayClass;

			/**
			 * Class of Locator, shared by every method that takes a Locator; whichever of them
			 * runs first resolves it for all.
			 */
			static Class locatorClass;

			/**
			 * Class of String[], shared by the three overloads that take code strings instead of
			 * typed IDs: findExchangeRateGroups, findExchangeRateSets and findExchangeRateTypes.
			 */
			static Class stringArrayClass;

			/**
			 * Class of ExchangeRateSetID[], used only by the findExchangeRateSets overload that
			 * takes typed IDs.
			 */
			static Class exchangeRateSetIDArrayClass;

			/**
			 * Class of a single ExchangeRateSetID, the first parameter of the three
			 * getExchangeRates overloads and of getExchangeRateConversions.
			 */
			static Class exchangeRateSetIDClass;

			/**
			 * Class of a single MemberID. One call can list it two or three times, once for each
			 * MemberID parameter, because each position of the type array must describe its own
			 * argument.
			 */
			static Class memberIDClass;

			/**
			 * Class of MemberID[], shared by the typed findExchangeRateTypes overload and by
			 * getExchangeRate.
			 */
			static Class memberIDArrayClass;

			/**
			 * Class of VCubeID, used only by getExchangeRate.
			 */
			static Class vCubeIDClass;

			/**
			 * Class of the two-dimensional MemberID[][], whose JVM name starts with two brackets;
			 * only getExchangeRateConversions uses it.
			 */
			static Class memberIDArray2DClass;
		
	/**
	 * Passes the base delegate a fixed service path and a service name. The methods below take no
	 * endpoint of their own and rely on whatever the base class sets up from these two strings.
	 */
	public ExchangeRateFinderHttpService(){
		super("sas/solutions/odcs/ExchangeRateFinder", "ODCS WebServices");
	}

	/**
	 * Fetches group code strings for the given security context. The operation name string must
	 * match the interface method exactly, because it is what executeMethod receives to identify
	 * the call.
	 */
	public String[] getXRateGroupCodes(com.ralnoro.solutions.security.dto.SecurityDTO arg0) throws java.rmi.RemoteException{
		try{
			// Each Class entry reads the static field and, only if it is null, assigns it the
			// result of classForName inside the same expression; the assignment yields the loaded
			// class, so the array is built in one pass. The Class array and the Object array must
			// line up position by position, one entry per argument.
			Object result = super.executeMethod("getXRateGroupCodes", new Class[]{securityDTOClass != null ? securityDTOClass : (securityDTOClass = classForName("com.ralnoro.solutions.security.dto.SecurityDTO"))}, new Object[]{arg0}, false);
			// executeMethod can hand back an InvocationTargetException as its result. Throwing it
			// here sends it to the catch below, so it is unwrapped like any other.
			if(result instanceof InvocationTargetException)
				throw (InvocationTargetException)result;
			// A null result passes the cast and is returned as null. An object of any other type
			// raises ClassCastException, which reaches the caller directly because only
			// InvocationTargetException is caught.
			return (String[])result;
		}catch(InvocationTargetException ite){
			// The cause is the exception wrapped by the InvocationTargetException. The chain below
			// sorts it into four cases: remote, unchecked, error, or anything else.
			Throwable cause = ite.getCause();
			// RemoteException is tested first because it is a checked Exception subclass; tested
			// after the generic Exception branch, it would be logged and wrapped instead of
			// rethrown with its own type. For example, a RemoteException cause leaves here
			// unchanged, while an IOException that is not remote goes to the wrapping branch.
			if(cause instanceof java.rmi.RemoteException)
				throw (java.rmi.RemoteException)cause;
            else 
			if(cause instanceof RuntimeException)
				throw (RuntimeException)cause;
			else 
			if(cause instanceof Error)
				throw (Error)cause;
			else
			if(cause instanceof Exception){
				// Reached only by checked exceptions the interface does not declare, such as a
				// plain IOException, and the cause is logged with its stack trace before being
				// wrapped. The logger is looked up on each call by runtime class, so a subclass
				// logs under its own name.
				org.apache.log4j.Logger.getLogger(this.getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", cause);
				// UnexpectedException is a RemoteException, the one checked type these methods
				// declare. Wrapping keeps that signature, and the original stays reachable through
				// getCause.
				throw new java.rmi.UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur.", (Exception)cause);
			}else{
				// Reached by a Throwable that is neither an Exception nor an Error, meaning a
				// direct subclass of Throwable. It is logged here because the exception thrown
				// next does not carry it.
				org.apache.log4j.Logger.getLogger(this.getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", cause);
				// The message-only constructor is used because UnexpectedException takes an
				// Exception as its cause, not a Throwable. The cause's message is appended with no
				// separator, so the text runs straight on from "should occur.", or ends in "null"
				// when the cause has no message.
				throw new java.rmi.UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur."+cause.getMessage());
			}
		}
	}
	/**
	 * First of three findExchangeRateGroups overloads. All three send the same operation name and
	 * differ only in their Class arrays, so the types listed here must stay exactly
	 * ExchangeRateGroupID[], Locator and SecurityDTO.
	 */
	public com.ralnoro.solutions.odcs.client.model.ExchangeRateGroupDTO[] findExchangeRateGroups(com.ralnoro.solutions.odcs.client.model.ExchangeRateGroupID[] arg0, com.ralnoro.solutions.odcs.client.model.Locator arg1, com.ralnoro.solutions.security.dto.SecurityDTO arg2) throws java.rmi.RemoteException{
		try{
			// The array type is resolved from its binary name. Writing the bare element name here
			// would load ExchangeRateGroupID itself, and the type list would no longer describe
			// the array argument.
			Object result = super.executeMethod("findExchangeRateGroups", new Class[]{exchangeRateGroupIDArrayClass != null ? exchangeRateGroupIDArrayClass : (exchangeRateGroupIDArrayClass = classForName("[Lcom.ralnoro.solutions.odcs.client.model.ExchangeRateGroupID;")), locatorClass != null ? locatorClass : (locatorClass = classForName("com.ralnoro.solutions.odcs.client.model.Locator")), securityDTOClass != null ? securityDTOClass : (securityDTOClass = classForName("com.ralnoro.solutions.security.dto.SecurityDTO"))}, new Object[]{arg0, arg1, arg2}, false);
			if(result instanceof InvocationTargetException)
				throw (InvocationTargetException)result;
			return (com.ralnoro.solutions.odcs.client.model.ExchangeRateGroupDTO[])result;
		}catch(InvocationTargetException ite){
			Throwable cause = ite.getCause();
			// Same unwrapping as in getXRateGroupCodes. Each method carries its own copy, so any
			// change to these rules has to be repeated in every method.
			if(cause instanceof java.rmi.RemoteException)
				throw (java.rmi.RemoteException)cause;
            else 
			if(cause instanceof RuntimeException)
				throw (RuntimeException)cause;
			else 
			if(cause instanceof Error)
				throw (Error)cause;
			else
			if(cause instanceof Exception){
				org.apache.log4j.Logger.getLogger(this.getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", cause);
				throw new java.rmi.UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur.", (Exception)cause);
			}else{
				org.apache.log4j.Logger.getLogger(this.getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", cause);
				throw new java.rmi.UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur."+cause.getMessage());
			}
		}
	}
	/**
	 * Variant taking group codes as strings instead of typed IDs. It shares stringArrayClass with
	 * the other two String[] overloads, so whichever of them runs first loads that class for all
	 * three.
	 */
	public com.ralnoro.solutions.odcs.client.model.ExchangeRateGroupDTO[] findExchangeRateGroups(String[] arg0, com.ralnoro.solutions.odcs.client.model.Locator arg1, com.ralnoro.solutions.security.dto.SecurityDTO arg2) throws java.rmi.RemoteException{
		try{
			Object result = super.executeMethod("findExchangeRateGroups", new Class[]{stringArrayClass != null ? stringArrayClass : (stringArrayClass = classForName("[Ljava.lang.String;")), locatorClass != null ? locatorClass : (locatorClass = classForName("com.ralnoro.solutions.odcs.client.model.Locator")), securityDTOClass != null ? securityDTOClass : (securityDTOClass = classForName("com.ralnoro.solutions.security.dto.SecurityDTO"))}, new Object[]{arg0, arg1, arg2}, false);
			if(result instanceof InvocationTargetException)
				throw (InvocationTargetException)result;
			// Same result type as the typed overload; the choice of selector does not change the
			// shape of what comes back.
			return (com.ralnoro.solutions.odcs.client.model.ExchangeRateGroupDTO[])result;
		}catch(InvocationTargetException ite){
			Throwable cause = ite.getCause();
			if(cause instanceof java.rmi.RemoteException)
				throw (java.rmi.RemoteException)cause;
            else 
			if(cause instanceof RuntimeException)
				throw (RuntimeException)cause;
			else 
			if(cause instanceof Error)
				throw (Error)cause;
			else
			if(cause instanceof Exception){
				org.apache.log4j.Logger.getLogger(this.getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", cause);
				throw new java.rmi.UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur.", (Exception)cause);
			}else{
				org.apache.log4j.Logger.getLogger(this.getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", cause);
				throw new java.rmi.UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur."+cause.getMessage());
			}
		}
	}
	/**
	 * Variant with no selector, only a Locator and the security context. Its two-element type
	 * array is what tells it apart from the three-argument overloads of the same name.
	 */
	public com.ralnoro.solutions.odcs.client.model.ExchangeRateGroupDTO[] findExchangeRateGroups(com.ralnoro.solutions.odcs.client.model.Locator arg0, com.ralnoro.solutions.security.dto.SecurityDTO arg1) throws java.rmi.RemoteException{
		try{
			Object result = super.executeMethod("findExchangeRateGroups", new Class[]{locatorClass != null ? locatorClass : (locatorClass = classForName("com.ralnoro.solutions.odcs.client.model.Locator")), securityDTOClass != null ? securityDTOClass : (securityDTOClass = classForName("com.ralnoro.solutions.security.dto.SecurityDTO"))}, new Object[]{arg0, arg1}, false);
			if(result instanceof InvocationTargetException)
				throw (InvocationTargetException)result;
			// A null result from the base delegate is returned as null rather than an empty array.
			return (com.ralnoro.solutions.odcs.client.model.ExchangeRateGroupDTO[])result;
		}catch(InvocationTargetException ite){
			Throwable cause = ite.getCause();
			if(cause instanceof java.rmi.RemoteException)
				throw (java.rmi.RemoteException)cause;
            else 
			if(cause instanceof RuntimeException)
				throw (RuntimeException)cause;
			else 
			if(cause instanceof Error)
				throw (Error)cause;
			else
			if(cause instanceof Exception){
				org.apache.log4j.Logger.getLogger(this.getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", cause);
				throw new java.rmi.UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur.", (Exception)cause);
			}else{
				org.apache.log4j.Logger.getLogger(this.getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", cause);
				throw new java.rmi.UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur."+cause.getMessage());
			}
		}
	}
	/**
	 * Typed-ID lookup of exchange-rate sets, following the group overloads with
	 * ExchangeRateSetID[] as the selector.
	 */
	public com.ralnoro.solutions.odcs.client.model.ExchangeRateSetDTO[] findExchangeRateSets(com.ralnoro.solutions.odcs.client.model.ExchangeRateSetID[] arg0, com.ralnoro.solutions.odcs.client.model.Locator arg1, com.ralnoro.solutions.security.dto.SecurityDTO arg2) throws java.rmi.RemoteException{
		try{
			// Three separate static fields are consulted here, each filled on its own. A first
			// call of this method can therefore load up to three classes, while later calls load
			// none.
			Object result = super.executeMethod("findExchangeRateSets", new Class[]{exchangeRateSetIDArrayClass != null ? exchangeRateSetIDArrayClass : (exchangeRateSetIDArrayClass = classForName("[Lcom.ralnoro.solutions.odcs.client.model.ExchangeRateSetID;")), locatorClass != null ? locatorClass : (locatorClass = classForName("com.ralnoro.solutions.odcs.client.model.Locator")), securityDTOClass != null ? securityDTOClass : (securityDTOClass = classForName("com.ralnoro.solutions.security.dto.SecurityDTO"))}, new Object[]{arg0, arg1, arg2}, false);
			if(result instanceof InvocationTargetException)
				throw (InvocationTargetException)result;
			return (com.ralnoro.solutions.odcs.client.model.ExchangeRateSetDTO[])result;
		}catch(InvocationTargetException ite){
			Throwable cause = ite.getCause();
			if(cause instanceof java.rmi.RemoteException)
				throw (java.rmi.RemoteException)cause;
            else 
			if(cause instanceof RuntimeException)
				throw (RuntimeException)cause;
			else 
			if(cause instanceof Error)
				throw (Error)cause;
			else
			if(cause instanceof Exception){
				org.apache.log4j.Logger.getLogger(this.getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", cause);
				throw new java.rmi.UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur.", (Exception)cause);
			}else{
				org.apache.log4j.Logger.getLogger(this.getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", cause);
				throw new java.rmi.UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur."+cause.getMessage());
			}
		}
	}
	/**
	 * String-code variant for sets. Its type list is identical to the String[] overloads of
	 * findExchangeRateGroups and findExchangeRateTypes, so only the operation name separates them.
	 */
	public com.ralnoro.solutions.odcs.client.model.ExchangeRateSetDTO[] findExchangeRateSets(String[] arg0, com.ralnoro.solutions.odcs.client.model.Locator arg1, com.ralnoro.solutions.security.dto.SecurityDTO arg2) throws java.rmi.RemoteException{
		try{
			Object result = super.executeMethod("findExchangeRateSets", new Class[]{stringArrayClass != null ? stringArrayClass : (stringArrayClass = classForName("[Ljava.lang.String;")), locatorClass != null ? locatorClass : (locatorClass = classForName("com.ralnoro.solutions.odcs.client.model.Locator")), securityDTOClass != null ? securityDTOClass : (securityDTOClass = classForName("com.ralnoro.solutions.security.dto.SecurityDTO"))}, new Object[]{arg0, arg1, arg2}, false);
			if(result instanceof InvocationTargetException)
				throw (InvocationTargetException)result;
			return (com.ralnoro.solutions.odcs.client.model.ExchangeRateSetDTO[])result;
		}catch(InvocationTargetException ite){
			Throwable cause = ite.getCause();
			if(cause instanceof java.rmi.RemoteException)
				throw (java.rmi.RemoteException)cause;
            else 
			if(cause instanceof RuntimeException)
				throw (RuntimeException)cause;
			else 
			if(cause instanceof Error)
				throw (Error)cause;
			else
			if(cause instanceof Exception){
				org.apache.log4j.Logger.getLogger(this.getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", cause);
				throw new java.rmi.UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur.", (Exception)cause);
			}else{
				org.apache.log4j.Logger.getLogger(this.getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", cause);
				throw new java.rmi.UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur."+cause.getMessage());
			}
		}
	}
	/**
	 * Returns sets for a locator with no selector. The operation name begins with get, not find,
	 * and must stay as written.
	 */
	public com.ralnoro.solutions.odcs.client.model.ExchangeRateSetDTO[] getExchangeRateSets(com.ralnoro.solutions.odcs.client.model.Locator arg0, com.ralnoro.solutions.security.dto.SecurityDTO arg1) throws java.rmi.RemoteException{
		try{
			Object result = super.executeMethod("getExchangeRateSets", new Class[]{locatorClass != null ? locatorClass : (locatorClass = classForName("com.ralnoro.solutions.odcs.client.model.Locator")), securityDTOClass != null ? securityDTOClass : (securityDTOClass = classForName("com.ralnoro.solutions.security.dto.SecurityDTO"))}, new Object[]{arg0, arg1}, false);
			if(result instanceof InvocationTargetException)
				throw (InvocationTargetException)result;
			return (com.ralnoro.solutions.odcs.client.model.ExchangeRateSetDTO[])result;
		}catch(InvocationTargetException ite){
			Throwable cause = ite.getCause();
			if(cause instanceof java.rmi.RemoteException)
				throw (java.rmi.RemoteException)cause;
            else 
			if(cause instanceof RuntimeException)
				throw (RuntimeException)cause;
			else 
			if(cause instanceof Error)
				throw (Error)cause;
			else
			if(cause instanceof Exception){
				org.apache.log4j.Logger.getLogger(this.getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", cause);
				throw new java.rmi.UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur.", (Exception)cause);
			}else{
				org.apache.log4j.Logger.getLogger(this.getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", cause);
				throw new java.rmi.UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur."+cause.getMessage());
			}
		}
	}
	/**
	 * Two-argument getExchangeRates: the rates of one set, named by its ExchangeRateSetID, under
	 * the given security context.
	 */
	public com.ralnoro.solutions.odcs.client.model.ExchangeRateDTO[] getExchangeRates(com.ralnoro.solutions.odcs.client.model.ExchangeRateSetID arg0, com.ralnoro.solutions.security.dto.SecurityDTO arg1) throws java.rmi.RemoteException{
		try{
			Object result = super.executeMethod("getExchangeRates", new Class[]{exchangeRateSetIDClass != null ? exchangeRateSetIDClass : (exchangeRateSetIDClass = classForName("com.ralnoro.solutions.odcs.client.model.ExchangeRateSetID")), securityDTOClass != null ? securityDTOClass : (securityDTOClass = classForName("com.ralnoro.solutions.security.dto.SecurityDTO"))}, new Object[]{arg0, arg1}, false);
			if(result instanceof InvocationTargetException)
				throw (InvocationTargetException)result;
			return (com.ralnoro.solutions.odcs.client.model.ExchangeRateDTO[])result;
		}catch(InvocationTargetException ite){
			// The cause may be any Throwable, and each of the four branches below ends by
			// throwing, so nothing falls through to a normal return.
			Throwable cause = ite.getCause();
			if(cause instanceof java.rmi.RemoteException)
				throw (java.rmi.RemoteException)cause;
            else 
			if(cause instanceof RuntimeException)
				throw (RuntimeException)cause;
			else 
			if(cause instanceof Error)
				throw (Error)cause;
			else
			if(cause instanceof Exception){
				org.apache.log4j.Logger.getLogger(this.getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", cause);
				throw new java.rmi.UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur.", (Exception)cause);
			}else{
				org.apache.log4j.Logger.getLogger(this.getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", cause);
				throw new java.rmi.UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur."+cause.getMessage());
			}
		}
	}
	/**
	 * Four-argument overload that adds two MemberID parameters. The type array repeats
	 * memberIDClass once for each of them.
	 */
	public com.ralnoro.solutions.odcs.client.model.ExchangeRateDTO[] getExchangeRates(com.ralnoro.solutions.odcs.client.model.ExchangeRateSetID arg0, com.ralnoro.solutions.odcs.client.model.MemberID arg1, com.ralnoro.solutions.odcs.client.model.MemberID arg2, com.ralnoro.solutions.security.dto.SecurityDTO arg3) throws java.rmi.RemoteException{
		try{
			// Array initializer elements are evaluated left to right, so on a first call the
			// second MemberID entry finds the field already set by the first. As a result,
			// classForName runs once for MemberID here, not twice.
			Object result = super.executeMethod("getExchangeRates", new Class[]{exchangeRateSetIDClass != null ? exchangeRateSetIDClass : (exchangeRateSetIDClass = classForName("com.ralnoro.solutions.odcs.client.model.ExchangeRateSetID")), memberIDClass != null ? memberIDClass : (memberIDClass = classForName("com.ralnoro.solutions.odcs.client.model.MemberID")), memberIDClass != null ? memberIDClass : (memberIDClass = classForName("com.ralnoro.solutions.odcs.client.model.MemberID")), securityDTOClass != null ? securityDTOClass : (securityDTOClass = classForName("com.ralnoro.solutions.security.dto.SecurityDTO"))}, new Object[]{arg0, arg1, arg2, arg3}, false);
			if(result instanceof InvocationTargetException)
				throw (InvocationTargetException)result;
			return (com.ralnoro.solutions.odcs.client.model.ExchangeRateDTO[])result;
		}catch(InvocationTargetException ite){
			Throwable cause = ite.getCause();
			if(cause instanceof java.rmi.RemoteException)
				throw (java.rmi.RemoteException)cause;
            else 
			if(cause instanceof RuntimeException)
				throw (RuntimeException)cause;
			else 
			if(cause instanceof Error)
				throw (Error)cause;
			else
			if(cause instanceof Exception){
				org.apache.log4j.Logger.getLogger(this.getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", cause);
				throw new java.rmi.UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur.", (Exception)cause);
			}else{
				org.apache.log4j.Logger.getLogger(this.getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", cause);
				throw new java.rmi.UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur."+cause.getMessage());
			}
		}
	}
	/**
	 * Five-argument overload with three MemberID parameters. The type array lists memberIDClass
	 * three times, so its length of five matches the five-element argument array.
	 */
	public com.ralnoro.solutions.odcs.client.model.ExchangeRateDTO[] getExchangeRates(com.ralnoro.solutions.odcs.client.model.ExchangeRateSetID arg0, com.ralnoro.solutions.odcs.client.model.MemberID arg1, com.ralnoro.solutions.odcs.client.model.MemberID arg2, com.ralnoro.solutions.odcs.client.model.MemberID arg3, com.ralnoro.solutions.security.dto.SecurityDTO arg4) throws java.rmi.RemoteException{
		try{
			Object result = super.executeMethod("getExchangeRates", new Class[]{exchangeRateSetIDClass != null ? exchangeRateSetIDClass : (exchangeRateSetIDClass = classForName("com.ralnoro.solutions.odcs.client.model.ExchangeRateSetID")), memberIDClass != null ? memberIDClass : (memberIDClass = classForName("com.ralnoro.solutions.odcs.client.model.MemberID")), memberIDClass != null ? memberIDClass : (memberIDClass = classForName("com.ralnoro.solutions.odcs.client.model.MemberID")), memberIDClass != null ? memberIDClass : (memberIDClass = classForName("com.ralnoro.solutions.odcs.client.model.MemberID")), securityDTOClass != null ? securityDTOClass : (securityDTOClass = classForName("com.ralnoro.solutions.security.dto.SecurityDTO"))}, new Object[]{arg0, arg1, arg2, arg3, arg4}, false);
			if(result instanceof InvocationTargetException)
				throw (InvocationTargetException)result;
			return (com.ralnoro.solutions.odcs.client.model.ExchangeRateDTO[])result;
		}catch(InvocationTargetException ite){
			Throwable cause = ite.getCause();
			if(cause instanceof java.rmi.RemoteException)
				throw (java.rmi.RemoteException)cause;
            else 
			if(cause instanceof RuntimeException)
				throw (RuntimeException)cause;
			else 
			if(cause instanceof Error)
				throw (Error)cause;
			else
			if(cause instanceof Exception){
				org.apache.log4j.Logger.getLogger(this.getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", cause);
				throw new java.rmi.UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur.", (Exception)cause);
			}else{
				org.apache.log4j.Logger.getLogger(this.getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", cause);
				throw new java.rmi.UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur."+cause.getMessage());
			}
		}
	}
	/**
	 * Typed lookup of rate types by MemberID[] selectors; the results come back as MemberDTO[].
	 */
	public com.ralnoro.solutions.odcs.client.model.MemberDTO[] findExchangeRateTypes(com.ralnoro.solutions.odcs.client.model.MemberID[] arg0, com.ralnoro.solutions.odcs.client.model.Locator arg1, com.ralnoro.solutions.security.dto.SecurityDTO arg2) throws java.rmi.RemoteException{
		try{
			// The memberIDArrayClass resolved here is reused by getExchangeRate, whichever of the
			// two runs first.
			Object result = super.executeMethod("findExchangeRateTypes", new Class[]{memberIDArrayClass != null ? memberIDArrayClass : (memberIDArrayClass = classForName("[Lcom.ralnoro.solutions.odcs.client.model.MemberID;")), locatorClass != null ? locatorClass : (locatorClass = classForName("com.ralnoro.solutions.odcs.client.model.Locator")), securityDTOClass != null ? securityDTOClass : (securityDTOClass = classForName("com.ralnoro.solutions.security.dto.SecurityDTO"))}, new Object[]{arg0, arg1, arg2}, false);
			if(result instanceof InvocationTargetException)
				throw (InvocationTargetException)result;
			return (com.ralnoro.solutions.odcs.client.model.MemberDTO[])result;
		}catch(InvocationTargetException ite){
			Throwable cause = ite.getCause();
			if(cause instanceof java.rmi.RemoteException)
				throw (java.rmi.RemoteException)cause;
            else 
			if(cause instanceof RuntimeException)
				throw (RuntimeException)cause;
			else 
			if(cause instanceof Error)
				throw (Error)cause;
			else
			if(cause instanceof Exception){
				org.apache.log4j.Logger.getLogger(this.getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", cause);
				throw new java.rmi.UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur.", (Exception)cause);
			}else{
				org.apache.log4j.Logger.getLogger(this.getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", cause);
				throw new java.rmi.UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur."+cause.getMessage());
			}
		}
	}
	/**
	 * String-code variant of findExchangeRateTypes, sharing stringArrayClass and locatorClass with
	 * the other String[] overloads.
	 */
	public com.ralnoro.solutions.odcs.client.model.MemberDTO[] findExchangeRateTypes(String[] arg0, com.ralnoro.solutions.odcs.client.model.Locator arg1, com.ralnoro.solutions.security.dto.SecurityDTO arg2) throws java.rmi.RemoteException{
		try{
			Object result = super.executeMethod("findExchangeRateTypes", new Class[]{stringArrayClass != null ? stringArrayClass : (stringArrayClass = classForName("[Ljava.lang.String;")), locatorClass != null ? locatorClass : (locatorClass = classForName("com.ralnoro.solutions.odcs.client.model.Locator")), securityDTOClass != null ? securityDTOClass : (securityDTOClass = classForName("com.ralnoro.solutions.security.dto.SecurityDTO"))}, new Object[]{arg0, arg1, arg2}, false);
			if(result instanceof InvocationTargetException)
				throw (InvocationTargetException)result;
			return (com.ralnoro.solutions.odcs.client.model.MemberDTO[])result;
		}catch(InvocationTargetException ite){
			Throwable cause = ite.getCause();
			if(cause instanceof java.rmi.RemoteException)
				throw (java.rmi.RemoteException)cause;
            else 
			if(cause instanceof RuntimeException)
				throw (RuntimeException)cause;
			else 
			if(cause instanceof Error)
				throw (Error)cause;
			else
			if(cause instanceof Exception){
				org.apache.log4j.Logger.getLogger(this.getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", cause);
				throw new java.rmi.UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur.", (Exception)cause);
			}else{
				org.apache.log4j.Logger.getLogger(this.getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", cause);
				throw new java.rmi.UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur."+cause.getMessage());
			}
		}
	}
	/**
	 * Lists rate types for a locator with no selector, again using the get prefix in the operation
	 * name.
	 */
	public com.ralnoro.solutions.odcs.client.model.MemberDTO[] getExchangeRateTypes(com.ralnoro.solutions.odcs.client.model.Locator arg0, com.ralnoro.solutions.security.dto.SecurityDTO arg1) throws java.rmi.RemoteException{
		try{
			Object result = super.executeMethod("getExchangeRateTypes", new Class[]{locatorClass != null ? locatorClass : (locatorClass = classForName("com.ralnoro.solutions.odcs.client.model.Locator")), securityDTOClass != null ? securityDTOClass : (securityDTOClass = classForName("com.ralnoro.solutions.security.dto.SecurityDTO"))}, new Object[]{arg0, arg1}, false);
			if(result instanceof InvocationTargetException)
				throw (InvocationTargetException)result;
			return (com.ralnoro.solutions.odcs.client.model.MemberDTO[])result;
		}catch(InvocationTargetException ite){
			Throwable cause = ite.getCause();
			if(cause instanceof java.rmi.RemoteException)
				throw (java.rmi.RemoteException)cause;
            else 
			if(cause instanceof RuntimeException)
				throw (RuntimeException)cause;
			else 
			if(cause instanceof Error)
				throw (Error)cause;
			else
			if(cause instanceof Exception){
				org.apache.log4j.Logger.getLogger(this.getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", cause);
				throw new java.rmi.UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur.", (Exception)cause);
			}else{
				org.apache.log4j.Logger.getLogger(this.getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", cause);
				throw new java.rmi.UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur."+cause.getMessage());
			}
		}
	}
	/**
	 * The only method returning a primitive: the result arrives as an object and is unboxed before
	 * return.
	 */
	public double getExchangeRate(com.ralnoro.solutions.odcs.client.model.VCubeID arg0, com.ralnoro.solutions.odcs.client.model.MemberID[] arg1, com.ralnoro.solutions.odcs.client.model.MemberID arg2, com.ralnoro.solutions.security.dto.SecurityDTO arg3) throws java.rmi.RemoteException{
		try{
			// The type list is VCubeID, MemberID[], MemberID, SecurityDTO, in that order.
			// Reordering the Java parameters without reordering these entries would describe a
			// different signature.
			Object result = super.executeMethod("getExchangeRate", new Class[]{vCubeIDClass != null ? vCubeIDClass : (vCubeIDClass = classForName("com.ralnoro.solutions.odcs.client.model.VCubeID")), memberIDArrayClass != null ? memberIDArrayClass : (memberIDArrayClass = classForName("[Lcom.ralnoro.solutions.odcs.client.model.MemberID;")), memberIDClass != null ? memberIDClass : (memberIDClass = classForName("com.ralnoro.solutions.odcs.client.model.MemberID")), securityDTOClass != null ? securityDTOClass : (securityDTOClass = classForName("com.ralnoro.solutions.security.dto.SecurityDTO"))}, new Object[]{arg0, arg1, arg2, arg3}, false);
			if(result instanceof InvocationTargetException)
				throw (InvocationTargetException)result;
			// The result must be a Double. A null result fails with NullPointerException at
			// doubleValue, and another type fails with ClassCastException; neither is caught,
			// because only InvocationTargetException is handled.
			return ((Double)result).doubleValue();
		}catch(InvocationTargetException ite){
			Throwable cause = ite.getCause();
			if(cause instanceof java.rmi.RemoteException)
				throw (java.rmi.RemoteException)cause;
            else 
			if(cause instanceof RuntimeException)
				throw (RuntimeException)cause;
			else 
			if(cause instanceof Error)
				throw (Error)cause;
			else
			if(cause instanceof Exception){
				org.apache.log4j.Logger.getLogger(this.getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", cause);
				throw new java.rmi.UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur.", (Exception)cause);
			}else{
				org.apache.log4j.Logger.getLogger(this.getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", cause);
				throw new java.rmi.UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur."+cause.getMessage());
			}
		}
	}
	/**
	 * Batch lookup that takes a two-dimensional MemberID array and returns a two-dimensional
	 * ExchangeRateDTO array.
	 */
	public com.ralnoro.solutions.odcs.client.model.ExchangeRateDTO[][] getExchangeRateConversions(com.ralnoro.solutions.odcs.client.model.ExchangeRateSetID arg0, com.ralnoro.solutions.odcs.client.model.MemberID[][] arg1, com.ralnoro.solutions.security.dto.SecurityDTO arg2) throws java.rmi.RemoteException{
		try{
			// The two-dimensional type name needs both leading brackets; with only one it would
			// name MemberID[] and no longer match the MemberID[][] argument.
			Object result = super.executeMethod("getExchangeRateConversions", new Class[]{exchangeRateSetIDClass != null ? exchangeRateSetIDClass : (exchangeRateSetIDClass = classForName("com.ralnoro.solutions.odcs.client.model.ExchangeRateSetID")), memberIDArray2DClass != null ? memberIDArray2DClass : (memberIDArray2DClass = classForName("[[Lcom.ralnoro.solutions.odcs.client.model.MemberID;")), securityDTOClass != null ? securityDTOClass : (securityDTOClass = classForName("com.ralnoro.solutions.security.dto.SecurityDTO"))}, new Object[]{arg0, arg1, arg2}, false);
			if(result instanceof InvocationTargetException)
				throw (InvocationTargetException)result;
			// The cast checks the array's runtime type, not the number or length of its rows, and
			// a null result is returned as null.
			return (com.ralnoro.solutions.odcs.client.model.ExchangeRateDTO[][])result;
		}catch(InvocationTargetException ite){
			Throwable cause = ite.getCause();
			if(cause instanceof java.rmi.RemoteException)
				throw (java.rmi.RemoteException)cause;
            else 
			if(cause instanceof RuntimeException)
				throw (RuntimeException)cause;
			else 
			if(cause instanceof Error)
				throw (Error)cause;
			else
			if(cause instanceof Exception){
				org.apache.log4j.Logger.getLogger(this.getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", cause);
				throw new java.rmi.UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur.", (Exception)cause);
			}else{
				org.apache.log4j.Logger.getLogger(this.getClass()).error("Only errors, runtime exceptions or declared exceptions should occur.", cause);
				throw new java.rmi.UnexpectedException("Only errors, runtime exceptions or declared exceptions should occur."+cause.getMessage());
			}
		}
	}

	/**
	 * Loader behind every lazy field. It turns the checked ClassNotFoundException into
	 * NoClassDefFoundError, an Error, so it can be called inside the field-assignment expressions
	 * without a throws clause or try block. Class.forName with one argument uses the loader that
	 * defined this class, so the model and security classes must be visible to it.
	 */
	static Class classForName(String s){
		try{
			return Class.forName(s);
		}catch(ClassNotFoundException e){
			// The Error is raised inside a method's try block but is not an
			// InvocationTargetException, so it passes the catch and reaches the caller unchanged.
			// It keeps the original message but not the original exception or its stack trace.
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
}
