/*
 * Sorts IProperty objects by name with the default locale's Collator, so order follows locale
 * rules rather than raw character codes.
 */
package com.ralnoro.solutions.itms.visuals.informationmap;

import com.ralnoro.etl.models.other.IProperty;

import java.text.Collator;
import java.util.Comparator;
import java.util.Locale;

/**
 * Compares two properties based on the property names
 */
public class PropertyComparator implements Comparator{
	
	private Collator collate = Collator.getInstance(Locale.getDefault());
	
	public int compare(Object object1, Object object2){
		String name1 = getPropertyName(object1);
		String name2 = getPropertyName(object2);
			
		return collate.compare(name1,name2);	
	}

	private String getPropertyName(Object object){
		if(object instanceof IProperty){
			return ((IProperty) object).getPropertyName();
		}else{
			// Any other object counts as an empty name, so two such objects compare as equal.
			return "";
		}
	}
}
