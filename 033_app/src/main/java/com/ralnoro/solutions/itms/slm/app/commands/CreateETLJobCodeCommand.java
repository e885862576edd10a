package com.ralnoro.solutions.itms.slm.app.commands;

import com.ralnoro.entities.Entity;
import com.ralnoro.rmi.Connection;
import com.ralnoro.solutions.app.util.AbstractCommand;
import com.ralnoro.solutions.app.visuals.AbstractPanel;
import com.ralnoro.solutions.app.visuals.Dialog;
import com.ralnoro.solutions.app.visuals.util.ChangeCursorCommand;
import com.ralnoro.solutions.itms.slm.GenerateJobException;
import com.ralnoro.solutions.itms.slm.SLMMidTierException;
import com.ralnoro.solutions.itms.slm.app.App;
import com.ralnoro.solutions.itms.slm.app.i18n.RB;
import com.ralnoro.solutions.itms.slm.app.util.Environment;
import com.ralnoro.solutions.itms.slm.app.util.LogHandler;
import com.ralnoro.solutions.itms.slm.app.util.MessageDialog;
import com.ralnoro.solutions.itms.slm.app.util.Mnemonics;
import com.ralnoro.solutions.itms.slm.app.visuals.util.LimitedStyledDocument;
import com.ralnoro.solutions.itms.slm.app.visuals.util.Util;
import com.ralnoro.solutions.itms.slm.esbo.ContractESBO;
import com.ralnoro.solutions.itms.slm.esbo.ITMSESBO;
import com.ralnoro.swing.visuals.PanelInterface;
import com.ralnoro.visuals.AutoSizingGridLayout;

import java.awt.Component;
import java.awt.Cursor;
import java.awt.Frame;
import java.text.MessageFormat;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.JTextField;

/**
 * Command to generate ETL Job Code.
 *
 */
public class CreateETLJobCodeCommand extends AbstractCommand {
    private App _app = null;
    private Entity _selectedObj = null;
    private ContractESBO _esbo = null;
    /**
     * Static and shared by all instances; each execute overwrites it.
     */
    static Connection _conn = null;
    private JTextArea textField;
    private Object _component;

    // Frame that is parent to the current panel
    private Frame _parentWindow = null;

    /**
     * Empty constructor for creating dynamic build instance of command
     * from string.
     */
    public CreateETLJobCodeCommand()  {}

    /**
     * Clone method. Must return object of same class as this.
     * If clone isn't necessary then
     * return null.
     */
    public Object clone() {
        return null;
    }

    /**
     * Get the currently selected object
     * @return the object selected when the command was performed.
     */
    public Entity getSelectedObject() {
        return _selectedObj;
    }

    public ContractESBO getEsbo() {
        return _esbo;
    }

    /**
     * Execute the command.
     */
    public void execute(Object arg) {
        // Always log on console as well as execute the command
        super.execute(arg);

        _app = (App)getApp();
        Environment env = _app.getEnvironment();
        _conn = env.getConnection();
        _selectedObj = (Entity)getAction().getValue("_selectedObject");
        _component = getAction().getValue("_component");

        if (_selectedObj == null) {
            return;
        }

        // Get the ESBO
        try {
            // The selection's TYPE picks the ESBO, and the cast assumes it yields a ContractESBO;
            // on failure the error is logged and the panel is not shown.
            _esbo = (ContractESBO) ITMSESBO.factory(
                    (String)_selectedObj.getAttribute("TYPE"),
                    _conn);
        } catch (SLMMidTierException e) {
            LogHandler.log(LogHandler.ERROR, "", e);
            return;
        }

        showPanel();
    }

    /**
     * Initialize the frame that parents the panel.  This
     * method first tries to get the parent frame of the component
     * and if it fails uses the frame of the application host.
     */
    protected Frame getParentFrame() {
        Frame parent = null;

        if (_component != null) {
            parent = Util.getParentFrame(
                    (Component)_component);
            if (parent != null)
                return parent;
        }
        return (Frame)getApp().getAppHost().getAWTHost();
    }

    /**
     * Display a panel.
     * @return the result of showing the dialog
     */
    protected boolean showPanel() {
        // Get the parent frame
        _parentWindow = getParentFrame();

        // Change cursor to wait
        ChangeCursorCommand changeCursorCommand =
                new ChangeCursorCommand(Cursor.getPredefinedCursor(
                        Cursor.WAIT_CURSOR));
        com.ralnoro.swing.visuals.util.Util.apply(_parentWindow,changeCursorCommand);

        // Create the dialog box and show it
        PanelInterface panelInterface = getPanelInterface();
        // Button flags combine bitwise: 1, 2, 4 and 8 are added to a base of 1 or 48 by the
        // conditions below, so a yes/no panel with cancel gives 48|2 = 50.
        int buttons = panelInterface.isYesNo() ? 48 : 1;
        if (isCancelButtonDisplayed())
            buttons |= 2;
        // Apply is only added to non yes/no panels.
        if (!panelInterface.isYesNo() &&  isApplyButtonDisplayed())
            buttons |= 4;
        if (panelInterface.getHelpID() != null || isHelpButtonDisplayed())
            buttons |= 8;

        // Determine where the buttons should be located; only the
        // OK, Yes/No and Yes/No/Cancel sets use the alternate location
        int buttonLocation = 4;
        // The values 1, 48 and 50 are the only sets given location 5; every other combination
        // keeps 4.
        if (buttons == 1 || buttons == 48 ||
                buttons == 50)
            buttonLocation = 5;


        // Create the dialog and display it
        Dialog dlg = new CreateETLJobCodeDialog(
                this, _parentWindow, panelInterface, true, buttons,
                buttonLocation, null);
        // Set the help topic
        dlg.setHelpTopic("create_etl_job");

        // Display the dialog
        boolean rc = com.ralnoro.solutions.app.visuals.util.Util.showDialog(
                _parentWindow, dlg);

        // Undo the changeCursorCommand
        changeCursorCommand.undoAll();

        return rc;
    }

    /**
     * Get the panel interface.
     * @return the panel interface
     */
    protected PanelInterface getPanelInterface() {
        // The same command is passed twice: once to share its fields and once as the source of the
        // ESBO and selection.
        return new CreateETLJobCodePanel(this, this);
    }

    static class CreateETLJobCodeDialog extends Dialog {
        private final CreateETLJobCodeCommand command;

        public CreateETLJobCodeDialog(CreateETLJobCodeCommand command, Frame frame,
                PanelInterface panel, boolean modal,
                int buttons, int buttonLocation, App app) {
            super(frame, panel, modal, buttons, buttonLocation, app);
            this.command = command;
        }

        /**
         * Method to display the local help for this dialog.
         */
        public void onHelp() {
            String helpTopic = getHelpTopic();
            // Help is shown through the owning command's app, because the dialog is built with a
            // null app.
            Util.displayHelp(command._app,this,helpTopic);
        }
    }

    static class CreateETLJobCodePanel extends AbstractPanel {
        private ContractESBO _esbo;
        private Entity _selObj;
        static final int MAX_CHARACTERS = 200;
        private final CreateETLJobCodeCommand command;

        public CreateETLJobCodePanel (CreateETLJobCodeCommand command, CreateETLJobCodeCommand cmd) {
            this.command = command;
            _esbo = null;
            _selObj = null;
            // Reads the ESBO and selection from the command, so these must be set before the panel
            // is built.
            _esbo = cmd.getEsbo();
            _selObj = cmd.getSelectedObject();
            createGUI();

            // set dialog title
            String createETLJobCodeTitlePattern =
                    RB.getString("CreateETLJobCode.Title.txt");
            Object[] args = new String[1];
            // _selObj must be non-null here; execute returns earlier when there is no selection.
            args[0] = _selObj.getAttribute("NAME");
            String createETLJobCodeTitle =  MessageFormat.format(createETLJobCodeTitlePattern, args);
            setDialogTitle(createETLJobCodeTitle);
        }

        protected void createGUI() {
            JPanel createETLJobCodePanel = new JPanel();
            createETLJobCodePanel.setLayout(new AutoSizingGridLayout(4, 1, 5, 5));

            // Create a label for the text field
            String createETLJobCodeLabelPattern = RB.getString("CreateETLJobCode.Label.txt");
            Object[] args = new String[1];
            args[0] = command._app.getEnvironment().getAttribute("name");
            String createETLJobCodeLabelString = MessageFormat.format(createETLJobCodeLabelPattern, args);

            // Both text areas cap their documents at MAX_CHARACTERS, 200 characters.
            LimitedStyledDocument lsd = new LimitedStyledDocument(MAX_CHARACTERS);
            // The text area is stored on the command so onApply reads its text through the same
            // command.
            command.textField = new JTextArea(lsd, "", 5, 45);
            command.textField.setLineWrap(true);
            command.textField.setBorder(BorderFactory.createLoweredBevelBorder());
            JTextField dummyTextField = new JTextField();
            // Borrows a JTextField's font so the text area matches single-line fields.
            command.textField.setFont(dummyTextField.getFont());
            JLabel createETLJobCodeLabel = Mnemonics.createLabelFor(command.textField, createETLJobCodeLabelString);

            // Create a label for the server name
            JLabel currentServerHostname = new JLabel(RB.getString("CreateETLJobCode.Hostname.Label.txt"));
            LimitedStyledDocument lsd1 = new LimitedStyledDocument(MAX_CHARACTERS);
            JTextArea hostNameField = new JTextArea(lsd1, command._app.getEnvironment().getHostname(), 5, 45);
            hostNameField.setLineWrap(true);
            hostNameField.setEditable(false);
            JLabel dummy = new JLabel();
            // A read-only area styled with a label's font and background so it looks like a label.
            hostNameField.setFont(dummy.getFont());
            hostNameField.setBackground(dummy.getBackground());
            hostNameField.setBorder(BorderFactory.createLoweredBevelBorder());

            createETLJobCodePanel.add(createETLJobCodeLabel);
            createETLJobCodePanel.add(command.textField);
            createETLJobCodePanel.add(currentServerHostname);
            createETLJobCodePanel.add(hostNameField);

            add(createETLJobCodePanel);
        }

        /**
         * Get the help topic for help button on this panel.
         * @return the help topic text
         */
        public String getHelpID() {
            return "create_etl_job";
        }

        /**
         * A GenerateJobException shows a critical dialog; other failures, including a null _esbo,
         * propagate.
         */
        public void onApply() {
            try {
                _esbo.generateETLJob(_selObj, command.textField.getText());
            } catch (GenerateJobException gje) {
                MessageDialog.showCriticalDialog(
                        command._app,
                        null,
                        RB.getString("MessageDialog.FailedToCreateETLCode.message.txt"),
                        RB.getString("MessageDialog.FailedToCreateETLCode.title.txt"));
            }
        }
    }
}
