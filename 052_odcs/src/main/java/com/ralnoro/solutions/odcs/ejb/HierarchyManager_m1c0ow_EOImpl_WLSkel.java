/*
 * Dispatches remote calls on a hierarchy-management EJB object inside WebLogic RMI. A numeric
 * method index picks one of sixteen operations. For that operation the skeleton reads the
 * arguments from the request stream, calls the target, and writes any result to the response
 * stream. Indices 0–6, 11 and 13–15 go to HierarchyManager business methods, and 7–10 and 12 go to
 * javax.ejb.EJBObject methods; the numbers follow the alphabetical order of the method names. A
 * second invoke overload performs the same dispatch from an argument array, and both overloads
 * share a lazily filled static cache of Class objects resolved through classForName.
 */
package com.ralnoro.solutions.odcs.ejb;

import com.ralnoro.solutions.odcs.ejb.interfaces.HierarchyManager;

import java.io.DataOutput;
import java.io.IOException;
import java.rmi.MarshalException;
import java.rmi.UnmarshalException;

import weblogic.rmi.internal.BasicServerRef;
import weblogic.rmi.internal.Skeleton;
import weblogic.rmi.spi.InboundRequest;
import weblogic.rmi.spi.MsgInput;
import weblogic.rmi.spi.MsgOutput;
import weblogic.rmi.spi.OutboundResponse;

/**
 * A Skeleton class that invokes methods on a server instance and marshalls results
 * back to the client stubs.
 */

public final class HierarchyManager_m1c0ow_EOImpl_WLSkel
        extends Skeleton
{
    /**
     * Each Class field starts null and is assigned the first time a case reads or writes a value
     * of that type. Later calls reuse it, so the name lookup in classForName runs once per type
     * rather than once per call. One field serves both directions: for example, hierarchyDTOClass
     * is used to read the HierarchyDTO argument and to write the HierarchyDTO result.
     */
    private static Class dimensionIDClass;
    /**
     * Holds an array class, resolved from the JVM binary array name (the "[L...;" form) because an
     * array type cannot be looked up by its plain element name.
     */
    private static Class childParentDTOArrayClass;
    private static Class etlHierarchyDefaultMemberDTOArrayClass;
    private static Class createOptionsClass;
    private static Class memberIDClass;
    private static Class etlHierarchyMemberDTOArrayClass;
    /**
     * Used only to read the argument of isIdentical in case 10, which is itself a remote EJB
     * object reference.
     */
    private static Class ejbObjectClass;
    /**
     * getPrimaryKey is declared to return Object, so the primary key in case 9 is written against
     * java.lang.Object rather than a concrete key class.
     */
    private static Class objectClass;
    private static Class etlHierarchyDTOArrayClass;
    private static Class hierarchyDTOClass;
    private static Class copyOptionsClass;
    /**
     * Element type is MemberID; used only by removeMembersAndDescendants in case 13.
     */
    private static Class memberIDArrayClass;
    private static Class deleteOptionsClass;
    private static Class hierarchyIDClass;
    private static Class updateOptionsClass;
    private static Class securityDTOClass;
    /**
     * Used only when writing the result of getHandle in case 8.
     */
    private static Class handleClass;
    /**
     * Used only when writing the result of getEJBHome in case 7.
     */
    private static Class ejbHomeClass;

    /**
     * The class has no instance fields, so every call's data lives in invoke's locals and in the
     * request and response objects passed in.
     */
    public HierarchyManager_m1c0ow_EOImpl_WLSkel()
    {
    }

    /**
     * Stream-based dispatch. The index selects a case, which reads its arguments from req in a
     * fixed order, calls target, and writes the return value to res. It then returns the same res
     * object it was given. A case whose method returns nothing writes no output at all. The caller
     * must encode the index and argument order exactly as these cases expect, because the stream
     * carries no names.
     */
    public OutboundResponse invoke(
            int methodIndex,
            InboundRequest req,
            OutboundResponse res,
            Object target)
            throws Exception
    {
        // These two locals are declared once for the whole switch and reused. Every case assigns
        // the one it needs from target before calling it, so no value carries over between cases.
        HierarchyManager manager;
        javax.ejb.EJBObject ejbObject;

        // Stay null in cases that take no arguments (7, 8, 9, 12) or return nothing; only the
        // cases that need a stream fetch one.
        MsgInput in = null;
        MsgOutput out = null;


        // There is no default branch: an index outside 0–15 matches nothing and falls through to
        // the exception thrown after the switch.
        switch(methodIndex)
        {
            case 0:
            {
                com.ralnoro.solutions.odcs.client.model.HierarchyID hierarchyId;
                com.ralnoro.solutions.odcs.client.model.ChildParentDTO[] childParents;
                com.ralnoro.solutions.security.dto.SecurityDTO securityDTO;
                try
                {
                    in = req.getMsgInput();
                    // The arguments must be read in the same order they were written: HierarchyID,
                    // then the ChildParentDTO array, then SecurityDTO. The conditional resolves
                    // and caches the Class on first use, then reuses the field.
                    hierarchyId = (com.ralnoro.solutions.odcs.client.model.HierarchyID) in.readObject(hierarchyIDClass == null? (hierarchyIDClass = classForName("com.ralnoro.solutions.odcs.client.model.HierarchyID")): hierarchyIDClass);
                    childParents = (com.ralnoro.solutions.odcs.client.model.ChildParentDTO[]) in.readObject(childParentDTOArrayClass == null? (childParentDTOArrayClass = classForName("[Lcom.ralnoro.solutions.odcs.client.model.ChildParentDTO;")): childParentDTOArrayClass);
                    securityDTO = (com.ralnoro.solutions.security.dto.SecurityDTO) in.readObject(securityDTOClass == null? (securityDTOClass = classForName("com.ralnoro.solutions.security.dto.SecurityDTO")): securityDTOClass);
                }
                catch(IOException ioe)
                {
                    // Any stream failure while reading arguments is reported as an
                    // UnmarshalException with the cause attached. The bean method has not been
                    // called yet, so no work was done on the target.
                    throw new UnmarshalException("error unmarshalling arguments", ioe);
                }
                catch(ClassNotFoundException cnfe)
                {
                    // This catches ClassNotFoundException from readObject only. If classForName
                    // cannot find a type, it throws NoClassDefFoundError, which is an Error and
                    // passes through both catch clauses.
                    throw new UnmarshalException("error unmarshalling arguments", cnfe);
                }

                // A target that does not implement HierarchyManager fails here with
                // ClassCastException, after the arguments have already been read.
                manager = (HierarchyManager)target;
                // Exceptions thrown by the bean method are not caught here. They leave invoke
                // directly, so associateTxContext is skipped on that path.
                manager.addMembers(
                    hierarchyId,
                    childParents,
                    securityDTO
                );
                // In every case this call comes after the target method returns and before
                // anything is written to the response. Because addMembers returns nothing, res is
                // returned with no output written.
                BasicServerRef.associateTxContext(req, res);
                return res;
            }

            case 1:
            {
                com.ralnoro.solutions.odcs.client.model.HierarchyID hierarchyId;
                com.ralnoro.solutions.odcs.client.model.HierarchyDTO hierarchy;
                com.ralnoro.solutions.odcs.client.CopyOptions copyOptions;
                com.ralnoro.solutions.security.dto.SecurityDTO securityDTO;
                try
                {
                    in = req.getMsgInput();
                    // copyHierarchy takes four values in this order: source HierarchyID,
                    // HierarchyDTO, CopyOptions, SecurityDTO.
                    hierarchyId = (com.ralnoro.solutions.odcs.client.model.HierarchyID) in.readObject(hierarchyIDClass == null? (hierarchyIDClass = classForName("com.ralnoro.solutions.odcs.client.model.HierarchyID")): hierarchyIDClass);
                    hierarchy = (com.ralnoro.solutions.odcs.client.model.HierarchyDTO) in.readObject(hierarchyDTOClass == null? (hierarchyDTOClass = classForName("com.ralnoro.solutions.odcs.client.model.HierarchyDTO")): hierarchyDTOClass);
                    copyOptions = (com.ralnoro.solutions.odcs.client.CopyOptions) in.readObject(copyOptionsClass == null? (copyOptionsClass = classForName("com.ralnoro.solutions.odcs.client.CopyOptions")): copyOptionsClass);
                    securityDTO = (com.ralnoro.solutions.security.dto.SecurityDTO) in.readObject(securityDTOClass == null? (securityDTOClass = classForName("com.ralnoro.solutions.security.dto.SecurityDTO")): securityDTOClass);
                }
                catch(IOException ioe)
                {
                    throw new UnmarshalException("error unmarshalling arguments", ioe);
                }
                catch(ClassNotFoundException cnfe)
                {
                    throw new UnmarshalException("error unmarshalling arguments", cnfe);
                }

                manager = (HierarchyManager)target;
                // The returned HierarchyDTO is kept so it can be written once associateTxContext
                // has run.
                com.ralnoro.solutions.odcs.client.model.HierarchyDTO retVal = manager.copyHierarchy(
                    hierarchyId,
                    hierarchy,
                    copyOptions,
                    securityDTO
                );
                BasicServerRef.associateTxContext(req, res);

                try
                {
                    out = res.getMsgOutput();
                    // The result is written against the cached HierarchyDTO class, the same field
                    // that was used to read the second argument above.
                    out.writeObject(retVal, hierarchyDTOClass == null? (hierarchyDTOClass = classForName("com.ralnoro.solutions.odcs.client.model.HierarchyDTO")): hierarchyDTOClass);
                }
                catch(IOException ioe)
                {
                    // A MarshalException here means the bean method already ran and its effects
                    // stand; only sending the result back failed. This is unlike the
                    // UnmarshalException path, where nothing ran.
                    throw new MarshalException("error marshalling return", ioe);
                }

                return res;
            }

            case 2:
            {
                com.ralnoro.solutions.odcs.client.model.DimensionID dimensionId;
                com.ralnoro.solutions.odcs.client.model.HierarchyDTO hierarchy;
                com.ralnoro.solutions.odcs.client.model.ChildParentDTO[] childParents;
                com.ralnoro.solutions.odcs.client.model.MemberID memberId;
                com.ralnoro.solutions.odcs.client.CreateOptions createOptions;
                com.ralnoro.solutions.security.dto.SecurityDTO securityDTO;
                try
                {
                    in = req.getMsgInput();
                    // createHierarchy has the longest argument list, six values read in order:
                    // DimensionID, HierarchyDTO, ChildParentDTO array, MemberID, CreateOptions,
                    // SecurityDTO. Reordering any of these reads would misread every value after
                    // it.
                    dimensionId = (com.ralnoro.solutions.odcs.client.model.DimensionID) in.readObject(dimensionIDClass == null? (dimensionIDClass = classForName("com.ralnoro.solutions.odcs.client.model.DimensionID")): dimensionIDClass);
                    hierarchy = (com.ralnoro.solutions.odcs.client.model.HierarchyDTO) in.readObject(hierarchyDTOClass == null? (hierarchyDTOClass = classForName("com.ralnoro.solutions.odcs.client.model.HierarchyDTO")): hierarchyDTOClass);
                    childParents = (com.ralnoro.solutions.odcs.client.model.ChildParentDTO[]) in.readObject(childParentDTOArrayClass == null? (childParentDTOArrayClass = classForName("[Lcom.ralnoro.solutions.odcs.client.model.ChildParentDTO;")): childParentDTOArrayClass);
                    memberId = (com.ralnoro.solutions.odcs.client.model.MemberID) in.readObject(memberIDClass == null? (memberIDClass = classForName("com.ralnoro.solutions.odcs.client.model.MemberID")): memberIDClass);
                    createOptions = (com.ralnoro.solutions.odcs.client.CreateOptions) in.readObject(createOptionsClass == null? (createOptionsClass = classForName("com.ralnoro.solutions.odcs.client.CreateOptions")): createOptionsClass);
                    securityDTO = (com.ralnoro.solutions.security.dto.SecurityDTO) in.readObject(securityDTOClass == null? (securityDTOClass = classForName("com.ralnoro.solutions.security.dto.SecurityDTO")): securityDTOClass);
                }
                catch(IOException ioe)
                {
                    throw new UnmarshalException("error unmarshalling arguments", ioe);
                }
                catch(ClassNotFoundException cnfe)
                {
                    throw new UnmarshalException("error unmarshalling arguments", cnfe);
                }

                manager = (HierarchyManager)target;
                // The arguments are passed in the same order they were read, and the created
                // HierarchyDTO is returned to the caller.
                com.ralnoro.solutions.odcs.client.model.HierarchyDTO retVal = manager.createHierarchy(
                    dimensionId,
                    hierarchy,
                    childParents,
                    memberId,
                    createOptions,
                    securityDTO
                );
                BasicServerRef.associateTxContext(req, res);

                try
                {
                    out = res.getMsgOutput();
                    // Same output path as case 1: fetch the response stream only after the method
                    // succeeds, then write the HierarchyDTO.
                    out.writeObject(retVal, hierarchyDTOClass == null? (hierarchyDTOClass = classForName("com.ralnoro.solutions.odcs.client.model.HierarchyDTO")): hierarchyDTOClass);
                }
                catch(IOException ioe)
                {
                    throw new MarshalException("error marshalling return", ioe);
                }

                return res;
            }

            case 3:
            {
                com.ralnoro.solutions.odcs.client.model.HierarchyID hierarchyId;
                com.ralnoro.solutions.odcs.client.DeleteOptions deleteOptions;
                com.ralnoro.solutions.security.dto.SecurityDTO securityDTO;
                try
                {
                    in = req.getMsgInput();
                    // deleteHierarchy reads three values: HierarchyID, DeleteOptions, SecurityDTO.
                    hierarchyId = (com.ralnoro.solutions.odcs.client.model.HierarchyID) in.readObject(hierarchyIDClass == null? (hierarchyIDClass = classForName("com.ralnoro.solutions.odcs.client.model.HierarchyID")): hierarchyIDClass);
                    deleteOptions = (com.ralnoro.solutions.odcs.client.DeleteOptions) in.readObject(deleteOptionsClass == null? (deleteOptionsClass = classForName("com.ralnoro.solutions.odcs.client.DeleteOptions")): deleteOptionsClass);
                    securityDTO = (com.ralnoro.solutions.security.dto.SecurityDTO) in.readObject(securityDTOClass == null? (securityDTOClass = classForName("com.ralnoro.solutions.security.dto.SecurityDTO")): securityDTOClass);
                }
                catch(IOException ioe)
                {
                    throw new UnmarshalException("error unmarshalling arguments", ioe);
                }
                catch(ClassNotFoundException cnfe)
                {
                    throw new UnmarshalException("error unmarshalling arguments", cnfe);
                }

                manager = (HierarchyManager)target;
                // No return value, so after associateTxContext the response goes back with nothing
                // written.
                manager.deleteHierarchy(
                    hierarchyId,
                    deleteOptions,
                    securityDTO
                );
                BasicServerRef.associateTxContext(req, res);
                return res;
            }

            case 4:
            {
                com.ralnoro.solutions.odcs.client.model.HierarchyID hierarchyId;
                com.ralnoro.solutions.odcs.client.etl.ETLHierarchyDefaultMemberDTO[] defaultMembers;
                com.ralnoro.solutions.security.dto.SecurityDTO securityDTO;
                try
                {
                    in = req.getMsgInput();
                    hierarchyId = (com.ralnoro.solutions.odcs.client.model.HierarchyID) in.readObject(hierarchyIDClass == null? (hierarchyIDClass = classForName("com.ralnoro.solutions.odcs.client.model.HierarchyID")): hierarchyIDClass);
                    // The second value is an array of ETLHierarchyDefaultMemberDTO, resolved
                    // through its binary array name like the other array fields.
                    defaultMembers = (com.ralnoro.solutions.odcs.client.etl.ETLHierarchyDefaultMemberDTO[]) in.readObject(etlHierarchyDefaultMemberDTOArrayClass == null? (etlHierarchyDefaultMemberDTOArrayClass = classForName("[Lcom.ralnoro.solutions.odcs.client.etl.ETLHierarchyDefaultMemberDTO;")): etlHierarchyDefaultMemberDTOArrayClass);
                    securityDTO = (com.ralnoro.solutions.security.dto.SecurityDTO) in.readObject(securityDTOClass == null? (securityDTOClass = classForName("com.ralnoro.solutions.security.dto.SecurityDTO")): securityDTOClass);
                }
                catch(IOException ioe)
                {
                    throw new UnmarshalException("error unmarshalling arguments", ioe);
                }
                catch(ClassNotFoundException cnfe)
                {
                    throw new UnmarshalException("error unmarshalling arguments", cnfe);
                }

                manager = (HierarchyManager)target;
                // Void call; the response is returned without output, as in case 0.
                manager.etlDefaultMembers(
                    hierarchyId,
                    defaultMembers,
                    securityDTO
                );
                BasicServerRef.associateTxContext(req, res);
                return res;
            }

            case 5:
            {
                com.ralnoro.solutions.odcs.client.model.DimensionID dimensionId;
                com.ralnoro.solutions.odcs.client.etl.ETLHierarchyDTO[] hierarchies;
                com.ralnoro.solutions.odcs.client.CreateOptions createOptions;
                com.ralnoro.solutions.security.dto.SecurityDTO securityDTO;
                try
                {
                    in = req.getMsgInput();
                    // etlHierarchies is keyed by DimensionID rather than HierarchyID, and then
                    // reads an ETLHierarchyDTO array, CreateOptions and SecurityDTO.
                    dimensionId = (com.ralnoro.solutions.odcs.client.model.DimensionID) in.readObject(dimensionIDClass == null? (dimensionIDClass = classForName("com.ralnoro.solutions.odcs.client.model.DimensionID")): dimensionIDClass);
                    hierarchies = (com.ralnoro.solutions.odcs.client.etl.ETLHierarchyDTO[]) in.readObject(etlHierarchyDTOArrayClass == null? (etlHierarchyDTOArrayClass = classForName("[Lcom.ralnoro.solutions.odcs.client.etl.ETLHierarchyDTO;")): etlHierarchyDTOArrayClass);
                    createOptions = (com.ralnoro.solutions.odcs.client.CreateOptions) in.readObject(createOptionsClass == null? (createOptionsClass = classForName("com.ralnoro.solutions.odcs.client.CreateOptions")): createOptionsClass);
                    securityDTO = (com.ralnoro.solutions.security.dto.SecurityDTO) in.readObject(securityDTOClass == null? (securityDTOClass = classForName("com.ralnoro.solutions.security.dto.SecurityDTO")): securityDTOClass);
                }
                catch(IOException ioe)
                {
                    throw new UnmarshalException("error unmarshalling arguments", ioe);
                }
                catch(ClassNotFoundException cnfe)
                {
                    throw new UnmarshalException("error unmarshalling arguments", cnfe);
                }

                manager = (HierarchyManager)target;
                // Void call; no result is marshalled.
                manager.etlHierarchies(
                    dimensionId,
                    hierarchies,
                    createOptions,
                    securityDTO
                );
                BasicServerRef.associateTxContext(req, res);
                return res;
            }

            case 6:
            {
                com.ralnoro.solutions.odcs.client.model.HierarchyID hierarchyId;
                com.ralnoro.solutions.odcs.client.etl.ETLHierarchyMemberDTO[] members;
                com.ralnoro.solutions.odcs.client.CreateOptions createOptions;
                com.ralnoro.solutions.security.dto.SecurityDTO securityDTO;
                try
                {
                    in = req.getMsgInput();
                    // etlMembers reads HierarchyID, an ETLHierarchyMemberDTO array, CreateOptions
                    // and SecurityDTO, in that order. CreateOptions is the same cached class used
                    // in cases 2 and 5.
                    hierarchyId = (com.ralnoro.solutions.odcs.client.model.HierarchyID) in.readObject(hierarchyIDClass == null? (hierarchyIDClass = classForName("com.ralnoro.solutions.odcs.client.model.HierarchyID")): hierarchyIDClass);
                    members = (com.ralnoro.solutions.odcs.client.etl.ETLHierarchyMemberDTO[]) in.readObject(etlHierarchyMemberDTOArrayClass == null? (etlHierarchyMemberDTOArrayClass = classForName("[Lcom.ralnoro.solutions.odcs.client.etl.ETLHierarchyMemberDTO;")): etlHierarchyMemberDTOArrayClass);
                    createOptions = (com.ralnoro.solutions.odcs.client.CreateOptions) in.readObject(createOptionsClass == null? (createOptionsClass = classForName("com.ralnoro.solutions.odcs.client.CreateOptions")): createOptionsClass);
                    securityDTO = (com.ralnoro.solutions.security.dto.SecurityDTO) in.readObject(securityDTOClass == null? (securityDTOClass = classForName("com.ralnoro.solutions.security.dto.SecurityDTO")): securityDTOClass);
                }
                catch(IOException ioe)
                {
                    throw new UnmarshalException("error unmarshalling arguments", ioe);
                }
                catch(ClassNotFoundException cnfe)
                {
                    throw new UnmarshalException("error unmarshalling arguments", cnfe);
                }

                manager = (HierarchyManager)target;
                // Void call; the response carries no output.
                manager.etlMembers(
                    hierarchyId,
                    members,
                    createOptions,
                    securityDTO
                );
                BasicServerRef.associateTxContext(req, res);
                return res;
            }

            case 7:
            {
                // Cases 7–10 and 12 call EJBObject methods instead of HierarchyManager ones, so
                // the target is cast to javax.ejb.EJBObject. Case 7 reads no arguments, so in is
                // never fetched.
                ejbObject = (javax.ejb.EJBObject) target;
                javax.ejb.EJBHome retVal = ejbObject.getEJBHome();
                BasicServerRef.associateTxContext(req, res);

                try
                {
                    out = res.getMsgOutput();
                    // The home reference is written against the EJBHome interface class.
                    out.writeObject(retVal, ejbHomeClass == null? (ejbHomeClass = classForName("javax.ejb.EJBHome")): ejbHomeClass);
                }
                catch(IOException ioe)
                {
                    throw new MarshalException("error marshalling return", ioe);
                }

                return res;
            }

            case 8:
            {
                ejbObject = (javax.ejb.EJBObject) target;
                // Like case 7, no arguments are read; only the Handle result is written.
                javax.ejb.Handle retVal = ejbObject.getHandle();
                BasicServerRef.associateTxContext(req, res);

                try
                {
                    out = res.getMsgOutput();
                    out.writeObject(retVal, handleClass == null? (handleClass = classForName("javax.ejb.Handle")): handleClass);
                }
                catch(IOException ioe)
                {
                    throw new MarshalException("error marshalling return", ioe);
                }

                return res;
            }

            case 9:
            {
                ejbObject = (javax.ejb.EJBObject) target;
                // The primary key's runtime type is not fixed here, so it is carried as Object and
                // written against objectClass.
                Object retVal = ejbObject.getPrimaryKey();
                BasicServerRef.associateTxContext(req, res);

                try
                {
                    out = res.getMsgOutput();
                    out.writeObject(retVal, objectClass == null? (objectClass = classForName("java.lang.Object")): objectClass);
                }
                catch(IOException ioe)
                {
                    throw new MarshalException("error marshalling return", ioe);
                }

                return res;
            }

            case 10:
            {
                javax.ejb.EJBObject other;
                try
                {
                    in = req.getMsgInput();
                    // The single argument is another EJB object, which isIdentical compares
                    // against the target.
                    other = (javax.ejb.EJBObject) in.readObject(ejbObjectClass == null? (ejbObjectClass = classForName("javax.ejb.EJBObject")): ejbObjectClass);
                }
                catch(IOException ioe)
                {
                    throw new UnmarshalException("error unmarshalling arguments", ioe);
                }
                catch(ClassNotFoundException cnfe)
                {
                    throw new UnmarshalException("error unmarshalling arguments", cnfe);
                }

                ejbObject = (javax.ejb.EJBObject) target;
                // The result is a primitive boolean, not an object.
                boolean retVal = ejbObject.isIdentical(
                    other
                );
                BasicServerRef.associateTxContext(req, res);

                try
                {
                    // The boolean is written with writeBoolean through a DataOutput cast instead
                    // of writeObject, so the reply holds a raw primitive. This relies on the
                    // MsgOutput instance also implementing DataOutput; otherwise the cast throws
                    // ClassCastException.
                    out = res.getMsgOutput();
                    ((DataOutput) out).writeBoolean(retVal);
                }
                catch(IOException ioe)
                {
                    throw new MarshalException("error marshalling return", ioe);
                }

                return res;
            }

            case 11:
            {
                com.ralnoro.solutions.odcs.client.model.HierarchyID hierarchyId;
                com.ralnoro.solutions.odcs.client.model.ChildParentDTO[] childParents;
                com.ralnoro.solutions.security.dto.SecurityDTO securityDTO;
                try
                {
                    in = req.getMsgInput();
                    // moveMembers reads the same three types in the same order as addMembers in
                    // case 0; the two cases differ only in which bean method they call.
                    hierarchyId = (com.ralnoro.solutions.odcs.client.model.HierarchyID) in.readObject(hierarchyIDClass == null? (hierarchyIDClass = classForName("com.ralnoro.solutions.odcs.client.model.HierarchyID")): hierarchyIDClass);
                    childParents = (com.ralnoro.solutions.odcs.client.model.ChildParentDTO[]) in.readObject(childParentDTOArrayClass == null? (childParentDTOArrayClass = classForName("[Lcom.ralnoro.solutions.odcs.client.model.ChildParentDTO;")): childParentDTOArrayClass);
                    securityDTO = (com.ralnoro.solutions.security.dto.SecurityDTO) in.readObject(securityDTOClass == null? (securityDTOClass = classForName("com.ralnoro.solutions.security.dto.SecurityDTO")): securityDTOClass);
                }
                catch(IOException ioe)
                {
                    throw new UnmarshalException("error unmarshalling arguments", ioe);
                }
                catch(ClassNotFoundException cnfe)
                {
                    throw new UnmarshalException("error unmarshalling arguments", cnfe);
                }

                manager = (HierarchyManager)target;
                // Void call; no return value is written.
                manager.moveMembers(
                    hierarchyId,
                    childParents,
                    securityDTO
                );
                BasicServerRef.associateTxContext(req, res);
                return res;
            }

            case 12:
                // This case has no braces because it declares no locals. It reads no arguments and
                // writes no result: it calls remove on the target and returns the response.
                ejbObject = (javax.ejb.EJBObject) target;
                ejbObject.remove();
                BasicServerRef.associateTxContext(req, res);
                return res;

            case 13:
            {
                com.ralnoro.solutions.odcs.client.model.HierarchyID hierarchyId;
                com.ralnoro.solutions.odcs.client.model.MemberID[] memberIds;
                com.ralnoro.solutions.security.dto.SecurityDTO securityDTO;
                try
                {
                    in = req.getMsgInput();
                    hierarchyId = (com.ralnoro.solutions.odcs.client.model.HierarchyID) in.readObject(hierarchyIDClass == null? (hierarchyIDClass = classForName("com.ralnoro.solutions.odcs.client.model.HierarchyID")): hierarchyIDClass);
                    // The second value is a MemberID array, so the members to remove arrive as one
                    // array rather than one call per member.
                    memberIds = (com.ralnoro.solutions.odcs.client.model.MemberID[]) in.readObject(memberIDArrayClass == null? (memberIDArrayClass = classForName("[Lcom.ralnoro.solutions.odcs.client.model.MemberID;")): memberIDArrayClass);
                    securityDTO = (com.ralnoro.solutions.security.dto.SecurityDTO) in.readObject(securityDTOClass == null? (securityDTOClass = classForName("com.ralnoro.solutions.security.dto.SecurityDTO")): securityDTOClass);
                }
                catch(IOException ioe)
                {
                    throw new UnmarshalException("error unmarshalling arguments", ioe);
                }
                catch(ClassNotFoundException cnfe)
                {
                    throw new UnmarshalException("error unmarshalling arguments", cnfe);
                }

                manager = (HierarchyManager)target;
                // Void call; the response is returned without output.
                manager.removeMembersAndDescendants(
                    hierarchyId,
                    memberIds,
                    securityDTO
                );
                BasicServerRef.associateTxContext(req, res);
                return res;
            }

            case 14:
            {
                com.ralnoro.solutions.odcs.client.model.DimensionID dimensionId;
                com.ralnoro.solutions.odcs.client.model.HierarchyID hierarchyId;
                com.ralnoro.solutions.odcs.client.model.MemberID memberId;
                com.ralnoro.solutions.security.dto.SecurityDTO securityDTO;
                try
                {
                    in = req.getMsgInput();
                    // setDefaultMember takes four values in this order: DimensionID, HierarchyID,
                    // MemberID, SecurityDTO.
                    dimensionId = (com.ralnoro.solutions.odcs.client.model.DimensionID) in.readObject(dimensionIDClass == null? (dimensionIDClass = classForName("com.ralnoro.solutions.odcs.client.model.DimensionID")): dimensionIDClass);
                    hierarchyId = (com.ralnoro.solutions.odcs.client.model.HierarchyID) in.readObject(hierarchyIDClass == null? (hierarchyIDClass = classForName("com.ralnoro.solutions.odcs.client.model.HierarchyID")): hierarchyIDClass);
                    memberId = (com.ralnoro.solutions.odcs.client.model.MemberID) in.readObject(memberIDClass == null? (memberIDClass = classForName("com.ralnoro.solutions.odcs.client.model.MemberID")): memberIDClass);
                    securityDTO = (com.ralnoro.solutions.security.dto.SecurityDTO) in.readObject(securityDTOClass == null? (securityDTOClass = classForName("com.ralnoro.solutions.security.dto.SecurityDTO")): securityDTOClass);
                }
                catch(IOException ioe)
                {
                    throw new UnmarshalException("error unmarshalling arguments", ioe);
                }
                catch(ClassNotFoundException cnfe)
                {
                    throw new UnmarshalException("error unmarshalling arguments", cnfe);
                }

                manager = (HierarchyManager)target;
                // Void call; nothing is marshalled back.
                manager.setDefaultMember(
                    dimensionId,
                    hierarchyId,
                    memberId,
                    securityDTO
                );
                BasicServerRef.associateTxContext(req, res);
                return res;
            }

            case 15:
            {
                com.ralnoro.solutions.odcs.client.model.HierarchyDTO hierarchy;
                com.ralnoro.solutions.odcs.client.UpdateOptions updateOptions;
                com.ralnoro.solutions.security.dto.SecurityDTO securityDTO;
                try
                {
                    in = req.getMsgInput();
                    // updateHierarchy reads no separate ID; the HierarchyDTO comes first, followed
                    // by UpdateOptions and SecurityDTO.
                    hierarchy = (com.ralnoro.solutions.odcs.client.model.HierarchyDTO) in.readObject(hierarchyDTOClass == null? (hierarchyDTOClass = classForName("com.ralnoro.solutions.odcs.client.model.HierarchyDTO")): hierarchyDTOClass);
                    updateOptions = (com.ralnoro.solutions.odcs.client.UpdateOptions) in.readObject(updateOptionsClass == null? (updateOptionsClass = classForName("com.ralnoro.solutions.odcs.client.UpdateOptions")): updateOptionsClass);
                    securityDTO = (com.ralnoro.solutions.security.dto.SecurityDTO) in.readObject(securityDTOClass == null? (securityDTOClass = classForName("com.ralnoro.solutions.security.dto.SecurityDTO")): securityDTOClass);
                }
                catch(IOException ioe)
                {
                    throw new UnmarshalException("error unmarshalling arguments", ioe);
                }
                catch(ClassNotFoundException cnfe)
                {
                    throw new UnmarshalException("error unmarshalling arguments", cnfe);
                }

                manager = (HierarchyManager)target;
                // The updated HierarchyDTO returned by the bean is what gets sent back, not the
                // DTO that was read in.
                com.ralnoro.solutions.odcs.client.model.HierarchyDTO retVal = manager.updateHierarchy(
                    hierarchy,
                    updateOptions,
                    securityDTO
                );
                BasicServerRef.associateTxContext(req, res);

                try
                {
                    out = res.getMsgOutput();
                    // Written against the same cached HierarchyDTO class used for reading this
                    // case's first argument.
                    out.writeObject(retVal, hierarchyDTOClass == null? (hierarchyDTOClass = classForName("com.ralnoro.solutions.odcs.client.model.HierarchyDTO")): hierarchyDTOClass);
                }
                catch(IOException ioe)
                {
                    throw new MarshalException("error marshalling return", ioe);
                }

                return res;
            }

        }

        // Reached only when no case matched. For example, methodIndex 16 or -1 produces the
        // message "Method identifier [16] out of range" or "Method identifier [-1] out of range".
        // A StringBuffer assembles the text.
        throw new UnmarshalException(new StringBuffer().append("Method identifier [").append(methodIndex).append("] out of range").toString());
    }

    /**
     * Resolves a class by name for the lazy cache fields. It converts the checked
     * ClassNotFoundException into NoClassDefFoundError so the call can appear inside the
     * conditional expressions above without its own try block. The result is that a missing class
     * surfaces as an Error rather than as an UnmarshalException.
     */
    static Class classForName(String name)
    {
        try {
            // Uses the single-argument Class.forName, so the lookup goes through the class loader
            // that defined this skeleton class.
            return Class.forName(name);
        }
        catch (ClassNotFoundException e) {
            // Only the message of the original exception is kept; the cause object is not attached
            // to the Error.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * Array-based dispatch: the same sixteen indices and target methods as the stream overload,
     * but the arguments arrive already unpacked in args and the result is returned directly rather
     * than written to a stream. No associateTxContext call or marshalling happens here.
     */
    public Object invoke(
            int methodIndex,
            Object[] args,
            Object target)
            throws Exception
    {
        // As in the stream overload, there is no default branch; an unmatched index falls through
        // to the exception at the end.
        switch(methodIndex)
        {
            // args must hold the values in the same positions the stream version reads them. A
            // wrong element type fails with ClassCastException, and a short array with
            // ArrayIndexOutOfBoundsException. Void methods return null.
            case 0:
                ((HierarchyManager)target).addMembers((com.ralnoro.solutions.odcs.client.model.HierarchyID) args[0], (com.ralnoro.solutions.odcs.client.model.ChildParentDTO[]) args[1], (com.ralnoro.solutions.security.dto.SecurityDTO) args[2]);
                return null;

            case 1:
                // The HierarchyDTO from copyHierarchy is returned as the Object result.
                return ((HierarchyManager)target).copyHierarchy((com.ralnoro.solutions.odcs.client.model.HierarchyID) args[0], (com.ralnoro.solutions.odcs.client.model.HierarchyDTO) args[1], (com.ralnoro.solutions.odcs.client.CopyOptions) args[2], (com.ralnoro.solutions.security.dto.SecurityDTO) args[3]);

            case 2:
                // args[0] through args[5] map to DimensionID, HierarchyDTO, ChildParentDTO array,
                // MemberID, CreateOptions and SecurityDTO.
                return ((HierarchyManager)target).createHierarchy((com.ralnoro.solutions.odcs.client.model.DimensionID) args[0], (com.ralnoro.solutions.odcs.client.model.HierarchyDTO) args[1], (com.ralnoro.solutions.odcs.client.model.ChildParentDTO[]) args[2], (com.ralnoro.solutions.odcs.client.model.MemberID) args[3], (com.ralnoro.solutions.odcs.client.CreateOptions) args[4], (com.ralnoro.solutions.security.dto.SecurityDTO) args[5]);

            case 3:
                ((HierarchyManager)target).deleteHierarchy((com.ralnoro.solutions.odcs.client.model.HierarchyID) args[0], (com.ralnoro.solutions.odcs.client.DeleteOptions) args[1], (com.ralnoro.solutions.security.dto.SecurityDTO) args[2]);
                return null;

            case 4:
                ((HierarchyManager)target).etlDefaultMembers((com.ralnoro.solutions.odcs.client.model.HierarchyID) args[0], (com.ralnoro.solutions.odcs.client.etl.ETLHierarchyDefaultMemberDTO[]) args[1], (com.ralnoro.solutions.security.dto.SecurityDTO) args[2]);
                return null;

            case 5:
                ((HierarchyManager)target).etlHierarchies((com.ralnoro.solutions.odcs.client.model.DimensionID) args[0], (com.ralnoro.solutions.odcs.client.etl.ETLHierarchyDTO[]) args[1], (com.ralnoro.solutions.odcs.client.CreateOptions) args[2], (com.ralnoro.solutions.security.dto.SecurityDTO) args[3]);
                return null;

            case 6:
                ((HierarchyManager)target).etlMembers((com.ralnoro.solutions.odcs.client.model.HierarchyID) args[0], (com.ralnoro.solutions.odcs.client.etl.ETLHierarchyMemberDTO[]) args[1], (com.ralnoro.solutions.odcs.client.CreateOptions) args[2], (com.ralnoro.solutions.security.dto.SecurityDTO) args[3]);
                return null;

            case 7:
                // Cases 7–9 take no arguments, so args is not touched and may be empty.
                return ((javax.ejb.EJBObject) target).getEJBHome();

            case 8:
                return ((javax.ejb.EJBObject) target).getHandle();

            case 9:
                return ((javax.ejb.EJBObject) target).getPrimaryKey();

            case 10:
                // The primitive result of isIdentical is boxed into a Boolean because this
                // overload must return an Object.
                return new Boolean(((javax.ejb.EJBObject) target).isIdentical((javax.ejb.EJBObject) args[0]));

            case 11:
                ((HierarchyManager)target).moveMembers((com.ralnoro.solutions.odcs.client.model.HierarchyID) args[0], (com.ralnoro.solutions.odcs.client.model.ChildParentDTO[]) args[1], (com.ralnoro.solutions.security.dto.SecurityDTO) args[2]);
                return null;

            // remove returns nothing, so this case yields null like the other void methods.
            case 12:
                ((javax.ejb.EJBObject) target).remove();
                return null;

            case 13:
                ((HierarchyManager)target).removeMembersAndDescendants((com.ralnoro.solutions.odcs.client.model.HierarchyID) args[0], (com.ralnoro.solutions.odcs.client.model.MemberID[]) args[1], (com.ralnoro.solutions.security.dto.SecurityDTO) args[2]);
                return null;

            case 14:
                ((HierarchyManager)target).setDefaultMember((com.ralnoro.solutions.odcs.client.model.DimensionID) args[0], (com.ralnoro.solutions.odcs.client.model.HierarchyID) args[1], (com.ralnoro.solutions.odcs.client.model.MemberID) args[2], (com.ralnoro.solutions.security.dto.SecurityDTO) args[3]);
                return null;

            case 15:
                // Both overloads return the updated HierarchyDTO in this case.
                return ((HierarchyManager)target).updateHierarchy((com.ralnoro.solutions.odcs.client.model.HierarchyDTO) args[0], (com.ralnoro.solutions.odcs.client.UpdateOptions) args[1], (com.ralnoro.solutions.security.dto.SecurityDTO) args[2]);

        }

        // Same out-of-range report as the stream overload; for example, index 20 gives "Method
        // identifier [20] out of range".
        throw new UnmarshalException(new StringBuffer().append("Method identifier [").append(methodIndex).append("] out of range").toString());
    }

}
