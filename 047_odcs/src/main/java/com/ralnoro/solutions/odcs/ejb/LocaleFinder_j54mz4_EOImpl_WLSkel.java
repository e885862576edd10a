/*
 * Serves calls from the LocaleFinder stub on the server side by mapping a method index to one of
 * eight bean methods, 0 to 2 being the locale lookups and 3 to 7 the EJBObject methods, in the
 * same order as the stub's method descriptors. The stream form of invoke reads the arguments from
 * the request, casts the target object, calls the method, associates the transaction context and
 * writes the return value into the response. The array form of invoke receives arguments that are
 * already unmarshalled and returns the result directly. Class objects used for marshalling are
 * resolved on first use and cached in static fields.
 */
package com.ralnoro.solutions.odcs.ejb;

import com.ralnoro.solutions.odcs.client.services.LocaleFinder;

import java.io.DataOutput;
import java.io.IOException;
import java.rmi.MarshalException;
import java.rmi.UnmarshalException;

import weblogic.rmi.internal.BasicServerRef;
import weblogic.rmi.internal.Skeleton;
import weblogic.rmi.spi.InboundRequest;
import weblogic.rmi.spi.MsgInput;
import weblogic.rmi.spi.OutboundResponse;

/**
 * This class invokes the proxied methods. 
 * It serves the calls sent by {@link com.ralnoro.solutions.odcs.ejb.LocaleFinder_j54mz4_EOImpl_813_WLStub}.
 * 
 * @see com.ralnoro.solutions.odcs.ejb.LocaleFinder_j54mz4_EOImpl_813_WLStub
 */
public final class LocaleFinder_j54mz4_EOImpl_WLSkel
extends Skeleton 
{
	/** Dispatches an incoming call to the instance <code>obj</code>.  
	* <code>methodIndex</code> specifies which proxied method to invoke on <code>obj</code>.  
	* <code>call</code> contains the parameters passed by the stub.
	*/
	public OutboundResponse invoke(int methodIndex, InboundRequest call, OutboundResponse callRef, Object obj)
	throws Exception
	{
		// Assigned only in the cases that take arguments; cases 3, 4, 5 and 7 never read the
		// request input.
		MsgInput msgInput; // Used to access method parameters
		switch (methodIndex) 
		{
			// Index 0 is getAllLocales: one SecurityDTO in, a DataLocale array out.
			case 0: 
			{
				// The Java method parameters
				Object params0[];
				params0 = new Object[1];
				Object returnValue0; // Return value of the method
				try 
				{
					msgInput = call.getMsgInput();
					// The cache field is null on the first call, so the class is resolved once and
					// the same Class object is reused afterwards.
					params0[0] = msgInput.readObject((securityDtoClass == null) ? (securityDtoClass = classForName("com.ralnoro.solutions.security.dto.SecurityDTO")) : securityDtoClass);
				}
				catch (IOException ioe) 
				{
					// Read failures become UnmarshalException, marking them as argument errors
					// rather than errors in the bean.
					throw new UnmarshalException("error unmarshalling arguments", ioe);
				}
				catch (ClassNotFoundException ioe) 
				{
					// Only readObject can raise this checked exception here, because classForName
					// reports a missing class as NoClassDefFoundError instead.
					throw new UnmarshalException("error unmarshalling arguments", ioe);
				}
				// The bean call sits outside any try block, so exceptions from the bean escape
				// this method unchanged through its throws Exception clause.
				returnValue0 = ((LocaleFinder) obj).getAllLocales((com.ralnoro.solutions.security.dto.SecurityDTO) params0[0]);
				// Every case runs this after the bean method returns and before anything is
				// written, including remove, which writes no value.
				BasicServerRef.associateTxContext(call, callRef);
				try 
				{
					// The class name uses the JVM array descriptor form "[L...;", which
					// Class.forName resolves to the DataLocale[] class.
					callRef.getMsgOutput().writeObject((com.ralnoro.solutions.odcs.client.model.DataLocale[]) returnValue0, (dataLocaleArrayClass == null) ? (dataLocaleArrayClass = classForName("[Lcom.ralnoro.solutions.odcs.client.model.DataLocale;")) : dataLocaleArrayClass);
				}
				catch (IOException ioe) 
				{
					// Write failures become MarshalException, which separates return-value errors
					// from argument errors.
					throw new MarshalException("error marshalling return", ioe);
				}
				break;
			}
			case 1: 
			{
				// The Java method parameters
				Object params1[];
				// Four arguments are read in the order the stub fills args: request, resourceId,
				// objectId and then securityDTO; changing the order on only one side would
				// mismatch them.
				params1 = new Object[4];
				Object returnValue1; // Return value of the method
				try 
				{
					msgInput = call.getMsgInput();
					params1[0] = msgInput.readObject((stringClass == null) ? (stringClass = classForName("java.lang.String")) : stringClass);
					params1[1] = msgInput.readObject((stringClass == null) ? (stringClass = classForName("java.lang.String")) : stringClass);
					params1[2] = msgInput.readObject((stringClass == null) ? (stringClass = classForName("java.lang.String")) : stringClass);
					params1[3] = msgInput.readObject((securityDtoClass == null) ? (securityDtoClass = classForName("com.ralnoro.solutions.security.dto.SecurityDTO")) : securityDtoClass);
				}
				catch (IOException ioe) 
				{
					throw new UnmarshalException("error unmarshalling arguments", ioe);
				}
				catch (ClassNotFoundException ioe) 
				{
					throw new UnmarshalException("error unmarshalling arguments", ioe);
				}
				returnValue1 = ((LocaleFinder) obj).getApplicableLocaleIds((java.lang.String) params1[0], (java.lang.String) params1[1], (java.lang.String) params1[2], (com.ralnoro.solutions.security.dto.SecurityDTO) params1[3]);
				BasicServerRef.associateTxContext(call, callRef);
				try 
				{
					callRef.getMsgOutput().writeObject((com.ralnoro.solutions.odcs.client.model.LocaleID[]) returnValue1, (localeIdArrayClass == null) ? (localeIdArrayClass = classForName("[Lcom.ralnoro.solutions.odcs.client.model.LocaleID;")) : localeIdArrayClass);
				}
				catch (IOException ioe) 
				{
					throw new MarshalException("error marshalling return", ioe);
				}
				break;
			}
			// Index 2 is getDefaultLocale: a single DataLocale is written, not an array.
			case 2: 
			{
				// The Java method parameters
				Object params2[];
				params2 = new Object[1];
				Object returnValue2; // Return value of the method
				try 
				{
					msgInput = call.getMsgInput();
					params2[0] = msgInput.readObject((securityDtoClass == null) ? (securityDtoClass = classForName("com.ralnoro.solutions.security.dto.SecurityDTO")) : securityDtoClass);
				}
				catch (IOException ioe) 
				{
					throw new UnmarshalException("error unmarshalling arguments", ioe);
				}
				catch (ClassNotFoundException ioe) 
				{
					throw new UnmarshalException("error unmarshalling arguments", ioe);
				}
				returnValue2 = ((LocaleFinder) obj).getDefaultLocale((com.ralnoro.solutions.security.dto.SecurityDTO) params2[0]);
				BasicServerRef.associateTxContext(call, callRef);
				try 
				{
					callRef.getMsgOutput().writeObject((com.ralnoro.solutions.odcs.client.model.DataLocale) returnValue2, (dataLocaleClass == null) ? (dataLocaleClass = classForName("com.ralnoro.solutions.odcs.client.model.DataLocale")) : dataLocaleClass);
				}
				catch (IOException ioe) 
				{
					throw new MarshalException("error marshalling return", ioe);
				}
				break;
			}
			// Indexes 3 to 5 are the EJBObject getters; they take no arguments, so nothing is read
			// from the request.
			case 3: 
			{
				Object returnValue3; // Return value of the method
				returnValue3 = ((javax.ejb.EJBObject) obj).getEJBHome()
				;
				BasicServerRef.associateTxContext(call, callRef);
				try 
				{
					callRef.getMsgOutput().writeObject((javax.ejb.EJBHome) returnValue3, (ejbHomeClass == null) ? (ejbHomeClass = classForName("javax.ejb.EJBHome")) : ejbHomeClass);
				}
				catch (IOException ioe) 
				{
					throw new MarshalException("error marshalling return", ioe);
				}
				break;
			}
			case 4: 
			{
				Object returnValue4; // Return value of the method
				returnValue4 = ((javax.ejb.EJBObject) obj).getHandle()
				;
				BasicServerRef.associateTxContext(call, callRef);
				try 
				{
					callRef.getMsgOutput().writeObject((javax.ejb.Handle) returnValue4, (handleClass == null) ? (handleClass = classForName("javax.ejb.Handle")) : handleClass);
				}
				catch (IOException ioe) 
				{
					throw new MarshalException("error marshalling return", ioe);
				}
				break;
			}
			case 5: 
			{
				Object returnValue5; // Return value of the method
				returnValue5 = ((javax.ejb.EJBObject) obj).getPrimaryKey()
				;
				BasicServerRef.associateTxContext(call, callRef);
				try 
				{
					// The primary key goes out with Object as its declared type, because its
					// concrete class is not fixed here.
					callRef.getMsgOutput().writeObject((java.lang.Object) returnValue5, (objectClass == null) ? (objectClass = classForName("java.lang.Object")) : objectClass);
				}
				catch (IOException ioe) 
				{
					throw new MarshalException("error marshalling return", ioe);
				}
				break;
			}
			case 6: 
			{
				// The Java method parameters
				Object params6[];
				params6 = new Object[1];
				// isIdentical returns a primitive, so its result is written with
				// DataOutput.writeBoolean instead of writeObject.
				boolean returnValue6; // Return value of the method
				try 
				{
					msgInput = call.getMsgInput();
					params6[0] = msgInput.readObject((ejbObjectClass == null) ? (ejbObjectClass = classForName("javax.ejb.EJBObject")) : ejbObjectClass);
				}
				catch (IOException ioe) 
				{
					throw new UnmarshalException("error unmarshalling arguments", ioe);
				}
				catch (ClassNotFoundException ioe) 
				{
					throw new UnmarshalException("error unmarshalling arguments", ioe);
				}
				returnValue6 = ((javax.ejb.EJBObject) obj).isIdentical((javax.ejb.EJBObject) params6[0]);
				BasicServerRef.associateTxContext(call, callRef);
				try 
				{
					((DataOutput) callRef.getMsgOutput()).writeBoolean(returnValue6);
				}
				catch (IOException ioe) 
				{
					throw new MarshalException("error marshalling return", ioe);
				}
				break;
			}
			// remove returns void, so the response carries no written value.
			case 7: 
			{
				((javax.ejb.EJBObject) obj).remove();
				BasicServerRef.associateTxContext(call, callRef);
				break;
			}
			default:
				// An index outside 0 to 7, for example 8, fails with an UnmarshalException whose
				// message names the index.
				throw new UnmarshalException("Method identifier [" + methodIndex + "] out of range");
		}
		// The same response object that was passed in is returned, now holding any written result.
		return callRef;
	}

	/** Used internally for class resolution */
	static Class classForName(String className) 
	{
		try 
		{
			// Lookup uses Class.forName on this class's loader; the caches above keep it to one
			// lookup per type.
			return Class.forName(className);
		}
		catch (ClassNotFoundException e) 
		{
			// The failure is turned into an unchecked Error, so it passes the
			// ClassNotFoundException handlers in invoke without being caught there.
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

	/**
	 * Uses the same index mapping as the stream form but needs no marshalling and makes no
	 * transaction association; results are returned as objects.
	 */
	public Object invoke(int methodIndex, Object[] arguments, Object obj)
	throws Exception
	{
		switch (methodIndex) 
			{
			case 0: 
			{
				return ((LocaleFinder) obj).getAllLocales((com.ralnoro.solutions.security.dto.SecurityDTO)arguments[0]);
			}
			case 1: 
			{
				return ((LocaleFinder) obj).getApplicableLocaleIds((java.lang.String)arguments[0], (java.lang.String)arguments[1], (java.lang.String)arguments[2], (com.ralnoro.solutions.security.dto.SecurityDTO)arguments[3]);
			}
			case 2: 
			{
				return ((LocaleFinder) obj).getDefaultLocale((com.ralnoro.solutions.security.dto.SecurityDTO)arguments[0]);
			}
			case 3: 
			{
				return ((javax.ejb.EJBObject) obj).getEJBHome();
			}
			case 4: 
			{
				return ((javax.ejb.EJBObject) obj).getHandle();
			}
			case 5: 
			{
				return ((javax.ejb.EJBObject) obj).getPrimaryKey();
			}
			case 6: 
			{
				boolean bResult6 = 
				((javax.ejb.EJBObject) obj).isIdentical((javax.ejb.EJBObject)arguments[0])
				;
				// The primitive result is boxed because this method returns Object.
				return new Boolean(bResult6);
			}
			case 7: 
			{
				((javax.ejb.EJBObject) obj).remove()
				;
				// remove has no result, so null is returned for index 7.
				return null;
			}
			default:
				// Out-of-range indexes are rejected the same way as in the stream form.
				throw new UnmarshalException("Method identifier [" + methodIndex + "] out of range");
		}
	}

	/** Cached LocaleID array class */
	private static Class localeIdArrayClass = null;
	/** Cached String class */
	private static Class stringClass = null;
	/** Cached DataLocale class */
	private static Class dataLocaleClass = null;
	/** Cached SecurityDTO class */
	private static Class securityDtoClass = null;
	/** Cached Handle class */
	private static Class handleClass = null;
	/** Cached EJBObject class */
	private static Class ejbObjectClass = null;
	/** Cached Object class */
	private static Class objectClass = null;
	/** Cached DataLocale array class */
	private static Class dataLocaleArrayClass = null;
	/** Cached EJBHome class */
	private static Class ejbHomeClass = null;
}
