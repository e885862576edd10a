/*
 * Shows audit log records from the server in a sortable table, filtered by user, model and
 * operation type, with Copy, Print and a details tab that can be opened under the table.
 * createDialogArea builds the filter row, the table group and the details tab folder in a fixed
 * order, because later steps read widgets and button widths that earlier steps create. Each combo
 * change runs filterAuditTableViewer, which picks one AuditLogService query from the filters not
 * set to the All entry and makes its result the table input. Table selection changes go through
 * SelectionChangedListener, which updates button states and, while the details panel is open,
 * shows the selected record's event description. Shared fields such as showDetails, size,
 * listIndex and bReveal tie the details page's Previous and Next navigation to the table
 * selection.
 */
package com.ralnoro.solutions.profitability.client.ui.application.auditlog;

import com.ralnoro.solutions.profitability.client.Application;
import com.ralnoro.solutions.profitability.client.WorkspaceManager;
import com.ralnoro.solutions.profitability.client.ui.application.IDialogPage;
import com.ralnoro.solutions.profitability.client.ui.application.ItemImages;
import com.ralnoro.solutions.profitability.client.ui.application.Resources;
import com.ralnoro.solutions.profitability.client.ui.application.ValidationContext;
import com.ralnoro.solutions.profitability.client.ui.viewers.PreviewInputTableModel;
import com.ralnoro.solutions.profitability.client.ui.viewers.TreeContent;
import com.ralnoro.solutions.profitability.common.core.data.model.AuditLog;
import com.ralnoro.solutions.profitability.common.core.data.model.Model;
import com.ralnoro.solutions.profitability.common.core.interfaces.IServer;
import com.ralnoro.solutions.profitability.common.core.services.AuditLogService;
import com.ralnoro.solutions.profitability.common.core.services.ModelService;
import com.ralnoro.text.SASDateTimeFormat;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Locale;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.viewers.ComboViewer;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerComparator;
import org.eclipse.swt.SWT;
import org.eclipse.swt.dnd.Clipboard;
import org.eclipse.swt.dnd.RTFTransfer;
import org.eclipse.swt.dnd.TextTransfer;
import org.eclipse.swt.dnd.Transfer;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.printing.PrintDialog;
import org.eclipse.swt.printing.Printer;
import org.eclipse.swt.printing.PrinterData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.TabFolder;
import org.eclipse.swt.widgets.TabItem;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.Text;

/**
 * Dialog listing audit log entries, with filters by user, model and operation type.
 */
public class AuditLogDialog extends Dialog {

    /** Clip Board to Manage Object Transfers. */
    private Clipboard clipboard = null;
    /**
     * Width hint in pixels given to each of the three filter combos; with GridData.FILL_BOTH a
     * combo may still grow past it.
     */
    private static final int Layout_ComboWidth = 135;

    /** The logged-in Server object retrieved from the workspace manager */
    private IServer server;
    /**
     * Used to filter the first load by the active model, to preselect the model combo, and to
     * supply the active model to one query overload.
     */
    private WorkspaceManager workspaceManager;
    /** Table Model to provide a user friendly representation of Models */
    private PreviewInputTableModel model = null;
    /**
     * Input of the user combo: the All entry at index 0 followed by the trimmed user names from
     * the service, built in fetchUsersComboViewerCollection.
     */
    private PreviewInputTableModel userNames = null;

    /**
     * Smallest size the shell can be resized to; applied in createDialogArea.
     */
    private static final Point Shell_Size_Minimum = new Point(400, 300);
    /**
     * Shell size while the details tab is hidden; returned by getInitialSize and restored when the
     * details close.
     */
    private final Point Initial_Window_Size = new Point(800, 420);
    /**
     * Shell size while the details tab is shown, 300 pixels taller than the initial size to make
     * room for the tab.
     */
    private final Point Details_Window_Size = new Point(800, 720);

    /** Common logger for this class */
    private static final Log log = LogFactory.getLog(AuditLogDialog.class);

    /**
     * Holds the filter row; attached to the top of the container so the table group can hang below
     * it.
     */
    private Group auditLogFilters;
    /**
     * Holds the table and the Print, Copy and Details buttons; btnDetails_click moves its bottom
     * attachment to make room for the details tab.
     */
    private Group auditLogGroup;

    /**
     * Tab folder under the table group with a single details tab; its visibility follows
     * showDetails.
     */
    private TabFolder auditDetails;
    /**
     * True while the details panel is open; toggled by the Details button and forced to false when
     * several rows are selected.
     */
    private boolean showDetails = false;

    /**
     * Dialog area returned by the superclass, reused as parent of the three top-level containers
     * and laid out with a FormLayout.
     */
    private Composite container;
    /**
     * Each page passed to addPage is kept here; only the details page is added.
     */
    private Collection pages = new ArrayList(); // <IDialogPage>
    /**
     * Platform line separator placed between fields and after each record in the copied or printed
     * text.
     */
    private static final String LINE_SEPARATOR = System.getProperty("line.separator");

    /**
     * initialize runs here, before JFace creates the shell, so the style bits it sets are in place
     * when the shell is built.
     */
    public AuditLogDialog(Shell shell, WorkspaceManager workspaceManager) {
        super(shell);
        initialize(workspaceManager);
    }

    /** @see org.eclipse.jface.dialogs.Dialog#createDialogArea(Composite) */
    protected Control createDialogArea(Composite parent) {
        container = (Composite) super.createDialogArea(parent);

        getShell().setText(Resources.getString("AuditLogDialog.Label.Title.txt"));
        getShell().setMinimumSize(Shell_Size_Minimum);
        getShell().setImage(ItemImages.createImage(getShell().getDisplay(), AuditLogDialog.class, 1));

        FormLayout layout = new FormLayout();
        container.setLayout(layout);

        // Order matters: the containers must exist before children are made in them, the buttons
        // must be created and measured before positioning reads largestButtonInPixels, and the
        // details page must exist before the first selection because the selection listener
        // updates its Previous and Next buttons.
        createAuditlogFiltersGroupComponents();
        createAuditlogFiltersComponents();
        createAuditlogGroupComponents();
        positionAuditlogFiltersComponents();
        positionAuditlogGroupComponents();
        createAndPositionDetailsComponent();
        // Selecting the first record fires the viewer's selection listener, which enables Copy,
        // Print and Details for the initial input.
        selectFirstElementInTable();
        table.setFocus();

        return container;
    }

    /**
     * Lays the tab folder from 9 pixels under the table group down to the container's bottom
     * margin and adds the details page as its only tab; the page reads the table's item count, so
     * the table must already exist.
     */
    private void createAndPositionDetailsComponent() {
        FormData data = new FormData();
        data.bottom = outerMarginB;
        data.right = outerMarginR;
        data.top = new FormAttachment(auditLogGroup, 9);
        data.left = outerMarginL;
        auditDetails.setLayoutData(data);
        auditDetails.setLayout(new FormLayout());
        Page_Details pageDetails = new Page_Details(auditDetails);
        addPage(Resources.getString("AuditLog.Details.Dialog.Title.txt"), pageDetails);
    }

    /**
     * Shared attachments that inset widgets 3 pixels from the left, right, bottom and top of their
     * parent; FormAttachment(100, -3) means 100% of the size minus 3 pixels, so in a
     * 600-pixel-wide parent outerMarginR puts the right edge at 597.
     */
    private final FormAttachment outerMarginL = new FormAttachment(0, 3);
    private final FormAttachment outerMarginR = new FormAttachment(100, -3);
    private final FormAttachment outerMarginB = new FormAttachment(100, -3);
    private final FormAttachment outerMarginT = new FormAttachment(0, 3);

    /**
     * Places the table group under the filter row and lays out its table above a strip holding
     * three equal-width, right-aligned buttons: Print, Copy to its left, then Details; also wires
     * the Copy and Details click handlers.
     */
    private void positionAuditlogGroupComponents() {
        // Audit Log Group
        FormData data = new FormData();
        data.bottom = outerMarginB;
        data.right = outerMarginR;
        data.top = new FormAttachment(auditLogFilters, 9);
        data.left = outerMarginL;
        auditLogGroup.setLayoutData(data);
        auditLogGroup.setLayout(new FormLayout());

        // Table
        data = new FormData();
        data.right = outerMarginR;
        data.top = outerMarginT;
        data.left = outerMarginL;
        // The table stops 31 pixels above the group's bottom so the button row fits beneath it.
        data.bottom = new FormAttachment(100, -31);
        table.setLayoutData(data);

        // Button Print
        data = new FormData();
        data.top = new FormAttachment(table, 6);
        // Print covers the last largestButtonInPixels pixels before the 3-pixel right margin; with
        // a width of 90 in a 700-pixel-wide group it spans x 607 to 697.
        data.left = new FormAttachment(100, -largestButtonInPixels - 3);
        data.right = new FormAttachment(100, -3);
        data.bottom = new FormAttachment(100, -2);
        data.width = largestButtonInPixels;
        btnPrint.setLayoutData(data);

        btnCopy.addSelectionListener(new SelectionListener() {
            public void widgetDefaultSelected(SelectionEvent e) {
                widgetSelected(e);
            }

            public void widgetSelected(SelectionEvent e) {
                btnCopy_Click();
            }
        });

        // Button Copy
        data = new FormData();
        // Copy's left edge is Print's left edge minus 3 and the button width, and its right edge
        // is 3 pixels left of Print, so both share one width with a 3-pixel gap; Details repeats
        // this against Copy.
        data.left = new FormAttachment(btnPrint, -3 - largestButtonInPixels, SWT.LEFT);
        data.right = new FormAttachment(btnPrint, -3);
        data.bottom = new FormAttachment(100, -2);
        data.width = largestButtonInPixels;
        btnCopy.setLayoutData(data);

        btnDetails.addSelectionListener(new SelectionListener() {
            public void widgetDefaultSelected(SelectionEvent e) {
                widgetSelected(e);
            }

            public void widgetSelected(SelectionEvent e) {
                // The flag is flipped first so btnDetails_click sees the new state and opens or
                // closes the panel accordingly.
                showDetails = !showDetails;
                btnDetails_click();
            }
        });

        // Button Details
        data = new FormData();
        data.left = new FormAttachment(btnCopy, -3 - largestButtonInPixels, SWT.LEFT);
        data.right = new FormAttachment(btnCopy, -3);
        data.bottom = new FormAttachment(100, -2);
        data.width = largestButtonInPixels;
        btnDetails.setLayoutData(data);
    }

    /**
     * Pins the filter group to the top, left and right margins, its height coming from its
     * content, and fills it with the grid composite holding the labels and combos.
     */
    private void positionAuditlogFiltersComponents() {
        // Audit Log Filters Group
        FormData data = new FormData();
        data.top = outerMarginT;
        data.right = outerMarginR;
        data.left = outerMarginL;

        auditLogFilters.setLayoutData(data);
        auditLogFilters.setLayout(new FormLayout());

        data = new FormData();
        data.right = outerMarginR;
        data.top = outerMarginT;
        data.left = outerMarginL;
        gridComp.setLayoutData(data);
    }

    private Table table;
    private TableViewer tableViewer;

    /**
     * Creates the multi-row, full-row-selection table with its columns and providers, loads the
     * first records, hooks the selection listener and creates the three action buttons, raising
     * largestButtonInPixels to the widest of 90 and their preferred widths; the returned width
     * equals that field.
     */
    private int createAuditlogGroupComponents() {
        table = new Table(auditLogGroup, SWT.MULTI | SWT.BORDER | SWT.H_SCROLL | SWT.V_SCROLL | SWT.FULL_SELECTION);
        tableViewer = new TableViewer(table);

        table.setHeaderVisible(true);
        table.setLinesVisible(true);

        createTableColumnsAndContentAndLabelProviders();

        /**
         * Without an active model, all audit log entries are shown.
         */
        if (workspaceManager.getActiveModel() == null) {
            // The input is the collection from the service, or null when the query failed, which
            // leaves the table empty.
            tableViewer.setInput(fetchViewerAuditLogCollection());
        } else {
            // With an active model the first load is limited to that model and the logged-in user;
            // the model and user combos were preselected to those names when they appear in the
            // lists.
            tableViewer.setInput(fetchViewerAuditLogCollection(workspaceManager.getActiveModel().getName(), server
                    .getConnectionInfo().getUsername()));
        }

        table.pack();
        // Made once and kept in a field so close can remove the same instance.
        if (selectionChangedListener == null) {
            selectionChangedListener = new SelectionChangedListener();
        }
        tableViewer.addSelectionChangedListener(selectionChangedListener);

        btnPrint = new Button(auditLogGroup, SWT.PUSH);
        btnPrint.setText(Resources.getString("AuditLogDialog.Print.Button.txt"));
        // computeSize(-1, -1) asks for the preferred size, SWT.DEFAULT being -1; only the width is
        // used.
        largestButtonInPixels = Math.max(largestButtonInPixels, btnPrint.computeSize(-1, -1).x);

        // Button Copy
        btnCopy = new Button(auditLogGroup, SWT.PUSH);
        btnCopy.setText(Resources.getString("AuditLogDialog.Copy.Button.txt"));
        largestButtonInPixels = Math.max(largestButtonInPixels, btnCopy.computeSize(-1, -1).x);

        // Button Details
        btnDetails = new Button(auditLogGroup, SWT.PUSH);
        btnDetails.setText(Resources.getString("AuditLogDialog.Details.Button.Open.txt"));
        largestButtonInPixels = Math.max(largestButtonInPixels, btnDetails.computeSize(-1, -1).x);

        btnPrint.addSelectionListener(new SelectionListener() {
            public void widgetDefaultSelected(SelectionEvent e) {
                widgetSelected(e);
            }

            public void widgetSelected(SelectionEvent e) {
                openPrintDialog();
            }
        });

        return largestButtonInPixels;
    }

    /**
     * Adds six columns in a fixed order whose data strings are the property names handed to
     * TreeLabels; the label provider addresses columns by position, so index 3 must stay the
     * date-time stamp and index 4 the operation type. Only the user, model and date-time columns
     * get the sort listener.
     */
    private void createTableColumnsAndContentAndLabelProviders() {
        Listener sortListener = new ColumnSorter();
        TableColumn userColumn = new TableColumn(table, SWT.LEFT);
        userColumn.setText(Resources.getString("AuditLogDialog.Column.User.Name.txt"));
        userColumn.setWidth(100);
        userColumn.setData("userName");
        userColumn.addListener(SWT.Selection, sortListener);

        TableColumn modelColumn = new TableColumn(table, SWT.LEFT);
        modelColumn.setText(Resources.getString("AuditLogDialog.Column.Model.Name.txt"));
        modelColumn.setWidth(100);
        modelColumn.setData("modelName");
        modelColumn.addListener(SWT.Selection, sortListener);

        TableColumn serverColumn = new TableColumn(table, SWT.LEFT);
        serverColumn.setText(Resources.getString("AuditLogDialog.Column.Server.Name.txt"));
        serverColumn.setWidth(70);
        serverColumn.setData("server");

        TableColumn tscolumn = new TableColumn(table, SWT.LEFT);
        tscolumn.setText(Resources.getString("AuditLogDialog.Column.DateTimeStamp.txt"));
        tscolumn.setWidth(170);
        tscolumn.setData("dateTimeStamp");
        tscolumn.addListener(SWT.Selection, sortListener);

        TableColumn opTypeColumn = new TableColumn(table, SWT.LEFT);
        opTypeColumn.setText(Resources.getString("AuditLogDialog.Column.Operation.Type.txt"));
        opTypeColumn.setWidth(80);
        opTypeColumn.setData("operationType");

        TableColumn eventDesColumn = new TableColumn(table, SWT.LEFT);
        eventDesColumn.setText(Resources.getString("AuditLogDialog.Column.EventDescription.txt"));
        eventDesColumn.setWidth(250);
        eventDesColumn.setData("eventDescription");

        tableViewer.setContentProvider(new TreeContent());

        TreeLabels treeLabels = new TreeLabels(new String[] { (String) userColumn.getData(),
            (String) modelColumn.getData(), (String) serverColumn.getData(), (String) tscolumn.getData(),
            (String) opTypeColumn.getData(), (String) eventDesColumn.getData() });

        tableViewer.setLabelProvider(treeLabels);
    }

    /**
     * Creates the three top-level containers; they must exist before
     * createAuditlogFiltersComponents and createAuditlogGroupComponents add children to them.
     */
    private void createAuditlogFiltersGroupComponents() {
        auditLogGroup = new Group(container, SWT.NONE);
        auditLogGroup.setText(Resources.getString("AuditLogDialog.Group.AuditItems.txt"));

        auditLogFilters = new Group(container, SWT.NONE);
        auditLogFilters.setText(Resources.getString("AuditLogDialog.Group.Audit.Filter.Items.txt"));

        auditDetails = new TabFolder(container, SWT.NONE);
    }

    // Filters on Audit Log Items
    private void createAuditlogFiltersComponents() {

        // Builds three label and combo pairs in one grid row, preselects the user and model combos
        // and wires each combo to filterAuditTableViewer; labels are measured so all can share the
        // widest width, at least 100 pixels.
        gridComp = new Composite(auditLogFilters, SWT.NONE);
        GridLayout gridLayout = new GridLayout();
        // Six columns hold the three label and combo pairs side by side on a single row.
        gridLayout.numColumns = 6;
        gridLayout.marginWidth = 2;

        gridComp.setLayout(gridLayout);

        // Computed Labels Size from hereon
        int largestLabelInPixels = 100;

        // User Combo
        Label lblUser = new Label(gridComp, SWT.NONE);
        lblUser.setText(Resources.getString("AuditLogDialog.Label.Users.txt"));
        largestLabelInPixels = Math.max(largestLabelInPixels, lblUser.computeSize(-1, -1).x);

        // The viewer must exist before fetchUsersComboViewerCollection runs, because that method
        // sets this viewer's label provider.
        cmbUserViewer = new ComboViewer(gridComp, SWT.NONE);
        cmbUserViewer.setContentProvider(new ComboContentProvider());

        cmbUserViewer.setInput(fetchUsersComboViewerCollection());

        PreviewInputTableModel userInput = (PreviewInputTableModel) cmbUserViewer.getInput();
        if (userInput != null && userInput.getElements().length > 0) {
            // Starts on the first entry, All, then switches to the logged-in user's name when a
            // case-insensitive match is found; with no match All stays selected.
            cmbUserViewer.setSelection(new StructuredSelection(userInput.getElements()[0]));
            for (int i = 0; i < userInput.getElements().length; i++) {
                String item = (String) userInput.getElements()[i];
                if (item.equalsIgnoreCase(server.getConnectionInfo().getUsername())) {
                    cmbUserViewer.setSelection(new StructuredSelection(userInput.getElements()[i]));
                    break;
                }
            }
        }
        cmbUsers = cmbUserViewer.getCombo();
        cmbUsers.addSelectionListener(new SelectionListener() {
            public void widgetDefaultSelected(SelectionEvent e) {
                widgetSelected(e);
            }

            public void widgetSelected(SelectionEvent e) {
                filterAuditTableViewer();
            }
        });

        // Model Combo
        Label lblModels = new Label(gridComp, SWT.NONE);
        lblModels.setText(Resources.getString("AuditLogDialog.Label.Models.txt"));
        largestLabelInPixels = Math.max(largestLabelInPixels, lblModels.computeSize(-1, -1).x);

        cmbModelsViewer = new ComboViewer(gridComp, SWT.READ_ONLY);
        cmbModelsViewer.setContentProvider(new ComboContentProvider());

        cmbModelsViewer.setInput(fetchModelsComboViewerCollection());

        PreviewInputTableModel modelsInput = (PreviewInputTableModel) cmbModelsViewer.getInput();
        if (modelsInput != null && modelsInput.getElements().length > 0) {
            // Same preselection as the user combo, matched against the active model's name; with
            // no active model All stays selected.
            cmbModelsViewer.setSelection(new StructuredSelection(modelsInput.getElements()[0]), true);
            for (int i = 0; i < modelsInput.getElements().length; i++) {
                String item = (String) modelsInput.getElements()[i];
                if (workspaceManager.getActiveModel() != null
                    && item.equalsIgnoreCase(workspaceManager.getActiveModel().getName())) {
                    cmbModelsViewer.setSelection(new StructuredSelection(modelsInput.getElements()[i]), true);
                    break;
                }
            }
        }
        cmbModels = cmbModelsViewer.getCombo();
        cmbModels.addSelectionListener(new SelectionListener() {
            public void widgetDefaultSelected(SelectionEvent e) {
                widgetSelected(e);
            }

            public void widgetSelected(SelectionEvent e) {
                filterAuditTableViewer();
            }
        });

        // Operation Type Combo
        Label lblOperation = new Label(gridComp, SWT.NONE);
        lblOperation.setText(Resources.getString("AuditLogDialog.Label.OperationType.txt"));
        largestLabelInPixels = Math.max(largestLabelInPixels, lblOperation.computeSize(-1, -1).x);

        cmbOperations = new Combo(gridComp, SWT.READ_ONLY);
        cmbOperations.addSelectionListener(new SelectionListener() {
            public void widgetDefaultSelected(SelectionEvent e) {
                widgetSelected(e);
            }

            public void widgetSelected(SelectionEvent e) {
                filterAuditTableViewer();
            }
        });
        // Filling the combo after the listener is attached does not trigger it, since SWT sends
        // selection events for user actions and not for setItems or select.
        populateOperationsCombo();

        // The measured width is passed on so every label gets the same width hint.
        positionAuditlogFilterComponents(largestLabelInPixels, lblUser, lblModels, lblOperation);
    }

    /**
     * @param largestLabelInPixels
     * @param lblUser
     * @param lblModels
     * @param lblOperation
     */
    private void positionAuditlogFilterComponents(int largestLabelInPixels, Label lblUser, Label lblModels, Label lblOperation) {
        // Each label gets the common width hint and the model and operation labels are indented 9
        // pixels to separate the pairs; if the widest label measures 120 pixels, all three get 120
        // while each combo asks for 135 and fills its cell.
        GridData gridData = new GridData();
        gridData.widthHint = largestLabelInPixels;
        lblUser.setLayoutData(gridData);

        gridData = new GridData(GridData.FILL_BOTH);
        gridData.widthHint = Layout_ComboWidth;
        cmbUsers.setLayoutData(gridData);

        gridData = new GridData();
        gridData.widthHint = largestLabelInPixels;
        gridData.horizontalIndent = 9;
        lblModels.setLayoutData(gridData);

        gridData = new GridData(GridData.FILL_BOTH);
        gridData.widthHint = Layout_ComboWidth;
        cmbModels.setLayoutData(gridData);

        gridData = new GridData();
        gridData.widthHint = largestLabelInPixels;
        gridData.horizontalIndent = 9;
        lblOperation.setLayoutData(gridData);

        gridData = new GridData(GridData.FILL_BOTH);
        gridData.widthHint = Layout_ComboWidth;
        cmbOperations.setLayoutData(gridData);
    }

    private Button btnPrint;

    /**
     * @see org.eclipse.jface.dialogs.Dialog#createButtonsForButtonBar(Composite) We only want
     *      an OK
     */
    protected void createButtonsForButtonBar(Composite parent) {
        // The only button is a default Close button; its width hint reuses largestButtonInPixels,
        // already computed because JFace builds the button bar after createDialogArea.
        Button okButton = createButton(parent, IDialogConstants.CLOSE_ID, Resources.getString("AuditLogDialog.OK.Button.txt"), true);

        GridData data = (GridData) okButton.getLayoutData();
        data.widthHint = largestButtonInPixels;
    }

    /** @see org.eclipse.jface.dialogs.Dialog#getInitialSize() */
    protected Point getInitialSize() {
        // The same Point instance that btnDetails_click restores when the details close.
        return Initial_Window_Size;
    }

    /** @see org.eclipse.jface.window.Window#close() */
    public boolean close() {

        // Releases the clipboard if one was ever created by Copy.
        if (clipboard != null) {
            clipboard.dispose();
        }

        // Child widgets are disposed one by one before the superclass closes the shell.
        cmbModels.dispose();
        cmbOperations.dispose();
        cmbUsers.dispose();
        gridComp.dispose();

        btnCopy.dispose();
        btnDetails.dispose();
        btnPrint.dispose();

        // Detaches the shared listener and clears the field; createAuditlogGroupComponents makes a
        // new one when the field is null.
        tableViewer.removeSelectionChangedListener(selectionChangedListener);
        selectionChangedListener = null;
        table.dispose();
        auditLogFilters.dispose();
        auditLogGroup.dispose();
        auditDetails.dispose();

        return super.close();
    }

    /** @see org.eclipse.jface.dialogs.Dialog#okPressed() */
    protected void okPressed() {
        // Only closes; no values are committed.
        close();
    }

    protected void buttonPressed(int buttonId) {
        switch (buttonId) {

        // Closes the dialog, then still passes the id on to the superclass handler.
        case IDialogConstants.CLOSE_ID:
            close();
            break;
        }
        super.buttonPressed(buttonId);
    }

    /**
     * Operation Type Label Provider for Converting code into String
     * 
     */
    protected static String getOperationTypeString(int i) {
        // Maps operation codes 1 to 9 to localized names; any other code, 0 included, yields an
        // empty string. populateOperationsCombo relies on this numbering so that a combo index
        // equals its code.
        String returnValue = "";

        switch (i) {
        case 1: // Audit Operation Type = Insert
            returnValue = Resources.getString("AuditLogLabelProvider.Column.Operation.Type.Insert.txt");
            break;
        case 2: // Audit Operation Type = Update
            returnValue = Resources.getString("AuditLogLabelProvider.Column.Operation.Type.Update.txt");
            break;
        case 3: // Audit Operation Type = Delete
            returnValue = Resources.getString("AuditLogLabelProvider.Column.Operation.Type.Delete.txt");
            break;
        case 4: // Audit Operation Type = Import
            returnValue = Resources.getString("AuditLogLabelProvider.Column.Operation.Type.Import.txt");
            break;
        case 5: // Audit Operation Type = Export
            returnValue = Resources.getString("AuditLogLabelProvider.Column.Operation.Type.Export.txt");
            break;
        case 6: // Audit Operation Type = Generate Cube
            returnValue = Resources.getString("AuditLogLabelProvider.Column.Operation.Type.GenerateCube.txt");
            break;
        case 7: // Audit Operation Type = User Logged In
            returnValue = Resources.getString("AuditLogLabelProvider.Column.Operation.Type.UserLogIn.txt");
            break;
        case 8: // Audit Operation Type = Model Changed
            returnValue = Resources.getString("AuditLogLabelProvider.Column.Operation.Type.ModelChange.txt");
            break;
        case 9: // Audit Operation Type = Calculate
            returnValue = Resources.getString("AuditLogLabelProvider.Column.Operation.Type.Calculate.txt");
            break;
        }
        return returnValue;
    }

    /**
     * Convert SAS Date Format to Java Date Format for Display of DateTimeStamp
     */
    protected static String getDateTimeStampString(double d) {
        // Converts the stored double with SASDateTimeFormat.SASDateTimeToJavaDate, uses the result
        // as milliseconds for java.util.Date and formats it with a full date and short time in the
        // default locale; any failure is logged and yields an empty string.
        String returnValue = "";
        try {
            long dateValue = SASDateTimeFormat.SASDateTimeToJavaDate(d);
            Date date = new Date(dateValue);
            DateFormat dateFormat = DateFormat.getDateTimeInstance(DateFormat.FULL, DateFormat.SHORT,
                Locale.getDefault());
            returnValue = dateFormat.format(date);
        } catch (Exception e) {
            log.error("getTimeStampString()", e);
        }
        return returnValue;
    }

    /**
     * Adds a page as a tab of the details folder.
     * 
     * @param caption
     *            the tab text.
     * @param page
     *            the <code>IDialogPage</code> to be added.
     */
    private void addPage(String caption, IDialogPage page) {

        // Each page becomes one tab whose control is the page's own composite; SWT accepts it only
        // because the page was created as a child of auditDetails.
        TabItem tab = new TabItem(auditDetails, SWT.NONE);
        tab.setText(caption);
        tab.setControl(page.getControl());

        pages.add(page);
    }

    private void btnCopy_Click() {
        // A new clipboard is created on each click and disposed at the end of this method.
        clipboard = new Clipboard(getShell().getDisplay());
        ArrayList data = new ArrayList(2);
        String textData = formStringForCopyOrPrinting();
        // The same string fills both slots; data and transfers are matched by position, so the
        // first entry is offered as plain text and the second as RTF.
        data.add(textData); // TEXT FORMAT
        data.add(textData); // RTF FORMAT

        TextTransfer textTransfer = TextTransfer.getInstance();
        RTFTransfer rtfTransfer = RTFTransfer.getInstance();
        Transfer[] transfers = new Transfer[] { textTransfer, rtfTransfer };
        try {
            clipboard.setContents(data.toArray(), transfers);
        } catch (Exception e) {
            log.error("btnCopy_Click()", e);
        }
        clipboard.dispose();
    }

    /**
     * Form String to Copy or Print
     * 
     */
    private String formStringForCopyOrPrinting() {
        // Builds one block per selected record in selection order, with lines of the form caption,
        // space, colon, space, value for user, model, timestamp, operation and description, then
        // an empty line; the server column is left out. A record by alice on M1 starts with the
        // user caption followed by " : alice" and then the model caption followed by " : M1".
        StructuredSelection selection = ((StructuredSelection) tableViewer.getSelection());
        String textData = "";
        StringBuilder buffer = new StringBuilder();
        AuditLog item;
        Iterator iter = selection.iterator();
        while (iter.hasNext()) {
            String space = " ";
            item = (AuditLog) iter.next();
            // User Name
            buffer.append(Resources.getString("AuditLogDialog.Column.User.Name.txt").trim());
            buffer.append(space);
            buffer.append(":");
            buffer.append(space);
            buffer.append(item.getUserName().trim());
            buffer.append(LINE_SEPARATOR);
            // Model Name
            buffer.append(Resources.getString("AuditLogDialog.Column.Model.Name.txt").trim());
            buffer.append(space);
            buffer.append(":");
            buffer.append(space);
            buffer.append(item.getModelName().trim());
            buffer.append(LINE_SEPARATOR);
            // Time Stamp
            buffer.append(Resources.getString("AuditLogDialog.Column.DateTimeStamp.txt").trim());
            buffer.append(space);
            buffer.append(":");
            buffer.append(space);
            // The timestamp and operation code become the same display text the table shows.
            buffer.append(getDateTimeStampString(item.getDateTimeStamp()));
            buffer.append(LINE_SEPARATOR);
            // Operation Type
            buffer.append(Resources.getString("AuditLogDialog.Column.Operation.Type.txt").trim());
            buffer.append(space);
            buffer.append(":");
            buffer.append(space);
            buffer.append(getOperationTypeString(item.getOperationType()));
            buffer.append(LINE_SEPARATOR);
            // Event Description
            buffer.append(Resources.getString("AuditLogDialog.Column.EventDescription.txt").trim());
            buffer.append(space);
            buffer.append(":");
            buffer.append(space);
            buffer.append(item.getEventDescription().trim());
            buffer.append(LINE_SEPARATOR);
            buffer.append(LINE_SEPARATOR);
        }
        try {
            textData = buffer.toString();
        } catch (Exception e) {
            log.error("formStringForCopyingOrPrinting()", e);
        }
        return textData;
    }

    /**
     * Opens or closes the panel from the current showDetails value: opening moves the table
     * group's bottom to 75% of the container minus 9 pixels, fills the details text and grows the
     * shell; closing moves it back to 100% minus 9 and restores the initial size. In a
     * 600-pixel-high container the group then ends at 441 and the tab folder, attached 9 pixels
     * under it, spans 450 to 597.
     */
    private void btnDetails_click() {
        if (showDetails) {
            btnDetails.setText(Resources.getString("AuditLogDialog.Details.Button.Close.txt"));

            FormData data = (FormData) auditLogGroup.getLayoutData();
            data.bottom = new FormAttachment(75, -9);
            auditLogGroup.setLayoutData(data);

            populateSelectedDataFromParent();

            getShell().setSize(Details_Window_Size);
        } else {
            btnDetails.setText(Resources.getString("AuditLogDialog.Details.Button.Open.txt"));

            FormData data = (FormData) auditLogGroup.getLayoutData();
            data.bottom = new FormAttachment(100, -9);
            auditLogGroup.setLayoutData(data);

            getShell().setSize(Initial_Window_Size);
        }
        // Visibility follows the flag in both branches, so the tab folder is hidden while the
        // panel is closed.
        auditDetails.setVisible(showDetails);
    }

    /**
     * Loads every audit record. Like each fetch helper here it builds a new AuditLogService,
     * returns the collection as the viewer input, and on any exception logs it and returns null,
     * which leaves the table empty.
     */
    private Object fetchViewerAuditLogCollection() {

        AuditLogService service = new AuditLogService(server, Application.getInstance().getLastOpenedModel());
        Collection records = null;
        try {
            records = service.getAuditLogs();
        } catch (Exception e) {
            log.error(e);
            return null;
        }

        return records;
    }

    /**
     * Callers pass a model name with false and a user name with true. Unlike the other fetch
     * helpers, this one builds its service with the workspace's active model rather than the
     * application's last opened model.
     */
    private Object fetchViewerAuditLogCollection(String modelName, boolean isUserName) {
        AuditLogService service = new AuditLogService(server, workspaceManager.getActiveModel());
        Collection records = null;
        try {
            records = service.getAuditLogs(modelName, isUserName);
        } catch (Exception e) {
            log.error("fetchViewerAuditLogCollection( name, isUserName)", e);
            return null;
        }

        return records;
    }

    /**
     * Filters by model and user together.
     */
    private Object fetchViewerAuditLogCollection(String modelName, String userName) {
        AuditLogService service = new AuditLogService(server, Application.getInstance().getLastOpenedModel());
        Collection records = null;
        try {
            records = service.getAuditLogs(modelName, userName);
        } catch (Exception e) {
            log.error("fetchViewerAuditLogCollection( modelName, userName)", e);
            return null;
        }

        return records;
    }

    /**
     * Filters by operation code only; the code is the operation combo's selection index, 1 to 9.
     */
    private Object fetchViewerAuditLogCollection(int opType) {
        AuditLogService service = new AuditLogService(server, Application.getInstance().getLastOpenedModel());
        Collection records = null;
        try {
            records = service.getAuditLogs(opType);
        } catch (Exception e) {
            log.error("fetchViewerAuditLogCollection( opType )", e);
            return null;
        }

        return records;
    }

    /**
     * Combines one name with an operation code; callers pass false with a model name and true with
     * a user name.
     */
    private Object fetchViewerAuditLogCollection(String name, int opType, boolean isUser) {
        AuditLogService service = new AuditLogService(server, Application.getInstance().getLastOpenedModel());
        Collection records = null;
        try {
            records = service.getAuditLogs(name, opType, isUser);
        } catch (Exception e) {
            log.error("fetchViewerAuditLogCollection( name, opType, isUserName)", e);
            return null;
        }

        return records;
    }

    /**
     * Applies all three filters at once.
     */
    private Object fetchViewerAuditLogCollection(String modelName, String userName, int opType) {
        AuditLogService service = new AuditLogService(server, Application.getInstance().getLastOpenedModel());
        Collection records = null;
        try {
            records = service.getAuditLogs(modelName, userName, opType);
        } catch (Exception e) {
            log.error("fetchViewerAuditLogCollection( modelName, userName, opType )", e);
            return null;
        }

        return records;
    }

    /**
     * Builds the user combo input with All at index 0 and trimmed user names after it, stores it
     * in userNames and gives the combo a label provider over the same list; on failure it logs and
     * returns null, so the combo gets no input and no preselection.
     */
    private Object fetchUsersComboViewerCollection() {
        AuditLogService service = new AuditLogService(server, Application.getInstance().getLastOpenedModel());
        Collection records = null;
        ArrayList items = new ArrayList();
        items.add(Resources.getString("AuditLogDialog.Filter.All.txt"));
        try {
            records = service.getUsers();

            int index = 1;
            String element;
            // The element is read in the body and added in the update clause, so names land at
            // index 1, 2 and onward in the service's order.
            for (Iterator iter = records.iterator(); iter.hasNext(); items.add(index++, element.trim())) {
                element = (String) iter.next();
            }

            userNames = new PreviewInputTableModel(items);
            cmbUserViewer.setLabelProvider(new ComboLabelProvider(userNames));
        } catch (Exception e) {
            log.error("fetchUsersComboViewerCollection( )", e);
            return null;
        }

        return userNames;
    }

    /**
     * Same shape as the user list, built from ModelService.getAllModels with untrimmed model names
     * and stored in the model field.
     */
    private Object fetchModelsComboViewerCollection() {
        ModelService service = new ModelService(server);
        Collection models = null;
        ArrayList items = new ArrayList();
        items.add(Resources.getString("AuditLogDialog.Filter.All.txt"));
        try {
            models = service.getAllModels();
            int index = 1;
            Model model;
            for (Iterator iModel = models.iterator(); iModel.hasNext(); items.add(index++, model.getName())) {
                model = (Model) iModel.next();
            }
            this.model = new PreviewInputTableModel(items);
            cmbModelsViewer.setLabelProvider(new ComboLabelProvider(this.model));
        } catch (Exception e) {
            log.error("fetchModelsComboViewerCollection( )", e);
            return null;
        }
        return this.model;
    }

    /**
     * Reads the three filters and picks the most specific query: model, user and operation
     * together, then model and user, model and operation, user and operation, then each alone, and
     * all records when every filter is All. A name filter counts as set when it differs from the
     * All text ignoring case, the operation filter when its index is not 0. Model M1, user All and
     * Delete at index 3 skip the first two branches and call the model-and-operation query with M1
     * and 3.
     */
    private void filterAuditTableViewer() {
        IStructuredSelection modelSelected = (IStructuredSelection) cmbModelsViewer.getSelection();
        String modelName = "";
        // With no selection the name stays empty rather than null, so the comparisons below cannot
        // fail on null.
        if (modelSelected.getFirstElement() != null) {
            modelName = (String) modelSelected.getFirstElement();
        }
        IStructuredSelection userSelected = (IStructuredSelection) cmbUserViewer.getSelection();
        String userName = "";
        if (userSelected.getFirstElement() != null) {
            userName = (String) userSelected.getFirstElement();
        }
        // Index 0 is All; indexes 1 to 9 equal the operation codes laid out by
        // populateOperationsCombo.
        int opType = cmbOperations.getSelectionIndex();

        if (!modelName.equalsIgnoreCase(Resources.getString("AuditLogDialog.Filter.All.txt"))
            && !userName.equalsIgnoreCase(Resources.getString("AuditLogDialog.Filter.All.txt")) && opType != 0) {
            // Each branch keeps the same order: suspend drawing and clear the input, load the new
            // records, select the first one, then resume drawing; the selection fires the listener
            // that refreshes buttons and the details text.
            this.reDrawTableViewer(false);
            tableViewer.setInput(fetchViewerAuditLogCollection(modelName, userName, opType));
            selectFirstElementInTable();
            this.reDrawTableViewer(true); // Refresh viewer
        } else if (!modelName.equalsIgnoreCase(Resources.getString("AuditLogDialog.Filter.All.txt"))
            && !userName.equalsIgnoreCase(Resources.getString("AuditLogDialog.Filter.All.txt"))) {
            this.reDrawTableViewer(false);
            tableViewer.setInput(fetchViewerAuditLogCollection(modelName, userName));
            selectFirstElementInTable();
            this.reDrawTableViewer(true); // Refresh viewer
        } else if (!modelName.equalsIgnoreCase(Resources.getString("AuditLogDialog.Filter.All.txt")) && opType != 0) {
            this.reDrawTableViewer(false);
            tableViewer.setInput(fetchViewerAuditLogCollection(modelName, opType, false));
            selectFirstElementInTable();
            this.reDrawTableViewer(true); // Refresh viewer
        } else if (!userName.equalsIgnoreCase(Resources.getString("AuditLogDialog.Filter.All.txt")) && opType != 0) {
            this.reDrawTableViewer(false);
            tableViewer.setInput(fetchViewerAuditLogCollection(userName, opType, true));
            selectFirstElementInTable();
            this.reDrawTableViewer(true); // Refresh viewer
        } else if (!modelName.equalsIgnoreCase(Resources.getString("AuditLogDialog.Filter.All.txt"))) {
            this.reDrawTableViewer(false);
            tableViewer.setInput(fetchViewerAuditLogCollection(modelName, false));
            selectFirstElementInTable();
            this.reDrawTableViewer(true); // Refresh viewer
        } else if (!userName.equalsIgnoreCase(Resources.getString("AuditLogDialog.Filter.All.txt"))) {
            this.reDrawTableViewer(false);
            tableViewer.setInput(fetchViewerAuditLogCollection(userName, true));
            selectFirstElementInTable();
            this.reDrawTableViewer(true); // Refresh viewer
        } else if (opType != 0) {
            this.reDrawTableViewer(false);
            tableViewer.setInput(fetchViewerAuditLogCollection(opType));
            selectFirstElementInTable();
            this.reDrawTableViewer(true); // Refresh viewer
        } else {
            this.reDrawTableViewer(false);
            tableViewer.setInput(fetchViewerAuditLogCollection());
            selectFirstElementInTable();
            this.reDrawTableViewer(true); // Refresh viewer
        }
    }

    /**
     * SelectionChangeListener
     * 
     */
    private final class SelectionChangedListener implements ISelectionChangedListener {
        /**
         * Runs on each viewer selection change, including ones set by code; with the panel open it
         * clears bReveal so the refill does not call setSelection again and re-enter this
         * listener, then updates button states.
         */
        public void selectionChanged(SelectionChangedEvent event) {
            if (showDetails) {
                bReveal = false;
                populateSelectedDataFromParent();
            }
            refreshButtons();
        }
    }

    /**
     * Adds resize, maximize and a further style bit to the inherited shell style, and stores the
     * server and workspace manager that every query uses.
     */
    private void initialize(WorkspaceManager workspaceManager) {
        setShellStyle(getShellStyle() | SWT.RESIZE | SWT.MAX | 0x1000000);
        server = workspaceManager.getServer();
        this.workspaceManager = workspaceManager;

    }

    /**
     * Suspends (false) or resumes (true) drawing of the table around a change of its input.
     */
    private void reDrawTableViewer(boolean resume) {
        // With redraw off, the viewer is emptied so the old rows are not painted while the caller
        // sets the new input.
        if (!resume) {
            table.setRedraw(false);
            tableViewer.refresh(false);
            tableViewer.setInput(null);
        } else {
            // Resuming repaints, refreshes labels and selects row 0 at widget level, which sends
            // no selection event; with the panel open, resetSize recounts the rows and refills the
            // details text.
            table.setRedraw(true);
            table.redraw();
            tableViewer.refresh(true);
            table.select(0);
            if (showDetails) {
                resetSize();
            }
        }
    }

    private final class ColumnSorter implements Listener {
        /**
         * Clicking the current sort column flips the direction; clicking another column makes it
         * the sort column, ascending, except the date-time column, which starts descending so
         * larger timestamps come first. A first click on the user column sorts A to Z, a second
         * click Z to A.
         */
        public void handleEvent(Event event) {

            TableColumn sortColumn = table.getSortColumn();
            TableColumn currentColumn = (TableColumn) event.widget;
            int dir = table.getSortDirection();
            if (sortColumn == currentColumn) {
                dir = dir == SWT.UP ? SWT.DOWN : SWT.UP;
            } else {
                table.setSortColumn(currentColumn);
                if (currentColumn.getText().equalsIgnoreCase(
                    Resources.getString("AuditLogDialog.Column.DateTimeStamp.txt"))) {
                    dir = SWT.DOWN;
                } else {
                    dir = SWT.UP;
                }
            }

            // The column is identified by its caption, and the identifiers mirror column positions
            // 0, 1, 3 and 4; position 2, the server column, has none, and an unmatched caption
            // keeps 0, the user sort.
            int sortIdentifier = 0;
            if (currentColumn.getText().equalsIgnoreCase(Resources.getString("AuditLogDialog.Column.User.Name.txt"))) {
                sortIdentifier = 0;
            }
            if (currentColumn.getText().equalsIgnoreCase(Resources.getString("AuditLogDialog.Column.Model.Name.txt"))) {
                sortIdentifier = 1;
            }
            if (currentColumn.getText().equalsIgnoreCase(
                Resources.getString("AuditLogDialog.Column.DateTimeStamp.txt"))) {
                sortIdentifier = 3;
            }
            if (currentColumn.getText().equalsIgnoreCase(
                Resources.getString("AuditLogDialog.Column.Operation.Type.txt"))) {
                sortIdentifier = 4;
            }

            table.setSortDirection(dir);
            // Installing a new comparator with the chosen column and direction makes the viewer
            // resort its rows.
            tableViewer.setComparator(null);
            tableViewer.setComparator(new AuditLogViewerComparator(sortIdentifier, dir));
        }
    }

    private final class AuditLogViewerComparator extends ViewerComparator {
        // second parameter of the comparator
        private int columnIndex;
        /**
         * SWT.UP or SWT.DOWN; only DOWN reverses the order.
         */
        private int dir;

        // Constructor - allows you to the column sort by and a sort
        // direction
        public AuditLogViewerComparator(int sortIdentifier, int dir) {
            super();
            columnIndex = sortIdentifier;
            this.dir = dir;
        }

        public void setSortColumnIdentifier(int sortIdentifier) {
            this.columnIndex = sortIdentifier;
        }

        public void setSortDirection(int dir) {
            this.dir = dir;
        }

        // This is where the actual sorting takes place
        public int compare(Viewer viewer, Object e1, Object e2) {
            // Names compare trimmed and case-insensitive, timestamps and operation codes
            // numerically; any other index returns 0, and since ViewerComparator sorts with the
            // stable Arrays.sort, such rows keep their input order. Descending negates the result:
            // alice against Bob gives a negative value, so alice comes first ascending and last
            // descending.
            int returnValue = 0;

            AuditLog log1 = (AuditLog) e1;
            AuditLog log2 = (AuditLog) e2;

            String column1 = "";
            String column2 = "";

            switch (columnIndex) {

            case 0: // User Name
                column1 = log1.getUserName().trim();
                column2 = log2.getUserName().trim();
                returnValue = column1.compareToIgnoreCase(column2);
                break;

            case 1: // Model Name
                column1 = log1.getModelName().trim();
                column2 = log2.getModelName().trim();
                returnValue = column1.compareToIgnoreCase(column2);
                break;

            case 3: // DateTime Stamp
                Double columnVal1 = new Double(log1.getDateTimeStamp());
                Double columnVal2 = new Double(log2.getDateTimeStamp());
                returnValue = columnVal1.compareTo(columnVal2);
                break;
            case 4: // Operation Type
                Integer columnValue1 = new Integer(log1.getOperationType());
                Integer columnValue2 = new Integer(log2.getOperationType());
                returnValue = columnValue1.compareTo(columnValue2);
                break;
            default:
                break;
            }

            if (dir == SWT.DOWN) {
                returnValue = returnValue * -1;
            }

            return returnValue;
        }

        /** @see org.eclipse.jface.viewers.ViewerComparator#isSorterProperty(Object, String) */
        public boolean isSorterProperty(Object element, String property) {
            return super.isSorterProperty(element, property);
        }

        /** @see org.eclipse.jface.viewers.ViewerComparator#sort(Viewer, Object[]) */
        public void sort(Viewer viewer, Object[] elements) {
            super.sort(viewer, elements);
        }
    }

    /**
     * Private classes for Table Viewer Label Provider
     * 
     */
    private static class TreeLabels extends com.ralnoro.solutions.profitability.client.ui.viewers.TreeLabels {

        /**
         * @param columnProperties
         */
        public TreeLabels(String[] columnProperties) {
            super(columnProperties);
        }

        /** @see org.eclipse.jface.viewers.IBaseLabelProvider#dispose() */
        public void dispose() {
            // Release manually-created images
            Iterator iImage = images.values().iterator();
            // Disposes each image kept in the map and empties it, since SWT images hold system
            // resources that garbage collection does not release.
            while (iImage.hasNext()) {
                Image image = (Image) iImage.next();
                image.dispose();
            }

            images.clear();
        }

        /** @see org.eclipse.jface.viewers.ITableLabelProvider#getColumnText(Object, int) */
        public String getColumnText(Object element, int column) {
            // The base text of the date-time and operation columns is parsed back to a number and
            // replaced with display text, while other columns pass through; operation text 3
            // becomes the localized Delete name through getOperationTypeString.
            String text = super.getColumnText(element, column);
            String returnValue = "";

            switch (column) {
            case 3: // DateTime Stamp
                Double value = Double.valueOf(text);
                try {
                    returnValue = getDateTimeStampString(value);
                } catch (Exception e) {
                    log.error("TreeLabels::getClumnText()", e);
                }
                break;
            case 4: // Operation Type
                Integer columnValue = Integer.valueOf(text);
                returnValue = getOperationTypeString(columnValue);
                break;
            default:
                return text;
            }

            return returnValue;
        }

        /** @see org.eclipse.jface.viewers.ILabelProvider#getText(Object) */
        public String getText(Object element) {
            return super.getText(element);
        }

        private Hashtable images = new Hashtable();
    }

    /**
     * Widgets of the details page, held on the dialog so populateSelectedDataFromParent and
     * refreshPrevNextButtons can reach them; they exist only after Page_Details is built.
     */
    private Label labelDetails;
    private Text txtDetails;
    private Button btnNext;
    private Button btnPrevious;

    /**
     * Single details tab: a read-only text with the selected record's event description and
     * Previous and Next buttons that move the table selection by one row, writing into the
     * dialog's fields.
     */
    private final class Page_Details extends Composite implements IDialogPage {

        /**
         * Builds the page without recording the table's item count in size.
         */
        public Page_Details(Composite parent, StructuredSelection select) {
            super(parent, SWT.NONE);

            initialize();
        }

        public Page_Details(Composite auditDetails) {
            super(auditDetails, SWT.NONE);
            // size must be set before initialize, which ends with populateSelectedDataFromParent
            // and so compares the selection against size to enable the buttons.
            size = table.getItemCount();
            initialize();
        }

        private void initialize() {
            setLayout(new FormLayout());

            labelDetails = new Label(this, SWT.NONE);
            labelDetails.setText(Resources.getString("AuditLog.Details.Dialog.Label.Details.txt"));

            txtDetails = new Text(this, SWT.MULTI | SWT.WRAP | SWT.BORDER | SWT.V_SCROLL | SWT.H_SCROLL);
            txtDetails.setEditable(false);
            txtDetails.setTextLimit(4096);

            // Computed Button Widths from hereon
            int largestButtonInPixels = 90;

            // Next
            btnNext = new Button(this, SWT.PUSH);
            btnNext.setText(Resources.getString("AuditLog.Details.Dialog.Button.Next.txt"));
            largestButtonInPixels = Math.max(largestButtonInPixels, btnNext.computeSize(-1, -1).x);

            // Previous
            btnPrevious = new Button(this, SWT.PUSH);
            btnPrevious.setText(Resources.getString("AuditLog.Details.Dialog.Button.Previous.txt"));
            largestButtonInPixels = Math.max(largestButtonInPixels, btnPrevious.computeSize(-1, -1).x);

            // Form Attachments
            FormAttachment attachLeft = new FormAttachment(0, 3);
            FormAttachment attachTop = new FormAttachment(0, 3);
            FormAttachment attachRight = new FormAttachment(100, -3);
            // 31 pixels from the bottom leaves a strip for the buttons, matching the gap the table
            // keeps above its own button row.
            FormAttachment attachN6P6 = new FormAttachment(100, -31);

            FormAttachment attachBR = new FormAttachment(100, 0);

            FormData data = new FormData();
            data.top = attachTop;
            data.left = attachLeft;
            data.width = 100;
            labelDetails.setLayoutData(data);

            // Details Text
            data = new FormData();
            // The text's top follows the label's top plus 3 pixels and its left starts 3 pixels
            // right of the label, so the label and text sit side by side.
            data.top = new FormAttachment(labelDetails, 3, SWT.TOP);
            data.left = new FormAttachment(labelDetails, 3);
            data.right = attachRight;
            data.bottom = attachN6P6;
            txtDetails.setLayoutData(data);

            // Next Button
            data = new FormData();
            data.right = attachRight;
            // Next spans from largestButtonInPixels plus 6 pixels left of the right edge to 3
            // pixels left of it, so it is that width plus 3; with 90 it is 93 pixels wide.
            data.left = new FormAttachment(100, -largestButtonInPixels - 6);
            data.bottom = attachBR;
            btnNext.setLayoutData(data);

            btnNext.addSelectionListener(new SelectionListener() {
                public void widgetDefaultSelected(SelectionEvent e) {
                    widgetSelected(e);
                }

                public void widgetSelected(SelectionEvent e) {
                    // bReveal makes the refill scroll the new row into view; with row 2 selected,
                    // row 2 is deselected, row 3 selected and its description shown.
                    bReveal = true;
                    int selectionIndex = table.getSelectionIndex();
                    listIndex = selectionIndex;
                    if (listIndex <= selectionIndex) {
                        listIndex++;

                        // The table allows several selected rows and select adds to the selection,
                        // so the old row is deselected first; the widget calls send no selection
                        // event, hence the direct refill.
                        table.deselect(listIndex - 1);
                        table.select(listIndex);

                        populateSelectedDataFromParent();
                    }
                }
            });

            // Previous Button
            data = new FormData();
            data.right = new FormAttachment(btnNext, -3);
            data.left = new FormAttachment(btnNext, -3 - largestButtonInPixels, SWT.LEFT);
            data.bottom = attachBR;
            btnPrevious.setLayoutData(data);
            // Starts disabled; refreshPrevNextButtons enables it once the selection is past row 0.
            btnPrevious.setEnabled(false);

            btnPrevious.addSelectionListener(new SelectionListener() {
                public void widgetDefaultSelected(SelectionEvent e) {
                    widgetSelected(e);
                }

                public void widgetSelected(SelectionEvent e) {
                    bReveal = true;
                    int selectionIndex = table.getSelectionIndex();
                    listIndex = selectionIndex;
                    if (listIndex <= selectionIndex) {
                        // Mirror of Next: with row 3 selected, row 2 becomes the selection.
                        listIndex--;

                        table.deselect(listIndex + 1);
                        table.select(listIndex);

                        populateSelectedDataFromParent();
                    }
                }
            });

            // Fills the text and button states for the current selection; when the dialog is being
            // built no row is selected yet, so the text is empty and both buttons are disabled.
            populateSelectedDataFromParent();
        }

        /** @see IDialogPage#commitChanges() */
        public void commitChanges() {
            // Nothing to do.
        }

        /** @see IDialogPage#getControl() */
        public Control getControl() {
            return this;
        }

        /** @see IDialogPage#isValid() */
        public ValidationContext isValid() {
            // The page holds no input, so it reports itself valid.
            return ValidationContext.Valid;
        }

        /** @see org.eclipse.swt.widgets.Widget#dispose() */
        public void dispose() {
            // The page's own widgets are disposed before the composite itself.
            btnNext.dispose();
            btnPrevious.dispose();
            txtDetails.dispose();
            labelDetails.dispose();
            super.dispose();
        }
    }

    /**
     * Row index used by Previous and Next while moving the selection.
     */
    private int listIndex = 0;
    /**
     * Row count used by refreshPrevNextButtons to detect the last row; set only in the page
     * constructor and in resetSize.
     */
    private int size = 0;

    private Button btnDetails;
    private Button btnCopy;
    private ComboViewer cmbUserViewer;
    private ComboViewer cmbModelsViewer;
    private Combo cmbUsers;
    private Combo cmbModels;
    private Combo cmbOperations;
    private Composite gridComp;
    /**
     * Common width for the dialog's buttons, starting at 90 and raised to the widest preferred
     * width; the Close button reuses it.
     */
    private int largestButtonInPixels = 90;

    /**
     * Recounts the rows after new input and refills the details, so the last-row test in
     * refreshPrevNextButtons uses the new count.
     */
    private void resetSize() {
        size = table.getItemCount();
        populateSelectedDataFromParent();
    }

    /**
     * Created once in createAuditlogGroupComponents and cleared in close.
     */
    private SelectionChangedListener selectionChangedListener;

    /**
     * Shows the event description of the first selected record, or clears the text when nothing is
     * selected, and returns focus to the table. With bReveal set it reapplies the selection with
     * reveal so the row scrolls into view; that call fires the selection listener, which clears
     * bReveal and refills once more.
     */
    private void populateSelectedDataFromParent() {
        // Populate selected AuditLog Details
        IStructuredSelection selection = (IStructuredSelection) tableViewer.getSelection();
        if (selection != null && !selection.isEmpty()) {
            if (bReveal) {
                tableViewer.setSelection(selection, true);
            }

            AuditLog element = (AuditLog) selection.getFirstElement();

            txtDetails.setText(element.getEventDescription());

            table.setFocus();
        } else {
            txtDetails.setText("");
            table.setFocus();
        }

        refreshPrevNextButtons();
    }

    /**
     * With size 5: index 0 enables only Next, index 4 only Previous, index 2 both, and no
     * selection disables both.
     */
    private void refreshPrevNextButtons() {
        int selectionIndex = table.getSelectionIndex();
        if (selectionIndex == -1) {
            btnPrevious.setEnabled(false);
            btnNext.setEnabled(false);
            return;
        }

        if (selectionIndex == 0) { // First One
            btnPrevious.setEnabled(false);
            btnNext.setEnabled(true);
        } else if (selectionIndex + 1 == size) { // Last One
            btnPrevious.setEnabled(true);
            btnNext.setEnabled(false);
        } else if (selectionIndex < size) {
            btnPrevious.setEnabled(true);
            btnNext.setEnabled(true);
        }
    }

    /**
     * Set by Previous and Next so the refill scrolls to the new row; cleared by the selection
     * listener.
     */
    private boolean bReveal = false;

    /**
     * Enables Copy and Print for any non-empty selection and Details only for a single row;
     * selecting several rows also closes the details panel by clearing showDetails and running
     * btnDetails_click again.
     */
    private void refreshButtons() {
        IStructuredSelection selection = (IStructuredSelection) tableViewer.getSelection();
        if (selection != null && !selection.isEmpty()) {
            // Details Button
            if (selection.size() == 1) {
                btnDetails.setEnabled(true);
            } else {
                showDetails = false;
                btnDetails.setEnabled(false);
                btnDetails_click(); // This will take care of the rest
            }

            // Copy Button
            btnCopy.setEnabled(true);

            // Print Button
            btnPrint.setEnabled(true);
        } else {
            btnDetails.setEnabled(false);
            btnCopy.setEnabled(false);
            btnPrint.setEnabled(false);
        }

        refreshPrevNextButtons();
    }

    private void openPrintDialog() {
        PrintDialog dlg = new PrintDialog(getShell(), SWT.NULL);
        dlg.setText(Resources.getString("AuditLogDialog.Print.Dialog.Title.txt"));
        dlg.setScope(PrinterData.PAGE_RANGE);
        // open returns null when the user cancels, which ends the method without printing.
        PrinterData data = dlg.open();
        if (data == null) {
            return;
        }
        // Start printer job
        Printer printer = new Printer(data);
        // Everything selected is drawn as one text block from point 4,4 on a single page;
        // DRAW_DELIMITER honours line breaks and DRAW_TAB expands tabs. The printer is disposed in
        // finally whether the job ran or failed.
        try {
            if (printer.startJob(Resources.getString("AuditLogDialog.Print.Job.Title.txt"))) {
                ArrayList list = new ArrayList(1);
                String textData = formStringForCopyOrPrinting();
                list.add(textData);
                for (int i = 0; i < list.size(); i++) {
                    if (printer.startPage()) {
                        GC gc = new GC(printer);
                        String text = (String) list.get(i);
                        gc.drawText(text, 4, 4, SWT.DRAW_DELIMITER | SWT.DRAW_TAB);

                        gc.dispose();
                        printer.endPage();
                    }
                }
                printer.endJob(); // End the current print job.
            }
        } catch (Exception e) {
            log.error("openPrintDialog()", e);
        } finally {
            printer.dispose();
        }
    }

    /**
     * Fills the operation combo with All at index 0 and the names for codes 1 to 9 at matching
     * indexes, keeps the same list as widget data and selects All; Calculate lands at index 9, so
     * choosing it passes 9 to the queries.
     */
    private void populateOperationsCombo() {
        ArrayList comboData = new ArrayList(10);
        String[] comboItems = new String[10];

        String opName;

        comboData.add(0, Resources.getString("AuditLogDialog.Filter.All.txt"));
        comboItems[0] = Resources.getString("AuditLogDialog.Filter.All.txt");

        for (int i = 1; i < 10; i++) {
            opName = getOperationTypeString(i);
            comboData.add(i, opName);
            comboItems[i] = opName;
        }

        cmbOperations.setItems(comboItems);
        cmbOperations.setData(comboData);
        cmbOperations.select(0);
    }

    /**
     * Selects the first element of the input collection in its iteration order; setSelection fires
     * the selection listener. A null or empty input leaves nothing selected.
     */
    private void selectFirstElementInTable() {
        Collection input = (Collection) tableViewer.getInput();

        if (input != null && !input.isEmpty()) {
            tableViewer.setSelection(new StructuredSelection(input.iterator().next()));
        }
    }

}
