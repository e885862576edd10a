/*
 * Server-side CORBA tie that receives IIOP requests for a remote hierarchy-manager bean, decodes
 * the arguments, calls the bean wrapper held in target, and encodes the result or exception into
 * the reply. The ORB calls _invoke, which picks a private handler by operation name. Each handler
 * reads its arguments from the request stream in a fixed order, makes one call on target, and
 * returns the reply stream from the ResponseHandler. setTarget must supply the wrapper before any
 * request arrives. orb(ORB) and deactivate attach the tie to an ORB and detach it again, and the
 * orb field mirrors whether a delegate is set.
 */
package com.ralnoro.solutions.odcs.client.services.ejb;

import com.ibm.ejs.container.EJSWrapper;
import com.ralnoro.solutions.odcs.client.CopyOptions;
import com.ralnoro.solutions.odcs.client.CreateOptions;
import com.ralnoro.solutions.odcs.client.DeleteOptions;
import com.ralnoro.solutions.odcs.client.UpdateOptions;
import com.ralnoro.solutions.odcs.client.model.ChildParentDTO;
import com.ralnoro.solutions.odcs.client.model.DimensionID;
import com.ralnoro.solutions.odcs.client.model.HierarchyDTO;
import com.ralnoro.solutions.odcs.client.model.HierarchyID;
import com.ralnoro.solutions.odcs.client.model.Localization;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.svcs.authentication.client.SecurityContext;

import java.rmi.Remote;

import javax.ejb.EJBHome;
import javax.ejb.EJBObject;
import javax.ejb.Handle;
import javax.ejb.RemoveException;
import javax.rmi.CORBA.Tie;
import javax.rmi.CORBA.Util;

import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.ORB;
import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.Delegate;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.ResponseHandler;
import org.omg.CORBA.portable.UnknownException;
import org.omg.CORBA_2_3.portable.InputStream;
import org.omg.CORBA_2_3.portable.ObjectImpl;

/**
 * Acts as both the CORBA object (via ObjectImpl) and the Tie that forwards to a Java remote
 * object, so thisObject returns the tie itself.
 */
public class _EJSRemoteStatelessHierarchyManager_b16c9197_Tie extends ObjectImpl implements Tie
{
   /**
    * Set only through setTarget; every handler dereferences it, so a request that arrives while it
    * is still null fails with a NullPointerException, which _invoke wraps in UnknownException.
    */
   private EJSRemoteStatelessHierarchyManager_b16c9197 target = null;
   /**
    * Cached by _set_delegate; it is non-null only while a delegate is attached, and deactivate
    * uses it as its "connected" test.
    */
   private ORB orb = null;
   /**
    * Repository IDs this object reports through _ids, covering the remote business interface,
    * EJBObject and the container's servant interfaces.
    */
   private static final String _type_ids[] = { 
      "RMI:com.ralnoro.solutions.odcs.client.services.ejb.HierarchyManager:0000000000000000", 
      "RMI:javax.ejb.EJBObject:0000000000000000", 
      "RMI:com.ralnoro.solutions.odcs.client.services.HierarchyManager:0000000000000000", 
      "RMI:com.ibm.websphere.csi.CSIServant:0000000000000000", 
      "RMI:com.ibm.websphere.csi.TransactionalObject:0000000000000000"
   };
   
   /**
    * Lazily filled Class caches, one per argument or result type; each is set on first use by
    * class$ and reused afterwards, so the name lookup happens about once per type.
    */
   static Class class$javax$ejb$RemoveException;
   static Class class$javax$ejb$EJBObject;
   static Class class$com$sas$solutions$odcs$client$model$DimensionID;
   static Class class$com$sas$solutions$odcs$client$model$HierarchyDTO;
   static Class class$com$sas$solutions$odcs$client$model$ChildParentDTO$$Array;
   static Class class$com$sas$solutions$odcs$client$model$MemberID;
   static Class class$com$sas$solutions$odcs$client$CreateOptions;
   static Class class$com$sas$svcs$authentication$client$SecurityContext;
   static Class class$com$sas$solutions$odcs$client$model$HierarchyID;
   static Class class$com$sas$solutions$odcs$client$CopyOptions;
   static Class class$com$sas$solutions$odcs$client$UpdateOptions;
   static Class class$com$sas$solutions$odcs$client$DeleteOptions;
   static Class class$com$sas$solutions$odcs$client$model$MemberID$$Array;
   static Class class$com$sas$solutions$odcs$client$model$Localization$$Array;
   
   /**
    * Serves the EJBObject getEJBHome operation; the home is written as a remote object reference,
    * so the client receives a stub rather than a copy.
    */
   private OutputStream _get_EJBHome(InputStream _input, ResponseHandler _handler) throws Throwable {
      EJBHome javax$ejb$EJBHome_Data_0 = ((EJSWrapper)this.target).getEJBHome();
      OutputStream _out = _handler.createReply();
      Util.writeRemoteObject(_out, javax$ejb$EJBHome_Data_0);
      return _out;
   }
   
   /**
    * The Handle is written with writeAbstractObject, so it travels as a reference if it is a
    * remote object and as a serialized value otherwise.
    */
   private OutputStream _get_handle(InputStream _input, ResponseHandler _handler) throws Throwable {
      Handle javax$ejb$Handle_Data_0 = ((EJSWrapper)this.target).getHandle();
      OutputStream _out = _handler.createReply();
      Util.writeAbstractObject(_out, javax$ejb$Handle_Data_0);
      return _out;
   }
   
   /**
    * The primary key is sent as a CORBA any, so its runtime type goes with it; for a stateless
    * bean the wrapper decides what getPrimaryKey does.
    */
   private OutputStream _get_primaryKey(InputStream _input, ResponseHandler _handler) throws Throwable {
      Object primaryKey_Data_0 = ((EJSWrapper)this.target).getPrimaryKey();
      OutputStream _out = _handler.createReply();
      Util.writeAny(_out, primaryKey_Data_0);
      return _out;
   }
   
   /**
    * Returns the static array itself, so every instance shares the same IDs.
    */
   public String[] _ids() {
      return this._type_ids;
   }
   
   /**
    * Entry point called by the ORB for every incoming request; the returned stream is the reply
    * the ORB sends back. Only SystemException leaves unchanged; any other Throwable, including
    * business exceptions from target and errors from class$, reaches the client wrapped in
    * UnknownException.
    */
   public OutputStream _invoke(String method, org.omg.CORBA.portable.InputStream _in, ResponseHandler reply) throws SystemException {
      try {
         InputStream in = (InputStream)_in;
         // Switching on the name length first narrows the string comparisons to a few candidates;
         // for example "remove" has 6 characters and is tested only under case 6, while the three
         // 11-character names share case 11.
         switch (method.length()) {
            case 6:
               if (method.equals("remove"))
                  return this.remove(in, reply);
               break;
            case 10:
               if (method.equals("addMembers"))
                  return this.addMembers(in, reply);
               break;
            case 11:
               if (method.equals("_get_handle"))
                  return this._get_handle(in, reply);
               if (method.equals("isIdentical"))
                  return this.isIdentical(in, reply);
               if (method.equals("moveMembers"))
                  return this.moveMembers(in, reply);
               break;
            case 12:
               if (method.equals("_get_EJBHome"))
                  return this._get_EJBHome(in, reply);
               break;
            case 13:
               if (method.equals("copyHierarchy"))
                  return this.copyHierarchy(in, reply);
               break;
            case 15:
               if (method.equals("_get_primaryKey"))
                  return this._get_primaryKey(in, reply);
               if (method.equals("createHierarchy"))
                  return this.createHierarchy(in, reply);
               if (method.equals("deleteHierarchy"))
                  return this.deleteHierarchy(in, reply);
               break;
            case 16:
               if (method.equals("setDefaultMember"))
                  return this.setDefaultMember(in, reply);
               break;
            case 27:
               if (method.equals("removeMembersAndDescendants"))
                  return this.removeMembersAndDescendants(in, reply);
               break;
            // The two overloads of updateHierarchy arrive under mangled names that encode their
            // parameter types, and these case labels are the lengths of those names, so each
            // overload lands in its own branch.
            case 162:
               if (method
                  .equals("updateHierarchy__com_ralnoro_solutions_odcs_client_model_HierarchyDTO__com_ralnoro_solutions_odcs_client_UpdateOptions__com_ralnoro_svcs_authentication_client_SecurityContext"))
                  return this.updateHierarchy__com_ralnoro_solutions_odcs_client_model_HierarchyDTO__com_ralnoro_solutions_odcs_client_UpdateOptions__com_ralnoro_svcs_authentication_client_SecurityContext(
                     in, reply);
               break;
            // Overload taking a hierarchy ID and a Localization array; the array appears in the
            // mangled name as a boxed sequence.
            case 233:
               if (method
                  .equals("updateHierarchy__com_ralnoro_solutions_odcs_client_model_HierarchyID__org_omg_boxedRMI_com_ralnoro_solutions_odcs_client_model_seq1_Localization__com_ralnoro_solutions_odcs_client_UpdateOptions__com_ralnoro_svcs_authentication_client_SecurityContext"))
                  return this.updateHierarchy__com_ralnoro_solutions_odcs_client_model_HierarchyID__org_omg_boxedRMI_com_ralnoro_solutions_odcs_client_model_seq1_Localization__com_ralnoro_solutions_odcs_client_UpdateOptions__com_ralnoro_svcs_authentication_client_SecurityContext(
                     in, reply);
               break;
         } 
         // Reached when no branch matched, either because the length has no case or because the
         // name inside the case differed.
         throw new BAD_OPERATION();
      } catch (SystemException e) {
         throw e;
      } catch (Throwable e) {
         throw new UnknownException(e);
      } 
   }
   
   /**
    * Keeps orb in step with the delegate; clearing the delegate also clears the cached ORB.
    */
   public void _set_delegate(Delegate delegate) {
      super._set_delegate(delegate);
      // _orb() needs a delegate, so it is called only when one is present.
      if (delegate != null) {
         this.orb = this._orb();
      } else {
         this.orb = null;
      } 
   }
   
   /**
    * Reads a HierarchyID, a ChildParentDTO array and a SecurityContext, in that order, which must
    * match the order in which the caller wrote them. The call returns void, so the reply is an
    * empty normal reply.
    */
   private OutputStream addMembers(InputStream _input, ResponseHandler _handler) throws Throwable {
      HierarchyID id_Data_0 = 
         (HierarchyID)_input.read_value(
            ((class$com$sas$solutions$odcs$client$model$HierarchyID == null) 
               ? (class$com$sas$solutions$odcs$client$model$HierarchyID 
                  = class$("com.ralnoro.solutions.odcs.client.model.HierarchyID"))
               : class$com$sas$solutions$odcs$client$model$HierarchyID));
      // The array class is resolved by its JVM binary name, which is how Class.forName names array
      // types.
      ChildParentDTO[] childParents_Data_1 = (ChildParentDTO[])_input
         .read_value(((class$com$sas$solutions$odcs$client$model$ChildParentDTO$$Array == null) 
            ? (class$com$sas$solutions$odcs$client$model$ChildParentDTO$$Array 
               = class$("[Lcom.ralnoro.solutions.odcs.client.model.ChildParentDTO;"))
            : class$com$sas$solutions$odcs$client$model$ChildParentDTO$$Array));
      SecurityContext context_Data_2 = 
         (SecurityContext)_input.read_value(
            ((class$com$sas$svcs$authentication$client$SecurityContext == null) 
               ? (class$com$sas$svcs$authentication$client$SecurityContext 
                  = class$("com.ralnoro.svcs.authentication.client.SecurityContext"))
               : class$com$sas$svcs$authentication$client$SecurityContext));
      // Any exception thrown here skips the reply creation and is wrapped by _invoke.
      this.target.addMembers(id_Data_0, childParents_Data_1, context_Data_2);
      // Created only after the call succeeds, so a failed call never sends a partly built normal
      // reply.
      OutputStream _out = _handler.createReply();
      return _out;
   }
   
   /**
    * Resolves a class by name for the Class caches. A missing class becomes NoClassDefFoundError,
    * an Error, which _invoke still catches as a Throwable and turns into UnknownException.
    */
   static Class class$(String name) {
      try {
         return Class.forName(name);
      } catch (ClassNotFoundException e) {
         // Only the message of the ClassNotFoundException is kept; its stack trace is not attached
         // to the new error.
         throw new NoClassDefFoundError(e.getMessage());
      }
   }
   
   /**
    * Decodes the source HierarchyID, a HierarchyDTO, CopyOptions and SecurityContext, and sends
    * back the HierarchyDTO that target returns.
    */
   private OutputStream copyHierarchy(InputStream _input, ResponseHandler _handler) throws Throwable {
      HierarchyID id_Data_0 = 
         (HierarchyID)_input.read_value(
            ((class$com$sas$solutions$odcs$client$model$HierarchyID == null) 
               ? (class$com$sas$solutions$odcs$client$model$HierarchyID 
                  = class$("com.ralnoro.solutions.odcs.client.model.HierarchyID"))
               : class$com$sas$solutions$odcs$client$model$HierarchyID));
      HierarchyDTO hierarchy_Data_1 = 
         (HierarchyDTO)_input.read_value(
            ((class$com$sas$solutions$odcs$client$model$HierarchyDTO == null) 
               ? (class$com$sas$solutions$odcs$client$model$HierarchyDTO 
                  = class$("com.ralnoro.solutions.odcs.client.model.HierarchyDTO"))
               : class$com$sas$solutions$odcs$client$model$HierarchyDTO));
      CopyOptions options_Data_2 = 
         (CopyOptions)_input.read_value(
            ((class$com$sas$solutions$odcs$client$CopyOptions == null) 
               ? (class$com$sas$solutions$odcs$client$CopyOptions 
                  = class$("com.ralnoro.solutions.odcs.client.CopyOptions"))
               : class$com$sas$solutions$odcs$client$CopyOptions));
      SecurityContext context_Data_3 = 
         (SecurityContext)_input.read_value(
            ((class$com$sas$svcs$authentication$client$SecurityContext == null) 
               ? (class$com$sas$svcs$authentication$client$SecurityContext 
                  = class$("com.ralnoro.svcs.authentication.client.SecurityContext"))
               : class$com$sas$svcs$authentication$client$SecurityContext));
      // All four arguments must have been read before this call, because the stream is read
      // strictly in sequence.
      HierarchyDTO _result = this.target.copyHierarchy(id_Data_0, hierarchy_Data_1, options_Data_2, context_Data_3);
      // The cast to the CORBA 2.3 stream is needed because write_value with a class argument
      // exists only on that subtype.
      org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream)_handler.createReply();
      _out.write_value(_result, 
         ((class$com$sas$solutions$odcs$client$model$HierarchyDTO == null) 
            ? (class$com$sas$solutions$odcs$client$model$HierarchyDTO 
               = class$("com.ralnoro.solutions.odcs.client.model.HierarchyDTO"))
            : class$com$sas$solutions$odcs$client$model$HierarchyDTO));
      return _out;
   }
   
   /**
    * Reads six arguments in sequence, DimensionID, HierarchyDTO, ChildParentDTO array, top
    * MemberID, CreateOptions and SecurityContext, then returns the HierarchyDTO that target
    * creates.
    */
   private OutputStream createHierarchy(InputStream _input, ResponseHandler _handler) throws Throwable {
      DimensionID dimensionId_Data_0 = 
         (DimensionID)_input.read_value(
            ((class$com$sas$solutions$odcs$client$model$DimensionID == null) 
               ? (class$com$sas$solutions$odcs$client$model$DimensionID 
                  = class$("com.ralnoro.solutions.odcs.client.model.DimensionID"))
               : class$com$sas$solutions$odcs$client$model$DimensionID));
      HierarchyDTO hierarchy_Data_1 = 
         (HierarchyDTO)_input.read_value(
            ((class$com$sas$solutions$odcs$client$model$HierarchyDTO == null) 
               ? (class$com$sas$solutions$odcs$client$model$HierarchyDTO 
                  = class$("com.ralnoro.solutions.odcs.client.model.HierarchyDTO"))
               : class$com$sas$solutions$odcs$client$model$HierarchyDTO));
      ChildParentDTO[] childParents_Data_2 = (ChildParentDTO[])_input
         .read_value(((class$com$sas$solutions$odcs$client$model$ChildParentDTO$$Array == null) 
            ? (class$com$sas$solutions$odcs$client$model$ChildParentDTO$$Array 
               = class$("[Lcom.ralnoro.solutions.odcs.client.model.ChildParentDTO;"))
            : class$com$sas$solutions$odcs$client$model$ChildParentDTO$$Array));
      MemberID topMemberID_Data_3 = 
         (MemberID)_input.read_value(
            ((class$com$sas$solutions$odcs$client$model$MemberID == null) 
               ? (class$com$sas$solutions$odcs$client$model$MemberID 
                  = class$("com.ralnoro.solutions.odcs.client.model.MemberID"))
               : class$com$sas$solutions$odcs$client$model$MemberID));
      CreateOptions options_Data_4 = 
         (CreateOptions)_input.read_value(
            ((class$com$sas$solutions$odcs$client$CreateOptions == null) 
               ? (class$com$sas$solutions$odcs$client$CreateOptions 
                  = class$("com.ralnoro.solutions.odcs.client.CreateOptions"))
               : class$com$sas$solutions$odcs$client$CreateOptions));
      SecurityContext context_Data_5 = 
         (SecurityContext)_input.read_value(
            ((class$com$sas$svcs$authentication$client$SecurityContext == null) 
               ? (class$com$sas$svcs$authentication$client$SecurityContext 
                  = class$("com.ralnoro.svcs.authentication.client.SecurityContext"))
               : class$com$sas$svcs$authentication$client$SecurityContext));
      // The argument order in this call is the same as the read order above; reordering the reads
      // would hand values of the wrong type to read_value.
      HierarchyDTO _result = this.target.createHierarchy(dimensionId_Data_0, hierarchy_Data_1, childParents_Data_2, topMemberID_Data_3, 
         options_Data_4, context_Data_5);
      org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream)_handler.createReply();
      _out.write_value(_result, 
         ((class$com$sas$solutions$odcs$client$model$HierarchyDTO == null) 
            ? (class$com$sas$solutions$odcs$client$model$HierarchyDTO 
               = class$("com.ralnoro.solutions.odcs.client.model.HierarchyDTO"))
            : class$com$sas$solutions$odcs$client$model$HierarchyDTO));
      return _out;
   }
   
   /**
    * Detaches the tie from its ORB so no further requests reach it. With no cached ORB it does
    * nothing, so calling it twice is harmless.
    */
   public void deactivate() {
      if (this.orb != null) {
         this.orb.disconnect(this);
         // Clearing the delegate also clears orb through _set_delegate, which makes a later
         // deactivate a no-op.
         this._set_delegate(null);
      } 
   }
   
   /**
    * Reads HierarchyID, DeleteOptions and SecurityContext, calls target, and answers with an empty
    * reply when it succeeds.
    */
   private OutputStream deleteHierarchy(InputStream _input, ResponseHandler _handler) throws Throwable {
      HierarchyID id_Data_0 = 
         (HierarchyID)_input.read_value(
            ((class$com$sas$solutions$odcs$client$model$HierarchyID == null) 
               ? (class$com$sas$solutions$odcs$client$model$HierarchyID 
                  = class$("com.ralnoro.solutions.odcs.client.model.HierarchyID"))
               : class$com$sas$solutions$odcs$client$model$HierarchyID));
      DeleteOptions options_Data_1 = 
         (DeleteOptions)_input.read_value(
            ((class$com$sas$solutions$odcs$client$DeleteOptions == null) 
               ? (class$com$sas$solutions$odcs$client$DeleteOptions 
                  = class$("com.ralnoro.solutions.odcs.client.DeleteOptions"))
               : class$com$sas$solutions$odcs$client$DeleteOptions));
      SecurityContext context_Data_2 = 
         (SecurityContext)_input.read_value(
            ((class$com$sas$svcs$authentication$client$SecurityContext == null) 
               ? (class$com$sas$svcs$authentication$client$SecurityContext 
                  = class$("com.ralnoro.svcs.authentication.client.SecurityContext"))
               : class$com$sas$svcs$authentication$client$SecurityContext));
      this.target.deleteHierarchy(id_Data_0, options_Data_1, context_Data_2);
      OutputStream _out = _handler.createReply();
      return _out;
   }
   
   /**
    * Returns the wrapper set by setTarget, or null before that.
    */
   public Remote getTarget() {
      return this.target;
   }
   
   /**
    * Serves EJBObject.isIdentical by comparing target with the object reference sent by the
    * client.
    */
   private OutputStream isIdentical(InputStream _input, ResponseHandler _handler) throws Throwable {
      // The argument is an object reference, so it is read with read_Object and narrowed to
      // EJBObject, not read as a value like the DTOs.
      EJBObject javax$ejb$EJBObject_Data_0 = 
         (EJBObject)_input.read_Object(
            ((class$javax$ejb$EJBObject == null) ? (class$javax$ejb$EJBObject 
               = class$("javax.ejb.EJBObject")) : class$javax$ejb$EJBObject));
      // The boolean result is written as a raw CORBA boolean with no value header.
      boolean _result = ((EJSWrapper)this.target).isIdentical(javax$ejb$EJBObject_Data_0);
      OutputStream _out = _handler.createReply();
      _out.write_boolean(_result);
      return _out;
   }
   
   /**
    * Same argument layout as addMembers, a HierarchyID, a ChildParentDTO array and a
    * SecurityContext, and also returns an empty reply.
    */
   private OutputStream moveMembers(InputStream _input, ResponseHandler _handler) throws Throwable {
      HierarchyID id_Data_0 = 
         (HierarchyID)_input.read_value(
            ((class$com$sas$solutions$odcs$client$model$HierarchyID == null) 
               ? (class$com$sas$solutions$odcs$client$model$HierarchyID 
                  = class$("com.ralnoro.solutions.odcs.client.model.HierarchyID"))
               : class$com$sas$solutions$odcs$client$model$HierarchyID));
      ChildParentDTO[] childParents_Data_1 = (ChildParentDTO[])_input
         .read_value(((class$com$sas$solutions$odcs$client$model$ChildParentDTO$$Array == null) 
            ? (class$com$sas$solutions$odcs$client$model$ChildParentDTO$$Array 
               = class$("[Lcom.ralnoro.solutions.odcs.client.model.ChildParentDTO;"))
            : class$com$sas$solutions$odcs$client$model$ChildParentDTO$$Array));
      SecurityContext context_Data_2 = 
         (SecurityContext)_input.read_value(
            ((class$com$sas$svcs$authentication$client$SecurityContext == null) 
               ? (class$com$sas$svcs$authentication$client$SecurityContext 
                  = class$("com.ralnoro.svcs.authentication.client.SecurityContext"))
               : class$com$sas$svcs$authentication$client$SecurityContext));
      this.target.moveMembers(id_Data_0, childParents_Data_1, context_Data_2);
      OutputStream _out = _handler.createReply();
      return _out;
   }
   
   /**
    * Returns the ORB through the delegate, so it fails when no delegate is attached, unlike the
    * cached orb field.
    */
   public ORB orb() {
      return this._orb();
   }
   
   /**
    * Connecting lets the ORB attach a delegate to this tie, and _set_delegate then stores the ORB
    * in orb for later deactivation.
    */
   public void orb(ORB orb) {
      orb.connect(this);
   }
   
   /**
    * RemoveException is the one checked exception encoded here as a user exception for the client;
    * any other exception propagates to _invoke and becomes UnknownException.
    */
   private OutputStream remove(InputStream _input, ResponseHandler _handler) throws Throwable {
      try {
         ((EJSWrapper)this.target).remove();
      } catch (RemoveException e) {
         // The repository ID written first in the exception reply lets the client stub identify
         // which exception follows.
         String id = "IDL:javax/ejb/RemoveEx:1.0";
         org.omg.CORBA_2_3.portable.OutputStream _out = 
            (org.omg.CORBA_2_3.portable.OutputStream)_handler.createExceptionReply();
         // The ID must be written before the exception value, since the client reads them in that
         // order.
         _out.write_string(id);
         _out.write_value(e, 
            ((class$javax$ejb$RemoveException == null) ? (class$javax$ejb$RemoveException 
               = class$("javax.ejb.RemoveException")) : class$javax$ejb$RemoveException));
         return _out;
      } 
      // On success the reply is empty because remove returns void.
      OutputStream _out = _handler.createReply();
      return _out;
   }
   
   /**
    * Reads HierarchyID, a MemberID array and SecurityContext, calls target, and returns an empty
    * reply.
    */
   private OutputStream removeMembersAndDescendants(InputStream _input, ResponseHandler _handler) throws Throwable {
      HierarchyID id_Data_0 = 
         (HierarchyID)_input.read_value(
            ((class$com$sas$solutions$odcs$client$model$HierarchyID == null) 
               ? (class$com$sas$solutions$odcs$client$model$HierarchyID 
                  = class$("com.ralnoro.solutions.odcs.client.model.HierarchyID"))
               : class$com$sas$solutions$odcs$client$model$HierarchyID));
      // An array of IDs, read as one value rather than element by element.
      MemberID[] memberIds_Data_1 = (MemberID[])_input.read_value(
         ((class$com$sas$solutions$odcs$client$model$MemberID$$Array == null) 
            ? (class$com$sas$solutions$odcs$client$model$MemberID$$Array 
               = class$("[Lcom.ralnoro.solutions.odcs.client.model.MemberID;"))
            : class$com$sas$solutions$odcs$client$model$MemberID$$Array));
      SecurityContext context_Data_2 = 
         (SecurityContext)_input.read_value(
            ((class$com$sas$svcs$authentication$client$SecurityContext == null) 
               ? (class$com$sas$svcs$authentication$client$SecurityContext 
                  = class$("com.ralnoro.svcs.authentication.client.SecurityContext"))
               : class$com$sas$svcs$authentication$client$SecurityContext));
      this.target.removeMembersAndDescendants(id_Data_0, memberIds_Data_1, context_Data_2);
      OutputStream _out = _handler.createReply();
      return _out;
   }
   
   /**
    * Reads DimensionID, HierarchyID, MemberID and SecurityContext in that order and returns an
    * empty reply after target sets the default member.
    */
   private OutputStream setDefaultMember(InputStream _input, ResponseHandler _handler) throws Throwable {
      DimensionID dimensionId_Data_0 = 
         (DimensionID)_input.read_value(
            ((class$com$sas$solutions$odcs$client$model$DimensionID == null) 
               ? (class$com$sas$solutions$odcs$client$model$DimensionID 
                  = class$("com.ralnoro.solutions.odcs.client.model.DimensionID"))
               : class$com$sas$solutions$odcs$client$model$DimensionID));
      HierarchyID id_Data_1 = 
         (HierarchyID)_input.read_value(
            ((class$com$sas$solutions$odcs$client$model$HierarchyID == null) 
               ? (class$com$sas$solutions$odcs$client$model$HierarchyID 
                  = class$("com.ralnoro.solutions.odcs.client.model.HierarchyID"))
               : class$com$sas$solutions$odcs$client$model$HierarchyID));
      MemberID memberId_Data_2 = 
         (MemberID)_input.read_value(
            ((class$com$sas$solutions$odcs$client$model$MemberID == null) 
               ? (class$com$sas$solutions$odcs$client$model$MemberID 
                  = class$("com.ralnoro.solutions.odcs.client.model.MemberID"))
               : class$com$sas$solutions$odcs$client$model$MemberID));
      SecurityContext context_Data_3 = 
         (SecurityContext)_input.read_value(
            ((class$com$sas$svcs$authentication$client$SecurityContext == null) 
               ? (class$com$sas$svcs$authentication$client$SecurityContext 
                  = class$("com.ralnoro.svcs.authentication.client.SecurityContext"))
               : class$com$sas$svcs$authentication$client$SecurityContext));
      this.target.setDefaultMember(dimensionId_Data_0, id_Data_1, memberId_Data_2, context_Data_3);
      OutputStream _out = _handler.createReply();
      return _out;
   }
   
   /**
    * The cast fails with ClassCastException for any Remote that is not this bean's wrapper type,
    * leaving target unchanged.
    */
   public void setTarget(Remote target) {
      this.target = 
         (EJSRemoteStatelessHierarchyManager_b16c9197)target;
   }
   
   /**
    * The tie is itself the CORBA object, so no separate servant reference exists.
    */
   public org.omg.CORBA.Object thisObject() {
      return this;
   }
   
   /**
    * Handles the updateHierarchy overload that takes a whole HierarchyDTO, then returns the
    * updated HierarchyDTO from target as a value.
    */
   private OutputStream updateHierarchy__com_ralnoro_solutions_odcs_client_model_HierarchyDTO__com_ralnoro_solutions_odcs_client_UpdateOptions__com_ralnoro_svcs_authentication_client_SecurityContext(InputStream _input, ResponseHandler _handler) throws Throwable {
      HierarchyDTO hierarchy_Data_0 = 
         (HierarchyDTO)_input.read_value(
            ((class$com$sas$solutions$odcs$client$model$HierarchyDTO == null) 
               ? (class$com$sas$solutions$odcs$client$model$HierarchyDTO 
                  = class$("com.ralnoro.solutions.odcs.client.model.HierarchyDTO"))
               : class$com$sas$solutions$odcs$client$model$HierarchyDTO));
      UpdateOptions options_Data_1 = 
         (UpdateOptions)_input.read_value(
            ((class$com$sas$solutions$odcs$client$UpdateOptions == null) 
               ? (class$com$sas$solutions$odcs$client$UpdateOptions 
                  = class$("com.ralnoro.solutions.odcs.client.UpdateOptions"))
               : class$com$sas$solutions$odcs$client$UpdateOptions));
      SecurityContext context_Data_2 = 
         (SecurityContext)_input.read_value(
            ((class$com$sas$svcs$authentication$client$SecurityContext == null) 
               ? (class$com$sas$svcs$authentication$client$SecurityContext 
                  = class$("com.ralnoro.svcs.authentication.client.SecurityContext"))
               : class$com$sas$svcs$authentication$client$SecurityContext));
      HierarchyDTO _result = this.target.updateHierarchy(hierarchy_Data_0, options_Data_1, context_Data_2);
      org.omg.CORBA_2_3.portable.OutputStream _out = (org.omg.CORBA_2_3.portable.OutputStream)_handler.createReply();
      _out.write_value(_result, 
         ((class$com$sas$solutions$odcs$client$model$HierarchyDTO == null) 
            ? (class$com$sas$solutions$odcs$client$model$HierarchyDTO 
               = class$("com.ralnoro.solutions.odcs.client.model.HierarchyDTO"))
            : class$com$sas$solutions$odcs$client$model$HierarchyDTO));
      return _out;
   }
   
   /**
    * Handles the updateHierarchy overload that takes a HierarchyID plus a Localization array;
    * target returns nothing here, so the reply is empty.
    */
   private OutputStream updateHierarchy__com_ralnoro_solutions_odcs_client_model_HierarchyID__org_omg_boxedRMI_com_ralnoro_solutions_odcs_client_model_seq1_Localization__com_ralnoro_solutions_odcs_client_UpdateOptions__com_ralnoro_svcs_authentication_client_SecurityContext(InputStream _input, ResponseHandler _handler) throws Throwable {
      HierarchyID id_Data_0 = 
         (HierarchyID)_input.read_value(
            ((class$com$sas$solutions$odcs$client$model$HierarchyID == null) 
               ? (class$com$sas$solutions$odcs$client$model$HierarchyID 
                  = class$("com.ralnoro.solutions.odcs.client.model.HierarchyID"))
               : class$com$sas$solutions$odcs$client$model$HierarchyID));
      Localization[] localizations_Data_1 = (Localization[])_input
         .read_value(((class$com$sas$solutions$odcs$client$model$Localization$$Array == null) 
            ? (class$com$sas$solutions$odcs$client$model$Localization$$Array 
               = class$("[Lcom.ralnoro.solutions.odcs.client.model.Localization;"))
            : class$com$sas$solutions$odcs$client$model$Localization$$Array));
      UpdateOptions options_Data_2 = 
         (UpdateOptions)_input.read_value(
            ((class$com$sas$solutions$odcs$client$UpdateOptions == null) 
               ? (class$com$sas$solutions$odcs$client$UpdateOptions 
                  = class$("com.ralnoro.solutions.odcs.client.UpdateOptions"))
               : class$com$sas$solutions$odcs$client$UpdateOptions));
      SecurityContext context_Data_3 = 
         (SecurityContext)_input.read_value(
            ((class$com$sas$svcs$authentication$client$SecurityContext == null) 
               ? (class$com$sas$svcs$authentication$client$SecurityContext 
                  = class$("com.ralnoro.svcs.authentication.client.SecurityContext"))
               : class$com$sas$svcs$authentication$client$SecurityContext));
      // The result of this overload is not captured, and only an empty normal reply follows.
      this.target.updateHierarchy(id_Data_0, localizations_Data_1, options_Data_2, context_Data_3);
      OutputStream _out = _handler.createReply();
      return _out;
   }
}
