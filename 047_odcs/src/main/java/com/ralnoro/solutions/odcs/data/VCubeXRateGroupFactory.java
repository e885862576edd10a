/*
 * Singleton factory for rows of the VCUBE_XRATE_GROUP table, which link a vcube and an analysis
 * member to an exchange rate group. When constructed, it registers a vetoable listener with the
 * exchange rate group event manager. When exchange rate groups are about to be deleted, the
 * listener looks up the rows that reference those groups and adds the VCubeID of each row to the
 * veto collection. New rows are built as VCubeXRateGroup through newEntity.
 */
package com.ralnoro.solutions.odcs.data;

import com.ralnoro.solutions.odcs.client.event.ExchangeRateGroupChangeEvent;
import com.ralnoro.solutions.odcs.client.event.ODCSChangeEvent;
import com.ralnoro.solutions.odcs.client.event.VetoableODCSChangeListener;
import com.ralnoro.solutions.odcs.client.model.VCubeID;
import com.ralnoro.solutions.odcs.event.ExchangeRateGroupEventManager;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Factory class for entities of VCubeXRateGroup class.
 */
public final class VCubeXRateGroupFactory extends VCubeRateGroupFactory {

    //-------------DATABASE CONSTANTS-----------------------------
    private static final String[] COLUMNS= {

        "VCUBE_ID","ANALYSIS_MEMBER_ID","XRATE_GROUP_ID"
    };

    /**
     * One-based position of XRATE_GROUP_ID, the third entry of COLUMNS.
     */
    private static final int GROUP_ID=3;

    private static final int GROUP_COLS[]= { GROUP_ID };


    //------------------------------------------
    private static final VCubeXRateGroupFactory singleton=new VCubeXRateGroupFactory();

    public static VCubeXRateGroupFactory getInstance() {

        return singleton;
    }

    private VCubeXRateGroupFactory() {

        super("VCUBE_XRATE_GROUP",COLUMNS);
        init();
        // The cast below assumes this manager only delivers ExchangeRateGroupChangeEvent; any
        // other event type would throw ClassCastException.
        ExchangeRateGroupEventManager.getInstance().addListener(new VetoableODCSChangeListener() {

            public void vetoableODCSChange(ODCSChangeEvent e,
                                           Collection                     vetos) {

                VCubeXRateGroupFactory.this.vetoableODCSChange((ExchangeRateGroupChangeEvent)e,vetos);
            }
        });
    }

    protected VCubeRateGroup newEntity() {

        return new VCubeXRateGroup();
    }

    void vetoableODCSChange(ExchangeRateGroupChangeEvent e,
                            Collection                   vetos) {

        // Only deletions are checked; creates and updates return without adding vetoes.
        if (e.getType()!=ODCSChangeEvent.TYPE_DELETE)
            return;
        //------
        ArrayList list=super.find(GROUP_COLS,e.getExchangeRateGroupIds(),32);

        // One veto is added per matching row, so a vcube linked to the group through several
        // analysis members adds several equal VCubeIDs.
        for (int i=0;i<list.size();i++)
            vetos.add(new VCubeID(((VCubeRateGroup)list.get(i)).vcubeId));
    }
}
