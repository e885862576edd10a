package com.ralnoro.solutions.itms.visuals.transformation.mxg.tmon2cic;

import com.ralnoro.solutions.itms.models.transformation.AbstractStagingTransformationModel;
import com.ralnoro.solutions.itms.visuals.adapters.transformation.SpinLibraryTab;
import com.ralnoro.solutions.itms.visuals.adapters.transformation.StagingTransformationAdapter;
import com.ralnoro.workspace.WAPropertyTab;
import com.ralnoro.workspace.WAdminResource;

import java.awt.Dimension;
import java.util.ArrayList;

/**
 * TMON2CICStagingTransformationAdapter - adapts the staging transformation model
 * for TMON2CIC data and adds the Spin Library tab to the property tabs
 * provided by the parent adapter.
 *
 * @see com.ralnoro.solutions.itms.visuals.adapters.transformation.StagingTransformationAdapter
 */
public class TMON2CICStagingTransformationAdapter
    extends StagingTransformationAdapter
{
    //------------------------------------------------------------------------
    //  DATA MEMBERS
    //------------------------------------------------------------------------

    /**
    *   static data member that holds the WAdminResource bundle associated with
    *   this class
    */
    private static final WAdminResource bundle = WAdminResource.getBundle(
            TMON2CICStagingTransformationAdapter.class);


    /**
    * Constructs the TMON2CICStagingTransformationAdapter object. Passes an instance of
    * an AbstractStagingTransformationModel as a parameter
    */
    public TMON2CICStagingTransformationAdapter(final AbstractStagingTransformationModel stagingTransformModel )
    {
        super(stagingTransformModel);
    }

    /**
     * Returns the WAPropertyTab objects of the parent adapter with the
     * Spin Library tab inserted at position 2. Overrides the getPropertyTabs
     * method in the parent class.
     * @return    An array of WAPropertyTab objects.
     */
    @Override
    public WAPropertyTab[] getPropertyTabs()
    {
        WAPropertyTab[] waPropertyTab = super.getPropertyTabs();

        // The capacity leaves room for exactly the one inserted tab, so the list does not grow
        // while it is filled.
        ArrayList waPropertyTabList = new ArrayList(waPropertyTab.length + 1);

        for (int i = 0; i < waPropertyTab.length; i++)
        {
          waPropertyTabList.add(waPropertyTab[i]);
        }
        // Each call builds a new SpinLibraryTab on the parent's model rather than reusing one, so
        // two calls return different tab objects.
        SpinLibraryTab spinLibraryTab = new SpinLibraryTab(m_stagingTransformModel);
        spinLibraryTab.setPreferredSize(new Dimension(300, 300));

        // ArrayList.add(index, element) throws IndexOutOfBoundsException unless the parent
        // returned at least two tabs. For parent tabs A, B, C the returned order is A, B, Spin
        // Library, C, and every tab from position 2 onward moves one place later.
        waPropertyTabList.add(2,spinLibraryTab);
        waPropertyTab = new  WAPropertyTab[waPropertyTabList.size()];

        int iSize = waPropertyTabList.size();
        for ( int i = 0; i < iSize; i++ )
        {
          // The cast cannot fail, since the list holds only the parent's tabs and the
          // SpinLibraryTab.
          waPropertyTab[i] = (WAPropertyTab)waPropertyTabList.get(i);
        }
        return waPropertyTab;
    }
}
