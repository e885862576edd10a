/*
 * Wraps a QueryClause that holds a filter: its expression text lives in a TextStore attached as
 * the clause's source code, while its columns and its owning transformation are associations on
 * the clause. The no-argument constructor creates a fresh QueryClause in the ITMS store and
 * repository taken from ITMSFactory. Column edits read the association list, change it and write
 * it back with the setter. delete removes the ITMS property set and its properties before the
 * clause itself.
 */
package com.ralnoro.solutions.itms.omil.meta;

import com.ralnoro.metadata.AssociationList;
import com.ralnoro.metadata.CMetadata;
import com.ralnoro.metadata.Column;
import com.ralnoro.metadata.MdException;
import com.ralnoro.metadata.MdObjectFactory;
import com.ralnoro.metadata.MdStore;
import com.ralnoro.metadata.Property;
import com.ralnoro.metadata.PropertySet;
import com.ralnoro.metadata.QueryClause;
import com.ralnoro.metadata.TextStore;
import com.ralnoro.metadata.Transformation;
import com.ralnoro.solutions.itms.omil.ITMSFactory;

public class FilterDO extends DataObject
{
  public FilterDO()
  {
    super();
    persisted = (QueryClause)MdObjectFactory.createComplexMetadataObject( ITMSFactory.getInstance().getStore(), 
                                                                          (MdStore)null, 
                                                                          "Filter", 
                                                                          "QueryClause", 
                                                                          ITMSFactory.getInstance().getRepository(),
                                                                          (String)null );
  }

  public FilterDO( QueryClause persisted )
  {
    super();
    this.persisted = persisted;
  }

  public FilterDO( CMetadata persisted )
  {
    this.obj = persisted;
  }

  public String getFilterExpression() throws MdException
  {
    String value  = null;

    // Returns null when no source-code TextStore is attached, so an unset filter reads as null
    // rather than as an empty string.
    TextStore sourceCode = (TextStore)((QueryClause)persisted).getSourceCode();
    if (sourceCode != null)
      value = sourceCode.getStoredText();

    return( value );
  }

  public void setFilterExpression( String value ) throws MdException
  {
    // The first write creates the TextStore and attaches it to the clause; later writes only
    // change its text.
    TextStore sourceCode = (TextStore)((QueryClause)persisted).getSourceCode();
    if (sourceCode != null)
    {
      sourceCode.setStoredText( value );
    }
    else
    {
      sourceCode = (TextStore)MdObjectFactory.createComplexMetadataObject( ITMSFactory.getInstance().getStore(), 
                                                                            (MdStore)null, 
                                                                            "Filter Expression", 
                                                                            "TextStore", 
                                                                            ITMSFactory.getInstance().getRepository(),
                                                                            (String)null );
      sourceCode.setStoredText( value );
      ((QueryClause)persisted).setSourceCode( sourceCode );
    }
  }

  public AssociationList getColumns() throws MdException
  {
    return( ((QueryClause)persisted).getColumns() );
  }

  public void setColumns( AssociationList list ) throws MdException
  {
    ((QueryClause)persisted).setColumns( list );
  }

  public void addColumn( Column column ) throws MdException
  {
    // Appends the column and writes the list back so the clause records the change.
    AssociationList list = ((QueryClause)persisted).getColumns();
    list.add( column );

    ((QueryClause)persisted).setColumns( list );
  }

  public void removeColumn( Column column ) throws MdException
  {
    // Columns match by SAS column name ignoring case, so a different Column object with the same
    // name is removed. Only the first match goes, and the break ends the loop before the shifted
    // indexes are used; for names A, b, B, removing "B" removes index 1 only.
    AssociationList list = ((QueryClause)persisted).getColumns();
    int             size = list.size();
    Column   thisColumn  = null;
    for (int i = 0; i < size; ++i)
    {
      thisColumn = (Column)list.get( i );
      
      if (thisColumn.getSASColumnName().equalsIgnoreCase( column.getSASColumnName() ) )
      {
        list.removeElementAt( i );
        break;
      }
    }
    
    ((QueryClause)persisted).setColumns( list );
  }

  public boolean delete() throws MdException
  {
    // Without an ITMS property set nothing ITMS-specific is deleted and only the clause goes.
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

    return( ((QueryClause)persisted).delete() );
  }
  
  
  public Transformation getTransformation() throws MdException
  {
    Transformation  trans = null;
    // Only the first spec-source transformation counts as the filter's transformation; null when
    // there is none.
    AssociationList list  = ((QueryClause)persisted).getSpecSourceTransformations();
    
    if (list.size() > 0)
      trans = (Transformation)list.get( 0 );
    
    return( trans );
  }

  public void setTransformation( Transformation trans ) throws MdException
  {
    AssociationList list  = ((QueryClause)persisted).getSpecSourceTransformations();

    // Clears any earlier transformations so the new one is the only entry, which getTransformation
    // then returns.
    if (list.size() > 0)
      list.removeAllElements();
    
    list.add( trans );
    
    ((QueryClause)persisted).setSpecSourceTransformations( list );
  }
}
