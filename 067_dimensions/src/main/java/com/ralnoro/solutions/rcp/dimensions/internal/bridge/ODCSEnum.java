/*
 * Base for fixed sets of constants that pair a display resource key with an ODCS property value
 * string and also act as filters. Subclasses pass their constant arrays to the static lookups to
 * map stored property text back to a constant. Labels come from this package's Resources bundle,
 * and toString returns the label.
 */
package com.ralnoro.solutions.rcp.dimensions.internal.bridge;

import com.ralnoro.framework.commons.AbstractEnum;
import com.ralnoro.solutions.app.visuals.util.FilterInterface;
import com.ralnoro.solutions.odcs.client.olap.PropertyUtilities;
import com.ralnoro.storage.olap.MemberInterface;
import com.ralnoro.storage.olap.OLAPException;

import java.util.Locale;
import java.util.ResourceBundle;

public abstract class ODCSEnum extends AbstractEnum implements FilterInterface {

  private final transient String _odcsKey;

  /**
   * A linear, case-insensitive search that returns the first constant whose ODCS key equals
   * odcsKey, or null. Constants with a null key never match, and odcsKey must not be null. For
   * example, "adj" finds RetEarnBasisData.ADJUSTMENT_DATA.
   */
  protected static ODCSEnum getInstanceByODCSKey(String odcsKey, ODCSEnum[] values) {

    for (int i = 0; i < values.length; i++) {
      if (odcsKey.equalsIgnoreCase(values[i].getODCSKey())) {
        return values[i];
      }
    }

    return null;

  }

  protected static ODCSEnum getInstanceByPropertyKey(MemberInterface member, String propKey,
      ODCSEnum[] values) throws OLAPException {
    // An absent property gives null; otherwise the whole raw value is matched as one key.
    String value = PropertyUtilities.getRawPropertyValue(member, propKey);
    if (value == null) {
      return null;

    }
    return getInstanceByODCSKey(value, values);

  }

  protected ODCSEnum(String resourceKey, String odcsKey) {
    super(resourceKey);
    _odcsKey = odcsKey;
  }

  protected final ResourceBundle getResources(Locale locale) {
    return Resources.getResourceBundle(locale);
  }

  protected String getODCSKey() {
    return _odcsKey;
  }

  public abstract void copyTo(MemberInterface member) throws OLAPException;

  @Override
  public final String toString() {
    return getLabel();
  }

  /**
   * Matches only another ODCSEnum that is this instance or equal to it.
   */
  public boolean isMatch(Object item) {
    if (item instanceof ODCSEnum) {
      return (this == item || this.equals(item));
    }
    return false;
  }

}
