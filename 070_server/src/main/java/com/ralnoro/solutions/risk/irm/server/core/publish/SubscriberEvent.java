package com.ralnoro.solutions.risk.irm.server.core.publish;

import java.util.EventObject;
import java.util.Properties;

/**
 * <p>
 * The SubscriberEvent defines an event sent to subscriber.
 * <p>
 *
 *
 */
public class SubscriberEvent extends EventObject {

  protected String _id;

  private Object _subject;
  private String _description;
  /**
   * The two-argument and source-only constructors keep "0"; the String constructor may set it to
   * null.
   */
  private String _objectId = "0";	// default

  Properties _properties = new Properties();

  /**
   * indicator to know if the event has been properly handled by the observer.
   */
  private boolean _eventHandled;

  /**
   * Constructor.
   *
   * @param source
   * @param id
   */
  public SubscriberEvent(Object source, String id) {
    super(source);
    _id = id;
    _eventHandled = false;
  }

  /**
   * Constructor.
   *
   * @param source
   * @param id
   * @param objectId
   */
  public SubscriberEvent(Object source, String id, String objectId) {
    super(source);
    _id = id;
    _objectId = objectId;
    _eventHandled = false;
  }

  /**
   * Constructor
   * <p>
   * @param source
   * @param id
   * @param objectId
   */
  public SubscriberEvent(Object source, String id, long objectId) {
    super(source);
    _id = id;
    setObjectId(objectId);
    _eventHandled = false;
  }

  /**
   * Constructor.
   *
   * @param source
   * @throws IllegalArgumentException
   */
  public SubscriberEvent(Object source) {
    super(source);
    // Only this constructor requires a Publisher source; the others accept any non-null source.
    if (!(source instanceof Publisher)) {
      throw new IllegalArgumentException("Source " + source.getClass().getSimpleName() +
                                         " is not a publisher !");
    }
    _eventHandled = false;
  }

  /**
   * Returns the event identifier.
   */
  public String getID() {
    return _id;
  }

  /**
   * Returns the subject of the event, i.e. the activity causing the event sent.
   * <p>
   * By default the subject is null.
   * <p>
   *
   * @return Object
   */
  public Object getSubject() {
    return _subject;
  }

  /**
   * Sets the subject of the integration event.
   * <p>
   * By default the subject is null.
   *
   * @param subject
   */
  public void setSubject(Object subject) {
    _subject = subject;
  }

  /**
   * Indicates to notifying publisher if the event has been handled by
   * subscribing object(s). This flag indicates if the event is requesting
   * more work or is acknowledging the work has been done.
   */
  public boolean isEventHandled() {
    return _eventHandled;
  }

  /**
   * Indicates to notifying publisher if the event has been handled by
   * subscribing object(s). This flag indicates if the event is requesting
   * more work or is acknowledging the work has been done.
   *
   * @param value
   */
  public void setEventHandled(boolean value) {
    _eventHandled = value;
  }

  /**
   * Returns the description (optional) of the event sent.
   * <p>
   * By default the Description is null.
   * <p>
   *
   * @return String
   */
  public String getDescription() {
    return _description;
  }

  /**
   * Sets the description (optional) of the integration event.
   * <p>
   * By default the description is null.
   *
   * @param description
   */
  public void setDescription(String description) {
    _description = description;
  }

  /**
   * Returns the object Id (optional) of the object which send the event.
   * <p>
   * By default the source Id is "0".
   * <p>
   *
   * @return String
   */
  public String getObjectId() {
    return _objectId;
  }

  /**
   * Sets the object Id (optional) of the object which send the event.
   * <p>
   * By default the source Id is "0".
   *
   * @param objectId
   */
  public void setObjectId(String objectId) {
    _objectId = objectId;
  }

  /**
   * Sets the object Id (optional) of the object which send the event.
   * <p>
   * By default the source Id is "0".
   *
   * @param objectId
   */
  public void setObjectId(long objectId) {
    Long lObjectId = new Long(objectId);
    _objectId = lObjectId.toString();
  }

  /**
   * Event comparison.
   *
   * @param obj
   * @return boolean
   */
  public boolean equals(Object obj) {
    if (obj == null) {
      return false;
    }
    boolean equal = false;
    // A non-SubscriberEvent argument throws ClassCastException instead of returning false, and
    // hashCode is not overridden to match.
    SubscriberEvent event = (SubscriberEvent) obj;
    if (event.getID().compareToIgnoreCase(_id) == 0) {
      if (event.getObjectId() != null) {
        if (_objectId != null) {
          if (_objectId.compareToIgnoreCase(event.getObjectId()) == 0 ||
              _objectId.compareToIgnoreCase("*") == 0) {
            equal = true;
          }
        }
      } else {
        // Two null object ids are equal to each other.
        if (_objectId == null) {
          // all equal OK
          equal = true;
        }
      }
    }
    return(equal);
  }

  /**
   * Access the value of a property specified by its key.
   * <p>
   * If the indicated key does not exist, null is returned.
   *
   * @param key
   * @return String
   */
  public String getProperty(String key) {
    return(_properties.getProperty(key));
  }

  /**
   * Sets the value of a property specified by its key.
   * <p>
   * If the indicated key does not exist, the property will not be set.
   *
   * @param key
   * @param value
   * @return boolean
   */
  public boolean setProperty(String key, String value) {
    // Only existing keys are updated; new keys have to go through addProperty.
    if (getProperty(key) == null) {
      return(false);
    } else {
      synchronized(_properties) {
          _properties.setProperty(key, value);
      }
      return(true);
    }
  }

  /**
   * Sets the value of a property specified by its key.
   * <p>
   * If the indicated key does not exist, the property will not be set.
   *
   * @param key
   * @param value
   * @return boolean
   */
  public boolean setProperty(String key, long value) {
    Long lValue = new Long(value);
    return(setProperty(key, lValue.toString()));
  }

  /**
   * Adds a property.
   * <p>
   * If the indicated key does already exist, the property will not be
   * added.
   *
   * @param key
   * @param value
   * @return boolean
   */
  protected boolean addProperty(String key, String value) {
    // The check and the set are not atomic, so concurrent adds of the same key can both succeed.
    if (getProperty(key) != null) {
      return(false);
    } else {
      synchronized(_properties) {
          _properties.setProperty(key, value);
      }
      return(true);
    }
  }

  /**
   * Return a stringified form.
   */
  public String toString() {
    String str = "- Event (ID: " + _id + ", Object: " + _objectId + ")";
    str = str + "\n\t" + _properties.toString();
    return str;
  }
}
