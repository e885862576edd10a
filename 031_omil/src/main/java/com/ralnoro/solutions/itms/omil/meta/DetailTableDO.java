/*
 * Represents a detail table as an aggregate table data object, tagging new instances with the
 * DetailTable role and keeping an AllowOlderData yes/no flag as an ITMS property.
 */
package com.ralnoro.solutions.itms.omil.meta;

import com.ralnoro.metadata.CMetadata;
import com.ralnoro.metadata.MdException;
import com.ralnoro.metadata.PhysicalTable;
import com.ralnoro.solutions.itms.omil.ITMSUtil;

public class DetailTableDO extends AggregateTableDO
{
  public DetailTableDO()
  {
    super();
    // The inherited role object may be absent, so the role is set only when one exists.
    if (role != null)
      role.setObjectRole(DetailTableDO.DETAILTABLEROLE);
  }

  public DetailTableDO( PhysicalTable persisted )
  {
    super( persisted );
  }

  public DetailTableDO( CMetadata persisted )
  {
    super( persisted );
  }

  public void setAllowOlderDataFlag( String value ) throws MdException
  {
    setITMSProperty( DetailTableDO.ALLOWOLDERDATA, value, ITMSUtil.getPropertyType("YesNoType") );
  }

  public String getAllowOlderDataFlag() throws MdException
  {
    // Reads the flag back as the default value of the same ITMS property.
    return getITMSPropertyDefaultValue( DetailTableDO.ALLOWOLDERDATA );
  }

  public static final String DETAILTABLEROLE = "DetailTable";
  public static final String ALLOWOLDERDATA  = "AllowOlderData";
}
