/*
 * Stateless session bean that creates, updates and deletes properties in batches after checking
 * the caller's rights on the "odcs/property" resource. Each write converts DTOs through
 * propDTOMill into Property entities and their PropertyNLS companions and hands both to their
 * factories. Create and update can rebuild DTOs from what was stored, and delete fires a change
 * event once both deletes have run.
 */
package com.ralnoro.solutions.odcs.ejb;

import com.ralnoro.solutions.odcs.client.CreateOptions;
import com.ralnoro.solutions.odcs.client.DeleteOptions;
import com.ralnoro.solutions.odcs.client.UpdateOptions;
import com.ralnoro.solutions.odcs.client.event.PropertyChangeEvent;
import com.ralnoro.solutions.odcs.client.model.PropertyDTO;
import com.ralnoro.solutions.odcs.client.model.PropertyID;
import com.ralnoro.solutions.odcs.data.Property;
import com.ralnoro.solutions.odcs.data.PropertyNLS;
import com.ralnoro.solutions.odcs.event.PropertyEventManager;
import com.ralnoro.solutions.security.dto.SecurityDTO;
import com.ralnoro.solutions.util.ObjectUtil;

import java.util.Arrays;
import java.util.Collection;
import java.util.List;

public class PropertyManagerBean extends AbstractStatelessSessionBean
{
  public PropertyDTO[] createProperties(PropertyDTO propertys[], CreateOptions createOptions, SecurityDTO securityDto)
  {
    // Authorization comes first, so a refused caller reaches neither factory.
    authorizeCreate(securityDto, "odcs/property");

    Property entities[] = (Property[]) propDTOMill.toEntities(propertys);

    // Entities are created before the NLS entities, which are then built from both the DTOs and
    // these same entity objects.
    propFactory.create(Arrays.asList(entities), securityDto);

    // convert the propertys into property NLS entities and create them
    PropertyNLS nlss[] = (PropertyNLS[]) propDTOMill.toNLSEntities(propertys, entities);
    propNLSFactory.create(nlss);

    // As with update, without options the created DTOs are returned.
    if(createOptions == null || createOptions.returnDTOs())
    {
      return (PropertyDTO[]) propDTOMill.toDTOs(entities, nlss);
    }

    return null;
  }

  public PropertyDTO[] updateProperties(PropertyDTO propertys[], UpdateOptions updateOptions, SecurityDTO securityDto)
  {
    authorizeUpdate(securityDto, "odcs/property");

    Property entities[] = (Property[]) propDTOMill.toEntities(propertys);
    propFactory.update(entities, securityDto);

    // convert the propertys into property NLS entities
    PropertyNLS nlss[] = (PropertyNLS[]) propDTOMill.toNLSEntities(propertys);
    // Here the NLS entities come from the DTOs alone, not from the entities as in create.
    propNLSFactory.update(nlss, securityDto);
    
    // without options the updated DTOs are returned
    if(updateOptions == null || updateOptions.returnDTOs() )
    {    
      return (PropertyDTO[]) propDTOMill.toDTOs(entities, nlss);
    }    
      
    return null;
  }

  public void deleteProperties(PropertyID propertysIds[], DeleteOptions deleteOptions, SecurityDTO securityDto)
  {
    ObjectUtil.touch(deleteOptions);

    authorizeDelete(securityDto, "odcs/property");

    // The same ID list drives the NLS delete, the property delete and the event, in that order.
    List list = Arrays.asList(propertysIds);
    propNLSFactory.deleteById(list);
    propFactory.delete(list, securityDto);  
    
    // Only delete fires an event; create and update return without one.
    fireChangeEvent(3, list);
      
  }
  
  /**
   * Wraps the change type and the given collection in a PropertyChangeEvent and hands it to the
   * instance returned by PropertyEventManager.getInstance().
   */
  private void fireChangeEvent(int changeType, Collection propNames)
  {
    PropertyChangeEvent e = new PropertyChangeEvent(changeType, propNames);
    PropertyEventManager.getInstance().fireChangeEvent(e);
  }  
}
