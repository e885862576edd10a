package com.ralnoro.solutions.odcs.client.services;

import com.ralnoro.solutions.odcs.client.query.WritebackDTO;
import com.ralnoro.solutions.odcs.client.soap.CellTypeRequest;
import com.ralnoro.solutions.odcs.client.soap.DimensionMemberIdRequest;
import com.ralnoro.solutions.odcs.client.soap.DimensionMemberIdResponse;
import com.ralnoro.solutions.odcs.client.soap.ExcelQueryOptions;
import com.ralnoro.solutions.odcs.client.soap.FormulaDetails;
import com.ralnoro.solutions.odcs.client.soap.HierarchyMemberPropertyRequest;
import com.ralnoro.solutions.odcs.client.soap.HierarchyMemberPropertyResponse;
import com.ralnoro.solutions.odcs.client.soap.HierarchyMemberPropertyValueRequest;
import com.ralnoro.solutions.odcs.client.soap.HierarchyMemberPropertyValueResponse;
import com.ralnoro.solutions.odcs.client.soap.MemberDescRequest;
import com.ralnoro.solutions.odcs.client.soap.MemberDescResponse;
import com.ralnoro.solutions.odcs.client.soap.MemberInfoRequest;
import com.ralnoro.solutions.odcs.client.soap.MemberInfoResponse;
import com.ralnoro.solutions.odcs.client.soap.MemberNameRequest;
import com.ralnoro.solutions.odcs.client.soap.MemberNameResponse;
import com.ralnoro.solutions.odcs.client.soap.MemberPropertyRequest;
import com.ralnoro.solutions.odcs.client.soap.MemberPropertyResponse;
import com.ralnoro.solutions.odcs.client.soap.PRateRequest;
import com.ralnoro.solutions.odcs.client.soap.QueryResult;
import com.ralnoro.solutions.odcs.client.soap.RateRequest;
import com.ralnoro.solutions.odcs.client.soap.RateResponse;
import com.ralnoro.solutions.odcs.client.soap.SingleDimAxis;
import com.ralnoro.solutions.odcs.client.soap.VCubeDetailRequest;
import com.ralnoro.solutions.odcs.client.soap.VCubeResponse;
import com.ralnoro.solutions.odcs.client.soap.XRateRequest;
import com.ralnoro.solutions.security.dto.SecurityDTO;

import java.rmi.Remote;
import java.rmi.RemoteException;

/**
 * This interface defines the set of APIs supported by the Excel Add-in.
 */
public interface ExcelService extends Remote {

    /**
     * Returns the list of HierarchyMemberPropertyResponse objects for the
     * specified hierarchy member IDs and property IDs.
     * 
     * @param hierarchyIDPropertyRequests
     *            defines the hierarchy IDs and member IDs for the response
     * @param propertyIDs
     *            is one or more property IDs
     * @param securityDTO
     *            defines the database and credentials
     * @return hierarchy member property response DTOs
     */
    public HierarchyMemberPropertyResponse[] getHierarchyMemberProperties(HierarchyMemberPropertyRequest[] hierarchyIDPropertyRequests,
            int[] propertyIDs, SecurityDTO securityDTO) throws RemoteException;

    /**
     * Return the list of HierarchyMemberPropertyValueResponse objects for the
     * specified hierarchy ID versus member value and property IDs.
     * 
     * @param hierarchyMemberPropertyValueRequest
     * @param propertyIDs
     * @param securityDTO
     * @return
     * @throws RemoteException
     */
    public HierarchyMemberPropertyValueResponse[] getHierarchyMemberPropertyValues(HierarchyMemberPropertyValueRequest[] hierarchyMemberPropertyValueRequest,
            int[] propertyIDs, SecurityDTO securityDTO) throws RemoteException;

    /**
     * Returns the current time on the server.
     * 
     * @return current time on the server
     */
    public long getCurrentDateTime() throws RemoteException;

    /**
     * Returns the array of VCubeResponse objects.
     * 
     * @param vCubeDetailRequests
     * @param columnsToRetrieve
     * @param securityDTO
     * @return
     * @throws RemoteException
     */
    public VCubeResponse[] getVCubeDetails(VCubeDetailRequest[] vCubeDetailRequests, int[] columnsToRetrieve,
            SecurityDTO securityDTO) throws RemoteException;

    /**
     * Executes the specified query and returns the results for that query.
     * 
     * @param query
     * @param excelQueryOptions
     * @param securityDTO
     * @return
     * @throws RemoteException
     */
    public QueryResult executeQuery(String query, ExcelQueryOptions excelQueryOptions, SecurityDTO securityDTO) throws RemoteException;

    /**
     * Executes a cube query.
     * 
     * @param vCubeID
     * @param axes
     * @param excelQueryOptions
     * @param rowIDs
     * @param securityDTO
     * @return
     * @throws RemoteException
     */
    public QueryResult executeCubeQuery(int vCubeID, SingleDimAxis[] axes, ExcelQueryOptions excelQueryOptions, int[] rowIDs,
            SecurityDTO securityDTO) throws RemoteException;

    /**
     * Executes one or more writebacks against the supplied writeback DTOs.
     * 
     * @param writebackDTO
     * @param vCubeID
     * @param securityDTO
     * @return
     * @throws RemoteException
     */
    public int executeBatchWriteback(WritebackDTO[] writebackDTO, int vCubeID, SecurityDTO securityDTO) throws RemoteException;

    /**
     * Executes a single writeback against the supplied writeback DTO.
     * 
     * @param writebackDTO
     * @param vCubeID
     * @param securityDTO
     * @return
     * @throws RemoteException
     */
    public int executeWriteback(WritebackDTO writebackDTO, int vCubeID, SecurityDTO securityDTO) throws RemoteException;

    /**
     * Executes a Move transaction on the server.
     * 
     * @param vCubeID
     * @param factSetID
     * @param factID
     * @param sourceValue
     * @param targetValue
     * @param sourceValueIndex
     * @param targetValueIndex
     * @param sourceLevelID
     * @param targetLevelID
     * @param rowIDs
     * @param columnIDs
     * @param pageIDs
     * @param direction
     * @param moveDescendants
     * @param securityDTO
     * @return
     * @throws RemoteException
     */
    public int executeMove(int vCubeID, int factSetID, int factID, double sourceValue, double targetValue, int sourceValueIndex,
            int targetValueIndex, int sourceLevelID, int targetLevelID, int[] rowIDs, int[] columnIDs, int[] pageIDs,
            int direction, int[] moveDescendants, SecurityDTO securityDTO) throws RemoteException;

    /**
     * Returns the array of RateResponse objects for the supplied array of
     * RateRequest objects.
     * 
     * @param rateRequests
     * @param securityDTO
     * @return
     * @throws RemoteException
     */
    public RateResponse[] getRates(RateRequest[] rateRequests, SecurityDTO securityDTO) throws RemoteException;

    /**
     * Returns an array of locale (culture) IDs based upon the locale (culture)
     * name, language, and country.
     * 
     * @param locale
     * @param language
     * @param country
     * @param securityDTO
     * @return
     * @throws RemoteException
     */
    public int[] getLocaleIds(String locale, String language, String country, SecurityDTO securityDTO) throws RemoteException;

    /**
     * Returns the MemberInfoResponse object for the supplied MemberInfoRequest
     * object.
     * 
     * @param memberInfoRequest
     * @param memberInfoColumnIDs
     * @param securityDTO
     * @return
     * @throws RemoteException
     */
    public MemberInfoResponse getMemberInfo(MemberInfoRequest memberInfoRequest, int[] memberInfoColumnIDs, SecurityDTO securityDTO) throws RemoteException;

    /**
     * Returns an array of property IDs for the supplied array of property codes.
     * 
     * @param propertyCodes
     * @param securityDTO
     * @return
     * @throws RemoteException
     */
    public int[] getPropertyIds(String[] propertyCodes, SecurityDTO securityDTO) throws RemoteException;

    /**
     * Returns an array of DimensionMemberIdResponse objects for the supplied
     * array of DimensionMemberIdRequest objects.
     * 
     * @param dimensionMemberIdRequests
     * @param securityDTO
     * @return
     * @throws RemoteException
     */
    public DimensionMemberIdResponse[] getDimensionMemberIds(DimensionMemberIdRequest[] dimensionMemberIdRequests, SecurityDTO securityDTO)
            throws RemoteException;

    /**
     * Returns the FormulaDetails object for the supplied IDs.
     * 
     * @param vCubeID
     * @param rowIDs
     * @param columnIDs
     * @param pageIDs
     * @param securityDTO
     * @return
     * @throws RemoteException
     */
    public FormulaDetails getFormulaDetails(int vCubeID, int[] rowIDs, int[] columnIDs, int[] pageIDs, SecurityDTO securityDTO)
            throws RemoteException;

    /**
     * Returns the array of strings that represent the cell types of each cell
     * location.
     * 
     * @param cellTypeRequests
     * @param securityDTO
     * @return
     * @throws RemoteException
     */
    public String[] getCellTypes(CellTypeRequest[] cellTypeRequests, SecurityDTO securityDTO) throws RemoteException;

    /**
     * Forces serializer to accept additional Excel DTOs.
     * 
     * @param xRateRequest
     * @param pRateRequest
     * @param memberDescRequest
     * @param memberDescResponse
     * @param memberNameRequest
     * @param memberNameResponse
     * @param memberPropertyRequest
     * @param memberPropertyResponse
     * @throws RemoteException
     */
    public void bogus(XRateRequest xRateRequest, PRateRequest pRateRequest, MemberDescRequest memberDescRequest,
            MemberDescResponse memberDescResponse, MemberNameRequest memberNameRequest, MemberNameResponse memberNameResponse,
            MemberPropertyRequest memberPropertyRequest, MemberPropertyResponse memberPropertyResponse) throws RemoteException;
}
