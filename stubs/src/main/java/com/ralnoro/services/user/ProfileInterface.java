// Stand-in for the platform user profile: named sub-profiles that can be created, added and persisted.
package com.ralnoro.services.user;

import java.rmi.RemoteException;

import com.ralnoro.services.ServiceException;

public interface ProfileInterface {

	/** The sub-profile at the path (names joined by "/"); a ServiceException when there is none. */
	ProfileInterface getProfile(String path) throws RemoteException, ServiceException;

	void createSubprofile(ProfileInterface profile) throws RemoteException, ServiceException;

	void addProfile(String name, ProfileInterface profile, boolean replace) throws RemoteException, ServiceException;

	void persist(String name, boolean recurse) throws RemoteException, ServiceException;
}
