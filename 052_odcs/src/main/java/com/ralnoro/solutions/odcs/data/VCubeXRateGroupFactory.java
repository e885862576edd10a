/*
 * Concrete factory for the VCUBE_XRATE_GROUP table, built once as a class-load singleton.
 * Alongside the inherited member listener, it registers a second listener for exchange rate group
 * events. For events of type 3, that listener looks up stored rows by the group column. It adds
 * the vcube of each matching row to the collection it is given. A vcube with several rows using
 * those groups is therefore added more than once.
 */
package com.ralnoro.solutions.odcs.data;

import com.ralnoro.solutions.odcs.client.event.ExchangeRateGroupChangeEvent;
import com.ralnoro.solutions.odcs.client.event.ODCSChangeEvent;
import com.ralnoro.solutions.odcs.client.event.VetoableODCSChangeListener;
import com.ralnoro.solutions.odcs.client.model.VCubeID;
import com.ralnoro.solutions.odcs.event.ExchangeRateGroupEventManager;

import java.util.ArrayList;
import java.util.Collection;

public final class VCubeXRateGroupFactory extends VCubeRateGroupFactory {

    private static final String[] COLUMNS = new String[] {
            "VCUBE_RK",
            "ANALYSIS_MBR_RK",
            "XRATE_GROUP_RK"
    };

    /**
     * Repeats position 3 here because the parent's constant is private.
     */
    private static final int GROUP_ID = 3;

    private static final int[] GROUP_COLS = new int[] { GROUP_ID };

    private static final VCubeXRateGroupFactory singleton =
        new VCubeXRateGroupFactory();

    public static VCubeXRateGroupFactory getInstance() {
        return singleton;
    }

    private VCubeXRateGroupFactory() {
        super("VCUBE_XRATE_GROUP", COLUMNS);
        init();
        ExchangeRateGroupEventManager.getInstance().addListener(new VetoableODCSChangeListener() {
            public void vetoableODCSChange(ODCSChangeEvent e, Collection crs) {
                VCubeXRateGroupFactory.this.vetoableODCSChange((ExchangeRateGroupChangeEvent)e, crs);
            }
        });
    }

    protected VCubeRateGroup newEntity() {
        return new VCubeXRateGroup();
    }

    /**
     * Events of any type other than 3 leave crs untouched.
     */
    void vetoableODCSChange(ExchangeRateGroupChangeEvent e, Collection crs) {
        switch(e.getType()) {
        case 3  :
            break;
        default  :
            return;
        }
        ArrayList a = super.find(GROUP_COLS, e.getExchangeRateGroupIds(), 32);
        for (int i=0; i<a.size(); i++) {
            VCubeXRateGroup vxrg = (VCubeXRateGroup)a.get(i);
            crs.add(new VCubeID(vxrg.vcubeId));
        }
    }
}
