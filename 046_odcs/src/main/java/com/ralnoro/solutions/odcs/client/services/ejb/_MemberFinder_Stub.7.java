package com.ralnoro.solutions.odcs.client.services.ejb;

import com.ralnoro.solutions.odcs.client.model.DimensionID;
import com.ralnoro.solutions.odcs.client.model.HierarchyID;
import com.ralnoro.solutions.odcs.client.model.Locator;
import com.ralnoro.solutions.odcs.client.model.MemberDTO;
import com.ralnoro.solutions.odcs.client.model.MemberPropertyValueDTO;
import com.ralnoro.svcs.authentication.client.SecurityContext;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import javax.ejb.EJBObject;
import javax.rmi.CORBA.Stub;
import javax.rmi.CORBA.Util;

import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;

/**
 * Client-side RMI-IIOP stub for MemberFinder. Every method follows one pattern: it marshals over
 * IIOP when the target is remote, and calls the servant directly when it lives in the same ORB.
 */
public class _MemberFinder_Stub extends Stub implements MemberFinder {

  /**
   * These Class fields are filled lazily on first use. Two threads may both fill one, but both
   * store the same Class object, so no lock is needed.
   */
  static Class class$java$lang$String;

  static Class class$com$sas$solutions$odcs$client$model$Locator;

  static Class class$com$sas$solutions$odcs$client$model$HierarchyID;

  static Class class$com$sas$svcs$authentication$client$SecurityContext;

  static Class class$javax$ejb$EJBObject;

  static Class class$com$sas$solutions$odcs$client$model$DimensionID;

  static Class class$com$sas$solutions$odcs$client$services$MemberFinder;

  static Class array$Lcom$sas$solutions$odcs$client$model$MemberPropertyValueDTO;

  static Class array$Lcom$sas$solutions$odcs$client$model$MemberDTO;

  /**
   * Parameters are written in declaration order. The receiving side reads them in that same order,
   * so reordering the writes would corrupt the call.
   */
  public MemberDTO[] getMembersWithProperty(HierarchyID element1, String element2, Object element3, Locator element4, SecurityContext element5) throws RemoteException {
    try {
    // The loop exists only to retry. A remarshal request, or a servant that is no longer local,
    // starts over and re-checks isLocal.
    while (true) {
      if (!(Util.isLocal(this))) {
        org.omg.CORBA_2_3.portable.InputStream _in = null;
        try {
          // The operation name is the mangled IDL name that the server dispatches on. Here String
          // maps to CORBA_WStringValue. Changing the signature means changing this string to
          // match.
          org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream)this._request("getMembersWithProperty__com_ralnoro_solutions_odcs_client_model_HierarchyID__CORBA_WStringValue__java_lang_Object__com_ralnoro_solutions_odcs_client_model_Locator__com_ralnoro_svcs_authentication_client_SecurityContext", true);

          _out.write_value(element1, (class$com$sas$solutions$odcs$client$model$HierarchyID != null ? class$com$sas$solutions$odcs$client$model$HierarchyID : (class$com$sas$solutions$odcs$client$model$HierarchyID = class$("com.ralnoro.solutions.odcs.client.model.HierarchyID"))));

          _out.write_value(element2, (class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String"))));

          // The declared type is Object, so the value goes as an Any, which carries its runtime
          // type for the receiver.
          javax.rmi.CORBA.Util.writeAny(_out, element3);

          _out.write_value(element4, (class$com$sas$solutions$odcs$client$model$Locator != null ? class$com$sas$solutions$odcs$client$model$Locator : (class$com$sas$solutions$odcs$client$model$Locator = class$("com.ralnoro.solutions.odcs.client.model.Locator"))));

          _out.write_value(element5, (class$com$sas$svcs$authentication$client$SecurityContext != null ? class$com$sas$svcs$authentication$client$SecurityContext : (class$com$sas$svcs$authentication$client$SecurityContext = class$("com.ralnoro.svcs.authentication.client.SecurityContext"))));

          _in = (org.omg.CORBA_2_3.portable.InputStream)this._invoke(_out);
          return (MemberDTO[])_in.read_value((array$Lcom$sas$solutions$odcs$client$model$MemberDTO != null ? array$Lcom$sas$solutions$odcs$client$model$MemberDTO : (array$Lcom$sas$solutions$odcs$client$model$MemberDTO = class$("[Lcom.ralnoro.solutions.odcs.client.model.MemberDTO;"))));

        } catch (ApplicationException _exception) {

          // The only declared exception is RemoteException. Any application exception therefore
          // becomes an UnexpectedException that carries the repository id read from the reply.
          try {
            _in = (org.omg.CORBA_2_3.portable.InputStream)_exception.getInputStream();
            String _exception_id = _in.read_string();
            throw new UnexpectedException(_exception_id);
          } catch (SystemException _systemException) {
            throw javax.rmi.CORBA.Util.mapSystemException(_systemException);
          }

        } catch (RemarshalException _exception) {

          // The ORB asked for the request to be sent again, for example after a location forward,
          // so the whole call is redone.
          continue;

        } catch (SystemException _exception) {

          throw javax.rmi.CORBA.Util.mapSystemException(_exception);

        } finally {

          // The reply stream is released on every exit path, including when no reply was read and
          // _in is still null.
          this._releaseReply(_in);
        }

      } else {

        // preinvoke checks that the local servant still implements MemberFinder for this
        // operation.
        ServantObject _so = this._servant_preinvoke("getMembersWithProperty__com_ralnoro_solutions_odcs_client_model_HierarchyID__CORBA_WStringValue__java_lang_Object__com_ralnoro_solutions_odcs_client_model_Locator__com_ralnoro_svcs_authentication_client_SecurityContext", (class$com$sas$solutions$odcs$client$services$MemberFinder != null ? class$com$sas$solutions$odcs$client$services$MemberFinder : (class$com$sas$solutions$odcs$client$services$MemberFinder = class$("com.ralnoro.solutions.odcs.client.services.MemberFinder"))));

        // A null result means the servant can't be used locally right now. Looping falls back to
        // the isLocal check and may take the remote path.
        if (_so == null) {
         continue;
        }

        try {
          // Arguments are copied first so the servant sees pass-by-value semantics, as if they had
          // crossed the wire. The caller's objects stay untouched.
          Object[] _args = javax.rmi.CORBA.Util.copyObjects(new Object[] { element1, element2, element3, element4, element5}, this._orb());
          // The result is copied back as well, so caller and servant never share mutable state.
          return (MemberDTO[])javax.rmi.CORBA.Util.copyObject(((com.ralnoro.solutions.odcs.client.services.MemberFinder)_so.servant).getMembersWithProperty((HierarchyID)_args[0], (String)_args[1], _args[2], (Locator)_args[3], (SecurityContext)_args[4]), this._orb());
        } catch (Throwable _ex) {
          // The exception is copied before wrapping, for the same isolation reason, and
          // wrapException turns it into a RemoteException when needed.
          throw javax.rmi.CORBA.Util.wrapException((Throwable)javax.rmi.CORBA.Util.copyObject(_ex, this._orb()));
        }
        finally {
          // postinvoke must pair with every successful preinvoke, so it sits in finally.
          this._servant_postinvoke(_so);
        }

      }
    }
    } catch (Throwable undeclared$) {
      throw rethrow$(undeclared$);
    }

  }

  /**
   * primaryKey is an EJBObject attribute, so its operation name is the IDL getter form
   * _get_primaryKey and it takes no arguments.
   */
  public Object getPrimaryKey() throws RemoteException {
    try {
    while (true){
      if (!(Util.isLocal(this))) {
        org.omg.CORBA.portable.InputStream _in = null;
        try {
          org.omg.CORBA.portable.OutputStream _out = this._request("_get_primaryKey", true);
          // The key may be any serializable type, so it is read as an Any rather than as a fixed
          // value type.
          return javax.rmi.CORBA.Util.readAny(_in = this._invoke(_out));
        } catch (ApplicationException _exception) {

          try {
            _in = _exception.getInputStream();
            String _exception_id = _in.read_string();
            throw new UnexpectedException(_exception_id);
          } catch (SystemException _systemException) {
            throw javax.rmi.CORBA.Util.mapSystemException(_systemException);
          }

        } catch (RemarshalException _exception) {

          continue;

        } catch (SystemException _exception) {

          throw javax.rmi.CORBA.Util.mapSystemException(_exception);

        } finally {

          this._releaseReply(_in);
        }

      } else {

        // The local check is made against EJBObject, not MemberFinder, because this operation
        // belongs to the EJBObject interface.
        ServantObject _so = this._servant_preinvoke("_get_primaryKey", (class$javax$ejb$EJBObject != null ? class$javax$ejb$EJBObject : (class$javax$ejb$EJBObject = class$("javax.ejb.EJBObject"))));

        if (_so == null) {
          continue;

        }

        try {
          return javax.rmi.CORBA.Util.copyObject(((EJBObject)_so.servant).getPrimaryKey(), this._orb());
        } catch (Throwable _ex) {
          throw javax.rmi.CORBA.Util.wrapException((Throwable)javax.rmi.CORBA.Util.copyObject(_ex, this._orb()));
        }
        finally {

          this._servant_postinvoke(_so);
        }

      }
    }
    } catch (Throwable undeclared$) {
      throw rethrow$(undeclared$);
    }

  }

  /**
   * Same structure as getMembersWithProperty, with three value-type arguments and no Any.
   */
  public MemberPropertyValueDTO[] getPropertyValues(DimensionID element1, Locator element2, SecurityContext element3) throws RemoteException {
    try {
    while (true) {
      if (!(Util.isLocal(this))) {
        org.omg.CORBA_2_3.portable.InputStream _in = null;
        try {
          // The mangled name must stay in step with the DimensionID, Locator and SecurityContext
          // signature.
          org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream)this._request("getPropertyValues__com_ralnoro_solutions_odcs_client_model_DimensionID__com_ralnoro_solutions_odcs_client_model_Locator__com_ralnoro_svcs_authentication_client_SecurityContext", true);

          _out.write_value(element1, (class$com$sas$solutions$odcs$client$model$DimensionID != null ? class$com$sas$solutions$odcs$client$model$DimensionID : (class$com$sas$solutions$odcs$client$model$DimensionID = class$("com.ralnoro.solutions.odcs.client.model.DimensionID"))));

          _out.write_value(element2, (class$com$sas$solutions$odcs$client$model$Locator != null ? class$com$sas$solutions$odcs$client$model$Locator : (class$com$sas$solutions$odcs$client$model$Locator = class$("com.ralnoro.solutions.odcs.client.model.Locator"))));

          _out.write_value(element3, (class$com$sas$svcs$authentication$client$SecurityContext != null ? class$com$sas$svcs$authentication$client$SecurityContext : (class$com$sas$svcs$authentication$client$SecurityContext = class$("com.ralnoro.svcs.authentication.client.SecurityContext"))));

          _in = (org.omg.CORBA_2_3.portable.InputStream)this._invoke(_out);
          // The array class name uses JVM descriptor form so class$ can resolve it by name.
          return (MemberPropertyValueDTO[])_in.read_value((array$Lcom$sas$solutions$odcs$client$model$MemberPropertyValueDTO != null ? array$Lcom$sas$solutions$odcs$client$model$MemberPropertyValueDTO : (array$Lcom$sas$solutions$odcs$client$model$MemberPropertyValueDTO = class$("[Lcom.ralnoro.solutions.odcs.client.model.MemberPropertyValueDTO;"))));

        } catch (ApplicationException _exception) {
          try {
            _in = (org.omg.CORBA_2_3.portable.InputStream)_exception.getInputStream();
            String _exception_id = _in.read_string();
            throw new UnexpectedException(_exception_id);
          } catch (SystemException _systemException) {
            throw javax.rmi.CORBA.Util.mapSystemException(_systemException);
          }
        } catch (RemarshalException _exception) {
          continue;
        } catch (SystemException _exception) {

          throw javax.rmi.CORBA.Util.mapSystemException(_exception);

        } finally {

          this._releaseReply(_in);
        }

      } else {

        ServantObject _so = this._servant_preinvoke("getPropertyValues__com_ralnoro_solutions_odcs_client_model_DimensionID__com_ralnoro_solutions_odcs_client_model_Locator__com_ralnoro_svcs_authentication_client_SecurityContext", (class$com$sas$solutions$odcs$client$services$MemberFinder != null ? class$com$sas$solutions$odcs$client$services$MemberFinder : (class$com$sas$solutions$odcs$client$services$MemberFinder = class$("com.ralnoro.solutions.odcs.client.services.MemberFinder"))));

        if (_so == null) {
          // Falls back to the remote path when the servant can't be used locally.
          continue;
        }

        try {
          Object[] _args = javax.rmi.CORBA.Util.copyObjects(new Object[] {element1, element2, element3}, this._orb());

          return (MemberPropertyValueDTO[])javax.rmi.CORBA.Util.copyObject(((com.ralnoro.solutions.odcs.client.services.MemberFinder)_so.servant).getPropertyValues((DimensionID)_args[0], (Locator)_args[1], (SecurityContext)_args[2]), this._orb());

        } catch (Throwable _ex) {

          throw javax.rmi.CORBA.Util.wrapException((Throwable)javax.rmi.CORBA.Util.copyObject(_ex, this._orb()));

        } finally {

          this._servant_postinvoke(_so);
        }

      }
    }
    } catch (Throwable undeclared$) {
      throw rethrow$(undeclared$);
    }

  }

}
