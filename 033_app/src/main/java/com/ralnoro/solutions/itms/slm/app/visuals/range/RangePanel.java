/*
 * Shows the ranges linked to one entity in a single-selection table, with Add, Remove and Edit
 * buttons and a description label below it. It can also check the ranges for overlaps and write
 * them back through the mid-tier. The range list is loaded once in the constructor. That same list
 * object goes to the table model and, under the keys _selectedObject, _list and _component, to the
 * button, popup and double-click actions, so changes those actions make to it show after
 * refresh(). The selection listener keeps _selectedRow current and pushes fresh values into the
 * actions. Ranges whose LOW attribute is LOW, HIGH or MISSING count as special: they are skipped
 * by the overlap check, get their own popup actions and cannot be removed with the Remove button.
 */
package com.ralnoro.solutions.itms.slm.app.visuals.range;

import com.ralnoro.entities.Entity;
import com.ralnoro.rmi.Connection;
import com.ralnoro.solutions.app.visuals.ActionProvider;
import com.ralnoro.solutions.app.visuals.util.AbstractActionProvider;
import com.ralnoro.solutions.app.visuals.util.ActionProviderMouseHandler;
import com.ralnoro.solutions.itms.slm.SLMMidTierException;
import com.ralnoro.solutions.itms.slm.app.App;
import com.ralnoro.solutions.itms.slm.app.i18n.RB;
import com.ralnoro.solutions.itms.slm.app.util.AssociationKeys;
import com.ralnoro.solutions.itms.slm.app.util.LogHandler;
import com.ralnoro.solutions.itms.slm.app.util.MessageDialog;
import com.ralnoro.solutions.itms.slm.app.visuals.util.AbstractTable;
import com.ralnoro.solutions.itms.slm.esbo.ITMSESBO;
import com.ralnoro.solutions.itms.slm.esbo.RangeESBO;
import com.ralnoro.solutions.itms.slm.esbo.RangeSetESBO;
import com.ralnoro.swing.util.Action;
import com.ralnoro.swing.util.ActionList;
import com.ralnoro.visuals.AutoSizingGridLayout;

import java.awt.Component;
import java.awt.Dimension;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.AbstractTableModel;

public class RangePanel extends JPanel
{
    /**
     * Source of the action map, the connection environment and the dialog owner.
     */
    private App _app = null;
    /**
     * Entity that owns the ranges; it is the subject of the RANGE association that is read and
     * rewritten.
     */
    private Entity _en = null;
    private AbstractTable _table = null;
    private JScrollPane _scrollpane = null;
    private Icon _httpIcon = null;
    private Icon _fileIcon = null;
    private ActionProvider _actionProvider = null;
    /**
     * Row index used by getSelectedRange(); it starts at 0, so the first row is selected and acted
     * on until the user picks another.
     */
    private int _selectedRow = 0;
    /**
     * The list shown and edited by this panel; once set, getRanges() returns this same object, so
     * the model, the actions and save() all share it.
     */
    private List _rangeList = null;
    private RangeTableModel _dataModel = null;
    private Action _addAction = null;
    private Action _removeAction = null;
    private Action _editAction = null;
    private JButton _removeButton = null;
    private JButton _editButton = null;

    /**
     * Preferred size given to each of the three buttons so they line up at equal width.
     */
    private static final Dimension BUTTON_SIZE = new Dimension(90,25);

    public RangePanel(App app, Entity en)
    {
        // false turns off double buffering for this panel.
        super(false);

        _app = app;
        _en = en;

        setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));

        // _rangeList is still null here, so getRanges() does the real lookup instead of returning
        // the cache.
        _rangeList = getRanges();
        _dataModel = new RangeTableModel( _rangeList, _app );
        _table = new AbstractTable( _dataModel );
        _table.setAlignmentX(Component.LEFT_ALIGNMENT);
        _table.setRowSelectionAllowed(true);
        _table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        // Popup and double-click handling goes through the lazily built InternalActionProvider,
        // which reads the current selection when asked.
        _table.addMouseListener( new ActionProviderMouseHandler( getActionProvider()) );
        ListSelectionModel rowSM = _table.getSelectionModel();
        rowSM.addListSelectionListener( new ListSelectionListener()
        {
            public void valueChanged(ListSelectionEvent e)
            {
                // Ignore intermediate events while a drag selection is in progress; only the final
                // selection is acted on.
                if( e.getValueIsAdjusting() )
                    return;
                ListSelectionModel lsm =
                    (ListSelectionModel)e.getSource();

                // A cleared selection leaves _selectedRow and the action values as they were, so
                // the actions still refer to the last selected range.
                if (!lsm.isSelectionEmpty())
                {
                    setSelectedRow(lsm.getMinSelectionIndex());
                    updateActions();
                }
            }
        });
        

        _scrollpane = new JScrollPane(_table);
        _scrollpane.setAlignmentX( Component.LEFT_ALIGNMENT );
        _scrollpane.setColumnHeaderView( null );
        _scrollpane.setBorder(BorderFactory.createLoweredBevelBorder());

        add( _scrollpane );
        add( Box.createRigidArea( new Dimension(0, 5) ) );
        // getButtons() calls updateActions(), which reads row 0 and the remove button, so it must
        // run after the table model and list exist.
        add( getButtons() );
        // Selects the row stored in _selectedRow (0 at this point) so the table matches the values
        // already pushed into the actions.
        _table.setRowSelectionInterval( getSelectedRow(), getSelectedRow());
    }

    private JPanel getButtons()
    {
        JPanel buttonPanel = new JPanel();
        // Two stacked cells: the row of buttons on top and the description label below.
        buttonPanel.setLayout( new AutoSizingGridLayout(2,1,5,10));
        buttonPanel.setAlignmentX( Component.LEFT_ALIGNMENT );

        String actionKey = "RangePanel.addButton";
        // The buttons take their text, icon and behavior from actions registered under these keys
        // in the application's action map.
        _addAction = _app.getActionMap().getAction( actionKey );
        JButton addButton = new JButton( _addAction );

        actionKey = "RangePanel.removeButton";
        _removeAction = _app.getActionMap().getAction( actionKey );
        _removeButton = new JButton( _removeAction );

        actionKey = "RangePanel.editButton";
        _editAction = _app.getActionMap().getAction( actionKey );
        _editButton = new JButton( _editAction );
        _editAction.putValue( "_component", this );

        JPanel aPanel = new JPanel();
        aPanel.setLayout( new AutoSizingGridLayout(1,3,5,5 ));

        setButtonSize( addButton );
        setButtonSize( _removeButton );
        setButtonSize( _editButton );
        aPanel.add( addButton );
        aPanel.add( _removeButton );
        aPanel.add( _editButton );

        buttonPanel.add( aPanel );
        buttonPanel.add( getDescPanel() );
        // Pushes the initial selection, list and panel into the actions before the buttons are
        // shown.
        updateActions();

        return buttonPanel;
    }

    private void setButtonSize( JButton button)
    {
        button.setPreferredSize( BUTTON_SIZE );
    }

    private JPanel getDescPanel()
    {
        JPanel descPanel = new JPanel();
        descPanel.setLayout( new AutoSizingGridLayout(1,1));
        descPanel.setAlignmentX( Component.LEFT_ALIGNMENT );

        JLabel desc = new JLabel( RB.getString( "RangePanel.desc.txt" ) );
        desc.setAlignmentX( Component.LEFT_ALIGNMENT );
        descPanel.add( desc );

        return descPanel;
    }

    /**
     * Returns the cached list once one exists. Otherwise it asks a RANGESET object for the
     * entity's RANGE association. If that comes back null or empty, it falls back to the list
     * stored on the entity under AssociationKeys.RANGES. A mid-tier exception is logged and null
     * is returned if it came from the factory or the association call.
     */
    protected List getRanges()
    {
        if( _rangeList != null )
            return _rangeList;

        Connection _conn = _app.getEnvironment().getConnection();
        RangeSetESBO _esbo = null;
        List l = null;

        try
        {
            _esbo = (RangeSetESBO)ITMSESBO.factory( "RANGESET", _conn );
            l = _esbo.getAssociation( _en, "RANGE" );

            if( l == null || l.size() < 1 )
            {
                // fall back to the ranges stored on the entity itself
                l = (List)_en.getAttribute( AssociationKeys.RANGES );
            }
        }
        catch( SLMMidTierException e )
        {
            LogHandler.log( LogHandler.ERROR, "", e );
        }

        return l;
    }

    /**
     * Overrides Component.setSize(int, int), so sizing the panel this way sets the table's
     * preferred viewport size instead of the panel bounds.
     */
    public void setSize( int width, int height )
    {
        Dimension dim = new Dimension(width, height);
        _table.setPreferredScrollableViewportSize( dim );
    }

    /**
     * Changes only the preferred viewport width and keeps the current preferred height; for
     * example, 300x120 with width 450 becomes 450x120.
     */
    public void setWidth( int width )
    {
        Dimension dim = _table.getPreferredScrollableViewportSize();
        dim.setSize( width, dim.getHeight() );
        _table.setPreferredScrollableViewportSize( dim );
    }

    /**
     * Builds the resource key from the raw COLOR value. For example, a value FF0000 gives
     * ColorDialog.color.FF0000.name.txt. A null value yields null and no lookup.
     */
    private String getColorName(Object hex)
    {
        String result = null;

        if( hex != null )
        {
            String key = new StringBuffer().append( "ColorDialog.color." ).
                append( hex ).append( ".name.txt" ).toString();

            result = RB.getString(key);
        }

        return result;
    }

    /**
     * Rows map one to one onto list positions because the model shows _rangeList in order with no
     * sorting or filtering.
     */
    protected Entity getRangeAt(int row)
    {
        return (Entity)_rangeList.get( row );
    }

    protected Entity getSelectedRange()
    {
        return getRangeAt( getSelectedRow() );
    }

    protected int getSelectedRow()
    {
        return _selectedRow;
    }

    protected void setSelectedRow(int row)
    {
        _selectedRow = row;
    }

    /**
     * Call after actions have added to or removed from the shared list. Refresh pushes the list
     * into the model again and repaints. If the stored row is no longer valid it falls back to row
     * 0: with row 2 selected in a three-row list, deleting one range gives 2 >= 2, so the
     * selection becomes 0.
     */
    public void refresh()
    {
        _dataModel.setRanges( _rangeList );
        _dataModel.fireTableDataChanged();
        if (getSelectedRow() >= _table.getRowCount()){
        	setSelectedRow(0);
        }
        _table.setRowSelectionInterval( getSelectedRow(), getSelectedRow() );
        _table.revalidate();
        _table.repaint();
        // Re-pushes values so the actions point at the range now selected, not the one that was
        // removed.
        updateActions();
    }

    /**
     * Add and Edit always receive the selected range, the shared list and this panel. For a
     * special range the Remove button is disabled and the remove action's values are left
     * untouched. Otherwise the button is enabled and the remove action gets the same three values.
     */
    private void updateActions()
    {
        _addAction.putValue( "_selectedObject", getSelectedRange() );
        _addAction.putValue( "_list", getRanges() );
        _addAction.putValue( "_component", this );

        _editAction.putValue( "_selectedObject", getSelectedRange() );
        _editAction.putValue( "_list", getRanges() );
        _editAction.putValue( "_component", this );

        if( isSpecial( getSelectedRange() ) )
            _removeButton.setEnabled( false );
        else
        {
            _removeButton.setEnabled( true );
            _removeAction.putValue( "_selectedObject", getSelectedRange() );
            _removeAction.putValue( "_list", getRanges() );
            _removeAction.putValue( "_component", this );
        }
    }

    /**
     * Special means the LOW attribute equals LOW, HIGH or MISSING, ignoring case. These are the
     * fixed catch-all ranges; they carry no numeric bounds.
     */
    private boolean isSpecial( Entity range )
    {
        boolean specialType = false;

        String lowValue = (String)range.getAttribute( "LOW" );
        // Non-short-circuit | evaluates all three comparisons, but the result is the same as with
        // ||.
        specialType =
            ( (lowValue.compareToIgnoreCase("LOW")==0) |
            (lowValue.compareToIgnoreCase("HIGH")==0) |
            (lowValue.compareToIgnoreCase("MISSING")==0));

        return specialType;
    }

    /**
     * Built on first use and reused afterwards, so the mouse handler and any other caller share
     * one provider.
     */
    public ActionProvider getActionProvider()
    {
        if( _actionProvider == null )
        {
            _actionProvider = new InternalActionProvider( this );
        }

        return _actionProvider;
    }

    public void saveAttributes()
    {

    }

    /**
     * Compares every ordered pair of numeric ranges, so a pair can be tested from both sides. Each
     * test that detects an overlap shows its own info dialog and clears isValid, and the loop
     * keeps going. One bad pair can therefore raise several dialogs. Fewer than two numeric ranges
     * are always valid.
     */
    public boolean isContentsValid()
    {
        boolean isValid = true;
        List addedRanges = new ArrayList();
        for(int j=0; j < _rangeList.size(); j++)
        {
            Entity range = (Entity)_rangeList.get( j );
            // Special ranges must be excluded before parsing, since a LOW value such as MISSING is
            // not a number and Double.parseDouble would throw.
            if (! isSpecial(range))
                addedRanges.add(range);
        }

        if (addedRanges.size() > 1)
        {
            for(int i=0; i < addedRanges.size(); i++)
            {
                Entity range = (Entity)addedRanges.get( i );

                double low = Double.parseDouble((String)range.getAttribute( "LOW" ));
                double high = Double.parseDouble((String)range.getAttribute( "HIGH" ));
                String lowoperator = (String)range.getAttribute( "LOWOPERATOR" );
                String highoperator = (String)range.getAttribute( "HIGHOPERATOR" );

                for(int j=0; j < addedRanges.size(); j++)
                {
                    if( i != j)
                    {
                        range = (Entity)addedRanges.get(j);

                        double secondLow = Double.parseDouble((String)range.getAttribute( "LOW" ));
                        double secondHigh = Double.parseDouble((String)range.getAttribute( "HIGH" ));
                        String secondlo = (String)range.getAttribute( "LOWOPERATOR" );
                        String secondho = (String)range.getAttribute( "HIGHOPERATOR" );

                        String msgTitle = RB.getString( "MessageDialog.OverlappingRangesTitle.txt" );
                        String msgPattern = RB.getString( "MessageDialog.OverlappingRangesMessage.txt" );
                        // The message's only argument is the other range's low bound, rendered by
                        // Double.toString, so a LOW of 15 shows as 15.0.
                        Object[] args = new Object[1];
                        String msg = null;

                        // the 3 basic tests for the scores. The operators are more complicated than this, so we have to do a few more tests below for extra errors

                          if (( low == secondLow & high == secondHigh ))
                          {
                              args[0] = Double.toString(secondLow);
                              msg = MessageFormat.format( msgPattern, args );
                              MessageDialog.showInfoDialog( _app, null, msg, msgTitle );
                              isValid = false;
                          }

                          // A GT lower bound overlaps when it falls strictly inside the other
                          // range. For example, GT 10 against 5..20 gives 5 < 10 and 10 < 20, so
                          // this check reports it.
                          if (lowoperator.equals("GT"))
                          {
                              if (( secondLow < low & low < secondHigh ))
                              {
                                  args[0] = Double.toString(secondLow);
                                  msg = MessageFormat.format( msgPattern, args );
                                  MessageDialog.showInfoDialog( _app, null, msg, msgTitle );
                                  isValid = false;
                              }
                          }

                          // Traced example: range GT 10 LT 20 against 15..25 gives 15 < 20 and 20
                          // < 25, so the upper bound lies inside the other range and an overlap is
                          // reported with 15.0.
                          if (highoperator.equals("LT"))
                          {
                              if (( secondLow < high & high < secondHigh ))
                              {
                                  args[0] = Double.toString(secondLow);
                                  msg = MessageFormat.format( msgPattern, args );
                                  MessageDialog.showInfoDialog( _app, null, msg, msgTitle );
                                  isValid = false;
                              }
                          }

                          // operator combinations of the second range, used by the additional tests for GE and LE
                          boolean comparison1 = (secondlo.equals("GT") && secondho.equals("LT"));
                          boolean comparison2 = (secondlo.equals("GE") && secondho.equals("LT"));
                          boolean comparison3 = (secondlo.equals("GT") && secondho.equals("LE"));
                          boolean comparison4 = (secondlo.equals("GE") && secondho.equals("LE"));

                          // An inclusive lower bound may also touch an edge of the other range, so
                          // the comparison picks <= on each edge the other range includes. For
                          // example, GE 10 against GE 10 LT 20 matches comparison2, where 10 <= 10
                          // and 10 < 20, so it counts as an overlap.
                          if (lowoperator.equals("GE"))
                          {
                            if (comparison1 && ( secondLow < low & low < secondHigh ))
                            {
                                args[0] = Double.toString(secondLow);
                                msg = MessageFormat.format( msgPattern, args );
                                MessageDialog.showInfoDialog( _app, null, msg, msgTitle );
                                isValid = false;
                            }

                            if (comparison2 && ( secondLow <= low & low < secondHigh ))
                            {
                                args[0] = Double.toString(secondLow);
                                msg = MessageFormat.format( msgPattern, args );
                                MessageDialog.showInfoDialog( _app, null, msg, msgTitle );
                                isValid = false;
                            }

                            if (comparison3 && ( secondLow < low & low <= secondHigh ))
                            {
                                args[0] = Double.toString(secondLow);
                                msg = MessageFormat.format( msgPattern, args );
                                MessageDialog.showInfoDialog( _app, null, msg, msgTitle );
                                isValid = false;
                            }

                            if (comparison4 && ( secondLow <= low & low <= secondHigh ))
                            {
                                args[0] = Double.toString(secondLow);
                                msg = MessageFormat.format( msgPattern, args );
                                MessageDialog.showInfoDialog( _app, null, msg, msgTitle );
                                isValid = false;
                            }
                          }

                          // Mirrors the GE tests for an inclusive upper bound. For example, LE 20
                          // against GT 10 LE 20 matches comparison3, where 10 < 20 and 20 <= 20.
                          if (highoperator.equals("LE"))
                          {
                            if (comparison1 && ( secondLow < high & high < secondHigh ))
                            {
                                args[0] = Double.toString(secondLow);
                                msg = MessageFormat.format( msgPattern, args );
                                MessageDialog.showInfoDialog( _app, null, msg, msgTitle );
                                isValid = false;
                            }

                            if (comparison2 && ( secondLow <= high & high < secondHigh ))
                            {
                                args[0] = Double.toString(secondLow);
                                msg = MessageFormat.format( msgPattern, args );
                                MessageDialog.showInfoDialog( _app, null, msg, msgTitle );
                                isValid = false;
                            }

                            if (comparison3 && ( secondLow < high & high <= secondHigh ))
                            {
                                args[0] = Double.toString(secondLow);
                                msg = MessageFormat.format( msgPattern, args );
                                MessageDialog.showInfoDialog( _app, null, msg, msgTitle );
                                isValid = false;
                            }

                            if (comparison4 && ( secondLow <= high & high <= secondHigh ))
                            {
                                args[0] = Double.toString(secondLow);
                                msg = MessageFormat.format( msgPattern, args );
                                MessageDialog.showInfoDialog( _app, null, msg, msgTitle );
                                isValid = false;
                            }
                          }
                        }
                    }
                }
            return isValid;
        }
        return isValid;
    }

    /**
     * Each range is force-saved first. If any range fails to save, nothing else is changed.
     * Otherwise the entity's range association is cleared and rebuilt
     * only if ranges remain, so an empty list leaves the entity with no ranges. Errors are logged
     * and not rethrown.
     */
    public void save()
    {
        try
        {
            _dataModel.save();
            // The model catches its own mid-tier exception, so this flag is the only signal that a
            // range save failed.
            if( _dataModel._saveFailed )
                return;
            RangeSetESBO rangeSetEsbo = (RangeSetESBO)ITMSESBO.factory("RANGESET",_app.getEnvironment().getConnection());
            rangeSetEsbo.clearRanges( _en );
            if( (_rangeList != null) && (_rangeList.size() > 0) )
                rangeSetEsbo.setAssociation( _en, "RANGE", _rangeList );
        }
        catch( SLMMidTierException e )
        {
            LogHandler.log( LogHandler.ERROR, "", e );
        }
    }

    /**
     * Inner class, so cells can use the panel's getColorName. It holds its own reference to the
     * list, which refresh() replaces through setRanges.
     */
    class RangeTableModel extends AbstractTableModel
    {
        String _rangePattern = null;
        boolean _saveFailed = false;
        List _rangeList = null;
        App _app = null;

        public RangeTableModel( List rangeList, App app)
        {
            super();
            _rangeList = rangeList;
            _app = app;
            _rangePattern = RB.getString( "RangePanel.rangeFormat.txt" );
        }

        public void setRanges( List rangeList )
        {
            _rangeList = rangeList;
        }

        public int getColumnCount()
        {
            // Fixed columns: range text, color name, label and score.
            return 4;
        }

        public int getRowCount()
        {
            if( _rangeList == null )
                return 0;
            else
            {
                return _rangeList.size();
            }
        }

        public String getColumnName( int col )
        {
            String key = null;

            switch( col)
            {
                case 0 : key = "RangePanel.range.txt"; break;
                case 1 : key = "RangePanel.color.txt"; break;
                case 2 : key = "RangePanel.label.txt"; break;
                case 3 : key = "RangePanel.score.txt"; break;
            }

            return RB.getString( key );
        }

        /**
         * Any exception while building a cell, for example a missing attribute or a bad row, is
         * logged and null is returned, which the default renderer shows as an empty cell.
         */
        public Object getValueAt(int row , int col)
        {
            try
            {
                Entity range = (Entity)_rangeList.get( row );

                switch( col)
                {
                    case 0 :
                    {
                        boolean specialType = false;

                        String lowValue = (String)range.getAttribute( "LOW" );
                        String highValue = (String)range.getAttribute( "HIGH" );
                        String result = null;

                        // Special ranges show a localized word instead of bounds. Other ranges
                        // feed LOW and HIGH into the rangeFormat pattern as arguments 0 and 1; for
                        // example, 10 and 20 become the pattern with 10 and 20 filled in.
                        if (lowValue.compareToIgnoreCase("MISSING")==0)
                            result = RB.getString("Range.missing.txt");
                        else if (lowValue.compareToIgnoreCase("LOW")==0)
                            result = RB.getString("Range.low.txt");
                        else if (lowValue.compareToIgnoreCase("HIGH")==0)
                            result = RB.getString("Range.high.txt");
                        else
                        {

                            Object[] args = new String [2];
                            args[0] = lowValue;
                            args[1] = highValue;
                            result = MessageFormat.format( _rangePattern, args );
                        }
                        return result;
                    }
                    case 1 : return getColorName( range.getAttribute( "COLOR" ) );
                    case 2 : return range.getAttribute( "LABEL" );

                    case 3 :
                    {
                        String value = (String)range.getAttribute( "SCORE" );
                        // A score of a single dot marks a missing score and is shown with the
                        // localized missing text.
                        if ( value.equals(".") )
                            value = RB.getString("Common.missing.txt");
                        return value;
                    }
                }
            }
            catch( Exception e )
            {
                LogHandler.log( LogHandler.ERROR, "", e );
            }

            return null;
        }

        /**
         * Resets the failure flag, then force-saves ranges in list order. The first mid-tier
         * exception ends the loop, so ranges before it stay saved and later ones are not
         * attempted.
         */
        public void save()
        {
            RangeESBO esbo = null;
            _saveFailed = false;
            try
            {
                RangeESBO rangeEsbo = new RangeESBO(_app.getEnvironment().getConnection());
                for(int i=0; i < _rangeList.size(); i++)
                {
                    Entity range = (Entity)_rangeList.get( i );
                    rangeEsbo.forceSave(range);
                }

            }
            catch( SLMMidTierException e )
            {
                _saveFailed = true;
                LogHandler.log( LogHandler.ERROR, "", e );
            }
        }
    }

    /**
     * Supplies popup and double-click actions for the table, always based on the panel's stored
     * selected row, not on any mouse position.
     */
    class InternalActionProvider extends AbstractActionProvider
    {
        RangePanel _rp = null;

        public InternalActionProvider( RangePanel rp )
        {
            _rp = rp;
        }

        /**
         * Picks the most specific non-empty action list. For a special range it tries
         * prefix.RANGE.special, then prefix.RANGE, then prefix.General. With prefix PopupMenu a
         * normal range goes straight to PopupMenu.RANGE. Errors from the first two lookups are
         * logged; the General lookup is not guarded.
         */
        protected ActionList getActionList(String prefix)
        {
            ActionList al = null;
            Entity range = getSelectedRange();

            String key = null;

            if( isSpecial(range) )
            {
                key = new StringBuffer().append( prefix ).append( ".RANGE.special" ).toString();
                try
                {
                    al = _app.getActionMap().getActionList( key );
                }
                catch( Exception e )
                {
                    LogHandler.log( LogHandler.ERROR, "", e );
                }
            }

            if( al == null || al.getActions() == null || al.getActions().size() < 1 )
            {

                key = new StringBuffer().append( prefix ).append( ".RANGE" ).toString();
                try
                {
                    al = _app.getActionMap().getActionList( key );
                }
                catch( Exception e )
                {
                    LogHandler.log( LogHandler.ERROR, "", e );
                }
            }

            if( al == null || al.getActions() == null || al.getActions().size() < 1 )
            {
                key = new StringBuffer().append( prefix ).append( ".General" ).toString();
                al = _app.getActionMap().getActionList( key );
            }

            // Every chosen action gets the same three values the buttons get, so popup items act
            // on the same range and list.
            setValueOnActions( al, "_selectedObject", range );
            setValueOnActions( al, "_list", getRanges() );
            setValueOnActions( al, "_component", _rp );
            return al;
        }

        protected ActionList getPopupMenuActions()
        {
            return getActionList( "PopupMenu" );
        }

        /**
         * Tries DoubleClick.RANGE and falls back to DoubleClick.Default. Only _selectedObject is
         * set on the chosen action; the list and panel values are not passed.
         */
        public Action getDoubleClickAction()
        {
            Entity range     = getSelectedRange();
            Action action = null;

            String key = null;
            String prefix = "DoubleClick";

            key = new StringBuffer().append( prefix ).append( ".RANGE" ).toString();
            try
            {
                action = _app.getActionMap().getAction( key );
            }
            catch( Exception e )
            {
                // this is ok. If this type of action is not defined, we will
                // just use the generic.
            }

            if( action == null )
            {
                key = new StringBuffer().append( prefix ).append( ".Default" ).toString();
                action = _app.getActionMap().getAction( key );
            }

            if( action != null )
                action.putValue( "_selectedObject", range );

            return action;
        }
    }
}
