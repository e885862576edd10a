/*
 * Declares session-scoped operations on portfolio group trees: listing trees of a given type,
 * reading one tree, creating, saving, copying and deleting trees, and finding which group nodes
 * and portfolios are associated with each other. A tree travels in one of two shapes, either a
 * list of node maps or a map from an integer to a node map. writeParamLookupTable turns the
 * integer-keyed shape, together with a version number, into ParameterKey-to-GroupNode entries.
 */
package com.ralnoro.solutions.risk.rmx;

import com.ralnoro.risk.common.RiskSession;

import java.util.List;
import java.util.Map;

public interface PortfolioGroupManager
{
   public List<Map<String, Object>> getPortfolioGroupTrees(RiskSession session, String pgType) throws Exception;

   /**
    * Returns the tree as a map from an integer key to that entry's values. savePortfolioGroupAs,
    * writeParamLookupTable and the Map overload of savePortfolioGroup take this same shape.
    */
   public Map<Integer, Map<String, Object>> getPortfolioGroupTree(RiskSession session, int groupId) throws Exception;

   public Map<String, Object> createPortfolioGroupTree(RiskSession session, String name, String label,
         String description) throws Exception;

   public void updatePortfolioGroupTree(RiskSession session, int groupId, List<Map<String, Object>> nodes)
         throws Exception;

   public void deletePortfolioGroupTree(RiskSession session, int groupId) throws Exception;

   public List<Map<String, Object>> getAssociatedGroupNodes(RiskSession session, int portfolioId) throws Exception;

   /**
    * Batch form of getAssociatedGroupNodes that takes several portfolio ids in one array; the
    * parameter name is singular, but the array may hold many ids.
    */
   public List<Map<String, Object>> getAssociatedGroupNodesForMultiIds(RiskSession session, int[] portfolioId)
         throws Exception;

   public void updatePortfolioGroup(RiskSession session, int groupId, Map<String, Object> group) throws Exception;

   /**
    * The two overloads take the same tree in either shape: a list of node maps here, or an
    * integer-keyed map in the next one.
    */
   public void savePortfolioGroup(RiskSession session, int groupId, List<Map<String, Object>> nodes) throws Exception;

   public void savePortfolioGroup(RiskSession session, int groupId, Map<Integer, Map<String, Object>> nodes)
         throws Exception;

   public Map<String, Object> savePortfolioGroupAs(RiskSession session, String name, String label, int groupId, Map<Integer, Map<String, Object>> positions)
         throws Exception;

   public Map<String, Object> saveAsPortfolioGroupTree(RiskSession session, String name, String label,
         String description, List<Map<String, Object>> nodes) throws Exception;

   public Map<String, Object> getPortfolioGroupInfo(RiskSession session, int groupId) throws Exception;

   public List<Map<String, Object>> getAssociatedPortfolios(RiskSession session, int groupId, int parentNodeId)
         throws Exception;

   public List<Map<String, Object>> getPortfolioGroupsWithMappedPortfolios(RiskSession session,
         List<Map<String, Object>> groups) throws Exception;

   public List<Map<String, Object>> getParameterTables(RiskSession session, int groupId) throws Exception;

   /**
    * Has the same signature and return shape as getPortfolioGroupTree.
    */
   public Map<Integer, Map<String, Object>> retrieveGroupTree(RiskSession session, int groupId) throws Exception;

   /**
    * Takes a tree in integer-keyed form plus a version number and returns a map from ParameterKey
    * to GroupNode.
    */
   public Map<ParameterKey, GroupNode> writeParamLookupTable(RiskSession session,
         Map<Integer, Map<String, Object>> group, int version) throws Exception;

   public Map<String, Object> duplicateGroupTree(RiskSession session, int groupId, String label, String description)
         throws Exception;

   /**
    * Returns, for each integer key, a list of string-to-string maps rather than the Object-valued
    * maps used elsewhere in this interface.
    */
   public Map<Integer, List<Map<String, String>>> getPortfolioMappings(RiskSession session) throws Exception;
   
}
