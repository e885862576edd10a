/*
 * Wraps the local business view of the rate finder so each call goes through the inherited
 * container. Every lookup method borrows a support object, packs its arguments for JACC only when
 * the container asks, gets the bean from preInvoke, and returns the bean's array result. Each
 * method then finishes with postInvoke and the return of the support object in nested finally
 * blocks. Methods that share a name are told apart only by the number each passes to the
 * container. No method declares a checked exception, so every failure is recorded as unchecked and
 * none is rethrown from the catch blocks.
 */
package com.ralnoro.solutions.odcs.client.services.ejb;

import com.ibm.ejs.container.EJSDeployedSupport;
import com.ibm.ejs.container.EJSLocalWrapper;
import com.ralnoro.solutions.odcs.ejb.PRateFinderBean;

public class EJSLocalStatelessPRateFinder_2ec1db5b extends EJSLocalWrapper implements PRateFinderLocal {

    // ----------------------------------------------------------------------
    // Implementation of getPRates  method from business interface.
    // ----------------------------------------------------------------------
    public com.ralnoro.solutions.odcs.client.model.PRateDTO[] getPRates(com.ralnoro.solutions.odcs.client.model.PRateSetID id, com.ralnoro.solutions.odcs.client.model.MemberID dateID,
			com.ralnoro.svcs.authentication.client.SecurityContext context) {
        // Number 0 marks this three-argument getPRates and the two-argument overload uses 1, so
        // the number, not the name, separates the two in preInvoke and postInvoke.
        final int methodId = 0;
        // Borrowed for this call only and handed back in the innermost finally.
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        PRateFinderBean bean = null;

        Object[] signature = null;

        // Stays null unless the bean call returns, so a failure that is recorded rather than
        // thrown leaves null as the return value.
        com.ralnoro.solutions.odcs.client.model.PRateDTO[] result = (com.ralnoro.solutions.odcs.client.model.PRateDTO[]) null;

        try {
            // Three slots in parameter order: the set ID, the date member ID and the security
            // context.
            if (container.doesJaccNeedsEJBArguments(this)) {
                signature = new Object[3];
                signature[0] = id;
                signature[1] = dateID;
                signature[2] = context;
            }

            // preInvoke runs before any bean code and supplies the bean instance.
            bean = (PRateFinderBean) container.preInvoke(this, methodId, s, signature);

            result = bean.getPRates(id, dateID, context);
        } catch (java.rmi.RemoteException ex) {
            // RemoteException and every other Throwable are recorded the same way; neither is
            // rethrown from these blocks.
            s.setUncheckedLocalException(ex);
        } catch (Throwable ex) {
            s.setUncheckedLocalException(ex);
        } finally {
            try {
                // Runs after success and failure alike, before result is returned.
                container.postInvoke(this, methodId, s);
            } catch (java.rmi.RemoteException ex) {
                s.setUncheckedLocalException(ex);
            } finally {
                container.putEJSDeployedSupport(s);
            }
        }
        // The bean's array is returned as received, or null after a recorded failure.
        return result;
    }

    // ----------------------------------------------------------------------
    // Implementation of getPRates  method from business interface.
    // ----------------------------------------------------------------------
    public com.ralnoro.solutions.odcs.client.model.PRateDTO[] getPRates(com.ralnoro.solutions.odcs.client.model.PRateSetID id, com.ralnoro.svcs.authentication.client.SecurityContext context) {
        // Number 1: the two-argument getPRates, distinguished from number 0 by this value alone.
        final int methodId = 1;
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        PRateFinderBean bean = null;

        Object[] signature = null;

        // Remains null if the bean never returns a value.
        com.ralnoro.solutions.odcs.client.model.PRateDTO[] result = (com.ralnoro.solutions.odcs.client.model.PRateDTO[]) null;

        try {
            if (container.doesJaccNeedsEJBArguments(this)) {
                // Two slots, the set ID and then the context; this overload has no date argument.
                signature = new Object[2];
                signature[0] = id;
                signature[1] = context;
            }

            bean = (PRateFinderBean) container.preInvoke(this, methodId, s, signature);

            // Forwards to the bean's two-argument overload, whose array becomes the result.
            result = bean.getPRates(id, context);
        } catch (java.rmi.RemoteException ex) {
            s.setUncheckedLocalException(ex);
        } catch (Throwable ex) {
            // The failure is recorded on the support object, and control then moves to postInvoke.
            s.setUncheckedLocalException(ex);
        } finally {
            try {
                container.postInvoke(this, methodId, s);
            } catch (java.rmi.RemoteException ex) {
                s.setUncheckedLocalException(ex);
            } finally {
                // The inner finally returns the support object even if postInvoke throws
                // RemoteException, which is recorded as unchecked.
                container.putEJSDeployedSupport(s);
            }
        }
        return result;
    }

    // ----------------------------------------------------------------------
    // Implementation of findPRateGroups  method from business interface.
    // ----------------------------------------------------------------------
    public com.ralnoro.solutions.odcs.client.model.PRateGroupDTO[] findPRateGroups(com.ralnoro.solutions.odcs.client.model.Locator locator, com.ralnoro.svcs.authentication.client.SecurityContext context) {
        // Number 2, the first of three findPRateGroups overloads, numbered 2, 3 and 4.
        final int methodId = 2;
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        PRateFinderBean bean = null;

        Object[] signature = null;

        // Null until the bean call returns.
        com.ralnoro.solutions.odcs.client.model.PRateGroupDTO[] result = (com.ralnoro.solutions.odcs.client.model.PRateGroupDTO[]) null;

        try {
            if (container.doesJaccNeedsEJBArguments(this)) {
                // Two slots, the locator and then the context.
                signature = new Object[2];
                signature[0] = locator;
                signature[1] = context;
            }

            bean = (PRateFinderBean) container.preInvoke(this, methodId, s, signature);

            // The locator goes to the bean unchanged, and the bean's array is kept as the result.
            result = bean.findPRateGroups(locator, context);
        } catch (java.rmi.RemoteException ex) {
            s.setUncheckedLocalException(ex);
        } catch (Throwable ex) {
            // Recorded, not rethrown; the method still returns the null result if recording
            // returns normally.
            s.setUncheckedLocalException(ex);
        } finally {
            try {
                container.postInvoke(this, methodId, s);
            } catch (java.rmi.RemoteException ex) {
                s.setUncheckedLocalException(ex);
            } finally {
                // The support object is returned after every outcome.
                container.putEJSDeployedSupport(s);
            }
        }
        return result;
    }

    // ----------------------------------------------------------------------
    // Implementation of findPRateGroups  method from business interface.
    // ----------------------------------------------------------------------
    public com.ralnoro.solutions.odcs.client.model.PRateGroupDTO[] findPRateGroups(com.ralnoro.solutions.odcs.client.model.PRateGroupID[] ids, com.ralnoro.solutions.odcs.client.model.Locator locator,
			com.ralnoro.svcs.authentication.client.SecurityContext context) {
        // Number 3: the overload that takes an array of group IDs.
        final int methodId = 3;
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        PRateFinderBean bean = null;

        Object[] signature = null;

        com.ralnoro.solutions.odcs.client.model.PRateGroupDTO[] result = (com.ralnoro.solutions.odcs.client.model.PRateGroupDTO[]) null;

        try {
            if (container.doesJaccNeedsEJBArguments(this)) {
                // Three slots; the ID array fills one of them as a whole.
                signature = new Object[3];
                // The array is stored as one element rather than spread out, so a two-element ID
                // array still occupies only signature[0].
                signature[0] = ids;
                signature[1] = locator;
                signature[2] = context;
            }

            bean = (PRateFinderBean) container.preInvoke(this, methodId, s, signature);

            // The ID array, locator and context go to the bean exactly as passed.
            result = bean.findPRateGroups(ids, locator, context);
        } catch (java.rmi.RemoteException ex) {
            s.setUncheckedLocalException(ex);
        } catch (Throwable ex) {
            s.setUncheckedLocalException(ex);
        } finally {
            try {
                // postInvoke receives the same method number and support object that preInvoke
                // received.
                container.postInvoke(this, methodId, s);
            } catch (java.rmi.RemoteException ex) {
                s.setUncheckedLocalException(ex);
            } finally {
                container.putEJSDeployedSupport(s);
            }
        }
        // Either the bean's array or null.
        return result;
    }

    // ----------------------------------------------------------------------
    // Implementation of findPRateGroups  method from business interface.
    // ----------------------------------------------------------------------
    public com.ralnoro.solutions.odcs.client.model.PRateGroupDTO[] findPRateGroups(java.lang.String[] pRateGroupCodes, com.ralnoro.solutions.odcs.client.model.Locator locator, com.ralnoro.svcs.authentication.client.SecurityContext context) {
        // Number 4: the overload that takes group code strings.
        final int methodId = 4;
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        PRateFinderBean bean = null;

        Object[] signature = null;

        com.ralnoro.solutions.odcs.client.model.PRateGroupDTO[] result = (com.ralnoro.solutions.odcs.client.model.PRateGroupDTO[]) null;

        try {
            if (container.doesJaccNeedsEJBArguments(this)) {
                signature = new Object[3];
                // The code array is likewise a single element of the signature.
                signature[0] = pRateGroupCodes;
                signature[1] = locator;
                signature[2] = context;
            }

            bean = (PRateFinderBean) container.preInvoke(this, methodId, s, signature);

            // The bean's matching string-array overload is chosen at compile time from the
            // parameter types.
            result = bean.findPRateGroups(pRateGroupCodes, locator, context);
        } catch (java.rmi.RemoteException ex) {
            s.setUncheckedLocalException(ex);
        } catch (Throwable ex) {
            s.setUncheckedLocalException(ex);
        } finally {
            try {
                // Placed in finally so it runs even after a recorded failure.
                container.postInvoke(this, methodId, s);
            } catch (java.rmi.RemoteException ex) {
                s.setUncheckedLocalException(ex);
            } finally {
                container.putEJSDeployedSupport(s);
            }
        }
        // Null if the bean call did not return normally.
        return result;
    }

    // ----------------------------------------------------------------------
    // Implementation of findPRateSets  method from business interface.
    // ----------------------------------------------------------------------
    public com.ralnoro.solutions.odcs.client.model.PRateSetDTO[] findPRateSets(com.ralnoro.solutions.odcs.client.model.PRateSetID[] ids, com.ralnoro.solutions.odcs.client.model.Locator locator,
			com.ralnoro.svcs.authentication.client.SecurityContext context) {
        // Numbers 5 and 6 belong to the two findPRateSets overloads, with the ID array here and
        // the code array next.
        final int methodId = 5;
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        PRateFinderBean bean = null;

        Object[] signature = null;

        com.ralnoro.solutions.odcs.client.model.PRateSetDTO[] result = (com.ralnoro.solutions.odcs.client.model.PRateSetDTO[]) null;

        try {
            if (container.doesJaccNeedsEJBArguments(this)) {
                signature = new Object[3];
                // The ID array takes slot 0 whole, followed by the locator and the context.
                signature[0] = ids;
                signature[1] = locator;
                signature[2] = context;
            }

            bean = (PRateFinderBean) container.preInvoke(this, methodId, s, signature);

            // Delegates to the bean's ID-array overload and keeps its array.
            result = bean.findPRateSets(ids, locator, context);
        } catch (java.rmi.RemoteException ex) {
            s.setUncheckedLocalException(ex);
        } catch (Throwable ex) {
            // Any failure is recorded as unchecked; none is rethrown from this block.
            s.setUncheckedLocalException(ex);
        } finally {
            try {
                container.postInvoke(this, methodId, s);
            } catch (java.rmi.RemoteException ex) {
                s.setUncheckedLocalException(ex);
            } finally {
                // Returned in the innermost finally, the last step of the call.
                container.putEJSDeployedSupport(s);
            }
        }
        return result;
    }

    // ----------------------------------------------------------------------
    // Implementation of findPRateSets  method from business interface.
    // ----------------------------------------------------------------------
    public com.ralnoro.solutions.odcs.client.model.PRateSetDTO[] findPRateSets(java.lang.String[] pRateSetCodes, com.ralnoro.solutions.odcs.client.model.Locator locator, com.ralnoro.svcs.authentication.client.SecurityContext context) {
        // Number 6, the overload that takes set code strings.
        final int methodId = 6;
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        PRateFinderBean bean = null;

        Object[] signature = null;

        com.ralnoro.solutions.odcs.client.model.PRateSetDTO[] result = (com.ralnoro.solutions.odcs.client.model.PRateSetDTO[]) null;

        try {
            if (container.doesJaccNeedsEJBArguments(this)) {
                signature = new Object[3];
                // The code array fills slot 0 as a single element.
                signature[0] = pRateSetCodes;
                signature[1] = locator;
                signature[2] = context;
            }

            bean = (PRateFinderBean) container.preInvoke(this, methodId, s, signature);

            // The result is whatever array the bean's string-array overload returns.
            result = bean.findPRateSets(pRateSetCodes, locator, context);
        } catch (java.rmi.RemoteException ex) {
            s.setUncheckedLocalException(ex);
        } catch (Throwable ex) {
            s.setUncheckedLocalException(ex);
        } finally {
            try {
                container.postInvoke(this, methodId, s);
            } catch (java.rmi.RemoteException ex) {
                s.setUncheckedLocalException(ex);
            } finally {
                // The support object is handed back whether or not postInvoke threw.
                container.putEJSDeployedSupport(s);
            }
        }
        return result;
    }

    // ----------------------------------------------------------------------
    // Implementation of getPRateSets  method from business interface.
    // ----------------------------------------------------------------------
    public com.ralnoro.solutions.odcs.client.model.PRateSetDTO[] getPRateSets(com.ralnoro.solutions.odcs.client.model.Locator locator, com.ralnoro.svcs.authentication.client.SecurityContext context) {
        // Number 7, for the set lookup that needs only a locator.
        final int methodId = 7;
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        PRateFinderBean bean = null;

        Object[] signature = null;

        com.ralnoro.solutions.odcs.client.model.PRateSetDTO[] result = (com.ralnoro.solutions.odcs.client.model.PRateSetDTO[]) null;

        try {
            if (container.doesJaccNeedsEJBArguments(this)) {
                // Two slots: the locator and the context.
                signature = new Object[2];
                signature[0] = locator;
                signature[1] = context;
            }

            bean = (PRateFinderBean) container.preInvoke(this, methodId, s, signature);

            // The bean's array becomes the result without change.
            result = bean.getPRateSets(locator, context);
        } catch (java.rmi.RemoteException ex) {
            s.setUncheckedLocalException(ex);
        } catch (Throwable ex) {
            // Recorded and not rethrown, leaving result null.
            s.setUncheckedLocalException(ex);
        } finally {
            try {
                container.postInvoke(this, methodId, s);
            } catch (java.rmi.RemoteException ex) {
                s.setUncheckedLocalException(ex);
            } finally {
                // Returned after every call.
                container.putEJSDeployedSupport(s);
            }
        }
        return result;
    }

    // ----------------------------------------------------------------------
    // Implementation of getPRateGroupCodes  method from business interface.
    // ----------------------------------------------------------------------
    public java.lang.String[] getPRateGroupCodes(com.ralnoro.svcs.authentication.client.SecurityContext context) {
        // Number 8 is the last here, so this class uses method numbers 0 through 8, one for each
        // method.
        final int methodId = 8;
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        PRateFinderBean bean = null;

        Object[] signature = null;

        // Starts as null, like every result in this class.
        java.lang.String[] result = (java.lang.String[]) null;

        try {
            if (container.doesJaccNeedsEJBArguments(this)) {
                // Only the context is passed, so the signature has a single slot.
                signature = new Object[1];
                signature[0] = context;
            }

            bean = (PRateFinderBean) container.preInvoke(this, methodId, s, signature);

            // The bean receives only the security context and returns the code strings.
            result = bean.getPRateGroupCodes(context);
        } catch (java.rmi.RemoteException ex) {
            s.setUncheckedLocalException(ex);
        } catch (Throwable ex) {
            // Recorded as unchecked; the method then returns null unless recording or postInvoke
            // throws.
            s.setUncheckedLocalException(ex);
        } finally {
            try {
                container.postInvoke(this, methodId, s);
            } catch (java.rmi.RemoteException ex) {
                s.setUncheckedLocalException(ex);
            } finally {
                // The innermost finally ensures the support object is returned.
                container.putEJSDeployedSupport(s);
            }
        }
        // Null if the bean call failed and the failure was recorded rather than thrown.
        return result;
    }

}
