/*
 * Client-side RMI-IIOP proxy for the OperationalPlanningManager remote interface, which sends each
 * of four void operations either over IIOP or straight to a servant in the same ORB. Each method
 * loops until it finishes. When the target is remote, it writes the arguments into a request,
 * invokes it, and retries on RemarshalException. When the target is local, it gets the servant
 * through _servant_preinvoke, copies the object arguments, calls the servant, and releases it with
 * _servant_postinvoke. Failures on both paths reach the caller as RemoteException. The static
 * Class fields are a lazily filled cache shared by every method, which fills it through loadClass.
 */
package com.ralnoro.solutions.odcs.client.services;

import com.ralnoro.solutions.odcs.client.model.DimensionID;
import com.ralnoro.solutions.odcs.client.model.FactSetID;
import com.ralnoro.solutions.odcs.client.model.HierarchyID;
import com.ralnoro.solutions.odcs.client.model.VCubeID;
import com.ralnoro.solutions.odcs.client.query.Selector;
import com.ralnoro.svcs.authentication.client.SecurityContext;

import java.io.Serializable;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import java.sql.Timestamp;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import javax.rmi.CORBA.Stub;
import javax.rmi.CORBA.Util;

import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;
import org.omg.CORBA_2_3.portable.OutputStream;

public class _OperationalPlanningManager_Stub extends Stub implements com.ralnoro.solutions.odcs.client.services.OperationalPlanningManager {

  /**
   * Repository ID this stub reports to the ORB; _ids returns this array itself rather than a copy,
   * so every instance shares it.
   */
  private static final String[] _type_ids = { "RMI:com.ralnoro.solutions.odcs.client.services.OperationalPlanningManager:0000000000000000"};

  public String[] _ids()
  {
    return _type_ids;
  }

  /**
   * Lets an array be passed to write_value, which takes a Serializable; Java arrays implement
   * Serializable, so for Selector[] the cast cannot fail, and a null array passes through as null.
   */
  private Serializable cast_array(Object obj)
  {
    return (Serializable) obj;
  }

  public void consolidateFacts(com.ralnoro.solutions.odcs.client.model.VCubeID _arg0, com.ralnoro.solutions.odcs.client.model.VCubeID _arg1, com.ralnoro.solutions.odcs.client.model.FactSetID _arg2, java.util.Collection _arg3, com.ralnoro.solutions.odcs.client.query.Selector[] _arg4, com.ralnoro.svcs.authentication.client.SecurityContext _arg5) throws RemoteException
  {
    // The loop repeats only through continue: after a RemarshalException, or when no local servant
    // is available. Each pass re-checks Util.isLocal, so a retry may take the other path.
    while (true) {
    if (!Util.isLocal(this)) {
      InputStream in = null;
      try {
        org.omg.CORBA_2_3.portable.OutputStream out;
        org.omg.CORBA_2_3.portable.InputStream in2;
        try {
          // true asks for a reply, so _invoke waits for the server's answer; arguments must be
          // written in the order the receiving side reads them.
          out = (OutputStream) _request("consolidateFacts",true);
          // The second argument is the declared parameter type, not the runtime class; the ternary
          // loads and caches it on first use, so both VCubeID writes share one lookup.
          out.write_value(_arg0,vCubeIdClass != null ? vCubeIdClass : (vCubeIdClass = loadClass("com.ralnoro.solutions.odcs.client.model.VCubeID")));
          out.write_value(_arg1,vCubeIdClass != null ? vCubeIdClass : (vCubeIdClass = loadClass("com.ralnoro.solutions.odcs.client.model.VCubeID")));
          out.write_value(_arg2,factSetIdClass != null ? factSetIdClass : (factSetIdClass = loadClass("com.ralnoro.solutions.odcs.client.model.FactSetID")));
          // The cast is needed because write_value takes a Serializable; a Collection
          // implementation that is not Serializable throws ClassCastException here, before
          // anything is sent.
          out.write_value((Serializable)_arg3,collectionClass != null ? collectionClass : (collectionClass = loadClass("java.util.Collection")));
          // Class.forName accepts the JVM binary name for an array type, here a one-dimensional
          // Selector array.
          out.write_value(cast_array(_arg4),selectorArrayClass != null ? selectorArrayClass : (selectorArrayClass = loadClass("[Lcom.ralnoro.solutions.odcs.client.query.Selector;")));
          out.write_value(_arg5,securityContextClass != null ? securityContextClass : (securityContextClass = loadClass("com.ralnoro.svcs.authentication.client.SecurityContext")));
          _invoke(out);
          return;
        } catch(ApplicationException ex) {
          in = ex.getInputStream();
          // A user exception reply starts with its repository ID string; since consolidateFacts
          // declares only RemoteException, every such reply becomes an UnexpectedException
          // carrying that ID, which the SystemException catch below does not remap.
          in2 = (org.omg.CORBA_2_3.portable.InputStream) in;
          String ss = in2.read_string();
          throw new UnexpectedException(ss);
        } catch(RemarshalException re) {
          // retry the request
          continue;
        } finally {
          // in stays null unless the application-exception branch ran, so a reply stream is
          // released only when one was read; this also runs before the RemarshalException retry
          // continues.
          _releaseReply(in);
        }
      } catch (SystemException ex) {
        // CORBA system exceptions, such as transport failures, are turned into a RemoteException
        // for the caller.
        throw Util.mapSystemException(ex);
      }
    } else {
      // Asks for a servant in this process that implements the interface; a null result means none
      // can be used now, so the loop retries and re-checks isLocal.
      ServantObject so = _servant_preinvoke("consolidateFacts", operationalPlanningManagerClass != null ? operationalPlanningManagerClass : (operationalPlanningManagerClass = loadClass("com.ralnoro.solutions.odcs.client.services.OperationalPlanningManager")));
      if (so == null) {
        continue;
      }
      try {
          // Copying through the ORB keeps pass-by-value semantics, as on the remote path, so the
          // servant cannot change the caller's objects.
          Object[] args = Util.copyObjects(new Object[] {_arg0,_arg1,_arg2,_arg3,_arg4,_arg5 }, _orb());
          VCubeID source_11 = (VCubeID)args[0];
          VCubeID target_12 = (VCubeID)args[1];
          FactSetID factSetID_13 = (FactSetID)args[2];
          Collection factIDs_14 = (Collection)args[3];
          Selector[] path_15 = (Selector[])args[4];
          SecurityContext _context_16 = (SecurityContext)args[5];
          ((com.ralnoro.solutions.odcs.client.services.OperationalPlanningManager)so.servant)
            .consolidateFacts(source_11,target_12,factSetID_13,factIDs_14,path_15,_context_16);
          return;
      } catch (Throwable ex) {
        // The servant's exception is copied for the same reason, and Util.wrapException then turns
        // it into the exception thrown to the caller.
        throw Util.wrapException((Throwable) Util.copyObject(ex, _orb()));
      } finally {
        // Runs on both return and throw, pairing each non-null _servant_preinvoke; it is never
        // reached after a null result, because continue comes before the try.
        _servant_postinvoke(so);
      }
    }
    }
  }

  /**
   * Same remote and local paths as consolidateFacts, with five arguments.
   */
  public void distributeFacts(com.ralnoro.solutions.odcs.client.model.VCubeID _arg0, java.util.List _arg1, java.util.List _arg2, com.ralnoro.solutions.odcs.client.model.DimensionID _arg3, com.ralnoro.svcs.authentication.client.SecurityContext _arg4) throws RemoteException
  {
    while (true) {
    if (!Util.isLocal(this)) {
      InputStream in = null;
      try {
        org.omg.CORBA_2_3.portable.OutputStream out;
        org.omg.CORBA_2_3.portable.InputStream in2;
        try {
          out = (OutputStream) _request("distributeFacts",true);
          out.write_value(_arg0,vCubeIdClass != null ? vCubeIdClass : (vCubeIdClass = loadClass("com.ralnoro.solutions.odcs.client.model.VCubeID")));
          // Both List arguments share the cached listClass and must be Serializable
          // implementations, or the cast throws ClassCastException.
          out.write_value((Serializable)_arg1,listClass != null ? listClass : (listClass = loadClass("java.util.List")));
          out.write_value((Serializable)_arg2,listClass != null ? listClass : (listClass = loadClass("java.util.List")));
          out.write_value(_arg3,dimensionIdClass != null ? dimensionIdClass : (dimensionIdClass = loadClass("com.ralnoro.solutions.odcs.client.model.DimensionID")));
          out.write_value(_arg4,securityContextClass != null ? securityContextClass : (securityContextClass = loadClass("com.ralnoro.svcs.authentication.client.SecurityContext")));
          _invoke(out);
          return;
        } catch(ApplicationException ex) {
          in = ex.getInputStream();
          in2 = (org.omg.CORBA_2_3.portable.InputStream) in;
          // As in consolidateFacts, any application exception is reported only by its repository
          // ID, wrapped in UnexpectedException.
          String ss = in2.read_string();
          throw new UnexpectedException(ss);
        } catch(RemarshalException re) {
          // retry the request
          continue;
        } finally {
          _releaseReply(in);
        }
      } catch (SystemException ex) {
        throw Util.mapSystemException(ex);
      }
    } else {
      ServantObject so = _servant_preinvoke("distributeFacts", operationalPlanningManagerClass != null ? operationalPlanningManagerClass : (operationalPlanningManagerClass = loadClass("com.ralnoro.solutions.odcs.client.services.OperationalPlanningManager")));
      if (so == null) {
        continue;
      }
      try {
          Object[] args = Util.copyObjects(new Object[] {_arg0,_arg1,_arg2,_arg3,_arg4 }, _orb());
          VCubeID source_19 = (VCubeID)args[0];
          List sources_20 = (List)args[1];
          List targets_21 = (List)args[2];
          DimensionID dimensionID_22 = (DimensionID)args[3];
          SecurityContext _context_23 = (SecurityContext)args[4];
          ((com.ralnoro.solutions.odcs.client.services.OperationalPlanningManager)so.servant)
            .distributeFacts(source_19,sources_20,targets_21,dimensionID_22,_context_23);
          return;
      } catch (Throwable ex) {
        throw Util.wrapException((Throwable) Util.copyObject(ex, _orb()));
      } finally {
        _servant_postinvoke(so);
      }
    }
    }
  }

  /**
   * Same two paths, with a leading int that is handled apart from the object arguments.
   */
  public void loadDetailData(int _arg0, com.ralnoro.solutions.odcs.client.model.DimensionID _arg1, com.ralnoro.solutions.odcs.client.model.HierarchyID _arg2, java.sql.Timestamp _arg3, java.util.Collection _arg4, java.util.Map _arg5, com.ralnoro.svcs.authentication.client.SecurityContext _arg6) throws RemoteException
  {
    while (true) {
    if (!Util.isLocal(this)) {
      InputStream in = null;
      try {
        org.omg.CORBA_2_3.portable.OutputStream out;
        org.omg.CORBA_2_3.portable.InputStream in2;
        try {
          out = (OutputStream) _request("loadDetailData",true);
          // write_long writes a 32-bit CORBA long, matching the Java int; primitives need no class
          // argument.
          out.write_long(_arg0);
          out.write_value(_arg1,dimensionIdClass != null ? dimensionIdClass : (dimensionIdClass = loadClass("com.ralnoro.solutions.odcs.client.model.DimensionID")));
          out.write_value(_arg2,hierarchyIdClass != null ? hierarchyIdClass : (hierarchyIdClass = loadClass("com.ralnoro.solutions.odcs.client.model.HierarchyID")));
          out.write_value(_arg3,timestampClass != null ? timestampClass : (timestampClass = loadClass("java.sql.Timestamp")));
          out.write_value((Serializable)_arg4,collectionClass != null ? collectionClass : (collectionClass = loadClass("java.util.Collection")));
          out.write_value((Serializable)_arg5,mapClass != null ? mapClass : (mapClass = loadClass("java.util.Map")));
          out.write_value(_arg6,securityContextClass != null ? securityContextClass : (securityContextClass = loadClass("com.ralnoro.svcs.authentication.client.SecurityContext")));
          _invoke(out);
          return;
        } catch(ApplicationException ex) {
          in = ex.getInputStream();
          in2 = (org.omg.CORBA_2_3.portable.InputStream) in;
          String ss = in2.read_string();
          throw new UnexpectedException(ss);
        } catch(RemarshalException re) {
          // retry the request
          continue;
        } finally {
          _releaseReply(in);
        }
      } catch (SystemException ex) {
        throw Util.mapSystemException(ex);
      }
    } else {
      ServantObject so = _servant_preinvoke("loadDetailData", operationalPlanningManagerClass != null ? operationalPlanningManagerClass : (operationalPlanningManagerClass = loadClass("com.ralnoro.solutions.odcs.client.services.OperationalPlanningManager")));
      if (so == null) {
        continue;
      }
      try {
          // The int is not copied, so the indexes shift by one: args[0] holds _arg1, the
          // DimensionID, and args[5] holds _arg6, the SecurityContext, while _arg0 goes to the
          // servant unchanged.
          Object[] args = Util.copyObjects(new Object[] {_arg1,_arg2,_arg3,_arg4,_arg5,_arg6 }, _orb());
          DimensionID dimensionID_28 = (DimensionID)args[0];
          HierarchyID hierarchyID_29 = (HierarchyID)args[1];
          Timestamp version_30 = (Timestamp)args[2];
          Collection lightPathElementIDs_31 = (Collection)args[3];
          Map levels_32 = (Map)args[4];
          SecurityContext _context_33 = (SecurityContext)args[5];
          ((com.ralnoro.solutions.odcs.client.services.OperationalPlanningManager)so.servant)
            .loadDetailData(_arg0,dimensionID_28,hierarchyID_29,version_30,lightPathElementIDs_31,levels_32,_context_33);
          return;
      } catch (Throwable ex) {
        throw Util.wrapException((Throwable) Util.copyObject(ex, _orb()));
      } finally {
        _servant_postinvoke(so);
      }
    }
    }
  }

  /**
   * Same two paths; the two ints sit at positions one and three, between the object arguments.
   */
  public void storeDetailData(int _arg0, java.util.Map _arg1, int _arg2, com.ralnoro.svcs.authentication.client.SecurityContext _arg3) throws RemoteException
  {
    while (true) {
    if (!Util.isLocal(this)) {
      InputStream in = null;
      try {
        org.omg.CORBA_2_3.portable.OutputStream out;
        org.omg.CORBA_2_3.portable.InputStream in2;
        try {
          out = (OutputStream) _request("storeDetailData",true);
          out.write_long(_arg0);
          out.write_value((Serializable)_arg1,mapClass != null ? mapClass : (mapClass = loadClass("java.util.Map")));
          // Both ints are written with write_long in their parameter positions, keeping the stream
          // order equal to the signature.
          out.write_long(_arg2);
          out.write_value(_arg3,securityContextClass != null ? securityContextClass : (securityContextClass = loadClass("com.ralnoro.svcs.authentication.client.SecurityContext")));
          _invoke(out);
          return;
        } catch(ApplicationException ex) {
          in = ex.getInputStream();
          in2 = (org.omg.CORBA_2_3.portable.InputStream) in;
          String ss = in2.read_string();
          throw new UnexpectedException(ss);
        } catch(RemarshalException re) {
          // retry the request
          continue;
        } finally {
          _releaseReply(in);
        }
      } catch (SystemException ex) {
        throw Util.mapSystemException(ex);
      }
    } else {
      ServantObject so = _servant_preinvoke("storeDetailData", operationalPlanningManagerClass != null ? operationalPlanningManagerClass : (operationalPlanningManagerClass = loadClass("com.ralnoro.solutions.odcs.client.services.OperationalPlanningManager")));
      if (so == null) {
        continue;
      }
      try {
          // Only the two object arguments are copied: args[0] is the Map and args[1] the
          // SecurityContext. The ints _arg0 and _arg2 are passed unchanged in their original
          // positions.
          Object[] args = Util.copyObjects(new Object[] {_arg1,_arg3 }, _orb());
          Map filters_37 = (Map)args[0];
          SecurityContext _context_38 = (SecurityContext)args[1];
          ((com.ralnoro.solutions.odcs.client.services.OperationalPlanningManager)so.servant)
            .storeDetailData(_arg0,filters_37,_arg2,_context_38);
          return;
      } catch (Throwable ex) {
        throw Util.wrapException((Throwable) Util.copyObject(ex, _orb()));
      } finally {
        _servant_postinvoke(so);
      }
    }
    }
  }

  /**
   * Class cache shared by all stubs and filled lazily by the ternaries in each method; a field is
   * loaded only while it is still null, then reused.
   */
  static Class dimensionIdClass;
  static Class hierarchyIdClass;
  static Class timestampClass;
  static Class collectionClass;
  static Class mapClass;
  static Class securityContextClass;
  static Class operationalPlanningManagerClass;
  static Class vCubeIdClass;
  static Class factSetIdClass;
  static Class selectorArrayClass;
  static Class listClass;

  /**
   * Resolves a name with Class.forName through this class's loader. ClassNotFoundException becomes
   * NoClassDefFoundError, an Error, so callers need not declare it and a missing class fails the
   * call instead of caching null.
   */
  static Class loadClass(String clazz)
  {
    try {
      return Class.forName(clazz);
    } catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
}
