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
import com.ralnoro.solutions.profitability.common.core.data.model.AssignmentRule;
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
 * The PreviewInputDimensionTableData object is
 * a Input Preview Data dialog class for what
 * kind of metadata is show for a dimension table.
 */
public class PreviewInputDimensionTableData extends PreviewDataDialog {
	
	/**
	 * Constructor
	 * 
	 */
    public PreviewInputDimensionTableData(Shell parentShell) {
		super(parentShell);
    }
    
    /**
     * Constructor
     * @param parentShell parent shell
     * @param server server
     */
    public PreviewInputDimensionTableData(Shell parentShell, IServer server) {
		super(parentShell, server);
	}
    
    /**
     * Constructor
     * @param parentShell parent shell
     * @param server server
     * @param selected selected table
     */
    public PreviewInputDimensionTableData(Shell parentShell, IServer server, PhysicalTable selected) {
    	super(parentShell, server);
    	// Only this constructor sets dimensionTable and service. The dialog area and data fetches
    	// use both, so the other constructors leave them null.
    	this.dimensionTable = selected;
    	service = new PreviewInputTableDataService(this.server, dimensionTable);
	}
    
    /**
     * Overridden to add/create the dialog area for this dialog.
     * @param parent parent composite
     * @return dimension table area content
     */
    protected Control createDialogArea(Composite parent) {
    	
        Composite container = (Composite) super.createDialogArea(parent);
    	
        getShell().setMinimumSize(ShellSize_Minimum);
    	
        getShell().setImage(ItemImages.createImage(getShell().getDisplay(),
	                                                PreviewDataDialog.class,
	                                                1));

        String[] labelMessage = new String[2];
		labelMessage[0] = dimensionTable.getName();
		labelMessage[1] = dimensionTable.getSasLibrary().getName();
        String title = MessageFormat
        .format(
        com.ralnoro.solutions.profitability.client.ui.application.Resources.getString("PreviewDataDialog.Title.fmt"),
        (Object[])labelMessage)
    	.toString();
        getShell().setText(title);

    	createPreviewComponents();
        
    	// fill in the table details shown on the Columns page
    	{
          // createPreviewComponents must run first, because it creates the pageColumns widgets
          // filled in here.
          pageColumns.txtName.setText(dimensionTable.getName());
          pageColumns.txtRepository.setText(dimensionTable.getRepository().getName());
          pageColumns.txtSASLibrary.setText(dimensionTable.getSasLibrary().getLibref());
          pageColumns.txtSASTable.setText(dimensionTable.getSasTableName());
          // let's overwrite label provider for Columns
          pageColumns.tableViewer.setLabelProvider(new PreviewInputDimensionTableColumnLabelProvider());
    	}
        
        container.setLayout(new FormLayout());

        placePreviewTableTabs(container);
        
		return container;
    }
    
    /**
     * Overridden to change layout data for ok button.
     * @see com.ralnoro.solutions.profitability.client.ui.application.PreviewDataDialog#createButtonsForButtonBar(org.eclipse.swt.widgets.Composite)
     */
    protected void createButtonsForButtonBar(Composite parent) {
    	super.createButtonsForButtonBar(parent);
		okButton = createButton(parent,
				                IDialogConstants.OK_ID,
			                    com.ralnoro.solutions.profitability.client.ui.application.Resources.getString("PreviewDataDialog.OK.Button.txt"),
			                    true);
		
    	GridData data = (GridData) okButton.getLayoutData();
    	data.widthHint = 90;
    	
		// This runs while the buttons are created, so the shell is forced to 800 by 400 after the
		// minimum size of 400 by 400 has been set.
		getShell().setSize(Initial_Window_Size);
    }
    
    /**
     * Overridden to add table columns to Table Display
     * @see com.ralnoro.solutions.profitability.client.ui.application.PreviewDataDialog#createTableColumns()
     */
    protected void createTableColumns() throws ProfitabilityManagementException
    {
    	super.createTableColumns();
    	
    	// One sortable column of width 200 is added per metadata column, in the order the
    	// collection returns them. Each column header gets its own new image from getColumnImage.
    	Collection c = dimensionTable.getColumns();
    	TableColumn tableColumn = null;
        
    	// for each table column we have we create a TableColumn object, set it up
    	// and add it to the Preview Table object. 
		Iterator iter = c.iterator();
        while (iter.hasNext())
        {
        	Column column = (Column) iter.next();
			tableColumn = new TableColumn(pageGeneral.table,
				                          SWT.LEFT);
			tableColumn.setWidth(200);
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
    
    // overridden method (the total number of records is not computed here)
    protected long getTotalNumberOfRecords() 
    {
       // not implemented for Dimension Table !!!
       return (long) 0;
    }
    
    /**
     * Overridden to create model for next batch of data to show.
     * @see com.ralnoro.solutions.profitability.client.ui.application.PreviewDataDialog#fetchViewerInputCollection()
     */
    protected PreviewInputTableModel fetchViewerInputCollection() throws ProfitabilityManagementException {
    	// Only the first defaultNumOfItemsToPreview rows are fetched. The label provider is
    	// replaced on every fetch so that it reads the new model.
    	ArrayList tables = service.previewInputTable(defaultNumOfItemsToPreview);
    	model = new PreviewInputTableModel(tables);
    	pageGeneral.tableViewer.setLabelProvider(new PreviewInputLabelProvider(model));
    	return model;
    }
    
    /**
     * Overridden to create columns data to show
     * @see com.ralnoro.solutions.profitability.client.ui.application.PreviewDataDialog#fetchPageColumnsViewerInputCollection()
     */
    protected IInputColumnModel fetchPageColumnsViewerInputCollection() {
        try {
        	PreviewInputColumnModel columns = new PreviewInputColumnModel(dimensionTable.getColumns());
    		// let's overwrite label provider for Columns
        	pageColumns.tableViewer.setLabelProvider(new PreviewInputColumnLabelProvider(columns));
        	return columns;
		} catch (Exception e) {
			System.out.println(e.getMessage());
		}
		return null;
    }

    /**
     * This class is a special inner label provider for dimension table.
     * We overload this in order to show images based on a Column type.
     *
     */
    private class PreviewInputDimensionTableColumnLabelProvider extends PreviewInputColumnLabelProvider {
    	

    	  /**
    	   * Constructor:
    	   * 
    	   * @param md model to be associated with this label provider
    	   */
    	  public PreviewInputDimensionTableColumnLabelProvider(PreviewInputColumnModel md) {
    	    super(md);
    	  }
    	  
    	  /**
    	   * Constructor:
    	   *
    	   */
    	  public PreviewInputDimensionTableColumnLabelProvider() {
    	    super(null);
    	  }

    	  /**
    	   * Overridden to create the viewer label for column image to be rendered. 
    	   * This is based on the column type and name ... if numeric then numeric image,
    	   * otherwise an image chosen from the column name.
    	   * @see com.ralnoro.solutions.profitability.client.ui.viewers.PreviewInputColumnLabelProvider#getColumnImage(java.lang.Object, int)
    	   */
    	  public Image getColumnImage(Object element, int columnIndex) {
            // Each row is expected to hold the column name at index 0 and the type at index 3.
            // Only index 0 gets an image; all other columns return null.
            String value = null;
    		String imagePath = "";
            String columnName = "";
            Image image = null;
    		switch (columnIndex)
    		{
    	       case 0:
    	    	  // for each row we got passed we act upon column data
    	    	  ArrayList list = (ArrayList) element;
    		   	  value = (String) list.get(3);
    		   	  boolean isColumnNumeric = false;
    		   	  // Only "n", in either case, counts as numeric. Any other type value follows the
    		   	  // name-based rules.
    		   	  if (value.equalsIgnoreCase("n"))
    		   	  {
    		   		 isColumnNumeric = true;
    		   	  } 
    		   	  
    		   	  if (!isColumnNumeric)
        		  {
    			      columnName = getColumnName(element, columnIndex);
    		          if (columnName.equalsIgnoreCase("Time") ||
                          columnName.equalsIgnoreCase("Period"))
    		          {
    		               imagePath = ItemImages.getImagePath(DimensionMember.class,
	                                                           "_Period",
	                                                           1);	    	 
    		          }
    		          else if (columnName.equalsIgnoreCase("id") ||
    		        		   columnName.equalsIgnoreCase("name") ||
    		        			   columnName.equalsIgnoreCase("Formula"))
    		          {
	              		   imagePath = "Source/content/images/Item.ColumnText.SmallImage.png";
    		          }
    		          else if (columnName.toLowerCase().indexOf("assignment") >= 0 ||
    		        		   columnName.toLowerCase().indexOf("rule") >= 0)
    		          { 
    		                imagePath = ItemImages.getImagePath(AssignmentRule.class,
    		                		                            1);
    		          }
    		          else if (columnName.toLowerCase().indexOf("l1_") >= 0 ||
    		        		   columnName.toLowerCase().indexOf("l2_") >= 0 ||	  
    		        		   columnName.toLowerCase().indexOf("l3_") >= 0 ||
    		        		   columnName.toLowerCase().indexOf("l4_") >= 0 ||	  
    		        		   columnName.toLowerCase().indexOf("l5_") >= 0)   
    		          { 
	              		   imagePath = "Source/content/images/Item.DimensionLevel.SmallImage.png";    		        	  
    		          }
    		          else if (columnName.equalsIgnoreCase("AMT") ||
    		        		   columnName.equalsIgnoreCase("Amount") ||	    	 
    		        		   columnName.equalsIgnoreCase("Count") ||
    		        		   columnName.equalsIgnoreCase("Balance"))   
    		          { 
	              		   // no image for amount-like columns
    		          }
    		          else 
    		          {
    		        	   imagePath = ItemImages.getImagePath(DimensionMember.class,
	                                                           1);	    	 
    		          }
        		  } else {
        			       imagePath = "Source/content/images/Item.ColumnNumeric.SmallImage.png";
        		  }
    	    	  if (imagePath.length() > 0) 
    	    	  // a non-empty path means we have an image
    	    	  {
    	    		 // Images are cached per path and created only once. They are disposed in
    	    		 // dispose, so anything returned here must not be disposed by the caller.
    	    		 if (!images.containsKey(imagePath))
    	    		 {
    	    			 images.put(imagePath, 
    	    					    Application.imageDescriptorFromPlugin(imagePath).createImage());
    	    		 }
    	    	     image = (Image) images.get(imagePath); 
    	    	  }
    	    	  else 
    	    	  {
    	    		  image = null;
    	    	  }
    		}
    		return image;
    	  }
    	  
    	  /**
    	   * Overridden to return usual text
    	   * @see com.ralnoro.solutions.profitability.client.ui.viewers.PreviewInputColumnLabelProvider#getText(java.lang.Object)
    	   */
    	  public String getText(Object element) {
    		return super.getText(element);
    	  }
    	  
    	  /**
    	   * Overridden to dispose usual dispose and to destroy the images cache
    	   * @see com.ralnoro.solutions.profitability.client.ui.viewers.PreviewInputColumnLabelProvider#dispose()
    	   */
		  public void dispose() {
    		super.dispose();
	   	    // Every cached image is disposed and the cache is cleared, so a later lookup would
	   	    // create the images again.
	   	    Iterator iImage = images.values().iterator();
	        while (iImage.hasNext()) {
	           Image image = (Image) iImage.next();
	      	   image.dispose();
	        }
	        images.clear();
    	  }
		  
      	 /**
    	   * Method to obtain the column name from the row
     	   * @param element which row 
    	   * @param columnIndex which column
    	   * @return column name
    	   */
    	  private String getColumnName(Object element, int columnIndex) {
    		ArrayList columns = (ArrayList) element;
            // column data starts with a 0
    		return (String) columns.get(columnIndex);
    	  }
    	  
    	  private Hashtable images = new Hashtable();
    	  TableColumn column = null;
    }
    
    /**
     * Unlike the label provider, this creates a new image on each call and does not cache or
     * dispose it. Only "N" counts as numeric here.
     */
    private Image getColumnImage(Column column)
    {
    	Image image = null;
    	String imagePath = "";
		String columnName = column.getSasColumnName();
	    boolean isColumnNumeric = false;
		if (column.getSasColumnType().equalsIgnoreCase("N")) 
		{
			isColumnNumeric = true;
		} 
	
	  	if (!isColumnNumeric)
	    {
	        // Time and Period are checked first, so a name such as "Period" never reaches the
	        // later substring tests.
	        if ((columnName.equalsIgnoreCase("Time")) ||  (columnName.equalsIgnoreCase("Period")))
	        {
	       		imagePath = ItemImages.getImagePath(DimensionMember.class,
                                                    "_Period",
                                                    1);	    	 
	        }
	        else if (columnName.toLowerCase().indexOf("assignment") >= 0 ||
	        		 columnName.toLowerCase().indexOf("rule") >= 0)
	        { 
	              imagePath = ItemImages.getImagePath(AssignmentRule.class,
	                		                          1);
	        }
	        else if ((columnName.equalsIgnoreCase("id")) ||
	        		 (columnName.equalsIgnoreCase("name")) || 
	        		 (columnName.equalsIgnoreCase("Formula")))
	        {
	       		   imagePath = "Source/content/images/Item.ColumnText.SmallImage.png";
	        }
	        else if (columnName.toLowerCase().indexOf("l1_") >= 0 ||
	        		 columnName.toLowerCase().indexOf("l2_") >= 0 ||	  
	        		 columnName.toLowerCase().indexOf("l3_") >= 0 ||
	        		 columnName.toLowerCase().indexOf("l4_") >= 0 ||	  
	        		 columnName.toLowerCase().indexOf("l5_") >= 0)   
	        { 
       		   imagePath = "Source/content/images/Item.DimensionLevel.SmallImage.png";    		        	  
	        }
	        else if (columnName.equalsIgnoreCase("AMT") ||
	        		 columnName.equalsIgnoreCase("Amount") ||	    	 
	        		 columnName.equalsIgnoreCase("Count") ||
	        		 columnName.equalsIgnoreCase("Balance"))   
	        { 
       		   // An amount-like name gets the text icon only for type "C". For any other type the
       		   // path stays empty when it reaches line 738.
       		   if (column.getSasColumnType().equalsIgnoreCase("C")) 
       		   {
       			  image = Application.imageDescriptorFromPlugin("Source/content/images/Item.ColumnText.SmallImage.png").createImage();
    			  return image;
       		   }
	        }
	        else 
	        {
	        	   imagePath = ItemImages.getImagePath(DimensionMember.class,
                                                       1);	    	 
	         }
	  	}
        else 
        {
			 imagePath = "Source/content/images/Item.ColumnNumeric.SmallImage.png";
		}

	    image = Application.imageDescriptorFromPlugin(imagePath).createImage();
	    return image;
    }
			
	private PhysicalTable dimensionTable = null;
	private PreviewInputTableModel model = null;
	private PreviewInputTableDataService service = null;
    private static final Point ShellSize_Minimum = new Point(400, 400);
	private static final Point Initial_Window_Size = new Point(800, 400);
}
