package com.ralnoro.solutions.itms.slm.app.visuals;

import com.ralnoro.MissingValues;
import com.ralnoro.entities.AttributeSetException;
import com.ralnoro.entities.Entity;
import com.ralnoro.solutions.itms.slm.app.App;
import com.ralnoro.solutions.itms.slm.app.i18n.RB;
import com.ralnoro.solutions.itms.slm.app.util.LogHandler;
import com.ralnoro.solutions.itms.slm.app.util.MessageDialog;
import com.ralnoro.solutions.itms.slm.app.visuals.util.LimitedStyledDocument;
import com.ralnoro.visuals.AutoSizingGridLayout;

import java.awt.Component;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 *
 * Used by the SLA Measure pane. Note this component is publicly available
 * from this package.
 */
public class PercentilePanel extends JPanel
{
	/**
	 * Static, so every PercentilePanel shares one App; the last panel constructed sets it for all
	 * instances.
	 */
	private static App 	_app         = null;
	private Entity 	_en					 = null;	// Measure (Logic Expression) Entity
	private Entity 	_objective			 = null;

	// Attribute required by the panel to store data
	private String 	_objectiveType		 = null;

	// The fields for performance
	private Double 	_value 				 = null;										// Percentile Value

	private JLabel  			_valLabel 	   = null;								// Percentile field
	private boolean							_isPercentileValid = true;								// Valid contents
	private boolean							_changed	   = false;

	private JFormattedTextField 		   _percentField = null;

	// Characters accepted by the percentile field
	static final String ACCEPTABLE_CHARS = "0123456789.";



	/**
	 * Constructor for the PercentilePanel class
	 * @param	app			The application.
	 * @param	en			Entity.
	 * @param	objective	Objective Entity.
	 * @param	objectiveType	Objective type.
	 */
    public PercentilePanel(App app, Entity en, Entity objective, String objectiveType )
	{
		_app = app;
		_en = en;
		_objective = objective;
		_objectiveType = objectiveType;
        createGUI();
    }

    /**
	 * Setup the GUI. Creates the percentile label and its input field.
	 */
    private void createGUI()
    {
		setLayout( new AutoSizingGridLayout(2, 1, 5, 5) );
		setAlignmentX( Component.LEFT_ALIGNMENT );

		String labelText = RB.getString( "Measure.Percentile.label.txt" );
		_valLabel = new JLabel( labelText );

		int valueLength = 10;
		LimitedStyledDocument lsd = new LimitedStyledDocument( valueLength, ACCEPTABLE_CHARS, true );
		_percentField = new JFormattedTextField();
		_percentField.setDocument( lsd );
		_percentField.setHorizontalAlignment( SwingConstants.RIGHT );
		_percentField.setColumns( 5 );

		// The cast assumes REQUESTEDPERCENTILE is held as a Double; a null attribute would throw
		// here on isNaN.
		_value = ( Double ) _objective.getAttribute ( "REQUESTEDPERCENTILE" );
		// A missing value is treated as NaN and shown as an empty field rather than as a number.
		if ( _value.isNaN() )
		{
			_percentField.setValue( "" );
		}
		else
		{
			_percentField.setValue( _value.toString() );
		}

		_percentField.addFocusListener( new FocusListener()
		{
			public void focusGained( FocusEvent fe ){}
			public void focusLost( FocusEvent fe )
			{
				reflectChange( _percentField );
			}
		});

		/*
		 * Catch each keystroke by using the DocumentListener and the Document
		 */
		_percentField.getDocument().addDocumentListener( new DocumentListener ()
		{
			public void insertUpdate( DocumentEvent de )
			{
				reflectChange( _percentField );
			}
			public void removeUpdate( DocumentEvent de )
			{
				reflectChange( _percentField );
			}
			public void changedUpdate( DocumentEvent de )
			{
				reflectChange( _percentField );
			}
		});

		add( _valLabel );
		add( _percentField );
	}

	/**
	 * Called by the field listeners to reflect changes in the user value
	 * to the attributes and the validity flag.
	 */
	private final void reflectChange( JFormattedTextField percent )
	{
		// Any edit marks the panel changed, even one that leaves the text equal to the stored
		// value or makes it invalid.
		_changed	 = true;

		try
		{
			double dblVal;
			String percentVal = percent.getText().trim();
			// An empty field converts to the missing value, which fails the range test, so
			// clearing the field marks it invalid.
			dblVal = convertToDouble( percentVal );

			// A few checks to make sure we have acceptable values
			if ( dblVal >= 0.0
						&& dblVal <= 100.0 )
			{
				setAttributeValue( "REQUESTEDPERCENTILE", percentVal );
				_isPercentileValid = true;
			}
			else
			{
				_isPercentileValid = false;
			}
		}
		catch(NumberFormatException ne)
		{
			// Text the document lets through but Double rejects, such as "1.2.3" or ".", ends up
			// here.
			_isPercentileValid = false;
		}
	}

	/**
	 * Convert Generic Object to Double Object. An empty value is converted to
	 * the missing value; an unparsable value throws NumberFormatException.
	 *
	 * @param percent	Generic Object passed in
	 * @return	Double value representation
	 */
	private Double convertToDouble( Object percent )
	{
		Double dbl = null;
		String val = percent.toString();

		if( val.length() == 0 )
		{
			// Empty text maps to the missing value so callers get a Double instead of an
			// exception.
			dbl = new Double( MissingValues.Dot.getDoubleValue() );
		}
		else
		{
			dbl = new Double( val );
		}
		return dbl;
	}

	/**
	 * Gets a percentile value.
	 *
	 * @param attrKey	String representation of attribute
	 * @return 			Object
	 */
	private Object getAttributeValue( String attrKey )
    {
		if ( attrKey.equals( "REQUESTEDPERCENTILE" ) )
		{
			return _value;
		}
		return null;
    }

	/**
	 * Sets a percentile value.
	 *
	 * @param attrKey	String representation of attribute
	 * @param attrVal	Value to set
	 */
	private void setAttributeValue( String attrKey, Object attrVal )
	{
		if ( attrKey.equals( "REQUESTEDPERCENTILE" ) )
		{
			_value = convertToDouble( attrVal );
		}
    }

	/**
	 * Display message dialog
	 */
	private void showMessage()
    {
		String msgTitle = RB.getString( "MessageDialog.common.ReEnterValue.txt" );
		String msg = RB.getString( "MessageDialog.InvalidPercentile.message.txt" );
		MessageDialog.showInfoDialog( _app, null, msg, msgTitle );
	}

	/**
	 * Sets enabled or disabled the widgets.
	 *
	 * @param enabled	Enable or disable the widgets.
	 */
	protected void setWidgetsEnabled( boolean enabled )
	{
		_percentField.setEnabled( enabled );
		_valLabel.setEnabled( enabled );
	}

	public boolean getContentsValidFlag()
	{
 		return _isPercentileValid;
	}

	/**
	 * Checks panel for valid contents
	 *
	 * @return	true if contents are valid, otherwise false
	 */
	public boolean isContentsValid()
	{
		// A blank field counts as invalid only while enabled; a disabled blank field keeps its
		// previous flag.
		if( _percentField.isEnabled() && _percentField.getText().trim().length() == 0 )
		{
			_isPercentileValid = false;
		}

		if ( !_isPercentileValid )
		{
			// Showing the dialog is a side effect of the check, so each call on invalid contents
			// shows it again.
			showMessage();
		}
		return _isPercentileValid;
	}

	/**
	 * Save the attributes with the external entity
	 */
	public void saveAttributes()
	{
		String valueKey = "REQUESTEDPERCENTILE";
		Object attrValue = null;

		try
		{
			attrValue = getAttributeValue( valueKey );
			// Writes the last accepted value, not the current text, so an invalid entry saves the
			// previous good number.
			_objective.setAttribute( valueKey, attrValue );

		}
		catch ( AttributeSetException ae )
		{
			LogHandler.log( LogHandler.ERROR, "", ae );
		}
	}

	/**
	 * Called after a save to return the state of the object back to
	 * unchanged.
	 */
	public void save()
	{
		// Clears only the changed flag; writing to the entity is done by saveAttributes.
		_changed = false;
	}

	/**
	 * Called by tabbed pane when it checks the state of the modelled object.
	 *
	 * @return	true if contents have changed, otherwise false
	 */
	public boolean contentsChanged()
	{
		return _changed;
	}

	public Double getPercentileValue()
	{
		return ( Double ) getAttributeValue( "REQUESTEDPERCENTILE" );
	}
}
