/*
 * The wizard's last page, which on every showing gathers the summary label and message pairs of
 * every other BasePage the wizard has made and writes them, one per line, into a read-only text
 * area. Rebuilding on each show means that edits made after going Back appear when the page is
 * reached again.
 */
package com.ralnoro.solutions.app.visuals.wizards;

import com.ralnoro.solutions.app.i18n.RB;
import com.ralnoro.swing.visuals.wizard.WizardPageInterface;

import java.awt.BorderLayout;

import javax.swing.JScrollPane;
import javax.swing.JTextArea;

/**
 * The last page of a wizard: what the pages before it hold, each line a label and its value.
 */
public class SummaryPage extends WorkerPage {
    public static final String PAGE_ID = SummaryPage.class.getName();

    private final JTextArea _text = new JTextArea();

    public SummaryPage(Wizard wizard) {
        super(wizard, RB.getString("Summary.txt"), null);
        _text.setEditable(false);
        getWorkerPanel().setLayout(new BorderLayout());
        getWorkerPanel().add(new JScrollPane(_text), BorderLayout.CENTER);
    }

    protected void onShowPage() {
        StringBuilder summary = new StringBuilder();
        // The deck gives its pages in the order they were made.
        WizardPageInterface[] pages = getWizard().deck.getPages();
        for (int i = 0; i < pages.length; i++) {
            if (pages[i] instanceof BasePage && pages[i] != this) {
                String[] labels = ((BasePage) pages[i]).getSummaryLabels();
                String[] messages = ((BasePage) pages[i]).getSummaryMessages();
                // Labels and messages are paired by index up to the shorter array; a null message
                // prints as empty text after the tab.
                for (int j = 0; j < labels.length && j < messages.length; j++) {
                    summary.append(labels[j]).append(":\t")
                            .append(messages[j] != null ? messages[j] : "").append('\n');
                }
            }
        }
        _text.setText(summary.toString());
    }
}
