package com.ralnoro.solutions.profitability.client.ui.workspace.behaviors;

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
 * Dialog that allows the user to preview the contents of an InputBehaviorTable.
 * 
 * The entire dialog is composed using SWT code. 
 */
public class PreviewInputBehaviorTableDialog extends PreviewDataDialog
{
	/**
	 * Constructor for PreviewInputBehaviorTableDialog.
	 * 
	 * @param parentShell
	 *            are a reference to the parent shell
	 */
	public PreviewInputBehaviorTableDialog(Shell parentShell)
	{
		super(parentShell);
	}
	
	/**
	 * Constructor for PreviewInputBehaviorTableDialog.
	 * 
	 * @param parentShell
	 *            are a reference to the parent shell
	 * @param PMSServer
	 *            is a reference to the server
	 */
	public PreviewInputBehaviorTableDialog(Shell parentShell, IServer PMSServer)
	{
		super(parentShell, PMSServer);
	}

    /**
     * Constructor for PreviewInputBehaviorTableDialog.
     * 
     * @param parentShell
     *            are a reference to the parent shell
     * @param server
     *            is a reference to the server
     * @param selected
     *            reference to the object selected on which this preview is to be done
    */	
	public PreviewInputBehaviorTableDialog(Shell parentShell, IServer server, PhysicalTable selected)
	{
		super(parentShell, server);
		
        behaviorTable = selected;

        // The service is built here only when a table is given; the other constructors leave it
        // null, so fetchViewerInputCollection creates it on first use with whatever behaviorTable
        // holds then.
        service = new PreviewInputTableDataService(this.server, behaviorTable);
	}
	
	/**
	 * Override of PreviewDataDialog
	 */
	protected long getTotalNumberOfRecords()
	{
	    /**
	     * This functionality is currently not supported!
	     */
	    return 0;
	}
	
	/**
	 * Override of PreviewDataDialog
	 */
	protected PreviewInputTableModel fetchViewerInputCollection() throws ProfitabilityManagementException
	{
        /**
         * Lazy instantiation of the service object
         */
        if (this.service == null)
        {
            // Covers dialogs built without a selected table; behaviorTable must be set by this
            // point or the service is created over a null table.
            this.service = new PreviewInputTableDataService(this.server, behaviorTable);
        }

	    /**
	     * Get the correct collection of records to be shown in this preview
	     */
	    ArrayList tables = this.service.previewInputTable(defaultNumOfItemsToPreview);
		
        /**
         * Create the viewer input model from the collection and return 
         */
	    this.model = new PreviewInputTableModel(tables);
        
        /**
         * Tell the table which LabelProvider should be used with this data model.
         * We can do this here because at this point this is the correct LabelProvider for 
         * this preview functionality.
         */		
		this.pageGeneral.tableViewer.setLabelProvider(new PreviewInputLabelProvider(this.model));
		
        // The label provider set above reads this same model, so both must be replaced together on
        // every fetch.
        return this.model;
	}	
	
    /**
     * Override of PreviewDataDialog
     */
    protected IInputColumnModel fetchPageColumnsViewerInputCollection() 
    {
        PreviewInputColumnModel columnModel;
        
        try 
        {
            /**
             * Create and return the viewer input model for the Columns Page
             */
            columnModel = new PreviewInputColumnModel(this.behaviorTable.getColumns());
            return columnModel;
        }
        catch (Exception ex)
        {
            // Any failure while reading the columns yields null instead of an error, so callers of
            // this method must accept a null column model.
            return null;
        }
    }    
		
	@Override
	protected Control createDialogArea(Composite parent)
	{
		Composite container = (Composite) super.createDialogArea(parent);
		
        /**
         * Set the minimum size of the shell
         */
        getShell().setMinimumSize(ShellSize_Minimum);

        /**
         * Set the image for the shell
         */
        getShell().setImage(ItemImages.createImage(getShell().getDisplay(), PreviewDataDialog.class, 1));

		/**
		 * Set the shell title for this dialog
		 */
        String[] labelMessage = new String[] {String.valueOf(behaviorTable.getName()), String.valueOf(behaviorTable.getSasLibrary().getName())};
        // The title pattern takes the table name as argument 0 and the library name as argument 1;
        // String.valueOf turns a null name into the text "null" rather than failing.
        String title = MessageFormat.format(com.ralnoro.solutions.profitability.client.ui.application.Resources.getString("PreviewDataDialog.Title.fmt"), (Object[])labelMessage).toString();
		getShell().setText(title);

		/**
		 * Create all the UI Components
		 */
		createPreviewComponents();

		/**
		 * The column metadata page must be set here
		 */
		pageColumns.txtName.setText(behaviorTable.getName());
		// This runs after createPreviewComponents, which must have built pageColumns first; the
		// repository, library and table name are all read from the behavior table with no null
		// checks.
		pageColumns.txtRepository.setText(this.behaviorTable.getRepository().getName());
        pageColumns.txtSASLibrary.setText(behaviorTable.getSasLibrary().getLibref());
        pageColumns.txtSASTable.setText(behaviorTable.getSasTableName());
		
        /**
         * Set the Labelprovider for the column view
         */
        pageColumns.tableViewer.setLabelProvider(new PreviewInputBehaviorTableColumnLabelProvider());
        
		/**
		 * Set the new layout on the container
		 */
		container.setLayout(new FormLayout());
		
		/**
		 * Setup the tabbed pane
		 */
		placePreviewTableTabs(container);
		
		/**
		 * Return the created container Composite
		 */
		return container;
	}

	/**
	 * Override of PreviewDataDialog 
	 */
	@Override
	protected void createButtonsForButtonBar(Composite parent)
	{
		/**
		 * First call the super createButtonsForButtonBar
		 */
		super.createButtonsForButtonBar(parent);

		/**
		 * Create the OK button
		 */		
        okButton = this.createButton(parent, IDialogConstants.OK_ID, com.ralnoro.solutions.profitability.client.ui.application.Resources.getString("PreviewDataDialog.OK.Button.txt"), true);
        
        // The cast relies on the button bar laying out its buttons with GridData; widthHint 90
        // gives the OK button a fixed preferred width of 90 pixels.
        GridData data = (GridData)okButton.getLayoutData();
        data.widthHint = 90;

        // Sizing happens here, after the buttons exist, so the shell opens at 800 by 400 while the
        // minimum of 400 by 400 set earlier still limits resizing.
        getShell().setSize(Initial_Window_Size);
 	} 
	
	/**
	 * Create the table columns
	 * 
	 * @throws ProfitabilityManagementException
	 *             the creation could not be successfully completed
	 */
	@Override
	protected void createTableColumns() throws ProfitabilityManagementException 
	{
		super.createTableColumns();
		
		Collection c = this.behaviorTable.getColumns();
		TableColumn tableColumn = null;
		
		/**
		 * Create the columns
		 */
		for (Iterator iter = c.iterator(); iter.hasNext();)
		{
		    Column column = (Column) iter.next();
			
			/**
			 * Create a new table column for each Column in the data set
			 */
	        tableColumn = new TableColumn(pageGeneral.table, SWT.LEFT);
	        // Every data column starts at 120 pixels wide whatever its type or name length.
	        tableColumn.setWidth(120);
	        
	        /**
	         * Assign a listener to the column
	         */
	        SelectionListener columnSorter = new ColumnSorter();
	        // Each column gets its own sorter instance, so sort state is not shared between
	        // columns.
	        tableColumn.addSelectionListener(columnSorter);

	        tableColumn.setText(column.getSasColumnName());

            /**
             * Since we have the Column objects we can set the images here
             */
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
	 * Get the image for a column
	 */
	private Image getColumnImage(Column column)
	{
	    // Only type "C", in any case, counts as text; every other type, including unknown ones,
	    // gets the numeric icon. A null type throws here.
	    if (column.getSasColumnType().equalsIgnoreCase("C"))
	    {
	        // createImage makes a new image on every call; the column that shows it as its header
	        // icon disposes it with itself.
	        return Application.imageDescriptorFromPlugin("Source/content/images/Item.ColumnText.SmallImage.png").createImage();
	    }
	    else
	    {
	        return Application.imageDescriptorFromPlugin("Source/content/images/Item.ColumnNumeric.SmallImage.png").createImage();
	    }
	}

    /**
     * Label provider for the columns page that also disposes every image held in its own images
     * table when it is disposed.
     */
    private class PreviewInputBehaviorTableColumnLabelProvider extends PreviewInputColumnLabelProvider
    {
        public PreviewInputBehaviorTableColumnLabelProvider(PreviewInputColumnModel md)
        {
            super(md);
        }
        
        public PreviewInputBehaviorTableColumnLabelProvider()
        {
            // Built with no model; the column data arrives later through the viewer input from
            // fetchPageColumnsViewerInputCollection.
            super(null);
        }
        
        public void dispose()
        {
            super.dispose();
            
        	// Images are disposed after the base class is done, then the table is emptied so a
        	// second dispose call releases nothing twice.
        	for (Iterator iImage = this.images.values().iterator(); iImage.hasNext();) 
    		{
        		Image image = (Image)iImage.next();
        		image.dispose();
    		}
    		this.images.clear();
        }
        
        public String getText(Object element)
        {
            return super.getText(element);
        }
        
    	private Hashtable images = new Hashtable();
    	TableColumn column = null;
    }	
		
	/**
	 * Variables
	 */
	private PhysicalTable behaviorTable = null;
	private PreviewInputTableModel model = null;
	private PreviewInputTableDataService service = null;
	
	/**
	 * Variables used for setting the window size of the dialog
	 */
	private static final Point ShellSize_Minimum = new Point(400, 400);
	/**
	 * Width 800 is twice the minimum width; the height stays at the minimum of 400.
	 */
	private static final Point Initial_Window_Size = new Point(800, 400);	
}
