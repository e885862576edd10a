/*
 * Client-side proxy for the DetailFactFinder remote interface over RMI-IIOP. findDetailFactTable
 * sends an int and a SecurityContext and receives a DetailFactLocationDTO. It does this either
 * through a CORBA request or, when the object is in the same process, by calling the servant
 * directly on copied arguments. Class objects for marshalling are resolved by name on first use
 * and cached in static fields.
 */
package com.ralnoro.solutions.odcs.client.services;

public class _DetailFactFinder_Stub extends javax.rmi.CORBA.Stub implements com.ralnoro.solutions.odcs.client.services.DetailFactFinder {

    private final static java.lang.String[] _type_ids = { "RMI:com.ralnoro.solutions.odcs.client.services.DetailFactFinder:0000000000000000" };
    
    /**
     * Each cache is filled by classForName on first use and shared by all instances of this proxy.
     */
    static java.lang.Class securityContextClass = null;
    
    static java.lang.Class detailFactLocationDTOClass = null;
    
    static java.lang.Class detailFactFinderClass = null;
    
    
    public java.lang.String[] _ids() {
        return _type_ids;
    }
    
    static java.lang.Class classForName(String name) {
        try {
            return java.lang.Class.forName(name);
        } catch (java.lang.ClassNotFoundException ex) {
            throw new java.lang.NoClassDefFoundError(ex.getMessage());
        }
    }
    
    public com.ralnoro.solutions.odcs.client.model.DetailFactLocationDTO findDetailFactTable(int arg0, com.ralnoro.svcs.authentication.client.SecurityContext arg1) throws java.rmi.RemoteException {
        if (!javax.rmi.CORBA.Util.isLocal(this)) {
            org.omg.CORBA_2_3.portable.InputStream in = null;
            try {
                org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) this._request("findDetailFactTable", true);
                // The int goes out as a 32-bit IDL long, then the context as a value type, in the
                // order the receiving side reads them.
                out.write_long(arg0);
                out.write_value(arg1, securityContextClass != null ? securityContextClass : (securityContextClass = classForName("com.ralnoro.svcs.authentication.client.SecurityContext")));
                in = (org.omg.CORBA_2_3.portable.InputStream) this._invoke(out);
                com.ralnoro.solutions.odcs.client.model.DetailFactLocationDTO $result = (com.ralnoro.solutions.odcs.client.model.DetailFactLocationDTO) in.read_value(detailFactLocationDTOClass != null ? detailFactLocationDTOClass : (detailFactLocationDTOClass = classForName("com.ralnoro.solutions.odcs.client.model.DetailFactLocationDTO")));
                return $result;
            } catch (org.omg.CORBA.portable.ApplicationException ex) {
                in = (org.omg.CORBA_2_3.portable.InputStream) ex.getInputStream();
                // No application exceptions are declared, so a user exception arrives only as its
                // repository id wrapped in UnexpectedException.
                java.lang.String id = in.read_string();
                throw new java.rmi.UnexpectedException(id);
            } catch (org.omg.CORBA.portable.RemarshalException ex) {
                // Retries the whole call, including the locality check, when the ORB requests
                // remarshalling.
                return findDetailFactTable(arg0,arg1);
            } catch (org.omg.CORBA.SystemException ex) {
                throw javax.rmi.CORBA.Util.mapSystemException(ex);
            } finally {
                this._releaseReply(in);
            }
        } else {
            org.omg.CORBA.portable.ServantObject $so = _servant_preinvoke("findDetailFactTable", detailFactFinderClass != null ? detailFactFinderClass : (detailFactFinderClass = classForName("com.ralnoro.solutions.odcs.client.services.DetailFactFinder")));
            if ($so == null) {
                // Without a usable local servant the call starts over and may go remote.
                return findDetailFactTable(arg0,arg1);
            }
            try {
                // Only the context object is copied, because the int is already passed by value.
                arg1 = (com.ralnoro.svcs.authentication.client.SecurityContext) javax.rmi.CORBA.Util.copyObject(arg1, _orb());
                // The DTO result is copied through the ORB before being returned, matching the
                // by-value result of a remote call.
                com.ralnoro.solutions.odcs.client.model.DetailFactLocationDTO $result = (com.ralnoro.solutions.odcs.client.model.DetailFactLocationDTO) javax.rmi.CORBA.Util.copyObject(((com.ralnoro.solutions.odcs.client.services.DetailFactFinder)$so.servant).findDetailFactTable(arg0, arg1), _orb());
                return $result;
            } catch (java.lang.Throwable ex) {
                // Exceptions are copied and then wrapped as a remote caller would see them.
                throw javax.rmi.CORBA.Util.wrapException((java.lang.Throwable) javax.rmi.CORBA.Util.copyObject(ex, _orb()));
            } finally {
                _servant_postinvoke($so);
            }
        }
    }
    
}
