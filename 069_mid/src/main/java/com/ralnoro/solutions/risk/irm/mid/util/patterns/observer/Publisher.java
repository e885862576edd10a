package com.ralnoro.solutions.risk.irm.mid.util.patterns.observer;

import com.ralnoro.solutions.risk.irm.mid.api.core.Pair;
import com.ralnoro.solutions.risk.irm.mid.util.LocaleHelper;

import java.util.ArrayList;

/**
 * Publisher class acts as a wrapper for a list of Subscribers.  This is the class to 
 * use as a Subject or Observable.  It supplies accessor methods for adding, 
 * removing, and notifying Subscribers.
 */

public class Publisher {
	/**
	 * List of Subscribers that are to be notified when an update occurs.
	 */
	private ArrayList _subscriberList;
	/**
	 * A list of SubscriberEvents associated with each Subscriber.
	 */
	private ArrayList _eventSubscriptionList;

	/**
	 * Constructor for Publisher.  This creates both its _subscriberList and 
	 * _eventSubscriptionList.
	 */
	public Publisher() {
		_subscriberList = new ArrayList();
		_eventSubscriptionList = new ArrayList();
	}

	/**
	 * The addSubscriber method, given a Subscriber and no SubscriberEvent, subscribes
	 * this Subscriber under ALL SubscriberEvents.
	 * 
	 * @param subscriber
	 *            The Subscriber to add.
	 * @return True if the Subscriber could be added.
	 */
	public boolean addSubscriber(Subscriber subscriber) throws Exception {
		return addSubscriber(subscriber, "*");
	}

	/**
	 * The addSubscriber method adds a Subscriber to the list of Subscribers.
	 * 
	 * @param subscriber
	 *            The Subscriber to be added.
	 * @param event
	 *            The SubscriberEvent to subscribe to.
	 * @return True if the Subscriber could be added.
	 */
	public boolean addSubscriber(Subscriber subscriber, SubscriberEvent event)
			throws IllegalArgumentException {
		if (subscriber == null) {
			throw new IllegalArgumentException(LocaleHelper
					.getMessage("irm.midtier.error.invalidSubscriber.txt"));
		}

		if (event == null) {
			throw new IllegalArgumentException(LocaleHelper
					.getMessage("irm.midtier.error.invalidSubscriberEvent.txt"));
		}

		// The duplicate check treats a null object id on either side as matching any object id, so
		// a broad existing registration swallows a narrower one and this call adds nothing.
		if (isSubscribedTo(subscriber, event.getID(), event.getObjectId())) {
			return true;
		} else {

			// The subscriber list holds each subscriber at most once, while the pair list may hold
			// one pair per event that subscriber registered for.
			synchronized (_subscriberList) {
				// create the Subscriber equivalent, only if it doesn't exist.
				if (_subscriberList.contains(subscriber) == false) {
					_subscriberList.add(subscriber);
				}
			}

			// Each pair keeps the event as key and the subscriber as value; notifySubscribers and
			// removeSubscriber read them back in that order.
			Pair p = new Pair(event, subscriber);

			synchronized (_eventSubscriptionList) {
				_eventSubscriptionList.add(p);
			}
		}

		return true;
	}

	/**
	 * The addSubscriber method adds a Subscriber to the list of Subscribers.
	 * 
	 * @param subscriber
	 *            The Subscriber to be added.
	 * @param eventID
	 *            The SubscriberEvent to subscribe to.
	 * @param objectID
	 *            The object id of the SubscriberEvent to subscribe to.
	 * @return True if the Subscriber could be added.
	 */
	public boolean addSubscriber(Subscriber subscriber, String eventID,
			String objectID) throws IllegalArgumentException {
		if (subscriber == null) {
			throw new IllegalArgumentException(LocaleHelper
					.getMessage("irm.midtier.error.invalidSubscriber.txt"));
		}

		// An empty event id is rejected here, but a null or empty object id is accepted and stored
		// as given.
		if ((eventID == null) || (eventID.length() == 0)) {
			throw new IllegalArgumentException(LocaleHelper
					.getMessage("irm.midtier.error.invalidSubscriberEvent.txt"));
		}

		if (isSubscribedTo(subscriber, eventID, objectID)) {
			return true;
		} else {
			// The contains check runs outside the lock, so two threads adding the same subscriber
			// at once can both pass it and add it twice.
			if (_subscriberList.contains(subscriber) == false) {

				synchronized (_subscriberList) {
					_subscriberList.add(subscriber);
				}
			}

			SubscriberEvent event = new SubscriberEvent(this, eventID, objectID);
			Pair p = new Pair(event, subscriber);

			synchronized (_eventSubscriptionList) {
				_eventSubscriptionList.add(p);
			}
		}

		return true;
	}

	/**
	 * The addSubscriber method adds a Subscriber to the list of Subscribers,
	 * subscribing it to the given event for all object ids.
	 * 
	 * @param subscriber
	 *            The Subscriber to be added.
	 * @param eventID
	 *            The SubscriberEvent to subscribe to.
	 * @return True if the Subscriber could be added.
	 */
	public boolean addSubscriber(Subscriber subscriber, String eventID)
			throws IllegalArgumentException {
		// "*" as object id makes the stored event match notifications for any object id, because
		// SubscriberEvent.equals accepts "*" on the registered side.
		return addSubscriber(subscriber, eventID, "*");
	}

	/**
	 * The isSubscribedTo method checks whether a Subscriber is already
	 * registered for the given event ID and object ID.
	 * 
	 * @param subscriber
	 *            The Subscriber to look for.
	 * @param eventID
	 *            The SubscriberEvent ID.
	 * @param objectID
	 *            The object id of the SubscriberEvent.
	 * @return True if the Subscriber is registered for this event.
	 */
	public boolean isSubscribedTo(Subscriber subscriber, String eventID,
			String objectID) throws IllegalArgumentException {
		if ((eventID == null) || (eventID.length() == 0)) {
			throw new IllegalArgumentException(LocaleHelper
					.getMessage("irm.midtier.error.invalidSubscriberEvent.txt"));
		}

		if (subscriber == null) {
			throw new IllegalArgumentException(LocaleHelper
					.getMessage("irm.midtier.error.invalidSubscriber.txt"));
		}

		boolean found = false;
		int n = 0;

		ArrayList snapshot;

		// The loop reads a copy of the list, so pairs added later are not visited and a removal
		// by another thread does not shift the pairs still to be read.
		synchronized (_eventSubscriptionList) {
			snapshot = new ArrayList(_eventSubscriptionList);
			n = snapshot.size();
		}

		Pair p;

		for (int i = 0; i < n; i++) {
			p = (Pair) snapshot.get(i);
			SubscriberEvent event = null;

			if (p != null) {
				event = (SubscriberEvent) p.getKey();

				// Event ids compare without case, so "Save" and "SAVE" count as the same
				// registration; the subscriber must be the same instance, not merely equal.
				if ((event != null)
						&& (event.getID().compareToIgnoreCase(eventID) == 0)
						&& (p.getValue() == subscriber)) {
					// A null object id on either side matches anything here, unlike equals, where
					// null matches only null.
					if ((event.getObjectId() == null) || (objectID == null)) {
						found = true;
						break;
					} else if (event.getObjectId().compareToIgnoreCase(
							objectID) == 0) {
						found = true;
						break;
					}
				}
			}
		}

		return found;
	}

	/**
	 * The removeSusbcriber method removes a Subscriber from the list of
	 * Subscribers.
	 * 
	 * @param subscriber
	 *            The Subscriber to be removed.
	 */
	public void removeSubscriber(Subscriber subscriber) {

		synchronized (_subscriberList) {
			_subscriberList.remove(subscriber);
		}

		Pair p;
		int n = 0;
		ArrayList snapshot;

		synchronized (_eventSubscriptionList) {
			snapshot = new ArrayList(_eventSubscriptionList);
			n = snapshot.size();
		}

		// Walking from the end keeps the unvisited indices valid while pairs are removed behind
		// the cursor.
		for (int i = n - 1; i >= 0; i--) {
			p = (Pair) snapshot.get(i);

			if (p != null) {
				if (p.getValue() == subscriber) {
					synchronized (_eventSubscriptionList) {
						// remove(Object) drops the first pair equal to p, not necessarily the one
						// at index i; with the identity equals of Pair assumed, that is this same
						// pair.
						_eventSubscriptionList.remove(p);
					}
				}
			}
		}
	}

	/**
	 * The notify method uses the list of Subscribers to notify each subscriber
	 * of the SubscriberEvent update.
	 * 
	 * @param event
	 *            The SubscriberEvent that needs to be published.
	 * @param ignoreSameSource
	 *            Flag indicate whether to ignore this source.
	 */
	public int notifySubscribers(SubscriberEvent event, boolean ignoreSameSource) {
		if (event == null) {
			throw new IllegalArgumentException(LocaleHelper
					.getMessage("irm.midtier.error.invalidSubscriberEvent.txt"));
		}

		String eventId = event.getID();

		if ((eventId == null) || (eventId.length() == 0)) {
			throw new IllegalArgumentException(LocaleHelper
					.getMessage("irm.midtier.error.invalidSubscriberEvent.txt"));
		}

		int noNotified = 0;
		Subscriber aSubscriber;
		SubscriberEvent currEvent = null;
		Pair p = null;
		int n = 0;
		ArrayList snapshot;

		synchronized (_eventSubscriptionList) {
			snapshot = new ArrayList(_eventSubscriptionList);
			n = snapshot.size();
		}

		// Notify the Subscribers in the list.
		for (int i = 0; i < n; i++) {
			p = (Pair) snapshot.get(i);

			if (p != null) {

				// The same subscriber is called once for every registered pair that matches, so
				// two overlapping registrations for one event deliver it twice and count twice.
				aSubscriber = (Subscriber) p.getValue();
				currEvent = (SubscriberEvent) p.getKey();

				if (ignoreSameSource) {
					// Do not send the nofication to the event's source.
					if (event.getSource() == aSubscriber) {
						continue;
					}
				}

				// Given the event ID of the incoming event
				if ((aSubscriber != null) && (currEvent != null)
						&& (currEvent.equals(event))) {
					// The onNotify return value is ignored; a subscriber is counted as notified
					// whatever it returns.
					aSubscriber.onNotify(event);
					noNotified++;
				}
			}
		}

		return noNotified;
	}

	/**
	 * This function, given a a SubscriberEvent ID, object ID, and Description,
	 * notifies all registered Subscribers of this event.
	 */
	public int notifySubscribers(String eventId, String eventDescription,
			String objectId) {

		String strEvent = eventId;

		// Create a SubscriberEvent with the incoming ID.
		SubscriberEvent event = new SubscriberEvent(this, strEvent, objectId);

		if ((eventDescription != null) && (eventDescription.length() > 0)) {
			event.setDescription(eventDescription);
		}

		// Send the event to all subscribers registered with this event.
		return notifySubscribers(event, true);
	}

	/**
	 * This function, given a a SubscriberEvent ID and a second value that is
	 * passed on as the object ID, notifies all registered Subscribers of this
	 * event.
	 */
	public int notifySubscribers(String eventId, String eventDescription) {
		// The second argument goes to the object id slot, not the description;
		// notifySubscribers("x", "42") looks for object id "42".
		return notifySubscribers(eventId, null, eventDescription);
	}

	/**
	 * This function, given a SubscriberEvent ID, notifies all registered
	 * Subscribers of this event.
	 */
	public int notifySubscribers(String eventId) {
		// A null object id makes equals match only registrations whose object id is also null, not
		// "*" registrations.
		return notifySubscribers(eventId, null, null);
	}

	/**
	 * The toString method of the Publisher class iterates through all Susbcribers
	 * and their registered Events and displays their properties.
	 * <ul>
	 * <li>Subscriber Event ID
	 * <li>Subscriber Event Object ID
	 * </ul>
	 * 
	 * @return This string, which contains the concatenated properties of each Subscriber and their Subscriber Event collection.
	 */
	@Override
	public String toString() {
		String strValue = "";
		Pair p = null;
		int n = 0;

		synchronized (_eventSubscriptionList) {
			n = _eventSubscriptionList.size();
		}

		for (int i = 0; i < n; i++) {
			synchronized (_eventSubscriptionList) {
				p = (Pair) _eventSubscriptionList.get(i);
			}

			if (p != null) {
				// The first entry is written without a leading newline; later entries are joined
				// with "\n".
				if (strValue.equals("")) {
					strValue = "Subscriber: " + p.getValue() + "\t-> "
							+ p.getKey();
				} else {
					strValue += "\nSubscriber: " + p.getValue() + "\t-> "
							+ p.getKey();
				}
			}
		}

		return strValue;
	}
}
