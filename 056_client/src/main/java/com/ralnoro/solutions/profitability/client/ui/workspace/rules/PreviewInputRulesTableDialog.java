/*
 * Shows a preview dialog for one physical table, with a data page of sample rows fetched through a
 * preview service and a columns page of the table's column metadata. The two-argument constructor
 * stores the table and builds the service. createDialogArea then titles the shell, fills the
 * columns-page fields from the table and lays out the tabs. createTableColumns adds a sortable,
 * icon-bearing column per table column, and fetchViewerInputCollection loads rows into a model
 * that also feeds the row label provider. Column icons follow type-and-name rules in both
 * getColumnImage and the inner label provider, which caches its images by path.
 */
package com.ralnoro.solutions.profitability.client.ui.workspace.rules;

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
import com.ralnoro.solutions.profitability.common.core.data.model.AssignmentRule;
import com.ralnoro.solutions.profitability.common.core.data.model.BehaviorTable;
import com.ralnoro.solutions.profitability.common.core.data.model.TransactionTableGroup;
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
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.TableColumn;

/**
 * Dialog that previews a physical table's rows and its column metadata.
 */
public class PreviewInputRulesTableDialog extends PreviewDataDialog {

	/**
	 * Leaves both physicalTable and service null, so fetchViewerInputCollection hits a
	 * NullPointerException inside its try block and returns null.
	 */
	public PreviewInputRulesTableDialog(Shell parentShell) {
		super(parentShell);		
	}
	public PreviewInputRulesTableDialog(Shell parentShell,IServer server,  PhysicalTable selected) {
		super(parentShell, server);
		this.physicalTable = selected;
		// The service is built from the inherited server field, so this line must follow the super
		// call that receives the server.
		service = new PreviewInputTableDataService(this.server, physicalTable);
	}

	@Override
	protected long getTotalNumberOfRecords() {
		// Reports zero records whatever the table holds.
		return 0;
	}
	
	@Override
	protected PreviewInputTableModel fetchViewerInputCollection() {
		try {
			// Any exception from the service is swallowed, and the caller gets null instead of a
			// model.
			final ArrayList tables = service.previewInputTable(defaultNumOfItemsToPreview);
			model = new PreviewInputTableModel(tables);
			// A new label provider is installed on each fetch so that it reads the model just
			// built rather than an earlier one.
			pageGeneral.tableViewer.setLabelProvider(new PreviewInputLabelProvider(model));
			
		} catch (Exception e) {			
			return null;
		}
		return model;
	}
	/**
	 * The shell title, images and column page text all read from physicalTable. The one-argument
	 * constructor leaves it null, so this would fail with that constructor.
	 */
	protected Control createDialogArea(Composite parent) {
		// Create the top container
		final Composite container = (Composite) super.createDialogArea(parent);
		
		// Keeps the shell at least 400 by 400 pixels.
		getShell().setMinimumSize(ShellSize_Minimum);
		getShell().setImage(ItemImages.createImage(getShell().getDisplay(),PreviewDataDialog.class, 1));
		// Table name and SAS library name fill the title format's first and second arguments, in
		// that order.
		final String labelMessage[] = { 
				physicalTable.getName(), physicalTable.getSasLibrary().getName()
		};
		final String title = MessageFormat.format(com.ralnoro.solutions.profitability.client.ui.application.Resources.getString("PreviewDataDialog.Title.fmt"), (Object[])labelMessage).toString();
		getShell().setText(title);
		
		createPreviewComponents();
		
		pageColumns.txtName.setText(physicalTable.getName());		
		pageColumns.txtRepository.setText(physicalTable.getRepository().getName());
		// The columns page shows the library's libref, while the title uses the library's name.
		pageColumns.txtSASLibrary.setText(physicalTable.getSasLibrary().getLibref());
		pageColumns.txtSASTable.setText(physicalTable.getSasTableName());	
		
		// This provider is built with a null model and only overrides the icons;
		// fetchPageColumnsViewerInputCollection sets a different provider on the same viewer, so
		// whichever runs last decides the icons.
		pageColumns.tableViewer.setLabelProvider(new RulesColumnsPreviewInputLabelProvider());		
		container.setLayout(new FormLayout());
		
		placePreviewTableTabs(container);

		return container;
	}
	
	protected void createButtonsForButtonBar(Composite parent) {
		super.createButtonsForButtonBar(parent);
		// JFace's createButton gives the button GridData layout data, which makes the cast below
		// valid.
		okButton = createButton(parent, IDialogConstants.OK_ID, com.ralnoro.solutions.profitability.client.ui.application.Resources.getString("PreviewDataDialog.OK.Button.txt"), true);
		GridData data = (GridData) okButton.getLayoutData();
		data.widthHint = 90;
		// Resizes the shell to 800 by 400 each time the buttons are created, overriding earlier
		// sizing.
		getShell().setSize(Initial_Window_Size);
	}
	protected void createTableColumns() throws ProfitabilityManagementException {
		// Columns from the superclass come first, then one column per physical column in the
		// collection's iteration order.
		super.createTableColumns();	
		final Collection c = physicalTable.getColumns();
		TableColumn tableColumn = null;
		Column column = null;
		for (Iterator iter = c.iterator(); iter.hasNext(); ) {
			column = (Column) iter.next();
			tableColumn = new TableColumn(pageGeneral.table, SWT.LEFT);
			tableColumn.setWidth(175);
			// Each column gets its own sorter instance.
			final SelectionListener columnSorter = new PreviewDataDialog.ColumnSorter();
			tableColumn.addSelectionListener(columnSorter);
			tableColumn.setText(column.getSasColumnName());
			// getColumnImage creates a fresh Image per column; SWT images hold native resources,
			// so the dispose listener below frees each one with its column.
			final Image columnImage = getColumnImage(column);
			tableColumn.setImage(columnImage);
			tableColumn.addDisposeListener(new DisposeListener() {
				public void widgetDisposed(DisposeEvent e) {
					columnImage.dispose();
				}
			});
		}
	}
	
	protected IInputColumnModel fetchPageColumnsViewerInputCollection() {	
		try {
			// On failure, the error message is printed and null is returned, leaving the viewer
			// without input.
			final PreviewInputColumnModel columns = new PreviewInputColumnModel(physicalTable.getColumns());
			pageColumns.tableViewer.setLabelProvider(new PreviewInputColumnLabelProvider(columns));
			return columns;
		} catch (Exception e) {
			System.out.println(e.getMessage());
		}
		return null;
	}
	
	/**
	 * The type check comes first: "N" in any case gives the numeric icon. Otherwise the name is
	 * tested in order. TableGroup and AssignmentRule match ignoring case, while "Behavior" is a
	 * case-sensitive substring test. Only after these does type "C" give the text icon. For
	 * example, a "C" column named "SourceBehaviorId" gets the behavior-table icon, not the text
	 * icon. Every call creates a new Image that the caller must dispose.
	 */
	private Image getColumnImage(Column column) {
		String imagePath = "";
		String columnName = column.getSasColumnName();
		boolean isColumnNumeric = false;
        if(column.getSasColumnType().equalsIgnoreCase("N"))
            isColumnNumeric = true;
        
		if( !isColumnNumeric)
		{
			if( columnName.equalsIgnoreCase("TableGroup"))
			{
				imagePath = ItemImages.getImagePath(TransactionTableGroup.class, 1);
			}
			else if( columnName.equalsIgnoreCase("AssignmentRule"))
			{
				imagePath = ItemImages.getImagePath(AssignmentRule.class, 1);
			}
			else if(columnName.indexOf("Behavior") >= 0)
			{
				imagePath = ItemImages.getImagePath(BehaviorTable.class, 1);
			}
			else if(column.getSasColumnType().equalsIgnoreCase("C") )
			{
				return Application.imageDescriptorFromPlugin("Source/content/images/Item.ColumnText.SmallImage.png").createImage();
			}
			return Application.imageDescriptorFromPlugin(imagePath).createImage();
		}
		else
			return Application.imageDescriptorFromPlugin("Source/content/images/Item.ColumnNumeric.SmallImage.png").createImage();
	}
	
	/**
	 * Picks icons for rows of the columns page and caches each created Image by key, so repeated
	 * rows share one Image until dispose.
	 */
	private class RulesColumnsPreviewInputLabelProvider extends PreviewInputColumnLabelProvider {
		public RulesColumnsPreviewInputLabelProvider() {
			super(null);			
		}

		public RulesColumnsPreviewInputLabelProvider(PreviewInputColumnModel md) {
			super(md);			
		}
		
		public Image getColumnImage(Object element, int columnIndex) {
			
			String imagePath = "";
			String columnName = "";
			Image image = null;
			switch (columnIndex) {
			case 0:
				ArrayList list = (ArrayList) element;
				// Each element is a row list whose index 3 holds the column type code, compared
				// here ignoring case.
				String value = (String) list.get(3);
				boolean isColumnNumeric = false;
		        if(value.equalsIgnoreCase("n"))
		            isColumnNumeric = true;
		        
				if( !isColumnNumeric)
				{
					//to get the column name			
					columnName = getColumnName(element, columnIndex);
					// With columnIndex 0, the name is read from the row's first entry.
					if( columnName.equalsIgnoreCase("TableGroup"))
					{
						imagePath = ItemImages.getImagePath(TransactionTableGroup.class, 1);
					}
					else if( columnName.equalsIgnoreCase("AssignmentRule"))
					{
						imagePath = ItemImages.getImagePath(AssignmentRule.class, 1);
					}
					else if(columnName.indexOf("Behavior") >= 0)
					{
						imagePath = ItemImages.getImagePath(BehaviorTable.class, 1);
					}
					else
					{
						// Unlike the dialog's getColumnImage, any unmatched non-numeric column
						// gets the text icon without checking for type "C".
						imagePath = "Source/content/images/Item.ColumnText.SmallImage.png";
					}
				}
				else
					imagePath = "Source/content/images/Item.ColumnNumeric.SmallImage.png";
				
				// An Image is created only on the first request for a path and reused afterwards,
				// so each icon file gives one Image per provider.
				if (imagePath.length() > 0) {
					if (!images.containsKey(imagePath)) {
						images.put(imagePath, Application.imageDescriptorFromPlugin(imagePath).createImage());
					}
					image = (Image) images.get(imagePath);
				}
				else{
					image = null;
				}
				break;
			// The second column always shows the text icon, cached under its own key; other column
			// indexes get no image.
			case 1:		
				if (!images.containsKey("ColumnCharacter")) {
					images.put("ColumnCharacter", Application.imageDescriptorFromPlugin("Source/content/images/Item.ColumnText.SmallImage.png").createImage());							
				}
				image = (Image) images.get("ColumnCharacter");
				break;        
			}
			return image;		
		}
		
		private String getColumnName(Object element, int columnIndex) {
			ArrayList columns = (ArrayList) element;		
			String value = (String) columns.get(columnIndex);
			return value;
		}

		/**
		 * Cached images are disposed and the map cleared, so images handed out earlier must not be
		 * used after this.
		 */
		public void dispose() {
			super.dispose();
			Image image;
			for (Iterator iImage = images.values().iterator(); iImage.hasNext();) {
				image = (Image) iImage.next();
				image.dispose();
			}
			images.clear();
		}
		/**
		 * Maps an image path, or the key "ColumnCharacter", to the Image created for it; the
		 * provider owns these images.
		 */
		private Hashtable images = new Hashtable();
	}
	
	/**
	 * Holds the rows from the latest successful fetch.
	 */
	private PreviewInputTableModel model = null;
	private PreviewInputTableDataService service = null;
	
	private static final org.eclipse.swt.graphics.Point ShellSize_Minimum = new org.eclipse.swt.graphics.Point(400, 400);
	private static final org.eclipse.swt.graphics.Point Initial_Window_Size = new org.eclipse.swt.graphics.Point(800, 400);
	/**
	 * Set only by the two-argument constructor and read by almost every method here.
	 */
	private PhysicalTable physicalTable;
}
