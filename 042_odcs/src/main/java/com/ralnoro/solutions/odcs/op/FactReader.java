/*
 * Streams one fact set's facts, taken from FactFactory's list, as FactDTOs through the pipe reader
 * interface. `openForReading` must run first. `readFact` returns null before opening, after the
 * last fact and after `close`.
 */
package com.ralnoro.solutions.odcs.op;

import com.ralnoro.solutions.odcs.client.model.FactDTO;
import com.ralnoro.solutions.odcs.client.model.FactSetID;
import com.ralnoro.solutions.odcs.client.op.pipes.FactPipeReader;
import com.ralnoro.solutions.odcs.data.Fact;
import com.ralnoro.solutions.odcs.data.FactFactory;

import java.io.IOException;
import java.util.Iterator;
import java.util.List;

import org.apache.log4j.Logger;

public class FactReader implements FactPipeReader {
   private static final Logger logger = Logger.getLogger(FactReader.class);

   private FactSetID factSetId;
   private Iterator factIter;
   
   public FactReader(FactSetID factSetId) {
      this.factSetId = factSetId;
   }

   public void openForReading() {
      // The list is fetched at open time, not at construction. A second `openForReading` therefore
      // starts again from the first fact.
      List facts = FactFactory.getInstance().get(factSetId);
      factIter = facts.iterator();
   }

   public FactDTO readFact() {
      if (factIter != null && factIter.hasNext()) {
         // Each list element must be a Fact. Its object id, type id, member ids and value are
         // copied into a new DTO.
         Fact fact = (Fact)factIter.next();
         FactDTO dto = new FactDTO();

         dto.setObjectID(fact.getObjectId());
         dto.setObjectTypeID(fact.getObjectTypeId());
         dto.setMemberIds(fact.getMemberIds());
         dto.setValue(fact.getValue());

         return dto;
      }
      // Null marks the end of the stream for the caller.
      return null;
   }

   public void close() throws IOException {
      // Closing only drops the iterator, so later reads return null.
      factIter = null;
   }

}
