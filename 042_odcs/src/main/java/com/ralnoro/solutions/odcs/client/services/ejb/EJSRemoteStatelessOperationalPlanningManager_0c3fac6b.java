/*
 * Exposes four operational planning operations as a remote OperationalPlanningManager: fact
 * consolidation, fact distribution, and loading and storing detail data. Each is forwarded with
 * unchanged arguments to an OperationalPlanningManagerBean obtained from the inherited container.
 * Every method borrows an EJSDeployedSupport and packs its arguments only when JACC needs them. It
 * then calls preInvoke with an index from 0 to 3, delegates, records any exception, and in a
 * finally calls postInvoke with the same index before handing the support object back. None of the
 * methods returns a value.
 */
package com.ralnoro.solutions.odcs.client.services.ejb;

import com.ibm.ejs.container.EJSDeployedSupport;
import com.ibm.ejs.container.EJSWrapper;
import com.ralnoro.solutions.odcs.client.model.DimensionID;
import com.ralnoro.solutions.odcs.client.model.FactSetID;
import com.ralnoro.solutions.odcs.client.model.HierarchyID;
import com.ralnoro.solutions.odcs.client.model.VCubeID;
import com.ralnoro.solutions.odcs.client.query.Selector;
import com.ralnoro.solutions.odcs.ejb.OperationalPlanningManagerBean;
import com.ralnoro.svcs.authentication.client.SecurityContext;

import java.rmi.RemoteException;
import java.sql.Timestamp;
import java.util.Collection;
import java.util.List;
import java.util.Map;

public class EJSRemoteStatelessOperationalPlanningManager_0c3fac6b
    extends EJSWrapper
    implements OperationalPlanningManager
{

    /**
     * Empty body; construction does only what the superclass constructor does.
     */
    public EJSRemoteStatelessOperationalPlanningManager_0c3fac6b()
        throws RemoteException
    {
    }

    /**
     * Takes two VCubeID parameters, forwarded in the same order as received. The raw Collection
     * and the Selector array pass through without inspection.
     */
    public void consolidateFacts(VCubeID vcubeid, VCubeID vcubeid1, FactSetID factsetid, Collection collection, Selector aselector[], SecurityContext securitycontext)
        throws RemoteException
    {
        EJSDeployedSupport ejsdeployedsupport = container.getEJSDeployedSupport(this);
        Object aobj[] = (Object[])null;
        try
        {
            if(container.doesJaccNeedsEJBArguments(this))
            {
                // Six slots in parameter order: the two cube IDs, the fact set ID, the collection,
                // the selectors and the security context.
                aobj = new Object[6];
                aobj[0] = vcubeid;
                aobj[1] = vcubeid1;
                aobj[2] = factsetid;
                aobj[3] = collection;
                aobj[4] = aselector;
                aobj[5] = securitycontext;
            }
            ((OperationalPlanningManagerBean)(OperationalPlanningManagerBean)container.preInvoke(this, 0, ejsdeployedsupport, aobj)).consolidateFacts(vcubeid, vcubeid1, factsetid, collection, aselector, securitycontext);
        }
        catch(RemoteException remoteexception)
        {
            ejsdeployedsupport.setUncheckedException(remoteexception);
        }
        catch(Throwable throwable)
        {
            // Any throwable other than RemoteException is recorded, then wrapped as the cause of a
            // new RemoteException.
            ejsdeployedsupport.setUncheckedException(throwable);
            throw new RemoteException("bean method raised unchecked exception", throwable);
        }
        finally
        {
            try
            {
                container.postInvoke(this, 0, ejsdeployedsupport);
            }
            finally
            {
                container.putEJSDeployedSupport(ejsdeployedsupport);
            }
        }
    }

    /**
     * Uses index 1; both raw Lists are forwarded in their given order, so the first list stays in
     * slot 1 and the second in slot 2.
     */
    public void distributeFacts(VCubeID vcubeid, List list, List list1, DimensionID dimensionid, SecurityContext securitycontext)
        throws RemoteException
    {
        EJSDeployedSupport ejsdeployedsupport = container.getEJSDeployedSupport(this);
        Object aobj[] = (Object[])null;
        try
        {
            if(container.doesJaccNeedsEJBArguments(this))
            {
                aobj = new Object[5];
                aobj[0] = vcubeid;
                aobj[1] = list;
                aobj[2] = list1;
                aobj[3] = dimensionid;
                aobj[4] = securitycontext;
            }
            ((OperationalPlanningManagerBean)(OperationalPlanningManagerBean)container.preInvoke(this, 1, ejsdeployedsupport, aobj)).distributeFacts(vcubeid, list, list1, dimensionid, securitycontext);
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
    }

    /**
     * Uses index 2 and seven argument slots, the largest array in this class.
     */
    public void loadDetailData(int i, DimensionID dimensionid, HierarchyID hierarchyid, Timestamp timestamp, Collection collection, Map map, SecurityContext securitycontext)
        throws RemoteException
    {
        EJSDeployedSupport ejsdeployedsupport = container.getEJSDeployedSupport(this);
        Object aobj[] = (Object[])null;
        try
        {
            if(container.doesJaccNeedsEJBArguments(this))
            {
                aobj = new Object[7];
                // The primitive int is boxed because the array holds objects; for example, i = 3
                // becomes an Integer with value 3 in slot 0, while the bean still receives the
                // plain int 3.
                aobj[0] = new Integer(i);
                aobj[1] = dimensionid;
                aobj[2] = hierarchyid;
                aobj[3] = timestamp;
                aobj[4] = collection;
                aobj[5] = map;
                aobj[6] = securitycontext;
            }
            ((OperationalPlanningManagerBean)(OperationalPlanningManagerBean)container.preInvoke(this, 2, ejsdeployedsupport, aobj)).loadDetailData(i, dimensionid, hierarchyid, timestamp, collection, map, securitycontext);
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
     * Uses index 3; the two int parameters sit on either side of the map, at slots 0 and 2.
     */
    public void storeDetailData(int i, Map map, int j, SecurityContext securitycontext)
        throws RemoteException
    {
        EJSDeployedSupport ejsdeployedsupport = container.getEJSDeployedSupport(this);
        Object aobj[] = (Object[])null;
        try
        {
            if(container.doesJaccNeedsEJBArguments(this))
            {
                aobj = new Object[4];
                // Both ints are boxed for the array only: i = 5 and j = 2 give Integers 5 and 2 in
                // slots 0 and 2, while the bean call below receives the primitives.
                aobj[0] = new Integer(i);
                aobj[1] = map;
                aobj[2] = new Integer(j);
                aobj[3] = securitycontext;
            }
            ((OperationalPlanningManagerBean)(OperationalPlanningManagerBean)container.preInvoke(this, 3, ejsdeployedsupport, aobj)).storeDetailData(i, map, j, securitycontext);
        }
        catch(RemoteException remoteexception)
        {
            // Recorded as unchecked; this catch clause does not rethrow it.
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
                // Same index 3 as the preInvoke call above.
                container.postInvoke(this, 3, ejsdeployedsupport);
            }
            finally
            {
                // Inner finally, so the support object is handed back even when postInvoke throws.
                container.putEJSDeployedSupport(ejsdeployedsupport);
            }
        }
    }
}
