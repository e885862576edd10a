/*
 * Shows a modal dialog that gathers what an XML model import needs and hands it back as an
 * operation config. It asks for a source file path and a destination, either a new model name or
 * an existing writable model with a replace or add-only option. When the dialog area is built, the
 * server's model list is loaded through ModelService to fill the combo, and the same list is read
 * again to reject a duplicate new name. When OK is pressed, buttonPressed validates the input and
 * stores it in fields. Callers then read those fields through getModelName, getXMLFilePath and
 * getXmlConfig.
 */
package com.ralnoro.solutions.profitability.client.ui.application;

import com.ralnoro.solutions.profitability.client.Application;
import com.ralnoro.solutions.profitability.common.core.data.ModelUtil;
import com.ralnoro.solutions.profitability.common.core.data.model.Model;
import com.ralnoro.solutions.profitability.common.core.exceptions.base.ProfitabilityManagementException;
import com.ralnoro.solutions.profitability.common.core.interfaces.IServer;
import com.ralnoro.solutions.profitability.common.core.services.ModelService;

import java.io.File;
import java.util.Collection;
import java.util.Iterator;
import java.util.StringTokenizer;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.dom4j.Element;
import org.dom4j.dom.DOMDocument;
import org.dom4j.dom.DOMElement;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

public class ImportModel
        extends Dialog {
    /**
     * Used by the dialog to get the list of models.
     */
    private IServer server;

    /**
     * Complete path to the source XML file.
     */
    private String xmlFilePath;

    /**
     * Used to import data into creating new model.
     */
    private boolean creatingNew;

    /**
     * The name of the import model.
     */
    private String modelName;

    /**
     * Used to indicate the replace all when importing into existing data.
     */
    private boolean replaceAll;

    /**
     * The text box controls containing the complete path to the source XML file.
     */
    private Text xmlFilePathText;

    /**
     * The combo control containing the names of the existing models.
     */
    private Combo modelCombo;

    // processing radio button
    private Button creatingNewButton;
    /**
     * Enabled only when refreshModelCombo finds at least one model with read-write access, so an
     * existing-model import never starts with an empty combo.
     */
    private Button existingModelButton;

    /**
     * The text control containing new model name.
     */
    private Text newModelText;

    // import options radio buttons
    private Button addOnlyButton;
    /**
     * Stays null, like addOnlyButton, when the model list fails to load, because createDialogArea
     * returns before creating it; it starts selected, so Replace is the default action.
     */
    private Button replaceAllButton;

    // dialog size
    final private static Point ShellSize_Minimum = new Point(400, 250);

    /**
     * Constructor
     *
     * @param parent
     */
    public ImportModel(Shell parent, IServer server) {
        super(parent);
        // The server is not used here; refreshModelCombo and isValid each build a ModelService
        // around it.
        this.server = server;
    }

    /*
     * (non-Javadoc)
     *
     * @see org.eclipse.jface.dialogs.Dialog#createButtonsForButtonBar(org.eclipse.swt.widgets.Composite)
     */
    protected void createButtonsForButtonBar(Composite parent) {
        // OK is the default button, so pressing Enter runs the same validation in buttonPressed as
        // clicking it.
        createButton(parent, OK, Resources.getString("ExportDataTable.btnOK.txt"), true);
        createButton(parent, CANCEL, Resources.getString("ExportDataTable.btnCancel.txt"), false);
    }

    /*
     * (non-Javadoc)
     *
     * @see org.eclipse.jface.window.Window#configureShell(org.eclipse.swt.widgets.Shell)
     */
    protected void configureShell(Shell newShell) {
        super.configureShell(newShell);

        newShell.setText(Resources.getString("ImportModel.Title.txt"));

        // The image key comes from the action package's Resources bundle, not this package's
        // bundle used for the title.
        ImageDescriptor descriptor = Application.imageDescriptorFromPlugin(com.ralnoro.solutions.profitability.client.ui.action.Resources
                .getString("Application.ImportModel.image"));

        newShell.setImage(descriptor.createImage());

        // Stops the shell from shrinking below 400 x 250 pixels.
        newShell.setMinimumSize(ShellSize_Minimum);
    }

    /*
     * (non-Javadoc)
     *
     * @see org.eclipse.jface.dialogs.Dialog#createDialogArea(org.eclipse.swt.widgets.Composite)
     */
    protected Control createDialogArea(Composite parent) {
        // Reuses the composite from the base class and replaces its layout with the grid set up
        // below.
        Composite composite = (Composite) super.createDialogArea(parent);

        // set up grid control
        GridLayout gridLayout = new GridLayout();

        gridLayout.marginTop = 10;
        gridLayout.marginLeft = 10;
        gridLayout.marginRight = 10;
        gridLayout.marginHeight = 5;
        gridLayout.marginWidth = 5;
        gridLayout.verticalSpacing = 10;
        gridLayout.horizontalSpacing = 5;
        // Three columns hold the file row (label, path text, browse button); the destination group
        // spans all three.
        gridLayout.numColumns = 3;
        composite.setLayout(gridLayout);

        // file label
        Label xmlFileLabel = new Label(composite, SWT.NONE);

        xmlFileLabel.setLayoutData(new GridData(SWT.FILL,
                                                SWT.CENTER,
                                                false,
                                                false));
        xmlFileLabel.setText(Resources.getString("ImportModel.labelSourceFile.txt"));

        // file name control
        xmlFilePathText = new Text(composite, SWT.BORDER);

        GridData xmlFileTextGridData = new GridData(SWT.FILL,
                                                    SWT.CENTER,
                                                    true,
                                                    false);

        // Keeps the path box at least 200 pixels wide when the shell is at its minimum size.
        xmlFileTextGridData.minimumWidth = 200;

        xmlFilePathText.setLayoutData(xmlFileTextGridData);

        // browse button
        Button browseButton = new Button(composite, SWT.NONE);

        browseButton.setLayoutData(new GridData(SWT.FILL,
                                                SWT.CENTER,
                                                false,
                                                false));
        browseButton.setText(Resources.getString("ImportExportModel.btnBrowse.txt"));
        browseButton.addSelectionListener(new SelectionListener() {
            public void widgetDefaultSelected(SelectionEvent e) {
                // Double-click or Enter on the button is treated like a normal click.
                widgetSelected(e);
            }

            public void widgetSelected(SelectionEvent e) {
                FileDialog dialog = new FileDialog(getShell(), SWT.OPEN);

                dialog.setFilterNames(new String[] {
                    Resources.getString("ImportModel.AllXMLFiles.txt"),
                    Resources.getString("ImportModel.AllFiles.txt")});

                // Extensions pair with the filter names above by index: the first name goes with
                // "*.xml" and the second with "*.*".
                dialog.setFilterExtensions(new String[] {"*.xml", "*.*"});

                String filePath = dialog.open();

                // open returns null when the user cancels, so the path already typed is kept.
                if (filePath != null) {
                    xmlFilePathText.setText(filePath);
                }
            }
        });

        // destination group
        Group modelGroup = new Group(composite, SWT.NONE);

        modelGroup.setText(Resources.getString("ImportModel.labelDestinationModel.txt"));
        modelGroup.setLayoutData(new GridData(SWT.FILL,
                                              SWT.CENTER,
                                              true,
                                              false,
                                              3,
                                              1));

        GridLayout modelGroupGridLayout = new GridLayout();

        modelGroupGridLayout.horizontalSpacing = 10;
        // Two columns give each radio button its input control beside it: new name text, then
        // existing model combo.
        modelGroupGridLayout.numColumns = 2;
        modelGroup.setLayout(modelGroupGridLayout);

        // creating new button
        creatingNewButton = new Button(modelGroup, SWT.RADIO);
        // Creating a new model is the starting choice, which matches the combo being created
        // disabled below.
        creatingNewButton.setSelection(true);
        creatingNewButton.setLayoutData(new GridData());
        creatingNewButton.setText(Resources.getString("ImportModel.btnNew.txt"));
        creatingNewButton.addSelectionListener(new SelectionListener() {
            public void widgetDefaultSelected(SelectionEvent e) {
                widgetSelected(e);
            }

            public void widgetSelected(SelectionEvent e) {
                // Both radio buttons call the same refresh, which reads the existing-model
                // selection to decide which controls to enable.
                refreshModelAction();
            }
        });

        newModelText = new Text(modelGroup, SWT.BORDER);
        // Caps typing at 64 characters; isValid still checks the name against 64 with
        // ModelUtil.validDatabaseLength.
        newModelText.setTextLimit(64);
        newModelText.setLayoutData(new GridData(SWT.FILL,
                                                SWT.CENTER,
                                                true,
                                                false));

        // exsiting model button
        existingModelButton = new Button(modelGroup, SWT.RADIO);
        existingModelButton.setText(Resources.getString("ImportModel.btnExisting.txt"));
        existingModelButton.addSelectionListener(new SelectionListener() {
            public void widgetDefaultSelected(SelectionEvent e) {
                widgetSelected(e);
            }

            public void widgetSelected(SelectionEvent e) {
                refreshModelAction();
            }
        });

        // model combo
        modelCombo = new Combo(modelGroup, SWT.NONE);
        modelCombo.setEnabled(false);
        modelCombo.setLayoutData(new GridData(SWT.FILL,
                                              SWT.CENTER,
                                              true,
                                              false));

        // load model list
        try {
            // Fills the combo and enables or disables the existing-model radio button depending on
            // whether any writable model was found.
            refreshModelCombo();
        } catch (ProfitabilityManagementException e) {
            ExceptionHandler
                    .showPMException(getShell(),
                                     Resources.getString("ExportModel.Refresh.Model.Combo.ERROR.txt"),
                                     e);

            // Without a model list there is no existing model to import into.
            existingModelButton.setEnabled(false);

            // Returning here skips the placeholder and the Replace/Add-only buttons, so they stay
            // null and the dialog can only create a new model.
            return composite;
        }

        // placeholder for the 1st column
        new Label(modelGroup, SWT.NONE);

        // Sits in the group's second column under the combo; the empty label before it fills the
        // first column so the two align.
        Composite actionComposite = new Composite(modelGroup, SWT.NONE);

        actionComposite.setLayoutData(new GridData(SWT.DEFAULT,
                SWT.DEFAULT));
        // The two option buttons get their own parent so SWT treats them as a separate radio group
        // from the new/existing pair.
        actionComposite.setLayout(new GridLayout());
        replaceAllButton = new Button(actionComposite, SWT.RADIO);
        // Both option buttons start disabled and are enabled only while the existing-model radio
        // button is selected.
        replaceAllButton.setEnabled(false);
        replaceAllButton.setSelection(true);
        replaceAllButton.setText(Resources.getString("ImportModel.btnReplaceAll.txt"));

        addOnlyButton = new Button(actionComposite, SWT.RADIO);
        addOnlyButton.setEnabled(false);
        addOnlyButton.setText(Resources.getString("ImportModel.btnAddOnly.txt"));

        return composite;
    }

    /*
     * (non-Javadoc)
     *
     * @see org.eclipse.jface.window.Window#buttonPressed(int)
     */
    protected void buttonPressed(int btnId) {
        // OK runs three checks in order: path characters, then that the file exists, then the
        // destination. The first failure shows a message and returns, so the dialog stays open for
        // correction.
        int canContinue = SWT.YES;

        // When ok has been selected, validate data and fill all the class members
        // with the dialog data.
        if (btnId == OK) {
            // validate file path
            xmlFilePath = xmlFilePathText.getText().trim();

            // validate the file path
            boolean validFile = validateFilePath(xmlFilePath);

            // A rejected path stays stored in xmlFilePath, but the dialog remains open, so callers
            // never see it through a closed OK result.
            if (!validFile) {
                MessageBox msgBox = new MessageBox(getShell(), SWT.ICON_ERROR | SWT.YES);

                msgBox.setMessage(Resources.getString("ImportModel.Error.InvalidFilePath.txt"));
                msgBox.setText(Resources.getString("ImportModel.Title.txt"));
                msgBox.open();

                return;
            }

            // validate that file exists
            File file = new File(xmlFilePath);

            // Directories are rejected as well as missing paths, because isFile is false for them.
            if (!file.isFile() ||
                !file.exists()) {
                MessageBox msgBox = new MessageBox(getShell(), SWT.ICON_ERROR | SWT.YES);

                msgBox.setMessage(Resources.getString("ImportModel.Error.InvalidFilePath.txt"));
                msgBox.setText(Resources.getString("ImportModel.Title.txt"));
                msgBox.open();

                return;
            }

            // creating new or importing to existing?
            creatingNew = creatingNewButton.getSelection();

            // creating new
            if (creatingNew) {
                // validation model name
                ValidationContext valid = isValid();

                // The name is stored only after passing every isValid check, so getModelName
                // returns a checked name for a new model.
                if (valid.isValid()) {
                    // good name, save
                    modelName = newModelText.getText().trim();
                } else {
                    MessageBox msgBox = new MessageBox(getShell(), SWT.ICON_ERROR | SWT.YES);

                    msgBox.setMessage(valid.getError());
                    msgBox.setText(Resources.getString("ImportModel.Title.txt"));
                    msgBox.open();

                    return;
                }
            }

            // importing to existing
            else {
                // For an existing model, the name is whatever the combo shows, and replaceAll
                // records which option radio button is selected.
                modelName = modelCombo.getText();
                replaceAll = replaceAllButton.getSelection();
            }

            setReturnCode(btnId);
            close();
        }

        // Cancel closes with CANCEL as the return code and keeps none of the entered values.
        if (btnId == CANCEL ||
            canContinue == SWT.YES) {
            setReturnCode(btnId);
            close();
        }
    }

    /**
     * Checks the trimmed new name in order: blank, first character not a letter, too long, then
     * duplicate. The first failure returns an error tied to the name field. Example: "9Plan" is
     * not blank but fails the first-letter check, so the server is never asked for models.
     */
    private ValidationContext isValid() {
        String name = newModelText.getText().trim();

        if (name.length() == 0) {
            return ValidationContext.Error(
                newModelText,
                Resources.getString("ModelProperties.Page_GeneralContent.Error.BlankName.txt"));
        }

        // make sure the first character is a letter (SAS easement)
        if (!Character.isLetter(name.charAt(0))) {
            return ValidationContext.Error(
                newModelText,
                Resources
                        .getString("ModelProperties.Page_GeneralContent.Error.ModelNameStartNotLetter.txt"));
        }

        // make sure the name isn't too long (SAS easement)
        if (!ModelUtil.validDatabaseLength(name, 64)) {
            return ValidationContext
                    .Error(
                        newModelText,
                        Resources.getString("ModelProperties.Page_GeneralContent.Error.TooLongName.txt"));
        }

        // check for uniqueness (along with the rest of the models)
        ModelService service = new ModelService(server);

        try {
            // The model list is fetched fresh on each validation, so a model created since the
            // dialog opened is still caught as a duplicate.
            Collection models = service.getAllModels();

            if (new Model().doesModelNameExist(name, models)) {
                return ValidationContext
                        .Error(
                            newModelText,
                            Resources.getString("ModelProperties.Page_GeneralContent.Error.NameExists.txt"));
            }
        } catch (Exception ex) {
            // Any failure while reading the models is turned into a validation error, so OK cannot
            // proceed without a completed uniqueness check.
            log.error("Failed to get models", ex);

            String exMsg = ex.getMessage();

            // Some exceptions carry no message; the class name is used instead so the error text
            // has a cause after the blank line.
            if (exMsg == null) {
                exMsg = ex.getClass().toString();
            }

            return ValidationContext.Error(newModelText,
                                           Resources
                                                   .getString("ModelNew.Error.ReadModelListException.txt")
                                                   + "\n\n" + exMsg);
        }

        // Returns the shared Valid instance, whose isValid is checked in buttonPressed.
        return ValidationContext.Valid;
    }

    /**
     * Enable the controls according to the selected destination.
     */
    private void refreshModelAction() {
        // creating new model or importing to existing model
        boolean existingModel = existingModelButton.getSelection();

        // The name box and the combo are enabled opposite each other, so only the chosen
        // destination's input can be edited.
        newModelText.setEnabled(!existingModel);
        modelCombo.setEnabled(existingModel);

        // Guards the case where createDialogArea returned early after a failed model load and
        // never created the option buttons.
        if (replaceAllButton != null) {
            replaceAllButton.setEnabled(existingModel);
            addOnlyButton.setEnabled(existingModel);
        }
    }

    /**
     * Update the list of models in 'model' combo
     * 
     * @throws ProfitabilityManagementException
     */
    private void refreshModelCombo() throws ProfitabilityManagementException {
        // request models from the dataserver
        ModelService service = new ModelService(server);

        try {
            // Only models with read-write access are added, since an import writes into the chosen
            // model.
            Collection models = service.getAllModels();

            Iterator iModel = models.iterator();

            while (iModel.hasNext()) {
                Model model = (Model) iModel.next();

                if (model.getReadWriteAccess()) {
                    modelCombo.add(model.getName());
                }
            }

            // existing models?
            if (modelCombo.getItemCount() > 0) {
                // Selecting the first entry makes sure the combo shows a model name whenever it
                // has any items.
                modelCombo.select(0);
                existingModelButton.setEnabled(true);
            }

            else {
                existingModelButton.setEnabled(false);
            }
        } catch (ProfitabilityManagementException ex) {
            // Logged here and rethrown so createDialogArea can show the error and disable the
            // existing-model choice.
            log.error(ex);
            throw ex;
        }
    }

    /**
     * Public access to the model name.
     * 
     * @return The model name.
     */
    public String getModelName() {
        // Set by buttonPressed only on OK: either the validated new name or the selected existing
        // model; null before then.
        return modelName;
    }

    /**
     * Public access to the XML file.
     * 
     * @return The XML file.
     */
    public String getXMLFilePath() {
        // Trimmed path from the text box, assigned when OK is pressed.
        return xmlFilePath;
    }

    /**
     * Get the XML string which is a config XML file for the operation.
     * 
     * @return The XML string.
     */
    public String getXmlConfig() {
        // Builds an Operation element with a Model attribute, a Task child of Type Import and a
        // Source child of Type XML with the file path. Example: importing into an existing model
        // with Replace chosen gives a Task with Action="Replace"; a new model gives a Task with no
        // Action attribute.
        DOMElement opElem = new DOMElement("Operation");
        DOMDocument doc = new DOMDocument(opElem);

        opElem.addAttribute("Model", modelName);

        Element taskElem = opElem.addElement("Task");

        taskElem.addAttribute("Type", "Import");

        // The Action attribute is written only for existing models, because a new model has no
        // existing data to replace or keep.
        if (!creatingNew) {
            if (replaceAll) {
                taskElem.addAttribute("Action", "Replace");
            } else {
                taskElem.addAttribute("Action", "AddOnly");
            }
        }

        Element destElem = taskElem.addElement("Source");

        destElem.addAttribute("Type", "XML");
        destElem.addAttribute("FilePath", xmlFilePath);

        // Serializes the whole document built around the Operation root element.
        return doc.asXML();
    }

    /**
     * Helper function to make sure the file path is valid.
     * 
     * @param filePath The file path to validate.
     * @return 'true' if the file path is valid, 'false' otherwise.
     */
    private boolean validateFilePath(String filePath) {
        // Space-separated list of characters that make a path invalid; the tokenizer below splits
        // it into single-character tokens.
        final String INVALID_CHARS_TOKENIZER = "* ? \" ' $ & > < ( ) { } ; %";

        StringTokenizer tokenizer = new StringTokenizer(INVALID_CHARS_TOKENIZER,
                                                        " ");
        boolean valid = true;

        // A null path is returned as valid, because the loop is skipped.
        if (filePath != null) {
            while (tokenizer.hasMoreElements()) {
                String token = tokenizer.nextToken();

                // make sure the file path doesn't contain an invalid token
                if (filePath.indexOf(token) != -1) {
                    // Keeps scanning after a match; the result only records whether any token
                    // appeared. Example: "C:\data\a&b.xml" contains "&" and returns false.
                    valid = false;
                }

                // no double periods(..) allowed
                if (filePath.indexOf("..") != -1) {
                    // Any "..", such as in "..\in.xml", makes the path invalid even when no listed
                    // character appears.
                    valid = false;
                }
            }
        }

        return valid;
    }

    // Initialize Logging
    private static final Log log = LogFactory.getLog(ImportModel.class);
}
