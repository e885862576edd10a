/*
 * Base for edit actions that delete something only after the user confirms. run shows a Yes/No
 * warning box over the application shell, using the subclass's confirmation text. Only a Yes
 * answer calls the subclass's doRemove.
 */
package com.ralnoro.solutions.profitability.client.ui.action;

import com.ralnoro.solutions.profitability.client.Application;
import com.ralnoro.solutions.profitability.client.interfaces.WorkspaceActionType;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.MessageBox;

public abstract class RemoveItemAction extends WorkspaceAction {
	public RemoveItemAction()
	{
		super(WorkspaceActionType.ItemEdit, "Application.Remove");
	}

	public RemoveItemAction(String resourceIdPrefix) {
		super(WorkspaceActionType.ItemEdit, resourceIdPrefix);
	}
	
    public void run() 
    {
		MessageBox msg = new MessageBox(Application.getInstance().getShell(), SWT.ICON_WARNING | SWT.YES | SWT.NO);
		msg.setText(Application.getInstance().getWindowTitle());
		msg.setMessage(getConfirmationText());
		// open blocks until the box is dismissed, and any answer other than Yes skips removal.
		int response = msg.open();
		
		if (response == SWT.YES)
		{
			doRemove();
		}    	
    }
    
    protected abstract String getConfirmationText();
    
    protected abstract void doRemove();
}
