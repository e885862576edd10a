/*
 * Abstract tab panel that shows a job's log text in a scrollable text area. Subclasses supply the
 * tab title and the log text. The constructor stores the command and then builds the GUI, so
 * getTitlePattern() and getLogText() run during construction, before any subclass field
 * initialisers. The ESBO and selected-object getters read from the command each time they are
 * called. refreshLog() replaces the text with a fresh getLogText() result and returns to the top.
 */
package com.ralnoro.solutions.itms.slm.app.visuals;

import com.ralnoro.entities.Entity;
import com.ralnoro.solutions.app.visuals.AbstractPanel;
import com.ralnoro.solutions.itms.slm.app.commands.JobCommandInterface;
import com.ralnoro.solutions.itms.slm.esbo.ContractESBO;

import java.awt.Dimension;

import javax.swing.BoxLayout;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

public abstract class LogResultsPanel extends AbstractPanel {

    private ContractESBO _esbo                      = null;
    private Entity _selObj                          = null;
    private static final int MAX_CHARACTERS         = 80;
    private static final int DISPLAY_CHARACTERS     = 45;
    private JobCommandInterface _cmd                = null;
    private JTextArea textArea                      = null;
    private JScrollPane scrollPane                  = null;

    abstract public String getTitlePattern();
    abstract public String getLogText();

    public LogResultsPanel( JobCommandInterface cmd ) {
        // The command is assigned before createGUI() so that subclass callbacks run during
        // construction can already use it.
        _cmd = cmd;
        createGUI();
    }

    public ContractESBO getEsbo() {
        return _cmd.getEsbo();
    }

    public Entity getSelectedObject() {
        return _cmd.getSelectedObject();
    }

    protected void createGUI() {
        JPanel validatePanel = new JPanel();
        validatePanel.setLayout(new BoxLayout(validatePanel,BoxLayout.X_AXIS));

        setTabTitle(getTitlePattern());

        textArea = new JTextArea(getLogText());

        scrollPane = new JScrollPane(textArea);

        // The preferred size of 500 by 300 sets the initial viewport, and the scroll bars handle
        // longer logs.
        scrollPane.setPreferredSize(new Dimension(500,300));
        validatePanel.add(scrollPane);

        add(validatePanel);
    }

    public void onApply() {
    }

    public void refreshLog( ) {
        textArea.setText(getLogText());
        // Setting the scroll bar to its minimum brings the view back to the start of the new text.
        scrollPane.getVerticalScrollBar().setValue(scrollPane.getVerticalScrollBar().getMinimum());
    }
}
