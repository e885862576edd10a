package com.ralnoro.solutions.itms.visuals.transformation.mxg.smf;

import com.ralnoro.solutions.itms.models.transformation.AbstractStagingTransformationModel;
import com.ralnoro.solutions.itms.visuals.adapters.transformation.SpinLibraryTab;
import com.ralnoro.solutions.itms.visuals.adapters.transformation.StagingTransformationAdapter;
import com.ralnoro.workspace.WAPropertyTab;
import com.ralnoro.workspace.WAdminResource;

import java.awt.Dimension;
import java.util.ArrayList;

/**
 * SMFStagingTransformationAdapter - adapts the staging transformation model
 * for SMF data and adds the Spin Library tab to the property tabs
 * provided by the parent adapter.
 *
 * @see com.ralnoro.solutions.itms.visuals.adapters.transformation.StagingTransformationAdapter
 */
public class SMFStagingTransformationAdapter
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
            SMFStagingTransformationAdapter.class);


    /**
    * Constructs the SMFStagingTransformationAdapter object. Passes an instance of
    * an AbstractStagingTransformationModel as a parameter
    */
    public SMFStagingTransformationAdapter(final AbstractStagingTransformationModel stagingTransformModel )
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

        // Capacity is one more than the parent's tab count because exactly one tab is inserted, so
        // the list never has to grow.
        ArrayList waPropertyTabList = new ArrayList(waPropertyTab.length + 1);

        for (int i = 0; i < waPropertyTab.length; i++)
        {
          waPropertyTabList.add(waPropertyTab[i]);
        }
        // A new SpinLibraryTab is built on each call, bound to the model held by the parent
        // adapter, so callers get a fresh tab instance every time.
        SpinLibraryTab spinLibraryTab = new SpinLibraryTab(m_stagingTransformModel);
        spinLibraryTab.setPreferredSize(new Dimension(300, 300));

        // ArrayList.add(index, element) requires index <= size, so the parent must supply at least
        // two tabs or this throws IndexOutOfBoundsException. With parent tabs A, B, C the result
        // is A, B, Spin Library, C.
        waPropertyTabList.add(2,spinLibraryTab);
        waPropertyTab = new  WAPropertyTab[waPropertyTabList.size()];

        int iSize = waPropertyTabList.size();
        for ( int i = 0; i < iSize; i++ )
        {
          // The cast holds because every element came from the parent's WAPropertyTab array or is
          // the SpinLibraryTab inserted above.
          waPropertyTab[i] = (WAPropertyTab)waPropertyTabList.get(i);
        }
        return waPropertyTab;
    }
}
