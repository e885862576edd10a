/*
 * Forwards the FactManager calls it implements either over an ORB connection or straight to a
 * servant in the same ORB. Each method loops: when Util.isLocal is false it opens a request under
 * the operation name (plain, or type-mangled for overloads), writes the arguments in parameter
 * order, invokes, and reads any int or array result. Otherwise it takes the servant from
 * _servant_preinvoke, passes it copies of the object arguments, copies array results and thrown
 * exceptions back, and ends with _servant_postinvoke. RemarshalException and a null servant both
 * restart the loop. The static Class fields form a lazily filled cache shared by all methods.
 */
package com.ralnoro.solutions.odcs.client.services;

import com.ralnoro.solutions.odcs.client.CopyOptions;
import com.ralnoro.solutions.odcs.client.CreateOptions;
import com.ralnoro.solutions.odcs.client.model.FactDTO;
import com.ralnoro.solutions.odcs.client.model.FactSetDTO;
import com.ralnoro.solutions.odcs.client.model.FactSetID;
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
import org.omg.CORBA_2_3.portable.OutputStream;
import com.ralnoro.solutions.odcs.client.DeleteOptions;
import com.ralnoro.solutions.odcs.client.model.ServerID;
import java.util.Map;
import org.omg.CORBA.portable.InputStream;
import com.ralnoro.solutions.odcs.client.model.MemberDimensionTypeIdSet;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.odcs.client.model.VCubeID;
import com.ralnoro.solutions.odcs.client.UpdateOptions;

/**
 * Extends javax.rmi.CORBA.Stub, which supplies the ORB plumbing used throughout (_request,
 * _invoke, _releaseReply, _servant_preinvoke, _servant_postinvoke, _orb), and implements
 * FactManager so callers can hold it as a plain interface reference. The stub keeps no
 * per-instance state of its own; its only fields are the static repository id array and the static
 * Class cache below.
 */
public class _FactManager_Stub extends Stub
  implements FactManager
{
  /**
   * The single repository id that _ids() reports for this stub, naming the FactManager interface
   * in RMI form; the ORB consults the ids from _ids() when checking the remote object's type, so
   * this string has to stay in step with the interface's fully qualified name.
   */
  private static final String[] _type_ids = { "RMI:com.ralnoro.solutions.odcs.client.services.FactManager:0000000000000000" };
  /**
   * Lazily filled Class cache: each field starts null and is set by the first call that needs it,
   * through the pattern of testing the field and otherwise assigning the result of class$(name).
   * The fields are unsynchronized, so concurrent first calls may each run the lookup; each of them
   * stores the result of Class.forName for the same name, and a failed lookup leaves the field
   * null so a later call tries again.
   */
  static Class class$com$sas$solutions$odcs$client$model$FactSetID;
  static Class class$java$lang$String;
  static Class class$com$sas$solutions$odcs$client$CreateOptions;
  static Class class$com$sas$svcs$authentication$client$SecurityContext;
  static Class class$com$sas$solutions$odcs$client$services$FactManager;
  static Class class$com$sas$solutions$odcs$client$DeleteOptions;
  /**
   * Array classes are cached apart from their element classes and are looked up by JVM descriptor
   * names of the form "[L" plus class name plus ";", because write_value and read_value need the
   * array type itself to marshal a whole sequence as one value.
   */
  static Class array$Lcom$sas$solutions$odcs$client$model$MemberID;
  static Class array$Lcom$sas$solutions$odcs$client$model$MemberDimensionTypeIdSet;
  /**
   * The Integer and Integer[] classes are needed only by the deleteFacts overloads that take an
   * Integer value, and the Integer[] one only by the overload that also takes an Integer array;
   * until one of those runs, these fields stay null.
   */
  static Class class$java$lang$Integer;
  static Class array$Ljava$lang$Integer;
  static Class class$com$sas$solutions$odcs$client$model$ServerID;
  static Class class$com$sas$solutions$odcs$client$model$VCubeID;
  static Class array$Lcom$sas$solutions$odcs$client$model$FactDTO;
  static Class array$Lcom$sas$solutions$odcs$client$model$FactSetDTO;
  static Class class$com$sas$solutions$odcs$client$CopyOptions;
  static Class class$com$sas$solutions$odcs$client$UpdateOptions;
  /**
   * Class for int[], filled from the descriptor "[I"; updateFactMemberIds and updateFactObjectIds
   * share this one field for both of their int array arguments.
   */
  static Class array$I;
  static Class array$Lcom$sas$solutions$odcs$client$model$FactSetID;
  /**
   * Used as the declared type whenever a Map argument is written; the Map instance itself must
   * also implement Serializable, since each of the three places that write a Map casts it to
   * Serializable before calling write_value.
   */
  static Class class$java$util$Map;
  
  /**
   * Forwards copyFacts with two fact set ids, copy options and the caller's security context, and
   * returns nothing. The remote request carries the plain operation name "copyFacts" and writes
   * the four arguments in parameter order; the local path hands copies of all four to the servant.
   * Both FactSetID arguments share one cached Class, so their order on the wire is the only thing
   * that tells them apart.
   */
  public void copyFacts(FactSetID paramFactSetID1, FactSetID paramFactSetID2, CopyOptions paramCopyOptions, SecurityContext paramSecurityContext)
    throws RemoteException
  {
    // The outer catch takes whatever escapes the loop, including the RemoteException subclasses
    // built below and any unchecked exception, and rethrow$ throws it again unchanged; it lets the
    // body skip checked-exception bookkeeping without altering what the caller sees.
    try {
      // The loop ends only by returning or throwing; RemarshalException and a null servant from
      // _servant_preinvoke both send control back here, and Util.isLocal is evaluated afresh on
      // every pass, so a retry may take the other path.
      while (true) {
        // Util.isLocal is false when the target is not served by this ORB; the request is then
        // marshalled and sent, otherwise control falls through to the co-located path below.
        if (!Util.isLocal(this)) {
          // Stays null on the normal path because copyFacts has no result and the reply from
          // _invoke is not kept; it is only set when an ApplicationException supplies a stream,
          // and _releaseReply in the finally block is given null otherwise.
          org.omg.CORBA_2_3.portable.InputStream localInputStream = null;
          try
          {
            // The second argument true asks for a reply, so _invoke waits for the server and can
            // report its errors; the stream is cast to the CORBA 2.3 OutputStream because that
            // type provides the write_value overload taking a Class.
            OutputStream localOutputStream = (OutputStream)_request("copyFacts", true);
            // Arguments go out as value types in exactly the order the server reads them: first
            // id, second id, options, security context. Swapping the two id writes would still
            // compile, since both use the same Class, but would swap their roles on the server.
            localOutputStream.write_value(paramFactSetID1, class$com$sas$solutions$odcs$client$model$FactSetID != null ? class$com$sas$solutions$odcs$client$model$FactSetID : (class$com$sas$solutions$odcs$client$model$FactSetID = class$("com.ralnoro.solutions.odcs.client.model.FactSetID")));

            localOutputStream.write_value(paramFactSetID2, class$com$sas$solutions$odcs$client$model$FactSetID != null ? class$com$sas$solutions$odcs$client$model$FactSetID : (class$com$sas$solutions$odcs$client$model$FactSetID = class$("com.ralnoro.solutions.odcs.client.model.FactSetID")));

            localOutputStream.write_value(paramCopyOptions, class$com$sas$solutions$odcs$client$CopyOptions != null ? class$com$sas$solutions$odcs$client$CopyOptions : (class$com$sas$solutions$odcs$client$CopyOptions = class$("com.ralnoro.solutions.odcs.client.CopyOptions")));

            localOutputStream.write_value(paramSecurityContext, class$com$sas$svcs$authentication$client$SecurityContext != null ? class$com$sas$svcs$authentication$client$SecurityContext : (class$com$sas$svcs$authentication$client$SecurityContext = class$("com.ralnoro.svcs.authentication.client.SecurityContext")));

            // _invoke sends the request and blocks for the reply; the returned stream is ignored
            // because there is no result, and the normal return leaves the loop.
            _invoke(localOutputStream);
            return;
          } catch (ApplicationException localApplicationException) {
            try {
              // An ApplicationException means the server raised an exception this signature does
              // not declare; the reply stream starts with that exception's repository id, which is
              // read and used as the message of the UnexpectedException thrown to the caller.
              // Keeping the stream in localInputStream lets the finally block release it.
              localInputStream = (org.omg.CORBA_2_3.portable.InputStream)localApplicationException.getInputStream();
              String str = localInputStream.read_string();
              throw new UnexpectedException(str);
            } catch (SystemException localSystemException) {
              // A CORBA SystemException while reading the id is converted by
              // Util.mapSystemException into a RemoteException instead of escaping as a raw CORBA
              // exception.
              throw Util.mapSystemException(localSystemException);
            }
          } catch (RemarshalException localRemarshalException) {
            // RemarshalException asks the stub to send the request again, as happens when the ORB
            // is forwarded to another location; continue rebuilds the request from the first
            // write, after the finally block has released any reply.
            continue;
          } catch (SystemException localSystemException) {
            // CORBA system exceptions from _request, the writes or _invoke are mapped to
            // RemoteException subclasses by Util.mapSystemException, which is how transport
            // failures reach callers that only declare RemoteException.
            throw Util.mapSystemException(localSystemException);
          } finally {
            // Runs on every exit from the remote attempt, continue included, so no reply stream is
            // held across a retry.
            _releaseReply(localInputStream);
          }
        }
        // Reached only when Util.isLocal is true, because the remote block above always returns,
        // throws or continues. _servant_preinvoke looks up the co-located servant for the
        // operation and checks it against the FactManager Class; it returns null when the call
        // cannot be dispatched locally right now.
        ServantObject localServantObject = _servant_preinvoke("copyFacts", class$com$sas$solutions$odcs$client$services$FactManager != null ? class$com$sas$solutions$odcs$client$services$FactManager : (class$com$sas$solutions$odcs$client$services$FactManager = class$("com.ralnoro.solutions.odcs.client.services.FactManager")));

        // no local servant available: try again
        if (localServantObject == null) {
          continue;
        }
        try
        {
          // Util.copyObjects gives the servant its own copies of the arguments, so a co-located
          // call behaves like a remote one: the servant cannot change the caller's objects, and
          // the caller's later changes do not reach the servant.
          Object[] arrayOfObject1 = Util.copyObjects(new Object[] { paramFactSetID1, paramFactSetID2, paramCopyOptions, paramSecurityContext }, _orb());
          // The parameters are overwritten with the copies so the servant call below uses only
          // copied objects; the indexes 0 to 3 follow the order of the array literal above.
          paramFactSetID1 = (FactSetID)arrayOfObject1[0];
          paramFactSetID2 = (FactSetID)arrayOfObject1[1];
          paramCopyOptions = (CopyOptions)arrayOfObject1[2];
          paramSecurityContext = (SecurityContext)arrayOfObject1[3];
          ((FactManager)localServantObject.servant).copyFacts(paramFactSetID1, paramFactSetID2, paramCopyOptions, paramSecurityContext);
          // Returns once the servant completes; the finally block still runs _servant_postinvoke
          // before control leaves the method.
          return;
        }
        catch (Throwable localThrowable1)
        {
          // Any Throwable from the copying or the servant, errors and runtime exceptions included,
          // is copied into the caller's side and converted by Util.wrapException, so the caller
          // never receives the servant's own exception object.
          Throwable localThrowable2 = (Throwable)Util.copyObject(localThrowable1, _orb());
          throw Util.wrapException(localThrowable2);
        } finally {
          // _servant_postinvoke has to follow each _servant_preinvoke that returned a servant;
          // placing it in finally keeps that pairing even when the servant throws.
          _servant_postinvoke(localServantObject);
        }
      }
    } catch (Throwable undeclaredThrowable) {
      // rethrow$ throws the caught Throwable as it is, so callers get the original RemoteException
      // or unchecked exception rather than a wrapper.
      throw rethrow$(undeclaredThrowable);
    }
  }

  /**
   * Sends an array of FactSetDTO with create options and a security context under "createFactSets"
   * and returns the FactSetDTO array the server hands back. Remotely the result is read from the
   * reply as a value of the array Class; locally the servant's returned array is copied before it
   * reaches the caller, so caller and servant never share those objects.
   */
  public FactSetDTO[] createFactSets(FactSetDTO[] paramArrayOfFactSetDTO, CreateOptions paramCreateOptions, SecurityContext paramSecurityContext)
    throws RemoteException
  {
    try {
      while (true) {
        if (!Util.isLocal(this)) {
          org.omg.CORBA_2_3.portable.InputStream localInputStream = null;
          try
          {
            // The server dispatches on this exact operation string, so it must match the name the
            // server side expects for this method.
            OutputStream localOutputStream = (OutputStream)_request("createFactSets", true);
            // cast_array turns the typed array into a Serializable so the write_value overload
            // with a Class is chosen; the array Class, not the element Class, is passed so the
            // whole sequence is marshalled as one value.
            localOutputStream.write_value(cast_array(paramArrayOfFactSetDTO), array$Lcom$sas$solutions$odcs$client$model$FactSetDTO != null ? array$Lcom$sas$solutions$odcs$client$model$FactSetDTO : (array$Lcom$sas$solutions$odcs$client$model$FactSetDTO = class$("[Lcom.ralnoro.solutions.odcs.client.model.FactSetDTO;")));

            localOutputStream.write_value(paramCreateOptions, class$com$sas$solutions$odcs$client$CreateOptions != null ? class$com$sas$solutions$odcs$client$CreateOptions : (class$com$sas$solutions$odcs$client$CreateOptions = class$("com.ralnoro.solutions.odcs.client.CreateOptions")));

            localOutputStream.write_value(paramSecurityContext, class$com$sas$svcs$authentication$client$SecurityContext != null ? class$com$sas$svcs$authentication$client$SecurityContext : (class$com$sas$svcs$authentication$client$SecurityContext = class$("com.ralnoro.svcs.authentication.client.SecurityContext")));

            // Unlike the void methods, the reply stream is kept here: the result is read from it
            // next, and the finally block releases it after that read.
            localInputStream = (org.omg.CORBA_2_3.portable.InputStream)_invoke(localOutputStream);

            // read_value with the FactSetDTO[] Class rebuilds the array from the reply; the cast
            // relies on the server having written a value of that array type.
            FactSetDTO[] arrayOfFactSetDTO = (FactSetDTO[])localInputStream.read_value(array$Lcom$sas$solutions$odcs$client$model$FactSetDTO != null ? array$Lcom$sas$solutions$odcs$client$model$FactSetDTO : (array$Lcom$sas$solutions$odcs$client$model$FactSetDTO = class$("[Lcom.ralnoro.solutions.odcs.client.model.FactSetDTO;")));

            return arrayOfFactSetDTO;
          }
          catch (ApplicationException localApplicationException) {
            try {
              localInputStream = (org.omg.CORBA_2_3.portable.InputStream)localApplicationException.getInputStream();
              String str = localInputStream.read_string();
              throw new UnexpectedException(str);
            } catch (SystemException localSystemException) {
              throw Util.mapSystemException(localSystemException);
            }
          } catch (RemarshalException localRemarshalException) {
            // Retries the whole request after a remarshal, with any reply stream already released
            // by the finally block.
            continue;
          } catch (SystemException localSystemException) {
            throw Util.mapSystemException(localSystemException);
          } finally {
            _releaseReply(localInputStream);
          }
        }
        // Co-located lookup under the same plain operation name that the remote request uses.
        ServantObject localServantObject = _servant_preinvoke("createFactSets", class$com$sas$solutions$odcs$client$services$FactManager != null ? class$com$sas$solutions$odcs$client$services$FactManager : (class$com$sas$solutions$odcs$client$services$FactManager = class$("com.ralnoro.solutions.odcs.client.services.FactManager")));

        // no local servant available: try again
        if (localServantObject == null)
        {
          continue;
        }
        try
        {
          // The three arguments are copied together; indexes 0 to 2 follow the array literal and
          // are cast back to their parameter types on the next lines.
          Object[] arrayOfObject1 = Util.copyObjects(new Object[] { paramArrayOfFactSetDTO, paramCreateOptions, paramSecurityContext }, _orb());
          paramArrayOfFactSetDTO = (FactSetDTO[])arrayOfObject1[0];
          paramCreateOptions = (CreateOptions)arrayOfObject1[1];
          paramSecurityContext = (SecurityContext)arrayOfObject1[2];
          FactSetDTO[] arrayOfFactSetDTO1 = ((FactManager)localServantObject.servant).createFactSets(paramArrayOfFactSetDTO, paramCreateOptions, paramSecurityContext);

          // The servant's result is copied with Util.copyObject before returning, so later changes
          // on either side to the array or its elements stay apart, matching the remote path where
          // the caller always gets a freshly unmarshalled array.
          return (FactSetDTO[])Util.copyObject(arrayOfFactSetDTO1, _orb());
        }
        catch (Throwable localThrowable1)
        {
          // Copies the servant's exception into the caller's side before Util.wrapException
          // converts it.
          Throwable localThrowable2 = (Throwable)Util.copyObject(localThrowable1, _orb());
          throw Util.wrapException(localThrowable2);
        } finally {
          _servant_postinvoke(localServantObject);
        }
      }
    } catch (Throwable undeclaredThrowable) {
      throw rethrow$(undeclaredThrowable);
    }
  }

  /**
   * Sends a FactSetID, a FactDTO array, create options and a security context under "createFacts"
   * and returns the FactDTO array the server replies with. Wire order is id, array, options,
   * context. The local path copies all four arguments and also copies the returned array before
   * handing it back.
   */
  public FactDTO[] createFacts(FactSetID paramFactSetID, FactDTO[] paramArrayOfFactDTO, CreateOptions paramCreateOptions, SecurityContext paramSecurityContext)
    throws RemoteException
  {
    try {
      while (true) {
        if (!Util.isLocal(this)) {
          org.omg.CORBA_2_3.portable.InputStream localInputStream = null;
          try
          {
            // Plain operation name; only the overloaded methods further down carry type-mangled
            // names.
            OutputStream localOutputStream = (OutputStream)_request("createFacts", true);
            localOutputStream.write_value(paramFactSetID, class$com$sas$solutions$odcs$client$model$FactSetID != null ? class$com$sas$solutions$odcs$client$model$FactSetID : (class$com$sas$solutions$odcs$client$model$FactSetID = class$("com.ralnoro.solutions.odcs.client.model.FactSetID")));

            // The facts array goes through cast_array and is written with the FactDTO[] Class,
            // distinct from the FactSetDTO[] Class used by createFactSets.
            localOutputStream.write_value(cast_array(paramArrayOfFactDTO), array$Lcom$sas$solutions$odcs$client$model$FactDTO != null ? array$Lcom$sas$solutions$odcs$client$model$FactDTO : (array$Lcom$sas$solutions$odcs$client$model$FactDTO = class$("[Lcom.ralnoro.solutions.odcs.client.model.FactDTO;")));

            localOutputStream.write_value(paramCreateOptions, class$com$sas$solutions$odcs$client$CreateOptions != null ? class$com$sas$solutions$odcs$client$CreateOptions : (class$com$sas$solutions$odcs$client$CreateOptions = class$("com.ralnoro.solutions.odcs.client.CreateOptions")));

            localOutputStream.write_value(paramSecurityContext, class$com$sas$svcs$authentication$client$SecurityContext != null ? class$com$sas$svcs$authentication$client$SecurityContext : (class$com$sas$svcs$authentication$client$SecurityContext = class$("com.ralnoro.svcs.authentication.client.SecurityContext")));

            // The reply stream is kept so the returned array can be read and then released in
            // finally.
            localInputStream = (org.omg.CORBA_2_3.portable.InputStream)_invoke(localOutputStream);

            // The reply holds only the returned array, read back with the same FactDTO[] Class
            // used for the argument.
            FactDTO[] arrayOfFactDTO = (FactDTO[])localInputStream.read_value(array$Lcom$sas$solutions$odcs$client$model$FactDTO != null ? array$Lcom$sas$solutions$odcs$client$model$FactDTO : (array$Lcom$sas$solutions$odcs$client$model$FactDTO = class$("[Lcom.ralnoro.solutions.odcs.client.model.FactDTO;")));

            return arrayOfFactDTO;
          }
          catch (ApplicationException localApplicationException) {
            try {
              localInputStream = (org.omg.CORBA_2_3.portable.InputStream)localApplicationException.getInputStream();
              String str = localInputStream.read_string();
              throw new UnexpectedException(str);
            } catch (SystemException localSystemException) {
              throw Util.mapSystemException(localSystemException);
            }
          } catch (RemarshalException localRemarshalException) {
            // Rebuilds the request after a remarshal.
            continue;
          } catch (SystemException localSystemException) {
            throw Util.mapSystemException(localSystemException);
          } finally {
            _releaseReply(localInputStream);
          }
        }
        // Co-located lookup under "createFacts".
        ServantObject localServantObject = _servant_preinvoke("createFacts", class$com$sas$solutions$odcs$client$services$FactManager != null ? class$com$sas$solutions$odcs$client$services$FactManager : (class$com$sas$solutions$odcs$client$services$FactManager = class$("com.ralnoro.solutions.odcs.client.services.FactManager")));

        // no local servant available: try again
        if (localServantObject == null)
        {
          continue;
        }
        try
        {
          // Four values are copied; index 1 is the facts array and keeps its FactDTO[] type after
          // copying, which the cast two lines below depends on.
          Object[] arrayOfObject1 = Util.copyObjects(new Object[] { paramFactSetID, paramArrayOfFactDTO, paramCreateOptions, paramSecurityContext }, _orb());
          paramFactSetID = (FactSetID)arrayOfObject1[0];
          paramArrayOfFactDTO = (FactDTO[])arrayOfObject1[1];
          paramCreateOptions = (CreateOptions)arrayOfObject1[2];
          paramSecurityContext = (SecurityContext)arrayOfObject1[3];
          FactDTO[] arrayOfFactDTO1 = ((FactManager)localServantObject.servant).createFacts(paramFactSetID, paramArrayOfFactDTO, paramCreateOptions, paramSecurityContext);

          // Copying the result mirrors the remote path, where the caller always gets a fresh
          // array.
          return (FactDTO[])Util.copyObject(arrayOfFactDTO1, _orb());
        }
        catch (Throwable localThrowable1)
        {
          // The servant's exception is copied and wrapped inside the catch block, before finally
          // releases the servant.
          Throwable localThrowable2 = (Throwable)Util.copyObject(localThrowable1, _orb());
          throw Util.wrapException(localThrowable2);
        } finally {
          _servant_postinvoke(localServantObject);
        }
      }
    } catch (Throwable undeclaredThrowable) {
      // Anything that escaped the loop goes out unchanged.
      throw rethrow$(undeclaredThrowable);
    }
  }

  /**
   * Upcasts any object to Serializable so write_value resolves to the overload taking a
   * Serializable and a Class. Java arrays implement Serializable, so for the array arguments
   * passed here the cast cannot fail, and a null array passes through as null.
   */
  private Serializable cast_array(Object paramObject)
  {
    return (Serializable)paramObject;
  }

  /**
   * Loads a class by its binary name or array descriptor for the static Class cache.
   * Class.forName's checked ClassNotFoundException is turned into NoClassDefFoundError, an Error,
   * so the inline cache expressions need no try block; the message of the original exception is
   * kept.
   */
  static Class class$(String paramString)
  {
    try {
      return Class.forName(paramString);
    } catch (ClassNotFoundException localClassNotFoundException) {
      throw new NoClassDefFoundError(localClassNotFoundException.getMessage());
    }
  }

  /**
   * Reports the repository ids this stub supports, which the ORB uses when checking the object's
   * type. The shared static array itself is returned, not a copy, so callers must not modify it.
   */
  public String[] _ids()
  {
    return _type_ids;
  }


    /**
     * Overload taking a ServerID and an array of FactSetIDs. Because deleteFactSets is overloaded,
     * its operation name is mangled: the method name, then each parameter type joined by double
     * underscores, with arrays shown as org_omg_boxedRMI_ plus package and seq1_ plus element
     * type. The string must match the server's dispatch name. The local path records a servant
     * exception and converts it only after _servant_postinvoke has run.
     */
    public void deleteFactSets(ServerID serverID, FactSetID[] ids, DeleteOptions deleteOptions, SecurityContext context) throws RemoteException {
        // retried when the request has to be remarshalled or no local servant is available
        while (true) {
            // Remote branch; the nested try lets the outer catch map a SystemException raised
            // either by the invocation or by reading the exception id in the ApplicationException
            // handler.
            if (!Util.isLocal(this)) {
                // Declared with the portable InputStream type, with the CORBA 2.3 subtype cast on
                // assignment; it stays null unless an ApplicationException supplies a stream.
                InputStream in = null;

                try {
                    try {
                        // Mangled name for the ServerID, FactSetID sequence, DeleteOptions and
                        // SecurityContext signature; it differs from the other two deleteFactSets
                        // names only in its parameter part.
                        OutputStream out = (OutputStream) this._request("deleteFactSets__com_ralnoro_solutions_odcs_client_model_ServerID__org_omg_boxedRMI_com_ralnoro_solutions_odcs_client_model_seq1_FactSetID__com_ralnoro_solutions_odcs_client_DeleteOptions__com_ralnoro_svcs_authentication_client_SecurityContext", true);
                        // The ServerID goes first, matching the parameter order encoded in the
                        // mangled name.
                        out.write_value(serverID, class$com$sas$solutions$odcs$client$model$ServerID != null ? class$com$sas$solutions$odcs$client$model$ServerID : (class$com$sas$solutions$odcs$client$model$ServerID = _FactManager_Stub.class$("com.ralnoro.solutions.odcs.client.model.ServerID")));
                        // The id array is marshalled as one FactSetID[] value via cast_array.
                        out.write_value(this.cast_array(ids), array$Lcom$sas$solutions$odcs$client$model$FactSetID != null ? array$Lcom$sas$solutions$odcs$client$model$FactSetID : (array$Lcom$sas$solutions$odcs$client$model$FactSetID = _FactManager_Stub.class$("[Lcom.ralnoro.solutions.odcs.client.model.FactSetID;")));
                        out.write_value(deleteOptions, class$com$sas$solutions$odcs$client$DeleteOptions != null ? class$com$sas$solutions$odcs$client$DeleteOptions : (class$com$sas$solutions$odcs$client$DeleteOptions = _FactManager_Stub.class$("com.ralnoro.solutions.odcs.client.DeleteOptions")));
                        out.write_value(context, class$com$sas$svcs$authentication$client$SecurityContext != null ? class$com$sas$svcs$authentication$client$SecurityContext : (class$com$sas$svcs$authentication$client$SecurityContext = _FactManager_Stub.class$("com.ralnoro.svcs.authentication.client.SecurityContext")));
                        // No result is read, so the reply stream from _invoke is discarded and in
                        // stays null.
                        this._invoke(out);
                        return;
                    } catch (ApplicationException appException) {
                        in = (org.omg.CORBA_2_3.portable.InputStream) appException.getInputStream();
                        // Reads the repository id from the exception reply; this handler sits
                        // inside the outer try, so a SystemException raised here is also mapped to
                        // a RemoteException.
                        String readUTF = in.read_string();
                        throw new UnexpectedException(readUTF);
                    } catch (RemarshalException remarshalException) {
                        // continue still passes through the finally block, releasing any reply
                        // before the request is rebuilt.
                        continue;
                    }
                } catch (SystemException systemException) {
                    // Maps CORBA system exceptions from both the invocation and the
                    // ApplicationException handler to RemoteException subclasses.
                    throw Util.mapSystemException(systemException);
                } finally {
                    this._releaseReply(in);
                }

            } else {
                // Local path: the servant is requested under the same mangled name as the remote
                // request, with the FactManager Class used to check its type.
                ServantObject so = this._servant_preinvoke("deleteFactSets__com_ralnoro_solutions_odcs_client_model_ServerID__org_omg_boxedRMI_com_ralnoro_solutions_odcs_client_model_seq1_FactSetID__com_ralnoro_solutions_odcs_client_DeleteOptions__com_ralnoro_svcs_authentication_client_SecurityContext", class$com$sas$solutions$odcs$client$services$FactManager != null ? class$com$sas$solutions$odcs$client$services$FactManager : (class$com$sas$solutions$odcs$client$services$FactManager = _FactManager_Stub.class$("com.ralnoro.solutions.odcs.client.services.FactManager")));
                // When _servant_preinvoke yields null, this block is skipped and the loop starts
                // over, re-checking Util.isLocal.
                if (so != null) {
                    // Holds a servant exception until after _servant_postinvoke, so the copy and
                    // wrap below happen outside the preinvoke and postinvoke pair.
                    Throwable thrown = null;

                    try {
                        // Four arguments are copied together and unpacked into separate copy
                        // locals, leaving the caller's parameters untouched.
                        Object[] args = Util.copyObjects(new Object[]{serverID, ids, deleteOptions, context}, this._orb());
                        ServerID serverID_copy = (ServerID) args[0];
                        FactSetID[] ids_copy = (FactSetID[]) args[1];
                        DeleteOptions deleteOptions_copy = (DeleteOptions) args[2];
                        SecurityContext context_copy = (SecurityContext) args[3];
                        ((FactManager) so.servant).deleteFactSets(serverID_copy, ids_copy, deleteOptions_copy, context_copy);
                    } catch (Throwable throwable) {
                        // Catches everything the copying or the servant throws; nothing is
                        // rethrown inside this try.
                        thrown = throwable;
                    } finally {
                        // Runs before the stored exception is examined, so the servant is released
                        // even when the call failed.
                        this._servant_postinvoke(so);
                    }

                    // Only a non-null stored exception leads to a throw: it is copied into the
                    // caller's side and converted by Util.wrapException.
                    if (thrown != null) {
                        throw Util.wrapException((Throwable) Util.copyObject(thrown, this._orb()));
                    }
                    // A local call that threw nothing ends the loop here.
                    return;
                }
            }
        }
    }

    /**
     * Overload that takes a Map of parameters instead of ids; its mangled name carries
     * java_util_Map for the first parameter. The Map is written as a value with the Map Class, so
     * its keys and values must themselves be serializable. Locally, the copied Map, not the
     * caller's, is what the servant receives.
     */
    public void deleteFactSets(Map deleteFactSetParams, DeleteOptions deleteOptions, SecurityContext context) throws RemoteException {
        // retried when the request has to be remarshalled or no local servant is available
        while (true) {
            if (!Util.isLocal(this)) {
                InputStream in = null;

                try {
                    try {
                        // Mangled name that identifies the Map overload; any change to its
                        // parameter list changes this string on both sides.
                        OutputStream out = (OutputStream) this._request("deleteFactSets__java_util_Map__com_ralnoro_solutions_odcs_client_DeleteOptions__com_ralnoro_svcs_authentication_client_SecurityContext", true);
                        // The cast requires the Map instance to implement Serializable; if it does
                        // not, a ClassCastException is thrown here before _invoke and none of this
                        // method's catch clauses handle it.
                        out.write_value((Serializable) deleteFactSetParams, class$java$util$Map != null ? class$java$util$Map : (class$java$util$Map = _FactManager_Stub.class$("java.util.Map")));
                        out.write_value(deleteOptions, class$com$sas$solutions$odcs$client$DeleteOptions != null ? class$com$sas$solutions$odcs$client$DeleteOptions : (class$com$sas$solutions$odcs$client$DeleteOptions = _FactManager_Stub.class$("com.ralnoro.solutions.odcs.client.DeleteOptions")));
                        out.write_value(context, class$com$sas$svcs$authentication$client$SecurityContext != null ? class$com$sas$svcs$authentication$client$SecurityContext : (class$com$sas$svcs$authentication$client$SecurityContext = _FactManager_Stub.class$("com.ralnoro.svcs.authentication.client.SecurityContext")));
                        // No result is expected from this void operation; the return that follows
                        // leaves the loop after the finally block runs.
                        this._invoke(out);
                        return;
                    } catch (ApplicationException appException) {
                        in = (org.omg.CORBA_2_3.portable.InputStream) appException.getInputStream();
                        // The repository id of the undeclared server exception becomes the message
                        // of the UnexpectedException.
                        String readUTF = in.read_string();
                        throw new UnexpectedException(readUTF);
                    } catch (RemarshalException remarshalException) {
                        continue;
                    }
                } catch (SystemException systemException) {
                    // Maps system exceptions from both the call and the exception-id read.
                    throw Util.mapSystemException(systemException);
                } finally {
                    this._releaseReply(in);
                }

            } else {
                // Co-located dispatch for the Map overload, requested under its mangled name.
                ServantObject so = this._servant_preinvoke("deleteFactSets__java_util_Map__com_ralnoro_solutions_odcs_client_DeleteOptions__com_ralnoro_svcs_authentication_client_SecurityContext", class$com$sas$solutions$odcs$client$services$FactManager != null ? class$com$sas$solutions$odcs$client$services$FactManager : (class$com$sas$solutions$odcs$client$services$FactManager = _FactManager_Stub.class$("com.ralnoro.solutions.odcs.client.services.FactManager")));
                if (so != null) {
                    Throwable thrown = null;

                    try {
                        // The Map is copied along with the options and context, so the servant may
                        // modify its copy without affecting the caller.
                        Object[] args = Util.copyObjects(new Object[]{deleteFactSetParams, deleteOptions, context}, this._orb());
                        Map deleteFactSetParams_copy = (Map) args[0];
                        DeleteOptions deleteOptions_copy = (DeleteOptions) args[1];
                        SecurityContext context_copy = (SecurityContext) args[2];
                        ((FactManager) so.servant).deleteFactSets(deleteFactSetParams_copy, deleteOptions_copy, context_copy);
                    } catch (Throwable throwable) {
                        // The exception is only recorded here; wrapping happens after the servant
                        // is released.
                        thrown = throwable;
                    } finally {
                        this._servant_postinvoke(so);
                    }

                    if (thrown != null) {
                        // The stored exception is copied and wrapped only after
                        // _servant_postinvoke has released the servant.
                        throw Util.wrapException((Throwable) Util.copyObject(thrown, this._orb()));
                    }
                    return;
                }
            }
        }
    }

    /**
     * Overload with just an array of FactSetIDs, options and context; it shares the structure of
     * the ServerID overload but leaves out the ServerID argument and uses the correspondingly
     * shorter mangled name.
     */
    public void deleteFactSets(FactSetID[] ids, DeleteOptions deleteOptions, SecurityContext context) throws RemoteException {
        // retried when the request has to be remarshalled or no local servant is available
        while (true) {
            if (!Util.isLocal(this)) {
                InputStream in = null;

                try {
                    try {
                        // The mangled name starts directly with the boxed FactSetID sequence,
                        // which is how the server tells this overload apart from the ServerID one.
                        OutputStream out = (OutputStream) this._request("deleteFactSets__org_omg_boxedRMI_com_ralnoro_solutions_odcs_client_model_seq1_FactSetID__com_ralnoro_solutions_odcs_client_DeleteOptions__com_ralnoro_svcs_authentication_client_SecurityContext", true);
                        // With no ServerID in front, the id array is the first value on the wire
                        // and is read by the server as the first parameter.
                        out.write_value(this.cast_array(ids), array$Lcom$sas$solutions$odcs$client$model$FactSetID != null ? array$Lcom$sas$solutions$odcs$client$model$FactSetID : (array$Lcom$sas$solutions$odcs$client$model$FactSetID = _FactManager_Stub.class$("[Lcom.ralnoro.solutions.odcs.client.model.FactSetID;")));
                        out.write_value(deleteOptions, class$com$sas$solutions$odcs$client$DeleteOptions != null ? class$com$sas$solutions$odcs$client$DeleteOptions : (class$com$sas$solutions$odcs$client$DeleteOptions = _FactManager_Stub.class$("com.ralnoro.solutions.odcs.client.DeleteOptions")));
                        out.write_value(context, class$com$sas$svcs$authentication$client$SecurityContext != null ? class$com$sas$svcs$authentication$client$SecurityContext : (class$com$sas$svcs$authentication$client$SecurityContext = _FactManager_Stub.class$("com.ralnoro.svcs.authentication.client.SecurityContext")));
                        this._invoke(out);
                        return;
                    } catch (ApplicationException appException) {
                        in = (org.omg.CORBA_2_3.portable.InputStream) appException.getInputStream();
                        String readUTF = in.read_string();
                        // As in the other overloads, the server's exception surfaces only as an
                        // UnexpectedException carrying its repository id, never as its own type.
                        throw new UnexpectedException(readUTF);
                    } catch (RemarshalException remarshalException) {
                        continue;
                    }
                } catch (SystemException systemException) {
                    throw Util.mapSystemException(systemException);
                } finally {
                    this._releaseReply(in);
                }

            } else {
                // Local dispatch under the same mangled name as the remote request.
                ServantObject so = this._servant_preinvoke("deleteFactSets__org_omg_boxedRMI_com_ralnoro_solutions_odcs_client_model_seq1_FactSetID__com_ralnoro_solutions_odcs_client_DeleteOptions__com_ralnoro_svcs_authentication_client_SecurityContext", class$com$sas$solutions$odcs$client$services$FactManager != null ? class$com$sas$solutions$odcs$client$services$FactManager : (class$com$sas$solutions$odcs$client$services$FactManager = _FactManager_Stub.class$("com.ralnoro.solutions.odcs.client.services.FactManager")));
                if (so != null) {
                    Throwable thrown = null;

                    try {
                        // Three arguments are copied; index 0 is the FactSetID array.
                        Object[] args = Util.copyObjects(new Object[]{ids, deleteOptions, context}, this._orb());
                        FactSetID[] ids_copy = (FactSetID[]) args[0];
                        DeleteOptions deleteOptions_copy = (DeleteOptions) args[1];
                        SecurityContext context_copy = (SecurityContext) args[2];
                        ((FactManager) so.servant).deleteFactSets(ids_copy, deleteOptions_copy, context_copy);
                    } catch (Throwable throwable) {
                        thrown = throwable;
                    } finally {
                        this._servant_postinvoke(so);
                    }

                    if (thrown != null) {
                        // Copy then wrap, after the servant has been released in the finally block
                        // above.
                        throw Util.wrapException((Throwable) Util.copyObject(thrown, this._orb()));
                    }
                    // Reached only after a servant call that threw nothing.
                    return;
                }
            }
        }
    }

  /**
   * Smallest deleteFacts overload: a FactSetID, options and context, with no result. Its mangled
   * name lists the three parameter types. Unlike the deleteFactSets overloads, a servant exception
   * is copied and wrapped inside the catch block, so that work happens before _servant_postinvoke
   * in the finally block.
   */
  public void deleteFacts(FactSetID paramFactSetID, DeleteOptions paramDeleteOptions, SecurityContext paramSecurityContext)
    throws RemoteException
  {
    // Retried on remarshal, or when no local servant is available
    while (true)
    {
      // Remote branch; the else below is the co-located branch, so exactly one of them runs per
      // pass.
      if (!Util.isLocal(this))
      {
        // Set only when an ApplicationException reply has to be read.
        InputStream localInputStream = null;
        try
        {
          // Mangled name with FactSetID, DeleteOptions and SecurityContext; it has to differ from
          // every other deleteFacts overload's name for the server to dispatch to the right
          // method.
          OutputStream localOutputStream = (OutputStream)_request("deleteFacts__com_ralnoro_solutions_odcs_client_model_FactSetID__com_ralnoro_solutions_odcs_client_DeleteOptions__com_ralnoro_svcs_authentication_client_SecurityContext", true);

          localOutputStream.write_value(paramFactSetID, class$com$sas$solutions$odcs$client$model$FactSetID != null ? class$com$sas$solutions$odcs$client$model$FactSetID : (class$com$sas$solutions$odcs$client$model$FactSetID = class$("com.ralnoro.solutions.odcs.client.model.FactSetID")));

          localOutputStream.write_value(paramDeleteOptions, class$com$sas$solutions$odcs$client$DeleteOptions != null ? class$com$sas$solutions$odcs$client$DeleteOptions : (class$com$sas$solutions$odcs$client$DeleteOptions = class$("com.ralnoro.solutions.odcs.client.DeleteOptions")));

          localOutputStream.write_value(paramSecurityContext, class$com$sas$svcs$authentication$client$SecurityContext != null ? class$com$sas$svcs$authentication$client$SecurityContext : (class$com$sas$svcs$authentication$client$SecurityContext = class$("com.ralnoro.svcs.authentication.client.SecurityContext")));

          // No reply value is read; returning here leaves the loop.
          _invoke(localOutputStream);
          return;
        }
        catch (ApplicationException localApplicationException)
        {
          try
          {
            // The exception reply stream is cast to the CORBA 2.3 type before reading the
            // repository id.
            localInputStream = (org.omg.CORBA_2_3.portable.InputStream)localApplicationException.getInputStream();

            String str = localInputStream.read_string();

            throw new UnexpectedException(str);
          }
          catch (SystemException localSystemException2)
          {
            // This inner handler covers only the id read; the SystemException catch further down
            // is a sibling of the ApplicationException catch and does not apply to code inside it,
            // hence the separate handler.
            throw Util.mapSystemException(localSystemException2);
          }
        }
        catch (RemarshalException localRemarshalException)
        {
          // Resends after a remarshal; the finally block releases the reply stream first.
          continue;
        }
        catch (SystemException localSystemException)
        {
          // Maps failures of _request, the writes or _invoke to RemoteException.
          throw Util.mapSystemException(localSystemException);
        }
        finally
        {
          _releaseReply(localInputStream);
        }
      }
      else
      {
        // Co-located branch, taken when Util.isLocal is true.
        ServantObject localServantObject = _servant_preinvoke("deleteFacts__com_ralnoro_solutions_odcs_client_model_FactSetID__com_ralnoro_solutions_odcs_client_DeleteOptions__com_ralnoro_svcs_authentication_client_SecurityContext", class$com$sas$solutions$odcs$client$services$FactManager != null ? class$com$sas$solutions$odcs$client$services$FactManager : (class$com$sas$solutions$odcs$client$services$FactManager = class$("com.ralnoro.solutions.odcs.client.services.FactManager")));

        // A null servant restarts the loop rather than switching to the remote branch directly;
        // the next pass re-checks Util.isLocal.
        if (localServantObject == null) continue;
        try
        {
          // The three arguments are copied so the servant works on its own objects.
          Object[] arrayOfObject = Util.copyObjects(new Object[] { paramFactSetID, paramDeleteOptions, paramSecurityContext }, _orb());

          // Copies are unpacked into new locals rather than overwriting the parameters; indexes 0
          // to 2 follow the array literal.
          FactSetID localFactSetID = (FactSetID)arrayOfObject[0];

          DeleteOptions localDeleteOptions = (DeleteOptions)arrayOfObject[1];

          SecurityContext localSecurityContext = (SecurityContext)arrayOfObject[2];

          ((FactManager)localServantObject.servant).deleteFacts(localFactSetID, localDeleteOptions, localSecurityContext);
          return;
        }
        catch (Throwable localThrowable)
        {
          // The servant's exception is copied into the caller's side and wrapped here, before
          // finally releases the servant.
          Throwable localThrowable1 = (Throwable)Util.copyObject(localThrowable, _orb());
          throw Util.wrapException(localThrowable1);
        }
        finally
        {
          _servant_postinvoke(localServantObject);
        }

      }
    }

  }

  /**
   * Overload with an extra String between the FactSetID and the options, returning nothing. In the
   * mangled name the String parameter appears as CORBA_WStringValue, the boxed wide-string type
   * used for java.lang.String; on the wire it is written as a value with the String Class.
   */
  public void deleteFacts(FactSetID paramFactSetID, String paramString, DeleteOptions paramDeleteOptions, SecurityContext paramSecurityContext)
    throws RemoteException
  {
    // Retried on remarshal, or when no local servant is available
    while (true)
    {
      if (!Util.isLocal(this))
      {
        InputStream localInputStream = null;
        try
        {
          // Mangled name for the FactSetID, String, DeleteOptions and SecurityContext signature.
          OutputStream localOutputStream = (OutputStream)_request("deleteFacts__com_ralnoro_solutions_odcs_client_model_FactSetID__CORBA_WStringValue__com_ralnoro_solutions_odcs_client_DeleteOptions__com_ralnoro_svcs_authentication_client_SecurityContext", true);

          localOutputStream.write_value(paramFactSetID, class$com$sas$solutions$odcs$client$model$FactSetID != null ? class$com$sas$solutions$odcs$client$model$FactSetID : (class$com$sas$solutions$odcs$client$model$FactSetID = class$("com.ralnoro.solutions.odcs.client.model.FactSetID")));

          // The String is the second value on the wire, after the FactSetID and before the
          // options, matching the parameter order.
          localOutputStream.write_value(paramString, class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String")));

          localOutputStream.write_value(paramDeleteOptions, class$com$sas$solutions$odcs$client$DeleteOptions != null ? class$com$sas$solutions$odcs$client$DeleteOptions : (class$com$sas$solutions$odcs$client$DeleteOptions = class$("com.ralnoro.solutions.odcs.client.DeleteOptions")));

          localOutputStream.write_value(paramSecurityContext, class$com$sas$svcs$authentication$client$SecurityContext != null ? class$com$sas$svcs$authentication$client$SecurityContext : (class$com$sas$svcs$authentication$client$SecurityContext = class$("com.ralnoro.svcs.authentication.client.SecurityContext")));

          _invoke(localOutputStream);
          return;
        }
        catch (ApplicationException localApplicationException)
        {
          try
          {
            localInputStream = (org.omg.CORBA_2_3.portable.InputStream)localApplicationException.getInputStream();

            String str = localInputStream.read_string();

            throw new UnexpectedException(str);
          }
          catch (SystemException localSystemException2)
          {
            throw Util.mapSystemException(localSystemException2);
          }
        }
        catch (RemarshalException localRemarshalException)
        {
          continue;
        }
        catch (SystemException localSystemException)
        {
          throw Util.mapSystemException(localSystemException);
        }
        finally
        {
          _releaseReply(localInputStream);
        }
      }
      else
      {
        // Local dispatch uses the same mangled name, so servant lookup and remote dispatch agree
        // on the operation.
        ServantObject localServantObject = _servant_preinvoke("deleteFacts__com_ralnoro_solutions_odcs_client_model_FactSetID__CORBA_WStringValue__com_ralnoro_solutions_odcs_client_DeleteOptions__com_ralnoro_svcs_authentication_client_SecurityContext", class$com$sas$solutions$odcs$client$services$FactManager != null ? class$com$sas$solutions$odcs$client$services$FactManager : (class$com$sas$solutions$odcs$client$services$FactManager = class$("com.ralnoro.solutions.odcs.client.services.FactManager")));

        if (localServantObject == null) continue;
        try
        {
          // The String is copied along with the other three arguments and lands at index 1.
          Object[] arrayOfObject = Util.copyObjects(new Object[] { paramFactSetID, paramString, paramDeleteOptions, paramSecurityContext }, _orb());

          FactSetID localFactSetID = (FactSetID)arrayOfObject[0];

          String str = (String)arrayOfObject[1];

          DeleteOptions localDeleteOptions = (DeleteOptions)arrayOfObject[2];

          SecurityContext localSecurityContext = (SecurityContext)arrayOfObject[3];

          ((FactManager)localServantObject.servant).deleteFacts(localFactSetID, str, localDeleteOptions, localSecurityContext);
          return;
        }
        catch (Throwable localThrowable)
        {
          // Copy and wrap of the servant's exception, as in the other deleteFacts overloads of
          // this layout.
          Throwable localThrowable1 = (Throwable)Util.copyObject(localThrowable, _orb());
          throw Util.wrapException(localThrowable1);
        }
        finally
        {
          _servant_postinvoke(localServantObject);
        }

      }
    }

  }

  /**
   * Overload naming individual facts: a FactSetID plus a FactDTO array, options and context,
   * returning nothing. The array is written with the FactDTO[] Class and appears in the mangled
   * name as a boxed FactDTO sequence; locally the array is copied before the servant sees it.
   */
  public void deleteFacts(FactSetID paramFactSetID, FactDTO[] paramArrayOfFactDTO, DeleteOptions paramDeleteOptions, SecurityContext paramSecurityContext)
    throws RemoteException
  {
    // Retried on remarshal, or when no local servant is available
    while (true)
    {
      if (!Util.isLocal(this))
      {
        InputStream localInputStream = null;
        try
        {
          // The boxed FactDTO sequence in the name separates this overload from the String and
          // MemberDimensionTypeIdSet overloads that also start with a FactSetID.
          OutputStream localOutputStream = (OutputStream)_request("deleteFacts__com_ralnoro_solutions_odcs_client_model_FactSetID__org_omg_boxedRMI_com_ralnoro_solutions_odcs_client_model_seq1_FactDTO__com_ralnoro_solutions_odcs_client_DeleteOptions__com_ralnoro_svcs_authentication_client_SecurityContext", true);

          localOutputStream.write_value(paramFactSetID, class$com$sas$solutions$odcs$client$model$FactSetID != null ? class$com$sas$solutions$odcs$client$model$FactSetID : (class$com$sas$solutions$odcs$client$model$FactSetID = class$("com.ralnoro.solutions.odcs.client.model.FactSetID")));

          // The facts array goes out as one FactDTO[] value through cast_array.
          localOutputStream.write_value(cast_array(paramArrayOfFactDTO), array$Lcom$sas$solutions$odcs$client$model$FactDTO != null ? array$Lcom$sas$solutions$odcs$client$model$FactDTO : (array$Lcom$sas$solutions$odcs$client$model$FactDTO = class$("[Lcom.ralnoro.solutions.odcs.client.model.FactDTO;")));

          localOutputStream.write_value(paramDeleteOptions, class$com$sas$solutions$odcs$client$DeleteOptions != null ? class$com$sas$solutions$odcs$client$DeleteOptions : (class$com$sas$solutions$odcs$client$DeleteOptions = class$("com.ralnoro.solutions.odcs.client.DeleteOptions")));

          localOutputStream.write_value(paramSecurityContext, class$com$sas$svcs$authentication$client$SecurityContext != null ? class$com$sas$svcs$authentication$client$SecurityContext : (class$com$sas$svcs$authentication$client$SecurityContext = class$("com.ralnoro.svcs.authentication.client.SecurityContext")));

          _invoke(localOutputStream);
          return;
        }
        catch (ApplicationException localApplicationException)
        {
          try
          {
            localInputStream = (org.omg.CORBA_2_3.portable.InputStream)localApplicationException.getInputStream();

            String str = localInputStream.read_string();

            throw new UnexpectedException(str);
          }
          catch (SystemException localSystemException2)
          {
            throw Util.mapSystemException(localSystemException2);
          }
        }
        catch (RemarshalException localRemarshalException)
        {
          // Rebuilds the request after a remarshal.
          continue;
        }
        catch (SystemException localSystemException)
        {
          throw Util.mapSystemException(localSystemException);
        }
        finally
        {
          _releaseReply(localInputStream);
        }
      }
      else
      {
        // Co-located dispatch for the FactDTO array overload.
        ServantObject localServantObject = _servant_preinvoke("deleteFacts__com_ralnoro_solutions_odcs_client_model_FactSetID__org_omg_boxedRMI_com_ralnoro_solutions_odcs_client_model_seq1_FactDTO__com_ralnoro_solutions_odcs_client_DeleteOptions__com_ralnoro_svcs_authentication_client_SecurityContext", class$com$sas$solutions$odcs$client$services$FactManager != null ? class$com$sas$solutions$odcs$client$services$FactManager : (class$com$sas$solutions$odcs$client$services$FactManager = class$("com.ralnoro.solutions.odcs.client.services.FactManager")));

        if (localServantObject == null) continue;
        try
        {
          // Copying the array also copies its FactDTO elements, so the servant cannot alter the
          // caller's objects.
          Object[] arrayOfObject = Util.copyObjects(new Object[] { paramFactSetID, paramArrayOfFactDTO, paramDeleteOptions, paramSecurityContext }, _orb());

          FactSetID localFactSetID = (FactSetID)arrayOfObject[0];

          FactDTO[] arrayOfFactDTO = (FactDTO[])arrayOfObject[1];

          DeleteOptions localDeleteOptions = (DeleteOptions)arrayOfObject[2];

          SecurityContext localSecurityContext = (SecurityContext)arrayOfObject[3];

          ((FactManager)localServantObject.servant).deleteFacts(localFactSetID, arrayOfFactDTO, localDeleteOptions, localSecurityContext);
          return;
        }
        catch (Throwable localThrowable)
        {
          // Servant failures come back as copied, wrapped exceptions.
          Throwable localThrowable1 = (Throwable)Util.copyObject(localThrowable, _orb());
          throw Util.wrapException(localThrowable1);
        }
        finally
        {
          _servant_postinvoke(localServantObject);
        }

      }
    }

  }

    /**
     * Overload that selects facts by an array of MemberDimensionTypeIdSet and returns an int.
     * Remotely the int is read with read_long, since an IDL long is 32 bits and maps to a Java
     * int; locally the servant's int is returned directly, as a primitive needs no copy. Anything
     * escaping the loop passes through rethrow$ unchanged.
     */
    public int deleteFacts(FactSetID factSetId, MemberDimensionTypeIdSet[] memberSets, DeleteOptions deleteOptions, SecurityContext securityContext) throws RemoteException {
        try {
            // Retried on remarshal or when no local servant is available
            while (true) {
                // Remote branch; the nested try lets the outer SystemException handler cover both
                // the request and the ApplicationException handler.
                if (!Util.isLocal(this)) {
                    InputStream in = null;
                    try {
                        try {
                            // Mangled name including the boxed MemberDimensionTypeIdSet sequence,
                            // with four parameters in declaration order.
                            OutputStream out = (OutputStream)this._request("deleteFacts__com_ralnoro_solutions_odcs_client_model_FactSetID__org_omg_boxedRMI_com_ralnoro_solutions_odcs_client_model_seq1_MemberDimensionTypeIdSet__com_ralnoro_solutions_odcs_client_DeleteOptions__com_ralnoro_svcs_authentication_client_SecurityContext", true);
                            out.write_value(factSetId, class$com$sas$solutions$odcs$client$model$FactSetID != null?class$com$sas$solutions$odcs$client$model$FactSetID:(class$com$sas$solutions$odcs$client$model$FactSetID = class$("com.ralnoro.solutions.odcs.client.model.FactSetID")));
                            // The member sets array is marshalled as one value of its array Class.
                            out.write_value(this.cast_array(memberSets), array$Lcom$sas$solutions$odcs$client$model$MemberDimensionTypeIdSet != null?array$Lcom$sas$solutions$odcs$client$model$MemberDimensionTypeIdSet:(array$Lcom$sas$solutions$odcs$client$model$MemberDimensionTypeIdSet = class$("[Lcom.ralnoro.solutions.odcs.client.model.MemberDimensionTypeIdSet;")));
                            out.write_value(deleteOptions, class$com$sas$solutions$odcs$client$DeleteOptions != null?class$com$sas$solutions$odcs$client$DeleteOptions:(class$com$sas$solutions$odcs$client$DeleteOptions = class$("com.ralnoro.solutions.odcs.client.DeleteOptions")));
                            out.write_value(securityContext, class$com$sas$svcs$authentication$client$SecurityContext != null?class$com$sas$svcs$authentication$client$SecurityContext:(class$com$sas$svcs$authentication$client$SecurityContext = class$("com.ralnoro.svcs.authentication.client.SecurityContext")));
                            in = (org.omg.CORBA_2_3.portable.InputStream)this._invoke(out);
                            // The int is the only content of a normal reply; the finally block
                            // releases the stream after the read.
                            return in.read_long();
                        } catch (ApplicationException applicationException) {
                            in = (org.omg.CORBA_2_3.portable.InputStream)applicationException.getInputStream();
                            // The first item of an exception reply is the repository id of the
                            // exception the server raised.
                            String exceptionId = in.read_string();
                            throw new UnexpectedException(exceptionId);
                        } catch (RemarshalException remarshalException) {
                            continue;
                        }
                    } catch (SystemException systemException) {
                        throw Util.mapSystemException(systemException);
                    } finally {
                        this._releaseReply(in);
                    }
                } else {
                    // Co-located dispatch under the same mangled name.
                    ServantObject servantObject = this._servant_preinvoke("deleteFacts__com_ralnoro_solutions_odcs_client_model_FactSetID__org_omg_boxedRMI_com_ralnoro_solutions_odcs_client_model_seq1_MemberDimensionTypeIdSet__com_ralnoro_solutions_odcs_client_DeleteOptions__com_ralnoro_svcs_authentication_client_SecurityContext", class$com$sas$solutions$odcs$client$services$FactManager != null?class$com$sas$solutions$odcs$client$services$FactManager:(class$com$sas$solutions$odcs$client$services$FactManager = class$("com.ralnoro.solutions.odcs.client.services.FactManager")));
                    // No servant: loop again and re-check locality.
                    if(servantObject == null) {
                        continue;
                    }
                    try {
                        // All four object arguments are copied; indexes follow the array literal.
                        Object[] copies = Util.copyObjects(new Object[]{factSetId, memberSets, deleteOptions, securityContext}, this._orb());
                        FactSetID factSetIdCopy = (FactSetID)copies[0];
                        MemberDimensionTypeIdSet[] memberSetsCopy = (MemberDimensionTypeIdSet[])copies[1];
                        DeleteOptions deleteOptionsCopy = (DeleteOptions)copies[2];
                        SecurityContext securityContextCopy = (SecurityContext)copies[3];
                        // The servant's int result passes straight to the caller.
                        return ((FactManager)servantObject.servant).deleteFacts(factSetIdCopy, memberSetsCopy, deleteOptionsCopy, securityContextCopy);
                    } catch (Throwable throwable) {
                        // Any Throwable from the copies or the servant is copied and wrapped
                        // before the finally block releases the servant.
                        throw Util.wrapException((Throwable)Util.copyObject(throwable, this._orb()));
                    } finally {
                        this._servant_postinvoke(servantObject);
                    }
                }
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Extends the MemberDimensionTypeIdSet overload with an Integer value and a boolean flag,
     * returning an int. The boolean is a primitive, so it is written with write_boolean instead of
     * as a value and is left out of the local copy; the Integer is an object, so it is written as
     * a value and copied like the other object arguments.
     */
    public int deleteFacts(FactSetID factSetId, MemberDimensionTypeIdSet[] memberSets, Integer integerValue, boolean flag, DeleteOptions deleteOptions, SecurityContext securityContext) throws RemoteException {
        try {
            // Retried on remarshal or when no local servant is available
            while (true) {
                if (!Util.isLocal(this)) {
                    InputStream in = null;
                    try {
                        try {
                            // The mangled name encodes the Integer as java_lang_Integer and the
                            // flag as boolean, in their positions between the member sets and the
                            // options.
                            OutputStream out = (OutputStream)this._request("deleteFacts__com_ralnoro_solutions_odcs_client_model_FactSetID__org_omg_boxedRMI_com_ralnoro_solutions_odcs_client_model_seq1_MemberDimensionTypeIdSet__java_lang_Integer__boolean__com_ralnoro_solutions_odcs_client_DeleteOptions__com_ralnoro_svcs_authentication_client_SecurityContext", true);
                            out.write_value(factSetId, class$com$sas$solutions$odcs$client$model$FactSetID != null?class$com$sas$solutions$odcs$client$model$FactSetID:(class$com$sas$solutions$odcs$client$model$FactSetID = class$("com.ralnoro.solutions.odcs.client.model.FactSetID")));
                            out.write_value(this.cast_array(memberSets), array$Lcom$sas$solutions$odcs$client$model$MemberDimensionTypeIdSet != null?array$Lcom$sas$solutions$odcs$client$model$MemberDimensionTypeIdSet:(array$Lcom$sas$solutions$odcs$client$model$MemberDimensionTypeIdSet = class$("[Lcom.ralnoro.solutions.odcs.client.model.MemberDimensionTypeIdSet;")));
                            // The Integer is written as a value, so a null Integer can be sent,
                            // while the flag that follows is a primitive and always has a value.
                            out.write_value(integerValue, class$java$lang$Integer != null?class$java$lang$Integer:(class$java$lang$Integer = class$("java.lang.Integer")));
                            // The boolean sits between the Integer and the DeleteOptions exactly
                            // as in the parameter list; the server reads it back at that position.
                            out.write_boolean(flag);
                            out.write_value(deleteOptions, class$com$sas$solutions$odcs$client$DeleteOptions != null?class$com$sas$solutions$odcs$client$DeleteOptions:(class$com$sas$solutions$odcs$client$DeleteOptions = class$("com.ralnoro.solutions.odcs.client.DeleteOptions")));
                            out.write_value(securityContext, class$com$sas$svcs$authentication$client$SecurityContext != null?class$com$sas$svcs$authentication$client$SecurityContext:(class$com$sas$svcs$authentication$client$SecurityContext = class$("com.ralnoro.svcs.authentication.client.SecurityContext")));
                            in = (org.omg.CORBA_2_3.portable.InputStream)this._invoke(out);
                            // Reads the 32-bit int result.
                            return in.read_long();
                        } catch (ApplicationException applicationException) {
                            in = (org.omg.CORBA_2_3.portable.InputStream)applicationException.getInputStream();
                            String exceptionId = in.read_string();
                            throw new UnexpectedException(exceptionId);
                        } catch (RemarshalException remarshalException) {
                            continue;
                        }
                    } catch (SystemException systemException) {
                        throw Util.mapSystemException(systemException);
                    } finally {
                        this._releaseReply(in);
                    }
                } else {
                    // Local dispatch under the same mangled name.
                    ServantObject servantObject = this._servant_preinvoke("deleteFacts__com_ralnoro_solutions_odcs_client_model_FactSetID__org_omg_boxedRMI_com_ralnoro_solutions_odcs_client_model_seq1_MemberDimensionTypeIdSet__java_lang_Integer__boolean__com_ralnoro_solutions_odcs_client_DeleteOptions__com_ralnoro_svcs_authentication_client_SecurityContext", class$com$sas$solutions$odcs$client$services$FactManager != null?class$com$sas$solutions$odcs$client$services$FactManager:(class$com$sas$solutions$odcs$client$services$FactManager = class$("com.ralnoro.solutions.odcs.client.services.FactManager")));
                    if(servantObject == null) {
                        continue;
                    }
                    try {
                        // Five objects are copied and the boolean flag is not among them, so the
                        // indexes shift: integerValue is at 2, deleteOptions at 3 and
                        // securityContext at 4.
                        Object[] copies = Util.copyObjects(new Object[]{factSetId, memberSets, integerValue, deleteOptions, securityContext}, this._orb());
                        FactSetID factSetIdCopy = (FactSetID)copies[0];
                        MemberDimensionTypeIdSet[] memberSetsCopy = (MemberDimensionTypeIdSet[])copies[1];
                        Integer integerValueCopy = (Integer)copies[2];
                        DeleteOptions deleteOptionsCopy = (DeleteOptions)copies[3];
                        SecurityContext securityContextCopy = (SecurityContext)copies[4];
                        // The flag is passed as is, between the copied Integer and options,
                        // restoring the original parameter order.
                        return ((FactManager)servantObject.servant).deleteFacts(factSetIdCopy, memberSetsCopy, integerValueCopy, flag, deleteOptionsCopy, securityContextCopy);
                    } catch (Throwable throwable) {
                        throw Util.wrapException((Throwable)Util.copyObject(throwable, this._orb()));
                    } finally {
                        this._servant_postinvoke(servantObject);
                    }
                }
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Overload with an Integer value and an Integer array after the member sets, returning an int.
     * Both Integer arguments are objects, so both are written as values, the array through
     * cast_array with the Integer[] Class, and all six arguments are copied on the local path.
     */
    public int deleteFacts(FactSetID factSetId, MemberDimensionTypeIdSet[] memberSets, Integer integerValue, Integer[] integerValues, DeleteOptions deleteOptions, SecurityContext securityContext) throws RemoteException {
        try {
            // Retried on remarshal or when no local servant is available
            while (true) {
                if (!Util.isLocal(this)) {
                    InputStream in = null;
                    try {
                        try {
                            // The mangled name encodes the Integer array as a boxed java.lang
                            // Integer sequence, which is what separates it from the boolean
                            // overload.
                            OutputStream out = (OutputStream)this._request("deleteFacts__com_ralnoro_solutions_odcs_client_model_FactSetID__org_omg_boxedRMI_com_ralnoro_solutions_odcs_client_model_seq1_MemberDimensionTypeIdSet__java_lang_Integer__org_omg_boxedRMI_java_lang_seq1_Integer__com_ralnoro_solutions_odcs_client_DeleteOptions__com_ralnoro_svcs_authentication_client_SecurityContext", true);
                            out.write_value(factSetId, class$com$sas$solutions$odcs$client$model$FactSetID != null?class$com$sas$solutions$odcs$client$model$FactSetID:(class$com$sas$solutions$odcs$client$model$FactSetID = class$("com.ralnoro.solutions.odcs.client.model.FactSetID")));
                            out.write_value(this.cast_array(memberSets), array$Lcom$sas$solutions$odcs$client$model$MemberDimensionTypeIdSet != null?array$Lcom$sas$solutions$odcs$client$model$MemberDimensionTypeIdSet:(array$Lcom$sas$solutions$odcs$client$model$MemberDimensionTypeIdSet = class$("[Lcom.ralnoro.solutions.odcs.client.model.MemberDimensionTypeIdSet;")));
                            out.write_value(integerValue, class$java$lang$Integer != null?class$java$lang$Integer:(class$java$lang$Integer = class$("java.lang.Integer")));
                            // The Integer array is written as an Integer[] value; this overload is
                            // the only user of that cached Class.
                            out.write_value(this.cast_array(integerValues), array$Ljava$lang$Integer != null?array$Ljava$lang$Integer:(array$Ljava$lang$Integer = class$("[Ljava.lang.Integer;")));
                            out.write_value(deleteOptions, class$com$sas$solutions$odcs$client$DeleteOptions != null?class$com$sas$solutions$odcs$client$DeleteOptions:(class$com$sas$solutions$odcs$client$DeleteOptions = class$("com.ralnoro.solutions.odcs.client.DeleteOptions")));
                            out.write_value(securityContext, class$com$sas$svcs$authentication$client$SecurityContext != null?class$com$sas$svcs$authentication$client$SecurityContext:(class$com$sas$svcs$authentication$client$SecurityContext = class$("com.ralnoro.svcs.authentication.client.SecurityContext")));
                            in = (org.omg.CORBA_2_3.portable.InputStream)this._invoke(out);
                            return in.read_long();
                        } catch (ApplicationException applicationException) {
                            in = (org.omg.CORBA_2_3.portable.InputStream)applicationException.getInputStream();
                            String exceptionId = in.read_string();
                            throw new UnexpectedException(exceptionId);
                        } catch (RemarshalException remarshalException) {
                            continue;
                        }
                    } catch (SystemException systemException) {
                        throw Util.mapSystemException(systemException);
                    } finally {
                        this._releaseReply(in);
                    }
                } else {
                    ServantObject servantObject = this._servant_preinvoke("deleteFacts__com_ralnoro_solutions_odcs_client_model_FactSetID__org_omg_boxedRMI_com_ralnoro_solutions_odcs_client_model_seq1_MemberDimensionTypeIdSet__java_lang_Integer__org_omg_boxedRMI_java_lang_seq1_Integer__com_ralnoro_solutions_odcs_client_DeleteOptions__com_ralnoro_svcs_authentication_client_SecurityContext", class$com$sas$solutions$odcs$client$services$FactManager != null?class$com$sas$solutions$odcs$client$services$FactManager:(class$com$sas$solutions$odcs$client$services$FactManager = class$("com.ralnoro.solutions.odcs.client.services.FactManager")));
                    if(servantObject == null) {
                        continue;
                    }
                    try {
                        // Six copies, at indexes 0 to 5 in parameter order.
                        Object[] copies = Util.copyObjects(new Object[]{factSetId, memberSets, integerValue, integerValues, deleteOptions, securityContext}, this._orb());
                        FactSetID factSetIdCopy = (FactSetID)copies[0];
                        MemberDimensionTypeIdSet[] memberSetsCopy = (MemberDimensionTypeIdSet[])copies[1];
                        Integer integerValueCopy = (Integer)copies[2];
                        Integer[] integerValuesCopy = (Integer[])copies[3];
                        DeleteOptions deleteOptionsCopy = (DeleteOptions)copies[4];
                        SecurityContext securityContextCopy = (SecurityContext)copies[5];
                        // The int returned by the servant goes straight back to the caller.
                        return ((FactManager)servantObject.servant).deleteFacts(factSetIdCopy, memberSetsCopy, integerValueCopy, integerValuesCopy, deleteOptionsCopy, securityContextCopy);
                    } catch (Throwable throwable) {
                        throw Util.wrapException((Throwable)Util.copyObject(throwable, this._orb()));
                    } finally {
                        this._servant_postinvoke(servantObject);
                    }
                }
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Overload taking MemberIDs plus two int row bounds, returning an int. Unlike most methods
     * here it checks the co-located case first. The two ints are primitives: they travel with
     * write_long, show up as long in the mangled name because an IDL long is 32 bits, and are
     * passed straight to the servant without copying.
     */
    @Override // com.ralnoro.solutions.odcs.client.services.FactManager
    public int deleteFacts(FactSetID factSetId, MemberID[] members, int startRow, int endRow, DeleteOptions options, SecurityContext context) throws RemoteException {
        try {
            // The loop repeats when no local servant is available or after a RemarshalException;
            // the empty remarshal handler simply lets control reach the end of the loop body.
            while (true) {
                // Co-located branch first; the else below is the remote one.
                if (Util.isLocal(this)) {
                    // This cache expression tests for null first, but it yields the same
                    // FactManager Class as elsewhere.
                    ServantObject so = _servant_preinvoke("deleteFacts__com_ralnoro_solutions_odcs_client_model_FactSetID__org_omg_boxedRMI_com_ralnoro_solutions_odcs_client_model_seq1_MemberID__long__long__com_ralnoro_solutions_odcs_client_DeleteOptions__com_ralnoro_svcs_authentication_client_SecurityContext", class$com$sas$solutions$odcs$client$services$FactManager == null ? (class$com$sas$solutions$odcs$client$services$FactManager = class$("com.ralnoro.solutions.odcs.client.services.FactManager")) : class$com$sas$solutions$odcs$client$services$FactManager);
                    // A null servant skips the block, the pass ends, and Util.isLocal is checked
                    // again.
                    if (so != null) {
                        try {
                            // Only the four object arguments are copied; startRow and endRow are
                            // ints and go directly to the servant, so the copies hold factSetId,
                            // members, options and context at indexes 0 to 3.
                            Object[] copies = Util.copyObjects(new Object[]{factSetId, members, options, context}, _orb());
                            // The casts on the copies restore the parameter types, and the
                            // servant's int becomes the result.
                            int result = ((FactManager) so.servant).deleteFacts((FactSetID) copies[0], (MemberID[]) copies[1], startRow, endRow, (DeleteOptions) copies[2], (SecurityContext) copies[3]);
                            return result;
                        } catch (Throwable ex) {
                            // Servant exceptions are copied and wrapped before the finally block
                            // releases the servant.
                            throw Util.wrapException((Throwable) Util.copyObject(ex, _orb()));
                        } finally {
                            _servant_postinvoke(so);
                        }
                    }
                } else {
                    // Remote branch; _in is set only by the reply from _invoke or by an exception
                    // reply.
                    InputStream _in = null;
                    try {
                        // The mangled name lists the MemberID sequence followed by long__long for
                        // the two row bounds.
                        OutputStream _out = (OutputStream) _request("deleteFacts__com_ralnoro_solutions_odcs_client_model_FactSetID__org_omg_boxedRMI_com_ralnoro_solutions_odcs_client_model_seq1_MemberID__long__long__com_ralnoro_solutions_odcs_client_DeleteOptions__com_ralnoro_svcs_authentication_client_SecurityContext", true);
                        _out.write_value(factSetId, class$com$sas$solutions$odcs$client$model$FactSetID == null ? (class$com$sas$solutions$odcs$client$model$FactSetID = class$("com.ralnoro.solutions.odcs.client.model.FactSetID")) : class$com$sas$solutions$odcs$client$model$FactSetID);
                        // The MemberID array goes out as one value of its array Class.
                        _out.write_value(cast_array(members), array$Lcom$sas$solutions$odcs$client$model$MemberID == null ? (array$Lcom$sas$solutions$odcs$client$model$MemberID = class$("[Lcom.ralnoro.solutions.odcs.client.model.MemberID;")) : array$Lcom$sas$solutions$odcs$client$model$MemberID);
                        // startRow then endRow follow the array as 32-bit integers; swapping these
                        // two writes would swap the bounds on the server without any error being
                        // raised.
                        _out.write_long(startRow);
                        _out.write_long(endRow);
                        _out.write_value(options, class$com$sas$solutions$odcs$client$DeleteOptions == null ? (class$com$sas$solutions$odcs$client$DeleteOptions = class$("com.ralnoro.solutions.odcs.client.DeleteOptions")) : class$com$sas$solutions$odcs$client$DeleteOptions);
                        _out.write_value(context, class$com$sas$svcs$authentication$client$SecurityContext == null ? (class$com$sas$svcs$authentication$client$SecurityContext = class$("com.ralnoro.svcs.authentication.client.SecurityContext")) : class$com$sas$svcs$authentication$client$SecurityContext);
                        // The reply is kept so the int can be read and then released in finally.
                        _in = (org.omg.CORBA_2_3.portable.InputStream) _invoke(_out);
                        int _result = _in.read_long();
                        return _result;
                    } catch (ApplicationException ex2) {
                        try {
                            // Exception reply: the repository id is read and raised as
                            // UnexpectedException, and a SystemException during that read is
                            // mapped by the inner handler.
                            _in = (org.omg.CORBA_2_3.portable.InputStream) ex2.getInputStream();
                            String _id = _in.read_string();
                            throw new UnexpectedException(_id);
                        } catch (SystemException ex3) {
                            throw Util.mapSystemException(ex3);
                        }
                    } catch (RemarshalException e) {
                        // retry the request
                    } catch (SystemException ex3) {
                        throw Util.mapSystemException(ex3);
                    } finally {
                        // Releases the reply stream after every remote attempt, retries included.
                        _releaseReply(_in);
                    }
                }
            }
        } catch (Throwable x) {
            // Rethrows anything that escaped the loop unchanged.
            throw rethrow$(x);
        }
    }

    /**
     * Overload addressing a fact set on a given ServerID and selecting facts by
     * MemberDimensionTypeIdSet keys; returns an int. It follows the local-first layout of the
     * MemberID overload, with five object arguments that are all copied on the local path.
     */
    @Override // com.ralnoro.solutions.odcs.client.services.FactManager
    public int deleteFacts(ServerID servId, FactSetID factSetId, MemberDimensionTypeIdSet[] keys, DeleteOptions options, SecurityContext context) throws RemoteException {
        try {
            while (true) {
                if (Util.isLocal(this)) {
                    // Local dispatch under the mangled name that starts with ServerID, which
                    // separates it from the overload without a server argument.
                    ServantObject so = _servant_preinvoke("deleteFacts__com_ralnoro_solutions_odcs_client_model_ServerID__com_ralnoro_solutions_odcs_client_model_FactSetID__org_omg_boxedRMI_com_ralnoro_solutions_odcs_client_model_seq1_MemberDimensionTypeIdSet__com_ralnoro_solutions_odcs_client_DeleteOptions__com_ralnoro_svcs_authentication_client_SecurityContext", class$com$sas$solutions$odcs$client$services$FactManager == null ? (class$com$sas$solutions$odcs$client$services$FactManager = class$("com.ralnoro.solutions.odcs.client.services.FactManager")) : class$com$sas$solutions$odcs$client$services$FactManager);
                    if (so != null) {
                        try {
                            // Five copies in parameter order; the casts on the next line depend on
                            // that order.
                            Object[] copies = Util.copyObjects(new Object[]{servId, factSetId, keys, options, context}, _orb());
                            int result = ((FactManager) so.servant).deleteFacts((ServerID) copies[0], (FactSetID) copies[1], (MemberDimensionTypeIdSet[]) copies[2], (DeleteOptions) copies[3], (SecurityContext) copies[4]);
                            return result;
                        } catch (Throwable ex) {
                            throw Util.wrapException((Throwable) Util.copyObject(ex, _orb()));
                        } finally {
                            _servant_postinvoke(so);
                        }
                    }
                } else {
                    InputStream _in = null;
                    try {
                        OutputStream _out = (OutputStream) _request("deleteFacts__com_ralnoro_solutions_odcs_client_model_ServerID__com_ralnoro_solutions_odcs_client_model_FactSetID__org_omg_boxedRMI_com_ralnoro_solutions_odcs_client_model_seq1_MemberDimensionTypeIdSet__com_ralnoro_solutions_odcs_client_DeleteOptions__com_ralnoro_svcs_authentication_client_SecurityContext", true);
                        // The ServerID is written first, then the FactSetID and the key array,
                        // mirroring the parameter order in the mangled name.
                        _out.write_value(servId, class$com$sas$solutions$odcs$client$model$ServerID == null ? (class$com$sas$solutions$odcs$client$model$ServerID = class$("com.ralnoro.solutions.odcs.client.model.ServerID")) : class$com$sas$solutions$odcs$client$model$ServerID);
                        _out.write_value(factSetId, class$com$sas$solutions$odcs$client$model$FactSetID == null ? (class$com$sas$solutions$odcs$client$model$FactSetID = class$("com.ralnoro.solutions.odcs.client.model.FactSetID")) : class$com$sas$solutions$odcs$client$model$FactSetID);
                        _out.write_value(cast_array(keys), array$Lcom$sas$solutions$odcs$client$model$MemberDimensionTypeIdSet == null ? (array$Lcom$sas$solutions$odcs$client$model$MemberDimensionTypeIdSet = class$("[Lcom.ralnoro.solutions.odcs.client.model.MemberDimensionTypeIdSet;")) : array$Lcom$sas$solutions$odcs$client$model$MemberDimensionTypeIdSet);
                        _out.write_value(options, class$com$sas$solutions$odcs$client$DeleteOptions == null ? (class$com$sas$solutions$odcs$client$DeleteOptions = class$("com.ralnoro.solutions.odcs.client.DeleteOptions")) : class$com$sas$solutions$odcs$client$DeleteOptions);
                        _out.write_value(context, class$com$sas$svcs$authentication$client$SecurityContext == null ? (class$com$sas$svcs$authentication$client$SecurityContext = class$("com.ralnoro.svcs.authentication.client.SecurityContext")) : class$com$sas$svcs$authentication$client$SecurityContext);
                        _in = (org.omg.CORBA_2_3.portable.InputStream) _invoke(_out);
                        // Reads the int result from the reply.
                        int _result = _in.read_long();
                        return _result;
                    } catch (ApplicationException ex2) {
                        try {
                            _in = (org.omg.CORBA_2_3.portable.InputStream) ex2.getInputStream();
                            String _id = _in.read_string();
                            // The server's exception reaches the caller only as its repository id
                            // inside an UnexpectedException.
                            throw new UnexpectedException(_id);
                        } catch (SystemException ex3) {
                            throw Util.mapSystemException(ex3);
                        }
                    } catch (RemarshalException e) {
                        // retry the request
                    } catch (SystemException ex3) {
                        throw Util.mapSystemException(ex3);
                    } finally {
                        _releaseReply(_in);
                    }
                }
            }
        } catch (Throwable x) {
            throw rethrow$(x);
        }
    }

    /**
     * Void overload taking a ServerID and an array of FactSetIDs. It has the same parameter types
     * as one deleteFactSets overload but is sent under a deleteFacts operation name, so the server
     * receives a different operation.
     */
    @Override // com.ralnoro.solutions.odcs.client.services.FactManager
    public void deleteFacts(ServerID servId, FactSetID[] factSets, DeleteOptions options, SecurityContext context) throws RemoteException {
        try {
            while (true) {
                if (Util.isLocal(this)) {
                    // Co-located attempt first; a null servant falls through to the next loop
                    // pass.
                    ServantObject so = _servant_preinvoke("deleteFacts__com_ralnoro_solutions_odcs_client_model_ServerID__org_omg_boxedRMI_com_ralnoro_solutions_odcs_client_model_seq1_FactSetID__com_ralnoro_solutions_odcs_client_DeleteOptions__com_ralnoro_svcs_authentication_client_SecurityContext", class$com$sas$solutions$odcs$client$services$FactManager == null ? (class$com$sas$solutions$odcs$client$services$FactManager = class$("com.ralnoro.solutions.odcs.client.services.FactManager")) : class$com$sas$solutions$odcs$client$services$FactManager);
                    if (so != null) {
                        try {
                            // Four copies: the ServerID, the FactSetID array, the options and the
                            // context.
                            Object[] copies = Util.copyObjects(new Object[]{servId, factSets, options, context}, _orb());
                            ((FactManager) so.servant).deleteFacts((ServerID) copies[0], (FactSetID[]) copies[1], (DeleteOptions) copies[2], (SecurityContext) copies[3]);
                            return;
                        } catch (Throwable ex) {
                            throw Util.wrapException((Throwable) Util.copyObject(ex, _orb()));
                        } finally {
                            _servant_postinvoke(so);
                        }
                    }
                } else {
                    InputStream _in = null;
                    try {
                        OutputStream _out = (OutputStream) _request("deleteFacts__com_ralnoro_solutions_odcs_client_model_ServerID__org_omg_boxedRMI_com_ralnoro_solutions_odcs_client_model_seq1_FactSetID__com_ralnoro_solutions_odcs_client_DeleteOptions__com_ralnoro_svcs_authentication_client_SecurityContext", true);
                        _out.write_value(servId, class$com$sas$solutions$odcs$client$model$ServerID == null ? (class$com$sas$solutions$odcs$client$model$ServerID = class$("com.ralnoro.solutions.odcs.client.model.ServerID")) : class$com$sas$solutions$odcs$client$model$ServerID);
                        _out.write_value(cast_array(factSets), array$Lcom$sas$solutions$odcs$client$model$FactSetID == null ? (array$Lcom$sas$solutions$odcs$client$model$FactSetID = class$("[Lcom.ralnoro.solutions.odcs.client.model.FactSetID;")) : array$Lcom$sas$solutions$odcs$client$model$FactSetID);
                        _out.write_value(options, class$com$sas$solutions$odcs$client$DeleteOptions == null ? (class$com$sas$solutions$odcs$client$DeleteOptions = class$("com.ralnoro.solutions.odcs.client.DeleteOptions")) : class$com$sas$solutions$odcs$client$DeleteOptions);
                        _out.write_value(context, class$com$sas$svcs$authentication$client$SecurityContext == null ? (class$com$sas$svcs$authentication$client$SecurityContext = class$("com.ralnoro.svcs.authentication.client.SecurityContext")) : class$com$sas$svcs$authentication$client$SecurityContext);
                        // The reply is not read; a normal return ends the loop.
                        _invoke(_out);
                        return;
                    } catch (ApplicationException ex2) {
                        try {
                            _in = (org.omg.CORBA_2_3.portable.InputStream) ex2.getInputStream();
                            String _id = _in.read_string();
                            throw new UnexpectedException(_id);
                        } catch (SystemException ex3) {
                            throw Util.mapSystemException(ex3);
                        }
                    } catch (RemarshalException e) {
                        // retry the request
                    } catch (SystemException ex3) {
                        throw Util.mapSystemException(ex3);
                    } finally {
                        _releaseReply(_in);
                    }
                }
            }
        } catch (Throwable x) {
            throw rethrow$(x);
        }
    }

    /**
     * Overload addressing facts through a VCubeID, a FactSetID and MemberDimensionTypeIdSet keys,
     * returning an int. It has no outer rethrow$ wrapper; the layout is a remote attempt first,
     * then a co-located attempt reached only when Util.isLocal is true.
     */
    public int deleteFacts(VCubeID vcubeId, FactSetID factSetId, MemberDimensionTypeIdSet memberDimensionTypeIdSet[], DeleteOptions deleteOptions, SecurityContext sessionId)
        throws RemoteException
    {
        // Left only by return or throw; a remarshal and a missing servant both continue.
        for(;;)
        {
            if(!Util.isLocal(this))
            {
                InputStream in = null;
                try
                {
                    // The mangled name begins with the VCubeID parameter type.
                    OutputStream _out = (OutputStream)_request("deleteFacts__com_ralnoro_solutions_odcs_client_model_VCubeID__com_ralnoro_solutions_odcs_client_model_FactSetID__org_omg_boxedRMI_com_ralnoro_solutions_odcs_client_model_seq1_MemberDimensionTypeIdSet__com_ralnoro_solutions_odcs_client_DeleteOptions__com_ralnoro_svcs_authentication_client_SecurityContext", true);
                    // The VCubeID goes first on the wire, ahead of the FactSetID.
                    _out.write_value(vcubeId, class$com$sas$solutions$odcs$client$model$VCubeID != null ? class$com$sas$solutions$odcs$client$model$VCubeID : (class$com$sas$solutions$odcs$client$model$VCubeID = class$("com.ralnoro.solutions.odcs.client.model.VCubeID")));
                    _out.write_value(factSetId, class$com$sas$solutions$odcs$client$model$FactSetID != null ? class$com$sas$solutions$odcs$client$model$FactSetID : (class$com$sas$solutions$odcs$client$model$FactSetID = class$("com.ralnoro.solutions.odcs.client.model.FactSetID")));
                    _out.write_value(cast_array(memberDimensionTypeIdSet), array$Lcom$sas$solutions$odcs$client$model$MemberDimensionTypeIdSet != null ? array$Lcom$sas$solutions$odcs$client$model$MemberDimensionTypeIdSet : (array$Lcom$sas$solutions$odcs$client$model$MemberDimensionTypeIdSet = class$("[Lcom.ralnoro.solutions.odcs.client.model.MemberDimensionTypeIdSet;")));
                    _out.write_value(deleteOptions, class$com$sas$solutions$odcs$client$DeleteOptions != null ? class$com$sas$solutions$odcs$client$DeleteOptions : (class$com$sas$solutions$odcs$client$DeleteOptions = class$("com.ralnoro.solutions.odcs.client.DeleteOptions")));
                    _out.write_value(sessionId, class$com$sas$svcs$authentication$client$SecurityContext != null ? class$com$sas$svcs$authentication$client$SecurityContext : (class$com$sas$svcs$authentication$client$SecurityContext = class$("com.ralnoro.svcs.authentication.client.SecurityContext")));
                    in = (org.omg.CORBA_2_3.portable.InputStream)_invoke(_out);
                    // Reads the int result before the finally block releases the stream.
                    int $result = in.read_long();
                    return $result;
                }
                catch(ApplicationException ex)
                {
                    in = (org.omg.CORBA_2_3.portable.InputStream)ex.getInputStream();
                    // This read runs inside a catch block, so the SystemException handler below
                    // does not apply to it.
                    String _id = in.read_string();
                    throw new UnexpectedException(_id);
                }
                catch(RemarshalException _ex)
                {
                    continue;
                }
                catch(SystemException ex)
                {
                    // Maps system exceptions from the request, the writes, _invoke and the result
                    // read.
                    throw Util.mapSystemException(ex);
                }
                finally
                {
                    _releaseReply(in);
                }
            }
            // Reached only for co-located targets, because the remote block above always returns,
            // throws or continues.
            ServantObject _so = _servant_preinvoke("deleteFacts__com_ralnoro_solutions_odcs_client_model_VCubeID__com_ralnoro_solutions_odcs_client_model_FactSetID__org_omg_boxedRMI_com_ralnoro_solutions_odcs_client_model_seq1_MemberDimensionTypeIdSet__com_ralnoro_solutions_odcs_client_DeleteOptions__com_ralnoro_svcs_authentication_client_SecurityContext", class$com$sas$solutions$odcs$client$services$FactManager != null ? class$com$sas$solutions$odcs$client$services$FactManager : (class$com$sas$solutions$odcs$client$services$FactManager = class$("com.ralnoro.solutions.odcs.client.services.FactManager")));
            // Null servant: loop again.
            if(_so == null)
                continue;
            try
            {
                // Five arguments copied in parameter order.
                Object copies[] = Util.copyObjects(new Object[] {
                    vcubeId, factSetId, memberDimensionTypeIdSet, deleteOptions, sessionId
                }, _orb());
                VCubeID vcubeId2 = (VCubeID)copies[0];
                FactSetID factSetId2 = (FactSetID)copies[1];
                MemberDimensionTypeIdSet memberDimensionTypeIdSet2[] = (MemberDimensionTypeIdSet[])copies[2];
                DeleteOptions deleteOptions2 = (DeleteOptions)copies[3];
                SecurityContext sc2 = (SecurityContext)copies[4];
                // The int result is returned without copying.
                int $result = ((FactManager)_so.servant).deleteFacts(vcubeId2, factSetId2, memberDimensionTypeIdSet2, deleteOptions2, sc2);
                return $result;
            }
            catch(Throwable ex)
            {
                // Exception copy and wrap happen before the finally block calls
                // _servant_postinvoke.
                Throwable ex2 = (Throwable)Util.copyObject(ex, _orb());
                throw Util.wrapException(ex2);
            }
            finally
            {
                _servant_postinvoke(_so);
            }
        }
    }

    /**
     * Void overload taking a VCubeID and an array of FactSetIDs, with the same remote-then-local
     * layout as the VCubeID overload above.
     */
    public void deleteFacts(VCubeID vcubeId, FactSetID factSetId[], DeleteOptions deleteOptions, SecurityContext sessionId)
        throws RemoteException
    {
        for(;;)
        {
            if(!Util.isLocal(this))
            {
                InputStream in = null;
                try
                {
                    // Mangled name: VCubeID followed by a boxed FactSetID sequence.
                    OutputStream _out = (OutputStream)_request("deleteFacts__com_ralnoro_solutions_odcs_client_model_VCubeID__org_omg_boxedRMI_com_ralnoro_solutions_odcs_client_model_seq1_FactSetID__com_ralnoro_solutions_odcs_client_DeleteOptions__com_ralnoro_svcs_authentication_client_SecurityContext", true);
                    _out.write_value(vcubeId, class$com$sas$solutions$odcs$client$model$VCubeID != null ? class$com$sas$solutions$odcs$client$model$VCubeID : (class$com$sas$solutions$odcs$client$model$VCubeID = class$("com.ralnoro.solutions.odcs.client.model.VCubeID")));
                    // The FactSetID array goes out as one FactSetID[] value.
                    _out.write_value(cast_array(factSetId), array$Lcom$sas$solutions$odcs$client$model$FactSetID != null ? array$Lcom$sas$solutions$odcs$client$model$FactSetID : (array$Lcom$sas$solutions$odcs$client$model$FactSetID = class$("[Lcom.ralnoro.solutions.odcs.client.model.FactSetID;")));
                    _out.write_value(deleteOptions, class$com$sas$solutions$odcs$client$DeleteOptions != null ? class$com$sas$solutions$odcs$client$DeleteOptions : (class$com$sas$solutions$odcs$client$DeleteOptions = class$("com.ralnoro.solutions.odcs.client.DeleteOptions")));
                    _out.write_value(sessionId, class$com$sas$svcs$authentication$client$SecurityContext != null ? class$com$sas$svcs$authentication$client$SecurityContext : (class$com$sas$svcs$authentication$client$SecurityContext = class$("com.ralnoro.svcs.authentication.client.SecurityContext")));
                    // No reply content is read for this void operation.
                    _invoke(_out);
                    return;
                }
                catch(ApplicationException ex)
                {
                    in = (org.omg.CORBA_2_3.portable.InputStream)ex.getInputStream();
                    String _id = in.read_string();
                    throw new UnexpectedException(_id);
                }
                catch(RemarshalException _ex)
                {
                    continue;
                }
                catch(SystemException ex)
                {
                    throw Util.mapSystemException(ex);
                }
                finally
                {
                    _releaseReply(in);
                }
            }
            // Local dispatch under the same mangled name.
            ServantObject _so = _servant_preinvoke("deleteFacts__com_ralnoro_solutions_odcs_client_model_VCubeID__org_omg_boxedRMI_com_ralnoro_solutions_odcs_client_model_seq1_FactSetID__com_ralnoro_solutions_odcs_client_DeleteOptions__com_ralnoro_svcs_authentication_client_SecurityContext", class$com$sas$solutions$odcs$client$services$FactManager != null ? class$com$sas$solutions$odcs$client$services$FactManager : (class$com$sas$solutions$odcs$client$services$FactManager = class$("com.ralnoro.solutions.odcs.client.services.FactManager")));
            if(_so == null)
                continue;
            try
            {
                // Four copies; index 1 is the FactSetID array.
                Object copies[] = Util.copyObjects(new Object[] {
                    vcubeId, factSetId, deleteOptions, sessionId
                }, _orb());
                VCubeID vcubeId2 = (VCubeID)copies[0];
                FactSetID factSetId2[] = (FactSetID[])copies[1];
                DeleteOptions deleteOptions2 = (DeleteOptions)copies[2];
                SecurityContext sc2 = (SecurityContext)copies[3];
                ((FactManager)_so.servant).deleteFacts(vcubeId2, factSetId2, deleteOptions2, sc2);
                return;
            }
            catch(Throwable ex)
            {
                Throwable ex2 = (Throwable)Util.copyObject(ex, _orb());
                throw Util.wrapException(ex2);
            }
            finally
            {
                _servant_postinvoke(_so);
            }
        }
    }

    /**
     * deleteFacts overload taking a Map, options and context. It has the same parameter types as
     * the Map overload of deleteFactSets but its own deleteFacts mangled name, so the two are
     * separate operations on the wire.
     */
    public void deleteFacts(Map sectionIdMap, DeleteOptions deleteOptions, SecurityContext sessionId)
        throws RemoteException
    {
        for(;;)
        {
            if(!Util.isLocal(this))
            {
                InputStream in = null;
                try
                {
                    OutputStream _out = (OutputStream)_request("deleteFacts__java_util_Map__com_ralnoro_solutions_odcs_client_DeleteOptions__com_ralnoro_svcs_authentication_client_SecurityContext", true);
                    // As with the other Map writers, the Map must implement Serializable or this
                    // cast throws ClassCastException.
                    _out.write_value((Serializable)sectionIdMap, class$java$util$Map != null ? class$java$util$Map : (class$java$util$Map = class$("java.util.Map")));
                    _out.write_value(deleteOptions, class$com$sas$solutions$odcs$client$DeleteOptions != null ? class$com$sas$solutions$odcs$client$DeleteOptions : (class$com$sas$solutions$odcs$client$DeleteOptions = class$("com.ralnoro.solutions.odcs.client.DeleteOptions")));
                    _out.write_value(sessionId, class$com$sas$svcs$authentication$client$SecurityContext != null ? class$com$sas$svcs$authentication$client$SecurityContext : (class$com$sas$svcs$authentication$client$SecurityContext = class$("com.ralnoro.svcs.authentication.client.SecurityContext")));
                    _invoke(_out);
                    return;
                }
                catch(ApplicationException ex)
                {
                    in = (org.omg.CORBA_2_3.portable.InputStream)ex.getInputStream();
                    String _id = in.read_string();
                    throw new UnexpectedException(_id);
                }
                catch(RemarshalException _ex)
                {
                    continue;
                }
                catch(SystemException ex)
                {
                    throw Util.mapSystemException(ex);
                }
                finally
                {
                    _releaseReply(in);
                }
            }
            // Co-located dispatch for the Map overload.
            ServantObject _so = _servant_preinvoke("deleteFacts__java_util_Map__com_ralnoro_solutions_odcs_client_DeleteOptions__com_ralnoro_svcs_authentication_client_SecurityContext", class$com$sas$solutions$odcs$client$services$FactManager != null ? class$com$sas$solutions$odcs$client$services$FactManager : (class$com$sas$solutions$odcs$client$services$FactManager = class$("com.ralnoro.solutions.odcs.client.services.FactManager")));
            if(_so == null)
                continue;
            try
            {
                // The Map copy at index 0 is what the servant receives.
                Object copies[] = Util.copyObjects(new Object[] {
                    sectionIdMap, deleteOptions, sessionId
                }, _orb());
                Map sectionIdMap2 = (Map)copies[0];
                DeleteOptions deleteOptions2 = (DeleteOptions)copies[1];
                SecurityContext sc2 = (SecurityContext)copies[2];
                ((FactManager)_so.servant).deleteFacts(sectionIdMap2, deleteOptions2, sc2);
                return;
            }
            catch(Throwable ex)
            {
                Throwable ex2 = (Throwable)Util.copyObject(ex, _orb());
                throw Util.wrapException(ex2);
            }
            finally
            {
                _servant_postinvoke(_so);
            }
        }
    }

    // ==== invocation of deleteFacts ====

    public void deleteFacts(FactSetID[] factSetIds, DeleteOptions deleteOptions, SecurityContext securityContext) throws RemoteException {
        // Outer try for the deleteFacts overload taking only a FactSetID array; anything escaping
        // the loop goes to rethrow$ unchanged. Inside, a RemarshalException is swallowed by an
        // empty handler, so control reaches the end of the loop body and the request is rebuilt.
        try {
            while (true) {
                if (!Util.isLocal(this)) {
                    InputStream _in = null;
                    try {
                        // Mangled name starting with the boxed FactSetID sequence under
                        // deleteFacts, not deleteFactSets, so it reaches a different server
                        // operation.
                        OutputStream _out = (OutputStream) _request("deleteFacts__org_omg_boxedRMI_com_ralnoro_solutions_odcs_client_model_seq1_FactSetID__com_ralnoro_solutions_odcs_client_DeleteOptions__com_ralnoro_svcs_authentication_client_SecurityContext", true);
                        _out.write_value(cast_array(factSetIds), array$Lcom$sas$solutions$odcs$client$model$FactSetID != null ? array$Lcom$sas$solutions$odcs$client$model$FactSetID : (array$Lcom$sas$solutions$odcs$client$model$FactSetID = class$("[Lcom.ralnoro.solutions.odcs.client.model.FactSetID;")));
                        _out.write_value(deleteOptions, class$com$sas$solutions$odcs$client$DeleteOptions != null ? class$com$sas$solutions$odcs$client$DeleteOptions : (class$com$sas$solutions$odcs$client$DeleteOptions = class$("com.ralnoro.solutions.odcs.client.DeleteOptions")));
                        _out.write_value(securityContext, class$com$sas$svcs$authentication$client$SecurityContext != null ? class$com$sas$svcs$authentication$client$SecurityContext : (class$com$sas$svcs$authentication$client$SecurityContext = class$("com.ralnoro.svcs.authentication.client.SecurityContext")));
                        _invoke(_out);

                        return;

                    } catch (ApplicationException _ex) {
                        _in = (org.omg.CORBA_2_3.portable.InputStream) _ex.getInputStream();
                        String _id = _in.read_string();
                        throw new UnexpectedException(_id);
                    } catch (RemarshalException _rm) {
                    } catch (SystemException _sysEx) {
                        // Only this handler maps failures; the empty remarshal handler just above
                        // lets the loop retry.
                        throw Util.mapSystemException(_sysEx);
                    } finally {
                        _releaseReply(_in);
                    }
                } else {
                    ServantObject _so = _servant_preinvoke("deleteFacts__org_omg_boxedRMI_com_ralnoro_solutions_odcs_client_model_seq1_FactSetID__com_ralnoro_solutions_odcs_client_DeleteOptions__com_ralnoro_svcs_authentication_client_SecurityContext", class$com$sas$solutions$odcs$client$services$FactManager != null ? class$com$sas$solutions$odcs$client$services$FactManager : (class$com$sas$solutions$odcs$client$services$FactManager = class$("com.ralnoro.solutions.odcs.client.services.FactManager")));
                    if (_so == null) {
                        continue;
                    }
                    try {
                        // Copies are cast inline in the servant call; index order is ids, options,
                        // context.
                        Object _co[] = Util.copyObjects(new Object[]{factSetIds, deleteOptions, securityContext}, _orb());

                        ((FactManager) _so.servant).deleteFacts((FactSetID[]) _co[0], (DeleteOptions) _co[1], (SecurityContext) _co[2]);

                        return;

                    } catch (Throwable _ex) {
                        Throwable _exCopy = (Throwable) Util.copyObject(_ex, _orb());
                        throw Util.wrapException(_exCopy);

                    } finally {
                        _servant_postinvoke(_so);
                    }
                }
            }
        } catch (Throwable $ee) {
            throw rethrow$($ee);
        }
    }

    // ==== invocation of deleteFactsByVCubeIds ====

    public void deleteFactsByVCubeIds(Map factSetVCubeObjectIdsMap, DeleteOptions deleteOptions, SecurityContext securityContext) throws RemoteException {
        // deleteFactsByVCubeIds takes a Map, options and context; its operation name is the plain
        // method name, without type mangling. Like the method above, it swallows
        // RemarshalException and loops.
        try {
            while (true) {
                if (!Util.isLocal(this)) {
                    InputStream _in = null;
                    try {
                        OutputStream _out = (OutputStream) _request("deleteFactsByVCubeIds", true);
                        // The Map must be Serializable for this cast to succeed.
                        _out.write_value((Serializable) factSetVCubeObjectIdsMap, class$java$util$Map != null ? class$java$util$Map : (class$java$util$Map = class$("java.util.Map")));
                        _out.write_value(deleteOptions, class$com$sas$solutions$odcs$client$DeleteOptions != null ? class$com$sas$solutions$odcs$client$DeleteOptions : (class$com$sas$solutions$odcs$client$DeleteOptions = class$("com.ralnoro.solutions.odcs.client.DeleteOptions")));
                        _out.write_value(securityContext, class$com$sas$svcs$authentication$client$SecurityContext != null ? class$com$sas$svcs$authentication$client$SecurityContext : (class$com$sas$svcs$authentication$client$SecurityContext = class$("com.ralnoro.svcs.authentication.client.SecurityContext")));
                        _invoke(_out);

                        return;

                    } catch (ApplicationException _ex) {
                        _in = (org.omg.CORBA_2_3.portable.InputStream) _ex.getInputStream();
                        String _id = _in.read_string();
                        throw new UnexpectedException(_id);
                    } catch (RemarshalException _rm) {
                    } catch (SystemException _sysEx) {
                        throw Util.mapSystemException(_sysEx);
                    } finally {
                        _releaseReply(_in);
                    }
                } else {
                    // Local dispatch under the plain name, the same string the remote request
                    // uses.
                    ServantObject _so = _servant_preinvoke("deleteFactsByVCubeIds", class$com$sas$solutions$odcs$client$services$FactManager != null ? class$com$sas$solutions$odcs$client$services$FactManager : (class$com$sas$solutions$odcs$client$services$FactManager = class$("com.ralnoro.solutions.odcs.client.services.FactManager")));
                    if (_so == null) {
                        continue;
                    }
                    try {
                        // The Map is copied along with the options and context before the servant
                        // call.
                        Object _co[] = Util.copyObjects(new Object[]{factSetVCubeObjectIdsMap, deleteOptions, securityContext}, _orb());

                        ((FactManager) _so.servant).deleteFactsByVCubeIds((Map) _co[0], (DeleteOptions) _co[1], (SecurityContext) _co[2]);

                        return;

                    } catch (Throwable _ex) {
                        Throwable _exCopy = (Throwable) Util.copyObject(_ex, _orb());
                        throw Util.wrapException(_exCopy);

                    } finally {
                        _servant_postinvoke(_so);
                    }
                }
            }
        } catch (Throwable $ee) {
            throw rethrow$($ee);
        }
    }

    // ==== invocation of deleteFactsWithNegativeObjectIds ====

    public int deleteFactsWithNegativeObjectIds(FactSetID factSetId, DeleteOptions deleteOptions, SecurityContext securityContext) throws RemoteException {
        // Sends a FactSetID, options and context under the plain name
        // deleteFactsWithNegativeObjectIds and returns the int taken from the reply or from the
        // local servant.
        try {
            while (true) {
                if (!Util.isLocal(this)) {
                    InputStream _in = null;
                    try {
                        OutputStream _out = (OutputStream) _request("deleteFactsWithNegativeObjectIds", true);
                        _out.write_value(factSetId, class$com$sas$solutions$odcs$client$model$FactSetID != null ? class$com$sas$solutions$odcs$client$model$FactSetID : (class$com$sas$solutions$odcs$client$model$FactSetID = class$("com.ralnoro.solutions.odcs.client.model.FactSetID")));
                        _out.write_value(deleteOptions, class$com$sas$solutions$odcs$client$DeleteOptions != null ? class$com$sas$solutions$odcs$client$DeleteOptions : (class$com$sas$solutions$odcs$client$DeleteOptions = class$("com.ralnoro.solutions.odcs.client.DeleteOptions")));
                        _out.write_value(securityContext, class$com$sas$svcs$authentication$client$SecurityContext != null ? class$com$sas$svcs$authentication$client$SecurityContext : (class$com$sas$svcs$authentication$client$SecurityContext = class$("com.ralnoro.svcs.authentication.client.SecurityContext")));
                        // The reply stream is kept so the int result can be read.
                        _in = (org.omg.CORBA_2_3.portable.InputStream) _invoke(_out);
                        int _result;
                        // 32-bit result read with read_long.
                        _result = _in.read_long();
                        return _result;

                    } catch (ApplicationException _ex) {
                        _in = (org.omg.CORBA_2_3.portable.InputStream) _ex.getInputStream();
                        String _id = _in.read_string();
                        throw new UnexpectedException(_id);
                    } catch (RemarshalException _rm) {
                    } catch (SystemException _sysEx) {
                        throw Util.mapSystemException(_sysEx);
                    } finally {
                        _releaseReply(_in);
                    }
                } else {
                    ServantObject _so = _servant_preinvoke("deleteFactsWithNegativeObjectIds", class$com$sas$solutions$odcs$client$services$FactManager != null ? class$com$sas$solutions$odcs$client$services$FactManager : (class$com$sas$solutions$odcs$client$services$FactManager = class$("com.ralnoro.solutions.odcs.client.services.FactManager")));
                    if (_so == null) {
                        continue;
                    }
                    try {
                        // Three copies; the servant's int is returned uncopied.
                        Object _co[] = Util.copyObjects(new Object[]{factSetId, deleteOptions, securityContext}, _orb());
                        int _result;
                        _result = ((FactManager) _so.servant).deleteFactsWithNegativeObjectIds((FactSetID) _co[0], (DeleteOptions) _co[1], (SecurityContext) _co[2]);

                        return _result;

                    } catch (Throwable _ex) {
                        Throwable _exCopy = (Throwable) Util.copyObject(_ex, _orb());
                        throw Util.wrapException(_exCopy);

                    } finally {
                        _servant_postinvoke(_so);
                    }
                }
            }
        } catch (Throwable $ee) {
            throw rethrow$($ee);
        }
    }

    // ==== invocation of importFacts ====

    public void importFacts(FactSetID targetFactSetId, String importQuery, CreateOptions importOptions, SecurityContext securityContext) throws RemoteException {
        // importFacts sends a target FactSetID, a String query, CreateOptions and the context
        // under its plain name and returns nothing. The String is written as a value with the
        // String Class, in second position.
        try {
            while (true) {
                if (!Util.isLocal(this)) {
                    InputStream _in = null;
                    try {
                        OutputStream _out = (OutputStream) _request("importFacts", true);
                        _out.write_value(targetFactSetId, class$com$sas$solutions$odcs$client$model$FactSetID != null ? class$com$sas$solutions$odcs$client$model$FactSetID : (class$com$sas$solutions$odcs$client$model$FactSetID = class$("com.ralnoro.solutions.odcs.client.model.FactSetID")));
                        // The query text travels as a String value between the target id and the
                        // options.
                        _out.write_value(importQuery, class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String")));
                        _out.write_value(importOptions, class$com$sas$solutions$odcs$client$CreateOptions != null ? class$com$sas$solutions$odcs$client$CreateOptions : (class$com$sas$solutions$odcs$client$CreateOptions = class$("com.ralnoro.solutions.odcs.client.CreateOptions")));
                        _out.write_value(securityContext, class$com$sas$svcs$authentication$client$SecurityContext != null ? class$com$sas$svcs$authentication$client$SecurityContext : (class$com$sas$svcs$authentication$client$SecurityContext = class$("com.ralnoro.svcs.authentication.client.SecurityContext")));
                        _invoke(_out);

                        return;

                    } catch (ApplicationException _ex) {
                        _in = (org.omg.CORBA_2_3.portable.InputStream) _ex.getInputStream();
                        String _id = _in.read_string();
                        throw new UnexpectedException(_id);
                    } catch (RemarshalException _rm) {
                    } catch (SystemException _sysEx) {
                        throw Util.mapSystemException(_sysEx);
                    } finally {
                        _releaseReply(_in);
                    }
                } else {
                    ServantObject _so = _servant_preinvoke("importFacts", class$com$sas$solutions$odcs$client$services$FactManager != null ? class$com$sas$solutions$odcs$client$services$FactManager : (class$com$sas$solutions$odcs$client$services$FactManager = class$("com.ralnoro.solutions.odcs.client.services.FactManager")));
                    if (_so == null) {
                        continue;
                    }
                    try {
                        // The String is copied with the other three arguments; index 1 is the
                        // query.
                        Object _co[] = Util.copyObjects(new Object[]{targetFactSetId, importQuery, importOptions, securityContext}, _orb());

                        ((FactManager) _so.servant).importFacts((FactSetID) _co[0], (String) _co[1], (CreateOptions) _co[2], (SecurityContext) _co[3]);

                        return;

                    } catch (Throwable _ex) {
                        Throwable _exCopy = (Throwable) Util.copyObject(_ex, _orb());
                        throw Util.wrapException(_exCopy);

                    } finally {
                        _servant_postinvoke(_so);
                    }
                }
            }
        } catch (Throwable $ee) {
            throw rethrow$($ee);
        }
    }

    /**
     * setFacts sends a FactSetID, a FactDTO array, UpdateOptions and the context under its plain
     * name and returns nothing. It has no outer rethrow$ wrapper, and on the local path the return
     * after the finally block is reached only if the servant call did not throw.
     */
    public void setFacts(FactSetID id, FactDTO[] dtos, UpdateOptions options, SecurityContext context) throws RemoteException {
        // Left only by return or throw; a remarshal and a null servant both lead back here.
        for (;;) {
            if (!Util.isLocal(this)) {
                org.omg.CORBA_2_3.portable.InputStream stream = null;

                try {
                    org.omg.CORBA_2_3.portable.OutputStream out;

                    try {
                        out = (org.omg.CORBA_2_3.portable.OutputStream) this._request("setFacts", true);
                        out.write_value(id, class$com$sas$solutions$odcs$client$model$FactSetID != null ? class$com$sas$solutions$odcs$client$model$FactSetID : (class$com$sas$solutions$odcs$client$model$FactSetID = _FactManager_Stub.class$("com.ralnoro.solutions.odcs.client.model.FactSetID")));
                        // The FactDTO array goes out as one value of the FactDTO[] Class.
                        out.write_value(cast_array(dtos), array$Lcom$sas$solutions$odcs$client$model$FactDTO != null ? array$Lcom$sas$solutions$odcs$client$model$FactDTO : (array$Lcom$sas$solutions$odcs$client$model$FactDTO = _FactManager_Stub.class$("[Lcom.ralnoro.solutions.odcs.client.model.FactDTO;")));
                        // UpdateOptions has its own cached Class, separate from CreateOptions and
                        // DeleteOptions.
                        out.write_value(options, class$com$sas$solutions$odcs$client$UpdateOptions != null ? class$com$sas$solutions$odcs$client$UpdateOptions : (class$com$sas$solutions$odcs$client$UpdateOptions = _FactManager_Stub.class$("com.ralnoro.solutions.odcs.client.UpdateOptions")));
                        out.write_value(context, class$com$sas$svcs$authentication$client$SecurityContext != null ? class$com$sas$svcs$authentication$client$SecurityContext : (class$com$sas$svcs$authentication$client$SecurityContext = _FactManager_Stub.class$("com.ralnoro.svcs.authentication.client.SecurityContext")));
                        this._invoke(out);
                        return;
                    } catch (ApplicationException applicationException) {
                        stream = (org.omg.CORBA_2_3.portable.InputStream) applicationException.getInputStream ();
                        // id1 holds the repository id of the exception the server raised.
                        String id1 = stream.read_string();

                        throw new UnexpectedException(id1);
                    } catch (RemarshalException remarshalException) {
                        continue;
                    }
                } catch (SystemException systemException) {
                    // The outer catch maps a SystemException raised both by the request and by the
                    // id read in the ApplicationException handler.
                    throw Util.mapSystemException(systemException);
                } finally {
                    this._releaseReply(stream);
                }
            }

            // Reached only for co-located targets; the remote block above never falls through.
            ServantObject servantObject = this._servant_preinvoke("setFacts", class$com$sas$solutions$odcs$client$services$FactManager != null ? class$com$sas$solutions$odcs$client$services$FactManager : (class$com$sas$solutions$odcs$client$services$FactManager = _FactManager_Stub.class$("com.ralnoro.solutions.odcs.client.services.FactManager")));

            // A null servant skips the block and the loop repeats.
            if (servantObject != null) {
                try {
                    // Four copies in parameter order, unpacked into new locals below.
                    Object[] objects = Util.copyObjects(new Object[] {
                        id, dtos, options, context }, this._orb());
                    FactSetID id2 = (FactSetID) objects[0];
                    FactDTO[] dtos2 = (FactDTO[]) objects[1];
                    UpdateOptions options3 = (UpdateOptions) objects[2];
                    SecurityContext context5 = (SecurityContext) objects[3];

                    ((FactManager) servantObject.servant).setFacts(id2, dtos2, options3, context5);
                } catch (Throwable throwable) {
                    // The servant's exception is copied and wrapped; the finally block then
                    // releases the servant.
                    throw Util.wrapException((Throwable) Util.copyObject(throwable, this._orb()));
                } finally {
                    this._servant_postinvoke(servantObject);
                }

                // Reached after a successful servant call and _servant_postinvoke.
                return;
            }
        }
    }

    /**
     * updateFactMemberIds sends a FactSetID, two ints, two int arrays and the context under its
     * plain name and returns nothing. The ints i and j are primitives written with write_long and
     * passed directly to the servant; the int arrays are objects written as int[] values and
     * copied on the local path.
     */
    public void updateFactMemberIds(FactSetID id, int i, int j, int[] ai, int[] ai1, SecurityContext context) throws RemoteException {
        for (;;) {
            if (!Util.isLocal(this)) {
                org.omg.CORBA_2_3.portable.InputStream stream = null;

                try {
                    org.omg.CORBA_2_3.portable.OutputStream out;

                    try {
                        out = (org.omg.CORBA_2_3.portable.OutputStream) this._request("updateFactMemberIds", true);
                        out.write_value(id, class$com$sas$solutions$odcs$client$model$FactSetID != null ? class$com$sas$solutions$odcs$client$model$FactSetID : (class$com$sas$solutions$odcs$client$model$FactSetID = _FactManager_Stub.class$("com.ralnoro.solutions.odcs.client.model.FactSetID")));
                        // i then j, each as a 32-bit integer; their order is the only thing that
                        // tells them apart on the wire.
                        out.write_long(i);
                        out.write_long(j);
                        // Both int arrays use the single cached int[] Class, first ai then ai1,
                        // matching the parameter order.
                        out.write_value(cast_array(ai), array$I != null ? array$I : (array$I = _FactManager_Stub.class$("[I")));
                        out.write_value(cast_array(ai1), array$I != null ? array$I : (array$I = _FactManager_Stub.class$("[I")));
                        out.write_value(context, class$com$sas$svcs$authentication$client$SecurityContext != null ? class$com$sas$svcs$authentication$client$SecurityContext : (class$com$sas$svcs$authentication$client$SecurityContext = _FactManager_Stub.class$("com.ralnoro.svcs.authentication.client.SecurityContext")));
                        this._invoke(out);
                        return;
                    } catch (ApplicationException applicationException) {
                        stream = (org.omg.CORBA_2_3.portable.InputStream) applicationException.getInputStream ();
                        String id1 = stream.read_string();

                        throw new UnexpectedException(id1);
                    } catch (RemarshalException remarshalException) {
                        continue;
                    }
                } catch (SystemException systemException) {
                    throw Util.mapSystemException(systemException);
                } finally {
                    this._releaseReply(stream);
                }
            }

            ServantObject servantObject = this._servant_preinvoke("updateFactMemberIds", class$com$sas$solutions$odcs$client$services$FactManager != null ? class$com$sas$solutions$odcs$client$services$FactManager : (class$com$sas$solutions$odcs$client$services$FactManager = _FactManager_Stub.class$("com.ralnoro.solutions.odcs.client.services.FactManager")));

            if (servantObject != null) {
                try {
                    // Only the FactSetID, the two arrays and the context are copied; indexes 1 and
                    // 2 are ai and ai1, while i and j are passed unchanged.
                    Object[] objects = Util.copyObjects(new Object[] {
                        id, ai, ai1, context }, this._orb());
                    FactSetID id2 = (FactSetID) objects[0];
                    int[] ai2 = (int[]) objects[1];
                    int[] ai3 = (int[]) objects[2];
                    SecurityContext context5 = (SecurityContext) objects[3];

                    ((FactManager) servantObject.servant).updateFactMemberIds(id2, i, j, ai2, ai3, context5);
                } catch (Throwable throwable) {
                    throw Util.wrapException((Throwable) Util.copyObject(throwable, this._orb()));
                } finally {
                    this._servant_postinvoke(servantObject);
                }

                return;
            }
        }
    }

    /**
     * updateFactObjectIds is the single-int variant: a FactSetID, one int, two int arrays and the
     * context, sent under its plain name with no result. The layout matches updateFactMemberIds
     * with j removed.
     */
    public void updateFactObjectIds(FactSetID id, int i, int[] ai, int[] ai1, SecurityContext context) throws RemoteException {
        for (;;) {
            if (!Util.isLocal(this)) {
                org.omg.CORBA_2_3.portable.InputStream stream = null;

                try {
                    org.omg.CORBA_2_3.portable.OutputStream out;

                    try {
                        out = (org.omg.CORBA_2_3.portable.OutputStream) this._request("updateFactObjectIds", true);
                        out.write_value(id, class$com$sas$solutions$odcs$client$model$FactSetID != null ? class$com$sas$solutions$odcs$client$model$FactSetID : (class$com$sas$solutions$odcs$client$model$FactSetID = _FactManager_Stub.class$("com.ralnoro.solutions.odcs.client.model.FactSetID")));
                        // The single int is written between the FactSetID and the arrays.
                        out.write_long(i);
                        // Both int arrays go out as int[] values sharing the cached Class.
                        out.write_value(cast_array(ai), array$I != null ? array$I : (array$I = _FactManager_Stub.class$("[I")));
                        out.write_value(cast_array(ai1), array$I != null ? array$I : (array$I = _FactManager_Stub.class$("[I")));
                        out.write_value(context, class$com$sas$svcs$authentication$client$SecurityContext != null ? class$com$sas$svcs$authentication$client$SecurityContext : (class$com$sas$svcs$authentication$client$SecurityContext = _FactManager_Stub.class$("com.ralnoro.svcs.authentication.client.SecurityContext")));
                        this._invoke(out);
                        return;
                    } catch (ApplicationException applicationException) {
                        stream = (org.omg.CORBA_2_3.portable.InputStream) applicationException.getInputStream ();
                        String id1 = stream.read_string();

                        throw new UnexpectedException(id1);
                    } catch (RemarshalException remarshalException) {
                        continue;
                    }
                } catch (SystemException systemException) {
                    throw Util.mapSystemException(systemException);
                } finally {
                    this._releaseReply(stream);
                }
            }

            ServantObject servantObject = this._servant_preinvoke("updateFactObjectIds", class$com$sas$solutions$odcs$client$services$FactManager != null ? class$com$sas$solutions$odcs$client$services$FactManager : (class$com$sas$solutions$odcs$client$services$FactManager = _FactManager_Stub.class$("com.ralnoro.solutions.odcs.client.services.FactManager")));

            if (servantObject != null) {
                try {
                    // Copies the id, both arrays and the context; i is passed directly to the
                    // servant.
                    Object[] objects = Util.copyObjects(new Object[] {
                        id, ai, ai1, context }, this._orb());
                    FactSetID id2 = (FactSetID) objects[0];
                    int[] ai2 = (int[]) objects[1];
                    int[] ai3 = (int[]) objects[2];
                    SecurityContext context5 = (SecurityContext) objects[3];

                    ((FactManager) servantObject.servant).updateFactObjectIds(id2, i, ai2, ai3, context5);
                } catch (Throwable throwable) {
                    throw Util.wrapException((Throwable) Util.copyObject(throwable, this._orb()));
                } finally {
                    this._servant_postinvoke(servantObject);
                }

                return;
            }
        }
    }

    /**
     * updateFactSets sends a FactSetDTO array, UpdateOptions and the context under its plain name
     * and returns a FactSetDTO array. Remotely the result is read as a FactSetDTO[] value; locally
     * the servant's array is copied before return. Like setFacts it has no outer rethrow$ wrapper.
     */
    public FactSetDTO[] updateFactSets(FactSetDTO[] dtos, UpdateOptions options, SecurityContext context) throws RemoteException {
        for (;;) {
            if (!Util.isLocal(this)) {
                org.omg.CORBA_2_3.portable.InputStream stream = null;

                try {
                    org.omg.CORBA_2_3.portable.OutputStream out;

                    try {
                        out = (org.omg.CORBA_2_3.portable.OutputStream) this._request("updateFactSets", true);
                        out.write_value(cast_array(dtos), array$Lcom$sas$solutions$odcs$client$model$FactSetDTO != null ? array$Lcom$sas$solutions$odcs$client$model$FactSetDTO : (array$Lcom$sas$solutions$odcs$client$model$FactSetDTO = _FactManager_Stub.class$("[Lcom.ralnoro.solutions.odcs.client.model.FactSetDTO;")));
                        out.write_value(options, class$com$sas$solutions$odcs$client$UpdateOptions != null ? class$com$sas$solutions$odcs$client$UpdateOptions : (class$com$sas$solutions$odcs$client$UpdateOptions = _FactManager_Stub.class$("com.ralnoro.solutions.odcs.client.UpdateOptions")));
                        out.write_value(context, class$com$sas$svcs$authentication$client$SecurityContext != null ? class$com$sas$svcs$authentication$client$SecurityContext : (class$com$sas$svcs$authentication$client$SecurityContext = _FactManager_Stub.class$("com.ralnoro.svcs.authentication.client.SecurityContext")));
                        // The reply stream is kept so the result can be read and then released in
                        // finally.
                        stream = (org.omg.CORBA_2_3.portable.InputStream) this._invoke(out);

                        // Reads the returned array with the same FactSetDTO[] Class used for the
                        // argument.
                        FactSetDTO[] res = (FactSetDTO[]) stream.read_value((array$Lcom$sas$solutions$odcs$client$model$FactSetDTO != null ? array$Lcom$sas$solutions$odcs$client$model$FactSetDTO : (array$Lcom$sas$solutions$odcs$client$model$FactSetDTO = _FactManager_Stub.class$("[Lcom.ralnoro.solutions.odcs.client.model.FactSetDTO;"))));

                        return res;
                    } catch (ApplicationException applicationException) {
                        stream = (org.omg.CORBA_2_3.portable.InputStream) applicationException.getInputStream ();
                        String id = stream.read_string();

                        throw new UnexpectedException(id);
                    } catch (RemarshalException remarshalException) {
                        continue;
                    }
                } catch (SystemException systemException) {
                    throw Util.mapSystemException(systemException);
                } finally {
                    this._releaseReply(stream);
                }
            }

            ServantObject servantObject = this._servant_preinvoke("updateFactSets", class$com$sas$solutions$odcs$client$services$FactManager != null ? class$com$sas$solutions$odcs$client$services$FactManager : (class$com$sas$solutions$odcs$client$services$FactManager = _FactManager_Stub.class$("com.ralnoro.solutions.odcs.client.services.FactManager")));

            // Null servant: loop again.
            if (servantObject != null) {
                try {
                    // Three copies; the casts below restore the parameter types.
                    Object[] objects = Util.copyObjects(new Object[] {
                        dtos, options, context }, this._orb());
                    FactSetDTO[] dtos2 = (FactSetDTO[]) objects[0];
                    UpdateOptions options3 = (UpdateOptions) objects[1];
                    SecurityContext context5 = (SecurityContext) objects[2];
                    FactSetDTO[] dtos3 = ((FactManager) servantObject.servant).updateFactSets(dtos2, options3, context5);

                    // Returning a copy keeps the caller's array separate from the servant's, as on
                    // the remote path.
                    return (FactSetDTO[]) Util.copyObject(dtos3, this._orb());
                } catch (Throwable throwable) {
                    throw Util.wrapException((Throwable) Util.copyObject(throwable, this._orb()));
                } finally {
                    this._servant_postinvoke(servantObject);
                }
            }
        }
    }

    /**
     * Throws any Throwable without a checked-exception declaration at the call site. The cast to T
     * is unchecked and erased, so the original object is thrown as is; T is inferred as an
     * unchecked type at each call, letting methods that declare only RemoteException rethrow
     * whatever they caught. The RuntimeException return type lets callers write throw rethrow$(e)
     * so the compiler sees control end there; the method never returns normally.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable e) throws T {
        throw (T)e;
    }
}
