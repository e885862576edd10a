package com.ralnoro.solutions.metric.ejb.interfaces;

import com.ralnoro.solutions.metric.dto.MeasureDTO;
import com.ralnoro.solutions.metric.dto.MetricDTO;
import com.ralnoro.solutions.metrics.tos.MetricException;
import com.ralnoro.solutions.odcs.client.model.SOAPLocator;
import com.ralnoro.solutions.odcs.client.soap.SingleDimAxis;
import com.ralnoro.svcs.authentication.client.SecurityContext;

import java.rmi.RemoteException;

import javax.ejb.EJBObject;

/**
 * Remote EJB interface for exporting metric values and browsing measures; every call can also fail
 * with RemoteException from the container.
 */
public interface MeasureExportManager extends EJBObject {

    /**
     * Orchestrate the coded export of metrics data to Solutions common via ODCS
     * using codes.
     * 
     * @param exportCode
     *            Value of concept 'Export Code' that was configured on ODCS
     *            metadata.
     * @param securityContext
     *            Caller's security context.
     * @param sourceSystemCode
     *            Primary source system key of the solution processing job that
     *            is calling metric export.
     * @param dimensionCodes
     *            Array of dimension codes (parallel arrays).
     * @param hierarchyCodes
     *            Array of hierarchy codes (parallel arrays).
     * @param memberCodes
     *            Array of member codes (parallel arrays).
     * @param metricValue
     *            Value of the metric to be stored.
     * @return Status code of the request.
     * @exception MetricException
     */
    public String exportWithCodes(String exportCode, SecurityContext securityContext,
            String sourceSystemCode, String[] dimensionCodes,
            String[] hierarchyCodes, String[] memberCodes, double metricValue)
            throws MetricException, RemoteException;

    /**
     * Orchestrates writing of metrics into Solutions Common via ODCS and a
     * physical table
     * 
     * @param securityContext
     *            Caller's security context.
     * @param measureDTO
     *            A measure object representing the Measure metric being used.
     * @param hierarchyIDs
     *            The hierarchy Ids to be included for the metric -as parallel
     *            arrays
     * @param dimensionIDs
     *            The dimension ids to be used for the metric - as parallel
     *            arrays
     * @param metricValues
     *            The metric values to be written
     * @param locator
     *            Locator used to locate data related to this entry
     * @return String The MeasureRK
     * @throws MetricException
     */
    public String exportToSingleMetricTable(SecurityContext securityContext,
                                            MeasureDTO measureDTO,
                                            int[] hierarchyIDs,
                                            int[] dimensionIDs,
                                            MetricDTO[] metricValues,
                                            SOAPLocator locator)
        throws MetricException, RemoteException;
    /**
     * The primary api for writing metrics to Solutions ODCS using the Services
     * facade.
     * 
     * @param securityContext
     *            Caller's security context.
     * @param measureDTO
     *            The measure object being used
     * @param metricValues
     *            An array of MetricDTO objects each in this array will be used
     *            to populate a row of the metric table.
     * @param locator
     *            Locator used to locate data related to this entry
     * @return A string containing the MeasureRK for uniquely identifying the
     *         metric.
     * @exception MetricException
     */
    public String export(SecurityContext securityContext,
            MeasureDTO measureDTO, MetricDTO[] metricValues, SOAPLocator locator)
            throws MetricException, RemoteException;

    /**
     * Updates the matching metric entry or writes a new one, searching with
     * the values of the passed in metric DTO object.
     * 
     * @param securityContext
     *            Caller's security context.
     * @param measureDTO
     *            The measure to updated
     * @param metricDTO
     *            The metric object to use as a basis to search and update from
     * @param maxRows
     *            Max number of row to return in the query
     * @param rowSearch
     *            Parameters for search for the rows
     * @param columnSearch
     *            Parameters for search for the columns
     * @param includeHeaders
     *            Include the metric table headers in search results?
     * @param options
     *            Query options
     * @param locator Locator used to locate data related to this entry
     * @return The ID of the updated or inserted measure
     * 
     * @exception MetricException
     *                thrown
     */
    public String exportWithQuery(SecurityContext securityContext,
            MeasureDTO measureDTO, MetricDTO metricDTO, int maxRows,
            SingleDimAxis[] rowSearch, SingleDimAxis[] columnSearch,
            boolean includeHeaders, int[] options, SOAPLocator locator)
            throws MetricException, RemoteException;

    /**
     * Get all measure categories
     * 
     * @param security
     *            Caller's security context.
     * @return String[] The list of measure categories
     * @exception MetricException
     */
    public String[] getMeasureCategory(SecurityContext security) throws MetricException,
            RemoteException;

    /**
     * Get All measures for a category
     * 
     * @param security
     *            Caller's security context.
     * @param category
     *            The category to use
     * @return String[] The list of measures names
     * @exception MetricException
     */
    public String[] getMeasureByCategory(SecurityContext security, String category)
            throws MetricException, RemoteException;

    /**
     * Get Metric Column from dimension set
     * 
     * @param security
     *            Caller's security context.
     * @param hierarchyIDs
     *            HierarchyIDs to use
     * @param dimensionIDs
     *            DimensionIDs to use
     * @return String[] The list of Metric columns Names
     * @exception MetricException
     */
    public String[] getMetricColumns(SecurityContext security, int[] hierarchyIDs, int[] dimensionIDs)
            throws MetricException, RemoteException;

    /**
     * Get Metrics for a category
     * 
     * @param security
     *            Caller's security context.
     * @param categoryName
     *            The category to use
     * @return String[] The list of metric names
     * @exception MetricException
     */
    public String[] getMeasureNames(SecurityContext security, String categoryName)
            throws MetricException, RemoteException;

}
