/*
 * Declares operations on named portfolio filters, each carried as a string-keyed map of values.
 * Every call takes the Playpen it works in and may throw any checked exception.
 */
package com.ralnoro.solutions.risk.rmx;

import java.util.List;
import java.util.Map;

public interface PortfolioFilterManager
{
   public List<Map<String, Object>> getFilters(Playpen playpen) throws Exception;

   public Map<String, Object> getFilter(Playpen playpen, String filterName) throws Exception;

   public void deleteFilter(Playpen playpen, String filterName) throws Exception;
   
   public Map<String, Object> createFilter(Playpen playpen, String filterName, String filterType,
         String description) throws Exception;
   
   public Map<String, Object> updateFilter(Playpen playpen,
         String filterName,
         Map<String, Object> filterValues) throws Exception;
   
   /**
    * Takes the whole filter as a single map, with no separate name argument as updateFilter and
    * validateFilter have.
    */
   public Map<String, Object> setFilter(Playpen playpen, Map<String, Object> filter) throws Exception;

   public Map<String, Object> validateFilter(Playpen playpen, String filterName, Map<String, Object> filter) throws Exception;
   
}
