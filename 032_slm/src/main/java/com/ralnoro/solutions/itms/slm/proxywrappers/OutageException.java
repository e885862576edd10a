package com.ralnoro.solutions.itms.slm.proxywrappers;

import com.ralnoro.rmi.Connection;
import com.ralnoro.solutions.itms.slm.EnvironmentIOException;
import com.ralnoro.solutions.itms.slm.ObjectNotSavedException;
import com.ralnoro.solutions.itms.slm.SLMInternalException;
import com.ralnoro.solutions.itms.slm.proxies.OUTAGEEXCEPTIONInterface;
import com.ralnoro.solutions.itms.slm.util.DatetimeTranslator;

import java.util.Date;

/**
 * This class represents an exception to a scheduled outage.
 */
public class OutageException extends ProxyWrapper {


	private OUTAGEEXCEPTIONInterface outageExceptionInterface = null;
	/**
	 * Assigned before the static field declared below it is initialized. That field has no
	 * initializer, so the value is kept.
	 */
	private static Class proxyClass =
	(OutageException.outageExceptionInterfaceClass == null ? (OutageException.outageExceptionInterfaceClass = loadClass("com.ralnoro.solutions.itms.slm.proxies.OUTAGEEXCEPTIONInterface")) : OutageException.outageExceptionInterfaceClass);

		static Class outageExceptionInterfaceClass;

	public OutageException(Connection con) {
		super(con, proxyClass);
		outageExceptionInterface = (OUTAGEEXCEPTIONInterface)getProxy();
	}

	public OutageException(Connection con, Double objID) {
		super(con, proxyClass, objID);
		outageExceptionInterface = (OUTAGEEXCEPTIONInterface)getProxy();
	}

    /**
     * Allows a caller-chosen proxy class. The proxy it produces must still implement
     * OUTAGEEXCEPTIONInterface, or the cast throws ClassCastException.
     */
    public OutageException(Connection con, Class proxyClass, Double objID) {
		super(con, proxyClass, objID);
		outageExceptionInterface = (OUTAGEEXCEPTIONInterface)getProxy();
	}


	/**
	  * Used to return the date of the outage exception.
	  */
	public Date getExceptionDate()
		throws SLMInternalException, EnvironmentIOException, ObjectNotSavedException {
		// Read as a string by reflection and converted to a Date through DatetimeTranslator.
		String dateString = (String) invokeMethod("getExceptionDate");
		return DatetimeTranslator.getDate(dateString);
	}

	/**
	  * Used to set the date of the outage exception.
	  */
	public void setExceptionDate(Date outageException) throws SLMInternalException,
			EnvironmentIOException, ObjectNotSavedException {
		// Formatted to the proxy's string form before it is sent.
		String dateString = DatetimeTranslator.getString(outageException);
		invokeMethod("setExceptionDate", dateString);

	}

	/**
	  * Used to get the reason for an outage exception.
	  */
	public String getReason() {
		return outageExceptionInterface.getReason();
	}

	/**
	  * Used to set the reason for the outage exception.
	  */
	public void setReason(String reason) {
		outageExceptionInterface.setReason(reason);
	}

    // Loads a class by name, reporting a missing class as NoClassDefFoundError.
    static Class loadClass(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
    }

}
