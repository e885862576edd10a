/*
 * Runs the lock manager in an embedded container started once for the class and checks granting,
 * refusal, release, expiry and the forceUnlock refusal. Locks belong to the service, not to one
 * bean instance, since a freshly created bean sees and refuses locks taken through another. Each
 * test releases what it takes, so the shared names start free in the other tests whatever their
 * order.
 */
package com.ralnoro.solutions.lock.ejb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.net.InetAddress;
import java.rmi.RemoteException;

import org.junit.BeforeClass;
import org.junit.Test;

import com.ralnoro.solutions.j2ee.ejb.EmbeddedContainer;
import com.ralnoro.solutions.j2ee.ejb.factories.EJBFactory;
import com.ralnoro.solutions.lock.client.LockStatus;
import com.ralnoro.solutions.lock.ejb.interfaces.LockManager;
import com.ralnoro.solutions.lock.ejb.interfaces.LockManagerHome;
import com.ralnoro.svcs.authentication.client.SecurityContext;

/**
 * The lock manager in the EJB container, from 035's ejb-jar.xml: each bean is created through the home bound
 * under its JNDI name and called through its remote view, as the lock clients reach it.
 */
public class LockManagerBeanTest {

    /**
     * The holder's machine address; one fixed address serves, since the assertions look only at
     * identities and names.
     */
    private final InetAddress here = InetAddress.getLoopbackAddress();

    @BeforeClass
    public static void startContainer() throws Exception {
        EmbeddedContainer.start();
    }

    private static LockManager lockManager() throws Exception {
        // Each call creates a new bean through the home.
        return (LockManager) EJBFactory.getInstance().createRemoteEJB(LockManagerHome.class);
    }

    @Test
    public void writeLockIsHeldUntilUnlockedAndRefusedToAnotherHolder() throws Exception {
        SecurityContext first = new SecurityContext("session-1");
        SecurityContext second = new SecurityContext("session-2");
        LockManager bean = lockManager();

        // Null means the lock was granted.
        assertNull(bean.writeLock("cube/Sales", Integer.valueOf(60000), "editing", first, here));
        LockStatus[] status = bean.getLockStatus("cube/Sales", second);
        assertEquals(1, status.length);
        assertTrue(status[0].isWriteLock());
        assertTrue(bean.getActiveLockNames(second).contains("cube/Sales"));

        LockStatus[] refused = lockManager().writeLock("cube/Sales", Integer.valueOf(60000), "also editing", second, here);
        assertNotNull(refused);
        // The refusal names the holder by the key of its SecurityContext.
        assertEquals("session-1", refused[0].getUserIdentity());

        bean.unlock("cube/Sales", first, here);
        // With the only lock released, the status is null rather than an empty array.
        assertNull(bean.getLockStatus("cube/Sales", second));
        assertNull(bean.writeLock("cube/Sales", Integer.valueOf(60000), "now mine", second, here));
        bean.unlock("cube/Sales", second, here);
    }

    @Test
    public void expiredLockNoLongerBlocks() throws Exception {
        LockManager bean = lockManager();
        // A 1 ms lock, then a 20 ms sleep, so its expiry is well past when the second session
        // asks.
        assertNull(bean.writeLock("cube/Plan", Integer.valueOf(1), "short", new SecurityContext("session-3"), here));
        Thread.sleep(20);
        assertNull(bean.writeLock("cube/Plan", Integer.valueOf(60000), "long", new SecurityContext("session-4"), here));
        bean.unlock("cube/Plan", new SecurityContext("session-4"), here);
    }

    @Test
    public void forceUnlockWithoutTheAdministratorRoleIsRefusedNamingTheLock() throws Exception {
        try {
            // The session holds no administrator role; the refusal is expected whether or not the
            // lock is currently held.
            lockManager().forceUnlock("cube/Sales", new SecurityContext("session-5"));
            fail("the session has no administrator role");
        } catch (RemoteException expected) {
            // the container hands the bean's refusal to the remote caller
            assertTrue(expected.getCause() instanceof SecurityException);
            assertTrue(expected.getCause().getMessage().contains("cube/Sales"));
        }
    }
}
