package com.ralnoro.solutions.rcp.dimensions.internal.bridge.formula;

import com.ralnoro.solutions.app.visuals.Dialog;
import com.ralnoro.solutions.app.visuals.UIConstants;
import com.ralnoro.solutions.app.visuals.wizards.Wizard;
import com.ralnoro.solutions.app.visuals.wizards.WorkerPage2;

import java.awt.BorderLayout;
import java.awt.Frame;

import javax.swing.JPanel;
import javax.swing.JSeparator;

/**
 * Trivial UI for wrapping up a single wizard page in a modal dialog instead
 * of the standard <code>Wizard</code> UI. The page is hidden when OK is
 * pressed, and the dialog only closes if the page allows it.
 */
public class SinglePageWizard extends Dialog {
   /**
    * Wizard instance that saves nothing.
    */
   public static final Wizard NULL_WIZARD = new Wizard(null, 0) {
      protected void saveResult() {}
   };

   private WorkerPage2 _wizardPage;

   public SinglePageWizard(Frame parent, String title, WorkerPage2 wizardPage) {
      super(parent, title, true, 11, 4);
      _wizardPage = wizardPage;
      setHelpTopic(_wizardPage.getHelpTopic());
      JPanel panel = getMainPanel();
      ((BorderLayout)panel.getLayout()).setVgap(8);
      ((BorderLayout)getContentPane().getLayout()).setVgap(8);
      panel.add(wizardPage);
      panel.add(new JSeparator(), BorderLayout.SOUTH);
      panel.setBorder(UIConstants.EMPTY_BORDER);
      getRootPane().setPreferredSize(UIConstants.getPreferredWizardSize());
   }

   public void setVisible(boolean newValue) {
      if (newValue) {
         // The page is shown before the dialog becomes visible, so its content is ready when it
         // appears.
         _wizardPage.showPage(4);
      }
      super.setVisible(newValue);
   }

   public void onOK() {
      // If hidePage returns false, the page refuses to close and the dialog stays open.
      if (_wizardPage.hidePage(2)) {
         super.onOK();
      }
   }
}
