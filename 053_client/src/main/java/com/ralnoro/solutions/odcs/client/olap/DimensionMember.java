/*
 * Presents a BaseMember within one specific dimension, passing itself as the source for every
 * change so that events name this member. The label, description and type setters forward to the
 * base member with a server write. firePropertyChanged notifies listeners for this member and for
 * the member with the same id in each alias dimension. refresh applies a DTO with events disabled.
 * refreshEntity reloads the member from the server and, on error 202, strips it from its
 * hierarchies and dimension before rethrowing.
 */
package com.ralnoro.solutions.odcs.client.olap;

import com.ralnoro.solutions.odcs.client.model.MemberDTO;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.storage.olap.DimensionInterface;
import com.ralnoro.storage.olap.HierarchyInterface;
import com.ralnoro.storage.olap.OLAPException;

import java.util.List;

class DimensionMember
  extends MemberDelegate
{
  private Dimension _dimension;
  
  DimensionMember(BaseMember member, Dimension dimension)
  {
    super(member);
    
    // The base member is handed to the superclass before this check runs.
    if (dimension == null)
    {
      throw new IllegalArgumentException("A dimension member cannot be created for a null dimension.");
    }
    
    _dimension = dimension;
  }
  
  public final DimensionInterface getDimension()
    throws OLAPException
  { return _dimension; }
  
  public final DimensionMember getDimensionMember()
  { return this; }

  public void setLabel(String newValue)
    throws OLAPException
  { 
    // The current description and type are passed back unchanged, so only the label differs.
    setLabelAndDescription(newValue, getDescription(), ((MemberDTO)getBaseMember().getDTO()).getType());
  }
  
  public void setDescription(String newValue)
    throws OLAPException
  { 
    setLabelAndDescription(getLabel(), newValue, ((MemberDTO)getBaseMember().getDTO()).getType());
  }
  
  public void setLabelAndDescription(String newLabel, String newDescription, int newType)
    throws OLAPException
  {
    getBaseMember().setLabelAndDescription(this, newLabel, newDescription, newType, true);
  }
  
  public void setType(int newType)
    throws OLAPException
  {
    getBaseMember().setType(this, newType, true);
  }
  
  void firePropertyChanged(String propertyName)
    throws OLAPException
  {
    Metadata metadata = (Metadata)getMetadata();

    // Fire metadata event for ourself
    metadata.fireMetadataChanged(this, propertyName);
    
    List aliases = ((com.ralnoro.solutions.odcs.client.olap.Dimension)getDimension()).getAliases();
    // With no aliases, only this member's event fires.
    if (aliases != null && !aliases.isEmpty())
    {
      MemberID memID = getMemberId();

      int cnt = aliases.size();
      for (int i = 0; i < cnt; i++)
      {
        Dimension alias = (Dimension)aliases.get(i);
        
        // Fire metadata event for the alias member
        metadata.fireMetadataChanged(alias.getMemberById(memID), propertyName);
      }
    }
  }

  void refresh(MemberDTO dto)
    throws OLAPException
  {
    Metadata md = (Metadata)getMetadata();
    
    try
    {
      // Events are disabled around refreshDTO and re-enabled in finally, so an exception cannot
      // leave them switched off.
      md.disableEventsInternal();
      
      getBaseMember().refreshDTO(this, dto);
    }
    finally
    {
      md.enableEventsInternal();
    }
  }
	
  void refreshEntity()
    throws OLAPException
  {
    Metadata md = (Metadata)getMetadata();

    try
    {
      refresh(md.getDelegateManager().getMember(this));
    }
    catch (OLAPException ex)
    {
      // Only code 202 removes local state; other errors are rethrown with nothing changed.
      if (ex.getErrorCode() == 202)
      {
        // Server rejected the member; remove its internal representation.
        HierarchyInterface[] hiers = OLAPUtilities.getHierarchies(this);
        if (hiers != null && hiers.length > 0)
        {
          // remove hier links, no events
          int cnt = hiers.length;
          for (int i = 0; i < cnt; i++)
          {
            Hierarchy hierarchy = (Hierarchy)hiers[i];
            // Hierarchy links are removed before the member itself, so no hierarchy still points
            // to a removed member.
            hierarchy.removeChild(getMemberId(), false);
          }
        }

        // remove member, no events
        Dimension dim = (Dimension)getDimension();
        dim.removeMembers(new MemberID[]{getMemberId()}, false);
      }
      
      // The exception is always rethrown, so refreshProperties does not run after a failed reload.
      throw ex;
    }
    
    // Properties are refreshed only after the member's own DTO has been refreshed successfully.
    refreshProperties();
  }
}
