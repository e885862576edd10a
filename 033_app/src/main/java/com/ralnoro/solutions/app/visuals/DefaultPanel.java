package com.ralnoro.solutions.app.visuals;

/**
 * The framework's plain panel: an {@link AbstractPanel} that can be made read-only (the "readOnly"
 * property) and that names its help topic.
 */
public class DefaultPanel extends AbstractPanel {
    private boolean _readOnly;
    private String _helpID;

    public boolean isReadOnly() {
        return _readOnly;
    }

    public void setReadOnly(boolean readOnly) {
        boolean old = _readOnly;
        _readOnly = readOnly;
        firePropertyChange("readOnly", old, readOnly);
    }

    public String getHelpID() {
        return _helpID;
    }

    public void setHelpID(String helpID) {
        _helpID = helpID;
    }
}
