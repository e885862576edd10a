package com.ralnoro.util.transforms;

import com.ralnoro.GlobalInfoTable;
import com.ralnoro.RunningObjectTable;
import com.ralnoro.beans.editors._InstanceEditor;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;

/**
 * <p>The TransformInterfaceEditor is a custom property editor and a PropertyEditor for 
 * value that are of interface type TransformInterface. The setting 
 * "<code>null</code>" is treated specially, and should be used to set values 
 * to <code>null</code>.</p> 
 *
 * <p>When representing these property values as text, the editor returns a string that 
 * is the component name or the name of the current transform class.</p> 
 *  
 */

public class TransformInterfaceEditor extends _InstanceEditor
{    	
	protected TransformInterface []transforms ;
	
	/**
	 * Convert the property value (the return value of getValue) to a 
	 * text string.
	 * @see java.beans.PropertyEditor#getAsText()
	 */
	public String getAsText() {
		if (value == null)
			return "null";
		
		// A component registered in the RunningObjectTable is shown by its name; otherwise the
		// class name is shown, which setAsText can load back.
		TransformInterface transform = (TransformInterface)getValue () ;
		// Check if it's a SAS RunningObjectServiceComponent
		String name = RunningObjectTable.lookupComponentName(transform);
		if(name != null) return name;
        // If not, get its classname
        Class c = transform.getClass();
		return c.getName();
	}

	/**
	 * Set the property value from textual input.
	 * @see java.beans.PropertyEditor#setAsText(java.lang.String)
	 */
	public void setAsText(String text) throws IllegalArgumentException 
	{
		// "null" is matched after trimming, so " null " also clears the value.
		if((text == null) || text.trim().equals("null") )
		{
			setValue(null);
			return;
		}
		
		// Registered component names take priority over class names.
		Object comp = RunningObjectTable.lookupComponent(text);
		// cont is set only for a TransformInterface component or a loadable class that implements
		// it. Anything else leaves the value unchanged and throws nothing.
		boolean cont = false;
		if (comp != null)
		{
			if (comp instanceof TransformInterface)
				cont = true;
		}
		else
		{
			try
			{
				Class newClass = GlobalInfoTable.loadClass(text);
				if (TransformInterface.class.isAssignableFrom(newClass))
				{
					cont = true;
				}
			}
			catch(Exception ex) {/* not a loadable class; value is left unchanged */ }
		}
		if (cont)
		{
			// The lookup is repeated here rather than reusing comp.
			Object component = RunningObjectTable.lookupComponent(text);
			if (component != null)
			{
				setValue(component);
				firePropertyChange();
			}
			else 
			{
                try
				{
					Class newClass = GlobalInfoTable.loadClass(text);
					// Needs a public no-arg constructor. Any failure leaves the value unchanged
					// without reporting it.
					setValue(newClass.newInstance());
					firePropertyChange();
				}
				catch(Exception ex) { /* value is left unchanged */ }
			}
		}
	}

	/**
	 * Return the list of valid tags for use as strings.
	 * @see java.beans.PropertyEditor#getTags()
	 */
	public String[] getTags()
	{
		return getTransforms() ;
	}

	/**
	 * Returns the tags: "null", the names of matching components in the same frame,
	 * and the class names of the registered transforms.
	 */
	private String []getTransforms() {
		
		// The registry is re-read on each call, so tags reflect transforms registered since the
		// last call.
		transforms = Transforms.getRegisteredTransforms() ;
		List tagsList = new ArrayList () ;
		
		// Add "null" at the head of the list.
		tagsList.add("null") ;
		
		// Loop through the RunningObjectTable,  and get all the component names.
		// Check each component to see if it's an instance of this type of bean.
		// If it is, add it to our tags.
		String frameName = getFrameName();
		for(Enumeration enumer = RunningObjectTable.getComponentNames(); enumer.hasMoreElements(); )
		{
			String name = (String)enumer.nextElement();
			Object component = RunningObjectTable.lookupComponent(name);
			// Components from other frames are excluded, so the tags only offer what this bean's
			// frame can reference.
			if( instanceMatches(component) && inSameFrame(name, frameName) ) {
				tagsList.add(name);
			}
	    }
		
        // Now add all of the registered transforms
		for(int i = 1; i < transforms.length+1 ; i++) {
			// The loop runs i from 1 and indexes i-1, which covers every registered transform in
			// order.
			tagsList.add (transforms[i-1].getClass().getName()) ;
		}
		
		// Put all of the tags in a String array
		String []tags = new String[tagsList.size()];
		tagsList.toArray(tags) ;
		
		return tags ;
	}
	
	
	/**
	 * Return true if this component is an instance of the type of transform that 
	 * we're looking for.
	 */
	protected boolean instanceMatches(Object component) {
		if(component instanceof TransformInterface)
			return true;
		return false;
	}
	
	/**
	 * Return the name of the frame to which this bean belongs.
	 */
	protected String getFrameName() {
		String frameName = null;
		if(bean != null) {
			String componentName = RunningObjectTable.lookupComponentName(bean);
			if(componentName != null) {
				// The frame is the text before the first dot, e.g. "frame1.button" gives "frame1".
				// A name without a dot is its own frame, and a leading dot also counts as the
				// whole name.
				int dotIndex = componentName.indexOf(".");
				if(dotIndex > 0)
					frameName = componentName.substring(0, dotIndex);
				else
					frameName = componentName;
			}
		}
		return frameName;
	}
}
