/*
 * Stores values under paths of Comparable keys as nested tries. Each level is a TreeMap whose
 * entries hold either a child MapTrie, for a path that continues, or the stored value at a path's
 * last key. add descends one key per recursion level and creates child tries as needed. walk
 * counts stored values, and traverse and toString render the tree as indented text in key order,
 * three spaces per level.
 */
package com.ralnoro.solutions.odcs.util;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public final class MapTrie
    {
    public static final Integer WILD = new Integer(Integer.MIN_VALUE);
    public static final Object EMPTY_OBJECT= new Object();
    private final TreeMap backingStorage = new TreeMap();

    public MapTrie()
        {}

    public void add(Comparable[] path, Object value)
        {
        add(path, 0, value);
        }

    public void add(Comparable[] path, int idx, Object value)
        {
        // path must be non-empty and its keys non-null, since TreeMap lookups reject null under
        // natural ordering; keys at one level must be comparable with each other.
        final Comparable key = path[idx];
        final Object ret = backingStorage.get(key);
        final boolean mustBeLastElt = (idx == path.length-1);
                
        // At the last key the value replaces whatever was there, including a child trie, which
        // drops that whole subtree.
        if(mustBeLastElt)
            if(ret == null)
                backingStorage.put(key, value);
            else
                backingStorage.put(key, value); //an existing value is replaced
        else
            {
            if(ret == null)
                {
                final MapTrie newTrie = new MapTrie();
                backingStorage.put(key, newTrie);
                newTrie.add(path, idx+1, value);
                }
            else
                {
                ((MapTrie) ret).add(path, idx+1, value);
                }
            }
        }

    /**
     * For example, after add([a,b],1) and add([a,c],2) the root holds a -> {b=1, c=2}, and walk
     * returns 2.
     */
    public int walk()
        {
        int walked = 0;
        final Set keys = backingStorage.keySet();
        Iterator keyIter = keys.iterator();
        
        while(keyIter.hasNext())
            {
            final Comparable key = (Comparable) keyIter.next();
            final Object obj = backingStorage.get(key);
            if(obj instanceof MapTrie)
                {
                final MapTrie trie = (MapTrie) obj;
                walked += trie.walk();
                }
            else
                {
                walked++;
                }
            }
        return(walked);
        }

    public void traverse(Comparable[] path, int idx)
        {
        final Comparable key = path[idx];
        // A null key at this position visits every entry of this level. traverseOne then continues
        // at idx+1, so path needs an element for each level reached.
        if(key == null)
            {
            final Set keys = backingStorage.keySet();
            Iterator keyIter = keys.iterator();
            while(keyIter.hasNext())
                {
                final Comparable key1 = (Comparable) keyIter.next();
                traverseOne(key1, backingStorage.get(key1), path, idx);
                }
            }
        else
            {
            traverseOne(key, backingStorage.get(key), path, idx);
            }
        }

    public void traverseOne(Comparable key, Object obj, Comparable[] path, int idx)
        {
        for(int i = 0; i < idx; i++)
            {
            System.out.print("   ");
            }

        if(obj instanceof MapTrie)
            {
            System.out.println(key);
            final MapTrie trie = (MapTrie) obj;
            trie.traverse(path, idx+1);
            }
        else
            {
            System.out.println(key + " " + obj);
            }
       
        }

    public String toString()
        {
        final StringBuffer buf = new StringBuffer();
        toString(buf, 0);
        return(buf.toString());
        }

    private void toString(StringBuffer buf, int level)
        {
        final Set keys = backingStorage.keySet();
        final Iterator keyIter = keys.iterator();
        
        while(keyIter.hasNext())
            {
            final Object key = keyIter.next();
            final Object obj = backingStorage.get(key);

            for(int i = 0; i < level; i++)
                {
                buf.append("   ");
                }
            
            if(obj instanceof MapTrie)
                {
                buf.append(key).append("\n");
                final MapTrie trie = (MapTrie) obj;
                trie.toString(buf, level+1);
                }
            else
                {
                buf.append(key).append(" ").append(obj).append("\n");
                }
            }
        }

    public Map getMap()
        {
        return(backingStorage);
        }
    }
