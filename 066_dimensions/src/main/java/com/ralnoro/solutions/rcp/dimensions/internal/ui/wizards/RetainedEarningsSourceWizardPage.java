package com.ralnoro.solutions.rcp.dimensions.internal.ui.wizards;

import com.ralnoro.solutions.rcp.commons.ui.wizards.IWizardSummary;
import com.ralnoro.solutions.rcp.commons.ui.wizards.IWizardSummaryContributor;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.visuals.EntityProvider;
import com.ralnoro.solutions.rcp.dimensions.internal.ui.bridge.SESAppWizardPage;
import com.ralnoro.solutions.rcp.dimensions.internal.ui.i18n.Resources;
import com.ralnoro.storage.olap.MemberInterface;

/**
 * This wizard page allows users to select source accounts to use for a variable sourced Retained Earnings account.
 */
public class RetainedEarningsSourceWizardPage extends SESAppWizardPage implements IWizardSummaryContributor
{
	public static final String PAGE_ID = RetainedEarningsSourceWizardPage.class.getName();
	
	/**
	 * Constructor
	 * @param provider an EntityProvider
	 */
	public RetainedEarningsSourceWizardPage(EntityProvider provider)
	{
		// The Swing page is built here and handed to the superclass, which owns it.
		// getRetainedEarningsSourceWizardPage casts it back, so the two must stay the same type.
		super(new SwingRetainedEarningsSourceWizardPage(provider), PAGE_ID);
		this.setTitle(Resources.Member_New_RESource_header_title()); 
		this.setDescription(Resources.Member_New_RESource_description_txt()); 
		this.setHelpContext("wizmemretainedsource");
	}
	
	private SwingRetainedEarningsSourceWizardPage getRetainedEarningsSourceWizardPage()
	{
		// The cast holds only because the constructor always passes a
		// SwingRetainedEarningsSourceWizardPage to the superclass.
		return (SwingRetainedEarningsSourceWizardPage) this.getSwingWizardPage();
	}
	
	/**
	 * @return the accounts the user selected for the variable source of Retained Earnings
	 */
	public MemberInterface[] getSelectedMembers()
	{
		return getRetainedEarningsSourceWizardPage().getSelectedMembers();
	}

	/** 
	 * {@inheritDoc}
	 */
	public void contributeSummary(IWizardSummary summary) 
	{
		// The detail text comes from the Swing page at the time the summary is built, so it shows
		// the current selection.
		summary.addSummaryDetails(Resources.Member_New_RESource_summary_txt(), this.getRetainedEarningsSourceWizardPage().getSummaryMessage());
	}
	
}
