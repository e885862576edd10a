package com.ralnoro.solutions.risk.irm.mid.util.patterns.observer;

/**
 * The Subscriber is the updatable in the Observer Design Pattern.  The publisher
 * publishes the event to whichever subscribers are registered for that event.
 */
public interface Subscriber {
	
	/** 
	 * Methods that need to be implemented by a Subscriber.
	 * 
	 * @param event The SubscriberEvent being published.
	 */
	public boolean onNotify(SubscriberEvent event);
}
