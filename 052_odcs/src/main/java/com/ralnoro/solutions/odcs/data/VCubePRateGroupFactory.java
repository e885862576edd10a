/*
 * Singleton factory for VCUBE_PRATE_GROUP rows, reusing VCubeRateGroupFactory with its own table,
 * columns and VCubePRateGroup entities. When constructed it registers with the PRateGroup event
 * manager. For events of type 3 it finds rows by PRATE_GROUP_RK and adds the vcube id of each row
 * to the supplied collection.
 */
package com.ralnoro.solutions.odcs.data;

import com.ralnoro.solutions.odcs.client.event.ODCSChangeEvent;
import com.ralnoro.solutions.odcs.client.event.PRateGroupChangeEvent;
import com.ralnoro.solutions.odcs.client.event.VetoableODCSChangeListener;
import com.ralnoro.solutions.odcs.client.model.VCubeID;
import com.ralnoro.solutions.odcs.event.PRateGroupEventManager;

import java.util.ArrayList;
import java.util.Collection;

public final class VCubePRateGroupFactory
	extends VCubeRateGroupFactory
{

	private static final String[] COLUMNS = {
		"VCUBE_RK", 			//1
		"ANALYSIS_MBR_RK",		//2
		"PRATE_GROUP_RK"		//3
	};
	
	/**
	 * One-based position of PRATE_GROUP_RK in COLUMNS.
	 */
	private static final int GROUP_ID = 3;
	private static final int[] GROUP_COLS = { GROUP_ID };

	private static final VCubePRateGroupFactory singleton 
		= new VCubePRateGroupFactory();

	public final static VCubePRateGroupFactory getInstance() 
	{
		return singleton;
	}

	private VCubePRateGroupFactory() 
	{
		super("VCUBE_PRATE_GROUP", COLUMNS);
		init();
		PRateGroupEventManager.getInstance().addListener(
				new VetoableODCSChangeListener() {
					public final void vetoableODCSChange(ODCSChangeEvent evt, 
						Collection c) 
					{
						VCubePRateGroupFactory.this.vetoableODCSChange(
							(PRateGroupChangeEvent) evt, c);
					}
				}
		);
	}

	/**
	 * Supplies the concrete entity that the base factory fills for each row.
	 */
	protected VCubeRateGroup newEntity() 
	{
		return new VCubePRateGroup();
	}
	
	void vetoableODCSChange(PRateGroupChangeEvent evt, 
		Collection c) 
	{
		// Events of any type other than 3 are ignored.
		if (evt.getType() != 3) return;
		// Adds one VCubeID per matching row, so a vcube with several rows for the same group is
		// added more than once.
		ArrayList found = super.find(
			GROUP_COLS, evt.getPRateGroupIds(), 32);
		for (int n = 0; n < found.size(); n++) {
			VCubeRateGroup one = (VCubeRateGroup) found.get(n);
			c.add(new VCubeID(one.vcubeId));
		}
	}
}
