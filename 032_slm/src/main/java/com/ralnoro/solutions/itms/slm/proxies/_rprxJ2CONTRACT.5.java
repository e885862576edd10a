package com.ralnoro.solutions.itms.slm.proxies;

import com.ralnoro.collection.hlist.HListInterface;
import com.ralnoro.net.server.AfRequestInterface;
import com.ralnoro.net.server.RemoteSasException;
import com.ralnoro.rmi.DelegationModelInterface;
import com.ralnoro.rmi.J2BaseClient;
import com.ralnoro.rmi.ServerBusyTimeoutException;

import java.io.IOException;

/**
 * Client proxy for the CONTRACT remote object.
 * Remote method calls for services, components, children, status,
 * approval and review dates, customer, credit, penalty, PDB and related settings.
 */
public class _rprxJ2CONTRACT extends J2BaseClient implements CONTRACTInterface, DelegationModelInterface
{

	// remoteObject field for this remote object:
	protected AfRequestInterface remoteObject;

	// Mode used when passing arguments to the remote method
	protected int pmode;

	// Method addService
	public double addService(Object parm0)
	{
		double result = 0;
		Object _i = null;
		try
		{
			// The token from _RemoteObject_enter is handed back to _RemoteObject_exit in the
			// finally block. If enter itself throws, exit still runs, with _i still null.
			_i = _RemoteObject_enter("addService");
			// Arguments from the previous call on the shared remoteObject are cleared first, so
			// each call starts from an empty list.
			remoteObject.clearArguments();
			// The result slot is added before the input argument, so the argument order is result
			// first, then parm0. Keep this order when adding parameters.
			remoteObject.addDoubleArgument(0d, 12);
			// parm0 goes through the base-class object helper with pmode rather than a typed add
			// call, so any object type can be passed.
			_j2bc_addObjectArgument(parm0, pmode);
			remoteObject.invokeRemoteMethod("addService");
			// This is read only after invokeRemoteMethod returns normally. On either caught
			// exception, result stays 0, so callers cannot tell a failed call from a returned 0.
			result = remoteObject.getDoubleArgument();
		}
		catch(ServerBusyTimeoutException e)
		{
			// A busy-timeout is broadcast unchanged and not rethrown. Execution falls through to
			// return the default result.
			_RemoteObject_broadcast(e);
		}
		catch(RemoteSasException e)
		{
			// RemoteSasException is broadcast as an IOException carrying only e.toString(), so the
			// original exception object is not passed on.
			_RemoteObject_broadcast(new IOException(e.toString()));
		}
		finally
		{
			_RemoteObject_exit("addService", _i);
		}
		// The caller receives 0 whenever the remote call failed.
		return result;
	}

	// Method removeService
	public double removeService(Object parm0)
	{
		double result = 0;
		Object _i = null;
		try
		{
			_i = _RemoteObject_enter("removeService");
			remoteObject.clearArguments();
			remoteObject.addDoubleArgument(0d, 12);
			_j2bc_addObjectArgument(parm0, pmode);
			remoteObject.invokeRemoteMethod("removeService");
			result = remoteObject.getDoubleArgument();
		}
		catch(ServerBusyTimeoutException e)
		{
			_RemoteObject_broadcast(e);
		}
		catch(RemoteSasException e)
		{
			_RemoteObject_broadcast(new IOException(e.toString()));
		}
		finally
		{
			_RemoteObject_exit("removeService", _i);
		}
		return result;
	}

	// Method getComponents
	public HListInterface getComponents()
	{
		HListInterface result = null;
		Object _i = null;
		try
		{
			_i = _RemoteObject_enter("getComponents");
			remoteObject.clearArguments();
			// A null list is registered as the result slot. getListArgument reads the returned
			// list after the call.
			remoteObject.addListArgument(null, 12);
			remoteObject.invokeRemoteMethod("getComponents");
			// This stays null if the call fails, so callers must handle a null list.
			result = remoteObject.getListArgument();
		}
		catch(ServerBusyTimeoutException e)
		{
			_RemoteObject_broadcast(e);
		}
		catch(RemoteSasException e)
		{
			_RemoteObject_broadcast(new IOException(e.toString()));
		}
		finally
		{
			_RemoteObject_exit("getComponents", _i);
		}
		// The caller receives null whenever the remote call failed.
		return result;
	}

	// Method addComponent
	public double addComponent(Object parm0)
	{
		double result = 0;
		Object _i = null;
		try
		{
			_i = _RemoteObject_enter("addComponent");
			remoteObject.clearArguments();
			remoteObject.addDoubleArgument(0d, 12);
			_j2bc_addObjectArgument(parm0, pmode);
			remoteObject.invokeRemoteMethod("addComponent");
			result = remoteObject.getDoubleArgument();
		}
		catch(ServerBusyTimeoutException e)
		{
			_RemoteObject_broadcast(e);
		}
		catch(RemoteSasException e)
		{
			_RemoteObject_broadcast(new IOException(e.toString()));
		}
		finally
		{
			_RemoteObject_exit("addComponent", _i);
		}
		return result;
	}

	// Method removeComponent
	public double removeComponent(Object parm0)
	{
		double result = 0;
		Object _i = null;
		try
		{
			_i = _RemoteObject_enter("removeComponent");
			remoteObject.clearArguments();
			remoteObject.addDoubleArgument(0d, 12);
			_j2bc_addObjectArgument(parm0, pmode);
			remoteObject.invokeRemoteMethod("removeComponent");
			result = remoteObject.getDoubleArgument();
		}
		catch(ServerBusyTimeoutException e)
		{
			_RemoteObject_broadcast(e);
		}
		catch(RemoteSasException e)
		{
			_RemoteObject_broadcast(new IOException(e.toString()));
		}
		finally
		{
			_RemoteObject_exit("removeComponent", _i);
		}
		return result;
	}

	// Method getChildren
	public HListInterface getChildren()
	{
		HListInterface result = null;
		Object _i = null;
		try
		{
			_i = _RemoteObject_enter("getChildren");
			remoteObject.clearArguments();
			remoteObject.addListArgument(null, 12);
			remoteObject.invokeRemoteMethod("getChildren");
			result = remoteObject.getListArgument();
		}
		catch(ServerBusyTimeoutException e)
		{
			_RemoteObject_broadcast(e);
		}
		catch(RemoteSasException e)
		{
			_RemoteObject_broadcast(new IOException(e.toString()));
		}
		finally
		{
			_RemoteObject_exit("getChildren", _i);
		}
		return result;
	}

	// Method getStatus
	public String getStatus()
	{
		String result = null;
		Object _i = null;
		try
		{
			_i = _RemoteObject_enter("getStatus");
			remoteObject.clearArguments();
			// The result slot is a null string added with the same mode value used for the other
			// result slots.
			remoteObject.addStringArgument(null, 12);
			remoteObject.invokeRemoteMethod("getStatus");
			result = remoteObject.getStringArgument();
		}
		catch(ServerBusyTimeoutException e)
		{
			_RemoteObject_broadcast(e);
		}
		catch(RemoteSasException e)
		{
			_RemoteObject_broadcast(new IOException(e.toString()));
		}
		finally
		{
			_RemoteObject_exit("getStatus", _i);
		}
		// The caller receives null whenever the remote call failed.
		return result;
	}

	// Method setStatus
	public void setStatus(String parm0)
	{
		Object _i = null;
		try
		{
			_i = _RemoteObject_enter("setStatus");
			remoteObject.clearArguments();
			// For setters the only argument is the input itself, passed with pmode. No result slot
			// is added and nothing is read back.
			remoteObject.addStringArgument(parm0, pmode);
			remoteObject.invokeRemoteMethod("setStatus");
		}
		catch(ServerBusyTimeoutException e)
		{
			// A failed setter is only broadcast, so the caller gets no sign that the value was not
			// stored.
			_RemoteObject_broadcast(e);
		}
		catch(RemoteSasException e)
		{
			_RemoteObject_broadcast(new IOException(e.toString()));
		}
		finally
		{
			_RemoteObject_exit("setStatus", _i);
		}
	}

	// Method getCustomerApprovalDate
	public String getCustomerApprovalDate()
	{
		String result = null;
		Object _i = null;
		try
		{
			_i = _RemoteObject_enter("getCustomerApprovalDate");
			remoteObject.clearArguments();
			remoteObject.addStringArgument(null, 12);
			remoteObject.invokeRemoteMethod("getCustomerApprovalDate");
			result = remoteObject.getStringArgument();
		}
		catch(ServerBusyTimeoutException e)
		{
			_RemoteObject_broadcast(e);
		}
		catch(RemoteSasException e)
		{
			_RemoteObject_broadcast(new IOException(e.toString()));
		}
		finally
		{
			_RemoteObject_exit("getCustomerApprovalDate", _i);
		}
		return result;
	}

	// Method setCustomerApprovalDate
	public void setCustomerApprovalDate(String parm0)
	{
		Object _i = null;
		try
		{
			_i = _RemoteObject_enter("setCustomerApprovalDate");
			remoteObject.clearArguments();
			remoteObject.addStringArgument(parm0, pmode);
			remoteObject.invokeRemoteMethod("setCustomerApprovalDate");
		}
		catch(ServerBusyTimeoutException e)
		{
			_RemoteObject_broadcast(e);
		}
		catch(RemoteSasException e)
		{
			_RemoteObject_broadcast(new IOException(e.toString()));
		}
		finally
		{
			_RemoteObject_exit("setCustomerApprovalDate", _i);
		}
	}

	// Method getProviderApprovalDate
	public String getProviderApprovalDate()
	{
		String result = null;
		Object _i = null;
		try
		{
			_i = _RemoteObject_enter("getProviderApprovalDate");
			remoteObject.clearArguments();
			remoteObject.addStringArgument(null, 12);
			remoteObject.invokeRemoteMethod("getProviderApprovalDate");
			result = remoteObject.getStringArgument();
		}
		catch(ServerBusyTimeoutException e)
		{
			_RemoteObject_broadcast(e);
		}
		catch(RemoteSasException e)
		{
			_RemoteObject_broadcast(new IOException(e.toString()));
		}
		finally
		{
			_RemoteObject_exit("getProviderApprovalDate", _i);
		}
		return result;
	}

	// Method setProviderApprovalDate
	public void setProviderApprovalDate(String parm0)
	{
		Object _i = null;
		try
		{
			_i = _RemoteObject_enter("setProviderApprovalDate");
			remoteObject.clearArguments();
			remoteObject.addStringArgument(parm0, pmode);
			remoteObject.invokeRemoteMethod("setProviderApprovalDate");
		}
		catch(ServerBusyTimeoutException e)
		{
			_RemoteObject_broadcast(e);
		}
		catch(RemoteSasException e)
		{
			_RemoteObject_broadcast(new IOException(e.toString()));
		}
		finally
		{
			_RemoteObject_exit("setProviderApprovalDate", _i);
		}
	}

	// Method getNextScheduledReviewDate
	public String getNextScheduledReviewDate()
	{
		String result = null;
		Object _i = null;
		try
		{
			_i = _RemoteObject_enter("getNextScheduledReviewDate");
			remoteObject.clearArguments();
			remoteObject.addStringArgument(null, 12);
			remoteObject.invokeRemoteMethod("getNextScheduledReviewDate");
			result = remoteObject.getStringArgument();
		}
		catch(ServerBusyTimeoutException e)
		{
			_RemoteObject_broadcast(e);
		}
		catch(RemoteSasException e)
		{
			_RemoteObject_broadcast(new IOException(e.toString()));
		}
		finally
		{
			_RemoteObject_exit("getNextScheduledReviewDate", _i);
		}
		return result;
	}

	// Method setNextScheduledReviewDate
	public void setNextScheduledReviewDate(String parm0)
	{
		Object _i = null;
		try
		{
			_i = _RemoteObject_enter("setNextScheduledReviewDate");
			remoteObject.clearArguments();
			remoteObject.addStringArgument(parm0, pmode);
			remoteObject.invokeRemoteMethod("setNextScheduledReviewDate");
		}
		catch(ServerBusyTimeoutException e)
		{
			_RemoteObject_broadcast(e);
		}
		catch(RemoteSasException e)
		{
			_RemoteObject_broadcast(new IOException(e.toString()));
		}
		finally
		{
			_RemoteObject_exit("setNextScheduledReviewDate", _i);
		}
	}

	// Method setProvider
	public double setProvider(Object parm0)
	{
		double result = 0;
		Object _i = null;
		try
		{
			_i = _RemoteObject_enter("setProvider");
			remoteObject.clearArguments();
			remoteObject.addDoubleArgument(0d, 12);
			_j2bc_addObjectArgument(parm0, pmode);
			remoteObject.invokeRemoteMethod("setProvider");
			result = remoteObject.getDoubleArgument();
		}
		catch(ServerBusyTimeoutException e)
		{
			_RemoteObject_broadcast(e);
		}
		catch(RemoteSasException e)
		{
			_RemoteObject_broadcast(new IOException(e.toString()));
		}
		finally
		{
			_RemoteObject_exit("setProvider", _i);
		}
		return result;
	}

	// Method getCustomer
	public HListInterface getCustomer()
	{
		HListInterface result = null;
		Object _i = null;
		try
		{
			_i = _RemoteObject_enter("getCustomer");
			remoteObject.clearArguments();
			remoteObject.addListArgument(null, 12);
			remoteObject.invokeRemoteMethod("getCustomer");
			result = remoteObject.getListArgument();
		}
		catch(ServerBusyTimeoutException e)
		{
			_RemoteObject_broadcast(e);
		}
		catch(RemoteSasException e)
		{
			_RemoteObject_broadcast(new IOException(e.toString()));
		}
		finally
		{
			_RemoteObject_exit("getCustomer", _i);
		}
		return result;
	}

	// Method setCustomer
	public double setCustomer(Object parm0)
	{
		double result = 0;
		Object _i = null;
		try
		{
			_i = _RemoteObject_enter("setCustomer");
			remoteObject.clearArguments();
			remoteObject.addDoubleArgument(0d, 12);
			_j2bc_addObjectArgument(parm0, pmode);
			remoteObject.invokeRemoteMethod("setCustomer");
			result = remoteObject.getDoubleArgument();
		}
		catch(ServerBusyTimeoutException e)
		{
			_RemoteObject_broadcast(e);
		}
		catch(RemoteSasException e)
		{
			_RemoteObject_broadcast(new IOException(e.toString()));
		}
		finally
		{
			_RemoteObject_exit("setCustomer", _i);
		}
		return result;
	}

	// Method removeCustomer
	public double removeCustomer()
	{
		double result = 0;
		Object _i = null;
		try
		{
			_i = _RemoteObject_enter("removeCustomer");
			remoteObject.clearArguments();
			// This call has no input parameter, so the result slot is the only argument sent.
			remoteObject.addDoubleArgument(0d, 12);
			remoteObject.invokeRemoteMethod("removeCustomer");
			// 0 is also what the caller receives if the call fails.
			result = remoteObject.getDoubleArgument();
		}
		catch(ServerBusyTimeoutException e)
		{
			_RemoteObject_broadcast(e);
		}
		catch(RemoteSasException e)
		{
			_RemoteObject_broadcast(new IOException(e.toString()));
		}
		finally
		{
			_RemoteObject_exit("removeCustomer", _i);
		}
		return result;
	}

	// Method getCredit
	public HListInterface getCredit()
	{
		HListInterface result = null;
		Object _i = null;
		try
		{
			_i = _RemoteObject_enter("getCredit");
			remoteObject.clearArguments();
			remoteObject.addListArgument(null, 12);
			remoteObject.invokeRemoteMethod("getCredit");
			result = remoteObject.getListArgument();
		}
		catch(ServerBusyTimeoutException e)
		{
			_RemoteObject_broadcast(e);
		}
		catch(RemoteSasException e)
		{
			_RemoteObject_broadcast(new IOException(e.toString()));
		}
		finally
		{
			_RemoteObject_exit("getCredit", _i);
		}
		return result;
	}

	// Method setCredit
	public double setCredit(Object parm0)
	{
		double result = 0;
		Object _i = null;
		try
		{
			_i = _RemoteObject_enter("setCredit");
			remoteObject.clearArguments();
			remoteObject.addDoubleArgument(0d, 12);
			_j2bc_addObjectArgument(parm0, pmode);
			remoteObject.invokeRemoteMethod("setCredit");
			result = remoteObject.getDoubleArgument();
		}
		catch(ServerBusyTimeoutException e)
		{
			_RemoteObject_broadcast(e);
		}
		catch(RemoteSasException e)
		{
			_RemoteObject_broadcast(new IOException(e.toString()));
		}
		finally
		{
			_RemoteObject_exit("setCredit", _i);
		}
		return result;
	}

	// Method removeCredit
	public double removeCredit()
	{
		double result = 0;
		Object _i = null;
		try
		{
			_i = _RemoteObject_enter("removeCredit");
			remoteObject.clearArguments();
			remoteObject.addDoubleArgument(0d, 12);
			remoteObject.invokeRemoteMethod("removeCredit");
			result = remoteObject.getDoubleArgument();
		}
		catch(ServerBusyTimeoutException e)
		{
			_RemoteObject_broadcast(e);
		}
		catch(RemoteSasException e)
		{
			_RemoteObject_broadcast(new IOException(e.toString()));
		}
		finally
		{
			_RemoteObject_exit("removeCredit", _i);
		}
		return result;
	}

	// Method setPDB
	public double setPDB(Object parm0)
	{
		double result = 0;
		Object _i = null;
		try
		{
			_i = _RemoteObject_enter("setPDB");
			remoteObject.clearArguments();
			remoteObject.addDoubleArgument(0d, 12);
			_j2bc_addObjectArgument(parm0, pmode);
			remoteObject.invokeRemoteMethod("setPDB");
			result = remoteObject.getDoubleArgument();
		}
		catch(ServerBusyTimeoutException e)
		{
			_RemoteObject_broadcast(e);
		}
		catch(RemoteSasException e)
		{
			_RemoteObject_broadcast(new IOException(e.toString()));
		}
		finally
		{
			_RemoteObject_exit("setPDB", _i);
		}
		return result;
	}

	// Method getPenalty
	public HListInterface getPenalty()
	{
		HListInterface result = null;
		Object _i = null;
		try
		{
			_i = _RemoteObject_enter("getPenalty");
			remoteObject.clearArguments();
			remoteObject.addListArgument(null, 12);
			remoteObject.invokeRemoteMethod("getPenalty");
			result = remoteObject.getListArgument();
		}
		catch(ServerBusyTimeoutException e)
		{
			_RemoteObject_broadcast(e);
		}
		catch(RemoteSasException e)
		{
			_RemoteObject_broadcast(new IOException(e.toString()));
		}
		finally
		{
			_RemoteObject_exit("getPenalty", _i);
		}
		return result;
	}

	// Method setPenalty
	public double setPenalty(Object parm0)
	{
		double result = 0;
		Object _i = null;
		try
		{
			_i = _RemoteObject_enter("setPenalty");
			remoteObject.clearArguments();
			remoteObject.addDoubleArgument(0d, 12);
			_j2bc_addObjectArgument(parm0, pmode);
			remoteObject.invokeRemoteMethod("setPenalty");
			result = remoteObject.getDoubleArgument();
		}
		catch(ServerBusyTimeoutException e)
		{
			_RemoteObject_broadcast(e);
		}
		catch(RemoteSasException e)
		{
			_RemoteObject_broadcast(new IOException(e.toString()));
		}
		finally
		{
			_RemoteObject_exit("setPenalty", _i);
		}
		return result;
	}

	// Method removePenalty
	public double removePenalty()
	{
		double result = 0;
		Object _i = null;
		try
		{
			_i = _RemoteObject_enter("removePenalty");
			remoteObject.clearArguments();
			remoteObject.addDoubleArgument(0d, 12);
			remoteObject.invokeRemoteMethod("removePenalty");
			result = remoteObject.getDoubleArgument();
		}
		catch(ServerBusyTimeoutException e)
		{
			_RemoteObject_broadcast(e);
		}
		catch(RemoteSasException e)
		{
			_RemoteObject_broadcast(new IOException(e.toString()));
		}
		finally
		{
			_RemoteObject_exit("removePenalty", _i);
		}
		return result;
	}

	// Method setAggregationTimePeriod
	public void setAggregationTimePeriod(double parm0)
	{
		Object _i = null;
		try
		{
			_i = _RemoteObject_enter("setAggregationTimePeriod");
			remoteObject.clearArguments();
			// A double input is sent with pmode. No result slot is added because the method
			// returns nothing.
			remoteObject.addDoubleArgument(parm0, pmode);
			remoteObject.invokeRemoteMethod("setAggregationTimePeriod");
		}
		catch(ServerBusyTimeoutException e)
		{
			_RemoteObject_broadcast(e);
		}
		catch(RemoteSasException e)
		{
			_RemoteObject_broadcast(new IOException(e.toString()));
		}
		finally
		{
			_RemoteObject_exit("setAggregationTimePeriod", _i);
		}
	}

	// Method getStartOfWeek
	public String getStartOfWeek()
	{
		String result = null;
		Object _i = null;
		try
		{
			_i = _RemoteObject_enter("getStartOfWeek");
			remoteObject.clearArguments();
			remoteObject.addStringArgument(null, 12);
			remoteObject.invokeRemoteMethod("getStartOfWeek");
			result = remoteObject.getStringArgument();
		}
		catch(ServerBusyTimeoutException e)
		{
			_RemoteObject_broadcast(e);
		}
		catch(RemoteSasException e)
		{
			_RemoteObject_broadcast(new IOException(e.toString()));
		}
		finally
		{
			_RemoteObject_exit("getStartOfWeek", _i);
		}
		return result;
	}

	// Method setStartOfWeek
	public void setStartOfWeek(String parm0)
	{
		Object _i = null;
		try
		{
			_i = _RemoteObject_enter("setStartOfWeek");
			remoteObject.clearArguments();
			remoteObject.addStringArgument(parm0, pmode);
			remoteObject.invokeRemoteMethod("setStartOfWeek");
		}
		catch(ServerBusyTimeoutException e)
		{
			_RemoteObject_broadcast(e);
		}
		catch(RemoteSasException e)
		{
			_RemoteObject_broadcast(new IOException(e.toString()));
		}
		finally
		{
			_RemoteObject_exit("setStartOfWeek", _i);
		}
	}

	// Method deactivatePDB
	public double deactivatePDB(Object parm0)
	{
		double result = 0;
		Object _i = null;
		try
		{
			_i = _RemoteObject_enter("deactivatePDB");
			remoteObject.clearArguments();
			remoteObject.addDoubleArgument(0d, 12);
			_j2bc_addObjectArgument(parm0, pmode);
			remoteObject.invokeRemoteMethod("deactivatePDB");
			result = remoteObject.getDoubleArgument();
		}
		catch(ServerBusyTimeoutException e)
		{
			_RemoteObject_broadcast(e);
		}
		catch(RemoteSasException e)
		{
			_RemoteObject_broadcast(new IOException(e.toString()));
		}
		finally
		{
			_RemoteObject_exit("deactivatePDB", _i);
		}
		return result;
	}

	// Method verifyPDB
	public String verifyPDB(String parm0)
	{
		String result = null;
		Object _i = null;
		try
		{
			_i = _RemoteObject_enter("verifyPDB");
			remoteObject.clearArguments();
			// This is the only call with both a string result slot and a string input. The result
			// slot is added first, then parm0.
			remoteObject.addStringArgument(null, 12);
			// Swapping these two add calls would change the argument order seen by the remote
			// method.
			remoteObject.addStringArgument(parm0, pmode);
			remoteObject.invokeRemoteMethod("verifyPDB");
			// This is null if the call fails, so null cannot be told apart from a failed call.
			result = remoteObject.getStringArgument();
		}
		catch(ServerBusyTimeoutException e)
		{
			_RemoteObject_broadcast(e);
		}
		catch(RemoteSasException e)
		{
			_RemoteObject_broadcast(new IOException(e.toString()));
		}
		finally
		{
			_RemoteObject_exit("verifyPDB", _i);
		}
		// The caller receives null whenever the remote call failed.
		return result;
	}

}
