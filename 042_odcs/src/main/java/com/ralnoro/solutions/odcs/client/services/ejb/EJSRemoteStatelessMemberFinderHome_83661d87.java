/*
 * Routes remote calls on the member finder home to the container's home bean. Every call follows
 * the same order: borrow a support object, call preInvoke with the method's index, invoke the bean
 * returned by preInvoke, then call postInvoke with that index and return the support object.
 * Declared CreateException and RemoveException pass through unchanged after being recorded as
 * checked. Other throwables are recorded as unchecked and surface as a RemoteException that
 * carries the original as its cause.
 */
package com.ralnoro.solutions.odcs.client.services.ejb;

import javax.ejb.Handle;

public class EJSRemoteStatelessMemberFinderHome_83661d87 extends com.ibm.ejs.container.EJSWrapper implements MemberFinderHome {
    /**
     * Indices 0 to 4 name the five home methods to the container. preInvoke and postInvoke in one
     * method must receive the same index.
     */
    private final static int METHOD_CREATE0 = 0;
    private final static int METHOD_GETEJBMETADATA1 = 1;
    private final static int METHOD_GETHOMEHANDLE2 = 2;
    private final static int METHOD_REMOVE3 = 3;
    private final static int METHOD_REMOVE4 = 4;

    public EJSRemoteStatelessMemberFinderHome_83661d87() throws java.rmi.RemoteException {
        super();
    }

    @Override
    public com.ralnoro.solutions.odcs.client.services.ejb.MemberFinder create() throws javax.ejb.CreateException, java.rmi.RemoteException {
        // This per-call state object is shared by preInvoke, the exception recorders and
        // postInvoke, and it is given back once the call ends.
        com.ibm.ejs.container.EJSDeployedSupport $EJSs = container.getEJSDeployedSupport(this);
        com.ralnoro.solutions.odcs.client.services.ejb.MemberFinder $result = null;
        try {
            Object[] $EJSparms = null;

            // preInvoke receives null unless the container needs the arguments; create has none,
            // so a zero-length array is built.
            if (container.doesJaccNeedsEJBArguments(this)) {
                $EJSparms = new Object[0];
            }
            // The object preInvoke returns is the bean that handles the call, cast to the member
            // finder home bean type.
            $result = ((EJSStatelessMemberFinderHomeBean_83661d87) container.preInvoke(this, METHOD_CREATE0, $EJSs, $EJSparms)).create();
        } catch (javax.ejb.CreateException ex) {
            // Recording CreateException as checked before rethrowing keeps it visible to the
            // caller in its declared form.
            $EJSs.setCheckedException(ex);
            throw ex;
        } catch (java.rmi.RemoteException ex) {
            $EJSs.setUncheckedException(ex);
        } catch (Throwable ex) {
            // Catching Throwable last turns any undeclared failure into a RemoteException, so
            // callers deal only with the interface's declared exceptions.
            $EJSs.setUncheckedException(ex);
            throw new java.rmi.RemoteException("bean method raised unchecked exception", ex);
        } finally {
            // The inner finally still hands back the support object if postInvoke throws.
            try {
                container.postInvoke(this, METHOD_CREATE0, $EJSs);
            } finally {
                container.putEJSDeployedSupport($EJSs);
            }
        }
        // $result is set only when the bean's create completes normally.
        return $result;
    }

    @Override
    public javax.ejb.EJBMetaData getEJBMetaData() throws java.rmi.RemoteException {
        com.ibm.ejs.container.EJSDeployedSupport $EJSs = container.getEJSDeployedSupport(this);
        javax.ejb.EJBMetaData $result = null;
        try {
            Object[] $EJSparms = null;

            // getEJBMetaData takes nothing, so a required argument list is empty.
            if (container.doesJaccNeedsEJBArguments(this)) {
                $EJSparms = new Object[0];
            }
            $result = ((EJSStatelessMemberFinderHomeBean_83661d87) container.preInvoke(this, METHOD_GETEJBMETADATA1, $EJSs, $EJSparms)).getEJBMetaData();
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

            // Index 2 is used for both preInvoke and postInvoke in getHomeHandle.
            if (container.doesJaccNeedsEJBArguments(this)) {
                $EJSparms = new Object[0];
            }
            $result = ((EJSStatelessMemberFinderHomeBean_83661d87) container.preInvoke(this, METHOD_GETHOMEHANDLE2, $EJSs, $EJSparms)).getHomeHandle();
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

            // When arguments are needed, primaryKey is placed in slot 0 as the only parameter.
            if (container.doesJaccNeedsEJBArguments(this)) {
                $EJSparms = new Object[1];
                $EJSparms[0] = primaryKey;
            }
            ((EJSStatelessMemberFinderHomeBean_83661d87) container.preInvoke(this, METHOD_REMOVE3, $EJSs, $EJSparms)).remove(primaryKey);
        } catch (java.rmi.RemoteException ex) {
            $EJSs.setUncheckedException(ex);
        } catch (javax.ejb.RemoveException ex) {
            // remove declares RemoveException, so it is recorded as checked and passed on
            // unwrapped.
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

            // The Handle overload has its own index, 4, which separates it from remove(Object)
            // when the container tracks the call.
            if (container.doesJaccNeedsEJBArguments(this)) {
                $EJSparms = new Object[1];
                $EJSparms[0] = handle;
            }
            ((EJSStatelessMemberFinderHomeBean_83661d87) container.preInvoke(this, METHOD_REMOVE4, $EJSs, $EJSparms)).remove(handle);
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
                // postInvoke closes the call begun under METHOD_REMOVE4, and the nested finally
                // ensures the support object is returned either way.
                container.postInvoke(this, METHOD_REMOVE4, $EJSs);
            } finally {
                container.putEJSDeployedSupport($EJSs);
            }
        }
    }
}
