package com.ralnoro.solutions.itms.visuals;

import com.ralnoro.etl.models.IModelListener;
import com.ralnoro.etl.models.IObject;
import com.ralnoro.etl.models.data.IColumn;
import com.ralnoro.etl.models.data.IForeignKey;
import com.ralnoro.etl.models.data.IIndex;
import com.ralnoro.etl.models.data.IKey;
import com.ralnoro.etl.models.data.ITable;
import com.ralnoro.etl.models.impl.ModelEvent;
import com.ralnoro.etl.models.job.IDataTransform;
import com.ralnoro.metadata.remote.MdException;
import com.ralnoro.solutions.itms.models.data.ComputedColumn;
import com.ralnoro.solutions.itms.models.data.DataColumn;
import com.ralnoro.solutions.itms.models.data.ITFormula;
import com.ralnoro.solutions.itms.models.data.ITMSExpression;
import com.ralnoro.solutions.itms.models.data.StagedTable;
import com.ralnoro.solutions.itms.models.transformation.AbstractDataTransformationModel;
import com.ralnoro.solutions.itms.visuals.util.CheckUniqueNameAcrossTableColumn;
import com.ralnoro.swing.visuals.tableview.TableView;
import com.ralnoro.wadmin.visuals.common.ColumnUIUtilities;
import com.ralnoro.workspace.MessageUtil;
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

import java.awt.Component;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JTable;

/**
 * The ColumnsTableModel is a table model that displays ITMS DataColumn and
 * ComputedColumn objects.
 * 
 * NOTE: The ColumnsTableModel is NOT contained within a WsStore and does not
 * process or inform a WsController on its own.
 */
public class ColumnsTableModel extends WsAbstractTableModel {

	/**
	 * True only when the first producer transform of the table is an
	 * AbstractDataTransformationModel; the Expression column is not editable unless this is true.
	 */
	private boolean b_hasProducerTransformation = false;

	/**
	 * Serialization id
	 */
	private static final long serialVersionUID = 1L;

	/** Resource bundle */
	private static final WAdminResource bundle = WAdminResource
			.getBundle(ColumnsTableModel.class);

	/** Visible/maximum number of columns to be displayed */
	private static final int VISIBLE_COLUMNS = 8;

	/** Number of columns that can be hidden/shown by the user */
	private static final int HIDDEN_COLUMNS = 5;

	/**
	 * Model indices 0 to 12 address the 13 entries of each row list and of m_aColumns; the first
	 * VISIBLE_COLUMNS (8) are shown, the remaining HIDDEN_COLUMNS (5) hold metadata objects.
	 */
	public static final int NAME_COLUMN = 0;

	public static final int EXPRESSION_COLUMN = NAME_COLUMN + 1;

	public static final int DESCRIPTION_COLUMN = NAME_COLUMN + 2;

	public static final int TYPE_COLUMN = NAME_COLUMN + 3;

	public static final int LENGTH_COLUMN = NAME_COLUMN + 4;

	public static final int INFORMAT_COLUMN = NAME_COLUMN + 5;

	public static final int FORMAT_COLUMN = NAME_COLUMN + 6;

	public static final int EXTERNAL_NAME_COLUMN = NAME_COLUMN + 7;

	/**
	 * Shares index 7 with EXTERNAL_NAME_COLUMN. createColumnDefinitions builds only one of the
	 * two, chosen by m_bShowExternalColumnNames, so slot 7 holds either the external name or the
	 * summary role, never both.
	 */
	public static final int SUMMARY_ROLE_COLUMN = NAME_COLUMN + 7;

	public static final int BEGIN_POSITION_COLUMN = NAME_COLUMN + 8;

	public static final int END_POSITION_COLUMN = NAME_COLUMN + 9;

	/**
	 * Holds the IColumn object itself; getIColumnForRow, getRowIndex and every validator rely on
	 * this slot being filled for each row.
	 */
	public static final int ACTUAL_COLUMN = NAME_COLUMN + 10;

	public static final int FORMULA_COLUMN = NAME_COLUMN + 11;

	public static final int SOURCES_COLUMN = NAME_COLUMN + 12;

	/* Default column sizes */
	private static final int NAME_WIDTH = 200;

	private static final int EXPRESSION_WIDTH = 250;

	private static final int DESCRIPTION_WIDTH = 200;

	private static final int TYPE_WIDTH = 75;

	private static final int LENGTH_WIDTH = 50;

	private static final int INFORMAT_WIDTH = 75;

	private static final int FORMAT_WIDTH = 75;

	private static final int SUMMARY_ROLE_WIDTH = 150;

	private static final int BEGIN_POSITION_WIDTH = 50;

	private static final int END_POSITION_WIDTH = 50;

	/** The table that this model shows the columns from */
	private ITable m_iTable;

	/** Whether or not overlapping columns are allowed */
	private boolean m_bOverlapAllowed;

	/** The listener listening on the underlying model */
	private IModelListener m_lsnrModel;

	private boolean m_bShowOnlyComputedColumns = false;

	private boolean m_bShowSummaryRole = false;

	private boolean m_bShowExternalColumnNames = false;

	/**
	 * The WsTable -- required so that we can get the last selected row for the
	 * addColumn() operation where only computed columns can be shown.
	 */
	private WsTable m_wsTable = null;

	/**
	 * Constructs a ColumnsTableModel object.
	 * 
	 * @param iTable
	 *            the ITable object
	 * @param bShowOnlyComputedColumns
	 *            true to show only computed columns; false to show all columns
	 */
	public ColumnsTableModel(ITable iTable,
			boolean bShowOnlyComputedColumns, boolean bShowSummaryRole,
			boolean bShowExternalColumnNames) {
		super();
		m_iTable = iTable;
		// Mapping table to enable expressions
		IDataTransform[] xMations = m_iTable.getProducerTransforms();
		// A null or empty transform array leaves expressions disabled; transforms after the first
		// are never examined.
		if (xMations != null) {
			if (xMations.length > 0) {
				IDataTransform xMation = xMations[0];
				if (xMation instanceof AbstractDataTransformationModel) {
					b_hasProducerTransformation = true;
				}
			}
		}

		m_bShowOnlyComputedColumns = bShowOnlyComputedColumns;
		m_bShowSummaryRole = bShowSummaryRole;
		m_bShowExternalColumnNames = bShowExternalColumnNames;
		// The listener is created here but not registered; moveDataToModel adds it once the rows
		// have been read.
		m_lsnrModel = createModelListener();
		createColumnDefinitions();
	}

	public void setWsTable(WsTable wsTable) {
		this.m_wsTable = wsTable;
	}
	
	/**
	 * Removes the listener from the underlying model.
	 */
	public void dispose() {
		// The model keeps listening until this is called, so every owner must call dispose when
		// done.
		m_iTable.getModel().removeModelListener(m_lsnrModel);
	}

	/**
	 * Listener listening to the IModel for this model
	 * 
	 * @return an IModelListener
	 */
	public IModelListener createModelListener() {
		return new ModelListener();
	}

	/**
	 * Creates column definitions for columns contained within rows.
	 */
	protected void createColumnDefinitions() {
		// Populate the column properties
		String[] saTypes = ColumnUIUtilities.getViewTypes();
		// All 13 slots are allocated even when fewer columns are visible, because
		// createDefaultRowValues and the row lists always use the full width.
		m_aColumns = new WsAbstractTableColumn[VISIBLE_COLUMNS
				+ HIDDEN_COLUMNS];

		m_aColumns[NAME_COLUMN] = new CheckUniqueNameAcrossTableColumn(
				m_iTable, // IModelObject
				this, // Use to help ensure Name is Unique
				NAME_COLUMN, // Column model index
				bundle.getString("ColumnsTableModel.Column.txt"), // Header
				NAME_WIDTH, 32);

		m_aColumns[EXPRESSION_COLUMN] = new WsStringTableColumn(
				EXPRESSION_COLUMN, // Column model index
				bundle.getString("ColumnsTableModel.Expression.txt"), // Header
				EXPRESSION_WIDTH);

		m_aColumns[DESCRIPTION_COLUMN] = new WsStringTableColumn(
				DESCRIPTION_COLUMN, // Column model index
				bundle.getString("ColumnsTableModel.Description.txt"), // Header
				DESCRIPTION_WIDTH, DESCRIPTION_WIDTH);

		m_aColumns[TYPE_COLUMN] = new WsEnumeratedTableColumn(TYPE_COLUMN, // Column
				// model
				// index
				bundle.getString("ColumnsTableModel.Type.txt"), // Header
				TYPE_WIDTH, saTypes);

		m_aColumns[LENGTH_COLUMN] = new LengthTableColumn();
		m_aColumns[INFORMAT_COLUMN] = new InformatTableColumn();
		m_aColumns[FORMAT_COLUMN] = new FormatTableColumn();

		// Only one of the two definitions below fills slot 7, matching the value
		// getRowValuesForColumn writes there.
		if (m_bShowExternalColumnNames) {
			m_aColumns[EXTERNAL_NAME_COLUMN] = new WsStringTableColumn(
					EXTERNAL_NAME_COLUMN, // Column model index
					bundle.getString("ColumnsTableModel.ExternalName.txt"), // Header
					SUMMARY_ROLE_WIDTH, 200);
		} else {
			m_aColumns[SUMMARY_ROLE_COLUMN] = new WsStringTableColumn(
					SUMMARY_ROLE_COLUMN, // Column model index
					bundle.getString("ColumnsTableModel.SummaryRole.txt"), // Header
					SUMMARY_ROLE_WIDTH, 200,
					WsColumnMetadataUtil.NONE);
		}

		m_aColumns[BEGIN_POSITION_COLUMN] = new BeginPositionTableColumn();
		m_aColumns[END_POSITION_COLUMN] = new EndPositionTableColumn();

		m_aColumns[ACTUAL_COLUMN] = new WsMetadataTableColumn();
		m_aColumns[FORMULA_COLUMN] = new WsMetadataTableColumn();
		m_aColumns[SOURCES_COLUMN] = new WsMetadataTableColumn();

		// If the model is a staged table, we do not allow the name to be
		// edited
		if (m_iTable instanceof StagedTable) {
			m_aColumns[NAME_COLUMN].setEditable(false);
		}

		// When external names are shown, the expression cannot be edited through the column
		// default; isCellEditable still checks the row type and producer transform first.
		if (m_bShowExternalColumnNames) {
			m_aColumns[EXPRESSION_COLUMN].setEditable(false);
		} else if (m_bShowSummaryRole) {
			m_aColumns[SUMMARY_ROLE_COLUMN].setEditable(false);
		}

		// override the default cell renderer for the name column
		m_aColumns[NAME_COLUMN]
				.setCellRenderer(new ColumnNameCellRenderer());
	}

	/**
	 * Sets whether overlapping columns are allowed
	 * 
	 * @param bOverlapAllowed
	 */
	public void setOverlappingColumnsAllowed(boolean bOverlapAllowed) {
		m_bOverlapAllowed = bOverlapAllowed;
	}

	/**
	 * Whether or not overlapping columns are allowed
	 * 
	 * @return true if overlapping rows allowed, otherwise false
	 */
	public boolean isOverlappingColumnsAllowed() {
		return m_bOverlapAllowed;
	}

	/**
	 * Gets the number of (visible) columns in this model.
	 * 
	 * @return the number of columns
	 */
	public int getColumnCount() {
		// With neither summary role nor external names requested, only 7 columns show and slot 7
		// stays hidden.
		return (m_bShowSummaryRole || m_bShowExternalColumnNames) ? VISIBLE_COLUMNS : VISIBLE_COLUMNS - 1; // Ignore
		// Summary
		// Role
	}

	/**
	 * Gets the number of columns in this model that can be hidden by the user.
	 * 
	 * @return the number of columns that can be hidden
	 */
	public int getHiddenColumnCount() {
		return HIDDEN_COLUMNS;
	}

	/**
	 * Factory method for creating new rows for this model.
	 */
	public List createDefaultRowValues() {
		// increment the row instance counter
		m_nRowInstances++;

		// Each row gets one default value per column definition, 13 in all, so the list lines up
		// with the index constants.
		int nColumns = VISIBLE_COLUMNS + HIDDEN_COLUMNS;
		List lRow = new ArrayList(nColumns);
		for (int iColumn = 0; iColumn < nColumns; iColumn++) {
			lRow.add(m_aColumns[iColumn].createDefaultValue());
		}
		return lRow;
	}

	/**
	 * Sets the value at a given row and column.
	 * 
	 * @param value
	 *            the new value of the cell
	 * @param iRow
	 *            the row of the cell whose value is being set
	 * @param iColumn
	 *            the column of the cell whose value is being set
	 */
	@Override
	public void setValueAt(Object value, int iRow, int iColumn) {
		IColumn iRowIColumn = getIColumnForRow(iRow);
		DataColumn dataColumn = null;
		ComputedColumn computedColumn = null;

		if (iRowIColumn instanceof DataColumn) {
			dataColumn = (DataColumn) iRowIColumn;
		} else if (iRowIColumn instanceof ComputedColumn) {
			computedColumn = (ComputedColumn) iRowIColumn;
		}
		if (iColumn == NAME_COLUMN) {
			iRowIColumn.setName((String) value);
		} else if (iColumn == EXPRESSION_COLUMN) {
			// A null value leaves the expression unchanged. The text, and any pruning of sources,
			// happen inside one compound undoable so one undo reverts both.
			if ((computedColumn != null) && (value != null)) {
				m_iTable.getModel().startCompoundUndoable();
				try {

					String itmsExpression = (String) value;
					computedColumn.setITMSExpression(itmsExpression);

					List sourceColumns = computedColumn.getSourceColumns();
					// Sources are pruned only when some exist; an empty list is left as is.
					if (sourceColumns.size() > 0) {
						sourceColumns = this.getUpdatedSourceColumns(
								itmsExpression, computedColumn
										.getSourceColumns());
						computedColumn.setSourceColumns(sourceColumns);
					}
				} finally {
					m_iTable.getModel().endCompoundUndoable();
				}
			}
		} else if (iColumn == DESCRIPTION_COLUMN) {
			iRowIColumn.setDescription((String) value);
		} else if (iColumn == TYPE_COLUMN) {
			iRowIColumn.setType(ColumnUIUtilities.getModelType((String) value));
		} else if (iColumn == LENGTH_COLUMN) {
			iRowIColumn.setLength(((Integer) value).intValue());
		} else if (iColumn == INFORMAT_COLUMN) {
			iRowIColumn.setInformat(ColumnUIUtilities
					.getModelInformat((String) value));
		} else if (iColumn == FORMAT_COLUMN) {
			iRowIColumn.setFormat(ColumnUIUtilities.getModelFormat((String) value));
		} else if (iColumn == SUMMARY_ROLE_COLUMN
				|| iColumn == EXTERNAL_NAME_COLUMN) {
			// Slot 7 means external name or summary role depending on the flags; with external
			// names shown, only DataColumn rows take the value.
			if (m_bShowExternalColumnNames && dataColumn != null)
				dataColumn.setExternalName((String) value);
			if (m_bShowSummaryRole)
				iRowIColumn.setSummaryRole(ColumnUIUtilities
						.getModelSummaryRole((String) value));
		} else if (iColumn == BEGIN_POSITION_COLUMN) {
			// Begin and end position edits are wrapped in a compound undoable so the model changes
			// they cause undo as one step.
			m_iTable.getModel().startCompoundUndoable();
			try {
				iRowIColumn.setBeginPosition(((Integer) value).intValue());
			} finally {
				m_iTable.getModel().endCompoundUndoable();
			}
		} else if (iColumn == END_POSITION_COLUMN) {
			m_iTable.getModel().startCompoundUndoable();
			try {
				iRowIColumn.setEndPosition(((Integer) value).intValue());
			} finally {
				m_iTable.getModel().endCompoundUndoable();
			}
		} // Metadata Column
		else if (iColumn == ACTUAL_COLUMN) {
			super.setValueAt(value, iRow, iColumn);
		} else if (iColumn == FORMULA_COLUMN) {
			if (computedColumn != null) {
				if (value != null) {
					// Any non-null value that is not an ITFormula clears the formula, as does null
					// when a formula is present.
					if (value instanceof ITFormula) {
						computedColumn.addITMSFormula((ITFormula) value);
					} else {
						computedColumn.removeITMSFormula();
					}
				} else {
					if (computedColumn.getITMSFormula() != null) {
						computedColumn.removeITMSFormula();
					}
				}
			}
		} else if (iColumn == SOURCES_COLUMN) {
			if (computedColumn != null) {
				String itmsExpression = computedColumn.getITMSExpression();
				List sourceColumns = (List) value;

				// The incoming list is pruned against the current expression text before it is
				// stored; a null value stores nothing.
				sourceColumns = getUpdatedSourceColumns(itmsExpression,
						(List) value);
				if (value != null) {
					computedColumn.setSourceColumns(sourceColumns);
				}
			}
		}
	}

	/**
	 * Method to get a filtered list of source columns gives an itms expression
	 * and a list of source columns.
	 * 
	 * @param itmsExpression
	 * @param sourceColumns
	 * @return filtered list of source columns
	 */
	private List getUpdatedSourceColumns(String itmsExpression,
			List sourceColumns) {
		IColumn iColumn;
		String name;

		// Each slot holds its own index when that source column name does not occur in the
		// expression, or -1 to keep it.
		int indexToRemoveFromSourceColumns[] = new int[sourceColumns.size()];
		for (int i = 0, indexOf; i < sourceColumns.size(); i++) {
			iColumn = (IColumn) sourceColumns.get(i);
			name = iColumn.getName();
			// The match is a plain substring search. For expression "A+B" and sources named A, C
			// and B, the flags are -1, 1, -1, so only C is removed.
			indexOf = itmsExpression.indexOf(name);

			if (indexOf == -1) {
				indexToRemoveFromSourceColumns[i] = i;
			} else {
				indexToRemoveFromSourceColumns[i] = -1;
			}
		}

		// remove from the end so the remaining indexes stay valid
		for (int i = indexToRemoveFromSourceColumns.length - 1; i >= 0; i--) {
			if (indexToRemoveFromSourceColumns[i] > -1) {
				sourceColumns
						.remove(indexToRemoveFromSourceColumns[i]);
			}
		}

		// The list passed in is changed in place and returned.
		return sourceColumns;
	}

	/**
	 * Move the data from the model into this model.
	 * 
	 * This method is somewhat non-standard for this package: the rows are
	 * re-read from the ITable directly rather than being updated via model
	 * changes. Changes are made immediately to the model, so moveDataToStore
	 * has no implementation.
	 */
	public void moveDataToModel() {
		// Rows are rebuilt from the ITable rather than patched, so any earlier row contents are
		// discarded.
		clear();

		// remove the listener (avoid reentrant listeners)
		m_iTable.getModel().removeModelListener(m_lsnrModel);
		// Removing the listener keeps model events raised while reading from feeding addColumn or
		// removeColumn during the rebuild.
		try {
			IColumn[] aColumns = m_iTable.getColumns();
			for (int iColumn = 0; iColumn < aColumns.length; iColumn++) {
				List rowValuesForColumn = getRowValuesForColumn(aColumns[iColumn]);
				if (rowValuesForColumn != null) {
					m_lData.add(rowValuesForColumn);
				}
			}
		} catch (RemoteException e) {
			e.printStackTrace();
		} catch (MdException e) {
			e.printStackTrace();
		}
		fireTableModelPopulated();

		// Reassign the row instances to the new number of rows
		// this must come after the data is copied into the model!
		m_nRowInstances = m_lData.size() + 1;

		// add the listener again
		m_iTable.getModel().addModelListener(m_lsnrModel);
	}

	public void moveDataToStore() {
		throw new UnsupportedOperationException(
				"moveDataToStore not implemented.  changes are immediately made to the model");
	}

	public void populateStore() {
		throw new UnsupportedOperationException(
				"populateStore not implemented.  Model does not use a store");
	}

	/**
	 * Method that updates a row in this table from the column.
	 * 
	 * @param iColumn
	 *            the column whose row in updated
	 * @return the list of values from the column
	 */
	public List getRowValuesForColumn(IColumn iColumn)
			throws RemoteException, MdException {

		DataColumn dataColumn = null;
		ComputedColumn computedColumn = null;

		if (iColumn instanceof DataColumn) {
			dataColumn = (DataColumn) iColumn;
		} else if (iColumn instanceof ComputedColumn) {
			computedColumn = (ComputedColumn) iColumn;
		}

		// Returns null, meaning no row, for non-computed columns when only computed columns are
		// shown; callers skip null.
		if (m_bShowOnlyComputedColumns && computedColumn == null) {
			// Do not add the data column
			return null;
		}

		String sNone = WsColumnMetadataUtil.NONE;
		// type 0 is character, anything else numeric
		String sType = WsColumnMetadataUtil
				.getColumnViewTypeString(iColumn.getType() == IColumn.CHARACTER ? "C"
						: "N");
		String sInformat = iColumn.getInformat();
		String sFormat = iColumn.getFormat();
		String summaryRole = iColumn.getSummaryRole();

		// Set only value that is editable and then get the values by index
		ArrayList lRowValues = new ArrayList(VISIBLE_COLUMNS
				+ HIDDEN_COLUMNS);

		lRowValues.add(iColumn.getName());

		if (computedColumn == null) {
			lRowValues.add("");
		} else {
			String itmsExpression = computedColumn.getITMSExpression();
			lRowValues.add(itmsExpression == null ? "" : itmsExpression);
		}

		lRowValues.add(iColumn.getDescription());
		lRowValues.add(sType);
		lRowValues.add(new Integer(iColumn.getLength()));
		// An empty informat, format or summary role is shown as the NONE value rather than a
		// blank.
		lRowValues.add(sInformat.length() == 0 ? sNone : sInformat);
		lRowValues.add(sFormat.length() == 0 ? sNone : sFormat);
		// Slot 7 gets the external name or the summary role, matching the column definition built
		// for it; non-DataColumn rows get an empty external name.
		if (m_bShowExternalColumnNames) {
			// Assumes i will NOT be asked for External Names AND
			// User-defined columns at the same time
			String externalColumn = dataColumn != null ? dataColumn
					.getExternalName() : "";
			lRowValues.add(externalColumn);
		} else {
			lRowValues.add(summaryRole.length() == 0 ? sNone : summaryRole);
		}
		lRowValues.add(new Integer(iColumn.getBeginPosition()));
		lRowValues.add(new Integer(iColumn.getEndPosition()));

		// Metadata Columns
		lRowValues.add(iColumn);

		// Non-computed rows carry null in the formula and sources slots; setValueAt and the
		// listener only touch them for ComputedColumn rows.
		if (computedColumn == null) {
			// Set the metadata formula as null
			lRowValues.add(null);

			// Set the metadata sources as null
			lRowValues.add(null);
		} else {
			// Set the Formula
			lRowValues.add(computedColumn.getITMSFormula());

			// Set the sources as a list
			IColumn[] aSrcColumns = computedColumn.getSources();
			List sourceColumnsList = new ArrayList(aSrcColumns.length);
			int iSize = aSrcColumns.length;
			for (int i = 0; i < iSize; i++) {
				sourceColumnsList.add(aSrcColumns[i]);
			}
			lRowValues.add(sourceColumnsList);
		}

		return lRowValues;
	}

	/**
	 * Gets the table whose columns this model shows.
	 * 
	 * @return the table
	 */
	public ITable getTable() {
		return m_iTable;
	}

	/**
	 * Gets the row index for a given IColumn id.
	 * <p>
	 * 
	 * <b>NOTE: </b> This method assumes that there is always an ActualColumn
	 * that has ID at the <code>ACTUAL_COLUMN</code> column index and these are
	 * the values compared against the given ID.
	 * 
	 * @return the index of the row whose column has the given ID, or -1 if
	 *         there is none
	 */
	public int getRowIndex(String sColumnID) {
		// A linear scan comparing the IColumn in ACTUAL_COLUMN by ID; the first match wins.
		for (int iRow = 0; iRow < m_lData.size(); iRow++) {
			if (getIColumnForRow(iRow).getID().equals(sColumnID)) {
				return iRow;
			}
		}
		return -1;
	}

	/**
	 * Gets the row index for a given IColumn.
	 * 
	 * @return the row index of the column
	 */
	public int getRowIndex(IColumn col) {
		// Matches by object identity, not by ID or equality.
		for (int iRow = 0; iRow < m_lData.size(); iRow++) {
			if (getIColumnForRow(iRow) == col) {
				return iRow;
			}
		}
		return -1;
	}

	/**
	 * Gets the IColumn object associated with a given row.
	 * <p>
	 * 
	 * <b>NOTE: </b> This method assumes that there is always an IColumn that
	 * has ID at the <code>ACTUAL_COLUMN</code> column index.
	 * 
	 * @return a IColumn object representing the IColumn associated with a given
	 *         row.
	 */
	public IColumn getIColumnForRow(int iRow) {
		return (IColumn) getValueAt(iRow, ACTUAL_COLUMN);
	}

	/**
	 * Get the beginning column position for a row.
	 * 
	 * @param iRow
	 *            the row index
	 * @return the beginning position for the row, iRow
	 */
	private int getBeginPosition(int iRow) {
		int iPosition = ((Integer) getValueAt(iRow, BEGIN_POSITION_COLUMN))
				.intValue();
		return iPosition;
	}

	/**
	 * Get the ending column position for a row
	 * 
	 * @param iRow
	 *            the row index
	 * @return the ending position for the row, iRow
	 */
	private int getEndPosition(int iRow) {
		int iPosition = ((Integer) getValueAt(iRow, END_POSITION_COLUMN))
				.intValue();
		return iPosition;
	}
	
	 /**
   * Creates a unique name for a new column.
   * 
   * @return the unique name
   */
  public String createUniqueNameForNewColumn() {
    // The name column definition produces the unique default name, so this and new rows share one
    // naming scheme.
    return (String) m_aColumns[NAME_COLUMN].createDefaultValue();
  }

	/**
	 * Override isCellEditable() to restict what metadata value can change for
	 * the META data columns.
	 * 
	 * @param row
	 *            the row
	 * @param column
	 *            the column
	 * @return true if cell is editable, otherwise false
	 */

	public boolean isCellEditable(int row, int column) {
		if (column == NAME_COLUMN) {
			// A row without an IColumn, or a new column, has an editable name even where the
			// column definition says otherwise, as on a staged table.
			Object obj = getIColumnForRow(row);
			if (obj == null) {
				return true;
			}
			IColumn iRowIColumn = (IColumn) obj;
			if (iRowIColumn.isNew()) { // New rows are editable whether asked
				// or not.
				return true;
			}
		} else if (column == EXPRESSION_COLUMN) {
			// Expressions are editable only with a qualifying producer transform, and then only on
			// computed rows or rows without an IColumn yet.
			if (!b_hasProducerTransformation) {
				return false;
			}
			Object obj = getIColumnForRow(row);
			if (obj != null) {
				if (!(obj instanceof ComputedColumn)) {
					return false;
				}
			}
			return true;
		} else if (column == EXTERNAL_NAME_COLUMN
				&& m_bShowExternalColumnNames) {
			// Do NOT check for new column. Multiple panels operate on the same
			// IColumn
			// to achieve their effect.
			Object obj = getIColumnForRow(row);
			// Editability here depends only on the row being a DataColumn, not on whether the
			// column is new.
			if (obj != null && obj instanceof DataColumn) {
				return true; // DataColumn: external name can be set
			} else {
				return false; // not a DataColumn: disable it
			}
		}

		return getColumn(column).isEditable();
	}

	//
	// Private methods
	//

	/**
	 * Adds a new column to the table model.
	 * 
	 * @param col
	 *            the IColumn added to the model table
	 */
	private void addColumn(IColumn col) {
		try {
			// Normally the new row follows the column's position in the ITable.
			int iRow = m_iTable.indexOfColumn(col);

			// When only computed columns are shown, table positions do not match row positions, so
			// the row follows the last selected row, or the end when nothing is selected.
			if (this.m_bShowOnlyComputedColumns && this.m_wsTable != null) {
				int lastSelectedRow = m_wsTable.getLastSelectedRow();
				int rowCount = this.getRowCount();
				if (lastSelectedRow == -1) {
					iRow = rowCount;
				} else {
					iRow = lastSelectedRow + 1;
				}
			}

			List rowValuesForColumn = getRowValuesForColumn(col);
			if (rowValuesForColumn != null) {
				// The position is passed one lower; with last selected row 2, iRow is 3 and
				// insertRow receives 2.
				insertRow(iRow - 1, rowValuesForColumn);
			}
		} catch (RemoteException e) {
			e.printStackTrace();
		} catch (MdException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Removes a column from the table model.
	 * 
	 * @param col
	 *            the IColumn removed from the model table
	 */
	private void removeColumn(IColumn col) {
		int iRow = getRowIndex(col);
		if (iRow > -1) {
			deleteRow(iRow);
		}
	}

	/**
	 * Listener that listens for column updates from the IModel that created
	 * this model.
	 */
	protected class ModelListener implements IModelListener {

		/**
		 * Updates the values of the cell with the affected full column, based on
		 * the ModelEvent.
		 * 
		 * @param ev
		 *            the model event
		 */
		public void modelChanged(ModelEvent ev) {
			// String to tell what sort of model event we are dealing with
			String sType = ev.getType();
			IObject obj = ev.getModelObject();
			if (obj == null)
				return;

			// The model has told us that we need to re-read all the metadata
			if (sType == "ModelController:UnknownChanges") {
				// An unknown change rebuilds every row, which also detaches and re-attaches this
				// listener.
				moveDataToModel();
			}
			// Table Change - columns added, moved or removed
			else if (obj == m_iTable) {
				if (sType == "Table:ColumnAdded") {
					addColumn((IColumn) ev.getData());
				} else if (sType == "Table:ColumnMoved") {
					// A move is handled as a remove followed by an add, so the row is rebuilt at
					// the position addColumn computes.
					removeColumn((IColumn) ev.getData());
					addColumn((IColumn) ev.getData());
				} else if (sType == "Table:ColumnRemoved") {
					removeColumn((IColumn) ev.getData());
				}
			}
			// Key Change
			else if (obj instanceof IKey) {
				if (sType == "Key:ColumnAdded"
						|| sType == "Key:ColumnRemoved") {
					IColumn col = (IColumn) ev.getData();
					int iRow = getRowIndex(col);

					if (iRow == -1)
						return;

					// Key, foreign key and index changes only repaint the name cell, whose
					// renderer shows usage icons.
					fireTableCellUpdated(iRow, NAME_COLUMN);
				}
			}
			// Foreign Key Change
			else if (obj instanceof IForeignKey) {
				if (sType == "ForeignKey:ColumnAdded"
						|| sType == "ForeignKey:ColumnRemoved") {
					IColumn col = (IColumn) ev.getData();
					int iRow = getRowIndex(col);

					if (iRow == -1)
						return;

					fireTableCellUpdated(iRow, NAME_COLUMN);
				}
			}
			// Index Change
			else if (obj instanceof IIndex) {
				if (sType == "Index:ColumnAdded"
						|| sType == "Index:ColumnRemoved") {
					IColumn col = (IColumn) ev.getData();
					int iRow = getRowIndex(col);
					if (iRow == -1) {
						return;
					}
					fireTableCellUpdated(iRow, NAME_COLUMN);
				}
			}
			// Column Change
			else if (obj instanceof IColumn) {
				IColumn col = (IColumn) obj;
				int iRow = getRowIndex(col);
				// no rows to update - nothing to do
				if (iRow == -1)
					return;

				// Values are written through the superclass so the listener updates the view
				// without calling back into the IColumn.
				if (sType == "Object:NameChanged") {
					// Update the name
					ColumnsTableModel.super.setValueAt(col.getName(), iRow,
							NAME_COLUMN);
				} else if (sType == "Object:DescriptionChanged") {
					// Update the Description
					ColumnsTableModel.super.setValueAt(col.getDescription(),
							iRow, DESCRIPTION_COLUMN);
				} else if (sType == "Column:LengthChanged") {
					// Update the Length
					ColumnsTableModel.super.setValueAt(new Integer(col
							.getLength()), iRow, LENGTH_COLUMN);
				} else if (sType == "Column:TypeChanged") {
					// Update the Type
					ColumnsTableModel.super.setValueAt(ColumnUIUtilities
							.getViewType(col.getType()), iRow, TYPE_COLUMN);
					// The name cell is repainted because its type icon depends on the column type.
					fireTableCellUpdated(iRow, NAME_COLUMN);
				} else if (sType == "Column:InformatChanged") {
					// Update the Informat
					ColumnsTableModel.super.setValueAt(ColumnUIUtilities
							.getViewInformat(col.getInformat()), iRow,
							INFORMAT_COLUMN);
				} else if (sType == "Column:FormatChanged") {
					ColumnsTableModel.super.setValueAt(ColumnUIUtilities
							.getViewFormat(col.getFormat()), iRow,
							FORMAT_COLUMN);
				} else if (sType == "Column:SummaryRoleChanged") {
					// Update the Summary Role
					ColumnsTableModel.super.setValueAt(ColumnUIUtilities
							.getViewSummaryRole(col.getSummaryRole()), iRow,
							SUMMARY_ROLE_COLUMN);
				} else if (sType == "DataColumn:ExternalNameChanged") {
					if (col instanceof DataColumn) {
						// Update the External Name
						ColumnsTableModel.super.setValueAt(((DataColumn) col)
								.getExternalName(), iRow, EXTERNAL_NAME_COLUMN);
					}
				} else if (sType == "Column:BeginPositionChanged") {
					// Update the Begin Position
					ColumnsTableModel.super.setValueAt(new Integer(col
							.getBeginPosition()), iRow, BEGIN_POSITION_COLUMN);
				} else if (sType == "Column:EndPositionChanged") {
					// Update the End Position
					ColumnsTableModel.super.setValueAt(new Integer(col
							.getEndPosition()), iRow, END_POSITION_COLUMN);

				}
				// Mapping
				else if (sType == "Mapping:SourceColumnAdded") {
					if (col instanceof ComputedColumn) {
						// Update the Sources
						ColumnsTableModel.super.setValueAt(
								((ComputedColumn) col).getSources(), iRow,
								SOURCES_COLUMN);
					}
				}
				// Update responsible for the note flag appearing.
				else if (sType == "NotesContainer:PrivateNoteChanged"
						|| sType == "Object:NoteAdded"
						|| sType == "Object:NoteRemoved"
						|| sType == "Object:DocumentAdded"
						|| sType == "Object:DocumentRemoved"
						|| sType == "Object:ExtendedAttributeAdded"
						|| sType == "Object:ExtendedAttributeRemoved") {
					fireTableCellUpdated(iRow, NAME_COLUMN);
				}
			}
			// Expression Change
			else if (obj instanceof ITMSExpression) {
				// For expression events the affected column comes from the event data; it is cast
				// to ComputedColumn without a check.
				IColumn col = (IColumn) ev.getData();
				if (col == null)
					return;

				int iRow = getRowIndex(col);

				// no rows to update - nothing to do
				if (iRow == -1)
					return;

				if (sType == "ITMSExpression:FormulaAdded"
						|| sType == "ITMSExpression:FormulaRemoved") {
					// Update the Formula
					ColumnsTableModel.super.setValueAt(((ComputedColumn) col)
							.getITMSFormula(), iRow, FORMULA_COLUMN);
				} else if (sType == "ITMSExpression:TextChanged") {
					ColumnsTableModel.super.setValueAt(((ComputedColumn) col)
							.getITMSExpression(), iRow, EXPRESSION_COLUMN);
				}
			}
		}
	}

	/**
	 * The Column for editing and displaying the column length for a column
	 * mapping.
	 */
	private class LengthTableColumn extends WsIntegerTableColumn {

		/**
		 * Create a length column.
		 */
		public LengthTableColumn() {
			super(LENGTH_COLUMN, bundle
					.getString("ColumnsTableModel.Length.txt"),
					LENGTH_WIDTH);
		}

		/**
		 * Validate the length falls between range of 2-8 inclusive for numeric
		 * and 1-32767 inclusive for character or returns true if empty.
		 * 
		 * @param oValue
		 *            the object value
		 * @param mdlTable
		 *            the table model
		 * @param iRow
		 *            the row
		 * @return true if oValue passes all validation rules, otherwise false
		 */
		public boolean validateValue(Object oValue, WsAbstractTableModel mdlTable, int iRow) {
			// The missing value is always accepted.
			if (oValue.equals(getMissingValue())) {
				return true;
			} else {
				int iValue = ((Integer) oValue).intValue();

				// Type 1 must be 2 to 8 and type 0 must be 1 to 32767; any other type passes
				// unchecked.
				int eType = getIColumnForRow(iRow).getType();
				if (eType == IColumn.NUMERIC) { // numeric
					// validate the number lengths between 2-8
					if (iValue < 2
							|| iValue > 8) {
						String sMessage = bundle.formatString(
								"ColumnsTableModel.Error.NumericInvalidLength.fmt.txt",
								new Integer(2),
								new Integer(8));
						MessageUtil.displayMessage(sMessage,
								0);
						return false;
					} else {
						return true;
					}

				} else if (eType == IColumn.CHARACTER) { // character
					// Validate the length is between 1-32,767
					if (iValue < 1
							|| iValue > 32767) {
						String sMessage = bundle
								.formatString(
										"ColumnsTableModel.Error.CharacterInvalidLength.fmt.txt",
										new Integer(1),
										new Integer(32767));
						MessageUtil.displayMessage(sMessage,
								0);
						return false;
					}
				}

				return true;
			}
		}
	}

	/**
	 * The cell editor for the Informat column.
	 */
	private class InformatTableColumn extends
			WsAbstractPopulateOnDemandTableColumn {

		public InformatTableColumn() {
			super(INFORMAT_COLUMN, bundle
					.getString("ColumnsTableModel.Informat.txt"),
					INFORMAT_WIDTH);
			setEditorEditable(true);
			setMaximumCharacters(32);
		}

		public void populate(JTable tbl, int row, int col) {
			// The editor gets a view row index; it is converted so sorting does not pick the wrong
			// column.
			row = ((WsTable) tbl).convertRowIndexToModel(row);
			IColumn column = getIColumnForRow(row);
			// Type 0 offers character informats; every other type offers numeric ones.
			if (column.getType() == IColumn.CHARACTER) { // character
				setPossibleValues(WsColumnMetadataUtil
						.getDefaultCharacterInformats());
			} else {
				setPossibleValues(WsColumnMetadataUtil
						.getDefaultNumericInformats());
			}
		}
	}

	/**
	 * The cell editor for the Format column.
	 */
	private class FormatTableColumn extends
			WsAbstractPopulateOnDemandTableColumn {

		public FormatTableColumn() {
			super(FORMAT_COLUMN, bundle
					.getString("ColumnsTableModel.Format.txt"),
					FORMAT_WIDTH);
			setEditorEditable(true);
			setMaximumCharacters(32);
		}

		public void populate(JTable tbl, int row, int col) {
			row = ((WsTable) tbl).convertRowIndexToModel(row);
			IColumn column = getIColumnForRow(row);
			// Type 0 offers character formats; every other type offers numeric ones.
			if (column.getType() == IColumn.CHARACTER) { // character
				setPossibleValues(WsColumnMetadataUtil
						.getDefaultCharacterFormats());
			} else {
				setPossibleValues(WsColumnMetadataUtil
						.getDefaultNumericFormats());
			}
		}
	}

	/**
	 * The Column for editing and displaying the column begin for a column
	 * mapping.
	 */
	private class BeginPositionTableColumn extends WsIntegerTableColumn {

		/**
		 * Create a begin position column.
		 */
		public BeginPositionTableColumn() {
			super(BEGIN_POSITION_COLUMN, bundle
					.getString("ColumnsTableModel.BeginPosition.txt"),
					BEGIN_POSITION_WIDTH);
		}

		/**
		 * Validate the beginning column position.
		 * 
		 * @param oValue
		 *            the object (begin position)
		 * @param mdlTable
		 *            the table model
		 * @param iRow
		 *            the row
		 * @return true if all tests passed, otherwise false
		 */
		public boolean validateValue(Object oValue, WsAbstractTableModel mdlTable, int iRow) {
			// With overlap allowed no position rule applies, including the lower bound of 1.
			if (m_bOverlapAllowed) { // if overlap to be allowed, no checking
				// is required
				return true;
			}

			int begin = ((Integer) oValue).intValue();
			// The begin must lie strictly after the previous row's end; if the previous row ends
			// at 10, the smallest begin is 11.
			if (iRow != 0) { // first row has no previous row to check
				// check against previous row
				if (begin <= getEndPosition(iRow - 1)) {
					String sMessage = bundle
							.getString("ColumnsTableModel.Error.BeginPositionTooSmall.txt");
					MessageUtil.displayMessage(sMessage,
							0);
					return false;
				}
			}
			// The begin must also be at least 1 and no more than this row's own end.
			if (begin < 1) {
				// begin position must be at least 1
				String sMessage = bundle
						.getString("ColumnsTableModel.Error.BeginPositionLessThan1.txt");
				MessageUtil.displayMessage(sMessage,
						0);
				return false;
			} else if (begin > getEndPosition(iRow)) {
				// begin position must not be greater than end position
				String sMessage = bundle
						.getString("ColumnsTableModel.Error.BeginPositionTooLarge.txt");
				MessageUtil.displayMessage(sMessage,
						0);
				return false;
			}
			return true;
		}
	}

	/**
	 * The Column for editing and displaying the column end for a column
	 * mapping.
	 */
	protected class EndPositionTableColumn extends WsIntegerTableColumn {

		/**
		 * Create an end position column.
		 */
		public EndPositionTableColumn() {
			super(END_POSITION_COLUMN, bundle
					.getString("ColumnsTableModel.EndPosition.txt"),
					END_POSITION_WIDTH);
		}

		/**
		 * Validate the ending column position.
		 * 
		 * @param oValue
		 *            the object
		 * @param mdlTable
		 *            the table model
		 * @param iRow
		 *            the row
		 * @return true if all tests passed, otherwise false
		 */
		public boolean validateValue(Object oValue, WsAbstractTableModel mdlTable, int iRow) {
			if (m_bOverlapAllowed) { // if overlap to be allowed, no checking
				// is required
				return true;
			}

			// The end must be at least this row's begin and strictly before the next row's begin;
			// if the next row begins at 20, the largest end is 19. The last row has no upper
			// bound.
			int end = ((Integer) oValue).intValue();
			// must be not less than the begin position
			if (end < getBeginPosition(iRow)) {
				String sMessage = bundle
						.getString("ColumnsTableModel.Error.EndPositionTooSmall.txt");
				MessageUtil.displayMessage(sMessage,
						0);
				return false;
			}
			if (iRow < (getRowCount() - 1)) {
				if (end >= getBeginPosition(iRow + 1)) {
					String sMessage = bundle
							.getString("ColumnsTableModel.Error.EndPositionTooLarge.txt");
					MessageUtil.displayMessage(sMessage,
							0);
					return false;
				}
			}
			return true;
		}
	}

	/**
	 * Draws the name cell with usage, properties and type icons for the row's IColumn.
	 */
	private class ColumnNameCellRenderer extends WsDefaultTableCellRenderer {
		private static final long serialVersionUID = 1L;

		/**
		 * {@inheritDoc}
		 */
		@Override
		public Component getTableCellRendererComponent(JTable tbl,
				Object oValue, boolean bSelected, boolean bFocused, int iRow,
				int iCol) {
			super.getTableCellRendererComponent(tbl, oValue, bSelected,
					bFocused, iRow, iCol);

			if (tbl instanceof TableView) {
				// The row is converted to a model index only for TableView; other tables use the
				// row index as given.
				iRow = ((TableView) tbl).convertRowIndexToModel(iRow);
			}

			// Note: This is required for rendering to be correct when the
			// table is sorted
			IColumn col = getIColumnForRow(iRow);

			WsCompoundIcon icon = new WsCompoundIcon();
			icon.addIcon(ColumnUIUtilities.getUsageIcon(col));
			icon.addIcon(ColumnUIUtilities.getPropertiesIcon(col));
			icon.addIcon(ColumnUIUtilities.getTypeIcon(col));
			setIcon(icon);
			return this;
		}
	}
}
