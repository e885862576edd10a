/*
 * Common base for contract job commands. execute captures the app, the connection, the selected
 * entity and the calling component from the action. Subclasses then call warnUser, verifyPDB and
 * prepareForBusinessCommand in turn before running a job, and these steps share the _esbo,
 * _selectedObj and _component fields. When the caller is a ContractWindow, the results dialog is
 * non-modal, registered on the window and reused by later runs until onDialogClosed clears it;
 * other callers get a new modal dialog each time. showPanel builds a modal dialog whose buttons
 * follow the panel's Yes/No choice and the command's button flags.
 */
package com.ralnoro.solutions.itms.slm.app.commands;

import com.ralnoro.entities.Entity;
import com.ralnoro.rmi.Connection;
import com.ralnoro.solutions.app.util.AbstractCommand;
import com.ralnoro.solutions.app.visuals.Dialog;
import com.ralnoro.solutions.app.visuals.util.ChangeCursorCommand;
import com.ralnoro.solutions.itms.slm.SLMMidTierException;
import com.ralnoro.solutions.itms.slm.app.App;
import com.ralnoro.solutions.itms.slm.app.i18n.RB;
import com.ralnoro.solutions.itms.slm.app.util.Environment;
import com.ralnoro.solutions.itms.slm.app.util.ExceptionHandler;
import com.ralnoro.solutions.itms.slm.app.util.MessageDialog;
import com.ralnoro.solutions.itms.slm.app.visuals.ContractWindow;
import com.ralnoro.solutions.itms.slm.app.visuals.contract.ContractResultsTabbedPane;
import com.ralnoro.solutions.itms.slm.app.visuals.util.Util;
import com.ralnoro.solutions.itms.slm.esbo.ContractESBO;
import com.ralnoro.solutions.itms.slm.esbo.ITMSESBO;
import com.ralnoro.swing.visuals.PanelInterface;

import java.awt.Component;
import java.awt.Cursor;
import java.awt.Frame;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;

public class RunJobCommand
    extends AbstractCommand
    implements JobCommandInterface {

    private App _app;
    private Entity _selectedObj;

    private ContractESBO _esbo;
    /**
     * Static, so shared by all instances and replaced on each execute.
     */
    static Connection _conn = null;

    private Object _component;

    public RunJobCommand() {
        _app = null;
        _selectedObj = null;
        _esbo = null;
        _component = null;
    }

    public Object clone() {
        return null;
    }

    public Entity getSelectedObject() {
        return _selectedObj;
    }

    public ContractESBO getEsbo() {
        return _esbo;
    }

    protected int warnUser(String title, String message) {
        Frame p = getParentFrame();
        // The dialog is parented on the caller's frame, or on the main frame when there is none.
        int rc = MessageDialog.showWarningYesNoDialog(_app, p, message, title);

        return rc;
    }

    public boolean verifyPDB() {

        // Entities of any other TYPE fall through to the final return false.
        if (_selectedObj.getAttribute("TYPE").equals("CONTRACT")) {

            try {
                _esbo =
                    (ContractESBO) ITMSESBO.factory(
                        (String) _selectedObj.getAttribute("TYPE"),
                        _conn);
            }
            catch (SLMMidTierException smte) {
                ExceptionHandler.handle(_app, smte);
                return false;
            }

            // The PDB is checked for write access, and the result string picks the branch below.
            String result = _esbo.verifyPDB(_selectedObj, "WRITE");

            if (result.equals("UPGRADE_REQUIRED")) {
                String title = RB.getString("RunJob.VerifyPDB.UPGRADE_REQUIRED.title.txt");
                String msg = RB.getString("RunJob.VerifyPDB.UPGRADE_REQUIRED.txt");
                int rc = warnUser(title,msg);
                // When an upgrade is needed, the run continues only if the user answers Yes.
                if (rc == JOptionPane.YES_OPTION) {
                    return true;
                } else {
                    return false;
                }
            } else if (result.equals("OK")) {
                return true;
            } else {
                String title = RB.getString("RunJob.VerifyPDB.BadPDB.title.txt");
                // Any other result names its own message key, so a result R uses
                // RunJob.VerifyPDB.R.txt. After the critical dialog, the method returns false.
                String msgID = "RunJob.VerifyPDB." + result + ".txt";
                String msg = RB.getString(msgID);
                Frame p = getParentFrame();
                MessageDialog.showCriticalDialog(_app, p, msg, title);
            }
        }


        return false;
    }

    public boolean prepareForBusinessCommand() {

        try {
            // The ESBO is recreated here, so a subclass need not run verifyPDB first to get one. A
            // factory failure is reported but does not stop the method.
            _esbo =
                (ContractESBO) ITMSESBO.factory(
                    (String) _selectedObj.getAttribute("TYPE"),
                    _conn);

        }
        catch (SLMMidTierException smte) {
            ExceptionHandler.handle(_app, smte);
        }

        if (_component instanceof ContractWindow) {
            ContractWindow cw = (ContractWindow) _component;
            // Unsaved edits in the contract window are validated and saved before the job runs.
            // Invalid contents return false and nothing is saved.
            if (cw.contentsChanged()) {
                cw.requestFocusInWindow();

                if (!cw.isContentsValid()) {
                    return false;
                }

                cw.save();
            }
        }

        return true;
    }

    public void execute(Object arg) {

        super.execute(arg);
        _app = (App) getApp();

        // Get connection "ITMS SLM"

        Environment env =  _app.getEnvironment();
        _conn = env.getConnection();

        // Subclasses call this first, because every later step reads these fields.
        _selectedObj = (Entity) getAction().getValue("_selectedObject");
        _component = getAction().getValue("_component");

    }

    /**
     * Get the parent frame
     * @return the frame of the calling component, or the main frame
     */
    protected Frame getParentFrame() {

        Frame parent = null;
        if (_component != null) {
            // Util.getParentFrame may give null, in which case the app host's frame is used.
            parent = Util.getParentFrame((Component) _component);

            // If we are called from within a command, use that parent
            if (parent != null) {
                return parent;
            }
        }

        // else just find the main frame.
        return (Frame) getApp().getAppHost().getAWTHost();
    }

    protected boolean showPanel() {

        JDialog dialog;

        Frame parentWindow = getParentFrame();

        // Show hour glass cursor while we build the dialog
        ChangeCursorCommand changeCursorCommand =
            new ChangeCursorCommand(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        // The wait cursor is applied before the panel is built and undone after showDialog
        // returns.
        com.ralnoro.swing.visuals.util.Util.apply(parentWindow, changeCursorCommand);

        int buttons;
        PanelInterface panelInterface = getPanelInterface();

        /////////
        // Setup dialog buttons

        // Yes/No buttons if the panel asks for them, else an OK button
        buttons = (panelInterface.isYesNo()) ? 48 : 1;

        // Bit 2 is added when isCancelButtonDisplayed is true.
        if (isCancelButtonDisplayed()) {
            buttons |= 2;
        }
        // Bit 4 is only considered without Yes/No, so a Yes/No panel never gets it.
        if (!panelInterface.isYesNo()) {
            if (isApplyButtonDisplayed()) {
                buttons |= 4;
            }
        }
        // Bit 8 is set either by a help ID from the panel or by the command's help flag.
        if (panelInterface.getHelpID() != null || isHelpButtonDisplayed()) {
            buttons |= 8;
        }
        /////////////

        int buttonLocation;

        // Location 5 is used only for the exact sets 1, 48 and 50 (48 plus the cancel bit). Any
        // other added bit changes the value: OK with cancel is 3, and help makes Yes/No 56, so
        // both get 4.
        if (buttons == 1
            || buttons == 48
            || buttons == 50) {
         buttonLocation = 5;
       }
       else {
             buttonLocation = 4;
        }

        // A modal dialog, built with no app reference.
        dialog =
            new Dialog(
                parentWindow,
                panelInterface,
                true,
                buttons,
                buttonLocation,
                null);

        boolean rc =
            com.ralnoro.solutions.app.visuals.util.Util.showDialog(
                parentWindow,
                dialog);

        // Need to undo the WAIT_CURSOR
        changeCursorCommand.undoAll();
        return rc;
    }

    public JDialog onCreateDialog(Frame parent) {
        Dialog dialog = null;

        if (_component instanceof ContractWindow) {

            ContractWindow cw = (ContractWindow) _component;

            // No results dialog is registered on this window yet.
            if (cw.getContractResults() == null) {

                // No contract results running for this contract, create a new one and register with the contract

                dialog =
                    new Dialog(
                        getParentFrame(),
                        getPanelInterface(),
                        false,
                        64,
                        4,
                        _app);

                // The extra button uses the app's "RefreshLogs" action.
                JButton refreshButton =
                    new JButton(_app.getActionMap().getAction("RefreshLogs"));
                dialog.addButton(refreshButton);

                // Registering the dialog lets the next run on the same window reuse it instead of
                // opening a second one.
                cw.setContractResults(dialog);

            } else {
                // Contract result already running for this contract, reuse it
                dialog = cw.getContractResults();
                ((ContractResultsTabbedPane) dialog.getPanel()).refreshLogs();
                ((ContractResultsTabbedPane) dialog.getPanel()).selectCorrectTab(this);
            }

        } else {
            // Callers other than a ContractWindow get a fresh modal dialog each time, and nothing
            // keeps track of it.
            dialog =
                new Dialog(
                    getParentFrame(),
                    getPanelInterface(),
                    true,
                    64,
                    4,
                    _app);
        }

        return dialog;
    }

    public void onDialogClosed(JDialog dialog) {
        // Clean up the Dialog reference from the associated contract window.
        if (_component instanceof ContractWindow) {
            ContractWindow cw = (ContractWindow) _component;
            // Clearing the registration makes the next run on this window build a new dialog.
            cw.setContractResults(null);
        }
    }
}
