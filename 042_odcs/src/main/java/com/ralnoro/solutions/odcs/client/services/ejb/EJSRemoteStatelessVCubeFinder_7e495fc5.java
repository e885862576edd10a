/*
 * Forwards each VCubeFinder remote call to a VCubeFinderBean instance that the EJB container
 * supplies for that one call. Every business method takes the same path. It borrows an
 * EJSDeployedSupport from the container and collects its arguments into an array only when JACC
 * asks for them. It then calls preInvoke with the method's fixed index to get the bean and calls
 * the bean. Finally, in nested finally blocks, it calls postInvoke with the same index and returns
 * the support object. A RemoteException is recorded on the support object, and any other throwable
 * is recorded and then rethrown wrapped in a RemoteException.
 */
package com.ralnoro.solutions.odcs.client.services.ejb;

import com.ibm.ejs.container.EJSDeployedSupport;
import com.ibm.ejs.container.EJSWrapper;
import com.ralnoro.solutions.odcs.client.model.LocaleID;
import com.ralnoro.solutions.odcs.client.model.Localization;
import com.ralnoro.solutions.odcs.client.model.Locator;
import com.ralnoro.solutions.odcs.client.model.VCubeComponentDTOHolder;
import com.ralnoro.solutions.odcs.client.model.VCubeDTO;
import com.ralnoro.solutions.odcs.client.model.VCubeID;
import com.ralnoro.solutions.odcs.client.model.VCubePropertyValueDTO;
import com.ralnoro.solutions.odcs.ejb.VCubeFinderBean;
import com.ralnoro.svcs.authentication.client.SecurityContext;

import java.rmi.RemoteException;
import java.util.Set;

/**
 * Implements VCubeFinder by delegation only and declares no fields of its own. The method indexes
 * 0 to 6 given to the container follow the order of the methods here, from getLocalizations to
 * getActiveVCubeCodes.
 */
public class EJSRemoteStatelessVCubeFinder_7e495fc5 extends EJSWrapper implements VCubeFinder
{
    //--------------------------------------------------------------------------
    // EJSRemoteStatelessVCubeFinder_7e495fc5
    //--------------------------------------------------------------------------
    public EJSRemoteStatelessVCubeFinder_7e495fc5() throws RemoteException
    {
        // Only runs the EJSWrapper setup; the container used by every method below is reached
        // through the inherited container field.
        super();
    }

    //--------------------------------------------------------------------------
    // Method: getLocalizations
    //
    // @param VCubeID id
    // @param LocaleID[] ids
    // @param SecurityContext context
    //
    // @return Localization[]
    //
    // @throws RemoteException 
    //--------------------------------------------------------------------------

    public Localization[] getLocalizations (VCubeID id, LocaleID[] ids, SecurityContext context) throws RemoteException
    {
        
        // Borrowed before the try block, so if this call fails there is nothing to release. Once
        // it succeeds, the finally block always returns it through putEJSDeployedSupport.
        EJSDeployedSupport ejsDeployedSupport = 
            container.getEJSDeployedSupport (this);
        
        // Stays null until preInvoke returns; the bean reference lives only in this local for this
        // one call.
        VCubeFinderBean vCubeFinderBean = null;
        Object []       theArguments    = null;
        Localization[]  theResult       = null;
        
        // The try covers both preInvoke and the bean call, so a failure in either still reaches
        // postInvoke and the release of the support object.
        try
        {
            //..................................................................
            // The arguments are only collected when JACC ( Java Authorization
            // Contract for Containers ) needs them.
            //..................................................................
            
            if (container.doesJaccNeedsEJBArguments (this))
            {
                // Three slots in parameter order (id, ids, context), matching the bean call below.
                // When JACC does not ask, theArguments stays null and preInvoke receives null
                // instead.
                theArguments    = new Object[3];
                theArguments[0] = id;
                theArguments[1] = ids;
                theArguments[2] = context;
            }
        
            // Index 0 names getLocalizations to the container, and the same 0 is passed to
            // postInvoke below. The cast expects the object returned by preInvoke to be a
            // VCubeFinderBean; any other type raises ClassCastException, which the Throwable
            // clause wraps.
            vCubeFinderBean = 
                (VCubeFinderBean) container.preInvoke (this, 0, ejsDeployedSupport, theArguments);
            
            // The bean's array is handed back as returned; this wrapper does not inspect it.
            theResult = vCubeFinderBean.getLocalizations (id, ids, context);
        }
        catch (RemoteException ex)
        {
            // Recorded on the support object as unchecked, so that postInvoke, which receives the
            // same support object, sees the failure.
            ejsDeployedSupport.setUncheckedException (ex);
        }
        catch (Throwable ex)
        {
            // Any other throwable, runtime exceptions and errors included, is recorded the same
            // way before being wrapped.
            ejsDeployedSupport.setUncheckedException (ex);
            // Wrapped because the remote interface declares only RemoteException; the original
            // throwable stays reachable as the cause.
            throw new RemoteException ("bean method raised unchecked exception", ex);
        }
        finally
        {
            try
            {
                // Runs on success and on every exception path, with the same index 0 that
                // preInvoke received.
                container.postInvoke (this, 0, ejsDeployedSupport);
            }
            finally 
            {
                // Placed in its own finally so the support object goes back to the container even
                // when postInvoke itself throws.
                container.putEJSDeployedSupport (ejsDeployedSupport);
            }
        }
        
        return theResult;
    }

    //--------------------------------------------------------------------------
    // Method: findVCubeComponentHolders
    //
    // @param VCubeID[] ids 
    // @param Locator locator
    // @param SecurityContext context 
    //
    // @return VCubeComponentDTOHolder[]
    //
    // @throws RemoteException 
    //--------------------------------------------------------------------------

    public VCubeComponentDTOHolder[] findVCubeComponentHolders (VCubeID[] ids, Locator locator, SecurityContext context) throws RemoteException
    {
        // Same protocol as getLocalizations, but the container sees method index 1 for this call.
        EJSDeployedSupport ejsDeployedSupport = 
            container.getEJSDeployedSupport (this);
        
        VCubeFinderBean         vCubeFinderBean = null;
        Object []               theArguments    = null;
        VCubeComponentDTOHolder[] theResult       = null;
        
        try
        {
            //..................................................................
            // The arguments are only collected when JACC ( Java Authorization
            // Contract for Containers ) needs them.
            //..................................................................
            
            if (container.doesJaccNeedsEJBArguments (this))
            {
                // Order ids, locator, context matches the parameters and the bean call below.
                theArguments    = new Object[3];
                theArguments[0] = ids;
                theArguments[1] = locator;
                theArguments[2] = context;
            }
        
            // Index 1 identifies findVCubeComponentHolders and must stay paired with the 1 given
            // to postInvoke.
            vCubeFinderBean =
                (VCubeFinderBean)container.preInvoke (this, 1, ejsDeployedSupport, theArguments);
            
            theResult =
                vCubeFinderBean.findVCubeComponentHolders (ids, locator, context);
        }
        catch (RemoteException ex)
        {
            ejsDeployedSupport.setUncheckedException (ex);
        }
        catch (Throwable ex)
        {
            ejsDeployedSupport.setUncheckedException (ex);
            throw new RemoteException ("bean method raised unchecked exception", ex);
        }
        finally
        {
            try
            {
                // Same index 1 as preInvoke, run whether or not the bean call succeeded.
                container.postInvoke (this, 1, ejsDeployedSupport);
            }
            finally
            {
                // Nested finally so the support object is returned even if postInvoke throws.
                container.putEJSDeployedSupport (ejsDeployedSupport);
            }
        }

        return theResult;
    }
    
    //--------------------------------------------------------------------------
    // Method: findVCubes
    //
    // @param VCubeID[] ids 
    // @param Locator locator
    // @param SecurityContext context 
    //
    // @return VCubes 
    //
    // @throws RemoteException 
    //--------------------------------------------------------------------------
    
    public VCubeDTO[] findVCubes (VCubeID[] ids, Locator locator, SecurityContext context) throws RemoteException
    {
        // Method index 2 in the container protocol; otherwise the path is the same as in the
        // methods above.
        EJSDeployedSupport ejsDeployedSupport = 
            container.getEJSDeployedSupport (this);
        
        VCubeFinderBean vCubeFinderBean = null;
        Object []       theArguments    = null;
        VCubeDTO[]      theResult       = null;
        
        try
        {
            //..................................................................
            // The arguments are only collected when JACC ( Java Authorization
            // Contract for Containers ) needs them.
            //..................................................................
            
            if (container.doesJaccNeedsEJBArguments (this))
            {
                // Slots follow the parameter order: the ids array, then locator, then context.
                theArguments    = new Object[3];
                theArguments[0] = ids;
                theArguments[1] = locator;
                theArguments[2] = context;
            }
        
            // Index 2 here and in postInvoke below identifies findVCubes to the container.
            vCubeFinderBean = 
                (VCubeFinderBean) container.preInvoke (this, 2, ejsDeployedSupport, theArguments);
            
            theResult =
                vCubeFinderBean.findVCubes (ids, locator, context);
        }
        catch (RemoteException ex)
        {
            ejsDeployedSupport.setUncheckedException (ex);
        }
        catch (Throwable ex)
        {
            ejsDeployedSupport.setUncheckedException (ex);
            throw new RemoteException ("bean method raised unchecked exception", ex);
        }
        finally
        {
            try
            {
                // Paired with preInvoke through index 2.
                container.postInvoke (this, 2, ejsDeployedSupport);
            }
            finally
            {
                container.putEJSDeployedSupport (ejsDeployedSupport);
            }
        }

        return theResult;
    }
    
    //--------------------------------------------------------------------------
    // Method: findVCubesByCode
    //
    // @param String[] codes 
    // @param Locator locator
    // @param SecurityContext context 
    //
    // @return VCubes 
    //
    // @throws RemoteException 
    //--------------------------------------------------------------------------

    public VCubeDTO[] findVCubesByCode (String[] codes, Locator locator, SecurityContext context) throws RemoteException
    {
        // Looks up by code strings rather than VCubeID, under method index 3.
        EJSDeployedSupport ejsDeployedSupport = 
            container.getEJSDeployedSupport (this);
        
        VCubeFinderBean vCubeFinderBean = null;
        Object []       theArguments    = null;
        VCubeDTO[]     theResult       = null;  
        
        try
        {
            //..................................................................
            // The arguments are only collected when JACC ( Java Authorization
            // Contract for Containers ) needs them.
            //..................................................................
            
            if (container.doesJaccNeedsEJBArguments (this))
            {
                // The codes array goes in slot 0, in the position the bean call uses.
                theArguments    = new Object[3];
                theArguments[0] = codes;
                theArguments[1] = locator;
                theArguments[2] = context;
            }
        
            // Index 3 identifies findVCubesByCode to the container, on both preInvoke and
            // postInvoke.
            vCubeFinderBean =
                (VCubeFinderBean)container.preInvoke (this, 3, ejsDeployedSupport, theArguments);
            
            theResult =
                vCubeFinderBean.findVCubesByCode (codes, locator, context);
        }
        catch (RemoteException ex)
        {
            ejsDeployedSupport.setUncheckedException (ex);
        }
        catch (Throwable ex)
        {
            ejsDeployedSupport.setUncheckedException (ex);
            throw new RemoteException ("bean method raised unchecked exception", ex);
        }
        finally
        {
            try
            {
                // Same index 3 as preInvoke.
                container.postInvoke (this, 3, ejsDeployedSupport);
            }
            finally
            {
                container.putEJSDeployedSupport (ejsDeployedSupport);
            }
        }

        return theResult;
    }
    
    //--------------------------------------------------------------------------
    // Method: getVCubes
    // 
    // @param Locator locator
    // @param SecurityContext context 
    // 
    // @return VCubes 
    // 
    // @throws RemoteException 
    //--------------------------------------------------------------------------

    public VCubeDTO[] getVCubes (Locator locator, SecurityContext context) throws RemoteException
    {
        // Method index 4. This method takes no identifiers, only a locator and the security
        // context.
        EJSDeployedSupport ejsDeployedSupport = 
            container.getEJSDeployedSupport (this);
        
        VCubeFinderBean vCubeFinderBean = null;
        Object []      theArguments    = null;
        VCubeDTO[]    theResult       = null;
        
        try
        {
            //..................................................................
            // The arguments are only collected when JACC ( Java Authorization
            // Contract for Containers ) needs them.
            //..................................................................
            
            if (container.doesJaccNeedsEJBArguments (this))
            {
                // Two slots, because getVCubes has two parameters: locator in slot 0 and context
                // in slot 1.
                theArguments    = new Object[2];
                theArguments[0] = locator;
                theArguments[1] = context;
            }
        
            // Index 4 identifies getVCubes, and the same 4 goes to postInvoke.
            vCubeFinderBean = 
                (VCubeFinderBean) container.preInvoke (this, 4, ejsDeployedSupport, theArguments);
            
            theResult =
                vCubeFinderBean.getVCubes (locator, context);
        }
        catch (RemoteException ex)
        {
            ejsDeployedSupport.setUncheckedException (ex);
        }
        catch (Throwable ex)
        {
            ejsDeployedSupport.setUncheckedException (ex);
            throw new RemoteException ("bean method raised unchecked exception", ex);
        }
        finally
        {
            try
            {
                // Same index 4 as preInvoke.
                container.postInvoke (this, 4, ejsDeployedSupport);
            }
            finally
            {
                container.putEJSDeployedSupport (ejsDeployedSupport);
            }
        }

        return theResult;
    }
    
    //--------------------------------------------------------------------------
    // Method: getPropertyValues
    //
    // @param VCubeID id  
    // @param Locator locator
    // @param SecurityContext context 
    //
    // @return VCubePropertyValueDTO[]
    //
    // @throws RemoteException 
    //--------------------------------------------------------------------------

    public VCubePropertyValueDTO[] getPropertyValues (VCubeID id, Locator locator, SecurityContext context) throws RemoteException
    {
        // Method index 5. It reads property values for a single VCubeID rather than an array of
        // ids.
        EJSDeployedSupport ejsDeployedSupport = 
            container.getEJSDeployedSupport (this);
        
        VCubeFinderBean     vCubeFinderBean = null;
        Object []           theArguments    = null;
        VCubePropertyValueDTO[] theResult       = null;
        
        try
        {
            //..................................................................
            // The arguments are only collected when JACC ( Java Authorization
            // Contract for Containers ) needs them.
            //..................................................................
            
            if (container.doesJaccNeedsEJBArguments (this))
            {
                // Slot 0 holds the single id, followed by locator and context, as in the bean
                // call.
                theArguments    = new Object[3];
                theArguments[0] = id;
                theArguments[1] = locator;
                theArguments[2] = context;
            }
        
            // Index 5 identifies getPropertyValues to the container and is repeated in postInvoke.
            vCubeFinderBean = 
                (VCubeFinderBean) container.preInvoke (this, 5, ejsDeployedSupport, theArguments);
            
            theResult =
                vCubeFinderBean.getPropertyValues (id, locator, context);
        }
        catch (RemoteException ex)
        {
            ejsDeployedSupport.setUncheckedException (ex);
        }
        catch (Throwable ex)
        {
            ejsDeployedSupport.setUncheckedException (ex);
            throw new RemoteException ("bean method raised unchecked exception", ex);
        }
        finally
        {
            try
            {
                // Same index 5 as preInvoke.
                container.postInvoke (this, 5, ejsDeployedSupport);
            }
            finally
            {
                container.putEJSDeployedSupport (ejsDeployedSupport);
            }
        }

        return theResult;
    }
    
    /**
     * Forwards to the bean's getActiveVCubeCodes under method index 6 with the same container
     * protocol. The result is a raw Set passed through as returned.
     */
    public Set getActiveVCubeCodes (SecurityContext context) throws RemoteException
    {
        EJSDeployedSupport ejsDeployedSupport = 
            container.getEJSDeployedSupport (this);
        
        VCubeFinderBean vCubeFinderBean = null;
        Object []       theArguments    = null;
        Set             theResult       = null;
        
        try
        {
            //..................................................................
            // The arguments are only collected when JACC ( Java Authorization
            // Contract for Containers ) needs them.
            //..................................................................
            
            if (container.doesJaccNeedsEJBArguments (this))
            {
                // A one-slot array, since the security context is the only argument.
                theArguments    = new Object[1];
                theArguments[0] = context;
            }
        
            // Index 6 identifies getActiveVCubeCodes and is the last index used by this wrapper.
            vCubeFinderBean = 
                (VCubeFinderBean) container.preInvoke (this, 6, ejsDeployedSupport, theArguments);
            
            theResult =
                vCubeFinderBean.getActiveVCubeCodes (context);
        }
        catch (RemoteException ex)
        {
            ejsDeployedSupport.setUncheckedException (ex);
        }
        catch (Throwable ex)
        {
            ejsDeployedSupport.setUncheckedException (ex);
            throw new RemoteException ("bean method raised unchecked exception", ex);
        }
        finally
        {
            try
            {
                // Same index 6 as preInvoke.
                container.postInvoke (this, 6, ejsDeployedSupport);
            }
            finally
            {
                // Nested finally so the borrowed support object is always handed back.
                container.putEJSDeployedSupport (ejsDeployedSupport);
            }
        }

        return theResult;
        
    }
}
