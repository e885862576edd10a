/*
 * Keeps a landing area's base-date entries in a concurrent map keyed by string: one entry sits
 * under the fixed "base" key and the others under their own ids. Entries whose names are all
 * digits count as dated entries. The current entry is picked only from those, and clearing removes
 * them while the base entry stays.
 */
package com.ralnoro.solutions.risk.irm.server.model;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Defines an IRM content landing area
 * 
 */

public class LandingArea extends ContentArea
{
   /**
    * Defines the edit base date folder under the landing area and governance area structure
    */
   public static final String BASE = "base";

   /**
    * Constr
    */
   public LandingArea()
   {
   }

   /**
    * Fills this object's own map from rhs, so both areas hold the same BaseDate objects but in
    * separate maps.
    */
   public LandingArea(LandingArea rhs)
   {
      super(rhs);
      _baseAndDates.putAll(rhs._baseAndDates);
   }

   public DataArea getBaseDate()
   {
      return _baseAndDates.get(BASE);
   }

   public BaseDate getBaseDate(String baseDate)
   {
		// ConcurrentHashMap.get throws on a null key, so null is returned first; an empty id also
		// yields null.
		if(null == baseDate || baseDate.length() == 0)
			return null;

		return _baseAndDates.get(baseDate);
   }
 
   public void addBaseDate(BaseDate area)
   {
		if(area == null)
			return;

		// Stores the area under the fixed base key whatever its id is, replacing any earlier base
		// entry.
		_baseAndDates.put(BASE, area);
   }

   /**
    * Add base and date area
    * @param area
    */
   public void addBaseDateArea(BaseDate area)
   {
      if(area == null)
         return;

	   String folderName = area.getId();
	   if(folderName != null && folderName.length() > 0)
      {
         _baseAndDates.put(area.getId(), area);
      }
   }

   public List<BaseDate> getBaseDates()
   {
      List<BaseDate> list = new ArrayList<BaseDate>(_baseAndDates.values());
      return list;
   }

   public List<BaseDate> getBaseDatesEx()
   {
	   List<BaseDate> list = new ArrayList<BaseDate>();

	   Collection<BaseDate> items = _baseAndDates.values();
	   for(BaseDate item : items){
		   String name = item.getName();
		   // A name of "123" is kept, while "base" or "12a" is skipped.
		   if(name != null && name.matches("^[0-9]+$"))
		   {
			   list.add(item);
		   }
	   }

	   return list;
   }

   public BaseDate getCurrentBaseDate()
   {
	   BaseDate current = null;

	   List<BaseDate> list = getBaseDatesEx();
	   // Map order is unspecified, so if several dated entries are current, which one is returned
	   // is not fixed; null comes back if none is current.
	   for(BaseDate item : list) {
		   if(item.isCurrent()) {
			   current = item;
			   break;
		   }
	   }

	   return current;
   }

   public void clearBaseDates() {
	   // Removes the all-digit (dated) entries; the entry stored under the "base" key stays.
	   List<BaseDate> list = getBaseDatesEx();
       for(BaseDate item : list){
           if(!item.getId().equals(BASE)) {
        	    _baseAndDates.remove(item.getId());
           }
       }
   }

   private Map<String, BaseDate> _baseAndDates = new ConcurrentHashMap<String, BaseDate>();
}
