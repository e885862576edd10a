/*
 * Forwards operational planning form calls, each with an OPFormID and security context, to an
 * injected OPFormManager and returns its results unchanged; exceptions from the delegate pass
 * through as they are. getAuthorsForFormSets differs: it always throws
 * UnsupportedOperationException without touching the delegate. setOpFormManager must run before
 * any other method is used.
 */
package com.ralnoro.solutions.finance.webapp.services;

import com.ralnoro.solutions.finance.commons.ui.services.OpFormManager;
import com.ralnoro.solutions.finance.models.FinanceClientException;
import com.ralnoro.solutions.finance.models.FinanceServerException;
import com.ralnoro.solutions.finance.models.planning.OPFormID;
import com.ralnoro.solutions.finance.models.planning.OPFormSetID;
import com.ralnoro.solutions.finance.models.planning.dto.IFormDTO;
import com.ralnoro.solutions.finance.models.planning.ejb.interfaces.OPFormManager;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.svcs.authentication.client.SecurityContext;

import java.rmi.RemoteException;
import java.util.Collection;
import java.util.List;

public class OpFormManagerImpl implements OpFormManager
{
	/**
	 * Null until setOpFormManager is called.
	 */
	private OPFormManager opFormManager;

	@Override
	public Collection getAuthorsForFormSets(List<OPFormSetID> formSetIds, SecurityContext security)
	        throws FinanceClientException, FinanceServerException, RemoteException
	{
		// Unconditional, for any arguments including null or an empty list.
		throw new UnsupportedOperationException();
	}

	@Override
	public List<MemberID> getExcludedForms(OPFormID formId, SecurityContext security) throws FinanceClientException,
	        FinanceServerException, RemoteException
	{
		return opFormManager.getExcludedForms(formId, security);
	}

	@Override
	public IFormDTO getForm(OPFormID formId, SecurityContext security) throws FinanceClientException,
	        FinanceServerException, RemoteException
	{
		return opFormManager.getForm(formId, security);
	}

	@Override
	public String getFormTemplateFileName(OPFormID formId, SecurityContext security) throws FinanceClientException,
	        FinanceServerException, RemoteException
	{
		return opFormManager.getFormTemplateFileName(formId, security);
	}

	@Override
	public MemberID getFormWriteCurrencyMemberId(OPFormID formId, SecurityContext security)
	        throws FinanceClientException, FinanceServerException, RemoteException
	{
		return opFormManager.getFormWriteCurrencyMemberId(formId, security);
	}

	@Override
	public boolean isTopLevelForm(OPFormID formId, SecurityContext security) throws FinanceClientException,
	        FinanceServerException, RemoteException
	{
		return opFormManager.isTopLevelForm(formId, security);
	}

	/**
	 * Setter injection; the delegate is stored as given, with no null check.
	 */
	public void setOpFormManager(OPFormManager opFormManager)
	{
		this.opFormManager = opFormManager;
	}
}
