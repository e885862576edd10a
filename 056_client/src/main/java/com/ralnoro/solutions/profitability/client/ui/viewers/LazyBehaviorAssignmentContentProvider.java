/*
 * Feeds a virtual TableViewer with behavior rows fetched page by page from the server. Each
 * provider delegates to one shared BehaviorAssignmentContent, so every instance shares a single
 * cache, model and count. On an input change the content records the new Model and the base
 * refresh runs; otherwise only the table's item count is reset. When the table asks for a row,
 * updateElement first tries the cache, then loads up to about 200 behaviors around the index,
 * joins them with their assignments and hands the rows to the base provider to fill the table and
 * cache.
 */
package com.ralnoro.solutions.profitability.client.ui.viewers;

import com.ralnoro.solutions.profitability.client.ui.application.BehaviorAssignmentRows.BehaviorAssignmentRow;
import com.ralnoro.solutions.profitability.client.ui.viewers.base.ILazyContentInternal;
import com.ralnoro.solutions.profitability.client.ui.viewers.base.LazyContentProvider;
import com.ralnoro.solutions.profitability.common.core.data.model.BehaviorAssignment;
import com.ralnoro.solutions.profitability.common.core.data.model.Model;
import com.ralnoro.solutions.profitability.common.core.services.BehaviorAssignmentService;
import com.ralnoro.solutions.profitability.common.core.services.BehaviorDataService;
import com.ralnoro.solutions.profitability.common.core.services.BehaviorDataService.Behavior;
import com.ralnoro.solutions.profitability.common.core.services.ServerConnection;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Cursor;

public class LazyBehaviorAssignmentContentProvider extends LazyContentProvider
{
	public LazyBehaviorAssignmentContentProvider(TableViewer vwMain)
	{
		super(vwMain);
		// getInstance returns the same singleton every time, so all tables using this provider see
		// the same rows.
		content = BehaviorAssignmentContent.getInstance();
	}

	public void inputChanged(Viewer viewer, Object oldInput, Object newInput)
	{
		// True only for a non-null input that differs from the current model; otherwise the item
		// count comes from the last computed count.
		if (content.inputChanged(newInput))
		{
			refresh();
		}
		else
		{
			table.setItemCount(content.getCount());
		}
	}

	public void updateElement(int index)
	{
		// show the hourglass
		Cursor waitCursor = table.getDisplay().getSystemCursor(SWT.CURSOR_WAIT);
		table.setCursor(waitCursor);

		content.updateElement(this, index);

		// restore the cursor
		table.setCursor(null);
	}

	protected HashMap getCache()
	{
		return content.getCache();
	}

	private static class BehaviorAssignmentContent implements ILazyContentInternal
	{
		public HashMap getCache()
		{
			return cache;
		}

		public int getCount()
		{
			return count;
		}

		public boolean inputChanged(Object input)
		{
			// Null input keeps the current model and reports no change; a non-Model input reaches
			// the cast below and throws ClassCastException.
			boolean bRefresh = true;
			if (input == null)
			{
				bRefresh = false;
			}
			else
			{
				if (model != null && input instanceof Model)
				{
					Model newModel = (Model) input;
					if (model.equals(newModel))
					{
						bRefresh = false;
					}
				}
			}

			if (bRefresh)
			{
				model = (Model) input;
			}

			return bRefresh;
		}

		public void updateCount()
		{
			// Reset to 0 first so a null model yields an empty table; a query failure is logged
			// and rethrown unchecked.
			count = 0;
			if (model != null)
			{
				try
				{
					count = behaviorDataService.getBehaviorsCount(model);
				}
				catch (Exception e)
				{
					log.error("Unable to query the behavior table for total count", e);
					throw new RuntimeException(e);
				}
			}
		}

		public void updateElement(LazyContentProvider provider, int index)
		{
			// try to replace a cached element
			boolean replaced = provider.replaceElement(index);

			// if the element was not replaced in the table, query the data source
			if (!replaced)
			{
				log.debug("updateElement at index " + index + ", cache size: " + Integer.toString(getCache().size()));

				// check the cache is not too big, clear out if necessary
				if (getCache().size() + 200 > 2000)
				{
					// Fires once more than 1800 entries are held, so adding a fresh page of about
					// 200 rows keeps the cache near 2000.
					provider.clearCache();
				}

				// The window reaches up to 100 rows either side of index: with 1000 rows, index
				// 150 gives 50 to 250, index 30 starts at 0, and index 990 stops at 999; the
				// provider's getStartIndex and getEndIndex then settle the final bounds.
				int start = Math.max(0, index - 100);
				int end = Math.min(getCount() - 1, index + 100);

				start = provider.getStartIndex(start, end);
				end = provider.getEndIndex(start, end);

				try
				{
					// Asks for end - start + 1 behaviors from start, e.g. 201 for the window 50 to
					// 250.
					List alBehaviors = behaviorDataService.getBehaviors(model, start, end - start + 1);

					// Behaviors are keyed by id so the id set can filter the assignment query and
					// each assignment can be matched back to its behavior name.
					HashMap mapBehaviors = new HashMap();
					for (Iterator iBehavior = alBehaviors.iterator(); iBehavior.hasNext();)
					{
						Behavior behavior = (Behavior) iBehavior.next();
						mapBehaviors.put(behavior.getId(), behavior);
					}

					List behaviorAssignments = assignmentService.getBehaviorAssignments(model, mapBehaviors.keySet());

					HashMap mapAssignments = new HashMap();
					for (Iterator iBehaviorAssignment = behaviorAssignments.iterator(); iBehaviorAssignment.hasNext();)
					{
						BehaviorAssignment behaviorAssignment = (BehaviorAssignment) iBehaviorAssignment.next();
						String referenceId = behaviorAssignment.getBehaviorReference();
						Behavior behavior = (Behavior) mapBehaviors.get(referenceId);

						BehaviorAssignmentRow row = new BehaviorAssignmentRow(referenceId, behavior.getName());
						row.setBehaviorAssignment(behaviorAssignment);
						// Rows are keyed by the behavior reference, so the next pass can find them
						// by behavior id.
						mapAssignments.put(referenceId, row);
					}

					List alResults = new ArrayList();
					// Keeps the order of the behavior page; a behavior with no assignment gets a
					// plain row with no assignment set.
					for (Iterator iBehavior = alBehaviors.iterator(); iBehavior.hasNext();)
					{
						Behavior behavior = (Behavior) iBehavior.next();
						BehaviorAssignmentRow row = (BehaviorAssignmentRow) mapAssignments.get(behavior.getId());
						if (row == null)
						{
							alResults.add(new BehaviorAssignmentRow(behavior.getId(), behavior.getName()));
						}
						else
						{
							alResults.add(row);
						}
					}

					// replace null rows in the table and cache with the rows
					// built above
					provider.replace(alResults, start, end, index);
				}
				catch (Exception e)
				{
					log.error("LazyBehaviorAssignmentContentProvider.updateElement()", e);

					// An empty row is the placeholder put into every unfilled index of the window.
					BehaviorAssignmentRow row = new BehaviorAssignmentRow();

					// cached nulls to stop requery
					provider.replaceNulls(row, start, end, index);
				}
			}
		}

		/**
		 * Only recomputes the count from the server; cached rows are left in place.
		 */
		public void refresh()
		{
			updateCount();
		}

		public static ILazyContentInternal getInstance()
		{
			// Created on first use and then returned to every caller.
			if (instance == null)
			{
				instance = new BehaviorAssignmentContent();
			}

			return instance;
		}

		private BehaviorAssignmentContent()
		{
			// empty
		}

		private HashMap cache = new HashMap();

		private Model model = null;

		private int count = 0;

		/**
		 * Both services are built once with the server ServerConnection.getServer() returns when
		 * the singleton is created.
		 */
		private BehaviorAssignmentService assignmentService = new BehaviorAssignmentService(ServerConnection.getServer());

		private BehaviorDataService behaviorDataService = new BehaviorDataService(ServerConnection.getServer());

		private static ILazyContentInternal instance = null;
	}
}
