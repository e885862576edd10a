/*
 * Lets the user pick a start date and an end date for a period, and keeps the pane's
 * contents-valid flag in step with them. Both date editors share one change listener that re-runs
 * updateContentsValid on each edit. setReadOnly enables or disables both editors together with the
 * panel's own state.
 */
package com.ralnoro.solutions.rcp.dimensions.internal.bridge.visuals;

import com.ralnoro.net.ResourceLocatorInterface;
import com.ralnoro.solutions.app.i18n.RB;
import com.ralnoro.solutions.app.visuals.DateEditor;
import com.ralnoro.solutions.app.visuals.DefaultPanel;
import com.ralnoro.solutions.rcp.commons.ui.Formats;
import com.ralnoro.solutions.rcp.commons.ui.SASIcons;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.Resources;
import com.ralnoro.swing.visuals.util.IconMap;
import com.ralnoro.visuals.AutoSizingGridLayout;

import java.util.Date;

import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class TimePeriodPane extends DefaultPanel {
    
    private DateEditor _startDateSelector;
    private DateEditor _endDateSelector;
    
    public TimePeriodPane() {
        setTabTitle(Resources.getWizardPageNewMemberPeriodTitleTxt());
        // Supplies only the date-popup button icon: when the requested id equals the resource
        // string for that button, the EditDate icon is returned. Every other icon lookup and the
        // resource locator return null.
        IconMap iconMap = new IconMap() {
            public ResourceLocatorInterface getResourceLocator() {
                return null;
            }
            public Icon getObjectIcon(Object obj) {
                return null;
            }
            public Icon getIcon(String iconId) {
                if (RB.getString("DateSelectorPopUpPane.button.icon.image").equals(iconId)) {
                    return SASIcons.getIcon("EditDate");
                }
                else {
                    return null;
                }
            }
        };
        _startDateSelector = new DateEditor(iconMap, Formats.DATE, true, false);
        _endDateSelector = new DateEditor(iconMap, Formats.DATE, true, false);
        JFormattedTextFieldFocusHandler.handleFocusEventsForSWT(_startDateSelector);
        JFormattedTextFieldFocusHandler.handleFocusEventsForSWT(_endDateSelector);
        // Two columns, so each label sits beside the editor added right after it.
        setLayout(new AutoSizingGridLayout(0, 2, 6, 6, true, false, true));
        add(new JLabel(Resources.getPanePropertiesMemberStartDateLabelTxt()));
        add(_startDateSelector);
        add(new JLabel(Resources.getPanePropertiesMemberEndDateLabelTxt()));
        add(_endDateSelector);
        
        ChangeListener validateListener = new ChangeListener() {
            public void stateChanged(ChangeEvent e) {
                updateContentsValid();
            }
        };
        _startDateSelector.addChangeListener(validateListener);
        _endDateSelector.addChangeListener(validateListener);
    }
    
    public void updateContentsValid() {
        Date startDate = _startDateSelector.getDate();
        Date endDate = _endDateSelector.getDate();
        boolean valid = false;
        // Valid only when both dates are set and the start is not after the end. Equal dates pass,
        // so a start and end on the same day is valid, while an empty editor, or an end one day
        // before the start, is not.
        if (startDate != null && endDate != null && !startDate.after(endDate)) {
            valid = true;
        }
        
        setContentsValid(valid);
    }

    public Date getStartDate() {
        return _startDateSelector.getDate();
    }

    public void setStartDate(Date date) {
        _startDateSelector.setDate(date);
    }

    public Date getEndDate() {
        return _endDateSelector.getDate();
    }

    public void setEndDate(Date date) {
        _endDateSelector.setDate(date);
    }
    
    /**
     * Calls the superclass first, then disables both editors when read-only and enables them
     * otherwise.
     */
    public void setReadOnly(boolean newValue) {
        super.setReadOnly(newValue);
        _startDateSelector.setEnabled(!newValue);
        _endDateSelector.setEnabled(!newValue);
    }
    
}
