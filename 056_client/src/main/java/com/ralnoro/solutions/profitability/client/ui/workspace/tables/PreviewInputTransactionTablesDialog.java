package com.ralnoro.solutions.profitability.client.ui.workspace.tables;

import com.ralnoro.solutions.profitability.client.Application;
import com.ralnoro.solutions.profitability.client.interfaces.IInputColumnModel;
import com.ralnoro.solutions.profitability.client.ui.application.ItemImages;
import com.ralnoro.solutions.profitability.client.ui.application.PreviewDataDialog;
import com.ralnoro.solutions.profitability.client.ui.viewers.PreviewInputColumnLabelProvider;
import com.ralnoro.solutions.profitability.client.ui.viewers.PreviewInputColumnModel;
import com.ralnoro.solutions.profitability.client.ui.viewers.PreviewInputLabelProvider;
import com.ralnoro.solutions.profitability.client.ui.viewers.PreviewInputTableModel;
import com.ralnoro.solutions.profitability.common.core.data.metadata.Column;
import com.ralnoro.solutions.profitability.common.core.data.metadata.PhysicalTable;
import com.ralnoro.solutions.profitability.common.core.data.model.DimensionMember;
import com.ralnoro.solutions.profitability.common.core.exceptions.base.ProfitabilityManagementException;
import com.ralnoro.solutions.profitability.common.core.interfaces.IServer;
import com.ralnoro.solutions.profitability.common.core.services.PreviewInputTableDataService;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Hashtable;
import java.util.Iterator;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.TableColumn;

/**
 * The Class PreviewInputTransactionTablesDialog.
 */
public class PreviewInputTransactionTablesDialog extends PreviewDataDialog {
	
	/** The transaction table. */
	private PhysicalTable transactionTable;
	
	/**
	 * Instantiates a new preview input transaction tables dialog.
	 * 
	 * @param parentShell the parent shell
	 */
	public PreviewInputTransactionTablesDialog(Shell parentShell) {
		super(parentShell);
	}
	
	/**
	 * Instantiates a new preview input transaction tables dialog.
	 * 
	 * @param parentShell the parent shell
	 * @param server the server
	 */
	public PreviewInputTransactionTablesDialog(Shell parentShell, IServer server) {
		super(parentShell, server);
	}
	
	/**
	 * Instantiates a new preview input transaction tables dialog.
	 * 
	 * @param parentShell the parent shell
	 * @param server the server
	 * @param selected the selected
	 */
	public PreviewInputTransactionTablesDialog(Shell parentShell, IServer server, PhysicalTable selected) {
		super(parentShell, server);
		transactionTable = selected;
		service = new PreviewInputTableDataService(this.server, transactionTable);
	}
	
	/**
	 * Gets the total number of records.
	 * 
	 * @return the total number of records
	 */
	protected long getTotalNumberOfRecords() {
		return 0;
	}
	
	/**
	 * Fetch viewer input collection.
	 * 
	 * @return the preview input table model
	 * 
	 * @throws ProfitabilityManagementException the profitability management exception
	 */
	protected PreviewInputTableModel fetchViewerInputCollection() throws ProfitabilityManagementException {
		if (service == null) {
			service = new PreviewInputTableDataService(server, transactionTable);
		}
		
		// Fetches at most defaultNumOfItemsToPreview rows. The service is created lazily here
		// because the shorter constructors never set it; with those constructors transactionTable
		// is still null when this runs.
		ArrayList tables = service.previewInputTable(defaultNumOfItemsToPreview);
		model = new PreviewInputTableModel(tables);
		
		// The row label provider is rebuilt on every fetch so that it reads the model just
		// created, not an earlier one.
		pageGeneral.tableViewer.setLabelProvider(new PreviewInputLabelProvider(model));
		
		return model;
	}
	
	/**
	 * Fetch page columns viewer input collection.
	 * 
	 * @return the preview input column model, or null if it cannot be built
	 */
	protected IInputColumnModel fetchPageColumnsViewerInputCollection() {
		PreviewInputColumnModel columns = null;
		try {
			// Any failure while reading the table's columns yields null instead of an exception,
			// so callers must handle a null model.
			columns = new PreviewInputColumnModel(transactionTable.getColumns());
		} catch (Exception e) {
			return null;
		}
		return columns;
	}
	
	/**
	 * Creates the dialog area.
	 * 
	 * @param parent the parent
	 * 
	 * @return the control
	 */
	protected Control createDialogArea(Composite parent) {
		Composite container = (Composite) super.createDialogArea(parent);
		getShell().setMinimumSize(ShellSize_Minimum);
		getShell()
		    .setImage(ItemImages.createImage(getShell().getDisplay(), PreviewDataDialog.class, 1));
		// The title needs both the table name and its library name, so transactionTable must have
		// been set by the three-argument constructor before the dialog opens.
		String[] labelMessage = new String[] { transactionTable.getName(), transactionTable.getSasLibrary().getName() };
		String title = java.text.MessageFormat.format(
		    com.ralnoro.solutions.profitability.client.ui.application.Resources.getString("PreviewDataDialog.Title.fmt"), (Object[]) labelMessage).toString(); //$NON-NLS-1$
		getShell().setText(title);
		
		// The preview components must exist before the column page fields below are filled in.
		createPreviewComponents();
		
		// initialize view
		pageColumns.txtName.setText(transactionTable.getName());
		pageColumns.txtRepository.setText(transactionTable.getRepository().getName());
		pageColumns.txtSASLibrary.setText(transactionTable.getSasLibrary().getLibref());
		pageColumns.txtSASTable.setText(transactionTable.getSasTableName());
		// This provider is built with a null column model; it reads each row as a list of strings
		// rather than through a model.
		pageColumns.tableViewer.setLabelProvider(new PreviewInputTransactionTableColumnLabelProvider());
		
		container.setLayout(new FormLayout());
		placePreviewTableTabs(container);
		
		return container;
	}
	
	/**
	 * Creates the buttons for button bar.
	 * 
	 * @param parent the parent
	 */
	protected void createButtonsForButtonBar(Composite parent) {
		super.createButtonsForButtonBar(parent);
		
		// Create our single button
		okButton = createButton(parent, IDialogConstants.OK_ID,
		    com.ralnoro.solutions.profitability.client.ui.application.Resources.getString("PreviewDataDialog.OK.Button.txt"), true); //$NON-NLS-1$
		
		GridData data = (GridData) okButton.getLayoutData();
		// The OK button gets a fixed width hint of 90 pixels, applied after the base class has
		// created its own buttons.
		data.widthHint = 90;
		
		// The shell is sized here, after the button bar exists, to 800 by 400; the minimum of 400
		// by 400 is set in createDialogArea.
		getShell().setSize(Initial_Window_Size);
	}
	
	/**
	 * Creates the table columns.
	 * 
	 * @throws ProfitabilityManagementException the profitability management exception
	 */
	protected void createTableColumns() throws ProfitabilityManagementException {
		super.createTableColumns();
		
		Collection c = transactionTable.getColumns();
		
		TableColumn tableColumn = null;
		Iterator iter = c.iterator();
		while (iter.hasNext()) {
			Column column = (Column) iter.next();
			
			// create the column
			tableColumn = new TableColumn(pageGeneral.table, SWT.LEFT);
			tableColumn.setWidth(120);
			
			SelectionListener columnSorter = new ColumnSorter();
			tableColumn.addSelectionListener(columnSorter);
			
			tableColumn.setText(column.getSasColumnName());
			final Image columnImage = getColumnImage(column);
			tableColumn.setImage(columnImage);
			tableColumn.addDisposeListener(new DisposeListener() {
				public void widgetDisposed(DisposeEvent e) {
					columnImage.dispose();
				}
			});
		}
	}
	
	/**
	 * Gets the column image.
	 * 
	 * @param column the column
	 * 
	 * @return the column image
	 */
	private Image getColumnImage(Column column) {
		String imagePath = "";
		String columnName = column.getSasColumnName();
		
		boolean isColumnNumeric = false;
		// A column of type "N" always gets the numeric icon, whatever its name.
		if (column.getSasColumnType().equalsIgnoreCase("N"))
			isColumnNumeric = true;
		if (isColumnNumeric) {
			return Application.imageDescriptorFromPlugin("Source/content/images/Item.ColumnNumeric.SmallImage.png").createImage();
		}
		
		if (columnName.equalsIgnoreCase("Time") || columnName.equalsIgnoreCase("Period")) {
			imagePath = "Source/content/images/Item.ColumnText.SmallImage.png";
		} else if (columnName.indexOf("Assignment") >= 0 || columnName.indexOf("Rule") >= 0) {
			imagePath = "Source/content/images/Item.ColumnText.SmallImage.png";
		} else if (columnName.equalsIgnoreCase("id")) {
			imagePath = "Source/content/images/Item.ColumnText.SmallImage.png";
		} else if (columnName.equalsIgnoreCase("AMT") || columnName.equalsIgnoreCase("Amount")
		    || columnName.equalsIgnoreCase("Count") || columnName.equalsIgnoreCase("Balance")) {
			// A non-numeric amount-like column only gets an icon here when its type is "C". Any
			// other type leaves imagePath empty and falls through to the lookup below with "".
			if (column.getSasColumnType().equalsIgnoreCase("C")) {
				return Application.imageDescriptorFromPlugin("Source/content/images/Item.ColumnText.SmallImage.png").createImage();
			}
		} else
			imagePath = ItemImages.getImagePath(DimensionMember.class, 1);
		
		// A new Image is created on every call and handed to the table column without being cached
		// here.
		return Application.imageDescriptorFromPlugin(imagePath).createImage();
	}
	
	/** The model. */
	private PreviewInputTableModel model = null;
	
	/** The service. */
	private PreviewInputTableDataService service = null;
	
	/** The shell size_ minimum. */
	private static final Point ShellSize_Minimum = new Point(400, 400);
	
	/** The initial_ window_ size. */
	private static final Point Initial_Window_Size = new Point(800, 400);
	
	/**
	 * The Class PreviewInputTransactionTableColumnLabelProvider.
	 */
	private class PreviewInputTransactionTableColumnLabelProvider extends PreviewInputColumnLabelProvider {
		
		/**
		 * Instantiates a new preview input transaction table column label provider.
		 * 
		 * @param md the md
		 */
		public PreviewInputTransactionTableColumnLabelProvider(PreviewInputColumnModel md) {
			super(md);
		}
		
		/**
		 * Instantiates a new preview input transaction table column label provider.
		 */
		public PreviewInputTransactionTableColumnLabelProvider() {
			super(null);
		}
		
		/* (non-Javadoc)
		 * @see com.ralnoro.solutions.profitability.client.ui.viewers.
		 * PreviewInputColumnLabelProvider#getColumnImage
		 * (java.lang.Object, int)
		 */
		public Image getColumnImage(Object element, int columnIndex) {
			String imagePath = "";
			String columnName = ""; //$NON-NLS-1$
			String colomnType = ""; //$NON-NLS-1$
			
			// Only want image when column index 0
			Image image = null;
			switch (columnIndex) {
				case 0:
					columnName = this.getColumnName(element, columnIndex);
					ArrayList columns = (ArrayList) element;
					// A row holds the column's values followed by its type, so the last index is
					// size minus one. For example, a row of five entries has its type at index 4.
					int columnLen = columns.size() - 1;
					// the last entry of the row holds the column type
					colomnType = this.getColumnName(element, columnLen);
					
					// determine the image according to columnName
					if (columnName.equalsIgnoreCase("Time") || columnName.equalsIgnoreCase("Period")) {
						imagePath = "Source/content/images/Item.ColumnText.SmallImage.png";
					} else if (columnName.equalsIgnoreCase("AssignmentRule") || columnName.equalsIgnoreCase("ID")) {
						imagePath = "Source/content/images/Item.ColumnText.SmallImage.png";
					} else if (colomnType.equalsIgnoreCase("N"))
					{
						imagePath = "Source/content/images/Item.ColumnNumeric.SmallImage.png";
					} else if (colomnType.equalsIgnoreCase("C")) {
						imagePath = ItemImages.getImagePath(DimensionMember.class, 1);
					} else if (columnName.equalsIgnoreCase("AMT") || columnName.equalsIgnoreCase("Amount")
					    || columnName.equalsIgnoreCase("Count") || columnName.equalsIgnoreCase("Balance")) {
						imagePath = "Source/content/images/Item.ColumnNumeric.SmallImage.png";
					}
					
					// An empty path means no rule matched, and the column shows no icon.
					if (imagePath.length() > 0) {
						// Images are cached by path so that each distinct icon is created once per
						// provider and freed in dispose.
						if (!this.images.containsKey(imagePath)) {
							this.images.put(imagePath, Application.imageDescriptorFromPlugin(imagePath).createImage()); //$NON-NLS-1$
						}
						image = (Image) this.images.get(imagePath);
					} else {
						image = null;
					}
					break;
				
				default:
					break;
			}
			
			return image;
		}
		
		/* (non-Javadoc)
		 * @see
		 * com.ralnoro.solutions.profitability.client.ui.viewers.
		 * PreviewInputColumnLabelProvider#dispose()
		 */
		public void dispose() {
			super.dispose();
			// This disposes every cached image. The images are owned by this provider, so none may
			// be used after dispose.
			Iterator iImage = this.images.values().iterator();
			while (iImage.hasNext()) {
				Image image = (Image) iImage.next();
				image.dispose();
			}
			this.images.clear();
		}
		
		/* (non-Javadoc)
		 * @see
		 * com.ralnoro.solutions.profitability.client.ui.viewers.
		 * PreviewInputColumnLabelProvider
		 * #getText(java.lang.Object)
		 */
		public String getText(Object element) {
			return super.getText(element);
		}
		
		/**
		 * Gets the column name.
		 * 
		 * @param element the element
		 * @param columnIndex the column index
		 * 
		 * @return the column name
		 */
		private String getColumnName(Object element, int columnIndex) {
			ArrayList columns = (ArrayList) element;
			return (String) columns.get(columnIndex);
		}
		
		/** The images. */
		private java.util.Hashtable images = new java.util.Hashtable();
		
		/** The column. */
		TableColumn column = null;
	}
	
}
