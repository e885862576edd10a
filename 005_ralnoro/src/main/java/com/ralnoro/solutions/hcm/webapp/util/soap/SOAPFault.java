/*
 * Exception carrying a fault code and a readable reason. It is built either directly from the two
 * strings or by deriving them from another throwable. getCode and getReason return these fields,
 * which can differ from getMessage for a wrapped cause.
 */
package com.ralnoro.solutions.hcm.webapp.util.soap;

/**
 * Represents a SOAP fault.
 */
public class SOAPFault extends Exception
{
	private static final long serialVersionUID = 1L;
	private String _code, _reason;
	
	public SOAPFault(String code, String reason)
	{
		// The message is "code: reason", for example "noSuchMethod: SOAP method 'x' does not
		// exist.", while the getters return the two parts separately.
		super(code + ": " + reason);
		_code = code;
		_reason = reason;
	}
	
	/**
	 * Generates a new SOAPFault from the specified
	 * 'cause' exception.
	 * 
	 * @param cause - The Throwable that is the cause
	 * 		of this exception.
	 */
	public SOAPFault(Throwable cause)
	{
		super(cause);
		
		// These defaults are kept only when cause is null.
		_code = "unexpectedException";
		_reason = "(Cause unknown)";
		
		if (cause != null)
		{
			//	Special Error handler: if we get an error with
			//	a cause that is a SOAPFault, just work off of that.
			if (cause instanceof Error &&
					cause.getCause() instanceof SOAPFault)
			{
				cause = cause.getCause();
			}
			
			if (cause instanceof SOAPFault)
			{
				SOAPFault sf = (SOAPFault) cause;
				_code = sf._code;
				_reason = sf._reason;
			}
			else
			{
				String message = cause.getMessage();
				_reason = message;
				
				// A cause without a message falls back to its class name; for example, a bare
				// NullPointerException gives the reason "java.lang.NullPointerException".
				if (_reason == null || _reason.length() == 0)
				{	
					_reason = cause.getClass().getName();
				}
			}
		}
	}

	/**
	 * Returns the 'faultcode' associated with this
	 * SOAPFault.
	 * 
	 * @return The faultcode of this SOAPFault.
	 */
	public String getCode()
	{
		return _code;
	}

	/**
	 * Returns the fault reason (i.e., message) associated
	 * with this SOAPFault.
	 * 
	 * @return This SOAPFault's reason.
	 */
	public String getReason()
	{
		return _reason;
	}
}
