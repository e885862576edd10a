/*
 * Exposes the DetailFactManager operations remotely by handing each call to a
 * DetailFactManagerBean that the container returns from preInvoke. Every method runs the same
 * sequence: take an EJSDeployedSupport, box the arguments only if the container asks for them,
 * call preInvoke, call the bean with the caller's arguments, then call postInvoke and give the
 * support object back. The only shared state is the container field inherited from EJSWrapper, and
 * results and support objects stay in locals for each call. Each method passes one fixed index, 0
 * to 9 in declaration order, to both preInvoke and postInvoke.
 */
package com.ralnoro.solutions.odcs.client.services.ejb;

import com.ibm.ejs.container.EJSDeployedSupport;
import com.ibm.ejs.container.EJSWrapper;
import com.ralnoro.solutions.odcs.client.CreateOptions;
import com.ralnoro.solutions.odcs.client.DeleteOptions;
import com.ralnoro.solutions.odcs.client.model.DetailFactDTO;
import com.ralnoro.solutions.odcs.client.model.MemberIdSet;
import com.ralnoro.solutions.odcs.client.query.Selector;
import com.ralnoro.solutions.odcs.ejb.DetailFactManagerBean;
import com.ralnoro.svcs.authentication.client.SecurityContext;

import java.rmi.RemoteException;
import java.util.List;

/**
 * Declares no fields of its own; the bean instance is fetched through preInvoke on every call, so
 * nothing from one call is kept for the next.
 */
public class EJSRemoteStatelessDetailFactManager_e1e1a8ad
   extends EJSWrapper
   implements DetailFactManager
{
   /** Construct a Wrapper for a Stateless Session Bean 
     @exception RemoteException Unable to initialize the bean. */
   public EJSRemoteStatelessDetailFactManager_e1e1a8ad() throws java.rmi.RemoteException
   {
      super();
   }

   /** Remote wrapper for EJB method: 
     public com.ralnoro.solutions.odcs.client.model.DetailFactDTO[] findFacts(int datasetId, com.ralnoro.solutions.odcs.client.query.Selector[] dimSelectors, int[] requestFacts)
       throws java.rmi.RemoteException */
   public com.ralnoro.solutions.odcs.client.model.DetailFactDTO[] findFacts(int datasetId, Selector[] dimSelectors, int[] requestFacts) throws java.rmi.RemoteException
   {
      // The support object carries per-call state between preInvoke, the exception handlers and
      // postInvoke; it is taken before the try so that the finally block can hand it back.
      EJSDeployedSupport s = (EJSDeployedSupport) container.getEJSDeployedSupport(this);
      Object[] ___args = null;
      // Starts as null and is replaced only by the bean's return value.
      com.ralnoro.solutions.odcs.client.model.DetailFactDTO[] result = null;
      try
      {
         // The boxed argument array is built only when the container asks for it for JACC checks;
         // otherwise null is passed to preInvoke and no array is allocated.
         if (container.doesJaccNeedsEJBArguments(this)) 
         {
            ___args = new Object[3];
            // The int parameter is boxed to Integer because the array holds objects; slots follow
            // the parameter order datasetId, dimSelectors, requestFacts.
            ___args[0] = new Integer(datasetId);
            ___args[1] = dimSelectors;
            ___args[2] = requestFacts;
         }   
         // Index 0 names this method to the container and must equal the index given to postInvoke
         // below; if the returned object is not a DetailFactManagerBean, the ClassCastException
         // lands in the Throwable handler and reaches the caller as a RemoteException.
         DetailFactManagerBean beanRef = (DetailFactManagerBean) container.preInvoke(this,0,s, ___args);

         // The bean receives the original arguments, so the boxed copies above exist only for the
         // container.
         result = beanRef.findFacts(datasetId,dimSelectors,requestFacts);
      }
      catch (RemoteException ex)
      {
         s.setUncheckedException(ex);
      }
      catch (Throwable ex) {
         // Any other exception or error, including runtime failures inside the bean, is recorded
         // on the support object first and then rethrown as a RemoteException that carries the
         // original as its cause, so remote callers get the declared exception type.
         s.setUncheckedException(ex);
         throw new RemoteException("bean method raised unchecked exception", ex);
      }
      finally
      {
       try {
         // postInvoke runs whether the bean call returned or threw, closing what preInvoke opened
         // for index 0.
         container.postInvoke(this, 0, s);
       }
       finally {
         // The nested finally gives the support object back even when postInvoke itself throws.
         container.putEJSDeployedSupport( s);
       }
      }

      return result;
   }

   /** Remote wrapper for EJB method: 
     public int countFacts(int datasetId, com.ralnoro.solutions.odcs.client.model.MemberIdSet[] idSets, com.ralnoro.svcs.authentication.client.SecurityContext context)
       throws java.rmi.RemoteException */
   public int countFacts(int datasetId, MemberIdSet[] idSets, SecurityContext context) throws java.rmi.RemoteException
   {
      EJSDeployedSupport s = (EJSDeployedSupport) container.getEJSDeployedSupport(this);
      Object[] ___args = null;
      // The int result starts at 0 and keeps that value unless the bean call returns one.
      int result = 0;
      try
      {
         if (container.doesJaccNeedsEJBArguments(this)) 
         {
            ___args = new Object[3];
            ___args[0] = new Integer(datasetId);
            ___args[1] = idSets;
            ___args[2] = context;
         }   
         // Index 1 belongs to this three-argument countFacts and index 2 to the two-argument one,
         // so the two overloads reach the container under different numbers even though they share
         // a name.
         DetailFactManagerBean beanRef = (DetailFactManagerBean) container.preInvoke(this,1,s, ___args);

         result = beanRef.countFacts(datasetId,idSets,context);
      }
      catch (RemoteException ex)
      {
         s.setUncheckedException(ex);
      }
      catch (Throwable ex) {
         s.setUncheckedException(ex);
         throw new RemoteException("bean method raised unchecked exception", ex);
      }
      finally
      {
       try {
         container.postInvoke(this, 1, s);
       }
       finally {
         container.putEJSDeployedSupport( s);
       }
      }

      return result;
   }

   /** Remote wrapper for EJB method: 
     public int countFacts(int datasetId, com.ralnoro.svcs.authentication.client.SecurityContext context)
       throws java.rmi.RemoteException */
   public int countFacts(int datasetId, SecurityContext context) throws java.rmi.RemoteException
   {
      EJSDeployedSupport s = (EJSDeployedSupport) container.getEJSDeployedSupport(this);
      Object[] ___args = null;
      int result = 0;
      try
      {
         if (container.doesJaccNeedsEJBArguments(this)) 
         {
            // With two parameters the array has length 2; in each method its size matches the
            // parameter count of the wrapped method.
            ___args = new Object[2];
            ___args[0] = new Integer(datasetId);
            ___args[1] = context;
         }   
         DetailFactManagerBean beanRef = (DetailFactManagerBean) container.preInvoke(this,2,s, ___args);

         result = beanRef.countFacts(datasetId,context);
      }
      catch (RemoteException ex)
      {
         s.setUncheckedException(ex);
      }
      catch (Throwable ex) {
         s.setUncheckedException(ex);
         throw new RemoteException("bean method raised unchecked exception", ex);
      }
      finally
      {
       try {
         // Index 2 repeats the value given to preInvoke for this overload.
         container.postInvoke(this, 2, s);
       }
       finally {
         container.putEJSDeployedSupport( s);
       }
      }

      return result;
   }

   /** Remote wrapper for EJB method: 
     public int createDetailFactTable(java.lang.String schema, java.lang.String dbLibrary, java.util.List dimensions, com.ralnoro.svcs.authentication.client.SecurityContext context)
       throws java.rmi.RemoteException */
   public int createDetailFactTable(String schema, String dbLibrary, List dimensions, SecurityContext context) throws java.rmi.RemoteException
   {
      EJSDeployedSupport s = (EJSDeployedSupport) container.getEJSDeployedSupport(this);
      Object[] ___args = null;
      int result = 0;
      try
      {
         if (container.doesJaccNeedsEJBArguments(this)) 
         {
            ___args = new Object[4];
            // The String and List parameters only need an upcast to Object; only primitive
            // parameters are boxed.
            ___args[0] = (Object) schema;
            ___args[1] = (Object) dbLibrary;
            ___args[2] = (Object) dimensions;
            ___args[3] = context;
         }   
         // Index 3 is createDetailFactTable, which takes four arguments and returns an int count
         // from the bean.
         DetailFactManagerBean beanRef = (DetailFactManagerBean) container.preInvoke(this,3,s, ___args);

         result = beanRef.createDetailFactTable(schema,dbLibrary,dimensions,context);
      }
      catch (RemoteException ex)
      {
         s.setUncheckedException(ex);
      }
      catch (Throwable ex) {
         s.setUncheckedException(ex);
         throw new RemoteException("bean method raised unchecked exception", ex);
      }
      finally
      {
       try {
         container.postInvoke(this, 3, s);
       }
       finally {
         container.putEJSDeployedSupport( s);
       }
      }

      return result;
   }

   /** Remote wrapper for EJB method: 
     public int deleteFacts(int datasetId, com.ralnoro.solutions.odcs.client.model.MemberIdSet[] idSets, com.ralnoro.solutions.odcs.client.DeleteOptions options, com.ralnoro.svcs.authentication.client.SecurityContext context)
       throws java.rmi.RemoteException */
   public int deleteFacts(int datasetId, MemberIdSet[] idSets, DeleteOptions options, SecurityContext context) throws java.rmi.RemoteException
   {
      EJSDeployedSupport s = (EJSDeployedSupport) container.getEJSDeployedSupport(this);
      Object[] ___args = null;
      int result = 0;
      try
      {
         if (container.doesJaccNeedsEJBArguments(this)) 
         {
            ___args = new Object[4];
            ___args[0] = new Integer(datasetId);
            ___args[1] = idSets;
            ___args[2] = options;
            ___args[3] = context;
         }   
         // Index 4 is the deleteFacts overload taking member id sets and options; the other two
         // deleteFacts overloads use 5 and 8.
         DetailFactManagerBean beanRef = (DetailFactManagerBean) container.preInvoke(this,4,s, ___args);

         result = beanRef.deleteFacts(datasetId,idSets,options,context);
      }
      catch (RemoteException ex)
      {
         s.setUncheckedException(ex);
      }
      catch (Throwable ex) {
         s.setUncheckedException(ex);
         throw new RemoteException("bean method raised unchecked exception", ex);
      }
      finally
      {
       try {
         container.postInvoke(this, 4, s);
       }
       finally {
         container.putEJSDeployedSupport( s);
       }
      }

      return result;
   }

   /** Remote wrapper for EJB method: 
     public int deleteFacts(int datasetId, int cubeId, com.ralnoro.svcs.authentication.client.SecurityContext context)
       throws java.rmi.RemoteException */
   public int deleteFacts(int datasetId, int cubeId, SecurityContext context) throws java.rmi.RemoteException
   {
      EJSDeployedSupport s = (EJSDeployedSupport) container.getEJSDeployedSupport(this);
      Object[] ___args = null;
      int result = 0;
      try
      {
         if (container.doesJaccNeedsEJBArguments(this)) 
         {
            ___args = new Object[3];
            ___args[0] = new Integer(datasetId);
            // Both int ids are boxed separately, giving two Integer entries ahead of the context.
            ___args[1] = new Integer(cubeId);
            ___args[2] = context;
         }   
         DetailFactManagerBean beanRef = (DetailFactManagerBean) container.preInvoke(this,5,s, ___args);

         result = beanRef.deleteFacts(datasetId,cubeId,context);
      }
      catch (RemoteException ex)
      {
         s.setUncheckedException(ex);
      }
      catch (Throwable ex) {
         s.setUncheckedException(ex);
         throw new RemoteException("bean method raised unchecked exception", ex);
      }
      finally
      {
       try {
         container.postInvoke(this, 5, s);
       }
       finally {
         container.putEJSDeployedSupport( s);
       }
      }

      return result;
   }

   /** Remote wrapper for EJB method: 
     public void createFacts(int cubeId, com.ralnoro.solutions.odcs.client.model.DetailFactDTO[] facts, com.ralnoro.solutions.odcs.client.CreateOptions options, com.ralnoro.svcs.authentication.client.SecurityContext context)
       throws java.rmi.RemoteException */
   public void createFacts(int cubeId, DetailFactDTO[] facts, CreateOptions options, SecurityContext context) throws java.rmi.RemoteException
   {
      // Void methods have no result local and nothing after the finally block, so the method ends
      // once the support object has been given back.
      EJSDeployedSupport s = (EJSDeployedSupport) container.getEJSDeployedSupport(this);
      Object[] ___args = null;
      // No return value
      try
      {
         if (container.doesJaccNeedsEJBArguments(this)) 
         {
            ___args = new Object[4];
            ___args[0] = new Integer(cubeId);
            ___args[1] = facts;
            ___args[2] = options;
            ___args[3] = context;
         }   
         // Index 6 is createFacts; the facts array is placed in the argument array and passed to
         // the bean as the same reference.
         DetailFactManagerBean beanRef = (DetailFactManagerBean) container.preInvoke(this,6,s, ___args);

         beanRef.createFacts(cubeId,facts,options,context);
      }
      catch (RemoteException ex)
      {
         s.setUncheckedException(ex);
      }
      catch (Throwable ex) {
         s.setUncheckedException(ex);
         throw new RemoteException("bean method raised unchecked exception", ex);
      }
      finally
      {
       try {
         container.postInvoke(this, 6, s);
       }
       finally {
         container.putEJSDeployedSupport( s);
       }
      }

   }

   /** Remote wrapper for EJB method: 
     public void deleteDetailFactTable(int cubeId, com.ralnoro.svcs.authentication.client.SecurityContext context)
       throws java.rmi.RemoteException */
   public void deleteDetailFactTable(int cubeId, SecurityContext context) throws java.rmi.RemoteException
   {
      EJSDeployedSupport s = (EJSDeployedSupport) container.getEJSDeployedSupport(this);
      Object[] ___args = null;
      // No return value
      try
      {
         if (container.doesJaccNeedsEJBArguments(this)) 
         {
            ___args = new Object[2];
            ___args[0] = new Integer(cubeId);
            ___args[1] = context;
         }   
         // Index 7, with cubeId boxed in slot 0 and the context in slot 1.
         DetailFactManagerBean beanRef = (DetailFactManagerBean) container.preInvoke(this,7,s, ___args);

         beanRef.deleteDetailFactTable(cubeId,context);
      }
      catch (RemoteException ex)
      {
         s.setUncheckedException(ex);
      }
      catch (Throwable ex) {
         s.setUncheckedException(ex);
         throw new RemoteException("bean method raised unchecked exception", ex);
      }
      finally
      {
       try {
         container.postInvoke(this, 7, s);
       }
       finally {
         container.putEJSDeployedSupport( s);
       }
      }

   }

   /** Remote wrapper for EJB method: 
     public void deleteFacts(int cubeId, java.lang.String elementName, com.ralnoro.solutions.odcs.client.DeleteOptions options, com.ralnoro.svcs.authentication.client.SecurityContext context)
       throws java.rmi.RemoteException */
   public void deleteFacts(int cubeId, String elementName, DeleteOptions options, SecurityContext context) throws java.rmi.RemoteException
   {
      EJSDeployedSupport s = (EJSDeployedSupport) container.getEJSDeployedSupport(this);
      Object[] ___args = null;
      // No return value
      try
      {
         if (container.doesJaccNeedsEJBArguments(this)) 
         {
            ___args = new Object[4];
            ___args[0] = new Integer(cubeId);
            ___args[1] = (Object) elementName;
            ___args[2] = options;
            ___args[3] = context;
         }   
         // Index 8 is the deleteFacts overload keyed by an element name; unlike the two
         // int-returning deleteFacts methods above, it returns nothing.
         DetailFactManagerBean beanRef = (DetailFactManagerBean) container.preInvoke(this,8,s, ___args);

         beanRef.deleteFacts(cubeId,elementName,options,context);
      }
      catch (RemoteException ex)
      {
         s.setUncheckedException(ex);
      }
      catch (Throwable ex) {
         s.setUncheckedException(ex);
         throw new RemoteException("bean method raised unchecked exception", ex);
      }
      finally
      {
       try {
         container.postInvoke(this, 8, s);
       }
       finally {
         container.putEJSDeployedSupport( s);
       }
      }

   }

   /** Remote wrapper for EJB method: 
     public void importFacts(int cubeVersionId, java.lang.String tableName, com.ralnoro.solutions.odcs.client.CreateOptions createOpts, com.ralnoro.svcs.authentication.client.SecurityContext context)
       throws java.rmi.RemoteException */
   public void importFacts(int cubeVersionId, String tableName, CreateOptions createOpts, SecurityContext context) throws java.rmi.RemoteException
   {
      EJSDeployedSupport s = (EJSDeployedSupport) container.getEJSDeployedSupport(this);
      Object[] ___args = null;
      // No return value
      try
      {
         if (container.doesJaccNeedsEJBArguments(this)) 
         {
            ___args = new Object[4];
            ___args[0] = new Integer(cubeVersionId);
            ___args[1] = (Object) tableName;
            ___args[2] = createOpts;
            ___args[3] = context;
         }   
         // Index 9 is the highest used here; each index from 0 to 9 in this class belongs to
         // exactly one method.
         DetailFactManagerBean beanRef = (DetailFactManagerBean) container.preInvoke(this,9,s, ___args);

         beanRef.importFacts(cubeVersionId,tableName,createOpts,context);
      }
      catch (RemoteException ex)
      {
         s.setUncheckedException(ex);
      }
      catch (Throwable ex) {
         s.setUncheckedException(ex);
         throw new RemoteException("bean method raised unchecked exception", ex);
      }
      finally
      {
       try {
         container.postInvoke(this, 9, s);
       }
       finally {
         container.putEJSDeployedSupport( s);
       }
      }

   }

}
