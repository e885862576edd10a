/*
 * Lets a running operation change its progress dialog's title and message after creation, with
 * status-bar progress turned off. Each setter stores the value in the inherited field, and refresh
 * applies both on the Swing event thread.
 */
package com.ralnoro.solutions.itms.visuals.util;

import com.ralnoro.workspace.OpRequestUI;
import com.ralnoro.workspace.WsAbstractProgressDialog;

import java.awt.Component;
import java.lang.reflect.InvocationTargetException;

import javax.swing.SwingUtilities;

public class CustomOpRequestUI extends OpRequestUI
{
	public static String CHANGE_TITLE = "EventHandler.ProgressIndicator.ChangeTitle";
	public static String CHANGE_MESSAGE = "EventHandler.ProgressIndicator.ChangeMessage";

	public CustomOpRequestUI(Component cmpParent, String sMessage, String sTitle)
	{
		super(cmpParent, sMessage, sTitle);
		super.setProgressShownOnStatusBar(false);
	}

	public void setMessage(String sMessage)
	{
		m_sMessage = sMessage;
		refresh();
	}

	public void setTitle(String sTitle)
	{
		m_sTitle = sTitle;
		refresh();
	}

	public void refresh()
	{
		try
		{
			// Blocks until the dialog is updated; it must not be called from the event dispatch
			// thread, where invokeAndWait throws an Error.
			SwingUtilities.invokeAndWait(new Runnable()
			{
				public void run()
				{
					WsAbstractProgressDialog dlg = m_dlgProgress;
					if (dlg != null)
					{
						dlg.setTitle(m_sTitle);
						dlg.setText(m_sMessage);
					}
				}
			});
		}
		catch (InterruptedException ie)
		{}
		catch (InvocationTargetException ite)
		{}
	}
}
