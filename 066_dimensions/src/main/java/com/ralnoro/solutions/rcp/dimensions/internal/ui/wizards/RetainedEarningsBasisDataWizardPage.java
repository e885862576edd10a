/*
 * Wraps a Swing page, built from the given EntityProvider, that collects retained earnings basis
 * data for a new member, and shows it in the wizard through SESAppWizardPage. getBasisData returns
 * the list held by the wrapped page. contributeSummary adds that page's summary message under a
 * localized label. PAGE_ID is the class's fully qualified name, which keeps it distinct from the
 * ids of the other page classes built the same way.
 */
package com.ralnoro.solutions.rcp.dimensions.internal.ui.wizards;

import com.ralnoro.solutions.rcp.commons.ui.wizards.IWizardSummary;
import com.ralnoro.solutions.rcp.commons.ui.wizards.IWizardSummaryContributor;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.RetEarnBasisData;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.visuals.EntityProvider;
import com.ralnoro.solutions.rcp.dimensions.internal.ui.bridge.SESAppWizardPage;
import com.ralnoro.solutions.rcp.dimensions.internal.ui.i18n.Resources;

import java.util.List;

public class RetainedEarningsBasisDataWizardPage
    extends SESAppWizardPage
    implements IWizardSummaryContributor
{
    public static final String PAGE_ID = RetainedEarningsBasisDataWizardPage.class.getName();

    //-------------------------------------------------------------------------
    // Construction.
    //-------------------------------------------------------------------------

    public RetainedEarningsBasisDataWizardPage(final EntityProvider prov)
    {
        // The provider goes only to the wrapped Swing page; this class keeps no reference to it.
        super(new SwingRetainedEarningsDataWizardPage(prov), PAGE_ID);

        setTitle(Resources.Member_New_REData_header_title());
        setDescription(Resources.Member_New_REData_description_txt());
        setHelpContext("wizmemretainedbasis");
    }

    //-------------------------------------------------------------------------
    // Implementation.
    //-------------------------------------------------------------------------

    private SwingRetainedEarningsDataWizardPage getRetainedEarningsDataWizardPage()
    {
        // The cast holds because the constructor passes a SwingRetainedEarningsDataWizardPage to
        // the superclass.
        return((SwingRetainedEarningsDataWizardPage)getSwingWizardPage());
    }

    //-------------------------------------------------------------------------
    // IWizardSummaryContributor
    //-------------------------------------------------------------------------

    public void contributeSummary(IWizardSummary summary)
    {
        summary.addSummaryDetails(
                Resources.Member_New_REData_summary_txt(),
                getRetainedEarningsDataWizardPage().getSummaryMessage());
    }

    //-------------------------------------------------------------------------
    // Properties.
    //-------------------------------------------------------------------------

    public List<RetEarnBasisData> getBasisData()
    {
        // Delegates on each call, so the list comes from the wrapped page at the moment of
        // calling.
        return(getRetainedEarningsDataWizardPage().getBasisData());
    }
}
