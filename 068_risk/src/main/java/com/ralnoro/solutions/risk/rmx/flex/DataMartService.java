/*
 * Exposes data mart operations to Flex clients for the calling session. Each method takes the
 * session from the BlazeProxy base and delegates to an injected collaborator. DataMartManager
 * handles the shared and private data marts and playpen data marts. SolutionDataMart supplies run
 * dates and configuration versions. PrivateSolutionDataMart handles private entries, promotion and
 * purging. Exceptions from the collaborators reach the caller unchanged, and all four setters must
 * be called before use.
 */
package com.ralnoro.solutions.risk.rmx.flex;

import com.ralnoro.risk.common.RiskSession;
import com.ralnoro.solutions.risk.flex.BlazeProxy;
import com.ralnoro.solutions.risk.rmx.Playpen;
import com.ralnoro.solutions.risk.rmx.SessionStateManager;
import com.ralnoro.solutions.risk.rmx.SessionUtil;
import com.ralnoro.solutions.risk.rmx.UserEntityContext;
import com.ralnoro.solutions.risk.rmx.datamart.DataMartManager;
import com.ralnoro.solutions.risk.rmx.datamart.PrivateSolutionDataMart;
import com.ralnoro.solutions.risk.rmx.datamart.SolutionDataMart;

import java.util.List;
import java.util.Map;

public class DataMartService extends BlazeProxy<Void> {

    /**
     * Creates, reads, updates and deletes shared and private data marts.
     */
    private DataMartManager _dataMartManager;
    /**
     * Source of private entries, promotion and purge.
     */
    private PrivateSolutionDataMart _psdm;
    /**
     * Source of run dates and configuration versions.
     */
    private SolutionDataMart _esdm;
    /**
     * Supplies the playpen currently selected in the session.
     */
    private SessionStateManager _sessionStateManager;
    
    public Map<String,Object> getSolutionDataMartRunDate() throws Exception {
        return _esdm.getRunDate(getSession());
    }

    public List<Map<String,Object>> getAvailableConfigurationVersions(String component) throws Exception {
        return _esdm.getConfigurationSetsForComponent(getSession(), component);
    }

    public List<Map<String,Object>> getConfigVersionsForConfigSetAndComponent(String configSet, String component) throws Exception {
        return _esdm.getConfigurationForConfigSetAndComponent(getSession(), configSet, component);
    }

    public List<Map<String,Object>> getSharedDataMart() throws Exception {
        return _dataMartManager.getSharedDataMart(getSession());
    }

    public Map<String,Object> createSharedDataMart() throws Exception {
        return _dataMartManager.createSharedDataMart(getSession());
    }

    /**
     * Deletes the shared data mart, then re-reads the shared list, so the client receives the
     * state after deletion.
     */
    public List<Map<String,Object>> deleteDataMart(String type) throws Exception {
        RiskSession session = getSession();
        _dataMartManager.deleteSharedDataMart(session);
        return getSharedDataMart();
    }

    public Map<String,Object> updateSharedDataMart() throws Exception {
        RiskSession session = getSession();
        return _dataMartManager.updateSharedDataMart(session);
    }

    public Map<String,Object> updatePrivateDataMart() throws Exception {
        RiskSession session = getSession();
        return _dataMartManager.updatePrivateDataMart(session);
    }

    public void setDataMartManager(DataMartManager dataMartManager) {
        _dataMartManager = dataMartManager;
    }

    public List<Map<String,Object>> getPrivateSolutionDataMartEntries() throws Exception {
        return _psdm.getConfiguration(getSession());
    }

    public Map<String, Object> getDataMart(String playpenName) throws Exception {
        RiskSession session = getSession();

        Playpen playpen = _sessionStateManager.getPlaypenContext(session);

        // For example, if the session's playpen is "P1", a request for "P1" uses it directly. A
        // request for "P2" is looked up through the active entity, and an unknown name throws
        // IllegalArgumentException.
        if (playpen == null || !playpen.getName().equals(playpenName)) {
            // No playpen selected, or it's the wrong playpen
            // Get the context by name.
            UserEntityContext context = SessionUtil.getActiveEntity(session);
            playpen = context.getPlaypen(session, playpenName);
            if (playpen == null) { throw new IllegalArgumentException("No such playpen"); }
        }

        return _dataMartManager.getDataMart(session, playpen);
    }

    /**
     * All four strings go to the private solution data mart unchanged.
     */
    public Map<String,Object> promote(String internalConfigId, String configDescription, String configSetId, String configSetDescription) throws Exception {
        return _psdm.promote(getSession(), internalConfigId, configDescription, configSetId, configSetDescription);
    }

    /**
     * The entries string is passed through without parsing here.
     */
    public void purgePrivateSolutionDataMartEntries(String entries) throws Exception {
        _psdm.purge(getSession(), entries);
    }

    public void setSolutionDataMart(SolutionDataMart solutionDataMart) {
        _esdm = solutionDataMart;
    }

    public void setPrivateSolutionDataMart(PrivateSolutionDataMart privateSolutionDataMart) {
        _psdm = privateSolutionDataMart;
    }

    public void setSessionStateManager(SessionStateManager sessionStateManager) {
        _sessionStateManager = sessionStateManager;
    }

}
