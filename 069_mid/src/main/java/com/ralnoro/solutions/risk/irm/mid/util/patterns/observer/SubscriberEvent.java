package com.ralnoro.solutions.risk.irm.mid.util.patterns.observer;

import com.ralnoro.solutions.risk.irm.mid.util.LocaleHelper;

import java.util.EventObject;
import java.util.Properties;

/**
 * This class is used as a data transfer object for updating Subscribers.  It
 * is passed to the onNotify method of each Subscriber in a publisher's
 * subscriber collection.
 */
public class SubscriberEvent extends EventObject {

	private static final long serialVersionUID = -1670795358413583392L;

	/**
	 * A String to determine whether two SubscriberEvent are equal.
	 */
	protected String _id;

	/**
	 * The actual subject of the event.
	 */
	private Object _subject;

	/**
	 * Any additional description of the event that needs to be conveyed.
	 */
	private String _description;

	/**
	 * object id of the object of the event
	 */
	private String _objectId = "0";

    /**
     * Properties collection for SubscriberEvent
     */
    Properties _properties = new Properties();

	/**
	 * Indicates whether the event was handled or not
	 */
	private boolean _eventHandled;

	/**
	 * Constructor for Subscriber Event; it is given its source and an event ID
	 * to identify its type.
	 * 
	 */
	public SubscriberEvent(Object source, String id) {
		super(source);
		_id = id;
		_eventHandled = false;
	}

	/**
	 * Data Transfer Object Constructor for Subscriber Event; it is given its
	 * source and both an event ID to identify its type and the object id.
	 * 
	 */
	public SubscriberEvent(Object source, String id, String objectId) {
		super(source);
		_id = id;
		_objectId = objectId;
		_eventHandled = false;
	}

	/**
	 * Data Transfer Object Constructor for Subscriber Event; it is given its
	 * source and both an event ID to identify its type and the object id.
	 * 
	 */
	public SubscriberEvent(Object source, String id, long objectId) {
		super(source);
		_id = id;
		setObjectId(objectId);
		_eventHandled = false;
	}

	/***************************************************************************
	 * Constructor for SubscriberEvent which requires a source that is a
	 * Publisher. For specific SubscriberEvent, the developer creates a derived
	 * SubscriberEvent class. This will ensure that the object that posts the
	 * event is a Publisher. If It doesn't, this exception will be thrown.
	 * 
	 * @param source
	 *            - The Object that's publishing the event
	 **************************************************************************/
	public SubscriberEvent(Object source) {
		super(source);

		// Verify that the invoking source is a Publisher.
		if (source instanceof Publisher == false) {
			throw new IllegalArgumentException(LocaleHelper
					.getMessage("irm.midtier.error.invalidPublisher.txt"));
		}

		_eventHandled = false;
	}

	/**
	 * Accessor to retrieve this event's ID.
	 */
	public String getID() {
		return _id;
	}

	/**
	 * Get the subject object for this event.
	 * 
	 * @return The object that is the subject of this event
	 */
	public Object getSubject() {
		return _subject;
	}

	/**
	 * Set the subject object for this event.
	 * 
	 * @param subject
	 *            The object that is the subject of this event.
	 */
	public void setSubject(Object subject) {
		_subject = subject;
	}

	/**
	 * Find out whether this event was handled by Sender or not.
	 * 
	 * @return _eventHandled - boolean indicating whether this event was handled
	 */
	public boolean isEventHandled() {
		return _eventHandled;
	}

	/**
	 * Set the Event handled flag for this event.
	 * 
	 * @param value -
	 *            boolean indicating whether this event was handled
	 */
	public void setEventHandled(boolean value) {
		this._eventHandled = value;
	}

	/**
	 * Get the description
	 * 
	 * @return description
	 */
	public String getDescription() {
		return _description;
	}

	/**
	 * Set the description object for this event.
	 * 
	 * @param description
	 *            The description object for this event.
	 */
	public void setDescription(String description) {
		_description = description;
	}

	/**
	 * Get the object id
	 * 
	 * @return objectId - The object id for this SubscriberEvent
	 */
	public String getObjectId() {
		return _objectId;
	}

	/**
	 * Set the objectId object for this SubscriberEvent.
	 * 
	 * @param objectId
	 *            The object id for this SubscriberEvent
	 */
	public void setObjectId(String objectId) {
		_objectId = objectId;
	}

	/**
	 * Set the objectId object for this SubscriberEvent.
	 * 
	 * @param objectId
	 *            The object id for this SubscriberEvent
	 */
	public void setObjectId(long objectId) {
		Long lObjectId = new Long(objectId);
		// The object id is stored in decimal text, so a long of 42 matches a String object id
		// "42".
		_objectId = lObjectId.toString();
	}

	/**
	 * Overridden default eqauls method of java.lang.Object class.
	 * <p>
	 * The assumption here is that subscriber will not be registered for an id =
	 * "aaa" and object id = null
	 * 
	 * @param obj
	 *            The SubscriberEvent to compare with
	 * @return true if the IDs match and the object ids match or this object id is "*"
	 */
	@Override
	public boolean equals(Object obj) {
		if (obj == null) {
			return false;
		}
		boolean equal = false;
		// Passing any non-SubscriberEvent throws ClassCastException instead of returning false.
		SubscriberEvent event = (SubscriberEvent) obj;
		// This throws NullPointerException if either event id is null; the one-argument source
		// constructor leaves _id null.
		if (event.getID().compareToIgnoreCase(this._id) == 0) {

			// Matching is one-sided: this object's "*" matches any id of the other event, but the
			// reverse does not hold, so a.equals(b) may differ from b.equals(a).
			if (event.getObjectId() != null) {
				if (_objectId != null
						&& (_objectId
								.compareToIgnoreCase(event.getObjectId()) == 0 || _objectId
								.compareToIgnoreCase("*") == 0)) {
					equal = true;
				}
			} else {
				// Null matches only null, so a null incoming object id reaches neither specific
				// nor "*" registrations.
				if (_objectId == null) {
					equal = true;
				}
			}
		}

		// hashCode is not overridden, so equal events may hash differently in hash-based
		// collections.
		return equal;
	}    

	/**
     * Retrieves a property
     *
     * @param key - Name of property to retrive
     * @return value of property or null
     */
    public String getProperty(String key)
    {
        return _properties.getProperty(key);        
    }
    
	/**
     * Sets a property to a value, the property must already exist or it will fail
     * Use addProperty to add new properties during runtime
     *
     * @param key - Name of property to set
     * @param value - New value of property
     * @return true if set, false if fail
     */
    public boolean setProperty(String key, String value)
    {
        // Properties can hold no null values, so null here means the key is absent; a property
        // must be created with addProperty first.
        if (getProperty(key) == null)
        {
            return false;
        }
        
        synchronized (_properties)
        {
            _properties.setProperty(key, value);
        }
        
        return true;
    }
    
	/**
	 * Sets a property to a value, the property must already exist or it will
	 * fail
	 * 
	 * @param key -
	 *            Name of property to set
	 * @param value -
	 *            New value of property
	 * @return true if set, false if fail
	 */
	public boolean setProperty(String key, long value) {
		Long lValue = new Long(value);
		return setProperty(key, lValue.toString());
	}

	/**
     * Adds new property to the SubscriberEvent
     *
     * @param key - Name of property to add
     * @param value - value of the property
     * @return true if set, false if fail
     */
    protected boolean addProperty(String key, String value)
    {
        // Returns false and keeps the old value if the key exists, so addProperty never
        // overwrites.
        if (getProperty(key) != null)
        {
            return false;
        }
        
        synchronized (_properties)
        {
            _properties.setProperty(key, value);
        }
        
        return true;
    }

    /**
     * The toString method of the SubscriberEvent class converts the Subscriber Event to a string of its properties. 
     * <ul>
     * <li>Subscriber Event ID
     * <li>Subscriber Event Object ID
     * </ul>
     * 
     * @return This string, which contains the concatenated properties of the Subscriber Event.
     */
	@Override
	public String toString() {
		String str = "- Event (ID: " + _id + ", Object: " + _objectId + ")";
        str += "\n\t" + _properties.toString();
		return str;
	}
}
