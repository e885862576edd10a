/*
 * Holds the fact set ids and the options that DeleteFactSetHandler passes to the fact manager.
 * Both are stored by reference as given.
 */
package com.ralnoro.solutions.odcs.op;

import com.ralnoro.solutions.odcs.client.DeleteOptions;
import com.ralnoro.solutions.odcs.client.jms.WorkItemRequest;

import java.util.List;

public class DeleteFactSetRequest extends WorkItemRequest {
   /**
    * Raw list; DeleteFactSetHandler needs every element to be a FactSetID.
    */
   private List factSetsToDelete;
   private DeleteOptions deleteOptions;
   
   public DeleteFactSetRequest(List factSetsToRemove, DeleteOptions deleteOptions) {
      factSetsToDelete = factSetsToRemove;
      this.deleteOptions = deleteOptions; 
   }

   public List getFactSetsToDelete() {
      return factSetsToDelete;
   }

   /**
    * This setter writes the same field that `getFactSetsToDelete` reads.
    */
   public void setFactSetsToRemove(List factSetsToRemove) {
      this.factSetsToDelete = factSetsToRemove;
   }

   public DeleteOptions getDeleteOptions() {
      return deleteOptions;
   }

   public void setDeleteOptions(DeleteOptions deleteOptions) {
      this.deleteOptions = deleteOptions;
   }

}
