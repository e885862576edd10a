/*
 * Paints a flat label with a filled background, a one-pixel border, an optional image at the left
 * margin and text after it, both centred vertically. Focus changes swap the background between the
 * info colour (setFocus) and white (focusLost). A disabled label paints with the system widget
 * background and shadow colours instead of its own. computeSize measures the same image and text
 * so the layout reserves room for them, and the widget disposes its image on replacement and on
 * dispose.
 */
package com.ralnoro.solutions.profitability.client.ui.widgets;

import com.ralnoro.solutions.profitability.client.Application;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.PaintEvent;
import org.eclipse.swt.events.PaintListener;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Composite;

public class ImageTextLabel extends Composite {

	public ImageTextLabel(Composite parent,  int style)
	{
		super(parent, style);
		 initializeWidget();
	 }


	@Override
	public boolean setFocus() {
		
		// The new background shows through the repaint, because paint reads getBackground.
		setBackground(getDisplay().getSystemColor(SWT.COLOR_INFO_BACKGROUND));
		redraw();
		return super.setFocus();
	}
	
	/**
	 * Restores the white set in initializeWidget. No listener in this class calls it, so callers
	 * invoke it when focus leaves.
	 */
	public void focusLost() {
		setBackground(getDisplay().getSystemColor(SWT.COLOR_WHITE));
		redraw();
	}
	
	private void initializeWidget() {
	
	setBackground(getDisplay().getSystemColor(SWT.COLOR_WHITE));
	borderColor = getDisplay().getSystemColor(SWT.COLOR_WIDGET_NORMAL_SHADOW);	
		
	this.addPaintListener(new PaintListener() {

		@Override
		public void paintControl(PaintEvent event) {
			paint (event.gc);
			
		}
		
	});
}

	@Override
	public void dispose() {
	if (borderColor != null)
	{
		// A system colour or a colour set by setBorderColor is not created by this widget, so it
		// is only released here, not disposed.
		borderColor = null;
	}

	if (image != null)
	{
		image.dispose();
	}
	
	super.dispose();
	
}

	public String getText() {
		return text;
	}

	public void setText(String text) {
		if (this.text != text) {
			this.text = text;
			redraw();
		}
	}
	public void setImage(String imageName) {
		if (image != null)
		{
			image.dispose();
			image = null;
		}
		
		// An empty name leaves the label with no image. The old image was already disposed and
		// cleared, so it cannot be disposed twice.
		if (imageName.length() > 0)
		{
			image = Application.imageDescriptorFromPlugin(imageName).createImage();			
		}
		redraw();
	}	
	
	public void setLeftMargin(int leftMargin) {
		// The value is stored as a short, so values outside that range wrap. No redraw happens
		// here, so the new margin shows on the next paint or layout.
		this.leftMargin = (short)leftMargin;
	}
	
	public void setInnerMargin(int innerMargin) {
		this.innerMargin = (short)innerMargin;
	}
	public void setBorderColor(Color color) {
		if (borderColor != color)
		{
			borderColor = color;
			redraw();
		}
	}
	
	public void setImage(Image image) {
		if (this.image != null)
		{
			this.image.dispose();
		}
		
		this.image = new Image(getDisplay(), image, SWT.IMAGE_COPY);		
		
		redraw();
	}
	
	@Override
	public void setEnabled(boolean enabled) {
		super.setEnabled(enabled);
		redraw();
	}

private void paint(GC gc) {
	int width = getSize().x;
	int height = getSize().y;
	
	if (getBackground() != null)
	{
		if (getEnabled() == true)
		{	
			gc.setBackground(getBackground());
		} else {
			gc.setBackground(getDisplay().getSystemColor(SWT.COLOR_WIDGET_BACKGROUND));
		}
		
			gc.fillRectangle(0,0,width,height); 
	}
	if (borderColor != null)
	{
		if (getEnabled() == true) {
			gc.setForeground(borderColor);
		} else {
			gc.setForeground(getDisplay().getSystemColor(SWT.COLOR_WIDGET_NORMAL_SHADOW));
		}
		// Using width-1 and height-1 keeps the one-pixel outline inside the client area.
		gc.drawRectangle(0, 0, width-1, height - 1);

	}
	
	// Draw the image and text
	int xPos = leftMargin;
	
	if (image != null)
	{
		int yPos = ((height - image.getBounds().height)) / 2;
		gc.drawImage(image, xPos, yPos);
		
		// The text begins after the image width plus innerMargin; with no image it starts at
		// leftMargin.
		xPos += image.getBounds().width + innerMargin;
	} 
	
	// Draw the Text
	if (text != null && text.length() > 0)
	{	
		if (getEnabled() == true) 
		{
			gc.setForeground(getForeground());
		} else {
			gc.setForeground(getDisplay().getSystemColor(SWT.COLOR_WIDGET_NORMAL_SHADOW));
		}
		Point size=gc.textExtent(text);
	
		gc.drawText(text, xPos, (height -size.y) / 2, SWT.DRAW_TRANSPARENT);
	}
}

@Override
public Point computeSize(int wHint, int hHint, boolean changed) {
	// Size hints are ignored. Example: leftMargin 2, innerMargin 2, a 16 by 16 image and text
	// measuring 40 by 15 give width max(2,18)+40 = 58 and height max(19,16,15) = 19. Adding 2 for
	// the border returns 60 by 21.
	int width = leftMargin;
	int height = 15 + 4;
	if (image != null)
	{
		Rectangle bounds = image.getBounds();
		
		width = Math.max(width, bounds.width + innerMargin);
		height = Math.max(height, bounds.height);
	} 
	
	
	if (text != null)
	{
		// Measuring text outside a paint needs a temporary GC, which is disposed straight away.
		GC gc = new GC(this);
		Point extent = gc.stringExtent(text);
		gc.dispose();
		
		width += extent.x;  
		height = Math.max(height, extent.y);
	}
	return new Point(width + 2,height+ 2); 
}

private String text = "";
private Image image = null;
private short leftMargin = 2;
private short innerMargin = 2;
private Color borderColor;


}
