package com.ralnoro.solutions.rcp.dimensions.internal.bridge.visuals;

import com.ralnoro.solutions.SASSolutionsException;
import com.ralnoro.solutions.app.visuals.DefaultPanel;
import com.ralnoro.solutions.app.visuals.EnumCheckBoxPane;
import com.ralnoro.solutions.app.visuals.util.DefaultListCellRenderer;
import com.ralnoro.solutions.app.visuals.util.DefaultListModel;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.Resources;
import com.ralnoro.solutions.security.dto.GroupActionDTO;
import com.ralnoro.solutions.security.dto.UserActionDTO;
import com.ralnoro.storage.olap.MemberInterface;
import com.ralnoro.swing.visuals.util.Util;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import org.apache.log4j.Logger;

/**
 * Security properties view that provides the mechanism to 
 * View/Add/Remove users or groups and permissions for those users or groups
 * on the OLAP metadata structures.
 * Currently, only the Read permission can be changed.
 *
 * The user list, upper part, shows a list of users or groups that
 * currently have permissions on the specified object.
 *
 * The permissions list, lower part, shows the list of permissions
 * on the specified object for the currently selected user or group in
 * the users list.
 */
public class SecurityPane extends DefaultPanel {
	/**
	 * Default object type to use when updating security on an ODCS fact query.
	 */
	private static final String DEFAULT_OBJECT_TYPE = "ODCSQuery"; //$NON-NLS-1$

  	/**
   * Instance of the object properties.
   */
	private Object _context;
  
  /**
   * List of users and/or groups.
   */
	private DefaultListModel _users = new DefaultListModel();
  /**
   * List of users and/or groups that have been removed from the pane.
   */
	private DefaultListModel _removedUsers = new DefaultListModel();
  	/**
   * List which the user can use to select users and/or groups.
   */
	private JList _usersSelector;
	private JButton _addButton;
	private JButton _removeButton;
  	/**
   * Allows the user to select the permission bits for the current user.
   */
	private EnumCheckBoxPane _permsSelector;
	/**
	 * Bit mask of every permission offered for the current context; AddUserCommand uses it as the
	 * permission set for newly added users.
	 */
	int _allPermissions;
	/**
	 * The type of object used to store security for this properties view.
	 */
	private String _objectType;
  	/**
   * Map used to quickly determine if a user/group is already in the user/group list.
   */
	private Map _usersByIDMap = new HashMap();
    	/**
   * Indicates that the properties were modified and updated to the server when updateSecurity() was executed.
   */
	private boolean _modified;

	/**
	 * Creates a properties pane to be used to view the OLAP metadata properties.
	 */
	public SecurityPane() {
		createGUI();
		setTabTitle(Resources.getSecurityPanePropsTitleTxt());
		setHelpID("tabsecurity");
	}

	/**
	 * Creates the user interface components for the SecurityPanel.
	 */
	private void createGUI() {
		// users/groups list selector
		_usersSelector = new JList();
		_usersSelector.setModel(_users);
		// Single selection is required because the permission boxes and the remove button act on
		// one selected user.
		_usersSelector.setCellRenderer(new DefaultListCellRenderer(new SP_UserOrGroupIconMap(), new SP_UserOrGroupToStringTransform()));
		_usersSelector.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		_usersSelector.getSelectionModel().addListSelectionListener(new ListSelectionListener() {
			public void valueChanged(ListSelectionEvent event) {
				// Skips intermediate events so the permission boxes are refreshed once per
				// completed selection change.
				if (!event.getValueIsAdjusting()) userChanged();
			}
		});
		// add user or group button
		String label = Resources.getSecurityPanePropsAddButtonLabelTxt();

		_addButton = new JButton();
		Util.configureMnemonicForButton(_addButton, label);
		// The remove button starts disabled because nothing is selected yet; userChanged enables
		// it later.
		_addButton.setEnabled(!isReadOnly());
		_addButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent event) {
				 AddUserCommand command = new AddUserCommand(SecurityPane.this, _allPermissions);
				 command.execute(null);
			}
		});

		// remove user or group button
		label = Resources.getSecurityPanePropsRemoveButtonLabelTxt();
		_removeButton = new JButton();
		Util.configureMnemonicForButton(_removeButton, label);
		_removeButton.setEnabled(false);
		_removeButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent event) {
				 removeUser();
			}
		});

		// assemble button panel
		JPanel buttonPanel = new JPanel();
		buttonPanel.setLayout(new FlowLayout(FlowLayout.RIGHT, 0, 5));
		buttonPanel.add(com.ralnoro.solutions.app.visuals.util.Util.createHorizontalButtonPanel(new JButton[]{_addButton, _removeButton}));

		JPanel usersPanel = new JPanel();
		usersPanel.setLayout(new BorderLayout(0, 0));

		String strLabel = Resources.getSecurityPanePropsUsersTxt();
		JLabel jLabel = new JLabel();
		Util.configureMnemonicForLabel(jLabel, strLabel);
		usersPanel.add(jLabel, BorderLayout.NORTH);
		usersPanel.add(new JScrollPane(_usersSelector), BorderLayout.CENTER);
		usersPanel.add(buttonPanel, BorderLayout.SOUTH);
		jLabel.setLabelFor(_usersSelector);

		setLayout(new GridLayout(2, 1, 5, 5));
		add(usersPanel);
	}

	/* (non-Javadoc) Overriding to manage the read-only state.
	 * @see com.ralnoro.solutions.app.visuals.DefaultPanel#setReadOnly(boolean) */
	@Override
	public void setReadOnly(boolean newValue) {
		super.setReadOnly(newValue);
		if (isReadOnly()) {
			_addButton.setEnabled(false);
			_removeButton.setEnabled(false);
		}
		else {
			_addButton.setEnabled(true);
			// Remove stays disabled when nothing is selected, even in edit mode.
			_removeButton.setEnabled(getUser() != null);
		}
	}

	/**
	 * Adds the specified users to the user list.
	 * 
	 * @param newUsers a list of AbstractUser implementations
	 */
	void addUsers(List newUsers) {
		SP_AbstractUser userToSelect = null;
		int cnt = newUsers.size();
		for (int i = 0;i < cnt;i++) {
			SP_AbstractUser user = (SP_AbstractUser) newUsers.get(i);
			// Ids already in the list are skipped, so adding a duplicate has no effect and does
			// not change the selection.
			if (!_usersByIDMap.containsKey(user.getID())) {
				_users.add(user);
				_usersByIDMap.put(user.getID(), user);
				if (userToSelect == null) userToSelect = user;
			}
		}
		// The first newly added user is selected before sorting; sortGroupsAndUsers then restores
		// that selection after reordering.
		_usersSelector.setSelectedValue(userToSelect, true);
		sortGroupsAndUsers();
	}

	/**
	 * Loads the user list from the ActionDTO for the 
	 * specified object.
	 */
	private void initialize() {
		try {
			Collection actions = SP_UserOrGroupUtil.getUserGroupActions(
					getObjectType(), 
					SP_UserOrGroupUtil.getObjectId(getContext()),
					true,
					true);
			if (actions != null) {
				for (Iterator iterator = actions.iterator(); iterator.hasNext();) {
					Object next = iterator.next();
					SP_AbstractUser newUser = null;
					if (next instanceof UserActionDTO) {
						newUser = new SP_User((UserActionDTO)next);
					}
					// A GroupActionDTO overwrites any SP_User built above; other types are
					// skipped.
					if (next instanceof GroupActionDTO) {
						newUser = new SP_Group((GroupActionDTO) next);
					}
					if (newUser != null){
						_users.add(newUser);
						_usersByIDMap.put(newUser.getID(), newUser);
					}
				}
			}
			// sort users and groups
			sortGroupsAndUsers();
			// force to an initialized state
			userChanged();
		}
		catch(SASSolutionsException ex){
			// On failure the error is logged and the pane may remain partly filled.
			Logger.getLogger(getClass()).error(ex.getMessage(), ex);
		}
	}

	void sortGroupsAndUsers(){
		if ( _users != null && !_users.isEmpty()) {
			Object selItem = _usersSelector.getSelectedValue();
			List list = new ArrayList();
			list.addAll(_users);
			// Relies on the list entries being Comparable; a non-comparable entry raises
			// ClassCastException.
			Collections.sort(list);
			_users.clear();
			_users.addAll(list);
			// The selected item is reselected by value because sorting changes its index.
			_usersSelector.setSelectedValue(selItem, true);
		}		
	}

	/**
	 * Returns the object context that this properties pane is associated with.
	 * @return the object context associated with this properties pane.
	 */
	public final Object getContext() {
		return _context;
	}

	/**
	 * Sets the object context for this properties pane.
	 * Additional security information for the specified object is displayed 
	 * in the security pane.
	 * @param context a member of a dimension.
	 */
	public void setContext(Object context) {
		if (context == null)
			throw new IllegalArgumentException("Context must be non-null."); 

		if (context instanceof MemberInterface) {
			_objectType = DEFAULT_OBJECT_TYPE;

			// Only READ and UPDATE are offered; the UPDATE box is always disabled in userChanged.
			Permission[] permissions = new Permission[]{Permission.READ, Permission.UPDATE};
			_allPermissions = Permission.READ.getBitFlag() | Permission.UPDATE.getBitFlag();
			_context = context;
			_permsSelector = new EnumCheckBoxPane(permissions);
			_permsSelector.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent event) {
					// Assumes a user is selected; userChanged disables this pane when none is, so
					// getUser() is not expected to be null here.
					int permsFlag = getUser().getPermissions();
					Permission perm = Permission.getPermission(event.getActionCommand());
					if (((AbstractButton) event.getSource()).isSelected()) {
						permsFlag = perm.addPermission(permsFlag);
					} 
					else {
						permsFlag = perm.removePermission(permsFlag);
					}
					getUser().setPermissions(permsFlag);
				}
			});

			// security check boxes, in the lower part of the view
			add(_permsSelector);
			// Must run after _permsSelector exists, because userChanged uses it.
			initialize();
			// When nothing ended up selected, the first entry is selected by default.
			if (_usersSelector.getSelectedValue() == null && !_users.isEmpty()) {
				_usersSelector.setSelectedIndex(0);
			}
		} 
		else {
			throw new IllegalArgumentException("Unrecognized context: " + context.getClass().getName());
		}
	}

	/**
	 * Returns the object type that is used by the properties pane to lookup and set 
	 * additional security for the object associated with this properties pane.
	 * The object context type and the object type defined here need to match 
	 * for the properties pane to lookup and set additional security 
	 * for the context object.
	 * @return the object type that this properties pane is looking up additional security for.
	 */
	public final String getObjectType() {
		return _objectType;
	}

	public boolean isModified() {
		return _modified;
	}

	public void setModified(boolean modified){
		_modified = modified;
	}
	
	/**
	 * Not implemented.
	 */
	@Override
	public void onApply() {
	}

	/**
	 * Updates and inserts all of the current additional security in the display.
	 */
	public void updateSecurity() {
		try {
			boolean usersModified = false;
			// Removals are sent first, so a user removed and added again keeps the new access;
			// setUserGroupActions then only sends entries flagged as modified.
			boolean usersRemoved = !_removedUsers.isEmpty();
			if (usersRemoved) {
				SP_UserOrGroupUtil.removeUserGroupActions(_removedUsers);
				_removedUsers.clear();
			}
			if (!_users.isEmpty()) {
				usersModified = SP_UserOrGroupUtil.setUserGroupActions(_users, 
					SP_UserOrGroupUtil.getObjectId(getContext()), 
					getObjectType());
			}
			// Reports removals as modified even if the removal request did not succeed, because a
			// failure raises an exception before this line.
			setModified(usersModified || usersRemoved);
		}
		catch(SASSolutionsException ex){
			 Logger.getLogger(getClass()).error(ex.getMessage(), ex);
		}
	}

	/**
	 * Returns the currently selected user object.
	 * @return selected user
	 */
	SP_AbstractUser getUser() {
		return (SP_AbstractUser) _usersSelector.getSelectedValue();
	}

	/**
	 * Called when the users selector detects a change in the selected user.
	 * Updates the permissions check boxes and the remove button for the
	 * selected user.
	 */
	final void userChanged() {
		SP_AbstractUser user = getUser();
		String userName = "";
		if (user != null) {
			String name = user.getName();
			// Falls back to the id when the name is blank, and to an empty title when the id is
			// blank too.
			if (name != null && name.trim().length() > 0)
				userName = name;
			else {
				name = user.getID();
				if (name != null && name.trim().length() > 0) userName = name;
			}
		}
		String title = Resources.getSecurityPanePropsPermsFmtTxt(userName);
		_permsSelector.setBorder(com.ralnoro.solutions.app.visuals.util.Util.getGroupBoxBorder(title));
		_permsSelector.setEnabled(user != null);
		_removeButton.setEnabled(!isReadOnly() && user != null);
		int permissions = (user != null) ? user.getPermissions() : 0;
		Component[] buttons = _permsSelector.getComponents();

		for (int i = 0;i < buttons.length;i++) {
			AbstractButton button = (AbstractButton) buttons[i];
			Permission perm = Permission.getPermission(button.getActionCommand());
			button.setSelected(perm.isAllowed(permissions));
			// UPDATE can never be edited here, and in read-only mode no box can be edited.
			if (isReadOnly() || Permission.UPDATE.getKey().equals(button.getActionCommand())) {
				button.setEnabled(false);
			}
		}
	}

	/**
	 * Removes the currently selected user from the list select list.
	 * After the currently selected user is removed, the user at the same
	 * position is selected, or the first user if there is none.
	 */
	final void removeUser() {
		SP_AbstractUser user = getUser();
		if (user != null) {
			int index = _usersSelector.getSelectedIndex();
			// Only users that already have a stored action are queued for server removal; unsaved
			// additions are simply dropped.
			if (user.getAction() != null) _removedUsers.add(user);
			_users.remove(user);
			_usersByIDMap.remove(user.getID());
			if (!_users.isEmpty()) {
				// When the removed entry was the last one, the selection wraps to the first entry,
				// e.g. removing index 2 of 3 leaves size 2, so index 0 is selected.
				if (_users.size() <= index) index = 0;
				_usersSelector.setSelectedIndex(index);
			}
		}
	}
}
