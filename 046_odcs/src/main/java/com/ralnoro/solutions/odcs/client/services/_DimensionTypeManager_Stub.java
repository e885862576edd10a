/*
 * Client-side RMI-IIOP proxy for the DimensionTypeManager remote interface: each of its seven
 * methods forwards a call either over IIOP or straight to a servant living in the same ORB. On the
 * remote path a method opens a request named after the operation, writes each argument as a CORBA
 * value in parameter order, invokes it, reads the typed result if there is one, and maps CORBA
 * failures to RMI exceptions; a RemarshalException makes the method call itself again. On the
 * local path it obtains the servant with _servant_preinvoke, copies the arguments through the ORB,
 * calls the servant, copies the result or thrown exception back, and releases the servant in a
 * finally block. The static Class fields form a lazy cache shared by all methods and filled
 * through classForName on first use.
 */
package com.ralnoro.solutions.odcs.client.services;

import com.ralnoro.solutions.odcs.client.CreateOptions;
import com.ralnoro.solutions.odcs.client.DeleteOptions;
import com.ralnoro.solutions.odcs.client.UpdateOptions;
import com.ralnoro.solutions.odcs.client.etl.ETLDimensionType;
import com.ralnoro.solutions.odcs.client.etl.ETLOptions;
import com.ralnoro.solutions.odcs.client.model.DimensionDTO;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeDTO;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeID;
import com.ralnoro.solutions.odcs.client.model.HierarchyDTO;
import com.ralnoro.solutions.odcs.client.model.Localization;
import com.ralnoro.solutions.odcs.client.model.MemberDTO;
import com.ralnoro.solutions.odcs.client.model.MemberPropertyValueDTO;
import com.ralnoro.svcs.authentication.client.SecurityContext;

import java.io.Serializable;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;

import javax.rmi.CORBA.Stub;
import javax.rmi.CORBA.Util;

import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;
import org.omg.CORBA_2_3.portable.InputStream;
import org.omg.CORBA_2_3.portable.OutputStream;

/**
 * Extends javax.rmi.CORBA.Stub, so the ORB delegate the stub is bound to supplies _request,
 * _invoke, _releaseReply, _orb and the servant pre- and post-invoke hooks used throughout.
 */
public class _DimensionTypeManager_Stub extends Stub
    implements DimensionTypeManager
{
    /**
     * Sole repository id handed out by _ids, naming the remote interface this stub speaks for in
     * RMI: id form.
     */
    private static final String _type_ids[] = {
        "RMI:com.ralnoro.solutions.odcs.client.services.DimensionTypeManager:0000000000000000"
    };

    /**
     * The ORB uses these ids to tell which interface the object reference supports; the same
     * shared array is returned each time.
     */
    @Override
    public String[] _ids()
    {
        return _type_ids;
    }

    /**
     * Only narrows the static type: write_value takes a Serializable, and every Java array
     * implements Serializable, so the cast cannot fail for the array arguments passed here, and a
     * null argument stays null.
     */
    private Serializable castToSerializable(Object obj) {
        return (Serializable)obj;
    }

    /**
     * Resolves a class by name for the cache fields below; a missing class is rethrown as
     * NoClassDefFoundError, an Error, so no method must declare ClassNotFoundException, and none
     * of the catch blocks around the lookups traps it.
     */
    static Class classForName(String pClassName) {
        try {
            return Class.forName(pClassName);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * Class objects for the argument and return types, each filled by the ternary at its first use
     * and reused afterwards; "[I" names int[] and "[L...;" names an array of that class, so
     * intArrayClass serves both int[] parameters of defineDimensionType.
     */
    static Class etlDimensionTypeArrayClass;
    static Class etlOptionsClass;
    static Class securityContextClass;
    static Class dimensionTypeManagerClass;
    static Class dimensionTypeDTOArrayClass;
    static Class createOptionsClass;
    static Class dimensionTypeDTOClass;
    static Class dimensionDTOClass;
    static Class memberDTOArrayClass;
    static Class memberPropertyValueDTOArrayArrayClass;
    static Class hierarchyDTOClass;
    static Class intArrayClass;
    static Class dimensionTypeIDClass;
    static Class updateOptionsClass;
    static Class deleteOptionsClass;
    static Class localizationArrayClass;

    /**
     * Sends three arguments and gets back an array of DimensionTypeDTO; the same
     * dimensionTypeDTOArrayClass entry describes both the argument and the result.
     */
    @Override
    public DimensionTypeDTO[] createDimensionType(DimensionTypeDTO[] dimType, CreateOptions options, SecurityContext context)
        throws RemoteException
    {
      // Util.isLocal asks the stub's delegate whether the target object lives in this ORB; if not,
      // the call is marshalled over the connection.
      if(!Util.isLocal(this)) {
        //remote invocation
        OutputStream out = null;
        InputStream in   = null;
        try{
          // The second argument true asks for a reply, so _invoke below waits for the server's
          // answer.
          out = (org.omg.CORBA_2_3.portable.OutputStream)_request("createDimensionType",true);
          // Arguments are written in parameter order as values of the declared class; that order
          // and those classes make up the operation's encoding, so reordering these writes changes
          // what the receiving side reads.
          out.write_value(castToSerializable(dimType), (dimensionTypeDTOArrayClass != null ? dimensionTypeDTOArrayClass : (dimensionTypeDTOArrayClass = classForName("[Lcom.ralnoro.solutions.odcs.client.model.DimensionTypeDTO;"))));
          out.write_value(options, (createOptionsClass != null ? createOptionsClass : (createOptionsClass = classForName("com.ralnoro.solutions.odcs.client.CreateOptions"))));
          out.write_value(context, (securityContextClass != null ? securityContextClass : (securityContextClass = classForName("com.ralnoro.svcs.authentication.client.SecurityContext"))));
          in = (org.omg.CORBA_2_3.portable.InputStream)_invoke(out);
          // The reply body holds one value of the declared return class; read_value with that
          // class unmarshals it, and a null result comes back as null.
          DimensionTypeDTO[] _st_ret = (DimensionTypeDTO[])in.read_value((dimensionTypeDTOArrayClass != null ? dimensionTypeDTOArrayClass : (dimensionTypeDTOArrayClass = classForName("[Lcom.ralnoro.solutions.odcs.client.model.DimensionTypeDTO;"))));
          return _st_ret;
        } catch(ApplicationException _ax) {
          // An ApplicationException means the server raised a checked exception, and its stream
          // begins with that exception's repository id.
          try {
            in = (org.omg.CORBA_2_3.portable.InputStream) _ax.getInputStream();
            String _ust_id = in.read_string();
            // The interface declares no checked exception other than RemoteException, so whatever
            // id arrives is reported as an UnexpectedException carrying it.
            throw new UnexpectedException(_ust_id);
          } catch(SystemException _sx) {
            throw Util.mapSystemException(_sx);
          }
        } catch(RemarshalException _rx) {
          // RemarshalException asks the stub to send the request again, for example after a
          // location forward; the retry is a recursive call that re-runs the isLocal test, so each
          // repeated remarshal adds a stack frame.
          return createDimensionType(dimType, options, context);
        } catch(SystemException _sx) {
          // Util.mapSystemException turns the CORBA system exception into the RMI exception the
          // client expects, such as a RemoteException subclass.
          throw Util.mapSystemException(_sx);
        } finally {
          // Runs on success and failure alike, handing the reply stream back to the ORB; in is
          // still null if _invoke failed before any reply was read.
          _releaseReply(in);
        }
      } else {
        // Asks the ORB for the colocated servant for this operation, checked against the
        // DimensionTypeManager interface; a null result means the servant cannot be used
        // in-process right now.
        ServantObject _so = _servant_preinvoke("createDimensionType", (dimensionTypeManagerClass != null ? dimensionTypeManagerClass : (dimensionTypeManagerClass = classForName("com.ralnoro.solutions.odcs.client.services.DimensionTypeManager"))));
        // The retry re-enters the whole method, so the isLocal test runs again and may choose the
        // remote path.
        if (_so == null) {
            return createDimensionType(dimType, options, context);
        }
        try {
          Object _arguments[] = new Object[3];
          _arguments[0] = dimType;
          _arguments[1] = options;
          _arguments[2] = context;
          // Copying through the ORB keeps RMI pass-by-value semantics: the servant works on copies
          // and cannot change the caller's arrays or DTOs, and objects shared between arguments
          // stay shared in the copies.
          _arguments = (Object[])Util.copyObjects(_arguments, _orb());
          DimensionTypeDTO[] _ret = ((DimensionTypeManager)_so.servant).createDimensionType((DimensionTypeDTO[])_arguments[0], (CreateOptions)_arguments[1], (SecurityContext)_arguments[2]);
          // The result is copied as well, so the caller never holds the servant's own object.
          _ret = (DimensionTypeDTO[])Util.copyObject(_ret, _orb());
          return _ret;
        } catch (Throwable ex) {
          // A throwable from the servant is copied for the same reason, and Util.wrapException
          // then gives the client-side form of it that the throw raises.
          Throwable ex2 = (Throwable)Util.copyObject(ex, _orb());
          throw Util.wrapException(ex2);
        } finally {
          // Pairs with the successful _servant_preinvoke; it runs only when _so is not null,
          // because the null case returns before the try.
          _servant_postinvoke(_so);
        }
      }
    }

    /**
     * Same two paths as createDimensionType, with four arguments (target id, alias DTO, options,
     * context) and a single DimensionTypeDTO back.
     */
    @Override
    public DimensionTypeDTO createDimensionTypeAlias(DimensionTypeID targetDimTypeId, DimensionTypeDTO aliasDimType, CreateOptions options, SecurityContext context)
        throws RemoteException
    {
      if(!Util.isLocal(this)) {
        //remote invocation
        OutputStream out = null;
        InputStream in   = null;
        try{
          out = (org.omg.CORBA_2_3.portable.OutputStream)_request("createDimensionTypeAlias",true);
          // Non-array values go to write_value directly; only the array arguments in this stub
          // pass through castToSerializable.
          out.write_value(targetDimTypeId, (dimensionTypeIDClass != null ? dimensionTypeIDClass : (dimensionTypeIDClass = classForName("com.ralnoro.solutions.odcs.client.model.DimensionTypeID"))));
          out.write_value(aliasDimType, (dimensionTypeDTOClass != null ? dimensionTypeDTOClass : (dimensionTypeDTOClass = classForName("com.ralnoro.solutions.odcs.client.model.DimensionTypeDTO"))));
          out.write_value(options, (createOptionsClass != null ? createOptionsClass : (createOptionsClass = classForName("com.ralnoro.solutions.odcs.client.CreateOptions"))));
          out.write_value(context, (securityContextClass != null ? securityContextClass : (securityContextClass = classForName("com.ralnoro.svcs.authentication.client.SecurityContext"))));
          in = (org.omg.CORBA_2_3.portable.InputStream)_invoke(out);
          DimensionTypeDTO _st_ret = (DimensionTypeDTO)in.read_value((dimensionTypeDTOClass != null ? dimensionTypeDTOClass : (dimensionTypeDTOClass = classForName("com.ralnoro.solutions.odcs.client.model.DimensionTypeDTO"))));
          return _st_ret;
        } catch(ApplicationException _ax) {
          try {
            in = (org.omg.CORBA_2_3.portable.InputStream) _ax.getInputStream();
            String _ust_id = in.read_string();
            throw new UnexpectedException(_ust_id);
          } catch(SystemException _sx) {
            throw Util.mapSystemException(_sx);
          }
        } catch(RemarshalException _rx) {
          // Retried with the same four arguments, in the same order as the original call.
          return createDimensionTypeAlias(targetDimTypeId, aliasDimType, options, context);
        } catch(SystemException _sx) {
          throw Util.mapSystemException(_sx);
        } finally {
          _releaseReply(in);
        }
      } else {
        ServantObject _so = _servant_preinvoke("createDimensionTypeAlias", (dimensionTypeManagerClass != null ? dimensionTypeManagerClass : (dimensionTypeManagerClass = classForName("com.ralnoro.solutions.odcs.client.services.DimensionTypeManager"))));
        if (_so == null) {
            return createDimensionTypeAlias(targetDimTypeId, aliasDimType, options, context);
        }
        try {
          Object _arguments[] = new Object[4];
          _arguments[0] = targetDimTypeId;
          _arguments[1] = aliasDimType;
          _arguments[2] = options;
          _arguments[3] = context;
          // All four arguments are copied in one copyObjects call so that aliasing between them
          // survives the copy.
          _arguments = (Object[])Util.copyObjects(_arguments, _orb());
          DimensionTypeDTO _ret = ((DimensionTypeManager)_so.servant).createDimensionTypeAlias((DimensionTypeID)_arguments[0], (DimensionTypeDTO)_arguments[1], (CreateOptions)_arguments[2], (SecurityContext)_arguments[3]);
          _ret = (DimensionTypeDTO)Util.copyObject(_ret, _orb());
          return _ret;
        } catch (Throwable ex) {
          Throwable ex2 = (Throwable)Util.copyObject(ex, _orb());
          throw Util.wrapException(ex2);
        } finally {
          _servant_postinvoke(_so);
        }
      }
    }

    /**
     * Sends nine arguments and returns nothing, so the remote path never reads the reply body and
     * in stays null unless an ApplicationException supplies a stream.
     */
    @Override
    public void defineDimensionType(DimensionTypeDTO dimType, DimensionDTO dimension, MemberDTO[] members, MemberPropertyValueDTO[][] memberPropertyValues, HierarchyDTO hierarchy, int[] parentIndices, int[] dimensionIndices, CreateOptions options, SecurityContext context)
        throws RemoteException
    {
      if(!Util.isLocal(this)) {
        //remote invocation
        OutputStream out = null;
        // Declared with the base portable InputStream type, since it is only assigned from the
        // exception's stream and never read on success.
        org.omg.CORBA.portable.InputStream in   = null;
        try{
          out = (org.omg.CORBA_2_3.portable.OutputStream)_request("defineDimensionType",true);
          out.write_value(dimType, (dimensionTypeDTOClass != null ? dimensionTypeDTOClass : (dimensionTypeDTOClass = classForName("com.ralnoro.solutions.odcs.client.model.DimensionTypeDTO"))));
          out.write_value(dimension, (dimensionDTOClass != null ? dimensionDTOClass : (dimensionDTOClass = classForName("com.ralnoro.solutions.odcs.client.model.DimensionDTO"))));
          out.write_value(castToSerializable(members), (memberDTOArrayClass != null ? memberDTOArrayClass : (memberDTOArrayClass = classForName("[Lcom.ralnoro.solutions.odcs.client.model.MemberDTO;"))));
          // The two-dimensional array is written as one value of its own class, "[[L...;", and not
          // row by row.
          out.write_value(castToSerializable(memberPropertyValues), (memberPropertyValueDTOArrayArrayClass != null ? memberPropertyValueDTOArrayArrayClass : (memberPropertyValueDTOArrayArrayClass = classForName("[[Lcom.ralnoro.solutions.odcs.client.model.MemberPropertyValueDTO;"))));
          out.write_value(hierarchy, (hierarchyDTOClass != null ? hierarchyDTOClass : (hierarchyDTOClass = classForName("com.ralnoro.solutions.odcs.client.model.HierarchyDTO"))));
          out.write_value(castToSerializable(parentIndices), (intArrayClass != null ? intArrayClass : (intArrayClass = classForName("[I"))));
          // Both index arrays use the one intArrayClass entry; they are written as separate
          // values, parentIndices first.
          out.write_value(castToSerializable(dimensionIndices), (intArrayClass != null ? intArrayClass : (intArrayClass = classForName("[I"))));
          out.write_value(options, (createOptionsClass != null ? createOptionsClass : (createOptionsClass = classForName("com.ralnoro.solutions.odcs.client.CreateOptions"))));
          out.write_value(context, (securityContextClass != null ? securityContextClass : (securityContextClass = classForName("com.ralnoro.svcs.authentication.client.SecurityContext"))));
          // The reply is not inspected; completing _invoke without an exception is the only
          // success signal.
          _invoke(out);
        } catch(ApplicationException _ax) {
          try {
            in = (org.omg.CORBA_2_3.portable.InputStream) _ax.getInputStream();
            String _ust_id = in.read_string();
            throw new UnexpectedException(_ust_id);
          } catch(SystemException _sx) {
            throw Util.mapSystemException(_sx);
          }
        } catch(RemarshalException _rx) {
          // The retry returns nothing, so control passes through the finally block and the method
          // ends.
          defineDimensionType(dimType, dimension, members, memberPropertyValues, hierarchy, parentIndices, dimensionIndices, options, context);
        } catch(SystemException _sx) {
          throw Util.mapSystemException(_sx);
        } finally {
          _releaseReply(in);
        }
      } else {
        ServantObject _so = _servant_preinvoke("defineDimensionType", (dimensionTypeManagerClass != null ? dimensionTypeManagerClass : (dimensionTypeManagerClass = classForName("com.ralnoro.solutions.odcs.client.services.DimensionTypeManager"))));
        if (_so == null) {
            // Without a servant the method re-enters itself, and the else block keeps the servant
            // call from also running.
            defineDimensionType(dimType, dimension, members, memberPropertyValues, hierarchy, parentIndices, dimensionIndices, options, context);
        } else {
        try {
          Object _arguments[] = new Object[9];
          _arguments[0] = dimType;
          _arguments[1] = dimension;
          _arguments[2] = members;
          _arguments[3] = memberPropertyValues;
          _arguments[4] = hierarchy;
          _arguments[5] = parentIndices;
          _arguments[6] = dimensionIndices;
          _arguments[7] = options;
          _arguments[8] = context;
          // The copy covers every argument, including the nested member property arrays and both
          // index arrays.
          _arguments = (Object[])Util.copyObjects(_arguments, _orb());
          ((DimensionTypeManager)_so.servant).defineDimensionType((DimensionTypeDTO)_arguments[0], (DimensionDTO)_arguments[1], (MemberDTO[])_arguments[2], (MemberPropertyValueDTO[][])_arguments[3], (HierarchyDTO)_arguments[4], (int[])_arguments[5], (int[])_arguments[6], (CreateOptions)_arguments[7], (SecurityContext)_arguments[8]);
        } catch (Throwable ex) {
          Throwable ex2 = (Throwable)Util.copyObject(ex, _orb());
          throw Util.wrapException(ex2);
        } finally {
          _servant_postinvoke(_so);
        }
      }
    }
  }

    /**
     * Void operation shaped like defineDimensionType: the id, DeleteOptions and context are sent,
     * and only success or an exception comes back.
     */
    @Override
    public void deleteDimensionType(DimensionTypeID id, DeleteOptions options, SecurityContext context)
        throws RemoteException
    {
      if(!Util.isLocal(this)) {
        //remote invocation
        OutputStream out = null;
        org.omg.CORBA.portable.InputStream in   = null;
        try{
          out = (org.omg.CORBA_2_3.portable.OutputStream)_request("deleteDimensionType",true);
          out.write_value(id, (dimensionTypeIDClass != null ? dimensionTypeIDClass : (dimensionTypeIDClass = classForName("com.ralnoro.solutions.odcs.client.model.DimensionTypeID"))));
          out.write_value(options, (deleteOptionsClass != null ? deleteOptionsClass : (deleteOptionsClass = classForName("com.ralnoro.solutions.odcs.client.DeleteOptions"))));
          out.write_value(context, (securityContextClass != null ? securityContextClass : (securityContextClass = classForName("com.ralnoro.svcs.authentication.client.SecurityContext"))));
          // Success is signalled only by _invoke returning without an exception.
          _invoke(out);
        } catch(ApplicationException _ax) {
          try {
            in = (org.omg.CORBA_2_3.portable.InputStream) _ax.getInputStream();
            String _ust_id = in.read_string();
            throw new UnexpectedException(_ust_id);
          } catch(SystemException _sx) {
            throw Util.mapSystemException(_sx);
          }
        } catch(RemarshalException _rx) {
          // The remarshal retry resends the same id, options and context.
          deleteDimensionType(id, options, context);
        } catch(SystemException _sx) {
          throw Util.mapSystemException(_sx);
        } finally {
          _releaseReply(in);
        }
      } else {
        ServantObject _so = _servant_preinvoke("deleteDimensionType", (dimensionTypeManagerClass != null ? dimensionTypeManagerClass : (dimensionTypeManagerClass = classForName("com.ralnoro.solutions.odcs.client.services.DimensionTypeManager"))));
        if (_so == null) {
            // No servant available, so the method calls itself, which re-checks isLocal before
            // either path runs.
            deleteDimensionType(id, options, context);
        } else {
        try {
          Object _arguments[] = new Object[3];
          _arguments[0] = id;
          _arguments[1] = options;
          _arguments[2] = context;
          // The id and options are copied before the servant sees them, as in the other local
          // paths.
          _arguments = (Object[])Util.copyObjects(_arguments, _orb());
          ((DimensionTypeManager)_so.servant).deleteDimensionType((DimensionTypeID)_arguments[0], (DeleteOptions)_arguments[1], (SecurityContext)_arguments[2]);
        } catch (Throwable ex) {
          Throwable ex2 = (Throwable)Util.copyObject(ex, _orb());
          throw Util.wrapException(ex2);
        } finally {
          _servant_postinvoke(_so);
        }
      }
    }
  }

    /**
     * Array in, array out, like createDimensionType: the etlDimensionTypeArrayClass entry
     * describes both the ETLDimensionType argument and the result.
     */
    @Override
    public ETLDimensionType[] etlDimensionTypes(ETLDimensionType[] dimensionType, ETLOptions options, SecurityContext context)
        throws RemoteException
    {
      if(!Util.isLocal(this)) {
        //remote invocation
        OutputStream out = null;
        InputStream in   = null;
        try{
          out = (org.omg.CORBA_2_3.portable.OutputStream)_request("etlDimensionTypes",true);
          out.write_value(castToSerializable(dimensionType), (etlDimensionTypeArrayClass != null ? etlDimensionTypeArrayClass : (etlDimensionTypeArrayClass = classForName("[Lcom.ralnoro.solutions.odcs.client.etl.ETLDimensionType;"))));
          out.write_value(options, (etlOptionsClass != null ? etlOptionsClass : (etlOptionsClass = classForName("com.ralnoro.solutions.odcs.client.etl.ETLOptions"))));
          out.write_value(context, (securityContextClass != null ? securityContextClass : (securityContextClass = classForName("com.ralnoro.svcs.authentication.client.SecurityContext"))));
          in = (org.omg.CORBA_2_3.portable.InputStream)_invoke(out);
          // The result is cast back to ETLDimensionType[] after read_value unmarshals it with the
          // array class.
          ETLDimensionType[] _st_ret = (ETLDimensionType[])in.read_value((etlDimensionTypeArrayClass != null ? etlDimensionTypeArrayClass : (etlDimensionTypeArrayClass = classForName("[Lcom.ralnoro.solutions.odcs.client.etl.ETLDimensionType;"))));
          return _st_ret;
        } catch(ApplicationException _ax) {
          try {
            in = (org.omg.CORBA_2_3.portable.InputStream) _ax.getInputStream();
            String _ust_id = in.read_string();
            throw new UnexpectedException(_ust_id);
          } catch(SystemException _sx) {
            throw Util.mapSystemException(_sx);
          }
        } catch(RemarshalException _rx) {
          // Retried with the original, not copied, arguments.
          return etlDimensionTypes(dimensionType, options, context);
        } catch(SystemException _sx) {
          throw Util.mapSystemException(_sx);
        } finally {
          _releaseReply(in);
        }
      } else {
        ServantObject _so = _servant_preinvoke("etlDimensionTypes", (dimensionTypeManagerClass != null ? dimensionTypeManagerClass : (dimensionTypeManagerClass = classForName("com.ralnoro.solutions.odcs.client.services.DimensionTypeManager"))));
        if (_so == null) {
            return etlDimensionTypes(dimensionType, options, context);
        }
        try {
          Object _arguments[] = new Object[3];
          _arguments[0] = dimensionType;
          _arguments[1] = options;
          _arguments[2] = context;
          // Copies the argument array and the options before the servant call, so its changes stay
          // on the server side.
          _arguments = (Object[])Util.copyObjects(_arguments, _orb());
          ETLDimensionType[] _ret = ((DimensionTypeManager)_so.servant).etlDimensionTypes((ETLDimensionType[])_arguments[0], (ETLOptions)_arguments[1], (SecurityContext)_arguments[2]);
          // The returned array is copied again before it reaches the caller.
          _ret = (ETLDimensionType[])Util.copyObject(_ret, _orb());
          return _ret;
        } catch (Throwable ex) {
          Throwable ex2 = (Throwable)Util.copyObject(ex, _orb());
          throw Util.wrapException(ex2);
        } finally {
          _servant_postinvoke(_so);
        }
      }
    }

    /**
     * Overloaded with the method below; IIOP operation names must be unique, so the request name
     * is the Java name plus the mangled parameter types, and the remote request and
     * _servant_preinvoke both use that same string.
     */
    @Override
    public DimensionTypeDTO updateDimensionType(DimensionTypeDTO dimType, UpdateOptions options, SecurityContext context)
        throws RemoteException
    {
      if(!Util.isLocal(this)) {
        //remote invocation
        OutputStream out = null;
        InputStream in   = null;
        try{
          // Each parameter type appears in the mangled name as its fully qualified class name,
          // with dots turned into underscores.
          out = (org.omg.CORBA_2_3.portable.OutputStream)_request("updateDimensionType__com_ralnoro_solutions_odcs_client_model_DimensionTypeDTO__com_ralnoro_solutions_odcs_client_UpdateOptions__com_ralnoro_svcs_authentication_client_SecurityContext",true);
          out.write_value(dimType, (dimensionTypeDTOClass != null ? dimensionTypeDTOClass : (dimensionTypeDTOClass = classForName("com.ralnoro.solutions.odcs.client.model.DimensionTypeDTO"))));
          out.write_value(options, (updateOptionsClass != null ? updateOptionsClass : (updateOptionsClass = classForName("com.ralnoro.solutions.odcs.client.UpdateOptions"))));
          out.write_value(context, (securityContextClass != null ? securityContextClass : (securityContextClass = classForName("com.ralnoro.svcs.authentication.client.SecurityContext"))));
          in = (org.omg.CORBA_2_3.portable.InputStream)_invoke(out);
          DimensionTypeDTO _st_ret = (DimensionTypeDTO)in.read_value((dimensionTypeDTOClass != null ? dimensionTypeDTOClass : (dimensionTypeDTOClass = classForName("com.ralnoro.solutions.odcs.client.model.DimensionTypeDTO"))));
          return _st_ret;
        } catch(ApplicationException _ax) {
          try {
            in = (org.omg.CORBA_2_3.portable.InputStream) _ax.getInputStream();
            String _ust_id = in.read_string();
            throw new UnexpectedException(_ust_id);
          } catch(SystemException _sx) {
            throw Util.mapSystemException(_sx);
          }
        } catch(RemarshalException _rx) {
          // The retry resolves to this overload because the argument types match it.
          return updateDimensionType(dimType, options, context);
        } catch(SystemException _sx) {
          throw Util.mapSystemException(_sx);
        } finally {
          _releaseReply(in);
        }
      } else {
        // The mangled name here must stay identical to the one in _request above, or the two paths
        // would name different operations.
        ServantObject _so = _servant_preinvoke("updateDimensionType__com_ralnoro_solutions_odcs_client_model_DimensionTypeDTO__com_ralnoro_solutions_odcs_client_UpdateOptions__com_ralnoro_svcs_authentication_client_SecurityContext", (dimensionTypeManagerClass != null ? dimensionTypeManagerClass : (dimensionTypeManagerClass = classForName("com.ralnoro.solutions.odcs.client.services.DimensionTypeManager"))));
        if (_so == null) {
            return updateDimensionType(dimType, options, context);
        }
        try {
          Object _arguments[] = new Object[3];
          _arguments[0] = dimType;
          _arguments[1] = options;
          _arguments[2] = context;
          // Copies the DTO, options and context before the servant call.
          _arguments = (Object[])Util.copyObjects(_arguments, _orb());
          DimensionTypeDTO _ret = ((DimensionTypeManager)_so.servant).updateDimensionType((DimensionTypeDTO)_arguments[0], (UpdateOptions)_arguments[1], (SecurityContext)_arguments[2]);
          _ret = (DimensionTypeDTO)Util.copyObject(_ret, _orb());
          return _ret;
        } catch (Throwable ex) {
          Throwable ex2 = (Throwable)Util.copyObject(ex, _orb());
          throw Util.wrapException(ex2);
        } finally {
          _servant_postinvoke(_so);
        }
      }
    }

    /**
     * Second overload, taking an id and a Localization array; its mangled name spells the array as
     * an RMI boxed sequence of Localization, and as a void operation nothing is read from the
     * reply.
     */
    @Override
    public void updateDimensionType(DimensionTypeID id, Localization[] locals, UpdateOptions options, SecurityContext context)
        throws RemoteException
    {
      if(!Util.isLocal(this)) {
        //remote invocation
        OutputStream out = null;
        org.omg.CORBA.portable.InputStream in   = null;
        try{
          // The "seq1" part of the name marks the one-dimensional array parameter in the mangled
          // form.
          out = (org.omg.CORBA_2_3.portable.OutputStream)_request("updateDimensionType__com_ralnoro_solutions_odcs_client_model_DimensionTypeID__org_omg_boxedRMI_com_ralnoro_solutions_odcs_client_model_seq1_Localization__com_ralnoro_solutions_odcs_client_UpdateOptions__com_ralnoro_svcs_authentication_client_SecurityContext",true);
          out.write_value(id, (dimensionTypeIDClass != null ? dimensionTypeIDClass : (dimensionTypeIDClass = classForName("com.ralnoro.solutions.odcs.client.model.DimensionTypeID"))));
          // The Localization array goes through castToSerializable like the other array arguments.
          out.write_value(castToSerializable(locals), (localizationArrayClass != null ? localizationArrayClass : (localizationArrayClass = classForName("[Lcom.ralnoro.solutions.odcs.client.model.Localization;"))));
          out.write_value(options, (updateOptionsClass != null ? updateOptionsClass : (updateOptionsClass = classForName("com.ralnoro.solutions.odcs.client.UpdateOptions"))));
          out.write_value(context, (securityContextClass != null ? securityContextClass : (securityContextClass = classForName("com.ralnoro.svcs.authentication.client.SecurityContext"))));
          _invoke(out);
        } catch(ApplicationException _ax) {
          try {
            in = (org.omg.CORBA_2_3.portable.InputStream) _ax.getInputStream();
            String _ust_id = in.read_string();
            throw new UnexpectedException(_ust_id);
          } catch(SystemException _sx) {
            throw Util.mapSystemException(_sx);
          }
        } catch(RemarshalException _rx) {
          // Retried with the same four arguments, which select this void overload again.
          updateDimensionType(id, locals, options, context);
        } catch(SystemException _sx) {
          throw Util.mapSystemException(_sx);
        } finally {
          _releaseReply(in);
        }
      } else {
        ServantObject _so = _servant_preinvoke("updateDimensionType__com_ralnoro_solutions_odcs_client_model_DimensionTypeID__org_omg_boxedRMI_com_ralnoro_solutions_odcs_client_model_seq1_Localization__com_ralnoro_solutions_odcs_client_UpdateOptions__com_ralnoro_svcs_authentication_client_SecurityContext", (dimensionTypeManagerClass != null ? dimensionTypeManagerClass : (dimensionTypeManagerClass = classForName("com.ralnoro.solutions.odcs.client.services.DimensionTypeManager"))));
        if (_so == null) {
            // With no servant the method re-enters itself; the else block keeps the servant call
            // from running as well.
            updateDimensionType(id, locals, options, context);
        } else {
        try {
          Object _arguments[] = new Object[4];
          _arguments[0] = id;
          _arguments[1] = locals;
          _arguments[2] = options;
          _arguments[3] = context;
          // Copying keeps the caller's Localization array unchanged by the servant.
          _arguments = (Object[])Util.copyObjects(_arguments, _orb());
          ((DimensionTypeManager)_so.servant).updateDimensionType((DimensionTypeID)_arguments[0], (Localization[])_arguments[1], (UpdateOptions)_arguments[2], (SecurityContext)_arguments[3]);
        } catch (Throwable ex) {
          Throwable ex2 = (Throwable)Util.copyObject(ex, _orb());
          throw Util.wrapException(ex2);
        } finally {
          _servant_postinvoke(_so);
        }
      }
    }
  }
}
