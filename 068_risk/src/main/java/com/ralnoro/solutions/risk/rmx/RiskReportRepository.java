/*
 * Declares session-scoped queries and maintenance over a report repository organized by project,
 * analysis, config set and base date. Reads return lists of string-keyed maps. Deeper queries add
 * these coordinates one at a time, down to the inputs of a task and the values of a single input.
 */
package com.ralnoro.solutions.risk.rmx;

import com.ralnoro.risk.common.RiskSession;

import java.util.List;
import java.util.Map;

public interface RiskReportRepository
{

   List<Map<String, Object>> getFactTables(RiskSession session, String playpenName) throws Exception;

   /**
    * Takes all project names in one string, even though the parameter name is plural.
    */
   void purgeProjects(RiskSession session, String projectNames) throws Exception;

   /**
    * The readOnly flag is the only argument besides the session.
    */
   void allocate(RiskSession session, boolean readOnly) throws Exception;

   List<Map<String, Object>> getAnalysesForProject(RiskSession session, String projectName) throws Exception;

   List<Map<String, Object>> getProjects(RiskSession session) throws Exception;

   List<Map<String, Object>> getClassificationVariables(RiskSession session, String projectName, String analysisName,
         String configSet) throws Exception;

   /**
    * filters maps each name to an array of strings, so one key can carry several values.
    */
   Map<String, Object> getClassificationValuesForVariable(RiskSession session, String projectName,
         String analysisName, String configSet, String variableName, Map<String, String[]> filters) throws Exception;

   List<Map<String, Object>> getProjectsWithPromotionStatus(RiskSession session) throws Exception;

   void promoteProject(RiskSession session, int groupId) throws Exception;

   List<String> getNonEditableColumnsForFactTable(RiskSession session, String folder) throws Exception;

   List<Map<String, Object>> getBaseDatesConfigSets(RiskSession session, String playpen) throws Exception;

   /**
    * The base date is a double, like the raw dates in Result.
    */
   List<Map<String, Object>> getAvailableReports(RiskSession session, String projectName, double baseDate,
         String configSet) throws Exception;

   List<Map<String, Object>> getRrInputs(RiskSession session, String projectName, double baseDate, String configSet,
         String taskName) throws Exception;

   List<Map<String, Object>> getRrInputValues(RiskSession session, String projectName, double baseDate,
         String configSet, String taskName, String inputName) throws Exception;

}
