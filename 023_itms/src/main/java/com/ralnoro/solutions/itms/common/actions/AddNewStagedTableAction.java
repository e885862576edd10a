/*
 * Opens the staged-table wizard for a staging transformation model when the action fires.
 * actionPerformed switches the workspace to a wait cursor, then builds, sizes, centres and shows
 * the wizard, and disposes of it afterwards. A finally block restores the default cursor on every
 * path, and metadata or remote failures are only printed.
 */
package com.ralnoro.solutions.itms.common.actions;

import com.ralnoro.metadata.remote.MdException;
import com.ralnoro.solutions.itms.models.transformation.AbstractStagingTransformationModel;
import com.ralnoro.solutions.itms.visuals.wizards.stagedtable.StagedTableWizard;
import com.ralnoro.swing.visuals.util.Util;
import com.ralnoro.workspace.WAWizardDialog;
import com.ralnoro.workspace.WAdminResource;
import com.ralnoro.workspace.Workspace;
import com.ralnoro.workspace.WsAbstractAction;

import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.rmi.RemoteException;

public class AddNewStagedTableAction extends WsAbstractAction
{
    private static final long serialVersionUID = 1L;
    private static final WAdminResource bundle =
            WAdminResource.getBundle(AddNewStagedTableAction.class);
    
    /**
     * Handed unchanged to the StagedTableWizard constructor; it stays null when the no-argument
     * constructor is used.
     */
    private AbstractStagingTransformationModel m_stagingTransformModel;

    /**
     * Constructor
     */
	public AddNewStagedTableAction()
    {
        super(bundle, "Action.AddNewStagedTable", 258);
    }

    /**
     * Constructor
     * @param stagingTransformModel The staging initialization transformation model
     */
    public AddNewStagedTableAction(AbstractStagingTransformationModel stagingTransformModel)
    {
    	// Chains to the no-argument constructor so the bundle-driven action setup runs before the
    	// model is stored.
    	this();
    	this.m_stagingTransformModel = stagingTransformModel;
    }
    
    public void actionPerformed(ActionEvent e)
    {
        try
        {           
            WAWizardDialog wizard = null;
            try
            {
            	//wizards are 'dialogs' and are thus modal, so we're
                // ok changing the cursor before they're shown
            	Workspace.getWorkspace().setCursor
                    (Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
            	wizard = new StagedTableWizard (m_stagingTransformModel);
                wizard.setSize (new Dimension(400, 300));
                Util.center(wizard);
                wizard.show();
                // Because show blocks on a modal dialog until the user closes it, the wizard's
                // window resources are released only after the user has finished with it.
                wizard.dispose();
            }
            finally
            {
            	// The cursor is restored here even when building the wizard throws, so a failed
            	// open never leaves the workspace showing the wait cursor.
            	Workspace.getWorkspace().setCursor
                    (Cursor.getDefaultCursor());
            }            
        }
        catch (MdException mde)
        {
        	// The cursor has already been reset by the finally block, so these failures are only
        	// logged and the user sees no dialog.
        	mde.printStackTrace();
        }
        catch (RemoteException e1) {
			e1.printStackTrace();
        }
    }
    
}
