/*
 * Models a summary table: it makes sure the table has its intrinsic columns, groups its columns by
 * type (rank, percentile, statistic, moving statistic, class, ID) and derives generated table and
 * hash names from the SAS-name form of its ID. Saving to and loading from the repository goes
 * through the base class, gated and reset by the changed flag. removeColumn also removes
 * intermediate statistics that only the removed column used. getClassFKRenameCode uses the
 * class-column ordering and the percentile check to emit SAS macro code that renames columns in
 * the class-FK table.
 */
package com.ralnoro.solutions.itms.models.data;

import com.ralnoro.etl.models.IModel;
import com.ralnoro.etl.models.data.IColumn;
import com.ralnoro.etl.models.data.ITable;
import com.ralnoro.etl.models.impl.OMRAdapter;
import com.ralnoro.etl.models.job.IDataTransform;
import com.ralnoro.metadata.remote.MdException;
import com.ralnoro.solutions.itms.models.transformation.AbstractDataTransformationModel;
import com.ralnoro.solutions.itms.models.transformation.CodegenUtils;
import com.ralnoro.util.Comparator;

import edu.emory.mathcs.backport.java.util.Collections;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.Vector;

public class SummaryTable extends AbstractAggregateTable {

	/** Role name in a string constant. */
	public static final String ROLE_NAME = "SummaryTable";

	/** Role context in a string constant. */
	public static final String ROLE_CONTEXT = "ITMSContext";

	/** Role object in a string constant. */
	public static final String OBJECT_ROLE = "SummaryTableRole";

	/**
	 * The constants below are used together in verifyContribCountColumn when a ContribCount column
	 * has to be created: the type value 1 and this format are given to the new column.
	 */
	public static final String CONTRIBCOUNT_COLUMN_NAME = "ContribCount";
	public static final int CONTRIBCOUNT_COLUMN_TYPE = 1;
	public static final String CONTRIBCOUNT_COLUMN_FORMAT = "NLNUM32.";

	/**
	 * Create a new SummaryTable
	 * 
	 * @param sID
	 *            The unique ID identifying the new object
	 * @param mdl
	 *            The parent model for the new object
	 */
	public SummaryTable(String sID, IModel mdl) {
		super(sID, mdl);
	}

	public SummaryTable(String sID, IModel mdl, boolean isForUnitTest) {
		super(sID, mdl, isForUnitTest);
	}

	/**
	 * Validates the intrinsic columns for the SummaryTable
	 */
	public void verifyIntrinsicColumns() {
		// In unit-test mode every check is skipped, including the base-class checks, so no
		// intrinsic column is ever added.
		if (m_isForUnitTest) {
			return;
		}
		// Base-class checks run first, then LastUpdated, then ContribCount; each may add a missing
		// column to the table.
		super.verifyIntrinsicColumns();
		verifyLastUpdatedColumn();
		verifyContribCountColumn();
	}

	/**
	 * Returns a list of the columns intrinsic to the SummaryTable
	 * 
	 * @return List - list of columns intrinsic to the SummaryTable
	 */
	public List getIntrinsicColumns() {
		// getColumnWithMatchingName yields null when no column has that name
		// (verifyContribCountColumn relies on this), so the list can hold nulls unless
		// verifyIntrinsicColumns has already run.
		List l = super.getIntrinsicColumns();
		l.add(getColumnWithMatchingName("LastUpdated"));
		l.add(getColumnWithMatchingName(CONTRIBCOUNT_COLUMN_NAME));
		return l;
	}

	/**
	 * If a column named ContribCount is not already in the table, then add
	 * one
	 */
	private void verifyContribCountColumn() {
		if (m_isForUnitTest) {
			return;
		}
		// The lookup is by name, so an existing column named ContribCount is kept whatever its
		// type or format.
		IColumn contrib = getColumnWithMatchingName(CONTRIBCOUNT_COLUMN_NAME);
		if (contrib == null) {
			// The new column gets a freshly created ID in this table's model and is attached
			// through addColumn.
			contrib = new DataColumn(createIDForNewObject(), getModel());
			contrib.setName(CONTRIBCOUNT_COLUMN_NAME);
			contrib.setType(CONTRIBCOUNT_COLUMN_TYPE);
			contrib.setDescription("ContribCount");
			contrib.setFormat(CONTRIBCOUNT_COLUMN_FORMAT);
			addColumn(contrib);
		}
	}

	/**
	 * Returns all Rank columns in the table
	 * 
	 * @return List
	 */
	public List getRankColumns() {
		return getAllColumnsByType("Rank");
	}

	/**
	 * Returns all PercentChange columns in the table
	 * 
	 * @return List
	 */
	public List getAllPercentChangeColumns() {
		return getAllColumnsByType(PercentChangeColumn.PERCENT_CHANGE);
	}

	/**
	 * Returns true if one or more rank columns exist in the table
	 * 
	 * @return boolean
	 */
	public boolean isRanked() {
		List ranks = getRankColumns();
		if (ranks == null || ranks.size() == 0) {
			return false;
		} else {
			return true;
		}
	}

	public boolean hasLagCols() {
		// Yields true when at least one percent-change or moving-statistic (MA or MSD) column
		// exists; both lists are merged into the first list before the size check.
		List lagCols = getAllPercentChangeColumns();
		lagCols.addAll(getAllMovingStatisticColumns());
		if (lagCols == null || lagCols.size() == 0) {
			return false;
		} else {
			return true;
		}
	}

	public boolean hasPercentileCols() {
		List percentileCols = getAllPercentileColumns();
		if (percentileCols == null || percentileCols.size() == 0) {
			return false;
		} else {
			return true;
		}
	}

	/**
	 * The names below share one suffix, the SAS-name form of this table's ID, and differ only by
	 * prefix, so each name is unique per table.
	 */
	public String getStatisticsTableName() {
		return "_STAT_" + CodegenUtils.getSASNameFormOfID(this);
	}

	public String getClassFKTableName() {
		return "_CLASSFK_" + CodegenUtils.getSASNameFormOfID(this);
	}

	public String getClassFKCleanupHashName() {
		return "DELETE_" + CodegenUtils.getSASNameFormOfID(this);
	}

	/*
	 * This method obtains the FKEY_ hash name.
	 */
	public String getFKCleanupHashName() {
		return "FKEY_" + CodegenUtils.getSASNameFormOfID(this);
	}

	/*
	 * This method returns a hashmap, using the rank-by sequence key as the key
	 * and a LIST of the non-hashable RankColumn objects sharing that key as its
	 * value.
	 */
	public HashMap getNonHashableUniqueRankSets() {

		// Ranks are grouped by rank-by sequence key in the order getRankColumns returns them.
		// Example: non-hashable ranks r1(key A), r2(A), r3(B) give {A: [r1, r2], B: [r3]}.
		List ranks = getNonHashableRankColumns();
		HashMap result = new HashMap();

		for (int i = 0; i < ranks.size(); i++) {
			RankColumn curRank = (RankColumn) ranks.get(i);
			String key = curRank.getRankBySequenceKey();
			if (result.containsKey(key)) {
				List l = (List) (result.get(key));
				l.add(curRank);
			} else {
				List l = new Vector();
				l.add(curRank);
				result.put(key, l);

			}
		}
		return result;

	}

	/*
	 * Returns a list of all non-hashable rank objects
	 */
	public List getNonHashableRankColumns() {
		List ranks = getRankColumns();
		List nonHashableRanks = new ArrayList();
		for (int i = 0; i < ranks.size(); i++) {
			RankColumn curRank = (RankColumn) ranks.get(i);
			// Null entries are skipped, so the result holds only real non-hashable RankColumn
			// objects; getHashableRankColumns below is the complementary filter.
			if (curRank != null && !curRank.isHashableRank()) {
				nonHashableRanks.add(curRank);
			}
		}
		return nonHashableRanks;
	}

	public List getHashableRankColumns() {
		List ranks = getRankColumns();
		List hashableRanks = new ArrayList();
		for (int i = 0; i < ranks.size(); i++) {
			RankColumn curRank = (RankColumn) ranks.get(i);
			if (curRank != null && curRank.isHashableRank()) {
				hashableRanks.add(curRank);
			}
		}
		return hashableRanks;
	}

	public void saveToOMR(OMRAdapter omr) throws MdException, RemoteException {
		// Skips all repository work when nothing has changed. The flag is cleared only after the
		// base save returns, so if it throws, the flag stays set and a later call writes again.
		if (!isChanged()) {
			return;
		}

		super.saveToOMR(omr);
		setChanged(false);
	}

	public void loadFromOMR(OMRAdapter omr) throws MdException,
			RemoteException {
		// After a load the in-memory state matches the repository, so the flag is cleared;
		// otherwise the next saveToOMR would write back what was just read.
		super.loadFromOMR(omr);
			setChanged(false);
	}

	/**
	 * Returns the ROLE_NAME field which is the name of the data module about
	 * which this class or interface sould know.
	 * 
	 * @return String
	 */
	public String getRoleName() {
		return ROLE_NAME;
	}

	/**
	 * Returns the ROLE_CONTEXT field which is the name of the context in the
	 * repository that stores information about this type of module.
	 * 
	 * @return String
	 */
	public String getRoleContext() {
		return ROLE_CONTEXT;
	}

	/**
	 * Returns the OBJECT_ROLE field which is the name of the role for an object
	 * belonging to the context and module corresponding to this class or
	 * interface.
	 * 
	 * @return String
	 */
	public String getObjectRole() {
		return OBJECT_ROLE;
	}

	public List getAllClassColumns() {
		return getAllColumnsByType("Class");
	}

	public List getAllIDColumns() {
		return getAllColumnsByType(IDColumn.ID);
	}

	public List getAllClassAndIDColumns() {
		// Class columns come first, then ID columns, in the order getAllColumnsByType returns each
		// group.
		List classColumns = getAllColumnsByType("Class");
		List idColumns = getAllColumnsByType(IDColumn.ID);
		classColumns.addAll(idColumns);
		return classColumns;
	}

	public List getAllStatisticColumns() {
		List cols = new ArrayList();
		// One lookup per statistic type name, so the result is grouped in the order of
		// StatisticHelper.STATISTICS.
		for (int i = 0; i < StatisticHelper.STATISTICS.length; i++) {
			cols.addAll(getAllColumnsByType(StatisticHelper.STATISTICS[i]));
		}
		return cols;
	}

	public List getAllAtomicStatisticColumns() {
		List cols = new ArrayList();
		for (int i = 0; i < StatisticHelper.ATOMIC_STATISTICS.length; i++) {
			cols.addAll(getAllColumnsByType(StatisticHelper.ATOMIC_STATISTICS[i]));
		}
		return cols;
	}

	public List getAllNonAtomicStatisticColumns() {
		List cols = new ArrayList();
		for (int i = 0; i < StatisticHelper.NON_ATOMIC_STATISTICS.length; i++) {
			cols.addAll(getAllColumnsByType(StatisticHelper.NON_ATOMIC_STATISTICS[i]));
		}
		return cols;
	}

	public List getAllPercentileColumns() {
		return getAllColumnsByType("Percentile");
	}

	public Object[] getInputColumnOfPercentileColumnSets() {
		List allPercentileColumns = getAllPercentileColumns();
		// The map is keyed by input column name, so percentile columns sharing an input give one
		// entry; for equal names the last column put wins. Array order follows HashMap iteration
		// and is not defined.
		HashMap columnMap = new HashMap();
		int iSize = allPercentileColumns.size();
		for (int i = 0; i < iSize; i++) {
			PercentileColumn percentileColumn = (PercentileColumn) allPercentileColumns
					.get(i);
			IColumn percentileInputColumn = percentileColumn
					.getInputColumn();
			if (percentileInputColumn != null) {
				columnMap.put(percentileInputColumn.getName(),
						percentileInputColumn);
			}
		}
		Object obj[] = columnMap.values().toArray();
		return obj;
	}

	public List getPercentileColumnSet(IColumn inputColumn) {
		List allPercentileColumns = getAllPercentileColumns();
		List percentileColumnSet = new ArrayList();
		int iSize = allPercentileColumns.size();
		for (int i = 0; i < iSize; i++) {
			PercentileColumn percentileColumn = (PercentileColumn) allPercentileColumns
					.get(i);
			IColumn percentileInputColumn = percentileColumn
					.getInputColumn();
			if (percentileInputColumn != null) {
				// inputColumn must be non-null; matching is by name, not identity, and percentile
				// columns without an input column are ignored.
				if (inputColumn.getName().equals(
						percentileInputColumn.getName())) {
					percentileColumnSet.add(percentileColumn);
				}
			}
		}

		// Sort list in the ID order
		
		Collections.sort(percentileColumnSet, new Comparator() {
			public int compare(Object o1, Object o2) {

				PercentileColumn p1 = (PercentileColumn) o1;
				PercentileColumn p2 = (PercentileColumn) o2;
				// Sorts by ID ignoring case, which gives callers a stable order independent of how
				// the columns were stored.
				return p1.getID().compareToIgnoreCase(p2.getID());
			}
		});
		return percentileColumnSet;
	}

	public HashMap getAllPercentileColumnSets() {
		List allPercentileColumns = getAllPercentileColumns();
		HashMap percentileColumnMap = new HashMap();
		int iSize = allPercentileColumns.size();
		for (int i = 0; i < iSize; i++) {
			PercentileColumn percentileColumn = (PercentileColumn) allPercentileColumns
					.get(i);
			// Groups percentile columns by their physical table name; each map value lists the
			// columns in the order getAllPercentileColumns returns them.
			String percentileSetTableName = percentileColumn
					.getPhysicalTableName();
			if (percentileColumnMap.containsKey(percentileSetTableName)) {
				List percentileColumnSet = (List) percentileColumnMap
						.get(percentileSetTableName);
				percentileColumnSet.add(percentileColumn);
			} else {
				List percentileColumnSet = new ArrayList();
				percentileColumnSet.add(percentileColumn);
				percentileColumnMap.put(percentileSetTableName,
						percentileColumnSet);
			}
		}
		return percentileColumnMap;
	}

	public void fixPercentilePhysicalTableName(OMRAdapter _omr)
			throws MdException, RemoteException {
		if (hasPercentileCols()) {
			// The table is saved and committed before physical table names are recomputed, then
			// saved again so the new names are stored. The second saveToOMR writes only if the
			// changed flag is set at that point.
			saveToOMR(_omr);
			_omr.save();
			List pctlCols = getAllPercentileColumns();
			for (Iterator pi = pctlCols.iterator(); pi.hasNext();) {
				PercentileColumn pCol = (PercentileColumn) pi.next();
				pCol.setPhysicalTableName();
			}
			saveToOMR(_omr);
			_omr.save();
		}
	}

	/**
	 * Retrieve a list of all moving statistic numeric columns included in the
	 * table. Includes moving average and moving standard deviation.
	 * 
	 * @return List
	 */
	public List getAllMovingStatisticColumns() {
		List allMovingStatisticColumns = new ArrayList();
		allMovingStatisticColumns.addAll(getAllColumnsByType("MA"));
		allMovingStatisticColumns.addAll(getAllColumnsByType("MSD"));
		return allMovingStatisticColumns;
	}

	public Map getOMRLoadTemplateMap() {
		// Keys are object types and values are the association names to load for each, with
		// PhysicalTable entries ahead of Column entries.
		Map mapTemplate = new LinkedHashMap(); // DO NOT CHANGE TO HashMap -
		// LOAD ORDER
		List lAssociations1 = new ArrayList();
		lAssociations1.add("Columns");
		mapTemplate.put("PhysicalTable", lAssociations1);

		List lAssociations = new ArrayList();
		lAssociations.add("TargetFeatureMaps");
		lAssociations.add("Table");
		mapTemplate.put("Column", lAssociations);
		return mapTemplate;
	}

	/**
	 * Null input yields null; otherwise a new Vector keeps every non-RankColumn element in its
	 * original order, and the input list is left as it is.
	 */
	protected static List removeRankColumns(List columns) {
		if (columns == null) {
			return null;
		}
		Vector v = new Vector(columns.size());
		for (int i = 0; i < columns.size(); i++) {
			boolean isRank = columns.get(i) instanceof RankColumn;
			if (!isRank) {
				v.add(columns.get(i));
			}

		}
		return v;
	}

	public List getOrderedClassColumns() {
		List allCols = getAllClassColumns();
		if (allCols == null || allCols.size() == 0) {
			return new Vector(0);
		}
		Vector result = new Vector(allCols.size());
		Iterator all = allCols.iterator();
		// The TreeMap sorts the class columns by name in case-sensitive String order; two columns
		// with the same name collapse into one entry, the later one kept.
		TreeMap sortedMap = new TreeMap();
		ITMSColumn agingC = null;
		// When aging is set, the aging column, matched by ID, is kept out of the sort and appended
		// last. Example: Region, Age (aging), Brand give [Brand, Region, Age].
		if (isAgingSet()) {
			agingC = getAgingColumn();
		}
		while (all.hasNext()) {
			ITMSColumn col = (ITMSColumn) all.next();
			if (agingC != null) {
				if (agingC == null || !col.getID().equals(agingC.getID())) {
					sortedMap.put(col.getName(), col);
				}
			} else {
				sortedMap.put(col.getName(), col);
			}

		}
		result.addAll(sortedMap.values());
		if (agingC != null) {
			result.add(agingC);
		}
		return result;
	}

	/**
	 * Returns the other summary tables whose class columns are a subset of
	 * this table's class and ID columns
	 * 
	 * @param tables ITable[]
	 * @return List
	 */
	public List getAllEligibleJoinTables(ITable[] tables) {

		List eligibleTables = new ArrayList();

		List classAndIDColumns = new ArrayList();
		// Only ITMSColumn instances whose type is Class or ID, compared ignoring case, form the
		// superset.
		IColumn[] columns = this.getColumns();
		for (int i = 0; i < columns.length; i++) {
			IColumn column = columns[i];
			if (column instanceof ITMSColumn) {
				ITMSColumn aITMSColumn = (ITMSColumn) column;
				if (aITMSColumn.getITMSColumnType().equalsIgnoreCase(
						"Class")
						|| aITMSColumn.getITMSColumnType().equalsIgnoreCase(
								IDColumn.ID)) {
					classAndIDColumns.add(aITMSColumn);
				}
			}
		}

		Object[] supersetColumns = classAndIDColumns.toArray();
		for (int i = 0; i < tables.length; i++) {
			ITable table = tables[i];
			// This table itself and tables that are not SummaryTable instances are never eligible;
			// only the candidate's class columns are tested against the superset.
			if (!table.getID().equals(this.getID())) {
				if (table instanceof SummaryTable) {
					SummaryTable eligibleTable = (SummaryTable) table;
					List classColumns = eligibleTable.getAllClassColumns();
					Object[] subsetColumns = classColumns.toArray();
					if (this.checkColumnSubset(subsetColumns, supersetColumns)) {
						eligibleTables.add((SummaryTable) table);
					}
				}
			}
		}
		return eligibleTables;
	}

	/**
	 * Removes a column from the table model.
	 * 
	 * @param column
	 *            The column that is to be removed from the table model
	 */
	public void removeColumn(IColumn column) {
		String summaryRole = column.getSummaryRole();
		// A column whose summary role is STATISTIC (any case) is cast to StatisticColumn, so that
		// role must only be carried by StatisticColumn instances.
		if (summaryRole.equalsIgnoreCase("STATISTIC")) {
			StatisticColumn statisticColumn = (StatisticColumn) column;
			List nonRequestableStatistics = new ArrayList();
			String itmsColumnType = statisticColumn.getITMSColumnType();

			// Only non-atomic statistics have intermediate sources. Each non-requestable source is
			// looked up by table, type, input column and weight column.
			if (!StatisticHelper.isAtomic(itmsColumnType)) {
				ColumnMapping columnMapping = statisticColumn
						.getITMSColumnMapping();
				if (columnMapping != null) {
					int intermediateCount = columnMapping.getSourceCount();
					for (int i = 0; i < intermediateCount; i++) {
						StatisticColumn nonRequestableIntermediateStatistic = (StatisticColumn) columnMapping
								.getSources()[i];
						String nonRequestableIntermediateStataType = nonRequestableIntermediateStatistic
								.getITMSColumnType();

						if (!StatisticHelper
								.isRequestable(nonRequestableIntermediateStataType)) {
							StatisticColumn foundIn = StatisticHelper
									.findStatistic(
											nonRequestableIntermediateStatistic
													.getTable(),
											nonRequestableIntermediateStataType,
											nonRequestableIntermediateStatistic
													.getInputColumn(),
											nonRequestableIntermediateStatistic
													.getWeightColumn());

							if (foundIn != null) {
								IDataTransform[] xMations = this
										.getProducerTransforms();
								if (xMations != null && xMations.length > 0) {
									AbstractDataTransformationModel xMation = (AbstractDataTransformationModel) xMations[0];
									List targetColumns = xMation
											.getAllTargetColumns(foundIn);
									// The intermediate is queued only when the first producer
									// transform maps it to at most one target column, so
									// statistics still used elsewhere survive.
									if (targetColumns.size() <= 1) {
										nonRequestableStatistics.add(foundIn);
									}
								}
							}
						}
					}
				}
			}

			Iterator iterator = nonRequestableStatistics.iterator();
			while (iterator.hasNext()) {
				// Removal is recursive, so a queued intermediate also drops its own unused
				// intermediates before the requested column is removed at the end.
				removeColumn((IColumn) iterator.next());
			}
		}
		super.removeColumn(column);
	}

	public StringBuffer getClassFKRenameCode(Map oldColumnNames) {
		StringBuffer classFKRenameCode = new StringBuffer();
		// Without percentile columns an empty buffer is returned. Otherwise the generated code
		// modifies the class-FK table only if it exists in the library.
		if (hasPercentileCols()) {
			classFKRenameCode.append("%IF %SYSFUNC(EXIST(").append(
					getLibrary().getLibref()).append(".").append(
					getClassFKTableName()).append(")) %THEN %DO;\n").append(
					"    MODIFY ").append(getClassFKTableName()).append(" ;\n");
			List classColumns = getOrderedClassColumns();
			for (Iterator i = classColumns.iterator(); i.hasNext();) {
				IColumn thisCol = (ClassColumn) i.next();
				// oldColumnNames maps column ID to previous name. A RENAME is emitted only for a
				// known, non-null name that changed other than in case. Example: {id1: "REGION"},
				// with id1 now named "AREA", gives "RENAME REGION=AREA;".
				if (oldColumnNames.containsKey(thisCol.getID())) {
					String oldName = (String)oldColumnNames.get(thisCol.getID());
					String newName = thisCol.getName();
					if(oldName != null && newName != null){
						if(!newName.equalsIgnoreCase(oldName)){
							classFKRenameCode.append("RENAME ").append(oldName).append("=").append(newName).append(";\n");
						}
					}
				}
			}
			classFKRenameCode.append("%END;\n");
			return classFKRenameCode;
		}
		return classFKRenameCode;
	}
}
