package com.ralnoro.solutions.rcp.dimensions.internal.bridge.formula;

import com.ralnoro.solutions.rcp.dimensions.internal.bridge.visuals.ErrorManager;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

/**
 * Simple listener implementation that translates a given validator property
 * state into a corresponding error ID state.
 */
public class ValidatorErrorPropertyChangeListener implements PropertyChangeListener {
   private ErrorManager _errorManager;
   private Object _errorID;

   /**
    * Constructs a trivial listener that converts validator property errors into
    * error ID states.
    *
    * @param errorManager   The error manager the error state should be propagated to.
    *
    * @param errorID        The error ID that will be added/removed from the
    *                       error manager.
    */
   public ValidatorErrorPropertyChangeListener(ErrorManager errorManager, Object errorID) {
      if (errorManager == null) {
         throw new IllegalArgumentException("A non-null error manager is required."); //$NON-NLS-1$
      }
      if (errorID == null) {
         throw new IllegalArgumentException("A non-null error ID is required."); //$NON-NLS-1$
      }
      _errorManager = errorManager;
      _errorID = errorID;
   }

   public void propertyChange(PropertyChangeEvent event) {
      String propName = event.getPropertyName();
      // Only the "textValid" property is handled; all other events are ignored.
      if (propName != null && propName.equals("textValid")) { //$NON-NLS-1$
         // The new value must be a Boolean; a null value fails when it is unboxed.
         Boolean valid = (Boolean)event.getNewValue();
         // A valid text removes the error ID and an invalid one adds it, so the error manager
         // mirrors the validator state.
         if (valid) {
            _errorManager.removeErrorId(_errorID, true);
         }
         else {
            _errorManager.addErrorId(_errorID, true);
         }
      }
   }
}
