package com.ralnoro.solutions.risk.irm.server.io.remote;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Exception thrown in remote data and job management in cases where
 * we find fatal, exception-worthy problems. The exception may contain
 * multiple error messages to help make it informative.
 */
public class RemoteIOException extends IOException
{
  private List<String> _errorMessages = null;
  
  
  public RemoteIOException( String msg, Throwable t, Collection<String> errorMessagesIn )
  {
    super( msg, t );
    initMessages( errorMessagesIn );
  }

  
  public RemoteIOException( String msg, Collection<String> errorMessagesIn )
  {
    super( msg );
    initMessages( errorMessagesIn );
  }


  public RemoteIOException( String msg )
  {
    // The cast picks the Collection overload, leaving the message list empty.
    this( msg, (Collection<String>)null );
  }

  
  /**
   * After any constructor this list is non-null, so addErrorMessage() can always append.
   */
  private void initMessages( Collection<String> errorMessagesIn )
  {
    if(( errorMessagesIn != null ) && ( errorMessagesIn.size() > 0 ))
    {
      // Copy the incoming error messages so that later changes to the
      // caller's collection don't affect this exception.
      _errorMessages = new ArrayList<String>( errorMessagesIn );
    }
    else
    {
      _errorMessages = new ArrayList<String>();
    }
  }


  /**
   * Null messages are dropped silently rather than stored.
   */
  public void addErrorMessage( String newErrMsg )
  {
    if( newErrMsg == null )
    {
      return;
    }

    _errorMessages.add( newErrMsg );
  }
  
  
  public int getNumberOrErrorMessages()
  {
    return(( _errorMessages == null ) ? 0 : _errorMessages.size());
  }
  
  
  /**
   * Out-of-range indexes give null instead of throwing, so callers can loop up to
   * getNumberOrErrorMessages() without extra checks.
   */
  public String getErrorMessage(int idx)
  {
    if( _errorMessages == null )
    {
      return( null );
    }

    if(( idx < 0 ) || ( idx >= _errorMessages.size()))
    {
      return( null );
    }

    String out = _errorMessages.get( idx );
    return( out );
  }
}
