package com.ralnoro.solutions.itms.common.actions;

import com.ralnoro.metadata.remote.MdException;
import com.ralnoro.solutions.itms.visuals.wizards.itdatamart.ITDataMartWizard;
import com.ralnoro.swing.visuals.util.Util;
import com.ralnoro.workspace.WAWizardDialog;
import com.ralnoro.workspace.WAdminResource;
import com.ralnoro.workspace.WsAbstractAction;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.rmi.RemoteException;

/**
 * ITDataMartWizardAction Class description
 * <p/>
 * Wizard for creating an ITDataMart.
 *  
 */
public class ITDataMartWizardAction extends WsAbstractAction {

	private static final long serialVersionUID = 1L;

	private final static WAdminResource bundle = WAdminResource.getBundle(ITDataMartWizardAction.class);
	
    /*
     * Set if another wizard dialog is the parent
     */
    private WAWizardDialog m_parentWizardDialog = null;    

    /**
	 * Constructor
	 * <p/>
	 *
     */
    public ITDataMartWizardAction() {
        super(bundle, "Action.ITDataMartWizard", 258);
    }
    

	/**
	 * The argument is not used; this constructor only changes the resource key and the flags.
	 */
	public ITDataMartWizardAction(boolean parentWizardDialog) {
		super(bundle, "Action.ASW.ITDataMartWizard", 0);
	}

    /**
     * set Parent Wizard if the action is started from another wizard
     */
    public void setParentWizardDialog(WAWizardDialog parentWizardDialog) 
    {
    	m_parentWizardDialog = parentWizardDialog;
    }

	/**
	 * Action to be immediately performed when this action is triggered.
	 *
	 * @param actionEvent a eventObject associated with this action
     */
    public void actionPerformed(ActionEvent actionEvent)
    {
        try
        {
        	WAWizardDialog wizard = null;
        	
            // When a parent wizard is set, the new wizard is opened as its child.
            if (m_parentWizardDialog == null)
                wizard = new ITDataMartWizard();
            else
        	{
        		wizard = new ITDataMartWizard(m_parentWizardDialog);
        	}
            
            wizard.setSize(new Dimension(400, 300));
            Util.center(wizard);
            wizard.show();            
            
            // Runs after show() returns, so the dialog is freed once the user closes it.
            wizard.dispose();
        }
        catch(MdException mde)
        {
            mde.printStackTrace();
        }
        catch(RemoteException e)
        {
            e.printStackTrace();
        }
    }
}
