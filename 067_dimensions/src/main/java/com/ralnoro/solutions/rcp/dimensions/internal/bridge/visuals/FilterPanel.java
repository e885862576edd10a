package com.ralnoro.solutions.rcp.dimensions.internal.bridge.visuals;

import com.ralnoro.visuals.AutoSizingGridLayout;

import java.awt.Dimension;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.event.EventListenerList;

/**
 * FilterPanel contains a TextFilter's field and its keyword and a table
 * displaying the available filters.
 */
@SuppressWarnings("serial")
class FilterPanel extends JPanel implements DocumentListener, ChangeListener {

    private EventListenerList listenerList;

    protected JPanel textFilterPanel;
    protected JLabel textFilterLabel;
    protected JTextField textFilterField;
    protected ListTable filterTable;
    protected TextFilter textFilter;

    /**
     * Creates an empty FilterPanel;
     */
    public FilterPanel() {
        super();
        createGUI();
    }

    /**
     * Creates the GUI. This creates a label, input field, and a list table.
     */
    protected void createGUI() {
        textFilterLabel = new JLabel();
        textFilterField = new JTextField();
        textFilterLabel.setLabelFor(textFilterField);

        textFilterPanel = new JPanel();
        textFilterPanel.setLayout(new AutoSizingGridLayout(1, 2, 5, 5,
                true, true, true));

        textFilterPanel.add(textFilterLabel);
        textFilterPanel.add(textFilterField);

        filterTable = new ListTable();
        // A small preferred size; the remainder row setting lets the table grow with the panel.
        filterTable.setPreferredSize(new Dimension(10, 60));

        AutoSizingGridLayout layout = new AutoSizingGridLayout(2, 1, 5, 5,
                true, true, true);

        layout.setIgnoreSizeOfNonVisibleComponents(true);
        // Row 2, the list table, takes the leftover space.
        layout.setRemainderRow(2);
        this.setMinimumSize(new Dimension(0, 0));
        this.setLayout(layout);

        this.add(textFilterPanel);
        this.add(filterTable);

        // Made through the overridable factory after the widgets exist, so subclasses can supply
        // their own TextFilter.
        textFilter = newTextFilter();
        // Every edit of the field refilters at once through updateTextFilter.
        textFilterField.getDocument().addDocumentListener(this);
        // Changes in the list table are forwarded as this panel's own change events.
        filterTable.addChangeListener(this);
    }

    /**
     * Creates a new TextFilter. This can be used by subclasses to create their
     * TextFilter.
     */
    protected TextFilter newTextFilter() {
        return new TextFilter();
    }

    /**
     * Returns true if the text filter panel is visible.
     */
    public boolean isTextFilterVisible() {
        return textFilterPanel.isVisible();
    }

    /**
     * Sets the text filter panel to visible or not.
     */
    public void setTextFilterVisible(boolean vis) {
        textFilterPanel.setVisible(vis);
    }

    /**
     * Returns true if the filter table is visible.
     */
    public boolean isListTableFilterVisible() {
        return filterTable.isVisible();
    }

    /**
     * Sets the filter table to visible or not.
     */
    public void setListTableFilterVisible(boolean vis) {
        filterTable.setVisible(vis);
    }

    /**
     * Gets the text filter object.
     */
    public TextFilter getTextFilter() {
        return textFilter;
    }

    /**
     * Gets the ListTable.
     */
    public ListTable getListTable() {
        return filterTable;
    }

    /**
     * Returns the text field label.
     */
    public JLabel getTextFilterLabel() {
        return textFilterLabel;
    }

    /**
     * Returns the text field.
     */
    public JTextField getTextFilterField() {
        return textFilterField;
    }

    /**
     * Called when the text field changes.
     */
    protected void updateTextFilter() {
        textFilter.setText(textFilterField.getText());
        fireStateChanged();
    }

    // Implementation of ChangeListener
    /**
     * @see javax.swing.event.ChangeListener
     */
    @Override
	public void stateChanged(ChangeEvent evt) {
        fireStateChanged();
    }

    // Implementation of the DocumentListener
    /**
     * @see javax.swing.event.DocumentListener
     */
    @Override
	public void changedUpdate(DocumentEvent e) {
        if (e.getDocument() == textFilterField.getDocument()) {
            updateTextFilter();
        }
    }

    /**
     * @see javax.swing.event.DocumentListener
     */
    @Override
	public void insertUpdate(DocumentEvent e) {
        if (e.getDocument() == textFilterField.getDocument()) {
            updateTextFilter();
        }
    }

    /**
     * @see javax.swing.event.DocumentListener
     */
    @Override
	public void removeUpdate(DocumentEvent e) {
        if (e.getDocument() == textFilterField.getDocument()) {
            updateTextFilter();
        }
    }

    public EventListenerList getListenerList() {
        // Created on first use, so listeners can be added before or after createGUI runs.
        if (listenerList == null) {
            listenerList = new EventListenerList();
        }

        return listenerList;
    }

    public void addChangeListener(ChangeListener l) {
        getListenerList().add(ChangeListener.class, l);
    }

    public void removeChangeListener(ChangeListener l) {
        getListenerList().remove(ChangeListener.class, l);
    }

    protected void fireStateChanged() {
        Object[] listeners = getListenerList().getListenerList();
        ChangeEvent event = new ChangeEvent(this);

        for (int i = 0; i < listeners.length; i++) {
            // getListenerList returns class and listener pairs; the instanceof test skips the
            // Class entries and calls each ChangeListener.
            if (listeners[i] instanceof ChangeListener) {
                ((ChangeListener) listeners[i]).stateChanged(event);
            }
        }
    }

}
