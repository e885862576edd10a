/*
 * Routes each remote fact operation to a FactManagerBean instance obtained from the inherited
 * container, and every method follows the same fixed sequence. It takes a deployed-support object
 * from the container, then calls preInvoke with the method's own index to get the bean, and
 * forwards the arguments unchanged. Next it calls postInvoke with that same index, and finally
 * hands the support object back. The support object is the only state shared across these steps,
 * and a failure raised by the bean is recorded on it before postInvoke runs. The class keeps no
 * fields of its own; all container access goes through the inherited container field.
 */
package com.ralnoro.solutions.odcs.client.services.ejb;

import com.ibm.ejs.container.EJSDeployedSupport;
import com.ralnoro.solutions.odcs.ejb.FactManagerBean;

public class EJSRemoteStatelessFactManager_f58f1cb1 extends com.ibm.ejs.container.EJSWrapper implements FactManager
{

    public EJSRemoteStatelessFactManager_f58f1cb1() throws java.rmi.RemoteException
    {
        super();
    }

    /**
     * Asks the container for the support object tied to this wrapper. Each business method calls
     * this exactly once, before its try block, and passes the result to preInvoke, to postInvoke
     * and to putDeployedSupport, in that order.
     */
    public EJSDeployedSupport getDeployedSupport()
    {
        return super.container.getEJSDeployedSupport(this);
    }

    /**
     * Gives the support object back to the container. Each business method calls this once, in its
     * innermost finally block, so the object is released after postInvoke has used it.
     */
    public void putDeployedSupport(EJSDeployedSupport s)
    {
        super.container.putEJSDeployedSupport(s);
    }

    /**
     * Forwards a batch create of facts into one fact set and returns whatever array the bean
     * produces. It uses method index 0 for both container calls.
     */
    public com.ralnoro.solutions.odcs.client.model.FactDTO[] createFacts(com.ralnoro.solutions.odcs.client.model.FactSetID factsetid, com.ralnoro.solutions.odcs.client.model.FactDTO afactdto[], com.ralnoro.solutions.odcs.client.CreateOptions createoptions, com.ralnoro.solutions.security.dto.SecurityDTO securitydto)
        throws java.rmi.RemoteException
    {
        // Taken outside the try because both finally blocks need s in scope. If this call itself
        // throws, no support object exists and nothing is handed back.
        EJSDeployedSupport s = getDeployedSupport();
        // Starts as null so the variable is definitely assigned at the return statement after the
        // try/finally, as the language requires.
        com.ralnoro.solutions.odcs.client.model.FactDTO result[] = (com.ralnoro.solutions.odcs.client.model.FactDTO[])null;
        try
        {
            // preInvoke returns the bean instance that will serve this call, cast to the concrete
            // bean class. If the cast fails, the resulting ClassCastException is handled by the
            // Throwable branch below.
            FactManagerBean beanRef = (FactManagerBean)super.container.preInvoke(this, 0, s);
            result = beanRef.createFacts(factsetid, afactdto, createoptions, securitydto);
        }
        catch(java.rmi.RemoteException ex)
        {
            s.setUncheckedException(ex);
        }
        catch(Throwable ex)
        {
            // Records the failure on s before postInvoke runs in the finally block, so the
            // container sees the outcome of the call. The failure is then wrapped in a
            // RemoteException with the original as its cause, because this method declares only
            // RemoteException.
            s.setUncheckedException(ex);
            throw new java.rmi.RemoteException("bean method raised unchecked exception", ex);
        }
        finally
        {
            // The nested try/finally makes putDeployedSupport run even when postInvoke throws, so
            // s is returned once on every path after getDeployedSupport succeeded.
            try
            {
                super.container.postInvoke(this, 0, s);
            }
            finally
            {
                putDeployedSupport(s);
            }
        }
        return result;
    }

    /**
     * Same sequence as createFacts, using index 1; the bean's array of created fact sets is passed
     * back as is.
     */
    public com.ralnoro.solutions.odcs.client.model.FactSetDTO[] createFactSets(com.ralnoro.solutions.odcs.client.model.FactSetDTO afactsetdto[], com.ralnoro.solutions.odcs.client.CreateOptions createoptions, com.ralnoro.solutions.security.dto.SecurityDTO securitydto)
        throws java.rmi.RemoteException
    {
        EJSDeployedSupport s = getDeployedSupport();
        com.ralnoro.solutions.odcs.client.model.FactSetDTO result[] = (com.ralnoro.solutions.odcs.client.model.FactSetDTO[])null;
        try
        {
            FactManagerBean beanRef = (FactManagerBean)super.container.preInvoke(this, 1, s);
            result = beanRef.createFactSets(afactsetdto, createoptions, securitydto);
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
        return result;
    }

    /**
     * Uses index 2; options and security data pass through untouched, and the bean's returned
     * array becomes the result.
     */
    public com.ralnoro.solutions.odcs.client.model.FactSetDTO[] updateFactSets(com.ralnoro.solutions.odcs.client.model.FactSetDTO afactsetdto[], com.ralnoro.solutions.odcs.client.UpdateOptions updateoptions, com.ralnoro.solutions.security.dto.SecurityDTO securitydto)
        throws java.rmi.RemoteException
    {
        EJSDeployedSupport s = getDeployedSupport();
        com.ralnoro.solutions.odcs.client.model.FactSetDTO result[] = (com.ralnoro.solutions.odcs.client.model.FactSetDTO[])null;
        try
        {
            FactManagerBean beanRef = (FactManagerBean)super.container.preInvoke(this, 2, s);
            result = beanRef.updateFactSets(afactsetdto, updateoptions, securitydto);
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
                super.container.postInvoke(this, 2, s);
            }
            finally
            {
                putDeployedSupport(s);
            }
        }
        return result;
    }

    /**
     * One of four deleteFacts overloads; this one uses index 3 and is the only one that returns a
     * value, an int count from the bean.
     */
    public int deleteFacts(com.ralnoro.solutions.odcs.client.model.FactSetID factsetid, com.ralnoro.solutions.odcs.client.model.MemberID amemberid[], int i, int j, com.ralnoro.solutions.odcs.client.DeleteOptions deleteoptions, com.ralnoro.solutions.security.dto.SecurityDTO securitydto)
        throws java.rmi.RemoteException
    {
        EJSDeployedSupport s = getDeployedSupport();
        // Zero is the value returned if the bean call never assigns a result, and it also
        // satisfies definite assignment before the return.
        int result = 0;
        try
        {
            // The index given here must equal the one given to postInvoke below; each overload of
            // deleteFacts has its own index (3, 6, 7, 8) so the container can tell them apart.
            FactManagerBean beanRef = (FactManagerBean)super.container.preInvoke(this, 3, s);
            result = beanRef.deleteFacts(factsetid, amemberid, i, j, deleteoptions, securitydto);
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
                super.container.postInvoke(this, 3, s);
            }
            finally
            {
                putDeployedSupport(s);
            }
        }
        return result;
    }

    /**
     * Void methods such as this one (index 4) keep the same bracket but have no result variable;
     * only exceptions carry information back to the caller.
     */
    public void copyFacts(com.ralnoro.solutions.odcs.client.model.FactSetID sourceFactsetid, com.ralnoro.solutions.odcs.client.model.FactSetID targetFactsetid, com.ralnoro.solutions.odcs.client.CopyOptions copyoptions, com.ralnoro.solutions.security.dto.SecurityDTO securitydto)
        throws java.rmi.RemoteException
    {
        EJSDeployedSupport s = getDeployedSupport();
        try
        {
            FactManagerBean beanRef = (FactManagerBean)super.container.preInvoke(this, 4, s);
            beanRef.copyFacts(sourceFactsetid, targetFactsetid, copyoptions, securitydto);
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
                super.container.postInvoke(this, 4, s);
            }
            finally
            {
                putDeployedSupport(s);
            }
        }
    }

    /**
     * Index 5; the whole array of fact set IDs is handed to the bean in a single call.
     */
    public void deleteFactSets(com.ralnoro.solutions.odcs.client.model.FactSetID afactsetid[], com.ralnoro.solutions.odcs.client.DeleteOptions deleteoptions, com.ralnoro.solutions.security.dto.SecurityDTO securitydto)
        throws java.rmi.RemoteException
    {
        EJSDeployedSupport s = getDeployedSupport();
        try
        {
            FactManagerBean beanRef = (FactManagerBean)super.container.preInvoke(this, 5, s);
            beanRef.deleteFactSets(afactsetid, deleteoptions, securitydto);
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
                super.container.postInvoke(this, 5, s);
            }
            finally
            {
                putDeployedSupport(s);
            }
        }
    }

    /**
     * Overload taking only a fact set ID and options; it uses index 6.
     */
    public void deleteFacts(com.ralnoro.solutions.odcs.client.model.FactSetID factsetid, com.ralnoro.solutions.odcs.client.DeleteOptions deleteoptions, com.ralnoro.solutions.security.dto.SecurityDTO securitydto)
        throws java.rmi.RemoteException
    {
        EJSDeployedSupport s = getDeployedSupport();
        try
        {
            FactManagerBean beanRef = (FactManagerBean)super.container.preInvoke(this, 6, s);
            beanRef.deleteFacts(factsetid, deleteoptions, securitydto);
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
                super.container.postInvoke(this, 6, s);
            }
            finally
            {
                putDeployedSupport(s);
            }
        }
    }

    /**
     * Overload taking an array of FactDTO to delete; it uses index 7.
     */
    public void deleteFacts(com.ralnoro.solutions.odcs.client.model.FactSetID factsetid, com.ralnoro.solutions.odcs.client.model.FactDTO afactdto[], com.ralnoro.solutions.odcs.client.DeleteOptions deleteoptions, com.ralnoro.solutions.security.dto.SecurityDTO securitydto)
        throws java.rmi.RemoteException
    {
        EJSDeployedSupport s = getDeployedSupport();
        try
        {
            FactManagerBean beanRef = (FactManagerBean)super.container.preInvoke(this, 7, s);
            beanRef.deleteFacts(factsetid, afactdto, deleteoptions, securitydto);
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
                super.container.postInvoke(this, 7, s);
            }
            finally
            {
                putDeployedSupport(s);
            }
        }
    }

    /**
     * Overload taking a String value; it uses index 8. The string is passed through without
     * inspection.
     */
    public void deleteFacts(com.ralnoro.solutions.odcs.client.model.FactSetID factsetid, String value, com.ralnoro.solutions.odcs.client.DeleteOptions deleteoptions, com.ralnoro.solutions.security.dto.SecurityDTO securitydto)
        throws java.rmi.RemoteException
    {
        EJSDeployedSupport s = getDeployedSupport();
        try
        {
            FactManagerBean beanRef = (FactManagerBean)super.container.preInvoke(this, 8, s);
            beanRef.deleteFacts(factsetid, value, deleteoptions, securitydto);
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
                super.container.postInvoke(this, 8, s);
            }
            finally
            {
                putDeployedSupport(s);
            }
        }
    }

    /**
     * Index 9; the string and the create options go to the bean unchanged, and this wrapper does
     * no parsing.
     */
    public void importFacts(com.ralnoro.solutions.odcs.client.model.FactSetID factsetid, java.lang.String value, com.ralnoro.solutions.odcs.client.CreateOptions createoptions, com.ralnoro.solutions.security.dto.SecurityDTO securitydto)
        throws java.rmi.RemoteException
    {
        EJSDeployedSupport s = getDeployedSupport();
        try
        {
            FactManagerBean beanRef = (FactManagerBean)super.container.preInvoke(this, 9, s);
            beanRef.importFacts(factsetid, value, createoptions, securitydto);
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
                super.container.postInvoke(this, 9, s);
            }
            finally
            {
                putDeployedSupport(s);
            }
        }
    }

    /**
     * Index 10; the same bracket as the other void methods, forwarding an array of facts with
     * update options.
     */
    public void setFacts(com.ralnoro.solutions.odcs.client.model.FactSetID factsetid, com.ralnoro.solutions.odcs.client.model.FactDTO afactdto[], com.ralnoro.solutions.odcs.client.UpdateOptions updateoptions, com.ralnoro.solutions.security.dto.SecurityDTO securitydto)
        throws java.rmi.RemoteException
    {
        EJSDeployedSupport s = getDeployedSupport();
        try
        {
            FactManagerBean beanRef = (FactManagerBean)super.container.preInvoke(this, 10, s);
            beanRef.setFacts(factsetid, afactdto, updateoptions, securitydto);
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
                super.container.postInvoke(this, 10, s);
            }
            finally
            {
                putDeployedSupport(s);
            }
        }
    }

    /**
     * Index 11; the two int arrays and the two ints are forwarded as given, and no length or range
     * check happens at this layer.
     */
    public void updateFactMemberIds(com.ralnoro.solutions.odcs.client.model.FactSetID factsetid, int i, int j, int ids1[], int ids2[], com.ralnoro.solutions.security.dto.SecurityDTO securitydto)
        throws java.rmi.RemoteException
    {
        EJSDeployedSupport s = getDeployedSupport();
        try
        {
            FactManagerBean beanRef = (FactManagerBean)super.container.preInvoke(this, 11, s);
            beanRef.updateFactMemberIds(factsetid, i, j, ids1, ids2, securitydto);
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
                super.container.postInvoke(this, 11, s);
            }
            finally
            {
                putDeployedSupport(s);
            }
        }
    }

    /**
     * Index 12, the highest index in this class; it forwards one int and two int arrays to the
     * bean.
     */
    public void updateFactObjectIds(com.ralnoro.solutions.odcs.client.model.FactSetID factsetid, int i, int ids1[], int ids2[], com.ralnoro.solutions.security.dto.SecurityDTO securitydto)
        throws java.rmi.RemoteException
    {
        EJSDeployedSupport s = getDeployedSupport();
        try
        {
            FactManagerBean beanRef = (FactManagerBean)super.container.preInvoke(this, 12, s);
            beanRef.updateFactObjectIds(factsetid, i, ids1, ids2, securitydto);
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
                super.container.postInvoke(this, 12, s);
            }
            finally
            {
                putDeployedSupport(s);
            }
        }
    }
}
