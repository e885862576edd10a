/*
 * A filter whose accepted items can be replaced by passing an array of selected objects.
 */
package com.ralnoro.solutions.rcp.dimensions.internal.bridge.util;

import com.ralnoro.solutions.app.visuals.util.FilterInterface;

public interface SelectionFilter extends FilterInterface
{
   void setSelectedItems(Object[] items);
}
