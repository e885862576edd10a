package com.ralnoro.svcs.remoting.httpinvoker.stateful;

import com.ralnoro.svcs.remoting.MutableRemoteInvocationAttributeResult;
import com.ralnoro.svcs.remoting.RemoteInvocationResultProcessor;

import java.util.HashSet;
import java.util.Set;

import org.apache.log4j.Logger;
import org.springframework.aop.scope.ScopedObject;
import org.springframework.remoting.support.RemoteInvocation;
import org.springframework.remoting.support.RemoteInvocationResult;

public class StatefulServiceDeletionProcessor implements RemoteInvocationResultProcessor
{
    
    public StatefulServiceDeletionProcessor()
    {}
    
    public void process(RemoteInvocationResult rir)
    {
	// Anything other than the mutable attribute result type, or a null name set, passes through
	// untouched.
	if (rir instanceof MutableRemoteInvocationAttributeResult
	    && deleteStatefulMethodNames != null)
	{
	    MutableRemoteInvocationAttributeResult riar = (MutableRemoteInvocationAttributeResult) rir;
	    RemoteInvocation ri = riar.getRemoteInvocation();
	    // A null invocation yields a null method name, which then fails the set lookup.
	    String methodName = (ri != null) ? ri.getMethodName() : null;
	    if (deleteStatefulMethodNames.contains(methodName))
	    {
		String id = (String) ri.getAttribute(StatefulServiceIdHolder.STATEFUL_SERVICE_ID_NAME);
		// The scoped object is looked up under the delete id.
		id = "Delete" + id;
		// pass the session id to the stateful context: set it, use it, then remove it
		StatefulServiceIdHolder.setId(id);
		try
		{
		    Object service = riar.getService();
		    if (service instanceof ScopedObject)
		    {
			if (logger.isDebugEnabled())
			{
			    logger.debug("remove from scope id: " + id);
			}
			((ScopedObject)service).removeFromScope();
		    }
		    // Services held through a StatefulServiceHolderInterface are removed via the holder.
		    else if (service instanceof StatefulServiceHolderInterface)
		    {
			if (logger.isDebugEnabled())
			{
			    logger.debug("remove from scope via holder, id: " + id);
			}
			// Check that the stateful service proxy is still valid before removing,
			// to avoid a remoting error on remove.
			boolean proxyOk;
			// The holder is read first; if that throws, the service is taken as already deleted
			// and removal is skipped.
			try
			{
			    ((StatefulServiceHolderInterface)service).getStatefulService();
			    proxyOk = true;
			}
			catch (RuntimeException re)
			{
			    proxyOk = false;
			    if (logger.isDebugEnabled())
			    {
				logger.debug("Proxy for stateful service is not ok. Probably already deleted. Don't call remove from scope", re);
			    }
			}
			if (proxyOk)
			{
			    ((StatefulServiceHolderInterface)service).removeStatefulServiceFromScope();
			}
		    }		    		    
		}
		finally 
		{
		   // don't allow the removed attribute to leak outside this scope.
		    StatefulServiceIdHolder.clear();
		}

	    }
	}
    }

    /**
     * Adds to the current set; calling setDeleteStatefulMethodNames with null afterwards turns
     * deletion off entirely.
     */
    public void setDeleteStatefulMethodName(String deleteStatefulMethodName) 
    {
	deleteStatefulMethodNames.add(deleteStatefulMethodName);
    }
    
    public void setDeleteStatefulMethodNames(Set<String> deleteStatefulMethodNames)
    {
	this.deleteStatefulMethodNames = deleteStatefulMethodNames;
    }
    
    private static final Logger logger = Logger.getLogger(StatefulServiceDeletionProcessor.class);
    private Set<String> deleteStatefulMethodNames = new HashSet<String>(1);
}
