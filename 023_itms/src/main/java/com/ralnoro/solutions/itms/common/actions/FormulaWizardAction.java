package com.ralnoro.solutions.itms.common.actions;

import com.ralnoro.metadata.remote.MdException;
import com.ralnoro.solutions.itms.visuals.wizards.formula.FormulaWizard;
import com.ralnoro.swing.visuals.util.Util;
import com.ralnoro.workspace.WAWizardDialog;
import com.ralnoro.workspace.WAdminResource;
import com.ralnoro.workspace.WsAbstractAction;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.rmi.RemoteException;

/**
 * FormulaWizardAction Class description
 * <p/>
 * Opens the formula wizard.
 *
 */
public class FormulaWizardAction extends WsAbstractAction {

	private static final long serialVersionUID = 1L;

	private final static WAdminResource bundle = WAdminResource.getBundle(FormulaWizardAction.class);

    /**
	 * Constructor
	 * <p/>
     */
    public FormulaWizardAction() {
        // The flag value is passed through unchanged to WsAbstractAction.
        super(bundle, "Action.FormulaWizard", 258);
    }

	/**
	 * Action to be immediately performed when this action is triggered.
	 *
	 * @param actionEvent a eventObject associated with this action
     */
    public void actionPerformed(ActionEvent actionEvent)
    {
        try{
            WAWizardDialog wizard = new FormulaWizard();
            wizard.setSize(new Dimension(400, 300));
            Util.center(wizard);
            // dispose() runs right after show(), so the wizard is released once the dialog closes.
            wizard.show();
            wizard.dispose();
        }catch(MdException mde){
            mde.printStackTrace();
        }catch(RemoteException e){
            e.printStackTrace();
        }

    }

}
