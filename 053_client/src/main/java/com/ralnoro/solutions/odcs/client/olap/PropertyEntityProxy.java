/*
 * Presents a Property as a metadata entity by forwarding description, label, name and metadata
 * calls to it. The unique name is the property's name, and the creation and update times are
 * always null. getMetadata reaches Property.getMetadata, which throws
 * UnsupportedOperationException.
 */
package com.ralnoro.solutions.odcs.client.olap;

import com.ralnoro.storage.olap.MetadataEntityInterface;
import com.ralnoro.storage.olap.MetadataInterface;
import com.ralnoro.storage.olap.OLAPException;
import com.ralnoro.storage.olap.PropertyInterface;

import java.util.Date;

public class PropertyEntityProxy
  implements MetadataEntityInterface
{
  private Property _property;

  PropertyEntityProxy(Property property)
  {
    this._property = property;
  }

  public PropertyInterface getProperty()
  {
    return this._property;
  }
  public Date getCreationDateTime() throws OLAPException {
    return null;
  }
  public String getDescription() throws OLAPException {
    return this._property.getDescription();
  }
  public String getLabel() throws OLAPException {
    return this._property.getLabel();
  }
  public MetadataInterface getMetadata() throws OLAPException {
    return this._property.getMetadata();
  }

  public String getName() throws OLAPException {
    return this._property.getName();
  }

  /**
   * For a DTO-backed property this is its code, the same value getName returns.
   */
  public String getUniqueName() throws OLAPException {
    return this._property.getName();
  }

  public Date getUpdateDateTime() throws OLAPException {
    return null;
  }

  public String toString() {
    return "[PropertyEntityProxy]" + this._property.toString();
  }
}
