/*
 * Declares the methods the bean implementation must offer: the session lifecycle callbacks
 * together with cube query, writeback, move, rate and member lookup operations.
 * ExcelService_ez6n0s_Impl names this interface in its implements clause, and the interface
 * extends WLEnterpriseBean, which that class also names. Every business operation except
 * getCurrentDateTime and bogus takes a SecurityDTO as its last argument.
 */
package com.ralnoro.solutions.odcs.ejb;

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

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.SessionContext;

import weblogic.ejb20.interfaces.WLEnterpriseBean;

public abstract interface ExcelService_ez6n0s_Intf
  extends WLEnterpriseBean
{
  /**
   * The lifecycle callbacks throw EJBException and RemoteException, except ejbCreate, which throws
   * only CreateException.
   */
  public abstract void ejbActivate()
    throws EJBException, RemoteException;
  
  public abstract void ejbCreate()
    throws CreateException;
  
  public abstract void ejbPassivate()
    throws EJBException, RemoteException;
  
  public abstract void ejbRemove()
    throws EJBException, RemoteException;
  
  /**
   * Batch form of executeWriteback: it takes an array of WritebackDTO for one cube and, like the
   * single form, returns an int.
   */
  public abstract int executeBatchWriteback(WritebackDTO[] writebacks, int cubeId, SecurityDTO security);
  
  /**
   * axes is an array of SingleDimAxis and options is a plain int; the result comes back as one
   * QueryResult.
   */
  public abstract QueryResult executeCubeQuery(int cubeId, SingleDimAxis[] axes, int options, SecurityDTO security);
  
  public abstract int executeMove(int cubeId, int sourceId, int targetId, double amount, double factor, int fromMember, int toMember, int fromPeriod, int toPeriod, int[] sourceMembers, int[] targetMembers, int[] dimensions, SecurityDTO security);
  
  public abstract int executeWriteback(WritebackDTO writeback, int cubeId, SecurityDTO security);
  
  public abstract long getCurrentDateTime();
  
  public abstract DimensionMemberIdResponse[] getDimensionMemberIds(DimensionMemberIdRequest[] requests, SecurityDTO security);
  
  public abstract MemberInfoResponse getMemberInfo(MemberInfoRequest request, int[] propertyIds, SecurityDTO security);
  
  /**
   * Returns int[], the same type that getMemberInfo and getVCubeDetails take as propertyIds.
   */
  public abstract int[] getPropertyIds(String[] propertyNames, SecurityDTO security);
  
  /**
   * getRates, getDimensionMemberIds and getVCubeDetails each take an array of requests and return
   * an array of responses.
   */
  public abstract RateResponse[] getRates(RateRequest[] requests, SecurityDTO security);
  
  public abstract VCubeResponse[] getVCubeDetails(VCubeDetailRequest[] requests, int[] propertyIds, SecurityDTO security);
  
  public abstract void setSessionContext(SessionContext context)
    throws EJBException, RemoteException;
  
  /**
   * The only method here that names XRateRequest, PRateRequest and the MemberDesc, MemberName and
   * MemberProperty request and response types; it returns void.
   */
  public abstract void bogus(XRateRequest xRateRequest, PRateRequest pRateRequest, MemberDescRequest memberDescRequest, MemberDescResponse memberDescResponse, MemberNameRequest memberNameRequest, MemberNameResponse memberNameResponse, MemberPropertyRequest memberPropertyRequest, MemberPropertyResponse memberPropertyResponse);
}
