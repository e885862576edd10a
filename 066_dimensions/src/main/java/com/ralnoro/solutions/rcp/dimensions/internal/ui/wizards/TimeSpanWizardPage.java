/*
 * Lets the user pick a year and period from a spinner on the wrapped SwingTimeSpanPage and passes
 * those values on to ITimeSpanChangeListener objects. Calendar selections arrive through
 * calendarSelectionChanged and go to the Swing page's spinner model. Listeners are notified on
 * every spinner change and every time the page's visibility is set. Each time, the year and period
 * are freshly read from the model.
 */
package com.ralnoro.solutions.rcp.dimensions.internal.ui.wizards;

import com.ralnoro.framework.commons.time.Period;
import com.ralnoro.framework.commons.time.Year;
import com.ralnoro.solutions.data.dto.FiscalCalendarDTO;
import com.ralnoro.solutions.rcp.commons.ui.wizards.IWizardSummary;
import com.ralnoro.solutions.rcp.commons.ui.wizards.IWizardSummaryContributor;
import com.ralnoro.solutions.rcp.dimensions.internal.ui.bridge.SESAppWizardPage;
import com.ralnoro.solutions.rcp.dimensions.internal.ui.i18n.Resources;

import java.util.ArrayList;
import java.util.List;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class TimeSpanWizardPage extends SESAppWizardPage implements IWizardSummaryContributor,
    TimeCalendarSelectorWizardPage.ICalendarSelectionChangeListener {

    public static final String PAGE_ID = TimeSpanWizardPage.class.getName();

    public static interface ITimeSpanChangeListener {
        public void timeSpanChanged(Year year, Period period);
    }

    /**
     * This list is created by the first addTimeSpanChangeListener call; while it is null, firing
     * does nothing.
     */
    private List<ITimeSpanChangeListener> _listeners;

    public TimeSpanWizardPage() {
        // The Swing page must be passed here, because getTimeSpanWizardPage casts
        // getSwingWizardPage back to SwingTimeSpanPage. The listener registration below relies on
        // that cast.
        super(new SwingTimeSpanPage(), PAGE_ID);

        setTitle(Resources.Member_New_Span_header_title());
        setDescription(Resources.Member_New_Span_description_txt());

        setHelpContext("wizmemtimespan");

        // Now we can register as the change listener
        getTimeSpanWizardPage().addChangeListener(new ChangeListener() {
            @Override
            public void stateChanged(ChangeEvent event) {
                // Year and period are read when the event arrives rather than taken from the
                // event, so listeners get the spinner model's current values.
                fireTimeSpanChanged(getYear(), getPeriod());
            }
        });
    }

    private SwingTimeSpanPage getTimeSpanWizardPage() {
        return (SwingTimeSpanPage)getSwingWizardPage();
    }

    /**
     * Get the selected Year.
     *
     * @return The selected year.
     */
    public Year getYear() {
        // Year.getYear is applied to the spinner model's year value on every call, so the result
        // tracks the spinner.
        return getTimeSpanWizardPage().getYear();
    }

    /**
     * Get the selected period.
     *
     * @return The selected period.
     */
    public Period getPeriod() {
        return getTimeSpanWizardPage().getPeriod();
    }

    /**
     * Contribute to the wizard summary.
     * @param summary The wizard summary to contribute contents to.
     */
    @Override
    public void contributeSummary(IWizardSummary summary) {
        summary.addSummaryDetails(Resources.Member_New_Span_summary_txt(),
                getTimeSpanWizardPage().getSummaryMessage());
    }

    /**
     * Notification that the selected calendar has changed.
     * @param calendar The selected calendar.
     */
    @Override
    public void calendarSelectionChanged(FiscalCalendarDTO calendar) {
        // The Swing page hands the calendar to its spinner model. The model is refreshed when the
        // Swing page is next shown.
        getTimeSpanWizardPage().setCalendar(calendar);
    }

    @Override
    public void setVisible(boolean visible) {
        super.setVisible(visible);

        // This fires on hiding as well as showing, so listeners receive the current values even if
        // the spinner was never touched.
        fireTimeSpanChanged(getYear(), getPeriod());
    }

    public void addTimeSpanChangeListener(ITimeSpanChangeListener listener) {
        if(_listeners == null) {
            _listeners = new ArrayList<ITimeSpanChangeListener>(3);
        }

        // There is no duplicate check, so a listener added twice receives each notification twice.
        _listeners.add(listener);
    }

    public void removeTimeSpanChangeListener(ITimeSpanChangeListener listener) {
        if(_listeners != null) {
            _listeners.remove(listener);
        }
    }

    protected void fireTimeSpanChanged(Year year, Period period) {
        if(_listeners != null) {
            // This loops over the live list in registration order; changing the list from inside a
            // callback would cause a ConcurrentModificationException.
            for(final ITimeSpanChangeListener listener: _listeners) {
                listener.timeSpanChanged(year, period);
            }
        }
    }
}
