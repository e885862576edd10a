/*
 * Lets the user pick a library and then a view table in it, and shows that table's details, its
 * columns and its first rows. The library comes from the active model's analysis table at startup,
 * or later from the SelectLibrary dialog. The table comes from a popup list that
 * ViewTableDataService fills on demand, and that list is cached in tables until the library
 * changes. Choosing a table runs refreshSelectedTable, which fills the detail fields, fetches the
 * column metadata (rebuilding the preview table's columns) and then fetches the preview rows. The
 * handlers share state through tableName, viewTablesLibrary, tables and viewLibraryChanged.
 */
package com.ralnoro.solutions.profitability.client.ui.application;

import com.ralnoro.solutions.profitability.client.Application;
import com.ralnoro.solutions.profitability.client.interfaces.IGenericEvent;
import com.ralnoro.solutions.profitability.client.interfaces.IGenericListener;
import com.ralnoro.solutions.profitability.client.interfaces.IInputColumnModel;
import com.ralnoro.solutions.profitability.client.interfaces.IWorkspaceManager;
import com.ralnoro.solutions.profitability.client.ui.viewers.PreviewInputLabelProvider;
import com.ralnoro.solutions.profitability.client.ui.viewers.PreviewInputTableModel;
import com.ralnoro.solutions.profitability.client.ui.viewers.TreeContent;
import com.ralnoro.solutions.profitability.client.ui.viewers.TreeLabels;
import com.ralnoro.solutions.profitability.client.ui.viewers.ViewInputColumnLabelProvider;
import com.ralnoro.solutions.profitability.client.ui.viewers.ViewTableInputColumnModel;
import com.ralnoro.solutions.profitability.client.ui.widgets.ImageTextLabel;
import com.ralnoro.solutions.profitability.client.ui.widgets.PopupTable;
import com.ralnoro.solutions.profitability.common.core.data.metadata.SASLibrary;
import com.ralnoro.solutions.profitability.common.core.data.metadata.ViewTableMD;
import com.ralnoro.solutions.profitability.common.core.exceptions.base.ProfitabilityManagementException;
import com.ralnoro.solutions.profitability.common.core.interfaces.IServer;
import com.ralnoro.solutions.profitability.common.core.services.ViewTableDataService;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.StructuredViewer;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Cursor;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;

/**
 * Shell Dialog to handle browsing and previewing of ViewTableMD List.
 */
public class ViewTableDialog extends PreviewDataDialog {
  /**
   * Takes the server from the workspace manager and uses it both for data access and for the
   * superclass.
   */
  public ViewTableDialog(Shell parentShell, IWorkspaceManager workspaceManager) {
    this(parentShell, workspaceManager.getServer(), workspaceManager);
  }

  /**
   * The service is created here, and each fetch method creates it again if the field has become
   * null.
   */
  public ViewTableDialog(Shell parentShell, IServer server, IWorkspaceManager workspaceManager) {
    super(parentShell, server);
    this.server = server;
    this.workspaceManager = workspaceManager;
    this.service = new ViewTableDataService(server);
  }

  /**
   * Releases the popup, the dialog icon, the cached lists and the popup column before the
   * superclass closes the shell; any exception is shown to the user, and super.close() still runs.
   */
  @Override
  public boolean close() {
    try {
      if (tablePopupViewer != null)
        tablePopupViewer = null;
      if (popup != null)
        popup.terminate();
      if (viewTableMDImage != null)
        viewTableMDImage.dispose();
      // tables is the list given to the popup viewer as input, so clearing it also empties that
      // list before the reference is dropped.
      if (tables != null) {
        tables.clear();
        tables = null;
      }
      if (tableColumns != null) {
        tableColumns.clear();
        tableColumns = null;
      }
      if (column1 != null && !column1.isDisposed())
        column1.dispose();
      column1 = null;
      table = null;
    } catch (Exception e) {
      ExceptionHandler.showError(getShell(), e);
    }
    return super.close();
  }

  /**
   * Returns null when no table is chosen, or when the fetch fails after the error has been shown.
   * On success it keeps the metadata in tableColumns and calls createTableColumns, so the preview
   * table has one header per column before refreshSelectedTable fetches the rows.
   */
  @Override
  protected IInputColumnModel fetchPageColumnsViewerInputCollection() {
    ViewTableInputColumnModel columns = null;
    if (tableName.length() > 0) {
      try {
        if (service == null)
          service = new ViewTableDataService(server);
        tableColumns = service.getViewTableColumns(tableName, viewTablesLibrary);
        columns = new ViewTableInputColumnModel(tableColumns);
        super.pageColumns.tableViewer.setLabelProvider(new ViewInputTableColumnLabelProvider(columns));
        createTableColumns();
      } catch (ProfitabilityManagementException e) {
        ExceptionHandler.showPMException(getShell(), Resources.getString("ViewTableDialog.ERROR.txt"), e);
        return null;
      } catch (Exception ex) {
        ExceptionHandler.showError(getShell(), ex);
        return null;
      }
    }
    return columns;
  }

  /**
   * Fetches up to defaultNumOfItemsToPreview rows of tableName from viewTablesLibrary and wraps
   * them in the model field. With an empty name nothing is fetched and the model already stored is
   * returned, which is null before the first fetch; on failure the error is shown and null is
   * returned.
   */
  @Override
  protected PreviewInputTableModel fetchViewerInputCollection() {
    if (tableName.length() > 0) {
      try {
        if (service == null)
          service = new ViewTableDataService(server);
        // This local list shadows the tables field, so the cached table list for the popup stays
        // as it was.
        ArrayList tables = service.previewInputTable(defaultNumOfItemsToPreview, viewTablesLibrary, tableName);
        model = new PreviewInputTableModel(tables);
        super.pageGeneral.tableViewer.setLabelProvider(new PreviewInputLabelProvider(model));
      } catch (ProfitabilityManagementException e) {
        ExceptionHandler.showPMException(getShell(), Resources.getString("ViewTableDialog.ERROR.txt"), e);
        return null;
      } catch (Exception ex) {
        ExceptionHandler.showError(getShell(), ex);
        return null;
      }
    }
    return model;
  }

  @Override
  protected long getTotalNumberOfRecords() {
    return 0;
  }

  /**
   * Creates only an OK button. Its width hint comes from largestButtonInPixels, which
   * createDialogArea has already raised to fit the Select Library button, because JFace builds the
   * dialog area before the button bar; the shell is then sized to 800 by 500.
   */
  @Override
  protected void createButtonsForButtonBar(Composite parent) {
    okButton = createButton(parent, IDialogConstants.OK_ID, Resources.getString("PreviewDataDialog.OK.Button.txt"), true);
    GridData data = (GridData) okButton.getLayoutData();
    data.widthHint = largestButtonInPixels;
    getShell().setSize(Initial_Window_Size);
  }

  @Override
  protected Control createDialogArea(Composite parent) {
    // The order of these calls matters: the icon must exist before createTableComponents puts it
    // on txtTable, the group must exist before the controls placed in it, and every control must
    // exist before placeComponents attaches controls to each other.
    container = (Composite) super.createDialogArea(parent);
    viewTableMDImage = Application.imageDescriptorFromPlugin("Source/content/images/Item.ViewTableMD.SmallImage.gif").createImage(true);
    getShell().setMinimumSize(ShellSize_Minimum);
    getShell().setImage(viewTableMDImage);
    getShell().setText(Resources.getString("ViewTableDialog.Title.txt"));
    createViewTableDetailsGroup();
    createLibraryComponents();
    createTableComponents();
    createPreviewComponents();
    container.setLayout(new FormLayout());
    placeComponents();
    pageColumns.placeTableInformationComponents();
    pageColumns.txtSASTable.setImage(viewTableMDImage);
    pageGeneral.placePreviewTableComponents();
    // The tabs stay disabled until refreshSelectedTable has filled them for a chosen table.
    tabFolder.setEnabled(false);
    prepareTablePopUpViewer();
    // Any exception here is discarded. Because refreshSelectedLibrary enables btnSelectTable only
    // as its last step, a failure leaves table selection disabled.
    try {
      viewTablesLibrary = workspaceManager.getActiveModel().getAnalysisTable().getOutputLibrary();
      refreshSelectedLibrary();
    } catch (Exception ex) {
    }
    return container;
  }

  /**
   * Creates the group holding the view table details.
   */
  private void createViewTableDetailsGroup() {
    viewGroup = new Group(container, SWT.NONE);
    viewGroup.setText(Resources.getString("ViewTableDialog.Details.Group.txt"));
  }

  /**
   * When column metadata is loaded, rebuilds the preview table's columns: it removes every
   * existing column and disposes its header image, then adds one sortable column per metadata
   * entry, each packed to fit its text and icon after starting at 300 px. Without metadata it adds
   * the four fixed headers of the columns page, and only if that table has no columns yet.
   */
  @Override
  protected void createTableColumns() {
    if (tableColumns != null) {
      if (pageGeneral.table.getColumnCount() > 0) {
        // Column 0 is read again on each pass because disposing it moves the remaining columns
        // down; the loop ends when no column is left.
        while (pageGeneral.table.getColumns().length > 0) {
          Image image = pageGeneral.table.getColumns()[0].getImage();
          // getColumnImage creates a new Image for each header, so the image is disposed here
          // together with its column.
          image.dispose();
          pageGeneral.table.getColumns()[0].dispose();
        }
      }
      TableColumn tableColumn = null;
      Iterator iter = tableColumns.iterator();
      while (iter.hasNext()) {
        com.ralnoro.solutions.profitability.common.core.data.metadata.TableColumn column = (com.ralnoro.solutions.profitability.common.core.data.metadata.TableColumn) iter.next();
        tableColumn = new TableColumn(pageGeneral.table, SWT.LEFT);
        tableColumn.setWidth(300);
        // Each column gets its own ColumnSorter instance.
        SelectionListener columnSorter = new PreviewDataDialog.ColumnSorter();
        tableColumn.addSelectionListener(columnSorter);
        tableColumn.setText(column.getColumnName());
        tableColumn.setImage(getColumnImage(column));
        tableColumn.pack();
      }
    } else {
      if (pageColumns.table.getColumnCount() == 0) {
        TableColumn colName = new TableColumn(pageColumns.table, SWT.LEFT);
        colName.setWidth(200);
        colName.setText(Resources.getString("PreviewDataDialog.PageColumns.Column.Name.txt"));
        TableColumn colDescription = new TableColumn(pageColumns.table, SWT.LEFT);
        colDescription.setWidth(350);
        colDescription.setText(Resources.getString("PreviewDataDialog.PageColumns.Column.Description.txt"));
        TableColumn colType = new TableColumn(pageColumns.table, SWT.LEFT);
        colType.setWidth(100);
        colType.setText(Resources.getString("PreviewDataDialog.PageColumns.Column.Length.txt"));
        TableColumn colLength = new TableColumn(pageColumns.table, SWT.LEFT);
        colLength.setWidth(100);
        colLength.setText(Resources.getString("PreviewDataDialog.PageColumns.Column.Type.txt"));
      }
    }
  }

  /**
   * Creates the view table label, text and selection button.
   */
  private void createTableComponents() {
    // View Table Name
    lblTable = new Label(viewGroup, SWT.NONE);
    lblTable.setText(Resources.getString("ViewTableDialog.Label.Table.Name.txt"));
    // Keeps the widest of the two measured labels and the 100 px default, so both labels are later
    // given the same width and their fields line up.
    largestLabelInPixels = Math.max(largestLabelInPixels, lblTable.computeSize(SWT.DEFAULT, SWT.DEFAULT).x);
    txtTable = new ImageTextLabel(viewGroup, SWT.NONE);
    txtTable.setImage(viewTableMDImage);
    // A button to open the view table selector
    btnSelectTable = new Button(viewGroup, SWT.PUSH);
    btnSelectTable.setImage(Application.imageDescriptorFromPlugin(
        com.ralnoro.solutions.profitability.client.ui.widgets.Resources.getString("ComboDownArrow.image")).createImage());
    btnSelectTable.addSelectionListener(new SelectionListener() {
      public void widgetDefaultSelected(SelectionEvent e) {
        widgetSelected(e);
      }

      public void widgetSelected(SelectionEvent e) {
        selectTable();
      }
    });
    // Stays disabled until refreshSelectedLibrary has shown a library.
    btnSelectTable.setEnabled(false);
  }

  /**
   * Select View Table using PopupTable
   */
  private void selectTable() {
    // Loads the table list first if the library has changed. It then maps txtTable's bounds from
    // its parent's coordinates to display coordinates, and this rectangle is passed to popup.open.
    loadTablesFromSelectedLibrary();
    Control control = txtTable;
    Rectangle popupRect = getShell().getDisplay().map(control.getParent(), null, control.getBounds());
    try {
      if (popup != null) {
        // The popup's first column may have been disposed since prepareTablePopUpViewer made it,
        // and if so a new one is created. Its width is taken from txtTable on every open, 3 px
        // narrower than the field.
        column1 = table.getColumn(0);
        if (column1.isDisposed()) {
          column1 = null;
          column1 = new TableColumn(table, SWT.LEFT);
        }
        column1.setWidth(txtTable.getBounds().width - 3);
        column1.setData("name");
        popup.open(popupRect);
      }
    } catch (Exception ex) {
      ExceptionHandler.showError(getShell(), ex);
    }
  }

  /**
   * Creates the popup table used to pick a view table and wires its listeners.
   */
  private void prepareTablePopUpViewer() {
    // Attaches two listeners. Before the popup shows, the current tableName is preselected. Once a
    // row is chosen, a table name different from the current one triggers refreshSelectedTable.
    popup = new PopupTable(getShell());
    popup.addPreparePopupListener(new IGenericListener() {
      @Override
      public void handleEvent(IGenericEvent event) {
        if (tableName != null && tableName.length() > 0) {
          popup.getTable().setFocus();
          // A new ViewTableMD is built from the name, so preselection works only if the viewer
          // finds it equal to the element in its list.
          tablePopupViewer.setSelection(new StructuredSelection(new ViewTableMD(tableName)), true);
        } else {
          tablePopupViewer.setSelection(null);
        }
      }
    });
    popup.addSelectedListener(new IGenericListener() {
      @Override
      public void handleEvent(IGenericEvent event) {
        IStructuredSelection selected = (IStructuredSelection) tablePopupViewer.getSelection();
        if (selected == null || selected.isEmpty())
          return;
        ViewTableMD selectedTable = (ViewTableMD) selected.getFirstElement();
        // Choosing the same table again, ignoring case, does nothing, so the detail and preview
        // pages are not fetched again.
        if (!tableName.equalsIgnoreCase(selectedTable.getTableName())) {
          // A cursor is an SWT resource, so it is disposed in the finally block after the shell
          // cursor is reset, whether refreshSelectedTable succeeds or throws.
          Cursor busyCursor = new Cursor(getShell().getDisplay(), SWT.CURSOR_APPSTARTING);
          try {
            tableName = selectedTable.getTableName();
            // Records the chosen row as the popup's selected item before the refresh runs.
            popup.setSelectedItem(popup.getTable().getSelection()[0]);
            getShell().setCursor(busyCursor);
            refreshSelectedTable();
          } catch (Exception ex) {
            ExceptionHandler.showError(getShell(), ex);
          } finally {
            getShell().setCursor(null);
            busyCursor.dispose();
          }
        }
      }
    });
    table = popup.getTable();
    table.setLinesVisible(false);
    // selectTable sets this width again from txtTable's bounds each time the popup opens.
    column1 = new TableColumn(table, SWT.LEFT);
    column1.setWidth(txtTable.getBounds().width - 3);
    column1.setData("name");
    tablePopupViewer = new TableViewer(table);
    tablePopupViewer.setContentProvider(new TreeContent());
    // The label provider is keyed by the column data "name" set above.
    TreeLabels labels = new TreeLabels((String) column1.getData());
    tablePopupViewer.setLabelProvider(labels);
  }

  /**
   * Loads the tables of the selected library into the popup when the library has changed.
   */
  private void loadTablesFromSelectedLibrary() {
    // Fetches only when the library has changed and no list is cached; otherwise the popup keeps
    // its current input. If the fetch fails, the error is shown, tables stays null and the viewer
    // gets null input, so a later call retries only while viewLibraryChanged is still true.
    if (viewLibraryChanged && tables == null) {
      Cursor busyCursor = new Cursor(getShell().getDisplay(), SWT.CURSOR_APPSTARTING);
      getShell().setCursor(busyCursor);
      try {
        if (service == null)
          service = new ViewTableDataService(server);
        tables = service.getAllTablesInGivenLibrary(viewTablesLibrary);
      } catch (ProfitabilityManagementException e) {
        ExceptionHandler.showPMException(getShell(), Resources.getString("ViewTableDialog.ERROR.txt"), e);
      } finally {
        getShell().setCursor(null);
        busyCursor.dispose();
      }
      tablePopupViewer.setInput(tables);
    }
  }

  /**
   * Updates the title, details and preview pages for the selected table.
   */
  private void refreshSelectedTable() {
    // Does nothing while txtTable does not exist; with an empty name it only blanks the field.
    if (txtTable != null) {
      if (tableName != null && tableName.length() > 0) {
        txtTable.setText(tableName);
        // Clears both pages first, so no data from the previous table remains if a fetch below
        // fails.
        clearFields();
        String[] labelMessage = new String[2];
        labelMessage[0] = tableName.toUpperCase(Locale.getDefault());
        labelMessage[1] = viewTablesLibrary.getName();
        // Example: tableName "sales" in library "Finance" passes "SALES" and "Finance" as
        // arguments 0 and 1 of the title pattern.
        String title = MessageFormat.format(Resources.getString("ViewTableDialog.Title.fmt"), labelMessage[0], labelMessage[1]).toString();
        getShell().setText(title);
        pageColumns.txtName.setText(tableName.toUpperCase(Locale.getDefault()));
        pageColumns.txtRepository.setText(viewTablesLibrary.getRepository().getName());
        pageColumns.txtSASLibrary.setText(viewTablesLibrary.getLibref());
        pageColumns.txtSASTable.setText(txtTable.getText().trim().toUpperCase(Locale.getDefault()));
        // Columns are fetched before rows because that fetch rebuilds the preview table's columns,
        // which the row labels then fill.
        pageColumns.tableViewer.setInput(fetchPageColumnsViewerInputCollection());
        pageColumns.tableViewer.refresh();
        pageGeneral.tableViewer.setInput(fetchViewerInputCollection());
        pageGeneral.tableViewer.refresh();
        tabFolder.setEnabled(true);
      } else {
        txtTable.setText("");
      }
    }
  }

  /**
   * Clears the details and preview pages.
   */
  private void clearFields() {
    // Also used by selectLibrary to empty both pages when the library changes.
    pageColumns.txtName.setText("");
    pageColumns.txtRepository.setText("");
    pageColumns.txtSASLibrary.setText("");
    pageColumns.txtSASTable.setText("");
    pageColumns.tableViewer.setInput(null);
    pageColumns.tableViewer.refresh();
    pageGeneral.tableViewer.setInput(null);
    pageGeneral.tableViewer.refresh();
  }

  /**
   * Creates the library label, text and selection button.
   */
  private void createLibraryComponents() {
    try {
      // Library
      lblLibrary = new Label(viewGroup, SWT.NONE);
      lblLibrary.setText(Resources.getString("ViewTableDialog.Lable.Library.txt"));
      largestLabelInPixels = Math.max(largestLabelInPixels, lblLibrary.computeSize(SWT.DEFAULT, SWT.DEFAULT).x);
      txtLibrary = new ImageTextLabel(viewGroup, SWT.NONE);
      btnSelectLibrary = new Button(viewGroup, SWT.PUSH);
      btnSelectLibrary.setText(Resources.getString("ViewTableDialog.Button.Select.Library.txt"));
      // The button's measured width raises largestButtonInPixels (90 by default), which then sizes
      // both the Select Library button and the OK button.
      largestButtonInPixels = Math.max(largestButtonInPixels, btnSelectLibrary.computeSize(SWT.DEFAULT, SWT.DEFAULT).x);
      btnSelectLibrary.addSelectionListener(new SelectionListener() {
        public void widgetDefaultSelected(SelectionEvent e) {
          widgetSelected(e);
        }

        public void widgetSelected(SelectionEvent e) {
          selectLibrary();
        }
      });
      // Setting viewLibraryChanged here makes the first opening of the table popup load this
      // library's tables.
      viewTablesLibrary = workspaceManager.getActiveModel().getAnalysisTable().getOutputLibrary();
      viewLibraryChanged = true;
    } catch (ProfitabilityManagementException e) {
      ExceptionHandler.showPMException(getShell(), Resources.getString("ViewTableDialog.ERROR.txt"), e);
      // If the active model cannot supply a library, the error is shown and the dialog closes at
      // once.
      close();
    }
  }

  /**
   * Returns the image associated with the column type.
   * @param column Column object associated with the table column.
   * @return Image associated with the column type.
   */
  private Image getColumnImage(com.ralnoro.solutions.profitability.common.core.data.metadata.TableColumn column) {
    // Column types 4 and 8 get the numeric icon, and 12 and every other value get the text icon. A
    // new Image is created on each call, and createTableColumns disposes it when it removes the
    // column.
    boolean isColumnNumeric = false;
    switch (column.getColumnType()) {
    case 4:
      isColumnNumeric = true;
      break;
    case 8:
      isColumnNumeric = true;
      break;
    case 12:
      isColumnNumeric = false;
      break;
    default:
      isColumnNumeric = false;
      break;
    }
    if (!isColumnNumeric) {
      return Application.imageDescriptorFromPlugin("Source/content/images/Item.ColumnText.SmallImage.png").createImage();
    } else {
      return Application.imageDescriptorFromPlugin("Source/content/images/Item.ColumnNumeric.SmallImage.png").createImage();
    }
  }

  /**
   * Pins the details group 9 px from the top and left of the container and 11 px from its right
   * edge. It then gives the group its own FormLayout for the library and table rows and places the
   * tab folder below the group.
   */
  private void placeComponents() {
    FormData data = new FormData();
    data.top = new FormAttachment(0, 9);
    data.left = new FormAttachment(0, 9);
    data.right = new FormAttachment(100, -11);
    viewGroup.setLayoutData(data);
    viewGroup.setLayout(new FormLayout());
    placeLibraryComponents();
    placeTableComponents();
    placeViewButtonAndTabFolder();
  }

  /**
   * To place the TabFolder
   */
  private void placeViewButtonAndTabFolder() {
    // tabFolder
    FormData data = new FormData();
    // The tab folder starts 9 px under the details group and fills the rest of the container down
    // to its bottom edge.
    data.top = new FormAttachment(viewGroup, 9);
    data.left = new FormAttachment(0, 9);
    data.right = new FormAttachment(100, -9);
    data.bottom = new FormAttachment(100, 0);
    tabFolder.setLayoutData(data);
  }

  /**
   * Lays out the view table components.
   */
  private void placeTableComponents() {
    // btnSelectTable
    FormData data = new FormData();
    // The table dropdown button spans from 90 px to 66 px in from the group's right edge, so it is
    // 24 px wide, and it sits 7 px below the Select Library button.
    data.top = new FormAttachment(btnSelectLibrary, 7);
    data.left = new FormAttachment(100, -90);
    data.right = new FormAttachment(100, -66);
    data.bottom = new FormAttachment(txtTable, 21);
    btnSelectTable.setLayoutData(data);
    // txtTable
    data = new FormData();
    data.top = new FormAttachment(txtLibrary, 9);
    // The field runs from 3 px right of its label to 3 px left of the Select Library button, so it
    // lines up with txtLibrary above it.
    data.left = new FormAttachment(lblTable, 3);
    data.right = new FormAttachment(btnSelectLibrary, -3);
    data.bottom = new FormAttachment(lblTable, 17);
    txtTable.setLayoutData(data);
    // lblTable
    data = new FormData();
    // The label's top is 3 px below its field's top, and its width is the shared
    // largestLabelInPixels, so both fields start at the same x.
    data.top = new FormAttachment(txtTable, 3, SWT.TOP);
    data.left = new FormAttachment(0, 5);
    data.width = largestLabelInPixels;
    lblTable.setLayoutData(data);
  }

  /**
   * Lays out the library components.
   */
  private void placeLibraryComponents() {
    // btnSelectLibrary
    FormData data = new FormData();
    data.top = new FormAttachment(0, 3);
    // The left edge sits largestButtonInPixels in from the right edge and the right edge sits 9 px
    // in, so with the 90 px default the button is 81 px wide.
    data.left = new FormAttachment(100, -largestButtonInPixels);
    data.right = new FormAttachment(100, -9);
    data.bottom = new FormAttachment(txtLibrary, 22);
    data.width = largestButtonInPixels;
    btnSelectLibrary.setLayoutData(data);
    // txtLibrary
    data = new FormData();
    data.top = new FormAttachment(btnSelectLibrary, 1, SWT.TOP);
    data.left = new FormAttachment(lblLibrary, 3);
    data.right = new FormAttachment(btnSelectLibrary, -3);
    txtLibrary.setLayoutData(data);
    // lblLibrary
    data = new FormData();
    data.top = new FormAttachment(txtLibrary, 3, SWT.TOP);
    data.left = new FormAttachment(0, 5);
    data.width = largestLabelInPixels;
    lblLibrary.setLayoutData(data);
  }

  /**
   * Opens the library selector and resets the table selection when the library changes.
   */
  private void selectLibrary() {
    // Only a different library, compared by name ignoring case, resets state. The cached table
    // list, tableName, popup selection, pages, table field and title are cleared, then the new
    // library is shown and its tables are loaded at once. Choosing the same library only clears
    // the flag.
    SelectLibrary dlg = new SelectLibrary(getShell(), server);
    if (dlg.open() == Window.OK) {
      if (viewTablesLibrary != null) {
        if (!viewTablesLibrary.getName().equalsIgnoreCase(dlg.getSelectedLibrary().getName())) {
          viewLibraryChanged = true;
          if (tables != null)
            tables.clear();
          tables = null;
          tableName = "";
          if (popup != null)
            popup.setSelectedItem(null);
          clearFields();
          txtTable.setText("");
          getShell().setText(Resources.getString("ViewTableDialog.Title.txt"));
          viewTablesLibrary = dlg.getSelectedLibrary();
          refreshSelectedLibrary();
          loadTablesFromSelectedLibrary();
          // The flag is cleared after the load, so selectTable does not fetch again. In the branch
          // with no previous library the flag stays true.
          viewLibraryChanged = false;
        } else {
          viewLibraryChanged = false;
        }
      } else {
        viewLibraryChanged = true;
        if (tables != null)
          tables.clear();
        tables = null;
        tableName = "";
        if (popup != null)
          popup.setSelectedItem(null);
        clearFields();
        txtTable.setText("");
        getShell().setText(Resources.getString("ViewTableDialog.Title.txt"));
        viewTablesLibrary = dlg.getSelectedLibrary();
        refreshSelectedLibrary();
        loadTablesFromSelectedLibrary();
      }
      // Focus moves to the table dropdown button whenever the library dialog is confirmed with OK.
      btnSelectTable.setFocus();
    }
  }

  /**
   * Shows the selected library and enables the table selector.
   */
  private void refreshSelectedLibrary() {
    boolean bLibraryBlank = false;
    boolean bLibraryMissing = false;
    if (txtLibrary.getText() == null || txtLibrary.getText().length() == 0) {
      // Each & in the library name is doubled, so A&B is set as A&&B, the SWT way to show a
      // literal ampersand instead of a mnemonic. The tooltip names the library's repository.
      txtLibrary.setText(viewTablesLibrary.getName().replaceAll("&", "&&"));
      txtLibrary.setToolTipText(MessageFormat
          .format(Resources.getString("ModelProperties.Library.Tooltip.fmt"), viewTablesLibrary.getRepository().getName()));
    } else {
      txtLibrary.setText(viewTablesLibrary.getName().replaceAll("&", "&&"));
      txtLibrary.setToolTipText(MessageFormat
          .format(Resources.getString("ModelProperties.Library.Tooltip.fmt"), viewTablesLibrary.getRepository().getName()));
    }
    // With both flags false, the last branch runs: it sets the library icon and enables table
    // selection.
    if (bLibraryBlank) {
      txtLibrary.setImage("");
      btnSelectTable.setEnabled(false);
    } else if (bLibraryMissing) {
      txtLibrary.setImage(ItemImages.getImagePath(SASLibrary.class, "_Missing", 1));
      btnSelectTable.setEnabled(false);
    } else {
      txtLibrary.setImage(ItemImages.getImagePath(SASLibrary.class, 1));
      btnSelectTable.setEnabled(true);
    }
  }

  private IServer server = null;
  private IWorkspaceManager workspaceManager = null;
  /**
   * The library whose tables are listed; null until it is read from the active model or chosen in
   * SelectLibrary.
   */
  private SASLibrary viewTablesLibrary = null;
  private ViewTableDataService service = null;
  /**
   * Column metadata of the current table; when it is non-null, createTableColumns rebuilds the
   * preview columns instead of adding the fixed headers.
   */
  private Collection tableColumns = null;
  /**
   * The cached tables of viewTablesLibrary shown in the popup; null means they have not been
   * loaded.
   */
  private List tables = null;
  private PreviewInputTableModel model = null;
  private Button btnSelectTable = null;
  private PopupTable popup = null;
  private StructuredViewer tablePopupViewer = null;
  private Composite container = null;
  private Label lblLibrary = null;
  private ImageTextLabel txtLibrary = null;
  private Button btnSelectLibrary = null;
  private Table table = null;
  private ImageTextLabel txtTable = null;
  private Label lblTable = null;
  private Group viewGroup = null;
  private Image viewTableMDImage = null;
  private TableColumn column1 = null;
  /**
   * An empty name means no table is chosen, and the fetch methods do not call the service for it.
   */
  private String tableName = "";
  /**
   * Starting minimum widths, each raised to the widest measured button or label.
   */
  private int largestButtonInPixels = 90;
  private int largestLabelInPixels = 100;
  /**
   * True when the tables of viewTablesLibrary must be loaded the next time the table popup opens.
   */
  private boolean viewLibraryChanged = false;
  private static final Point ShellSize_Minimum = new Point(400, 400);
  private static final Point Initial_Window_Size = new Point(800, 500);

  /**
   * Column-page label provider that adds icons to the text of its superclass and owns the images
   * it creates.
   */
  private final class ViewInputTableColumnLabelProvider extends ViewInputColumnLabelProvider {
    public ViewInputTableColumnLabelProvider(ViewTableInputColumnModel md) {
      super(md);
    }

    public ViewInputTableColumnLabelProvider() {
      super(null);
    }

    /**
     * Images are created once per key and cached in images, so every row shares a key's Image
     * until dispose. Type 4 or 8 picks the numeric path and any other value picks the text path.
     * Column 1 uses its own key, so it holds a separate Image of the text icon; other columns get
     * no image.
     */
    @Override
    public Image getColumnImage(Object element, int columnIndex) {
      String imagePath = "";
      Image image = null;
      switch (columnIndex) {
      case 0:
        int columnType = getColumnType(element, columnIndex);
        switch (columnType) {
        case 4:
        case 8:
          imagePath = "Source/content/images/Item.ColumnNumeric.SmallImage.png";
          break;
        case 12:
          imagePath = "Source/content/images/Item.ColumnText.SmallImage.png";
          break;
        default:
          imagePath = "Source/content/images/Item.ColumnText.SmallImage.png";
          break;
        }
        if (imagePath.length() > 0) {
          if (!images.containsKey(imagePath)) {
            images.put(imagePath, Application.imageDescriptorFromPlugin(imagePath).createImage());
          }
          image = (Image) images.get(imagePath);
        } else {
          image = null;
        }
        break;
      case 1:
        if (!images.containsKey("ColumnCharacter"))
          images.put("ColumnCharacter", Application.imageDescriptorFromPlugin("Source/content/images/Item.ColumnText.SmallImage.png")
              .createImage());
        image = (Image) images.get("ColumnCharacter");
        break;
      default:
        break;
      }
      return image;
    }

    @Override
    public void dispose() {
      // After the superclass cleanup, disposes every cached image and empties the cache, so a
      // later call would create new images.
      super.dispose();
      Iterator iImage = images.values().iterator();
      while (iImage.hasNext()) {
        Image image = (Image) iImage.next();
        image.dispose();
      }
      images.clear();
    }

    @Override
    public String getText(Object element) {
      return super.getText(element);
    }

    /**
     * Expects each row element to be a list whose entry at index 3 is the column type as an
     * Integer; the type comes from that index whatever columnIndex is.
     */
    private int getColumnType(Object element, int columnIndex) {
      ArrayList columns = (ArrayList) element;
      int type = ((Integer) columns.get(3)).intValue();
      return type;
    }

    private Hashtable images = new Hashtable();
  }
}
