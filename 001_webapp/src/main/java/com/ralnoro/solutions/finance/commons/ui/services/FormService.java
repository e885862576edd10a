/*
 * Declares form calls that work for both form types. Each call takes the form's id as a
 * BaseEntityID together with its FormType, which picks the finance or the operational planning
 * implementation. The id's class must match the type, as FormType.formId builds it.
 */
package com.ralnoro.solutions.finance.commons.ui.services;

import com.ralnoro.solutions.finance.commons.ui.enums.FormType;
import com.ralnoro.solutions.finance.models.BaseEntityID;
import com.ralnoro.solutions.finance.models.FinanceClientException;
import com.ralnoro.solutions.finance.models.FinanceServerException;
import com.ralnoro.solutions.finance.models.planning.dto.IFormDTO;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.svcs.authentication.client.SecurityContext;

import java.rmi.RemoteException;
import java.util.List;

/** The planning forms of either type, by their id and type. */
public interface FormService {

	/**
	 * Returns the same IFormDTO type for either kind of form, so callers can treat both alike once
	 * they have the form.
	 */
	IFormDTO getForm(BaseEntityID formId, FormType formType, SecurityContext security) throws FinanceClientException, FinanceServerException, RemoteException;

	List<MemberID> getExcludedForms(BaseEntityID formId, FormType formType, SecurityContext security) throws FinanceClientException, FinanceServerException, RemoteException;

	String getFormTemplateFileName(BaseEntityID formId, FormType formType, SecurityContext security) throws FinanceClientException, FinanceServerException, RemoteException;

	MemberID getFormWriteCurrencyMemberId(BaseEntityID formId, FormType formType, SecurityContext security) throws FinanceClientException, FinanceServerException, RemoteException;

	boolean isTopLevelForm(BaseEntityID formId, FormType formType, SecurityContext security) throws FinanceClientException, FinanceServerException, RemoteException;
}
