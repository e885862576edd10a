/*
 * Defines an Id-type ITMS column. The full constructor copies name, description, formats, type and
 * length from an input column. It then records that input as the mapping's source and adds the
 * mapping to the table's first producer transform. A null table or a table without producer
 * transforms throws only after those fields are set.
 */
package com.ralnoro.solutions.itms.models.data;

import com.ralnoro.etl.models.IModel;
import com.ralnoro.etl.models.data.IColumn;
import com.ralnoro.etl.models.data.ITable;
import com.ralnoro.etl.models.job.IDataTransform;

public class IDColumn extends ITMSColumn 
{
   /**
    * Tag passed to setITMSColumnType by both constructors.
    */
   public static String ID =  "Id";
    
   public IDColumn(String aID, IModel aModel) {
      super(aID, aModel);
      setITMSColumnType( ID );
   }
   
   public IDColumn( String aID, IModel aModel, ITable aTable, IColumn aInputColumn )
      throws TransformDoesNotExistException
   {
      super( aID, aModel);
      setName( aInputColumn.getName() );
      setDescription( aInputColumn.getDescription() );
      setFormat( aInputColumn.getFormat() ); 
      setInformat( aInputColumn.getInformat() ); 
      setType( aInputColumn.getType() ); 
      setLength( aInputColumn.getLength() );
      setITMSColumnType( ID );
      setSummaryRole( "ID" );
      if ( aTable != null )
      {
         setTable( aTable );
         m_ITMSColumnMapping.addSource( aInputColumn ); 
         
         IDataTransform[] xMations = aTable.getProducerTransforms();
         if ( xMations != null && xMations.length > 0)
         {
            // Only the first producer transform receives the mapping, so the remaining transforms
            // stay unchanged.
            IDataTransform xMation = xMations[0];
            // inserts mapping into the model.
            xMation.addMapping( m_ITMSColumnMapping );
         }
         else
            throw new TransformDoesNotExistException ( "ITRM Transform does not exists, can not create ID column" );
      }
      else
         throw new IllegalArgumentException( "Invalid table argument: "+ aTable );
   }
}
