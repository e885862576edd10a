/*
 * Edits the text of a Formula in a text area with Edit, Import and Validate buttons, checking the
 * text against the dimension's metadata through OLAPUtilities.validateFormula run inside a
 * FinanceCommand. The _validated flag and _lastValidated text record whether the current text is
 * the one last accepted, so typing re-enables Validate and typing back the accepted text disables
 * it again. Empty and invalid text are reported as error ids to the ErrorManager, and the change
 * listener installed by initializeMessageSupport derives this pane's contents validity from them.
 * onInitialize and onUpdate copy the text from and to the Formula, and onApply validates before
 * delegating to the superclass.
 */
package com.ralnoro.solutions.rcp.dimensions.internal.bridge.formula;

import com.ralnoro.expressions.visuals.DefaultOperationList;
import com.ralnoro.expressions.visuals.OperationInterface;
import com.ralnoro.solutions.app.i18n.RB;
import com.ralnoro.solutions.app.visuals.UIConstants;
import com.ralnoro.solutions.app.visuals.formulaeditor.FormulaEditorPane;
import com.ralnoro.solutions.app.visuals.formulaeditor.FormulaValidator;
import com.ralnoro.solutions.app.visuals.util.Util;
import com.ralnoro.solutions.odcs.client.FormulaCompilerException;
import com.ralnoro.solutions.odcs.client.olap.OLAPUtilities;
import com.ralnoro.solutions.rcp.commons.core.SolutionsCommonsUtils;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.DimensionsMode;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.Resources;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.commands.FinanceCommand;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.visuals.ErrorManager;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.visuals.IMessageSupport;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.visuals.MenuButton;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.visuals.MessageSupportDialog;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.visuals.Utils;
import com.ralnoro.solutions.rcp.dimensions.internal.core.DimensionsCoreActivator;
import com.ralnoro.storage.olap.DimensionInterface;
import com.ralnoro.storage.olap.HierarchyInterface;
import com.ralnoro.storage.olap.MetadataInterface;
import com.ralnoro.storage.olap.OLAPException;
import com.ralnoro.visuals.AutoSizingGridLayout;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.UIManager;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;

public class FormulaValuePane extends AbstractFormulaTargetPane {
    private MetadataInterface _metadata;
    private JTextArea _formulaText;
    private JButton _editButton;
    private MenuButton _importButton;
    private JButton _validateButton;
    private DimensionInterface _dimension;
    /**
     * True while the text area holds exactly the text that last passed validation;
     * validateExpression returns at once while it is set.
     */
    private boolean _validated;
    /**
     * Text that last passed, either in validateExpression or through setFormulaText with a kept
     * validated flag; textChanged compares the current text against it.
     */
    private String _lastValidated;
    /**
     * One tab instance shared by every editor that buildFormualEditor creates, and closed in
     * onClose.
     */
    private FormulaEditorMembersTab _membersTab;

    /**
     * Error ids posted to the ErrorManager; initializeMessageSupport maps each one to its message
     * and sets contents validity from whether they are present.
     */
    private static final String EMPTY_EXPRESSION_ID = "emptyExpression"; //$NON-NLS-1$
    private static final String INVALID_EXPRESSION_ID = "invalidExpression"; //$NON-NLS-1$

    public FormulaValuePane(DimensionInterface dimension,
            HierarchyInterface hierarchy, boolean readOnly) {
        super(readOnly);

        _dimension = dimension;

        // If the dimension cannot supply metadata, the failure is logged and the DimensionsMode
        // instance's metadata is used instead, so validation and refresh still have metadata to
        // work with.
        try {
            _metadata = _dimension.getMetadata();
        } catch (OLAPException ex) {
            DimensionsCoreActivator
                    .logError(
                            this,
                            "Error occurred getting metadata from dimension: " + dimension, //$NON-NLS-1$
                            ex);

            _metadata = DimensionsMode.getInstance().getMetadata();
        }

        createGUI();

        setName("formulaValuePane"); //$NON-NLS-1$

        // Starts invalid; setFormulaText keeps a validated flag only while contents are valid, so
        // onInitialize leaves the text unvalidated until validity has been set some other way.
        setContentsValid(false);

        _membersTab = new FormulaEditorMembersTab(_dimension, hierarchy);
    }

    public final MetadataInterface getMetadata() {
        return _metadata;
    }

    public final DimensionInterface getDimension() {
        return _dimension;
    }

    private void createGUI() {
        _formulaText = new JTextArea();
        _formulaText.setMargin(UIConstants.getTextComponentMargin());
        _formulaText.setFont(UIManager.getFont("Label.font")); //$NON-NLS-1$
        _formulaText.setColumns(50);
        _formulaText.setRows(5);
        _formulaText.setLineWrap(true);
        _formulaText.setEditable(!isReadOnly());

        _editButton = new JButton();
        Util.configureMnemonicForButton(_editButton, Resources
                .getPaneFormulaValueEditActionLabel());
        _editButton.setEnabled(!isReadOnly());

        _importButton = new MenuButton();
        Util.configureMnemonicForButton(_importButton, Resources
                .getPaneFormulaValueImportActionLabel());
        _importButton.setEnabled(!isReadOnly());

        _validateButton = new JButton();
        Util.configureMnemonicForButton(_validateButton, Resources
                .getPaneFormulaValueValidateActionLabel());
        // Validate starts disabled; textChanged and setFormulaText enable it once there is
        // unvalidated, non-blank text.
        _validateButton.setEnabled(false);

        JPanel mainPanel = this;

        mainPanel.setLayout(new AutoSizingGridLayout(1, 2, 3, 3, true, true,
                true));
        ((AutoSizingGridLayout) mainPanel.getLayout()).setRemainderColumn(1);

        mainPanel.add(new JScrollPane(_formulaText));

        JPanel panel = Util.createVerticalButtonPanel(new AbstractButton[] {
                _editButton, _importButton, _validateButton });

        mainPanel.add(panel);

        _editButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent event) {
                showFormulaEditor();
            }
        });

        _validateButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent event) {
                validateExpression(true);
            }
        });

        // Every kind of document change funnels into textChanged, which recomputes the validated
        // flag and the empty and invalid error ids.
        _formulaText.getDocument().addDocumentListener(new DocumentListener() {
            public void changedUpdate(DocumentEvent event) {
                textChanged();
            }

            public void insertUpdate(DocumentEvent event) {
                changedUpdate(event);
            }

            public void removeUpdate(DocumentEvent event) {
                changedUpdate(event);
            }
        });
    }

    public void onApply() {
        // Validation runs first, with no success dialog, so only valid text is applied; text that
        // already counts as validated is not checked again.
        validateExpression(false);

        if (isContentsValid())
            super.onApply();
    }

    void validateExpression(boolean showConfirmation) {
        if (_validated)
            return;

        // A fresh Validator for each call, so its missing-text flag and exception describe only
        // this text.
        Validator validator = new Validator();

        if (!validator.isValid(_formulaText.getText())) {
            setContentsValid(false);
            _formulaText.requestFocus();
            _validated = false;
            _validateButton.setEnabled(false);

            ErrorManager em = Utils.getErrorManager(this);
            // Posting INVALID_EXPRESSION_ID lets the ErrorManager listener mark the contents
            // invalid; textChanged removes it again on the next edit.
            em.addErrorId(INVALID_EXPRESSION_ID, true);

            JComponent msg = Util.createMultiLineLabel(validator
                    .getErrorMessage(), 100);
            Util.workaroundForJavaBugID_4545951(msg);
            Util.showErrorDialog(
                    null,
                    msg,
                    RB
                            .getString("Pane.FormulaEditor.ValidationError.DialogTitle.txt")); //$NON-NLS-1$

        } else {
            setContentsValid(true);
            _validated = true;
            // Remembered so that textChanged treats a return to this exact text as still
            // validated.
            _lastValidated = _formulaText.getText();
            _validateButton.setEnabled(!_validated && isEnabled()
                    && !isReadOnly());

            ErrorManager em = Utils.getErrorManager(this);
            em.removeErrorId(INVALID_EXPRESSION_ID, true);

            if (showConfirmation)
                Util
                        .showMessageDialog(
                                null,
                                RB
                                        .getString("Pane.FormulaEditor.ValidationSuccess.Message.txt"), //$NON-NLS-1$
                                RB
                                        .getString("Pane.FormulaEditor.ValidationSuccess.DialogTitle.txt")); //$NON-NLS-1$
        }
    }

    /**
     * The text is set first because setText notifies the document listener synchronously and
     * textChanged overwrites _validated, so the assignment below must come after it. A validated
     * flag is kept only while contents are valid: validated true with contents still invalid
     * leaves Validate enabled.
     */
    void setFormulaText(String text, boolean validated) {
        _formulaText.setText(text);

        _validated = validated && isContentsValid();
        _validateButton.setEnabled(!_validated && isEnabled() && !isReadOnly());

        if (_validated)
            _lastValidated = text;
    }

    /**
     * Blank text counts as missing. For example, after "A+B" has been validated, typing "A+B "
     * clears _validated and enables Validate; deleting the space makes the text equal to
     * _lastValidated again, so _validated is true again without a new check.
     */
    void textChanged() {
        String formulaText = _formulaText.getText();

        if (formulaText != null) {
            if (formulaText.trim().length() == 0)
                formulaText = null;
        }

        _validated = ((null != formulaText) && formulaText
                .equals(_lastValidated));

        _validateButton.setEnabled(!_validated && isEnabled() && !isReadOnly()
                && (null != formulaText));

        ErrorManager em = Utils.getErrorManager(this);

        if (null == formulaText)
            em.addErrorId(EMPTY_EXPRESSION_ID, true);
        else
            em.removeErrorId(EMPTY_EXPRESSION_ID, true);

        // Any edit clears the invalid-expression error, because the text is no longer the one that
        // failed.
        em.removeErrorId(INVALID_EXPRESSION_ID, true);
    }

    /**
     * Recomputes each control from the enabled and read-only state; Import also needs a non-empty
     * action list, and Validate also needs unvalidated text.
     */
    public final void setEnabled(boolean newValue) {
        super.setEnabled(newValue);

        _editButton.setEnabled(!isReadOnly() && isEnabled());
        _validateButton.setEnabled(!isReadOnly() && isEnabled() && !_validated);
        _importButton.setEnabled(!isReadOnly() && isEnabled()
                && (null != _importButton.getActions())
                && !_importButton.getActions().isEmpty());
        _formulaText.setEnabled(isEnabled());
    }

    /**
     * Same rules as setEnabled, except that read-only drives the text area's editability and not
     * its enabled state.
     */
    public void setReadOnly(boolean newValue) {
        super.setReadOnly(newValue);

        _editButton.setEnabled(!isReadOnly() && isEnabled());
        _validateButton.setEnabled(!isReadOnly() && isEnabled() && !_validated);
        _importButton.setEnabled(!isReadOnly() && isEnabled()
                && (null != _importButton.getActions())
                && !_importButton.getActions().isEmpty());
        _formulaText.setEditable(!isReadOnly());
    }

    final String getFormulaText() {
        return _formulaText.getText();
    }

    /**
     * Null or an empty list disables Import and leaves any previously set actions in place;
     * otherwise the actions are installed and Import is enabled unless the pane is read-only.
     */
    void setCopyFromActions(List actions) {
        if ((null == actions) || actions.isEmpty()) {
            _importButton.setEnabled(false);
        } else {
            _importButton.setEnabled(!isReadOnly());
            _importButton.setActions(actions);
        }
    }

    /**
     * The initial text is passed as validated, but setFormulaText keeps that flag only if the
     * contents are already valid.
     */
    protected final void onInitialize(Formula target) {
        setFormulaText(target.getFormulaText(), true);
    }

    protected void onUpdate(Formula target) {
        target.setFormulaText(_formulaText.getText());
    }

    public JTextArea getTextArea() {
        return _formulaText;
    }

    /**
     * Focus requests go to the Edit button rather than to the text area.
     */
    public void requestFocus() {
        _editButton.requestFocus();
    }

    /**
     * The editor checks formulas with its own Validator, offers the shared members tab and a new
     * rates tab, and uses the default operation list without the operation named
     * Operation.Format.SND. Its contents count as valid only while its expression text is
     * non-blank.
     */
    FormulaEditorPane buildFormualEditor() {
        final FormulaEditorPane formulaEditor = new FormulaEditorPane(false);
        formulaEditor.setHelpID("winformulaeditor");
        formulaEditor.setContentsValid(false);

        formulaEditor
                .setFunctionListTreeModel(
                        "FMSSupportedFunctions", "com.ralnoro.solutions.rcp.dimensions.internal.bridge.FMSFunctions"); //$NON-NLS-1$ //$NON-NLS-2$
        formulaEditor.setFormulaValidator(new Validator());

        // members
        _membersTab.setExpressionBuilder(formulaEditor.getExpressionBuilderPanel());
        formulaEditor.getExpressionBuilderPanel().addCustomTab(_membersTab,
    		_membersTab.getTabTitle(), _membersTab.getTabTitle());

        // rates
        FormulaEditorRatesTab ratesTab = new FormulaEditorRatesTab();
        ratesTab.setExpressionBuilder(formulaEditor.getExpressionBuilderPanel());
        formulaEditor.getExpressionBuilderPanel().addCustomTab(ratesTab,
    		ratesTab.getTabTitle(), ratesTab.getTabTitle());

        // operations (remove SND)
        DefaultOperationList opList = new DefaultOperationList();

        // Only the first operation with that name is removed, and the loop stops right after it.
        for (Iterator iterator = opList.getOperations().iterator(); iterator.hasNext();) {
	    OperationInterface op = (OperationInterface) iterator.next();
	    if (op != null && "Operation.Format.SND".equals(op.getName())) {
		iterator.remove(); 
		break;
	    }
	} 

        formulaEditor.setOperationList(opList);
        formulaEditor.getExpressionBuilderPanel().setTabSelected(1);

        DocumentListener listener = new DocumentListener() {
            public void changedUpdate(DocumentEvent event) {
                Document doc = event.getDocument();
                
                try {
                    // A zero-length or whitespace-only text marks the editor's contents invalid; a
                    // BadLocationException is only logged and leaves validity as it was.
                    boolean emptyText = (0 == doc.getLength())
                            || (doc.getText(0, doc.getLength()).trim().length() == 0);

                    formulaEditor.setContentsValid(!emptyText);
                } catch (BadLocationException ex) {
                    DimensionsCoreActivator.logWarning(this,
                            "Unable to validate text length.", ex); //$NON-NLS-1$
                }
            }

            public void insertUpdate(DocumentEvent event) {
                changedUpdate(event);
            }

            public void removeUpdate(DocumentEvent event) {
                changedUpdate(event);
            }
        };

        Document doc = formulaEditor.getExpressionBuilderPanel()
                .getExpressionTextPane().getDocument();

        doc.addDocumentListener(listener);
        formulaEditor.setFormula(getFormulaText());

        return formulaEditor;
    }

    /**
     * The editor is built inside a FinanceCommand after the metadata is refreshed, so its tabs
     * work from current metadata; a null result ends here without a dialog.
     */
    void showFormulaEditor() {
        FinanceCommand cmd = new FinanceCommand() {
            protected Object onConstruct() throws OLAPException {
                OLAPUtilities.refresh(FormulaValuePane.this.getMetadata());

                return buildFormualEditor();
            }
        };

        FormulaEditorPane formulaEditor = (FormulaEditorPane) cmd.execute(
                Resources.getMsgInitializingFormulaEditorTxt(), true);

        if (null == formulaEditor)
            return;

        MessageSupportDialog dialog = new MessageSupportDialog(this,
                formulaEditor) {
            // OK goes on to the dialog's normal handling only when the editor's own validation
            // passes; otherwise the dialog stays open.
            public void onOK() {
                FormulaEditorPane editor = (FormulaEditorPane) getPanel();

                if (editor.validateFormula(false))
                    super.onOK();
            }
        };

        dialog.setCloseOnESC(true);

        // Only an accepted dialog copies the editor's formula back, passed as validated.
        if (com.ralnoro.solutions.app.visuals.util.Util.showDialog(null, dialog))
            setFormulaText(formulaEditor.getFormula(), true);
    }

    /**
     * Checks a formula against the pane's metadata and keeps what getErrorMessage needs to explain
     * a failure.
     */
    class Validator implements FormulaValidator {
        private String _lastFormula;
        private Throwable _exception;
        private boolean _missingFormulaText;

        public boolean isValid(Object object) {
            String formulaText = (String) object;

            // Whitespace-only text is treated like null: it fails and sets the missing-text flag
            // without contacting the metadata.
            if (formulaText != null && formulaText.trim().length() == 0)
                formulaText = null;

            if (formulaText == null) {
                _missingFormulaText = true;

                return false;
            }

            _missingFormulaText = false;

            final String formulaTextToValidate = formulaText;

            _lastFormula = formulaText;

            FinanceCommand cmd = new FinanceCommand() {
                protected Object onConstruct() throws OLAPException {
                    OLAPUtilities.validateFormula(FormulaValuePane.this.getMetadata(),
                            formulaTextToValidate);

                    return null;
                }
            };

            // Any throwable raised in onConstruct is read back through getThreadThrowable; if
            // there is none, the formula is valid.
            cmd.execute(Resources.getMsgValidateFormulaTxt(), false);

            if (null == cmd.getThreadThrowable())
                return true;

            DimensionsCoreActivator.logWarning(this,
                    "Error occurred validating formula.", //$NON-NLS-1$
                    cmd.getThreadThrowable());

            _exception = cmd.getThreadThrowable();
            
            return false;
        }

        // used when isValid returns false
        public String getErrorMessage() {
            // The missing-text message comes first; otherwise a FormulaCompilerException anywhere
            // in the exception chain supplies a localized compiler message, and without one a
            // generic message built from the last formula text is used.
            if (_missingFormulaText)
                return Resources
                        .getPaneFormulaValueValidateNoFormulaTextTxt();

            FormulaCompilerException formulaEx = (FormulaCompilerException) SolutionsCommonsUtils
                    .getExceptionInChain(_exception, FormulaCompilerException.class);

            if (null == formulaEx) {
                return Resources.getMsgValidateFormulaErrorFmtTxt(_lastFormula);
            }
            
            return formulaEx.getLocalizedMessage(Locale.getDefault());
        }
    }

    /**
     * Registers both error ids with their messages and keeps contents validity in step with the
     * error stack: the contents are valid only while neither id is on it.
     */
    public void initializeMessageSupport(IMessageSupport messageSupport) {
        setErrorIDs(new Object[] { EMPTY_EXPRESSION_ID, INVALID_EXPRESSION_ID });

        ErrorManager errorManager = messageSupport.getErrorManager();

        errorManager.getErrorMap().put(
                EMPTY_EXPRESSION_ID,
                Resources.getPaneFormulaExpressionErrorNoExpressionTxt());

        errorManager
                .getErrorMap()
                .put(
                        INVALID_EXPRESSION_ID,
                        Resources
                                .getPaneFormulaExpressionErrorInvalidExpressionTxt());

        errorManager.addChangeListener(new ChangeListener() {
            public void stateChanged(ChangeEvent event) {
                ErrorManager em = (ErrorManager) event.getSource();
                List errorStack = em.getErrorStack();
        
                setContentsValid((!errorStack.contains(EMPTY_EXPRESSION_ID)) && (!errorStack.contains(INVALID_EXPRESSION_ID)));
           }
        });
    }
    
    /**
     * The shared members tab is closed before the superclass close runs.
     */
    public void onClose() {
    	_membersTab.onClose();
    	super.onClose();
    }
}
