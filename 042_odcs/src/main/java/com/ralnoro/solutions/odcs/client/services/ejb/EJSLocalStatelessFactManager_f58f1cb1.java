/*
 * Exposes the fact manager bean's operations to local callers by forwarding each interface call to
 * a bean instance supplied by the container. Every method follows the same sequence: borrow a
 * per-call support object from the container, call preInvoke with a fixed method index to get the
 * bean, invoke the matching bean method, then call postInvoke with the same index and finally hand
 * the support object back. Exceptions from the bean call, and RemoteException from postInvoke, are
 * recorded on the support object rather than rethrown here, so the container decides what the
 * caller sees. The only shared state is the inherited container reference.
 */
package com.ralnoro.solutions.odcs.client.services.ejb;

import com.ibm.ejs.container.EJSDeployedSupport;
import com.ibm.ejs.container.EJSLocalWrapper;

import java.rmi.RemoteException;

/**
 * Local wrapper for the stateless fact manager bean. Each call is routed through the
 * container's preInvoke/postInvoke, using the method index as the call id.
 */
public class EJSLocalStatelessFactManager_f58f1cb1 extends EJSLocalWrapper implements com.ralnoro.solutions.odcs.client.services.ejb.FactManagerLocal
{

    /**
     * The no-argument constructor sets no state; the container field used by every method is
     * inherited from the wrapper superclass.
     */
    public EJSLocalStatelessFactManager_f58f1cb1()
    {
    }

    /**
     * Index 0 identifies this method to the container; the same value is passed to preInvoke and
     * postInvoke so both halves of the call refer to the same method.
     */
    public com.ralnoro.solutions.odcs.client.model.FactDTO[] createFacts(com.ralnoro.solutions.odcs.client.model.FactSetID factSetId, com.ralnoro.solutions.odcs.client.model.FactDTO facts[], com.ralnoro.solutions.odcs.client.CreateOptions options, com.ralnoro.solutions.security.dto.SecurityDTO securityDto)
    {
        // The support object is borrowed for this one call and carries its state between
        // preInvoke, exception recording and postInvoke; it must go back through
        // putEJSDeployedSupport whatever happens.
        EJSDeployedSupport support = container.getEJSDeployedSupport(this);
        // The array starts as null so it is definitely assigned at the return statement; it holds
        // the bean's array only once createFacts returns normally.
        com.ralnoro.solutions.odcs.client.model.FactDTO result[] = (com.ralnoro.solutions.odcs.client.model.FactDTO[])null;
        try
        {
            // preInvoke returns the bean instance that should handle this call, which is cast to
            // the bean class before the business method is called with the caller's arguments
            // unchanged.
            result = ((com.ralnoro.solutions.odcs.ejb.FactManagerBean)container.preInvoke(this, 0, support)).createFacts(factSetId, facts, options, securityDto);
        }
        catch(RemoteException remoteexception)
        {
            // RemoteException is caught before Throwable because Java rejects a subclass catch
            // placed after its superclass; both branches record the exception on the support
            // object in the same way.
            support.setUncheckedLocalException(remoteexception);
        }
        catch(Throwable throwable)
        {
            // Any other failure from preInvoke or the bean, including runtime exceptions and
            // errors, is recorded rather than propagated, since this method declares no checked
            // exceptions.
            support.setUncheckedLocalException(throwable);
        }
        finally
        {
            // postInvoke runs after both success and failure, so the container can complete the
            // call using whatever exception was recorded on the support object.
            try
            {
                container.postInvoke(this, 0, support);
            }
            catch(RemoteException remoteexception1)
            {
                // A RemoteException from postInvoke is recorded on the same support object; other
                // exceptions from postInvoke are not caught here and leave the method once the
                // inner finally block has run.
                support.setUncheckedLocalException(remoteexception1);
            }
            finally
            {
                // The inner finally returns the support object to the container even when
                // postInvoke throws, so a failed call does not keep it checked out.
                container.putEJSDeployedSupport(support);
            }
        }
        // When the bean call returned normally this is its array; after a recorded failure it is
        // still null if control reaches this line.
        return result;
    }

    /**
     * Uses index 1 and follows the same borrow, preInvoke, call, postInvoke, release sequence as
     * createFacts, returning the created fact set array or null.
     */
    public com.ralnoro.solutions.odcs.client.model.FactSetDTO[] createFactSets(com.ralnoro.solutions.odcs.client.model.FactSetDTO factSets[], com.ralnoro.solutions.odcs.client.CreateOptions options, com.ralnoro.solutions.security.dto.SecurityDTO securityDto)
    {
        EJSDeployedSupport support = container.getEJSDeployedSupport(this);
        com.ralnoro.solutions.odcs.client.model.FactSetDTO result[] = (com.ralnoro.solutions.odcs.client.model.FactSetDTO[])null;
        try
        {
            // The cast expects the container to return a FactManagerBean for index 1; any other
            // type would raise ClassCastException, which the Throwable branch records like any
            // other failure.
            result = ((com.ralnoro.solutions.odcs.ejb.FactManagerBean)container.preInvoke(this, 1, support)).createFactSets(factSets, options, securityDto);
        }
        catch(RemoteException remoteexception)
        {
            support.setUncheckedLocalException(remoteexception);
        }
        catch(Throwable throwable)
        {
            support.setUncheckedLocalException(throwable);
        }
        finally
        {
            try
            {
                container.postInvoke(this, 1, support);
            }
            catch(RemoteException remoteexception1)
            {
                support.setUncheckedLocalException(remoteexception1);
            }
            finally
            {
                container.putEJSDeployedSupport(support);
            }
        }
        return result;
    }

    /**
     * Index 2; the update options and security object are forwarded to the bean's updateFactSets
     * untouched and its returned array is passed back.
     */
    public com.ralnoro.solutions.odcs.client.model.FactSetDTO[] updateFactSets(com.ralnoro.solutions.odcs.client.model.FactSetDTO factSets[], com.ralnoro.solutions.odcs.client.UpdateOptions options, com.ralnoro.solutions.security.dto.SecurityDTO securityDto)
    {
        EJSDeployedSupport support = container.getEJSDeployedSupport(this);
        com.ralnoro.solutions.odcs.client.model.FactSetDTO result[] = (com.ralnoro.solutions.odcs.client.model.FactSetDTO[])null;
        try
        {
            result = ((com.ralnoro.solutions.odcs.ejb.FactManagerBean)container.preInvoke(this, 2, support)).updateFactSets(factSets, options, securityDto);
        }
        catch(RemoteException remoteexception)
        {
            support.setUncheckedLocalException(remoteexception);
        }
        catch(Throwable throwable)
        {
            support.setUncheckedLocalException(throwable);
        }
        finally
        {
            try
            {
                container.postInvoke(this, 2, support);
            }
            catch(RemoteException remoteexception1)
            {
                support.setUncheckedLocalException(remoteexception1);
            }
            finally
            {
                container.putEJSDeployedSupport(support);
            }
        }
        return result;
    }

    /**
     * Index 3 separates this six-argument overload from the other deleteFacts overloads, which use
     * 6, 7 and 8; the two int arguments reach the bean in the same positions.
     */
    public int deleteFacts(com.ralnoro.solutions.odcs.client.model.FactSetID factSetId, com.ralnoro.solutions.odcs.client.model.MemberID memberIds[], int i, int j, com.ralnoro.solutions.odcs.client.DeleteOptions options, com.ralnoro.solutions.security.dto.SecurityDTO securityDto)
    {
        EJSDeployedSupport support = container.getEJSDeployedSupport(this);
        // Starts at 0 so the int return is defined; the bean's count replaces it only on normal
        // completion.
        int result = 0;
        try
        {
            result = ((com.ralnoro.solutions.odcs.ejb.FactManagerBean)container.preInvoke(this, 3, support)).deleteFacts(factSetId, memberIds, i, j, options, securityDto);
        }
        catch(RemoteException remoteexception)
        {
            support.setUncheckedLocalException(remoteexception);
        }
        catch(Throwable throwable)
        {
            support.setUncheckedLocalException(throwable);
        }
        finally
        {
            try
            {
                container.postInvoke(this, 3, support);
            }
            catch(RemoteException remoteexception1)
            {
                support.setUncheckedLocalException(remoteexception1);
            }
            finally
            {
                container.putEJSDeployedSupport(support);
            }
        }
        return result;
    }

    /**
     * Index 4; as a void method nothing is returned, so the only outcome this wrapper itself
     * reports is the exception recorded on the support object.
     */
    public void copyFacts(com.ralnoro.solutions.odcs.client.model.FactSetID sourceFactSetId, com.ralnoro.solutions.odcs.client.model.FactSetID targetFactSetId, com.ralnoro.solutions.odcs.client.CopyOptions options, com.ralnoro.solutions.security.dto.SecurityDTO securityDto)
    {
        EJSDeployedSupport support = container.getEJSDeployedSupport(this);
        try
        {
            ((com.ralnoro.solutions.odcs.ejb.FactManagerBean)container.preInvoke(this, 4, support)).copyFacts(sourceFactSetId, targetFactSetId, options, securityDto);
        }
        catch(RemoteException remoteexception)
        {
            support.setUncheckedLocalException(remoteexception);
        }
        catch(Throwable throwable)
        {
            support.setUncheckedLocalException(throwable);
        }
        finally
        {
            try
            {
                container.postInvoke(this, 4, support);
            }
            catch(RemoteException remoteexception1)
            {
                support.setUncheckedLocalException(remoteexception1);
            }
            finally
            {
                container.putEJSDeployedSupport(support);
            }
        }
    }

    /**
     * Index 5; the whole array of fact set ids goes to the bean in one call, so one preInvoke and
     * postInvoke pair brackets the deletion of all of them.
     */
    public void deleteFactSets(com.ralnoro.solutions.odcs.client.model.FactSetID factSetIds[], com.ralnoro.solutions.odcs.client.DeleteOptions options, com.ralnoro.solutions.security.dto.SecurityDTO securityDto)
    {
        EJSDeployedSupport support = container.getEJSDeployedSupport(this);
        try
        {
            ((com.ralnoro.solutions.odcs.ejb.FactManagerBean)container.preInvoke(this, 5, support)).deleteFactSets(factSetIds, options, securityDto);
        }
        catch(RemoteException remoteexception)
        {
            support.setUncheckedLocalException(remoteexception);
        }
        catch(Throwable throwable)
        {
            support.setUncheckedLocalException(throwable);
        }
        finally
        {
            try
            {
                container.postInvoke(this, 5, support);
            }
            catch(RemoteException remoteexception1)
            {
                support.setUncheckedLocalException(remoteexception1);
            }
            finally
            {
                container.putEJSDeployedSupport(support);
            }
        }
    }

    /**
     * Index 6 marks the overload that takes only a fact set id besides the options and security
     * object.
     */
    public void deleteFacts(com.ralnoro.solutions.odcs.client.model.FactSetID factSetId, com.ralnoro.solutions.odcs.client.DeleteOptions options, com.ralnoro.solutions.security.dto.SecurityDTO securityDto)
    {
        EJSDeployedSupport support = container.getEJSDeployedSupport(this);
        try
        {
            ((com.ralnoro.solutions.odcs.ejb.FactManagerBean)container.preInvoke(this, 6, support)).deleteFacts(factSetId, options, securityDto);
        }
        catch(RemoteException remoteexception)
        {
            support.setUncheckedLocalException(remoteexception);
        }
        catch(Throwable throwable)
        {
            support.setUncheckedLocalException(throwable);
        }
        finally
        {
            try
            {
                container.postInvoke(this, 6, support);
            }
            catch(RemoteException remoteexception1)
            {
                support.setUncheckedLocalException(remoteexception1);
            }
            finally
            {
                container.putEJSDeployedSupport(support);
            }
        }
    }

    /**
     * Index 7 marks the overload that names the facts to remove as an array of FactDTO.
     */
    public void deleteFacts(com.ralnoro.solutions.odcs.client.model.FactSetID factSetId, com.ralnoro.solutions.odcs.client.model.FactDTO facts[], com.ralnoro.solutions.odcs.client.DeleteOptions options, com.ralnoro.solutions.security.dto.SecurityDTO securityDto)
    {
        EJSDeployedSupport support = container.getEJSDeployedSupport(this);
        try
        {
            ((com.ralnoro.solutions.odcs.ejb.FactManagerBean)container.preInvoke(this, 7, support)).deleteFacts(factSetId, facts, options, securityDto);
        }
        catch(RemoteException remoteexception)
        {
            support.setUncheckedLocalException(remoteexception);
        }
        catch(Throwable throwable)
        {
            support.setUncheckedLocalException(throwable);
        }
        finally
        {
            try
            {
                container.postInvoke(this, 7, support);
            }
            catch(RemoteException remoteexception1)
            {
                support.setUncheckedLocalException(remoteexception1);
            }
            finally
            {
                container.putEJSDeployedSupport(support);
            }
        }
    }

    /**
     * Index 8 marks the overload that passes a String filter; the string goes to the bean
     * unchanged.
     */
    public void deleteFacts(com.ralnoro.solutions.odcs.client.model.FactSetID factSetId, java.lang.String filter, com.ralnoro.solutions.odcs.client.DeleteOptions options, com.ralnoro.solutions.security.dto.SecurityDTO securityDto)
    {
        EJSDeployedSupport support = container.getEJSDeployedSupport(this);
        try
        {
            ((com.ralnoro.solutions.odcs.ejb.FactManagerBean)container.preInvoke(this, 8, support)).deleteFacts(factSetId, filter, options, securityDto);
        }
        catch(RemoteException remoteexception)
        {
            support.setUncheckedLocalException(remoteexception);
        }
        catch(Throwable throwable)
        {
            support.setUncheckedLocalException(throwable);
        }
        finally
        {
            try
            {
                container.postInvoke(this, 8, support);
            }
            catch(RemoteException remoteexception1)
            {
                support.setUncheckedLocalException(remoteexception1);
            }
            finally
            {
                container.putEJSDeployedSupport(support);
            }
        }
    }

    /**
     * Index 9; the source string and create options are forwarded as given.
     */
    public void importFacts(com.ralnoro.solutions.odcs.client.model.FactSetID factSetId, java.lang.String source, com.ralnoro.solutions.odcs.client.CreateOptions options, com.ralnoro.solutions.security.dto.SecurityDTO securityDto)
    {
        EJSDeployedSupport support = container.getEJSDeployedSupport(this);
        try
        {
            ((com.ralnoro.solutions.odcs.ejb.FactManagerBean)container.preInvoke(this, 9, support)).importFacts(factSetId, source, options, securityDto);
        }
        catch(RemoteException remoteexception)
        {
            support.setUncheckedLocalException(remoteexception);
        }
        catch(Throwable throwable)
        {
            support.setUncheckedLocalException(throwable);
        }
        finally
        {
            try
            {
                container.postInvoke(this, 9, support);
            }
            catch(RemoteException remoteexception1)
            {
                support.setUncheckedLocalException(remoteexception1);
            }
            finally
            {
                container.putEJSDeployedSupport(support);
            }
        }
    }

    /**
     * Index 10; the facts array and update options go straight to the bean's setFacts.
     */
    public void setFacts(com.ralnoro.solutions.odcs.client.model.FactSetID factSetId, com.ralnoro.solutions.odcs.client.model.FactDTO facts[], com.ralnoro.solutions.odcs.client.UpdateOptions options, com.ralnoro.solutions.security.dto.SecurityDTO securityDto)
    {
        EJSDeployedSupport support = container.getEJSDeployedSupport(this);
        try
        {
            ((com.ralnoro.solutions.odcs.ejb.FactManagerBean)container.preInvoke(this, 10, support)).setFacts(factSetId, facts, options, securityDto);
        }
        catch(RemoteException remoteexception)
        {
            support.setUncheckedLocalException(remoteexception);
        }
        catch(Throwable throwable)
        {
            support.setUncheckedLocalException(throwable);
        }
        finally
        {
            try
            {
                container.postInvoke(this, 10, support);
            }
            catch(RemoteException remoteexception1)
            {
                support.setUncheckedLocalException(remoteexception1);
            }
            finally
            {
                container.putEJSDeployedSupport(support);
            }
        }
    }

    /**
     * Index 11; the old and new id arrays are passed together as received, with no length check
     * made here.
     */
    public void updateFactMemberIds(com.ralnoro.solutions.odcs.client.model.FactSetID factSetId, int i, int j, int oldIds[], int newIds[], com.ralnoro.solutions.security.dto.SecurityDTO securityDto)
    {
        EJSDeployedSupport support = container.getEJSDeployedSupport(this);
        try
        {
            ((com.ralnoro.solutions.odcs.ejb.FactManagerBean)container.preInvoke(this, 11, support)).updateFactMemberIds(factSetId, i, j, oldIds, newIds, securityDto);
        }
        catch(RemoteException remoteexception)
        {
            support.setUncheckedLocalException(remoteexception);
        }
        catch(Throwable throwable)
        {
            support.setUncheckedLocalException(throwable);
        }
        finally
        {
            try
            {
                container.postInvoke(this, 11, support);
            }
            catch(RemoteException remoteexception1)
            {
                support.setUncheckedLocalException(remoteexception1);
            }
            finally
            {
                container.putEJSDeployedSupport(support);
            }
        }
    }

    /**
     * Index 12 is the last of the thirteen distinct indices 0 to 12, one per method in this class;
     * the same number appears in both its preInvoke and postInvoke calls.
     */
    public void updateFactObjectIds(com.ralnoro.solutions.odcs.client.model.FactSetID factSetId, int i, int oldIds[], int newIds[], com.ralnoro.solutions.security.dto.SecurityDTO securityDto)
    {
        EJSDeployedSupport support = container.getEJSDeployedSupport(this);
        try
        {
            ((com.ralnoro.solutions.odcs.ejb.FactManagerBean)container.preInvoke(this, 12, support)).updateFactObjectIds(factSetId, i, oldIds, newIds, securityDto);
        }
        catch(RemoteException remoteexception)
        {
            support.setUncheckedLocalException(remoteexception);
        }
        catch(Throwable throwable)
        {
            support.setUncheckedLocalException(throwable);
        }
        finally
        {
            try
            {
                container.postInvoke(this, 12, support);
            }
            catch(RemoteException remoteexception1)
            {
                support.setUncheckedLocalException(remoteexception1);
            }
            finally
            {
                // As in every method, the support object is put back only after postInvoke has
                // either returned or thrown.
                container.putEJSDeployedSupport(support);
            }
        }
    }
}
