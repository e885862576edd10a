/*
 * Routes each FormService call by FormType. Finance goes to the FinanceFormManager and any other
 * type to the OpFormManager, with the id cast to that manager's id class. Both managers are
 * injected through setters and must be set before any call, or the call throws
 * NullPointerException. Results and exceptions from the managers are returned unchanged.
 */
package com.ralnoro.solutions.finance.commons.ui.services;

import com.ralnoro.solutions.finance.commons.ui.enums.FormType;
import com.ralnoro.solutions.finance.models.BaseEntityID;
import com.ralnoro.solutions.finance.models.FinanceClientException;
import com.ralnoro.solutions.finance.models.FinanceServerException;
import com.ralnoro.solutions.finance.models.planning.FormID;
import com.ralnoro.solutions.finance.models.planning.OPFormID;
import com.ralnoro.solutions.finance.models.planning.dto.IFormDTO;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.svcs.authentication.client.SecurityContext;

import java.rmi.RemoteException;
import java.util.List;

/** Hands each call to the manager of the form's type. */
public class FormServiceImpl implements FormService {

	/**
	 * Serves every call whose type is Finance.
	 */
	private FinanceFormManager financeFormManager;

	/**
	 * Serves every call whose type is not Finance.
	 */
	private OpFormManager opFormManager;

	public IFormDTO getForm(BaseEntityID formId, FormType formType, SecurityContext security) throws FinanceClientException, FinanceServerException, RemoteException {
		// The constant is written first, so a null formType does not throw here but falls to the
		// operational planning branch. The id must be a FormID for Finance and an OPFormID
		// otherwise, or the cast throws ClassCastException.
		return FormType.Finance == formType ? financeFormManager.getForm((FormID) formId, security) : opFormManager.getForm((OPFormID) formId, security);
	}

	public List<MemberID> getExcludedForms(BaseEntityID formId, FormType formType, SecurityContext security) throws FinanceClientException, FinanceServerException, RemoteException {
		// Same routing as getForm; e.g. an OPFormID with OperationalPlanning goes to
		// opFormManager.getExcludedForms.
		return FormType.Finance == formType ? financeFormManager.getExcludedForms((FormID) formId, security)
				: opFormManager.getExcludedForms((OPFormID) formId, security);
	}

	public String getFormTemplateFileName(BaseEntityID formId, FormType formType, SecurityContext security) throws FinanceClientException, FinanceServerException, RemoteException {
		return FormType.Finance == formType ? financeFormManager.getFormTemplateFileName((FormID) formId, security)
				: opFormManager.getFormTemplateFileName((OPFormID) formId, security);
	}

	public MemberID getFormWriteCurrencyMemberId(BaseEntityID formId, FormType formType, SecurityContext security) throws FinanceClientException, FinanceServerException, RemoteException {
		return FormType.Finance == formType ? financeFormManager.getFormWriteCurrencyMemberId((FormID) formId, security)
				: opFormManager.getFormWriteCurrencyMemberId((OPFormID) formId, security);
	}

	public boolean isTopLevelForm(BaseEntityID formId, FormType formType, SecurityContext security) throws FinanceClientException, FinanceServerException, RemoteException {
		return FormType.Finance == formType ? financeFormManager.isTopLevelForm((FormID) formId, security)
				: opFormManager.isTopLevelForm((OPFormID) formId, security);
	}

	/**
	 * Setter injection: the container or the caller wires both managers before the first call.
	 */
	public void setFinanceFormManager(FinanceFormManager financeFormManager) {
		this.financeFormManager = financeFormManager;
	}

	public void setOpFormManager(OpFormManager opFormManager) {
		this.opFormManager = opFormManager;
	}
}
