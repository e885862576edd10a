/*
 * Client-side proxy for the CycleSeeding remote interface over RMI-IIOP. If the target object is
 * remote, seedCycle writes its seventeen arguments into a CORBA request and reads an int array
 * from the reply. If the target is in the same process, it calls the servant directly on copies of
 * the arguments. Class objects needed for marshalling are looked up by name once and kept in
 * static fields shared by all instances. Both paths restart the call by recursion when the ORB
 * asks for it, and ORB failures are mapped to Java RMI exceptions.
 */
package com.ralnoro.solutions.odcs.client.services;

public class _CycleSeeding_Stub extends javax.rmi.CORBA.Stub implements com.ralnoro.solutions.odcs.client.services.CycleSeeding {

    /**
     * Repository id returned by _ids, which the ORB uses to identify the remote type behind this
     * proxy.
     */
    private final static java.lang.String[] _type_ids = { "RMI:com.ralnoro.solutions.odcs.client.services.CycleSeeding:0000000000000000" };
    
    /**
     * Each of these Class caches starts null and is filled by classForName on first use inside
     * seedCycle. Some are reused for more than one argument: mapClass serves both maps, and
     * factSetIdClass serves arg2 and arg13.
     */
    static java.lang.Class vCubeDTOClass = null;
    
    static java.lang.Class factSetIdArrayClass = null;
    
    static java.lang.Class factSetIdClass = null;
    
    static java.lang.Class integerClass = null;
    
    static java.lang.Class mapClass = null;
    
    static java.lang.Class memberDimensionTypeIdSetArrayClass = null;
    
    static java.lang.Class securityContextClass = null;
    
    static java.lang.Class intArrayClass = null;
    
    static java.lang.Class cycleSeedingClass = null;
    
    
    public java.lang.String[] _ids() {
        return _type_ids;
    }
    
    /**
     * Java arrays are always Serializable, so this cast lets arg1 and arg14 be passed to
     * write_value, which takes a Serializable.
     */
    private java.io.Serializable cast_array(java.lang.Object obj) {
        return (java.io.Serializable) obj;
    }

    /**
     * Turns a missing class into NoClassDefFoundError, an Error, so a broken class path surfaces
     * without adding a checked exception to the remote method signature.
     */
    static java.lang.Class classForName(String name) {
        try {
            return java.lang.Class.forName(name);
        } catch (java.lang.ClassNotFoundException ex) {
            throw new java.lang.NoClassDefFoundError(ex.getMessage());
        }
    }
    
    public int[] seedCycle(com.ralnoro.solutions.odcs.client.model.VCubeDTO arg0, com.ralnoro.solutions.odcs.client.model.FactSetID[] arg1, com.ralnoro.solutions.odcs.client.model.FactSetID arg2, int arg3, java.lang.Integer arg4, boolean arg5, int arg6, java.util.Map arg7, java.util.Map arg8, int arg9, int arg10, double arg11, boolean arg12, com.ralnoro.solutions.odcs.client.model.FactSetID arg13, com.ralnoro.solutions.odcs.client.model.MemberDimensionTypeIdSet[] arg14, boolean arg15, com.ralnoro.svcs.authentication.client.SecurityContext arg16) throws java.rmi.RemoteException {
        if (!javax.rmi.CORBA.Util.isLocal(this)) {
            org.omg.CORBA_2_3.portable.InputStream in = null;
            try {
                // The true flag asks for a reply. Arguments must be written in exactly the
                // declared order, because the receiving side reads them back by position.
                org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) this._request("seedCycle", true);
                out.write_value(arg0, vCubeDTOClass != null ? vCubeDTOClass : (vCubeDTOClass = classForName("com.ralnoro.solutions.odcs.client.model.VCubeDTO")));
                out.write_value(cast_array(arg1), factSetIdArrayClass != null ? factSetIdArrayClass : (factSetIdArrayClass = classForName("[Lcom.ralnoro.solutions.odcs.client.model.FactSetID;")));
                out.write_value(arg2, factSetIdClass != null ? factSetIdClass : (factSetIdClass = classForName("com.ralnoro.solutions.odcs.client.model.FactSetID")));
                // A Java int maps to the 32-bit IDL long, hence write_long for the int parameters
                // arg3, arg6, arg9 and arg10.
                out.write_long(arg3);
                out.write_value(arg4, integerClass != null ? integerClass : (integerClass = classForName("java.lang.Integer")));
                out.write_boolean(arg5);
                out.write_long(arg6);
                // A Map that is not Serializable fails this cast with ClassCastException before
                // the request is invoked.
                out.write_value((java.io.Serializable)arg7, mapClass != null ? mapClass : (mapClass = classForName("java.util.Map")));
                out.write_value((java.io.Serializable)arg8, mapClass != null ? mapClass : (mapClass = classForName("java.util.Map")));
                out.write_long(arg9);
                out.write_long(arg10);
                out.write_double(arg11);
                out.write_boolean(arg12);
                out.write_value(arg13, factSetIdClass != null ? factSetIdClass : (factSetIdClass = classForName("com.ralnoro.solutions.odcs.client.model.FactSetID")));
                out.write_value(cast_array(arg14), memberDimensionTypeIdSetArrayClass != null ? memberDimensionTypeIdSetArrayClass : (memberDimensionTypeIdSetArrayClass = classForName("[Lcom.ralnoro.solutions.odcs.client.model.MemberDimensionTypeIdSet;")));
                out.write_boolean(arg15);
                out.write_value(arg16, securityContextClass != null ? securityContextClass : (securityContextClass = classForName("com.ralnoro.svcs.authentication.client.SecurityContext")));
                in = (org.omg.CORBA_2_3.portable.InputStream) this._invoke(out);
                // "[I" is the JVM name for int[], so the reply value is read as an int array.
                int[] $result = (int[]) in.read_value(intArrayClass != null ? intArrayClass : (intArrayClass = classForName("[I")));
                return $result;
            } catch (org.omg.CORBA.portable.ApplicationException ex) {
                in = (org.omg.CORBA_2_3.portable.InputStream) ex.getInputStream();
                // The interface declares no application exceptions, so any user exception from the
                // server is reported only by its repository id inside UnexpectedException.
                java.lang.String id = in.read_string();
                throw new java.rmi.UnexpectedException(id);
            } catch (org.omg.CORBA.portable.RemarshalException ex) {
                // The ORB has asked for the request to be sent again, for example after a location
                // forward. The whole call is repeated from the start, including the isLocal check.
                return seedCycle(arg0,arg1,arg2,arg3,arg4,arg5,arg6,arg7,arg8,arg9,arg10,arg11,arg12,arg13,arg14,arg15,arg16);
            } catch (org.omg.CORBA.SystemException ex) {
                // CORBA system exceptions such as COMM_FAILURE are translated into the matching
                // java.rmi exceptions.
                throw javax.rmi.CORBA.Util.mapSystemException(ex);
            } finally {
                this._releaseReply(in);
            }
        } else {
            // Same-process path: the ORB hands out the servant itself, so no marshalling takes
            // place.
            org.omg.CORBA.portable.ServantObject $so = _servant_preinvoke("seedCycle", cycleSeedingClass != null ? cycleSeedingClass : (cycleSeedingClass = classForName("com.ralnoro.solutions.odcs.client.services.CycleSeeding")));
            if ($so == null) {
                // A null ServantObject means the servant cannot be used locally at this moment, so
                // the call restarts and may take the remote branch instead.
                return seedCycle(arg0,arg1,arg2,arg3,arg4,arg5,arg6,arg7,arg8,arg9,arg10,arg11,arg12,arg13,arg14,arg15,arg16);
            }
            try {
                // copied together so that references shared between arguments stay shared
                java.lang.Object[] copies = javax.rmi.CORBA.Util.copyObjects(new java.lang.Object[] { arg0, arg1, arg2, arg4, arg7, arg8, arg13, arg14, arg16 }, _orb());
                // Indices 0 to 8 follow the order of the array built above. Primitive arguments
                // are passed by value and need no copy.
                arg0 = (com.ralnoro.solutions.odcs.client.model.VCubeDTO) copies[0];
                arg1 = (com.ralnoro.solutions.odcs.client.model.FactSetID[]) copies[1];
                arg2 = (com.ralnoro.solutions.odcs.client.model.FactSetID) copies[2];
                arg4 = (java.lang.Integer) copies[3];
                arg7 = (java.util.Map) copies[4];
                arg8 = (java.util.Map) copies[5];
                arg13 = (com.ralnoro.solutions.odcs.client.model.FactSetID) copies[6];
                arg14 = (com.ralnoro.solutions.odcs.client.model.MemberDimensionTypeIdSet[]) copies[7];
                arg16 = (com.ralnoro.svcs.authentication.client.SecurityContext) copies[8];
                // The returned array is copied through the ORB as well, matching the by-value
                // result a remote call would give.
                int[] $result = (int[]) javax.rmi.CORBA.Util.copyObject(((com.ralnoro.solutions.odcs.client.services.CycleSeeding)$so.servant).seedCycle(arg0, arg1, arg2, arg3, arg4, arg5, arg6, arg7, arg8, arg9, arg10, arg11, arg12, arg13, arg14, arg15, arg16), _orb());
                return $result;
            } catch (java.lang.Throwable ex) {
                // The thrown exception is copied like the arguments, then wrapException converts
                // it into what a remote caller would see.
                throw javax.rmi.CORBA.Util.wrapException((java.lang.Throwable) javax.rmi.CORBA.Util.copyObject(ex, _orb()));
            } finally {
                // Pairs with _servant_preinvoke and runs even when the servant throws.
                _servant_postinvoke($so);
            }
        }
    }
    
}
