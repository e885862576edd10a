package com.ralnoro.solutions.itms.slm.app.commands;

import com.ralnoro.entities.Entity;
import com.ralnoro.solutions.app.util.AbstractCommand;
import com.ralnoro.solutions.app.visuals.Dialog;
import com.ralnoro.solutions.app.visuals.util.ChangeCursorCommand;
import com.ralnoro.solutions.itms.slm.app.App;
import com.ralnoro.solutions.itms.slm.app.i18n.RB;
import com.ralnoro.solutions.itms.slm.app.visuals.contract.ContractObjectivesPane;
import com.ralnoro.solutions.itms.slm.app.visuals.util.Util;
import com.ralnoro.swing.visuals.PanelInterface;

import java.awt.Component;
import java.awt.Cursor;
import java.awt.Frame;

/**
 * Shows the objectives of the selected object in a modal dialog.
 */
public class ViewContractObjectivesCommand extends AbstractCommand
{
	private App _app = null;

	private Entity _selectedObj = null;

	private ContractObjectivesPane _objectives = null;

	/**
	 * Cloning is not supported; always returns null.
	 */
	public Object clone()
	{
		return null;
	}

	/**
	 * Return selected object.
	 * 
	 * @return selected object
	 */
	public Entity getSelectedObject()
	{
		return _selectedObj;
	}

	/**
	 * @see com.ralnoro.solutions.app.util.AbstractCommand#execute(java.lang.Object)
	 */
	public void execute(Object arg)
	{
		super.execute(arg);

		_app = (App) getApp();

		// Without a selected object the command ends without storing a pane or showing a dialog.
		Entity selected = (Entity) getAction().getValue("_selectedObject");
		if (selected != _selectedObj)
		{
			_objectives = null;
		}
		_selectedObj = selected;
		if (_selectedObj == null)
		{
			return;
		}

		// The pane is put on the action as "_objectivesPane" so other commands can reach it.
		getAction().putValue("_objectivesPane", getPanelInterface());

		showPanel();
	}

	/**
	 * Creates the objectives pane on first use and returns it.
	 * 
	 * @return the objectives pane to render
	 */
	protected PanelInterface getPanelInterface()
	{
		//allow the extended command to provide an override
		String title = RB.getString("ContractObjectivesPropertiesPane.title.txt");

		if (_objectives == null)
		{
			// The pane is built once per selected object and then reused.
			_objectives = new ContractObjectivesPane(_app, _selectedObj, title);
		}
		
		return _objectives;
	}

	/**
	 * @return frame
	 */
	protected Frame getParentFrame()
	{
		Frame parent = null;
		// Uses the component recorded on the action; when it is absent or has no parent frame,
		// falls back to the application's host frame.
		Object component = getAction().getValue("_component");
		// check if we have placed the active view in the data
		// for this reference
		if (component != null)
		{
			parent = Util.getParentFrame((Component) component);
			if (parent != null)
			{
				return parent;
			}
		}
		return (Frame) getApp().getAppHost().getAWTHost();
	}

	/**
	 * @see com.ralnoro.solutions.app.util.AbstractCommand#showPanel()
	 */
	protected boolean showPanel()
	{
		//Set the Wait Cursor
		Frame parentWindow = getParentFrame();
		ChangeCursorCommand changeCursorCommand = new ChangeCursorCommand(
				Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		com.ralnoro.swing.visuals.util.Util.apply(parentWindow, changeCursorCommand);

		PanelInterface panelInterface = getPanelInterface();

		// Button flags for the dialog, built from the panel and the command settings
		int buttons = 0;

		// Yes/no panels start from flags 48 and all others from 1; cancel adds 2, apply adds 4
		// (never for yes/no panels), and help adds 8.
		if (panelInterface.isYesNo())
		{
			buttons = 48;
		}
		else
		{
			buttons = 1;
		}

		if (isCancelButtonDisplayed())
		{
			buttons = buttons | 2;
		}

		if (!panelInterface.isYesNo() && isApplyButtonDisplayed())
		{
			buttons = buttons | 4;
		}

		if (panelInterface.getHelpID() != null || isHelpButtonDisplayed())
		{
			buttons = buttons | 8;
		}

		// Location 5 is used only for OK alone (1), yes/no (48) and yes/no with cancel (50);
		// adding apply or help, as in 1|8 = 9, keeps location 4.
		int buttonLocation = 4;
		if (buttons == 1 || buttons == 48
				|| buttons == 50)
		{
			buttonLocation = 5;
		}

		Dialog dlg = new Dialog(parentWindow, panelInterface, true, buttons,
				buttonLocation, _app);
		boolean rc = com.ralnoro.solutions.app.visuals.util.Util.showDialog(parentWindow,
				dlg);

		//Reset the Cursor
		changeCursorCommand.undoAll();

		return rc;
	}
}
