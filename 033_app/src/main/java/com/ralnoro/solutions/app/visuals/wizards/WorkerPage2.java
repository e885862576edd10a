/*
 * A worker page that ties its Next permission to the worker panel's "contentsValid" property: each
 * time a worker panel is set, the listener is added to it and Next is set from the panel's present
 * validity. The worker panel is made in the constructor, after the listener field exists, so an
 * override of newWorkerPanel runs before a subclass's own constructor body.
 */
package com.ralnoro.solutions.app.visuals.wizards;

import com.ralnoro.swing.visuals.PanelInterface;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.JPanel;

/**
 * A worker page whose worker panel is a {@link PanelInterface}: the page's Next button follows the
 * panel's "contentsValid" property, and {@link #onContentsValid(boolean)} is told of each change.
 */
public class WorkerPage2 extends WorkerPage {
    private final PropertyChangeListener _validListener = new PropertyChangeListener() {
        public void propertyChange(PropertyChangeEvent event) {
            // The new value is cast to Boolean, so the property must carry Boolean values.
            boolean valid = ((Boolean) event.getNewValue()).booleanValue();
            setNextEnabled(valid);
            onContentsValid(valid);
        }
    };

    private PanelInterface _panel;

    public WorkerPage2(Wizard wizard, String pageInfo) {
        this(wizard, pageInfo, null);
    }

    public WorkerPage2(Wizard wizard, String pageInfo, String purpose) {
        super(wizard, pageInfo, purpose);
        // made now: the pages' constructors fill it (RadioBoxWizardPage.setModel)
        getWorkerPanel();
    }

    /** The worker panel. */
    public PanelInterface getPanel() {
        getWorkerPanel();
        return _panel;
    }

    public void setPanel(PanelInterface panel) {
        setWorkerPanel((JPanel) panel.getPanel());
        // Set after setWorkerPanel, which sets _panel from the JPanel; that JPanel need not be the
        // PanelInterface itself.
        _panel = panel;
        setNextEnabled(_panel.isContentsValid());
    }

    protected void setWorkerPanel(JPanel panel) {
        super.setWorkerPanel(panel);
        _panel = panel instanceof PanelInterface ? (PanelInterface) panel : null;
        panel.addPropertyChangeListener("contentsValid", _validListener);
        // A worker panel that is not a PanelInterface has no validity to follow, so Next is
        // enabled.
        setNextEnabled(_panel == null || _panel.isContentsValid());
    }

    /** Called when the worker panel's contents become valid or invalid. */
    protected void onContentsValid(boolean contentsValid) {
    }
}
