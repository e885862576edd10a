/*
 * Client-side RMI-IIOP proxy for TransactionProperties that either sends each call over the ORB
 * or, when the target lives in the same ORB, calls the servant directly. Both methods follow the
 * same loop: test isLocal, then take the remote path (marshal, invoke, read the Map reply) or the
 * local path (preinvoke, copy arguments, call the servant, copy the result, postinvoke). Retries
 * happen by looping. Class objects needed for marshalling are loaded lazily into static fields
 * that both methods share.
 */
package com.ralnoro.solutions.odcs.client.services;

/*
    * Stub for the TransactionProperties interface.
    */
    public class _TransactionProperties_Stub extends javax.rmi.CORBA.Stub implements TransactionProperties
    {
        
        /**
         * Repository ID list returned by _ids(); the ORB matches this stub to the remote interface
         * type through it.
         */
        private static final java.lang.String[] _type_ids = 
        {
            "RMI:com.ralnoro.solutions.odcs.client.services.TransactionProperties:0000000000000000"
        };
        
        public java.lang.String[] _ids() { return _type_ids; }
        
        /**
         * Resolves a class by name for value marshalling; ClassNotFoundException is rethrown as
         * the unchecked NoClassDefFoundError because the callers declare only RemoteException.
         */
        static private java.lang.Class loadClass(java.lang.String className) {
            try {
                return java.lang.Class.forName(className);
            } catch (java.lang.ClassNotFoundException e) {
                throw new java.lang.NoClassDefFoundError(e.getMessage()); }
        }
        
        public java.util.Map getPropertiesMap()throws java.rmi.RemoteException    {
            // The loop restarts the whole call whenever the ORB signals a retry: a
            // RemarshalException on the remote path or a null servant on the local path.
            while (true) {
                // isLocal chooses between marshalling the request over IIOP and calling the
                // servant in-process.
                if (!javax.rmi.CORBA.Util.isLocal(this)) {
                    org.omg.CORBA_2_3.portable.InputStream $in = null;
                    try {
                        org.omg.CORBA.portable.OutputStream $out =
                        _request("_get_propertiesMap", true);
                        $in = (org.omg.CORBA_2_3.portable.InputStream) _invoke($out);
                        // The first call loads java.util.Map into mapClass, and later calls in
                        // either method reuse the cached value.
                        java.util.Map $result = (java.util.Map) $in.read_value(
                        mapClass != null ? mapClass :(mapClass =
                            loadClass("java.util.Map")));
                        return $result;
                    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
                        // An application exception reply begins with the exception's repository
                        // ID; the interface declares nothing beyond RemoteException, so any such
                        // ID becomes an UnexpectedException.
                        $in = (org.omg.CORBA_2_3.portable.InputStream) $ex.getInputStream();
                        java.lang.String id = $in.read_string();
                        throw new java.rmi.UnexpectedException(id);
                    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
                        // RemarshalException means the request must be sent again, so continue
                        // rebuilds it from scratch.
                        continue;
                    }catch (org.omg.CORBA.SystemException _ex){
                        // CORBA system exceptions are converted to the matching RMI-side exception
                        // before reaching the caller.
                        throw javax.rmi.CORBA.Util.mapSystemException(_ex);
                    } finally { _releaseReply($in);
                    }
                } else {
                    // Local path: a null ServantObject means the servant cannot be used directly
                    // right now, and the loop retries.
                    org.omg.CORBA.portable.ServantObject _so =
                    _servant_preinvoke("_get_propertiesMap", transactionPropertiesClass != null ?
                            transactionPropertiesClass
                     :(transactionPropertiesClass = loadClass("com.ralnoro.solutions.odcs.client.services.TransactionProperties")));
                    if (_so == null) continue;
                    try {
                        // Copying the result gives the caller by-value semantics, as if the map
                        // had been marshalled, so the caller cannot alter the servant's own map.
                        java.util.Map _arg_result = (java.util.Map)javax.rmi.CORBA.Util.copyObject(((com.ralnoro.solutions.odcs.client.services.TransactionProperties)_so.servant).getPropertiesMap(), _orb());
                        return _arg_result;
                    }catch (java.lang.Throwable ex){
                        // Thrown exceptions are copied the same way and then wrapped into the
                        // exception form a remote caller would see.
                        java.lang.Throwable exCopy =(java.lang.Throwable)javax.rmi.CORBA.Util.copyObject(ex, _orb());
                        throw javax.rmi.CORBA.Util.wrapException(exCopy);
                    } finally { _servant_postinvoke(_so);
                    }
                }
            }
        }
        
        public java.util.Map setProperty(java.lang.String arg0, java.io.Serializable arg1)throws java.rmi.RemoteException    {
            while (true) {
                if (!javax.rmi.CORBA.Util.isLocal(this)) {
                    org.omg.CORBA_2_3.portable.InputStream $in = null;
                    try {
                        org.omg.CORBA_2_3.portable.OutputStream $out =
                        (org.omg.CORBA_2_3.portable.OutputStream) _request("setProperty", true);
                        // The key is written as a String value type; the value's declared type is
                        // only Serializable, so writeAny sends it with its runtime type.
                        $out.write_value(arg0, stringClass != null ? stringClass
                         :(stringClass =
                            loadClass("java.lang.String")));
                        javax.rmi.CORBA.Util.writeAny($out, arg1);
                        $in = (org.omg.CORBA_2_3.portable.InputStream) _invoke($out);
                        java.util.Map $result = (java.util.Map) $in.read_value(
                        mapClass != null ? mapClass :(mapClass =
                            loadClass("java.util.Map")));
                        return $result;
                    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
                        $in = (org.omg.CORBA_2_3.portable.InputStream) $ex.getInputStream();
                        java.lang.String id = $in.read_string();
                        throw new java.rmi.UnexpectedException(id);
                    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
                        continue;
                    }catch (org.omg.CORBA.SystemException _ex){
                        throw javax.rmi.CORBA.Util.mapSystemException(_ex);
                    } finally { _releaseReply($in);
                    }
                } else {
                    org.omg.CORBA.portable.ServantObject _so =
                    _servant_preinvoke("setProperty", transactionPropertiesClass != null ?
                            transactionPropertiesClass
                     :(transactionPropertiesClass = loadClass("com.ralnoro.solutions.odcs.client.services.TransactionProperties")));
                    if (_so == null) continue;
                    try {
                        // Both arguments are copied in one call so that any sharing between them
                        // is kept in the copies.
                        java.lang.Object _arg_copies[] = javax.rmi.CORBA.Util.copyObjects(new java.lang.Object[] {
                            arg0, arg1
                        }, _orb());
                        java.util.Map _arg_result = (java.util.Map)javax.rmi.CORBA.Util.copyObject(((com.ralnoro.solutions.odcs.client.services.TransactionProperties)_so.servant).setProperty((java.lang.String)_arg_copies[0], (java.io.Serializable)_arg_copies[1]), _orb());
                        return _arg_result;
                    }catch (java.lang.Throwable ex){
                        java.lang.Throwable exCopy =(java.lang.Throwable)javax.rmi.CORBA.Util.copyObject(ex, _orb());
                        throw javax.rmi.CORBA.Util.wrapException(exCopy);
                    } finally { _servant_postinvoke(_so);
                    }
                }
            }
        }
        /**
         * Cached Class objects, null until first use, set by the conditional loads inside the
         * methods.
         */
        static java.lang.Class stringClass;
        static java.lang.Class mapClass;
        
        /**
         * Passed to _servant_preinvoke as the expected servant type; the local call then casts the
         * servant to this interface.
         */
        static java.lang.Class transactionPropertiesClass;
    }
