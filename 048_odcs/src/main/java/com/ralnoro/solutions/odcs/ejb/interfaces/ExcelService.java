/*
 * Remote EJB component interface whose calls cover cube details, cube queries, writeback, moves,
 * rates, member info and id lookups, all passed as SOAP-package request and response types. Every
 * method declares RemoteException because the interface extends EJBObject. Every call except
 * getCurrentDateTime and bogus takes a SecurityDTO as its last argument. Callers get an instance
 * from ExcelServiceHome.create(). getPropertyIds returns an int array of the same type that
 * getVCubeDetails takes as propertyIds.
 */
package com.ralnoro.solutions.odcs.ejb.interfaces;

import com.ralnoro.solutions.odcs.client.query.WritebackDTO;
import com.ralnoro.solutions.odcs.client.soap.DimensionMemberIdRequest;
import com.ralnoro.solutions.odcs.client.soap.DimensionMemberIdResponse;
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

import java.rmi.RemoteException;

import javax.ejb.EJBObject;

/**
 * Cubes are identified here by plain int ids, unlike FMQuery and ExchangeRateFinder, which take
 * VCubeID objects.
 */
public interface ExcelService extends EJBObject
{
    /**
     * The result comes back as a primitive long, so no date object crosses the remote boundary.
     */
    public long getCurrentDateTime() throws RemoteException;

    /**
     * Batch call: one array of requests gives one array of responses, while the single propertyIds
     * array and security object apply to the whole call.
     */
    public VCubeResponse[] getVCubeDetails(VCubeDetailRequest vcubeRequests[], int propertyIds[], SecurityDTO security)
            throws RemoteException;

    /**
     * The axes array and the int queryOptions flags travel together, so the caller builds the
     * whole axis layout before one remote round trip.
     */
    public QueryResult executeCubeQuery(int vcubeId, SingleDimAxis axes[], int queryOptions, SecurityDTO security)
            throws RemoteException;

    /**
     * Batch form of executeWriteback; both return an int and share the same int writebackOptions
     * parameter.
     */
    public int executeBatchWriteback(WritebackDTO writeback[], int writebackOptions, SecurityDTO security)
            throws RemoteException;

    public int executeWriteback(WritebackDTO writeback, int writebackOptions, SecurityDTO security)
            throws RemoteException;

    /**
     * Many arguments share the type int, so a swap such as sourceAliasId with targetAliasId, or
     * memberDimension with amountDimension, still compiles; keep the argument order exact.
     */
    public int executeMove(int vcubeId, int updatedBy, int year, double minimumValue, double step,
            int memberDimension, int amountDimension, int sourceAliasId, int targetAliasId, int searchIds[],
            int memberIds[], int dimensionIds[], SecurityDTO security) throws RemoteException;

    public RateResponse[] getRates(RateRequest rateRequests[], SecurityDTO security) throws RemoteException;

    public MemberInfoResponse getMemberInfo(MemberInfoRequest requestHdr, int dimIds[], SecurityDTO security)
            throws RemoteException;

    /**
     * Takes names as strings and returns numeric ids, so later calls can pass plain ints.
     */
    public int[] getPropertyIds(String names[], SecurityDTO security) throws RemoteException;

    /**
     * Like getRates, this takes an array of requests and returns an array of responses in one
     * remote call.
     */
    public DimensionMemberIdResponse[] getDimensionMemberIds(DimensionMemberIdRequest dims[], SecurityDTO security)
            throws RemoteException;

    // declares the remaining SOAP request and response types on the interface
    public void bogus(XRateRequest xRate, PRateRequest pRate, MemberDescRequest desc, MemberDescResponse descResponse,
            MemberNameRequest name, MemberNameResponse nameResponse, MemberPropertyRequest property,
            MemberPropertyResponse propertyResponse) throws RemoteException;
}
