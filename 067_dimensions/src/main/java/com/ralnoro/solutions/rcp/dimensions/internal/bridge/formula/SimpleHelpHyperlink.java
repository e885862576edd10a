/*
 * Hyperlink label that, when activated, opens the help product's page for its stored help context.
 */
package com.ralnoro.solutions.rcp.dimensions.internal.bridge.formula;

import com.ralnoro.solutions.app.help.ISASJavaHelp;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.FinanceApp;

/**
 * Hyperlink label that shows the given help context when activated.
 */
class SimpleHelpHyperlink extends SimpleHyperlink {
   private String _helpContext;

   public SimpleHelpHyperlink(String text, String helpContext) {
      super(text);
      _helpContext = helpContext;
   }

   protected void linkActivated() {
      FinanceApp app = FinanceApp.getInstance();
      ISASJavaHelp sjh = app.getSASJavaHelp();
      // The activation window is set to the current window before each showHelp call, so help
      // opens relative to whichever window is active at click time.
      sjh.setActivationWindow(app.getCurrentWindow());
      sjh.showHelp(app.getHelpProduct(), _helpContext);
   }
}
