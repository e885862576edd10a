/*
 * Exposes the FormulaManager operations to remote callers by forwarding each call to a
 * FormulaManagerBean instance that the EJB container supplies. Every method follows the same
 * sequence. It borrows an EJSDeployedSupport for the call and packs the arguments only if JACC
 * needs them. It calls preInvoke with the method's fixed index to get the bean, then runs the bean
 * method. It records any exception on the support object, then calls postInvoke with the same
 * index and hands the support object back. The only shared state is the inherited container field;
 * each call keeps its own support object and result.
 */
package com.ralnoro.solutions.odcs.client.services.ejb;

import com.ibm.ejs.container.EJSDeployedSupport;
import com.ibm.ejs.container.EJSWrapper;
import com.ralnoro.solutions.odcs.client.CreateOptions;
import com.ralnoro.solutions.odcs.client.DeleteOptions;
import com.ralnoro.solutions.odcs.client.UpdateOptions;
import com.ralnoro.solutions.odcs.client.model.DimensionID;
import com.ralnoro.solutions.odcs.client.model.FormulaTargetDTO;
import com.ralnoro.solutions.odcs.client.model.FormulaTargetID;
import com.ralnoro.solutions.odcs.ejb.FormulaManagerBean;
import com.ralnoro.svcs.authentication.client.SecurityContext;

import java.rmi.RemoteException;
import java.util.Map;

/**
 * The numbers 0 to 6 passed to preInvoke and postInvoke identify the seven business methods to the
 * container, in the order they appear here. Within one method both calls must use the same number,
 * or the container would pair the call with the wrong method.
 */
public class EJSRemoteStatelessFormulaManager_386ebe23 extends EJSWrapper implements FormulaManager {
    public boolean validateFormula(String formula, SecurityContext securitycontext) throws RemoteException {
        // Borrowed once per call and returned in the innermost finally, so every exit path gives
        // it back, even one where postInvoke itself throws.
        EJSDeployedSupport ejsdeployedsupport = container.getEJSDeployedSupport(this);
        Object args[] = null;
        boolean result = false;
        try {
            // The argument array is built only when the container reports that JACC authorization
            // needs the EJB arguments; otherwise preInvoke receives null instead of an array.
            if (container.doesJaccNeedsEJBArguments(this))
            {
                args = new Object[2];
                args[0] = formula;
                args[1] = securitycontext;
            }
            // preInvoke with index 0 returns the bean instance for this call, which is cast to
            // FormulaManagerBean before the business method is invoked on it.
            result = ((FormulaManagerBean)container.preInvoke(this, 0, ejsdeployedsupport, args)).validateFormula(formula, securitycontext);
        }
        catch(RemoteException remoteexception)
        {
            // A RemoteException from the bean is recorded on the support object but not rethrown
            // here, so execution reaches the final return with result still holding its initial
            // value, false.
            ejsdeployedsupport.setUncheckedException(remoteexception);
        }
        catch(Throwable throwable)
        {
            // Any other throwable, including runtime exceptions and errors, is recorded as
            // unchecked and wrapped in a RemoteException with the original as its cause. This
            // handler must stay after the RemoteException one, because a Throwable catch placed
            // first would capture every narrower type.
            ejsdeployedsupport.setUncheckedException(throwable);
            throw new RemoteException("bean method raised unchecked exception", throwable);
        }
        finally
        {
            try
            {
                // postInvoke ends the call that preInvoke began and must receive the same index,
                // here 0.
                container.postInvoke(this, 0, ejsdeployedsupport);
            }
            finally
            {
                container.putEJSDeployedSupport(ejsdeployedsupport);
            }
        }
        return result;
    }

    public boolean validateLHSScope(String scope, SecurityContext securitycontext) throws RemoteException {
        EJSDeployedSupport ejsdeployedsupport = container.getEJSDeployedSupport(this);
        Object args[] = null;
        // Starts as false so that the recorded-RemoteException path has a defined value to return.
        boolean result = false;
        try {
            if (container.doesJaccNeedsEJBArguments(this))
            {
                args = new Object[2];
                args[0] = scope;
                args[1] = securitycontext;
            }
            // Index 1 identifies validateLHSScope to the container, in both preInvoke and
            // postInvoke.
            result = ((FormulaManagerBean)container.preInvoke(this, 1, ejsdeployedsupport, args)).validateLHSScope(scope, securitycontext);
        }
        catch(RemoteException remoteexception)
        {
            // As in validateFormula, taking this path leaves result at false when the method
            // returns.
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
        return result;
    }

    public FormulaTargetDTO[] createFormulaTargets(DimensionID dimensionid, FormulaTargetDTO formulaTargets[], CreateOptions createoptions, SecurityContext securitycontext) throws RemoteException {
        EJSDeployedSupport ejsdeployedsupport = container.getEJSDeployedSupport(this);
        Object args[] = null;
        // Starts as null, which is what the caller receives if the bean throws a RemoteException.
        FormulaTargetDTO result[] = null;
        try {
            if (container.doesJaccNeedsEJBArguments(this))
            {
                // Four slots in parameter order: the dimension ID, the target array, the create
                // options, then the security context.
                args = new Object[4];
                args[0] = dimensionid;
                args[1] = formulaTargets;
                args[2] = createoptions;
                args[3] = securitycontext;
            }
            // Index 2 selects createFormulaTargets, and the array the bean returns is handed
            // straight to the caller.
            result = ((FormulaManagerBean)container.preInvoke(this, 2, ejsdeployedsupport, args)).createFormulaTargets(dimensionid, formulaTargets, createoptions, securitycontext);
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
        return result;
    }

    public FormulaTargetDTO[] updateFormulaTargets(FormulaTargetDTO formulaTargets[], UpdateOptions updateoptions, SecurityContext securitycontext) throws RemoteException {
        EJSDeployedSupport ejsdeployedsupport = container.getEJSDeployedSupport(this);
        Object args[] = null;
        FormulaTargetDTO result[] = null;
        try {
            if (container.doesJaccNeedsEJBArguments(this))
            {
                // Three slots, because update takes no dimension ID: the targets, the update
                // options, then the security context.
                args = new Object[3];
                args[0] = formulaTargets;
                args[1] = updateoptions;
                args[2] = securitycontext;
            }
            // Index 3 selects updateFormulaTargets, and its index must match the postInvoke call
            // below.
            result = ((FormulaManagerBean)container.preInvoke(this, 3, ejsdeployedsupport, args)).updateFormulaTargets(formulaTargets, updateoptions, securitycontext);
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
                container.postInvoke(this, 3, ejsdeployedsupport);
            }
            finally
            {
                container.putEJSDeployedSupport(ejsdeployedsupport);
            }
        }
        return result;
    }

    public String toFormulaScopeText(Map map, SecurityContext securitycontext) throws RemoteException {
        EJSDeployedSupport ejsdeployedsupport = container.getEJSDeployedSupport(this);
        Object args[] = null;
        String scopeText = null;
        try {
            if (container.doesJaccNeedsEJBArguments(this))
            {
                args = new Object[2];
                args[0] = map;
                args[1] = securitycontext;
            }
            // Index 4 selects toFormulaScopeText, which turns a map into scope text; index 5 below
            // does the reverse with toFormulaScopeMap.
            scopeText = ((FormulaManagerBean)container.preInvoke(this, 4, ejsdeployedsupport, args)).toFormulaScopeText(map, securitycontext);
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
                container.postInvoke(this, 4, ejsdeployedsupport);
            }
            finally
            {
                container.putEJSDeployedSupport(ejsdeployedsupport);
            }
        }
        // The value is null when the RemoteException path was taken, because scopeText is assigned
        // only after the bean call succeeds.
        return scopeText;
    }

    public Map toFormulaScopeMap(String scopeText, SecurityContext securitycontext) throws RemoteException {
        EJSDeployedSupport ejsdeployedsupport = container.getEJSDeployedSupport(this);
        Object args[] = null;
        Map map = null;
        try {
            if (container.doesJaccNeedsEJBArguments(this))
            {
                args = new Object[2];
                args[0] = scopeText;
                args[1] = securitycontext;
            }
            // Index 5 selects toFormulaScopeMap, and map stays null unless this call completes.
            map = ((FormulaManagerBean)container.preInvoke(this, 5, ejsdeployedsupport, args)).toFormulaScopeMap(scopeText, securitycontext);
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
                container.postInvoke(this, 5, ejsdeployedsupport);
            }
            finally
            {
                container.putEJSDeployedSupport(ejsdeployedsupport);
            }
        }
        return map;
    }

    public void deleteFormulaTarget(FormulaTargetID formulaTargetIds[], DeleteOptions deleteoptions, SecurityContext securitycontext) throws RemoteException {
        EJSDeployedSupport ejsdeployedsupport = container.getEJSDeployedSupport(this);
        Object args[] = null;
        // With no return value, this method has no result variable, so a recorded RemoteException
        // simply lets the call end normally.
        try {
            if (container.doesJaccNeedsEJBArguments(this))
            {
                args = new Object[3];
                args[0] = formulaTargetIds;
                args[1] = deleteoptions;
                args[2] = securitycontext;
            }
            ((FormulaManagerBean)container.preInvoke(this, 6, ejsdeployedsupport, args)).deleteFormulaTarget(formulaTargetIds, deleteoptions, securitycontext);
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
                // Index 6 matches the preInvoke call for deleteFormulaTarget.
                container.postInvoke(this, 6, ejsdeployedsupport);
            }
            finally
            {
                container.putEJSDeployedSupport(ejsdeployedsupport);
            }
        }
    }

    /**
     * Takes no arguments and does no work of its own; the container field used by every method is
     * inherited rather than set here.
     */
    public EJSRemoteStatelessFormulaManager_386ebe23() throws RemoteException {
    }
}
