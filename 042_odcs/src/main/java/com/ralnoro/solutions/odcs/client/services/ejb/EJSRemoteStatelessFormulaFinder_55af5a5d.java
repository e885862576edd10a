/*
 * Serves remote FormulaFinder lookups by bracketing a call on a FormulaFinderBean between the
 * container's preInvoke and postInvoke. Each method fetches a deployed-support object, passes its
 * own index (0, 1 or 2) to both container calls, and returns the support object in an inner
 * finally. Any Throwable the bean raises is recorded on that object and rethrown wrapped in a
 * RemoteException. Arguments and results pass through unchanged.
 */
package com.ralnoro.solutions.odcs.client.services.ejb;

import com.ibm.ejs.container.EJSDeployedSupport;
import com.ralnoro.solutions.odcs.ejb.FormulaFinderBean;

public class EJSRemoteStatelessFormulaFinder_55af5a5d extends com.ibm.ejs.container.EJSWrapper implements FormulaFinder
{

    public EJSRemoteStatelessFormulaFinder_55af5a5d() throws java.rmi.RemoteException
    {
        super();
    }

    /**
     * Fetches the per-call support object; each lookup method calls this once before its try
     * block.
     */
    public EJSDeployedSupport getDeployedSupport()
    {
        return super.container.getEJSDeployedSupport(this);
    }

    public void putDeployedSupport(EJSDeployedSupport s)
    {
        super.container.putEJSDeployedSupport(s);
    }

    /**
     * Lookup by a dimension ID, member ID and locator, using index 0; returns the bean's array as
     * is.
     */
    public com.ralnoro.solutions.odcs.client.model.FormulaTargetDTO[] findFormulaTargets(com.ralnoro.solutions.odcs.client.model.DimensionID dimensionid, com.ralnoro.solutions.odcs.client.model.MemberID memberid, com.ralnoro.solutions.odcs.client.model.Locator locator, com.ralnoro.solutions.security.dto.SecurityDTO securitydto)
        throws java.rmi.RemoteException
    {
        EJSDeployedSupport s = getDeployedSupport();
        // Null start gives definite assignment at the final return.
        com.ralnoro.solutions.odcs.client.model.FormulaTargetDTO aformulatargetdto[] = (com.ralnoro.solutions.odcs.client.model.FormulaTargetDTO[])null;
        try
        {
            FormulaFinderBean beanRef = (FormulaFinderBean)super.container.preInvoke(this, 0, s);
            aformulatargetdto = beanRef.findFormulaTargets(dimensionid, memberid, locator, securitydto);
        }
        catch(java.rmi.RemoteException ex)
        {
            s.setUncheckedException(ex);
        }
        catch(Throwable ex)
        {
            // Recorded on s first so the postInvoke in finally receives the failure; then wrapped
            // with the cause kept.
            s.setUncheckedException(ex);
            throw new java.rmi.RemoteException("bean method raised unchecked exception", ex);
        }
        finally
        {
            // putDeployedSupport sits in an inner finally so s goes back even when postInvoke
            // fails.
            try
            {
                super.container.postInvoke(this, 0, s);
            }
            finally
            {
                putDeployedSupport(s);
            }
        }
        return aformulatargetdto;
    }

    /**
     * Overload taking an array of FormulaTargetIDs, using index 1; a separate index from the other
     * overload keeps the two distinct at the container.
     */
    public com.ralnoro.solutions.odcs.client.model.FormulaTargetDTO[] findFormulaTargets(com.ralnoro.solutions.odcs.client.model.FormulaTargetID aformulatargetid[], com.ralnoro.solutions.odcs.client.model.Locator locator, com.ralnoro.solutions.security.dto.SecurityDTO securitydto)
        throws java.rmi.RemoteException
    {
        EJSDeployedSupport s = getDeployedSupport();
        com.ralnoro.solutions.odcs.client.model.FormulaTargetDTO aformulatargetdto[] = (com.ralnoro.solutions.odcs.client.model.FormulaTargetDTO[])null;
        try
        {
            FormulaFinderBean beanRef = (FormulaFinderBean)super.container.preInvoke(this, 1, s);
            aformulatargetdto = beanRef.findFormulaTargets(aformulatargetid, locator, securitydto);
        }
        catch(java.rmi.RemoteException ex)
        {
            s.setUncheckedException(ex);
        }
        catch(Throwable ex)
        {
            s.setUncheckedException(ex);
            throw new java.rmi.RemoteException("bean method raised unchecked exception", ex);
        }
        finally
        {
            try
            {
                super.container.postInvoke(this, 1, s);
            }
            finally
            {
                putDeployedSupport(s);
            }
        }
        return aformulatargetdto;
    }

    /**
     * Index 2; returns a two-level array from the bean unchanged, with no reshaping or length
     * check against the input dimension IDs.
     */
    public com.ralnoro.solutions.odcs.client.model.FormulaTargetDTO[][] findFormulaTargetsByDimension(com.ralnoro.solutions.odcs.client.model.DimensionID adimensionid[], com.ralnoro.solutions.odcs.client.model.Locator locator, com.ralnoro.solutions.security.dto.SecurityDTO securitydto)
        throws java.rmi.RemoteException
    {
        EJSDeployedSupport s = getDeployedSupport();
        com.ralnoro.solutions.odcs.client.model.FormulaTargetDTO aformulatargetdto[][] = (com.ralnoro.solutions.odcs.client.model.FormulaTargetDTO[][])null;
        try
        {
            FormulaFinderBean beanRef = (FormulaFinderBean)super.container.preInvoke(this, 2, s);
            aformulatargetdto = beanRef.findFormulaTargetsByDimension(adimensionid, locator, securitydto);
        }
        catch(java.rmi.RemoteException ex)
        {
            s.setUncheckedException(ex);
        }
        catch(Throwable ex)
        {
            s.setUncheckedException(ex);
            throw new java.rmi.RemoteException("bean method raised unchecked exception", ex);
        }
        finally
        {
            // Same index 2 as in preInvoke; a mismatch would pair this postInvoke with a different
            // method's preInvoke.
            try
            {
                super.container.postInvoke(this, 2, s);
            }
            finally
            {
                putDeployedSupport(s);
            }
        }
        return aformulatargetdto;
    }
}
