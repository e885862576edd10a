package com.ralnoro.solutions.itms.slm.proxies;

import com.ralnoro.collection.hlist.HListInterface;
import com.ralnoro.net.server.AfRequestInterface;
import com.ralnoro.net.server.RemoteSasException;
import com.ralnoro.rmi.DelegationModelInterface;
import com.ralnoro.rmi.J2BaseClient;
import com.ralnoro.rmi.ServerBusyTimeoutException;

import java.io.IOException;

/**
 * Client-side proxy for a remote CONTRACT object. Every method wraps its call between
 * _RemoteObject_enter and _RemoteObject_exit. A server-busy timeout or remote SAS error is never
 * thrown to the caller; it is passed to _RemoteObject_broadcast and the method returns its default
 * value instead.
 */
public class _rprxJ2CONTRACT extends J2BaseClient implements CONTRACTInterface, DelegationModelInterface
{
	/**
	 * Argument buffer shared by every call. Each method clears it, adds its slots in a fixed
	 * order, then invokes by name, so two calls must not interleave on one instance.
	 */
	protected AfRequestInterface remoteObject;
	/**
	 * Passing mode used for every caller-supplied argument. Return-value slots are always added
	 * with mode 12 instead.
	 */
	protected int pmode;
	
	/**
	 * A server-busy timeout is broadcast as is, while a RemoteSasException is wrapped in an
	 * IOException carrying only its toString text, so listeners see a single error type for remote
	 * failures.
	 */
	public void setCHANGED_THROUGHPUT_MEASURE(String newValue)
	{
		// Starts as null so the finally block can still pass something to _RemoteObject_exit if
		// _RemoteObject_enter itself throws.
		Object _o = null;
		try
		{
			_o = _RemoteObject_enter("setCHANGED_THROUGHPUT_MEASURE");
			// Writes the attribute directly on the remote object's handle rather than through the
			// argument buffer. No setter method runs on the remote side.
			setCharacterAttributeValue(_RemoteObject_getSCLHandle(), "CHANGED_THROUGHPUT_MEASURE", newValue);
		}
		catch (ServerBusyTimeoutException e1)
		{
			_RemoteObject_broadcast(e1);
			return;
		}
		catch (RemoteSasException e2)
		{
			_RemoteObject_broadcast(new IOException(e2.toString()));
			return;
		}
		finally
		{
			// Runs on success, on both caught errors and on any other unchecked exception, so
			// every enter is matched by an exit.
			_RemoteObject_exit("setCHANGED_THROUGHPUT_MEASURE", _o);
		}

	}
	/**
	 * Returns null both when the attribute is unset and when the call fails. The caller can tell
	 * the two apart only through broadcast listeners.
	 */
	public String getCHANGED_RESPONSETIME_WEIGHT()
	{
		String value = null;
		Object _o = null;
		try
		{
			_o = _RemoteObject_enter("getCHANGED_RESPONSETIME_WEIGHT");
			// Reads the attribute straight from the handle, mirroring the direct write in the
			// matching setter.
			value = getCharacterAttributeValue(_RemoteObject_getSCLHandle(), "CHANGED_RESPONSETIME_WEIGHT");
		}
		catch (ServerBusyTimeoutException e1)
		{
			_RemoteObject_broadcast(e1);
			return value;
		}
		catch (RemoteSasException e2)
		{
			_RemoteObject_broadcast(new IOException(e2.toString()));
			return value;
		}
		finally
		{
			_RemoteObject_exit("getCHANGED_RESPONSETIME_WEIGHT", _o);
		}
		return value;
	}
	public void setCHANGED_RESPONSETIME_WEIGHT(String newValue)
	{
		Object _o = null;
		try
		{
			_o = _RemoteObject_enter("setCHANGED_RESPONSETIME_WEIGHT");
			setCharacterAttributeValue(_RemoteObject_getSCLHandle(), "CHANGED_RESPONSETIME_WEIGHT", newValue);
		}
		catch (ServerBusyTimeoutException e1)
		{
			_RemoteObject_broadcast(e1);
			return;
		}
		catch (RemoteSasException e2)
		{
			_RemoteObject_broadcast(new IOException(e2.toString()));
			return;
		}
		finally
		{
			_RemoteObject_exit("setCHANGED_RESPONSETIME_WEIGHT", _o);
		}

	}
	public String getCHANGED_THROUGHPUT_WEIGHT()
	{
		String value = null;
		Object _o = null;
		try
		{
			_o = _RemoteObject_enter("getCHANGED_THROUGHPUT_WEIGHT");
			value = getCharacterAttributeValue(_RemoteObject_getSCLHandle(), "CHANGED_THROUGHPUT_WEIGHT");
		}
		catch (ServerBusyTimeoutException e1)
		{
			_RemoteObject_broadcast(e1);
			return value;
		}
		catch (RemoteSasException e2)
		{
			_RemoteObject_broadcast(new IOException(e2.toString()));
			return value;
		}
		finally
		{
			_RemoteObject_exit("getCHANGED_THROUGHPUT_WEIGHT", _o);
		}
		return value;
	}
	public void setCHANGED_THROUGHPUT_WEIGHT(String newValue)
	{
		Object _o = null;
		try
		{
			_o = _RemoteObject_enter("setCHANGED_THROUGHPUT_WEIGHT");
			setCharacterAttributeValue(_RemoteObject_getSCLHandle(), "CHANGED_THROUGHPUT_WEIGHT", newValue);
		}
		catch (ServerBusyTimeoutException e1)
		{
			_RemoteObject_broadcast(e1);
			return;
		}
		catch (RemoteSasException e2)
		{
			_RemoteObject_broadcast(new IOException(e2.toString()));
			return;
		}
		finally
		{
			_RemoteObject_exit("setCHANGED_THROUGHPUT_WEIGHT", _o);
		}

	}
	/**
	 * Returns 0 when the call fails, which cannot be told apart from a real zero period.
	 */
	public double getAggregationTimePeriod()
	{
		double value = 0;
		Object _o = null;
		try
		{
			_o = _RemoteObject_enter("getAggregationTimePeriod");
			// Clearing first keeps arguments left over from the previous call out of this one.
			remoteObject.clearArguments();
			// Adds a placeholder in slot 0 with mode 12, which the remote method fills in.
			// getDoubleArgument then reads back the value it left there.
			remoteObject.addDoubleArgument(0, 12);
			remoteObject.invokeRemoteMethod("getAggregationTimePeriod");
			value = remoteObject.getDoubleArgument();
		}
		catch (ServerBusyTimeoutException e1)
		{
			_RemoteObject_broadcast(e1);
			return value;
		}
		catch (RemoteSasException e2)
		{
			_RemoteObject_broadcast(new IOException(e2.toString()));
			return value;
		}
		finally
		{
			_RemoteObject_exit("getAggregationTimePeriod", _o);
		}
		return value;
	}
	/**
	 * Returns null on failure. A successful call may also return null, so callers must check
	 * before using the list.
	 */
	public HListInterface getpdb()
	{
		HListInterface value = null;
		Object _o = null;
		try
		{
			_o = _RemoteObject_enter("getpdb");
			remoteObject.clearArguments();
			// Sends a null list placeholder for the remote method to fill as its return value.
			remoteObject.addListArgument(null, 12);
			remoteObject.invokeRemoteMethod("getpdb");
			value = remoteObject.getListArgument();
		}
		catch (ServerBusyTimeoutException e1)
		{
			_RemoteObject_broadcast(e1);
			return value;
		}
		catch (RemoteSasException e2)
		{
			_RemoteObject_broadcast(new IOException(e2.toString()));
			return value;
		}
		finally
		{
			_RemoteObject_exit("getpdb", _o);
		}
		return value;
	}
	/**
	 * Returns 0 on failure.
	 */
	public double saveValues(double input)
	{
		double value = 0;
		Object _o = null;
		try
		{
			_o = _RemoteObject_enter("saveValues");
			remoteObject.clearArguments();
			// The return slot must be added before the input argument. Swapping the order would
			// shift the positions the remote method reads and writes.
			remoteObject.addDoubleArgument(0, 12);
			// Only the caller's input uses pmode; the return placeholder above stays fixed at 12.
			remoteObject.addDoubleArgument(input, pmode);
			remoteObject.invokeRemoteMethod("saveValues");
			value = remoteObject.getDoubleArgument();
		}
		catch (ServerBusyTimeoutException e1)
		{
			_RemoteObject_broadcast(e1);
			return value;
		}
		catch (RemoteSasException e2)
		{
			_RemoteObject_broadcast(new IOException(e2.toString()));
			return value;
		}
		finally
		{
			_RemoteObject_exit("saveValues", _o);
		}
		return value;
	}
	/**
	 * Adds no return slot, so any value the remote method produces is not read back.
	 */
	public void setReportPath(String newValue)
	{
		Object _o = null;
		try
		{
			_o = _RemoteObject_enter("setReportPath");
			remoteObject.clearArguments();
			// A null newValue is passed through unchanged; what the remote side does with it is
			// decided there.
			remoteObject.addStringArgument(newValue, pmode);
			remoteObject.invokeRemoteMethod("setReportPath");
		}
		catch (ServerBusyTimeoutException e1)
		{
			_RemoteObject_broadcast(e1);
			return;
		}
		catch (RemoteSasException e2)
		{
			_RemoteObject_broadcast(new IOException(e2.toString()));
			return;
		}
		finally
		{
			_RemoteObject_exit("setReportPath", _o);
		}
	}
	public String getReportPath()
	{
		String value = null;
		Object _o = null;
		try
		{
			_o = _RemoteObject_enter("getReportPath");
			remoteObject.clearArguments();
			// Sends a null string placeholder for the remote method to fill. A null result is also
			// what callers get after a broadcast error.
			remoteObject.addStringArgument(null, 12);
			remoteObject.invokeRemoteMethod("getReportPath");
			value = remoteObject.getStringArgument();
		}
		catch (ServerBusyTimeoutException e1)
		{
			_RemoteObject_broadcast(e1);
			return value;
		}
		catch (RemoteSasException e2)
		{
			_RemoteObject_broadcast(new IOException(e2.toString()));
			return value;
		}
		finally
		{
			_RemoteObject_exit("getReportPath", _o);
		}
		return value;
	}
	public void setReportUrl(String newValue)
	{
		Object _o = null;
		try
		{
			_o = _RemoteObject_enter("setReportUrl");
			remoteObject.clearArguments();
			remoteObject.addStringArgument(newValue, pmode);
			remoteObject.invokeRemoteMethod("setReportUrl");
		}
		catch (ServerBusyTimeoutException e1)
		{
			_RemoteObject_broadcast(e1);
			return;
		}
		catch (RemoteSasException e2)
		{
			_RemoteObject_broadcast(new IOException(e2.toString()));
			return;
		}
		finally
		{
			_RemoteObject_exit("setReportUrl", _o);
		}
	}
	public String getReportUrl()
	{
		String value = null;
		Object _o = null;
		try
		{
			_o = _RemoteObject_enter("getReportUrl");
			remoteObject.clearArguments();
			remoteObject.addStringArgument(null, 12);
			remoteObject.invokeRemoteMethod("getReportUrl");
			value = remoteObject.getStringArgument();
		}
		catch (ServerBusyTimeoutException e1)
		{
			_RemoteObject_broadcast(e1);
			return value;
		}
		catch (RemoteSasException e2)
		{
			_RemoteObject_broadcast(new IOException(e2.toString()));
			return value;
		}
		finally
		{
			_RemoteObject_exit("getReportUrl", _o);
		}
		return value;
	}
	public void setDetailReportFlag(String newValue)
	{
		Object _o = null;
		try
		{
			_o = _RemoteObject_enter("setDetailReportFlag");
			remoteObject.clearArguments();
			remoteObject.addStringArgument(newValue, pmode);
			remoteObject.invokeRemoteMethod("setDetailReportFlag");
		}
		catch (ServerBusyTimeoutException e1)
		{
			_RemoteObject_broadcast(e1);
			return;
		}
		catch (RemoteSasException e2)
		{
			_RemoteObject_broadcast(new IOException(e2.toString()));
			return;
		}
		finally
		{
			_RemoteObject_exit("setDetailReportFlag", _o);
		}
	}
	public String getDetailReportFlag()
	{
		String value = null;
		Object _o = null;
		try
		{
			_o = _RemoteObject_enter("getDetailReportFlag");
			remoteObject.clearArguments();
			remoteObject.addStringArgument(null, 12);
			remoteObject.invokeRemoteMethod("getDetailReportFlag");
			value = remoteObject.getStringArgument();
		}
		catch (ServerBusyTimeoutException e1)
		{
			_RemoteObject_broadcast(e1);
			return value;
		}
		catch (RemoteSasException e2)
		{
			_RemoteObject_broadcast(new IOException(e2.toString()));
			return value;
		}
		finally
		{
			_RemoteObject_exit("getDetailReportFlag", _o);
		}
		return value;
	}
	public void setDayReportFlag(String newValue)
	{
		Object _o = null;
		try
		{
			_o = _RemoteObject_enter("setDayReportFlag");
			remoteObject.clearArguments();
			remoteObject.addStringArgument(newValue, pmode);
			remoteObject.invokeRemoteMethod("setDayReportFlag");
		}
		catch (ServerBusyTimeoutException e1)
		{
			_RemoteObject_broadcast(e1);
			return;
		}
		catch (RemoteSasException e2)
		{
			_RemoteObject_broadcast(new IOException(e2.toString()));
			return;
		}
		finally
		{
			_RemoteObject_exit("setDayReportFlag", _o);
		}
	}
	public String getDayReportFlag()
	{
		String value = null;
		Object _o = null;
		try
		{
			_o = _RemoteObject_enter("getDayReportFlag");
			remoteObject.clearArguments();
			remoteObject.addStringArgument(null, 12);
			remoteObject.invokeRemoteMethod("getDayReportFlag");
			value = remoteObject.getStringArgument();
		}
		catch (ServerBusyTimeoutException e1)
		{
			_RemoteObject_broadcast(e1);
			return value;
		}
		catch (RemoteSasException e2)
		{
			_RemoteObject_broadcast(new IOException(e2.toString()));
			return value;
		}
		finally
		{
			_RemoteObject_exit("getDayReportFlag", _o);
		}
		return value;
	}
	public void setMonthReportFlag(String newValue)
	{
		Object _o = null;
		try
		{
			_o = _RemoteObject_enter("setMonthReportFlag");
			remoteObject.clearArguments();
			remoteObject.addStringArgument(newValue, pmode);
			remoteObject.invokeRemoteMethod("setMonthReportFlag");
		}
		catch (ServerBusyTimeoutException e1)
		{
			_RemoteObject_broadcast(e1);
			return;
		}
		catch (RemoteSasException e2)
		{
			_RemoteObject_broadcast(new IOException(e2.toString()));
			return;
		}
		finally
		{
			_RemoteObject_exit("setMonthReportFlag", _o);
		}
	}
	public String getMonthReportFlag()
	{
		String value = null;
		Object _o = null;
		try
		{
			_o = _RemoteObject_enter("getMonthReportFlag");
			remoteObject.clearArguments();
			remoteObject.addStringArgument(null, 12);
			remoteObject.invokeRemoteMethod("getMonthReportFlag");
			value = remoteObject.getStringArgument();
		}
		catch (ServerBusyTimeoutException e1)
		{
			_RemoteObject_broadcast(e1);
			return value;
		}
		catch (RemoteSasException e2)
		{
			_RemoteObject_broadcast(new IOException(e2.toString()));
			return value;
		}
		finally
		{
			_RemoteObject_exit("getMonthReportFlag", _o);
		}
		return value;
	}
	public void setCycle(String newValue)
	{
		Object _o = null;
		try
		{
			_o = _RemoteObject_enter("setCycle");
			remoteObject.clearArguments();
			remoteObject.addStringArgument(newValue, pmode);
			remoteObject.invokeRemoteMethod("setCycle");
		}
		catch (ServerBusyTimeoutException e1)
		{
			_RemoteObject_broadcast(e1);
			return;
		}
		catch (RemoteSasException e2)
		{
			_RemoteObject_broadcast(new IOException(e2.toString()));
			return;
		}
		finally
		{
			_RemoteObject_exit("setCycle", _o);
		}
	}
	public String getCycle()
	{
		String value = null;
		Object _o = null;
		try
		{
			_o = _RemoteObject_enter("getCycle");
			remoteObject.clearArguments();
			remoteObject.addStringArgument(null, 12);
			remoteObject.invokeRemoteMethod("getCycle");
			value = remoteObject.getStringArgument();
		}
		catch (ServerBusyTimeoutException e1)
		{
			_RemoteObject_broadcast(e1);
			return value;
		}
		catch (RemoteSasException e2)
		{
			_RemoteObject_broadcast(new IOException(e2.toString()));
			return value;
		}
		finally
		{
			_RemoteObject_exit("getCycle", _o);
		}
		return value;
	}
	public void setTerm(String newValue)
	{
		Object _o = null;
		try
		{
			_o = _RemoteObject_enter("setTerm");
			remoteObject.clearArguments();
			remoteObject.addStringArgument(newValue, pmode);
			remoteObject.invokeRemoteMethod("setTerm");
		}
		catch (ServerBusyTimeoutException e1)
		{
			_RemoteObject_broadcast(e1);
			return;
		}
		catch (RemoteSasException e2)
		{
			_RemoteObject_broadcast(new IOException(e2.toString()));
			return;
		}
		finally
		{
			_RemoteObject_exit("setTerm", _o);
		}
	}
	public String getTerm()
	{
		String value = null;
		Object _o = null;
		try
		{
			_o = _RemoteObject_enter("getTerm");
			remoteObject.clearArguments();
			remoteObject.addStringArgument(null, 12);
			remoteObject.invokeRemoteMethod("getTerm");
			value = remoteObject.getStringArgument();
		}
		catch (ServerBusyTimeoutException e1)
		{
			_RemoteObject_broadcast(e1);
			return value;
		}
		catch (RemoteSasException e2)
		{
			_RemoteObject_broadcast(new IOException(e2.toString()));
			return value;
		}
		finally
		{
			_RemoteObject_exit("getTerm", _o);
		}
		return value;
	}
	/**
	 * Same pattern as the other string getters: one mode-12 return slot, then a read-back.
	 */
	public String getCurrency()
	{
		String value = null;
		Object _o = null;
		try
		{
			_o = _RemoteObject_enter("getCurrency");
			remoteObject.clearArguments();
			remoteObject.addStringArgument(null, 12);
			remoteObject.invokeRemoteMethod("getCurrency");
			value = remoteObject.getStringArgument();
		}
		catch (ServerBusyTimeoutException e1)
		{
			_RemoteObject_broadcast(e1);
			return value;
		}
		catch (RemoteSasException e2)
		{
			_RemoteObject_broadcast(new IOException(e2.toString()));
			return value;
		}
		finally
		{
			_RemoteObject_exit("getCurrency", _o);
		}
		return value;
	}
	public void setCurrency(String newValue)
	{
		Object _o = null;
		try
		{
			_o = _RemoteObject_enter("setCurrency");
			remoteObject.clearArguments();
			remoteObject.addStringArgument(newValue, pmode);
			remoteObject.invokeRemoteMethod("setCurrency");
		}
		catch (ServerBusyTimeoutException e1)
		{
			_RemoteObject_broadcast(e1);
			return;
		}
		catch (RemoteSasException e2)
		{
			_RemoteObject_broadcast(new IOException(e2.toString()));
			return;
		}
		finally
		{
			_RemoteObject_exit("setCurrency", _o);
		}
	}
	public String getPrice()
	{
		String value = null;
		Object _o = null;
		try
		{
			_o = _RemoteObject_enter("getPrice");
			remoteObject.clearArguments();
			remoteObject.addStringArgument(null, 12);
			remoteObject.invokeRemoteMethod("getPrice");
			value = remoteObject.getStringArgument();
		}
		catch (ServerBusyTimeoutException e1)
		{
			_RemoteObject_broadcast(e1);
			return value;
		}
		catch (RemoteSasException e2)
		{
			_RemoteObject_broadcast(new IOException(e2.toString()));
			return value;
		}
		finally
		{
			_RemoteObject_exit("getPrice", _o);
		}
		return value;
	}
	public void setPrice(String newValue)
	{
		Object _o = null;
		try
		{
			_o = _RemoteObject_enter("setPrice");
			remoteObject.clearArguments();
			remoteObject.addStringArgument(newValue, pmode);
			remoteObject.invokeRemoteMethod("setPrice");
		}
		catch (ServerBusyTimeoutException e1)
		{
			_RemoteObject_broadcast(e1);
			return;
		}
		catch (RemoteSasException e2)
		{
			_RemoteObject_broadcast(new IOException(e2.toString()));
			return;
		}
		finally
		{
			_RemoteObject_exit("setPrice", _o);
		}
	}
	/**
	 * Returns null on failure, the same as when no list comes back.
	 */
	public HListInterface getAllChildOutages()
	{
		HListInterface value = null;
		Object _o = null;
		try
		{
			_o = _RemoteObject_enter("getAllChildOutages");
			remoteObject.clearArguments();
			remoteObject.addListArgument(null, 12);
			remoteObject.invokeRemoteMethod("getAllChildOutages");
			value = remoteObject.getListArgument();
		}
		catch (ServerBusyTimeoutException e1)
		{
			_RemoteObject_broadcast(e1);
			return value;
		}
		catch (RemoteSasException e2)
		{
			_RemoteObject_broadcast(new IOException(e2.toString()));
			return value;
		}
		finally
		{
			_RemoteObject_exit("getAllChildOutages", _o);
		}
		return value;
	}
	public HListInterface getAgreements()
	{
		HListInterface value = null;
		Object _o = null;
		try
		{
			_o = _RemoteObject_enter("getAgreements");
			remoteObject.clearArguments();
			remoteObject.addListArgument(null, 12);
			remoteObject.invokeRemoteMethod("getAgreements");
			value = remoteObject.getListArgument();
		}
		catch (ServerBusyTimeoutException e1)
		{
			_RemoteObject_broadcast(e1);
			return value;
		}
		catch (RemoteSasException e2)
		{
			_RemoteObject_broadcast(new IOException(e2.toString()));
			return value;
		}
		finally
		{
			_RemoteObject_exit("getAgreements", _o);
		}
		return value;
	}
	/**
	 * Returns 0 when the call fails, so a 0 result alone does not show whether the remote method
	 * ran.
	 */
	public double addAgreement(Object agreement)
	{
		double value = 0;
		Object _o = null;
		try
		{
			_o = _RemoteObject_enter("addAgreement");
			remoteObject.clearArguments();
			// The return slot goes in first, ahead of the object argument, in the same order as
			// saveValues.
			remoteObject.addDoubleArgument(0, 12);
			// Objects are added through the base-class helper rather than straight onto
			// remoteObject, since the argument may need converting before it is sent.
			_j2bc_addObjectArgument(agreement, pmode);
			remoteObject.invokeRemoteMethod("addAgreement");
			value = remoteObject.getDoubleArgument();
		}
		catch (ServerBusyTimeoutException e1)
		{
			_RemoteObject_broadcast(e1);
			return value;
		}
		catch (RemoteSasException e2)
		{
			_RemoteObject_broadcast(new IOException(e2.toString()));
			return value;
		}
		finally
		{
			_RemoteObject_exit("addAgreement", _o);
		}
		return value;
	}
	/**
	 * Follows the same argument layout as addAgreement: a double return slot first, then the
	 * agreement.
	 */
	public double removeAgreement(Object agreement)
	{
		double value = 0;
		Object _o = null;
		try
		{
			_o = _RemoteObject_enter("removeAgreement");
			remoteObject.clearArguments();
			remoteObject.addDoubleArgument(0, 12);
			_j2bc_addObjectArgument(agreement, pmode);
			remoteObject.invokeRemoteMethod("removeAgreement");
			value = remoteObject.getDoubleArgument();
		}
		catch (ServerBusyTimeoutException e1)
		{
			_RemoteObject_broadcast(e1);
			return value;
		}
		catch (RemoteSasException e2)
		{
			_RemoteObject_broadcast(new IOException(e2.toString()));
			return value;
		}
		finally
		{
			_RemoteObject_exit("removeAgreement", _o);
		}
		return value;
	}
	public HListInterface getServices()
	{
		HListInterface value = null;
		Object _o = null;
		try
		{
			_o = _RemoteObject_enter("getServices");
			remoteObject.clearArguments();
			remoteObject.addListArgument(null, 12);
			remoteObject.invokeRemoteMethod("getServices");
			value = remoteObject.getListArgument();
		}
		catch (ServerBusyTimeoutException e1)
		{
			_RemoteObject_broadcast(e1);
			return value;
		}
		catch (RemoteSasException e2)
		{
			_RemoteObject_broadcast(new IOException(e2.toString()));
			return value;
		}
		finally
		{
			_RemoteObject_exit("getServices", _o);
		}
		return value;
	}
}
