/*
 * Forwards each FormulaManagerLocal call to a FormulaManagerBean handed out by the container field
 * inherited from EJSLocalWrapper. Every method follows one sequence. It borrows an
 * EJSDeployedSupport, packs the arguments into an Object array only when the container asks for
 * them for JACC, and calls preInvoke with a fixed method number to get the bean. It then
 * delegates, and in nested finally blocks calls postInvoke with the same number and hands the
 * support object back. Exceptions from preInvoke, the bean or postInvoke are not rethrown here but
 * recorded through setUncheckedLocalException.
 */
package com.ralnoro.solutions.odcs.client.services.ejb;

import com.ibm.ejs.container.EJSDeployedSupport;
import com.ibm.ejs.container.EJSLocalWrapper;
import com.ralnoro.solutions.odcs.client.CreateOptions;
import com.ralnoro.solutions.odcs.client.DeleteOptions;
import com.ralnoro.solutions.odcs.client.UpdateOptions;
import com.ralnoro.solutions.odcs.client.etl.ETLMember;
import com.ralnoro.solutions.odcs.client.model.DimensionID;
import com.ralnoro.solutions.odcs.client.model.FormulaTargetDTO;
import com.ralnoro.solutions.odcs.client.model.FormulaTargetID;
import com.ralnoro.solutions.odcs.data.Member;
import com.ralnoro.solutions.odcs.ejb.FormulaManagerBean;
import com.ralnoro.svcs.authentication.client.SecurityContext;

import java.rmi.RemoteException;
import java.util.Map;

/**
 * Holds no state of its own; every method reads the inherited container field.
 */
public class EJSLocalStatelessFormulaManager_386ebe23 extends EJSLocalWrapper implements FormulaManagerLocal {
    /**
     * Returns the bean's verdict on the formula string; the wrapper adds no checks and passes both
     * arguments through unchanged.
     */
    public boolean validateFormula(java.lang.String formula, com.ralnoro.svcs.authentication.client.SecurityContext securityContext) {
        // The support object carries the per-call state shared by preInvoke,
        // setUncheckedLocalException and postInvoke; it is handed back in the innermost finally,
        // so it goes back even if postInvoke throws.
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        Object[] objs = null;
        // Assigned before the try because it is read after the finally block and Java requires a
        // definite value there; false stays in it if the bean call never completes.
        boolean retVal = false;
        try {
            // Arguments are copied into an array only when the container reports that JACC
            // authorization needs them; otherwise objs stays null and preInvoke receives null.
            // Slot order matches parameter order: formula in 0, securityContext in 1.
            if (container.doesJaccNeedsEJBArguments(this)) {
                objs = new Object[2];
                objs[0] = formula;
                objs[1] = securityContext;
            }
            // Method number 0 pairs this call with postInvoke(this, 0, s); each method in the
            // class uses its own number, 0 through 7. The result is cast to FormulaManagerBean, so
            // the container must hand back an object of that class.
            FormulaManagerBean beanRef =
                (com.ralnoro.solutions.odcs.ejb.FormulaManagerBean) container.preInvoke(this,
                        0,
                        s,
                        objs);
            retVal = beanRef.validateFormula(formula, securityContext);
        }
        catch (RemoteException __ex) {
            // A RemoteException is recorded on the support object rather than rethrown, since the
            // interface method declares no checked exceptions.
            s.setUncheckedLocalException(__ex);
        }
        catch (Throwable __ex) {
            // Throwable takes everything else, runtime exceptions and errors included; it must
            // follow the RemoteException clause, or that clause would be unreachable and fail to
            // compile.
            s.setUncheckedLocalException(__ex);
        }
        finally {
            try {
                // Runs whether delegation succeeded or threw, so every preInvoke attempt is
                // matched by a postInvoke with the same method number.
                container.postInvoke(this, 0, s);
            }
            catch (RemoteException __ex) {
                // A RemoteException from postInvoke is recorded like the others instead of
                // escaping the finally block.
                s.setUncheckedLocalException(__ex);
            }
            finally {
                // In its own finally so the borrowed support object is handed back even when
                // postInvoke fails.
                container.putEJSDeployedSupport(s);
            }
        }
        return retVal;
    }
    /**
     * Same sequence as validateFormula under method number 1, passing the scope string to the
     * bean's validateLHSScope and returning its boolean.
     */
    public boolean validateLHSScope(java.lang.String scope, com.ralnoro.svcs.authentication.client.SecurityContext securityContext) {
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        Object[] objs = null;
        boolean retVal = false;
        try {
            if (container.doesJaccNeedsEJBArguments(this)) {
                objs = new Object[2];
                objs[0] = scope;
                objs[1] = securityContext;
            }
            FormulaManagerBean beanRef =
                (com.ralnoro.solutions.odcs.ejb.FormulaManagerBean) container.preInvoke(this,
                        1,
                        s,
                        objs);
            retVal = beanRef.validateLHSScope(scope, securityContext);
        }
        catch (RemoteException __ex) {
            s.setUncheckedLocalException(__ex);
        }
        catch (Throwable __ex) {
            s.setUncheckedLocalException(__ex);
        }
        finally {
            try {
                container.postInvoke(this, 1, s);
            }
            catch (RemoteException __ex) {
                s.setUncheckedLocalException(__ex);
            }
            finally {
                container.putEJSDeployedSupport(s);
            }
        }
        return retVal;
    }
    /**
     * Method number 2; the four arguments fill objs slots 0 to 3 in declaration order, so a JACC
     * check sees dimension first and securityContext last. The array the bean returns is passed
     * back as is; retVal starts at null.
     */
    public com.ralnoro.solutions.odcs.client.model.FormulaTargetDTO[] createFormulaTargets(com.ralnoro.solutions.odcs.client.model.DimensionID dimension, com.ralnoro.solutions.odcs.client.model.FormulaTargetDTO[] formulaTargets, com.ralnoro.solutions.odcs.client.CreateOptions createOptions, com.ralnoro.svcs.authentication.client.SecurityContext securityContext) {
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        Object[] objs = null;
        com.ralnoro.solutions.odcs.client.model.FormulaTargetDTO[] retVal = null;
        try {
            if (container.doesJaccNeedsEJBArguments(this)) {
                objs = new Object[4];
                objs[0] = dimension;
                objs[1] = formulaTargets;
                objs[2] = createOptions;
                objs[3] = securityContext;
            }
            FormulaManagerBean beanRef =
                (com.ralnoro.solutions.odcs.ejb.FormulaManagerBean) container.preInvoke(this,
                        2,
                        s,
                        objs);
            retVal = beanRef.createFormulaTargets(dimension, formulaTargets, createOptions, securityContext);
        }
        catch (RemoteException __ex) {
            s.setUncheckedLocalException(__ex);
        }
        catch (Throwable __ex) {
            s.setUncheckedLocalException(__ex);
        }
        finally {
            try {
                container.postInvoke(this, 2, s);
            }
            catch (RemoteException __ex) {
                s.setUncheckedLocalException(__ex);
            }
            finally {
                container.putEJSDeployedSupport(s);
            }
        }
        return retVal;
    }
    /**
     * Method number 3, with three JACC slots: formulaTargets, updateOptions, securityContext;
     * unlike the create call it takes no DimensionID.
     */
    public com.ralnoro.solutions.odcs.client.model.FormulaTargetDTO[] updateFormulaTargets(com.ralnoro.solutions.odcs.client.model.FormulaTargetDTO[] formulaTargets, com.ralnoro.solutions.odcs.client.UpdateOptions updateOptions, com.ralnoro.svcs.authentication.client.SecurityContext securityContext) {
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        Object[] objs = null;
        com.ralnoro.solutions.odcs.client.model.FormulaTargetDTO[] retVal = null;
        try {
            if (container.doesJaccNeedsEJBArguments(this)) {
                objs = new Object[3];
                objs[0] = formulaTargets;
                objs[1] = updateOptions;
                objs[2] = securityContext;
            }
            FormulaManagerBean beanRef =
                (com.ralnoro.solutions.odcs.ejb.FormulaManagerBean) container.preInvoke(this,
                        3,
                        s,
                        objs);
            retVal = beanRef.updateFormulaTargets(formulaTargets, updateOptions, securityContext);
        }
        catch (RemoteException __ex) {
            s.setUncheckedLocalException(__ex);
        }
        catch (Throwable __ex) {
            s.setUncheckedLocalException(__ex);
        }
        finally {
            try {
                container.postInvoke(this, 3, s);
            }
            catch (RemoteException __ex) {
                s.setUncheckedLocalException(__ex);
            }
            finally {
                container.putEJSDeployedSupport(s);
            }
        }
        return retVal;
    }
    /**
     * Method number 4; takes a raw Map and returns the bean's String for it, with retVal starting
     * at null.
     */
    public java.lang.String toFormulaScopeText(java.util.Map scopeMap, com.ralnoro.svcs.authentication.client.SecurityContext securityContext) {
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        Object[] objs = null;
        java.lang.String retVal = null;
        try {
            if (container.doesJaccNeedsEJBArguments(this)) {
                objs = new Object[2];
                objs[0] = scopeMap;
                objs[1] = securityContext;
            }
            FormulaManagerBean beanRef =
                (com.ralnoro.solutions.odcs.ejb.FormulaManagerBean) container.preInvoke(this,
                        4,
                        s,
                        objs);
            retVal = beanRef.toFormulaScopeText(scopeMap, securityContext);
        }
        catch (RemoteException __ex) {
            s.setUncheckedLocalException(__ex);
        }
        catch (Throwable __ex) {
            s.setUncheckedLocalException(__ex);
        }
        finally {
            try {
                container.postInvoke(this, 4, s);
            }
            catch (RemoteException __ex) {
                s.setUncheckedLocalException(__ex);
            }
            finally {
                container.putEJSDeployedSupport(s);
            }
        }
        return retVal;
    }
    /**
     * Method number 5; goes from a String to a raw Map, returning whatever the bean produces.
     */
    public java.util.Map toFormulaScopeMap(java.lang.String scopeText, com.ralnoro.svcs.authentication.client.SecurityContext securityContext) {
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        Object[] objs = null;
        java.util.Map retVal = null;
        try {
            if (container.doesJaccNeedsEJBArguments(this)) {
                objs = new Object[2];
                objs[0] = scopeText;
                objs[1] = securityContext;
            }
            FormulaManagerBean beanRef =
                (com.ralnoro.solutions.odcs.ejb.FormulaManagerBean) container.preInvoke(this,
                        5,
                        s,
                        objs);
            retVal = beanRef.toFormulaScopeMap(scopeText, securityContext);
        }
        catch (RemoteException __ex) {
            s.setUncheckedLocalException(__ex);
        }
        catch (Throwable __ex) {
            s.setUncheckedLocalException(__ex);
        }
        finally {
            try {
                container.postInvoke(this, 5, s);
            }
            catch (RemoteException __ex) {
                s.setUncheckedLocalException(__ex);
            }
            finally {
                container.putEJSDeployedSupport(s);
            }
        }
        return retVal;
    }
    /**
     * Method number 6 and void, so there is no retVal to preset; the bean receives the whole ID
     * array in one call.
     */
    public void deleteFormulaTarget(com.ralnoro.solutions.odcs.client.model.FormulaTargetID[] formulaTargetIds, com.ralnoro.solutions.odcs.client.DeleteOptions deleteOptions, com.ralnoro.svcs.authentication.client.SecurityContext securityContext) {
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        Object[] objs = null;
        try {
            if (container.doesJaccNeedsEJBArguments(this)) {
                objs = new Object[3];
                objs[0] = formulaTargetIds;
                objs[1] = deleteOptions;
                objs[2] = securityContext;
            }
            FormulaManagerBean beanRef =
                (com.ralnoro.solutions.odcs.ejb.FormulaManagerBean) container.preInvoke(this,
                        6,
                        s,
                        objs);
            beanRef.deleteFormulaTarget(formulaTargetIds, deleteOptions, securityContext);
        }
        catch (RemoteException __ex) {
            s.setUncheckedLocalException(__ex);
        }
        catch (Throwable __ex) {
            s.setUncheckedLocalException(__ex);
        }
        finally {
            try {
                container.postInvoke(this, 6, s);
            }
            catch (RemoteException __ex) {
                s.setUncheckedLocalException(__ex);
            }
            finally {
                container.putEJSDeployedSupport(s);
            }
        }
    }
    /**
     * Method number 7, the highest in the class; etlId is already an Integer, so it goes into slot
     * 0 without boxing, and the two arrays and the security context fill slots 1 to 3.
     */
    public void etl(java.lang.Integer etlId, com.ralnoro.solutions.odcs.client.etl.ETLMember[] etlMembers, com.ralnoro.solutions.odcs.data.Member[] members, com.ralnoro.svcs.authentication.client.SecurityContext securityContext) {
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        Object[] objs = null;
        try {
            if (container.doesJaccNeedsEJBArguments(this)) {
                objs = new Object[4];
                objs[0] = etlId;
                objs[1] = etlMembers;
                objs[2] = members;
                objs[3] = securityContext;
            }
            FormulaManagerBean beanRef =
                (com.ralnoro.solutions.odcs.ejb.FormulaManagerBean) container.preInvoke(this,
                        7,
                        s,
                        objs);
            beanRef.etl(etlId, etlMembers, members, securityContext);
        }
        catch (RemoteException __ex) {
            s.setUncheckedLocalException(__ex);
        }
        catch (Throwable __ex) {
            s.setUncheckedLocalException(__ex);
        }
        finally {
            try {
                container.postInvoke(this, 7, s);
            }
            catch (RemoteException __ex) {
                s.setUncheckedLocalException(__ex);
            }
            finally {
                container.putEJSDeployedSupport(s);
            }
        }
    }
}
