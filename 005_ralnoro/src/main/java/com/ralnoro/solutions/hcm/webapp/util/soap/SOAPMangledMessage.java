/*
 * Method call standing for a message that could not be parsed, with a single 'detail' parameter
 * that handleParseFault puts into its fault reason. The method name stays null here, so a caller
 * must set it to PARSE_FAULT_METHOD before callSoapMethod can reach that handler.
 */
package com.ralnoro.solutions.hcm.webapp.util.soap;

import javax.servlet.http.HttpServletRequest;

/**
 * A SOAPMangledMessage represents a SOAPMethodCall message
 * whose format is unknown, or is otherwise unknown how to
 * be parsed for the SOAP service.
 * 
 * Mangled SOAP messages carry a single parameter: 'detail'.
 */
public class SOAPMangledMessage extends SOAPMethodCall
{
	public static final String DETAIL_PARAM = "detail";
	
	public SOAPMangledMessage(HttpServletRequest request,
							  String detail)
	{
		super(request);
		
		this.addParam(DETAIL_PARAM, detail);
	}
	
	/**
	 * Returns the detail associated with this mangled
	 * SOAP message.
	 * 
	 * @return The 'detail' parameter of this message.
	 */
	public String getDetail()
	{
		return this.getParam(DETAIL_PARAM);
	}
}
