/*
 * Builds the SAS INDEX= option text from a table's indexes, writing each index name with its
 * optional column list and /UNIQUE or /NOMISS flags inside INDEX=( ... ); a null or empty index
 * list yields an empty string.
 */
package com.ralnoro.solutions.itms.models.transformation;

import com.ralnoro.etl.models.data.IColumn;
import com.ralnoro.etl.models.data.IIndex;
import com.ralnoro.etl.models.data.impl.BasePhysicalTable;

/** 
 * Static functions used to construct (parts of) SAS table definitions.
 * */

public class TableCG
{
	public static String generateIndex (BasePhysicalTable table)
	{
		StringBuffer s = new StringBuffer();
		// Indexes
		IIndex[] indexList = table.getIndexes();
		if (indexList != null)
		{	
			int nIndex = indexList.length;
			// Returning early here avoids emitting an empty "INDEX=()" clause.
			if (nIndex == 0 )return s.toString(); // Empty string...
			
			s.append("INDEX=(");
			for (int i = 0; i < nIndex; ++i)
			{
				IIndex ndx = indexList[i];
				String name = ndx.getName();
				IColumn[] cols = ndx.getColumns();
				s.append(name);
				// An index with null or zero columns is written as its bare name.
				if (cols != null)
				{
					int nCols = cols.length;
					if (nCols > 0)
					{
						s.append("=(");
						
						for (int j = 0; j < nCols; ++j)
						{
							IColumn c = cols[j];
							s.append("\n ").append(c.getColumnName(false));
						}
						s.append(")");
					}
				}
				// For example, a unique index A on column x gives "INDEX=(A=(\n x) /UNIQUE\n
				// )".
				if (ndx.isUnique())
				{
					s.append(" /UNIQUE");
				}
				
				if (ndx.isNoMissingValues())
				{
					s.append(" /NOMISS");
				}
				s.append("\n    "); // For pretty printing...
			}
			s.append(")");
		}
		return s.toString();
	}

	
}
