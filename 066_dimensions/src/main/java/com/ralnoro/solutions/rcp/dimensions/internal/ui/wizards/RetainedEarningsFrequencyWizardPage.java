/*
 * Wraps a Swing page, created with SESAppWizardPage.DEFAULT_WIZARD, on which the user chooses how
 * retained earnings roll forward for a new member. getRollFwdMethod reads that choice from the
 * wrapped page. contributeSummary adds that page's summary message to the wizard summary under a
 * localized label. The page is registered under its own fully qualified class name.
 */
package com.ralnoro.solutions.rcp.dimensions.internal.ui.wizards;

import com.ralnoro.solutions.rcp.commons.ui.wizards.IWizardSummary;
import com.ralnoro.solutions.rcp.commons.ui.wizards.IWizardSummaryContributor;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.RetEarnRollFwdMethod;
import com.ralnoro.solutions.rcp.dimensions.internal.ui.bridge.SESAppWizardPage;
import com.ralnoro.solutions.rcp.dimensions.internal.ui.i18n.Resources;

public class RetainedEarningsFrequencyWizardPage
    extends SESAppWizardPage
    implements IWizardSummaryContributor
{
    public static final String PAGE_ID = RetainedEarningsFrequencyWizardPage.class.getName();

    //-------------------------------------------------------------------------
    // Construction.
    //-------------------------------------------------------------------------

    public RetainedEarningsFrequencyWizardPage()
    {
        super(new SwingRetainedEarningsFrequencyWizardPage(SESAppWizardPage.DEFAULT_WIZARD), PAGE_ID);

        setTitle(Resources.Member_New_REFrequency_header_title());
        setDescription(Resources.Member_New_REFrequency_description_txt());
        setHelpContext("wizmemretainedforward");
    }

    //-------------------------------------------------------------------------
    // Implementation.
    //-------------------------------------------------------------------------

    private SwingRetainedEarningsFrequencyWizardPage getRetainedEarningsFrequencyWizardPage()
    {
        // The cast holds because the constructor passes a SwingRetainedEarningsFrequencyWizardPage
        // to the superclass.
        return((SwingRetainedEarningsFrequencyWizardPage)getSwingWizardPage());
    }

    //-------------------------------------------------------------------------
    // Properties.
    //-------------------------------------------------------------------------

    public RetEarnRollFwdMethod getRollFwdMethod()
    {
        // Delegates on each call, so the result reflects the wrapped page at the moment of
        // calling.
        return(getRetainedEarningsFrequencyWizardPage().getRollFwdMethod());
    }

    //-------------------------------------------------------------------------
    // IWizardSummaryContributor
    //-------------------------------------------------------------------------

    public void contributeSummary(IWizardSummary summary)
    {
        summary.addSummaryDetails(
                Resources.Member_New_REFrequency_summary_txt(),
                getRetainedEarningsFrequencyWizardPage().getSummaryMessage());
    }

}
