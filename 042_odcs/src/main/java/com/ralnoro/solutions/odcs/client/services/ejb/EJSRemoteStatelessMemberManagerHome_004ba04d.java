/*
 * Routes remote calls on the member manager home to a home bean that the container supplies. Each
 * method borrows a per-call support object, opens the call with preInvoke under its own method
 * index, and invokes that method on the bean preInvoke hands back. It then closes the call with
 * postInvoke under the same index before returning the support object. Declared checked exceptions
 * are recorded and rethrown as they are. Any other throwable is recorded as unchecked and rethrown
 * wrapped in a RemoteException.
 */
package com.ralnoro.solutions.odcs.client.services.ejb;

import javax.ejb.Handle;

public class EJSRemoteStatelessMemberManagerHome_004ba04d extends com.ibm.ejs.container.EJSWrapper implements MemberManagerHome {
    /**
     * Fixed indices passed to the container for each home method. The two remove overloads use 3
     * and 4 so the container can tell them apart.
     */
    private final static int METHOD_CREATE0 = 0;
    private final static int METHOD_GETEJBMETADATA1 = 1;
    private final static int METHOD_GETHOMEHANDLE2 = 2;
    private final static int METHOD_REMOVE3 = 3;
    private final static int METHOD_REMOVE4 = 4;

    public EJSRemoteStatelessMemberManagerHome_004ba04d() throws java.rmi.RemoteException {
        super();
    }

    @Override
    public com.ralnoro.solutions.odcs.client.services.ejb.MemberManager create() throws javax.ejb.CreateException, java.rmi.RemoteException {
        // The support object links preInvoke, exception recording and postInvoke for this one
        // call. It must be handed back through putEJSDeployedSupport.
        com.ibm.ejs.container.EJSDeployedSupport $EJSs = container.getEJSDeployedSupport(this);
        com.ralnoro.solutions.odcs.client.services.ejb.MemberManager $result = null;
        try {
            Object[] $EJSparms = null;

            // An argument array exists only when the container requests the call's arguments;
            // create passes an empty one because it has no parameters.
            if (container.doesJaccNeedsEJBArguments(this)) {
                $EJSparms = new Object[0];
            }
            // The cast ties this wrapper to the member manager home bean that preInvoke returns
            // for this call.
            $result = ((EJSStatelessMemberManagerHomeBean_004ba04d) container.preInvoke(this, METHOD_CREATE0, $EJSs, $EJSparms)).create();
        } catch (javax.ejb.CreateException ex) {
            // CreateException is declared by create, so after being recorded as checked it reaches
            // the caller unchanged.
            $EJSs.setCheckedException(ex);
            throw ex;
        } catch (java.rmi.RemoteException ex) {
            $EJSs.setUncheckedException(ex);
        } catch (Throwable ex) {
            // Undeclared throwables are recorded as unchecked and wrapped with their cause. This
            // clause must follow the narrower catches it would otherwise shadow.
            $EJSs.setUncheckedException(ex);
            throw new java.rmi.RemoteException("bean method raised unchecked exception", ex);
        } finally {
            // Returning the support object in an inner finally means a failing postInvoke cannot
            // keep it from going back to the container.
            try {
                container.postInvoke(this, METHOD_CREATE0, $EJSs);
            } finally {
                container.putEJSDeployedSupport($EJSs);
            }
        }
        // $result is non-null only if the bean's create returned a value normally.
        return $result;
    }

    @Override
    public javax.ejb.EJBMetaData getEJBMetaData() throws java.rmi.RemoteException {
        com.ibm.ejs.container.EJSDeployedSupport $EJSs = container.getEJSDeployedSupport(this);
        javax.ejb.EJBMetaData $result = null;
        try {
            Object[] $EJSparms = null;

            // getEJBMetaData has no parameters, so any requested argument array is empty.
            if (container.doesJaccNeedsEJBArguments(this)) {
                $EJSparms = new Object[0];
            }
            $result = ((EJSStatelessMemberManagerHomeBean_004ba04d) container.preInvoke(this, METHOD_GETEJBMETADATA1, $EJSs, $EJSparms)).getEJBMetaData();
        } catch (java.rmi.RemoteException ex) {
            $EJSs.setUncheckedException(ex);
        } catch (Throwable ex) {
            $EJSs.setUncheckedException(ex);
            throw new java.rmi.RemoteException("bean method raised unchecked exception", ex);
        } finally {
            try {
                container.postInvoke(this, METHOD_GETEJBMETADATA1, $EJSs);
            } finally {
                container.putEJSDeployedSupport($EJSs);
            }
        }
        return $result;
    }

    @Override
    public javax.ejb.HomeHandle getHomeHandle() throws java.rmi.RemoteException {
        com.ibm.ejs.container.EJSDeployedSupport $EJSs = container.getEJSDeployedSupport(this);
        javax.ejb.HomeHandle $result = null;
        try {
            Object[] $EJSparms = null;

            // getHomeHandle brackets its call under index 2 for both preInvoke and postInvoke.
            if (container.doesJaccNeedsEJBArguments(this)) {
                $EJSparms = new Object[0];
            }
            $result = ((EJSStatelessMemberManagerHomeBean_004ba04d) container.preInvoke(this, METHOD_GETHOMEHANDLE2, $EJSs, $EJSparms)).getHomeHandle();
        } catch (java.rmi.RemoteException ex) {
            $EJSs.setUncheckedException(ex);
        } catch (Throwable ex) {
            $EJSs.setUncheckedException(ex);
            throw new java.rmi.RemoteException("bean method raised unchecked exception", ex);
        } finally {
            try {
                container.postInvoke(this, METHOD_GETHOMEHANDLE2, $EJSs);
            } finally {
                container.putEJSDeployedSupport($EJSs);
            }
        }
        return $result;
    }

    @Override
    public void remove(Object primaryKey) throws java.rmi.RemoteException, javax.ejb.RemoveException {
        com.ibm.ejs.container.EJSDeployedSupport $EJSs = container.getEJSDeployedSupport(this);
        try {
            Object[] $EJSparms = null;

            // primaryKey is the only argument, so it fills slot 0 of a one-element array.
            if (container.doesJaccNeedsEJBArguments(this)) {
                $EJSparms = new Object[1];
                $EJSparms[0] = primaryKey;
            }
            ((EJSStatelessMemberManagerHomeBean_004ba04d) container.preInvoke(this, METHOD_REMOVE3, $EJSs, $EJSparms)).remove(primaryKey);
        } catch (java.rmi.RemoteException ex) {
            $EJSs.setUncheckedException(ex);
        } catch (javax.ejb.RemoveException ex) {
            // RemoveException is declared, so it is marked checked and rethrown without wrapping.
            $EJSs.setCheckedException(ex);
            throw ex;
        } catch (Throwable ex) {
            $EJSs.setUncheckedException(ex);
            throw new java.rmi.RemoteException("bean method raised unchecked exception", ex);
        } finally {
            try {
                container.postInvoke(this, METHOD_REMOVE3, $EJSs);
            } finally {
                container.putEJSDeployedSupport($EJSs);
            }
        }
    }

    @Override
    public void remove(Handle handle) throws java.rmi.RemoteException, javax.ejb.RemoveException {
        com.ibm.ejs.container.EJSDeployedSupport $EJSs = container.getEJSDeployedSupport(this);
        try {
            Object[] $EJSparms = null;

            // The handle goes in slot 0 when arguments are required, and index 4 marks this as the
            // Handle overload of remove.
            if (container.doesJaccNeedsEJBArguments(this)) {
                $EJSparms = new Object[1];
                $EJSparms[0] = handle;
            }
            ((EJSStatelessMemberManagerHomeBean_004ba04d) container.preInvoke(this, METHOD_REMOVE4, $EJSs, $EJSparms)).remove(handle);
        } catch (java.rmi.RemoteException ex) {
            $EJSs.setUncheckedException(ex);
        } catch (javax.ejb.RemoveException ex) {
            $EJSs.setCheckedException(ex);
            throw ex;
        } catch (Throwable ex) {
            $EJSs.setUncheckedException(ex);
            throw new java.rmi.RemoteException("bean method raised unchecked exception", ex);
        } finally {
            try {
                // postInvoke uses METHOD_REMOVE4 to match the preInvoke above, and the support
                // object is returned after it even on failure.
                container.postInvoke(this, METHOD_REMOVE4, $EJSs);
            } finally {
                container.putEJSDeployedSupport($EJSs);
            }
        }
    }
}
