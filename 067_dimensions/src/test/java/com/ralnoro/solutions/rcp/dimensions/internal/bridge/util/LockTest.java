/*
 * Tests Lock against the lock manager that FinanceStore starts, with two client sessions,
 * my-session and other-session, taking locks by name. The first test has the other client hold a
 * write lock so that our write lock fails and reports the holder. After the other client releases
 * it, the same Lock object succeeds. The second test stacks a read lock and a write lock on the
 * members part of a dimension from one client. It then checks that a new write lock taken after an
 * unlock still shuts out the other client. Both tests use the first dimension of the current
 * metadata, so the class setup must have run.
 */
package com.ralnoro.solutions.rcp.dimensions.internal.bridge.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.ralnoro.solutions.lock.client.LockManagerWebDelegate;
import com.ralnoro.solutions.lock.client.LockStatus;
import com.ralnoro.solutions.object.client.ObjectIdentityInterface;
import com.ralnoro.solutions.rcp.dimensions.FinanceStore;
import com.ralnoro.solutions.rcp.dimensions.core.DimensionsCore;
import com.ralnoro.solutions.rcp.dimensions.internal.core.DimensionsCoreActivator;
import com.ralnoro.storage.olap.DimensionInterface;
import com.ralnoro.svcs.authentication.client.SecurityContext;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Locking a dimension before it is edited, against the lock manager bean: a lock held by another
 * user's client is refused and named.
 */
public class LockTest {

	@BeforeClass
	public static void signOn() throws Exception {
		// FinanceStore starts first, then the activator is built only for the effect of its
		// constructor (the instance is dropped), and last the lock manager is started.
		FinanceStore.start("Dimension Modeler");
		new DimensionsCoreActivator();
		FinanceStore.startLockManager();
	}

	@Test
	public void aDimensionLockedByAnotherUserIsRefusedUntilReleased() throws Exception {
		DimensionInterface accounts = DimensionsCore.getCurrentMetadata().getDimensions(null)[0];
		String lockName = LockManagerWebDelegate.toLockName((ObjectIdentityInterface) accounts);
		// A null from writeLock means the lock was granted; a refusal comes back as a non-null
		// LockStatus array, as the second test checks.
		LockManagerWebDelegate otherClient = new LockManagerWebDelegate(new SecurityContext("other-session"), 60000);
		assertEquals(null, otherClient.writeLock(lockName, "editing accounts", 60000));

		Lock lock = new Lock(accounts, true);
		lock.setLockManager(new LockManagerWebDelegate(new SecurityContext("my-session"), 60000));
		// While other-session holds the write lock, lock returns false, and getFailedLockStatus
		// names that holder in its first entry.
		assertFalse(lock.lock("edit the dimension"));
		assertEquals("other-session", lock.getFailedLockStatus()[0].getUserIdentity());

		// Releasing by name through the other client is what lets the second attempt on the same
		// Lock object succeed.
		otherClient.unlock(lockName);
		assertTrue(lock.lock("edit the dimension"));
		assertTrue(lock.isLocked());
		lock.unlock();
	}

	@Test
	public void aNameUnlockedAfterItsWriteLockIsLockedAgainByTheNextWriteLock() throws Exception {
		DimensionInterface accounts = DimensionsCore.getCurrentMetadata().getDimensions(null)[0];
		// The part name given to the Lock constructor appears in the lock name as a "/members"
		// suffix after the dimension's name.
		String lockName = LockManagerWebDelegate.toLockName((ObjectIdentityInterface) accounts) + "/members";
		LockManagerWebDelegate mine = new LockManagerWebDelegate(new SecurityContext("my-session"), 60000);
		Lock read = new Lock(accounts, false, "members");
		read.setLockManager(mine);
		assertTrue(read.lock("view the members"));
		Lock write = new Lock(accounts, true, "members");
		write.setLockManager(mine);
		// A write lock is granted over our own read lock because both come from the same delegate
		// and session.
		assertTrue(write.lock("edit the members"));
		write.unlock();

		Lock again = new Lock(accounts, true, "members");
		again.setLockManager(mine);
		assertTrue(again.lock("edit the members again"));
		LockManagerWebDelegate otherClient = new LockManagerWebDelegate(new SecurityContext("other-session"), 60000);
		// The other session is refused and told my-session holds the name, so the new write lock
		// really took it after the unlock.
		LockStatus[] refused = otherClient.writeLock(lockName, "editing members", 60000);
		assertNotNull(refused);
		assertEquals("my-session", refused[0].getUserIdentity());
		again.unlock();
		read.unlock();
	}
}
