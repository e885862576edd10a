/*
 * Wraps a Swing page for picking CTA source members from the entity provider in an SWT wizard
 * page. It exposes the selected members and adds a summary line built from the Swing page's
 * summary text.
 */
package com.ralnoro.solutions.rcp.dimensions.internal.ui.wizards;

import com.ralnoro.solutions.rcp.commons.ui.wizards.IWizardSummary;
import com.ralnoro.solutions.rcp.commons.ui.wizards.IWizardSummaryContributor;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.visuals.EntityProvider;
import com.ralnoro.solutions.rcp.dimensions.internal.ui.bridge.SESAppWizardPage;
import com.ralnoro.solutions.rcp.dimensions.internal.ui.i18n.Resources;
import com.ralnoro.storage.olap.MemberInterface;

public class CTASourceWizardPage
    extends SESAppWizardPage
    implements IWizardSummaryContributor
{
    public static final String PAGE_ID = CTASourceWizardPage.class.getName();

    public CTASourceWizardPage(
        EntityProvider provider )
    {
        // DEFAULT_WIZARD is not declared in this class; it is handed to the Swing page along with
        // the provider.
        super(
            new SwingCTASourceWizardPage(DEFAULT_WIZARD, provider),
            PAGE_ID);

        setTitle(Resources.Member_New_CTASource_header_title());
        setDescription(Resources.Member_New_CTASource_description_txt());
        setHelpContext("wizmemcta");
    }

    private SwingCTASourceWizardPage getCTASourceWizardPage()
    {
        // The cast relies on the constructor having passed a SwingCTASourceWizardPage to the
        // superclass.
        return (SwingCTASourceWizardPage)getSwingWizardPage();
    }

    public MemberInterface[] getSelectedMembers()
    {
        // Delegates directly to the Swing page; no copy or null check is made here.
        return getCTASourceWizardPage().getSelectedMembers();
    }

    /* (non-Javadoc)
     * @see com.ralnoro.solutions.rcp.commons.ui.wizards.IWizardSummaryContributor#contributeSummary(com.ralnoro.solutions.rcp.commons.ui.wizards.IWizardSummary)
     */
    public void contributeSummary(
        IWizardSummary summary )
    {
        summary.addSummaryDetails(
            Resources.Member_New_CTASource_summary_txt(),
            getCTASourceWizardPage().getSummaryMessage());
    }
}
