package com.ralnoro.solutions.finance.models.planning.ejb.interfaces;

import com.ralnoro.solutions.finance.models.FinanceServerException;
import com.ralnoro.solutions.finance.models.planning.FormSetID;
import com.ralnoro.solutions.finance.models.planning.dto.FormSetDTO;
import com.ralnoro.solutions.security.AccessDeniedException;
import com.ralnoro.svcs.authentication.client.SecurityContext;

import java.rmi.RemoteException;

/** The finance form sets. */
public interface FormSetManager {

	/** The form set; an AccessDeniedException when the user has no form in it and administers no planning. */
	FormSetDTO getFormSet(FormSetID formSetId, SecurityContext security) throws AccessDeniedException, FinanceServerException, RemoteException;
}
