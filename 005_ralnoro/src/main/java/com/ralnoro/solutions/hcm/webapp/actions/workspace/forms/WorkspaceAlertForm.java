/*
 * Holds the fields of a workspace alert request as a Struts form bean: Struts fills the fields
 * through the setters whose names match request parameters, and the action and page read them back
 * through the getters. The values cover the alert ids being acted on, a chosen delivery with its
 * key and label arrays, an active flag, a command, an sbip value, names and move, delete and
 * update-or-refresh flags. Every field starts at its Java default (null or false), and nothing
 * here validates, copies or resets them.
 */
package com.ralnoro.solutions.hcm.webapp.actions.workspace.forms;

import java.util.List;

import org.apache.struts.action.ActionForm;

public class WorkspaceAlertForm extends ActionForm {

	private static final long serialVersionUID = 1L;
	
	/**
	 * The unused warning suppression only silences compiler warnings; these fields are still read
	 * and written through their accessors below.
	 */
	@SuppressWarnings("unused")
	private boolean updateOrRefresh;
	
	@SuppressWarnings("unused")
	private boolean moved;
	
	@SuppressWarnings("unused")
	private boolean deleted;

	@SuppressWarnings("unused")
	private String alertName, name;
	
	private String selectedDelivery;
	
	/**
	 * The setters store the caller's arrays as given, so later changes to those arrays show
	 * through the getters.
	 */
	private String[] deliveryKeys, deliveryLabels;
	
	private boolean active;
	
	/**
	 * Null until setAlertIds is called; the list is kept by reference, not copied.
	 */
	private List<Long> alertIds;
	
	private String sbip;
	
	private String command;
	
	public List<Long> getAlertIds() {
		return this.alertIds;
	}
	public void setAlertIds(List<Long> ids) {
		this.alertIds = ids;
	}
	public void setCommand(String command) {
		this.command = command;
	}
	public String getCommand() {
		return command;
	}
	public void setSbip(String sbip) {
		this.sbip = sbip;
	}
	public String getSbip() {
		return sbip;
	}
	public void setActive(boolean active) {
		this.active = active;
	}
	/**
	 * A boolean read method with a get prefix is still accepted by JavaBeans introspection, so the
	 * property is exposed as active.
	 */
	public boolean getActive() {
		return active;
	}
	public void setDeliveryLabels(String[] deliveryLabels) {
		this.deliveryLabels = deliveryLabels;
	}
	public String[] getDeliveryLabels() {
		return deliveryLabels;
	}
	public void setDeliveryKeys(String[] deliveryKeys) {
		this.deliveryKeys = deliveryKeys;
	}
	public String[] getDeliveryKeys() {
		return deliveryKeys;
	}
	public void setSelectedDelivery(String selectedDelivery) {
		this.selectedDelivery = selectedDelivery;
	}
	public String getSelectedDelivery() {
		return selectedDelivery;
	}
	public void setAlertName(String alertName) {
		this.alertName = alertName;
	}
	public String getAlertName() {
		return alertName;
	}
	public void setDeleted(boolean deleted) {
		this.deleted = deleted;
	}
	public boolean getDeleted() {
		return deleted;
	}
	public void setMoved(boolean moved) {
		this.moved = moved;
	}
	public boolean getMoved() {
		return moved;
	}
	public void setUpdateOrRefresh(boolean updRefresh) {
		this.updateOrRefresh = updRefresh;
	}
	public boolean getUpdateOrRefresh() {
		return updateOrRefresh;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getName() {
		return name;
	}
}
