/*
 * Puts a Swing formula-targets page inside the SESAppWizardPage bridge, returns its chosen
 * FormulaTargetDTO array and adds its summary text to the wizard summary. Other pages feed it
 * state. setFormulaTypeWizardPage hands over the formula-type page, and accountTypeChanged,
 * received as an AccountTypeWizardPage listener, passes on the account type.
 */
package com.ralnoro.solutions.rcp.dimensions.internal.ui.wizards;

import com.ralnoro.solutions.odcs.client.model.FormulaTargetDTO;
import com.ralnoro.solutions.rcp.commons.ui.wizards.IWizardSummary;
import com.ralnoro.solutions.rcp.commons.ui.wizards.IWizardSummaryContributor;
import com.ralnoro.solutions.rcp.dimensions.core.AccountType;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.visuals.EntityProvider;
import com.ralnoro.solutions.rcp.dimensions.internal.ui.bridge.SESAppWizardPage;
import com.ralnoro.solutions.rcp.dimensions.internal.ui.i18n.Resources;

public class FormulaTargetsWizardPage extends SESAppWizardPage implements IWizardSummaryContributor, AccountTypeWizardPage.IAccountTypeChangeListener 
{
	/**
	 * Uses the simple class name, while some sibling pages use the fully qualified name, so
	 * lookups must use this constant.
	 */
	public static final String PAGE_ID = FormulaTargetsWizardPage.class.getSimpleName();

	//------------------------------------------------------------------------
	public FormulaTargetsWizardPage( EntityProvider provider )
	{
		super( new SwingFormulaTargetsPage( provider ), PAGE_ID );
		this.setTitle(Resources.Member_New_FormulaTargets_header_title());
		this.setDescription(Resources.Member_New_FormulaTargets_description_txt());
		this.setHelpContext("wizmemformulas");
		// The flag is passed to the bridge base class.
		this.setDisplayRequired(true);
	}
	
	private SwingFormulaTargetsPage getFormulaTargetsPage()
    {
    	// The cast holds because the constructor passes a SwingFormulaTargetsPage to super.
    	return (SwingFormulaTargetsPage)this.getSwingWizardPage();
    }
	
	//------------------------------------------------------------------------
    public void setFormulaTypeWizardPage( FormulaTypeWizardPage page )
    {
    	// Links the two Swing pages directly, so the targets page works with the same
    	// FormulaTypePage instance that the type page shows.
    	this.getFormulaTargetsPage().setFormulaTypePage( page.getFormulaTypePage() );
    }
	
	//------------------------------------------------------------------------
	@Override
	public void contributeSummary(IWizardSummary summary)
	{
		summary.addSummaryDetails(
				Resources.Member_New_FormulaTargets_summary_txt(),
				this.getFormulaTargetsPage().getSummaryMessage() );
	}
	
	//------------------------------------------------------------------------
	public FormulaTargetDTO[] getFormulaTargets()
	{
		return this.getFormulaTargetsPage().getFormulaTargets();
	}

	//------------------------------------------------------------------------
	@Override
	public void accountTypeChanged(AccountType acctType) 
	{
		// Forwards each account type change straight to the Swing page; nothing is stored on this
		// wrapper.
		this.getFormulaTargetsPage().setAccountType( acctType );
	}
}
