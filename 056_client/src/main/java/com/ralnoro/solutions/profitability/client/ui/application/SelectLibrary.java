/*
 * Shows a resizable dialog in which the user picks one SAS library from a metadata repository on
 * the given server. The constructor loads the server's repositories and preselects the first one.
 * createDialogArea then lays out a repository label and a drop-down button above a tree.
 * refreshSelectedRepository fills that tree, leaving out any library whose libref matches the
 * server configuration's model library. Picking another repository in the popup table refills the
 * tree, and each tree selection change recomputes selectedLibrary and enables OK only when a
 * library is selected.
 */
package com.ralnoro.solutions.profitability.client.ui.application;

import com.ralnoro.solutions.profitability.client.Application;
import com.ralnoro.solutions.profitability.client.interfaces.IGenericEvent;
import com.ralnoro.solutions.profitability.client.interfaces.IGenericListener;
import com.ralnoro.solutions.profitability.client.ui.FormUtil;
import com.ralnoro.solutions.profitability.client.ui.viewers.TreeContent;
import com.ralnoro.solutions.profitability.client.ui.viewers.TreeLabels;
import com.ralnoro.solutions.profitability.client.ui.widgets.ImageTextLabel;
import com.ralnoro.solutions.profitability.client.ui.widgets.PopupTable;
import com.ralnoro.solutions.profitability.common.core.data.metadata.Repository;
import com.ralnoro.solutions.profitability.common.core.data.metadata.SASLibrary;
import com.ralnoro.solutions.profitability.common.core.data.model.ServerConfiguration;
import com.ralnoro.solutions.profitability.common.core.exceptions.base.ProfitabilityManagementException;
import com.ralnoro.solutions.profitability.common.core.interfaces.IMetadataService;
import com.ralnoro.solutions.profitability.common.core.interfaces.IServer;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.StructuredViewer;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.MouseListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TreeColumn;

/**
 * Implementing IDialogConstants lets OK_ID and CANCEL_ID be used unqualified throughout the class.
 */
public class SelectLibrary extends Dialog implements org.eclipse.jface.dialogs.IDialogConstants {

    /**
     * Load failures are shown in an error dialog instead of being thrown. When that happens
     * selectedRepository can stay null, and createDialogArea then leaves the tree without input.
     */
    public SelectLibrary(Shell parentShell, IServer server) {
        super(parentShell);
        currentServer = server;
        try {
            initialize(server);
        } catch (ProfitabilityManagementException exc) {
            StringBuffer buff = new StringBuffer();
            buff.append(Resources.getString("SelectTable.Open.ERROR.txt"));
            buff.append(Resources.getString("Initialize.ERROR.Details.txt"));
            ExceptionHandler.showPMException(getShell(), buff.toString(), exc);
        }
    }

    /**
     * Needs an existing shell, so call it after the dialog is created. A title set this way
     * replaces the one set in createDialogArea.
     */
    public void setShellText(String text) {
        getShell().setText(text);
    }

    /**
     * Holds the last library found in the tree selection. Cancel does not clear it, so callers
     * should check the dialog's return code before using it.
     */
    public SASLibrary getSelectedLibrary() {
        return selectedLibrary;
    }

    @Override
    public boolean close() {
        // The size must be read before super.close() disposes the shell. Storing it in the static
        // windowSize makes the next SelectLibrary open at this size through getInitialSize.
        windowSize = getShell().getSize();
        return super.close();
    }

    @Override
    protected Control createDialogArea(Composite parent) {
        // Setup Dialog
        getShell().setText(Resources.getString("SelectLibrary.txt"));
        getShell().setImage(
                ItemImages.createImage(getShell().getDisplay(),
                        SASLibrary.class, 1));
        getShell().setMinimumSize(ShellSize_Minimum);

        Composite container = (Composite) super.createDialogArea(parent);

        Label labelRepository = new Label(container, SWT.NONE);
        labelRepository.setText(Resources
                .getString("SelectLibrary.labelRepository.txt"));
        // -1 equals SWT.DEFAULT for both hints, which gives the label's preferred width. That
        // width fixes the right edge of the label column below.
        int largestLabelInPixels = labelRepository.computeSize(-1, -1).x;

        labelSelectedRepository = new ImageTextLabel(container, SWT.NONE);
        labelSelectedRepository.setImage(ItemImages.getImagePath(
                Repository.class, 1));

        btnSelectRepository = new Button(container, SWT.PUSH);
        btnSelectRepository.setImage(Application
                .imageDescriptorFromPlugin(
                        com.ralnoro.solutions.profitability.client.ui.widgets.Resources
                                .getString("ComboDownArrow.image"))
                .createImage());
        // Default selection is routed to the same handler as a click, so both open the repository
        // popup.
        btnSelectRepository.addSelectionListener(new SelectionListener() {
            public void widgetDefaultSelected(SelectionEvent e) {
                widgetSelected(e);
            }

            public void widgetSelected(SelectionEvent e) {
                selectRepository();
            }
        });

        Label labelAvailableLibraries = new Label(container, SWT.NONE);
        labelAvailableLibraries.setText(Resources
                .getString("SelectLibrary.labelAvailableLibraries.txt"));

        treeAvailableLibraries = new TreeViewer(container);
        TreeColumn treeCol = new TreeColumn(treeAvailableLibraries.getTree(),
                SWT.LEFT);
        treeCol.setData("name");
        treeAvailableLibraries.getTree().addMouseListener(new MouseListener() {

            // refreshCommandButtons runs first so that selectedLibrary reflects the double-clicked
            // item. A double-click only acts as OK when that item is a SASLibrary.
            public void mouseDoubleClick(MouseEvent e) {
                // Select the Libraries
                refreshCommandButtons();
                if (selectedLibrary != null) {
                    // If OK is pressed assignSelectedTable is executed.
                    buttonPressed(OK_ID);
                }
            }

            public void mouseDown(MouseEvent e) {
                // Re-packs column 0 to fit its current content on every mouse press in the tree.
                FormUtil.packTreeColumn(treeAvailableLibraries.getTree(), 0);
            }

            public void mouseUp(MouseEvent e) {
                // Do nothing
            }

        });
        treeAvailableLibraries.addSelectionChangedListener(new ISelectionChangedListener() {
            public void selectionChanged(SelectionChangedEvent event) {
                refreshCommandButtons();
            }
        });
        // Layout entries
        FormLayout layout = new FormLayout();
        container.setLayout(layout);

        // Shared attachments: 9 px in from the top and left edges, 9 px in from the right edge and
        // 3 px up from the bottom of the container.
        FormAttachment outerMarginTL = new FormAttachment(0, 9);
        FormAttachment outerMarginR = new FormAttachment(100, -9);
        FormAttachment outerMarginB = new FormAttachment(100, -3);
        FormData data;

        // labelRepository
        data = new FormData();
        data.left = outerMarginTL;
        // The right edge is the preferred label width plus the 9 px left margin; for example, a 70
        // px label ends at 79 px.
        data.right = new FormAttachment(0, largestLabelInPixels + 9);
        data.top = new FormAttachment(0, 12);
        labelRepository.setLayoutData(data);

        // labelSelectedRepository
        data = new FormData();
        // Starts 3 px after labelRepository and ends 303 px after it, so the label is 300 px wide
        // and spans heights 9 to 31 px.
        data.right = new FormAttachment(labelRepository, 303);
        data.left = new FormAttachment(labelRepository, 3);
        data.top = outerMarginTL;
        data.bottom = new FormAttachment(0, 31);
        labelSelectedRepository.setLayoutData(data);

        // btnSelectRepository
        data = new FormData();
        data.top = outerMarginTL;
        data.bottom = new FormAttachment(0, 31);
        data.left = new FormAttachment(labelSelectedRepository, 3);
        // The left edge is 3 px past the label and the right edge is 25 px past the label's right
        // side, giving a 22 px wide button.
        data.right = new FormAttachment(labelSelectedRepository, 25,
                SWT.RIGHT);
        btnSelectRepository.setLayoutData(data);

        // labelAvailableLibraries
        data = new FormData();
        data.left = outerMarginTL;
        data.right = outerMarginR;
        data.top = new FormAttachment(labelSelectedRepository, 9);
        labelAvailableLibraries.setLayoutData(data);

        // treeAvailableLibraries
        data = new FormData();
        data.left = outerMarginTL;
        data.right = outerMarginR;
        data.top = new FormAttachment(labelAvailableLibraries, 3);
        // Only the tree is attached to the bottom edge, so it takes all extra height when the
        // dialog is resized.
        data.bottom = outerMarginB;
        treeAvailableLibraries.getTree().setLayoutData(data);

        try {
            // selectedRepository is null only when initialize failed, and in that case the tree
            // stays empty.
            if (selectedRepository != null) {
                refreshSelectedRepository();
            }
        } catch (ProfitabilityManagementException exc) {
            StringBuffer buff = new StringBuffer();
            buff.append(Resources.getString("SelectTable.Open.ERROR.txt"));
            buff.append(Resources.getString("Initialize.ERROR.Details.txt"));
            ExceptionHandler.showPMException(getShell(), buff.toString(), exc);
        }
        // Don't position container, just return it
        return container;
    }

    /**
     * refreshCommandButtons must come after createButton because it looks up the OK button. With
     * nothing selected yet, OK starts disabled.
     */
    protected void createButtonsForButtonBar(Composite parent) {
        createButton(parent, OK_ID, Resources
                .getString("SelectLibrary.btnOK.txt"), true);

        createButton(parent, CANCEL_ID, Resources
                .getString("SelectLibrary.btnCancel.txt"), false);
        refreshCommandButtons();
    }

    @Override
    protected void buttonPressed(int button_id) {
        // OK closes the dialog only when onOk returns true. Button ids other than OK and Cancel
        // are ignored.
        switch (button_id) {
        case OK_ID:
            if (onOk()) {
                setReturnCode(button_id);
                close();
            }
            break;

        case CANCEL_ID:
            setReturnCode(button_id);
            close();
            break;
        }
    }

    @Override
    protected Point getInitialSize() {
        // Returns the shared static size: 360x320 at first, and afterwards the size of the last
        // closed dialog.
        return windowSize;
    }

    // //////////////////////////////////////////////////////////////////////////
    // /
    // Private Members
    // /
    // //////////////////////////////////////////////////////////////////////////

    private void initialize(IServer server) throws ProfitabilityManagementException {
        // The shell style has to be set before the shell is created, which is why it is applied on
        // the constructor path.
        this.setShellStyle(this.getShellStyle() |  SWT.RESIZE  | SWT.MAX );
        IMetadataService service = server.getMetadataService();
        repositories = service.getRepositories();
        // Preselects the first repository in the collection's iteration order.
        selectedRepository = (Repository) repositories.iterator().next();
    }

    private void selectRepository() {
        // Get Location of the Label Repository
        Control control = labelSelectedRepository;
        // Maps the label's bounds from its parent's coordinates to display coordinates so the
        // popup can be placed over the label.
        Rectangle popupRect = getShell().getDisplay().map(
                control.getParent(), null, control.getBounds());

        // Create PopupTable
        final PopupTable popup = new PopupTable(getShell());

        // Before the popup is shown, its viewer highlights the repository that is currently
        // selected.
        popup.addPreparePopupListener(new IGenericListener() {
            public void handleEvent(IGenericEvent event) {
                repositoryPopupViewer.setSelection(new StructuredSelection(
                        selectedRepository));
            }
        });

        popup.addSelectedListener(new IGenericListener() {
            public void handleEvent(IGenericEvent event) {
                IStructuredSelection selected = (IStructuredSelection) repositoryPopupViewer
                        .getSelection();
                // An empty selection leaves both the current repository and the tree unchanged.
                if (selected != null && !selected.isEmpty()) {
                    selectedRepository = (Repository) selected.getFirstElement();
                    try {
                        refreshSelectedRepository();
                    } catch (ProfitabilityManagementException exc) {
                        StringBuffer buff = new StringBuffer();
                        buff.append(Resources
                                .getString("SelectTable.Open.ERROR.txt"));
                        buff.append(Resources
                                .getString("Initialize.ERROR.Details.txt"));
                        ExceptionHandler.showPMException(getShell(), buff.toString(), exc);
                    }

                }
            }
        });

        // Get the Table
        Table table = popup.getTable();
        table.setLinesVisible(false);

        // Create Column
        TableColumn column1 = new TableColumn(table, SWT.LEFT);
        column1.setText("Name");
        // Makes the column 3 px narrower than the repository label, whose bounds also position the
        // popup.
        column1.setWidth(control.getBounds().width - 3);
        column1.setData("name");

        // A new viewer is built for every popup and stored in the field that both listeners above
        // read when their events fire, so they always use this viewer.
        repositoryPopupViewer = new TableViewer(table);
        repositoryPopupViewer.setContentProvider(new TreeContent());
        TreeLabels labels = new TreeLabels((String) column1.getData());
        repositoryPopupViewer.setLabelProvider(labels);
        repositoryPopupViewer.setInput(repositories);

        popup.open(popupRect);
    }

    private void refreshSelectedRepository() throws ProfitabilityManagementException {
        // Update Label with the selected Repository
        labelSelectedRepository.setText(selectedRepository.getName());
        // Update Content Provider
        TreeContent content = new TreeContent();
        // A new content provider and label provider are installed on every refresh, before the new
        // input is set.
        treeAvailableLibraries.setContentProvider(content);
        TreeLabels treeLabels = new TreeLabels(new HashMap(),
                new String[] { "name" });
        treeAvailableLibraries.setLabelProvider(treeLabels);
        Collection root = new ArrayList();
        SASLibrary modelLibrary = null;
        // The configuration can be null, and so can its model library; in either case every
        // library of the repository is listed.
        ServerConfiguration configuration = (ServerConfiguration) currentServer.getServerConfiguration();
        if (configuration != null) {
        	modelLibrary = configuration.getModelLibrary();
        }
        // check if the current model Library should be included in the list
        if (modelLibrary != null) {
            String libref = modelLibrary.getLibref();
            Collection libraries = selectedRepository.getSasLibraries();
            Iterator iteration = libraries.iterator();
            while (iteration.hasNext()) {
                SASLibrary currentLib = (SASLibrary) iteration.next();
                // The libref comparison ignores case. With a model libref of "MODEL", a library
                // with libref "model" is left out and all others are listed.
                if (!currentLib.getLibref().equalsIgnoreCase(libref)) {
                    root.add(currentLib);
                }
            }
        } else {
            // reset to everything.
            root.addAll(selectedRepository.getSasLibraries());
        }
        // A new list is passed on each refresh, so the tree always shows the libraries of the
        // repository chosen most recently.
        treeAvailableLibraries.setInput(root);
        FormUtil.packTreeColumn(treeAvailableLibraries.getTree(), 0);
    }

    private void refreshCommandButtons() {
        // Recomputes selectedLibrary from the tree first, because the enabled state of OK depends
        // on it.
        assignSelectedTable();
        getButton(OK_ID).setEnabled(selectedLibrary != null);
    }

    private void assignSelectedTable() {
        // Cleared first so that an empty selection, or one with no library in it, gives null. When
        // several items are selected, the first SASLibrary in selection order wins.
        selectedLibrary = null;
        IStructuredSelection selected = (IStructuredSelection) treeAvailableLibraries
                .getSelection();
        if (selected != null && !selected.isEmpty()) {
            Iterator iSelected = selected.iterator();
            while (iSelected.hasNext()) {
                Object item = iSelected.next();
                if (item instanceof SASLibrary) {
                    selectedLibrary = (SASLibrary) item;
                    break;
                }
            }
        }
    }

    /**
     * Re-reads the selection so getSelectedLibrary matches the tree when OK is pressed. It never
     * blocks closing.
     */
    private boolean onOk() {
        assignSelectedTable();

        return true;
    }

    // //////////////////////////////////////////////////////////////////////////
    // /
    // Private Members
    // /
    // //////////////////////////////////////////////////////////////////////////

    private Collection repositories;
    /**
     * The repository whose libraries the tree shows. It is set by initialize and again whenever a
     * repository is picked in the popup.
     */
    private Repository selectedRepository;
    private ImageTextLabel labelSelectedRepository;
    private Button btnSelectRepository;
    /**
     * Rebuilt each time the repository popup opens.
     */
    private StructuredViewer repositoryPopupViewer;
    private TreeViewer treeAvailableLibraries;
    /**
     * Kept in sync with the tree selection by assignSelectedTable.
     */
    private SASLibrary selectedLibrary = null;
    private IServer currentServer = null;
    /**
     * Static, so all instances share it, and close() updates it.
     */
    private static Point windowSize = new Point(360, 320);
    /**
     * Smallest size the user can shrink the dialog to, applied in createDialogArea.
     */
    private static final Point ShellSize_Minimum = new Point(360, 260);
}
