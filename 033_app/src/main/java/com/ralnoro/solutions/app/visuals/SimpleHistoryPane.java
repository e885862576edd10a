/*
 * Builds a vertical panel whose history button runs the action given to the constructor.
 */
package com.ralnoro.solutions.app.visuals;

import javax.swing.Action;
import javax.swing.BoxLayout;
import javax.swing.JButton;

/**
 * The history part of a properties pane: a button that runs the history action. Subclasses add
 * more in {@link #createGUI()}, which the constructor calls.
 */
public class SimpleHistoryPane extends DefaultPanel {
    protected Action historyAct;
    protected JButton historyBtn;

    public SimpleHistoryPane(Action historyAction) {
        historyAct = historyAction;
        setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
        // An override of createGUI must set historyBtn, since the next line binds the action to
        // it; createGUI runs before any subclass field initializers.
        createGUI();
        historyBtn.setAction(historyAct);
    }

    protected void createGUI() {
        historyBtn = new JButton();
        add(historyBtn);
    }
}
