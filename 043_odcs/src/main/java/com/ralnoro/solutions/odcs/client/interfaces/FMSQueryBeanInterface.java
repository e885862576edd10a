/*
 * Declares the query operations of the FMSQuery session component, which FMSQuery exposes remotely
 * by combining this interface with EJBObject and which FMSQueryHome.create hands out. Each method
 * takes a SecurityDTO, then a VCubeID, and a Locator as its last or next-to-last argument. Most
 * describe the query as an array of SingleDimAxis, one per queried dimension as the parameter name
 * suggests. Each declares ODCSException and RemoteException, and further members come from
 * ODCSEJBStatusInterface.
 */
package com.ralnoro.solutions.odcs.client.interfaces;

import com.ralnoro.solutions.odcs.client.ElimRuleQuery;
import com.ralnoro.solutions.odcs.client.ElimRuleResultSet;
import com.ralnoro.solutions.odcs.client.FactQueryResults;
import com.ralnoro.solutions.odcs.client.ODCSException;
import com.ralnoro.solutions.odcs.client.OLAPResultSet;
import com.ralnoro.solutions.odcs.client.QueryOptions;
import com.ralnoro.solutions.odcs.client.SingleDimAxis;
import com.ralnoro.solutions.odcs.client.model.Locator;
import com.ralnoro.solutions.odcs.client.model.SourceSystemID;
import com.ralnoro.solutions.odcs.client.model.VCubeID;
import com.ralnoro.solutions.security.dto.SecurityDTO;

import java.rmi.RemoteException;

/**
 * <p>Description: Bean Interface Definition</p>
 * <p>
 * FMSQueryBeanInterface component definition
 * Home:              FMSQueryHome
 * Object:            FMSQuery
 * Description:       A component which allows the user to query facts
 *                    applying elimination rules to the values.
 * </p>
 * @see com.ralnoro.solutions.odcs.client.interfaces.FMSQueryHome
 * @see com.ralnoro.solutions.odcs.client.interfaces.FMSQuery
 */
public interface FMSQueryBeanInterface
    extends
    ODCSEJBStatusInterface {

  /**
   * The only query here driven by an ElimRuleQuery object instead of an axis array, and the only
   * one returning an ElimRuleResultSet.
   */
  public ElimRuleResultSet executeQuery(SecurityDTO secDTO,
                                        VCubeID vCubeID, ElimRuleQuery queryDef,
                                        Locator context)
      throws ODCSException, RemoteException;

  /**
   * Same arguments as the next overload except for the QueryOptions parameter, so callers with no
   * options can use this form.
   */
  public OLAPResultSet executeCubeQuery(SecurityDTO secDTO,
                                        VCubeID vCubeID,
                                        SingleDimAxis[] queryDimSpecs,
                                        Locator context)
      throws ODCSException, RemoteException;

  /**
   * Adds a QueryOptions argument after the Locator. Both overloads return an OLAPResultSet.
   */
  public OLAPResultSet executeCubeQuery(SecurityDTO secDTO,
                                        VCubeID vCubeID,
                                        SingleDimAxis[] queryDimSpecs,
                                        Locator context,
                                        QueryOptions queryOptions)
      throws ODCSException, RemoteException;

  /**
   * Shares its parameter list and FactQueryResults return type with executeInterCompanyFactQuery,
   * so the two are told apart only by name.
   */
  public FactQueryResults executeNonLeafFactQuery(SecurityDTO secDTO,
      VCubeID vCubeId, SingleDimAxis[] queryDimSpecs, int resultSetSize,
      Locator contextLocator) throws ODCSException, RemoteException;

  /**
   * The resultSetSize int sits between the axis array and the Locator, as in
   * executeNonLeafFactQuery.
   */
  public FactQueryResults executeInterCompanyFactQuery(SecurityDTO secDTO,
      VCubeID vCubeId, SingleDimAxis[] queryDimSpecs, int resultSetSize,
      Locator contextLocator) throws ODCSException, RemoteException;

  /**
   * The most constrained fact query: it adds a start and end period ID, a SourceSystemID and a
   * lower and upper double value. The Locator comes last.
   */
  public FactQueryResults executeFactQuery(SecurityDTO secDTO,
                                           VCubeID vCubeID,
                                           SingleDimAxis[] queryDimSpecs,
                                           int resultSetSize,
                                           int startPeriodID,
                                           int endPeriodID,
                                           SourceSystemID srcSysID,
                                           double lowerValue,
                                           double upperValue,
                                           Locator locator)
      throws ODCSException, RemoteException;

  /**
   * Returns the same type it takes in, an array of SingleDimAxis, instead of a result set.
   */
  public SingleDimAxis[] executeFactCoverageQuery(SecurityDTO secDTO,
      VCubeID vCubeID,
      SingleDimAxis[] queryDimSpecs,
      Locator locator)
      throws ODCSException, RemoteException;
}
