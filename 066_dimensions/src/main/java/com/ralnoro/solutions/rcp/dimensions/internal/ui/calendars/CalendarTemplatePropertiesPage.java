/*
 * Property page that edits a calendar's year end, fiscal month pattern and member formats through
 * three embedded Swing panes. The base class calls initializeFromProperties to load the panes from
 * the adapted FiscalCalendarDTO. It calls onCommit to copy the pane values into the
 * CalendarProperties before committing. A change in the year-end pane triggers refresh on the SWT
 * thread. When the year pattern is MONTHLY, refresh disables the month pattern section and
 * switches the member formats to monthly mode.
 */
package com.ralnoro.solutions.rcp.dimensions.internal.ui.calendars;

import com.ralnoro.framework.commons.time.FiscalMonthPattern;
import com.ralnoro.framework.commons.time.FiscalYearPattern;
import com.ralnoro.solutions.app.visuals.util.Util;
import com.ralnoro.solutions.data.dto.FiscalCalendarDTO;
import com.ralnoro.solutions.rcp.commons.ui.SolutionsCommonsUIUtils;
import com.ralnoro.solutions.rcp.commons.ui.controls.CompositeControl;
import com.ralnoro.solutions.rcp.commons.ui.controls.SwingComponentControl;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.visuals.CalendarMemberFormatsPane;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.visuals.CalendarMonthPatternPane;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.visuals.CalendarYearEndPane;
import com.ralnoro.solutions.rcp.dimensions.internal.core.calendars.CalendarProperties;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import org.eclipse.swt.layout.GridData;

/**
 * Property page for editing the general properties of a calendar.
 */
public class CalendarTemplatePropertiesPage
    extends CalendarPropertiesPropertyPage
{

    // Attributes
    private CalendarYearEndPane      _yearEndPane;
    /**
     * Wraps its own month pattern pane, so the page can read and set a FiscalMonthPattern
     * directly.
     */
    private MonthPatternControl      _monthPatternControl;
    private CalendarMemberFormatsPane _memberFormatsPane;

    /**
     * Creates an instance of CalendarTemplatePropertiesPage.
     */
    public CalendarTemplatePropertiesPage() {
        super();
        // The panes are built in the constructor, before any calendar is known. Their values are
        // filled in later by initializeFromProperties.
        _yearEndPane = new CalendarYearEndPane();
        _yearEndPane.setBorder(Util.getGroupBoxBorder(_yearEndPane.getTabTitle()));
        // Action events arrive from Swing, so the refresh is posted to the SWT thread instead of
        // running here.
        _yearEndPane.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                refreshOnSWTThread();
            }
        });
        _monthPatternControl = new MonthPatternControl();
        _memberFormatsPane = new CalendarMemberFormatsPane();
        _memberFormatsPane.setBorder(Util.getGroupBoxBorder(_memberFormatsPane.getTabTitle()));

        // Add the panes to the composite
        CompositeControl parent = getCompositeControl();
        SwingComponentControl swingComponent = new SwingComponentControl(_yearEndPane);
        parent.add(swingComponent);
        // The cast requires add to have given the control GridData layout data. Turning off
        // horizontal grab keeps each section from taking extra horizontal space.
        GridData data = (GridData) swingComponent.getLayoutData();
        data.grabExcessHorizontalSpace = false;
        parent.add(_monthPatternControl);
        data = (GridData) _monthPatternControl.getLayoutData();
        data.grabExcessHorizontalSpace = false;
        swingComponent = new SwingComponentControl(_memberFormatsPane);
        parent.add(swingComponent);
        data = (GridData) swingComponent.getLayoutData();
        data.grabExcessHorizontalSpace = false;

        // Registers the help context ID used for this page.
        setHelpContext("propscalendardetails");
    }

    /*
     * @see com.ralnoro.solutions.rcp.dimensions.internal.ui.calendars.CalendarPropertiesPropertyPage#initializeFromProperties(com.ralnoro.solutions.rcp.dimensions.internal.core.calendars.CalendarProperties)
     */
    protected void initializeFromProperties(CalendarProperties properties) {
        // Loads values from the calendar DTO, not from the properties argument.
        FiscalCalendarDTO calendar = getCalendar();
        _yearEndPane.copyFrom(calendar);
        // The calendar stores a pattern key. getPattern turns it into the FiscalMonthPattern that
        // is shown, and onCommit writes getKey back, so the key round-trips.
        _monthPatternControl.setMonthPattern(FiscalMonthPattern.getPattern(calendar.getMonthPattern()));
        // Sets the monthly mode before the formats are loaded. refresh then also enables or
        // disables the month pattern section to match.
        _memberFormatsPane.setMonthlyCalendar(_yearEndPane.getYearPattern() == FiscalYearPattern.MONTHLY);
        _memberFormatsPane.setMemberFormats(calendar.getMemberFormats());
        refresh();
    }
    
    /*
     * @see com.ralnoro.solutions.rcp.dimensions.internal.ui.calendars.CalendarPropertiesPropertyPage#onCommit(com.ralnoro.solutions.rcp.dimensions.internal.core.calendars.CalendarProperties)
     */
    protected boolean onCommit(CalendarProperties properties) {
        // Writes the year-end settings first. This method always returns true, so it never vetoes
        // the commit.
        _yearEndPane.copyTo(properties);
        properties.setMonthPattern(_monthPatternControl.getMonthPattern().getKey());
        properties.setMemberFormats(_memberFormatsPane.getMemberFormats());
        return(true);
    }
    
    private void refreshOnSWTThread() {
        Runnable runnable = new Runnable() {
            public void run() {
                refresh();
            }
        };
        // Posting rather than calling refresh directly keeps the widget updates on the SWT thread.
        SolutionsCommonsUIUtils.asyncExecOnSWTThread(runnable, true);
    }

    /**
     * When the year pattern changes, the available member formats and other
     * related settings also change. This method reconciles them.
     */
    private void refresh() {
        // For example, choosing MONTHLY disables the month pattern section and puts the formats
        // pane into monthly mode. Any other pattern re-enables the section and turns monthly mode
        // off.
        boolean monthly = _yearEndPane.getYearPattern() == FiscalYearPattern.MONTHLY;
        _monthPatternControl.setEnabled(!monthly);
        _memberFormatsPane.setMonthlyCalendar(monthly);
    }

   /**
    * Custom variant for the monthly pattern pane.
    */
   class MonthPatternControl extends SwingComponentControl  {
       private CalendarMonthPatternPane _monthPatternPane;
       public MonthPatternControl() {
           super(new CalendarMonthPatternPane());
           // Keeps a typed reference to the pane passed to the superclass, so the typed getter and
           // setter below can use it.
           _monthPatternPane = (CalendarMonthPatternPane) getComponent();
           _monthPatternPane.setBorder(Util.getGroupBoxBorder(_monthPatternPane.getTabTitle()));
       }
       public FiscalMonthPattern getMonthPattern() {
           return(_monthPatternPane.getMonthPattern());
       }
       public void setMonthPattern(FiscalMonthPattern pattern) {
           _monthPatternPane.setMonthPattern(pattern);
       }
   }
}
