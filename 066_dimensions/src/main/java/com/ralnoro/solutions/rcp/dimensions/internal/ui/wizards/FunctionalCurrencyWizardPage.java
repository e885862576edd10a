/*
 * Puts a Swing currency page inside the SESAppWizardPage bridge, building it from the entity
 * provider's metadata. The wizard reads the chosen functional currency member through
 * getFunctionalCurrency and gets summary text through contributeSummary. Both calls go to the same
 * Swing page instance held by the base class.
 */
package com.ralnoro.solutions.rcp.dimensions.internal.ui.wizards;

import com.ralnoro.solutions.rcp.commons.ui.wizards.IWizardSummary;
import com.ralnoro.solutions.rcp.commons.ui.wizards.IWizardSummaryContributor;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.visuals.EntityProvider;
import com.ralnoro.solutions.rcp.dimensions.internal.ui.bridge.SESAppWizardPage;
import com.ralnoro.solutions.rcp.dimensions.internal.ui.i18n.Resources;
import com.ralnoro.storage.olap.MemberInterface;

public class FunctionalCurrencyWizardPage extends SESAppWizardPage implements IWizardSummaryContributor 
{
	/**
	 * The page id is the fully qualified class name, not the simple name used by some sibling
	 * pages.
	 */
	public static final String PAGE_ID = FunctionalCurrencyWizardPage.class.getName();

	//------------------------------------------------------------------------
	public FunctionalCurrencyWizardPage( EntityProvider provider )
	{
		// Only the provider's metadata is passed on; the provider itself is not kept by this page.
		super( new SwingCurrenciesWizardPage(provider.getMetadata()), PAGE_ID );
		
		this.setTitle(Resources.Member_New_FunctionalCurrency_header_title());
		this.setDescription(Resources.Member_New_FunctionalCurrency_description_txt());
	    this.setHelpContext("wizmemcurrency");
	}
	
	//------------------------------------------------------------------------
	private SwingCurrenciesWizardPage getCurrenciesWizardPage()
    {
        return (SwingCurrenciesWizardPage)this.getSwingWizardPage();
    }
	
	//------------------------------------------------------------------------
	public MemberInterface getFunctionalCurrency()
	{
		// Read from the Swing page at call time, so it reflects the selection at the moment the
		// wizard asks.
		return this.getCurrenciesWizardPage().getSelectedMember();
	}

	//------------------------------------------------------------------------
	@Override
	public void contributeSummary(IWizardSummary summary)
	{
		summary.addSummaryDetails(
	            Resources.Member_New_FunctionalCurrency_summary_txt(), 
	            this.getCurrenciesWizardPage().getSummaryMessage() );
	}
}
