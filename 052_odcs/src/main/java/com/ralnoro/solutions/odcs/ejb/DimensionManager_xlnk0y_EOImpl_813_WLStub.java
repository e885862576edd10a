/*
 * Client-side proxy that forwards dimension operations (copy, create, alias, delete, ETL load,
 * update) and the standard EJB object calls to a remote bean through WebLogic RMI. The first
 * construction resolves the remote interface's methods and builds one descriptor per method, and
 * all instances share these. Each public method packs its arguments into an Object array in
 * parameter order and calls remoteRef.invoke with its descriptor and Method. It then casts the
 * reply and sorts exceptions into pass-through or wrapped. The constructor runs the static setup
 * before anything else, since the methods array and descriptors stay null until then.
 */
package com.ralnoro.solutions.odcs.ejb;

import com.ralnoro.solutions.odcs.client.CopyOptions;
import com.ralnoro.solutions.odcs.client.CreateOptions;
import com.ralnoro.solutions.odcs.client.DeleteOptions;
import com.ralnoro.solutions.odcs.client.UpdateOptions;
import com.ralnoro.solutions.odcs.client.etl.ETLDimensionDTO;
import com.ralnoro.solutions.odcs.client.model.DimensionDTO;
import com.ralnoro.solutions.odcs.client.model.DimensionID;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeID;
import com.ralnoro.solutions.odcs.client.model.MemberDTO;
import com.ralnoro.solutions.odcs.client.model.MemberPropertyValueDTO;
import com.ralnoro.solutions.odcs.ejb.interfaces.DimensionManager;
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
 * Implements the business interface and EJBObject, so it can stand wherever a DimensionManager
 * remote reference is expected. Every operation here, the EJBObject ones included, goes over the
 * wire; only getStubInfo and toString are answered locally.
 */
public final class DimensionManager_xlnk0y_EOImpl_813_WLStub extends Stub implements StubInfoIntf, DimensionManager, EJBObject, BaseEJBObjectIntf {
	/**
	 * Read and written under the class lock in ensureInitialized. It is set true only after the
	 * last descriptor is built, so if setup fails part way it stays false and the next
	 * construction repeats the whole setup.
	 */
	private static boolean initialized;
	/**
	 * Remote methods in the order getRemoteRMIMethods returns them. Each stub method passes a
	 * fixed index into this array along with the matching descriptor, so the order must line up
	 * with the assignments in ensureInitialized: index 0 is paired with copyDimension through
	 * index 10 with updateDimension.
	 */
	private static Method methods[];
	/**
	 * One descriptor per remote operation, shared by all instances of the stub and null until
	 * ensureInitialized has run.
	 */
	private static RuntimeMethodDescriptor copyDimensionDescriptor;
	private static RuntimeMethodDescriptor createDimensionDescriptor;
	private static RuntimeMethodDescriptor createDimensionAliasDescriptor;
	private static RuntimeMethodDescriptor deleteDimensionDescriptor;
	private static RuntimeMethodDescriptor etlDimensionsDescriptor;
	private static RuntimeMethodDescriptor getEJBHomeDescriptor;
	private static RuntimeMethodDescriptor getHandleDescriptor;
	private static RuntimeMethodDescriptor getPrimaryKeyDescriptor;
	private static RuntimeMethodDescriptor isIdenticalDescriptor;
	private static RuntimeMethodDescriptor removeDescriptor;
	private static RuntimeMethodDescriptor updateDimensionDescriptor;
	/**
	 * Read from stubinfo once setup is done; every remote call below goes through this reference.
	 */
	private final RemoteReference remoteRef;
	private final StubInfo stubinfo;
	/**
	 * Cached class object for the DimensionManager interface. It is loaded on the first descriptor
	 * assignment and reused by the other ten.
	 */
	private static Class dimensionManagerClass;
	/**
	 * The static setup runs before remoteRef is read, so the methods array and descriptors are
	 * filled in before any business method can reach invoke.
	 */
	public DimensionManager_xlnk0y_EOImpl_813_WLStub(StubInfo stubinfo) {
		super(stubinfo);
		this.stubinfo = stubinfo;
		DimensionManager_xlnk0y_EOImpl_813_WLStub.ensureInitialized(this.stubinfo);
		remoteRef = this.stubinfo.getRemoteRef();
	} 
	/**
	 * Returns the same StubInfo passed to the constructor, without a remote call.
	 */
	public StubInfo getStubInfo() {
		return(this.stubinfo);
	} 
	// Resolves the remote methods and their descriptors once for all stub instances.
	private static synchronized void ensureInitialized(StubInfo stubinfo) {
		// Later constructions return here, so the method lookup and descriptor building happen
		// once per loaded stub class.
		if (initialized) {
			return;
		} 
		// The methods come from the interfaces stubinfo reports, resolved through stubinfo's own
		// class loader.
		methods = Utilities.getRemoteRMIMethods(stubinfo.getInterfaces(stubinfo.getClassLoader()));
		// The conditional loads the interface class only while the cache field is still null. It
		// is loaded on this line, and the ten lines after it reuse the cached value.
		copyDimensionDescriptor = new MethodDescriptor(methods[0], dimensionManagerClass == null ? (dimensionManagerClass = classForName("com.ralnoro.solutions.odcs.ejb.interfaces.DimensionManager")) : dimensionManagerClass, false, true, false, false, 0);
		createDimensionDescriptor = new MethodDescriptor(methods[1], dimensionManagerClass == null ? (dimensionManagerClass = classForName("com.ralnoro.solutions.odcs.ejb.interfaces.DimensionManager")) : dimensionManagerClass, false, true, false, false, 0);
		createDimensionAliasDescriptor = new MethodDescriptor(methods[2], dimensionManagerClass == null ? (dimensionManagerClass = classForName("com.ralnoro.solutions.odcs.ejb.interfaces.DimensionManager")) : dimensionManagerClass, false, true, false, false, 0);
		deleteDimensionDescriptor = new MethodDescriptor(methods[3], dimensionManagerClass == null ? (dimensionManagerClass = classForName("com.ralnoro.solutions.odcs.ejb.interfaces.DimensionManager")) : dimensionManagerClass, false, true, false, false, 0);
		etlDimensionsDescriptor = new MethodDescriptor(methods[4], dimensionManagerClass == null ? (dimensionManagerClass = classForName("com.ralnoro.solutions.odcs.ejb.interfaces.DimensionManager")) : dimensionManagerClass, false, true, false, false, 0);
		getEJBHomeDescriptor = new MethodDescriptor(methods[5], dimensionManagerClass == null ? (dimensionManagerClass = classForName("com.ralnoro.solutions.odcs.ejb.interfaces.DimensionManager")) : dimensionManagerClass, false, true, false, false, 0);
		getHandleDescriptor = new MethodDescriptor(methods[6], dimensionManagerClass == null ? (dimensionManagerClass = classForName("com.ralnoro.solutions.odcs.ejb.interfaces.DimensionManager")) : dimensionManagerClass, false, true, false, false, 0);
		getPrimaryKeyDescriptor = new MethodDescriptor(methods[7], dimensionManagerClass == null ? (dimensionManagerClass = classForName("com.ralnoro.solutions.odcs.ejb.interfaces.DimensionManager")) : dimensionManagerClass, false, true, false, false, 0);
		isIdenticalDescriptor = new MethodDescriptor(methods[8], dimensionManagerClass == null ? (dimensionManagerClass = classForName("com.ralnoro.solutions.odcs.ejb.interfaces.DimensionManager")) : dimensionManagerClass, false, true, false, false, 0);
		removeDescriptor = new MethodDescriptor(methods[9], dimensionManagerClass == null ? (dimensionManagerClass = classForName("com.ralnoro.solutions.odcs.ejb.interfaces.DimensionManager")) : dimensionManagerClass, false, true, false, false, 0);
		updateDimensionDescriptor = new MethodDescriptor(methods[10], dimensionManagerClass == null ? (dimensionManagerClass = classForName("com.ralnoro.solutions.odcs.ejb.interfaces.DimensionManager")) : dimensionManagerClass, false, true, false, false, 0);
		initialized = true;
	} 
	/**
	 * Turns a missing class into NoClassDefFoundError, an unchecked Error, so the setup needs no
	 * throws clause. The error then propagates out of the constructor, and initialized stays
	 * false.
	 */
	static Class classForName(String s) {
		try {
			return(Class.forName(s));
		} catch (ClassNotFoundException classnotfoundexception) {
			throw(new NoClassDefFoundError(classnotfoundexception.getMessage()));
		} 
	} // End of static Class classForName(String)
	/**
	 * Packs the four arguments in parameter order to match the method at methods[0]. The reply is
	 * cast straight to DimensionDTO, so a null reply is returned as null.
	 */
	public DimensionDTO copyDimension(DimensionID dimensionid, DimensionDTO dimensiondto, CopyOptions copyoptions, SecurityDTO securitydto) throws RemoteException {
		Object aobj[] = null;
		try {
			DimensionDTO dimensiondto_3 = null;
			aobj = new Object[] {dimensionid,dimensiondto,copyoptions,securitydto};
			dimensiondto_3 = (DimensionDTO)remoteRef.invoke(null, copyDimensionDescriptor, aobj, methods[0]);
			return(dimensiondto_3);
		} catch (Error error) {
			throw(error);
		} catch (RuntimeException runtimeexception) {
			throw(runtimeexception);
		} catch (RemoteException remoteexception) {
			throw(remoteexception);
		} catch (Throwable throwable) {
			throw(new RemoteRuntimeException("Unexpected Exception", throwable));
		} 
	} // End of public DimensionDTO copyDimension(DimensionID, DimensionDTO, CopyOptions, SecurityDTO)
	/**
	 * The member array and the two-dimensional property-value array each travel as one element of
	 * the argument array. Five parameters therefore become exactly five objects, sent against
	 * methods[1].
	 */
	public DimensionDTO createDimension(DimensionDTO dimensiondto, MemberDTO amemberdto[], MemberPropertyValueDTO amemberpropertyvaluedto[][], CreateOptions createoptions, SecurityDTO securitydto) throws RemoteException {
		Object aobj[] = null;
		try {
			DimensionDTO dimensiondto_3 = null;
			aobj = new Object[] {dimensiondto,amemberdto,amemberpropertyvaluedto,createoptions,securitydto};
			dimensiondto_3 = (DimensionDTO)remoteRef.invoke(null, createDimensionDescriptor, aobj, methods[1]);
			return(dimensiondto_3);
		} catch (Error error) {
			throw(error);
		} catch (RuntimeException runtimeexception) {
			throw(runtimeexception);
		} catch (RemoteException remoteexception) {
			throw(remoteexception);
		} catch (Throwable throwable) {
			throw(new RemoteRuntimeException("Unexpected Exception", throwable));
		} 
	} // End of public DimensionDTO createDimension(DimensionDTO, MemberDTO[], MemberPropertyValueDTO[][], CreateOptions, SecurityDTO)
	/**
	 * Same shape as copyDimension but bound to index 2. The result is the DimensionDTO the remote
	 * side returns.
	 */
	public DimensionDTO createDimensionAlias(DimensionID dimensionid, DimensionDTO dimensiondto, CreateOptions createoptions, SecurityDTO securitydto) throws RemoteException {
		Object aobj[] = null;
		try {
			DimensionDTO dimensiondto_3 = null;
			aobj = new Object[] {dimensionid,dimensiondto,createoptions,securitydto};
			dimensiondto_3 = (DimensionDTO)remoteRef.invoke(null, createDimensionAliasDescriptor, aobj, methods[2]);
			return(dimensiondto_3);
		} catch (Error error) {
			throw(error);
		} catch (RuntimeException runtimeexception) {
			throw(runtimeexception);
		} catch (RemoteException remoteexception) {
			throw(remoteexception);
		} catch (Throwable throwable) {
			throw(new RemoteRuntimeException("Unexpected Exception", throwable));
		} 
	} // End of public DimensionDTO createDimensionAlias(DimensionID, DimensionDTO, CreateOptions, SecurityDTO)
	/**
	 * The value returned by invoke is discarded. Finishing without an exception is the only sign
	 * that the remote delete returned.
	 */
	public void deleteDimension(DimensionID dimensionid, DeleteOptions options, SecurityDTO securitydto) throws RemoteException {
		Object aobj[] = null;
		try {
			aobj = new Object[] {dimensionid, options, securitydto};
			remoteRef.invoke(null, deleteDimensionDescriptor, aobj, methods[3]);
			return;
		} catch (Error error) {
			throw(error);
		} catch (RuntimeException runtimeexception) {
			throw(runtimeexception);
		} catch (RemoteException remoteexception) {
			throw(remoteexception);
		} catch (Throwable throwable) {
			throw(new RemoteRuntimeException("Unexpected Exception", throwable));
		} 
	} // End of public void deleteDimension(DimensionID, DeleteOptions, SecurityDTO)
	/**
	 * Sends the whole ETLDimensionDTO array in a single remote call at index 4. As with
	 * deleteDimension, the reply is ignored.
	 */
	public void etlDimensions(DimensionTypeID dimensiontypeid, ETLDimensionDTO aetldimensiondto[], CreateOptions createoptions, SecurityDTO securitydto) throws RemoteException {
		Object aobj[] = null;
		try {
			aobj = new Object[] {dimensiontypeid, aetldimensiondto, createoptions, securitydto};
			remoteRef.invoke(null, etlDimensionsDescriptor, aobj, methods[4]);
			return;
		} catch (Error error) {
			throw(error);
		} catch (RuntimeException runtimeexception) {
			throw(runtimeexception);
		} catch (RemoteException remoteexception) {
			throw(remoteexception);
		} catch (Throwable throwable) {
			throw(new RemoteRuntimeException("Unexpected Exception", throwable));
		} 
	} // End of public void etlDimensions(DimensionTypeID, ETLDimensionDTO[], CreateOptions, SecurityDTO)
	/**
	 * The EJBObject operations are forwarded too. An empty argument array is sent because the
	 * remote method takes no parameters.
	 */
	public EJBHome getEJBHome() throws RemoteException {
		Object aobj[] = null;
		try {
			EJBHome ejbhome = null;
			aobj = new Object[0];
			ejbhome = (EJBHome) remoteRef.invoke(null, getEJBHomeDescriptor, aobj, methods[5]);
			return(ejbhome);
		} catch (Error error) {
			throw(error);
		} catch (RuntimeException runtimeexception) {
			throw(runtimeexception);
		} catch (RemoteException remoteexception) {
			throw(remoteexception);
		} catch (Throwable throwable) {
			throw(new RemoteRuntimeException("Unexpected Exception", throwable));
		} 
	} // End of public EJBHome getEJBHome()
	/**
	 * The handle is produced on the remote side and cast to Handle on arrival.
	 */
	public Handle getHandle() throws RemoteException {
		Object aobj[] = null;
		try {
			Handle handle = null;
			aobj = new Object[0];
			handle = (Handle) remoteRef.invoke(null, getHandleDescriptor, aobj, methods[6]);
			return(handle);
		} catch (Error error) {
			throw(error);
		} catch (RuntimeException runtimeexception) {
			throw(runtimeexception);
		} catch (RemoteException remoteexception) {
			throw(remoteexception);
		} catch (Throwable throwable) {
			throw(new RemoteRuntimeException("Unexpected Exception", throwable));
		} 
	} // End of public Handle getHandle()
	/**
	 * Returns the reply uncast, because the interface gives the key only as Object.
	 */
	public Object getPrimaryKey() throws RemoteException {
		Object aobj[] = null;
		try {
			Object obj = null;
			aobj = new Object[0];
			obj = remoteRef.invoke(null, getPrimaryKeyDescriptor, aobj, methods[7]);
			return(obj);
		} catch (Error error) {
			throw(error);
		} catch (RuntimeException runtimeexception) {
			throw(runtimeexception);
		} catch (RemoteException remoteexception) {
			throw(remoteexception);
		} catch (Throwable throwable) {
			throw(new RemoteRuntimeException("Unexpected Exception", throwable));
		} 
	} // End of public Object getPrimaryKey()
	/**
	 * The boolean result arrives boxed and is unboxed here. A null reply would raise
	 * NullPointerException, which leaves through the RuntimeException branch like any other
	 * runtime failure.
	 */
	public boolean isIdentical(EJBObject ejbobject) throws RemoteException {
		Object aobj[] = null;
		try {
			Boolean boolean1 = (Boolean)null;
			boolean flag1 = false;
			aobj = new Object[] {ejbobject};
			boolean1 = (Boolean)remoteRef.invoke(null, isIdenticalDescriptor, aobj, methods[8]);
			flag1 = boolean1.booleanValue();
			return(flag1);
		} catch (Error error) {
			throw(error);
		} catch (RuntimeException runtimeexception) {
			throw(runtimeexception);
		} catch (RemoteException remoteexception) {
			throw(remoteexception);
		} catch (Throwable throwable) {
			throw(new RemoteRuntimeException("Unexpected Exception", throwable));
		} 
	} // End of public boolean isIdentical(EJBObject)
	/**
	 * Declares RemoveException, so that exception gets its own pass-through branch ahead of the
	 * catch-all. Without that branch it would be wrapped in RemoteRuntimeException like other
	 * checked throwables.
	 */
	public void remove() throws RemoteException, RemoveException {
		Object aobj[] = null;
		try {
			aobj = new Object[0];
			remoteRef.invoke(null, removeDescriptor, aobj, methods[9]);
			return;
		} catch (Error error) {
			throw(error);
		} catch (RuntimeException runtimeexception) {
			throw(runtimeexception);
		} catch (RemoteException remoteexception) {
			throw(remoteexception);
		} catch (RemoveException removeexception) {
			throw(removeexception);
		} catch (Throwable throwable) {
			throw(new RemoteRuntimeException("Unexpected Exception", throwable));
		} 
	} // End of public void remove()
	/**
	 * The last descriptor, index 10. Three arguments are packed in parameter order, and the reply
	 * is cast to DimensionDTO.
	 */
	public DimensionDTO updateDimension(DimensionDTO dimensiondto, UpdateOptions updateoptions, SecurityDTO securitydto) throws RemoteException {
		Object aobj[] = null;
		try {
			DimensionDTO dimensiondto_3 = null;
			aobj = new Object[] {dimensiondto,updateoptions,securitydto};
			dimensiondto_3 = (DimensionDTO)remoteRef.invoke(null, updateDimensionDescriptor, aobj, methods[10]);
			return(dimensiondto_3);
		} catch (Error error) {
			throw(error);
		} catch (RuntimeException runtimeexception) {
			throw(runtimeexception);
		} catch (RemoteException remoteexception) {
			throw(remoteexception);
		} catch (Throwable throwable) {
			throw(new RemoteRuntimeException("Unexpected Exception", throwable));
		} 
	} // End of public DimensionDTO updateDimension(DimensionDTO, UpdateOptions, SecurityDTO)
	/**
	 * Delegates to stubinfo, so printing or logging the stub never makes a remote call.
	 */
	public String toString() {
		return stubinfo.toString();
	}
} // End of public final class DimensionManager_xlnk0y_EOImpl_813_WLStub extends Stub implements StubInfoIntf, DimensionManager, EJBObject, BaseEJBObjectIntf
