/*
 * Exposes six member operations as a remote MemberManager and forwards each one, arguments
 * unchanged, to a MemberManagerBean instance that the inherited container returns from preInvoke.
 * Every method follows the same sequence. It borrows an EJSDeployedSupport, packs the arguments
 * into an Object array only when the container reports that JACC needs them, and calls preInvoke
 * with a fixed method index from 0 to 5. It then delegates to the bean, records any exception on
 * the support object, and in a finally calls postInvoke with the same index before handing the
 * support object back. The index is what identifies the running operation to the container in both
 * calls.
 */
package com.ralnoro.solutions.odcs.client.services.ejb;

import com.ibm.ejs.container.EJSDeployedSupport;
import com.ibm.ejs.container.EJSWrapper;
import com.ralnoro.solutions.odcs.client.CopyOptions;
import com.ralnoro.solutions.odcs.client.CreateOptions;
import com.ralnoro.solutions.odcs.client.DeleteOptions;
import com.ralnoro.solutions.odcs.client.UpdateOptions;
import com.ralnoro.solutions.odcs.client.model.DimensionID;
import com.ralnoro.solutions.odcs.client.model.Localization;
import com.ralnoro.solutions.odcs.client.model.MemberDTO;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.odcs.client.model.MemberPropertyValueDTO;
import com.ralnoro.solutions.odcs.ejb.MemberManagerBean;
import com.ralnoro.svcs.authentication.client.SecurityContext;

import java.rmi.RemoteException;

/**
 * Declares no fields of its own: the only shared state is the inherited container, and each call
 * keeps its support object and argument array in locals.
 */
public class EJSRemoteStatelessMemberManager_004ba04d
    extends EJSWrapper
    implements MemberManager
{

    /**
     * Empty body, so construction does only what the superclass constructor does.
     */
    public EJSRemoteStatelessMemberManager_004ba04d()
        throws RemoteException
    {
    }

    public MemberDTO[] createMembers(DimensionID dimensionID, MemberDTO amemberdto[], MemberPropertyValueDTO amemberpropertyvaluedto[][], CreateOptions createoptions, SecurityContext securitycontext)
        throws RemoteException
    {
        // Borrowed for this one call and returned in the inner finally below, so it goes back to
        // the container on every path once obtained.
        EJSDeployedSupport ejsdeployedsupport = container.getEJSDeployedSupport(this);
        // Stays null unless JACC needs the arguments, in which case preInvoke receives null
        // instead of an array.
        Object aobj[] = (Object[])null;
        // Keeps its initial null on any path where the bean call does not return normally.
        MemberDTO amemberdto1[] = (MemberDTO[])null;
        try
        {
            // The array mirrors the parameter order exactly: for createMembers, slot 0 holds the
            // dimension ID and slot 4 the security context, five slots in all.
            if(container.doesJaccNeedsEJBArguments(this))
            {
                aobj = new Object[5];
                aobj[0] = dimensionID;
                aobj[1] = amemberdto;
                aobj[2] = amemberpropertyvaluedto;
                aobj[3] = createoptions;
                aobj[4] = securitycontext;
            }
            // Index 0 ties this call to createMembers; the object from preInvoke is cast to
            // MemberManagerBean, and the two-dimensional property value array is passed through as
            // is.
            amemberdto1 = ((MemberManagerBean)(MemberManagerBean)container.preInvoke(this, 0, ejsdeployedsupport, aobj)).createMembers(dimensionID, amemberdto, amemberpropertyvaluedto, createoptions, securitycontext);
        }
        catch(RemoteException remoteexception)
        {
            // A RemoteException from the bean is recorded on the support object as unchecked; this
            // catch clause does not rethrow it.
            ejsdeployedsupport.setUncheckedException(remoteexception);
        }
        catch(Throwable throwable)
        {
            // Any other throwable, such as a RuntimeException or an Error, is recorded before
            // postInvoke runs and then becomes the cause of a RemoteException, the only checked
            // exception this method declares.
            ejsdeployedsupport.setUncheckedException(throwable);
            throw new RemoteException("bean method raised unchecked exception", throwable);
        }
        finally
        {
            try
            {
                // Uses the same index 0 as preInvoke; changing the index in one call without the
                // other would pair this call with a different operation.
                container.postInvoke(this, 0, ejsdeployedsupport);
            }
            finally
            {
                // Nested finally so the support object is handed back even when postInvoke itself
                // throws.
                container.putEJSDeployedSupport(ejsdeployedsupport);
            }
        }
        return amemberdto1;
    }

    /**
     * Same sequence as createMembers, using index 1 and a three-slot argument array of members,
     * options and security context.
     */
    public MemberDTO[] updateMembers(MemberDTO amemberdto[], UpdateOptions updateoptions, SecurityContext securitycontext)
        throws RemoteException
    {
        EJSDeployedSupport ejsdeployedsupport = container.getEJSDeployedSupport(this);
        Object aobj[] = (Object[])null;
        MemberDTO amemberdto1[] = (MemberDTO[])null;
        try
        {
            if(container.doesJaccNeedsEJBArguments(this))
            {
                aobj = new Object[3];
                aobj[0] = amemberdto;
                aobj[1] = updateoptions;
                aobj[2] = securitycontext;
            }
            // The updated member array from the bean is what this method returns.
            amemberdto1 = ((MemberManagerBean)(MemberManagerBean)container.preInvoke(this, 1, ejsdeployedsupport, aobj)).updateMembers(amemberdto, updateoptions, securitycontext);
        }
        catch(RemoteException remoteexception)
        {
            ejsdeployedsupport.setUncheckedException(remoteexception);
        }
        catch(Throwable throwable)
        {
            ejsdeployedsupport.setUncheckedException(throwable);
            throw new RemoteException("bean method raised unchecked exception", throwable);
        }
        finally
        {
            try
            {
                container.postInvoke(this, 1, ejsdeployedsupport);
            }
            finally
            {
                container.putEJSDeployedSupport(ejsdeployedsupport);
            }
        }
        return amemberdto1;
    }

    /**
     * Takes two DimensionID parameters: the first goes into slot 0 and the second into slot 2, and
     * the bean receives them in that same order. Uses index 2 and returns nothing.
     */
    public void copyMembers(DimensionID dimensionID, MemberID amemberid[], DimensionID dimensionid, CopyOptions copyoptions, SecurityContext securitycontext)
        throws RemoteException
    {
        EJSDeployedSupport ejsdeployedsupport = container.getEJSDeployedSupport(this);
        Object aobj[] = (Object[])null;
        try
        {
            if(container.doesJaccNeedsEJBArguments(this))
            {
                aobj = new Object[5];
                aobj[0] = dimensionID;
                aobj[1] = amemberid;
                aobj[2] = dimensionid;
                aobj[3] = copyoptions;
                aobj[4] = securitycontext;
            }
            ((MemberManagerBean)(MemberManagerBean)container.preInvoke(this, 2, ejsdeployedsupport, aobj)).copyMembers(dimensionID, amemberid, dimensionid, copyoptions, securitycontext);
        }
        catch(RemoteException remoteexception)
        {
            ejsdeployedsupport.setUncheckedException(remoteexception);
        }
        catch(Throwable throwable)
        {
            ejsdeployedsupport.setUncheckedException(throwable);
            throw new RemoteException("bean method raised unchecked exception", throwable);
        }
        finally
        {
            try
            {
                container.postInvoke(this, 2, ejsdeployedsupport);
            }
            finally
            {
                container.putEJSDeployedSupport(ejsdeployedsupport);
            }
        }
    }

    /**
     * Uses index 3 and a four-slot argument array; the member IDs are forwarded as one array, so a
     * whole batch goes through a single preInvoke and postInvoke pair.
     */
    public void deleteMembers(DimensionID dimensionID, MemberID amemberid[], DeleteOptions deleteoptions, SecurityContext securitycontext)
        throws RemoteException
    {
        EJSDeployedSupport ejsdeployedsupport = container.getEJSDeployedSupport(this);
        Object aobj[] = (Object[])null;
        try
        {
            if(container.doesJaccNeedsEJBArguments(this))
            {
                aobj = new Object[4];
                aobj[0] = dimensionID;
                aobj[1] = amemberid;
                aobj[2] = deleteoptions;
                aobj[3] = securitycontext;
            }
            ((MemberManagerBean)(MemberManagerBean)container.preInvoke(this, 3, ejsdeployedsupport, aobj)).deleteMembers(dimensionID, amemberid, deleteoptions, securitycontext);
        }
        catch(RemoteException remoteexception)
        {
            ejsdeployedsupport.setUncheckedException(remoteexception);
        }
        catch(Throwable throwable)
        {
            ejsdeployedsupport.setUncheckedException(throwable);
            throw new RemoteException("bean method raised unchecked exception", throwable);
        }
        finally
        {
            try
            {
                container.postInvoke(this, 3, ejsdeployedsupport);
            }
            finally
            {
                container.putEJSDeployedSupport(ejsdeployedsupport);
            }
        }
    }

    /**
     * Uses index 4 with three slots: dimension ID, property value array and security context.
     */
    public void setPropertyValue(DimensionID dimensionID, MemberPropertyValueDTO amemberpropertyvaluedto[], SecurityContext securitycontext)
        throws RemoteException
    {
        EJSDeployedSupport ejsdeployedsupport = container.getEJSDeployedSupport(this);
        Object aobj[] = (Object[])null;
        try
        {
            if(container.doesJaccNeedsEJBArguments(this))
            {
                aobj = new Object[3];
                aobj[0] = dimensionID;
                aobj[1] = amemberpropertyvaluedto;
                aobj[2] = securitycontext;
            }
            ((MemberManagerBean)(MemberManagerBean)container.preInvoke(this, 4, ejsdeployedsupport, aobj)).setPropertyValue(dimensionID, amemberpropertyvaluedto, securitycontext);
        }
        catch(RemoteException remoteexception)
        {
            ejsdeployedsupport.setUncheckedException(remoteexception);
        }
        catch(Throwable throwable)
        {
            ejsdeployedsupport.setUncheckedException(throwable);
            throw new RemoteException("bean method raised unchecked exception", throwable);
        }
        finally
        {
            try
            {
                container.postInvoke(this, 4, ejsdeployedsupport);
            }
            finally
            {
                container.putEJSDeployedSupport(ejsdeployedsupport);
            }
        }
    }

    /**
     * Uses index 5 and targets one member ID, unlike the array-based methods above. Its five slots
     * run from dimension ID through localizations and options to the security context.
     */
    public void updateMember(DimensionID dimensionID, MemberID memberid, Localization alocalization[], UpdateOptions updateoptions, SecurityContext securitycontext)
        throws RemoteException
    {
        EJSDeployedSupport ejsdeployedsupport = container.getEJSDeployedSupport(this);
        Object aobj[] = (Object[])null;
        try
        {
            if(container.doesJaccNeedsEJBArguments(this))
            {
                aobj = new Object[5];
                aobj[0] = dimensionID;
                aobj[1] = memberid;
                aobj[2] = alocalization;
                aobj[3] = updateoptions;
                aobj[4] = securitycontext;
            }
            ((MemberManagerBean)(MemberManagerBean)container.preInvoke(this, 5, ejsdeployedsupport, aobj)).updateMember(dimensionID, memberid, alocalization, updateoptions, securitycontext);
        }
        catch(RemoteException remoteexception)
        {
            ejsdeployedsupport.setUncheckedException(remoteexception);
        }
        catch(Throwable throwable)
        {
            ejsdeployedsupport.setUncheckedException(throwable);
            throw new RemoteException("bean method raised unchecked exception", throwable);
        }
        finally
        {
            try
            {
                // Index 5 must match the preInvoke call above.
                container.postInvoke(this, 5, ejsdeployedsupport);
            }
            finally
            {
                container.putEJSDeployedSupport(ejsdeployedsupport);
            }
        }
    }
}
