/*
 * Receives a reel's number and the symbol it stopped on.
 */
package com.evnovo.slothd;

public interface ReelListener {
  public void onReelStopped(int number, int symbol);
}
