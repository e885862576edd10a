/*
 * Client-side proxy for the hierarchy finder service, used through the HierarchyFinder and
 * EJBObject interfaces. Each public method either marshals its arguments into a CORBA request and
 * unmarshals the reply, or, when Util.isLocal reports that the target lives in this ORB, calls the
 * servant object directly. Both paths sit inside a retry loop that starts over after a
 * RemarshalException or when the local servant cannot be obtained. The local path copies
 * arguments, results and thrown exceptions through the ORB, so callers get the same pass-by-value
 * behavior as a remote call. Class objects needed for marshaling are loaded on first use by
 * loadClass and cached in static fields shared by every instance.
 */
package com.ralnoro.solutions.odcs.client.services.ejb;

import com.ralnoro.solutions.odcs.client.model.ChildParentDTO;
import com.ralnoro.solutions.odcs.client.model.DimensionID;
import com.ralnoro.solutions.odcs.client.model.HierarchyDTO;
import com.ralnoro.solutions.odcs.client.model.HierarchyID;
import com.ralnoro.solutions.odcs.client.model.LocaleID;
import com.ralnoro.solutions.odcs.client.model.Localization;
import com.ralnoro.solutions.odcs.client.model.Locator;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.svcs.authentication.client.SecurityContext;

import java.io.Serializable;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;

import javax.ejb.EJBHome;
import javax.ejb.EJBObject;
import javax.ejb.Handle;
import javax.ejb.RemoveException;
import javax.rmi.CORBA.Stub;
import javax.rmi.CORBA.Util;

import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.RemarshalException;

/**
 * RMI-IIOP client stub for the HierarchyFinder remote interface.
 */
public class _HierarchyFinder_Stub extends Stub implements HierarchyFinder {
    /**
     * Repository IDs this stub reports through _ids, most-derived interface first, then the
     * EJBObject base and the service-level HierarchyFinder interface; the ORB checks this list
     * when asked whether the reference supports a given type.
     */
    private final static String[] _type_ids = { "RMI:com.ralnoro.solutions.odcs.client.services.ejb.HierarchyFinder:0000000000000000", "RMI:javax.ejb.EJBObject:0000000000000000", "RMI:com.ralnoro.solutions.odcs.client.services.HierarchyFinder:0000000000000000" };

    /**
     * Runs the remote containsMembers operation and returns its boolean reply; because the result
     * is a primitive, the local path returns it without the copy that object results get.
     */
    public boolean containsMembers(HierarchyID hierarchyId, MemberID[] memberIds, Locator locator, SecurityContext context) throws RemoteException {
      // The loop exits only by return or throw. It goes round again after a RemarshalException or
      // when _servant_preinvoke yields null, and re-tests Util.isLocal on each pass, so a
      // reference that is no longer local falls back to the remote path.
      while (true) {
      // Util.isLocal is true when the servant is reachable in the same ORB, which lets the else
      // branch skip marshaling entirely.
      if (!Util.isLocal(this)) {
          boolean ret = false;
          // _in stays null until a reply or exception stream has been obtained, so the finally
          // block releases whatever was actually received on every exit path.
          org.omg.CORBA_2_3.portable.InputStream _in = null;
          try {
            try {
              // containsMembers is not overloaded, so the plain method name identifies it on the
              // wire; the true flag asks for a response, which the boolean result needs.
              org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream) _request("containsMembers",true);
              // Each value argument is written together with its declared class; the ternary calls
              // loadClass only while the static cache is null and stores the result, so later
              // calls reuse the cached Class object.
              _out.write_value(hierarchyId,hierarchyIdClass != null ? hierarchyIdClass : (hierarchyIdClass = loadClass("com.ralnoro.solutions.odcs.client.model.HierarchyID")));
              // toSerializable only casts the array so that the write_value(Serializable, Class)
              // overload is chosen; the class name uses JVM array notation, where [L...; names an
              // array of MemberID.
              _out.write_value(toSerializable(memberIds),memberIdArrayClass != null ? memberIdArrayClass : (memberIdArrayClass = loadClass("[Lcom.ralnoro.solutions.odcs.client.model.MemberID;")));
              _out.write_value(locator,locatorClass != null ? locatorClass : (locatorClass = loadClass("com.ralnoro.solutions.odcs.client.model.Locator")));
              _out.write_value(context,securityContextClass != null ? securityContextClass : (securityContextClass = loadClass("com.ralnoro.svcs.authentication.client.SecurityContext")));
              // _invoke sends the request and blocks for the reply; the server reads the arguments
              // in the order written here (hierarchy, members, locator, context), so that order
              // must not change.
              _in = (org.omg.CORBA_2_3.portable.InputStream) _invoke(_out);
              // The finally block below still runs after this return and releases the reply
              // stream.
              ret = _in.read_boolean();return ret;
            } catch (ApplicationException appException) {
              // An ApplicationException means the server raised a user exception; its stream
              // begins with that exception's repository ID, read next.
              _in = (org.omg.CORBA_2_3.portable.InputStream)appException.getInputStream();
              String _id = _in.read_string();
              // This operation declares no checked exception besides RemoteException, so any user
              // exception ID is reported as an UnexpectedException that carries the ID as its
              // message.
              throw new UnexpectedException(_id);
            } catch (RemarshalException remarshal) {
              // loop and send the request again
            } finally {
              // Runs on success, on a user exception and on a remarshal alike, so each attempt
              // hands its reply stream back to the ORB before returning, throwing or looping.
              _releaseReply(_in);
            }
          } catch (SystemException systemException) {
              // CORBA system exceptions, such as communication failures, are translated into the
              // matching RemoteException subclass, which keeps the method within its declared
              // throws clause.
              throw Util.mapSystemException(systemException);
          }
      } else {
        // Asks the ORB for the in-process servant, checked against the service-level
        // HierarchyFinder interface; a null result means direct use is not possible this time, so
        // the loop restarts.
        org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("containsMembers",hierarchyFinderClass != null ? hierarchyFinderClass : (hierarchyFinderClass = loadClass("com.ralnoro.solutions.odcs.client.services.HierarchyFinder")));
        if (_so == null) {
          continue;
        }

        try {
          // The arguments are copied together in one call so that objects shared between
          // parameters stay shared in the copies, while the servant cannot alter the caller's
          // originals, as with a remote call.
          Object[] copies = Util.copyObjects(new Object[]{hierarchyId, memberIds, locator, context}, this._orb());
          hierarchyId = (HierarchyID)copies[0];
          memberIds = (MemberID[])copies[1];
          locator = (Locator)copies[2];
          context = (SecurityContext)copies[3];
          // The servant is reached through the service-level interface cast; the boolean it
          // returns goes back to the caller as is.
          boolean ret = ((com.ralnoro.solutions.odcs.client.services.HierarchyFinder)_so.servant).containsMembers(hierarchyId, memberIds, locator, context);return ret;
        } catch (Throwable thrown) {
          // The servant's exception is copied through the ORB before conversion, so the caller
          // never holds the servant's own exception object.
          Throwable ex = (Throwable)Util.copyObject(thrown, this._orb());
          // Util.wrapException turns the copied throwable into the corresponding client-side
          // exception, which is then thrown from here.
          throw Util.wrapException(ex);
        } finally {
          // Pairs with the successful _servant_preinvoke above and releases the servant whether
          // the call returned or threw; the null case continues before reaching this try.
          _servant_postinvoke(_so);
        }
      }
    }
    }

    /**
     * Overload that selects hierarchies by an int type and an array of names; the result array is
     * read as a value on the remote path and copied before return on the local path.
     */
    public HierarchyDTO[] findHierarchies(int type, String[] names, Locator locator, SecurityContext context) throws RemoteException {
      while (true) {
      if (!Util.isLocal(this)) {
          HierarchyDTO[] ret = null;
          org.omg.CORBA_2_3.portable.InputStream _in = null;
          try {
            try {
              // findHierarchies is overloaded, so the operation name encodes the parameter types,
              // and the server tells the three overloads apart only by this name; it must match
              // the name used on the local path below.
              org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream) _request("findHierarchies__long__org_omg_boxedRMI_CORBA_seq1_WStringValue__com_ralnoro_solutions_odcs_client_model_Locator__com_ralnoro_svcs_authentication_client_SecurityContext",true);
              // The int is written as an IDL long, which is 32 bits like a Java int, and needs no
              // class.
              _out.write_long(type);
              // A String array travels as a sequence of boxed wide strings, which is the segment
              // the operation name describes for this parameter.
              _out.write_value(toSerializable(names),stringArrayClass != null ? stringArrayClass : (stringArrayClass = loadClass("[Ljava.lang.String;")));
              _out.write_value(locator,locatorClass != null ? locatorClass : (locatorClass = loadClass("com.ralnoro.solutions.odcs.client.model.Locator")));
              _out.write_value(context,securityContextClass != null ? securityContextClass : (securityContextClass = loadClass("com.ralnoro.svcs.authentication.client.SecurityContext")));
              _in = (org.omg.CORBA_2_3.portable.InputStream) _invoke(_out);
              // The reply is read as a HierarchyDTO array value, resolved with the cached array
              // class, and returned once the cast succeeds.
              ret = (HierarchyDTO[]) _in.read_value(hierarchyDtoArrayClass != null ? hierarchyDtoArrayClass : (hierarchyDtoArrayClass = loadClass("[Lcom.ralnoro.solutions.odcs.client.model.HierarchyDTO;")));return ret;
            } catch (ApplicationException appException) {
              _in = (org.omg.CORBA_2_3.portable.InputStream)appException.getInputStream();
              String _id = _in.read_string();
              throw new UnexpectedException(_id);
            } catch (RemarshalException remarshal) {
              // loop and send the request again
            } finally {
              _releaseReply(_in);
            }
          } catch (SystemException systemException) {
              throw Util.mapSystemException(systemException);
          }
      } else {
        // The local lookup uses the same mangled name as the remote request, so the two paths
        // always refer to the same overload.
        org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("findHierarchies__long__org_omg_boxedRMI_CORBA_seq1_WStringValue__com_ralnoro_solutions_odcs_client_model_Locator__com_ralnoro_svcs_authentication_client_SecurityContext",hierarchyFinderClass != null ? hierarchyFinderClass : (hierarchyFinderClass = loadClass("com.ralnoro.solutions.odcs.client.services.HierarchyFinder")));
        if (_so == null) {
          continue;
        }

        try {
          // type is left out of the copy because an int is already passed by value; only the
          // object arguments need copying.
          Object[] copies = Util.copyObjects(new Object[]{names, locator, context}, this._orb());
          names = (String[])copies[0];
          locator = (Locator)copies[1];
          context = (SecurityContext)copies[2];
          // The servant's result array is copied before being returned, so changes the caller
          // makes later cannot reach objects the servant may still hold.
          HierarchyDTO[] ret = ((com.ralnoro.solutions.odcs.client.services.HierarchyFinder)_so.servant).findHierarchies(type, names, locator, context);return (HierarchyDTO[])Util.copyObject(ret, this._orb());
        } catch (Throwable thrown) {
          Throwable ex = (Throwable)Util.copyObject(thrown, this._orb());
          throw Util.wrapException(ex);
        } finally {
          _servant_postinvoke(_so);
        }
      }
    }
    }

    /**
     * Same flow as the int overload, but the first argument is a DimensionID marshaled as a value
     * with its own cached class.
     */
    public HierarchyDTO[] findHierarchies(DimensionID dimensionId, String[] names, Locator locator, SecurityContext context) throws RemoteException {
      while (true) {
      if (!Util.isLocal(this)) {
          HierarchyDTO[] ret = null;
          org.omg.CORBA_2_3.portable.InputStream _in = null;
          try {
            try {
              // This operation name differs from the int overload only in its first parameter's
              // segment, which here names the DimensionID type.
              org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream) _request("findHierarchies__com_ralnoro_solutions_odcs_client_model_DimensionID__org_omg_boxedRMI_CORBA_seq1_WStringValue__com_ralnoro_solutions_odcs_client_model_Locator__com_ralnoro_svcs_authentication_client_SecurityContext",true);
              _out.write_value(dimensionId,dimensionIdClass != null ? dimensionIdClass : (dimensionIdClass = loadClass("com.ralnoro.solutions.odcs.client.model.DimensionID")));
              _out.write_value(toSerializable(names),stringArrayClass != null ? stringArrayClass : (stringArrayClass = loadClass("[Ljava.lang.String;")));
              _out.write_value(locator,locatorClass != null ? locatorClass : (locatorClass = loadClass("com.ralnoro.solutions.odcs.client.model.Locator")));
              _out.write_value(context,securityContextClass != null ? securityContextClass : (securityContextClass = loadClass("com.ralnoro.svcs.authentication.client.SecurityContext")));
              _in = (org.omg.CORBA_2_3.portable.InputStream) _invoke(_out);
              ret = (HierarchyDTO[]) _in.read_value(hierarchyDtoArrayClass != null ? hierarchyDtoArrayClass : (hierarchyDtoArrayClass = loadClass("[Lcom.ralnoro.solutions.odcs.client.model.HierarchyDTO;")));return ret;
            } catch (ApplicationException appException) {
              _in = (org.omg.CORBA_2_3.portable.InputStream)appException.getInputStream();
              String _id = _in.read_string();
              throw new UnexpectedException(_id);
            } catch (RemarshalException remarshal) {
              // loop and send the request again
            } finally {
              _releaseReply(_in);
            }
          } catch (SystemException systemException) {
              throw Util.mapSystemException(systemException);
          }
      } else {
        org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("findHierarchies__com_ralnoro_solutions_odcs_client_model_DimensionID__org_omg_boxedRMI_CORBA_seq1_WStringValue__com_ralnoro_solutions_odcs_client_model_Locator__com_ralnoro_svcs_authentication_client_SecurityContext",hierarchyFinderClass != null ? hierarchyFinderClass : (hierarchyFinderClass = loadClass("com.ralnoro.solutions.odcs.client.services.HierarchyFinder")));
        if (_so == null) {
          continue;
        }

        try {
          // All four object arguments, including the DimensionID, go through one copyObjects call,
          // and the copies replace the parameters before the servant sees them.
          Object[] copies = Util.copyObjects(new Object[]{dimensionId, names, locator, context}, this._orb());
          dimensionId = (DimensionID)copies[0];
          names = (String[])copies[1];
          locator = (Locator)copies[2];
          context = (SecurityContext)copies[3];
          // As in the other overloads, only the copy of the servant's result leaves this method.
          HierarchyDTO[] ret = ((com.ralnoro.solutions.odcs.client.services.HierarchyFinder)_so.servant).findHierarchies(dimensionId, names, locator, context);return (HierarchyDTO[])Util.copyObject(ret, this._orb());
        } catch (Throwable thrown) {
          Throwable ex = (Throwable)Util.copyObject(thrown, this._orb());
          throw Util.wrapException(ex);
        } finally {
          _servant_postinvoke(_so);
        }
      }
    }
    }

    /**
     * Overload that takes an array of HierarchyID values instead of a type or dimension filter,
     * and has no names parameter.
     */
    public HierarchyDTO[] findHierarchies(HierarchyID[] hierarchyIds, Locator locator, SecurityContext context) throws RemoteException {
      while (true) {
      if (!Util.isLocal(this)) {
          HierarchyDTO[] ret = null;
          org.omg.CORBA_2_3.portable.InputStream _in = null;
          try {
            try {
              // The first segment here names a boxed sequence of HierarchyID, the IDL form of a
              // HierarchyID array.
              org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream) _request("findHierarchies__org_omg_boxedRMI_com_ralnoro_solutions_odcs_client_model_seq1_HierarchyID__com_ralnoro_solutions_odcs_client_model_Locator__com_ralnoro_svcs_authentication_client_SecurityContext",true);
              // The HierarchyID array is cast by toSerializable and written with its cached array
              // class, just as the MemberID array is in containsMembers.
              _out.write_value(toSerializable(hierarchyIds),hierarchyIdArrayClass != null ? hierarchyIdArrayClass : (hierarchyIdArrayClass = loadClass("[Lcom.ralnoro.solutions.odcs.client.model.HierarchyID;")));
              _out.write_value(locator,locatorClass != null ? locatorClass : (locatorClass = loadClass("com.ralnoro.solutions.odcs.client.model.Locator")));
              _out.write_value(context,securityContextClass != null ? securityContextClass : (securityContextClass = loadClass("com.ralnoro.svcs.authentication.client.SecurityContext")));
              _in = (org.omg.CORBA_2_3.portable.InputStream) _invoke(_out);
              ret = (HierarchyDTO[]) _in.read_value(hierarchyDtoArrayClass != null ? hierarchyDtoArrayClass : (hierarchyDtoArrayClass = loadClass("[Lcom.ralnoro.solutions.odcs.client.model.HierarchyDTO;")));return ret;
            } catch (ApplicationException appException) {
              _in = (org.omg.CORBA_2_3.portable.InputStream)appException.getInputStream();
              String _id = _in.read_string();
              throw new UnexpectedException(_id);
            } catch (RemarshalException remarshal) {
              // loop and send the request again
            } finally {
              _releaseReply(_in);
            }
          } catch (SystemException systemException) {
              throw Util.mapSystemException(systemException);
          }
      } else {
        org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("findHierarchies__org_omg_boxedRMI_com_ralnoro_solutions_odcs_client_model_seq1_HierarchyID__com_ralnoro_solutions_odcs_client_model_Locator__com_ralnoro_svcs_authentication_client_SecurityContext",hierarchyFinderClass != null ? hierarchyFinderClass : (hierarchyFinderClass = loadClass("com.ralnoro.solutions.odcs.client.services.HierarchyFinder")));
        if (_so == null) {
          continue;
        }

        try {
          // The array is copied as one object, so the servant gets a separate array and separate
          // elements rather than the caller's.
          Object[] copies = Util.copyObjects(new Object[]{hierarchyIds, locator, context}, this._orb());
          hierarchyIds = (HierarchyID[])copies[0];
          locator = (Locator)copies[1];
          context = (SecurityContext)copies[2];
          HierarchyDTO[] ret = ((com.ralnoro.solutions.odcs.client.services.HierarchyFinder)_so.servant).findHierarchies(hierarchyIds, locator, context);return (HierarchyDTO[])Util.copyObject(ret, this._orb());
        } catch (Throwable thrown) {
          Throwable ex = (Throwable)Util.copyObject(thrown, this._orb());
          throw Util.wrapException(ex);
        } finally {
          _servant_postinvoke(_so);
        }
      }
    }
    }

    /**
     * Returns a single MemberID for a dimension and hierarchy pair; the reply is read with the
     * MemberID class rather than an array class.
     */
    public MemberID getDefaultMember(DimensionID dimensionId, HierarchyID hierarchyId, Locator locator, SecurityContext context) throws RemoteException {
      while (true) {
      if (!Util.isLocal(this)) {
          MemberID ret = null;
          org.omg.CORBA_2_3.portable.InputStream _in = null;
          try {
            try {
              // Not overloaded, so the plain method name is the operation name.
              org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream) _request("getDefaultMember",true);
              _out.write_value(dimensionId,dimensionIdClass != null ? dimensionIdClass : (dimensionIdClass = loadClass("com.ralnoro.solutions.odcs.client.model.DimensionID")));
              _out.write_value(hierarchyId,hierarchyIdClass != null ? hierarchyIdClass : (hierarchyIdClass = loadClass("com.ralnoro.solutions.odcs.client.model.HierarchyID")));
              _out.write_value(locator,locatorClass != null ? locatorClass : (locatorClass = loadClass("com.ralnoro.solutions.odcs.client.model.Locator")));
              _out.write_value(context,securityContextClass != null ? securityContextClass : (securityContextClass = loadClass("com.ralnoro.svcs.authentication.client.SecurityContext")));
              _in = (org.omg.CORBA_2_3.portable.InputStream) _invoke(_out);
              // The MemberID value is resolved through its own cache field, which no other method
              // in this class reads.
              ret = (MemberID) _in.read_value(memberIdClass != null ? memberIdClass : (memberIdClass = loadClass("com.ralnoro.solutions.odcs.client.model.MemberID")));return ret;
            } catch (ApplicationException appException) {
              _in = (org.omg.CORBA_2_3.portable.InputStream)appException.getInputStream();
              String _id = _in.read_string();
              throw new UnexpectedException(_id);
            } catch (RemarshalException remarshal) {
              // loop and send the request again
            } finally {
              _releaseReply(_in);
            }
          } catch (SystemException systemException) {
              throw Util.mapSystemException(systemException);
          }
      } else {
        org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("getDefaultMember",hierarchyFinderClass != null ? hierarchyFinderClass : (hierarchyFinderClass = loadClass("com.ralnoro.solutions.odcs.client.services.HierarchyFinder")));
        if (_so == null) {
          continue;
        }

        try {
          Object[] copies = Util.copyObjects(new Object[]{dimensionId, hierarchyId, locator, context}, this._orb());
          dimensionId = (DimensionID)copies[0];
          hierarchyId = (HierarchyID)copies[1];
          locator = (Locator)copies[2];
          context = (SecurityContext)copies[3];
          // The single MemberID result is copied before return, the same as the array results.
          MemberID ret = ((com.ralnoro.solutions.odcs.client.services.HierarchyFinder)_so.servant).getDefaultMember(dimensionId, hierarchyId, locator, context);return (MemberID)Util.copyObject(ret, this._orb());
        } catch (Throwable thrown) {
          Throwable ex = (Throwable)Util.copyObject(thrown, this._orb());
          throw Util.wrapException(ex);
        } finally {
          _servant_postinvoke(_so);
        }
      }
    }
    }

    /**
     * EJBObject accessor for the home interface; in IDL it is an attribute getter, hence the
     * _get_EJBHome operation and the lack of arguments.
     */
    public EJBHome getEJBHome() throws RemoteException {
      while (true) {
      if (!Util.isLocal(this)) {
          EJBHome ret = null;
          InputStream _in = null;
          try {
            try {
              // With no arguments, the request is invoked as soon as it is created.
              _in = (InputStream) _invoke(_request("_get_EJBHome",true));
              // EJBHome is a remote interface, so the reply carries an object reference, read with
              // read_Object against the cached class rather than as a serialized value; the plain
              // CORBA stream is enough for that.
              ret = (EJBHome) _in.read_Object(ejbHomeClass != null ? ejbHomeClass : (ejbHomeClass = loadClass("javax.ejb.EJBHome")));return ret;
            } catch (ApplicationException appException) {
              // Without the CORBA 2.3 stream cast, the plain exception stream is used only to read
              // the repository ID.
              _in = appException.getInputStream();
              String _id = _in.read_string();
              throw new UnexpectedException(_id);
            } catch (RemarshalException remarshal) {
              // loop and send the request again
            } finally {
              _releaseReply(_in);
            }
          } catch (SystemException systemException) {
              throw Util.mapSystemException(systemException);
          }
      } else {
        // Inherited EJBObject methods are looked up against the EJBObject interface class, not the
        // HierarchyFinder class.
        org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("_get_EJBHome",ejbObjectClass != null ? ejbObjectClass : (ejbObjectClass = loadClass("javax.ejb.EJBObject")));
        if (_so == null) {
          continue;
        }

        try {
          // There are no arguments to copy, but the returned home is still copied through the ORB
          // before the caller gets it.
          EJBHome ret = ((EJBObject)_so.servant).getEJBHome();return (EJBHome)Util.copyObject(ret, this._orb());
        } catch (Throwable thrown) {
          Throwable ex = (Throwable)Util.copyObject(thrown, this._orb());
          throw Util.wrapException(ex);
        } finally {
          _servant_postinvoke(_so);
        }
      }
    }
    }

    /**
     * EJBObject accessor for a Handle, mapped to the _get_handle attribute operation.
     */
    public Handle getHandle() throws RemoteException {
      while (true) {
      if (!Util.isLocal(this)) {
          Handle ret = null;
          org.omg.CORBA_2_3.portable.InputStream _in = null;
          try {
            try {
              _in = (org.omg.CORBA_2_3.portable.InputStream) _invoke(_request("_get_handle",true));
              // Handle is an abstract interface, so the reply may carry either an object reference
              // or a value; read_abstract_interface, which the CORBA 2.3 stream provides, handles
              // both.
              ret = (Handle) _in.read_abstract_interface(handleClass != null ? handleClass : (handleClass = loadClass("javax.ejb.Handle")));return ret;
            } catch (ApplicationException appException) {
              _in = (org.omg.CORBA_2_3.portable.InputStream)appException.getInputStream();
              String _id = _in.read_string();
              throw new UnexpectedException(_id);
            } catch (RemarshalException remarshal) {
              // loop and send the request again
            } finally {
              _releaseReply(_in);
            }
          } catch (SystemException systemException) {
              throw Util.mapSystemException(systemException);
          }
      } else {
        org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("_get_handle",ejbObjectClass != null ? ejbObjectClass : (ejbObjectClass = loadClass("javax.ejb.EJBObject")));
        if (_so == null) {
          continue;
        }

        try {
          Handle ret = ((EJBObject)_so.servant).getHandle();return (Handle)Util.copyObject(ret, this._orb());
        } catch (Throwable thrown) {
          Throwable ex = (Throwable)Util.copyObject(thrown, this._orb());
          throw Util.wrapException(ex);
        } finally {
          _servant_postinvoke(_so);
        }
      }
    }
    }

    /**
     * Overload that returns all hierarchies of a given int type, with no name filter.
     */
    public HierarchyDTO[] getHierarchies(int type, Locator locator, SecurityContext context) throws RemoteException {
      while (true) {
      if (!Util.isLocal(this)) {
          HierarchyDTO[] ret = null;
          org.omg.CORBA_2_3.portable.InputStream _in = null;
          try {
            try {
              // This operation name carries only the long, Locator and SecurityContext segments,
              // which keeps it apart from the other getHierarchies overloads.
              org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream) _request("getHierarchies__long__com_ralnoro_solutions_odcs_client_model_Locator__com_ralnoro_svcs_authentication_client_SecurityContext",true);
              // The type goes first as an IDL long, before the two value arguments.
              _out.write_long(type);
              _out.write_value(locator,locatorClass != null ? locatorClass : (locatorClass = loadClass("com.ralnoro.solutions.odcs.client.model.Locator")));
              _out.write_value(context,securityContextClass != null ? securityContextClass : (securityContextClass = loadClass("com.ralnoro.svcs.authentication.client.SecurityContext")));
              _in = (org.omg.CORBA_2_3.portable.InputStream) _invoke(_out);
              ret = (HierarchyDTO[]) _in.read_value(hierarchyDtoArrayClass != null ? hierarchyDtoArrayClass : (hierarchyDtoArrayClass = loadClass("[Lcom.ralnoro.solutions.odcs.client.model.HierarchyDTO;")));return ret;
            } catch (ApplicationException appException) {
              _in = (org.omg.CORBA_2_3.portable.InputStream)appException.getInputStream();
              String _id = _in.read_string();
              throw new UnexpectedException(_id);
            } catch (RemarshalException remarshal) {
              // loop and send the request again
            } finally {
              _releaseReply(_in);
            }
          } catch (SystemException systemException) {
              throw Util.mapSystemException(systemException);
          }
      } else {
        org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("getHierarchies__long__com_ralnoro_solutions_odcs_client_model_Locator__com_ralnoro_svcs_authentication_client_SecurityContext",hierarchyFinderClass != null ? hierarchyFinderClass : (hierarchyFinderClass = loadClass("com.ralnoro.solutions.odcs.client.services.HierarchyFinder")));
        if (_so == null) {
          continue;
        }

        try {
          // Only locator and context are copied; the int type is passed unchanged.
          Object[] copies = Util.copyObjects(new Object[]{locator, context}, this._orb());
          locator = (Locator)copies[0];
          context = (SecurityContext)copies[1];
          HierarchyDTO[] ret = ((com.ralnoro.solutions.odcs.client.services.HierarchyFinder)_so.servant).getHierarchies(type, locator, context);return (HierarchyDTO[])Util.copyObject(ret, this._orb());
        } catch (Throwable thrown) {
          Throwable ex = (Throwable)Util.copyObject(thrown, this._orb());
          throw Util.wrapException(ex);
        } finally {
          _servant_postinvoke(_so);
        }
      }
    }
    }

    /**
     * Overload that returns the hierarchies of one dimension, identified by a DimensionID value.
     */
    public HierarchyDTO[] getHierarchies(DimensionID dimensionId, Locator locator, SecurityContext context) throws RemoteException {
      while (true) {
      if (!Util.isLocal(this)) {
          HierarchyDTO[] ret = null;
          org.omg.CORBA_2_3.portable.InputStream _in = null;
          try {
            try {
              // The DimensionID segment in this name is what lets the server tell this overload
              // apart from the int one.
              org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream) _request("getHierarchies__com_ralnoro_solutions_odcs_client_model_DimensionID__com_ralnoro_solutions_odcs_client_model_Locator__com_ralnoro_svcs_authentication_client_SecurityContext",true);
              _out.write_value(dimensionId,dimensionIdClass != null ? dimensionIdClass : (dimensionIdClass = loadClass("com.ralnoro.solutions.odcs.client.model.DimensionID")));
              _out.write_value(locator,locatorClass != null ? locatorClass : (locatorClass = loadClass("com.ralnoro.solutions.odcs.client.model.Locator")));
              _out.write_value(context,securityContextClass != null ? securityContextClass : (securityContextClass = loadClass("com.ralnoro.svcs.authentication.client.SecurityContext")));
              _in = (org.omg.CORBA_2_3.portable.InputStream) _invoke(_out);
              ret = (HierarchyDTO[]) _in.read_value(hierarchyDtoArrayClass != null ? hierarchyDtoArrayClass : (hierarchyDtoArrayClass = loadClass("[Lcom.ralnoro.solutions.odcs.client.model.HierarchyDTO;")));return ret;
            } catch (ApplicationException appException) {
              _in = (org.omg.CORBA_2_3.portable.InputStream)appException.getInputStream();
              String _id = _in.read_string();
              throw new UnexpectedException(_id);
            } catch (RemarshalException remarshal) {
              // loop and send the request again
            } finally {
              _releaseReply(_in);
            }
          } catch (SystemException systemException) {
              throw Util.mapSystemException(systemException);
          }
      } else {
        org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("getHierarchies__com_ralnoro_solutions_odcs_client_model_DimensionID__com_ralnoro_solutions_odcs_client_model_Locator__com_ralnoro_svcs_authentication_client_SecurityContext",hierarchyFinderClass != null ? hierarchyFinderClass : (hierarchyFinderClass = loadClass("com.ralnoro.solutions.odcs.client.services.HierarchyFinder")));
        if (_so == null) {
          continue;
        }

        try {
          // The DimensionID is copied together with the locator and context so the servant never
          // sees the caller's instance.
          Object[] copies = Util.copyObjects(new Object[]{dimensionId, locator, context}, this._orb());
          dimensionId = (DimensionID)copies[0];
          locator = (Locator)copies[1];
          context = (SecurityContext)copies[2];
          HierarchyDTO[] ret = ((com.ralnoro.solutions.odcs.client.services.HierarchyFinder)_so.servant).getHierarchies(dimensionId, locator, context);return (HierarchyDTO[])Util.copyObject(ret, this._orb());
        } catch (Throwable thrown) {
          Throwable ex = (Throwable)Util.copyObject(thrown, this._orb());
          throw Util.wrapException(ex);
        } finally {
          _servant_postinvoke(_so);
        }
      }
    }
    }

    /**
     * Overload with only a Locator and a SecurityContext, so the request carries no selection
     * argument.
     */
    public HierarchyDTO[] getHierarchies(Locator locator, SecurityContext context) throws RemoteException {
      while (true) {
      if (!Util.isLocal(this)) {
          HierarchyDTO[] ret = null;
          org.omg.CORBA_2_3.portable.InputStream _in = null;
          try {
            try {
              // The operation name lists only Locator and SecurityContext; all three
              // getHierarchies overloads read the reply the same way.
              org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream) _request("getHierarchies__com_ralnoro_solutions_odcs_client_model_Locator__com_ralnoro_svcs_authentication_client_SecurityContext",true);
              _out.write_value(locator,locatorClass != null ? locatorClass : (locatorClass = loadClass("com.ralnoro.solutions.odcs.client.model.Locator")));
              _out.write_value(context,securityContextClass != null ? securityContextClass : (securityContextClass = loadClass("com.ralnoro.svcs.authentication.client.SecurityContext")));
              _in = (org.omg.CORBA_2_3.portable.InputStream) _invoke(_out);
              ret = (HierarchyDTO[]) _in.read_value(hierarchyDtoArrayClass != null ? hierarchyDtoArrayClass : (hierarchyDtoArrayClass = loadClass("[Lcom.ralnoro.solutions.odcs.client.model.HierarchyDTO;")));return ret;
            } catch (ApplicationException appException) {
              _in = (org.omg.CORBA_2_3.portable.InputStream)appException.getInputStream();
              String _id = _in.read_string();
              throw new UnexpectedException(_id);
            } catch (RemarshalException remarshal) {
              // loop and send the request again
            } finally {
              _releaseReply(_in);
            }
          } catch (SystemException systemException) {
              throw Util.mapSystemException(systemException);
          }
      } else {
        org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("getHierarchies__com_ralnoro_solutions_odcs_client_model_Locator__com_ralnoro_svcs_authentication_client_SecurityContext",hierarchyFinderClass != null ? hierarchyFinderClass : (hierarchyFinderClass = loadClass("com.ralnoro.solutions.odcs.client.services.HierarchyFinder")));
        if (_so == null) {
          continue;
        }

        try {
          // With no primitive or selector argument, the copy array holds just the two context
          // objects.
          Object[] copies = Util.copyObjects(new Object[]{locator, context}, this._orb());
          locator = (Locator)copies[0];
          context = (SecurityContext)copies[1];
          HierarchyDTO[] ret = ((com.ralnoro.solutions.odcs.client.services.HierarchyFinder)_so.servant).getHierarchies(locator, context);return (HierarchyDTO[])Util.copyObject(ret, this._orb());
        } catch (Throwable thrown) {
          Throwable ex = (Throwable)Util.copyObject(thrown, this._orb());
          throw Util.wrapException(ex);
        } finally {
          _servant_postinvoke(_so);
        }
      }
    }
    }

    /**
     * Returns ChildParentDTO entries for one hierarchy; the reply is read with the ChildParentDTO
     * array class.
     */
    public ChildParentDTO[] getHierarchyMembers(HierarchyID hierarchyId, Locator locator, SecurityContext context) throws RemoteException {
      while (true) {
      if (!Util.isLocal(this)) {
          ChildParentDTO[] ret = null;
          org.omg.CORBA_2_3.portable.InputStream _in = null;
          try {
            try {
              // Not overloaded, so the operation is sent under its plain name.
              org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream) _request("getHierarchyMembers",true);
              _out.write_value(hierarchyId,hierarchyIdClass != null ? hierarchyIdClass : (hierarchyIdClass = loadClass("com.ralnoro.solutions.odcs.client.model.HierarchyID")));
              _out.write_value(locator,locatorClass != null ? locatorClass : (locatorClass = loadClass("com.ralnoro.solutions.odcs.client.model.Locator")));
              _out.write_value(context,securityContextClass != null ? securityContextClass : (securityContextClass = loadClass("com.ralnoro.svcs.authentication.client.SecurityContext")));
              _in = (org.omg.CORBA_2_3.portable.InputStream) _invoke(_out);
              ret = (ChildParentDTO[]) _in.read_value(childParentDtoArrayClass != null ? childParentDtoArrayClass : (childParentDtoArrayClass = loadClass("[Lcom.ralnoro.solutions.odcs.client.model.ChildParentDTO;")));return ret;
            } catch (ApplicationException appException) {
              _in = (org.omg.CORBA_2_3.portable.InputStream)appException.getInputStream();
              String _id = _in.read_string();
              throw new UnexpectedException(_id);
            } catch (RemarshalException remarshal) {
              // loop and send the request again
            } finally {
              _releaseReply(_in);
            }
          } catch (SystemException systemException) {
              throw Util.mapSystemException(systemException);
          }
      } else {
        org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("getHierarchyMembers",hierarchyFinderClass != null ? hierarchyFinderClass : (hierarchyFinderClass = loadClass("com.ralnoro.solutions.odcs.client.services.HierarchyFinder")));
        if (_so == null) {
          continue;
        }

        try {
          Object[] copies = Util.copyObjects(new Object[]{hierarchyId, locator, context}, this._orb());
          hierarchyId = (HierarchyID)copies[0];
          locator = (Locator)copies[1];
          context = (SecurityContext)copies[2];
          // The returned array is copied through the ORB like every other object result on the
          // local path.
          ChildParentDTO[] ret = ((com.ralnoro.solutions.odcs.client.services.HierarchyFinder)_so.servant).getHierarchyMembers(hierarchyId, locator, context);return (ChildParentDTO[])Util.copyObject(ret, this._orb());
        } catch (Throwable thrown) {
          Throwable ex = (Throwable)Util.copyObject(thrown, this._orb());
          throw Util.wrapException(ex);
        } finally {
          _servant_postinvoke(_so);
        }
      }
    }
    }

    /**
     * Unlike the other service methods here, it takes no Locator; it writes the hierarchy, the
     * locale array and the context, in that order.
     */
    public Localization[] getLocalizations(HierarchyID hierarchyId, LocaleID[] localeIds, SecurityContext context) throws RemoteException {
      while (true) {
      if (!Util.isLocal(this)) {
          Localization[] ret = null;
          org.omg.CORBA_2_3.portable.InputStream _in = null;
          try {
            try {
              org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream) _request("getLocalizations",true);
              _out.write_value(hierarchyId,hierarchyIdClass != null ? hierarchyIdClass : (hierarchyIdClass = loadClass("com.ralnoro.solutions.odcs.client.model.HierarchyID")));
              // The LocaleID array is cast for the Serializable overload and written with its
              // cached array class.
              _out.write_value(toSerializable(localeIds),localeIdArrayClass != null ? localeIdArrayClass : (localeIdArrayClass = loadClass("[Lcom.ralnoro.solutions.odcs.client.model.LocaleID;")));
              _out.write_value(context,securityContextClass != null ? securityContextClass : (securityContextClass = loadClass("com.ralnoro.svcs.authentication.client.SecurityContext")));
              _in = (org.omg.CORBA_2_3.portable.InputStream) _invoke(_out);
              ret = (Localization[]) _in.read_value(localizationArrayClass != null ? localizationArrayClass : (localizationArrayClass = loadClass("[Lcom.ralnoro.solutions.odcs.client.model.Localization;")));return ret;
            } catch (ApplicationException appException) {
              _in = (org.omg.CORBA_2_3.portable.InputStream)appException.getInputStream();
              String _id = _in.read_string();
              throw new UnexpectedException(_id);
            } catch (RemarshalException remarshal) {
              // loop and send the request again
            } finally {
              _releaseReply(_in);
            }
          } catch (SystemException systemException) {
              throw Util.mapSystemException(systemException);
          }
      } else {
        org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("getLocalizations",hierarchyFinderClass != null ? hierarchyFinderClass : (hierarchyFinderClass = loadClass("com.ralnoro.solutions.odcs.client.services.HierarchyFinder")));
        if (_so == null) {
          continue;
        }

        try {
          // The hierarchy, the locale array and the context are copied together, with aliasing
          // between them kept.
          Object[] copies = Util.copyObjects(new Object[]{hierarchyId, localeIds, context}, this._orb());
          hierarchyId = (HierarchyID)copies[0];
          localeIds = (LocaleID[])copies[1];
          context = (SecurityContext)copies[2];
          Localization[] ret = ((com.ralnoro.solutions.odcs.client.services.HierarchyFinder)_so.servant).getLocalizations(hierarchyId, localeIds, context);return (Localization[])Util.copyObject(ret, this._orb());
        } catch (Throwable thrown) {
          Throwable ex = (Throwable)Util.copyObject(thrown, this._orb());
          throw Util.wrapException(ex);
        } finally {
          _servant_postinvoke(_so);
        }
      }
    }
    }

    /**
     * EJBObject accessor for the primary key, sent as the _get_primaryKey attribute operation.
     */
    public Object getPrimaryKey() throws RemoteException {
      while (true) {
      if (!Util.isLocal(this)) {
          Object ret = null;
          InputStream _in = null;
          try {
            try {
              _in = (InputStream) _invoke(_request("_get_primaryKey",true));
              // The key is declared as Object, which maps to an IDL any, so Util.readAny decodes
              // whatever type the server put into it.
              ret = Util.readAny(_in);return ret;
            } catch (ApplicationException appException) {
              _in = appException.getInputStream();
              String _id = _in.read_string();
              throw new UnexpectedException(_id);
            } catch (RemarshalException remarshal) {
              // loop and send the request again
            } finally {
              _releaseReply(_in);
            }
          } catch (SystemException systemException) {
              throw Util.mapSystemException(systemException);
          }
      } else {
        org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("_get_primaryKey",ejbObjectClass != null ? ejbObjectClass : (ejbObjectClass = loadClass("javax.ejb.EJBObject")));
        if (_so == null) {
          continue;
        }

        try {
          // The key is copied before return so the caller does not share the servant's key object.
          Object ret = ((EJBObject)_so.servant).getPrimaryKey();return Util.copyObject(ret, this._orb());
        } catch (Throwable thrown) {
          Throwable ex = (Throwable)Util.copyObject(thrown, this._orb());
          throw Util.wrapException(ex);
        } finally {
          _servant_postinvoke(_so);
        }
      }
    }
    }

    /**
     * Compares this bean reference with another EJBObject; the server does the comparison and only
     * its boolean comes back.
     */
    public boolean isIdentical(EJBObject other) throws RemoteException {
      while (true) {
      if (!Util.isLocal(this)) {
          boolean ret = false;
          InputStream _in = null;
          try {
            try {
              org.omg.CORBA.portable.OutputStream _out = _request("isIdentical",true);
              // other is a remote object, so it is written as an object reference with
              // Util.writeRemoteObject instead of as a value.
              Util.writeRemoteObject(_out,other);
              _in = (InputStream) _invoke(_out);
              ret = _in.read_boolean();return ret;
            } catch (ApplicationException appException) {
              _in = appException.getInputStream();
              String _id = _in.read_string();
              throw new UnexpectedException(_id);
            } catch (RemarshalException remarshal) {
              // loop and send the request again
            } finally {
              _releaseReply(_in);
            }
          } catch (SystemException systemException) {
              throw Util.mapSystemException(systemException);
          }
      } else {
        org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("isIdentical",ejbObjectClass != null ? ejbObjectClass : (ejbObjectClass = loadClass("javax.ejb.EJBObject")));
        if (_so == null) {
          continue;
        }

        try {
          // The single argument is copied on its own with copyObject; with one parameter there is
          // no sharing between arguments to keep.
          other = (EJBObject)Util.copyObject(other, this._orb());
          boolean ret = ((EJBObject)_so.servant).isIdentical(other);return ret;
        } catch (Throwable thrown) {
          Throwable ex = (Throwable)Util.copyObject(thrown, this._orb());
          throw Util.wrapException(ex);
        } finally {
          _servant_postinvoke(_so);
        }
      }
    }
    }

    /**
     * Removes the bean through the EJBObject remove operation; unlike the other methods, it has a
     * declared user exception to handle.
     */
    public void remove() throws RemoteException, RemoveException {
      while (true) {
      if (!Util.isLocal(this)) {
          org.omg.CORBA_2_3.portable.InputStream _in = null;
          try {
            try {
              // A void operation, so nothing is read from a successful reply and _in stays null
              // for the finally block.
              _invoke(_request("remove",true));return;
            } catch (ApplicationException appException) {
              _in = (org.omg.CORBA_2_3.portable.InputStream)appException.getInputStream();
              String _id = _in.read_string();
              // RemoveException is the only user exception remove declares; its repository ID is
              // matched exactly, and the exception object is then read as a value from the same
              // stream.
              if (_id.equals("IDL:javax/ejb/RemoveEx:1.0")) {
                  throw (RemoveException) _in.read_value(removeExceptionClass != null ? removeExceptionClass : (removeExceptionClass = loadClass("javax.ejb.RemoveException")));
              } else {
                  // Any other repository ID is not declared by remove and becomes an
                  // UnexpectedException carrying the ID.
                  throw new UnexpectedException(_id);
              }
            } catch (RemarshalException remarshal) {
              // loop and send the request again
            } finally {
              _releaseReply(_in);
            }
          } catch (SystemException systemException) {
              throw Util.mapSystemException(systemException);
          }
      } else {
        org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("remove",ejbObjectClass != null ? ejbObjectClass : (ejbObjectClass = loadClass("javax.ejb.EJBObject")));
        if (_so == null) {
          continue;
        }

        try {
            ((EJBObject)_so.servant).remove();return;
        } catch (Throwable thrown) {
          Throwable ex = (Throwable)Util.copyObject(thrown, this._orb());
          // A copied RemoveException is thrown unchanged because the method declares it; any other
          // throwable goes through wrapException.
          if (ex instanceof RemoveException) {
              throw (RemoveException)ex;
          } else {
              throw Util.wrapException(ex);
          }
        } finally {
          _servant_postinvoke(_so);
        }
      }
    }
    }

    /**
     * Returns the shared static array itself, not a copy, so a caller that modified it would
     * change the IDs every stub reports.
     */
    public String[] _ids() {
      return _type_ids;
    }

    /**
     * Only a cast: it does no conversion and passes null through unchanged; Java arrays always
     * implement Serializable, so the array arguments cast here never fail.
     */
    private Serializable toSerializable(Object obj) {
      return (Serializable)obj;
    }

    /**
     * Resolves a class by name with Class.forName, which uses this stub's class loader, and
     * rethrows a failure as a NoClassDefFoundError with the same message; that error is unchecked,
     * so the calling methods need not declare ClassNotFoundException.
     */
    static Class loadClass(String name) {
        try {
          return Class.forName(name);
        } catch (ClassNotFoundException e ) {
          throw new NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * Class caches that stay null until a method first needs them; being static, they are shared
     * by every stub instance, and a value set once is reused by all later calls.
     */
    static Class ejbHomeClass;
    static Class ejbObjectClass;

    /**
     * Read only on remove's user exception path, to read a RemoveException value from the reply.
     */
    static Class removeExceptionClass;

    /**
     * Caches for the value, array and interface types in the parameter and return lists; the array
     * caches hold JVM array classes, such as the one for MemberID[].
     */
    static Class handleClass;
    static Class hierarchyIdClass;
    static Class memberIdArrayClass;
    static Class locatorClass;
    static Class securityContextClass;
    /**
     * Used only by _servant_preinvoke for the service methods, not for marshaling any argument.
     */
    static Class hierarchyFinderClass;
    static Class hierarchyIdArrayClass;
    static Class hierarchyDtoArrayClass;
    /**
     * Shared by both findHierarchies overloads that take a names array.
     */
    static Class stringArrayClass;
    static Class dimensionIdClass;
    static Class memberIdClass;
    static Class childParentDtoArrayClass;
    static Class localeIdArrayClass;
    static Class localizationArrayClass;
}
