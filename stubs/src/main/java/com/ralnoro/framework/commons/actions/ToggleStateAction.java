// Stand-in for the platform's toggle action: an action whose state (on or off, kept as its selected value) flips each time it is performed.
package com.ralnoro.framework.commons.actions;

public class ToggleStateAction extends DefaultAction {
    public boolean getState() {
        return Boolean.TRUE.equals(getValue(SELECTED_KEY));
    }

    public void setState(boolean state) {
        putValue(SELECTED_KEY, Boolean.valueOf(state));
    }

    public void performAction() {
        setState(!getState());
    }
}
