/*
 * Declares the calls the web pages make on operational planning forms. Each runs with the caller's
 * SecurityContext and may fail with the finance client or server exceptions or with
 * RemoteException. Its single-form calls mirror FinanceFormManager's but take an OPFormID, which
 * lets FormServiceImpl route both types through one interface.
 */
package com.ralnoro.solutions.finance.commons.ui.services;

import com.ralnoro.solutions.finance.models.FinanceClientException;
import com.ralnoro.solutions.finance.models.FinanceServerException;
import com.ralnoro.solutions.finance.models.planning.OPFormID;
import com.ralnoro.solutions.finance.models.planning.OPFormSetID;
import com.ralnoro.solutions.finance.models.planning.dto.IFormDTO;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.svcs.authentication.client.SecurityContext;

import java.rmi.RemoteException;
import java.util.Collection;
import java.util.List;

/** The operational planning forms, as the web pages use them. */
public interface OpFormManager {

	/**
	 * Works on several form sets at once and returns a raw Collection, so callers must cast its
	 * elements themselves.
	 */
	Collection getAuthorsForFormSets(List<OPFormSetID> formSetIds, SecurityContext security) throws FinanceClientException, FinanceServerException, RemoteException;

	List<MemberID> getExcludedForms(OPFormID formId, SecurityContext security) throws FinanceClientException, FinanceServerException, RemoteException;

	IFormDTO getForm(OPFormID formId, SecurityContext security) throws FinanceClientException, FinanceServerException, RemoteException;

	String getFormTemplateFileName(OPFormID formId, SecurityContext security) throws FinanceClientException, FinanceServerException, RemoteException;

	MemberID getFormWriteCurrencyMemberId(OPFormID formId, SecurityContext security) throws FinanceClientException, FinanceServerException, RemoteException;

	boolean isTopLevelForm(OPFormID formId, SecurityContext security) throws FinanceClientException, FinanceServerException, RemoteException;
}
