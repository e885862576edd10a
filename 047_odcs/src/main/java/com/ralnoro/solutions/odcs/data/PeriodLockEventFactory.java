/*
 * Keeps period-lock cell protection rules in memory per virtual cube ID and passes changes between
 * servers as database events. On a writable server, setRules updates the shared map and fires an
 * UPDATE event carrying the cube IDs and the rule list. On a read-only server, dataChanged unpacks
 * that event and applies the same setRules locally, and that call fires nothing.
 */
package com.ralnoro.solutions.odcs.data;

import com.ralnoro.solutions.odcs.ODCSConfig;
import com.ralnoro.solutions.odcs.client.model.CellProtectionRuleDTO;
import com.ralnoro.solutions.odcs.client.model.VCubeID;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.log4j.Logger;

public class PeriodLockEventFactory extends EventFactory implements DBEventListener
{
	private final static Logger logger = Logger.getLogger(PeriodLockEventFactory.class);
	
	/**
	 * The constructor runs inside this initializer, before the map below is assigned, so the
	 * constructor must not touch the map.
	 */
	private static PeriodLockEventFactory instance = new PeriodLockEventFactory();
	
	private static Map<VCubeID, List<CellProtectionRuleDTO>> vcubeIdToPeriodLockRules = new ConcurrentHashMap<VCubeID, List<CellProtectionRuleDTO>>();
	
	public static PeriodLockEventFactory getInstance() {
		return instance;
	}
	
	private PeriodLockEventFactory()
	{
		registerListener( this );
	}
	
	public void setRules( Set<VCubeID> vcubeIds, List<CellProtectionRuleDTO> rules ) {

		List<CellProtectionRuleDTO> existingRules = null;
		// The first cube ID in the set's iteration order that already has a list supplies
		// existingRules.
		for( VCubeID vcubeId : vcubeIds ) {
			
			existingRules = getRules(vcubeId);
			if( existingRules != null )
				break;
		}
		if( existingRules != null && existingRules != rules ) {
			// Runs before the puts below; skipped when rules is already that same list.
			existingRules.clear();
			existingRules.addAll(rules);
		}
		
		// Every given ID then points at the new list object; an empty vcubeIds changes nothing
		// here but still fires the event on a writable server.
		for( VCubeID vcubeId : vcubeIds ) {
			vcubeIdToPeriodLockRules.put(vcubeId, rules);
		}
		
		if( !ODCSConfig.IS_READONLY_SERVER )
		{
			// The order matters: dataChanged reads the first element as the ID set and the second
			// as the rule list.
			final List<Object> objs = new ArrayList<Object>( 2 );
			objs.add( vcubeIds );
			objs.add( rules );
			final DBEvent event = new DBEvent( DBEvent.UPDATE, objs );
			final List<DBEvent> events = new ArrayList<DBEvent>( 1 );
			events.add( event );
			fireEvents( events );
		}
	}
	
	public List<CellProtectionRuleDTO> getRules(VCubeID vcubeId) {
		
		return vcubeIdToPeriodLockRules.get(vcubeId);
	}
	
	public Set<VCubeID> getVCubeIDWithPeriodLockRules() {
		
		// Returns the live key view of the concurrent map, so it reflects later setRules calls.
		return vcubeIdToPeriodLockRules.keySet();
	}

	public void dataChanged(DBEvent event) {
		
		if( ODCSConfig.IS_READONLY_SERVER )
		{
			try
			{
				// A malformed event is logged as a warning and dropped rather than thrown out of
				// dataChanged.
				final Collection<Object> keys = event.getEntities();
				final Iterator itr = keys.iterator();
				final Set<VCubeID> vcubeIds = (Set<VCubeID>) itr.next();
				final List<CellProtectionRuleDTO> rules = (List<CellProtectionRuleDTO>) itr.next();
				
				setRules( vcubeIds, rules );
			}
			catch (RuntimeException e)
			{
				logger.warn("Encountered an error while trying to handle " + event, e);
			}			
		}
	}

	public void rollbackEvent(DBEvent event) {
		
	}

}
