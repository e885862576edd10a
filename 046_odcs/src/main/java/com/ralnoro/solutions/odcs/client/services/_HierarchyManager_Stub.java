/*
 * Client-side RMI-IIOP proxy for the HierarchyManager remote interface: it extends
 * javax.rmi.CORBA.Stub so that each interface call becomes either a CORBA request to a remote
 * object or a direct call on a servant living in the same ORB. Each interface method follows one
 * pattern inside a while(true) loop: Util.isLocal picks the path, the remote branch writes the
 * arguments with write_value in declaration order, sends them with _invoke and reads any return
 * value, and the local branch hands ORB copies of the arguments to the servant and copies the
 * result back. A RemarshalException, or a null ServantObject from _servant_preinvoke, sends
 * control around the loop to choose a path again. The static Class fields are a cache shared by
 * all methods and instances, filled lazily through class$ on first use.
 */
package com.ralnoro.solutions.odcs.client.services;

import java.io.Serializable;
import java.rmi.UnexpectedException;

import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;
import org.omg.CORBA_2_3.portable.OutputStream;

/**
 * Proxy that callers hold in place of a HierarchyManager; the connection lives in the ORB delegate
 * inherited from Stub, and the class keeps no instance fields of its own, only the static Class
 * caches.
 */
public class _HierarchyManager_Stub extends javax.rmi.CORBA.Stub implements HierarchyManager
{
    /**
     * The single repository ID this stub reports through _ids; the RMI: prefix marks an RMI-IIOP
     * type ID built from the interface's fully qualified name, which the ORB matches against the
     * remote object's type.
     */
    private static final String[] _type_ids = {"RMI:com.ralnoro.solutions.odcs.client.services.HierarchyManager:0000000000000000"};

    // IRType = class com.ralnoro.solutions.odcs.client.model.DimensionID
    static java.lang.Class dimensionIDClass;
        
    // IRType = class com.ralnoro.solutions.odcs.client.model.HierarchyDTO
    static java.lang.Class hierarchyDTOClass;
        
    // IRType = class [Lcom.ralnoro.solutions.odcs.client.model.ChildParentDTO;
    static java.lang.Class childParentDTOArrayClass;
        
    // IRType = class com.ralnoro.solutions.odcs.client.model.MemberID
    static java.lang.Class memberIDClass;
        
    // IRType = class com.ralnoro.solutions.odcs.client.CreateOptions
    static java.lang.Class createOptionsClass;
        
    // IRType = class com.ralnoro.svcs.authentication.client.SecurityContext
    static java.lang.Class securityContextClass;
        
    // IRType = class com.ralnoro.solutions.odcs.client.services.HierarchyManager
    static java.lang.Class hierarchyManagerClass;
        
    // IRType = class com.ralnoro.solutions.odcs.client.model.HierarchyID
    static java.lang.Class hierarchyIDClass;
        
    // IRType = class com.ralnoro.solutions.odcs.client.CopyOptions
    static java.lang.Class copyOptionsClass;
        
    // IRType = class com.ralnoro.solutions.odcs.client.UpdateOptions
    static java.lang.Class updateOptionsClass;
        
    // IRType = class com.ralnoro.solutions.odcs.client.DeleteOptions
    static java.lang.Class deleteOptionsClass;
        
    // IRType = class [Lcom.ralnoro.solutions.odcs.client.model.MemberID;
    static java.lang.Class memberIDArrayClass;
        
    // IRType = class [Lcom.ralnoro.solutions.odcs.client.model.Localization;
    static java.lang.Class localizationArrayClass;
        

    /**
     * Reports the repository IDs this proxy supports, read by the inherited CORBA object machinery
     * when it checks or narrows the reference.
     */
    public String[] _ids ()
    {
        // Hands out the shared static array itself rather than a copy.
        return _type_ids;
    }

    /**
     * Sends a HierarchyID, a ChildParentDTO array and a SecurityContext to the addMembers
     * operation and waits for a reply that carries no value. It returns normally only after the
     * remote server or the local servant has finished; any failure reaches the caller as a
     * RemoteException or an unchecked exception produced by the Util mapping calls below.
     */
    public void addMembers (com.ralnoro.solutions.odcs.client.model.HierarchyID id, com.ralnoro.solutions.odcs.client.model.ChildParentDTO[] parentDTOs, com.ralnoro.svcs.authentication.client.SecurityContext securityContext) throws java.rmi.RemoteException
    {

            // The loop exists only for retries: every path through the body either returns or
            // throws, except a RemarshalException and a null ServantObject, which both start over
            // and re-check locality.
            while (true)
            {
                // Util.isLocal is true when the target servant is in this ORB; then the call skips
                // marshalling entirely and goes to the else branch.
                if (!javax.rmi.CORBA.Util.isLocal (this))
                {
                    // Declared outside try so finally can release it; on the normal path it stays
                    // null because this void method never keeps the reply stream. The base
                    // InputStream type is enough here, and the CORBA_2_3 stream assigned in the
                    // catch block widens to it.
                    InputStream in = null;
                    // Everything that can contact the server sits in this try, so each exception
                    // type below maps one kind of transport or server outcome.
                    try
                    {
                        // _request names the operation and true asks for a response, so _invoke
                        // later blocks until the server answers. The cast to the CORBA_2_3
                        // OutputStream is needed because write_value with a Class argument exists
                        // only on that subclass.
                        OutputStream out = (OutputStream)this._request ("addMembers", true);

                        // Arguments are written in declaration order, and the receiving side must
                        // read them in the same order, so reordering these calls breaks decoding.
                        // The ternary loads the declared Class once through class$ and keeps it in
                        // the static field, so later calls skip the lookup.
                        out.write_value (id, 
                                        (hierarchyIDClass != null) ? hierarchyIDClass : (hierarchyIDClass = _HierarchyManager_Stub.class$("com.ralnoro.solutions.odcs.client.model.HierarchyID")));

                        // cast_array only widens the array to Serializable to fit write_value's
                        // parameter; the array Class tells the stream to encode it as a boxed RMI
                        // sequence of ChildParentDTO values rather than as a single object.
                        out.write_value (cast_array(parentDTOs), 
                                        (childParentDTOArrayClass != null) ? childParentDTOArrayClass : (childParentDTOArrayClass = _HierarchyManager_Stub.class$("[Lcom.ralnoro.solutions.odcs.client.model.ChildParentDTO;")));

                        // SecurityContext travels last in every operation of this class and is
                        // marshalled by value like the other arguments.
                        out.write_value (securityContext, 
                                        (securityContextClass != null) ? securityContextClass : (securityContextClass = _HierarchyManager_Stub.class$("com.ralnoro.svcs.authentication.client.SecurityContext")));

                        // Sends the request and blocks for the reply; the returned reply stream is
                        // discarded because there is no result to read.
                        this._invoke (out);

                        // Returning from inside try still runs the finally block, so
                        // _releaseReply(null) completes before the caller resumes.
                        return;

                    }
                    catch (ApplicationException ex)
                    {
                        in = (org.omg.CORBA_2_3.portable.InputStream) ex.getInputStream ();
                        // An ApplicationException means the server raised a user exception; its
                        // reply stream begins with that exception's repository ID, read here as a
                        // plain string.
                        String name = in.read_string ();
                        // addMembers declares only RemoteException, so no declared application
                        // exception is matched; the ID string becomes the message of an
                        // UnexpectedException, which is itself a RemoteException subclass.
                        throw new UnexpectedException (name);
                    }
                    catch (RemarshalException ex)
                    {
                        // RemarshalException asks for the request to be sent again, for example
                        // after a location forward; continue re-enters the loop and builds a fresh
                        // request from the same arguments.
                        continue;
                    }
                    catch (SystemException ex)
                    {
                        // mapSystemException turns the CORBA system exception into the matching
                        // RemoteException, which is thrown to the caller; the original exception
                        // is kept as its detail.
                        throw javax.rmi.CORBA.Util.mapSystemException(ex);
                    }
                    finally
                    {
                        // Runs on every exit from the try, including continue, so a reply stream
                        // taken from an ApplicationException is handed back before the throw or
                        // the next attempt.
                        this._releaseReply (in);
                    }
                }                
                else
                {
                    // _servant_preinvoke asks the delegate for the local servant and checks it
                    // against the HierarchyManager interface class; the operation name matches the
                    // one sent on the remote path.
                    ServantObject so = this._servant_preinvoke ("addMembers", (hierarchyManagerClass != null) ? hierarchyManagerClass : (hierarchyManagerClass = _HierarchyManager_Stub.class$("com.ralnoro.solutions.odcs.client.services.HierarchyManager")));
                    // When the servant cannot be used locally after all, preinvoke returns null,
                    // this branch ends without a call, and the loop goes back to isLocal, which
                    // may now pick the remote path.
                    if (so != null )
                    {
                        // The try/finally pairs each successful preinvoke with exactly one
                        // postinvoke, whether the servant returns or throws.
                        try
                        {
                            // copyObjects copies the arguments through the ORB so the servant gets
                            // the same by-value behaviour as a remote call, and changes it makes
                            // to the DTOs do not reach the caller's objects. Copying all three in
                            // one call keeps references shared between them shared in the copies.
                            Object[] args = javax.rmi.CORBA.Util.copyObjects (new Object[] {id, parentDTOs, securityContext}, this._orb());

                            ((HierarchyManager)so.servant).addMembers ((com.ralnoro.solutions.odcs.client.model.HierarchyID)args[0], (com.ralnoro.solutions.odcs.client.model.ChildParentDTO[])args[1], (com.ralnoro.svcs.authentication.client.SecurityContext)args[2]);

                            // Void operation, so nothing is copied back to the caller.
                            return;
                        }
                        catch (Throwable ex)
                        {
                            // Any Throwable from the servant is first copied through the ORB, so
                            // the caller never holds the servant's own exception object, then
                            // wrapException maps it to the exception a remote caller would have
                            // received.
                            throw javax.rmi.CORBA.Util.wrapException((Throwable)javax.rmi.CORBA.Util.copyObject (ex, _orb()));
                        }
                        finally
                        {
                               // Ends the local call that _servant_preinvoke began; it runs after
                               // both a normal return and a throw.
                               this._servant_postinvoke (so);
                        }
                    }

                }
            }
        }

       // This private method is used to convert the type from the internal 
       // representation to the external representation; i.e. Object to Serializable.

        
        private Serializable cast_array (Object arg)
        {
            // Only an upcast: Java arrays always implement Serializable, so the cast cannot fail
            // for the array arguments passed here, and a null array passes through as null.
            return (Serializable)arg;
        }

        
        /**
         * Loads a class by name through Class.forName, which uses the class loader that loaded
         * this stub, and turns the checked ClassNotFoundException into an unchecked
         * NoClassDefFoundError so the ternaries in each method need no handler.
         */
        static java.lang.Class class$ (String name)
        {
              try
              {
                  // Array names in the form beginning with a bracket and L, as used for
                  // ChildParentDTO, MemberID and Localization arrays, are accepted here and yield
                  // the array class itself.
                  return java.lang.Class.forName(name);
              } 
              catch (ClassNotFoundException e)
              { 
                  // Only the message is carried over, and the static cache field being filled
                  // stays null, so the next call that needs that class tries the lookup again.
                  throw new NoClassDefFoundError(e.getMessage()); 
              }
            }

    // Methods 
    public com.ralnoro.solutions.odcs.client.model.HierarchyDTO copyHierarchy (com.ralnoro.solutions.odcs.client.model.HierarchyID id, com.ralnoro.solutions.odcs.client.model.HierarchyDTO hierarchyDTO, com.ralnoro.solutions.odcs.client.CopyOptions copyOptions, com.ralnoro.svcs.authentication.client.SecurityContext securityContext) throws java.rmi.RemoteException
    {

            // copyHierarchy sends a HierarchyID, a HierarchyDTO, CopyOptions and the
            // SecurityContext and returns the HierarchyDTO the server replies with; as in the
            // other methods, the loop repeats only on a remarshal request or a null servant.
            while (true)
            {
                if (!javax.rmi.CORBA.Util.isLocal (this))
                {
                    // Typed as the CORBA_2_3 InputStream because the reply must be decoded with
                    // read_value(Class), which the base InputStream does not offer.
                    org.omg.CORBA_2_3.portable.InputStream in = null;
                    try
                    {
                        // A plain operation name suffices because copyHierarchy has a single
                        // signature here; only the overloaded updateHierarchy needs mangled names.
                        OutputStream out = (OutputStream)this._request ("copyHierarchy", true);

                        out.write_value (id, 
                                        (hierarchyIDClass != null) ? hierarchyIDClass : (hierarchyIDClass = _HierarchyManager_Stub.class$("com.ralnoro.solutions.odcs.client.model.HierarchyID")));

                        // The HierarchyDTO argument has the same declared type as the return
                        // value, so both writing it and reading the result go through
                        // hierarchyDTOClass.
                        out.write_value (hierarchyDTO, 
                                        (hierarchyDTOClass != null) ? hierarchyDTOClass : (hierarchyDTOClass = _HierarchyManager_Stub.class$("com.ralnoro.solutions.odcs.client.model.HierarchyDTO")));

                        // copyOptionsClass is filled and read only by this method.
                        out.write_value (copyOptions, 
                                        (copyOptionsClass != null) ? copyOptionsClass : (copyOptionsClass = _HierarchyManager_Stub.class$("com.ralnoro.solutions.odcs.client.CopyOptions")));

                        out.write_value (securityContext, 
                                        (securityContextClass != null) ? securityContextClass : (securityContextClass = _HierarchyManager_Stub.class$("com.ralnoro.svcs.authentication.client.SecurityContext")));

                        in = (org.omg.CORBA_2_3.portable.InputStream)this._invoke (out);
                        // _invoke's reply stream is kept in in so the finally block releases it;
                        // read_value with the HierarchyDTO class then decodes the single value in
                        // the reply body.
                        com.ralnoro.solutions.odcs.client.model.HierarchyDTO _result = (com.ralnoro.solutions.odcs.client.model.HierarchyDTO)
                            in.read_value ((hierarchyDTOClass != null) ? hierarchyDTOClass : (hierarchyDTOClass = _HierarchyManager_Stub.class$("com.ralnoro.solutions.odcs.client.model.HierarchyDTO")));

                        // The value is fully read before return, and finally releases the reply
                        // stream only after that.
                        return _result;

                    }
                    catch (ApplicationException ex)
                    {
                        in = (org.omg.CORBA_2_3.portable.InputStream) ex.getInputStream ();
                        // Same reading as in every method here: the first item in the exception's
                        // reply stream is its repository ID.
                        String name = in.read_string ();
                        // copyHierarchy also declares only RemoteException, so the ID becomes the
                        // message of an UnexpectedException.
                        throw new UnexpectedException (name);
                    }
                    catch (RemarshalException ex)
                    {
                        // Retrying rebuilds the whole request, so all four arguments are
                        // marshalled again from the caller's objects.
                        continue;
                    }
                    catch (SystemException ex)
                    {
                        // CORBA system exceptions never escape as such; the caller only sees the
                        // mapped result.
                        throw javax.rmi.CORBA.Util.mapSystemException(ex);
                    }
                    finally
                    {
                        this._releaseReply (in);
                    }
                }                
                else
                {
                    // Same lookup as addMembers but naming copyHierarchy, so the delegate can
                    // decide per operation whether the local call is allowed.
                    ServantObject so = this._servant_preinvoke ("copyHierarchy", (hierarchyManagerClass != null) ? hierarchyManagerClass : (hierarchyManagerClass = _HierarchyManager_Stub.class$("com.ralnoro.solutions.odcs.client.services.HierarchyManager")));
                    if (so != null )
                    {
                        try
                        {
                            // Four arguments copied together; the slots keep parameter order, so
                            // args[1] is the copied HierarchyDTO and args[3] the copied
                            // SecurityContext.
                            Object[] args = javax.rmi.CORBA.Util.copyObjects (new Object[] {id, hierarchyDTO, copyOptions, securityContext}, this._orb());

                            // The servant's result is copied through the ORB again before
                            // returning, so the caller never shares the HierarchyDTO instance held
                            // by the servant.
                            com.ralnoro.solutions.odcs.client.model.HierarchyDTO _result = (com.ralnoro.solutions.odcs.client.model.HierarchyDTO)
                                javax.rmi.CORBA.Util.copyObject (((HierarchyManager)so.servant).copyHierarchy ((com.ralnoro.solutions.odcs.client.model.HierarchyID)args[0], (com.ralnoro.solutions.odcs.client.model.HierarchyDTO)args[1], (com.ralnoro.solutions.odcs.client.CopyOptions)args[2], (com.ralnoro.svcs.authentication.client.SecurityContext)args[3]), _orb());

                            return _result;
                        }
                        catch (Throwable ex)
                        {
                            // Exceptions from the local servant are copied before wrapping,
                            // matching how a remote failure would arrive as a fresh object.
                            throw javax.rmi.CORBA.Util.wrapException((Throwable)javax.rmi.CORBA.Util.copyObject (ex, _orb()));
                        }
                        finally
                        {
                               // Released whether copyHierarchy on the servant returned or threw.
                               this._servant_postinvoke (so);
                        }
                    }

                }
            }
        }

    
    public com.ralnoro.solutions.odcs.client.model.HierarchyDTO createHierarchy (com.ralnoro.solutions.odcs.client.model.DimensionID parentDimensionId, com.ralnoro.solutions.odcs.client.model.HierarchyDTO hierarchyDTO, com.ralnoro.solutions.odcs.client.model.ChildParentDTO[] memberDTO, com.ralnoro.solutions.odcs.client.model.MemberID defaultMemberID, com.ralnoro.solutions.odcs.client.CreateOptions createOptions, com.ralnoro.svcs.authentication.client.SecurityContext securityContext) throws java.rmi.RemoteException
    {

            // createHierarchy has the longest argument list in this class: a parent DimensionID, a
            // HierarchyDTO, a ChildParentDTO array, a default MemberID, CreateOptions and the
            // SecurityContext; it returns the HierarchyDTO read from the reply.
            while (true)
            {
                if (!javax.rmi.CORBA.Util.isLocal (this))
                {
                    org.omg.CORBA_2_3.portable.InputStream in = null;
                    try
                    {
                        // The operation name must equal the method name the server dispatches on,
                        // since createHierarchy has one signature and is sent unmangled.
                        OutputStream out = (OutputStream)this._request ("createHierarchy", true);

                        // The parent dimension travels first; dimensionIDClass is shared with
                        // setDefaultMember, the only other method here that sends a DimensionID.
                        out.write_value (parentDimensionId, 
                                        (dimensionIDClass != null) ? dimensionIDClass : (dimensionIDClass = _HierarchyManager_Stub.class$("com.ralnoro.solutions.odcs.client.model.DimensionID")));

                        out.write_value (hierarchyDTO, 
                                        (hierarchyDTOClass != null) ? hierarchyDTOClass : (hierarchyDTOClass = _HierarchyManager_Stub.class$("com.ralnoro.solutions.odcs.client.model.HierarchyDTO")));

                        // memberDTO reuses the ChildParentDTO array class that addMembers and
                        // moveMembers also fill, so whichever method runs first loads it for all
                        // three.
                        out.write_value (cast_array(memberDTO), 
                                        (childParentDTOArrayClass != null) ? childParentDTOArrayClass : (childParentDTOArrayClass = _HierarchyManager_Stub.class$("[Lcom.ralnoro.solutions.odcs.client.model.ChildParentDTO;")));

                        // The default member is one MemberID written with memberIDClass, not the
                        // MemberID array class used by removeMembersAndDescendants.
                        out.write_value (defaultMemberID, 
                                        (memberIDClass != null) ? memberIDClass : (memberIDClass = _HierarchyManager_Stub.class$("com.ralnoro.solutions.odcs.client.model.MemberID")));

                        // createOptionsClass is used only by this method.
                        out.write_value (createOptions, 
                                        (createOptionsClass != null) ? createOptionsClass : (createOptionsClass = _HierarchyManager_Stub.class$("com.ralnoro.solutions.odcs.client.CreateOptions")));

                        out.write_value (securityContext, 
                                        (securityContextClass != null) ? securityContextClass : (securityContextClass = _HierarchyManager_Stub.class$("com.ralnoro.svcs.authentication.client.SecurityContext")));

                        in = (org.omg.CORBA_2_3.portable.InputStream)this._invoke (out);
                        // Decodes the HierarchyDTO in the reply with the same cached class used
                        // for the second argument.
                        com.ralnoro.solutions.odcs.client.model.HierarchyDTO _result = (com.ralnoro.solutions.odcs.client.model.HierarchyDTO)
                            in.read_value ((hierarchyDTOClass != null) ? hierarchyDTOClass : (hierarchyDTOClass = _HierarchyManager_Stub.class$("com.ralnoro.solutions.odcs.client.model.HierarchyDTO")));

                        return _result;

                    }
                    catch (ApplicationException ex)
                    {
                        in = (org.omg.CORBA_2_3.portable.InputStream) ex.getInputStream ();
                        String name = in.read_string ();
                        throw new UnexpectedException (name);
                    }
                    catch (RemarshalException ex)
                    {
                        // On retry all six arguments are written again in the same order.
                        continue;
                    }
                    catch (SystemException ex)
                    {
                        throw javax.rmi.CORBA.Util.mapSystemException(ex);
                    }
                    finally
                    {
                        this._releaseReply (in);
                    }
                }                
                else
                {
                    // The local lookup names createHierarchy, the same string the remote path
                    // sends.
                    ServantObject so = this._servant_preinvoke ("createHierarchy", (hierarchyManagerClass != null) ? hierarchyManagerClass : (hierarchyManagerClass = _HierarchyManager_Stub.class$("com.ralnoro.solutions.odcs.client.services.HierarchyManager")));
                    if (so != null )
                    {
                        try
                        {
                            // Six slots, args[0] parentDimensionId through args[5]
                            // securityContext; the casts below read them by index, so adding or
                            // moving a parameter means changing this array and every index
                            // together.
                            Object[] args = javax.rmi.CORBA.Util.copyObjects (new Object[] {parentDimensionId, hierarchyDTO, memberDTO, defaultMemberID, createOptions, securityContext}, this._orb());

                            // Result is copied before return, so later changes the servant makes
                            // to its HierarchyDTO are not seen by the caller.
                            com.ralnoro.solutions.odcs.client.model.HierarchyDTO _result = (com.ralnoro.solutions.odcs.client.model.HierarchyDTO)
                                javax.rmi.CORBA.Util.copyObject (((HierarchyManager)so.servant).createHierarchy ((com.ralnoro.solutions.odcs.client.model.DimensionID)args[0], (com.ralnoro.solutions.odcs.client.model.HierarchyDTO)args[1], (com.ralnoro.solutions.odcs.client.model.ChildParentDTO[])args[2], (com.ralnoro.solutions.odcs.client.model.MemberID)args[3], (com.ralnoro.solutions.odcs.client.CreateOptions)args[4], (com.ralnoro.svcs.authentication.client.SecurityContext)args[5]), _orb());

                            return _result;
                        }
                        catch (Throwable ex)
                        {
                            // A failure inside the local createHierarchy reaches the caller
                            // through the same copy-and-wrap mapping as every other local call.
                            throw javax.rmi.CORBA.Util.wrapException((Throwable)javax.rmi.CORBA.Util.copyObject (ex, _orb()));
                        }
                        finally
                        {
                               this._servant_postinvoke (so);
                        }
                    }

                }
            }
        }

    
    public void deleteHierarchy (com.ralnoro.solutions.odcs.client.model.HierarchyID id, com.ralnoro.solutions.odcs.client.DeleteOptions deleteHOptions, com.ralnoro.svcs.authentication.client.SecurityContext securityContext) throws java.rmi.RemoteException
    {

            // deleteHierarchy returns nothing; it sends the HierarchyID, DeleteOptions and
            // SecurityContext, and success is signalled only by returning without an exception.
            while (true)
            {
                if (!javax.rmi.CORBA.Util.isLocal (this))
                {
                    InputStream in = null;
                    try
                    {
                        // true asks for a reply even though none is read, so the call still waits
                        // for the server to finish or report an error.
                        OutputStream out = (OutputStream)this._request ("deleteHierarchy", true);

                        out.write_value (id, 
                                        (hierarchyIDClass != null) ? hierarchyIDClass : (hierarchyIDClass = _HierarchyManager_Stub.class$("com.ralnoro.solutions.odcs.client.model.HierarchyID")));

                        // deleteOptionsClass is filled and read only here.
                        out.write_value (deleteHOptions, 
                                        (deleteOptionsClass != null) ? deleteOptionsClass : (deleteOptionsClass = _HierarchyManager_Stub.class$("com.ralnoro.solutions.odcs.client.DeleteOptions")));

                        out.write_value (securityContext, 
                                        (securityContextClass != null) ? securityContextClass : (securityContextClass = _HierarchyManager_Stub.class$("com.ralnoro.svcs.authentication.client.SecurityContext")));

                        // Blocks until the server responds; a server-side failure arrives as one
                        // of the exceptions caught below instead of a return.
                        this._invoke (out);

                        return;

                    }
                    catch (ApplicationException ex)
                    {
                        in = (org.omg.CORBA_2_3.portable.InputStream) ex.getInputStream ();
                        String name = in.read_string ();
                        throw new UnexpectedException (name);
                    }
                    catch (RemarshalException ex)
                    {
                        continue;
                    }
                    catch (SystemException ex)
                    {
                        throw javax.rmi.CORBA.Util.mapSystemException(ex);
                    }
                    finally
                    {
                        this._releaseReply (in);
                    }
                }                
                else
                {
                    ServantObject so = this._servant_preinvoke ("deleteHierarchy", (hierarchyManagerClass != null) ? hierarchyManagerClass : (hierarchyManagerClass = _HierarchyManager_Stub.class$("com.ralnoro.solutions.odcs.client.services.HierarchyManager")));
                    if (so != null )
                    {
                        try
                        {
                            // Copies of the ID, options and security context go to the servant, so
                            // it cannot alter the caller's instances.
                            Object[] args = javax.rmi.CORBA.Util.copyObjects (new Object[] {id, deleteHOptions, securityContext}, this._orb());

                            ((HierarchyManager)so.servant).deleteHierarchy ((com.ralnoro.solutions.odcs.client.model.HierarchyID)args[0], (com.ralnoro.solutions.odcs.client.DeleteOptions)args[1], (com.ralnoro.svcs.authentication.client.SecurityContext)args[2]);

                            return;
                        }
                        catch (Throwable ex)
                        {
                            // The copied exception is wrapped and thrown, so no exception from the
                            // local servant escapes unmapped.
                            throw javax.rmi.CORBA.Util.wrapException((Throwable)javax.rmi.CORBA.Util.copyObject (ex, _orb()));
                        }
                        finally
                        {
                               this._servant_postinvoke (so);
                        }
                    }

                }
            }
        }

    
    public void moveMembers (com.ralnoro.solutions.odcs.client.model.HierarchyID id, com.ralnoro.solutions.odcs.client.model.ChildParentDTO[] memberIds, com.ralnoro.svcs.authentication.client.SecurityContext securityContext) throws java.rmi.RemoteException
    {

            // moveMembers has the same shape as addMembers: a HierarchyID, a ChildParentDTO array
            // and the SecurityContext, with no return value; only the operation name differs, and
            // the server tells the two apart by that name.
            while (true)
            {
                if (!javax.rmi.CORBA.Util.isLocal (this))
                {
                    InputStream in = null;
                    try
                    {
                        // The operation name is the only thing distinguishing this request from an
                        // addMembers request with the same argument types.
                        OutputStream out = (OutputStream)this._request ("moveMembers", true);

                        out.write_value (id, 
                                        (hierarchyIDClass != null) ? hierarchyIDClass : (hierarchyIDClass = _HierarchyManager_Stub.class$("com.ralnoro.solutions.odcs.client.model.HierarchyID")));

                        // memberIds is declared as ChildParentDTO[], so it is written with
                        // childParentDTOArrayClass after widening through cast_array.
                        out.write_value (cast_array(memberIds), 
                                        (childParentDTOArrayClass != null) ? childParentDTOArrayClass : (childParentDTOArrayClass = _HierarchyManager_Stub.class$("[Lcom.ralnoro.solutions.odcs.client.model.ChildParentDTO;")));

                        out.write_value (securityContext, 
                                        (securityContextClass != null) ? securityContextClass : (securityContextClass = _HierarchyManager_Stub.class$("com.ralnoro.svcs.authentication.client.SecurityContext")));

                        // No result to read; the reply stream is dropped.
                        this._invoke (out);

                        return;

                    }
                    catch (ApplicationException ex)
                    {
                        in = (org.omg.CORBA_2_3.portable.InputStream) ex.getInputStream ();
                        String name = in.read_string ();
                        throw new UnexpectedException (name);
                    }
                    catch (RemarshalException ex)
                    {
                        continue;
                    }
                    catch (SystemException ex)
                    {
                        throw javax.rmi.CORBA.Util.mapSystemException(ex);
                    }
                    finally
                    {
                        this._releaseReply (in);
                    }
                }                
                else
                {
                    ServantObject so = this._servant_preinvoke ("moveMembers", (hierarchyManagerClass != null) ? hierarchyManagerClass : (hierarchyManagerClass = _HierarchyManager_Stub.class$("com.ralnoro.solutions.odcs.client.services.HierarchyManager")));
                    if (so != null )
                    {
                        try
                        {
                            // The array copy gives the servant its own ChildParentDTO array, so
                            // reordering or editing it does not affect the caller's array.
                            Object[] args = javax.rmi.CORBA.Util.copyObjects (new Object[] {id, memberIds, securityContext}, this._orb());

                            ((HierarchyManager)so.servant).moveMembers ((com.ralnoro.solutions.odcs.client.model.HierarchyID)args[0], (com.ralnoro.solutions.odcs.client.model.ChildParentDTO[])args[1], (com.ralnoro.svcs.authentication.client.SecurityContext)args[2]);

                            return;
                        }
                        catch (Throwable ex)
                        {
                            throw javax.rmi.CORBA.Util.wrapException((Throwable)javax.rmi.CORBA.Util.copyObject (ex, _orb()));
                        }
                        finally
                        {
                               this._servant_postinvoke (so);
                        }
                    }

                }
            }
        }

    
    public void removeMembersAndDescendants (com.ralnoro.solutions.odcs.client.model.HierarchyID id, com.ralnoro.solutions.odcs.client.model.MemberID[] memberIds, com.ralnoro.svcs.authentication.client.SecurityContext securityContext) throws java.rmi.RemoteException
    {

            // removeMembersAndDescendants takes a MemberID array instead of ChildParentDTOs,
            // making it the only method here that writes with memberIDArrayClass; it returns
            // nothing.
            while (true)
            {
                if (!javax.rmi.CORBA.Util.isLocal (this))
                {
                    InputStream in = null;
                    try
                    {
                        OutputStream out = (OutputStream)this._request ("removeMembersAndDescendants", true);

                        out.write_value (id, 
                                        (hierarchyIDClass != null) ? hierarchyIDClass : (hierarchyIDClass = _HierarchyManager_Stub.class$("com.ralnoro.solutions.odcs.client.model.HierarchyID")));

                        // The MemberID array is encoded as a boxed sequence of MemberID values,
                        // using the array class loaded from its bracketed name.
                        out.write_value (cast_array(memberIds), 
                                        (memberIDArrayClass != null) ? memberIDArrayClass : (memberIDArrayClass = _HierarchyManager_Stub.class$("[Lcom.ralnoro.solutions.odcs.client.model.MemberID;")));

                        out.write_value (securityContext, 
                                        (securityContextClass != null) ? securityContextClass : (securityContextClass = _HierarchyManager_Stub.class$("com.ralnoro.svcs.authentication.client.SecurityContext")));

                        // Completion of _invoke without an exception is the only success signal
                        // this void operation gives.
                        this._invoke (out);

                        return;

                    }
                    catch (ApplicationException ex)
                    {
                        in = (org.omg.CORBA_2_3.portable.InputStream) ex.getInputStream ();
                        String name = in.read_string ();
                        throw new UnexpectedException (name);
                    }
                    catch (RemarshalException ex)
                    {
                        continue;
                    }
                    catch (SystemException ex)
                    {
                        throw javax.rmi.CORBA.Util.mapSystemException(ex);
                    }
                    finally
                    {
                        this._releaseReply (in);
                    }
                }                
                else
                {
                    ServantObject so = this._servant_preinvoke ("removeMembersAndDescendants", (hierarchyManagerClass != null) ? hierarchyManagerClass : (hierarchyManagerClass = _HierarchyManager_Stub.class$("com.ralnoro.solutions.odcs.client.services.HierarchyManager")));
                    if (so != null )
                    {
                        try
                        {
                            // Copying the whole MemberID array keeps the servant from seeing later
                            // changes the caller makes to it.
                            Object[] args = javax.rmi.CORBA.Util.copyObjects (new Object[] {id, memberIds, securityContext}, this._orb());

                            ((HierarchyManager)so.servant).removeMembersAndDescendants ((com.ralnoro.solutions.odcs.client.model.HierarchyID)args[0], (com.ralnoro.solutions.odcs.client.model.MemberID[])args[1], (com.ralnoro.svcs.authentication.client.SecurityContext)args[2]);

                            return;
                        }
                        catch (Throwable ex)
                        {
                            throw javax.rmi.CORBA.Util.wrapException((Throwable)javax.rmi.CORBA.Util.copyObject (ex, _orb()));
                        }
                        finally
                        {
                               this._servant_postinvoke (so);
                        }
                    }

                }
            }
        }

    
    public void setDefaultMember (com.ralnoro.solutions.odcs.client.model.DimensionID id, com.ralnoro.solutions.odcs.client.model.HierarchyID id2, com.ralnoro.solutions.odcs.client.model.MemberID defaultMemberId, com.ralnoro.svcs.authentication.client.SecurityContext securityContext) throws java.rmi.RemoteException
    {

            // setDefaultMember sends four arguments in the order DimensionID, HierarchyID,
            // MemberID, SecurityContext, and returns nothing; id and id2 have different types and
            // each is written with its own Class.
            while (true)
            {
                if (!javax.rmi.CORBA.Util.isLocal (this))
                {
                    InputStream in = null;
                    try
                    {
                        OutputStream out = (OutputStream)this._request ("setDefaultMember", true);

                        // id is the DimensionID, so it uses dimensionIDClass, the class also used
                        // for createHierarchy's first argument.
                        out.write_value (id, 
                                        (dimensionIDClass != null) ? dimensionIDClass : (dimensionIDClass = _HierarchyManager_Stub.class$("com.ralnoro.solutions.odcs.client.model.DimensionID")));

                        // id2 is the HierarchyID and travels second; the server reads the two IDs
                        // by position, not by name.
                        out.write_value (id2, 
                                        (hierarchyIDClass != null) ? hierarchyIDClass : (hierarchyIDClass = _HierarchyManager_Stub.class$("com.ralnoro.solutions.odcs.client.model.HierarchyID")));

                        // A single MemberID, written with the same class createHierarchy uses for
                        // its default member.
                        out.write_value (defaultMemberId, 
                                        (memberIDClass != null) ? memberIDClass : (memberIDClass = _HierarchyManager_Stub.class$("com.ralnoro.solutions.odcs.client.model.MemberID")));

                        out.write_value (securityContext, 
                                        (securityContextClass != null) ? securityContextClass : (securityContextClass = _HierarchyManager_Stub.class$("com.ralnoro.svcs.authentication.client.SecurityContext")));

                        this._invoke (out);

                        return;

                    }
                    catch (ApplicationException ex)
                    {
                        in = (org.omg.CORBA_2_3.portable.InputStream) ex.getInputStream ();
                        String name = in.read_string ();
                        throw new UnexpectedException (name);
                    }
                    catch (RemarshalException ex)
                    {
                        continue;
                    }
                    catch (SystemException ex)
                    {
                        throw javax.rmi.CORBA.Util.mapSystemException(ex);
                    }
                    finally
                    {
                        this._releaseReply (in);
                    }
                }                
                else
                {
                    ServantObject so = this._servant_preinvoke ("setDefaultMember", (hierarchyManagerClass != null) ? hierarchyManagerClass : (hierarchyManagerClass = _HierarchyManager_Stub.class$("com.ralnoro.solutions.odcs.client.services.HierarchyManager")));
                    if (so != null )
                    {
                        try
                        {
                            // args[0] is the copied DimensionID and args[1] the copied
                            // HierarchyID; exchanging them would fail at the casts below with a
                            // ClassCastException.
                            Object[] args = javax.rmi.CORBA.Util.copyObjects (new Object[] {id, id2, defaultMemberId, securityContext}, this._orb());

                            ((HierarchyManager)so.servant).setDefaultMember ((com.ralnoro.solutions.odcs.client.model.DimensionID)args[0], (com.ralnoro.solutions.odcs.client.model.HierarchyID)args[1], (com.ralnoro.solutions.odcs.client.model.MemberID)args[2], (com.ralnoro.svcs.authentication.client.SecurityContext)args[3]);

                            return;
                        }
                        catch (Throwable ex)
                        {
                            throw javax.rmi.CORBA.Util.wrapException((Throwable)javax.rmi.CORBA.Util.copyObject (ex, _orb()));
                        }
                        finally
                        {
                               this._servant_postinvoke (so);
                        }
                    }

                }
            }
        }

    
    public com.ralnoro.solutions.odcs.client.model.HierarchyDTO updateHierarchy (com.ralnoro.solutions.odcs.client.model.HierarchyDTO hierarchyDTO, com.ralnoro.solutions.odcs.client.UpdateOptions updateHOptions, com.ralnoro.svcs.authentication.client.SecurityContext securityContext) throws java.rmi.RemoteException
    {

            // First of two updateHierarchy overloads: it sends a whole HierarchyDTO with
            // UpdateOptions and the SecurityContext and returns the HierarchyDTO from the reply.
            while (true)
            {
                if (!javax.rmi.CORBA.Util.isLocal (this))
                {
                    org.omg.CORBA_2_3.portable.InputStream in = null;
                    try
                    {
                        // Because updateHierarchy is overloaded, the operation name is the method
                        // name, a double underscore, then each parameter type's qualified name
                        // with dots replaced by underscores, joined by double underscores; for
                        // example UpdateOptions becomes
                        // com_ralnoro_solutions_odcs_client_UpdateOptions. The server picks the
                        // overload by this exact string.
                        OutputStream out = (OutputStream)this._request ("updateHierarchy__com_ralnoro_solutions_odcs_client_model_HierarchyDTO__com_ralnoro_solutions_odcs_client_UpdateOptions__com_ralnoro_svcs_authentication_client_SecurityContext", true);

                        out.write_value (hierarchyDTO, 
                                        (hierarchyDTOClass != null) ? hierarchyDTOClass : (hierarchyDTOClass = _HierarchyManager_Stub.class$("com.ralnoro.solutions.odcs.client.model.HierarchyDTO")));

                        // updateOptionsClass is shared with the other updateHierarchy overload.
                        out.write_value (updateHOptions, 
                                        (updateOptionsClass != null) ? updateOptionsClass : (updateOptionsClass = _HierarchyManager_Stub.class$("com.ralnoro.solutions.odcs.client.UpdateOptions")));

                        out.write_value (securityContext, 
                                        (securityContextClass != null) ? securityContextClass : (securityContextClass = _HierarchyManager_Stub.class$("com.ralnoro.svcs.authentication.client.SecurityContext")));

                        in = (org.omg.CORBA_2_3.portable.InputStream)this._invoke (out);
                        // The reply holds one HierarchyDTO, decoded with the cached class also
                        // used for the first argument.
                        com.ralnoro.solutions.odcs.client.model.HierarchyDTO _result = (com.ralnoro.solutions.odcs.client.model.HierarchyDTO)
                            in.read_value ((hierarchyDTOClass != null) ? hierarchyDTOClass : (hierarchyDTOClass = _HierarchyManager_Stub.class$("com.ralnoro.solutions.odcs.client.model.HierarchyDTO")));

                        return _result;

                    }
                    catch (ApplicationException ex)
                    {
                        in = (org.omg.CORBA_2_3.portable.InputStream) ex.getInputStream ();
                        String name = in.read_string ();
                        throw new UnexpectedException (name);
                    }
                    catch (RemarshalException ex)
                    {
                        continue;
                    }
                    catch (SystemException ex)
                    {
                        throw javax.rmi.CORBA.Util.mapSystemException(ex);
                    }
                    finally
                    {
                        this._releaseReply (in);
                    }
                }                
                else
                {
                    // Uses the same mangled name as the request above, so the local lookup and the
                    // remote call agree on which overload is meant.
                    ServantObject so = this._servant_preinvoke ("updateHierarchy__com_ralnoro_solutions_odcs_client_model_HierarchyDTO__com_ralnoro_solutions_odcs_client_UpdateOptions__com_ralnoro_svcs_authentication_client_SecurityContext", (hierarchyManagerClass != null) ? hierarchyManagerClass : (hierarchyManagerClass = _HierarchyManager_Stub.class$("com.ralnoro.solutions.odcs.client.services.HierarchyManager")));
                    if (so != null )
                    {
                        try
                        {
                            // Only three slots here, since this overload has no HierarchyID;
                            // args[0] is the copied HierarchyDTO.
                            Object[] args = javax.rmi.CORBA.Util.copyObjects (new Object[] {hierarchyDTO, updateHOptions, securityContext}, this._orb());

                            // Result copied before return, the same as copyHierarchy and
                            // createHierarchy.
                            com.ralnoro.solutions.odcs.client.model.HierarchyDTO _result = (com.ralnoro.solutions.odcs.client.model.HierarchyDTO)
                                javax.rmi.CORBA.Util.copyObject (((HierarchyManager)so.servant).updateHierarchy ((com.ralnoro.solutions.odcs.client.model.HierarchyDTO)args[0], (com.ralnoro.solutions.odcs.client.UpdateOptions)args[1], (com.ralnoro.svcs.authentication.client.SecurityContext)args[2]), _orb());

                            return _result;
                        }
                        catch (Throwable ex)
                        {
                            throw javax.rmi.CORBA.Util.wrapException((Throwable)javax.rmi.CORBA.Util.copyObject (ex, _orb()));
                        }
                        finally
                        {
                               this._servant_postinvoke (so);
                        }
                    }

                }
            }
        }

    
    public void updateHierarchy (com.ralnoro.solutions.odcs.client.model.HierarchyID id, com.ralnoro.solutions.odcs.client.model.Localization[] localizationDTOs, com.ralnoro.solutions.odcs.client.UpdateOptions updateHOptions, com.ralnoro.svcs.authentication.client.SecurityContext securityContext) throws java.rmi.RemoteException
    {

            // Second updateHierarchy overload: it sends a HierarchyID, a Localization array,
            // UpdateOptions and the SecurityContext, and returns nothing.
            while (true)
            {
                if (!javax.rmi.CORBA.Util.isLocal (this))
                {
                    InputStream in = null;
                    try
                    {
                        // Array parameters mangle differently from plain types: Localization[]
                        // becomes org_omg_boxedRMI_ followed by the package with underscores, then
                        // seq1_ for one array dimension, then the element name Localization.
                        OutputStream out = (OutputStream)this._request ("updateHierarchy__com_ralnoro_solutions_odcs_client_model_HierarchyID__org_omg_boxedRMI_com_ralnoro_solutions_odcs_client_model_seq1_Localization__com_ralnoro_solutions_odcs_client_UpdateOptions__com_ralnoro_svcs_authentication_client_SecurityContext", true);

                        out.write_value (id, 
                                        (hierarchyIDClass != null) ? hierarchyIDClass : (hierarchyIDClass = _HierarchyManager_Stub.class$("com.ralnoro.solutions.odcs.client.model.HierarchyID")));

                        // localizationArrayClass is filled and read only by this overload.
                        out.write_value (cast_array(localizationDTOs), 
                                        (localizationArrayClass != null) ? localizationArrayClass : (localizationArrayClass = _HierarchyManager_Stub.class$("[Lcom.ralnoro.solutions.odcs.client.model.Localization;")));

                        // Same UpdateOptions class as the first overload; only the operation name
                        // tells the server which overload to run.
                        out.write_value (updateHOptions, 
                                        (updateOptionsClass != null) ? updateOptionsClass : (updateOptionsClass = _HierarchyManager_Stub.class$("com.ralnoro.solutions.odcs.client.UpdateOptions")));

                        out.write_value (securityContext, 
                                        (securityContextClass != null) ? securityContextClass : (securityContextClass = _HierarchyManager_Stub.class$("com.ralnoro.svcs.authentication.client.SecurityContext")));

                        this._invoke (out);

                        return;

                    }
                    catch (ApplicationException ex)
                    {
                        in = (org.omg.CORBA_2_3.portable.InputStream) ex.getInputStream ();
                        String name = in.read_string ();
                        throw new UnexpectedException (name);
                    }
                    catch (RemarshalException ex)
                    {
                        continue;
                    }
                    catch (SystemException ex)
                    {
                        throw javax.rmi.CORBA.Util.mapSystemException(ex);
                    }
                    finally
                    {
                        this._releaseReply (in);
                    }
                }                
                else
                {
                    // The lookup repeats the long mangled name exactly; a mismatch with the
                    // request string would target a different or missing operation.
                    ServantObject so = this._servant_preinvoke ("updateHierarchy__com_ralnoro_solutions_odcs_client_model_HierarchyID__org_omg_boxedRMI_com_ralnoro_solutions_odcs_client_model_seq1_Localization__com_ralnoro_solutions_odcs_client_UpdateOptions__com_ralnoro_svcs_authentication_client_SecurityContext", (hierarchyManagerClass != null) ? hierarchyManagerClass : (hierarchyManagerClass = _HierarchyManager_Stub.class$("com.ralnoro.solutions.odcs.client.services.HierarchyManager")));
                    if (so != null )
                    {
                        try
                        {
                            // Four slots: args[1] is the copied Localization array and args[2] the
                            // copied UpdateOptions.
                            Object[] args = javax.rmi.CORBA.Util.copyObjects (new Object[] {id, localizationDTOs, updateHOptions, securityContext}, this._orb());

                            ((HierarchyManager)so.servant).updateHierarchy ((com.ralnoro.solutions.odcs.client.model.HierarchyID)args[0], (com.ralnoro.solutions.odcs.client.model.Localization[])args[1], (com.ralnoro.solutions.odcs.client.UpdateOptions)args[2], (com.ralnoro.svcs.authentication.client.SecurityContext)args[3]);

                            return;
                        }
                        catch (Throwable ex)
                        {
                            // Local failures of this overload are copied and wrapped like those of
                            // every other method here.
                            throw javax.rmi.CORBA.Util.wrapException((Throwable)javax.rmi.CORBA.Util.copyObject (ex, _orb()));
                        }
                        finally
                        {
                               this._servant_postinvoke (so);
                        }
                    }

                }
            }
        }

    

    
}
