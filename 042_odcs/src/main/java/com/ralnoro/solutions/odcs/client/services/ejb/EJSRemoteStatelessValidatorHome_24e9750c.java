/*
 * Routes each remote home call for the Validator through the container. Every method borrows an
 * EJSDeployedSupport and asks preInvoke for the target home object by a fixed method index: 0
 * create, 1 getEJBMetaData, 2 getHomeHandle, 3 remove by key, 4 remove by handle. It then calls
 * the method of the same name on that object and finishes with postInvoke on the same index and
 * putEJSDeployedSupport. The container field all methods use is inherited from EJSWrapper.
 * Declared checked exceptions are recorded on the support object and rethrown unchanged, while
 * other Throwables are recorded as unchecked and wrapped in a RemoteException.
 */
package com.ralnoro.solutions.odcs.client.services.ejb;

import com.ibm.ejs.container.EJSDeployedSupport;

//--------------------------
//  EJSRemoteStatelessValidatorHome_24e9750c
//--------------------------

public class EJSRemoteStatelessValidatorHome_24e9750c
        extends com.ibm.ejs.container.EJSWrapper
        implements com.ralnoro.solutions.odcs.client.services.ejb.ValidatorHome
{
    public EJSRemoteStatelessValidatorHome_24e9750c()
            throws java.rmi.RemoteException
    {
    }

 //----------------------------------------------------------------------
 //      Home Methods for:  Validator
 //----------------------------------------------------------------------

public com.ralnoro.solutions.odcs.client.services.ejb.Validator
create()
        throws
                javax.ejb.CreateException,
                java.rmi.RemoteException
{
// Takes a per-call EJSDeployedSupport from the container, which carries this call's state from
// preInvoke to postInvoke and is handed back through putEJSDeployedSupport in the finally block.
EJSDeployedSupport s = (EJSDeployedSupport)
                container.getEJSDeployedSupport(this);

com.ralnoro.solutions.odcs.client.services.ejb.Validator result = null;

try
{
// The argument array is built only when the container reports that JACC authorization needs the
// bean arguments, and otherwise preInvoke receives null; create has no parameters, so the array is
// empty.
Object[] _jacc_parms = null;
        if (container.doesJaccNeedsEJBArguments(this))
            _jacc_parms = new Object[0];
        // preInvoke with index 0 returns the target object, cast to the stateless Validator home
        // bean class, and create is called on it; the postInvoke call below must use the same
        // index 0.
        result = ((EJSStatelessValidatorHomeBean_24e9750c)
                container.preInvoke(this, 0, s, _jacc_parms)).
                create();
} catch (javax.ejb.CreateException createException) {
    // Recording the CreateException as checked lets the container treat it as an application
    // exception before it is rethrown unchanged to the caller.
    s.setCheckedException(createException);
    throw createException;
} catch (java.rmi.RemoteException remoteException) {
    s.setUncheckedException(remoteException);
} catch (Throwable ex) {
    // Any other Throwable is recorded as unchecked and wrapped in a RemoteException, because the
    // method declares only CreateException and RemoteException.
    s.setUncheckedException(ex);
    throw new java.rmi.RemoteException("bean method raised unchecked exception", ex);
} finally {
    // The nested finally returns the support object to the container even when postInvoke itself
    // throws.
    try {
        container.postInvoke(this, 0, s);
    } finally {
        container.putEJSDeployedSupport(s);
    }
}
        return result;

}

/**
 * Same call sequence as create with method index 1, declaring only RemoteException, so there is no
 * checked-exception branch.
 */
public javax.ejb.EJBMetaData
getEJBMetaData()
        throws
                java.rmi.RemoteException
{
EJSDeployedSupport s = (EJSDeployedSupport)
                container.getEJSDeployedSupport(this);

javax.ejb.EJBMetaData result = null;

try
{
Object[] _jacc_parms = null;
        if (container.doesJaccNeedsEJBArguments(this))
            _jacc_parms = new Object[0];
        result = ((EJSStatelessValidatorHomeBean_24e9750c)
                container.preInvoke(this, 1, s, _jacc_parms)).
                getEJBMetaData();
} catch (java.rmi.RemoteException remoteException) {
    s.setUncheckedException(remoteException);
} catch (Throwable ex) {
    s.setUncheckedException(ex);
    throw new java.rmi.RemoteException("bean method raised unchecked exception", ex);
} finally {
    try {
        container.postInvoke(this, 1, s);
    } finally {
        container.putEJSDeployedSupport(s);
    }
}
        return result;

}

/**
 * Same call sequence with method index 2, returning the home handle that the home bean supplies.
 */
public javax.ejb.HomeHandle
getHomeHandle()
        throws
                java.rmi.RemoteException
{
EJSDeployedSupport s = (EJSDeployedSupport)
                container.getEJSDeployedSupport(this);

javax.ejb.HomeHandle result = null;

try
{
Object[] _jacc_parms = null;
        if (container.doesJaccNeedsEJBArguments(this))
            _jacc_parms = new Object[0];
        result = ((EJSStatelessValidatorHomeBean_24e9750c)
                container.preInvoke(this, 2, s, _jacc_parms)).
                getHomeHandle();
} catch (java.rmi.RemoteException remoteException) {
    s.setUncheckedException(remoteException);
} catch (Throwable ex) {
    s.setUncheckedException(ex);
    throw new java.rmi.RemoteException("bean method raised unchecked exception", ex);
} finally {
    try {
        container.postInvoke(this, 2, s);
    } finally {
        container.putEJSDeployedSupport(s);
    }
}
        return result;

}

/**
 * Method index 3: the primary key is the single JACC argument, and it is placed in the array only
 * when the container asks for arguments.
 */
public void
remove(java.lang.Object primaryKey)
        throws
                java.rmi.RemoteException,
                javax.ejb.RemoveException
{
EJSDeployedSupport s = (EJSDeployedSupport)
                container.getEJSDeployedSupport(this);

try
{
Object[] _jacc_parms = null;
        if (container.doesJaccNeedsEJBArguments(this))
        {
            _jacc_parms = new Object[1];
                _jacc_parms[0] = primaryKey;
        }
        ((EJSStatelessValidatorHomeBean_24e9750c)
                container.preInvoke(this, 3, s, _jacc_parms)).
                remove((java.lang.Object) primaryKey);
} catch (java.rmi.RemoteException remoteException) {
    s.setUncheckedException(remoteException);
} catch (javax.ejb.RemoveException removeException) {
    // A RemoveException from the bean is marked as checked and rethrown unchanged, in the same way
    // create handles CreateException.
    s.setCheckedException(removeException);
    throw removeException;
} catch (Throwable ex) {
    s.setUncheckedException(ex);
    throw new java.rmi.RemoteException("bean method raised unchecked exception", ex);
} finally {
    try {
        container.postInvoke(this, 3, s);
    } finally {
        container.putEJSDeployedSupport(s);
    }
}

}

/**
 * Method index 4, the handle-based overload of remove; the handle is the single JACC argument, and
 * the catch and cleanup steps match remove by primary key.
 */
public void
remove(javax.ejb.Handle _handle)
        throws
                java.rmi.RemoteException,
                javax.ejb.RemoveException
{
EJSDeployedSupport s = (EJSDeployedSupport)
                container.getEJSDeployedSupport(this);

try
{
Object[] _jacc_parms = null;
        if (container.doesJaccNeedsEJBArguments(this))
        {
            _jacc_parms = new Object[1];
                _jacc_parms[0] = _handle;
        }
        ((EJSStatelessValidatorHomeBean_24e9750c)
                container.preInvoke(this, 4, s, _jacc_parms)).
                remove(_handle);
} catch (java.rmi.RemoteException remoteException) {
    s.setUncheckedException(remoteException);
} catch (javax.ejb.RemoveException removeException) {
    s.setCheckedException(removeException);
    throw removeException;
} catch (Throwable ex) {
    s.setUncheckedException(ex);
    throw new java.rmi.RemoteException("bean method raised unchecked exception", ex);
} finally {
    try {
        container.postInvoke(this, 4, s);
    } finally {
        container.putEJSDeployedSupport(s);
    }
}

}

}
