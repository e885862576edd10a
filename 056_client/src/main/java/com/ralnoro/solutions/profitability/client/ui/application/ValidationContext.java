/*
 * Carries the outcome of validating UI input: a valid flag, an optional error or warning text, and
 * the control the message concerns. Instances come only from the static factories, since the
 * constructor is private and no setters exist. Callers then show the message in a dialog box or on
 * a wizard page and move focus to the control.
 */
package com.ralnoro.solutions.profitability.client.ui.application;

import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

/**
 * Validation context passed around to the UI.
 *
 * Allows for the return of warnings and the setting of focus
 * on warnings or errors.
 */
public class ValidationContext {


  private ValidationContext() {
    bValid      = true;
  }

  /**
   * Shared instance for the plain valid case. It has no control and empty texts, so showError
   * displays nothing and setFocus does nothing.
   */
  public  static final ValidationContext  Valid = new ValidationContext();

  public  static ValidationContext  Error(Control control, String error) {
    ValidationContext valid = new ValidationContext();
    valid.bValid  = false;
    valid.control = control;
    valid.error   = error;

    return valid;
  }

  /**
   * Invalid, but with empty error text, so showError and setPageMessage show nothing for it.
   */
  public  static ValidationContext  ErrorMessageAlreadyDisplayed() {
    ValidationContext valid = new ValidationContext();
    valid.bValid  = false;

    return valid;
  }

  /**
   * A warning still counts as valid; it differs from Valid only in its message and focus target.
   */
  public  static ValidationContext  Warning(Control control, String warning) {
    ValidationContext valid = new ValidationContext();
    valid.bValid  = true;
    valid.control = control;
    valid.warning = warning;

    return valid;
  }

  public boolean isValid()  { return bValid;  }

  public Control getControl() { return control; }

  public String getError()  { return error; }

  public String getWarning()  { return warning; }

  public void showErrorSetFocus(Shell shell)  {
    showError(shell);
    setFocus();
  }

  public void showError(Shell shell)  {
    // An error takes precedence over a warning; when both are empty no box is opened.
    if (error != null && error.length() > 0) {
      MessageBox  msg = new MessageBox(shell, SWT.ICON_ERROR);

      msg.setText(Resources.getString("MainWindow.txt")); //$NON-NLS-1$
      msg.setMessage(error);

      msg.open();
    } else if (warning != null && warning.length() > 0) {
      MessageBox  msg = new MessageBox(shell, SWT.ICON_WARNING);

      msg.setText(Resources.getString("MainWindow.txt")); //$NON-NLS-1$
      msg.setMessage(warning);

      msg.open();
    }
  }

  public void setFocus()  {
    Control control = getControl();
    if (control != null) {
      control.setFocus();
      // Selecting all text in a Text control lets the user's next keystroke replace the rejected
      // value.
      if (control instanceof Text)  {
        ((Text)control).selectAll();
      }
    }
  }
  
  public void setPageMessage(WizardPage page)  {
    // Empty strings mean no message. Passing null to the page clears any message left from an
    // earlier validation.
    if (getError().length() > 0) {
      page.setMessage(getError(),WizardPage.ERROR);
    } else if (getWarning().length() > 0) {
      page.setMessage(getWarning(),WizardPage.WARNING);
    } else {
      page.setMessage(null);
    }
  }


  // Attributes.
  private boolean bValid      = true;
  private Control  control    = null;
  private String  error      = ""; //$NON-NLS-1$
  private String  warning    = ""; //$NON-NLS-1$

}
