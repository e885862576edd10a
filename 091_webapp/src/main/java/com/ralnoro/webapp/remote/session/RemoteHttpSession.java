/*
 * Implements HttpSession as an in-memory attribute map tied to a root session, named by _rootHost
 * and _rootSessionId, which invalidate passes to SessionFactory. Most reads and writes stamp
 * _lastAccessedTime, and isNew compares that time with _createTime. Setting, replacing and
 * removing attributes first ask SessionUtil.createListener for a listener. When it returns one,
 * the private *WithEvent helpers update the map and then fire valueBound or valueUnbound. Creation
 * time, id, root host and root session id have no defaults, so whoever builds the session must set
 * them through the setters.
 */
package com.ralnoro.webapp.remote.session;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Set;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpSession;
import javax.servlet.http.HttpSessionBindingEvent;
import javax.servlet.http.HttpSessionBindingListener;
import javax.servlet.http.HttpSessionContext;

public class RemoteHttpSession implements HttpSession
{
   private long _createTime;
   private long _lastAccessedTime;
   private String _rootSessionId;
   private String _rootHost;
   private String _id;
   /**
    * Hashtable rejects null keys and values, so callers must pass a non-null key. setAttribute
    * sends null values to removeAttribute before any put.
    */
   private Hashtable _attributes = new Hashtable();
   private ServletContext _servletContext;
   /**
    * Cleared only by invalidate, after the root session has been invalidated; read through the
    * package-level isValid.
    */
   private boolean _isValid = true;

   /**
    * Return the time when this session was created, in milliseconds since
    * midnight, January 1, 1970 GMT.
    */
   public long getCreationTime()
   {
      return( _createTime );
   }

   /**
    * Return a string containing the unique identifier assigned to
    * this session.
    */
   public String getId()
   {
      return( _id );
   }

   /**
    * Return the last time this session was accessed.  Time is expressed as
    * the number of milliseconds since midnight, January 1, 1970 GMT
    */
   public long getLastAccessedTime()
   {
      return( _lastAccessedTime );
   }

   /**
    * Return the ServletContext to which this session belongs.
    */
   public ServletContext getServletContext()
   {
      return( _servletContext );
   }

   /**
    * Specify the ServletContext to which this session belongs.
    */
   public void setServletContext( ServletContext c )
   {
      _servletContext = c;
   }

   /**
    * Ignored; this session has no inactivity timeout.
    */
   public void setMaxInactiveInterval( int interval )
   {
   }

   /**
    * Always returns -1; this session has no inactivity timeout.
    */
   public int getMaxInactiveInterval()
   {
      return( -1 );
   }

   /**
    * Always returns null.
    */
   public HttpSessionContext getSessionContext()
   {
      return( null );
   }

   /**
    * Return the object bound with the specified name in this session, or
    * null if no object is bound under the name.
    */
   public Object getAttribute( String key )
   {
      // Every accessor refreshes the access time, so one read makes isNew return false from then
      // on, unless the read lands in the same millisecond as creation.
      _lastAccessedTime = System.currentTimeMillis();
      return( _attributes.get( key ) );
   }

   /**
    * Return the object bound with the specified name in this session, or
    * null if no object is bound under the name.
    */
   public Object getValue( String key )
   {
      // The time is stamped here and again inside getAttribute; the second stamp is the one that
      // remains.
      _lastAccessedTime = System.currentTimeMillis();
      return( getAttribute( key ) );
   }

   /**
    * Return an Enumeration of String objects containing the names of the
    * objects bound to this session.
    */
   public Enumeration getAttributeNames()
   {
      _lastAccessedTime = System.currentTimeMillis();
      return( _attributes.keys() );
   }

   /**
    * Return an array containing the names of the objects bound to this
    * session, or null if there are none.
    */
   public String[] getValueNames()
   {
      _lastAccessedTime = System.currentTimeMillis();
      String[] retval = null;
      Set keys = _attributes.keySet();
      // An empty session returns null rather than an empty array, so callers must check for null.
      // With keys "a" and "b" the array has length 2, in Hashtable iteration order.
      if( (keys != null) && (keys.size() > 0 ) )
      {
         retval = new String[keys.size()];
         int x = 0;
         Iterator iter = keys.iterator();
         while( iter.hasNext() )
         {
            retval[x] = (String)iter.next();
            x++;
         }
         return( retval );
      }
      return( retval );
   }

   /**
    * Bind an object to a specified key.  Notify any HttpSessionBindingListener
    * for this object that it has been bound, and any listener for a replaced
    * object that it has been unbound.  A null value removes the key.
    */
   public void setAttribute( String key, Object value )
   {
      _lastAccessedTime = System.currentTimeMillis();
      // The listener is looked up before the null check, so SessionUtil.createListener is also
      // called with null values.
      HttpSessionBindingListener listener = SessionUtil.createListener( value );

      // a null value means remove
      if( value == null )
      {
         removeAttribute( key );
      }
      // no listener to notify, just store the value
      else if( listener == null )
      {
         // Without a listener the value is stored directly, overwriting any earlier value and
         // firing no events.
         _attributes.put( key, value );
      }
      else // we have a valid object, add or replace
      {
         // Only a replacement fires both events: the old value's listener, if any, gets
         // valueUnbound before the new listener gets valueBound.
         if( _attributes.containsKey( key ) )
         {
            Object previousValue = _attributes.get( key);
            HttpSessionBindingListener previousListener =
               SessionUtil.createListener( previousValue );
            replaceAttributeWithEvent( key, value, previousValue,
               listener, previousListener );
         }
         else
         {
            addAttributeWithEvent( key, value, listener );
         }
      }
   }

   /**
    * Bind an object to a specified key; same as setAttribute.
    */
   public void putValue( String key, Object value )
   {
      _lastAccessedTime = System.currentTimeMillis();
      setAttribute( key, value );
   }

   /**
    * Remove an object bound to the specified key.  
    * Notify any HttpSessionBindingListener that it is being unbound.
    */
   public void removeAttribute( String key )
   {
      _lastAccessedTime = System.currentTimeMillis();
      // For an absent key the value is null, and removing a missing key from the Hashtable changes
      // nothing in either branch.
      Object value = _attributes.get( key );
      HttpSessionBindingListener listener = 
         SessionUtil.createListener( value );

      if( listener != null )
      {
         removeAttributeWithEvent( key, value, listener );
      }
      else
      {
         _attributes.remove( key );
      }
   }
   
   /**
    * Remove an object bound to the specified key; same as removeAttribute.
    */
   public void removeValue( String key )
   {
      _lastAccessedTime = System.currentTimeMillis();
      removeAttribute( key );
   }

   /**
    * Invalidate the root session and mark this session as invalid.
    */
   public void invalidate()
   {
      // The root session is invalidated first; if that call throws, _isValid stays true.
      SessionFactory.getInstance().invalidateSession(
         getRootHost(), getRootSessionId() );
      _isValid = false;
   }

   /**
    * Return true if the session has not been accessed since it was created.
    */
   public boolean isNew()
   {
      // True only while no accessor has changed _lastAccessedTime since creation, or after
      // setLastAccessedTime has been given the creation time.
      return( _lastAccessedTime == _createTime );
   }

   public long getCreateTime()
   {
      return( _createTime );
   }

   public void setCreateTime( long createTime )
   {
      _createTime = createTime;
   }

   public void setId( String id )
   {
      _id = id;
   }

   public void setLastAccessedTime( long lastAccessedTime )
   {
      _lastAccessedTime = lastAccessedTime;
   }

   public String getRootHost()
   {
      return( _rootHost );
   }

   public String getRootSessionId()
   {
      return( _rootSessionId );
   }

   public void setRootHost( String host )
   {
      _rootHost = host;
   }

   public void setRootSessionId( String rootSessionId )
   {
      _rootSessionId = rootSessionId;
   }
   
   boolean isValid()
   {
      return( _isValid );
   }
   
   private void removeAttributeWithEvent( String key, Object value,
      HttpSessionBindingListener listener )
   {  
      // The key is removed before valueUnbound runs, so a listener that reads the session no
      // longer finds its own binding.
      _attributes.remove( key );
      HttpSessionBindingEvent event =
         new HttpSessionBindingEvent( this, key, value );
      if( listener != null ) listener.valueUnbound( event );
   }
   
   private void addAttributeWithEvent( String key, Object value,
      HttpSessionBindingListener listener )
   {
      // The value is stored before valueBound runs, so the listener can already read it back
      // through getAttribute.
      _attributes.put( key, value );
      HttpSessionBindingEvent event =
         new HttpSessionBindingEvent( this, key, value );
      if( listener != null ) listener.valueBound( event );
   }
   
   private void replaceAttributeWithEvent( String key, Object value,
      Object previousValue, HttpSessionBindingListener listener,
      HttpSessionBindingListener previousListener )
   {
      // The new value is already in place when the previous value's valueUnbound fires. That event
      // carries the previous value, while the bound event carries the new one.
      _attributes.put( key, value );
      HttpSessionBindingEvent replaceEvent =
         new HttpSessionBindingEvent( this, key, previousValue );
      HttpSessionBindingEvent addEvent =
         new HttpSessionBindingEvent( this, key, value );
      if( previousListener != null ) previousListener.valueUnbound( replaceEvent );
      if( listener != null ) listener.valueBound( addEvent );
   }

}
