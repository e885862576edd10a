/*
 * Holds one method that returns the elements as an array of objects.
 */
package com.ralnoro.solutions.profitability.client.interfaces;

public interface IInputColumnModel {
	Object [] getElements();
}
