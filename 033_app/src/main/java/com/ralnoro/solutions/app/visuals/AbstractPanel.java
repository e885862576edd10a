package com.ralnoro.solutions.app.visuals;

import com.ralnoro.solutions.itms.slm.app.visuals.util.WDialog;
import com.ralnoro.swing.visuals.PanelInterface;

import java.awt.Window;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

/**
 * A panel shown in a {@link Dialog} or as a tab of a {@link PanelInterfaceTabbedPane}. A change of
 * validity fires the "contentsValid" property, which the dialog follows to enable its OK button.
 */
public class AbstractPanel extends JPanel implements PanelInterface {
    private String _dialogTitle;
    private String _tabTitle;
    private boolean _contentsValid = true;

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
    }

    public void onClose() {
    }

    /** True once the dialog that shows the panel was cancelled. */
    public boolean wasCancelled() {
        Window dialog = SwingUtilities.getWindowAncestor(this);
        return dialog instanceof WDialog && ((WDialog) dialog).wasCancelled();
    }
}
