/*
 * Declares the operational planning counterpart of FormManager, keyed by OPFormID instead of
 * FormID, with the same form, exclusion, template, currency and top-level queries.
 */
package com.ralnoro.solutions.finance.models.planning.ejb.interfaces;

import com.ralnoro.solutions.finance.models.FinanceClientException;
import com.ralnoro.solutions.finance.models.FinanceServerException;
import com.ralnoro.solutions.finance.models.planning.OPFormID;
import com.ralnoro.solutions.finance.models.planning.dto.IFormDTO;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.user.dto.UserDTO;
import com.ralnoro.svcs.authentication.client.SecurityContext;

import java.rmi.RemoteException;
import java.util.Collection;
import java.util.List;

/** The operational planning forms (the web tier holds it for its form pages; the finance database holds none). */
public interface OPFormManager {

	/**
	 * The users who author any of the given forms, as UserDTOs; only RemoteException is declared,
	 * so no finance exception reaches the caller.
	 */
	Collection<UserDTO> getAuthorUsersForForms(List<OPFormID> formIds, SecurityContext security) throws RemoteException;

	/**
	 * The users who review any of the given forms, declared like getAuthorUsersForForms.
	 */
	Collection<UserDTO> getReviewerUsersForForms(List<OPFormID> formIds, SecurityContext security) throws RemoteException;

	/**
	 * Returns the IFormDTO interface rather than a FormDTO, and may refuse the id with a
	 * FinanceClientException.
	 */
	IFormDTO getForm(OPFormID formId, SecurityContext security) throws FinanceClientException, FinanceServerException, RemoteException;

	List<MemberID> getExcludedForms(OPFormID formId, SecurityContext security) throws FinanceClientException, FinanceServerException, RemoteException;

	String getFormTemplateFileName(OPFormID formId, SecurityContext security) throws FinanceClientException, FinanceServerException, RemoteException;

	MemberID getFormWriteCurrencyMemberId(OPFormID formId, SecurityContext security) throws FinanceClientException, FinanceServerException, RemoteException;

	/**
	 * Unlike FormManager, a refusal here is a FinanceClientException, not an
	 * AccessDeniedException.
	 */
	boolean isTopLevelForm(OPFormID formId, SecurityContext security) throws FinanceClientException, FinanceServerException, RemoteException;
}
