/*
 * Client-side proxy for a remote writeback EJB object. Each business or EJBObject method packs its
 * arguments into an Object array, boxing primitives, and sends them through the instance's
 * RemoteReference with a static RuntimeMethodDescriptor and the Method at the matching index of a
 * static array. The first constructor call builds that array and the ten descriptors once, under
 * the class lock, and every later instance shares them. Each result comes back as Object and is
 * cast or unboxed to the declared return type. Error, RuntimeException and RemoteException pass
 * through unchanged, as does RemoveException from remove; any other throwable is wrapped in
 * RemoteRuntimeException.
 */
package com.ralnoro.solutions.odcs.ejb;

import com.ralnoro.solutions.odcs.client.model.DimensionTypeID;
import com.ralnoro.solutions.odcs.client.model.FactSetID;
import com.ralnoro.solutions.odcs.client.model.VCubeID;
import com.ralnoro.solutions.odcs.client.query.WritebackDTO;
import com.ralnoro.solutions.odcs.client.services.ejb.FMWriteback;
import com.ralnoro.solutions.security.dto.SecurityDTO;

import java.lang.reflect.Method;
import java.rmi.RemoteException;
import java.util.Map;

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
 * A single stub type serves both FMWriteback interfaces, EJBObject and BaseEJBObjectIntf, so
 * callers may hold it under any of them while every call still goes through the same remote
 * reference.
 */
public final class FMWriteback_p3j7v4_EOImpl_813_WLStub extends Stub implements StubInfoIntf, FMWriteback, EJBObject, com.ralnoro.solutions.odcs.client.services.FMWriteback, BaseEJBObjectIntf {
    /**
     * Caches the Class for the ejb FMWriteback interface. It is loaded by classForName the first
     * time a descriptor needs it, and all ten descriptors reuse that same value.
     */
    private static Class fmWritebackClass;
    /**
     * Remote methods of the stub's interfaces, read by position. Each stub method passes
     * methods[i] together with the descriptor built from that same index, so the routing depends
     * on the order Utilities.getRemoteRMIMethods returns.
     */
    private static Method[] methods;
    /**
     * Per-instance reference taken from the StubInfo; every remote call in this class goes through
     * it.
     */
    private final RemoteReference remoteRef;
    /**
     * One static descriptor per remote method. Each stays null until the first constructor runs
     * ensureInitialized.
     */
    private static RuntimeMethodDescriptor executeBatchWritebackDescriptor;
    private static RuntimeMethodDescriptor executeFormulasDescriptor;
    private static RuntimeMethodDescriptor executeMoveLongDescriptor;
    private static RuntimeMethodDescriptor executeMoveShortDescriptor;
    private static RuntimeMethodDescriptor executeWritebackDescriptor;
    private static RuntimeMethodDescriptor getEJBHomeDescriptor;
    private static RuntimeMethodDescriptor getHandleDescriptor;
    private static RuntimeMethodDescriptor getPrimaryKeyDescriptor;
    private static RuntimeMethodDescriptor isIdenticalDescriptor;
    private static RuntimeMethodDescriptor removeDescriptor;
    /**
     * Guards the one-time setup and is read and written only inside the synchronized
     * ensureInitialized.
     */
    private static boolean initialized = false;
	/**
	 * Kept so getStubInfo and toString can return or describe exactly what the constructor
	 * received.
	 */
	private final StubInfo stubinfo;

	public StubInfo getStubInfo() {
		return stubinfo;
	}

    /**
     * ensureInitialized must finish before any business method runs; otherwise the static
     * descriptors and methods would still be null when invoke is called.
     */
    public FMWriteback_p3j7v4_EOImpl_813_WLStub(final StubInfo stubinfo) {
		super(stubinfo);
		this.stubinfo = stubinfo;
        ensureInitialized(stubinfo);
		remoteRef = stubinfo.getRemoteRef();
	}
    
    // Builds the remote method descriptors once for all stub instances.
    private static synchronized void ensureInitialized(final StubInfo stubinfo) {
        // Later constructions return here at once. Because the method is static synchronized,
        // concurrent first constructions queue on the class lock, and every one after the first
        // sees true.
        if (FMWriteback_p3j7v4_EOImpl_813_WLStub.initialized) {
            return;
        }
        // Interfaces are resolved through the StubInfo's class loader. The array needs at least
        // ten entries; with fewer, the indexing below throws ArrayIndexOutOfBoundsException.
        FMWriteback_p3j7v4_EOImpl_813_WLStub.methods = Utilities.getRemoteRMIMethods(stubinfo.getInterfaces(stubinfo.getClassLoader()));
        // The conditional loads the interface class only while the cache is null and stores it, so
        // the nine lines that follow reuse it. All ten descriptors get identical flag arguments
        // and differ only in their Method.
        FMWriteback_p3j7v4_EOImpl_813_WLStub.executeBatchWritebackDescriptor = new MethodDescriptor(FMWriteback_p3j7v4_EOImpl_813_WLStub.methods[0], (FMWriteback_p3j7v4_EOImpl_813_WLStub.fmWritebackClass == null) ? (FMWriteback_p3j7v4_EOImpl_813_WLStub.fmWritebackClass = classForName("com.ralnoro.solutions.odcs.client.services.ejb.FMWriteback")) : FMWriteback_p3j7v4_EOImpl_813_WLStub.fmWritebackClass, false, true, false, false, 0);
        FMWriteback_p3j7v4_EOImpl_813_WLStub.executeFormulasDescriptor = new MethodDescriptor(FMWriteback_p3j7v4_EOImpl_813_WLStub.methods[1], (FMWriteback_p3j7v4_EOImpl_813_WLStub.fmWritebackClass == null) ? (FMWriteback_p3j7v4_EOImpl_813_WLStub.fmWritebackClass = classForName("com.ralnoro.solutions.odcs.client.services.ejb.FMWriteback")) : FMWriteback_p3j7v4_EOImpl_813_WLStub.fmWritebackClass, false, true, false, false, 0);
        FMWriteback_p3j7v4_EOImpl_813_WLStub.executeMoveLongDescriptor = new MethodDescriptor(FMWriteback_p3j7v4_EOImpl_813_WLStub.methods[2], (FMWriteback_p3j7v4_EOImpl_813_WLStub.fmWritebackClass == null) ? (FMWriteback_p3j7v4_EOImpl_813_WLStub.fmWritebackClass = classForName("com.ralnoro.solutions.odcs.client.services.ejb.FMWriteback")) : FMWriteback_p3j7v4_EOImpl_813_WLStub.fmWritebackClass, false, true, false, false, 0);
        FMWriteback_p3j7v4_EOImpl_813_WLStub.executeMoveShortDescriptor = new MethodDescriptor(FMWriteback_p3j7v4_EOImpl_813_WLStub.methods[3], (FMWriteback_p3j7v4_EOImpl_813_WLStub.fmWritebackClass == null) ? (FMWriteback_p3j7v4_EOImpl_813_WLStub.fmWritebackClass = classForName("com.ralnoro.solutions.odcs.client.services.ejb.FMWriteback")) : FMWriteback_p3j7v4_EOImpl_813_WLStub.fmWritebackClass, false, true, false, false, 0);
        FMWriteback_p3j7v4_EOImpl_813_WLStub.executeWritebackDescriptor = new MethodDescriptor(FMWriteback_p3j7v4_EOImpl_813_WLStub.methods[4], (FMWriteback_p3j7v4_EOImpl_813_WLStub.fmWritebackClass == null) ? (FMWriteback_p3j7v4_EOImpl_813_WLStub.fmWritebackClass = classForName("com.ralnoro.solutions.odcs.client.services.ejb.FMWriteback")) : FMWriteback_p3j7v4_EOImpl_813_WLStub.fmWritebackClass, false, true, false, false, 0);
        FMWriteback_p3j7v4_EOImpl_813_WLStub.getEJBHomeDescriptor = new MethodDescriptor(FMWriteback_p3j7v4_EOImpl_813_WLStub.methods[5], (FMWriteback_p3j7v4_EOImpl_813_WLStub.fmWritebackClass == null) ? (FMWriteback_p3j7v4_EOImpl_813_WLStub.fmWritebackClass = classForName("com.ralnoro.solutions.odcs.client.services.ejb.FMWriteback")) : FMWriteback_p3j7v4_EOImpl_813_WLStub.fmWritebackClass, false, true, false, false, 0);
        FMWriteback_p3j7v4_EOImpl_813_WLStub.getHandleDescriptor = new MethodDescriptor(FMWriteback_p3j7v4_EOImpl_813_WLStub.methods[6], (FMWriteback_p3j7v4_EOImpl_813_WLStub.fmWritebackClass == null) ? (FMWriteback_p3j7v4_EOImpl_813_WLStub.fmWritebackClass = classForName("com.ralnoro.solutions.odcs.client.services.ejb.FMWriteback")) : FMWriteback_p3j7v4_EOImpl_813_WLStub.fmWritebackClass, false, true, false, false, 0);
        FMWriteback_p3j7v4_EOImpl_813_WLStub.getPrimaryKeyDescriptor = new MethodDescriptor(FMWriteback_p3j7v4_EOImpl_813_WLStub.methods[7], (FMWriteback_p3j7v4_EOImpl_813_WLStub.fmWritebackClass == null) ? (FMWriteback_p3j7v4_EOImpl_813_WLStub.fmWritebackClass = classForName("com.ralnoro.solutions.odcs.client.services.ejb.FMWriteback")) : FMWriteback_p3j7v4_EOImpl_813_WLStub.fmWritebackClass, false, true, false, false, 0);
        FMWriteback_p3j7v4_EOImpl_813_WLStub.isIdenticalDescriptor = new MethodDescriptor(FMWriteback_p3j7v4_EOImpl_813_WLStub.methods[8], (FMWriteback_p3j7v4_EOImpl_813_WLStub.fmWritebackClass == null) ? (FMWriteback_p3j7v4_EOImpl_813_WLStub.fmWritebackClass = classForName("com.ralnoro.solutions.odcs.client.services.ejb.FMWriteback")) : FMWriteback_p3j7v4_EOImpl_813_WLStub.fmWritebackClass, false, true, false, false, 0);
        FMWriteback_p3j7v4_EOImpl_813_WLStub.removeDescriptor = new MethodDescriptor(FMWriteback_p3j7v4_EOImpl_813_WLStub.methods[9], (FMWriteback_p3j7v4_EOImpl_813_WLStub.fmWritebackClass == null) ? (FMWriteback_p3j7v4_EOImpl_813_WLStub.fmWritebackClass = classForName("com.ralnoro.solutions.odcs.client.services.ejb.FMWriteback")) : FMWriteback_p3j7v4_EOImpl_813_WLStub.fmWritebackClass, false, true, false, false, 0);
        // Set only after all ten assignments succeed. If classForName throws NoClassDefFoundError
        // partway through, the flag stays false and the next constructor repeats the whole setup.
        FMWriteback_p3j7v4_EOImpl_813_WLStub.initialized = true;
    }
    
    /**
     * Turns the checked ClassNotFoundException into the unchecked NoClassDefFoundError. Only the
     * message is copied; the original exception is not attached as the cause.
     */
    static Class classForName(final String className) {
        try {
            return Class.forName(className);
        }
        catch (ClassNotFoundException ex) {
            throw new NoClassDefFoundError(ex.getMessage());
        }
    }
    
    /**
     * Sends the array, the option and the security object as three parameters. The Integer result
     * is unboxed to int, so a null result would raise NullPointerException in the caller's thread.
     */
    public int executeBatchWriteback(final WritebackDTO[] writebacks, final int option, final SecurityDTO security) throws RemoteException {
        // Every method here passes null as the first invoke argument.
        final Object $streamedParams = null;
        try {
            final Object[] $params = new Object[3];
            $params[0] = writebacks;
            // The parameter array holds only objects, so the int is boxed; an option of 2, for
            // example, travels as Integer 2.
            $params[1] = new Integer(option);
            $params[2] = security;
            final RuntimeMethodDescriptor $desc = FMWriteback_p3j7v4_EOImpl_813_WLStub.executeBatchWritebackDescriptor;
            // methods[0] must be the same entry executeBatchWritebackDescriptor was built from,
            // since invoke gets both.
            return (Integer)this.remoteRef.invoke($streamedParams, $desc, $params, FMWriteback_p3j7v4_EOImpl_813_WLStub.methods[0]);
        }
        catch (Error ex) {
            throw ex;
        }
        catch (RuntimeException ex2) {
            throw ex2;
        }
        catch (RemoteException ex3) {
            throw ex3;
        }
        catch (Throwable $t) {
            // Any other throwable from invoke reaches the caller wrapped, with the message
            // "Unexpected Exception" and the original as its cause.
            throw new RemoteRuntimeException("Unexpected Exception", $t);
        }
    }
    
    /**
     * Six parameters travel in declaration order. The method returns nothing, so whatever invoke
     * returns is discarded.
     */
    public void executeFormulas(final VCubeID cubeId, final Map values, final DimensionTypeID dimensionTypeId, final FactSetID factSetId, final int option, final SecurityDTO security) throws RemoteException {
        final Object $streamedParams = null;
        try {
            final Object[] $params = new Object[6];
            $params[0] = cubeId;
            $params[1] = values;
            $params[2] = dimensionTypeId;
            $params[3] = factSetId;
            // The option sits at index 4, between factSetId and security, matching the remote
            // signature's order.
            $params[4] = new Integer(option);
            $params[5] = security;
            final RuntimeMethodDescriptor $desc = FMWriteback_p3j7v4_EOImpl_813_WLStub.executeFormulasDescriptor;
            this.remoteRef.invoke($streamedParams, $desc, $params, FMWriteback_p3j7v4_EOImpl_813_WLStub.methods[1]);
        }
        catch (Error ex) {
            throw ex;
        }
        catch (RuntimeException ex2) {
            throw ex2;
        }
        catch (RemoteException ex3) {
            throw ex3;
        }
        catch (Throwable $t) {
            throw new RemoteRuntimeException("Unexpected Exception", $t);
        }
    }
    
    /**
     * This fifteen-argument overload uses executeMoveLongDescriptor with methods[2]. It differs
     * from the thirteen-argument one only by value8 at index 12 and values4 at index 13, which
     * push security to index 14.
     */
    public int executeMove(final int value1, final int value2, final int value3, final double amount1, final double amount2, final int value4, final int value5, final int value6, final int value7, final int[] values1, final int[] values2, final int[] values3, final int value8, final int[] values4, final SecurityDTO security) throws RemoteException {
        final Object $streamedParams = null;
        try {
            final Object[] $params = new Object[15];
            $params[0] = new Integer(value1);
            $params[1] = new Integer(value2);
            $params[2] = new Integer(value3);
            // The two doubles are boxed as Double, not Integer, at indexes 3 and 4; swapping a box
            // type would mismatch the remote signature.
            $params[3] = new Double(amount1);
            $params[4] = new Double(amount2);
            $params[5] = new Integer(value4);
            $params[6] = new Integer(value5);
            $params[7] = new Integer(value6);
            $params[8] = new Integer(value7);
            // The int arrays are already objects and are placed as references, without boxing.
            $params[9] = values1;
            $params[10] = values2;
            $params[11] = values3;
            $params[12] = new Integer(value8);
            $params[13] = values4;
            $params[14] = security;
            final RuntimeMethodDescriptor $desc = FMWriteback_p3j7v4_EOImpl_813_WLStub.executeMoveLongDescriptor;
            return (Integer)this.remoteRef.invoke($streamedParams, $desc, $params, FMWriteback_p3j7v4_EOImpl_813_WLStub.methods[2]);
        }
        catch (Error ex) {
            throw ex;
        }
        catch (RuntimeException ex2) {
            throw ex2;
        }
        catch (RemoteException ex3) {
            throw ex3;
        }
        catch (Throwable $t) {
            throw new RemoteRuntimeException("Unexpected Exception", $t);
        }
    }
    
    /**
     * This thirteen-argument overload is routed through executeMoveShortDescriptor and methods[3].
     * Security is still last, at index 12.
     */
    public int executeMove(final int value1, final int value2, final int value3, final double amount1, final double amount2, final int value4, final int value5, final int value6, final int value7, final int[] values1, final int[] values2, final int[] values3, final SecurityDTO security) throws RemoteException {
        final Object $streamedParams = null;
        try {
            final Object[] $params = new Object[13];
            $params[0] = new Integer(value1);
            $params[1] = new Integer(value2);
            $params[2] = new Integer(value3);
            $params[3] = new Double(amount1);
            $params[4] = new Double(amount2);
            $params[5] = new Integer(value4);
            $params[6] = new Integer(value5);
            $params[7] = new Integer(value6);
            $params[8] = new Integer(value7);
            $params[9] = values1;
            $params[10] = values2;
            $params[11] = values3;
            $params[12] = security;
            final RuntimeMethodDescriptor $desc = FMWriteback_p3j7v4_EOImpl_813_WLStub.executeMoveShortDescriptor;
            return (Integer)this.remoteRef.invoke($streamedParams, $desc, $params, FMWriteback_p3j7v4_EOImpl_813_WLStub.methods[3]);
        }
        catch (Error ex) {
            throw ex;
        }
        catch (RuntimeException ex2) {
            throw ex2;
        }
        catch (RemoteException ex3) {
            throw ex3;
        }
        catch (Throwable $t) {
            throw new RemoteRuntimeException("Unexpected Exception", $t);
        }
    }
    
    /**
     * The single-object counterpart of executeBatchWriteback, with the same three-slot layout and
     * an Integer result, but routed through index 4.
     */
    public int executeWriteback(final WritebackDTO writeback, final int option, final SecurityDTO security) throws RemoteException {
        final Object $streamedParams = null;
        try {
            final Object[] $params = new Object[3];
            $params[0] = writeback;
            $params[1] = new Integer(option);
            $params[2] = security;
            final RuntimeMethodDescriptor $desc = FMWriteback_p3j7v4_EOImpl_813_WLStub.executeWritebackDescriptor;
            return (Integer)this.remoteRef.invoke($streamedParams, $desc, $params, FMWriteback_p3j7v4_EOImpl_813_WLStub.methods[4]);
        }
        catch (Error ex) {
            throw ex;
        }
        catch (RuntimeException ex2) {
            throw ex2;
        }
        catch (RemoteException ex3) {
            throw ex3;
        }
        catch (Throwable $t) {
            throw new RemoteRuntimeException("Unexpected Exception", $t);
        }
    }
    
    /**
     * It sends an empty parameter array rather than null, just as getHandle, getPrimaryKey and
     * remove do.
     */
    public EJBHome getEJBHome() throws RemoteException {
        final Object $streamedParams = null;
        try {
            final Object[] $params = new Object[0];
            final RuntimeMethodDescriptor $desc = FMWriteback_p3j7v4_EOImpl_813_WLStub.getEJBHomeDescriptor;
            // The result is cast to EJBHome, so a value of another type would surface as
            // ClassCastException, which the RuntimeException clause rethrows unchanged.
            return (EJBHome)this.remoteRef.invoke($streamedParams, $desc, $params, FMWriteback_p3j7v4_EOImpl_813_WLStub.methods[5]);
        }
        catch (Error ex) {
            throw ex;
        }
        catch (RuntimeException ex2) {
            throw ex2;
        }
        catch (RemoteException ex3) {
            throw ex3;
        }
        catch (Throwable $t) {
            throw new RemoteRuntimeException("Unexpected Exception", $t);
        }
    }
    
    public Handle getHandle() throws RemoteException {
        final Object $streamedParams = null;
        try {
            final Object[] $params = new Object[0];
            final RuntimeMethodDescriptor $desc = FMWriteback_p3j7v4_EOImpl_813_WLStub.getHandleDescriptor;
            return (Handle)this.remoteRef.invoke($streamedParams, $desc, $params, FMWriteback_p3j7v4_EOImpl_813_WLStub.methods[6]);
        }
        catch (Error ex) {
            throw ex;
        }
        catch (RuntimeException ex2) {
            throw ex2;
        }
        catch (RemoteException ex3) {
            throw ex3;
        }
        catch (Throwable $t) {
            throw new RemoteRuntimeException("Unexpected Exception", $t);
        }
    }
    
    /**
     * The primary key is returned as whatever invoke yields, with no cast, unlike the other
     * methods that return a value.
     */
    public Object getPrimaryKey() throws RemoteException {
        final Object $streamedParams = null;
        try {
            final Object[] $params = new Object[0];
            final RuntimeMethodDescriptor $desc = FMWriteback_p3j7v4_EOImpl_813_WLStub.getPrimaryKeyDescriptor;
            return this.remoteRef.invoke($streamedParams, $desc, $params, FMWriteback_p3j7v4_EOImpl_813_WLStub.methods[7]);
        }
        catch (Error ex) {
            throw ex;
        }
        catch (RuntimeException ex2) {
            throw ex2;
        }
        catch (RemoteException ex3) {
            throw ex3;
        }
        catch (Throwable $t) {
            throw new RemoteRuntimeException("Unexpected Exception", $t);
        }
    }
    
    /**
     * The other EJBObject is sent as the only parameter, so the comparison is made on the remote
     * side.
     */
    public boolean isIdentical(final EJBObject other) throws RemoteException {
        final Object $streamedParams = null;
        try {
            final Object[] $params = new Object[1];
            $params[0] = other;
            final RuntimeMethodDescriptor $desc = FMWriteback_p3j7v4_EOImpl_813_WLStub.isIdenticalDescriptor;
            // The Boolean is unboxed to boolean, so a null reply raises NullPointerException.
            return (Boolean)this.remoteRef.invoke($streamedParams, $desc, $params, FMWriteback_p3j7v4_EOImpl_813_WLStub.methods[8]);
        }
        catch (Error ex) {
            throw ex;
        }
        catch (RuntimeException ex2) {
            throw ex2;
        }
        catch (RemoteException ex3) {
            throw ex3;
        }
        catch (Throwable $t) {
            throw new RemoteRuntimeException("Unexpected Exception", $t);
        }
    }
    
    /**
     * Of all the methods, only this one declares a second checked exception.
     */
    public void remove() throws RemoteException, RemoveException {
        final Object $streamedParams = null;
        try {
            final Object[] $params = new Object[0];
            final RuntimeMethodDescriptor $desc = FMWriteback_p3j7v4_EOImpl_813_WLStub.removeDescriptor;
            this.remoteRef.invoke($streamedParams, $desc, $params, FMWriteback_p3j7v4_EOImpl_813_WLStub.methods[9]);
        }
        catch (Error ex) {
            throw ex;
        }
        catch (RuntimeException ex2) {
            throw ex2;
        }
        catch (RemoteException ex3) {
            throw ex3;
        }
        catch (RemoveException ex4) {
            throw ex4;
        }
        catch (Throwable $t) {
            throw new RemoteRuntimeException("Unexpected Exception", $t);
        }
    }

	/**
	 * Describes the stub through its StubInfo, so printing the stub makes no remote call.
	 */
	public String toString() {
		return stubinfo.toString();
	}
}
