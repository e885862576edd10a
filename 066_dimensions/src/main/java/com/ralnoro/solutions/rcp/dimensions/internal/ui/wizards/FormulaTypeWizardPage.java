/*
 * Puts a FormulaTypePage built with DEFAULT_WIZARD inside the SESAppWizardPage bridge and adds its
 * summary message to the wizard summary. getFormulaTypePage is protected, so
 * FormulaTargetsWizardPage in the same package can pass this Swing page on to its targets page.
 */
package com.ralnoro.solutions.rcp.dimensions.internal.ui.wizards;

import com.ralnoro.solutions.rcp.commons.ui.wizards.IWizardSummary;
import com.ralnoro.solutions.rcp.commons.ui.wizards.IWizardSummaryContributor;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.formula.FormulaTypePage;
import com.ralnoro.solutions.rcp.dimensions.internal.ui.bridge.SESAppWizardPage;
import com.ralnoro.solutions.rcp.dimensions.internal.ui.i18n.Resources;

public class FormulaTypeWizardPage extends SESAppWizardPage implements IWizardSummaryContributor 
{
	public static final String PAGE_ID = FormulaTypeWizardPage.class.getSimpleName();

	//------------------------------------------------------------------------
	public FormulaTypeWizardPage()
	{
		// DEFAULT_WIZARD comes from the SESAppWizardPage type hierarchy; the page id is the simple
		// class name.
		super( new FormulaTypePage(DEFAULT_WIZARD), PAGE_ID );
		
        this.setTitle(Resources.Member_New_FormulaType_header_title());
		this.setDescription(Resources.Member_New_FormulaType_description_txt());
		this.setHelpContext("wizmemformulatype");
	}
	
	//------------------------------------------------------------------------
	protected FormulaTypePage getFormulaTypePage()
	{
		// The cast relies on the constructor having passed a FormulaTypePage to super.
		return (FormulaTypePage)this.getSwingWizardPage();
	}
	
	//------------------------------------------------------------------------
	@Override
	public void contributeSummary(IWizardSummary summary) 
	{
		summary.addSummaryDetails(
				Resources.Member_New_FormulaType_summary_txt(),
				this.getFormulaTypePage().getSummaryMessage() );
	}
}
