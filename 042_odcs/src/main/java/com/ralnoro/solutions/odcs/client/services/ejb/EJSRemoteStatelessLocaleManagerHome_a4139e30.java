/*
 * Routes remote calls on the locale manager home to a home bean that the container supplies. Each
 * method borrows a per-call support object from the container and calls preInvoke with a fixed
 * method index. It then invokes the same method on the bean that preInvoke returns, calls
 * postInvoke with the same index, and hands the support object back. Checked exceptions that the
 * interface declares are recorded on the support object and rethrown unchanged. Any other
 * throwable is recorded as unchecked and rethrown inside a RemoteException.
 */
package com.ralnoro.solutions.odcs.client.services.ejb;

import javax.ejb.Handle;

public class EJSRemoteStatelessLocaleManagerHome_a4139e30 extends com.ibm.ejs.container.EJSWrapper implements LocaleManagerHome {
    /**
     * Method indices that identify each call to preInvoke and postInvoke. Each method passes one
     * index to both calls so the container can pair them, and the two remove overloads get
     * separate indices, 3 and 4.
     */
    private final static int METHOD_CREATE0 = 0;
    private final static int METHOD_GETEJBMETADATA1 = 1;
    private final static int METHOD_GETHOMEHANDLE2 = 2;
    private final static int METHOD_REMOVE3 = 3;
    private final static int METHOD_REMOVE4 = 4;

    public EJSRemoteStatelessLocaleManagerHome_a4139e30() throws java.rmi.RemoteException {
        super();
    }

    @Override
    public com.ralnoro.solutions.odcs.client.services.ejb.LocaleManager create() throws javax.ejb.CreateException, java.rmi.RemoteException {
        // The support object carries per-call state from preInvoke through the exception setters
        // to postInvoke. It must go back to the container through putEJSDeployedSupport when the
        // call ends.
        com.ibm.ejs.container.EJSDeployedSupport $EJSs = container.getEJSDeployedSupport(this);
        com.ralnoro.solutions.odcs.client.services.ejb.LocaleManager $result = null;
        try {
            Object[] $EJSparms = null;

            // The argument array is built only when the container asks for it; otherwise preInvoke
            // receives null. create has no parameters, so the array it builds is empty.
            if (container.doesJaccNeedsEJBArguments(this)) {
                $EJSparms = new Object[0];
            }
            // preInvoke returns the bean instance that serves this call, and the cast binds this
            // wrapper to the locale manager home bean type.
            $result = ((EJSStatelessLocaleManagerHomeBean_a4139e30) container.preInvoke(this, METHOD_CREATE0, $EJSs, $EJSparms)).create();
        } catch (javax.ejb.CreateException ex) {
            // CreateException is part of create's declared contract, so it is marked as checked
            // and reaches the caller as it is.
            $EJSs.setCheckedException(ex);
            throw ex;
        } catch (java.rmi.RemoteException ex) {
            $EJSs.setUncheckedException(ex);
        } catch (Throwable ex) {
            // Every other throwable is marked unchecked and wrapped with its cause, so callers see
            // only the exception types the remote interface declares. This catch must stay last
            // because it also covers the two types above.
            $EJSs.setUncheckedException(ex);
            throw new java.rmi.RemoteException("bean method raised unchecked exception", ex);
        } finally {
            // The nested finally returns the support object even when postInvoke itself throws.
            try {
                container.postInvoke(this, METHOD_CREATE0, $EJSs);
            } finally {
                container.putEJSDeployedSupport($EJSs);
            }
        }
        // $result holds a value only if the bean's create returned normally.
        return $result;
    }

    @Override
    public javax.ejb.EJBMetaData getEJBMetaData() throws java.rmi.RemoteException {
        com.ibm.ejs.container.EJSDeployedSupport $EJSs = container.getEJSDeployedSupport(this);
        javax.ejb.EJBMetaData $result = null;
        try {
            Object[] $EJSparms = null;

            // getEJBMetaData has no parameters, so when arguments are required it passes an empty
            // array.
            if (container.doesJaccNeedsEJBArguments(this)) {
                $EJSparms = new Object[0];
            }
            $result = ((EJSStatelessLocaleManagerHomeBean_a4139e30) container.preInvoke(this, METHOD_GETEJBMETADATA1, $EJSs, $EJSparms)).getEJBMetaData();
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

            // Same bracketing as create, under index 2 so postInvoke matches this preInvoke.
            if (container.doesJaccNeedsEJBArguments(this)) {
                $EJSparms = new Object[0];
            }
            $result = ((EJSStatelessLocaleManagerHomeBean_a4139e30) container.preInvoke(this, METHOD_GETHOMEHANDLE2, $EJSs, $EJSparms)).getHomeHandle();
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

            // The single primaryKey argument goes in slot 0 when the container needs the
            // arguments.
            if (container.doesJaccNeedsEJBArguments(this)) {
                $EJSparms = new Object[1];
                $EJSparms[0] = primaryKey;
            }
            ((EJSStatelessLocaleManagerHomeBean_a4139e30) container.preInvoke(this, METHOD_REMOVE3, $EJSs, $EJSparms)).remove(primaryKey);
        } catch (java.rmi.RemoteException ex) {
            $EJSs.setUncheckedException(ex);
        } catch (javax.ejb.RemoveException ex) {
            // RemoveException is declared by remove, so it is marked checked and rethrown without
            // wrapping.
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

            // Index 4 keeps this overload apart from remove(Object), so the container knows which
            // remove is running.
            if (container.doesJaccNeedsEJBArguments(this)) {
                $EJSparms = new Object[1];
                $EJSparms[0] = handle;
            }
            ((EJSStatelessLocaleManagerHomeBean_a4139e30) container.preInvoke(this, METHOD_REMOVE4, $EJSs, $EJSparms)).remove(handle);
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
                // postInvoke gets the same index that preInvoke got, and the inner finally still
                // hands back the support object if it fails.
                container.postInvoke(this, METHOD_REMOVE4, $EJSs);
            } finally {
                container.putEJSDeployedSupport($EJSs);
            }
        }
    }
}
