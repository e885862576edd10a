/*
 * Local-interface object for the FactFinder component that sends each business call through the
 * container's invocation steps to a bean instance. Each of the nine business methods follows the
 * same sequence. It reads its method descriptor from the local home and calls preInvoke to get an
 * InvocationWrapper holding the bean. It sets the bean's method state around the real call, then
 * hands the result or any thrown Throwable to postInvoke. Exceptions that escape postInvoke leave
 * as EJBException, and any other Exception is wrapped with its stack trace. remove delegates to
 * the superclass, and Java serialization is refused in both directions.
 */
package com.ralnoro.solutions.odcs.ejb;

/**
 * Although the class is declared Serializable, the private writeObject and readObject below throw,
 * so an instance cannot be written to or read from a stream.
 */
public final class FactFinder_rs1p1o_ELOImpl
   extends weblogic.ejb20.internal.StatelessEJBLocalObject
   implements com.ralnoro.solutions.odcs.client.services.ejb.FactFinderLocal, weblogic.utils.PlatformConstants, java.io.Serializable
{

   
    /**
     * Forwards findFacts with a limit but no offset; the limit stays a primitive except in the
     * context-handler copy, where it is boxed.
     */
    public  com.ralnoro.solutions.odcs.client.model.FactDTO[] findFacts(com.ralnoro.solutions.odcs.client.model.FactSetID factsetId, int limit, com.ralnoro.solutions.security.dto.SecurityDTO securityDto)
    {
        // Holds whatever the bean call throws, so the failure reaches postInvoke instead of
        // propagating directly; null means the call completed normally.
        java.lang.Throwable th             = null;
        // The descriptor is a field on the local home, so getEJBLocalHome must return a
        // FactFinder_rs1p1o_LocalHomeImpl or this cast fails with ClassCastException.
        weblogic.ejb20.internal.MethodDescriptor md = ((FactFinder_rs1p1o_LocalHomeImpl) this.getEJBLocalHome()).md_eo_findFacts_com_ralnoro_solutions_odcs_client_model_FactSetIDicom_sas_solutions_security_dto_SecurityDTO;
      
        // Declared outside the try so that either preInvoke branch can assign it before the bean
        // is fetched.
        weblogic.ejb20.internal.InvocationWrapper iw;
        try {

            // The first attempt uses the shared DummyContextHandler.THE_ONE, so the argument array
            // is built only when the catch branch runs.
            iw = super.preInvoke(md, weblogic.ejb20.internal.DummyContextHandler.THE_ONE);


        } catch (weblogic.ejb20.internal.NeedRealContextHandlerError e) {

        
        // Retried when preInvoke signals NeedRealContextHandlerError: the handler then carries the
        // descriptor and the arguments in parameter order, with the int boxed, e.g. (id, 50, dto)
        // becomes {id, Integer(50), dto}.
        iw = super.preInvoke(md, new weblogic.ejb20.internal.EJBContextHandler(md,
                        new Object[] { factsetId, new java.lang.Integer(limit), securityDto }));
      }

      // invoke the bean
      FactFinder_rs1p1o_Intf bean = (FactFinder_rs1p1o_Intf) iw.getBean();
      // Stays null if the bean throws, so null is what gets returned when postInvoke returns
      // normally after a failed call.
      com.ralnoro.solutions.odcs.client.model.FactDTO[] retVal = null;
      // Saved so the bean's method state can be put back after the call, whatever value it had
      // before.
      int old_methodstate = bean.__WL_getMethodState();
     
        try {
         // State 128 is in force only for the duration of the business call; the finally block
         // restores the saved value even when the call throws.
         bean.__WL_setMethodState(128);
         retVal = bean.findFacts( factsetId,  limit,  securityDto);
        } catch (Throwable t) {
            // Catching Throwable rather than Exception also captures Errors, so postInvoke sees
            // every failure of the bean call.
            th = t;
        }
        finally {
            bean.__WL_setMethodState(old_methodstate);
        }

        // Post process and exit
        try {
            // postInvoke gets the captured Throwable, or null, and either completes or throws; it
            // runs only after the method state has been restored.
            super.postInvoke( iw, th );
            // Reached only when postInvoke did not throw.
            return retVal;
        } catch(Exception e) {
            // An EJBException from postInvoke is rethrown unchanged; Errors are not caught by this
            // block and propagate as they are.
            if (e instanceof javax.ejb.EJBException) throw (javax.ejb.EJBException) e;
      

            // Any other Exception, checked or unchecked, is wrapped in an EJBException. Its
            // message names the bean method, then a platform line separator and the full stack
            // trace, and the original is kept as the cause.
            throw new javax.ejb.EJBException(new StringBuffer().append("Unexpected exception in com.ralnoro.solutions.odcs.ejb.FactFinderBean.findFacts():").append(weblogic.utils.PlatformConstants.EOL)
         .append(weblogic.utils.StackTraceUtils.throwable2StackTrace(e)).toString(), e );
        }

   
    }


   
    /**
     * Same flow as the limit-only findFacts plus an offset; the descriptor used is the one for the
     * FactSetID, int, int, SecurityDTO signature.
     */
    public  com.ralnoro.solutions.odcs.client.model.FactDTO[] findFacts(com.ralnoro.solutions.odcs.client.model.FactSetID factsetId, int limit, int offset, com.ralnoro.solutions.security.dto.SecurityDTO securityDto)
    {
        java.lang.Throwable th             = null;
        weblogic.ejb20.internal.MethodDescriptor md = ((FactFinder_rs1p1o_LocalHomeImpl) this.getEJBLocalHome()).md_eo_findFacts_com_ralnoro_solutions_odcs_client_model_FactSetIDiicom_sas_solutions_security_dto_SecurityDTO;
      
        weblogic.ejb20.internal.InvocationWrapper iw;
        try {

            iw = super.preInvoke(md, weblogic.ejb20.internal.DummyContextHandler.THE_ONE);


        } catch (weblogic.ejb20.internal.NeedRealContextHandlerError e) {

        
        // Array order matches the parameters: {factsetId, Integer(limit), Integer(offset),
        // securityDto}, e.g. limit 10 and offset 30 sit at indexes 1 and 2.
        iw = super.preInvoke(md, new weblogic.ejb20.internal.EJBContextHandler(md,
                        new Object[] { factsetId, new java.lang.Integer(limit), new java.lang.Integer(offset), securityDto }));
      }

      // invoke the bean
      FactFinder_rs1p1o_Intf bean = (FactFinder_rs1p1o_Intf) iw.getBean();
      com.ralnoro.solutions.odcs.client.model.FactDTO[] retVal = null;
      int old_methodstate = bean.__WL_getMethodState();
     
        try {
         bean.__WL_setMethodState(128);
         // limit and offset reach the bean as primitives; only the context-handler copy holds
         // boxed values.
         retVal = bean.findFacts( factsetId,  limit, offset,  securityDto);
        } catch (Throwable t) {
            th = t;
        }
        finally {
            bean.__WL_setMethodState(old_methodstate);
        }

        // Post process and exit
        try {
            super.postInvoke( iw, th );
            return retVal;
        } catch(Exception e) {
            if (e instanceof javax.ejb.EJBException) throw (javax.ejb.EJBException) e;
      

            // The message names findFacts without its signature, so all four findFacts overloads
            // produce the same text and only the stack trace distinguishes them.
            throw new javax.ejb.EJBException(new StringBuffer().append("Unexpected exception in com.ralnoro.solutions.odcs.ejb.FactFinderBean.findFacts():").append(weblogic.utils.PlatformConstants.EOL)
         .append(weblogic.utils.StackTraceUtils.throwable2StackTrace(e)).toString(), e );
        }

   
    }


   
    /**
     * Returns fact sets for a Locator; there are no primitive parameters, so the context-handler
     * array holds the two references unchanged.
     */
    public  com.ralnoro.solutions.odcs.client.model.FactSetDTO[] getFactSets(com.ralnoro.solutions.odcs.client.model.Locator locator, com.ralnoro.solutions.security.dto.SecurityDTO securityDto)
    {
        java.lang.Throwable th             = null;
        weblogic.ejb20.internal.MethodDescriptor md = ((FactFinder_rs1p1o_LocalHomeImpl) this.getEJBLocalHome()).md_eo_getFactSets_com_ralnoro_solutions_odcs_client_model_Locatorcom_sas_solutions_security_dto_SecurityDTO;
      
        weblogic.ejb20.internal.InvocationWrapper iw;
        try {

            iw = super.preInvoke(md, weblogic.ejb20.internal.DummyContextHandler.THE_ONE);


        } catch (weblogic.ejb20.internal.NeedRealContextHandlerError e) {

        
        iw = super.preInvoke(md, new weblogic.ejb20.internal.EJBContextHandler(md,
                        new Object[] { locator, securityDto }));
      }

      // invoke the bean
      FactFinder_rs1p1o_Intf bean = (FactFinder_rs1p1o_Intf) iw.getBean();
      // Null until the bean returns a FactSetDTO array.
      com.ralnoro.solutions.odcs.client.model.FactSetDTO[] retVal = null;
      int old_methodstate = bean.__WL_getMethodState();
     
        try {
         bean.__WL_setMethodState(128);
         retVal = bean.getFactSets( locator,  securityDto);
        } catch (Throwable t) {
            th = t;
        }
        finally {
            bean.__WL_setMethodState(old_methodstate);
        }

        // Post process and exit
        try {
            super.postInvoke( iw, th );
            return retVal;
        } catch(Exception e) {
            if (e instanceof javax.ejb.EJBException) throw (javax.ejb.EJBException) e;
      

            // Same wrapping rule as the other methods, with getFactSets named in the message.
            throw new javax.ejb.EJBException(new StringBuffer().append("Unexpected exception in com.ralnoro.solutions.odcs.ejb.FactFinderBean.getFactSets():").append(weblogic.utils.PlatformConstants.EOL)
         .append(weblogic.utils.StackTraceUtils.throwable2StackTrace(e)).toString(), e );
        }

   
    }


   
    /**
     * findFacts filtered by an array of MemberID; the array reference itself, not its elements,
     * goes into the context-handler arguments.
     */
    public  com.ralnoro.solutions.odcs.client.model.FactDTO[] findFacts(com.ralnoro.solutions.odcs.client.model.FactSetID factsetId, com.ralnoro.solutions.odcs.client.model.MemberID[] memberIds, com.ralnoro.solutions.security.dto.SecurityDTO securityDto)
    {
        java.lang.Throwable th             = null;
        weblogic.ejb20.internal.MethodDescriptor md = ((FactFinder_rs1p1o_LocalHomeImpl) this.getEJBLocalHome()).md_eo_findFacts_com_ralnoro_solutions_odcs_client_model_FactSetIDAcom_sas_solutions_odcs_client_model_MemberIDcom_sas_solutions_security_dto_SecurityDTO;
      
        weblogic.ejb20.internal.InvocationWrapper iw;
        try {

            iw = super.preInvoke(md, weblogic.ejb20.internal.DummyContextHandler.THE_ONE);


        } catch (weblogic.ejb20.internal.NeedRealContextHandlerError e) {

        
        // memberIds takes a single slot, so this array always has three entries whatever the
        // length of memberIds.
        iw = super.preInvoke(md, new weblogic.ejb20.internal.EJBContextHandler(md,
                        new Object[] { factsetId, memberIds, securityDto }));
      }

      // invoke the bean
      FactFinder_rs1p1o_Intf bean = (FactFinder_rs1p1o_Intf) iw.getBean();
      com.ralnoro.solutions.odcs.client.model.FactDTO[] retVal = null;
      int old_methodstate = bean.__WL_getMethodState();
     
        try {
         bean.__WL_setMethodState(128);
         retVal = bean.findFacts( factsetId,  memberIds,  securityDto);
        } catch (Throwable t) {
            th = t;
        }
        finally {
            bean.__WL_setMethodState(old_methodstate);
        }

        // Post process and exit
        try {
            super.postInvoke( iw, th );
            return retVal;
        } catch(Exception e) {
            if (e instanceof javax.ejb.EJBException) throw (javax.ejb.EJBException) e;
      

            throw new javax.ejb.EJBException(new StringBuffer().append("Unexpected exception in com.ralnoro.solutions.odcs.ejb.FactFinderBean.findFacts():").append(weblogic.utils.PlatformConstants.EOL)
         .append(weblogic.utils.StackTraceUtils.throwable2StackTrace(e)).toString(), e );
        }

   
    }


   
    /**
     * Combines member filtering with limit and offset. The five-entry argument array follows
     * parameter order, e.g. limit 20 and offset 40 become Integer(20) and Integer(40) at indexes 2
     * and 3.
     */
    public  com.ralnoro.solutions.odcs.client.model.FactDTO[] findFacts(com.ralnoro.solutions.odcs.client.model.FactSetID factsetId, com.ralnoro.solutions.odcs.client.model.MemberID[] memberIds, int limit, int offset, com.ralnoro.solutions.security.dto.SecurityDTO securityDto)
    {
        java.lang.Throwable th             = null;
        weblogic.ejb20.internal.MethodDescriptor md = ((FactFinder_rs1p1o_LocalHomeImpl) this.getEJBLocalHome()).md_eo_findFacts_com_ralnoro_solutions_odcs_client_model_FactSetIDAcom_sas_solutions_odcs_client_model_MemberIDiicom_sas_solutions_security_dto_SecurityDTO;
      
        weblogic.ejb20.internal.InvocationWrapper iw;
        try {

            iw = super.preInvoke(md, weblogic.ejb20.internal.DummyContextHandler.THE_ONE);


        } catch (weblogic.ejb20.internal.NeedRealContextHandlerError e) {

        
        iw = super.preInvoke(md, new weblogic.ejb20.internal.EJBContextHandler(md,
                        new Object[] { factsetId, memberIds, new java.lang.Integer(limit), new java.lang.Integer(offset), securityDto }));
      }

      // invoke the bean
      FactFinder_rs1p1o_Intf bean = (FactFinder_rs1p1o_Intf) iw.getBean();
      // Null until the bean returns; the same null-on-failure rule applies as in the other
      // overloads.
      com.ralnoro.solutions.odcs.client.model.FactDTO[] retVal = null;
      int old_methodstate = bean.__WL_getMethodState();
     
        try {
         bean.__WL_setMethodState(128);
         retVal = bean.findFacts( factsetId,  memberIds,  limit, offset,  securityDto);
        } catch (Throwable t) {
            th = t;
        }
        finally {
            bean.__WL_setMethodState(old_methodstate);
        }

        // Post process and exit
        try {
            super.postInvoke( iw, th );
            return retVal;
        } catch(Exception e) {
            if (e instanceof javax.ejb.EJBException) throw (javax.ejb.EJBException) e;
      

            throw new javax.ejb.EJBException(new StringBuffer().append("Unexpected exception in com.ralnoro.solutions.odcs.ejb.FactFinderBean.findFacts():").append(weblogic.utils.PlatformConstants.EOL)
         .append(weblogic.utils.StackTraceUtils.throwable2StackTrace(e)).toString(), e );
        }

   
    }


   
    /**
     * Returns an int count rather than an array, so its result variable starts at 0 instead of
     * null.
     */
    public  int countFacts(com.ralnoro.solutions.odcs.client.model.FactSetID factsetId, com.ralnoro.solutions.odcs.client.model.MemberID[] memberIds, com.ralnoro.solutions.security.dto.SecurityDTO securityDto)
    {
        java.lang.Throwable th             = null;
        weblogic.ejb20.internal.MethodDescriptor md = ((FactFinder_rs1p1o_LocalHomeImpl) this.getEJBLocalHome()).md_eo_countFacts_com_ralnoro_solutions_odcs_client_model_FactSetIDAcom_sas_solutions_odcs_client_model_MemberIDcom_sas_solutions_security_dto_SecurityDTO;
      
        weblogic.ejb20.internal.InvocationWrapper iw;
        try {

            iw = super.preInvoke(md, weblogic.ejb20.internal.DummyContextHandler.THE_ONE);


        } catch (weblogic.ejb20.internal.NeedRealContextHandlerError e) {

        
        iw = super.preInvoke(md, new weblogic.ejb20.internal.EJBContextHandler(md,
                        new Object[] { factsetId, memberIds, securityDto }));
      }

      // invoke the bean
      FactFinder_rs1p1o_Intf bean = (FactFinder_rs1p1o_Intf) iw.getBean();
      // 0 is what the caller receives if the bean call fails and postInvoke returns normally.
      int retVal = 0;
      int old_methodstate = bean.__WL_getMethodState();
     
        try {
         bean.__WL_setMethodState(128);
         retVal = bean.countFacts( factsetId,  memberIds,  securityDto);
        } catch (Throwable t) {
            th = t;
        }
        finally {
            bean.__WL_setMethodState(old_methodstate);
        }

        // Post process and exit
        try {
            super.postInvoke( iw, th );
            return retVal;
        } catch(Exception e) {
            if (e instanceof javax.ejb.EJBException) throw (javax.ejb.EJBException) e;
      

            // The message names countFacts; non-EJB exceptions are wrapped with the stack trace as
            // in the other methods.
            throw new javax.ejb.EJBException(new StringBuffer().append("Unexpected exception in com.ralnoro.solutions.odcs.ejb.FactFinderBean.countFacts():").append(weblogic.utils.PlatformConstants.EOL)
         .append(weblogic.utils.StackTraceUtils.throwable2StackTrace(e)).toString(), e );
        }

   
    }


   
    /**
     * Looks up fact sets by name; the String array is passed by reference to both the context
     * handler and the bean.
     */
    public  com.ralnoro.solutions.odcs.client.model.FactSetDTO[] findFactSets(java.lang.String[] factsetNames, com.ralnoro.solutions.odcs.client.model.Locator locator, com.ralnoro.solutions.security.dto.SecurityDTO securityDto)
    {
        java.lang.Throwable th             = null;
        weblogic.ejb20.internal.MethodDescriptor md = ((FactFinder_rs1p1o_LocalHomeImpl) this.getEJBLocalHome()).md_eo_findFactSets_AScom_sas_solutions_odcs_client_model_Locatorcom_sas_solutions_security_dto_SecurityDTO;
      
        weblogic.ejb20.internal.InvocationWrapper iw;
        try {

            iw = super.preInvoke(md, weblogic.ejb20.internal.DummyContextHandler.THE_ONE);


        } catch (weblogic.ejb20.internal.NeedRealContextHandlerError e) {

        
        iw = super.preInvoke(md, new weblogic.ejb20.internal.EJBContextHandler(md,
                        new Object[] { factsetNames, locator, securityDto }));
      }

      // invoke the bean
      FactFinder_rs1p1o_Intf bean = (FactFinder_rs1p1o_Intf) iw.getBean();
      com.ralnoro.solutions.odcs.client.model.FactSetDTO[] retVal = null;
      int old_methodstate = bean.__WL_getMethodState();
     
        try {
         bean.__WL_setMethodState(128);
         retVal = bean.findFactSets( factsetNames,  locator,  securityDto);
        } catch (Throwable t) {
            th = t;
        }
        finally {
            bean.__WL_setMethodState(old_methodstate);
        }

        // Post process and exit
        try {
            super.postInvoke( iw, th );
            return retVal;
        } catch(Exception e) {
            if (e instanceof javax.ejb.EJBException) throw (javax.ejb.EJBException) e;
      

            throw new javax.ejb.EJBException(new StringBuffer().append("Unexpected exception in com.ralnoro.solutions.odcs.ejb.FactFinderBean.findFactSets():").append(weblogic.utils.PlatformConstants.EOL)
         .append(weblogic.utils.StackTraceUtils.throwable2StackTrace(e)).toString(), e );
        }

   
    }


   
    /**
     * Overload of findFactSets taking FactSetID values instead of names. It uses its own
     * descriptor on the local home but shares the error message text of the name-based overload.
     */
    public  com.ralnoro.solutions.odcs.client.model.FactSetDTO[] findFactSets(com.ralnoro.solutions.odcs.client.model.FactSetID[] factsetIds, com.ralnoro.solutions.odcs.client.model.Locator locator, com.ralnoro.solutions.security.dto.SecurityDTO securityDto)
    {
        java.lang.Throwable th             = null;
        weblogic.ejb20.internal.MethodDescriptor md = ((FactFinder_rs1p1o_LocalHomeImpl) this.getEJBLocalHome()).md_eo_findFactSets_Acom_sas_solutions_odcs_client_model_FactSetIDcom_sas_solutions_odcs_client_model_Locatorcom_sas_solutions_security_dto_SecurityDTO;
      
        weblogic.ejb20.internal.InvocationWrapper iw;
        try {

            iw = super.preInvoke(md, weblogic.ejb20.internal.DummyContextHandler.THE_ONE);


        } catch (weblogic.ejb20.internal.NeedRealContextHandlerError e) {

        
        iw = super.preInvoke(md, new weblogic.ejb20.internal.EJBContextHandler(md,
                        new Object[] { factsetIds, locator, securityDto }));
      }

      // invoke the bean
      FactFinder_rs1p1o_Intf bean = (FactFinder_rs1p1o_Intf) iw.getBean();
      com.ralnoro.solutions.odcs.client.model.FactSetDTO[] retVal = null;
      int old_methodstate = bean.__WL_getMethodState();
     
        try {
         bean.__WL_setMethodState(128);
         retVal = bean.findFactSets( factsetIds,  locator,  securityDto);
        } catch (Throwable t) {
            th = t;
        }
        finally {
            bean.__WL_setMethodState(old_methodstate);
        }

        // Post process and exit
        try {
            super.postInvoke( iw, th );
            return retVal;
        } catch(Exception e) {
            if (e instanceof javax.ejb.EJBException) throw (javax.ejb.EJBException) e;
      

            throw new javax.ejb.EJBException(new StringBuffer().append("Unexpected exception in com.ralnoro.solutions.odcs.ejb.FactFinderBean.findFactSets():").append(weblogic.utils.PlatformConstants.EOL)
         .append(weblogic.utils.StackTraceUtils.throwable2StackTrace(e)).toString(), e );
        }

   
    }


   
    /**
     * Fetches facts for a fact set and takes no limit, offset or member arguments; both arguments
     * pass straight through.
     */
    public  com.ralnoro.solutions.odcs.client.model.FactDTO[] getFacts(com.ralnoro.solutions.odcs.client.model.FactSetID factsetId, com.ralnoro.solutions.security.dto.SecurityDTO securityDto)
    {
        java.lang.Throwable th             = null;
        weblogic.ejb20.internal.MethodDescriptor md = ((FactFinder_rs1p1o_LocalHomeImpl) this.getEJBLocalHome()).md_eo_getFacts_com_ralnoro_solutions_odcs_client_model_FactSetIDcom_sas_solutions_security_dto_SecurityDTO;
      
        weblogic.ejb20.internal.InvocationWrapper iw;
        try {

            iw = super.preInvoke(md, weblogic.ejb20.internal.DummyContextHandler.THE_ONE);


        } catch (weblogic.ejb20.internal.NeedRealContextHandlerError e) {

        
        iw = super.preInvoke(md, new weblogic.ejb20.internal.EJBContextHandler(md,
                        new Object[] { factsetId, securityDto }));
      }

      // invoke the bean
      FactFinder_rs1p1o_Intf bean = (FactFinder_rs1p1o_Intf) iw.getBean();
      // Null unless the bean's getFacts returns.
      com.ralnoro.solutions.odcs.client.model.FactDTO[] retVal = null;
      int old_methodstate = bean.__WL_getMethodState();
     
        try {
         bean.__WL_setMethodState(128);
         retVal = bean.getFacts( factsetId,  securityDto);
        } catch (Throwable t) {
            th = t;
        }
        finally {
            bean.__WL_setMethodState(old_methodstate);
        }

        // Post process and exit
        try {
            super.postInvoke( iw, th );
            return retVal;
        } catch(Exception e) {
            if (e instanceof javax.ejb.EJBException) throw (javax.ejb.EJBException) e;
      

            throw new javax.ejb.EJBException(new StringBuffer().append("Unexpected exception in com.ralnoro.solutions.odcs.ejb.FactFinderBean.getFacts():").append(weblogic.utils.PlatformConstants.EOL)
         .append(weblogic.utils.StackTraceUtils.throwable2StackTrace(e)).toString(), e );
        }

   
    }


    /**
     * Removes through the superclass using the home's md_eo_remove descriptor; it does not call
     * preInvoke or change method state here, and RemoveException propagates to the caller.
     */
    public  void remove() throws javax.ejb.RemoveException
    {
      super.remove(((FactFinder_rs1p1o_LocalHomeImpl) this.getEJBLocalHome()).md_eo_remove);  
    }


    /**
     * Java serialization calls this when writing the object. It throws an unchecked EJBException
     * instead of writing, so serializing a local reference fails at once.
     */
    private void writeObject(java.io.ObjectOutputStream out) throws java.io.IOException {
    throw new javax.ejb.EJBException(
        "Attempt to pass a reference to an EJBLocalObject to a remote client.  " +
        "A local EJB component may only be accessed by clients co-located in the same ear or standalone jar file.");
    }

    /**
     * Counterpart of writeObject for reading: deserializing an instance of this class always
     * throws EJBException with the same message.
     */
    private void readObject(java.io.ObjectInputStream in) throws java.io.IOException, java.lang.ClassNotFoundException {
    throw new javax.ejb.EJBException(
        "Attempt to pass a reference to an EJBLocalObject to a remote client.  " +
        "A local EJB component may only be accessed by clients co-located in the same ear or standalone jar file.");
    }

}
