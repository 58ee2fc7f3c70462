/*
 * Mutable holder for the player's credit balance, read and written by SlotActivity.
 */
package com.evnovo.slothd;

public final class CreditHolder {
	public int credit;
}
