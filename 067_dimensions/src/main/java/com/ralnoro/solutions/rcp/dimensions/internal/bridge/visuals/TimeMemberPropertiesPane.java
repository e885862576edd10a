/*
 * Edits a time member's properties in two bordered groups: a period-type selector above a
 * start/end date pane, both built with the same read-only flag. Values come in through copyFrom,
 * which loads the type and both dates from a TimeMemberProperties. They go out only through
 * onCommit, which writes the current selections into a MemberProperties.
 */
package com.ralnoro.solutions.rcp.dimensions.internal.bridge.visuals;

import com.ralnoro.solutions.app.visuals.DefaultPanel;
import com.ralnoro.solutions.app.visuals.util.Util;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.Resources;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.util.MemberHelper;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.util.MemberHelperConsumer;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.util.TimeMemberProperties;
import com.ralnoro.solutions.rcp.dimensions.internal.core.MemberProperties;
import com.ralnoro.visuals.AutoSizingGridLayout;

public class TimeMemberPropertiesPane extends DefaultPanel implements MemberHelperConsumer {
    private TimePeriodTypePane _periodTypePane;
    private TimePeriodPane _periodPane;
    
    public TimeMemberPropertiesPane(boolean readOnly) {
        super(readOnly);
        
        _periodTypePane = new TimePeriodTypePane();
        // The group-box caption reuses the tab title that the child pane set in its own
        // constructor, so the border can only be built after the pane exists.
        _periodTypePane.setBorder(Util.getGroupBoxBorder(_periodTypePane.getTabTitle()));
        _periodTypePane.setReadOnly(readOnly);
        
        _periodPane = new TimePeriodPane();
        _periodPane.setBorder(Util.getGroupBoxBorder(_periodPane.getTabTitle()));
        _periodPane.setReadOnly(readOnly);
        
        setLayout(new AutoSizingGridLayout(0, 1, 0, 8));
        add(_periodTypePane);
        add(_periodPane);
        
        setTabTitle(Resources.getDetailsTxt());
    }
    
    public void copyFrom(TimeMemberProperties props) {
        _periodTypePane.setPeriodType(props.getPeriodType());
        _periodPane.setStartDate(props.getStartDate());
        _periodPane.setEndDate(props.getEndDate());
    }

    public void copyFrom(MemberHelper helper) {
        // Throws ClassCastException if the helper is any other MemberHelper type.
        TimeMemberProperties props = (TimeMemberProperties) helper;
        copyFrom(props);
    }

    public void copyTo(MemberHelper helper) {
        // Nothing to copy; values are applied through onCommit.
    }

    public void onCommit(MemberProperties properties) {
        // Reads the widget state at commit time, so edits made after copyFrom are what get stored.
        properties.setPeriodType(_periodTypePane.getPeriodType());
        properties.setStartDate(_periodPane.getStartDate());
        properties.setEndDate(_periodPane.getEndDate());
    }

}
