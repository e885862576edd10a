package com.ralnoro.solutions.itms.visuals.logical;

import com.ralnoro.workspace.WAdminResource;
import com.ralnoro.workspace.WsAbstractTableColumn;
import com.ralnoro.workspace.WsAbstractTableModel;
import com.ralnoro.workspace.WsStringTableColumn;

import java.util.ArrayList;

/**
 * Two-column read-only table of option names and values, paired by array index.
 */
public class ReadOnlyITRMOptionsModel extends WsAbstractTableModel {

	//***************************************************************************
    //***************************************************************************
    //************************************ VARS *********************************
    //***************************************************************************
    //***************************************************************************
    private static final WAdminResource bundle = WAdminResource.getBundle( ReadOnlyITRMOptionsModel.class);
	
	/** serialVersionUID declared as final */
	private final static long serialVersionUID = 1L;
	
	// Table columns
	public final static int NAME_COL   = 0;
	public final static int VALUE_COL  = 1;
	
	public final static int NAME_WIDTH	= 328;
	public final static int VALUE_WIDTH = 329;
	
	final static int TOTAL_COLS 		= 2;
	
	
	/**
	 * The arrays are kept by reference, so changes to them show up on the next moveDataToModel.
	 */
	private String[] propertyNames = null;
	private String[] propertyValues = null;
	
	//Make a read-only table of the given option names and values
	public ReadOnlyITRMOptionsModel(String[] names, String[] values)
	{
		super();
		
		m_aColumns = new WsAbstractTableColumn[TOTAL_COLS];
		
		// Column 1
		m_aColumns[NAME_COL] = new WsStringTableColumn(NAME_COL, bundle.getString("Common.Name.txt"), NAME_WIDTH); 
		
		// Column 2
		m_aColumns[VALUE_COL] = new WsStringTableColumn(VALUE_COL, bundle.getString("ReadOnlyITRMOptionsModel.Column.Value.txt"), VALUE_WIDTH); 
        
		
        m_aColumns[NAME_COL].setEditable( false );
        m_aColumns[VALUE_COL].setEditable( false );
        propertyNames = names;
		propertyValues = values;
	}
	

	
	public void moveDataToModel()
    {
			// put the strings from the arrays into a new array list
			int length = 0;
			if (null != propertyNames && null != propertyValues) {
				// The shorter array sets the row count, so extra names or values are dropped.
				if (propertyNames.length <= propertyValues.length) {
					length = propertyNames.length;
				}
				else
				{
					length = propertyValues.length;
				}
				// m_lData is cleared first, so each call rebuilds the rows.
				m_lData.clear();
				for (int i = 0; i < length;i++){
					ArrayList inner = new ArrayList(5);
					inner.add(propertyNames[i]);
					// A null value is shown as an empty string; a null name is kept as null.
					inner.add(propertyValues[i] != null ? propertyValues[i] : "");
					m_lData.add(inner);
				}
			//Update the display
				fireTableModelPopulated();
				// With either array null, no rows are added, no populate event fires and the
				// counter keeps its old value.
				m_nRowInstances = length;
			}
									
			
	}

	/* (non-Javadoc)
	 * @see com.ralnoro.workspace.WsAbstractTableModel#moveDataToStore()
	 */
	public void moveDataToStore() {
		/* not supported */
	}
	
	/* (non-Javadoc)
	 * @see com.ralnoro.workspace.WsAbstractTableModel#populateStore()
	 */
	public void populateStore() {
		/* not supported */
	}


	

}
