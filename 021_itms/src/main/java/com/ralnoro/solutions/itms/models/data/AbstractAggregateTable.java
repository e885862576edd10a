package com.ralnoro.solutions.itms.models.data;

import com.ralnoro.etl.models.IModel;
import com.ralnoro.etl.models.IModelListener;
import com.ralnoro.etl.models.IObject;
import com.ralnoro.etl.models.data.IColumn;
import com.ralnoro.etl.models.data.ILibrary;
import com.ralnoro.etl.models.data.IRole;
import com.ralnoro.etl.models.data.ITable;
import com.ralnoro.etl.models.data.impl.BasePhysicalTable;
import com.ralnoro.etl.models.data.impl.BaseRole;
import com.ralnoro.etl.models.impl.ModelEvent;
import com.ralnoro.etl.models.impl.OMRAdapter;
import com.ralnoro.etl.models.job.IDataTransform;
import com.ralnoro.etl.models.other.IExtendedAttribute;
import com.ralnoro.metadata.remote.AssociationList;
import com.ralnoro.metadata.remote.MdException;
import com.ralnoro.metadata.remote.PropertySet;
import com.ralnoro.metadata.remote.Root;
import com.ralnoro.solutions.itms.models.transformation.AggregationTransformationModel;
import com.ralnoro.solutions.itms.models.utils.ModelsUtils;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import javax.swing.undo.AbstractUndoableEdit;

public abstract class AbstractAggregateTable extends BasePhysicalTable {
	
	public static final com.ralnoro.util.UsageVersion CURRENT_VERSION = new com.ralnoro.util.UsageVersion(1, 0);

	public static final String FILTER_NAME = "Filter";

	public static final String AGE_LIMIT = "AgeLimit";

	public static final String PURGE_ON_LOAD = "PurgeOnLoad";

	public static final String AGING = "Aging";

	public static final String AGING_COLUMN_TYPE = "AgingColumnType";

	public static final String AGING_COLUMN_TYPE_DATETIME = "DATETIME";

	public static final String AGING_COLUMN_TYPE_DATE = "DATE";

	public static final String AGING_COLUMN_TYPE_DATETIME_FORMAT = "DATETIME21.2";

	public static final String AGING_COLUMN_TYPE_DATE_FORMAT = "DATE9.";

	public static final String REPLACEABLE = "Replaceable";

	public static final String DUPLICATE_CHECK = "DuplicateCheck";

	public static final String DUPLICATE_CHECK_COLUMN = "DuplicateCheckColumn";

	public static final String ADAPTER_KEY = "AdapterKey";

	public static final String TEMPLATE_TABLE = "TemplateTable";

	private boolean m_bPurgeOnLoad = false;

	private boolean m_bAging = false;

	private String m_sAgingColumnType = "";

	private boolean m_bReplaceable = false;

	private boolean m_bDuplicateCheck = false;

	private String m_sDuplicateCheckColumn = "";

	private String m_sTemplateTable = "";

	private String m_sAdapterKey = "";

	/**
	 * Fires a replaceable changed model event that can be captured by indicating
	 * that the replaceable property on an aggregate table has been changed.
	 */
	public static final String REPLACEABLE_CHANGED = "AbstractAggregateTable:ReplaceableChanged";

	/**
	 * Fires a purge on load changed model event that can be captured by indicating
	 * that the purge on load property on an aggregate table has been changed.
	 */
	public static final String PURGE_ON_LOAD_CHANGED = "AbstractAggregateTable:PurgeOnLoadChanged";

	/**
	 * Fires an aging changed model event that can be captured by indicating that
	 * the aging property on an aggregate table has been changed.
	 */
	public static final String AGING_CHANGED = "AbstractAggregateTable:AgingChanged";

	/**
	 * Fires an aging column type changed model event that can be captured by
	 * indicating that the aging column type property on an aggregate table has
	 * been changed.
	 */
	public static final String AGING_COLUMN_TYPE_CHANGED = "AbstractAggregateTable:AgingColumnTypeChanged";

	/**
	 * Fires a duplicate check changed model event that can be captured by
	 * indicating that the duplicate check property on an aggregate table has been
	 * changed.
	 */
	public static final String DUPLICATE_CHECK_CHANGED = "AbstractAggregateTable:DuplicateCheckChanged";

	/**
	 * Fires a duplicate check column changed model event that can be captured by
	 * indicating that the duplicate check column property on an aggregate table
	 * has been changed.
	 */
	public static final String DUPLICATE_CHECK_COLUMN_CHANGED = "AbstractAggregateTable:DuplicateCheckColumnChanged";

	/**
	 * Fires an adapter key changed model event that can be captured by indicating
	 * that the adapter key property on an aggregate table has been changed.
	 */
	public static final String ADAPTER_KEY_CHANGED = "AbstractAggregateTable:AdapterKeyChanged";

	/**
	 * Fires a template table changed model event that can be captured by
	 * indicating that the template table property on an aggregate table has been
	 * changed.
	 */
	public static final String TEMPLATE_TABLE_CHANGED = "AbstractAggregateTable:TemplateTableChanged";

	private String m_sCutoffTime = "";

	public static final String CUTOFF_TIME = "CutOff";

	/**
	 * Fires a cutoff time changed model event that can be captured by indicating
	 * that the cutoff time property on a summary table has been changed.
	 */
	public static final String CUTOFF_TIME_CHANGED = "SummaryTable:CutOffChanged";

	private boolean m_bCompletedPeriod = false;

	public static final String COMPLETED_PERIOD_COLUMN_NAME = "CompletedDay";

	public static final int COMPLETED_PERIOD_COLUMN_TYPE = 0;

	public static final int COMPLETED_PERIOD_COLUMN_LENGTH = 1;

	/**
	 * Fires a completed day changed model event that can be captured by
	 * indicating that the completed day property on a completed day column has
	 * been changed.
	 */
	public static final String COMPLETED_PERIOD_CHANGED = "AbstractAggregateTable:CompletedPeriodChanged";

	/**
	 * Fires a completed day column added model event that can be captured by
	 * indicating that the completed day column property on an aggregate table has
	 * been changed.
	 */
	public static final String COMPLETED_PERIOD_COLUMN_ADDED = "AbstractAggregateTable:CompletedPeriodColumnAdded";

	/**
	 * Fires a completed day column removed model event that can be captured by
	 * indicating that the completed day column property on an aggregate table has
	 * been changed.
	 */
	public static final String COMPLETED_PERIOD_COLUMN_REMOVED = "AbstractAggregateTable:CompletedPeriodColumnRemoved";

	public static final String LASTUPDATED_COLUMN_NAME = "LastUpdated";

	public static final int LASTUPDATED_COLUMN_TYPE = 1;

	public static final String LASTUPDATED_COLUMN_FORMAT = "NLDATM.";

	public static final String TIMEPERIOD_COLUMN_NAME = "TimePeriod";

	public static final int TIMEPERIOD_COLUMN_TYPE = 1;

	public static final String TIMEPERIOD_COLUMN_DEFAULT_FORMAT = "NLDATM.";

	public AbstractAggregateTable(String sID, IModel mdl) {
		// Intrinsic columns are created right away, and the table follows filter renames through a
		// model listener.
		super(sID, mdl);
		verifyIntrinsicColumns();
		mdl.addModelListener(new FilterModelListener());
	}

	/**
	 * The unit-test constructor registers no filter listener. The flag also makes every verify
	 * method below return at once.
	 */
	public AbstractAggregateTable(String sID, IModel mdl,
			boolean isForUnitTest) {
		super(sID, mdl);
		m_isForUnitTest = isForUnitTest;
	}

	/**
	 * Ensures that the intrinsic columns exist (like TIMEPERIOD) and if they do
	 * not it creates them.
	 */
	public void verifyIntrinsicColumns() {
		if (m_isForUnitTest)
			return;

		verifyTimePeriodColumn();
		verifyCompletedPeriodColumn();
	}

	/**
	 * Gets the intrinsic columns.
	 * 
	 * @return The List which contains the intrinsic columns.
	 * @see IColumn
	 */
	public List getIntrinsicColumns() {
		// Either entry is null when that intrinsic column does not exist, so the list always has
		// exactly two entries.
		Vector v = new Vector();
		v.add(getColumnWithMatchingName(TIMEPERIOD_COLUMN_NAME));
		v.add(getColumnWithMatchingName(COMPLETED_PERIOD_COLUMN_NAME));
		return v;
	}

	protected void verifyLastUpdatedColumn() {
		if(m_isForUnitTest)
			return;
		
		IColumn lastUp = getColumnWithMatchingName(LASTUPDATED_COLUMN_NAME);
		if (lastUp == null) {
			lastUp = new DataColumn(createIDForNewObject(), getModel());
			lastUp.setName(LASTUPDATED_COLUMN_NAME);
			lastUp.setType(LASTUPDATED_COLUMN_TYPE);
			lastUp.setDescription(LASTUPDATED_COLUMN_NAME);
			lastUp.setFormat(LASTUPDATED_COLUMN_FORMAT);
			addColumn(lastUp);
		}
	}

	/**
	 * Ensures that the COMPLETED_DAY column exist (like TIMEPERIOD) and if they
	 * do not it creates it.
	 */
	protected void verifyCompletedPeriodColumn() {
		if (m_isForUnitTest)
			return;

		IColumn completedDay = getColumnWithMatchingName(COMPLETED_PERIOD_COLUMN_NAME);
		if (completedDay == null) {
			completedDay = new SimpleColumn(createIDForNewObject(), getModel());
			completedDay.setName(COMPLETED_PERIOD_COLUMN_NAME);
			completedDay.setType(COMPLETED_PERIOD_COLUMN_TYPE);
			completedDay.setDescription(COMPLETED_PERIOD_COLUMN_NAME);
			completedDay.setLength(COMPLETED_PERIOD_COLUMN_LENGTH);
			addColumn(completedDay);
		}
	}

	
	protected void verifyTimePeriodColumn() {
		if (m_isForUnitTest)
			return;

		IColumn timePeriod = getColumnWithMatchingName(TIMEPERIOD_COLUMN_NAME);
		// The column is added before its name and type are set.
		if (timePeriod == null) {
			timePeriod = new ComputedColumn(createIDForNewObject(), getModel());
			addColumn(timePeriod);
			timePeriod.setName(TIMEPERIOD_COLUMN_NAME);
			timePeriod.setType(TIMEPERIOD_COLUMN_TYPE);
			timePeriod.setDescription(TIMEPERIOD_COLUMN_NAME);
		}

		IColumn agingCol = null;
		if (isAgingSet()) {
			agingCol = getAgingColumn();
		}

		// With aging on and an aging column present, TimePeriod takes its format from that column
		// and computes from it. Otherwise it gets the default format, no source columns and the
		// expression ".".
		if (agingCol != null) {
			timePeriod.setFormat(agingCol.getFormat());
			// Only a ComputedColumn carries sources and an expression. Any other column found
			// under this name gets only its format updated.
			if (timePeriod instanceof ComputedColumn) {
				List sc = new Vector();
				sc.add(agingCol);
				((ComputedColumn) timePeriod).setSourceColumns(sc);
				((ComputedColumn) timePeriod).setITMSExpression(agingCol
						.getName());
			}
		} else {
			timePeriod.setFormat(TIMEPERIOD_COLUMN_DEFAULT_FORMAT);
			if (timePeriod instanceof ComputedColumn) {
				List sc = new Vector();
				((ComputedColumn) timePeriod).setSourceColumns(sc);
				((ComputedColumn) timePeriod).setITMSExpression(".");
			}
		}
	}

	/*
	 * Returns the columns of this table that are not computed columns.
	 */
	public List getAllNonComputedColumns() {
		IColumn[] columns = getColumns();
		Vector v = new Vector();
		for (int i = 0; i < columns.length; i++) {
			boolean cc = columns[i] instanceof ComputedColumn;
			if (!cc)
				v.add(columns[i]);
		}
		return v;
	}

	/*
	 * removes computed columns from the list argument.
	 */
	protected static List removeComputedColumns(List columns) {
		// A null list gives null, not an empty list.
		if (columns == null)
			return null;

		Vector v = new Vector();
		for (int i = 0; i < columns.size(); i++) {
			boolean isComputed = columns.get(i) instanceof ComputedColumn;
			if (!isComputed)
				v.add(columns.get(i));
		}
		return v;
	}

	/**
	 * Returns all JoinColumns on 'this' that do not have any sources.
	 * 
	 * @return The List of JoinColumns
	 */
	public List getJoinColumnsLackingSources() {
		List joinCols = getJoinColumns();
		JoinColumn joinCol = null;
		List orphans = new ArrayList();
		Iterator iter = joinCols.iterator();
		while (iter.hasNext()) {
			joinCol = (JoinColumn) iter.next();
			IColumn[] joinSources = joinCol.getSources();
			// A join column with no source, or whose first source has no table, is counted as an
			// orphan. The first source's table must be a SummaryTable, or the cast fails.
			if (joinSources == null || joinSources.length <= 0) {
				orphans.add(joinCol);
			} else {
				ITMSColumn srcCol = (ITMSColumn) joinSources[0];
				SummaryTable srcTable = (SummaryTable) srcCol.getTable();
				if (srcTable == null)
					orphans.add(joinCol);
			}
		}
		// Returns null rather than an empty list when every join column has a source.
		if (orphans.isEmpty())
			return null;
		else
			return orphans;
	}

	/**
	 * Deletes the option.
	 * 
	 * @param omr
	 *            The active OMRAdapter.
	 * @param optName
	 *            The option name.
	 * @exception RemoteException
	 *                if there was a communication problem between client and
	 *                server.
	 * @exception MdException
	 *                if there was a metadata exception on the server.
	 */
	public void deleteOption(OMRAdapter omr, String optName)
			throws RemoteException, MdException {

		// Only the first option with a matching name is deleted. A missing OPTIONS property set is
		// a silent no-op.
		PropertySet options = acquirePropertySet(omr,
				omr.acquireOMRObject(this), "OPTIONS");
		if (options != null) {
			AssociationList pL = options.getSetProperties();
			if (pL != null) {
				for (int i = 0; i < pL.size(); i++) {
					Root r = (Root) pL.get(i);
					if (r.getName().equals(optName)) {
						r.delete();
						return;
					}
				}
			}
		}
	}

	/*
	 * This also saves maintenance statements, like duplicate check and aging,
	 * to the repository
	 */
	public void saveToOMR(OMRAdapter omr) throws MdException, RemoteException {
		// Unchanged tables are not written at all. setChanged(false) at the end re-arms this
		// check.
		if (!isChanged()) {
			return;
		}
		com.ralnoro.solutions.itms.models.transformation.ElapsedTimer timer = com.ralnoro.solutions.itms.models.transformation.ElapsedTimer
				.startTimer(this, "saveToOMR");

		// The role is added only when no existing role matches on name, context and object role
		// together. This keeps repeated saves from adding duplicate roles.
		IRole[] roles = getRoles();
		if (roles.length != 0) {
			boolean found = false;
			for (int i = 0; i < roles.length; i++) {
				IRole role = roles[i];
				if (role.getName().equals(getRoleName())
						&& role.getContext().equals(getRoleContext())
						&& role.getObjectRole().equals(getObjectRole())) {
					found = true;
					break;
				}
			}
			if (!found) {
				addRole(omr);
			}
		} else {
			addRole(omr);
		}
		super.saveToOMR(omr);

		// Aging needs a column type, so saving with aging on and an empty type throws
		// IllegalStateException.
		if (m_bAging
				&& (m_sAgingColumnType == null || m_sAgingColumnType.length() == 0))
			throw new IllegalStateException(
					"Aging column type can not be null if aging criteria is selected");

		// Process the maintenance statements:
		saveBooleanOptionToOMR(omr, AGING, m_bAging);
		saveStringOptionToOMR(omr, AGING_COLUMN_TYPE, m_sAgingColumnType);
		saveBooleanOptionToOMR(omr, DUPLICATE_CHECK, m_bDuplicateCheck);
		saveStringOptionToOMR(omr, DUPLICATE_CHECK_COLUMN,
				m_sDuplicateCheckColumn);
		saveBooleanOptionToOMR(omr, PURGE_ON_LOAD, m_bPurgeOnLoad);
		saveBooleanOptionToOMR(omr, REPLACEABLE, m_bReplaceable);

		// These three options are written only when non-empty. An empty value therefore leaves
		// whatever option is already stored.
		if (ModelsUtils.isNotNullAndEmpty(m_sCutoffTime))
			saveStringOptionToOMR(omr, CUTOFF_TIME, m_sCutoffTime);
		if (ModelsUtils.isNotNullAndEmpty(m_sAdapterKey))
			saveStringOptionToOMR(omr, ADAPTER_KEY, m_sAdapterKey);
		if (ModelsUtils.isNotNullAndEmpty(m_sTemplateTable))
			saveStringOptionToOMR(omr, TEMPLATE_TABLE, m_sTemplateTable);
		saveBooleanOptionToOMR(omr, COMPLETED_PERIOD_COLUMN_NAME,
				m_bCompletedPeriod);

		setChanged(false);

		com.ralnoro.solutions.itms.models.transformation.ElapsedTimer.endTimer(timer,
				this, "saveToOMR");
	}

	/**
	 * Load 'this' with columns, roles and extended attributes from OMR database
	 * and ensures the intrinsic columns exist.
	 * 
	 * @param omr
	 *            The active OMRAdapter.
	 * @exception RemoteException
	 *                if there was a communication problem between client and
	 *                server.
	 * @exception MdException
	 *                if there was a metadata exception on the server.
	 */
	public void loadFromOMR(OMRAdapter omr) throws MdException,
			RemoteException {
		com.ralnoro.solutions.itms.models.transformation.ElapsedTimer timer = com.ralnoro.solutions.itms.models.transformation.ElapsedTimer
				.startTimer(this, "loadFromOMR");

		super.loadFromOMR(omr);
		
		// Each current field value is passed in as the default for an option that is absent from
		// the repository.
		m_bAging = loadBooleanOptionFromOMR(omr, AGING, m_bAging);
		m_sAgingColumnType = loadStringOptionFromOMR(omr, AGING_COLUMN_TYPE,
				m_sAgingColumnType);
		m_bDuplicateCheck = loadBooleanOptionFromOMR(omr, DUPLICATE_CHECK,
				m_bDuplicateCheck);
		m_sDuplicateCheckColumn = loadStringOptionFromOMR(omr,
				DUPLICATE_CHECK_COLUMN, m_sDuplicateCheckColumn);
		m_bPurgeOnLoad = loadBooleanOptionFromOMR(omr, PURGE_ON_LOAD,
				m_bPurgeOnLoad);
		m_bReplaceable = loadBooleanOptionFromOMR(omr, REPLACEABLE,
				m_bReplaceable); // false by default
		m_sCutoffTime = loadStringOptionFromOMR(omr, CUTOFF_TIME,
				m_sCutoffTime);
		m_bCompletedPeriod = loadBooleanOptionFromOMR(omr,
				COMPLETED_PERIOD_COLUMN_NAME, m_bCompletedPeriod);

		m_sAdapterKey = loadStringOptionFromOMR(omr, ADAPTER_KEY, m_sAdapterKey);
		m_sTemplateTable = loadStringOptionFromOMR(omr, TEMPLATE_TABLE,
				m_sTemplateTable);

		// Ensure the intrinsic columns exist in the model
		verifyIntrinsicColumns();

		// Clears the changed flag, so columns created during load do not make the table look
		// modified.
		setChanged(false);
		com.ralnoro.solutions.itms.models.transformation.ElapsedTimer.endTimer(timer,
				this, "loadFromOMR");
	}

	public abstract String getRoleName();

	public abstract String getRoleContext();

	public abstract String getObjectRole();

	protected void addRole(OMRAdapter omr) throws RemoteException,
			MdException {
		String roleID = createIDForNewObject();
		BaseRole baseRole = new BaseRole(roleID, getModel());
		baseRole.setName(getRoleName());
		baseRole.setContext(getRoleContext());
		baseRole.setObjectRole(getObjectRole());
		addRole(baseRole);
		baseRole.saveToOMR(omr);
	}

	/**
	 * Sets duplicate check on or off in 'this' aggregate table.
	 * 
	 * @param bDuplicateCheck
	 *            true to enable duplicate check, false to disable it.
	 */
	public void setDuplicateCheck(boolean bDuplicateCheck) {
		// Setting the current value records no undo edit and fires no event.
		if (m_bDuplicateCheck == bDuplicateCheck)
			return;

		// we only process undo stuff if the undo support is on
		if (isUndoSupported()) {
			// this call is needed for the undo/redo support
			undoableEditHappened(new SetDuplicateCheckUndoable(
					m_bDuplicateCheck, bDuplicateCheck));
		}
		m_bDuplicateCheck = bDuplicateCheck;
		fireModelChangedEvent(AbstractAggregateTable.DUPLICATE_CHECK_CHANGED,
				null);
	}

	/**
	 * @return true if duplicate check is enabled, false otherwise.
	 */
	public boolean isDuplicateCheck() {
		return m_bDuplicateCheck;
	}

	/**
	 * Set the Duplicate Check column name.
	 * 
	 * @param sColumnName
	 *            The name of the Duplicate Check column.
	 * @see #isDuplicateCheck()
	 * @see #getDuplicateCheckColumnName()
	 * @see SummaryTable
	 */
	public void setDuplicateCheckColumnName(String sColumnName) {
		if (sColumnName == null) {
			throw new IllegalArgumentException(
					"Duplicate check column name can not be null");
		}

		if (isUndoSupported()) {
			// this call is needed for the undo/redo support
			undoableEditHappened(new SetDuplicateCheckColumnNameUndoable(
					m_sDuplicateCheckColumn, sColumnName));
		}
		// The comparison ignores case, so a change that only alters letter case is dropped.
		if (m_sDuplicateCheckColumn.equalsIgnoreCase(sColumnName)) {
			return;
		}
		m_sDuplicateCheckColumn = sColumnName;
		fireModelChangedEvent(
				AbstractAggregateTable.DUPLICATE_CHECK_COLUMN_CHANGED, null);
	}

	/**
	 * Get the Duplicate Check column name.
	 * 
	 * @return The name of the Duplicate Check column.
	 * @see #isDuplicateCheck()
	 * @see #setDuplicateCheckColumnName(String)
	 * @see SummaryTable
	 */
	public String getDuplicateCheckColumnName() {
		return m_sDuplicateCheckColumn;
	}

	/**
	 * Set the completed period column on 'this' to the specified bCompletedPeriod
	 * value.
	 * 
	 * @param bCompletedPeriod
	 *            true to indicate that this table uses a completed period column,
	 *            false to indicate that it doesn't.
	 */
	public void setCompletedPeriod(boolean bCompletedPeriod) {
		if (m_bCompletedPeriod == bCompletedPeriod)
			return;

		// we only process undo stuff if the undo support is on
		if (isUndoSupported()) {
			// this call is needed for the undo/redo support
			undoableEditHappened(new SetCompletedPeriodUndoable(
					m_bCompletedPeriod, bCompletedPeriod));
		}
		m_bCompletedPeriod = bCompletedPeriod;
		fireModelChangedEvent(
				AbstractAggregateTable.COMPLETED_PERIOD_CHANGED, null);
	}

	/**
	 * Returns if 'this' uses a completed period column or not.
	 * 
	 * @return true if 'this' uses a completed period column, false otherwise.
	 */
	public boolean isCompletedPeriod() {
		return m_bCompletedPeriod;
	}

	/**
	 * Sets the specified column as the source of the intrinsic completed period
	 * column, creating the column mapping if needed.
	 * 
	 * @param completedPeriodColumn
	 *            The source column for the completed period column of 'this'.
	 */
	public void addCompletedPeriodColumn(IColumn completedPeriodColumn) {
		try {
			// All mapping changes below are grouped into one undo step. The finally block closes
			// the group even on the early return.
			startCompoundUndoable();
			// Add this column as a source to the existing intrinsic
			// CompletedPeriod column; make sure a mapping exists first.
			IColumn cpColumn = getColumnWithMatchingName(SummaryTable.COMPLETED_PERIOD_COLUMN_NAME);
			// The intrinsic CompletedDay column must exist and be a SimpleColumn, or this cast
			// fails.
			ColumnMapping mapping = ((SimpleColumn) cpColumn)
					.getITMSColumnMapping();
			if (mapping == null) {
				mapping = new ColumnMapping(createIDForNewObject(), getModel());
				mapping.setType("ITMSTransformRole");
				mapping.addTarget(cpColumn);
			}
			// Now check if this mapping exists on the xMation:
			IDataTransform[] transformList = getProducerTransforms();
			// Only the first producer transform is checked, and only when it is an
			// AggregationTransformationModel.
			if (transformList != null
					&& transformList.length > 0
					&& (transformList[0] instanceof AggregationTransformationModel)) {
				AggregationTransformationModel xMation = (AggregationTransformationModel) transformList[0];
				if (!xMation.getMappingsList().contains(mapping))
					xMation.addMapping(mapping);
			}

			// Swap out any prior mapping source column with that
			// specified in the param.
			IColumn[] inputColumns = mapping.getSources();
			// The mapping keeps one source. An existing source is replaced, and matching ids end
			// the call with no event.
			if (inputColumns.length > 0) {
				IColumn existingSource = inputColumns[0];
				if (existingSource.getID().equals(completedPeriodColumn.getID())) {
					return; // We're already done
				}
				mapping.replaceSourceColumn(existingSource, completedPeriodColumn);
				fireModelChangedEvent(
						AbstractAggregateTable.COMPLETED_PERIOD_COLUMN_ADDED,
						completedPeriodColumn);
			} else {
				mapping.addSource(completedPeriodColumn);
				fireModelChangedEvent(
						AbstractAggregateTable.COMPLETED_PERIOD_COLUMN_ADDED,
						completedPeriodColumn);
			}
		} finally {
			endCompoundUndoable();
		}
	}

	public void removeCompletedPeriodColumn() {
		try {
			// Only the first column named CompletedDay is removed, and the event carries the
			// removed column.
			startCompoundUndoable();
			IColumn[] columns = getColumns();
			IColumn existingCPColumn = null;
			for (int i = 0; i < columns.length; i++) {
				IColumn column = columns[i];
				if (column.getName().equals(
						AbstractAggregateTable.COMPLETED_PERIOD_COLUMN_NAME)) {
					existingCPColumn = column;
					removeColumn(existingCPColumn);
					fireModelChangedEvent(
							AbstractAggregateTable.COMPLETED_PERIOD_COLUMN_REMOVED,
							existingCPColumn);
					return;
				}
			}
		} finally {
			endCompoundUndoable();
		}
	}

	/**
	 * Returns the completed period IColumn in 'this'.
	 * 
	 * @return The completed period IColumn in 'this', or null if the completed
	 *         period column does not exist in 'this'.
	 */
	public IColumn getCompletedPeriodColumn() {
		IColumn[] columns = getColumns();
		for (int i = 0; i < columns.length; i++) {
			IColumn column = columns[i];
			if (column.getName().equals(
					AbstractAggregateTable.COMPLETED_PERIOD_COLUMN_NAME)) {
				return column;
			}
		}
		return null;
	}

	/**
	 * Returns the cutoff time on 'this'.
	 * 
	 * @return The cutoff time on 'this'.
	 */
	public String getCutoffTime() {
		return m_sCutoffTime;
	}

	/**
	 * Updates the cutoff time on 'this' to the specified cutoffTime.
	 * 
	 * @param cutoffTime
	 *            The cutoff time on 'this'.
	 */
	public void setCutoffTime(String cutoffTime) {
		if (cutoffTime == null) {
			throw new IllegalArgumentException("Cutoff time can not be null");
		}
		if (cutoffTime.equals(m_sCutoffTime)) { // no op
			return;
		}
		// we only process undo stuff if the undo support is on
		if (isUndoSupported()) {
			// this call is needed for the undo/redo support
			undoableEditHappened(new SetCutoffTimeUndoable(m_sCutoffTime,
					cutoffTime));
		}
		m_sCutoffTime = cutoffTime;
		fireModelChangedEvent(SummaryTable.CUTOFF_TIME_CHANGED, null);
	}

	private class SetCutoffTimeUndoable extends AbstractUndoableEdit {
		private String m_sCutoffTimeOld;

		private String m_sCutoffTimeNew;

		/**
		 * Constructs a new instance of SetCutoffTimeUndoable.
		 */
		public SetCutoffTimeUndoable(String sCutoffTimeOld, String sCutoffTimeNew) {
			m_sCutoffTimeOld = sCutoffTimeOld;
			m_sCutoffTimeNew = sCutoffTimeNew;
		}

		/**
		 * Undoes this edit.
		 */
		public void undo() {
			super.undo();
			setCutoffTime(m_sCutoffTimeOld);
		}

		/**
		 * Redoes this edit.
		 */
		public void redo() {
			super.redo();
			setCutoffTime(m_sCutoffTimeNew);
		}
	}

	private class SetCompletedPeriodUndoable extends AbstractUndoableEdit {
		private boolean m_bCompletedPeriodOld;

		private boolean m_bCompletedPeriodNew;

		/**
		 * Constructs a new instance of SetCompletedPeriodUndoable.
		 */
		public SetCompletedPeriodUndoable(boolean bCompletedPeriodOld,
				boolean bCompletedPeriodNew) {
			m_bCompletedPeriodOld = bCompletedPeriodOld;
			m_bCompletedPeriodNew = bCompletedPeriodNew;
		}

		/**
		 * Undoes this edit.
		 */
		public void undo() {
			super.undo();
			setCompletedPeriod(m_bCompletedPeriodOld);
		}

		/**
		 * Redoes this edit.
		 */
		public void redo() {
			super.redo();
			setCompletedPeriod(m_bCompletedPeriodNew);
		}
	}

	/**
	 * Returns the purge on load setting for 'this' aggregate table.
	 * 
	 * @return true if purge on load is enabled on 'this' aggregate table, false
	 *         otherwise.
	 */
	public boolean isPurgeOnLoad() {
		return m_bPurgeOnLoad;
	}

	/**
	 * Sets purge on load on or off in 'this' aggregate table to the specified
	 * bPurgeOnLoad value.
	 * 
	 * @param bPurgeOnLoad
	 *            true if purge on load is to be enabled on 'this' aggregate table,
	 *            false if it is to be disabled.
	 */
	public void setPurgeOnLoad(boolean bPurgeOnLoad) {
		if (m_bPurgeOnLoad == bPurgeOnLoad)
			return;

		// we only process undo stuff if the undo support is on
		if (isUndoSupported()) {
			// this call is needed for the undo/redo support
			undoableEditHappened(new SetPurgeOnLoadUndoable(m_bPurgeOnLoad,
					bPurgeOnLoad));
		}
		m_bPurgeOnLoad = bPurgeOnLoad;
		fireModelChangedEvent(AbstractAggregateTable.PURGE_ON_LOAD_CHANGED, null);
	}

	/**
	 * Returns the status table name.
	 * 
	 * @return The status table name.
	 */
	public String getStatusTableName() {
		// Names shorter than 32 characters are only prefixed with an underscore. Longer names drop
		// their first character and keep the next 30, so a 40-character name yields "_" plus
		// characters 2 to 31, 31 characters in all.
		if (getSASTableName().length() < 32)
			return "_" + getSASTableName();

		return "_" + getSASTableName().substring(1, 31);
	}

	/**
	 * Returns the aging column type.
	 * 
	 * @return The aging column type.
	 */
	public String getAgingColumnType() {
		return m_sAgingColumnType;
	}

	/**
	 * Returns the aging column type converted to SAS format.
	 * 
	 * @return The aging column type converted to SAS format.
	 */
	public String getAgingColumnTypeSASFormat() {
		// Any type other than DATETIME, including an empty one, maps to the DATE9. format.
		if (m_sAgingColumnType.equalsIgnoreCase(AGING_COLUMN_TYPE_DATETIME))
			return AGING_COLUMN_TYPE_DATETIME_FORMAT;
		else
			return AGING_COLUMN_TYPE_DATE_FORMAT;
	}

	/**
	 * Set the column type of the Aging column.
	 * 
	 * @param aColumnType
	 *            The column type of the Aging column
	 */
	public void setAgingColumnType(String aColumnType) {
		if (aColumnType == null) {
			throw new IllegalArgumentException(
					"Aging column type can not be null");
		}

		if (isUndoSupported()) {
			undoableEditHappened(new SetAgingColumnTypeUndoable(
					m_sAgingColumnType, aColumnType));
		}

		// The no-op check ignores case, but the check below accepts only the exact upper-case
		// "DATETIME" or "DATE". Any other value throws IllegalArgumentException.
		if ((m_sAgingColumnType != null)
				&& (m_sAgingColumnType.equalsIgnoreCase(aColumnType)))
			return;

		if ((aColumnType.compareTo(AGING_COLUMN_TYPE_DATETIME) == 0)
				| (aColumnType.compareTo(AGING_COLUMN_TYPE_DATE) == 0)) {
			m_sAgingColumnType = aColumnType;
			fireModelChangedEvent(
					AbstractAggregateTable.AGING_COLUMN_TYPE_CHANGED, null);
		} else {
			throw new IllegalArgumentException("Aging column type: "
					+ aColumnType + " is invalid.");
		}
	}

	/**
	 * Returns true if aging has been set to on in 'this' aggregate table.
	 * 
	 * @return true if aging has been set to on in 'this' aggregate table, false
	 *         otherwise.
	 */
	public boolean isAgingSet() {
		return m_bAging;
	}

	/**
	 * Sets aging on or off in 'this' aggregate table to the specified bAging
	 * value.
	 * 
	 * @param bAging
	 *            true if aging is to be enabled on 'this' aggregate table, false
	 *            if it is to be disabled.
	 */
	public void setAging(boolean bAging) {
		if (m_bAging == bAging)
			return;

		if (isUndoSupported()) {
			undoableEditHappened(new SetAgingUndoable(m_bAging, bAging));
		}
		m_bAging = bAging;
		// TimePeriod depends on the aging flag, so it is rebuilt before listeners are told of the
		// change.
		verifyTimePeriodColumn();
		fireModelChangedEvent(AbstractAggregateTable.AGING_CHANGED, null);
	}

	/**
	 * @return true if there is at least one JoinColumn defined on 'this', false
	 *         otherwise
	 */
	public boolean hasJoinCols() {
		List joinCols = getJoinColumns();
		if (joinCols == null || joinCols.size() == 0)
			return false;
		else
			return true;
	}

	/**
	 * Get all the join columns of 'this' as a list.
	 * 
	 * @return the list of JoinColumn's in 'this'.
	 */
	public List getJoinColumns() {
		return getAllColumnsByType(JoinColumn.JOIN);
	}

	/**
	 * Get all the computed columns of 'this' as a list.
	 * 
	 * @return the list of ComputedColumn's in 'this'.
	 */
	public List getComputedColumns() {
		return getAllColumnsByType("ComputedColumn");
	}

	/**
	 * Return all Columns by ITMS Column Type (one of CLASS, ID, RANK, JOIN, etc.)
	 * 
	 * @param sITMSColumnType
	 *            the String
	 * @return The List object
	 */
	public final List getAllColumnsByType(String sITMSColumnType) {
		// Anything other than the listed types or a valid statistic type is rejected with
		// IllegalArgumentException. Matching ignores case.
		if ((!sITMSColumnType.equalsIgnoreCase("Class"))
				&& (!sITMSColumnType.equalsIgnoreCase(IDColumn.ID))
				&& (!sITMSColumnType.equalsIgnoreCase("Rank"))
				&& (!sITMSColumnType
						.equalsIgnoreCase(PercentChangeColumn.PERCENT_CHANGE))
				&& (!sITMSColumnType.equalsIgnoreCase("Percentile"))
				&& (!sITMSColumnType.equalsIgnoreCase("MA"))
				&& (!sITMSColumnType.equalsIgnoreCase("MSD"))
				&& (!sITMSColumnType.equalsIgnoreCase(JoinColumn.JOIN))
				&& (!sITMSColumnType.equalsIgnoreCase("ComputedColumn"))
				&& (!StatisticHelper.checkForValidType(sITMSColumnType)) && (!sITMSColumnType
					.equalsIgnoreCase("Simple")))
			throw new IllegalArgumentException(
					"The ITMS Column Type argument could be CLASS, ID, RANK, PERCENT_CHANGE, PERCENTILE, MOVING STATISTIC, JOIN, SIMPLE"
							+ " or only valid statistic column type."
							+ " Check the type again.");

		List allColumns = new ArrayList();
		IColumn[] columns = getColumns();
		for (int i = 0; i < columns.length; i++) {
			IColumn column = columns[i];
			// Plain IColumns have no ITMS type and are skipped.
			if (!(column instanceof ITMSColumn))
				continue;

			ITMSColumn itmsColumn = (ITMSColumn) column;
			if (itmsColumn.getITMSColumnType().equalsIgnoreCase(sITMSColumnType))
				allColumns.add(itmsColumn);
		}
		return allColumns;
	}

	/**
	 * Return the Aging Column, if it exists, of 'this' table.
	 * 
	 * @return if table has an Aging Column then the ITMSColumn is returned
	 */
	public ITMSColumn getAgingColumn() {
		IColumn[] columns = getColumns();
		for (int i = 0; i < columns.length; i++) {
			IColumn column = columns[i];
			// Returns the first column flagged as aging. Any further flagged columns are ignored.
			if ((column instanceof ITMSColumn) && (((ITMSColumn) columns[i]).isAgingColumn()))
				return (ITMSColumn) columns[i];
		}
		return null;
	}

	/**
	 * 
	 * @return the the filter attribute on 'this'. This may be null, if there is no
	 *         filter attribute on 'this'.
	 */
	public String getFilterName() {
		IExtendedAttribute[] attributes = getExtendedAttributes();
		for (int i = 0; i < attributes.length; i++) {
			if (FILTER_NAME.equalsIgnoreCase(attributes[i].getName()))
				return attributes[i].getValue();
		}
		return null;
	}

	/**
	 * Set the filter attribute on 'this'
	 * 
	 * @param aFilterName
	 *            The new filter attribute of 'this'.
	 */
	public void setFilterName(String aFilterName) {
		// Null removes only the first filter attribute found, and that removal is not grouped into
		// a compound undo step.
		if (aFilterName == null) {
			List extensionList = getExtendedAttributesList();
			
			Iterator iterator = extensionList.iterator();
			while (iterator.hasNext()) {
				IExtendedAttribute extension = (IExtendedAttribute) iterator
						.next();
				if (extension.getName().equalsIgnoreCase(FILTER_NAME)) {
					extensionList.remove(extension);
					break;
				}
			}
			return;
		} 
		IExtendedAttribute[] attributes = getExtendedAttributes();
		// Setting the value already stored, ignoring case, does nothing.
		for (int i = 0; i < attributes.length; i++)
			if (FILTER_NAME.equalsIgnoreCase(attributes[i].getName())) {
				/* check if this is also the same filter */
				if (attributes[i].getValue().equalsIgnoreCase(aFilterName)) {
					return;
				} 
			}

		startCompoundUndoable();	
		try {
			IExtendedAttribute aExtension = null;
			List extensionList = getExtendedAttributesList();
			Iterator iterator = extensionList.iterator();
			// Every attribute named Filter gets the new value, and a new attribute is created only
			// when none exists.
			while (iterator.hasNext()) {
				IExtendedAttribute extension = (IExtendedAttribute) iterator
						.next();
				if (extension.getName().equalsIgnoreCase(FILTER_NAME)) {
					aExtension = extension;
					aExtension.setValue(aFilterName);
				}
			}

			if (aExtension == null) {
				aExtension = getModel().getObjectFactory().createNewExtendedAttribute(getID());
				aExtension.setName(FILTER_NAME);
				aExtension.setValue(aFilterName);
				extensionList.add(aExtension);
			}
		}
		finally {
			endCompoundUndoable();	
		}
	}
	
	/*
	 * @return the age limit attribute on 'this', or null if there is none
	 */
	public String getAgeLimit() {
		IExtendedAttribute[] attributes = getExtendedAttributes();
		for (int i = 0; i < attributes.length; i++) {
			if (AGE_LIMIT.equalsIgnoreCase(attributes[i].getName()))
				return attributes[i].getValue();
		}
		return null;
	}

	/**
	 * Set the age limit attribute on 'this'; null removes it.
	 * @param aAgeLimit the new age limit
	 */
	public void setAgeLimit(String aAgeLimit) {
		// Null removes only the first AgeLimit attribute found. A non-null value follows the same
		// update-or-create rules as the filter name.
		if (aAgeLimit == null) {
			List extensionList = getExtendedAttributesList();
			
			Iterator iterator = extensionList.iterator();
			while (iterator.hasNext()) {
				IExtendedAttribute extension = (IExtendedAttribute) iterator
						.next();
				if (extension.getName().equalsIgnoreCase(AGE_LIMIT)) {
					extensionList.remove(extension);
					break;
				}
			}
			return;
		} 
		IExtendedAttribute[] attributes = getExtendedAttributes();
		for (int i = 0; i < attributes.length; i++)
			if (AGE_LIMIT.equalsIgnoreCase(attributes[i].getName())) {
				/* check if this is also the same age limit */
				if (attributes[i].getValue().equalsIgnoreCase(aAgeLimit)) {
					return;
				} 
			}

		startCompoundUndoable();	
		try {
			IExtendedAttribute aExtension = null;
			List extensionList = getExtendedAttributesList();
			Iterator iterator = extensionList.iterator();
			while (iterator.hasNext()) {
				IExtendedAttribute extension = (IExtendedAttribute) iterator
						.next();
				if (extension.getName().equalsIgnoreCase(AGE_LIMIT)) {
					aExtension = extension;
					aExtension.setValue(aAgeLimit);
				}
			}

			if (aExtension == null) {
				aExtension = getModel().getObjectFactory().createNewExtendedAttribute(getID());
				aExtension.setName(AGE_LIMIT);
				aExtension.setValue(aAgeLimit);
				extensionList.add(aExtension);
			}
		}
		finally {
			endCompoundUndoable();	
		}
	}

	public boolean isReplaceable() {
		return m_bReplaceable;
	}

	public void setReplaceable(boolean bIsReplaceable) {
		if (m_bReplaceable == bIsReplaceable)
			return;

		if (isUndoSupported()) {
			undoableEditHappened(new SetReplaceableUndoable(m_bReplaceable,
					bIsReplaceable));
		}
		m_bReplaceable = bIsReplaceable;
		fireModelChangedEvent(AbstractAggregateTable.REPLACEABLE_CHANGED, null);
	}

	/**
	 * Get the adapter key.
	 * @return The adapter key.
	 */
	public String  getAdapterKey() {
		// The stored key is kept untrimmed and only the returned copy is trimmed. The setter's
		// equality check ignores case.
		return m_sAdapterKey.trim();
	}

	/**
	 * Set the adapter key.
	 * @param adapterKey The adapter key.
	 */
	public void setAdapterKey(String adapterKey) {
		if(adapterKey == null)
			throw new IllegalArgumentException("Invalid Adapter key. The "+
								"Adapter Key argument can not be null");
		
		if (m_sAdapterKey.equalsIgnoreCase(adapterKey))
			return;

		if (isUndoSupported()) {
			undoableEditHappened(new SetAdapterKeyUndoable(m_sAdapterKey,
					adapterKey));
		}
		
		m_sAdapterKey = adapterKey;
		fireModelChangedEvent(AbstractAggregateTable.ADAPTER_KEY_CHANGED, null);
	}
	
	/**
	 * Get the Template table.
	 * @return The template table.
	 */
	public String  getTemplateTable() {
		// Trimmed only on read, as with the adapter key.
		return m_sTemplateTable.trim();
	}

	/**
	 * Set the template table.
	 * @param aTemplateTable The template table.
	 */
	public void setTemplateTable(String aTemplateTable) {
		if(aTemplateTable == null)
			throw new IllegalArgumentException("Invalid Template table. The "+
							"template table argument can not be null");
		
		if (m_sTemplateTable.equalsIgnoreCase(aTemplateTable))
			return;

		if (isUndoSupported()) {
			undoableEditHappened(new SetTemplateTablesUndoable(m_sTemplateTable,
							aTemplateTable));
		}
		m_sTemplateTable = aTemplateTable;
		fireModelChangedEvent(AbstractAggregateTable.TEMPLATE_TABLE_CHANGED, null);
	}

	private class FilterModelListener implements IModelListener {
		/**
		 * Listens for filter name changes and updates the filter attribute of
		 * 'this' if it referred to the renamed filter.
		 */
		public void modelChanged(ModelEvent ev) {

			String sType = ev.getType();
			IObject iModelObject = ev.getModelObject();

			// When a Filter is renamed, the filter attribute follows it only if it held the old
			// name, ignoring case.
			if (iModelObject instanceof Filter
					&& sType.equals("Object:NameChanged")) {
				String oldName = (String) ev.getData();
				String existingFilterName = getFilterName();
				if (existingFilterName != null
						&& existingFilterName.equalsIgnoreCase(oldName)) {
					// update to the new filter name
					Filter filter = (Filter) iModelObject;
					setFilterName(filter.getName());
				}
			}
		}
	}

	public final Filter getFilter() {
		String filterName = getFilterName();
		if (filterName != null) {
			/*
			 * Only the first transformation of the producing transformation
			 * list is searched for the filter.
			 */
			IDataTransform[] transformList = getProducerTransforms();
			// Only the first producer transform is searched. Here the filter name must match
			// exactly, including case.
			if (transformList != null && transformList.length > 0 
						&& (transformList[0] instanceof AggregationTransformationModel)) {
				AggregationTransformationModel xMation = (AggregationTransformationModel) transformList[0];
				List filters = xMation.getFilters();
				if (filters != null) {
					for (Iterator j = filters.iterator(); j.hasNext();) {
						Filter aFilter = (Filter) j.next();
						if (aFilter.getName().compareTo(filterName) == 0)
							return aFilter;
					} // end-for filters
				} // end if
			}
		}
		return null;
	}

	/**
	 * Get the list of all eligible join tables for this table
	 * @param sTables the candidate tables
	 * @return the list of eligible join tables
	 */
	public abstract List getAllEligibleJoinTables(ITable[] sTables);

	
	private class SetReplaceableUndoable extends AbstractUndoableEdit {
		private boolean m_bReplaceableOld;

		private boolean m_bReplaceableNew;

		/**
		 * Constructs a new instance of SetReplaceableUndoable.
		 */
		public SetReplaceableUndoable(boolean bReplaceableOld,
				boolean bReplaceableNew) {
			m_bReplaceableOld = bReplaceableOld;
			m_bReplaceableNew = bReplaceableNew;
		}

		/**
		 * Undoes this edit.
		 */
		public void undo() {
			super.undo();
			setReplaceable(m_bReplaceableOld);
		}

		/**
		 * Redoes this edit.
		 */
		public void redo() {
			super.redo();
			setReplaceable(m_bReplaceableNew);
		}
	}

	private class SetDuplicateCheckUndoable extends AbstractUndoableEdit {
		private boolean m_bDuplicateCheckOld;

		private boolean m_bDuplicateCheckNew;

		/**
		 * Constructs a new instance of SetDuplicateCheckUndoable.
		 */
		public SetDuplicateCheckUndoable(boolean bDuplicateCheckOld,
				boolean bDuplicateCheckNew) {
			m_bDuplicateCheckOld = bDuplicateCheckOld;
			m_bDuplicateCheckNew = bDuplicateCheckNew;
		}

		/**
		 * Undoes this edit.
		 */
		public void undo() {
			super.undo();
			setDuplicateCheck(m_bDuplicateCheckOld);
		}

		/**
		 * Redoes this edit.
		 */
		public void redo() {
			super.redo();
			setDuplicateCheck(m_bDuplicateCheckNew);
		}
	}

	private class SetPurgeOnLoadUndoable extends AbstractUndoableEdit {
		private boolean m_bOldPurgeOnLoad;

		private boolean m_bNewPurgeOnLoad;

		/**
		 * Constructs a new instance of SetPurgeOnLoadUndoable.
		 */
		public SetPurgeOnLoadUndoable(boolean bOldPurgeOnLoad,
				boolean bNewPurgeOnLoad) {
			m_bOldPurgeOnLoad = bOldPurgeOnLoad;
			m_bNewPurgeOnLoad = bNewPurgeOnLoad;
		}

		/**
		 * Undoes this edit.
		 */
		public void undo() {
			super.undo();
			setPurgeOnLoad(m_bOldPurgeOnLoad);
		}

		/**
		 * Redoes this edit.
		 */
		public void redo() {
			super.redo();
			setPurgeOnLoad(m_bNewPurgeOnLoad);
		}
	}

	private class SetAgingUndoable extends AbstractUndoableEdit {
		private boolean m_bAgingOld;

		private boolean m_bAgingNew;

		/**
		 * Constructs a new instance of SetAgingUndoable.
		 */
		public SetAgingUndoable(boolean bAgingOld, boolean bAgingNew) {
			m_bAgingOld = bAgingOld;
			m_bAgingNew = bAgingNew;
		}

		/**
		 * Undoes this edit.
		 */
		public void undo() {
			super.undo();
			setAging(m_bAgingOld);
		}

		/**
		 * Redoes this edit.
		 */
		public void redo() {
			super.redo();
			setAging(m_bAgingNew);
		}
	}

	private class SetAgingColumnTypeUndoable extends AbstractUndoableEdit {
		private String m_sAgingColumnTypeOld;

		private String m_sAgingColumnTypeNew;

		/**
		 * Constructs a new instance of SetAgingColumnTypeUndoable.
		 */
		public SetAgingColumnTypeUndoable(String sAgingColumnTypeOld,
				String sAgingColumnTypeNew) {
			m_sAgingColumnTypeOld = sAgingColumnTypeOld;
			m_sAgingColumnTypeNew = sAgingColumnTypeNew;
		}

		/**
		 * Undoes this edit.
		 */
		public void undo() {
			super.undo();
			if (m_sAgingColumnTypeOld == null
					|| m_sAgingColumnTypeOld.length() == 0) {
				m_sAgingColumnType = m_sAgingColumnTypeOld;
				fireModelChangedEvent(
						AbstractAggregateTable.AGING_COLUMN_TYPE_CHANGED, null);
			} else {
				setAgingColumnType(m_sAgingColumnTypeOld);
			}
		}

		/**
		 * Redoes this edit.
		 */
		public void redo() {
			super.redo();
			setAgingColumnType(m_sAgingColumnTypeNew);
		}
	}

	private class SetDuplicateCheckColumnNameUndoable extends
			AbstractUndoableEdit {
		private String m_sDuplicateCheckColumnNameOld;

		private String m_sDuplicateCheckColumnNameNew;

		/**
		 * Constructs a new instance of SetDuplicateCheckColumnNameUndoable.
		 */
		public SetDuplicateCheckColumnNameUndoable(
				String sDuplicateCheckColumnNameOld,
				String sDuplicateCheckColumnNameNew) {
			m_sDuplicateCheckColumnNameOld = sDuplicateCheckColumnNameOld;
			m_sDuplicateCheckColumnNameNew = sDuplicateCheckColumnNameNew;
		}

		/**
		 * Undoes this edit.
		 */
		public void undo() {
			super.undo();
			setDuplicateCheckColumnName(m_sDuplicateCheckColumnNameOld);
		}

		/**
		 * Redoes this edit.
		 */
		public void redo() {
			super.redo();
			setDuplicateCheckColumnName(m_sDuplicateCheckColumnNameNew);
		}
	}

	private class SetAdapterKeyUndoable extends AbstractUndoableEdit {
		private String m_sAdapterKeyOld;
		private String m_sAdapterKeyNew;

		/**
		 * Constructs a new instance of SetAdapterKeyUndoable.
		 */
		public SetAdapterKeyUndoable(String aAdapterKeyOld,
				String aAdapterKeyNew) {
			m_sAdapterKeyOld = aAdapterKeyOld;
			m_sAdapterKeyNew = aAdapterKeyNew;
		}

		/**
		 * Undoes this edit.
		 */
		public void undo() {
			super.undo();
			setAdapterKey(m_sAdapterKeyOld);
		}

		/**
		 * Redoes this edit.
		 */
		public void redo() {
			super.redo();
			setAdapterKey(m_sAdapterKeyNew);
		}
	}

	private class SetTemplateTablesUndoable extends AbstractUndoableEdit {
		private String m_sTemplateTableOld;
		private String m_sTemplateTableNew;

		/**
		 * Constructs a new instance of SetTemplateTablesUndoable.
		 */
		public SetTemplateTablesUndoable(String aTemplateTableOld,
				String aTemplateTableNew) {
			m_sTemplateTableOld = aTemplateTableOld;
			m_sTemplateTableNew = aTemplateTableNew;
		}

		/**
		 * Undoes this edit.
		 */
		public void undo() {
			super.undo();
			setTemplateTable(m_sTemplateTableOld);
		}

		/**
		 * Redoes this edit.
		 */
		public void redo() {
			super.redo();
			setTemplateTable(m_sTemplateTableNew);
		}
	}

	/*
	 * Returns true if every column in subsetColumns has a name matching
	 * (case-insensitively) a column in supersetColumns.
	 */
	protected boolean checkColumnSubset(Object[] subsetColumns,
			Object[] supersetColumns) {
		// An empty subset returns true. Every subset element must be an ITMSColumn.
		boolean outerMatch = true;
		for (int i = 0; i < subsetColumns.length; i++) {
			String sSubsetColumn = ((ITMSColumn) subsetColumns[i]).getName();
			boolean innerMatched = false;
			for (int j = 0; j < supersetColumns.length; j++) {
				String sSupersetColumn = ((IColumn) supersetColumns[j])
						.getName();
				if (sSubsetColumn.equalsIgnoreCase(sSupersetColumn)) {
					innerMatched = true;
					break;
				}
			}
			if (!innerMatched) {
				outerMatch = false;
				break;
			}
		}
		return outerMatch;
	}

	private String oldTableName = null;

	private Map oldColumnNames = null; // Map<String id, String name>

	protected boolean m_isForUnitTest = false;

	/**
	 * Remember the old names of this table and all its columns in a map, so that
	 * when a rename statement is needed later, it can put the renamed columns
	 * together in one statement
	 */
	public void keepOldNames() {
		// Snapshot of the current names, keyed by column id. Ids survive renames, so old and new
		// names can be paired later.
		oldTableName = getSASTableName();
		oldColumnNames = new HashMap();
		IColumn cols[] = getColumns();
		for (int i = 0; i < cols.length; i++) {
			IColumn thisCol = cols[i];
			oldColumnNames.put(thisCol.getID(), thisCol.getName());
		}
	}

	/**
	 * If either this table or any of its columns has been renamed, returns a SAS
	 * statement that renames them. Returns null otherwise.
	 */
	public String getRenameStatements() {
		// A null result means neither the table nor any column was renamed since the last
		// keepOldNames() call. The script is built either way, but it is only returned when
		// something changed.
		boolean nothingToDo = true;
		boolean changeStatusTableName = false;
		StringBuffer sb = new StringBuffer();
		// keepOldNames() must have run first. Without it oldTableName stays null and this method
		// always returns null.
		if (oldTableName != null && getSASTableName() != null) { // must exist and have a sas table name
			try {
				ILibrary lib = getLibrary();
				sb.append("%MACRO _TEMP;\n");
				sb.append(lib.getLibnameStatement());
				String libref = lib.getLibref();
				// An empty or null libref falls back to WORK, but only in the dataset names built
				// from it. The LIB= options still use lib.getLibref() as given.
				if (libref == null || libref.length() == 0) {
					libref = "WORK";
				}
				String oldfullname = libref + "." + oldTableName;
				// The whole rename runs inside the macro only when the old dataset exists.
				// Otherwise a NOTE is written instead.
				sb
						.append("%IF %SYSFUNC(EXIST(").append(oldfullname)
						.append(")) %THEN %DO;\n").append("PROC DATASETS LIB=")
						.append(lib.getLibref()).append(
								" NOLIST NODETAILS;\n");
				// change table name first
				if (!oldTableName.equals(getSASTableName())) {
					nothingToDo = false;
					String newfullname = libref + "." + getSASTableName();
					// If the new name is already taken, the generated code logs an ERROR instead
					// of overwriting that dataset.
					sb
							.append("%IF %SYSFUNC(EXIST(")
							.append(newfullname)
							.append(")) %THEN %PUT ERROR: COULD NOT RENAME THE TABLE, DUE TO AN EXISTING TABLE ")
							.append(newfullname).append(
									";\n%ELSE %DO;\n").append("CHANGE ")
							.append(oldTableName).append("=").append(
									getSASTableName()).append(
									";\n").append("%END;\n");
					changeStatusTableName = true;
				}
				// now replace column names in proc datasets:
				sb
						.append("MODIFY ").append(getSASTableName())
						.append(";\n");
				IColumn currentColumns[] = getColumns();
				boolean anyColumnChanged = false;
				for (int i = 0; i < currentColumns.length; i++) {
					IColumn thisCol = currentColumns[i];
					// Columns added after keepOldNames() have no old name and are never renamed.
					// Only a case-insensitive difference counts as a rename.
					if (oldColumnNames.containsKey(thisCol.getID())) {
						String oldName = (String) oldColumnNames
								.get(thisCol.getID());
						String newName = thisCol.getName();
						if (oldName != null && newName != null
								&& !newName.equalsIgnoreCase(oldName)) {
							anyColumnChanged = true;
							sb.append("RENAME ").append(oldName).append(
									"=").append(newName).append(";\n");
						}
					}
				}
				// Summary tables append extra rename code, keyed by the same id-to-old-name map.
				if (this instanceof SummaryTable && anyColumnChanged) {
					sb
							.append(((SummaryTable) this)
									.getClassFKRenameCode(oldColumnNames));
				}
				sb.append("RUN;QUIT;\n");
				// the status table is named after the table itself, so it is
				// renamed along with the table
				if (changeStatusTableName) {
					String statusTableFullName = libref + "._" + oldTableName;
					sb
							.append("%IF %SYSFUNC(EXIST(")
							.append(statusTableFullName).append(
									")) %THEN %DO;\n").append(
									"PROC DATASETS LIB=").append(
									lib.getLibref()).append(
									" NOLIST NODETAILS;\n");
					String newfullname = libref + "._" + getSASTableName();
					sb
							.append("%IF %SYSFUNC(EXIST(")
							.append(newfullname)
							.append(")) %THEN %PUT ERROR: COULD NOT RENAME THE STATUS TABLE, DUE TO AN EXISTING TABLE ")
							.append(newfullname).append(
									";\n%ELSE %DO;\n").append("CHANGE _")
							.append(oldTableName).append("=_").append(
									getSASTableName()).append(
									";\n").append("%END;\n").append(
									"RUN;QUIT;\n");
					sb.append("%END;\n");
				}
				sb
						.append("%END;\n").append(
								"%ELSE %PUT NOTE: TABLE ").append(oldfullname)
						.append(" DOES NOT EXIST;\n").append(
								"%MEND;\n%_TEMP;\n");
				if (anyColumnChanged) {
					nothingToDo = false;
				}
				// Only a library that is not pre-assigned is cleared afterwards, because its
				// LIBNAME statement was emitted at the start.
				if (lib.isPreAssigned()) {
					// nothing to do
				} else {
					sb
							.append("LIBNAME ").append(lib.getLibref()).append(
									" CLEAR;\n");
				}
			} catch (MdException mde) {
				mde.printStackTrace();
			} catch (RemoteException e) {
				e.printStackTrace();
			}
		}
		if (nothingToDo) {
			return null;
		}
		// "keep old names up to now"
		keepOldNames();
		return sb.toString();
	}
	
}
