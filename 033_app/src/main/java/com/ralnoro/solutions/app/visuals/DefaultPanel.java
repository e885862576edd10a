/*
 * Holds the state a hosting dialog, tab pane or wizard page reads from a panel: titles, a help ID,
 * validity and read-only, with the last two published as bound properties. The hooks isYesNo,
 * onApply, onCancel and onClose do nothing here and are left for subclasses.
 */
package com.ralnoro.solutions.app.visuals;

import com.ralnoro.swing.visuals.PanelInterface;

import javax.swing.JComponent;
import javax.swing.JPanel;

/**
 * A panel shown in a {@link Dialog}, as a tab of a {@link PanelInterfaceTabbedPane} or as a wizard
 * page's worker panel. A change of validity fires the "contentsValid" property, which the dialog
 * or page follows to enable its OK or Next button; a read-only panel (the "readOnly" property)
 * shows its contents without letting them be changed.
 */
public class DefaultPanel extends JPanel implements PanelInterface {
    private String _dialogTitle;
    private String _tabTitle;
    private String _helpID;
    /**
     * Starts true, so a panel that never checks its contents lets the host enable OK from the
     * start.
     */
    private boolean _contentsValid = true;
    private boolean _readOnly;

    public DefaultPanel() {
        this(false);
    }

    public DefaultPanel(boolean readOnly) {
        _readOnly = readOnly;
    }

    public JComponent getPanel() {
        return this;
    }

    public String getDialogTitle() {
        return _dialogTitle;
    }

    public void setDialogTitle(String title) {
        _dialogTitle = title;
    }

    public String getTabTitle() {
        return _tabTitle;
    }

    public void setTabTitle(String title) {
        _tabTitle = title;
    }

    public String getHelpID() {
        return _helpID;
    }

    public void setHelpID(String helpID) {
        _helpID = helpID;
    }

    public boolean isContentsValid() {
        return _contentsValid;
    }

    /**
     * Fires only when the value changes, because the property change support drops events whose
     * old and new values are equal; setting true twice sends at most one event.
     */
    public void setContentsValid(boolean valid) {
        boolean old = _contentsValid;
        _contentsValid = valid;
        firePropertyChange("contentsValid", old, valid);
    }

    /** Tells the "contentsValid" listeners what {@link #isContentsValid()} says now. */
    protected void validateContents() {
        // Passes the negated value as the old one, so old and new always differ and the event is
        // always sent even when validity did not change; with valid true the listeners see false
        // to true.
        boolean valid = isContentsValid();
        firePropertyChange("contentsValid", !valid, valid);
    }

    public boolean isReadOnly() {
        return _readOnly;
    }

    public void setReadOnly(boolean readOnly) {
        boolean old = _readOnly;
        _readOnly = readOnly;
        firePropertyChange("readOnly", old, readOnly);
    }

    public boolean isYesNo() {
        return false;
    }

    public void onApply() {
    }

    public void onCancel() {
    }

    public void onClose() {
    }
}
