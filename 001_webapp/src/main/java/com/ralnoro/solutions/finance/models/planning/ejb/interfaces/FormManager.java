package com.ralnoro.solutions.finance.models.planning.ejb.interfaces;

import com.ralnoro.solutions.finance.models.FinanceServerException;
import com.ralnoro.solutions.finance.models.planning.FormID;
import com.ralnoro.solutions.finance.models.planning.dto.AuthorDTO;
import com.ralnoro.solutions.finance.models.planning.dto.ReviewerDTO;
import com.ralnoro.solutions.security.AccessDeniedException;
import com.ralnoro.svcs.authentication.client.SecurityContext;

import java.rmi.RemoteException;
import java.util.List;

/** The finance planning forms (the web tier holds it for its form pages). */
public interface FormManager {

	List<AuthorDTO> getAuthors(FormID formId, SecurityContext security) throws FinanceServerException, RemoteException;

	List<ReviewerDTO> getReviewers(FormID formId, SecurityContext security) throws AccessDeniedException, FinanceServerException, RemoteException;
}
