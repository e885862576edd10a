/*
 * Checks how Publisher notifies subscribers registered for an event name. A subscriber that
 * removes itself while being notified must not cause the next one to be skipped. With the
 * same-source flag set, the subscriber that is the event's source is left out. notifySubscribers
 * returns how many subscribers it notified.
 */
package com.ralnoro.solutions.risk.irm.mid.util.patterns.observer;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/**
 * Notifying the subscribers of an event.
 */
public class PublisherTest
{
    private final Publisher publisher = new Publisher();
    private final List<String> calls = new ArrayList<String>();

    /**
     * Each subscriber built here records its name in calls; with leaves set, it unsubscribes
     * itself from inside onNotify.
     */
    private Subscriber subscriber(final String name, final boolean leaves)
    {
        return new Subscriber()
        {
            public boolean onNotify(SubscriberEvent event)
            {
                calls.add(name);
                if (leaves)
                {
                    publisher.removeSubscriber(this);
                }
                return true;
            }
        };
    }

    @Test
    public void subscriberThatLeavesWhileNotifiedDoesNotSkipTheNextOne()
    {
        publisher.addSubscriber(subscriber("leaving", true), "saved");
        publisher.addSubscriber(subscriber("staying", false), "saved");

        // Both subscribers are notified, in the order they were added.
        assertEquals(2, publisher.notifySubscribers(new SubscriberEvent(this, "saved", "1"), false));
        assertEquals(Arrays.asList("leaving", "staying"), calls);
    }

    @Test
    public void sourceOfTheEventIsNotNotifiedWhenSameSourceIsIgnored()
    {
        Subscriber source = subscriber("source", false);
        publisher.addSubscriber(source, "saved");
        publisher.addSubscriber(subscriber("other", false), "saved");

        // The event's source is the first subscriber, so only the other one is called and the
        // count is 1.
        assertEquals(1, publisher.notifySubscribers(new SubscriberEvent(source, "saved", "1"), true));
        assertEquals(Arrays.asList("other"), calls);
    }
}
