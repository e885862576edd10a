package com.ralnoro.solutions.user.ejb.interfaces;

import com.ralnoro.svcs.authentication.client.SecurityContext;

import java.rmi.RemoteException;
import java.util.Collection;

/** The users granted dimension members. */
public interface UserManager {

	/** The UserXMemberDTOs of the users granted the member of the dimension. */
	Collection getUserXMemberByMember(Integer dimensionId, Integer memberId, SecurityContext security) throws RemoteException;
}
