package com.ralnoro.solutions.finance.models.planning.ejb.interfaces;

import com.ralnoro.solutions.finance.models.FinanceServerException;
import com.ralnoro.solutions.finance.models.planning.dto.IFormIDO;
import com.ralnoro.solutions.odcs.client.model.Locator;
import com.ralnoro.svcs.authentication.client.SecurityContext;

import java.rmi.RemoteException;
import java.util.Collection;

/** The planning forms of a user. */
public interface FormSubsetManager {

	/** The forms the user authors or reviews (every form for a process administrator), with the actions the user may take. */
	Collection<IFormIDO> getAllValidForms(SecurityContext security, Locator locator) throws FinanceServerException, RemoteException;
}
