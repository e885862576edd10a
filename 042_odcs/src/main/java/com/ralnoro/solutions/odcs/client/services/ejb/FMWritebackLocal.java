/*
 * Declares the local operations that run formulas and write values back into facts. There are
 * single, batch and child-writeback forms. The int results return counts or status values, while
 * the batch child form returns one int per request. Every call carries the caller's
 * SecurityContext last.
 */
package com.ralnoro.solutions.odcs.client.services.ejb;

import com.ralnoro.solutions.odcs.client.FormulaPersistFactsOptions;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeID;
import com.ralnoro.solutions.odcs.client.model.FactSetID;
import com.ralnoro.solutions.odcs.client.model.VCubeFormulasDTO;
import com.ralnoro.solutions.odcs.client.model.VCubeID;
import com.ralnoro.solutions.odcs.client.query.ChildWritebackDTO;
import com.ralnoro.solutions.odcs.client.query.WritebackDTO;
import com.ralnoro.svcs.authentication.client.SecurityContext;

import java.util.Map;

import javax.ejb.EJBLocalObject;

public abstract interface FMWritebackLocal
  extends EJBLocalObject
{
  /**
   * Runs formulas for one VCube and fact set. The Map and DimensionTypeID select the scope, and
   * FormulaPersistFactsOptions controls persistence; it returns an int result.
   */
  public abstract int executeFormulas(VCubeID vcubeId, Map map, DimensionTypeID dimensionTypeId, FactSetID factSetId, int value, FormulaPersistFactsOptions options, SecurityContext securityContext);
  
  /**
   * Runs formulas described by whole VCubeFormulasDTO objects and returns nothing.
   */
  public abstract void executeFormulas(VCubeFormulasDTO[] vcubeFormulas, SecurityContext securityContext);
  
  /**
   * Batch counterpart of executeWriteback; both take the same extra int argument.
   */
  public abstract int executeBatchWriteback(WritebackDTO[] writebacks, int value, SecurityContext securityContext);
  
  public abstract int executeWriteback(WritebackDTO writeback, int value, SecurityContext securityContext);
  
  /**
   * Returns an int array, one result per child writeback passed in.
   */
  public abstract int[] executeBatchChildWriteback(ChildWritebackDTO[] childWritebacks, SecurityContext securityContext);
  
  /**
   * Has exactly the same parameter list as executeChildWriteback and differs only in name, so
   * callers must pick the intended entry point by name.
   */
  public abstract int executeChildWritebackLocal(int value1, int value2, int value3, double amount1, double amount2, int value4, int value5, int value6, int value7, int value8, int[] values1, int[] values2, int[] values3, int value9, int[] values4, SecurityContext securityContext);
  
  public abstract int executeChildWriteback(int value1, int value2, int value3, double amount1, double amount2, int value4, int value5, int value6, int value7, int value8, int[] values1, int[] values2, int[] values3, int value9, int[] values4, SecurityContext securityContext);
}
