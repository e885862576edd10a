/*
 * Previews a physical table that backs a report layout. The general page shows sample rows, and
 * the columns page lists the table's column metadata with type icons. The table passed to the
 * three-argument constructor is read by createDialogArea and createTableColumns. A
 * PreviewInputTableDataService bound to the same server and table fetches up to
 * defaultNumOfItemsToPreview rows. Those rows are wrapped in a PreviewInputTableModel and shown
 * through a label provider built on that model. Icons are chosen from each column's type code, "N"
 * for numeric and "C" for text.
 */
package com.ralnoro.solutions.profitability.client.ui.workspace.reports;

import com.ralnoro.solutions.profitability.client.Application;
import com.ralnoro.solutions.profitability.client.interfaces.IInputColumnModel;
import com.ralnoro.solutions.profitability.client.ui.application.ExceptionHandler;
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

import org.eclipse.jface.dialogs.Dialog;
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

final class PreivewReportLayoutTableDialog extends PreviewDataDialog 
{
	
	public PreivewReportLayoutTableDialog(Shell parentShell) 
	{
		super(parentShell);
	}	

	public PreivewReportLayoutTableDialog(Shell parentShell, IServer server) 
	{
		super(parentShell, server);
	}

	/**
	 * Sets the table first because the service is built from it. The other constructors leave both
	 * fields null until fetchViewerInputCollection creates the service from whatever
	 * reportLayoutTable holds at that point.
	 */
	public PreivewReportLayoutTableDialog(Shell parentShell, IServer server, PhysicalTable selected) 
	{
		super(parentShell, server);
		reportLayoutTable = selected;
		service = new PreviewInputTableDataService(server, reportLayoutTable);
	}

	/**
	 * Wraps the table's column metadata for the columns page. Any failure is shown to the user in
	 * a dialog, and null is returned instead of the exception propagating.
	 */
	@Override
	protected IInputColumnModel fetchPageColumnsViewerInputCollection()
	{
		try
		{
			PreviewInputColumnModel	columns
				= new PreviewInputColumnModel(reportLayoutTable.getColumns());
			
			return columns;
		}
		catch (ProfitabilityManagementException e)
		{
			ExceptionHandler.showPMException(getShell(), e);
			return null;
		}
		catch (Exception e)
		{
			ExceptionHandler.showError(getShell(), e);
			return null;
		}
	}
	

	/**
	 * Creates the service on first use when no constructor did, then reads at most
	 * defaultNumOfItemsToPreview rows, each a list of cell values. The label provider is replaced
	 * on every fetch so it reads from the model just built rather than an earlier one. Exceptions
	 * from the service propagate to the caller.
	 */
	@Override
	protected PreviewInputTableModel fetchViewerInputCollection() throws ProfitabilityManagementException 
	{	
		if (service == null)
		{
			service = new PreviewInputTableDataService(server, reportLayoutTable);
		}
		
		@SuppressWarnings("unchecked")
		ArrayList<ArrayList<Object>> 
			tables = service.previewInputTable(defaultNumOfItemsToPreview);
		
		model = new PreviewInputTableModel(tables);
		
		pageGeneral.tableViewer.setLabelProvider(
			new PreviewInputLabelProvider(model));
		
		return model;
	}

	/**
	 * Always reports zero, whatever the table holds.
	 */
	@Override
	protected long getTotalNumberOfRecords() 
	{
		return 0;
	}
	
	/**
	 * Table being previewed; set only by the three-argument constructor.
	 */
	private PhysicalTable reportLayoutTable = null;
	/**
	 * Most recent rows fetched, shared with the general page's label provider.
	 */
	private PreviewInputTableModel model = null;
	/**
	 * Reused across fetches once created.
	 */
	private PreviewInputTableDataService service = null;
	
	/**
	 * Label provider for the columns page. Each row element is treated as a list of strings whose
	 * first entry is the column name and whose last entry is the type code. It owns the icons it
	 * creates.
	 */
	private class 
	PreviewInputReportLayoutTableColumnLabelProvider
		extends PreviewInputColumnLabelProvider
	{
		public PreviewInputReportLayoutTableColumnLabelProvider(
			PreviewInputColumnModel md)
		{
			super(md);
		}

		public PreviewInputReportLayoutTableColumnLabelProvider()
		{
			super(null);
		}

		/**
		 * Only the first cell gets an icon. A column named "name", in any case, gets the dimension
		 * member icon before its type is checked. Otherwise "N" and "C" pick the numeric and text
		 * icons, and any other code gives no icon. For a row ["amount", ..., "n"] the type code
		 * matches "N" ignoring case, so the numeric icon is returned.
		 */
		@SuppressWarnings("unchecked")
		public Image getColumnImage(Object element, int columnIndex)
		{
			String
				imagePath = ""
				,columnName = ""
				;
			
			Image image = null;
			
			switch (columnIndex)
			{
				case 0:
				{
					columnName = getColumnName(element, columnIndex);
					
					ArrayList columns = (ArrayList) element;
					
					// Index of the last entry, where the type code sits. A one-entry row makes
					// this 0, so the name is also read as the type.
					int	
						columnLen = columns.size() - 1;
					
					String 
						columnType = getColumnName(element, columnLen);
					
					if (columnName.equalsIgnoreCase("name"))
					{
						imagePath = ItemImages.getImagePath(DimensionMember.class, 1);
					}
					else if (columnType.equalsIgnoreCase("N"))
					{
						imagePath = "Source/content/images/Item.ColumnNumeric.SmallImage.png";
					}
					else if (columnType.equalsIgnoreCase("C"))
					{
						imagePath = "Source/content/images/Item.ColumnText.SmallImage.png";
					}
					
					if (imagePath.length() > 0)
					{
						// Each distinct icon is created once per provider and reused for every
						// later row, so at most three images are ever cached.
						if (! images.containsKey(imagePath))
							images.put(imagePath, Application.imageDescriptorFromPlugin(imagePath).createImage());
						
						image = images.get(imagePath); 
					}
					else
					{
						image = null;
					}
				}
				break;
				default:
					break;
			}
			
			return image;
		}
		
		/**
		 * The cached icons were created by this provider, so it disposes each one here. Clearing
		 * the map stops a later lookup from handing out a disposed image.
		 */
		public void 
		dispose()
		{
			super.dispose();
			Iterator<Image>
			iImage = images.values().iterator();
			
			while (iImage.hasNext())
			{
				Image image = iImage.next();
				image.dispose();
			}
			
			images.clear();
		}

		public String getText(Object element)
		{
			return super.getText(element);
		}
		
		/**
		 * Returns the entry at the given index. A non-list element fails the cast, and an index
		 * past the end throws.
		 */
		@SuppressWarnings("unchecked")
		private String 
		getColumnName(Object element, int columnIndex)
		{
			ArrayList<String> 
				columns = (ArrayList<String>) element;
			
			return columns.get(columnIndex);
		}
		
		/**
		 * Icon cache keyed by image path.
		 */
		private Hashtable<String, Image>
		images = new Hashtable<String, Image>();
		TableColumn column = null;
		
	}
	
	/**
	 * Builds the dialog on the base area: minimum size, window icon, a title formatted from the
	 * table and its library, then the preview components. The columns page fields and label
	 * provider are filled in after createPreviewComponents runs. The FormLayout is set on the
	 * container before placePreviewTableTabs attaches the tabs to it.
	 */
	protected Control createDialogArea(Composite parent)
	{
		Composite container = (Composite) super.createDialogArea(parent);
		
		getShell().setMinimumSize(ShellSize_Minimum);
		
		getShell().setImage(
			ItemImages.createImage(getShell().getDisplay(), PreviewDataDialog.class, 1) );
		
		// The format string receives the table name as argument 0 and the library name as argument
		// 1.
		String
			labelMessage[] = new String[]
			{
				reportLayoutTable.getName(),
				reportLayoutTable.getSasLibrary().getName() 
			},
			title = MessageFormat.format(
				com.ralnoro.solutions.profitability.client.ui.application.Resources.getString("PreviewDataDialog.Title.fmt"),
				(Object[])labelMessage).toString();
		
		getShell().setText(title);
		
		createPreviewComponents();		

		pageColumns.txtName.setText(reportLayoutTable.getName());
		pageColumns.txtRepository.setText(reportLayoutTable.getRepository().getName());
		// The columns page shows the library's libref here, while the title uses the library's
		// name.
		pageColumns.txtSASLibrary.setText(reportLayoutTable.getSasLibrary().getLibref());
		pageColumns.txtSASTable.setText(reportLayoutTable.getSasTableName());
		
		// Replaces the columns page's label provider with the icon-aware one above, built with no
		// model.
		pageColumns.tableViewer.setLabelProvider(
			new PreviewInputReportLayoutTableColumnLabelProvider());
		
		container.setLayout(new FormLayout());
		
		placePreviewTableTabs(container);
		
		return container;
	}
	
	/**
	 * Adds the default OK button after the base buttons and widens it to 90 pixels. It then sets
	 * the shell to the 800 by 400 starting size.
	 */
	protected void createButtonsForButtonBar(Composite parent)
	{
		super.createButtonsForButtonBar(parent);
		
		okButton = createButton(parent, Dialog.OK,
		com.ralnoro.solutions.profitability.client.ui.application.Resources.getString("PreviewDataDialog.OK.Button.txt"), true);			    
		
	    GridData 
	    	data = (GridData) okButton.getLayoutData();
	    
	    data.widthHint = 90;
	    
	    getShell().setSize(Initial_Window_Size);
	}

	/**
	 * Adds one sortable, 120-pixel-wide column to the general table for each metadata column, in
	 * the collection's order. Each column is headed by getSasColumnName and shows a type icon.
	 * Each column gets its own new image, and the dispose listener releases it when the column is
	 * disposed, so the icon lives as long as its column.
	 */
	protected void createTableColumns() throws ProfitabilityManagementException
	{
		super.createTableColumns();

		TableColumn
			tableColumn = null;
		
		Collection
			c = reportLayoutTable.getColumns();
	
		for (Iterator iter = c.iterator(); iter.hasNext();)
		{
			Column column = (Column) iter.next();
			tableColumn = new TableColumn(pageGeneral.table, SWT.LEFT);
			tableColumn.setWidth(120);
			SelectionListener
				columnSorter = new ColumnSorter(); 
		        tableColumn.addSelectionListener(columnSorter);
			tableColumn.setText(column.getSasColumnName());
			final Image columnImage = getColumnImage(column);
			tableColumn.setImage(columnImage);
			tableColumn.addDisposeListener(new DisposeListener()
			{
				public void widgetDisposed(DisposeEvent e)
				{
					columnImage.dispose();
				}
			});
		}
	}
	
	/**
	 * Returns a newly created image that the caller must dispose. The numeric check comes first,
	 * so a numeric column named "name" gets the numeric icon here, whereas the columns page
	 * provider would give it the dimension member icon. A non-numeric "name" column gets the
	 * dimension member icon, and a "C" column gets the text icon.
	 */
	private Image getColumnImage(Column column)
	{
		String 
			imagePath = "",
			columnName = column.getSasColumnName();
		
		boolean
			isColumnNumeric = false;
		
		if (column.getSasColumnType().equalsIgnoreCase("N"))
		{
			isColumnNumeric = true;
		}
		
		if (! isColumnNumeric )
		{
			if (columnName.equalsIgnoreCase("name"))
			{
				imagePath = ItemImages.getImagePath(DimensionMember.class, 1);
			}
			else if (column.getSasColumnType().equalsIgnoreCase("C"))
			{
				return Application.imageDescriptorFromPlugin("Source/content/images/Item.ColumnText.SmallImage.png").createImage();
			}
			
			return Application.imageDescriptorFromPlugin(imagePath).createImage();
		}
		
		return Application.imageDescriptorFromPlugin("Source/content/images/Item.ColumnNumeric.SmallImage.png").createImage();
	}
	
	
	/**
	 * Smallest size the shell may be resized to.
	 */
	private static final Point ShellSize_Minimum = new Point(400, 400);
	private static final Point Initial_Window_Size = new Point( 800 , 400 );
}
