// Stand-in for the platform web framework's menu helper: the names of the menus a page shows, kept on the request.
package com.ralnoro.framework.webapp.helpers;

import javax.servlet.http.HttpServletRequest;

public class MenuHelper {

	public static final String MENUS = "sas.framework.menus";

	public static final String SELECTED_MENUS = "sas.framework.selectedMenus";

	public static void setMenus(String primary, String secondary, HttpServletRequest request) {
		request.setAttribute(MENUS, new String[] { primary, secondary });
	}

	public static void setSelectedMenus(String primary, String secondary, HttpServletRequest request) {
		request.setAttribute(SELECTED_MENUS, new String[] { primary, secondary });
	}
}
