package com.ralnoro.solutions.hcm.webapp.menu.helper;

import com.ralnoro.framework.config.ConfigurationServiceInterface;
import com.ralnoro.framework.webapp.helpers.MenuHelper;
import com.ralnoro.services.logging.LoggerInterface;
import com.ralnoro.services.session.SessionContextInterface;
import com.ralnoro.servlet.tbeans.menus.menubar.html.SimpleMenuBar;
import com.ralnoro.servlet.tbeans.menus.model.MenuBarItem;
import com.ralnoro.servlet.tbeans.menus.model.PopupMenuItem;
import com.ralnoro.solutions.hcm.core.exceptions.HCMCoreException;
import com.ralnoro.solutions.hcm.core.util.ConfigurationUtility;
import com.ralnoro.solutions.hcm.core.util.HcmCoreUtil;
import com.ralnoro.solutions.hcm.webapp.menu.dto.SecondaryMenuVO;
import com.ralnoro.solutions.hcm.webapp.menu.util.HCMMenuUtil;
import com.ralnoro.solutions.hcm.webapp.util.HCMCrossApplicationUtility;
import com.ralnoro.svcs.webapp.servlet.WebappServicesFacadeInterface;

import java.util.ArrayList;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

/**
 * This is a HCM Menu helper class which acts as a central placeholder for all
 * the menu related tasks
 * 
 */
public class HCMMenuHelper {
	/**
	 * Static and shared by every request. Both services must be set through the setters before
	 * getPortalReturnUrl is called.
	 */
	private static WebappServicesFacadeInterface ServicesDelegate;
	private static ConfigurationServiceInterface configService;

	private static final LoggerInterface logger = HcmCoreUtil
			.getLogger(HCMMenuHelper.class);

	/**
	 * This method sets the service delegate instance
	 * 
	 * @param s
	 */
	public static void setServicesDelegate(
			final WebappServicesFacadeInterface s) {
		ServicesDelegate = s;
	}

	/**
	 * This method sets the configuration service instance
	 * 
	 * @param c
	 */
	public static void setConfigurationService(
			final ConfigurationServiceInterface c) {
		configService = c;
	}

	/**
	 * private constructor
	 */
	private HCMMenuHelper() {
	}

	/**
	 * This method set the selected primary and secondary menu based on the
	 * supplied params
	 * 
	 * @param primaryMenuKey
	 * @param secondaryMenuKey
	 * @param request
	 */
	public static void setMenus(final String primaryMenuKey,
			final String secondaryMenuKey, final HttpServletRequest request) {

		// The secondary menubar attribute is cleared so that only the dropdown variant carries the
		// secondary key.
		request.setAttribute("com.ralnoro.web.primary.menubar", primaryMenuKey);
		request.setAttribute("com.ralnoro.web.secondary.menubar", null);
		request.setAttribute("com.ralnoro.web.secondary.dropdown.menubar",
				secondaryMenuKey);
	}

	/**
	 * Adds new dynamic menu items to the secondary menu dynamically
	 * 
	 * @param itemList
	 * @param request
	 */
	public static void addSecondaryMenu(final List<MenuBarItem> itemList,
			final HttpServletRequest request) {

		request.setAttribute("secondarymenuitemactions", itemList);
	}

	public static void addSecondaryDropdownMenuItem(
			final List<PopupMenuItem> itemList, final String secondaryMenuKey,
			final HttpServletRequest request) {

		// The key and items are wrapped in one object. A second call in the same request replaces
		// the first.
		request.setAttribute("secondarydropdownmenuitemaction",
				new SecondaryDropDowmMenu(secondaryMenuKey, itemList));
	}

	/**
	 * removes a secondary menu dynamically
	 * 
	 * @param menuKey
	 * @param request
	 */
	public static void removeSecondaryMenuItem(final String menuKey,
			final HttpServletRequest request) {
		// Wraps the single key in a list, so the request attribute always holds a list.
		final List<String> list = new ArrayList<String>();
		list.add(menuKey);
		removeSecondaryMenuItems(list, request);
	}

	/**
	 * removes secondary menus dynamically
	 * 
	 * @param menuKeyList
	 * @param request
	 */
	public static void removeSecondaryMenuItems(
			final List<String> menuKeyList, final HttpServletRequest request) {
		request.setAttribute("secondarymenuremoveitemaction", menuKeyList);
	}

	/**
	 * This method sets the current selected menu item in the secondary menu
	 * binder
	 * 
	 * @param menuKey
	 * @param request
	 */
	public static void setSelectedSecondaryMenuItem(final String menuKey,
			final HttpServletRequest request) {

		request.setAttribute("secondarymenuselecteditemaction", menuKey);
	}

	/**
	 * This method disables a secondary menu item
	 * 
	 * @param menuKey
	 * @param request
	 */
	public static void disableSecondaryMenuItem(final SecondaryMenuVO menuKey,
			final HttpServletRequest request) {

		// Wraps the single item in a list, so the request attribute always holds a list.
		List<SecondaryMenuVO> list = new ArrayList<SecondaryMenuVO>();
		list.add(menuKey);
		disableSecondaryMenuItems(list, request);
	}

	/**
	 * This method disables a list of secondary menu items
	 * 
	 * @param menuKeyList
	 * @param request
	 */
	public static void disableSecondaryMenuItems(
			final List<SecondaryMenuVO> menuKeyList,
			final HttpServletRequest request) {

		request.setAttribute("secondarymenudisableitemaction", menuKeyList);
	}

	/**
	 * This method adds a text box and a button shown right after the
	 * secondary menu.
	 * 
	 * @param textBoxResourceKey
	 * @param buttonResourceKey
	 * @param request
	 */
	public static void addSecondaryMenuTextBoxWithButton(
			final String textBoxResourceKey, final String buttonResourceKey,
			final HttpServletRequest request) {

		request.setAttribute("secondarytextboxitemaction", textBoxResourceKey);
		request.setAttribute("secondarybuttonitemaction", buttonResourceKey);

	}

	/**
	 * This method add the jsp file name, which contains the text box and button
	 * logic
	 * 
	 * @param jspFileName
	 * @param request
	 */
	public static void addSecondaryMenuTextBoxWithButton(
			final String jspFileName, final HttpServletRequest request) {

		request.setAttribute("secondarymenujspfilename", jspFileName);
	}

	/**
	 * This method returns the popup menu with security checking
	 * 
	 * @param menuKey
	 * @param request
	 * @return the secured menu bar
	 * @throws HCMCoreException
	 */
	public static SimpleMenuBar getSecuredContextMenu(final String menuKey,
			final HttpServletRequest request) throws HCMCoreException {

		return HCMMenuUtil.getActionList(request, menuKey);
	}

	/**
	 * This method returns the portal return URL
	 * 
	 * @param request
	 * @return the portal URL, or null on failure
	 */
	public static String getPortalReturnUrl(final HttpServletRequest request) {
		// Every failure, including services that were never set, is logged at debug level and
		// turns into a null return. Callers must handle null.
		try {
			final HCMCrossApplicationUtility hca = new HCMCrossApplicationUtility();
			hca.setSoftwareComponent(ConfigurationUtility
					.getPropertyValue("SASPORTAL"));
			final SessionContextInterface sci = ServicesDelegate
					.getSessionContext(request);

			final String portalUrl = hca.getApplicationURLWithContext(sci,
					configService, request);
			logger.debug("getPortalReturnUrl() :" + portalUrl);
			return portalUrl;
		} catch (Exception e) {
			logger.debug("Exception @ getPortalReturnUrl() :" + e);
			return null;
		}
	}

	/**
	 * This method sets the selected primary and secondary menu based on the
	 * supplied params. This is a wrapper method around
	 * MenuHelper.setSelectedMenus
	 * 
	 * @param primary
	 * @param secondary
	 * @param request
	 */
	public static void setSelectedMenus(final String primary,
			final String secondary, final HttpServletRequest request) {

		// The secondary key is also kept in the session under "selectedAdminTab", so it outlives
		// this request.
		request.getSession().setAttribute("selectedAdminTab", secondary);
		MenuHelper.setSelectedMenus(primary, secondary, request);
	}

}
