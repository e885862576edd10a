package com.ralnoro.solutions.metric.client;

import com.ralnoro.solutions.j2ee.client.BaseDelegate;
import com.ralnoro.solutions.metric.ejb.interfaces.ODCSProxy;
import com.ralnoro.solutions.metric.ejb.interfaces.ODCSProxyHome;
import com.ralnoro.solutions.metrics.tos.MetricException;
import com.ralnoro.svcs.authentication.client.SecurityContext;

import java.rmi.RemoteException;

/**
 * Client-side wrapper over the ODCS proxy EJB. It prints failures and rethrows them
 * unchecked, so callers can tell whether an update failed.
 */
public class ODCSProxyDelegate
    extends BaseDelegate
{

    /**
     * Passes the dimension type, dimension, member and hierarchy details to the
     * ODCS proxy EJB. Remote and metric errors are printed and rethrown unchecked.
     * 
     * @param dimTypeCode Code for the target dimension type
     * @param dimTypeName Name of the target dimension type
     * @param dimTypeDesc Description of the target dimension type
     * @param dimCode Code for the target dimension
     * @param dimName Name of the target dimension
     * @param dimDesc Description of the target dimension
     * @param mbrCodes Codes for the target members
     * @param mbrNames Names of the target members
     * @param mbrDescs Descriptions of the target members
     * @param hierCode Code for the target hierarchy
     * @param hierName Name of the target hierarchy
     * @param hierDesc Description of the target hierarchy
     * @param childMbrIndexes Indexes of the child members during roll-up
     * @param parentMbrIndexes Indexes of the parent members during roll-up
     * @param childOrdinals ordinals of the child members
     * @param updateContext the security context to use for changes
     */
    public void setDimensionTypeDetails(String dimTypeCode,
                                        String dimTypeName,
                                        String dimTypeDesc,
                                        String dimCode,
                                        String dimName,
                                        String dimDesc,
                                        String mbrCodes[],
                                        String mbrNames[],
                                        String mbrDescs[],
                                        String hierCode,
                                        String hierName,
                                        String hierDesc,
                                        int childMbrIndexes[],
                                        int parentMbrIndexes[],
                                        int childOrdinals[],
                                        SecurityContext updateContext)
    {
        try {
            // The member, child-index, parent-index and ordinal arrays are passed through
            // unchanged. Checking that they line up is left to the EJB.
            getEJB().setDimensionTypeDetails(dimTypeCode,dimTypeName,dimTypeDesc,dimCode,
                                             dimName,dimDesc,mbrCodes,
                                             mbrNames,mbrDescs,
                                             hierCode,hierName,hierDesc,
                                             childMbrIndexes,parentMbrIndexes,childOrdinals,
                                             updateContext);
             
        } 
        catch (RemoteException re) {
            // A remote failure is printed and rethrown to the caller as a MetricException.
            re.printStackTrace();
            throw new MetricException(re);
        }
        catch (MetricException me) {
            // Also catches lookup failures from getEJB, which are rethrown the same way.
            me.printStackTrace();
            throw me;
        }

    }
    
    /**
     * Passes the dimension type, dimension, member, member property and hierarchy
     * details to the ODCS proxy EJB. Remote and metric errors are printed and rethrown unchecked.
     * 
     * @param dimTypeCode Code for the target dimension type
     * @param dimTypeName Name of the target dimension type
     * @param dimTypeDesc Description of the target dimension type
     * @param dimCode Code for the target dimension
     * @param dimName Name of the target dimension
     * @param dimDesc Description of the target dimension
     * @param mbrCodes Codes for the target members
     * @param mbrNames Names of the target members
     * @param mbrDescs Descriptions of the target members
     * @param propCodes Codes for the target properties
     * @param mbrPropValues Two-dimensional array of values holding the properties for each target member
     * @param hierCode Code for the target hierarchy
     * @param hierName Name of the target hierarchy
     * @param hierDesc Description of the target hierarchy
     * @param childMbrIndexes Indexes of the child members during roll-up
     * @param parentMbrIndexes Indexes of the parent members during roll-up
     * @param childOrdinals ordinals of the child members
     * @param updateContext the security context to use for changes
     */
    public void setDimensionTypeDetailsWithProperties(String dimTypeCode,
                                        String dimTypeName,
                                        String dimTypeDesc,
                                        String dimCode,
                                        String dimName,
                                        String dimDesc,
                                        String mbrCodes[],
                                        String mbrNames[],
                                        String mbrDescs[],
                                        String propCodes[],
                                        String mbrPropValues[][],
                                        String hierCode,
                                        String hierName,
                                        String hierDesc,
                                        int childMbrIndexes[],
                                        int parentMbrIndexes[],
                                        int childOrdinals[],
                                        SecurityContext updateContext)
    {
        try {
            // mbrPropValues is forwarded as-is. Its layout against mbrCodes and propCodes is
            // checked only by the EJB.
            getEJB().setDimensionTypeDetailsWithProperties(dimTypeCode,dimTypeName,dimTypeDesc,dimCode,
                                             dimName,dimDesc,mbrCodes,
                                             mbrNames,mbrDescs,
                                             propCodes,mbrPropValues,
                                             hierCode,hierName,hierDesc,
                                             childMbrIndexes,parentMbrIndexes,childOrdinals,
                                             updateContext);
             
        } 
        catch (RemoteException re) {
            // The failure is printed and rethrown as a MetricException.
            re.printStackTrace();
            throw new MetricException(re);
        }
        catch (MetricException me) {
            // Covers lookup failures from getEJB as well as metric errors from the call.
            me.printStackTrace();
            throw me;
        }
    }

    /**
     * Looked up again on every call. A remote failure during lookup is wrapped as MetricException,
     * which the callers then rethrow unchecked.
     */
    private ODCSProxy getEJB()
            throws MetricException 
    {
        try {
            return (ODCSProxy) getEJBObject(ODCSProxyHome.class,
                    ODCSProxy.class);
        } 
        catch (RemoteException re) {
            throw new MetricException(re);
        }
    }
}
