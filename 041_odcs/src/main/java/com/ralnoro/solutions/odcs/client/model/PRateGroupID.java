/*
 * Typed int identifier for a rate group, built on BaseEntityID.
 */
package com.ralnoro.solutions.odcs.client.model;

public final class PRateGroupID extends BaseEntityID {

   public PRateGroupID() {
   }

   public PRateGroupID(int i) {
      super(i);
   }

}
