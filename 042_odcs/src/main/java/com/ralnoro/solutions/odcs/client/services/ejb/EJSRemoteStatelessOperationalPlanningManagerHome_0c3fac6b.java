/*
 * Serves as the remote home for OperationalPlanningManager. It forwards create, metadata lookup,
 * home handle lookup and both remove overloads to an
 * EJSStatelessOperationalPlanningManagerHomeBean_0c3fac6b instance returned by the inherited
 * container's preInvoke. Each method borrows an EJSDeployedSupport and builds an argument array
 * only when JACC needs it. It then invokes under a fixed index from 0 to 4, records exceptions,
 * and in a finally calls postInvoke with that index before returning the support object. The
 * declared checked exceptions CreateException and RemoveException are recorded as checked and
 * rethrown unchanged, while other throwables are wrapped in RemoteException.
 */
package com.ralnoro.solutions.odcs.client.services.ejb;

import com.ibm.ejs.container.EJSDeployedSupport;
import com.ibm.ejs.container.EJSWrapper;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBMetaData;
import javax.ejb.Handle;
import javax.ejb.HomeHandle;
import javax.ejb.RemoveException;

public class EJSRemoteStatelessOperationalPlanningManagerHome_0c3fac6b
    extends EJSWrapper
    implements OperationalPlanningManagerHome
{

    /**
     * Empty body; construction does only what the superclass constructor does.
     */
    public EJSRemoteStatelessOperationalPlanningManagerHome_0c3fac6b()
        throws RemoteException
    {
    }

    public OperationalPlanningManager create()
        throws CreateException, RemoteException
    {
        // Handed back in the nested finally below on every path after this point.
        EJSDeployedSupport ejsdeployedsupport = container.getEJSDeployedSupport(this);
        Object aobj[] = (Object[])null;
        OperationalPlanningManager operationalplanningmanager = null;
        try
        {
            if(container.doesJaccNeedsEJBArguments(this))
            {
                // A zero-length array rather than null: create has no parameters, so when JACC
                // needs arguments it receives an empty list.
                aobj = new Object[0];
            }
            // Index 0 identifies create; the bean's result is the remote
            // OperationalPlanningManager returned to the caller.
            operationalplanningmanager = ((EJSStatelessOperationalPlanningManagerHomeBean_0c3fac6b)(EJSStatelessOperationalPlanningManagerHomeBean_0c3fac6b)container.preInvoke(this, 0, ejsdeployedsupport, aobj)).create();
        }
        catch(CreateException createexception)
        {
            // CreateException is declared by create, so it reaches the caller as is instead of
            // being wrapped. This clause must precede the Throwable clause, because Java rejects a
            // catch of a subtype that a broader earlier catch already covers.
            ejsdeployedsupport.setCheckedException(createexception);
            throw createexception;
        }
        catch(RemoteException remoteexception)
        {
            // Recorded as unchecked and not rethrown by this clause.
            ejsdeployedsupport.setUncheckedException(remoteexception);
        }
        catch(Throwable throwable)
        {
            ejsdeployedsupport.setUncheckedException(throwable);
            // For example, an IllegalStateException from the bean is recorded and then becomes the
            // cause of this RemoteException.
            throw new RemoteException("bean method raised unchecked exception", throwable);
        }
        finally
        {
            try
            {
                // Same index 0 as preInvoke; the two must change together.
                container.postInvoke(this, 0, ejsdeployedsupport);
            }
            finally
            {
                // Runs even if postInvoke throws, so the support object is always handed back.
                container.putEJSDeployedSupport(ejsdeployedsupport);
            }
        }
        return operationalplanningmanager;
    }

    public EJBMetaData getEJBMetaData()
        throws RemoteException
    {
        EJSDeployedSupport ejsdeployedsupport = container.getEJSDeployedSupport(this);
        Object aobj[] = (Object[])null;
        EJBMetaData ejbmetadata = null;
        try
        {
            if(container.doesJaccNeedsEJBArguments(this))
            {
                aobj = new Object[0];
            }
            // Index 1 identifies the metadata lookup.
            ejbmetadata = ((EJSStatelessOperationalPlanningManagerHomeBean_0c3fac6b)(EJSStatelessOperationalPlanningManagerHomeBean_0c3fac6b)container.preInvoke(this, 1, ejsdeployedsupport, aobj)).getEJBMetaData();
        }
        catch(RemoteException remoteexception)
        {
            ejsdeployedsupport.setUncheckedException(remoteexception);
        }
        catch(Throwable throwable)
        {
            ejsdeployedsupport.setUncheckedException(throwable);
            throw new RemoteException("bean method raised unchecked exception", throwable);
        }
        finally
        {
            try
            {
                container.postInvoke(this, 1, ejsdeployedsupport);
            }
            finally
            {
                container.putEJSDeployedSupport(ejsdeployedsupport);
            }
        }
        return ejbmetadata;
    }

    public HomeHandle getHomeHandle()
        throws RemoteException
    {
        EJSDeployedSupport ejsdeployedsupport = container.getEJSDeployedSupport(this);
        Object aobj[] = (Object[])null;
        HomeHandle homehandle = null;
        try
        {
            if(container.doesJaccNeedsEJBArguments(this))
            {
                aobj = new Object[0];
            }
            // Index 2 identifies the home handle lookup; an empty argument array is used because
            // the method takes no parameters.
            homehandle = ((EJSStatelessOperationalPlanningManagerHomeBean_0c3fac6b)(EJSStatelessOperationalPlanningManagerHomeBean_0c3fac6b)container.preInvoke(this, 2, ejsdeployedsupport, aobj)).getHomeHandle();
        }
        catch(RemoteException remoteexception)
        {
            ejsdeployedsupport.setUncheckedException(remoteexception);
        }
        catch(Throwable throwable)
        {
            ejsdeployedsupport.setUncheckedException(throwable);
            throw new RemoteException("bean method raised unchecked exception", throwable);
        }
        finally
        {
            try
            {
                container.postInvoke(this, 2, ejsdeployedsupport);
            }
            finally
            {
                container.putEJSDeployedSupport(ejsdeployedsupport);
            }
        }
        return homehandle;
    }

    /**
     * Uses index 3 with one argument slot holding the object to remove.
     */
    public void remove(Object obj)
        throws RemoteException, RemoveException
    {
        EJSDeployedSupport ejsdeployedsupport = container.getEJSDeployedSupport(this);
        Object aobj[] = (Object[])null;
        try
        {
            if(container.doesJaccNeedsEJBArguments(this))
            {
                aobj = new Object[1];
                aobj[0] = obj;
            }
            ((EJSStatelessOperationalPlanningManagerHomeBean_0c3fac6b)(EJSStatelessOperationalPlanningManagerHomeBean_0c3fac6b)container.preInvoke(this, 3, ejsdeployedsupport, aobj)).remove(obj);
        }
        catch(RemoteException remoteexception)
        {
            // RemoteException and RemoveException do not extend one another, so the order of these
            // two catch clauses does not change which one runs.
            ejsdeployedsupport.setUncheckedException(remoteexception);
        }
        catch(RemoveException removeexception)
        {
            // RemoveException is declared by this method, so it is recorded as checked and
            // rethrown unchanged.
            ejsdeployedsupport.setCheckedException(removeexception);
            throw removeexception;
        }
        catch(Throwable throwable)
        {
            ejsdeployedsupport.setUncheckedException(throwable);
            throw new RemoteException("bean method raised unchecked exception", throwable);
        }
        finally
        {
            try
            {
                container.postInvoke(this, 3, ejsdeployedsupport);
            }
            finally
            {
                container.putEJSDeployedSupport(ejsdeployedsupport);
            }
        }
    }

    /**
     * Uses index 4, which differs from the index of the Object overload, so the two remove methods
     * reach the container under separate identities even though both forward to a remove method.
     */
    public void remove(Handle handle)
        throws RemoteException, RemoveException
    {
        EJSDeployedSupport ejsdeployedsupport = container.getEJSDeployedSupport(this);
        Object aobj[] = (Object[])null;
        try
        {
            if(container.doesJaccNeedsEJBArguments(this))
            {
                aobj = new Object[1];
                aobj[0] = handle;
            }
            ((EJSStatelessOperationalPlanningManagerHomeBean_0c3fac6b)(EJSStatelessOperationalPlanningManagerHomeBean_0c3fac6b)container.preInvoke(this, 4, ejsdeployedsupport, aobj)).remove(handle);
        }
        catch(RemoteException remoteexception)
        {
            ejsdeployedsupport.setUncheckedException(remoteexception);
        }
        catch(RemoveException removeexception)
        {
            ejsdeployedsupport.setCheckedException(removeexception);
            throw removeexception;
        }
        catch(Throwable throwable)
        {
            ejsdeployedsupport.setUncheckedException(throwable);
            throw new RemoteException("bean method raised unchecked exception", throwable);
        }
        finally
        {
            try
            {
                // Index 4 here must match the preInvoke call above.
                container.postInvoke(this, 4, ejsdeployedsupport);
            }
            finally
            {
                container.putEJSDeployedSupport(ejsdeployedsupport);
            }
        }
    }
}
