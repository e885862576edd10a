package com.ralnoro.solutions.hcm.webapp.admin.dto;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Node;

/**
 * Data Transfer Object class for Diagnose widget
 */

public class DiagnoseItemDTO {

	private String itemId = null;

	private String itemName = null;

	private boolean isVerifyOn = true;
	
	private List<DiagnoseItemDTO> childItems = null;
	
	private Node node = null;

	/**
	 * @param id
	 *            item id
	 */
	public DiagnoseItemDTO(String id, String name, boolean toBeDiagnosed, boolean isModule, Node node) {
		this.isVerifyOn = toBeDiagnosed;
		this.itemId = id;
		this.itemName = name;
		if (isModule) {
			this.childItems = new ArrayList<DiagnoseItemDTO>();
		}
		this.node = node;

	}

	/**
	 * Returns the item id
	 * @return
	 */
	public String getId() {
		return itemId;
	}
	
	/**
	 * Returns the item name
	 * @return
	 */
	public String getName() {
		return itemName;
	}
	
	/**
	 * Returns whether the item is to be diagnosed
	 * @return
	 */
	public boolean isTobeDiagnoed() {
		return isVerifyOn;
	}
	
	/**Returns the children if any.
	 * @return
	 */
	public List<DiagnoseItemDTO> getChildItems() {
		// Non-module items get a fresh empty list on each call, so adding to it is silently lost.
		return childItems != null ? childItems: new ArrayList<DiagnoseItemDTO>();
	}
	
	/**
	 * Adds a child to the list for a module.
	 * @param childItemToDiagnose
	 */
	public void addChildItem(DiagnoseItemDTO childItemToDiagnose){
		// Children added to a non-module item are ignored without an error.
		if (childItems == null){
			return;
		}
		childItems.add(childItemToDiagnose);

	}
	
	/**
	 * Return the corresponding Node of the module/item in Digest file.
	 * @return
	 */
	public Node getNode() {
		return node;
	}


}
