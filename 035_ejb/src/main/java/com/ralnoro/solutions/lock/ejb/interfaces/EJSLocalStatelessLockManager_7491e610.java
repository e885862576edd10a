/*
 * Local business proxy that forwards each lock-manager operation to a LockManagerBean instance
 * supplied by the container. Every method follows one pattern: it fetches a per-call
 * EJSDeployedSupport, packages the arguments only if asked, obtains the bean from preInvoke under
 * a fixed method index, calls the matching bean method, then runs postInvoke and hands the support
 * object back. The indices run 0 to 7 in the order getLockStatus, readLock, writeLock,
 * six-argument writeLock, getLocks, getActiveLockNames, forceUnlock and unlock. Each method passes
 * the same index to both preInvoke and postInvoke.
 */
package com.ralnoro.solutions.lock.ejb.interfaces;

import com.ibm.ejs.container.EJSDeployedSupport;
import com.ibm.ejs.container.EJSLocalWrapper;
import com.ralnoro.solutions.lock.client.LockStatus;
import com.ralnoro.solutions.lock.ejb.Lock;
import com.ralnoro.solutions.lock.ejb.LockManagerBean;
import com.ralnoro.solutions.security.client.ClientException;
import com.ralnoro.svcs.authentication.client.SecurityContext;

import java.net.InetAddress;
import java.rmi.RemoteException;
import java.util.Set;

public class EJSLocalStatelessLockManager_7491e610
        extends EJSLocalWrapper
        implements LockManagerLocal {
    // implementation of getLockStatus(String arg1, SecurityContext arg2)

    public LockStatus[] getLockStatus(String lockName, SecurityContext secCntx) {
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);

        // callArgs stays null unless the container reports that it needs the arguments; the array
        // then holds them in the bean method's parameter order.
        Object[] callArgs = (Object[]) null;
        LockStatus[] result = null;
        try {
            if (container.doesJaccNeedsEJBArguments(this)) {
                callArgs = new Object[2];
                callArgs[0] = lockName;
                callArgs[1] = secCntx;
            }
            // Call preinvoke
            LockManagerBean beanRef =
                (LockManagerBean) container.preInvoke(this, 0, s, callArgs);
            // A null result can mean that the bean found no unexpired locks for the name, or that
            // the call failed and the failure was recorded below.
            result = beanRef.getLockStatus(lockName, secCntx);
        } catch (RemoteException ex) {
            // RemoteException and any other Throwable are recorded on the support object and are
            // not rethrown by this method itself.
            s.setUncheckedLocalException(ex);
        } catch (Throwable ex) {
            s.setUncheckedLocalException(ex);
        } finally {
            try {
                // The inner try/finally puts the support object back even if postInvoke throws a
                // RemoteException, which is then recorded as well.
                container.postInvoke(this, 0, s);
            } catch (RemoteException ex) {
                s.setUncheckedLocalException(ex);
            } finally {
                container.putEJSDeployedSupport(s);
            }
        }
        return result;
    }
    // implementation of readLock(String arg1, Integer arg2, String arg3, SecurityContext arg4, InetAddress arg5)

    public LockStatus[] readLock(String lockName, Integer timeout, String comment, SecurityContext secCntx, InetAddress addr) {
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);

        Object[] callArgs = (Object[]) null;
        LockStatus[] result = null;
        try {
            if (container.doesJaccNeedsEJBArguments(this)) {
                callArgs = new Object[5];
                callArgs[0] = lockName;
                callArgs[1] = timeout;
                callArgs[2] = comment;
                callArgs[3] = secCntx;
                callArgs[4] = addr;
            }
            // Call preinvoke
            LockManagerBean beanRef =
                (LockManagerBean) container.preInvoke(this, 1, s, callArgs);
            // Index 1 identifies readLock to both preInvoke and postInvoke. The five arguments go
            // through unchanged.
            result = beanRef.readLock(lockName, timeout, comment, secCntx, addr);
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
        // A granted read lock yields null and a refusal yields the array of current holders. An
        // unchecked failure that returns here also leaves null, so the two cannot be told apart
        // from the value alone.
        return result;
    }
    // implementation of writeLock(String arg1, Integer arg2, String arg3, SecurityContext arg4, InetAddress arg5)

    public LockStatus[] writeLock(String lockName, Integer timeout, String comment, SecurityContext secCntx, InetAddress addr) {
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);

        Object[] callArgs = (Object[]) null;
        LockStatus[] result = null;
        try {
            if (container.doesJaccNeedsEJBArguments(this)) {
                callArgs = new Object[5];
                callArgs[0] = lockName;
                callArgs[1] = timeout;
                callArgs[2] = comment;
                callArgs[3] = secCntx;
                callArgs[4] = addr;
            }
            // Call preinvoke
            LockManagerBean beanRef =
                (LockManagerBean) container.preInvoke(this, 2, s, callArgs);
            // This five-argument form reaches the bean's writeLock, which supplies Boolean.TRUE
            // for allInclusive.
            result = beanRef.writeLock(lockName, timeout, comment, secCntx, addr);
        } catch (RemoteException ex) {
            s.setUncheckedLocalException(ex);
        } catch (Throwable ex) {
            s.setUncheckedLocalException(ex);
        } finally {
            try {
                container.postInvoke(this, 2, s);
            } catch (RemoteException ex) {
                s.setUncheckedLocalException(ex);
            } finally {
                container.putEJSDeployedSupport(s);
            }
        }
        return result;
    }
    // implementation of writeLock(String arg1, Integer arg2, String arg3, SecurityContext arg4, InetAddress arg5, Boolean arg6)

    public LockStatus[] writeLock(String lockName, Integer timeout, String comment, SecurityContext secCntx, InetAddress addr, Boolean allInclusive) {
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);

        Object[] callArgs = (Object[]) null;
        LockStatus[] result = null;
        try {
            if (container.doesJaccNeedsEJBArguments(this)) {
                callArgs = new Object[6];
                callArgs[0] = lockName;
                callArgs[1] = timeout;
                callArgs[2] = comment;
                callArgs[3] = secCntx;
                callArgs[4] = addr;
                // allInclusive is passed as the boxed Boolean; the bean unboxes it, so it must not
                // be null.
                callArgs[5] = allInclusive;
            }
            // Call preinvoke
            LockManagerBean beanRef =
                (LockManagerBean) container.preInvoke(this, 3, s, callArgs);
            // Index 3 separates this overload from the five-argument writeLock at index 2.
            result = beanRef.writeLock(lockName, timeout, comment, secCntx, addr, allInclusive);
        } catch (RemoteException ex) {
            s.setUncheckedLocalException(ex);
        } catch (Throwable ex) {
            s.setUncheckedLocalException(ex);
        } finally {
            try {
                container.postInvoke(this, 3, s);
            } catch (RemoteException ex) {
                s.setUncheckedLocalException(ex);
            } finally {
                container.putEJSDeployedSupport(s);
            }
        }
        return result;
    }
    // implementation of getLocks()

    public Lock[] getLocks() {
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);

        Object[] callArgs = (Object[]) null;
        Lock[] result = null;
        try {
            if (container.doesJaccNeedsEJBArguments(this)) {
                // getLocks takes no arguments, so an empty array rather than null is offered when
                // the container wants arguments.
                callArgs = new Object[0];
            }
            // Call preinvoke
            LockManagerBean beanRef =
                (LockManagerBean) container.preInvoke(this, 4, s, callArgs);
            // The returned Lock objects are the ones held in the bean's static map, not copies.
            result = beanRef.getLocks();
        } catch (RemoteException ex) {
            s.setUncheckedLocalException(ex);
        } catch (Throwable ex) {
            s.setUncheckedLocalException(ex);
        } finally {
            try {
                container.postInvoke(this, 4, s);
            } catch (RemoteException ex) {
                s.setUncheckedLocalException(ex);
            } finally {
                container.putEJSDeployedSupport(s);
            }
        }
        return result;
    }
    // implementation of getActiveLockNames(SecurityContext arg1)

    public Set getActiveLockNames(SecurityContext secCntx) throws ClientException {
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);

        Object[] callArgs = (Object[]) null;
        Set result = null;
        try {
            if (container.doesJaccNeedsEJBArguments(this)) {
                callArgs = new Object[1];
                callArgs[0] = secCntx;
            }
            // Call preinvoke
            LockManagerBean beanRef =
                (LockManagerBean) container.preInvoke(this, 5, s, callArgs);
            result = beanRef.getActiveLockNames(secCntx);
        } catch (ClientException ex) {
            // ClientException is the one checked exception declared here. It is recorded with
            // setCheckedException and rethrown so the caller receives it, unlike the unchecked
            // failures below.
            s.setCheckedException(ex);
            throw ex;
        } catch (RemoteException ex) {
            s.setUncheckedLocalException(ex);
        } catch (Throwable ex) {
            s.setUncheckedLocalException(ex);
        } finally {
            try {
                // postInvoke still runs after a ClientException is rethrown, because it sits in
                // the finally block.
                container.postInvoke(this, 5, s);
            } catch (RemoteException ex) {
                s.setUncheckedLocalException(ex);
            } finally {
                container.putEJSDeployedSupport(s);
            }
        }
        return result;
    }
    // implementation of forceUnlock(String arg1, SecurityContext arg2)

    public void forceUnlock(String lockName, SecurityContext secCntx) throws ClientException {
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);

        Object[] callArgs = (Object[]) null;
        try {
            if (container.doesJaccNeedsEJBArguments(this)) {
                callArgs = new Object[2];
                callArgs[0] = lockName;
                callArgs[1] = secCntx;
            }
            // Call preinvoke
            LockManagerBean beanRef =
                (LockManagerBean) container.preInvoke(this, 6, s, callArgs);
            // forceUnlock returns nothing, so there is no result variable. A SecurityException
            // from the bean's role check is unchecked and goes to the Throwable handler.
            beanRef.forceUnlock(lockName, secCntx);
        } catch (ClientException ex) {
            s.setCheckedException(ex);
            throw ex;
        } catch (RemoteException ex) {
            s.setUncheckedLocalException(ex);
        } catch (Throwable ex) {
            s.setUncheckedLocalException(ex);
        } finally {
            try {
                container.postInvoke(this, 6, s);
            } catch (RemoteException ex) {
                s.setUncheckedLocalException(ex);
            } finally {
                container.putEJSDeployedSupport(s);
            }
        }
    }
    // implementation of unlock(String arg1, SecurityContext arg2, InetAddress arg3)

    public void unlock(String lockName, SecurityContext secCntx, InetAddress addr) {
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);

        Object[] callArgs = (Object[]) null;
        try {
            if (container.doesJaccNeedsEJBArguments(this)) {
                callArgs = new Object[3];
                callArgs[0] = lockName;
                callArgs[1] = secCntx;
                callArgs[2] = addr;
            }
            // Call preinvoke
            LockManagerBean beanRef =
                (LockManagerBean) container.preInvoke(this, 7, s, callArgs);
            // Index 7 closes the sequence. All three arguments go through to the bean, which
            // rejects a null name, security context or address.
            beanRef.unlock(lockName, secCntx, addr);
        } catch (RemoteException ex) {
            s.setUncheckedLocalException(ex);
        } catch (Throwable ex) {
            s.setUncheckedLocalException(ex);
        } finally {
            try {
                container.postInvoke(this, 7, s);
            } catch (RemoteException ex) {
                s.setUncheckedLocalException(ex);
            } finally {
                // Because the support object is returned in the innermost finally, it is handed
                // back on every path out of the method.
                container.putEJSDeployedSupport(s);
            }
        }
    }
}
