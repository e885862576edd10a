/*
 * Declares how a finance planning form is read, plus one call that ends its check-out. Every call
 * is keyed by the form's FormID and carries the caller's SecurityContext. Every method can throw
 * RemoteException. None needs another to have been called first, and cancelCheckout is the only
 * one that changes the form.
 */
package com.ralnoro.solutions.finance.models.planning.ejb.interfaces;

import com.ralnoro.solutions.finance.models.FinanceClientException;
import com.ralnoro.solutions.finance.models.FinanceServerException;
import com.ralnoro.solutions.finance.models.planning.FormID;
import com.ralnoro.solutions.finance.models.planning.dto.AuthorDTO;
import com.ralnoro.solutions.finance.models.planning.dto.FormDTO;
import com.ralnoro.solutions.finance.models.planning.dto.ReviewerDTO;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.security.AccessDeniedException;
import com.ralnoro.svcs.authentication.client.SecurityContext;

import java.rmi.RemoteException;
import java.util.List;

/** The finance planning forms (the web tier holds it for its form pages). */
public interface FormManager {

	/**
	 * The whole form as a FormDTO; FormManagerImpl builds it through FormManagerDelegate and turns
	 * a client failure into a FinanceServerException.
	 */
	FormDTO getForm(FormID formId, SecurityContext security) throws FinanceServerException, RemoteException;

	/**
	 * FormManagerImpl answers with a list of exactly one AuthorDTO with only its name set, and
	 * fails rather than returning an empty list when no form has the id.
	 */
	List<AuthorDTO> getAuthors(FormID formId, SecurityContext security) throws FinanceServerException, RemoteException;

	/**
	 * AccessDeniedException is declared here, but FormManagerImpl answers like getAuthors: one
	 * ReviewerDTO with only its name set.
	 */
	List<ReviewerDTO> getReviewers(FormID formId, SecurityContext security) throws AccessDeniedException, FinanceServerException, RemoteException;

	/** Ends the form's check-out (its edit in Excel) without saving; the form as it is then. */
	FormDTO cancelCheckout(FormID formId, SecurityContext security) throws FinanceServerException, RemoteException;

	/** The members of the target hierarchy left out of the form. */
	List<MemberID> getExcludedForms(FormID formId, SecurityContext security) throws AccessDeniedException, FinanceServerException, RemoteException;

	/** The file name of the form set's workbook template on the content server. */
	String getFormTemplateFileName(FormID formId, SecurityContext security) throws FinanceClientException, FinanceServerException, RemoteException;

	/** The currency member the form writes in; null when the form set names none. */
	MemberID getFormWriteCurrencyMemberId(FormID formId, SecurityContext security) throws FinanceClientException, FinanceServerException, RemoteException;

	/** Whether no form is above the form in its form set. */
	boolean isTopLevelForm(FormID formId, SecurityContext security) throws AccessDeniedException, FinanceServerException, RemoteException;
}
