/*
 * Tracks which saspfs_sessionrequest values have been seen for each saspfs_sessionid, in one
 * static map shared by every instance of the filter. doFilter passes through non-HTTP requests,
 * requests without a session id and requests already marked by an earlier pass. For all others it
 * asks isReplayAttempt, under the map's lock, whether the pair has been seen. Each session id has
 * a Holder whose expiry time is fixed when it is created. addMapping sweeps expired holders,
 * oldest first, when a new session id arrives, and uses _nextExpireTime to avoid sweeping on every
 * call.
 */
package com.ralnoro.webapp.servlet.filters;

import java.io.IOException;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Provides mechanism to prevent requestors from replaying particular
 * web application URLs directly.
 * Requests carrying a saspfs_sessionid parameter must also carry a
 * saspfs_sessionrequest parameter whose value has not been seen before
 * for that session id; otherwise a 403 error is returned.
 * This helps protect the targeted web application against security
 * exposures resulting from these URLs being externally bookmarked, spidered
 * by Robots, or visited via browser history mechanisms.
 * With the "less-secure" init parameter set to true, requests without a
 * saspfs_sessionrequest parameter are allowed through.
 */
public class UrlReplayBlockerFilter implements Filter
{
   private static final int MAX_AGE_MINUTES = 120;
   /**
    * 120 minutes is 7,200,000 ms; the long literals keep the product in long arithmetic.
    */
   private static final long MAX_AGE_MSEC = MAX_AGE_MINUTES * 60L * 1000L;
   
   // lkup requests by saspfs_sessionid which exists in URL of source
   // portal that submitted the private URL... There may be many of these
   // so slots are Holders whose sets contain saspfs_sessionrequest values
   // that are unique to all the requests initiated with that global session id.
   private static Map _sessionMappings = Collections.synchronizedMap( new LinkedHashMap() );
   /**
    * Zero at start, so the first addMapping always sweeps. Afterwards it holds the expiry time of
    * the oldest surviving holder.
    */
   private static long _nextExpireTime = 0L;
   /**
    * Static, so the most recent init call sets it for every instance.
    */
   private static boolean _isLessSecure = false;
   private static boolean _isDebugMode = false;
   private static String INIT_PARAM_LESS_SECURE = "less-secure";
   private static String INIT_PARAM_DEBUG_MODE = "debug-mode";
   
   private static String REQUEST_PROCESSED = "UrlReplayBlockerFilter_request_processed";

   public void init( FilterConfig config ) throws ServletException
   {
      // new Boolean(String) is true only for "true" in any letter case; a missing parameter gives
      // false.
      _isLessSecure = new Boolean( config.getInitParameter( INIT_PARAM_LESS_SECURE ) ).booleanValue();
      _isDebugMode = new Boolean( config.getInitParameter( INIT_PARAM_DEBUG_MODE ) ).booleanValue();
   }

   public void destroy()
   {
   }

   public void doFilter( ServletRequest request, ServletResponse response, FilterChain chain )
         throws IOException, ServletException
   {
      HttpServletRequest httpRequest = null;
      HttpServletResponse httpResponse = null;
      
      try
      {
         httpRequest = (HttpServletRequest)request;
         httpResponse = (HttpServletResponse)response;
      }
      catch ( ClassCastException e )
      {
         // Ignores requests of other types
         chain.doFilter(request, response);
         return;
      }

      String sessionKey = httpRequest.getParameter( "saspfs_sessionid" );
      if( sessionKey == null )
      {
         // If no session id, don't filter
         chain.doFilter(request, response);
         return;
      }
      
      // One request may pass through this filter several times (e.g. nested
      // sub-requests), so mark it via an attribute and don't process it again
      // once marked.
      String alreadyProcessedRequest = (String) httpRequest.getAttribute(REQUEST_PROCESSED);
      if (alreadyProcessedRequest != null)
      {
         chain.doFilter(request, response);
         return;
      }

      // The marker is set before the request id is recorded, so a later pass of the same request
      // skips the check and is not counted as a replay of itself.
      httpRequest.setAttribute(REQUEST_PROCESSED, "true");
      if (_isDebugMode) {
         System.out.println("UrlReplayBlockerFilter: " + 
           httpRequest.getRequestURI() + "?" + httpRequest.getQueryString());
      }
          
      // A request with a session id should also carry a session request id.
      String sessionRequestKey = httpRequest.getParameter( "saspfs_sessionrequest" );
      if( sessionRequestKey == null )
      {
         // In less-secure mode a missing request id is let through; otherwise the request gets the
         // same 403 as a replay.
         boolean executeChainCall = _isLessSecure;
         if( executeChainCall )
         {
            chain.doFilter( request, response );
            return;
         }
         else
         {
            if (_isDebugMode) {
               System.out.println("UrlReplayBlockerFilter: sessionRequestKey=null" + 
                  ",_isLessSecure=" + _isLessSecure + ",sessionKey=" + sessionKey  );
            }
            showError( httpRequest, httpResponse );
            return;
         }
      }
      
      //allow the action to go through so long as we haven't seen this request before
      if( !isReplayAttempt( sessionKey, sessionRequestKey ) )
      {
         chain.doFilter( request, response );
         return;
      }
      
      // Tried to access URL with duplicate param values from source application
      if (_isDebugMode) {
         System.out.println("UrlReplayBlockerFilter: isReplayAttempt" + 
            ",sessionKey=" + sessionKey +
            ",sessionRequestKey=" + sessionRequestKey );
      }
      showError( httpRequest, httpResponse );
   }
   
   private void showError( HttpServletRequest httpRequest, HttpServletResponse httpResponse ) throws IOException
   {
      // sendError commits the 403 response. The message built below goes only to standard error,
      // not to the client.
      httpResponse.sendError( HttpServletResponse.SC_FORBIDDEN );
      StringBuffer sb = new StringBuffer();
      sb.append( "** UrlReplayBlockerFilter: SECURITY ACCESS VIOLATION **" ).append("\n" );
      sb.append( "  The requested URL (" ).append( httpRequest.getContextPath() ).append( httpRequest.getServletPath() ).append( "\n" );
      sb.append( "  can only be directly accessed from another SAS application, typically the SAS Information Delivery Portal" );
      
      System.err.println( sb.toString() );
   }

   private boolean isReplayAttempt( String sessionKey, String sessionRequestKey )
   {
      boolean retval = false;
      // Lookup and insert happen under one lock, so two concurrent requests with the same pair
      // cannot both be treated as first sightings.
      synchronized ( _sessionMappings )
      {
         Holder holder = (Holder)_sessionMappings.get( sessionKey );
         if( holder == null )
         {
            // A session id seen for the first time is always allowed. For example, (S1,R1) creates
            // a holder, (S1,R2) is added to it and allowed, and a second (S1,R1) returns true.
            this.addMapping( sessionKey, sessionRequestKey );
         }
         else // second request from same source
         {
            //if this is a repeat, that's bad
            if( holder.contains( sessionRequestKey ) )
            {
               retval = true; 
            }
            else
            {
               // Adding ids does not extend the holder's expiry, so all ids for a session id are
               // forgotten together two hours after its first request. After that, old pairs pass
               // again.
               holder.addSessionRequestId( sessionRequestKey );
            }

         }
      }

      return (retval);
   }
   
   private void addMapping( String sessionKey, String sessionRequestKey )
   {
      // The lock is reentrant, and it is already held when isReplayAttempt calls this method.
      synchronized ( _sessionMappings )
      {
         long currentTimeMillis = System.currentTimeMillis();
         //remove the mappings that are already expired; entries are in insertion order
         if( currentTimeMillis > _nextExpireTime )
         {
            // Values come out in insertion order, oldest holder first, and holders are inserted
            // only here, so the loop can stop at the first unexpired one. For example, with
            // holders created at minute 0 and minute 10 and a sweep at minute 125, the first is
            // removed and the next sweep is due at minute 130.
            Iterator iter = _sessionMappings.values().iterator();
            while( iter.hasNext() )
            {
               Holder holder = (Holder)iter.next();
               if( !holder.isExpired(currentTimeMillis) )
               {
                  _nextExpireTime = holder.getExpireTime();
                  break;
               }
               else
               {
                  iter.remove();
               }
            }
         }
         //hack to make sure we don't have the potential to fill up the
         //map, but we're hoping this never happens since we should
         //automatically get rid of old entries when we get into this
         //code
         if( _sessionMappings.size() > 10000 )
         {
            // its time to start over
            _sessionMappings.clear();
         }
         Holder holder = new Holder( sessionKey );
         holder.addSessionRequestId( sessionRequestKey );
         // When the sweep removed everything, or the map was cleared, _nextExpireTime still holds
         // a past time. The new holder is then the oldest, so its expiry sets the next sweep.
         if( _sessionMappings.isEmpty() )
         {
            _nextExpireTime = holder.getExpireTime();
         }
         _sessionMappings.put( sessionKey, holder );
      }
   }


   /**
    * The map key is also kept in _sessionId, and the set holds every request id seen for that
    * session id.
    */
   private static class Holder
   {
      /**
       * Expiry is fixed when the holder is built, at MAX_AGE_MSEC after construction.
       */
      long _expireTime = System.currentTimeMillis() + MAX_AGE_MSEC;
      String _sessionId;
      Set _sessionRequestIds = new HashSet();
      
      Holder( String sessionId )
      {
         _sessionId = sessionId;
      }
      
      public boolean contains( String sessionRequestId )
      {
         return ( _sessionRequestIds.contains( sessionRequestId ) );
      }
      
      public long getExpireTime()
      {
         return ( _expireTime );
      }
      
      public String getSessionId()
      {
         return ( _sessionId );
      }
      
      public void addSessionRequestId( String sessionRequestId )
      {
         _sessionRequestIds.add( sessionRequestId );
      }
      
      public boolean isExpired()
      {
         return ( System.currentTimeMillis() > _expireTime );
      }
      
      public boolean isExpired( long currentTimeMillis )
      {
         // The test is strictly greater, so a holder is still live at exactly its expiry time.
         return ( currentTimeMillis > _expireTime );
      }
   }
}
