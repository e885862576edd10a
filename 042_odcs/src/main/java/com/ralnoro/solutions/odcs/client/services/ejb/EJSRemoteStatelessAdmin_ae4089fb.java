/*
 * Serves the remote Admin interface by forwarding each call to an AdminBean that the container
 * supplies from preInvoke. Each method takes an EJSDeployedSupport, builds arguments only when the
 * container reports that JACC needs them, invokes the bean, then calls postInvoke with the same
 * index and hands the support object back in a nested finally. No method declares an application
 * exception. A RemoteException from the bean is only recorded, and any other Throwable is recorded
 * and rethrown inside a RemoteException. Two methods return time values and two register listeners
 * from an address, a port and filter classes.
 */
package com.ralnoro.solutions.odcs.client.services.ejb;

import com.ibm.ejs.container.EJSDeployedSupport;
import com.ibm.ejs.container.EJSWrapper;
import com.ralnoro.solutions.odcs.ejb.AdminBean;
import com.ralnoro.svcs.authentication.client.SecurityContext;

import java.net.InetAddress;
import java.rmi.RemoteException;
import java.sql.Timestamp;
import java.util.Date;

public class EJSRemoteStatelessAdmin_ae4089fb extends EJSWrapper implements Admin {
    public EJSRemoteStatelessAdmin_ae4089fb() throws RemoteException {
    }

    /**
     * Index 0. Returns the Timestamp as the bean produced it, or null when a RemoteException was
     * recorded instead.
     */
    public Timestamp getTimestamp(SecurityContext securityContext) throws RemoteException {
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        Object[] args = (Object[])null;
        Timestamp _EJS_result = null;

        try {
            if (container.doesJaccNeedsEJBArguments(this)) {
                args = new Object[1];
                args[0] = securityContext;
            }

            AdminBean ejb = (AdminBean)container.preInvoke(this, 0, s, args);
            _EJS_result = ejb.getTimestamp(securityContext);
        } catch (RemoteException e) {
            // Recorded but not rethrown, so control reaches postInvoke and the method returns a
            // null result unless postInvoke throws.
            s.setUncheckedException(e);
        } catch (Throwable e) {
            s.setUncheckedException(e);
            throw new RemoteException("bean method raised unchecked exception", e);
        } finally {
            try {
                container.postInvoke(this, 0, s);
            } finally {
                container.putEJSDeployedSupport(s);
            }

        }

        return _EJS_result;
    }

    /**
     * Index 1; same flow as getTimestamp, with a Date result.
     */
    public Date getDateTime(SecurityContext securityContext) throws RemoteException {
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        Object[] args = (Object[])null;
        Date _EJS_result = null;

        try {
            if (container.doesJaccNeedsEJBArguments(this)) {
                args = new Object[1];
                args[0] = securityContext;
            }

            AdminBean ejb = (AdminBean)container.preInvoke(this, 1, s, args);
            _EJS_result = ejb.getDateTime(securityContext);
        } catch (RemoteException e) {
            s.setUncheckedException(e);
        } catch (Throwable e) {
            s.setUncheckedException(e);
            throw new RemoteException("bean method raised unchecked exception", e);
        } finally {
            try {
                container.postInvoke(this, 1, s);
            } finally {
                container.putEJSDeployedSupport(s);
            }

        }

        return _EJS_result;
    }

    public void registerChangeEventListener(InetAddress inetAddr, int port, Class[] filters, SecurityContext securityContext) throws RemoteException {
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        Object[] args = (Object[])null;

        try {
            if (container.doesJaccNeedsEJBArguments(this)) {
                args = new Object[4];
                args[0] = inetAddr;
                // The int port is boxed to fit in the Object array; the bean call below still
                // receives the primitive value.
                args[1] = new Integer(port);
                args[2] = filters;
                args[3] = securityContext;
            }

            // Index 2 here and 3 for the vetoable variant. The bean receives the four arguments in
            // declared order whether or not the array was built.
            AdminBean ejb = (AdminBean)container.preInvoke(this, 2, s, args);
            ejb.registerChangeEventListener(inetAddr, port, filters, securityContext);
        } catch (RemoteException e) {
            s.setUncheckedException(e);
        } catch (Throwable e) {
            s.setUncheckedException(e);
            throw new RemoteException("bean method raised unchecked exception", e);
        } finally {
            try {
                // Runs even after the wrapped RemoteException is thrown above. Any exception from
                // postInvoke itself propagates, because the method declares RemoteException.
                container.postInvoke(this, 2, s);
            } finally {
                container.putEJSDeployedSupport(s);
            }

        }

    }

    /**
     * Identical to registerChangeEventListener except for the index and the bean method called.
     */
    public void registerVetoableChangeEventListener(InetAddress inetAddr, int port, Class[] filters, SecurityContext securityContext) throws RemoteException {
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        Object[] args = (Object[])null;

        try {
            if (container.doesJaccNeedsEJBArguments(this)) {
                args = new Object[4];
                args[0] = inetAddr;
                args[1] = new Integer(port);
                args[2] = filters;
                args[3] = securityContext;
            }

            AdminBean ejb = (AdminBean)container.preInvoke(this, 3, s, args);
            ejb.registerVetoableChangeEventListener(inetAddr, port, filters, securityContext);
        } catch (RemoteException e) {
            s.setUncheckedException(e);
        } catch (Throwable e) {
            s.setUncheckedException(e);
            throw new RemoteException("bean method raised unchecked exception", e);
        } finally {
            try {
                container.postInvoke(this, 3, s);
            } finally {
                container.putEJSDeployedSupport(s);
            }

        }

    }
}
