package com.ralnoro.solutions.itms.visuals.multipleselector;

import com.ralnoro.etl.models.data.IColumn;
import com.ralnoro.plugins.PluginResourceBundle;
import com.ralnoro.solutions.itms.common.util.CommonResource;
import com.ralnoro.solutions.itms.visuals.util.ColumnComparator;
import com.ralnoro.solutions.itms.visuals.util.VisualUtil;
import com.ralnoro.swing.visuals.dualselector.DualSelectorInterface;
import com.ralnoro.swing.visuals.util.Util;
import com.ralnoro.visuals.AutoSizingGridLayout;
import com.ralnoro.visuals.adapters.ProportionalSpacePartitioner;
import com.ralnoro.workspace.MessageUtil;
import com.ralnoro.workspace.WsUIUtilities;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.DefaultListModel;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;

/**
 * BaseMultipleSelector is an abstract class that provides the common functionality
 * for moving items between a source list and one or two target lists.
 */
public abstract class BaseMultipleSelector extends javax.swing.JComponent implements ActionListener {

	static final long serialVersionUID = 1;

	protected boolean b_isMultiple = true;

	protected boolean initialized;

	protected boolean clearSelection;
	protected int targetMaximumCount_1;
	protected int targetMaximumCount_2;

    protected JPanel mainPanel;
    protected JPanel sourceContainer;
    protected JPanel targetContainer_1;
    protected JPanel targetContainer_2;
    protected JPanel targetListPanel_2;
	protected ProportionalSpacePartitioner partitioner;

	protected MouseListener sourceMouseListener;
	protected MouseListener targetMouseListener_1;
	protected MouseListener targetMouseListener_2;

	protected JLabel sourceLabel;
	protected JLabel targetLabel_1;
	protected JLabel targetLabel_2;

	protected JButton alternatingSingleButton_1;
	protected JButton alternatingSingleButton_2;
	protected JButton alternatingMultipleButton_1;
	protected JButton alternatingMultipleButton_2;

	protected DualSelectorInterface sourceAdapter;
	protected DualSelectorInterface targetAdapter_1;
	protected DualSelectorInterface targetAdapter_2;

	protected List selectedItems;
	protected transient boolean direction; // left = true (target to source); right = false
							// (source to target)

	
	protected transient Icon leftArrow;

	protected transient Icon rightArrow;

	protected  transient Icon doubleLeftArrow;

	protected  transient Icon doubleRightArrow;

	/**
	 * direction key: false = right;
	 * 				  true  = left;
	 */	
	protected final static boolean RIGHT = false;
	protected final static boolean LEFT = true;
	private static Insets nullInsets = new Insets(0, 0, 0, 0);
	
	/**
	 * Nonmoveable columns and Nonmoveable source
	 */
	private ArrayList nonTransferableTargets_AgingColumn = new ArrayList(5);
	private ArrayList nonTransferableTargets_RankingColumn = new ArrayList(5);
	private ArrayList nonTransferableSource_ForTarget_1 = new ArrayList(5);
	private ArrayList nonTransferableSource_ForTarget_2 = new ArrayList(5);

	private String msg_nonTransferableTargets_AgingColumn = "";
	private String msgFmt_nonTransferableTargets_RankingColumn = "";
	private String msg_nonTransferableSource_ForTarget_1 = "";
	private String msg_nonTransferableSource_ForTarget_2 = ""; 
	
	/**
	 * Resource keys and bundle for this class
	 */
	public static final String RB_KEY = "BaseMultipleSelector.";
	private static PluginResourceBundle bundle = new PluginResourceBundle(BaseMultipleSelector.class);

	
	/**
	 * Methods for Nonmoveable column and source
	 */
	public void addToNonTransferable_1(Object object, boolean bAgingColumn) {
        if( bAgingColumn )
        	nonTransferableTargets_AgingColumn.add(object);
        else
        	nonTransferableTargets_RankingColumn.add(object);
	}
	
    public void addToNonTransferableSource_ForTarget_1(Object object) {
    	nonTransferableSource_ForTarget_1.add(object);
    }
    public void addToNonTransferableSource_ForTarget_2(Object object) {
    	nonTransferableSource_ForTarget_2.add(object);
    }

    public void clearNonTransferableAgingColumn() {
        nonTransferableTargets_AgingColumn.clear();
    }
    public void clearNonTransferableRankingColumn() {
        nonTransferableTargets_RankingColumn.clear();
    }
    public void clearNonTransferableSource_ToTaget_1() {
        nonTransferableSource_ForTarget_1.clear();
    }
    public void clearNonTransferableSource_ToTaget_2() {
        nonTransferableSource_ForTarget_2.clear();
    }

	/**
	 * The aging message is shown as it is. The ranking one is a MessageFormat pattern whose {0}
	 * receives the blocked item.
	 */
	public void setMessageForNonTransferableTargets_1(String msg, boolean nonTransferableTargets_AgingColumn) {
        if( nonTransferableTargets_AgingColumn )
        	msg_nonTransferableTargets_AgingColumn = msg;
        else
        	msgFmt_nonTransferableTargets_RankingColumn = msg;
    }
    public void setMessageForNonTransferableSource_ForTarget_1(String msg) {
    	msg_nonTransferableSource_ForTarget_1 = msg;
    }
    public void setMessageForNonTransferableSource_ForTarget_2(String msg) {
    	msg_nonTransferableSource_ForTarget_2 = msg;
    }
    
	/**
	 * Gets JComponent that is the source list.
	 * 
	 * @return JComponent; the JComponent of the source list.
	 */
	public JComponent getSourceComponent() {
		// Throws NullPointerException if the adapter has not been set.
		if (sourceAdapter.getComponent() != null) {
			return sourceAdapter.getComponent();
		} else {
			return null;
		}
	}

	/**
	 * Gets JComponent that is the first target list.
	 * 
	 * @return JComponent; the JComponent of the first target list.
	 */
	public JComponent getTargetComponent_1() {
		if (targetAdapter_1.getComponent() != null) {
			return targetAdapter_1.getComponent();
		} else {
			return null;
		}
	}

	/**
	 * Gets JComponent that is the second target list.
	 * 
	 * @return JComponent; the JComponent of the second target list.
	 */
	public JComponent getTargetComponent_2() {
		if (targetAdapter_2.getComponent() != null) {
			return targetAdapter_2.getComponent();
		} else {
			return null;
		}
	}

	/**
	 * Set the label for the source list. The text comes from the given
	 * PluginResourcebundle, using key: <code>prefixKey</code> + <code>.txt</code>.
	 * 
	 * @param labelBundle
	 *            The label's <code>PluginResourceBundle</code>
	 * @param prefixKey
	 *            A key to retrieve ".txt" & ".tip" values.
	 *  
	 */
	public void setSourceLabel(PluginResourceBundle labelBundle, String prefixKey) {
		setLabelValues(sourceLabel, sourceAdapter, labelBundle, prefixKey);
	}

	/**
	 * Set the label for the target list. The text comes from the given
	 * PluginResourcebundle, using key: <code>prefixKey</code> + <code>.txt</code>.
	 * 
	 * @param labelBundle
	 *            The label's <code>PluginResourceBundle</code>
	 * @param prefixKey
	 *            A key to retrieve ".txt" & ".tip" values.
	 *  
	 */
	public void setTargetLabel_1(PluginResourceBundle labelBundle, String prefixKey) {
		setLabelValues(targetLabel_1, targetAdapter_1, labelBundle, prefixKey);
	}

	/**
	 * Set the label for the target list. The text comes from the given
	 * PluginResourcebundle, using key: <code>prefixKey</code> + <code>.txt</code>.
	 * 
	 * @param labelBundle
	 *            The label's <code>PluginResourceBundle</code>
	 * @param prefixKey
	 *            A key to retrieve ".txt" & ".tip" values.
	 *  
	 */
	public void setTargetLabel_2(PluginResourceBundle labelBundle, String prefixKey) {
		setLabelValues(targetLabel_2, targetAdapter_2, labelBundle, prefixKey);
	}

	public void setLabelValues( JLabel myLabel, DualSelectorInterface adapter, PluginResourceBundle labelBundle, String prefixKey) {

		// Both the .txt and .tip keys must exist in the bundle.
		String sLabelTxt = (labelBundle.getString(prefixKey + ".txt"));
		String sLabelTip = (labelBundle.getString(prefixKey + ".tip"));

        VisualUtil.setLabelForComponent( myLabel, adapter.getComponent(), sLabelTxt );
    	adapter.getComponent().setToolTipText(sLabelTip);
		
	}
	/**
	 * Enables the components in the multiple selector.
	 * 
	 * @param e
	 *            <code>true</code> to enable the components; <code>false</code>
	 *            to disable them
	 */
	public void setEnabled(boolean e) {
		// Changes made before initialization are ignored, and so are requests that do not change
		// the state. Util then spreads the state to every child.
		if (e != isEnabled()) {
	        if (initialized) {
				super.setEnabled(e);
				Util.setEnabledOnContainer( this, e );
			}
		}
	}

	/**
	 * Sets the tool tip text for the component passed in.
	 * 
	 * @param component
	 *            to get the tool tip text.
	 * @param text
	 *            This is the tool tip's text.
	 */
	public void setToolTipText(JComponent component, String text) {
		// Sets the same tooltip on this selector and on the given component.
		super.setToolTipText(text);
		component.setToolTipText(text);
	}

	/**
	 * Transfers all items from the source array list to the target specified
	 * array list.
	 */
	protected synchronized void transferAllItems(DualSelectorInterface fromAdapter, DualSelectorInterface toAdapter) {

		// Both adapters are locked in the order from, to. Another thread doing the opposite move
		// could deadlock unless calls are serialized on this object, which the synchronized method
		// does.
		synchronized (fromAdapter) {
			synchronized (toAdapter) {

				// The moveable items are filtered through the non-transferable lists before
				// anything is removed. Removing first would drop the locked items from the source
				// without adding them to the target.
				List allFromItems = fromAdapter.getAllMoveableItems();
			
				allFromItems = getAllTransferableItems(fromAdapter, toAdapter, allFromItems);

				fromAdapter.removeItems(allFromItems);
				toAdapter.addItems(allFromItems);
				sortLists();

				// The target list's selection is reset to its first row after a bulk move. This
				// runs after sortLists because sorting replaces the list model and clears any
				// earlier selection.
				toAdapter.setSelectedIndex(0);
				toAdapter.getContainerComponent().requestFocus();
			}
		}
	}
	/**
	 * Transfers all source items, based on mult-selection-highlighting, if available.    
	 */
	public synchronized void transferAllSourceItems(DualSelectorInterface toAdapter) {   

    		// if available -- check the mult-highlighting
       if (canTransferAllSourceItems(toAdapter)) {
        	 transferAllItems(sourceAdapter, toAdapter);
       }
	}

	
	/**
	 * Transfers the selected items from the first given list to the
	 * second given list.
	 */
	protected synchronized void transferItems(DualSelectorInterface fromAdapter, DualSelectorInterface toAdapter) {
		transferItems(fromAdapter, toAdapter, null);
	}

	/**
	 * Transfers items from the first given list to the second given list.
	 * If items are passed in, only those are transferred.
	 * 
	 *  Otherwise, use the in-place selector's array list
	 */
	protected synchronized void transferItems(DualSelectorInterface fromAdapter, DualSelectorInterface toAdapter, List passedItems) {
	
		int selectedCount;
		int index;
		if (passedItems == null) {
			// Stored in the field rather than a local. It is reset to null only when a transfer
			// actually happens, so after an empty selection it still holds the last fetched list.
			selectedItems = fromAdapter.getSelectedItems();
			selectedCount = fromAdapter.getSelectedCount();
			index = fromAdapter.getLastSelectedIndex();
		} else {
			selectedItems = passedItems;
			selectedCount = passedItems.size();
			// Passed items carry no selection position, so the list size serves as the index. The
			// clamp below then turns it into the last remaining row of the source.
			index = selectedCount;
		}

		if (selectedItems != null) {

			if (selectedCount > 0) {
				synchronized (fromAdapter) {
					synchronized (toAdapter) {
	
						fromAdapter.removeItems(selectedItems);
						toAdapter.addItems(selectedItems);
						sortLists();
	
						// see if the index has gone beyond the last of the
						// source list size
						int currentCount = fromAdapter.getCount();
						// Keeps the follow-up selection inside the shrunken source list. For
						// example, if rows 3 and 4 of 5 are moved, the last selected index is 4
						// and only 3 rows remain, so the selection moves to index 2. When the list
						// becomes empty the index would be -1, so focus goes to the target's first
						// row instead.
						if (index >= currentCount) {
							index = currentCount - 1;
						}	
						if (currentCount > 0) {
							fromAdapter.setSelectedIndex(index);
							fromAdapter.getContainerComponent().requestFocus();
						} else {
							toAdapter.setSelectedIndex( 0 );
							toAdapter.getContainerComponent().requestFocus();
						}

						selectedItems = null; // release the resource
						
					}
				}
			}

		}
		
		return;
	}


	public synchronized void transferSourceItems(DualSelectorInterface toAdapter) {   

   		// if available -- check the mult-highlighting
	    if (canTransferSelectedSourceItems(toAdapter)) {

	    	// is this allowable for the target to take
	    	if( isTransferableItem( sourceAdapter, toAdapter) ) {
				transferItems(sourceAdapter, toAdapter);
	    	}
	    	else {
	    		// is this a non-inflicting problem with the first target
		    	if( isNonTransferableSource_ForTarget_1(toAdapter) ) {

		    		// display an error saying the selected items cannot be transfered to the first target
					String arg = "";
					List selectedItems = sourceAdapter.getSelectedItems();
					for ( int i=0, size=nonTransferableSource_ForTarget_1.size(); i < size; i++) {
						if( selectedItems.contains( nonTransferableSource_ForTarget_1.get(i)) ) {
							// Only the first locked item that matches fills the {0} placeholder of
							// the message. If nothing matches, the argument stays an empty string.
							arg = nonTransferableSource_ForTarget_1.get(i).toString();
							break;
						}
					}

					Object[] args = {arg};
					// MessageFormat treats single quotes in the message pattern as escapes, so
					// literal apostrophes must be doubled in the resource text.
					String msg = MessageFormat.format(  msg_nonTransferableSource_ForTarget_1, args); 
					String title = CommonResource.getString("Common.Unselect.txt");
					MessageUtil.displayMessage(msg, title, 1);

		    	}
	    		// is this a non-inflicting problem with the second target
		    	else if( isNonTransferableSource_ForTarget_2(toAdapter) ) {

		    		// display an error saying the selected items cannot be transfered to the second target
					String arg = "";
					List selectedItems = sourceAdapter.getSelectedItems();
					for ( int i=0, size=nonTransferableSource_ForTarget_2.size(); i < size; i++) {
						if( selectedItems.contains( nonTransferableSource_ForTarget_2.get(i)) ) {
							// Assumes every entry registered for target 2 is an IColumn, otherwise
							// this throws ClassCastException. After the cast a null entry is
							// caught by the null check, but its toString() would still fail.
							IColumn iColumn = (IColumn)nonTransferableSource_ForTarget_2.get(i);
							if( iColumn != null )
								arg = iColumn.getName();
							else
								arg = nonTransferableSource_ForTarget_2.get(i).toString();
							break;
						}
					}

					Object[] args = {arg};
					String msg = MessageFormat.format(  msg_nonTransferableSource_ForTarget_2, args); 
					String title = CommonResource.getString("Common.Unselect.txt");
					MessageUtil.displayMessage(msg, title, 1);

		    	}
	    	}
	    }
	}

	/**
	 * Transfers all target items, based on mult-selection-highlighting, if available.    
	 */
	public synchronized void transferAllTargetItems(DualSelectorInterface fromAdapter) {

   		// if available -- check the mult-highlighting
	    if (canTransferAllTargetItems(fromAdapter)) {
			transferAllItems(fromAdapter, sourceAdapter);
	    }
	}
	
	public synchronized void transferTargetItems(DualSelectorInterface fromAdapter) {

   		// if available -- check the mult-highlighting
	    if (canTransferSelectedTargetItems(fromAdapter)) {

		    // check if the source can accept these ranked items 
	    	if( isTransferableItem( fromAdapter, sourceAdapter) ) {
				transferItems(fromAdapter, sourceAdapter);
	    	}
	    	else {
		    	// is this a non-inflicting problem with the first target
		    	if( isAgingColumn(fromAdapter) ) {
		
			    	// display an error saying Aging Column cannot be moved
					String title = CommonResource.getString("Common.Unselect.txt");
					MessageUtil.displayMessage(msg_nonTransferableTargets_AgingColumn, title, 1);
				}
		    	// is this a non-inflicting problem with the first target
		    	else if( isRankingColumn(fromAdapter) ) {
		
			    	// display an error saying the Ranking Column cannot be moved
					String arg = "";
					// The ranking-column check reads target 1's selection whatever fromAdapter is.
					// isRankingColumn only returns true for target 1, so the two agree.
					List selectedItems = targetAdapter_1.getSelectedItems();
					for ( int i=0, size=nonTransferableTargets_RankingColumn.size(); i < size; i++) {
						if( selectedItems.contains( nonTransferableTargets_RankingColumn.get(i)) ) {
							arg = nonTransferableTargets_RankingColumn.get(i).toString();
							break;
						}
					}
					Object[] args = {arg};
					String msg = MessageFormat.format(  msgFmt_nonTransferableTargets_RankingColumn, args); 
					String title = CommonResource.getString("Common.Unselect.txt");
					MessageUtil.displayMessage(msg, title, 1);
		    	}
	    	}
	    }
	}
	
	public boolean canTransferSelectedSourceItems(DualSelectorInterface toAdapter) {
		// We check to make sure we don'T go beyond the first and second targets max capacity
		int selCount = sourceAdapter.getSelectedCount();
		// A negative selection count is treated as none, so it cannot lower the capacity sum.
		if (selCount < 0) selCount = 0;
		int targetCount =  toAdapter.getCount();
		int targetMaxCnt = -1;

		// The limit is fixed at -1, which means no limit, so this returns true for any counts. The
		// targetMaximumCount fields are never read.
		return ( targetMaxCnt == -1 || (targetCount + selCount) <= targetMaxCnt );
	}

	/**
	 * Get all items that are transferable
	 * @param fromAdapter
	 * @param toAdapter
	 * @param items to be checked
	 */
	public List getAllTransferableItems(DualSelectorInterface fromAdapter, DualSelectorInterface toAdapter, List items ) {

		// The branch depends only on which adapter the items come from. Items moving out of target
		// 1 may not include aging or ranking columns, whatever the destination. Items leaving
		// target 2 are never filtered, and neither is any move into the source.
		if( fromAdapter == targetAdapter_1 ) {
    		// check if the target can accept these rankings / aging column cannot move
        			
			// get a handle on the non-moveable columns
	        ArrayList nonTransferableTargets = new ArrayList(5);
	        nonTransferableTargets.addAll(nonTransferableTargets_AgingColumn);
	        nonTransferableTargets.addAll(nonTransferableTargets_RankingColumn);
	
	        int size = nonTransferableTargets.size();
	        for( int i=0; i <size; i++ ) {
	        	if( items.contains(nonTransferableTargets.get(i)) ) {
	        		// This changes the caller's list in place and returns it, so the list from
	        		// getAllMoveableItems loses the locked items. List.remove(Object) removes only
	        		// the first equal entry, so a duplicate would stay in the list.
	        		items.remove(nonTransferableTargets.get(i));
	        	}
	        }
	    }
   		// which source?
		else {
	        if (fromAdapter == sourceAdapter) {
	        	if( toAdapter == targetAdapter_1 ) {
					// get a handle on the non-moveable columns
	        		ArrayList nonTransferableSource = new ArrayList(5);
	        		nonTransferableSource.addAll(nonTransferableSource_ForTarget_1);
	
			        int size = nonTransferableSource.size();
			        for( int i=0; i <size; i++ ) {
			        	if( items.contains(nonTransferableSource.get(i)) ) {
			        		items.remove(nonTransferableSource.get(i));
			        	}
			        }
				}
	        	else {
					// get a handle on the non-moveable columns
	        		ArrayList nonTransferableSource = new ArrayList(5);
	        		nonTransferableSource.addAll(nonTransferableSource_ForTarget_2);
	
			        int size = nonTransferableSource.size();
			        for( int i=0; i <size; i++ ) {
			        	if( items.contains(nonTransferableSource.get(i)) ) {
			        		items.remove(nonTransferableSource.get(i));
			        	}
			        }
				}
			}
		}
        
		return items;
	}

	/**
	 * Checks the moved item of the move condition as requested by the user. 
	 * @param fromAdapter
	 * @param toAdapter
	 */
	public boolean isTransferableItem(DualSelectorInterface fromAdapter, DualSelectorInterface toAdapter) {
        
		// A single locked item among the selection blocks the whole move rather than just being
		// skipped. That differs from the bulk path above, which silently removes locked items
		// instead.
		if( fromAdapter == targetAdapter_1 ) {
    		// check if the target can accept these rankings / aging column cannot move
        	List selectedItems = targetAdapter_1.getSelectedItems();

        	// test against aging column
	        int size = nonTransferableTargets_AgingColumn.size();
	        for( int i=0; i <size; i++ ) {
				// if it contains one item, then we ignore the whole lot
	        	if( selectedItems.contains(nonTransferableTargets_AgingColumn.get(i)) ) {
	        		return false;
	        	}
	        }
	        // test against ranking columns
	        int size1 = nonTransferableTargets_RankingColumn.size();
	        for( int i=0; i <size1; i++ ) {
				// if it contains one item, then we ignore the whole lot
	        	if( selectedItems.contains(nonTransferableTargets_RankingColumn.get(i)) ) {
	        		return false;
	        	}
	        }
	    }
        else if (fromAdapter == sourceAdapter) {
    		// check if the target can accept these rankings / aging column cannot move
        	List selectedItems = sourceAdapter.getSelectedItems();

        	if( toAdapter == targetAdapter_1 ) {
			
	        	int size = nonTransferableSource_ForTarget_1.size();
		        for( int i=0; i <size; i++ ) {
					// if it contains one item, then we ignore the whole lot
		        	if( selectedItems.contains(nonTransferableSource_ForTarget_1.get(i)) ) {
		        		return false;
		        	}
		        }
        	}
        	else {
	        	int size = nonTransferableSource_ForTarget_2.size();
		        for( int i=0; i <size; i++ ) {
					// if it contains one item, then we ignore the whole lot
		        	if( selectedItems.contains(nonTransferableSource_ForTarget_2.get(i)) ) {
		        		return false;
		        	}
		        }
        		
        	}
		}

        
		return true;
	}

	/**
	 * Checks if the moved item(s) are on the aging column. 
	 * @param fromAdapter
	 */
	private boolean isAgingColumn(DualSelectorInterface fromAdapter) {
        
		if( fromAdapter == targetAdapter_1 ) {
        	List selectedItems = targetAdapter_1.getSelectedItems();

        	// test against aging column
	        int size = nonTransferableTargets_AgingColumn.size();
	        for( int i=0; i <size; i++ ) {
	        	if( selectedItems.contains(nonTransferableTargets_AgingColumn.get(i)) ) {
	        		return true;
	        	}
	        }
	    }

        
		return false;
	}

	/**
	 * Checks if the moved item(s) are on the ranking column. 
	 * @param fromAdapter
	 */
	private boolean isRankingColumn(DualSelectorInterface fromAdapter) {
        
		if( fromAdapter == targetAdapter_1 ) {
        	List selectedItems = targetAdapter_1.getSelectedItems();

	        // test against ranking columns
	        int size1 = nonTransferableTargets_RankingColumn.size();
	        for( int i=0; i <size1; i++ ) {
	        	if( selectedItems.contains(nonTransferableTargets_RankingColumn.get(i)) ) {
	        		return true;
	        	}
	        }
	    }

        
		return false;
	}

	/**
	 * Checks if the moved item(s) are on the source non-transferable list column1. 
	 * @param toAdapter
	 */
	private boolean isNonTransferableSource_ForTarget_1(DualSelectorInterface toAdapter) {
        
    	if( toAdapter == targetAdapter_1 ) {

        	List selectedItems = sourceAdapter.getSelectedItems();

	        int size = nonTransferableSource_ForTarget_1.size();
	        for( int i=0; i <size; i++ ) {
	        	if( selectedItems.contains(nonTransferableSource_ForTarget_1.get(i)) ) {
	        		return true;
	        	}
	        }
	    }
        
		return false;
	}
	/**
	 * Checks if the moved item(s) are on the source non-transferable list column2. 
	 * @param toAdapter
	 */
	private boolean isNonTransferableSource_ForTarget_2(DualSelectorInterface toAdapter) {
        
    	if( toAdapter == targetAdapter_2 ) {

        	List selectedItems = sourceAdapter.getSelectedItems();

        	int size = nonTransferableSource_ForTarget_2.size();
	        for( int i=0; i <size; i++ ) {
	        	if( selectedItems.contains(nonTransferableSource_ForTarget_2.get(i)) ) {
	        		return true;
	        	}
	        }
        		
	    }
        
		return false;
	}

	/**
	 * Returns the list of non-transferable ranking columns. 
	 */
	public  ArrayList getNonTransferableRankingColumns() {
		// Returns the live internal list, not a copy, so changes made by the caller affect the
		// transfer checks.
		return nonTransferableTargets_RankingColumn;
	}
	/*
	 * This is where the decisions of why we can't transfer are made
	 */
	
	public boolean canTransferSelectedTargetItems(DualSelectorInterface fromAdapter) {

		return( fromAdapter.getSelectedCount() > 0 );
	}
	
	/**
	 * Checks if all items can be transferred from the source
	 */
	public boolean canTransferAllSourceItems(DualSelectorInterface toAdapter) {
		// We check to make sure we don'T go beyond the first and second targets max capacity
		int targetCount = toAdapter.getCount();
		int sourceCount = sourceAdapter.getCount();
		int targetMaxCnt = -1;

        // Also always true because the limit is -1.
        return ( targetMaxCnt == -1 || (sourceCount + targetCount) <= targetMaxCnt );
	}

	/**
	 * Checks if all items can be transferred from the target
	 */
	public boolean canTransferAllTargetItems(DualSelectorInterface toAdapter) {
	
		// The "move all" buttons stay enabled only while the target has a selection, even though
		// every moveable item is moved.
		return( toAdapter.getSelectedCount() > 0 );
	}

	/**
	 * Checks if items can be transferred from the source
	 */
	public boolean canTransferSourceItems(List items) {

		if( items != null ) {
			// We check to make sure we don'T go beyond the first and second targets max capacity
			int targetCount = targetAdapter_1.getCount();
			int targetMaxCnt = -1;
			
	        // The limit of -1 means no cap. A null list returns false.
	        if( (targetCount + items.size()) <= targetMaxCnt || targetMaxCnt == -1 ) {
	        	return true;
	        }
		}
        return false;
	}
	/**
	 * Checks if items can be transferred from the target  
	 */
	public boolean canTransferTargetItems(List items) {
	
        return true;
	}

	protected void ensureButtonsEnabled() {
	
		boolean enable_1 = false;
		boolean enable_2 = false;
		
		// First let's make sure that each button is valid, then we'll modify the enabled property
		if( !direction ) {
			// RIGHT means items go from the source into a target. LEFT enables each target's
			// buttons from that target's own selection.
			enable_1 = canTransferSelectedSourceItems( targetAdapter_1 );
			enable_2 = canTransferSelectedSourceItems( targetAdapter_2 );
		}
		else {
			enable_1 = canTransferSelectedTargetItems( targetAdapter_1 );
			enable_2 = canTransferSelectedTargetItems( targetAdapter_2 );
		}

		// Each single button and its "move all" partner are always switched together. Only the
		// single button's state is compared, so both buttons must keep the same enabled state.
		if( alternatingSingleButton_1.isEnabled() != enable_1 ) {
			
			alternatingSingleButton_1.setEnabled( enable_1 );
			alternatingMultipleButton_1.setEnabled( enable_1 );
		}
		if( alternatingSingleButton_2.isEnabled() != enable_2 ) {
			
			alternatingSingleButton_2.setEnabled( enable_2 );
			alternatingMultipleButton_2.setEnabled( enable_2 );
		}

		// we override both sides if nothing is selected in all
		int sourceCount = sourceAdapter.getSelectedCount();
		int target1Count = targetAdapter_1.getSelectedCount();
		int target2Count = targetAdapter_2.getSelectedCount();
		// With no selection in any of the three lists, all buttons are disabled, whatever was
		// decided above.
		if( sourceCount == 0 && target1Count == 0 && target2Count == 0 ) {
			boolean enableAll = false;

			alternatingSingleButton_1.setEnabled(enableAll);
			alternatingMultipleButton_1.setEnabled(enableAll);
			alternatingSingleButton_2.setEnabled(enableAll);
			alternatingMultipleButton_2.setEnabled(enableAll);
		}
		
	}

	/*
	 * Inits each of the listener components; this is a common part
	 */
	protected void initializeBaseMultipleSelector() {

		// The setters for enabled, background, font and foreground ignore or partly skip their
		// work until this flag becomes true. The flag is set only after the labels and buttons
		// exist, and before the layout is built.
		initialized = false;
		setOpaque(true);

		// create a handler for mouse clicks on the source list.
		sourceMouseListener = new MouseAdapter() {

			public void mouseClicked(MouseEvent e) {
				if (e.getClickCount() == 2) {
					if (isEnabled()) {
						if( !b_isMultiple ) {
							// A double-click on the source moves items only in single-target mode.
							// In multiple mode it would be unclear which target should receive
							// them.
							transferSourceItems(targetAdapter_1);
    					}
					}
				}
			}
		};

		// create a handler for mouse clicks on the target list.
		targetMouseListener_1 = new MouseAdapter() {

			public void mouseClicked(MouseEvent e) {
				if (e.getClickCount() == 2) {
					if (isEnabled()) {
						transferTargetItems(targetAdapter_1);
					}
				}
			}
		};

		// create a handler for mouse clicks on the target list.
		targetMouseListener_2 = new MouseAdapter() {

			public void mouseClicked(MouseEvent e) {
				if (e.getClickCount() == 2) {
					if (isEnabled()) {
						transferTargetItems(targetAdapter_2);
					}
				}
			}
		};

		// create the arrows
		leftArrow = CommonResource.getImageIcon("Common.LeftArrow.image");
		rightArrow = CommonResource.getImageIcon("Common.RightArrow.image");
		doubleLeftArrow = CommonResource.getImageIcon("Common.DoubleLeftArrow.image");
		doubleRightArrow = CommonResource.getImageIcon("Common.DoubleRightArrow.image");

		// The adapters must already be set before this runs, because the labels are bound to their
		// components.
		sourceLabel = createSourceLabel();
		targetLabel_1 = createTargetLabel(1);
		targetLabel_2 = createTargetLabel(2);

		alternatingSingleButton_1 = new JButton((String) null);

		alternatingSingleButton_1.setIcon(rightArrow);
		alternatingSingleButton_1.setMargin(nullInsets);
		alternatingSingleButton_1.setDefaultCapable(false);
		alternatingSingleButton_1.setToolTipText(bundle.getString("BaseMultipleSelector.alternatingSingleButton.ToolTip.txt"));

		alternatingSingleButton_2 = new JButton((String) null);

		alternatingSingleButton_2.setIcon(rightArrow);
		alternatingSingleButton_2.setMargin(nullInsets);
		alternatingSingleButton_2.setDefaultCapable(false);
		alternatingSingleButton_2.setToolTipText(bundle.getString("BaseMultipleSelector.alternatingSingleButton.ToolTip.txt"));

		alternatingMultipleButton_1  = new JButton((String) null);

		alternatingMultipleButton_1.setIcon(doubleRightArrow);
		alternatingMultipleButton_1.setMargin(nullInsets);
		alternatingMultipleButton_1.setDefaultCapable(false);
		alternatingMultipleButton_1.setToolTipText(bundle.getString("BaseMultipleSelector.alternatingMultipleButton.ToolTip.txt"));

		alternatingMultipleButton_2  = new JButton((String) null);

		alternatingMultipleButton_2.setIcon(doubleRightArrow);
		alternatingMultipleButton_2.setMargin(nullInsets);
		alternatingMultipleButton_2.setDefaultCapable(false);
		alternatingMultipleButton_2.setToolTipText(bundle.getString("BaseMultipleSelector.alternatingMultipleButton.ToolTip.txt"));

		// This must be set before makeBaseMultipleSelector runs, which rebuilds the whole layout
		// and needs the buttons and labels created above.
		initialized = true;

		makeBaseMultipleSelector();
	}

	protected void addListeners() {

		// Removing the listener before adding it again keeps repeated calls from registering this
		// object twice, which would fire each transfer twice.
		alternatingSingleButton_1.removeActionListener(this);
		alternatingSingleButton_1.addActionListener(this);

		alternatingMultipleButton_1.removeActionListener(this);
		alternatingMultipleButton_1.addActionListener(this);

		alternatingSingleButton_2.removeActionListener(this);
		alternatingSingleButton_2.addActionListener(this);

		alternatingMultipleButton_2.removeActionListener(this);
		alternatingMultipleButton_2.addActionListener(this);

		FocusListener sourceFocusListener = new FocusAdapter() {
			public void focusGained(FocusEvent e) {
				// Focus with no selection selects the first row, so that the arrow buttons have
				// something to act on.
				if (sourceAdapter.getLastSelectedIndex() < 0) {
					sourceAdapter.setSelectedIndex(0);
				}
				if (sourceAdapter.getCount() > 0) {
					// The direction flag records which side had focus last. The shared arrow
					// buttons read it in actionPerformed to decide whether they push items toward
					// a target or pull them back.
					direction = RIGHT;
					ensureButtonsEnabled();
				}
			}
		};

		FocusListener targetFocusListener_1 = new FocusAdapter() {
			public void focusGained(FocusEvent e) {
				if (targetAdapter_1.getLastSelectedIndex() < 0) {
					targetAdapter_1.setSelectedIndex(0);
				}
				if (targetAdapter_1.getCount() > 0) {
					direction = LEFT;
					ensureButtonsEnabled();
				}
			}
		};

		FocusListener targetFocusListener_2 = new FocusAdapter() {
			public void focusGained(FocusEvent e) {
				if (targetAdapter_2.getLastSelectedIndex() < 0) {
					targetAdapter_2.setSelectedIndex(0);
				}
				if (targetAdapter_2.getCount() > 0) {
					direction = LEFT;
					ensureButtonsEnabled();
				}
			}
		};

		// add listeners
		sourceAdapter.getComponent().addFocusListener(sourceFocusListener);
		targetAdapter_1.getComponent().addFocusListener(targetFocusListener_1);
		targetAdapter_2.getComponent().addFocusListener(targetFocusListener_2);
	}

	/**
	 * Loads the dual selector component.
	 */
	private void makeBaseMultipleSelector() {

		// removeAll allows the layout to be built again, for example after b_isMultiple changes,
		// without duplicating children.
		removeAll();

		// make this thing TRANSPARENT
		setOpaque(false);

		// let's give it a minimum size
		setPreferredSize(new Dimension(50, 50));
		setMinimumSize(getPreferredSize());
        AutoSizingGridLayout layout = new AutoSizingGridLayout( 1,1,0,0, true, true, true );
        setLayout( layout );

		// create the main panel
		mainPanel = new JPanel();
		mainPanel.setOpaque(false);
		AutoSizingGridLayout mainPanelLayout = new AutoSizingGridLayout( 1, 3, 5, 5, true, true, true );
		mainPanelLayout.setIgnoreSizeOfNonVisibleComponents( true );
		mainPanelLayout.setRemainderRow(1);
		mainPanel.setLayout(mainPanelLayout);
		// Fixed shares of 0.5 for the source and target columns. The -2 middle column is handled
		// by the partitioner.
		partitioner = new ProportionalSpacePartitioner( new double[]{ 0.5, -2, 0.5} );
		
		mainPanelLayout.setColumnSpacePartitioner(partitioner);
		
		// create the extra bits
		sourceContainer = new JPanel();
		sourceContainer.setOpaque(false);
		AutoSizingGridLayout sourceLayout = new AutoSizingGridLayout( 2,1,5,5, true, true, true);
		sourceContainer.setLayout( sourceLayout );

		JPanel middleContainer = new JPanel();
		middleContainer.setOpaque(false);
		AutoSizingGridLayout middleLayout = new AutoSizingGridLayout( 1,1, 5, 5);
		middleLayout.setIgnoreSizeOfNonVisibleComponents( true );
		middleLayout.setGridGravity( 256 );
		middleContainer.setLayout( middleLayout );
		middleContainer.add( Box.createRigidArea( new Dimension(1,1)) );
		
		targetContainer_1 = new JPanel();
		targetContainer_1.setOpaque(false);
		targetContainer_1.setLayout( new AutoSizingGridLayout( 2,2,5,5,true,true,true ) );

		targetContainer_2 = new JPanel();
		targetContainer_2.setOpaque(false);
		targetContainer_2.setLayout( new AutoSizingGridLayout( 2,2,5,5,true,true,true ) );

		// create the bits for this
		JPanel targetButtonsPanel_1 = new JPanel();
		targetButtonsPanel_1.setOpaque(false);
		AutoSizingGridLayout targetButtonsPanelLayout_1 = new AutoSizingGridLayout( 2,1,5,5 );
		targetButtonsPanelLayout_1.setGridGravity( 256 );
		targetButtonsPanel_1.setLayout( targetButtonsPanelLayout_1 );
		
		JPanel targetButtonsPanel_2 = new JPanel();
		targetButtonsPanel_2.setOpaque(false);
		AutoSizingGridLayout targetButtonsPanelLayout_2 = new AutoSizingGridLayout( 2,1,5,5 );
		targetButtonsPanelLayout_2.setGridGravity( 256 );
		targetButtonsPanel_2.setLayout( targetButtonsPanelLayout_2 );
		
		// now fill them all in
		sourceContainer.add( sourceLabel );
		sourceContainer.add( sourceAdapter.getContainerComponent() );
		
		sourceContainer.requestFocus();

		targetButtonsPanel_1.add(  alternatingSingleButton_1 );
		targetButtonsPanel_1.add(  alternatingMultipleButton_1 );

		targetButtonsPanel_2.add(  alternatingSingleButton_2 );
		targetButtonsPanel_2.add(  alternatingMultipleButton_2 );
		
		targetContainer_1.add( Box.createRigidArea( new Dimension(10,10)) );
		targetContainer_1.add( targetLabel_1 );
		targetContainer_1.add( targetButtonsPanel_1 );
		targetContainer_1.add( targetAdapter_1.getContainerComponent() );

		targetContainer_2.add( Box.createRigidArea( new Dimension(10,10)) );
		targetContainer_2.add( targetLabel_2 );
		targetContainer_2.add( targetButtonsPanel_2 );
		targetContainer_2.add( targetAdapter_2.getContainerComponent() );

		// create the target panels panel (hmm)
		JPanel targetPanels = new JPanel();

		// give this its own boxlayout format
		BoxLayout boxLayout = new BoxLayout( targetPanels, BoxLayout.Y_AXIS );
		targetPanels.setLayout(boxLayout);
		
		// if single select, then ignore the second bundle
		if( b_isMultiple ) {
			targetPanels.add( targetContainer_1 );
			targetPanels.add( targetContainer_2 );
		}
		else {
			targetPanels.add( targetContainer_1 );
		}
		
		mainPanel.add( sourceContainer );
		mainPanel.add( middleContainer );
		mainPanel.add( targetPanels );
		
		// add the mainPanel now, I guess
		add( mainPanel );
		
		return;
	}

	protected void paintComponent(Graphics g) {
		super.paintComponent(g);

		// setOpaque(false) is called during construction, so the background fill runs only if a
		// caller makes the component opaque again.
		if( isOpaque() ) {
	        // fill in a background
	        g.setColor(getBackground());
	        g.fillRect(0,0, getBounds().width, getBounds().height);
		}
	}

	/**
	 * Creates the label for the source component and returns it.
	 */
	public JLabel createSourceLabel() {

		return( WsUIUtilities.createLabelForComponent(sourceAdapter.getComponent(), bundle.getString("BaseMultipleSelector.available.txt")) );
	}

	/**
	 * Creates the label for the target component and returns it.
	 */
	public JLabel createTargetLabel(int one_two) {

		String labelText = bundle.getString("BaseMultipleSelector.selected." +one_two+ ".txt");
		// Any value other than 2 binds the label to target 1, but the resource key is still built
		// from that value.
		if( one_two == 2 ) {
			return( WsUIUtilities.createLabelForComponent(targetAdapter_2.getComponent(), labelText) );
		}
		else {
			return( WsUIUtilities.createLabelForComponent(targetAdapter_1.getComponent(), labelText) );
		}
	}

	/**
	 * Set the component's background to the given color.
	 * 
	 * @param color
	 *            background color to be used for this component
	 */
	public void setBackground( Color color ) {

		// Target-2 buttons and the target-2 list are not recolored here. The superclass call runs
		// even before initialization.
		if (initialized) {
			sourceLabel.setBackground( color );
			targetLabel_1.setBackground( color );
			targetLabel_2.setBackground( color );
			alternatingSingleButton_1.setBackground( color );
			alternatingMultipleButton_1.setBackground( color );
			mainPanel.setBackground( color );
		}
		
		super.setBackground( color );
	}

	/**
	 * Set the new font.
	 * 
	 * @param newFont
	 *            The new font.
	 */
	public void setFont(Font newFont) {
		// Before initialization the new font is dropped entirely, because super.setFont is also
		// skipped.
		if (initialized) {
			Font oldFont = getFont();

			super.setFont(newFont);
			sourceLabel.setFont(newFont);
			targetLabel_1.setFont(newFont);
			targetLabel_2.setFont(newFont);
			sourceAdapter.getComponent().setFont(newFont);
			targetAdapter_1.getComponent().setFont(newFont);

			// the font may have changed, check for this
			if ( oldFont != null && !oldFont.equals(newFont)) {
				invalidate();
				validate();
			}

		}
	}

	/**
	 * Sets the color of all text labels in the component.
	 * 
	 * @param color
	 *            The new color.
	 */
	public void setForeground( Color color ) {

		if ( initialized ) {
			sourceLabel.setForeground( color );
			targetLabel_1.setForeground( color );
			targetLabel_2.setForeground( color );
			sourceAdapter.getComponent().setForeground( color );
			targetAdapter_1.getComponent().setForeground( color );
			mainPanel.setForeground(color);
		}
		super.setForeground( color );
	}

	public void actionPerformed(ActionEvent e) {

		Object source = e.getSource();

	    if (source == alternatingSingleButton_1)
		{
			// direction is a boolean, so one of these two branches always runs.
			if (direction == RIGHT) {

				transferSourceItems(targetAdapter_1);
			}
			else if(direction == LEFT){
				
				transferTargetItems(targetAdapter_1);
			}
			
		}
	    else if (source == alternatingSingleButton_2)
		{
			if (direction == RIGHT) {
				
				transferSourceItems(targetAdapter_2);
			}
			else if(direction == LEFT) {
				
				transferTargetItems(targetAdapter_2);
			}

		}
	    else if (source == alternatingMultipleButton_1 )
		{
			if (direction == RIGHT) {
					
				transferAllSourceItems(targetAdapter_1);
			}
			else if(direction == LEFT){
				
				transferAllTargetItems(targetAdapter_1);
			}
			
		}
	    else if (source == alternatingMultipleButton_2 )
		{
			if (direction == RIGHT) {
				
				transferAllSourceItems(targetAdapter_2);
			}
			else if(direction == LEFT) {
						
				transferAllTargetItems(targetAdapter_2);
			}
		}
	}
	
	/**
	 * Sort all the lists (source, target_1 and target_2) using the column comparator.
	 */
	private void sortLists() {

		sortList(sourceAdapter);
		sortList(targetAdapter_1);
		sortList(targetAdapter_2);
	}
	

	private void sortList(DualSelectorInterface adapter) {

		List sortedList = adapter.getAllItems();

		    // Sorts with ColumnComparator, then rebuilds a fresh DefaultListModel and installs it
		    // on the list, so the list's previous selection is lost after every transfer. The cast
		    // assumes the adapter's component is a JList; any other component type throws
		    // ClassCastException here.
		    Collections.sort(  sortedList, new ColumnComparator());

		DefaultListModel defaultListModel = new DefaultListModel();
		    for( int index=0, size=sortedList.size(); index < size; index++) {
		    	defaultListModel.add( index,  sortedList.get(index)) ;
		    }

	    	((JList)adapter.getComponent()).setModel( defaultListModel );
	}
}
