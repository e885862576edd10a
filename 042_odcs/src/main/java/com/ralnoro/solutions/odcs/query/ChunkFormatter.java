/*
 * Renders cells, chunks and index sets as bracketed text, printing each index as its number, an
 * underscore and the code that the matching dimension's tree gives for it. Position i of a cell or
 * chunk is always formatted with trees[i].
 */
package com.ralnoro.solutions.odcs.query;

import com.ralnoro.solutions.odcs.collections.Chunk;
import com.ralnoro.solutions.odcs.collections.IndexIterator;
import com.ralnoro.solutions.odcs.collections.IndexSet;
import com.ralnoro.solutions.odcs.util.CompressedIndexTree;

import java.io.Serializable;

/**
* Utility class for efficient formatting chunks and chunk components.
*/
public final class ChunkFormatter
  implements Serializable
{
  /**
   * One tree per dimension, in the same order as the positions of cells and chunk dimensions.
   */
  private final CompressedIndexTree[] trees;


  /**
   * Construct a new instance.
   */
  public ChunkFormatter(CompressedIndexTree[] trees)
  {
    this.trees = trees;
  }

  public String format(int[] cell)
  {
    StringBuffer sb = new StringBuffer(100);
    format(cell, sb);
    return sb.toString();
  }
  
  /**
   * Example: the cell {3,7} becomes "[[3_c1],[7_c2]]", where c1 and c2 are the codes from trees[0]
   * and trees[1].
   */
  public void format(int[] cell, StringBuffer sb)
  {
    sb.append('[');
    for (int i = 0; i < cell.length; i++)
    {
      if (i != 0)
      {
        sb.append(',');
      }
      sb.append('[');
      format(cell[i], trees[i], sb);
      sb.append(']');
    }
    sb.append(']');
  }
  
  public void format(int idx, CompressedIndexTree tree, StringBuffer sb)
  {
    sb.append(idx);
    sb.append('_');
    sb.append(tree.code(idx));
  }
  
  public String format(Chunk chunk)
  {
    StringBuffer sb = new StringBuffer(100);
    format(chunk, sb);
    return sb.toString();
  }

  public void format(Chunk chunk, StringBuffer sb)
  {
    sb.append('[');
    for (int i = 0; i < chunk.getDimensionality(); i++)
    {
      if (i != 0)
      {
        sb.append(',');
      }
      IndexSet set = chunk.getIndexSet(i);
      format(set, trees[i], sb);
    }
    sb.append(']');
  }

  public void format(IndexSet set, CompressedIndexTree tree, StringBuffer sb)
  {
    // Sets with fewer than five elements are listed member by member; larger ones fall back to the
    // set's own toString.
    if (set.size() < 5)
    {
        sb.append('[');
        IndexIterator itr = set.iterator();
        // The iterator signals the end with a negative index.
        for (int x = itr.next(); x >= 0; x = itr.next())
        {
          // Only the element equal to the set's low value gets no leading comma.
          if (x != set.getLowValue())
          {
            sb.append(',');
          }
          format(x, tree, sb);
        }
        sb.append(']');
    }
    else
    {
      sb.append(set);
    }
  }
}
