/*
 * Wraps a Swing page built from the given EntityProvider in the wizard-page framework. The wizard
 * can read back one chosen PeriodTypeName and get a period-type line for its summary. Both the
 * getter and contributeSummary delegate to the wrapped Swing page, so this class holds no state of
 * its own.
 */
package com.ralnoro.solutions.rcp.dimensions.internal.ui.wizards;

import com.ralnoro.framework.commons.time.PeriodTypeName;
import com.ralnoro.solutions.rcp.commons.ui.wizards.IWizardSummary;
import com.ralnoro.solutions.rcp.commons.ui.wizards.IWizardSummaryContributor;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.visuals.EntityProvider;
import com.ralnoro.solutions.rcp.dimensions.internal.ui.bridge.SESAppWizardPage;
import com.ralnoro.solutions.rcp.dimensions.internal.ui.i18n.Resources;

public class TimePeriodTypeWizardPage extends SESAppWizardPage implements IWizardSummaryContributor {

    public static final String PAGE_ID = TimePeriodTypeWizardPage.class.getName();

    public TimePeriodTypeWizardPage(EntityProvider provider) {
        // The Swing page passed to super is what getSwingWizardPage later returns. The cast in
        // getTimePeriodTypeWizardPage depends on this argument staying a SwingTimePeriodTypePage.
        super(new SwingTimePeriodTypePage(provider), PAGE_ID);

        setTitle(Resources.Member_New_PeriodType_header_title());
        setDescription(Resources.Member_New_PeriodType_description_txt());

        setHelpContext("wizmemoneperiodtype");
    }

    private SwingTimePeriodTypePage getTimePeriodTypeWizardPage() {
        return (SwingTimePeriodTypePage)getSwingWizardPage();
    }

    /**
     * Get the selected period type.
     * @return The selected period type.
     */
    public PeriodTypeName getPeriodType() {
        return getTimePeriodTypeWizardPage().getPeriodType();
    }

    /**
     * Contribute to the wizard summary.
     * @param summary The wizard summary to contribute contents to.
     */
    @Override
    public void contributeSummary(IWizardSummary summary) {
        // The summary value is the Swing page's own summary message, shown under the period-type
        // heading.
        summary.addSummaryDetails(Resources.Member_New_PeriodType_summary_txt(),
                getTimePeriodTypeWizardPage().getSummaryMessage());
    }
}
