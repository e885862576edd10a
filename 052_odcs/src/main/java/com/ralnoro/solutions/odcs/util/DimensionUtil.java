package com.ralnoro.solutions.odcs.util;

import com.ralnoro.solutions.odcs.client.model.DimensionID;
import com.ralnoro.solutions.odcs.data.Dimension;
import com.ralnoro.solutions.odcs.data.DimensionFactory;
import com.ralnoro.solutions.odcs.data.Hierarchy;
import com.ralnoro.solutions.odcs.data.HierarchyFactory;

import java.sql.Timestamp;
import java.util.ArrayList;

/**
 * This is a static class dedicated to holding methods that need to act on Dimension information.
 */
public final class DimensionUtil
{
    private DimensionUtil()
    {
        // private do nothing constructor that ensures this class cannot be instantiated.
    }

    /**
     * Gets a default hierarchy id for the dimension
     */
    public static int getDefaultHierarchyId(DimensionID dimensionID, java.sql.Timestamp asOf)
    {
        return getDefaultHierarchyId(DimensionFactory.getInstance().find(dimensionID, asOf),
                                     asOf);
    }

    /**
     * Gets a default Hierarchy ID for the dimension.
     */
    public static int getDefaultHierarchyId(Dimension dim, java.sql.Timestamp asOf)
    {
        // if there is a default hierarchy, use it
        if (dim.getDefaultHierarchyId() > 0)
        {
            return dim.getDefaultHierarchyId();
        }
        else
        {
            // otherwise, attempt to find a just one hierarchy underneath
            // otherwise get the list of Hierarchies
            ArrayList hierarchies = HierarchyFactory.getInstance().find(new Integer(dim.getIntDimId()), asOf);

            // Without a default, exactly one hierarchy is required; zero or several throws.
            if (hierarchies.size() == 0)
            {
                throw new IllegalStateException("there are no Hierarchies in Dimension " + dim.getCode() +
                                                " (" + dim.getId() + ")");
            }
            else if (hierarchies.size() > 1)
            {
                throw new IllegalStateException("there is no default Hierarchy set on Dimension " + dim.getCode() +
                                                " (" + dim.getId() + ") and there is more than one (" + hierarchies.size() +
                                                ") Hierarchy defined and thus a default cannot be choosen");
            }
            else
            {
                return ((Hierarchy) hierarchies.get(0)).getId();
            } // end if
        } // end if
    } // end getDefaultHierarchyId

} // end class DimensionUtil
