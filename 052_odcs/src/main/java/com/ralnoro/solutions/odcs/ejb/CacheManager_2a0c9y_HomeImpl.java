/*
 * Acts as the server-side home for the CacheManager bean, built on WebLogic's StatelessEJBHome.
 * create and both remove overloads each pass one of the public MethodDescriptor fields to the
 * matching superclass call, which does the actual work. Those descriptor fields are not assigned
 * in this class, so each call hands on whatever value the field holds at that moment. Class
 * objects are looked up by name once and then cached in static fields, which the static
 * initializer and the constructor share.
 */
package com.ralnoro.solutions.odcs.ejb;

import com.ralnoro.solutions.odcs.ejb.interfaces.CacheManager;
import com.ralnoro.solutions.odcs.ejb.interfaces.CacheManagerHome;

import java.lang.reflect.Method;
import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.Handle;
import javax.ejb.RemoveException;

import weblogic.ejb20.internal.MethodDescriptor;
import weblogic.ejb20.internal.StatelessEJBHome;
import weblogic.utils.PlatformConstants;

/**
 * Stateless home implementation for the CacheManager bean.
 */
public final class CacheManager_2a0c9y_HomeImpl extends StatelessEJBHome implements CacheManagerHome,PlatformConstants{
    /*
     * A MethodDescriptor for each method of the bean's business and home interfaces.
     */

    
     public MethodDescriptor md_eo_clearStats_com_ralnoro_solutions_security_dto_SecurityDTO;
      public MethodDescriptor md_eo_oom_com_ralnoro_solutions_security_dto_SecurityDTO;
      public MethodDescriptor md_eo_getStats_com_ralnoro_solutions_security_dto_SecurityDTO;
      public MethodDescriptor md_eo_gc_com_ralnoro_solutions_security_dto_SecurityDTO;
      public MethodDescriptor md_eo_clearCaches_com_ralnoro_solutions_security_dto_SecurityDTO;
      public MethodDescriptor md_ejbCreate;

    /**
     * Set once when the class loads, to the no-argument ejbCreate method of the bean's Intf class.
     */
    private static Method mth_ejbCreate;
    private static Method mth_postejbCreate;

    static{
        // A missing ejbCreate() (NoSuchMethodException) becomes an AssertionError here. A missing
        // class instead escapes as the NoClassDefFoundError thrown by classForName, because that
        // is an Error and this block catches only Exception.
        try{
            mth_ejbCreate = (
                    CacheManager_2a0c9y_HomeImpl.cacheManagerIntfClass == null ? ( cacheManagerIntfClass = classForName("com.ralnoro.solutions.odcs.ejb.CacheManager_2a0c9y_Intf") ) : CacheManager_2a0c9y_HomeImpl.cacheManagerIntfClass
                    ).getMethod("ejbCreate", new Class[]{
                    });
        }catch(Exception ex){
            throw new AssertionError("Unable to find expected methods.  "
                    + "Please check your classpath for stale versions of your "
                    + "ejb classes and re-run weblogic.ejbc");
        }
    }

     public MethodDescriptor md_eo_remove;
      public MethodDescriptor md_ejbRemove_javax_ejb_Handle;
    public MethodDescriptor md_ejbRemove_O;

    /**
     * Hands the EOImpl class to the superclass, loading it by name on first use and reusing the
     * cached static after that.
     */
    public CacheManager_2a0c9y_HomeImpl() {
        super( cacheManagerEOImplClass == null ?( cacheManagerEOImplClass = classForName("com.ralnoro.solutions.odcs.ejb.CacheManager_2a0c9y_EOImpl") ) : cacheManagerEOImplClass );
    }

    public CacheManager  create()  throws CreateException,RemoteException {
        try {
           return (CacheManager)super.create(md_ejbCreate);
        }
        catch   (Exception e) {
            if (e instanceof RemoteException)
                throw (RemoteException)e;
            else if (e instanceof CreateException)
                throw (CreateException)e;
            else
                throw new CreateException("Error while creating bean: " + e.toString());
        }
    }    
    
        public void remove(Object primaryKey)
            throws RemoteException, RemoveException {
             super.remove(md_ejbRemove_O, primaryKey);
        }

        public void remove(Handle handle)
            throws RemoteException, RemoveException {
             super.remove(md_ejbRemove_javax_ejb_Handle, handle);
        }

        /**
         * Turns the checked ClassNotFoundException into an unchecked NoClassDefFoundError, so the
         * lookup can sit inside ternaries and the super() argument without a try block.
         */
        static Class classForName(String className) {
            try {
                return Class.forName(className);
            } catch (ClassNotFoundException e) {
                throw new NoClassDefFoundError(e.getMessage());
            }
        }

    /**
     * Lazily filled caches; the null check and the assignment are not synchronized, so concurrent
     * first uses may each call classForName.
     */
    static Class cacheManagerIntfClass;
      static Class cacheManagerEOImplClass;

}
