/*
 * Forwards every HierarchyFinder call and every EJBObject call to a remote object and returns its
 * reply. Each method packs its arguments into an Object array in parameter order. It passes that
 * array to the shared RemoteReference together with a static method descriptor and the reflected
 * Method from the same slot, then casts the result to the declared type. The descriptors and the
 * Method array are static and shared by all instances. The constructor builds them through
 * ensureInitialized before any call can read them. Error, RuntimeException and declared checked
 * exceptions pass through unchanged, and any other Throwable is wrapped in the unchecked
 * RemoteRuntimeException.
 */
package com.ralnoro.solutions.odcs.ejb;

import com.ralnoro.solutions.collections.FastRelationshipTree;
import com.ralnoro.solutions.odcs.client.model.ChildParentDTO;
import com.ralnoro.solutions.odcs.client.model.DimensionID;
import com.ralnoro.solutions.odcs.client.model.HierarchyDTO;
import com.ralnoro.solutions.odcs.client.model.HierarchyID;
import com.ralnoro.solutions.odcs.client.model.Locator;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.odcs.ejb.interfaces.HierarchyFinder;
import com.ralnoro.solutions.security.dto.SecurityDTO;

import java.lang.reflect.Method;
import java.rmi.RemoteException;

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
 * Answers all sixteen remote methods, the business methods plus home, handle, primary key,
 * identity and remove, by the same forwarding pattern. Both instance fields are final, so an
 * instance holds no mutable state of its own; everything that changes lives in the static fields
 * set up once for the whole class.
 */
public final class HierarchyFinder_vh0780_EOImpl_813_WLStub extends Stub implements StubInfoIntf, HierarchyFinder, EJBObject, BaseEJBObjectIntf
{
    /**
     * Read from the StubInfo in the constructor, after the static setup has run; every remote
     * method on this instance sends its call through this one reference.
     */
    private final RemoteReference remoteReference;
    /**
     * The descriptor fields are static and written only inside ensureInitialized, and they stay
     * null until it runs. Each one pairs with exactly one slot of remoteMethods, and the method
     * that uses a descriptor must pass the Method from that same slot, or the call is described
     * one way and dispatched another.
     */
    private static RuntimeMethodDescriptor getHierarchiesByLocatorDescriptor;
    private static RuntimeMethodDescriptor getTreeAndMembersDescriptor;
    private static RuntimeMethodDescriptor getTreeDescriptor;
    private static RuntimeMethodDescriptor containsMembersDescriptor;
    private static RuntimeMethodDescriptor getHierarchiesByDimensionDescriptor;
    private static RuntimeMethodDescriptor getHandleDescriptor;
    private static RuntimeMethodDescriptor findHierarchiesByDimensionDescriptor;
    /**
     * Holds the remote methods of the interfaces that the StubInfo reports, in the order the
     * utility returns them. The descriptor assignments and every invoke hard-code indexes 0 to 15
     * into this array, so those indexes must keep matching the method each descriptor is named
     * for.
     */
    private static Method[] remoteMethods;
    private static RuntimeMethodDescriptor findHierarchiesByIntDescriptor;
    /**
     * Caches the HierarchyFinder Class object. It is filled by the first descriptor construction
     * that finds it null and reused by all the later ones.
     */
    private static Class hierarchyFinderClass;
    private static RuntimeMethodDescriptor removeDescriptor;
    private static RuntimeMethodDescriptor getHierarchyMembersDescriptor;
    private static RuntimeMethodDescriptor getPrimaryKeyDescriptor;
    private static RuntimeMethodDescriptor getDefaultMemberDescriptor;
    /**
     * Set to true only after all sixteen descriptors exist. It is read and written under the class
     * lock in ensureInitialized, so later constructors skip the setup.
     */
    private static boolean initialized;
    private static RuntimeMethodDescriptor getHierarchiesByIntegerDescriptor;
    /**
     * The StubInfo passed to the constructor. It is returned as is by getStubInfo and is also what
     * toString prints.
     */
    private final StubInfo stubinfo;
    private static RuntimeMethodDescriptor getEJBHomeDescriptor;
    private static RuntimeMethodDescriptor findHierarchiesByIdsDescriptor;
    private static RuntimeMethodDescriptor isIdenticalDescriptor;

    /**
     * Hands the StubInfo to the superclass and keeps it, then builds the shared descriptors before
     * reading the remote reference. ensureInitialized must stay ahead of any use of the instance,
     * because every remote method reads static descriptors that are null until it runs.
     */
    public HierarchyFinder_vh0780_EOImpl_813_WLStub(final StubInfo stubinfo) {
        super(stubinfo);
        this.stubinfo = stubinfo;
        ensureInitialized(this.stubinfo);
        this.remoteReference = this.stubinfo.getRemoteRef();
    }
    
    /**
     * Returns the very StubInfo object given at construction, not a copy.
     */
    public StubInfo getStubInfo() {
        return this.stubinfo;
    }
    
    // Builds the shared method descriptors once, indexed by the order of the remote methods.
    private static synchronized void ensureInitialized(final StubInfo stubInfo) {
        // The method is static and synchronized, so two constructors racing on first use cannot
        // both build the descriptors. The second waits for the lock, finds the flag already set
        // and returns at once.
        if (HierarchyFinder_vh0780_EOImpl_813_WLStub.initialized) {
            return;
        }
        // Resolves the interfaces that the StubInfo names through its own class loader and
        // collects their remote methods. The resulting array fixes which Method every index below
        // refers to.
        HierarchyFinder_vh0780_EOImpl_813_WLStub.remoteMethods = Utilities.getRemoteRMIMethods(stubInfo.getInterfaces(stubInfo.getClassLoader()));
        // Each descriptor wraps the Method at one index together with the HierarchyFinder class.
        // The conditional expression loads that class only while the cached field is still null,
        // so this first line loads it and the other fifteen reuse it. The four flags and the
        // trailing zero are identical across all sixteen descriptors.
        HierarchyFinder_vh0780_EOImpl_813_WLStub.containsMembersDescriptor = new MethodDescriptor(HierarchyFinder_vh0780_EOImpl_813_WLStub.remoteMethods[0], (HierarchyFinder_vh0780_EOImpl_813_WLStub.hierarchyFinderClass != null) ? HierarchyFinder_vh0780_EOImpl_813_WLStub.hierarchyFinderClass : (HierarchyFinder_vh0780_EOImpl_813_WLStub.hierarchyFinderClass = loadClass("com.ralnoro.solutions.odcs.ejb.interfaces.HierarchyFinder")), false, true, false, false, 0);
        // Slots 1 to 3 hold the three findHierarchies overloads, and only their position tells
        // them apart. The int, DimensionID and HierarchyID[] versions rely on slots 1, 2 and 3 in
        // that order.
        HierarchyFinder_vh0780_EOImpl_813_WLStub.findHierarchiesByIntDescriptor = new MethodDescriptor(HierarchyFinder_vh0780_EOImpl_813_WLStub.remoteMethods[1], (HierarchyFinder_vh0780_EOImpl_813_WLStub.hierarchyFinderClass != null) ? HierarchyFinder_vh0780_EOImpl_813_WLStub.hierarchyFinderClass : (HierarchyFinder_vh0780_EOImpl_813_WLStub.hierarchyFinderClass = loadClass("com.ralnoro.solutions.odcs.ejb.interfaces.HierarchyFinder")), false, true, false, false, 0);
        HierarchyFinder_vh0780_EOImpl_813_WLStub.findHierarchiesByDimensionDescriptor = new MethodDescriptor(HierarchyFinder_vh0780_EOImpl_813_WLStub.remoteMethods[2], (HierarchyFinder_vh0780_EOImpl_813_WLStub.hierarchyFinderClass != null) ? HierarchyFinder_vh0780_EOImpl_813_WLStub.hierarchyFinderClass : (HierarchyFinder_vh0780_EOImpl_813_WLStub.hierarchyFinderClass = loadClass("com.ralnoro.solutions.odcs.ejb.interfaces.HierarchyFinder")), false, true, false, false, 0);
        HierarchyFinder_vh0780_EOImpl_813_WLStub.findHierarchiesByIdsDescriptor = new MethodDescriptor(HierarchyFinder_vh0780_EOImpl_813_WLStub.remoteMethods[3], (HierarchyFinder_vh0780_EOImpl_813_WLStub.hierarchyFinderClass != null) ? HierarchyFinder_vh0780_EOImpl_813_WLStub.hierarchyFinderClass : (HierarchyFinder_vh0780_EOImpl_813_WLStub.hierarchyFinderClass = loadClass("com.ralnoro.solutions.odcs.ejb.interfaces.HierarchyFinder")), false, true, false, false, 0);
        HierarchyFinder_vh0780_EOImpl_813_WLStub.getDefaultMemberDescriptor = new MethodDescriptor(HierarchyFinder_vh0780_EOImpl_813_WLStub.remoteMethods[4], (HierarchyFinder_vh0780_EOImpl_813_WLStub.hierarchyFinderClass != null) ? HierarchyFinder_vh0780_EOImpl_813_WLStub.hierarchyFinderClass : (HierarchyFinder_vh0780_EOImpl_813_WLStub.hierarchyFinderClass = loadClass("com.ralnoro.solutions.odcs.ejb.interfaces.HierarchyFinder")), false, true, false, false, 0);
        // Slots 5, 6, 11, 14 and 15 carry the EJBObject methods. They are described and dispatched
        // exactly like the business methods.
        HierarchyFinder_vh0780_EOImpl_813_WLStub.getEJBHomeDescriptor = new MethodDescriptor(HierarchyFinder_vh0780_EOImpl_813_WLStub.remoteMethods[5], (HierarchyFinder_vh0780_EOImpl_813_WLStub.hierarchyFinderClass != null) ? HierarchyFinder_vh0780_EOImpl_813_WLStub.hierarchyFinderClass : (HierarchyFinder_vh0780_EOImpl_813_WLStub.hierarchyFinderClass = loadClass("com.ralnoro.solutions.odcs.ejb.interfaces.HierarchyFinder")), false, true, false, false, 0);
        HierarchyFinder_vh0780_EOImpl_813_WLStub.getHandleDescriptor = new MethodDescriptor(HierarchyFinder_vh0780_EOImpl_813_WLStub.remoteMethods[6], (HierarchyFinder_vh0780_EOImpl_813_WLStub.hierarchyFinderClass != null) ? HierarchyFinder_vh0780_EOImpl_813_WLStub.hierarchyFinderClass : (HierarchyFinder_vh0780_EOImpl_813_WLStub.hierarchyFinderClass = loadClass("com.ralnoro.solutions.odcs.ejb.interfaces.HierarchyFinder")), false, true, false, false, 0);
        // Slots 7 to 9 hold the three getHierarchies overloads: the one taking a DimensionID, the
        // one taking only a Locator, and the one taking an Integer, in that order.
        HierarchyFinder_vh0780_EOImpl_813_WLStub.getHierarchiesByDimensionDescriptor = new MethodDescriptor(HierarchyFinder_vh0780_EOImpl_813_WLStub.remoteMethods[7], (HierarchyFinder_vh0780_EOImpl_813_WLStub.hierarchyFinderClass != null) ? HierarchyFinder_vh0780_EOImpl_813_WLStub.hierarchyFinderClass : (HierarchyFinder_vh0780_EOImpl_813_WLStub.hierarchyFinderClass = loadClass("com.ralnoro.solutions.odcs.ejb.interfaces.HierarchyFinder")), false, true, false, false, 0);
        HierarchyFinder_vh0780_EOImpl_813_WLStub.getHierarchiesByLocatorDescriptor = new MethodDescriptor(HierarchyFinder_vh0780_EOImpl_813_WLStub.remoteMethods[8], (HierarchyFinder_vh0780_EOImpl_813_WLStub.hierarchyFinderClass != null) ? HierarchyFinder_vh0780_EOImpl_813_WLStub.hierarchyFinderClass : (HierarchyFinder_vh0780_EOImpl_813_WLStub.hierarchyFinderClass = loadClass("com.ralnoro.solutions.odcs.ejb.interfaces.HierarchyFinder")), false, true, false, false, 0);
        HierarchyFinder_vh0780_EOImpl_813_WLStub.getHierarchiesByIntegerDescriptor = new MethodDescriptor(HierarchyFinder_vh0780_EOImpl_813_WLStub.remoteMethods[9], (HierarchyFinder_vh0780_EOImpl_813_WLStub.hierarchyFinderClass != null) ? HierarchyFinder_vh0780_EOImpl_813_WLStub.hierarchyFinderClass : (HierarchyFinder_vh0780_EOImpl_813_WLStub.hierarchyFinderClass = loadClass("com.ralnoro.solutions.odcs.ejb.interfaces.HierarchyFinder")), false, true, false, false, 0);
        HierarchyFinder_vh0780_EOImpl_813_WLStub.getHierarchyMembersDescriptor = new MethodDescriptor(HierarchyFinder_vh0780_EOImpl_813_WLStub.remoteMethods[10], (HierarchyFinder_vh0780_EOImpl_813_WLStub.hierarchyFinderClass != null) ? HierarchyFinder_vh0780_EOImpl_813_WLStub.hierarchyFinderClass : (HierarchyFinder_vh0780_EOImpl_813_WLStub.hierarchyFinderClass = loadClass("com.ralnoro.solutions.odcs.ejb.interfaces.HierarchyFinder")), false, true, false, false, 0);
        HierarchyFinder_vh0780_EOImpl_813_WLStub.getPrimaryKeyDescriptor = new MethodDescriptor(HierarchyFinder_vh0780_EOImpl_813_WLStub.remoteMethods[11], (HierarchyFinder_vh0780_EOImpl_813_WLStub.hierarchyFinderClass != null) ? HierarchyFinder_vh0780_EOImpl_813_WLStub.hierarchyFinderClass : (HierarchyFinder_vh0780_EOImpl_813_WLStub.hierarchyFinderClass = loadClass("com.ralnoro.solutions.odcs.ejb.interfaces.HierarchyFinder")), false, true, false, false, 0);
        HierarchyFinder_vh0780_EOImpl_813_WLStub.getTreeDescriptor = new MethodDescriptor(HierarchyFinder_vh0780_EOImpl_813_WLStub.remoteMethods[12], (HierarchyFinder_vh0780_EOImpl_813_WLStub.hierarchyFinderClass != null) ? HierarchyFinder_vh0780_EOImpl_813_WLStub.hierarchyFinderClass : (HierarchyFinder_vh0780_EOImpl_813_WLStub.hierarchyFinderClass = loadClass("com.ralnoro.solutions.odcs.ejb.interfaces.HierarchyFinder")), false, true, false, false, 0);
        HierarchyFinder_vh0780_EOImpl_813_WLStub.getTreeAndMembersDescriptor = new MethodDescriptor(HierarchyFinder_vh0780_EOImpl_813_WLStub.remoteMethods[13], (HierarchyFinder_vh0780_EOImpl_813_WLStub.hierarchyFinderClass != null) ? HierarchyFinder_vh0780_EOImpl_813_WLStub.hierarchyFinderClass : (HierarchyFinder_vh0780_EOImpl_813_WLStub.hierarchyFinderClass = loadClass("com.ralnoro.solutions.odcs.ejb.interfaces.HierarchyFinder")), false, true, false, false, 0);
        HierarchyFinder_vh0780_EOImpl_813_WLStub.isIdenticalDescriptor = new MethodDescriptor(HierarchyFinder_vh0780_EOImpl_813_WLStub.remoteMethods[14], (HierarchyFinder_vh0780_EOImpl_813_WLStub.hierarchyFinderClass != null) ? HierarchyFinder_vh0780_EOImpl_813_WLStub.hierarchyFinderClass : (HierarchyFinder_vh0780_EOImpl_813_WLStub.hierarchyFinderClass = loadClass("com.ralnoro.solutions.odcs.ejb.interfaces.HierarchyFinder")), false, true, false, false, 0);
        HierarchyFinder_vh0780_EOImpl_813_WLStub.removeDescriptor = new MethodDescriptor(HierarchyFinder_vh0780_EOImpl_813_WLStub.remoteMethods[15], (HierarchyFinder_vh0780_EOImpl_813_WLStub.hierarchyFinderClass != null) ? HierarchyFinder_vh0780_EOImpl_813_WLStub.hierarchyFinderClass : (HierarchyFinder_vh0780_EOImpl_813_WLStub.hierarchyFinderClass = loadClass("com.ralnoro.solutions.odcs.ejb.interfaces.HierarchyFinder")), false, true, false, false, 0);
        // Set last, so a failure part way through leaves the flag false, for example the class
        // failing to load. The next constructor then repeats the whole build.
        HierarchyFinder_vh0780_EOImpl_813_WLStub.initialized = true;
    }
    
    /**
     * Wraps Class.forName and turns the checked ClassNotFoundException into NoClassDefFoundError.
     * Because that is an Error, the failure can leave ensureInitialized and the constructor
     * without either of them declaring it. Only the message of the original exception is carried
     * over.
     */
    static Class loadClass(final String name) {
        try {
            return Class.forName(name);
        }
        catch (ClassNotFoundException obj) {
            throw new NoClassDefFoundError(obj.getMessage());
        }
    }
    
    /**
     * Sends the hierarchy ID, the member ID array, the locator and the security data in that order
     * through slot 0. The Boolean reply is unboxed to the primitive result.
     */
    @Override
	public boolean containsMembers(final HierarchyID hierarchyId, final MemberID[] array, final Locator locator, final SecurityDTO securityDTO) throws RemoteException {
        try {
            final Object[] parameters = new Object[4];
            parameters[0] = hierarchyId;
            parameters[1] = array;
            parameters[2] = locator;
            parameters[3] = securityDTO;
            return (Boolean)this.remoteReference.invoke(null, HierarchyFinder_vh0780_EOImpl_813_WLStub.containsMembersDescriptor, parameters, HierarchyFinder_vh0780_EOImpl_813_WLStub.remoteMethods[0]);
        }
        catch (Error error) {
            // Catch clauses are tried top to bottom. Error, RuntimeException and RemoteException
            // are listed before Throwable so they are rethrown untouched instead of being wrapped.
            throw error;
        }
        catch (RuntimeException ex) {
            throw ex;
        }
        catch (RemoteException ex2) {
            throw ex2;
        }
        catch (Throwable t) {
            // Any Throwable reaching this clause is a checked exception the method does not
            // declare. It is wrapped, original included, in the unchecked RemoteRuntimeException,
            // so callers only ever see declared or unchecked types.
            throw new RemoteRuntimeException("Unexpected Exception", t);
        }
    }
    
    /**
     * Same packing as containsMembers, but the first argument is a primitive, which the Object
     * array cannot hold directly.
     */
    @Override
	public HierarchyDTO[] findHierarchies(final int i, final String[] array, final Locator locator, final SecurityDTO securityDTO) throws RemoteException {
        try {
            final Object[] parameters = new Object[4];
            // Boxes the int so it fits the parameter array; for example, 7 travels as Integer 7.
            parameters[0] = new Integer(i);
            parameters[1] = array;
            parameters[2] = locator;
            parameters[3] = securityDTO;
            // Uses slot 1 and its matching descriptor. Pairing this overload with slot 2 or 3
            // would dispatch to a different findHierarchies.
            return (HierarchyDTO[])this.remoteReference.invoke(null, HierarchyFinder_vh0780_EOImpl_813_WLStub.findHierarchiesByIntDescriptor, parameters, HierarchyFinder_vh0780_EOImpl_813_WLStub.remoteMethods[1]);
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
        catch (Throwable t) {
            throw new RemoteRuntimeException("Unexpected Exception", t);
        }
    }
    
    /**
     * The DimensionID is stored as is, with no null check, and the call is matched to slot 2.
     */
    @Override
	public HierarchyDTO[] findHierarchies(final DimensionID dimensionID, final String[] array, final Locator locator, final SecurityDTO securityDTO) throws RemoteException {
        try {
            final Object[] parameters = new Object[4];
            parameters[0] = dimensionID;
            parameters[1] = array;
            parameters[2] = locator;
            parameters[3] = securityDTO;
            return (HierarchyDTO[])this.remoteReference.invoke(null, HierarchyFinder_vh0780_EOImpl_813_WLStub.findHierarchiesByDimensionDescriptor, parameters, HierarchyFinder_vh0780_EOImpl_813_WLStub.remoteMethods[2]);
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
        catch (Throwable t) {
            throw new RemoteRuntimeException("Unexpected Exception", t);
        }
    }
    
    /**
     * Three arguments, so the array has three slots. The HierarchyID array is sent as a single
     * argument rather than element by element, and the call goes through slot 3.
     */
    @Override
	public HierarchyDTO[] findHierarchies(final HierarchyID[] array, final Locator locator, final SecurityDTO securityDTO) throws RemoteException {
        try {
            final Object[] parameters = new Object[3];
            parameters[0] = array;
            parameters[1] = locator;
            parameters[2] = securityDTO;
            return (HierarchyDTO[])this.remoteReference.invoke(null, HierarchyFinder_vh0780_EOImpl_813_WLStub.findHierarchiesByIdsDescriptor, parameters, HierarchyFinder_vh0780_EOImpl_813_WLStub.remoteMethods[3]);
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
        catch (Throwable t) {
            throw new RemoteRuntimeException("Unexpected Exception", t);
        }
    }
    
    /**
     * Sends the dimension and hierarchy IDs first, then the locator and security data that every
     * business method ends with. The reply is cast to MemberID.
     */
    @Override
	public MemberID getDefaultMember(final DimensionID dimensionID, final HierarchyID hierarchyID, final Locator locator, final SecurityDTO securityDTO) throws RemoteException {
        try {
            final Object[] parameters = new Object[4];
            parameters[0] = dimensionID;
            parameters[1] = hierarchyID;
            parameters[2] = locator;
            parameters[3] = securityDTO;
            return (MemberID)this.remoteReference.invoke(null, HierarchyFinder_vh0780_EOImpl_813_WLStub.getDefaultMemberDescriptor, parameters, HierarchyFinder_vh0780_EOImpl_813_WLStub.remoteMethods[4]);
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
        catch (Throwable t) {
            throw new RemoteRuntimeException("Unexpected Exception", t);
        }
    }
    
    /**
     * An EJBObject method with no arguments, so an empty array is passed rather than null. The
     * reply from slot 5 is cast to EJBHome.
     */
    @Override
	public EJBHome getEJBHome() throws RemoteException {
        try {
            return (EJBHome)this.remoteReference.invoke(null, HierarchyFinder_vh0780_EOImpl_813_WLStub.getEJBHomeDescriptor, new Object[0], HierarchyFinder_vh0780_EOImpl_813_WLStub.remoteMethods[5]);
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
        catch (Throwable t) {
            throw new RemoteRuntimeException("Unexpected Exception", t);
        }
    }
    
    /**
     * Follows the same no-argument path as getEJBHome, through slot 6, with the reply cast to
     * Handle.
     */
    @Override
	public Handle getHandle() throws RemoteException {
        try {
            return (Handle)this.remoteReference.invoke(null, HierarchyFinder_vh0780_EOImpl_813_WLStub.getHandleDescriptor, new Object[0], HierarchyFinder_vh0780_EOImpl_813_WLStub.remoteMethods[6]);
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
        catch (Throwable t) {
            throw new RemoteRuntimeException("Unexpected Exception", t);
        }
    }
    
    /**
     * The DimensionID comes before the locator and security data, and the call uses slot 7.
     */
    @Override
	public HierarchyDTO[] getHierarchies(final DimensionID dimensionID, final Locator locator, final SecurityDTO securityDTO) throws RemoteException {
        try {
            final Object[] parameters = new Object[3];
            parameters[0] = dimensionID;
            parameters[1] = locator;
            parameters[2] = securityDTO;
            return (HierarchyDTO[])this.remoteReference.invoke(null, HierarchyFinder_vh0780_EOImpl_813_WLStub.getHierarchiesByDimensionDescriptor, parameters, HierarchyFinder_vh0780_EOImpl_813_WLStub.remoteMethods[7]);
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
        catch (Throwable t) {
            throw new RemoteRuntimeException("Unexpected Exception", t);
        }
    }
    
    /**
     * Takes only the locator and security data, so the array has two slots; the call uses slot 8.
     */
    @Override
	public HierarchyDTO[] getHierarchies(final Locator locator, final SecurityDTO securityDTO) throws RemoteException {
        try {
            final Object[] parameters = new Object[2];
            parameters[0] = locator;
            parameters[1] = securityDTO;
            return (HierarchyDTO[])this.remoteReference.invoke(null, HierarchyFinder_vh0780_EOImpl_813_WLStub.getHierarchiesByLocatorDescriptor, parameters, HierarchyFinder_vh0780_EOImpl_813_WLStub.remoteMethods[8]);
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
        catch (Throwable t) {
            throw new RemoteRuntimeException("Unexpected Exception", t);
        }
    }
    
    /**
     * Unlike the int overload of findHierarchies, this takes an Integer, which is stored without
     * boxing. A null value is therefore sent as null, and the call uses slot 9.
     */
    @Override
	public HierarchyDTO[] getHierarchies(final Integer n, final Locator locator, final SecurityDTO securityDTO) throws RemoteException {
        try {
            final Object[] parameters = new Object[3];
            parameters[0] = n;
            parameters[1] = locator;
            parameters[2] = securityDTO;
            return (HierarchyDTO[])this.remoteReference.invoke(null, HierarchyFinder_vh0780_EOImpl_813_WLStub.getHierarchiesByIntegerDescriptor, parameters, HierarchyFinder_vh0780_EOImpl_813_WLStub.remoteMethods[9]);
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
        catch (Throwable t) {
            throw new RemoteRuntimeException("Unexpected Exception", t);
        }
    }
    
    /**
     * Packs the hierarchy ID with the locator and security data, sends them through slot 10 and
     * casts the reply to ChildParentDTO[].
     */
    @Override
	public ChildParentDTO[] getHierarchyMembers(final HierarchyID hierarchyID, final Locator locator, final SecurityDTO securityDTO) throws RemoteException {
        try {
            final Object[] parameters = new Object[3];
            parameters[0] = hierarchyID;
            parameters[1] = locator;
            parameters[2] = securityDTO;
            return (ChildParentDTO[])this.remoteReference.invoke(null, HierarchyFinder_vh0780_EOImpl_813_WLStub.getHierarchyMembersDescriptor, parameters, HierarchyFinder_vh0780_EOImpl_813_WLStub.remoteMethods[10]);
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
        catch (Throwable t) {
            throw new RemoteRuntimeException("Unexpected Exception", t);
        }
    }
    
    /**
     * The reply from slot 11 is returned without a cast, since the declared type is already
     * Object.
     */
    @Override
	public Object getPrimaryKey() throws RemoteException {
        try {
            return this.remoteReference.invoke(null, HierarchyFinder_vh0780_EOImpl_813_WLStub.getPrimaryKeyDescriptor, new Object[0], HierarchyFinder_vh0780_EOImpl_813_WLStub.remoteMethods[11]);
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
        catch (Throwable t) {
            throw new RemoteRuntimeException("Unexpected Exception", t);
        }
    }
    
    /**
     * Takes the same three arguments as getTreeAndMembers. The two differ only in descriptor and
     * slot, 12 here and 13 there, so swapping them would quietly call the other method.
     */
    @Override
	public FastRelationshipTree getTree(final HierarchyID hierarchyID, final Locator locator, final SecurityDTO securityDTO) throws RemoteException {
        try {
            final Object[] parameters = new Object[3];
            parameters[0] = hierarchyID;
            parameters[1] = locator;
            parameters[2] = securityDTO;
            return (FastRelationshipTree)this.remoteReference.invoke(null, HierarchyFinder_vh0780_EOImpl_813_WLStub.getTreeDescriptor, parameters, HierarchyFinder_vh0780_EOImpl_813_WLStub.remoteMethods[12]);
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
        catch (Throwable t) {
            throw new RemoteRuntimeException("Unexpected Exception", t);
        }
    }
    
    /**
     * Identical packing to getTree, routed through slot 13. The reply is cast to
     * FastRelationshipTree.
     */
    @Override
	public FastRelationshipTree getTreeAndMembers(final HierarchyID hierarchyID, final Locator locator, final SecurityDTO securityDTO) throws RemoteException {
        try {
            final Object[] parameters = new Object[3];
            parameters[0] = hierarchyID;
            parameters[1] = locator;
            parameters[2] = securityDTO;
            return (FastRelationshipTree)this.remoteReference.invoke(null, HierarchyFinder_vh0780_EOImpl_813_WLStub.getTreeAndMembersDescriptor, parameters, HierarchyFinder_vh0780_EOImpl_813_WLStub.remoteMethods[13]);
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
        catch (Throwable t) {
            throw new RemoteRuntimeException("Unexpected Exception", t);
        }
    }
    
    /**
     * The other EJBObject is sent as the single element of an inline array. The identity test runs
     * on the remote side rather than locally, and its Boolean reply is unboxed.
     */
    @Override
	public boolean isIdentical(final EJBObject ejbObject) throws RemoteException {
        try {
            return (Boolean)this.remoteReference.invoke(null, HierarchyFinder_vh0780_EOImpl_813_WLStub.isIdenticalDescriptor, new Object[] { ejbObject }, HierarchyFinder_vh0780_EOImpl_813_WLStub.remoteMethods[14]);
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
        catch (Throwable t) {
            throw new RemoteRuntimeException("Unexpected Exception", t);
        }
    }
    
    /**
     * The value returned by invoke is ignored because the method is void. RemoveException is
     * declared, so it gets its own rethrow clause.
     */
    @Override
	public void remove() throws RemoteException, RemoveException {
        try {
            this.remoteReference.invoke(null, HierarchyFinder_vh0780_EOImpl_813_WLStub.removeDescriptor, new Object[0], HierarchyFinder_vh0780_EOImpl_813_WLStub.remoteMethods[15]);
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
            // This clause must come before the Throwable clause; without it a RemoveException
            // would reach the caller wrapped in RemoteRuntimeException.
            throw ex3;
        }
        catch (Throwable t) {
            throw new RemoteRuntimeException("Unexpected Exception", t);
        }
    }
    
    /**
     * Delegates to the StubInfo, so printing an instance makes no remote call.
     */
    @Override
	public String toString() {
        return this.stubinfo.toString();
    }
}
