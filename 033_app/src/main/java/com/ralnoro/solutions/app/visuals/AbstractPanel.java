package com.ralnoro.solutions.app.visuals;

import com.ralnoro.swing.visuals.PanelInterface;

import javax.swing.JComponent;
import javax.swing.JPanel;

/**
 * A panel shown in a {@link Dialog} or as a tab of a {@link PanelInterfaceTabbedPane}. A change of
 * validity fires the "contentsValid" property, which the dialog follows to enable its OK button.
 */
public class AbstractPanel extends JPanel implements PanelInterface {
    private String _dialogTitle;
    private String _tabTitle;
    private boolean _contentsValid = true;
    private boolean _cancelled;

    /** Builds the panel's contents; subclasses that build lazily override it. */
    protected void createGUI() {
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
        return null;
    }

    public boolean isContentsValid() {
        return _contentsValid;
    }

    public void setContentsValid(boolean valid) {
        boolean old = _contentsValid;
        _contentsValid = valid;
        firePropertyChange("contentsValid", old, valid);
    }

    public boolean isYesNo() {
        return false;
    }

    public void onApply() {
    }

    public void onCancel() {
        _cancelled = true;
    }

    public void onClose() {
    }

    /** True once the panel's dialog was cancelled. */
    public boolean wasCancelled() {
        return _cancelled;
    }
}
