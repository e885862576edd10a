package com.ralnoro.solutions.odcs.client;

import com.ralnoro.solutions.odcs.ODCSConfig;

import java.util.Arrays;

/**
 * Implements storage of an MDVector in fixed-size blocks instead of one large
 * contiguous array. A block is only allocated once a non-zero value is written to it.
 */
class BlockStorage implements AlternateStorage {
  
  private final MDVector mdVector;
  
  /**
   * Fixed from configuration when the object is built; every index calculation depends on it
   * staying constant.
   */
  private int BLOCKING_FACTOR = ODCSConfig.ODCS_VECTOR_BLOCK_SIZE;
  /**
   * Number of allocated blocks; zero lets get() skip the lookup.
   */
  int blockCount = 0;
    
  /** The blocks */
  double[][] blocks;

  
  public BlockStorage(MDVector mdVector) {
    this.mdVector = mdVector;
    // Rounds up, so a partly filled last block still gets a slot; size 10 with block size 4 gives
    // 3 blocks.
    int numBlocks = (this.mdVector.size()+BLOCKING_FACTOR-1)/BLOCKING_FACTOR;
    try {
      this.blocks = new double[numBlocks][];
    } catch (OutOfMemoryError oom) {
      System.err.println("MDVector causes OutOfMemoryError attempting to allocate double[" + numBlocks + "][] for block storage. Original vector size=" + this.mdVector.size() + ", blocking factor=" + BLOCKING_FACTOR);
      throw oom;
    }
  }

  @Override
  public double get(int index) {
    double value = 0;
    // Unallocated blocks read as 0.0.
    if (blockCount > 0) {
      int block = index / BLOCKING_FACTOR;
      int offset = index - (block * BLOCKING_FACTOR);
      if (blocks[block] != null) {
        value = blocks[block][offset];
      }
    }
    return value;
  }
  
  @Override
  public void put(int index, double value) {
    int block = index / BLOCKING_FACTOR;
    int offset = index - (block * BLOCKING_FACTOR);
    if (blocks[block] == null) {
      // Storing 0 into a missing block is a no-op, because missing blocks already read as 0.
      if (value != 0.0) { // Only allocate a block when a non-zero value is stored in it
        try {
          blocks[block] = new double[BLOCKING_FACTOR];
        } catch (OutOfMemoryError oom) {
          System.err.println("MDVector causes OutOfMemoryError attempting to allocate double[" + BLOCKING_FACTOR + "] for blocked storage. Original vector size=" + mdVector.size() + ", block count=" + blockCount);
          throw oom;
        }
        blockCount++;
      }
    } 
    if (blocks[block] != null) {
      blocks[block][offset] = value;
    }
  }
  
  /**
   * Convert these blocks to a 1-dimensional array.
   * @return a double[] from these blocks
   */
  @Override
  public double[] toArray() {
    double[] da;
    try {
      da = new double[mdVector.size()];
    } catch (OutOfMemoryError oom) {
      System.err.println("MDVector causes OutOfMemoryError attempting to allocate double[" + mdVector.size() + "] in toArray()");
      throw oom;
    }
    for (int i = 0; i < blocks.length; i++) {
      if (blocks[i] != null) {
        int blockIndex = i * BLOCKING_FACTOR;
        for (int j = 0; j < blocks[i].length; j++) {
          int index = blockIndex + j;
          // The last block may hold slots beyond size, and those are skipped.
          if (index >= da.length) {
          	//Need to handle the last block since the number of elements in it could be less then BLOCKING_FACTOR
          	break;
          }
          da[index] = blocks[i][j];
        }
      }
    }
    return da;
  }
  
  @Override
  public void copy(MDVector to) {
    for (int i = 0; i < blocks.length; i++) {
      if (blocks[i] != null) {
        int blockIndex = i * BLOCKING_FACTOR;
        for (int j = 0; j < blocks[i].length; j++) {
          // Only non-zero cells are copied, so the target must already be zero in the cells this
          // storage leaves unset.
          if (blocks[i][j] != 0) {
            to.set(blockIndex + j, blocks[i][j]);
          }
        }
      }
    }
  }

	@Override
	public int getNonZeroCount() {
        int n = 0;
        if(blocks != null && blocks.length > 0){
          for(int i = 0; i < blocks.length; i++){
              if(blocks[i] != null && blocks[i].length > 0){
                  for(int j = 0; j < blocks[i].length; j++){        
                      if(blocks[i][j] != 0){
                          n++;
                      }
                  }
              }                
          }
        } 		
		return n;
	}
  
  @Override
  public long getMemoryUsage() {
    // Counts 4 bytes per block slot plus 8 bytes per double in each allocated block; this is an
    // estimate.
    long n = blocks.length*4; // overhead for each block pointer
    for (int i = 0; i < blocks.length; i++) {
      if (blocks[i] != null) {
        n += blocks[i].length * 8;
      } 
    }
    return n;
  }

  @Override
	public void clear() {
		for (int i = 0; i < blocks.length; i++) {
			if (blocks[i] != null) {
				// The blocks are zeroed but stay allocated, so memory and blockCount are kept.
				Arrays.fill(blocks[i], 0);
			}
		}
	}

}
