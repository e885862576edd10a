package com.ralnoro.solutions.odcs.ejb.interfaces;

import com.ralnoro.solutions.odcs.client.POCFactors;
import com.ralnoro.solutions.odcs.client.finance.POCAssociations;
import com.ralnoro.solutions.odcs.client.model.DimensionID;
import com.ralnoro.solutions.odcs.client.model.FactDTO;
import com.ralnoro.solutions.odcs.client.model.FactSetID;
import com.ralnoro.solutions.odcs.client.model.VCubeID;
import com.ralnoro.solutions.security.dto.SecurityDTO;

import java.rmi.RemoteException;

import javax.ejb.EJBObject;

/**
 * This class is responsible for returning CPO associations and factors of a vcube.
 * <p>The model CPO (common party object) is represented as a n-ary set of key-value attributes but may
 * be stored in a number of dimensions/facts in the cube.
 *
 */
public interface CPO extends EJBObject {
    
    /**
     * Gets the factors of the given common party dimensions and facts in the vcube.
     */
    public POCFactors getAssociations(VCubeID _vcubeID,
                                       DimensionID[] _cpos,
                                       FactDTO[] _facts,
                                       SecurityDTO oSecurity)
    throws RemoteException;

    /**
     * Same lookup as above, but the facts are named by a fact set.
     */
    public POCFactors getAssociations(VCubeID _vcubeID,
                                       FactSetID _factSetId,
                                       SecurityDTO oSecurity)
    throws RemoteException;

    /**
     * Gets the relations closure for the given common party dimensions and facts in the vcube.
     */
    public POCAssociations getRelationsClosure(VCubeID _vcubeID,
            DimensionID[] _cpoIds,
            FactDTO[] _facts,
            SecurityDTO oSecurity)
    throws RemoteException;

    /**
     * Same lookup as above, but the facts are named by a fact set.
     */
    public POCAssociations getRelationsClosure(VCubeID _vcubeID,
            FactSetID _factSetId,
            SecurityDTO oSecurity)
    throws RemoteException;

    /**
     * Gets the common party factors for the whole vcube.
     */
    public POCFactors getPOCFactors(VCubeID _vcubeID,
                                    SecurityDTO oSecurity)
    throws RemoteException;
}
