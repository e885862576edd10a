/*
 * A BaseQuery whose formula hooks are all inert: execute runs the base query and then returns its
 * solution, operand fact lookup yields null, execution and post-processing do nothing, and
 * resolution reports false.
 */
package com.ralnoro.solutions.odcs.query.base;

import com.ralnoro.solutions.odcs.client.MDVector;
import com.ralnoro.solutions.odcs.client.NotFoundException;
import com.ralnoro.solutions.odcs.client.ODCSException;
import com.ralnoro.solutions.odcs.client.QueryBeanException;
import com.ralnoro.solutions.odcs.client.SingleDimAxis;
import com.ralnoro.solutions.security.dto.SecurityDTO;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * Concrete implementation for formula evaluation.
 */
public class FormulaQuery extends BaseQuery {
  
	/**
	 * Created empty for each query instance.
	 */
	List facts = new ArrayList();
  /**
   * Constructor.
   */
  public FormulaQuery(SecurityDTO securityDTO, BaseVCube vCube, SingleDimAxis[] startQueryAxes) {
    super(securityDTO, vCube, startQueryAxes);
  }

  /**
   * Executes query and returns its solution.
   */
  public MDVector execute() throws NotFoundException, ODCSException, QueryBeanException, SQLException {
    // getSolution is read only after the base execution has completed, so the returned vector
    // reflects that run.
    super.execute();
    return getSolution();
  }

  /**
   * Returns no fact operands.
   */
  public MDVector formulaOperandsFact()
    throws NotFoundException, QueryBeanException {
    return null;
  }

  /**
   * Does nothing.
   */
  public void formulaExecution() throws NotFoundException, QueryBeanException {
  }

  /**
   * Does nothing.
   */
  public void postProcess() throws ODCSException, QueryBeanException { 
  }

  /**
   * Always returns false.
   */
  public boolean formulaResolution() throws NotFoundException, QueryBeanException, SQLException {
    return false;
  }
  

}
