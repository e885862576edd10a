/*
 * Serves remote calls on a FormulaFinder bean: the first invoke takes a method index, reads that
 * method's arguments from the request's MsgInput in a fixed order, calls the target, then attaches
 * the transaction context and writes the result to the response's output. Indexes 0 to 2 go to the
 * three finder calls through invoke0, invoke1 and invoke2, and indexes 3 to 7 go to the standard
 * EJBObject methods. The second invoke overload takes arguments that are already objects and
 * returns the result with no marshalling. All branches share the static Class fields, each
 * resolved on first use. Read failures become UnmarshalException and write failures become
 * MarshalException.
 */
package com.ralnoro.solutions.odcs.ejb;

import com.ralnoro.solutions.odcs.client.model.DimensionID;
import com.ralnoro.solutions.odcs.client.model.FormulaTargetDTO;
import com.ralnoro.solutions.odcs.client.model.FormulaTargetID;
import com.ralnoro.solutions.odcs.client.model.Locator;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.odcs.ejb.interfaces.FormulaFinder;
import com.ralnoro.solutions.security.dto.SecurityDTO;

import javax.ejb.EJBHome;
import javax.ejb.EJBObject;
import javax.ejb.Handle;

import weblogic.rmi.internal.BasicServerRef;
import weblogic.rmi.spi.InboundRequest;
import weblogic.rmi.spi.MsgInput;
import weblogic.rmi.spi.OutboundResponse;

/**
 * Index numbers are the wire contract: the same index must select the same method in both invoke
 * overloads and on the calling side.
 */
public final class FormulaFinder_dxcbps_EOImpl_WLSkel extends weblogic.rmi.internal.Skeleton {
    
    /**
     * Each branch calls the bean first, then associateTxContext, then writes the result, so if the
     * bean call throws, the exception leaves invoke before any context is attached or output
     * written.
     */
    public OutboundResponse invoke(int methodIndex, weblogic.rmi.spi.InboundRequest inboundRequest, OutboundResponse outboundResponse, Object targetObject) throws Exception {
        boolean identical;
        Object otherObject;
        EJBHome ejbHome;
        Handle handle;
        Object primaryKey;
        // Only the isIdentical branch (index 6) reads arguments here; the other EJBObject branches
        // take none.
        MsgInput msgInput = null;
        switch(methodIndex) {
            case 0:
                return invoke0(inboundRequest, outboundResponse, targetObject);
            case 1:
                return invoke1(inboundRequest, outboundResponse, targetObject);
            case 2:
                return invoke2(inboundRequest, outboundResponse, targetObject);
            case 3:
                // getEJBHome takes no arguments, so nothing is read from the request before the
                // call.
                ejbHome = ((javax.ejb.EJBObject)(targetObject)).getEJBHome();
                BasicServerRef.associateTxContext(inboundRequest, outboundResponse);
                try {
                    // The declared type passed to writeObject is resolved once and cached, so
                    // later calls skip the Class.forName lookup.
                    outboundResponse.getMsgOutput().writeObject(ejbHome,
                                                                ejbHomeClass == null ?
                                                                (ejbHomeClass =
                                                                   classForName("javax.ejb.EJBHome")) :
                                                                ejbHomeClass);
                } catch (java.io.IOException ioe) {
                    // Wrapping the IOException lets the caller receive a remote marshalling error
                    // with the original cause attached.
                    throw new java.rmi.MarshalException("error marshalling return", ioe);
                }
                return outboundResponse;
            case 4:
                handle = ((javax.ejb.EJBObject)(targetObject)).getHandle();
                BasicServerRef.associateTxContext(inboundRequest, outboundResponse);
                try {
                    outboundResponse.getMsgOutput().writeObject(handle,
                                                                handleClass == null ?
                                                                (handleClass =
                                                                   classForName("javax.ejb.Handle")) :
                                                                handleClass);
                } catch (java.io.IOException ioe) {
                    throw new java.rmi.MarshalException("error marshalling return", ioe);
                }
                return outboundResponse;
            case 5:
                // The primary key has no fixed type here, so it is written with java.lang.Object
                // as its declared type.
                primaryKey = ((javax.ejb.EJBObject)(targetObject)).getPrimaryKey();
                BasicServerRef.associateTxContext(inboundRequest, outboundResponse);
                try {
                    outboundResponse.getMsgOutput().writeObject(primaryKey,
                                                                objectClass == null ?
                                                                (objectClass =
                                                                   classForName("java.lang.Object")) :
                                                                objectClass);
                } catch (java.io.IOException ioe) {
                    throw new java.rmi.MarshalException("error marshalling return", ioe);
                }
                return outboundResponse;
            case 6:
                try {
                    msgInput = inboundRequest.getMsgInput();
                    // The single argument is read as an EJBObject; both a stream failure and an
                    // unresolvable class end up as UnmarshalException.
                    otherObject = msgInput.readObject(ejbObjectClass == null ?
                                                      (ejbObjectClass =
                                                         classForName("javax.ejb.EJBObject")) :
                                                      ejbObjectClass);
                } catch (java.io.IOException e) {
                    throw new java.rmi.UnmarshalException("error unmarshalling arguments", e);
                } catch (ClassNotFoundException e) {
                    throw new java.rmi.UnmarshalException("error unmarshalling arguments", e);
                }
                
                
                if (((javax.ejb.EJBObject)(targetObject)).isIdentical((EJBObject) otherObject)) identical = true;
                else identical = false;
                
                BasicServerRef.associateTxContext(inboundRequest, outboundResponse);
                try {
                    ((java.io.DataOutput)outboundResponse.getMsgOutput()).writeBoolean(identical);
                } catch (java.io.IOException ioe) {
                    throw new java.rmi.MarshalException("error marshalling return", ioe);
                }
                return outboundResponse;
            case 7:
                ((javax.ejb.EJBObject)(targetObject)).remove();
                BasicServerRef.associateTxContext(inboundRequest, outboundResponse);
                return outboundResponse;
            default:
                // Any index outside 0 to 7 is rejected; for example 9 gives "Method identifier [9]
                // out of range".
                throw new java.rmi.UnmarshalException("Method identifier [" + methodIndex + "] out of range");
            
        }
    }
    /**
     * Each field caches one Class used as the declared type for reading or writing; null means not
     * yet resolved. Array types use JVM binary names, such as "[L...;" for a one-dimensional and
     * "[[L...;" for a two-dimensional array.
     */
    private static Class formulaTargetIdArrayClass;
    private static Class locatorClass;
    private static Class formulaTargetDtoMatrixClass;
    private static Class dimensionIdClass;
    private static Class formulaTargetDtoClass;
    private static Class dimensionIdArrayClass;
    private static Class securityDtoClass;
    private static Class handleClass;
    private static Class formulaTargetDtoArrayClass;
    private static Class memberIdClass;
    private static Class ejbObjectClass;
    private static Class objectClass;
    private static Class ejbHomeClass;
    
    /**
     * Turns ClassNotFoundException into NoClassDefFoundError, an Error, so a missing class is not
     * caught by the ClassNotFoundException handlers around readObject and leaves the invoke
     * methods unwrapped.
     */
    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException cnfe) {
            throw new NoClassDefFoundError(cnfe.getMessage());
        }
    }
    
    /**
     * Handles index 2, findFormulaTargets with a FormulaTargetID array. The three reads must
     * follow the order the caller wrote them: ids, then Locator, then SecurityDTO.
     */
    private OutboundResponse invoke2(InboundRequest inboundRequest,
                                     OutboundResponse outboundResponse,
                                     Object targetObject) throws Exception {
        FormulaTargetDTO[] objRet;
        FormulaTargetID[] formulaTargetIds;
        Locator locator;
        SecurityDTO securityDto;
        
        try {
            MsgInput msgInput =
                inboundRequest.getMsgInput();
            // The cast only checks the runtime type of what readObject returns; a null array
            // passes through unchanged to the bean.
            formulaTargetIds =
                (FormulaTargetID[])msgInput.readObject(formulaTargetIdArrayClass ==
                                                       null ?
                                                       (formulaTargetIdArrayClass
 =
                                                         classForName("[Lcom.ralnoro.solutions.odcs.client.model.FormulaTargetID;")) :
                                                       formulaTargetIdArrayClass);
            locator = (Locator)msgInput.readObject(locatorClass == null ?
                                              (locatorClass =
                                                classForName("com.ralnoro.solutions.odcs.client.model.Locator")) :
                                              locatorClass);
            securityDto =
 (SecurityDTO)msgInput.readObject(securityDtoClass == null ? (securityDtoClass =
                                                              classForName("com.ralnoro.solutions.security.dto.SecurityDTO")) :
                                  securityDtoClass);
        } catch (java.io.IOException ioe) {
            throw new java.rmi.UnmarshalException("error unmarshalling arguments",
                                                  ioe);
            
        } catch (ClassNotFoundException cnfe) {
            throw new java.rmi.UnmarshalException("error unmarshalling arguments",
                                                  cnfe);
            
        }
        
        
        // An exception from the bean propagates as-is; only marshalling steps are wrapped.
        objRet =
                ((FormulaFinder)targetObject).findFormulaTargets(formulaTargetIds,
                                                                 locator,
                                                                 securityDto);
        
        
        BasicServerRef.associateTxContext(inboundRequest, outboundResponse);
        try {
            // The result is written with FormulaTargetDTO[] as its declared type.
            outboundResponse.getMsgOutput().writeObject(objRet,
                                                                     formulaTargetDtoArrayClass ==
                                                                     null ?
                                                                     (formulaTargetDtoArrayClass =
                                                                        classForName("[Lcom.ralnoro.solutions.odcs.client.model.FormulaTargetDTO;")) :
                                                                     formulaTargetDtoArrayClass);
        } catch (java.io.IOException ioe) {
            throw new java.rmi.MarshalException("error marshalling return", ioe);
            
        }
        return outboundResponse;
    }
    
    /**
     * Handles index 1, the findFormulaTargets overload chosen by its DimensionID[] argument. It
     * returns a two-dimensional FormulaTargetDTO array and reads ids, then Locator, then
     * SecurityDTO.
     */
    private OutboundResponse invoke1(InboundRequest inboundRequest,
                                     OutboundResponse outboundResponse,
                                     Object targetObject) throws Exception {
        FormulaTargetDTO[][] objRet;
        DimensionID[] dimensionIds;
        Locator locator;
        SecurityDTO securityDto;
        
        try {
            MsgInput msgInput =
                inboundRequest.getMsgInput();
            dimensionIds =
                (DimensionID[])msgInput.readObject(dimensionIdArrayClass ==
                                                   null ? (dimensionIdArrayClass =
                                                           classForName("[Lcom.ralnoro.solutions.odcs.client.model.DimensionID;")) :
                                                   dimensionIdArrayClass);
            locator = (Locator)msgInput.readObject(locatorClass == null ?
                                              (locatorClass =
                                                classForName("com.ralnoro.solutions.odcs.client.model.Locator")) :
                                              locatorClass);
            securityDto =
 (SecurityDTO)msgInput.readObject(securityDtoClass == null ? (securityDtoClass =
                                                              classForName("com.ralnoro.solutions.security.dto.SecurityDTO")) :
                                  securityDtoClass);
        } catch (java.io.IOException ioe) {
            throw new java.rmi.UnmarshalException("error unmarshalling arguments",
                                                  ioe);
            
        } catch (ClassNotFoundException cnfe) {
            throw new java.rmi.UnmarshalException("error unmarshalling arguments",
                                                  cnfe);
            
        }
        
        
        // Java overload resolution on the DimensionID[] type picks this findFormulaTargets, not
        // the FormulaTargetID[] version used by invoke2.
        objRet =
                ((FormulaFinder)targetObject).findFormulaTargets(dimensionIds,
                                                                 locator,
                                                                 securityDto);
        
        
        BasicServerRef.associateTxContext(inboundRequest, outboundResponse);
        try {
            // The "[[L" class name makes the declared type a two-dimensional array, matching
            // objRet.
            outboundResponse.getMsgOutput().writeObject(objRet,
                                                                     formulaTargetDtoMatrixClass ==
                                                                     null ?
                                                                     (formulaTargetDtoMatrixClass =
                                                                        classForName("[[Lcom.ralnoro.solutions.odcs.client.model.FormulaTargetDTO;")) :
                                                                     formulaTargetDtoMatrixClass);
        } catch (java.io.IOException ioe) {
            throw new java.rmi.MarshalException("error marshalling return", ioe);
            
        }
        return outboundResponse;
    }
    
    /**
     * Handles index 0, findFormulaTarget for one dimension and member. It reads four arguments in
     * order (DimensionID, MemberID, Locator, SecurityDTO) and returns a single FormulaTargetDTO.
     */
    private OutboundResponse invoke0(InboundRequest inboundRequest,
                                     OutboundResponse outboundResponse,
                                     Object targetObject) throws Exception {
        FormulaTargetDTO objRet;
        DimensionID dimensionId;
        MemberID memberId;
        Locator locator;
        SecurityDTO securityDto;
        
        try {
            MsgInput msgInput =
                inboundRequest.getMsgInput();
            dimensionId = (DimensionID)msgInput.readObject(dimensionIdClass == null ?
                                                  (dimensionIdClass =
                                                    classForName("com.ralnoro.solutions.odcs.client.model.DimensionID")) :
                                                  dimensionIdClass);
            memberId = (MemberID)msgInput.readObject(memberIdClass == null ?
                                               (memberIdClass =
                                                 classForName("com.ralnoro.solutions.odcs.client.model.MemberID")) :
                                               memberIdClass);
            locator = (Locator)msgInput.readObject(locatorClass == null ?
                                              (locatorClass =
                                                classForName("com.ralnoro.solutions.odcs.client.model.Locator")) :
                                              locatorClass);
            securityDto =
 (SecurityDTO)msgInput.readObject(securityDtoClass == null ? (securityDtoClass =
                                                              classForName("com.ralnoro.solutions.security.dto.SecurityDTO")) :
                                  securityDtoClass);
        } catch (java.io.IOException ioe) {
            throw new java.rmi.UnmarshalException("error unmarshalling arguments",
                                                  ioe);
            
        } catch (ClassNotFoundException cnfe) {
            throw new java.rmi.UnmarshalException("error unmarshalling arguments",
                                                  cnfe);
            
        }
        
        
        objRet =
                ((FormulaFinder)targetObject).findFormulaTarget(dimensionId,
                                                                memberId,
                                                                locator,
                                                                securityDto);
        
        
        BasicServerRef.associateTxContext(inboundRequest, outboundResponse);
        try {
            // The single DTO is written with its own class as the declared type, not an array
            // type.
            outboundResponse.getMsgOutput().writeObject(objRet,
                                                                     formulaTargetDtoClass ==
                                                                     null ?
                                                                     (formulaTargetDtoClass =
                                                                        classForName("com.ralnoro.solutions.odcs.client.model.FormulaTargetDTO")) :
                                                                     formulaTargetDtoClass);
        } catch (java.io.IOException ioe) {
            throw new java.rmi.MarshalException("error marshalling return", ioe);
            
        }
        return outboundResponse;
    }
    
    /**
     * Same index table as the first invoke, but the arguments arrive as objects and the result is
     * returned, with no stream use and no associateTxContext call. A wrong element type gives
     * ClassCastException, and too few elements give ArrayIndexOutOfBoundsException.
     */
    public Object invoke(int methodIndex, Object[] arguments,
                         Object targetObject) throws Exception {
        FormulaTargetID[] formulaTargetIds;
        Locator formulaTargetIdsLocator;
        SecurityDTO formulaTargetIdsSecurityDto;
        DimensionID[] dimensionIds;
        Locator dimensionIdsLocator;
        SecurityDTO dimensionIdsSecurityDto;
        DimensionID dimensionId;
        MemberID memberId;
        Locator memberLocator;
        SecurityDTO memberSecurityDto;
        Object objRet;
        EJBObject otherObject;
        switch (methodIndex) {
            case 0:
                // Index 0 needs four elements: arguments[0] to [3] map to dimension, member,
                // locator and security DTO, in that order.
                dimensionId = (DimensionID)arguments[0];
                memberId = (MemberID)arguments[1];
                memberLocator = (Locator)arguments[2];
                memberSecurityDto = (SecurityDTO)arguments[3];
                objRet =
 ((FormulaFinder)targetObject).findFormulaTarget(dimensionId, memberId, memberLocator, memberSecurityDto);
                return objRet;
            case 1:
                // Indexes 1 and 2 both take three elements; only the runtime type of arguments[0]
                // differs between them.
                dimensionIds = (DimensionID[])arguments[0];
                dimensionIdsLocator = (Locator)arguments[1];
                dimensionIdsSecurityDto = (SecurityDTO)arguments[2];
                objRet =
 ((FormulaFinder)targetObject).findFormulaTargets(dimensionIds, dimensionIdsLocator, dimensionIdsSecurityDto);
                return objRet;
            case 2:
                formulaTargetIds = (FormulaTargetID[])arguments[0];
                formulaTargetIdsLocator = (Locator)arguments[1];
                formulaTargetIdsSecurityDto = (SecurityDTO)arguments[2];
                objRet =
 ((FormulaFinder)targetObject).findFormulaTargets(formulaTargetIds, formulaTargetIdsLocator, formulaTargetIdsSecurityDto);
                return objRet;
            case 3:
                return ((javax.ejb.EJBObject)(targetObject)).getEJBHome();
            case 4:
                return  ((javax.ejb.EJBObject)(targetObject)).getHandle();
            case 5:
                return ((javax.ejb.EJBObject)(targetObject)).getPrimaryKey();
            case 6:
                otherObject = (EJBObject)arguments[0];
                // The boolean is boxed because this overload returns Object.
                return new Boolean(((javax.ejb.EJBObject)(targetObject)).isIdentical(otherObject));
            case 7:
                ((javax.ejb.EJBObject)(targetObject)).remove();
                // remove has no result, so null is returned.
                return null;
            default:
                throw new java.rmi.UnmarshalException("Method identifier [" + methodIndex + "] out of range");
            
        }
    }
}
