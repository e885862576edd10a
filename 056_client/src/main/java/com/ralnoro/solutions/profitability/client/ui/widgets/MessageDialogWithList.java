/*
 * Extends the JFace MessageDialog with a scrollable, multi-select list shown below the message and
 * filled from the strings given to setList. JFace calls createCustomArea while it builds the
 * dialog, and that is the point where the stored list is copied into the SWT List.
 */
package com.ralnoro.solutions.profitability.client.ui.widgets;

import java.util.ArrayList;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.List;
import org.eclipse.swt.widgets.Shell;

/**
 * 
 * Shows messages in a list
 * 
 *
 */
public class MessageDialogWithList extends MessageDialog
{
	public MessageDialogWithList(Shell parentShell, String dialogTitle, Image dialogTitleImage, String dialogMessage, int dialogImageType, String[] dialogButtonLabels, int defaultIndex) {
		super(parentShell, dialogTitle, dialogTitleImage, dialogMessage, dialogImageType, dialogButtonLabels, defaultIndex);
	}

	/**
	 * createCustomArea reads the list, so it must be set before the dialog opens. Each element is
	 * cast to String, so an element of any other type throws a ClassCastException.
	 */
	public void setList(ArrayList list)
	{
		listForMessages = list;
	}
	
	@Override
	protected Control createCustomArea(Composite parent) 
	{
		List txtDetails = new org.eclipse.swt.widgets.List(parent,  SWT.V_SCROLL | SWT.H_SCROLL | SWT.BORDER | SWT.MULTI); 
		GridData gridData = new GridData(); 
		// Filling horizontally with excess space grabbed makes the list span the full width of the
		// dialog.
		gridData.horizontalAlignment = SWT.FILL; 
		gridData.grabExcessHorizontalSpace = true; 
		txtDetails.setLayoutData(gridData);
		
		if (listForMessages != null)
		{
			for (int index = 0; index < listForMessages.size(); index++)
			{
				txtDetails.add((String)listForMessages.get(index));
			}
		}
		
		return dialogArea;
	}

	protected Control dialogArea = null;
	private ArrayList listForMessages =  null;
}
