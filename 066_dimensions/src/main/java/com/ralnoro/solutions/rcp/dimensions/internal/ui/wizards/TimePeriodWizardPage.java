package com.ralnoro.solutions.rcp.dimensions.internal.ui.wizards;

import com.ralnoro.solutions.rcp.commons.ui.wizards.IWizardSummary;
import com.ralnoro.solutions.rcp.commons.ui.wizards.IWizardSummaryContributor;
import com.ralnoro.solutions.rcp.dimensions.internal.ui.bridge.SESAppWizardPage;
import com.ralnoro.solutions.rcp.dimensions.internal.ui.i18n.Resources;

import java.util.Date;

/**
 * Wizard page wrapping SwingTimePeriodPage to collect a start and end date and report them in the
 * summary.
 */
public class TimePeriodWizardPage extends SESAppWizardPage implements IWizardSummaryContributor {

    public static final String PAGE_ID = TimePeriodWizardPage.class.getName();

    public TimePeriodWizardPage() {
        super(new SwingTimePeriodPage(), PAGE_ID);

        setTitle(Resources.Member_New_Period_header_title());
        setDescription(Resources.Member_New_Period_description_txt());

        setHelpContext("wizmemperioddates");
    }

    /**
     * The cast relies on the constructor always supplying a SwingTimePeriodPage.
     */
    private SwingTimePeriodPage getTimePeriodWizardPage() {
        return (SwingTimePeriodPage)getSwingWizardPage();
    }

    /**
     * Get the start date.
     * @return The start date.
     */
    public Date getStartDate() {
        return getTimePeriodWizardPage().getStartDate();
    }

    /**
     * Get the end date.
     * @return The end date.
     */
    public Date getEndDate() {
        return getTimePeriodWizardPage().getEndDate();
    }

    /**
     * Contribute to the wizard summary.
     * @param summary The wizard summary to contribute contents to.
     */
    @Override
    public void contributeSummary(IWizardSummary summary) {
        summary.addSummaryDetails(Resources.Member_New_Period_summary_txt(),
                getTimePeriodWizardPage().getSummaryMessage());
    }
}
