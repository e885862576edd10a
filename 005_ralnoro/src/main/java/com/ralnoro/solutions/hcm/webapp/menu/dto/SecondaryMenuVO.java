/*
 * Holds a menu key and a disabled image name for one secondary menu entry.
 */
package com.ralnoro.solutions.hcm.webapp.menu.dto;

/**
 * 
 * This class is used to control disabled button
 */
public class SecondaryMenuVO {

	private String menuKey;

	private String disabledImage;

	/**
	 * Sets the disabled image to an empty string, not null, so getDisabledImage returns null only
	 * after a null is passed in.
	 */
	public SecondaryMenuVO(final String menuKey) {
		this.menuKey = menuKey;
		this.disabledImage = "";
	}

	public SecondaryMenuVO(final String menuKey, final String disabledImage) {
		this.menuKey = menuKey;
		this.disabledImage = disabledImage;
	}

	public String getMenuKey() {
		return this.menuKey;
	}

	public void setMenuKey(final String menuKey) {
		this.menuKey = menuKey;
	}

	public String getDisabledImage() {
		return this.disabledImage;
	}

	public void setDisabledImage(final String disabledImage) {
		this.disabledImage = disabledImage;
	}

}
