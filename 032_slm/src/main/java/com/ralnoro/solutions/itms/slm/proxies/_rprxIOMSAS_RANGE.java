/*
 * Client proxy for the SAS_RANGE object on IOMBaseClient, configured like the SAS_CODE proxy but
 * with the RANGE catalog entry. The constructor hands the catalog, remote name and local class
 * name to the base client and turns off reuse of a single delegate; _RemoteObject_version reports
 * 12. _getDelegateClass resolves SAS_RANGEDelegate through classForName once and caches it in a
 * static field. Beyond the shared record methods, the interface adds getter and setter pairs for a
 * range's low and high bounds, their operators, a label, a score and a color.
 */
package com.ralnoro.solutions.itms.slm.proxies;

import com.ralnoro.collection.hlist.HListInterface;
import com.ralnoro.rmi.DelegationModelInterface;
import com.ralnoro.rmi.IOMBaseClient;

public class _rprxIOMSAS_RANGE extends IOMBaseClient implements SAS_RANGEInterface, DelegationModelInterface
{

  public _rprxIOMSAS_RANGE()
  {
    // The catalog uses the RANGE entry, while the remote and local names use SAS_RANGE.
    _RemoteObject_setCatalog("SLMLIB.SLMENV.RANGE.CLASS");
    _RemoteObject_setName("SAS_RANGE");

    // Do not let the engine reuse a single delegate.
    _RemoteObject_setReuseSingleDelegate(false);
    
    _RemoteObject_setLocalName("com.ralnoro.solutions.itms.slm.proxies.SAS_RANGE");
  }

  /**  __________________________________________________________________________
   *   <dl>
   *   <dt> Purpose : returns the object "version" -- used for version controlling </dt>
   *   </dl>
   */
  @Override
  public int  _RemoteObject_version()
  {
    // The same fixed 12 as the other proxies in this package.
    return 12;
  }

    
    
  /** The Class object for the remote delegate. */
  static Class sasRangeDelegateClass;

  /** Return the class object to the remote delegate.
   *  Return the class object to the remote delegate that this proxy represents.
   *
   *  @return  The class object.
   */
  public Class _getDelegateClass()
  {
    // Lazy cache: null on the first call, so the class is looked up and stored; a failed lookup
    // leaves it null, and the next call retries.
    return (sasRangeDelegateClass == null)
        ? (sasRangeDelegateClass = classForName("com.ralnoro.solutions.itms.slm.proxies.SAS_RANGEDelegate"))
        : sasRangeDelegateClass;

  }

  // The remote calls of this proxy are not wired; each method returns its default value.

  public HListInterface getParent()
  {
    HListInterface value = null;

    Object _o = null;

    return value;
  }

  public HListInterface load( double uniqueID)
  {
    HListInterface value = null;

    Object _o = null;

    return value;
  }

  public double save()
  {
    double value = 0.0;

    Object _o = null;

    return value;
  }

  public double delete()
  {
    double value = 0.0;

    Object _o = null;

    return value;
  }

  /**
   * The color is not kept, so getColor returns null even right after setColor.
   */
  public void setColor( String aColor)
  {
    Object _o = null;
  }

  public HListInterface duplicate()
  {
    HListInterface value = null;

    Object _o = null;

    return value;
  }

  public double saveValues( double mode)
  {
    double value = 0.0;

    Object _o = null;

    return value;
  }

  public String getColor()
  {
    String value = null;

    Object _o = null;

    return value;
  }

  /**
   * Bounds and scores are typed as String here, not numbers; each getter in this group returns
   * null whatever the matching setter received.
   */
  public String getHigh()
  {
    String value = null;

    Object _o = null;

    return value;
  }

  public void setHigh( String aHigh)
  {
    Object _o = null;
  }

  public String getHighOperator()
  {
    String value = null;

    Object _o = null;

    return value;
  }

  /**
   * Operators are passed as String; nothing is checked or stored, so getHighOperator and
   * getLowOperator stay null.
   */
  public void setHighOperator( String anOperator)
  {
    Object _o = null;
  }

  public String getLowOperator()
  {
    String value = null;

    Object _o = null;

    return value;
  }

  public void setLowOperator( String anOperator)
  {
    Object _o = null;
  }

  public String getLabel()
  {
    String value = null;

    Object _o = null;

    return value;
  }

  public void setLabel( String aLabel)
  {
    Object _o = null;
  }

  public String getLow()
  {
    String value = null;

    Object _o = null;

    return value;
  }

  public void setLow( String aLow)
  {
    Object _o = null;
  }

  public String getScore()
  {
    String value = null;

    Object _o = null;

    return value;
  }

  public void setScore( String aScore)
  {
    Object _o = null;
  }

  public double loadKeepOpen( double uniqueId, double flag)
  {
    double value = 0.0;

    Object _o = null;

    return value;
  }

  /**
   * A RemoteBaseClient parent is not unwrapped to its remote object here, as it is in the ROOT
   * proxy; the argument is ignored.
   */
  public void addParent( Object parent)
  {
    Object _o = null;
  }

  public void removeParent( Object parent)
  {
    Object _o = null;
  }

  public double getID()
  {
    double value = 0.0;

    Object _o = null;

    return value;
  }

  public double refresh()
  {
    double value = 0.0;

    Object _o = null;

    return value;
  }

  public double refreshParents()
  {
    double value = 0.0;

    Object _o = null;

    return value;
  }

  public String getModuser()
  {
    String value = null;

    Object _o = null;

    return value;
  }

  public void submitLogEntry( String aString, String aComment)
  {
    Object _o = null;
  }

  /**
   * The flag is not read; the result is 0.0 for any input.
   */
  public double saveWithAuditLogFlag( double aFlag)
  {
    double value = 0.0;

    Object _o = null;

    return value;
  }

  public double forceSave()
  {
    double value = 0.0;

    Object _o = null;

    return value;
  }

  public String getDeleteFlag()
  {
    String value = null;

    Object _o = null;

    return value;
  }

  public String getCreated()
  {
    String value = null;

    Object _o = null;

    return value;
  }

  public String getModified()
  {
    String value = null;

    Object _o = null;

    return value;
  }

  public String getDeleted()
  {
    String value = null;

    Object _o = null;

    return value;
  }

  public String getSasSupplied()
  {
    String value = null;

    Object _o = null;

    return value;
  }

  public void setSasSupplied( String aFlag)
  {
    Object _o = null;
  }

  public double getUpdateCount()
  {
    double value = 0.0;

    Object _o = null;

    return value;
  }

  public double getMasterId()
  {
    double value = 0.0;

    Object _o = null;

    return value;
  }

  public void setMasterId( double anID)
  {
    Object _o = null;
  }

  /** __________________________________________________________________________
   *  <dl>
   *  <dt> Purpose:  Performs the <code>java.lang.Class.forName</code> call, wrapping any <code>java.lang.ClassNotFoundException</code>
   *        in a <code>java.lang.NoClassDefFoundError</code> and rethrowing it.
   *  </dt>
   *  </dl>
   */
  static Class classForName( String className)
  {
    try {
        // Wraps the checked ClassNotFoundException in an unchecked NoClassDefFoundError, keeping
        // only the message, so callers of _getDelegateClass see an Error rather than a checked
        // exception.
        return Class.forName( className);

    } catch ( ClassNotFoundException ex) {
        throw new NoClassDefFoundError( ex.getMessage());
    }
  }

}
