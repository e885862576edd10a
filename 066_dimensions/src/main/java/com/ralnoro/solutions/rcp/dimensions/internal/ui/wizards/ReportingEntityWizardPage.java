/*
 * Wraps a Swing page that asks whether a new member is a reporting entity and shows it in the
 * wizard through SESAppWizardPage, under a page id equal to this class's fully qualified name.
 * isReportingEntity reads the yes/no answer from the wrapped page. contributeSummary adds that
 * page's summary message to the wizard summary under a localized label.
 */
package com.ralnoro.solutions.rcp.dimensions.internal.ui.wizards;

import com.ralnoro.solutions.rcp.commons.ui.wizards.IWizardSummary;
import com.ralnoro.solutions.rcp.commons.ui.wizards.IWizardSummaryContributor;
import com.ralnoro.solutions.rcp.dimensions.internal.ui.bridge.SESAppWizardPage;
import com.ralnoro.solutions.rcp.dimensions.internal.ui.i18n.Resources;

public class ReportingEntityWizardPage
    extends SESAppWizardPage
    implements IWizardSummaryContributor
{
    public static final String PAGE_ID = ReportingEntityWizardPage.class.getName();

    //-------------------------------------------------------------------------
    // Construction.
    //-------------------------------------------------------------------------

    public ReportingEntityWizardPage()
    {
        super(new SwingReportingEntityWizardPage(), PAGE_ID);

        setTitle(Resources.Member_New_ReportingEntity_header_title());
        setDescription(Resources.Member_New_ReportingEntity_description_txt());
        setHelpContext("wizmementity");
    }

    //-------------------------------------------------------------------------
    // Implementation.
    //-------------------------------------------------------------------------

    private SwingReportingEntityWizardPage getReportingEntityWizardPage()
    {
        // The cast holds because the constructor hands exactly this type to the superclass.
        return((SwingReportingEntityWizardPage)getSwingWizardPage());
    }

    public boolean isReportingEntity()
    {
        return getReportingEntityWizardPage().isYes();
    }

    //-------------------------------------------------------------------------
    // IWizardSummaryContributor
    //-------------------------------------------------------------------------

    public void contributeSummary(IWizardSummary summary)
    {
        summary.addSummaryDetails(Resources.Member_New_ReportingEntity_summary_txt(), getReportingEntityWizardPage().getSummaryMessage());
    }

}
