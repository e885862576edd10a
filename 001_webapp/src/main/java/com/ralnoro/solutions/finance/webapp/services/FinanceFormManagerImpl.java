/*
 * Exposes finance form operations by forwarding each call, with its form id and security context,
 * to an injected FormManager and returning its result unchanged. Three methods, getExcludedForms,
 * getReviewers and isTopLevelForm, also catch AccessDeniedException from the delegate and rethrow
 * it as FinanceServerException, so callers see the server exception type instead; the others let
 * every exception through. setFmFormManager must be called before any other method, since each one
 * dereferences the field.
 */
package com.ralnoro.solutions.finance.webapp.services;

import com.ralnoro.solutions.finance.commons.ui.services.FinanceFormManager;
import com.ralnoro.solutions.finance.models.FinanceClientException;
import com.ralnoro.solutions.finance.models.FinanceServerException;
import com.ralnoro.solutions.finance.models.planning.FormID;
import com.ralnoro.solutions.finance.models.planning.dto.AuthorDTO;
import com.ralnoro.solutions.finance.models.planning.dto.FormDTO;
import com.ralnoro.solutions.finance.models.planning.dto.IFormDTO;
import com.ralnoro.solutions.finance.models.planning.dto.ReviewerDTO;
import com.ralnoro.solutions.finance.models.planning.ejb.interfaces.FormManager;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.security.AccessDeniedException;
import com.ralnoro.svcs.authentication.client.SecurityContext;

import java.rmi.RemoteException;
import java.util.List;

public class FinanceFormManagerImpl implements FinanceFormManager
{
	/**
	 * Injected delegate; null until setFmFormManager runs, and every call goes through it.
	 */
	private FormManager fmFormManager;

	@Override
	public FormDTO cancelCheckout(FormID formId, SecurityContext security) throws FinanceClientException,
	        FinanceServerException, RemoteException
	{
		return fmFormManager.cancelCheckout(formId, security);
	}

	@Override
	public List<AuthorDTO> getAuthors(FormID formId, SecurityContext security) throws FinanceClientException,
	        FinanceServerException, RemoteException
	{
		return fmFormManager.getAuthors(formId, security);
	}

	@Override
	public List<MemberID> getExcludedForms(FormID formId, SecurityContext security) throws FinanceClientException,
	        FinanceServerException, RemoteException
	{
		try {
			return fmFormManager.getExcludedForms(formId, security);
		} catch (AccessDeniedException e) {
			// Access denial is reported as a FinanceServerException built from the original
			// exception.
			throw new FinanceServerException(e);
		}
	}

	@Override
	public IFormDTO getForm(FormID formId, SecurityContext security) throws FinanceClientException,
	        FinanceServerException, RemoteException
	{
		return fmFormManager.getForm(formId, security);
	}

	@Override
	public String getFormTemplateFileName(FormID formId, SecurityContext security) throws FinanceClientException,
	        FinanceServerException, RemoteException
	{
		return fmFormManager.getFormTemplateFileName(formId, security);
	}

	@Override
	public MemberID getFormWriteCurrencyMemberId(FormID formId, SecurityContext security)
	        throws FinanceClientException, FinanceServerException, RemoteException
	{
		return fmFormManager.getFormWriteCurrencyMemberId(formId, security);
	}

	@Override
	public List<ReviewerDTO> getReviewers(FormID formId, SecurityContext security) throws FinanceServerException, RemoteException
	{
		try {
			return fmFormManager.getReviewers(formId, security);
		} catch (AccessDeniedException e) {
			throw new FinanceServerException(e);
		}
	}

	@Override
	public boolean isTopLevelForm(FormID formId, SecurityContext security) throws FinanceClientException,
	        FinanceServerException, RemoteException
	{
		try {
			return fmFormManager.isTopLevelForm(formId, security);
		} catch (AccessDeniedException e) {
			throw new FinanceServerException(e);
		}
	}

	/**
	 * Setter injection point; nothing is cached, so replacing the delegate affects every later
	 * call.
	 */
	public void setFmFormManager(FormManager fmFormManager)
	{
		this.fmFormManager = fmFormManager;
	}
}
