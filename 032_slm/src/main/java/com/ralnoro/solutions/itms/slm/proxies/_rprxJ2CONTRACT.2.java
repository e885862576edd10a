package com.ralnoro.solutions.itms.slm.proxies;
import com.ralnoro.net.server.RemoteSasException;
import com.ralnoro.rmi.DelegationModelInterface;
import com.ralnoro.rmi.J2BaseClient;
import com.ralnoro.rmi.ServerBusyTimeoutException;

import java.io.IOException;

/*
 * Paired accessors that read and write character attribute values on the remote contract object.
 */
public class _rprxJ2CONTRACT
extends J2BaseClient
implements CONTRACTInterface, DelegationModelInterface
{
   //Remote Object Access Methods

   public String getCHANGED_AVAILABILITY_INDICATOR()
   {
      // Starts as null and is returned unchanged when the remote read fails, so a null result can
      // mean either a null attribute or a read that raised an error the handler consumed.
      String result = null;
      // Stays null if _RemoteObject_enter throws before assigning it, and that null is then what
      // the finally block passes to _RemoteObject_exit.
      Object token = null;
       try {
         // The token from enter must reach the matching exit call under the same method name;
         // every accessor in this class keeps that pairing.
         token = _RemoteObject_enter("getCHANGED_AVAILABILITY_INDICATOR");
         // The attribute name must match the remote attribute exactly; the getter and setter for
         // one attribute use the same string.
         result = getCharacterAttributeValue(_RemoteObject_getSCLHandle(), "CHANGED_AVAILABILITY_INDICATOR");
       }
       catch(ServerBusyTimeoutException bex) {
          // A busy-server timeout is not rethrown here; it goes to _RemoteObject_broadcast and the
          // method then returns the null it started with.
          _RemoteObject_broadcast(bex);
       } catch(RemoteSasException ex) {
          // Only the text of the RemoteSasException is kept, via toString, so its original stack
          // trace is not carried into the IOException.
          IOException ex2 = new IOException(ex.toString());
          // The failure is broadcast rather than thrown, since neither the interface methods nor
          // this signature declare a checked exception.
          _RemoteObject_broadcast(ex2);
        }
        finally {
          // Runs on success, on both caught failures and on any unchecked exception, so every
          // enter has its exit even when the remote call fails.
          _RemoteObject_exit("getCHANGED_AVAILABILITY_INDICATOR", token);
       }

      // Returned after the finally block, so the caller sees the value only once exit has
      // completed.
      return result;
   }

   /**
    * Same enter, call, exit pattern as the getter, with no return value; a failed write is
    * reported only through broadcast, so the caller gets no sign of it from this method.
    */
   public void setCHANGED_AVAILABILITY_INDICATOR(String newValue)
   {
      // Stays null if enter throws, and exit then receives null.
      Object token = null;
       try {
         token = _RemoteObject_enter("setCHANGED_AVAILABILITY_INDICATOR");
         // newValue is passed through as given, with no null or length check on this side.
         setCharacterAttributeValue(_RemoteObject_getSCLHandle(), "CHANGED_AVAILABILITY_INDICATOR", newValue);
       }
       catch(ServerBusyTimeoutException bex) {
          // The timeout is reported, not rethrown, so the caller continues as if the write had
          // returned.
          _RemoteObject_broadcast(bex);
       } catch(RemoteSasException ex) {
          // Only the message text is carried into the IOException that is broadcast.
          IOException ex2 = new IOException(ex.toString());
          _RemoteObject_broadcast(ex2);
        }
        finally {
          // Exit runs however the try block ends, keeping enter and exit paired.
          _RemoteObject_exit("setCHANGED_AVAILABILITY_INDICATOR", token);
       }
   }

   /**
    * Read of CHANGED_RESPONSETIME_INDICATOR; returns null when a caught failure occurs.
    */
   public String getCHANGED_RESPONSETIME_INDICATOR()
   {
      String result = null;
      Object token = null;
       try {
         token = _RemoteObject_enter("getCHANGED_RESPONSETIME_INDICATOR");
         result = getCharacterAttributeValue(_RemoteObject_getSCLHandle(), "CHANGED_RESPONSETIME_INDICATOR");
       }
       catch(ServerBusyTimeoutException bex) {
          _RemoteObject_broadcast(bex);
       } catch(RemoteSasException ex) {
          IOException ex2 = new IOException(ex.toString());
          _RemoteObject_broadcast(ex2);
        }
        finally {
          _RemoteObject_exit("getCHANGED_RESPONSETIME_INDICATOR", token);
       }

      return result;
   }

   /**
    * Write of CHANGED_RESPONSETIME_INDICATOR; failures are broadcast, not thrown.
    */
   public void setCHANGED_RESPONSETIME_INDICATOR(String newValue)
   {
      Object token = null;
       try {
         token = _RemoteObject_enter("setCHANGED_RESPONSETIME_INDICATOR");
         setCharacterAttributeValue(_RemoteObject_getSCLHandle(), "CHANGED_RESPONSETIME_INDICATOR", newValue);
       }
       catch(ServerBusyTimeoutException bex) {
          _RemoteObject_broadcast(bex);
       } catch(RemoteSasException ex) {
          IOException ex2 = new IOException(ex.toString());
          _RemoteObject_broadcast(ex2);
        }
        finally {
          _RemoteObject_exit("setCHANGED_RESPONSETIME_INDICATOR", token);
       }
   }

   /**
    * Read of CHANGED_THROUGHPUT_INDICATOR; returns null when a caught failure occurs.
    */
   public String getCHANGED_THROUGHPUT_INDICATOR()
   {
      String result = null;
      Object token = null;
       try {
         token = _RemoteObject_enter("getCHANGED_THROUGHPUT_INDICATOR");
         result = getCharacterAttributeValue(_RemoteObject_getSCLHandle(), "CHANGED_THROUGHPUT_INDICATOR");
       }
       catch(ServerBusyTimeoutException bex) {
          _RemoteObject_broadcast(bex);
       } catch(RemoteSasException ex) {
          IOException ex2 = new IOException(ex.toString());
          _RemoteObject_broadcast(ex2);
        }
        finally {
          _RemoteObject_exit("getCHANGED_THROUGHPUT_INDICATOR", token);
       }

      return result;
   }

   /**
    * Write of CHANGED_THROUGHPUT_INDICATOR; failures are broadcast, not thrown.
    */
   public void setCHANGED_THROUGHPUT_INDICATOR(String newValue)
   {
      Object token = null;
       try {
         token = _RemoteObject_enter("setCHANGED_THROUGHPUT_INDICATOR");
         setCharacterAttributeValue(_RemoteObject_getSCLHandle(), "CHANGED_THROUGHPUT_INDICATOR", newValue);
       }
       catch(ServerBusyTimeoutException bex) {
          _RemoteObject_broadcast(bex);
       } catch(RemoteSasException ex) {
          IOException ex2 = new IOException(ex.toString());
          _RemoteObject_broadcast(ex2);
        }
        finally {
          _RemoteObject_exit("setCHANGED_THROUGHPUT_INDICATOR", token);
       }
   }

   /**
    * The composite score is fetched as a character attribute, so callers receive text and any
    * numeric parsing is theirs to do.
    */
   public String getCHANGED_COMPOSITE_SCORE()
   {
      String result = null;
      Object token = null;
       try {
         token = _RemoteObject_enter("getCHANGED_COMPOSITE_SCORE");
         result = getCharacterAttributeValue(_RemoteObject_getSCLHandle(), "CHANGED_COMPOSITE_SCORE");
       }
       catch(ServerBusyTimeoutException bex) {
          _RemoteObject_broadcast(bex);
       } catch(RemoteSasException ex) {
          IOException ex2 = new IOException(ex.toString());
          _RemoteObject_broadcast(ex2);
        }
        finally {
          _RemoteObject_exit("getCHANGED_COMPOSITE_SCORE", token);
       }

      return result;
   }

   /**
    * The score is written as text through the character setter, not as a number.
    */
   public void setCHANGED_COMPOSITE_SCORE(String newValue)
   {
      Object token = null;
       try {
         token = _RemoteObject_enter("setCHANGED_COMPOSITE_SCORE");
         setCharacterAttributeValue(_RemoteObject_getSCLHandle(), "CHANGED_COMPOSITE_SCORE", newValue);
       }
       catch(ServerBusyTimeoutException bex) {
          _RemoteObject_broadcast(bex);
       } catch(RemoteSasException ex) {
          IOException ex2 = new IOException(ex.toString());
          _RemoteObject_broadcast(ex2);
        }
        finally {
          _RemoteObject_exit("setCHANGED_COMPOSITE_SCORE", token);
       }
   }

   /**
    * Like the score, the target travels as a string; null is returned when a caught failure
    * occurs.
    */
   public String getCHANGED_COMPOSITE_TARGET()
   {
      String result = null;
      Object token = null;
       try {
         token = _RemoteObject_enter("getCHANGED_COMPOSITE_TARGET");
         result = getCharacterAttributeValue(_RemoteObject_getSCLHandle(), "CHANGED_COMPOSITE_TARGET");
       }
       catch(ServerBusyTimeoutException bex) {
          _RemoteObject_broadcast(bex);
       } catch(RemoteSasException ex) {
          IOException ex2 = new IOException(ex.toString());
          _RemoteObject_broadcast(ex2);
        }
        finally {
          _RemoteObject_exit("getCHANGED_COMPOSITE_TARGET", token);
       }

      return result;
   }

   /**
    * Written as text; a caught failure leaves the caller unaware unless it listens for the
    * broadcast.
    */
   public void setCHANGED_COMPOSITE_TARGET(String newValue)
   {
      Object token = null;
       try {
         token = _RemoteObject_enter("setCHANGED_COMPOSITE_TARGET");
         setCharacterAttributeValue(_RemoteObject_getSCLHandle(), "CHANGED_COMPOSITE_TARGET", newValue);
       }
       catch(ServerBusyTimeoutException bex) {
          _RemoteObject_broadcast(bex);
       } catch(RemoteSasException ex) {
          IOException ex2 = new IOException(ex.toString());
          _RemoteObject_broadcast(ex2);
        }
        finally {
          _RemoteObject_exit("setCHANGED_COMPOSITE_TARGET", token);
       }
   }

   /**
    * Read of CHANGED_COMPOSITE_INDICATOR; returns null when a caught failure occurs.
    */
   public String getCHANGED_COMPOSITE_INDICATOR()
   {
      String result = null;
      Object token = null;
       try {
         token = _RemoteObject_enter("getCHANGED_COMPOSITE_INDICATOR");
         result = getCharacterAttributeValue(_RemoteObject_getSCLHandle(), "CHANGED_COMPOSITE_INDICATOR");
       }
       catch(ServerBusyTimeoutException bex) {
          _RemoteObject_broadcast(bex);
       } catch(RemoteSasException ex) {
          IOException ex2 = new IOException(ex.toString());
          _RemoteObject_broadcast(ex2);
        }
        finally {
          _RemoteObject_exit("getCHANGED_COMPOSITE_INDICATOR", token);
       }

      return result;
   }

   /**
    * Write of CHANGED_COMPOSITE_INDICATOR; failures are broadcast, not thrown.
    */
   public void setCHANGED_COMPOSITE_INDICATOR(String newValue)
   {
      Object token = null;
       try {
         token = _RemoteObject_enter("setCHANGED_COMPOSITE_INDICATOR");
         setCharacterAttributeValue(_RemoteObject_getSCLHandle(), "CHANGED_COMPOSITE_INDICATOR", newValue);
       }
       catch(ServerBusyTimeoutException bex) {
          _RemoteObject_broadcast(bex);
       } catch(RemoteSasException ex) {
          IOException ex2 = new IOException(ex.toString());
          _RemoteObject_broadcast(ex2);
        }
        finally {
          _RemoteObject_exit("setCHANGED_COMPOSITE_INDICATOR", token);
       }
   }

   /**
    * Read of ADDED_CHILD_NODE as a string; returns null when a caught failure occurs.
    */
   public String getADDED_CHILD_NODE()
   {
      String result = null;
      Object token = null;
       try {
         token = _RemoteObject_enter("getADDED_CHILD_NODE");
         result = getCharacterAttributeValue(_RemoteObject_getSCLHandle(), "ADDED_CHILD_NODE");
       }
       catch(ServerBusyTimeoutException bex) {
          _RemoteObject_broadcast(bex);
       } catch(RemoteSasException ex) {
          IOException ex2 = new IOException(ex.toString());
          _RemoteObject_broadcast(ex2);
        }
        finally {
          _RemoteObject_exit("getADDED_CHILD_NODE", token);
       }

      return result;
   }

   /**
    * Write of ADDED_CHILD_NODE; failures are broadcast, not thrown.
    */
   public void setADDED_CHILD_NODE(String newValue)
   {
      Object token = null;
       try {
         token = _RemoteObject_enter("setADDED_CHILD_NODE");
         setCharacterAttributeValue(_RemoteObject_getSCLHandle(), "ADDED_CHILD_NODE", newValue);
       }
       catch(ServerBusyTimeoutException bex) {
          _RemoteObject_broadcast(bex);
       } catch(RemoteSasException ex) {
          IOException ex2 = new IOException(ex.toString());
          _RemoteObject_broadcast(ex2);
        }
        finally {
          _RemoteObject_exit("setADDED_CHILD_NODE", token);
       }
   }

   /**
    * Read of DELETED_CHILD_NODE; returns null when a caught failure occurs.
    */
   public String getDELETED_CHILD_NODE()
   {
      String result = null;
      Object token = null;
       try {
         token = _RemoteObject_enter("getDELETED_CHILD_NODE");
         result = getCharacterAttributeValue(_RemoteObject_getSCLHandle(), "DELETED_CHILD_NODE");
       }
       catch(ServerBusyTimeoutException bex) {
          _RemoteObject_broadcast(bex);
       } catch(RemoteSasException ex) {
          IOException ex2 = new IOException(ex.toString());
          _RemoteObject_broadcast(ex2);
        }
        finally {
          _RemoteObject_exit("getDELETED_CHILD_NODE", token);
       }

      return result;
   }

   /**
    * Write of DELETED_CHILD_NODE; failures are broadcast, not thrown.
    */
   public void setDELETED_CHILD_NODE(String newValue)
   {
      Object token = null;
       try {
         token = _RemoteObject_enter("setDELETED_CHILD_NODE");
         setCharacterAttributeValue(_RemoteObject_getSCLHandle(), "DELETED_CHILD_NODE", newValue);
       }
       catch(ServerBusyTimeoutException bex) {
          _RemoteObject_broadcast(bex);
       } catch(RemoteSasException ex) {
          IOException ex2 = new IOException(ex.toString());
          _RemoteObject_broadcast(ex2);
        }
        finally {
          _RemoteObject_exit("setDELETED_CHILD_NODE", token);
       }
   }

   /**
    * Read of CHANGED_START_OF_WEEK; the value arrives as text and null stands in for a caught
    * failure.
    */
   public String getCHANGED_START_OF_WEEK()
   {
      String result = null;
      Object token = null;
       try {
         token = _RemoteObject_enter("getCHANGED_START_OF_WEEK");
         result = getCharacterAttributeValue(_RemoteObject_getSCLHandle(), "CHANGED_START_OF_WEEK");
       }
       catch(ServerBusyTimeoutException bex) {
          _RemoteObject_broadcast(bex);
       } catch(RemoteSasException ex) {
          IOException ex2 = new IOException(ex.toString());
          _RemoteObject_broadcast(ex2);
        }
        finally {
          _RemoteObject_exit("getCHANGED_START_OF_WEEK", token);
       }

      return result;
   }

   /**
    * Write of CHANGED_START_OF_WEEK; no format check is made here before the value is sent.
    */
   public void setCHANGED_START_OF_WEEK(String newValue)
   {
      Object token = null;
       try {
         token = _RemoteObject_enter("setCHANGED_START_OF_WEEK");
         setCharacterAttributeValue(_RemoteObject_getSCLHandle(), "CHANGED_START_OF_WEEK", newValue);
       }
       catch(ServerBusyTimeoutException bex) {
          _RemoteObject_broadcast(bex);
       } catch(RemoteSasException ex) {
          IOException ex2 = new IOException(ex.toString());
          _RemoteObject_broadcast(ex2);
        }
        finally {
          _RemoteObject_exit("setCHANGED_START_OF_WEEK", token);
       }
   }

   /**
    * Read of CHANGED_DATE_RANGE as a string; returns null when a caught failure occurs.
    */
   public String getCHANGED_DATE_RANGE()
   {
      String result = null;
      Object token = null;
       try {
         token = _RemoteObject_enter("getCHANGED_DATE_RANGE");
         result = getCharacterAttributeValue(_RemoteObject_getSCLHandle(), "CHANGED_DATE_RANGE");
       }
       catch(ServerBusyTimeoutException bex) {
          _RemoteObject_broadcast(bex);
       } catch(RemoteSasException ex) {
          IOException ex2 = new IOException(ex.toString());
          _RemoteObject_broadcast(ex2);
        }
        finally {
          _RemoteObject_exit("getCHANGED_DATE_RANGE", token);
       }

      return result;
   }

   /**
    * Write of CHANGED_DATE_RANGE; the string is sent as given.
    */
   public void setCHANGED_DATE_RANGE(String newValue)
   {
      Object token = null;
       try {
         token = _RemoteObject_enter("setCHANGED_DATE_RANGE");
         setCharacterAttributeValue(_RemoteObject_getSCLHandle(), "CHANGED_DATE_RANGE", newValue);
       }
       catch(ServerBusyTimeoutException bex) {
          _RemoteObject_broadcast(bex);
       } catch(RemoteSasException ex) {
          IOException ex2 = new IOException(ex.toString());
          _RemoteObject_broadcast(ex2);
        }
        finally {
          _RemoteObject_exit("setCHANGED_DATE_RANGE", token);
       }
   }

   /**
    * Read of CHANGED_NODE_NAME; returns null when a caught failure occurs.
    */
   public String getCHANGED_NODE_NAME()
   {
      String result = null;
      Object token = null;
       try {
         token = _RemoteObject_enter("getCHANGED_NODE_NAME");
         result = getCharacterAttributeValue(_RemoteObject_getSCLHandle(), "CHANGED_NODE_NAME");
       }
       catch(ServerBusyTimeoutException bex) {
          _RemoteObject_broadcast(bex);
       } catch(RemoteSasException ex) {
          IOException ex2 = new IOException(ex.toString());
          _RemoteObject_broadcast(ex2);
        }
        finally {
          _RemoteObject_exit("getCHANGED_NODE_NAME", token);
       }

      return result;
   }

   /**
    * Write of CHANGED_NODE_NAME; failures are broadcast, not thrown.
    */
   public void setCHANGED_NODE_NAME(String newValue)
   {
      Object token = null;
       try {
         token = _RemoteObject_enter("setCHANGED_NODE_NAME");
         setCharacterAttributeValue(_RemoteObject_getSCLHandle(), "CHANGED_NODE_NAME", newValue);
       }
       catch(ServerBusyTimeoutException bex) {
          _RemoteObject_broadcast(bex);
       } catch(RemoteSasException ex) {
          IOException ex2 = new IOException(ex.toString());
          _RemoteObject_broadcast(ex2);
        }
        finally {
          _RemoteObject_exit("setCHANGED_NODE_NAME", token);
       }
   }

   /**
    * Read of CHANGED_OUTAGE; returns null when a caught failure occurs.
    */
   public String getCHANGED_OUTAGE()
   {
      String result = null;
      Object token = null;
       try {
         token = _RemoteObject_enter("getCHANGED_OUTAGE");
         result = getCharacterAttributeValue(_RemoteObject_getSCLHandle(), "CHANGED_OUTAGE");
       }
       catch(ServerBusyTimeoutException bex) {
          _RemoteObject_broadcast(bex);
       } catch(RemoteSasException ex) {
          IOException ex2 = new IOException(ex.toString());
          _RemoteObject_broadcast(ex2);
        }
        finally {
          _RemoteObject_exit("getCHANGED_OUTAGE", token);
       }

      return result;
   }

   /**
    * Write of CHANGED_OUTAGE; failures are broadcast, not thrown.
    */
   public void setCHANGED_OUTAGE(String newValue)
   {
      Object token = null;
       try {
         token = _RemoteObject_enter("setCHANGED_OUTAGE");
         setCharacterAttributeValue(_RemoteObject_getSCLHandle(), "CHANGED_OUTAGE", newValue);
       }
       catch(ServerBusyTimeoutException bex) {
          _RemoteObject_broadcast(bex);
       } catch(RemoteSasException ex) {
          IOException ex2 = new IOException(ex.toString());
          _RemoteObject_broadcast(ex2);
        }
        finally {
          _RemoteObject_exit("setCHANGED_OUTAGE", token);
       }
   }

   /**
    * Read of CHANGED_RESOURCE_COLUMNS; returns null when a caught failure occurs.
    */
   public String getCHANGED_RESOURCE_COLUMNS()
   {
      String result = null;
      Object token = null;
       try {
         token = _RemoteObject_enter("getCHANGED_RESOURCE_COLUMNS");
         result = getCharacterAttributeValue(_RemoteObject_getSCLHandle(), "CHANGED_RESOURCE_COLUMNS");
       }
       catch(ServerBusyTimeoutException bex) {
          _RemoteObject_broadcast(bex);
       } catch(RemoteSasException ex) {
          IOException ex2 = new IOException(ex.toString());
          _RemoteObject_broadcast(ex2);
        }
        finally {
          _RemoteObject_exit("getCHANGED_RESOURCE_COLUMNS", token);
       }

      return result;
   }

   /**
    * Write of CHANGED_RESOURCE_COLUMNS; failures are broadcast, not thrown.
    */
   public void setCHANGED_RESOURCE_COLUMNS(String newValue)
   {
      Object token = null;
       try {
         token = _RemoteObject_enter("setCHANGED_RESOURCE_COLUMNS");
         setCharacterAttributeValue(_RemoteObject_getSCLHandle(), "CHANGED_RESOURCE_COLUMNS", newValue);
       }
       catch(ServerBusyTimeoutException bex) {
          _RemoteObject_broadcast(bex);
       } catch(RemoteSasException ex) {
          IOException ex2 = new IOException(ex.toString());
          _RemoteObject_broadcast(ex2);
        }
        finally {
          _RemoteObject_exit("setCHANGED_RESOURCE_COLUMNS", token);
       }
   }

   /**
    * Read of CHANGED_RESOURCE_ROWS; returns null when a caught failure occurs.
    */
   public String getCHANGED_RESOURCE_ROWS()
   {
      String result = null;
      Object token = null;
       try {
         token = _RemoteObject_enter("getCHANGED_RESOURCE_ROWS");
         result = getCharacterAttributeValue(_RemoteObject_getSCLHandle(), "CHANGED_RESOURCE_ROWS");
       }
       catch(ServerBusyTimeoutException bex) {
          _RemoteObject_broadcast(bex);
       } catch(RemoteSasException ex) {
          IOException ex2 = new IOException(ex.toString());
          _RemoteObject_broadcast(ex2);
        }
        finally {
          _RemoteObject_exit("getCHANGED_RESOURCE_ROWS", token);
       }

      return result;
   }

   /**
    * Write of CHANGED_RESOURCE_ROWS; failures are broadcast, not thrown.
    */
   public void setCHANGED_RESOURCE_ROWS(String newValue)
   {
      Object token = null;
       try {
         token = _RemoteObject_enter("setCHANGED_RESOURCE_ROWS");
         setCharacterAttributeValue(_RemoteObject_getSCLHandle(), "CHANGED_RESOURCE_ROWS", newValue);
       }
       catch(ServerBusyTimeoutException bex) {
          _RemoteObject_broadcast(bex);
       } catch(RemoteSasException ex) {
          IOException ex2 = new IOException(ex.toString());
          _RemoteObject_broadcast(ex2);
        }
        finally {
          _RemoteObject_exit("setCHANGED_RESOURCE_ROWS", token);
       }
   }

   /**
    * Read of ROLLUP_THIS_NODE; returns null when a caught failure occurs.
    */
   public String getROLLUP_THIS_NODE()
   {
      String result = null;
      Object token = null;
       try {
         token = _RemoteObject_enter("getROLLUP_THIS_NODE");
         result = getCharacterAttributeValue(_RemoteObject_getSCLHandle(), "ROLLUP_THIS_NODE");
       }
       catch(ServerBusyTimeoutException bex) {
          _RemoteObject_broadcast(bex);
       } catch(RemoteSasException ex) {
          IOException ex2 = new IOException(ex.toString());
          _RemoteObject_broadcast(ex2);
        }
        finally {
          _RemoteObject_exit("getROLLUP_THIS_NODE", token);
       }

      return result;
   }

   /**
    * Write of ROLLUP_THIS_NODE; failures are broadcast, not thrown.
    */
   public void setROLLUP_THIS_NODE(String newValue)
   {
      Object token = null;
       try {
         token = _RemoteObject_enter("setROLLUP_THIS_NODE");
         setCharacterAttributeValue(_RemoteObject_getSCLHandle(), "ROLLUP_THIS_NODE", newValue);
       }
       catch(ServerBusyTimeoutException bex) {
          _RemoteObject_broadcast(bex);
       } catch(RemoteSasException ex) {
          IOException ex2 = new IOException(ex.toString());
          _RemoteObject_broadcast(ex2);
        }
        finally {
          _RemoteObject_exit("setROLLUP_THIS_NODE", token);
       }
   }

   /**
    * REBUILD_FORMULAS can only be read through this class; it has a getter and no setter.
    */
   public String getREBUILD_FORMULAS()
   {
      String result = null;
      Object token = null;
       try {
         token = _RemoteObject_enter("getREBUILD_FORMULAS");
         result = getCharacterAttributeValue(_RemoteObject_getSCLHandle(), "REBUILD_FORMULAS");
       }
       catch(ServerBusyTimeoutException bex) {
          _RemoteObject_broadcast(bex);
       } catch(RemoteSasException ex) {
          IOException ex2 = new IOException(ex.toString());
          _RemoteObject_broadcast(ex2);
        }
        finally {
          _RemoteObject_exit("getREBUILD_FORMULAS", token);
       }

      return result;
   }

}
