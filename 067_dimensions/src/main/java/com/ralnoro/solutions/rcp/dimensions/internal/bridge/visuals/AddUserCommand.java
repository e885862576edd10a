/*
 * Lets the user pick users and groups and adds them to a security pane. Executing the command
 * shows the dialog built by newDialog, which uses this command as its selection filter and calls
 * addUsers when the Add button fires. addUsers reads the dialog's selection and turns each item
 * into a security-pane entry that starts with the permission value given to the constructor.
 */
package com.ralnoro.solutions.rcp.dimensions.internal.bridge.visuals;

import com.ralnoro.solutions.SASSolutionsException;
import com.ralnoro.solutions.app.visuals.util.FilterInterface;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.commands.FinanceCommand;
import com.ralnoro.solutions.user.dto.GroupDTO;
import com.ralnoro.solutions.user.dto.UserDTO;
import com.ralnoro.storage.olap.OLAPException;

import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JDialog;

/**
 * Command for adding users to security page.
 */
final class AddUserCommand extends FinanceCommand implements FilterInterface {

	private SecurityPane _securityPane;
	private int _allPermissions;

	public AddUserCommand(SecurityPane securityPane, int allPermissions) {
		_securityPane = securityPane;
		_allPermissions = allPermissions;
	}

	@Override
	protected void onExecute() {
		showDialog();
	}

	/**
	 * Accepts every item, so any non-empty selection in the dialog enables the Add button.
	 */
	public boolean isMatch(Object item) {
		return true;
	}

	void addUsers() {
		AddUserDialog dialog = (AddUserDialog) getDialog();
		List list = dialog.getSelectedUsers();

		// With no selection, the security pane is not called at all.
		if ((list == null) || list.isEmpty()) {
			return;
		}
		List newUsers = new ArrayList();
		// Only UserDTO and GroupDTO items are converted; any other object in the selection is
		// skipped.
		for (int i = 0, cnt = list.size(); i < cnt; i++) {
			Object obj = list.get(i);
			if (obj instanceof UserDTO) {
				UserDTO userDTO = (UserDTO) obj;
				SP_AbstractUser user = new SP_User(userDTO.getUser(), userDTO.getUserNm(), _allPermissions);
				newUsers.add(user);
			} else if (obj instanceof GroupDTO) {
				GroupDTO groupDTO = (GroupDTO) obj;
				SP_AbstractUser group = new SP_Group(groupDTO.getGroup(), groupDTO.getGroupName(), _allPermissions);
				newUsers.add(group);
			}
		}
		// All converted entries are handed over in a single call.
		_securityPane.addUsers(newUsers);
	}

	@Override
	protected JDialog newDialog(Frame frame) throws SASSolutionsException, OLAPException {
		AddUserDialog dialog = new AddUserDialog(frame);
		dialog.setSelectionFilter(this);
		dialog.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent event) {
				addUsers();
			}
		});
		return dialog;
	}

}
