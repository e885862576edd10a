/*
 * Serves each remote fact-finding call by running it through the inherited stateless object
 * lifecycle and delegating it to a bean of type FactFinder_rs1p1o_Intf. Every business method
 * follows the same order: it reads its MethodDescriptor from the home, calls preInvoke to get an
 * InvocationWrapper, and takes the bean from that wrapper. It then runs the bean method under
 * method state 128, restores the earlier state, and calls postInvoke with any throwable the bean
 * raised. The class declares no fields, so the descriptors are read from the home on every call.
 * Failures reach the caller as RemoteException, either unchanged or wrapped in
 * UnexpectedException.
 */
package com.ralnoro.solutions.odcs.ejb;

import com.ralnoro.solutions.odcs.client.model.FactDTO;
import com.ralnoro.solutions.odcs.client.model.FactSetDTO;
import com.ralnoro.solutions.odcs.client.model.FactSetID;
import com.ralnoro.solutions.odcs.client.model.Locator;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.odcs.client.services.ejb.FactFinder;
import com.ralnoro.solutions.security.dto.SecurityDTO;

import java.rmi.RemoteException;
import java.rmi.UnexpectedException;

import javax.ejb.RemoveException;

import weblogic.ejb20.internal.DummyContextHandler;
import weblogic.ejb20.internal.EJBContextHandler;
import weblogic.ejb20.internal.InvocationWrapper;
import weblogic.ejb20.internal.MethodDescriptor;
import weblogic.ejb20.internal.NeedRealContextHandlerError;
import weblogic.ejb20.internal.StatelessEJBObject;
import weblogic.utils.PlatformConstants;
import weblogic.utils.StackTraceUtils;

/**
 * Implements the FactFinder remote interface on top of StatelessEJBObject, whose preInvoke,
 * postInvoke and remove do the container work; PlatformConstants supplies the EOL used in the
 * error messages.
 */
public final class FactFinder_rs1p1o_EOImpl
  extends StatelessEJBObject
  implements FactFinder, PlatformConstants
{
  /**
   * Forwards the single-int findFacts to the bean and returns the array the bean produced, unless
   * postInvoke throws.
   */
  public FactDTO[] findFacts (FactSetID factSetId, int intParam, SecurityDTO securityDto) throws RemoteException {
  InvocationWrapper _wrap;
  Throwable _throwable = null;

  // Each overload reads its own descriptor field from the home, so findFacts variants that share a
  // name still get distinct descriptors; reading the wrong field would hand preInvoke and
  // postInvoke the descriptor of another signature.
  MethodDescriptor _md = ((FactFinder_rs1p1o_HomeImpl) this.getEJBHome()).
    md_eo_findFacts_com_ralnoro_solutions_odcs_client_model_FactSetIDicom_sas_solutions_security_dto_SecurityDTO
  ;
        
  try {
     // The shared DummyContextHandler.THE_ONE is tried first; the argument array is built only
     // when preInvoke throws NeedRealContextHandlerError to ask for the actual call arguments.
     _wrap = super.preInvoke(_md, DummyContextHandler.THE_ONE);
  } catch (final NeedRealContextHandlerError ldrhe) {
     // The Object[] lists the arguments in declaration order with intParam boxed as an Integer, so
     // a handler that reads them by position sees the signature's order. An error from this second
     // preInvoke is not caught and ends the method before any bean work.
     _wrap = super.preInvoke(_md, new EJBContextHandler(_md, new Object[]{factSetId, new Integer(intParam), securityDto}));
  }

   // The wrapper returned by preInvoke supplies the bean for this call; the cast to
   // FactFinder_rs1p1o_Intf exposes both the business methods and the __WL method-state accessors.
   FactFinder_rs1p1o_Intf _bean = (FactFinder_rs1p1o_Intf)_wrap.getBean();
   FactDTO[] _tmpObj = null;
   // The current method state is saved before it is overwritten, so the finally block can put it
   // back even when the bean throws.
   int _origInt = _bean.__WL_getMethodState();

    try {
      // The value 128 is held only for the length of the business call.
      _bean.__WL_setMethodState(128);
      _tmpObj = _bean.findFacts(factSetId, intParam, securityDto);
    }
    catch (Throwable th) {
      // handed to postInvoke below
      _throwable = th;
    } finally {
      // Restoring in finally leaves the bean's method state as it was before the call, whether the
      // bean returned or threw, before the wrapper goes back through postInvoke.
      _bean.__WL_setMethodState(_origInt);
    }

    try {
        // postInvoke runs after every business call and receives null on success or the bean's
        // throwable; because the catch above swallows that throwable, this call is the only route
        // by which a bean failure reaches the caller.
        super.postInvoke(_wrap, _throwable);
    } 
    catch (Exception _ex) {
       // Only Exceptions from postInvoke are handled here, and an Error it throws passes through
       // unchanged. A RemoteException, or any subclass of it, is rethrown as it is.
       if (_ex instanceof java.rmi.RemoteException) {
          throw (RemoteException) _ex;
       } else {
           // Any other exception, checked or unchecked, becomes an UnexpectedException. Its
           // message names the bean method and holds the full stack trace text after a platform
           // line separator, and the original exception is kept as the cause.
           throw new UnexpectedException("Unexpected exception in com.ralnoro.solutions.odcs.ejb.FactFinderBean.findFacts():" + PlatformConstants.EOL + StackTraceUtils.throwable2StackTrace(_ex), _ex);
       }
    }
  // If the bean threw and postInvoke then returned normally, _tmpObj is still null, and null is
  // what the caller receives.
  return _tmpObj;
  }
  /**
   * Follows the same sequence as the single-int findFacts, but takes two ints, which are boxed in
   * order, intParam then intParam2, only on the real-context-handler path.
   */
  public FactDTO[] findFacts (FactSetID factSetId, int intParam, int intParam2, SecurityDTO securityDto) throws RemoteException {
  InvocationWrapper _wrap;
  Throwable _throwable = null;

  MethodDescriptor _md = ((FactFinder_rs1p1o_HomeImpl) this.getEJBHome()).
    md_eo_findFacts_com_ralnoro_solutions_odcs_client_model_FactSetIDiicom_sas_solutions_security_dto_SecurityDTO
  ;
        
  try {
     _wrap = super.preInvoke(_md, DummyContextHandler.THE_ONE);
  } catch (final NeedRealContextHandlerError ldrhe) {
     // For example, a call findFacts(id, 5, 10, sec) produces the array {id, Integer(5),
     // Integer(10), sec}.
     _wrap = super.preInvoke(_md, new EJBContextHandler(_md, new Object[]{factSetId, new Integer(intParam), new Integer(intParam2), securityDto}));
  }

   FactFinder_rs1p1o_Intf _bean = (FactFinder_rs1p1o_Intf)_wrap.getBean();
   FactDTO[] _tmpObj = null;
   int _origInt = _bean.__WL_getMethodState();

    try {
      _bean.__WL_setMethodState(128);
      // Both ints reach the bean unchanged and in the positions in which they were received.
      _tmpObj = _bean.findFacts(factSetId, intParam, intParam2, securityDto);
    }
    catch (Throwable th) {
      // handed to postInvoke below
      _throwable = th;
    } finally {
      _bean.__WL_setMethodState(_origInt);
    }

    try {
        super.postInvoke(_wrap, _throwable);
    } 
    catch (Exception _ex) {
       if (_ex instanceof java.rmi.RemoteException) {
          throw (RemoteException) _ex;
       } else {
           throw new UnexpectedException("Unexpected exception in com.ralnoro.solutions.odcs.ejb.FactFinderBean.findFacts():" + PlatformConstants.EOL + StackTraceUtils.throwable2StackTrace(_ex), _ex);
       }
    }
  return _tmpObj;
  }
  /**
   * Takes a Locator rather than a FactSetID and returns FactSetDTO[]; the wrapping and error
   * handling match findFacts.
   */
  public FactSetDTO[] getFactSets (Locator locator, SecurityDTO securityDto) throws RemoteException {
  InvocationWrapper _wrap;
  Throwable _throwable = null;

  MethodDescriptor _md = ((FactFinder_rs1p1o_HomeImpl) this.getEJBHome()).
    md_eo_getFactSets_com_ralnoro_solutions_odcs_client_model_Locatorcom_sas_solutions_security_dto_SecurityDTO
  ;
        
  try {
     _wrap = super.preInvoke(_md, DummyContextHandler.THE_ONE);
  } catch (final NeedRealContextHandlerError ldrhe) {
     // With no primitive parameters nothing needs boxing, so the array holds the two references as
     // passed, including any null.
     _wrap = super.preInvoke(_md, new EJBContextHandler(_md, new Object[]{locator, securityDto}));
  }

   FactFinder_rs1p1o_Intf _bean = (FactFinder_rs1p1o_Intf)_wrap.getBean();
   FactSetDTO[] _tmpObj = null;
   int _origInt = _bean.__WL_getMethodState();

    try {
      _bean.__WL_setMethodState(128);
      _tmpObj = _bean.getFactSets(locator, securityDto);
    }
    catch (Throwable th) {
      // handed to postInvoke below
      _throwable = th;
    } finally {
      _bean.__WL_setMethodState(_origInt);
    }

    try {
        super.postInvoke(_wrap, _throwable);
    } 
    catch (Exception _ex) {
       if (_ex instanceof java.rmi.RemoteException) {
          throw (RemoteException) _ex;
       } else {
           // The message names getFactSets, so a stack trace from this path shows which remote
           // operation failed.
           throw new UnexpectedException("Unexpected exception in com.ralnoro.solutions.odcs.ejb.FactFinderBean.getFactSets():" + PlatformConstants.EOL + StackTraceUtils.throwable2StackTrace(_ex), _ex);
       }
    }
  return _tmpObj;
  }
  /**
   * Filters by an array of MemberID plus two ints; the MemberID array goes into the handler array
   * as a single element and is not spread out.
   */
  public FactDTO[] findFacts (FactSetID factSetId, MemberID[] memberIds, int intParam, int intParam2, SecurityDTO securityDto) throws RemoteException {
  InvocationWrapper _wrap;
  Throwable _throwable = null;

  MethodDescriptor _md = ((FactFinder_rs1p1o_HomeImpl) this.getEJBHome()).
    md_eo_findFacts_com_ralnoro_solutions_odcs_client_model_FactSetIDAcom_sas_solutions_odcs_client_model_MemberIDiicom_sas_solutions_security_dto_SecurityDTO
  ;
        
  try {
     _wrap = super.preInvoke(_md, DummyContextHandler.THE_ONE);
  } catch (final NeedRealContextHandlerError ldrhe) {
     // For example, three member IDs with ints 0 and 50 give a five-element array {factSetId,
     // memberIds, Integer(0), Integer(50), securityDto}.
     _wrap = super.preInvoke(_md, new EJBContextHandler(_md, new Object[]{factSetId, memberIds, new Integer(intParam), new Integer(intParam2), securityDto}));
  }

   FactFinder_rs1p1o_Intf _bean = (FactFinder_rs1p1o_Intf)_wrap.getBean();
   FactDTO[] _tmpObj = null;
   int _origInt = _bean.__WL_getMethodState();

    try {
      _bean.__WL_setMethodState(128);
      // The same memberIds array reference that went into the handler array is passed on to the
      // bean.
      _tmpObj = _bean.findFacts(factSetId, memberIds, intParam, intParam2, securityDto);
    }
    catch (Throwable th) {
      // handed to postInvoke below
      _throwable = th;
    } finally {
      _bean.__WL_setMethodState(_origInt);
    }

    try {
        super.postInvoke(_wrap, _throwable);
    } 
    catch (Exception _ex) {
       if (_ex instanceof java.rmi.RemoteException) {
          throw (RemoteException) _ex;
       } else {
           throw new UnexpectedException("Unexpected exception in com.ralnoro.solutions.odcs.ejb.FactFinderBean.findFacts():" + PlatformConstants.EOL + StackTraceUtils.throwable2StackTrace(_ex), _ex);
       }
    }
  return _tmpObj;
  }
  /**
   * This member-array variant takes no ints, and its descriptor field differs from the one used by
   * the overload that takes two ints.
   */
  public FactDTO[] findFacts (FactSetID factSetId, MemberID[] memberIds, SecurityDTO securityDto) throws RemoteException {
  InvocationWrapper _wrap;
  Throwable _throwable = null;

  MethodDescriptor _md = ((FactFinder_rs1p1o_HomeImpl) this.getEJBHome()).
    md_eo_findFacts_com_ralnoro_solutions_odcs_client_model_FactSetIDAcom_sas_solutions_odcs_client_model_MemberIDcom_sas_solutions_security_dto_SecurityDTO
  ;
        
  try {
     _wrap = super.preInvoke(_md, DummyContextHandler.THE_ONE);
  } catch (final NeedRealContextHandlerError ldrhe) {
     _wrap = super.preInvoke(_md, new EJBContextHandler(_md, new Object[]{factSetId, memberIds, securityDto}));
  }

   FactFinder_rs1p1o_Intf _bean = (FactFinder_rs1p1o_Intf)_wrap.getBean();
   FactDTO[] _tmpObj = null;
   int _origInt = _bean.__WL_getMethodState();

    try {
      _bean.__WL_setMethodState(128);
      _tmpObj = _bean.findFacts(factSetId, memberIds, securityDto);
    }
    catch (Throwable th) {
      // handed to postInvoke below
      _throwable = th;
    } finally {
      _bean.__WL_setMethodState(_origInt);
    }

    try {
        super.postInvoke(_wrap, _throwable);
    } 
    catch (Exception _ex) {
       if (_ex instanceof java.rmi.RemoteException) {
          throw (RemoteException) _ex;
       } else {
           throw new UnexpectedException("Unexpected exception in com.ralnoro.solutions.odcs.ejb.FactFinderBean.findFacts():" + PlatformConstants.EOL + StackTraceUtils.throwable2StackTrace(_ex), _ex);
       }
    }
  return _tmpObj;
  }
  /**
   * Returns a primitive count, so _tmpObj starts at 0 rather than null.
   */
  public int countFacts (FactSetID factSetId, MemberID[] memberIds, SecurityDTO securityDto) throws RemoteException {
  InvocationWrapper _wrap;
  Throwable _throwable = null;

  MethodDescriptor _md = ((FactFinder_rs1p1o_HomeImpl) this.getEJBHome()).
    md_eo_countFacts_com_ralnoro_solutions_odcs_client_model_FactSetIDAcom_sas_solutions_odcs_client_model_MemberIDcom_sas_solutions_security_dto_SecurityDTO
  ;
        
  try {
     _wrap = super.preInvoke(_md, DummyContextHandler.THE_ONE);
  } catch (final NeedRealContextHandlerError ldrhe) {
     _wrap = super.preInvoke(_md, new EJBContextHandler(_md, new Object[]{factSetId, memberIds, securityDto}));
  }

   FactFinder_rs1p1o_Intf _bean = (FactFinder_rs1p1o_Intf)_wrap.getBean();
   // Because the result is an int, a bean failure followed by a normal postInvoke returns 0.
   int _tmpObj = 0;
   int _origInt = _bean.__WL_getMethodState();

    try {
      _bean.__WL_setMethodState(128);
      _tmpObj = _bean.countFacts(factSetId, memberIds, securityDto);
    }
    catch (Throwable th) {
      // handed to postInvoke below
      _throwable = th;
    } finally {
      _bean.__WL_setMethodState(_origInt);
    }

    try {
        super.postInvoke(_wrap, _throwable);
    } 
    catch (Exception _ex) {
       if (_ex instanceof java.rmi.RemoteException) {
          throw (RemoteException) _ex;
       } else {
           throw new UnexpectedException("Unexpected exception in com.ralnoro.solutions.odcs.ejb.FactFinderBean.countFacts():" + PlatformConstants.EOL + StackTraceUtils.throwable2StackTrace(_ex), _ex);
       }
    }
  return _tmpObj;
  }
  /**
   * Looks up fact sets by a String array of names within a Locator; the names array goes to the
   * handler as one element.
   */
  public FactSetDTO[] findFactSets (java.lang.String[] names, Locator locator, SecurityDTO securityDto) throws RemoteException {
  InvocationWrapper _wrap;
  Throwable _throwable = null;

  MethodDescriptor _md = ((FactFinder_rs1p1o_HomeImpl) this.getEJBHome()).
    md_eo_findFactSets_AScom_sas_solutions_odcs_client_model_Locatorcom_sas_solutions_security_dto_SecurityDTO
  ;
        
  try {
     _wrap = super.preInvoke(_md, DummyContextHandler.THE_ONE);
  } catch (final NeedRealContextHandlerError ldrhe) {
     _wrap = super.preInvoke(_md, new EJBContextHandler(_md, new Object[]{names, locator, securityDto}));
  }

   FactFinder_rs1p1o_Intf _bean = (FactFinder_rs1p1o_Intf)_wrap.getBean();
   FactSetDTO[] _tmpObj = null;
   int _origInt = _bean.__WL_getMethodState();

    try {
      _bean.__WL_setMethodState(128);
      _tmpObj = _bean.findFactSets(names, locator, securityDto);
    }
    catch (Throwable th) {
      // handed to postInvoke below
      _throwable = th;
    } finally {
      _bean.__WL_setMethodState(_origInt);
    }

    try {
        super.postInvoke(_wrap, _throwable);
    } 
    catch (Exception _ex) {
       if (_ex instanceof java.rmi.RemoteException) {
          throw (RemoteException) _ex;
       } else {
           throw new UnexpectedException("Unexpected exception in com.ralnoro.solutions.odcs.ejb.FactFinderBean.findFactSets():" + PlatformConstants.EOL + StackTraceUtils.throwable2StackTrace(_ex), _ex);
       }
    }
  return _tmpObj;
  }
  /**
   * Takes FactSetID[] instead of names. Java chooses between the two findFactSets overloads by
   * static type, so a call that passes an uncast null as the first argument fails to compile as
   * ambiguous.
   */
  public FactSetDTO[] findFactSets (FactSetID[] factSetIds, Locator locator, SecurityDTO securityDto) throws RemoteException {
  InvocationWrapper _wrap;
  Throwable _throwable = null;

  MethodDescriptor _md = ((FactFinder_rs1p1o_HomeImpl) this.getEJBHome()).
    md_eo_findFactSets_Acom_sas_solutions_odcs_client_model_FactSetIDcom_sas_solutions_odcs_client_model_Locatorcom_sas_solutions_security_dto_SecurityDTO
  ;
        
  try {
     _wrap = super.preInvoke(_md, DummyContextHandler.THE_ONE);
  } catch (final NeedRealContextHandlerError ldrhe) {
     _wrap = super.preInvoke(_md, new EJBContextHandler(_md, new Object[]{factSetIds, locator, securityDto}));
  }

   FactFinder_rs1p1o_Intf _bean = (FactFinder_rs1p1o_Intf)_wrap.getBean();
   FactSetDTO[] _tmpObj = null;
   int _origInt = _bean.__WL_getMethodState();

    try {
      _bean.__WL_setMethodState(128);
      _tmpObj = _bean.findFactSets(factSetIds, locator, securityDto);
    }
    catch (Throwable th) {
      // handed to postInvoke below
      _throwable = th;
    } finally {
      _bean.__WL_setMethodState(_origInt);
    }

    try {
        super.postInvoke(_wrap, _throwable);
    } 
    catch (Exception _ex) {
       if (_ex instanceof java.rmi.RemoteException) {
          throw (RemoteException) _ex;
       } else {
           throw new UnexpectedException("Unexpected exception in com.ralnoro.solutions.odcs.ejb.FactFinderBean.findFactSets():" + PlatformConstants.EOL + StackTraceUtils.throwable2StackTrace(_ex), _ex);
       }
    }
  return _tmpObj;
  }
  /**
   * Fetches the facts of one FactSetID and, unlike the findFacts overloads, takes no member filter
   * and no int arguments.
   */
  public FactDTO[] getFacts (FactSetID factSetId, SecurityDTO securityDto) throws RemoteException {
  InvocationWrapper _wrap;
  Throwable _throwable = null;

  MethodDescriptor _md = ((FactFinder_rs1p1o_HomeImpl) this.getEJBHome()).
    md_eo_getFacts_com_ralnoro_solutions_odcs_client_model_FactSetIDcom_sas_solutions_security_dto_SecurityDTO
  ;
        
  try {
     _wrap = super.preInvoke(_md, DummyContextHandler.THE_ONE);
  } catch (final NeedRealContextHandlerError ldrhe) {
     _wrap = super.preInvoke(_md, new EJBContextHandler(_md, new Object[]{factSetId, securityDto}));
  }

   FactFinder_rs1p1o_Intf _bean = (FactFinder_rs1p1o_Intf)_wrap.getBean();
   FactDTO[] _tmpObj = null;
   int _origInt = _bean.__WL_getMethodState();

    try {
      _bean.__WL_setMethodState(128);
      _tmpObj = _bean.getFacts(factSetId, securityDto);
    }
    catch (Throwable th) {
      // handed to postInvoke below
      _throwable = th;
    } finally {
      _bean.__WL_setMethodState(_origInt);
    }

    try {
        super.postInvoke(_wrap, _throwable);
    } 
    catch (Exception _ex) {
       if (_ex instanceof java.rmi.RemoteException) {
          throw (RemoteException) _ex;
       } else {
           // The message names getFacts and keeps the original exception as the cause, so callers
           // can unwrap it from the UnexpectedException.
           throw new UnexpectedException("Unexpected exception in com.ralnoro.solutions.odcs.ejb.FactFinderBean.getFacts():" + PlatformConstants.EOL + StackTraceUtils.throwable2StackTrace(_ex), _ex);
       }
    }
  return _tmpObj;
  }
  /**
   * Passes the home's md_eo_remove descriptor to the superclass's remove instead of following the
   * preInvoke and postInvoke sequence of the business methods; RemoveException and RemoteException
   * come from that call.
   */
  public void remove ()
    throws RemoveException, RemoteException
  {
  super.remove(((FactFinder_rs1p1o_HomeImpl) this.getEJBHome()).md_eo_remove);
  }
}
