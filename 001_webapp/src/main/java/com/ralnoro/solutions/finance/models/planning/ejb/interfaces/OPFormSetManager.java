/*
 * Declares the lookup of an operational planning form set by OPFormSetID; it returns the
 * IFormSetDTO interface and may refuse the user with AccessDeniedException.
 */
package com.ralnoro.solutions.finance.models.planning.ejb.interfaces;

import com.ralnoro.solutions.finance.models.FinanceServerException;
import com.ralnoro.solutions.finance.models.planning.OPFormSetID;
import com.ralnoro.solutions.finance.models.planning.dto.IFormSetDTO;
import com.ralnoro.solutions.security.AccessDeniedException;
import com.ralnoro.svcs.authentication.client.SecurityContext;

import java.rmi.RemoteException;

/** The operational planning form sets (the finance database holds none). */
public interface OPFormSetManager {

	IFormSetDTO getFormSet(OPFormSetID formSetId, SecurityContext security) throws AccessDeniedException, FinanceServerException, RemoteException;
}
