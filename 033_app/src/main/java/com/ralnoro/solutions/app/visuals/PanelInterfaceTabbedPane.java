/*
 * Shows several PanelInterface panels as tabs and acts as one PanelInterface toward its dialog: it
 * listens to each tab's "contentsValid" and re-fires the combined value, and it passes apply,
 * cancel and close to the tabs in tab order. The panel list and the tabs stay at the same
 * positions, because addPanel inserts into both at one index. Its own validity flag is ANDed with
 * the tabs' flags.
 */
package com.ralnoro.solutions.app.visuals;

import com.ralnoro.solutions.itms.slm.app.visuals.util.WDialog;
import com.ralnoro.swing.visuals.PanelInterface;

import java.awt.Window;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JTabbedPane;
import javax.swing.SwingUtilities;

/**
 * Panels shown as tabs of one dialog: the pane is valid when every tab is, and apply, cancel and
 * close reach every tab.
 */
public class PanelInterfaceTabbedPane extends JTabbedPane implements PanelInterface, PropertyChangeListener {
    private final List _panels = new ArrayList();
    private String _dialogTitle;
    private String _tabTitle;
    private boolean _contentsValid = true;

    /** Adds the tabs; subclasses that build lazily override it. */
    protected void createGUI() {
    }

    /** The title of a tab from its resource key; the key itself here. */
    public String getTabTitle(String key) {
        return key;
    }

    /** The tab with the object's general properties (a component or a panel); subclasses make it. */
    protected Object getGeneralPane() {
        return null;
    }

    /** The tab with the object's notes; subclasses make it. */
    protected JComponent getNotesPane() {
        return null;
    }

    public void addPanel(PanelInterface panel) {
        addPanel(-1, panel);
    }

    /** @param index tab position, or -1 to append */
    public void addPanel(int index, PanelInterface panel) {
        // -1 or any other negative index appends; an index beyond the count makes the list throw
        // before any tab is added.
        int at = index < 0 ? _panels.size() : index;
        _panels.add(at, panel);
        // A DefaultPanel gives its tab title, a nested tabbed pane its _tabTitle field, and any
        // other panel its dialog title.
        String title = panel instanceof DefaultPanel ? ((DefaultPanel) panel).getTabTitle()
                : panel instanceof PanelInterfaceTabbedPane ? ((PanelInterfaceTabbedPane) panel)._tabTitle
                        : panel.getDialogTitle();
        insertTab(title, null, panel.getPanel(), null, at);
        // Listens on the panel's component, which is where DefaultPanel and this class fire the
        // property.
        panel.getPanel().addPropertyChangeListener("contentsValid", this);
    }

    public PanelInterface getPanel(int index) {
        return (PanelInterface) _panels.get(index);
    }

    /** The tabs' panels, in tab order. */
    public List getPanels() {
        // A read-only view that also shows panels added later.
        return java.util.Collections.unmodifiableList(_panels);
    }

    public int getPanelCount() {
        return _panels.size();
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

    /** The title of this pane where it is itself a tab of another. */
    public void setTabTitle(String title) {
        _tabTitle = title;
    }

    public String getHelpID() {
        return null;
    }

    public boolean isContentsValid() {
        // With no tabs the result is this flag alone; any invalid tab makes the whole pane
        // invalid.
        if (!_contentsValid) {
            return false;
        }
        for (int i = 0; i < _panels.size(); i++) {
            if (!getPanel(i).isContentsValid()) {
                return false;
            }
        }
        return true;
    }

    public void setContentsValid(boolean valid) {
        boolean old = _contentsValid;
        _contentsValid = valid;
        firePropertyChange("contentsValid", old, valid);
    }

    public void propertyChange(PropertyChangeEvent event) {
        // Re-fires with the negated value as the old one so the event is never dropped as
        // unchanged; the host always hears the combined state, whichever tab changed.
        firePropertyChange("contentsValid", !isContentsValid(), isContentsValid());
    }

    public boolean isYesNo() {
        return false;
    }

    public void onApply() {
        for (int i = 0; i < _panels.size(); i++) {
            getPanel(i).onApply();
        }
    }

    public void onCancel() {
        for (int i = 0; i < _panels.size(); i++) {
            getPanel(i).onCancel();
        }
    }

    public void onClose() {
        for (int i = 0; i < _panels.size(); i++) {
            getPanel(i).onClose();
        }
    }

    /** True once the dialog that shows the pane was cancelled. */
    public boolean wasCancelled() {
        Window dialog = SwingUtilities.getWindowAncestor(this);
        // False when the pane is not inside a WDialog window, including when it is not shown at
        // all.
        return dialog instanceof WDialog && ((WDialog) dialog).wasCancelled();
    }
}
