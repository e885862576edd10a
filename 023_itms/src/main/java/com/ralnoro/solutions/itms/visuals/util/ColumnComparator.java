package com.ralnoro.solutions.itms.visuals.util;

import com.ralnoro.etl.models.data.impl.BaseColumn;
import com.ralnoro.metadata.remote.Column;
import com.ralnoro.solutions.itms.models.data.ITMSColumn;

import java.rmi.RemoteException;
import java.text.Collator;
import java.util.Comparator;
import java.util.Locale;

/**
 * This class accepts two ITMSColumn/BaseColumn/Column/String objects and
 * compares their SAS column names with the collator of the default locale,
 * so that the result is in proper sorted order.
 * 
 * 
 */
public class ColumnComparator implements Comparator
{
	/**
	 * The collator follows the default locale, so the order depends on the locale and not on raw
	 * character codes.
	 */
	private Collator collate = Collator.getInstance(Locale.getDefault());

	public int compare(Object columnObject1, Object columnObject2)
	{
		String sasColumnName1 = getSASColumnName(columnObject1);
		String sasColumnName2 = getSASColumnName(columnObject2);

		return collate.compare(sasColumnName1, sasColumnName2);
	}

	/**
	 * The class checks run in order; the first type that matches wins.
	 */
	private String getSASColumnName(Object columnObject)
	{
		try
		{
			if (columnObject instanceof ITMSColumn)
			{
				// The false argument is passed through to getColumnName unchanged.
				return ((ITMSColumn) columnObject).getColumnName(false);
			}
			else if (columnObject instanceof BaseColumn)
			{
				return ((BaseColumn) columnObject).getColumnName(false);
			}
			else if (columnObject instanceof Column)
			{
				return ((Column) columnObject).getSASColumnName();
			}
			else if (columnObject instanceof String)
			{
				return columnObject.toString();
			}
			else
			{
				// Values of any other type, including null, sort as an empty string.
				return "";
			}
		}
		catch (RemoteException e)
		{
			e.printStackTrace();
			return "";
		}
	}
}
