// Stand-in for the platform's Swing wizard page: a named page that the wizard shows and hides, and whose Next button it follows.
package com.ralnoro.swing.visuals.wizard;

import javax.swing.JComponent;

public interface WizardPageInterface {
    /** The page's title, shown in the wizard's title or header. */
    String getPageInfo();

    /** The component the wizard shows for the page. */
    JComponent getPageContents();

    /** Called before the page is shown; how is one of the wizard's move flags. */
    void showPage(int how);

    /** Called before the page is left; false keeps the page. */
    boolean hidePage(int how);

    boolean isNextEnabled();
}
