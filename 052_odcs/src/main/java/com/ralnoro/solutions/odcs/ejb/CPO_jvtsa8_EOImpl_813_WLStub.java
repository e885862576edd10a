/*
 * Acts as the client-side proxy for a remote CPO object. Each interface method packs its arguments
 * into an Object array and passes them to a RemoteReference taken from the StubInfo given to the
 * constructor, together with a matching descriptor and reflected Method. The reflected methods and
 * descriptors are static and shared by all instances. ensureInitialized builds them once, under
 * the class lock, during the first construction. Results come back as Object and are cast to the
 * declared return type. Errors, runtime exceptions and RemoteExceptions reach the caller
 * unchanged, and any other Throwable is wrapped in a RemoteRuntimeException.
 */
package com.ralnoro.solutions.odcs.ejb;

import com.ralnoro.solutions.odcs.client.POCFactors;
import com.ralnoro.solutions.odcs.client.finance.POCAssociations;
import com.ralnoro.solutions.odcs.client.model.DimensionID;
import com.ralnoro.solutions.odcs.client.model.FactDTO;
import com.ralnoro.solutions.odcs.client.model.FactSetID;
import com.ralnoro.solutions.odcs.client.model.VCubeID;
import com.ralnoro.solutions.odcs.ejb.interfaces.CPO;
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

public final class CPO_jvtsa8_EOImpl_813_WLStub extends Stub implements StubInfoIntf , CPO , EJBObject , BaseEJBObjectIntf
{

    /**
     * Holds the StubInfo passed at construction, which supplies the remote reference, the
     * interfaces and class loader used for static setup, and the text returned by toString.
     */
    private final StubInfo stubinfo;

    /**
     * Every remote call in this class goes through this reference, which the constructor reads
     * only after the static tables exist.
     */
    private final RemoteReference remoteRef;

    /**
     * Reflected remote methods shared by every instance. Each proxy method passes the same index
     * that ensureInitialized paired with its descriptor, so index and descriptor must stay in
     * step.
     */
    private static Method[] methods;

    /**
     * Becomes true only after all ten descriptors are built, so if any step throws, the next
     * construction runs the whole setup again.
     */
    private static boolean initialized = false;

    /**
     * The loaded CPO interface class, cached by the first descriptor assignment and reused by the
     * other nine.
     */
    private static Class		classCPO;
    private static RuntimeMethodDescriptor		getAssociationsDescriptor;
    /**
     * The Dims descriptors serve the overloads that take DimensionID and FactDTO arrays, while the
     * plain ones serve the FactSetID overloads.
     */
    private static RuntimeMethodDescriptor		getAssociationsDimsDescriptor;
    private static RuntimeMethodDescriptor		getEJBHomeDescriptor;
    private static RuntimeMethodDescriptor		getHandleDescriptor;
    private static RuntimeMethodDescriptor		getPOCFactorsDescriptor;
    private static RuntimeMethodDescriptor		getPrimaryKeyDescriptor;
    private static RuntimeMethodDescriptor		getRelationsClosureDescriptor;
    private static RuntimeMethodDescriptor		getRelationsClosureDimsDescriptor;
    private static RuntimeMethodDescriptor		isIdenticalDescriptor;
    private static RuntimeMethodDescriptor		removeDescriptor;

    /**
     * Wraps the given StubInfo and makes sure the shared method tables exist before any call can
     * use them.
     */
    public CPO_jvtsa8_EOImpl_813_WLStub(StubInfo stubinfo)
    {
        super(stubinfo);          
        this.stubinfo = stubinfo;
        // Static setup runs before the remote reference is read, so the shared tables are ready by
        // the time any instance method can run.
        ensureInitialized(this.stubinfo);
        remoteRef = this.stubinfo.getRemoteRef();
    }

    public StubInfo getStubInfo()
    {
        return stubinfo;
    }

    /**
     * Synchronized on the class, so concurrent first constructions build the tables only once;
     * every later call returns at the flag check.
     */
    private static synchronized void ensureInitialized(StubInfo stubinfo)
    {
        if(initialized)
            return;
        // The array comes from the interfaces visible through the stub's class loader and is
        // indexed 0 to 9 below, so it needs at least ten entries in the order these pairings
        // assume. For example, methods[4] goes with getPOCFactorsDescriptor, and getPOCFactors
        // passes methods[4].
        methods = Utilities.getRemoteRMIMethods(stubinfo.getInterfaces(stubinfo.getClassLoader()));
        // The null check loads the CPO class on first use; each later line finds classCPO already
        // set and reuses it.
        getAssociationsDescriptor = new MethodDescriptor(methods[0], classCPO == null ? (classCPO = loadClass("com.ralnoro.solutions.odcs.ejb.interfaces.CPO")) : classCPO, false, true, false, false, 0);
        getAssociationsDimsDescriptor = new MethodDescriptor(methods[1], classCPO == null ? (classCPO = loadClass("com.ralnoro.solutions.odcs.ejb.interfaces.CPO")) : classCPO, false, true, false, false, 0);
        getEJBHomeDescriptor = new MethodDescriptor(methods[2], classCPO == null ? (classCPO = loadClass("com.ralnoro.solutions.odcs.ejb.interfaces.CPO")) : classCPO, false, true, false, false, 0);
        getHandleDescriptor = new MethodDescriptor(methods[3], classCPO == null ? (classCPO = loadClass("com.ralnoro.solutions.odcs.ejb.interfaces.CPO")) : classCPO, false, true, false, false, 0);
        getPOCFactorsDescriptor = new MethodDescriptor(methods[4], classCPO == null ? (classCPO = loadClass("com.ralnoro.solutions.odcs.ejb.interfaces.CPO")) : classCPO, false, true, false, false, 0);
        getPrimaryKeyDescriptor = new MethodDescriptor(methods[5], classCPO == null ? (classCPO = loadClass("com.ralnoro.solutions.odcs.ejb.interfaces.CPO")) : classCPO, false, true, false, false, 0);
        getRelationsClosureDescriptor = new MethodDescriptor(methods[6], classCPO == null ? (classCPO = loadClass("com.ralnoro.solutions.odcs.ejb.interfaces.CPO")) : classCPO, false, true, false, false, 0);
        getRelationsClosureDimsDescriptor = new MethodDescriptor(methods[7], classCPO == null ? (classCPO = loadClass("com.ralnoro.solutions.odcs.ejb.interfaces.CPO")) : classCPO, false, true, false, false, 0);
        isIdenticalDescriptor = new MethodDescriptor(methods[8], classCPO == null ? (classCPO = loadClass("com.ralnoro.solutions.odcs.ejb.interfaces.CPO")) : classCPO, false, true, false, false, 0);
        removeDescriptor = new MethodDescriptor(methods[9], classCPO == null ? (classCPO = loadClass("com.ralnoro.solutions.odcs.ejb.interfaces.CPO")) : classCPO, false, true, false, false, 0);
        initialized = true;
    }

    /**
     * Turns the checked ClassNotFoundException into a NoClassDefFoundError, so ensureInitialized
     * needs no throws clause; only the message is carried over, not the exception as a cause.
     */
    static Class loadClass(String s)
    {
        try
        {
            return Class.forName(s);
        }
        catch(ClassNotFoundException classnotfoundexception) {
            throw new NoClassDefFoundError(classnotfoundexception.getMessage());
        }
    }

    /**
     * Fact-set overload: the three arguments travel in parameter order, and the returned object is
     * cast to POCFactors.
     */
    public POCFactors getAssociations(VCubeID arg1, FactSetID arg2, SecurityDTO arg3)
        throws RemoteException
    {
        Object obj = null;
        try {
            Object aobj[] = new Object[3];
            aobj[0] = arg1;
            aobj[1] = arg2;
            aobj[2] = arg3;
            // The descriptor and methods[0] must match the index pairing made in
            // ensureInitialized, or the call is described with the wrong method.
            obj = remoteRef.invoke(null, getAssociationsDescriptor, aobj, methods[0]);
            obj = (POCFactors)obj;
        }
        catch(Error error) {
            throw error;
        }
        catch(RuntimeException runtimeexception) {
            throw runtimeexception;
        }
        catch(RemoteException remoteexception) {
            throw remoteexception;
        }
        catch(Throwable throwable) {
            // Any remaining checked exception is not declared by this method, so it is wrapped in
            // an unchecked RemoteRuntimeException with the original as its cause.
            throw new RemoteRuntimeException("Unexpected Exception", throwable);
        }
        return (POCFactors)obj;
    }

    /**
     * Array overload: each array fills a single slot of aobj, so the remote side receives four
     * arguments however many dimensions or facts are passed.
     */
    public POCFactors getAssociations(VCubeID arg1, DimensionID arg2[], FactDTO arg3[], SecurityDTO arg4)
        throws RemoteException
    {
        Object obj = null;
        try {
            Object aobj[] = new Object[4];
            aobj[0] = arg1;
            aobj[1] = arg2;
            aobj[2] = arg3;
            aobj[3] = arg4;
            obj = remoteRef.invoke(null, getAssociationsDimsDescriptor, aobj, methods[1]);
            obj = (POCFactors)obj;
        }
        catch(Error error) {
            throw error;
        }
        catch(RuntimeException runtimeexception) {
            throw runtimeexception;
        }
        catch(RemoteException remoteexception) {
            throw remoteexception;
        }
        catch(Throwable throwable) {
            throw new RemoteRuntimeException("Unexpected Exception", throwable);
        }
        return (POCFactors)obj;
    }

    /**
     * Uses an empty argument array rather than null for this no-argument call, and casts the
     * result to EJBHome.
     */
    public EJBHome getEJBHome()
        throws RemoteException
    {
        Object obj = null;
        try {
            Object aobj[] = new Object[0];
            obj = remoteRef.invoke(null, getEJBHomeDescriptor, aobj, methods[2]);
            obj = (EJBHome)obj;
        }
        catch(Error error) {
            throw error;
        }
        catch(RuntimeException runtimeexception) {
            throw runtimeexception;
        }
        catch(RemoteException remoteexception) {
            throw remoteexception;
        }
        catch(Throwable throwable) {
            throw new RemoteRuntimeException("Unexpected Exception", throwable);
        }
        return (EJBHome)obj;
    }

    /**
     * Same no-argument pattern as getEJBHome, using index 3 and a cast to Handle.
     */
    public Handle getHandle()
        throws RemoteException
    {
        Object obj = null;
        try {
            Object aobj[] = new Object[0];
            obj = remoteRef.invoke(null, getHandleDescriptor, aobj, methods[3]);
            obj = (Handle)obj;
        }
        catch(Error error) {
            throw error;
        }
        catch(RuntimeException runtimeexception) {
            throw runtimeexception;
        }
        catch(RemoteException remoteexception) {
            throw remoteexception;
        }
        catch(Throwable throwable) {
            throw new RemoteRuntimeException("Unexpected Exception", throwable);
        }
        return (Handle)obj;
    }

    /**
     * Sends the cube id and security object as two arguments, using index 4, and casts the result
     * to POCFactors.
     */
    public POCFactors getPOCFactors(VCubeID arg1, SecurityDTO arg2)
        throws RemoteException
    {
        Object obj = null;
        try {
            Object aobj[] = new Object[2];
            aobj[0] = arg1;
            aobj[1] = arg2;
            obj = remoteRef.invoke(null, getPOCFactorsDescriptor, aobj, methods[4]);
            obj = (POCFactors)obj;
        }
        catch(Error error) {
            throw error;
        }
        catch(RuntimeException runtimeexception) {
            throw runtimeexception;
        }
        catch(RemoteException remoteexception) {
            throw remoteexception;
        }
        catch(Throwable throwable) {
            throw new RemoteRuntimeException("Unexpected Exception", throwable);
        }
        return (POCFactors)obj;
    }

    /**
     * The key comes back as a plain Object, so no narrowing is applied before it is returned.
     */
    public Object getPrimaryKey()
        throws RemoteException
    {
        Object obj = null;
        try {
            Object aobj[] = new Object[0];
            obj = remoteRef.invoke(null, getPrimaryKeyDescriptor, aobj, methods[5]);
            obj = (Object)obj;
        }
        catch(Error error) {
            throw error;
        }
        catch(RuntimeException runtimeexception) {
            throw runtimeexception;
        }
        catch(RemoteException remoteexception) {
            throw remoteexception;
        }
        catch(Throwable throwable) {
            throw new RemoteRuntimeException("Unexpected Exception", throwable);
        }
        return obj;
    }

    /**
     * Mirrors the fact-set getAssociations, but uses index 6 and casts the result to
     * POCAssociations.
     */
    public POCAssociations getRelationsClosure(VCubeID arg1, FactSetID arg2, SecurityDTO arg3)
        throws RemoteException
    {
        Object obj = null;
        try {
            Object aobj[] = new Object[3];
            aobj[0] = arg1;
            aobj[1] = arg2;
            aobj[2] = arg3;
            obj = remoteRef.invoke(null, getRelationsClosureDescriptor, aobj, methods[6]);
            obj = (POCAssociations)obj;
        }
        catch(Error error) {
            throw error;
        }
        catch(RuntimeException runtimeexception) {
            throw runtimeexception;
        }
        catch(RemoteException remoteexception) {
            throw remoteexception;
        }
        catch(Throwable throwable) {
            throw new RemoteRuntimeException("Unexpected Exception", throwable);
        }
        return (POCAssociations)obj;
    }

    /**
     * Mirrors the array overload of getAssociations, using index 7; the two arrays are again
     * passed as single arguments.
     */
    public POCAssociations getRelationsClosure(VCubeID arg1, DimensionID arg2[], FactDTO arg3[], SecurityDTO arg4)
        throws RemoteException
    {
        Object obj = null;
        try {
            Object aobj[] = new Object[4];
            aobj[0] = arg1;
            aobj[1] = arg2;
            aobj[2] = arg3;
            aobj[3] = arg4;
            obj = remoteRef.invoke(null, getRelationsClosureDimsDescriptor, aobj, methods[7]);
            obj = (POCAssociations)obj;
        }
        catch(Error error) {
            throw error;
        }
        catch(RuntimeException runtimeexception) {
            throw runtimeexception;
        }
        catch(RemoteException remoteexception) {
            throw remoteexception;
        }
        catch(Throwable throwable) {
            throw new RemoteRuntimeException("Unexpected Exception", throwable);
        }
        return (POCAssociations)obj;
    }

    /**
     * The remote result arrives as a boxed Boolean and is unboxed before it is returned.
     */
    public boolean isIdentical(EJBObject arg1)
        throws RemoteException
    {
        Object obj = null;
        try {
            Object aobj[] = new Object[1];
            aobj[0] = arg1;
            obj = remoteRef.invoke(null, isIdenticalDescriptor, aobj, methods[8]);
            obj = (boolean)((Boolean)obj).booleanValue();
        }
        catch(Error error) {
            throw error;
        }
        catch(RuntimeException runtimeexception) {
            throw runtimeexception;
        }
        catch(RemoteException remoteexception) {
            throw remoteexception;
        }
        catch(Throwable throwable) {
            throw new RemoteRuntimeException("Unexpected Exception", throwable);
        }
        return (boolean)((Boolean)obj).booleanValue();
    }

    /**
     * Nothing is returned, so the invoke result is ignored. RemoveException is declared here, so
     * it is caught before Throwable and passes through unwrapped alongside RemoteException.
     */
    public void remove()
        throws RemoteException, RemoveException
    {
    	Object obj = null;
        try {
            Object aobj[] = new Object[0];
            remoteRef.invoke(null, removeDescriptor, aobj, methods[9]);
        }
        catch(Error error) {
            throw error;
        }
        catch(RuntimeException runtimeexception) {
            throw runtimeexception;
        }
        catch(RemoteException remoteexception) {
            throw remoteexception;
        }
        catch(RemoveException removeexception) {
            throw removeexception;
        }
        catch(Throwable throwable) {
            throw new RemoteRuntimeException("Unexpected Exception", throwable);
        }
    }

    /**
     * Describes the stub by its StubInfo rather than by any remote call, so toString never touches
     * the network.
     */
    public String toString()
    {
        return stubinfo.toString();
    }

}
