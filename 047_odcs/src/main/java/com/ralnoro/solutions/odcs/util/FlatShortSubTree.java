/*
 * Flattens a CompressedIndexTree onto a chosen list of axis members, mapping every reachable tree
 * node to an axis position and collecting parent-child rollup pairs between axis positions. The
 * constructor does all the work: it builds a node-to-position table, then walks the tree depth
 * first from its roots, skipping excluded nodes and their subtrees. During the walk it fills the
 * indirection vector and adds pairs to a sorted set. getRollups and getRollupInto later turn that
 * set into arrays and cache them; nothing refills the set after construction.
 */
package com.ralnoro.solutions.odcs.util;

import com.ralnoro.solutions.collections.ShortSet;
import com.ralnoro.solutions.odcs.client.Utils;
import com.ralnoro.solutions.util.ObjectUtil;

import java.util.Arrays;
import java.util.Comparator;
import java.util.Iterator;
import java.util.TreeSet;

public final class FlatShortSubTree
{
   private final CompressedIndexTree tree ;
   private final ShortSet axisMembers ;
   private final ShortSet nonAdditiveMembers ;
   private final ShortSet excludedMembers  ;
   /**
    * Indexed by tree node; holds the axis position the node's values belong to, or -1 when the
    * node maps nowhere.
    */
   private final short[] indirectionVector ;
   private short[][] rollups ;
   private short[] rollupInto ;
   /**
    * Indexed by tree node ID; holds the node's index in axisShorts, or -1 for nodes that are not
    * axis members.
    */
   private final short[] axisMemberPosition ;
   /**
    * Holds [source position, target position] pairs, ordered by RollupComparator; pairs whose
    * source and target sort equal are stored once.
    */
   private final TreeSet rollupSet ;

   public FlatShortSubTree ( CompressedIndexTree t, short[] axisShorts )
   {
      this ( t, axisShorts, null, null ) ;
   }

   public FlatShortSubTree ( CompressedIndexTree t, short[] axisShorts, ShortSet nonAdditiveMemberSet )
   {
      this ( t, axisShorts, nonAdditiveMemberSet, null ) ;
   }


   public FlatShortSubTree ( CompressedIndexTree t, short[] axisShorts,
                             ShortSet nonAdditiveMemberSet, short[] excludedShorts )
   {
      ObjectUtil.affirmNotNull ( "tree", t ) ;
      ObjectUtil.affirmNotNull ( "subNodes", axisShorts ) ;

      this.tree = t ;
      this.axisMembers = new ShortSet ( axisShorts ) ;
      this.nonAdditiveMembers = nonAdditiveMemberSet ;
      this.excludedMembers = new ShortSet ( excludedShorts ) ;

      this.rollupSet = new TreeSet ( new RollupComparator ( t, axisShorts ) ) ;

      // For axisShorts {5, 2, 9} this gives a length of 10, with [5]=0, [2]=1, [9]=2 and every
      // other entry -1.
      this.axisMemberPosition = new short[Utils.max ( axisShorts ) + 1] ;
      Arrays.fill ( this.axisMemberPosition, ( short ) -1 ) ;
      for ( short x = 0; x < axisShorts.length; ++x )
      {
         this.axisMemberPosition[axisShorts[x]] = x ;
      }

      this.indirectionVector = new short[t.size()] ;
      Arrays.fill ( this.indirectionVector, ( short ) -1 ) ;

      this.processNodes() ;
   }

   private void processNodes()
   {
      short[] subRoots = this.tree.children() ;
      for ( int x = 0; x < subRoots.length; ++x )
      {
         if ( ( this.excludedMembers == null ) || !this.excludedMembers.contains ( subRoots[x] ) )
         {
            processNodes ( subRoots[x], ( short ) -1 ) ;
         }
      }
   }

   /**
    * Despite its name, axisIdx is the node ID of the nearest axis-member ancestor that the walk
    * passes down, or -1 if there is none; it becomes a position only through axisMemberPosition.
    */
   private void processNodes ( short node, short axisIdx )
   {
      short childAxisIdx = axisIdx ;

      // A non-additive node adds no rollups; if it is not an axis member, passing -1 cuts its
      // descendants off from any ancestor above it.
      if ( ( this.nonAdditiveMembers != null ) && this.nonAdditiveMembers.contains ( node ) )
      {
         if ( this.axisMembers.contains ( node ) )
         {
            this.indirectionVector[node] = this.axisMemberPosition[node] ;
            childAxisIdx = node ;
         }
         else
         {
            childAxisIdx = -1 ;
         }
      }
      else
      {
         boolean isVC = this.tree.isVC ( node ) ;

         if ( this.axisMembers.contains ( node ) )
         {
            if ( isVC )
            {
               this.indirectionVector[node] = this.axisMemberPosition[node] ;

               // A VC axis member rolls into its nonVCOf node, and does not become the ancestor
               // for its own children, which keep the incoming axisIdx.
               short nodeParent = this.tree.nonVCOf ( node ) ;
               if ( this.axisMembers.contains ( nodeParent ) )
               {
                  this.rollupSet.add ( new short[]
                        {
                           this.axisMemberPosition[node], this.axisMemberPosition[nodeParent]
                        } ) ;
               }
            }
            else
            {
               this.indirectionVector[node] = this.axisMemberPosition[node] ;

               // A non-VC axis member rolls into the nearest axis ancestor, if any, and then
               // becomes that ancestor for its children.
               if ( axisIdx != -1 )
               {
                  this.rollupSet.add ( new short[]
                     {
                        this.axisMemberPosition[node], this.axisMemberPosition[axisIdx]
                     } ) ;
               }

               childAxisIdx = node ;
            }
         }
         else if ( axisIdx != -1 )
         {
            // A node outside the axis but under an axis ancestor is folded into that ancestor's
            // position.
            if ( isVC )
            {
               this.indirectionVector[node] = this.axisMemberPosition[axisIdx] ;
            }
            else
            {
               short vc = this.tree.vc ( node ) ;
               // When the node's VC is itself an axis member, that VC is rolled into the ancestor
               // instead, and this node's own entry stays -1.
               if ( ( vc != node ) && this.axisMembers.contains ( vc ) )
               {
                  this.rollupSet.add ( new short[]
                     {
                        this.axisMemberPosition[vc], this.axisMemberPosition[axisIdx]
                     } ) ;
               }
               else
               {
                  this.indirectionVector[node] = this.axisMemberPosition[axisIdx] ;
               }
            }
         } // if-else chain
      }

      short[] subNodes = this.tree.children ( node ) ;
      for ( int x = 0; x < subNodes.length; ++x )
      {
         if ( ( this.excludedMembers == null ) || !this.excludedMembers.contains ( subNodes[x] ) )
         {
            this.processNodes ( subNodes[x], childAxisIdx ) ;
         }
      }
   }

   /**
    * Built lazily on first call and cached, which is sound because rollupSet no longer changes
    * once the constructor returns.
    */
   public short[][] getRollups()
   {
      // return an array of arrays where each inner array has
      // [0] = member index in axisMembers array
      // [1] = target member index in axisMembers array

      if ( this.rollups == null )
      {
         this.rollups = new short[this.rollupSet.size()][] ;

         int j = 0 ;
         for ( Iterator itor = this.rollupSet.iterator() ; itor.hasNext() ; )
         {
            this.rollups[j++] = ( short[] ) itor.next() ;
         }
      }

      return this.rollups ;
   }


   public short[] getRollupInto()
   {
      if ( this.rollupInto == null )
      {
         // ensures that rollups is computed
         getRollups() ;

         // Indexed by source axis position; each entry is the target position, or -1. For rollups
         // {{2,0},{3,2}} it sets [2]=0 and [3]=2. A later pair with the same source overwrites an
         // earlier one.
         this.rollupInto = new short[this.indirectionVector.length] ;
         Arrays.fill ( this.rollupInto, ( short ) -1 ) ;

         for ( int x = 0; x < this.rollups.length; ++x )
         {
            this.rollupInto[this.rollups[x][0]] = this.rollups[x][1] ;
         }
      }

      return this.rollupInto ;
   }


   public short[] getIndirectionVector()
   {
      return this.indirectionVector ;
   }

   public String toString()
   {
      StringBuffer buffy = new StringBuffer() ;
      buffy.append ( "indirection array: " ).append ( Utils.toString ( this.indirectionVector ) ).append ( "\n" ) ;
      buffy.append ( "rollups: " ) ;
      short[][] rls = this.getRollups() ;
      if ( !Utils.isNullOrEmpty ( rls ) )
      {
         buffy.append ( Utils.toString ( rls ) ) ;
      }
      return buffy.toString() ;
   }

   public static final class RollupComparator implements Comparator
   {
      private CompressedIndexTree t ;
      private short[] axisMems ;

      public RollupComparator ( CompressedIndexTree t, short[] axisMems )
      {
         this.t = t ;
         this.axisMems = axisMems ;
      }

      /**
       * Orders pairs by the post-order of the target member, then by that of the source member.
       * Post-order puts children before parents, so rollups into deeper targets come first.
       */
      public int compare ( Object o1, Object o2 )
      {
         short[] sa1 = ( short[] ) o1 ;
         short[] sa2 = ( short[] ) o2 ;

         short po1 = this.getPO ( sa1[1] ) ;
         short po2 = this.getPO ( sa2[1] ) ;
         if ( po1 == po2 )
         {
            po1 = this.getPO ( sa1[0] ) ;
            po2 = this.getPO ( sa2[0] ) ;
            if ( po1 == po2 )
               return 0 ;
            else
               return po1 - po2 ;
         }
         else
            return po1 - po2 ;
      }

      /**
       * Converts an axis position back to its node through axisMems and returns that node's
       * post-order number in the tree.
       */
      private short getPO ( int axIdx )
      {
         return this.t.postOrder ( this.axisMems[axIdx] ) ;
      }

   } // inner RollupComparator
}
