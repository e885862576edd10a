package com.ralnoro.solutions.lock.ejb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.net.InetAddress;

import org.junit.Test;

import com.ralnoro.solutions.lock.client.LockStatus;
import com.ralnoro.svcs.authentication.client.SecurityContext;

/**
 * The lock manager bean as its container runs it: created, handed its session context, called.
 */
public class LockManagerBeanTest {

    private final InetAddress here = InetAddress.getLoopbackAddress();

    private LockManagerBean newBean() {
        LockManagerBean bean = new LockManagerBean();
        bean.setSessionContext(null);
        bean.ejbCreate();
        return bean;
    }

    @Test
    public void writeLockIsHeldUntilUnlockedAndRefusedToAnotherHolder() throws Exception {
        SecurityContext first = new SecurityContext("session-1");
        SecurityContext second = new SecurityContext("session-2");
        LockManagerBean bean = newBean();

        assertNull(bean.writeLock("cube/Sales", Integer.valueOf(60000), "editing", first, here));
        LockStatus[] status = bean.getLockStatus("cube/Sales", second);
        assertEquals(1, status.length);
        assertTrue(status[0].isWriteLock());
        assertTrue(bean.getActiveLockNames(second).contains("cube/Sales"));

        LockStatus[] refused = newBean().writeLock("cube/Sales", Integer.valueOf(60000), "also editing", second, here);
        assertNotNull(refused);
        assertEquals("session-1", refused[0].getUserIdentity());

        bean.unlock("cube/Sales", first, here);
        assertNull(bean.getLockStatus("cube/Sales", second));
        assertNull(bean.writeLock("cube/Sales", Integer.valueOf(60000), "now mine", second, here));
        bean.unlock("cube/Sales", second, here);
    }

    @Test
    public void expiredLockNoLongerBlocks() throws Exception {
        LockManagerBean bean = newBean();
        assertNull(bean.writeLock("cube/Plan", Integer.valueOf(1), "short", new SecurityContext("session-3"), here));
        Thread.sleep(20);
        assertNull(bean.writeLock("cube/Plan", Integer.valueOf(60000), "long", new SecurityContext("session-4"), here));
        bean.unlock("cube/Plan", new SecurityContext("session-4"), here);
    }

    @Test
    public void forceUnlockNeedsTheAdministratorRoleAndLocksNeedAContext() throws Exception {
        LockManagerBean bean = newBean();
        try {
            bean.forceUnlock("cube/Sales", new SecurityContext("session-5"));
            fail("the session has no administrator role");
        } catch (SecurityException expected) {
            assertTrue(expected.getMessage().contains("cube/Sales"));
        }
        try {
            bean.readLock("cube/Sales", null, "reading", null, here);
            fail("a lock needs a security context");
        } catch (IllegalArgumentException expected) {
            assertEquals("\"sec\" cannot be null", expected.getMessage());
        }
    }
}
