/*
 * Lets a client call a remote PropertyFinder over RMI-IIOP, or call a servant in the same ORB
 * directly, behind the plain PropertyFinder interface. Each of the three methods loops: when the
 * target is remote it writes the arguments as CORBA values, invokes the operation, and reads back
 * a PropertyDTO array. When the target is local it copies the arguments, calls the servant and
 * copies the result back. The methods share lazily filled static Class caches, and a remarshal
 * request or a missing local servant sends control back to the top of the loop.
 */
package com.ralnoro.solutions.odcs.client.services;

import com.ralnoro.solutions.odcs.client.model.Locator;
import com.ralnoro.solutions.odcs.client.model.PropertyDTO;
import com.ralnoro.solutions.odcs.client.model.PropertyID;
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

public class _PropertyFinder_Stub extends Stub implements PropertyFinder
{
    /**
     * Holds the single repository ID reported for this object's interface; the ORB compares it
     * with a target's IDs when narrowing or type-checking.
     */
    private static final String[] _type_ids = {
        "RMI:com.ralnoro.solutions.odcs.client.services.PropertyFinder:0000000000000000"
    };

    /**
     * Returns the shared static array itself, not a copy.
     */
    public String[] _ids()
    {
        return _type_ids;
    }

    /**
     * The Serializable static type makes the call pick the write_value(Serializable, Class)
     * overload; Java arrays are always Serializable, so the cast cannot fail for the array
     * arguments passed here.
     */
    private Serializable castArray(Object obj)
    {
        return (Serializable)obj;
    }

    /**
     * These six caches start null and are filled on first use by the conditional expressions in
     * the methods. For example, the first findProperties(PropertyID[], ...) call finds
     * propertyIdArrayClass null, loads PropertyID[].class through loadClass and stores it, and
     * later calls reuse it.
     */
    static java.lang.Class propertyIdArrayClass;
    static java.lang.Class locatorClass;
    static java.lang.Class securityContextClass;
    static java.lang.Class propertyDtoArrayClass;
    static java.lang.Class propertyFinderClass;
    static java.lang.Class stringArrayClass;

    /**
     * Array classes are looked up by their JVM binary names, such as
     * "[Lcom.ralnoro.solutions.odcs.client.model.PropertyID;". A missing class is reported as
     * NoClassDefFoundError, because none of the calling methods can declare
     * ClassNotFoundException.
     */
    static java.lang.Class loadClass(String className)
    {
        java.lang.Class result;
        try
        {
            // Class.forName with one argument resolves through the class loader that defined this
            // stub class.
            result = java.lang.Class.forName(className);
        }
        catch (ClassNotFoundException cnfe)
        {
            throw new java.lang.NoClassDefFoundError(cnfe.getMessage());
          }
        return result;
      }


    /**
     * 
     * 	Find the properties 
     * 
     * @return PropertyDTO[]  
     */
    // Type description is available via com.ralnoro.solutions.odcs.client.services.PropertyFinder#findProperties(PropertyID[], Locator, SecurityContext)
    @Override
    public PropertyDTO[] findProperties(PropertyID[] ids, Locator locator, SecurityContext context)
      throws java.rmi.RemoteException
    {
        // The loop ends only by a return or a throw; it repeats when the ORB asks for
        // remarshalling or when no local servant is handed out.
        while (true) {
            // Util.isLocal checks whether the object reference points into this ORB, which decides
            // between marshalling and a direct servant call; the check is repeated on each pass
            // because that answer can change.
            if (!Util.isLocal(this)) {
                // The call is not local, so we need to marshal the request.
                //
                InputStream _is = null;
                try {
                    // The long operation name encodes the parameter types so the server can tell
                    // this overload from the String[] one; it must match the name the server side
                    // expects. The true argument asks for a reply.
                    OutputStream _os = (OutputStream) _request(
                            "findProperties__org_omg_boxedRMI_com_ralnoro_solutions_odcs_client_model_seq1_PropertyID__com_ralnoro_solutions_odcs_client_model_Locator__com_ralnoro_svcs_authentication_client_SecurityContext", true);
                    // Arguments are written in declaration order (ids, locator, context), the
                    // order in which the server reads them.
                    _os.write_value(castArray(ids), propertyIdArrayClass != null
                            ? propertyIdArrayClass : (propertyIdArrayClass = loadClass("[Lcom.ralnoro.solutions.odcs.client.model.PropertyID;")));
                    _os.write_value(locator,
                            locatorClass != null ? locatorClass : (locatorClass = loadClass("com.ralnoro.solutions.odcs.client.model.Locator")));
                    _os.write_value(context, securityContextClass != null ? securityContextClass
                            : (securityContextClass = loadClass("com.ralnoro.svcs.authentication.client.SecurityContext")));
                    // Sends the request and blocks until the reply stream arrives; a CORBA failure
                    // here is turned into an exception that one of the catch clauses below
                    // handles.
                    _is = (InputStream) this._invoke(_os);
                    PropertyDTO[] _result;
                    _result = (PropertyDTO[]) _is.read_value(propertyDtoArrayClass != null ? propertyDtoArrayClass
                            : (propertyDtoArrayClass = loadClass("[Lcom.ralnoro.solutions.odcs.client.model.PropertyDTO;")));
                    return _result;
                } catch (ApplicationException _ex) {
                    // The exception's stream starts with the repository ID of the thrown
                    // exception, and _is is pointed at it so the finally clause releases this
                    // stream too.
                    _is = (InputStream) _ex.getInputStream();
                    String _id = _is.read_string();
                    // The interface methods declare only RemoteException, so any application
                    // exception from the server is reported as UnexpectedException, a
                    // RemoteException subclass carrying the ID.
                    throw new UnexpectedException(_id);
                } catch (RemarshalException _rm) {
                    // The ORB asked for the request to be sent again, for example after a location
                    // forward, so the loop starts over and rebuilds the request.
                    continue;
                } catch (SystemException ex) {
                    // mapSystemException returns a RemoteException form of the CORBA system
                    // exception, which is thrown so callers only see java.rmi exceptions.
                    throw Util.mapSystemException(ex);
                } finally {
                    // Runs on every exit from the try, including return and continue, so each
                    // reply stream is handed back to the ORB.
                    _releaseReply(_is);
                }
            }

            // Local call; if no servant is available, retry from the start.
            ServantObject so = _servant_preinvoke(
                    "findProperties__org_omg_boxedRMI_com_ralnoro_solutions_odcs_client_model_seq1_PropertyID__com_ralnoro_solutions_odcs_client_model_Locator__com_ralnoro_svcs_authentication_client_SecurityContext",
                    propertyFinderClass != null ? propertyFinderClass
                            : (propertyFinderClass = loadClass("com.ralnoro.solutions.odcs.client.services.PropertyFinder")));
            // A null result means no local servant is available for this call, so the loop goes
            // round again and re-checks locality.
            if (so != null) {
                try {
                    PropertyDTO[] _result;
                    try {
                        // copyObjects copies all arguments together, keeping pass-by-value
                        // semantics while preserving aliasing among them; if locator and context
                        // were the same object, both copies stay one object.
                        Object[] _args = Util.copyObjects(new Object[] { ids, locator,
                                context }, _orb());
                        PropertyID[] _arg1;
                        _arg1 = (PropertyID[]) _args[0];
                        Locator _arg2;
                        _arg2 = (Locator) _args[1];
                        SecurityContext _arg3;
                        _arg3 = (SecurityContext) _args[2];

                        // The servant receives only the copies, so changes it makes to the arrays
                        // or objects do not reach the caller's originals.
                        _result = ((PropertyFinder) so.servant).findProperties(_arg1, _arg2, _arg3);

                        // The result is copied as well, so the caller and the servant never share
                        // the returned array.
                        _result = (PropertyDTO[]) Util.copyObject(_result, _orb());
                        return _result;
                    } catch (Throwable e) {
                        Throwable ee;
                        // The thrown object is copied like a return value, then wrapException
                        // returns a RemoteException that wraps it, which is what the caller sees.
                        ee = (Throwable) Util.copyObject(e, _orb());
                        throw Util.wrapException(ee);
                    }
                } finally {
                    // Every non-null servant from _servant_preinvoke is matched with this call,
                    // whether the invocation returned or threw.
                    _servant_postinvoke(so);
                }
            }
        }
    } // findProperties
    

    /**
     * 
     * 	Find the properties 
     * 
     * @return PropertyDTO[]  
     */
    // Type description is available via com.ralnoro.solutions.odcs.client.services.PropertyFinder#findProperties(String[], Locator, SecurityContext)
    @Override
    public PropertyDTO[] findProperties(String[] names, Locator locator,
            SecurityContext context) throws java.rmi.RemoteException {
        // Same loop as the PropertyID[] overload; only the first argument type and the operation
        // name differ.
        while (true) {
            if (!Util.isLocal(this)) {
                // The call is not local, so we need to marshal the request.
                //
                InputStream _is = null;
                try {
                    // The mangled name identifies the String[] parameter as a boxed sequence of
                    // wide-string values, separating this overload from the PropertyID[] one.
                    OutputStream _os = (OutputStream) _request(
                            "findProperties__org_omg_boxedRMI_CORBA_seq1_WStringValue__com_ralnoro_solutions_odcs_client_model_Locator__com_ralnoro_svcs_authentication_client_SecurityContext", true);
                    // Fills stringArrayClass on first use with String[].class.
                    _os.write_value(castArray(names), stringArrayClass != null ? stringArrayClass
                            : (stringArrayClass = loadClass("[Ljava.lang.String;")));
                    _os.write_value(locator,
                            locatorClass != null ? locatorClass : (locatorClass = loadClass("com.ralnoro.solutions.odcs.client.model.Locator")));
                    _os.write_value(context, securityContextClass != null ? securityContextClass
                            : (securityContextClass = loadClass("com.ralnoro.svcs.authentication.client.SecurityContext")));
                    _is = (InputStream) this._invoke(_os);
                    PropertyDTO[] _result;
                    _result = (PropertyDTO[]) _is.read_value(propertyDtoArrayClass != null ? propertyDtoArrayClass
                            : (propertyDtoArrayClass = loadClass("[Lcom.ralnoro.solutions.odcs.client.model.PropertyDTO;")));
                    return _result;
                } catch (ApplicationException _ex) {
                    _is = (InputStream) _ex.getInputStream();
                    String _id = _is.read_string();
                    throw new UnexpectedException(_id);
                } catch (RemarshalException _rm) {
                    continue;
                } catch (SystemException ex) {
                    throw Util.mapSystemException(ex);
                } finally {
                    _releaseReply(_is);
                }
            }

            // Local call; if no servant is available, retry from the start.
            ServantObject so = _servant_preinvoke(
                    "findProperties__org_omg_boxedRMI_CORBA_seq1_WStringValue__com_ralnoro_solutions_odcs_client_model_Locator__com_ralnoro_svcs_authentication_client_SecurityContext",
                    propertyFinderClass != null ? propertyFinderClass
                            : (propertyFinderClass = loadClass("com.ralnoro.solutions.odcs.client.services.PropertyFinder")));
            // When no servant is obtained, control returns to the loop top rather than failing.
            if (so != null) {
                try {
                    PropertyDTO[] _result;
                    try {
                        Object[] _args = Util.copyObjects(new Object[] { names, locator,
                                context }, _orb());
                        String[] _arg1;
                        _arg1 = (String[]) _args[0];
                        Locator _arg2;
                        _arg2 = (Locator) _args[1];
                        SecurityContext _arg3;
                        _arg3 = (SecurityContext) _args[2];

                        _result = ((PropertyFinder) so.servant).findProperties(_arg1, _arg2, _arg3);

                        // The copied result shields the servant's array from changes the caller
                        // makes.
                        _result = (PropertyDTO[]) Util.copyObject(_result, _orb());
                        return _result;
                    } catch (Throwable e) {
                        Throwable ee;
                        ee = (Throwable) Util.copyObject(e, _orb());
                        throw Util.wrapException(ee);
                    }
                } finally {
                    _servant_postinvoke(so);
                }
            }
        }
    } // findProperties

    

    /**
     * 
     * 	return all the properties 
     * 
     * @return PropertyDTO[]  
     */
    // Type description is available via com.ralnoro.solutions.odcs.client.services.PropertyFinder#getProperties(Locator, SecurityContext)
    @Override
    public com.ralnoro.solutions.odcs.client.model.PropertyDTO[] getProperties(Locator locator, SecurityContext context)
      throws java.rmi.RemoteException
    {
        while (true) {
            if (!Util.isLocal(this)) {
                // The call is not local, so we need to marshal the request.
                //
                InputStream _is = null;
                try {
                    // getProperties is not overloaded, so its plain name is sent as the operation
                    // name.
                    OutputStream _os = (OutputStream) _request("getProperties", true);
                    _os.write_value(locator,
                            locatorClass != null ? locatorClass : (locatorClass = loadClass("com.ralnoro.solutions.odcs.client.model.Locator")));
                    _os.write_value(context, securityContextClass != null ? securityContextClass
                            : (securityContextClass = loadClass("com.ralnoro.svcs.authentication.client.SecurityContext")));
                    // The request carries only locator and context, written in that order.
                    _is = (InputStream) this._invoke(_os);
                    PropertyDTO[] _result;
                    _result = (PropertyDTO[]) _is.read_value(propertyDtoArrayClass != null ? propertyDtoArrayClass
                            : (propertyDtoArrayClass = loadClass("[Lcom.ralnoro.solutions.odcs.client.model.PropertyDTO;")));
                    return _result;
                } catch (ApplicationException _ex) {
                    _is = (InputStream) _ex.getInputStream();
                    String _id = _is.read_string();
                    throw new UnexpectedException(_id);
                } catch (RemarshalException _rm) {
                    continue;
                } catch (SystemException ex) {
                    throw Util.mapSystemException(ex);
                } finally {
                    _releaseReply(_is);
                }
            }

            // Local call; if no servant is available, retry from the start.
            ServantObject so = _servant_preinvoke("getProperties", propertyFinderClass != null
                    ? propertyFinderClass : (propertyFinderClass = loadClass("com.ralnoro.solutions.odcs.client.services.PropertyFinder")));
            // A null servant again leads to another pass through the loop.
            if (so != null) {
                try {
                    PropertyDTO[] _result;
                    try {
                        // Two arguments are copied here, so the indexes are 0 for locator and 1
                        // for context.
                        Object[] _args = Util.copyObjects(new Object[] { locator, context }, _orb());
                        Locator _arg1;
                        _arg1 = (Locator) _args[0];
                        SecurityContext _arg2;
                        _arg2 = (SecurityContext) _args[1];

                        _result = ((PropertyFinder) so.servant).getProperties(_arg1, _arg2);

                        _result = (PropertyDTO[]) Util.copyObject(_result, _orb());
                        return _result;
                    } catch (Throwable e) {
                        Throwable ee;
                        ee = (Throwable) Util.copyObject(e, _orb());
                        // As in the other methods, the copied throwable reaches the caller as a
                        // RemoteException wrapper.
                        throw Util.wrapException(ee);
                    }
                } finally {
                    _servant_postinvoke(so);
                }
            }
        }
    } // getProperties

} // class _PropertyFinder_Stub
