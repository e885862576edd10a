/*
 * Acts as the client-side proxy for a remote dimension-type finder bean over WebLogic RMI. Each
 * business or EJB-object method packs its arguments into an Object array in declared order and
 * hands it to the remote reference taken from the StubInfo, together with a prebuilt method
 * descriptor and the reflected Method at the matching position. The descriptors and the Method
 * array are static and shared by every instance; the first constructor call builds them once under
 * the class lock, so they exist before any call can go out. Replies are cast back to each method's
 * declared return type. Errors, runtime exceptions, RemoteException and, for remove,
 * RemoveException pass through unchanged, while any other Throwable is wrapped in a
 * RemoteRuntimeException.
 */
package com.ralnoro.solutions.odcs.ejb;

import com.ralnoro.solutions.odcs.client.model.DimensionID;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeDTO;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeID;
import com.ralnoro.solutions.odcs.client.model.LocaleID;
import com.ralnoro.solutions.odcs.client.model.Localization;
import com.ralnoro.solutions.odcs.client.model.Locator;
import com.ralnoro.solutions.odcs.client.services.ejb.DimensionTypeFinder;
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
 * Implements both DimensionTypeFinder interfaces as well as EJBObject, so a caller holding any of
 * these types reaches the same forwarding methods below.
 */
public final class DimensionTypeFinder_x07d3k_EOImpl_813_WLStub extends Stub implements StubInfoIntf, DimensionTypeFinder, EJBObject, com.ralnoro.solutions.odcs.client.services.DimensionTypeFinder, BaseEJBObjectIntf
{

    /**
     * Fetched from stubinfo only after the static setup has run; every remote call in this class
     * is sent through it.
     */
    private final RemoteReference remoteRef;
	/**
	 * Also handed to the superclass; kept here for getStubInfo and toString.
	 */
	private final StubInfo stubinfo;
    /**
     * Read and written only inside the synchronized ensureInitialized, so no thread sees it true
     * before the descriptors are assigned.
     */
    private static boolean initialized;
	/**
	 * Each stub method passes the entry at the same index as the descriptor it uses, positions 0
	 * to 10, so an operation's index and descriptor must change together.
	 */
	private static Method remoteMethods[];
	/**
	 * Loaded on first need during setup and then reused for every descriptor.
	 */
	private static Class dimensionTypeFinderClass;
	/**
	 * One descriptor per remote operation, each built over the remoteMethods entry at a fixed
	 * index.
	 */
	private static RuntimeMethodDescriptor findDimensionTypesDescriptor;
	private static RuntimeMethodDescriptor findDimensionTypesByCodeDescriptor;
	private static RuntimeMethodDescriptor findDimensionTypesByDimensionDescriptor;
	/**
	 * The two getDimensionTypes overloads need separate descriptors: this one goes with position 3
	 * and the Locator one with position 4.
	 */
	private static RuntimeMethodDescriptor getDimensionTypesIntDescriptor;
	private static RuntimeMethodDescriptor getDimensionTypesLocatorDescriptor;
	private static RuntimeMethodDescriptor getEJBHomeDescriptor;
	private static RuntimeMethodDescriptor getHandleDescriptor;
	private static RuntimeMethodDescriptor getLocalizationsDescriptor;
	private static RuntimeMethodDescriptor getPrimaryKeyDescriptor;
	private static RuntimeMethodDescriptor isIdenticalDescriptor;
	private static RuntimeMethodDescriptor removeDescriptor;

    public DimensionTypeFinder_x07d3k_EOImpl_813_WLStub(StubInfo stubinfo)
    {
        super(stubinfo);
		this.stubinfo = stubinfo;
        // Runs the one-time static setup before this instance can forward any call; later
        // constructions return at once from the initialized check.
        ensureInitialized(this.stubinfo);
		this.remoteRef = this.stubinfo.getRemoteRef();
    }

    /**
     * Returns the very StubInfo given to the constructor.
     */
    @Override
    public StubInfo getStubInfo()
    {
        return stubinfo;
    }

    /**
     * Static and synchronized, so the lock is the class object: concurrent first constructions
     * wait, and only one of them builds the shared tables.
     */
    private static synchronized void ensureInitialized(StubInfo stubinfo)
    {
        if(initialized)
            return;
		// The array needs at least eleven entries; with fewer, an index lookup below throws before
		// initialized is set, and the next construction repeats the whole setup.
		remoteMethods = Utilities.getRemoteRMIMethods(stubinfo.getInterfaces(stubinfo.getClassLoader()));
		// The ternary loads the interface class for the first descriptor and reuses the cached
		// value for the other ten, so every descriptor, including those for getEJBHome, getHandle
		// and remove, is tied to this one interface class. The remaining constructor arguments are
		// the same fixed values for every operation.
		findDimensionTypesDescriptor = new MethodDescriptor (remoteMethods[0], (dimensionTypeFinderClass == null ?  (dimensionTypeFinderClass = loadClass("com.ralnoro.solutions.odcs.client.services.ejb.DimensionTypeFinder")) : dimensionTypeFinderClass) , false, true, false, false, 0);
        findDimensionTypesByCodeDescriptor = new MethodDescriptor (remoteMethods[1], (dimensionTypeFinderClass == null ?  (dimensionTypeFinderClass = loadClass("com.ralnoro.solutions.odcs.client.services.ejb.DimensionTypeFinder")) : dimensionTypeFinderClass) , false, true, false, false, 0);
        findDimensionTypesByDimensionDescriptor = new MethodDescriptor (remoteMethods[2], (dimensionTypeFinderClass == null ?  (dimensionTypeFinderClass = loadClass("com.ralnoro.solutions.odcs.client.services.ejb.DimensionTypeFinder")) : dimensionTypeFinderClass) , false, true, false, false, 0);
        getDimensionTypesIntDescriptor = new MethodDescriptor (remoteMethods[3], (dimensionTypeFinderClass == null ?  (dimensionTypeFinderClass = loadClass("com.ralnoro.solutions.odcs.client.services.ejb.DimensionTypeFinder")) : dimensionTypeFinderClass) , false, true, false, false, 0);
        getDimensionTypesLocatorDescriptor = new MethodDescriptor (remoteMethods[4], (dimensionTypeFinderClass == null ?  (dimensionTypeFinderClass = loadClass("com.ralnoro.solutions.odcs.client.services.ejb.DimensionTypeFinder")) : dimensionTypeFinderClass) , false, true, false, false, 0);
        getEJBHomeDescriptor = new MethodDescriptor (remoteMethods[5], (dimensionTypeFinderClass == null ?  (dimensionTypeFinderClass = loadClass("com.ralnoro.solutions.odcs.client.services.ejb.DimensionTypeFinder")) : dimensionTypeFinderClass) , false, true, false, false, 0);
        getHandleDescriptor = new MethodDescriptor (remoteMethods[6], (dimensionTypeFinderClass == null ?  (dimensionTypeFinderClass = loadClass("com.ralnoro.solutions.odcs.client.services.ejb.DimensionTypeFinder")) : dimensionTypeFinderClass) , false, true, false, false, 0);
        getLocalizationsDescriptor = new MethodDescriptor (remoteMethods[7], (dimensionTypeFinderClass == null ?  (dimensionTypeFinderClass = loadClass("com.ralnoro.solutions.odcs.client.services.ejb.DimensionTypeFinder")) : dimensionTypeFinderClass) , false, true, false, false, 0);
        getPrimaryKeyDescriptor = new MethodDescriptor (remoteMethods[8], (dimensionTypeFinderClass == null ?  (dimensionTypeFinderClass = loadClass("com.ralnoro.solutions.odcs.client.services.ejb.DimensionTypeFinder")) : dimensionTypeFinderClass) , false, true, false, false, 0);
        isIdenticalDescriptor = new MethodDescriptor (remoteMethods[9], (dimensionTypeFinderClass == null ?  (dimensionTypeFinderClass = loadClass("com.ralnoro.solutions.odcs.client.services.ejb.DimensionTypeFinder")) : dimensionTypeFinderClass) , false, true, false, false, 0);
        removeDescriptor = new MethodDescriptor (remoteMethods[10], (dimensionTypeFinderClass == null ?  (dimensionTypeFinderClass = loadClass("com.ralnoro.solutions.odcs.client.services.ejb.DimensionTypeFinder")) : dimensionTypeFinderClass) , false, true, false, false, 0);
		// Set only after every descriptor is assigned, so an exception thrown partway leaves setup
		// to be retried in full.
		initialized = true;
    }

    // Resolves a class by name, turning a missing class into a NoClassDefFoundError.
    static Class loadClass(String s)
    {
        try
        {
            // The one-argument Class.forName resolves through the class loader that defined this
            // stub, not through the StubInfo class loader used for remoteMethods.
            return Class.forName(s);
        }
        catch(ClassNotFoundException classnotfoundexception)
        {
            // Converted to an Error so it can leave the static setup, which declares no checked
            // exceptions; only the message text is carried over.
            throw new NoClassDefFoundError(classnotfoundexception.getMessage());
        }
    }

    public  DimensionTypeDTO[] findDimensionTypes(DimensionTypeID dimensiontypeid[], Locator locator, SecurityDTO securitydto)
        throws RemoteException
    {
        // Each call builds its argument array anew, so concurrent calls on one stub do not share
        // argument state.
        Object obj = null;
        try
        {
            Object aobj[] = new Object[3];
            // The whole ID array travels as one slot: two IDs still give a three-slot array of
            // IDs, locator and securitydto, not four.
            aobj[0] = dimensiontypeid;
            aobj[1] = locator;
            aobj[2] = securitydto;
            // Uses the descriptor and Method at position 0; a reply that is not a DimensionTypeDTO
            // array raises ClassCastException, which the RuntimeException clause rethrows
            // unchanged.
            DimensionTypeDTO dimensiontypedto[] = (DimensionTypeDTO[])remoteRef.invoke(null, findDimensionTypesDescriptor, aobj, remoteMethods[0]);
			return dimensiontypedto;
        }
        catch(Error error)
        {
            // Error and RuntimeException are caught ahead of Throwable so they leave the stub
            // exactly as thrown rather than wrapped.
            throw error;
        }
        catch(RuntimeException runtimeexception)
        {
            throw runtimeexception;
        }
        catch(RemoteException remoteexception)
        {
            throw remoteexception;
        }
        catch(Throwable throwable)
        {
            // Reached only for checked throwables other than RemoteException, since every other
            // kind is caught by an earlier clause.
            throw new RemoteRuntimeException("Unexpected Exception", throwable);
        }
    }

    public  DimensionTypeDTO[] findDimensionTypesByCode(String s[], Locator locator, SecurityDTO securitydto)
        throws RemoteException
    {
        Object obj = null;
        try
        {
            Object aobj[] = new Object[3];
            // Same shape as findDimensionTypes, but the slot holds the code strings as one array.
            aobj[0] = s;
            aobj[1] = locator;
            aobj[2] = securitydto;
            // Position 1 and its descriptor select the lookup by code.
            DimensionTypeDTO adimensiontypedto[] = (DimensionTypeDTO[])remoteRef.invoke(null, findDimensionTypesByCodeDescriptor, aobj, remoteMethods[1]);
			return adimensiontypedto;
        }
        catch(Error error)
        {
            throw error;
        }
        catch(RuntimeException runtimeexception)
        {
            throw runtimeexception;
        }
        catch(RemoteException remoteexception)
        {
            throw remoteexception;
        }
        catch(Throwable throwable)
        {
            throw new RemoteRuntimeException("Unexpected Exception", throwable);
        }
    }

    public  DimensionTypeDTO[] findDimensionTypesByDimension(DimensionID dimensionid[], Locator locator, SecurityDTO securitydto)
        throws RemoteException
    {
        Object obj = null;
        try
        {
            Object aobj[] = new Object[3];
            // The dimension IDs go as one array slot, ahead of locator and securitydto.
            aobj[0] = dimensionid;
            aobj[1] = locator;
            aobj[2] = securitydto;
            // Position 2 and its descriptor select the lookup by dimension.
            DimensionTypeDTO adimensiontypedto[] = (DimensionTypeDTO[])remoteRef.invoke(null, findDimensionTypesByDimensionDescriptor, aobj, remoteMethods[2]);
			return adimensiontypedto;
        }
        catch(Error error)
        {
            throw error;
        }
        catch(RuntimeException runtimeexception)
        {
            throw runtimeexception;
        }
        catch(RemoteException remoteexception)
        {
            throw remoteexception;
        }
        catch(Throwable throwable)
        {
            throw new RemoteRuntimeException("Unexpected Exception", throwable);
        }
    }

    public  DimensionTypeDTO[] getDimensionTypes(int i, Locator locator, SecurityDTO securitydto)
        throws RemoteException
    {
        Object obj = null;
        try
        {
            Object aobj[] = new Object[3];
            // The int is boxed because the argument array holds objects; for example, i = 5
            // travels as Integer 5.
            aobj[0] = new Integer(i);
            aobj[1] = locator;
            aobj[2] = securitydto;
            // Position 3 and its own descriptor are what separate this overload from the
            // two-argument getDimensionTypes on the remote side.
            DimensionTypeDTO adimensiontypedto[] = (DimensionTypeDTO[])remoteRef.invoke(null, getDimensionTypesIntDescriptor, aobj, remoteMethods[3]);
			return adimensiontypedto;
        }
        catch(Error error)
        {
            throw error;
        }
        catch(RuntimeException runtimeexception)
        {
            throw runtimeexception;
        }
        catch(RemoteException remoteexception)
        {
            throw remoteexception;
        }
        catch(Throwable throwable)
        {
            throw new RemoteRuntimeException("Unexpected Exception", throwable);
        }
    }

    public  DimensionTypeDTO[] getDimensionTypes(Locator locator, SecurityDTO securitydto)
        throws RemoteException
    {
        Object obj = null;
        try
        {
            // Only two slots: locator first, then securitydto, matching this overload's parameter
            // order.
            Object aobj[] = new Object[2];
            aobj[0] = locator;
            aobj[1] = securitydto;
            // Position 4 and its descriptor belong to the two-argument overload.
            DimensionTypeDTO adimensiontypedto[] = (DimensionTypeDTO[])remoteRef.invoke(null, getDimensionTypesLocatorDescriptor, aobj, remoteMethods[4]);
			return adimensiontypedto;
        }
        catch(Error error)
        {
            throw error;
        }
        catch(RuntimeException runtimeexception)
        {
            throw runtimeexception;
        }
        catch(RemoteException remoteexception)
        {
            throw remoteexception;
        }
        catch(Throwable throwable)
        {
            throw new RemoteRuntimeException("Unexpected Exception", throwable);
        }
    }

    public  EJBHome getEJBHome()
        throws RemoteException
    {
        Object obj = null;
        try
        {
            // Operations without parameters still pass an empty array rather than null.
            Object aobj[] = new Object[0];
            // Position 5; the reply is cast to EJBHome.
            EJBHome ejbhome = (EJBHome)remoteRef.invoke(null, getEJBHomeDescriptor, aobj, remoteMethods[5]);
			return ejbhome;
        }
        catch(Error error)
        {
            throw error;
        }
        catch(RuntimeException runtimeexception)
        {
            throw runtimeexception;
        }
        catch(RemoteException remoteexception)
        {
            throw remoteexception;
        }
        catch(Throwable throwable)
        {
            throw new RemoteRuntimeException("Unexpected Exception", throwable);
        }
    }

    public  Handle getHandle()
        throws RemoteException
    {
        Object obj = null;
        try
        {
            Object aobj[] = new Object[0];
            // Position 6; the reply is cast to Handle.
            Handle handle = (Handle)remoteRef.invoke(null, getHandleDescriptor, aobj, remoteMethods[6]);
			return handle;
        }
        catch(Error error)
        {
            throw error;
        }
        catch(RuntimeException runtimeexception)
        {
            throw runtimeexception;
        }
        catch(RemoteException remoteexception)
        {
            throw remoteexception;
        }
        catch(Throwable throwable)
        {
            throw new RemoteRuntimeException("Unexpected Exception", throwable);
        }
    }

    public  Localization[] getLocalizations(DimensionTypeID dimensiontypeid, LocaleID alocaleid[], SecurityDTO securitydto)
        throws RemoteException
    {
        Object obj = null;
        try
        {
            Object aobj[] = new Object[3];
            // A single type ID, unlike the finder methods, followed by the whole locale array as
            // one slot.
            aobj[0] = dimensiontypeid;
            aobj[1] = alocaleid;
            aobj[2] = securitydto;
            // Position 7; the reply is cast to a Localization array.
            Localization alocalization[] = (Localization[])remoteRef.invoke(null, getLocalizationsDescriptor, aobj, remoteMethods[7]);
			return alocalization;
        }
        catch(Error error)
        {
            throw error;
        }
        catch(RuntimeException runtimeexception)
        {
            throw runtimeexception;
        }
        catch(RemoteException remoteexception)
        {
            throw remoteexception;
        }
        catch(Throwable throwable)
        {
            throw new RemoteRuntimeException("Unexpected Exception", throwable);
        }
    }

    public  Object getPrimaryKey()
        throws RemoteException
    {
        Object obj = null;
        try
        {
            Object aobj[] = new Object[0];
            // Position 8; the reply is returned as it arrives, with no narrowing to a key type.
            Object obj1 = (Object)remoteRef.invoke(null, getPrimaryKeyDescriptor, aobj, remoteMethods[8]);
			return obj1;
        }
        catch(Error error)
        {
            throw error;
        }
        catch(RuntimeException runtimeexception)
        {
            throw runtimeexception;
        }
        catch(RemoteException remoteexception)
        {
            throw remoteexception;
        }
        catch(Throwable throwable)
        {
            throw new RemoteRuntimeException("Unexpected Exception", throwable);
        }
    }

    public  boolean isIdentical(EJBObject ejbobject)
        throws RemoteException
    {
        Object obj = null;
        try
        {
            Object aobj[] = new Object[1];
            // The other bean reference is sent as the single argument.
            aobj[0] = ejbobject;
            // Position 9; the reply arrives as a Boolean object and is unboxed before returning.
            boolean flag = ((Boolean)remoteRef.invoke(null, isIdenticalDescriptor, aobj, remoteMethods[9])).booleanValue();
			return flag;
        }
        catch(Error error)
        {
            throw error;
        }
        catch(RuntimeException runtimeexception)
        {
            throw runtimeexception;
        }
        catch(RemoteException remoteexception)
        {
            throw remoteexception;
        }
        catch(Throwable throwable)
        {
            throw new RemoteRuntimeException("Unexpected Exception", throwable);
        }
    }

    public  void remove()
        throws RemoteException, RemoveException
    {
        Object obj = null;
        try
        {
            Object aobj[] = new Object[0];
            // Position 10; any reply is ignored because the operation returns nothing.
            remoteRef.invoke(null, removeDescriptor, aobj, remoteMethods[10]);
			return;
        }
        catch(Error error)
        {
            throw error;
        }
        catch(RuntimeException runtimeexception)
        {
            throw runtimeexception;
        }
        catch(RemoteException remoteexception)
        {
            throw remoteexception;
        }
        catch(RemoveException removeexception)
        {
            // Caught ahead of Throwable so this declared checked exception reaches the caller as
            // itself, not inside a RemoteRuntimeException.
            throw removeexception;
        }
        catch(Throwable throwable)
        {
            throw new RemoteRuntimeException("Unexpected Exception", throwable);
        }
    }

    @Override
    public  String toString()
    {
        // Delegates entirely to the StubInfo's own text.
        String s = stubinfo.toString();
        return s;
    }
}
