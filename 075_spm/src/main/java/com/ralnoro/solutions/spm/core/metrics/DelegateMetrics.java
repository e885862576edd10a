/*
 * Resolves metric-table metadata and column names for one user session. Either constructor
 * validates and stores the session key, and each method turns that key into a user context through
 * CoreHelper before calling MetricDelegate. The name lookups fetch a table's key columns and
 * return the physical name of the first column that matches. Time and org columns are tested by
 * dimension type through a DimensionBroker, the measure column by its measure flag, and the
 * project column by dimension and hierarchy key. Failures in the public lookups other than the
 * project ones come back as ExceptionMetrics.
 */
package com.ralnoro.solutions.spm.core.metrics;

import com.ralnoro.services.session.SessionContextInterface;
import com.ralnoro.solutions.metric.client.MetricDelegate;
import com.ralnoro.solutions.metrics.tos.MetricKeyColumn;
import com.ralnoro.solutions.metrics.tos.MetricTable;
import com.ralnoro.solutions.metrics.tos.MetricValueColumn;
import com.ralnoro.solutions.spm.core.dimension.DimensionBroker;
import com.ralnoro.solutions.spm.core.persistence.domain.Project;
import com.ralnoro.solutions.spm.core.persistence.operations.ScorecardOperation;
import com.ralnoro.solutions.spm.core.util.CoreHelper;
import com.ralnoro.solutions.spm.core.util.Utility;

import java.rmi.RemoteException;

/** Business layer proxy interface for metric and scorecard time mgt.
 */
public class DelegateMetrics {

    /**
     * Creates the delegate for the given session context.
     * @throws ExceptionMetrics
     *
     */
    public DelegateMetrics(final SessionContextInterface sessionContext) throws ExceptionMetrics {
        // The context is validated before its entity key is read. A RemoteException from either
        // step is rethrown as ExceptionMetrics.
        try {
            Utility.validateSessionContext(sessionContext);
            m_sessionKey = sessionContext.getEntityKey();
        } catch (RemoteException pEx) {
            throw new ExceptionMetrics(pEx.getMessage(), pEx);
        }
    }

    /**
     * Creates the delegate for the given session key.
     * @throws ExceptionMetrics
     *
     */
    public DelegateMetrics(final String sessionKey) throws ExceptionMetrics {
        // Any exception from validation is wrapped, so the key is stored only when validation
        // passes.
        try {
            Utility.validateSessionContext(sessionKey);
            m_sessionKey = sessionKey;
        } catch (Exception pEx) {
            throw new ExceptionMetrics(pEx.getMessage(), pEx);
        }
    }

    public MetricTable[] getMetricTables(String tableName) throws ExceptionMetrics {
        try {
            // The result depends only on the session's user context; the tableName argument does
            // not reach the call.
            return MetricDelegate.getMetricTables(CoreHelper.getUserContext(m_sessionKey));
        } catch (Exception pEx) {
            throw new ExceptionMetrics(pEx.getMessage(), pEx);
        }
    }

    public MetricKeyColumn[] getKeyColumns(String metricTableName) throws ExceptionMetrics {
        try {
            return MetricDelegate.getKeyColumns(CoreHelper.getUserContext(m_sessionKey), metricTableName);
        } catch (Exception pEx) {
            throw new ExceptionMetrics(pEx.getMessage(), pEx);
        }
    }

    public MetricValueColumn[] getValueColumns(String metricTableName) throws ExceptionMetrics {
        try {
            return MetricDelegate.getValueColumns(CoreHelper.getUserContext(m_sessionKey), metricTableName);
        } catch (Exception pEx) {
            throw new ExceptionMetrics(pEx.getMessage(), pEx);
        }
    }

    public String getTimeDimensionColumnName(String metricTablePhysicalName) throws ExceptionMetrics {
        // The empty string is the "not found" result when no key column has a time dimension type.
        String timeDimension = "";
        try {
            DimensionBroker dimBroker = new DimensionBroker(m_sessionKey, 0);
            MetricKeyColumn[] columns = MetricDelegate.getKeyColumns(CoreHelper.getUserContext(m_sessionKey), metricTablePhysicalName);
            // Measure columns are skipped, and the first non-measure column whose dimension type
            // id the broker reports as time wins. The order returned by getKeyColumns therefore
            // decides between several time columns.
            for (int i = 0; i < columns.length; i++) {
                if (!columns[i].isMeasure()) {
                    if (dimBroker.isTimeDimensionType(dimBroker.getDimensionTypeId(columns[i].getDimensionKey()))) {
                        timeDimension = columns[i].getPhysicalName();
                        break;
                    }
                }
            }
            return timeDimension;
        } catch (Exception pEx) {
            throw new ExceptionMetrics(pEx.getMessage(), pEx);
        }
    }

    public String getOrgDimensionColumnName(String metricTablePhysicalName) throws ExceptionMetrics {
        // As with the time lookup, the empty string is returned when no organisation-type column
        // exists.
        String dimension = "";
        try {
            DimensionBroker dimBroker = new DimensionBroker(m_sessionKey, 0);
            MetricKeyColumn[] columns = MetricDelegate.getKeyColumns(CoreHelper.getUserContext(m_sessionKey), metricTablePhysicalName);
            // Each non-measure column's dimension key is mapped to a type id, which is then tested
            // for the org type. The loop stops at the first hit.
            for (int i = 0; i < columns.length; i++) {
                if (!columns[i].isMeasure()) {
                    if (dimBroker.isOrgDimensionType(dimBroker.getDimensionTypeId(columns[i].getDimensionKey()))) {
                        dimension = columns[i].getPhysicalName();
                        break;
                    }
                }
            }
            return dimension;
        } catch (Exception pEx) {
            throw new ExceptionMetrics(pEx.getMessage(), pEx);
        }
    }

    public String getMeasureColumnName(String metricTablePhysicalName) throws ExceptionMetrics {
        // The measure column needs no DimensionBroker, because the key column's own measure flag
        // identifies it.
        String measure = "";
        try {
            MetricKeyColumn[] columns = MetricDelegate.getKeyColumns(CoreHelper.getUserContext(m_sessionKey), metricTablePhysicalName);
            for (int i = 0; i < columns.length; i++) {
                if (columns[i].isMeasure()) {
                    measure = columns[i].getPhysicalName();
                    break;
                }
            }
            return measure;
        } catch (Exception pEx) {
            throw new ExceptionMetrics(pEx.getMessage(), pEx);
        }
    }

    /**
     * Gets the Project dimension column name for this metric table.
     * @param metricTableName corresponding to the metric active dimension key set
     * @param project {@link Project}
     * @return column name for Project dimension for this metric table
     * @throws Exception
     */
    public String getProjectDimensionColName(final String metricTableName,
            final Project project) throws Exception {
        String projColName = null;
        // A blank table name or a null project returns null without any metric query.
        if (Utility.isBlank(metricTableName) || project == null) {
            return projColName;
        }

        // The ids are packed as {dimension, hierarchy}, with a missing id becoming 0. For example,
        // a project with dimension id 5 and no hierarchy gives {5, 0}, which matches only a key
        // column whose hierarchy key is 0.
        int[] dimAndHierarchyIds = new int[2];
        if (project.getDimensionId() != null) {
            dimAndHierarchyIds[0] = project.getDimensionId().intValue();
        } else {
            dimAndHierarchyIds[0] = 0;
        }
        if (project.getHierarchyId() != null) {
            dimAndHierarchyIds[1] = project.getHierarchyId().intValue();
        } else {
            dimAndHierarchyIds[1] = 0;
        }
        projColName = getProjColName(dimAndHierarchyIds, metricTableName);

        return projColName;
    }

    /**
     * Gets the Project dimension column name for this metric table.
     * @param metricTableName corresponding to the metric active dimension key set
     * @param scorecardId guid of scorecard
     * @return column name for Project dimension for this metric table
     * @throws Exception
     */
    public String getProjectDimensionColName(final String metricTableName, final String scorecardId) throws Exception {
        String projColName = null;
        // A null or empty scorecard id yields null. Unlike the Project overload, a blank table
        // name is not checked here.
        if (scorecardId == null || scorecardId.length() == 0) {
            return projColName;
        }

        ScorecardOperation scrdOp = new ScorecardOperation(m_sessionKey);
        // A first element of 0 is treated as "no dimension", so the column search is skipped and
        // null is returned.
        int[] dimAndHierarchyIds = scrdOp.getDimAndHierarchyIdForId(scorecardId);
        if (dimAndHierarchyIds[0] != 0) {
            projColName = getProjColName(dimAndHierarchyIds, metricTableName);
        }

        return projColName;
    }

    private String getProjColName(final int[] dimAndHierarchyIds,
            final String physicalName) throws Exception {
        String projColName = null;
        MetricKeyColumn[] keyCols = null;

        // Exceptions from the metric service propagate unwrapped to the public project lookups,
        // which declare Exception.
        keyCols = MetricDelegate.getKeyColumns(CoreHelper.getUserContext(m_sessionKey), physicalName);
        boolean foundColumn = false;
        // The search stops at the first key column whose dimension and hierarchy keys both equal
        // the packed ids. The measure flag is not consulted, and null is returned when nothing
        // matches.
        for (int i = 0; i < keyCols.length && foundColumn == false; i++) {
            if (keyCols[i].getDimensionKey() == dimAndHierarchyIds[0]
                    && keyCols[i].getHierarchyKey() == dimAndHierarchyIds[1]) {
                foundColumn = true;
                projColName = keyCols[i].getPhysicalName();
            }
        }
        return projColName;
    }

    // member vars
    private String m_sessionKey;
}
