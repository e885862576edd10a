/*
 * Asks the remote system check service about the site licence: site details, one product's
 * details, and a yes or no for an application. Each method passes its arguments straight to the
 * base delegate's executeMethod and casts the answer, so a RemoteException reaches the caller
 * unchanged.
 */
package com.ralnoro.solutions.security.client;

import com.ralnoro.solutions.j2ee.client.WebServiceBaseDelegate;
import com.ralnoro.solutions.security.ServerException;
import com.ralnoro.solutions.security.dto.ProductDTO;
import com.ralnoro.solutions.security.dto.SiteDTO;

import java.rmi.RemoteException;

/**
 * Client of the system check service: the licensed site and products.
 */
public class SystemCheckDelegate extends WebServiceBaseDelegate {

	private static final long serialVersionUID = 1L;

	public SystemCheckDelegate() {
		super("sas/solutions/security/SystemCheck", "Solutions Common");
	}

	public SiteDTO getSiteInformation() throws RemoteException {
		return (SiteDTO) executeMethod("getSiteInformation", new Class[0], new Object[0], false);
	}

	public ProductDTO getProductInformation(String productName) throws RemoteException {
		return (ProductDTO) executeMethod("getProductInformation", new Class[] { String.class },
				new Object[] { productName }, false);
	}

	/**
	 * Whether the site is licensed for the application. Only the system check service's yes counts: any other
	 * answer, such as the failure the service reported, is a no.
	 */
	public boolean check(String applicationName) throws RemoteException, ClientException, ServerException {
		// Boolean.TRUE.equals rather than a cast means a null answer gives false instead of a
		// NullPointerException.
		return Boolean.TRUE.equals(executeMethod("check", new Class[] { String.class }, new Object[] { applicationName },
				false));
	}
}
