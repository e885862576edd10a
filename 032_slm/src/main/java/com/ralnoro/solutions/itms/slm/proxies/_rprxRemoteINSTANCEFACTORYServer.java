/*
 * Exposes an INSTANCEFACTORY object over RMI by wrapping a delegate of type
 * INSTANCEFACTORYInterface that the base class supplies. Either _RemoteObject_newInstance or
 * _RemoteObject_getInstance has to run first: each one loads the delegate into mObject and copies
 * the debug flag into mTracing, and stop clears both again. Every getter, setter and SAS_factory
 * brackets one delegate call with _RemoteObject_enter and _RemoteObject_exit under the method's
 * own name. Enter returns a token, and a finally block passes it to exit. The delegate's result is
 * returned unchanged, and the remote methods declare only ServerBusyTimeoutException.
 */
package com.ralnoro.solutions.itms.slm.proxies;

import com.ralnoro.rmi.RMIBaseServer;
import com.ralnoro.rmi.ServerBusyTimeoutException;

import java.rmi.RemoteException;

/*-----------------------------------------------------------------------------
 *
 * Remote server for reference name INSTANCEFACTORY; every call is forwarded
 * to the delegate between _RemoteObject_enter and _RemoteObject_exit.
 *
-----------------------------------------------------------------------------*/

public class _rprxRemoteINSTANCEFACTORYServer
	extends RMIBaseServer
	implements _rprxRemoteINSTANCEFACTORY
{
	/**
	 * Receives every forwarded call. It is null until newInstance or getInstance has run and
	 * becomes null again after stop, so the forwarding methods rely on one of those having run
	 * first.
	 */
	private INSTANCEFACTORYInterface
		mObject;

	/**
	 * Copy of the base class debug flag, taken each time the delegate is loaded; stop resets it to
	 * false.
	 */
	private boolean
		mTracing;

	/**
	 * Drops the delegate reference and the tracing flag before the base class stops, so a later
	 * newInstance or getInstance call has to fetch the delegate again.
	 */
	public void
		stop()
	{
		mObject = null;
		mTracing = false;

		super.stop();
	}

	/**
	 * Fetches no delegate here. Its only step is to pass false to the base class's
	 * reuse-single-delegate setting, so mObject stays null until one of the two instance methods
	 * runs.
	 */
	public
		_rprxRemoteINSTANCEFACTORYServer()
		throws RemoteException, Exception
	{
		_RMIBaseServer_setReuseSingleDelegate(false);
	}

	/**
	 * Hands the reference name INSTANCEFACTORY, this class's package name and the command-line
	 * arguments unchanged to the base class main routine.
	 */
	public static void
		main(String[] args)
	{
		RMIBaseServer._RMIBaseServer_main("INSTANCEFACTORY", "com.ralnoro.solutions.itms.slm.proxies", args);
	}

	/**
	 * Lets the base class prepare a new instance first, then casts its delegate to
	 * INSTANCEFACTORYInterface. A delegate of any other type makes the cast throw
	 * ClassCastException, which the declared Exception lets out.
	 */
	public void
		_RemoteObject_newInstance()
		throws RemoteException, Exception
	{
		super._RemoteObject_newInstance();

		// Read after the super call, so mObject reflects whatever delegate the base class holds
		// once that call has finished.
		mObject = (INSTANCEFACTORYInterface)
			_RMIBaseServer_getDelegate();

		mTracing = _RemoteObject_getDebug();
	}

	/**
	 * Same two steps as _RemoteObject_newInstance, but after the base class getInstance. Both
	 * paths set mObject and mTracing the same way, so the forwarding methods work the same
	 * whichever path ran.
	 */
	public void
		_RemoteObject_getInstance()
		throws RemoteException, Exception
	{
	super._RemoteObject_getInstance();

	mObject = (INSTANCEFACTORYInterface)
		_RMIBaseServer_getDelegate();

		mTracing = _RemoteObject_getDebug();
	}

	/**
	 * Has an empty body; the delegate and tracing flag are set only in the two instance methods.
	 */
	public void
		_RemoteConstructor()
			throws RemoteException
	{
	}

	// RemoteServer methods
	public String getComponentType()
		throws ServerBusyTimeoutException
	{
		// Only returned when the delegate call completes. If enter or the delegate throws, the
		// exception leaves the method after the finally block and no value is returned.
		String value = null;
		Object
			_o = null;
		try
		{
			// Enter is called inside the try, so if enter itself throws, exit still runs and
			// receives _o as null; otherwise exit receives the token that enter returned.
			_o = _RemoteObject_enter("getComponentType");

		value = mObject.getComponentType();
		}
		finally
		{
			// Runs whether the delegate returned or threw, so each enter that was reached is
			// paired with one exit under the same name.
			_RemoteObject_exit("getComponentType", _o);
		}
	return value;
	}

	/**
	 * Same shape as getComponentType. The name given to enter and exit is the same literal as the
	 * method name, and the two literals are kept identical in every method.
	 */
	public String getAgreementType()
		throws ServerBusyTimeoutException
	{
		String value = null;
		Object
			_o = null;
		try
		{
			_o = _RemoteObject_enter("getAgreementType");

		value = mObject.getAgreementType();
		}
		finally
		{
			_RemoteObject_exit("getAgreementType", _o);
		}
	return value;
	}

	/**
	 * Setters follow the same bracket but return nothing. The argument, null included, reaches the
	 * delegate as is, with no check in this class.
	 */
	public void setAgreementType(String value)
		throws ServerBusyTimeoutException
	{
		Object
			_o = null;
		try
		{
			_o = _RemoteObject_enter("setAgreementType");

		mObject.setAgreementType(value);
		}
		finally
		{
			_RemoteObject_exit("setAgreementType", _o);
		}
	}

	/**
	 * Reads the service type from the delegate; no value is cached here, so each call goes through
	 * enter and exit again.
	 */
	public String getServiceType()
		throws ServerBusyTimeoutException
	{
		String value = null;
		Object
			_o = null;
		try
		{
			_o = _RemoteObject_enter("getServiceType");

		value = mObject.getServiceType();
		}
		finally
		{
			_RemoteObject_exit("getServiceType", _o);
		}
	return value;
	}

	/**
	 * Forwards the new service type unchanged. A following getServiceType call returns whatever
	 * the delegate then holds.
	 */
	public void setServiceType(String value)
		throws ServerBusyTimeoutException
	{
		Object
			_o = null;
		try
		{
			_o = _RemoteObject_enter("setServiceType");

		mObject.setServiceType(value);
		}
		finally
		{
			_RemoteObject_exit("setServiceType", _o);
		}
	}

	/**
	 * Pairs with getComponentType above; this class keeps no copy, so the delegate alone holds the
	 * value.
	 */
	public void setComponentType(String value)
		throws ServerBusyTimeoutException
	{
		Object
			_o = null;
		try
		{
			_o = _RemoteObject_enter("setComponentType");

		mObject.setComponentType(value);
		}
		finally
		{
			_RemoteObject_exit("setComponentType", _o);
		}
	}

	/**
	 * Forwards to the delegate's measure type getter under the same bracket.
	 */
	public String getMeasureType()
		throws ServerBusyTimeoutException
	{
		String value = null;
		Object
			_o = null;
		try
		{
			_o = _RemoteObject_enter("getMeasureType");

		value = mObject.getMeasureType();
		}
		finally
		{
			_RemoteObject_exit("getMeasureType", _o);
		}
	return value;
	}

	/**
	 * Passes the measure type straight to the delegate between enter and exit.
	 */
	public void setMeasureType(String value)
		throws ServerBusyTimeoutException
	{
		Object
			_o = null;
		try
		{
			_o = _RemoteObject_enter("setMeasureType");

		mObject.setMeasureType(value);
		}
		finally
		{
			_RemoteObject_exit("setMeasureType", _o);
		}
	}

	/**
	 * Returns the delegate's range type; on a thrown exception the caller gets the exception, not
	 * the initial null.
	 */
	public String getRangeType()
		throws ServerBusyTimeoutException
	{
		String value = null;
		Object
			_o = null;
		try
		{
			_o = _RemoteObject_enter("getRangeType");

		value = mObject.getRangeType();
		}
		finally
		{
			_RemoteObject_exit("getRangeType", _o);
		}
	return value;
	}

	/**
	 * Hands the range type to the delegate unchanged.
	 */
	public void setRangeType(String value)
		throws ServerBusyTimeoutException
	{
		Object
			_o = null;
		try
		{
			_o = _RemoteObject_enter("setRangeType");

		mObject.setRangeType(value);
		}
		finally
		{
			_RemoteObject_exit("setRangeType", _o);
		}
	}

	/**
	 * Reads the customer folder type through the same bracket as every other getter.
	 */
	public String getCustomerFolderType()
		throws ServerBusyTimeoutException
	{
		String value = null;
		Object
			_o = null;
		try
		{
			_o = _RemoteObject_enter("getCustomerFolderType");

		value = mObject.getCustomerFolderType();
		}
		finally
		{
			_RemoteObject_exit("getCustomerFolderType", _o);
		}
	return value;
	}

	/**
	 * Writes the customer folder type to the delegate; exit runs even if the delegate throws.
	 */
	public void setCustomerFolderType(String value)
		throws ServerBusyTimeoutException
	{
		Object
			_o = null;
		try
		{
			_o = _RemoteObject_enter("setCustomerFolderType");

		mObject.setCustomerFolderType(value);
		}
		finally
		{
			_RemoteObject_exit("setCustomerFolderType", _o);
		}
	}

	/**
	 * Returns the delegate's customer type as is.
	 */
	public String getCustomerType()
		throws ServerBusyTimeoutException
	{
		String value = null;
		Object
			_o = null;
		try
		{
			_o = _RemoteObject_enter("getCustomerType");

		value = mObject.getCustomerType();
		}
		finally
		{
			_RemoteObject_exit("getCustomerType", _o);
		}
	return value;
	}

	public void setCustomerType(String value)
		throws ServerBusyTimeoutException
	{
		Object
			_o = null;
		try
		{
			_o = _RemoteObject_enter("setCustomerType");

		mObject.setCustomerType(value);
		}
		finally
		{
			_RemoteObject_exit("setCustomerType", _o);
		}
	}

	/**
	 * Provider folder type comes straight from the delegate.
	 */
	public String getProviderFolderType()
		throws ServerBusyTimeoutException
	{
		String value = null;
		Object
			_o = null;
		try
		{
			_o = _RemoteObject_enter("getProviderFolderType");

		value = mObject.getProviderFolderType();
		}
		finally
		{
			_RemoteObject_exit("getProviderFolderType", _o);
		}
	return value;
	}

	public void setProviderFolderType(String value)
		throws ServerBusyTimeoutException
	{
		Object
			_o = null;
		try
		{
			_o = _RemoteObject_enter("setProviderFolderType");

		mObject.setProviderFolderType(value);
		}
		finally
		{
			_RemoteObject_exit("setProviderFolderType", _o);
		}
	}

	/**
	 * Provider type is read from the delegate under enter and exit.
	 */
	public String getProviderType()
		throws ServerBusyTimeoutException
	{
		String value = null;
		Object
			_o = null;
		try
		{
			_o = _RemoteObject_enter("getProviderType");

		value = mObject.getProviderType();
		}
		finally
		{
			_RemoteObject_exit("getProviderType", _o);
		}
	return value;
	}

	public void setProviderType(String value)
		throws ServerBusyTimeoutException
	{
		Object
			_o = null;
		try
		{
			_o = _RemoteObject_enter("setProviderType");

		mObject.setProviderType(value);
		}
		finally
		{
			_RemoteObject_exit("setProviderType", _o);
		}
	}

	/**
	 * Contact type is taken from the delegate with no conversion.
	 */
	public String getContactType()
		throws ServerBusyTimeoutException
	{
		String value = null;
		Object
			_o = null;
		try
		{
			_o = _RemoteObject_enter("getContactType");

		value = mObject.getContactType();
		}
		finally
		{
			_RemoteObject_exit("getContactType", _o);
		}
	return value;
	}

	public void setContactType(String value)
		throws ServerBusyTimeoutException
	{
		Object
			_o = null;
		try
		{
			_o = _RemoteObject_enter("setContactType");

		mObject.setContactType(value);
		}
		finally
		{
			_RemoteObject_exit("setContactType", _o);
		}
	}

	/**
	 * Returns the delegate's contract folder type unchanged.
	 */
	public String getContractFolderType()
		throws ServerBusyTimeoutException
	{
		String value = null;
		Object
			_o = null;
		try
		{
			_o = _RemoteObject_enter("getContractFolderType");

		value = mObject.getContractFolderType();
		}
		finally
		{
			_RemoteObject_exit("getContractFolderType", _o);
		}
	return value;
	}

	public void setContractFolderType(String value)
		throws ServerBusyTimeoutException
	{
		Object
			_o = null;
		try
		{
			_o = _RemoteObject_enter("setContractFolderType");

		mObject.setContractFolderType(value);
		}
		finally
		{
			_RemoteObject_exit("setContractFolderType", _o);
		}
	}

	/**
	 * Contract type comes from the delegate through the usual bracket.
	 */
	public String getContractType()
		throws ServerBusyTimeoutException
	{
		String value = null;
		Object
			_o = null;
		try
		{
			_o = _RemoteObject_enter("getContractType");

		value = mObject.getContractType();
		}
		finally
		{
			_RemoteObject_exit("getContractType", _o);
		}
	return value;
	}

	public void setContractType(String value)
		throws ServerBusyTimeoutException
	{
		Object
			_o = null;
		try
		{
			_o = _RemoteObject_enter("setContractType");

		mObject.setContractType(value);
		}
		finally
		{
			_RemoteObject_exit("setContractType", _o);
		}
	}

	/**
	 * Service folder type is read from the delegate; exit runs before the return statement is
	 * reached.
	 */
	public String getServiceFolderType()
		throws ServerBusyTimeoutException
	{
		String value = null;
		Object
			_o = null;
		try
		{
			_o = _RemoteObject_enter("getServiceFolderType");

		value = mObject.getServiceFolderType();
		}
		finally
		{
			_RemoteObject_exit("getServiceFolderType", _o);
		}
	return value;
	}

	public void setServiceFolderType(String value)
		throws ServerBusyTimeoutException
	{
		Object
			_o = null;
		try
		{
			_o = _RemoteObject_enter("setServiceFolderType");

		mObject.setServiceFolderType(value);
		}
		finally
		{
			_RemoteObject_exit("setServiceFolderType", _o);
		}
	}

	/**
	 * Connection type is returned exactly as the delegate gives it.
	 */
	public String getConnectionType()
		throws ServerBusyTimeoutException
	{
		String value = null;
		Object
			_o = null;
		try
		{
			_o = _RemoteObject_enter("getConnectionType");

		value = mObject.getConnectionType();
		}
		finally
		{
			_RemoteObject_exit("getConnectionType", _o);
		}
	return value;
	}

	public void setConnectionType(String value)
		throws ServerBusyTimeoutException
	{
		Object
			_o = null;
		try
		{
			_o = _RemoteObject_enter("setConnectionType");

		mObject.setConnectionType(value);
		}
		finally
		{
			_RemoteObject_exit("setConnectionType", _o);
		}
	}

	/**
	 * Component folder type comes from the delegate under enter and exit.
	 */
	public String getComponentFolderType()
		throws ServerBusyTimeoutException
	{
		String value = null;
		Object
			_o = null;
		try
		{
			_o = _RemoteObject_enter("getComponentFolderType");

		value = mObject.getComponentFolderType();
		}
		finally
		{
			_RemoteObject_exit("getComponentFolderType", _o);
		}
	return value;
	}

	public void setComponentFolderType(String value)
		throws ServerBusyTimeoutException
	{
		Object
			_o = null;
		try
		{
			_o = _RemoteObject_enter("setComponentFolderType");

		mObject.setComponentFolderType(value);
		}
		finally
		{
			_RemoteObject_exit("setComponentFolderType", _o);
		}
	}

	/**
	 * URL type is read from the delegate; the string is not parsed or checked here.
	 */
	public String getURLType()
		throws ServerBusyTimeoutException
	{
		String value = null;
		Object
			_o = null;
		try
		{
			_o = _RemoteObject_enter("getURLType");

		value = mObject.getURLType();
		}
		finally
		{
			_RemoteObject_exit("getURLType", _o);
		}
	return value;
	}

	public void setURLType(String value)
		throws ServerBusyTimeoutException
	{
		Object
			_o = null;
		try
		{
			_o = _RemoteObject_enter("setURLType");

		mObject.setURLType(value);
		}
		finally
		{
			_RemoteObject_exit("setURLType", _o);
		}
	}

	/**
	 * Returns the delegate's resource type.
	 */
	public String getResourceType()
		throws ServerBusyTimeoutException
	{
		String value = null;
		Object
			_o = null;
		try
		{
			_o = _RemoteObject_enter("getResourceType");

		value = mObject.getResourceType();
		}
		finally
		{
			_RemoteObject_exit("getResourceType", _o);
		}
	return value;
	}

	public void setResourceType(String value)
		throws ServerBusyTimeoutException
	{
		Object
			_o = null;
		try
		{
			_o = _RemoteObject_enter("setResourceType");

		mObject.setResourceType(value);
		}
		finally
		{
			_RemoteObject_exit("setResourceType", _o);
		}
	}

	/**
	 * Outage type comes straight from the delegate.
	 */
	public String getOutageType()
		throws ServerBusyTimeoutException
	{
		String value = null;
		Object
			_o = null;
		try
		{
			_o = _RemoteObject_enter("getOutageType");

		value = mObject.getOutageType();
		}
		finally
		{
			_RemoteObject_exit("getOutageType", _o);
		}
	return value;
	}

	public void setOutageType(String value)
		throws ServerBusyTimeoutException
	{
		Object
			_o = null;
		try
		{
			_o = _RemoteObject_enter("setOutageType");

		mObject.setOutageType(value);
		}
		finally
		{
			_RemoteObject_exit("setOutageType", _o);
		}
	}

	/**
	 * Agreement folder type is read through the same enter and exit pair.
	 */
	public String getAgreementFolderType()
		throws ServerBusyTimeoutException
	{
		String value = null;
		Object
			_o = null;
		try
		{
			_o = _RemoteObject_enter("getAgreementFolderType");

		value = mObject.getAgreementFolderType();
		}
		finally
		{
			_RemoteObject_exit("getAgreementFolderType", _o);
		}
	return value;
	}

	public void setAgreementFolderType(String value)
		throws ServerBusyTimeoutException
	{
		Object
			_o = null;
		try
		{
			_o = _RemoteObject_enter("setAgreementFolderType");

		mObject.setAgreementFolderType(value);
		}
		finally
		{
			_RemoteObject_exit("setAgreementFolderType", _o);
		}
	}

	/**
	 * Contact folder type is returned as the delegate reports it.
	 */
	public String getContactFolderType()
		throws ServerBusyTimeoutException
	{
		String value = null;
		Object
			_o = null;
		try
		{
			_o = _RemoteObject_enter("getContactFolderType");

		value = mObject.getContactFolderType();
		}
		finally
		{
			_RemoteObject_exit("getContactFolderType", _o);
		}
	return value;
	}

	public void setContactFolderType(String value)
		throws ServerBusyTimeoutException
	{
		Object
			_o = null;
		try
		{
			_o = _RemoteObject_enter("setContactFolderType");

		mObject.setContactFolderType(value);
		}
		finally
		{
			_RemoteObject_exit("setContactFolderType", _o);
		}
	}

	/**
	 * Range set type is read from the delegate.
	 */
	public String getRangeSetType()
		throws ServerBusyTimeoutException
	{
		String value = null;
		Object
			_o = null;
		try
		{
			_o = _RemoteObject_enter("getRangeSetType");

		value = mObject.getRangeSetType();
		}
		finally
		{
			_RemoteObject_exit("getRangeSetType", _o);
		}
	return value;
	}

	public void setRangeSetType(String value)
		throws ServerBusyTimeoutException
	{
		Object
			_o = null;
		try
		{
			_o = _RemoteObject_enter("setRangeSetType");

		mObject.setRangeSetType(value);
		}
		finally
		{
			_RemoteObject_exit("setRangeSetType", _o);
		}
	}

	/**
	 * Range set folder type comes from the delegate unchanged.
	 */
	public String getRangeSetFolderType()
		throws ServerBusyTimeoutException
	{
		String value = null;
		Object
			_o = null;
		try
		{
			_o = _RemoteObject_enter("getRangeSetFolderType");

		value = mObject.getRangeSetFolderType();
		}
		finally
		{
			_RemoteObject_exit("getRangeSetFolderType", _o);
		}
	return value;
	}

	public void setRangeSetFolderType(String value)
		throws ServerBusyTimeoutException
	{
		Object
			_o = null;
		try
		{
			_o = _RemoteObject_enter("setRangeSetFolderType");

		mObject.setRangeSetFolderType(value);
		}
		finally
		{
			_RemoteObject_exit("setRangeSetFolderType", _o);
		}
	}

	/**
	 * Connection folder type is taken from the delegate.
	 */
	public String getConnectionFolderType()
		throws ServerBusyTimeoutException
	{
		String value = null;
		Object
			_o = null;
		try
		{
			_o = _RemoteObject_enter("getConnectionFolderType");

		value = mObject.getConnectionFolderType();
		}
		finally
		{
			_RemoteObject_exit("getConnectionFolderType", _o);
		}
	return value;
	}

	public void setConnectionFolderType(String value)
		throws ServerBusyTimeoutException
	{
		Object
			_o = null;
		try
		{
			_o = _RemoteObject_enter("setConnectionFolderType");

		mObject.setConnectionFolderType(value);
		}
		finally
		{
			_RemoteObject_exit("setConnectionFolderType", _o);
		}
	}

	/**
	 * Source PDB folder type is read through the bracket.
	 */
	public String getSourcePDBFolderType()
		throws ServerBusyTimeoutException
	{
		String value = null;
		Object
			_o = null;
		try
		{
			_o = _RemoteObject_enter("getSourcePDBFolderType");

		value = mObject.getSourcePDBFolderType();
		}
		finally
		{
			_RemoteObject_exit("getSourcePDBFolderType", _o);
		}
	return value;
	}

	public void setSourcePDBFolderType(String value)
		throws ServerBusyTimeoutException
	{
		Object
			_o = null;
		try
		{
			_o = _RemoteObject_enter("setSourcePDBFolderType");

		mObject.setSourcePDBFolderType(value);
		}
		finally
		{
			_RemoteObject_exit("setSourcePDBFolderType", _o);
		}
	}

	/**
	 * Contract PDB folder type comes from the delegate.
	 */
	public String getContractPDBFolderType()
		throws ServerBusyTimeoutException
	{
		String value = null;
		Object
			_o = null;
		try
		{
			_o = _RemoteObject_enter("getContractPDBFolderType");

		value = mObject.getContractPDBFolderType();
		}
		finally
		{
			_RemoteObject_exit("getContractPDBFolderType", _o);
		}
	return value;
	}

	public void setContractPDBFolderType(String value)
		throws ServerBusyTimeoutException
	{
		Object
			_o = null;
		try
		{
			_o = _RemoteObject_enter("setContractPDBFolderType");

		mObject.setContractPDBFolderType(value);
		}
		finally
		{
			_RemoteObject_exit("setContractPDBFolderType", _o);
		}
	}

	/**
	 * Contract PDB type is returned as the delegate gives it.
	 */
	public String getContractPDBType()
		throws ServerBusyTimeoutException
	{
		String value = null;
		Object
			_o = null;
		try
		{
			_o = _RemoteObject_enter("getContractPDBType");

		value = mObject.getContractPDBType();
		}
		finally
		{
			_RemoteObject_exit("getContractPDBType", _o);
		}
	return value;
	}

	public void setContractPDBType(String value)
		throws ServerBusyTimeoutException
	{
		Object
			_o = null;
		try
		{
			_o = _RemoteObject_enter("setContractPDBType");

		mObject.setContractPDBType(value);
		}
		finally
		{
			_RemoteObject_exit("setContractPDBType", _o);
		}
	}

	/**
	 * Source PDB type is read from the delegate.
	 */
	public String getSourcePDBType()
		throws ServerBusyTimeoutException
	{
		String value = null;
		Object
			_o = null;
		try
		{
			_o = _RemoteObject_enter("getSourcePDBType");

		value = mObject.getSourcePDBType();
		}
		finally
		{
			_RemoteObject_exit("getSourcePDBType", _o);
		}
	return value;
	}

	/**
	 * Last setter: hands the source PDB type to the delegate unchanged.
	 */
	public void setSourcePDBType(String value)
		throws ServerBusyTimeoutException
	{
		Object
			_o = null;
		try
		{
			_o = _RemoteObject_enter("setSourcePDBType");

		mObject.setSourcePDBType(value);
		}
		finally
		{
			_RemoteObject_exit("setSourcePDBType", _o);
		}
	}

	/**
	 * The only forwarded method that takes an argument and returns a value other than a String.
	 * The name goes to the delegate unchanged, and its double result comes back.
	 */
	public double SAS_factory(String name)
		throws ServerBusyTimeoutException
	{
		// 0f is a float literal widened to the double 0.0. It is only a starting value, because
		// the method either returns the delegate's result or exits by exception.
		double value = 0f;
		Object
			_o = null;
		try
		{
			_o = _RemoteObject_enter("SAS_factory");

		// Called only after enter has returned, like every other delegate call in this class.
		value = mObject.SAS_factory(name);
		}
		finally
		{
			// Exit runs before the return, so the caller receives the value only after the enter
			// and exit bracket has closed.
			_RemoteObject_exit("SAS_factory", _o);
		}
	return value;
	}

}
