/*
 * Acts as the remote business object for the stateless FactFinder bean, passing each fact and
 * fact-set query to a FactFinderBean that the inherited container's preInvoke returns. Every
 * method repeats one sequence. It borrows an EJSDeployedSupport, fills a JACC argument array in
 * parameter order only when the container requests it, and calls preInvoke with the method's fixed
 * index from 0 to 9. It then calls the bean, runs postInvoke with the same index and returns the
 * EJSDeployedSupport in a nested finally. No method here declares a checked exception other than
 * RemoteException, so any other Throwable from the bean is recorded as unchecked and rethrown
 * wrapped in a RemoteException.
 */
package com.ralnoro.solutions.odcs.client.services.ejb;

import com.ibm.ejs.container.EJSDeployedSupport;
import com.ibm.ejs.container.EJSWrapper;
import com.ralnoro.solutions.odcs.client.model.FactDTO;
import com.ralnoro.solutions.odcs.client.model.FactSetDTO;
import com.ralnoro.solutions.odcs.client.model.FactSetID;
import com.ralnoro.solutions.odcs.client.model.Locator;
import com.ralnoro.solutions.odcs.client.model.MemberDimensionTypeIdSet;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.odcs.ejb.FactFinderBean;
import com.ralnoro.svcs.authentication.client.SecurityContext;

import java.rmi.RemoteException;

public class EJSRemoteStatelessFactFinder_b1ea5637 extends EJSWrapper
        implements FactFinder {
    /**
     * The constructor does nothing. All methods depend on the container field inherited from
     * EJSWrapper.
     */
    public EJSRemoteStatelessFactFinder_b1ea5637() throws RemoteException {
    }

    /**
     * The first findFacts overload uses method index 0, and the other three overloads use 1, 2 and
     * 3. Each overload needs its own index so the container can tell them apart.
     */
    public FactDTO[] findFacts(FactSetID factSetId,
            MemberID[] memberIds, SecurityContext securityContext)
            throws RemoteException {
        EJSDeployedSupport deployedSupport = this.container
                .getEJSDeployedSupport(this);

        FactDTO[] result = null;
        try
        {
            // The array is allocated only when JACC needs the arguments, and null is passed
            // otherwise. Its slots follow the parameter order exactly, so a change to the
            // signature has to be mirrored here.
            Object[] args = (Object[]) null;
            if (this.container.doesJaccNeedsEJBArguments(this)) {
                args = new Object[3];
                args[0] = factSetId;
                args[1] = memberIds;
                args[2] = securityContext;
            }
            // preInvoke returns the bean instance for this call. The cast relies on the container
            // binding this wrapper to FactFinderBean.
            result = 
                  ((FactFinderBean)this.container.preInvoke(
                    this, 0, 
                    deployedSupport, args)).findFacts(
                    factSetId, memberIds, 
                    securityContext);
        } catch (RemoteException remoteException) {
            deployedSupport.setUncheckedException(remoteException);
        } catch (Throwable throwable) {
            // Catches runtime exceptions and errors from preInvoke or the bean. They are recorded
            // as unchecked and then wrapped, because RemoteException is the only checked exception
            // this signature permits.
            deployedSupport.setUncheckedException(throwable);

            RemoteException wrapped = new RemoteException(
                    "bean method raised unchecked exception", throwable);
            throw wrapped;
        } finally {
            // postInvoke has to use the same index as preInvoke. The inner finally returns the
            // EJSDeployedSupport even if postInvoke throws.
            try {
                this.container.postInvoke(this, 0, deployedSupport);
            }
            finally {
                this.container.putEJSDeployedSupport(deployedSupport);
            }
        }

        return result;
    }

    /**
     * Index 1 marks the overload that adds two int parameters after memberIds. The bean receives
     * them in the same order.
     */
    public FactDTO[] findFacts(FactSetID factSetId,
            MemberID[] memberIds, int intArg1, int intArg2,
            SecurityContext securityContext) throws RemoteException {
        EJSDeployedSupport deployedSupport = this.container
                .getEJSDeployedSupport(this);

        FactDTO[] result = null;
        try
        {
            Object[] args = (Object[]) null;
            if (this.container.doesJaccNeedsEJBArguments(this)) {
                args = new Object[5];
                args[0] = factSetId;
                args[1] = memberIds;
                // Primitives cannot go into an Object array, so they are boxed. For example,
                // intArg1 = 5 puts an Integer holding 5 in slot 2, while the bean still receives
                // the plain int.
                args[2] = new Integer(intArg1);
                args[3] = new Integer(intArg2);
                args[4] = securityContext;
            }
            result = 
                  ((FactFinderBean)this.container.preInvoke(
                    this, 1, 
                    deployedSupport, args)).findFacts(
                    factSetId, memberIds, intArg1, 
                    intArg2, securityContext);
        } catch (RemoteException remoteException) {
            deployedSupport.setUncheckedException(remoteException);
        } catch (Throwable throwable) {
            deployedSupport.setUncheckedException(throwable);

            RemoteException wrapped = new RemoteException(
                    "bean method raised unchecked exception", throwable);
            throw wrapped;
        } finally {
            try {
                this.container.postInvoke(this, 1, deployedSupport);
            }
            finally {
                this.container.putEJSDeployedSupport(deployedSupport);
            }
        }

        return result;
    }

    /**
     * Index 2 marks the overload that takes one int and no member IDs.
     */
    public FactDTO[] findFacts(FactSetID factSetId, int intArg,
            SecurityContext securityContext) throws RemoteException {
        EJSDeployedSupport deployedSupport = this.container
                .getEJSDeployedSupport(this);

        FactDTO[] result = null;
        try
        {
            Object[] args = (Object[]) null;
            if (this.container.doesJaccNeedsEJBArguments(this)) {
                args = new Object[3];
                args[0] = factSetId;
                // The single int is boxed into slot 1, between the fact set ID and the security
                // context.
                args[1] = new Integer(intArg);
                args[2] = securityContext;
            }
            result = 
                  ((FactFinderBean)this.container.preInvoke(
                    this, 2, 
                    deployedSupport, args)).findFacts(
                    factSetId, intArg, securityContext);
        } catch (RemoteException remoteException) {
            deployedSupport.setUncheckedException(remoteException);
        } catch (Throwable throwable) {
            deployedSupport.setUncheckedException(throwable);

            RemoteException wrapped = new RemoteException(
                    "bean method raised unchecked exception", throwable);
            throw wrapped;
        } finally {
            try {
                this.container.postInvoke(this, 2, deployedSupport);
            }
            finally {
                this.container.putEJSDeployedSupport(deployedSupport);
            }
        }

        return result;
    }

    /**
     * Index 3 marks the overload with two ints and no member IDs. Its JACC array has four slots,
     * and the ints sit in positions 1 and 2.
     */
    public FactDTO[] findFacts(FactSetID factSetId, int intArg1,
            int intArg2, SecurityContext securityContext)
            throws RemoteException {
        EJSDeployedSupport deployedSupport = this.container
                .getEJSDeployedSupport(this);

        FactDTO[] result = null;
        try
        {
            Object[] args = (Object[]) null;
            if (this.container.doesJaccNeedsEJBArguments(this)) {
                args = new Object[4];
                args[0] = factSetId;
                args[1] = new Integer(intArg1);
                args[2] = new Integer(intArg2);
                args[3] = securityContext;
            }
            result = 
                  ((FactFinderBean)this.container.preInvoke(
                    this, 3, 
                    deployedSupport, args)).findFacts(
                    factSetId, intArg1, intArg2, 
                    securityContext);
        } catch (RemoteException remoteException) {
            deployedSupport.setUncheckedException(remoteException);
        } catch (Throwable throwable) {
            deployedSupport.setUncheckedException(throwable);

            RemoteException wrapped = new RemoteException(
                    "bean method raised unchecked exception", throwable);
            throw wrapped;
        } finally {
            try {
                this.container.postInvoke(this, 3, deployedSupport);
            }
            finally {
                this.container.putEJSDeployedSupport(deployedSupport);
            }
        }

        return result;
    }

    /**
     * getFacts uses index 4 and passes only the fact set ID and security context. The JACC array
     * therefore has two entries.
     */
    public FactDTO[] getFacts(FactSetID factSetId,
            SecurityContext securityContext) throws RemoteException {
        EJSDeployedSupport deployedSupport = this.container
                .getEJSDeployedSupport(this);

        FactDTO[] result = null;
        try
        {
            Object[] args = (Object[]) null;
            if (this.container.doesJaccNeedsEJBArguments(this)) {
                args = new Object[2];
                args[0] = factSetId;
                args[1] = securityContext;
            }
            result = 
                  ((FactFinderBean)this.container.preInvoke(
                    this, 4, 
                    deployedSupport, args)).getFacts(
                    factSetId, securityContext);
        } catch (RemoteException remoteException) {
            deployedSupport.setUncheckedException(remoteException);
        } catch (Throwable throwable) {
            deployedSupport.setUncheckedException(throwable);

            RemoteException wrapped = new RemoteException(
                    "bean method raised unchecked exception", throwable);
            throw wrapped;
        } finally {
            try {
                this.container.postInvoke(this, 4, deployedSupport);
            }
            finally {
                this.container.putEJSDeployedSupport(deployedSupport);
            }
        }

        return result;
    }

    /**
     * findFactSets by ID array uses index 5. The overload that takes names uses index 6.
     */
    public FactSetDTO[] findFactSets(FactSetID[] factSetIds,
            Locator locator, SecurityContext securityContext)
            throws RemoteException {
        EJSDeployedSupport deployedSupport = this.container
                .getEJSDeployedSupport(this);

        FactSetDTO[] result = null;
        try
        {
            Object[] args = (Object[]) null;
            if (this.container.doesJaccNeedsEJBArguments(this)) {
                args = new Object[3];
                // The whole ID array goes into one slot and is not spread across several.
                args[0] = factSetIds;
                args[1] = locator;
                args[2] = securityContext;
            }
            result = 
                  ((FactFinderBean)this.container.preInvoke(
                    this, 5, 
                    deployedSupport, args)).findFactSets(
                    factSetIds, locator, 
                    securityContext);
        } catch (RemoteException remoteException) {
            deployedSupport.setUncheckedException(remoteException);
        } catch (Throwable throwable) {
            deployedSupport.setUncheckedException(throwable);

            RemoteException wrapped = new RemoteException(
                    "bean method raised unchecked exception", throwable);
            throw wrapped;
        } finally {
            try {
                this.container.postInvoke(this, 5, deployedSupport);
            }
            finally {
                this.container.putEJSDeployedSupport(deployedSupport);
            }
        }

        return result;
    }

    /**
     * Index 6 separates this name-based lookup from the ID-based findFactSets overload, even
     * though both have three parameters.
     */
    public FactSetDTO[] findFactSets(String[] factSetNames,
            Locator locator, SecurityContext securityContext)
            throws RemoteException {
        EJSDeployedSupport deployedSupport = this.container
                .getEJSDeployedSupport(this);

        FactSetDTO[] result = null;
        try
        {
            Object[] args = (Object[]) null;
            if (this.container.doesJaccNeedsEJBArguments(this)) {
                args = new Object[3];
                args[0] = factSetNames;
                args[1] = locator;
                args[2] = securityContext;
            }
            result = 
                  ((FactFinderBean)this.container.preInvoke(
                    this, 6, 
                    deployedSupport, args)).findFactSets(
                    factSetNames, locator, securityContext);
        } catch (RemoteException remoteException) {
            deployedSupport.setUncheckedException(remoteException);
        } catch (Throwable throwable) {
            deployedSupport.setUncheckedException(throwable);

            RemoteException wrapped = new RemoteException(
                    "bean method raised unchecked exception", throwable);
            throw wrapped;
        } finally {
            try {
                this.container.postInvoke(this, 6, deployedSupport);
            }
            finally {
                this.container.putEJSDeployedSupport(deployedSupport);
            }
        }

        return result;
    }

    /**
     * getFactSets uses index 7 and passes only the locator and the security context.
     */
    public FactSetDTO[] getFactSets(Locator locator,
            SecurityContext securityContext) throws RemoteException {
        EJSDeployedSupport deployedSupport = this.container
                .getEJSDeployedSupport(this);

        FactSetDTO[] result = null;
        try
        {
            Object[] args = (Object[]) null;
            if (this.container.doesJaccNeedsEJBArguments(this)) {
                args = new Object[2];
                args[0] = locator;
                args[1] = securityContext;
            }
            result = 
                  ((FactFinderBean)this.container.preInvoke(
                    this, 7, 
                    deployedSupport, args)).getFactSets(
                    locator, securityContext);
        } catch (RemoteException remoteException) {
            deployedSupport.setUncheckedException(remoteException);
        } catch (Throwable throwable) {
            deployedSupport.setUncheckedException(throwable);

            RemoteException wrapped = new RemoteException(
                    "bean method raised unchecked exception", throwable);
            throw wrapped;
        } finally {
            try {
                this.container.postInvoke(this, 7, deployedSupport);
            }
            finally {
                this.container.putEJSDeployedSupport(deployedSupport);
            }
        }

        return result;
    }

    /**
     * countFacts with dimension type sets uses index 8. The overload that takes member IDs uses
     * index 9.
     */
    public int countFacts(FactSetID factSetId,
            MemberDimensionTypeIdSet[] memberDimensionTypeIdSets,
            Integer integerArg, boolean flag,
            SecurityContext securityContext) throws RemoteException {
        EJSDeployedSupport deployedSupport = this.container
                .getEJSDeployedSupport(this);

        // The result is a primitive, so it starts at 0 and not null. It changes only when the bean
        // returns a count.
        int result = 0;
        try
        {
            Object[] args = (Object[]) null;
            if (this.container.doesJaccNeedsEJBArguments(this)) {
                args = new Object[5];
                args[0] = factSetId;
                args[1] = memberDimensionTypeIdSets;
                // integerArg is already an object, so it goes into the array unchanged and may be
                // null. flag is a primitive and is boxed into a Boolean in slot 3.
                args[2] = integerArg;
                args[3] = new Boolean(flag);
                args[4] = securityContext;
            }
            result = 
                  ((FactFinderBean)this.container.preInvoke(
                    this, 8, 
                    deployedSupport, args)).countFacts(
                    factSetId, memberDimensionTypeIdSets, 
                    integerArg, flag, securityContext);
        } catch (RemoteException remoteException) {
            deployedSupport.setUncheckedException(remoteException);
        } catch (Throwable throwable) {
            deployedSupport.setUncheckedException(throwable);

            RemoteException wrapped = new RemoteException(
                    "bean method raised unchecked exception", throwable);
            throw wrapped;
        } finally {
            try {
                // The index 8 here must match the one passed to preInvoke for this overload.
                this.container.postInvoke(this, 8, deployedSupport);
            }
            finally {
                this.container.putEJSDeployedSupport(deployedSupport);
            }
        }

        return result;
    }

    /**
     * Index 9 marks the member-ID variant of countFacts. Its three argument slots mirror the first
     * findFacts overload.
     */
    public int countFacts(FactSetID factSetId,
            MemberID[] memberIds, SecurityContext securityContext)
            throws RemoteException {
        EJSDeployedSupport deployedSupport = this.container
                .getEJSDeployedSupport(this);

        int result = 0;
        try
        {
            Object[] args = (Object[]) null;
            if (this.container.doesJaccNeedsEJBArguments(this)) {
                args = new Object[3];
                args[0] = factSetId;
                args[1] = memberIds;
                args[2] = securityContext;
            }
            result = 
                  ((FactFinderBean)this.container.preInvoke(
                    this, 9, 
                    deployedSupport, args)).countFacts(
                    factSetId, memberIds, 
                    securityContext);
        } catch (RemoteException remoteException) {
            deployedSupport.setUncheckedException(remoteException);
        } catch (Throwable throwable) {
            deployedSupport.setUncheckedException(throwable);

            RemoteException wrapped = new RemoteException(
                    "bean method raised unchecked exception", throwable);
            throw wrapped;
        } finally {
            try {
                // The inner finally still returns the EJSDeployedSupport if postInvoke fails.
                this.container.postInvoke(this, 9, deployedSupport);
            }
            finally {
                this.container.putEJSDeployedSupport(deployedSupport);
            }
        }

        return result;
    }
}
