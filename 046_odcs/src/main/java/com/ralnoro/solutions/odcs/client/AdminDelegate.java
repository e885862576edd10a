package com.ralnoro.solutions.odcs.client;

import com.ralnoro.solutions.odcs.client.services.Admin;
import com.ralnoro.solutions.odcs.client.util.ServicesUtils;
import com.ralnoro.solutions.util.ArrayUtil;
import com.ralnoro.solutions.util.ObjectUtil;
import com.ralnoro.svcs.authentication.client.SecurityContext;

import java.net.InetAddress;
import java.rmi.RemoteException;
import java.sql.Timestamp;
import java.util.Date;

/**
 * A thin client to manipulate various ODCS configuration and attributes
 * that don't logically fit any of the other Delegates.
 * <p>
 * This can be used as either <em>anonymous</em> or <em>authenticated</em>.
 * This determination is made as follows:
 * <ul>
 *   <li>if this constructor is passed a SecurityContext, it will be used
 *     as the user who initiated the activity
 *   <li>if this contructore is passed <code>null</code>, it will select
 *     <em>anonymous</em> access to the service and allow the service
 *     layer to authenticate.
 * </ul>
 */
public final class AdminDelegate {
    /**
     * Resolved lazily by getEJB and then cached for the life of the delegate.
     */
    private Admin ejb = null;
    /**
     * A null value means anonymous access. The no-arg overloads pass this value on unchanged.
     */
    private final SecurityContext security;

    /**
     * Create a new delegate for <em>anonymous access</em>.
     */
    public AdminDelegate() {
        // Selects anonymous access; a null context is passed through to the service layer.
        this(null);
    }

    /**
     * Create a new delegate for use under the supplied SecurityContext.
     *
     * @param sec the user's SecurityContext
     */
    public AdminDelegate(SecurityContext sec) {
    	security = sec;
    }

    /**
     * Obtain the current date/time on the server.
     */

    public Timestamp getCurrentDateTime() {
        return getTimestamp(security);
    }

    public Timestamp getCurrentDateTime(SecurityContext sec) {
        return getTimestamp(sec);
    }

    /**
     * Obtain the current date/time on the server.
     */

    public Timestamp getTimestamp(SecurityContext sec) {
        // Each remote failure is wrapped in an unchecked ODCSRuntimeException, so callers need no
        // RemoteException handling.
        try {
            Admin mngr = getEJB();
            return mngr.getTimestamp(sec);
        } catch (RemoteException x) {
            throw new ODCSRuntimeException(x);
        }
    }

    /**
     * Obtain the current date/time on the server.
     */

    public Timestamp getTimestamp() {
        return getTimestamp(security);
    }

    public Date getDateTime(SecurityContext sec) {
        try {
            Admin mngr = getEJB();
            return mngr.getDateTime(sec);
        } catch (RemoteException x) {
            throw new ODCSRuntimeException(x);
        }
    }

    public Date getDateTime() {
        return getDateTime(security);
    }


    /**
     * Register a listener to receive class change event notifications.
     * This registration is designed to be as efficient as possible; change
     * event notifications are only delivered if someone has expressed interest
     * in receiving them.  Change avents are filtered by the class types they
     * are associated with.  For example, registering with
     * <samp>Dimension.class</samp> and <samp>DimensionPBH.class</samp>
     * would allow your client to receive create/update/delete/select events
     * for dimensions and P/B/H dimensions respectively.<br>
     * <br>
     * The supplied SecurityContext is used for authentication and security
     * access.
     * <p>
     * <em>Note:</em> the supplied InetAddress <b>must</b> belong to a network
     * interface on the client machine, and the listener registration port
     * <b>must</b> have been previously exposed by a call to
     * <code>EventUtils.exposeEventListener(InetAddress, int)</code>.
     * <p>
     * An empty Class[] array is ignored.
     * <p>
     * @param addr the client address to register for CRUD notication receipt
     * @param port the client port number to register for CRUD notification
     * receipt
     * @param types the classes of object to be returned
     * @exception NullPointerException if addr was <code>null</code>
     * @exception ArrayContainsNullException if any Class[] entry was <code>null</code>
     */

    public void registerChangeEventListener(InetAddress addr, int port, Class[] types, SecurityContext sec) {
        try {
            // Both arguments are validated before any service lookup, so bad input fails without a
            // remote call. A null types array is passed to affirmNoNulls as it stands.
            ObjectUtil.affirmNotNull("addr", addr);
            ArrayUtil.affirmNoNulls("types", types);
            // An empty types array returns without contacting the service at all.
            if (types.length > 0) {
                Admin mngr = getEJB();
                mngr.registerChangeEventListener(addr, port, types, sec);
            }
        } catch (RemoteException x) {
            throw new ODCSRuntimeException(x);
        }
    }

    public void registerChangeEventListener(InetAddress addr, int port, Class[] types) {
        registerChangeEventListener(addr, port, types, security);
    }

    /**
     * Register a listener to receive vetoable class change event notifications.
     * This registration is designed to be as efficient as possible; change
     * event notifications are only delivered if someone has expressed interest
     * in receiving them.  Change avents are filtered by the class types they
     * are associated with.  For example, registering with
     * <samp>Dimension.class</samp> and <samp>DimensionPBH.class</samp>
     * would allow your client to receive create/update/delete/select events
     * for dimensions and P/B/H dimensions respectively.<br>
     * <br>
     * The supplied SecurityContext is used for authentication and security
     * access.
     * <p>
     * <em>Note:</em> the supplied InetAddress <b>must</b> belong to a network
     * interface on the client machine, and the listener registration port
     * <b>must</b> have been previously exposed by a call to
     * <code>EventUtils.exposeEventListener(InetAddress, int)</code>.
     * <p>
     * An empty Class[] array is ignored.
     * <p>
     * @param addr the client address to register for CRUD notication receipt
     * @param port the client port number to register for CRUD notification
     * receipt
     * @param types the classes of object to be returned
     * @exception NullPointerException if addr was <code>null</code>
     * @exception ArrayContainsNullException if any Class[] entry was <code>null</code>
     */

    public void registerVetoableChangeEventListener(InetAddress addr, int port, Class[] types, SecurityContext sec) {
        try {
            // Same validation and empty-array rule as registerChangeEventListener.
            ObjectUtil.affirmNotNull("addr", addr);
            ArrayUtil.affirmNoNulls("types", types);
            if (types.length > 0) {
                Admin mngr = getEJB();
                mngr.registerVetoableChangeEventListener(addr, port, types, sec);
            }
        } catch (RemoteException x) {
            throw new ODCSRuntimeException(x);
        }
    }

    public void registerVetoableChangeEventListener(InetAddress addr, int port, Class[] types) {
        registerVetoableChangeEventListener(addr, port, types, security);
    }

    private Admin getEJB() {
        // The lazy lookup has no synchronization; concurrent first calls may each perform a
        // lookup, and the last result wins.
        if (ejb == null) {
            ejb = (Admin) ServicesUtils.getService(Admin.class);
        }
        return ejb;
    }
}
