/*
 * Singleton factory for VCUBE_PRATE_GROUP rows, each linking a cube and an analysis member to a
 * PRate group; newEntity supplies the VCubePRateGroup instances. The constructor registers a
 * listener, so deleting a PRate group that a cube still uses is vetoed with that cube's id.
 */
package com.ralnoro.solutions.odcs.data;

import com.ralnoro.solutions.odcs.client.event.ODCSChangeEvent;
import com.ralnoro.solutions.odcs.client.event.PRateGroupChangeEvent;
import com.ralnoro.solutions.odcs.client.event.VetoableODCSChangeListener;
import com.ralnoro.solutions.odcs.client.model.VCubeID;
import com.ralnoro.solutions.odcs.event.PRateGroupEventManager;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Manages factory for cube-prate tuples.
 */
public final class VCubePRateGroupFactory
    extends VCubeRateGroupFactory
{
    private static final String[] COLUMNS =
        new String[] {
            "VCUBE_ID",
            "ANALYSIS_MEMBER_ID",
            "PRATE_GROUP_ID"
        };

    /**
     * One-based position of PRATE_GROUP_ID in COLUMNS, used to find rows by group.
     */
    private static final int GROUP_ID = 3;

    private static final int[] GROUP_COLS = { GROUP_ID };
    
    private static final VCubePRateGroupFactory singleton =
        new VCubePRateGroupFactory();

    public static VCubePRateGroupFactory getInstance()
    {
        return singleton;
    }

    private VCubePRateGroupFactory()
    {
        super("VCUBE_PRATE_GROUP", COLUMNS);
        init();

        // Veto deletion of PRate groups still used by a cube.
        PRateGroupEventManager.getInstance().addListener(
            new VetoableODCSChangeListener()
            {
                public void vetoableODCSChange(
                    ODCSChangeEvent e, Collection vetos)
                {
                    VCubePRateGroupFactory.this.vetoableODCSChange(
                        (PRateGroupChangeEvent)e, vetos);
                }
            });
    }

    protected VCubeRateGroup newEntity()
    {
        return new VCubePRateGroup();
    }

    void vetoableODCSChange(
        PRateGroupChangeEvent e,
        Collection vetos)
    {
        // Events other than deletes pass unchecked; for a delete, each row referencing a deleted
        // group adds its cube's id, so one cube can appear once per matching row.
        if (e.getType() != ODCSChangeEvent.TYPE_DELETE)
            return;
        ArrayList exchs = super.find(
            GROUP_COLS, e.getPRateGroupIds(), 32);
        for (int i=0; i<exchs.size(); i++)
            vetos.add(
                new VCubeID(((VCubeRateGroup)exchs.get(i)).vcubeId));
    }
}
