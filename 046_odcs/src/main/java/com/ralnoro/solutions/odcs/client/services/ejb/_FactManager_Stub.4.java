package com.ralnoro.solutions.odcs.client.services.ejb;

import com.ralnoro.solutions.odcs.client.DeleteOptions;
import com.ralnoro.solutions.odcs.client.model.FactSetID;
import com.ralnoro.solutions.odcs.client.model.MemberDimensionTypeIdSet;
import com.ralnoro.svcs.authentication.client.SecurityContext;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import javax.rmi.CORBA.Stub;
import javax.rmi.CORBA.Util;

import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA_2_3.portable.OutputStream;

/**
 * Stub for the remote FactManager interface. Each overload either sends a request over IIOP or,
 * when the target lives in this ORB, calls the servant directly while keeping pass-by-value
 * behaviour.
 */
public class _FactManager_Stub extends Stub implements FactManager
{
    /**
     * Class objects are cached here on first use. Concurrent first callers may each look one up,
     * but they all store the same Class.
     */
    static Class class$com$sas$solutions$odcs$client$model$FactSetID;
    static Class class$com$sas$svcs$authentication$client$SecurityContext;
    static Class class$com$sas$solutions$odcs$client$services$FactManager;
    static Class class$com$sas$solutions$odcs$client$DeleteOptions;
    static Class array$Lcom$sas$solutions$odcs$client$model$MemberDimensionTypeIdSet;
    static Class class$java$lang$Integer;
    static Class array$Ljava$lang$Integer;

    public int deleteFacts(com.ralnoro.solutions.odcs.client.model.FactSetID factSetId,
            com.ralnoro.solutions.odcs.client.model.MemberDimensionTypeIdSet[] pruneByDimensionMemberIdSetArray,
          DeleteOptions options, com.ralnoro.svcs.authentication.client.SecurityContext context) throws RemoteException
    {
      // This is checked again on every retry, so a recursive call below may take the other branch.
      if (!Util.isLocal(this)) {
          OutputStream out = null;
          org.omg.CORBA_2_3.portable.InputStream inStream = null;
          try {
            // This mangled operation name carries the parameter types so the server can tell the
            // three deleteFacts overloads apart. It must match the name the server expects
            // exactly, or the call will not reach this overload.
            String _opName = "deleteFacts__com_ralnoro_solutions_odcs_client_model_FactSetID__org_omg_boxedRMI_com_ralnoro_solutions_odcs_client_model_seq1_MemberDimensionTypeIdSet__com_ralnoro_solutions_odcs_client_DeleteOptions__com_ralnoro_svcs_authentication_client_SecurityContext";
            out = (OutputStream) _request(_opName, true);
            // The server reads arguments in this exact order, so the writes must follow the
            // parameter order of the interface method.
            out.write_value(factSetId, (class$com$sas$solutions$odcs$client$model$FactSetID != null) ? class$com$sas$solutions$odcs$client$model$FactSetID : (class$com$sas$solutions$odcs$client$model$FactSetID = class$("com.ralnoro.solutions.odcs.client.model.FactSetID")));
            out.write_value(cast_array(pruneByDimensionMemberIdSetArray), (array$Lcom$sas$solutions$odcs$client$model$MemberDimensionTypeIdSet != null) ? array$Lcom$sas$solutions$odcs$client$model$MemberDimensionTypeIdSet : (array$Lcom$sas$solutions$odcs$client$model$MemberDimensionTypeIdSet = class$("[Lcom.ralnoro.solutions.odcs.client.model.MemberDimensionTypeIdSet;")));
            out.write_value(options, (class$com$sas$solutions$odcs$client$DeleteOptions != null) ? class$com$sas$solutions$odcs$client$DeleteOptions : (class$com$sas$solutions$odcs$client$DeleteOptions = class$("com.ralnoro.solutions.odcs.client.DeleteOptions")));
            out.write_value(context, (class$com$sas$svcs$authentication$client$SecurityContext != null) ? class$com$sas$svcs$authentication$client$SecurityContext : (class$com$sas$svcs$authentication$client$SecurityContext = class$("com.ralnoro.svcs.authentication.client.SecurityContext")));

            inStream = (org.omg.CORBA_2_3.portable.InputStream) _invoke(out);

            // An IDL long is 32 bits, so it maps directly onto the Java int result.
            int _result = (int) (inStream.read_long());
            return (int)_result;
          }
          catch (ApplicationException _ex) {
            // The reply holds only a repository id. This method declares no application
            // exceptions, so any user exception reaches the caller as UnexpectedException.
            inStream = (org.omg.CORBA_2_3.portable.InputStream) _ex.getInputStream();
            String _id = inStream.read_string();
            throw new UnexpectedException(_id);
          }
          catch (RemarshalException _ex) {
            // The ORB asked for the request to be sent again, for example after a forward. The
            // whole call is rebuilt by re-entering this method, and there is no limit on how often
            // this can happen.
            return deleteFacts(factSetId, pruneByDimensionMemberIdSetArray, options, context);
          }
          catch (SystemException _ex) {
            // This converts CORBA system exceptions into the matching RemoteException subtypes.
            throw Util.mapSystemException(_ex);
          }
          finally {
            // Runs on every path. inStream is still null if the failure happened before a reply
            // arrived.
            _releaseReply(inStream);
          }
      } else {   // ServantObject
        org.omg.CORBA.portable.ServantObject so = _servant_preinvoke("deleteFacts__com_ralnoro_solutions_odcs_client_model_FactSetID__org_omg_boxedRMI_com_ralnoro_solutions_odcs_client_model_seq1_MemberDimensionTypeIdSet__com_ralnoro_solutions_odcs_client_DeleteOptions__com_ralnoro_svcs_authentication_client_SecurityContext", (class$com$sas$solutions$odcs$client$services$FactManager != null) ? class$com$sas$solutions$odcs$client$services$FactManager : (class$com$sas$solutions$odcs$client$services$FactManager = class$("com.ralnoro.solutions.odcs.client.services.FactManager")));
        // Re-entering this method falls back to the remote path when no servant is available
        // locally.
        if (so == null)   // local stub not supported; use dynamic stub
          return deleteFacts(factSetId, pruneByDimensionMemberIdSetArray, options, context);
        try {
          // The arguments are copied so the servant cannot change the caller's objects, the same
          // as with a real remote call. The order of this array sets the indexes used in the casts
          // below.
          Object[] copies = Util.copyObjects(new Object [] {factSetId, pruneByDimensionMemberIdSetArray, options, context}, _orb());
          factSetId = (com.ralnoro.solutions.odcs.client.model.FactSetID)copies[0];
          pruneByDimensionMemberIdSetArray = (com.ralnoro.solutions.odcs.client.model.MemberDimensionTypeIdSet[])copies[1];
          options = (DeleteOptions)copies[2];
          context = (com.ralnoro.svcs.authentication.client.SecurityContext)copies[3];
          // The servant is only valid between _servant_preinvoke and _servant_postinvoke.
          com.ralnoro.solutions.odcs.client.services.FactManager target = (com.ralnoro.solutions.odcs.client.services.FactManager) so.servant;
          int ___result;
          ___result = target.deleteFacts(factSetId, pruneByDimensionMemberIdSetArray, options, context);
          return ___result;
        }
        catch (Throwable t) {
          // The throwable is copied first so the caller never shares an exception object with the
          // servant.
          throw Util.wrapException((Throwable) Util.copyObject(t, _orb()));
        }
        finally {
          // Always paired with the preinvoke above, even when the servant throws.
          _servant_postinvoke(so);
        }
      }
    } // deleteFacts

    /**
     * Same protocol as the first overload, with an Integer and a boolean added to the request.
     */
    public int deleteFacts(com.ralnoro.solutions.odcs.client.model.FactSetID factSetId,
            com.ralnoro.solutions.odcs.client.model.MemberDimensionTypeIdSet[] withDimensionsEqual,
            Integer withCaptionLikeStr, boolean withCaptionLikeCaseInsensitive,
            DeleteOptions options,
            com.ralnoro.svcs.authentication.client.SecurityContext context) throws RemoteException
    {
      if (!Util.isLocal(this))
      {
        OutputStream _out = null;
        org.omg.CORBA_2_3.portable.InputStream _in = null;
        try
        {
          // Differs from the other overloads' names only in the parameter-type suffix. Changing a
          // parameter type means changing this string too.
          String _opName = "deleteFacts__com_ralnoro_solutions_odcs_client_model_FactSetID__org_omg_boxedRMI_com_ralnoro_solutions_odcs_client_model_seq1_MemberDimensionTypeIdSet__java_lang_Integer__boolean__com_ralnoro_solutions_odcs_client_DeleteOptions__com_ralnoro_svcs_authentication_client_SecurityContext";
          _out = (OutputStream) _request(_opName, true);
          _out.write_value(factSetId, (class$com$sas$solutions$odcs$client$model$FactSetID != null) ? class$com$sas$solutions$odcs$client$model$FactSetID : (class$com$sas$solutions$odcs$client$model$FactSetID = class$("com.ralnoro.solutions.odcs.client.model.FactSetID")));
          _out.write_value(cast_array(withDimensionsEqual), (array$Lcom$sas$solutions$odcs$client$model$MemberDimensionTypeIdSet != null) ? array$Lcom$sas$solutions$odcs$client$model$MemberDimensionTypeIdSet : (array$Lcom$sas$solutions$odcs$client$model$MemberDimensionTypeIdSet = class$("[Lcom.ralnoro.solutions.odcs.client.model.MemberDimensionTypeIdSet;")));
          // A null Integer can still be sent because it is written as a value type. The boolean
          // below is written as a primitive and cannot be null.
          _out.write_value(withCaptionLikeStr, (class$java$lang$Integer != null) ? class$java$lang$Integer : (class$java$lang$Integer = class$("java.lang.Integer")));
          // The boolean is written inline between the Integer and the options. The server reads it
          // at this position.
          _out.write_boolean(withCaptionLikeCaseInsensitive);
          _out.write_value(options, (class$com$sas$solutions$odcs$client$DeleteOptions != null) ? class$com$sas$solutions$odcs$client$DeleteOptions : (class$com$sas$solutions$odcs$client$DeleteOptions = class$("com.ralnoro.solutions.odcs.client.DeleteOptions")));
          _out.write_value(context, (class$com$sas$svcs$authentication$client$SecurityContext != null) ? class$com$sas$svcs$authentication$client$SecurityContext : (class$com$sas$svcs$authentication$client$SecurityContext = class$("com.ralnoro.svcs.authentication.client.SecurityContext")));
          _in = (org.omg.CORBA_2_3.portable.InputStream) _invoke(_out);

          int _result = (int) (_in.read_long());
          return (int)_result;
        }
        catch (ApplicationException _ex)
        {
          _in = (org.omg.CORBA_2_3.portable.InputStream) _ex.getInputStream();
          String _id = _in.read_string();
          throw new UnexpectedException(_id);
        }
        catch (RemarshalException _ex)
        {
          // Retry after a remarshal request. All six arguments are passed on unchanged.
          return deleteFacts(factSetId, withDimensionsEqual, withCaptionLikeStr, withCaptionLikeCaseInsensitive, options, context);
        }
        catch (SystemException _ex)
        {
          throw Util.mapSystemException(_ex);
        }
        finally
        {
          _releaseReply(_in);
        }
      }
      else
      {
        org.omg.CORBA.portable.ServantObject so = _servant_preinvoke("deleteFacts__com_ralnoro_solutions_odcs_client_model_FactSetID__org_omg_boxedRMI_com_ralnoro_solutions_odcs_client_model_seq1_MemberDimensionTypeIdSet__java_lang_Integer__boolean__com_ralnoro_solutions_odcs_client_DeleteOptions__com_ralnoro_svcs_authentication_client_SecurityContext",
                  (class$com$sas$solutions$odcs$client$services$FactManager != null) ? class$com$sas$solutions$odcs$client$services$FactManager : (class$com$sas$solutions$odcs$client$services$FactManager = class$("com.ralnoro.solutions.odcs.client.services.FactManager")));
        if (so == null)
        {   // local stub not supported; use dynamic stub
          return deleteFacts(factSetId, withDimensionsEqual, withCaptionLikeStr, withCaptionLikeCaseInsensitive, options, context);
        }
        try
        {
          // no copy necessary for boolean
          Object[] copies = Util.copyObjects(new Object[] {factSetId, withDimensionsEqual, withCaptionLikeStr, options, context}, _orb());
          factSetId = (com.ralnoro.solutions.odcs.client.model.FactSetID)copies[0];
          withDimensionsEqual = (com.ralnoro.solutions.odcs.client.model.MemberDimensionTypeIdSet[])copies[1];
          withCaptionLikeStr = (Integer)copies[2];
          options = (DeleteOptions)copies[3];
          context = (com.ralnoro.svcs.authentication.client.SecurityContext)copies[4];
          com.ralnoro.solutions.odcs.client.services.FactManager target = (com.ralnoro.solutions.odcs.client.services.FactManager) so.servant;
          int ___result;
          // The boolean is passed straight through. Primitives are already copied by value.
          ___result = target.deleteFacts(factSetId, withDimensionsEqual, withCaptionLikeStr, withCaptionLikeCaseInsensitive, options, context);
          return ___result;
        }
        catch (Throwable t)
        {
          throw Util.wrapException((Throwable) Util.copyObject(t, _orb()));
        }
        finally
        {
          _servant_postinvoke(so);
        }
      }
    } // deleteFacts

    /**
     * Third overload, taking an Integer array of member ids in place of the boolean.
     */
    public int deleteFacts(com.ralnoro.solutions.odcs.client.model.FactSetID factSetId,
                               com.ralnoro.solutions.odcs.client.model.MemberDimensionTypeIdSet[] withDimensionsEqual,
                               Integer withCaptionLikeStr,
                               Integer[] withMemberIdNotIn,
                               DeleteOptions options,
                               com.ralnoro.svcs.authentication.client.SecurityContext context) throws RemoteException
    {
      if (!Util.isLocal(this))
      {
        OutputStream out = null;
        org.omg.CORBA_2_3.portable.InputStream inStream = null;
        try
        {
          // The boxedRMI seq1 part of the name stands for the Integer[] parameter. It has to agree
          // with the type written at that position below.
          String _opName = "deleteFacts__com_ralnoro_solutions_odcs_client_model_FactSetID__org_omg_boxedRMI_com_ralnoro_solutions_odcs_client_model_seq1_MemberDimensionTypeIdSet__java_lang_Integer__org_omg_boxedRMI_java_lang_seq1_Integer__com_ralnoro_solutions_odcs_client_DeleteOptions__com_ralnoro_svcs_authentication_client_SecurityContext";
          out = (OutputStream) _request(_opName, true);
          out.write_value(factSetId, (class$com$sas$solutions$odcs$client$model$FactSetID != null) ? class$com$sas$solutions$odcs$client$model$FactSetID : (class$com$sas$solutions$odcs$client$model$FactSetID = class$("com.ralnoro.solutions.odcs.client.model.FactSetID")));
          out.write_value(cast_array(withDimensionsEqual), (array$Lcom$sas$solutions$odcs$client$model$MemberDimensionTypeIdSet != null) ? array$Lcom$sas$solutions$odcs$client$model$MemberDimensionTypeIdSet : (array$Lcom$sas$solutions$odcs$client$model$MemberDimensionTypeIdSet = class$("[Lcom.ralnoro.solutions.odcs.client.model.MemberDimensionTypeIdSet;")));
          out.write_value(withCaptionLikeStr, (class$java$lang$Integer != null) ? class$java$lang$Integer : (class$java$lang$Integer = class$("java.lang.Integer")));
          // The array is written with the Integer[] class so that it is sent as a boxed sequence
          // of values.
          out.write_value(cast_array(withMemberIdNotIn), (array$Ljava$lang$Integer != null) ? array$Ljava$lang$Integer : (array$Ljava$lang$Integer = class$("[Ljava.lang.Integer;")));
          out.write_value(options, (class$com$sas$solutions$odcs$client$DeleteOptions != null) ? class$com$sas$solutions$odcs$client$DeleteOptions : (class$com$sas$solutions$odcs$client$DeleteOptions = class$("com.ralnoro.solutions.odcs.client.DeleteOptions")));
          out.write_value(context, (class$com$sas$svcs$authentication$client$SecurityContext != null) ? class$com$sas$svcs$authentication$client$SecurityContext : (class$com$sas$svcs$authentication$client$SecurityContext = class$("com.ralnoro.svcs.authentication.client.SecurityContext")));

          inStream = (org.omg.CORBA_2_3.portable.InputStream) _invoke(out);

          int _result = (int) (inStream.read_long());
          return (int)_result;
        }
        catch (ApplicationException _ex)
        {
          inStream = (org.omg.CORBA_2_3.portable.InputStream) _ex.getInputStream();
          String _id = inStream.read_string();
          throw new UnexpectedException(_id);
        }
        catch (RemarshalException _ex)
        {
          // Retry after a remarshal request. The arguments are the same objects the caller passed
          // in.
          return deleteFacts(factSetId, withDimensionsEqual, withCaptionLikeStr, withMemberIdNotIn, options, context);
        }
        catch (SystemException _ex)
        {
          throw Util.mapSystemException(_ex);
        }
        finally
        {
          _releaseReply(inStream);
        }
      }
      else
      {
        org.omg.CORBA.portable.ServantObject so = _servant_preinvoke("deleteFacts__com_ralnoro_solutions_odcs_client_model_FactSetID__org_omg_boxedRMI_com_ralnoro_solutions_odcs_client_model_seq1_MemberDimensionTypeIdSet__java_lang_Integer__org_omg_boxedRMI_java_lang_seq1_Integer__com_ralnoro_solutions_odcs_client_DeleteOptions__com_ralnoro_svcs_authentication_client_SecurityContext",
                  (class$com$sas$solutions$odcs$client$services$FactManager != null) ? class$com$sas$solutions$odcs$client$services$FactManager : (class$com$sas$solutions$odcs$client$services$FactManager = class$("com.ralnoro.solutions.odcs.client.services.FactManager")));
        if (so == null)
        {   // local stub not supported; use dynamic stub
          // Re-enters this overload when no local servant can be obtained.
          return deleteFacts(factSetId, withDimensionsEqual, withCaptionLikeStr, withMemberIdNotIn, options, context);
        }
        try
        {
          // All six reference arguments are copied together. Passing them in one call lets an
          // object shared between arguments stay shared in the copies.
          Object[] copies = Util.copyObjects(new Object [] {factSetId, withDimensionsEqual, withCaptionLikeStr, withMemberIdNotIn, options, context}, _orb());
          factSetId = (com.ralnoro.solutions.odcs.client.model.FactSetID)copies[0];
          withDimensionsEqual = (com.ralnoro.solutions.odcs.client.model.MemberDimensionTypeIdSet[])copies[1];
          withCaptionLikeStr = (Integer)copies[2];
          withMemberIdNotIn = (Integer[]) copies[3];
          options = (DeleteOptions)copies[4];
          context = (com.ralnoro.svcs.authentication.client.SecurityContext)copies[5];
          com.ralnoro.solutions.odcs.client.services.FactManager target = (com.ralnoro.solutions.odcs.client.services.FactManager) so.servant;
          int ___result;
          // The servant receives only the copies. The caller's originals are never handed to it.
          ___result = target.deleteFacts(factSetId, withDimensionsEqual, withCaptionLikeStr, withMemberIdNotIn, options, context);
          return ___result;
        }
        catch (Throwable t)
        {
          // Checked exceptions from the servant reach the caller through Util.wrapException, after
          // the throwable has been copied.
          throw Util.wrapException((Throwable) Util.copyObject(t, _orb()));
        }
        finally
        {
          _servant_postinvoke(so);
        }
      }
    } // deleteFacts

}
