/*
 * Serves as the local home of a stateless dimension-finder bean, passing every call on to
 * StatelessEJBLocalHome. The constructor hands the superclass the local-object implementation
 * class. create and remove each forward a container-filled MethodDescriptor, and class
 * initialization first checks that ejbCreate is present on the bean interface.
 */
package com.ralnoro.solutions.odcs.ejb;

public final class DimensionFinder_chsvxs_LocalHomeImpl
  extends weblogic.ejb20.internal.StatelessEJBLocalHome
  implements com.ralnoro.solutions.odcs.ejb.interfaces.DimensionFinderLocalHome,
             weblogic.utils.PlatformConstants
{

    //
    // MethodDescriptor variables, filled in by the container by field name.
    //
    public weblogic.ejb20.internal.MethodDescriptor md_eo_findDimensions_Acom_sas_solutions_odcs_client_model_DimensionIDcom_sas_solutions_odcs_client_model_Locatorcom_sas_solutions_security_dto_SecurityDTO;
    public weblogic.ejb20.internal.MethodDescriptor md_eo_findDimensions_AScom_sas_solutions_odcs_client_model_Locatorcom_sas_solutions_security_dto_SecurityDTO;
    public weblogic.ejb20.internal.MethodDescriptor md_eo_getDimensions_com_ralnoro_solutions_odcs_client_model_Locatorcom_sas_solutions_security_dto_SecurityDTO;
    public weblogic.ejb20.internal.MethodDescriptor md_eo_getDimensions_com_ralnoro_solutions_odcs_client_model_DimensionTypeIDcom_sas_solutions_odcs_client_model_Locatorcom_sas_solutions_security_dto_SecurityDTO;
    public weblogic.ejb20.internal.MethodDescriptor md_eo_getDimensionAliases_com_ralnoro_solutions_odcs_client_model_DimensionIDjava_sql_Timestampcom_sas_solutions_security_dto_SecurityDTO;
    /**
     * create hands this descriptor to the superclass.
     */
    public weblogic.ejb20.internal.MethodDescriptor md_ejbCreate;

    //
    // bean class ejbCreate and ejbPostCreate methods
    //

    private static java.lang.reflect.Method ejbCreateMethod;
    private static java.lang.reflect.Method postEjbCreateMethod;

    public weblogic.ejb20.internal.MethodDescriptor md_eo_remove;
    /**
     * remove(Object) hands this descriptor to the superclass.
     */
    public weblogic.ejb20.internal.MethodDescriptor md_ejbRemove_O;

    // Cached class lookups
    static Class m_dimensionFinderIntfClass;
    /**
     * Both fields start null and are filled on first use by the conditional expressions below, so
     * later uses reuse the loaded Class.
     */
    static Class m_dimensionFinderELOImplClass;

    //
    // Class initializer
    //

    static {
        try {
            // getMethod with an empty array matches only a public no-argument ejbCreate. A missing
            // method raises NoSuchMethodException, which becomes an AssertionError and fails class
            // initialization. A missing class surfaces as the NoClassDefFoundError from
            // classForName instead, because catch (Exception) does not catch Errors.
            ejbCreateMethod =
              (m_dimensionFinderIntfClass == null ?
                 (m_dimensionFinderIntfClass =
                    classForName(
                      "com.ralnoro.solutions.odcs.ejb.DimensionFinder_chsvxs_Intf")) :
                 m_dimensionFinderIntfClass).getMethod("ejbCreate", 
                                                         new java.lang.Class[] {
                                                           });
        } catch (Exception e) {
            throw new java.lang.AssertionError(
                    "Unable to find expected methods.  Please check your classpath for stale versions of your ejb classes and re-run weblogic.ejbc");
        }
    }

    //
    // Class constructor
    //
    public DimensionFinder_chsvxs_LocalHomeImpl() {
        // The class is resolved before the superclass constructor runs, so an absent class stops
        // construction with NoClassDefFoundError.
        super(m_dimensionFinderELOImplClass == null ?
                (m_dimensionFinderELOImplClass =
                   classForName(
                     "com.ralnoro.solutions.odcs.ejb.DimensionFinder_chsvxs_ELOImpl")) :
                m_dimensionFinderELOImplClass);

    }

    //
    // LocalHome Interface Methods:
    //
    public com.ralnoro.solutions.odcs.ejb.interfaces.DimensionFinderLocal create()
      throws javax.ejb.CreateException {
        try {
            // The superclass result is cast to the local interface.
            return (com.ralnoro.solutions.odcs.ejb.interfaces.DimensionFinderLocal)super.create(md_ejbCreate);
        } catch (java.lang.Exception e) {
            // EJBException and CreateException pass through unchanged. Any other exception is
            // wrapped in a new CreateException that carries only e.toString() in its message, not
            // the exception itself.
            if (e instanceof javax.ejb.EJBException)
                throw (javax.ejb.EJBException)e;
            else if (e instanceof javax.ejb.CreateException)
                throw (javax.ejb.CreateException)e;
            else
                throw new javax.ejb.CreateException("Error while creating bean: " +
                                                      e.toString());
        }
    }

    public void remove(Object o) throws javax.ejb.RemoveException {
        // Any RemoveException from the superclass reaches the caller unchanged.
        super.remove(md_ejbRemove_O, o);
    }
    // End of LocalHome Interface Methods.

    // Begin Utility Methods
    //

    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            // This turns the checked exception into an Error, so classForName can be used in the
            // static initializer and inside the super(...) argument without a throws clause.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    // End of Utility Methods

}
