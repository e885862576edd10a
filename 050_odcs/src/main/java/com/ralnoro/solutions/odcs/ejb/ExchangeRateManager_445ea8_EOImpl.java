/*
 * Exposes the remote ExchangeRateManager operations by passing each call through the WebLogic
 * stateless EJB container to a bean instance. Every business method looks up its own
 * MethodDescriptor on the home object and gets an InvocationWrapper from the superclass preInvoke.
 * It then calls the same-named bean method with the bean's method state set to 128, and hands any
 * throwable to postInvoke. An exception escaping postInvoke reaches the caller as a
 * RemoteException, either unchanged or wrapped in java.rmi.UnexpectedException. The class holds no
 * fields; per-call state lives in locals and in the wrapper and bean the container supplies, and
 * remove delegates to the superclass with the home's remove descriptor.
 */
package com.ralnoro.solutions.odcs.ejb;

import com.ralnoro.solutions.odcs.client.CopyOptions;
import com.ralnoro.solutions.odcs.client.CreateOptions;
import com.ralnoro.solutions.odcs.client.DeleteOptions;
import com.ralnoro.solutions.odcs.client.UpdateOptions;
import com.ralnoro.solutions.odcs.client.model.ExchangeRateDTO;
import com.ralnoro.solutions.odcs.client.model.ExchangeRateGroupDTO;
import com.ralnoro.solutions.odcs.client.model.ExchangeRateGroupID;
import com.ralnoro.solutions.odcs.client.model.ExchangeRateSetDTO;
import com.ralnoro.solutions.odcs.client.model.ExchangeRateSetID;
import com.ralnoro.solutions.odcs.client.model.MemberDTO;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.odcs.client.services.ejb.ExchangeRateManager;
import com.ralnoro.solutions.security.dto.SecurityDTO;

import java.rmi.RemoteException;

import javax.ejb.RemoveException;

import weblogic.ejb20.internal.DummyContextHandler;
import weblogic.ejb20.internal.EJBContextHandler;
import weblogic.ejb20.internal.InvocationWrapper;
import weblogic.ejb20.internal.MethodDescriptor;
import weblogic.ejb20.internal.NeedRealContextHandlerError;
import weblogic.ejb20.internal.StatelessEJBObject;
import weblogic.utils.PlatformConstants;
import weblogic.utils.StackTraceUtils;

// ----------------------------------------------------------------------
// REMOTE INTERFACE IMPLEMENTATION CLASS (Remotely implements <interface>)
// ----------------------------------------------------------------------
public final class ExchangeRateManager_445ea8_EOImpl extends StatelessEJBObject
                                           implements ExchangeRateManager,
                                                      PlatformConstants {

  // Each method does preInvoke/delegate/postInvoke.

  public ExchangeRateGroupDTO copyExchangeRateGroup(ExchangeRateGroupID _WL_p0, ExchangeRateGroupDTO _WL_p1, CopyOptions _WL_p2, SecurityDTO _WL_p3) throws RemoteException
  {
        // T carries whatever the bean method throws across to postInvoke, so the throwable is
        // reported after the bean's state is restored rather than escaping at once; it stays null
        // on a normal return.
        Throwable T;
        // Starts as null so that, if the bean throws and postInvoke then returns without an
        // exception, the caller receives null.
        ExchangeRateGroupDTO retVal = null;
        // The descriptor is fetched on every call by casting getEJBHome() to this bean's HomeImpl,
        // which throws ClassCastException for any other home type. Each operation reads its own
        // descriptor field, keyed by method name and parameter types, so no two overloads share
        // one.
        MethodDescriptor md = ((ExchangeRateManager_445ea8_HomeImpl)getEJBHome()).md_eo_copyExchangeRateGroup_com_ralnoro_solutions_odcs_client_model_ExchangeRateGroupIDcom_sas_solutions_odcs_client_model_ExchangeRateGroupDTOcom_sas_solutions_odcs_client_CopyOptionscom_sas_solutions_security_dto_SecurityDTO;
        // Assigned by whichever preInvoke attempt succeeds; if both attempts throw, the method
        // exits before iw is ever read.
        InvocationWrapper iw = null;
        try {
            // The first attempt passes the shared DummyContextHandler instance, so no handler
            // object or argument array is built for calls that do not need one.
            iw = super.preInvoke( md, DummyContextHandler.THE_ONE );
        } catch( NeedRealContextHandlerError nrche ) {
            // Only when preInvoke reports NeedRealContextHandlerError is a real EJBContextHandler
            // built from the descriptor and all four arguments in parameter order; a failure of
            // this second attempt propagates straight to the caller before the bean is touched.
            iw = super.preInvoke( md, new EJBContextHandler( md, 
                new Object[] { _WL_p0, _WL_p1, _WL_p2, _WL_p3 } ));
        }

        // The wrapper supplies the bean instance for this call; the cast gives access to the
        // method-state accessors as well as the business method.
        ExchangeRateManager_445ea8_Intf filteredBean = (ExchangeRateManager_445ea8_Intf) iw.getBean();
        T = null;
        // The state in force before the call is saved here and written back in the finally block,
        // so the bean leaves this method with the value it entered with.
        int oldState = filteredBean.__WL_getMethodState();
        try
        {
            // Set only after the old value is saved, and in force only while the bean's
            // copyExchangeRateGroup runs.
            filteredBean.__WL_setMethodState( 128 ); 
            // The four arguments reach the bean unchanged and in the order they arrived; nothing
            // here checks them for null.
            retVal = 
                  filteredBean. copyExchangeRateGroup( _WL_p0, _WL_p1, _WL_p2, _WL_p3);
        }
        catch (Throwable pThrowable)
        {
            // Catching Throwable, Errors included, ensures the state reset and postInvoke run for
            // every outcome of the bean call; the throwable is not rethrown in this method.
            T = pThrowable;
        }
        finally
        {
            // Without this reset in finally, a throwing bean method would leave the bean's method
            // state at 128.
            filteredBean.__WL_setMethodState( oldState );
        }
        

        try {
            // postInvoke receives the wrapper from preInvoke and the captured throwable, null on
            // success; an exception from the bean call can reach the caller only by coming out of
            // this call.
            super.postInvoke( iw, T );
      } catch(Exception e) {
          // The catch covers Exception only, so an Error from postInvoke leaves unwrapped. A
          // RemoteException, which this method declares, is rethrown as it is.
          if( e instanceof RemoteException )
              throw (RemoteException) e;
          // Any other exception, checked or unchecked, becomes an UnexpectedException, a
          // RemoteException subtype, whose message names the bean method, then EOL, then the full
          // stack trace text, with the caught exception as its cause. Example: an
          // IllegalStateException from postInvoke surfaces as UnexpectedException, and getCause
          // returns that IllegalStateException.
          throw new java.rmi.UnexpectedException( "Unexpected exception in com.ralnoro.solutions.odcs.ejb.ExchangeRateManagerBean.copyExchangeRateGroup():" + EOL +
              StackTraceUtils.throwable2StackTrace(e),e );}

      // Reached only when postInvoke returns normally: retVal is then the bean's result, or null
      // if the bean threw.
      return retVal;
    } 


  /**
   * Passes both ExchangeRateSetID arguments, the CopyOptions and the SecurityDTO to the bean's
   * copyExchangeRates in the order given. Being void, it keeps no result, so a normal return from
   * postInvoke simply ends the call.
   */
  public void copyExchangeRates(ExchangeRateSetID _WL_p0, ExchangeRateSetID _WL_p1, CopyOptions _WL_p2, SecurityDTO _WL_p3) throws RemoteException
  {
        Throwable T;
        // A separate descriptor from copyExchangeRateGroup's, even though both take CopyOptions
        // and SecurityDTO.
        MethodDescriptor md = ((ExchangeRateManager_445ea8_HomeImpl)getEJBHome()).md_eo_copyExchangeRates_com_ralnoro_solutions_odcs_client_model_ExchangeRateSetIDcom_sas_solutions_odcs_client_model_ExchangeRateSetIDcom_sas_solutions_odcs_client_CopyOptionscom_sas_solutions_security_dto_SecurityDTO;
        InvocationWrapper iw = null;
        try {
            iw = super.preInvoke( md, DummyContextHandler.THE_ONE );
        } catch( NeedRealContextHandlerError nrche ) {
            // Built only on the NeedRealContextHandlerError path; the array holds the same four
            // references that are later passed to the bean.
            iw = super.preInvoke( md, new EJBContextHandler( md, 
                new Object[] { _WL_p0, _WL_p1, _WL_p2, _WL_p3 } ));
        }

        ExchangeRateManager_445ea8_Intf filteredBean = (ExchangeRateManager_445ea8_Intf) iw.getBean();
        T = null;
        // Read before the state is changed; reading it after the set would save 128 and the
        // restore would then do nothing.
        int oldState = filteredBean.__WL_getMethodState();
        try
        {
            filteredBean.__WL_setMethodState( 128 ); 
                  filteredBean. copyExchangeRates( _WL_p0, _WL_p1, _WL_p2, _WL_p3);
        }
        catch (Throwable pThrowable)
        {
            // Held rather than rethrown, so the restore below always runs before postInvoke sees
            // the throwable.
            T = pThrowable;
        }
        finally
        {
            filteredBean.__WL_setMethodState( oldState );
        }
        

        try {
            super.postInvoke( iw, T );
      } catch(Exception e) {
          if( e instanceof RemoteException )
              throw (RemoteException) e;
          // The message names copyExchangeRates, so a wrapped failure can be tied to this
          // operation from its text alone.
          throw new java.rmi.UnexpectedException( "Unexpected exception in com.ralnoro.solutions.odcs.ejb.ExchangeRateManagerBean.copyExchangeRates():" + EOL +
              StackTraceUtils.throwable2StackTrace(e),e );}

      } 


  /**
   * Sends the whole ExchangeRateGroupID array to the bean in one call; a null or empty array goes
   * through as it is, since no check runs before the bean.
   */
  public void deleteExchangeRateGroups(ExchangeRateGroupID[] _WL_p0, DeleteOptions _WL_p1, SecurityDTO _WL_p2) throws RemoteException
  {
        Throwable T;
        MethodDescriptor md = ((ExchangeRateManager_445ea8_HomeImpl)getEJBHome()).md_eo_deleteExchangeRateGroups_Acom_sas_solutions_odcs_client_model_ExchangeRateGroupIDcom_sas_solutions_odcs_client_DeleteOptionscom_sas_solutions_security_dto_SecurityDTO;
        InvocationWrapper iw = null;
        try {
            iw = super.preInvoke( md, DummyContextHandler.THE_ONE );
        } catch( NeedRealContextHandlerError nrche ) {
            // Three parameters here, so the fallback handler's argument array has three entries,
            // in parameter order.
            iw = super.preInvoke( md, new EJBContextHandler( md, 
                new Object[] { _WL_p0, _WL_p1, _WL_p2 } ));
        }

        ExchangeRateManager_445ea8_Intf filteredBean = (ExchangeRateManager_445ea8_Intf) iw.getBean();
        T = null;
        int oldState = filteredBean.__WL_getMethodState();
        try
        {
            filteredBean.__WL_setMethodState( 128 ); 
                  // One bean call covers every ID in the array; this method does not iterate over
                  // them.
                  filteredBean. deleteExchangeRateGroups( _WL_p0, _WL_p1, _WL_p2);
        }
        catch (Throwable pThrowable)
        {
            T = pThrowable;
        }
        finally
        {
            filteredBean.__WL_setMethodState( oldState );
        }
        

        try {
            // Runs whether or not the bean call threw, with T passed as null or as the thrown
            // value.
            super.postInvoke( iw, T );
      } catch(Exception e) {
          if( e instanceof RemoteException )
              throw (RemoteException) e;
          throw new java.rmi.UnexpectedException( "Unexpected exception in com.ralnoro.solutions.odcs.ejb.ExchangeRateManagerBean.deleteExchangeRateGroups():" + EOL +
              StackTraceUtils.throwable2StackTrace(e),e );}

      } 


  /**
   * Returns the array produced by the bean's updateExchangeRateSets; the caller gets null, not an
   * empty array, when the bean throws and postInvoke returns normally.
   */
  public ExchangeRateSetDTO[] updateExchangeRateSets(ExchangeRateSetDTO[] _WL_p0, UpdateOptions _WL_p1, SecurityDTO _WL_p2) throws RemoteException
  {
        Throwable T;
        ExchangeRateSetDTO[] retVal = null;
        MethodDescriptor md = ((ExchangeRateManager_445ea8_HomeImpl)getEJBHome()).md_eo_updateExchangeRateSets_Acom_sas_solutions_odcs_client_model_ExchangeRateSetDTOcom_sas_solutions_odcs_client_UpdateOptionscom_sas_solutions_security_dto_SecurityDTO;
        InvocationWrapper iw = null;
        try {
            iw = super.preInvoke( md, DummyContextHandler.THE_ONE );
        } catch( NeedRealContextHandlerError nrche ) {
            // Three entries here as well: the set DTO array, the UpdateOptions and the
            // SecurityDTO.
            iw = super.preInvoke( md, new EJBContextHandler( md, 
                new Object[] { _WL_p0, _WL_p1, _WL_p2 } ));
        }

        ExchangeRateManager_445ea8_Intf filteredBean = (ExchangeRateManager_445ea8_Intf) iw.getBean();
        T = null;
        int oldState = filteredBean.__WL_getMethodState();
        try
        {
            filteredBean.__WL_setMethodState( 128 ); 
            // The assignment happens only if the bean returns; a throw skips it and retVal keeps
            // its null default.
            retVal = 
                  filteredBean. updateExchangeRateSets( _WL_p0, _WL_p1, _WL_p2);
        }
        catch (Throwable pThrowable)
        {
            T = pThrowable;
        }
        finally
        {
            filteredBean.__WL_setMethodState( oldState );
        }
        

        try {
            super.postInvoke( iw, T );
      } catch(Exception e) {
          if( e instanceof RemoteException )
              throw (RemoteException) e;
          // Wrapping keeps the declared throws clause to RemoteException alone; callers never see
          // a checked exception of another type from this method.
          throw new java.rmi.UnexpectedException( "Unexpected exception in com.ralnoro.solutions.odcs.ejb.ExchangeRateManagerBean.updateExchangeRateSets():" + EOL +
              StackTraceUtils.throwable2StackTrace(e),e );}

      return retVal;
    } 


  /**
   * Hands the set ID, the ExchangeRateDTO array, the UpdateOptions and the SecurityDTO to the
   * bean's updateExchangeRates; unlike updateExchangeRateSets, it returns nothing.
   */
  public void updateExchangeRates(ExchangeRateSetID _WL_p0, ExchangeRateDTO[] _WL_p1, UpdateOptions _WL_p2, SecurityDTO _WL_p3) throws RemoteException
  {
        Throwable T;
        MethodDescriptor md = ((ExchangeRateManager_445ea8_HomeImpl)getEJBHome()).md_eo_updateExchangeRates_com_ralnoro_solutions_odcs_client_model_ExchangeRateSetIDAcom_sas_solutions_odcs_client_model_ExchangeRateDTOcom_sas_solutions_odcs_client_UpdateOptionscom_sas_solutions_security_dto_SecurityDTO;
        InvocationWrapper iw = null;
        try {
            iw = super.preInvoke( md, DummyContextHandler.THE_ONE );
        } catch( NeedRealContextHandlerError nrche ) {
            // Four entries, matching this method's four parameters.
            iw = super.preInvoke( md, new EJBContextHandler( md, 
                new Object[] { _WL_p0, _WL_p1, _WL_p2, _WL_p3 } ));
        }

        ExchangeRateManager_445ea8_Intf filteredBean = (ExchangeRateManager_445ea8_Intf) iw.getBean();
        T = null;
        int oldState = filteredBean.__WL_getMethodState();
        try
        {
            filteredBean.__WL_setMethodState( 128 ); 
                  // Nothing is captured from this call, so only postInvoke can signal failure to
                  // the caller.
                  filteredBean. updateExchangeRates( _WL_p0, _WL_p1, _WL_p2, _WL_p3);
        }
        catch (Throwable pThrowable)
        {
            T = pThrowable;
        }
        finally
        {
            filteredBean.__WL_setMethodState( oldState );
        }
        

        try {
            super.postInvoke( iw, T );
      } catch(Exception e) {
          if( e instanceof RemoteException )
              throw (RemoteException) e;
          // The method name in this message separates it from the similarly named
          // updateExchangeRateSets.
          throw new java.rmi.UnexpectedException( "Unexpected exception in com.ralnoro.solutions.odcs.ejb.ExchangeRateManagerBean.updateExchangeRates():" + EOL +
              StackTraceUtils.throwable2StackTrace(e),e );}

      } 


  /**
   * Takes no options object, so the fallback handler's array has three entries: the set ID, the
   * rate array and the SecurityDTO.
   */
  public void setExchangeRates(ExchangeRateSetID _WL_p0, ExchangeRateDTO[] _WL_p1, SecurityDTO _WL_p2) throws RemoteException
  {
        Throwable T;
        MethodDescriptor md = ((ExchangeRateManager_445ea8_HomeImpl)getEJBHome()).md_eo_setExchangeRates_com_ralnoro_solutions_odcs_client_model_ExchangeRateSetIDAcom_sas_solutions_odcs_client_model_ExchangeRateDTOcom_sas_solutions_security_dto_SecurityDTO;
        InvocationWrapper iw = null;
        try {
            iw = super.preInvoke( md, DummyContextHandler.THE_ONE );
        } catch( NeedRealContextHandlerError nrche ) {
            iw = super.preInvoke( md, new EJBContextHandler( md, 
                new Object[] { _WL_p0, _WL_p1, _WL_p2 } ));
        }

        ExchangeRateManager_445ea8_Intf filteredBean = (ExchangeRateManager_445ea8_Intf) iw.getBean();
        T = null;
        int oldState = filteredBean.__WL_getMethodState();
        try
        {
            // The same value 128 is used by every operation in this class; it does not vary with
            // the method called.
            filteredBean.__WL_setMethodState( 128 ); 
                  filteredBean. setExchangeRates( _WL_p0, _WL_p1, _WL_p2);
        }
        catch (Throwable pThrowable)
        {
            T = pThrowable;
        }
        finally
        {
            // Restored even when setExchangeRates throws, before postInvoke is reached.
            filteredBean.__WL_setMethodState( oldState );
        }
        

        try {
            super.postInvoke( iw, T );
      } catch(Exception e) {
          if( e instanceof RemoteException )
              throw (RemoteException) e;
          throw new java.rmi.UnexpectedException( "Unexpected exception in com.ralnoro.solutions.odcs.ejb.ExchangeRateManagerBean.setExchangeRates():" + EOL +
              StackTraceUtils.throwable2StackTrace(e),e );}

      } 


  /**
   * First of three deleteExchangeRates overloads; this one identifies rates by an ExchangeRateDTO
   * array. Java picks the overload from the static argument types at compile time.
   */
  public void deleteExchangeRates(ExchangeRateSetID _WL_p0, ExchangeRateDTO[] _WL_p1, DeleteOptions _WL_p2, SecurityDTO _WL_p3) throws RemoteException
  {
        Throwable T;
        // This field is distinct from the descriptors read by the MemberID and String overloads
        // further down.
        MethodDescriptor md = ((ExchangeRateManager_445ea8_HomeImpl)getEJBHome()).md_eo_deleteExchangeRates_com_ralnoro_solutions_odcs_client_model_ExchangeRateSetIDAcom_sas_solutions_odcs_client_model_ExchangeRateDTOcom_sas_solutions_odcs_client_DeleteOptionscom_sas_solutions_security_dto_SecurityDTO;
        InvocationWrapper iw = null;
        try {
            iw = super.preInvoke( md, DummyContextHandler.THE_ONE );
        } catch( NeedRealContextHandlerError nrche ) {
            iw = super.preInvoke( md, new EJBContextHandler( md, 
                new Object[] { _WL_p0, _WL_p1, _WL_p2, _WL_p3 } ));
        }

        ExchangeRateManager_445ea8_Intf filteredBean = (ExchangeRateManager_445ea8_Intf) iw.getBean();
        T = null;
        int oldState = filteredBean.__WL_getMethodState();
        try
        {
            filteredBean.__WL_setMethodState( 128 ); 
                  // Calls the bean's overload with the same parameter types, so the matching bean
                  // method runs.
                  filteredBean. deleteExchangeRates( _WL_p0, _WL_p1, _WL_p2, _WL_p3);
        }
        catch (Throwable pThrowable)
        {
            T = pThrowable;
        }
        finally
        {
            filteredBean.__WL_setMethodState( oldState );
        }
        

        try {
            super.postInvoke( iw, T );
      } catch(Exception e) {
          if( e instanceof RemoteException )
              throw (RemoteException) e;
          // The message names deleteExchangeRates without parameter types, so its text alone does
          // not say which of the three overloads failed.
          throw new java.rmi.UnexpectedException( "Unexpected exception in com.ralnoro.solutions.odcs.ejb.ExchangeRateManagerBean.deleteExchangeRates():" + EOL +
              StackTraceUtils.throwable2StackTrace(e),e );}

      } 


  /**
   * Returns the ExchangeRateDTO array from the bean's createExchangeRates for the given set, or
   * null on the path where the bean throws and postInvoke returns normally.
   */
  public ExchangeRateDTO[] createExchangeRates(ExchangeRateSetID _WL_p0, ExchangeRateDTO[] _WL_p1, CreateOptions _WL_p2, SecurityDTO _WL_p3) throws RemoteException
  {
        Throwable T;
        ExchangeRateDTO[] retVal = null;
        MethodDescriptor md = ((ExchangeRateManager_445ea8_HomeImpl)getEJBHome()).md_eo_createExchangeRates_com_ralnoro_solutions_odcs_client_model_ExchangeRateSetIDAcom_sas_solutions_odcs_client_model_ExchangeRateDTOcom_sas_solutions_odcs_client_CreateOptionscom_sas_solutions_security_dto_SecurityDTO;
        InvocationWrapper iw = null;
        try {
            iw = super.preInvoke( md, DummyContextHandler.THE_ONE );
        } catch( NeedRealContextHandlerError nrche ) {
            // Four entries on the fallback path: set ID, rate array, CreateOptions and
            // SecurityDTO.
            iw = super.preInvoke( md, new EJBContextHandler( md, 
                new Object[] { _WL_p0, _WL_p1, _WL_p2, _WL_p3 } ));
        }

        ExchangeRateManager_445ea8_Intf filteredBean = (ExchangeRateManager_445ea8_Intf) iw.getBean();
        T = null;
        int oldState = filteredBean.__WL_getMethodState();
        try
        {
            filteredBean.__WL_setMethodState( 128 ); 
            // retVal changes only if the bean returns normally.
            retVal = 
                  filteredBean. createExchangeRates( _WL_p0, _WL_p1, _WL_p2, _WL_p3);
        }
        catch (Throwable pThrowable)
        {
            T = pThrowable;
        }
        finally
        {
            filteredBean.__WL_setMethodState( oldState );
        }
        

        try {
            super.postInvoke( iw, T );
      } catch(Exception e) {
          if( e instanceof RemoteException )
              throw (RemoteException) e;
          throw new java.rmi.UnexpectedException( "Unexpected exception in com.ralnoro.solutions.odcs.ejb.ExchangeRateManagerBean.createExchangeRates():" + EOL +
              StackTraceUtils.throwable2StackTrace(e),e );}

      // Returned only after postInvoke completes without an exception.
      return retVal;
    } 


  /**
   * Works on MemberDTO arrays rather than exchange-rate DTOs, and returns the MemberDTO array the
   * bean gives back.
   */
  public MemberDTO[] createExchangeRateTypes(MemberDTO[] _WL_p0, CreateOptions _WL_p1, SecurityDTO _WL_p2) throws RemoteException
  {
        Throwable T;
        MemberDTO[] retVal = null;
        MethodDescriptor md = ((ExchangeRateManager_445ea8_HomeImpl)getEJBHome()).md_eo_createExchangeRateTypes_Acom_sas_solutions_odcs_client_model_MemberDTOcom_sas_solutions_odcs_client_CreateOptionscom_sas_solutions_security_dto_SecurityDTO;
        InvocationWrapper iw = null;
        try {
            iw = super.preInvoke( md, DummyContextHandler.THE_ONE );
        } catch( NeedRealContextHandlerError nrche ) {
            iw = super.preInvoke( md, new EJBContextHandler( md, 
                new Object[] { _WL_p0, _WL_p1, _WL_p2 } ));
        }

        ExchangeRateManager_445ea8_Intf filteredBean = (ExchangeRateManager_445ea8_Intf) iw.getBean();
        T = null;
        int oldState = filteredBean.__WL_getMethodState();
        try
        {
            filteredBean.__WL_setMethodState( 128 ); 
            retVal = 
                  filteredBean. createExchangeRateTypes( _WL_p0, _WL_p1, _WL_p2);
        }
        catch (Throwable pThrowable)
        {
            // A throwable here does not stop the method; it flows on to the finally block and then
            // to postInvoke.
            T = pThrowable;
        }
        finally
        {
            filteredBean.__WL_setMethodState( oldState );
        }
        

        try {
            super.postInvoke( iw, T );
      } catch(Exception e) {
          if( e instanceof RemoteException )
              throw (RemoteException) e;
          throw new java.rmi.UnexpectedException( "Unexpected exception in com.ralnoro.solutions.odcs.ejb.ExchangeRateManagerBean.createExchangeRateTypes():" + EOL +
              StackTraceUtils.throwable2StackTrace(e),e );}

      // Null when the bean threw and postInvoke did not.
      return retVal;
    } 


  /**
   * Same shape as updateExchangeRateSets but for ExchangeRateGroupDTO arrays; the bean result
   * replaces the null default only on a normal return.
   */
  public ExchangeRateGroupDTO[] updateExchangeRateGroups(ExchangeRateGroupDTO[] _WL_p0, UpdateOptions _WL_p1, SecurityDTO _WL_p2) throws RemoteException
  {
        Throwable T;
        ExchangeRateGroupDTO[] retVal = null;
        MethodDescriptor md = ((ExchangeRateManager_445ea8_HomeImpl)getEJBHome()).md_eo_updateExchangeRateGroups_Acom_sas_solutions_odcs_client_model_ExchangeRateGroupDTOcom_sas_solutions_odcs_client_UpdateOptionscom_sas_solutions_security_dto_SecurityDTO;
        InvocationWrapper iw = null;
        try {
            iw = super.preInvoke( md, DummyContextHandler.THE_ONE );
        } catch( NeedRealContextHandlerError nrche ) {
            iw = super.preInvoke( md, new EJBContextHandler( md, 
                new Object[] { _WL_p0, _WL_p1, _WL_p2 } ));
        }

        ExchangeRateManager_445ea8_Intf filteredBean = (ExchangeRateManager_445ea8_Intf) iw.getBean();
        T = null;
        int oldState = filteredBean.__WL_getMethodState();
        try
        {
            filteredBean.__WL_setMethodState( 128 ); 
            // The call happens with method state 128; the finally below puts back the value saved
            // beforehand.
            retVal = 
                  filteredBean. updateExchangeRateGroups( _WL_p0, _WL_p1, _WL_p2);
        }
        catch (Throwable pThrowable)
        {
            T = pThrowable;
        }
        finally
        {
            filteredBean.__WL_setMethodState( oldState );
        }
        

        try {
            super.postInvoke( iw, T );
      } catch(Exception e) {
          if( e instanceof RemoteException )
              throw (RemoteException) e;
          // The message names updateExchangeRateGroups, which sets it apart from
          // createExchangeRateGroups in logs.
          throw new java.rmi.UnexpectedException( "Unexpected exception in com.ralnoro.solutions.odcs.ejb.ExchangeRateManagerBean.updateExchangeRateGroups():" + EOL +
              StackTraceUtils.throwable2StackTrace(e),e );}

      return retVal;
    } 


  /**
   * The widest signature here: five parameters, including an ExchangeRateSetDTO array and a
   * two-dimensional ExchangeRateDTO array, all forwarded unchanged; nothing here compares the
   * arrays' lengths.
   */
  public ExchangeRateGroupDTO createExchangeRateGroup(ExchangeRateGroupDTO _WL_p0, ExchangeRateSetDTO[] _WL_p1, ExchangeRateDTO[][] _WL_p2, CreateOptions _WL_p3, SecurityDTO _WL_p4) throws RemoteException
  {
        Throwable T;
        ExchangeRateGroupDTO retVal = null;
        MethodDescriptor md = ((ExchangeRateManager_445ea8_HomeImpl)getEJBHome()).md_eo_createExchangeRateGroup_com_ralnoro_solutions_odcs_client_model_ExchangeRateGroupDTOAcom_sas_solutions_odcs_client_model_ExchangeRateSetDTOAAcom_sas_solutions_odcs_client_model_ExchangeRateDTOcom_sas_solutions_odcs_client_CreateOptionscom_sas_solutions_security_dto_SecurityDTO;
        InvocationWrapper iw = null;
        try {
            iw = super.preInvoke( md, DummyContextHandler.THE_ONE );
        } catch( NeedRealContextHandlerError nrche ) {
            // Five arguments, so the fallback handler's array has five entries; the
            // two-dimensional array goes in as a single element.
            iw = super.preInvoke( md, new EJBContextHandler( md, 
                new Object[] { _WL_p0, _WL_p1, _WL_p2, _WL_p3, _WL_p4 } ));
        }

        ExchangeRateManager_445ea8_Intf filteredBean = (ExchangeRateManager_445ea8_Intf) iw.getBean();
        T = null;
        int oldState = filteredBean.__WL_getMethodState();
        try
        {
            filteredBean.__WL_setMethodState( 128 ); 
            // Returns a single ExchangeRateGroupDTO, unlike createExchangeRateGroups, which
            // returns an array.
            retVal = 
                  filteredBean. createExchangeRateGroup( _WL_p0, _WL_p1, _WL_p2, _WL_p3, _WL_p4);
        }
        catch (Throwable pThrowable)
        {
            T = pThrowable;
        }
        finally
        {
            filteredBean.__WL_setMethodState( oldState );
        }
        

        try {
            super.postInvoke( iw, T );
      } catch(Exception e) {
          if( e instanceof RemoteException )
              throw (RemoteException) e;
          // Every Exception other than a RemoteException is wrapped, so a checked exception from
          // postInvoke still leaves as a RemoteException subtype.
          throw new java.rmi.UnexpectedException( "Unexpected exception in com.ralnoro.solutions.odcs.ejb.ExchangeRateManagerBean.createExchangeRateGroup():" + EOL +
              StackTraceUtils.throwable2StackTrace(e),e );}

      return retVal;
    } 


  /**
   * Forwards an ExchangeRateSetDTO array together with a two-dimensional ExchangeRateDTO array;
   * neither is inspected before the bean receives them.
   */
  public ExchangeRateSetDTO[] createExchangeRateSets(ExchangeRateSetDTO[] _WL_p0, ExchangeRateDTO[][] _WL_p1, CreateOptions _WL_p2, SecurityDTO _WL_p3) throws RemoteException
  {
        Throwable T;
        ExchangeRateSetDTO[] retVal = null;
        MethodDescriptor md = ((ExchangeRateManager_445ea8_HomeImpl)getEJBHome()).md_eo_createExchangeRateSets_Acom_sas_solutions_odcs_client_model_ExchangeRateSetDTOAAcom_sas_solutions_odcs_client_model_ExchangeRateDTOcom_sas_solutions_odcs_client_CreateOptionscom_sas_solutions_security_dto_SecurityDTO;
        InvocationWrapper iw = null;
        try {
            iw = super.preInvoke( md, DummyContextHandler.THE_ONE );
        } catch( NeedRealContextHandlerError nrche ) {
            // The outer rate array is one element of this argument array, not spread out into it.
            iw = super.preInvoke( md, new EJBContextHandler( md, 
                new Object[] { _WL_p0, _WL_p1, _WL_p2, _WL_p3 } ));
        }

        ExchangeRateManager_445ea8_Intf filteredBean = (ExchangeRateManager_445ea8_Intf) iw.getBean();
        T = null;
        int oldState = filteredBean.__WL_getMethodState();
        try
        {
            filteredBean.__WL_setMethodState( 128 ); 
            // The bean's array result is what the caller receives on success.
            retVal = 
                  filteredBean. createExchangeRateSets( _WL_p0, _WL_p1, _WL_p2, _WL_p3);
        }
        catch (Throwable pThrowable)
        {
            T = pThrowable;
        }
        finally
        {
            filteredBean.__WL_setMethodState( oldState );
        }
        

        try {
            super.postInvoke( iw, T );
      } catch(Exception e) {
          if( e instanceof RemoteException )
              throw (RemoteException) e;
          throw new java.rmi.UnexpectedException( "Unexpected exception in com.ralnoro.solutions.odcs.ejb.ExchangeRateManagerBean.createExchangeRateSets():" + EOL +
              StackTraceUtils.throwable2StackTrace(e),e );}

      return retVal;
    } 


  /**
   * The String argument goes to the bean's importExchangeRates untouched; this method neither
   * reads nor validates it, so a null reaches the bean as it is.
   */
  public void importExchangeRates(ExchangeRateSetID _WL_p0, String _WL_p1, CreateOptions _WL_p2, SecurityDTO _WL_p3) throws RemoteException
  {
        Throwable T;
        MethodDescriptor md = ((ExchangeRateManager_445ea8_HomeImpl)getEJBHome()).md_eo_importExchangeRates_com_ralnoro_solutions_odcs_client_model_ExchangeRateSetIDScom_sas_solutions_odcs_client_CreateOptionscom_sas_solutions_security_dto_SecurityDTO;
        InvocationWrapper iw = null;
        try {
            iw = super.preInvoke( md, DummyContextHandler.THE_ONE );
        } catch( NeedRealContextHandlerError nrche ) {
            // Four entries, with the String in the second slot, matching the parameter order.
            iw = super.preInvoke( md, new EJBContextHandler( md, 
                new Object[] { _WL_p0, _WL_p1, _WL_p2, _WL_p3 } ));
        }

        ExchangeRateManager_445ea8_Intf filteredBean = (ExchangeRateManager_445ea8_Intf) iw.getBean();
        T = null;
        int oldState = filteredBean.__WL_getMethodState();
        try
        {
            filteredBean.__WL_setMethodState( 128 ); 
                  // Void call; success or failure is decided entirely by whether postInvoke
                  // throws.
                  filteredBean. importExchangeRates( _WL_p0, _WL_p1, _WL_p2, _WL_p3);
        }
        catch (Throwable pThrowable)
        {
            T = pThrowable;
        }
        finally
        {
            filteredBean.__WL_setMethodState( oldState );
        }
        

        try {
            super.postInvoke( iw, T );
      } catch(Exception e) {
          if( e instanceof RemoteException )
              throw (RemoteException) e;
          // Names importExchangeRates in the message before the stack trace text.
          throw new java.rmi.UnexpectedException( "Unexpected exception in com.ralnoro.solutions.odcs.ejb.ExchangeRateManagerBean.importExchangeRates():" + EOL +
              StackTraceUtils.throwable2StackTrace(e),e );}

      } 


  /**
   * Forwards an ExchangeRateSetID array to the bean's deleteExchangeRateSets in one call, with the
   * DeleteOptions and SecurityDTO after it.
   */
  public void deleteExchangeRateSets(ExchangeRateSetID[] _WL_p0, DeleteOptions _WL_p1, SecurityDTO _WL_p2) throws RemoteException
  {
        Throwable T;
        MethodDescriptor md = ((ExchangeRateManager_445ea8_HomeImpl)getEJBHome()).md_eo_deleteExchangeRateSets_Acom_sas_solutions_odcs_client_model_ExchangeRateSetIDcom_sas_solutions_odcs_client_DeleteOptionscom_sas_solutions_security_dto_SecurityDTO;
        InvocationWrapper iw = null;
        try {
            iw = super.preInvoke( md, DummyContextHandler.THE_ONE );
        } catch( NeedRealContextHandlerError nrche ) {
            // Three entries, as in the other array-taking delete methods.
            iw = super.preInvoke( md, new EJBContextHandler( md, 
                new Object[] { _WL_p0, _WL_p1, _WL_p2 } ));
        }

        ExchangeRateManager_445ea8_Intf filteredBean = (ExchangeRateManager_445ea8_Intf) iw.getBean();
        T = null;
        int oldState = filteredBean.__WL_getMethodState();
        try
        {
            filteredBean.__WL_setMethodState( 128 ); 
                  // Only this single bean call runs with method state 128.
                  filteredBean. deleteExchangeRateSets( _WL_p0, _WL_p1, _WL_p2);
        }
        catch (Throwable pThrowable)
        {
            T = pThrowable;
        }
        finally
        {
            filteredBean.__WL_setMethodState( oldState );
        }
        

        try {
            super.postInvoke( iw, T );
      } catch(Exception e) {
          if( e instanceof RemoteException )
              throw (RemoteException) e;
          // Wraps non-remote exceptions in the same form as every other operation here.
          throw new java.rmi.UnexpectedException( "Unexpected exception in com.ralnoro.solutions.odcs.ejb.ExchangeRateManagerBean.deleteExchangeRateSets():" + EOL +
              StackTraceUtils.throwable2StackTrace(e),e );}

      } 


  /**
   * Second deleteExchangeRates overload, taking two MemberID arguments after the set ID; they
   * reach the bean in the same positions, so swapping them at the call site swaps what the bean
   * receives.
   */
  public void deleteExchangeRates(ExchangeRateSetID _WL_p0, MemberID _WL_p1, MemberID _WL_p2, DeleteOptions _WL_p3, SecurityDTO _WL_p4) throws RemoteException
  {
        Throwable T;
        MethodDescriptor md = ((ExchangeRateManager_445ea8_HomeImpl)getEJBHome()).md_eo_deleteExchangeRates_com_ralnoro_solutions_odcs_client_model_ExchangeRateSetIDcom_sas_solutions_odcs_client_model_MemberIDcom_sas_solutions_odcs_client_model_MemberIDcom_sas_solutions_odcs_client_DeleteOptionscom_sas_solutions_security_dto_SecurityDTO;
        InvocationWrapper iw = null;
        try {
            iw = super.preInvoke( md, DummyContextHandler.THE_ONE );
        } catch( NeedRealContextHandlerError nrche ) {
            // Five entries on the fallback path, matching the five parameters.
            iw = super.preInvoke( md, new EJBContextHandler( md, 
                new Object[] { _WL_p0, _WL_p1, _WL_p2, _WL_p3, _WL_p4 } ));
        }

        ExchangeRateManager_445ea8_Intf filteredBean = (ExchangeRateManager_445ea8_Intf) iw.getBean();
        T = null;
        int oldState = filteredBean.__WL_getMethodState();
        try
        {
            filteredBean.__WL_setMethodState( 128 ); 
                  // Calls the bean's five-parameter overload.
                  filteredBean. deleteExchangeRates( _WL_p0, _WL_p1, _WL_p2, _WL_p3, _WL_p4);
        }
        catch (Throwable pThrowable)
        {
            T = pThrowable;
        }
        finally
        {
            filteredBean.__WL_setMethodState( oldState );
        }
        

        try {
            super.postInvoke( iw, T );
      } catch(Exception e) {
          if( e instanceof RemoteException )
              throw (RemoteException) e;
          // Same message as the other deleteExchangeRates overloads; only the stack trace text
          // that follows differs.
          throw new java.rmi.UnexpectedException( "Unexpected exception in com.ralnoro.solutions.odcs.ejb.ExchangeRateManagerBean.deleteExchangeRates():" + EOL +
              StackTraceUtils.throwable2StackTrace(e),e );}

      } 


  /**
   * Third overload, with a String as the second parameter. A call whose second argument is an
   * untyped null matches both this and the ExchangeRateDTO array overload, so it does not compile
   * without a cast.
   */
  public void deleteExchangeRates(ExchangeRateSetID _WL_p0, String _WL_p1, DeleteOptions _WL_p2, SecurityDTO _WL_p3) throws RemoteException
  {
        Throwable T;
        MethodDescriptor md = ((ExchangeRateManager_445ea8_HomeImpl)getEJBHome()).md_eo_deleteExchangeRates_com_ralnoro_solutions_odcs_client_model_ExchangeRateSetIDScom_sas_solutions_odcs_client_DeleteOptionscom_sas_solutions_security_dto_SecurityDTO;
        InvocationWrapper iw = null;
        try {
            iw = super.preInvoke( md, DummyContextHandler.THE_ONE );
        } catch( NeedRealContextHandlerError nrche ) {
            // Four entries, with the String in the second slot.
            iw = super.preInvoke( md, new EJBContextHandler( md, 
                new Object[] { _WL_p0, _WL_p1, _WL_p2, _WL_p3 } ));
        }

        ExchangeRateManager_445ea8_Intf filteredBean = (ExchangeRateManager_445ea8_Intf) iw.getBean();
        T = null;
        int oldState = filteredBean.__WL_getMethodState();
        try
        {
            filteredBean.__WL_setMethodState( 128 ); 
                  // Calls the bean's String overload, chosen by the static type of the second
                  // argument.
                  filteredBean. deleteExchangeRates( _WL_p0, _WL_p1, _WL_p2, _WL_p3);
        }
        catch (Throwable pThrowable)
        {
            T = pThrowable;
        }
        finally
        {
            filteredBean.__WL_setMethodState( oldState );
        }
        

        try {
            super.postInvoke( iw, T );
      } catch(Exception e) {
          if( e instanceof RemoteException )
              throw (RemoteException) e;
          throw new java.rmi.UnexpectedException( "Unexpected exception in com.ralnoro.solutions.odcs.ejb.ExchangeRateManagerBean.deleteExchangeRates():" + EOL +
              StackTraceUtils.throwable2StackTrace(e),e );}

      } 


  /**
   * Forwards a MemberID array to the bean's deleteExchangeRateTypes; createExchangeRateTypes and
   * updateExchangeRateTypes take MemberDTO arrays instead.
   */
  public void deleteExchangeRateTypes(MemberID[] _WL_p0, DeleteOptions _WL_p1, SecurityDTO _WL_p2) throws RemoteException
  {
        Throwable T;
        MethodDescriptor md = ((ExchangeRateManager_445ea8_HomeImpl)getEJBHome()).md_eo_deleteExchangeRateTypes_Acom_sas_solutions_odcs_client_model_MemberIDcom_sas_solutions_odcs_client_DeleteOptionscom_sas_solutions_security_dto_SecurityDTO;
        InvocationWrapper iw = null;
        try {
            iw = super.preInvoke( md, DummyContextHandler.THE_ONE );
        } catch( NeedRealContextHandlerError nrche ) {
            iw = super.preInvoke( md, new EJBContextHandler( md, 
                new Object[] { _WL_p0, _WL_p1, _WL_p2 } ));
        }

        ExchangeRateManager_445ea8_Intf filteredBean = (ExchangeRateManager_445ea8_Intf) iw.getBean();
        T = null;
        int oldState = filteredBean.__WL_getMethodState();
        try
        {
            filteredBean.__WL_setMethodState( 128 ); 
                  // A null or empty MemberID array is passed on to the bean without any check
                  // here.
                  filteredBean. deleteExchangeRateTypes( _WL_p0, _WL_p1, _WL_p2);
        }
        catch (Throwable pThrowable)
        {
            T = pThrowable;
        }
        finally
        {
            filteredBean.__WL_setMethodState( oldState );
        }
        

        try {
            super.postInvoke( iw, T );
      } catch(Exception e) {
          if( e instanceof RemoteException )
              throw (RemoteException) e;
          // Failures other than RemoteException surface as UnexpectedException with the stack
          // trace text in the message.
          throw new java.rmi.UnexpectedException( "Unexpected exception in com.ralnoro.solutions.odcs.ejb.ExchangeRateManagerBean.deleteExchangeRateTypes():" + EOL +
              StackTraceUtils.throwable2StackTrace(e),e );}

      } 


  /**
   * Plural counterpart of createExchangeRateGroup: it takes only group DTOs, CreateOptions and
   * SecurityDTO, with no set or rate arrays, and returns the bean's ExchangeRateGroupDTO array.
   */
  public ExchangeRateGroupDTO[] createExchangeRateGroups(ExchangeRateGroupDTO[] _WL_p0, CreateOptions _WL_p1, SecurityDTO _WL_p2) throws RemoteException
  {
        Throwable T;
        ExchangeRateGroupDTO[] retVal = null;
        MethodDescriptor md = ((ExchangeRateManager_445ea8_HomeImpl)getEJBHome()).md_eo_createExchangeRateGroups_Acom_sas_solutions_odcs_client_model_ExchangeRateGroupDTOcom_sas_solutions_odcs_client_CreateOptionscom_sas_solutions_security_dto_SecurityDTO;
        InvocationWrapper iw = null;
        try {
            iw = super.preInvoke( md, DummyContextHandler.THE_ONE );
        } catch( NeedRealContextHandlerError nrche ) {
            iw = super.preInvoke( md, new EJBContextHandler( md, 
                new Object[] { _WL_p0, _WL_p1, _WL_p2 } ));
        }

        ExchangeRateManager_445ea8_Intf filteredBean = (ExchangeRateManager_445ea8_Intf) iw.getBean();
        T = null;
        int oldState = filteredBean.__WL_getMethodState();
        try
        {
            filteredBean.__WL_setMethodState( 128 ); 
            // Assigned only if the bean's createExchangeRateGroups returns normally.
            retVal = 
                  filteredBean. createExchangeRateGroups( _WL_p0, _WL_p1, _WL_p2);
        }
        catch (Throwable pThrowable)
        {
            T = pThrowable;
        }
        finally
        {
            filteredBean.__WL_setMethodState( oldState );
        }
        

        try {
            super.postInvoke( iw, T );
      } catch(Exception e) {
          if( e instanceof RemoteException )
              throw (RemoteException) e;
          throw new java.rmi.UnexpectedException( "Unexpected exception in com.ralnoro.solutions.odcs.ejb.ExchangeRateManagerBean.createExchangeRateGroups():" + EOL +
              StackTraceUtils.throwable2StackTrace(e),e );}

      // Null if the bean threw and postInvoke returned without an exception.
      return retVal;
    } 


  /**
   * Returns the bean's MemberDTO array; a bean failure reaches the caller only if postInvoke
   * throws, and otherwise retVal is null.
   */
  public MemberDTO[] updateExchangeRateTypes(MemberDTO[] _WL_p0, UpdateOptions _WL_p1, SecurityDTO _WL_p2) throws RemoteException
  {
        Throwable T;
        MemberDTO[] retVal = null;
        MethodDescriptor md = ((ExchangeRateManager_445ea8_HomeImpl)getEJBHome()).md_eo_updateExchangeRateTypes_Acom_sas_solutions_odcs_client_model_MemberDTOcom_sas_solutions_odcs_client_UpdateOptionscom_sas_solutions_security_dto_SecurityDTO;
        InvocationWrapper iw = null;
        try {
            iw = super.preInvoke( md, DummyContextHandler.THE_ONE );
        } catch( NeedRealContextHandlerError nrche ) {
            iw = super.preInvoke( md, new EJBContextHandler( md, 
                new Object[] { _WL_p0, _WL_p1, _WL_p2 } ));
        }

        ExchangeRateManager_445ea8_Intf filteredBean = (ExchangeRateManager_445ea8_Intf) iw.getBean();
        T = null;
        int oldState = filteredBean.__WL_getMethodState();
        try
        {
            filteredBean.__WL_setMethodState( 128 ); 
            // The caller receives this result only after the state restore and postInvoke have
            // run.
            retVal = 
                  filteredBean. updateExchangeRateTypes( _WL_p0, _WL_p1, _WL_p2);
        }
        catch (Throwable pThrowable)
        {
            T = pThrowable;
        }
        finally
        {
            filteredBean.__WL_setMethodState( oldState );
        }
        

        try {
            super.postInvoke( iw, T );
      } catch(Exception e) {
          if( e instanceof RemoteException )
              throw (RemoteException) e;
          // The last business method uses the same wrapping as every other operation.
          throw new java.rmi.UnexpectedException( "Unexpected exception in com.ralnoro.solutions.odcs.ejb.ExchangeRateManagerBean.updateExchangeRateTypes():" + EOL +
              StackTraceUtils.throwable2StackTrace(e),e );}

      return retVal;
    } 


  /**
   * Skips preInvoke and the method-state handling and passes the home's md_eo_remove descriptor to
   * the superclass remove; RemoveException and RemoteException from that call propagate unchanged.
   */
  public void remove() throws RemoveException, RemoteException {
      // Uses the same cast of getEJBHome() as the business methods, so a home of another type
      // fails here with ClassCastException.
      super.remove( ((ExchangeRateManager_445ea8_HomeImpl)getEJBHome()).md_eo_remove);
  }
  
   
}
