package com.ralnoro.solutions.odcs.query.fms;

import com.ralnoro.solutions.odcs.client.MDVector;
import com.ralnoro.solutions.odcs.client.NotFoundException;
import com.ralnoro.solutions.odcs.client.ODCSException;
import com.ralnoro.solutions.odcs.client.QueryBeanException;
import com.ralnoro.solutions.odcs.client.QueryOptions;
import com.ralnoro.solutions.odcs.client.SingleDimAxis;
import com.ralnoro.solutions.odcs.client.VCubesBeanException;
import com.ralnoro.solutions.odcs.client.model.DimensionID;
import com.ralnoro.solutions.odcs.client.model.HierarchyID;
import com.ralnoro.solutions.odcs.client.model.Locator;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.odcs.client.model.VCubeID;
import com.ralnoro.solutions.odcs.metadata.DimensionHelper;
import com.ralnoro.solutions.odcs.metadata.HelperUtil;
import com.ralnoro.solutions.odcs.query.QueryHelper;
import com.ralnoro.solutions.security.dto.SecurityDTO;

import java.sql.SQLException;

/**
 * A Helper to execute queries in different currencies.
 * 
 */
public class MultiCurrencyQueryHelper {
	/**
	 * Helper function to execute a query. 
	 * 
	 * If there is an axis which is using the currency dimension (=it should be a 
	 * multicurrency query) and it contains more than 1 member, a single query for every 
	 * currency is executed.
	 * 
	 * @param sd The security context of the user.
	 * @param vCubeId The vcube to use for the query.
	 * @param selectors An array containing the single axis specifications of the cube.
	 * @param locator The locator to use for internationalization.
	 * @param options Query options.
	 * @return the solution of the query
	 * @throws SQLException
	 * @throws ODCSException
	 * @throws QueryBeanException
	 * @throws NotFoundException
	 * @throws VCubesBeanException
	 */
	public static MDVector executeQuery(SecurityDTO sd, VCubeID vCubeId, SingleDimAxis[] selectors, Locator locator, QueryOptions options) throws
    VCubesBeanException, NotFoundException, QueryBeanException, ODCSException, SQLException
  {
    Locator serverLocator = HelperUtil.getLocatorWithNoNLS(locator);
    int currencyAxis = -1;
    int numPositionsPerStep = 1;
    int tempPositionsPerStep = 1;
    int[] visualCubeShape = new int[selectors.length];
    // Walking from the last axis leaves numPositionsPerStep as the product of the sizes of
    // non-currency axes after the currency axis, e.g. shapes [3,2,4] with currency at 1 give 4.
    for (int i=selectors.length-1; i >= 0; i--)
    {
      visualCubeShape[i] = selectors[i].getMemberIDs().length; 
      // role 5: currency
      if (DimensionHelper.getDimensionTypeDTO(selectors[i].getDimensionID(), 
                                              serverLocator).getRole() == 5)            
      {
        currencyAxis = i;
        numPositionsPerStep = tempPositionsPerStep;
      }
      else {
        tempPositionsPerStep *= visualCubeShape[i]; 
      }
    }      
    
    // With one currency, or no currency axis, a single query suffices.
    if ((currencyAxis == -1) ||
        (selectors[currencyAxis].getMemberIDs().length == 1))
    {
      // in this case there is no currency or 
      // only one currency selected, so we have only
      // one query to execute
      MDVector result = QueryHelper.execute(sd, vCubeId, selectors, 
                  QueryHelper.getFMSQueryFactory(), serverLocator, options);
      return result;
    }
    
    // This is the number of currencies, one query per member.
    int dimensionCount = selectors[currencyAxis].getMemberIDs().length;     
    // execute the query in each of the different currencies and merge the solutions into one vector
    MDVector[] singleSolArr = new MDVector[dimensionCount];
    DimensionID dim = selectors[currencyAxis].getDimensionID();
    HierarchyID hier = selectors[currencyAxis].getHierarchyID();
    SingleDimAxis oldAxis = selectors[currencyAxis];
    for (int i=0; i < singleSolArr.length; i++)
    {
      // execute the single query in the ith currency
      // create a new axis for the currency just called
      selectors[currencyAxis] = 
        new SingleDimAxis(dim, hier, new MemberID[] {oldAxis.getMemberIDs()[i]});
      // call the query
      singleSolArr[i] = QueryHelper.execute(sd, vCubeId, selectors, 
                                            QueryHelper.getFMSQueryFactory(), 
                                            serverLocator, 
                                            options);
    }
    
    // Each single-currency result is read as blocks of numPositionsPerStep values, e.g. size 12
    // with 4 per step gives 3 steps.
    int tempSolutionDataLength = singleSolArr[0].size() / numPositionsPerStep;
    
    // prepare the new solution array structure
    MDVector mdVector = new MDVector(vCubeId, visualCubeShape);
    for (int step=0; step < tempSolutionDataLength; step++)
    {
      for (int i=0; i < singleSolArr.length; i++)
      {
        for (int pos=0; pos < numPositionsPerStep; pos++)
        {
          // Interleaves the blocks so currency i of step s lands at s*count*per + i*per + pos,
          // e.g. count 2, per 4: step 1, currency 1, pos 0 gives 12.
          mdVector.set(step * singleSolArr.length * numPositionsPerStep + 
                         i * numPositionsPerStep + 
                         pos, 
                         singleSolArr[i].get(step * numPositionsPerStep + pos));
          
          // Stats from a currency's solution are added once per copied position, so the same
          // values are added repeatedly.
          if (options.isStatsIncluded())
          {
            mdVector.getStatValues().addAll(singleSolArr[i].getStatValues());
          }
          
        }
      }
    }
    
    return mdVector;
  }
}
