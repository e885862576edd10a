// Stand-in for the platform web framework's menu helper: the names of the menus a page shows, kept on the request.
package com.ralnoro.framework.webapp.helpers;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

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

	public static final String MENU_PARAMETERS = "sas.framework.menuParameters";

	public static final String REMOVED_MENUS = "sas.framework.removedMenus";

	/** A parameter that the links of the page's menus carry. */
	public static void addMenuParameter(String name, String value, HttpServletRequest request) {
		Map<String, String> parameters = (Map<String, String>) request.getAttribute(MENU_PARAMETERS);
		if (parameters == null) {
			parameters = new LinkedHashMap<String, String>();
			request.setAttribute(MENU_PARAMETERS, parameters);
		}
		parameters.put(name, value);
	}

	/** Leaves the menu item of that command out of the page's menus. */
	public static void removeMenu(String command, HttpServletRequest request) {
		Set<String> removed = (Set<String>) request.getAttribute(REMOVED_MENUS);
		if (removed == null) {
			removed = new LinkedHashSet<String>();
			request.setAttribute(REMOVED_MENUS, removed);
		}
		removed.add(command);
	}

	public static final String MENUS_DISABLED = "sas.framework.menusDisabled";

	/** The page's menus are shown disabled (a wizard's pages, which are left by their own buttons). */
	public static void disableMenus(HttpServletRequest request) {
		request.setAttribute(MENUS_DISABLED, Boolean.TRUE);
	}
}
