/*
 * Empty serializable options type that declares no fields or methods.
 */
package com.ralnoro.solutions.odcs.client;

import java.io.Serializable;

public class FormulaPersistFactsOptions
   implements Serializable
{
}
