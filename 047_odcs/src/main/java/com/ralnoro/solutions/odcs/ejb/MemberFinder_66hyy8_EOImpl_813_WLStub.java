/*
 * A client-side proxy for a remote member-lookup service: each public method packs its arguments
 * into an Object array in declared order and sends them through a RemoteReference, then casts
 * whatever comes back to the declared return type. Every call is matched to a
 * RuntimeMethodDescriptor and a java.lang.reflect.Method, both held in static fields that
 * ensureInitialized fills once, under a class lock, from the interfaces the StubInfo reports. The
 * constructor runs that initialization before any instance can make a call, so all instances share
 * one descriptor table. Error, RuntimeException and RemoteException from the remote side pass
 * through unchanged, and any other Throwable is wrapped in a RemoteRuntimeException.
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
import com.ralnoro.solutions.odcs.client.services.ejb.MemberFinder;
import com.ralnoro.solutions.security.dto.SecurityDTO;

import java.lang.reflect.Method;
import java.rmi.RemoteException;
import java.sql.Timestamp;

import javax.ejb.EJBHome;
import javax.ejb.EJBObject;
import javax.ejb.Handle;
import javax.ejb.RemoveException;

import weblogic.ejb20.interfaces.BaseEJBObjectIntf;
import weblogic.rmi.extensions.RemoteRuntimeException;
import weblogic.rmi.extensions.server.RemoteReference;
import weblogic.rmi.extensions.server.RuntimeMethodDescriptor;
import weblogic.rmi.extensions.server.Stub;
import weblogic.rmi.internal.MethodDescriptor;
import weblogic.rmi.internal.StubInfo;
import weblogic.rmi.internal.StubInfoIntf;
import weblogic.rmi.utils.Utilities;

/**
 * Implements the business interface from both the ejb and non-ejb service packages, plus
 * EJBObject. A caller holding any of these types reaches the same forwarding methods, and the EJB
 * lifecycle calls (getEJBHome, getHandle, getPrimaryKey, isIdentical, remove) go to the server
 * just like the lookups.
 */
public final class MemberFinder_66hyy8_EOImpl_813_WLStub extends Stub implements StubInfoIntf, MemberFinder, EJBObject, com.ralnoro.solutions.odcs.client.services.MemberFinder, BaseEJBObjectIntf
{
    /**
     * Cached Class object for the ejb MemberFinder interface. The first descriptor built in
     * ensureInitialized loads it, and each later descriptor reuses it.
     */
    private static Class memberFinderClass;
    /**
     * Remote methods in the order getRemoteRMIMethods returns them. The hard-coded indices below
     * assume they are sorted by method name, with overloads next to each other (findMemberCodes at
     * 0 through remove at 22), so each method must pass the same index that its descriptor was
     * built from.
     */
    private static Method[] remoteMethods;
    /**
     * Set to true only at the end of ensureInitialized and read only inside that synchronized
     * method, so a second construction skips the rebuild and a failure part-way leaves it false.
     */
    private static boolean initialized;
    /**
     * Each descriptor is paired with one remote method and passed to invoke. All of them are
     * static, written once by ensureInitialized, and shared by every stub instance.
     */
    private static RuntimeMethodDescriptor findMemberCodesDescriptor;
    private static RuntimeMethodDescriptor findMembersDescriptor;
    private static RuntimeMethodDescriptor findMembersByIntegerDescriptor;
    private static RuntimeMethodDescriptor findMembersByCodeDescriptor;
    private static RuntimeMethodDescriptor findMembersByCodeIntegerDescriptor;
    private static RuntimeMethodDescriptor findPropertyValuesDescriptor;
    private static RuntimeMethodDescriptor getActiveMemberCodesDescriptor;
    private static RuntimeMethodDescriptor getEJBHomeDescriptor;
    private static RuntimeMethodDescriptor getHandleDescriptor;
    private static RuntimeMethodDescriptor getHistoricalMemberCodesDescriptor;
    private static RuntimeMethodDescriptor getLocalizationsDescriptor;
    private static RuntimeMethodDescriptor getMembersDescriptor;
    private static RuntimeMethodDescriptor getMembersByHierarchyDescriptor;
    private static RuntimeMethodDescriptor getMembersByIntegerDescriptor;
    private static RuntimeMethodDescriptor getMembersWithPropertyDimensionPropertyDescriptor;
    private static RuntimeMethodDescriptor getMembersWithPropertyDimensionStringDescriptor;
    private static RuntimeMethodDescriptor getMembersWithPropertyHierarchyPropertyDescriptor;
    private static RuntimeMethodDescriptor getMembersWithPropertyHierarchyStringDescriptor;
    private static RuntimeMethodDescriptor getPrimaryKeyDescriptor;
    private static RuntimeMethodDescriptor getPropertyValuesDescriptor;
    private static RuntimeMethodDescriptor getPropertyValuesMatrixDescriptor;
    private static RuntimeMethodDescriptor isIdenticalDescriptor;
    private static RuntimeMethodDescriptor removeDescriptor;
    /**
     * The StubInfo this instance was built from. Kept for getStubInfo and toString, and used as
     * the source of the remote reference.
     */
    private final StubInfo stubinfo;
    /**
     * Target of every remote call. It is fetched once at construction and never reassigned, so all
     * calls on this stub go through the same reference.
     */
    private final RemoteReference remoteRef;
    
    /**
     * Builds a stub around a StubInfo. The static descriptor table must exist before any business
     * method runs, and this constructor is the only place that ensures it.
     */
    public MemberFinder_66hyy8_EOImpl_813_WLStub(final StubInfo stubinfo) {
        super(stubinfo);
        this.stubinfo = stubinfo;
        // Must come before any method call on the new stub, because every method reads the static
        // descriptors and remoteMethods. If this is skipped, invoke would receive null descriptors
        // and the array lookups would throw NullPointerException.
        ensureInitialized(this.stubinfo);
        this.remoteRef = this.stubinfo.getRemoteRef();
    }
    
    /**
     * Gives back the same StubInfo the stub was built with, not a copy made here.
     */
    public StubInfo getStubInfo() {
        return this.stubinfo;
    }
    
    /**
     * Builds all twenty-three descriptors on first use. The class-wide lock plus the flag check
     * makes concurrent constructors wait, and each later call returns at once.
     */
    private static synchronized void ensureInitialized(final StubInfo stubInfo) {
        // If an earlier call completed, nothing is rebuilt. The descriptors and the remoteMethods
        // array therefore stay the same objects for the life of the class.
        if (MemberFinder_66hyy8_EOImpl_813_WLStub.initialized) {
            return;
        }
        // Reads the interface list through the StubInfo's own class loader, so the Method objects
        // belong to the interface classes the stub was loaded with.
        MemberFinder_66hyy8_EOImpl_813_WLStub.remoteMethods = Utilities.getRemoteRMIMethods(stubInfo.getInterfaces(stubInfo.getClassLoader()));
        // The ternary loads the ejb MemberFinder class once and stores it in memberFinderClass,
        // and every later line takes the cached value. All descriptors receive the same flag
        // arguments (false, true, false, false, 0), so they differ only in their Method.
        MemberFinder_66hyy8_EOImpl_813_WLStub.findMemberCodesDescriptor = new MethodDescriptor(MemberFinder_66hyy8_EOImpl_813_WLStub.remoteMethods[0], (MemberFinder_66hyy8_EOImpl_813_WLStub.memberFinderClass != null) ? MemberFinder_66hyy8_EOImpl_813_WLStub.memberFinderClass : (MemberFinder_66hyy8_EOImpl_813_WLStub.memberFinderClass = loadClass("com.ralnoro.solutions.odcs.client.services.ejb.MemberFinder")), false, true, false, false, 0);
        MemberFinder_66hyy8_EOImpl_813_WLStub.findMembersDescriptor = new MethodDescriptor(MemberFinder_66hyy8_EOImpl_813_WLStub.remoteMethods[1], (MemberFinder_66hyy8_EOImpl_813_WLStub.memberFinderClass != null) ? MemberFinder_66hyy8_EOImpl_813_WLStub.memberFinderClass : (MemberFinder_66hyy8_EOImpl_813_WLStub.memberFinderClass = loadClass("com.ralnoro.solutions.odcs.client.services.ejb.MemberFinder")), false, true, false, false, 0);
        MemberFinder_66hyy8_EOImpl_813_WLStub.findMembersByIntegerDescriptor = new MethodDescriptor(MemberFinder_66hyy8_EOImpl_813_WLStub.remoteMethods[2], (MemberFinder_66hyy8_EOImpl_813_WLStub.memberFinderClass != null) ? MemberFinder_66hyy8_EOImpl_813_WLStub.memberFinderClass : (MemberFinder_66hyy8_EOImpl_813_WLStub.memberFinderClass = loadClass("com.ralnoro.solutions.odcs.client.services.ejb.MemberFinder")), false, true, false, false, 0);
        MemberFinder_66hyy8_EOImpl_813_WLStub.findMembersByCodeDescriptor = new MethodDescriptor(MemberFinder_66hyy8_EOImpl_813_WLStub.remoteMethods[3], (MemberFinder_66hyy8_EOImpl_813_WLStub.memberFinderClass != null) ? MemberFinder_66hyy8_EOImpl_813_WLStub.memberFinderClass : (MemberFinder_66hyy8_EOImpl_813_WLStub.memberFinderClass = loadClass("com.ralnoro.solutions.odcs.client.services.ejb.MemberFinder")), false, true, false, false, 0);
        MemberFinder_66hyy8_EOImpl_813_WLStub.findMembersByCodeIntegerDescriptor = new MethodDescriptor(MemberFinder_66hyy8_EOImpl_813_WLStub.remoteMethods[4], (MemberFinder_66hyy8_EOImpl_813_WLStub.memberFinderClass != null) ? MemberFinder_66hyy8_EOImpl_813_WLStub.memberFinderClass : (MemberFinder_66hyy8_EOImpl_813_WLStub.memberFinderClass = loadClass("com.ralnoro.solutions.odcs.client.services.ejb.MemberFinder")), false, true, false, false, 0);
        MemberFinder_66hyy8_EOImpl_813_WLStub.findPropertyValuesDescriptor = new MethodDescriptor(MemberFinder_66hyy8_EOImpl_813_WLStub.remoteMethods[5], (MemberFinder_66hyy8_EOImpl_813_WLStub.memberFinderClass != null) ? MemberFinder_66hyy8_EOImpl_813_WLStub.memberFinderClass : (MemberFinder_66hyy8_EOImpl_813_WLStub.memberFinderClass = loadClass("com.ralnoro.solutions.odcs.client.services.ejb.MemberFinder")), false, true, false, false, 0);
        MemberFinder_66hyy8_EOImpl_813_WLStub.getActiveMemberCodesDescriptor = new MethodDescriptor(MemberFinder_66hyy8_EOImpl_813_WLStub.remoteMethods[6], (MemberFinder_66hyy8_EOImpl_813_WLStub.memberFinderClass != null) ? MemberFinder_66hyy8_EOImpl_813_WLStub.memberFinderClass : (MemberFinder_66hyy8_EOImpl_813_WLStub.memberFinderClass = loadClass("com.ralnoro.solutions.odcs.client.services.ejb.MemberFinder")), false, true, false, false, 0);
        MemberFinder_66hyy8_EOImpl_813_WLStub.getEJBHomeDescriptor = new MethodDescriptor(MemberFinder_66hyy8_EOImpl_813_WLStub.remoteMethods[7], (MemberFinder_66hyy8_EOImpl_813_WLStub.memberFinderClass != null) ? MemberFinder_66hyy8_EOImpl_813_WLStub.memberFinderClass : (MemberFinder_66hyy8_EOImpl_813_WLStub.memberFinderClass = loadClass("com.ralnoro.solutions.odcs.client.services.ejb.MemberFinder")), false, true, false, false, 0);
        MemberFinder_66hyy8_EOImpl_813_WLStub.getHandleDescriptor = new MethodDescriptor(MemberFinder_66hyy8_EOImpl_813_WLStub.remoteMethods[8], (MemberFinder_66hyy8_EOImpl_813_WLStub.memberFinderClass != null) ? MemberFinder_66hyy8_EOImpl_813_WLStub.memberFinderClass : (MemberFinder_66hyy8_EOImpl_813_WLStub.memberFinderClass = loadClass("com.ralnoro.solutions.odcs.client.services.ejb.MemberFinder")), false, true, false, false, 0);
        MemberFinder_66hyy8_EOImpl_813_WLStub.getHistoricalMemberCodesDescriptor = new MethodDescriptor(MemberFinder_66hyy8_EOImpl_813_WLStub.remoteMethods[9], (MemberFinder_66hyy8_EOImpl_813_WLStub.memberFinderClass != null) ? MemberFinder_66hyy8_EOImpl_813_WLStub.memberFinderClass : (MemberFinder_66hyy8_EOImpl_813_WLStub.memberFinderClass = loadClass("com.ralnoro.solutions.odcs.client.services.ejb.MemberFinder")), false, true, false, false, 0);
        MemberFinder_66hyy8_EOImpl_813_WLStub.getLocalizationsDescriptor = new MethodDescriptor(MemberFinder_66hyy8_EOImpl_813_WLStub.remoteMethods[10], (MemberFinder_66hyy8_EOImpl_813_WLStub.memberFinderClass != null) ? MemberFinder_66hyy8_EOImpl_813_WLStub.memberFinderClass : (MemberFinder_66hyy8_EOImpl_813_WLStub.memberFinderClass = loadClass("com.ralnoro.solutions.odcs.client.services.ejb.MemberFinder")), false, true, false, false, 0);
        MemberFinder_66hyy8_EOImpl_813_WLStub.getMembersDescriptor = new MethodDescriptor(MemberFinder_66hyy8_EOImpl_813_WLStub.remoteMethods[11], (MemberFinder_66hyy8_EOImpl_813_WLStub.memberFinderClass != null) ? MemberFinder_66hyy8_EOImpl_813_WLStub.memberFinderClass : (MemberFinder_66hyy8_EOImpl_813_WLStub.memberFinderClass = loadClass("com.ralnoro.solutions.odcs.client.services.ejb.MemberFinder")), false, true, false, false, 0);
        MemberFinder_66hyy8_EOImpl_813_WLStub.getMembersByHierarchyDescriptor = new MethodDescriptor(MemberFinder_66hyy8_EOImpl_813_WLStub.remoteMethods[12], (MemberFinder_66hyy8_EOImpl_813_WLStub.memberFinderClass != null) ? MemberFinder_66hyy8_EOImpl_813_WLStub.memberFinderClass : (MemberFinder_66hyy8_EOImpl_813_WLStub.memberFinderClass = loadClass("com.ralnoro.solutions.odcs.client.services.ejb.MemberFinder")), false, true, false, false, 0);
        MemberFinder_66hyy8_EOImpl_813_WLStub.getMembersByIntegerDescriptor = new MethodDescriptor(MemberFinder_66hyy8_EOImpl_813_WLStub.remoteMethods[13], (MemberFinder_66hyy8_EOImpl_813_WLStub.memberFinderClass != null) ? MemberFinder_66hyy8_EOImpl_813_WLStub.memberFinderClass : (MemberFinder_66hyy8_EOImpl_813_WLStub.memberFinderClass = loadClass("com.ralnoro.solutions.odcs.client.services.ejb.MemberFinder")), false, true, false, false, 0);
        MemberFinder_66hyy8_EOImpl_813_WLStub.getMembersWithPropertyDimensionPropertyDescriptor = new MethodDescriptor(MemberFinder_66hyy8_EOImpl_813_WLStub.remoteMethods[14], (MemberFinder_66hyy8_EOImpl_813_WLStub.memberFinderClass != null) ? MemberFinder_66hyy8_EOImpl_813_WLStub.memberFinderClass : (MemberFinder_66hyy8_EOImpl_813_WLStub.memberFinderClass = loadClass("com.ralnoro.solutions.odcs.client.services.ejb.MemberFinder")), false, true, false, false, 0);
        MemberFinder_66hyy8_EOImpl_813_WLStub.getMembersWithPropertyDimensionStringDescriptor = new MethodDescriptor(MemberFinder_66hyy8_EOImpl_813_WLStub.remoteMethods[15], (MemberFinder_66hyy8_EOImpl_813_WLStub.memberFinderClass != null) ? MemberFinder_66hyy8_EOImpl_813_WLStub.memberFinderClass : (MemberFinder_66hyy8_EOImpl_813_WLStub.memberFinderClass = loadClass("com.ralnoro.solutions.odcs.client.services.ejb.MemberFinder")), false, true, false, false, 0);
        MemberFinder_66hyy8_EOImpl_813_WLStub.getMembersWithPropertyHierarchyPropertyDescriptor = new MethodDescriptor(MemberFinder_66hyy8_EOImpl_813_WLStub.remoteMethods[16], (MemberFinder_66hyy8_EOImpl_813_WLStub.memberFinderClass != null) ? MemberFinder_66hyy8_EOImpl_813_WLStub.memberFinderClass : (MemberFinder_66hyy8_EOImpl_813_WLStub.memberFinderClass = loadClass("com.ralnoro.solutions.odcs.client.services.ejb.MemberFinder")), false, true, false, false, 0);
        // Index 18 is used here and 17 is filled last, at the end of the block. The assignments
        // can run in any order because each one names its index explicitly.
        MemberFinder_66hyy8_EOImpl_813_WLStub.getPrimaryKeyDescriptor = new MethodDescriptor(MemberFinder_66hyy8_EOImpl_813_WLStub.remoteMethods[18], (MemberFinder_66hyy8_EOImpl_813_WLStub.memberFinderClass != null) ? MemberFinder_66hyy8_EOImpl_813_WLStub.memberFinderClass : (MemberFinder_66hyy8_EOImpl_813_WLStub.memberFinderClass = loadClass("com.ralnoro.solutions.odcs.client.services.ejb.MemberFinder")), false, true, false, false, 0);
        MemberFinder_66hyy8_EOImpl_813_WLStub.getPropertyValuesDescriptor = new MethodDescriptor(MemberFinder_66hyy8_EOImpl_813_WLStub.remoteMethods[19], (MemberFinder_66hyy8_EOImpl_813_WLStub.memberFinderClass != null) ? MemberFinder_66hyy8_EOImpl_813_WLStub.memberFinderClass : (MemberFinder_66hyy8_EOImpl_813_WLStub.memberFinderClass = loadClass("com.ralnoro.solutions.odcs.client.services.ejb.MemberFinder")), false, true, false, false, 0);
        MemberFinder_66hyy8_EOImpl_813_WLStub.getPropertyValuesMatrixDescriptor = new MethodDescriptor(MemberFinder_66hyy8_EOImpl_813_WLStub.remoteMethods[20], (MemberFinder_66hyy8_EOImpl_813_WLStub.memberFinderClass != null) ? MemberFinder_66hyy8_EOImpl_813_WLStub.memberFinderClass : (MemberFinder_66hyy8_EOImpl_813_WLStub.memberFinderClass = loadClass("com.ralnoro.solutions.odcs.client.services.ejb.MemberFinder")), false, true, false, false, 0);
        MemberFinder_66hyy8_EOImpl_813_WLStub.isIdenticalDescriptor = new MethodDescriptor(MemberFinder_66hyy8_EOImpl_813_WLStub.remoteMethods[21], (MemberFinder_66hyy8_EOImpl_813_WLStub.memberFinderClass != null) ? MemberFinder_66hyy8_EOImpl_813_WLStub.memberFinderClass : (MemberFinder_66hyy8_EOImpl_813_WLStub.memberFinderClass = loadClass("com.ralnoro.solutions.odcs.client.services.ejb.MemberFinder")), false, true, false, false, 0);
        MemberFinder_66hyy8_EOImpl_813_WLStub.removeDescriptor = new MethodDescriptor(MemberFinder_66hyy8_EOImpl_813_WLStub.remoteMethods[22], (MemberFinder_66hyy8_EOImpl_813_WLStub.memberFinderClass != null) ? MemberFinder_66hyy8_EOImpl_813_WLStub.memberFinderClass : (MemberFinder_66hyy8_EOImpl_813_WLStub.memberFinderClass = loadClass("com.ralnoro.solutions.odcs.client.services.ejb.MemberFinder")), false, true, false, false, 0);
        // Descriptor for the HierarchyID-and-String overload of getMembersWithProperty, at
        // position 17, between the HierarchyID-and-PropertyID overload (16) and getPrimaryKey
        // (18).
        MemberFinder_66hyy8_EOImpl_813_WLStub.getMembersWithPropertyHierarchyStringDescriptor = new MethodDescriptor(MemberFinder_66hyy8_EOImpl_813_WLStub.remoteMethods[17], (MemberFinder_66hyy8_EOImpl_813_WLStub.memberFinderClass != null) ? MemberFinder_66hyy8_EOImpl_813_WLStub.memberFinderClass : (MemberFinder_66hyy8_EOImpl_813_WLStub.memberFinderClass = loadClass("com.ralnoro.solutions.odcs.client.services.ejb.MemberFinder")), false, true, false, false, 0);
        // Reached only if every descriptor above was built. An exception from loadClass or from
        // indexing leaves the flag false, so the next constructor tries the whole setup again.
        MemberFinder_66hyy8_EOImpl_813_WLStub.initialized = true;
    }
    
    /**
     * Resolves a class by name with Class.forName.
     */
    static Class loadClass(final String s) {
        try {
            return Class.forName(s);
        }
        catch (ClassNotFoundException ex) {
            // Turns the checked ClassNotFoundException into a NoClassDefFoundError that carries
            // only the message. Because that is an Error, it leaves ensureInitialized and the
            // constructor without any declared throws.
            throw new NoClassDefFoundError(ex.getMessage());
        }
    }
    
    /**
     * Sends a dimension type, an array of member ids and a security object, and returns the
     * server's String array as is. Arguments are not checked here, so nulls and empty arrays reach
     * the server unchanged.
     */
    public String[] findMemberCodes(final DimensionTypeID dimensionTypeID, final MemberID[] array, final SecurityDTO securityDTO) throws RemoteException {
        Throwable t = null;
        try {
            // The slot order must match the remote method's parameter order (type, ids, security).
            // Swapping two slots would send values to the wrong parameters on the server.
            final Object[] array2 = new Object[3];
            array2[0] = dimensionTypeID;
            array2[1] = array;
            array2[2] = securityDTO;
            // The null first argument and the Method from remoteMethods[0] go along with the
            // descriptor built from that same index. The cast to String[] fails with
            // ClassCastException, caught below as a RuntimeException, if the server returns
            // another type.
            return (String[])this.remoteRef.invoke(null, MemberFinder_66hyy8_EOImpl_813_WLStub.findMemberCodesDescriptor, array2, MemberFinder_66hyy8_EOImpl_813_WLStub.remoteMethods[0]);
        }
        catch (Error error) {
            throw error;
        }
        catch (RuntimeException ex) {
            throw ex;
        }
        catch (RemoteException ex2) {
            throw ex2;
        }
        catch (Throwable t2) {
            throw new RemoteRuntimeException("Unexpected Exception", t2);
        }
    }
    
    /**
     * Looks up members of a dimension by id, with a Locator and security object, using descriptor
     * and method index 1. Calling with a literal null as the first argument does not compile,
     * because the Integer overload would also match.
     */
    public MemberDTO[] findMembers(final DimensionID dimensionID, final MemberID[] array, final Locator locator, final SecurityDTO securityDTO) throws RemoteException {
        Throwable t = null;
        try {
            final Object[] array2 = new Object[4];
            array2[0] = dimensionID;
            array2[1] = array;
            array2[2] = locator;
            array2[3] = securityDTO;
            return (MemberDTO[])this.remoteRef.invoke(null, MemberFinder_66hyy8_EOImpl_813_WLStub.findMembersDescriptor, array2, MemberFinder_66hyy8_EOImpl_813_WLStub.remoteMethods[1]);
        }
        catch (Error error) {
            throw error;
        }
        catch (RuntimeException ex) {
            throw ex;
        }
        catch (RemoteException ex2) {
            throw ex2;
        }
        catch (Throwable t2) {
            throw new RemoteRuntimeException("Unexpected Exception", t2);
        }
    }
    
    /**
     * The Integer-keyed overload of findMembers sends the Integer in slot 0 but uses a separate
     * descriptor and index 2. Java picks the overload at compile time from the static type of the
     * first argument, so the server receives the matching remote method.
     */
    public MemberDTO[] findMembers(final Integer n, final MemberID[] array, final Locator locator, final SecurityDTO securityDTO) throws RemoteException {
        Throwable t = null;
        try {
            final Object[] array2 = new Object[4];
            array2[0] = n;
            array2[1] = array;
            array2[2] = locator;
            array2[3] = securityDTO;
            return (MemberDTO[])this.remoteRef.invoke(null, MemberFinder_66hyy8_EOImpl_813_WLStub.findMembersByIntegerDescriptor, array2, MemberFinder_66hyy8_EOImpl_813_WLStub.remoteMethods[2]);
        }
        catch (Error error) {
            throw error;
        }
        catch (RuntimeException ex) {
            throw ex;
        }
        catch (RemoteException ex2) {
            throw ex2;
        }
        catch (Throwable t2) {
            throw new RemoteRuntimeException("Unexpected Exception", t2);
        }
    }
    
    /**
     * Looks up members by String codes instead of MemberID values, keyed by DimensionID through
     * index 3. The codes array is sent unchanged.
     */
    public MemberDTO[] findMembersByCode(final DimensionID dimensionID, final String[] array, final Locator locator, final SecurityDTO securityDTO) throws RemoteException {
        Throwable t = null;
        try {
            final Object[] array2 = new Object[4];
            array2[0] = dimensionID;
            array2[1] = array;
            array2[2] = locator;
            array2[3] = securityDTO;
            return (MemberDTO[])this.remoteRef.invoke(null, MemberFinder_66hyy8_EOImpl_813_WLStub.findMembersByCodeDescriptor, array2, MemberFinder_66hyy8_EOImpl_813_WLStub.remoteMethods[3]);
        }
        catch (Error error) {
            throw error;
        }
        catch (RuntimeException ex) {
            throw ex;
        }
        catch (RemoteException ex2) {
            throw ex2;
        }
        catch (Throwable t2) {
            throw new RemoteRuntimeException("Unexpected Exception", t2);
        }
    }
    
    /**
     * Integer-keyed form of findMembersByCode, at index 4. The four slots line up with the
     * DimensionID form, so only the type of slot 0 differs.
     */
    public MemberDTO[] findMembersByCode(final Integer n, final String[] array, final Locator locator, final SecurityDTO securityDTO) throws RemoteException {
        Throwable t = null;
        try {
            final Object[] array2 = new Object[4];
            array2[0] = n;
            array2[1] = array;
            array2[2] = locator;
            array2[3] = securityDTO;
            return (MemberDTO[])this.remoteRef.invoke(null, MemberFinder_66hyy8_EOImpl_813_WLStub.findMembersByCodeIntegerDescriptor, array2, MemberFinder_66hyy8_EOImpl_813_WLStub.remoteMethods[4]);
        }
        catch (Error error) {
            throw error;
        }
        catch (RuntimeException ex) {
            throw ex;
        }
        catch (RemoteException ex2) {
            throw ex2;
        }
        catch (Throwable t2) {
            throw new RemoteRuntimeException("Unexpected Exception", t2);
        }
    }
    
    /**
     * Sends an array of MemberIdSet and an array of Strings with the Locator and security object,
     * and returns a flat MemberPropertyValueDTO array from index 5.
     */
    public MemberPropertyValueDTO[] findPropertyValues(final MemberIdSet[] array, final String[] array2, final Locator locator, final SecurityDTO securityDTO) throws RemoteException {
        Throwable t = null;
        try {
            final Object[] array3 = new Object[4];
            array3[0] = array;
            array3[1] = array2;
            array3[2] = locator;
            array3[3] = securityDTO;
            return (MemberPropertyValueDTO[])this.remoteRef.invoke(null, MemberFinder_66hyy8_EOImpl_813_WLStub.findPropertyValuesDescriptor, array3, MemberFinder_66hyy8_EOImpl_813_WLStub.remoteMethods[5]);
        }
        catch (Error error) {
            throw error;
        }
        catch (RuntimeException ex) {
            throw ex;
        }
        catch (RemoteException ex2) {
            throw ex2;
        }
        catch (Throwable t2) {
            throw new RemoteRuntimeException("Unexpected Exception", t2);
        }
    }
    
    /**
     * Passes a Timestamp with the dimension type, so the server can answer for a given moment. A
     * null timestamp is sent as null, and its meaning is decided remotely.
     */
    public String[] getActiveMemberCodes(final DimensionTypeID dimensionTypeID, final Timestamp timestamp, final SecurityDTO securityDTO) throws RemoteException {
        Throwable t = null;
        try {
            final Object[] array = new Object[3];
            array[0] = dimensionTypeID;
            array[1] = timestamp;
            array[2] = securityDTO;
            return (String[])this.remoteRef.invoke(null, MemberFinder_66hyy8_EOImpl_813_WLStub.getActiveMemberCodesDescriptor, array, MemberFinder_66hyy8_EOImpl_813_WLStub.remoteMethods[6]);
        }
        catch (Error error) {
            throw error;
        }
        catch (RuntimeException ex) {
            throw ex;
        }
        catch (RemoteException ex2) {
            throw ex2;
        }
        catch (Throwable t2) {
            throw new RemoteRuntimeException("Unexpected Exception", t2);
        }
    }
    
    /**
     * An EJBObject lifecycle call that sends an empty argument array and casts the result to
     * EJBHome, using index 7.
     */
    public EJBHome getEJBHome() throws RemoteException {
        Throwable t = null;
        try {
            return (EJBHome)this.remoteRef.invoke(null, MemberFinder_66hyy8_EOImpl_813_WLStub.getEJBHomeDescriptor, new Object[0], MemberFinder_66hyy8_EOImpl_813_WLStub.remoteMethods[7]);
        }
        catch (Error error) {
            throw error;
        }
        catch (RuntimeException ex) {
            throw ex;
        }
        catch (RemoteException ex2) {
            throw ex2;
        }
        catch (Throwable t2) {
            throw new RemoteRuntimeException("Unexpected Exception", t2);
        }
    }
    
    /**
     * Asks the server for a Handle (index 8) and sends no arguments, so the stub itself plays no
     * part in the result.
     */
    public Handle getHandle() throws RemoteException {
        Throwable t = null;
        try {
            return (Handle)this.remoteRef.invoke(null, MemberFinder_66hyy8_EOImpl_813_WLStub.getHandleDescriptor, new Object[0], MemberFinder_66hyy8_EOImpl_813_WLStub.remoteMethods[8]);
        }
        catch (Error error) {
            throw error;
        }
        catch (RuntimeException ex) {
            throw ex;
        }
        catch (RemoteException ex2) {
            throw ex2;
        }
        catch (Throwable t2) {
            throw new RemoteRuntimeException("Unexpected Exception", t2);
        }
    }
    
    /**
     * Takes only a dimension type and security object, a two-slot array, and returns the server's
     * String array from index 9.
     */
    public String[] getHistoricalMemberCodes(final DimensionTypeID dimensionTypeID, final SecurityDTO securityDTO) throws RemoteException {
        Throwable t = null;
        try {
            final Object[] array = new Object[2];
            array[0] = dimensionTypeID;
            array[1] = securityDTO;
            return (String[])this.remoteRef.invoke(null, MemberFinder_66hyy8_EOImpl_813_WLStub.getHistoricalMemberCodesDescriptor, array, MemberFinder_66hyy8_EOImpl_813_WLStub.remoteMethods[9]);
        }
        catch (Error error) {
            throw error;
        }
        catch (RuntimeException ex) {
            throw ex;
        }
        catch (RemoteException ex2) {
            throw ex2;
        }
        catch (Throwable t2) {
            throw new RemoteRuntimeException("Unexpected Exception", t2);
        }
    }
    
    /**
     * Sends a single MemberID, unlike the other lookups, plus an array of LocaleID. The result
     * comes back as a Localization array through index 10.
     */
    public Localization[] getLocalizations(final DimensionID dimensionID, final MemberID memberID, final LocaleID[] array, final SecurityDTO securityDTO) throws RemoteException {
        Throwable t = null;
        try {
            final Object[] array2 = new Object[4];
            array2[0] = dimensionID;
            array2[1] = memberID;
            array2[2] = array;
            array2[3] = securityDTO;
            return (Localization[])this.remoteRef.invoke(null, MemberFinder_66hyy8_EOImpl_813_WLStub.getLocalizationsDescriptor, array2, MemberFinder_66hyy8_EOImpl_813_WLStub.remoteMethods[10]);
        }
        catch (Error error) {
            throw error;
        }
        catch (RuntimeException ex) {
            throw ex;
        }
        catch (RemoteException ex2) {
            throw ex2;
        }
        catch (Throwable t2) {
            throw new RemoteRuntimeException("Unexpected Exception", t2);
        }
    }
    
    /**
     * First of three getMembers overloads, keyed by DimensionID at index 11. The three differ only
     * in the type of their first parameter.
     */
    public MemberDTO[] getMembers(final DimensionID dimensionID, final Locator locator, final SecurityDTO securityDTO) throws RemoteException {
        Throwable t = null;
        try {
            final Object[] array = new Object[3];
            array[0] = dimensionID;
            array[1] = locator;
            array[2] = securityDTO;
            return (MemberDTO[])this.remoteRef.invoke(null, MemberFinder_66hyy8_EOImpl_813_WLStub.getMembersDescriptor, array, MemberFinder_66hyy8_EOImpl_813_WLStub.remoteMethods[11]);
        }
        catch (Error error) {
            throw error;
        }
        catch (RuntimeException ex) {
            throw ex;
        }
        catch (RemoteException ex2) {
            throw ex2;
        }
        catch (Throwable t2) {
            throw new RemoteRuntimeException("Unexpected Exception", t2);
        }
    }
    
    /**
     * The HierarchyID overload has its own descriptor at index 12. The three-slot layout matches
     * the DimensionID form.
     */
    public MemberDTO[] getMembers(final HierarchyID hierarchyID, final Locator locator, final SecurityDTO securityDTO) throws RemoteException {
        Throwable t = null;
        try {
            final Object[] array = new Object[3];
            array[0] = hierarchyID;
            array[1] = locator;
            array[2] = securityDTO;
            return (MemberDTO[])this.remoteRef.invoke(null, MemberFinder_66hyy8_EOImpl_813_WLStub.getMembersByHierarchyDescriptor, array, MemberFinder_66hyy8_EOImpl_813_WLStub.remoteMethods[12]);
        }
        catch (Error error) {
            throw error;
        }
        catch (RuntimeException ex) {
            throw ex;
        }
        catch (RemoteException ex2) {
            throw ex2;
        }
        catch (Throwable t2) {
            throw new RemoteRuntimeException("Unexpected Exception", t2);
        }
    }
    
    /**
     * The Integer overload at index 13. A null Integer cannot choose this overload on its own,
     * because a literal null matches all three first-parameter types.
     */
    public MemberDTO[] getMembers(final Integer n, final Locator locator, final SecurityDTO securityDTO) throws RemoteException {
        Throwable t = null;
        try {
            final Object[] array = new Object[3];
            array[0] = n;
            array[1] = locator;
            array[2] = securityDTO;
            return (MemberDTO[])this.remoteRef.invoke(null, MemberFinder_66hyy8_EOImpl_813_WLStub.getMembersByIntegerDescriptor, array, MemberFinder_66hyy8_EOImpl_813_WLStub.remoteMethods[13]);
        }
        catch (Error error) {
            throw error;
        }
        catch (RuntimeException ex) {
            throw ex;
        }
        catch (RemoteException ex2) {
            throw ex2;
        }
        catch (Throwable t2) {
            throw new RemoteRuntimeException("Unexpected Exception", t2);
        }
    }
    
    /**
     * Filters members by a property named by PropertyID and a value of any type, through index 14.
     * The value object is placed in slot 2 without any check.
     */
    public MemberDTO[] getMembersWithProperty(final DimensionID dimensionID, final PropertyID propertyID, final Object o, final Locator locator, final SecurityDTO securityDTO) throws RemoteException {
        Throwable t = null;
        try {
            final Object[] array = new Object[5];
            array[0] = dimensionID;
            array[1] = propertyID;
            array[2] = o;
            array[3] = locator;
            array[4] = securityDTO;
            return (MemberDTO[])this.remoteRef.invoke(null, MemberFinder_66hyy8_EOImpl_813_WLStub.getMembersWithPropertyDimensionPropertyDescriptor, array, MemberFinder_66hyy8_EOImpl_813_WLStub.remoteMethods[14]);
        }
        catch (Error error) {
            throw error;
        }
        catch (RuntimeException ex) {
            throw ex;
        }
        catch (RemoteException ex2) {
            throw ex2;
        }
        catch (Throwable t2) {
            throw new RemoteRuntimeException("Unexpected Exception", t2);
        }
    }
    
    /**
     * Same filter as the PropertyID form but with the property given as a String, using index 15.
     * The value still sits in slot 2 and the Locator in slot 3.
     */
    public MemberDTO[] getMembersWithProperty(final DimensionID dimensionID, final String s, final Object o, final Locator locator, final SecurityDTO securityDTO) throws RemoteException {
        Throwable t = null;
        try {
            final Object[] array = new Object[5];
            array[0] = dimensionID;
            array[1] = s;
            array[2] = o;
            array[3] = locator;
            array[4] = securityDTO;
            return (MemberDTO[])this.remoteRef.invoke(null, MemberFinder_66hyy8_EOImpl_813_WLStub.getMembersWithPropertyDimensionStringDescriptor, array, MemberFinder_66hyy8_EOImpl_813_WLStub.remoteMethods[15]);
        }
        catch (Error error) {
            throw error;
        }
        catch (RuntimeException ex) {
            throw ex;
        }
        catch (RemoteException ex2) {
            throw ex2;
        }
        catch (Throwable t2) {
            throw new RemoteRuntimeException("Unexpected Exception", t2);
        }
    }
    
    /**
     * Hierarchy-scoped filter with a PropertyID, at index 16. Only the first two parameter types
     * separate it from the other three getMembersWithProperty overloads.
     */
    public MemberDTO[] getMembersWithProperty(final HierarchyID hierarchyID, final PropertyID propertyID, final Object o, final Locator locator, final SecurityDTO securityDTO) throws RemoteException {
        Throwable t = null;
        try {
            final Object[] array = new Object[5];
            array[0] = hierarchyID;
            array[1] = propertyID;
            array[2] = o;
            array[3] = locator;
            array[4] = securityDTO;
            return (MemberDTO[])this.remoteRef.invoke(null, MemberFinder_66hyy8_EOImpl_813_WLStub.getMembersWithPropertyHierarchyPropertyDescriptor, array, MemberFinder_66hyy8_EOImpl_813_WLStub.remoteMethods[16]);
        }
        catch (Error error) {
            throw error;
        }
        catch (RuntimeException ex) {
            throw ex;
        }
        catch (RemoteException ex2) {
            throw ex2;
        }
        catch (Throwable t2) {
            throw new RemoteRuntimeException("Unexpected Exception", t2);
        }
    }
    
    /**
     * Hierarchy-scoped filter with a String property name, at index 17. Its descriptor is assigned
     * last in ensureInitialized, but it is still built from the same index passed here.
     */
    public MemberDTO[] getMembersWithProperty(final HierarchyID hierarchyID, final String s, final Object o, final Locator locator, final SecurityDTO securityDTO) throws RemoteException {
        Throwable t = null;
        try {
            final Object[] array = new Object[5];
            array[0] = hierarchyID;
            array[1] = s;
            array[2] = o;
            array[3] = locator;
            array[4] = securityDTO;
            return (MemberDTO[])this.remoteRef.invoke(null, MemberFinder_66hyy8_EOImpl_813_WLStub.getMembersWithPropertyHierarchyStringDescriptor, array, MemberFinder_66hyy8_EOImpl_813_WLStub.remoteMethods[17]);
        }
        catch (Error error) {
            throw error;
        }
        catch (RuntimeException ex) {
            throw ex;
        }
        catch (RemoteException ex2) {
            throw ex2;
        }
        catch (Throwable t2) {
            throw new RemoteRuntimeException("Unexpected Exception", t2);
        }
    }
    
    /**
     * Sends no arguments and returns whatever key the server gives back. The cast to Object never
     * fails, so any type, including null, reaches the caller.
     */
    public Object getPrimaryKey() throws RemoteException {
        Throwable t = null;
        try {
            return (Object)this.remoteRef.invoke(null, MemberFinder_66hyy8_EOImpl_813_WLStub.getPrimaryKeyDescriptor, new Object[0], MemberFinder_66hyy8_EOImpl_813_WLStub.remoteMethods[18]);
        }
        catch (Error error) {
            throw error;
        }
        catch (RuntimeException ex) {
            throw ex;
        }
        catch (RemoteException ex2) {
            throw ex2;
        }
        catch (Throwable t2) {
            throw new RemoteRuntimeException("Unexpected Exception", t2);
        }
    }
    
    /**
     * Returns a one-dimensional result for a whole dimension (index 19). The overload below, which
     * also takes member ids, returns a two-dimensional array instead.
     */
    public MemberPropertyValueDTO[] getPropertyValues(final DimensionID dimensionID, final Locator locator, final SecurityDTO securityDTO) throws RemoteException {
        Throwable t = null;
        try {
            final Object[] array = new Object[3];
            array[0] = dimensionID;
            array[1] = locator;
            array[2] = securityDTO;
            return (MemberPropertyValueDTO[])this.remoteRef.invoke(null, MemberFinder_66hyy8_EOImpl_813_WLStub.getPropertyValuesDescriptor, array, MemberFinder_66hyy8_EOImpl_813_WLStub.remoteMethods[19]);
        }
        catch (Error error) {
            throw error;
        }
        catch (RuntimeException ex) {
            throw ex;
        }
        catch (RemoteException ex2) {
            throw ex2;
        }
        catch (Throwable t2) {
            throw new RemoteRuntimeException("Unexpected Exception", t2);
        }
    }
    
    /**
     * Adds a MemberID array and returns MemberPropertyValueDTO[][] through index 20. The cast
     * needs the server to send a two-dimensional array of that element type.
     */
    public MemberPropertyValueDTO[][] getPropertyValues(final DimensionID dimensionID, final MemberID[] array, final Locator locator, final SecurityDTO securityDTO) throws RemoteException {
        Throwable t = null;
        try {
            final Object[] array2 = new Object[4];
            array2[0] = dimensionID;
            array2[1] = array;
            array2[2] = locator;
            array2[3] = securityDTO;
            return (MemberPropertyValueDTO[][])this.remoteRef.invoke(null, MemberFinder_66hyy8_EOImpl_813_WLStub.getPropertyValuesMatrixDescriptor, array2, MemberFinder_66hyy8_EOImpl_813_WLStub.remoteMethods[20]);
        }
        catch (Error error) {
            throw error;
        }
        catch (RuntimeException ex) {
            throw ex;
        }
        catch (RemoteException ex2) {
            throw ex2;
        }
        catch (Throwable t2) {
            throw new RemoteRuntimeException("Unexpected Exception", t2);
        }
    }
    
    /**
     * Compares this remote object with another EJBObject on the server side, sending the other
     * object as the single argument at index 21.
     */
    public boolean isIdentical(final EJBObject ejbObject) throws RemoteException {
        Throwable t = null;
        try {
            final Object[] array = new Object[1];
            array[0] = ejbObject;
            // The result is cast to Boolean and then unboxed to boolean. A null reply would cause
            // a NullPointerException, which the RuntimeException clause below rethrows.
            return (Boolean)this.remoteRef.invoke(null, MemberFinder_66hyy8_EOImpl_813_WLStub.isIdenticalDescriptor, array, MemberFinder_66hyy8_EOImpl_813_WLStub.remoteMethods[21]);
        }
        catch (Error error) {
            throw error;
        }
        catch (RuntimeException ex) {
            throw ex;
        }
        catch (RemoteException ex2) {
            throw ex2;
        }
        catch (Throwable t2) {
            throw new RemoteRuntimeException("Unexpected Exception", t2);
        }
    }
    
    /**
     * Ends the remote object's life on the server through index 22. Unlike the other methods it
     * also declares RemoveException, so that checked exception gets its own rethrow clause.
     */
    public void remove() throws RemoteException, RemoveException {
        Throwable t = null;
        try {
            // The return value of invoke is discarded, because remove is void.
            this.remoteRef.invoke(null, MemberFinder_66hyy8_EOImpl_813_WLStub.removeDescriptor, new Object[0], MemberFinder_66hyy8_EOImpl_813_WLStub.remoteMethods[22]);
        }
        catch (Error error) {
            throw error;
        }
        catch (RuntimeException ex) {
            throw ex;
        }
        catch (RemoteException ex2) {
            throw ex2;
        }
        catch (RemoveException ex3) {
            throw ex3;
        }
        catch (Throwable t2) {
            throw new RemoteRuntimeException("Unexpected Exception", t2);
        }
    }
    
    /**
     * Uses the StubInfo's text, so two stubs built from the same StubInfo print the same.
     */
    @Override
    public String toString() {
        return this.stubinfo.toString();
    }
}
