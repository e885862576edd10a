/*
 * Shows the report definitions of a gallery transformation model in an editable table, with Add
 * and Remove actions reached from buttons, two popup menus and the Delete key. Add opens a modal
 * selector that starts at a remembered folder, fetches each chosen report definition through the
 * OMR adapter and inserts a row for it. Remove deletes the selected rows and reselects a nearby
 * row. A dialog cell editor on one column lets the user browse for a folder and stores that
 * folder's complete tree path. moveDataToView loads rows, and moveDataToStore writes them back
 * only after the table model listener has marked the data changed.
 */
package com.ralnoro.solutions.itms.visuals.gallery;

import com.ralnoro.etl.models.data.IDocument;
import com.ralnoro.etl.models.data.IFolder;
import com.ralnoro.etl.models.impl.OMRAdapter;
import com.ralnoro.metadata.remote.MdException;
import com.ralnoro.metadata.remote.Tree;
import com.ralnoro.metadata.remote.impl.DocumentImpl;
import com.ralnoro.solutions.itms.common.actions.BrowseFolderLocationAction;
import com.ralnoro.solutions.itms.models.data.ITMSDataUtil;
import com.ralnoro.solutions.itms.models.transformation.GalleryTransformationModel;
import com.ralnoro.solutions.itms.visuals.util.VisualUtil;
import com.ralnoro.workspace.MessageUtil;
import com.ralnoro.workspace.WAPanel;
import com.ralnoro.workspace.WAStandardDialog;
import com.ralnoro.workspace.WATextField;
import com.ralnoro.workspace.WAUndoManager;
import com.ralnoro.workspace.WAdminResource;
import com.ralnoro.workspace.Workspace;
import com.ralnoro.workspace.WsAbstractAction;
import com.ralnoro.workspace.WsButtonsLayout;
import com.ralnoro.workspace.WsDialogTableCellEditor;
import com.ralnoro.workspace.WsDialogTableCellEditorInterface;
import com.ralnoro.workspace.WsPopupMenuRequestListener;
import com.ralnoro.workspace.WsTable;
import com.ralnoro.workspace.WsUIUtilities;
import com.ralnoro.workspace.models.SimpleObject;
import com.ralnoro.workspace.models.impl.SimpleObjectImpl;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.rmi.RemoteException;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.CellEditor;
import javax.swing.JButton;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.KeyStroke;
import javax.swing.border.Border;
import javax.swing.border.CompoundBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.TableColumn;

public class ReportDefinitionsTablePanel extends WAPanel
{
	private static final long serialVersionUID = 1L;

	public final static int UP = 0;
	public final static int DOWN = 1;
	/**
	 * Resource bundle that supplies the titles, messages and action labels looked up by key in
	 * this panel.
	 */
	private static WAdminResource bundle = WAdminResource.getBundle(ReportDefinitionsTablePanel.class);

	private OMRAdapter m_omr = null;

	private GalleryTransformationModel m_galleryTransformationModel;
	protected ReportDefinitionsTableModel m_tableModel;
	/**
	 * Folder the selection dialog opens at, held as a one-element array of a folder SimpleObject;
	 * it stays null until some document's folder has been recorded.
	 */
	private Object[] m_rememberLastSelectedRDfolder = null;

	protected WsTable m_wsTable;
	protected JScrollPane m_JScrollPane;
	protected JPanel m_pnlButtons;
	protected JButton m_btnAdd;
	protected JButton m_btnRemove;

	private JPopupMenu m_mnuTablePopup;
	private JPopupMenu m_mnuViewportPopup;

	protected WsAbstractAction m_actAdd;
	protected WsAbstractAction m_actRemove;

	public ReportDefinitionsTablePanel(OMRAdapter omr, GalleryTransformationModel galleryTransformationModel)
	{
		super();
		m_galleryTransformationModel = galleryTransformationModel;
		m_omr = omr;
		// initialize must run before layoutWidgets, because layout adds the scroll pane and button
		// panel that initialize creates.
		initialize();
		layoutWidgets();
	}

	public void initialize()
	{
		// Actions come first: the table binds the Delete key to m_actRemove, and the buttons and
		// menus wrap both actions. updateActions runs last because it reads the table's selection.
		createActions();
		createReportDefinitionsTable();
		createButtonsPanel();
		createTablePopupMenu();
		createViewportPopupMenu();
		updateActions();
	}

	protected void createReportDefinitionsTable()
	{
		m_tableModel = new ReportDefinitionsTableModel(m_galleryTransformationModel);
		m_tableModel.addTableModelListener(createTableModelListener());

		m_wsTable = new WsTable(m_tableModel);
		m_wsTable.restoreSettings("InfoMapFiltersPanel");

		m_wsTable.setNonEditableCellBackground(VisualUtil.ITRMGrayColor);
		m_wsTable.getSelectionModel().addListSelectionListener(createTableSelectionListener());
		m_wsTable.setUndoManager(getWAUndoManager());
		m_wsTable.setColumnsReorderable(false);
		m_wsTable.setColumnHoldingEnabled(false);
		m_wsTable.setColumnHidingEnabled(false);
		m_wsTable.setRowHoldingEnabled(false);
		m_wsTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);

		// Pressing Delete while the table has focus runs the Remove action through this action and
		// input map pair.
		m_wsTable.getActionMap().put(m_actRemove, m_actRemove);
		m_wsTable.getInputMap().put(KeyStroke.getKeyStroke(KeyEvent.VK_DELETE, 0), m_actRemove);

		// Settings are saved under this same key by saveSettingsAndCleanUp.
		m_wsTable.restoreSettings("ReportDefinitionsTablePanel");
		m_wsTable.getSelectionModel().addListSelectionListener(createTableSelectionListener());
		m_tableModel.addTableModelListener(createTableModelListener());
		m_wsTable.setTablePopupMenuRequestListener(new TablePopupMenuListener());
		m_wsTable.setViewportPopupMenuRequestListener(new ViewportPopupMenuListener());

		// Install the folder browsing dialog cell editor on the third model column.
		int columnIndex = m_wsTable.convertColumnIndexToView(2);
		// The folder browsing editor is installed only if model column 2 maps to a view index
		// above 0; otherwise that column keeps its default editor.
		if (columnIndex > 0)
		{
			WsDialogTableCellEditor dialogCellEditor = new WsDialogTableCellEditor();
			dialogCellEditor.setDialog(new cDialogTableCellEditorImpl((WATextField) dialogCellEditor.getComponent()));
			// Closing the browse dialog ends the edit, so its returned path is committed at once.
			dialogCellEditor.setStopEditingOnDialogClose(true);
			TableColumn dialogCellColumn = m_wsTable.getColumnModel().getColumn(columnIndex);
			dialogCellColumn.setCellEditor(dialogCellEditor);
		}

		m_JScrollPane = new JScrollPane(m_wsTable);
	}

	protected void createButtonsPanel()
	{

		m_btnAdd = WsUIUtilities.createTextButton(m_actAdd);
		m_btnRemove = WsUIUtilities.createTextButton(m_actRemove);

		// The left panel stays empty, so both buttons sit right-aligned.
		JPanel pnlLeft = new JPanel(new WsButtonsLayout());
		JPanel pnlRight = new JPanel(new WsButtonsLayout());

		pnlRight.add(m_btnAdd);
		pnlRight.add(m_btnRemove);

		m_pnlButtons = new JPanel(new BorderLayout(10, 0));
		m_pnlButtons.add(pnlLeft, BorderLayout.WEST);
		m_pnlButtons.add(pnlRight, BorderLayout.EAST);

	}

	protected void layoutWidgets()
	{

		setLayout(new GridBagLayout());
		String borderTitle = bundle.getString("ReportDefinitionsTablePanel.Title.txt");
		Border outsideBorder = BorderFactory.createTitledBorder(borderTitle);
		Border insideBorder = BorderFactory.createEmptyBorder(0, 10, 5, 10);
		setBorder(new CompoundBorder(outsideBorder, insideBorder));

		// The table takes all spare width and height; the button row below grows only horizontally
		// and has a 5 pixel gap above it.
		add(m_JScrollPane, new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
		add(m_pnlButtons, new GridBagConstraints(0, 1, 1, 1, 1.0, 0.0, GridBagConstraints.EAST, GridBagConstraints.HORIZONTAL, new Insets(5, 0, 0, 0), 0, 0));

	}

	private void createTablePopupMenu()
	{
		m_mnuTablePopup = new JPopupMenu();

		addMenuItem(m_mnuTablePopup, m_actAdd);
		addMenuItem(m_mnuTablePopup, m_actRemove);
	}

	private void createViewportPopupMenu()
	{
		m_mnuViewportPopup = new JPopupMenu();

		addMenuItem(m_mnuViewportPopup, m_actAdd);
		addMenuItem(m_mnuViewportPopup, m_actRemove);
	}

	private boolean addMenuItem(JPopupMenu mnuPopup, WsAbstractAction action)
	{
		mnuPopup.add(WsUIUtilities.createMenuItem(action));
		return true;
	}

	public boolean validateData()
	{

		// Any open edit is committed first. If the editor refuses, for example because of an
		// invalid value, validation fails without a message.
		CellEditor editor = m_wsTable.getCellEditor();
		if ((editor != null) && !editor.stopCellEditing())
		{
			return false;
		}
		// At least one report definition row is required.
		if (m_tableModel.getRowCount() <= 0)
		{
			MessageUtil.displayMessage(bundle.getString("ReportDefinitionsTablePanel.Validate.RequiredReportDefinition.txt"), bundle.getString("Common.Select.txt"), JOptionPane.ERROR_MESSAGE);
			return false;
		}

		return true;
	}

	public void moveDataToView()
	{
		m_tableModel.moveDataToModel();
		if (m_tableModel.getRowCount() > 0)
		{
			m_wsTable.selectRow(0);
		}
		// The changed flag is cleared after loading, so table model events raised by the load do
		// not count as user edits.
		setDataChanged(false);
	}

	public void moveDataToStore()
	{
		// Nothing is written when no edit has marked the data changed since the last load or
		// store.
		if (!hasDataChanged())
		{
			return;
		}
		m_tableModel.moveDataToStore();
		setDataChanged(false);
	}

	public void updateWorkspaceUIComponents(boolean bActive)
	{
		super.updateWorkspaceUIComponents(bActive);
		m_actAdd.setActive(bActive);
		m_actRemove.setActive(bActive);
	}

	public void setEditable(boolean bEditable)
	{
		super.setEditable(bEditable);
		m_wsTable.setEditable(bEditable);
		// Sorting and row reordering are allowed only while the panel is editable. updateActions
		// then re-derives whether Add and Remove are enabled.
		m_wsTable.setSortingEnabled(bEditable);
		m_wsTable.setRowsReorderable(bEditable);
		updateActions();
	}

	public void saveSettingsAndCleanUp()
	{
		m_wsTable.saveSettings("ReportDefinitionsTablePanel");
	}

	public void setWAUndoManager(WAUndoManager mgrUndo)
	{
		super.setWAUndoManager(mgrUndo);
		// Keeps the table's undo manager in line with the panel's; the table got the manager in
		// place at construction time.
		m_wsTable.setUndoManager(mgrUndo);
	}

	protected WsTable getWsTable()
	{
		return m_wsTable;
	}

	public IDocument getDocumentForRow(int iRow)
	{
		// Model column 3 holds the row's IDocument.
		return (IDocument) m_tableModel.getValueAt(iRow, 3);
	}

	public IDocument getDocumentForSelected()
	{
		int iRow = -1;

		// The first row that has selected cells wins. With no selected cells, the table's selected
		// row is used, and null is returned when the resulting model row is negative.
		int[] aSelectedRows = m_wsTable.getSelectedRowsFromSelectedCells();
		if (aSelectedRows.length > 0)
		{
			iRow = m_wsTable.convertRowIndexToModel(aSelectedRows[0]);
		}
		else
		{
			iRow = m_wsTable.convertRowIndexToModel(m_wsTable.getSelectedRow());
		}
		if (iRow >= 0)
			return getDocumentForRow(iRow);
		else
			return null;
	}

	protected void showReportDefinitionSelectionDialog()
	{
		ReportDefinitionSelector reportDefinitionSelector = new ReportDefinitionSelector();
		// The start folder is chosen in this order: the folder already remembered, else the folder
		// of the selected row's document, else the folder of the first row's document. With an
		// empty table and no selection it stays null.
		if (m_rememberLastSelectedRDfolder == null)
		{
			lastSelectedObject(getDocumentForSelected());
		}
		if ((m_rememberLastSelectedRDfolder == null) && ((m_tableModel.getRowCount() > 0)))
		{
			lastSelectedObject(getDocumentForRow(0));
		}
		reportDefinitionSelector.setLastSelectedObjects(m_rememberLastSelectedRDfolder);
		WAStandardDialog dialog = new WAStandardDialog(Workspace.getWorkspace(), bundle.getString("ReportDefinitionsTablePanel.ReportDefinitionSelectionDialog.Title.txt"), true, reportDefinitionSelector);
		dialog.setHelpProduct("itmsdis");
		dialog.setHelpTopic("itms-gt-select-rptdefs");
		dialog.setPreferredSize(new Dimension(450, 450));
		dialog.setResizable(true);
		dialog.show();
		// Rows are added only when the dialog returns 1; any other return value leaves the table
		// unchanged.
		if (dialog.getReturnValue() == 1)
		{
			dialog.dispose();
			addReportDefinitions(reportDefinitionSelector.getSelectedObjects());
		}
		dialog.dispose();

	}

	protected ListSelectionListener createTableSelectionListener()
	{
		return new cTableSelectionListener();
	}

	protected TableModelListener createTableModelListener()
	{
		return new cTableModelListener();
	}

	private class TablePopupMenuListener implements WsPopupMenuRequestListener
	{
		public void popupMenuRequested(MouseEvent ev)
		{
			m_mnuTablePopup.show((Component) ev.getSource(), ev.getX(), ev.getY());
		}
	}

	private class ViewportPopupMenuListener implements WsPopupMenuRequestListener
	{
		public void popupMenuRequested(MouseEvent ev)
		{
			m_mnuViewportPopup.show((Component) ev.getSource(), ev.getX(), ev.getY());
		}
	}

	protected class cTableSelectionListener implements ListSelectionListener
	{
		public void valueChanged(ListSelectionEvent e)
		{
			updateActions();
		}
	}

	/**
	 * Marks the panel changed on any table model event, but only while the panel is listening for
	 * changes.
	 */
	protected class cTableModelListener implements TableModelListener
	{
		public void tableChanged(TableModelEvent e)
		{
			if (isListeningForChanges())
			{
				setDataChanged(true);
			}
		}
	}

	/**
	 * Wraps the document's folder as a SimpleObject of type "Folder", in the form the selector
	 * expects. A null document leaves the remembered folder unchanged.
	 */
	private void lastSelectedObject(IDocument iDocument)
	{
		if (iDocument != null)
		{
			IFolder iFolder = iDocument.getFolder();
			SimpleObject lastSelectedObjectsFolder = new SimpleObjectImpl(iFolder.getName(), iFolder.getID(), iFolder.getOMRType(), "Folder");
			m_rememberLastSelectedRDfolder = new Object[]
			{ lastSelectedObjectsFolder, };
		}
	}

	private void addReportDefinitions(Object[] selectedObjects)
	{
		try
		{
			// Only objects whose public type is "ITReportDefinition" become rows. The folder of
			// each added document is remembered, so after a multi-selection the last one added
			// decides where the next dialog opens.
			for (int i = 0; i < selectedObjects.length; i++)
			{
				SimpleObject simpleObject = (SimpleObject) selectedObjects[i];
				if (simpleObject.getPublicType().equals("ITReportDefinition"))
				{
					DocumentImpl documentImpl = (DocumentImpl) m_omr.acquireOMRObject(simpleObject.getID(), simpleObject.getMetadataType());
					IDocument iDocument = (IDocument) m_omr.acquireObjectUsingTemplate(documentImpl);
					lastSelectedObject(iDocument);
					List lRowValues = m_tableModel.createRowValues(iDocument);
					// A null row from the table model skips that document.
					if (lRowValues != null)
					{
						// New rows go in at the model index of the last selected row, pushing that
						// row down; with no selection they are appended after the current last
						// row.
						int iRow = m_wsTable.convertRowIndexToModel(m_wsTable.getLastSelectedRow());
						if (iRow == -1)
						{
							iRow = m_tableModel.getRowCount();
						}
						m_tableModel.insertRow(iRow, lRowValues);
					}
				}
			}
		}
		catch (RemoteException e)
		{
			e.printStackTrace();
		}
		catch (MdException e)
		{
			e.printStackTrace();
		}
	}

	private void deleteSelectedRows()
	{

		// The open edit must be committed before rows are removed; if the editor refuses, nothing
		// is deleted.
		if (!m_wsTable.stopCellEditing())
		{
			return;
		}
		int[] aSelectedRows = m_wsTable.getSelectedRowsFromSelectedCells();
		// Rows are deleted from the highest selected view index down, so the lower view indices
		// still point at their original rows when they are converted.
		for (int iSelectedRow = aSelectedRows.length - 1; iSelectedRow >= 0; iSelectedRow--)
		{
			int iRow = m_wsTable.convertRowIndexToModel(aSelectedRows[iSelectedRow]);
			m_tableModel.deleteDocumentRow(iRow);
		}
		// Reselects the row that now sits where the last selected row's block began, clamped to
		// the new last row. Example: view rows 2, 3 and 4 selected in 7 rows gives 4 - 2 = 2, and
		// min(2, 3) = 2. With 5 rows it gives min(2, 1) = 1.
		int iRow = Math.min(aSelectedRows[aSelectedRows.length - 1] - (aSelectedRows.length - 1), m_wsTable.getRowCount() - 1);
		if (iRow >= 0)
		{
			m_wsTable.selectRow(iRow);
		}
	}

	protected void createActions()
	{
		m_actAdd = new cAddAction();
		m_actRemove = new cRemoveAction();
	}

	protected void updateActions()
	{

		// Selection is read in view row indices.
		int[] aSelectedRows = m_wsTable.getSelectedRowsFromSelectedCells();
		boolean bEditable = isEditable();
		boolean bSelected = aSelectedRows.length > 0;
		boolean bNotFirst = bSelected;
		boolean bNotLast = bSelected;
		int iLastRow = m_wsTable.getRowCount() - 1;
		int nSelectedRows = aSelectedRows.length;
		for (int iSelectedRow = 0; iSelectedRow < nSelectedRows; iSelectedRow++)
		{
			if (aSelectedRows[iSelectedRow] == 0)
			{
				// the first row is selected
				bNotFirst = false;
			}
			if (aSelectedRows[iSelectedRow] == iLastRow)
			{
				// the last row is selected
				bNotLast = false;
			}
		}
		// Remove needs an editable panel and at least one selected row; Add needs only an editable
		// panel.
		m_actRemove.setEnabled(bEditable && bSelected);
		m_actAdd.setEnabled(bEditable);

	}

	protected class cAddAction extends WsAbstractAction
	{
		private static final long serialVersionUID = 5990043231238610012L;

		public cAddAction()
		{
			super(bundle, "ReportDefinitionsTablePanel.Add", 0);
		}

		public void actionPerformed(ActionEvent e)
		{
			showReportDefinitionSelectionDialog();
		}
	}

	protected class cRemoveAction extends WsAbstractAction
	{
		private static final long serialVersionUID = -7651761145339509229L;

		public cRemoveAction()
		{
			super(bundle, "ReportDefinitionsTablePanel.Remove", 0);
		}

		public void actionPerformed(ActionEvent e)
		{
			deleteSelectedRows();
		}
	}

	/**
	 * Editor dialog for the folder column. It opens the folder browser from the current cell text
	 * and returns the text that becomes the cell's new value.
	 */
	protected class cDialogTableCellEditorImpl implements WsDialogTableCellEditorInterface
	{

		/**
		 * Text field of the owning dialog cell editor; it is seeded with the cell's value and
		 * handed to the browse action.
		 */
		private WATextField m_waTextField = null;

		public cDialogTableCellEditorImpl(WATextField waTextField)
		{
			m_waTextField = waTextField;
		}

		@Override
		public String showDialog(JTable tbl, int iRow, int iCol, String sValue)
		{
			// convert the view row to model row
			iRow = ((WsTable) tbl).convertRowIndexToModel(iRow);

			m_waTextField.setText(sValue);
			BrowseFolderLocationAction browseFolderLocationAction = new BrowseFolderLocationAction(m_waTextField);
			// Runs the browse action directly with a null event, so the folder browser opens right
			// away.
			browseFolderLocationAction.actionPerformed(null);
			Tree selectedTree = browseFolderLocationAction.getSelectedTree();
			// When the browse yields no tree, the original value is returned and the cell is
			// unchanged. When it yields one, the cell gets the complete path built by
			// ITMSDataUtil; if building the path throws, null is returned.
			if (selectedTree != null)
			{
				String newSelectedPath = null;
				try
				{
					StringBuffer path = new StringBuffer();
					ITMSDataUtil.getCompleteTreePath(selectedTree, path);
					newSelectedPath = path.toString();
				}
				catch (RemoteException e)
				{
					e.printStackTrace();
				}
				catch (MdException e)
				{
					e.printStackTrace();
				}
				return newSelectedPath;
			}

			return sValue;
		}

	}
}
