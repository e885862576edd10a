/*
 * Exposes a stateless session bean's finder methods to local callers, running each call inside the
 * WebLogic container's invocation protocol. Every business method follows the same path: fetch its
 * MethodDescriptor from the local home, call preInvoke to get an InvocationWrapper and the pooled
 * bean, save the bean's method state and set it to 128, call the same-named method on the bean,
 * restore the state, then call postInvoke with any Throwable the bean raised. Exceptions from
 * postInvoke reach the caller as EJBException. Serialization is refused, so references stay
 * in-process.
 */
package com.ralnoro.solutions.odcs.ejb;

import javax.ejb.EJBException;

import weblogic.ejb20.internal.DummyContextHandler;
import weblogic.ejb20.internal.EJBContextHandler;
import weblogic.ejb20.internal.InvocationWrapper;
import weblogic.ejb20.internal.MethodDescriptor;
import weblogic.ejb20.internal.NeedRealContextHandlerError;
import weblogic.ejb20.internal.StatelessEJBLocalObject;
import weblogic.utils.StackTraceUtils;

/**
 * Declared Serializable, yet the private writeObject and readObject below always throw, so any
 * attempt to serialize or deserialize an instance fails; EOL, used in the error messages, comes
 * from PlatformConstants.
 */
public final class VCubeFinder_oyegxc_ELOImpl extends StatelessEJBLocalObject implements com.ralnoro.solutions.odcs.client.services.ejb.VCubeFinderLocal, weblogic.utils.PlatformConstants, java.io.Serializable {

  public VCubeFinder_oyegxc_ELOImpl() {
    super();
  }

  // Bean Method(s)
  // --------------------------------------------------------------------------

  public com.ralnoro.solutions.odcs.client.model.VCubeDTO[] findVCubes(com.ralnoro.solutions.odcs.client.model.VCubeID[] ids, com.ralnoro.solutions.odcs.client.model.Locator locator, com.ralnoro.solutions.security.dto.SecurityDTO dto){

    // Stays null unless the bean call returns normally; a bean failure reaches the caller only
    // through whatever postInvoke throws.
    com.ralnoro.solutions.odcs.client.model.VCubeDTO[] retval = null;


    InvocationWrapper iw = null;
    VCubeFinder_oyegxc_Intf ci = null;

    Throwable th = null;
    int lockBehavior;

    // The cast assumes the local home is a VCubeFinder_oyegxc_LocalHomeImpl; any other home type
    // would fail here with ClassCastException before any container work starts.
    MethodDescriptor md = ((VCubeFinder_oyegxc_LocalHomeImpl) getEJBLocalHome()).md_eo_findVCubes_Acom_sas_solutions_odcs_client_model_VCubeIDcom_sas_solutions_odcs_client_model_Locatorcom_sas_solutions_security_dto_SecurityDTO;



    try{
      // The shared dummy context handler is tried first, so no argument array is built unless the
      // container asks for one.
      iw = super.preInvoke( md, DummyContextHandler.THE_ONE );
    }
    catch (NeedRealContextHandlerError needContext){
    // Only when the container signals NeedRealContextHandlerError is a real handler built,
    // carrying the arguments in the bean method's parameter order (ids, locator, dto); an error
    // from this second preInvoke propagates and postInvoke is not called.
    iw = super.preInvoke( md , new EJBContextHandler(md , new Object []{ ids, locator, dto} ) );
  }
    // The wrapper supplies the bean instance chosen for this call; every later step on ci relates
    // to this one invocation.
    ci = (VCubeFinder_oyegxc_Intf) iw.getBean();


    // The prior state is saved so the finally block can put it back whatever the bean does.
    lockBehavior = ci.__WL_getMethodState();
    try{
    // State 128 holds only for the duration of the bean call below.
    ci.__WL_setMethodState(128);

    retval = ci.findVCubes( ids,  locator,  dto);
  }
    catch( Throwable t ){
    // Any Throwable, Errors included, is held rather than thrown so that the state is restored and
    // postInvoke still runs to complete the invocation.
    th = t;
  }
    finally {
    // Restored before postInvoke, so the container handles the bean with the state it had before
    // this call.
    ci.__WL_setMethodState(lockBehavior);
  }


    try{
    // Receives the bean's Throwable, or null on success, and decides what the caller sees.
    super.postInvoke( iw , th );
  }
  catch(Exception ex ){
  // An EJBException is rethrown unchanged; any other Exception is wrapped below with its stack
  // trace text and kept as the cause.
  if (ex instanceof EJBException) throw ((EJBException)ex);
  throw new EJBException("Unexpected exception in com.ralnoro.solutions.odcs.ejb.VCubeFinderBean.findVCubes():"+EOL+StackTraceUtils.throwable2StackTrace(ex), ex);
}
  // Returned only if postInvoke completed without throwing.
  return retval;
}



  public com.ralnoro.solutions.odcs.client.model.VCubeComponentDTOHolder[] findVCubeComponentHolders(com.ralnoro.solutions.odcs.client.model.VCubeID[] ids, com.ralnoro.solutions.odcs.client.model.Locator locator, com.ralnoro.solutions.security.dto.SecurityDTO dto){

    com.ralnoro.solutions.odcs.client.model.VCubeComponentDTOHolder[] retval = null;


    InvocationWrapper iw = null;
    VCubeFinder_oyegxc_Intf ci = null;

    Throwable th = null;
    int lockBehavior;

    MethodDescriptor md = ((VCubeFinder_oyegxc_LocalHomeImpl) getEJBLocalHome()).md_eo_findVCubeComponentHolders_Acom_sas_solutions_odcs_client_model_VCubeIDcom_sas_solutions_odcs_client_model_Locatorcom_sas_solutions_security_dto_SecurityDTO;



    try{
      iw = super.preInvoke( md, DummyContextHandler.THE_ONE );
    }
    catch (NeedRealContextHandlerError needContext){
    // Same protocol as findVCubes; only the descriptor, argument list and bean method differ.
    iw = super.preInvoke( md , new EJBContextHandler(md , new Object []{ ids, locator, dto} ) );
  }
    ci = (VCubeFinder_oyegxc_Intf) iw.getBean();


    lockBehavior = ci.__WL_getMethodState();
    try{
    ci.__WL_setMethodState(128);

    retval = ci.findVCubeComponentHolders( ids,  locator,  dto);
  }
    catch( Throwable t ){
    th = t;
  }
    finally {
    ci.__WL_setMethodState(lockBehavior);
  }


    try{
    super.postInvoke( iw , th );
  }
  catch(Exception ex ){
  if (ex instanceof EJBException) throw ((EJBException)ex);
  throw new EJBException("Unexpected exception in com.ralnoro.solutions.odcs.ejb.VCubeFinderBean.findVCubeComponentHolders():"+EOL+StackTraceUtils.throwable2StackTrace(ex), ex);
}
  return retval;
}



  public com.ralnoro.solutions.odcs.client.model.VCubePropertyValueDTO[] getPropertyValues(com.ralnoro.solutions.odcs.client.model.VCubeID id, com.ralnoro.solutions.odcs.client.model.Locator locator, com.ralnoro.solutions.security.dto.SecurityDTO dto){

    com.ralnoro.solutions.odcs.client.model.VCubePropertyValueDTO[] retval = null;


    InvocationWrapper iw = null;
    VCubeFinder_oyegxc_Intf ci = null;

    Throwable th = null;
    int lockBehavior;

    MethodDescriptor md = ((VCubeFinder_oyegxc_LocalHomeImpl) getEJBLocalHome()).md_eo_getPropertyValues_com_ralnoro_solutions_odcs_client_model_VCubeIDcom_sas_solutions_odcs_client_model_Locatorcom_sas_solutions_security_dto_SecurityDTO;



    try{
      iw = super.preInvoke( md, DummyContextHandler.THE_ONE );
    }
    catch (NeedRealContextHandlerError needContext){
    // Takes a single VCubeID rather than an array, so the context arguments hold that one id.
    iw = super.preInvoke( md , new EJBContextHandler(md , new Object []{ id, locator, dto} ) );
  }
    ci = (VCubeFinder_oyegxc_Intf) iw.getBean();


    lockBehavior = ci.__WL_getMethodState();
    try{
    ci.__WL_setMethodState(128);

    retval = ci.getPropertyValues( id,  locator,  dto);
  }
    catch( Throwable t ){
    th = t;
  }
    finally {
    ci.__WL_setMethodState(lockBehavior);
  }


    try{
    super.postInvoke( iw , th );
  }
  catch(Exception ex ){
  if (ex instanceof EJBException) throw ((EJBException)ex);
  throw new EJBException("Unexpected exception in com.ralnoro.solutions.odcs.ejb.VCubeFinderBean.getPropertyValues():"+EOL+StackTraceUtils.throwable2StackTrace(ex), ex);
}
  return retval;
}



  public com.ralnoro.solutions.odcs.client.model.VCubeDTO[] getVCubes(com.ralnoro.solutions.odcs.client.model.Locator locator, com.ralnoro.solutions.security.dto.SecurityDTO dto){

    com.ralnoro.solutions.odcs.client.model.VCubeDTO[] retval = null;


    InvocationWrapper iw = null;
    VCubeFinder_oyegxc_Intf ci = null;

    Throwable th = null;
    int lockBehavior;

    MethodDescriptor md = ((VCubeFinder_oyegxc_LocalHomeImpl) getEJBLocalHome()).md_eo_getVCubes_com_ralnoro_solutions_odcs_client_model_Locatorcom_sas_solutions_security_dto_SecurityDTO;



    try{
      iw = super.preInvoke( md, DummyContextHandler.THE_ONE );
    }
    catch (NeedRealContextHandlerError needContext){
    // Two arguments here, so the context handler's array has two elements, locator then dto.
    iw = super.preInvoke( md , new EJBContextHandler(md , new Object []{ locator, dto} ) );
  }
    ci = (VCubeFinder_oyegxc_Intf) iw.getBean();


    lockBehavior = ci.__WL_getMethodState();
    try{
    ci.__WL_setMethodState(128);

    retval = ci.getVCubes( locator,  dto);
  }
    catch( Throwable t ){
    th = t;
  }
    finally {
    ci.__WL_setMethodState(lockBehavior);
  }


    try{
    super.postInvoke( iw , th );
  }
  catch(Exception ex ){
  if (ex instanceof EJBException) throw ((EJBException)ex);
  throw new EJBException("Unexpected exception in com.ralnoro.solutions.odcs.ejb.VCubeFinderBean.getVCubes():"+EOL+StackTraceUtils.throwable2StackTrace(ex), ex);
}
  return retval;
}



  public com.ralnoro.solutions.odcs.client.model.VCubeDTO[] findVCubesByCode(java.lang.String[] codes, com.ralnoro.solutions.odcs.client.model.Locator locator, com.ralnoro.solutions.security.dto.SecurityDTO dto){

    com.ralnoro.solutions.odcs.client.model.VCubeDTO[] retval = null;


    InvocationWrapper iw = null;
    VCubeFinder_oyegxc_Intf ci = null;

    Throwable th = null;
    int lockBehavior;

    MethodDescriptor md = ((VCubeFinder_oyegxc_LocalHomeImpl) getEJBLocalHome()).md_eo_findVCubesByCode_AScom_sas_solutions_odcs_client_model_Locatorcom_sas_solutions_security_dto_SecurityDTO;



    try{
      iw = super.preInvoke( md, DummyContextHandler.THE_ONE );
    }
    catch (NeedRealContextHandlerError needContext){
    // The context arguments carry the String codes array as given.
    iw = super.preInvoke( md , new EJBContextHandler(md , new Object []{ codes, locator, dto} ) );
  }
    ci = (VCubeFinder_oyegxc_Intf) iw.getBean();


    lockBehavior = ci.__WL_getMethodState();
    try{
    ci.__WL_setMethodState(128);

    retval = ci.findVCubesByCode( codes,  locator,  dto);
  }
    catch( Throwable t ){
    th = t;
  }
    finally {
    ci.__WL_setMethodState(lockBehavior);
  }


    try{
    super.postInvoke( iw , th );
  }
  catch(Exception ex ){
  if (ex instanceof EJBException) throw ((EJBException)ex);
  throw new EJBException("Unexpected exception in com.ralnoro.solutions.odcs.ejb.VCubeFinderBean.findVCubesByCode():"+EOL+StackTraceUtils.throwable2StackTrace(ex), ex);
}
  return retval;
}



  public com.ralnoro.solutions.odcs.client.model.Localization[] getLocalizations(com.ralnoro.solutions.odcs.client.model.VCubeID id, com.ralnoro.solutions.odcs.client.model.LocaleID[] localeIds, com.ralnoro.solutions.security.dto.SecurityDTO dto){

    com.ralnoro.solutions.odcs.client.model.Localization[] retval = null;


    InvocationWrapper iw = null;
    VCubeFinder_oyegxc_Intf ci = null;

    Throwable th = null;
    int lockBehavior;

    MethodDescriptor md = ((VCubeFinder_oyegxc_LocalHomeImpl) getEJBLocalHome()).md_eo_getLocalizations_com_ralnoro_solutions_odcs_client_model_VCubeIDAcom_sas_solutions_odcs_client_model_LocaleIDcom_sas_solutions_security_dto_SecurityDTO;



    try{
      iw = super.preInvoke( md, DummyContextHandler.THE_ONE );
    }
    catch (NeedRealContextHandlerError needContext){
    // Arguments are ordered id, localeIds, dto to match getLocalizations' parameters.
    iw = super.preInvoke( md , new EJBContextHandler(md , new Object []{ id, localeIds, dto} ) );
  }
    ci = (VCubeFinder_oyegxc_Intf) iw.getBean();


    lockBehavior = ci.__WL_getMethodState();
    try{
    ci.__WL_setMethodState(128);

    // The bean's result is passed straight back; no copying or filtering happens in this layer.
    retval = ci.getLocalizations( id,  localeIds,  dto);
  }
    catch( Throwable t ){
    th = t;
  }
    finally {
    ci.__WL_setMethodState(lockBehavior);
  }


    try{
    super.postInvoke( iw , th );
  }
  catch(Exception ex ){
  if (ex instanceof EJBException) throw ((EJBException)ex);
  // The message names the bean class and method so that wrapped container failures can be traced
  // to this call.
  throw new EJBException("Unexpected exception in com.ralnoro.solutions.odcs.ejb.VCubeFinderBean.getLocalizations():"+EOL+StackTraceUtils.throwable2StackTrace(ex), ex);
}
  return retval;
}



  // EJBLocalObject Method(s)
  // --------------------------------------------------------------------------

  public void remove() throws javax.ejb.RemoveException{
    // Removal goes through the superclass using the home's remove descriptor rather than calling
    // the bean directly.
    super.remove(((VCubeFinder_oyegxc_LocalHomeImpl) getEJBLocalHome()).md_eo_remove);
  }

  /**
   * Always throws, so writing this object to any ObjectOutputStream fails.
   */
  private void writeObject(java.io.ObjectOutputStream out) throws java.io.IOException{
    throw new EJBException("Attempt to pass a reference to an EJBLocalObject to a remote client.  A local EJB component may only be accessed by clients co-located in the same ear or standalone jar file.");
  }

  private void readObject(java.io.ObjectInputStream in) throws java.io.IOException, java.lang.ClassNotFoundException{
    // Reading an instance from a stream fails the same way, so a serialized copy can never be
    // restored.
    throw new EJBException("Attempt to pass a reference to an EJBLocalObject to a remote client.  A local EJB component may only be accessed by clients co-located in the same ear or standalone jar file.");
  }

}
