/*
 * Turns the columns of one template table into rows of a read-only Swing table model.
 * moveDataToModel clears the old rows and passes each TemplateColumn through
 * getRowValuesForColumn, which builds a ten-entry list, then adds it to m_lData and fires a
 * populated event. The last entry of every row is the TemplateColumn object itself, kept in a
 * hidden tenth column. getTemplateColumnForRow reads that entry back, and setValueAt, the
 * on-demand informat and format columns and the name renderer all rely on it. The constructor
 * builds the column definitions, which must exist before any rows are made.
 */
package com.ralnoro.solutions.itms.visuals.logical;

import com.ralnoro.etl.models.impl.BaseModel;
import com.ralnoro.metadata.remote.MdException;
import com.ralnoro.solutions.itms.models.data.ITFormula;
import com.ralnoro.solutions.itms.models.data.ITMSDataUtil;
import com.ralnoro.solutions.itms.models.data.ITTemplateTable;
import com.ralnoro.solutions.itms.models.data.TemplateColumn;
import com.ralnoro.swing.visuals.tableview.TableView;
import com.ralnoro.wadmin.visuals.common.ColumnUIUtilities;
import com.ralnoro.workspace.WAdminResource;
import com.ralnoro.workspace.WsAbstractPopulateOnDemandTableColumn;
import com.ralnoro.workspace.WsAbstractTableColumn;
import com.ralnoro.workspace.WsAbstractTableModel;
import com.ralnoro.workspace.WsColumnMetadataUtil;
import com.ralnoro.workspace.WsCompoundIcon;
import com.ralnoro.workspace.WsDefaultTableCellRenderer;
import com.ralnoro.workspace.WsEnumeratedTableColumn;
import com.ralnoro.workspace.WsIntegerTableColumn;
import com.ralnoro.workspace.WsMetadataTableColumn;
import com.ralnoro.workspace.WsStringTableColumn;
import com.ralnoro.workspace.WsTable;
import com.ralnoro.workspace.WsUniqueNameTableColumn;

import java.awt.Component;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.JTable;

public class ReadOnlyColumnsTableModel extends WsAbstractTableModel
{
    //***************************************************************************
    //***************************************************************************
    //******************************* VARIABLES *********************************
    //***************************************************************************
    //***************************************************************************

    private static final WAdminResource bundle = WAdminResource.getBundle( ReadOnlyColumnsTableModel.class);

    private final static long serialVersionUID = 1L;

    //**************************** Column Index Values **************************

    private static final int VISIBLE_COLUMNS = 9;

    /**
     * The one hidden column is ACTUAL_COLUMN. Column arrays and row lists are both sized
     * VISIBLE_COLUMNS + HIDDEN_COLUMNS = 10.
     */
    private static final int HIDDEN_COLUMNS = 1;

    /**
     * Each index is a position both in m_aColumns and in every row list, so it must match the
     * order of the adds in getRowValuesForColumn.
     */
    public static final int NAME_COLUMN = 0;

    public static final int EXPRESSION_COLUMN = 1;

    public static final int DESCRIPTION_COLUMN = 2;

    public static final int TYPE_COLUMN = 3;

    public static final int LENGTH_COLUMN = 4;

    public static final int INFORMAT_COLUMN = 5;

    public static final int FORMAT_COLUMN = 6;

    public static final int EXTERNAL_NAME_COLUMN = 7;

    public static final int RECOMMENDED_COLUMN = 8;

    /**
     * Index 9 equals VISIBLE_COLUMNS, so this column sits just past the visible range and stays
     * hidden.
     */
    public static final int ACTUAL_COLUMN = 9;

    //************************** End Column Index Values ************************

    //**************************** Column Width Values **************************

    private static final int NAME_WIDTH = 200;

    private static final int EXPRESSION_WIDTH = 250;

    private static final int DESCRIPTION_WIDTH = 200;

    private static final int TYPE_WIDTH = 75;

    private static final int LENGTH_WIDTH = 50;

    private static final int INFORMAT_WIDTH = 75;

    private static final int FORMAT_WIDTH = 75;

    private static final int EXTERNAL_NAME_WIDTH = 150;

    private static final int RECOMMENDED_WIDTH = 100;

    //**************************** End Column Width Values **********************

    //****************************** Logical Data *******************************
    /**
     * The template table whose columns are shown.
     */
    private ITTemplateTable m_TemplateTable;

    /**
     * The table that displays this model.
     */
    private WsTable m_WsTable=null;
    //**************************** End Logical Data *****************************

    //***************************************************************************
    //***************************************************************************
    //****************************** PUBLIC METHODS *****************************
    //***************************************************************************
    //***************************************************************************

    //****************************** Constructors *******************************

    /**
     * Create the model.
     * @param iTable the template table whose columns are shown
     */
    public ReadOnlyColumnsTableModel(ITTemplateTable iTable)
    {
        super();
        // The template table is stored before the columns are built, so the model is ready when
        // moveDataToModel later reads its columns.
        m_TemplateTable = iTable;
        // Builds m_aColumns. createDefaultRowValues and the column-based lookups index into it, so
        // it must run before rows are created.
        createColumnDefinitions();
    }
    //**************************** End Constructors *****************************
  
    //*************************  AbstractTableModel ****************************
    
    /**
     * Set the WsTable that displays this model.
     * @param wsTable - the table.
     */
    public void setWsTable( WsTable wsTable )
    {
    	m_WsTable=wsTable;
    }

	/* (non-Javadoc)
     * @see com.ralnoro.workspace.WsAbstractTableModel#createColumnDefinitions()
     */
    @Override
    protected void createColumnDefinitions()
    {
        // These view type names are the choices offered by the enumerated Type column.
        String[] saTypes = ColumnUIUtilities.getViewTypes();

        // The array includes a slot for the hidden ACTUAL_COLUMN. createDefaultRowValues calls
        // createDefaultValue on all ten entries, so every slot must be filled here.
        m_aColumns = new WsAbstractTableColumn[ (VISIBLE_COLUMNS + HIDDEN_COLUMNS) ];

        // Unlike the other columns, the name column is given the model itself as its first
        // argument.
        m_aColumns[ NAME_COLUMN ] = new WsUniqueNameTableColumn( this, NAME_COLUMN, bundle.getString( "Common.Name.txt" ), 200, 32 );

        m_aColumns[ EXPRESSION_COLUMN ] = new WsStringTableColumn( EXPRESSION_COLUMN, bundle.getString( "ReadOnlyColumnsTableModel.Expression.txt" ), EXPRESSION_WIDTH );

        m_aColumns[ DESCRIPTION_COLUMN ] = new WsStringTableColumn( DESCRIPTION_COLUMN, bundle.getString( "ReadOnlyColumnsTableModel.Description.txt" ), DESCRIPTION_WIDTH, 200 );

        // The Type column offers only the view type names fetched above.
        m_aColumns[ TYPE_COLUMN ] = new WsEnumeratedTableColumn( TYPE_COLUMN, bundle.getString( "ReadOnlyColumnsTableModel.Type.txt" ), TYPE_WIDTH, saTypes );

        // Length, Informat and Format use the inner column classes below. The informat and format
        // columns choose their value lists per row when populated.
        m_aColumns[ LENGTH_COLUMN ] = new LengthTableColumn();

        m_aColumns[ INFORMAT_COLUMN ] = new InformatTableColumn();

        m_aColumns[ FORMAT_COLUMN ] = new FormatTableColumn();

        m_aColumns[ EXTERNAL_NAME_COLUMN ] = new WsStringTableColumn( EXTERNAL_NAME_COLUMN, bundle.getString( "ReadOnlyColumnsTableModel.ExternalName.txt" ), EXTERNAL_NAME_WIDTH, 200 );
        // Rows hold localized text in this column, not a Boolean, as getRowValuesForColumn shows.
        m_aColumns[ RECOMMENDED_COLUMN ] = new WsStringTableColumn( RECOMMENDED_COLUMN, bundle.getString( "ReadOnlyColumnsTableModel.Recommended.txt" ), RECOMMENDED_WIDTH, 100 );
        // Holds the TemplateColumn object behind each row. getTemplateColumnForRow reads it.
        m_aColumns[ ACTUAL_COLUMN ] = new WsMetadataTableColumn();

        // The name cell shows an icon for the column's type, drawn by ColumnNameCellRenderer.
        m_aColumns[ NAME_COLUMN ].setCellRenderer( new ColumnNameCellRenderer() );
    }

    public int getColumnCount()
    {
        // Returning 9 keeps the hidden column out of the view while getValueAt can still reach
        // index 9.
        return VISIBLE_COLUMNS;
    }

    public int getHiddenColumnCount()
    {
        return HIDDEN_COLUMNS;
    }

    /* (non-Javadoc)
     * @see com.ralnoro.workspace.WsAbstractTableModel#createDefaultRowValues()
     */
    public List createDefaultRowValues()
    {
        // The instance counter rises on each default row. moveDataToModel resets it to the row
        // count plus one.
        m_nRowInstances++;
        int nColumns = ( VISIBLE_COLUMNS + HIDDEN_COLUMNS );
        List lRow = new ArrayList( nColumns );

        // One default value per defined column, hidden one included, so the list has ten entries.
        for ( int iColumn = 0; iColumn < nColumns; iColumn++ )
        {
            lRow.add( m_aColumns[ iColumn ].createDefaultValue() );
        }

        return lRow;
    }

    @Override
    public void setValueAt(Object value, int iRow, int iColumn) {
    	// The row's hidden entry must hold a TemplateColumn. Only the expression branch below
    	// checks it for null; every other branch calls its setter directly.
    	TemplateColumn iRowIColumn = getTemplateColumnForRow( iRow );
    	
    	// Except for ACTUAL_COLUMN, writes go straight to the TemplateColumn and leave the row
    	// list in m_lData untouched. The displayed values change only when moveDataToModel
    	// rebuilds the rows.
    	if( iColumn == NAME_COLUMN ) {
    		iRowIColumn.setName( (String)value );
    	} else if( iColumn == EXPRESSION_COLUMN ) {
    		// A null value is ignored, so the existing expression is kept.
    		if (iRowIColumn != null && value !=null) {
    			String itmsExpression = (String)value;
    			iRowIColumn.setExpression(itmsExpression);
    		}
        } else if( iColumn == DESCRIPTION_COLUMN ) {
    		iRowIColumn.setDescription( (String)value );
    	} else if( iColumn == TYPE_COLUMN ) {
    		String sType = (String)value;
    		// The view type name is converted back to the model's type code.
    		iRowIColumn.setType( ColumnUIUtilities.getModelType(sType) );
    	} else if( iColumn == LENGTH_COLUMN ) {
    		// The value must be a non-null Integer, because it is unboxed here.
    		iRowIColumn.setLength((Integer)value);
    	} else if( iColumn == INFORMAT_COLUMN ) {
        	// The displayed informat string is mapped back to its model form. The format branch
        	// below does the same for formats.
        	iRowIColumn.setInformat( ColumnUIUtilities.getModelInformat((String)value));
    	} else if( iColumn == FORMAT_COLUMN ) {
        	iRowIColumn.setFormat( ColumnUIUtilities.getModelFormat((String)value));
    	} else if( iColumn == EXTERNAL_NAME_COLUMN ) {
    		iRowIColumn.setExternalName( (String)value );
    	} else if( iColumn == RECOMMENDED_COLUMN ) {
    		// The value must be a Boolean. The text stored in the row for this column is not
    		// accepted here.
    		iRowIColumn.setIsRecommended((Boolean)value);
    	} else if( iColumn == ACTUAL_COLUMN ) {
    		// Only the hidden column goes through the superclass, which replaces the stored object
    		// in the row.
    		super.setValueAt(value, iRow, iColumn);
    	}
    }
    
    /* (non-Javadoc)
    * @see com.ralnoro.workspace.WsAbstractTableModel#moveDataToModel()
    */
    public void moveDataToModel()
    {
        // Clearing first means a repeated call rebuilds the rows instead of appending duplicates.
        clear();

        //create a row for each column of the template table
        List      lColumns = m_TemplateTable.getColumns();
        Iterator iterator = lColumns.iterator();

        while ( iterator.hasNext() )
        {
            Object object = iterator.next();

            // Every element of the template table's column list is cast to TemplateColumn. A null
            // element yields a null row, which is skipped below.
            List rowValuesForColumn = getRowValuesForColumn( (TemplateColumn) object );

            if ( rowValuesForColumn != null )
            {
                m_lData.add( rowValuesForColumn );
            }
        }

        //Update the display
        fireTableModelPopulated();

        // The counter continues from the row count. For example, four rows set it to 5, and the
        // next createDefaultRowValues raises it to 6.
        m_nRowInstances = ( m_lData.size() + 1 );
    }

    /* (non-Javadoc)
     * @see com.ralnoro.workspace.WsAbstractTableModel#moveDataToStore()
     */
    public void moveDataToStore()
    {
        // Callers must not use the store flow with this model. setValueAt already writes to the
        // TemplateColumn.
        throw new UnsupportedOperationException("moveDataToStore not implemented.  changes are immediately made to the model");
    }

    /* (non-Javadoc)
     * @see com.ralnoro.workspace.WsAbstractTableModel#populateStore()
     */
    public void populateStore()
    {
        // No separate store exists. Rows are built only from the template table.
        throw new UnsupportedOperationException("populateStore not implemented.  Model does not use a store");
    }

    //********************  END AbstractTableModel ****************************

    //*************************  ColumnData  ***********************************
    /**
     * Convert a TemplateColumn object into a List.
     *
     * @param  iColumn  column object to be converted
     * @return  a list of the values in the column, or null if the column is null
     */
    public List getRowValuesForColumn( TemplateColumn iColumn )
    {
        // A null column gives null, which moveDataToModel treats as "add no row".
        if ( iColumn == null )
        {
            return null;
        }

        // This placeholder is shown when the informat or format is an empty string.
        String sNone = WsColumnMetadataUtil.NONE;

        // Type code 0 maps to "C" and any other code maps to "N". For example, code 1 becomes "N"
        // before being turned into a view type name.
        String sType = WsColumnMetadataUtil.getColumnViewTypeString( (iColumn.getType()==0) ? "C" : "N");
        // Both strings must be non-null, because their length is read below.
        String sInformat = iColumn.getInformat();
        String sFormat = iColumn.getFormat();

        //**********************************************************************

        ArrayList lRowValues = new ArrayList( 10 );

        lRowValues.add( iColumn.getName() ); // Name
        // The expression must be non-null, because it is trimmed next. An expression that is blank
        // after trimming triggers the formula fallback.
        String itmsExpression = iColumn.getExpression();
        //without an expression, show the text of the named formula
        if( itmsExpression.trim().length() == 0 )
        {
        	String formulaName = iColumn.getFormulaName();
        	// The fallback runs only for a non-blank formula name. Otherwise the blank expression
        	// is shown as it is.
        	if( formulaName != null && formulaName.trim().length() > 0 )
        	{
        		try
				{
					// The formula is searched by name with a fresh BaseModel. When it is found,
					// its stored text replaces the blank expression.
					ITFormula formula = ITMSDataUtil.searchFormulaByName(formulaName, new BaseModel());
					// If no formula matches, the expression stays blank.
					if( formula != null )
					{
						itmsExpression = formula.getStoredText();
					}
				} 
        		catch (RemoteException ex)
				{
					// Lookup failures are only printed. The row is still built with the blank
					// expression.
					ex.printStackTrace();
				} 
        		catch (MdException ex)
				{
					// Metadata errors are handled the same way: printed, with the blank expression
					// kept.
					ex.printStackTrace();
				}
			}
        }
        // The order of these adds must follow the column index constants, because the view reads
        // entries by index.
        lRowValues.add( itmsExpression ); // Expression
        lRowValues.add( iColumn.getDescription() ); //Description
        
        lRowValues.add( sType ); // Type
        // The length is boxed so the Length column receives an Integer.
        lRowValues.add( new Integer( iColumn.getLength() ) ); // Length
        // An empty informat is shown as the NONE placeholder. For example, "" becomes NONE, while
        // any other string is shown unchanged.
        lRowValues.add( ( ( sInformat.length() == 0 ) ? sNone : sInformat ) ); // Informat
        lRowValues.add( ( ( sFormat.length() == 0 ) ? sNone : sFormat ) ); // Format

        // Columns whose ITMS type is "ComputedColumn", in any letter case, show an empty external
        // name.
        if( iColumn.getITMSColumnType().equalsIgnoreCase("ComputedColumn"))
        {
        	lRowValues.add( "" ); // External Name
        }
        else
        {
        	lRowValues.add( iColumn.getExternalName() ); // External Name
        }
        // The resource key is built from the flag. For example, true gives "Recommended.true.txt".
        lRowValues.add(bundle.getString( "Recommended." + iColumn.isRecommended() + ".txt")); // Recommended
        // The column object itself fills index 9, the hidden ACTUAL_COLUMN.
        lRowValues.add( iColumn ); // Actual

        // The list always has ten entries, matching VISIBLE_COLUMNS + HIDDEN_COLUMNS.
        return lRowValues;
    }
    //*********************  End ColumnData  ***********************************

    //****************************** Getters/Setters ****************************

    /**
     * Get the ITTemplateTable for this model.
     * @return  Returns the table.
     */
    public ITTemplateTable getTable()
    {
        return m_TemplateTable;
    }
    
    /**
     * Get the column.
     * @param i the row index
     */
    public TemplateColumn getTemplateColumnForRow( int i )
    {
        // The index must be a model row index, not a view index. The hidden entry is cast to
        // TemplateColumn.
        return (TemplateColumn)(getValueAt( i, ACTUAL_COLUMN ));
    }
    
    //************************** End Getters/Setters ****************************

    //***************************** WsTableModel ********************************

    /**
     * No cell is editable.
     */
    public boolean isCellEditable(int row, int column)
    {
    	// Every cell is refused for editing, so setValueAt is reached only when code calls it
    	// directly.
    	return false;
    }

    //***************************************************************************
    //************************** END WsTableModel**********************************
    
    //**************************** INNER CLASSES ********************************
    
    /****************************************************************************
     * Length Table Column class.
     ***************************************************************************/

    private class LengthTableColumn extends WsIntegerTableColumn
    {
        //********************* Public Methods *********************

        /**
         * Constructor.
         */
        public LengthTableColumn()
        {
            // The length column uses the label and width from this model's constants.
            super( LENGTH_COLUMN, bundle.getString( "ReadOnlyColumnsTableModel.Length.txt" ), LENGTH_WIDTH );
        }

        //******************* End Public Methods *******************

    }

    //************************************************************************

    /****************************************************************************
     * Informat Table Column class. Shows appropriate informat values based on type.
     ***************************************************************************/

    private class InformatTableColumn extends WsAbstractPopulateOnDemandTableColumn
    {
        //********************* Public Methods *********************

        /**
         * Constructor.
         */
        public InformatTableColumn()

        {
            // The informat column is labelled from the bundle and uses the informat width.
            super( INFORMAT_COLUMN, bundle.getString( "ReadOnlyColumnsTableModel.Informat.txt" ), INFORMAT_WIDTH );
            // Entries are limited to 32 characters.
            setMaximumCharacters( 32 );
        }

        //******************* End Public Methods *******************

        //****************** WsAbstractTableColumn ******************

        /**
         * @see com.ralnoro.workspace.WsAbstractPopulateOnDemandTableColumn
         */
        public void populate( JTable tbl, int row, int col )
        {
            //convert row to the model index so that we get the correct value.
            row = ((WsTable)tbl).convertRowIndexToModel(row);
            // The row has already been converted to a model index, because getTemplateColumnForRow
            // reads m_lData by model position.
            TemplateColumn column = getTemplateColumnForRow( row );
            // Type code 1 gets the character informats, and every other code gets the numeric
            // ones.
            if ( column.getType() == 1 )
            {
                setPossibleValues( WsColumnMetadataUtil.getDefaultCharacterInformats() );
            }
            else
            {
                setPossibleValues( WsColumnMetadataUtil.getDefaultNumericInformats() );
            }
        }

        //************************************************************************

    }

    //************************************************************************

    /****************************************************************************
     * Format Table Column class. Shows appropriate format values based on type.
     ***************************************************************************/

    private class FormatTableColumn extends WsAbstractPopulateOnDemandTableColumn
    {
        //********************* Public Methods *********************

        /**
         * Constructor.
         */
        public FormatTableColumn()
        {
            // The format column is labelled from the bundle and uses the format width.
            super( FORMAT_COLUMN, bundle.getString( "ReadOnlyColumnsTableModel.Format.txt" ), FORMAT_WIDTH );
            // Entries are limited to 32 characters, as in the informat column.
            setMaximumCharacters( 32 );
        }

        //******************* End Public Methods *******************

        //****************** WsAbstractTableColumn ******************

        /**
         * @see com.ralnoro.workspace.WsAbstractPopulateOnDemandTableColumn
         */
        public void populate( JTable tbl, int row, int col )
        {
            //convert row to the model index so that we get the correct value.
            row = ((WsTable)tbl).convertRowIndexToModel(row);
            // The row is again converted to a model index before the hidden column is read.
            TemplateColumn column = getTemplateColumnForRow( row );
            // Type code 1 gets the character formats, and any other code gets the numeric formats.
            if ( column.getType() == 1 )
            {
                setPossibleValues( WsColumnMetadataUtil.getDefaultCharacterFormats() );
            }
            else
            {
                setPossibleValues( WsColumnMetadataUtil.getDefaultNumericFormats() );
            }
        }

        //************************************************************************

    }

    /****************************************************************************
     * ColumnNameCellRenderer class.  Shows the column icons for the Column Name column.
     ***************************************************************************/
    private class ColumnNameCellRenderer extends WsDefaultTableCellRenderer
    {
    	/* (non-Javadoc)
    	 * @see javax.swing.table.TableCellRenderer#getTableCellRendererComponent(javax.swing.JTable, java.lang.Object, boolean, boolean, int, int)
    	 */
    	@Override
    	public Component getTableCellRendererComponent( JTable tbl, Object value, boolean bSelected, boolean bFocused, int iRow, int iCol )
    	{
    		// The superclass sets the text, colors and selection look. Only the icon is added
    		// afterwards.
    		super.getTableCellRendererComponent( tbl, value, bSelected, bFocused, iRow, iCol );

    		if(tbl instanceof TableView)
			{
    			// Only a TableView has its view row converted to a model row. For any other
    			// JTable, the view index is used as the model index.
    			iRow = ((TableView)tbl).convertRowIndexToModel( iRow );
			}
    		
    		//Get the column for the row
    		TemplateColumn col = getTemplateColumnForRow( iRow );
    		
    		// A new compound icon is built for every cell, holding just the type icon for this
    		// row.
    		WsCompoundIcon icon = new WsCompoundIcon();
    		
    		//Set the type icon
    	    icon.addIcon( ColumnUIUtilities.getTypeIcon(col.getType()) );

    	    // The same renderer instance serves every cell, so each call replaces the icon left by
    	    // the previous cell.
    	    setIcon(icon);

    		// The renderer itself is returned as the component to paint.
    		return this;
    	}
    }
    //************************************************************************

}
