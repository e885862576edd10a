/*
 * Stores entries that each pair a fixed-width short context with either a short or a double, in
 * chunks of CHUNK_SIZE entries so no existing data is copied when the array grows. Adding writes
 * into the last chunk and starts a new chunk of both contexts and values once it is full.
 * activeArray, primitiveLoc and ctxLoc form one shared write cursor that ContextListIterator reads
 * to know where the data ends. Only the value array matching primitiveType is allocated; the other
 * stays null.
 */
package com.ralnoro.solutions.odcs.util;

/**
 * Chunked array of fixed-width short contexts, each paired with a short
 * or double value, allowing quick iteration over all entries.
 */
public final class VarContextArray {
    protected short [][]           formIdxes;
    protected double [][]          valueIdxes;
    protected short [][]           cntxes;
    protected final short          contextWidth;
    /**
     * primitiveLoc counts the entries in the active chunk, ctxLoc is primitiveLoc times
     * contextWidth within that chunk's contexts, and activeArray is the index of the last chunk.
     */
    protected int                  primitiveLoc, ctxLoc, activeArray;
    private static final int       CHUNK_SIZE = 16384; 
    
    public static final int DOUBLE_TYPE = 1;
    public static final int SHORT_TYPE  = 2;
    protected final int primitiveType;

    public VarContextArray( short contextWidth, int primitiveType ) {
       this.contextWidth  = contextWidth;
       this.primitiveType = primitiveType;
        
       // Any other primitiveType leaves both value arrays null.
       if ( primitiveType == DOUBLE_TYPE )
          valueIdxes  = new double [1][CHUNK_SIZE];
       else if ( primitiveType == SHORT_TYPE )
          formIdxes  = new short  [1][CHUNK_SIZE];
        
       // One context chunk holds CHUNK_SIZE contexts end to end; with width 3 that is 49152
       // shorts.
       cntxes      = new short  [1][CHUNK_SIZE*contextWidth];
       primitiveLoc = ctxLoc     = activeArray = 0;
    }

    /**
    * Clear all values in the array
    */
    public void clear()
    {
       // Discards every chunk and restarts with a single empty chunk and the cursor at zero.
       if( primitiveType == DOUBLE_TYPE )
          valueIdxes = new double [1][CHUNK_SIZE];
       else if( primitiveType == SHORT_TYPE )
          formIdxes = new short [1][CHUNK_SIZE];

       cntxes      = new short  [1][CHUNK_SIZE*contextWidth];
       primitiveLoc = ctxLoc     = activeArray = 0;
    }
    
    public int length() {
       // Every chunk before the active one is full; for example activeArray 2 and primitiveLoc 5
       // give 2*16384+5 = 32773.
       return (activeArray == 0) ? primitiveLoc : (activeArray * CHUNK_SIZE + primitiveLoc);
    }
    
    /**
     * Appends a context, starting a new chunk when the current one is full.
     * @param context
     */
    private void addContext( short[] context ) {
        assert contextWidth == context.length;
        // The check runs before writing, so a new chunk is made only when an entry actually needs
        // it.
        if (primitiveLoc >= CHUNK_SIZE)
        {
        	growArrays();
        }
        // The context is copied, so the caller may reuse its array.
        System.arraycopy( context, 0, cntxes[ activeArray ], ctxLoc, contextWidth );
        ctxLoc += contextWidth;
    }
    
    /**
     * @param formIdx
     * @param context
     */
    public void addContext( short formIdx, short[] context ) {
       assert primitiveType == SHORT_TYPE;
       addContext( context );
       // Writing after the private addContext matters: it may have moved to a new chunk and reset
       // primitiveLoc.
       formIdxes[ activeArray ][ primitiveLoc++ ] = formIdx;
    }
    
    /**
     * @param value
     * @param context
     */
    public void addContext( double value, short[] context ) {
       assert primitiveType == DOUBLE_TYPE;
       addContext( context );
       valueIdxes[ activeArray ][ primitiveLoc++ ] = value;
    }
    
    /** Gets an iterator for the formula array
    * @return the formula iterator
    */
   public ContextListIterator getContextListIter() { 
      return new ContextListIterator();
   }
   
   /** Appends a new chunk to the short value arrays.
   */
  
  private void growShorts() {
     int oldLen = formIdxes.length;
     // Only the outer array grows by one slot; existing chunks are carried over by reference.
     short [][] newFormIdxes     = new short [oldLen+1][];
     
     System.arraycopy( formIdxes,     0, newFormIdxes,     0, oldLen );
     newFormIdxes[oldLen]     = new short [CHUNK_SIZE];
     formIdxes     = newFormIdxes;
  }
  private void growDoubles() {
     int oldLen = valueIdxes.length;
     double [][] newValueIdxes = new double [oldLen+1][];
     
     System.arraycopy( valueIdxes,    0, newValueIdxes,    0, oldLen );
     newValueIdxes[oldLen]    = new double [CHUNK_SIZE];
     valueIdxes    = newValueIdxes;
  }
  private void growPrimitives() {
     if ( primitiveType == SHORT_TYPE )
     {
        growShorts();
     }
     else if ( primitiveType == DOUBLE_TYPE )
     {
        growDoubles();
     }
     else
     {
        assert false;
     }
     // Together with growArrays resetting ctxLoc and advancing activeArray, this keeps the three
     // cursor fields in step.
     primitiveLoc = 0;
  }
  private void growArrays() {
     // grow the value ids
     growPrimitives();
     
     // then grow the contexts
     int oldLen = cntxes.length;
     short [][] newCntxes        = new short [oldLen+1][];
     
     System.arraycopy( cntxes,        0, newCntxes,        0, oldLen );
     newCntxes[oldLen]        = new short [CHUNK_SIZE*contextWidth];
     cntxes        = newCntxes;
     
     ctxLoc = 0;
     activeArray++;
  }

    /**
     * Class/Interface for list iteration over formulas and their attributes
     */
    public final class ContextListIterator {
       /**
        * Starting at the end of chunk -1 makes the first next() roll over to chunk 0, position 0.
        */
       private int listIterActiveArr = -1, listIterFormLoc = CHUNK_SIZE, listIterCtxLoc;
       
        public ContextListIterator() {
            listIterCtxLoc = CHUNK_SIZE*contextWidth;
        }
        
        /**
         * Set by next(); only the field matching primitiveType changes.
         */
        public short formulaIdx;
        public double value;
        
        private void assignPrimitive() {
           if ( primitiveType == SHORT_TYPE )
           {
              formulaIdx = formIdxes[ listIterActiveArr ][ listIterFormLoc ];
           }
           else if ( primitiveType == DOUBLE_TYPE )
           {
              value = valueIdxes[ listIterActiveArr ][ listIterFormLoc ]; 
           }
        }
        
        public boolean next() {
           // From the last slot of a chunk, the next position is the start of the following chunk.
           if ( listIterFormLoc >= CHUNK_SIZE-1 )
           {
              ++listIterActiveArr;
              listIterFormLoc = 0;
              listIterCtxLoc = 0;
           }
           else
           {
              ++listIterFormLoc;
              listIterCtxLoc+=contextWidth;
           }
           
           // A position is valid inside any earlier full chunk, or below primitiveLoc in the
           // active one; with 3 entries, next() returns true three times, then false.
           if ( listIterActiveArr < activeArray ||
              ( listIterActiveArr == activeArray && listIterFormLoc < primitiveLoc ) )
           {
              assignPrimitive();
              return true;
           }
           
           return false;
        }
       
        public short getContextVal( short index ) {
            assert index < contextWidth;
            // Meaningful only after next() has returned true.
            return cntxes[ listIterActiveArr ][ listIterCtxLoc + index ];
        }
        
        public void getContext( short[] context ) {
            assert context.length == contextWidth;
            System.arraycopy( cntxes[ listIterActiveArr ], listIterCtxLoc, context, 0, context.length );
        }
    }
}
