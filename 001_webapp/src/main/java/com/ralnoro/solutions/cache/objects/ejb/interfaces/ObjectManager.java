package com.ralnoro.solutions.cache.objects.ejb.interfaces;

import java.rmi.RemoteException;

/** The types of the stored objects. */
public interface ObjectManager {

	/** The id of the object type of that name. */
	Integer getObjectType(String objectTypeName) throws RemoteException;
}
