/*
 * Serves rows of an SWT virtual table from a map of row index to element, which each subclass
 * supplies through getCache(). Subclasses fetch data in updateElement and hand it to replace or
 * replaceNulls; these fill the cache for a range of rows and push only the requested row to the
 * viewer. replaceElement answers later requests from the cache, while getStartIndex and
 * getEndIndex trim a fetch range down to rows not yet cached.
 */
package com.ralnoro.solutions.profitability.client.ui.viewers.base;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.eclipse.jface.viewers.ILazyContentProvider;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.widgets.Table;

public abstract class LazyContentProvider implements ILazyContentProvider {

    public LazyContentProvider ( TableViewer viewer ) {
        super();
        this.viewer = viewer;
        // The viewer's control is assumed to be a Table; the cast fails for any other control.
        this.table = (Table) viewer.getControl();
    }

    public void dispose ( ) {
    }

    public abstract void inputChanged ( Viewer viewer, Object oldInput, Object newInput );

    public abstract void updateElement ( int index );

    public void clearCache ( ) {
        if ( this.table != null ) {
            this.table.clearAll();
        }
        HashMap cache = getCache();
        if ( cache != null ) {
            cache.clear();
        }
    }

    /**
     * Caches the elements of the collection for the indices start to end and
     * replaces the table element at replaceIndex.
     */
    public void replace ( Collection collection, final int start, final int end, final int replaceIndex ) {
        // The collection's first element goes to row start; e.g. start 200, end 399, replaceIndex
        // 250 shows the 51st element in row 250 and caches up to 200 rows.
        Iterator itItems = collection.iterator();
        for ( int i = start; ( i <= end ) && itItems.hasNext(); i++ ) {
            Object element = itItems.next();
            if ( replaceIndex == i ) {
                viewer.replace( element, i );
            }
            getCache().put( new Integer( i ), element );
        }
    }

    public void replaceNulls ( Object element, final int start, final int end, final int replaceIndex ) {
        for ( int i = start; i <= end; i++ ) {
            if ( replaceIndex == i ) {
                viewer.replace( element, i );
            }
            getCache().put( new Integer( i ), element );
        }
    }

    public boolean replaceElement ( final int index ) {
        final Integer key = new Integer( index );
        if ( getCache().containsKey( key ) ) {
            viewer.replace( getCache().get( key ), index );
            return true;
        }
        return false;
    }

    public int getStartIndex ( int index, final int end ) {
        // Skips rows already cached; with rows 10 to 12 cached and end 20, index 10 becomes 13.
        while ( ( index < end ) && getCache().containsKey( new Integer( index ) ) ) {
            index++;
        }
        return index;
    }

    public int getEndIndex ( int index, int end ) {
        while ( ( index < end ) && getCache().containsKey( new Integer( end ) ) ) {
            end--;
        }
        return end;
    }

    protected abstract HashMap getCache ( );

    /**
     * The table is hidden while it is emptied and resized, and content is not assigned in this
     * class, so it must be set before refresh runs.
     */
    public void refresh ( ) {
        table.setVisible( false );
        clearCache();
        content.updateCount();
        table.setItemCount( content.getCount() );
        table.setVisible( true );
    }

    protected static final Log log = LogFactory.getLog( LazyContentProvider.class );

    protected static final int BATCH_FETCH = 200;
    /**
     * Ten batches of 200, i.e. 2000.
     */
    protected static final int CACHE_THRESHOLD = BATCH_FETCH * 10;

    protected Table table;
    private TableViewer viewer;
    protected ILazyContentInternal content;

}
