/*
 * Declares the bean-side contract of a WebLogic EJB 2.0 session bean: the container's lifecycle
 * callbacks plus queries that return POC factors or association closures for a cube, each checked
 * against a caller's SecurityDTO. The queries come in pairs, one naming the facts by a fact set id
 * and one by explicit arrays.
 */
package com.ralnoro.solutions.odcs.ejb;

import com.ralnoro.solutions.odcs.client.POCFactors;
import com.ralnoro.solutions.odcs.client.finance.POCAssociations;
import com.ralnoro.solutions.odcs.client.model.DimensionID;
import com.ralnoro.solutions.odcs.client.model.FactDTO;
import com.ralnoro.solutions.odcs.client.model.FactSetID;
import com.ralnoro.solutions.odcs.client.model.VCubeID;
import com.ralnoro.solutions.security.dto.SecurityDTO;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.SessionContext;

import weblogic.ejb20.interfaces.WLEnterpriseBean;

public interface CPO_jvtsa8_Intf extends WLEnterpriseBean {
   void ejbActivate() throws EJBException, RemoteException;

   void ejbCreate() throws CreateException;

   void ejbPassivate() throws EJBException, RemoteException;

   void ejbRemove() throws EJBException, RemoteException;

   /**
    * Overload for a stored fact set; the form below selects the facts directly from dimension ids
    * and FactDTOs instead.
    */
   POCFactors getAssociations(VCubeID cubeId, FactSetID factSetId, SecurityDTO sec);

   POCFactors getAssociations(VCubeID cubeId, DimensionID[] dimensionIds, FactDTO[] facts, SecurityDTO sec);

   POCFactors getPOCFactors(VCubeID cubeId, SecurityDTO sec);

   POCAssociations getRelationsClosure(VCubeID cubeId, FactSetID factSetId, SecurityDTO sec);

   POCAssociations getRelationsClosure(VCubeID cubeId, DimensionID[] dimensionIds, FactDTO[] facts, SecurityDTO sec);

   void setSessionContext(SessionContext context) throws EJBException, RemoteException;
}
