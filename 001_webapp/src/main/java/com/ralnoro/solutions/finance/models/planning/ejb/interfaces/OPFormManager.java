package com.ralnoro.solutions.finance.models.planning.ejb.interfaces;

import com.ralnoro.solutions.finance.models.planning.OPFormID;
import com.ralnoro.solutions.user.dto.UserDTO;
import com.ralnoro.svcs.authentication.client.SecurityContext;

import java.rmi.RemoteException;
import java.util.Collection;
import java.util.List;

/** The operational planning forms (the web tier holds it for its form pages; the finance database holds none). */
public interface OPFormManager {

	Collection<UserDTO> getAuthorUsersForForms(List<OPFormID> formIds, SecurityContext security) throws RemoteException;

	Collection<UserDTO> getReviewerUsersForForms(List<OPFormID> formIds, SecurityContext security) throws RemoteException;
}
