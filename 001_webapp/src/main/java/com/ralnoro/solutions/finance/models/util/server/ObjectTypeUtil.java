/*
 * Looks up object type ids through a new ObjectManagerImpl on every call and turns its checked
 * RemoteException into an unchecked IllegalStateException with the same message and cause.
 */
package com.ralnoro.solutions.finance.models.util.server;

import com.ralnoro.solutions.cache.objects.server.ObjectManagerImpl;

import java.rmi.RemoteException;

/** The ids of the finance database's object types (OBJECT_TYPE), by name. */
public final class ObjectTypeUtil {

	private ObjectTypeUtil() {
	}

	/** The id of the object type of that name; a name the database does not hold is an error. */
	public static Integer getObjectTypeId(String objectTypeName) {
		try {
			return new ObjectManagerImpl().getObjectType(objectTypeName);
		} catch (RemoteException e) {
			throw new IllegalStateException(e.getMessage(), e);
		}
	}
}
