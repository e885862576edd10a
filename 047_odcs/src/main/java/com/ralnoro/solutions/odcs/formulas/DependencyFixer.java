package com.ralnoro.solutions.odcs.formulas;

import com.ralnoro.solutions.collections.ShortSet;

import java.util.Arrays;

/**
 * Extends each formula's dependency set with its transitive dependencies,
 * using a recursive depth-first visit. When a dependency upon a formula with a
 * position less than the current position occurs, that formula's set has
 * already been completed, so its dependencies are marked without being
 * traversed again.
 */
public final class DependencyFixer
{
   private final ShortSet[] sets;
   private final short[][] shorts;
   private final boolean[] visited;
   private short cur;

   /**
    * Each set is copied to an array; each set is grown in place as execute runs.
    */
   public DependencyFixer(final ShortSet[] sets)
   {
      this.sets = sets;
      this.shorts = new short[sets.length][];
      for (int i = 0; i < sets.length; ++i)
         shorts[i] = sets[i].toArray();

      this.visited = new boolean[sets.length];
   }

   public void execute()
   {
      for (short i = 0; i < sets.length; ++i)
      {
         // The previous set is finished now, so its array is refreshed to its full closure before
         // later positions read it, and marks are cleared.
         if (i > 0)
         {
            shorts[i - 1] = sets[i - 1].toArray();
            Arrays.fill(visited, false);
         }
         cur = i;// mark starting position
         recursiveVisit(i);
         // Everything reached, including the start itself if a cycle leads back, is added to the
         // current set.
         for (short j = 0; j < visited.length; ++j)
         {
            if (visited[j])
            {
               sets[i].add(j);
            }
         }
      }
   }

   /**
    * Positions above the start are unfinished and traversed recursively; positions below are
    * finished, so their members are marked without recursion; the start is marked and not
    * traversed again.
    */
   private void recursiveVisit(final short idx)
   {
      for (short j = 0; j < shorts[idx].length; ++j)
      {
         if (!visited[shorts[idx][j]])
         {
            visited[shorts[idx][j]] = true;// mark as visited

            if (shorts[idx][j] > cur)// case 1: Greater than starting position
            {
               recursiveVisit(shorts[idx][j]);
            }
            else if (shorts[idx][j] < cur)// case 2: Less than starting position
            {
               // Process dependencies upon set
               for (short k = 0; k < shorts[shorts[idx][j]].length; ++k)
               {
                  visited[shorts[shorts[idx][j]][k]] = true;// mark as visited
               }
            }
         }
      }
   }

}
