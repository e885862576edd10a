/*
 * Receives remote calls for a fact-lookup bean and relays them to a container wrapper object over
 * RMI-IIOP. The ORB hands each request to _invoke with an operation name and an input stream.
 * _invoke picks a private handler by the name's length and exact text. The handler reads the
 * arguments in the order the caller wrote them, calls the wrapper held in target, and writes the
 * result or a declared exception into a reply stream from the ResponseHandler. Lifecycle calls
 * (setTarget, orb, deactivate) bind the object to its wrapper and ORB, and the Class objects
 * needed for unmarshalling are looked up lazily and kept in static fields shared by all instances.
 */
package com.ralnoro.solutions.odcs.client.services.ejb;

import com.ibm.ejs.container.EJSWrapper;

import java.io.Serializable;
import java.rmi.Remote;

import javax.rmi.CORBA.Tie;
import javax.rmi.CORBA.Util;

import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.ORB;
import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.ResponseHandler;
import org.omg.CORBA.portable.UnknownException;

/**
 * Serves as both the CORBA object the ORB dispatches to and the Tie that links it to a Java
 * servant; the inherited delegate must be set (through orb(ORB) or _set_delegate) before the ORB
 * can route requests here.
 */
public class _EJSRemoteStatelessFactFinder_b1ea5637_Tie extends org.omg.CORBA_2_3.portable.ObjectImpl
  implements Tie {

  /**
   * Servant that every operation handler calls; it stays null until setTarget runs, so setTarget
   * has to come before any request is dispatched.
   */
  private EJSRemoteStatelessFactFinder_b1ea5637 target = null;

  /**
   * Kept in step with the delegate by _set_delegate: non-null while connected, null after
   * deactivate; deactivate uses it to decide whether there is anything to disconnect.
   */
  private ORB orb = null;

  /**
   * Repository IDs this object reports through _ids, listing the remote interfaces a caller may
   * narrow it to.
   */
  private static final String _type_ids[] = { "RMI:com.ralnoro.solutions.odcs.client.services.ejb.FactFinder:0000000000000000", "RMI:javax.ejb.EJBObject:0000000000000000", "RMI:com.ralnoro.solutions.odcs.client.services.FactFinder:0000000000000000", "RMI:com.ibm.websphere.csi.CSIServant:0000000000000000", "RMI:com.ibm.websphere.csi.TransactionalObject:0000000000000000" };

  /**
   * Casts the given Remote to the concrete wrapper type, so passing any other Remote
   * implementation throws ClassCastException here rather than at the first call; null is accepted
   * and simply clears the target.
   */
  public void setTarget(Remote target) {
    this.target = (EJSRemoteStatelessFactFinder_b1ea5637) target;
  }
  public org.omg.CORBA.Object thisObject() {
    return this;
  }

  /**
   * Does nothing when no ORB is recorded, so a second deactivate or one before connection is
   * harmless.
   */
  public void deactivate() {
    if (orb != null) {
      orb.disconnect(this);
      // Runs after disconnect because disconnect still needs this object's ORB; clearing the
      // delegate then drives _set_delegate to reset the orb field to null.
      _set_delegate(null);
    }
  }
  public ORB orb() {
    return _orb();
  }

  /**
   * Connecting registers this object with the given ORB, which in the standard ORB installs a
   * delegate through _set_delegate; that override is where the orb field gets recorded, not here.
   */
  public void orb(ORB orb) {
    orb.connect(this);
  }

  /**
   * Overridden so the orb field always mirrors the delegate: any path that sets or clears the
   * delegate also updates orb.
   */
  public void _set_delegate(org.omg.CORBA.portable.Delegate del) {
    super._set_delegate(del);
    // _orb() asks the new delegate for its ORB, so this must follow super._set_delegate; called
    // earlier it would query the old or missing delegate.
    if (del != null)
      orb = _orb();
    else
      orb = null;
  }

  public Remote getTarget() {
    return target;
  }

  /**
   * Returns the shared static array itself, so every instance reports the same IDs.
   */
  public String[] _ids() {
    return _type_ids;
  }

  /**
   * Loads a class by name for the lazy caches below; a name that cannot be found surfaces as
   * NoClassDefFoundError, an unchecked Error.
   */
  static Class classForName(String className)
  {
    try
    {
      return Class.forName(className);
    }
    catch (ClassNotFoundException ex)
    {
      // Being an Error and not a SystemException, this reaches _invoke's Throwable catch and goes
      // back to the caller as UnknownException.
      throw new NoClassDefFoundError(ex.getMessage());
    }
  }

  /**
   * Every Java array implements Serializable, so this cast succeeds for any result array and
   * passes null through; it exists because write_value takes a Serializable.
   */
  private Serializable castArray(Object array)
  {
    return (Serializable) array;
  }



  /**
   * Takes no arguments from the stream; on success the reply carries no body, and RemoveException
   * is the one application exception turned into a typed exception reply.
   */
  private OutputStream remove(final org.omg.CORBA_2_3.portable.InputStream _in, final ResponseHandler handler) throws Throwable 
  {
    String _exName;
    try 
    {
      ((EJSWrapper)(target)).remove();
    }
    catch (final javax.ejb.RemoveException e) 
    {
      // Have an exception to send to client ...
      _exName = "IDL:javax/ejb/RemoveEx:1.0";
      // An exception reply starts with the exception's repository ID string followed by the
      // exception object as a value, in that order, so the caller can identify and rebuild it.
      final org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream)handler.createExceptionReply();
      _out.write_string(_exName);
      // The Class is resolved on first use and cached in removeExceptionClass; later calls skip
      // the lookup.
      _out.write_value(e, removeExceptionClass != null ? removeExceptionClass : (removeExceptionClass = classForName("javax.ejb.RemoveException")));
      return _out;
    }

    // Reached only when remove returned normally; the empty reply tells the caller the void
    // operation completed.
    final OutputStream _out = handler.createReply();
    return _out;
  }

  /**
   * Reads one object reference typed as EJBObject and answers with a single boolean from the
   * wrapper's comparison.
   */
  private OutputStream isIdentical(final org.omg.CORBA_2_3.portable.InputStream _in, final ResponseHandler handler) throws Throwable 
  {
    final javax.ejb.EJBObject ejbObj0 = (javax.ejb.EJBObject) _in.read_Object(ejbObjectClass != null ? ejbObjectClass : (ejbObjectClass = classForName("javax.ejb.EJBObject")));
    boolean retVal = ((EJSWrapper)(target)).isIdentical(ejbObj0);
    final OutputStream _out = handler.createReply();
    _out.write_boolean(retVal);
    return _out;
  }

  /**
   * The primary key is declared as Object, so writeAny writes it with its runtime type information
   * and the caller can decode whatever concrete type comes back.
   */
  private OutputStream _get_primaryKey(final org.omg.CORBA_2_3.portable.InputStream _in, final ResponseHandler handler) throws Throwable 
  {
    java.lang.Object retVal = ((EJSWrapper)(target)).getPrimaryKey();
    final OutputStream _out = handler.createReply();
    Util.writeAny(_out, retVal);
    return _out;
  }

  /**
   * The home is a remote object, so it is written as an object reference rather than copied by
   * value.
   */
  private OutputStream _get_EJBHome(final org.omg.CORBA_2_3.portable.InputStream _in, final ResponseHandler handler) throws Throwable 
  {
    javax.ejb.EJBHome retVal = ((EJSWrapper)(target)).getEJBHome();
    final OutputStream _out = handler.createReply();
    Util.writeRemoteObject(_out, retVal);
    return _out;
  }

  /**
   * Handle is written with writeAbstractObject, which sends an object reference when the value is
   * a remote object and otherwise sends it by value.
   */
  private OutputStream _get_handle(final org.omg.CORBA_2_3.portable.InputStream _in, final ResponseHandler handler) throws Throwable 
  {
    javax.ejb.Handle retVal = ((EJSWrapper)(target)).getHandle();
    final OutputStream _out = handler.createReply();
    Util.writeAbstractObject(_out, retVal);
    return _out;
  }



  /**
   * Reads a Locator and then a SecurityContext, in exactly the order the caller marshalled them;
   * swapping the two reads would mis-decode the stream.
   */
  private OutputStream getFactSets(final org.omg.CORBA_2_3.portable.InputStream _in, final ResponseHandler handler) throws Throwable 
  {
    final com.ralnoro.solutions.odcs.client.model.Locator locator0 = (com.ralnoro.solutions.odcs.client.model.Locator) _in.read_value(locatorClass != null ? locatorClass : (locatorClass = classForName("com.ralnoro.solutions.odcs.client.model.Locator")));
    final com.ralnoro.svcs.authentication.client.SecurityContext securityContext1 = (com.ralnoro.svcs.authentication.client.SecurityContext) _in.read_value(securityContextClass != null ? securityContextClass : (securityContextClass = classForName("com.ralnoro.svcs.authentication.client.SecurityContext")));
    // The FactSetDTO array is returned whole; a null array is allowed through castArray and
    // written as a null value.
    com.ralnoro.solutions.odcs.client.model.FactSetDTO[] retVal = target.getFactSets(locator0, securityContext1);
    final OutputStream _out = handler.createReply();
    ((org.omg.CORBA_2_3.portable.OutputStream) _out).write_value(castArray((java.lang.Object) retVal), factSetDtoArrayClass != null ? factSetDtoArrayClass : (factSetDtoArrayClass = classForName("[Lcom.ralnoro.solutions.odcs.client.model.FactSetDTO;")));
    return _out;
  }

  /**
   * Serves the findFactSets overload whose operation name carries a boxed string sequence, which
   * is why the first argument is read as a String array value.
   */
  private OutputStream findFactSetsByNames(final org.omg.CORBA_2_3.portable.InputStream _in, final ResponseHandler handler) throws Throwable 
  {
    final java.lang.String[] factSetNamePath0 = (java.lang.String[]) _in.read_value(stringArrayClass != null ? stringArrayClass : (stringArrayClass = classForName("[Ljava.lang.String;")));
    final com.ralnoro.solutions.odcs.client.model.Locator locator1 = (com.ralnoro.solutions.odcs.client.model.Locator) _in.read_value(locatorClass != null ? locatorClass : (locatorClass = classForName("com.ralnoro.solutions.odcs.client.model.Locator")));
    final com.ralnoro.svcs.authentication.client.SecurityContext securityContext2 = (com.ralnoro.svcs.authentication.client.SecurityContext) _in.read_value(securityContextClass != null ? securityContextClass : (securityContextClass = classForName("com.ralnoro.svcs.authentication.client.SecurityContext")));
    // Resolves to the String-array overload of findFactSets by static type, unlike
    // findFactSetsByIds which passes a FactSetID array to the same method name.
    com.ralnoro.solutions.odcs.client.model.FactSetDTO[] retVal = target.findFactSets(factSetNamePath0, locator1, securityContext2);
    final OutputStream _out = handler.createReply();
    ((org.omg.CORBA_2_3.portable.OutputStream) _out).write_value(castArray((java.lang.Object) retVal), factSetDtoArrayClass != null ? factSetDtoArrayClass : (factSetDtoArrayClass = classForName("[Lcom.ralnoro.solutions.odcs.client.model.FactSetDTO;")));
    return _out;
  }

  /**
   * Same argument layout as findFactSetsByNames, but the first value is an array of FactSetID.
   */
  private OutputStream findFactSetsByIds(final org.omg.CORBA_2_3.portable.InputStream _in, final ResponseHandler handler) throws Throwable 
  {
    final com.ralnoro.solutions.odcs.client.model.FactSetID[] factSetIds0 = (com.ralnoro.solutions.odcs.client.model.FactSetID[]) _in.read_value(factSetIdArrayClass != null ? factSetIdArrayClass : (factSetIdArrayClass = classForName("[Lcom.ralnoro.solutions.odcs.client.model.FactSetID;")));
    final com.ralnoro.solutions.odcs.client.model.Locator locator1 = (com.ralnoro.solutions.odcs.client.model.Locator) _in.read_value(locatorClass != null ? locatorClass : (locatorClass = classForName("com.ralnoro.solutions.odcs.client.model.Locator")));
    final com.ralnoro.svcs.authentication.client.SecurityContext securityContext2 = (com.ralnoro.svcs.authentication.client.SecurityContext) _in.read_value(securityContextClass != null ? securityContextClass : (securityContextClass = classForName("com.ralnoro.svcs.authentication.client.SecurityContext")));
    com.ralnoro.solutions.odcs.client.model.FactSetDTO[] retVal = target.findFactSets(factSetIds0, locator1, securityContext2);
    final OutputStream _out = handler.createReply();
    ((org.omg.CORBA_2_3.portable.OutputStream) _out).write_value(castArray((java.lang.Object) retVal), factSetDtoArrayClass != null ? factSetDtoArrayClass : (factSetDtoArrayClass = classForName("[Lcom.ralnoro.solutions.odcs.client.model.FactSetDTO;")));
    return _out;
  }

  /**
   * Reads a single FactSetID then the SecurityContext and replies with the FactDTO array from
   * getFacts.
   */
  private OutputStream getFacts(final org.omg.CORBA_2_3.portable.InputStream _in, final ResponseHandler handler) throws Throwable 
  {
    final com.ralnoro.solutions.odcs.client.model.FactSetID factSetId0 = (com.ralnoro.solutions.odcs.client.model.FactSetID) _in.read_value(factSetIdClass != null ? factSetIdClass : (factSetIdClass = classForName("com.ralnoro.solutions.odcs.client.model.FactSetID")));
    final com.ralnoro.svcs.authentication.client.SecurityContext securityContext1 = (com.ralnoro.svcs.authentication.client.SecurityContext) _in.read_value(securityContextClass != null ? securityContextClass : (securityContextClass = classForName("com.ralnoro.svcs.authentication.client.SecurityContext")));
    com.ralnoro.solutions.odcs.client.model.FactDTO[] retVal = target.getFacts(factSetId0, securityContext1);
    final OutputStream _out = handler.createReply();
    ((org.omg.CORBA_2_3.portable.OutputStream) _out).write_value(castArray((java.lang.Object) retVal), factDtoArrayClass != null ? factDtoArrayClass : (factDtoArrayClass = classForName("[Lcom.ralnoro.solutions.odcs.client.model.FactDTO;")));
    return _out;
  }

  /**
   * Serves the findFacts overload whose mangled name lists FactSetID, long and SecurityContext.
   */
  private OutputStream findFactsWithLong(final org.omg.CORBA_2_3.portable.InputStream _in, final ResponseHandler handler) throws Throwable 
  {
    final com.ralnoro.solutions.odcs.client.model.FactSetID factSetId0 = (com.ralnoro.solutions.odcs.client.model.FactSetID) _in.read_value(factSetIdClass != null ? factSetIdClass : (factSetIdClass = classForName("com.ralnoro.solutions.odcs.client.model.FactSetID")));
    // IDL long is 32 bits and maps to Java int, so the page number arrives through read_long into
    // an int.
    final int page1 = _in.read_long();
    final com.ralnoro.svcs.authentication.client.SecurityContext securityContext2 = (com.ralnoro.svcs.authentication.client.SecurityContext) _in.read_value(securityContextClass != null ? securityContextClass : (securityContextClass = classForName("com.ralnoro.svcs.authentication.client.SecurityContext")));
    com.ralnoro.solutions.odcs.client.model.FactDTO[] retVal = target.findFacts(factSetId0, page1, securityContext2);
    final OutputStream _out = handler.createReply();
    ((org.omg.CORBA_2_3.portable.OutputStream) _out).write_value(castArray((java.lang.Object) retVal), factDtoArrayClass != null ? factDtoArrayClass : (factDtoArrayClass = classForName("[Lcom.ralnoro.solutions.odcs.client.model.FactDTO;")));
    return _out;
  }

  /**
   * The member IDs come between the fact set ID and the security context, matching the parameter
   * order in this overload's mangled name.
   */
  private OutputStream findFactsWithMemberIds(final org.omg.CORBA_2_3.portable.InputStream _in, final ResponseHandler handler) throws Throwable 
  {
    final com.ralnoro.solutions.odcs.client.model.FactSetID factSetId0 = (com.ralnoro.solutions.odcs.client.model.FactSetID) _in.read_value(factSetIdClass != null ? factSetIdClass : (factSetIdClass = classForName("com.ralnoro.solutions.odcs.client.model.FactSetID")));
    final com.ralnoro.solutions.odcs.client.model.MemberID[] memberIds1 = (com.ralnoro.solutions.odcs.client.model.MemberID[]) _in.read_value(memberIdArrayClass != null ? memberIdArrayClass : (memberIdArrayClass = classForName("[Lcom.ralnoro.solutions.odcs.client.model.MemberID;")));
    final com.ralnoro.svcs.authentication.client.SecurityContext securityContext2 = (com.ralnoro.svcs.authentication.client.SecurityContext) _in.read_value(securityContextClass != null ? securityContextClass : (securityContextClass = classForName("com.ralnoro.svcs.authentication.client.SecurityContext")));
    com.ralnoro.solutions.odcs.client.model.FactDTO[] retVal = target.findFacts(factSetId0, memberIds1, securityContext2);
    final OutputStream _out = handler.createReply();
    ((org.omg.CORBA_2_3.portable.OutputStream) _out).write_value(castArray((java.lang.Object) retVal), factDtoArrayClass != null ? factDtoArrayClass : (factDtoArrayClass = classForName("[Lcom.ralnoro.solutions.odcs.client.model.FactDTO;")));
    return _out;
  }

  /**
   * Two 32-bit values follow the FactSetID: page first, then pageSize; the reads must stay in that
   * order.
   */
  private OutputStream findFactsWithTwoLongs(final org.omg.CORBA_2_3.portable.InputStream _in, final ResponseHandler handler) throws Throwable 
  {
    final com.ralnoro.solutions.odcs.client.model.FactSetID factSetId0 = (com.ralnoro.solutions.odcs.client.model.FactSetID) _in.read_value(factSetIdClass != null ? factSetIdClass : (factSetIdClass = classForName("com.ralnoro.solutions.odcs.client.model.FactSetID")));
    final int page1 = _in.read_long();
    final int pageSize2 = _in.read_long();
    final com.ralnoro.svcs.authentication.client.SecurityContext securityContext3 = (com.ralnoro.svcs.authentication.client.SecurityContext) _in.read_value(securityContextClass != null ? securityContextClass : (securityContextClass = classForName("com.ralnoro.svcs.authentication.client.SecurityContext")));
    com.ralnoro.solutions.odcs.client.model.FactDTO[] retVal = target.findFacts(factSetId0, page1, pageSize2, securityContext3);
    final OutputStream _out = handler.createReply();
    ((org.omg.CORBA_2_3.portable.OutputStream) _out).write_value(castArray((java.lang.Object) retVal), factDtoArrayClass != null ? factDtoArrayClass : (factDtoArrayClass = classForName("[Lcom.ralnoro.solutions.odcs.client.model.FactDTO;")));
    return _out;
  }

  /**
   * Widest findFacts overload: fact set ID, member ID array, page, page size, security context,
   * each read in turn.
   */
  private OutputStream findFactsWithMemberIdsAndTwoLongs(final org.omg.CORBA_2_3.portable.InputStream _in, final ResponseHandler handler) throws Throwable 
  {
    final com.ralnoro.solutions.odcs.client.model.FactSetID factSetId0 = (com.ralnoro.solutions.odcs.client.model.FactSetID) _in.read_value(factSetIdClass != null ? factSetIdClass : (factSetIdClass = classForName("com.ralnoro.solutions.odcs.client.model.FactSetID")));
    final com.ralnoro.solutions.odcs.client.model.MemberID[] memberIds1 = (com.ralnoro.solutions.odcs.client.model.MemberID[]) _in.read_value(memberIdArrayClass != null ? memberIdArrayClass : (memberIdArrayClass = classForName("[Lcom.ralnoro.solutions.odcs.client.model.MemberID;")));
    final int page2 = _in.read_long();
    final int pageSize3 = _in.read_long();
    final com.ralnoro.svcs.authentication.client.SecurityContext securityContext4 = (com.ralnoro.svcs.authentication.client.SecurityContext) _in.read_value(securityContextClass != null ? securityContextClass : (securityContextClass = classForName("com.ralnoro.svcs.authentication.client.SecurityContext")));
    com.ralnoro.solutions.odcs.client.model.FactDTO[] retVal = target.findFacts(factSetId0, memberIds1, page2, pageSize3, securityContext4);
    final OutputStream _out = handler.createReply();
    ((org.omg.CORBA_2_3.portable.OutputStream) _out).write_value(castArray((java.lang.Object) retVal), factDtoArrayClass != null ? factDtoArrayClass : (factDtoArrayClass = classForName("[Lcom.ralnoro.solutions.odcs.client.model.FactDTO;")));
    return _out;
  }

  /**
   * Reads a boxed Integer as a value, so a null measure dimension type ID can be sent, and a
   * primitive boolean after it.
   */
  private OutputStream countFactsByDimensionTypeIdSets(final org.omg.CORBA_2_3.portable.InputStream _in, final ResponseHandler handler) throws Throwable 
  {
    final com.ralnoro.solutions.odcs.client.model.FactSetID factSetId0 = (com.ralnoro.solutions.odcs.client.model.FactSetID) _in.read_value(factSetIdClass != null ? factSetIdClass : (factSetIdClass = classForName("com.ralnoro.solutions.odcs.client.model.FactSetID")));
    final com.ralnoro.solutions.odcs.client.model.MemberDimensionTypeIdSet[] memberDimTypeIdSets1 = (com.ralnoro.solutions.odcs.client.model.MemberDimensionTypeIdSet[]) _in.read_value(memberDimensionTypeIdSetArrayClass != null ? memberDimensionTypeIdSetArrayClass : (memberDimensionTypeIdSetArrayClass = classForName("[Lcom.ralnoro.solutions.odcs.client.model.MemberDimensionTypeIdSet;")));
    final java.lang.Integer measureDimTypeId2 = (java.lang.Integer) _in.read_value(integerClass != null ? integerClass : (integerClass = classForName("java.lang.Integer")));
    final boolean countMeasureNA3 = _in.read_boolean();
    final com.ralnoro.svcs.authentication.client.SecurityContext securityContext4 = (com.ralnoro.svcs.authentication.client.SecurityContext) _in.read_value(securityContextClass != null ? securityContextClass : (securityContextClass = classForName("com.ralnoro.svcs.authentication.client.SecurityContext")));
    // Resolves to the countFacts overload that takes dimension type ID sets, an Integer and a
    // boolean; its int count goes back as an IDL long.
    int retVal = target.countFacts(factSetId0, memberDimTypeIdSets1, measureDimTypeId2, countMeasureNA3, securityContext4);
    final OutputStream _out = handler.createReply();
    _out.write_long(retVal);
    return _out;
  }

  /**
   * Reads fact set ID, member ID array and security context, and replies with the int count from
   * the member-based countFacts overload.
   */
  private OutputStream countFactsByMemberIds(final org.omg.CORBA_2_3.portable.InputStream _in, final ResponseHandler handler) throws Throwable 
  {
    final com.ralnoro.solutions.odcs.client.model.FactSetID factSetId0 = (com.ralnoro.solutions.odcs.client.model.FactSetID) _in.read_value(factSetIdClass != null ? factSetIdClass : (factSetIdClass = classForName("com.ralnoro.solutions.odcs.client.model.FactSetID")));
    final com.ralnoro.solutions.odcs.client.model.MemberID[] memberIds1 = (com.ralnoro.solutions.odcs.client.model.MemberID[]) _in.read_value(memberIdArrayClass != null ? memberIdArrayClass : (memberIdArrayClass = classForName("[Lcom.ralnoro.solutions.odcs.client.model.MemberID;")));
    final com.ralnoro.svcs.authentication.client.SecurityContext securityContext2 = (com.ralnoro.svcs.authentication.client.SecurityContext) _in.read_value(securityContextClass != null ? securityContextClass : (securityContextClass = classForName("com.ralnoro.svcs.authentication.client.SecurityContext")));
    int retVal = target.countFacts(factSetId0, memberIds1, securityContext2);
    final OutputStream _out = handler.createReply();
    _out.write_long(retVal);
    return _out;
  }
  /**
   * Entry point the ORB calls for every incoming request; the name passed in is the operation name
   * the caller's stub sends, mangled with parameter types for overloaded methods.
   */
  public OutputStream _invoke(String opName, final org.omg.CORBA.portable.InputStream _is, final ResponseHandler handler) throws SystemException 
  {
    try
    {
      // Handlers need the CORBA 2.3 stream to read valuetypes with read_value, so the plain stream
      // is cast once here.
      final org.omg.CORBA_2_3.portable.InputStream _in = (org.omg.CORBA_2_3.portable.InputStream)_is;
      // Operations are grouped by name length before comparing names
      switch(opName.length())
      {
        case 6:
          if (opName.equals("remove")) 
            return remove(_in, handler);
          break;
        case 8:
          if (opName.equals("getFacts")) 
            return getFacts(_in, handler);
          break;
        // Three names share length 11, so they are told apart by equals in turn; for example
        // "getFactSets" misses the first two tests and matches the third.
        case 11:
          if (opName.equals("_get_handle")) 
            return _get_handle(_in, handler);
          if (opName.equals("isIdentical")) 
            return isIdentical(_in, handler);
          if (opName.equals("getFactSets")) 
            return getFactSets(_in, handler);
          break;
        case 12:
          if (opName.equals("_get_EJBHome")) 
            return _get_EJBHome(_in, handler);
          break;
        case 15:
          if (opName.equals("_get_primaryKey")) 
            return _get_primaryKey(_in, handler);
          break;
        // Overloads of findFacts and countFacts have mangled names that differ in length, which
        // lets each length case hold just one candidate, e.g. 114 for the single-int findFacts
        // variant.
        case 114:
          if (opName.equals("findFacts__com_ralnoro_solutions_odcs_client_model_FactSetID__long__com_ralnoro_svcs_authentication_client_SecurityContext")) 
            return findFactsWithLong(_in, handler);
          break;
        case 120:
          if (opName.equals("findFacts__com_ralnoro_solutions_odcs_client_model_FactSetID__long__long__com_ralnoro_svcs_authentication_client_SecurityContext")) 
            return findFactsWithTwoLongs(_in, handler);
          break;
        case 151:
          if (opName.equals("findFactSets__org_omg_boxedRMI_CORBA_seq1_WStringValue__com_ralnoro_solutions_odcs_client_model_Locator__com_ralnoro_svcs_authentication_client_SecurityContext")) 
            return findFactSetsByNames(_in, handler);
          break;
        case 176:
          if (opName.equals("findFacts__com_ralnoro_solutions_odcs_client_model_FactSetID__org_omg_boxedRMI_com_ralnoro_solutions_odcs_client_model_seq1_MemberID__com_ralnoro_svcs_authentication_client_SecurityContext")) 
            return findFactsWithMemberIds(_in, handler);
          break;
        case 177:
          if (opName.equals("countFacts__com_ralnoro_solutions_odcs_client_model_FactSetID__org_omg_boxedRMI_com_ralnoro_solutions_odcs_client_model_seq1_MemberID__com_ralnoro_svcs_authentication_client_SecurityContext")) 
            return countFactsByMemberIds(_in, handler);
          break;
        case 178:
          if (opName.equals("findFactSets__org_omg_boxedRMI_com_ralnoro_solutions_odcs_client_model_seq1_FactSetID__com_ralnoro_solutions_odcs_client_model_Locator__com_ralnoro_svcs_authentication_client_SecurityContext")) 
            return findFactSetsByIds(_in, handler);
          break;
        case 188:
          if (opName.equals("findFacts__com_ralnoro_solutions_odcs_client_model_FactSetID__org_omg_boxedRMI_com_ralnoro_solutions_odcs_client_model_seq1_MemberID__long__long__com_ralnoro_svcs_authentication_client_SecurityContext")) 
            return findFactsWithMemberIdsAndTwoLongs(_in, handler);
          break;
        case 221:
          if (opName.equals("countFacts__com_ralnoro_solutions_odcs_client_model_FactSetID__org_omg_boxedRMI_com_ralnoro_solutions_odcs_client_model_seq1_MemberDimensionTypeIdSet__java_lang_Integer__boolean__com_ralnoro_svcs_authentication_client_SecurityContext")) 
            return countFactsByDimensionTypeIdSets(_in, handler);
          break;
      }
      // Reached when no case matches the length, or the length matches but the text does not; the
      // caller receives BAD_OPERATION.
      throw new BAD_OPERATION();
    }
    catch (final SystemException ex)
    {
      // CORBA system exceptions, including the BAD_OPERATION just thrown, go back unchanged so the
      // caller sees their standard type.
      throw ex;
    }
    catch (final Throwable ex)
    {
      // Anything else, such as an undeclared exception from the servant, a ClassCastException or
      // the NoClassDefFoundError from classForName, is wrapped so the ORB reports it to the caller
      // as an unknown exception.
      throw new UnknownException(ex);
    }

  }

  /**
   * Class caches shared by all instances, each null until the first handler needing it calls
   * classForName and stores the result inline, then reused by every later call.
   */
  static Class removeExceptionClass;
  static Class ejbObjectClass;
  static Class factSetIdClass;
  static Class memberIdArrayClass;
  static Class securityContextClass;
  static Class memberDimensionTypeIdSetArrayClass;
  static Class integerClass;
  static Class stringArrayClass;
  static Class locatorClass;
  static Class factSetDtoArrayClass;
  static Class factSetIdArrayClass;
  static Class factDtoArrayClass;

}
