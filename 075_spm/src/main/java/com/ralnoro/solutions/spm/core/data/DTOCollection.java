package com.ralnoro.solutions.spm.core.data;

import java.io.IOException;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.Vector;

/**
 * A collection of DTOs that can be searched, keyed, sorted and
 * added to or removed from a DAO.
 */
public class DTOCollection {

	/**
	 * Starts as a Vector; after a sort call it becomes a TreeSet ordered by the comparator.
	 */
	Collection _dtos;
	Map _map;

	public DTOCollection() {
		_dtos = new Vector();
	}
	
	/**
	 * Wraps the given list without copying it, so later changes show in both.
	 */
	public DTOCollection(List dtos) {
		if (dtos != null) 
			_dtos=dtos;
		else
			_dtos=new Vector();
	}

	public DTOCollection(Collection dtos) {
		// This check is always true inside a constructor, so the contents are copied into a new
		// Vector.
		if (_dtos == null) 
			_dtos=new Vector();
		if (dtos != null) 
			_dtos.addAll(dtos);
	}
	
	/**
	 * for given name/value pair find the first matching DTO
	 * @param name
	 * @param value
	 * @return
	 */
	public SpmDTO findEntityByValue(String name, String value) {
		for (Iterator i = _dtos.iterator(); i.hasNext();) {
			SpmDTO test = (SpmDTO) i.next();
			// A DTO that returns null for the attribute causes a NullPointerException; the match
			// ignores case.
			if (test.getString(name).equalsIgnoreCase(value)) {
				return test;
			}
		}
		return null;
	}

	/**
	 * Find all dtos matching the given name/value pair
	 * @param name
	 * @param value
	 * @return
	 */
	public DTOCollection findEntitiesByValue(String name, String value) {
		Vector a = new Vector();
		for (Iterator i = _dtos.iterator(); i.hasNext();) {
			SpmDTO test = (SpmDTO) i.next();
			if (test.getString(name).equalsIgnoreCase(value)) {
				a.addElement(test);
			}
		}
		return new DTOCollection(a);
	}

	DTOCollection findEntitiesByValues(HashMap values) {
		Vector a = new Vector();
		for (Iterator i = _dtos.iterator(); i.hasNext();) {
			SpmDTO test = (SpmDTO) i.next();
			// Compares each DTO against the map itself, using SpmDTO's equals.
			if (test.equals(values)) {
				a.addElement(test);
			}
		}
		return new DTOCollection(a);
	}

	/**
	 * assigns a single string value for this element of each child dto
	 * @param name
	 * @param value
	 */
	public void setString(String name, String value) {
		for (Iterator i = _dtos.iterator(); i.hasNext();) {
			SpmDTO test = (SpmDTO) i.next();
			test.setValue(name, value);
		}
	}
	/**
	 * add all children of this collection to a DAO
	 * @throws IOException
	 */
	public void addToDAO(SpmDAO dao) throws IOException {
		for (Iterator i = _dtos.iterator(); i.hasNext();) {
			SpmDTO test = (SpmDTO) i.next();
			dao.addDTO(test);
		}
	}
	/**
	 * remove all children of this collection from a DAO
	 * @throws IOException
	 */
	public void removeFromDAO(SpmDAO dao) throws IOException {
		for (Iterator i = _dtos.iterator(); i.hasNext();) {
			SpmDTO test = (SpmDTO) i.next();
			dao.removeDTO(test);
		}
	}
	/**
	 * adds a dto to this collection.  Convenience for extenders.
	 * @param dto
	 */
	public void add(SpmDTO dto) {
		_dtos.add(dto);
	}
	/**
	 * removes a dto from this collection.  Convenience for extenders.
	 * @param dto
	 */
	public void remove(SpmDTO dto) {
		_dtos.remove(dto);
	}
	/**
	 * removes a List from this collection.  Convenience for extenders.
	 * @param dto
	 */
	public void remove(List dto) {
		for (Iterator i = dto.iterator(); i.hasNext();) {
			_dtos.remove(i.next());
		}
	}
	/**
	 * Returns the first DTO whose attributes all match exactly, case included; an empty map
	 * matches the first DTO.
	 */
	public SpmDTO findEntityByValues(HashMap values) {
		for (Iterator i = _dtos.iterator(); i.hasNext();) {
			SpmDTO test = (SpmDTO) i.next();
			boolean match=true;
			for (Iterator valueEnum=values.entrySet().iterator(); valueEnum.hasNext();) {
				Map.Entry entry = (Map.Entry) valueEnum.next();
				// Keys and values are turned into strings with toString, so null entries throw.
				if (!test.getString(entry.getKey().toString()).equals(entry.getValue().toString())) {
					match=false;
					break;
				}
			}
			if (match)
				return test;
		}
		return null;
	}
	/**
	 * displays the output of every child
	 */
	public String toString() {
		String buffer = "";
		for (Iterator i = _dtos.iterator(); i.hasNext();) {
			SpmDTO dto = (SpmDTO) i.next();
			buffer=buffer+dto.toString();
		}
		return buffer;
	}
	public java.util.Iterator iterator() {
		return _dtos.iterator();
	}

	public int size() {
		return _dtos.size();
	}

	/**
	 * add the DTO contents of an entire collection to our collection
	 * @param dtoCollection
	 */
	public void addCollection(DTOCollection dtoCollection) {
		_dtos.addAll(dtoCollection._dtos);
	}
	
	/**
	 * Builds a map from the value of the given attribute to its DTO.
	 * The map is re-created every time this is called; use getByKey
	 * to retrieve an item.
	 * 
	 * @param keyName
	 */
	public void createKeyMap(String keyName)
	{
		// Reuses the map, clearing it first, so only the most recent key build applies.
		if (_map==null)
			_map = new HashMap(); 
		else
			_map.clear();
		for (Iterator i = _dtos.iterator(); i.hasNext();) {
			SpmDTO test = (SpmDTO) i.next();
			// When keys repeat, the last DTO in iteration order wins.
			_map.put(test.getString(keyName),test);
		}
	}

	/**
	 * Builds the key map from several attributes joined by the given splitter.
	 * 
	 * @param keyNames
	 * @param keySplitter
	 */
	public void createKeyMap(String[] keyNames,String keySplitter)
	{
		if (_map==null)
			_map = new HashMap(); 
		else
			_map.clear();
		for (Iterator i = _dtos.iterator(); i.hasNext();) {
			SpmDTO test = (SpmDTO) i.next();
			String element="";
			// Example: keys {"a","b"} with splitter "|" and values x and y give the key "x|y".
			for (int a=0; a<keyNames.length; a++) {
				// The splitter is only added once some text is present, so an empty first value
				// means no splitter before the second.
				if (element.length()>0)
					element=element+keySplitter;
				element=element+test.getString(keyNames[a]);
			}
			_map.put( element,test );
		}
	}
	
	/**
	 * Returns null until a key map has been built, and also when the key is absent.
	 */
	public SpmDTO getByKey(String key){
		if (_map == null){
			return null;
		}
		return (SpmDTO)_map.get(key);
	}
	
	public void sortByString( final String attr )
	{
		// Because this is a TreeSet, DTOs with equal values are ordered by identity so that
		// none are treated as duplicates.
		TreeSet t = new TreeSet( 
		  new Comparator()
		  {
			  public int compare(Object arg0, Object arg1) 
			  { 
				if( arg0 == arg1 )
				{
					return 0;
				} else
				if( arg0 instanceof SpmDTO && arg1 instanceof SpmDTO )
				{
					SpmDTO d0 = (SpmDTO)arg0;
					SpmDTO d1 = (SpmDTO)arg1;
					
					int c = d0.getString( attr ).compareTo( d1.getString( attr ) );
					return c != 0 ? c : Integer.compare( System.identityHashCode( d0 ), System.identityHashCode( d1 ) );
				}

				// Throwing here makes non-SpmDTO entries fail the sort.
				throw new ClassCastException();
			  }
		  }
		);
		
		t.addAll( _dtos );
		
		// The collection stays sorted from now on; later adds are placed in order, not at the end.
		_dtos = t;
	}
	
	public void sortByValue( final String attr )
	{
		TreeSet t = new TreeSet( 
		  new Comparator()
		  {
			  public int compare(Object arg0, Object arg1) 
			  { 
				if( arg0 == arg1 )
				{
					return 0;
				} else
				if( arg0 instanceof SpmDTO && arg1 instanceof SpmDTO )
				{
					SpmDTO d0 = (SpmDTO)arg0;
					SpmDTO d1 = (SpmDTO)arg1;
					
					// Example: 5 and 3 give 2 (positive), so 3 sorts first; subtracting can
					// overflow when the ints are far apart.
					int c = d0.getInt( attr ) - d1.getInt( attr );
					return c != 0 ? c : Integer.compare( System.identityHashCode( d0 ), System.identityHashCode( d1 ) );
				}

				throw new ClassCastException();
			  }
		  }
		);
		
		t.addAll( _dtos );
		
		_dtos = t;
	}
	
}
