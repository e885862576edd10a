/*
 * Applies one property definition to several members at once, holding one MemberPropertyCollection
 * per member. Delete, set and read each scan a member's properties for the first one whose code
 * equals the property name. Changes stay in the collections until saveChangesOnServer saves each
 * collection in turn. A failure there is logged and the loop goes on to the next collection. The
 * model adapts only to PropertyInterface.
 */
package com.ralnoro.solutions.rcp.dimensions.internal.ui.dialogs;

import com.ralnoro.solutions.rcp.commons.core.LogLevel;
import com.ralnoro.solutions.rcp.dimensions.internal.core.customproperties.MemberProperty;
import com.ralnoro.solutions.rcp.dimensions.internal.core.customproperties.MemberPropertyCollection;
import com.ralnoro.solutions.rcp.dimensions.internal.ui.DimensionsUIActivator;
import com.ralnoro.storage.olap.MemberInterface;
import com.ralnoro.storage.olap.OLAPException;
import com.ralnoro.storage.olap.PropertyInterface;

import org.eclipse.core.runtime.IAdaptable;

class MultipleMemberPropertyModel implements IAdaptable {

  private MemberPropertyCollection[] _memPropColls;
  private PropertyInterface _propInterface;
  /**
   * Marks a member with no value inside getCommonPropertyValue, where it is compared by identity
   * at the end.
   */
  final String EMPTY_STRING = "";

  /**
   * Creates one collection per member, so index i of the array matches ms[i].
   */
  public MultipleMemberPropertyModel (MemberInterface[] ms, PropertyInterface p) {
    _propInterface = p;
    _memPropColls = new MemberPropertyCollection[ms.length];
    for (int i=0; i<_memPropColls.length; i++) {
      _memPropColls[i] = new MemberPropertyCollection();
      _memPropColls[i].setMember(ms[i]);
    }
  }

  public void deleteProperty() {
    for (MemberPropertyCollection mpc : _memPropColls) {
      for (MemberProperty tableRowMemberProperty : mpc.getMemberProperties()) {
        try {
          // An OLAPException while reading a code or the name is logged, and the scan goes on to
          // the next row.
          if (!tableRowMemberProperty.getPropertyCode().equals(_propInterface.getName())) {
            continue;
          }
          mpc.deleteProperty(tableRowMemberProperty.getProperty());
          // Stopping after the first match deletes at most one property per member.
          break;
        }
        catch (OLAPException e) {
          DimensionsUIActivator.getDefault().logException(LogLevel.ERROR, this, e);
        }
      }
    }
  }

  public void setPropertyValue(Object o) {
    for (MemberPropertyCollection mpc : _memPropColls) {
      boolean valueSet = false;
      for (MemberProperty tableRowMemberProperty : mpc.getMemberProperties()) {
        try {
          if (!tableRowMemberProperty.getPropertyCode().equals(_propInterface.getName())) {
            continue;
          }

          mpc.updatePropertyValue(tableRowMemberProperty, o);
          valueSet = true;
          break;
        }
        catch (OLAPException e) {
          DimensionsUIActivator.getDefault().logException(LogLevel.ERROR, this, e);
        }
      }
      // A member with no matching row, or whose matching rows all failed, gets a new property
      // holding the value.
      if (!valueSet) {
        mpc.addProperty(_propInterface, o);
      }
    }
  }

  //If all members share a common value, return that.
  //If the values differ or all members have no value, return null
  public Object getCommonPropertyValue() {
    // Example: values "x" and "x" return "x"; values "x" and none return null, because "x" differs
    // from the marker; no value on any member leaves the marker, which is turned into null.
    Object tentativeValue = null;
    for (MemberPropertyCollection mpc : _memPropColls) {
      MemberProperty current = null;
      for (MemberProperty tableRowMemberProperty : mpc.getMemberProperties()) {
        try {
          if (!tableRowMemberProperty.getPropertyCode().equals(_propInterface.getName())) {
            continue;
          }
          current = tableRowMemberProperty;
          break;
        }
        catch (OLAPException e) {
          DimensionsUIActivator.getDefault().logException(LogLevel.ERROR, this, e);
        }
      }
      if (tentativeValue == null) {
        if (current != null) {
          tentativeValue = current.getPropertyValue();
        }
        else {
          tentativeValue = EMPTY_STRING;
        }
      }
      else {
        if (current != null) {
          if (!tentativeValue.equals(current.getPropertyValue())) {
            return null;
          }
        }
        else {
          if (!tentativeValue.equals(EMPTY_STRING)) {
            return null;
          }
        }
      }
    }

    // Uses an identity comparison, so only the marker instance is mapped to null.
    return (tentativeValue == EMPTY_STRING) ? null : tentativeValue;
  }

  public void saveChangesOnServer() {
    for (MemberPropertyCollection mpc : _memPropColls) {
      try {
        mpc.save();
      }
      catch (OLAPException ex) {
        DimensionsUIActivator.getLogger().logException(LogLevel.ERROR, this, "Unable to save member property changes.", ex);
      }
    }
  }

  public PropertyInterface getPropertyInterface () {
    return _propInterface;
  }

  public MemberPropertyCollection[] getMemberPropertyCollections () {
    return _memPropColls;
  }

  /**
   * Any adapter type other than PropertyInterface gets null.
   */
  public Object getAdapter (Class adapter) {
    if (adapter.equals(PropertyInterface.class)) {
      return _propInterface;
    }
    return null;
  }

}
