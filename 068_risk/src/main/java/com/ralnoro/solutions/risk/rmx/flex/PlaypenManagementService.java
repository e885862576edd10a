/*
 * Lists, creates and deletes playpens held in the session user's entity context, returning each
 * playpen as its attribute map. Create and delete first call enforce with the
 * "rmx.manage.playpens" capability, while listing has no such check. Shared and private creation
 * both go through createPlaypen, which forwards to the entity context. setSessionStateManager must
 * run before any call.
 */
package com.ralnoro.solutions.risk.rmx.flex;

import com.ralnoro.risk.common.RiskSession;
import com.ralnoro.solutions.risk.flex.BlazeProxy;
import com.ralnoro.solutions.risk.rmx.Playpen;
import com.ralnoro.solutions.risk.rmx.SessionStateManager;
import com.ralnoro.solutions.risk.rmx.UserEntityContext;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class PlaypenManagementService extends BlazeProxy<Void> {

	private SessionStateManager _sessionStateManager;

	private final static String MANAGE_PLAYPEN_CAPABILITY = "rmx.manage.playpens";
	
	/**
	 * Gets all playpens from the session user's entity context.
	 */
	public List<Map<String, Object>> getPlaypens() throws Exception {
		RiskSession session = getSession();
		UserEntityContext context = _sessionStateManager.getEntityContext(session);

		List<Playpen> playpens = context.getPlaypens(session);

		List<Map<String, Object>> result = new ArrayList<Map<String, Object>>();
		for( Playpen playpen : playpens ) {
			result.add(playpen.getAttributes());
		}

		return result;
	}

	/**
	 * Deletes the playpen with the given name
	 */
	public Map<String, Object> deletePlaypen( String name ) throws Exception {
		// The capability is checked before the session or context is touched.
		enforce(MANAGE_PLAYPEN_CAPABILITY);
		
		RiskSession session = getSession();
		UserEntityContext context = _sessionStateManager.getEntityContext(session);

		Playpen playpen = context.getPlaypen( session, name );
		context.deletePlaypen(session, playpen);
		
		// Attributes are read from the local playpen object after deletion, so the reply describes
		// what was removed.
		return playpen.getAttributes();
	}
	
	/**
	 * Create a playpen that is not tied to any configuration set.
	 */
	public Map<String, Object> createSharedPlaypen( String name, String desc, String application ) throws Exception {
		// A shared playpen gets null as its config set id and 0.0 as its date.
		return createPlaypen(name, desc, "", application, null, 0.0);
	}
	
	public Map<String, Object> createPrivatePlaypen( 
			String name, 
			String desc, 
			String application,
			String configSetId,
			double date
		) throws Exception {
		// Private creation forwards configSetId and date unchanged.
		return createPlaypen(name, desc, "", application, configSetId, date);
	}
	
	public Map<String, Object> createPlaypen( 
				String name, 
				String desc, 
				String type,
				String application,
				String configSetId,
				double date
			)   throws Exception {

		enforce(MANAGE_PLAYPEN_CAPABILITY);
		
		RiskSession session = getSession();
		UserEntityContext context = _sessionStateManager.getEntityContext(session);

		Playpen playpen = context.createPlaypen(session, name, desc, application,configSetId,date);
		return playpen.getAttributes();
	}
	
	public void setSessionStateManager(SessionStateManager manager) {
		_sessionStateManager = manager;
	}

}
