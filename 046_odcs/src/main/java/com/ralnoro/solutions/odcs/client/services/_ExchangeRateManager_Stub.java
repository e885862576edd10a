/*
 * Lets a client call the ExchangeRateManager remote interface over RMI-IIOP, sending each call
 * either straight to a servant in the same ORB or across the wire. Each interface method runs the
 * same retry loop. When Util.isLocal reports a colocated target, it copies the arguments, calls
 * the servant between _servant_preinvoke and _servant_postinvoke, and copies back the result or
 * exception. Otherwise it marshals the arguments in declaration order into a request stream,
 * invokes it and unmarshals the reply. Both paths use the lazily filled static Class fields, which
 * loadClass resolves by name, and a remarshal request or a missing local servant sends control
 * back to the top of the loop.
 */
package com.ralnoro.solutions.odcs.client.services;

import com.ralnoro.solutions.odcs.client.model.ExchangeRateDTO;
import com.ralnoro.solutions.odcs.client.model.ExchangeRateGroupDTO;
import com.ralnoro.solutions.odcs.client.model.ExchangeRateGroupID;
import com.ralnoro.solutions.odcs.client.model.ExchangeRateSetDTO;
import com.ralnoro.solutions.odcs.client.model.MemberDTO;
import com.ralnoro.solutions.odcs.client.model.MemberID;

import java.io.Serializable;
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
 * Extends javax.rmi.CORBA.Stub, which supplies the delegate operations used below (_request,
 * _invoke, _releaseReply, _servant_preinvoke, _servant_postinvoke, _orb). It implements the
 * business interface so a caller can use this object wherever an ExchangeRateManager is expected,
 * without knowing whether calls stay in-process or go over IIOP.
 */
public class _ExchangeRateManager_Stub extends Stub implements ExchangeRateManager {

   /**
    * Holds the single repository ID this stub reports for the interface. The ORB compares it with
    * the target object's type when narrowing or checking a reference, so it has to match the ID
    * the server side uses for the same interface.
    */
   private static final String[] _type_ids = {
      "RMI:com.ralnoro.solutions.odcs.client.services.ExchangeRateManager:0000000000000000"
   };

   /**
    * Returns the shared static array itself rather than a copy, so a caller that wrote into it
    * would change the ID seen by every instance.
    */
   public String[] _ids() {

      return _type_ids;
   }

   /**
    * Widens an array reference to Serializable so that write_value binds to the OutputStream
    * overload that takes a Serializable value plus its Class. Java arrays always implement
    * Serializable, so the cast cannot fail for the array arguments passed in, and a null array
    * passes through as null.
    */
   private Serializable castArray(Object object) {
      return (Serializable) object;
   }

   /**
    * Copies the group named by sourceId into targetGroup under the given options and returns the
    * resulting group DTO. Its body is the pattern every other method in this class repeats, so the
    * step comments here also explain those methods.
    */
   public ExchangeRateGroupDTO copyExchangeRateGroup(com.ralnoro.solutions.odcs.client.model.ExchangeRateGroupID sourceId, com.ralnoro.solutions.odcs.client.model.ExchangeRateGroupDTO targetGroup, com.ralnoro.solutions.odcs.client.CopyOptions options, com.ralnoro.svcs.authentication.client.SecurityContext context) throws java.rmi.RemoteException {

      // The loop exists only to retry. Each pass either returns or throws, except after a null
      // servant or a RemarshalException, when control falls to the end and the locality test runs
      // again from scratch.
      for (;;) {
         // Re-evaluated on every pass, so a retry can move from the local path to the remote one
         // or back.
         boolean isLocal = Util.isLocal(this);
         if (isLocal) {
            // Obtains the servant for this operation, checked against the ExchangeRateManager
            // interface. The Class for that check is loaded the first time any method needs it and
            // then reused from classExchangeRateManager.
            ServantObject so = _servant_preinvoke("copyExchangeRateGroup", classExchangeRateManager != null ? classExchangeRateManager : (classExchangeRateManager = loadClass("com.ralnoro.solutions.odcs.client.services.ExchangeRateManager")));
            // A null servant means the local call cannot go ahead now. Continuing skips the try
            // block, so _servant_postinvoke is only ever paired with a non-null result from
            // _servant_preinvoke.
            if (so == null)
               continue;
            try {
               // Copies all arguments in one call so the servant gets the pass-by-value behaviour
               // of a remote call. Copying them together keeps references shared between arguments
               // shared in the copies: if two arguments point at one object, the servant also sees
               // one object.
               Object[] parameters = Util.copyObjects(new Object[] { sourceId, targetGroup, options, context }, _orb());
               // Indexes follow the order the array was built in: 0 sourceId, 1 targetGroup, 2
               // options, 3 context.
               com.ralnoro.solutions.odcs.client.model.ExchangeRateGroupID sourceId0 = (com.ralnoro.solutions.odcs.client.model.ExchangeRateGroupID) parameters[0];
               ExchangeRateGroupDTO targetGroup0 = (ExchangeRateGroupDTO) parameters[1];
               com.ralnoro.solutions.odcs.client.CopyOptions options0 = (com.ralnoro.solutions.odcs.client.CopyOptions) parameters[2];
               com.ralnoro.svcs.authentication.client.SecurityContext context0 = (com.ralnoro.svcs.authentication.client.SecurityContext) parameters[3];
               // The servant works only on the copies, so changes it makes to its arguments never
               // reach the caller's objects.
               com.ralnoro.solutions.odcs.client.model.ExchangeRateGroupDTO result = ((ExchangeRateManager) so.servant).copyExchangeRateGroup(sourceId0, targetGroup0, options0, context0);
               // The result is copied as well, so the caller and the servant never hold the same
               // returned DTO.
               return (ExchangeRateGroupDTO) Util.copyObject(result, _orb());
            } catch (Throwable t) {
               // Copies the thrown object first so the caller never receives the servant's own
               // exception instance. wrapException then maps it to the client-side exception a
               // remote caller would get, and that is what is thrown.
               Throwable t0 = (Throwable) Util.copyObject(t, _orb());
               throw Util.wrapException(t0);
            } finally {
               // Runs whether the servant returned or threw. The delegate expects one postinvoke
               // for each non-null preinvoke, and a return inside the try still passes through
               // here first.
               _servant_postinvoke(so);
            }
         }

         // Declared outside the inner try so the finally block can release whichever reply stream
         // was obtained, whether from _invoke or from an ApplicationException. It is still null if
         // no reply was obtained.
         InputStream in = null;
         try {
            try {
               // The true flag asks for a reply, which is needed both for the return value and for
               // exception replies. The operation name is what the server dispatches on, so it
               // must match the server's name for this method.
               final OutputStream out = (OutputStream) _request("copyExchangeRateGroup", true);
               // Arguments are written in the interface's declared order and read back on the
               // server in that same order, so reordering these writes would scramble the call.
               // Each write passes the expected Class so the stream can encode the value's type;
               // each Class is loaded once into its static cache.
               out.write_value(sourceId, classExchangeRateGroupID != null ? classExchangeRateGroupID : (classExchangeRateGroupID = loadClass("com.ralnoro.solutions.odcs.client.model.ExchangeRateGroupID")));
               out.write_value(targetGroup, classExchangeRateGroupDTO != null ? classExchangeRateGroupDTO : (classExchangeRateGroupDTO = loadClass("com.ralnoro.solutions.odcs.client.model.ExchangeRateGroupDTO")));
               out.write_value(options, classCopyOptions != null ? classCopyOptions : (classCopyOptions = loadClass("com.ralnoro.solutions.odcs.client.CopyOptions")));
               out.write_value(context, classSecurityContext != null ? classSecurityContext : (classSecurityContext = loadClass("com.ralnoro.svcs.authentication.client.SecurityContext")));
               in = (InputStream) _invoke(out);
               // read_value returns a Serializable, hence the cast to the declared DTO type. The
               // same classExchangeRateGroupDTO cache used for targetGroup serves here.
               ExchangeRateGroupDTO result = (ExchangeRateGroupDTO) in.read_value(classExchangeRateGroupDTO != null ? classExchangeRateGroupDTO : (classExchangeRateGroupDTO = loadClass("com.ralnoro.solutions.odcs.client.model.ExchangeRateGroupDTO")));
               return result;
            } catch (ApplicationException ex) {
               in = (InputStream) ex.getInputStream();
               // The interface declares only RemoteException, so any application exception the
               // server reports has no checked type to map to. The repository ID at the start of
               // the reply is read and carried as the message of UnexpectedException.
               String string = in.read_string();
               throw new UnexpectedException(string);
            } catch (RemarshalException ex) {
            }
         } catch (SystemException ex) {
            // A CORBA system exception raised while building, sending or reading the request is
            // mapped to the corresponding RMI exception. A RemarshalException is caught silently
            // above instead, which lets the loop resend the whole request.
            throw Util.mapSystemException(ex);
         } finally {
            // Releases the reply stream on every exit, including a normal return, because the
            // finally block runs after the result has already been read into a local.
            _releaseReply(in);
         }
      }
   }

   /**
    * Copies rates from the source set to the target set and returns nothing, so neither path reads
    * a result. A server-side failure still reaches the caller through the same exception handling
    * the returning methods use.
    */
   public void copyExchangeRates(com.ralnoro.solutions.odcs.client.model.ExchangeRateSetID sourceSetId, com.ralnoro.solutions.odcs.client.model.ExchangeRateSetID targetSetId, com.ralnoro.solutions.odcs.client.CopyOptions options, com.ralnoro.svcs.authentication.client.SecurityContext context) throws java.rmi.RemoteException {

      for (;;) {
         boolean isLocal = Util.isLocal(this);
         if (isLocal) {
            ServantObject so = _servant_preinvoke("copyExchangeRates", classExchangeRateManager != null ? classExchangeRateManager : (classExchangeRateManager = loadClass("com.ralnoro.solutions.odcs.client.services.ExchangeRateManager")));
            if (so == null)
               continue;
            try {
               // Both set IDs go through one copyObjects call. If the caller passes the same
               // ExchangeRateSetID object as source and target, the servant also receives one
               // shared copy in both positions, not two separate objects.
               Object[] parameters = Util.copyObjects(new Object[] { sourceSetId, targetSetId, options, context }, _orb());
               com.ralnoro.solutions.odcs.client.model.ExchangeRateSetID sourceSetId0 = (com.ralnoro.solutions.odcs.client.model.ExchangeRateSetID) parameters[0];
               com.ralnoro.solutions.odcs.client.model.ExchangeRateSetID targetSetId0 = (com.ralnoro.solutions.odcs.client.model.ExchangeRateSetID) parameters[1];
               com.ralnoro.solutions.odcs.client.CopyOptions options0 = (com.ralnoro.solutions.odcs.client.CopyOptions) parameters[2];
               com.ralnoro.svcs.authentication.client.SecurityContext context0 = (com.ralnoro.svcs.authentication.client.SecurityContext) parameters[3];
               ((ExchangeRateManager) so.servant).copyExchangeRates(sourceSetId0, targetSetId0, options0, context0);
               // Returning here still runs the finally block, so _servant_postinvoke completes
               // before control reaches the caller.
               return;
            } catch (Throwable t) {
               Throwable t0 = (Throwable) Util.copyObject(t, _orb());
               throw Util.wrapException(t0);
            } finally {
               _servant_postinvoke(so);
            }
         }

         // Typed as the portable base InputStream because it is only assigned from an exception
         // reply. The reply to this void operation carries nothing to read.
         org.omg.CORBA.portable.InputStream in = null;
         try {
            try {
               final OutputStream out = (OutputStream) _request("copyExchangeRates", true);
               out.write_value(sourceSetId, classExchangeRateSetID != null ? classExchangeRateSetID : (classExchangeRateSetID = loadClass("com.ralnoro.solutions.odcs.client.model.ExchangeRateSetID")));
               // The second write reuses the Class that the first write cached in
               // classExchangeRateSetID.
               out.write_value(targetSetId, classExchangeRateSetID != null ? classExchangeRateSetID : (classExchangeRateSetID = loadClass("com.ralnoro.solutions.odcs.client.model.ExchangeRateSetID")));
               out.write_value(options, classCopyOptions != null ? classCopyOptions : (classCopyOptions = loadClass("com.ralnoro.solutions.odcs.client.CopyOptions")));
               out.write_value(context, classSecurityContext != null ? classSecurityContext : (classSecurityContext = loadClass("com.ralnoro.svcs.authentication.client.SecurityContext")));
               // The stream returned by _invoke is not stored in in, so on success _releaseReply
               // in the finally block is handed null.
               _invoke(out);
               return;
            } catch (org.omg.CORBA.portable.ApplicationException ex) {
               in = (InputStream) ex.getInputStream();
               String string = in.read_string();
               throw new UnexpectedException(string);
            } catch (org.omg.CORBA.portable.RemarshalException ex) {
            }
         } catch (SystemException ex) {
            throw Util.mapSystemException(ex);
         } finally {
            _releaseReply(in);
         }
      }
   }

   /**
    * Creates one group together with an array of set DTOs and a two-level array of rate DTOs in a
    * single request, and returns the group sent back by the servant or the server.
    */
   public ExchangeRateGroupDTO createExchangeRateGroup(ExchangeRateGroupDTO group, ExchangeRateSetDTO[] sets, ExchangeRateDTO[][] exchangeRates, com.ralnoro.solutions.odcs.client.CreateOptions options, com.ralnoro.svcs.authentication.client.SecurityContext context) throws java.rmi.RemoteException {

      for (;;) {
         boolean isLocal = Util.isLocal(this);
         if (isLocal) {
            ServantObject so = _servant_preinvoke("createExchangeRateGroup", classExchangeRateManager != null ? classExchangeRateManager : (classExchangeRateManager = loadClass("com.ralnoro.solutions.odcs.client.services.ExchangeRateManager")));
            if (so == null)
               continue;
            try {
               // Five arguments here, so the copied array is read back at indexes 0 through 4. The
               // inner rows of exchangeRates are part of the object graph being copied, so the
               // servant cannot change the caller's inner arrays either.
               Object[] parameters = Util.copyObjects(new Object[] { group, sets, exchangeRates, options, context }, _orb());
               ExchangeRateGroupDTO group0 = (ExchangeRateGroupDTO) parameters[0];
               ExchangeRateSetDTO[] sets0 = (ExchangeRateSetDTO[]) parameters[1];
               ExchangeRateDTO[][] exchangeRates0 = (ExchangeRateDTO[][]) parameters[2];
               com.ralnoro.solutions.odcs.client.CreateOptions options0 = (com.ralnoro.solutions.odcs.client.CreateOptions) parameters[3];
               com.ralnoro.svcs.authentication.client.SecurityContext context0 = (com.ralnoro.svcs.authentication.client.SecurityContext) parameters[4];
               ExchangeRateGroupDTO result = ((ExchangeRateManager) so.servant).createExchangeRateGroup(group0, sets0, exchangeRates0, options0, context0);
               return (ExchangeRateGroupDTO) Util.copyObject(result, _orb());
            } catch (Throwable t) {
               Throwable t0 = (Throwable) Util.copyObject(t, _orb());
               throw Util.wrapException(t0);
            } finally {
               _servant_postinvoke(so);
            }
         }

         InputStream in = null;
         try {
            try {
               final OutputStream out = (OutputStream) _request("createExchangeRateGroup", true);
               out.write_value(group, classExchangeRateGroupDTO != null ? classExchangeRateGroupDTO : (classExchangeRateGroupDTO = loadClass("com.ralnoro.solutions.odcs.client.model.ExchangeRateGroupDTO")));
               // The cache key is an array descriptor: "[L", then the element's binary name, then
               // ";". Class.forName needs this form to load an array class. castArray routes the
               // array through the Serializable write_value overload.
               out.write_value(castArray(sets), arrayExchangeRateSetDTO != null ? arrayExchangeRateSetDTO : (arrayExchangeRateSetDTO = loadClass("[Lcom.ralnoro.solutions.odcs.client.model.ExchangeRateSetDTO;")));
               // The two leading brackets name the array-of-arrays type. The whole jagged
               // structure is written as one value, so rows of different lengths are carried as
               // they are.
               out.write_value(castArray(exchangeRates), arrayArrayExchangeRateDTO != null ? arrayArrayExchangeRateDTO : (arrayArrayExchangeRateDTO = loadClass("[[Lcom.ralnoro.solutions.odcs.client.model.ExchangeRateDTO;")));
               out.write_value(options, classCreateOptions != null ? classCreateOptions : (classCreateOptions = loadClass("com.ralnoro.solutions.odcs.client.CreateOptions")));
               out.write_value(context, classSecurityContext != null ? classSecurityContext : (classSecurityContext = loadClass("com.ralnoro.svcs.authentication.client.SecurityContext")));
               in = (InputStream) _invoke(out);
               // Reads the reply through the same classExchangeRateGroupDTO cache as the first
               // argument, so one load serves both directions.
               ExchangeRateGroupDTO result = (ExchangeRateGroupDTO) in.read_value(classExchangeRateGroupDTO != null ? classExchangeRateGroupDTO : (classExchangeRateGroupDTO = loadClass("com.ralnoro.solutions.odcs.client.model.ExchangeRateGroupDTO")));
               return result;
            } catch (ApplicationException ex) {
               in = (InputStream) ex.getInputStream();
               String string = in.read_string();
               throw new UnexpectedException(string);
            } catch (RemarshalException ex) {
            }
         } catch (SystemException ex) {
            throw Util.mapSystemException(ex);
         } finally {
            _releaseReply(in);
         }
      }
   }

   /**
    * Batch form of group creation: one array of groups goes out and one array of created groups
    * comes back in a single round trip.
    */
   public ExchangeRateGroupDTO[] createExchangeRateGroups(ExchangeRateGroupDTO[] groups, com.ralnoro.solutions.odcs.client.CreateOptions options, com.ralnoro.svcs.authentication.client.SecurityContext context) throws java.rmi.RemoteException {

      for (;;) {
         boolean isLocal = Util.isLocal(this);
         if (isLocal) {
            ServantObject so = _servant_preinvoke("createExchangeRateGroups", classExchangeRateManager != null ? classExchangeRateManager : (classExchangeRateManager = loadClass("com.ralnoro.solutions.odcs.client.services.ExchangeRateManager")));
            if (so == null)
               continue;
            try {
               // Three arguments here, so options and context sit at indexes 1 and 2 instead of 3
               // and 4 as in the single-group create.
               Object[] parameters = Util.copyObjects(new Object[] { groups, options, context }, _orb());
               ExchangeRateGroupDTO[] groups0 = (ExchangeRateGroupDTO[]) parameters[0];
               com.ralnoro.solutions.odcs.client.CreateOptions options0 = (com.ralnoro.solutions.odcs.client.CreateOptions) parameters[1];
               com.ralnoro.svcs.authentication.client.SecurityContext context0 = (com.ralnoro.svcs.authentication.client.SecurityContext) parameters[2];
               ExchangeRateGroupDTO[] result = ((ExchangeRateManager) so.servant).createExchangeRateGroups(groups0, options0, context0);
               return (ExchangeRateGroupDTO[]) Util.copyObject(result, _orb());
            } catch (Throwable t) {
               Throwable t0 = (Throwable) Util.copyObject(t, _orb());
               throw Util.wrapException(t0);
            } finally {
               _servant_postinvoke(so);
            }
         }

         InputStream in = null;
         try {
            try {
               final OutputStream out = (OutputStream) _request("createExchangeRateGroups", true);
               // The same arrayExchangeRateGroupDTO Class describes this argument and the reply
               // read below, and updateExchangeRateGroups uses it too.
               out.write_value(castArray(groups), arrayExchangeRateGroupDTO != null ? arrayExchangeRateGroupDTO : (arrayExchangeRateGroupDTO = loadClass("[Lcom.ralnoro.solutions.odcs.client.model.ExchangeRateGroupDTO;")));
               out.write_value(options, classCreateOptions != null ? classCreateOptions : (classCreateOptions = loadClass("com.ralnoro.solutions.odcs.client.CreateOptions")));
               out.write_value(context, classSecurityContext != null ? classSecurityContext : (classSecurityContext = loadClass("com.ralnoro.svcs.authentication.client.SecurityContext")));
               in = (InputStream) _invoke(out);
               // Even an empty input array costs a full round trip. The result is the array the
               // server sends back, cast from the Serializable that read_value yields.
               ExchangeRateGroupDTO[] result = (ExchangeRateGroupDTO[]) in.read_value(arrayExchangeRateGroupDTO != null ? arrayExchangeRateGroupDTO : (arrayExchangeRateGroupDTO = loadClass("[Lcom.ralnoro.solutions.odcs.client.model.ExchangeRateGroupDTO;")));
               return result;
            } catch (ApplicationException ex) {
               in = (InputStream) ex.getInputStream();
               String string = in.read_string();
               throw new UnexpectedException(string);
            } catch (RemarshalException ex) {
            }
         } catch (SystemException ex) {
            throw Util.mapSystemException(ex);
         } finally {
            _releaseReply(in);
         }
      }
   }

   /**
    * Creates several sets with their rates. The set array and the two-level rate array travel as
    * separate arguments, and the created sets are returned.
    */
   public ExchangeRateSetDTO[] createExchangeRateSets(ExchangeRateSetDTO[] exchangeRateSets, ExchangeRateDTO[][] exchangeRates, com.ralnoro.solutions.odcs.client.CreateOptions options, com.ralnoro.svcs.authentication.client.SecurityContext context) throws java.rmi.RemoteException {

      for (;;) {
         boolean isLocal = Util.isLocal(this);
         if (isLocal) {
            ServantObject so = _servant_preinvoke("createExchangeRateSets", classExchangeRateManager != null ? classExchangeRateManager : (classExchangeRateManager = loadClass("com.ralnoro.solutions.odcs.client.services.ExchangeRateManager")));
            if (so == null)
               continue;
            try {
               // The two arrays are copied together, so a rate DTO object referenced from several
               // rows stays one shared object in the servant's copy.
               Object[] parameters = Util.copyObjects(new Object[] { exchangeRateSets, exchangeRates, options, context }, _orb());
               ExchangeRateSetDTO[] exchangeRateSets0 = (ExchangeRateSetDTO[]) parameters[0];
               ExchangeRateDTO[][] exchangeRates0 = (ExchangeRateDTO[][]) parameters[1];
               com.ralnoro.solutions.odcs.client.CreateOptions options0 = (com.ralnoro.solutions.odcs.client.CreateOptions) parameters[2];
               com.ralnoro.svcs.authentication.client.SecurityContext context0 = (com.ralnoro.svcs.authentication.client.SecurityContext) parameters[3];
               ExchangeRateSetDTO[] result = ((ExchangeRateManager) so.servant).createExchangeRateSets(exchangeRateSets0, exchangeRates0, options0, context0);
               return (ExchangeRateSetDTO[]) Util.copyObject(result, _orb());
            } catch (Throwable t) {
               Throwable t0 = (Throwable) Util.copyObject(t, _orb());
               throw Util.wrapException(t0);
            } finally {
               _servant_postinvoke(so);
            }
         }

         InputStream in = null;
         try {
            try {
               final OutputStream out = (OutputStream) _request("createExchangeRateSets", true);
               // Shares the arrayExchangeRateSetDTO and arrayArrayExchangeRateDTO caches with
               // createExchangeRateGroup, so whichever of the two runs first in the process loads
               // them.
               out.write_value(castArray(exchangeRateSets), arrayExchangeRateSetDTO != null ? arrayExchangeRateSetDTO : (arrayExchangeRateSetDTO = loadClass("[Lcom.ralnoro.solutions.odcs.client.model.ExchangeRateSetDTO;")));
               out.write_value(castArray(exchangeRates), arrayArrayExchangeRateDTO != null ? arrayArrayExchangeRateDTO : (arrayArrayExchangeRateDTO = loadClass("[[Lcom.ralnoro.solutions.odcs.client.model.ExchangeRateDTO;")));
               out.write_value(options, classCreateOptions != null ? classCreateOptions : (classCreateOptions = loadClass("com.ralnoro.solutions.odcs.client.CreateOptions")));
               out.write_value(context, classSecurityContext != null ? classSecurityContext : (classSecurityContext = loadClass("com.ralnoro.svcs.authentication.client.SecurityContext")));
               in = (InputStream) _invoke(out);
               // Reuses arrayExchangeRateSetDTO, already filled by the first write of this same
               // call.
               ExchangeRateSetDTO[] result = (ExchangeRateSetDTO[]) in.read_value(arrayExchangeRateSetDTO != null ? arrayExchangeRateSetDTO : (arrayExchangeRateSetDTO = loadClass("[Lcom.ralnoro.solutions.odcs.client.model.ExchangeRateSetDTO;")));
               return result;
            } catch (ApplicationException ex) {
               in = (InputStream) ex.getInputStream();
               String string = in.read_string();
               throw new UnexpectedException(string);
            } catch (RemarshalException ex) {
            }
         } catch (SystemException ex) {
            throw Util.mapSystemException(ex);
         } finally {
            _releaseReply(in);
         }
      }
   }

   /**
    * Sends MemberDTO entries for new exchange rate types and returns the MemberDTO array produced
    * by the servant or the server.
    */
   public MemberDTO[] createExchangeRateTypes(MemberDTO[] members, com.ralnoro.solutions.odcs.client.CreateOptions options, com.ralnoro.svcs.authentication.client.SecurityContext context) throws java.rmi.RemoteException {

      for (;;) {
         boolean isLocal = Util.isLocal(this);
         if (isLocal) {
            ServantObject so = _servant_preinvoke("createExchangeRateTypes", classExchangeRateManager != null ? classExchangeRateManager : (classExchangeRateManager = loadClass("com.ralnoro.solutions.odcs.client.services.ExchangeRateManager")));
            if (so == null)
               continue;
            try {
               Object[] parameters = Util.copyObjects(new Object[] { members, options, context }, _orb());
               MemberDTO[] members0 = (MemberDTO[]) parameters[0];
               com.ralnoro.solutions.odcs.client.CreateOptions options0 = (com.ralnoro.solutions.odcs.client.CreateOptions) parameters[1];
               com.ralnoro.svcs.authentication.client.SecurityContext context0 = (com.ralnoro.svcs.authentication.client.SecurityContext) parameters[2];
               MemberDTO[] result = ((ExchangeRateManager) so.servant).createExchangeRateTypes(members0, options0, context0);
               // On the local path this copy means later edits the caller makes to the returned
               // members do not reach the servant's own array.
               return (MemberDTO[]) Util.copyObject(result, _orb());
            } catch (Throwable t) {
               Throwable t0 = (Throwable) Util.copyObject(t, _orb());
               throw Util.wrapException(t0);
            } finally {
               _servant_postinvoke(so);
            }
         }

         InputStream in = null;
         try {
            try {
               final OutputStream out = (OutputStream) _request("createExchangeRateTypes", true);
               // arrayMemberDTO is also used by updateExchangeRateTypes, for both its argument and
               // its result.
               out.write_value(castArray(members), arrayMemberDTO != null ? arrayMemberDTO : (arrayMemberDTO = loadClass("[Lcom.ralnoro.solutions.odcs.client.model.MemberDTO;")));
               out.write_value(options, classCreateOptions != null ? classCreateOptions : (classCreateOptions = loadClass("com.ralnoro.solutions.odcs.client.CreateOptions")));
               out.write_value(context, classSecurityContext != null ? classSecurityContext : (classSecurityContext = loadClass("com.ralnoro.svcs.authentication.client.SecurityContext")));
               in = (InputStream) _invoke(out);
               MemberDTO[] result = (MemberDTO[]) in.read_value(arrayMemberDTO != null ? arrayMemberDTO : (arrayMemberDTO = loadClass("[Lcom.ralnoro.solutions.odcs.client.model.MemberDTO;")));
               return result;
            } catch (ApplicationException ex) {
               in = (InputStream) ex.getInputStream();
               String string = in.read_string();
               throw new UnexpectedException(string);
            } catch (RemarshalException ex) {
            }
         } catch (SystemException ex) {
            throw Util.mapSystemException(ex);
         } finally {
            _releaseReply(in);
         }
      }
   }

   /**
    * Adds rate DTOs to the set named by exchangeRateSetId and returns the array of created rates.
    */
   public ExchangeRateDTO[] createExchangeRates(com.ralnoro.solutions.odcs.client.model.ExchangeRateSetID exchangeRateSetId, ExchangeRateDTO[] exchangeRates, com.ralnoro.solutions.odcs.client.CreateOptions options, com.ralnoro.svcs.authentication.client.SecurityContext context) throws java.rmi.RemoteException {

      for (;;) {
         boolean isLocal = Util.isLocal(this);
         if (isLocal) {
            ServantObject so = _servant_preinvoke("createExchangeRates", classExchangeRateManager != null ? classExchangeRateManager : (classExchangeRateManager = loadClass("com.ralnoro.solutions.odcs.client.services.ExchangeRateManager")));
            if (so == null)
               continue;
            try {
               // The set ID is copied along with the rates, even though it only names the target,
               // so the servant's view matches what a remote call would deliver.
               Object[] parameters = Util.copyObjects(new Object[] { exchangeRateSetId, exchangeRates, options, context }, _orb());
               com.ralnoro.solutions.odcs.client.model.ExchangeRateSetID exchangeRateSetId0 = (com.ralnoro.solutions.odcs.client.model.ExchangeRateSetID) parameters[0];
               ExchangeRateDTO[] exchangeRates0 = (ExchangeRateDTO[]) parameters[1];
               com.ralnoro.solutions.odcs.client.CreateOptions options0 = (com.ralnoro.solutions.odcs.client.CreateOptions) parameters[2];
               com.ralnoro.svcs.authentication.client.SecurityContext context0 = (com.ralnoro.svcs.authentication.client.SecurityContext) parameters[3];
               ExchangeRateDTO[] result = ((ExchangeRateManager) so.servant).createExchangeRates(exchangeRateSetId0, exchangeRates0, options0, context0);
               return (ExchangeRateDTO[]) Util.copyObject(result, _orb());
            } catch (Throwable t) {
               Throwable t0 = (Throwable) Util.copyObject(t, _orb());
               throw Util.wrapException(t0);
            } finally {
               _servant_postinvoke(so);
            }
         }

         InputStream in = null;
         try {
            try {
               final OutputStream out = (OutputStream) _request("createExchangeRates", true);
               // The ID is written first and the rate array second. The server matches arguments
               // by position, not by name, so this order has to follow the operation's parameter
               // list.
               out.write_value(exchangeRateSetId, classExchangeRateSetID != null ? classExchangeRateSetID : (classExchangeRateSetID = loadClass("com.ralnoro.solutions.odcs.client.model.ExchangeRateSetID")));
               out.write_value(castArray(exchangeRates), arrayExchangeRateDTO != null ? arrayExchangeRateDTO : (arrayExchangeRateDTO = loadClass("[Lcom.ralnoro.solutions.odcs.client.model.ExchangeRateDTO;")));
               out.write_value(options, classCreateOptions != null ? classCreateOptions : (classCreateOptions = loadClass("com.ralnoro.solutions.odcs.client.CreateOptions")));
               out.write_value(context, classSecurityContext != null ? classSecurityContext : (classSecurityContext = loadClass("com.ralnoro.svcs.authentication.client.SecurityContext")));
               in = (InputStream) _invoke(out);
               // Reads with the one-level arrayExchangeRateDTO descriptor, unlike the two-level
               // form that the create-group and create-sets calls write.
               ExchangeRateDTO[] result = (ExchangeRateDTO[]) in.read_value(arrayExchangeRateDTO != null ? arrayExchangeRateDTO : (arrayExchangeRateDTO = loadClass("[Lcom.ralnoro.solutions.odcs.client.model.ExchangeRateDTO;")));
               return result;
            } catch (ApplicationException ex) {
               in = (InputStream) ex.getInputStream();
               String string = in.read_string();
               throw new UnexpectedException(string);
            } catch (RemarshalException ex) {
            }
         } catch (SystemException ex) {
            throw Util.mapSystemException(ex);
         } finally {
            _releaseReply(in);
         }
      }
   }

   /**
    * Deletes the groups whose IDs are given. It is void, so a successful reply ends the loop with
    * a plain return.
    */
   public void deleteExchangeRateGroups(ExchangeRateGroupID[] groupIds, com.ralnoro.solutions.odcs.client.DeleteOptions options, com.ralnoro.svcs.authentication.client.SecurityContext context) throws java.rmi.RemoteException {

      for (;;) {
         boolean isLocal = Util.isLocal(this);
         if (isLocal) {
            ServantObject so = _servant_preinvoke("deleteExchangeRateGroups", classExchangeRateManager != null ? classExchangeRateManager : (classExchangeRateManager = loadClass("com.ralnoro.solutions.odcs.client.services.ExchangeRateManager")));
            if (so == null)
               continue;
            try {
               // Unlike the create and update methods, nothing is copied back after the servant
               // call because there is no result. Only a thrown exception crosses back, and it is
               // copied in the catch below.
               Object[] parameters = Util.copyObjects(new Object[] { groupIds, options, context }, _orb());
               ExchangeRateGroupID[] groupIds0 = (ExchangeRateGroupID[]) parameters[0];
               com.ralnoro.solutions.odcs.client.DeleteOptions options0 = (com.ralnoro.solutions.odcs.client.DeleteOptions) parameters[1];
               com.ralnoro.svcs.authentication.client.SecurityContext context0 = (com.ralnoro.svcs.authentication.client.SecurityContext) parameters[2];
               ((ExchangeRateManager) so.servant).deleteExchangeRateGroups(groupIds0, options0, context0);
               return;
            } catch (Throwable t) {
               Throwable t0 = (Throwable) Util.copyObject(t, _orb());
               throw Util.wrapException(t0);
            } finally {
               _servant_postinvoke(so);
            }
         }

         org.omg.CORBA.portable.InputStream in = null;
         try {
            try {
               final OutputStream out = (OutputStream) _request("deleteExchangeRateGroups", true);
               // arrayExchangeRateGroupID is used by this method alone, so it stays null until
               // this method first takes the remote path.
               out.write_value(castArray(groupIds), arrayExchangeRateGroupID != null ? arrayExchangeRateGroupID : (arrayExchangeRateGroupID = loadClass("[Lcom.ralnoro.solutions.odcs.client.model.ExchangeRateGroupID;")));
               out.write_value(options, classDeleteOptions != null ? classDeleteOptions : (classDeleteOptions = loadClass("com.ralnoro.solutions.odcs.client.DeleteOptions")));
               out.write_value(context, classSecurityContext != null ? classSecurityContext : (classSecurityContext = loadClass("com.ralnoro.svcs.authentication.client.SecurityContext")));
               _invoke(out);
               return;
            } catch (org.omg.CORBA.portable.ApplicationException ex) {
               in = (InputStream) ex.getInputStream();
               String string = in.read_string();
               throw new UnexpectedException(string);
            } catch (org.omg.CORBA.portable.RemarshalException ex) {
            }
         } catch (SystemException ex) {
            throw Util.mapSystemException(ex);
         } finally {
            _releaseReply(in);
         }
      }
   }

   /**
    * Deletes the sets whose IDs are given, with the same void flow as deleteExchangeRateGroups.
    */
   public void deleteExchangeRateSets(com.ralnoro.solutions.odcs.client.model.ExchangeRateSetID[] exchangeRateSetIds, com.ralnoro.solutions.odcs.client.DeleteOptions options, com.ralnoro.svcs.authentication.client.SecurityContext context) throws java.rmi.RemoteException {

      for (;;) {
         boolean isLocal = Util.isLocal(this);
         if (isLocal) {
            ServantObject so = _servant_preinvoke("deleteExchangeRateSets", classExchangeRateManager != null ? classExchangeRateManager : (classExchangeRateManager = loadClass("com.ralnoro.solutions.odcs.client.services.ExchangeRateManager")));
            if (so == null)
               continue;
            try {
               // The ID array is copied even on the local path, so the servant can reorder or
               // clear its array without affecting the caller's.
               Object[] parameters = Util.copyObjects(new Object[] { exchangeRateSetIds, options, context }, _orb());
               com.ralnoro.solutions.odcs.client.model.ExchangeRateSetID[] exchangeRateSetIds0 = (com.ralnoro.solutions.odcs.client.model.ExchangeRateSetID[]) parameters[0];
               com.ralnoro.solutions.odcs.client.DeleteOptions options0 = (com.ralnoro.solutions.odcs.client.DeleteOptions) parameters[1];
               com.ralnoro.svcs.authentication.client.SecurityContext context0 = (com.ralnoro.svcs.authentication.client.SecurityContext) parameters[2];
               ((ExchangeRateManager) so.servant).deleteExchangeRateSets(exchangeRateSetIds0, options0, context0);
               return;
            } catch (Throwable t) {
               Throwable t0 = (Throwable) Util.copyObject(t, _orb());
               throw Util.wrapException(t0);
            } finally {
               _servant_postinvoke(so);
            }
         }

         org.omg.CORBA.portable.InputStream in = null;
         try {
            try {
               final OutputStream out = (OutputStream) _request("deleteExchangeRateSets", true);
               // arrayExchangeRateSetID holds the ID array class and is used by this method alone.
               // The single-ID class lives in classExchangeRateSetID instead.
               out.write_value(castArray(exchangeRateSetIds), arrayExchangeRateSetID != null ? arrayExchangeRateSetID : (arrayExchangeRateSetID = loadClass("[Lcom.ralnoro.solutions.odcs.client.model.ExchangeRateSetID;")));
               out.write_value(options, classDeleteOptions != null ? classDeleteOptions : (classDeleteOptions = loadClass("com.ralnoro.solutions.odcs.client.DeleteOptions")));
               out.write_value(context, classSecurityContext != null ? classSecurityContext : (classSecurityContext = loadClass("com.ralnoro.svcs.authentication.client.SecurityContext")));
               _invoke(out);
               return;
            } catch (org.omg.CORBA.portable.ApplicationException ex) {
               in = (InputStream) ex.getInputStream();
               String string = in.read_string();
               throw new UnexpectedException(string);
            } catch (org.omg.CORBA.portable.RemarshalException ex) {
            }
         } catch (SystemException ex) {
            throw Util.mapSystemException(ex);
         } finally {
            _releaseReply(in);
         }
      }
   }

   /**
    * Deletes exchange rate types named by MemberID values, the ID counterpart of the MemberDTO
    * arrays that createExchangeRateTypes and updateExchangeRateTypes send.
    */
   public void deleteExchangeRateTypes(MemberID[] exchangeRateTypeIds, com.ralnoro.solutions.odcs.client.DeleteOptions options, com.ralnoro.svcs.authentication.client.SecurityContext context) throws java.rmi.RemoteException {

      for (;;) {
         boolean isLocal = Util.isLocal(this);
         if (isLocal) {
            ServantObject so = _servant_preinvoke("deleteExchangeRateTypes", classExchangeRateManager != null ? classExchangeRateManager : (classExchangeRateManager = loadClass("com.ralnoro.solutions.odcs.client.services.ExchangeRateManager")));
            if (so == null)
               continue;
            try {
               Object[] parameters = Util.copyObjects(new Object[] { exchangeRateTypeIds, options, context }, _orb());
               MemberID[] exchangeRateTypeIds0 = (MemberID[]) parameters[0];
               com.ralnoro.solutions.odcs.client.DeleteOptions options0 = (com.ralnoro.solutions.odcs.client.DeleteOptions) parameters[1];
               com.ralnoro.svcs.authentication.client.SecurityContext context0 = (com.ralnoro.svcs.authentication.client.SecurityContext) parameters[2];
               ((ExchangeRateManager) so.servant).deleteExchangeRateTypes(exchangeRateTypeIds0, options0, context0);
               return;
            } catch (Throwable t) {
               Throwable t0 = (Throwable) Util.copyObject(t, _orb());
               throw Util.wrapException(t0);
            } finally {
               _servant_postinvoke(so);
            }
         }

         org.omg.CORBA.portable.InputStream in = null;
         try {
            try {
               final OutputStream out = (OutputStream) _request("deleteExchangeRateTypes", true);
               // Shares arrayMemberID with the deleteExchangeRates overload that takes scenario
               // IDs.
               out.write_value(castArray(exchangeRateTypeIds), arrayMemberID != null ? arrayMemberID : (arrayMemberID = loadClass("[Lcom.ralnoro.solutions.odcs.client.model.MemberID;")));
               out.write_value(options, classDeleteOptions != null ? classDeleteOptions : (classDeleteOptions = loadClass("com.ralnoro.solutions.odcs.client.DeleteOptions")));
               out.write_value(context, classSecurityContext != null ? classSecurityContext : (classSecurityContext = loadClass("com.ralnoro.svcs.authentication.client.SecurityContext")));
               _invoke(out);
               return;
            } catch (org.omg.CORBA.portable.ApplicationException ex) {
               in = (InputStream) ex.getInputStream();
               String string = in.read_string();
               throw new UnexpectedException(string);
            } catch (org.omg.CORBA.portable.RemarshalException ex) {
            }
         } catch (SystemException ex) {
            throw Util.mapSystemException(ex);
         } finally {
            _releaseReply(in);
         }
      }
   }

   /**
    * First of four deleteExchangeRates overloads. It selects rates by set ID, hierarchy ID and
    * instance ID.
    */
   public void deleteExchangeRates(com.ralnoro.solutions.odcs.client.model.ExchangeRateSetID exchangeRateSetId, MemberID hierarchyId, MemberID instanceId, com.ralnoro.solutions.odcs.client.DeleteOptions options, com.ralnoro.svcs.authentication.client.SecurityContext context) throws java.rmi.RemoteException {

      for (;;) {
         boolean isLocal = Util.isLocal(this);
         if (isLocal) {
            // Because the interface overloads deleteExchangeRates, the operation name is the
            // method name, then "__" and the IDL name of each parameter type in order, with
            // package dots turned into underscores. The same string is given to _servant_preinvoke
            // and to _request, and it must equal the name the server dispatches on.
            ServantObject so = _servant_preinvoke("deleteExchangeRates__com_ralnoro_solutions_odcs_client_model_ExchangeRateSetID__com_ralnoro_solutions_odcs_client_model_MemberID__com_ralnoro_solutions_odcs_client_model_MemberID__com_ralnoro_solutions_odcs_client_DeleteOptions__com_ralnoro_svcs_authentication_client_SecurityContext", classExchangeRateManager != null ? classExchangeRateManager : (classExchangeRateManager = loadClass("com.ralnoro.solutions.odcs.client.services.ExchangeRateManager")));
            if (so == null)
               continue;
            try {
               // hierarchyId and instanceId are both MemberID. If the caller passes one object for
               // both, the copies remain a single shared object.
               Object[] parameters = Util.copyObjects(new Object[] { exchangeRateSetId, hierarchyId, instanceId, options, context }, _orb());
               com.ralnoro.solutions.odcs.client.model.ExchangeRateSetID exchangeRateSetId0 = (com.ralnoro.solutions.odcs.client.model.ExchangeRateSetID) parameters[0];
               MemberID hierarchyId0 = (MemberID) parameters[1];
               MemberID instanceId0 = (MemberID) parameters[2];
               com.ralnoro.solutions.odcs.client.DeleteOptions options0 = (com.ralnoro.solutions.odcs.client.DeleteOptions) parameters[3];
               com.ralnoro.svcs.authentication.client.SecurityContext context0 = (com.ralnoro.svcs.authentication.client.SecurityContext) parameters[4];
               ((ExchangeRateManager) so.servant).deleteExchangeRates(exchangeRateSetId0, hierarchyId0, instanceId0, options0, context0);
               return;
            } catch (Throwable t) {
               Throwable t0 = (Throwable) Util.copyObject(t, _orb());
               throw Util.wrapException(t0);
            } finally {
               _servant_postinvoke(so);
            }
         }

         org.omg.CORBA.portable.InputStream in = null;
         try {
            try {
               final OutputStream out = (OutputStream) _request("deleteExchangeRates__com_ralnoro_solutions_odcs_client_model_ExchangeRateSetID__com_ralnoro_solutions_odcs_client_model_MemberID__com_ralnoro_solutions_odcs_client_model_MemberID__com_ralnoro_solutions_odcs_client_DeleteOptions__com_ralnoro_svcs_authentication_client_SecurityContext", true);
               out.write_value(exchangeRateSetId, classExchangeRateSetID != null ? classExchangeRateSetID : (classExchangeRateSetID = loadClass("com.ralnoro.solutions.odcs.client.model.ExchangeRateSetID")));
               // hierarchyId and instanceId are written back to back with the same classMemberID
               // cache. Swapping these two lines would swap them on the server with no error.
               out.write_value(hierarchyId, classMemberID != null ? classMemberID : (classMemberID = loadClass("com.ralnoro.solutions.odcs.client.model.MemberID")));
               out.write_value(instanceId, classMemberID != null ? classMemberID : (classMemberID = loadClass("com.ralnoro.solutions.odcs.client.model.MemberID")));
               out.write_value(options, classDeleteOptions != null ? classDeleteOptions : (classDeleteOptions = loadClass("com.ralnoro.solutions.odcs.client.DeleteOptions")));
               out.write_value(context, classSecurityContext != null ? classSecurityContext : (classSecurityContext = loadClass("com.ralnoro.svcs.authentication.client.SecurityContext")));
               _invoke(out);
               return;
            } catch (org.omg.CORBA.portable.ApplicationException ex) {
               in = (InputStream) ex.getInputStream();
               String string = in.read_string();
               throw new UnexpectedException(string);
            } catch (org.omg.CORBA.portable.RemarshalException ex) {
            }
         } catch (SystemException ex) {
            throw Util.mapSystemException(ex);
         } finally {
            _releaseReply(in);
         }
      }
   }

   /**
    * Adds an array of scenario IDs after the instance ID and is otherwise shaped like the previous
    * overload.
    */
   public void deleteExchangeRates(com.ralnoro.solutions.odcs.client.model.ExchangeRateSetID exchangeRateSetId, MemberID hierarchyId, MemberID instanceId, MemberID[] scenarioIds, com.ralnoro.solutions.odcs.client.DeleteOptions options, com.ralnoro.svcs.authentication.client.SecurityContext context) throws java.rmi.RemoteException {

      for (;;) {
         boolean isLocal = Util.isLocal(this);
         if (isLocal) {
            // The array parameter appears in the name as org_omg_boxedRMI followed by the element
            // type's package and seq1_ with its simple name, the one-dimension boxed sequence
            // form. That segment is what makes this name differ from the overload without
            // scenarioIds.
            ServantObject so = _servant_preinvoke("deleteExchangeRates__com_ralnoro_solutions_odcs_client_model_ExchangeRateSetID__com_ralnoro_solutions_odcs_client_model_MemberID__com_ralnoro_solutions_odcs_client_model_MemberID__org_omg_boxedRMI_com_ralnoro_solutions_odcs_client_model_seq1_MemberID__com_ralnoro_solutions_odcs_client_DeleteOptions__com_ralnoro_svcs_authentication_client_SecurityContext", classExchangeRateManager != null ? classExchangeRateManager : (classExchangeRateManager = loadClass("com.ralnoro.solutions.odcs.client.services.ExchangeRateManager")));
            if (so == null)
               continue;
            try {
               Object[] parameters = Util.copyObjects(new Object[] { exchangeRateSetId, hierarchyId, instanceId, scenarioIds, options, context }, _orb());
               com.ralnoro.solutions.odcs.client.model.ExchangeRateSetID exchangeRateSetId0 = (com.ralnoro.solutions.odcs.client.model.ExchangeRateSetID) parameters[0];
               MemberID hierarchyId0 = (MemberID) parameters[1];
               MemberID instanceId0 = (MemberID) parameters[2];
               // Index 3 holds the scenario array, which shifts options and context to 4 and 5.
               MemberID[] scenarioIds0 = (MemberID[]) parameters[3];
               com.ralnoro.solutions.odcs.client.DeleteOptions options0 = (com.ralnoro.solutions.odcs.client.DeleteOptions) parameters[4];
               com.ralnoro.svcs.authentication.client.SecurityContext context0 = (com.ralnoro.svcs.authentication.client.SecurityContext) parameters[5];
               ((ExchangeRateManager) so.servant).deleteExchangeRates(exchangeRateSetId0, hierarchyId0, instanceId0, scenarioIds0, options0, context0);
               return;
            } catch (Throwable t) {
               Throwable t0 = (Throwable) Util.copyObject(t, _orb());
               throw Util.wrapException(t0);
            } finally {
               _servant_postinvoke(so);
            }
         }

         org.omg.CORBA.portable.InputStream in = null;
         try {
            try {
               final OutputStream out = (OutputStream) _request("deleteExchangeRates__com_ralnoro_solutions_odcs_client_model_ExchangeRateSetID__com_ralnoro_solutions_odcs_client_model_MemberID__com_ralnoro_solutions_odcs_client_model_MemberID__org_omg_boxedRMI_com_ralnoro_solutions_odcs_client_model_seq1_MemberID__com_ralnoro_solutions_odcs_client_DeleteOptions__com_ralnoro_svcs_authentication_client_SecurityContext", true);
               out.write_value(exchangeRateSetId, classExchangeRateSetID != null ? classExchangeRateSetID : (classExchangeRateSetID = loadClass("com.ralnoro.solutions.odcs.client.model.ExchangeRateSetID")));
               out.write_value(hierarchyId, classMemberID != null ? classMemberID : (classMemberID = loadClass("com.ralnoro.solutions.odcs.client.model.MemberID")));
               out.write_value(instanceId, classMemberID != null ? classMemberID : (classMemberID = loadClass("com.ralnoro.solutions.odcs.client.model.MemberID")));
               // Only this argument goes through castArray. The three single IDs before it are
               // written as plain values.
               out.write_value(castArray(scenarioIds), arrayMemberID != null ? arrayMemberID : (arrayMemberID = loadClass("[Lcom.ralnoro.solutions.odcs.client.model.MemberID;")));
               out.write_value(options, classDeleteOptions != null ? classDeleteOptions : (classDeleteOptions = loadClass("com.ralnoro.solutions.odcs.client.DeleteOptions")));
               out.write_value(context, classSecurityContext != null ? classSecurityContext : (classSecurityContext = loadClass("com.ralnoro.svcs.authentication.client.SecurityContext")));
               _invoke(out);
               return;
            } catch (org.omg.CORBA.portable.ApplicationException ex) {
               in = (InputStream) ex.getInputStream();
               String string = in.read_string();
               throw new UnexpectedException(string);
            } catch (org.omg.CORBA.portable.RemarshalException ex) {
            }
         } catch (SystemException ex) {
            throw Util.mapSystemException(ex);
         } finally {
            _releaseReply(in);
         }
      }
   }

   /**
    * Selects rates to delete by set ID and an idSuffix string.
    */
   public void deleteExchangeRates(com.ralnoro.solutions.odcs.client.model.ExchangeRateSetID exchangeRateSetId, String idSuffix, com.ralnoro.solutions.odcs.client.DeleteOptions options, com.ralnoro.svcs.authentication.client.SecurityContext context) throws java.rmi.RemoteException {

      for (;;) {
         boolean isLocal = Util.isLocal(this);
         if (isLocal) {
            // A String parameter appears as CORBA_WStringValue in the name, because a Java String
            // passed as a value maps to the IDL wide string value box.
            ServantObject so = _servant_preinvoke("deleteExchangeRates__com_ralnoro_solutions_odcs_client_model_ExchangeRateSetID__CORBA_WStringValue__com_ralnoro_solutions_odcs_client_DeleteOptions__com_ralnoro_svcs_authentication_client_SecurityContext", classExchangeRateManager != null ? classExchangeRateManager : (classExchangeRateManager = loadClass("com.ralnoro.solutions.odcs.client.services.ExchangeRateManager")));
            if (so == null)
               continue;
            try {
               Object[] parameters = Util.copyObjects(new Object[] { exchangeRateSetId, idSuffix, options, context }, _orb());
               com.ralnoro.solutions.odcs.client.model.ExchangeRateSetID exchangeRateSetId0 = (com.ralnoro.solutions.odcs.client.model.ExchangeRateSetID) parameters[0];
               // String is immutable, so whether copyObjects duplicates it makes no difference to
               // what the servant sees.
               String idSuffix0 = (String) parameters[1];
               com.ralnoro.solutions.odcs.client.DeleteOptions options0 = (com.ralnoro.solutions.odcs.client.DeleteOptions) parameters[2];
               com.ralnoro.svcs.authentication.client.SecurityContext context0 = (com.ralnoro.svcs.authentication.client.SecurityContext) parameters[3];
               ((ExchangeRateManager) so.servant).deleteExchangeRates(exchangeRateSetId0, idSuffix0, options0, context0);
               return;
            } catch (Throwable t) {
               Throwable t0 = (Throwable) Util.copyObject(t, _orb());
               throw Util.wrapException(t0);
            } finally {
               _servant_postinvoke(so);
            }
         }

         org.omg.CORBA.portable.InputStream in = null;
         try {
            try {
               final OutputStream out = (OutputStream) _request("deleteExchangeRates__com_ralnoro_solutions_odcs_client_model_ExchangeRateSetID__CORBA_WStringValue__com_ralnoro_solutions_odcs_client_DeleteOptions__com_ralnoro_svcs_authentication_client_SecurityContext", true);
               out.write_value(exchangeRateSetId, classExchangeRateSetID != null ? classExchangeRateSetID : (classExchangeRateSetID = loadClass("com.ralnoro.solutions.odcs.client.model.ExchangeRateSetID")));
               // classString is shared with importExchangeRates. Passing the String class makes
               // write_value encode it as a value, so a null idSuffix can be sent as a null value.
               out.write_value(idSuffix, classString != null ? classString : (classString = loadClass("java.lang.String")));
               out.write_value(options, classDeleteOptions != null ? classDeleteOptions : (classDeleteOptions = loadClass("com.ralnoro.solutions.odcs.client.DeleteOptions")));
               out.write_value(context, classSecurityContext != null ? classSecurityContext : (classSecurityContext = loadClass("com.ralnoro.svcs.authentication.client.SecurityContext")));
               _invoke(out);
               return;
            } catch (org.omg.CORBA.portable.ApplicationException ex) {
               in = (InputStream) ex.getInputStream();
               String string = in.read_string();
               throw new UnexpectedException(string);
            } catch (org.omg.CORBA.portable.RemarshalException ex) {
            }
         } catch (SystemException ex) {
            throw Util.mapSystemException(ex);
         } finally {
            _releaseReply(in);
         }
      }
   }

   /**
    * Deletes the specific rate DTOs passed in for the given set.
    */
   public void deleteExchangeRates(com.ralnoro.solutions.odcs.client.model.ExchangeRateSetID exchangeRateSetId, ExchangeRateDTO[] exchangeRates, com.ralnoro.solutions.odcs.client.DeleteOptions options, com.ralnoro.svcs.authentication.client.SecurityContext context) throws java.rmi.RemoteException {

      for (;;) {
         boolean isLocal = Util.isLocal(this);
         if (isLocal) {
            // The name differs from the scenario overload's name by its seq1_ExchangeRateDTO
            // element type, which keeps the two array-taking overloads distinct on the wire.
            ServantObject so = _servant_preinvoke("deleteExchangeRates__com_ralnoro_solutions_odcs_client_model_ExchangeRateSetID__org_omg_boxedRMI_com_ralnoro_solutions_odcs_client_model_seq1_ExchangeRateDTO__com_ralnoro_solutions_odcs_client_DeleteOptions__com_ralnoro_svcs_authentication_client_SecurityContext", classExchangeRateManager != null ? classExchangeRateManager : (classExchangeRateManager = loadClass("com.ralnoro.solutions.odcs.client.services.ExchangeRateManager")));
            if (so == null)
               continue;
            try {
               Object[] parameters = Util.copyObjects(new Object[] { exchangeRateSetId, exchangeRates, options, context }, _orb());
               com.ralnoro.solutions.odcs.client.model.ExchangeRateSetID exchangeRateSetId0 = (com.ralnoro.solutions.odcs.client.model.ExchangeRateSetID) parameters[0];
               ExchangeRateDTO[] exchangeRates0 = (ExchangeRateDTO[]) parameters[1];
               com.ralnoro.solutions.odcs.client.DeleteOptions options0 = (com.ralnoro.solutions.odcs.client.DeleteOptions) parameters[2];
               com.ralnoro.svcs.authentication.client.SecurityContext context0 = (com.ralnoro.svcs.authentication.client.SecurityContext) parameters[3];
               ((ExchangeRateManager) so.servant).deleteExchangeRates(exchangeRateSetId0, exchangeRates0, options0, context0);
               return;
            } catch (Throwable t) {
               Throwable t0 = (Throwable) Util.copyObject(t, _orb());
               throw Util.wrapException(t0);
            } finally {
               _servant_postinvoke(so);
            }
         }

         org.omg.CORBA.portable.InputStream in = null;
         try {
            try {
               final OutputStream out = (OutputStream) _request("deleteExchangeRates__com_ralnoro_solutions_odcs_client_model_ExchangeRateSetID__org_omg_boxedRMI_com_ralnoro_solutions_odcs_client_model_seq1_ExchangeRateDTO__com_ralnoro_solutions_odcs_client_DeleteOptions__com_ralnoro_svcs_authentication_client_SecurityContext", true);
               out.write_value(exchangeRateSetId, classExchangeRateSetID != null ? classExchangeRateSetID : (classExchangeRateSetID = loadClass("com.ralnoro.solutions.odcs.client.model.ExchangeRateSetID")));
               // Shares arrayExchangeRateDTO with createExchangeRates, setExchangeRates and
               // updateExchangeRates.
               out.write_value(castArray(exchangeRates), arrayExchangeRateDTO != null ? arrayExchangeRateDTO : (arrayExchangeRateDTO = loadClass("[Lcom.ralnoro.solutions.odcs.client.model.ExchangeRateDTO;")));
               out.write_value(options, classDeleteOptions != null ? classDeleteOptions : (classDeleteOptions = loadClass("com.ralnoro.solutions.odcs.client.DeleteOptions")));
               out.write_value(context, classSecurityContext != null ? classSecurityContext : (classSecurityContext = loadClass("com.ralnoro.svcs.authentication.client.SecurityContext")));
               _invoke(out);
               return;
            } catch (org.omg.CORBA.portable.ApplicationException ex) {
               in = (InputStream) ex.getInputStream();
               String string = in.read_string();
               throw new UnexpectedException(string);
            } catch (org.omg.CORBA.portable.RemarshalException ex) {
            }
         } catch (SystemException ex) {
            throw Util.mapSystemException(ex);
         } finally {
            _releaseReply(in);
         }
      }
   }

   /**
    * Sends a set ID and a source string with create options for the import and returns nothing.
    */
   public void importExchangeRates(com.ralnoro.solutions.odcs.client.model.ExchangeRateSetID exchangeRateSetId, String source, com.ralnoro.solutions.odcs.client.CreateOptions options, com.ralnoro.svcs.authentication.client.SecurityContext context) throws java.rmi.RemoteException {

      for (;;) {
         boolean isLocal = Util.isLocal(this);
         if (isLocal) {
            ServantObject so = _servant_preinvoke("importExchangeRates", classExchangeRateManager != null ? classExchangeRateManager : (classExchangeRateManager = loadClass("com.ralnoro.solutions.odcs.client.services.ExchangeRateManager")));
            if (so == null)
               continue;
            try {
               // The source string and the ID are copied together with options and context, in
               // that order, so the casts below read indexes 0 to 3.
               Object[] parameters = Util.copyObjects(new Object[] { exchangeRateSetId, source, options, context }, _orb());
               com.ralnoro.solutions.odcs.client.model.ExchangeRateSetID exchangeRateSetId0 = (com.ralnoro.solutions.odcs.client.model.ExchangeRateSetID) parameters[0];
               String source0 = (String) parameters[1];
               com.ralnoro.solutions.odcs.client.CreateOptions options0 = (com.ralnoro.solutions.odcs.client.CreateOptions) parameters[2];
               com.ralnoro.svcs.authentication.client.SecurityContext context0 = (com.ralnoro.svcs.authentication.client.SecurityContext) parameters[3];
               ((ExchangeRateManager) so.servant).importExchangeRates(exchangeRateSetId0, source0, options0, context0);
               return;
            } catch (Throwable t) {
               Throwable t0 = (Throwable) Util.copyObject(t, _orb());
               throw Util.wrapException(t0);
            } finally {
               _servant_postinvoke(so);
            }
         }

         org.omg.CORBA.portable.InputStream in = null;
         try {
            try {
               final OutputStream out = (OutputStream) _request("importExchangeRates", true);
               out.write_value(exchangeRateSetId, classExchangeRateSetID != null ? classExchangeRateSetID : (classExchangeRateSetID = loadClass("com.ralnoro.solutions.odcs.client.model.ExchangeRateSetID")));
               // source is written as a String value through the cached classString, the same
               // route idSuffix takes in the deleteExchangeRates overload.
               out.write_value(source, classString != null ? classString : (classString = loadClass("java.lang.String")));
               out.write_value(options, classCreateOptions != null ? classCreateOptions : (classCreateOptions = loadClass("com.ralnoro.solutions.odcs.client.CreateOptions")));
               out.write_value(context, classSecurityContext != null ? classSecurityContext : (classSecurityContext = loadClass("com.ralnoro.svcs.authentication.client.SecurityContext")));
               // As with the other void operations, a normal reply carries no data and its stream
               // is not kept.
               _invoke(out);
               return;
            } catch (org.omg.CORBA.portable.ApplicationException ex) {
               in = (InputStream) ex.getInputStream();
               String string = in.read_string();
               throw new UnexpectedException(string);
            } catch (org.omg.CORBA.portable.RemarshalException ex) {
            }
         } catch (SystemException ex) {
            throw Util.mapSystemException(ex);
         } finally {
            _releaseReply(in);
         }
      }
   }

   /**
    * Sends a set ID and a rate array with only a security context. It is the one operation in this
    * class with no options argument.
    */
   public void setExchangeRates(com.ralnoro.solutions.odcs.client.model.ExchangeRateSetID exchangeRateSetId, ExchangeRateDTO[] exchangeRates, com.ralnoro.svcs.authentication.client.SecurityContext context) throws java.rmi.RemoteException {

      for (;;) {
         boolean isLocal = Util.isLocal(this);
         if (isLocal) {
            ServantObject so = _servant_preinvoke("setExchangeRates", classExchangeRateManager != null ? classExchangeRateManager : (classExchangeRateManager = loadClass("com.ralnoro.solutions.odcs.client.services.ExchangeRateManager")));
            if (so == null)
               continue;
            try {
               // With three arguments, context is at index 2 here, not index 3 as in
               // createExchangeRates and updateExchangeRates.
               Object[] parameters = Util.copyObjects(new Object[] { exchangeRateSetId, exchangeRates, context }, _orb());
               com.ralnoro.solutions.odcs.client.model.ExchangeRateSetID exchangeRateSetId0 = (com.ralnoro.solutions.odcs.client.model.ExchangeRateSetID) parameters[0];
               ExchangeRateDTO[] exchangeRates0 = (ExchangeRateDTO[]) parameters[1];
               com.ralnoro.svcs.authentication.client.SecurityContext context0 = (com.ralnoro.svcs.authentication.client.SecurityContext) parameters[2];
               ((ExchangeRateManager) so.servant).setExchangeRates(exchangeRateSetId0, exchangeRates0, context0);
               return;
            } catch (Throwable t) {
               Throwable t0 = (Throwable) Util.copyObject(t, _orb());
               throw Util.wrapException(t0);
            } finally {
               _servant_postinvoke(so);
            }
         }

         org.omg.CORBA.portable.InputStream in = null;
         try {
            try {
               final OutputStream out = (OutputStream) _request("setExchangeRates", true);
               out.write_value(exchangeRateSetId, classExchangeRateSetID != null ? classExchangeRateSetID : (classExchangeRateSetID = loadClass("com.ralnoro.solutions.odcs.client.model.ExchangeRateSetID")));
               // The rate array is written between the set ID and the context, the same relative
               // order the other set-and-rates operations use.
               out.write_value(castArray(exchangeRates), arrayExchangeRateDTO != null ? arrayExchangeRateDTO : (arrayExchangeRateDTO = loadClass("[Lcom.ralnoro.solutions.odcs.client.model.ExchangeRateDTO;")));
               out.write_value(context, classSecurityContext != null ? classSecurityContext : (classSecurityContext = loadClass("com.ralnoro.svcs.authentication.client.SecurityContext")));
               _invoke(out);
               return;
            } catch (org.omg.CORBA.portable.ApplicationException ex) {
               in = (InputStream) ex.getInputStream();
               String string = in.read_string();
               throw new UnexpectedException(string);
            } catch (org.omg.CORBA.portable.RemarshalException ex) {
            }
         } catch (SystemException ex) {
            throw Util.mapSystemException(ex);
         } finally {
            _releaseReply(in);
         }
      }
   }

   /**
    * Sends changed groups with update options and returns the groups as the servant or the server
    * sends them back.
    */
   public ExchangeRateGroupDTO[] updateExchangeRateGroups(ExchangeRateGroupDTO[] groups, com.ralnoro.solutions.odcs.client.UpdateOptions options, com.ralnoro.svcs.authentication.client.SecurityContext context) throws java.rmi.RemoteException {

      for (;;) {
         boolean isLocal = Util.isLocal(this);
         if (isLocal) {
            ServantObject so = _servant_preinvoke("updateExchangeRateGroups", classExchangeRateManager != null ? classExchangeRateManager : (classExchangeRateManager = loadClass("com.ralnoro.solutions.odcs.client.services.ExchangeRateManager")));
            if (so == null)
               continue;
            try {
               Object[] parameters = Util.copyObjects(new Object[] { groups, options, context }, _orb());
               ExchangeRateGroupDTO[] groups0 = (ExchangeRateGroupDTO[]) parameters[0];
               com.ralnoro.solutions.odcs.client.UpdateOptions options0 = (com.ralnoro.solutions.odcs.client.UpdateOptions) parameters[1];
               com.ralnoro.svcs.authentication.client.SecurityContext context0 = (com.ralnoro.svcs.authentication.client.SecurityContext) parameters[2];
               ExchangeRateGroupDTO[] result = ((ExchangeRateManager) so.servant).updateExchangeRateGroups(groups0, options0, context0);
               // The returned array is copied, so the caller's result and any array the servant
               // keeps are separate objects.
               return (ExchangeRateGroupDTO[]) Util.copyObject(result, _orb());
            } catch (Throwable t) {
               Throwable t0 = (Throwable) Util.copyObject(t, _orb());
               throw Util.wrapException(t0);
            } finally {
               _servant_postinvoke(so);
            }
         }

         InputStream in = null;
         try {
            try {
               final OutputStream out = (OutputStream) _request("updateExchangeRateGroups", true);
               out.write_value(castArray(groups), arrayExchangeRateGroupDTO != null ? arrayExchangeRateGroupDTO : (arrayExchangeRateGroupDTO = loadClass("[Lcom.ralnoro.solutions.odcs.client.model.ExchangeRateGroupDTO;")));
               // classUpdateOptions is shared by the four update methods and is loaded by
               // whichever of them first goes remote.
               out.write_value(options, classUpdateOptions != null ? classUpdateOptions : (classUpdateOptions = loadClass("com.ralnoro.solutions.odcs.client.UpdateOptions")));
               out.write_value(context, classSecurityContext != null ? classSecurityContext : (classSecurityContext = loadClass("com.ralnoro.svcs.authentication.client.SecurityContext")));
               in = (InputStream) _invoke(out);
               ExchangeRateGroupDTO[] result = (ExchangeRateGroupDTO[]) in.read_value(arrayExchangeRateGroupDTO != null ? arrayExchangeRateGroupDTO : (arrayExchangeRateGroupDTO = loadClass("[Lcom.ralnoro.solutions.odcs.client.model.ExchangeRateGroupDTO;")));
               return result;
            } catch (ApplicationException ex) {
               in = (InputStream) ex.getInputStream();
               String string = in.read_string();
               throw new UnexpectedException(string);
            } catch (RemarshalException ex) {
            }
         } catch (SystemException ex) {
            throw Util.mapSystemException(ex);
         } finally {
            _releaseReply(in);
         }
      }
   }

   /**
    * Sends changed set DTOs with update options and returns the resulting set array.
    */
   public ExchangeRateSetDTO[] updateExchangeRateSets(ExchangeRateSetDTO[] exchangeRateSets, com.ralnoro.solutions.odcs.client.UpdateOptions options, com.ralnoro.svcs.authentication.client.SecurityContext context) throws java.rmi.RemoteException {

      for (;;) {
         boolean isLocal = Util.isLocal(this);
         if (isLocal) {
            ServantObject so = _servant_preinvoke("updateExchangeRateSets", classExchangeRateManager != null ? classExchangeRateManager : (classExchangeRateManager = loadClass("com.ralnoro.solutions.odcs.client.services.ExchangeRateManager")));
            if (so == null)
               continue;
            try {
               Object[] parameters = Util.copyObjects(new Object[] { exchangeRateSets, options, context }, _orb());
               ExchangeRateSetDTO[] exchangeRateSets0 = (ExchangeRateSetDTO[]) parameters[0];
               com.ralnoro.solutions.odcs.client.UpdateOptions options0 = (com.ralnoro.solutions.odcs.client.UpdateOptions) parameters[1];
               com.ralnoro.svcs.authentication.client.SecurityContext context0 = (com.ralnoro.svcs.authentication.client.SecurityContext) parameters[2];
               ExchangeRateSetDTO[] result = ((ExchangeRateManager) so.servant).updateExchangeRateSets(exchangeRateSets0, options0, context0);
               // The copy of the result covers each DTO in it, not just the array, so edits to a
               // returned set stay on the caller's side.
               return (ExchangeRateSetDTO[]) Util.copyObject(result, _orb());
            } catch (Throwable t) {
               Throwable t0 = (Throwable) Util.copyObject(t, _orb());
               throw Util.wrapException(t0);
            } finally {
               _servant_postinvoke(so);
            }
         }

         InputStream in = null;
         try {
            try {
               final OutputStream out = (OutputStream) _request("updateExchangeRateSets", true);
               // arrayExchangeRateSetDTO also serves both create methods that send sets, so it may
               // already be loaded when this runs.
               out.write_value(castArray(exchangeRateSets), arrayExchangeRateSetDTO != null ? arrayExchangeRateSetDTO : (arrayExchangeRateSetDTO = loadClass("[Lcom.ralnoro.solutions.odcs.client.model.ExchangeRateSetDTO;")));
               out.write_value(options, classUpdateOptions != null ? classUpdateOptions : (classUpdateOptions = loadClass("com.ralnoro.solutions.odcs.client.UpdateOptions")));
               out.write_value(context, classSecurityContext != null ? classSecurityContext : (classSecurityContext = loadClass("com.ralnoro.svcs.authentication.client.SecurityContext")));
               in = (InputStream) _invoke(out);
               ExchangeRateSetDTO[] result = (ExchangeRateSetDTO[]) in.read_value(arrayExchangeRateSetDTO != null ? arrayExchangeRateSetDTO : (arrayExchangeRateSetDTO = loadClass("[Lcom.ralnoro.solutions.odcs.client.model.ExchangeRateSetDTO;")));
               return result;
            } catch (ApplicationException ex) {
               in = (InputStream) ex.getInputStream();
               String string = in.read_string();
               throw new UnexpectedException(string);
            } catch (RemarshalException ex) {
            }
         } catch (SystemException ex) {
            throw Util.mapSystemException(ex);
         } finally {
            _releaseReply(in);
         }
      }
   }

   /**
    * Sends changed exchange rate types as MemberDTO entries with update options and returns the
    * updated array.
    */
   public MemberDTO[] updateExchangeRateTypes(MemberDTO[] members, com.ralnoro.solutions.odcs.client.UpdateOptions options, com.ralnoro.svcs.authentication.client.SecurityContext context) throws java.rmi.RemoteException {

      for (;;) {
         boolean isLocal = Util.isLocal(this);
         if (isLocal) {
            ServantObject so = _servant_preinvoke("updateExchangeRateTypes", classExchangeRateManager != null ? classExchangeRateManager : (classExchangeRateManager = loadClass("com.ralnoro.solutions.odcs.client.services.ExchangeRateManager")));
            if (so == null)
               continue;
            try {
               Object[] parameters = Util.copyObjects(new Object[] { members, options, context }, _orb());
               MemberDTO[] members0 = (MemberDTO[]) parameters[0];
               com.ralnoro.solutions.odcs.client.UpdateOptions options0 = (com.ralnoro.solutions.odcs.client.UpdateOptions) parameters[1];
               com.ralnoro.svcs.authentication.client.SecurityContext context0 = (com.ralnoro.svcs.authentication.client.SecurityContext) parameters[2];
               // The servant receives members0, the copy; the caller's members array stays as it
               // was even if the servant edits entries.
               MemberDTO[] result = ((ExchangeRateManager) so.servant).updateExchangeRateTypes(members0, options0, context0);
               return (MemberDTO[]) Util.copyObject(result, _orb());
            } catch (Throwable t) {
               Throwable t0 = (Throwable) Util.copyObject(t, _orb());
               throw Util.wrapException(t0);
            } finally {
               _servant_postinvoke(so);
            }
         }

         InputStream in = null;
         try {
            try {
               final OutputStream out = (OutputStream) _request("updateExchangeRateTypes", true);
               // Uses the same MemberDTO array Class for the argument and for the reply read
               // below.
               out.write_value(castArray(members), arrayMemberDTO != null ? arrayMemberDTO : (arrayMemberDTO = loadClass("[Lcom.ralnoro.solutions.odcs.client.model.MemberDTO;")));
               out.write_value(options, classUpdateOptions != null ? classUpdateOptions : (classUpdateOptions = loadClass("com.ralnoro.solutions.odcs.client.UpdateOptions")));
               out.write_value(context, classSecurityContext != null ? classSecurityContext : (classSecurityContext = loadClass("com.ralnoro.svcs.authentication.client.SecurityContext")));
               in = (InputStream) _invoke(out);
               MemberDTO[] result = (MemberDTO[]) in.read_value(arrayMemberDTO != null ? arrayMemberDTO : (arrayMemberDTO = loadClass("[Lcom.ralnoro.solutions.odcs.client.model.MemberDTO;")));
               return result;
            } catch (ApplicationException ex) {
               in = (InputStream) ex.getInputStream();
               String string = in.read_string();
               throw new UnexpectedException(string);
            } catch (RemarshalException ex) {
            }
         } catch (SystemException ex) {
            throw Util.mapSystemException(ex);
         } finally {
            _releaseReply(in);
         }
      }
   }

   /**
    * Updates rate DTOs within a set. Unlike the other three update methods it returns nothing.
    */
   public void updateExchangeRates(com.ralnoro.solutions.odcs.client.model.ExchangeRateSetID exchangeRateSetId, ExchangeRateDTO[] exchangeRates, com.ralnoro.solutions.odcs.client.UpdateOptions options, com.ralnoro.svcs.authentication.client.SecurityContext context) throws java.rmi.RemoteException {

      for (;;) {
         boolean isLocal = Util.isLocal(this);
         if (isLocal) {
            ServantObject so = _servant_preinvoke("updateExchangeRates", classExchangeRateManager != null ? classExchangeRateManager : (classExchangeRateManager = loadClass("com.ralnoro.solutions.odcs.client.services.ExchangeRateManager")));
            if (so == null)
               continue;
            try {
               // Four arguments are copied together, so options is at index 2 and context at index
               // 3.
               Object[] parameters = Util.copyObjects(new Object[] { exchangeRateSetId, exchangeRates, options, context }, _orb());
               com.ralnoro.solutions.odcs.client.model.ExchangeRateSetID exchangeRateSetId0 = (com.ralnoro.solutions.odcs.client.model.ExchangeRateSetID) parameters[0];
               ExchangeRateDTO[] exchangeRates0 = (ExchangeRateDTO[]) parameters[1];
               com.ralnoro.solutions.odcs.client.UpdateOptions options0 = (com.ralnoro.solutions.odcs.client.UpdateOptions) parameters[2];
               com.ralnoro.svcs.authentication.client.SecurityContext context0 = (com.ralnoro.svcs.authentication.client.SecurityContext) parameters[3];
               ((ExchangeRateManager) so.servant).updateExchangeRates(exchangeRateSetId0, exchangeRates0, options0, context0);
               return;
            } catch (Throwable t) {
               Throwable t0 = (Throwable) Util.copyObject(t, _orb());
               throw Util.wrapException(t0);
            } finally {
               _servant_postinvoke(so);
            }
         }

         org.omg.CORBA.portable.InputStream in = null;
         try {
            try {
               final OutputStream out = (OutputStream) _request("updateExchangeRates", true);
               out.write_value(exchangeRateSetId, classExchangeRateSetID != null ? classExchangeRateSetID : (classExchangeRateSetID = loadClass("com.ralnoro.solutions.odcs.client.model.ExchangeRateSetID")));
               // The rates are written with the shared one-level ExchangeRateDTO array Class, the
               // same one setExchangeRates uses for its rates.
               out.write_value(castArray(exchangeRates), arrayExchangeRateDTO != null ? arrayExchangeRateDTO : (arrayExchangeRateDTO = loadClass("[Lcom.ralnoro.solutions.odcs.client.model.ExchangeRateDTO;")));
               out.write_value(options, classUpdateOptions != null ? classUpdateOptions : (classUpdateOptions = loadClass("com.ralnoro.solutions.odcs.client.UpdateOptions")));
               out.write_value(context, classSecurityContext != null ? classSecurityContext : (classSecurityContext = loadClass("com.ralnoro.svcs.authentication.client.SecurityContext")));
               _invoke(out);
               return;
            } catch (org.omg.CORBA.portable.ApplicationException ex) {
               in = (InputStream) ex.getInputStream();
               String string = in.read_string();
               throw new UnexpectedException(string);
            } catch (org.omg.CORBA.portable.RemarshalException ex) {
            }
         } catch (SystemException ex) {
            throw Util.mapSystemException(ex);
         } finally {
            _releaseReply(in);
         }
      }
   }

   /**
    * Class caches, one per Java type marshalled or checked above. Each starts null and is set by
    * the first call that needs it through the "field != null ? field : (field = loadClass(...))"
    * pattern. They are static, so every instance of this stub in the class loader shares them.
    * Writes are unsynchronized: two first calls at once may each load the class, and both store
    * the same Class, since Class.forName returns one Class per name and loader.
    */
   static Class classExchangeRateSetID;
   /**
    * Used for the String arguments of importExchangeRates and of the deleteExchangeRates overload
    * that takes idSuffix.
    */
   static Class classString;
   /**
    * Used by the four create methods and by importExchangeRates.
    */
   static Class classCreateOptions;
   static Class classSecurityContext;
   /**
    * Used only on the local path, as the expected type passed to _servant_preinvoke.
    */
   static Class classExchangeRateManager;
   /**
    * Used by the delete methods, including all four deleteExchangeRates overloads.
    */
   static Class classDeleteOptions;
   /**
    * Array caches are loaded through descriptor names such as "[L...ExchangeRateDTO;".
    * arrayArrayExchangeRateDTO is the two-level array type.
    */
   static Class arrayExchangeRateDTO;
   static Class arrayExchangeRateSetDTO;
   static Class arrayArrayExchangeRateDTO;
   static Class arrayExchangeRateGroupDTO;
   static Class classExchangeRateGroupDTO;
   static Class arrayMemberDTO;
   static Class classUpdateOptions;
   static Class arrayMemberID;
   /**
    * Used only by the two copy methods.
    */
   static Class classCopyOptions;
   /**
    * Used only by copyExchangeRateGroup for its source ID.
    */
   static Class classExchangeRateGroupID;
   /**
    * Used by the two deleteExchangeRates overloads that take hierarchy and instance IDs.
    */
   static Class classMemberID;
   static Class arrayExchangeRateSetID;
   static Class arrayExchangeRateGroupID;

   /**
    * Resolves a class by name with Class.forName, which uses the loader that defined this stub and
    * initializes the class. Names must be binary names, with the "[L...;" form for arrays.
    */
   static Class loadClass(String className) {
      try {
         Class cls = Class.forName(className);
         return cls;
      } catch (ClassNotFoundException ex) {
         // Turns the checked ClassNotFoundException into NoClassDefFoundError, an Error, so the
         // stub methods need not declare it. Only the message is kept; the original exception is
         // not attached as the cause.
         throw new NoClassDefFoundError(ex.getMessage());
      }
   }
}
