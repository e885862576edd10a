/*
 * Client-side proxy for the VCubeFinder remote interface over RMI-IIOP. Each interface method
 * chooses between two paths: it marshals its arguments into a CORBA request for a remote object,
 * or, when the ORB reports the target as co-located, it calls the servant directly on copied
 * arguments. Remote calls write arguments in declaration order with write_value, invoke the
 * request, read the reply as a value of the declared return type, and turn CORBA failures into
 * RemoteException subtypes. Local calls bracket the servant call with _servant_preinvoke and
 * _servant_postinvoke. The Class objects passed as value types are resolved lazily through
 * loadClass and cached in static fields shared by all the methods.
 */
package com.ralnoro.solutions.odcs.client.services;

import com.ralnoro.solutions.odcs.client.model.LocaleID;
import com.ralnoro.solutions.odcs.client.model.Localization;
import com.ralnoro.solutions.odcs.client.model.Locator;
import com.ralnoro.solutions.odcs.client.model.VCubeComponentDTOHolder;
import com.ralnoro.solutions.odcs.client.model.VCubeDTO;
import com.ralnoro.solutions.odcs.client.model.VCubeID;
import com.ralnoro.solutions.odcs.client.model.VCubePropertyValueDTO;
import com.ralnoro.svcs.authentication.client.SecurityContext;

import java.io.Serializable;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import java.util.Set;

import javax.rmi.CORBA.Stub;
import javax.rmi.CORBA.Util;

import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;
import org.omg.CORBA_2_3.portable.InputStream;
import org.omg.CORBA_2_3.portable.OutputStream;

public class _VCubeFinder_Stub extends Stub implements VCubeFinder {

    /**
     * Repository id returned by _ids(); the ORB matches this stub to the remote object's interface
     * by it. The array itself is returned, not a copy, so callers of _ids must not change it.
     */
    private static final String[] _type_ids = {
            "RMI:com.ralnoro.solutions.odcs.client.services.VCubeFinder:0000000000000000"
    };


    @Override
    public String[] _ids() {
        return _type_ids;
    }


    /**
     * Fetches component holders for an array of cube ids. The receiver reads values in the order
     * they are written, so the three write_value calls must stay in parameter order and the reply
     * must be read as a VCubeComponentDTOHolder array.
     */
    @Override
    public VCubeComponentDTOHolder[] findVCubeComponentHolders(final VCubeID[] vCubeIds,
                                                               final Locator locator,
                                                               final SecurityContext securityContext) throws RemoteException {
        // Util.isLocal is true only when the target object is served by an ORB in this JVM;
        // otherwise the call goes over the wire.
        if (!Util.isLocal(this)) {
            // Declared outside the try so the finally block can hand the reply stream to
            // _releaseReply. It stays null when the call fails before a reply arrives, and it is
            // still passed on in that case.
            InputStream in = null;
            try {
                // Passing true to _request makes it a two-way request, so a reply is expected. The
                // operation name must match the remote operation exactly.
                final OutputStream out =
                        (OutputStream) this._request("findVCubeComponentHolders", true);
                // The array is written as a value type, hence the cast to Serializable. Its Class
                // is loaded on the first call and kept in vCubeIdArrayClass, so later calls skip
                // Class.forName.
                out.write_value(asSerializable(vCubeIds), vCubeIdArrayClass != null ? vCubeIdArrayClass : (vCubeIdArrayClass = loadClass("[Lcom.ralnoro.solutions.odcs.client.model.VCubeID;")));
                // The locator goes second and the security context third, matching the parameter
                // order.
                out.write_value(locator, locatorClass != null ? locatorClass : (locatorClass = loadClass("com.ralnoro.solutions.odcs.client.model.Locator")));
                out.write_value(securityContext, securityContextClass != null ? securityContextClass : (securityContextClass = loadClass("com.ralnoro.svcs.authentication.client.SecurityContext")));
                in = (InputStream) this._invoke(out);
                // read_value is given the expected array class so the reply is unmarshalled into
                // that type before the cast.
                return (VCubeComponentDTOHolder[]) in
                        .read_value(componentHolderArrayClass != null ? componentHolderArrayClass : (componentHolderArrayClass = loadClass("[Lcom.ralnoro.solutions.odcs.client.model.VCubeComponentDTOHolder;")));
            } catch (final ApplicationException e) {
                // The reply stream of an ApplicationException starts with the repository id of the
                // exception raised on the server. These methods declare only RemoteException, so
                // any such id is reported as an UnexpectedException whose message is that id.
                try {
                    in = (InputStream) e.getInputStream();
                    final String id = in.read_string();
                    throw new UnexpectedException(id);
                } catch (final SystemException ex) {
                    // A CORBA failure while reading the id is converted by mapSystemException into
                    // the matching RemoteException subtype.
                    throw Util.mapSystemException(ex);
                }
            } catch (final RemarshalException e) {
                // the ORB asked for the request to be sent again
                return this.findVCubeComponentHolders(vCubeIds, locator, securityContext);
            } catch (final SystemException e) {
                // ORB and transport failures raised during marshalling, invocation or
                // unmarshalling are mapped to RemoteException subtypes here.
                throw Util.mapSystemException(e);
            } finally {
                // Runs on return, on throw, and before the remarshal retry returns, so a reply
                // stream is not left held by the ORB.
                this._releaseReply(in);
            }
        } else {
            // Asks the ORB for the co-located servant, checked against the VCubeFinder interface
            // class. The Class is cached in vCubeFinderClass, which every method shares.
            final ServantObject so =
                    this._servant_preinvoke("findVCubeComponentHolders", vCubeFinderClass != null ? vCubeFinderClass : (vCubeFinderClass = loadClass("com.ralnoro.solutions.odcs.client.services.VCubeFinder")));
            // A null ServantObject means the local shortcut cannot be used for this call. The
            // method re-enters itself, so Util.isLocal is checked again and the call may go out as
            // a remote request.
            if (so == null) {
                return this.findVCubeComponentHolders(vCubeIds, locator, securityContext);
            }
            try {
                // copyObjects copies all three arguments in one pass and keeps aliasing among
                // them. The servant therefore gets pass-by-value semantics, as it would over a
                // remote call.
                final Object[] args =
                        Util.copyObjects(new Object[]{vCubeIds, locator, securityContext},
                                this._orb());

                // The result is copied through the ORB before it is returned, so the caller does
                // not hold the objects the servant returned.
                return (VCubeComponentDTOHolder[]) Util.copyObject(((VCubeFinder) so.servant)
                        .findVCubeComponentHolders((VCubeID[]) args[0],
                                (Locator) args[1],
                                (SecurityContext) args[2]),
                        this._orb());
            } catch (final Throwable ex) {
                // Anything the servant throws, checked or not, is first copied and then handed to
                // Util.wrapException. That call produces the client-side exception the caller
                // receives.
                throw Util.wrapException((Throwable) Util.copyObject(ex, this._orb()));
            } finally {
                // Pairs with the successful _servant_preinvoke above so the ORB can release the
                // servant. It runs whether the servant call returns or throws.
                this._servant_postinvoke(so);
            }
        }
    }


    /**
     * Same request and fallback pattern as findVCubeComponentHolders, but the reply is read as a
     * VCubeDTO array.
     */
    @Override
    public VCubeDTO[] findVCubes(final VCubeID[] vCubeIds,
                                 final Locator locator,
                                 final SecurityContext securityContext) throws RemoteException {
        if (!Util.isLocal(this)) {
            InputStream in = null;
            try {
                final OutputStream out = (OutputStream) this._request("findVCubes", true);
                // Shares the cached vCubeIdArrayClass with findVCubeComponentHolders, so whichever
                // of them runs first loads it.
                out.write_value(asSerializable(vCubeIds), vCubeIdArrayClass != null ? vCubeIdArrayClass : (vCubeIdArrayClass = loadClass("[Lcom.ralnoro.solutions.odcs.client.model.VCubeID;")));
                out.write_value(locator, locatorClass != null ? locatorClass : (locatorClass = loadClass("com.ralnoro.solutions.odcs.client.model.Locator")));
                out.write_value(securityContext, securityContextClass != null ? securityContextClass : (securityContextClass = loadClass("com.ralnoro.svcs.authentication.client.SecurityContext")));
                in = (InputStream) this._invoke(out);
                // vCubeDtoArrayClass is also used by findVCubesByCode and getVCubes, which return
                // the same type.
                return (VCubeDTO[]) in
                        .read_value(vCubeDtoArrayClass != null ? vCubeDtoArrayClass : (vCubeDtoArrayClass = loadClass("[Lcom.ralnoro.solutions.odcs.client.model.VCubeDTO;")));
            } catch (final ApplicationException e) {
                try {
                    in = (InputStream) e.getInputStream();
                    final String id = in.read_string();
                    throw new UnexpectedException(id);
                } catch (final SystemException ex) {
                    throw Util.mapSystemException(ex);
                }
            } catch (final RemarshalException e) {
                // the ORB asked for the request to be sent again
                return this.findVCubes(vCubeIds, locator, securityContext);
            } catch (final SystemException e) {
                throw Util.mapSystemException(e);
            } finally {
                this._releaseReply(in);
            }
        } else {
            final ServantObject so =
                    this._servant_preinvoke("findVCubes", vCubeFinderClass != null ? vCubeFinderClass : (vCubeFinderClass = loadClass("com.ralnoro.solutions.odcs.client.services.VCubeFinder")));
            if (so == null) {
                // Re-enters findVCubes so the local-or-remote decision is made again.
                return this.findVCubes(vCubeIds, locator, securityContext);
            }
            try {
                final Object[] args =
                        Util.copyObjects(new Object[]{vCubeIds, locator, securityContext},
                                this._orb());

                // The cast to VCubeFinder relies on the servant class check made by
                // _servant_preinvoke.
                return (VCubeDTO[]) Util.copyObject(((VCubeFinder) so.servant)
                        .findVCubes((VCubeID[]) args[0],
                                (Locator) args[1],
                                (SecurityContext) args[2]),
                        this._orb());
            } catch (final Throwable ex) {
                throw Util.wrapException((Throwable) Util.copyObject(ex, this._orb()));
            } finally {
                this._servant_postinvoke(so);
            }
        }
    }


    /**
     * Looks cubes up by code strings instead of ids. The first argument is written using the
     * String array class, and the reply has the same type as in findVCubes.
     */
    @Override
    public VCubeDTO[] findVCubesByCode(final String[] vCubeCodes,
                                       final Locator locator,
                                       final SecurityContext securityContext) throws RemoteException {
        if (!Util.isLocal(this)) {
            InputStream in = null;
            try {
                final OutputStream out = (OutputStream) this._request("findVCubesByCode", true);
                // A String array is Serializable like any Java array, so the cast in
                // asSerializable holds here too.
                out.write_value(asSerializable(vCubeCodes), stringArrayClass != null ? stringArrayClass : (stringArrayClass = loadClass("[Ljava.lang.String;")));
                out.write_value(locator, locatorClass != null ? locatorClass : (locatorClass = loadClass("com.ralnoro.solutions.odcs.client.model.Locator")));
                out.write_value(securityContext, securityContextClass != null ? securityContextClass : (securityContextClass = loadClass("com.ralnoro.svcs.authentication.client.SecurityContext")));
                in = (InputStream) this._invoke(out);
                return (VCubeDTO[]) in
                        .read_value(vCubeDtoArrayClass != null ? vCubeDtoArrayClass : (vCubeDtoArrayClass = loadClass("[Lcom.ralnoro.solutions.odcs.client.model.VCubeDTO;")));
            } catch (final ApplicationException e) {
                try {
                    in = (InputStream) e.getInputStream();
                    final String id = in.read_string();
                    throw new UnexpectedException(id);
                } catch (final SystemException ex) {
                    throw Util.mapSystemException(ex);
                }
            } catch (final RemarshalException e) {
                // the ORB asked for the request to be sent again
                return this.findVCubesByCode(vCubeCodes, locator, securityContext);
            } catch (final SystemException e) {
                throw Util.mapSystemException(e);
            } finally {
                this._releaseReply(in);
            }
        } else {
            final ServantObject so =
                    this._servant_preinvoke("findVCubesByCode", vCubeFinderClass != null ? vCubeFinderClass : (vCubeFinderClass = loadClass("com.ralnoro.solutions.odcs.client.services.VCubeFinder")));
            if (so == null) {
                // Re-enters findVCubesByCode when no local servant was granted.
                return this.findVCubesByCode(vCubeCodes, locator, securityContext);
            }
            try {
                final Object[] args =
                        Util.copyObjects(new Object[]{vCubeCodes, locator, securityContext},
                                this._orb());

                return (VCubeDTO[]) Util.copyObject(((VCubeFinder) so.servant)
                        .findVCubesByCode((String[]) args[0],
                                (Locator) args[1],
                                (SecurityContext) args[2]),
                        this._orb());
            } catch (final Throwable ex) {
                throw Util.wrapException((Throwable) Util.copyObject(ex, this._orb()));
            } finally {
                this._servant_postinvoke(so);
            }
        }
    }


    /**
     * Returns a raw Set. The signature does not fix the element type, so callers cast the elements
     * themselves.
     */
    @Override
    public Set getActiveVCubeCodes(final SecurityContext securityContext) throws RemoteException {
        if (!Util.isLocal(this)) {
            InputStream in = null;
            try {
                final OutputStream out =
                        (OutputStream) this._request("getActiveVCubeCodes", true);
                // The security context is the only argument written for this operation.
                out.write_value(securityContext, securityContextClass != null ? securityContextClass : (securityContextClass = loadClass("com.ralnoro.svcs.authentication.client.SecurityContext")));
                in = (InputStream) this._invoke(out);
                // The reply is read using the java.util.Set interface class, and the concrete set
                // class is whatever the reply stream describes.
                return (Set) in.read_value(setClass != null ? setClass : (setClass = loadClass("java.util.Set")));
            } catch (final ApplicationException e) {
                try {
                    in = (InputStream) e.getInputStream();
                    final String id = in.read_string();
                    throw new UnexpectedException(id);
                } catch (final SystemException ex) {
                    throw Util.mapSystemException(ex);
                }
            } catch (final RemarshalException e) {
                // the ORB asked for the request to be sent again
                return this.getActiveVCubeCodes(securityContext);
            } catch (final SystemException e) {
                throw Util.mapSystemException(e);
            } finally {
                this._releaseReply(in);
            }
        } else {
            final ServantObject so =
                    this._servant_preinvoke("getActiveVCubeCodes", vCubeFinderClass != null ? vCubeFinderClass : (vCubeFinderClass = loadClass("com.ralnoro.solutions.odcs.client.services.VCubeFinder")));
            if (so == null) {
                // Re-enters getActiveVCubeCodes when no local servant was granted.
                return this.getActiveVCubeCodes(securityContext);
            }
            try {
                // With a single argument there is no aliasing to keep, so copyObject is used
                // instead of copyObjects.
                final SecurityContext contextCopy =
                        (SecurityContext) Util.copyObject(securityContext, this._orb());

                // The returned set is copied through the ORB like the array results of the other
                // methods.
                return (Set) Util.copyObject(((VCubeFinder) so.servant)
                        .getActiveVCubeCodes(contextCopy),
                        this._orb());
            } catch (final Throwable ex) {
                throw Util.wrapException((Throwable) Util.copyObject(ex, this._orb()));
            } finally {
                this._servant_postinvoke(so);
            }
        }
    }


    /**
     * Takes a single cube id and an array of locale ids. These use different cached classes,
     * vCubeIdClass and localeIdArrayClass.
     */
    @Override
    public Localization[] getLocalizations(final VCubeID vCubeId,
                                           final LocaleID[] localeIds,
                                           final SecurityContext securityContext) throws RemoteException {
        if (!Util.isLocal(this)) {
            InputStream in = null;
            try {
                final OutputStream out = (OutputStream) this._request("getLocalizations", true);
                // The single id is written using the non-array VCubeID class, unlike the find
                // methods, which write an array of ids.
                out.write_value(vCubeId, vCubeIdClass != null ? vCubeIdClass : (vCubeIdClass = loadClass("com.ralnoro.solutions.odcs.client.model.VCubeID")));
                // The locale id array goes through asSerializable just as the cube id arrays do.
                out.write_value(asSerializable(localeIds), localeIdArrayClass != null ? localeIdArrayClass : (localeIdArrayClass = loadClass("[Lcom.ralnoro.solutions.odcs.client.model.LocaleID;")));
                out.write_value(securityContext, securityContextClass != null ? securityContextClass : (securityContextClass = loadClass("com.ralnoro.svcs.authentication.client.SecurityContext")));
                in = (InputStream) this._invoke(out);
                return (Localization[]) in
                        .read_value(localizationArrayClass != null ? localizationArrayClass : (localizationArrayClass = loadClass("[Lcom.ralnoro.solutions.odcs.client.model.Localization;")));
            } catch (final ApplicationException e) {
                try {
                    in = (InputStream) e.getInputStream();
                    final String id = in.read_string();
                    throw new UnexpectedException(id);
                } catch (final SystemException ex) {
                    throw Util.mapSystemException(ex);
                }
            } catch (final RemarshalException e) {
                // the ORB asked for the request to be sent again
                return this.getLocalizations(vCubeId, localeIds, securityContext);
            } catch (final SystemException e) {
                throw Util.mapSystemException(e);
            } finally {
                this._releaseReply(in);
            }
        } else {
            final ServantObject so =
                    this._servant_preinvoke("getLocalizations", vCubeFinderClass != null ? vCubeFinderClass : (vCubeFinderClass = loadClass("com.ralnoro.solutions.odcs.client.services.VCubeFinder")));
            if (so == null) {
                return this.getLocalizations(vCubeId, localeIds, securityContext);
            }
            try {
                // The args order here is id, locale ids, context, and the casts below read the
                // same positions.
                final Object[] args =
                        Util.copyObjects(new Object[]{vCubeId, localeIds, securityContext},
                                this._orb());

                return (Localization[]) Util.copyObject(((VCubeFinder) so.servant)
                        .getLocalizations((VCubeID) args[0],
                                (LocaleID[]) args[1],
                                (SecurityContext) args[2]),
                        this._orb());
            } catch (final Throwable ex) {
                throw Util.wrapException((Throwable) Util.copyObject(ex, this._orb()));
            } finally {
                this._servant_postinvoke(so);
            }
        }
    }


    /**
     * Reads the property values of one cube. It writes a single id, then the locator and the
     * security context, and reads a VCubePropertyValueDTO array.
     */
    @Override
    public VCubePropertyValueDTO[] getPropertyValues(final VCubeID vCubeId,
                                                     final Locator locator,
                                                     final SecurityContext securityContext) throws RemoteException {
        if (!Util.isLocal(this)) {
            InputStream in = null;
            try {
                final OutputStream out = (OutputStream) this._request("getPropertyValues", true);
                // Reuses vCubeIdClass, which getLocalizations may already have loaded.
                out.write_value(vCubeId, vCubeIdClass != null ? vCubeIdClass : (vCubeIdClass = loadClass("com.ralnoro.solutions.odcs.client.model.VCubeID")));
                out.write_value(locator, locatorClass != null ? locatorClass : (locatorClass = loadClass("com.ralnoro.solutions.odcs.client.model.Locator")));
                out.write_value(securityContext, securityContextClass != null ? securityContextClass : (securityContextClass = loadClass("com.ralnoro.svcs.authentication.client.SecurityContext")));
                in = (InputStream) this._invoke(out);
                return (VCubePropertyValueDTO[]) in
                        .read_value(propertyValueDtoArrayClass != null ? propertyValueDtoArrayClass : (propertyValueDtoArrayClass = loadClass("[Lcom.ralnoro.solutions.odcs.client.model.VCubePropertyValueDTO;")));
            } catch (final ApplicationException e) {
                try {
                    in = (InputStream) e.getInputStream();
                    final String id = in.read_string();
                    throw new UnexpectedException(id);
                } catch (final SystemException ex) {
                    throw Util.mapSystemException(ex);
                }
            } catch (final RemarshalException e) {
                // the ORB asked for the request to be sent again
                return this.getPropertyValues(vCubeId, locator, securityContext);
            } catch (final SystemException e) {
                throw Util.mapSystemException(e);
            } finally {
                this._releaseReply(in);
            }
        } else {
            final ServantObject so =
                    this._servant_preinvoke("getPropertyValues", vCubeFinderClass != null ? vCubeFinderClass : (vCubeFinderClass = loadClass("com.ralnoro.solutions.odcs.client.services.VCubeFinder")));
            if (so == null) {
                // Re-enters getPropertyValues when no local servant was granted.
                return this.getPropertyValues(vCubeId, locator, securityContext);
            }
            try {
                final Object[] args =
                        Util.copyObjects(new Object[]{vCubeId, locator, securityContext},
                                this._orb());

                return (VCubePropertyValueDTO[]) Util.copyObject(((VCubeFinder) so.servant)
                        .getPropertyValues((VCubeID) args[0],
                                (Locator) args[1],
                                (SecurityContext) args[2]),
                        this._orb());
            } catch (final Throwable ex) {
                throw Util.wrapException((Throwable) Util.copyObject(ex, this._orb()));
            } finally {
                this._servant_postinvoke(so);
            }
        }
    }


    /**
     * Takes no cube ids and writes only the locator and the security context.
     */
    @Override
    public VCubeDTO[] getVCubes(final Locator locator,
                                final SecurityContext securityContext) throws RemoteException {
        if (!Util.isLocal(this)) {
            InputStream in = null;
            try {
                final OutputStream out = (OutputStream) this._request("getVCubes", true);
                out.write_value(locator, locatorClass != null ? locatorClass : (locatorClass = loadClass("com.ralnoro.solutions.odcs.client.model.Locator")));
                out.write_value(securityContext, securityContextClass != null ? securityContextClass : (securityContextClass = loadClass("com.ralnoro.svcs.authentication.client.SecurityContext")));
                in = (InputStream) this._invoke(out);
                return (VCubeDTO[]) in
                        .read_value(vCubeDtoArrayClass != null ? vCubeDtoArrayClass : (vCubeDtoArrayClass = loadClass("[Lcom.ralnoro.solutions.odcs.client.model.VCubeDTO;")));
            } catch (final ApplicationException e) {
                try {
                    in = (InputStream) e.getInputStream();
                    final String id = in.read_string();
                    throw new UnexpectedException(id);
                } catch (final SystemException ex) {
                    throw Util.mapSystemException(ex);
                }
            } catch (final RemarshalException e) {
                // the ORB asked for the request to be sent again
                return this.getVCubes(locator, securityContext);
            } catch (final SystemException e) {
                throw Util.mapSystemException(e);
            } finally {
                this._releaseReply(in);
            }
        } else {
            final ServantObject so =
                    this._servant_preinvoke("getVCubes", vCubeFinderClass != null ? vCubeFinderClass : (vCubeFinderClass = loadClass("com.ralnoro.solutions.odcs.client.services.VCubeFinder")));
            if (so == null) {
                return this.getVCubes(locator, securityContext);
            }
            try {
                // With only two arguments, the locator is args[0] and the context is args[1].
                final Object[] args =
                        Util.copyObjects(new Object[]{locator, securityContext}, this._orb());

                return (VCubeDTO[]) Util.copyObject(((VCubeFinder) so.servant)
                        .getVCubes((Locator) args[0], (SecurityContext) args[1]),
                        this._orb());
            } catch (final Throwable ex) {
                throw Util.wrapException((Throwable) Util.copyObject(ex, this._orb()));
            } finally {
                this._servant_postinvoke(so);
            }
        }
    }

    /**
     * Casts without checking so an array can be passed to write_value as a Serializable. Every
     * Java array implements Serializable and null casts to any type, so the cast succeeds for any
     * array argument, including null.
     */
    private Serializable asSerializable(final Object o) {
        return (Serializable) o;
    }

    // Resolves a class by name; the results are cached in the static fields below.
    static java.lang.Class loadClass(final String className) {
        try {
            // The one-argument Class.forName resolves the name with the class loader of this stub
            // and initializes the class. Array types use the descriptor form, where a name
            // starting with "[L" and ending in ";" names an array of that class.
            return java.lang.Class.forName(className);
        } catch (final ClassNotFoundException ex) {
            // A missing class becomes NoClassDefFoundError, an Error. On the remote path none of
            // the catch clauses above handle it, so it reaches the caller unchanged.
            throw new NoClassDefFoundError(ex.getMessage());
        }
    }

    /**
     * Each cache field starts null and is filled by the conditional expression at its call sites.
     * Two threads making a first call together may both assign it, each time with the same Class.
     */
    static java.lang.Class vCubeIdArrayClass;
    static java.lang.Class locatorClass;
    static java.lang.Class securityContextClass;
    static java.lang.Class componentHolderArrayClass;
    /**
     * Interface class given to _servant_preinvoke on every local call, whatever the operation.
     */
    static java.lang.Class vCubeFinderClass;
    static java.lang.Class vCubeDtoArrayClass;
    static java.lang.Class stringArrayClass;
    static java.lang.Class setClass;
    /**
     * Class of a single VCubeID, used by getLocalizations and getPropertyValues, and kept apart
     * from vCubeIdArrayClass.
     */
    static java.lang.Class vCubeIdClass;
    static java.lang.Class propertyValueDtoArrayClass;
    static java.lang.Class localeIdArrayClass;
    static java.lang.Class localizationArrayClass;
}
