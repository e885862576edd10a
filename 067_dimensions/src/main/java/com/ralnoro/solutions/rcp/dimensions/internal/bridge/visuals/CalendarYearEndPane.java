/*
 * Edits where a fiscal year ends: a month combo and a day-pattern combo whose FYPattern items each
 * pair a FiscalYearPattern with a Day or none. copyFrom maps a calendar's month, year pattern and
 * day onto these selections. copyTo writes the keys back to CalendarProperties. addComboBox builds
 * the labelled combos for this pane and for CalendarMemberFormatsPane.
 */
package com.ralnoro.solutions.rcp.dimensions.internal.bridge.visuals;

import com.ralnoro.framework.commons.AbstractEnum;
import com.ralnoro.framework.commons.time.Day;
import com.ralnoro.framework.commons.time.FiscalYearPattern;
import com.ralnoro.framework.commons.time.Month;
import com.ralnoro.solutions.app.visuals.DefaultPanel;
import com.ralnoro.solutions.app.visuals.util.DefaultListCellRenderer;
import com.ralnoro.solutions.app.visuals.util.Util;
import com.ralnoro.solutions.data.dto.FiscalCalendarDTO;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.Resources;
import com.ralnoro.solutions.rcp.dimensions.internal.core.calendars.CalendarProperties;
import com.ralnoro.util.transforms.TransformInterface;
import com.ralnoro.visuals.AutoSizingGridLayout;

import java.awt.event.ActionListener;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * The end of a calendar's fiscal year: its month and the day pattern that closes the year (the last
 * day of the month, or a week day last in or nearest the end of the month). Listeners hear of each
 * change of either.
 */
public class CalendarYearEndPane extends DefaultPanel {

    private final JComboBox _month;
    private final JComboBox _day;

    public CalendarYearEndPane() {
        setTabTitle(Resources.getPaneCalendarYearEndTitleTxt());
        setLayout(new AutoSizingGridLayout(2, 2, 6, 3));
        _month = addComboBox(this, Resources.getPaneCalendarYearEndMonthLabelTxt(), Month.MONTHS);
        // December is the default month; copyFrom falls back to it too.
        _month.setSelectedItem(Month.DECEMBER);
        _day = addComboBox(this, Resources.getPaneCalendarYearEndDayLabelTxt(), FYPattern.ALL);
    }

    /** Adds a label and a combo box of the given values, shown by their labels, to the panel. */
    static JComboBox addComboBox(JPanel panel, String label, AbstractEnum[] items) {
        JLabel jlabel = new JLabel();
        Util.configureMnemonicForLabel(jlabel, label);
        JComboBox combo = new JComboBox(items);
        // Each item is shown by its label, and a null selection by an empty string.
        combo.setRenderer(new DefaultListCellRenderer(null, new TransformInterface() {
            public Object transform(Object value) {
                return value == null ? "" : ((AbstractEnum) value).getLabel();
            }
        }));
        jlabel.setLabelFor(combo);
        // The label goes in first and the combo second, so in a two-column grid each pair fills
        // one row.
        panel.add(jlabel);
        panel.add(combo);
        return combo;
    }

    /**
     * One listener hears changes in both combos, including selections made by copyFrom and the
     * constructor-free setters.
     */
    public void addActionListener(ActionListener listener) {
        _month.addActionListener(listener);
        _day.addActionListener(listener);
    }

    /** Shows the calendar's year-end month, year pattern and day. */
    public void copyFrom(FiscalCalendarDTO calendar) {
        Month month = Month.getMonth(calendar.getMonth());
        // An unknown or missing month key falls back to December rather than leaving the combo
        // blank.
        _month.setSelectedItem(month != null ? month : Month.DECEMBER);
        FiscalYearPattern pattern = FiscalYearPattern.getType(calendar.getYearPattern());
        // A null day key stays null; an unknown one is whatever Day.getDay returns for it.
        Day day = calendar.getDay() != null ? Day.getDay(calendar.getDay()) : null;
        for (int i = 0; i < FYPattern.ALL.length; i++) {
            // The monthly pattern has no day; a weekly one matches on its day too.
            if (FYPattern.ALL[i].getFiscalYearPattern() == pattern
                && (FYPattern.ALL[i].getDay() == null || FYPattern.ALL[i].getDay() == day)) {
                // The first item that matches wins, so FYPattern.ALL's order decides between items
                // that both fit.
                _day.setSelectedItem(FYPattern.ALL[i]);
                return;
            }
        }
        // When no item fits, the day combo is left with no selection, and copyTo then writes null
        // pattern and day keys.
        _day.setSelectedItem(null);
    }

    /** Writes the shown month, year pattern and day into the calendar's properties. */
    public void copyTo(CalendarProperties properties) {
        // Assumes a month is selected, as the constructor and copyFrom always ensure.
        properties.setMonth(((Month) _month.getSelectedItem()).getKey());
        FYPattern pattern = (FYPattern) _day.getSelectedItem();
        properties.setYearPattern(pattern != null ? pattern.getFiscalYearPattern().getKey() : null);
        // A pattern without a day, such as the monthly one, writes a null day key.
        properties.setDay(pattern != null && pattern.getDay() != null ? pattern.getDay().getKey() : null);
    }

    /** The selected year pattern; null if none is. */
    public FiscalYearPattern getYearPattern() {
        FYPattern pattern = (FYPattern) _day.getSelectedItem();
        return pattern != null ? pattern.getFiscalYearPattern() : null;
    }

    public void setReadOnly(boolean newValue) {
        super.setReadOnly(newValue);
        _month.setEnabled(!newValue);
        _day.setEnabled(!newValue);
    }
}
