package com.ralnoro.solutions.itms.slm.app.commands;

import com.ralnoro.solutions.itms.slm.app.i18n.RB;
import com.ralnoro.solutions.itms.slm.app.visuals.contract.ContractResultsTabbedPane;
import com.ralnoro.swing.visuals.PanelInterface;

public class ValidateCommand extends RunJobCommand
{
	/**
	 * Where specific execute behavior is defined
	 * @param arg Used for implicitly passed arguments (not used at this time).
	 */
	public void execute(Object arg)
	{
		super.execute(arg);
		
		// Asks for confirmation first; a result of 1 means the user declined, so the validation
		// job is never started.
		int y = warnUser(RB.getString("Validate.Confirmation.Title.txt"),RB.getString("Validate.Confirmation.txt"));
		if(y == 1) return; //NO
		
		prepareForBusinessCommand();
		// Unlike synchronize, no verifyPDB check runs before this call.
		this.getEsbo().validateForETL(getSelectedObject());
		showDialog();
	}
	
	protected PanelInterface getPanelInterface()
	{
		return new ContractResultsTabbedPane(this);
	}
}
