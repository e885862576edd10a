/*
 * The contract for listing a form set's attachments, callable remotely, hence the RemoteException.
 */
package com.ralnoro.solutions.finance.models.core.ejb.interfaces;

import com.ralnoro.solutions.finance.models.BaseEntityID;
import com.ralnoro.solutions.finance.models.FinanceServerException;
import com.ralnoro.svcs.authentication.client.SecurityContext;

import java.rmi.RemoteException;
import java.util.List;

/** The files attached to planning form sets. */
public interface AttachmentManager {

	/**
	 * In the implementation, the raw List holds AttachmentDTO objects sorted by name.
	 */
	List getAttachments(BaseEntityID formSetId, String objectTypeName, SecurityContext security) throws FinanceServerException, RemoteException;
}
