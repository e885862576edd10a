/*
 * Edits how each level of a calendar's time members is formatted, using six combo boxes in a
 * two-column grid. The formats round-trip as a string of six comma-separated keys. The selected
 * formats then drive label, code and description generation. Monthly mode swaps the week combo to
 * a model without formats and disables it; both setMonthlyCalendar and setReadOnly combine the two
 * flags for that combo.
 */
package com.ralnoro.solutions.rcp.dimensions.internal.bridge.visuals;

import com.ralnoro.framework.commons.time.Period;
import com.ralnoro.framework.commons.time.PeriodTypeName;
import com.ralnoro.solutions.app.visuals.DefaultPanel;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.Resources;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.util.TimeUtil;
import com.ralnoro.visuals.AutoSizingGridLayout;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.StringTokenizer;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;

/**
 * The formats of a calendar's time members, one for each level (years, half years, quarters,
 * months, weeks, days), kept as one comma-separated string of the formats' keys in that order. A
 * monthly calendar has no weeks. The pane also names, labels and describes the members of a
 * generated year in its formats.
 */
public class CalendarMemberFormatsPane extends DefaultPanel {

    private final JComboBox _years;
    private final JComboBox _halfYears;
    private final JComboBox _quarters;
    private final JComboBox _months;
    private final JComboBox _weeks;
    private final JComboBox _days;
    /**
     * Starts false, matching the full week model the constructor installs.
     */
    private boolean _monthly;

    public CalendarMemberFormatsPane() {
        setTabTitle(Resources.getPaneCalendarMemberFormatsTitleTxt());
        // Six rows of label and combo, which is the order addComboBox adds them in.
        setLayout(new AutoSizingGridLayout(6, 2, 6, 3));
        _years = CalendarYearEndPane.addComboBox(this, Resources.getPaneCalendarMemberFormatsYearsLabelTxt(), YearFormat.FORMATS);
        _halfYears = CalendarYearEndPane.addComboBox(this, Resources.getPaneCalendarMemberFormatsHalfYearsLabelTxt(), HalfYearFormat.FORMATS);
        _quarters = CalendarYearEndPane.addComboBox(this, Resources.getPaneCalendarMemberFormatsQuarterYearsLabelTxt(), QuarterYearFormat.FORMATS);
        _months = CalendarYearEndPane.addComboBox(this, Resources.getPaneCalendarMemberFormatsMonthsLabelTxt(), MonthFormat.FORMATS);
        _weeks = CalendarYearEndPane.addComboBox(this, Resources.getPaneCalendarMemberFormatsWeeksLabelTxt(), WeekFormat.FORMATS);
        _days = CalendarYearEndPane.addComboBox(this, Resources.getPaneCalendarMemberFormatsDaysLabelTxt(), DayFormat.FORMATS);
    }

    /** A monthly calendar's months hold days, not weeks: its week format is none. */
    public void setMonthlyCalendar(boolean monthly) {
        // Without a change nothing happens, so the current week selection isn't lost by rebuilding
        // the model.
        if (monthly == _monthly) {
            return;
        }
        _monthly = monthly;
        // A new DefaultComboBoxModel selects its first item, so the week selection resets to that
        // model's first format.
        _weeks.setModel(new DefaultComboBoxModel(monthly ? WeekFormat.FORMATS_NONE : WeekFormat.FORMATS));
        _weeks.setEnabled(!monthly && !isReadOnly());
    }

    /** Selects the formats of the given keys (years, half years, quarters, months, weeks, days). */
    public void setMemberFormats(String memberFormats) {
        if (memberFormats == null) {
            return;
        }
        // Expects at least six keys; fewer make nextToken throw NoSuchElementException.
        StringTokenizer st = new StringTokenizer(memberFormats, ",");
        _years.setSelectedItem(YearFormat.getFormat(st.nextToken()));
        _halfYears.setSelectedItem(HalfYearFormat.getFormat(st.nextToken()));
        _quarters.setSelectedItem(QuarterYearFormat.getFormat(st.nextToken()));
        _months.setSelectedItem(MonthFormat.getFormat(st.nextToken()));
        // The week key is always read so the day key stays sixth, but in monthly mode it is
        // ignored and the combo keeps its none format.
        String week = st.nextToken();
        if (!_monthly) {
            _weeks.setSelectedItem(WeekFormat.getFormat(week));
        }
        _days.setSelectedItem(DayFormat.getFormat(st.nextToken()));
    }

    public String getMemberFormats() {
        // Keys in fixed order: years, half years, quarters, months, weeks, days.
        return key(_years) + "," + key(_halfYears) + "," + key(_quarters) + "," + key(_months) + ","
            + key(_weeks) + "," + key(_days);
    }

    private static String key(JComboBox combo) {
        // Each combo must have a TimePeriodFormat selected, or this fails on the null.
        return ((TimePeriodFormat) combo.getSelectedItem()).getKey();
    }

    /** The format of the period's level. */
    private TimePeriodFormat getFormat(Period period) {
        PeriodTypeName level = period.getType().getName();
        // Any level other than the five named ones uses the day format.
        JComboBox combo = level == PeriodTypeName.YEAR ? _years
            : level == PeriodTypeName.HALF_YEAR ? _halfYears
            : level == PeriodTypeName.QUARTER_YEAR ? _quarters
            : level == PeriodTypeName.MONTH ? _months
            : level == PeriodTypeName.WEEK ? _weeks : _days;
        return (TimePeriodFormat) combo.getSelectedItem();
    }

    /** The period's label in its level's format. */
    public String getMemberLabel(Period period, Locale locale) {
        return getFormat(period).format(period, locale);
    }

    /** The code of a year member: its label in the year format. */
    public String getMemberName(Period period, Locale locale) {
        return getMemberLabel(period, locale);
    }

    /**
     * The code of a member below the year: the year's code, then the level's letter and the label
     * without blanks (a half year, quarter, month or week is one of its kind in the year), or a
     * day's date, as days of a month repeat their labels.
     */
    public String getMemberName(Period period, String yearName, Locale locale) {
        PeriodTypeName level = period.getType().getName();
        if (level == PeriodTypeName.DAY) {
            // A day's code uses its start date in the yyyyMMdd pattern, not its label.
            return yearName + "_D" + new SimpleDateFormat("yyyyMMdd").format(period.getStartDate());
        }
        String prefix = level == PeriodTypeName.HALF_YEAR ? "H"
            : level == PeriodTypeName.QUARTER_YEAR ? "Q"
            : level == PeriodTypeName.MONTH ? "M"
            : level == PeriodTypeName.WEEK ? "W" : "";
        // A quarter labelled "Qtr 1" in a year coded FY gives FY_QQtr1: year code, underscore,
        // letter, then the label with all whitespace removed. The year level itself gets no
        // letter.
        return yearName + "_" + prefix + getMemberLabel(period, locale).replaceAll("\\s", "");
    }

    /** The period's dates, in the locale. */
    public String getMemberDescription(Period period, Locale locale) {
        return TimeUtil.getTimeMemberDescription(period.getStartDate(), period.getEndDate(), locale);
    }

    public void setReadOnly(boolean newValue) {
        super.setReadOnly(newValue);
        _years.setEnabled(!newValue);
        _halfYears.setEnabled(!newValue);
        _quarters.setEnabled(!newValue);
        _months.setEnabled(!newValue);
        // Weeks stay disabled in monthly mode even when editing is allowed.
        _weeks.setEnabled(!newValue && !_monthly);
        _days.setEnabled(!newValue);
    }
}
