/*
 * Draws one image centred in a composite whose preferred size is the image's own size. The
 * composite takes ownership of the image: setting a new one disposes the old one, and disposing
 * the composite disposes the current one.
 */
package com.ralnoro.solutions.profitability.client.ui.widgets;

import org.eclipse.swt.events.PaintEvent;
import org.eclipse.swt.events.PaintListener;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Composite;

/**
 * Image box.
 */
public class ImageBox extends Composite {
	
	/**
	 * Class constructor.
	 * @param parent parent component
	 * @param style SWT style
	 */
	public ImageBox(Composite parent, int style) {
		super(parent, style);
		
		initializeWidget();
	}
	
	private void initializeWidget() {
		addPaintListener(new PaintListener() {
			public void paintControl(PaintEvent e) {
				paint(e.gc);
			}
		});
	}

	/**
	 * Disposes the held image and then the composite itself.
	 */
	@Override
	public void dispose() {
		if ( image != null ) {
			image.dispose();
			image = null;
		}
		super.dispose();
	}
	
	public void setImage(Image img) {
		if ( image != null ) {
			// Any previously held image is disposed, so callers must not keep using an image after
			// replacing it here.
			image.dispose();
		}
		image = img;
		
		redraw();
	}
	
	public Point computeSize(int wHint, int hHint, boolean changed) {
		if ( image != null ) {
			Rectangle r = image.getBounds();
			// The width and height hints are ignored, and without an image the preferred size is
			// 1x1.
			return new Point(r.width, r.height);
		} else {
			return new Point(1, 1);
		}
	}
	
	private void paint(GC gc) {
		int w = this.getSize().x;
		int h = this.getSize().y;
		
		if ( image != null ) {
			// Centres the image, so a 32-pixel image in a 100-pixel-wide box is drawn at x = (100
			// - 32) / 2 = 34.
			gc.drawImage(image, (w - image.getBounds().width)/2, (h - image.getBounds().height)/2);
		}
	}
	
	private Image image = null;
}
