package com.ralnoro.solutions.spm.core.kpi;

import com.ralnoro.services.session.SessionContextInterface;
import com.ralnoro.solutions.spm.core.persistence.operations.DuplicateNameException;
import com.ralnoro.solutions.spm.core.util.Utility;

import java.util.List;
import java.util.Map;

/** Delegate interface for the Kpi module.
 * 
 * @see ExceptionKpi
 * @see Utility
 */
public class DelegateKpi {

    /**
     * @param pContext
     *            Context of the user calling the service.
     *            <p>
     *            To get a SessionContextInterface object from an HttpSession object,
     *            use AuthModuleUtils.getSessionContext(HttpSession).
     * @throws Exception
     */
    public DelegateKpi(final SessionContextInterface pContext) throws Exception {
        // The context is validated before its entity key is read, so a rejected context never
        // yields a session key for this delegate.
        Utility.validateSessionContext(pContext);

        // Only the entity key is kept; every later call passes this string down instead of the
        // context object itself.
        m_SessionKey = pContext.getEntityKey();
        // Each delegate owns its own Kpi proxy, which in turn owns its own DAOKpi, so nothing here
        // is shared between sessions.
        m_Kpi = new Kpi();
        assert null != m_Kpi;
    }

    /** Creates the KPI information in the database for the given KPI value object.
     * 
     * @param dtoKpi
     *            The KPI value object (with a null for the ID).
     * @throws ExceptionKpi
     * @throws DuplicateNameException
     *             A KPI with the same name already exists.
     */
    public void insertKpi(final DTOKpi dtoKpi)
            throws ExceptionKpi, DuplicateNameException {
        // Null DTO and non-null ID checks happen in Kpi, so this method forwards without
        // validating anything itself.
        m_Kpi.insertKpi(m_SessionKey, dtoKpi);
    }

    /** Creates the KPI information in the database for the given KPI value object and cascades
     * the changes to the objects that are linked to the parent KPI.
     *
     * @param parentId
     *            parent KPI ID.
     * @param dtoKpi
     *            The KPI value object (with a null for the ID).
     * @param isCascadeImmediate
     *            if <code>true</code> immediately cascade kpi changes to Projects and ScoreCards
     *            else return and the user may initiate the cascade as a later time.
     * @throws ExceptionKpi
     * @throws DuplicateNameException
     *             A KPI with the same name already exists.
     */
    public void insertKpiCascaded(final String parentId, final DTOKpi dtoKpi, final boolean isCascadeImmediate)
            throws ExceptionKpi, DuplicateNameException {
        // The cascade flag is passed through unchanged; whether the cascade runs now or later is
        // decided below this layer.
        m_Kpi.insertKpiCascaded(m_SessionKey, parentId, dtoKpi, isCascadeImmediate);
    }

    /**
     * Retrieves the measure name for the specified Id
     *
     * @param pMeasureId
     *            Id of the measure
     *
     * @return DTOMeasure object filled with the information for the given id
     *         or null if the measure does not exist.  This object is never
     *         a reference to a data object.
     * @throws ExceptionKpi
     *             A database error occurred.
     */
    public DTOMeasure getMeasureName(final int pMeasureId)
            throws ExceptionKpi {
        // A missing measure comes back as null rather than an exception, so callers must test the
        // result.
        return m_Kpi.getMeasureName(m_SessionKey, pMeasureId);
    }

    /**
     * Returns all measure categories for all metric tables.
     * @return List of String
     *
     * @throws ExceptionKpi
     */
    public List/*String*/ getMeasureCategories() throws ExceptionKpi {
        return m_Kpi.getMeasureCategories(m_SessionKey);
    }

    /**
     * Returns all measures for the specified category for all metric tables.
     * @param pCategory
     *            measure category.
     * @return List of DTO objects
     *
     * @throws ExceptionKpi
     */
    public List/*DTOMeasure*/ getMeasuresForCategory(final String pCategory)
            throws ExceptionKpi {
        return m_Kpi.getMeasuresForCategory(m_SessionKey, pCategory);
    }

    /**
     * Returns all members for the specified measure for a specific metric table.
     * @param pMetricTable
     *            metric table for select
     * @param pDimTableRef
     *            column ref
     * @param pMeasureKey
     *            key for the measure
     * @param i_pIdIdx
     *            index with id
     * @param i_pValueIdx
     *            index with value
     *
     * @return List of DTO objects
     *
     * @throws ExceptionKpi
     */
    public List getDimMembersForMeasure(final String pMetricTable,
            final String pDimTableRef,
            final int pMeasureKey,
            final int i_pIdIdx,
            final int i_pValueIdx) throws ExceptionKpi {
        // Both index arguments are forwarded as given; neither this class nor Kpi checks their
        // range.
        return m_Kpi.getDimMembersForMeasure(m_SessionKey,
                pMetricTable,
                pDimTableRef,
                pMeasureKey,
                i_pIdIdx, i_pValueIdx);
    }

    /** Returns whether or not measure has values.
     *
     * @param pKpiRK
     *            id for the measure
     * @param pTimeMember
     *            time member
     * @param pMetricTable
     *            metric table to query
     * @param pDimMembers
     *            COLUMN_PHYSICAL_NAME, COLUMN_PHYSICAL_VALUE

     * @return boolean <code>true</code> if measure has values
     * @throws ExceptionKpi
     */
    public boolean doesMeasureHaveValues(final String pKpiRK,
            final int pTimeMember, final String pMetricTable, final Map pDimMembers) throws ExceptionKpi {
        // The KPI id and the dimension member map are forwarded unchecked; only the metric table
        // name is validated in Kpi.
        return m_Kpi.doesMeasureHaveValues(m_SessionKey, pKpiRK,
                pTimeMember, pMetricTable, pDimMembers);
    }

    // Member Variables
    private String m_SessionKey;
    private Kpi m_Kpi;

}
