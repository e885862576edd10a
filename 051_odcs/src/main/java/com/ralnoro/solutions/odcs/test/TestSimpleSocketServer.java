/*
 * Drives a SimpleSocketServer on port 9999 by hand. An anonymous subclass prints each message it
 * handles to standard error, and handleSend returns the message unchanged. main sends ten
 * integers, closes and stops the server, restarts the same instance, then posts ten more. Any
 * throwable is printed instead of rethrown.
 */
package com.ralnoro.solutions.odcs.test;

import com.ralnoro.solutions.odcs.client.event.SimpleSocketServer;

public class TestSimpleSocketServer
{
  public static void main(String[] args)
  {
      try
      {
          SimpleSocketServer sss = new SimpleSocketServer(9999) {
              protected void handlePost(final Object msg)
              {
                  System.err.println("svr: handlePost(): " + msg);
              }
              protected Object handleSend(final Object msg)
              {
                  System.err.println("svr: handleSend(): " + msg);
                  return msg;
              }
          };
          sss.start();
          sss.setKeepAlive(true);
          for ( int i = 0; i < 10; i++ )
          {
              sss.send(new Integer(i));
          }
          sss.close();
          sss.stop();
          // The second round reuses the stopped instance rather than building a new server, so it
          // exercises start after stop.
          sss.start();
          for ( int i = 0; i < 10; i++ )
          {
              sss.post(new Integer(i));
          }
          sss.close();
          sss.stop();
      }
      catch (Throwable t)
      {
          t.printStackTrace();
      }
  }
}
