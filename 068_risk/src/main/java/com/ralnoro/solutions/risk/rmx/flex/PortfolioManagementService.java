/*
 * Exposes portfolio and portfolio-group operations to remote clients by delegating to a
 * PortfolioManager and a PortfolioGroupManager, both injected through setters. Every public call
 * first fetches the current RiskSession and calls getPlaypen, which only checks that the session
 * has an open playpen and throws otherwise, so no manager is reached without one. Many results are
 * plain maps that the class enriches. loadPortfolioGroupMappingInfo adds each portfolio's
 * group-node mappings under group_nodes, and the group mutators bundle group info, tree and
 * affected portfolios into one response map. The per-type public methods differ only in the
 * group-type string they pass to the shared private helpers.
 */
package com.ralnoro.solutions.risk.rmx.flex;

import com.ralnoro.risk.common.RiskSession;
import com.ralnoro.solutions.risk.flex.BlazeProxy;
import com.ralnoro.solutions.risk.rmx.Playpen;
import com.ralnoro.solutions.risk.rmx.PortfolioGroupManager;
import com.ralnoro.solutions.risk.rmx.PortfolioManager;
import com.ralnoro.solutions.risk.rmx.SessionStateManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Blaze Proxy for Portfolio Management service.
 * 
 */
public class PortfolioManagementService extends BlazeProxy<Void> {
	private PortfolioManager _portfolioManager;
	private PortfolioGroupManager _groupManager;
	/**
	 * Consulted only by getPlaypen, to find the playpen open for the session.
	 */
	private SessionStateManager _sessionStateManager;
	
	private Map<Integer, Map<Integer, Map<String, Object>>> _groupTrees;
	
	/**
	 * Group-type strings passed to the group manager to select or tag a group type; each per-type
	 * public method is tied to exactly one of these.
	 */
	public final static String AD_HOC_PORTFOLIO_GROUP_TYPE = "Ad hoc";
	public final static String BALANCE_SHEET_PORTFOLIO_GROUP_TYPE = "Balance Sheet";
	public final static String LIQUIDITY_RESERVES_PORTFOLIO_GROUP_TYPE = "Liquidity Reserves";
	public final static String LCR_PORTFOLIO_GROUP_TYPE = "LCR";
	public final static String NSFR_PORTFOLIO_GROUP_TYPE = "NSFR";
	/**
	 * Key under which loadPortfolioGroupMappingInfo and createSubPortfolio store a portfolio's
	 * list of mapped group nodes.
	 */
	public final static String MAPPED_NODES_KEY = "group_nodes";
	/**
	 * Key holding a portfolio's id; it is cast to Integer when read, so portfolio maps must carry
	 * it in that type.
	 */
	public final static String PORTFOLIO_ID = "id";
	/**
	 * Value of a node's type entry that marks the node as a portfolio, as tested in
	 * updatePortfolioGroupTree.
	 */
	public final static String PORTFOLIO_GROUP_NODE_TYPE_PORTFOLIO = "Portfolio";
	
	/**
	 * Returns every portfolio with its group mappings attached in place under group_nodes; an
	 * empty list comes back without the mappings being queried.
	 */
	public List<Map<String, Object>> getPortfolios() throws Exception {
    	RiskSession riskSession = getSession();
    	getPlaypen(riskSession);
    	List<Map<String, Object>> portfolios = _portfolioManager.getPortfolios(riskSession);
    	loadPortfolioGroupMappingInfo(portfolios);
    	return portfolios;
    }
    
    /**
     * Returns the single portfolio map as the manager gives it, without the group_nodes entry that
     * getPortfolios adds.
     */
    public Map<String, Object> getPortfolio(int id) throws Exception {
    	RiskSession riskSession = getSession();
    	getPlaypen(riskSession);
    	return _portfolioManager.getPortfolio(riskSession, id);
    }
    
    /**
     * Changes each given map in place by putting its mapping list under group_nodes, looked up by
     * the map's id in one bulk fetch of all mappings. Portfolios with no entry get a new empty
     * list, so the key is always present afterward. Because the maps are changed in place, a
     * caller that passes a new list wrapping existing maps still sees the result in those maps.
     */
    private void loadPortfolioGroupMappingInfo(List<Map<String, Object>> portfolios) throws Exception {
        // Skips the mapping query entirely when there is nothing to enrich.
        if (portfolios.size() > 0) {
            Map<Integer, List<Map<String, String>>> mappings = _groupManager.getPortfolioMappings(getSession());
            for (Map<String, Object> portfolio : portfolios) {
                Integer portfolioId = (Integer) portfolio.get(PORTFOLIO_ID);
                List<Map<String, String>> mappingList = mappings.get(portfolioId);
                if (mappingList == null) {
                    mappingList = new ArrayList<Map<String, String>>();
                }
                portfolio.put(MAPPED_NODES_KEY, mappingList);
            }
        }
    }
    
    /**
     * The manager returns the tree as a map; only its values are copied into a new list, in that
     * map's iteration order, and the keys are dropped.
     */
    public List<Map<String, Object>> getPortfolioGroupTree(int id) throws Exception {
    	RiskSession riskSession = getSession();
    	getPlaypen(riskSession);
    	return new ArrayList<Map<String, Object>>(_groupManager.getPortfolioGroupTree(riskSession, id).values());
    }
    
    public List<Map<String, Object>> getAdHocPortfolioGroups() throws Exception {
        return getPortfolioGroups(AD_HOC_PORTFOLIO_GROUP_TYPE);
    }
    
    public List<Map<String, Object>> getBalanceSheetPortfolioGroups() throws Exception {
        return getPortfolioGroups(BALANCE_SHEET_PORTFOLIO_GROUP_TYPE);
    }
    
    /**
     * Shared body of the per-type getters; the type string is passed through to the manager to
     * choose which group trees come back.
     */
    private List<Map<String, Object>> getPortfolioGroups(String portfolioType) throws Exception {
        RiskSession riskSession = getSession();
        getPlaypen(riskSession);
        return _groupManager.getPortfolioGroupTrees(riskSession, portfolioType);
    }
    
    public List<Map<String, Object>> getLiquidityReservesPortfolioGroups() throws Exception {
        return getPortfolioGroups(LIQUIDITY_RESERVES_PORTFOLIO_GROUP_TYPE);
    }
    
    public List<Map<String, Object>> getLCRPortfolioGroups() throws Exception {
        return getPortfolioGroups(LCR_PORTFOLIO_GROUP_TYPE);
    }
    
    public List<Map<String, Object>> getNSFRPortfolioGroups() throws Exception {
        return getPortfolioGroups(NSFR_PORTFOLIO_GROUP_TYPE);
    }
    
    /**
     * Saves the node list as the group's tree and returns the group info, the reread tree and the
     * portfolios affected by the change, each with group_nodes attached. Affected means all
     * portfolios associated before the update, minus those that reappear as unmodified portfolio
     * nodes, plus portfolio nodes that were not associated before. For example, with portfolios 1,
     * 2 and 3 associated and nodes for 1 (modified false), 2 (modified true) and 4, the result
     * holds 2, 3 and 4.
     */
    public Map<String, Object> updatePortfolioGroupTree(int groupId, List<Map<String, Object>> nodes) throws Exception {
    	RiskSession riskSession = getSession();
    	getPlaypen(riskSession);
    	// Read before the tree is saved, so it holds the membership as it was before this update.
    	List<Map<String, Object>> existingPortfolios = _groupManager.getAssociatedPortfolios(getSession(), groupId, -1);
        // Keyed by portfolio id; each value is a fresh map holding only the id, so the response
        // carries ids rather than full portfolio records.
        Map<Integer, Map<String, Object>> associatedPortfolios = new HashMap<Integer, Map<String, Object>>();
        Map<String, Object> portfolio = null;
        for (Map<String, Object> existingPortfolio : existingPortfolios) {
            portfolio = new HashMap<String, Object>();
            int pfId = (Integer) existingPortfolio.get(PORTFOLIO_ID);
            portfolio.put(PORTFOLIO_ID, pfId);
            associatedPortfolios.put(pfId, portfolio);
        }
    	_groupManager.updatePortfolioGroupTree(riskSession, groupId, nodes);
    	// Only nodes whose type is Portfolio count. Their node_rk is cast to Integer and modified
    	// is unboxed, so a portfolio node that is already associated must carry a non-null Boolean
    	// modified.
    	for (Map<String, Object> node : nodes) {
            if (PORTFOLIO_GROUP_NODE_TYPE_PORTFOLIO.equals(node.get("type"))) {
                int pfId = (Integer) node.get("node_rk");
                if (associatedPortfolios.containsKey(pfId)) {
                    // A portfolio that is still in the tree and unchanged is not affected, so it
                    // is dropped; a modified one stays.
                    if(!(Boolean) node.get("modified"))
                        associatedPortfolios.remove(pfId);
                } else {
                    // A portfolio node that was not associated before is newly added to the group,
                    // so it is reported.
                    portfolio = new HashMap<String, Object>();
                    portfolio.put(PORTFOLIO_ID, pfId);

                    associatedPortfolios.put(pfId, portfolio);
                }
            }
        }
    	Map<String, Object> result = new HashMap<String, Object>();
        result.put("groupInfo", _groupManager.getPortfolioGroupInfo(riskSession, groupId));
        result.put("groupTree", new ArrayList<Map<String, Object>>(_groupManager.getPortfolioGroupTree(riskSession, groupId).values()));
        // The list wrapper is new, but the maps inside are the same objects held in
        // associatedPortfolios, so the group_nodes added here appear in the values placed in the
        // result next.
        loadPortfolioGroupMappingInfo(new ArrayList<Map<String, Object>>(associatedPortfolios.values()));
        // The stored value is the HashMap's live values view, not a copy.
        result.put("associatedPortfolios", associatedPortfolios.values());
        return result;
    }
    
    public Map<String, Object> getPortfolioGroupInfo(int groupId) throws Exception {
        RiskSession riskSession = getSession();
        getPlaypen(riskSession);
        return _groupManager.getPortfolioGroupInfo(riskSession, groupId);
    }
    
    /**
     * Applies the property changes, then rereads the group info and the group's associated
     * portfolios so the client gets the state after the update.
     */
    public Map<String, Object> updatePortfolioGroup(int id, Map<String, Object> properties) throws Exception {
        RiskSession riskSession = getSession();
        getPlaypen(riskSession);
        _groupManager.updatePortfolioGroup(riskSession, id, properties);
        Map<String, Object> result = new HashMap<String, Object>();
        result.put("groupInfo", _groupManager.getPortfolioGroupInfo(riskSession, id));
        List<Map<String, Object>> associatedPortfolios = _groupManager.getAssociatedPortfolios(getSession(), id, -1);
        loadPortfolioGroupMappingInfo(associatedPortfolios);
        result.put("associatedPortfolios", associatedPortfolios);
        return result;
    }
    
    public Map<String, Object> createAdHocPortfolioGroup(String name, String description) throws Exception {
        return createPortfolioGroup(AD_HOC_PORTFOLIO_GROUP_TYPE, name, description);
    }
    
    public Map<String, Object> createBalanceSheetPortfolioGroup(String name, String description) throws Exception {
        return createPortfolioGroup(BALANCE_SHEET_PORTFOLIO_GROUP_TYPE, name, description);
    }
    
    private Map<String, Object> createPortfolioGroup(String portfolioType, String name, String description) throws Exception {
        RiskSession riskSession = getSession();
        getPlaypen(riskSession);
        return _groupManager.createPortfolioGroupTree(riskSession, portfolioType, name, description);
    }
    
    public Map<String, Object> createLiquidityReservesPortfolioGroup(String name, String description) throws Exception {
        return createPortfolioGroup(LIQUIDITY_RESERVES_PORTFOLIO_GROUP_TYPE, name, description);
    }
    
    public Map<String, Object> createLCRPortfolioGroup(String name, String description) throws Exception {
        return createPortfolioGroup(LCR_PORTFOLIO_GROUP_TYPE, name, description);
    }
    
    public Map<String, Object> createNSFRPortfolioGroup(String name, String description) throws Exception {
        return createPortfolioGroup(NSFR_PORTFOLIO_GROUP_TYPE, name, description);
    }
    
    /**
     * Returns the deleted id together with the portfolios that belonged to the group, each with
     * group_nodes attached.
     */
    public Map<String, Object> deletePortfolioGroupTree(int id) throws Exception {
    	RiskSession riskSession = getSession();
    	getPlaypen(riskSession);
        // Read before the delete, so the list holds the portfolios associated with the group while
        // it still existed.
        List<Map<String, Object>> associatedPortfolios = _groupManager.getAssociatedPortfolios(getSession(), id, -1);
        _groupManager.deletePortfolioGroupTree(riskSession, id);
        Map<String, Object> result = new HashMap<String, Object>();
        result.put("deletedGroupId", id);
        // Mapping info is loaded after the delete, so each group_nodes list is read from the state
        // after removal.
        loadPortfolioGroupMappingInfo(associatedPortfolios);
        result.put("associatedPortfolios", associatedPortfolios);
        return result;
    }
    
    public Map<String, Object> saveAsAdHocPortfolioGroupTree(int id, String name, String description, List<Map<String, Object>> nodes) throws Exception {
    	return savePortfolioGroupTree(id, name, description, nodes, AD_HOC_PORTFOLIO_GROUP_TYPE);
    }
    
    public Map<String, Object> saveAsBalanceSheetPortfolioGroupTree(int id, String name, String description, List<Map<String, Object>> nodes) throws Exception {
        return savePortfolioGroupTree(id, name, description, nodes, BALANCE_SHEET_PORTFOLIO_GROUP_TYPE);
    }
    
    /**
     * Saves the nodes as a new group of the given type, then builds the response from the new
     * group's key: the group info as the manager returned it, its tree and its associated
     * portfolios with group_nodes.
     */
    private Map<String, Object> savePortfolioGroupTree(int id, String name, String description, List<Map<String, Object>> nodes, String portfolioType) throws Exception {
    	RiskSession riskSession = getSession();
    	getPlaypen(riskSession);
    	Map<String, Object> newGroup = _groupManager.saveAsPortfolioGroupTree(riskSession, portfolioType, name, description, nodes);
        Map<String, Object> result = new HashMap<String, Object>();
        result.put("groupInfo", newGroup);
        // The manager's result must carry the new group's id as an Integer under key; if that
        // entry is missing, the unboxing fails.
        int newGroupId = (Integer) newGroup.get("key");
        // Goes through the public getPortfolioGroupTree, so the playpen check runs a second time
        // and the tree arrives as a list of node maps.
        result.put("groupTree", getPortfolioGroupTree(newGroupId));
        List<Map<String, Object>> associatedPortfolios = _groupManager.getAssociatedPortfolios(getSession(), newGroupId, -1);
        loadPortfolioGroupMappingInfo(associatedPortfolios);
        result.put("associatedPortfolios", associatedPortfolios);
        return result;
    }
    
    public Map<String, Object> saveAsLiquidityReservesPortfolioGroupTree(int id, String name, String description, List<Map<String, Object>> nodes) throws Exception {
        return savePortfolioGroupTree(id, name, description, nodes, LIQUIDITY_RESERVES_PORTFOLIO_GROUP_TYPE);
    }
    
    public Map<String, Object> saveAsLCRPortfolioGroupTree(int id, String name, String description, List<Map<String, Object>> nodes) throws Exception {
        return savePortfolioGroupTree(id, name, description, nodes, LCR_PORTFOLIO_GROUP_TYPE);
    }
    
    public Map<String, Object> saveAsNSFRPortfolioGroupTree(int id, String name, String description, List<Map<String, Object>> nodes) throws Exception {
        return savePortfolioGroupTree(id, name, description, nodes, NSFR_PORTFOLIO_GROUP_TYPE);
    }
    
    public Map<String, Object> copyAdHocPortfolioGroup(int sourceGroupId, String newName, String newDescription) throws Exception {
        return copyPortfolioGroup(sourceGroupId, newName, newDescription, AD_HOC_PORTFOLIO_GROUP_TYPE);
    }
    
    public Map<String, Object> copyBalanceSheetPortfolioGroup(int sourceGroupId, String newName, String newDescription) throws Exception {
        return copyPortfolioGroup(sourceGroupId, newName, newDescription, BALANCE_SHEET_PORTFOLIO_GROUP_TYPE); 
    }
    
    /**
     * Duplicates the source group's tree under the new name and description, then returns the
     * copy's info and its associated portfolios with group_nodes; unlike savePortfolioGroupTree,
     * the response holds no tree.
     */
    private Map<String, Object> copyPortfolioGroup(int sourceGroupId, String newName, String newDescription, String portfolioType) throws Exception {
        RiskSession riskSession = getSession();
        getPlaypen(riskSession);
        Map<String, Object> newGroup = _groupManager.duplicateGroupTree(riskSession, sourceGroupId, newName, newDescription);
        Map<String, Object> result = new HashMap<String, Object>();
        result.put("groupInfo", newGroup);
        int newGroupId = (Integer) newGroup.get("key");
        List<Map<String, Object>> associatedPortfolios = _groupManager.getAssociatedPortfolios(getSession(), newGroupId, -1);
        loadPortfolioGroupMappingInfo(associatedPortfolios);
        result.put("associatedPortfolios", associatedPortfolios);
        return result;
    }
    
    public Map<String, Object> copyLiquidityReservesPortfolioGroup(int sourceGroupId, String newName, String newDescription) throws Exception {
        return copyPortfolioGroup(sourceGroupId, newName, newDescription, LIQUIDITY_RESERVES_PORTFOLIO_GROUP_TYPE);
    }
    
    public Map<String, Object> copyLCRPortfolioGroup(int sourceGroupId, String newName, String newDescription) throws Exception {
        return copyPortfolioGroup(sourceGroupId, newName, newDescription, LCR_PORTFOLIO_GROUP_TYPE);
    }
    
    public Map<String, Object> copyNSFRPortfolioGroup(int sourceGroupId, String newName, String newDescription) throws Exception {
        return copyPortfolioGroup(sourceGroupId, newName, newDescription, NSFR_PORTFOLIO_GROUP_TYPE);
    }
    
    /**
     * Creates the sub-portfolio under parentId, then adds an empty group_nodes list and a
     * parent_id entry to the returned map so it has the same shape as an entry from getPortfolios.
     */
    public Map<String, Object> createSubPortfolio(int parentId, String name, String description, String whereClause) throws Exception {
        RiskSession riskSession = getSession();
        getPlaypen(riskSession);
        Map<String, Object> portfolio = _portfolioManager.createSubPortfolio(riskSession, parentId, name, description, whereClause);
        List<Map<String, String>> groupNodes = new ArrayList<Map<String, String>>();
        portfolio.put(MAPPED_NODES_KEY, groupNodes);
        portfolio.put("parent_id", parentId);
        return portfolio;
    }
    
    public Map<String, Object> updateSubPortfolio(int id, Map<String, Object> properties) throws Exception {
        RiskSession riskSession = getSession();
        getPlaypen(riskSession);
        return _portfolioManager.updateSubPortfolio(riskSession, id, properties);
    }
    /**
     * Finds the groups that map the portfolio before deleting it and returns them with the deleted
     * id. The lookup takes a list of maps keyed portfolio_rk, which here holds a single entry for
     * this id.
     */
    public Map<String, Object> deleteSubPortfolio(int id) throws Exception {
        RiskSession riskSession = getSession();
        getPlaypen(riskSession);
        List<Map<String, Object>> portfolioRks = new ArrayList<Map<String, Object>>();
        Map<String, Object> portfolioRk = new HashMap<String, Object>();
        portfolioRk.put("portfolio_rk", id);
        portfolioRks.add(portfolioRk);
        List<Map<String, Object>> groups = _groupManager.getPortfolioGroupsWithMappedPortfolios(getSession(), portfolioRks);
        Map<String, Object> result = new HashMap<String, Object>();
        result.put("associatedGroups", groups);
        result.put("deletedPortfolioId", id);
        // The delete runs last, after the result is built; if it throws, the result is never
        // returned.
        _portfolioManager.deleteSubPortfolio(riskSession, id);
        return result;
    }
	
	/**
	 * Used only as a guard: callers ignore the returned playpen and rely on the
	 * IllegalStateException when the session has none open.
	 */
	private Playpen getPlaypen(RiskSession session) throws Exception {
		Playpen playpen = _sessionStateManager.getPlaypenContext(session);
        if (playpen == null) {
            throw new IllegalStateException("rmx.no.playpen.open");
        }
		return playpen;
	}
	
	/**
	 * Setter injection. All three managers must be set before any service call, since none is
	 * null-checked.
	 */
	public void setPortfolioManager(PortfolioManager manager) {
		_portfolioManager = manager;
	}
	
	public void setPortfolioGroupManager(PortfolioGroupManager manager) {
		_groupManager = manager;
	}
	
	public void setSessionStateManager(SessionStateManager manager) {
		_sessionStateManager = manager;
	}
}
