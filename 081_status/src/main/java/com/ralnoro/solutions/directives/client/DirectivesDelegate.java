package com.ralnoro.solutions.directives.client;

import com.ralnoro.solutions.j2ee.client.WebServiceBaseDelegate;

import java.rmi.RemoteException;
import java.util.Collection;

/**
 * Client of the directives service: the directives of the applications.
 */
public class DirectivesDelegate extends WebServiceBaseDelegate {

	private static final long serialVersionUID = 1L;

	public DirectivesDelegate() {
		super("sas/solutions/directives/Directives", "Solutions Common");
	}

	public DirectivesInterface getDirective(String application, String directiveName) throws RemoteException {
		return (DirectivesInterface) executeMethod("getDirective", new Class[] { String.class, String.class },
				new Object[] { application, directiveName }, false);
	}

	/**
	 * The directives of the application with that visibility ("visible" or "hidden").
	 */
	public Collection getDirectives(String application, String visibility) throws RemoteException {
		return (Collection) executeMethod("getDirectives", new Class[] { String.class, String.class },
				new Object[] { application, visibility }, false);
	}
}
