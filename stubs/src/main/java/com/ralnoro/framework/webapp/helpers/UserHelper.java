// Stand-in for the platform web framework's user helper: the key of the user's platform session.
package com.ralnoro.framework.webapp.helpers;

import javax.servlet.http.HttpServletRequest;

import com.ralnoro.framework.webapp.servlet.ServicesDelegate;

public class UserHelper {

	public static String getUserKey(HttpServletRequest request) {
		try {
			return ServicesDelegate.getSessionEntityKey(request);
		} catch (Exception e) {
			return null;
		}
	}
}
