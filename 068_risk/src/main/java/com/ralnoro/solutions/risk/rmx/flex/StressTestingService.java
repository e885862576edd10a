/*
 * Exposes the stress-testing operations to the Flex client, and each call fetches the current risk
 * session and hands it to the StressTestingManager. getHPRiskViewerInput joins the scenario data
 * set rows, the disallowed scenarios and, unless only scenarios are asked for, the portfolio
 * filter IDs into one map. The OpenTask variant loads the stress test first and then builds the
 * same map. The manager must be set through setStressTestingManager before any call.
 */
package com.ralnoro.solutions.risk.rmx.flex;

import com.ralnoro.risk.common.RiskSession;
import com.ralnoro.solutions.risk.flex.BlazeProxy;
import com.ralnoro.solutions.risk.rmx.StressTestingManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StressTestingService extends BlazeProxy<Void>
{
   private StressTestingManager   _stressTestingManager;

   // Parameter names
   public static final String PORTFOLIOS       = "portfolio_rks";
   public static final String PORTFOLIO_GROUP  = "group_rk";
   public static final String SELECTED_SCENARIOS     = "selected_scenarios";
   public static final String TASK_ID          = "configuration_type_cd";

   public static final int    NO_PORTFOLIO_GROUP = -1;

   /**
    * Returns the manager's map for the configuration type code and the output scenario analysis
    * data set.
    */
   public Map<String, Object> getStressTest(String configurationTypeCode, String outputScenarioAnalysisDataset) throws Exception
   {
      RiskSession session = getSession();
      Map<String,Object> stressTest = _stressTestingManager.getStressTest(session, configurationTypeCode, outputScenarioAnalysisDataset);
      return stressTest;
   }
   
   /**
    * Passes the group key, the portfolio keys, the chosen scenario names and the data set name on
    * unchanged, and returns the manager's map.
    */
   public Map<String, Object> setStressTest( String configurationTypeCode,
                                             int portfolioGroupRK,
                                             List<Integer> portfolioRKs,
                                             List<String> selectedScenarios,
                                             String scenarioAnalysisDataSet )
         throws Exception
   {
      RiskSession session = getSession();
      return _stressTestingManager.setStressTest( session,
                                                  configurationTypeCode,
                                                  portfolioGroupRK,
                                                  portfolioRKs,
                                                  selectedScenarios,
                                                  scenarioAnalysisDataSet );
   }

   public void deleteStressTest( String configurationTypeCode )
         throws Exception
   {
      RiskSession session = getSession();
      _stressTestingManager.deleteStressTest( session, configurationTypeCode );
   }

   public List<Map<String, Object>> getDisallowedScenarios( String configurationTypeCode )
         throws Exception
   {
      RiskSession session = getSession();
      return _stressTestingManager.getDisallowedScenarios( session, configurationTypeCode );
   }
   
   
   /**
    * Opens and reads the named scenario data set through the manager; closeScenarioDataSet is the
    * matching call, and getHPRiskViewerInput never makes it.
    */
   public List<Map<String, Object>> readScenarioDataSet( String dataSet )
   throws Exception
   {
      RiskSession session = getSession();
      return _stressTestingManager.readScenarioDataSet( session, dataSet );
   }

   public void closeScenarioDataSet( String dataSet )
   throws Exception
   {
      RiskSession session = getSession();
      _stressTestingManager.closeScenarioDataSet( session, dataSet );
   }

   /**
    * Delegates to the manager's getPortfolioFilters and returns its result as one string.
    */
   public String getPortfolioFilterIDs(String configurationTypeCode, String mainGroupPortFilterGroupRK, String portfolioFilterIDs, String liqReservePortFilterGroupRK) throws Exception
   {
      RiskSession session = getSession();
      return _stressTestingManager.getPortfolioFilters(session, configurationTypeCode, mainGroupPortFilterGroupRK, portfolioFilterIDs, liqReservePortFilterGroupRK);
   }

   /**
    * Loads the stress test for the code and scenarios data set and discards the result, then
    * builds the viewer input with the same arguments, so the manager is called with that data set
    * twice.
    */
   public Map<String, Object> getHPRiskViewerInputOpenTask(String configurationTypecode, String scenariosDataset, 
         Boolean scenariosOnly, String mainGroupPortFilterGroupRK, String portfolioFilterIDs, String liqReservePortFilterGroupRK) throws Exception
   {
      RiskSession session = getSession();
      _stressTestingManager.getStressTest(session, configurationTypecode, scenariosDataset);
      return getHPRiskViewerInput(configurationTypecode, scenariosDataset, scenariosOnly, mainGroupPortFilterGroupRK, portfolioFilterIDs, liqReservePortFilterGroupRK);
   }
   
   public Map<String, Object> getHPRiskViewerInput(String configurationTypecode, String scenariosDataset, 
         Boolean scenariosOnly, String mainGroupPortFilterGroupRK, String portfolioFilterIDs, String liqReservePortFilterGroupRK) throws Exception
   {
      Map<String,Object> out = new HashMap<String,Object>();
      List<Map<String,Object>> scenariosData = readScenarioDataSet(scenariosDataset);
      out.put("scenarios_dataset", scenariosData);
      out.put("disallowed_scenarios", getDisallowedScenarios(configurationTypecode));
      // scenariosOnly is unboxed here, so null throws NullPointerException. True leaves the map
      // with two keys, and false adds a third, "portfolio_ids".
      if (!scenariosOnly)
      {
         out.put("portfolio_ids", getPortfolioFilterIDs(configurationTypecode, mainGroupPortFilterGroupRK, portfolioFilterIDs, liqReservePortFilterGroupRK));
      }
      return out;
   }

   public void setStressTestingManager( StressTestingManager manager )
   {
      _stressTestingManager = manager;
   }

}
