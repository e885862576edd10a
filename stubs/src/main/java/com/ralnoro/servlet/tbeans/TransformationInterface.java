// Stand-in for the platform's HTML table beans' component contract: a component that gives the HTML it shows.
package com.ralnoro.servlet.tbeans;

import com.ralnoro.util.transforms.TransformException;

public interface TransformationInterface {

	String getHTML() throws TransformException;
}
