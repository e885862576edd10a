/*
 * Local home for the MemberManager bean. create asks the StatelessEJBLocalHome superclass for an
 * instance with the md_ejbCreate descriptor and returns it as MemberManagerLocal. remove passes a
 * primary key with md_ejbRemove_O, and the constructor gives the superclass the
 * MemberManager_blfgb4_ELOImpl class. During class initialization a static block finds ejbCreate
 * on MemberManager_blfgb4_Intf by reflection.
 */
package com.ralnoro.solutions.odcs.ejb;

import com.ralnoro.solutions.odcs.ejb.interfaces.MemberManagerLocal;
import com.ralnoro.solutions.odcs.ejb.interfaces.MemberManagerLocalHome;

import java.lang.reflect.Method;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.RemoveException;

import weblogic.ejb20.internal.MethodDescriptor;
import weblogic.ejb20.internal.StatelessEJBLocalHome;
import weblogic.utils.PlatformConstants;

final public class MemberManager_blfgb4_LocalHomeImpl extends StatelessEJBLocalHome implements MemberManagerLocalHome, PlatformConstants
{

public MethodDescriptor md_eo_etlMembers_com_ralnoro_solutions_odcs_client_model_DimensionIDAcom_sas_solutions_odcs_client_etl_ETLMembercom_sas_solutions_odcs_client_CreateOptionscom_sas_solutions_security_dto_SecurityDTO;

public MethodDescriptor md_eo_setPropertyValue_com_ralnoro_solutions_odcs_client_model_DimensionIDAcom_sas_solutions_odcs_client_model_MemberPropertyValueDTOcom_sas_solutions_security_dto_SecurityDTO;

public MethodDescriptor md_eo_deleteMembers_com_ralnoro_solutions_odcs_client_model_DimensionIDAcom_sas_solutions_odcs_client_model_MemberIDcom_sas_solutions_odcs_client_DeleteOptionscom_sas_solutions_security_dto_SecurityDTO;

public MethodDescriptor md_eo_defineDimension_IIAcom_sas_solutions_odcs_client_model_MemberDTOAAcom_sas_solutions_odcs_client_model_MemberPropertyValueDTOcom_sas_solutions_odcs_client_CreateOptionscom_sas_solutions_security_dto_SecurityDTO;

public MethodDescriptor md_eo_createMembers_com_ralnoro_solutions_odcs_data_DimensionTypecom_sas_solutions_odcs_data_DimensionAcom_sas_solutions_odcs_client_model_MemberDTOAAcom_sas_solutions_odcs_client_model_MemberPropertyValueDTOcom_sas_solutions_odcs_client_CreateOptionscom_sas_solutions_security_dto_SecurityDTO;

public MethodDescriptor md_eo_updateMembers_Acom_sas_solutions_odcs_client_model_MemberDTOcom_sas_solutions_odcs_client_UpdateOptionscom_sas_solutions_security_dto_SecurityDTO;

public MethodDescriptor md_eo_createMembers_com_ralnoro_solutions_odcs_client_model_DimensionIDAcom_sas_solutions_odcs_client_model_MemberDTOAAcom_sas_solutions_odcs_client_model_MemberPropertyValueDTOcom_sas_solutions_odcs_client_CreateOptionscom_sas_solutions_security_dto_SecurityDTO;

public MethodDescriptor md_eo_copyMembers_com_ralnoro_solutions_odcs_client_model_DimensionIDAcom_sas_solutions_odcs_client_model_MemberIDcom_sas_solutions_odcs_client_model_DimensionIDcom_sas_solutions_odcs_client_CopyOptionscom_sas_solutions_security_dto_SecurityDTO;

public MethodDescriptor md_eo_etlPropertyValues_com_ralnoro_solutions_odcs_client_model_DimensionIDAcom_sas_solutions_odcs_client_etl_ETLMemberPropertyValuecom_sas_solutions_odcs_client_CreateOptionscom_sas_solutions_security_dto_SecurityDTO;

/**
 * Passed to super.create on every create call; this class sets it only to null.
 */
public MethodDescriptor md_ejbCreate= null;
private static Method mth_ejbCreate = null;
private static Method mth_postejbCreate = null;

static
{
   try {
      // The cache field is qualified with the class name because it is declared further down,
      // where a simple-name read would be an illegal forward reference. A null parameter array
      // makes getMethod look up the no-argument ejbCreate.
      MemberManager_blfgb4_LocalHomeImpl.mth_ejbCreate = (MemberManager_blfgb4_LocalHomeImpl.memberManagerIntfClass==null?(MemberManager_blfgb4_LocalHomeImpl.memberManagerIntfClass=loadClass("com.ralnoro.solutions.odcs.ejb.MemberManager_blfgb4_Intf")):MemberManager_blfgb4_LocalHomeImpl.memberManagerIntfClass).getMethod("ejbCreate",null);
    } catch (Exception e) {
      // AssertionError is an Error, so it leaves class initialization as is; the class is then
      // unusable and later uses get NoClassDefFoundError.
      throw new AssertionError("Unable to find expected methods.  Please check your classpath for stale versions of your ejb classes and re-run weblogic.ejbc");
   }
}

public MemberManagerLocal create() throws CreateException
{
    try {
         // A result that is not a MemberManagerLocal fails this cast with ClassCastException,
         // which the catch below turns into CreateException.
         MemberManagerLocal bean = (MemberManagerLocal) super.create(md_ejbCreate);
        return bean;
    } catch (Exception e) { 
      // EJBException and CreateException pass through unchanged; any other exception becomes a
      // CreateException that keeps only its toString text in the message.
      if (e instanceof EJBException) throw (EJBException) e;
      if (e instanceof CreateException) throw (CreateException)e;
      throw new CreateException("Error while creating bean: " + e.toString());
    }
}

public MethodDescriptor md_eo_remove;

public MethodDescriptor md_ejbRemove_O;

public void remove(Object J2EE_pk)
  throws RemoveException
{
    super.remove(md_ejbRemove_O, J2EE_pk);
}

public MemberManager_blfgb4_LocalHomeImpl()
{
    super(eloImplClass==null?(eloImplClass=loadClass("com.ralnoro.solutions.odcs.ejb.MemberManager_blfgb4_ELOImpl")):eloImplClass);
}

/**
 * Has no initializer, so the value stored by the static block survives; eloImplClass has one,
 * which would reset to null anything stored into it before that line ran.
 */
static Class memberManagerIntfClass;

static Class eloImplClass = null;

static Class loadClass(String className) { try { return Class.forName(className); } catch (ClassNotFoundException cnfe) { throw new NoClassDefFoundError(cnfe.getMessage()); } }

}
