/*
 * Implements PRATE. It finds the rate type member named by the second argument, then asks RateUtil
 * for the rate using the callback's fact tuple and virtual cube. The rate type dimension is found
 * among the dimension types with role 15, searching the dimensions of the first such type for one
 * that holds the member. Failure to find either raises NotFoundException.
 */
package com.ralnoro.solutions.odcs.formula.functions;

import com.ralnoro.solutions.formula.FormulaCallBackInterface;
import com.ralnoro.solutions.odcs.client.NotFoundException;
import com.ralnoro.solutions.odcs.client.model.Locator;
import com.ralnoro.solutions.odcs.client.model.VCubeDTO;
import com.ralnoro.solutions.odcs.data.beans.Dimension;
import com.ralnoro.solutions.odcs.data.beans.DimensionType;
import com.ralnoro.solutions.odcs.data.beans.Member;
import com.ralnoro.solutions.odcs.formula.ODCSFormulaCallBack;
import com.ralnoro.solutions.odcs.metadata.DimensionHelper;
import com.ralnoro.solutions.odcs.metadata.DimensionTypeHelper;
import com.ralnoro.solutions.odcs.metadata.MemberHelper;
import com.ralnoro.solutions.odcs.metadata.RateUtil;

import java.util.Iterator;

public class Prate 
{
    public static double prate(FormulaCallBackInterface formulaCallBackInterface, String[] members1, String[] members2) throws Exception
    {
        double returnRate = 0;
        ODCSFormulaCallBack formulaCB = (ODCSFormulaCallBack)formulaCallBackInterface;

	    /*
		 * First figure out the dimension for the RATE_TYPE
		 */

		if( members1.length != 1 &&
			members2.length != 1 )
			throw new IllegalArgumentException("PRATE function only takes a RATE_TYPE member.");

		// Both keys stay at -1 until a member is found, and are then set together.
		int rateTypeDimensionKey = -1;
		int rateTypeMemberKey = -1;
		
		// Metadata lookups here use a fixed default locator, not one taken from the callback's
		// virtual cube.
		Locator locator = Locator.DEFAULT_SERVER_LOCALE_CURRENT_TIME_NO_NLS;

		// role 15 is the rate type dimension role
		DimensionType[] dimTypeArray =
			DimensionTypeHelper.getDimensionTypesByRole(
				15,
				locator
			);

		if( null != dimTypeArray &&
			dimTypeArray.length > 0 )
		{
			// The loop stops at the first dimension whose member lookup returns non-null, so if
			// several dimensions of this type hold the name, the earliest in iteration order wins.
			for( Iterator i = DimensionHelper.getDimensions( dimTypeArray[0].getRecordKey(), locator ).iterator();
				 i.hasNext() &&
				 rateTypeMemberKey == -1; )
			{
				Dimension dim = (Dimension)i.next();
				Member member = MemberHelper.getMember(
					DimensionHelper.getDimensionID( dim.getRecordKey() ),
					members2[0],
					locator
				);

				if( null != member )
				{
					rateTypeDimensionKey = dim.getRecordKey();
					rateTypeMemberKey = member.getRecordKey();
				}
			}
		}
		
		// No dimension type with the role, no dimensions of it, or no dimension holding the member
		// each leave the dimension key at -1 and end here.
		if( rateTypeDimensionKey == -1 )
			throw new NotFoundException("No rate type dimension found.");
		
		if( rateTypeMemberKey == -1 )
			throw new NotFoundException("rate type member "+members2[0]+" not found.");
	    
		// The fact tuple and virtual cube come from the callback and are passed to RateUtil with
		// the two keys found above; the last argument is null.
		int[] factTuple = formulaCB.getFactTuple();
		VCubeDTO vCDTO = formulaCB.getVCubeDTO();
		
	    returnRate = RateUtil.getRate(
			vCDTO.getID().intValue(),
			vCDTO.getDimensions(),
			factTuple,
			rateTypeDimensionKey,
			rateTypeMemberKey,
			null
		);
	    
	    return returnRate;
    }
}
