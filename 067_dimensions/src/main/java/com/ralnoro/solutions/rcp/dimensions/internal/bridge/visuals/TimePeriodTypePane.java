/*
 * Shows a set of period types as radio choices and exposes the chosen one as a PeriodTypeName. The
 * no-argument constructor offers every type in PERIOD_TYPES.
 */
package com.ralnoro.solutions.rcp.dimensions.internal.bridge.visuals;

import com.ralnoro.framework.commons.time.PeriodTypeName;
import com.ralnoro.solutions.app.visuals.DefaultPanel;
import com.ralnoro.solutions.app.visuals.EnumRadioBoxPane;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.Resources;
import com.ralnoro.visuals.AutoSizingGridLayout;

public class TimePeriodTypePane extends DefaultPanel {

    /**
     * This order is the order in which the choices reach the radio pane, from all years down to
     * day.
     */
    public static final PeriodTypeName[] PERIOD_TYPES = new PeriodTypeName[] {
        PeriodTypeName.ALL_YEARS,
        PeriodTypeName.YEAR,
        PeriodTypeName.HALF_YEAR,
        PeriodTypeName.QUARTER_YEAR,
        PeriodTypeName.MONTH,
        PeriodTypeName.WEEK,
        PeriodTypeName.DAY
    };
    private EnumRadioBoxPane _periodTypeSelector;
    
    public TimePeriodTypePane() {
        this(PERIOD_TYPES);
    }
    
    public TimePeriodTypePane(PeriodTypeName[] periodTypes) {
        setTabTitle(Resources.getWizardPageNewMemberPeriodTypeTitleTxt());
        _periodTypeSelector = new EnumRadioBoxPane(periodTypes);
        setLayout(new AutoSizingGridLayout(1, 1));
        add(_periodTypeSelector);
    }
    
    public PeriodTypeName getPeriodType() {
        // Selector items come only from the PeriodTypeName array given to the constructor, so the
        // cast holds.
        return ((PeriodTypeName) _periodTypeSelector.getSelectedItem());
    }
    
    public void setPeriodType(PeriodTypeName periodType) {
        _periodTypeSelector.setSelectedItem(periodType);
    }
    
    public void setReadOnly(boolean newValue) {
        // Disabling the radio pane blocks changes to the selection while the panel is read-only.
        super.setReadOnly(newValue);
        _periodTypeSelector.setEnabled(!newValue);
    }

}
