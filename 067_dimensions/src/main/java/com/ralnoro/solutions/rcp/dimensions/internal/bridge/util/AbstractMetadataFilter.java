package com.ralnoro.solutions.rcp.dimensions.internal.bridge.util;

import com.ralnoro.solutions.app.visuals.util.FilterInterface;
import com.ralnoro.solutions.odcs.client.olap.DimensionType;
import com.ralnoro.storage.olap.CubeInterface;
import com.ralnoro.storage.olap.DimensionInterface;
import com.ralnoro.storage.olap.HierarchyInterface;
import com.ralnoro.storage.olap.MemberInterface;

/**
 * Base metadata filter designed to handle heterogeneous numbers of objects.
 */
public abstract class AbstractMetadataFilter implements FilterInterface {
   /**
    * Simple method to determine if a given node matches the filter criteria. This
    * implementation will call one of the following isMatch(X) methods based on the
    * run-time type of the node.
    *
    * @see   #isMatch(MemberInterface)
    * @see   #isMatch(HierarchyInterface)
    * @see   #isMatch(DimensionInterface)
    * @see   #isMatch(DimensionType)
    * @see   #isMatch(CubeInterface)
    */
   public boolean isMatch(Object node) {
      // The order of the checks matters when an object implements more than one of these
      // interfaces: member wins over hierarchy, then dimension, dimension type and cube.
      if (node instanceof MemberInterface) {
         return isMatch((MemberInterface)node);
      }
      else if (node instanceof HierarchyInterface) {
         return isMatch((HierarchyInterface)node);
      }
      else if (node instanceof DimensionInterface) {
         return isMatch((DimensionInterface)node);
      }
      else if (node instanceof DimensionType) {
         return isMatch((DimensionType)node);
      }
      else if (node instanceof CubeInterface) {
         return isMatch((CubeInterface)node);
      }
      // Unknown node types always pass the filter.
      return true;
   }

   /**
    * Convenience method for checking if a given cube matches the filter
    * criteria.
    *
    * @return  This implementation will return <code>true</code>.
    */
   protected boolean isMatch(CubeInterface cube) {
      return true;
   }

   /**
    * Convenience method for checking if a given dimension type matches the filter
    * criteria.
    *
    * @return  This implementation will return <code>true</code>.
    */
   protected boolean isMatch(DimensionType dimType) {
      return true;
   }

   /**
    * Convenience method for checking if a given dimension matches the filter
    * criteria.
    *
    * @return  This implementation will return <code>true</code>.
    */
   protected boolean isMatch(DimensionInterface dimension) {
      return true;
   }

   /**
    * Convenience method for checking if a given hierarchy matches the filter
    * criteria.
    *
    * @return  This implementation will return <code>true</code>.
    */
   protected boolean isMatch(HierarchyInterface hierarchy) {
      return true;
   }

   /**
    * Convenience method for checking if a given member matches the filter
    * criteria.
    *
    * @return  This implementation will return <code>true</code>.
    */
   protected boolean isMatch(MemberInterface member) {
      return true;
   }
}
