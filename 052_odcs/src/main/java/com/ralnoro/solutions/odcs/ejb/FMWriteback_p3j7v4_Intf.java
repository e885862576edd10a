/*
 * Declares what the container's wrappers call on the FMWriteback bean: the EJB lifecycle callbacks
 * and three business operations. Each business operation takes a SecurityDTO last and returns an
 * int.
 */
package com.ralnoro.solutions.odcs.ejb;

import com.ralnoro.solutions.odcs.client.query.WritebackDTO;
import com.ralnoro.solutions.security.dto.SecurityDTO;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.SessionContext;

import weblogic.ejb20.interfaces.WLEnterpriseBean;

public interface FMWriteback_p3j7v4_Intf extends WLEnterpriseBean {
   void ejbActivate() throws EJBException, RemoteException;

   void ejbRemove() throws EJBException, RemoteException;

   void setSessionContext(SessionContext context) throws EJBException, RemoteException;

   void ejbPassivate() throws EJBException, RemoteException;

   /**
    * Parameters are positional and unnamed, so callers must match the order of the five ints, two
    * doubles, four ints and three int arrays exactly.
    */
   int executeMove(int arg0, int arg1, int arg2, double arg3, double arg4, int arg5, int arg6, int arg7, int arg8, int[] arg9, int[] arg10, int[] arg11, SecurityDTO securityDTO);

   void ejbCreate() throws CreateException;

   int executeWriteback(WritebackDTO writebackDTO, int arg1, SecurityDTO securityDTO);

   int executeBatchWriteback(WritebackDTO[] writebackDTOs, int arg1, SecurityDTO securityDTO);
}
