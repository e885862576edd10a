/*
 * Acts as the client-side proxy for a remote OperationalPlanningManager bean over RMI-IIOP. Each
 * business or EJBObject method either marshals its arguments into a CORBA request and invokes it
 * across the ORB, or, when Util.isLocal says the target lives in the same ORB, calls the servant
 * directly on copied arguments so callers still get pass-by-value behaviour. Every method loops
 * until it returns or throws, and goes round again after a RemarshalException or when no local
 * servant can be obtained. The static Class fields are shared by all instances and filled lazily
 * through loadClass.
 */
package com.ralnoro.solutions.odcs.client.services.ejb;

public class _OperationalPlanningManager_Stub extends javax.rmi.CORBA.Stub implements com.ralnoro.solutions.odcs.client.services.ejb.OperationalPlanningManager
{
    /**
     * Repository IDs of the interfaces this reference supports, most-derived first: the bean
     * interface, then EJBObject, then the OperationalPlanningManager interface from the parent
     * package.
     */
    private static final String[] _type_ids = {
	"RMI:com.ralnoro.solutions.odcs.client.services.ejb.OperationalPlanningManager:0000000000000000", 
	"RMI:javax.ejb.EJBObject:0000000000000000", 
	"RMI:com.ralnoro.solutions.odcs.client.services.OperationalPlanningManager:0000000000000000"
    };

    /**
     * Hands back the static array itself rather than a copy, so every stub instance reports the
     * same list.
     */
    public String [] _ids ()
    {
      return _type_ids;
    }

    // Class references below are resolved lazily on first use
    static java.lang.Class ejbHomeClass;

    /**
     * Expected servant type passed to _servant_preinvoke by the local branches of the EJBObject
     * methods (getEJBHome, getHandle, getPrimaryKey, isIdentical, remove).
     */
    static java.lang.Class ejbObjectClass;

    /**
     * Used only by remove, to read a RemoveException value out of an application-exception reply.
     */
    static java.lang.Class removeExceptionClass;

    static java.lang.Class handleClass;

    static java.lang.Class dimensionIdClass;

    static java.lang.Class hierarchyIdClass;

    static java.lang.Class timestampClass;

    /**
     * Shared by consolidateFacts and loadDetailData as the declared type for their Collection
     * arguments.
     */
    static java.lang.Class collectionClass;

    static java.lang.Class mapClass;

    static java.lang.Class securityContextClass;

    /**
     * Expected servant type for the local branches of the business methods (consolidateFacts,
     * distributeFacts, loadDetailData, storeDetailData).
     */
    static java.lang.Class operationalPlanningManagerClass;

    static java.lang.Class vCubeIdClass;

    static java.lang.Class factSetIdClass;

    /**
     * Holds the array class for Selector[], which loadClass resolves from the JVM binary array
     * name rather than from a plain class name.
     */
    static java.lang.Class selectorArrayClass;

    static java.lang.Class listClass;

    /**
     * The ORB attaches the delegate after construction, so a stub made here cannot make calls
     * until that has happened.
     */
    public _OperationalPlanningManager_Stub()
    {
    }

    /**
     * Arrays always implement Serializable, so this cast succeeds for any Selector[] and lets it
     * pass through write_value; null passes through as well.
     */
    private java.io.Serializable cast_array(java.lang.Object obj) {
	return (java.io.Serializable)obj;
    } //cast_array
    /**
     * Resolves through Class.forName, which uses this class's loader. The checked
     * ClassNotFoundException becomes a NoClassDefFoundError, which is unchecked, so the ternary
     * field initialisers can call this without a try block; only the message is carried over, not
     * the cause.
     */
    static java.lang.Class loadClass(final java.lang.String name) {
	try {
	    return java.lang.Class.forName(name);
	} catch (java.lang.ClassNotFoundException ex) {
	    throw new java.lang.NoClassDefFoundError(ex.getMessage());
	}
    } //loadClass

    /**
     * Sends two VCubeIDs, a FactSetID, a collection, a Selector array and a security context, and
     * returns nothing. No application exception is declared, so any user exception in the reply
     * surfaces as UnexpectedException.
     */
    public void consolidateFacts(com.ralnoro.solutions.odcs.client.model.VCubeID arg0, com.ralnoro.solutions.odcs.client.model.VCubeID arg1, com.ralnoro.solutions.odcs.client.model.FactSetID arg2, java.util.Collection arg3, com.ralnoro.solutions.odcs.client.query.Selector[] arg4, com.ralnoro.svcs.authentication.client.SecurityContext arg5) throws java.rmi.RemoteException
    {
    // Only a return or a throw leaves this loop; continue re-checks isLocal, so a retry may switch
    // between the remote and local paths.
    while(true) {
        if(!javax.rmi.CORBA.Util.isLocal(this)) {
            // Stays null on success because a void call never reads its reply, and _releaseReply
            // in the finally block accepts null.
            org.omg.CORBA.portable.InputStream $in = null;
            try {
                try {
                    org.omg.CORBA_2_3.portable.OutputStream $out = 
                        (org.omg.CORBA_2_3.portable.OutputStream)_request("consolidateFacts",true);
                    // Values must be written in the declared parameter order; the receiving side
                    // reads them back in that order, and any reordering would unmarshal the wrong
                    // argument into each slot.
                    $out.write_value(arg0,
                                     (vCubeIdClass != null ? vCubeIdClass : (vCubeIdClass = loadClass("com.ralnoro.solutions.odcs.client.model.VCubeID"))));
                    $out.write_value(arg1,
                                     (vCubeIdClass != null ? vCubeIdClass : (vCubeIdClass = loadClass("com.ralnoro.solutions.odcs.client.model.VCubeID"))));
                    $out.write_value(arg2,
                                     (factSetIdClass != null ? factSetIdClass : (factSetIdClass = loadClass("com.ralnoro.solutions.odcs.client.model.FactSetID"))));
                    // The cast throws ClassCastException before anything is sent if the
                    // collection's runtime class is not Serializable; null passes the cast.
                    $out.write_value((java.io.Serializable)arg3,
                                     (collectionClass != null ? collectionClass : (collectionClass = loadClass("java.util.Collection"))));
                    $out.write_value(cast_array(arg4),
                                     (selectorArrayClass != null ? selectorArrayClass : (selectorArrayClass = loadClass("[Lcom.ralnoro.solutions.odcs.client.query.Selector;"))));
                    $out.write_value(arg5,
                                     (securityContextClass != null ? securityContextClass : (securityContextClass = loadClass("com.ralnoro.svcs.authentication.client.SecurityContext"))));
                    // The reply stream is ignored because there is no return value to read.
                    _invoke($out);
                    return;

                } catch(org.omg.CORBA.portable.ApplicationException ex) {
                    // The reply carries a user exception whose first item is its repository ID
                    // string.
                    $in = (org.omg.CORBA_2_3.portable.InputStream)ex.getInputStream();
                     String _id = $in.read_string();
                    // This method declares no checked application exceptions, so every ID read
                    // here is reported as UnexpectedException.
                    throw new java.rmi.UnexpectedException(_id);
                } catch(org.omg.CORBA.portable.RemarshalException ex) {
                    // The ORB asks for the request to be resent, for example after a location
                    // forward; continuing builds a fresh request from the same arguments.
                    continue;
                }
            } catch(org.omg.CORBA.SystemException ex) {
                // Converts the CORBA system exception into the matching RemoteException subclass
                // for the Java caller.
                throw javax.rmi.CORBA.Util.mapSystemException(ex);
            } finally {
                _releaseReply($in);
            }




        } else {
            // Returns null when the servant cannot be used locally for this operation, and the
            // loop then retries from the top.
            org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("consolidateFacts",(operationalPlanningManagerClass != null ? operationalPlanningManagerClass : (operationalPlanningManagerClass = loadClass("com.ralnoro.solutions.odcs.client.services.OperationalPlanningManager"))));
            if( _so == null )
                continue;
            try {
                // Copying all the arguments in one call keeps references that are shared among
                // them shared in the copies, and it stops the servant from changing the caller's
                // objects.
                java.lang.Object _arg_copies[] = javax.rmi.CORBA.Util.copyObjects(new java.lang.Object[] {arg0, arg1, arg2, arg3, arg4, arg5}, _orb());
                arg0 = (com.ralnoro.solutions.odcs.client.model.VCubeID)_arg_copies[0];
                arg1 = (com.ralnoro.solutions.odcs.client.model.VCubeID)_arg_copies[1];
                arg2 = (com.ralnoro.solutions.odcs.client.model.FactSetID)_arg_copies[2];
                arg3 = (java.util.Collection)_arg_copies[3];
                arg4 = (com.ralnoro.solutions.odcs.client.query.Selector[])_arg_copies[4];
                arg5 = (com.ralnoro.svcs.authentication.client.SecurityContext)_arg_copies[5];
                com.ralnoro.solutions.odcs.client.services.OperationalPlanningManager _self = (com.ralnoro.solutions.odcs.client.services.OperationalPlanningManager) _so.servant;
                _self.consolidateFacts(arg0, arg1, arg2, arg3, arg4, arg5);
            } catch(java.lang.Throwable ex) {
                // The throwable is copied first so the caller gets no object owned by the servant,
                // then wrapped into its client-side exception form.
                throw javax.rmi.CORBA.Util.wrapException((java.lang.Throwable)javax.rmi.CORBA.Util.copyObject(ex,_orb()));
            } finally {
                // Must pair with every successful _servant_preinvoke, including when the servant
                // throws.
                _servant_postinvoke(_so);
            }
            return ;

        }

    }  } // end consolidateFacts

    /**
     * Sends a VCubeID, two lists, a DimensionID and a security context; the control flow matches
     * consolidateFacts.
     */
    public void distributeFacts(com.ralnoro.solutions.odcs.client.model.VCubeID arg0, java.util.List arg1, java.util.List arg2, com.ralnoro.solutions.odcs.client.model.DimensionID arg3, com.ralnoro.svcs.authentication.client.SecurityContext arg4) throws java.rmi.RemoteException
    {
    while(true) {
        if(!javax.rmi.CORBA.Util.isLocal(this)) {
            org.omg.CORBA.portable.InputStream $in = null;
            try {
                try {
                    org.omg.CORBA_2_3.portable.OutputStream $out = 
                        (org.omg.CORBA_2_3.portable.OutputStream)_request("distributeFacts",true);
                    $out.write_value(arg0,
                                     (vCubeIdClass != null ? vCubeIdClass : (vCubeIdClass = loadClass("com.ralnoro.solutions.odcs.client.model.VCubeID"))));
                    // Both List arguments share listClass as their declared type, and each must be
                    // Serializable at run time to pass the cast.
                    $out.write_value((java.io.Serializable)arg1,
                                     (listClass != null ? listClass : (listClass = loadClass("java.util.List"))));
                    $out.write_value((java.io.Serializable)arg2,
                                     (listClass != null ? listClass : (listClass = loadClass("java.util.List"))));
                    $out.write_value(arg3,
                                     (dimensionIdClass != null ? dimensionIdClass : (dimensionIdClass = loadClass("com.ralnoro.solutions.odcs.client.model.DimensionID"))));
                    $out.write_value(arg4,
                                     (securityContextClass != null ? securityContextClass : (securityContextClass = loadClass("com.ralnoro.svcs.authentication.client.SecurityContext"))));
                    _invoke($out);
                    return;

                } catch(org.omg.CORBA.portable.ApplicationException ex) {
                    $in = (org.omg.CORBA_2_3.portable.InputStream)ex.getInputStream();
                     String _id = $in.read_string();
                    throw new java.rmi.UnexpectedException(_id);
                } catch(org.omg.CORBA.portable.RemarshalException ex) {
                    continue;
                }
            } catch(org.omg.CORBA.SystemException ex) {
                throw javax.rmi.CORBA.Util.mapSystemException(ex);
            } finally {
                _releaseReply($in);
            }




        } else {
            org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("distributeFacts",(operationalPlanningManagerClass != null ? operationalPlanningManagerClass : (operationalPlanningManagerClass = loadClass("com.ralnoro.solutions.odcs.client.services.OperationalPlanningManager"))));
            if( _so == null )
                continue;
            try {
                // Copy index matches parameter position here because every parameter is an object;
                // in loadDetailData and storeDetailData the ints are skipped, so the indexes
                // shift.
                java.lang.Object _arg_copies[] = javax.rmi.CORBA.Util.copyObjects(new java.lang.Object[] {arg0, arg1, arg2, arg3, arg4}, _orb());
                arg0 = (com.ralnoro.solutions.odcs.client.model.VCubeID)_arg_copies[0];
                arg1 = (java.util.List)_arg_copies[1];
                arg2 = (java.util.List)_arg_copies[2];
                arg3 = (com.ralnoro.solutions.odcs.client.model.DimensionID)_arg_copies[3];
                arg4 = (com.ralnoro.svcs.authentication.client.SecurityContext)_arg_copies[4];
                com.ralnoro.solutions.odcs.client.services.OperationalPlanningManager _self = (com.ralnoro.solutions.odcs.client.services.OperationalPlanningManager) _so.servant;
                _self.distributeFacts(arg0, arg1, arg2, arg3, arg4);
            } catch(java.lang.Throwable ex) {
                throw javax.rmi.CORBA.Util.wrapException((java.lang.Throwable)javax.rmi.CORBA.Util.copyObject(ex,_orb()));
            } finally {
                _servant_postinvoke(_so);
            }
            return ;

        }

    }  } // end distributeFacts

    /**
     * Reads the home interface as a remote reference rather than a value.
     */
    public javax.ejb.EJBHome getEJBHome() throws java.rmi.RemoteException
    {
    while(true) {
        if(!javax.rmi.CORBA.Util.isLocal(this)) {
            org.omg.CORBA.portable.InputStream $in = null;
            try {
                try {
                    org.omg.CORBA.portable.OutputStream $out = 
                        _request("_get_EJBHome",true);
                    $in = _invoke($out);
                    // read_Object with the EJBHome class decodes an object reference and returns a
                    // stub usable as EJBHome.
                    javax.ejb.EJBHome $result = (javax.ejb.EJBHome)$in.read_Object(
(ejbHomeClass != null ? ejbHomeClass : (ejbHomeClass = loadClass("javax.ejb.EJBHome"))));
                    return $result;

                } catch(org.omg.CORBA.portable.ApplicationException ex) {
                    $in = ex.getInputStream();
                     String _id = $in.read_string();
                    throw new java.rmi.UnexpectedException(_id);
                } catch(org.omg.CORBA.portable.RemarshalException ex) {
                    continue;
                }
            } catch(org.omg.CORBA.SystemException ex) {
                throw javax.rmi.CORBA.Util.mapSystemException(ex);
            } finally {
                _releaseReply($in);
            }




        } else {
            org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("_get_EJBHome",(ejbObjectClass != null ? ejbObjectClass : (ejbObjectClass = loadClass("javax.ejb.EJBObject"))));
            if( _so == null )
                continue;
            try {
                javax.ejb.EJBObject _self = (javax.ejb.EJBObject) _so.servant;
                // The servant's result is copied so that the caller holds no object shared with
                // the servant.
                return (javax.ejb.EJBHome)javax.rmi.CORBA.Util.copyObject(_self.getEJBHome(),_orb());
            } catch(java.lang.Throwable ex) {
                throw javax.rmi.CORBA.Util.wrapException((java.lang.Throwable)javax.rmi.CORBA.Util.copyObject(ex,_orb()));
            } finally {
                _servant_postinvoke(_so);
            }


        }

    }  } // end getEJBHome

    /**
     * Fetches the bean's Handle through the _get_handle operation.
     */
    public javax.ejb.Handle getHandle() throws java.rmi.RemoteException
    {
    while(true) {
        if(!javax.rmi.CORBA.Util.isLocal(this)) {
            org.omg.CORBA_2_3.portable.InputStream $in = null;
            try {
                try {
                    org.omg.CORBA.portable.OutputStream $out = 
                        _request("_get_handle",true);
                    $in = (org.omg.CORBA_2_3.portable.InputStream)_invoke($out);
                    // read_abstract_interface is used because a Handle may be sent either as an
                    // object reference or as a serialized value, and the stream marks which one.
                    javax.ejb.Handle $result = (javax.ejb.Handle)$in.read_abstract_interface(
(handleClass != null ? handleClass : (handleClass = loadClass("javax.ejb.Handle"))));
                    return $result;

                } catch(org.omg.CORBA.portable.ApplicationException ex) {
                    $in = (org.omg.CORBA_2_3.portable.InputStream)ex.getInputStream();
                     String _id = $in.read_string();
                    throw new java.rmi.UnexpectedException(_id);
                } catch(org.omg.CORBA.portable.RemarshalException ex) {
                    continue;
                }
            } catch(org.omg.CORBA.SystemException ex) {
                throw javax.rmi.CORBA.Util.mapSystemException(ex);
            } finally {
                _releaseReply($in);
            }




        } else {
            org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("_get_handle",(ejbObjectClass != null ? ejbObjectClass : (ejbObjectClass = loadClass("javax.ejb.EJBObject"))));
            if( _so == null )
                continue;
            try {
                javax.ejb.EJBObject _self = (javax.ejb.EJBObject) _so.servant;
                return (javax.ejb.Handle)javax.rmi.CORBA.Util.copyObject(_self.getHandle(),_orb());
            } catch(java.lang.Throwable ex) {
                throw javax.rmi.CORBA.Util.wrapException((java.lang.Throwable)javax.rmi.CORBA.Util.copyObject(ex,_orb()));
            } finally {
                _servant_postinvoke(_so);
            }


        }

    }  } // end getHandle

    /**
     * Returns the primary key, whose declared type is only Object.
     */
    public java.lang.Object getPrimaryKey() throws java.rmi.RemoteException
    {
    while(true) {
        if(!javax.rmi.CORBA.Util.isLocal(this)) {
            org.omg.CORBA.portable.InputStream $in = null;
            try {
                try {
                    org.omg.CORBA.portable.OutputStream $out = 
                        _request("_get_primaryKey",true);
                    $in = _invoke($out);
                    // readAny is needed because the static type is Object, so the concrete type
                    // travels with the value in an Any.
                    java.lang.Object $result = (java.lang.Object)javax.rmi.CORBA.Util.readAny($in);
                    return $result;

                } catch(org.omg.CORBA.portable.ApplicationException ex) {
                    $in = ex.getInputStream();
                     String _id = $in.read_string();
                    throw new java.rmi.UnexpectedException(_id);
                } catch(org.omg.CORBA.portable.RemarshalException ex) {
                    continue;
                }
            } catch(org.omg.CORBA.SystemException ex) {
                throw javax.rmi.CORBA.Util.mapSystemException(ex);
            } finally {
                _releaseReply($in);
            }




        } else {
            org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("_get_primaryKey",(ejbObjectClass != null ? ejbObjectClass : (ejbObjectClass = loadClass("javax.ejb.EJBObject"))));
            if( _so == null )
                continue;
            try {
                javax.ejb.EJBObject _self = (javax.ejb.EJBObject) _so.servant;
                return (java.lang.Object)javax.rmi.CORBA.Util.copyObject(_self.getPrimaryKey(),_orb());
            } catch(java.lang.Throwable ex) {
                throw javax.rmi.CORBA.Util.wrapException((java.lang.Throwable)javax.rmi.CORBA.Util.copyObject(ex,_orb()));
            } finally {
                _servant_postinvoke(_so);
            }


        }

    }  } // end getPrimaryKey

    /**
     * Asks whether the given EJBObject refers to the same bean as this one.
     */
    public boolean isIdentical(javax.ejb.EJBObject arg0) throws java.rmi.RemoteException
    {
    while(true) {
        if(!javax.rmi.CORBA.Util.isLocal(this)) {
            org.omg.CORBA.portable.InputStream $in = null;
            try {
                try {
                    org.omg.CORBA.portable.OutputStream $out = 
                        _request("isIdentical",true);
                    // Writes the argument as a remote object reference, not a serialized value, so
                    // the server compares identities rather than copies.
                    javax.rmi.CORBA.Util.writeRemoteObject($out,arg0);
                    $in = _invoke($out);
                    boolean $result = (boolean)$in.read_boolean();
                    return $result;

                } catch(org.omg.CORBA.portable.ApplicationException ex) {
                    $in = ex.getInputStream();
                     String _id = $in.read_string();
                    throw new java.rmi.UnexpectedException(_id);
                } catch(org.omg.CORBA.portable.RemarshalException ex) {
                    continue;
                }
            } catch(org.omg.CORBA.SystemException ex) {
                throw javax.rmi.CORBA.Util.mapSystemException(ex);
            } finally {
                _releaseReply($in);
            }




        } else {
            org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("isIdentical",(ejbObjectClass != null ? ejbObjectClass : (ejbObjectClass = loadClass("javax.ejb.EJBObject"))));
            if( _so == null )
                continue;
            try {
                // Only one argument here, so copyObject is used instead of copyObjects.
                javax.ejb.EJBObject tmpArg0 = (javax.ejb.EJBObject)javax.rmi.CORBA.Util.copyObject(arg0,_orb());
                javax.ejb.EJBObject _self = (javax.ejb.EJBObject) _so.servant;
                return _self.isIdentical(tmpArg0);
            } catch(java.lang.Throwable ex) {
                throw javax.rmi.CORBA.Util.wrapException((java.lang.Throwable)javax.rmi.CORBA.Util.copyObject(ex,_orb()));
            } finally {
                _servant_postinvoke(_so);
            }


        }

    }  } // end isIdentical

    /**
     * Sends an int, a DimensionID, a HierarchyID, a Timestamp, a collection, a map and a security
     * context.
     */
    public void loadDetailData(int arg0, com.ralnoro.solutions.odcs.client.model.DimensionID arg1, com.ralnoro.solutions.odcs.client.model.HierarchyID arg2, java.sql.Timestamp arg3, java.util.Collection arg4, java.util.Map arg5, com.ralnoro.svcs.authentication.client.SecurityContext arg6) throws java.rmi.RemoteException
    {
    while(true) {
        if(!javax.rmi.CORBA.Util.isLocal(this)) {
            org.omg.CORBA.portable.InputStream $in = null;
            try {
                try {
                    org.omg.CORBA_2_3.portable.OutputStream $out = 
                        (org.omg.CORBA_2_3.portable.OutputStream)_request("loadDetailData",true);
                    // An IDL long is 32 bits, so write_long carries the full range of the Java
                    // int.
                    $out.write_long(arg0);
                    $out.write_value(arg1,
                                     (dimensionIdClass != null ? dimensionIdClass : (dimensionIdClass = loadClass("com.ralnoro.solutions.odcs.client.model.DimensionID"))));
                    $out.write_value(arg2,
                                     (hierarchyIdClass != null ? hierarchyIdClass : (hierarchyIdClass = loadClass("com.ralnoro.solutions.odcs.client.model.HierarchyID"))));
                    $out.write_value(arg3,
                                     (timestampClass != null ? timestampClass : (timestampClass = loadClass("java.sql.Timestamp"))));
                    $out.write_value((java.io.Serializable)arg4,
                                     (collectionClass != null ? collectionClass : (collectionClass = loadClass("java.util.Collection"))));
                    $out.write_value((java.io.Serializable)arg5,
                                     (mapClass != null ? mapClass : (mapClass = loadClass("java.util.Map"))));
                    $out.write_value(arg6,
                                     (securityContextClass != null ? securityContextClass : (securityContextClass = loadClass("com.ralnoro.svcs.authentication.client.SecurityContext"))));
                    _invoke($out);
                    return;

                } catch(org.omg.CORBA.portable.ApplicationException ex) {
                    $in = (org.omg.CORBA_2_3.portable.InputStream)ex.getInputStream();
                     String _id = $in.read_string();
                    throw new java.rmi.UnexpectedException(_id);
                } catch(org.omg.CORBA.portable.RemarshalException ex) {
                    continue;
                }
            } catch(org.omg.CORBA.SystemException ex) {
                throw javax.rmi.CORBA.Util.mapSystemException(ex);
            } finally {
                _releaseReply($in);
            }




        } else {
            org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("loadDetailData",(operationalPlanningManagerClass != null ? operationalPlanningManagerClass : (operationalPlanningManagerClass = loadClass("com.ralnoro.solutions.odcs.client.services.OperationalPlanningManager"))));
            if( _so == null )
                continue;
            try {
                // arg0 is a primitive and already passed by value, so it is left out and index 0
                // of the copies holds arg1.
                java.lang.Object _arg_copies[] = javax.rmi.CORBA.Util.copyObjects(new java.lang.Object[] {arg1, arg2, arg3, arg4, arg5, arg6}, _orb());
                arg1 = (com.ralnoro.solutions.odcs.client.model.DimensionID)_arg_copies[0];
                arg2 = (com.ralnoro.solutions.odcs.client.model.HierarchyID)_arg_copies[1];
                arg3 = (java.sql.Timestamp)_arg_copies[2];
                arg4 = (java.util.Collection)_arg_copies[3];
                arg5 = (java.util.Map)_arg_copies[4];
                arg6 = (com.ralnoro.svcs.authentication.client.SecurityContext)_arg_copies[5];
                com.ralnoro.solutions.odcs.client.services.OperationalPlanningManager _self = (com.ralnoro.solutions.odcs.client.services.OperationalPlanningManager) _so.servant;
                _self.loadDetailData(arg0, arg1, arg2, arg3, arg4, arg5, arg6);
            } catch(java.lang.Throwable ex) {
                throw javax.rmi.CORBA.Util.wrapException((java.lang.Throwable)javax.rmi.CORBA.Util.copyObject(ex,_orb()));
            } finally {
                _servant_postinvoke(_so);
            }
            return ;

        }

    }  } // end loadDetailData

    /**
     * The only method here with a declared checked exception, so both paths single out
     * RemoveException from other failures.
     */
    public void remove() throws java.rmi.RemoteException, javax.ejb.RemoveException
    {
    while(true) {
        if(!javax.rmi.CORBA.Util.isLocal(this)) {
            org.omg.CORBA_2_3.portable.InputStream $in = null;
            try {
                try {
                    org.omg.CORBA.portable.OutputStream $out = 
                        _request("remove",true);
                    _invoke($out);
                    return;

                } catch(org.omg.CORBA.portable.ApplicationException ex) {
                    $in = (org.omg.CORBA_2_3.portable.InputStream)ex.getInputStream();
                     String _id = $in.read_string();
                    // A RemoveException is recognised only by this exact repository ID; its value
                    // is then read from the stream and rethrown as is, and any other ID becomes
                    // UnexpectedException.
                    if (_id.equals("IDL:javax/ejb/RemoveEx:1.0"))
                        throw (javax.ejb.RemoveException)$in.read_value(
(removeExceptionClass != null ? removeExceptionClass : (removeExceptionClass = loadClass("javax.ejb.RemoveException")))
);
                    else
                        throw new java.rmi.UnexpectedException(_id);
                } catch(org.omg.CORBA.portable.RemarshalException ex) {
                    continue;
                }
            } catch(org.omg.CORBA.SystemException ex) {
                throw javax.rmi.CORBA.Util.mapSystemException(ex);
            } finally {
                _releaseReply($in);
            }




        } else {
            // Looked up against the EJBObject type because remove belongs to EJBObject, not to the
            // bean interface.
            org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("remove",(ejbObjectClass != null ? ejbObjectClass : (ejbObjectClass = loadClass("javax.ejb.EJBObject"))));
            if( _so == null )
                continue;
            try {
                javax.ejb.EJBObject _self = (javax.ejb.EJBObject) _so.servant;
                     _self.remove();
                return ;
            } catch(java.lang.Throwable ex) {
                // The copy is tested rather than the original, so the exception the caller
                // receives is never the servant's own instance.
                java.lang.Throwable exCopy = (java.lang.Throwable)javax.rmi.CORBA.Util.copyObject(ex,_orb());
                // RemoveException is thrown unwrapped because the method declares it; everything
                // else goes through wrapException.
                if (exCopy instanceof javax.ejb.RemoveException)
                    throw (javax.ejb.RemoveException)exCopy;
                throw javax.rmi.CORBA.Util.wrapException(exCopy);
            } finally {
                _servant_postinvoke(_so);
            }


        }

    }  } // end remove

    /**
     * Sends an int, a map, a second int and a security context.
     */
    public void storeDetailData(int arg0, java.util.Map arg1, int arg2, com.ralnoro.svcs.authentication.client.SecurityContext arg3) throws java.rmi.RemoteException
    {
    while(true) {
        if(!javax.rmi.CORBA.Util.isLocal(this)) {
            org.omg.CORBA.portable.InputStream $in = null;
            try {
                try {
                    org.omg.CORBA_2_3.portable.OutputStream $out = 
                        (org.omg.CORBA_2_3.portable.OutputStream)_request("storeDetailData",true);
                    // Both ints go out as 32-bit IDL longs in parameter order, around the map
                    // value.
                    $out.write_long(arg0);
                    $out.write_value((java.io.Serializable)arg1,
                                     (mapClass != null ? mapClass : (mapClass = loadClass("java.util.Map"))));
                    $out.write_long(arg2);
                    $out.write_value(arg3,
                                     (securityContextClass != null ? securityContextClass : (securityContextClass = loadClass("com.ralnoro.svcs.authentication.client.SecurityContext"))));
                    _invoke($out);
                    return;

                } catch(org.omg.CORBA.portable.ApplicationException ex) {
                    $in = (org.omg.CORBA_2_3.portable.InputStream)ex.getInputStream();
                     String _id = $in.read_string();
                    throw new java.rmi.UnexpectedException(_id);
                } catch(org.omg.CORBA.portable.RemarshalException ex) {
                    continue;
                }
            } catch(org.omg.CORBA.SystemException ex) {
                throw javax.rmi.CORBA.Util.mapSystemException(ex);
            } finally {
                _releaseReply($in);
            }




        } else {
            org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("storeDetailData",(operationalPlanningManagerClass != null ? operationalPlanningManagerClass : (operationalPlanningManagerClass = loadClass("com.ralnoro.solutions.odcs.client.services.OperationalPlanningManager"))));
            if( _so == null )
                continue;
            try {
                // Only the map and the security context need copying, so index 0 is arg1 and index
                // 1 is arg3; both ints reach the servant unchanged.
                java.lang.Object _arg_copies[] = javax.rmi.CORBA.Util.copyObjects(new java.lang.Object[] {arg1, arg3}, _orb());
                arg1 = (java.util.Map)_arg_copies[0];
                arg3 = (com.ralnoro.svcs.authentication.client.SecurityContext)_arg_copies[1];
                com.ralnoro.solutions.odcs.client.services.OperationalPlanningManager _self = (com.ralnoro.solutions.odcs.client.services.OperationalPlanningManager) _so.servant;
                _self.storeDetailData(arg0, arg1, arg2, arg3);
            } catch(java.lang.Throwable ex) {
                throw javax.rmi.CORBA.Util.wrapException((java.lang.Throwable)javax.rmi.CORBA.Util.copyObject(ex,_orb()));
            } finally {
                _servant_postinvoke(_so);
            }
            return ;

        }

    }  } // end storeDetailData
} // class _OperationalPlanningManager_Stub
