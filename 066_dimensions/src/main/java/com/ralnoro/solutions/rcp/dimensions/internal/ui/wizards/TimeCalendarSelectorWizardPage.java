/*
 * Presents a single-selection table of fiscal calendars and exposes the chosen one as a
 * FiscalCalendarDTO. Each time the page's visibility is set, it pushes the current selection, or
 * null, to every registered ICalendarSelectionChangeListener. This lets pages that depend on the
 * calendar adjust before they are shown. Listeners are held in a lazily created list and notified
 * in the order they were added.
 */
package com.ralnoro.solutions.rcp.dimensions.internal.ui.wizards;

import com.ralnoro.solutions.data.dto.FiscalCalendarDTO;
import com.ralnoro.solutions.rcp.commons.ui.wizards.IWizardSummary;
import com.ralnoro.solutions.rcp.commons.ui.wizards.IWizardSummaryContributor;
import com.ralnoro.solutions.rcp.commons.ui.wizards.ObjectSelectorPage;
import com.ralnoro.solutions.rcp.dimensions.internal.ui.i18n.Resources;
import com.ralnoro.solutions.rcp.dimensions.ui.calendars.CalendarsTableControl;

import java.util.ArrayList;
import java.util.List;

public class TimeCalendarSelectorWizardPage extends ObjectSelectorPage
    implements IWizardSummaryContributor {

    public static final String PAGE_ID = TimeCalendarSelectorWizardPage.class.getName();

    public static interface ICalendarSelectionChangeListener {
        public void calendarSelectionChanged(FiscalCalendarDTO calendar);
    }

    /**
     * This list stays null until the first listener is added, so the add, remove and fire methods
     * all check for null first.
     */
    private List<ICalendarSelectionChangeListener> _listeners;

    public TimeCalendarSelectorWizardPage() {
        super(PAGE_ID, new CalendarsTableControl());

        // Single selection keeps getSelectedObject to at most one object, which getCalendar then
        // casts to FiscalCalendarDTO.
        getSelector().setMultiSelectionAllowed(false);

        setTitle(Resources.Member_New_Calendar_header_title());
        setDescription(Resources.Member_New_Calendar_description_txt());

        setHelpContext("wizmemcaltemplate");
    }

    public FiscalCalendarDTO getCalendar() {
        FiscalCalendarDTO rval;
        // With no selection the result is null; any other selected type would make the cast throw
        // ClassCastException.
        Object selection = getSelectedObject();
        if(selection != null) {
            rval = (FiscalCalendarDTO)selection;
        } else {
            rval = null;
        }
        return rval;
    }

    @Override
    public void contributeSummary(IWizardSummary summary) {
        FiscalCalendarDTO calendar = getCalendar();
        // With no calendar selected, the summary line gets an empty string in place of a name.
        summary.addSummaryDetails(Resources.Member_New_Calendar_summary_txt(), (calendar != null)? calendar.getName(): "");
    }

    @Override
    public void setVisible(boolean visible) {
        super.setVisible(visible);

        // This fires on hiding as well as showing, and uses the selection as it stands after
        // super.setVisible. A null calendar is passed on unchanged.
        fireCalendarSelectionChanged(getCalendar());
    }

    public void addCalendarSelectionChangeListener(ICalendarSelectionChangeListener listener) {
        if(_listeners == null) {
            _listeners = new ArrayList<ICalendarSelectionChangeListener>(3);
        }

        // There is no duplicate check, so a listener added twice is notified twice per fire.
        _listeners.add(listener);
    }

    public void removeCalendarSelectionChangeListener(ICalendarSelectionChangeListener listener) {
        if(_listeners != null) {
            _listeners.remove(listener);
        }
    }

    protected void fireCalendarSelectionChanged(FiscalCalendarDTO calendar) {
        if(_listeners != null) {
            // This loops over the live list, so a listener that adds or removes listeners while
            // being notified would cause a ConcurrentModificationException.
            for(final ICalendarSelectionChangeListener listener: _listeners) {
                listener.calendarSelectionChanged(calendar);
            }
        }
    }
}
