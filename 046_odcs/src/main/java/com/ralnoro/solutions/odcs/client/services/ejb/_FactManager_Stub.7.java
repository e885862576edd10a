package com.ralnoro.solutions.odcs.client.services.ejb;

import javax.rmi.CORBA.Stub;
import javax.rmi.CORBA.Util;

/*
 * IIOP stub for the FactManager remote interface.
 */
public class _FactManager_Stub extends Stub implements FactManager {
  static Class class$javax$ejb$EJBHome;
  static Class class$javax$ejb$EJBObject;
  static Class class$com$sas$solutions$odcs$client$model$FactSetID;
  static Class class$com$sas$svcs$authentication$client$SecurityContext;
  static Class class$com$sas$solutions$odcs$client$services$FactManager;
  static Class class$com$sas$solutions$odcs$client$DeleteOptions;
  static Class array$Lcom$sas$solutions$odcs$client$model$FactSetID;
  static Class class$java$util$Map;

  public void deleteFacts(com.ralnoro.solutions.odcs.client.model.FactSetID[] factsetIds, com.ralnoro.solutions.odcs.client.DeleteOptions deleteOptions, com.ralnoro.svcs.authentication.client.SecurityContext securityContext) throws java.rmi.RemoteException {
    try {
      do {
        // Util.isLocal picks the path: when the servant is in this same ORB the call skips
        // marshalling, otherwise the arguments travel over IIOP.
        if (!Util.isLocal(this)) {
          // Non-local call
          org.omg.CORBA.portable.InputStream is = null;
          try {
            // The operation name carries the mangled overload form because it must match the
            // skeleton's dispatch string exactly; a renamed Java parameter type changes it on both
            // sides.
            org.omg.CORBA_2_3.portable.OutputStream os = (org.omg.CORBA_2_3.portable.OutputStream) _request("deleteFacts__org_omg_boxedRMI_com_ralnoro_solutions_odcs_client_model_seq1_FactSetID__com_ralnoro_solutions_odcs_client_DeleteOptions__com_ralnoro_svcs_authentication_client_SecurityContext", true);
            // cast_array is needed because write_value needs a Serializable, and the array's
            // declared class makes the stream write it as a boxed RMI sequence of FactSetID.
            os.write_value(cast_array(factsetIds), (array$Lcom$sas$solutions$odcs$client$model$FactSetID == null ? (array$Lcom$sas$solutions$odcs$client$model$FactSetID = class$("[Lcom.ralnoro.solutions.odcs.client.model.FactSetID;")) : array$Lcom$sas$solutions$odcs$client$model$FactSetID));
            os.write_value(deleteOptions, (class$com$sas$solutions$odcs$client$DeleteOptions == null ? (class$com$sas$solutions$odcs$client$DeleteOptions = class$("com.ralnoro.solutions.odcs.client.DeleteOptions")) : class$com$sas$solutions$odcs$client$DeleteOptions));
            os.write_value(securityContext, (class$com$sas$svcs$authentication$client$SecurityContext == null ? (class$com$sas$svcs$authentication$client$SecurityContext = class$("com.ralnoro.svcs.authentication.client.SecurityContext")) : class$com$sas$svcs$authentication$client$SecurityContext));
            _invoke(os);
            return;
          } catch (org.omg.CORBA.portable.ApplicationException _ex) {
            try {
              is = (org.omg.CORBA_2_3.portable.InputStream) _ex.getInputStream();
              // Each of these three methods declares only RemoteException, so any user exception
              // read from the reply has no mapping and is reported as UnexpectedException carrying
              // the repository id.
              java.lang.String id = is.read_string();
              throw new java.rmi.UnexpectedException(id);
            } catch (org.omg.CORBA.SystemException ex) {
              throw Util.mapSystemException(ex);
            }
          } catch (org.omg.CORBA.portable.RemarshalException _ex) {
            // RemarshalException means the ORB wants the request sent again, often after a
            // location forward, so the loop restarts and rebuilds the whole request.
            continue;
          } catch (org.omg.CORBA.SystemException ex) {
            throw Util.mapSystemException(ex);
          } finally {
            // This runs on every exit, including continue, so each retry releases the previous
            // reply stream; it also runs when is is still null.
            _releaseReply(is);
          }
        } else {
          // Preinvoke can return null when the servant is not available in this process, for
          // example after being deactivated. In that case the loop retries, and on that pass
          // isLocal may send the call remotely.
          org.omg.CORBA.portable.ServantObject so_ = _servant_preinvoke("deleteFacts__org_omg_boxedRMI_com_ralnoro_solutions_odcs_client_model_seq1_FactSetID__com_ralnoro_solutions_odcs_client_DeleteOptions__com_ralnoro_svcs_authentication_client_SecurityContext", (class$com$sas$solutions$odcs$client$services$FactManager == null ? (class$com$sas$solutions$odcs$client$services$FactManager = class$("com.ralnoro.solutions.odcs.client.services.FactManager")) : class$com$sas$solutions$odcs$client$services$FactManager));
          if (so_ == null) {
            continue;
          }
          try {
            // Object copying
            java.lang.Object copy[] = Util.copyObjects(new java.lang.Object[]{factsetIds, deleteOptions, securityContext}, _orb());
            com.ralnoro.solutions.odcs.client.model.FactSetID[] copyfactsetIds = (com.ralnoro.solutions.odcs.client.model.FactSetID[]) copy[0];
            com.ralnoro.solutions.odcs.client.DeleteOptions copydeleteOptions = (com.ralnoro.solutions.odcs.client.DeleteOptions) copy[1];
            com.ralnoro.svcs.authentication.client.SecurityContext copysecurityContext = (com.ralnoro.svcs.authentication.client.SecurityContext) copy[2];

            // Invoke the method in the servant with the copied arguments
            ((com.ralnoro.solutions.odcs.client.services.FactManager) so_.servant).deleteFacts(copyfactsetIds, copydeleteOptions, copysecurityContext);
            return;
          } catch (java.lang.Throwable _ex) {
            // The exception is copied before wrapping so the caller never holds an object graph
            // the servant still references. Util.wrapException passes RemoteException and
            // RuntimeException through and wraps anything else.
            throw Util.wrapException((java.lang.Throwable) Util.copyObject(_ex, _orb()));
          } finally {
            // Postinvoke must pair with every non-null preinvoke, so it sits in finally and runs
            // even when the servant throws.
            _servant_postinvoke(so_);
          }
        }
      } while (true);
    } catch (java.lang.Throwable undeclared$) {
      // Any Throwable that escapes the loop, checked or not, leaves through rethrow$, so only
      // RemoteException or an unchecked type reaches the caller.
      throw rethrow$(undeclared$);
    }
  }

  public void deleteFactsByVCubeIds(java.util.Map vcubeIdFactsetIdsMap, com.ralnoro.solutions.odcs.client.DeleteOptions deleteOptions, com.ralnoro.svcs.authentication.client.SecurityContext securityContext) throws java.rmi.RemoteException {
    try {
      do {
        if (!Util.isLocal(this)) {
          // Non-local call
          org.omg.CORBA.portable.InputStream is = null;
          try {
            org.omg.CORBA_2_3.portable.OutputStream os = (org.omg.CORBA_2_3.portable.OutputStream) _request("deleteFactsByVCubeIds", true);
            // The Map is cast to Serializable for write_value, so an implementation that is not
            // Serializable fails here with ClassCastException before anything is sent.
            os.write_value((java.io.Serializable) vcubeIdFactsetIdsMap, (class$java$util$Map == null ? (class$java$util$Map = class$("java.util.Map")) : class$java$util$Map));
            os.write_value(deleteOptions, (class$com$sas$solutions$odcs$client$DeleteOptions == null ? (class$com$sas$solutions$odcs$client$DeleteOptions = class$("com.ralnoro.solutions.odcs.client.DeleteOptions")) : class$com$sas$solutions$odcs$client$DeleteOptions));
            os.write_value(securityContext, (class$com$sas$svcs$authentication$client$SecurityContext == null ? (class$com$sas$svcs$authentication$client$SecurityContext = class$("com.ralnoro.svcs.authentication.client.SecurityContext")) : class$com$sas$svcs$authentication$client$SecurityContext));
            _invoke(os);
            return;
          } catch (org.omg.CORBA.portable.ApplicationException _ex) {
            try {
              is = (org.omg.CORBA_2_3.portable.InputStream) _ex.getInputStream();
              java.lang.String id = is.read_string();
              throw new java.rmi.UnexpectedException(id);
            } catch (org.omg.CORBA.SystemException ex) {
              throw Util.mapSystemException(ex);
            }
          } catch (org.omg.CORBA.portable.RemarshalException _ex) {
            continue;
          } catch (org.omg.CORBA.SystemException ex) {
            throw Util.mapSystemException(ex);
          } finally {
            _releaseReply(is);
          }
        } else {
          org.omg.CORBA.portable.ServantObject so_ = _servant_preinvoke("deleteFactsByVCubeIds", (class$com$sas$solutions$odcs$client$services$FactManager == null ? (class$com$sas$solutions$odcs$client$services$FactManager = class$("com.ralnoro.solutions.odcs.client.services.FactManager")) : class$com$sas$solutions$odcs$client$services$FactManager));
          if (so_ == null) {
            continue;
          }
          try {
            // Object copying
            java.lang.Object copy[] = Util.copyObjects(new java.lang.Object[]{vcubeIdFactsetIdsMap, deleteOptions, securityContext}, _orb());
            java.util.Map copyvcubeIdFactsetIdsMap = (java.util.Map) copy[0];
            com.ralnoro.solutions.odcs.client.DeleteOptions copydeleteOptions = (com.ralnoro.solutions.odcs.client.DeleteOptions) copy[1];
            com.ralnoro.svcs.authentication.client.SecurityContext copysecurityContext = (com.ralnoro.svcs.authentication.client.SecurityContext) copy[2];

            // Invoke the method in the servant with the copied arguments
            ((com.ralnoro.solutions.odcs.client.services.FactManager) so_.servant).deleteFactsByVCubeIds(copyvcubeIdFactsetIdsMap, copydeleteOptions, copysecurityContext);
            return;
          } catch (java.lang.Throwable _ex) {
            throw Util.wrapException((java.lang.Throwable) Util.copyObject(_ex, _orb()));
          } finally {
            _servant_postinvoke(so_);
          }
        }
      } while (true);
    } catch (java.lang.Throwable undeclared$) {
      throw rethrow$(undeclared$);
    }
  }

  public int deleteFactsWithNegativeObjectIds(com.ralnoro.solutions.odcs.client.model.FactSetID factsetId, com.ralnoro.solutions.odcs.client.DeleteOptions deleteOptions, com.ralnoro.svcs.authentication.client.SecurityContext securityContext) throws java.rmi.RemoteException {
    try {
      do {
        if (!Util.isLocal(this)) {
          // Non-local call
          org.omg.CORBA.portable.InputStream is = null;
          try {
            org.omg.CORBA_2_3.portable.OutputStream os = (org.omg.CORBA_2_3.portable.OutputStream) _request("deleteFactsWithNegativeObjectIds", true);
            os.write_value(factsetId, (class$com$sas$solutions$odcs$client$model$FactSetID == null ? (class$com$sas$solutions$odcs$client$model$FactSetID = class$("com.ralnoro.solutions.odcs.client.model.FactSetID")) : class$com$sas$solutions$odcs$client$model$FactSetID));
            os.write_value(deleteOptions, (class$com$sas$solutions$odcs$client$DeleteOptions == null ? (class$com$sas$solutions$odcs$client$DeleteOptions = class$("com.ralnoro.solutions.odcs.client.DeleteOptions")) : class$com$sas$solutions$odcs$client$DeleteOptions));
            os.write_value(securityContext, (class$com$sas$svcs$authentication$client$SecurityContext == null ? (class$com$sas$svcs$authentication$client$SecurityContext = class$("com.ralnoro.svcs.authentication.client.SecurityContext")) : class$com$sas$svcs$authentication$client$SecurityContext));
            is = (org.omg.CORBA_2_3.portable.InputStream) _invoke(os);
            int $result = is.read_long();
            return $result;
          } catch (org.omg.CORBA.portable.ApplicationException _ex) {
            try {
              is = (org.omg.CORBA_2_3.portable.InputStream) _ex.getInputStream();
              java.lang.String id = is.read_string();
              throw new java.rmi.UnexpectedException(id);
            } catch (org.omg.CORBA.SystemException ex) {
              throw Util.mapSystemException(ex);
            }
          } catch (org.omg.CORBA.portable.RemarshalException _ex) {
            continue;
          } catch (org.omg.CORBA.SystemException ex) {
            throw Util.mapSystemException(ex);
          } finally {
            _releaseReply(is);
          }
        } else {
          org.omg.CORBA.portable.ServantObject so_ = _servant_preinvoke("deleteFactsWithNegativeObjectIds", (class$com$sas$solutions$odcs$client$services$FactManager == null ? (class$com$sas$solutions$odcs$client$services$FactManager = class$("com.ralnoro.solutions.odcs.client.services.FactManager")) : class$com$sas$solutions$odcs$client$services$FactManager));
          if (so_ == null) {
            continue;
          }
          try {
            // Object copying
            java.lang.Object copy[] = Util.copyObjects(new java.lang.Object[]{factsetId, deleteOptions, securityContext}, _orb());
            com.ralnoro.solutions.odcs.client.model.FactSetID copyfactsetId = (com.ralnoro.solutions.odcs.client.model.FactSetID) copy[0];
            com.ralnoro.solutions.odcs.client.DeleteOptions copydeleteOptions = (com.ralnoro.solutions.odcs.client.DeleteOptions) copy[1];
            com.ralnoro.svcs.authentication.client.SecurityContext copysecurityContext = (com.ralnoro.svcs.authentication.client.SecurityContext) copy[2];
            // A primitive result needs no copy; only objects are copied on return.
            int $result = ((com.ralnoro.solutions.odcs.client.services.FactManager) so_.servant).deleteFactsWithNegativeObjectIds(copyfactsetId, copydeleteOptions, copysecurityContext);

            return $result;
          } catch (java.lang.Throwable _ex) {
            throw Util.wrapException((java.lang.Throwable) Util.copyObject(_ex, _orb()));
          } finally {
            _servant_postinvoke(so_);
          }
        }
      } while (true);
    } catch (java.lang.Throwable undeclared$) {
      throw rethrow$(undeclared$);
    }
  }

  public javax.ejb.EJBHome getEJBHome() throws java.rmi.RemoteException {
    try {
      do {
        if (!Util.isLocal(this)) {
          // Non-local call
          org.omg.CORBA.portable.InputStream is = null;
          try {
            is = _invoke(_request("_get_EJBHome", true));
            // The home comes back as an object reference, so read_Object narrows it to EJBHome
            // instead of reading it by value.
            javax.ejb.EJBHome $result = (javax.ejb.EJBHome) is.read_Object((class$javax$ejb$EJBHome == null ? (class$javax$ejb$EJBHome = class$("javax.ejb.EJBHome")) : class$javax$ejb$EJBHome));
            return $result;
          } catch (org.omg.CORBA.portable.ApplicationException _ex) {
            try {
              is = _ex.getInputStream();
              java.lang.String id = is.read_string();
              throw new java.rmi.UnexpectedException(id);
            } catch (org.omg.CORBA.SystemException ex) {
              throw Util.mapSystemException(ex);
            }
          } catch (org.omg.CORBA.portable.RemarshalException _ex) {
            continue;
          } catch (org.omg.CORBA.SystemException ex) {
            throw Util.mapSystemException(ex);
          } finally {
            _releaseReply(is);
          }
        } else {
          // Preinvoke is checked against EJBObject here because getEJBHome is declared there,
          // while the FactManager methods check against FactManager.
          org.omg.CORBA.portable.ServantObject so_ = _servant_preinvoke("_get_EJBHome", (class$javax$ejb$EJBObject == null ? (class$javax$ejb$EJBObject = class$("javax.ejb.EJBObject")) : class$javax$ejb$EJBObject));
          if (so_ == null) {
            continue;
          }
          try {
            // The local home is passed through copyObject so the caller gets the same kind of
            // reference a remote call would return.
            javax.ejb.EJBHome $result = (javax.ejb.EJBHome) Util.copyObject(((javax.ejb.EJBObject) so_.servant).getEJBHome(), _orb());
            return $result;
          } catch (java.lang.Throwable _ex) {
            throw Util.wrapException((java.lang.Throwable) Util.copyObject(_ex, _orb()));
          } finally {
            _servant_postinvoke(so_);
          }
        }
      } while (true);
    } catch (java.lang.Throwable undeclared$) {
      throw rethrow$(undeclared$);
    }
  }

}
