/*
 * Wraps a BaseEntityDTO as an auditable metadata entity: the name comes from the DTO code, and the
 * label and unique name come from the DTO name. Label and description writes all go through
 * setLabelAndDescription. It compares old and new values, can push the change to the server
 * through the metadata's delegate manager and adopt the returned DTO, then fires "label" and
 * "description" events for the source entity. Subclasses supply getMetadata, whose result is cast
 * to Metadata. The source argument lets a wrapping object report itself as the event source; it is
 * cast to MetadataEntityInterface.
 */
package com.ralnoro.solutions.odcs.client.olap;

import com.ralnoro.solutions.audit.Auditable;
import com.ralnoro.solutions.object.client.ObjectIdentityInterface;
import com.ralnoro.solutions.odcs.client.model.BaseEntityDTO;
import com.ralnoro.solutions.odcs.client.model.BaseEntityID;
import com.ralnoro.solutions.odcs.client.model.Localization;
import com.ralnoro.storage.olap.Filter;
import com.ralnoro.storage.olap.MetadataEntityInterface;
import com.ralnoro.storage.olap.MetadataInterface;
import com.ralnoro.storage.olap.OLAPException;

import java.util.Date;

abstract class DTOBackedBaseEntity
  implements Auditable
{
  private BaseEntityDTO _dto;
	
  /**
   * A new BaseEntity is created from the specified DTO.
   * Note that a NULL DTO can be specified.
   */
  protected DTOBackedBaseEntity(BaseEntityDTO dto)
  {
    _dto = dto;
  }

  public String toString()
  {
    // A DTO without an id prints as 0, e.g. "Sales (id=0)".
    BaseEntityID id = _dto.getBaseEntityID();
    int intId = (id != null) ? id.getId() : 0;
      
    return getUniqueName() + " (id=" + intId + ")";
  }
  
  public int compareTo(Object o)
  {
    // Callers must compare entities of the same concrete class; the order follows the DTO code,
    // which is the value getName returns.
    assert(DTOBackedBaseEntity.this.getClass() == o.getClass());
	    
    return _dto.getCode().compareTo(((DTOBackedBaseEntity)o)._dto.getCode());
  }
  
  /**
   * Returns true if the passed-in object is an entity backed by an equal DTO
   */
  public boolean equals(Object o)
  {
    return ( 
            ( o instanceof DTOBackedBaseEntity ) &&
            ( _dto.equals(((DTOBackedBaseEntity)o)._dto) ) 
             );
  }
  
  public int hashCode()
  {
    // Delegates to the DTO, as equals does, so equal entities share a hash code.
    return _dto.hashCode();
  }
  
  public String getName()
  { return _dto.getCode(); }

  public void setName(String newValue)
  { throw new UnsupportedOperationException("The \"name\" value is not modifiable."); }
  
  public String getUniqueName()
  { return _dto.getName(); }

  public String getLabel()
  { return _dto.getName(); }

  public void setLabel(String newValue)
    throws OLAPException
  { 
    // The public setter reports this object as the source and always writes to the server.
    setLabel(this, newValue, true);
  }
  
  void setLabel(Object source, String newValue, boolean setLabelOnServer)
    throws OLAPException
  {
    // The current description is passed back unchanged, so only a label change can be detected.
    setLabelAndDescription(source, newValue, getDescription(), setLabelOnServer);
  }

  void setLabelAndDescription(String newLabel, String newDescription)
	throws OLAPException
  {
	setLabelAndDescription(this, newLabel, newDescription, true);
  }
  
  void setLabelAndDescription(Object source, String newLabel, String newDescription, boolean setOnServer)
    throws OLAPException
  {
    boolean isLabelChanged = false;
    boolean isDescriptionChanged = false;
    
    String oldLabel = getLabel();
    // The comparison treats two nulls as equal; old "A" and new "A" means no change, so there is
    // no server call and no event.
    isLabelChanged = ( ! ((oldLabel == newLabel) || (oldLabel != null && oldLabel.equals(newLabel)) ) );
    
    String oldDescription = getDescription();
    isDescriptionChanged = ( ! ((oldDescription == newDescription) || (oldDescription != null && oldDescription.equals(newDescription)) ) );
      
    if (isLabelChanged || isDescriptionChanged)
    {
      Metadata metadata = (Metadata)getMetadata();

      // The source must implement MetadataEntityInterface; it is both what the server update
      // receives and the event source.
      MetadataEntityInterface entity = (MetadataEntityInterface)source;

      if (setOnServer)
      {
        // The new values go into the current DTO before updateEntity; if it throws, the old label
        // and description are restored and the exception propagates before any event fires.
        _dto.setName(newLabel);
        _dto.setDescription(newDescription);
          
        try
        {
          BaseEntityDTO beDTO = metadata.getDelegateManager().updateEntity(entity);

          // The DTO returned by the server replaces the local one.
          setDTO(beDTO);
        }
        catch (OLAPException ex)
        {
          _dto.setName(oldLabel);
          _dto.setDescription(oldDescription);
          
          throw ex;
        }
      }
      
      // Events fire after a successful update, and also when setOnServer is false, which is how
      // refreshDTO reports changes; each changed property gets one event.
      if (isLabelChanged)
      {
        metadata.fireMetadataChanged(entity, "label");
      }
      
      if (isDescriptionChanged)
      {
        metadata.fireMetadataChanged(entity, "description");
      }
    }
  }
  
  void setLocalizations(Object source, Localization[] l10ns, boolean setOnServer)
    throws OLAPException
  {
    // A null or empty array returns at once: no server call and no events.
    if (l10ns == null || l10ns.length == 0)
    {
      return;
    }
    
    Metadata metadata = (Metadata)getMetadata();
    MetadataEntityInterface entity = (MetadataEntityInterface)source;
    

    if (setOnServer)
    {
      try
      {
        BaseEntityDTO beDTO = metadata.getDelegateManager().updateLocalizations(entity, OLAPUtilities.getLocator(metadata), l10ns);

        setDTO(beDTO);
      }
      catch (OLAPException ex)
      {
        throw ex;
      }
    }
    
    // Both events fire whenever localizations were given, since any of them may alter the label or
    // description.
    metadata.fireMetadataChanged(entity, "label");
    metadata.fireMetadataChanged(entity, "description");
  }
  
  public int getIdAsInt()
  { 
    // A DTO without an id yields 0.
    if (_dto.getBaseEntityID() == null) 
    { 
      return 0; 
    }
    else
    {
      return _dto.getBaseEntityID().intValue();
    }
  }

  public String getDescription()
  { return _dto.getDescription(); }
  
  public void setDescription(String newValue)
    throws OLAPException
  { 
    setDescription(this, newValue, true);
  }
  
  void setDescription(Object source, String newValue, boolean setDescOnServer)
    throws OLAPException
  {
    // The current label is passed back unchanged, so only a description change can be detected.
    setLabelAndDescription(source, getLabel(), newValue, setDescOnServer);
  }
  
  public Date getCreationDateTime()
  { return null; }

  public Date getUpdateDateTime()
  { return null; }
   
  public Filter getFilter()
  { return null; }
  
  BaseEntityDTO getDTO() 
  { return _dto; }

  /**
   * Replaces the DTO without firing events; refreshDTO is the path that reports changes.
   */
  void setDTO(BaseEntityDTO dto)
  { _dto = dto; }
  
  void refreshDTO(BaseEntityDTO dto)
    throws OLAPException
  {
    refreshDTO(this, dto);
  }
  
  void refreshDTO(Object source, BaseEntityDTO dto)
    throws OLAPException
  {
    // Label and description are applied with setOnServer false, so changes only fire events.
    // setDTO runs last so the comparisons still see the old DTO's values. Listeners run while the
    // old DTO is still in place.
    setLabel(source, dto.getName(), false);
    setDescription(source, dto.getDescription(), false);
    setDTO(dto);
  }
  
  public abstract MetadataInterface getMetadata();
 
  
  public String getObjectId()
  {
     // The DTO must implement ObjectIdentityInterface; the same cast is used for the type name.
     return ((ObjectIdentityInterface)getDTO()).getObjectId();
  }
  
  public String getObjectTypeName() 
  {
     return ((ObjectIdentityInterface)getDTO()).getObjectTypeName();
  }
}
