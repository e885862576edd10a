/*
 * Local home proxy for the stateless lock manager. create and remove each take a per-call
 * EJSDeployedSupport from the container, pass the call through preInvoke to the home bean it
 * returns, and hand the support object back in a finally block. A checked exception declared by
 * the method is recorded on the support object and rethrown. Anything else is recorded as an
 * unchecked local exception and is not rethrown by this code.
 */
package com.ralnoro.solutions.lock.ejb.interfaces;

import com.ibm.ejs.container.EJSDeployedSupport;
import com.ibm.ejs.container.EJSLocalWrapper;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.RemoveException;

public class EJSLocalStatelessLockManagerHome_7491e610
        extends EJSLocalWrapper
        implements LockManagerLocalHome {
    // implementation of create()

    public LockManagerLocal create() throws CreateException {
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);

        Object[] callArgs = (Object[]) null;
        LockManagerLocal result = null;
        try {
            // The argument array is built only when the container asks for it; otherwise preInvoke
            // receives null.
            if (container.doesJaccNeedsEJBArguments(this)) {
                callArgs = new Object[0];
            }
            // Call preinvoke
            EJSStatelessLockManagerHomeBean_7491e610 beanRef =
                (EJSStatelessLockManagerHomeBean_7491e610) container.preInvoke(this, 0, s, callArgs);
            result = beanRef.create_Local();
        } catch (CreateException ex) {
            s.setCheckedException(ex);
            throw ex;
        } catch (RemoteException ex) {
            s.setUncheckedLocalException(ex);
        } catch (Throwable ex) {
            s.setUncheckedLocalException(ex);
        } finally {
            try {
                // postInvoke gets the same method index as preInvoke, 0 here and 1 in remove. The
                // nested finally returns the support object even when postInvoke throws.
                container.postInvoke(this, 0, s);
            } catch (RemoteException ex) {
                s.setUncheckedLocalException(ex);
            } finally {
                container.putEJSDeployedSupport(s);
            }
        }
        // When an unchecked failure was recorded and control still reaches this line, result is
        // still null.
        return result;
    }
    // implementation of remove(Object arg1)

    public void remove(Object primaryKey) throws RemoveException, EJBException {
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);

        Object[] callArgs = (Object[]) null;
        try {
            if (container.doesJaccNeedsEJBArguments(this)) {
                callArgs = new Object[1];
                callArgs[0] = primaryKey;
            }
            // Call preinvoke
            EJSStatelessLockManagerHomeBean_7491e610 beanRef =
                (EJSStatelessLockManagerHomeBean_7491e610) container.preInvoke(this, 1, s, callArgs);
            beanRef.remove(primaryKey);
        } catch (RemoveException ex) {
            s.setCheckedException(ex);
            throw ex;
        } catch (EJBException ex) {
            s.setUncheckedLocalException(ex);
        } catch (RemoteException ex) {
            s.setUncheckedLocalException(ex);
        } catch (Throwable ex) {
            s.setUncheckedLocalException(ex);
        } finally {
            try {
                container.postInvoke(this, 1, s);
            } catch (RemoteException ex) {
                s.setUncheckedLocalException(ex);
            } finally {
                container.putEJSDeployedSupport(s);
            }
        }
    }
}
