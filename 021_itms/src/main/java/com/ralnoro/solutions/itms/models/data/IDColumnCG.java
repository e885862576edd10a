package com.ralnoro.solutions.itms.models.data;

import com.ralnoro.etl.models.data.IColumn;
import com.ralnoro.etl.models.job.ICodeSegment;
import com.ralnoro.solutions.itms.models.transformation.CodegenUtils;

import java.util.Iterator;
import java.util.List;

/**
 * The class represents an ID column in the generated code.
 */
public class IDColumnCG
{
   /**
    * This method is called to insert or update Id columns in hash dataset.
    *   This resets the Id column be passed on the current input processed.
    */
   static public ICodeSegment getHashInsertUpdateCode( List IDColList, ICodeSegment code )
   {
      Iterator i = IDColList.iterator();
      code.indent(4);
      // The comment line is written only when the list is not empty; the indent is applied and
      // removed in either case.
      if ( i.hasNext() )
         code.addCommentLine("Set value for ID variables to most recent value presented");
      while ( i.hasNext() )
      {
         Object o = i.next();
         // Only IDColumn entries are written; other objects in the list are skipped.
         if ( o instanceof IDColumn )
         {
            IDColumn aCol = (IDColumn)o;
            IColumn[] srcCols = aCol.getSources();
            // Columns without a source emit nothing, leaving the previous value in place.
            if ( srcCols != null && srcCols.length > 0)
            {
               IColumn srcCol = (srcCols[0]);
               code.addSourceCode( "NEW_" + CodegenUtils.getSASNameFormOfID(aCol) + " = " + srcCol.getColumnName(false) + ";\n" );
            }
         }
      }
      code.unIndent(4);
      return code;
   }
   
}
