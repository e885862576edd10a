/*
 * Wraps a Swing exchange-rate-type page in an SWT wizard page. It exposes the chosen exchange-rate
 * type and adds a summary line. As an account-type listener, it passes each account-type change
 * from AccountTypeWizardPage into the Swing page.
 */
package com.ralnoro.solutions.rcp.dimensions.internal.ui.wizards;

import com.ralnoro.solutions.rcp.commons.ui.wizards.IWizardSummary;
import com.ralnoro.solutions.rcp.commons.ui.wizards.IWizardSummaryContributor;
import com.ralnoro.solutions.rcp.dimensions.core.AccountType;
import com.ralnoro.solutions.rcp.dimensions.core.ExchangeRateType;
import com.ralnoro.solutions.rcp.dimensions.internal.ui.bridge.SESAppWizardPage;
import com.ralnoro.solutions.rcp.dimensions.internal.ui.i18n.Resources;

public class ExchangeRateTypeWizardPage
    extends SESAppWizardPage
    implements IWizardSummaryContributor,
               AccountTypeWizardPage.IAccountTypeChangeListener
{

    public static final String PAGE_ID = ExchangeRateTypeWizardPage.class.getName();

	public ExchangeRateTypeWizardPage()
    {
        // Only DEFAULT_WIZARD is passed to the Swing page; unlike the account-type and CTA pages,
        // no entity provider is taken.
        super(
            new SwingExchangeRateTypeWizardPage(DEFAULT_WIZARD),
            PAGE_ID);

        setTitle(Resources.Member_New_ExchangeRateType_header_title());
        setDescription(Resources.Member_New_ExchangeRateType_description_txt());
        setHelpContext("wizmemexchrate");
    }

    private SwingExchangeRateTypeWizardPage getExchangeRateTypeWizardPage()
    {
        // The cast relies on the constructor having passed a SwingExchangeRateTypeWizardPage to
        // the superclass.
        return (SwingExchangeRateTypeWizardPage)getSwingWizardPage();
    }

    public ExchangeRateType getExchangeRateType()
    {
        // Read from the Swing page on every call, so it reflects the current selection.
        return getExchangeRateTypeWizardPage().getExchangeRateType();
    }

    /* (non-Javadoc)
     * @see com.ralnoro.solutions.rcp.commons.ui.wizards.IWizardSummaryContributor#contributeSummary(com.ralnoro.solutions.rcp.commons.ui.wizards.IWizardSummary)
     */
    public void contributeSummary(
        IWizardSummary summary )
    {
        // Pairs the resource label with the summary text of the Swing page.
        summary.addSummaryDetails(
            Resources.Member_New_ExchangeRateType_summary_txt(),
            getExchangeRateTypeWizardPage().getSummaryMessage());
    }

    /* (non-Javadoc)
     * @see com.ralnoro.solutions.rcp.dimensions.internal.ui.wizards.AccountTypeWizardPage.IAccountTypeChangeListener#accountTypeChanged(com.ralnoro.solutions.rcp.dimensions.core.AccountType)
     */
    public void accountTypeChanged(
        AccountType acctType )
    {
        // AccountTypeWizardPage calls this on the SWT thread for each radio-button click and each
        // change to its visibility, so the Swing page may receive the same type more than once.
        getExchangeRateTypeWizardPage().setAccountType(acctType);
    }
}
