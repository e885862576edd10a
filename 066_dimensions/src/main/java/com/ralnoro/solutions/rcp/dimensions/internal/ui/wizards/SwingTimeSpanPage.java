package com.ralnoro.solutions.rcp.dimensions.internal.ui.wizards;

import com.ralnoro.framework.commons.time.Period;
import com.ralnoro.framework.commons.time.Year;
import com.ralnoro.solutions.app.visuals.wizards.WorkerPage2;
import com.ralnoro.solutions.data.dto.FiscalCalendarDTO;
import com.ralnoro.solutions.rcp.dimensions.internal.ui.bridge.SESAppWizardPage;
import com.ralnoro.solutions.rcp.dimensions.internal.ui.i18n.Resources;
import com.ralnoro.visuals.AutoSizingGridLayout;

import java.awt.SystemColor;

import javax.swing.JComponent;
import javax.swing.JSpinner;
import javax.swing.event.ChangeListener;

/**
 * Swing page holding a single spinner backed by a CalendarSpinnerModel; it has no usable value
 * until setCalendar supplies a calendar.
 */
@SuppressWarnings("serial")
class SwingTimeSpanPage extends WorkerPage2 {
    public static final String PAGE_ID = SwingTimeSpanPage.class.getName();

    private JSpinner _spinner;
    private CalendarSpinnerModel _spinnerModel;

    /**
     * Construct the page.
     */
    public SwingTimeSpanPage() {
        super(SESAppWizardPage.DEFAULT_WIZARD, Resources.Member_New_Span_header_title(),
                Resources.Member_New_Span_description_txt());

        setHelpTopic("wizmemtimespan");

        getWorkerPanel().setLayout(new AutoSizingGridLayout(0, 1, 0, 0, false, false, true));

        _spinner = new JSpinner();
        getWorkerPanel().add(_spinner);

        // The field is always null here in a constructor, so this block always runs; the model is
        // set before the editor is read because setModel replaces the editor.
        if(_spinnerModel == null) {
            _spinnerModel = new CalendarSpinnerModel();
            _spinner.setModel(_spinnerModel);

            // The text field background is set after setModel, since an editor taken before the
            // model change would be discarded.
            JComponent editorComp = _spinner.getEditor();
            if(editorComp instanceof JSpinner.DefaultEditor) {
                ((JSpinner.DefaultEditor)editorComp).getTextField().setBackground(SystemColor.text);
            }
        }
    }

    /**
     * Add a change listener to this spinner to listen for model changes.
     * @param listener The listener to listen for changes.
     */
    public void addChangeListener(ChangeListener listener) {
        // Listeners go on the spinner, not the model, so they fire on every value change of the
        // shown spinner.
        _spinner.addChangeListener(listener);
    }

    /**
     * Return a summary of this page of the wizard.
     * @return A summary of this page of the wizard.
     */
    public String getSummaryMessage() {
        if(_spinnerModel == null) {
            return "";
        }
        else {
            // Assumes the model's values are Strings; a non-String value would throw
            // ClassCastException.
            return (String)_spinnerModel.getValue();
        }
    }

    /**
     * Get the year represented by the value in the spinner.
     * @return The year represented by the value in the spinner.
     */
    public Year getYear() {
        return Year.getYear(_spinnerModel.getYear());
    }

    /**
     * Get the period represented by the value in the spinner.
     * @return The period represented by the value in the spinner.
     */
    public Period getPeriod() {
        return _spinnerModel.getPeriod();
    }

    @Override
    protected void onShowPage() {
        // Rebuilds the model each time the page is shown, so a calendar chosen on an earlier page
        // is reflected.
        _spinnerModel.refresh();
    }

    /**
     * Set the calendar whose year offsets we want to make a spinner model for.
     * @param calendar The calendar whose year offsets we want to make a spinner model for.
     */
    public void setCalendar(FiscalCalendarDTO calendar) {
        _spinnerModel.setCalendar(calendar);
    }
}
