package com.ralnoro.solutions.hcm.webapp.menu.helper;

import com.ralnoro.servlet.tbeans.menus.model.PopupMenuItem;

import java.util.List;

/**
 * This class is used to add a dynamic popup menu
 * 
 * 
 */
public class SecondaryDropDowmMenu {

	private String menuKey;
	private List<PopupMenuItem> itemList;

	/**
	 * Package-private constructor, so only classes in this package, such as HCMMenuHelper, create
	 * instances. The item list is stored as passed, not copied.
	 */
	SecondaryDropDowmMenu(final String menuKey,
			final List<PopupMenuItem> itemList) {
		this.menuKey = menuKey;
		this.itemList = itemList;
	}

	/**
	 * @return the menuKey
	 */
	public final String getMenuKey() {
		return this.menuKey;
	}

	/**
	 * @param menuKey
	 *            the menuKey to set
	 */
	public final void setMenuKey(final String menuKey) {
		this.menuKey = menuKey;
	}

	/**
	 * @return the itemList
	 */
	public final List<PopupMenuItem> getItemList() {
		return this.itemList;
	}

	/**
	 * @param itemList
	 *            the itemList to set
	 */
	public final void setItemList(final List<PopupMenuItem> itemList) {
		this.itemList = itemList;
	}

}
