package com.ralnoro.solutions.odcs.ejb.interfaces;

import com.ralnoro.solutions.odcs.client.ValidateOptions;
import com.ralnoro.solutions.odcs.client.ValidationResult;
import com.ralnoro.solutions.odcs.client.model.DimensionID;
import com.ralnoro.solutions.security.dto.SecurityDTO;

/**
 * Remote validator. Both overloads return a ValidationResult and take a SecurityDTO, while the
 * second one also restricts which hierarchies are checked.
 */
public interface Validator extends javax.ejb.EJBObject {

    /**
     * Used to validate all hierarchies whose root is the dimension specified by
     * dimensionID
     *
     * @param dimensionID ID of the dimension whose hierarchies are to be
     *      validated
     * @exception java.rmi.RemoteException if this operation causes a
     *      java.rmi.RemoteException
     */
    ValidationResult validate(
        DimensionID dimensionID, 
        ValidateOptions options,
        SecurityDTO securityDTO)
        throws java.rmi.RemoteException;

    /**
     * Used to validate hierarchies whose root is the dimension specified by
     * dimensionID AND which have id or shortname in the hierarchyIdsToValidate
     * Collection.
     *
     * @param dimensionID ID of the dimension whose hierarchies are to be
     *      validated
     * @param hierarchyIdsToValidate Collection of Strings, each one denoting
     *      either the short name OR the id of the hierarchies that should be
     *      validated
     * @exception java.rmi.RemoteException if this operation causes a
     *      java.rmi.RemoteException
     */
    ValidationResult validate(
        DimensionID dimensionID, 
        java.util.Collection hierarchyIdsToValidate, 
        ValidateOptions options,
        SecurityDTO securityDTO)
        throws java.rmi.RemoteException;
}
