package com.ralnoro.solutions.hcm.core.search.models;

import com.ralnoro.services.session.SessionContextInterface;
import com.ralnoro.solutions.hcm.core.util.AttributeModel;
import com.ralnoro.solutions.hcm.core.util.SearchUtil;

import java.util.Vector;

import javax.swing.table.DefaultTableModel;

/**
 * Keeps a window of rowSize rows in dataVector. prevPos and nextPos bound that window, and
 * searchId maps row indexes to ids for reloading.
 */
public class HcmDefaultTableModel extends DefaultTableModel {

	private static final long serialVersionUID = 7446710048975686796L;

	protected int rowCount;

	protected int columnCount;

	protected Vector dataVector; // Vector of rows

	protected Vector columnIdentifiers; // Vector of column names

	protected int searchId[]; // Array of id to index data vector

	protected int prevPos = -1;

	protected int nextPos = -1;

	protected int rowSize = -1;

	protected int columnSize = -1;
	
	private Object[] _columnNameInfo;
	
	private AttributeModel[] _columnAttrModel;
	
	private static final String COLUMN_NAME = "NAME";
	
	private SessionContextInterface sessionContext =  null;
	
	private String _datasource = null;
	
	private Vector columnNameVector = null;
	
	/**
     * @param index - The column index (1-based).
     * @param columnInfoName - The name of the column information (i.e. NAME, AVERAGE...)
     * @return Column Information
     */
    public Object getColumnInfo(int index, String columnInfoName) {
        // Only the NAME kind of column information is kept. Any other name gives null.
        if (COLUMN_NAME.equalsIgnoreCase(columnInfoName)) {
            // The index is 1-based here. An index of 0, or any call when no columnInfo was given,
            // fails.
            return _columnNameInfo[index -1];
        }

        return null;
    }
    /**
     * @return All Column information names.
     */
    public Object[] getColumnInfoNames()
    {
        return _columnNameInfo;
    }

	/** Constructor **/
	public HcmDefaultTableModel(int numRows, int numColumns) {
		super(numRows, numColumns);
	}

	/** Constructor **/
	public HcmDefaultTableModel(Vector data, int numColumns) {
		super(data, numColumns);
	}

	/** Constructor **/
	public HcmDefaultTableModel(Object[] data, int numColumns) {
		super(data, numColumns);
	}

	public HcmDefaultTableModel(Vector data, Vector columnNames, SessionContextInterface sci) {
		super(data, columnNames);
		dataVector = data;
		columnIdentifiers = columnNames;
		// This call recomputes rowCount and columnCount from the first page. The caller must call
		// setRowCount afterwards so that rowCount covers the full result.
		setDataVector(data, columnNames);
		// The loaded page covers rows 0 up to, but not including, data.size(). For example, 50
		// rows give the window [0, 50).
		nextPos = data.size();
		prevPos = 0;
		// The page size used for every later reload. If data is empty, rowSize is 0.
		rowSize = data.size();
		columnSize = columnNames.size();
		sessionContext = sci; 

	}
	
	public HcmDefaultTableModel(Vector data, Vector columnNames,Object[] columnInfo, SessionContextInterface sci) {
		super(data, columnNames);
		dataVector = data;
		columnIdentifiers = columnNames;
		setDataVector(data, columnNames);
		nextPos = data.size();
		prevPos = 0;
		rowSize = data.size();
		columnSize = columnNames.size();
		_columnNameInfo = columnInfo;
		sessionContext = sci;
		columnNameVector = columnNames;
	}

	/** Constructor **/
	public HcmDefaultTableModel(Object[][] data, Object[] columnNames) {
		super(data, columnNames);
	}

	/** Returns the number of columns **/
	public int getColumnCount() {
		return columnCount;
	}

	/** Returns the row size **/
	public int getRowCount() {
		return rowCount;
	}

	/** Returns the Object Value at specified position **/
	public Object getValueAt(int row, int column) {
		// Paging only happens when both bounds are set. The 2-argument and array constructors
		// leave them at -1, so for those the whole model is held in memory.
		if((nextPos!=-1) && (prevPos!=-1)) {
			// A row outside the window [prevPos, nextPos) fetches the page that starts at that
			// row.
			if ( (row >= nextPos) || (row < prevPos)) { // reload dataVector
				dataVector = SearchUtil.getNextId(searchId, row, _columnAttrModel, rowSize, sessionContext, _datasource);

				if ((rowCount - (row + rowSize - 1)) >= 0)
					nextPos = row + rowSize;
				else
					nextPos = rowCount;
				// This assignment overrides the clamped value above, so nextPos is always row +
				// rowSize after a reload.
				nextPos = row + rowSize;
				prevPos = row;
			}
		}
		// The row is made relative to the window. For example, row 120 with prevPos 100 reads
		// element 20.
		Vector rowVector = (Vector) dataVector.elementAt(prevPos == -1 ? row : row - prevPos);

		return rowVector.elementAt(column);
	}

	/** Sets the DataVector **/
	public void setDataVector(Vector data, Vector columnNames) {
		dataVector = nonNullVector(data);
		columnIdentifiers = nonNullVector(columnNames);

		rowCount = dataVector.size();
		columnCount = columnIdentifiers.size();
		// This runs while dataVector is still set, so that each row is padded or cut to
		// columnCount.
		justifyRows(0, rowCount);
		fireTableStructureChanged();
		// The superclass keeps its own copy of the data. Its setDataVector calls back into this
		// override, which is how the fields were set before the subclass constructor body ran.
		super.setDataVector(data, columnNames);
	}

	private static Vector nonNullVector(Vector v) {
		return (v != null) ? v : new Vector();
	}

	/** Sets Row size **/
	private void justifyRows(int from, int to) {
		// Sometimes the DefaultTableModel is subclassed
		// instead of the AbstractTableModel by mistake.
		// Set the number of rows for the case when getRowCount
		// is overridden.
		dataVector.setSize(getRowCount());

		for (int i = from; i < to; i++) {
			if (dataVector.elementAt(i) == null) {
				dataVector.setElementAt(new Vector(), i);
			}
			((Vector) dataVector.elementAt(i)).setSize(getColumnCount());
		}
	}

	/** Sets row count **/
	public void setRowCount(int newSize) {
		// Only the reported count changes, not dataVector, so rows past the window are loaded
		// lazily by getValueAt.
		rowCount = newSize;
	}

	/** Returns ColumnIdentifiers **/
	public Vector getColumnIdentifiers() {
		return columnIdentifiers;
	}

	/** Returns search id array **/
	public int[] getSearchId() {
		return searchId;
	}

	/** Sets search id array **/
	public void setSearchId(int[] searchId) {
		this.searchId = searchId;
	}

	/** Returns next position **/
	public int getNextPos() {
		return nextPos;
	}

	/** Sets next position **/
	public void setNextPos(int nextPos) {
		this.nextPos = nextPos;
	}

	/** Returns previous position **/
	public int getPrevPos() {
		return prevPos;
	}

	/** Sets previous position **/
	public void setPrevPos(int prevPos) {
		this.prevPos = prevPos;
	}

	/** Returns the column attribute model **/
	public AttributeModel[] getColumnAttrModel() {
		return _columnAttrModel;
	}

	/** Sets  the column attribute model **/
	public void setColumnAttrModel(AttributeModel[] attrModel) {
		this._columnAttrModel = attrModel;
	}
	
	/** Returns session context **/
	public SessionContextInterface getSessionContext(){
		return sessionContext;
	}

	/** Returns datasource **/
	public String getDatasource() {
		return _datasource;
	}

	/** Sets datasource **/
	public void setDatasource(String datasource) {
		this._datasource = datasource;
	}

	public int getRowSize() {
		return rowSize;
	}
	
	public Vector getDataVector() {
		return dataVector;
	}
	
	public Vector getColumnNameVector() {
		return columnNameVector;
	}
	
	public void setColumnNameVector(Vector columnNameVector) {
		this.columnNameVector = columnNameVector;
	}
	
}
