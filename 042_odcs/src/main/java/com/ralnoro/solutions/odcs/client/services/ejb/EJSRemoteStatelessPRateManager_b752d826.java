/*
 * Exposes a remote PRateManager endpoint that hands each call to a PRateManagerBean obtained from
 * the EJB container. Every business method follows the same sequence: borrow an EJSDeployedSupport
 * from the container, optionally pack the arguments into an array, call preInvoke with a method
 * index to get the bean instance, call the matching bean method, then call postInvoke with that
 * same index and give the support object back. Throwables other than RemoteException are recorded
 * on the support object and then wrapped in a RemoteException that keeps the original as its
 * cause. The only shared state is the inherited container reference; each call works with its own
 * support object and declares no fields.
 */
package com.ralnoro.solutions.odcs.client.services.ejb;

import com.ibm.ejs.container.EJSDeployedSupport;
import com.ibm.ejs.container.EJSWrapper;
import com.ralnoro.solutions.odcs.client.CopyOptions;
import com.ralnoro.solutions.odcs.client.CreateOptions;
import com.ralnoro.solutions.odcs.client.DeleteOptions;
import com.ralnoro.solutions.odcs.client.UpdateOptions;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.odcs.client.model.PRateDTO;
import com.ralnoro.solutions.odcs.client.model.PRateGroupDTO;
import com.ralnoro.solutions.odcs.client.model.PRateGroupID;
import com.ralnoro.solutions.odcs.client.model.PRateSetDTO;
import com.ralnoro.solutions.odcs.client.model.PRateSetID;
import com.ralnoro.solutions.odcs.ejb.PRateManagerBean;
import com.ralnoro.svcs.authentication.client.SecurityContext;

import java.rmi.RemoteException;

/**
 * Remote wrapper whose methods implement PRateManager by delegating to PRateManagerBean, with the
 * inherited container field supplying both the bean instance and the per-call support objects. The
 * indices 0 to 15 passed to preInvoke and postInvoke differ for every method, and each method uses
 * the same index in both calls, so a new or changed method must keep that pairing and pick an
 * index no other method uses.
 */
public class EJSRemoteStatelessPRateManager_b752d826 extends EJSWrapper implements PRateManager
{

    /**
     * Does no setup of its own; the container field used by every business method is inherited
     * from EJSWrapper and must already be set before any of them runs, or the first
     * getEJSDeployedSupport call fails.
     */
    public EJSRemoteStatelessPRateManager_b752d826()
    throws RemoteException
    {
    }

    /**
     * Index 0: creates rates inside the set named by setId and returns whatever array the bean
     * produced, without copying or checking it.
     */
    public PRateDTO[] createPRates(PRateSetID setId, PRateDTO[] rates, CreateOptions options, SecurityContext context)
    throws RemoteException
    {
        // Obtained before the try so that the finally block can always return it through
        // putEJSDeployedSupport, whether the bean call succeeds or throws.
        EJSDeployedSupport ejsdeployedsupport = container.getEJSDeployedSupport(this);
        // Left null unless the container asks for arguments; in that case preInvoke receives null
        // instead of an array.
        Object args[] = null;
        PRateDTO result[] = null;
        try
        {
            // The array is built only when the container reports that its JACC authorization check
            // needs the call's arguments, so ordinary calls skip the allocation.
            if(container.doesJaccNeedsEJBArguments(this))
            {
                // Slot order mirrors the parameter order: setId, rates, options, context.
                // Reordering the slots would show the authorization check different values than
                // the bean receives.
                args = new Object[4];
                args[0] = setId;
                args[1] = rates;
                args[2] = options;
                args[3] = context;
            }
            // preInvoke with index 0 yields the bean instance for this call; the cast assumes the
            // container backs this wrapper with a PRateManagerBean.
            PRateManagerBean BEAN = (PRateManagerBean)container.preInvoke(this, 0, ejsdeployedsupport, args);
            result = BEAN.createPRates(setId, rates, options, context);
        }
        catch(RemoteException ex)
        {
            // A RemoteException from preInvoke or from the bean is only recorded on the support
            // object here and is not wrapped again, unlike the branch below.
            ejsdeployedsupport.setUncheckedException(ex);
        }
        catch(Throwable ex)
        {
            // Any other Throwable, runtime exceptions and errors included, is recorded first so
            // that postInvoke receives a support object carrying it. It is then wrapped because
            // the interface declares only RemoteException.
            ejsdeployedsupport.setUncheckedException(ex);
            throw new RemoteException("bean method raised unchecked exception", ex);
        }
        finally
        {
            try
            {
                // postInvoke repeats index 0 from preInvoke and runs on success and on every
                // failure path, because it sits in the finally block.
                container.postInvoke(this, 0, ejsdeployedsupport);
            }
            finally
            {
                // The inner finally gives the support object back to the container even if
                // postInvoke itself throws.
                container.putEJSDeployedSupport(ejsdeployedsupport);
            }
        }
        return result;
    }

    /**
     * Index 1: copies a group. Both the source groupId and a group DTO are forwarded, and the
     * single DTO the bean returns goes straight back to the caller.
     */
    public PRateGroupDTO copyPRateGroup(PRateGroupID groupId, PRateGroupDTO group, CopyOptions options, SecurityContext context)
    throws RemoteException
    {
        EJSDeployedSupport ejsdeployedsupport = container.getEJSDeployedSupport(this);
        Object args[] = null;
        PRateGroupDTO result = null;
        try
        {
            // Same JACC gate as in createPRates; four slots for the four parameters, in
            // declaration order.
            if(container.doesJaccNeedsEJBArguments(this))
            {
                args = new Object[4];
                args[0] = groupId;
                args[1] = group;
                args[2] = options;
                args[3] = context;
            }
            // Index 1 here must match the postInvoke call further down; changing only one of them
            // would pair this call's pre and post steps under different indices.
            PRateManagerBean BEAN = (PRateManagerBean)container.preInvoke(this, 1, ejsdeployedsupport, args);
            result = BEAN.copyPRateGroup(groupId, group, options, context);
        }
        catch(RemoteException ex)
        {
            ejsdeployedsupport.setUncheckedException(ex);
        }
        catch(Throwable ex)
        {
            ejsdeployedsupport.setUncheckedException(ex);
            // Unchecked failures from copyPRateGroup reach the caller as a RemoteException whose
            // cause is the original Throwable.
            throw new RemoteException("bean method raised unchecked exception", ex);
        }
        finally
        {
            try
            {
                container.postInvoke(this, 1, ejsdeployedsupport);
            }
            finally
            {
                // Return of the support object is guaranteed by the nested finally even when
                // postInvoke fails.
                container.putEJSDeployedSupport(ejsdeployedsupport);
            }
        }
        return result;
    }

    /**
     * Index 2: creates one group together with its sets and a two-dimensional rates array. The
     * jagged rates array is passed through untouched, so any pairing of its rows with sets is left
     * to the bean.
     */
    public PRateGroupDTO createPRateGroup(PRateGroupDTO group, PRateSetDTO sets[], PRateDTO rates[][], CreateOptions options, SecurityContext context)
    throws RemoteException
    {
        EJSDeployedSupport ejsdeployedsupport = container.getEJSDeployedSupport(this);
        Object args[] = null;
        PRateGroupDTO result = null;
        try
        {
            if(container.doesJaccNeedsEJBArguments(this))
            {
                // Five slots because this method has five parameters; in every method the array
                // length equals the parameter count.
                args = new Object[5];
                args[0] = group;
                args[1] = sets;
                args[2] = rates;
                args[3] = options;
                args[4] = context;
            }
            // Index 2 identifies createPRateGroup in both container calls of this method.
            PRateManagerBean BEAN = (PRateManagerBean)container.preInvoke(this, 2, ejsdeployedsupport, args);
            result = BEAN.createPRateGroup(group, sets, rates, options, context);
        }
        catch(RemoteException ex)
        {
            ejsdeployedsupport.setUncheckedException(ex);
        }
        catch(Throwable ex)
        {
            ejsdeployedsupport.setUncheckedException(ex);
            throw new RemoteException("bean method raised unchecked exception", ex);
        }
        finally
        {
            try
            {
                // Still index 2, so the post step matches the pre step above.
                container.postInvoke(this, 2, ejsdeployedsupport);
            }
            finally
            {
                container.putEJSDeployedSupport(ejsdeployedsupport);
            }
        }
        return result;
    }

    /**
     * Index 3: batch creation of groups; the result array is returned exactly as the bean built
     * it.
     */
    public PRateGroupDTO[] createPRateGroups(PRateGroupDTO groups[], CreateOptions options, SecurityContext context)
    throws RemoteException
    {
        EJSDeployedSupport ejsdeployedsupport = container.getEJSDeployedSupport(this);
        Object args[] = null;
        PRateGroupDTO result[] = null;
        try
        {
            if(container.doesJaccNeedsEJBArguments(this))
            {
                // Three slots: groups, options, context.
                args = new Object[3];
                args[0] = groups;
                args[1] = options;
                args[2] = context;
            }
            // Index 3 is passed here and again to postInvoke.
            PRateManagerBean BEAN = (PRateManagerBean)container.preInvoke(this, 3, ejsdeployedsupport, args);
            result = BEAN.createPRateGroups(groups, options, context);
        }
        catch(RemoteException ex)
        {
            ejsdeployedsupport.setUncheckedException(ex);
        }
        catch(Throwable ex)
        {
            ejsdeployedsupport.setUncheckedException(ex);
            throw new RemoteException("bean method raised unchecked exception", ex);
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
        return result;
    }

    /**
     * Index 4: batch update of groups, taking UpdateOptions rather than CreateOptions and
     * returning the bean's array.
     */
    public PRateGroupDTO[] updatePRateGroups(PRateGroupDTO groups[], UpdateOptions options, SecurityContext context)
    throws RemoteException
    {
        EJSDeployedSupport ejsdeployedsupport = container.getEJSDeployedSupport(this);
        Object args[] = null;
        PRateGroupDTO result[] = null;
        try
        {
            if(container.doesJaccNeedsEJBArguments(this))
            {
                args = new Object[3];
                args[0] = groups;
                args[1] = options;
                args[2] = context;
            }
            // Index 4 distinguishes this update from the create at index 3, even though both take
            // an array of groups plus options and context.
            PRateManagerBean BEAN = (PRateManagerBean)container.preInvoke(this, 4, ejsdeployedsupport, args);
            result = BEAN.updatePRateGroups(groups, options, context);
        }
        catch(RemoteException ex)
        {
            ejsdeployedsupport.setUncheckedException(ex);
        }
        catch(Throwable ex)
        {
            ejsdeployedsupport.setUncheckedException(ex);
            // An unchecked failure during the update is recorded first and then surfaces to the
            // caller as a RemoteException.
            throw new RemoteException("bean method raised unchecked exception", ex);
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
        return result;
    }

    /**
     * Index 5: creates several sets, with a two-dimensional rates array forwarded alongside them
     * unchanged.
     */
    public PRateSetDTO[] createPRateSets(PRateSetDTO sets[], PRateDTO rates[][], CreateOptions options, SecurityContext context)
    throws RemoteException
    {
        EJSDeployedSupport ejsdeployedsupport = container.getEJSDeployedSupport(this);
        Object args[] = null;
        PRateSetDTO result[] = null;
        try
        {
            if(container.doesJaccNeedsEJBArguments(this))
            {
                // Four slots in parameter order: sets, rates, options, context.
                args = new Object[4];
                args[0] = sets;
                args[1] = rates;
                args[2] = options;
                args[3] = context;
            }
            // Index 5 for createPRateSets; postInvoke below uses the same value.
            PRateManagerBean BEAN = (PRateManagerBean)container.preInvoke(this, 5, ejsdeployedsupport, args);
            result = BEAN.createPRateSets(sets, rates, options, context);
        }
        catch(RemoteException ex)
        {
            ejsdeployedsupport.setUncheckedException(ex);
        }
        catch(Throwable ex)
        {
            ejsdeployedsupport.setUncheckedException(ex);
            throw new RemoteException("bean method raised unchecked exception", ex);
        }
        finally
        {
            try
            {
                container.postInvoke(this, 5, ejsdeployedsupport);
            }
            finally
            {
                // The support object goes back to the container on every path out of this method.
                container.putEJSDeployedSupport(ejsdeployedsupport);
            }
        }
        return result;
    }

    /**
     * Index 6: batch update of sets; no rates are passed, unlike createPRateSets.
     */
    public PRateSetDTO[] updatePRateSets(PRateSetDTO sets[], UpdateOptions options, SecurityContext context)
    throws RemoteException
    {
        EJSDeployedSupport ejsdeployedsupport = container.getEJSDeployedSupport(this);
        Object args[] = null;
        PRateSetDTO result[] = null;
        try
        {
            if(container.doesJaccNeedsEJBArguments(this))
            {
                args = new Object[3];
                args[0] = sets;
                args[1] = options;
                args[2] = context;
            }
            // Index 6 pairs this preInvoke with the postInvoke in the finally block.
            PRateManagerBean BEAN = (PRateManagerBean)container.preInvoke(this, 6, ejsdeployedsupport, args);
            result = BEAN.updatePRateSets(sets, options, context);
        }
        catch(RemoteException ex)
        {
            ejsdeployedsupport.setUncheckedException(ex);
        }
        catch(Throwable ex)
        {
            ejsdeployedsupport.setUncheckedException(ex);
            // The original Throwable is kept as the cause, so the caller can still inspect what
            // the bean threw.
            throw new RemoteException("bean method raised unchecked exception", ex);
        }
        finally
        {
            try
            {
                container.postInvoke(this, 6, ejsdeployedsupport);
            }
            finally
            {
                container.putEJSDeployedSupport(ejsdeployedsupport);
            }
        }
        return result;
    }

    /**
     * Index 7: copies rates from sourceSetId into targetSetId. As a void method it has no result
     * variable and simply ends after the finally block; unchecked failures still surface through
     * the Throwable branch.
     */
    public void copyPRates(PRateSetID sourceSetId, PRateSetID targetSetId, CopyOptions options, SecurityContext context)
    throws RemoteException
    {
        EJSDeployedSupport ejsdeployedsupport = container.getEJSDeployedSupport(this);
        Object args[] = null;
        try
        {
            if(container.doesJaccNeedsEJBArguments(this))
            {
                // Source comes before target in both the array and the bean call; swapping them in
                // one place only would show the authorization check a different direction than the
                // one performed.
                args = new Object[4];
                args[0] = sourceSetId;
                args[1] = targetSetId;
                args[2] = options;
                args[3] = context;
            }
            // Index 7 is used for copyPRates here and in postInvoke.
            PRateManagerBean BEAN = (PRateManagerBean)container.preInvoke(this, 7, ejsdeployedsupport, args);
            BEAN.copyPRates(sourceSetId, targetSetId, options, context);
        }
        catch(RemoteException ex)
        {
            ejsdeployedsupport.setUncheckedException(ex);
        }
        catch(Throwable ex)
        {
            ejsdeployedsupport.setUncheckedException(ex);
            throw new RemoteException("bean method raised unchecked exception", ex);
        }
        finally
        {
            try
            {
                container.postInvoke(this, 7, ejsdeployedsupport);
            }
            finally
            {
                container.putEJSDeployedSupport(ejsdeployedsupport);
            }
        }
    }

    /**
     * Index 8: deletes the groups whose ids are given; nothing is returned.
     */
    public void deletePRateGroups(PRateGroupID groupIds[], DeleteOptions options, SecurityContext context)
    throws RemoteException
    {
        EJSDeployedSupport ejsdeployedsupport = container.getEJSDeployedSupport(this);
        Object args[] = null;
        try
        {
            if(container.doesJaccNeedsEJBArguments(this))
            {
                args = new Object[3];
                args[0] = groupIds;
                args[1] = options;
                args[2] = context;
            }
            // Index 8 is shared with the postInvoke call and with no other method.
            PRateManagerBean BEAN = (PRateManagerBean)container.preInvoke(this, 8, ejsdeployedsupport, args);
            BEAN.deletePRateGroups(groupIds, options, context);
        }
        catch(RemoteException ex)
        {
            ejsdeployedsupport.setUncheckedException(ex);
        }
        catch(Throwable ex)
        {
            ejsdeployedsupport.setUncheckedException(ex);
            // Wrapping keeps the declared contract of throwing only RemoteException while
            // preserving the original failure as its cause.
            throw new RemoteException("bean method raised unchecked exception", ex);
        }
        finally
        {
            try
            {
                container.postInvoke(this, 8, ejsdeployedsupport);
            }
            finally
            {
                container.putEJSDeployedSupport(ejsdeployedsupport);
            }
        }
    }

    /**
     * Index 9: deletes sets by id, in the same shape as deletePRateGroups but with its own index.
     */
    public void deletePRateSets(PRateSetID setIds[], DeleteOptions options, SecurityContext context)
    throws RemoteException
    {
        EJSDeployedSupport ejsdeployedsupport = container.getEJSDeployedSupport(this);
        Object args[] = null;
        try
        {
            if(container.doesJaccNeedsEJBArguments(this))
            {
                args = new Object[3];
                args[0] = setIds;
                args[1] = options;
                args[2] = context;
            }
            // Index 9 for deletePRateSets in both container calls.
            PRateManagerBean BEAN = (PRateManagerBean)container.preInvoke(this, 9, ejsdeployedsupport, args);
            BEAN.deletePRateSets(setIds, options, context);
        }
        catch(RemoteException ex)
        {
            ejsdeployedsupport.setUncheckedException(ex);
        }
        catch(Throwable ex)
        {
            ejsdeployedsupport.setUncheckedException(ex);
            throw new RemoteException("bean method raised unchecked exception", ex);
        }
        finally
        {
            try
            {
                container.postInvoke(this, 9, ejsdeployedsupport);
            }
            finally
            {
                container.putEJSDeployedSupport(ejsdeployedsupport);
            }
        }
    }

    /**
     * Index 10, the first of four deletePRates overloads. They share a name but not an index (10
     * to 13), so the index is what tells them apart in the container calls; this one selects rates
     * by set and a single member.
     */
    public void deletePRates(PRateSetID setId, MemberID memberId, DeleteOptions options, SecurityContext context)
    throws RemoteException
    {
        EJSDeployedSupport ejsdeployedsupport = container.getEJSDeployedSupport(this);
        Object args[] = null;
        try
        {
            if(container.doesJaccNeedsEJBArguments(this))
            {
                // Slots follow setId, memberId, options, context.
                args = new Object[4];
                args[0] = setId;
                args[1] = memberId;
                args[2] = options;
                args[3] = context;
            }
            // Index 10 must stay distinct from the other deletePRates overloads.
            PRateManagerBean BEAN = (PRateManagerBean)container.preInvoke(this, 10, ejsdeployedsupport, args);
            BEAN.deletePRates(setId, memberId, options, context);
        }
        catch(RemoteException ex)
        {
            ejsdeployedsupport.setUncheckedException(ex);
        }
        catch(Throwable ex)
        {
            ejsdeployedsupport.setUncheckedException(ex);
            throw new RemoteException("bean method raised unchecked exception", ex);
        }
        finally
        {
            try
            {
                container.postInvoke(this, 10, ejsdeployedsupport);
            }
            finally
            {
                container.putEJSDeployedSupport(ejsdeployedsupport);
            }
        }
    }

    /**
     * Index 11: like the previous overload, but it also forwards an array of member ids, which
     * adds a fifth slot.
     */
    public void deletePRates(PRateSetID setId, MemberID memberId, MemberID memberIds[], DeleteOptions options, SecurityContext context)
    throws RemoteException
    {
        EJSDeployedSupport ejsdeployedsupport = container.getEJSDeployedSupport(this);
        Object args[] = null;
        try
        {
            if(container.doesJaccNeedsEJBArguments(this))
            {
                // Five slots: setId, memberId, memberIds, options, context.
                args = new Object[5];
                args[0] = setId;
                args[1] = memberId;
                args[2] = memberIds;
                args[3] = options;
                args[4] = context;
            }
            // Index 11 pairs with the postInvoke in this method's finally block.
            PRateManagerBean BEAN = (PRateManagerBean)container.preInvoke(this, 11, ejsdeployedsupport, args);
            BEAN.deletePRates(setId, memberId, memberIds, options, context);
        }
        catch(RemoteException ex)
        {
            ejsdeployedsupport.setUncheckedException(ex);
        }
        catch(Throwable ex)
        {
            ejsdeployedsupport.setUncheckedException(ex);
            throw new RemoteException("bean method raised unchecked exception", ex);
        }
        finally
        {
            try
            {
                container.postInvoke(this, 11, ejsdeployedsupport);
            }
            finally
            {
                container.putEJSDeployedSupport(ejsdeployedsupport);
            }
        }
    }

    /**
     * Index 12: overload that identifies the rates to delete by passing their DTOs rather than
     * member ids.
     */
    public void deletePRates(PRateSetID setId, PRateDTO rates[], DeleteOptions options, SecurityContext context)
    throws RemoteException
    {
        EJSDeployedSupport ejsdeployedsupport = container.getEJSDeployedSupport(this);
        Object args[] = null;
        try
        {
            if(container.doesJaccNeedsEJBArguments(this))
            {
                args = new Object[4];
                args[0] = setId;
                args[1] = rates;
                args[2] = options;
                args[3] = context;
            }
            // Index 12 for this overload in both preInvoke and postInvoke.
            PRateManagerBean BEAN = (PRateManagerBean)container.preInvoke(this, 12, ejsdeployedsupport, args);
            BEAN.deletePRates(setId, rates, options, context);
        }
        catch(RemoteException ex)
        {
            ejsdeployedsupport.setUncheckedException(ex);
        }
        catch(Throwable ex)
        {
            ejsdeployedsupport.setUncheckedException(ex);
            throw new RemoteException("bean method raised unchecked exception", ex);
        }
        finally
        {
            try
            {
                container.postInvoke(this, 12, ejsdeployedsupport);
            }
            finally
            {
                container.putEJSDeployedSupport(ejsdeployedsupport);
            }
        }
    }

    /**
     * Index 13: overload taking a String value, which is forwarded to the bean unchanged; this
     * wrapper does no interpretation of it.
     */
    public void deletePRates(PRateSetID setId, String value, DeleteOptions options, SecurityContext context)
    throws RemoteException
    {
        EJSDeployedSupport ejsdeployedsupport = container.getEJSDeployedSupport(this);
        Object args[] = null;
        try
        {
            if(container.doesJaccNeedsEJBArguments(this))
            {
                args = new Object[4];
                args[0] = setId;
                args[1] = value;
                args[2] = options;
                args[3] = context;
            }
            // Index 13 identifies the String-based overload.
            PRateManagerBean BEAN = (PRateManagerBean)container.preInvoke(this, 13, ejsdeployedsupport, args);
            BEAN.deletePRates(setId, value, options, context);
        }
        catch(RemoteException ex)
        {
            ejsdeployedsupport.setUncheckedException(ex);
        }
        catch(Throwable ex)
        {
            ejsdeployedsupport.setUncheckedException(ex);
            throw new RemoteException("bean method raised unchecked exception", ex);
        }
        finally
        {
            try
            {
                container.postInvoke(this, 13, ejsdeployedsupport);
            }
            finally
            {
                // The nested finally gives the support object back to the container even if
                // postInvoke throws.
                container.putEJSDeployedSupport(ejsdeployedsupport);
            }
        }
    }

    /**
     * Index 14: importPRates forwards the data string as is, so any parsing or validation of it
     * happens in the bean, and failures there come back wrapped in a RemoteException.
     */
    public void importPRates(PRateSetID setId, String data, CreateOptions options, SecurityContext context)
    throws RemoteException
    {
        EJSDeployedSupport ejsdeployedsupport = container.getEJSDeployedSupport(this);
        Object args[] = null;
        try
        {
            if(container.doesJaccNeedsEJBArguments(this))
            {
                args = new Object[4];
                args[0] = setId;
                args[1] = data;
                args[2] = options;
                args[3] = context;
            }
            // Index 14 for importPRates in both container calls.
            PRateManagerBean BEAN = (PRateManagerBean)container.preInvoke(this, 14, ejsdeployedsupport, args);
            BEAN.importPRates(setId, data, options, context);
        }
        catch(RemoteException ex)
        {
            ejsdeployedsupport.setUncheckedException(ex);
        }
        catch(Throwable ex)
        {
            ejsdeployedsupport.setUncheckedException(ex);
            throw new RemoteException("bean method raised unchecked exception", ex);
        }
        finally
        {
            try
            {
                container.postInvoke(this, 14, ejsdeployedsupport);
            }
            finally
            {
                container.putEJSDeployedSupport(ejsdeployedsupport);
            }
        }
    }

    /**
     * Index 15, the highest index in this wrapper: updates rates inside a set, and like the other
     * void methods it returns nothing.
     */
    public void updatePRates(PRateSetID setId, PRateDTO rates[], UpdateOptions options, SecurityContext context)
    throws RemoteException
    {
        EJSDeployedSupport ejsdeployedsupport = container.getEJSDeployedSupport(this);
        Object args[] = null;
        try
        {
            if(container.doesJaccNeedsEJBArguments(this))
            {
                args = new Object[4];
                args[0] = setId;
                args[1] = rates;
                args[2] = options;
                args[3] = context;
            }
            // Index 15 must also be the value passed to postInvoke below.
            PRateManagerBean BEAN = (PRateManagerBean)container.preInvoke(this, 15, ejsdeployedsupport, args);
            BEAN.updatePRates(setId, rates, options, context);
        }
        catch(RemoteException ex)
        {
            ejsdeployedsupport.setUncheckedException(ex);
        }
        catch(Throwable ex)
        {
            ejsdeployedsupport.setUncheckedException(ex);
            throw new RemoteException("bean method raised unchecked exception", ex);
        }
        finally
        {
            try
            {
                // Same index 15 as preInvoke, run whether or not updatePRates succeeded.
                container.postInvoke(this, 15, ejsdeployedsupport);
            }
            finally
            {
                container.putEJSDeployedSupport(ejsdeployedsupport);
            }
        }
    }
}
