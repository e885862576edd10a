/*
 * Runs a query that gathers raw fact records instead of building a result cube: setup prepares
 * axes and query info like other queries, but createCube yields no cube, and formula resolution,
 * rollup and pruning do nothing. The base execute does the work, and this execute then wraps the
 * contents of the facts list as DTOs in a FactQueryResults. The completeness flag is true only
 * when the query was not terminated early.
 */
package com.ralnoro.solutions.odcs.query.fms;

import com.ralnoro.solutions.odcs.client.FactQueryResults;
import com.ralnoro.solutions.odcs.client.MDVector;
import com.ralnoro.solutions.odcs.client.NotFoundException;
import com.ralnoro.solutions.odcs.client.ODCSException;
import com.ralnoro.solutions.odcs.client.QueryBeanException;
import com.ralnoro.solutions.odcs.client.SingleDimAxis;
import com.ralnoro.solutions.odcs.data.beans.StaticFact;
import com.ralnoro.solutions.odcs.metadata.FactsHelper;
import com.ralnoro.solutions.odcs.query.base.Axis;
import com.ralnoro.solutions.odcs.query.base.BaseQuery;
import com.ralnoro.solutions.odcs.query.base.BaseVCube;
import com.ralnoro.solutions.odcs.query.base.VCubeQueryInfo;
import com.ralnoro.solutions.security.dto.SecurityDTO;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class AbstractFactQuery extends BaseQuery {
  /**
   * Raw list whose contents execute converts with FactsHelper.toDTOs into the user result.
   */
  List facts = new ArrayList();
  int maxFacts;

  public AbstractFactQuery(SecurityDTO securityDTO, BaseVCube vcube,
      SingleDimAxis[] selectors, int maxFacts) {
    super(securityDTO, vcube, selectors);
    this.maxFacts = maxFacts;
  }

  protected void setup() throws NotFoundException, ODCSException,
      QueryBeanException, SQLException {
    // Axes come from selectors fetched with false, while the vcube query info below uses selectors
    // fetched with true; createAxes also builds the fact-to-query index map.
    queryAxes = createAxes();
    SingleDimAxis[] singleDimAxes = getSelectors(true);
    vcubeQueryInfo = new VCubeQueryInfo(vcube.getVCubeInfo(),
        convertAxes(singleDimAxes));
    // One slot per query axis, so this must follow the assignment of queryAxes.
    selectedIndices = new int[queryAxes.length];
    // Null here, so querySolution stays null unless a subclass overrides createCube.
    querySolution = createCube();
    createFactHandlers();
    postInit();
  }

  public MDVector execute() throws NotFoundException, ODCSException,
      QueryBeanException, SQLException {
    super.execute();
    setUserSolution(new FactQueryResults(FactsHelper.toDTOs(facts),
        !wasQueryTerminated()));
    return getSolution();
  }

  public Map getQueryParameters() {
    Map map = new TreeMap();
    // The TreeMap keeps parameter names sorted; max-facts is the only one reported.
    map.put("max-facts", new Integer(maxFacts));
    return map;
  }

  protected Axis[] createAxes() throws NotFoundException, ODCSException,
      QueryBeanException, SQLException {
    SingleDimAxis[] singleDimAxes = getSelectors(false);
    createFactToQueryIndexMap(singleDimAxes);
    return convertAxes(singleDimAxes);
  }

  protected boolean formulaResolution()
      throws NotFoundException, QueryBeanException, SQLException {
    return false;
  }

  public double processRelevantFactRecord(StaticFact fact, int facts[],
      int variable, MDVector solution, Axis axes[]) {
    // Measure is passed through unchanged, with no conversion or weighting.
    return fact.getMeasure();
  }

  protected void rollupSolution() throws NotFoundException, ODCSException,
      SQLException {
  }

  protected MDVector createCube() {
    return null;
  }

  protected void prune(MDVector solution, Axis solutionAxes[]) {
  }
}
