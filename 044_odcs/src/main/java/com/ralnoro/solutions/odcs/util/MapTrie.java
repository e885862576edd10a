/*
 * Stores values under multi-part Comparable keys as a tree of nested MapTrie nodes, with one
 * TreeMap per level. add descends one key part per level, creates child nodes as needed and puts
 * the value at the last part. walk counts the leaves. traverse and toString print the tree
 * indented three spaces per level, and traverse can filter each level by a rule or take every key
 * when the rule is null.
 */
package com.ralnoro.solutions.odcs.util;

import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

public class MapTrie
{
	public static final Integer WILD = new Integer( Integer.MIN_VALUE );
	public static final Object EMPTY_OBJECT = new Object();
	
	/**
	 * Maps one key part to either a child MapTrie or a leaf value; because it is a TreeMap,
	 * iteration follows key order and all key parts at one level must be mutually comparable.
	 */
	private TreeMap backingStorage;
	
	public MapTrie()
	{
		// no type checking backing store
		backingStorage = new TreeMap( );
	}
	
	// add a entry to the trie, it must have comparable(s) for each level and a value
	public void add( Comparable[] key, Object value )
	{
		add( key, 0, value );
	}
	
	// sub add to handle recursive nature
	public void add( Comparable[] key, int level, Object value )
	{
		// An empty key array, or a level at or past the key's length, throws
		// ArrayIndexOutOfBoundsException here.
		Comparable c = key[ level ]; // need better error handling if wrong array passed
		Object o = backingStorage.get( c );
		// At the last part the value replaces whatever was stored, including a whole child trie; a
		// longer key that passes through an existing leaf fails the cast to MapTrie below.
		if ( level == key.length - 1 ) // this is the last level in the key
		{
			if (o == null) // nothing was there
			{
				backingStorage.put( c, value );
			}
			else // something was there, replace it
			{
				backingStorage.put( c, value );
			}
		}
		else // not the last level, descend into a node
		{
			if ( o == null ) // nothing was there, make a branch
			{
				o = new MapTrie();
				backingStorage.put( c, o );
			}
			// THIS ASSUMES THAT THE USER KNOWS WHAT THEY ARE DOING
			MapTrie tree = (MapTrie)o;
			tree.add(key, level + 1, value);
		}
	}
	
	// counts the leaf values of the trie
	public int walk()
	{
		int numLeafs = 0;
		
		Iterator it = backingStorage.keySet().iterator();
		while ( it.hasNext() )
    	{
    		Object key = it.next();
    		// Example: after add({a,x},1), add({a,y},2) and add({b},3), walk returns 3.
    		Object value = backingStorage.get( key );
    		if ( value instanceof MapTrie )
    		{
    			numLeafs += ((MapTrie) value).walk();
    		}
    		else
    		{
    			numLeafs += 1;
    		}
    	}
		return numLeafs;
	}
	
	public void merge( Comparable[] key, Comparable[][] sources )
	{
		// prints the entries matching key; sources are not used
		traverse( key, 0 );
	}
	
	// prints the entries matching rules, a null rule matches every key at its level
	public void traverse( Comparable[] rules, int level )
	{
		Comparable c = rules[ level ]; // need better error handling if wrong array passed
		if ( c == null )
		{
			Iterator it = backingStorage.keySet().iterator();
			while ( it.hasNext() )
	    	{
	    		Comparable key = (Comparable)it.next();
	    		Object value = backingStorage.get( key );
	    		traverseOne( key, value, rules, level );
	    	}
		}
		else
		{
			// A rule key absent from this level yields a null value, which traverseOne prints as a
			// leaf.
			Object value = backingStorage.get( c );
			traverseOne( c, value, rules, level );
		}
	}
	
	public void traverseOne( Comparable c, Object value, Comparable[] rules, int level )
	{
		for (int lev = 0; lev < level; lev++)
		{
			System.out.print( "   " );
		}
		if ( value instanceof MapTrie )
		{
			System.out.println( c );
			((MapTrie) value).traverse( rules, level + 1 );
		}
		else
		{
			System.out.println( c + " " + value );
		}
	}
	
	public String toString()
	{
		StringBuffer sb = new StringBuffer();
		toString( sb, 0 );
		return sb.toString();
	}
	
	private void toString( StringBuffer sb, int level )
	{
		Iterator it = backingStorage.keySet().iterator();
		while ( it.hasNext() )
    	{
    		Object key = it.next();
    		Object value = backingStorage.get( key );
			for (int lev = 0; lev < level; lev++)
			{
				sb.append( "   " );
			}
    		if ( value instanceof MapTrie )
    		{
    			sb.append( key ).append( "\n" );
    			((MapTrie) value).toString( sb, level + 1 );
    		}
    		else
    		{
    			sb.append( key ).append( " " ).append( value ).append( "\n" );
    		}
    	}
	}
	
	public Map getMap()
	{
		// Returns the live backing map, so changes made through it alter this trie.
		return backingStorage;
	}

}
