/*
 * Declares the calls the web pages make on finance planning forms. Each call is keyed by a FormID
 * and runs with the caller's SecurityContext. Each may fail with the finance client or server
 * exceptions or with RemoteException, so callers must handle a remote failure as well as a refused
 * request. FormServiceImpl passes its finance-form calls to an implementation of this interface.
 */
package com.ralnoro.solutions.finance.commons.ui.services;

import com.ralnoro.solutions.finance.models.FinanceClientException;
import com.ralnoro.solutions.finance.models.FinanceServerException;
import com.ralnoro.solutions.finance.models.planning.FormID;
import com.ralnoro.solutions.finance.models.planning.dto.AuthorDTO;
import com.ralnoro.solutions.finance.models.planning.dto.FormDTO;
import com.ralnoro.solutions.finance.models.planning.dto.IFormDTO;
import com.ralnoro.solutions.finance.models.planning.dto.ReviewerDTO;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.svcs.authentication.client.SecurityContext;

import java.rmi.RemoteException;
import java.util.List;

/** The finance planning forms, as the web pages use them. */
public interface FinanceFormManager {

	FormDTO cancelCheckout(FormID formId, SecurityContext security) throws FinanceClientException, FinanceServerException, RemoteException;

	List<AuthorDTO> getAuthors(FormID formId, SecurityContext security) throws FinanceClientException, FinanceServerException, RemoteException;

	/**
	 * The excluded forms come back as MemberIDs, not as form ids.
	 */
	List<MemberID> getExcludedForms(FormID formId, SecurityContext security) throws FinanceClientException, FinanceServerException, RemoteException;

	IFormDTO getForm(FormID formId, SecurityContext security) throws FinanceClientException, FinanceServerException, RemoteException;

	String getFormTemplateFileName(FormID formId, SecurityContext security) throws FinanceClientException, FinanceServerException, RemoteException;

	MemberID getFormWriteCurrencyMemberId(FormID formId, SecurityContext security) throws FinanceClientException, FinanceServerException, RemoteException;

	/**
	 * Unlike the other calls, this one declares no FinanceClientException, so callers need only
	 * catch the server and remote failures.
	 */
	List<ReviewerDTO> getReviewers(FormID formId, SecurityContext security) throws FinanceServerException, RemoteException;

	boolean isTopLevelForm(FormID formId, SecurityContext security) throws FinanceClientException, FinanceServerException, RemoteException;
}
