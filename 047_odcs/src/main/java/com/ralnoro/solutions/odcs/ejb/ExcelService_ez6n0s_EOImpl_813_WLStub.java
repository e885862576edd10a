/*
 * Client-side WebLogic RMI stub for a remote ExcelService bean: each business or EJBObject method
 * packs its arguments into an Object array, boxing primitives, and hands them to a shared
 * RemoteReference together with a per-method descriptor and reflective Method. The result comes
 * back as Object and is cast, or unboxed for primitive returns. The descriptors and the Method
 * table are static and built once, under a class lock, by the first constructor call. Every later
 * call on any instance reuses them by index, so descriptor N and remoteMethods[N] must describe
 * the same interface method. Errors, runtime exceptions, RemoteException and declared checked
 * exceptions pass through unchanged; anything else is wrapped in RemoteRuntimeException.
 */
package com.ralnoro.solutions.odcs.ejb;

import com.ralnoro.solutions.odcs.client.query.WritebackDTO;
import com.ralnoro.solutions.odcs.client.services.ejb.ExcelService;
import com.ralnoro.solutions.odcs.client.soap.CellTypeRequest;
import com.ralnoro.solutions.odcs.client.soap.DimensionMemberIdRequest;
import com.ralnoro.solutions.odcs.client.soap.DimensionMemberIdResponse;
import com.ralnoro.solutions.odcs.client.soap.ExcelQueryOptions;
import com.ralnoro.solutions.odcs.client.soap.FormulaDetails;
import com.ralnoro.solutions.odcs.client.soap.HierarchyMemberPropertyRequest;
import com.ralnoro.solutions.odcs.client.soap.HierarchyMemberPropertyResponse;
import com.ralnoro.solutions.odcs.client.soap.HierarchyMemberPropertyValueRequest;
import com.ralnoro.solutions.odcs.client.soap.HierarchyMemberPropertyValueResponse;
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
import com.ralnoro.solutions.security.dto.SecurityDTO;

import java.lang.reflect.Method;
import java.rmi.RemoteException;

import javax.ejb.EJBHome;
import javax.ejb.EJBObject;
import javax.ejb.Handle;
import javax.ejb.RemoveException;

import weblogic.ejb20.interfaces.BaseEJBObjectIntf;
import weblogic.rmi.extensions.server.RemoteReference;
import weblogic.rmi.extensions.server.RuntimeMethodDescriptor;
import weblogic.rmi.extensions.server.Stub;
import weblogic.rmi.internal.MethodDescriptor;
import weblogic.rmi.internal.StubInfo;
import weblogic.rmi.internal.StubInfoIntf;
import weblogic.rmi.utils.Utilities;

/**
 * Implements both ExcelService interfaces plus EJBObject and the WebLogic stub interfaces, so one
 * instance can be handed to callers that expect any of these types; every call still goes through
 * the same remoteRef.
 */
public final class ExcelService_ez6n0s_EOImpl_813_WLStub
  extends Stub
  implements StubInfoIntf, ExcelService, EJBObject,
             com.ralnoro.solutions.odcs.client.services.ExcelService, BaseEJBObjectIntf

{
  /**
   * Per-instance reference that actually carries each call to the server; taken from the StubInfo
   * once in the constructor and never reassigned.
   */
  final private RemoteReference remoteRef;
  /**
   * Kept so getStubInfo and toString can expose the same StubInfo the stub was built from.
   */
  final private StubInfo stubinfo;
  /**
   * Reflective Method objects shared by every instance, indexed in step with methodDescriptor0 to
   * methodDescriptor21; each stub method passes the entry with its own descriptor's number to
   * invoke.
   */
  private static Method[] remoteMethods;

  /**
   * Construction order matters: the superclass is set up first, then the static tables are filled
   * if this is the first stub, and only then is the remote reference read, so no method can run on
   * an instance whose descriptors are still null.
   */
  public ExcelService_ez6n0s_EOImpl_813_WLStub(StubInfo inStubInfo)
  {
    super(inStubInfo);
    stubinfo = inStubInfo;
    // Only the first stub in the class loader does real work here; later stubs return at once and
    // reuse the tables built from that first StubInfo, even if their own StubInfo would report
    // other interfaces or class loader.
    ensureInitialized( stubinfo );
    // Read after ensureInitialized, though nothing between the two steps depends on it; the field
    // is final, so this is its only assignment.
    remoteRef = stubinfo.getRemoteRef();
  }

  /**
   * Returns the exact StubInfo passed to the constructor, not a copy.
   */
  public StubInfo getStubInfo()
  {
    return stubinfo;
  }

  
  /**
   * Synchronized on the class so two threads constructing the first stubs cannot both build the
   * tables; the initialized flag is read and written only inside this lock.
   */
  private static synchronized void ensureInitialized( StubInfo stubInfo )
  {
    // Fast exit for every stub after the first, leaving the existing descriptors and Method table
    // untouched.
    if (initialized)
    {
      return;
    }
    
    // Interfaces are resolved through the StubInfo's own class loader, so the Method objects
    // belong to the same interface classes the caller sees.
    Class[]  remoteInterfaces = stubInfo.getInterfaces(stubInfo.getClassLoader());
      
    // The returned array must hold at least 22 entries, because the descriptor steps below read
    // indexes 0 through 21 and a shorter array would throw ArrayIndexOutOfBoundsException before
    // initialized is set.
    remoteMethods = Utilities.getRemoteRMIMethods(remoteInterfaces);
    
    // Each descriptor pairs one Method with the ExcelService interface class and the same flag
    // values; the conditional loads the interface class on this first step and every later step
    // reuses the cached excelServiceClass.
    methodDescriptor0 = new MethodDescriptor(remoteMethods[0],
      (excelServiceClass == null) ? (excelServiceClass = classForName("com.ralnoro.solutions.odcs.client.services.ejb.ExcelService")) : excelServiceClass
      ,false, true, false, false, 0);
    methodDescriptor1 = new MethodDescriptor(remoteMethods[1],
      (excelServiceClass == null) ? (excelServiceClass = classForName("com.ralnoro.solutions.odcs.client.services.ejb.ExcelService")) : excelServiceClass
      ,false, true, false, false, 0);
    methodDescriptor2 = new MethodDescriptor(remoteMethods[2],
      (excelServiceClass == null) ? (excelServiceClass = classForName("com.ralnoro.solutions.odcs.client.services.ejb.ExcelService")) : excelServiceClass
      ,false, true, false, false, 0);
    methodDescriptor3 = new MethodDescriptor(remoteMethods[3],
      (excelServiceClass == null) ? (excelServiceClass = classForName("com.ralnoro.solutions.odcs.client.services.ejb.ExcelService")) : excelServiceClass
      ,false, true, false, false, 0);
    methodDescriptor4 = new MethodDescriptor(remoteMethods[4],
      (excelServiceClass == null) ? (excelServiceClass = classForName("com.ralnoro.solutions.odcs.client.services.ejb.ExcelService")) : excelServiceClass
      ,false, true, false, false, 0);
    methodDescriptor5 = new MethodDescriptor(remoteMethods[5],
      (excelServiceClass == null) ? (excelServiceClass = classForName("com.ralnoro.solutions.odcs.client.services.ejb.ExcelService")) : excelServiceClass
      ,false, true, false, false, 0);
    methodDescriptor6 = new MethodDescriptor(remoteMethods[6],
      (excelServiceClass == null) ? (excelServiceClass = classForName("com.ralnoro.solutions.odcs.client.services.ejb.ExcelService")) : excelServiceClass
      ,false, true, false, false, 0);
    methodDescriptor7 = new MethodDescriptor(remoteMethods[7],
      (excelServiceClass == null) ? (excelServiceClass = classForName("com.ralnoro.solutions.odcs.client.services.ejb.ExcelService")) : excelServiceClass
      ,false, true, false, false, 0);
    methodDescriptor8 = new MethodDescriptor(remoteMethods[8],
      (excelServiceClass == null) ? (excelServiceClass = classForName("com.ralnoro.solutions.odcs.client.services.ejb.ExcelService")) : excelServiceClass
      ,false, true, false, false, 0);
    methodDescriptor9 = new MethodDescriptor(remoteMethods[9],
      (excelServiceClass == null) ? (excelServiceClass = classForName("com.ralnoro.solutions.odcs.client.services.ejb.ExcelService")) : excelServiceClass
      ,false, true, false, false, 0);
    methodDescriptor10 = new MethodDescriptor(remoteMethods[10],
      (excelServiceClass == null) ? (excelServiceClass = classForName("com.ralnoro.solutions.odcs.client.services.ejb.ExcelService")) : excelServiceClass
      ,false, true, false, false, 0);
    methodDescriptor11 = new MethodDescriptor(remoteMethods[11],
      (excelServiceClass == null) ? (excelServiceClass = classForName("com.ralnoro.solutions.odcs.client.services.ejb.ExcelService")) : excelServiceClass
      ,false, true, false, false, 0);
    methodDescriptor12 = new MethodDescriptor(remoteMethods[12],
      (excelServiceClass == null) ? (excelServiceClass = classForName("com.ralnoro.solutions.odcs.client.services.ejb.ExcelService")) : excelServiceClass
      ,false, true, false, false, 0);
    methodDescriptor13 = new MethodDescriptor(remoteMethods[13],
      (excelServiceClass == null) ? (excelServiceClass = classForName("com.ralnoro.solutions.odcs.client.services.ejb.ExcelService")) : excelServiceClass
      ,false, true, false, false, 0);
    methodDescriptor14 = new MethodDescriptor(remoteMethods[14],
      (excelServiceClass == null) ? (excelServiceClass = classForName("com.ralnoro.solutions.odcs.client.services.ejb.ExcelService")) : excelServiceClass
      ,false, true, false, false, 0);
    methodDescriptor15 = new MethodDescriptor(remoteMethods[15],
      (excelServiceClass == null) ? (excelServiceClass = classForName("com.ralnoro.solutions.odcs.client.services.ejb.ExcelService")) : excelServiceClass
      ,false, true, false, false, 0);
    methodDescriptor16 = new MethodDescriptor(remoteMethods[16],
      (excelServiceClass == null) ? (excelServiceClass = classForName("com.ralnoro.solutions.odcs.client.services.ejb.ExcelService")) : excelServiceClass
      ,false, true, false, false, 0);
    methodDescriptor17 = new MethodDescriptor(remoteMethods[17],
      (excelServiceClass == null) ? (excelServiceClass = classForName("com.ralnoro.solutions.odcs.client.services.ejb.ExcelService")) : excelServiceClass
      ,false, true, false, false, 0);
    methodDescriptor18 = new MethodDescriptor(remoteMethods[18],
      (excelServiceClass == null) ? (excelServiceClass = classForName("com.ralnoro.solutions.odcs.client.services.ejb.ExcelService")) : excelServiceClass
      ,false, true, false, false, 0);
    methodDescriptor19 = new MethodDescriptor(remoteMethods[19],
      (excelServiceClass == null) ? (excelServiceClass = classForName("com.ralnoro.solutions.odcs.client.services.ejb.ExcelService")) : excelServiceClass
      ,false, true, false, false, 0);
    methodDescriptor20 = new MethodDescriptor(remoteMethods[20],
      (excelServiceClass == null) ? (excelServiceClass = classForName("com.ralnoro.solutions.odcs.client.services.ejb.ExcelService")) : excelServiceClass
      ,false, true, false, false, 0);
    // Last descriptor, matching the last Method index used by remove; adding a remote method would
    // need a new static field, a step here and a stub method that share one new index.
    methodDescriptor21 = new MethodDescriptor(remoteMethods[21],
      (excelServiceClass == null) ? (excelServiceClass = classForName("com.ralnoro.solutions.odcs.client.services.ejb.ExcelService")) : excelServiceClass
      ,false, true, false, false, 0);

    // Set only after all 22 descriptors exist; if any step above throws, the flag stays false and
    // the next constructor retries the whole setup.
    initialized = true;
  }

  /**
   * Turns the checked ClassNotFoundException into NoClassDefFoundError, an Error, so the lazy
   * class lookups inside ensureInitialized need no try block; only the message text is carried
   * over, not the original exception.
   */
  static Class classForName(String className)
  {
    try
    {
      return Class.forName(className);
    }
    catch (ClassNotFoundException e)
    {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

  /**
   * One descriptor per remote method, numbered to match remoteMethods; all are null until the
   * first constructor runs ensureInitialized.
   */
  private static RuntimeMethodDescriptor methodDescriptor0;
  private static RuntimeMethodDescriptor methodDescriptor1;
  private static RuntimeMethodDescriptor methodDescriptor2;
  private static RuntimeMethodDescriptor methodDescriptor3;
  private static RuntimeMethodDescriptor methodDescriptor4;
  private static RuntimeMethodDescriptor methodDescriptor5;
  private static RuntimeMethodDescriptor methodDescriptor6;
  private static RuntimeMethodDescriptor methodDescriptor7;
  private static RuntimeMethodDescriptor methodDescriptor8;
  private static RuntimeMethodDescriptor methodDescriptor9;
  private static RuntimeMethodDescriptor methodDescriptor10;
  private static RuntimeMethodDescriptor methodDescriptor11;
  private static RuntimeMethodDescriptor methodDescriptor12;
  private static RuntimeMethodDescriptor methodDescriptor13;
  private static RuntimeMethodDescriptor methodDescriptor14;
  private static RuntimeMethodDescriptor methodDescriptor15;
  private static RuntimeMethodDescriptor methodDescriptor16;
  private static RuntimeMethodDescriptor methodDescriptor17;
  private static RuntimeMethodDescriptor methodDescriptor18;
  private static RuntimeMethodDescriptor methodDescriptor19;
  private static RuntimeMethodDescriptor methodDescriptor20;
  private static RuntimeMethodDescriptor methodDescriptor21;

  /**
   * Defaults to false when the class loads; flipped once, at the end of ensureInitialized, and
   * never reset.
   */
  private static boolean initialized;
  /**
   * Cached interface class, filled on first use by the conditional in ensureInitialized so the
   * name lookup happens once.
   */
  private static Class excelServiceClass;

  /**
   * Sends all eight request and response objects in declaration order through descriptor 0 and
   * ignores whatever the remote side returns, since the method is void.
   */
  public void bogus(XRateRequest inXRateRequest,PRateRequest inPRateRequest,MemberDescRequest inMemberDescRequest,MemberDescResponse inMemberDescResponse,MemberNameRequest inMemberNameRequest,MemberNameResponse inMemberNameResponse,MemberPropertyRequest inMemberPropertyRequest,MemberPropertyResponse inMemberPropertyResponse)
    throws RemoteException
  {
    try
    {
      // Array length and slot order must match the remote method's parameter list exactly, because
      // the descriptor and Method at index 0 decide how the slots are read.
      Object[] args = new Object[8];
      args[0] = inXRateRequest;
      args[1] = inPRateRequest;
      args[2] = inMemberDescRequest;
      args[3] = inMemberDescResponse;
      args[4] = inMemberNameRequest;
      args[5] = inMemberNameResponse;
      args[6] = inMemberPropertyRequest;
      args[7] = inMemberPropertyResponse;
      // Any value returned by invoke is dropped here; only exceptions reach the caller.
      remoteRef.invoke(null, methodDescriptor0, args,remoteMethods[0]);
    }
    catch( java.lang.Error ex)
    {
      // Errors such as NoClassDefFoundError reach the caller unchanged rather than falling into
      // the Throwable branch below.
      throw ex;
    }
    catch( java.lang.RuntimeException ex)
    {
      // Runtime exceptions, including RemoteRuntimeException thrown by the remote layer, pass
      // through untouched.
      throw ex;
    }
    catch( java.rmi.RemoteException ex)
    {
      // RemoteException is declared by the interface, so it is rethrown as is for callers to
      // handle.
      throw ex;
    }
    catch( java.lang.Throwable ex)
    {
      // Reached only by checked exceptions that the method does not declare; wrapping them in an
      // unchecked RemoteRuntimeException keeps the signature unchanged and keeps the original as
      // the cause.
      throw new weblogic.rmi.extensions.RemoteRuntimeException("Unexpected Exception",ex);
    }
  }

  /**
   * Sends the whole WritebackDTO array in one remote call rather than one call per DTO; the int
   * result is whatever count or status the server returns.
   */
  public int executeBatchWriteback(WritebackDTO inWritebackDTO[],int inLocale,SecurityDTO inSecurityDTO)
    throws RemoteException
  {
    try
    {
      Object[] args = new Object[3];
      args[0] = inWritebackDTO;
      // Primitive arguments travel as wrapper objects because the argument array holds only
      // Objects; a locale of 1033, for example, goes as Integer 1033.
      args[1] = new Integer(inLocale);
      args[2] = inSecurityDTO;
      // The remote side must return a non-null Integer; the cast followed by intValue would throw
      // ClassCastException or NullPointerException otherwise, and both escape through the
      // RuntimeException branch.
      return ((Integer) remoteRef.invoke(null, methodDescriptor1, args,remoteMethods[1])).intValue();
    }
    catch( java.lang.Error ex)
    {
      throw ex;
    }
    catch( java.lang.RuntimeException ex)
    {
      throw ex;
    }
    catch( java.rmi.RemoteException ex)
    {
      throw ex;
    }
    catch( java.lang.Throwable ex)
    {
      throw new weblogic.rmi.extensions.RemoteRuntimeException("Unexpected Exception",ex);
    }
  }

  /**
   * The query type is boxed into slot 0, and the axis details, options and cube id array follow in
   * declaration order before the security DTO.
   */
  public QueryResult executeCubeQuery(int inQueryDataType,SingleDimAxis inAxisDetails[],ExcelQueryOptions inQueryOptions,int inCubeIds[],SecurityDTO inSecurityDTO)
    throws RemoteException
  {
    try
    {
      Object[] args = new Object[5];
      args[0] = new Integer(inQueryDataType);
      args[1] = inAxisDetails;
      args[2] = inQueryOptions;
      args[3] = inCubeIds;
      args[4] = inSecurityDTO;
      // A null reply passes the cast and is returned as null, unlike the primitive-returning
      // methods.
      return (QueryResult) remoteRef.invoke(null, methodDescriptor2, args,remoteMethods[2]);
    }
    catch( java.lang.Error ex)
    {
      throw ex;
    }
    catch( java.lang.RuntimeException ex)
    {
      throw ex;
    }
    catch( java.rmi.RemoteException ex)
    {
      throw ex;
    }
    catch( java.lang.Throwable ex)
    {
      throw new weblogic.rmi.extensions.RemoteRuntimeException("Unexpected Exception",ex);
    }
  }

  /**
   * Fifteen parameters map one-to-one onto fifteen slots; reordering either the signature or these
   * assignments without the other would send values to the wrong remote parameters.
   */
  public int executeMove(int inQueryDataType,int inCubeId,int inRequestType,double inCellValue,double inImpactValue,int inAxis,int inFromRefIndex,int inToRefIndex,int inNoOfElement,int inAxis1Ids[],int inAxis2Ids[],int inAxis3Ids[],int inNoOfAggrDims,int inAggrDimList[],SecurityDTO inSecurityDTO)
    throws RemoteException
  {
    try
    {
      // Slot layout as a worked case: a cell value of 12.5 lands in slot 3 as Double 12.5,
      // fromRefIndex 4 in slot 6 as Integer 4, and the three axis id arrays fill slots 9 to 11
      // unboxed.
      Object[] args = new Object[15];
      args[0] = new Integer(inQueryDataType);
      args[1] = new Integer(inCubeId);
      args[2] = new Integer(inRequestType);
      // Both doubles are boxed as Double, so fractional values keep their precision on the way to
      // the server.
      args[3] = new Double(inCellValue);
      args[4] = new Double(inImpactValue);
      args[5] = new Integer(inAxis);
      args[6] = new Integer(inFromRefIndex);
      args[7] = new Integer(inToRefIndex);
      args[8] = new Integer(inNoOfElement);
      args[9] = inAxis1Ids;
      args[10] = inAxis2Ids;
      args[11] = inAxis3Ids;
      args[12] = new Integer(inNoOfAggrDims);
      args[13] = inAggrDimList;
      args[14] = inSecurityDTO;
      // Uses descriptor 3 and remoteMethods[3]; the Integer result is unboxed the same way as the
      // writeback calls.
      return ((Integer) remoteRef.invoke(null, methodDescriptor3, args,remoteMethods[3])).intValue();
    }
    catch( java.lang.Error ex)
    {
      throw ex;
    }
    catch( java.lang.RuntimeException ex)
    {
      throw ex;
    }
    catch( java.rmi.RemoteException ex)
    {
      throw ex;
    }
    catch( java.lang.Throwable ex)
    {
      throw new weblogic.rmi.extensions.RemoteRuntimeException("Unexpected Exception",ex);
    }
  }

  /**
   * The query text goes in slot 0 as given; this stub neither checks nor trims it before the
   * remote call.
   */
  public QueryResult executeQuery(String inQuery,ExcelQueryOptions inQueryOptions,SecurityDTO inSecurityDTO)
    throws RemoteException
  {
    try
    {
      Object[] args = new Object[3];
      args[0] = inQuery;
      args[1] = inQueryOptions;
      args[2] = inSecurityDTO;
      return (QueryResult) remoteRef.invoke(null, methodDescriptor4, args,remoteMethods[4]);
    }
    catch( java.lang.Error ex)
    {
      throw ex;
    }
    catch( java.lang.RuntimeException ex)
    {
      throw ex;
    }
    catch( java.rmi.RemoteException ex)
    {
      throw ex;
    }
    catch( java.lang.Throwable ex)
    {
      throw new weblogic.rmi.extensions.RemoteRuntimeException("Unexpected Exception",ex);
    }
  }

  /**
   * Same three-slot layout as executeBatchWriteback, but slot 0 holds a single WritebackDTO, and
   * the call uses index 5 instead of 1.
   */
  public int executeWriteback(WritebackDTO inWritebackDTO,int inLocale,SecurityDTO inSecurityDTO)
    throws RemoteException
  {
    try
    {
      Object[] args = new Object[3];
      args[0] = inWritebackDTO;
      args[1] = new Integer(inLocale);
      args[2] = inSecurityDTO;
      return ((Integer) remoteRef.invoke(null, methodDescriptor5, args,remoteMethods[5])).intValue();
    }
    catch( java.lang.Error ex)
    {
      throw ex;
    }
    catch( java.lang.RuntimeException ex)
    {
      throw ex;
    }
    catch( java.rmi.RemoteException ex)
    {
      throw ex;
    }
    catch( java.lang.Throwable ex)
    {
      throw new weblogic.rmi.extensions.RemoteRuntimeException("Unexpected Exception",ex);
    }
  }

  /**
   * Passes the whole request array in one call and casts the reply to String array; the reply
   * length is set by the server, not checked here.
   */
  public String[] getCellTypes(CellTypeRequest inCellTypeRequest[],SecurityDTO inSecurityDTO)
    throws RemoteException
  {
    try
    {
      Object[] args = new Object[2];
      args[0] = inCellTypeRequest;
      args[1] = inSecurityDTO;
      return (String[]) remoteRef.invoke(null, methodDescriptor6, args,remoteMethods[6]);
    }
    catch( java.lang.Error ex)
    {
      throw ex;
    }
    catch( java.lang.RuntimeException ex)
    {
      throw ex;
    }
    catch( java.rmi.RemoteException ex)
    {
      throw ex;
    }
    catch( java.lang.Throwable ex)
    {
      throw new weblogic.rmi.extensions.RemoteRuntimeException("Unexpected Exception",ex);
    }
  }

  /**
   * Takes no arguments, so an empty array is sent rather than null, keeping the same invoke shape
   * as every other method.
   */
  public long getCurrentDateTime()
    throws RemoteException
  {
    try
    {
      Object[] args = new Object[0];
      // The time comes back boxed as Long and is unboxed here; a null reply would throw
      // NullPointerException.
      return ((Long) remoteRef.invoke(null, methodDescriptor7, args,remoteMethods[7])).longValue();
    }
    catch( java.lang.Error ex)
    {
      throw ex;
    }
    catch( java.lang.RuntimeException ex)
    {
      throw ex;
    }
    catch( java.rmi.RemoteException ex)
    {
      throw ex;
    }
    catch( java.lang.Throwable ex)
    {
      throw new weblogic.rmi.extensions.RemoteRuntimeException("Unexpected Exception",ex);
    }
  }

  /**
   * Sends the request array and security DTO in one round trip, then casts the reply to the
   * response array type.
   */
  public DimensionMemberIdResponse[] getDimensionMemberIds(DimensionMemberIdRequest inDimensionMemberIdRequest[],SecurityDTO inSecurityDTO)
    throws RemoteException
  {
    try
    {
      Object[] args = new Object[2];
      args[0] = inDimensionMemberIdRequest;
      args[1] = inSecurityDTO;
      return (DimensionMemberIdResponse[]) remoteRef.invoke(null, methodDescriptor8, args,remoteMethods[8]);
    }
    catch( java.lang.Error ex)
    {
      throw ex;
    }
    catch( java.lang.RuntimeException ex)
    {
      throw ex;
    }
    catch( java.rmi.RemoteException ex)
    {
      throw ex;
    }
    catch( java.lang.Throwable ex)
    {
      throw new weblogic.rmi.extensions.RemoteRuntimeException("Unexpected Exception",ex);
    }
  }

  /**
   * Part of EJBObject; goes over the wire like the business methods instead of being answered
   * locally from the stub.
   */
  public EJBHome getEJBHome()
    throws RemoteException
  {
    try
    {
      Object[] args = new Object[0];
      return (EJBHome) remoteRef.invoke(null, methodDescriptor9, args,remoteMethods[9]);
    }
    catch( java.lang.Error ex)
    {
      throw ex;
    }
    catch( java.lang.RuntimeException ex)
    {
      throw ex;
    }
    catch( java.rmi.RemoteException ex)
    {
      throw ex;
    }
    catch( java.lang.Throwable ex)
    {
      throw new weblogic.rmi.extensions.RemoteRuntimeException("Unexpected Exception",ex);
    }
  }

  /**
   * Three int arrays are sent as arrays, unboxed, while the single query type int is boxed into
   * slot 0.
   */
  public FormulaDetails getFormulaDetails(int inQueryDataType,int inMemberIds[],int inMenuId[],int inCubeId[],SecurityDTO inSecurityDTO)
    throws RemoteException
  {
    try
    {
      Object[] args = new Object[5];
      args[0] = new Integer(inQueryDataType);
      args[1] = inMemberIds;
      args[2] = inMenuId;
      args[3] = inCubeId;
      args[4] = inSecurityDTO;
      return (FormulaDetails) remoteRef.invoke(null, methodDescriptor10, args,remoteMethods[10]);
    }
    catch( java.lang.Error ex)
    {
      throw ex;
    }
    catch( java.lang.RuntimeException ex)
    {
      throw ex;
    }
    catch( java.rmi.RemoteException ex)
    {
      throw ex;
    }
    catch( java.lang.Throwable ex)
    {
      throw new weblogic.rmi.extensions.RemoteRuntimeException("Unexpected Exception",ex);
    }
  }

  /**
   * The handle also comes from the server through descriptor 11; this stub holds no local copy of
   * it.
   */
  public Handle getHandle()
    throws RemoteException
  {
    try
    {
      Object[] args = new Object[0];
      return (Handle) remoteRef.invoke(null, methodDescriptor11, args,remoteMethods[11]);
    }
    catch( java.lang.Error ex)
    {
      throw ex;
    }
    catch( java.lang.RuntimeException ex)
    {
      throw ex;
    }
    catch( java.rmi.RemoteException ex)
    {
      throw ex;
    }
    catch( java.lang.Throwable ex)
    {
      throw new weblogic.rmi.extensions.RemoteRuntimeException("Unexpected Exception",ex);
    }
  }

  /**
   * The cube id array travels alongside the request array in slot 1; the stub does not check that
   * the two lengths agree.
   */
  public HierarchyMemberPropertyResponse[] getHierarchyMemberProperties(HierarchyMemberPropertyRequest inHierarchyMemberPropertyRequest[],int inCubeId[],SecurityDTO inSecurityDTO)
    throws RemoteException
  {
    try
    {
      Object[] args = new Object[3];
      args[0] = inHierarchyMemberPropertyRequest;
      args[1] = inCubeId;
      args[2] = inSecurityDTO;
      return (HierarchyMemberPropertyResponse[]) remoteRef.invoke(null, methodDescriptor12, args,remoteMethods[12]);
    }
    catch( java.lang.Error ex)
    {
      throw ex;
    }
    catch( java.lang.RuntimeException ex)
    {
      throw ex;
    }
    catch( java.rmi.RemoteException ex)
    {
      throw ex;
    }
    catch( java.lang.Throwable ex)
    {
      throw new weblogic.rmi.extensions.RemoteRuntimeException("Unexpected Exception",ex);
    }
  }

  /**
   * Same layout as getHierarchyMemberProperties but routed through index 13 and cast to the value
   * response array.
   */
  public HierarchyMemberPropertyValueResponse[] getHierarchyMemberPropertyValues(HierarchyMemberPropertyValueRequest inHierarchyMemberPropertyValueRequest[],int inCubeId[],SecurityDTO inSecurityDTO)
    throws RemoteException
  {
    try
    {
      Object[] args = new Object[3];
      args[0] = inHierarchyMemberPropertyValueRequest;
      args[1] = inCubeId;
      args[2] = inSecurityDTO;
      return (HierarchyMemberPropertyValueResponse[]) remoteRef.invoke(null, methodDescriptor13, args,remoteMethods[13]);
    }
    catch( java.lang.Error ex)
    {
      throw ex;
    }
    catch( java.lang.RuntimeException ex)
    {
      throw ex;
    }
    catch( java.rmi.RemoteException ex)
    {
      throw ex;
    }
    catch( java.lang.Throwable ex)
    {
      throw new weblogic.rmi.extensions.RemoteRuntimeException("Unexpected Exception",ex);
    }
  }

  /**
   * The three locale code strings go in slots 0 to 2 in language, country, variant order, each
   * passed as given, null included.
   */
  public int[] getLocaleIds(String inLanguageCode,String inCountryCode,String inVariantCode,SecurityDTO inSecurityDTO)
    throws RemoteException
  {
    try
    {
      Object[] args = new Object[4];
      args[0] = inLanguageCode;
      args[1] = inCountryCode;
      args[2] = inVariantCode;
      args[3] = inSecurityDTO;
      return (int[]) remoteRef.invoke(null, methodDescriptor14, args,remoteMethods[14]);
    }
    catch( java.lang.Error ex)
    {
      throw ex;
    }
    catch( java.lang.RuntimeException ex)
    {
      throw ex;
    }
    catch( java.rmi.RemoteException ex)
    {
      throw ex;
    }
    catch( java.lang.Throwable ex)
    {
      throw new weblogic.rmi.extensions.RemoteRuntimeException("Unexpected Exception",ex);
    }
  }

  /**
   * A single request, not an array, goes in slot 0, with the cube id array in slot 1.
   */
  public MemberInfoResponse getMemberInfo(MemberInfoRequest inMemberInfoRequest,int inCubeId[],SecurityDTO inSecurityDTO)
    throws RemoteException
  {
    try
    {
      Object[] args = new Object[3];
      args[0] = inMemberInfoRequest;
      args[1] = inCubeId;
      args[2] = inSecurityDTO;
      return (MemberInfoResponse) remoteRef.invoke(null, methodDescriptor15, args,remoteMethods[15]);
    }
    catch( java.lang.Error ex)
    {
      throw ex;
    }
    catch( java.lang.RuntimeException ex)
    {
      throw ex;
    }
    catch( java.rmi.RemoteException ex)
    {
      throw ex;
    }
    catch( java.lang.Throwable ex)
    {
      throw new weblogic.rmi.extensions.RemoteRuntimeException("Unexpected Exception",ex);
    }
  }

  /**
   * The cast to Object accepts whatever the server returns, null included.
   */
  public Object getPrimaryKey()
    throws RemoteException
  {
    try
    {
      Object[] args = new Object[0];
      return (Object) remoteRef.invoke(null, methodDescriptor16, args,remoteMethods[16]);
    }
    catch( java.lang.Error ex)
    {
      throw ex;
    }
    catch( java.lang.RuntimeException ex)
    {
      throw ex;
    }
    catch( java.rmi.RemoteException ex)
    {
      throw ex;
    }
    catch( java.lang.Throwable ex)
    {
      throw new weblogic.rmi.extensions.RemoteRuntimeException("Unexpected Exception",ex);
    }
  }

  /**
   * The property name array is sent whole, and the reply is cast straight to an int array.
   */
  public int[] getPropertyIds(String inProperties[],SecurityDTO inSecurityDTO)
    throws RemoteException
  {
    try
    {
      Object[] args = new Object[2];
      args[0] = inProperties;
      args[1] = inSecurityDTO;
      return (int[]) remoteRef.invoke(null, methodDescriptor17, args,remoteMethods[17]);
    }
    catch( java.lang.Error ex)
    {
      throw ex;
    }
    catch( java.lang.RuntimeException ex)
    {
      throw ex;
    }
    catch( java.rmi.RemoteException ex)
    {
      throw ex;
    }
    catch( java.lang.Throwable ex)
    {
      throw new weblogic.rmi.extensions.RemoteRuntimeException("Unexpected Exception",ex);
    }
  }

  /**
   * One remote call for the whole RateRequest array; the server decides the length of the returned
   * array.
   */
  public RateResponse[] getRates(RateRequest inRateRequest[],SecurityDTO inSecurityDTO)
    throws RemoteException
  {
    try
    {
      Object[] args = new Object[2];
      args[0] = inRateRequest;
      args[1] = inSecurityDTO;
      return (RateResponse[]) remoteRef.invoke(null, methodDescriptor18, args,remoteMethods[18]);
    }
    catch( java.lang.Error ex)
    {
      throw ex;
    }
    catch( java.lang.RuntimeException ex)
    {
      throw ex;
    }
    catch( java.rmi.RemoteException ex)
    {
      throw ex;
    }
    catch( java.lang.Throwable ex)
    {
      throw new weblogic.rmi.extensions.RemoteRuntimeException("Unexpected Exception",ex);
    }
  }

  /**
   * Follows the request array, cube id array, security DTO pattern used by the hierarchy methods,
   * through index 19.
   */
  public VCubeResponse[] getVCubeDetails(VCubeDetailRequest inVCubeDetailRequest[],int inCubeId[],SecurityDTO inSecurityDTO)
    throws RemoteException
  {
    try
    {
      Object[] args = new Object[3];
      args[0] = inVCubeDetailRequest;
      args[1] = inCubeId;
      args[2] = inSecurityDTO;
      return (VCubeResponse[]) remoteRef.invoke(null, methodDescriptor19, args,remoteMethods[19]);
    }
    catch( java.lang.Error ex)
    {
      throw ex;
    }
    catch( java.lang.RuntimeException ex)
    {
      throw ex;
    }
    catch( java.rmi.RemoteException ex)
    {
      throw ex;
    }
    catch( java.lang.Throwable ex)
    {
      throw new weblogic.rmi.extensions.RemoteRuntimeException("Unexpected Exception",ex);
    }
  }

  /**
   * Even this comparison goes to the server, with the other EJBObject sent as the only argument.
   */
  public boolean isIdentical(EJBObject inEJBObject)
    throws RemoteException
  {
    try
    {
      Object[] args = new Object[1];
      args[0] = inEJBObject;
      // The answer arrives as Boolean and is unboxed, so a null reply would throw
      // NullPointerException.
      return ((Boolean) remoteRef.invoke(null, methodDescriptor20, args,remoteMethods[20])).booleanValue();
    }
    catch( java.lang.Error ex)
    {
      throw ex;
    }
    catch( java.lang.RuntimeException ex)
    {
      throw ex;
    }
    catch( java.rmi.RemoteException ex)
    {
      throw ex;
    }
    catch( java.lang.Throwable ex)
    {
      throw new weblogic.rmi.extensions.RemoteRuntimeException("Unexpected Exception",ex);
    }
  }

  /**
   * Asks the server to remove the bean behind this stub; the stub itself keeps its remoteRef
   * afterwards.
   */
  public void remove()
    throws RemoteException, RemoveException
  {
    try
    {
      Object[] args = new Object[0];
      remoteRef.invoke(null, methodDescriptor21, args,remoteMethods[21]);
    }
    catch( java.lang.Error ex)
    {
      throw ex;
    }
    catch( java.lang.RuntimeException ex)
    {
      throw ex;
    }
    catch( java.rmi.RemoteException ex)
    {
      throw ex;
    }
    catch( javax.ejb.RemoveException ex)
    {
      // RemoveException is declared by remove, so it gets its own pass-through branch ahead of the
      // Throwable catch, which would otherwise wrap it.
      throw ex;
    }
    catch( java.lang.Throwable ex)
    {
      // Any other checked throwable is wrapped here, exactly as in the other methods.
      throw new weblogic.rmi.extensions.RemoteRuntimeException("Unexpected Exception",ex);
    }
  }

  /**
   * Uses the StubInfo's text rather than making a remote call, so printing a stub never touches
   * the server.
   */
  public String toString()
  {
    return stubinfo.toString();
  }
}
