/*
 * Starts the in-memory store and lock manager, then uses a second client under another session to
 * write-lock the German data locale. A delete lock is then requested for English and German
 * together. The lock call reports that only some locks were taken: English is held, and German is
 * listed as refused along with the holding session. After unlock, the English key is free for the
 * other client. Both keys are released at the end so the shared lock manager holds nothing for
 * later tests.
 */
package com.ralnoro.solutions.rcp.dimensions.internal.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.ralnoro.solutions.lock.client.LockManagerWebDelegate;
import com.ralnoro.solutions.odcs.client.model.DataLocale;
import com.ralnoro.solutions.rcp.commons.core.applocking.ApplicationLockUtils;
import com.ralnoro.solutions.rcp.commons.core.applocking.ApplicationLockingException;
import com.ralnoro.solutions.rcp.commons.core.applocking.IApplicationLock;
import com.ralnoro.solutions.rcp.commons.core.applocking.IApplicationLockManager;
import com.ralnoro.solutions.rcp.dimensions.FinanceStore;
import com.ralnoro.solutions.rcp.dimensions.core.datalocales.DataLocalesCore;
import com.ralnoro.solutions.rcp.dimensions.internal.core.DimensionsCoreActivator;
import com.ralnoro.solutions.rcp.dimensions.ui.DimensionsLockCommentMap;
import com.ralnoro.svcs.authentication.client.SecurityContext;

import java.util.Locale;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The application locks the data locales view's delete takes, against the lock manager bean: a data
 * locale locked by another user is left out and named, the others are locked.
 */
public class DataLocaleLocksTest {

	/**
	 * The lock manager is started last, after the store and the activator it runs against.
	 */
	@BeforeClass
	public static void signOn() throws Exception {
		FinanceStore.start("Dimension Modeler");
		new DimensionsCoreActivator();
		FinanceStore.startLockManager();
	}

	@Test
	public void aDataLocaleLockedByAnotherUserIsLeftOutOfTheDelete() throws Exception {
		// Takes the store's first data locale and creates a German one, so the delete covers one
		// free entity and one contested entity.
		DataLocale english = DataLocalesCore.getInstance().getDataLocales()[0];
		DataLocale german = DataLocalesCore.getInstance().createDataLocale(new DataLocale(Locale.GERMANY));
		LockManagerWebDelegate otherClient = new LockManagerWebDelegate(new SecurityContext("other-session"), 60000);
		// writeLock returns null on success, so from here the other session holds the German key
		// for 60 seconds.
		assertNull(otherClient.writeLock(ApplicationLockUtils.getLockKey(german), DimensionsLockCommentMap.DATA_LOCALE_EDIT_LOCK, 60000));

		IApplicationLockManager locks = DimensionLockUtils.getDataLocalesDeleteLock(new DataLocale[] { english, german });

		// lock returns false because not every entity could be locked, but the locks it did take
		// stay held.
		assertFalse(locks.lock(DimensionsLockCommentMap.DATA_LOCALE_DELETE_LOCK));
		assertArrayEquals(new Object[] { english }, ApplicationLockUtils.getLockEntities(locks.getLockedLocks()));
		IApplicationLock refused = locks.getUnlockedLocks()[0];
		assertEquals(german, refused.getEntity());
		// The refused lock carries the failed status of each server lock, including the identity
		// of the session holding it.
		assertEquals("other-session", refused.getServerLocks()[0].getFailedLockStatus()[0].getUserIdentity());
		// the English locale is held for the delete until it is released
		assertTrue(otherClient.writeLock(ApplicationLockUtils.getLockKey(english), "edit", 60000).length > 0);
		// unlock releases what this manager took, so the other client's write lock on English now
		// succeeds and returns null.
		locks.unlock();
		assertNull(otherClient.writeLock(ApplicationLockUtils.getLockKey(english), "edit", 60000));
		// Releases both keys held by the other client so no lock outlives the test.
		otherClient.unlock(ApplicationLockUtils.getLockKey(english));
		otherClient.unlock(ApplicationLockUtils.getLockKey(german));
	}

	/**
	 * Building the delete lock for a null data locale throws, before any lock is attempted.
	 */
	@Test(expected = ApplicationLockingException.class)
	public void aMissingDataLocaleCannotBeLocked() {
		DimensionLockUtils.getDataLocalesDeleteLock(new DataLocale[] { null });
	}
}
