/*
 * Forwards each remote member-lookup call to a MemberFinderBean obtained from the EJB container,
 * wrapping every call in the same container steps. Each method gets an EJSDeployedSupport, builds
 * an argument array only when the container asks for one, and calls preInvoke with a fixed method
 * index to get the bean. It then runs the matching bean method and always calls postInvoke with
 * that same index before handing the support object back. Failures are recorded on the support
 * object, and anything other than a RemoteException is rethrown wrapped in a RemoteException. The
 * wrapper keeps no state between calls; all per-call state lives in local variables.
 */
package com.ralnoro.solutions.odcs.client.services.ejb;

import com.ibm.ejs.container.EJSDeployedSupport;
import com.ibm.ejs.container.EJSWrapper;
import com.ralnoro.solutions.odcs.client.model.DimensionID;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeID;
import com.ralnoro.solutions.odcs.client.model.HierarchyID;
import com.ralnoro.solutions.odcs.client.model.LocaleID;
import com.ralnoro.solutions.odcs.client.model.Localization;
import com.ralnoro.solutions.odcs.client.model.Locator;
import com.ralnoro.solutions.odcs.client.model.MemberDTO;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.odcs.client.model.MemberIdSet;
import com.ralnoro.solutions.odcs.client.model.MemberPropertyValueDTO;
import com.ralnoro.solutions.odcs.client.model.PropertyID;
import com.ralnoro.solutions.odcs.ejb.MemberFinderBean;
import com.ralnoro.svcs.authentication.client.SecurityContext;

import java.rmi.RemoteException;

/**
 * Remote wrapper implementing MemberFinder. The container field used by every method is not
 * declared here, so it comes from EJSWrapper. The indices 0 to 20 passed to preInvoke and
 * postInvoke are each used by exactly one method. Overloads with the same name therefore still
 * reach the container as different methods.
 */
public class EJSRemoteStatelessMemberFinder_83661d87 extends EJSWrapper implements com.ralnoro.solutions.odcs.client.services.ejb.MemberFinder
  {
    // Business interface methods 
    
    public boolean hasFormulaMembers(HierarchyID hierarchy_id, boolean ignore_properties, Locator locator, SecurityContext context) throws java.rmi.RemoteException
    {
      // Create Object[] to hold bound method's parameter values -- be sure to wrap any primitive method values 
      Object [] parms = null;
      EJSDeployedSupport ejsS = null;
      // Taken before the try, so the finally block below always has a support object to return. If
      // this call fails, the method exits before any putEJSDeployedSupport is attempted, which
      // keeps each get paired with one put.
      ejsS = container.getEJSDeployedSupport(this);
      
      // Stays null until preInvoke succeeds. The cast shows that preInvoke hands back the bean
      // instance that runs the business method.
      MemberFinderBean beanRef = null;
      // Starts as false so the variable is definitely assigned for the return at the end on every
      // path that reaches it.
      boolean methodResult = false;
      try
        {
          // The argument array is built only when doesJaccNeedsEJBArguments returns true;
          // otherwise preInvoke receives null. The boolean is boxed with Boolean.valueOf because
          // an Object array cannot hold a primitive.
          if (parms == null && container.doesJaccNeedsEJBArguments(this))
            parms = new Object [] {hierarchy_id, Boolean.valueOf(ignore_properties), locator, context};
          // Index 0 identifies hasFormulaMembers and is repeated in the postInvoke call below.
          // Every method here keeps its two indices equal, so keep them equal when editing.
          beanRef = (MemberFinderBean) container.preInvoke(this, 0, ejsS, parms);
          
          // Run business method on given bean 
          methodResult = beanRef.hasFormulaMembers(hierarchy_id, ignore_properties, locator, context);
        }
      catch (RemoteException ex)
        {
          // A RemoteException from preInvoke or the bean is caught before the Throwable clause.
          // That way it is recorded on the support object without also passing through the
          // wrapping branch below.
          ejsS.setUncheckedException(ex);
        }
      catch (Throwable ex)
        {
          // Any other failure, including a RuntimeException or an Error, is recorded first. The
          // support object handed to postInvoke in the finally block therefore already carries it.
          ejsS.setUncheckedException(ex);
          
          // Wrapping keeps the method within its declared throws clause of RemoteException. The
          // original throwable is kept as the cause, so callers can still inspect it.
          throw new RemoteException("bean method raised unchecked exception", ex);
        }
      finally
        {
          // postInvoke runs on success and on every caught failure alike. This includes the case
          // where preInvoke failed and beanRef is still null.
          try
            {
              // Complete the invocation sequence. 
              container.postInvoke(this, 0, ejsS);
            }
          finally
            {
              // The nested finally returns the support object to the container even when
              // postInvoke throws. Without it, the object taken at the top of the method would not
              // be returned on that path.
              container.putEJSDeployedSupport(ejsS);
            }
        }
      // Reached only when no exception escaped the try and finally blocks. On that path this holds
      // the bean's answer.
      return methodResult;
    }
    
    /**
     * Follows the same steps as hasFormulaMembers under index 1. The result starts as null, so
     * whatever the bean returns, null included, is what the caller receives.
     */
    public Localization [] getLocalizations(DimensionID dimension_id, MemberID dimension_root, LocaleID [] locale_ids, SecurityContext context) throws java.rmi.RemoteException
    {
      // Create Object[] to hold bound method's parameter values -- be sure to wrap any primitive method values 
      Object [] parms = null;
      EJSDeployedSupport ejsS = null;
      ejsS = container.getEJSDeployedSupport(this);
      
      MemberFinderBean beanRef = null;
      Localization [] methodResult = null;
      try
        {
          // All four parameters are references, so they go into the array without boxing, in the
          // same order as the bean method's parameters.
          if (parms == null && container.doesJaccNeedsEJBArguments(this))
            parms = new Object [] {dimension_id, dimension_root, locale_ids, context};
          // Index 1 here and in the postInvoke call below identifies getLocalizations.
          beanRef = (MemberFinderBean) container.preInvoke(this, 1, ejsS, parms);
          
          // Run business method on given bean 
          methodResult = beanRef.getLocalizations(dimension_id, dimension_root, locale_ids, context);
        }
      catch (RemoteException ex)
        {
          ejsS.setUncheckedException(ex);
        }
      catch (Throwable ex)
        {
          ejsS.setUncheckedException(ex);
          
          // As in every method of this class, the message text is fixed and the original failure
          // travels only as the cause.
          throw new RemoteException("bean method raised unchecked exception", ex);
        }
      finally
        {
          try
            {
              // Complete the invocation sequence. 
              container.postInvoke(this, 1, ejsS);
            }
          finally
            {
              container.putEJSDeployedSupport(ejsS);
            }
        }
      return methodResult;
    }
    
    /**
     * Overload taking a DimensionID, under index 2. The Integer overload below uses index 3, so
     * the container can tell the two apart even though they call bean methods with the same name.
     */
    public MemberDTO [] findMembers(DimensionID dimension_id, MemberID [] member_ids, Locator locator, SecurityContext context) throws java.rmi.RemoteException
    {
      // Create Object[] to hold bound method's parameter values -- be sure to wrap any primitive method values 
      Object [] parms = null;
      EJSDeployedSupport ejsS = null;
      ejsS = container.getEJSDeployedSupport(this);
      
      MemberFinderBean beanRef = null;
      MemberDTO [] methodResult = null;
      try
        {
          // Array order is dimension_id, member_ids, locator, context, matching the bean call two
          // lines below.
          if (parms == null && container.doesJaccNeedsEJBArguments(this))
            parms = new Object [] {dimension_id, member_ids, locator, context};
          beanRef = (MemberFinderBean) container.preInvoke(this, 2, ejsS, parms);
          
          // Run business method on given bean 
          methodResult = beanRef.findMembers(dimension_id, member_ids, locator, context);
        }
      catch (RemoteException ex)
        {
          ejsS.setUncheckedException(ex);
        }
      catch (Throwable ex)
        {
          ejsS.setUncheckedException(ex);
          
          throw new RemoteException("bean method raised unchecked exception", ex);
        }
      finally
        {
          try
            {
              // Complete the invocation sequence. 
              container.postInvoke(this, 2, ejsS);
            }
          finally
            {
              // Returns the support object obtained on entry; both findMembers overloads keep this
              // pairing.
              container.putEJSDeployedSupport(ejsS);
            }
        }
      return methodResult;
    }
    
    /**
     * Overload taking a boxed Integer dimension type. A caller passing a literal null as the first
     * argument must cast it, because null fits both DimensionID and Integer and the call would not
     * compile.
     */
    public MemberDTO [] findMembers(Integer dimension_type_id, MemberID [] member_ids, Locator locator, SecurityContext context) throws java.rmi.RemoteException
    {
      // Create Object[] to hold bound method's parameter values -- be sure to wrap any primitive method values 
      Object [] parms = null;
      EJSDeployedSupport ejsS = null;
      ejsS = container.getEJSDeployedSupport(this);
      
      MemberFinderBean beanRef = null;
      MemberDTO [] methodResult = null;
      try
        {
          // The Integer is already an object, so no boxing is needed when building the array.
          if (parms == null && container.doesJaccNeedsEJBArguments(this))
            parms = new Object [] {dimension_type_id, member_ids, locator, context};
          // Index 3, distinct from the DimensionID overload's index 2.
          beanRef = (MemberFinderBean) container.preInvoke(this, 3, ejsS, parms);
          
          // Run business method on given bean 
          methodResult = beanRef.findMembers(dimension_type_id, member_ids, locator, context);
        }
      catch (RemoteException ex)
        {
          ejsS.setUncheckedException(ex);
        }
      catch (Throwable ex)
        {
          ejsS.setUncheckedException(ex);
          
          throw new RemoteException("bean method raised unchecked exception", ex);
        }
      finally
        {
          try
            {
              // Complete the invocation sequence. 
              container.postInvoke(this, 3, ejsS);
            }
          finally
            {
              container.putEJSDeployedSupport(ejsS);
            }
        }
      return methodResult;
    }
    
    /**
     * Looks members up by code strings under index 4. The parameters carry a p_ prefix, but the
     * bean receives them in the same positions.
     */
    public MemberDTO [] findMembersByCode(DimensionID p_dimension_id, String [] p_member_codes, Locator locator, SecurityContext context) throws java.rmi.RemoteException
    {
      // Create Object[] to hold bound method's parameter values -- be sure to wrap any primitive method values 
      Object [] parms = null;
      EJSDeployedSupport ejsS = null;
      ejsS = container.getEJSDeployedSupport(this);
      
      MemberFinderBean beanRef = null;
      MemberDTO [] methodResult = null;
      try
        {
          if (parms == null && container.doesJaccNeedsEJBArguments(this))
            parms = new Object [] {p_dimension_id, p_member_codes, locator, context};
          // If preInvoke throws, the bean call on the next line is skipped and one of the catch
          // clauses handles the failure. postInvoke still runs afterwards.
          beanRef = (MemberFinderBean) container.preInvoke(this, 4, ejsS, parms);
          
          // Run business method on given bean 
          methodResult = beanRef.findMembersByCode(p_dimension_id, p_member_codes, locator, context);
        }
      catch (RemoteException ex)
        {
          ejsS.setUncheckedException(ex);
        }
      catch (Throwable ex)
        {
          ejsS.setUncheckedException(ex);
          
          throw new RemoteException("bean method raised unchecked exception", ex);
        }
      finally
        {
          try
            {
              // Complete the invocation sequence. 
              container.postInvoke(this, 4, ejsS);
            }
          finally
            {
              container.putEJSDeployedSupport(ejsS);
            }
        }
      return methodResult;
    }
    
    /**
     * Integer dimension-type overload of findMembersByCode under index 5. The same null-literal
     * rule as findMembers applies to its first argument.
     */
    public MemberDTO [] findMembersByCode(Integer p_dimension_type_id, String [] p_member_codes, Locator locator, SecurityContext context) throws java.rmi.RemoteException
    {
      // Create Object[] to hold bound method's parameter values -- be sure to wrap any primitive method values 
      Object [] parms = null;
      EJSDeployedSupport ejsS = null;
      ejsS = container.getEJSDeployedSupport(this);
      
      MemberFinderBean beanRef = null;
      MemberDTO [] methodResult = null;
      try
        {
          if (parms == null && container.doesJaccNeedsEJBArguments(this))
            parms = new Object [] {p_dimension_type_id, p_member_codes, locator, context};
          // The postInvoke call below repeats index 5.
          beanRef = (MemberFinderBean) container.preInvoke(this, 5, ejsS, parms);
          
          // Run business method on given bean 
          methodResult = beanRef.findMembersByCode(p_dimension_type_id, p_member_codes, locator, context);
        }
      catch (RemoteException ex)
        {
          ejsS.setUncheckedException(ex);
        }
      catch (Throwable ex)
        {
          ejsS.setUncheckedException(ex);
          
          throw new RemoteException("bean method raised unchecked exception", ex);
        }
      finally
        {
          try
            {
              // Complete the invocation sequence. 
              container.postInvoke(this, 5, ejsS);
            }
          finally
            {
              container.putEJSDeployedSupport(ejsS);
            }
        }
      return methodResult;
    }
    
    /**
     * First of three getMembers overloads, told apart by the type of the first parameter:
     * DimensionID at index 6, HierarchyID at index 7, Integer at index 8.
     */
    public MemberDTO [] getMembers(DimensionID dimension_id, Locator locator, SecurityContext context) throws java.rmi.RemoteException
    {
      // Create Object[] to hold bound method's parameter values -- be sure to wrap any primitive method values 
      Object [] parms = null;
      EJSDeployedSupport ejsS = null;
      ejsS = container.getEJSDeployedSupport(this);
      
      MemberFinderBean beanRef = null;
      MemberDTO [] methodResult = null;
      try
        {
          // Only three arguments are forwarded, so the array has three slots.
          if (parms == null && container.doesJaccNeedsEJBArguments(this))
            parms = new Object [] {dimension_id, locator, context};
          beanRef = (MemberFinderBean) container.preInvoke(this, 6, ejsS, parms);
          
          // Run business method on given bean 
          methodResult = beanRef.getMembers(dimension_id, locator, context);
        }
      catch (RemoteException ex)
        {
          ejsS.setUncheckedException(ex);
        }
      catch (Throwable ex)
        {
          ejsS.setUncheckedException(ex);
          
          throw new RemoteException("bean method raised unchecked exception", ex);
        }
      finally
        {
          try
            {
              // Complete the invocation sequence. 
              container.postInvoke(this, 6, ejsS);
            }
          finally
            {
              container.putEJSDeployedSupport(ejsS);
            }
        }
      return methodResult;
    }
    
    /**
     * HierarchyID overload of getMembers under index 7.
     */
    public MemberDTO [] getMembers(HierarchyID hierarchy_id, Locator locator, SecurityContext context) throws java.rmi.RemoteException
    {
      // Create Object[] to hold bound method's parameter values -- be sure to wrap any primitive method values 
      Object [] parms = null;
      EJSDeployedSupport ejsS = null;
      ejsS = container.getEJSDeployedSupport(this);
      
      MemberFinderBean beanRef = null;
      MemberDTO [] methodResult = null;
      try
        {
          if (parms == null && container.doesJaccNeedsEJBArguments(this))
            parms = new Object [] {hierarchy_id, locator, context};
          beanRef = (MemberFinderBean) container.preInvoke(this, 7, ejsS, parms);
          
          // Run business method on given bean 
          methodResult = beanRef.getMembers(hierarchy_id, locator, context);
        }
      catch (RemoteException ex)
        {
          ejsS.setUncheckedException(ex);
        }
      catch (Throwable ex)
        {
          ejsS.setUncheckedException(ex);
          
          throw new RemoteException("bean method raised unchecked exception", ex);
        }
      finally
        {
          try
            {
              // Complete the invocation sequence. 
              container.postInvoke(this, 7, ejsS);
            }
          finally
            {
              // Runs even if the bean call or postInvoke failed.
              container.putEJSDeployedSupport(ejsS);
            }
        }
      return methodResult;
    }
    
    /**
     * Integer overload under index 8. Like the other overloads, its result is passed straight back
     * without inspection.
     */
    public MemberDTO [] getMembers(Integer dimension_type_id, Locator locator, SecurityContext context) throws java.rmi.RemoteException
    {
      // Create Object[] to hold bound method's parameter values -- be sure to wrap any primitive method values 
      Object [] parms = null;
      EJSDeployedSupport ejsS = null;
      ejsS = container.getEJSDeployedSupport(this);
      
      MemberFinderBean beanRef = null;
      MemberDTO [] methodResult = null;
      try
        {
          if (parms == null && container.doesJaccNeedsEJBArguments(this))
            parms = new Object [] {dimension_type_id, locator, context};
          beanRef = (MemberFinderBean) container.preInvoke(this, 8, ejsS, parms);
          
          // Run business method on given bean 
          methodResult = beanRef.getMembers(dimension_type_id, locator, context);
        }
      catch (RemoteException ex)
        {
          ejsS.setUncheckedException(ex);
        }
      catch (Throwable ex)
        {
          ejsS.setUncheckedException(ex);
          
          throw new RemoteException("bean method raised unchecked exception", ex);
        }
      finally
        {
          try
            {
              // Complete the invocation sequence. 
              container.postInvoke(this, 8, ejsS);
            }
          finally
            {
              container.putEJSDeployedSupport(ejsS);
            }
        }
      return methodResult;
    }
    
    /**
     * Four getMembersWithProperty overloads follow at indices 9 to 12. Together they cover every
     * pairing of DimensionID or HierarchyID with either a PropertyID or a String property code.
     */
    public MemberDTO [] getMembersWithProperty(DimensionID dimension_id, PropertyID property_id, Object property_value, Locator locator, SecurityContext context) throws java.rmi.RemoteException
    {
      // Create Object[] to hold bound method's parameter values -- be sure to wrap any primitive method values 
      Object [] parms = null;
      EJSDeployedSupport ejsS = null;
      ejsS = container.getEJSDeployedSupport(this);
      
      MemberFinderBean beanRef = null;
      MemberDTO [] methodResult = null;
      try
        {
          // property_value is declared as Object, so it enters the array unchanged. A primitive
          // supplied by a caller is already boxed at the call site.
          if (parms == null && container.doesJaccNeedsEJBArguments(this))
            parms = new Object [] {dimension_id, property_id, property_value, locator, context};
          beanRef = (MemberFinderBean) container.preInvoke(this, 9, ejsS, parms);
          
          // Run business method on given bean 
          methodResult = beanRef.getMembersWithProperty(dimension_id, property_id, property_value, locator, context);
        }
      catch (RemoteException ex)
        {
          ejsS.setUncheckedException(ex);
        }
      catch (Throwable ex)
        {
          ejsS.setUncheckedException(ex);
          
          throw new RemoteException("bean method raised unchecked exception", ex);
        }
      finally
        {
          try
            {
              // Complete the invocation sequence. 
              container.postInvoke(this, 9, ejsS);
            }
          finally
            {
              container.putEJSDeployedSupport(ejsS);
            }
        }
      return methodResult;
    }
    
    /**
     * DimensionID with a String property code, under index 10.
     */
    public MemberDTO [] getMembersWithProperty(DimensionID dimension_id, String property_code, Object property_value, Locator locator, SecurityContext context) throws java.rmi.RemoteException
    {
      // Create Object[] to hold bound method's parameter values -- be sure to wrap any primitive method values 
      Object [] parms = null;
      EJSDeployedSupport ejsS = null;
      ejsS = container.getEJSDeployedSupport(this);
      
      MemberFinderBean beanRef = null;
      MemberDTO [] methodResult = null;
      try
        {
          if (parms == null && container.doesJaccNeedsEJBArguments(this))
            parms = new Object [] {dimension_id, property_code, property_value, locator, context};
          beanRef = (MemberFinderBean) container.preInvoke(this, 10, ejsS, parms);
          
          // Run business method on given bean 
          methodResult = beanRef.getMembersWithProperty(dimension_id, property_code, property_value, locator, context);
        }
      catch (RemoteException ex)
        {
          ejsS.setUncheckedException(ex);
        }
      catch (Throwable ex)
        {
          ejsS.setUncheckedException(ex);
          
          throw new RemoteException("bean method raised unchecked exception", ex);
        }
      finally
        {
          try
            {
              // Complete the invocation sequence. 
              container.postInvoke(this, 10, ejsS);
            }
          finally
            {
              container.putEJSDeployedSupport(ejsS);
            }
        }
      return methodResult;
    }
    
    /**
     * HierarchyID with a PropertyID, under index 11.
     */
    public MemberDTO [] getMembersWithProperty(HierarchyID hierarchy_id, PropertyID property_id, Object property_value, Locator locator, SecurityContext context) throws java.rmi.RemoteException
    {
      // Create Object[] to hold bound method's parameter values -- be sure to wrap any primitive method values 
      Object [] parms = null;
      EJSDeployedSupport ejsS = null;
      ejsS = container.getEJSDeployedSupport(this);
      
      MemberFinderBean beanRef = null;
      MemberDTO [] methodResult = null;
      try
        {
          if (parms == null && container.doesJaccNeedsEJBArguments(this))
            parms = new Object [] {hierarchy_id, property_id, property_value, locator, context};
          beanRef = (MemberFinderBean) container.preInvoke(this, 11, ejsS, parms);
          
          // Run business method on given bean 
          methodResult = beanRef.getMembersWithProperty(hierarchy_id, property_id, property_value, locator, context);
        }
      catch (RemoteException ex)
        {
          ejsS.setUncheckedException(ex);
        }
      catch (Throwable ex)
        {
          ejsS.setUncheckedException(ex);
          
          throw new RemoteException("bean method raised unchecked exception", ex);
        }
      finally
        {
          try
            {
              // Complete the invocation sequence. 
              container.postInvoke(this, 11, ejsS);
            }
          finally
            {
              container.putEJSDeployedSupport(ejsS);
            }
        }
      return methodResult;
    }
    
    /**
     * HierarchyID with a String property code, under index 12.
     */
    public MemberDTO [] getMembersWithProperty(HierarchyID hierarchy_id, String property_code, Object property_value, Locator locator, SecurityContext context) throws java.rmi.RemoteException
    {
      // Create Object[] to hold bound method's parameter values -- be sure to wrap any primitive method values 
      Object [] parms = null;
      EJSDeployedSupport ejsS = null;
      ejsS = container.getEJSDeployedSupport(this);
      
      MemberFinderBean beanRef = null;
      MemberDTO [] methodResult = null;
      try
        {
          if (parms == null && container.doesJaccNeedsEJBArguments(this))
            parms = new Object [] {hierarchy_id, property_code, property_value, locator, context};
          beanRef = (MemberFinderBean) container.preInvoke(this, 12, ejsS, parms);
          
          // Run business method on given bean 
          methodResult = beanRef.getMembersWithProperty(hierarchy_id, property_code, property_value, locator, context);
        }
      catch (RemoteException ex)
        {
          ejsS.setUncheckedException(ex);
        }
      catch (Throwable ex)
        {
          ejsS.setUncheckedException(ex);
          
          throw new RemoteException("bean method raised unchecked exception", ex);
        }
      finally
        {
          try
            {
              // Complete the invocation sequence. 
              container.postInvoke(this, 12, ejsS);
            }
          finally
            {
              container.putEJSDeployedSupport(ejsS);
            }
        }
      return methodResult;
    }
    
    /**
     * Takes the same parameters as hasFormulaMembers but returns member identifiers, under index
     * 13.
     */
    public MemberID [] getFormulaMembers(HierarchyID hierarchy_id, boolean ignore_properties, Locator locator, SecurityContext context) throws java.rmi.RemoteException
    {
      // Create Object[] to hold bound method's parameter values -- be sure to wrap any primitive method values 
      Object [] parms = null;
      EJSDeployedSupport ejsS = null;
      ejsS = container.getEJSDeployedSupport(this);
      
      MemberFinderBean beanRef = null;
      MemberID [] methodResult = null;
      try
        {
          // Boolean.valueOf returns the shared Boolean.TRUE or Boolean.FALSE instance, so boxing
          // the flag creates no new object per call.
          if (parms == null && container.doesJaccNeedsEJBArguments(this))
            parms = new Object [] {hierarchy_id, Boolean.valueOf(ignore_properties), locator, context};
          beanRef = (MemberFinderBean) container.preInvoke(this, 13, ejsS, parms);
          
          // Run business method on given bean 
          methodResult = beanRef.getFormulaMembers(hierarchy_id, ignore_properties, locator, context);
        }
      catch (RemoteException ex)
        {
          ejsS.setUncheckedException(ex);
        }
      catch (Throwable ex)
        {
          ejsS.setUncheckedException(ex);
          
          throw new RemoteException("bean method raised unchecked exception", ex);
        }
      finally
        {
          try
            {
              // Complete the invocation sequence. 
              container.postInvoke(this, 13, ejsS);
            }
          finally
            {
              container.putEJSDeployedSupport(ejsS);
            }
        }
      return methodResult;
    }
    
    /**
     * Index 14. Returns only MemberID values for a hierarchy, while getMembers at index 7 returns
     * MemberDTO objects for the same kind of argument.
     */
    public MemberID [] getMemberIds(HierarchyID hierarchy_id, Locator locator, SecurityContext context) throws java.rmi.RemoteException
    {
      // Create Object[] to hold bound method's parameter values -- be sure to wrap any primitive method values 
      Object [] parms = null;
      EJSDeployedSupport ejsS = null;
      ejsS = container.getEJSDeployedSupport(this);
      
      MemberFinderBean beanRef = null;
      MemberID [] methodResult = null;
      try
        {
          if (parms == null && container.doesJaccNeedsEJBArguments(this))
            parms = new Object [] {hierarchy_id, locator, context};
          beanRef = (MemberFinderBean) container.preInvoke(this, 14, ejsS, parms);
          
          // Run business method on given bean 
          methodResult = beanRef.getMemberIds(hierarchy_id, locator, context);
        }
      catch (RemoteException ex)
        {
          ejsS.setUncheckedException(ex);
        }
      catch (Throwable ex)
        {
          ejsS.setUncheckedException(ex);
          
          throw new RemoteException("bean method raised unchecked exception", ex);
        }
      finally
        {
          try
            {
              // Complete the invocation sequence. 
              container.postInvoke(this, 14, ejsS);
            }
          finally
            {
              container.putEJSDeployedSupport(ejsS);
            }
        }
      return methodResult;
    }
    
    /**
     * Index 15. Both array arguments are forwarded by reference in the order member_id_collection,
     * property_codes.
     */
    public MemberPropertyValueDTO [] findPropertyValues(MemberIdSet [] member_id_collection, String [] property_codes, Locator locator, SecurityContext context) throws java.rmi.RemoteException
    {
      // Create Object[] to hold bound method's parameter values -- be sure to wrap any primitive method values 
      Object [] parms = null;
      EJSDeployedSupport ejsS = null;
      ejsS = container.getEJSDeployedSupport(this);
      
      MemberFinderBean beanRef = null;
      MemberPropertyValueDTO [] methodResult = null;
      try
        {
          if (parms == null && container.doesJaccNeedsEJBArguments(this))
            parms = new Object [] {member_id_collection, property_codes, locator, context};
          beanRef = (MemberFinderBean) container.preInvoke(this, 15, ejsS, parms);
          
          // Run business method on given bean 
          methodResult = beanRef.findPropertyValues(member_id_collection, property_codes, locator, context);
        }
      catch (RemoteException ex)
        {
          ejsS.setUncheckedException(ex);
        }
      catch (Throwable ex)
        {
          ejsS.setUncheckedException(ex);
          
          throw new RemoteException("bean method raised unchecked exception", ex);
        }
      finally
        {
          try
            {
              // Complete the invocation sequence. 
              container.postInvoke(this, 15, ejsS);
            }
          finally
            {
              container.putEJSDeployedSupport(ejsS);
            }
        }
      return methodResult;
    }
    
    /**
     * DimensionID-only overload of getPropertyValues under index 16, returning a one-dimensional
     * array.
     */
    public MemberPropertyValueDTO [] getPropertyValues(DimensionID dimension_id, Locator locator, SecurityContext context) throws java.rmi.RemoteException
    {
      // Create Object[] to hold bound method's parameter values -- be sure to wrap any primitive method values 
      Object [] parms = null;
      EJSDeployedSupport ejsS = null;
      ejsS = container.getEJSDeployedSupport(this);
      
      MemberFinderBean beanRef = null;
      MemberPropertyValueDTO [] methodResult = null;
      try
        {
          if (parms == null && container.doesJaccNeedsEJBArguments(this))
            parms = new Object [] {dimension_id, locator, context};
          beanRef = (MemberFinderBean) container.preInvoke(this, 16, ejsS, parms);
          
          // Run business method on given bean 
          methodResult = beanRef.getPropertyValues(dimension_id, locator, context);
        }
      catch (RemoteException ex)
        {
          ejsS.setUncheckedException(ex);
        }
      catch (Throwable ex)
        {
          ejsS.setUncheckedException(ex);
          
          throw new RemoteException("bean method raised unchecked exception", ex);
        }
      finally
        {
          try
            {
              // Complete the invocation sequence. 
              container.postInvoke(this, 16, ejsS);
            }
          finally
            {
              container.putEJSDeployedSupport(ejsS);
            }
        }
      return methodResult;
    }
    
    /**
     * Overload with member identifiers under index 17. It returns a two-dimensional array, and
     * methodResult is typed to match, so the bean's array reaches the caller directly.
     */
    public MemberPropertyValueDTO [][] getPropertyValues(DimensionID dimension_id, MemberID [] member_ids, Locator locator, SecurityContext context) throws java.rmi.RemoteException
    {
      // Create Object[] to hold bound method's parameter values -- be sure to wrap any primitive method values 
      Object [] parms = null;
      EJSDeployedSupport ejsS = null;
      ejsS = container.getEJSDeployedSupport(this);
      
      MemberFinderBean beanRef = null;
      MemberPropertyValueDTO [][] methodResult = null;
      try
        {
          if (parms == null && container.doesJaccNeedsEJBArguments(this))
            parms = new Object [] {dimension_id, member_ids, locator, context};
          beanRef = (MemberFinderBean) container.preInvoke(this, 17, ejsS, parms);
          
          // Run business method on given bean 
          methodResult = beanRef.getPropertyValues(dimension_id, member_ids, locator, context);
        }
      catch (RemoteException ex)
        {
          ejsS.setUncheckedException(ex);
        }
      catch (Throwable ex)
        {
          ejsS.setUncheckedException(ex);
          
          throw new RemoteException("bean method raised unchecked exception", ex);
        }
      finally
        {
          try
            {
              // Complete the invocation sequence. 
              container.postInvoke(this, 17, ejsS);
            }
          finally
            {
              container.putEJSDeployedSupport(ejsS);
            }
        }
      return methodResult;
    }
    
    /**
     * Index 18. This method takes no Locator, so its argument array has three entries.
     */
    public String [] findMemberCodes(DimensionTypeID dimension_type_id, MemberID [] member_ids, SecurityContext context) throws java.rmi.RemoteException
    {
      // Create Object[] to hold bound method's parameter values -- be sure to wrap any primitive method values 
      Object [] parms = null;
      EJSDeployedSupport ejsS = null;
      ejsS = container.getEJSDeployedSupport(this);
      
      MemberFinderBean beanRef = null;
      String [] methodResult = null;
      try
        {
          if (parms == null && container.doesJaccNeedsEJBArguments(this))
            parms = new Object [] {dimension_type_id, member_ids, context};
          beanRef = (MemberFinderBean) container.preInvoke(this, 18, ejsS, parms);
          
          // Run business method on given bean 
          methodResult = beanRef.findMemberCodes(dimension_type_id, member_ids, context);
        }
      catch (RemoteException ex)
        {
          ejsS.setUncheckedException(ex);
        }
      catch (Throwable ex)
        {
          ejsS.setUncheckedException(ex);
          
          throw new RemoteException("bean method raised unchecked exception", ex);
        }
      finally
        {
          try
            {
              // Complete the invocation sequence. 
              container.postInvoke(this, 18, ejsS);
            }
          finally
            {
              container.putEJSDeployedSupport(ejsS);
            }
        }
      return methodResult;
    }
    
    /**
     * Index 19. The java.sql.Timestamp parameter is written fully qualified because it is not
     * imported.
     */
    public String [] getActiveMemberCodes(DimensionTypeID dimension_type_id, java.sql.Timestamp timestamp, SecurityContext context) throws java.rmi.RemoteException
    {
      // Create Object[] to hold bound method's parameter values -- be sure to wrap any primitive method values 
      Object [] parms = null;
      EJSDeployedSupport ejsS = null;
      ejsS = container.getEJSDeployedSupport(this);
      
      MemberFinderBean beanRef = null;
      String [] methodResult = null;
      try
        {
          // The timestamp is an object reference, so it goes into the array as given, without
          // conversion.
          if (parms == null && container.doesJaccNeedsEJBArguments(this))
            parms = new Object [] {dimension_type_id, timestamp, context};
          beanRef = (MemberFinderBean) container.preInvoke(this, 19, ejsS, parms);
          
          // Run business method on given bean 
          methodResult = beanRef.getActiveMemberCodes(dimension_type_id, timestamp, context);
        }
      catch (RemoteException ex)
        {
          ejsS.setUncheckedException(ex);
        }
      catch (Throwable ex)
        {
          ejsS.setUncheckedException(ex);
          
          throw new RemoteException("bean method raised unchecked exception", ex);
        }
      finally
        {
          try
            {
              // Complete the invocation sequence. 
              container.postInvoke(this, 19, ejsS);
            }
          finally
            {
              container.putEJSDeployedSupport(ejsS);
            }
        }
      return methodResult;
    }
    
    /**
     * Index 20; together with the methods above, indices 0 through 20 are each used once across
     * the 21 methods.
     */
    public String [] getHistoricalMemberCodes(DimensionTypeID dimension_type_id, SecurityContext context) throws java.rmi.RemoteException
    {
      // Create Object[] to hold bound method's parameter values -- be sure to wrap any primitive method values 
      Object [] parms = null;
      EJSDeployedSupport ejsS = null;
      ejsS = container.getEJSDeployedSupport(this);
      
      MemberFinderBean beanRef = null;
      String [] methodResult = null;
      try
        {
          // Only two arguments are packed into the array.
          if (parms == null && container.doesJaccNeedsEJBArguments(this))
            parms = new Object [] {dimension_type_id, context};
          beanRef = (MemberFinderBean) container.preInvoke(this, 20, ejsS, parms);
          
          // Run business method on given bean 
          methodResult = beanRef.getHistoricalMemberCodes(dimension_type_id, context);
        }
      catch (RemoteException ex)
        {
          ejsS.setUncheckedException(ex);
        }
      catch (Throwable ex)
        {
          ejsS.setUncheckedException(ex);
          
          throw new RemoteException("bean method raised unchecked exception", ex);
        }
      finally
        {
          try
            {
              // Complete the invocation sequence. 
              container.postInvoke(this, 20, ejsS);
            }
          finally
            {
              container.putEJSDeployedSupport(ejsS);
            }
        }
      return methodResult;
    }
    
    // Constructors 
    public EJSRemoteStatelessMemberFinder_83661d87() throws java.rmi.RemoteException
    {
      // Adds nothing beyond EJSWrapper's own construction. The constructor declares
      // RemoteException, so code that creates the wrapper must handle it.
      super();
    } // ctor 
    
  }
