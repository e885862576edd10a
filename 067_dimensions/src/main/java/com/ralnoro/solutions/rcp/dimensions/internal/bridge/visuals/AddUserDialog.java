package com.ralnoro.solutions.rcp.dimensions.internal.bridge.visuals;

import com.ralnoro.framework.commons.actions.ActionMap;
import com.ralnoro.solutions.app.visuals.Dialog;
import com.ralnoro.solutions.app.visuals.util.ColumnInfo;
import com.ralnoro.solutions.app.visuals.util.CommonButtons;
import com.ralnoro.solutions.app.visuals.util.DefaultTableCellRenderer;
import com.ralnoro.solutions.app.visuals.util.FilterInterface;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.FinanceApp;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.Resources;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.util.ObjectToNullTransform;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.util.UserOrGroupToStringTransform;
import com.ralnoro.solutions.user.dto.UserDTO;
import com.ralnoro.swing.util.Action;
import com.ralnoro.swing.visuals.util.Util;

import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.event.EventListenerList;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * Dialog for adding users to a security page.
 */

public class AddUserDialog extends Dialog {
	private static final String ID_COLUMN = "id";
	private static final String NAME_COLUMN = "name";
	private static final String TYPE_COLUMN = "type";

	/**
	 * Action type used for ActionEvent's fired by this dialog.
	 */
	public static final String ADD_USER_ACTION = "addUser";

	private static final String ID_LABEL = Resources.getSelectUserPaneIdColumnLabelTxt();
	private static final String NAME_LABEL = Resources.getSelectUserPaneNameColumnLabelTxt();
	private static final String TYPE_LABEL = Resources.getSelectUserPaneTypeColumnLabelTxt();
	private static final String SEARCH_TEXT_LABEL = Resources.getSelectUserGroupPaneSearchTextLabelTxt();
	private static final String SEARCH_TEXT_USERS_LABEL = Resources.getSelectUserPaneSearchTextLabelTxt();
	private static final String ADD_USER_LABEL = Resources.getAddActionLabel();
	private static final String ADD_USER_GROUPS_TITLE = Resources.getAddUserDialogTitleTxt();
	private static final String ADD_USER_TITLE = Resources.getAddUserDialogUsersOnlyTitleTxt();

	private EventListenerList listenerList;
	protected TextSearchPanel searchPanel;
	protected JButton addUserBtn;
	private FilterInterface selectionFilter; // If non-null, used to filter
												// members allowed to be
												// selected.
	private boolean searchGroups; // Flag to indicate whether dialog should
									// search for users and groups or just
									// users.
	private boolean singleSelect; // If true, only allow one user or group to be
									// selected at a time.

	/**
	 * Create a new AddUserDialog that searches for both users and groups and
	 * allows multiple selections.
	 * 
	 * @param parent
	 *            The Frame parent.
	 */
	public AddUserDialog(Frame parent) {
		this(parent, true);
	}

	/**
	 * Create a new AddUserDialog that can search for users and optionally
	 * groups. Multiple selections are allowed.
	 * 
	 * @param parent
	 *            The Frame parent.
	 * @param searchGroups
	 *            If true, both users and groups can be selected. Otherwise only
	 *            users can be located.
	 */
	public AddUserDialog(Frame parent, boolean searchGroups) {
		this(parent, searchGroups, false);
	}

	/**
	 * Create a new AddUserDialog that can search for users and optionally
	 * groups.
	 * 
	 * @param parent
	 *            The Frame parent.
	 * @param searchGroups
	 *            If true, both users and groups can be selected; otherwise only
	 *            users can be located.
	 * @param singleSelect
	 *            if true, only one selection will be allowed at a time.
	 */
	public AddUserDialog(Frame parent, boolean searchGroups, boolean singleSelect) {
		// A parent is given with no title; the title is set in createGUI depending on
		// searchGroups.
		super(parent, null, true, 4096, 4);

		this.searchGroups = searchGroups;
		this.singleSelect = singleSelect;

		// Runs after searchGroups and singleSelect are set because createGUI reads both.
		createGUI();
	}

	/**
	 * Create the GUI.
	 */
	protected void createGUI() {
		addUserBtn = new JButton();
		Util.configureMnemonicForButton(addUserBtn, ADD_USER_LABEL);
		// Replaces the button created just above, so only this labelled instance is used.
		addUserBtn = new JButton(ADD_USER_LABEL);
		Util.configureMnemonicForButton(addUserBtn, ADD_USER_LABEL);
		addUserBtn.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				fireActionPerformed();
				// Listeners run first so the button state reflects the selection after they act.
				checkAddButtonState();
			}
		});
		// Starts disabled until a matching selection exists.
		addUserBtn.setEnabled(false);

		addButton(addUserBtn);
		addButton(CommonButtons.createButton(64));
		addButton(CommonButtons.createButton(8));

		// Create search pane.
		ActionMap map = FinanceApp.getInstance();
		Action searchAction = map.getAction("SearchForUserOrGroup");

		// Let the action know that we don't want to filter users by roles.
		searchAction.putValue("searchRoles", null);
		// These values are put on the shared action from FinanceApp, so they remain for later
		// users of the same action.
		searchAction.putValue("searchGroups", searchGroups);

		searchPanel = new TextSearchPanel();

		searchPanel.setSearchAction(searchAction);

		// Set label to use based on whether searching for users & groups or
		// just users.
		if (searchGroups) {
			searchPanel.setSearchLabel(SEARCH_TEXT_LABEL);
		} else {
			searchPanel.setSearchLabel(SEARCH_TEXT_USERS_LABEL);
		}
		searchPanel.setResultsColumnInfo(getColumnInfo());

		// Plug in a cell renderer for the type column.
		DefaultTableCellRenderer typeReviewerRenderer = new DefaultTableCellRenderer(FinanceIconMap.getIconMap(),
				ObjectToNullTransform.DEFAULT_TRANSFORM);

		JTable searchResults = searchPanel.getSearchResultsView();

		// Cells of the type column, declared as UserDTO.class, are drawn as icons through this
		// renderer.
		searchResults.setDefaultRenderer(UserDTO.class, typeReviewerRenderer);

		// Keep the column widths as set; the table will have a horizontal
		// scrollbar if any columns are too wide.
		searchResults.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);

		searchPanel.sortColumn(NAME_LABEL);

		// Set selection mode if only one selection is allowed.
		if (singleSelect) {
			searchResults.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		}

		searchResults.getSelectionModel().addListSelectionListener(new ListSelectionListener() {
			public void valueChanged(ListSelectionEvent evt) {
				// Waits for the selection to settle so the button is not rechecked on every drag
				// step.
				if (!evt.getValueIsAdjusting()) {
					checkAddButtonState();
				}
			}
		});

		setPanel(searchPanel);

		if (searchGroups) {
			setTitle(ADD_USER_GROUPS_TITLE);
		} else {
			setTitle(ADD_USER_TITLE);
		}

		setCloseOnESC(true);
	}

	/**
	 * Used to enable or disable the Add button.
	 */
	void checkAddButtonState() {
		JTable searchResults = searchPanel.getSearchResultsView();
		ListSelectionModel selModel = searchResults.getSelectionModel();
		boolean enabled = !selModel.isSelectionEmpty();

		if (enabled && (getSelectionFilter() != null)) {
			int[] selRows = searchResults.getSelectedRows();

			if ((selRows != null) && (selRows.length > 0)) {
				// The filter receives the selected row objects together in one call, not one row
				// at a time.
				enabled = getSelectionFilter().isMatch(com.ralnoro.solutions.app.visuals.util.TableUtil.getRowObjects(
						selRows, searchResults));
			}
		}

		addUserBtn.setEnabled(enabled);
	}

	/**
	 * Limit users found in search to only those with the given roles.
	 * 
	 * @param roles
	 *            The roles used for searching.
	 */
	public void setRoles(int[] roles) {
		final Action searchAction = searchPanel.getSearchAction();

		// Writes to the shared search action, replacing the null set in createGUI.
		searchAction.putValue("searchRoles", roles);
	}

	/**
	 * Return the {@link FilterInterface} used to filter items selectable in
	 * this dialog. This is different from the search results filter, which is
	 * used to filter the users displayed in the search results table and is set
	 * by setRoles.
	 * 
	 * @return The filter used to determine the items selectable in this dialog
	 *         or null.
	 */
	public final FilterInterface getSelectionFilter() {
		return selectionFilter;
	}

	/**
	 * Set the FilterInterface used to determine the items selectable in this
	 * dialog.
	 * 
	 * @param newValue
	 *            The filter or null.
	 */
	public void setSelectionFilter(FilterInterface newValue) {
		selectionFilter = newValue;
	}

	/**
	 * Defines the table columns for the search results.
	 * 
	 * @return a List of ColumnInfo objects defining the columns
	 */
	private List getColumnInfo() {
		ColumnInfo idInfo = new ColumnInfo(ID_COLUMN, ID_LABEL, String.class, UserOrGroupToStringTransform.ID_TRANSFORM);

		idInfo.setPreferredWidth(150);
		idInfo.setRequired(true);

		ColumnInfo nameInfo = new ColumnInfo(NAME_COLUMN, NAME_LABEL, String.class,
				UserOrGroupToStringTransform.NAME_TRANSFORM);

		nameInfo.setPreferredWidth(270);

		ColumnInfo typeInfo = new ColumnInfo(TYPE_COLUMN, TYPE_LABEL, UserDTO.class, null);

		// Narrow fixed column with no header, holding only the type icon.
		typeInfo.setStaticWidth(20);
		typeInfo.setHeaderDisplayed(false);
		typeInfo.setRequired(true);

		List columnInfo = new ArrayList();

		// Type comes first, then id, then name.
		columnInfo.add(typeInfo);
		columnInfo.add(idInfo);
		columnInfo.add(nameInfo);

		return columnInfo;
	}

	/**
	 * Return a list of the selected users (which may be UserDTO's, GroupDTO's,
	 * or a mix).
	 * 
	 * @return The selected users.
	 */
	public List getSelectedUsers() {
		return searchPanel.getSelectedResults();
	}

	/**
	 * @return The ListenerList used by this dialog
	 */
	public EventListenerList getListenerList() {
		// Created lazily so listeners can be added at any time.
		if (listenerList == null) {
			listenerList = new EventListenerList();
		}

		return listenerList;
	}

	/**
	 * @param l
	 *            The ActionListener to add.
	 */
	public void addActionListener(ActionListener l) {
		getListenerList().add(ActionListener.class, l);
	}

	/**
	 * @param l
	 *            The ActionListener to remove.
	 */
	public void removeActionListener(ActionListener l) {
		getListenerList().remove(ActionListener.class, l);
	}

	/**
	 * Notify all listeners of the fired event.
	 */
	protected void fireActionPerformed() {
		Object[] listeners = getListenerList().getListenerList();
		ActionEvent event = new ActionEvent(this, ActionEvent.ACTION_PERFORMED, ADD_USER_ACTION);

		// EventListenerList holds pairs of class and listener, so the instanceof check skips the
		// class entries.
		for (int i = 0; i < listeners.length; i++) {
			if (listeners[i] instanceof ActionListener) {
				((ActionListener) listeners[i]).actionPerformed(event);
			}
		}
	}
}
