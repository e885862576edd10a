/*
 * Builds the lock name of an object and collects the objects behind a set of application locks.
 */
package com.ralnoro.solutions.rcp.commons.core.applocking;

import com.ralnoro.solutions.lock.client.LockManagerWebDelegate;
import com.ralnoro.solutions.object.client.ObjectIdentityInterface;
import com.ralnoro.solutions.odcs.client.HasId;

/**
 * Lock names of objects, and the objects of locks.
 */
public final class ApplicationLockUtils {

	private ApplicationLockUtils() {
	}

	/**
	 * The lock name of an object: "type/id", as the lock service names an object's lock; an object with
	 * only an id gets its class's name as the type.
	 */
	public static String getLockKey(Object entity) {
		if (entity instanceof ObjectIdentityInterface) {
			return LockManagerWebDelegate.toLockName((ObjectIdentityInterface) entity);
		}
		// Without an ObjectIdentityInterface, the name is the simple class name plus the HasId id
		// or the object's text; for example, a Project with id 42 gives "Project/42". A null
		// entity fails at getClass.
		String id = entity instanceof HasId ? String.valueOf(((HasId) entity).getId()) : String.valueOf(entity);
		return entity.getClass().getSimpleName() + "/" + id;
	}

	public static Object[] getLockEntities(IApplicationLock[] locks) {
		Object[] entities = new Object[locks.length];
		for (int i = 0; i < locks.length; i++) {
			entities[i] = locks[i].getEntity();
		}
		return entities;
	}
}
