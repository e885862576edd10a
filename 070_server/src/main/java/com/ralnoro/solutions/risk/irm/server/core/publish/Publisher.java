package com.ralnoro.solutions.risk.irm.server.core.publish;

import com.ralnoro.solutions.risk.irm.mid.api.core.Pair;

import java.util.Collection;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.apache.commons.lang.StringUtils;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Generic publisher implementation for the publish-subscribe paradigm.
 *
 */
public class Publisher {
	private static final Logger Logger = LogManager.getLogger(Publisher.class);

	/**
	 * Listener array list.
	 */
	private List<Subscriber> _subscriberList = new CopyOnWriteArrayList<>();
	/**
	 * Listener to event subscription mappings.
	 */
	private List<Pair> _eventSubscriptionList = new CopyOnWriteArrayList<>();

	/**
	 * Wildcard events subscription by a specific subscriber.<br>
	 * The given subscriber will be notified for ALL events with ANY objectId.
	 *
	 * @param subscriber Subscriber that is interested in notifications
	 * @return True/False
	 */
	public boolean addSubscriber(Subscriber subscriber) {
		return addSubscriber(subscriber, "*");
	}

	/**
	 * Add a new event subscription for a given subscriber.
	 *
	 * @param subscriber Subscriber (listener)
	 * @param event Event that is desired
	 * @return True for success
	 */
	public boolean addSubscriber(Subscriber subscriber, SubscriberEvent event) {
		if (subscriber == null) {
			throw new IllegalArgumentException("Invalid subscriber !");
		}
		if (event == null) {
			throw new IllegalArgumentException("Invalid event !");
		}
		// An already matching subscription returns true and nothing is added.
		if (isSubscribedTo(subscriber, event.getID(), event.getObjectId())) {
			return true;
		}

		// The subscriber list holds each subscriber at most once, while the subscription list may
		// hold many pairs per subscriber.
		synchronized (_subscriberList) {
			if (_subscriberList.contains(subscriber) == false) {
				_subscriberList.add(subscriber);
			}
		}

		Pair p = new Pair(event, subscriber);
		synchronized (_eventSubscriptionList) {
			_eventSubscriptionList.add(p);
		}

		return true;
	}

	/**
	 * Add a new event subscription for a given subscriber.
	 *
	 * @param subscriber Subscriber (listener)
	 * @param eventID Event identifier that is consumed
	 * @param objectID Object identifier that is consumed in notifications
	 * @return True for success
	 */
	public boolean addSubscriber(Subscriber subscriber, String eventID, String objectID) {
		if (subscriber == null) {
			throw new IllegalArgumentException("Invalid subscriber !");
		}
		if (StringUtils.isEmpty(eventID)) {
			throw new IllegalArgumentException("Invalid event id !");
		}
		if (isSubscribedTo(subscriber, eventID, objectID)) {
			return true;
		}

		synchronized (_subscriberList) {
			if (_subscriberList.contains(subscriber) == false) {
				_subscriberList.add(subscriber);
				Logger.info("Added new subscriber: " + subscriber.getClass().getSimpleName());
			}
		}

		SubscriberEvent event = new SubscriberEvent(this, eventID, objectID);
		Pair p = new Pair(event, subscriber);
		synchronized (_eventSubscriptionList) {
			_eventSubscriptionList.add(p);
			Logger.info("Added " + subscriber.getClass().getSimpleName() + " subscription: " + event);
		}
		return true;
	}

	/**
	 * Subscribing using an event id and a '*' object id.
	 *
	 * @param subscriber Subscriber (listener)
	 * @param eventID Event id
	 * @return True for success
	 */
	public boolean addSubscriber(Subscriber subscriber, String eventID) {
		return addSubscriber(subscriber, eventID, "*");
	}

	/**
	 * Is a given subscriber already subscribed to a given event ?
	 *
	 * @param subscriber Subscriber (listener)
	 * @param eventID Event identifier that is consumed
	 * @param objectID Object identifier that is consumed in notifications
	 * @return True/False
	 */
	public boolean isSubscribedTo(Subscriber subscriber, String eventID, String objectID) {
		if (StringUtils.isEmpty(eventID)) {
			throw new IllegalArgumentException("Invalid event id !");
		}
		if (subscriber == null) {
			throw new IllegalArgumentException("Invalid subscriber !");
		}

		boolean found = false;

		int n = 0;
		// The loop reads a copy of the list, so a removal by another thread during the loop does
		// not shift the entries still to be read.
		Object[] snapshot;
		synchronized (_eventSubscriptionList) {
			snapshot = _eventSubscriptionList.toArray();
			n = snapshot.length;
		}
		for (int i = 0; i < n; i++) {
			Pair p = (Pair) snapshot[i];

			SubscriberEvent event = null;
			if (p != null) {
				event = (SubscriberEvent) p.getKey();
				if (event != null) {
					// Matching uses identity for the subscriber and case-insensitive comparison
					// for the event id.
					if (event.getID().compareToIgnoreCase(eventID) == 0 && p.getValue() == subscriber) {
						// A null object id on either side matches any object id; "*" is compared
						// as ordinary text.
						if (event.getObjectId() == null || objectID == null) {
							found = true;
							break;
						} else if (event.getObjectId().compareToIgnoreCase(objectID) == 0) {
							found = true;
							break;
						}
					}
				}
			}
		}
		return found;
	}

	/**
	 * Remove a subscriber.
	 *
	 * @param subscriber Subscriber to remove
	 */
	public void removeSubscriber(Subscriber subscriber) {
		synchronized (_subscriberList) {
			// A null subscriber throws NullPointerException here before anything is removed.
			Logger.info("Removed subscriber: " + subscriber.getClass().getSimpleName());
			_subscriberList.remove(subscriber);
		}

		int n = 0;
		Object[] snapshot;
		synchronized (_eventSubscriptionList) {
			snapshot = _eventSubscriptionList.toArray();
			n = snapshot.length;
		}
		// Walks backwards so removing an entry does not shift the indices still to be visited.
		for (int i = n - 1; i >= 0; i--) {
			Pair p = (Pair) snapshot[i];
			if (p != null) {
				if (p.getValue() == subscriber) {
					synchronized (_eventSubscriptionList) {
						Logger.info("Removed " + subscriber.getClass().getSimpleName() + " subscription: " + p.getKey());
						_eventSubscriptionList.remove(p);
					}
				}
			}
		}
	}

	/**
	 * Notify all subscribed listeners an event.<br>
	 * Calls {@link #notifySubscribers(com.ralnoro.solutions.risk.irm.server.core.publish.SubscriberEvent, boolean)
	 * } with this event and true
	 *
	 * @param event Event expected by listeners
	 * @return Number of listeners notified
	 */
	public int notifySubscribers(SubscriberEvent event) {
		return notifySubscribers(event, true);
	}

	/**
	 * Notify all subscribed listeners (to event) of an event.<br>
	 * Calls event.setEventHandled() with the result returned by each notified
	 * subscriber.
	 *
	 * @param event Event
	 * @param ignoreSameSource Should subscribers that are the source of their subscription be skipped ?
	 * @return Number of listeners notified
	 */
	public int notifySubscribers(SubscriberEvent event, boolean ignoreSameSource) {
		if (event == null) {
			throw new IllegalArgumentException("Invalid event !");
		}
		String eventId = event.getID();
		if (StringUtils.isEmpty(eventId)) {
			throw new IllegalArgumentException("Invalid event id !");
		}
		int noNotified = 0;
		Subscriber aSubscriber = null;
		SubscriberEvent currEvent = null;
		Pair p = null;

		int n = 0;
		Object[] snapshot;
		synchronized (_eventSubscriptionList) {
			snapshot = _eventSubscriptionList.toArray();
			n = snapshot.length;
		}
		for (int i = 0; i < n; i++) {
			p = (Pair) snapshot[i];
			if (p == null) {
				continue;
			}

			aSubscriber = (Subscriber) p.getValue();
			currEvent = (SubscriberEvent) p.getKey();

			// Should we notify this subscriber ?
			if (ignoreSameSource == true) {
				// Skips subscriptions whose recorded source is the subscriber itself; currEvent is
				// used before its null check, so a null event key throws here.
				if (currEvent.getSource() == aSubscriber) {
					continue;
				}
			}
			if (aSubscriber == null || currEvent == null) {
				continue;
			}

			// Delivery depends on SubscriberEvent.equals, so its rules decide how ids and
			// wildcards match.
			if (currEvent.equals(event)) {
				try {
					boolean ok = aSubscriber.onNotify(event);
					// Each subscriber overwrites the handled flag, so the event ends with the
					// result of the last subscriber notified.
					event.setEventHandled(ok);
					noNotified++;
				} catch (Exception e) {
					Logger.error("Subscriber " + aSubscriber + " threw an exception in notification for " + event);
					Logger.error(e.getMessage(), e);
				}
			}
		}

		if (noNotified == 0) {
			Logger.info("No subscribers notified for event: " + event);
		} else {
			Logger.info("Notified " + noNotified + " subscriber(s) for event: " + event);
		}
		return noNotified;
	}

	/**
	 * Notify all subscribers of an event defined by the given parameters.
	 *
	 * @param eventId Event identifier
	 * @param eventDescription Event description
	 * @param objectId Object identifier
	 * @return Number of subscribers notified
	 */
	public int notifySubscribers(String eventId, String eventDescription, String objectId) {
		String strEvent = eventId;
		// The publisher is the event source, so subscribers registered as source are not affected
		// by that check.
		SubscriberEvent pcEvent = new SubscriberEvent(this, strEvent, objectId);
		if (eventDescription != null && eventDescription.length() > 0) {
			pcEvent.setDescription(eventDescription);
		}

		return notifySubscribers(pcEvent, true);
	}

	/**
	 * Notifies consumers of a collection of events with same eventId and
	 * different objectIds.
	 *
	 * @param eventId Shared event id
	 * @param objectIds Collection of object ids
	 * @return Number of consumers notified
	 */
	public int notifySubscribers(String eventId, Collection<String> objectIds) {
		int n = 0;
		// Each object id is sent as a separate event; the return value is the sum of deliveries,
		// so one subscriber may count several times.
		for (String objectId : objectIds) {
			n += notifySubscribers(eventId, null, objectId);
		}
		return n;
	}

	/**
	 * Notify all subscribers about the given event.<br>
	 * This calls {@link #notifySubscribers(java.lang.String, java.lang.String, java.lang.String)
	 * } with 'null' eventDescription and objectId.
	 *
	 * @param eventId Event identifier
	 * @return Number of subscribers notified
	 */
	public int notifySubscribers(String eventId) {
		return notifySubscribers(eventId, null, null);
	}

	@Override
	public String toString() {
		String strValue = "";
		for (int i = 0; i < _eventSubscriptionList.size(); i++) {
			Pair p = _eventSubscriptionList.get(i);
			if (p != null) {
				if (strValue.equals("")) {
					strValue = "Subscriber: " + p.getValue().getClass().getSimpleName() + "\t-> " + p.getKey();
				} else {
					strValue = strValue + "\n" + "Subscriber: " + p.getValue().getClass().getSimpleName() + ":\t-> " + p.getKey();
				}
			}
		}
		return strValue;
	}
}
