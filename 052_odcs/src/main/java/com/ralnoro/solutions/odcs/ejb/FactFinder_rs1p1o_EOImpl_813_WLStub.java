/*
 * Forwards each call on a FactFinder EJB object to a remote server through the WebLogic RMI layer.
 * The first construction runs a one-time, class-wide setup. That setup asks the WebLogic utilities
 * for the remote methods of the interfaces the StubInfo lists, then wraps fixed slots of that
 * array in MethodDescriptors held in static fields. Every business or EJBObject method then packs
 * its arguments into an Object array and hands them to the instance's RemoteReference with its
 * descriptor and the Method from the same slot, then casts or unboxes the reply. Exceptions the
 * signatures allow pass through unchanged, and any other throwable comes back wrapped in
 * RemoteRuntimeException.
 */
package com.ralnoro.solutions.odcs.ejb;

import com.ralnoro.solutions.odcs.ejb.interfaces.FactFinder;

import javax.ejb.EJBObject;

import weblogic.ejb20.interfaces.BaseEJBObjectIntf;
import weblogic.rmi.extensions.server.RemoteReference;
import weblogic.rmi.extensions.server.RuntimeMethodDescriptor;
import weblogic.rmi.extensions.server.Stub;
import weblogic.rmi.internal.StubInfoIntf;

/**
 * Client stub for the remote FactFinder EJB object.
 */
public final class FactFinder_rs1p1o_EOImpl_813_WLStub extends Stub implements StubInfoIntf, FactFinder, EJBObject, BaseEJBObjectIntf
{

  /**
   * Per-instance route to the server, taken from the StubInfo only after class setup has finished;
   * every remote method in this class sends through it, and it is never reassigned.
   */
  private final RemoteReference remoteRef;
  /**
   * The descriptors are static, so all instances share them. Each is built from one fixed slot of
   * the methods array and must stay paired with that same slot in the method that uses it.
   */
  private static RuntimeMethodDescriptor getEJBHomeDescriptor;
  private static RuntimeMethodDescriptor removeDescriptor;
  /**
   * Cached Class for the FactFinder interface. Setup resolves it the first time it is needed and
   * reuses it for every later descriptor, so it is loaded once per class, not once per descriptor.
   */
  private static Class factFinderClass;
  private static RuntimeMethodDescriptor findFactsByCountDescriptor;
  private static RuntimeMethodDescriptor getFactSetsDescriptor;
  private static RuntimeMethodDescriptor getPrimaryKeyDescriptor;
  private static RuntimeMethodDescriptor findFactSetsByIdDescriptor;
  /**
   * Read and set only inside the synchronized setup. It becomes true only after all fourteen
   * descriptors exist, so a setup that fails partway leaves it false.
   */
  private static boolean initialized;
  private static RuntimeMethodDescriptor getHandleDescriptor;
  private static RuntimeMethodDescriptor findFactsByMembersDescriptor;
  private static RuntimeMethodDescriptor findFactSetsByNameDescriptor;
  private static RuntimeMethodDescriptor getFactsDescriptor;
  private static RuntimeMethodDescriptor countFactsDescriptor;
  private static RuntimeMethodDescriptor findFactsByMembersRangeDescriptor;
  private static RuntimeMethodDescriptor findFactsByRangeDescriptor;
  /**
   * Remote methods as returned by the WebLogic utilities. Setup reads indexes 0 through 13, so the
   * array must hold at least fourteen entries. A shorter array makes setup fail with an index
   * error before initialized is set.
   */
  private static java.lang.reflect.Method[] methods;
  private static RuntimeMethodDescriptor isIdenticalDescriptor;
  /**
   * Kept so getStubInfo and toString answer from the same object the superclass was built with.
   */
  private final weblogic.rmi.internal.StubInfo stubinfo;

  public FactFinder_rs1p1o_EOImpl_813_WLStub(final weblogic.rmi.internal.StubInfo stubinfo)
  {
    // The superclass receives the same StubInfo before any field of this class is assigned.
    super(stubinfo);
    this.stubinfo = stubinfo;
    // Setup must run before remoteRef is read and before any remote call, because every method
    // uses the static descriptors and the methods array. The first construction pays the cost of
    // building them; later constructions return from setup at once.
    ensureInitialized(this.stubinfo);
    // Taken after setup, so a failing setup aborts construction before the instance gets a route
    // to the server.
    this.remoteRef = this.stubinfo.getRemoteRef();
  }

  /**
   * Returns the very StubInfo reference passed to the constructor.
   */
  public weblogic.rmi.internal.StubInfo getStubInfo()
  {
    return this.stubinfo;
  }

  /**
   * Resolves the remote methods and builds their descriptors once per class.
   */
  private static synchronized void ensureInitialized(final weblogic.rmi.internal.StubInfo stubInfo)
  {
    // Setup is static and synchronized, so two threads constructing at the same time cannot build
    // the descriptors twice. The second thread waits, then sees initialized as true and leaves.
    if (FactFinder_rs1p1o_EOImpl_813_WLStub.initialized)
    {
      return;
    }
    // The interface list comes from the StubInfo using its own class loader, so the method array
    // reflects the FactFinder interfaces visible to that loader.
    FactFinder_rs1p1o_EOImpl_813_WLStub.methods = weblogic.rmi.utils.Utilities.getRemoteRMIMethods(stubInfo.getInterfaces(stubInfo.getClassLoader()));
    // Each descriptor binds one Method to the FactFinder Class. The ternary calls classFor only
    // while the cached field is null, so on a first run the class is loaded here and every
    // following line reuses it. If loading fails, the NoClassDefFoundError leaves initialized
    // false, and the next constructor retries setup from the start.
    FactFinder_rs1p1o_EOImpl_813_WLStub.countFactsDescriptor = new weblogic.rmi.internal.MethodDescriptor(FactFinder_rs1p1o_EOImpl_813_WLStub.methods[0], FactFinder_rs1p1o_EOImpl_813_WLStub.factFinderClass == null ? (FactFinder_rs1p1o_EOImpl_813_WLStub.factFinderClass = classFor("com.ralnoro.solutions.odcs.ejb.interfaces.FactFinder")) : FactFinder_rs1p1o_EOImpl_813_WLStub.factFinderClass, false, true, false, false, 0);
    // Slot 1 serves the FactSetID-array overload of findFactSets, and slot 2 the String-array
    // overload. The two overloads share a name, so only the slot number keeps them apart.
    FactFinder_rs1p1o_EOImpl_813_WLStub.findFactSetsByIdDescriptor = new weblogic.rmi.internal.MethodDescriptor(FactFinder_rs1p1o_EOImpl_813_WLStub.methods[1], FactFinder_rs1p1o_EOImpl_813_WLStub.factFinderClass == null ? (FactFinder_rs1p1o_EOImpl_813_WLStub.factFinderClass = classFor("com.ralnoro.solutions.odcs.ejb.interfaces.FactFinder")) : FactFinder_rs1p1o_EOImpl_813_WLStub.factFinderClass, false, true, false, false, 0);
    FactFinder_rs1p1o_EOImpl_813_WLStub.findFactSetsByNameDescriptor = new weblogic.rmi.internal.MethodDescriptor(FactFinder_rs1p1o_EOImpl_813_WLStub.methods[2], FactFinder_rs1p1o_EOImpl_813_WLStub.factFinderClass == null ? (FactFinder_rs1p1o_EOImpl_813_WLStub.factFinderClass = classFor("com.ralnoro.solutions.odcs.ejb.interfaces.FactFinder")) : FactFinder_rs1p1o_EOImpl_813_WLStub.factFinderClass, false, true, false, false, 0);
    // Slots 3 through 6 serve the four findFacts overloads, in this order: start and end range,
    // count, members with range, and members alone.
    FactFinder_rs1p1o_EOImpl_813_WLStub.findFactsByRangeDescriptor = new weblogic.rmi.internal.MethodDescriptor(FactFinder_rs1p1o_EOImpl_813_WLStub.methods[3], FactFinder_rs1p1o_EOImpl_813_WLStub.factFinderClass == null ? (FactFinder_rs1p1o_EOImpl_813_WLStub.factFinderClass = classFor("com.ralnoro.solutions.odcs.ejb.interfaces.FactFinder")) : FactFinder_rs1p1o_EOImpl_813_WLStub.factFinderClass, false, true, false, false, 0);
    FactFinder_rs1p1o_EOImpl_813_WLStub.findFactsByCountDescriptor = new weblogic.rmi.internal.MethodDescriptor(FactFinder_rs1p1o_EOImpl_813_WLStub.methods[4], FactFinder_rs1p1o_EOImpl_813_WLStub.factFinderClass == null ? (FactFinder_rs1p1o_EOImpl_813_WLStub.factFinderClass = classFor("com.ralnoro.solutions.odcs.ejb.interfaces.FactFinder")) : FactFinder_rs1p1o_EOImpl_813_WLStub.factFinderClass, false, true, false, false, 0);
    FactFinder_rs1p1o_EOImpl_813_WLStub.findFactsByMembersRangeDescriptor = new weblogic.rmi.internal.MethodDescriptor(FactFinder_rs1p1o_EOImpl_813_WLStub.methods[5], FactFinder_rs1p1o_EOImpl_813_WLStub.factFinderClass == null ? (FactFinder_rs1p1o_EOImpl_813_WLStub.factFinderClass = classFor("com.ralnoro.solutions.odcs.ejb.interfaces.FactFinder")) : FactFinder_rs1p1o_EOImpl_813_WLStub.factFinderClass, false, true, false, false, 0);
    FactFinder_rs1p1o_EOImpl_813_WLStub.findFactsByMembersDescriptor = new weblogic.rmi.internal.MethodDescriptor(FactFinder_rs1p1o_EOImpl_813_WLStub.methods[6], FactFinder_rs1p1o_EOImpl_813_WLStub.factFinderClass == null ? (FactFinder_rs1p1o_EOImpl_813_WLStub.factFinderClass = classFor("com.ralnoro.solutions.odcs.ejb.interfaces.FactFinder")) : FactFinder_rs1p1o_EOImpl_813_WLStub.factFinderClass, false, true, false, false, 0);
    // Slots 7 and 10 through 13 serve the EJBObject methods getEJBHome, getHandle, getPrimaryKey,
    // isIdentical and remove. Slots 8 and 9 serve getFactSets and getFacts.
    FactFinder_rs1p1o_EOImpl_813_WLStub.getEJBHomeDescriptor = new weblogic.rmi.internal.MethodDescriptor(FactFinder_rs1p1o_EOImpl_813_WLStub.methods[7], FactFinder_rs1p1o_EOImpl_813_WLStub.factFinderClass == null ? (FactFinder_rs1p1o_EOImpl_813_WLStub.factFinderClass = classFor("com.ralnoro.solutions.odcs.ejb.interfaces.FactFinder")) : FactFinder_rs1p1o_EOImpl_813_WLStub.factFinderClass, false, true, false, false, 0);
    FactFinder_rs1p1o_EOImpl_813_WLStub.getFactSetsDescriptor = new weblogic.rmi.internal.MethodDescriptor(FactFinder_rs1p1o_EOImpl_813_WLStub.methods[8], FactFinder_rs1p1o_EOImpl_813_WLStub.factFinderClass == null ? (FactFinder_rs1p1o_EOImpl_813_WLStub.factFinderClass = classFor("com.ralnoro.solutions.odcs.ejb.interfaces.FactFinder")) : FactFinder_rs1p1o_EOImpl_813_WLStub.factFinderClass, false, true, false, false, 0);
    FactFinder_rs1p1o_EOImpl_813_WLStub.getFactsDescriptor = new weblogic.rmi.internal.MethodDescriptor(FactFinder_rs1p1o_EOImpl_813_WLStub.methods[9], FactFinder_rs1p1o_EOImpl_813_WLStub.factFinderClass == null ? (FactFinder_rs1p1o_EOImpl_813_WLStub.factFinderClass = classFor("com.ralnoro.solutions.odcs.ejb.interfaces.FactFinder")) : FactFinder_rs1p1o_EOImpl_813_WLStub.factFinderClass, false, true, false, false, 0);
    FactFinder_rs1p1o_EOImpl_813_WLStub.getHandleDescriptor = new weblogic.rmi.internal.MethodDescriptor(FactFinder_rs1p1o_EOImpl_813_WLStub.methods[10], FactFinder_rs1p1o_EOImpl_813_WLStub.factFinderClass == null ? (FactFinder_rs1p1o_EOImpl_813_WLStub.factFinderClass = classFor("com.ralnoro.solutions.odcs.ejb.interfaces.FactFinder")) : FactFinder_rs1p1o_EOImpl_813_WLStub.factFinderClass, false, true, false, false, 0);
    FactFinder_rs1p1o_EOImpl_813_WLStub.getPrimaryKeyDescriptor = new weblogic.rmi.internal.MethodDescriptor(FactFinder_rs1p1o_EOImpl_813_WLStub.methods[11], FactFinder_rs1p1o_EOImpl_813_WLStub.factFinderClass == null ? (FactFinder_rs1p1o_EOImpl_813_WLStub.factFinderClass = classFor("com.ralnoro.solutions.odcs.ejb.interfaces.FactFinder")) : FactFinder_rs1p1o_EOImpl_813_WLStub.factFinderClass, false, true, false, false, 0);
    FactFinder_rs1p1o_EOImpl_813_WLStub.isIdenticalDescriptor = new weblogic.rmi.internal.MethodDescriptor(FactFinder_rs1p1o_EOImpl_813_WLStub.methods[12], FactFinder_rs1p1o_EOImpl_813_WLStub.factFinderClass == null ? (FactFinder_rs1p1o_EOImpl_813_WLStub.factFinderClass = classFor("com.ralnoro.solutions.odcs.ejb.interfaces.FactFinder")) : FactFinder_rs1p1o_EOImpl_813_WLStub.factFinderClass, false, true, false, false, 0);
    FactFinder_rs1p1o_EOImpl_813_WLStub.removeDescriptor = new weblogic.rmi.internal.MethodDescriptor(FactFinder_rs1p1o_EOImpl_813_WLStub.methods[13], FactFinder_rs1p1o_EOImpl_813_WLStub.factFinderClass == null ? (FactFinder_rs1p1o_EOImpl_813_WLStub.factFinderClass = classFor("com.ralnoro.solutions.odcs.ejb.interfaces.FactFinder")) : FactFinder_rs1p1o_EOImpl_813_WLStub.factFinderClass, false, true, false, false, 0);
    // Set last, so a failure on any line above leaves the class marked as not ready rather than
    // half built.
    FactFinder_rs1p1o_EOImpl_813_WLStub.initialized = true;
  }

  /**
   * Wrap the getting of the class in a static method which throws an unchecked error,
   * so callers don't have to deal with the checked exception.
   *
   * @param className
   * @return the Class associated with the className
   * @throws NoClassDefFoundError
   *        if a ClassNotFoundException is encountered
   */
  static Class classFor(final String className)
  {
    // Turns the checked ClassNotFoundException into an unchecked NoClassDefFoundError, so the
    // ternaries in setup can call this inline. The new error keeps only the message, not the
    // original exception as its cause.
    try
    {
      // Class.forName with one argument uses the loader of this class, not the StubInfo loader
      // used to build the method list.
      return Class.forName(className);
    }
    catch (ClassNotFoundException cnfe)
    {
      throw new NoClassDefFoundError(cnfe.getMessage());
    }
  }

  /**
   * Calls countFacts on the remote object
   *
   * @param dataSetID
   * @param keys
   * @param security
   * @return result of method invocation
   */
  public int countFacts(final com.ralnoro.solutions.odcs.client.model.FactSetID dataSetID, final com.ralnoro.solutions.odcs.client.model.MemberID[] keys, final com.ralnoro.solutions.security.dto.SecurityDTO security) throws java.rmi.RemoteException
  {
    // Every method in this class passes a null context as the first argument to invoke.
    Object context = null;
    try
    {
      // The array keeps the parameter order of the signature, which is the order described by the
      // Method and descriptor at slot 0.
      final Object[] params = { dataSetID, keys, security };
      // invoke returns Object, so the int result arrives boxed and is cast to Integer, then
      // unboxed.
      return ((Integer) this.remoteRef.invoke(context, countFactsDescriptor, params, FactFinder_rs1p1o_EOImpl_813_WLStub.methods[0])).intValue();
    }
    catch (java.lang.Error ex)
    {
      // Error, RuntimeException and RemoteException are rethrown as they are, so callers see
      // exactly the types the FactFinder signature allows.
      throw ex;
    }
    catch (java.lang.RuntimeException ex)
    {
      throw ex;
    }
    catch (java.rmi.RemoteException ex)
    {
      throw ex;
    }
    catch (java.lang.Throwable throwable)
    {
      // Anything else invoke throws is a checked exception outside this method's throws clause.
      // Java will not let it leave directly, so it becomes the cause of an unchecked
      // RemoteRuntimeException with the fixed message "Unexpected Exception".
      throw new weblogic.rmi.extensions.RemoteRuntimeException("Unexpected Exception", throwable);
    }
  }

  /**
   * Calls findFactSets on the remote object
   *
   * @param handles
   * @param targetDataCenter
   * @param user
   * @return result of method invocation
   */
  public com.ralnoro.solutions.odcs.client.model.FactSetDTO[] findFactSets(final com.ralnoro.solutions.odcs.client.model.FactSetID[] handles, final com.ralnoro.solutions.odcs.client.model.Locator targetDataCenter, final com.ralnoro.solutions.security.dto.SecurityDTO user) throws java.rmi.RemoteException
  {
    Object context = null;
    try
    {
      final Object[] params = { handles, targetDataCenter, user };
      // Uses descriptor and slot 1 together; pairing them with slot 2 would route the call to the
      // String-array overload.
      return (com.ralnoro.solutions.odcs.client.model.FactSetDTO[]) this.remoteRef.invoke(context, findFactSetsByIdDescriptor, params, FactFinder_rs1p1o_EOImpl_813_WLStub.methods[1]);
    }
    catch (java.lang.Error ex)
    {
      throw ex;
    }
    catch (java.lang.RuntimeException ex)
    {
      throw ex;
    }
    catch (java.rmi.RemoteException ex)
    {
      throw ex;
    }
    catch (java.lang.Throwable throwable)
    {
      throw new weblogic.rmi.extensions.RemoteRuntimeException("Unexpected Exception", throwable);
    }
  }

  /**
   * Calls findFactSets on the remote object
   *
   * @param names
   * @param targetDataCenter
   * @param user
   * @return result of method invocation
   */
  public com.ralnoro.solutions.odcs.client.model.FactSetDTO[] findFactSets(final java.lang.String[] names, final com.ralnoro.solutions.odcs.client.model.Locator targetDataCenter, final com.ralnoro.solutions.security.dto.SecurityDTO user) throws java.rmi.RemoteException
  {
    Object context = null;
    try
    {
      final Object[] params = { names, targetDataCenter, user };
      // Uses descriptor and slot 2, the name-based overload; the reply is cast to a FactSetDTO
      // array just as in the ID-based overload.
      return (com.ralnoro.solutions.odcs.client.model.FactSetDTO[]) this.remoteRef.invoke(context, findFactSetsByNameDescriptor, params, FactFinder_rs1p1o_EOImpl_813_WLStub.methods[2]);
    }
    catch (java.lang.Error ex)
    {
      throw ex;
    }
    catch (java.lang.RuntimeException ex)
    {
      throw ex;
    }
    catch (java.rmi.RemoteException ex)
    {
      throw ex;
    }
    catch (java.lang.Throwable throwable)
    {
      throw new weblogic.rmi.extensions.RemoteRuntimeException("Unexpected Exception", throwable);
    }
  }

  /**
   * Calls findFacts on the remote object
   *
   * @param iD
   * @param start
   * @param end
   * @param security
   * @return result of method invocation
   */
  public com.ralnoro.solutions.odcs.client.model.FactDTO[] findFacts(final com.ralnoro.solutions.odcs.client.model.FactSetID iD, final int start, final int end, final com.ralnoro.solutions.security.dto.SecurityDTO security) throws java.rmi.RemoteException
  {
    Object context = null;
    try
    {
      // The int bounds are boxed because the argument array holds only objects; for example, start
      // 0 and end 50 are sent as Integer 0 and Integer 50.
      final Object[] params = { iD, new Integer(start), new Integer(end), security };
      // Slot 3 with its range descriptor; the reply is cast to a FactDTO array.
      return (com.ralnoro.solutions.odcs.client.model.FactDTO[]) this.remoteRef.invoke(context, findFactsByRangeDescriptor, params, FactFinder_rs1p1o_EOImpl_813_WLStub.methods[3]);
    }
    catch (java.lang.Error ex)
    {
      throw ex;
    }
    catch (java.lang.RuntimeException ex)
    {
      throw ex;
    }
    catch (java.rmi.RemoteException ex)
    {
      throw ex;
    }
    catch (java.lang.Throwable throwable)
    {
      throw new weblogic.rmi.extensions.RemoteRuntimeException("Unexpected Exception", throwable);
    }
  }

  /**
   * Calls findFacts on the remote object
   *
   * @param iD
   * @param count
   * @param security
   * @return result of method invocation
   */
  public com.ralnoro.solutions.odcs.client.model.FactDTO[] findFacts(final com.ralnoro.solutions.odcs.client.model.FactSetID iD, final int count, final com.ralnoro.solutions.security.dto.SecurityDTO security) throws java.rmi.RemoteException
  {
    Object context = null;
    try
    {
      // The count is boxed the same way; for example, a count of 10 is sent as Integer 10.
      final Object[] params = { iD, new Integer(count), security };
      // Slot 4 separates this overload from the range overload, which shares the name findFacts.
      return (com.ralnoro.solutions.odcs.client.model.FactDTO[]) this.remoteRef.invoke(context, findFactsByCountDescriptor, params, FactFinder_rs1p1o_EOImpl_813_WLStub.methods[4]);
    }
    catch (java.lang.Error ex)
    {
      throw ex;
    }
    catch (java.lang.RuntimeException ex)
    {
      throw ex;
    }
    catch (java.rmi.RemoteException ex)
    {
      throw ex;
    }
    catch (java.lang.Throwable throwable)
    {
      throw new weblogic.rmi.extensions.RemoteRuntimeException("Unexpected Exception", throwable);
    }
  }

  /**
   * Calls findFacts on the remote object
   *
   * @param iD
   * @param knownMembers
   * @param start
   * @param end
   * @param security
   * @return result of method invocation
   */
  public com.ralnoro.solutions.odcs.client.model.FactDTO[] findFacts(final com.ralnoro.solutions.odcs.client.model.FactSetID iD, final com.ralnoro.solutions.odcs.client.model.MemberID[] knownMembers, final int start, final int end, final com.ralnoro.solutions.security.dto.SecurityDTO security) throws java.rmi.RemoteException
  {
    Object context = null;
    try
    {
      // Five arguments in signature order, with the known members placed ahead of the boxed range
      // bounds.
      final Object[] params = { iD, knownMembers, new Integer(start), new Integer(end), security };
      // Slot 5, the members-with-range overload.
      return (com.ralnoro.solutions.odcs.client.model.FactDTO[]) this.remoteRef.invoke(context, findFactsByMembersRangeDescriptor, params, FactFinder_rs1p1o_EOImpl_813_WLStub.methods[5]);
    }
    catch (java.lang.Error ex)
    {
      throw ex;
    }
    catch (java.lang.RuntimeException ex)
    {
      throw ex;
    }
    catch (java.rmi.RemoteException ex)
    {
      throw ex;
    }
    catch (java.lang.Throwable throwable)
    {
      throw new weblogic.rmi.extensions.RemoteRuntimeException("Unexpected Exception", throwable);
    }
  }

  /**
   * Calls findFacts on the remote object
   *
   * @param iD
   * @param knownMembers
   * @param security
   * @return result of method invocation
   */
  public com.ralnoro.solutions.odcs.client.model.FactDTO[] findFacts(final com.ralnoro.solutions.odcs.client.model.FactSetID iD, final com.ralnoro.solutions.odcs.client.model.MemberID[] knownMembers, final com.ralnoro.solutions.security.dto.SecurityDTO security) throws java.rmi.RemoteException
  {
    Object context = null;
    try
    {
      final Object[] params = { iD, knownMembers, security };
      // Slot 6, the members-only overload, which sends no range or count.
      return (com.ralnoro.solutions.odcs.client.model.FactDTO[]) this.remoteRef.invoke(context, findFactsByMembersDescriptor, params, FactFinder_rs1p1o_EOImpl_813_WLStub.methods[6]);
    }
    catch (java.lang.Error ex)
    {
      throw ex;
    }
    catch (java.lang.RuntimeException ex)
    {
      throw ex;
    }
    catch (java.rmi.RemoteException ex)
    {
      throw ex;
    }
    catch (java.lang.Throwable throwable)
    {
      throw new weblogic.rmi.extensions.RemoteRuntimeException("Unexpected Exception", throwable);
    }
  }

  /**
   * Calls getEJBHome on the remote object
   *
   * @return result of method invocation
   */
  public javax.ejb.EJBHome getEJBHome() throws java.rmi.RemoteException
  {
    Object context = null;
    try
    {
      // Methods without parameters still pass an empty array rather than null.
      final Object[] params = {  };
      // The reply is cast to EJBHome; the home is obtained through the server, not built locally.
      return (javax.ejb.EJBHome) this.remoteRef.invoke(context, getEJBHomeDescriptor, params, FactFinder_rs1p1o_EOImpl_813_WLStub.methods[7]);
    }
    catch (java.lang.Error ex)
    {
      throw ex;
    }
    catch (java.lang.RuntimeException ex)
    {
      throw ex;
    }
    catch (java.rmi.RemoteException ex)
    {
      throw ex;
    }
    catch (java.lang.Throwable throwable)
    {
      throw new weblogic.rmi.extensions.RemoteRuntimeException("Unexpected Exception", throwable);
    }
  }

  /**
   * Calls getFactSets on the remote object
   *
   * @param targetDataCenter
   * @param user
   * @return result of method invocation
   */
  public com.ralnoro.solutions.odcs.client.model.FactSetDTO[] getFactSets(final com.ralnoro.solutions.odcs.client.model.Locator targetDataCenter, final com.ralnoro.solutions.security.dto.SecurityDTO user) throws java.rmi.RemoteException
  {
    Object context = null;
    try
    {
      final Object[] params = { targetDataCenter, user };
      // Slot 8; both arguments go through unchanged, and the reply is cast to a FactSetDTO array.
      return (com.ralnoro.solutions.odcs.client.model.FactSetDTO[]) this.remoteRef.invoke(context, getFactSetsDescriptor, params, FactFinder_rs1p1o_EOImpl_813_WLStub.methods[8]);
    }
    catch (java.lang.Error ex)
    {
      throw ex;
    }
    catch (java.lang.RuntimeException ex)
    {
      throw ex;
    }
    catch (java.rmi.RemoteException ex)
    {
      throw ex;
    }
    catch (java.lang.Throwable throwable)
    {
      throw new weblogic.rmi.extensions.RemoteRuntimeException("Unexpected Exception", throwable);
    }
  }

  /**
   * Calls getFacts on the remote object
   *
   * @param fileID
   * @param security
   * @return result of method invocation
   */
  public com.ralnoro.solutions.odcs.client.model.FactDTO[] getFacts(final com.ralnoro.solutions.odcs.client.model.FactSetID fileID, final com.ralnoro.solutions.security.dto.SecurityDTO security) throws java.rmi.RemoteException
  {
    Object context = null;
    try
    {
      final Object[] params = { fileID, security };
      // Slot 9; the reply is cast to a FactDTO array.
      return (com.ralnoro.solutions.odcs.client.model.FactDTO[]) this.remoteRef.invoke(context, getFactsDescriptor, params, FactFinder_rs1p1o_EOImpl_813_WLStub.methods[9]);
    }
    catch (java.lang.Error ex)
    {
      throw ex;
    }
    catch (java.lang.RuntimeException ex)
    {
      throw ex;
    }
    catch (java.rmi.RemoteException ex)
    {
      throw ex;
    }
    catch (java.lang.Throwable throwable)
    {
      throw new weblogic.rmi.extensions.RemoteRuntimeException("Unexpected Exception", throwable);
    }
  }

  /**
   * Calls getHandle on the remote object
   *
   * @return result of method invocation
   */
  public javax.ejb.Handle getHandle() throws java.rmi.RemoteException
  {
    Object context = null;
    try
    {
      final Object[] params = {  };
      // Slot 10; the handle is produced by the server side of the call and cast to Handle here.
      return (javax.ejb.Handle) this.remoteRef.invoke(context, getHandleDescriptor, params, FactFinder_rs1p1o_EOImpl_813_WLStub.methods[10]);
    }
    catch (java.lang.Error ex)
    {
      throw ex;
    }
    catch (java.lang.RuntimeException ex)
    {
      throw ex;
    }
    catch (java.rmi.RemoteException ex)
    {
      throw ex;
    }
    catch (java.lang.Throwable throwable)
    {
      throw new weblogic.rmi.extensions.RemoteRuntimeException("Unexpected Exception", throwable);
    }
  }

  /**
   * Calls getPrimaryKey on the remote object
   *
   * @return result of method invocation
   */
  public java.lang.Object getPrimaryKey() throws java.rmi.RemoteException
  {
    Object context = null;
    try
    {
      final Object[] params = {  };
      // The cast to Object has no effect, so whatever key the server returns passes through
      // untouched.
      return (java.lang.Object) this.remoteRef.invoke(context, getPrimaryKeyDescriptor, params, FactFinder_rs1p1o_EOImpl_813_WLStub.methods[11]);
    }
    catch (java.lang.Error ex)
    {
      throw ex;
    }
    catch (java.lang.RuntimeException ex)
    {
      throw ex;
    }
    catch (java.rmi.RemoteException ex)
    {
      throw ex;
    }
    catch (java.lang.Throwable throwable)
    {
      throw new weblogic.rmi.extensions.RemoteRuntimeException("Unexpected Exception", throwable);
    }
  }

  /**
   * Calls isIdentical on the remote object
   *
   * @param otherEJBObject
   * @return result of method invocation
   */
  public boolean isIdentical(final javax.ejb.EJBObject otherEJBObject) throws java.rmi.RemoteException
  {
    Object context = null;
    try
    {
      final Object[] params = { otherEJBObject };
      // The other EJB object travels as an argument, so the comparison runs in the remote call.
      // The boolean reply arrives boxed, then is cast to Boolean and unboxed.
      return ((Boolean) this.remoteRef.invoke(context, isIdenticalDescriptor, params, FactFinder_rs1p1o_EOImpl_813_WLStub.methods[12])).booleanValue();
    }
    catch (java.lang.Error ex)
    {
      throw ex;
    }
    catch (java.lang.RuntimeException ex)
    {
      throw ex;
    }
    catch (java.rmi.RemoteException ex)
    {
      throw ex;
    }
    catch (java.lang.Throwable throwable)
    {
      throw new weblogic.rmi.extensions.RemoteRuntimeException("Unexpected Exception", throwable);
    }
  }

  /**
   * Calls remove on the remote object
   */
  public void remove() throws java.rmi.RemoteException, javax.ejb.RemoveException
  {
    Object context = null;
    try
    {
      final Object[] params = {  };
      // remove returns void, so the reply of invoke is ignored; only a thrown exception tells the
      // caller anything.
      this.remoteRef.invoke(context, removeDescriptor, params, FactFinder_rs1p1o_EOImpl_813_WLStub.methods[13]);
    }
    catch (java.lang.Error ex)
    {
      throw ex;
    }
    catch (java.lang.RuntimeException ex)
    {
      throw ex;
    }
    catch (java.rmi.RemoteException ex)
    {
      throw ex;
    }
    catch (javax.ejb.RemoveException ex)
    {
      // This catch lets the declared RemoveException reach the caller unwrapped, instead of being
      // turned into RemoteRuntimeException by the Throwable catch below.
      throw ex;
    }
    catch (java.lang.Throwable throwable)
    {
      throw new weblogic.rmi.extensions.RemoteRuntimeException("Unexpected Exception", throwable);
    }
  }

  public java.lang.String toString()
  {
    // Delegates to the StubInfo's text, so two stubs built from the same StubInfo print the same
    // string.
    return stubinfo.toString();
  }

}
