/*
 * Client-side proxy that forwards every dimension-type operation and every EJBObject operation to
 * a remote bean through a RemoteReference. On first construction, a synchronized static step gets
 * the remote interface methods from the StubInfo and builds one shared RuntimeMethodDescriptor per
 * operation. Each instance keeps only its StubInfo and the RemoteReference taken from it. Each
 * public method packs its parameters into an Object array, calls invoke with the matching
 * descriptor and Method, and casts the reply to the declared return type. It rethrows errors,
 * unchecked exceptions and RemoteException unchanged and wraps any other throwable.
 */
package com.ralnoro.solutions.odcs.ejb;

import com.ralnoro.solutions.odcs.client.CreateOptions;
import com.ralnoro.solutions.odcs.client.DeleteOptions;
import com.ralnoro.solutions.odcs.client.UpdateOptions;
import com.ralnoro.solutions.odcs.client.etl.ETLDimensionType;
import com.ralnoro.solutions.odcs.client.etl.ETLOptions;
import com.ralnoro.solutions.odcs.client.model.DimensionDTO;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeDTO;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeID;
import com.ralnoro.solutions.odcs.client.model.HierarchyDTO;
import com.ralnoro.solutions.odcs.client.model.Localization;
import com.ralnoro.solutions.odcs.client.model.MemberDTO;
import com.ralnoro.solutions.odcs.client.model.MemberPropertyValueDTO;
import com.ralnoro.solutions.odcs.client.services.ejb.DimensionTypeManager;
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

public final class DimensionTypeManager_ihz57u_EOImpl_813_WLStub extends Stub implements StubInfoIntf, DimensionTypeManager, EJBObject, com.ralnoro.solutions.odcs.client.services.DimensionTypeManager, BaseEJBObjectIntf
{

    /**
     * Taken from stubinfo once in the constructor; every remote method sends its call through it.
     */
    private final RemoteReference remoteRef;
    private final StubInfo stubinfo;
    
    /**
     * Remote interface methods shared by all instances; each call site passes the same index that
     * its descriptor was built from in ensureInitialized.
     */
    private static Method []	methods;


    /* constructors */

    public DimensionTypeManager_ihz57u_EOImpl_813_WLStub (StubInfo stubInfo)
    {
	super(stubInfo);
	stubinfo = stubInfo;
	// will be initialized only once
	ensureInitialized(stubinfo);
	// Assigned only after ensureInitialized returns, so if building the shared descriptors throws,
	// the constructor fails before the instance gets a reference.
	remoteRef = stubinfo.getRemoteRef();
    }


    /* methods from StubInfoIntf */

    public StubInfo getStubInfo() 
    {
	return stubinfo;
    }



    /**
     * One descriptor per remote operation, static so that every stub instance shares them; all
     * stay null until ensureInitialized completes its first run.
     */
    private static RuntimeMethodDescriptor removeDescriptor;
    private static RuntimeMethodDescriptor getEJBHomeDescriptor;
    private static RuntimeMethodDescriptor getHandleDescriptor;
    private static RuntimeMethodDescriptor getPrimaryKeyDescriptor;
    private static RuntimeMethodDescriptor isIdenticalDescriptor;
    private static RuntimeMethodDescriptor createDimensionTypeDescriptor;
    private static RuntimeMethodDescriptor createDimensionTypeAliasDescriptor;
    private static RuntimeMethodDescriptor defineDimensionTypeDescriptor;
    private static RuntimeMethodDescriptor deleteDimensionTypeDescriptor;
    private static RuntimeMethodDescriptor etlDimensionTypesDescriptor;
    private static RuntimeMethodDescriptor updateDimensionTypeDescriptor;
    private static RuntimeMethodDescriptor updateDimensionTypeLocalizationsDescriptor;
    /**
     * Set to true only as the last step of ensureInitialized, so a run that throws partway leaves
     * it false and the next constructor retries the whole build.
     */
    private static boolean 		initialized = false;

    /**
     * Synchronized on the class so that two stubs built at once cannot both create the
     * descriptors; the second caller waits, then returns at the initialized check.
     */
    private static synchronized void ensureInitialized(StubInfo stubinfo) {
	if(initialized)
	    return;
	methods = Utilities.getRemoteRMIMethods(stubinfo.getInterfaces(
	    stubinfo.getClassLoader()));

	// Each descriptor pairs a Method from the array with the DimensionTypeManager interface class;
	// for example, remove is built from methods[9] here and passes methods[9] again when it calls
	// invoke, so both indices must change together.
	removeDescriptor = new MethodDescriptor(methods[9],
		(dimensionTypeManagerClass == null? (dimensionTypeManagerClass = classForName("com.ralnoro.solutions.odcs.client.services.ejb.DimensionTypeManager")) : dimensionTypeManagerClass), false, true, false, false, 0);

	getEJBHomeDescriptor = new MethodDescriptor(methods[5],
		(dimensionTypeManagerClass == null? (dimensionTypeManagerClass = classForName("com.ralnoro.solutions.odcs.client.services.ejb.DimensionTypeManager")) : dimensionTypeManagerClass), false, true, false, false, 0);

	getHandleDescriptor = new MethodDescriptor(methods[6],
		(dimensionTypeManagerClass == null? (dimensionTypeManagerClass = classForName("com.ralnoro.solutions.odcs.client.services.ejb.DimensionTypeManager")) : dimensionTypeManagerClass), false, true, false, false, 0);

	getPrimaryKeyDescriptor = new MethodDescriptor(methods[7],
		(dimensionTypeManagerClass == null? (dimensionTypeManagerClass = classForName("com.ralnoro.solutions.odcs.client.services.ejb.DimensionTypeManager")) : dimensionTypeManagerClass), false, true, false, false, 0);

	isIdenticalDescriptor = new MethodDescriptor(methods[8],
		(dimensionTypeManagerClass == null? (dimensionTypeManagerClass = classForName("com.ralnoro.solutions.odcs.client.services.ejb.DimensionTypeManager")) : dimensionTypeManagerClass), false, true, false, false, 0);

	createDimensionTypeDescriptor = new MethodDescriptor(methods[0],
		(dimensionTypeManagerClass == null? (dimensionTypeManagerClass = classForName("com.ralnoro.solutions.odcs.client.services.ejb.DimensionTypeManager")) : dimensionTypeManagerClass), false, true, false, false, 0);

	createDimensionTypeAliasDescriptor = new MethodDescriptor(methods[1],
		(dimensionTypeManagerClass == null? (dimensionTypeManagerClass = classForName("com.ralnoro.solutions.odcs.client.services.ejb.DimensionTypeManager")) : dimensionTypeManagerClass), false, true, false, false, 0);

	defineDimensionTypeDescriptor = new MethodDescriptor(methods[2],
		(dimensionTypeManagerClass == null? (dimensionTypeManagerClass = classForName("com.ralnoro.solutions.odcs.client.services.ejb.DimensionTypeManager")) : dimensionTypeManagerClass), false, true, false, false, 0);

	deleteDimensionTypeDescriptor = new MethodDescriptor(methods[3],
		(dimensionTypeManagerClass == null? (dimensionTypeManagerClass = classForName("com.ralnoro.solutions.odcs.client.services.ejb.DimensionTypeManager")) : dimensionTypeManagerClass), false, true, false, false, 0);

	etlDimensionTypesDescriptor = new MethodDescriptor(methods[4],
		(dimensionTypeManagerClass == null? (dimensionTypeManagerClass = classForName("com.ralnoro.solutions.odcs.client.services.ejb.DimensionTypeManager")) : dimensionTypeManagerClass), false, true, false, false, 0);

	updateDimensionTypeDescriptor = new MethodDescriptor(methods[10],
		(dimensionTypeManagerClass == null? (dimensionTypeManagerClass = classForName("com.ralnoro.solutions.odcs.client.services.ejb.DimensionTypeManager")) : dimensionTypeManagerClass), false, true, false, false, 0);

	updateDimensionTypeLocalizationsDescriptor = new MethodDescriptor(methods[11],
		(dimensionTypeManagerClass == null? (dimensionTypeManagerClass = classForName("com.ralnoro.solutions.odcs.client.services.ejb.DimensionTypeManager")) : dimensionTypeManagerClass), false, true, false, false, 0);

	initialized = true;
    }
    
    /**
     * Loaded on demand by the first descriptor built in ensureInitialized and reused by the
     * remaining eleven, so Class.forName runs once for all twelve.
     */
    private static Class dimensionTypeManagerClass;
    
    /**
     * Turns the checked ClassNotFoundException into NoClassDefFoundError, an Error, so the lookup
     * can sit inside the conditional expressions above without a throws clause.
     */
    static Class classForName(String typeName) {
	try {
	    return Class.forName(typeName);
	} catch(ClassNotFoundException e) {
	    throw new NoClassDefFoundError(e.getMessage());
	}
    }


    /* methods from DimensionTypeManager */

    public DimensionTypeDTO[] createDimensionType(DimensionTypeDTO[] p0, CreateOptions p1, SecurityDTO p2)
	throws RemoteException {
	Object[] arguments = null;
	try {
	    // The reply arrives as Object and is cast to the array type; a reply of any other type
	    // fails here with ClassCastException, which the RuntimeException clause rethrows
	    // unchanged.
	    DimensionTypeDTO[]	ret = (DimensionTypeDTO[])remoteRef.invoke(null, createDimensionTypeDescriptor, new Object[] { p0, p1, p2 }, methods[0]);
	    return (DimensionTypeDTO[]) ret;
	} catch(Error e) {
	    throw e;
	} catch(RuntimeException e) {
	    throw e;
	} catch(RemoteException e) {
	    throw e;
	} catch(Throwable throwable) {
		// A checked throwable other than RemoteException cannot leave a method that declares only
		// RemoteException, so it is wrapped in the unchecked RemoteRuntimeException together with
		// the original throwable.
		throw new RemoteRuntimeException("Unexpected Exception", throwable);
	}
    }

    public DimensionTypeDTO createDimensionTypeAlias(DimensionTypeID p0, DimensionTypeDTO p1, CreateOptions p2, SecurityDTO p3)
	throws RemoteException {
	Object[] arguments = null;
	try {
	    DimensionTypeDTO	ret = (DimensionTypeDTO)remoteRef.invoke(null, createDimensionTypeAliasDescriptor, new Object[] { p0, p1, p2, p3 }, methods[1]);
	    return (DimensionTypeDTO) ret;
	} catch(Error e) {
	    throw e;
	} catch(RuntimeException e) {
	    throw e;
	} catch(RemoteException e) {
	    throw e;
	} catch(Throwable throwable) {
		throw new RemoteRuntimeException("Unexpected Exception", throwable);
	}
    }

    /**
     * All nine arguments, including the two-level MemberPropertyValueDTO array and the two int
     * arrays, go across in one call in declared order; nothing is returned, so failure is reported
     * only through exceptions.
     */
    public void defineDimensionType(DimensionTypeDTO p0, DimensionDTO p1, MemberDTO[] p2, MemberPropertyValueDTO[][] p3, HierarchyDTO p4, int[] p5, int[] p6, CreateOptions p7, SecurityDTO p8)
	throws RemoteException {
	Object[] arguments = null;
	try {
	    remoteRef.invoke(null, defineDimensionTypeDescriptor, new Object[] { p0, p1, p2, p3, p4, p5, p6, p7, p8 }, methods[2]);
	} catch(Error e) {
	    throw e;
	} catch(RuntimeException e) {
	    throw e;
	} catch(RemoteException e) {
	    throw e;
	} catch(Throwable throwable) {
		throw new RemoteRuntimeException("Unexpected Exception", throwable);
	}
    }

    public void deleteDimensionType(DimensionTypeID p0, DeleteOptions p1, SecurityDTO p2)
	throws RemoteException {
	Object[] arguments = null;
	try {
	    remoteRef.invoke(null, deleteDimensionTypeDescriptor, new Object[] { p0, p1, p2 }, methods[3]);
	} catch(Error e) {
	    throw e;
	} catch(RuntimeException e) {
	    throw e;
	} catch(RemoteException e) {
	    throw e;
	} catch(Throwable throwable) {
		throw new RemoteRuntimeException("Unexpected Exception", throwable);
	}
    }

    public ETLDimensionType[] etlDimensionTypes(ETLDimensionType[] p0, ETLOptions p1, SecurityDTO p2)
	throws RemoteException {
	Object[] arguments = null;
	try {
	    // The reply is cast to ETLDimensionType[] in the same way as the other array-returning
	    // call, and it goes through the same exception clauses.
	    ETLDimensionType[]	ret = (ETLDimensionType[])remoteRef.invoke(null, etlDimensionTypesDescriptor, new Object[] { p0, p1, p2 }, methods[4]);
	    return (ETLDimensionType[]) ret;
	} catch(Error e) {
	    throw e;
	} catch(RuntimeException e) {
	    throw e;
	} catch(RemoteException e) {
	    throw e;
	} catch(Throwable throwable) {
		throw new RemoteRuntimeException("Unexpected Exception", throwable);
	}
    }

    public DimensionTypeDTO updateDimensionType(DimensionTypeDTO p0, UpdateOptions p1, SecurityDTO p2)
	throws RemoteException {
	Object[] arguments = null;
	try {
	    // This overload takes a whole DimensionTypeDTO and uses methods[10]; the Localization
	    // overload below shares the method name, so the two calls are told apart only by their
	    // separate descriptors and indices 10 and 11.
	    DimensionTypeDTO	ret = (DimensionTypeDTO)remoteRef.invoke(null, updateDimensionTypeDescriptor, new Object[] { p0, p1, p2 }, methods[10]);
	    return (DimensionTypeDTO) ret;
	} catch(Error e) {
	    throw e;
	} catch(RuntimeException e) {
	    throw e;
	} catch(RemoteException e) {
	    throw e;
	} catch(Throwable throwable) {
		throw new RemoteRuntimeException("Unexpected Exception", throwable);
	}
    }

    public void updateDimensionType(DimensionTypeID p0, Localization[] p1, UpdateOptions p2, SecurityDTO p3)
	throws RemoteException {
	Object[] arguments = null;
	try {
	    // Uses updateDimensionTypeLocalizationsDescriptor and methods[11], not the descriptor of
	    // the DTO overload above.
	    remoteRef.invoke(null, updateDimensionTypeLocalizationsDescriptor, new Object[] { p0, p1, p2, p3 }, methods[11]);
	} catch(Error e) {
	    throw e;
	} catch(RuntimeException e) {
	    throw e;
	} catch(RemoteException e) {
	    throw e;
	} catch(Throwable throwable) {
		throw new RemoteRuntimeException("Unexpected Exception", throwable);
	}
    }


    /* methods from EJBObject */

    public EJBHome getEJBHome() 
	throws RemoteException
    {
	Object[] arguments = null;
	try {
	    // The no-argument EJBObject operations send an empty argument array, and they are still
	    // answered by the remote bean rather than locally.
	    EJBHome	ret = (EJBHome)remoteRef.invoke(null, getEJBHomeDescriptor, new Object[] { }, methods[5]);
	    return (EJBHome) ret;
	} catch(Error e) {
	    throw e;
	} catch(RuntimeException e) {
	    throw e;
	} catch(RemoteException e) {
	    throw e;
	} catch(Throwable throwable) {
		throw new RemoteRuntimeException("Unexpected Exception", throwable);
	}
    }

    public Handle getHandle() 
	throws RemoteException
    {
	Object[] arguments = null;
	try {
	    Handle	ret = (Handle)remoteRef.invoke(null, getHandleDescriptor, new Object[] { }, methods[6]);
	    return (Handle) ret;
	} catch(Error e) {
	    throw e;
	} catch(RuntimeException e) {
	    throw e;
	} catch(RemoteException e) {
	    throw e;
	} catch(Throwable throwable) {
		throw new RemoteRuntimeException("Unexpected Exception", throwable);
	}
    }

    public Object getPrimaryKey() 
	throws RemoteException
    {
	Object[] arguments = null;
	try {
	    Object	ret = (Object)remoteRef.invoke(null, getPrimaryKeyDescriptor, new Object[] { }, methods[7]);
	    return (Object) ret;
	} catch(Error e) {
	    throw e;
	} catch(RuntimeException e) {
	    throw e;
	} catch(RemoteException e) {
	    throw e;
	} catch(Throwable throwable) {
		throw new RemoteRuntimeException("Unexpected Exception", throwable);
	}
    }

    public boolean isIdentical(EJBObject p0) 
	throws RemoteException
    {
	Object[] arguments = null;
	try {
	    Boolean	ret = (Boolean)remoteRef.invoke(null, isIdenticalDescriptor, new Object[] { p0 }, methods[8]);
	    // The primitive result comes back boxed as a Boolean and is unboxed before it is returned.
	    return ((Boolean) ret).booleanValue();
	} catch(Error e) {
	    throw e;
	} catch(RuntimeException e) {
	    throw e;
	} catch(RemoteException e) {
	    throw e;
	} catch(Throwable throwable) {
		throw new RemoteRuntimeException("Unexpected Exception", throwable);
	}
    }

    public void remove() 
	throws RemoteException , RemoveException
    {
	Object[] arguments = null;
	try {
	    remoteRef.invoke(null, removeDescriptor, new Object[] { }, methods[9]);
	} catch(Error e) {
	    throw e;
	} catch(RuntimeException e) {
	    throw e;
	} catch(RemoteException e) {
	    throw e;
	} catch(RemoveException e) {
	    throw e;
	} catch(Throwable throwable) {
		throw new RemoteRuntimeException("Unexpected Exception", throwable);
	}
    }


    public String toString() {
	// Delegates to the StubInfo and makes no remote call.
	return stubinfo.toString();
    }
}
