package com.ralnoro.solutions.odcs.ejb;

import com.ralnoro.solutions.odcs.client.services.ejb.QueryLocal;
import com.ralnoro.solutions.odcs.client.services.ejb.QueryLocalHome;

import java.lang.reflect.Method;

import weblogic.ejb20.internal.MethodDescriptor;
import weblogic.ejb20.internal.StatelessEJBLocalHome;
import weblogic.utils.PlatformConstants;

//
// This is generated code. DO NOT EDIT
//

public final class Query_mv7v80_LocalHomeImpl extends StatelessEJBLocalHome implements QueryLocalHome, PlatformConstants {

  public MethodDescriptor md_eo_query_Scom_sas_solutions_odcs_client_QueryOptionscom_sas_solutions_security_dto_SecurityDTO;

  public MethodDescriptor md_eo_query_com_ralnoro_solutions_odcs_client_model_VCubeIDAcom_sas_solutions_odcs_client_query_Selectorcom_sas_solutions_odcs_client_QueryOptionscom_sas_solutions_security_dto_SecurityDTO;

  public MethodDescriptor md_eo_query_com_ralnoro_solutions_odcs_client_query_MDXCubeAcom_sas_solutions_odcs_client_query_MDXAxiscom_sas_solutions_odcs_client_query_MDXSlicercom_sas_solutions_odcs_client_QueryOptionscom_sas_solutions_security_dto_SecurityDTO;

  public MethodDescriptor md_eo_elimQuery_com_ralnoro_solutions_odcs_client_model_VCubeIDcom_sas_solutions_odcs_client_ElimQueryOptionscom_sas_solutions_security_dto_SecurityDTO;

  public MethodDescriptor md_eo_factQuery_com_ralnoro_solutions_odcs_client_model_VCubeIDAcom_sas_solutions_odcs_client_query_Selectorcom_sas_solutions_odcs_client_query_FactQueryOptionscom_sas_solutions_security_dto_SecurityDTO;

  public MethodDescriptor md_ejbCreate;
  private static Method ejbCreateMethod;
  private static Method postEjbCreateMethod;

  public MethodDescriptor md_eo_remove;
  public MethodDescriptor md_ejbRemove_O;

  static Class queryIntfClass;

  static Class queryEloImplClass;

  static {
    try {

      // Note - the ejbCreate's are asserted to be implemented in the Intf
      // class.
      ejbCreateMethod = (queryIntfClass == null? (queryIntfClass = loadClass("com.ralnoro.solutions.odcs.ejb.Query_mv7v80_Intf")):queryIntfClass).getMethod("ejbCreate",new Class[] {  });
    } catch (Exception ex) {
      throw new AssertionError("Unable to find expected methods.  Please check your classpath for stale versions of your ejb classes and re-run weblogic.ejbc");
    }
  }

  public Query_mv7v80_LocalHomeImpl() {
    super((queryEloImplClass == null? (queryEloImplClass = loadClass("com.ralnoro.solutions.odcs.ejb.Query_mv7v80_ELOImpl")):queryEloImplClass));
  }

  public QueryLocal create() throws javax.ejb.CreateException {
      try {
          return (QueryLocal)super.create(md_ejbCreate);
      } catch (Exception ex) {
          if (ex instanceof javax.ejb.EJBException) {
              throw (javax.ejb.EJBException)ex;
          }
          if (ex instanceof javax.ejb.CreateException) {
              throw (javax.ejb.CreateException)ex;
          }
          throw new javax.ejb.CreateException("Error while creating bean: " + ex.toString());
      }
  }

  public void remove(Object pk) throws javax.ejb.RemoveException{
    super.remove(md_ejbRemove_O,pk);
  }

  static Class loadClass(String classname) {
      try {
          return Class.forName(classname);
      } catch(ClassNotFoundException e) {
          throw new NoClassDefFoundError(e.getMessage());
      }
  }

}
