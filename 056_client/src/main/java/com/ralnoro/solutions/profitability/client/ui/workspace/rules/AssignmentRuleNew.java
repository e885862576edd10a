/*
 * Shows a resizable dialog for creating a new assignment rule in a given transaction table group.
 * The constructor builds a fresh AssignmentRule with a default name and that group, and
 * createDialogArea hosts AssignmentRuleProperties.Page_GeneralContent to edit it. OK validates the
 * content, shows the result and commits, then closes only when the content is valid; Cancel closes
 * without committing. The window size is kept in a static field, so the next dialog opens at the
 * size the last one had when it closed.
 */
package com.ralnoro.solutions.profitability.client.ui.workspace.rules;

import com.ralnoro.solutions.profitability.client.Application;
import com.ralnoro.solutions.profitability.client.interfaces.IWorkspaceManager;
import com.ralnoro.solutions.profitability.client.ui.application.ValidationContext;
import com.ralnoro.solutions.profitability.common.core.data.model.AssignmentRule;
import com.ralnoro.solutions.profitability.common.core.data.model.TransactionTableGroup;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;

/**
 * AssignmentRuleNew.java
 *
 */
public class AssignmentRuleNew extends Dialog {
    //---  Public Constructors  -----------------------------------------------
    public AssignmentRuleNew(
                      final Shell parentShell,
                      final IWorkspaceManager workspaceManager,
                      final TransactionTableGroup transactionTableGroup) {

        super(parentShell);

        // Runs before the shell exists, so the style set in initialize applies when the dialog
        // opens.
        initialize(workspaceManager, transactionTableGroup);
    }

    //---  Publicly Accessible Methods  ---------------------------------------
    public AssignmentRule getAssignmentRule() {
        // The same object the content page was given to edit.
        return assignmentRule;
    }

    public boolean close() {

        // Read before super.close, which tears the shell down.
        windowSize = getShell().getSize();

        return super.close();
    }

    //---  Overridden Implementation Methods (Dialog)  ------------------------
    protected Control createDialogArea(Composite parent) {

        getShell().setText(Resources.getString("AssignmentRuleNew.txt"));
        getShell().setImage(Application.imageDescriptorFromPlugin(com.ralnoro.solutions.profitability.client.ui.action.Resources.getString("RulesWorkspace.AssignmentRuleArea.NewAssignmentRule.image")).createImage());
        getShell().setMinimumSize(ShellSize_Minimum);

        Composite container = (Composite) super.createDialogArea(parent);

        // The page receives the new rule directly, so commitChanges updates the object that
        // getAssignmentRule returns.
        content = new AssignmentRuleProperties.Page_GeneralContent(container, workspaceManager, assignmentRule);

        container.setLayout(new FormLayout());

        // Nine-pixel margins at the top, left and right, with the bottom flush against the button
        // bar area.
        FormAttachment outerMarginTL = new FormAttachment(0, 9);
        FormAttachment outerMarginR = new FormAttachment(100, -9);
        FormAttachment outerMarginB = new FormAttachment(100, 0);
        FormData group_mainLayoutData = new FormData();
        group_mainLayoutData.top = outerMarginTL;
        group_mainLayoutData.left = outerMarginTL;
        group_mainLayoutData.right = outerMarginR;
        group_mainLayoutData.bottom = outerMarginB;
        content.setLayoutData(group_mainLayoutData);

        return container;
    }

    protected void createButtonsForButtonBar(Composite parent) {

        // The final true makes OK the default button.
        createButton(parent, IDialogConstants.OK_ID, Resources.getString("AssignmentRuleNew.btnOK.txt"), true);
        createButton(parent, IDialogConstants.CANCEL_ID, Resources.getString("AssignmentRuleNew.btnCancel.txt"), false);
    }

    protected void buttonPressed(int btnId) {

        switch (btnId) {
            case IDialogConstants.OK_ID:

                // When validation fails the dialog stays open so the user can correct the input.
                if (onOk()) {
                    setReturnCode(btnId);
                    close();
                }

                break;

            case IDialogConstants.CANCEL_ID:

                setReturnCode(btnId);
                close();

                break;

            default:
                break;
        }
    }

    protected Point getInitialSize() {
        // Static and updated by close, so every new dialog reuses the last size.
        return windowSize;
    }

    //---  Private Methods  ---------------------------------------------------
    private void initialize(
                    final IWorkspaceManager workspaceManager,
                    final TransactionTableGroup transactionTableGroup) {

        this.workspaceManager = workspaceManager;

        assignmentRule = new AssignmentRule();
        assignmentRule.setName(Resources.getString("AssignmentRuleNew.DefaultName.txt"));
        assignmentRule.setTableGroup(transactionTableGroup);

        // Adds resizing and maximizing to the base style.
        int shellStyle = getShellStyle() | SWT.RESIZE | SWT.MAX;

        setShellStyle(shellStyle);
    }

    private ValidationContext isValid() {
        return content.isValid();
    }

    private boolean onOk() {

        ValidationContext valid = isValid();
        valid.showErrorSetFocus(getShell());

        if (valid.isValid()) {
            // Changes are committed only after validation passes.
            content.commitChanges();
        }

        return valid.isValid();
    }

    //---  Private Members  ---------------------------------------------------
    private IWorkspaceManager workspaceManager;
    private AssignmentRule assignmentRule;
    private AssignmentRuleProperties.Page_GeneralContent content;

    //---  Private Constants  -------------------------------------------------
    private static Point windowSize = new Point(540, 360);
    /**
     * Smallest size the shell can be resized to.
     */
    private static final Point ShellSize_Minimum = new Point(400, 360);
}
