package com.ralnoro.solutions.hcm.core.admin.beans;

import com.ralnoro.servlet.tbeans.menus.model.PopupMenuItem;

/**
 * This object represents a menu item and associated action id . This is used to
 * store the mapping between a menu and an action id.
 *
 */
public class MenuWithActionIdBean {

    /**
     * Either field may be null, since the no-argument constructor and both setters accept null.
     */
    private PopupMenuItem popupMenuItem;
    private String actionId;

    // Creates an empty bean with no menu item and no action id.
    public MenuWithActionIdBean() {
        this.popupMenuItem = null;
        this.actionId = null;
    }

    /**
     * Constructor
     *
     * @param pmi
     * @param actionId
     */
    public MenuWithActionIdBean(PopupMenuItem pmi, String actionId) {
        // Stores the given menu item as passed; it is not copied, so later changes to the item are
        // visible through this bean.
        this.popupMenuItem = pmi;
        this.actionId = actionId;
    }

    /**
     * @return the popupMenuItem
     */
    public PopupMenuItem getPopupMenuItem() {
        return popupMenuItem;
    }

    /**
     * @param popupMenuItem the popupMenuItem to set
     */
    public void setPopupMenuItem(PopupMenuItem popupMenuItem) {
        this.popupMenuItem = popupMenuItem;
    }

    /**
     * @return the actionId
     */
    public String getActionId() {
        return actionId;
    }

    /**
     * @param actionId the actionId to set
     */
    public void setActionId(String actionId) {
        this.actionId = actionId;
    }
}
