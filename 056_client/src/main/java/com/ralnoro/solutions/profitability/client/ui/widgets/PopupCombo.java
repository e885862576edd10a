/*
 * Draws a combo-like field: a white background with an optional image and a text, plus a 19-pixel
 * push button at the right edge. The widget draws no list of its own. A button click only sends a
 * GenericEvent, with the combo as its source, to each listener added through addSelectionListener.
 * Images the field loads or copies belong to it, and disposeImages releases them on replacement
 * and in dispose().
 */
package com.ralnoro.solutions.profitability.client.ui.widgets;

import com.ralnoro.solutions.profitability.client.Application;
import com.ralnoro.solutions.profitability.client.GenericEvent;
import com.ralnoro.solutions.profitability.client.interfaces.IGenericEvent;
import com.ralnoro.solutions.profitability.client.interfaces.IGenericListener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.PaintEvent;
import org.eclipse.swt.events.PaintListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;

public class PopupCombo extends Composite
{
	public PopupCombo( Composite parent, int style ) 
	{
		super( parent, style );
		initializeWidget();
	}
	
	private void initializeWidget()
	{
		this.addPaintListener(
			new PaintListener() 
			{
				public void paintControl( PaintEvent event )
				{
					paint( event.gc );
				}
			});
		
		FormLayout layout = new FormLayout();
		this.setLayout( layout );
		
		FormData data = new FormData();
		data.top = new FormAttachment( 0, 0 );
		data.bottom = new FormAttachment( 100, 0 );
		// With its left edge 19 pixels in from the right and its full height, the button is a
		// fixed 19-pixel strip at the right end.
		data.left = new FormAttachment( 100, -19 );
		data.right = new FormAttachment( 100, 0 );

		btnSelect = new Button( this, SWT.PUSH );
		
		btnSelect.setImage(Application.imageDescriptorFromPlugin(Resources.getString("ComboDownArrow.image")).createImage());
		btnSelect.setLayoutData( data );
		btnSelect.addSelectionListener(
				new SelectionListener()
				{
					public void widgetDefaultSelected( SelectionEvent e )
					{
						widgetSelected( e );
					}
					
					public void widgetSelected( SelectionEvent e )
					{
						notifySelectionListeners();
					}
				});
	}
	
	public void dispose()
	{
		disposeImages();
		super.dispose();
	}
	
	public String getText()
	{
		return text;
	}
	
	public void setText( String text )
	{
		if ( this.text != text )
		{
			this.text = text;
			redraw();
		}
	}
	
	/**
	 * Acts only on a real state change: it enables or disables the button with the field, swaps in
	 * the matching arrow image and redraws so the text takes the matching colour.
	 */
	public void setEnabled( boolean enabled )
	{
		if ( enabled != getEnabled() )
		{
			super.setEnabled( enabled );
			btnSelect.setEnabled( getEnabled() );
			
			if ( enabled )
			{
				btnSelect.setImage(Application.imageDescriptorFromPlugin(Resources.getString("ComboDownArrow.image")).createImage());
			}
			else
			{
				btnSelect.setImage(Application.imageDescriptorFromPlugin(Resources.getString("ComboDownArrow_Disabled.image")).createImage());
			}
			
			redraw();
		}
	}
	
	public void setImage( Image image )
	{
		disposeImages();
		
		if ( image != null )
		{
			// Works on a copy of the given image, so the caller keeps ownership of its own image
			// and may dispose it.
			this.image = new Image( getDisplay(), image, SWT.NONE );
		}
		else
		{
			image = null;
		}
	
		redraw();
	}
	
	/**
	 * An empty path leaves the field without an image, since disposeImages has already cleared it.
	 */
	public void setImage( String strImage )
	{
		disposeImages();

		if ( strImage.length() > 0 )
		{
			image = Application.imageDescriptorFromPlugin(strImage).createImage();
		}
		
		redraw();
	}
	
	public void setShowImage( boolean bShowImage )
	{
		if ( this.bShowImage != bShowImage )
		{
			this.bShowImage = bShowImage;
			redraw();
		}
	}
	
	/**
	 * Margins are stored as short, so values outside that range wrap; no redraw is requested, so a
	 * change shows on the next paint.
	 */
	public void setLeftMargin( int leftMargin )
	{
		this.leftMargin = (short) leftMargin;
	}
	
	public void setInnerMargin( int innerMargin )
	{
		this.innerMargin = (short) innerMargin;
	}
	
	public void addSelectionListener( IGenericListener listener )
	{
		selectionListeners.add( listener );
	}

	public void removeSelectionListener( IGenericListener listener )
	{
		selectionListeners.remove( listener );
	}

	private void paint( GC gc ) 
	{
		int width = getSize().x;
		int height = getSize().y;
		
		Color backColor = getDisplay().getSystemColor( SWT.COLOR_WHITE );
		gc.setBackground( backColor );
		
		gc.fillRectangle(0, 0, width, height);

		// The text position moves past the image even when bShowImage is false, so hiding the
		// image keeps the text in place: with leftMargin 2, a 16-pixel image and innerMargin 2,
		// the text starts at x = 20.
		int xPos = leftMargin;

		if ( image != null )
		{
			if ( bShowImage )
			{
				int yPos = (height - image.getBounds().height) / 2;
				gc.drawImage( image, xPos, yPos );
			}
			
			xPos += image.getBounds().width + innerMargin;
		}
		
		if ( text != null && text.length() > 0 ) 
		{
			Color foreColor = getDisplay().getSystemColor( SWT.COLOR_WIDGET_FOREGROUND );
			// Disabled text is drawn in the normal shadow colour instead of the widget foreground.
			if ( getEnabled() == false )
			{
				foreColor = getDisplay().getSystemColor( SWT.COLOR_WIDGET_NORMAL_SHADOW );				
			}
			
			gc.setForeground( foreColor );
			Point textSize = gc.textExtent(text);
			gc.drawText( text, xPos, (height - textSize.y) / 2, SWT.DRAW_TRANSPARENT );
		}
	}
	
	private void notifySelectionListeners()
	{
		// One event object is shared by all listeners, which run in the order they were added.
		IGenericEvent event = new GenericEvent( this );
		
		Iterator iter = selectionListeners.iterator();
		while ( iter.hasNext() )
		{
			IGenericListener listener = (IGenericListener) iter.next();
			listener.handleEvent( event );
		}
	}
	
	/**
	 * Clearing the field after disposal stops a later dispose() or setImage from disposing the
	 * same image twice.
	 */
	private void disposeImages()
	{
		if ( image != null )
		{
			image.dispose();
			image = null;
		}
	}

	private String	text = "";
	private Image image = null;
	private boolean bShowImage = true;
	private short leftMargin = 2;
	private short innerMargin = 2;
	private Button btnSelect;
	
	private List selectionListeners = new ArrayList(); 
}
