/*
 * Wraps a Swing page built from the EntityProvider so the wizard can read several chosen period
 * types as an array and show them in its summary. It also listens for calendar selection changes
 * and forwards each new calendar to the Swing page. It must be registered through
 * TimeCalendarSelectorWizardPage.addCalendarSelectionChangeListener for any calendar to reach it.
 */
package com.ralnoro.solutions.rcp.dimensions.internal.ui.wizards;

import com.ralnoro.framework.commons.time.PeriodTypeName;
import com.ralnoro.solutions.data.dto.FiscalCalendarDTO;
import com.ralnoro.solutions.rcp.commons.ui.wizards.IWizardSummary;
import com.ralnoro.solutions.rcp.commons.ui.wizards.IWizardSummaryContributor;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.visuals.EntityProvider;
import com.ralnoro.solutions.rcp.dimensions.internal.ui.bridge.SESAppWizardPage;
import com.ralnoro.solutions.rcp.dimensions.internal.ui.i18n.Resources;

public class TimePeriodTypesWizardPage extends SESAppWizardPage implements IWizardSummaryContributor,
    TimeCalendarSelectorWizardPage.ICalendarSelectionChangeListener {

    public static final String PAGE_ID = TimePeriodTypesWizardPage.class.getName();

    public TimePeriodTypesWizardPage(EntityProvider provider) {
        // The Swing page given here is the object cast back in getTimePeriodTypesWizardPage, so
        // the two must stay the same type.
        super(new SwingTimePeriodTypesPage(provider), PAGE_ID);

        setTitle(Resources.Member_New_PeriodTypes_header_title());
        setDescription(Resources.Member_New_PeriodTypes_description_txt());

        setHelpContext("wizmemperiodtypes");
    }

    private SwingTimePeriodTypesPage getTimePeriodTypesWizardPage() {
        return (SwingTimePeriodTypesPage)getSwingWizardPage();
    }

    /**
     * Get the selected period types.
     * @return The selected period types.
     */
    public PeriodTypeName[] getPeriodTypes() {
        // The array comes straight from the Swing page.
        return getTimePeriodTypesWizardPage().getPeriodTypes();
    }

    /**
     * Contribute to the wizard summary.
     * @param summary The wizard summary to contribute contents to.
     */
    @Override
    public void contributeSummary(IWizardSummary summary) {
        summary.addSummaryDetails(Resources.Member_New_PeriodTypes_summary_txt(),
                getTimePeriodTypesWizardPage().getSummaryMessage());
    }

    /**
     * Notification that the selected calendar has changed.
     * @param calendar The selected calendar.
     */
    @Override
    public void calendarSelectionChanged(FiscalCalendarDTO calendar) {
        // Every notification is forwarded as is, including a null calendar when the selector has
        // nothing selected. It is not compared with the previous calendar.
        getTimePeriodTypesWizardPage().setCalendar(calendar);
    }
}
