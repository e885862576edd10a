/*
 * Holds the settings for one popup menu entry and turns them into a PopupMenuItem on request. The
 * constructor stores six strings, and createMenuItem copies onto a fresh item only those that are
 * not null.
 */
package com.ralnoro.solutions.hcm.webapp.bipgraph.menuHelper;

import com.ralnoro.servlet.tbeans.menus.model.PopupMenuItem;

public class HCMBIPPopupMenuItemHelper {

	private String text;
	private String alternateText;
	private String image;
	private String disabledImage;
	private String javascirptString;
	private String handle;
	private boolean separator;

	public HCMBIPPopupMenuItemHelper(String text, String alternateText,
			String image, String disabledImage, String javascirptString,
			String handle) {
		this.text = text;
		this.alternateText = alternateText;
		this.image = image;
		this.disabledImage = disabledImage;
		this.javascirptString = javascirptString;
		this.handle = handle;
	}

	/**
	 * Each call returns a new PopupMenuItem. Null fields are skipped, so the item keeps its own
	 * default for them; the separator flag is applied only when true.
	 */
	public PopupMenuItem createMenuItem() {

		PopupMenuItem menuItem = new PopupMenuItem();
		if (this.text != null) {
			menuItem.setText(this.text);
		}
		if (this.alternateText != null) {
			menuItem.setAlternateText(this.alternateText);
		}
		if (this.image != null) {
			menuItem.setImage(this.image);
		}
		if (this.disabledImage != null) {
			menuItem.setDisabledImage(this.disabledImage);
		}
		if (this.javascirptString != null) {
			menuItem.setJavascript(this.javascirptString);
		}
		if (this.handle != null) {
			menuItem.setHandle(this.handle);
		}
		if (this.separator) {
			menuItem.setSeparator(true);
		}

		return menuItem;
	}

}
