/*
 * Opens a dialog with the custom code of an objective. execute copies "_objective", "_node",
 * "_component" and "_measurePanel" from the action into fields. It stops when no objective is
 * present and otherwise calls showDialog. onCreateDialog builds the CustomCodeDialog on first use
 * and also publishes it on the action as "_customCodeDialog". The dialog's title comes from the
 * node's TYPE and NAME attributes, and its parent frame from the stored component, falling back to
 * the application's host window.
 */
package com.ralnoro.solutions.itms.slm.app.commands;

import com.ralnoro.entities.Entity;
import com.ralnoro.solutions.app.util.AbstractCommand;
import com.ralnoro.solutions.itms.slm.app.App;
import com.ralnoro.solutions.itms.slm.app.i18n.RB;
import com.ralnoro.solutions.itms.slm.app.visuals.CustomCodeDialog;
import com.ralnoro.solutions.itms.slm.app.visuals.util.Util;

import java.awt.Component;
import java.awt.Frame;

import javax.swing.JDialog;

/**
 * Command for viewing the Custom Code
 * 
 */
public class ViewCustomCodeCommand extends AbstractCommand
{

	//Attributes
	private App _app = null;

	/**
	 * Objective whose code the dialog edits; a null value makes execute return before any dialog.
	 */
	private Entity _objective = null;

	/**
	 * Node whose type and name go into the dialog title.
	 */
	private Entity _node = null; //for messge display	

	/**
	 * Built once per command instance; later calls return the same dialog with its first title and
	 * objective.
	 */
	private CustomCodeDialog _codeDialog = null;

	private Object _measurePanel = null;

	/**
	 * Package-visible; holds the view the command was run from and is used to find the parent
	 * frame.
	 */
	Object _component = null;

	/**
	 * Cloning is not supported; always returns null.
	 */
	public Object clone()
	{
		return null;
	}

	/**
	 * 
	 * @see com.ralnoro.solutions.app.util.AbstractCommand#execute(java.lang.Object)
	 */
	public void execute(Object arg)
	{
		super.execute(arg);

		_app = (App) getApp();

		_measurePanel = getAction().getValue("_measurePanel");

		_objective = (Entity) getAction().getValue("_objective");

		_node = (Entity) getAction().getValue("_node");

		_component = getAction().getValue("_component");

		// Only the objective is checked here; building the title also needs "_node" with TYPE and
		// NAME attributes.
		if (_objective == null)
			return;

		showDialog();
	}

	/**
	 * Builds the title for the custom code dialog
	 * @return the title for the custom code dialog
	 */
	public String getDialogTitle()
	{
		String nodeType = _node.getAttribute("TYPE").toString();
		String typeStr = null;

		// The type is compared ignoring case, so "AGREEMENT" also takes the dedicated title key.
		if (nodeType.equalsIgnoreCase("Agreement"))
		{
			typeStr = RB.getString("CustomCode.title.sla.txt");

		}

		else
		{
			// Other types look up a key built from the type, e.g. "Objective" gives
			// "Objective.txt".
			typeStr = RB.getString(nodeType + ".txt");
		}

		// When the lookup yields null, the raw type string is shown instead.
		if (typeStr == null)
		{
			typeStr = nodeType;
		}

		String semiColon = RB.getString("CustomCode.title.semiColon.txt");
		String nodeName = (_node.getAttribute("NAME")).toString().trim();
		// A blank or all-space name is shown as the untitled text.
		if (nodeName.length() == 0)
			nodeName = RB.getString("Common.Untitled.txt");

		String codeText = RB.getString("CustomCode.title.txt");
		// With code text C, separator S, type T and name N, the title is C + S + " " + T + S + " "
		// + N.
		String titleText = (codeText + semiColon + " " + typeStr + semiColon + " " + nodeName);

		return titleText;
	}

	/**
	 * 
	 * @see com.ralnoro.solutions.app.util.AbstractCommand#onCreateDialog(java.awt.Frame)
	 */
	protected JDialog onCreateDialog(Frame parent)
	{

		if (_codeDialog == null)
		{

			// The frame passed in is ignored; getParentFrame picks the window of the stored
			// component.
			_codeDialog = new CustomCodeDialog((App) getApp(), getParentFrame(),
					getDialogTitle(), _objective);

			//put the _codeDialog in the action as "_customCodeDialog"
			getAction().putValue("_customCodeDialog", _codeDialog);

		}

		return _codeDialog;
	}

	/**
	 * @return frame
	 */
	protected Frame getParentFrame()
	{
		Frame parent = null;

		// Falls back to the host window when no component was stored or it has no enclosing frame.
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
}
