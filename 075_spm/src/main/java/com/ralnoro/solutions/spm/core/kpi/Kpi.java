package com.ralnoro.solutions.spm.core.kpi;

import com.ralnoro.solutions.spm.core.EnumCoreModule;
import com.ralnoro.solutions.spm.core.ResourceMgr;
import com.ralnoro.solutions.spm.core.persistence.operations.DuplicateNameException;
import com.ralnoro.solutions.spm.core.util.Utility;

import java.security.InvalidParameterException;
import java.util.List;
import java.util.Map;

/** Business layer proxy interface for Kpi metrics.
 *
 */
public final class Kpi {

    /** Default constructor.
     *
     */
    public Kpi() {
        m_DaoKpi = new DAOKpi();
    }

    /** Creates the KPI information in the database for the given KPI value object.
     *
     * @param sessionKey
     *            The session key
     * @param dtoKpi
     *            The KPI value object (with a null for the ID).
     * @throws ExceptionKpi
     * @throws DuplicateNameException
     *             A KPI with the same name already exists.
     */
    public void insertKpi(final String sessionKey, final DTOKpi dtoKpi)
            throws ExceptionKpi, DuplicateNameException {

        // Parameter checks run before the try block, so InvalidParameterException reaches the
        // caller directly instead of being wrapped in ExceptionKpi.
        if (null == dtoKpi) {
            throw new InvalidParameterException(ResourceMgr.getResourceString(EnumCoreModule.KPI, "nullDTOKpi.ex.txt"));
        }

        // A DTO that already carries an ID is refused, because this call only creates new rows and
        // never updates existing ones.
        if (null != dtoKpi.getId()) {
            throw new InvalidParameterException(ResourceMgr.getResourceString(EnumCoreModule.KPI, "expectingNullId.ex.txt"));
        }

        try {
            Utility.validateSessionContext(sessionKey);
            assert null != m_DaoKpi;
            m_DaoKpi.insertKpi(sessionKey, dtoKpi);
        } catch (DuplicateNameException dupNameEx) {
            throw dupNameEx;
        } catch (ExceptionKpi pKpiEX) {
            throw pKpiEX;
        } catch (Exception pEX) {
            // Any other failure, including a rejected session key, is wrapped so callers only have
            // to handle ExceptionKpi; the original stays as the cause.
            throw new ExceptionKpi(pEX.getMessage(), pEX);
        }
    }

    /** Creates the KPI information in the database for the given KPI value object and cascades
     * the changes to the objects that are linked to the parent KPI.
     *
     * @param sessionKey
     *            The session key
     * @param parentId
     *            parent KPI ID.
     * @param dtoKpi
     *            The KPI value object (with a null for the ID).
     * @param isCascadeImmediate
     *            if <code>true</code> immediately cascade kpi changes to Projects and ScoreCards
     *            else return and the user may initiate the cascade as a later time.
     *
     * @throws ExceptionKpi
     * @throws DuplicateNameException
     *             A <code>DuplicateNameException</code> should be thrown to indicate that a
     *             KPI with the same name already exists.
     */
    public void insertKpiCascaded(final String sessionKey, final String parentId, final DTOKpi dtoKpi,
            final boolean isCascadeImmediate) throws ExceptionKpi, DuplicateNameException {
        // Same preconditions as insertKpi: the DTO must be present and must not yet have an ID.
        if (null == dtoKpi) {
            throw new InvalidParameterException(ResourceMgr.getResourceString(EnumCoreModule.KPI, "nullDTOKpi.ex.txt"));
        }

        if (null != dtoKpi.getId()) {
            throw new InvalidParameterException(ResourceMgr.getResourceString(EnumCoreModule.KPI, "expectingNullId.ex.txt"));
        }

        try {
            Utility.validateSessionContext(sessionKey);
            // The parent ID is checked inside the try block, so an invalid parent surfaces as
            // ExceptionKpi rather than as an unwrapped exception.
            Utility.validateId(parentId);
            assert null != m_DaoKpi;
            m_DaoKpi.insertKpiCascaded(sessionKey, parentId, dtoKpi, isCascadeImmediate);
        } catch (DuplicateNameException dupNameEx) {
            throw dupNameEx;
        } catch (ExceptionKpi pKpiEX) {
            throw pKpiEX;
        } catch (Exception pEX) {
            throw new ExceptionKpi(pEX.getMessage(), pEX);
        }
    }

    /**
     * Retrieves the measure name for the specified key
     * @param sessionKey
     *            The session key
     * @param pMeasureKey
     *            Key for the measure
     *
     * @return DTOMeasure object filled with the information for the given id
     *         or null if the measure does not exist.  This object is never
     *         a reference to a data object.
     * @throws ExceptionKpi
     *             A database error occurred.
     */
    public DTOMeasure getMeasureName(final String sessionKey,
            final int pMeasureKey) throws ExceptionKpi {
        try {
            Utility.validateSessionContext(sessionKey);
            assert null != m_DaoKpi;
            return m_DaoKpi.getMeasureName(sessionKey, pMeasureKey);
        } catch (ExceptionKpi pKpiEX) {
            throw pKpiEX;
        } catch (Exception pEX) {
            throw new ExceptionKpi(pEX.getMessage(), pEX);
        }
    }

    /**
     * Returns all measure categories for all metric tables.
     * @param sessionKey
     *            The session key
     * @return List of String
     *
     * @throws ExceptionKpi
     */
    public List/*String*/ getMeasureCategories(final String sessionKey) throws ExceptionKpi {
        try {
            Utility.validateSessionContext(sessionKey);
            assert null != m_DaoKpi;
            return m_DaoKpi.getMeasureCategories(sessionKey);
        } catch (ExceptionKpi pKpiEX) {
            throw pKpiEX;
        } catch (Exception pEX) {
            throw new ExceptionKpi(pEX.getMessage(), pEX);
        }
    }

    /**
     * Returns all measures for the specified category for all metric tables.
     * @param sessionKey
     *            The session key
     * @param pCategory
     *            measure category.
     * @return List of DTO objects
     *
     * @throws ExceptionKpi
     */
    public List/*DTOMeasure*/ getMeasuresForCategory(final String sessionKey, final String pCategory)
            throws ExceptionKpi {
        // Category names are checked with Utility.stringIsValid using the same flags as the other
        // name checks in this class, before any DAO access.
        if (Utility.stringIsValid(pCategory, false, false) == false) {
            throw new InvalidParameterException(ResourceMgr.getResourceString(EnumCoreModule.KPI, "badCategory.ex.txt"));
        }
        try {
            Utility.validateSessionContext(sessionKey);
            assert null != m_DaoKpi;
            return m_DaoKpi.getMeasuresForCategory(sessionKey, pCategory);
        } catch (ExceptionKpi pKpiEX) {
            throw pKpiEX;
        } catch (Exception pEX) {
            throw new ExceptionKpi(pEX.getMessage(), pEX);
        }
    }

    /**
     * Returns all members for the specified measure for a specific metric table.
     * @param sessionKey
     *            The session key
     * @param pMetricTable
     *            metric table for select
     * @param pDimTableRef
     *            column ref
     * @param pMeasureKey
     *            key for the measure
     * @param i_IdIdx
     *            index with id
     * @param i_ValueIdx
     *            index with value
     *
     * @return List of DTO objects
     *
     * @throws ExceptionKpi
     */
    public List getDimMembersForMeasure(final String sessionKey, final String pMetricTable,
            final String pDimTableRef,
            final int pMeasureKey,
            final int i_IdIdx,
            final int i_ValueIdx) throws ExceptionKpi {
        // Both the table and the column reference must pass this check; each failure uses its own
        // message key, so the caller can tell which one was bad.
        if (Utility.stringIsValid(pMetricTable, false, false) == false) {
            throw new InvalidParameterException(ResourceMgr.getResourceString(EnumCoreModule.KPI, "badMetricTable.ex.txt"));
        }
        if (Utility.stringIsValid(pDimTableRef, false, false) == false) {
            throw new InvalidParameterException(ResourceMgr.getResourceString(EnumCoreModule.KPI, "badDimColumn.ex.txt"));
        }
        try {
            Utility.validateSessionContext(sessionKey);
            assert null != m_DaoKpi;
            return m_DaoKpi.getDimMembersForMeasure(sessionKey, pMetricTable,
                    pDimTableRef, pMeasureKey, i_IdIdx, i_ValueIdx);
        } catch (ExceptionKpi pKpiEX) {
            throw pKpiEX;
        } catch (Exception pEX) {
            throw new ExceptionKpi(pEX.getMessage(), pEX);
        }
    }

    /** Returns whether or not measure has values.
     *
     * @param sessionKey
     *            The session key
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
    public boolean doesMeasureHaveValues(final String sessionKey, final String pKpiRK, final int pTimeMember,
            final String pMetricTable, final Map pDimMembers) throws ExceptionKpi {
        // Only the metric table name is checked here; pKpiRK and pDimMembers reach the DAO exactly
        // as given.
        if (Utility.stringIsValid(pMetricTable, false, false) == false) {
            throw new InvalidParameterException(ResourceMgr.getResourceString(EnumCoreModule.KPI, "badMetricTable.ex.txt"));
        }
        try {
            Utility.validateSessionContext(sessionKey);
            assert null != m_DaoKpi;
            return m_DaoKpi.doesMeasureHaveValues(sessionKey, pKpiRK, pTimeMember,
                    pMetricTable, pDimMembers);
        } catch (ExceptionKpi pKpiEX) {
            throw pKpiEX;
        } catch (Exception pEX) {
            throw new ExceptionKpi(pEX.getMessage(), pEX);
        }
    }

    // Member Variables
    private DAOKpi m_DaoKpi;

}
