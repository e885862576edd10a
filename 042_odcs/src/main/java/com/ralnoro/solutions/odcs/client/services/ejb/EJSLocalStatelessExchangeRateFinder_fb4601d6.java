/*
 * Exposes the exchange rate finder's local business methods by forwarding each call through the
 * EJB container to an ExchangeRateFinderBean. Every method borrows a support object, packs its
 * arguments into an Object array only when the container asks, gets the bean from preInvoke under
 * a fixed index, and delegates. It then calls postInvoke with the same index and hands the support
 * object back in a nested finally. Indexes run from 0 to 15 in declaration order, and each method
 * uses a single index in both calls.
 */
package com.ralnoro.solutions.odcs.client.services.ejb;

import com.ibm.ejs.container.EJSDeployedSupport;
import com.ibm.ejs.container.EJSLocalWrapper;
import com.ralnoro.solutions.odcs.client.model.ExchangeRateDTO;
import com.ralnoro.solutions.odcs.client.model.ExchangeRateGroupDTO;
import com.ralnoro.solutions.odcs.client.model.ExchangeRateGroupID;
import com.ralnoro.solutions.odcs.client.model.ExchangeRateSetDTO;
import com.ralnoro.solutions.odcs.client.model.ExchangeRateSetID;
import com.ralnoro.solutions.odcs.client.model.Locator;
import com.ralnoro.solutions.odcs.client.model.MemberDTO;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.odcs.client.model.VCubeID;
import com.ralnoro.solutions.odcs.ejb.ExchangeRateFinderBean;
import com.ralnoro.svcs.authentication.client.SecurityContext;

public class EJSLocalStatelessExchangeRateFinder_fb4601d6
        extends EJSLocalWrapper
        implements ExchangeRateFinderLocal {
    /**
     * Five-argument overload at index 0, passing the set id, three member ids and the security
     * context through unchanged.
     */
    public ExchangeRateDTO[] getExchangeRates(ExchangeRateSetID setId, MemberID memberId1, MemberID memberId2, MemberID memberId3, SecurityContext context) {
        // Borrowed before the try block so that both finally blocks can use it. The inner finally
        // returns it through putEJSDeployedSupport even if postInvoke throws.
        EJSDeployedSupport ejbMethodSupport = container.getEJSDeployedSupport(this);
        Object[] ejbMethodArgs = (Object[]) null;
        ExchangeRateDTO[] result = null;
        try {
            // When this is false, preInvoke receives null. When it is true, the slots follow the
            // parameter order: here five slots, numbered 0 to 4.
            if (container.doesJaccNeedsEJBArguments(this)) {
                ejbMethodArgs = new Object[5];
                ejbMethodArgs[0] = setId;
                ejbMethodArgs[1] = memberId1;
                ejbMethodArgs[2] = memberId2;
                ejbMethodArgs[3] = memberId3;
                ejbMethodArgs[4] = context;
            }
            // preInvoke returns the bean instance for index 0, cast to ExchangeRateFinderBean. The
            // array the bean returns is assigned to result as it is.
            result = ((ExchangeRateFinderBean) container.preInvoke(this, 0, ejbMethodSupport, ejbMethodArgs)).getExchangeRates(setId, memberId1, memberId2, memberId3, context);
        } catch (java.rmi.RemoteException e) {
            ejbMethodSupport.setUncheckedLocalException(e);
        } catch (Throwable e) {
            ejbMethodSupport.setUncheckedLocalException(e);
        } finally {
            try {
                // Must use the same index, 0, as the preInvoke call above.
                container.postInvoke(this, 0, ejbMethodSupport);
            } catch (java.rmi.RemoteException e) {
                // A failure in postInvoke is recorded the same way instead of leaving the finally
                // block.
                ejbMethodSupport.setUncheckedLocalException(e);
            } finally {
                container.putEJSDeployedSupport(ejbMethodSupport);
            }
        }
        return result;
    }

    /**
     * Four-argument overload at index 1. It takes two member ids instead of three and otherwise
     * follows the five-argument form.
     */
    public ExchangeRateDTO[] getExchangeRates(ExchangeRateSetID setId, MemberID memberId1, MemberID memberId2, SecurityContext context) {
        EJSDeployedSupport ejbMethodSupport = container.getEJSDeployedSupport(this);
        Object[] ejbMethodArgs = (Object[]) null;
        ExchangeRateDTO[] result = null;
        try {
            if (container.doesJaccNeedsEJBArguments(this)) {
                // Four slots: the set id in 0, the two member ids in 1 and 2, and the context last
                // in 3.
                ejbMethodArgs = new Object[4];
                ejbMethodArgs[0] = setId;
                ejbMethodArgs[1] = memberId1;
                ejbMethodArgs[2] = memberId2;
                ejbMethodArgs[3] = context;
            }
            // Index 1 is used here and again in postInvoke below. The overload is chosen by the
            // parameter list, not by the index.
            result = ((ExchangeRateFinderBean) container.preInvoke(this, 1, ejbMethodSupport, ejbMethodArgs)).getExchangeRates(setId, memberId1, memberId2, context);
        } catch (java.rmi.RemoteException e) {
            ejbMethodSupport.setUncheckedLocalException(e);
        } catch (Throwable e) {
            ejbMethodSupport.setUncheckedLocalException(e);
        } finally {
            try {
                // This index matches the preInvoke index of 1 above.
                container.postInvoke(this, 1, ejbMethodSupport);
            } catch (java.rmi.RemoteException e) {
                ejbMethodSupport.setUncheckedLocalException(e);
            } finally {
                container.putEJSDeployedSupport(ejbMethodSupport);
            }
        }
        return result;
    }

    /**
     * Overload at index 2 that passes only the set id and the context.
     */
    public ExchangeRateDTO[] getExchangeRates(ExchangeRateSetID setId, SecurityContext context) {
        EJSDeployedSupport ejbMethodSupport = container.getEJSDeployedSupport(this);
        Object[] ejbMethodArgs = (Object[]) null;
        ExchangeRateDTO[] result = null;
        try {
            if (container.doesJaccNeedsEJBArguments(this)) {
                // Two slots suffice because only the set id and the context are forwarded.
                ejbMethodArgs = new Object[2];
                ejbMethodArgs[0] = setId;
                ejbMethodArgs[1] = context;
            }
            // preInvoke and postInvoke both use index 2 for this method.
            result = ((ExchangeRateFinderBean) container.preInvoke(this, 2, ejbMethodSupport, ejbMethodArgs)).getExchangeRates(setId, context);
        } catch (java.rmi.RemoteException e) {
            ejbMethodSupport.setUncheckedLocalException(e);
        } catch (Throwable e) {
            ejbMethodSupport.setUncheckedLocalException(e);
        } finally {
            try {
                container.postInvoke(this, 2, ejbMethodSupport);
            } catch (java.rmi.RemoteException e) {
                ejbMethodSupport.setUncheckedLocalException(e);
            } finally {
                container.putEJSDeployedSupport(ejbMethodSupport);
            }
        }
        return result;
    }

    /**
     * Index 3. It takes a two-dimensional MemberID array and returns a two-dimensional
     * ExchangeRateDTO array. The references to both arrays are passed and returned directly.
     */
    public ExchangeRateDTO[][] getExchangeRateConversions(ExchangeRateSetID setId, MemberID[][] memberIds, SecurityContext context) {
        EJSDeployedSupport ejbMethodSupport = container.getEJSDeployedSupport(this);
        Object[] ejbMethodArgs = (Object[]) null;
        ExchangeRateDTO[][] result = null;
        try {
            if (container.doesJaccNeedsEJBArguments(this)) {
                // The whole memberIds array goes into slot 1, not its rows. For example, a request
                // for ten member pairs still yields a three-element argument array.
                ejbMethodArgs = new Object[3];
                ejbMethodArgs[0] = setId;
                ejbMethodArgs[1] = memberIds;
                ejbMethodArgs[2] = context;
            }
            // The bean's two-dimensional result is returned as it is. It stays null if the call
            // fails and recording the failure returns normally.
            result = ((ExchangeRateFinderBean) container.preInvoke(this, 3, ejbMethodSupport, ejbMethodArgs)).getExchangeRateConversions(setId, memberIds, context);
        } catch (java.rmi.RemoteException e) {
            ejbMethodSupport.setUncheckedLocalException(e);
        } catch (Throwable e) {
            ejbMethodSupport.setUncheckedLocalException(e);
        } finally {
            try {
                // Index 3 again, paired with the preInvoke call above.
                container.postInvoke(this, 3, ejbMethodSupport);
            } catch (java.rmi.RemoteException e) {
                ejbMethodSupport.setUncheckedLocalException(e);
            } finally {
                container.putEJSDeployedSupport(ejbMethodSupport);
            }
        }
        return result;
    }

    /**
     * Index 4 is the ID-array form of findExchangeRateGroups. Its arguments are the group ids, a
     * locator and the context.
     */
    public ExchangeRateGroupDTO[] findExchangeRateGroups(ExchangeRateGroupID[] groupIds, Locator locator, SecurityContext context) {
        EJSDeployedSupport ejbMethodSupport = container.getEJSDeployedSupport(this);
        Object[] ejbMethodArgs = (Object[]) null;
        ExchangeRateGroupDTO[] result = null;
        try {
            if (container.doesJaccNeedsEJBArguments(this)) {
                ejbMethodArgs = new Object[3];
                // The group id array is stored as one reference in slot 0, followed by the locator
                // and the context.
                ejbMethodArgs[0] = groupIds;
                ejbMethodArgs[1] = locator;
                ejbMethodArgs[2] = context;
            }
            // Three findExchangeRateGroups overloads share one name. The index is what differs
            // between them in their preInvoke and postInvoke calls: 4, 5 and 6.
            result = ((ExchangeRateFinderBean) container.preInvoke(this, 4, ejbMethodSupport, ejbMethodArgs)).findExchangeRateGroups(groupIds, locator, context);
        } catch (java.rmi.RemoteException e) {
            ejbMethodSupport.setUncheckedLocalException(e);
        } catch (Throwable e) {
            ejbMethodSupport.setUncheckedLocalException(e);
        } finally {
            try {
                container.postInvoke(this, 4, ejbMethodSupport);
            } catch (java.rmi.RemoteException e) {
                ejbMethodSupport.setUncheckedLocalException(e);
            } finally {
                container.putEJSDeployedSupport(ejbMethodSupport);
            }
        }
        return result;
    }

    /**
     * Index 5 is the findExchangeRateGroups overload with no id or code filter, only a locator and
     * the context.
     */
    public ExchangeRateGroupDTO[] findExchangeRateGroups(Locator locator, SecurityContext context) {
        EJSDeployedSupport ejbMethodSupport = container.getEJSDeployedSupport(this);
        Object[] ejbMethodArgs = (Object[]) null;
        ExchangeRateGroupDTO[] result = null;
        try {
            if (container.doesJaccNeedsEJBArguments(this)) {
                // Two slots hold the locator and the context, matching the two-parameter call
                // below.
                ejbMethodArgs = new Object[2];
                ejbMethodArgs[0] = locator;
                ejbMethodArgs[1] = context;
            }
            result = ((ExchangeRateFinderBean) container.preInvoke(this, 5, ejbMethodSupport, ejbMethodArgs)).findExchangeRateGroups(locator, context);
        } catch (java.rmi.RemoteException e) {
            ejbMethodSupport.setUncheckedLocalException(e);
        } catch (Throwable e) {
            ejbMethodSupport.setUncheckedLocalException(e);
        } finally {
            try {
                // postInvoke repeats index 5 to close this call.
                container.postInvoke(this, 5, ejbMethodSupport);
            } catch (java.rmi.RemoteException e) {
                ejbMethodSupport.setUncheckedLocalException(e);
            } finally {
                container.putEJSDeployedSupport(ejbMethodSupport);
            }
        }
        return result;
    }

    /**
     * Index 6 has the same shape as the ID form at index 4, but filters by String codes instead.
     */
    public ExchangeRateGroupDTO[] findExchangeRateGroups(String[] codes, Locator locator, SecurityContext context) {
        EJSDeployedSupport ejbMethodSupport = container.getEJSDeployedSupport(this);
        Object[] ejbMethodArgs = (Object[]) null;
        ExchangeRateGroupDTO[] result = null;
        try {
            if (container.doesJaccNeedsEJBArguments(this)) {
                ejbMethodArgs = new Object[3];
                // The codes array occupies slot 0 just as the group ids do in the index 4
                // overload.
                ejbMethodArgs[0] = codes;
                ejbMethodArgs[1] = locator;
                ejbMethodArgs[2] = context;
            }
            result = ((ExchangeRateFinderBean) container.preInvoke(this, 6, ejbMethodSupport, ejbMethodArgs)).findExchangeRateGroups(codes, locator, context);
        } catch (java.rmi.RemoteException e) {
            ejbMethodSupport.setUncheckedLocalException(e);
        } catch (Throwable e) {
            ejbMethodSupport.setUncheckedLocalException(e);
        } finally {
            try {
                // Index 6 matches preInvoke above.
                container.postInvoke(this, 6, ejbMethodSupport);
            } catch (java.rmi.RemoteException e) {
                ejbMethodSupport.setUncheckedLocalException(e);
            } finally {
                container.putEJSDeployedSupport(ejbMethodSupport);
            }
        }
        return result;
    }

    /**
     * Index 7 looks up sets by an array of set ids, with a locator and the context.
     */
    public ExchangeRateSetDTO[] findExchangeRateSets(ExchangeRateSetID[] setIds, Locator locator, SecurityContext context) {
        EJSDeployedSupport ejbMethodSupport = container.getEJSDeployedSupport(this);
        Object[] ejbMethodArgs = (Object[]) null;
        ExchangeRateSetDTO[] result = null;
        try {
            if (container.doesJaccNeedsEJBArguments(this)) {
                ejbMethodArgs = new Object[3];
                ejbMethodArgs[0] = setIds;
                ejbMethodArgs[1] = locator;
                ejbMethodArgs[2] = context;
            }
            // The cast bean's findExchangeRateSets result is assigned to result as it is.
            result = ((ExchangeRateFinderBean) container.preInvoke(this, 7, ejbMethodSupport, ejbMethodArgs)).findExchangeRateSets(setIds, locator, context);
        } catch (java.rmi.RemoteException e) {
            ejbMethodSupport.setUncheckedLocalException(e);
        } catch (Throwable e) {
            ejbMethodSupport.setUncheckedLocalException(e);
        } finally {
            try {
                container.postInvoke(this, 7, ejbMethodSupport);
            } catch (java.rmi.RemoteException e) {
                ejbMethodSupport.setUncheckedLocalException(e);
            } finally {
                container.putEJSDeployedSupport(ejbMethodSupport);
            }
        }
        return result;
    }

    /**
     * Index 8 looks up sets by String codes. It is the counterpart of the ID form at index 7.
     */
    public ExchangeRateSetDTO[] findExchangeRateSets(String[] codes, Locator locator, SecurityContext context) {
        EJSDeployedSupport ejbMethodSupport = container.getEJSDeployedSupport(this);
        Object[] ejbMethodArgs = (Object[]) null;
        ExchangeRateSetDTO[] result = null;
        try {
            if (container.doesJaccNeedsEJBArguments(this)) {
                ejbMethodArgs = new Object[3];
                ejbMethodArgs[0] = codes;
                ejbMethodArgs[1] = locator;
                ejbMethodArgs[2] = context;
            }
            // Index 8 is passed to preInvoke here and to postInvoke in the finally block.
            result = ((ExchangeRateFinderBean) container.preInvoke(this, 8, ejbMethodSupport, ejbMethodArgs)).findExchangeRateSets(codes, locator, context);
        } catch (java.rmi.RemoteException e) {
            ejbMethodSupport.setUncheckedLocalException(e);
        } catch (Throwable e) {
            ejbMethodSupport.setUncheckedLocalException(e);
        } finally {
            try {
                container.postInvoke(this, 8, ejbMethodSupport);
            } catch (java.rmi.RemoteException e) {
                ejbMethodSupport.setUncheckedLocalException(e);
            } finally {
                container.putEJSDeployedSupport(ejbMethodSupport);
            }
        }
        return result;
    }

    /**
     * Index 9 returns sets from the locator and the context alone, with no filter.
     */
    public ExchangeRateSetDTO[] getExchangeRateSets(Locator locator, SecurityContext context) {
        EJSDeployedSupport ejbMethodSupport = container.getEJSDeployedSupport(this);
        Object[] ejbMethodArgs = (Object[]) null;
        ExchangeRateSetDTO[] result = null;
        try {
            if (container.doesJaccNeedsEJBArguments(this)) {
                ejbMethodArgs = new Object[2];
                ejbMethodArgs[0] = locator;
                ejbMethodArgs[1] = context;
            }
            // If the bean throws, result stays null, since neither catch clause assigns it.
            result = ((ExchangeRateFinderBean) container.preInvoke(this, 9, ejbMethodSupport, ejbMethodArgs)).getExchangeRateSets(locator, context);
        } catch (java.rmi.RemoteException e) {
            ejbMethodSupport.setUncheckedLocalException(e);
        } catch (Throwable e) {
            ejbMethodSupport.setUncheckedLocalException(e);
        } finally {
            try {
                container.postInvoke(this, 9, ejbMethodSupport);
            } catch (java.rmi.RemoteException e) {
                ejbMethodSupport.setUncheckedLocalException(e);
            } finally {
                container.putEJSDeployedSupport(ejbMethodSupport);
            }
        }
        return result;
    }

    /**
     * Index 10 looks up exchange rate types by member ids and returns MemberDTO entries.
     */
    public MemberDTO[] findExchangeRateTypes(MemberID[] memberIds, Locator locator, SecurityContext context) {
        EJSDeployedSupport ejbMethodSupport = container.getEJSDeployedSupport(this);
        Object[] ejbMethodArgs = (Object[]) null;
        MemberDTO[] result = null;
        try {
            if (container.doesJaccNeedsEJBArguments(this)) {
                ejbMethodArgs = new Object[3];
                // The member id array fills slot 0, then the locator and the context fill slots 1
                // and 2.
                ejbMethodArgs[0] = memberIds;
                ejbMethodArgs[1] = locator;
                ejbMethodArgs[2] = context;
            }
            result = ((ExchangeRateFinderBean) container.preInvoke(this, 10, ejbMethodSupport, ejbMethodArgs)).findExchangeRateTypes(memberIds, locator, context);
        } catch (java.rmi.RemoteException e) {
            ejbMethodSupport.setUncheckedLocalException(e);
        } catch (Throwable e) {
            ejbMethodSupport.setUncheckedLocalException(e);
        } finally {
            try {
                container.postInvoke(this, 10, ejbMethodSupport);
            } catch (java.rmi.RemoteException e) {
                ejbMethodSupport.setUncheckedLocalException(e);
            } finally {
                container.putEJSDeployedSupport(ejbMethodSupport);
            }
        }
        return result;
    }

    /**
     * Index 11 is the code-filtered counterpart of index 10.
     */
    public MemberDTO[] findExchangeRateTypes(String[] codes, Locator locator, SecurityContext context) {
        EJSDeployedSupport ejbMethodSupport = container.getEJSDeployedSupport(this);
        Object[] ejbMethodArgs = (Object[]) null;
        MemberDTO[] result = null;
        try {
            if (container.doesJaccNeedsEJBArguments(this)) {
                ejbMethodArgs = new Object[3];
                ejbMethodArgs[0] = codes;
                ejbMethodArgs[1] = locator;
                ejbMethodArgs[2] = context;
            }
            // Both findExchangeRateTypes overloads delegate to the bean with their arguments
            // unchanged.
            result = ((ExchangeRateFinderBean) container.preInvoke(this, 11, ejbMethodSupport, ejbMethodArgs)).findExchangeRateTypes(codes, locator, context);
        } catch (java.rmi.RemoteException e) {
            ejbMethodSupport.setUncheckedLocalException(e);
        } catch (Throwable e) {
            ejbMethodSupport.setUncheckedLocalException(e);
        } finally {
            try {
                container.postInvoke(this, 11, ejbMethodSupport);
            } catch (java.rmi.RemoteException e) {
                ejbMethodSupport.setUncheckedLocalException(e);
            } finally {
                container.putEJSDeployedSupport(ejbMethodSupport);
            }
        }
        return result;
    }

    /**
     * Index 12 returns exchange rate types from the locator and the context alone.
     */
    public MemberDTO[] getExchangeRateTypes(Locator locator, SecurityContext context) {
        EJSDeployedSupport ejbMethodSupport = container.getEJSDeployedSupport(this);
        Object[] ejbMethodArgs = (Object[]) null;
        MemberDTO[] result = null;
        try {
            if (container.doesJaccNeedsEJBArguments(this)) {
                ejbMethodArgs = new Object[2];
                ejbMethodArgs[0] = locator;
                ejbMethodArgs[1] = context;
            }
            // The bean is obtained again for each call, so no bean reference is kept between
            // calls.
            result = ((ExchangeRateFinderBean) container.preInvoke(this, 12, ejbMethodSupport, ejbMethodArgs)).getExchangeRateTypes(locator, context);
        } catch (java.rmi.RemoteException e) {
            ejbMethodSupport.setUncheckedLocalException(e);
        } catch (Throwable e) {
            ejbMethodSupport.setUncheckedLocalException(e);
        } finally {
            try {
                container.postInvoke(this, 12, ejbMethodSupport);
            } catch (java.rmi.RemoteException e) {
                ejbMethodSupport.setUncheckedLocalException(e);
            } finally {
                container.putEJSDeployedSupport(ejbMethodSupport);
            }
        }
        return result;
    }

    /**
     * Index 13 is the only method here with a primitive return, a single double rate, for a cube,
     * a member id array and one member id.
     */
    public double getExchangeRate(VCubeID cubeId, MemberID[] memberIds, MemberID memberId, SecurityContext context) {
        EJSDeployedSupport ejbMethodSupport = container.getEJSDeployedSupport(this);
        Object[] ejbMethodArgs = (Object[]) null;
        // The result starts at 0.0 instead of null because a double cannot be null. A recorded
        // failure that returns normally therefore yields 0.0.
        double result = 0.0D;
        try {
            if (container.doesJaccNeedsEJBArguments(this)) {
                ejbMethodArgs = new Object[4];
                ejbMethodArgs[0] = cubeId;
                // The member id array is stored as one reference in slot 1, next to the single
                // member id in slot 2.
                ejbMethodArgs[1] = memberIds;
                ejbMethodArgs[2] = memberId;
                ejbMethodArgs[3] = context;
            }
            // The double from the bean is assigned directly; nothing is converted here.
            result = ((ExchangeRateFinderBean) container.preInvoke(this, 13, ejbMethodSupport, ejbMethodArgs)).getExchangeRate(cubeId, memberIds, memberId, context);
        } catch (java.rmi.RemoteException e) {
            ejbMethodSupport.setUncheckedLocalException(e);
        } catch (Throwable e) {
            ejbMethodSupport.setUncheckedLocalException(e);
        } finally {
            try {
                container.postInvoke(this, 13, ejbMethodSupport);
            } catch (java.rmi.RemoteException e) {
                ejbMethodSupport.setUncheckedLocalException(e);
            } finally {
                container.putEJSDeployedSupport(ejbMethodSupport);
            }
        }
        return result;
    }

    /**
     * Index 14 is a getExchangeRates overload keyed by a cube id, a two-dimensional int array and
     * one int, and it returns a double array.
     */
    public double[] getExchangeRates(VCubeID cubeId, int[][] indices, int index, SecurityContext context) {
        EJSDeployedSupport ejbMethodSupport = container.getEJSDeployedSupport(this);
        Object[] ejbMethodArgs = (Object[]) null;
        double[] result = (double[]) null;
        try {
            if (container.doesJaccNeedsEJBArguments(this)) {
                ejbMethodArgs = new Object[4];
                ejbMethodArgs[0] = cubeId;
                ejbMethodArgs[1] = indices;
                // The int parameter is boxed into an Integer so that it fits the Object array. The
                // delegate call below still receives the primitive int.
                ejbMethodArgs[2] = new Integer(index);
                ejbMethodArgs[3] = context;
            }
            // The indices array and the int are passed to the bean as received; any range checking
            // is left to the bean.
            result = ((ExchangeRateFinderBean) container.preInvoke(this, 14, ejbMethodSupport, ejbMethodArgs)).getExchangeRates(cubeId, indices, index, context);
        } catch (java.rmi.RemoteException e) {
            ejbMethodSupport.setUncheckedLocalException(e);
        } catch (Throwable e) {
            ejbMethodSupport.setUncheckedLocalException(e);
        } finally {
            try {
                // Index 14 pairs this postInvoke with the preInvoke above.
                container.postInvoke(this, 14, ejbMethodSupport);
            } catch (java.rmi.RemoteException e) {
                ejbMethodSupport.setUncheckedLocalException(e);
            } finally {
                container.putEJSDeployedSupport(ejbMethodSupport);
            }
        }
        return result;
    }

    /**
     * Index 15 is the last index in this class. The method takes only the security context and
     * returns a String array.
     */
    public java.lang.String[] getXRateGroupCodes(SecurityContext context) {
        EJSDeployedSupport ejbMethodSupport = container.getEJSDeployedSupport(this);
        Object[] ejbMethodArgs = (Object[]) null;
        String[] result = (String[]) null;
        try {
            if (container.doesJaccNeedsEJBArguments(this)) {
                // Its single argument, the context, fills a one-element array.
                ejbMethodArgs = new Object[1];
                ejbMethodArgs[0] = context;
            }
            // The returned String array is handed back directly, or null if the call fails and
            // recording the failure returns normally.
            result = ((ExchangeRateFinderBean) container.preInvoke(this, 15, ejbMethodSupport, ejbMethodArgs)).getXRateGroupCodes(context);
        } catch (java.rmi.RemoteException e) {
            ejbMethodSupport.setUncheckedLocalException(e);
        } catch (Throwable e) {
            ejbMethodSupport.setUncheckedLocalException(e);
        } finally {
            try {
                container.postInvoke(this, 15, ejbMethodSupport);
            } catch (java.rmi.RemoteException e) {
                ejbMethodSupport.setUncheckedLocalException(e);
            } finally {
                container.putEJSDeployedSupport(ejbMethodSupport);
            }
        }
        return result;
    }
}
