/*
 * Builds the secondary menu bar for an HCM page from action definitions in a localized resource
 * bundle and keeps only the actions the current user has permission for. The public
 * getActionList(request, key) turns nested action lists into dropdown items through
 * populatesMenuItem and plain actions into flat items, with separators between groups. It then
 * runs five passes driven by request attributes, in a fixed order: add extra items, extend a
 * dropdown, remove, select and disable. Removal runs before select and disable, so those two only
 * touch items that are still present. The class also builds a small HTML search form from two
 * action keys.
 */
package com.ralnoro.solutions.hcm.webapp.menu.util;

import com.ralnoro.framework.commons.actions.ActionResourceLoader;
import com.ralnoro.framework.webapp.helpers.FrameworkHelper;
import com.ralnoro.services.logging.LoggerInterface;
import com.ralnoro.servlet.tbeans.menus.menubar.html.SimpleMenuBar;
import com.ralnoro.servlet.tbeans.menus.model.BaseMenuItem;
import com.ralnoro.servlet.tbeans.menus.model.MenuBarItem;
import com.ralnoro.servlet.tbeans.menus.model.PopupMenuItem;
import com.ralnoro.solutions.hcm.core.exceptions.HCMCoreException;
import com.ralnoro.solutions.hcm.core.util.HcmCoreUtil;
import com.ralnoro.solutions.hcm.webapp.menu.dto.SecondaryMenuVO;
import com.ralnoro.solutions.hcm.webapp.menu.helper.SecondaryDropDowmMenu;
import com.ralnoro.solutions.hcm.webapp.util.HcmWebUtil;
import com.ralnoro.solutions.hcm.webapp.util.SecurityUtil;
import com.ralnoro.swing.util.Action;
import com.ralnoro.swing.util.ActionList;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Properties;
import java.util.ResourceBundle;

import javax.servlet.http.HttpServletRequest;

public class HCMMenuUtil {

	private static final LoggerInterface logger = HcmCoreUtil
			.getLogger(HCMMenuUtil.class);

	/**
	 * Each element of the bundle's list is handled by its type: an ActionList becomes a dropdown,
	 * an Action becomes a flat item, and anything else marks a group break. The separator flag
	 * adds a break only after a permitted item since the last break. For example, [A allowed,
	 * break, break, B denied, break, C allowed] gives A, separator, C.
	 */
	public static SimpleMenuBar getActionList(HttpServletRequest request,
			String resourceKey) throws HCMCoreException {
		List<String> permissionList = null;
		permissionList = SecurityUtil.getActionPermissionList(request);
		ActionList actionList = getActionList(resourceKey, request);
		List<MenuBarItem> menuItems = new ArrayList<MenuBarItem>();
		boolean separator = false;
		logger.debug("getActionList() Creating action list");
		for (Iterator<?> iterator = actionList.getActions().iterator(); iterator
				.hasNext();) {
			Object obj = iterator.next();
			if (obj instanceof ActionList) {

				ActionList action = (ActionList) obj;
				String actionCommandKey = (String) action.getValue("ActionCommandKey");

				// Permissions are stored upper-cased, so the command key is upper-cased before the
				// lookup. A null permission list hides every action.
				if (permissionList != null
						&& permissionList.contains(actionCommandKey.toUpperCase())) {
					MenuBarItem item = null;

					item = populatesMenuItem(action, request);
					menuItems.add(item);
					separator = true;
				}
			} else if (obj instanceof Action) {

				Action action = (Action) obj;
				String actionCommandKey = (String) action.getValue("ActionCommandKey");
				if (permissionList != null
						&& permissionList.contains(actionCommandKey.toUpperCase())) {
					MenuBarItem item = new MenuBarItem();

					String menuPrefix = (String) action.getValue("menuPrefix");
					// The label defaults to an empty string so the alternate text never becomes
					// the word "null".
					String label = "";
					if (action.getValue("Name") != null) {
						label = action.getValue("Name") + "";
					}

					// Only the "text_image_" prefix shows the label as text. Any other prefix
					// gives an icon-only item that keeps the label as its alternate text.
					if (menuPrefix != null && menuPrefix.equals("text_image_")) {
						item.setText(label);
					}

					item.setId(actionCommandKey);
					String command = (String) action
							.getValue("command.notrans");
					String contextPath = request.getContextPath();

					setCommand(item, command, contextPath);

					if (action.getValue("SmallIconName") != null) {
						item.setImage(action.getValue("SmallIconName") + "");
						item.setAlternateText(label);
					}

					menuItems.add(item);
					separator = true;
				}

			} else {
				// A group break with no permitted item since the previous one is dropped, so
				// adjacent breaks or a leading break never produce doubled separators.
				if (separator) {
					MenuBarItem separator1 = new MenuBarItem();
					separator1.setSeparator(true);
					menuItems.add(separator1);
				}
				separator = false;
			}
		}

		// The dropdown pass matches bar items by text, so it also sees items added by
		// addSecondaryMenu. Select and disable run after removal so they work on the final set.
		menuItems = addSecondaryMenu(menuItems, request);
		menuItems = addSecondaryDropdownMenuItem(menuItems, request);
		menuItems = removeSecondaryMenuItem(menuItems, request);
		menuItems = selectSecondaryMenuItem(menuItems, request);
		menuItems = disableSecondaryMenuItem(menuItems, request);

		SimpleMenuBar hcmSecondaryMenuBar = new SimpleMenuBar(
				"hcmsecondarymenubar");

		hcmSecondaryMenuBar.setModel(menuItems);
		hcmSecondaryMenuBar.setImageLocation("./");

		for (MenuBarItem item : menuItems) {
			logger.debug("getActionList() item:" + item);
		}

		return hcmSecondaryMenuBar;
	}

	/**
	 * Disable the menu bar item when the menu key to disable is given
	 */
	private static List<MenuBarItem> disableSecondaryMenuItem(
			List<MenuBarItem> menuItems, HttpServletRequest request) {
		List<SecondaryMenuVO> secondaryMenuVOList = (List<SecondaryMenuVO>) request
				.getAttribute("secondarymenudisableitemaction");

		// The two lists run in parallel by index. indexOf returns the first match, so for a
		// duplicate key the first entry's disabled image wins.
		List<String> menuKeyList = new ArrayList<String>();
		List<String> disableImageList = new ArrayList<String>();

		if (secondaryMenuVOList != null) {
			for (SecondaryMenuVO secondaryMenuVO : secondaryMenuVOList) {
				menuKeyList.add(secondaryMenuVO.getMenuKey());
				disableImageList.add(secondaryMenuVO.getDisabledImage());
			}
		}

		logger
				.debug("disableSecondaryMenuItem() searching the menubar item to disable");
		if (menuKeyList.size() > 0) {
			for (MenuBarItem menuBarItem : menuItems) {
				if (menuKeyList.contains(menuBarItem.getId())) {
					menuBarItem.setDisabled(true);
					int index = menuKeyList.indexOf(menuBarItem.getId());
					if (index >= 0) {
						String disableImage = disableImageList
								.get(index);
						// A blank or missing image still leaves the item disabled; only the
						// disabled image is not replaced.
						if (disableImage != null
								&& !"".equals(disableImage.trim())) {
							menuBarItem.setDisabledImage(disableImage);
						}
					}

				}
			}
		}

		return menuItems;
	}

	/**
	 * Sets the selected flag on every item whose id equals the request's key. It never clears the
	 * flag on other items.
	 */
	private static List<MenuBarItem> selectSecondaryMenuItem(
			List<MenuBarItem> menuItems, HttpServletRequest request) {
		String menuKey = (String) request
				.getAttribute("secondarymenuselecteditemaction");

		if (menuKey != null) {
			for (MenuBarItem menuBarItem : menuItems) {
				if (menuKey.equals(menuBarItem.getId())) {
					menuBarItem.setSelected(true);
				}
			}
		}

		return menuItems;
	}

	/**
	 * Drops items whose id is in the request's removal list and collapses runs of separators left
	 * behind. The flag starts true when the first item is a separator, so a leading separator is
	 * dropped. For example, removing B from [A, |, B, |, C] keeps A and the first separator, skips
	 * B, drops the second separator because the flag is still true, then keeps C.
	 */
	private static List<MenuBarItem> removeSecondaryMenuItem(
			List<MenuBarItem> menuItems, HttpServletRequest request) {
		List<MenuBarItem> filteredMenuBarItemList = new ArrayList<MenuBarItem>();

		List<String> menuKeyList = (List<String>) request
				.getAttribute("secondarymenuremoveitemaction");

		// With no removal list the input is returned unchanged, so no separator cleanup happens in
		// that case.
		if (menuKeyList != null && menuKeyList.size() > 0) {
			boolean separator = false;
			if (menuItems.size() > 0) {
				if (menuItems.get(0).isSeparator()) {
					separator = true;
				}
			}
			for (MenuBarItem menuBarItem : menuItems) {
				if (!menuKeyList.contains(menuBarItem.getId())) {
					if (!separator) {
						filteredMenuBarItemList.add(menuBarItem);
					} else if (!menuBarItem.isSeparator()) {
						filteredMenuBarItemList.add(menuBarItem);
					}
					if (menuBarItem.isSeparator()) {
						separator = true;
					} else {
						separator = false;
					}
				}
			}
		} else {
			return menuItems;
		}

		return filteredMenuBarItemList;
	}

	/**
	 * Returns an empty string unless both keys are given. The hidden field holds the button
	 * action's command. The text box is prefilled with the text action's Name. The button calls a
	 * page script function named submitform().
	 */
	public static String getTextBoxWithButtonTemplate(
			String textBoxResourceKey, String buttonRecourceKey,
			HttpServletRequest request) {

		String templateString = "";

		if (textBoxResourceKey != null && buttonRecourceKey != null) {
			Properties properties = FrameworkHelper
					.getApplicationSettings(request);
			String bundleName = properties.getProperty("WebApp.Actions");

			Locale locale = HcmWebUtil.getHCMLocale(request);
			ResourceBundle resourceBundle = ResourceBundle.getBundle(
					bundleName, locale);
			ActionResourceLoader actionResourceLoader = new ActionResourceLoader(
					resourceBundle);
			Action textAction = actionResourceLoader
					.getAction(textBoxResourceKey);
			Action buttonAction = actionResourceLoader
					.getAction(buttonRecourceKey);

			StringBuilder templateBuilder = new StringBuilder();

			templateBuilder.append("<table>");
			templateBuilder.append("<form name ='searchFrm' method='POST'>");
			templateBuilder
					.append("<input type='hidden' id='hiddenaction' name='hiddenaction' value='");
			templateBuilder.append(buttonAction.getValue("command.notrans"));
			templateBuilder.append("'/>");
			templateBuilder.append("<tr class='secondaryMenuRow'>");
			templateBuilder.append("<td>");
			templateBuilder.append("<input size='25' type='text' id='");
			templateBuilder.append(textBoxResourceKey);
			templateBuilder.append("' name='");
			templateBuilder.append(textBoxResourceKey);
			templateBuilder.append("' value='");
			templateBuilder.append(textAction.getValue("Name"));
			templateBuilder.append("'>");
			templateBuilder.append("<input id='");
			templateBuilder.append(buttonRecourceKey);
			templateBuilder.append("' name='");
			templateBuilder.append(buttonRecourceKey);
			templateBuilder
					.append("' type='button' onclick='javascript:submitform()'/>");
			templateBuilder.append("</td>");
			templateBuilder.append("</tr>");
			templateBuilder.append("</form>");
			templateBuilder.append("</table>");

			templateString = templateBuilder.toString();
		}
		return templateString;
	}

	/**
	 * A "javascript:" command becomes a script handler; any other command is prefixed with the
	 * context path. For example, context "/hcm" and command "/emp/list.do" give
	 * "/hcm/emp/list.do". A null command leaves the item with neither.
	 */
	private static void setCommand(BaseMenuItem item, String command,
			String contextPath) {
		if (command != null) {
			if (command.startsWith("javascript:")) {
				item.setJavascript(command);
			} else {
				item.setUrl(contextPath + command);
			}
		}
		
	}

	/**
	 * The key of the nested list is looked up again in the bundle to get its full list of actions,
	 * which is filtered by the same permission list. In this popup, String elements become
	 * separators without the permission or duplicate checks used on the bar.
	 */
	public static MenuBarItem populatesMenuItem(ActionList actionList,
			HttpServletRequest request) throws HCMCoreException {

		String key = (String) actionList.getValue("ActionCommandKey");
		List<String> permissionList = SecurityUtil
				.getActionPermissionList(request);
		ActionList actionsList = getActionList(key, request);

		MenuBarItem item = new MenuBarItem();

		item.setId(key);
		// The trailing space is added to the text. addSecondaryDropdownMenuItem trims the text
		// before comparing, so it still matches.
		item.setText(actionsList.getValue("Name") + " ");
		String contextPath = request.getContextPath();

		List<PopupMenuItem> model = new ArrayList<PopupMenuItem>();

		List<?> actions = actionsList.getActions();
		logger.debug("populatesMenuItem() Creating PopupMenuItem model");

		for (Object obj : actions) {
			if (obj instanceof Action) {
				Action action = (Action) obj;
				String actionCommandKey = (String) action
						.getValue("ActionCommandKey");
				if (permissionList != null
						&& permissionList.contains(actionCommandKey
								.toUpperCase())) {
					PopupMenuItem popupItem = new PopupMenuItem();
					popupItem.setHandle(actionCommandKey);
					popupItem.setText(action.getValue("Name") + "");
					String command = (String) action
							.getValue("command.notrans");
					setCommand(popupItem, command, contextPath);
					if (action.getValue("SmallIconName") != null) {
						popupItem.setImage(action.getValue("SmallIconName")
								+ "");
						popupItem.setAlternateText(action.getValue("Name") + "");
					}
					model.add(popupItem);
				}
			} else if (obj instanceof String) {
				PopupMenuItem popupItem = new PopupMenuItem();
				popupItem.setSeparator(true);
				model.add(popupItem);
			}
		}
		item.setSubMenu(model);
		return item;

	}

	/**
	 * Appends the request's extra menu bar items the user has permission for
	 */
	private static List<MenuBarItem> addSecondaryMenu(
			List<MenuBarItem> existingItemList, HttpServletRequest request)
			throws HCMCoreException {
		// Appends to the caller's list in place and returns that same list. Items come after any
		// trailing separator, and any item whose upper-cased id is not permitted is skipped.
		List<String> permissionList = SecurityUtil
				.getActionPermissionList(request);
		List<MenuBarItem> newItemList = (List<MenuBarItem>) request
				.getAttribute("secondarymenuitemactions");
		if (newItemList != null && newItemList.size() != 0) {
			for (MenuBarItem menuBarItem : newItemList) {
				if (permissionList != null
						&& permissionList.contains(menuBarItem.getId()
								.toUpperCase())) {
					existingItemList.add(menuBarItem);
				}
			}
		}
		return existingItemList;
	}

	/**
	 * Adds the permitted drop down items to the submenu of the first menu bar
	 * item whose text matches the drop down menu's name
	 */
	@SuppressWarnings("unchecked")
	private static List<MenuBarItem> addSecondaryDropdownMenuItem(
			List<MenuBarItem> existingItemList, HttpServletRequest request)
			throws HCMCoreException {

		List<String> permissionList = SecurityUtil
				.getActionPermissionList(request);
		SecondaryDropDowmMenu secondaryDropDownMenu = (SecondaryDropDowmMenu) request
				.getAttribute("secondarydropdownmenuitemaction");

		if (secondaryDropDownMenu != null) {
			String menuKey = secondaryDropDownMenu.getMenuKey();
			List<PopupMenuItem> newItemList = secondaryDropDownMenu
					.getItemList();
			// The dropdown is found by the bundle's Name for the menu key, compared with the
			// trimmed text of each bar item, not by id. Only the first match gets the new entries.
			ActionList actionList = getActionList(menuKey, request);
			String menuText = actionList.getValue("Name") + "";
			List<PopupMenuItem> popupMenuItemList = null;
			logger
					.debug("addSecondaryDropdownMenuItem() Changing the existingItemList");
			for (MenuBarItem menuBarItem : existingItemList) {
				popupMenuItemList = null;
				if (menuBarItem.getText() != null
						&& menuBarItem.getText().trim().equals(menuText)) {
					popupMenuItemList = menuBarItem.getSubMenu();
					for (PopupMenuItem dropdownMenuItem : newItemList) {
						if (permissionList != null
								&& permissionList.contains(dropdownMenuItem
										.getHandle().toUpperCase())) {
							// Entries are appended to the item's existing submenu list. Entries
							// whose upper-cased handle is not permitted are skipped.
							popupMenuItemList.add(dropdownMenuItem);
						}
					}
					menuBarItem.setSubMenu(popupMenuItemList);
					break;
				}
			}
		}

		return existingItemList;

	}

	/**
	 * Each call reads the bundle name from the WebApp.Actions setting and resolves it for the HCM
	 * locale. ResourceBundle.getBundle caches loaded bundles, so the repeated calls in this class
	 * do not reread the files.
	 */
	public static ActionList getActionList(String resourceKey,
			HttpServletRequest request) {

		Properties properties = FrameworkHelper
				.getApplicationSettings(request);
		String bundleName = properties.getProperty("WebApp.Actions");

		Locale locale = HcmWebUtil.getHCMLocale(request);
		ResourceBundle resourceBundle = ResourceBundle.getBundle(bundleName,
				locale);
		ActionResourceLoader actionResourceLoader = new ActionResourceLoader(
				resourceBundle);

		return actionResourceLoader.getActionList(resourceKey);
	}

	/**
	 * Works the same way as getActionList but returns a single action definition instead of a
	 * list.
	 */
	public static Action getAction(String resourceKey,
			HttpServletRequest request) {

		Properties properties = FrameworkHelper
				.getApplicationSettings(request);
		String bundleName = properties.getProperty("WebApp.Actions");

		Locale locale = HcmWebUtil.getHCMLocale(request);
		ResourceBundle resourceBundle = ResourceBundle.getBundle(bundleName,
				locale);
		ActionResourceLoader actionResourceLoader = new ActionResourceLoader(
				resourceBundle);

		return actionResourceLoader.getAction(resourceKey);
	}
}
