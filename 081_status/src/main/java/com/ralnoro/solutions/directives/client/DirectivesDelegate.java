/*
 * Fetches the directives of an application from a remote web service. Both public lookups go
 * through call, which invokes the named service method with two String arguments and turns a
 * RemoteException into SASSolutionsException carrying the remote message and cause. Answers are
 * cast to the type the caller expects, so an answer of another type fails with ClassCastException.
 */
package com.ralnoro.solutions.directives.client;

import com.ralnoro.solutions.SASSolutionsException;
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

	public DirectivesInterface getDirective(String application, String directiveName) throws SASSolutionsException {
		return (DirectivesInterface) call("getDirective", application, directiveName);
	}

	/**
	 * The directives of the application with that visibility ("visible" or "hidden").
	 */
	public Collection getDirectives(String application, String visibility) throws SASSolutionsException {
		return (Collection) call("getDirectives", application, visibility);
	}

	/**
	 * Shared by both lookups: the application always goes first and the directive name or
	 * visibility second in the remote call.
	 */
	private Object call(String method, String application, String argument) throws SASSolutionsException {
		try {
			return executeMethod(method, new Class[] { String.class, String.class },
					new Object[] { application, argument }, false);
		} catch (RemoteException e) {
			throw new SASSolutionsException("The directives service failed: " + e.getMessage(), e);
		}
	}
}
