/*
 * Forwards each fact-finder call on the local interface to a FactFinderBean instance obtained from
 * the inherited container. Every method follows the same sequence. It takes a deployed-support
 * object, packs the arguments into an Object array only when the container says JACC needs them,
 * and calls preInvoke with the method's fixed index to get the bean. It then calls the bean method
 * with the same signature and, in finally, calls postInvoke with that index and hands the support
 * object back. Exceptions from the bean are recorded on the support object, which is the per-call
 * state shared by these steps, and this class's own code never rethrows them. Indexes 0 to 9
 * follow declaration order, one per method.
 */
package com.ralnoro.solutions.odcs.client.services.ejb;

import com.ibm.ejs.container.EJSDeployedSupport;
import com.ibm.ejs.container.EJSLocalWrapper;

/**
 * The container field used throughout is inherited from EJSLocalWrapper, and this class declares
 * no fields of its own, so all per-call state lives in the local support object of each method.
 */
public class EJSLocalStatelessFactFinder_b1ea5637
        extends EJSLocalWrapper
        implements FactFinderLocal
{
    /**
     * Index 0 forwards factSetID, memberIDSet and securityContext unchanged and returns the bean's
     * array as is. The result stays null if the bean call is never reached or throws and nothing
     * escapes the finally block.
     */
    public com.ralnoro.solutions.odcs.client.model.FactDTO[] findFacts(com.ralnoro.solutions.odcs.client.model.FactSetID factSetID, com.ralnoro.solutions.odcs.client.model.MemberID[] memberIDSet, com.ralnoro.svcs.authentication.client.SecurityContext securityContext)
    {
        // Taken before the try, so the finally block always has a support object to pass to
        // postInvoke and to return with putEJSDeployedSupport.
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        Object[] args = null;
        com.ralnoro.solutions.odcs.client.model.FactDTO[] ___result = null;
        com.ralnoro.solutions.odcs.ejb.FactFinderBean ejb = null;
        try
        {
            // The array is built only when the container asks for it; otherwise preInvoke receives
            // null for args.
            if (container.doesJaccNeedsEJBArguments(this)) {
                args = new Object[] { factSetID, memberIDSet, securityContext };
            }
        			// preInvoke returns the bean instance for this call, and the cast to
        			// FactFinderBean depends on that. The index 0 passed here must match the one
        			// given to postInvoke below.
        			ejb = (com.ralnoro.solutions.odcs.ejb.FactFinderBean)
        			    container.preInvoke(
        			        this,
        			        0,
        			        s, args);
            ___result = ejb.findFacts(factSetID, memberIDSet, securityContext);
        }
        catch (java.rmi.RemoteException ex)
        {
            // A RemoteException is recorded on s and not rethrown here, exactly like the Throwable
            // case below.
            s.setUncheckedLocalException(ex);
        }
        catch (Throwable ex)
        {
            s.setUncheckedLocalException(ex);
        }
        finally
        {
            try
            {
                // Runs whether the bean call returned or failed, with the same index 0 as
                // preInvoke.
                container.postInvoke(this, 0, s);
            }
            catch (java.rmi.RemoteException ex)
            {
                s.setUncheckedLocalException(ex);
            }
            finally
            {
                // This sits in a nested finally so the support object goes back to the container
                // even if postInvoke throws something other than a RemoteException.
                container.putEJSDeployedSupport(s);
            }
        }
        return ___result;
    }

    /**
     * Index 1 adds two ints to the member-set overload. They are passed through without any range
     * check here.
     */
    public com.ralnoro.solutions.odcs.client.model.FactDTO[] findFacts(com.ralnoro.solutions.odcs.client.model.FactSetID factSetID, com.ralnoro.solutions.odcs.client.model.MemberID[] memberIDSet, int startIndex, int count, com.ralnoro.svcs.authentication.client.SecurityContext securityContext)
    {
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        Object[] args = null;
        com.ralnoro.solutions.odcs.client.model.FactDTO[] ___result = null;
        com.ralnoro.solutions.odcs.ejb.FactFinderBean ejb = null;
        try
        {
            if (container.doesJaccNeedsEJBArguments(this)) {
                // The ints are boxed because the array holds objects. For example, startIndex 20
                // and count 10 become Integer 20 and Integer 10 in slots 2 and 3.
                args = new Object[] { factSetID, memberIDSet, new Integer(startIndex), new Integer(count), securityContext };
            }
        			// Index 1 identifies this overload to the container and is repeated in
        			// postInvoke. Each overload in the class has its own index.
        			ejb = (com.ralnoro.solutions.odcs.ejb.FactFinderBean)
        			    container.preInvoke(
        			        this,
        			        1,
        			        s, args);
            ___result = ejb.findFacts(factSetID, memberIDSet, startIndex, count, securityContext);
        }
        catch (java.rmi.RemoteException ex)
        {
            s.setUncheckedLocalException(ex);
        }
        catch (Throwable ex)
        {
            s.setUncheckedLocalException(ex);
        }
        finally
        {
            try
            {
                container.postInvoke(this, 1, s);
            }
            catch (java.rmi.RemoteException ex)
            {
                s.setUncheckedLocalException(ex);
            }
            finally
            {
                container.putEJSDeployedSupport(s);
            }
        }
        return ___result;
    }

    /**
     * Index 2 takes a single int, factSetVersion, and no member set. The bean's array comes back
     * unchanged, or null when the call fails.
     */
    public com.ralnoro.solutions.odcs.client.model.FactDTO[] findFacts(com.ralnoro.solutions.odcs.client.model.FactSetID factSetID, int factSetVersion, com.ralnoro.svcs.authentication.client.SecurityContext securityContext)
    {
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        Object[] args = null;
        com.ralnoro.solutions.odcs.client.model.FactDTO[] ___result = null;
        com.ralnoro.solutions.odcs.ejb.FactFinderBean ejb = null;
        try
        {
            if (container.doesJaccNeedsEJBArguments(this)) {
                // The array is {factSetID, Integer(factSetVersion), securityContext}.
                args = new Object[] { factSetID, new Integer(factSetVersion), securityContext };
            }
        			ejb = (com.ralnoro.solutions.odcs.ejb.FactFinderBean)
        			    container.preInvoke(
        			        this,
        			        2,
        			        s, args);
            ___result = ejb.findFacts(factSetID, factSetVersion, securityContext);
        }
        catch (java.rmi.RemoteException ex)
        {
            s.setUncheckedLocalException(ex);
        }
        catch (Throwable ex)
        {
            s.setUncheckedLocalException(ex);
        }
        finally
        {
            try
            {
                container.postInvoke(this, 2, s);
            }
            catch (java.rmi.RemoteException ex)
            {
                s.setUncheckedLocalException(ex);
            }
            finally
            {
                container.putEJSDeployedSupport(s);
            }
        }
        return ___result;
    }

    /**
     * Index 3 differs from the index-2 overload only by taking two ints instead of one, so Java
     * chooses between them by argument count. For example, findFacts(id, 0, 50, ctx) lands here,
     * while findFacts(id, 3, ctx) goes to index 2.
     */
    public com.ralnoro.solutions.odcs.client.model.FactDTO[] findFacts(com.ralnoro.solutions.odcs.client.model.FactSetID factSetID, int startIndex, int count, com.ralnoro.svcs.authentication.client.SecurityContext securityContext)
    {
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        Object[] args = null;
        com.ralnoro.solutions.odcs.client.model.FactDTO[] ___result = null;
        com.ralnoro.solutions.odcs.ejb.FactFinderBean ejb = null;
        try
        {
            if (container.doesJaccNeedsEJBArguments(this)) {
                // Four slots, with both ints boxed in positions 1 and 2.
                args = new Object[] { factSetID, new Integer(startIndex), new Integer(count), securityContext };
            }
        			ejb = (com.ralnoro.solutions.odcs.ejb.FactFinderBean)
        			    container.preInvoke(
        			        this,
        			        3,
        			        s, args);
            ___result = ejb.findFacts(factSetID, startIndex, count, securityContext);
        }
        catch (java.rmi.RemoteException ex)
        {
            s.setUncheckedLocalException(ex);
        }
        catch (Throwable ex)
        {
            s.setUncheckedLocalException(ex);
        }
        finally
        {
            try
            {
                container.postInvoke(this, 3, s);
            }
            catch (java.rmi.RemoteException ex)
            {
                s.setUncheckedLocalException(ex);
            }
            finally
            {
                container.putEJSDeployedSupport(s);
            }
        }
        return ___result;
    }

    /**
     * Index 4 takes only the fact set and the security context, and delegates to the bean's
     * getFacts.
     */
    public com.ralnoro.solutions.odcs.client.model.FactDTO[] getFacts(com.ralnoro.solutions.odcs.client.model.FactSetID factSetID, com.ralnoro.svcs.authentication.client.SecurityContext securityContext)
    {
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        Object[] args = null;
        com.ralnoro.solutions.odcs.client.model.FactDTO[] ___result = null;
        com.ralnoro.solutions.odcs.ejb.FactFinderBean ejb = null;
        try
        {
            if (container.doesJaccNeedsEJBArguments(this)) {
                args = new Object[] { factSetID, securityContext };
            }
        			ejb = (com.ralnoro.solutions.odcs.ejb.FactFinderBean)
        			    container.preInvoke(
        			        this,
        			        4,
        			        s, args);
            ___result = ejb.getFacts(factSetID, securityContext);
        }
        catch (java.rmi.RemoteException ex)
        {
            s.setUncheckedLocalException(ex);
        }
        catch (Throwable ex)
        {
            s.setUncheckedLocalException(ex);
        }
        finally
        {
            try
            {
                container.postInvoke(this, 4, s);
            }
            catch (java.rmi.RemoteException ex)
            {
                s.setUncheckedLocalException(ex);
            }
            finally
            {
                container.putEJSDeployedSupport(s);
            }
        }
        return ___result;
    }

    /**
     * Index 5 returns FactSetDTO[] rather than FactDTO[]. It passes the ID array and fromLocator
     * through untouched.
     */
    public com.ralnoro.solutions.odcs.client.model.FactSetDTO[] findFactSets(com.ralnoro.solutions.odcs.client.model.FactSetID[] factSetIDSet, com.ralnoro.solutions.odcs.client.model.Locator fromLocator, com.ralnoro.svcs.authentication.client.SecurityContext securityContext)
    {
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        Object[] args = null;
        com.ralnoro.solutions.odcs.client.model.FactSetDTO[] ___result = null;
        com.ralnoro.solutions.odcs.ejb.FactFinderBean ejb = null;
        try
        {
            if (container.doesJaccNeedsEJBArguments(this)) {
                args = new Object[] { factSetIDSet, fromLocator, securityContext };
            }
        			ejb = (com.ralnoro.solutions.odcs.ejb.FactFinderBean)
        			    container.preInvoke(
        			        this,
        			        5,
        			        s, args);
            ___result = ejb.findFactSets(factSetIDSet, fromLocator, securityContext);
        }
        catch (java.rmi.RemoteException ex)
        {
            s.setUncheckedLocalException(ex);
        }
        catch (Throwable ex)
        {
            s.setUncheckedLocalException(ex);
        }
        finally
        {
            try
            {
                container.postInvoke(this, 5, s);
            }
            catch (java.rmi.RemoteException ex)
            {
                s.setUncheckedLocalException(ex);
            }
            finally
            {
                container.putEJSDeployedSupport(s);
            }
        }
        return ___result;
    }

    /**
     * Index 6 is the String[] counterpart of index 5. A call written as findFactSets(null, loc,
     * ctx) does not compile, because a bare null matches both array types.
     */
    public com.ralnoro.solutions.odcs.client.model.FactSetDTO[] findFactSets(java.lang.String[] pathSet, com.ralnoro.solutions.odcs.client.model.Locator fromLocator, com.ralnoro.svcs.authentication.client.SecurityContext securityContext)
    {
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        Object[] args = null;
        com.ralnoro.solutions.odcs.client.model.FactSetDTO[] ___result = null;
        com.ralnoro.solutions.odcs.ejb.FactFinderBean ejb = null;
        try
        {
            if (container.doesJaccNeedsEJBArguments(this)) {
                args = new Object[] { pathSet, fromLocator, securityContext };
            }
        			ejb = (com.ralnoro.solutions.odcs.ejb.FactFinderBean)
        			    container.preInvoke(
        			        this,
        			        6,
        			        s, args);
            ___result = ejb.findFactSets(pathSet, fromLocator, securityContext);
        }
        catch (java.rmi.RemoteException ex)
        {
            s.setUncheckedLocalException(ex);
        }
        catch (Throwable ex)
        {
            s.setUncheckedLocalException(ex);
        }
        finally
        {
            try
            {
                container.postInvoke(this, 6, s);
            }
            catch (java.rmi.RemoteException ex)
            {
                s.setUncheckedLocalException(ex);
            }
            finally
            {
                container.putEJSDeployedSupport(s);
            }
        }
        return ___result;
    }

    /**
     * Index 7 takes no set of IDs or paths, only fromLocator and the security context.
     */
    public com.ralnoro.solutions.odcs.client.model.FactSetDTO[] getFactSets(com.ralnoro.solutions.odcs.client.model.Locator fromLocator, com.ralnoro.svcs.authentication.client.SecurityContext securityContext)
    {
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        Object[] args = null;
        com.ralnoro.solutions.odcs.client.model.FactSetDTO[] ___result = null;
        com.ralnoro.solutions.odcs.ejb.FactFinderBean ejb = null;
        try
        {
            if (container.doesJaccNeedsEJBArguments(this)) {
                args = new Object[] { fromLocator, securityContext };
            }
        			ejb = (com.ralnoro.solutions.odcs.ejb.FactFinderBean)
        			    container.preInvoke(
        			        this,
        			        7,
        			        s, args);
            ___result = ejb.getFactSets(fromLocator, securityContext);
        }
        catch (java.rmi.RemoteException ex)
        {
            s.setUncheckedLocalException(ex);
        }
        catch (Throwable ex)
        {
            s.setUncheckedLocalException(ex);
        }
        finally
        {
            try
            {
                container.postInvoke(this, 7, s);
            }
            catch (java.rmi.RemoteException ex)
            {
                s.setUncheckedLocalException(ex);
            }
            finally
            {
                container.putEJSDeployedSupport(s);
            }
        }
        return ___result;
    }

    /**
     * Index 8 returns an int count. It is the only method here with a boolean parameter and an
     * Integer object parameter.
     */
    public int countFacts(com.ralnoro.solutions.odcs.client.model.FactSetID factSetID, com.ralnoro.solutions.odcs.client.model.MemberDimensionTypeIdSet[] mdSet, java.lang.Integer iMember6, boolean alternate, com.ralnoro.svcs.authentication.client.SecurityContext securityContext)
    {
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        Object[] args = null;
        // Starts at 0, which is what the method returns when the bean call does not complete and
        // no exception leaves the finally block.
        int ___result = 0;
        com.ralnoro.solutions.odcs.ejb.FactFinderBean ejb = null;
        try
        {
            if (container.doesJaccNeedsEJBArguments(this)) {
                // alternate is boxed to Boolean, while iMember6 is already an Integer and is
                // stored as given, null included.
                args = new Object[] { factSetID, mdSet, iMember6, new Boolean(alternate), securityContext };
            }
        			ejb = (com.ralnoro.solutions.odcs.ejb.FactFinderBean)
        			    container.preInvoke(
        			        this,
        			        8,
        			        s, args);
            ___result = ejb.countFacts(factSetID, mdSet, iMember6, alternate, securityContext);
        }
        catch (java.rmi.RemoteException ex)
        {
            s.setUncheckedLocalException(ex);
        }
        catch (Throwable ex)
        {
            s.setUncheckedLocalException(ex);
        }
        finally
        {
            try
            {
                container.postInvoke(this, 8, s);
            }
            catch (java.rmi.RemoteException ex)
            {
                s.setUncheckedLocalException(ex);
            }
            finally
            {
                container.putEJSDeployedSupport(s);
            }
        }
        return ___result;
    }

    /**
     * Index 9, the highest in this class, counts by member IDs using the same three parameters as
     * the index-0 findFacts.
     */
    public int countFacts(com.ralnoro.solutions.odcs.client.model.FactSetID factSetID, com.ralnoro.solutions.odcs.client.model.MemberID[] memberIDSet, com.ralnoro.svcs.authentication.client.SecurityContext securityContext)
    {
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        Object[] args = null;
        int ___result = 0;
        com.ralnoro.solutions.odcs.ejb.FactFinderBean ejb = null;
        try
        {
            if (container.doesJaccNeedsEJBArguments(this)) {
                args = new Object[] { factSetID, memberIDSet, securityContext };
            }
        			ejb = (com.ralnoro.solutions.odcs.ejb.FactFinderBean)
        			    container.preInvoke(
        			        this,
        			        9,
        			        s, args);
            ___result = ejb.countFacts(factSetID, memberIDSet, securityContext);
        }
        catch (java.rmi.RemoteException ex)
        {
            s.setUncheckedLocalException(ex);
        }
        catch (Throwable ex)
        {
            s.setUncheckedLocalException(ex);
        }
        finally
        {
            try
            {
                // postInvoke gets index 9 to match preInvoke, as every method pairs its two calls.
                container.postInvoke(this, 9, s);
            }
            catch (java.rmi.RemoteException ex)
            {
                s.setUncheckedLocalException(ex);
            }
            finally
            {
                // The support object is returned on every path, including after a failed bean call
                // or a failed postInvoke.
                container.putEJSDeployedSupport(s);
            }
        }
        return ___result;
    }
}
