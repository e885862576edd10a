/*
 * In-memory form of a SOAP call: the originating servlet request, a method name, and named String
 * parameters kept in insertion order. Parameters live in a list paired with a name-to-index map.
 * They can be read by position, from 0 to getParamCount()-1, or by name. Re-adding a name
 * overwrites its slot rather than appending.
 */
package com.ralnoro.solutions.hcm.webapp.util.soap;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

/**
 * Represents a SOAP method call in memory (rather than XML, for
 * example).
 */
public class SOAPMethodCall
{
	private HttpServletRequest _request;
	private String _methodName;
	private List<String> _params;
	/**
	 * Every value here is a valid index into _params. The list grows only through addParam, so
	 * names and list slots stay paired one to one.
	 */
	private Map<String, Integer> _paramIndexMap;
	
	public SOAPMethodCall(HttpServletRequest request)
	{
		_request = request;
		// The name starts null and stays null until setMethodName is called.
		_methodName = null;
		_params = new ArrayList<String>();
		_paramIndexMap = new HashMap<String, Integer>();
	}
	
	/**
	 * Returns the HttpServletRequest used to perform the
	 * SOAP method request encoded as a SOAPMethodCall.
	 * 
	 * @return The HttpServletRequest that was serviced to
	 * 		generate this SOAPMethodCall.
	 */
	public HttpServletRequest getRequest()
	{
		return _request;
	}
	
	/**
	 * Sets the name of the SOAP method invoked in this
	 * SOAP method call.
	 * 
	 * @param methodName - The SOAP method name.
	 */
	public void setMethodName(String methodName)
	{
		_methodName = methodName;
	}
	
	public String getMethodName()
	{
		return _methodName;
	}
	
	/**
	 * Adds a name/value parameter to this SOAPMethodCall.
	 * If a parameter with the same name exists, its value
	 * is replaced in place.
	 * 
	 * @param paramName - The name of the parameter being
	 * 		uniquely identified per-method call.
	 * @param paramValue - The String-serialized value of
	 * 		the parameter.
	 */
	public void addParam(String paramName, String paramValue)
	{
		Integer index = _paramIndexMap.get(paramName);
		
		if (index == null)
		{
			// A new name takes the next position. For example, adding "a" then "b" gives indices 0
			// and 1, and re-adding "a" keeps index 0 with the count still 2.
			index = new Integer(_params.size());
			_params.add(paramValue);
			_paramIndexMap.put(paramName, index);
		}
		else
		{
			_params.set(index, paramValue);
		}
	}
	
	/**
	 * Returns the parameter with the specified index
	 * position in the order they've been entered via
	 * addParam(String, String) since the construction
	 * of this SOAPMethodCall object.
	 * 
	 * See also getParamCount().
	 * 
	 * @param paramIndex - The index of the parameter
	 * 		to be returned.
	 * @return The parameter at that index order.
	 */
	public String getParam(int paramIndex)
	{
		// An index outside 0 to getParamCount()-1 makes the list throw IndexOutOfBoundsException.
		return _params.get(paramIndex);
	}
	
	/**
	 * Returns the parameter with the specified name.
	 * 
	 * @param paramName - The name of the parameter to be
	 * 		located.
	 * @return The parameter with the name specified, or
	 * 		'null' if no such parameter could be located.
	 */
	public String getParam(String paramName)
	{
		Integer index = _paramIndexMap.get(paramName);
		
		if (index == null)
		{
			// This null cannot be told apart from a parameter that was added with a null value.
			return null;
		}
		else
		{
			return _params.get(index);
		}
	}
	
	/**
	 * Returns a count of how many parameters this SOAPMethodCall
	 * has in it.
	 * 
	 * @return The number of parameters this SOAPMethodCall has
	 * 		as of the time this method has been called.
	 */
	public int getParamCount()
	{
		return _params.size();
	}
}
