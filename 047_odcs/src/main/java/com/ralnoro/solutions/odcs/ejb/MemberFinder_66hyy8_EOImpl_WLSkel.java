/*
 * Receives remote calls aimed at a MemberFinder bean object and turns each one into a plain Java
 * call on a target instance. The first invoke reads the arguments for a numeric method index from
 * the request's message input, calls the matching method, then writes the result into the
 * response. The second invoke uses the same index to dispatch from an argument array and returns
 * the result directly. Both switches share one numbering of 23 operations: 18 from MemberFinder
 * and 5 from EJBObject. Static Class fields, filled on first use by loadClass, supply the expected
 * types for every read and write.
 */
package com.ralnoro.solutions.odcs.ejb;

import com.ralnoro.solutions.odcs.client.model.DimensionID;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeID;
import com.ralnoro.solutions.odcs.client.model.HierarchyID;
import com.ralnoro.solutions.odcs.client.model.LocaleID;
import com.ralnoro.solutions.odcs.client.model.Localization;
import com.ralnoro.solutions.odcs.client.model.Locator;
import com.ralnoro.solutions.odcs.client.model.MemberDTO;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.odcs.client.model.MemberIdSet;
import com.ralnoro.solutions.odcs.client.model.MemberPropertyValueDTO;
import com.ralnoro.solutions.odcs.client.model.PropertyID;
import com.ralnoro.solutions.odcs.client.services.MemberFinder;
import com.ralnoro.solutions.security.dto.SecurityDTO;

import javax.ejb.EJBObject;

import weblogic.rmi.internal.Skeleton;
import weblogic.rmi.spi.InboundRequest;
import weblogic.rmi.spi.OutboundResponse;

/**
 * Holds no instance fields; everything either invoke needs comes from its parameters or from the
 * static Class fields below.
 */
public final class MemberFinder_66hyy8_EOImpl_WLSkel extends Skeleton
{
    /**
     * Each field caches the Class that tells the message stream which type to read or write. Every
     * field starts null and is filled the first time a case evaluates its null check, by passing a
     * binary class name to loadClass. Later cases reuse the stored Class without another lookup.
     * The cache is shared by all cases, so the first case to run fills a field such as
     * securityDtoClass and every other case reuses it.
     */
    private static Class ejbHomeClass;
    private static Class localizationArrayClass;
    private static Class hierarchyIdClass;
    /**
     * Class of MemberDTO[], the declared return type written by eleven cases: 1 to 4 and 11 to 17.
     */
    private static Class memberDtoArrayClass;
    /**
     * Class of the two-dimensional MemberPropertyValueDTO array, used only to write the return of
     * case 20.
     */
    private static Class memberPropertyValueDtoMatrixClass;
    /**
     * Used both to read the property value argument of cases 14 to 17 and to write the
     * getPrimaryKey result of case 18.
     */
    private static Class objectClass;
    private static Class timestampClass;
    private static Class localeIdArrayClass;
    private static Class dimensionIdClass;
    private static Class propertyIdClass;
    private static Class handleClass;
    /**
     * Read as the last argument of all 18 MemberFinder cases; the five EJBObject cases never touch
     * it.
     */
    private static Class securityDtoClass;
    private static Class ejbObjectClass;
    private static Class locatorClass;
    private static Class memberIdSetArrayClass;
    /**
     * Serves both directions: it reads the String[] arguments of cases 3, 4 and 5 and writes the
     * String[] results of cases 0, 6 and 9.
     */
    private static Class stringArrayClass;
    /**
     * Expected type of the Integer first argument that cases 2, 4 and 13 read in place of a
     * DimensionID.
     */
    private static Class integerClass;
    /**
     * One-dimensional result type written by cases 5 and 19; case 20 uses the matrix class
     * instead.
     */
    private static Class memberPropertyValueDtoArrayClass;
    private static Class memberIdClass;
    private static Class stringClass;
    private static Class memberIdArrayClass;
    private static Class dimensionTypeIdClass;

    /**
     * Invoke the specified method on the corresponding rmi object.
     *
     * @param methodIndex    Method Identifier which specifies the method to invoke
     * @param request        Inbound request to retrieve the arguments
     * @param response       Outbound response that holds the return value
     * @param targetInstance This is the instance on which the method should be invoked
     */
    public OutboundResponse invoke(int methodIndex, InboundRequest request, OutboundResponse response, Object targetInstance)
            throws Exception
    {
        // The index alone selects the operation. Cases are numbered in alphabetical order of
        // method name, with overloads of one name placed side by side. The second invoke's switch
        // uses the same numbers, so adding, removing or reordering a case here must be matched
        // there, or one index would reach different methods in the two paths.
        switch (methodIndex)
        {
            case 0: // findMemberCodes
                {
                    // Every argument-reading case follows the same steps. It obtains the message
                    // input, reads each argument in the order of the target method's parameters,
                    // calls the target, calls associateTxContext, then writes the result. The
                    // stream is read sequentially, so swapping two readObject calls would hand
                    // values to the wrong parameters or throw a ClassCastException at the cast.
                    weblogic.rmi.spi.MsgInput msgInput;

                    DimensionTypeID modelDimensionTypeID$0;
                    MemberID[] memberIds$1;
                    SecurityDTO securityDTO$2;
                    String[] rtn;
                    try
                    {
                        msgInput = request.getMsgInput();
                        // The conditional loads and stores the DimensionTypeID class on first use
                        // and otherwise returns the cached field. The assignment inside the
                        // condition is what fills the cache.
                        modelDimensionTypeID$0 = (DimensionTypeID) msgInput.readObject(dimensionTypeIdClass == null ? dimensionTypeIdClass = loadClass("com.ralnoro.solutions.odcs.client.model.DimensionTypeID") : dimensionTypeIdClass);
                        // A name that starts with [L and ends with ; is the JVM binary name of an
                        // array type, so this loads MemberID[] rather than MemberID.
                        memberIds$1 = (MemberID[]) msgInput.readObject(memberIdArrayClass == null ? memberIdArrayClass = loadClass("[Lcom.ralnoro.solutions.odcs.client.model.MemberID;") : memberIdArrayClass);
                        securityDTO$2 = (SecurityDTO) msgInput.readObject(securityDtoClass == null ? securityDtoClass = loadClass("com.ralnoro.solutions.security.dto.SecurityDTO") : securityDtoClass);
                    }
                    catch (java.io.IOException ex)
                    {
                        // A stream failure while reading arguments is reported as
                        // UnmarshalException with the original exception attached. The target
                        // method is then never called.
                        throw new java.rmi.UnmarshalException("error unmarshalling arguments", ex);
                    }
                    catch (java.lang.ClassNotFoundException ex)
                    {
                        // This catch can only be reached from the message input calls. loadClass
                        // turns its own ClassNotFoundException into NoClassDefFoundError, an Error
                        // that passes through both catch blocks here.
                        throw new java.rmi.UnmarshalException("error unmarshalling arguments", ex);
                    }

                    // Business methods need the target cast to MemberFinder. Any exception the
                    // target throws leaves invoke at once and skips associateTxContext and the
                    // write below, because this code catches nothing around the call.
                    rtn = ((MemberFinder) targetInstance).findMemberCodes(modelDimensionTypeID$0, memberIds$1, securityDTO$2);
                    // Runs only after the target call returns normally and before anything is
                    // written, which is the same position it holds in every case.
                    weblogic.rmi.internal.BasicServerRef.associateTxContext(request, response);
                    try
                    {
                        // The declared return type String[] is passed along with the value. A
                        // write failure becomes MarshalException after the target method has
                        // already run, and this code does nothing to reverse its effects.
                        response.getMsgOutput().writeObject(rtn, stringArrayClass == null ? stringArrayClass = loadClass("[Ljava.lang.String;") : stringArrayClass);
                    }
                    catch (java.io.IOException ex)
                    {
                        throw new java.rmi.MarshalException("error marshalling return", ex);
                    }

                    // Each break leads to the single return of the response object after the
                    // switch.
                    break;
                }

            case 1: // findMembers
                {
                    weblogic.rmi.spi.MsgInput msgInput;

                    // This is the first of two findMembers overloads. It takes a DimensionID, case
                    // 2 takes an Integer in the same position, and the remaining arguments and the
                    // MemberDTO[] result are the same in both.
                    DimensionID modelDimensionID$0;
                    MemberID[] memberIds$1;
                    Locator memberLocator$2;
                    SecurityDTO securityDTO$3;
                    MemberDTO[] rtn;
                    try
                    {
                        msgInput = request.getMsgInput();
                        modelDimensionID$0 = (DimensionID) msgInput.readObject(dimensionIdClass == null ? dimensionIdClass = loadClass("com.ralnoro.solutions.odcs.client.model.DimensionID") : dimensionIdClass);
                        memberIds$1 = (MemberID[]) msgInput.readObject(memberIdArrayClass == null ? memberIdArrayClass = loadClass("[Lcom.ralnoro.solutions.odcs.client.model.MemberID;") : memberIdArrayClass);
                        // Locator is read third here, after the member ids and before the security
                        // object, matching the parameter order of this overload.
                        memberLocator$2 = (Locator) msgInput.readObject(locatorClass == null ? locatorClass = loadClass("com.ralnoro.solutions.odcs.client.model.Locator") : locatorClass);
                        securityDTO$3 = (SecurityDTO) msgInput.readObject(securityDtoClass == null ? securityDtoClass = loadClass("com.ralnoro.solutions.security.dto.SecurityDTO") : securityDtoClass);
                    }
                    catch (java.io.IOException ex)
                    {
                        throw new java.rmi.UnmarshalException("error unmarshalling arguments", ex);
                    }
                    catch (java.lang.ClassNotFoundException ex)
                    {
                        throw new java.rmi.UnmarshalException("error unmarshalling arguments", ex);
                    }

                    // The declared types of the locals choose the overload at compile time. The
                    // DimensionID local selects this findMembers, so changing a local's type would
                    // send the call to a different overload without any error.
                    rtn = ((MemberFinder) targetInstance).findMembers(modelDimensionID$0, memberIds$1, memberLocator$2, securityDTO$3);
                    weblogic.rmi.internal.BasicServerRef.associateTxContext(request, response);
                    try
                    {
                        // Whichever of the eleven MemberDTO[] cases runs first loads this array
                        // class; the rest reuse it.
                        response.getMsgOutput().writeObject(rtn, memberDtoArrayClass == null ? memberDtoArrayClass = loadClass("[Lcom.ralnoro.solutions.odcs.client.model.MemberDTO;") : memberDtoArrayClass);
                    }
                    catch (java.io.IOException ex)
                    {
                        throw new java.rmi.MarshalException("error marshalling return", ex);
                    }

                    break;
                }

            case 2: // findMembers
                {
                    weblogic.rmi.spi.MsgInput msgInput;

                    // The first argument is a boxed Integer, not an int. If the stream carries
                    // null, the cast succeeds and null reaches the target, because no unboxing
                    // happens in this skeleton.
                    java.lang.Integer modelDimensionPrimaryID$0;
                    MemberID[] memberIds$1;
                    Locator memberLocator$2;
                    SecurityDTO securityDTO$3;
                    MemberDTO[] rtn;
                    try
                    {
                        msgInput = request.getMsgInput();
                        modelDimensionPrimaryID$0 = (java.lang.Integer) msgInput.readObject(integerClass == null ? integerClass = loadClass("java.lang.Integer") : integerClass);
                        memberIds$1 = (MemberID[]) msgInput.readObject(memberIdArrayClass == null ? memberIdArrayClass = loadClass("[Lcom.ralnoro.solutions.odcs.client.model.MemberID;") : memberIdArrayClass);
                        memberLocator$2 = (Locator) msgInput.readObject(locatorClass == null ? locatorClass = loadClass("com.ralnoro.solutions.odcs.client.model.Locator") : locatorClass);
                        securityDTO$3 = (SecurityDTO) msgInput.readObject(securityDtoClass == null ? securityDtoClass = loadClass("com.ralnoro.solutions.security.dto.SecurityDTO") : securityDtoClass);
                    }
                    catch (java.io.IOException ex)
                    {
                        throw new java.rmi.UnmarshalException("error unmarshalling arguments", ex);
                    }
                    catch (java.lang.ClassNotFoundException ex)
                    {
                        throw new java.rmi.UnmarshalException("error unmarshalling arguments", ex);
                    }

                    // The Integer-typed local selects the Integer overload of findMembers rather
                    // than the DimensionID one used in case 1.
                    rtn = ((MemberFinder) targetInstance).findMembers(modelDimensionPrimaryID$0, memberIds$1, memberLocator$2, securityDTO$3);
                    weblogic.rmi.internal.BasicServerRef.associateTxContext(request, response);
                    try
                    {
                        response.getMsgOutput().writeObject(rtn, memberDtoArrayClass == null ? memberDtoArrayClass = loadClass("[Lcom.ralnoro.solutions.odcs.client.model.MemberDTO;") : memberDtoArrayClass);
                    }
                    catch (java.io.IOException ex)
                    {
                        throw new java.rmi.MarshalException("error marshalling return", ex);
                    }

                    break;
                }

            case 3: // findMembersByCode
                {
                    weblogic.rmi.spi.MsgInput msgInput;

                    DimensionID modelDimensionID$0;
                    // Member codes arrive as a String[] in the slot where findMembers takes
                    // MemberID[]; the rest of the argument order matches case 1.
                    String[] memberCodes$1;
                    Locator memberLocator$2;
                    SecurityDTO securityDTO$3;
                    MemberDTO[] rtn;
                    try
                    {
                        msgInput = request.getMsgInput();
                        modelDimensionID$0 = (DimensionID) msgInput.readObject(dimensionIdClass == null ? dimensionIdClass = loadClass("com.ralnoro.solutions.odcs.client.model.DimensionID") : dimensionIdClass);
                        // Reuses stringArrayClass if case 0, 6 or 9 already loaded it to write a
                        // result; the same Class serves both reads and writes.
                        memberCodes$1 = (String[]) msgInput.readObject(stringArrayClass == null ? stringArrayClass = loadClass("[Ljava.lang.String;") : stringArrayClass);
                        memberLocator$2 = (Locator) msgInput.readObject(locatorClass == null ? locatorClass = loadClass("com.ralnoro.solutions.odcs.client.model.Locator") : locatorClass);
                        securityDTO$3 = (SecurityDTO) msgInput.readObject(securityDtoClass == null ? securityDtoClass = loadClass("com.ralnoro.solutions.security.dto.SecurityDTO") : securityDtoClass);
                    }
                    catch (java.io.IOException ex)
                    {
                        throw new java.rmi.UnmarshalException("error unmarshalling arguments", ex);
                    }
                    catch (java.lang.ClassNotFoundException ex)
                    {
                        throw new java.rmi.UnmarshalException("error unmarshalling arguments", ex);
                    }

                    // Dispatches to the DimensionID overload of findMembersByCode; case 4 reaches
                    // the Integer overload with the same trailing arguments.
                    rtn = ((MemberFinder) targetInstance).findMembersByCode(modelDimensionID$0, memberCodes$1, memberLocator$2, securityDTO$3);
                    weblogic.rmi.internal.BasicServerRef.associateTxContext(request, response);
                    try
                    {
                        response.getMsgOutput().writeObject(rtn, memberDtoArrayClass == null ? memberDtoArrayClass = loadClass("[Lcom.ralnoro.solutions.odcs.client.model.MemberDTO;") : memberDtoArrayClass);
                    }
                    catch (java.io.IOException ex)
                    {
                        throw new java.rmi.MarshalException("error marshalling return", ex);
                    }

                    break;
                }

            case 4: // findMembersByCode
                {
                    weblogic.rmi.spi.MsgInput msgInput;

                    // Same layout as case 3 except for the first argument, which is a boxed
                    // Integer read with integerClass.
                    java.lang.Integer modelDimensionPrimaryID$0;
                    String[] memberCodes$1;
                    Locator memberLocator$2;
                    SecurityDTO securityDTO$3;
                    MemberDTO[] rtn;
                    try
                    {
                        msgInput = request.getMsgInput();
                        modelDimensionPrimaryID$0 = (java.lang.Integer) msgInput.readObject(integerClass == null ? integerClass = loadClass("java.lang.Integer") : integerClass);
                        memberCodes$1 = (String[]) msgInput.readObject(stringArrayClass == null ? stringArrayClass = loadClass("[Ljava.lang.String;") : stringArrayClass);
                        memberLocator$2 = (Locator) msgInput.readObject(locatorClass == null ? locatorClass = loadClass("com.ralnoro.solutions.odcs.client.model.Locator") : locatorClass);
                        securityDTO$3 = (SecurityDTO) msgInput.readObject(securityDtoClass == null ? securityDtoClass = loadClass("com.ralnoro.solutions.security.dto.SecurityDTO") : securityDtoClass);
                    }
                    catch (java.io.IOException ex)
                    {
                        throw new java.rmi.UnmarshalException("error unmarshalling arguments", ex);
                    }
                    catch (java.lang.ClassNotFoundException ex)
                    {
                        throw new java.rmi.UnmarshalException("error unmarshalling arguments", ex);
                    }

                    // The Integer local selects the second findMembersByCode overload; a null
                    // first argument is passed through unchanged.
                    rtn = ((MemberFinder) targetInstance).findMembersByCode(modelDimensionPrimaryID$0, memberCodes$1, memberLocator$2, securityDTO$3);
                    weblogic.rmi.internal.BasicServerRef.associateTxContext(request, response);
                    try
                    {
                        response.getMsgOutput().writeObject(rtn, memberDtoArrayClass == null ? memberDtoArrayClass = loadClass("[Lcom.ralnoro.solutions.odcs.client.model.MemberDTO;") : memberDtoArrayClass);
                    }
                    catch (java.io.IOException ex)
                    {
                        throw new java.rmi.MarshalException("error marshalling return", ex);
                    }

                    break;
                }

            case 5: // findPropertyValues
                {
                    weblogic.rmi.spi.MsgInput msgInput;

                    // The first argument is an array of MemberIdSet. The property identifiers that
                    // follow arrive as plain strings, not as PropertyID objects.
                    MemberIdSet[] memberIdSets$0;
                    String[] propertyIDs$1;
                    Locator memberLocator$2;
                    SecurityDTO securityDTO$3;
                    MemberPropertyValueDTO[] rtn;
                    try
                    {
                        msgInput = request.getMsgInput();
                        // Uses the array binary name of MemberIdSet, loaded only by this case.
                        memberIdSets$0 = (MemberIdSet[]) msgInput.readObject(memberIdSetArrayClass == null ? memberIdSetArrayClass = loadClass("[Lcom.ralnoro.solutions.odcs.client.model.MemberIdSet;") : memberIdSetArrayClass);
                        propertyIDs$1 = (String[]) msgInput.readObject(stringArrayClass == null ? stringArrayClass = loadClass("[Ljava.lang.String;") : stringArrayClass);
                        memberLocator$2 = (Locator) msgInput.readObject(locatorClass == null ? locatorClass = loadClass("com.ralnoro.solutions.odcs.client.model.Locator") : locatorClass);
                        securityDTO$3 = (SecurityDTO) msgInput.readObject(securityDtoClass == null ? securityDtoClass = loadClass("com.ralnoro.solutions.security.dto.SecurityDTO") : securityDtoClass);
                    }
                    catch (java.io.IOException ex)
                    {
                        throw new java.rmi.UnmarshalException("error unmarshalling arguments", ex);
                    }
                    catch (java.lang.ClassNotFoundException ex)
                    {
                        throw new java.rmi.UnmarshalException("error unmarshalling arguments", ex);
                    }

                    rtn = ((MemberFinder) targetInstance).findPropertyValues(memberIdSets$0, propertyIDs$1, memberLocator$2, securityDTO$3);
                    weblogic.rmi.internal.BasicServerRef.associateTxContext(request, response);
                    try
                    {
                        // The result is a one-dimensional MemberPropertyValueDTO array, unlike the
                        // matrix that case 20 writes.
                        response.getMsgOutput().writeObject(rtn, memberPropertyValueDtoArrayClass == null ? memberPropertyValueDtoArrayClass = loadClass("[Lcom.ralnoro.solutions.odcs.client.model.MemberPropertyValueDTO;") : memberPropertyValueDtoArrayClass);
                    }
                    catch (java.io.IOException ex)
                    {
                        throw new java.rmi.MarshalException("error marshalling return", ex);
                    }

                    break;
                }

            case 6: // getActiveMemberCodes
                {
                    weblogic.rmi.spi.MsgInput msgInput;

                    DimensionTypeID modelDimensionTypeID$0;
                    // The middle argument is a java.sql.Timestamp read with its own cached class;
                    // this is the only case that reads one.
                    java.sql.Timestamp timestamp$1;
                    SecurityDTO securityDTO$2;
                    String[] rtn;
                    try
                    {
                        msgInput = request.getMsgInput();
                        modelDimensionTypeID$0 = (DimensionTypeID) msgInput.readObject(dimensionTypeIdClass == null ? dimensionTypeIdClass = loadClass("com.ralnoro.solutions.odcs.client.model.DimensionTypeID") : dimensionTypeIdClass);
                        // timestampClass is filled only here, so it stays null until
                        // getActiveMemberCodes is first called through this path.
                        timestamp$1 = (java.sql.Timestamp) msgInput.readObject(timestampClass == null ? timestampClass = loadClass("java.sql.Timestamp") : timestampClass);
                        securityDTO$2 = (SecurityDTO) msgInput.readObject(securityDtoClass == null ? securityDtoClass = loadClass("com.ralnoro.solutions.security.dto.SecurityDTO") : securityDtoClass);
                    }
                    catch (java.io.IOException ex)
                    {
                        throw new java.rmi.UnmarshalException("error unmarshalling arguments", ex);
                    }
                    catch (java.lang.ClassNotFoundException ex)
                    {
                        throw new java.rmi.UnmarshalException("error unmarshalling arguments", ex);
                    }

                    // The three arguments go to the target in the same order they were read from
                    // the stream.
                    rtn = ((MemberFinder) targetInstance).getActiveMemberCodes(modelDimensionTypeID$0, timestamp$1, securityDTO$2);
                    weblogic.rmi.internal.BasicServerRef.associateTxContext(request, response);
                    try
                    {
                        response.getMsgOutput().writeObject(rtn, stringArrayClass == null ? stringArrayClass = loadClass("[Ljava.lang.String;") : stringArrayClass);
                    }
                    catch (java.io.IOException ex)
                    {
                        throw new java.rmi.MarshalException("error marshalling return", ex);
                    }

                    break;
                }

            case 7: // getEJBHome
                {
                    // The EJBObject cases 7, 8 and 18 take no arguments, so they never call
                    // getMsgInput and read nothing from the request.
                    javax.ejb.EJBHome rtn;
                    // Here the target is cast to EJBObject rather than MemberFinder. For every
                    // index to work, the same target must be castable to both types.
                    rtn = ((EJBObject) targetInstance).getEJBHome();
                    weblogic.rmi.internal.BasicServerRef.associateTxContext(request, response);
                    try
                    {
                        // The home object is written with EJBHome as its declared type.
                        response.getMsgOutput().writeObject(rtn, ejbHomeClass == null ? ejbHomeClass = loadClass("javax.ejb.EJBHome") : ejbHomeClass);
                    }
                    catch (java.io.IOException ex)
                    {
                        throw new java.rmi.MarshalException("error marshalling return", ex);
                    }

                    break;
                }

            case 8: // getHandle
                {
                    javax.ejb.Handle rtn;
                    // Like case 7, this case reads nothing and goes straight to the target call.
                    rtn = ((EJBObject) targetInstance).getHandle();
                    weblogic.rmi.internal.BasicServerRef.associateTxContext(request, response);
                    try
                    {
                        // The handle is written with javax.ejb.Handle as its declared type, using
                        // a cache field that only this case fills.
                        response.getMsgOutput().writeObject(rtn, handleClass == null ? handleClass = loadClass("javax.ejb.Handle") : handleClass);
                    }
                    catch (java.io.IOException ex)
                    {
                        throw new java.rmi.MarshalException("error marshalling return", ex);
                    }

                    break;
                }

            case 9: // getHistoricalMemberCodes
                {
                    weblogic.rmi.spi.MsgInput msgInput;

                    // This case reads only two arguments, the shortest list among the MemberFinder
                    // cases: a dimension type and the security object.
                    DimensionTypeID modelDimensionTypeID$0;
                    SecurityDTO securityDTO$1;
                    String[] rtn;
                    try
                    {
                        msgInput = request.getMsgInput();
                        modelDimensionTypeID$0 = (DimensionTypeID) msgInput.readObject(dimensionTypeIdClass == null ? dimensionTypeIdClass = loadClass("com.ralnoro.solutions.odcs.client.model.DimensionTypeID") : dimensionTypeIdClass);
                        securityDTO$1 = (SecurityDTO) msgInput.readObject(securityDtoClass == null ? securityDtoClass = loadClass("com.ralnoro.solutions.security.dto.SecurityDTO") : securityDtoClass);
                    }
                    catch (java.io.IOException ex)
                    {
                        throw new java.rmi.UnmarshalException("error unmarshalling arguments", ex);
                    }
                    catch (java.lang.ClassNotFoundException ex)
                    {
                        throw new java.rmi.UnmarshalException("error unmarshalling arguments", ex);
                    }

                    // There is no Locator or Timestamp here, unlike the other code-returning cases
                    // 0 and 6.
                    rtn = ((MemberFinder) targetInstance).getHistoricalMemberCodes(modelDimensionTypeID$0, securityDTO$1);
                    weblogic.rmi.internal.BasicServerRef.associateTxContext(request, response);
                    try
                    {
                        response.getMsgOutput().writeObject(rtn, stringArrayClass == null ? stringArrayClass = loadClass("[Ljava.lang.String;") : stringArrayClass);
                    }
                    catch (java.io.IOException ex)
                    {
                        throw new java.rmi.MarshalException("error marshalling return", ex);
                    }

                    break;
                }

            case 10: // getLocalizations
                {
                    weblogic.rmi.spi.MsgInput msgInput;

                    DimensionID modelDimensionID$0;
                    // This case reads a single MemberID with memberIdClass, while other cases read
                    // MemberID arrays with memberIdArrayClass.
                    MemberID memberId$1;
                    LocaleID[] locales$2;
                    SecurityDTO securityDTO$3;
                    Localization[] rtn;
                    try
                    {
                        msgInput = request.getMsgInput();
                        modelDimensionID$0 = (DimensionID) msgInput.readObject(dimensionIdClass == null ? dimensionIdClass = loadClass("com.ralnoro.solutions.odcs.client.model.DimensionID") : dimensionIdClass);
                        memberId$1 = (MemberID) msgInput.readObject(memberIdClass == null ? memberIdClass = loadClass("com.ralnoro.solutions.odcs.client.model.MemberID") : memberIdClass);
                        // The list of LocaleID values comes third, between the member id and the
                        // security object.
                        locales$2 = (LocaleID[]) msgInput.readObject(localeIdArrayClass == null ? localeIdArrayClass = loadClass("[Lcom.ralnoro.solutions.odcs.client.model.LocaleID;") : localeIdArrayClass);
                        securityDTO$3 = (SecurityDTO) msgInput.readObject(securityDtoClass == null ? securityDtoClass = loadClass("com.ralnoro.solutions.security.dto.SecurityDTO") : securityDtoClass);
                    }
                    catch (java.io.IOException ex)
                    {
                        throw new java.rmi.UnmarshalException("error unmarshalling arguments", ex);
                    }
                    catch (java.lang.ClassNotFoundException ex)
                    {
                        throw new java.rmi.UnmarshalException("error unmarshalling arguments", ex);
                    }

                    rtn = ((MemberFinder) targetInstance).getLocalizations(modelDimensionID$0, memberId$1, locales$2, securityDTO$3);
                    weblogic.rmi.internal.BasicServerRef.associateTxContext(request, response);
                    try
                    {
                        // Writes a Localization array, the only case that returns this type.
                        response.getMsgOutput().writeObject(rtn, localizationArrayClass == null ? localizationArrayClass = loadClass("[Lcom.ralnoro.solutions.odcs.client.model.Localization;") : localizationArrayClass);
                    }
                    catch (java.io.IOException ex)
                    {
                        throw new java.rmi.MarshalException("error marshalling return", ex);
                    }

                    break;
                }

            case 11: // getMembers
                {
                    weblogic.rmi.spi.MsgInput msgInput;

                    // The three getMembers overloads differ only in their first argument:
                    // DimensionID here, HierarchyID in case 12 and Integer in case 13. Each then
                    // reads a Locator and the security object.
                    DimensionID modelDimensionID$0;
                    Locator memberLocator$1;
                    SecurityDTO securityDTO$2;
                    MemberDTO[] rtn;
                    try
                    {
                        msgInput = request.getMsgInput();
                        modelDimensionID$0 = (DimensionID) msgInput.readObject(dimensionIdClass == null ? dimensionIdClass = loadClass("com.ralnoro.solutions.odcs.client.model.DimensionID") : dimensionIdClass);
                        memberLocator$1 = (Locator) msgInput.readObject(locatorClass == null ? locatorClass = loadClass("com.ralnoro.solutions.odcs.client.model.Locator") : locatorClass);
                        securityDTO$2 = (SecurityDTO) msgInput.readObject(securityDtoClass == null ? securityDtoClass = loadClass("com.ralnoro.solutions.security.dto.SecurityDTO") : securityDtoClass);
                    }
                    catch (java.io.IOException ex)
                    {
                        throw new java.rmi.UnmarshalException("error unmarshalling arguments", ex);
                    }
                    catch (java.lang.ClassNotFoundException ex)
                    {
                        throw new java.rmi.UnmarshalException("error unmarshalling arguments", ex);
                    }

                    // The DimensionID local selects the first getMembers overload.
                    rtn = ((MemberFinder) targetInstance).getMembers(modelDimensionID$0, memberLocator$1, securityDTO$2);
                    weblogic.rmi.internal.BasicServerRef.associateTxContext(request, response);
                    try
                    {
                        response.getMsgOutput().writeObject(rtn, memberDtoArrayClass == null ? memberDtoArrayClass = loadClass("[Lcom.ralnoro.solutions.odcs.client.model.MemberDTO;") : memberDtoArrayClass);
                    }
                    catch (java.io.IOException ex)
                    {
                        throw new java.rmi.MarshalException("error marshalling return", ex);
                    }

                    break;
                }

            case 12: // getMembers
                {
                    weblogic.rmi.spi.MsgInput msgInput;

                    HierarchyID hierarchyId$0;
                    Locator memberLocator$1;
                    SecurityDTO securityDTO$2;
                    MemberDTO[] rtn;
                    try
                    {
                        msgInput = request.getMsgInput();
                        // hierarchyIdClass is shared with cases 16 and 17, which also start with a
                        // HierarchyID.
                        hierarchyId$0 = (HierarchyID) msgInput.readObject(hierarchyIdClass == null ? hierarchyIdClass = loadClass("com.ralnoro.solutions.odcs.client.model.HierarchyID") : hierarchyIdClass);
                        memberLocator$1 = (Locator) msgInput.readObject(locatorClass == null ? locatorClass = loadClass("com.ralnoro.solutions.odcs.client.model.Locator") : locatorClass);
                        securityDTO$2 = (SecurityDTO) msgInput.readObject(securityDtoClass == null ? securityDtoClass = loadClass("com.ralnoro.solutions.security.dto.SecurityDTO") : securityDtoClass);
                    }
                    catch (java.io.IOException ex)
                    {
                        throw new java.rmi.UnmarshalException("error unmarshalling arguments", ex);
                    }
                    catch (java.lang.ClassNotFoundException ex)
                    {
                        throw new java.rmi.UnmarshalException("error unmarshalling arguments", ex);
                    }

                    // The HierarchyID local selects the hierarchy overload of getMembers.
                    rtn = ((MemberFinder) targetInstance).getMembers(hierarchyId$0, memberLocator$1, securityDTO$2);
                    weblogic.rmi.internal.BasicServerRef.associateTxContext(request, response);
                    try
                    {
                        response.getMsgOutput().writeObject(rtn, memberDtoArrayClass == null ? memberDtoArrayClass = loadClass("[Lcom.ralnoro.solutions.odcs.client.model.MemberDTO;") : memberDtoArrayClass);
                    }
                    catch (java.io.IOException ex)
                    {
                        throw new java.rmi.MarshalException("error marshalling return", ex);
                    }

                    break;
                }

            case 13: // getMembers
                {
                    weblogic.rmi.spi.MsgInput msgInput;

                    java.lang.Integer modelDimensionPrimaryID$0;
                    Locator memberLocator$1;
                    SecurityDTO securityDTO$2;
                    MemberDTO[] rtn;
                    try
                    {
                        msgInput = request.getMsgInput();
                        // This is the third Integer-keyed case, after cases 2 and 4; all three
                        // share integerClass.
                        modelDimensionPrimaryID$0 = (java.lang.Integer) msgInput.readObject(integerClass == null ? integerClass = loadClass("java.lang.Integer") : integerClass);
                        memberLocator$1 = (Locator) msgInput.readObject(locatorClass == null ? locatorClass = loadClass("com.ralnoro.solutions.odcs.client.model.Locator") : locatorClass);
                        securityDTO$2 = (SecurityDTO) msgInput.readObject(securityDtoClass == null ? securityDtoClass = loadClass("com.ralnoro.solutions.security.dto.SecurityDTO") : securityDtoClass);
                    }
                    catch (java.io.IOException ex)
                    {
                        throw new java.rmi.UnmarshalException("error unmarshalling arguments", ex);
                    }
                    catch (java.lang.ClassNotFoundException ex)
                    {
                        throw new java.rmi.UnmarshalException("error unmarshalling arguments", ex);
                    }

                    // The Integer local selects the Integer overload of getMembers; the result
                    // type is still MemberDTO[].
                    rtn = ((MemberFinder) targetInstance).getMembers(modelDimensionPrimaryID$0, memberLocator$1, securityDTO$2);
                    weblogic.rmi.internal.BasicServerRef.associateTxContext(request, response);
                    try
                    {
                        response.getMsgOutput().writeObject(rtn, memberDtoArrayClass == null ? memberDtoArrayClass = loadClass("[Lcom.ralnoro.solutions.odcs.client.model.MemberDTO;") : memberDtoArrayClass);
                    }
                    catch (java.io.IOException ex)
                    {
                        throw new java.rmi.MarshalException("error marshalling return", ex);
                    }

                    break;
                }

            case 14: // getMembersWithProperty
                {
                    weblogic.rmi.spi.MsgInput msgInput;

                    DimensionID modelDimensionID$0;
                    PropertyID modelPropertyID$1;
                    // Cases 14 to 17 cover the four combinations of a DimensionID or HierarchyID
                    // first argument with a property given as a PropertyID or a String code. The
                    // value argument is always read as Object.
                    Object value$2;
                    Locator memberLocator$3;
                    SecurityDTO securityDTO$4;
                    MemberDTO[] rtn;
                    try
                    {
                        msgInput = request.getMsgInput();
                        modelDimensionID$0 = (DimensionID) msgInput.readObject(dimensionIdClass == null ? dimensionIdClass = loadClass("com.ralnoro.solutions.odcs.client.model.DimensionID") : dimensionIdClass);
                        modelPropertyID$1 = (PropertyID) msgInput.readObject(propertyIdClass == null ? propertyIdClass = loadClass("com.ralnoro.solutions.odcs.client.model.PropertyID") : propertyIdClass);
                        // Object is the expected type, so the value's concrete class is whatever
                        // the stream holds. It reaches the target with no narrower cast.
                        value$2 = (Object) msgInput.readObject(objectClass == null ? objectClass = loadClass("java.lang.Object") : objectClass);
                        memberLocator$3 = (Locator) msgInput.readObject(locatorClass == null ? locatorClass = loadClass("com.ralnoro.solutions.odcs.client.model.Locator") : locatorClass);
                        securityDTO$4 = (SecurityDTO) msgInput.readObject(securityDtoClass == null ? securityDtoClass = loadClass("com.ralnoro.solutions.security.dto.SecurityDTO") : securityDtoClass);
                    }
                    catch (java.io.IOException ex)
                    {
                        throw new java.rmi.UnmarshalException("error unmarshalling arguments", ex);
                    }
                    catch (java.lang.ClassNotFoundException ex)
                    {
                        throw new java.rmi.UnmarshalException("error unmarshalling arguments", ex);
                    }

                    // Five arguments, the longest list in this skeleton, passed in stream order to
                    // the DimensionID and PropertyID overload.
                    rtn = ((MemberFinder) targetInstance).getMembersWithProperty(modelDimensionID$0, modelPropertyID$1, value$2, memberLocator$3, securityDTO$4);
                    weblogic.rmi.internal.BasicServerRef.associateTxContext(request, response);
                    try
                    {
                        response.getMsgOutput().writeObject(rtn, memberDtoArrayClass == null ? memberDtoArrayClass = loadClass("[Lcom.ralnoro.solutions.odcs.client.model.MemberDTO;") : memberDtoArrayClass);
                    }
                    catch (java.io.IOException ex)
                    {
                        throw new java.rmi.MarshalException("error marshalling return", ex);
                    }

                    break;
                }

            case 15: // getMembersWithProperty
                {
                    weblogic.rmi.spi.MsgInput msgInput;

                    DimensionID modelDimensionID$0;
                    // A String property code takes the place of case 14's PropertyID; the
                    // surrounding arguments are unchanged.
                    String propertyPropertyCode$1;
                    Object value$2;
                    Locator memberLocator$3;
                    SecurityDTO securityDTO$4;
                    MemberDTO[] rtn;
                    try
                    {
                        msgInput = request.getMsgInput();
                        modelDimensionID$0 = (DimensionID) msgInput.readObject(dimensionIdClass == null ? dimensionIdClass = loadClass("com.ralnoro.solutions.odcs.client.model.DimensionID") : dimensionIdClass);
                        // stringClass is used only by cases 15 and 17 for this single-string
                        // argument. It is separate from stringArrayClass.
                        propertyPropertyCode$1 = (String) msgInput.readObject(stringClass == null ? stringClass = loadClass("java.lang.String") : stringClass);
                        value$2 = (Object) msgInput.readObject(objectClass == null ? objectClass = loadClass("java.lang.Object") : objectClass);
                        memberLocator$3 = (Locator) msgInput.readObject(locatorClass == null ? locatorClass = loadClass("com.ralnoro.solutions.odcs.client.model.Locator") : locatorClass);
                        securityDTO$4 = (SecurityDTO) msgInput.readObject(securityDtoClass == null ? securityDtoClass = loadClass("com.ralnoro.solutions.security.dto.SecurityDTO") : securityDtoClass);
                    }
                    catch (java.io.IOException ex)
                    {
                        throw new java.rmi.UnmarshalException("error unmarshalling arguments", ex);
                    }
                    catch (java.lang.ClassNotFoundException ex)
                    {
                        throw new java.rmi.UnmarshalException("error unmarshalling arguments", ex);
                    }

                    // The String local selects the DimensionID and String-code overload of
                    // getMembersWithProperty.
                    rtn = ((MemberFinder) targetInstance).getMembersWithProperty(modelDimensionID$0, propertyPropertyCode$1, value$2, memberLocator$3, securityDTO$4);
                    weblogic.rmi.internal.BasicServerRef.associateTxContext(request, response);
                    try
                    {
                        response.getMsgOutput().writeObject(rtn, memberDtoArrayClass == null ? memberDtoArrayClass = loadClass("[Lcom.ralnoro.solutions.odcs.client.model.MemberDTO;") : memberDtoArrayClass);
                    }
                    catch (java.io.IOException ex)
                    {
                        throw new java.rmi.MarshalException("error marshalling return", ex);
                    }

                    break;
                }

            case 16: // getMembersWithProperty
                {
                    weblogic.rmi.spi.MsgInput msgInput;

                    // Same layout as case 14 except that the first argument is a HierarchyID.
                    HierarchyID hierarchyId$0;
                    PropertyID modelPropertyID$1;
                    Object value$2;
                    Locator memberLocator$3;
                    SecurityDTO securityDTO$4;
                    MemberDTO[] rtn;
                    try
                    {
                        msgInput = request.getMsgInput();
                        hierarchyId$0 = (HierarchyID) msgInput.readObject(hierarchyIdClass == null ? hierarchyIdClass = loadClass("com.ralnoro.solutions.odcs.client.model.HierarchyID") : hierarchyIdClass);
                        modelPropertyID$1 = (PropertyID) msgInput.readObject(propertyIdClass == null ? propertyIdClass = loadClass("com.ralnoro.solutions.odcs.client.model.PropertyID") : propertyIdClass);
                        value$2 = (Object) msgInput.readObject(objectClass == null ? objectClass = loadClass("java.lang.Object") : objectClass);
                        memberLocator$3 = (Locator) msgInput.readObject(locatorClass == null ? locatorClass = loadClass("com.ralnoro.solutions.odcs.client.model.Locator") : locatorClass);
                        securityDTO$4 = (SecurityDTO) msgInput.readObject(securityDtoClass == null ? securityDtoClass = loadClass("com.ralnoro.solutions.security.dto.SecurityDTO") : securityDtoClass);
                    }
                    catch (java.io.IOException ex)
                    {
                        throw new java.rmi.UnmarshalException("error unmarshalling arguments", ex);
                    }
                    catch (java.lang.ClassNotFoundException ex)
                    {
                        throw new java.rmi.UnmarshalException("error unmarshalling arguments", ex);
                    }

                    // Dispatches to the HierarchyID and PropertyID overload.
                    rtn = ((MemberFinder) targetInstance).getMembersWithProperty(hierarchyId$0, modelPropertyID$1, value$2, memberLocator$3, securityDTO$4);
                    weblogic.rmi.internal.BasicServerRef.associateTxContext(request, response);
                    try
                    {
                        response.getMsgOutput().writeObject(rtn, memberDtoArrayClass == null ? memberDtoArrayClass = loadClass("[Lcom.ralnoro.solutions.odcs.client.model.MemberDTO;") : memberDtoArrayClass);
                    }
                    catch (java.io.IOException ex)
                    {
                        throw new java.rmi.MarshalException("error marshalling return", ex);
                    }

                    break;
                }

            case 17: // getMembersWithProperty
                {
                    weblogic.rmi.spi.MsgInput msgInput;

                    HierarchyID hierarchyId$0;
                    // Combines the HierarchyID first argument of case 16 with the String property
                    // code of case 15.
                    String propertyPropertyCode$1;
                    Object value$2;
                    Locator memberLocator$3;
                    SecurityDTO securityDTO$4;
                    MemberDTO[] rtn;
                    try
                    {
                        msgInput = request.getMsgInput();
                        hierarchyId$0 = (HierarchyID) msgInput.readObject(hierarchyIdClass == null ? hierarchyIdClass = loadClass("com.ralnoro.solutions.odcs.client.model.HierarchyID") : hierarchyIdClass);
                        propertyPropertyCode$1 = (String) msgInput.readObject(stringClass == null ? stringClass = loadClass("java.lang.String") : stringClass);
                        value$2 = (Object) msgInput.readObject(objectClass == null ? objectClass = loadClass("java.lang.Object") : objectClass);
                        memberLocator$3 = (Locator) msgInput.readObject(locatorClass == null ? locatorClass = loadClass("com.ralnoro.solutions.odcs.client.model.Locator") : locatorClass);
                        securityDTO$4 = (SecurityDTO) msgInput.readObject(securityDtoClass == null ? securityDtoClass = loadClass("com.ralnoro.solutions.security.dto.SecurityDTO") : securityDtoClass);
                    }
                    catch (java.io.IOException ex)
                    {
                        throw new java.rmi.UnmarshalException("error unmarshalling arguments", ex);
                    }
                    catch (java.lang.ClassNotFoundException ex)
                    {
                        throw new java.rmi.UnmarshalException("error unmarshalling arguments", ex);
                    }

                    // Dispatches to the HierarchyID and String-code overload, the last of the
                    // four.
                    rtn = ((MemberFinder) targetInstance).getMembersWithProperty(hierarchyId$0, propertyPropertyCode$1, value$2, memberLocator$3, securityDTO$4);
                    weblogic.rmi.internal.BasicServerRef.associateTxContext(request, response);
                    try
                    {
                        response.getMsgOutput().writeObject(rtn, memberDtoArrayClass == null ? memberDtoArrayClass = loadClass("[Lcom.ralnoro.solutions.odcs.client.model.MemberDTO;") : memberDtoArrayClass);
                    }
                    catch (java.io.IOException ex)
                    {
                        throw new java.rmi.MarshalException("error marshalling return", ex);
                    }

                    break;
                }

            case 18: // getPrimaryKey
                {
                    Object rtn;
                    // No arguments are read; the key comes straight from the EJBObject view of the
                    // target.
                    rtn = ((EJBObject) targetInstance).getPrimaryKey();
                    weblogic.rmi.internal.BasicServerRef.associateTxContext(request, response);
                    try
                    {
                        // The key is written with Object as its declared type, reusing objectClass
                        // if cases 14 to 17 already loaded it for reading.
                        response.getMsgOutput().writeObject(rtn, objectClass == null ? objectClass = loadClass("java.lang.Object") : objectClass);
                    }
                    catch (java.io.IOException ex)
                    {
                        throw new java.rmi.MarshalException("error marshalling return", ex);
                    }

                    break;
                }

            case 19: // getPropertyValues
                {
                    weblogic.rmi.spi.MsgInput msgInput;

                    // This getPropertyValues overload takes only a dimension, a Locator and the
                    // security object.
                    DimensionID modelDimensionID$0;
                    Locator memberLocator$1;
                    SecurityDTO securityDTO$2;
                    MemberPropertyValueDTO[] rtn;
                    try
                    {
                        msgInput = request.getMsgInput();
                        modelDimensionID$0 = (DimensionID) msgInput.readObject(dimensionIdClass == null ? dimensionIdClass = loadClass("com.ralnoro.solutions.odcs.client.model.DimensionID") : dimensionIdClass);
                        memberLocator$1 = (Locator) msgInput.readObject(locatorClass == null ? locatorClass = loadClass("com.ralnoro.solutions.odcs.client.model.Locator") : locatorClass);
                        securityDTO$2 = (SecurityDTO) msgInput.readObject(securityDtoClass == null ? securityDtoClass = loadClass("com.ralnoro.solutions.security.dto.SecurityDTO") : securityDtoClass);
                    }
                    catch (java.io.IOException ex)
                    {
                        throw new java.rmi.UnmarshalException("error unmarshalling arguments", ex);
                    }
                    catch (java.lang.ClassNotFoundException ex)
                    {
                        throw new java.rmi.UnmarshalException("error unmarshalling arguments", ex);
                    }

                    // The three-argument call resolves to the getPropertyValues overload without
                    // member ids.
                    rtn = ((MemberFinder) targetInstance).getPropertyValues(modelDimensionID$0, memberLocator$1, securityDTO$2);
                    weblogic.rmi.internal.BasicServerRef.associateTxContext(request, response);
                    try
                    {
                        // Writes a one-dimensional array of MemberPropertyValueDTO.
                        response.getMsgOutput().writeObject(rtn, memberPropertyValueDtoArrayClass == null ? memberPropertyValueDtoArrayClass = loadClass("[Lcom.ralnoro.solutions.odcs.client.model.MemberPropertyValueDTO;") : memberPropertyValueDtoArrayClass);
                    }
                    catch (java.io.IOException ex)
                    {
                        throw new java.rmi.MarshalException("error marshalling return", ex);
                    }

                    break;
                }

            case 20: // getPropertyValues
                {
                    weblogic.rmi.spi.MsgInput msgInput;

                    DimensionID modelDimensionID$0;
                    // Despite its singular name, this local holds a MemberID array and is read
                    // with memberIdArrayClass.
                    MemberID[] memberId$1;
                    Locator memberLocator$2;
                    SecurityDTO securityDTO$3;
                    // Compared with case 19, the extra member id array changes the result to a
                    // two-dimensional array.
                    MemberPropertyValueDTO[][] rtn;
                    try
                    {
                        msgInput = request.getMsgInput();
                        modelDimensionID$0 = (DimensionID) msgInput.readObject(dimensionIdClass == null ? dimensionIdClass = loadClass("com.ralnoro.solutions.odcs.client.model.DimensionID") : dimensionIdClass);
                        memberId$1 = (MemberID[]) msgInput.readObject(memberIdArrayClass == null ? memberIdArrayClass = loadClass("[Lcom.ralnoro.solutions.odcs.client.model.MemberID;") : memberIdArrayClass);
                        memberLocator$2 = (Locator) msgInput.readObject(locatorClass == null ? locatorClass = loadClass("com.ralnoro.solutions.odcs.client.model.Locator") : locatorClass);
                        securityDTO$3 = (SecurityDTO) msgInput.readObject(securityDtoClass == null ? securityDtoClass = loadClass("com.ralnoro.solutions.security.dto.SecurityDTO") : securityDtoClass);
                    }
                    catch (java.io.IOException ex)
                    {
                        throw new java.rmi.UnmarshalException("error unmarshalling arguments", ex);
                    }
                    catch (java.lang.ClassNotFoundException ex)
                    {
                        throw new java.rmi.UnmarshalException("error unmarshalling arguments", ex);
                    }

                    // Four arguments select the getPropertyValues overload that returns a
                    // MemberPropertyValueDTO matrix.
                    rtn = ((MemberFinder) targetInstance).getPropertyValues(modelDimensionID$0, memberId$1, memberLocator$2, securityDTO$3);
                    weblogic.rmi.internal.BasicServerRef.associateTxContext(request, response);
                    try
                    {
                        // The binary name begins with [[L, which denotes a two-dimensional array
                        // of MemberPropertyValueDTO.
                        response.getMsgOutput().writeObject(rtn, memberPropertyValueDtoMatrixClass == null ? memberPropertyValueDtoMatrixClass = loadClass("[[Lcom.ralnoro.solutions.odcs.client.model.MemberPropertyValueDTO;") : memberPropertyValueDtoMatrixClass);
                    }
                    catch (java.io.IOException ex)
                    {
                        throw new java.rmi.MarshalException("error marshalling return", ex);
                    }

                    break;
                }

            case 21: // isIdentical
                {
                    weblogic.rmi.spi.MsgInput msgInput;

                    // The single argument is another EJB object, read with javax.ejb.EJBObject as
                    // its expected type.
                    EJBObject arg$0;
                    try
                    {
                        msgInput = request.getMsgInput();
                        arg$0 = (EJBObject) msgInput.readObject(ejbObjectClass == null ? ejbObjectClass = loadClass("javax.ejb.EJBObject") : ejbObjectClass);
                    }
                    catch (java.io.IOException ex)
                    {
                        throw new java.rmi.UnmarshalException("error unmarshalling arguments", ex);
                    }
                    catch (java.lang.ClassNotFoundException ex)
                    {
                        throw new java.rmi.UnmarshalException("error unmarshalling arguments", ex);
                    }

                    // isIdentical returns a primitive boolean, so it is held in a local declared
                    // at the call instead of a reference type.
                    boolean rtn = ((EJBObject) targetInstance).isIdentical(arg$0);
                    weblogic.rmi.internal.BasicServerRef.associateTxContext(request, response);
                    try
                    {
                        // writeBoolean writes a primitive, so no Class is passed and no cache
                        // field is involved.
                        response.getMsgOutput().writeBoolean(rtn);
                    }
                    catch (java.io.IOException ex)
                    {
                        throw new java.rmi.MarshalException("error marshalling return", ex);
                    }

                    break;
                }

            case 22: // remove
                {
                    ((EJBObject) targetInstance).remove();
                    // remove returns nothing, so associateTxContext is the last step and nothing
                    // is written to the message output in this case.
                    weblogic.rmi.internal.BasicServerRef.associateTxContext(request, response);
                    break;
                }

            default:
                // Any index outside 0 to 22, negative values included, ends here before any
                // argument is read. For index 23 the message reads "Method identifier [23] out of
                // range".
                throw new java.rmi.UnmarshalException("Method identifier [" + methodIndex + "] out of range");
        }

        // Returns the same response object that was passed in. It now holds the written result, or
        // no output for remove.
        return response;
    }

    /**
     * Resolves a binary class name with Class.forName, which uses the class loader that defined
     * this skeleton class. It is called only from the conditional expressions that fill the static
     * Class fields.
     */
    static java.lang.Class loadClass(String className)
    {
        try
        {
            return Class.forName(className);
        }
        catch (java.lang.ClassNotFoundException cnde)
        {
            // A missing class becomes NoClassDefFoundError carrying only the message text, so the
            // ClassNotFoundException itself is not attached as a cause. Because this is an Error,
            // it also escapes the UnmarshalException and MarshalException handlers in the cases.
            throw new java.lang.NoClassDefFoundError(cnde.getMessage());
        }
    }

    /**
     * Invoke the specified methodIndex on the targetObject using the arguments.
     *
     * @param methodIndex     index of the method.
     * @param params          arguments.
     * @param targetInstance  target Object.
     */
    public Object invoke(int methodIndex, Object[] params, Object targetInstance) throws Exception
    {
        // Dispatches from an argument array with the same numbering as the stream-based invoke.
        // Each case casts params by position, so a short array throws
        // ArrayIndexOutOfBoundsException and a wrong element type throws ClassCastException. This
        // path marshals nothing and never calls associateTxContext.
        switch (methodIndex)
        {
            case 0: // findMemberCodes
                // params must hold the dimension type, the member ids and the security object at
                // positions 0, 1 and 2.
                return ((MemberFinder) targetInstance).findMemberCodes(((DimensionTypeID) params[0]), ((MemberID[]) params[1]), ((SecurityDTO) params[2]));

            case 1: // findMembers
                return ((MemberFinder) targetInstance).findMembers(((DimensionID) params[0]), ((MemberID[]) params[1]), ((Locator) params[2]), ((SecurityDTO) params[3]));

            case 2: // findMembers
                // The Integer cast on params[0] selects the same Integer overload as case 2 of the
                // stream-based invoke.
                return ((MemberFinder) targetInstance).findMembers(((java.lang.Integer) params[0]), ((MemberID[]) params[1]), ((Locator) params[2]), ((SecurityDTO) params[3]));

            case 3: // findMembersByCode
                return ((MemberFinder) targetInstance).findMembersByCode(((DimensionID) params[0]), ((String[]) params[1]), ((Locator) params[2]), ((SecurityDTO) params[3]));

            case 4: // findMembersByCode
                // The Integer at position 0 picks the Integer overload of findMembersByCode,
                // mirroring case 4 above.
                return ((MemberFinder) targetInstance).findMembersByCode(((java.lang.Integer) params[0]), ((String[]) params[1]), ((Locator) params[2]), ((SecurityDTO) params[3]));

            case 5: // findPropertyValues
                return ((MemberFinder) targetInstance).findPropertyValues(((MemberIdSet[]) params[0]), ((String[]) params[1]), ((Locator) params[2]), ((SecurityDTO) params[3]));

            case 6: // getActiveMemberCodes
                return ((MemberFinder) targetInstance).getActiveMemberCodes(((DimensionTypeID) params[0]), ((java.sql.Timestamp) params[1]), ((SecurityDTO) params[2]));

            case 7: // getEJBHome
                // The EJBObject cases 7, 8 and 18 read nothing from params, so params may be null
                // or empty for these indexes.
                return ((EJBObject) targetInstance).getEJBHome();

            case 8: // getHandle
                return ((EJBObject) targetInstance).getHandle();

            case 9: // getHistoricalMemberCodes
                return ((MemberFinder) targetInstance).getHistoricalMemberCodes(((DimensionTypeID) params[0]), ((SecurityDTO) params[1]));

            case 10: // getLocalizations
                return ((MemberFinder) targetInstance).getLocalizations(((DimensionID) params[0]), ((MemberID) params[1]), ((LocaleID[]) params[2]), ((SecurityDTO) params[3]));

            case 11: // getMembers
                return ((MemberFinder) targetInstance).getMembers(((DimensionID) params[0]), ((Locator) params[1]), ((SecurityDTO) params[2]));

            case 12: // getMembers
                return ((MemberFinder) targetInstance).getMembers(((HierarchyID) params[0]), ((Locator) params[1]), ((SecurityDTO) params[2]));

            case 13: // getMembers
                return ((MemberFinder) targetInstance).getMembers(((java.lang.Integer) params[0]), ((Locator) params[1]), ((SecurityDTO) params[2]));

            case 14: // getMembersWithProperty
                return ((MemberFinder) targetInstance).getMembersWithProperty(((DimensionID) params[0]), ((PropertyID) params[1]), ((Object) params[2]), ((Locator) params[3]), ((SecurityDTO) params[4]));

            case 15: // getMembersWithProperty
                return ((MemberFinder) targetInstance).getMembersWithProperty(((DimensionID) params[0]), ((String) params[1]), ((Object) params[2]), ((Locator) params[3]), ((SecurityDTO) params[4]));

            case 16: // getMembersWithProperty
                return ((MemberFinder) targetInstance).getMembersWithProperty(((HierarchyID) params[0]), ((PropertyID) params[1]), ((Object) params[2]), ((Locator) params[3]), ((SecurityDTO) params[4]));

            case 17: // getMembersWithProperty
                return ((MemberFinder) targetInstance).getMembersWithProperty(((HierarchyID) params[0]), ((String) params[1]), ((Object) params[2]), ((Locator) params[3]), ((SecurityDTO) params[4]));

            case 18: // getPrimaryKey
                // The primary key is returned as it comes back, with no Class or marshalling step.
                return ((EJBObject) targetInstance).getPrimaryKey();

            case 19: // getPropertyValues
                return ((MemberFinder) targetInstance).getPropertyValues(((DimensionID) params[0]), ((Locator) params[1]), ((SecurityDTO) params[2]));

            case 20: // getPropertyValues
                // Returns the two-dimensional array as an Object; the caller must cast it back to
                // MemberPropertyValueDTO[][].
                return ((MemberFinder) targetInstance).getPropertyValues(((DimensionID) params[0]), ((MemberID[]) params[1]), ((Locator) params[2]), ((SecurityDTO) params[3]));

            case 21: // isIdentical
                // The primitive result is boxed into a Boolean because this method returns Object,
                // while the stream-based path writes the primitive.
                return new Boolean(((EJBObject) targetInstance).isIdentical(((EJBObject) params[0])));

            case 22: // remove
                ((EJBObject) targetInstance).remove();
                // remove has no result, so this path returns null; the stream-based path instead
                // returns the response object.
                return null;

            default:
                // Uses the same UnmarshalException and message as the stream-based invoke, so both
                // paths reject an unknown index the same way.
                throw new java.rmi.UnmarshalException("Method identifier [" + methodIndex + "] out of range");
        }
    }
}
