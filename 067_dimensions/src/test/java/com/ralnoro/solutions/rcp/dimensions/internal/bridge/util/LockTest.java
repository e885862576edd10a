package com.ralnoro.solutions.rcp.dimensions.internal.bridge.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ralnoro.solutions.lock.client.LockManagerWebDelegate;
import com.ralnoro.solutions.lock.ejb.LockManagerBean;
import com.ralnoro.solutions.lock.ejb.interfaces.LockManagerHome;
import com.ralnoro.solutions.object.client.ObjectIdentityInterface;
import com.ralnoro.solutions.odcs.client.ServiceHomes;
import com.ralnoro.solutions.rcp.dimensions.FinanceStore;
import com.ralnoro.solutions.rcp.dimensions.core.DimensionsCore;
import com.ralnoro.solutions.rcp.dimensions.internal.core.DimensionsCoreActivator;
import com.ralnoro.storage.olap.DimensionInterface;
import com.ralnoro.svcs.authentication.client.SecurityContext;

import java.lang.reflect.InvocationTargetException;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Locking a dimension before it is edited, against the lock manager bean: a lock held by another
 * user's client is refused and named.
 */
public class LockTest {

	@BeforeClass
	public static void signOn() throws Exception {
		FinanceStore.start("Dimension Modeler");
		new DimensionsCoreActivator();
		// the bean's home is named under "ejb/": its in-memory naming is set up as ServiceHomes does for "sas/"
		System.setProperty("ejb.java.naming.factory.initial", "org.osjava.sj.MemoryContextFactory");
		System.setProperty("ejb.org.osjava.sj.jndi.shared", "true");
		System.setProperty("ejb.org.osjava.sj.jndi.ignoreClose", "true");
		System.setProperty("ejb.org.osjava.sj.delimiter", "/");
		LockManagerBean bean = new LockManagerBean();
		bean.setSessionContext(null);
		bean.ejbCreate();
		ServiceHomes.bind(LockManagerHome.class, (proxy, method, args) -> {
			try {
				return LockManagerBean.class.getMethod(method.getName(), method.getParameterTypes()).invoke(bean, args);
			} catch (InvocationTargetException e) {
				throw e.getCause();
			}
		});
	}

	@Test
	public void aDimensionLockedByAnotherUserIsRefusedUntilReleased() throws Exception {
		DimensionInterface accounts = DimensionsCore.getCurrentMetadata().getDimensions(null)[0];
		String lockName = LockManagerWebDelegate.toLockName((ObjectIdentityInterface) accounts);
		LockManagerWebDelegate otherClient = new LockManagerWebDelegate(new SecurityContext("other-session"), 60000);
		assertEquals(null, otherClient.writeLock(lockName, "editing accounts", 60000));

		Lock lock = new Lock(accounts, true);
		lock.setLockManager(new LockManagerWebDelegate(new SecurityContext("my-session"), 60000));
		assertFalse(lock.lock("edit the dimension"));
		assertEquals("other-session", lock.getFailedLockStatus()[0].getUserIdentity());

		otherClient.unlock(lockName);
		assertTrue(lock.lock("edit the dimension"));
		assertTrue(lock.isLocked());
		lock.unlock();
	}
}
