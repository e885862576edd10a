/*
 * Copies the columns of an existing summary table into a cloned summary table. For each kind of
 * column it builds a new column from each eligible original and records the clone in a map for
 * that kind. The constructor lets the superclass set up the base tables, narrows them to
 * SummaryTable and creates the maps. cloneVariables then runs one pass per kind in a fixed order,
 * and later passes find their inputs through getClonedColumn, so percent change, moving statistic
 * and rank columns can only refer to columns cloned before them. When the aging column is being
 * changed for the clone, columns built on the selected aging column are left out, and ranks
 * involving the aging column are redirected or dropped.
 */
package com.ralnoro.solutions.itms.models.replication;

import com.ralnoro.etl.models.data.IColumn;
import com.ralnoro.solutions.itms.models.data.AbstractAggregateTable;
import com.ralnoro.solutions.itms.models.data.ClassColumn;
import com.ralnoro.solutions.itms.models.data.IDColumn;
import com.ralnoro.solutions.itms.models.data.ITMSColumn;
import com.ralnoro.solutions.itms.models.data.MovingStatisticColumn;
import com.ralnoro.solutions.itms.models.data.MovingStatisticExistException;
import com.ralnoro.solutions.itms.models.data.PercentChangeColumn;
import com.ralnoro.solutions.itms.models.data.PercentileColumn;
import com.ralnoro.solutions.itms.models.data.PercentileExistException;
import com.ralnoro.solutions.itms.models.data.RankColumn;
import com.ralnoro.solutions.itms.models.data.RankExistException;
import com.ralnoro.solutions.itms.models.data.StatisticColumn;
import com.ralnoro.solutions.itms.models.data.StatisticExistException;
import com.ralnoro.solutions.itms.models.data.SummaryTable;
import com.ralnoro.solutions.itms.models.data.TransformDoesNotExistException;
import com.ralnoro.solutions.itms.models.transformation.AggregationTransformationModel;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Adds the summary-specific passes to the superclass: class and ID, statistic, percentile, percent
 * change, moving statistic and rank columns. Cloned class columns go into the superclass's
 * m_classColumnsMap rather than a map of their own.
 */
public class CloneSummaryTable extends CloneAggregationTable {
    /**
     * Auxiliary variables to access input and cloned tables.
     */
    private SummaryTable m_existingSummaryTable = null;
    private SummaryTable m_clonedSummaryTable = null;

    /**
     * HashMaps for the variables of the cloned Summary table.
     */
    private HashMap m_idColumnsMap = null;
    /**
     * The ID map is keyed by the original input column's name. The statistic, percentile, percent
     * change and moving statistic maps are keyed by the clone's own name, and the rank map by the
     * cloned ranked column's name. A second put with the same key replaces the earlier entry.
     */
    private HashMap m_statisticsColumnsMap = null;
    private HashMap m_percentileColumnsMap = null;
    private HashMap m_percentChangeColumnsMap = null;
    private HashMap m_movingStatisticsColumnsMap = null;
    private HashMap m_rankColumnsMap = null;

    /**
     * Constructor
     *
     * @param aggregationTransformationModel The parent aggregation model.
     * @param existingAggregationTable The existing aggregation table.
     */
    public CloneSummaryTable(AggregationTransformationModel aggregationTransformationModel,
                             AbstractAggregateTable existingAggregationTable) throws RemoteException,
            TransformDoesNotExistException {
        super(aggregationTransformationModel, existingAggregationTable);

        // These calls come after super() because the casts read the tables the superclass holds.
        // The explicit null initializers on these fields also run only once super() returns, so
        // any value assigned earlier would be lost.
        typeCastAggregationTables();
        initialize();
    }

    /**
     * Typecasts existing and cloned aggregation tables.
     */
    protected void typeCastAggregationTables() {
        m_existingSummaryTable = (SummaryTable) m_existingAggregationTable;
        m_clonedSummaryTable = (SummaryTable) m_clonedAggregationTable;
    }

    /**
     * Initialize data structures.
     */
    protected void initialize() throws RemoteException {
        // The superclass state is set up first and then the maps start empty, so getClonedColumn
        // and the clone passes must not run before this.
        super.initialize();

        m_idColumnsMap = new HashMap();
        m_statisticsColumnsMap = new HashMap();
        m_percentileColumnsMap = new HashMap();
        m_percentChangeColumnsMap = new HashMap();
        m_movingStatisticsColumnsMap = new HashMap();
        m_rankColumnsMap = new HashMap();

    }

    /**
     * Clones the variables of the aggregation table.
     */
    public void cloneVariables() throws RemoteException, TransformDoesNotExistException {
        // Percent change and moving statistic passes resolve their inputs from the statistic and
        // percentile maps, and the rank pass resolves its ranked and by columns from every map.
        // Moving a pass ahead of the kinds it refers to would make its lookups return null and
        // silently drop columns.
        cloneClassIDVariables();
        cloneStatisticVariables();
        clonePercentileVariables();
        clonePercentChangeVariables();
        cloneMovingStatisticVariables();
        cloneRankVariables();
    }

    /**
     * Gets aggregation table's cloned column by the given name
     *
     * @param columnNameKey String that represents the existing column.
     *@return ITMSColumn for the column with the given Name, null otherwise
     */
    protected ITMSColumn getClonedColumn( String columnNameKey) {
        // A column found by the superclass's lookup is returned first. Only when that gives null
        // are the maps below tried in this order, and the first map holding the key wins.
        ITMSColumn itMSColumn = super.getClonedColumn(columnNameKey);
        if(itMSColumn!=null) return itMSColumn;

        if (m_idColumnsMap.containsKey(columnNameKey))
            return (ITMSColumn) m_idColumnsMap.get(columnNameKey);

        if (m_statisticsColumnsMap.containsKey(columnNameKey))
            return (ITMSColumn) m_statisticsColumnsMap.get(columnNameKey);

        if (m_percentileColumnsMap.containsKey(columnNameKey))
            return (ITMSColumn) m_percentileColumnsMap.get(columnNameKey);

        if (m_percentChangeColumnsMap.containsKey(columnNameKey))
            return (ITMSColumn) m_percentChangeColumnsMap.get(columnNameKey);

        if (m_movingStatisticsColumnsMap.containsKey(columnNameKey))
            return (ITMSColumn) m_movingStatisticsColumnsMap.get(columnNameKey);

        if (m_rankColumnsMap.containsKey(columnNameKey))
            return (ITMSColumn) m_rankColumnsMap.get(columnNameKey);

        // A null here makes the percent change and moving statistic passes skip their column; for
        // instance, it happens when the statistic was dropped for using the selected aging column.
        return null;
    }

    /**
     * Clones Class and ID variables.
     */
    private void cloneClassIDVariables() throws RemoteException, TransformDoesNotExistException {
        /**
         * Add Class variables.
         */
        List allClassColumns = m_existingSummaryTable.getAllClassColumns();
        int iSize = allClassColumns.size();
        for (int i = 0; i < iSize; i++) {
            ClassColumn classColumn = (ClassColumn) allClassColumns.get(i);
            IColumn iInputColumn = classColumn.getInputColumn();
            // An input name already in the class map is not cloned again, so each input yields at
            // most one class column in the clone.
            if (!m_classColumnsMap.containsKey(iInputColumn.getName())) {

                //Aging for clone is being selected and the class column is an aging column.
                if (m_changeInAgingColumnForClone && iInputColumn.getName().equals(m_existingAgingColumnSource.getName())) {
                    //do not add new class column, result is aging class variable
                    m_isClonedAgingWithinClassList = true;
                }
                else {
                    // Each clone gets a fresh ID and the same input column, takes the original's
                    // attributes, and is registered under the input's name.
                    String sID = createIDForNewObject();
                    ClassColumn cloneClassColumn = new ClassColumn(sID, m_aggregationTransformationModel.getIModel(), m_clonedSummaryTable, iInputColumn);
                    setColumnAttributes(cloneClassColumn, classColumn);
                    m_classColumnsMap.put(iInputColumn.getName(), cloneClassColumn);
                }
            }

        }

        /**
         * Add ID variables if necessary.
         */
        List allIDColumns = m_existingSummaryTable.getAllIDColumns();
        int iSize1 = allIDColumns.size();
        for (int i = 0; i < iSize1; i++) {
            IDColumn idColumn = (IDColumn) allIDColumns.get(i);
            IColumn iInputColumn = idColumn.getInputColumn();
            // ID columns are checked against the class map, not the ID map, so an input that is
            // already a class column of the clone is not added again as an ID. With an aging
            // change, the selected aging column is also not made an ID column.
            if (!m_classColumnsMap.containsKey(iInputColumn.getName())) {

                //If aging change, do not include, since selected aging column as ID
                if(m_changeInAgingColumnForClone && iInputColumn.getName().equals(m_selectedAgingColumn.getName())) {
                }
                else {
                    String sID = createIDForNewObject();
                    IDColumn cloneIDColumn = new IDColumn(sID, m_aggregationTransformationModel.getIModel(), m_clonedSummaryTable, iInputColumn);
                    setColumnAttributes(cloneIDColumn, idColumn);
                    m_idColumnsMap.put(iInputColumn.getName(), cloneIDColumn);
                }
            }
        }
    }

    /**
     * Clones aggregation table's statistical variables.
     */
    private void cloneStatisticVariables() throws RemoteException,
            TransformDoesNotExistException {
        // With an aging change, statistics over the selected aging column are dropped. Every other
        // statistic is rebuilt with the same statistic type, input and weight column.
        List allStatisticColumns = m_existingSummaryTable.getAllStatisticColumns();
        int iSize = allStatisticColumns.size();
        for (int i = 0; i < iSize; i++) {
            StatisticColumn statColumn = (StatisticColumn) allStatisticColumns.get(i);
            String sType = statColumn.getITMSColumnType();
            IColumn iInputColumn = statColumn.getInputColumn();

            //If aging change, do not include statistic columns using aging variable
            if(m_changeInAgingColumnForClone && iInputColumn.getName().equals(m_selectedAgingColumn.getName())) {
            }
            else {
                IColumn weightColumn = null;
                if (statColumn instanceof StatisticColumn) {
                    weightColumn = statColumn.getWeightColumn();
                }

                String sID = createIDForNewObject();
                // A StatisticExistException from the constructor skips just this statistic and the
                // loop goes on.
                try {
                    StatisticColumn cloneStatisticColumn =
                        new StatisticColumn(sID, m_aggregationTransformationModel.getIModel(), sType, m_clonedSummaryTable, iInputColumn, weightColumn);
                    setColumnAttributes(cloneStatisticColumn, statColumn);
                    // Later passes look this up by the original column's name, so they find it
                    // only when the clone carries the same name as the original.
                    m_statisticsColumnsMap.put(cloneStatisticColumn.getName(), cloneStatisticColumn);

                    /**
                     * There is the potential of having new sources -requestable
                     * statistic columns- for the current statistic column. Check
                     * sources for requestable statistic columns and add them to
                     * the cloned table if necessary.
                     */
                    IColumn[] srcCols = cloneStatisticColumn.getSources();
                    // The new column's sources may include requestable statistic columns. Each one
                    // not yet registered is added under its own name, so a later lookup by that
                    // name succeeds and a source shared by two statistics is recorded once.
                    for (int k = 0; k < srcCols.length; k++) {
                        if (srcCols[k] instanceof StatisticColumn) {
                            StatisticColumn requestableStatColumn = (StatisticColumn) srcCols[k];

                            if (requestableStatColumn.isRequestable() && m_statisticsColumnsMap.get(requestableStatColumn.getName()) == null) {
                                m_statisticsColumnsMap.put(requestableStatColumn.getName(), requestableStatColumn);
                            }
                        }
                    }
                } catch (StatisticExistException e) {}
            }
        }
    }

    /**
     * Clones percentile variables.
     */
    private void clonePercentileVariables() throws RemoteException, TransformDoesNotExistException {
        // Percentiles keep the same input, requested percentile and rounding, with no aging check.
        // A PercentileExistException skips only that percentile.
        List allPercentileColumns = m_existingSummaryTable.getAllPercentileColumns();
        int iSize = allPercentileColumns.size();
        for (int i = 0; i < iSize; i++) {
            PercentileColumn percentileColumnColumn = (PercentileColumn) allPercentileColumns.get(i);
            IColumn iInputColumn = percentileColumnColumn.getInputColumn();

            String sID = createIDForNewObject();
            PercentileColumn clonePercentileColumn = null;
            try {
                clonePercentileColumn = new PercentileColumn(sID, m_aggregationTransformationModel.getIModel(), m_clonedSummaryTable, iInputColumn, percentileColumnColumn.getRequestedPercentile(), percentileColumnColumn.getRoundTo());
                setColumnAttributes(clonePercentileColumn, percentileColumnColumn);
                m_percentileColumnsMap.put(clonePercentileColumn.getName(), clonePercentileColumn);
            } catch (PercentileExistException e) {}
        }
    }

    /**
     * Clones percent change variables.
     */
    private void clonePercentChangeVariables() throws RemoteException, TransformDoesNotExistException {
        // Only percent changes over a statistic or percentile are cloned. The new column is built
        // on the cloned input, not the original, so it reads from the cloned table.
        List allPercentChangeColumns = m_existingSummaryTable.getAllPercentChangeColumns();
        int iSize = allPercentChangeColumns.size();
        for (int i = 0; i < iSize; i++) {
            PercentChangeColumn percentChangeColumn = (PercentChangeColumn) allPercentChangeColumns.get(i);
            IColumn iInputColumn = percentChangeColumn.getInputColumn();

            //iInputColumn could be StatisticColumn or PercentileColumn. Otherwise, skip clone.
            if (iInputColumn instanceof StatisticColumn || iInputColumn instanceof PercentileColumn) {
                // A null result skips this percent change, for example when its statistic was
                // dropped for using the aging column.
                IColumn clonedInputColumn = getClonedColumn(iInputColumn.getName()); //aggregate column

                if (clonedInputColumn != null) {
                    String sID = createIDForNewObject();
                    PercentChangeColumn clonePercentChangeColumn = new PercentChangeColumn(sID, m_aggregationTransformationModel.getIModel(), m_clonedSummaryTable, clonedInputColumn);
                    setColumnAttributes(clonePercentChangeColumn, percentChangeColumn);
                    m_percentChangeColumnsMap.put(clonePercentChangeColumn.getName(), clonePercentChangeColumn);
                }
            }
        }
    }

    /**
     * Clones moving statistic variables.
     */
    private void cloneMovingStatisticVariables() throws RemoteException, TransformDoesNotExistException {
        //Include aggregate columns from moving statistics. A moving statistic that fails to clone is skipped.
        List allMovingStatisticColumns = m_existingSummaryTable.getAllMovingStatisticColumns();
        int iSize = allMovingStatisticColumns.size();
        for (int i = 0; i < iSize; i++) {
            MovingStatisticColumn movingStatisticColumn = (MovingStatisticColumn) allMovingStatisticColumns.get(i);
            IColumn iInputColumn = movingStatisticColumn.getInputColumn();

            //iInputColumn could be StatisticColumn or PercentileColumn. Otherwise, skip clone.
            if (iInputColumn instanceof StatisticColumn || iInputColumn instanceof PercentileColumn) {
                IColumn clonedInputColumn = getClonedColumn(iInputColumn.getName());

                if (clonedInputColumn != null) {
                    try {
                        String sID = createIDForNewObject();
                        // Works like the percent change pass but also copies the statistic type
                        // and the number of periods. A MovingStatisticExistException skips this
                        // column.
                        MovingStatisticColumn cloneMovingStatisticColumn = new MovingStatisticColumn(sID, m_aggregationTransformationModel.getIModel(), m_clonedSummaryTable, clonedInputColumn, movingStatisticColumn.getITMSColumnType(), movingStatisticColumn.getNumberOfPeriods());
                        setColumnAttributes(cloneMovingStatisticColumn, movingStatisticColumn);
                        m_movingStatisticsColumnsMap.put(cloneMovingStatisticColumn.getName(), cloneMovingStatisticColumn);
                    } catch (MovingStatisticExistException ex) {}
                }
            }
        }
    }

    /**
     * Clones rank variables.
     */
    private void cloneRankVariables() throws RemoteException, TransformDoesNotExistException {
        // Each rank is rebuilt on the cloned ranked column, with its by variables mapped to their
        // clones. doNotAddInvalidRank marks a rank that must be left out.
        List allRankColumns = m_existingSummaryTable.getRankColumns();
        int iSize = allRankColumns.size();
        for (int i = 0; i < iSize; i++) {
            boolean doNotAddInvalidRank = false;
            RankColumn rankColumn = (RankColumn) allRankColumns.get(i);
            String rankType = rankColumn.getRankType();
            // Every cloned rank gets this flag as false, whatever the original rank had.
            boolean isRankOnlyCompletedPeriod = false;
            IColumn iInputColumn = rankColumn.getRankedColumn();
            ITMSColumn clonedInputColumn = getClonedColumn(iInputColumn.getName());

            List cloneByVariables = new ArrayList();
            if (clonedInputColumn != null) {
                //Match the by variables to the cloned variables
                List byVariables = rankColumn.getByVariables();
                if (byVariables != null) {
                    int iBySize = byVariables.size();
                    for (int iBy = 0; iBy < iBySize; iBy++) {
                        ITMSColumn byVariable = (ITMSColumn) byVariables.get(iBy);
                        //Get the byVariable cloned
                        String byVariableName = byVariable.getName();
                        ITMSColumn cloneByVariable = null;

                        //modify the byvariable list
                        if(m_changeInAgingColumnForClone) {
                            //Check if updated byvariable is aging column
                            if(byVariable instanceof ClassColumn && ((ClassColumn) byVariable).isAgingColumn()) {
                                //And if aging variable is within existing class list
                                if(m_isClonedAgingWithinClassList && iBySize == m_classColumnsMap.size()) {
                                    //Meaning that the aging variable is the only class default
                                    doNotAddInvalidRank = true;
                                    // Example: with m_isClonedAgingWithinClassList true, iBySize 3
                                    // and a class map of size 3, the rank is marked invalid and
                                    // its remaining by variables are not scanned. With iBySize 4,
                                    // the aging by variable is instead swapped for
                                    // m_clonedSummaryAgingColumn.
                                    break;
                                }
                                else {
                                    //Current aging column is the new aging column for clone
                                    cloneByVariable  = m_clonedSummaryAgingColumn;
                                }
                            }
                            else {
                                //Not an aging variable
                                cloneByVariable = getClonedColumn(byVariableName);
                            }
                        }
                        //No changes in aging
                        else {
                            //Normal behavior
                            cloneByVariable = getClonedColumn(byVariableName);
                        }

                        // A by variable with no clone is left out of the list instead of failing
                        // the rank. A null by list leaves the list empty.
                        if (cloneByVariable != null) {
                            cloneByVariables.add(cloneByVariable);
                        }

                    }
                }
            }
            //The ranked variable may be the aging column for the cloned table
            else if(m_changeInAgingColumnForClone) {
                // This runs only when the ranked column has no clone and the aging column changes.
                // A ranked aging class column is pointed at the cloned aging column, and anything
                // else drops the rank. With no aging change, clonedInputColumn stays null and the
                // check below skips the rank.
                if(iInputColumn instanceof ClassColumn && ((ClassColumn) iInputColumn).isAgingColumn()) {
                    clonedInputColumn = m_clonedSummaryAgingColumn;
                }
                //Not an aging variable
                else {
                    doNotAddInvalidRank = true;
                }
            }


            if (clonedInputColumn != null && !doNotAddInvalidRank) {
                try {
                    String sID = createIDForNewObject();
                    RankColumn cloneRankColumn = new RankColumn(sID, m_aggregationTransformationModel.getIModel(), m_clonedSummaryTable, clonedInputColumn, rankType, cloneByVariables, isRankOnlyCompletedPeriod);
                    setColumnAttributes(cloneRankColumn, rankColumn);
                    // Keyed by the cloned ranked column's name, so two ranks on the same column
                    // leave only the later one in the map. A RankExistException skips the rank.
                    m_rankColumnsMap.put(clonedInputColumn.getName(), cloneRankColumn);
                } catch (RankExistException e) {}
            }
        }
    }
}
