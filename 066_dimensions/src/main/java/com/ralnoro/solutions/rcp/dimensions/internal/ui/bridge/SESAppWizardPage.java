package com.ralnoro.solutions.rcp.dimensions.internal.ui.bridge;

import com.ralnoro.solutions.app.visuals.wizards.BasePage;
import com.ralnoro.solutions.app.visuals.wizards.Wizard;
import com.ralnoro.solutions.app.visuals.wizards.WorkerPage;
import com.ralnoro.solutions.rcp.commons.core.StatusInfo;
import com.ralnoro.solutions.rcp.commons.ui.SolutionsCommonsUIUtils;
import com.ralnoro.solutions.rcp.commons.ui.controls.SwingComponentControl;
import com.ralnoro.solutions.rcp.commons.ui.swt.swing.AwtEnvironment;
import com.ralnoro.solutions.rcp.commons.ui.wizards.CompositeControlWizardPage;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.formula.SinglePageWizard;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import org.eclipse.core.runtime.Assert;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.PlatformUI;

/**
 * This class provides a bridge between the old SES application and the new
 * SWT-based wizards.  Wizard pages that implement the
 * SES {@link com.ralnoro.solutions.app.visuals.wizards.BasePage}
 * interface may wrap their SWING component and embed it inside a
 * {@link org.eclipse.jface.wizard.WizardPage}.
 */
public class SESAppWizardPage extends CompositeControlWizardPage {
   /** The default wizard, which does nothing. */
   public static final Wizard DEFAULT_WIZARD = SinglePageWizard.NULL_WIZARD;

   private BasePage _swingPage;
   private SwingComponentControl _swingComposite;

   /**
    * Creates an Eclipse WizardPage that encloses and wraps the given SES
    * wizard page.
    *
    * @param swingPage The SES wizard page to wrap.
    */
   public SESAppWizardPage(BasePage swingPage) {
      // The simple class name becomes the page name; a null page fails here with a
      // NullPointerException before the assert below can report it.
      this(swingPage, swingPage.getClass().getSimpleName());
   }

   public SESAppWizardPage(BasePage swingPage, String pageName) {
      super(pageName);

      Assert.isNotNull(swingPage, "The Swing wizard page must be non-null.");
      _swingPage = swingPage;
      _swingComposite = new SwingComponentControl(_swingPage.getPageContents());
      getCompositeControl().add(_swingComposite);
      // Keeps the JFace completion flag in step whenever the Swing page toggles its Next button.
      _swingPage.addPropertyChangeListener("nextEnabled", new PropertyChangeListener() {
         @Override
         public void propertyChange(PropertyChangeEvent evt) {
            syncPageCompleteState();
         }
      });
      // Sync once now, since the listener only fires on later changes.
      syncPageCompleteState();
      setTitle(swingPage.getPageInfo());
      if (swingPage instanceof WorkerPage) {
         setDescription(((WorkerPage) swingPage).getPurpose());
      }
   }

   public BasePage getSwingWizardPage() {
      return _swingPage;
   }

   /**
    * Sets the wizard page as visible or not.
    */
   @Override
   public void setVisible(final boolean visible) {
      Display display = PlatformUI.getWorkbench().getDisplay();
      AwtEnvironment awt = AwtEnvironment.getInstance(display);
      // The Swing page is shown or hidden on the AWT side and this blocks until done, so
      // completion is resynced against its new state.
      awt.invokeAndBlockSwt(new Runnable() {
         public void run() {
            if (visible) {
               getSwingWizardPage().showPage(8);
            } else {
               getSwingWizardPage().hidePage(8);
            }
         }
      });
      syncPageCompleteState();
      super.setVisible(visible);
   }

   void syncPageCompleteState() {
      // Queued onto the SWT thread because the property change may arrive from the AWT thread.
      SolutionsCommonsUIUtils.asyncExecOnSWTThread(new Runnable() {
         public void run() {
            BasePage page = getSwingWizardPage();
            setPageComplete(page.isNextEnabled());
            StatusInfo status = new StatusInfo();
            // An error is shown only for worker pages that block Next; a null message becomes an
            // empty error rather than none.
            if ((page instanceof WorkerPage) && (!page.isNextEnabled())) {
               String noSubMsg = getErrorMessage(((WorkerPage) page).getErrorMessage());
               status.setError((noSubMsg != null) ? noSubMsg : ""); //$NON-NLS-1$
            }
            _swingComposite.setStatus(status);
         }
      }, true);
   }

   /**
    * Subclasses may override this to filter the error messages being shown
    * to users.
    *
    * @param defMessage The message being passed to the status info
    * @return The message that should actually be displayed to the user.
    */
   protected String getErrorMessage(String defMessage) {
      return defMessage;
   }
}
