/*
 * Remote interface listing the ODCS operations a client can call; ODCSWebServicePort_Stub
 * implements each one by sending its parameters under their Java names. Most calls take a
 * SecurityDTO first and a SOAPLocator last, and return DTOs, arrays or primitives. Most also
 * declare SOAPException alongside the RemoteException that java.rmi.Remote methods need.
 */
package com.ralnoro.solutions.odcs.client.model;

import com.ralnoro.solutions.odcs.client.ODCSException;
import com.ralnoro.solutions.odcs.client.soap.ChildParentDTO;
import com.ralnoro.solutions.odcs.client.soap.HierarchyInfo;
import com.ralnoro.solutions.odcs.client.soap.QueryResult;
import com.ralnoro.solutions.odcs.client.soap.SingleDimAxis;
import com.ralnoro.solutions.odcs.client.soap.VCubeComponentDTOHolder;
import com.ralnoro.solutions.security.dto.SecurityDTO;

import java.rmi.Remote;
import java.rmi.RemoteException;

import javax.xml.soap.SOAPException;

public interface ODCSWebServicePort extends Remote {

   /**
    * Takes and returns nothing; the stub passes a SOAPException out unchanged and wraps every
    * other failure as RemoteException.
    */
   public void throwSoapException() throws SOAPException, RemoteException;

   /**
    * Unlike the other calls that take a SecurityDTO, this one takes no SOAPLocator.
    */
   public QueryResult executeCubeQuery(SecurityDTO securityDTO, int intVal, SingleDimAxis singleDimAxiss[])
           throws SOAPException, RemoteException;

   /**
    * The return is primitive, so the stub has to unbox the reply and can never return null here.
    */
   public long getCurrentDateTime() throws SOAPException, RemoteException;

   public double getComplexExchangeRate(SecurityDTO securityDTO, int intVal, String string, String string0,
           int intVal0, int ints[], int ints0[], SOAPLocator sOAPLocator) throws SOAPException, RemoteException;

   public VCubeComponentDTOHolder getVCubeComponentDTOs(SecurityDTO securityDTO, int intVal, SOAPLocator sOAPLocator)
           throws SOAPException, RemoteException;

   public int getHierarchyDefaultMember(SecurityDTO securityDTO, int intVal, int intVal0, SOAPLocator sOAPLocator)
           throws SOAPException, RemoteException;

   public double getExchangeRate(SecurityDTO securityDTO, int intVal, String string, int intVal0, int intVal1,
           int intVal2, int intVal3, SOAPLocator sOAPLocator) throws SOAPException, RemoteException;

   public double getRate(SecurityDTO securityDTO, int intVal, String string, String string0, int ints[], int ints0[],
           SOAPLocator sOAPLocator) throws SOAPException, RemoteException;

   /**
    * Along with hello, declares only RemoteException, so an implementation cannot throw
    * SOAPException from it.
    */
   public String[] getQualifiedMemberKeys() throws RemoteException;

   public String hello() throws RemoteException;

   public com.ralnoro.solutions.odcs.client.soap.MemberDTO getMember(SecurityDTO securityDTO, int intVal, int intVal0,
           SOAPLocator sOAPLocator) throws SOAPException, RemoteException;

   public HierarchyInfo getHierarchyInfo(SecurityDTO securityDTO, int intVal, int intVal0, SOAPLocator sOAPLocator)
           throws SOAPException, RemoteException;

   public ChildParentDTO[] getChildParentRelationships(SecurityDTO securityDTO, int intVal, int intVal0,
           SOAPLocator sOAPLocator) throws SOAPException, RemoteException;

   /**
    * Declares ODCSException in place of SOAPException; the stub lets it through unwrapped.
    */
   public void throwException() throws ODCSException, RemoteException;

   public com.ralnoro.solutions.odcs.client.soap.DimensionMemberDTOSet[] getMembersByCode(SecurityDTO securityDTO,
           DimensionMemberCodeSet dimensionMemberCodeSets[], SOAPLocator sOAPLocator)
           throws SOAPException, RemoteException;

   public String getPropertyValue(SecurityDTO securityDTO, int intVal, int intVal0, String string,
           SOAPLocator sOAPLocator) throws SOAPException, RemoteException;

   public com.ralnoro.solutions.odcs.client.soap.MemberDTO[] getMembers(SecurityDTO securityDTO, int ints[], int intVal,
           SOAPLocator sOAPLocator) throws SOAPException, RemoteException;

   /**
    * Although RemoteException is declared, the stub builds a new RemoteException around one raised
    * during the call instead of rethrowing the original.
    */
   public void throwRemoteException() throws SOAPException, RemoteException;
}
