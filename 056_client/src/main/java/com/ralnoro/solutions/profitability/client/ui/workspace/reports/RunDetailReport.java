/*
 * Runs a detail report from a small JFace dialog. The user types a search value; Test checks it as
 * a member with a DetailReportJob against the server reached through the workspace manager,
 * launches the job and remembers the report's cube name, and Cleanup removes that cube and resets
 * the report's names. Test and Cleanup take turns being enabled, and the window size is kept in a
 * static field shared by every instance.
 */
package com.ralnoro.solutions.profitability.client.ui.workspace.reports;

import com.ralnoro.solutions.profitability.client.interfaces.IWorkspace;
import com.ralnoro.solutions.profitability.client.ui.application.ExceptionHandler;
import com.ralnoro.solutions.profitability.common.core.data.model.DetailReport;
import com.ralnoro.solutions.profitability.common.core.exceptions.CodeExecutionException;
import com.ralnoro.solutions.profitability.common.core.exceptions.CodeGenerationException;
import com.ralnoro.solutions.profitability.common.core.interfaces.IServer;
import com.ralnoro.solutions.profitability.common.core.services.DetailReportJob;

import java.text.MessageFormat;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Cursor;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

/** Used for running a Detail Report.
 */
public class RunDetailReport extends Dialog {

    /**
     * The workspace is kept to reach the server through its manager; the report is changed in
     * place by both launch and cleanup.
     */
    public RunDetailReport(Shell parentShell, IWorkspace workspace, DetailReport selectedReport) {
        super(parentShell);
        this.workspace = workspace;
        this.selectedReport = selectedReport;
    }


    /**
     * The size is read before super.close() disposes the shell, so the next dialog of this class
     * opens at the same size through getInitialSize().
     */
    public boolean close() {
        windowSize = getShell().getSize();
        return super.close();
    }

    /** Configures the shell.
     * @param newShell The shell to configure
     */
    protected void configureShell(Shell newShell) {
        super.configureShell(newShell);
        newShell.setText(Resources.getString("RunDetailReport.title.txt"));
    }

    /** Creates the content of the dialog.
     * @param parent The parent composite
     * @return The created control
     */
    protected Control createDialogArea(Composite parent) {
        // Create a composite which is the parent of all controls in the dialog
        Composite container = (Composite)super.createDialogArea(parent);
        // Two columns: each prompt label sits on the left with its value on the right, and the
        // message label spans both.
        GridLayout gridLayout = new GridLayout();
        gridLayout.marginWidth = 9;
        gridLayout.marginHeight = 9;
        gridLayout.marginRight = 9;
        gridLayout.marginLeft = 9;
        gridLayout.verticalSpacing = 9;
        gridLayout.numColumns = 2;
        container.setLayout(gridLayout);

        Label labelSearchOn = new Label(container, SWT.NONE);
        labelSearchOn.setText(Resources.getString("RunDetailReport.SearchOn.txt"));

        Label detailReport = new Label(container, SWT.NONE);
        detailReport.setText(selectedReport.getColumn());

        Label labelSearchFor = new Label(container, SWT.NONE);
        labelSearchFor.setText(Resources.getString("RunDetailReport.SearchFor.txt"));
        txtSearchFor = new Text(container, SWT.BORDER);
        // The blank padding gives the field a wide preferred width when laid out; onBtnLaunch
        // trims it, so the spaces never reach the query.
        txtSearchFor.setText("                                                 ");

        txtMessage = new Label(container, SWT.NONE);
        GridData data = new GridData(128);
        // Spanning both columns gives the status message a full row of its own.
        data.horizontalSpan = 2;
        data.horizontalAlignment = SWT.FILL;
        data.grabExcessHorizontalSpace = true;
        txtMessage.setLayoutData(data);
        txtMessage = new Label(container, SWT.NONE);
        txtMessage.setLayoutData(data);
        refreshButtons();

        return container;
    }

    /** Create the buttons for this form.
     * @param parent the parent to create the buttons in.
     */
    protected void createButtonsForButtonBar(Composite parent) {
        createButton(parent, TestBtn_ID, Resources.getString("RunDetailReport.TestButton.txt"), false);
        createButton(parent, CleanupBtn_ID, Resources.getString("RunDetailReport.CleanupButton.txt"), false);
        createButton(parent, IDialogConstants.CLOSE_ID, "Close", true);
        // Cleanup starts disabled because no cube has been launched yet; Close is the default
        // button.
        getButton(CleanupBtn_ID).setEnabled(false);
    }

    /** Handles button press events.
     * @param btnId The id of the button which was pressed.
     */
    protected void buttonPressed(int btnId) {
        // Only Close ends the dialog; Test and Cleanup run their work and leave it open.
        setReturnCode(btnId);
        if (btnId == IDialogConstants.CLOSE_ID) {
           close();
        } else if (btnId == TestBtn_ID) {
           onBtnLaunch();
        } else if (btnId == CleanupBtn_ID) {
           onBtnCleanup();
        }
     }

     /** Retrieve the initial window size.
      * @return window size.
      */
    protected Point getInitialSize() {
        // Returns the shared static size: 400x225 at first, and afterwards whatever the last close
        // saved.
        return windowSize;
    }

    private void onBtnLaunch() {
        // Set the search value on the DetailReport
        selectedReport.setQueryValue(txtSearchFor.getText().trim());
        // Captured before launching so the success message can name it and a later cleanup knows
        // which cube to remove.
        cubeName = selectedReport.getCubeName();
        DetailReportJob job = new DetailReportJob();

        txtMessage.setText("");
        // Display a busy cursor
        final Cursor busyCursor = new Cursor(null, SWT.CURSOR_WAIT);
        // The wait cursor stays while the server work runs; the finally block resets it to the
        // default with null.
        getShell().setCursor(busyCursor);

        try {
            // Get the Server from the current model through the workspace manager
            IServer server = workspace.getWorkspaceManager().getServer();

            // Check that the search value is a valid member before launching
            if(!job.validMember(selectedReport, server)) {
                String message = Resources.getString("RunDetailReports.Error.NoSuchMember.txt");
                txtMessage.setText(message);
                // Returning here still runs the finally block, so Cleanup becomes enabled and Test
                // disabled even when the member was rejected.
                return;
            }

            job.launch(selectedReport, server, true);
            String message = Resources.getString("RunDetailReport.GeneratorOK.fmt");
            // The cube name fills the {0} placeholder of the format string.
            message = MessageFormat.format(message, new String[]{cubeName});
            txtMessage.setText(message);
        } catch (CodeExecutionException ex) {
            // Each specific exception type gets its own error display; the last catch handles
            // anything else.
            ExceptionHandler.showCodeExecutionError(
                    getShell(), 
                    Resources.getString("RunDetailReports.Error.GenerateCube.CodeExecutionException.txt")
                    , ex);
        } catch (CodeGenerationException ex) {
            ExceptionHandler.showCodeGenerationError(getShell(), ex);
        } catch (Exception ex) {
            ExceptionHandler.showError(getShell(), ex);
        } finally {
            getShell().setCursor(null);
            // These run on every outcome, so after any launch attempt only Cleanup can be pressed.
            getButton(CleanupBtn_ID).setEnabled(true);
            getButton(TestBtn_ID).setEnabled(false);
        }
    }

    private void onBtnCleanup() {

        if(cubeName.length() < 0) {
            return;
        }

        DetailReportJob job = new DetailReportJob();
        // Display a busy cursor
        final Cursor busyCursor = new Cursor(null, SWT.CURSOR_WAIT);
        getShell().setCursor(busyCursor);

        try {
            // Removes the cube named by the last launch from the report's model on the current
            // server.
            job.cleanUp(selectedReport.getModel(), cubeName, workspace.getWorkspaceManager().getServer());

            String message = Resources.getString("RunDetailReport.CleanedUpOK.txt");
            txtMessage.setText(message);
            // Clearing the name and the report's names lets the next launch start from a fresh
            // state.
            cubeName = "";
            selectedReport.resetNames();
        } catch (CodeExecutionException ex) {
            ExceptionHandler.showCodeExecutionError(
                    getShell(), 
                    Resources.getString("RunDetailReports.Error.RemoveDetailReport.CodeExecutionException.txt"), 
                    ex);
        } catch (Exception ex) {
            ExceptionHandler.showError(getShell(), ex);
        } finally {
            getShell().setCursor(null);
            // Whether cleanup succeeded or failed, the dialog returns to its starting button
            // state.
            getButton(CleanupBtn_ID).setEnabled(false);
            getButton(TestBtn_ID).setEnabled(true);
        }
    }


    private void refreshButtons() {
    }

    private IWorkspace  workspace;

    /**
     * Static, so one size is shared by all dialogs of this class for the life of the process.
     */
    private static Point windowSize = new Point(400, 225);

    private DetailReport selectedReport;
    /**
     * Custom button ids, passed to createButton and matched in buttonPressed.
     */
    private static final int TestBtn_ID = 2000;
    private static final int CleanupBtn_ID = 2001;
    private Label txtMessage;
    private Text txtSearchFor;
    /**
     * Empty until a launch sets it; a successful cleanup empties it again.
     */
    private String cubeName = "";
}
