/*
 * Routes SOAP method names to Java methods called by reflection. mapSoapMethod records a public
 * method with one SOAPMethodCall argument, together with the object to call it on. callSoapMethod
 * looks up the call's method name, invokes that pair and returns its String result, with every
 * failure on that path raised as a SOAPFault. A reserved name is bound at construction to this
 * object's own handleParseFault, so an unparseable message carrying a 'detail' parameter can go
 * through the same dispatch. The map is a plain HashMap with no synchronization, so mapping while
 * other threads are calling needs outside ordering.
 */
package com.ralnoro.solutions.hcm.webapp.util.soap;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * Provides a mechanism for mapping from method names requested to
 * Java methods to be called by a SOAP server.
 */
public class SOAPDispatcher
{
	/**
	 * Special SOAP method name that is mapped to
	 * handleParseFault(SOAPMethodCall) on construction.
	 */
	public static final String PARSE_FAULT_METHOD = "##PARSE_FAULT##";
	
	private static final Logger logger = Logger.getLogger(
			SOAPDispatcher.class);
	
	/**
	 * Each value is a two-element array holding the reflected Method at index 0 and the receiver
	 * it is invoked on at index 1. callSoapMethod casts by exactly this layout. Mapping the same
	 * SOAP name again replaces the earlier entry.
	 */
	private Map<String, Object[]> _soapMethodMap;
	
	/**
	 * Sole constructor.
	 */
	public SOAPDispatcher()
	{
		// The map must exist before the mapSoapMethod call below, which writes into it.
		_soapMethodMap = new HashMap<String, Object[]>();
		
		//	Map the special PARSE_FAULT soap method back to the
		//	handleParseFault method of this object.
		this.mapSoapMethod(
				PARSE_FAULT_METHOD,
				"handleParseFault",
				this);
	}
	
	/**
	 * Handles the PARSE_FAULT soap method that takes as its only
	 * parameter the 'detail' parameter.
	 * 
	 * @param soapMethodCall - The soapMethodCall corresponding to
	 * 		the PARSE_FAULT method call.
	 * @return Never returns normally; a SOAP fault is always thrown.
	 * @throws SOAPFault always, carrying the 'detail' parameter.
	 */
	public String handleParseFault(SOAPMethodCall soapMethodCall)
			throws SOAPFault
	{
		// The message becomes "methodParseError: Error parsing SOAP method call: " plus the
		// detail. When the call has no 'detail' parameter, getParam returns null and the text ends
		// in "null".
		throw new SOAPFault("methodParseError",
							"Error parsing SOAP method call: "
							+ soapMethodCall.getParam("detail"));
	}

	/**
	 * Maps a SOAP method to a Java method to be called when a
	 * method of the specified name is invoked by the caller.
	 * 
	 * @param soapMethodName - The name of the SOAP method to map
	 * 		(or call) to the specified Java method.
	 * @param javaMethodName - The name of the Java method to call.
	 * @param context - From which object should the Java method
	 * 		be called? (Passed in 'callSoapMethod' to the Java
	 * 		method via a SOAPMethodCall object.)
	 * @return Whether or not the specified Java method could be
	 * 		located and correctly mapped to the SOAP method name.
	 */
	public boolean mapSoapMethod(String soapMethodName,
								 String javaMethodName,
								 Object context)
	{
		// context must be non-null; a null context throws NullPointerException here instead of
		// returning false.
		Class contextClass = context.getClass();
		Method method = null;
		boolean mapped = false;
		
		try
		{
			// getMethod finds only public methods, including inherited ones, whose single
			// parameter type is exactly SOAPMethodCall. A method declared with a subclass such as
			// SOAPMangledMessage is not found, and the mapping returns false. The return type is
			// not checked here, although callSoapMethod casts the result to String.
			method = contextClass.getMethod(
								javaMethodName,
								new Class[] {SOAPMethodCall.class});
			
			_soapMethodMap.put(
					soapMethodName,
					new Object[] {
							method,
							context
					});
			
			mapped = true;
		}
		catch (SecurityException se)
		{
			logger.error("Error in mapSoapMethod(" + soapMethodName +
					", " + javaMethodName + ")", se);
		}
		catch (NoSuchMethodException nsme)
		{
			logger.error("Error in mapSoapMethod(" + soapMethodName +
					", " + javaMethodName + ")", nsme);
		}
		
		return mapped;
	}
	
	/**
	 * Calls the specified SOAP method by locating the
	 * mapping between the SOAP method and the Java
	 * method to be called, invoking the Java method on
	 * the appropriate context object, and returning the
	 * result from the Java method.
	 * 
	 * @param soapMethodCall - The SOAP method invocation
	 * 		that was requested.
	 * @return The result of calling the specified SOAP
	 * 		method in String serialized form.
	 * @throws SOAPFault if the requested SOAP method does
	 * 		not exist, or if the corresponding Java method
	 * 		failed to be called.
	 */
	public String callSoapMethod(SOAPMethodCall soapMethodCall)
			throws SOAPFault
	{
		String soapMethodName = soapMethodCall.getMethodName();
		// This is a plain HashMap lookup, so a call whose method name was never set looks up the
		// null key.
		Object[] boundMethod = _soapMethodMap.get(soapMethodName);
		Method method = null;
		Object context = null;
		
		if (boundMethod == null)
		{
			throw new SOAPFault(
						"noSuchMethod",
						"SOAP method '" + soapMethodName + "' does " +
						"not exist.");
		}
		
		method = (Method) boundMethod[0];
		context = boundMethod[1];
		
		try
		{
			// A mapped method with a void return yields null from invoke, and that null is
			// returned to the caller as is.
			String result = (String) method.invoke(
											context,
											new Object[] {
													soapMethodCall
											});
			
			return result;
		}
		catch (IllegalArgumentException iae)
		{
			logger.error(iae, iae);
			throw new SOAPFault(iae);
		}
		catch (IllegalAccessException iae)
		{
			logger.error(iae, iae);
			throw new SOAPFault(iae);
		}
		catch (InvocationTargetException ite)
		{
			// A SOAPFault thrown by the mapped method, such as handleParseFault's, is rethrown
			// unchanged so its code and reason reach the caller. Any other cause is logged and
			// wrapped, and SOAPFault(Throwable) gives it code "unexpectedException" with the
			// cause's message as its reason.
			Throwable t = ite.getCause();
			
			if (t != null && t instanceof SOAPFault)
			{
				SOAPFault sf = (SOAPFault) t;
				throw sf;
			}
			else
			{
				logger.error(ite, ite);		
				
				if (t != null)
				{
					throw new SOAPFault(t);
				}
				else
				{
					throw new SOAPFault(ite);
				}
			}
		}
	}
}
