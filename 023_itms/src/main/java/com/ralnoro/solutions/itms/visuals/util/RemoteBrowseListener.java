/*
 * Fills a path text field from a file chooser when its button is pressed, but only once an
 * application server has been set and reports itself open. The chooser opens at the field's
 * current text, trimmed, and setDirectoryOnly decides whether plain files may be chosen as well as
 * directories.
 */
package com.ralnoro.solutions.itms.visuals.util;

import com.ralnoro.workspace.WsAppServer;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JFileChooser;
import javax.swing.text.JTextComponent;

/**
 * Browses the file system of the application server for a path and puts the chosen path into the
 * text field.
 */
public class RemoteBrowseListener implements ActionListener
{
	private final JTextComponent _pathField;

	private WsAppServer _appServer = null;

	/**
	 * False lets both files and directories be chosen; true limits the chooser to directories.
	 */
	private boolean _directoryOnly = false;

	public RemoteBrowseListener(JTextComponent pathField)
	{
		_pathField = pathField;
	}

	public void setAppServer(WsAppServer appServer)
	{
		_appServer = appServer;
	}

	public void setDirectoryOnly(boolean directoryOnly)
	{
		_directoryOnly = directoryOnly;
	}

	public void actionPerformed(ActionEvent ae)
	{
		// Without an open application server there is no file system to browse.
		if (_appServer == null || !_appServer.isOpen())
			return;
		JFileChooser chooser = new JFileChooser(_pathField.getText().trim());
		chooser.setFileSelectionMode(_directoryOnly ? JFileChooser.DIRECTORIES_ONLY : JFileChooser.FILES_AND_DIRECTORIES);
		if (chooser.showOpenDialog(_pathField) == JFileChooser.APPROVE_OPTION)
			_pathField.setText(chooser.getSelectedFile().getAbsolutePath());
	}
}
