/*
 * A wizard page laid out as a header at the top and a worker panel in the centre; the header is
 * made in the constructor, the worker panel on first request through newWorkerPanel, which
 * subclasses override. An error message is only stored by setErrorMessage; showErrorMessage puts
 * it into the header and clearErrorMessage takes it out again while keeping the stored text for a
 * later show.
 */
package com.ralnoro.solutions.app.visuals.wizards;

import com.ralnoro.solutions.app.visuals.DefaultPanel;
import com.ralnoro.solutions.app.visuals.MessageHeaderPanel;

import java.awt.BorderLayout;

import javax.swing.JComponent;
import javax.swing.JPanel;

/**
 * A wizard page with a header (title, purpose, error message) above the panel that does the page's
 * work. The error message is set once and shown or cleared as the page's state changes.
 */
public class WorkerPage extends BasePage {
    private final String _purpose;
    private MessageHeaderPanel _header;
    private JPanel _workerPanel;
    private String _errorMessage;

    public WorkerPage(Wizard wizard, String pageInfo, String purpose) {
        super(wizard, pageInfo);
        _purpose = purpose;
        add(getHeaderPanel(), BorderLayout.NORTH);
    }

    public String getPurpose() {
        return _purpose;
    }

    /** The page with its worker panel made. */
    public JComponent getPageContents() {
        // Wizard.getPage adds the returned component to its deck, so the worker panel exists
        // before the page is first shown.
        getWorkerPanel();
        return this;
    }

    public MessageHeaderPanel getHeaderPanel() {
        if (_header == null) {
            _header = new MessageHeaderPanel();
            _header.setTitle(getPageInfo());
            _header.setMessage(_purpose);
        }
        return _header;
    }

    /** The panel that does the page's work, made by {@link #newWorkerPanel()} on first use. */
    public JPanel getWorkerPanel() {
        if (_workerPanel == null) {
            setWorkerPanel(newWorkerPanel());
        }
        return _workerPanel;
    }

    protected void setWorkerPanel(JPanel panel) {
        if (_workerPanel != null) {
            // The old panel is removed first so the CENTER slot holds only the new one; revalidate
            // lays the page out again.
            remove(_workerPanel);
        }
        _workerPanel = panel;
        add(panel, BorderLayout.CENTER);
        revalidate();
    }

    protected JPanel newWorkerPanel() {
        return new DefaultPanel();
    }

    public String getErrorMessage() {
        return _errorMessage;
    }

    public void setErrorMessage(String message) {
        _errorMessage = message;
    }

    public void showErrorMessage() {
        getHeaderPanel().setErrorMessage(_errorMessage);
    }

    public void clearErrorMessage() {
        getHeaderPanel().setErrorMessage(null);
    }
}
