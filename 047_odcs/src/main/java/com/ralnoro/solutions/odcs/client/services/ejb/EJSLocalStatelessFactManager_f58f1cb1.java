/*
 * Passes each local call on the fact manager interface through the EJB container to a
 * FactManagerBean instance and hands the bean's answer back unchanged. Every method follows one
 * sequence: borrow an EJSDeployedSupport from the inherited container, build an argument array
 * only if the container reports that JACC authorization needs the EJB arguments, and call
 * preInvoke with a fixed method index to obtain the bean to call. Throwables from preInvoke or the
 * bean are not rethrown here; they are handed to the support object with
 * setUncheckedLocalException. Once the support object has been obtained, postInvoke with the same
 * index runs next, and putEJSDeployedSupport runs last, even when the bean fails.
 */
package com.ralnoro.solutions.odcs.client.services.ejb;

import com.ibm.ejs.container.EJSDeployedSupport;
import com.ibm.ejs.container.EJSLocalWrapper;
import com.ralnoro.solutions.odcs.client.CopyOptions;
import com.ralnoro.solutions.odcs.client.CreateOptions;
import com.ralnoro.solutions.odcs.client.DeleteOptions;
import com.ralnoro.solutions.odcs.client.UpdateOptions;
import com.ralnoro.solutions.odcs.client.model.FactDTO;
import com.ralnoro.solutions.odcs.client.model.FactSetDTO;
import com.ralnoro.solutions.odcs.client.model.FactSetID;
import com.ralnoro.solutions.odcs.client.model.MemberDimensionTypeIdSet;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.odcs.client.model.ServerID;
import com.ralnoro.solutions.odcs.client.model.VCubeID;
import com.ralnoro.solutions.odcs.ejb.FactManagerBean;
import com.ralnoro.svcs.authentication.client.SecurityContext;

import java.rmi.RemoteException;
import java.util.List;
import java.util.Map;

/**
 * Implements FactManagerLocal by delegation only and keeps no state of its own; each call reads
 * the container field inherited from EJSLocalWrapper. Method indices 0 to 28 are each used by
 * exactly one of the 29 methods here. A method must pass the same index to preInvoke and to
 * postInvoke, so renumbering an operation means changing both calls together. The RemoteException
 * catch must stay ahead of the Throwable catch in every method, because Java rejects a catch for a
 * subtype that follows one for its supertype.
 */
public class EJSLocalStatelessFactManager_f58f1cb1 extends EJSLocalWrapper implements FactManagerLocal {
    /**
     * Forwards the member-id update under method index 27. It returns nothing, so a bean failure
     * that is caught below produces no value for the caller here.
     */
    @Override
    public void updateFactMemberIds(final FactSetID factSetId, final int objectIdOfTotal, final int newMemberId, final int[] objectIdsToUpdate, final int[] newMemberIds, final SecurityContext securityContext) {
        // Obtained before the try so that both finally blocks can always refer to it. If this call
        // itself throws, the method exits before any preInvoke, postInvoke or
        // putEJSDeployedSupport happens.
        final EJSDeployedSupport s = 
            this.container.getEJSDeployedSupport(this);
        // Stays null unless the check below asks for arguments, and in that case preInvoke
        // receives null.
        Object[] args = (Object[])null;
        try {
            // The array is built only when the container says JACC needs the EJB arguments, so the
            // allocation and boxing are skipped otherwise.
            if (this.container.doesJaccNeedsEJBArguments(this)) {
                // The two int parameters are boxed because an Object array cannot hold primitives.
                // The int arrays are already objects and go in as the same references, and the
                // element order follows the parameter list.
                args = new Object[] { factSetId, new Integer(objectIdOfTotal), new Integer(newMemberId), objectIdsToUpdate, newMemberIds, securityContext };
            }
            ((FactManagerBean)this.container.preInvoke(this, 27, s, args)).updateFactMemberIds(factSetId, objectIdOfTotal, newMemberId, objectIdsToUpdate, newMemberIds, securityContext);
        }
        catch (RemoteException ex) {s.setUncheckedLocalException(ex);}
        catch (Throwable t) {s.setUncheckedLocalException(t);}
        finally {
            // Nested so that putEJSDeployedSupport still runs if postInvoke throws. Only a
            // RemoteException from postInvoke is caught; any other throwable from it propagates
            // after s has been handed back.
            try {
                // Uses index 27, matching the preInvoke above.
                this.container.postInvoke(this, 27, s);
            }
            catch (RemoteException e) {s.setUncheckedLocalException(e);
            }
            finally {
                // This is the final step on every path that obtained s, whether the bean succeeded
                // or failed.
                this.container.putEJSDeployedSupport(s);
            }
        }
    }
    
    /**
     * Forwards the object-id remapping under method index 28, the highest index in this class.
     */
    @Override
    public void updateFactObjectIds(final FactSetID factSetId, final int newObjectId, final int[] oldObjectsIds, final int[] newObjectsIds, final SecurityContext securityContext) {
        // If this call fails, there is no support object to release, so the finally blocks below
        // are never entered.
        final EJSDeployedSupport s = 
            this.container.getEJSDeployedSupport(this);
        Object[] args = (Object[])null;
        try {
            if (this.container.doesJaccNeedsEJBArguments(this)) {
                // Only newObjectId needs boxing. oldObjectsIds and newObjectsIds are placed in the
                // array as the caller's own references, so JACC sees the same arrays the bean
                // later receives.
                args = new Object[] { factSetId, new Integer(newObjectId), oldObjectsIds, newObjectsIds, securityContext };
            }
            ((FactManagerBean)this.container.preInvoke(this, 28, s, args)).updateFactObjectIds(factSetId, newObjectId, oldObjectsIds, newObjectsIds, securityContext);
        }
        catch (RemoteException ex) {s.setUncheckedLocalException(ex);}
        catch (Throwable t) {s.setUncheckedLocalException(t);}
        finally {
            // Any RemoteException from postInvoke is caught here and passed to s, the same way a
            // bean failure is.
            try {
                // Index 28, the same as in preInvoke.
                this.container.postInvoke(this, 28, s);
            }
            catch (RemoteException e) {s.setUncheckedLocalException(e);
            }
            finally {
                // This runs whether postInvoke returned normally or threw.
                this.container.putEJSDeployedSupport(s);
            }
        }
    }
    
    /**
     * Creates facts in one fact set under method index 0 and returns the bean's FactDTO array as
     * it is.
     */
    @Override
    public FactDTO[] createFacts(final FactSetID factSetId, final FactDTO[] facts, final CreateOptions options, final SecurityContext securityContext) {
        // Taken per call and released in the innermost finally, so it is not shared across
        // invocations of this wrapper.
        final EJSDeployedSupport s = 
            this.container.getEJSDeployedSupport(this);
        Object[] args = (Object[])null;
        // Stays null if preInvoke or the bean throws. Because neither catch rethrows, null is then
        // what the method returns, unless postInvoke raises something other than a
        // RemoteException.
        FactDTO[] result = (FactDTO[])null;
        try {
            // When this is false, args stays null and no array is allocated for the four
            // parameters.
            if (this.container.doesJaccNeedsEJBArguments(this)) {
                // All four parameters are already objects, so nothing is boxed.
                args = new Object[] { factSetId, facts, options, securityContext };
            }
            // preInvoke returns the bean instance that receives the call. If it returns another
            // type, the cast throws a ClassCastException, which the Throwable catch records just
            // like a failure inside the bean.
            result = ((FactManagerBean)this.container.preInvoke(this, 0, s, args)).createFacts(factSetId, facts, options, securityContext);
        }
        catch (RemoteException ex) {s.setUncheckedLocalException(ex);}
        catch (Throwable t) {s.setUncheckedLocalException(t);}
        finally {
            // The inner try keeps a RemoteException from postInvoke out of the caller's view and
            // still releases s.
            try {
                // Index 0, matching the preInvoke call for this method.
                this.container.postInvoke(this, 0, s);
            }
            catch (RemoteException e) {s.setUncheckedLocalException(e);
            }
            finally {
                // s is handed back before the return statement below runs.
                this.container.putEJSDeployedSupport(s);
            }
        }
        // This is reached only after both finally blocks have completed. After an absorbed failure
        // the value is null; otherwise it is whatever array the bean returned.
        return result;
    }
    
    /**
     * Creates whole fact sets under method index 1. Unlike createFacts, no FactSetID is passed,
     * because the DTOs themselves are the input.
     */
    @Override
    public FactSetDTO[] createFactSets(final FactSetDTO[] factSets, final CreateOptions options, final SecurityContext securityContext) {
        // The same support object is later passed to preInvoke, setUncheckedLocalException and
        // postInvoke, and that tie keeps the three calls together.
        final EJSDeployedSupport s = 
            this.container.getEJSDeployedSupport(this);
        Object[] args = (Object[])null;
        // Holds the bean's answer. It stays null if the call fails before an assignment is made.
        FactSetDTO[] result = (FactSetDTO[])null;
        try {
            if (this.container.doesJaccNeedsEJBArguments(this)) {
                // The three parameters go in without boxing, in the same order as the method
                // signature.
                args = new Object[] { factSets, options, securityContext };
            }
            // The bean's array is stored as it is, with no copy or check made here.
            result = ((FactManagerBean)this.container.preInvoke(this, 1, s, args)).createFactSets(factSets, options, securityContext);
        }
        catch (RemoteException ex) {s.setUncheckedLocalException(ex);}
        catch (Throwable t) {s.setUncheckedLocalException(t);}
        finally {
            // postInvoke is attempted even when preInvoke itself threw, because it sits in the
            // finally block.
            try {
                // Index 1 for both container calls.
                this.container.postInvoke(this, 1, s);
            }
            catch (RemoteException e) {s.setUncheckedLocalException(e);
            }
            finally {
                // This runs after postInvoke, so the container gets the support object back only
                // once post-processing is over.
                this.container.putEJSDeployedSupport(s);
            }
        }
        // Returns null when the call was absorbed by the catches above.
        return result;
    }
    
    /**
     * Updates fact sets under method index 2. It takes UpdateOptions rather than CreateOptions and
     * otherwise has the same shape as createFactSets.
     */
    @Override
    public FactSetDTO[] updateFactSets(final FactSetDTO[] factSets, final UpdateOptions options, final SecurityContext securityContext) {
        final EJSDeployedSupport s = 
            this.container.getEJSDeployedSupport(this);
        Object[] args = (Object[])null;
        // Null unless the bean returns normally.
        FactSetDTO[] result = (FactSetDTO[])null;
        try {
            if (this.container.doesJaccNeedsEJBArguments(this)) {
                args = new Object[] { factSets, options, securityContext };
            }
            // The returned array is passed straight back to the caller.
            result = ((FactManagerBean)this.container.preInvoke(this, 2, s, args)).updateFactSets(factSets, options, securityContext);
        }
        catch (RemoteException ex) {s.setUncheckedLocalException(ex);}
        catch (Throwable t) {s.setUncheckedLocalException(t);}
        finally {
            try {
                // Index 2, matching the value used at preInvoke.
                this.container.postInvoke(this, 2, s);
            }
            catch (RemoteException e) {s.setUncheckedLocalException(e);
            }
            finally {
                // This runs even if postInvoke throws something other than a RemoteException.
                this.container.putEJSDeployedSupport(s);
            }
        }
        // Null after an absorbed failure.
        return result;
    }
    
    /**
     * This is the first of several deleteFacts overloads, and each overload has its own index.
     * This one uses index 3 and returns the bean's int result.
     */
    @Override
    public int deleteFacts(final FactSetID factSetId, final MemberDimensionTypeIdSet[] memberDimensionTypeIdSets, final DeleteOptions options, final SecurityContext securityContext) {
        final EJSDeployedSupport s = 
            this.container.getEJSDeployedSupport(this);
        Object[] args = (Object[])null;
        // Example: if the bean throws, result keeps this 0 and the method returns 0, unless
        // postInvoke then throws a non-remote throwable.
        int result = 0;
        try {
            // With JACC arguments turned off, the count still comes back from the bean as normal;
            // only the authorization input changes.
            if (this.container.doesJaccNeedsEJBArguments(this)) {
                args = new Object[] { factSetId, memberDimensionTypeIdSets, options, securityContext };
            }
            // The int is assigned only if preInvoke and the bean both return normally.
            result = ((FactManagerBean)this.container.preInvoke(this, 3, s, args)).deleteFacts(factSetId, memberDimensionTypeIdSets, options, securityContext);
        }
        catch (RemoteException ex) {s.setUncheckedLocalException(ex);}
        catch (Throwable t) {s.setUncheckedLocalException(t);}
        finally {
            try {
                // Index 3, the same value passed to preInvoke.
                this.container.postInvoke(this, 3, s);
            }
            catch (RemoteException e) {s.setUncheckedLocalException(e);
            }
            finally {
                // This runs before the count is returned.
                this.container.putEJSDeployedSupport(s);
            }
        }
        // This is either the bean's count or the default 0.
        return result;
    }
    
    /**
     * Overload under index 4 that adds an Integer objectId and a boolean flag, and also returns an
     * int.
     */
    @Override
    public int deleteFacts(final FactSetID factSetId, final MemberDimensionTypeIdSet[] memberDimensionTypeIdSets, final Integer objectId, final boolean isImpactVectorV2, final DeleteOptions options, final SecurityContext securityContext) {
        final EJSDeployedSupport s = 
            this.container.getEJSDeployedSupport(this);
        Object[] args = (Object[])null;
        // The default of 0 is what the caller gets when the bean call is absorbed by the catches.
        int result = 0;
        try {
            if (this.container.doesJaccNeedsEJBArguments(this)) {
                // isImpactVectorV2 is boxed with new Boolean for the Object array. objectId is
                // already an Integer and goes in as it is, even when it is null.
                args = new Object[] { factSetId, memberDimensionTypeIdSets, objectId, new Boolean(isImpactVectorV2), options, securityContext };
            }
            // The primitive flag is passed to the bean directly, not the boxed copy from args.
            result = ((FactManagerBean)this.container.preInvoke(this, 4, s, args)).deleteFacts(factSetId, memberDimensionTypeIdSets, objectId, isImpactVectorV2, options, securityContext);
        }
        catch (RemoteException ex) {s.setUncheckedLocalException(ex);}
        catch (Throwable t) {s.setUncheckedLocalException(t);}
        finally {
            try {
                // Index 4 is used in both container calls.
                this.container.postInvoke(this, 4, s);
            }
            catch (RemoteException e) {s.setUncheckedLocalException(e);
            }
            finally {
                // s is released on every exit path after it was obtained.
                this.container.putEJSDeployedSupport(s);
            }
        }
        // The bean's int, or 0 after an absorbed failure.
        return result;
    }
    
    /**
     * Overload under index 5 that takes a single Integer and an Integer array in place of the flag
     * used by index 4.
     */
    @Override
    public int deleteFacts(final FactSetID factSetId, final MemberDimensionTypeIdSet[] memberDimensionTypeIdSets, final Integer objectId_A, final Integer[] objectId_E, final DeleteOptions options, final SecurityContext securityContext) {
        final EJSDeployedSupport s = 
            this.container.getEJSDeployedSupport(this);
        Object[] args = (Object[])null;
        // Set only by a successful bean call.
        int result = 0;
        try {
            if (this.container.doesJaccNeedsEJBArguments(this)) {
                // Both objectId_A and objectId_E are already objects, so the array holds them as
                // passed and nothing is boxed.
                args = new Object[] { factSetId, memberDimensionTypeIdSets, objectId_A, objectId_E, options, securityContext };
            }
            // The names objectId_A and objectId_E are passed to the bean in that order, which
            // matches the parameter order.
            result = ((FactManagerBean)this.container.preInvoke(this, 5, s, args)).deleteFacts(factSetId, memberDimensionTypeIdSets, objectId_A, objectId_E, options, securityContext);
        }
        catch (RemoteException ex) {s.setUncheckedLocalException(ex);}
        catch (Throwable t) {s.setUncheckedLocalException(t);}
        finally {
            try {
                // Index 5 matches preInvoke.
                this.container.postInvoke(this, 5, s);
            }
            catch (RemoteException e) {s.setUncheckedLocalException(e);
            }
            finally {
                // Release comes after post-processing.
                this.container.putEJSDeployedSupport(s);
            }
        }
        // Returns 0 if the call did not complete normally.
        return result;
    }
    
    /**
     * Overload under index 6 that selects facts by MemberID array and a pair of int object ids,
     * and returns an int.
     */
    @Override
    public int deleteFacts(final FactSetID factSetId, final MemberID[] memberIds, final int firstObjectId, final int lastObjectId, final DeleteOptions options, final SecurityContext securityContext) {
        final EJSDeployedSupport s = 
            this.container.getEJSDeployedSupport(this);
        Object[] args = (Object[])null;
        // Stays 0 unless the bean returns.
        int result = 0;
        try {
            if (this.container.doesJaccNeedsEJBArguments(this)) {
                // firstObjectId and lastObjectId are boxed with new Integer, in that order, after
                // memberIds.
                args = new Object[] { factSetId, memberIds, new Integer(firstObjectId), new Integer(lastObjectId), options, securityContext };
            }
            // The raw ints go to the bean, not the boxed values placed in args.
            result = ((FactManagerBean)this.container.preInvoke(this, 6, s, args)).deleteFacts(factSetId, memberIds, firstObjectId, lastObjectId, options, securityContext);
        }
        catch (RemoteException ex) {s.setUncheckedLocalException(ex);}
        catch (Throwable t) {s.setUncheckedLocalException(t);}
        finally {
            try {
                // Index 6 again, so post-processing is tied to the same operation.
                this.container.postInvoke(this, 6, s);
            }
            catch (RemoteException e) {s.setUncheckedLocalException(e);
            }
            finally {
                // This runs whether or not postInvoke threw.
                this.container.putEJSDeployedSupport(s);
            }
        }
        // Either the bean's count or 0.
        return result;
    }
    
    /**
     * Overload under index 7 whose leading ServerID sets it apart from the FactSetID-first forms.
     */
    @Override
    public int deleteFacts(final ServerID serverId, final FactSetID factSetId, final MemberDimensionTypeIdSet[] memberDimensionTypeIdSets, final DeleteOptions options, final SecurityContext securityContext) {
        final EJSDeployedSupport s = 
            this.container.getEJSDeployedSupport(this);
        Object[] args = (Object[])null;
        // Remains 0 if the call fails before the assignment.
        int result = 0;
        try {
            if (this.container.doesJaccNeedsEJBArguments(this)) {
                // serverId comes first in the array, mirroring the signature.
                args = new Object[] { serverId, factSetId, memberDimensionTypeIdSets, options, securityContext };
            }
            // All five arguments are handed through without change.
            result = ((FactManagerBean)this.container.preInvoke(this, 7, s, args)).deleteFacts(serverId, factSetId, memberDimensionTypeIdSets, options, securityContext);
        }
        catch (RemoteException ex) {s.setUncheckedLocalException(ex);}
        catch (Throwable t) {s.setUncheckedLocalException(t);}
        finally {
            try {
                // Index 7 in both calls.
                this.container.postInvoke(this, 7, s);
            }
            catch (RemoteException e) {s.setUncheckedLocalException(e);
            }
            finally {
                // s always goes back to the container once it was obtained.
                this.container.putEJSDeployedSupport(s);
            }
        }
        // Returns 0 after an absorbed failure.
        return result;
    }
    
    /**
     * Overload under index 8 that leads with a VCubeID instead of a ServerID and is otherwise the
     * same shape as index 7.
     */
    @Override
    public int deleteFacts(final VCubeID vCubeId, final FactSetID factSetId, final MemberDimensionTypeIdSet[] memberDimensionTypeIdSets, final DeleteOptions options, final SecurityContext securityContext) {
        final EJSDeployedSupport s = 
            this.container.getEJSDeployedSupport(this);
        Object[] args = (Object[])null;
        // Default used when the bean does not return.
        int result = 0;
        try {
            if (this.container.doesJaccNeedsEJBArguments(this)) {
                // vCubeId is placed first in the array, as in the signature.
                args = new Object[] { vCubeId, factSetId, memberDimensionTypeIdSets, options, securityContext };
            }
            // The bean receives the same references the caller passed.
            result = ((FactManagerBean)this.container.preInvoke(this, 8, s, args)).deleteFacts(vCubeId, factSetId, memberDimensionTypeIdSets, options, securityContext);
        }
        catch (RemoteException ex) {s.setUncheckedLocalException(ex);}
        catch (Throwable t) {s.setUncheckedLocalException(t);}
        finally {
            try {
                // Index 8, matching preInvoke.
                this.container.postInvoke(this, 8, s);
            }
            catch (RemoteException e) {s.setUncheckedLocalException(e);
            }
            finally {
                // This is the final cleanup for this call.
                this.container.putEJSDeployedSupport(s);
            }
        }
        // The bean's int, or 0.
        return result;
    }
    
    /**
     * Separate operation under index 9 that takes only a fact set id and options, and returns an
     * int.
     */
    @Override
    public int deleteFactsWithNegativeObjectIds(final FactSetID factSetId, final DeleteOptions options, final SecurityContext securityContext) {
        final EJSDeployedSupport s = 
            this.container.getEJSDeployedSupport(this);
        Object[] args = (Object[])null;
        // 0 unless the bean returns a value.
        int result = 0;
        try {
            if (this.container.doesJaccNeedsEJBArguments(this)) {
                // No primitives here, so the array is filled directly.
                args = new Object[] { factSetId, options, securityContext };
            }
            // The assignment happens only on a normal return from the bean.
            result = ((FactManagerBean)this.container.preInvoke(this, 9, s, args)).deleteFactsWithNegativeObjectIds(factSetId, options, securityContext);
        }
        catch (RemoteException ex) {s.setUncheckedLocalException(ex);}
        catch (Throwable t) {s.setUncheckedLocalException(t);}
        finally {
            try {
                // Index 9 at both ends of the call.
                this.container.postInvoke(this, 9, s);
            }
            catch (RemoteException e) {s.setUncheckedLocalException(e);
            }
            finally {
                // This runs even if post-processing fails.
                this.container.putEJSDeployedSupport(s);
            }
        }
        // 0 after an absorbed failure.
        return result;
    }
    
    /**
     * Copies between two fact sets under index 10. The source id is passed before the target id,
     * both to JACC and to the bean.
     */
    @Override
    public void copyFacts(final FactSetID sourceFactSetId, final FactSetID targetFactSetId, final CopyOptions options, final SecurityContext securityContext) {
        final EJSDeployedSupport s = 
            this.container.getEJSDeployedSupport(this);
        Object[] args = (Object[])null;
        try {
            if (this.container.doesJaccNeedsEJBArguments(this)) {
                // The order source then target matches the parameter list; swapping it would give
                // an authorization check inputs in a different order from the bean call.
                args = new Object[] { sourceFactSetId, targetFactSetId, options, securityContext };
            }
            ((FactManagerBean)this.container.preInvoke(this, 10, s, args)).copyFacts(sourceFactSetId, targetFactSetId, options, securityContext);
        }
        catch (RemoteException ex) {s.setUncheckedLocalException(ex);}
        catch (Throwable t) {s.setUncheckedLocalException(t);}
        finally {
            try {
                // Index 10, matching preInvoke.
                this.container.postInvoke(this, 10, s);
            }
            catch (RemoteException e) {s.setUncheckedLocalException(e);
            }
            finally {
                // s is handed back on every path after it was obtained.
                this.container.putEJSDeployedSupport(s);
            }
        }
    }
    
    /**
     * Deletes whole fact sets under index 11. It is void, so no result variable is kept.
     */
    @Override
    public void deleteFactSets(final FactSetID[] factSetIds, final DeleteOptions options, final SecurityContext securityContext) {
        final EJSDeployedSupport s = 
            this.container.getEJSDeployedSupport(this);
        Object[] args = (Object[])null;
        try {
            if (this.container.doesJaccNeedsEJBArguments(this)) {
                // The FactSetID array goes in as the caller's reference.
                args = new Object[] { factSetIds, options, securityContext };
            }
            ((FactManagerBean)this.container.preInvoke(this, 11, s, args)).deleteFactSets(factSetIds, options, securityContext);
        }
        catch (RemoteException ex) {s.setUncheckedLocalException(ex);}
        catch (Throwable t) {s.setUncheckedLocalException(t);}
        finally {
            try {
                // Index 11 in both calls.
                this.container.postInvoke(this, 11, s);
            }
            catch (RemoteException e) {s.setUncheckedLocalException(e);
            }
            finally {
                // This runs after postInvoke.
                this.container.putEJSDeployedSupport(s);
            }
        }
    }
    
    /**
     * Variant under index 12 that scopes the fact-set deletion by ServerID.
     */
    @Override
    public void deleteFactSets(final ServerID serverId, final FactSetID[] factSetIds, final DeleteOptions options, final SecurityContext securityContext) {
        final EJSDeployedSupport s = 
            this.container.getEJSDeployedSupport(this);
        Object[] args = (Object[])null;
        try {
            if (this.container.doesJaccNeedsEJBArguments(this)) {
                // serverId comes first, then the id array, as in the signature.
                args = new Object[] { serverId, factSetIds, options, securityContext };
            }
            ((FactManagerBean)this.container.preInvoke(this, 12, s, args)).deleteFactSets(serverId, factSetIds, options, securityContext);
        }
        catch (RemoteException ex) {s.setUncheckedLocalException(ex);}
        catch (Throwable t) {s.setUncheckedLocalException(t);}
        finally {
            try {
                // Index 12 at both ends.
                this.container.postInvoke(this, 12, s);
            }
            catch (RemoteException e) {s.setUncheckedLocalException(e);
            }
            finally {
                // Release of s.
                this.container.putEJSDeployedSupport(s);
            }
        }
    }
    
    /**
     * Variant under index 13 that takes an untyped Map; nothing here checks its keys or values,
     * and it goes to the bean as passed.
     */
    @Override
    public void deleteFactSets(final Map idsByServers, final DeleteOptions options, final SecurityContext securityContext) {
        final EJSDeployedSupport s = 
            this.container.getEJSDeployedSupport(this);
        Object[] args = (Object[])null;
        try {
            if (this.container.doesJaccNeedsEJBArguments(this)) {
                // The Map is placed in the array as the same reference.
                args = new Object[] { idsByServers, options, securityContext };
            }
            ((FactManagerBean)this.container.preInvoke(this, 13, s, args)).deleteFactSets(idsByServers, options, securityContext);
        }
        catch (RemoteException ex) {s.setUncheckedLocalException(ex);}
        catch (Throwable t) {s.setUncheckedLocalException(t);}
        finally {
            try {
                // Index 13 again.
                this.container.postInvoke(this, 13, s);
            }
            catch (RemoteException e) {s.setUncheckedLocalException(e);
            }
            finally {
                // This runs on every path once s exists.
                this.container.putEJSDeployedSupport(s);
            }
        }
    }
    
    /**
     * Void deleteFacts overload under index 14 that takes only a fact set id and options, with no
     * selection beyond the id.
     */
    @Override
    public void deleteFacts(final FactSetID factSetId, final DeleteOptions options, final SecurityContext securityContext) {
        final EJSDeployedSupport s = 
            this.container.getEJSDeployedSupport(this);
        Object[] args = (Object[])null;
        try {
            if (this.container.doesJaccNeedsEJBArguments(this)) {
                // Three object parameters, added in signature order.
                args = new Object[] { factSetId, options, securityContext };
            }
            ((FactManagerBean)this.container.preInvoke(this, 14, s, args)).deleteFacts(factSetId, options, securityContext);
        }
        catch (RemoteException ex) {s.setUncheckedLocalException(ex);}
        catch (Throwable t) {s.setUncheckedLocalException(t);}
        finally {
            try {
                // Index 14 for both calls.
                this.container.postInvoke(this, 14, s);
            }
            catch (RemoteException e) {s.setUncheckedLocalException(e);
            }
            finally {
                // Cleanup of the per-call support object.
                this.container.putEJSDeployedSupport(s);
            }
        }
    }
    
    /**
     * Void deleteFacts overload under index 15 that names the facts to delete by FactDTO array.
     */
    @Override
    public void deleteFacts(final FactSetID factSetId, final FactDTO[] facts, final DeleteOptions options, final SecurityContext securityContext) {
        final EJSDeployedSupport s = 
            this.container.getEJSDeployedSupport(this);
        Object[] args = (Object[])null;
        try {
            if (this.container.doesJaccNeedsEJBArguments(this)) {
                // The FactDTO array reference is passed as it is to both JACC and the bean.
                args = new Object[] { factSetId, facts, options, securityContext };
            }
            ((FactManagerBean)this.container.preInvoke(this, 15, s, args)).deleteFacts(factSetId, facts, options, securityContext);
        }
        catch (RemoteException ex) {s.setUncheckedLocalException(ex);}
        catch (Throwable t) {s.setUncheckedLocalException(t);}
        finally {
            try {
                // Index 15 at both ends.
                this.container.postInvoke(this, 15, s);
            }
            catch (RemoteException e) {s.setUncheckedLocalException(e);
            }
            finally {
                // s is released after post-processing.
                this.container.putEJSDeployedSupport(s);
            }
        }
    }
    
    /**
     * Void deleteFacts overload under index 16 that selects by the imapctVectorGuid string.
     */
    @Override
    public void deleteFacts(final FactSetID factSetId, final String imapctVectorGuid, final DeleteOptions options, final SecurityContext securityContext) {
        final EJSDeployedSupport s = 
            this.container.getEJSDeployedSupport(this);
        Object[] args = (Object[])null;
        try {
            if (this.container.doesJaccNeedsEJBArguments(this)) {
                // The string is passed unchanged, including when it is null.
                args = new Object[] { factSetId, imapctVectorGuid, options, securityContext };
            }
            ((FactManagerBean)this.container.preInvoke(this, 16, s, args)).deleteFacts(factSetId, imapctVectorGuid, options, securityContext);
        }
        catch (RemoteException ex) {s.setUncheckedLocalException(ex);}
        catch (Throwable t) {s.setUncheckedLocalException(t);}
        finally {
            try {
                // Index 16 in both container calls.
                this.container.postInvoke(this, 16, s);
            }
            catch (RemoteException e) {s.setUncheckedLocalException(e);
            }
            finally {
                // This runs whether or not postInvoke threw.
                this.container.putEJSDeployedSupport(s);
            }
        }
    }
    
    /**
     * Void deleteFacts overload under index 17 for an array of fact set ids. It differs from
     * deleteFactSets at index 11 only in the method that is called on the bean.
     */
    @Override
    public void deleteFacts(final FactSetID[] factSetIds, final DeleteOptions options, final SecurityContext securityContext) {
        final EJSDeployedSupport s = 
            this.container.getEJSDeployedSupport(this);
        Object[] args = (Object[])null;
        try {
            if (this.container.doesJaccNeedsEJBArguments(this)) {
                // The id array is held by reference.
                args = new Object[] { factSetIds, options, securityContext };
            }
            ((FactManagerBean)this.container.preInvoke(this, 17, s, args)).deleteFacts(factSetIds, options, securityContext);
        }
        catch (RemoteException ex) {s.setUncheckedLocalException(ex);}
        catch (Throwable t) {s.setUncheckedLocalException(t);}
        finally {
            try {
                // Index 17, matching preInvoke.
                this.container.postInvoke(this, 17, s);
            }
            catch (RemoteException e) {s.setUncheckedLocalException(e);
            }
            finally {
                // This runs on every exit path.
                this.container.putEJSDeployedSupport(s);
            }
        }
    }
    
    /**
     * Void overload under index 18 that adds a ServerID ahead of the id array.
     */
    @Override
    public void deleteFacts(final ServerID serverId, final FactSetID[] factSetIds, final DeleteOptions options, final SecurityContext securityContext) {
        final EJSDeployedSupport s = 
            this.container.getEJSDeployedSupport(this);
        Object[] args = (Object[])null;
        try {
            if (this.container.doesJaccNeedsEJBArguments(this)) {
                // serverId comes first, mirroring the bean call below.
                args = new Object[] { serverId, factSetIds, options, securityContext };
            }
            ((FactManagerBean)this.container.preInvoke(this, 18, s, args)).deleteFacts(serverId, factSetIds, options, securityContext);
        }
        catch (RemoteException ex) {s.setUncheckedLocalException(ex);}
        catch (Throwable t) {s.setUncheckedLocalException(t);}
        finally {
            try {
                // Index 18 at both ends.
                this.container.postInvoke(this, 18, s);
            }
            catch (RemoteException e) {s.setUncheckedLocalException(e);
            }
            finally {
                // The support object goes back to the container.
                this.container.putEJSDeployedSupport(s);
            }
        }
    }
    
    /**
     * Void overload under index 19 that takes a VCubeID ahead of the id array, in the same layout
     * as index 18.
     */
    @Override
    public void deleteFacts(final VCubeID vCubeId, final FactSetID[] factSetIds, final DeleteOptions options, final SecurityContext securityContext) {
        final EJSDeployedSupport s = 
            this.container.getEJSDeployedSupport(this);
        Object[] args = (Object[])null;
        try {
            if (this.container.doesJaccNeedsEJBArguments(this)) {
                // vCubeId is placed first.
                args = new Object[] { vCubeId, factSetIds, options, securityContext };
            }
            ((FactManagerBean)this.container.preInvoke(this, 19, s, args)).deleteFacts(vCubeId, factSetIds, options, securityContext);
        }
        catch (RemoteException ex) {s.setUncheckedLocalException(ex);}
        catch (Throwable t) {s.setUncheckedLocalException(t);}
        finally {
            try {
                // Index 19 for both calls.
                this.container.postInvoke(this, 19, s);
            }
            catch (RemoteException e) {s.setUncheckedLocalException(e);
            }
            finally {
                // This runs after postInvoke.
                this.container.putEJSDeployedSupport(s);
            }
        }
    }
    
    /**
     * Void overload under index 20 that takes an untyped List. Java chooses between this overload
     * and the Map overload at index 21 by the argument's static type.
     */
    @Override
    public void deleteFacts(final List factsGroupedByFactSetId, final DeleteOptions options, final SecurityContext securityContext) {
        final EJSDeployedSupport s = 
            this.container.getEJSDeployedSupport(this);
        Object[] args = (Object[])null;
        try {
            if (this.container.doesJaccNeedsEJBArguments(this)) {
                // The List reference is passed unchanged.
                args = new Object[] { factsGroupedByFactSetId, options, securityContext };
            }
            ((FactManagerBean)this.container.preInvoke(this, 20, s, args)).deleteFacts(factsGroupedByFactSetId, options, securityContext);
        }
        catch (RemoteException ex) {s.setUncheckedLocalException(ex);}
        catch (Throwable t) {s.setUncheckedLocalException(t);}
        finally {
            try {
                // Index 20, matching preInvoke.
                this.container.postInvoke(this, 20, s);
            }
            catch (RemoteException e) {s.setUncheckedLocalException(e);
            }
            finally {
                // Release of s on every path.
                this.container.putEJSDeployedSupport(s);
            }
        }
    }
    
    /**
     * Void overload under index 21 that takes an untyped Map. It has the same parameter name as
     * index 20 but is a separate operation with its own index.
     */
    @Override
    public void deleteFacts(final Map factsGroupedByFactSetId, final DeleteOptions options, final SecurityContext securityContext) {
        final EJSDeployedSupport s = 
            this.container.getEJSDeployedSupport(this);
        Object[] args = (Object[])null;
        try {
            if (this.container.doesJaccNeedsEJBArguments(this)) {
                // The Map is placed in the array as it is.
                args = new Object[] { factsGroupedByFactSetId, options, securityContext };
            }
            ((FactManagerBean)this.container.preInvoke(this, 21, s, args)).deleteFacts(factsGroupedByFactSetId, options, securityContext);
        }
        catch (RemoteException ex) {s.setUncheckedLocalException(ex);}
        catch (Throwable t) {s.setUncheckedLocalException(t);}
        finally {
            try {
                // Index 21 at both ends.
                this.container.postInvoke(this, 21, s);
            }
            catch (RemoteException e) {s.setUncheckedLocalException(e);
            }
            finally {
                // This runs even if postInvoke failed.
                this.container.putEJSDeployedSupport(s);
            }
        }
    }
    
    /**
     * Deletes facts grouped by server, passed as an untyped Map, under index 22.
     */
    @Override
    public void deleteFactsByServer(final Map factsGroupedByServers, final DeleteOptions options, final SecurityContext securityContext) {
        final EJSDeployedSupport s = 
            this.container.getEJSDeployedSupport(this);
        Object[] args = (Object[])null;
        try {
            if (this.container.doesJaccNeedsEJBArguments(this)) {
                // The map reference is passed through for authorization.
                args = new Object[] { factsGroupedByServers, options, securityContext };
            }
            ((FactManagerBean)this.container.preInvoke(this, 22, s, args)).deleteFactsByServer(factsGroupedByServers, options, securityContext);
        }
        catch (RemoteException ex) {s.setUncheckedLocalException(ex);}
        catch (Throwable t) {s.setUncheckedLocalException(t);}
        finally {
            try {
                // Index 22 in both calls.
                this.container.postInvoke(this, 22, s);
            }
            catch (RemoteException e) {s.setUncheckedLocalException(e);
            }
            finally {
                // Cleanup of s.
                this.container.putEJSDeployedSupport(s);
            }
        }
    }
    
    /**
     * Deletes facts grouped by VCube under index 23. The Map goes to the bean without any check
     * here.
     */
    @Override
    public void deleteFactsByVCubeIds(final Map factsToDeleteByVCube, final DeleteOptions options, final SecurityContext securityContext) {
        final EJSDeployedSupport s = 
            this.container.getEJSDeployedSupport(this);
        Object[] args = (Object[])null;
        try {
            if (this.container.doesJaccNeedsEJBArguments(this)) {
                // The same Map reference is added to the array.
                args = new Object[] { factsToDeleteByVCube, options, securityContext };
            }
            ((FactManagerBean)this.container.preInvoke(this, 23, s, args)).deleteFactsByVCubeIds(factsToDeleteByVCube, options, securityContext);
        }
        catch (RemoteException ex) {s.setUncheckedLocalException(ex);}
        catch (Throwable t) {s.setUncheckedLocalException(t);}
        finally {
            try {
                // Index 23, matching preInvoke.
                this.container.postInvoke(this, 23, s);
            }
            catch (RemoteException e) {s.setUncheckedLocalException(e);
            }
            finally {
                // This runs on every path once s exists.
                this.container.putEJSDeployedSupport(s);
            }
        }
    }
    
    /**
     * Deletes facts keyed by VCube and fact request under index 24. Like its neighbours, it takes
     * an untyped Map.
     */
    @Override
    public void deleteFactsByVCubeIdsAndFactRequest(final Map factsToDeleteByVCubeAndFactRequest, final DeleteOptions options, final SecurityContext securityContext) {
        final EJSDeployedSupport s = 
            this.container.getEJSDeployedSupport(this);
        Object[] args = (Object[])null;
        try {
            if (this.container.doesJaccNeedsEJBArguments(this)) {
                // No boxing is needed; the three references go in signature order.
                args = new Object[] { factsToDeleteByVCubeAndFactRequest, options, securityContext };
            }
            ((FactManagerBean)this.container.preInvoke(this, 24, s, args)).deleteFactsByVCubeIdsAndFactRequest(factsToDeleteByVCubeAndFactRequest, options, securityContext);
        }
        catch (RemoteException ex) {s.setUncheckedLocalException(ex);}
        catch (Throwable t) {s.setUncheckedLocalException(t);}
        finally {
            try {
                // Index 24 at both ends.
                this.container.postInvoke(this, 24, s);
            }
            catch (RemoteException e) {s.setUncheckedLocalException(e);
            }
            finally {
                // s is released after post-processing.
                this.container.putEJSDeployedSupport(s);
            }
        }
    }
    
    /**
     * Imports facts under index 25. The path string is handed to the bean as it is, and nothing
     * here opens or checks the file.
     */
    @Override
    public void importFacts(final FactSetID factSetID, final String factFileFullPathName, final CreateOptions options, final SecurityContext securityContext) {
        final EJSDeployedSupport s = 
            this.container.getEJSDeployedSupport(this);
        Object[] args = (Object[])null;
        try {
            if (this.container.doesJaccNeedsEJBArguments(this)) {
                // factSetID and the path string are placed in the array in that order.
                args = new Object[] { factSetID, factFileFullPathName, options, securityContext };
            }
            ((FactManagerBean)this.container.preInvoke(this, 25, s, args)).importFacts(factSetID, factFileFullPathName, options, securityContext);
        }
        catch (RemoteException ex) {s.setUncheckedLocalException(ex);}
        catch (Throwable t) {s.setUncheckedLocalException(t);}
        finally {
            try {
                // Index 25 in both calls.
                this.container.postInvoke(this, 25, s);
            }
            catch (RemoteException e) {s.setUncheckedLocalException(e);
            }
            finally {
                // This runs whether or not postInvoke threw.
                this.container.putEJSDeployedSupport(s);
            }
        }
    }
    
    /**
     * Writes facts into a fact set under index 26, with UpdateOptions.
     */
    @Override
    public void setFacts(final FactSetID factsetID, final FactDTO[] facts, final UpdateOptions options, final SecurityContext securityContext) {
        final EJSDeployedSupport s = 
            this.container.getEJSDeployedSupport(this);
        Object[] args = (Object[])null;
        try {
            if (this.container.doesJaccNeedsEJBArguments(this)) {
                // The FactDTO array goes in by reference.
                args = new Object[] { factsetID, facts, options, securityContext };
            }
            ((FactManagerBean)this.container.preInvoke(this, 26, s, args)).setFacts(factsetID, facts, options, securityContext);
        }
        catch (RemoteException ex) {s.setUncheckedLocalException(ex);}
        catch (Throwable t) {s.setUncheckedLocalException(t);}
        finally {
            try {
                // Index 26 at both ends.
                this.container.postInvoke(this, 26, s);
            }
            catch (RemoteException e) {s.setUncheckedLocalException(e);
            }
            finally {
                // Final cleanup for this call.
                this.container.putEJSDeployedSupport(s);
            }
        }
    }
    
    /**
     * Takes no arguments and sets nothing. Every method reads the inherited container field, so
     * that field must be non-null before any call, or the first getEJSDeployedSupport call throws
     * a NullPointerException.
     */
    public EJSLocalStatelessFactManager_f58f1cb1() {
    }
}
