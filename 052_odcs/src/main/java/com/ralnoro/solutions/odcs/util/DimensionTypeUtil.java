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
 * This is a static class dedicated to holding methods that need to act on DimensionType information.
 */
public final class DimensionTypeUtil
{
    /** Default constructor */
    private DimensionTypeUtil()
    {
        // private do nothing constructor that ensures this class cannot be instantiated.
    } // end constructor

    /**
     * Returns true if the DimensionType is one of the "special" (Account, Time, etc.)
     * system dimension types; false otherwise.
     */
    public static boolean isSpecial(DimensionTypeID typeID)
    {
        // Any one match among the system dimension types is enough; a null typeID just compares
        // unequal.
        if (AccountUtil.getDimTypeId().equals(typeID))
        {
            return true;
        }
        if (AnalysisUtil.getDimTypeId().equals(typeID))
        {
            return true;
        }
        if (CurrencyUtil.getDimTypeId().equals(typeID))
        {
            return true;
        }
        if (OrgUtil.getDimTypeId().equals(typeID))
        {
            return true;
        }
        if (TimeUtil.getDimTypeId().equals(typeID))
        {
            return true;
        }
        if (TraderUtil.getDimTypeId().equals(typeID))
        {
            return true;
        }
        if (SourceUtil.getDimTypeId().equals(typeID))
        {
            return true;
        }
        if (PRateTypeUtil.getDimTypeId().equals(typeID))
        {
            return true;
        }
        if (ToCurrencyUtil.getDimTypeId().equals(typeID))
        {
            return true;
        }
        if (XRateTypeUtil.getDimTypeId().equals(typeID))
        {
            return true;
        }
        if (FrequencyUtil.getDimTypeId().equals(typeID))
        {
            return true;
        }

        return false;
    }

    /**
     * Returns the default Dimension for a particular DimensionTypeID
     *
     * @param dimensionTypeID the DimensionType ID whose default Dimension we want to retrieve
     * @param asOf the as-of date.
     * @return the default dimension of a particular DimensionType
     */
    public static Dimension getDefaultDimension(DimensionTypeID dimensionTypeID,
                                                java.sql.Timestamp asOf)
    {
        // get the dimension type
        DimensionType dimensionType = DimensionTypeFactory.getInstance().find(dimensionTypeID, asOf);

        // if there is a default dimension, use it.  Otherwise search for the single Dimension
        // within that type
        if (dimensionType.getDefaultDimId() > 0)
        {
            return DimensionFactory.getInstance().find(new DimensionID(dimensionType.getDefaultDimId()), asOf);
        }
        else
        {

            // otherwise, attempt to find a just one dimension underneath
            // otherwise get the list of Dimensions
            ArrayList dimensions = DimensionFactory.getInstance().find(dimensionTypeID, asOf);

            // Without a default, a type with exactly one dimension uses it; zero or several is a
            // configuration error.
            if (dimensions.size() == 0)
            {
                throw new IllegalStateException("there are no Dimensions in DimensionType " + dimensionType.getCode() +
                                                " (" + dimensionType.getId() + ")");
            }
            else if (dimensions.size() > 1)
            {
                throw new IllegalStateException("there is no default Dimension set on DimensionType " + dimensionType.getCode() +
                                                " (" + dimensionType.getId() + ") and there is more than one (" + dimensions.size() +
                                                ") Dimensions defined and thus a default cannot be choosen");
            }
            else
            {
                return (Dimension) dimensions.get(0);
            } // end if
        } // end if
    } // end getDefaultDimension

} // end class DimensionTypeUtil
