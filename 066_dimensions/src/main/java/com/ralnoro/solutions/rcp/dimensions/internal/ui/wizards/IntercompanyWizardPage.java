/*
 * Puts a Swing intercompany page, built with DEFAULT_WIZARD, inside the SESAppWizardPage bridge.
 * The wizard reads the chosen IntercompanyType through getIntercompanyType and gets summary text
 * through contributeSummary. Both go through one private accessor that casts the base class's
 * Swing page.
 */
package com.ralnoro.solutions.rcp.dimensions.internal.ui.wizards;

import com.ralnoro.solutions.rcp.commons.ui.wizards.IWizardSummary;
import com.ralnoro.solutions.rcp.commons.ui.wizards.IWizardSummaryContributor;
import com.ralnoro.solutions.rcp.dimensions.core.IntercompanyType;
import com.ralnoro.solutions.rcp.dimensions.internal.ui.bridge.SESAppWizardPage;
import com.ralnoro.solutions.rcp.dimensions.internal.ui.i18n.Resources;

public class IntercompanyWizardPage extends SESAppWizardPage implements IWizardSummaryContributor 
{
	/**
	 * The page id is the fully qualified class name.
	 */
	public static final String PAGE_ID = IntercompanyWizardPage.class.getName();
	
	//------------------------------------------------------------------------
	public IntercompanyWizardPage() 
	{
		super( new SwingIntercompanyWizardPage(DEFAULT_WIZARD), PAGE_ID );
		
		this.setTitle(Resources.Member_New_Intercompany_header_title());
		this.setDescription(Resources.Member_New_Intercompany_description_txt());
	    this.setHelpContext("wizmemintercompany");
	}
	
	//------------------------------------------------------------------------
	public IntercompanyType getIntercompanyType()
	{
		// Read from the Swing page at call time, so the value follows the user's latest choice.
		return this.getIntercompanyWizardPage().getIntercompanyType();
	}
	
	//------------------------------------------------------------------------
	private SwingIntercompanyWizardPage getIntercompanyWizardPage()
	{
		// The cast holds because the constructor passes a SwingIntercompanyWizardPage to super.
		return (SwingIntercompanyWizardPage)this.getSwingWizardPage();
	}

	//------------------------------------------------------------------------
	@Override
	public void contributeSummary(IWizardSummary summary)
	{
		summary.addSummaryDetails(
				Resources.Member_New_Intercompany_summary_txt(),
				this.getIntercompanyWizardPage().getSummaryMessage() );
	}
}
