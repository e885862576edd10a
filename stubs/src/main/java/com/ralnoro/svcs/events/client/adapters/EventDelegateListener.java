// Stand-in for the platform's event framework that joins an event delegate to the event broker: registered with the
// broker for an event name, it turns each event into the delegate's message and calls the delegate's handler for it.
// The message is the transfer object that the event's body carries (events of the event sender), or what the
// converter makes of the event (an EventMessageConverterInterface), or of its body (a request transformer, by its
// convert(String)). With selector properties, only the events whose properties hold those values are handled. The
// handler's reply is logged, and answers an event sent for its reply (sendSyncEvent).
package com.ralnoro.svcs.events.client.adapters;

import com.ralnoro.services.events.broker.BrokerMessage;
import com.ralnoro.services.events.broker.ListenerInterface;
import com.ralnoro.svcs.events.sasbroker.EventMessageConverterInterface;

import java.io.ByteArrayInputStream;
import java.io.ObjectInputStream;
import java.lang.reflect.Method;
import java.util.Base64;
import java.util.Iterator;
import java.util.Map;

import org.apache.log4j.Logger;

public class EventDelegateListener implements ListenerInterface {

	private static final Logger LOG = Logger.getLogger(EventDelegateListener.class);

	private final Object delegate;

	private Object converter;

	private String handler = "handleEvent";

	private Map<String, String> selector;

	public EventDelegateListener(Object delegate) {
		this.delegate = delegate;
	}

	public void setConverter(Object converter) {
		this.converter = converter;
	}

	/** The name of the delegate's handler methods (handleEvent unless set). */
	public void setHandler(String handler) {
		this.handler = handler;
	}

	public void setSelector(Map<String, String> selector) {
		this.selector = selector;
	}

	public void eventOccurred(String event) {
		handle(event);
	}

	/** The delegate's reply to the event, as text; null when it gives none or the event is not handled. */
	public String eventOccurredSync(String event) {
		Object reply = handle(event);
		return reply == null ? null : String.valueOf(reply);
	}

	/** The delegate's reply to the event (logged); null when it gives none or the event is not handled. */
	private Object handle(String event) {
		try {
			BrokerMessage message = new BrokerMessage(event);
			if (selector != null) {
				for (Iterator<Map.Entry<String, String>> i = selector.entrySet().iterator(); i.hasNext();) {
					Map.Entry<String, String> entry = i.next();
					if (!entry.getValue().equalsIgnoreCase((String) message.getProperties().get(entry.getKey()))) {
						return null;
					}
				}
			}
			Object converted;
			if (converter instanceof EventMessageConverterInterface) {
				converted = ((EventMessageConverterInterface) converter).convert(message);
			} else if (converter != null) {
				converted = converter.getClass().getMethod("convert", String.class).invoke(converter, message.getBodyAsString());
			} else {
				ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(Base64.getDecoder().decode(message.getBodyAsString())));
				converted = in.readObject();
			}
			Method target = null;
			for (Method method : delegate.getClass().getMethods()) {
				if (method.getName().equals(handler) && method.getParameterTypes().length == 1
						&& method.getParameterTypes()[0].isInstance(converted)
						&& (target == null || target.getParameterTypes()[0].isAssignableFrom(method.getParameterTypes()[0]))) {
					target = method;
				}
			}
			if (target == null) {
				LOG.error(delegate.getClass().getName() + " has no " + handler + " for " + converted);
				return null;
			}
			Object reply = target.invoke(delegate, converted);
			if (reply != null) {
				LOG.info(message.getEventName() + ": " + reply);
			}
			return reply;
		} catch (java.lang.reflect.InvocationTargetException e) {
			LOG.error(delegate.getClass().getName() + " failed", e.getCause());
		} catch (Exception e) {
			LOG.error("The event is not handled: " + e.getMessage(), e);
		}
		return null;
	}
}
