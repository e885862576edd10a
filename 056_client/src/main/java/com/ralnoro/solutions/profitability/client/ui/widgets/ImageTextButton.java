/*
 * Draws a clickable tile with an optional image above optional centred text, and turns any mouse
 * press on it into an SWT.Selection event for listeners added through addSelectionListener. Each
 * setter stores its value and calls redraw only when the value changes. The paint listener then
 * rebuilds the whole picture from those fields on every paint. Mouse enter and exit toggle a hover
 * flag: a hovered tile shows a white-to-background gradient, and a selected tile shows a blue
 * diagonal gradient with white text. The widget owns its image and disposes it when the image is
 * replaced or the widget is disposed.
 */
package com.ralnoro.solutions.profitability.client.ui.widgets;

import com.ralnoro.solutions.profitability.client.Application;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.MouseTrackAdapter;
import org.eclipse.swt.events.PaintEvent;
import org.eclipse.swt.events.PaintListener;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Path;
import org.eclipse.swt.graphics.Pattern;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.RGB;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.TypedListener;

/**
 * 
 * A custom widget that displays an image over text inside an area with rounded edges.  
 * Exposes an addSelectionListener like a normal button so that whenever this widget is selected 
 * it will pass off the selection event to whoever is listening. 
 * 
 *
 */
public class ImageTextButton extends Composite {

	public ImageTextButton(Composite parent,  int style)
	{
		super(parent, style);
		 initializeWidget();
	 }
	 
	 private void initializeWidget() {
		 
		this.addPaintListener(new PaintListener() {

			@Override
			public void paintControl(PaintEvent event) {
				paint (event.gc);
				
			}
			
		});
		
		// Turn a mouse press into a selection event for the registered listeners.
		this.addListener(SWT.MouseDown, new Listener() {

			@Override
			public void handleEvent(Event e) {
				// The mouse event itself is forwarded as the selection event, so listeners receive
				// its fields such as position and button. Any mouse button fires SWT.MouseDown, so
				// any button selects.
				notifyListeners(SWT.Selection, e);
			}
			
		});
		 
		this.addMouseTrackListener(new MouseTrackAdapter() {
			@Override
			public void mouseEnter(MouseEvent e) {
				// Hover state only changes the painting; it has no effect on selection.
				setHotlight(true);
			}
			@Override
			public void mouseExit(MouseEvent e) {
				setHotlight(false);
			}
		 });
	}
	 
	 @Override
	public void dispose() {
		if (image != null)
		{
			// The owned image is freed here; the widget itself is then disposed through super.
			image.dispose();
		}
		super.dispose();
	}
	 
	public void setText(String text) {
		// Strings are compared by reference, so an equal but distinct string still causes a
		// repaint.
		if (this.text != text) {
			this.text = text;
			redraw();
		}
	}
	
	public void setImage(String imageName) {
		if (image != null)
		{
			image.dispose();
		}
		// The widget owns the image built from the descriptor for this name. The previous image is
		// disposed first so its native resources are released.
		image = Application.imageDescriptorFromPlugin(imageName).createImage();		
		
		redraw();
	}
	
	public void setImage(Image image) {
		if (this.image != null)
		{
			this.image.dispose();
		}
		
		// A copy is made so the caller keeps ownership of the image it passed in and may dispose
		// it; this widget disposes only its copy.
		this.image = new Image(getDisplay(), image, SWT.IMAGE_COPY);		
		
		redraw();
	}

	public void setSelected(boolean selected) {
		if (this.selected != selected) {
			this.selected = selected;
			redraw();
		}
	}

	public void addSelectionListener (SelectionListener listener) {
		// Wrapping the listener in TypedListener lets the untyped SWT.Selection events raised on
		// mouse down reach its widgetSelected method.
		TypedListener typedListener = new TypedListener(listener);
		addListener(SWT.Selection, typedListener);
	}
	
	public void removeSelectionListener(SelectionListener listener) {
		removeListener(SWT.Selection, listener);
	}
	
	
	public void setImageHorizontalAlignment(int align) {
		if (imageHorizontalAlignment != align) {
			imageHorizontalAlignment = align;
			redraw();
		}
	}

	public void setImageVerticalAlignment(int align) {
		if (imageVerticalAlignment != align) {
			imageVerticalAlignment = align;
			redraw();
		}
	}

	public void setCornerRadius(int cornerRadius) {
		if (this.cornerRadius != cornerRadius) {
			this.cornerRadius = cornerRadius;
			redraw();
		}
	}
	private void setHotlight (boolean hotlight) {
		if (this.hotlight != hotlight) {
			this.hotlight = hotlight;
			redraw();
		}
	}

	/**
	 * Repaints this composite, with some special embellishment if the mouse is hovering over it.
	 * @param gc  GraphicContext onto which this component gets repainted.
	 */
	private void paint(GC gc) {
		// Size is read on every paint, so the drawing follows any resize.
		int width = getSize().x;
		int height = getSize().y;
		
		// Clip off the corners
		Path p = new Path(this.getDisplay());
		// The path traces the outline with each corner cut off diagonally by cornerRadius pixels.
		// For an 80 by 40 tile with radius 4 it runs from (76,0) to (4,0), down from (0,4) to
		// (0,36), along the bottom to (77,40) and up from (80,37) to (80,3). Clipping to it keeps
		// both gradients inside the cut corners.
		p.moveTo(width-cornerRadius, 0);
		p.lineTo(cornerRadius, 0);
		p.lineTo(0, cornerRadius);
		p.lineTo(0, height-cornerRadius);			
		p.lineTo(cornerRadius, height);
		p.lineTo(width-cornerRadius+1, height);
		p.lineTo(width, height-cornerRadius+1);
		p.lineTo(width, cornerRadius-1);
		p.lineTo(width-cornerRadius+1, 0);
		gc.setClipping(p);
		p.dispose();	
		
		if (selected) {
			// The colours and pattern exist only for this paint and are disposed right after the
			// fill. The gradient runs diagonally from the light blue at the top left to the dark
			// blue at the bottom right.
			Color backColor = new Color(getDisplay(), selectedBackColor);
			Color backColorDark = new Color(getDisplay(), selectedBackColorDark);
			Pattern p1 = new Pattern(getDisplay(), 0, 0, width, height,
					backColor, backColorDark);
			gc.setBackgroundPattern(p1);
			gc.fillRectangle(0,0,width,height);
			gc.setBackgroundPattern(null);
			p1.dispose();
			backColorDark.dispose();
			backColor.dispose();
		} else if (hotlight) {
			// Both ends of the pattern have x=0, so the hover gradient is vertical, from white at
			// the top to the widget background at the bottom.
			Pattern p1 = new Pattern(getDisplay(), 0, 0, 0, height,
					getDisplay().getSystemColor(SWT.COLOR_WHITE), getBackground());
			gc.setBackgroundPattern(p1);
			gc.fillRectangle(0,0,width,height);
			gc.setBackgroundPattern(null);
			p1.dispose();
		}
		// Back to normal clipping
		gc.setClipping((Rectangle)null);
		
		// Draw the text and image
		int textHeight = 0;
		// Calculate text height if any
		if (text != null && text.length() > 0)
		{
			// The text height is measured before the image is placed so that bottom and centre
			// alignment leave room for the text beneath it.
			Point size=gc.textExtent(text);
			textHeight = size.y;
		}
		int yPos = 1;
		// Draw the Image if any
		if (image != null)
		{
    		switch (imageVerticalAlignment)
    		{
    		case SWT.BOTTOM:
    		    // Example: height 60, image height 32 and text height 14 give 60-32-14-1 = 13, so
    		    // the text ends one pixel above the bottom edge.
    		    yPos = height - image.getBounds().height-textHeight-1;
    		    break;
    		case SWT.CENTER:
    			// With the same numbers the image starts at (60-32-14)/2 = 7, so the image and
    			// text are centred together as one block.
    			yPos = ((height - image.getBounds().height)-textHeight) / 2;
            	break;
    		default:
    		    yPos	= 1;
    			break;
    		}
			int xPos = 1;
    		switch (imageHorizontalAlignment)
    		{
    		case SWT.RIGHT:
    			// Right align
        		xPos = width - image.getBounds().width - 1;
    		    break;
    		case SWT.CENTER:
    			// Center
    			xPos = (width - image.getBounds().width) / 2;
    			break;
    		default:
    			xPos = 1;
    			break;
    		}		
    		gc.drawImage(image, xPos, yPos);
    		// The text starts directly under the image; with no image it starts at y=1.
    		yPos += image.getBounds().height;
		} 
		
		// Draw the Text
		if (text != null && text.length() > 0)
		{
			Point size=gc.textExtent(text);
			Color color = null;
			if (selected)
			{
				// When selected, the text is first drawn one pixel right and down in the GC's
				// current foreground as a shadow, then drawn again in white on top. DRAW_DELIMITER
				// makes line breaks in the text start new lines.
				gc.drawText(text, (width -size.x) / 2  + 1, yPos + 1, SWT.DRAW_DELIMITER | SWT.DRAW_TRANSPARENT);
				color = new Color(getDisplay(),selectedForeColor);
				gc.setForeground(color);
			}
			gc.drawText(text, (width -size.x) / 2, yPos, SWT.DRAW_DELIMITER | SWT.DRAW_TRANSPARENT);
			// Only the white colour created for the selected case needs disposing.
			if (color != null)
				color.dispose();
		}
		
		// Draw the border if necessary
		if (selected) {
			// The border is drawn last so it lies over the image and text.
			Border.DrawRounded(gc, this, cornerRadius, 2);
		}
		else if (hotlight){ 
			Border.DrawRounded(gc, this, cornerRadius, 0);
		}
	}
	
	private String text = "";
	private Image image = null;
	private boolean selected = false;
	private int imageHorizontalAlignment = SWT.CENTER;
	private int imageVerticalAlignment = SWT.TOP;
	private int cornerRadius = 4;
	private boolean hotlight = false;
	private final RGB selectedBackColor = new RGB(87, 135, 220);
	private final RGB selectedBackColorDark = new RGB(80, 82, 152);
	private final RGB selectedForeColor = new RGB(255, 255, 255);
	
}
