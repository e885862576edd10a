/*
 * Forwards FM writeback calls to a remote FMWritebackInterfaceRemote that is found through the
 * inherited getBean lookup under odcs.fmWritebackHttpService. The calls fall into three groups:
 * writeback-support tokens kept per client application key, period-lock cell protection rules
 * attached to virtual cubes, and the execution of writebacks and formulas. Every public method
 * reaches the remote through the private getBean, either directly or, for the two-argument
 * isTokenValid, through its three-argument overload. Arguments and results pass through unchanged.
 */
package com.ralnoro.solutions.odcs.client;

import com.ralnoro.solutions.odcs.client.finance.WritebackSupport;
import com.ralnoro.solutions.odcs.client.interfaces.FMWritebackInterfaceRemote;
import com.ralnoro.solutions.odcs.client.model.CellProtectionRuleDTO;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeID;
import com.ralnoro.solutions.odcs.client.model.FactSetID;
import com.ralnoro.solutions.odcs.client.model.VCubeID;
import com.ralnoro.solutions.odcs.client.query.CubeWritebackDTO;
import com.ralnoro.solutions.odcs.client.query.MDXTuple;
import com.ralnoro.solutions.odcs.client.query.WritebackResult;
import com.ralnoro.solutions.odcs.client.util.ODCSBaseDelegate;

import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Client-side interface to FM writeback capability.
 */
@SuppressWarnings("UnusedDeclaration")
public class FMWritebackDelegate extends ODCSBaseDelegate
{
    /**
     * Remote reference; it is null until the first getBean call and is reassigned on each call.
     */
    private FMWritebackInterfaceRemote bean;

    /**
     * Sets the writeback-support token for a client app
     * Associate a WBS instance  with the app id key.
     * @param clientAppKey identifies the client application
     * @param wbs writeback support instance
     */
    public void setToken(String clientAppKey, WritebackSupport wbs)
    {
        getBean().setToken(clientAppKey, wbs);
    }

    /**
     * The int token picks out one WritebackSupport instance under the given clientAppKey;
     * removeToken, removeTokens and isTokenValid address instances by the same key and token pair.
     */
    public WritebackSupport getWritebackSupport(String clientAppKey, int token)
    {
        return getBean().getWritebackSupport(clientAppKey, token);
    }

    public void removeToken(String clientAppKey, int token)
    {
        getBean().removeToken(clientAppKey, token);
    }

    public void removeTokens(String clientAppKey, int[] tokens)
    {
        getBean().removeTokens(clientAppKey, tokens);
    }

    /**
     * Removes tokens by application key alone, without any token list.
     */
    public void clearTokens(String clientAppKey)
    {
        getBean().clearTokens(clientAppKey);
    }

    /**
     * Test for validity of a writeback token.
     *
     * @return true if the specified token is valid for the specified application
     */
    public boolean isTokenValid(String clientAppKey, int token, String username)
    {
        return getBean().isTokenValid(clientAppKey, token, username);
    }

    /**
     * Passes a null username, so the answer depends on how the remote check treats a missing user.
     */
    public boolean isTokenValid(String clientAppKey, int token)
    {
        return isTokenValid(clientAppKey, token, null);
    }

    /**
     * Sends the whole set of linked virtual cubes together with the rule list in one call;
     * getPeriodLockRules later reads the rules back for a single cube.
     */
    public void setPeriodLockRules(
            Set<VCubeID>          linkedVCubes,
            List<CellProtectionRuleDTO> periodLockRules)
    {
        getBean().setPeriodLockRules(linkedVCubes, periodLockRules);
    }

    public List<CellProtectionRuleDTO> getPeriodLockRules(VCubeID vcid)
    {
        return getBean().getPeriodLockRules(vcid);
    }

    public Set<VCubeID> getVCubeIDWithPeriodLockRules()
    {
        return getBean().getVCubeIDWithPeriodLockRules();
    }

    public void linkVCubeIDToPeriodLockRules(VCubeID vcid, VCubeID targetVCubeID)
    {
        getBean().linkVCubeIDToPeriodLockRules(vcid, targetVCubeID);
    }


    /**
     * Sends every dto in one remote call together with the application key and cell protection
     * token, and returns the remote result array unchanged.
     */
    public WritebackResult[] executeWriteback(String clientAppKey, int cellProtectionToken,
                                              CubeWritebackDTO[] dtos, WritebackOptions opts)
    {
        return getBean().executeWriteback(clientAppKey, cellProtectionToken, dtos, opts);
    }

    @SuppressWarnings("rawtypes")
    public int executeFormulas(VCubeID     vCube,
                               Map         lhsScope,
                               DimensionTypeID targetDimType,
                               FactSetID   factSetId,
                               int         objectId,
                               MDXTuple    timeAnalysisTuples[],
                               FormulaPersistFactsOptions options)
    {
        return getBean().executeFormulas(vCube, lhsScope, targetDimType, factSetId,
                objectId, timeAnalysisTuples, options);
    }

    /**
     * Passes the current bean to getBean with the service name and keeps the returned reference,
     * so later calls reuse whatever getBean hands back.
     */
    private FMWritebackInterfaceRemote getBean()
    {
        bean = (FMWritebackInterfaceRemote)getBean(bean, "odcs.fmWritebackHttpService");
        return bean;
    }

}
