/*
 * A wizard page panel in a BorderLayout that holds the state the wizard reads: a fixed title, a
 * help topic, the Next permission and a summary line. Changing the Next permission fires a
 * "nextEnabled" property change, which the listener added in Wizard.getPage turns into a refresh
 * of the wizard's buttons. showPage records in a bit mask the ways the page has been reached and
 * then calls onShowPage; hidePage asks onHidePage whether the page may be left.
 */
package com.ralnoro.solutions.app.visuals.wizards;

import com.ralnoro.swing.visuals.wizard.WizardPageInterface;

import java.awt.BorderLayout;

import javax.swing.JComponent;
import javax.swing.JPanel;

/**
 * A page of a {@link Wizard}: its title (the page info), its help topic, whether the wizard may move
 * on from it (the "nextEnabled" property), and what it adds to the wizard's summary.
 */
public class BasePage extends JPanel implements WizardPageInterface {
    private final Wizard _wizard;
    private final String _pageInfo;
    private String _helpTopic;
    private boolean _nextEnabled = true;
    private String _summaryMessage;
    private int _shownHows;
    private boolean _directionFirstTimeShown;

    public BasePage(Wizard wizard, String pageInfo) {
        super(new BorderLayout());
        _wizard = wizard;
        _pageInfo = pageInfo;
    }

    public Wizard getWizard() {
        return _wizard;
    }

    public String getPageInfo() {
        return _pageInfo;
    }

    public JComponent getPageContents() {
        return this;
    }

    public String getHelpTopic() {
        return _helpTopic;
    }

    public void setHelpTopic(String helpTopic) {
        _helpTopic = helpTopic;
    }

    public boolean isNextEnabled() {
        return _nextEnabled;
    }

    public void setNextEnabled(boolean enabled) {
        boolean old = _nextEnabled;
        _nextEnabled = enabled;
        // Component.firePropertyChange sends nothing when old and new values are equal, so setting
        // the same value does not refresh the wizard's buttons.
        firePropertyChange("nextEnabled", old, enabled);
    }

    public void showPage(int how) {
        // how is one of the wizard's bit flags (BACK 1, NEXT 2, FIRST 4): shown first, the mask
        // goes 0 to 4 and the result is true; later reached by Back, 4 & 1 is 0, so true again and
        // the mask becomes 5; reached by Back once more, false.
        _directionFirstTimeShown = (_shownHows & how) == 0;
        _shownHows |= how;
        onShowPage();
    }

    /** Whether the page is now shown for the first time in the way it is shown (first, back or next). */
    public boolean isDirectionFirstTimeShown() {
        return _directionFirstTimeShown;
    }

    public boolean hidePage(int how) {
        // The direction is not passed on; onHidePage decides alone.
        return onHidePage();
    }

    /** Called before the page is shown. */
    protected void onShowPage() {
    }

    /** Called before the page is left; false keeps it. */
    protected boolean onHidePage() {
        return true;
    }

    public String getSummaryMessage() {
        return _summaryMessage;
    }

    public void setSummaryMessage(String message) {
        _summaryMessage = message;
    }

    /** The labels of the page's lines in the summary: its title. */
    public String[] getSummaryLabels() {
        return new String[] { getPageInfo() };
    }

    /** The page's lines in the summary, one for each label. */
    public String[] getSummaryMessages() {
        return new String[] { getSummaryMessage() };
    }
}
