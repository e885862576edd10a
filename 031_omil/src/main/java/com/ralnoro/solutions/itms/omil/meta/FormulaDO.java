/*
 * Wraps a TextStore holding a formula's text, marks it with the ITMS keyword to flag it as
 * supplied, and links it through feature maps to the computed columns it produces and through
 * trees to its parent. A new instance creates the TextStore in the ITMS store and repository and
 * gives it the ITMSFormula text role. setSupplied and isSupplied share the same case-insensitive
 * keyword test. delete removes the ITMS property set and its properties before the text store.
 */
package com.ralnoro.solutions.itms.omil.meta;

import com.ralnoro.metadata.AssociationList;
import com.ralnoro.metadata.CMetadata;
import com.ralnoro.metadata.FeatureMap;
import com.ralnoro.metadata.Keyword;
import com.ralnoro.metadata.MdException;
import com.ralnoro.metadata.MdObjectFactory;
import com.ralnoro.metadata.MdStore;
import com.ralnoro.metadata.Property;
import com.ralnoro.metadata.PropertySet;
import com.ralnoro.metadata.Root;
import com.ralnoro.metadata.TextStore;
import com.ralnoro.metadata.Tree;
import com.ralnoro.solutions.itms.omil.ComputedColumn;
import com.ralnoro.solutions.itms.omil.ITMSFactory;
import com.ralnoro.solutions.itms.omil.ITMSUtil;

import java.util.List;
import java.util.Vector;

public class FormulaDO extends DataObject
{
  public FormulaDO()
  {
    super();
    persisted = (TextStore)MdObjectFactory.createComplexMetadataObject(ITMSFactory.getInstance().getStore(),
                                                                        (MdStore)null,
                                                                        "Formula",
                                                                        "TextStore",
                                                                        ITMSFactory.getInstance().getRepository(),
                                                                        (String)null);
    ((TextStore)persisted).setTextRole( FormulaDO.ITMSFORMULA );
  }

  public FormulaDO( TextStore persisted )
  {
    super();
    this.persisted = persisted;
  }

  public FormulaDO( CMetadata persisted )
  {
    this.obj = persisted;
  }

  public String getValue() throws MdException
  {
    return ((TextStore)persisted).getStoredText();
  }

  public void setValue( String value ) throws MdException
  {
    ((TextStore)persisted).setStoredText( value );
  }

  public void setSupplied() throws MdException
  {
    // Returns at the first keyword named ITMS in any letter case, so repeated calls add the
    // keyword only once.
    AssociationList keywords = ((TextStore)persisted).getKeywords();
    int             size     = keywords.size();
    Keyword         keyword  = null;

    for (int i = 0; i < size; ++i)
    {
      keyword = (Keyword)keywords.get( i );
      if (keyword.getName().equalsIgnoreCase( "ITMS" ) )
        return;
    }
    
    // Reuses an existing ITMS keyword when the lookup finds one and creates it only otherwise,
    // then appends it to the text store's keyword list without calling a setter.
    keyword = ITMSUtil.getKeyword( "ITMS" );
    if (keyword == null)
      keyword = ITMSUtil.createKeyword( "ITMS" );

    keywords.add( keyword );
  }

  public boolean isSupplied() throws MdException
  {
    boolean         supplied = false;
    AssociationList keywords = ((TextStore)persisted).getKeywords();
    int             size     = keywords.size();
    Keyword         keyword  = null;

    for (int i = 0; i < size; ++i)
    {
      keyword = (Keyword)keywords.get( i );
      if (keyword.getName().equalsIgnoreCase( "ITMS" ) )
      {
        supplied = true;
        break;
      }
    }
    
    return( supplied );
  }
  
  public void addComputedColumn( ComputedColumn column ) throws MdException
  {
    // Only the column's first target feature map is considered.
    FeatureMap         map     = (FeatureMap)column.getTargetFeatureMaps().get(0);
    AssociationList    list    = ((TextStore)persisted).getSpecTargetTransformations();
    FeatureMap         thisMap = null;
    int                size    = list.size();
    AssociationList    lFMaps  = null;
    Root               root    = null;
    int                fmSize  = 0;

    // The map is not added when it is already linked, or when any linked map already targets the
    // column, so this method never adds a second map for the same column.
    for (int i = 0; i < size; ++i)
    {
      thisMap = (FeatureMap)list.get( i );

      //  Already have this thing, get outta here.
      if (thisMap.equals( map ))
        return;

      // Skip if the column is already a target of this map.
      lFMaps = thisMap.getFeatureTargets();
      fmSize = lFMaps.size();
      
      for (int j = 0; j < fmSize; ++j)
      {
        root = (Root)lFMaps.get( j );
        if (root.equals( column.getColumn() ))
          return;
      }
    }
    
    list.add( map );
  }

  /**
   * Collects, in link order, every target of every linked feature map whose metadata type is
   * Column, ignoring other target types; maps targeting [Column X, Table T] and [Column Y] give
   * [X, Y], and no maps give an empty list.
   */
  public List getComputedColumns() throws MdException
  {
    List            columns = new Vector( 10 );
    AssociationList list    = ((TextStore)persisted).getSpecTargetTransformations();
    FeatureMap      thisMap = null;
    int             size    = list.size();
    AssociationList lFMaps  = null;
    Root            root    = null;
    int             fmSize  = 0;

    for (int i = 0; i < size; ++i)
    {
      thisMap = (FeatureMap)list.get( i );

      lFMaps = thisMap.getFeatureTargets();
      fmSize = lFMaps.size();
      
      for (int j = 0; j < fmSize; ++j)
      {
        root = (Root)lFMaps.get( j );
        if (root.getCMetadataType().equalsIgnoreCase( "Column" ))
          columns.add( root );
      }
    }
    
    return( columns );
  }

  public Tree getParentTree() throws MdException
  {
    Tree            tree  = null;
    AssociationList trees = ((TextStore)persisted).getTrees();
    
    // Only the first tree counts as the parent; null when the store belongs to none.
    if (trees.size() > 0)
      tree = (Tree)trees.get( 0 );
    
    return( tree );
  }

  public void setParentTree( Tree tree ) throws MdException
  {
    AssociationList trees = ((TextStore)persisted).getTrees();

    // Clearing first makes the given tree the only one, which is what getParentTree reads.
    trees.clear();
    trees.add( tree );
  }

  public boolean delete() throws MdException
  {
    PropertySet ps      = getITMSPropertySet();

    if (ps != null)
    {
      int        size = 0;
      AssociationList properties  = getITMSProperties();

      Property    property        = null;

      size = properties.size();
      for (int i = 0; i < size; ++i)
      {
        property = (Property)properties.get( 0 );
        if (property != null)
          property.delete();
      }

      ps.delete();
    }

    return( ((TextStore)persisted).delete() );
  }


  public static final String ITMSFORMULA = "ITMSFormula";
}
