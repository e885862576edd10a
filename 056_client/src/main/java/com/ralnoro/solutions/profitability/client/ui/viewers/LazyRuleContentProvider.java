/*
 * Feeds a virtual TableViewer with the assignment rules of one TransactionTableGroup, loaded page
 * by page from AssignmentRuleService. Each provider gets its own AssignmentRuleContent holding the
 * current group, while counts and row caches live in one shared InternalCache keyed by group id.
 * InternalCache empties itself whenever the group's Model is a different object from the last one
 * seen, or is null, so cached data does not outlive a model switch. A changed input clears the
 * table before its item count is set; row requests try the cache first, then fetch a server page
 * around the requested index.
 */
package com.ralnoro.solutions.profitability.client.ui.viewers;

import com.ralnoro.solutions.profitability.client.ui.viewers.base.ILazyContentInternal;
import com.ralnoro.solutions.profitability.client.ui.viewers.base.LazyContentProvider;
import com.ralnoro.solutions.profitability.common.core.data.model.AssignmentRule;
import com.ralnoro.solutions.profitability.common.core.data.model.Model;
import com.ralnoro.solutions.profitability.common.core.data.model.TransactionTableGroup;
import com.ralnoro.solutions.profitability.common.core.services.AssignmentRuleService;
import com.ralnoro.solutions.profitability.common.core.services.ServerConnection;

import java.util.HashMap;
import java.util.List;

import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.SWT;

/**
 * The LazyRuleContentProvider class implements a typical content provider for viewing Assignment Rule
 * 
 */

public class LazyRuleContentProvider extends LazyContentProvider
{
	public LazyRuleContentProvider(TableViewer vwMain)
	{
		super(vwMain);
		// A new content object per provider; only the InternalCache it uses is shared.
		content = AssignmentRuleContent.getInstance();
	}

	public void inputChanged(Viewer viewer, Object oldInput, Object newInput)
	{
		// On a changed group all items are removed first so old rows are not shown; the item count
		// is set in both cases.
		if (content.inputChanged(newInput))
		{
			table.removeAll();
		}

		table.setItemCount(content.getCount());
	}

	public void updateElement(int index)
	{
		// show the hourglass
		table.setCursor(table.getDisplay().getSystemCursor(SWT.CURSOR_WAIT));

		content.updateElement(this, index);

		// restore the cursor
		table.setCursor(null);
	}

	/**
	 * Clears counts and rows for every group before the base refresh; a group's count is only
	 * recomputed once inputChanged finds it missing.
	 */
	public void refreshInternalContent()
	{
		content.refresh();
		refresh();
	}

	protected HashMap getCache()
	{
		return content.getCache();
	}

	private static class AssignmentRuleContent implements ILazyContentInternal
	{
		public HashMap getCache()
		{
			// With no group, InternalCache returns null instead of a map.
			return internalCache.getCache(tableGroup);
		}

		public int getCount()
		{
			// With no group the table is empty.
			if (tableGroup != null)
			{
				return internalCache.getCount(tableGroup);
			}

			return 0;
		}

		public boolean inputChanged(Object input)
		{
			// Unlike the behavior provider, null input counts as a change and clears the group;
			// only an equal group keeps the current state, and non-group input throws at the cast
			// below.
			boolean bRefresh = true;
			if (input == null)
			{
				bRefresh = true;
				tableGroup = null;
			}
			else
			{
				if ((tableGroup != null) && (input instanceof TransactionTableGroup))
				{
					TransactionTableGroup newGroup = (TransactionTableGroup) input;
					if (((Object) tableGroup).equals(newGroup))
					{
						bRefresh = false;
					}
				}
			}

			if (bRefresh)
			{
				tableGroup = (TransactionTableGroup) input;
				// The server is asked for a count only when the shared cache has none for this
				// group, so going back to a known group reuses its count and rows.
				if (!internalCache.exists(tableGroup))
				{
					updateCount();
				}
			}

			return bRefresh;
		}

		public void updateCount()
		{
			// For a null group InternalCache.updateCount records nothing.
			int count = 0;
			if (tableGroup != null)
			{
				count = ruleService.getNumberOfRules(tableGroup);
			}

			internalCache.updateCount(tableGroup, count);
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
					provider.clearCache();
				}

				// Window of up to 100 rows either side: with 120 rules, index 110 gives 10 to 119.
				int start = Math.max(0, index - 100);
				int end = Math.min(getCount() - 1, index + 100);

				start = provider.getStartIndex(start, end);
				end = provider.getEndIndex(start, end);

				try
				{
					// query a page of assignment rules containing the requested element
					List alRules = ruleService.getAssignmentRules(tableGroup, start, end - start + 1);

					// replace null instances of rule objects in the table and cache with valid
					// instances returned from the getAssignmentRules() call above
					provider.replace(alRules, start, end, index);
				}
				catch (Exception ex)
				{
					log.error("AssignmentRuleContent.updateElement()", ex);

					// A blank-named rule is the placeholder put into every unfilled index of the
					// window.
					AssignmentRule rule = new AssignmentRule();
					rule.setName("");

					// cached NULLs to stop requery
					provider.replaceNulls(rule, start, end, index);
				}
			}
		}

		public void refresh()
		{
			internalCache.refresh();
		}

		/**
		 * Per-JVM singleton holding, for each group id, the rule count and a row cache; every
		 * accessor calls refreshModel first, so all entries belong to the last Model seen.
		 */
		private static class InternalCache
		{
			public static InternalCache getInstance()
			{
				if (instance == null)
				{
					instance = new InternalCache();
				}

				return instance;
			}

			public boolean exists(TransactionTableGroup tableGroup)
			{
				if (tableGroup != null)
				{
					refreshModel(tableGroup.getModel());
					// Reports only whether a count is recorded; a row cache alone does not count.
					return countMap.get(tableGroup.getId()) != null;
				}

				// A null group clears the whole cache through refreshModel.
				refreshModel(null);

				return false;
			}

			public HashMap getCache(TransactionTableGroup tableGroup)
			{
				if (tableGroup != null)
				{
					refreshModel(tableGroup.getModel());
					// An empty row cache is created and stored on first access for a group.
					HashMap cache = (HashMap) cacheMap.get(tableGroup.getId());
					if (cache == null)
					{
						cache = new HashMap();

						cacheMap.put(tableGroup.getId(), cache);
					}

					return cache;
				}

				return null;
			}

			public int getCount(TransactionTableGroup tableGroup)
			{
				// No null check here; AssignmentRuleContent.getCount checks the group before
				// calling.
				refreshModel(tableGroup.getModel());
				Integer count = (Integer) countMap.get(tableGroup.getId());
				if (count != null)
				{
					return count.intValue();
				}

				return 0;
			}

			public void updateCount(TransactionTableGroup tableGroup, int count)
			{

				if (tableGroup != null)
				{
					refreshModel(tableGroup.getModel());
					countMap.put(tableGroup.getId(), new Integer(count));
				}
			}

			public void refresh()
			{
				countMap.clear();
				cacheMap.clear();
			}

			private void refreshModel(Model model)
			{
				// Compares by reference, not equals; a null model always clears, so repeated null
				// calls clear each time.
				if ((this.model != model) || model == null)
				{
					this.model = model;
					refresh();
				}
			}

			private InternalCache()
			{
				// Empty.
			}

			private HashMap countMap = new HashMap();

			private HashMap cacheMap = new HashMap();

			private Model model = null;

			private static InternalCache instance;
		}

		public static ILazyContentInternal getInstance()
		{
			return new AssignmentRuleContent();
		}

		private AssignmentRuleContent()
		{
			// Empty.
		}

		private InternalCache internalCache = InternalCache.getInstance();

		private AssignmentRuleService ruleService = new AssignmentRuleService(ServerConnection.getServer());

		private TransactionTableGroup tableGroup;
	}
}
