/*
 * Shows the models stored on a server in a resizable dialog and lets the user add, open, import,
 * export, edit, delete and, when no model is active, reconfigure the server. The `models` array
 * and the `lstModels` widget are kept index-aligned: every refill loads the array from a
 * ModelService and writes the names into the list in the same order, so a list index maps straight
 * back to `models[index]` and into `selectedModel`. Each action opens a child dialog or job, then
 * reloads the list, picks a selection and calls refreshCommandButtons to recompute which buttons
 * are enabled. Deleting the active model raises a flag that keeps Close disabled while any models
 * remain. Callers read getSelectedModel, isRefreshNeeded and isActiveModelDeleted after the dialog
 * returns.
 */
package com.ralnoro.solutions.profitability.client.ui.application;

import com.ralnoro.solutions.profitability.client.Application;
import com.ralnoro.solutions.profitability.client.WorkspaceManager;
import com.ralnoro.solutions.profitability.client.interfaces.IJobCompletionListener;
import com.ralnoro.solutions.profitability.client.interfaces.IWorkspaceManager;
import com.ralnoro.solutions.profitability.client.jobs.ExportJob;
import com.ralnoro.solutions.profitability.client.jobs.ImportJob;
import com.ralnoro.solutions.profitability.common.core.data.metadata.PhysicalTable;
import com.ralnoro.solutions.profitability.common.core.data.metadata.Repository;
import com.ralnoro.solutions.profitability.common.core.data.metadata.SASLibrary;
import com.ralnoro.solutions.profitability.common.core.data.model.Model;
import com.ralnoro.solutions.profitability.common.core.exceptions.CodeExecutionException;
import com.ralnoro.solutions.profitability.common.core.exceptions.CodeGenerationException;
import com.ralnoro.solutions.profitability.common.core.exceptions.SAS9xTransactionException;
import com.ralnoro.solutions.profitability.common.core.exceptions.base.ProfitabilityManagementException;
import com.ralnoro.solutions.profitability.common.core.interfaces.IServer;
import com.ralnoro.solutions.profitability.common.core.interfaces.IServerConfiguration;
import com.ralnoro.solutions.profitability.common.core.services.ModelService;
import com.ralnoro.solutions.profitability.common.core.services.SasWorkspaceService;
import com.ralnoro.solutions.profitability.common.core.services.ServerConnection;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.MouseListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Cursor;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.List;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.swt.widgets.Shell;
import org.hibernate.StaleStateException;

public class ModelSelect extends Dialog {
    public static final int SelectModel_ID = 100;

    /**
     * Every ModelService, SAS workspace service and Hibernate session call in this dialog goes
     * through this server.
     */
    private IServer server;
    /**
     * Compared with the selection by reference to disable Open for the model already in use;
     * refreshAll later overwrites it with the selected model.
     */
    private Model activeModel;

    /**
     * Set to true by refreshSelectedModel unless the active model was deleted; nothing in this
     * class sets it back to false.
     */
    private boolean bRefreshNeeded = false;
    /**
     * Set only in onBtnDelete, and only when the deleted model's name matches the active model's
     * name ignoring case; it is never cleared, so it stays true for the life of the dialog.
     */
    private boolean bActiveModelDeleted = false;
    protected Button btnDelete;

    /**
     * Stays null unless activeModel was null when the dialog area was built, and the layout code
     * checks for that null.
     */
    protected Button btnServerConfig;
    
    /**
     * List of all models that will be displayed in the model name list
     */
    protected Model models[];
    /**
     * Null means nothing is chosen; it is updated by list clicks, list refills, Add and Delete,
     * and buttonPressed settles its final value for callers.
     */
    protected Model selectedModel = null;

    /**
     * Null when the server and model constructor was used; the notify methods then create one on
     * demand and keep it.
     */
    private IWorkspaceManager workSpaceManager;

    // buttons for managing the models
    private Button btnAdd;
    private Button btnOpen;
    private Button btnImport;
    private Button btnExport;
    private Button btnProperties;

    // model list
    private Label labelModels;
    /**
     * Item i always shows `models[i].getName()`, which is what lets selection indices be used
     * directly on the array.
     */
    private List lstModels;

    // window sizing
    private Point windowSize = new Point(425, 340);
    /**
     * Used as the shell's minimum size, while windowSize is only the initial size and can be
     * widened in createDialogArea.
     */
    private Point ShellSize_Minimum = new Point(300, 340);
    /*
     * The dialog's button bar will force all its buttons to be the same width,
     * so save the pixel width of the biggest one
     */
    private int largestButtonInPixels;

    /**
     * @param parentShell
     * @param workspaceManager
     */
    public ModelSelect(Shell parentShell, IWorkspaceManager workspaceManager) {
        // The server and active model are read from the workspace manager once, here; only
        // onBtnDelete asks the manager again.
        super(parentShell);
        initialize(workspaceManager);
    }

    /**
     * @param parentShell
     * @param server
     * @param activeModel
     */
    public ModelSelect(Shell parentShell, IServer server, Model activeModel) {
        // Without a workspace manager, listener notifications go through one created later from
        // this server.
        super(parentShell);
        initialize(server, activeModel);
    }

    /**
     * After the dialog closes this is null only when the server had no models; otherwise
     * buttonPressed has picked a model.
     */
    public Model getSelectedModel() {
        return selectedModel;
    }

    /**
     * True once any action reloaded the model list while the active model was still present.
     */
    public boolean isRefreshNeeded() {
        return bRefreshNeeded;
    }

    /**
     * Lets the caller know it must replace its active model, since this dialog cannot reopen it.
     */
    public boolean isActiveModelDeleted() {
        return bActiveModelDeleted;
    }

	/**
	 * Sets the title and icon from resource keys and applies the minimum size so the button column
	 * is never squeezed.
	 */
	protected void configureShell(Shell newShell) {
        super.configureShell(newShell);
        newShell.setText(Resources.getString("ModelSelect.txt"));
        newShell.setImage(Application.imageDescriptorFromPlugin(
            com.ralnoro.solutions.profitability.client.ui.action.Resources
                .getString("Application.ModelSelect.image")).createImage());
        newShell.setMinimumSize(ShellSize_Minimum);
    }

    /**
     * JFace builds the dialog area before the button bar, so the width measured here is ready when
     * createButtonsForButtonBar sizes Close. The buttons form a right-hand column, all as wide as
     * the widest label but never narrower than 90 pixels, with the model list filling the space on
     * the left. The list is filled before returning, which presets selectedModel.
     */
    protected Control createDialogArea(Composite parent) {

        /*
         * Create main panel
         */
        Composite container = (Composite) super.createDialogArea(parent);

        /*
         * Create the model management buttons
         */
        largestButtonInPixels = 90;
        btnAdd = new Button(container, SWT.PUSH);
        btnAdd.setText(Resources.getString("ModelSelect.btnAdd.txt"));
        // `computeSize(-1, -1)` uses SWT.DEFAULT for both hints and returns the button's natural
        // size; a label needing 112 pixels raises the column width from 90 to 112.
        largestButtonInPixels = Math.max(largestButtonInPixels, btnAdd
            .computeSize(-1, -1).x);
        // Every listener here sends default selection to widgetSelected, so keyboard activation
        // and a click behave the same.
        btnAdd.addSelectionListener(new SelectionListener() {
            @Override
            public void widgetDefaultSelected(SelectionEvent e) {
                widgetSelected(e);
            }

            @Override
            public void widgetSelected(SelectionEvent e) {
                onBtnAdd();
            }
        });
        
        btnOpen = new Button(container, SWT.PUSH);
        btnOpen.setText(Resources.getString("ModelSelect.btnOpen.txt"));
        largestButtonInPixels = Math.max(largestButtonInPixels, btnOpen
            .computeSize(-1, -1).x);
        btnOpen.addSelectionListener((new SelectionListener() {
            @Override
            public void widgetDefaultSelected(SelectionEvent e) {
                widgetSelected(e);
            }

            @Override
            public void widgetSelected(SelectionEvent e) {
                onBtnOpen();
            }
        }));

        btnImport = new Button(container, SWT.PUSH);
        btnImport.setText(Resources.getString("ModelSelect.btnImport.txt"));
        largestButtonInPixels = Math.max(largestButtonInPixels, btnImport
            .computeSize(-1, -1).x);
        btnImport.addSelectionListener((new SelectionListener() {
            @Override
            public void widgetDefaultSelected(SelectionEvent e) {
                widgetSelected(e);
            }

            @Override
            public void widgetSelected(SelectionEvent e) {
                onBtnImport();
            }
        }));

        btnExport = new Button(container, SWT.PUSH);
        btnExport.setText(Resources.getString("ModelSelect.btnExport.txt"));
        largestButtonInPixels = Math.max(largestButtonInPixels, btnExport
            .computeSize(-1, -1).x);
        btnExport.addSelectionListener((new SelectionListener() {
            @Override
            public void widgetDefaultSelected(SelectionEvent e) {
                widgetSelected(e);
            }

            @Override
            public void widgetSelected(SelectionEvent e) {
                onBtnExport();
            }
        }));

        btnProperties = new Button(container, SWT.PUSH);
        btnProperties.setText(Resources
            .getString("ModelSelect.btnProperties.txt"));
        largestButtonInPixels = Math.max(largestButtonInPixels, btnProperties
            .computeSize(-1, -1).x);
        btnProperties.addSelectionListener((new SelectionListener() {
            @Override
            public void widgetDefaultSelected(SelectionEvent e) {
                widgetSelected(e);
            }

            @Override
            public void widgetSelected(SelectionEvent e) {
                onBtnProperties();
            }
        }));

        btnDelete = new Button(container, SWT.PUSH);
        btnDelete.setText(Resources.getString("ModelSelect.btnDelete.txt"));
        largestButtonInPixels = Math.max(largestButtonInPixels, btnDelete
            .computeSize(-1, -1).x);
        btnDelete.addSelectionListener((new SelectionListener() {
            @Override
            public void widgetDefaultSelected(SelectionEvent e) {
                widgetSelected(e);
            }

            @Override
            public void widgetSelected(SelectionEvent e) {
                onBtnDelete();
            }
        }));
        
        // Server configuration is only offered when no model is open, so this button and its
        // layout entry exist only in that case.
        if (activeModel == null) {
            btnServerConfig = new Button(container, SWT.PUSH);
            btnServerConfig.setText(Resources.getString("ModelSelect.btnServerConfig.txt"));
            largestButtonInPixels = Math.max(largestButtonInPixels, btnServerConfig
                .computeSize(-1, -1).x);
            btnServerConfig.addSelectionListener((new SelectionListener() {
                @Override
                public void widgetDefaultSelected(SelectionEvent e) {
                    widgetSelected(e);
                }

                @Override
                public void widgetSelected(SelectionEvent e) {
                    onBtnServerConfig();
                }
            }));
        }

        labelModels = new Label(container, SWT.NONE);
        labelModels.setText(Resources.getString("ModelSelect.labelModels.txt"));

        lstModels = new List(container, SWT.BORDER | SWT.V_SCROLL | SWT.H_SCROLL);

        lstModels.addSelectionListener(new SelectionListener() {
            @Override
            public void widgetDefaultSelected(SelectionEvent e) {
                widgetSelected(e);
            }

            @Override
            public void widgetSelected(SelectionEvent e) {
                // The range check keeps a list index that is out of step with the array from being
                // used; selectedModel then keeps its old value, but the buttons are still
                // recomputed.
                int selectedModelNum = lstModels.getSelectionIndex();
                if ((selectedModelNum >= 0)
                    && (selectedModelNum < models.length)) {
                    selectedModel = models[selectedModelNum];
                }
                refreshCommandButtons();
            }
        });

        lstModels.addMouseListener(new MouseListener() {
            @Override
            public void mouseDoubleClick(MouseEvent e) {
                // A double click on an empty list area does nothing; onBtnOpen then acts only if
                // Open is currently enabled, so double-clicking the active model or a read-only
                // model is ignored.
                if (lstModels.getItemCount() > 0) {
                    int selectedModelNum = lstModels.getSelectionIndex();
                    if ((selectedModelNum >= 0)
                        && (selectedModelNum < models.length)) {
                        selectedModel = models[selectedModelNum];
                        onBtnOpen();
                    }
                }
            }

            @Override
            public void mouseDown(MouseEvent e) {
            }

            @Override
            public void mouseUp(MouseEvent e) {
            }
        });

        /*
         * Attachments shared by the buttons and the model list
         */
        FormAttachment outerMarginR = new FormAttachment(100, -9);
        FormAttachment outerMarginB = new FormAttachment(100, -3);
        // The column's left edge is the right edge minus the widest button and the 9-pixel margin;
        // with a 112-pixel widest button the left edge is at 100% - 121 and the right at 100% - 9,
        // so every button is exactly 112 pixels wide.
        FormAttachment attachBtnLeft = new FormAttachment(100, -largestButtonInPixels
            - 9);

        /*
         * Main dialog area
         */
        FormLayout formLayout = new FormLayout();
        container.setLayout(formLayout);

        /*
         * Set the components' dependency relationships
         */
        FormData data = new FormData();
        // The first button sits 26 pixels from the top, and each button below it is attached 6
        // pixels under the one above, so adding a button means chaining it here.
        data.top = new FormAttachment(0, 26);
        data.right = outerMarginR;
        data.left = attachBtnLeft;
        btnAdd.setLayoutData(data);

        data = new FormData();
        data.top = new FormAttachment(btnAdd, 6);
        data.right = outerMarginR;
        data.left = attachBtnLeft;
        btnOpen.setLayoutData(data);

        data = new FormData();
        data.top = new FormAttachment(btnOpen, 6);
        data.right = outerMarginR;
        data.left = attachBtnLeft;
        btnImport.setLayoutData(data);


		data = new FormData();
		data.top = new FormAttachment(btnImport, 6);
		data.right = outerMarginR;
		data.left = attachBtnLeft;
		btnExport.setLayoutData(data);

        data = new FormData();
        data.top = new FormAttachment(btnExport, 6);
        data.right = outerMarginR;
        data.left = attachBtnLeft;
        btnProperties.setLayoutData(data);

        data = new FormData();
        data.top = new FormAttachment(btnProperties, 6);
        data.right = outerMarginR;
        data.left = attachBtnLeft;
        btnDelete.setLayoutData(data);
        
        // The Server Configuration button goes at the bottom of the column only when it was
        // created.
        if (btnServerConfig != null) {
            data = new FormData();
            data.top = new FormAttachment(btnDelete, 6);
            data.right = outerMarginR;
            data.left = attachBtnLeft;
            btnServerConfig.setLayoutData(data);
       }
        
        // A right attachment to a control binds to that control's left edge, so the list and label
        // end 9 pixels left of the button column.
        FormAttachment attachListRight = new FormAttachment(btnAdd, -9);

        FormAttachment attachListLeft = new FormAttachment(0, 9);

        data = new FormData();
        // A bottom attachment to btnAdd binds to its top, which is 26 pixels down, so the label
        // ends at 23 pixels and sits in the gap above the list.
        data.bottom = new FormAttachment(btnAdd, -3);
        data.left = attachListLeft;
        data.right = attachListRight;
        labelModels.setLayoutData(data);

        data = new FormData();
        // The list starts 3 pixels under the label and stretches down to the bottom margin, so it
        // takes all the vertical space when the shell is resized.
        data.top = new FormAttachment(labelModels, 3);
        data.left = attachListLeft;
        data.right = attachListRight;
        data.bottom = outerMarginB;
        lstModels.setLayoutData(data);

        /*
         * Make the shell wide enough for three of the widest buttons plus the
         * margins
         */
        windowSize.x = Math.max(windowSize.x, 3
            * largestButtonInPixels
            + 6 * 3 // left and right margins, plus margin between buttons
            + 6
            );

        // Populate the list of models
        fillModelsList();

        // By now windowSize.x is at least three widest buttons plus 24 pixels of margins; with
        // 140-pixel buttons that is max(425, 444) = 444.
        return container;
    }

    /**
     * Override this method to create a Close button only (which disables the
     * default Cancel button)
     */
    protected void createButtonsForButtonBar(Composite parent) {
        // The only button-bar button is Close, made the default button, so Enter in the dialog
        // triggers it.
        Button close = createButton(parent, IDialogConstants.CLOSE_ID, Resources
            .getString("ModelSelect.btnClose.txt"), true);

        // allow for resizing
        GridData data = (GridData) close.getLayoutData();
        // The button bar gives its buttons GridData, and the width hint keeps Close as wide as the
        // command column.
        data.widthHint = largestButtonInPixels;

        // refreshCommandButtons reads the Close button through getButton, so it cannot run until
        // that button exists.
        refreshCommandButtons();
    }

    /**
     * An override is needed for the Close button, to make the button press set
     * the return code before closing
     * 
     * @param btnId
     */
    protected void buttonPressed(int btnId) {
        /*
         * When Close is requested, return the name of the selected model. A
         * select model is returned in the following situation: 1) a selected
         * model has been chosen 2) the active model was not deleted 3) the last
         * model was not deleted
         */
        if (models.length == 0) {
            /*
             * If there aren't any models, pass a null selected model back
             */
            selectedModel = null;
        } else if (bActiveModelDeleted || selectedModel == null) {
            /*
             * If the selected model hasn't been set, or if the active model was
             * deleted, take the list selection or else the top of the list
             */
            int selectedModelNum = lstModels.getSelectionIndex();
            // For example, with three models, no selected model and no list selection (index -1),
            // the dialog returns models[0].
            if ((selectedModelNum >= 0) && (selectedModelNum < models.length)) {
                selectedModel = models[selectedModelNum];
            } else {
                selectedModel = models[0];
            }
        }
        // Every button id ends here with CLOSE_ID, since Close is the only button-bar button.
        setReturnCode(IDialogConstants.CLOSE_ID);
        // This is the overridden close(), so while the active model is deleted and models remain
        // the dialog stays open.
        close();
    }

    /**
     * An override to the initial size of the whole shell is required in order
     * to fit the longer text names of our buttons without ellipses
     */
    protected Point getInitialSize() {
        // JFace asks for the initial size after the contents exist, so this already holds the
        // width computed in createDialogArea.
        return windowSize;
    }

    /**
     * Enable or disable command buttons based on whether a model is selected
     */
    protected void refreshCommandButtons() {
        // Close is disabled only while the active model is deleted and models still remain, which
        // forces the user to open another model.
        Button close = getButton(IDialogConstants.CLOSE_ID);
        if (bActiveModelDeleted == false) {
            close.setEnabled(true);
        } else {
            close.setEnabled(false);
        }

        /*
         * With no models in the list, Close is always allowed
         */
        if (lstModels.getItemCount() == 0) {
            close.setEnabled(true);
        }

		// Properties, Delete and Export need a selected model that has read/write access; Add,
		// Import and Server Configuration are never disabled here.
		boolean bEnabled = (selectedModel != null)
				&& selectedModel.getReadWriteAccess();
		btnProperties.setEnabled(bEnabled);
		btnDelete.setEnabled(bEnabled);
		btnExport.setEnabled(bEnabled);

		// The comparison is by reference, so Open is disabled only when the selection is the very
		// instance held as activeModel.
		if (selectedModel != activeModel) {
			btnOpen.setEnabled(bEnabled);
		} else {
			btnOpen.setEnabled(false);
		}
	}

    /**
     * Store all objects that we will need inside and initialize them
     * 
     * @param workspaceManager
     */
    private void initialize(IWorkspaceManager workspaceManager) {
        this.workSpaceManager = workspaceManager;
        this.server = workspaceManager.getServer();
        this.activeModel = workspaceManager.getActiveModel();
        // Both initializers give the shell a close box, a title bar and resize handles.
        setShellStyle(SWT.CLOSE | SWT.TITLE | SWT.RESIZE);
    }

    /**
     * Store all objects that we will need inside and initialize them
     * 
     * @param server
     * @param activeModel
     */
    private void initialize(IServer server, Model activeModel) {
        // The notify methods create a manager on demand when this is null.
        this.workSpaceManager = null;
        this.server = server;
        this.activeModel = activeModel;
        setShellStyle(SWT.CLOSE | SWT.TITLE | SWT.RESIZE);
    }

    /**
     * Fill the list of models available on the server, selecting the active
     * model (or first model if none is active)
     */
    private void fillModelsList() {
        // The id -1 is used when no model is active, and ids are compared with equals, so matching
        // does not rely on Integer identity.
        Integer activeModelId = new Integer(-1);
        if (activeModel != null) {
            activeModelId = activeModel.getId();
        }
        // The list is cleared before getModels so that items are rebuilt in the same order as the
        // new array.
        lstModels.removeAll();

        ModelService service = new ModelService(server);
        getModels(service);

        // Load the list of model names into the UI
        int selectedModelNum = -1;
        for (int iModelNum = 0; iModelNum < models.length; iModelNum++) {
            Model model = models[iModelNum];
            lstModels.add(model.getName());

            /*
             * Save off the number in the list where this model can be found,
             * since we'll want to highlight it later
             */
            Integer modelId = new Integer(-1);
            if (model != null) {
                modelId = model.getId();
            }
            // With model ids [4, 7, 9] and active id 7 this selects index 1; the last match wins
            // if ids repeat.
            if (modelId.equals(activeModelId)) {
                selectedModelNum = iModelNum;
                selectedModel = model;
            }
        }
        // if no active is found preset the first model to be selected
        if (selectedModelNum == -1 && models.length > 0) {
            selectedModelNum = 0;
            selectedModel = models[0];
        }
        // SWT ignores out-of-range indices here after clearing the selection, so -1 leaves no item
        // selected.
        lstModels.setSelection(selectedModelNum);
    }

    /**
     * Centralized exception handling for the retrieval of the model list
     * 
     * @param service
     */
    private void getModels(ModelService service) {
        /*
         * Load the list of models associated with the active server
         */
        try {
            // On any failure, models keeps its previous value (or is left empty if none was loaded
            // yet) and the dialog is asked to close. Callers then continue with that array.
            models = (Model[])service.getAllModels().toArray(new Model[0]);
        } catch (Exception ex) {
            // Application exceptions go through the shared handler; anything else is shown in a
            // plain message box with the exception's localized message.
            if (ex instanceof ProfitabilityManagementException) {
                log.error(ex);
                ExceptionHandler.showPMException(this.getShell(), Resources
                    .getString("ModelNew.Error.ReadModelListException.txt"),
                    (ProfitabilityManagementException)ex);
            } else {
                MessageBox msg = new MessageBox(this.getShell());
                msg.setText(Application.getInstance().getWindowTitle());
                msg
                    .setMessage(Resources
                        .getString("ModelNew.Error.ReadModelListException.txt")
                        + "\n\n" + ex.getLocalizedMessage());
                msg.open();
            }
            // The array is kept non-null so that callers' loops over `models.length` still run.
            if (models == null) {
                models = new Model[0];
            }
            // The dialog is closed once the list has been filled, as this may run while the dialog
            // is built. This goes through the overridden close(), so it does not close the dialog
            // while the active model is deleted and models remain.
            getShell().getDisplay().asyncExec(new Runnable() {
                // asyncExec defers close() until the display's event loop runs it, after the
                // current call has finished.
                public void run() {
                    close();
                }
            });
        }
    }

    /**
     * Display model add dialog
     * 
     * handle stale state exceptions in model edits
     */
    private void onBtnAdd() {
        // Adding happens only when the ModelNew dialog returns OK; cancelling changes nothing.
        ModelNew dlg = new ModelNew(this.getShell(), server);
        int response = dlg.open();
        if (response == Window.OK) {
            selectedModel = dlg.getModel();
            /*
             * Clear the repository's cached data
             */
            try {
                // The analysis repository's cache is cleared both before and after storing the
                // model, and each clear runs whether or not the add succeeded.
                selectedModel.getAnalysisTable().getRepository()
                    .clearCachedData();
            } catch (ProfitabilityManagementException e) {
                log.error(e);
                ExceptionHandler
                    .showPMException(this.getShell(), Resources
                        .getString("ModelSelect.Model.Add.Dialog.Open.ERROR.txt"),
                        e);
            }
            /*
             * Store the model.
             */
            try {
                ModelService modelService = new ModelService(server);
                // The audit trail is turned on before each add, save or delete in this dialog.
                modelService.setGenerateAuditTrail(true);
                modelService.addModel(selectedModel);
                /*
                 * refresh the model toolbar combo with the new model
                 */
                notifyRefreshToobarCombo(this);
            } catch (StaleStateException ex) {
                log.error(ex);
                ExceptionHandler.showStaleStateUpdateError(this.getShell(),
                    selectedModel.getName());
                // Stale-state, transaction, code-execution and general failures reload the list
                // from a cleared session; a code-generation failure only reports the error.
                refreshAll();
            } catch (SAS9xTransactionException ex) {
                log.error(ex);
                ExceptionHandler.showRefreshError(this.getShell(),
                    selectedModel.getName(), ex);
                refreshAll();
            } catch (CodeGenerationException ex) {
                log.error(ex);
                ExceptionHandler.showCodeGenerationError(this.getShell(),
                    selectedModel.getName(), ex);
            } catch (CodeExecutionException ex) {
                log.error(ex);
                ExceptionHandler.showCodeExecutionError(this.getShell(),
                    Resources
                        .getString("ModelSelect.Error.SaveModel.CodeExecutionException.txt"),
                    selectedModel.getName(), ex);
                refreshAll();
            } catch (ProfitabilityManagementException e) {
                log.error(e);
                ExceptionHandler
                    .showPMException(this.getShell(), Resources
                        .getString("ModelSelect.Model.Add.Dialog.Open.ERROR.txt"),
                        e);
                refreshAll();
            }
            /*
             * Clear the repository's cached data again
             */
            try {
                selectedModel.getAnalysisTable().getRepository()
                    .clearCachedData();
            } catch (ProfitabilityManagementException e) {
                log.error(e);
                ExceptionHandler
                    .showPMException(this.getShell(), Resources
                        .getString("ModelSelect.Model.Add.Dialog.Open.ERROR.txt"),
                        e);
            }

            // refreshSelectedModel reloads the array and finds the new model by equals; the
            // buttons are then recomputed for it.
            refreshSelectedModel();
            refreshCommandButtons();
        }
    }
    
    protected void onBtnOpen() {
        // The enabled check means double clicks and direct calls follow the same rules as the
        // button.
        if (btnOpen.isEnabled()) {
            setReturnCode(IDialogConstants.OPEN_ID);
            // The parent's close() is called directly, skipping this class's close(), so the
            // OPEN_ID return code is not overwritten and Open still works after the active model
            // was deleted.
            super.close();
        }
    }

    /*
     * (non-Javadoc)
     * 
     * @see org.eclipse.jface.dialogs.Dialog#close()
     */
    public boolean close() {
        // Closing is refused only while the active model is deleted and the list still has items;
        // deleted with an empty list closes, and not deleted always closes.
        boolean bClose = true;
        if (bActiveModelDeleted) {
            bClose = false;
        }
        if (lstModels.getItemCount() == 0) {
            bClose = true;
        }
        if (bClose) {
            // The return code is set to CLOSE_ID on every successful close through this method,
            // replacing any earlier code.
            setReturnCode(IDialogConstants.CLOSE_ID);
            return super.close();
        }
        return false;
    }
    
    private void onBtnImport() {
        // ImportModel collects an XML configuration string that is passed unchanged to the import
        // job.
        ImportModel dlg = new ImportModel(getShell(), server);
        int response = dlg.open();
        // Window.OK is 0, so the job runs only when the import dialog was confirmed.
        if(0 == response) {
            String xmlConfig = dlg.getXmlConfig();
            ImportJob importJob = new ImportJob(server, xmlConfig);
            try {
                importJob.addJobCompletionListener(new IJobCompletionListener() {
                    public void jobCompleted(IStatus status) {
                        // The job reports its outcome through the status code; unknown codes are
                        // ignored and leave the dialog as it was.
                        int jobReturnCode = status.getCode();
                        switch (jobReturnCode) {
                        case IStatus.OK:
                            importJob.closeDialog();
                            // After a successful import the list is refilled and reselected so the
                            // new model appears before the success message.
                            fillModelsList();
                            refreshSelectedModel();
                            // Inside the listener `this` is the completion listener, so that
                            // object is passed as the initiator.
                            notifyRefreshToobarCombo(this);
                            refreshCommandButtons();
                            importJob.displaySuccess();
                            break;
                        case IStatus.CANCEL:
                            importJob.closeDialog();
                            refreshSelectedModel();
                            notifyRefreshToobarCombo(this);
                            importJob.displayCancel();
                            break;
                        case IStatus.ERROR:
                            importJob.closeDialog();
                            getShell().setCursor(null);
                            // The error case shows the exception carried by the status, cast to
                            // Exception.
                            ExceptionHandler.showError(getShell(), (Exception)status.getException());
                            break;
                        default:
                            break;
                        }
                    }
                });
                // Once submitted, outcomes are handled by the listener above; the catch below
                // covers failures in setting up or submitting the job.
                if (importJob != null) {
                    importJob.submit(this.getShell(), 0);
                }
            } catch (Exception ex) {
                log.error(ex);
                try {
                    // done() has its own try so that a failure while ending the job cannot hide
                    // the original error being reported.
                    importJob.done();
                } catch (Exception e) {}
                this.getShell().setCursor(null);
                ExceptionHandler.showError(this.getShell(), ex);
            }
        }
        // The cursor is reset on every path, including a cancelled import dialog.
        this.getShell().setCursor(null);
    }

	private void onBtnExport() {
		// Uses the server field, like the other actions.
		ExportModel dlg = new ExportModel(getShell(), server, selectedModel.getName());
		int response = dlg.open();
		// An export only reports its outcome and never changes the models, so no path reloads the
		// list.
		if (0 == response) {
			String xmlConfig = dlg.getXmlConfig();
			ExportJob exportJob = new ExportJob(server, xmlConfig);
			try {
				exportJob.addJobCompletionListener(new IJobCompletionListener() {
					public void jobCompleted(IStatus status) {
						int jobReturnCode = status.getCode();
						switch (jobReturnCode) {
						case IStatus.OK:
							exportJob.closeDialog();
							exportJob.displaySuccess();
							break;
						case IStatus.CANCEL:
							exportJob.closeDialog();
							exportJob.displayCancel();
							break;
						case IStatus.ERROR:
							exportJob.closeDialog();
							getShell().setCursor(null);
							ExceptionHandler.showError(getShell(), (Exception) status.getException());
							break;
						default:
							break;
						}
					}
				});
				if (exportJob != null) {
					exportJob.submit(this.getShell(), 0);
				}
			} catch (Exception ex) {
				log.error(ex);
				try {
					// As with import, a failure in done() is swallowed so the submit error is
					// still shown.
					exportJob.done();
				} catch (Exception e) {
				}
				this.getShell().setCursor(null);
				ExceptionHandler.showError(this.getShell(), ex);
			}
		}
		this.getShell().setCursor(null);
	}
    
    // displays properties dialog
    // handles stale state exceptions in properties editing...
    private void onBtnProperties() {
        if (selectedModel != null) {
            try {
                /*
                 * Save off the previous analysis table, so that we can tell
                 * later if it changed.
                 */
                PhysicalTable priorAnalysisTable = selectedModel
                    .getAnalysisTable().getPhysicalTable();
                SASLibrary priorAnalysisLibrary = selectedModel
                    .getAnalysisTable().getSasLibrary();
                ModelProperties dlg = new ModelProperties(this.getShell(), server,
                    selectedModel);
                // Nothing is saved or reloaded when the properties dialog is cancelled.
                if (dlg.open() == Window.OK) {
                    /*
                     * Save the changes from the properties dialog before the
                     * model list is reloaded from the server.
                     */
                    saveSelectedModel(priorAnalysisTable, priorAnalysisLibrary);
                    refreshSelectedModel();
                    selectedModel.getAnalysisTable().getRepository()
                        .clearCachedData();
                }
            } catch (ProfitabilityManagementException ex) {
                log.error(ex);
                // The message is the properties error text followed by the shared details text.
                StringBuffer buffer = new StringBuffer();
                buffer.append(Resources
                    .getString("ModelSelect.Model.Properties.Dialog.Open.ERROR.txt"));
                buffer.append(Resources.getString("Initialize.ERROR.Details.txt"));
                ExceptionHandler.showPMException(this.getShell(),
                    buffer.toString(), ex);
                refreshAll();
            }
        }
    }

    private void onBtnServerConfig() {
    	try {
	    	IServerConfiguration existingConfiguration = server.getServerConfiguration();
	    	ServerConfigurationProperties dlg = new ServerConfigurationProperties(this.getShell(), server, existingConfiguration, null);
	    	// The list is rebuilt only when the dialog was confirmed and the server reports that
	    	// its configuration changed; refreshAll then clears the session and fills the list a
	    	// second time.
	    	if (dlg.open() == Window.OK && server.getIsServerConfigurationUpdated()) {
	    		fillModelsList();
	    		refreshCommandButtons();
	    		refreshAll();
	    	}
    	} catch (ProfitabilityManagementException pe) {
    		log.error(pe);
			ExceptionHandler.showPMException(this.getShell(), pe);
    	}
    }
    
    // handles stale state exceptions in delete editing...
    private void onBtnDelete() {
        if (selectedModel != null) {
            // The list position is taken before deletion so a neighbour can be selected
            // afterwards; this call also rebuilds the list items.
            int selectedModelNum = getSelectedModelNum();
            ModelDeleteWarning dlg = new ModelDeleteWarning(this.getShell(),
                selectedModel);
            if (dlg.open() == Window.OK) {
                /*
                 * Clean the model up.
                 */
                Repository analysisRepository = null;
                ModelService service = new ModelService(server);
                service.setGenerateAuditTrail(true);
                try {
                    // remember analysis table repository until we get rid of
                    // the model
                    analysisRepository = selectedModel.getAnalysisTable()
                        .getRepository();
                    // The wait cursor stays on until the reset after the finally block.
                    this.getShell().setCursor(new Cursor(null, SWT.CURSOR_WAIT));
                    service.deleteModel(selectedModel);
                    // if the currently active model is deleted
                    Model activeModel = (workSpaceManager != null) ? workSpaceManager
                        .getActiveModel() : this.activeModel;
                    // Names are compared ignoring case, so "Sales" and "SALES" count as the same
                    // model.
                    if (activeModel != null
                        && activeModel.getName().equalsIgnoreCase(
                            selectedModel.getName())) {
                        bActiveModelDeleted = true;
                    }
                } catch (CodeExecutionException ex) {
                    log.error(ex);
                    ExceptionHandler.showCodeExecutionError(this.getShell(),
                        Resources
                            .getString("ModelSelect.Error.SaveModel.CodeExecutionException.txt"),
                        selectedModel.getName(), ex);
                    refreshAll();
                } catch (ProfitabilityManagementException pe) {
                    log.error(pe);
                    ExceptionHandler
                        .showPMException(this.getShell(), Resources
                            .getString("ModelSelect.Model.Delete.Dialog.Open.ERROR.txt"),
                            pe);
                    refreshAll();
                } catch (StaleStateException ex) {
                    log.error(ex);
                    ExceptionHandler.showStaleStateDeleteError(this.getShell(),
                        selectedModel.getName());
                    refreshAll();
                } finally {
                    // This finally block runs on success too, so every delete clears the cache and
                    // reloads the list from a cleared session.
                    if (analysisRepository != null) {
                        analysisRepository.clearCachedData();
                    }
                    refreshAll();
                }
                /*
                 * Refresh the list of models
                 */
                this.getShell().setCursor(null);
                if (analysisRepository != null) {
                    analysisRepository.clearCachedData();
                }
                // The array is reloaded once more and the list rebuilt directly, which leaves no
                // item selected until a model is picked below.
                getModels(service);
                lstModels.removeAll();
                for (int iModelNum = 0; iModelNum < models.length; iModelNum++) {
                    Model model = models[iModelNum];
                    lstModels.add(model.getName());
                }
                /*
                 * List any models that remain
                 */
                int newModelNum = 0;
                // The old position is kept if it still exists, otherwise the last model is taken;
                // deleting index 2 of three models leaves two, so index 1 is selected.
                if (models.length > 0) {
                    if (selectedModelNum < models.length) {
                        newModelNum = selectedModelNum;
                    } else {
                        newModelNum = models.length - 1;
                    }
                    /*
                     * Select another model
                     */
                    selectedModel = models[newModelNum];
                    lstModels.setSelection(newModelNum);
                } else {
                    selectedModel = null;
                }
                refreshCommandButtons();
                /*
                 * Notify listeners that the active model may have changed
                 */
                notifyActiveModelRefresh(this);
                notifyRefreshToobarCombo(this);
            }
        }
    }

    /**
     * The manager created here is stored and reused by later notifications.
     */
    private void notifyActiveModelRefresh(Object initiator) {
        /*
         * without a workspace manager, create one to trigger the event
         * listeners
         */
        if (workSpaceManager == null) {
            workSpaceManager = new WorkspaceManager(server);
        }
        workSpaceManager.notifyActiveModelRefresh(initiator);
    }

    /**
     * Listeners receive the current selectedModel, which may be null after the last model is
     * deleted.
     */
    private void notifyRefreshToobarCombo(Object initiator) {
        /*
         * without a workspace manager, create one to trigger the event
         * listeners
         */
        if (workSpaceManager == null) {
            workSpaceManager = new WorkspaceManager(server);
        }
        workSpaceManager
            .notifyRefreshModelToobarCombo(initiator, selectedModel);
    }

    /**
     * Utility method, to save the selected model to the database, implementing
     * all of the standard exception handlers
     */
    private void saveSelectedModel(PhysicalTable priorAnalysisTable,
        SASLibrary priorAnalysisLibrary) {
        ModelService service = new ModelService(server);
        service.setGenerateAuditTrail(true);
        try {
            // The model is saved before any cleanup, so the old table is dropped only after the
            // new settings are stored.
            service.saveModel(selectedModel);
            /*
             * If the analysis table or sasLibrary has changed, clean up the
             * old table from the SAS server.
             */
            if (((priorAnalysisTable != null) && !(priorAnalysisTable
                .getSasTableName().equalsIgnoreCase(
                    selectedModel.getAnalysisTable().getSasTableName())))
                || ((priorAnalysisLibrary != null) && !(priorAnalysisLibrary
                    .getLibref().equalsIgnoreCase(
                        selectedModel.getAnalysisTable().getLibrefName())))) {
                /*
                 * unregister view and table in SAS
                 */
                SasWorkspaceService workspaceService = new SasWorkspaceService(
                    server);
                /*
                 * Table and view are dropped separately
                 */
                priorAnalysisTable.dropTable(ServerConnection.getServer());
                // The drops use the server from ServerConnection.getServer(), not this dialog's
                // server field, and the table and view are dropped before the registration code
                // runs.
                priorAnalysisTable.dropView(ServerConnection.getServer());

                StringBuffer codeGen = new StringBuffer();
                // The library writes code that removes the table's registration into the buffer,
                // and the SAS workspace service then runs it.
                priorAnalysisLibrary.writeDeleteTableRegistrationCode(codeGen,
                    null);
                workspaceService.executeCode(codeGen.toString());
            }
            /*
             * Only notify the rest of the GUI if the new model has been saved
             * successfully.
             */
            notifyRefreshToobarCombo(this);
        } catch (StaleStateException ex) {
            log.error(ex);
            ExceptionHandler.showStaleStateUpdateError(this.getShell(),
                selectedModel.getName());
            refreshAll();
        } catch (CodeGenerationException ex) {
            log.error(ex);
            ExceptionHandler.showCodeGenerationError(this.getShell(),
                selectedModel.getName(), ex);
        } catch (CodeExecutionException ex) {
            log.error(ex);
            ExceptionHandler.showCodeExecutionError(this.getShell(),
                Resources
                    .getString("ModelSelect.Error.SaveModel.CodeExecutionException.txt"),
                selectedModel.getName(), ex);
            refreshAll();
        } catch (ProfitabilityManagementException pe) {
            log.error(pe);
            ExceptionHandler.showPMException(this.getShell(), pe);
            refreshAll();
        } catch (Exception ex) {
            log.error(ex);
            ExceptionHandler.showRefreshError(this.getShell(), ex);
            refreshAll();
        }
    }

    // hibernate evict operation on a deleted active model, then reload
    private void refreshAll() {
        /*
         * Evict a deleted active model and discard all pending changes in the
         * session
         */
        if ((activeModel != null) && bActiveModelDeleted) {
            server.getHibernateSession().evict(activeModel);
            if (workSpaceManager != null) {
                workSpaceManager.setActiveModel(null);
            }
        }
        // Clearing the session discards all pending changes, so later loads read fresh data from
        // the server.
        server.getHibernateSession().clear();
        // Making the selection the active model means fillModelsList highlights it when it
        // rebuilds the list.
        activeModel = selectedModel;
        /*
         * Refresh the list of models
         */
        fillModelsList();
        // The array is loaded twice here, once by fillModelsList and once by refreshSelectedModel,
        // which also raises bRefreshNeeded.
        refreshSelectedModel();
    }

    /**
     * Reload the selected model
     */
    private void refreshSelectedModel() {
        // Once the active model is deleted the caller gets isActiveModelDeleted instead of a
        // refresh request.
        if (!bActiveModelDeleted) {
            bRefreshNeeded = true;
        }
        // Populate the list of models
        ModelService service = new ModelService(server);
        getModels(service);
        int selectedModelNum = getSelectedModelNum();
        // The selection is found by equals; if it is no longer in the array, the first model is
        // selected.
        if ((selectedModelNum == -1) && (models.length > 0)) {
            selectedModelNum = 0;
            selectedModel = models[0];
        }
        lstModels.setSelection(selectedModelNum);
    }

    /**
     * Repopulates the list of models and returns the position of the selected
     * model, or -1
     */
    private int getSelectedModelNum() {
        int selectedModelNum = -1;
        // Besides searching, this rebuilds the list items from the array, which also clears the
        // list selection.
        lstModels.removeAll();
        for (int iModelNum = 0; iModelNum < models.length; iModelNum++) {
            Model model = models[iModelNum];
            lstModels.add(model.getName());
            // If several models are equal to the selection, the last index wins.
            if (model.equals(selectedModel)) {
                selectedModelNum = iModelNum;
            }
        }
        return selectedModelNum;
    }
    
    /**
     * Shared by every catch block in the dialog to log exceptions before they are shown.
     */
    private static final Log log = LogFactory.getLog(ModelSelect.class);
}
