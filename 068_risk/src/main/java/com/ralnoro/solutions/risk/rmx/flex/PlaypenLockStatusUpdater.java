/*
 * Watches playpen open and close events for one session and pushes a "playpenLockBroken" message
 * to that session's client when another session opens the playpen this session holds as its
 * context. The constructor registers the updater as a session listener; the message broker and
 * session state manager come from setters and must be set before events arrive. cleanup detaches
 * it from the playpen and, unless the session is going away, from the session. Once
 * sessionWillBeDestroyed sets _disabled, no messages are sent and cleanup skips the session
 * listener removal that already happened there.
 */
package com.ralnoro.solutions.risk.rmx.flex;

import com.ralnoro.risk.common.NotificationLevel;
import com.ralnoro.risk.common.RiskSession;
import com.ralnoro.risk.common.RiskSessionListener;
import com.ralnoro.solutions.risk.rmx.Event;
import com.ralnoro.solutions.risk.rmx.EventListener;
import com.ralnoro.solutions.risk.rmx.Playpen;
import com.ralnoro.solutions.risk.rmx.SessionStateManager;

import flex.messaging.MessageBroker;
import flex.messaging.messages.AsyncMessage;
import flex.messaging.util.UUIDUtils;

import java.util.HashMap;
import java.util.Map;

import org.apache.log4j.Logger;

public class PlaypenLockStatusUpdater implements EventListener<Playpen>, RiskSessionListener {
	private Logger log = Logger.getLogger(PlaypenLockStatusUpdater.class);
	private RiskSession _session;
	private MessageBroker _messageBroker;
	private SessionStateManager _sessionStateManager;
	private boolean _disabled = false;

	public PlaypenLockStatusUpdater(RiskSession session) {
		_session = session;
		_session.addSessionListener(this);
	}
		
	@Override
	public void eventOccured(Event<Playpen> event) {
		Playpen playpen = event.getSource();
		String type = event.getType();
		try {
			if ("OPENED".equals(type)) {
				RiskSession session = playpen.getLockHolder();
				// Identity comparisons: act only if the opened playpen is this session's current
				// context and its lock holder is a different session object.
				if (_sessionStateManager.getPlaypenContext(_session) == playpen && _session != session) {
					Map<String, Object> eventMsg = new HashMap<String, Object>();
					eventMsg.put("playpenLockBroken", true);
					sendMessage(eventMsg);
					// true also sets this session's playpen context to null after the client has
					// been told.
					cleanup(playpen, true);
				}
			} 
			else if ("CLOSED".equals(type)) {
				cleanup(playpen, false);
			}
		} 
		catch (Exception e) {
			log.error(e.getMessage(), e);
		}
	}

	private void sendMessage(Map<String, Object> eventMsg) {
		if (_disabled) {
			return;
		}
		
		// The session id serves as both the client id and the "sessionId" header.
		String clientID = _session.getId();
		AsyncMessage msg = new AsyncMessage();
		msg.setHeader("sessionId", _session.getId());
		msg.setDestination("playpenLockStatusService");
		msg.setClientId(clientID);
		msg.setMessageId(UUIDUtils.createUUID());
		msg.setTimestamp(System.currentTimeMillis());
		msg.setBody(eventMsg);
		_messageBroker.routeMessageToService(msg, null);
	}

	public void cleanup(Playpen playpen, boolean clearPlaypen) throws Exception {
		playpen.removePlaypenListener(this);
		if (clearPlaypen) {
			_sessionStateManager.setPlaypenContext(_session, null);
		}

		if (_disabled) {
			return;
		}
		_session.removeSessionListener(this);
	}

	public void sessionWillBeDestroyed(RiskSession session, NotificationLevel level) {
		_disabled = true;
		_session.removeSessionListener(this);
	}

	/**
	 * Nothing to do here; the listener was already removed in sessionWillBeDestroyed.
	 */
	public void sessionDestroyed(RiskSession session) {

	}

	public void setMessageBroker(MessageBroker messageBroker) {
		_messageBroker = messageBroker;
	}

	public void setSessionStateManager(SessionStateManager sessionStateManager) {
		_sessionStateManager = sessionStateManager;
	}
}
