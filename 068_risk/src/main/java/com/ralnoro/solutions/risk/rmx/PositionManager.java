/*
 * Declares session-scoped operations on position templates, on the positions held by a portfolio,
 * and on importing positions from a stream. Records travel as string-keyed maps.
 */
package com.ralnoro.solutions.risk.rmx;

import com.ralnoro.risk.common.RiskSession;

import java.io.InputStream;
import java.util.List;
import java.util.Map;

public interface PositionManager
{
   public List<Map<String, Object>> getPositionTemplates(RiskSession session) throws Exception;

   public Map<String, Object> getPositionTemplate(RiskSession session, int templateId) throws Exception;

   public Map<String, Object> createPositionTemplate(RiskSession session, Map<String, Object> template)
         throws Exception;

   public void updatePositionTemplate(RiskSession session, Map<String, Object> template) throws Exception;

   public void deletePositionTemplate(RiskSession session, int templateId) throws Exception;

   public List<Map<String, Object>> getPositions(RiskSession session, int portfolioId) throws Exception;

   public List<Object> getColumnsToExcludeFromExport(RiskSession session) throws Exception;

   /**
    * Reads positions for the portfolio from the given stream, with the file name passed alongside
    * it, and returns the imported rows as maps.
    */
   public List<Map<String, Object>> importPositions(RiskSession session, int portfolioId, InputStream is, String filename) throws Exception;

   /**
    * Position ids are strings here, while portfolio and template ids are ints.
    */
   public void deletePositions(final RiskSession session, List<String> positionIds, int portfolioId) throws Exception;

   public List<Map<String, Object>> getInstrumentTypes(RiskSession session) throws Exception;

   /**
    * Returns a boxed Boolean, so a caller that unboxes it gets an exception if it is null. It
    * pairs with commitImportedPositions, which takes only the session.
    */
   public Boolean needsCommitPositions(RiskSession session) throws Exception;

   public void commitImportedPositions(RiskSession session) throws Exception;
}
