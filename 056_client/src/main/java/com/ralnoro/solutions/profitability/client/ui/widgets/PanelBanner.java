/*
 * Paints a banner strip with a title and a background that fades from a fixed colour into the
 * widget background. A 16x16 close button sits at its right end, with a resize button beside it
 * when the banner is resizable. Close clicks are passed to every registered close listener. Resize
 * clicks make the banner ask its parent for the widest task width and hand it to the grandparent's
 * resizeTaskBanner. The constructors set the title and the resizable flag before initializeWidget,
 * which reads that flag to decide which buttons to create and which close tooltip to use.
 */
package com.ralnoro.solutions.profitability.client.ui.widgets;

import com.ralnoro.solutions.profitability.client.GenericEvent;
import com.ralnoro.solutions.profitability.client.interfaces.IGenericEvent;
import com.ralnoro.solutions.profitability.client.interfaces.IGenericListener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.PaintEvent;
import org.eclipse.swt.events.PaintListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Pattern;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.RGB;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;

public class PanelBanner extends Composite 
{
	public PanelBanner( Composite parent, String bannerTitle ) 
	{
		super(parent, SWT.NONE );
		
		setResizable( false );
		text = bannerTitle;
		initializeWidget();
	}
	
	public PanelBanner( Composite parent, boolean resize, String bannerTitle ) 
	{
		super(parent, SWT.NONE );

		setResizable( resize );
		text = bannerTitle;
		initializeWidget();
	}
	
	private void initializeWidget()
	{
		GridLayout layout = new GridLayout();
		layout.marginWidth = 0;
		layout.marginHeight = 0;
		this.setLayout( layout );
		
		// Create a sub-composite to act as the button holder.
		Composite buttonComposite = new Composite(this, SWT.NONE);
		GridLayout buttonLayout = new GridLayout();
		// Two columns let the resize and close buttons sit side by side, and the holder itself is
		// pushed to the right edge and centred vertically.
		buttonLayout.numColumns = 2;
		buttonLayout.marginWidth = 0;
		buttonLayout.marginHeight = 0;
		buttonComposite.setLayout(buttonLayout);
		GridData data = new GridData();
		data.grabExcessHorizontalSpace = true;
		data.grabExcessVerticalSpace = true;
		data.horizontalAlignment = SWT.RIGHT;
		data.verticalAlignment = SWT.CENTER;
		buttonComposite.setLayoutData(data);
		
		if ( canResize )
		{
			// Create the resize button first.
			data = new GridData();
			data.grabExcessHorizontalSpace = true;
			data.grabExcessVerticalSpace = true;
			data.horizontalAlignment = SWT.RIGHT;
			data.verticalAlignment = SWT.CENTER;
			data.heightHint = 16;
			data.widthHint = 16;
			ImageTextButton resize = new ImageTextButton( buttonComposite, SWT.NONE );
			resize.setToolTipText(Resources.getString( "PanelBanner.Resize.ToolTip.txt" ));
			resize.setLayoutData( data );
			resize.setImageVerticalAlignment(SWT.CENTER);
			resize.setImage( Resources.getString( "PanelBanner.Resize.image" ));
			
			resize.addSelectionListener( 
				new SelectionAdapter() 
				{
					public void widgetSelected( SelectionEvent event )
					{
						// The event source is the anonymous adapter, because this refers to the
						// listener here, and resize does not read the event.
						resize( new GenericEvent( this ) );
					}
				});
		}
		
		// Create the Close button now.
		data = new GridData();
		data.grabExcessHorizontalSpace = true;
		data.grabExcessVerticalSpace = true;
		data.horizontalAlignment = SWT.RIGHT;
		data.verticalAlignment = SWT.CENTER;
		data.heightHint = 16;
		data.widthHint = 16;
		ImageTextButton close = new ImageTextButton( buttonComposite, SWT.NONE );
		close.setLayoutData( data );
		close.setImageVerticalAlignment(SWT.CENTER);
		close.setCornerRadius(2);
		close.setImage( Resources.getString( "PanelBanner.Close.image" ));
		
		// Set tool tip text.
		if ( canResize )
		{
			close.setToolTipText(Resources.getString( "PanelBanner.Tasks.Close.ToolTip.txt" ));
		}
		else
		{
			close.setToolTipText(Resources.getString( "PanelBanner.Workspaces.Close.ToolTip.txt" ));
		}
		
		// Listen for click on close button.
		close.addSelectionListener( 
			new SelectionAdapter() 
			{
				public void widgetSelected( SelectionEvent event )
				{
					// As with resize, the event source is the adapter object rather than the
					// banner.
					notifyCloseListeners( new GenericEvent( this ) );
				}
			});
		
		this.addPaintListener( 
			new PaintListener() 
			{
				public void paintControl( PaintEvent event )
				{
					paint( event.gc );
				}
			});
	}
	
	public void setText( String text )
	{
		if ( this.text != text )
		{
			this.text = text;
			redraw();
		}
	}
	
	public String getText()
	{
		return text;
	}
	
	/**
	 * Adds the title's preferred width, measured by a temporary push button that is disposed
	 * afterwards, to 16 pixels per header button; an 80-pixel title on a resizable banner gives 80
	 * + 2 × 16 = 112.
	 */
	public int getWidth()
	{
		int width = 0;
		
		// Measure the text width with a temporary button.
		Button btn = new Button(this, SWT.PUSH);
		btn.setText(text);
		width = btn.computeSize(-1, -1).x;
		width += (getNumberOfButtons() * 16);
		btn.dispose();
		
		return width;
	}
	
	/**
	 * Counts one for the close button, which is always created, plus one when the resize button
	 * exists.
	 */
	private int getNumberOfButtons()
	{
		int numberOfButtons = 1;
		if (canResize)
		{
			numberOfButtons++;
		}
		return numberOfButtons;
	}

	private void setResizable( boolean resize )
	{
		canResize = resize;
	}
	
	public void addCloseListener( IGenericListener listener )
	{
		closeListeners.add( listener );
	}

	public void removeCloseListener( IGenericListener listener )
	{
		closeListeners.remove( listener );
	}

	public void notifyCloseListeners( IGenericEvent event )
	{
		// Listeners run in the order they were added; a listener added twice runs twice, and
		// removeCloseListener drops one registration at a time.
		Iterator iter = closeListeners.iterator();
		while ( iter.hasNext() )
		{
			IGenericListener listener = (IGenericListener) iter.next();
			listener.handleEvent( event );
		}
	}
	
	public void resize( IGenericEvent event )
	{
		// Expects the banner to sit in a TasksPanel inside a MainContentArea; any other parent
		// type makes these casts throw ClassCastException.
		TasksPanel tasks = (TasksPanel) getParent();
		if ( tasks != null )
		{
			int width = tasks.getMaxTasksWidth();
			MainContentArea main = (MainContentArea) tasks.getParent();
			if ( main != null )
			{
				main.resizeTaskBanner( width );
			}
		}
	}

	private void paint(GC gc) 
	{
		int width = getSize().x;
		int height = getSize().y;

		// The colour and the pattern are created on every paint and disposed at its end, since SWT
		// graphics resources are not freed by garbage collection.
		Color bk = new Color(getDisplay(), backColor);
		
		// The first 100 pixels are solid and the gradient covers the rest, so at width 300 the
		// strip is solid over 0–100 and fades over 100–300; at width 100 or less the gradient
		// starts at 0 and spans the whole width.
		int gradientStart = 0;
		if(width > 100)
		{
			gc.setBackground(bk);
			gc.fillRectangle(0, 0, 100, height);
			gradientStart = 100;
		}
		
		Pattern pattern = new Pattern(getDisplay(), gradientStart, 0, width, 0, bk, getBackground());
		gc.setBackgroundPattern(pattern);
		
		gc.fillRectangle(gradientStart, 0, width - gradientStart, height);
		gc.setBackgroundPattern(null);
		pattern.dispose();
		bk.dispose();
		
		if (text != null && text.length() > 0) 
		{
			Point textSize = gc.textExtent(text);
			// The title is drawn at x = 5, centred vertically, and transparently over the
			// gradient.
			gc.drawText(text, 5, (getSize().y - textSize.y) / 2, SWT.DRAW_TRANSPARENT);
		}
		
		// The border is drawn last, so it lies on top of the fill and the title.
		Border.Draw( gc, this, 2 );
	}

	private String text = "";
	private boolean canResize = false;
	private List closeListeners = new ArrayList();
	
	private static final RGB backColor = new RGB( 237, 238, 243 );	// light blue
}
