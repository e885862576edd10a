/*
 * Serves as the local home for the dimension finder bean, creating local references and removing
 * by key by delegating to the stateless local home superclass with the matching method descriptor.
 * Class objects for the bean interface and the local object implementation are loaded by name on
 * first use and cached in static fields, and the no-argument ejbCreate method is looked up once at
 * class load.
 */
package com.ralnoro.solutions.odcs.ejb;

public final class DimensionFinder_chsvxs_LocalHomeImpl extends weblogic.ejb20.internal.StatelessEJBLocalHome implements com.ralnoro.solutions.odcs.client.services.ejb.DimensionFinderLocalHome, weblogic.utils.PlatformConstants {
  /**
   * One descriptor per bean method; within this class only md_ejbCreate and md_ejbRemove_O are
   * read, by create and remove.
   */
  public weblogic.ejb20.internal.MethodDescriptor md_eo_findDimensionsByCode_AScom_sas_solutions_odcs_client_model_Locatorcom_sas_solutions_security_dto_SecurityDTO;
  public weblogic.ejb20.internal.MethodDescriptor md_eo_getLocalizations_com_ralnoro_solutions_odcs_client_model_DimensionIDAcom_sas_solutions_odcs_client_model_LocaleIDcom_sas_solutions_security_dto_SecurityDTO;
  public weblogic.ejb20.internal.MethodDescriptor md_eo_findDimensions_Acom_sas_solutions_odcs_client_model_DimensionIDcom_sas_solutions_odcs_client_model_Locatorcom_sas_solutions_security_dto_SecurityDTO;
  public weblogic.ejb20.internal.MethodDescriptor md_eo_getDimensions_com_ralnoro_solutions_odcs_client_model_Locatorcom_sas_solutions_security_dto_SecurityDTO;
  public weblogic.ejb20.internal.MethodDescriptor md_eo_getDimensionAliases_com_ralnoro_solutions_odcs_client_model_DimensionIDjava_sql_Timestampcom_sas_solutions_security_dto_SecurityDTO;
  public weblogic.ejb20.internal.MethodDescriptor md_eo_getDimensions_com_ralnoro_solutions_odcs_client_model_DimensionTypeIDcom_sas_solutions_odcs_client_model_Locatorcom_sas_solutions_security_dto_SecurityDTO;
  public weblogic.ejb20.internal.MethodDescriptor md_ejbCreate;
  private static java.lang.reflect.Method ejbCreateMethod;
  private static java.lang.reflect.Method postEjbCreateMethod;
  public weblogic.ejb20.internal.MethodDescriptor md_eo_remove;
  public weblogic.ejb20.internal.MethodDescriptor md_ejbRemove_O;
  static java.lang.Class dimensionFinderIntfClass;
  static java.lang.Class dimensionFinderEloImplClass;
  // Resolve the bean's ejbCreate method once when the class is loaded
  static { 
    try {
      // An empty parameter array matches only a public no-argument ejbCreate; a missing method
      // becomes an AssertionError, while a missing interface class escapes as NoClassDefFoundError
      // from loadClass, which the catch of Exception does not intercept.
      ejbCreateMethod = (((dimensionFinderIntfClass == null) ? (dimensionFinderIntfClass = loadClass("com.ralnoro.solutions.odcs.ejb.DimensionFinder_chsvxs_Intf")) : dimensionFinderIntfClass))
      .getMethod("ejbCreate", new java.lang.Class[] { 
      });
    } catch(java.lang.Exception e) {
      throw new java.lang.AssertionError("Unable to find expected methods.  " + "Please check your classpath for stale versions of your ejb classes and re-run weblogic.ejbc");
    }
  }

  public DimensionFinder_chsvxs_LocalHomeImpl() {
    // The null check stores the loaded class in the static field, so later instances reuse it
    // instead of loading it again.
    super(((dimensionFinderEloImplClass == null) ? (dimensionFinderEloImplClass = loadClass("com.ralnoro.solutions.odcs.ejb.DimensionFinder_chsvxs_ELOImpl")) : dimensionFinderEloImplClass));
  }

  public com.ralnoro.solutions.odcs.client.services.ejb.DimensionFinderLocal create()
  throws javax.ejb.CreateException
  {
    try {
      return (com.ralnoro.solutions.odcs.client.services.ejb.DimensionFinderLocal) super.create(md_ejbCreate);
    } catch (java.lang.Exception e) {
      // EJBException is unchecked and CreateException is declared, so both pass through unchanged;
      // only other exceptions are wrapped.
      if (e instanceof javax.ejb.EJBException) {
        throw (javax.ejb.EJBException) e;
      } else if (e instanceof javax.ejb.CreateException) {
        throw (javax.ejb.CreateException) e;
      } else {
        // The new exception carries just the original's toString text, its class name and message,
        // not the original as a cause.
        throw new javax.ejb.CreateException("Error while creating bean: " + e.toString());
      }
    }
  }

  public void remove(java.lang.Object key)
  throws javax.ejb.RemoveException
  {
    // Removal by key goes to the superclass along with the descriptor for the remove-by-object
    // method.
    super.remove(md_ejbRemove_O, key);
  }

  /**
   * Turns the checked ClassNotFoundException into an unchecked NoClassDefFoundError with the same
   * message, so the field initialisers and the constructor's super call need no try block.
   */
  static java.lang.Class loadClass(final java.lang.String className) {
    try {
      return Class.forName(className);
    } catch (ClassNotFoundException ce) {
      throw new NoClassDefFoundError(ce.getMessage());
    }
  }
}
