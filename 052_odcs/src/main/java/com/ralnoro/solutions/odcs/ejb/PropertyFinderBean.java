/*
 * Stateless session bean with three property lookups that follow the same path. Each fetches
 * Property records from the shared propFactory (by ID, all of them, or by code), then fetches
 * localized PropertyNLS records for the locator's locale IDs. Both arrays are then merged through
 * propDTOMill into a PropertyDTO array.
 */
package com.ralnoro.solutions.odcs.ejb;

import com.ralnoro.solutions.odcs.client.model.Locator;
import com.ralnoro.solutions.odcs.client.model.PropertyDTO;
import com.ralnoro.solutions.odcs.client.model.PropertyID;
import com.ralnoro.solutions.odcs.data.Property;
import com.ralnoro.solutions.odcs.data.PropertyNLS;
import com.ralnoro.solutions.odcs.util.LocatorUtil;
import com.ralnoro.solutions.security.dto.SecurityDTO;
import com.ralnoro.solutions.util.ObjectUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PropertyFinderBean extends AbstractStatelessSessionBean
{
  public PropertyDTO[] findProperties(PropertyID[] ids, Locator locator, SecurityDTO security)
  {
    // The security argument is only passed to ObjectUtil.touch.
    ObjectUtil.touch(security);

    Property[] properties = AbstractStatelessSessionBean.propFactory.get(ids);
    // This variant looks up NLS rows by the requested ids, whereas the other two pass the list of
    // Property records they loaded.
    PropertyNLS[] propertyNls = (PropertyNLS[])AbstractStatelessSessionBean.propNLSFactory.find(ids, LocatorUtil.getLocaleIds(locator));
    return (PropertyDTO[])AbstractStatelessSessionBean.propDTOMill.toDTOs(properties, propertyNls);
  }

  public PropertyDTO[] getProperties(Locator locator, SecurityDTO security)
  {
    ObjectUtil.touch(security);
    ArrayList properties = AbstractStatelessSessionBean.propFactory.find();
    PropertyNLS[] propertyNls = (PropertyNLS[])AbstractStatelessSessionBean.propNLSFactory.find(properties, LocatorUtil.getLocaleIds(locator));
    return (PropertyDTO[])AbstractStatelessSessionBean.propDTOMill.toDTOs(properties, propertyNls);
  }

  public PropertyDTO[] findProperties(String[] codes, Locator locator, SecurityDTO security)
  {
    ObjectUtil.touch(security);
    // A null codes array throws NullPointerException from Arrays.asList before any lookup is made.
    List properties = AbstractStatelessSessionBean.propFactory.findByCode(Arrays.asList(codes));
    PropertyNLS[] propertyNls = (PropertyNLS[])AbstractStatelessSessionBean.propNLSFactory.find(properties, LocatorUtil.getLocaleIds(locator));
    return (PropertyDTO[])AbstractStatelessSessionBean.propDTOMill.toDTOs(properties, propertyNls);
  }
}
