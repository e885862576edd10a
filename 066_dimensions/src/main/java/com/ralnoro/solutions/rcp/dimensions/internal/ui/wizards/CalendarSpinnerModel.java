/*
 * A Swing spinner model that steps through fiscal years one at a time and shows each year as a
 * text description. It keeps an integer year, and getValue builds the fiscal-year period for it
 * from the calendar given to setCalendar, then formats the period's start and end dates for the
 * current data locale. Any change to the year or the calendar fires a state change so attached
 * spinners redraw.
 */
package com.ralnoro.solutions.rcp.dimensions.internal.ui.wizards;

import com.ralnoro.framework.commons.time.FiscalCalendarDefinition;
import com.ralnoro.framework.commons.time.HierarchyGenerator;
import com.ralnoro.framework.commons.time.Period;
import com.ralnoro.solutions.data.dto.FiscalCalendarDTO;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.DimensionsMode;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.util.TimeUtil;

import java.util.Calendar;
import java.util.GregorianCalendar;

import javax.swing.AbstractSpinnerModel;
import javax.swing.tree.DefaultMutableTreeNode;

final class CalendarSpinnerModel
    extends AbstractSpinnerModel
{
    /**
     * Set at construction to the current year of a default GregorianCalendar.
     */
    private int _year;
    /**
     * Null until setCalendar is called; while it is null, getPeriod and getValue both return null.
     */
    private FiscalCalendarDTO _calendar;

    public CalendarSpinnerModel()
    {
        // setYear passes through setValue, and _year starts at 0, so the comparison there differs
        // and the year is stored.
        Calendar calendar = new GregorianCalendar();
        setYear(calendar.get(Calendar.YEAR));
    }
    
    public void setCalendar(
        FiscalCalendarDTO calendar )
    {
        _calendar = calendar;
        refresh();
    }

    public int getYear()
    {
        return _year;
    }

    public void setYear(
        int year )
    {
        setValue(new Integer(year));
    }

    /* (non-Javadoc)
     * @see javax.swing.SpinnerModel#getNextValue()
     */
    public Object getNextValue()
    {
        // No bounds are applied, so the spinner can step indefinitely in either direction.
        return new Integer(_year + 1);
    }

    /* (non-Javadoc)
     * @see javax.swing.SpinnerModel#getPreviousValue()
     */
    public Object getPreviousValue()
    {
        return new Integer(_year - 1);
    }

    public Period getPeriod()
    {
        if (_calendar == null)
        {
            return null;
        }
        
        // The fiscal year is regenerated on every call, including each getValue, with no caching.
        FiscalCalendarDefinition fcd = 
                TimeUtil.toFiscalCalendarDefinition(_calendar);
        
        DefaultMutableTreeNode yearNode = 
            HierarchyGenerator.generateFiscalYear(_year, fcd);
        // The cast assumes the generated year node carries a Period as its user object.
        return (Period)yearNode.getUserObject();
    }

    /* (non-Javadoc)
     * @see javax.swing.SpinnerModel#getValue()
     */
    public Object getValue()
    {
        Period period = getPeriod();
        
        if (period == null)
        {
            return null;
        }
        
        // The value handed to the spinner is this description, not the year number, while setValue
        // accepts only Integers.
        return TimeUtil.getTimeMemberDescription(
            period.getStartDate(),
            period.getEndDate(),
            DimensionsMode.getCurrentDataLocale());
    }

    /* (non-Javadoc)
     * @see javax.swing.SpinnerModel#setValue(java.lang.Object)
     */
    public void setValue(
        Object value )
    {
        // Non-Integer values are ignored silently and fire no event.
        if (!(value instanceof Integer)) {
            return;
        }   // end if

        int year = ((Integer)value).intValue();
        // Returning on an unchanged year avoids a redundant change event.
        if (year == _year) {
            return;
        }   // end if

        _year = year;
        refresh();
    }

    public void refresh()
    {
        // The displayed value depends on both _year and _calendar, so a change to either must
        // notify listeners.
        fireStateChanged();
    }
}
