package com.ralnoro.solutions.webapp.util;

import java.io.Serializable;

/**
 * This class is used as a Transfer Object (TO) for the data needed in the toggled popup menu.  
 * It contains the id, state, enabled and disabled icons used in the toggle support taglib.
 */

public class ToggledPopMenuTO implements Serializable
{
	/**
	 * the ID attribute for the button html element
	 */
	private String id;
	
	/**
	 * the image attribute for when the checkbox is enabled
	 */
	private String enabledImage;
	
	/**
	 * the disabledImage attribute for when checkbox is disabled
	 */
	private String disabledImage;
	
	/**
	 * the state of the checkbox, on or off
	 */
	private boolean state;
	
	public String getDisabledImage() {
		return this.disabledImage;
	}
	
	public String getEnabledImage() {
		return this.enabledImage;
	}
	
	public String getId() {
		return this.id;
	}
	
	public boolean isState() {
		return this.state;
	}
	
	public void setDisabledImage(String disabledImage) {
		this.disabledImage = disabledImage;
	}
	
	public void setEnabledImage(String enabledImage) {
		this.enabledImage = enabledImage;
	}
	
	public void setId(String id) {
		this.id = id;
	}

	public void setState(boolean state) {
		this.state = state;
	}	
}
