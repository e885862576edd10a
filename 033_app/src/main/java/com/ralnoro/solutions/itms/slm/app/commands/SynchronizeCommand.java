package com.ralnoro.solutions.itms.slm.app.commands;

import com.ralnoro.solutions.itms.slm.app.i18n.RB;
import com.ralnoro.solutions.itms.slm.app.visuals.contract.ContractResultsTabbedPane;
import com.ralnoro.swing.visuals.PanelInterface;

public class SynchronizeCommand extends RunJobCommand
{
	/**
	 * Where specific execute behavior is defined
	 * @param arg Used for implicitly passed arguments (not used at this time).
	 */
	public void execute(Object arg)
	{
		super.execute(arg);
		
		// Asks for confirmation before any work starts; a result of 1 means the user declined, so
		// nothing is sent.
		int y = warnUser(RB.getString("Synchronize.Confirmation.Title.txt"),RB.getString("Synchronize.Confirmation.txt"));
		if(y == 1) return; //NO
		
        // Unlike validation, synchronizing also stops here when verifyPDB reports false, before
        // the business command is prepared.
        if(!verifyPDB()) return;
        
		prepareForBusinessCommand();
		// The returned results are shown afterwards by showDialog, which renders the panel from
		// getPanelInterface.
		this.getEsbo().synchronize(getSelectedObject());
		showDialog();
	}
	
	protected PanelInterface getPanelInterface()
	{
		return new ContractResultsTabbedPane(this);
	}
}
