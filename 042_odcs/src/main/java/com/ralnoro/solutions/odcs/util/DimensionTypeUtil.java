package com.ralnoro.solutions.odcs.util;

import com.ralnoro.solutions.odcs.client.model.DimensionID;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeID;
import com.ralnoro.solutions.odcs.data.Dimension;
import com.ralnoro.solutions.odcs.data.DimensionFactory;
import com.ralnoro.solutions.odcs.data.DimensionType;
import com.ralnoro.solutions.odcs.data.DimensionTypeFactory;

import java.sql.Timestamp;
import java.util.ArrayList;

/**
 * Utility class that provides well known DimensionType references and utility
 * functions to easily retrieve referenced objects.
 */
public final class DimensionTypeUtil {

	/**
	 * Prevents instantiation.
	 */
	private DimensionTypeUtil() {
	}

	/**
	 * Tests whether the specified DimensionType is one of the special ones.
	 * @param dimTypeId
	 * @return true if specified DimensionType is special, otherwise false
	 */
	public static boolean isSpecial(DimensionTypeID dimTypeId) {
		// can't use switch with DimensionTypeID's so long hand way it is...
		if (AccountUtil.getDimTypeId().equals(dimTypeId)) { return true; } 
		// Each check calls one static utility's getDimTypeId; a null dimTypeId simply returns
		// false.
		if (AnalysisUtil.getDimTypeId().equals(dimTypeId)) { return true; }
		if (CurrencyUtil.getDimTypeId().equals(dimTypeId)) { return true; }
		if (OrgUtil.getDimTypeId().equals(dimTypeId)) { return true; }
		if (TimeUtil.getDimTypeId().equals(dimTypeId)) { return true; }
		if (TraderUtil.getDimTypeId().equals(dimTypeId)) { return true; }
		if (SourceUtil.getDimTypeId().equals(dimTypeId)) { return true; }
		if (PRateTypeUtil.getDimTypeId().equals(dimTypeId)) { return true; }
		if (ToCurrencyUtil.getDimTypeId().equals(dimTypeId)) { return true; }
		if (XRateTypeUtil.getDimTypeId().equals(dimTypeId)) { return true; }
		if (FrequencyUtil.getDimTypeId().equals(dimTypeId)) { return true; }
		// If it's not one of the above DimensionTypes, it's not special
		return false;
	}

	/**
	 * Returns a default Dimension for the specified special DimensionType id.
	 * This function checks if a default Dimenson is specified for the
	 * DimensionType being inquired about. If it is not specified it will check
	 * to see if there is only one Dimension in that DimensionType. If there is
	 * only one, that Dimension will be returned. If there is more than one, an
	 * Exception is thrown because there is no way to know which Dimension is a
	 * good default.
	 * 
	 * @param dimTypeId
	 *            the PK of the DimensionType
	 * @param asof
	 *            the timestamp which is used to select the a point in time for
	 *            version information
	 * 
	 * @return the default Dimension
	 */
	public static Dimension getDefaultDimension(DimensionTypeID dimTypeId, Timestamp asof) {
		// First check to see if there is a default dimension specified.
		DimensionType dt = DimensionTypeFactory.getInstance()
				.get(dimTypeId, asof);
		// A stored default id of zero or less counts as no default.
		if (dt.getDefaultDimId() > 0) {
			return DimensionFactory.getInstance().get(
					new DimensionID(dt.getDefaultDimId()), asof);
		}

		// There is no default, so if there is only one dimension in this
		// dimension type, that one is the default.

		ArrayList dims = DimensionFactory.getInstance().find(dimTypeId, asof);

		// Both error cases throw rather than guess: none found, or more than one with no default
		// to pick.
		if (dims.size() == 0) {
			throw new IllegalStateException("there are no Dimensions in DimensionType " 
					+ dt.getCode() + " (" + dt.getId() + ")");
		} else if (dims.size() > 1) {
			throw new IllegalStateException("there is no default Dimension set on DimensionType " 
					+ dt.getCode() 
					+ " ("
					+ dt.getId() 
					+ ")" 
					+ " and there is more than one (" 
					+ dims.size() 
					+ ") Dimensions defined and thus a default cannot " 
					+ "be choosen");
		}

		return (Dimension) dims.get(0);
	}
}
