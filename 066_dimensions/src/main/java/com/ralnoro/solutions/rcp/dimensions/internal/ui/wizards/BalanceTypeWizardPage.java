/*
 * Wraps a Swing balance-type page in an SWT wizard page. It exposes the chosen balance type and
 * adds a summary line. When registered with AccountTypeWizardPage as a listener, it forwards each
 * account-type change to the Swing page.
 */
package com.ralnoro.solutions.rcp.dimensions.internal.ui.wizards;

import com.ralnoro.solutions.rcp.commons.ui.wizards.IWizardSummary;
import com.ralnoro.solutions.rcp.commons.ui.wizards.IWizardSummaryContributor;
import com.ralnoro.solutions.rcp.dimensions.core.AccountType;
import com.ralnoro.solutions.rcp.dimensions.core.BalanceType;
import com.ralnoro.solutions.rcp.dimensions.internal.ui.bridge.SESAppWizardPage;
import com.ralnoro.solutions.rcp.dimensions.internal.ui.i18n.Resources;

public class BalanceTypeWizardPage
    extends SESAppWizardPage
    implements IWizardSummaryContributor,
               AccountTypeWizardPage.IAccountTypeChangeListener
{
    public static final String PAGE_ID = BalanceTypeWizardPage.class.getName();

    public BalanceTypeWizardPage()
    {
        super(
            new SwingBalanceTypeWizardPage(),
            PAGE_ID);

        setTitle(Resources.Member_New_BalanceTypePage_header_title());
        setDescription(Resources.Member_New_BalanceTypePage_description_txt());
        setHelpContext("wizmembaltype");
    }

    /**
     * The cast relies on the Swing page passed to the superclass constructor being a
     * SwingBalanceTypeWizardPage.
     */
    private SwingBalanceTypeWizardPage getBalanceTypeWizardPage()
    {
        return (SwingBalanceTypeWizardPage)getSwingWizardPage();
    }

    public BalanceType getBalanceType()
    {
        // Delegates to the Swing page on every call, so the value is never cached here.
        return getBalanceTypeWizardPage().getBalanceType();
    }

    /* (non-Javadoc)
     * @see com.ralnoro.solutions.rcp.commons.ui.wizards.IWizardSummaryContributor#contributeSummary(com.ralnoro.solutions.rcp.commons.ui.wizards.IWizardSummary)
     */
    public void contributeSummary(
        IWizardSummary summary )
    {
        // Pairs the resource label with the summary text of the Swing page.
        summary.addSummaryDetails(
            Resources.Member_New_BalanceTypePage_summary_txt(),
            getBalanceTypeWizardPage().getSummaryMessage());
    }

    /* (non-Javadoc)
     * @see com.ralnoro.solutions.rcp.dimensions.internal.ui.wizards.AccountTypeWizardPage.IAccountTypeChangeListener#accountTypeChanged(com.ralnoro.solutions.rcp.dimensions.core.AccountType)
     */
    public void accountTypeChanged(
        AccountType acctType )
    {
        // AccountTypeWizardPage calls this on the SWT thread, once per radio-button click and
        // again on every change to its visibility, so the same type can arrive repeatedly.
        getBalanceTypeWizardPage().setAccountType(acctType);
    }
}
