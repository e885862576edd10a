package com.ralnoro.solutions.itms.slm.app.commands;

import com.ralnoro.entities.Entity;
import com.ralnoro.rmi.Connection;
import com.ralnoro.solutions.app.util.AbstractCommand;
import com.ralnoro.solutions.app.visuals.Dialog;
import com.ralnoro.solutions.app.visuals.util.ChangeCursorCommand;
import com.ralnoro.solutions.itms.slm.SLMMidTierException;
import com.ralnoro.solutions.itms.slm.app.App;
import com.ralnoro.solutions.itms.slm.app.util.Environment;
import com.ralnoro.solutions.itms.slm.app.util.LogHandler;
import com.ralnoro.solutions.itms.slm.app.visuals.ContractWindow;
import com.ralnoro.solutions.itms.slm.app.visuals.contract.ContractResultsTabbedPane;
import com.ralnoro.solutions.itms.slm.app.visuals.util.Util;
import com.ralnoro.solutions.itms.slm.esbo.ContractESBO;
import com.ralnoro.solutions.itms.slm.esbo.ITMSESBO;
import com.ralnoro.swing.visuals.PanelInterface;

import java.awt.Component;
import java.awt.Cursor;
import java.awt.Frame;

import javax.swing.JButton;
import javax.swing.JDialog;

/**
 * Shows the logs of the last job run for the selected object.
 * 
 */
public class ViewLastLogCommand extends AbstractCommand implements JobCommandInterface
{
	private App _app = null;

	private Entity _selectedObj = null;

	private ContractESBO _esbo = null;

	/**
	 * Static, so every instance shares the connection from the most recent execute.
	 */
	static Connection _conn = null;

	private Object _component;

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

	public ContractESBO getEsbo()
	{
		return _esbo;
	}

	
	
	/**
	 * Method invoked to execute the command after it has been instantiated and
	 * all of the data attributes for reference and values have been placed on
	 * in.
	 * 
	 * @param arg Any argument that was passed into the command is passed in
	 *            this parameter. Currently no matter what one passes in based
	 *            on the <code>Action</code> instance already having reference
	 *            to some argument.
	 */
	public void execute(Object arg)
	{
		super.execute(arg);

		_app = (App) getApp();
		Environment env = _app.getEnvironment();
		_conn = env.getConnection();
		// The component is read before the null check, but nothing is shown when no object is
		// selected.
		_selectedObj = (Entity) getAction().getValue("_selectedObject");
		_component = getAction().getValue("_component");
		if (_selectedObj == null)
		{
			return;
		}

		// The same factory call serves validate, synchronize and ETL jobs; TYPE chooses the
		// business object.
		try
		{
			//notice that this will be the same whether we are starting a validate, a synchronize or an ETL job
			_esbo = (ContractESBO) ITMSESBO.factory((String) _selectedObj
					.getAttribute("TYPE"), _conn);
		}
		catch (SLMMidTierException e1)
		{
			// On failure the error is logged and no dialog is shown.
			LogHandler.log(LogHandler.ERROR, "",e1);
			return;
		}

		showDialog();

	}

	protected Frame getParentFrame()
	{

		Frame parent = null;
		if (_component != null)
		{
			parent = Util.getParentFrame((Component) _component);
			if (parent != null)
			{
				return parent;
			}
		}

		return (Frame) getApp().getAppHost().getAWTHost();
	}

	/**
	 * Follows the same flag rules as the objectives command, but passes null instead of the app to
	 * Dialog.
	 */
	protected boolean showPanel()
	{
		Frame parentWindow = getParentFrame();
		ChangeCursorCommand changeCursorCommand = new ChangeCursorCommand(
				Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		com.ralnoro.swing.visuals.util.Util.apply(parentWindow, changeCursorCommand);

		PanelInterface panelInterface = getPanelInterface();

		// Button flags for the dialog, built from the panel and the command settings
		int buttons = 0;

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

		int buttonLocation = 4;
		if (buttons == 1 || buttons == 48
				|| buttons == 50)
		{
			buttonLocation = 5;
		}

		Dialog dlg = new Dialog(parentWindow, panelInterface, true, buttons,
				buttonLocation, null);
		boolean rc = com.ralnoro.solutions.app.visuals.util.Util.showDialog(parentWindow,
				dlg);

		//Reset the Cursor
		changeCursorCommand.undoAll();

		return rc;
	}

	/** Used to display the result of the callback method */
	protected PanelInterface getPanelInterface()
	{
		return new ContractResultsTabbedPane(this);
	}

	/**
	 * Reuses the results dialog of a contract window when one exists and
	 * refreshes its logs; otherwise creates a new dialog.
	 * 
	 * @param parent
	 * @return the results dialog
	 */
	public JDialog onCreateDialog(Frame parent)
	{

		Dialog dialog = null;

		// A contract window keeps a single non-modal results dialog; later calls refresh its logs
		// rather than building a new one.
		if (_component instanceof ContractWindow)
		{
			ContractWindow cw = (ContractWindow)_component;


			if (cw.getContractResults() == null)
			{
				// The first dialog is non-modal, with flag 64 and location 4, and gets a refresh
				// button; it is stored on the window for reuse.
				dialog = new Dialog(getParentFrame(), getPanelInterface(), false,
						64, 4, _app);
				//add the refresh logs button
				JButton refreshButton = new JButton(_app.getActionMap().getAction("RefreshLogs"));
				dialog.addButton(refreshButton);

				cw.setContractResults(dialog);
			}
			else
			{
				// Assumes the stored dialog's panel is a ContractResultsTabbedPane; a subclass
				// panel of another type would fail this cast.
				dialog = cw.getContractResults();
				((ContractResultsTabbedPane) dialog.getPanel()).refreshLogs();
			}

		}
		else
		{
			// Any component other than a contract window gets a new modal dialog each time.
			dialog = new Dialog(getParentFrame(), getPanelInterface(), true,
					64, 4, _app);
		}
		return dialog;
	}

	/**
	 * Nothing to do when the dialog is closed.
	 * 
	 * @param dialog
	 */
	public void onDialogClosed(JDialog dialog)
	{
	}
}
