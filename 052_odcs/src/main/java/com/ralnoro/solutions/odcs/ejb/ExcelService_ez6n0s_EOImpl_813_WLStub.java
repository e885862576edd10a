/*
 * Client-side proxy for the ExcelService remote bean over WebLogic RMI. Each business method and
 * each EJBObject method packs its arguments into an Object array, boxing primitives, and sends
 * them through the RemoteReference taken from the StubInfo. Each call also passes a per-method
 * RuntimeMethodDescriptor and the matching reflected Method. The method table and descriptors are
 * static, built once by the first constructor call, and shared by every instance afterwards.
 * Replies come back as Object and are cast, and unboxed where needed, to the declared return type.
 * Error, RuntimeException and RemoteException pass through unchanged (RemoveException too, for
 * remove); any other Throwable is wrapped in RemoteRuntimeException.
 */
package com.ralnoro.solutions.odcs.ejb;

import com.ralnoro.solutions.odcs.client.query.WritebackDTO;
import com.ralnoro.solutions.odcs.client.soap.DimensionMemberIdRequest;
import com.ralnoro.solutions.odcs.client.soap.DimensionMemberIdResponse;
import com.ralnoro.solutions.odcs.client.soap.MemberDescRequest;
import com.ralnoro.solutions.odcs.client.soap.MemberDescResponse;
import com.ralnoro.solutions.odcs.client.soap.MemberInfoRequest;
import com.ralnoro.solutions.odcs.client.soap.MemberInfoResponse;
import com.ralnoro.solutions.odcs.client.soap.MemberNameRequest;
import com.ralnoro.solutions.odcs.client.soap.MemberNameResponse;
import com.ralnoro.solutions.odcs.client.soap.MemberPropertyRequest;
import com.ralnoro.solutions.odcs.client.soap.MemberPropertyResponse;
import com.ralnoro.solutions.odcs.client.soap.PRateRequest;
import com.ralnoro.solutions.odcs.client.soap.QueryResult;
import com.ralnoro.solutions.odcs.client.soap.RateRequest;
import com.ralnoro.solutions.odcs.client.soap.RateResponse;
import com.ralnoro.solutions.odcs.client.soap.SingleDimAxis;
import com.ralnoro.solutions.odcs.client.soap.VCubeDetailRequest;
import com.ralnoro.solutions.odcs.client.soap.VCubeResponse;
import com.ralnoro.solutions.odcs.client.soap.XRateRequest;
import com.ralnoro.solutions.odcs.ejb.interfaces.ExcelService;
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
 * Implements the business interface together with EJBObject and BaseEJBObjectIntf, so one
 * reference serves both as the bean's remote view and as its EJB object; StubInfoIntf lets callers
 * get back the StubInfo the stub was built from.
 */
public final class ExcelService_ez6n0s_EOImpl_813_WLStub extends Stub implements StubInfoIntf, ExcelService, EJBObject, BaseEJBObjectIntf
{
    /**
     * Remote methods found on the StubInfo's interfaces. Indexes 0 to 15 are read twice: once to
     * build the descriptors, and again as the last argument of each invoke. The array must
     * therefore hold at least 16 entries, and each stub method must use the same index its
     * descriptor was built from.
     */
    private static Method[] methods;
    /**
     * Kept per instance; it supplies the remote reference, and toString and getStubInfo expose it.
     */
    private final StubInfo stubinfo;
    /**
     * Target of every remote call on this instance; it is read once in the constructor, after the
     * static tables exist.
     */
    private final RemoteReference ror;
    /**
     * One descriptor per remote method, written only in ensureInitialized; because each
     * constructor runs that setup first, the descriptors are already set before any instance
     * method can use them.
     */
    private static RuntimeMethodDescriptor bogusDescriptor;
    private static RuntimeMethodDescriptor executeBatchWritebackDescriptor;
    private static RuntimeMethodDescriptor executeCubeQueryDescriptor;
    private static RuntimeMethodDescriptor executeMoveDescriptor;
    private static RuntimeMethodDescriptor executeWritebackDescriptor;
    private static RuntimeMethodDescriptor getCurrentDateTimeDescriptor;
    private static RuntimeMethodDescriptor getDimensionMemberIdsDescriptor;
    private static RuntimeMethodDescriptor getEJBHomeDescriptor;
    private static RuntimeMethodDescriptor getHandleDescriptor;
    private static RuntimeMethodDescriptor getMemberInfoDescriptor;
    private static RuntimeMethodDescriptor getPrimaryKeyDescriptor;
    private static RuntimeMethodDescriptor getPropertyIdsDescriptor;
    private static RuntimeMethodDescriptor getRatesDescriptor;
    private static RuntimeMethodDescriptor getVCubeDetailsDescriptor;
    private static RuntimeMethodDescriptor isIdenticalDescriptor;
    private static RuntimeMethodDescriptor removeDescriptor;
    /**
     * Set only after all sixteen descriptors are built, so if class loading or an array lookup
     * throws part way, the next constructor call repeats the whole setup.
     */
    private static boolean initialized;
    /**
     * Cache for the ExcelService interface class, filled on first need by loadClass and reused by
     * every later descriptor.
     */
    private static Class excelServiceClass;
    
    /**
     * The order matters: the StubInfo is stored, the shared tables are ensured, and only then is
     * the remote reference fetched; a failure in setup aborts construction before any stub exists.
     */
    public ExcelService_ez6n0s_EOImpl_813_WLStub(final StubInfo si) {
        super(si);
        this.stubinfo = si;
        // Must finish before this instance is handed out, since every stub method reads the static
        // descriptors and the methods array without checking them.
        ensureInitialized(this.stubinfo);
        this.ror = this.stubinfo.getRemoteRef();
    }
    
    /**
     * Returns the exact StubInfo passed to the constructor, the same object toString delegates to.
     */
    public StubInfo getStubInfo() {
        return this.stubinfo;
    }
    
    /**
     * Static and synchronized, so concurrent first constructions build the shared tables only
     * once; every later call sees initialized as true and returns straight away.
     */
    private static synchronized void ensureInitialized(final StubInfo si) {
        if (ExcelService_ez6n0s_EOImpl_813_WLStub.initialized) {
            return;
        }
        // The interfaces are resolved with the StubInfo's own class loader, not with the loader of
        // this class.
        final Class[] allIntfClazz = si.getInterfaces(si.getClassLoader());
        // Descriptors are bound by position to the remote methods in the order returned here
        ExcelService_ez6n0s_EOImpl_813_WLStub.methods = Utilities.getRemoteRMIMethods(allIntfClazz);
        // Each descriptor pairs methods[i] with the ExcelService class. The conditional loads that
        // class only while the cached field is still null: here, on the first run, it loads it,
        // and every later line reuses the cached value. All sixteen descriptors pass the same
        // trailing flags (false, true, false, false, 0).
        ExcelService_ez6n0s_EOImpl_813_WLStub.bogusDescriptor = new MethodDescriptor(ExcelService_ez6n0s_EOImpl_813_WLStub.methods[0], (ExcelService_ez6n0s_EOImpl_813_WLStub.excelServiceClass == null) ? (ExcelService_ez6n0s_EOImpl_813_WLStub.excelServiceClass = loadClass("com.ralnoro.solutions.odcs.ejb.interfaces.ExcelService")) : ExcelService_ez6n0s_EOImpl_813_WLStub.excelServiceClass, false, true, false, false, 0);
        ExcelService_ez6n0s_EOImpl_813_WLStub.executeBatchWritebackDescriptor = new MethodDescriptor(ExcelService_ez6n0s_EOImpl_813_WLStub.methods[1], (ExcelService_ez6n0s_EOImpl_813_WLStub.excelServiceClass == null) ? (ExcelService_ez6n0s_EOImpl_813_WLStub.excelServiceClass = loadClass("com.ralnoro.solutions.odcs.ejb.interfaces.ExcelService")) : ExcelService_ez6n0s_EOImpl_813_WLStub.excelServiceClass, false, true, false, false, 0);
        ExcelService_ez6n0s_EOImpl_813_WLStub.executeCubeQueryDescriptor = new MethodDescriptor(ExcelService_ez6n0s_EOImpl_813_WLStub.methods[2], (ExcelService_ez6n0s_EOImpl_813_WLStub.excelServiceClass == null) ? (ExcelService_ez6n0s_EOImpl_813_WLStub.excelServiceClass = loadClass("com.ralnoro.solutions.odcs.ejb.interfaces.ExcelService")) : ExcelService_ez6n0s_EOImpl_813_WLStub.excelServiceClass, false, true, false, false, 0);
        ExcelService_ez6n0s_EOImpl_813_WLStub.executeMoveDescriptor = new MethodDescriptor(ExcelService_ez6n0s_EOImpl_813_WLStub.methods[3], (ExcelService_ez6n0s_EOImpl_813_WLStub.excelServiceClass == null) ? (ExcelService_ez6n0s_EOImpl_813_WLStub.excelServiceClass = loadClass("com.ralnoro.solutions.odcs.ejb.interfaces.ExcelService")) : ExcelService_ez6n0s_EOImpl_813_WLStub.excelServiceClass, false, true, false, false, 0);
        ExcelService_ez6n0s_EOImpl_813_WLStub.executeWritebackDescriptor = new MethodDescriptor(ExcelService_ez6n0s_EOImpl_813_WLStub.methods[4], (ExcelService_ez6n0s_EOImpl_813_WLStub.excelServiceClass == null) ? (ExcelService_ez6n0s_EOImpl_813_WLStub.excelServiceClass = loadClass("com.ralnoro.solutions.odcs.ejb.interfaces.ExcelService")) : ExcelService_ez6n0s_EOImpl_813_WLStub.excelServiceClass, false, true, false, false, 0);
        ExcelService_ez6n0s_EOImpl_813_WLStub.getCurrentDateTimeDescriptor = new MethodDescriptor(ExcelService_ez6n0s_EOImpl_813_WLStub.methods[5], (ExcelService_ez6n0s_EOImpl_813_WLStub.excelServiceClass == null) ? (ExcelService_ez6n0s_EOImpl_813_WLStub.excelServiceClass = loadClass("com.ralnoro.solutions.odcs.ejb.interfaces.ExcelService")) : ExcelService_ez6n0s_EOImpl_813_WLStub.excelServiceClass, false, true, false, false, 0);
        ExcelService_ez6n0s_EOImpl_813_WLStub.getDimensionMemberIdsDescriptor = new MethodDescriptor(ExcelService_ez6n0s_EOImpl_813_WLStub.methods[6], (ExcelService_ez6n0s_EOImpl_813_WLStub.excelServiceClass == null) ? (ExcelService_ez6n0s_EOImpl_813_WLStub.excelServiceClass = loadClass("com.ralnoro.solutions.odcs.ejb.interfaces.ExcelService")) : ExcelService_ez6n0s_EOImpl_813_WLStub.excelServiceClass, false, true, false, false, 0);
        ExcelService_ez6n0s_EOImpl_813_WLStub.getEJBHomeDescriptor = new MethodDescriptor(ExcelService_ez6n0s_EOImpl_813_WLStub.methods[7], (ExcelService_ez6n0s_EOImpl_813_WLStub.excelServiceClass == null) ? (ExcelService_ez6n0s_EOImpl_813_WLStub.excelServiceClass = loadClass("com.ralnoro.solutions.odcs.ejb.interfaces.ExcelService")) : ExcelService_ez6n0s_EOImpl_813_WLStub.excelServiceClass, false, true, false, false, 0);
        ExcelService_ez6n0s_EOImpl_813_WLStub.getHandleDescriptor = new MethodDescriptor(ExcelService_ez6n0s_EOImpl_813_WLStub.methods[8], (ExcelService_ez6n0s_EOImpl_813_WLStub.excelServiceClass == null) ? (ExcelService_ez6n0s_EOImpl_813_WLStub.excelServiceClass = loadClass("com.ralnoro.solutions.odcs.ejb.interfaces.ExcelService")) : ExcelService_ez6n0s_EOImpl_813_WLStub.excelServiceClass, false, true, false, false, 0);
        ExcelService_ez6n0s_EOImpl_813_WLStub.getMemberInfoDescriptor = new MethodDescriptor(ExcelService_ez6n0s_EOImpl_813_WLStub.methods[9], (ExcelService_ez6n0s_EOImpl_813_WLStub.excelServiceClass == null) ? (ExcelService_ez6n0s_EOImpl_813_WLStub.excelServiceClass = loadClass("com.ralnoro.solutions.odcs.ejb.interfaces.ExcelService")) : ExcelService_ez6n0s_EOImpl_813_WLStub.excelServiceClass, false, true, false, false, 0);
        ExcelService_ez6n0s_EOImpl_813_WLStub.getPrimaryKeyDescriptor = new MethodDescriptor(ExcelService_ez6n0s_EOImpl_813_WLStub.methods[10], (ExcelService_ez6n0s_EOImpl_813_WLStub.excelServiceClass == null) ? (ExcelService_ez6n0s_EOImpl_813_WLStub.excelServiceClass = loadClass("com.ralnoro.solutions.odcs.ejb.interfaces.ExcelService")) : ExcelService_ez6n0s_EOImpl_813_WLStub.excelServiceClass, false, true, false, false, 0);
        ExcelService_ez6n0s_EOImpl_813_WLStub.getPropertyIdsDescriptor = new MethodDescriptor(ExcelService_ez6n0s_EOImpl_813_WLStub.methods[11], (ExcelService_ez6n0s_EOImpl_813_WLStub.excelServiceClass == null) ? (ExcelService_ez6n0s_EOImpl_813_WLStub.excelServiceClass = loadClass("com.ralnoro.solutions.odcs.ejb.interfaces.ExcelService")) : ExcelService_ez6n0s_EOImpl_813_WLStub.excelServiceClass, false, true, false, false, 0);
        ExcelService_ez6n0s_EOImpl_813_WLStub.getRatesDescriptor = new MethodDescriptor(ExcelService_ez6n0s_EOImpl_813_WLStub.methods[12], (ExcelService_ez6n0s_EOImpl_813_WLStub.excelServiceClass == null) ? (ExcelService_ez6n0s_EOImpl_813_WLStub.excelServiceClass = loadClass("com.ralnoro.solutions.odcs.ejb.interfaces.ExcelService")) : ExcelService_ez6n0s_EOImpl_813_WLStub.excelServiceClass, false, true, false, false, 0);
        ExcelService_ez6n0s_EOImpl_813_WLStub.getVCubeDetailsDescriptor = new MethodDescriptor(ExcelService_ez6n0s_EOImpl_813_WLStub.methods[13], (ExcelService_ez6n0s_EOImpl_813_WLStub.excelServiceClass == null) ? (ExcelService_ez6n0s_EOImpl_813_WLStub.excelServiceClass = loadClass("com.ralnoro.solutions.odcs.ejb.interfaces.ExcelService")) : ExcelService_ez6n0s_EOImpl_813_WLStub.excelServiceClass, false, true, false, false, 0);
        ExcelService_ez6n0s_EOImpl_813_WLStub.isIdenticalDescriptor = new MethodDescriptor(ExcelService_ez6n0s_EOImpl_813_WLStub.methods[14], (ExcelService_ez6n0s_EOImpl_813_WLStub.excelServiceClass == null) ? (ExcelService_ez6n0s_EOImpl_813_WLStub.excelServiceClass = loadClass("com.ralnoro.solutions.odcs.ejb.interfaces.ExcelService")) : ExcelService_ez6n0s_EOImpl_813_WLStub.excelServiceClass, false, true, false, false, 0);
        ExcelService_ez6n0s_EOImpl_813_WLStub.removeDescriptor = new MethodDescriptor(ExcelService_ez6n0s_EOImpl_813_WLStub.methods[15], (ExcelService_ez6n0s_EOImpl_813_WLStub.excelServiceClass == null) ? (ExcelService_ez6n0s_EOImpl_813_WLStub.excelServiceClass = loadClass("com.ralnoro.solutions.odcs.ejb.interfaces.ExcelService")) : ExcelService_ez6n0s_EOImpl_813_WLStub.excelServiceClass, false, true, false, false, 0);
        // Written last, so the flag is true only when every descriptor above has been assigned.
        ExcelService_ez6n0s_EOImpl_813_WLStub.initialized = true;
    }
    
    /**
     * Uses Class.forName, so the name is resolved through the loader of this class. A missing
     * class becomes NoClassDefFoundError, an Error, which escapes ensureInitialized and the
     * constructor unchecked and leaves initialized false.
     */
    static Class loadClass(final String classname) {
        try {
            return Class.forName(classname);
        }
        catch (ClassNotFoundException ce) {
            throw new NoClassDefFoundError(ce.getMessage());
        }
    }
    
    /**
     * Forwards its eight request and response objects to the remote bean in declared order as
     * args[0] to args[7]; the method is void, so any reply value is discarded.
     */
    @Override
    public void bogus(final XRateRequest param0, final PRateRequest param1, final MemberDescRequest param2, final MemberDescResponse param3, final MemberNameRequest param4, final MemberNameResponse param5, final MemberPropertyRequest param6, final MemberPropertyResponse param7) throws RemoteException {
        Object[] args = null;
        try {
            args = new Object[8];
            args[0] = param0;
            args[1] = param1;
            args[2] = param2;
            args[3] = param3;
            args[4] = param4;
            args[5] = param5;
            args[6] = param6;
            args[7] = param7;
            // The descriptor and methods[0] must describe the same remote method, because both
            // identify the target of the call.
            this.ror.invoke(null, ExcelService_ez6n0s_EOImpl_813_WLStub.bogusDescriptor, args, ExcelService_ez6n0s_EOImpl_813_WLStub.methods[0]);
        }
        catch (Error e) {
            throw e;
        }
        catch (RuntimeException e2) {
            throw e2;
        }
        catch (RemoteException e3) {
            throw e3;
        }
        catch (Throwable t) {
            throw new RemoteRuntimeException("Unexpected Exception", t);
        }
    }
    
    /**
     * Sends the whole WritebackDTO array as a single argument slot, next to the boxed int and the
     * security object, and returns the int the remote side replies with.
     */
    @Override
    public int executeBatchWriteback(final WritebackDTO[] param0, final int param1, final SecurityDTO param2) throws RemoteException {
        Object[] args = null;
        try {
            args = new Object[3];
            args[0] = param0;
            // Boxing is needed because args is an Object array; for example, param1 = 5 travels as
            // Integer 5.
            args[1] = new Integer(param1);
            args[2] = param2;
            // The reply is cast to Integer and unboxed on return. A null reply therefore throws
            // NullPointerException inside the try, and the RuntimeException clause rethrows it
            // unchanged.
            final Integer result = (Integer)this.ror.invoke(null, ExcelService_ez6n0s_EOImpl_813_WLStub.executeBatchWritebackDescriptor, args, ExcelService_ez6n0s_EOImpl_813_WLStub.methods[1]);
            return result;
        }
        catch (Error e) {
            throw e;
        }
        catch (RuntimeException e2) {
            throw e2;
        }
        catch (RemoteException e3) {
            throw e3;
        }
        catch (Throwable t) {
            throw new RemoteRuntimeException("Unexpected Exception", t);
        }
    }
    
    /**
     * The two int parameters are boxed into slots 0 and 2, while the axis array and the security
     * object go by reference into slots 1 and 3; the reply is cast straight to QueryResult.
     */
    @Override
    public QueryResult executeCubeQuery(final int param0, final SingleDimAxis[] param1, final int param2, final SecurityDTO param3) throws RemoteException {
        Object[] args = null;
        try {
            args = new Object[4];
            args[0] = new Integer(param0);
            args[1] = param1;
            args[2] = new Integer(param2);
            args[3] = param3;
            final QueryResult result = (QueryResult)this.ror.invoke(null, ExcelService_ez6n0s_EOImpl_813_WLStub.executeCubeQueryDescriptor, args, ExcelService_ez6n0s_EOImpl_813_WLStub.methods[2]);
            return result;
        }
        catch (Error e) {
            throw e;
        }
        catch (RuntimeException e2) {
            throw e2;
        }
        catch (RemoteException e3) {
            throw e3;
        }
        catch (Throwable t) {
            throw new RemoteRuntimeException("Unexpected Exception", t);
        }
    }
    
    /**
     * Thirteen slots in declared order. The seven int values are boxed as Integer, the two double
     * values at slots 3 and 4 are boxed as Double, and the three int arrays are passed as they
     * are, since arrays are already objects.
     */
    @Override
    public int executeMove(final int param0, final int param1, final int param2, final double param3, final double param4, final int param5, final int param6, final int param7, final int param8, final int[] param9, final int[] param10, final int[] param11, final SecurityDTO param12) throws RemoteException {
        Object[] args = null;
        try {
            args = new Object[13];
            args[0] = new Integer(param0);
            args[1] = new Integer(param1);
            args[2] = new Integer(param2);
            args[3] = new Double(param3);
            args[4] = new Double(param4);
            args[5] = new Integer(param5);
            args[6] = new Integer(param6);
            args[7] = new Integer(param7);
            args[8] = new Integer(param8);
            args[9] = param9;
            args[10] = param10;
            args[11] = param11;
            args[12] = param12;
            // Same Integer cast and unboxing as the other int-returning methods; the reply must be
            // an Integer, or the cast throws ClassCastException, which is rethrown unchanged.
            final Integer result = (Integer)this.ror.invoke(null, ExcelService_ez6n0s_EOImpl_813_WLStub.executeMoveDescriptor, args, ExcelService_ez6n0s_EOImpl_813_WLStub.methods[3]);
            return result;
        }
        catch (Error e) {
            throw e;
        }
        catch (RuntimeException e2) {
            throw e2;
        }
        catch (RemoteException e3) {
            throw e3;
        }
        catch (Throwable t) {
            throw new RemoteRuntimeException("Unexpected Exception", t);
        }
    }
    
    /**
     * Single-object counterpart of executeBatchWriteback with the same slot layout: the DTO, the
     * boxed int, then the security object.
     */
    @Override
    public int executeWriteback(final WritebackDTO param0, final int param1, final SecurityDTO param2) throws RemoteException {
        Object[] args = null;
        try {
            args = new Object[3];
            args[0] = param0;
            args[1] = new Integer(param1);
            args[2] = param2;
            final Integer result = (Integer)this.ror.invoke(null, ExcelService_ez6n0s_EOImpl_813_WLStub.executeWritebackDescriptor, args, ExcelService_ez6n0s_EOImpl_813_WLStub.methods[4]);
            return result;
        }
        catch (Error e) {
            throw e;
        }
        catch (RuntimeException e2) {
            throw e2;
        }
        catch (RemoteException e3) {
            throw e3;
        }
        catch (Throwable t) {
            throw new RemoteRuntimeException("Unexpected Exception", t);
        }
    }
    
    /**
     * Takes no arguments, but an empty array is still sent. The Long reply is unboxed to the
     * primitive long, so a null reply fails with NullPointerException.
     */
    @Override
    public long getCurrentDateTime() throws RemoteException {
        Object[] args = null;
        try {
            args = new Object[0];
            final Long result = (Long)this.ror.invoke(null, ExcelService_ez6n0s_EOImpl_813_WLStub.getCurrentDateTimeDescriptor, args, ExcelService_ez6n0s_EOImpl_813_WLStub.methods[5]);
            return result;
        }
        catch (Error e) {
            throw e;
        }
        catch (RuntimeException e2) {
            throw e2;
        }
        catch (RemoteException e3) {
            throw e3;
        }
        catch (Throwable t) {
            throw new RemoteRuntimeException("Unexpected Exception", t);
        }
    }
    
    /**
     * Both arrays travel as single slots; the reply is cast directly to a
     * DimensionMemberIdResponse array, so a reply of any other array type fails the cast.
     */
    @Override
    public DimensionMemberIdResponse[] getDimensionMemberIds(final DimensionMemberIdRequest[] param0, final SecurityDTO param1) throws RemoteException {
        Object[] args = null;
        try {
            args = new Object[2];
            args[0] = param0;
            args[1] = param1;
            final DimensionMemberIdResponse[] result = (DimensionMemberIdResponse[])this.ror.invoke(null, ExcelService_ez6n0s_EOImpl_813_WLStub.getDimensionMemberIdsDescriptor, args, ExcelService_ez6n0s_EOImpl_813_WLStub.methods[6]);
            return result;
        }
        catch (Error e) {
            throw e;
        }
        catch (RuntimeException e2) {
            throw e2;
        }
        catch (RemoteException e3) {
            throw e3;
        }
        catch (Throwable t) {
            throw new RemoteRuntimeException("Unexpected Exception", t);
        }
    }
    
    /**
     * The EJB home is not answered locally; like every other method here it is fetched through a
     * remote call, using descriptor index 7.
     */
    @Override
    public EJBHome getEJBHome() throws RemoteException {
        Object[] args = null;
        try {
            args = new Object[0];
            final EJBHome result = (EJBHome)this.ror.invoke(null, ExcelService_ez6n0s_EOImpl_813_WLStub.getEJBHomeDescriptor, args, ExcelService_ez6n0s_EOImpl_813_WLStub.methods[7]);
            return result;
        }
        catch (Error e) {
            throw e;
        }
        catch (RuntimeException e2) {
            throw e2;
        }
        catch (RemoteException e3) {
            throw e3;
        }
        catch (Throwable t) {
            throw new RemoteRuntimeException("Unexpected Exception", t);
        }
    }
    
    /**
     * Also fetched through the remote reference rather than built locally; the reply is cast to
     * Handle.
     */
    @Override
    public Handle getHandle() throws RemoteException {
        Object[] args = null;
        try {
            args = new Object[0];
            final Handle result = (Handle)this.ror.invoke(null, ExcelService_ez6n0s_EOImpl_813_WLStub.getHandleDescriptor, args, ExcelService_ez6n0s_EOImpl_813_WLStub.methods[8]);
            return result;
        }
        catch (Error e) {
            throw e;
        }
        catch (RuntimeException e2) {
            throw e2;
        }
        catch (RemoteException e3) {
            throw e3;
        }
        catch (Throwable t) {
            throw new RemoteRuntimeException("Unexpected Exception", t);
        }
    }
    
    /**
     * The request object, the int array and the security object fill three slots in declared
     * order; the reply is cast to MemberInfoResponse.
     */
    @Override
    public MemberInfoResponse getMemberInfo(final MemberInfoRequest param0, final int[] param1, final SecurityDTO param2) throws RemoteException {
        Object[] args = null;
        try {
            args = new Object[3];
            args[0] = param0;
            args[1] = param1;
            args[2] = param2;
            final MemberInfoResponse result = (MemberInfoResponse)this.ror.invoke(null, ExcelService_ez6n0s_EOImpl_813_WLStub.getMemberInfoDescriptor, args, ExcelService_ez6n0s_EOImpl_813_WLStub.methods[9]);
            return result;
        }
        catch (Error e) {
            throw e;
        }
        catch (RuntimeException e2) {
            throw e2;
        }
        catch (RemoteException e3) {
            throw e3;
        }
        catch (Throwable t) {
            throw new RemoteRuntimeException("Unexpected Exception", t);
        }
    }
    
    /**
     * The cast to Object changes nothing, so whatever the remote side returns, including null, is
     * passed back unchanged.
     */
    @Override
    public Object getPrimaryKey() throws RemoteException {
        Object[] args = null;
        try {
            args = new Object[0];
            final Object result = (Object)this.ror.invoke(null, ExcelService_ez6n0s_EOImpl_813_WLStub.getPrimaryKeyDescriptor, args, ExcelService_ez6n0s_EOImpl_813_WLStub.methods[10]);
            return result;
        }
        catch (Error e) {
            throw e;
        }
        catch (RuntimeException e2) {
            throw e2;
        }
        catch (RemoteException e3) {
            throw e3;
        }
        catch (Throwable t) {
            throw new RemoteRuntimeException("Unexpected Exception", t);
        }
    }
    
    /**
     * The String array goes as one slot; the reply must be an int array, since the cast to the
     * primitive array type fails on anything else.
     */
    @Override
    public int[] getPropertyIds(final String[] param0, final SecurityDTO param1) throws RemoteException {
        Object[] args = null;
        try {
            args = new Object[2];
            args[0] = param0;
            args[1] = param1;
            final int[] result = (int[])this.ror.invoke(null, ExcelService_ez6n0s_EOImpl_813_WLStub.getPropertyIdsDescriptor, args, ExcelService_ez6n0s_EOImpl_813_WLStub.methods[11]);
            return result;
        }
        catch (Error e) {
            throw e;
        }
        catch (RuntimeException e2) {
            throw e2;
        }
        catch (RemoteException e3) {
            throw e3;
        }
        catch (Throwable t) {
            throw new RemoteRuntimeException("Unexpected Exception", t);
        }
    }
    
    /**
     * Same two-slot layout as getDimensionMemberIds: the request array, then the security object,
     * with the reply cast to a RateResponse array.
     */
    @Override
    public RateResponse[] getRates(final RateRequest[] param0, final SecurityDTO param1) throws RemoteException {
        Object[] args = null;
        try {
            args = new Object[2];
            args[0] = param0;
            args[1] = param1;
            final RateResponse[] result = (RateResponse[])this.ror.invoke(null, ExcelService_ez6n0s_EOImpl_813_WLStub.getRatesDescriptor, args, ExcelService_ez6n0s_EOImpl_813_WLStub.methods[12]);
            return result;
        }
        catch (Error e) {
            throw e;
        }
        catch (RuntimeException e2) {
            throw e2;
        }
        catch (RemoteException e3) {
            throw e3;
        }
        catch (Throwable t) {
            throw new RemoteRuntimeException("Unexpected Exception", t);
        }
    }
    
    /**
     * The request array, the int array and the security object fill slots 0 to 2; the reply is
     * cast to a VCubeResponse array.
     */
    @Override
    public VCubeResponse[] getVCubeDetails(final VCubeDetailRequest[] param0, final int[] param1, final SecurityDTO param2) throws RemoteException {
        Object[] args = null;
        try {
            args = new Object[3];
            args[0] = param0;
            args[1] = param1;
            args[2] = param2;
            final VCubeResponse[] result = (VCubeResponse[])this.ror.invoke(null, ExcelService_ez6n0s_EOImpl_813_WLStub.getVCubeDetailsDescriptor, args, ExcelService_ez6n0s_EOImpl_813_WLStub.methods[13]);
            return result;
        }
        catch (Error e) {
            throw e;
        }
        catch (RuntimeException e2) {
            throw e2;
        }
        catch (RemoteException e3) {
            throw e3;
        }
        catch (Throwable t) {
            throw new RemoteRuntimeException("Unexpected Exception", t);
        }
    }
    
    /**
     * The comparison is made by the remote side. The other EJBObject is itself sent as the
     * argument, and the Boolean reply is unboxed, so a null reply throws NullPointerException.
     */
    @Override
    public boolean isIdentical(final EJBObject param0) throws RemoteException {
        Object[] args = null;
        try {
            args = new Object[1];
            args[0] = param0;
            final Boolean result = (Boolean)this.ror.invoke(null, ExcelService_ez6n0s_EOImpl_813_WLStub.isIdenticalDescriptor, args, ExcelService_ez6n0s_EOImpl_813_WLStub.methods[14]);
            return result;
        }
        catch (Error e) {
            throw e;
        }
        catch (RuntimeException e2) {
            throw e2;
        }
        catch (RemoteException e3) {
            throw e3;
        }
        catch (Throwable t) {
            throw new RemoteRuntimeException("Unexpected Exception", t);
        }
    }
    
    /**
     * remove also declares RemoveException, so it has an extra catch clause.
     */
    @Override
    public void remove() throws RemoteException, RemoveException {
        Object[] args = null;
        try {
            args = new Object[0];
            this.ror.invoke(null, ExcelService_ez6n0s_EOImpl_813_WLStub.removeDescriptor, args, ExcelService_ez6n0s_EOImpl_813_WLStub.methods[15]);
        }
        catch (Error e) {
            throw e;
        }
        catch (RuntimeException e2) {
            throw e2;
        }
        catch (RemoteException e3) {
            throw e3;
        }
        catch (RemoveException e4) {
            throw e4;
        }
        catch (Throwable t) {
            throw new RemoteRuntimeException("Unexpected Exception", t);
        }
    }
    
    /**
     * Delegates to the StubInfo and makes no remote call, so it works even when the remote side
     * cannot be reached.
     */
    @Override
    public String toString() {
        return this.stubinfo.toString();
    }
}
