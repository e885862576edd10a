package com.ralnoro.solutions.odcs.query.base;

import com.ralnoro.solutions.odcs.client.NotFoundException;
import com.ralnoro.solutions.odcs.client.ODCSException;
import com.ralnoro.solutions.odcs.client.SingleDimAxis;
import com.ralnoro.solutions.odcs.client.VCubesBeanException;
import com.ralnoro.solutions.odcs.client.model.VCubeID;
import com.ralnoro.solutions.security.dto.SecurityDTO;

import java.sql.SQLException;

/**
 * Factory creating formula queries.
 */
public final class FormulaQueryFactory extends QueryFactory {
  
  /**
   * Private singleton so application can hold one.
   */
  private static final FormulaQueryFactory singleton = new FormulaQueryFactory();
  
  /**
   * Gets the singleton instance of this class.
   * Singleton so application can hold one.
   * @return an instance of this {@link FormulaQueryFactory}
   */
  public static QueryFactory getInstance() {
    // The instance is created eagerly during class initialization, so every caller shares one
    // stateless factory.
    return singleton;
  }

  private FormulaQueryFactory() {
  }

  /**
   * Gets the BaseVCube of the base query used to derive the formula query vcube construct.
   */
  public BaseVCube getVCube(VCubeID vCubeID) throws NotFoundException, SQLException, VCubesBeanException, ODCSException {
    // Delegates to the base query factory, so formula queries use the same vcube instances and
    // lookup rules as base queries.
    return BaseQueryFactory.getInstance().getVCube(vCubeID);
  }

  /**
   * Get a {@link FormulaQuery} with a specific BaseVCube construct.
   * @return The query object ready for execution
   */
  public BaseQuery getQuery(SecurityDTO securityDTO, BaseVCube vCube, SingleDimAxis[] singleDimAxis, Object value) {
    // The value argument is ignored; each call returns a fresh query that is not shared.
    return new FormulaQuery(securityDTO, vCube, singleDimAxis); 
  }
  
}
