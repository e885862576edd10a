/*
 * Declares session-scoped reads of portfolios and create, read, update and delete of
 * sub-portfolios, each represented as a string-keyed map. Creation needs the parent portfolio's
 * id, and the other calls identify a portfolio by its own integer id.
 */
package com.ralnoro.solutions.risk.rmx;

import com.ralnoro.risk.common.RiskSession;

import java.util.List;
import java.util.Map;

public interface PortfolioManager
{
   public List<Map<String, Object>> getPortfolios(RiskSession session) throws Exception;

   public Map<String, Object> createSubPortfolio(RiskSession session, int parentPortfolioId, String name,
         String description, String label) throws Exception;

   public void deleteSubPortfolio(RiskSession session, int portfolioId) throws Exception;

   public Map<String, Object> getPortfolio(RiskSession session, int portfolioId) throws Exception;

   public Map<String, Object> updateSubPortfolio(RiskSession session, int portfolioId, Map<String, Object> values)
         throws Exception;
}
