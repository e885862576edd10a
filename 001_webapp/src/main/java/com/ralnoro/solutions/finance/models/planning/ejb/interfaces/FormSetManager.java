package com.ralnoro.solutions.finance.models.planning.ejb.interfaces;

import com.ralnoro.solutions.finance.models.FinanceServerException;
import com.ralnoro.solutions.finance.models.planning.FormSetID;
import com.ralnoro.solutions.finance.models.planning.dto.FormSetDTO;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.security.AccessDeniedException;
import com.ralnoro.svcs.authentication.client.SecurityContext;

import java.rmi.RemoteException;
import java.util.Map;

/** The finance form sets. */
public interface FormSetManager {

	/** The form set; an AccessDeniedException when the user has no form in it and administers no planning. */
	FormSetDTO getFormSet(FormSetID formSetId, SecurityContext security) throws AccessDeniedException, FinanceServerException, RemoteException;

	/** The member of the form and the members of the forms directly below it in the form set. */
	MemberID[] getMembersForFormSet(FormSetID formSetId, MemberID targetMemberId, SecurityContext security) throws AccessDeniedException, FinanceServerException, RemoteException;

	/** The analysis of each model (ODCS vcube id) that the form set's forms write to. */
	Map<Integer, Integer> getVCubeAnalysisMap(FormSetID formSetId, SecurityContext security) throws AccessDeniedException, FinanceServerException, RemoteException;
}
