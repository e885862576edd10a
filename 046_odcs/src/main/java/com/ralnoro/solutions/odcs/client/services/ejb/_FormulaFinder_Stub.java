/*
 * Acts as the client-side proxy for a FormulaFinder bean reached over RMI-IIOP, turning each
 * interface call into either a request to a remote object or a direct call on a servant hosted in
 * the same ORB. Every method first asks Util.isLocal. On the remote path it opens a request by
 * operation name, marshals the arguments in declaration order, invokes, and unmarshals the reply.
 * On the local path it obtains the servant from _servant_preinvoke, copies arguments, results and
 * exceptions through the ORB, and releases the servant in _servant_postinvoke. All methods share
 * the static Class fields, which classForName fills lazily.
 */
package com.ralnoro.solutions.odcs.client.services.ejb;

import com.ralnoro.solutions.odcs.client.model.FormulaTargetDTO;

import java.io.Serializable;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import java.util.ArrayList;

import javax.ejb.EJBHome;
import javax.ejb.EJBObject;
import javax.ejb.Handle;
import javax.ejb.RemoveException;
import javax.rmi.CORBA.Stub;
import javax.rmi.CORBA.Util;

import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;
import org.omg.CORBA_2_3.portable.InputStream;
import org.omg.CORBA_2_3.portable.OutputStream;

/**
 * Gets the request/reply plumbing (_request, _invoke, _releaseReply, _servant_preinvoke,
 * _servant_postinvoke, _orb) from javax.rmi.CORBA.Stub and implements the ejb-package
 * FormulaFinder, whose five finder methods and the EJBObject methods each follow the same
 * remote-or-local pattern below.
 */
public class _FormulaFinder_Stub extends Stub implements FormulaFinder {

  /**
   * Repository ids of the interfaces this reference claims to support, returned to the ORB through
   * _ids; the entries cover the ejb-package FormulaFinder, EJBObject, and the services-package
   * FormulaFinder that the local path casts the servant to.
   */
  private static final String[] _type_ids = {
    "RMI:com.ralnoro.solutions.odcs.client.services.ejb.FormulaFinder:0000000000000000", "RMI:javax.ejb.EJBObject:0000000000000000", "RMI:com.ralnoro.solutions.odcs.client.services.FormulaFinder:0000000000000000"
  };

  // Classes used for marshalling, resolved on first use
  static Class ejbHomeClass;
  /**
   * Expected servant type that getEJBHome, getHandle, getPrimaryKey, isIdentical and remove pass
   * to _servant_preinvoke, and the type their servants are cast to.
   */
  static Class ejbObjectClass;
  static Class removeExceptionClass;
  static Class handleClass;
  /**
   * Array type for the FormulaTargetID[] argument of the three-argument findFormulaTargets
   * overload.
   */
  static Class formulaTargetIdArrayClass;
  static Class locatorClass;
  static Class securityContextClass;
  /**
   * Reply type of all three findFormulaTargets overloads, resolved once and then reused by each of
   * them.
   */
  static Class formulaTargetDtoArrayClass;
  /**
   * Expected servant type for the five finder operations; it names the services-package
   * FormulaFinder, not the ejb-package interface this class implements, and the local path casts
   * the servant to it.
   */
  static Class formulaFinderClass;
  static Class dimensionIdArrayClass;
  /**
   * Reply type of findFormulaTargetsByDimension, a two-dimensional FormulaTargetDTO array.
   */
  static Class formulaTargetDtoArrayArrayClass;
  static Class dimensionIdClass;
  static Class memberIdClass;
  /**
   * Array type for the MemberID[] argument that tells the second findFormulaTargets overload apart
   * from the first.
   */
  static Class memberIdArrayClass;
  static Class vCubeIdClass;
  /**
   * Reply type of findIngoredFormulasByVCubeID; only the list itself is typed, so its elements
   * come back as whatever value types the reply stream describes.
   */
  static Class arrayListClass;

  /**
   * Hands the ORB the shared static array itself rather than a copy, so no caller may modify the
   * returned entries.
   */
  public String[] _ids() {
    return _type_ids;
  }

  /**
   * Single-member lookup: sends a DimensionID, MemberID, Locator and SecurityContext and returns
   * the FormulaTargetDTO array from the servant or the remote object.
   */
  public FormulaTargetDTO[] findFormulaTargets(com.ralnoro.solutions.odcs.client.model.DimensionID __arg0,com.ralnoro.solutions.odcs.client.model.MemberID __arg1,com.ralnoro.solutions.odcs.client.model.Locator __arg2,com.ralnoro.svcs.authentication.client.SecurityContext __arg3) throws RemoteException {
          // Util.isLocal is true only when this stub is connected to a servant in the same ORB
          // process; otherwise the call goes over the wire.
          if (!Util.isLocal(this)) {
                InputStream in = null;
                try {
                    try {
                      // The operation name carries every parameter type because findFormulaTargets
                      // is overloaded three times, so the server can tell the overloads apart; it
                      // must match the name the server side dispatches on, and true asks for a
                      // reply.
                      OutputStream out = (OutputStream)this._request("findFormulaTargets__com_ralnoro_solutions_odcs_client_model_DimensionID__com_ralnoro_solutions_odcs_client_model_MemberID__com_ralnoro_solutions_odcs_client_model_Locator__com_ralnoro_svcs_authentication_client_SecurityContext", true);
                      // Arguments must be written in the same order the server reads them; the
                      // cached class gives write_value the declared type, and the ternary resolves
                      // it only on the first call.
                      out.write_value(__arg0, dimensionIdClass != null ? dimensionIdClass : (dimensionIdClass = classForName("com.ralnoro.solutions.odcs.client.model.DimensionID")));
                      out.write_value(__arg1, memberIdClass != null ? memberIdClass : (memberIdClass = classForName("com.ralnoro.solutions.odcs.client.model.MemberID")));
                      out.write_value(__arg2, locatorClass != null ? locatorClass : (locatorClass = classForName("com.ralnoro.solutions.odcs.client.model.Locator")));
                      out.write_value(__arg3, securityContextClass != null ? securityContextClass : (securityContextClass = classForName("com.ralnoro.svcs.authentication.client.SecurityContext")));
                      in = (InputStream)
                      this._invoke (out);
                      // The reply holds just the return value, read back as a one-dimensional
                      // FormulaTargetDTO array ("[L...;" is the JVM name of that array type).
                      return (FormulaTargetDTO[])in.read_value(formulaTargetDtoArrayClass != null ? formulaTargetDtoArrayClass : (formulaTargetDtoArrayClass = classForName("[Lcom.ralnoro.solutions.odcs.client.model.FormulaTargetDTO;")));
                    } catch (ApplicationException __ex) {
                      in = (InputStream)
                      __ex.getInputStream ();
                      // A user exception reply starts with its repository id; this method declares
                      // none besides RemoteException, so any id becomes an UnexpectedException
                      // carrying the id as its message.
                      String __id = in.read_string ();
                      throw new UnexpectedException(__id);
                    } catch (RemarshalException __rm) {
                      // RemarshalException means the ORB wants the request marshalled and sent
                      // again; the recursive call restarts from the isLocal check, and nothing
                      // limits how often this repeats.
                      return findFormulaTargets(__arg0,__arg1,__arg2,__arg3);
                    } finally {
                      // Runs on every exit, return or throw, so the reply stream obtained from
                      // _invoke or from the exception is handed back to the ORB.
                      this._releaseReply (in);
                    }
                } catch (SystemException __sysEx) {
                      // Sits outside the inner try so that CORBA system exceptions from
                      // marshalling, invoking, unmarshalling or releasing the reply all reach the
                      // caller as the RemoteException that Util.mapSystemException returns.
                      throw Util.mapSystemException(__sysEx);
                }
          } else {
                // Asks the ORB for the co-located servant by operation name and expected type; a
                // null result means the servant cannot be used for a local call right now.
                ServantObject so =
                    this._servant_preinvoke("findFormulaTargets__com_ralnoro_solutions_odcs_client_model_DimensionID__com_ralnoro_solutions_odcs_client_model_MemberID__com_ralnoro_solutions_odcs_client_model_Locator__com_ralnoro_svcs_authentication_client_SecurityContext", formulaFinderClass != null ? formulaFinderClass : (formulaFinderClass = classForName("com.ralnoro.solutions.odcs.client.services.FormulaFinder")));
                if (so == null) {
                      // With no usable servant the method starts over, and the next attempt may
                      // take the remote path if the stub is no longer local.
                      return findFormulaTargets(__arg0,__arg1,__arg2,__arg3);
                } else {
                      try {
                          // Copying all four arguments in one call keeps objects shared between
                          // arguments shared in the copies, and keeps the servant from changing
                          // the caller's objects, as a remote call would.
                          Object[] copyArgs = Util.copyObjects(new Object[]{__arg0, __arg1, __arg2, __arg3},this._orb());
                              com.ralnoro.solutions.odcs.client.model.DimensionID _copy__arg0= (com.ralnoro.solutions.odcs.client.model.DimensionID)copyArgs[0];
                              com.ralnoro.solutions.odcs.client.model.MemberID _copy__arg1= (com.ralnoro.solutions.odcs.client.model.MemberID)copyArgs[1];
                              com.ralnoro.solutions.odcs.client.model.Locator _copy__arg2= (com.ralnoro.solutions.odcs.client.model.Locator)copyArgs[2];
                              com.ralnoro.svcs.authentication.client.SecurityContext _copy__arg3= (com.ralnoro.svcs.authentication.client.SecurityContext)copyArgs[3];
                              // The result is copied back as well, so the caller never holds
                              // objects the servant still references.
                              return (FormulaTargetDTO[])
                              Util.copyObject(
                                    ((com.ralnoro.solutions.odcs.client.services.FormulaFinder) so.servant).findFormulaTargets(_copy__arg0,_copy__arg1,_copy__arg2,_copy__arg3), this._orb());
                      } catch (Throwable e) {
                              // Any throwable from the copy or the servant is itself copied
                              // through the ORB, then passed to Util.wrapException, and the
                              // RemoteException it returns is thrown.
                              throw Util.wrapException((Throwable) Util.copyObject(e, this._orb()));
                      } finally {
                              // Pairs with the successful _servant_preinvoke above; skipping it on
                              // any exit path would leave the servant held by the ORB.
                              this._servant_postinvoke(so);
                      }
                }
          }
  }

  /**
   * Widens an array argument to Serializable, the value type write_value takes; every Java array
   * implements Serializable, so the cast cannot fail for the arrays passed in here.
   */
  private Serializable cast_array(Object obj) {
    return (Serializable)obj;
  }

  /**
   * Resolves a class by binary name through Class.forName, which uses this class's loader; array
   * types use JVM names, so "[L...MemberID;" is MemberID[] and "[[L...FormulaTargetDTO;" is
   * FormulaTargetDTO[][].
   */
  static Class classForName(String name) {
    try {
      return Class.forName (name);
    } catch (ClassNotFoundException e) {
      // Turning ClassNotFoundException into NoClassDefFoundError lets the lazy lookups sit inside
      // expressions with no checked exception; a missing class surfaces as an Error on the first
      // call that needs it.
      throw new NoClassDefFoundError (e.getMessage());
    }
  }

  /**
   * Multi-member overload: same flow as the single-member version, but the second argument is a
   * MemberID array.
   */
  public FormulaTargetDTO[] findFormulaTargets(com.ralnoro.solutions.odcs.client.model.DimensionID __arg0,com.ralnoro.solutions.odcs.client.model.MemberID[] __arg1,com.ralnoro.solutions.odcs.client.model.Locator __arg2,com.ralnoro.svcs.authentication.client.SecurityContext __arg3) throws RemoteException {
          if (!Util.isLocal(this)) {
                InputStream in = null;
                try {
                    try {
                      // Differs from the single-member operation name only in the second
                      // parameter: a MemberID[] becomes a boxedRMI ..._seq1_MemberID segment where
                      // a plain MemberID becomes ..._MemberID, so the server can route the two
                      // overloads apart.
                      OutputStream out = (OutputStream)this._request("findFormulaTargets__com_ralnoro_solutions_odcs_client_model_DimensionID__org_omg_boxedRMI_com_ralnoro_solutions_odcs_client_model_seq1_MemberID__com_ralnoro_solutions_odcs_client_model_Locator__com_ralnoro_svcs_authentication_client_SecurityContext", true);
                      out.write_value(__arg0, dimensionIdClass != null ? dimensionIdClass : (dimensionIdClass = classForName("com.ralnoro.solutions.odcs.client.model.DimensionID")));
                      // The array goes through cast_array and is written against the MemberID[]
                      // class, so it travels as one boxed value rather than element by element.
                      out.write_value(cast_array(__arg1), memberIdArrayClass != null ? memberIdArrayClass : (memberIdArrayClass = classForName("[Lcom.ralnoro.solutions.odcs.client.model.MemberID;")));
                      out.write_value(__arg2, locatorClass != null ? locatorClass : (locatorClass = classForName("com.ralnoro.solutions.odcs.client.model.Locator")));
                      out.write_value(__arg3, securityContextClass != null ? securityContextClass : (securityContextClass = classForName("com.ralnoro.svcs.authentication.client.SecurityContext")));
                      in = (InputStream)
                      this._invoke (out);
                      return (FormulaTargetDTO[])in.read_value(formulaTargetDtoArrayClass != null ? formulaTargetDtoArrayClass : (formulaTargetDtoArrayClass = classForName("[Lcom.ralnoro.solutions.odcs.client.model.FormulaTargetDTO;")));
                    } catch (ApplicationException __ex) {
                      in = (InputStream)
                      __ex.getInputStream ();
                      String __id = in.read_string ();
                      throw new UnexpectedException(__id);
                    } catch (RemarshalException __rm) {
                      // Retries with the same four arguments; because the argument types are
                      // unchanged, overload resolution lands back on this MemberID[] version.
                      return findFormulaTargets(__arg0,__arg1,__arg2,__arg3);
                    } finally {
                      this._releaseReply (in);
                    }
                } catch (SystemException __sysEx) {
                      throw Util.mapSystemException(__sysEx);
                }
          } else {
                ServantObject so =
                    this._servant_preinvoke("findFormulaTargets__com_ralnoro_solutions_odcs_client_model_DimensionID__org_omg_boxedRMI_com_ralnoro_solutions_odcs_client_model_seq1_MemberID__com_ralnoro_solutions_odcs_client_model_Locator__com_ralnoro_svcs_authentication_client_SecurityContext", formulaFinderClass != null ? formulaFinderClass : (formulaFinderClass = classForName("com.ralnoro.solutions.odcs.client.services.FormulaFinder")));
                if (so == null) {
                      return findFormulaTargets(__arg0,__arg1,__arg2,__arg3);
                } else {
                      try {
                          Object[] copyArgs = Util.copyObjects(new Object[]{__arg0, __arg1, __arg2, __arg3},this._orb());
                              com.ralnoro.solutions.odcs.client.model.DimensionID _copy__arg0= (com.ralnoro.solutions.odcs.client.model.DimensionID)copyArgs[0];
                              // The copied second argument comes back as an Object and must be
                              // cast to MemberID[] to call the array overload on the servant.
                              com.ralnoro.solutions.odcs.client.model.MemberID[] _copy__arg1= (com.ralnoro.solutions.odcs.client.model.MemberID[])copyArgs[1];
                              com.ralnoro.solutions.odcs.client.model.Locator _copy__arg2= (com.ralnoro.solutions.odcs.client.model.Locator)copyArgs[2];
                              com.ralnoro.svcs.authentication.client.SecurityContext _copy__arg3= (com.ralnoro.svcs.authentication.client.SecurityContext)copyArgs[3];
                              return (FormulaTargetDTO[])
                              Util.copyObject(
                                    ((com.ralnoro.solutions.odcs.client.services.FormulaFinder) so.servant).findFormulaTargets(_copy__arg0,_copy__arg1,_copy__arg2,_copy__arg3), this._orb());
                      } catch (Throwable e) {
                              throw Util.wrapException((Throwable) Util.copyObject(e, this._orb()));
                      } finally {
                              this._servant_postinvoke(so);
                      }
                }
          }
  }

  /**
   * Identifier-based overload: sends a FormulaTargetID array with a Locator and SecurityContext,
   * with no dimension or member, and returns FormulaTargetDTO items.
   */
  public FormulaTargetDTO[] findFormulaTargets(com.ralnoro.solutions.odcs.client.model.FormulaTargetID[] __arg0,com.ralnoro.solutions.odcs.client.model.Locator __arg1,com.ralnoro.svcs.authentication.client.SecurityContext __arg2) throws RemoteException {
          if (!Util.isLocal(this)) {
                InputStream in = null;
                try {
                    try {
                      // The sequence segment for FormulaTargetID[] in the operation name is what
                      // separates this three-argument overload from the two four-argument ones on
                      // the server.
                      OutputStream out = (OutputStream)this._request("findFormulaTargets__org_omg_boxedRMI_com_ralnoro_solutions_odcs_client_model_seq1_FormulaTargetID__com_ralnoro_solutions_odcs_client_model_Locator__com_ralnoro_svcs_authentication_client_SecurityContext", true);
                      // The identifier array is written as one boxed value against the
                      // FormulaTargetID[] class resolved on first use.
                      out.write_value(cast_array(__arg0), formulaTargetIdArrayClass != null ? formulaTargetIdArrayClass : (formulaTargetIdArrayClass = classForName("[Lcom.ralnoro.solutions.odcs.client.model.FormulaTargetID;")));
                      out.write_value(__arg1, locatorClass != null ? locatorClass : (locatorClass = classForName("com.ralnoro.solutions.odcs.client.model.Locator")));
                      out.write_value(__arg2, securityContextClass != null ? securityContextClass : (securityContextClass = classForName("com.ralnoro.svcs.authentication.client.SecurityContext")));
                      in = (InputStream)
                      this._invoke (out);
                      return (FormulaTargetDTO[])in.read_value(formulaTargetDtoArrayClass != null ? formulaTargetDtoArrayClass : (formulaTargetDtoArrayClass = classForName("[Lcom.ralnoro.solutions.odcs.client.model.FormulaTargetDTO;")));
                    } catch (ApplicationException __ex) {
                      in = (InputStream)
                      __ex.getInputStream ();
                      String __id = in.read_string ();
                      throw new UnexpectedException(__id);
                    } catch (RemarshalException __rm) {
                      // Retries with the same three arguments, so the FormulaTargetID[] overload
                      // is selected again.
                      return findFormulaTargets(__arg0,__arg1,__arg2);
                    } finally {
                      this._releaseReply (in);
                    }
                } catch (SystemException __sysEx) {
                      throw Util.mapSystemException(__sysEx);
                }
          } else {
                ServantObject so =
                    this._servant_preinvoke("findFormulaTargets__org_omg_boxedRMI_com_ralnoro_solutions_odcs_client_model_seq1_FormulaTargetID__com_ralnoro_solutions_odcs_client_model_Locator__com_ralnoro_svcs_authentication_client_SecurityContext", formulaFinderClass != null ? formulaFinderClass : (formulaFinderClass = classForName("com.ralnoro.solutions.odcs.client.services.FormulaFinder")));
                if (so == null) {
                      return findFormulaTargets(__arg0,__arg1,__arg2);
                } else {
                      try {
                          // Only three arguments are copied here; the copies keep their positions,
                          // so copyArgs[0] is the identifier array.
                          Object[] copyArgs = Util.copyObjects(new Object[]{__arg0, __arg1, __arg2},this._orb());
                              com.ralnoro.solutions.odcs.client.model.FormulaTargetID[] _copy__arg0= (com.ralnoro.solutions.odcs.client.model.FormulaTargetID[])copyArgs[0];
                              com.ralnoro.solutions.odcs.client.model.Locator _copy__arg1= (com.ralnoro.solutions.odcs.client.model.Locator)copyArgs[1];
                              com.ralnoro.svcs.authentication.client.SecurityContext _copy__arg2= (com.ralnoro.svcs.authentication.client.SecurityContext)copyArgs[2];
                              return (FormulaTargetDTO[])
                              Util.copyObject(
                                    ((com.ralnoro.solutions.odcs.client.services.FormulaFinder) so.servant).findFormulaTargets(_copy__arg0,_copy__arg1,_copy__arg2), this._orb());
                      } catch (Throwable e) {
                              throw Util.wrapException((Throwable) Util.copyObject(e, this._orb()));
                      } finally {
                              this._servant_postinvoke(so);
                      }
                }
          }
  }

  /**
   * Returns a two-dimensional FormulaTargetDTO array for a DimensionID array, using the same
   * remote-or-local flow as the finders above.
   */
  public FormulaTargetDTO[][] findFormulaTargetsByDimension(com.ralnoro.solutions.odcs.client.model.DimensionID[] __arg0,com.ralnoro.solutions.odcs.client.model.Locator __arg1,com.ralnoro.svcs.authentication.client.SecurityContext __arg2) throws RemoteException {
          if (!Util.isLocal(this)) {
                InputStream in = null;
                try {
                    try {
                      // This method is not overloaded, so its operation name is the bare method
                      // name without parameter types.
                      OutputStream out = (OutputStream)this._request("findFormulaTargetsByDimension", true);
                      // The DimensionID array is written as a single boxed value against the
                      // DimensionID[] class.
                      out.write_value(cast_array(__arg0), dimensionIdArrayClass != null ? dimensionIdArrayClass : (dimensionIdArrayClass = classForName("[Lcom.ralnoro.solutions.odcs.client.model.DimensionID;")));
                      out.write_value(__arg1, locatorClass != null ? locatorClass : (locatorClass = classForName("com.ralnoro.solutions.odcs.client.model.Locator")));
                      out.write_value(__arg2, securityContextClass != null ? securityContextClass : (securityContextClass = classForName("com.ralnoro.svcs.authentication.client.SecurityContext")));
                      in = (InputStream)
                      this._invoke (out);
                      // The reply is read against the two-dimensional array class, and the result
                      // is cast to FormulaTargetDTO[][].
                      return (FormulaTargetDTO[][])in.read_value(formulaTargetDtoArrayArrayClass != null ? formulaTargetDtoArrayArrayClass : (formulaTargetDtoArrayArrayClass = classForName("[[Lcom.ralnoro.solutions.odcs.client.model.FormulaTargetDTO;")));
                    } catch (ApplicationException __ex) {
                      in = (InputStream)
                      __ex.getInputStream ();
                      String __id = in.read_string ();
                      throw new UnexpectedException(__id);
                    } catch (RemarshalException __rm) {
                      return findFormulaTargetsByDimension(__arg0,__arg1,__arg2);
                    } finally {
                      this._releaseReply (in);
                    }
                } catch (SystemException __sysEx) {
                      throw Util.mapSystemException(__sysEx);
                }
          } else {
                ServantObject so =
                    this._servant_preinvoke("findFormulaTargetsByDimension", formulaFinderClass != null ? formulaFinderClass : (formulaFinderClass = classForName("com.ralnoro.solutions.odcs.client.services.FormulaFinder")));
                if (so == null) {
                      // Restarting from the top re-evaluates isLocal, so a servant that is
                      // unavailable here can still be reached remotely.
                      return findFormulaTargetsByDimension(__arg0,__arg1,__arg2);
                } else {
                      try {
                          Object[] copyArgs = Util.copyObjects(new Object[]{__arg0, __arg1, __arg2},this._orb());
                              com.ralnoro.solutions.odcs.client.model.DimensionID[] _copy__arg0= (com.ralnoro.solutions.odcs.client.model.DimensionID[])copyArgs[0];
                              com.ralnoro.solutions.odcs.client.model.Locator _copy__arg1= (com.ralnoro.solutions.odcs.client.model.Locator)copyArgs[1];
                              com.ralnoro.svcs.authentication.client.SecurityContext _copy__arg2= (com.ralnoro.svcs.authentication.client.SecurityContext)copyArgs[2];
                              // The nested result is copied through the ORB before it goes back to
                              // the caller.
                              return (FormulaTargetDTO[][])
                              Util.copyObject(
                                    ((com.ralnoro.solutions.odcs.client.services.FormulaFinder) so.servant).findFormulaTargetsByDimension(_copy__arg0,_copy__arg1,_copy__arg2), this._orb());
                      } catch (Throwable e) {
                              throw Util.wrapException((Throwable) Util.copyObject(e, this._orb()));
                      } finally {
                              this._servant_postinvoke(so);
                      }
                }
          }
  }

  /**
   * Returns a raw ArrayList for a VCubeID, Locator and SecurityContext; the method name is kept
   * exactly as declared, since the operation name below must match it.
   */
  public ArrayList findIngoredFormulasByVCubeID(com.ralnoro.solutions.odcs.client.model.VCubeID __arg0,com.ralnoro.solutions.odcs.client.model.Locator __arg1,com.ralnoro.svcs.authentication.client.SecurityContext __arg2) throws RemoteException {
          if (!Util.isLocal(this)) {
                InputStream in = null;
                try {
                    try {
                      // The operation name is the undecorated method name, spelled exactly as the
                      // server side expects it.
                      OutputStream out = (OutputStream)this._request("findIngoredFormulasByVCubeID", true);
                      out.write_value(__arg0, vCubeIdClass != null ? vCubeIdClass : (vCubeIdClass = classForName("com.ralnoro.solutions.odcs.client.model.VCubeID")));
                      out.write_value(__arg1, locatorClass != null ? locatorClass : (locatorClass = classForName("com.ralnoro.solutions.odcs.client.model.Locator")));
                      out.write_value(__arg2, securityContextClass != null ? securityContextClass : (securityContextClass = classForName("com.ralnoro.svcs.authentication.client.SecurityContext")));
                      in = (InputStream)
                      this._invoke (out);
                      // The list is unmarshalled as a value of type java.util.ArrayList; its
                      // elements keep whatever types the server wrote.
                      return (ArrayList)in.read_value(arrayListClass != null ? arrayListClass : (arrayListClass = classForName("java.util.ArrayList")));
                    } catch (ApplicationException __ex) {
                      in = (InputStream)
                      __ex.getInputStream ();
                      String __id = in.read_string ();
                      throw new UnexpectedException(__id);
                    } catch (RemarshalException __rm) {
                      return findIngoredFormulasByVCubeID(__arg0,__arg1,__arg2);
                    } finally {
                      this._releaseReply (in);
                    }
                } catch (SystemException __sysEx) {
                      throw Util.mapSystemException(__sysEx);
                }
          } else {
                ServantObject so =
                    this._servant_preinvoke("findIngoredFormulasByVCubeID", formulaFinderClass != null ? formulaFinderClass : (formulaFinderClass = classForName("com.ralnoro.solutions.odcs.client.services.FormulaFinder")));
                if (so == null) {
                      return findIngoredFormulasByVCubeID(__arg0,__arg1,__arg2);
                } else {
                      try {
                          Object[] copyArgs = Util.copyObjects(new Object[]{__arg0, __arg1, __arg2},this._orb());
                              com.ralnoro.solutions.odcs.client.model.VCubeID _copy__arg0= (com.ralnoro.solutions.odcs.client.model.VCubeID)copyArgs[0];
                              com.ralnoro.solutions.odcs.client.model.Locator _copy__arg1= (com.ralnoro.solutions.odcs.client.model.Locator)copyArgs[1];
                              com.ralnoro.svcs.authentication.client.SecurityContext _copy__arg2= (com.ralnoro.svcs.authentication.client.SecurityContext)copyArgs[2];
                              // The copied list is cast back to ArrayList; callers receive no
                              // element type information beyond that.
                              return (ArrayList)
                              Util.copyObject(
                                    ((com.ralnoro.solutions.odcs.client.services.FormulaFinder) so.servant).findIngoredFormulasByVCubeID(_copy__arg0,_copy__arg1,_copy__arg2), this._orb());
                      } catch (Throwable e) {
                              throw Util.wrapException((Throwable) Util.copyObject(e, this._orb()));
                      } finally {
                              this._servant_postinvoke(so);
                      }
                }
          }
  }

  /**
   * EJBObject method that fetches the home of this bean, using the same request, retry and copy
   * pattern as the finders.
   */
  public EJBHome getEJBHome() throws RemoteException {
          if (!Util.isLocal(this)) {
                org.omg.CORBA.portable.InputStream in = null;
                try {
                    try {
                      // EJBObject properties are requested with "_get_" operation names and send
                      // no arguments, so the request is invoked right after it is created.
                      org.omg.CORBA.portable.OutputStream out = this._request("_get_EJBHome", true);
                      in = this._invoke(out);
                      // The home is read with read_Object and the EJBHome class, so the caller
                      // gets an object reference of that type rather than a copied value.
                      return (EJBHome) in.read_Object(
                     ejbHomeClass != null ? ejbHomeClass : (ejbHomeClass = classForName("javax.ejb.EJBHome")));

                    } catch (ApplicationException __ex) {
                      in = __ex.getInputStream ();
                      String __id = in.read_string ();
                      throw new UnexpectedException(__id);
                    } catch (RemarshalException __rm) {
                      return getEJBHome();
                    } finally {
                      this._releaseReply (in);
                    }
                } catch (SystemException __sysEx) {
                      throw Util.mapSystemException(__sysEx);
                }
          } else {
                ServantObject so =
                    this._servant_preinvoke("_get_EJBHome", ejbObjectClass != null ? ejbObjectClass : (ejbObjectClass = classForName("javax.ejb.EJBObject")));
                if (so == null) {
                      return getEJBHome();
                } else {
                      try {
                              // The home returned by the servant is passed through Util.copyObject
                              // with this stub's ORB before it is returned.
                              return (EJBHome) Util.copyObject((((EJBObject) so.servant).getEJBHome()), _orb());
                      } catch (Throwable e) {
                              throw Util.wrapException((Throwable) Util.copyObject(e, this._orb()));
                      } finally {
                              this._servant_postinvoke(so);
                      }
                }
          }
  }


  /**
   * Fetches a Handle for this bean through the "_get_handle" operation.
   */
  public Handle getHandle() throws RemoteException {
          if (!Util.isLocal(this)) {
                InputStream in = null;
                try {
                    try {
                      org.omg.CORBA.portable.OutputStream out = this._request("_get_handle", true);
                      in = (InputStream)
                      this._invoke (out);
                      // Handle is read as an abstract interface, so the reply may carry either an
                      // object reference or a serialized value, and the stream decides which.
                      return (Handle)in.read_abstract_interface(handleClass != null ? handleClass : (handleClass = classForName("javax.ejb.Handle")));
                    } catch (ApplicationException __ex) {
                      in = (InputStream)
                      __ex.getInputStream ();
                      String __id = in.read_string ();
                      throw new UnexpectedException(__id);
                    } catch (RemarshalException __rm) {
                      return getHandle();
                    } finally {
                      this._releaseReply (in);
                    }
                } catch (SystemException __sysEx) {
                      throw Util.mapSystemException(__sysEx);
                }
          } else {
                ServantObject so =
                    this._servant_preinvoke("_get_handle", ejbObjectClass != null ? ejbObjectClass : (ejbObjectClass = classForName("javax.ejb.EJBObject")));
                if (so == null) {
                      return getHandle();
                } else {
                      try {
                              // The servant's Handle is copied through the ORB before it is
                              // returned, as with every local result here.
                              return (Handle) Util.copyObject((((EJBObject) so.servant).getHandle()), _orb());
                      } catch (Throwable e) {
                              throw Util.wrapException((Throwable) Util.copyObject(e, this._orb()));
                      } finally {
                              this._servant_postinvoke(so);
                      }
                }
          }
  }


  /**
   * Returns the bean's primary key, whose static type is Object, so its concrete type is known
   * only from the reply.
   */
  public Object getPrimaryKey() throws RemoteException {
          if (!Util.isLocal(this)) {
                org.omg.CORBA.portable.InputStream in = null;
                try {
                    try {
                      org.omg.CORBA.portable.OutputStream out =
                              this._request("_get_primaryKey", true);
                      in = this._invoke (out);
                      // Because the declared type is Object, the key arrives as a CORBA any whose
                      // type code tells Util.readAny how to unmarshal it.
                      return Util.readAny(in);
                    } catch (ApplicationException __ex) {
                      in = __ex.getInputStream ();
                      String __id = in.read_string ();
                      throw new UnexpectedException(__id);
                    } catch (RemarshalException __rm) {
                      return getPrimaryKey();
                    } finally {
                       this._releaseReply (in);
                    }
                } catch (SystemException __sysEx) {
                      throw Util.mapSystemException(__sysEx);
                }
          } else {
                ServantObject so =
                    this._servant_preinvoke("_get_primaryKey", ejbObjectClass != null ? ejbObjectClass : (ejbObjectClass = classForName("javax.ejb.EJBObject")));
                if (so == null) {
                      return getPrimaryKey();
                } else {
                      try {
                              // The local key is copied through the ORB so the caller cannot
                              // change the servant's own key object.
                              return Util.copyObject(((EJBObject) so.servant).getPrimaryKey(), _orb());
                      } catch (Throwable e) {
                              throw Util.wrapException((Throwable) Util.copyObject(e, this._orb()));
                      } finally {
                              this._servant_postinvoke(so);
                      }
                }
          }
  }

  /**
   * Asks the bean whether another EJBObject refers to the same bean; the comparison itself runs on
   * the servant or remote object.
   */
  public boolean isIdentical(EJBObject __arg0) throws RemoteException {
          if (!Util.isLocal(this)) {
                org.omg.CORBA.portable.InputStream in = null;
                try {
                    try {
                      org.omg.CORBA.portable.OutputStream out =
                              this._request("isIdentical", true);
                      // The argument is written as a remote object reference through
                      // Util.writeRemoteObject, not as a value, so the server compares references.
                      Util.writeRemoteObject(out, __arg0);
                      in = (org.omg.CORBA.portable.InputStream) this._invoke(out);
                      // The reply is just the boolean; nothing needs unmarshalling by class.
                      return in.read_boolean();
                    } catch (ApplicationException __ex) {
                      in = __ex.getInputStream ();
                      String __id = in.read_string ();
                      throw new UnexpectedException(__id);
                    } catch (RemarshalException __rm) {
                      return isIdentical(__arg0);
                    } finally {
                       this._releaseReply (in);
                    }
                } catch (SystemException __sysEx) {
                      throw Util.mapSystemException(__sysEx);
                }
          } else {
                ServantObject so =
                    this._servant_preinvoke("isIdentical", ejbObjectClass != null ? ejbObjectClass : (ejbObjectClass = classForName("javax.ejb.EJBObject")));
                if (so == null) {
                      return isIdentical(__arg0);
                } else {
                      try {
                              // Only the single argument is copied; the boolean result is a
                              // primitive, so it needs no copy on the way back.
                              EJBObject _copy__arg0= (EJBObject)Util.copyObject(__arg0, _orb());
                              return((EJBObject) so.servant).isIdentical(_copy__arg0);
                      } catch (Throwable e) {
                              throw Util.wrapException((Throwable) Util.copyObject(e, this._orb()));
                      } finally {
                              this._servant_postinvoke(so);
                      }
                }
          }
  }

  /**
   * Removes the bean; unlike the other methods it can fail with a RemoveException in addition to
   * RemoteException.
   */
  public void remove() throws RemoteException, RemoveException {
          if (!Util.isLocal(this)) {
                InputStream in = null;
                try {
                    try {
                      org.omg.CORBA.portable.OutputStream out = this._request("remove", true);
                      // A successful reply has no body, so the stream returned by _invoke is not
                      // kept and in stays null on that path.
                      this._invoke (out);
                    } catch (ApplicationException __ex) {
                      in = (InputStream)
                      __ex.getInputStream ();
                      String __id = in.read_string ();
                      // Only a reply whose repository id names RemoveException is unmarshalled and
                      // rethrown as that type; any other id becomes an UnexpectedException.
                      if (__id.equals ("IDL:javax/ejb/RemoveEx:1.0")) {
                      throw (RemoveException)in.read_value(removeExceptionClass != null ? removeExceptionClass : (removeExceptionClass = classForName("javax.ejb.RemoveException")));
                    } else {
                      throw new UnexpectedException(__id);
                    }
                    } catch (RemarshalException __rm) {
                      // A remarshal retry runs remove again from the top; once it returns, this
                      // call falls through the finally block and returns normally.
                      remove();
                    } finally {
                      this._releaseReply (in);
                    }
                } catch (SystemException __sysEx) {
                      throw Util.mapSystemException(__sysEx);
                }
          } else {
                ServantObject so =
                    this._servant_preinvoke("remove", ejbObjectClass != null ? ejbObjectClass : (ejbObjectClass = classForName("javax.ejb.EJBObject")));
                if (so == null) {
                      // With no usable servant the call starts over and may go remote instead.
                      remove();
                } else {
                      try {
                              ((EJBObject) so.servant).remove();
                      } catch (Throwable e) {
                              // The throwable is copied once through the ORB, then tested, so a
                              // RemoveException reaches the caller as its declared checked type.
                              Throwable copy = (Throwable) Util.copyObject(e, this._orb());
                              if (copy instanceof RemoveException) {
                                      throw (RemoveException)copy;
                              } else {
                                      // Everything other than RemoveException goes through
                                      // Util.wrapException, and the RemoteException it returns is
                                      // thrown.
                                      throw Util.wrapException(copy);
                              }
                      } finally {
                              this._servant_postinvoke(so);
                      }
                }
          }
  }

}
