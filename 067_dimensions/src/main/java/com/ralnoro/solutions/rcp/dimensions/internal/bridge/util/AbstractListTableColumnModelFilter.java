package com.ralnoro.solutions.rcp.dimensions.internal.bridge.util;

import com.ralnoro.solutions.app.visuals.util.FilterInterface;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.visuals.DefaultListTableColumnModel;
import com.ralnoro.util.transforms.TransformException;
import com.ralnoro.util.transforms.TransformInterface;

import java.util.List;

/**
 * Descriptor providing bare bones support for the development of more complex
 * filters.
 */
public abstract class AbstractListTableColumnModelFilter
extends DefaultListTableColumnModel
implements FilterInterface {
   protected TransformInterface _transform;

   public AbstractListTableColumnModelFilter(String label) {
      super(label);
   }

   /**
    * Simple method to determine if a given object should be included in the
    * filter check.
    *
    * @param   value  The object currently being tested by the filter.
    *
    * @return  <code>true</code> if the given object should be included in the
    *          filter check, otherwise <code>false</code>.
    */
   protected boolean isFilterable(Object value) {
      return true; // This filter knows nothing about the contents
   }

   public final TransformInterface getTransform() {
      return _transform;
   }

   public void setTransform(TransformInterface transform) {
      // Setting the same transform again does nothing.
      if (_transform == transform) {
         return;
      }

      _transform = transform;
   }

   /**
    * Checks the (transformed) item against the selected filter items.
    *
    * @param  item  The item being checked by this descriptor.
    */
   public boolean isMatch(Object item) {
      if (!isFilterable(item)) {
         return false;
      }
      // When the "all" entry is selected every filterable item matches, and the selected list is
      // not checked.
      if (isAllEntrySelected()) {
         return true;
      }
      List filterList = getSelectedItems();

      // If the given descriptor has not been setup, everything matches
      return (null == filterList)
                ? true : isMatch(transformValue(item), filterList);
   }

   protected Object transformValue(Object item) {
      TransformInterface transform = getTransform();
      if (null != transform) {
         try {
            return transform.transform(item);
         }
         catch (TransformException ex) {
            return item;
         }
      }
      return item;
   }

   protected abstract boolean isMatch(Object value, List selectedItems);
}
