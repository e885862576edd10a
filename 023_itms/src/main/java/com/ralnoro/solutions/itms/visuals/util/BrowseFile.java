package com.ralnoro.solutions.itms.visuals.util;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JFileChooser;
import javax.swing.text.JTextComponent;

/**
 * General component to browse files. Pluggable component that can be configured
 * to use with any file field.
 * 
 * 
 */
public class BrowseFile implements ActionListener
{

	private JTextComponent _fileField = null;

	/**
	 * One chooser per instance, so it reopens in the directory it last showed.
	 */
	private JFileChooser _chooser = new JFileChooser();

	/**
	 * Creates the BrowseFile object
	 * 
	 * @param fileField is the file field to update when existing file is
	 *            selected
	 */
	public BrowseFile(JTextComponent fileField)
	{
		this._fileField = fileField;
	}

	/**
	 * Shows the file chooser and puts the chosen file's absolute path into the file field.
	 */
	public void actionPerformed(ActionEvent ae)
	{
		// A null parent centres the dialog on the screen rather than on the owner window.
		int returnVal = _chooser.showOpenDialog(null);
		if (returnVal == JFileChooser.APPROVE_OPTION)
		{
			// The field changes only on approval; cancel or error leaves it untouched.
			_fileField.setText(_chooser.getSelectedFile().getAbsolutePath());
		}
	}

	/**
	 * Sets the file selection mode of the file chooser.
	 */
	public void setFileSelectionMode(int mode)
	{
		// Takes one of the JFileChooser mode constants and affects all later dialogs.
		_chooser.setFileSelectionMode(mode);
	}
}
