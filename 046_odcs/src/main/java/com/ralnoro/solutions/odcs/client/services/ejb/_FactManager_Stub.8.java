package com.ralnoro.solutions.odcs.client.services.ejb;
import java.rmi.UnexpectedException;
import javax.ejb.EJBObject;
import javax.rmi.CORBA.Stub;
import javax.rmi.CORBA.Util;

import org.omg.CORBA_2_3.portable.OutputStream;

/**
 * This is the RMI-IIOP client stub for FactManager. Every method first checks whether the target
 * lives in the same ORB. If it does not, it marshals a GIOP request; if it does, it calls the
 * servant directly through copied arguments.
 */
public class _FactManager_Stub extends Stub implements com.ralnoro.solutions.odcs.client.services.ejb.FactManager {

    /**
     * The class references are cached in static fields and filled on first use. A race between
     * threads at worst repeats the lookup.
     */
    static Class class$javax$ejb$EJBObject;
    static Class class$javax$ejb$Handle;

    public javax.ejb.Handle getHandle() throws java.rmi.RemoteException {
        while (true) {
            if (!Util.isLocal(this)) {
                org.omg.CORBA_2_3.portable.InputStream in = null;
                try {
                    // EJB attribute getters go over the wire with the IDL accessor name
                    // "_get_handle" rather than the Java method name. The servant side must use
                    // the same operation name.
                    org.omg.CORBA.portable.OutputStream out = this._request("_get_handle", true);
                    in = (org.omg.CORBA_2_3.portable.InputStream) this._invoke(out);
                    javax.ejb.Handle $result;
                    // A Handle is marshalled as an abstract interface, so it may arrive either as
                    // a value or as an object reference.
                    $result = (javax.ejb.Handle) in.read_abstract_interface(class$javax$ejb$Handle != null ? class$javax$ejb$Handle : (class$javax$ejb$Handle = class$("javax.ejb.Handle")));
                    return $result;
                } catch (org.omg.CORBA.portable.ApplicationException $ex) {
                    in = (org.omg.CORBA_2_3.portable.InputStream) $ex.getInputStream();
                    // A remote error reply carries its repository id first. None of these methods
                    // declares an application exception, so any such reply is reported as
                    // unexpected with that id.
                    java.lang.String id = in.read_string();
                    throw new UnexpectedException(id);
                } catch (org.omg.CORBA.portable.RemarshalException $ex) {
                    // A RemarshalException means the ORB asks for the request to be sent again,
                    // for example after a location forward, so the loop starts over and rebuilds
                    // the whole request.
                    continue;
                } catch (org.omg.CORBA.SystemException $ex) {
                    // CORBA system exceptions are mapped to the matching RemoteException subclass
                    // before they reach the caller, as the RMI signature requires.
                    throw rethrow$(Util.mapSystemException($ex));
                } finally {
                    // The reply stream is released on every path, including success, failure and
                    // retry, so the ORB can reuse the connection. A null stream is passed when no
                    // reply was read.
                    this._releaseReply(in);
                }
            } else {
                org.omg.CORBA.portable.ServantObject so = this._servant_preinvoke("_get_handle", class$javax$ejb$EJBObject != null ? class$javax$ejb$EJBObject : (class$javax$ejb$EJBObject = class$("javax.ejb.EJBObject")));
                if (so == null) {
                    // A null servant object means the local shortcut cannot be used for this call,
                    // so the loop goes round again and checks again whether the call is local.
                    continue;
                }
                try {
                    javax.ejb.Handle s_result;
                    // The handle is copied so the local caller gets its own value, as it would
                    // from a remote reply.
                    s_result = (javax.ejb.Handle) Util.copyObject(((javax.ejb.EJBObject) so.servant).getHandle(), this._orb());
                    return s_result;
                } catch (java.lang.Throwable ex) {
                    // The exception is copied before it is wrapped, so the caller never shares an
                    // exception object with the servant. Checked remote failures reach the caller
                    // as RemoteException.
                    throw rethrow$(Util.wrapException((java.lang.Throwable) Util.copyObject(ex, this._orb())));
                } finally {
                    this._servant_postinvoke(so);
                }
            }
        }
    }

    static Class class$com$sas$svcs$authentication$client$SecurityContext;
    static Class class$com$sas$solutions$odcs$client$services$FactManager;
    static Class class$com$sas$solutions$odcs$client$model$FactSetID;
    static Class class$java$lang$String;
    static Class class$com$sas$solutions$odcs$client$CreateOptions;

    public void importFacts(com.ralnoro.solutions.odcs.client.model.FactSetID factSetId, java.lang.String dhsDatasetName, com.ralnoro.solutions.odcs.client.CreateOptions options, com.ralnoro.svcs.authentication.client.SecurityContext sc) throws java.rmi.RemoteException {
        while (true) {
            if (!Util.isLocal(this)) {
                org.omg.CORBA_2_3.portable.InputStream in = null;
                try {
                    OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) this._request("importFacts", true);
                    // The arguments are written in declaration order, and the skeleton must read
                    // them back in that same order. A null argument is encoded as a null value.
                    out.write_value(factSetId, class$com$sas$solutions$odcs$client$model$FactSetID != null ? class$com$sas$solutions$odcs$client$model$FactSetID : (class$com$sas$solutions$odcs$client$model$FactSetID = class$("com.ralnoro.solutions.odcs.client.model.FactSetID")));
                    out.write_value(dhsDatasetName, class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String")));
                    out.write_value(options, class$com$sas$solutions$odcs$client$CreateOptions != null ? class$com$sas$solutions$odcs$client$CreateOptions : (class$com$sas$solutions$odcs$client$CreateOptions = class$("com.ralnoro.solutions.odcs.client.CreateOptions")));
                    out.write_value(sc, class$com$sas$svcs$authentication$client$SecurityContext != null ? class$com$sas$svcs$authentication$client$SecurityContext : (class$com$sas$svcs$authentication$client$SecurityContext = class$("com.ralnoro.svcs.authentication.client.SecurityContext")));
                    // importFacts returns void, so the reply body is never read and the stream
                    // variable stays null for the release call.
                    this._invoke(out);
                    return;
                } catch (org.omg.CORBA.portable.ApplicationException $ex) {
                    in = (org.omg.CORBA_2_3.portable.InputStream) $ex.getInputStream();
                    java.lang.String id = in.read_string();
                    throw new UnexpectedException(id);
                } catch (org.omg.CORBA.portable.RemarshalException $ex) {
                    continue;
                } catch (org.omg.CORBA.SystemException $ex) {
                    throw rethrow$(Util.mapSystemException($ex));
                } finally {
                    this._releaseReply(in);
                }
            } else {
                // The local lookup checks the servant against the FactManager interface, while the
                // EJBObject methods check against javax.ejb.EJBObject.
                org.omg.CORBA.portable.ServantObject so = this._servant_preinvoke("importFacts", class$com$sas$solutions$odcs$client$services$FactManager != null ? class$com$sas$solutions$odcs$client$services$FactManager : (class$com$sas$solutions$odcs$client$services$FactManager = class$("com.ralnoro.solutions.odcs.client.services.FactManager")));
                if (so == null) {
                    continue;
                }
                try {
                    // Arguments are copied through the ORB before the local servant sees them, so
                    // the servant cannot change the caller's objects, which keeps remote
                    // call-by-value behaviour within one process.
                    java.lang.Object args[] = Util.copyObjects(new java.lang.Object[]{factSetId, dhsDatasetName, options, sc}, this._orb());
                    com.ralnoro.solutions.odcs.client.model.FactSetID _factSetId = (com.ralnoro.solutions.odcs.client.model.FactSetID) args[0];
                    java.lang.String _dhsDatasetName = (java.lang.String) args[1];
                    com.ralnoro.solutions.odcs.client.CreateOptions _options = (com.ralnoro.solutions.odcs.client.CreateOptions) args[2];
                    com.ralnoro.svcs.authentication.client.SecurityContext _sc = (com.ralnoro.svcs.authentication.client.SecurityContext) args[3];
                    ((com.ralnoro.solutions.odcs.client.services.FactManager) so.servant).importFacts(_factSetId, _dhsDatasetName, _options, _sc);
                } catch (java.lang.Throwable ex) {
                    throw rethrow$(Util.wrapException((java.lang.Throwable) Util.copyObject(ex, this._orb())));
                } finally {
                    this._servant_postinvoke(so);
                }
            }
        }
    }

    public java.lang.Object getPrimaryKey() throws java.rmi.RemoteException {
        while (true) {
            if (!Util.isLocal(this)) {
                org.omg.CORBA.portable.InputStream in = null;
                try {
                    org.omg.CORBA.portable.OutputStream out = this._request("_get_primaryKey", true);
                    in = this._invoke(out);
                    java.lang.Object $result;
                    // The primary key is typed only as Object, so it travels as a CORBA any. The
                    // receiver has to be able to load its concrete class.
                    $result = Util.readAny(in);
                    return $result;
                } catch (org.omg.CORBA.portable.ApplicationException $ex) {
                    in = $ex.getInputStream();
                    java.lang.String id = in.read_string();
                    throw new UnexpectedException(id);
                } catch (org.omg.CORBA.portable.RemarshalException $ex) {
                    continue;
                } catch (org.omg.CORBA.SystemException $ex) {
                    throw rethrow$(Util.mapSystemException($ex));
                } finally {
                    this._releaseReply(in);
                }
            } else {
                org.omg.CORBA.portable.ServantObject so = this._servant_preinvoke("_get_primaryKey", class$javax$ejb$EJBObject != null ? class$javax$ejb$EJBObject : (class$javax$ejb$EJBObject = class$("javax.ejb.EJBObject")));
                if (so == null) {
                    continue;
                }
                try {
                    java.lang.Object s_result;
                    s_result = Util.copyObject(((javax.ejb.EJBObject) so.servant).getPrimaryKey(), this._orb());
                    return s_result;
                } catch (java.lang.Throwable ex) {
                    throw rethrow$(Util.wrapException((java.lang.Throwable) Util.copyObject(ex, this._orb())));
                } finally {
                    this._servant_postinvoke(so);
                }
            }
        }
    }

    public boolean isIdentical(EJBObject obj) throws java.rmi.RemoteException {
        while (true) {
            if (!Util.isLocal(this)) {
                org.omg.CORBA.portable.InputStream in = null;
                try {
                    org.omg.CORBA.portable.OutputStream out = this._request("isIdentical", true);
                    // The argument is sent as an object reference rather than by value, so the
                    // server compares identities and not copies of the object.
                    Util.writeRemoteObject(out, obj);
                    in = this._invoke(out);
                    boolean $result;
                    $result = in.read_boolean();
                    return $result;
                } catch (org.omg.CORBA.portable.ApplicationException $ex) {
                    in = $ex.getInputStream();
                    java.lang.String id = in.read_string();
                    throw new UnexpectedException(id);
                } catch (org.omg.CORBA.portable.RemarshalException $ex) {
                    continue;
                } catch (org.omg.CORBA.SystemException $ex) {
                    throw rethrow$(Util.mapSystemException($ex));
                } finally {
                    this._releaseReply(in);
                }
            } else {
                org.omg.CORBA.portable.ServantObject so = this._servant_preinvoke("isIdentical", class$javax$ejb$EJBObject != null ? class$javax$ejb$EJBObject : (class$javax$ejb$EJBObject = class$("javax.ejb.EJBObject")));
                if (so == null) {
                    continue;
                }
                try {
                    javax.ejb.EJBObject _obj = (javax.ejb.EJBObject) Util.copyObject(obj, this._orb());
                    boolean s_result = ((javax.ejb.EJBObject) so.servant).isIdentical(_obj);
                    return s_result;
                } catch (java.lang.Throwable ex) {
                    throw rethrow$(Util.wrapException((java.lang.Throwable) Util.copyObject(ex, this._orb())));
                } finally {
                    this._servant_postinvoke(so);
                }
            }
        }
    }
}
