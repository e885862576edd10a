/*
 * Paints one image centred in a composite and reports that image's size as its preferred size. The
 * widget owns the image it is given: setImage disposes the previous one and dispose() releases the
 * current one. A caller must therefore not dispose or share an image it hands over.
 */
package com.ralnoro.solutions.profitability.client.ui.widgets;

import org.eclipse.swt.events.PaintEvent;
import org.eclipse.swt.events.PaintListener;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Composite;

public class PictureBox extends Composite 
{
	public PictureBox( Composite parent, int style ) 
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
	}
	
	public void dispose()
	{
		if ( image != null )
		{
			image.dispose();
		}
		super.dispose();
	}
	
	public void setImage( Image image )
	{
		if ( this.image != null )
		{
			this.image.dispose();
		}
		this.image = image;
		redraw();
	}
	
	/**
	 * Size hints are ignored; with no image the preferred size is 1x1.
	 */
	public Point computeSize( int wHint, int hHint, boolean changed ) 
	{
		if ( image != null )
		{
			Rectangle bounds = image.getBounds();
			return new Point( bounds.width, bounds.height );
		}
		return new Point( 1, 1 );
	}
	
	private void paint( GC gc ) 
	{
		int width = getSize().x;
		int height = getSize().y;
		
		if ( image != null )
		{
			// A 32x32 image in a 40x40 box is drawn at (4, 4); a box smaller than the image gives
			// negative offsets that crop it evenly on both sides.
			gc.drawImage( image, (width - image.getBounds().width) / 2, (height - image.getBounds().height) / 2 );
		}
	}
	
	private Image image = null;
}
