/*
 * Declares an empty final class with no fields or methods.
 */
package com.evnovo.slotcore;

public final class Placeholder {
	
}
