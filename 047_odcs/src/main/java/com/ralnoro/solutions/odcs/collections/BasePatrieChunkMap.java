/*
 * Maps multidimensional chunks of cells to values by storing them in a PatriciaTrie as
 * non-overlapping chunklets, each a box of low and high bounds over the first width dimensions
 * after mapping through the index mapper. Adding splits a chunk into chunklets and, for each one
 * that meets an existing node, splits that node so the parts outside the new chunklet keep the old
 * value and the overlap gets either the new value or whatever the subclass's onIntersection
 * returns. Removal cuts every intersecting node and puts back the parts that lie outside the
 * removed range. The search buffer, the key and the query array are reused scratch state across
 * calls. Cloning gives the copy its own trie, key and search buffer.
 */
package com.ralnoro.solutions.odcs.collections;

import com.ralnoro.solutions.odcs.collections.PatriciaTrie.AbstractVisitor;
import com.ralnoro.solutions.odcs.collections.PatriciaTrie.Key;
import com.ralnoro.solutions.odcs.collections.PatriciaTrie.Node;
import com.ralnoro.solutions.odcs.collections.PatriciaTrie.Visitor;
import com.ralnoro.solutions.odcs.query.ChunkFormatter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;

import org.apache.log4j.Logger;

/**
 * This abstract class provides the basic data structure that maps chunks to
 * values. Chunks in this data structure must not overlap. To enforce this,
 * subclasses must implement a method to resolve the case when a chunk is added
 * which intersects another chunk. IndexMapper implementations may be used to
 * map an index to another index (used for both compression and dimension
 * expansion).
 */
public abstract class BasePatrieChunkMap implements Serializable, Cloneable
{
    private static final long serialVersionUID = 2952500950415088683L;

     private static final Logger logger = Logger.getLogger(BasePatrieChunkMap.class);

    /**
     * Cached once in the constructor, so changing the logger level later does not switch debug
     * logging on or off for an existing map.
     */
    private boolean debug;

    /**
     * Holds one node per stored chunklet; the add and remove paths keep nodes from overlapping.
     */
    PatriciaTrie trie;

    // reusable buffer for range search results
    private ArrayList<Node> intersection = new ArrayList<Node>();
    /**
     * Number of leading dimensions each chunklet spans; it sizes both the trie keys and the query
     * buffer.
     */
    final int width;

    /**
     * Applied to every chunk before splitting and to every cell in getCell, so stored bounds are
     * in mapped index space.
     */
    IndexMapper indexMapper;

    /**
     * Scratch target for indexMapper.mapInto in getCell, reused on every lookup.
     */
    private int[] query;

    protected int[] maxVals;

    /**
     * Scratch key that resetKey points at a node's bounds just before each trie.remove.
     */
    private Key key;

    public BasePatrieChunkMap(int[] maxVals, int width,
            IndexMapper indexMapper)
    {
        this.width = width;
        // A null mapper is replaced by IndexMapper.nullCompressor(), so later mapper calls need no
        // null checks.
        this.indexMapper = indexMapper == null ? IndexMapper.nullCompressor() : indexMapper;
        this.trie = new PatriciaTrie(maxVals, width);
        query = new int[width];
        key = trie.newKey();
        debug = logger.isDebugEnabled();
        // The field keeps its own copy, so the caller's later changes to the array do not reach
        // it.
        this.maxVals = maxVals.clone();
    }

    public void add(Chunk chunk, Object value)
    {
    	// With preferExisting false, the new value overwrites whatever part of existing entries it
    	// overlaps.
    	add(chunk, value, false);//if there is intersection, evict older value
    }
    
    
    public void add(Chunk chunk,Object value, boolean preferExisting)
    {
        assert !immutable;
        ArrayList<Chunklet> chunklets = mapAndSplit(chunk);
        add(value,chunklets,preferExisting);
    }
    
    public void add(Chunk chunk,Object value, boolean preferExisting , boolean nooverlap)
    {
        assert !immutable;
        
        ArrayList<Chunklet> chunklets = mapAndSplit(chunk);
        // Skips all range searches and inserts each chunklet directly, ignoring preferExisting;
        // the caller must know that nothing in the trie overlaps the chunk.
        if(nooverlap) {
            nonIntersectingAdd(chunklets,value);
        }
        else {
        	add(value,chunklets,preferExisting);
        }
        
        
    }

    private ChunkFormatter chunkFormatter;
    
    private ArrayList<Chunklet> mapAndSplit(Chunk chunk)
    {
        // Per Chunk.mapAndSplit, a chunk whose first index set is a ChunkletMappedIndexSet with an
        // equal mapper yields a single clone of its stored chunklet. Any other chunk is mapped and
        // split into the cross product of the ranges of each dimension. For example, dimension 0
        // with ranges 0-2 and 5-6 and dimension 1 with the single range 1-3 give two chunklets.
        ArrayList<Chunklet> chunklets = chunk.mapAndSplit(width, null,
                indexMapper);

        if(debug) {
            String chunkString = getChunkFormatter() == null ? chunk.toString():
                chunk.toString(chunkFormatter);
            logger.debug("Split chunk into "+chunklets.size()+" chunklets: "+chunkString);
        }
        return chunklets;
    }
    
    /**
     * Subclasses may over-ride this method to provide any custom alterations
     * (e.g. cloning to decouple from iterator) of the value before it is
     * stored in the trie.
     *          
     * @param chunk
     * @param chunklet
     * @param value
     * @return the same value, or a clone, or whatever/
     */
    protected Object alterInsertionValue(Chunk chunk,Chunklet chunklet,Object value) {
    	// Called on every value that goes into a node, including old values reinserted after a
    	// split.
    	return value;
    }
    
    private  void nonIntersectingAdd(ArrayList<Chunklet> chunklets, Object value)
    {
        // Precondition: no chunklet overlaps a stored node or another chunklet in the list.
        for (int i = chunklets.size() - 1; i >= 0; i --)
        {
            Chunklet chunklet = chunklets.get(i);

            nonIntersectingAdd(chunklet, value);

        }

    }

    protected void add(Object value, ArrayList<Chunklet> chunklets, boolean preferExisting)
    {
        assert !immutable;
        ArrayList<Chunklet> origList = new ArrayList<Chunklet>();
        Chunklet toRemove = new Chunklet();
        // The end index is re-read from the list size every time because intersectingAdd and
        // intersectingReplace append the pieces of the new chunklet that lie outside the found
        // node to this same list. The loop therefore runs until every piece is placed.
        for (int n = chunklets.size() - 1; n >= 0; n = chunklets.size() - 1)
        {
            Chunklet chunklet = chunklets.remove(n);
            // Yields at most one intersecting node, so a chunklet that touches several nodes is
            // settled over several iterations through the pieces it pushes back.
            Node node = trie.quickRangeSearch(chunklet.getLowBounds(),
                    chunklet.getHighBounds());
            if (node == null) {
                nonIntersectingAdd(chunklet, value);
            }
            else {
                // Identical bounds need no restructuring, so the node's value is updated in place.
                if (node.rangesEqual(chunklet))
                {                	
                	Object valueToAdd;                	
                	if(preferExisting) {
                		valueToAdd = onIntersection(null, chunklet, node.getValue(), value);
                	}
                	else {
                		valueToAdd = value;
                	}
                	// A null result from onIntersection keeps the existing value untouched.
                	if(valueToAdd != null) {
                		valueToAdd = alterInsertionValue(null, chunklet, valueToAdd);
                		node.setValue(valueToAdd);
                	}
                }
                else 
                //exact match not found, intersecting or replace
                {
                	if(preferExisting) {
                		intersectingAdd(chunklet, value, node, toRemove, chunklets, origList);
                	}
                	else {
                		intersectingReplace(chunklet, value, node, toRemove, chunklets, origList);                		
                	}
                }
            }
        }
    }

	/**
	 * Works like intersectingReplace, but onIntersection decides the overlap's value. A null
	 * replacement leaves the node whole, while the new chunklet's outer pieces still sit in
	 * pendingInserts and are added later. When the node lies entirely inside the chunklet,
	 * origList stays empty and the node is updated in place.
	 */
	private void intersectingAdd(Chunklet chunklet,
			Object value, Node node, Chunklet toRemove,
			ArrayList<Chunklet> pendingInserts,
			ArrayList<Chunklet> origList) {
		//remove the found chunk, add parts
		origList.clear();
		Object oldValue = node.getValue();
		assert oldValue != null;
	    copyBounds(node, toRemove);                        
		// Taken only so the log line can report how many pieces split appended.
		int nPending = debug ? pendingInserts.size() :0;
	    Chunklet overlap = toRemove.split(chunklet, origList, pendingInserts);
	    int nOrig = origList.size();
	    if(debug) {
	        logger.debug("intersectingAdd: split chunklet into "+nOrig+" original, 1 overlapping, and "+
	                (pendingInserts.size()-nPending)+" new chunklets");
	    }
		//now remove toRemove, add remaining toRemove (all in middle of origList), add overlap		
	   				
		Object replacement = onIntersection(null,overlap, oldValue, value);
		if (replacement == null) {
			//leave the map as-is
		} else {
			if(nOrig == 0) {//exact match update case
				replacement = alterInsertionValue(null, chunklet, replacement);
				node.setValue(replacement);
			}
			else {
				// The key must carry the node's exact bounds, otherwise trie.remove would not find
				// it.
				resetKey(key,toRemove);
					
				trie.remove(key);
	            // Reinserts the node's surviving outer pieces with the old value, which passes
	            // through alterInsertionValue again.
	            for (int i = nOrig - 1 ; i >= 0 ; i--) {
	            	Chunklet orig = origList.get(i);
	                nonIntersectingAdd(orig, oldValue);
	            }
	            nonIntersectingAdd(overlap, replacement);
			}


		}
	}

	/**
	 * Splits the found node around the new chunklet. The node's parts outside the chunklet go into
	 * origList, the overlap is returned, and the chunklet's parts outside the node are appended to
	 * pendingInserts for later iterations of add. For a node spanning 0-9 and a chunklet spanning
	 * 5-14 in one dimension, the 0-4 piece is reinserted with the old value, 5-9 gets the new
	 * value and 10-14 waits in the pending list.
	 */
	private void intersectingReplace(Chunklet chunklet,
			Object value, Node node, Chunklet toRemove,
			ArrayList<Chunklet> pendingInserts,
			ArrayList<Chunklet> origList) {
		origList.clear();
		Object oldValue = node.getValue();
		assert oldValue != null;
		boolean split=false;
		
		
		copyBounds(node, toRemove);                        
		int count = debug ? pendingInserts.size() :0;
	    Chunklet overlap = toRemove.split(chunklet, origList, pendingInserts);
	    if(debug) {
	        logger.debug("intersectingReplace: split chunklet into "+origList.size()+" original, 1 overlapping, and "+
	                (pendingInserts.size()-count)+" new chunklets");
	    }
		int nOrig = origList.size();
		if(nOrig > 0) {
			split  = true;// need to actually do some spliting
			//now remove toRemove, add remaining toRemove (all in middle of origList), add overlap
			resetKey(key,toRemove);

			trie.remove(key);
            for (int i = nOrig - 1 ; i >= 0 ; i--) {
            	Chunklet orig = origList.get(i);
                nonIntersectingAdd(orig, oldValue);
            }
		}
		
		if(overlap == null) {
			//leave the map as-is
		} else {
			// After a split the node no longer exists and the overlap must be inserted anew.
			// Without a split the node's bounds equal the overlap, so setting its value suffices.
			if(split) {
				nonIntersectingAdd(overlap, value);
			}
			else {
				node.setValue(alterInsertionValue(null, overlap, value));
			}


		}
			

		
	}
    
    /**
     * Lets the split and visitor paths treat a trie node as a chunklet.
     */
    protected static void copyBounds(Node fromNode, Chunklet toChunklet) {
    	toChunklet.setLowBounds(fromNode.getLowBounds());
		toChunklet.setHighBounds(fromNode.getHighBounds());
    }
    
    /**
     * Returns the value for the overlapping region, given the stored and incoming values, or null
     * to keep the stored value. This class always passes a null chunk.
     */
    protected abstract Object onIntersection(Chunk chunk,Chunklet chunklet, Object oldValue, Object newValue);

    public void clear()
    {
    	trie.clear();
    }

    private void resetKey(Key keyToReset, Chunklet chunklet) {
        resetKey(keyToReset, chunklet, trie);
    }

    /**
     * Helper methods for resetting keys.
     *
     */
    protected static void resetKey(Key key, Chunklet chunklet, PatriciaTrie trie) {
        // Offset 0 and the full key width make the key cover the whole of the chunklet's bounds.
        key.copyKeyBounds(chunklet);
        key.setOffset(0);
        key.setLength(trie.keyWidth());
    }

    private void nonIntersectingAdd(Chunklet chunklet, Object value) {
    	assert value != null;
    	// Only the altered value is stored, and both assertions require that neither value is
    	// null.
    	Object replacement = alterInsertionValue(null,chunklet, value);
        assert replacement != null;
     	nonIntersectingAddNoAlter(chunklet, replacement);
    	
    }
    
    private void nonIntersectingAddNoAlter(Chunklet chunklet, Object value)
    {
        assert value != null;
        // Each insert gets a fresh key, since the trie keeps it with the node; the shared scratch
        // key is used only for removals.
        Key nKey = trie.newKey(chunklet);
        trie.add(chunklet, nKey, value);
    }

    private int[] mapInto(int[] cell, int[] intoCell)
    {
        return indexMapper.mapInto(cell, intoCell);
    }

	/**
	 * Removes the chunk overlapping entries from the map and returns them in a collection used for recalculation
	 * of aggregates.
	 * @param toRemove
	 * @param wantsIntersections
	 * @return the overlapping chunks, or null if they are not wanted
	 */
	public Collection<Chunk> remove(Chunk toRemove ,boolean wantsIntersections)
	{
		// With a null collection, removeIntersections skips all reporting work.
		ArrayList<Chunk> intersectingChunks  = wantsIntersections ? new ArrayList<Chunk>() : null;
	    remove(toRemove, intersectingChunks);
	    return intersectingChunks;
	}
	
	    
	protected void remove(Chunk toRemove, Collection<Chunk> intersectingChunks)
	{
		assert !immutable;
	    ArrayList<Chunklet> chunklets = mapAndSplit(toRemove);

	    ArrayList<Chunklet> origList = new ArrayList<Chunklet>();
	    // Popping from the end means the chunklets still in the list are the not-yet-processed
	    // ones seen as pending by removeIntersections.
	    for (int i = chunklets.size() - 1; i >= 0; i--)
	    {
	        Chunklet chunklet = chunklets.remove(i);
	        removeIntersections(chunklet,trie,origList, chunklets, intersectingChunks);
	    }
	}

    public void remove(Chunk chunk)
    {
        assert !immutable;
        ArrayList<Chunklet> chunklets = mapAndSplit(chunk);

        ArrayList<Chunklet> origList = new ArrayList<Chunklet>();
        for (int i = chunklets.size() - 1; i >= 0; i--)
        {
            // Takes from the front instead, so the same pending list is always the remaining
            // chunklets; the counter only fixes the number of passes.
            Chunklet chunklet = chunklets.remove(0);
            removeIntersections(chunklet,trie,origList, chunklets,null);
        }

    }
    
    /**
     * Each intersecting node is removed and split around the removal range. Its overlap is
     * reported, and its outer pieces are reinserted with the node's old value. A piece lying
     * inside a chunklet still pending is reported instead of reinserted, since a later pass would
     * only cut it out again.
     */
    private  void removeIntersections(Chunklet chunkletToRemove, PatriciaTrie trie, 
                                             ArrayList<Chunklet> intersectionsToKeep, 
                                             ArrayList<Chunklet> pending,
                                             Collection<Chunk> intersectingChunklets)
    {
    	//note: it is NOT accurate to iterate over cells here.  Intersections
    	//must be chunklet-wise
        intersection.clear();
        
        trie.rangeSearch(chunkletToRemove.getLowBounds(),
                chunkletToRemove.getHighBounds(),intersection);

        //intersection ArrayList will be modified b/y the remove() method,
        //so we need to make a copy and hang onto it

        ArrayList<Node> tempIntersection = new ArrayList<Node>(intersection.size());
        // The nodes are copied before any removal because trie.remove may alter nodes that the
        // search returned.
        for(Node node: intersection) {
            tempIntersection.add(new Node(node));
        }


        for (Node node : tempIntersection)
        {
            Chunklet intersectingChunklet = new Chunklet(node
                    .getLowBounds(), node.getHighBounds());
            Object removedValue = node.getValue();

            resetKey(key, intersectingChunklet);
            trie.remove(key);
            // A node that matches the removal range exactly is dropped entirely, with nothing
            // split off; the whole node is reported.
            if (intersectingChunklet.rangesEqual(chunkletToRemove)) {
                if (intersectingChunklets != null) {
                    // The whole node is reported, converted back through the index mapper.
                    intersectingChunklets.add(intersectingChunklet.toChunk(indexMapper));
                }
                continue;// nothing left
            }
            intersectionsToKeep.clear();
            Chunklet overlap = intersectingChunklet.split(chunkletToRemove,
                    intersectionsToKeep, null);
            if(debug) {
                logger.debug("removeIntersections: split chunklet into 1 overlapping, and "+
                        intersectionsToKeep.size()+" original chunklets");
            }

            if (intersectingChunklets != null && overlap != null)
            {
                intersectingChunklets.add(overlap.toChunk(indexMapper));
            }


            for (int i = intersectionsToKeep.size() - 1; i >= 0; i--)
            {
                Chunklet keeper = intersectionsToKeep.get(i);
                boolean visited = false;
                for (Chunklet pendingChunklet : pending) {
                    if (pendingChunklet.contains(keeper))
                    {
                        visited = true;
                        break;
                    }
                }

                // keepers covered by a pending chunklet will be removed anyway
                if(!visited) {
                    nonIntersectingAdd(keeper, removedValue);
                } else if (intersectingChunklets != null) {
                    intersectingChunklets.add(keeper.toChunk(indexMapper));
                }
            }
        }

    }


    public Node getCell(int[] cell)
    {
        // The cell is mapped into the shared query buffer before the point search, so the caller's
        // array is left unchanged.
        int[] qCell = mapInto(cell, query);
        Node node = trie.cellSearch(qCell);
        return node;
    }

    /**
     * At most one node is added per chunklet, the one quickRangeSearch returns. A chunk meeting
     * several nodes through one chunklet is reported only partly, and a node hit by several
     * chunklets may appear more than once.
     */
    public ArrayList<Node> getNodes(Chunk chunk,ArrayList<Node> matches) {
        if(matches == null) {
            matches = new ArrayList<Node>();
        }
    	ArrayList<Chunklet> chunklets = mapAndSplit(chunk);
    	
    	for (int i = chunklets.size() - 1 ; i >= 0 ; i--) {
    		Chunklet chunklet = chunklets.remove(0);
    		Node match =  trie.quickRangeSearch(chunklet.getLowBounds(), chunklet.getHighBounds());
    		if(match != null) {
    			matches.add(match);
    		}		
    	}
    	return matches;
    }
    
    /**
     * Returns the first hit in the chunklets' split order, or null when no chunklet meets any
     * node.
     */
    public Node getNode(Chunk chunk)
    {
    	ArrayList<Chunklet> chunklets = mapAndSplit(chunk);
    	
    	for (int i = chunklets.size() - 1 ; i >= 0 ; i--) {
    		Chunklet chunklet = chunklets.remove(0);
    		Node match =  trie.quickRangeSearch(chunklet.getLowBounds(), chunklet.getHighBounds());
    		if(match != null) {
    			return match;
    		}
    		
    	}
        
    	return null;
      }
    
    
    public  int size() {
    	return trie.size();
    }
    
    
    
    public void visitLeaves(Visitor visitor) {
        trie.visitLeaves(visitor);
    }
    


    public void visitChunks(ChunkVisitor visitor) {        
        // The ChunkVisitor goes straight to the trie, so it must also act as a trie Visitor, as
        // AbstractPatrieChunkVisitor does.
        trie.visitLeaves(visitor);        
    }

    
    /**
     * Turns each visited node back into a Chunk in the mapper's inverse space before calling
     * visitChunk. One scratch chunklet is shared by every call on a given visitor instance.
     */
    public static abstract class AbstractPatrieChunkVisitor extends AbstractVisitor implements ChunkVisitor {

        private final IndexMapper indexMapper;
        private final Chunklet chunklet = new Chunklet();
        protected AbstractPatrieChunkVisitor(IndexMapper indexMapper) {
            this.indexMapper = indexMapper;
        }

        @Override
        public abstract boolean visitChunk(Chunk chunk, Object value) ;

        @Override
        public final boolean visitNode(Node node, int depth, Boolean isLeft) {
            copyBounds(node, chunklet);
            Chunk chunk = chunklet.toChunk(indexMapper);
            return visitChunk(chunk, node.getValue());
        }

    }
    
    
    public Object clone() throws CloneNotSupportedException
    {
        // super.clone copies fields shallowly, so the trie, key and search buffer are replaced
        // below to stop the copy from working through the original's mutable structures.
        BasePatrieChunkMap clone = (BasePatrieChunkMap) super.clone();
        if (trie != null)
        {
            clone.trie = (PatriciaTrie) trie.clone();
        }
        clone.key = (Key) key.clone();

        clone.intersection = new ArrayList<Node>(); //not thread safe
        return clone;
    }

    public String toString()
    {
        StringBuilder sb = new StringBuilder();
        toString(sb);
        return sb.toString();
    }

    public void toString(StringBuilder sb) {
        trie.toString(sb);
    }
    
    /**
     * Checked only by assert statements, so it has effect only when assertions are enabled.
     */
    private boolean immutable;
    
    /**
     * Marks this map as immutable; later modifications are rejected by assertions.
     */
    public void setImmutable() {
    	this.immutable = true;
    }

	/**
	 * @return the chunkFormatter
	 */
	public ChunkFormatter getChunkFormatter() {
		return chunkFormatter;
	}

	/**
	 * @param chunkFormatter the chunkFormatter to set
	 */
	public void setChunkFormatter(ChunkFormatter chunkFormatter) {
		this.chunkFormatter = chunkFormatter;
	}  

}
