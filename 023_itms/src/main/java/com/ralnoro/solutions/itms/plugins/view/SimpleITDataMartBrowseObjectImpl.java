package com.ralnoro.solutions.itms.plugins.view;

import com.ralnoro.services.information.browse.BrowseMetadataInterface;
import com.ralnoro.workspace.models.impl.SimpleBrowseObjectImpl;

/**
 * A SimpleBrowseObject that also treats IT data marts as folders.
 */
public class SimpleITDataMartBrowseObjectImpl extends SimpleBrowseObjectImpl {
  
 
  private boolean b_isFolder;
  
  public SimpleITDataMartBrowseObjectImpl( BrowseMetadataInterface browseObject )
  {
    super(browseObject);
    // The folder flag is fixed at construction; it is true for real folders and for IT data marts.
    b_isFolder = super.isAFolder() || getPublicType().equals("ITDataMart");
  }
  
  /**
   * @return True if the object is a folder.
   */
  @Override
  public boolean isAFolder()
  {
    return b_isFolder;
  }

  @Override
  public String toString()
  {
    // Tree rendering shows the object's name.
    return getName();
  }


}
