/*
 * Selects a fiscal year's month pattern with one radio button per FiscalMonthPattern.PATTERNS
 * entry. The 4-4-5 weeks pattern is selected from construction on, so a selection exists before
 * setMonthPattern is called.
 */
package com.ralnoro.solutions.rcp.dimensions.internal.bridge.visuals;

import com.ralnoro.framework.commons.time.FiscalMonthPattern;
import com.ralnoro.solutions.app.visuals.DefaultPanel;
import com.ralnoro.solutions.app.visuals.EnumRadioBoxPane;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.Resources;
import com.ralnoro.visuals.AutoSizingGridLayout;

/**
 * The months of a calendar's fiscal year: calendar months, or months of weeks in a 4-4-5, 4-5-4 or
 * 5-4-4 pattern, one radio button each.
 */
public class CalendarMonthPatternPane extends DefaultPanel {

    private final EnumRadioBoxPane _patternSelector;

    public CalendarMonthPatternPane() {
        setTabTitle(Resources.getPaneCalendarMonthPatternTitleTxt());
        _patternSelector = new EnumRadioBoxPane(FiscalMonthPattern.PATTERNS);
        setLayout(new AutoSizingGridLayout(1, 1));
        add(_patternSelector);
        _patternSelector.setSelectedItem(FiscalMonthPattern.WEEKS_445);
    }

    /** The selected pattern; null if none is. */
    public FiscalMonthPattern getMonthPattern() {
        return (FiscalMonthPattern) _patternSelector.getSelectedItem();
    }

    public void setMonthPattern(FiscalMonthPattern pattern) {
        _patternSelector.setSelectedItem(pattern);
    }

    /**
     * The radio pane is enabled and disabled together with this panel, so disabling the pane also
     * locks the selection.
     */
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        _patternSelector.setEnabled(enabled);
    }
}
