/*
 * Lets the user pick a source physical table and map each target column, registered by a subclass
 * through addColumnToMap, to one column of that table, then has the subclass build the XML config
 * on OK. columnsToMap and columnFieldNames are parallel lists whose index is the grid row and is
 * stored as a Short on each TableItem, so combos and popups can find their mapping. Choosing a
 * table fills blank mappings by name match, rebuilds the grid with one popup combo per row and
 * re-evaluates the OK button. OK stays disabled until a table is chosen and every mapping has a
 * name. Window size, label width and minimum size are static, so they carry over between dialogs
 * of every subclass.
 */
package com.ralnoro.solutions.profitability.client.ui.application;

import com.ralnoro.solutions.profitability.client.interfaces.IGenericEvent;
import com.ralnoro.solutions.profitability.client.interfaces.IGenericListener;
import com.ralnoro.solutions.profitability.client.ui.viewers.TreeContent;
import com.ralnoro.solutions.profitability.client.ui.viewers.TreeLabels;
import com.ralnoro.solutions.profitability.client.ui.widgets.ImageTextLabel;
import com.ralnoro.solutions.profitability.client.ui.widgets.PopupCombo;
import com.ralnoro.solutions.profitability.client.ui.widgets.PopupTable;
import com.ralnoro.solutions.profitability.client.ui.workspace.rules.PreviewInputRulesTableDialog;
import com.ralnoro.solutions.profitability.common.core.algorithm.DataTableImporter.ColumnMapping;
import com.ralnoro.solutions.profitability.common.core.algorithm.DataTableImporter.ColumnToMap;
import com.ralnoro.solutions.profitability.common.core.data.metadata.Column;
import com.ralnoro.solutions.profitability.common.core.data.metadata.PhysicalTable;
import com.ralnoro.solutions.profitability.common.core.data.model.Model;
import com.ralnoro.solutions.profitability.common.core.data.model.TransactionTableColumn;
import com.ralnoro.solutions.profitability.common.core.exceptions.base.ProfitabilityManagementException;
import com.ralnoro.solutions.profitability.common.core.interfaces.IServer;
import com.ralnoro.solutions.profitability.common.core.operation.SimpleXmlWriter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.dom4j.dom.DOMElement;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.TableEditor;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Image;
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
import org.eclipse.swt.widgets.TableItem;

/**
 * This class is for selecting a table and mapping the columns of that table
 * to the corresponding fields in an input table for the model. It
 * will generate the content needed for the XML Document to pass to the server.
 * 
 */
public abstract class ImportDataTable extends Dialog {

	protected Model activeModel = null;

	/**
	 * initialize adds the resize and maximize styles here because JFace reads the shell style only
	 * when it creates the shell on open.
	 */
	public ImportDataTable(Shell parentShell, IServer server, Model model) {
		super(parentShell);
		initialize(server, model);
	}

	/**
	 * The size is read before super.close because the shell is disposed afterwards. It goes into
	 * the static windowSize, which getInitialSize returns, so the next dialog opens at this size.
	 */
	public boolean close() {
		windowSize = getShell().getSize();
		return super.close();
	}

	/**
	 * Return the arraylist of column mapping objects from table columns to XML fields
	 */
	public ArrayList getColumnFieldNames() {
		// The returned list is live, with one ColumnMapping per addColumnToMap call in call order.
		// A mapping's column name stays empty until prefilled or chosen in the grid.
		return columnFieldNames;
	}

	public PhysicalTable getSourceTable() {
		return importFromTable;
	}

	// 
	// Classes extending this class must implement the following as they are 
	// specific to the caller's requirements
	// 
	protected abstract String getWindowTitle();

	protected abstract ImageDescriptor getWindowImageDescriptor();

	/**
	 * Receives ColumnToMap.getColumnId and returns candidate source column names joined by the
	 * separator. prefillColumnMapping splits this string and matches each part against the chosen
	 * table.
	 */
	protected abstract String getColumnFieldPrefills(String fieldName);

	/**
	 * A null or empty result, or a thrown exception, makes prefill fall back to ",".
	 */
	protected abstract String getPrefillMappingFieldSeparator();

	protected abstract String getXMLConfig();

	/**
	 * Called only when OK is pressed. Throwing shows the error and keeps the dialog open.
	 */
	protected abstract void createXMLConfig() throws ProfitabilityManagementException;
	
	/**
	 * Both lists grow together, so index i in each refers to the same target column. The grid
	 * shows a new entry only when it is next rebuilt, either in createDialogArea or after a table
	 * is selected.
	 */
	protected void addColumnToMap(ColumnToMap col) {
		columnsToMap.add(col);
		columnFieldNames.add(new ColumnMapping(col.getColumnId()));
	}

	protected void configureShell(Shell newShell) {
		super.configureShell(newShell);
		newShell.setText(getWindowTitle());

		ImageDescriptor imageDescriptor = getWindowImageDescriptor();
		if (imageDescriptor != null) {
			newShell.setImage(imageDescriptor.createImage());
		}
		// ShellSize_Minimum is static, and createDialogArea rewrites its width each time the
		// dialog area is built.
		newShell.setMinimumSize(ShellSize_Minimum);
	}

	protected Control createDialogArea(Composite parent) {
		Composite container = (Composite) super.createDialogArea(parent);

		// 90 pixels is the floor. It grows to the wider of the two button texts, and both buttons
		// are then laid out with that one width.
		int largestButtonInPixels = 90;

		// Label
		Label labelFromTable = new Label(container, SWT.NONE);
		labelFromTable.setText(Resources
				.getString("ImportDataTable.labelFromTable.txt")); //$NON-NLS-1$
		// Layout_LabelWidth is static and only grows, so it keeps the widest label measured by any
		// dialog so far.
		Layout_LabelWidth = Math.max(Layout_LabelWidth,labelFromTable
				.computeSize(-1, -1).x);

		// TextBox to display table name and image
		txtTable = new ImageTextLabel(container, SWT.NONE);

		// Button to select data table
		btnSelectTable = new Button(container, SWT.PUSH);
		btnSelectTable.setText(Resources
				.getString("ImportDataTable.btnSelectTable.txt")); //$NON-NLS-1$
		largestButtonInPixels = Math.max(largestButtonInPixels,btnSelectTable
				.computeSize(-1, -1).x);

		btnSelectTable.addSelectionListener(new SelectionListener() {
			public void widgetDefaultSelected(SelectionEvent e) {
				// Default selection is sent to the same handler as a plain click.
				widgetSelected(e);
			}

			public void widgetSelected(SelectionEvent e) {
				try {
					selectImportFromTable();
				} catch (ProfitabilityManagementException e1) {
					StringBuffer buffer = new StringBuffer();
					buffer.append(Resources.getString("SelectTable.Open.ERROR.txt")); //$NON-NLS-1$
					buffer.append(Resources.getString("Initialize.ERROR.Details.txt")); //$NON-NLS-1$

					ExceptionHandler.showPMException(getShell(), buffer
					.toString(), e1);
				}
			}
		});

		// Button to preview data table
		btnPreviewData = new Button(container, SWT.PUSH);
		btnPreviewData.setText(Resources
				.getString("ImportDataTable.btnPreviewTable.txt")); //$NON-NLS-1$
		largestButtonInPixels = Math.max(largestButtonInPixels,btnPreviewData
				.computeSize(-1, -1).x);

		btnPreviewData.addSelectionListener(new SelectionListener() {
			public void widgetDefaultSelected(SelectionEvent e) {
				widgetSelected(e);
			}

			public void widgetSelected(SelectionEvent e) {
				previewSelectedTable();
			}
		});

		// Preview stays disabled until a table is chosen. refreshImportFromTable enables it once
		// importFromTable is set.
		btnPreviewData.setEnabled(false);

		// Label for table column grid
		Label labelColumns = new Label(container, SWT.NONE);
		labelColumns.setText(Resources
				.getString("ImportDataTable.labelColumns.txt")); //$NON-NLS-1$

		// Table control for columns
		tblColumns = new Table(container, SWT.BORDER);
		tblColumns.setHeaderVisible(true);
		tblColumns.setLinesVisible(true);

		TableColumn column = new TableColumn(tblColumns, SWT.NONE);
		column.setWidth(200);
		column.setText(Resources
				.getString("ImportDataTable.tblColumns.colColumn.txt")); //$NON-NLS-1$

		column = new TableColumn(tblColumns, SWT.NONE);
		column.setWidth(250);
		column.setText(Resources
				.getString("ImportDataTable.tblColumns.colImportFrom.txt")); //$NON-NLS-1$

		// Now set form attachments for all of the above objects
		container.setLayout(new FormLayout());

		FormAttachment outerMarginTL = new FormAttachment(0, 9);
		FormAttachment outerMarginBR = new FormAttachment(100, -9);
		// The text field starts 3 pixels past the label width, so the label always fits to its
		// left.
		FormAttachment attachLeftText = new FormAttachment(0, 3+Layout_LabelWidth);

		FormData data;

		// Label goes on the left, aligned with the top of the text field
		data = new FormData();
		data.top = new FormAttachment(txtTable, 3, SWT.TOP);
		data.left = outerMarginTL;
		data.right = new FormAttachment(txtTable, -3);
		labelFromTable.setLayoutData(data);
		
		

		// Table name goes on the right with fixed height and flexible width
		data = new FormData();
		data.top = outerMarginTL;
		data.left = attachLeftText;
		data.right = new FormAttachment(btnSelectTable, -3);
		// The bottom is fixed at 31 pixels from the top and the top at 9, so this row is 22 pixels
		// high however tall the dialog gets.
		data.bottom = new FormAttachment(0, 31);
		txtTable.setLayoutData(data);

		// Preview Button goes at the right edge
		data = new FormData();
		data.top = outerMarginTL;
		// The left edge is largestButtonInPixels + 5 from the right and the right edge is 9 from
		// it. With 90 that gives -95 and -9, a width of 86.
		data.left = new FormAttachment(100, -(largestButtonInPixels + 5));
		data.right = new FormAttachment(100, -9);
		data.bottom = new FormAttachment(0, 31);
		btnPreviewData.setLayoutData(data);

		// Select button goes with the preview button
		data = new FormData();
		data.top = outerMarginTL;
		// The select button ends 5 pixels left of preview and starts largestButtonInPixels + 2
		// before preview's left edge. With 90 it is 87 wide.
		data.left = new FormAttachment(btnPreviewData, -(largestButtonInPixels + 2), SWT.LEFT);
		data.right = new FormAttachment(btnPreviewData, -5);
		data.bottom = new FormAttachment(0, 31);
		btnSelectTable.setLayoutData(data);

		// Column label goes under the table label and starts the grid
		data = new FormData();
		data.top = new FormAttachment(labelFromTable, 18);
		data.left = outerMarginTL;
		data.right = outerMarginBR;
		labelColumns.setLayoutData(data);

		// Grid of table columns
		data = new FormData();
		data.top = new FormAttachment(labelColumns, 3);
		data.left = outerMarginTL;
		data.right = outerMarginBR;
		data.bottom = outerMarginBR;
		tblColumns.setLayoutData(data);

		// now set the window size
		windowSize.x = Layout_LabelWidth + 2 * largestButtonInPixels + 150 + 18 + 12;
		ShellSize_Minimum.x = windowSize.x;

		// This first build runs with no table when the dialog is new, so the rows show only labels
		// and have no combos.
		refreshImportFromTable();

		return container;
	}

	protected void createButtonsForButtonBar(Composite parent) {
		// create OK and Cancel buttons by default
		createButton(parent, IDialogConstants.OK_ID, Resources.getString("ImportDataTable.btnOK.txt"), true); //$NON-NLS-1$
		createButton(parent, IDialogConstants.CANCEL_ID, Resources.getString("ImportDataTable.btnCancel.txt"), false); //$NON-NLS-1$

		// Runs here because getButton(OK_ID) exists only after createButton. With no table chosen
		// yet, OK starts disabled.
		refreshCommandButtons();
	}

	protected void buttonPressed(int btnId) {
		switch (btnId) {
		case IDialogConstants.OK_ID:
			try {
				// Create an xml config based on model type
				createXMLConfig();
			} catch (ProfitabilityManagementException e) {
				// The error is logged and also shown to the user before returning without closing.
				log.error(e);

				StringBuffer buffer = new StringBuffer();
				buffer.append(Resources.getString("ImportDataTable.Error.CreatingXML.txt")); //$NON-NLS-1$

				ExceptionHandler.showPMException(getShell(), buffer
						.toString(), e);
				return;
			}
			break;
		}

		// Runs for both OK and Cancel. If building the XML fails, the error is shown and the
		// dialog stays open.
		setReturnCode(btnId);
		close();
	}

	protected Point getInitialSize() {
		// Returns the shared static Point itself rather than a copy.
		return windowSize;
	}

	protected void refreshCommandButtons() {
		// Because isAllColumnsMapped returns true for an empty list, a subclass with no columns to
		// map enables OK as soon as a table is chosen.
		getButton(IDialogConstants.OK_ID).setEnabled(
				importFromTable != null && isAllColumnsMapped());
	}

	private void initialize(IServer server, Model activeModel) {
		this.server = server;
		this.activeModel = activeModel;
		// Allow the dialog to be resized and maximized
		setShellStyle(getShellStyle() | SWT.RESIZE | SWT.MAX);
	}

	/**
	 * A mapping counts as missing when its name is null or empty. The first missing one returns
	 * false.
	 */
	private boolean isAllColumnsMapped() {
		Iterator iColumnName = columnFieldNames.iterator();
		while (iColumnName.hasNext()) {
			ColumnMapping mapping = (ColumnMapping) iColumnName.next();
			if (mapping.getColumnName() == null
					|| mapping.getColumnName().length() == 0)
				return false;
		}
		return true;
	}

	/**
	 * Reachable only through the preview button, which is enabled only while importFromTable is
	 * set.
	 */
	private void previewSelectedTable() {
		PreviewInputRulesTableDialog dlg = new PreviewInputRulesTableDialog(
				getShell(), server, importFromTable);
		dlg.open();
	}

	private void selectImportFromTable() throws ProfitabilityManagementException {
		SelectTable dlg = new SelectTable(getShell(), server);

		int response = dlg.open();
		// On cancel nothing changes. On OK, prefill runs before the grid rebuild so the new rows
		// show the filled names, and the OK state is re-evaluated afterwards.
		if (response == Window.OK) {
			PhysicalTable table = dlg.getSelectedTable();
			// Existing mappings are not cleared here. Because prefill only fills blank entries,
			// names mapped for an earlier table remain after switching tables.
			importFromTable = table;

			prefillColumnMapping();
			refreshImportFromTable();
			refreshCommandButtons();
		}
	}

	private void refreshImportFromTable() {
		// text control still displays image if one is set, so need to set to
		// ""
		// before text
		if (importFromTable == null) {
			txtTable.setImage(""); //$NON-NLS-1$
			btnPreviewData.setEnabled(false);
		} 
		else {
			txtTable.setImage(ItemImages.createImage(getShell().getDisplay(),
					PhysicalTable.class, 1));
			btnPreviewData.setEnabled(true);
		}

		if (importFromTable == null) {
			txtTable.setText(""); //$NON-NLS-1$
		} 
		else {
			// Each ampersand in the table name is doubled before display; for example, "A&B"
			// becomes "A&&B".
			txtTable.setText(importFromTable.getName().replaceAll("&", "&&")); //$NON-NLS-1$
		}

		// not removing an editor will get a crash after editing the
		// control
		Iterator iEditor = tableEditors.iterator();
		while (iEditor.hasNext()) {
			TableEditor editor = (TableEditor) iEditor.next();
			editor.getEditor().dispose();
			// Both the combo control and its editor are disposed, and the list is emptied so the
			// next build starts with no editors.
			editor.dispose();
		}
		tableEditors.clear();

		// Rows are removed only after their editors are gone, then rebuilt from columnsToMap.
		tblColumns.removeAll();

		// 
		// Now add a row to the table for each column
		// 
		createTableRows();
	}

	// 
	// Add a grid row for each column to map
	// 
	private void createTableRows() {
		try {
			// Make sure that every column get added to the table rows
			//
			tblColumns.setRedraw(false);
			// columnId counts positions in columnsToMap, so it matches the index into
			// columnFieldNames and, as a short, limits the grid to 32767 rows.
			short columnId = 0;
			Iterator iColumnToMap = columnsToMap.iterator();
			while (iColumnToMap.hasNext()) {
				ColumnToMap col = (ColumnToMap) iColumnToMap.next();
				addTableRow(col.getLabel(), columnId);
				++columnId;
			}
		} 
		finally {
			tblColumns.setRedraw(true);
		}
	}

	// 
	// Add row to the columns table
	// 
	private void addTableRow(String label, short columnId) {
		String[] rowValues = new String[] { label, getColumnValue(columnId) };
		TableItem tableItem = new TableItem(tblColumns, SWT.NONE);
		tableItem.setText(rowValues);
		// The row's index is stored as a Short, which the combo and popup listeners read back to
		// find their mapping.
		tableItem.setData(new Short(columnId));

		// A 1-pixel-wide image 19 pixels tall sets the row height so the combo editors fit in the
		// rows.
		Image image = new Image(null, 1, TableRowHeight);
		tableItem.setImage(image);

		// Combos are added only once a table exists. Before that the second cell holds the empty
		// text from getColumnValue.
		if (importFromTable != null) {
			TableEditor editor = new TableEditor(tblColumns);
			PopupCombo combo = new PopupCombo(tblColumns, SWT.NONE);
			// The chain combo data → TableItem → Short is how selectColumnMapping and the popup
			// listeners recover the row index.
			combo.setData(tableItem);
			combo.setText(rowValues[1]);
			combo.setImage(getColumnImage(columnId));
			combo.addSelectionListener(new IGenericListener() {
				public void handleEvent(IGenericEvent event) {
					PopupCombo control = (PopupCombo) event.getSender();
					try {
						selectColumnMapping(control);
					} catch (ProfitabilityManagementException e) {
						StringBuffer buffer = new StringBuffer();
						buffer.append(Resources.getString("ModelProperties.Select.Column.Mapping.ERROR.txt")); //$NON-NLS-1$
						buffer.append(Resources.getString("Initialize.ERROR.Details.txt")); //$NON-NLS-1$

						ExceptionHandler.showPMException(getShell(), buffer.toString(), e);						
					}
				}
			});
			editor.grabHorizontal = true;
			// The editor sits in column 1, the import-from column, and grabHorizontal stretches
			// the combo to the cell width.
			editor.setEditor(combo, tableItem, 1);
			tableEditors.add(editor);
		}
	}

	/**
	 * Returns "" with no table; otherwise it returns the name stored in the row's ColumnMapping.
	 */
	private String getColumnValue(short columnId) {
		if (importFromTable == null) {
			return ""; //$NON-NLS-1$
		} 
		else {
			return ((ColumnMapping) columnFieldNames.get(columnId))
					.getColumnName();
		}
	}

	/**
	 * A null column clears the mapping to "". With no table the call does nothing.
	 */
	private void setColumnValue(short columnId, Column column) {
		if (importFromTable == null)
			return;

		String columnName = "";
		if (column != null)
			columnName = column.getSasColumnName();

		ColumnMapping field = (ColumnMapping) columnFieldNames
				.get(columnId);
		field.setColumnName(columnName);
	}

	/**
	 * Returns an image path, not an image. The "_Missing" variant is used when the mapping is
	 * blank or its name is not found in the table; a lookup error is shown and then treated as not
	 * found.
	 */
	private String getColumnImage(short columnId) {
		if (importFromTable == null)
			return ""; //$NON-NLS-1$
		
		String value = getColumnValue(columnId);
		
		if (value == null || value.length() == 0)
			return ItemImages.getImagePath(TransactionTableColumn.class,
					"_Missing", 1); 
		
		// May have to look up the column
		Column column = null;
		try {
			column = importFromTable.getColumnByName(value);
		} catch (ProfitabilityManagementException e) {
			ExceptionHandler.showPMException(getShell(), Resources.getString("ImportTable.Select.Column.Image.ERROR.txt"), e); //$NON-NLS-1$
		}
		if (column == null)
			return ItemImages.getImagePath(TransactionTableColumn.class,
					"_Missing", 1); 
		else
			return ItemImages.getImagePath(column, 1);
	}

	/**
	 * Allowing both char and numeric accepts any column, char only needs type "C" and numeric only
	 * needs type "N", compared ignoring case. Allowing neither returns false, which leaves the
	 * popup empty.
	 */
	private boolean isColumnTypeValid(Column column, short columnId) {
		ColumnToMap columnToMap = (ColumnToMap) columnsToMap.get(columnId);
		if (columnToMap.isAllowChar()) {
			if (columnToMap.isAllowNumeric())
				return true; // allow both char and numeric
			return column.getSasColumnType().equalsIgnoreCase("C"); //$NON-NLS-1$
		} 
		else if (columnToMap.isAllowNumeric()) {
			return column.getSasColumnType().equalsIgnoreCase("N"); //$NON-NLS-1$
		}

		// we should not get here
		return false;
	}

	private void selectColumnMapping(PopupCombo control)
		throws ProfitabilityManagementException {
		short columnId = ((Short) ((TableItem) control.getData()).getData()).shortValue();

		// Only columns whose type suits this row are offered in the popup.
		Collection tableColumns = importFromTable.getColumns();

		ArrayList columns = new ArrayList();
		Iterator iColumn = tableColumns.iterator();
		while (iColumn.hasNext()) {
			Column column = (Column) iColumn.next();
			if (isColumnTypeValid(column, columnId))
				columns.add(column);
		}

		// The combo bounds are mapped from its parent's coordinates to display coordinates so the
		// popup opens over the combo.
		Rectangle popupRect = getShell().getDisplay().map(control.getParent(),
				null, control.getBounds());

		// Make sure the popup is wide enough for widget formatting
		popupRect.width = Math.max(popupRect.width, 403);

		PopupTable popup = new PopupTable(getShell());
		popup.setData(control);
		// Before showing, the row's current mapping is selected in the popup by a case-insensitive
		// name match.
		popup.addPreparePopupListener(new IGenericListener() {
			public void handleEvent(IGenericEvent event) {
				PopupTable popup = (PopupTable) event.getSender();

				PopupCombo control = (PopupCombo) popup.getData();
				short columnId = ((Short) ((TableItem) control.getData()).getData()).shortValue();
				String value = getColumnValue(columnId);

				// columnPopupViewer is a field replaced on every popup, so the listeners read the
				// viewer of the most recently built popup.
				ArrayList columns = (ArrayList) columnPopupViewer.getInput();
				Iterator iColumn = columns.iterator();
				while (iColumn.hasNext()) {
					Column column = (Column) iColumn.next();
					if (value.equalsIgnoreCase(column.getSasColumnName())) {
						columnPopupViewer.setSelection(new StructuredSelection(column));
						break;
					}
				}
			}
		});
		popup.addSelectedListener(new IGenericListener() {
			public void handleEvent(IGenericEvent event) {
				IStructuredSelection selected = (IStructuredSelection) columnPopupViewer.getSelection();
				if (selected != null && !selected.isEmpty()) {
					Column selectedColumn = (Column) selected.getFirstElement();
					PopupTable popup = (PopupTable) event.getSender();

					PopupCombo control = (PopupCombo) popup.getData();
					short columnId = ((Short) ((TableItem) control.getData()).getData()).shortValue();
					String currentImage = getColumnImage(columnId);
					setColumnValue(columnId, selectedColumn);
					String newImage = getColumnImage(columnId);
					if (newImage != currentImage)
						control.setImage(newImage);
					control.setText(getColumnValue(columnId));
					// Each change can complete or break the mapping set, so the OK state is
					// checked again.
					refreshCommandButtons();
				}
			}
		});

		// setup the rest of the table
		int totalWidth = Math.max(400, popupRect.width - 3);
		int nameWidth = (int) (totalWidth / 2.0);
		int descWidth = totalWidth - nameWidth;

		Table table = popup.getTable();
		table.setHeaderVisible(true);
		table.setLinesVisible(false);

		TableColumn column1 = new TableColumn(table, SWT.LEFT);
		column1.setText(Resources.getString("ImportDataTable.columnPopup.colName.txt")); //$NON-NLS-1$
		column1.setWidth(nameWidth);
		// These data keys are handed to TreeLabels below as the property name for each popup
		// column.
		column1.setData("name"); 
		TableColumn column2 = new TableColumn(table, SWT.LEFT);
		column2.setText(Resources.getString("ImportDataTable.columnPopup.colDescription.txt")); //$NON-NLS-1$
		column2.setWidth(descWidth);
		column2.setData("description"); 

		columnPopupViewer = new TableViewer(table);
		columnPopupViewer.setContentProvider(new TreeContent());
		TreeLabels labels = new TreeLabels(new String[] {
			(String) column1.getData(), (String) column2.getData() });
		columnPopupViewer.setLabelProvider(labels);
		// The input is the filtered ArrayList, which the prepare listener casts back to ArrayList.
		columnPopupViewer.setInput(columns);

		popup.open(popupRect);
	}

	private void prefillColumnMapping() throws ProfitabilityManagementException {
		for (short columnId = 0; columnId < columnsToMap.size(); columnId++) {
			// get the matching names for the column to try to match
			ColumnToMap columnToMap = (ColumnToMap) columnsToMap.get(columnId);
			// Each row's candidate names come from the subclass by target column id and are
			// applied by the row index.
			prefillColumnMapping(getColumnFieldPrefills(columnToMap.getColumnId()), columnId);
		}
	}

	/**
	 * Only blank mappings are filled. The first pass looks for an exact column name for each
	 * candidate in order. If none is found, a second pass takes the first table column whose name
	 * contains a candidate, case-sensitively. With "AMOUNT,AMT" and only TOTAL_AMOUNT in the
	 * table, the first pass finds nothing and the second picks TOTAL_AMOUNT.
	 */
	private void prefillColumnMapping(String strColumns, short columnId)
	throws ProfitabilityManagementException {
		// if the column mapping is blank, attempt to set a value from
		// table
		String value = getColumnValue(columnId);
		if (value.length() == 0) {
			// separator is optional in subclasses; fall back to the default
			String separator = null;
			try {
				separator = getPrefillMappingFieldSeparator();
			}
			catch (Exception ex) {
				// Any exception from the subclass is logged, and the default separator is used
				// instead.
				log.error(ex);
			}
			if (separator == null || separator.length() == 0) {
				separator = DefaultPrefillMappingFieldSeparator;
			}
			
			// String.split treats the separator as a regular expression, and the parts are not
			// trimmed, so "A, B" yields "A" and " B".
			String[] columns = strColumns.split(separator);
			
			// look for each value in the column names
			int iColumnNum = 0;
			for (; iColumnNum < columns.length; iColumnNum++) {
				Column matchExact = importFromTable.getColumnByName(columns[iColumnNum]);
				if (matchExact != null) {
					setColumnValue(columnId, matchExact);
					return;
				}
			}

			// look for each value embedded in column name
			for (iColumnNum = 0; iColumnNum < columns.length; iColumnNum++) {
				Iterator iColumn = importFromTable.getColumns().iterator();
				while (iColumn.hasNext()) {
					Column column = (Column) iColumn.next();
					if (column.getSasColumnName().indexOf(columns[iColumnNum]) >= 0) {
						setColumnValue(columnId, column);
						return;
					}
				}
			}
		}
	}

	/*****************************
	 * Members
	 *****************************/
	protected String destFilePath = ""; //$NON-NLS-1$

	protected IServer server;
	protected SimpleXmlWriter xmlWriter;

	protected PhysicalTable importFromTable = null;
	protected DOMElement helpElem = new DOMElement("HELP");

	/**
	 * These are the target columns in grid order, parallel to columnFieldNames, which holds the
	 * chosen source names.
	 */
	private ArrayList columnsToMap = new ArrayList();
	private ArrayList columnFieldNames = new ArrayList();

	private ImageTextLabel txtTable;
	private Button btnSelectTable;
	private Button btnPreviewData;
	private Table tblColumns;
	/**
	 * Holds one editor per row while a table is selected. They are disposed and cleared at each
	 * rebuild.
	 */
	private List tableEditors = new ArrayList();

	private TableViewer columnPopupViewer;

	private static final String DefaultPrefillMappingFieldSeparator = ","; //$NON-NLS-1$

	private static int Layout_LabelWidth = 100;

	private static final short TableRowHeight = 19;

	/**
	 * Shared by all instances and subclasses. close replaces it with the shell's last size, and
	 * createDialogArea overwrites its width.
	 */
	private static Point windowSize = new Point(500, 340);
	private static Point ShellSize_Minimum = new Point(450, 340);
	
	private final static Log log = LogFactory.getLog(ImportDataTable.class);
}
