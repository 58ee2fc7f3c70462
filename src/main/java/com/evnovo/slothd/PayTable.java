/*
 * Describes a three-reel game with seven symbols, numbered 0 to 6 as listed below, for the slot
 * engine. ReelView asks getReelSymbols for each reel's per-symbol stop counts to build and shuffle
 * its strips, and asks reelImageIds for one drawable per symbol, so both must follow the same
 * numbering. payout checks one symbol per reel against an ordered list of winning lines and takes
 * the first match. That match is multiplied by the bet, except for two lines that pay fixed sums
 * at bet 3.
 */
package com.evnovo.slothd;

import com.evnovo.slotcore.PayTableBase;

public final class PayTable extends PayTableBase {
	/* Symbols.
    0: seven red
    1: seven white
    2: seven blue
    3: triple bar
    4: double bar
    5: one bar
    6: no symbol
   */

  // Symbol sequences, 64 stops each.
  public static final int[] weightsA;
  /**
   * weightsB and weightsC hold the reel 1 and reel 2 sequences, matching reelStrips[1] and
   * reelStrips[2] entry for entry.
   */
  public static final int[] weightsB;
  public static final int[] weightsC;

  /**
   * Three 64-entry sequences indexed by reel number, assembled in the last static block from the
   * same values as weightsA, weightsB and weightsC.
   */
  public static final int[][] reelStrips;

  // Number of stops of each symbol on each reel.
  public static final int[] reelSymbols0;
  /**
   * reelSymbols1 and reelSymbols2 share the layout of reelSymbols0: entry j counts the stops of
   * symbol j, seven entries in all.
   */
  public static final int[] reelSymbols1;
  public static final int[] reelSymbols2;

  static {
    // Position p holds the symbol index at stop p of reel 0's sequence; equal values sit in runs,
    // such as six 1s at positions 10 to 15.
    weightsA = new int[64];
    weightsA[0] = 4;
    weightsA[1] = 4;
    weightsA[2] = 4;
    weightsA[3] = 6;
    weightsA[4] = 6;
    weightsA[5] = 3;
    weightsA[6] = 3;
    weightsA[7] = 6;
    weightsA[8] = 6;
    weightsA[9] = 6;
    weightsA[10] = 1;
    weightsA[11] = 1;
    weightsA[12] = 1;
    weightsA[13] = 1;
    weightsA[14] = 1;
    weightsA[15] = 1;
    weightsA[16] = 6;
    weightsA[17] = 6;
    weightsA[18] = 6;
    weightsA[19] = 5;
    weightsA[20] = 5;
    weightsA[21] = 5;
    weightsA[22] = 6;
    weightsA[23] = 6;
    weightsA[24] = 6;
    weightsA[25] = 2;
    weightsA[26] = 2;
    weightsA[27] = 2;
    weightsA[28] = 2;
    weightsA[29] = 2;
    weightsA[30] = 2;
    weightsA[31] = 6;
    weightsA[32] = 6;
    weightsA[33] = 6;
    weightsA[34] = 4;
    weightsA[35] = 4;
    weightsA[36] = 6;
    weightsA[37] = 6;
    weightsA[38] = 3;
    weightsA[39] = 6;
    weightsA[40] = 6;
    weightsA[41] = 6;
    weightsA[42] = 6;
    weightsA[43] = 6;
    weightsA[45] = 6;
    weightsA[46] = 6;
    weightsA[47] = 6;
    weightsA[48] = 6;
    weightsA[49] = 6;
    weightsA[50] = 3;
    weightsA[51] = 3;
    weightsA[52] = 3;
    weightsA[53] = 6;
    weightsA[54] = 6;
    weightsA[55] = 4;
    weightsA[56] = 4;
    weightsA[57] = 6;
    weightsA[58] = 6;
    weightsA[59] = 5;
    weightsA[60] = 5;
    weightsA[61] = 5;
    weightsA[62] = 6;
    weightsA[63] = 6;
  }

  static {
    // Reel 1's sequence differs in run lengths, for example a single 1 at position 9 and seven 2s
    // at positions 20 to 26.
    weightsB = new int[64];
    weightsB[0] = 4;
    weightsB[1] = 4;
    weightsB[2] = 6;
    weightsB[3] = 6;
    weightsB[4] = 3;
    weightsB[5] = 3;
    weightsB[6] = 6;
    weightsB[7] = 6;
    weightsB[8] = 6;
    weightsB[9] = 1;
    weightsB[10] = 6;
    weightsB[11] = 6;
    weightsB[12] = 6;
    weightsB[13] = 5;
    weightsB[14] = 5;
    weightsB[15] = 5;
    weightsB[16] = 5;
    weightsB[17] = 6;
    weightsB[18] = 6;
    weightsB[19] = 6;
    weightsB[20] = 2;
    weightsB[21] = 2;
    weightsB[22] = 2;
    weightsB[23] = 2;
    weightsB[24] = 2;
    weightsB[25] = 2;
    weightsB[26] = 2;
    weightsB[27] = 6;
    weightsB[28] = 6;
    weightsB[29] = 6;
    weightsB[30] = 4;
    weightsB[31] = 4;
    weightsB[32] = 6;
    weightsB[33] = 6;
    weightsB[34] = 3;
    weightsB[35] = 3;
    weightsB[36] = 6;
    weightsB[37] = 6;
    weightsB[38] = 6;
    weightsB[39] = 6;
    weightsB[40] = 6;
    weightsB[44] = 6;
    weightsB[45] = 6;
    weightsB[46] = 6;
    weightsB[47] = 6;
    weightsB[48] = 6;
    weightsB[49] = 3;
    weightsB[50] = 3;
    weightsB[51] = 3;
    weightsB[52] = 6;
    weightsB[53] = 6;
    weightsB[54] = 4;
    weightsB[55] = 4;
    weightsB[56] = 6;
    weightsB[57] = 6;
    weightsB[58] = 5;
    weightsB[59] = 5;
    weightsB[60] = 5;
    weightsB[61] = 5;
    weightsB[62] = 6;
    weightsB[63] = 6;
  }

  static {
    // Reel 2's sequence has seven 1s at positions 9 to 15 and a lone 2 at position 27.
    weightsC = new int[64];
    weightsC[0] = 4;
    weightsC[1] = 4;
    weightsC[2] = 4;
    weightsC[3] = 6;
    weightsC[4] = 6;
    weightsC[5] = 3;
    weightsC[6] = 6;
    weightsC[7] = 6;
    weightsC[8] = 6;
    weightsC[9] = 1;
    weightsC[10] = 1;
    weightsC[11] = 1;
    weightsC[12] = 1;
    weightsC[13] = 1;
    weightsC[14] = 1;
    weightsC[15] = 1;
    weightsC[16] = 6;
    weightsC[17] = 6;
    weightsC[18] = 6;
    weightsC[19] = 5;
    weightsC[20] = 5;
    weightsC[21] = 5;
    weightsC[22] = 5;
    weightsC[23] = 5;
    weightsC[24] = 6;
    weightsC[25] = 6;
    weightsC[26] = 6;
    weightsC[27] = 2;
    weightsC[28] = 6;
    weightsC[29] = 6;
    weightsC[30] = 6;
    weightsC[31] = 4;
    weightsC[32] = 4;
    weightsC[33] = 4;
    weightsC[34] = 6;
    weightsC[35] = 6;
    weightsC[36] = 3;
    weightsC[37] = 6;
    weightsC[38] = 6;
    weightsC[39] = 6;
    weightsC[40] = 6;
    weightsC[41] = 6;
    weightsC[43] = 6;
    weightsC[44] = 6;
    weightsC[45] = 6;
    weightsC[46] = 6;
    weightsC[47] = 6;
    weightsC[48] = 3;
    weightsC[49] = 3;
    weightsC[50] = 3;
    weightsC[51] = 6;
    weightsC[52] = 6;
    weightsC[53] = 4;
    weightsC[54] = 4;
    weightsC[55] = 4;
    weightsC[56] = 6;
    weightsC[57] = 6;
    weightsC[58] = 5;
    weightsC[59] = 5;
    weightsC[60] = 5;
    weightsC[61] = 5;
    weightsC[62] = 6;
    weightsC[63] = 6;
  }

  static {
    // Reel 0 counts sum to 1 + 6 + 6 + 6 + 7 + 6 + 32 = 64, so buildReel in ReelView makes a
    // 64-stop strip with a single symbol 0.
    reelSymbols0 = new int[7];
    reelSymbols0[0] = 1;
    reelSymbols0[1] = 6;
    reelSymbols0[2] = 6;
    reelSymbols0[3] = 6;
    reelSymbols0[4] = 7;
    reelSymbols0[5] = 6;
    // Symbol 6 fills 32 of each reel's 64 stops; a line holding any 6 pays only if all three are
    // 6.
    reelSymbols0[6] = 32;
  }

  static {
    // Reel 1 counts: 3 + 1 + 7 + 7 + 6 + 8 + 32 = 64, with three stops of symbol 0 but only one of
    // symbol 1.
    reelSymbols1 = new int[7];
    reelSymbols1[0] = 3;
    reelSymbols1[1] = 1;
    reelSymbols1[2] = 7;
    reelSymbols1[3] = 7;
    reelSymbols1[4] = 6;
    reelSymbols1[5] = 8;
    reelSymbols1[6] = 32;
  }

  static {
    // Reel 2 counts: 1 + 7 + 1 + 5 + 9 + 9 + 32 = 64, with one stop each of symbols 0 and 2.
    reelSymbols2 = new int[7];
    reelSymbols2[0] = 1;
    reelSymbols2[1] = 7;
    reelSymbols2[2] = 1;
    reelSymbols2[3] = 5;
    reelSymbols2[4] = 9;
    reelSymbols2[5] = 9;
    reelSymbols2[6] = 32;
  }

  static {
    // Each reel gets its own freshly allocated array in a separate block, stored at the reel's
    // index once filled.
    reelStrips = new int[3][];
    {
      int[] reel = new int[64];
      reel[0] = 4;
      reel[1] = 4;
      reel[2] = 4;
      reel[3] = 6;
      reel[4] = 6;
      reel[5] = 3;
      reel[6] = 3;
      reel[7] = 6;
      reel[8] = 6;
      reel[9] = 6;
      reel[10] = 1;
      reel[11] = 1;
      reel[12] = 1;
      reel[13] = 1;
      reel[14] = 1;
      reel[15] = 1;
      reel[16] = 6;
      reel[17] = 6;
      reel[18] = 6;
      reel[19] = 5;
      reel[20] = 5;
      reel[21] = 5;
      reel[22] = 6;
      reel[23] = 6;
      reel[24] = 6;
      reel[25] = 2;
      reel[26] = 2;
      reel[27] = 2;
      reel[28] = 2;
      reel[29] = 2;
      reel[30] = 2;
      reel[31] = 6;
      reel[32] = 6;
      reel[33] = 6;
      reel[34] = 4;
      reel[35] = 4;
      reel[36] = 6;
      reel[37] = 6;
      reel[38] = 3;
      reel[39] = 6;
      reel[40] = 6;
      reel[41] = 6;
      reel[42] = 6;
      reel[43] = 6;
      reel[45] = 6;
      reel[46] = 6;
      reel[47] = 6;
      reel[48] = 6;
      reel[49] = 6;
      reel[50] = 3;
      reel[51] = 3;
      reel[52] = 3;
      reel[53] = 6;
      reel[54] = 6;
      reel[55] = 4;
      reel[56] = 4;
      reel[57] = 6;
      reel[58] = 6;
      reel[59] = 5;
      reel[60] = 5;
      reel[61] = 5;
      reel[62] = 6;
      reel[63] = 6;
      reelStrips[0] = reel;
    }
    {
      int[] reel = new int[64];
      reel[0] = 4;
      reel[1] = 4;
      reel[2] = 6;
      reel[3] = 6;
      reel[4] = 3;
      reel[5] = 3;
      reel[6] = 6;
      reel[7] = 6;
      reel[8] = 6;
      reel[9] = 1;
      reel[10] = 6;
      reel[11] = 6;
      reel[12] = 6;
      reel[13] = 5;
      reel[14] = 5;
      reel[15] = 5;
      reel[16] = 5;
      reel[17] = 6;
      reel[18] = 6;
      reel[19] = 6;
      reel[20] = 2;
      reel[21] = 2;
      reel[22] = 2;
      reel[23] = 2;
      reel[24] = 2;
      reel[25] = 2;
      reel[26] = 2;
      reel[27] = 6;
      reel[28] = 6;
      reel[29] = 6;
      reel[30] = 4;
      reel[31] = 4;
      reel[32] = 6;
      reel[33] = 6;
      reel[34] = 3;
      reel[35] = 3;
      reel[36] = 6;
      reel[37] = 6;
      reel[38] = 6;
      reel[39] = 6;
      reel[40] = 6;
      reel[44] = 6;
      reel[45] = 6;
      reel[46] = 6;
      reel[47] = 6;
      reel[48] = 6;
      reel[49] = 3;
      reel[50] = 3;
      reel[51] = 3;
      reel[52] = 6;
      reel[53] = 6;
      reel[54] = 4;
      reel[55] = 4;
      reel[56] = 6;
      reel[57] = 6;
      reel[58] = 5;
      reel[59] = 5;
      reel[60] = 5;
      reel[61] = 5;
      reel[62] = 6;
      reel[63] = 6;
      reelStrips[1] = reel;
    }
    {
      int[] reel = new int[64];
      reel[0] = 4;
      reel[1] = 4;
      reel[2] = 4;
      reel[3] = 6;
      reel[4] = 6;
      reel[5] = 3;
      reel[6] = 6;
      reel[7] = 6;
      reel[8] = 6;
      reel[9] = 1;
      reel[10] = 1;
      reel[11] = 1;
      reel[12] = 1;
      reel[13] = 1;
      reel[14] = 1;
      reel[15] = 1;
      reel[16] = 6;
      reel[17] = 6;
      reel[18] = 6;
      reel[19] = 5;
      reel[20] = 5;
      reel[21] = 5;
      reel[22] = 5;
      reel[23] = 5;
      reel[24] = 6;
      reel[25] = 6;
      reel[26] = 6;
      reel[27] = 2;
      reel[28] = 6;
      reel[29] = 6;
      reel[30] = 6;
      reel[31] = 4;
      reel[32] = 4;
      reel[33] = 4;
      reel[34] = 6;
      reel[35] = 6;
      reel[36] = 3;
      reel[37] = 6;
      reel[38] = 6;
      reel[39] = 6;
      reel[40] = 6;
      reel[41] = 6;
      reel[43] = 6;
      reel[44] = 6;
      reel[45] = 6;
      reel[46] = 6;
      reel[47] = 6;
      reel[48] = 3;
      reel[49] = 3;
      reel[50] = 3;
      reel[51] = 6;
      reel[52] = 6;
      reel[53] = 4;
      reel[54] = 4;
      reel[55] = 4;
      reel[56] = 6;
      reel[57] = 6;
      reel[58] = 5;
      reel[59] = 5;
      reel[60] = 5;
      reel[61] = 5;
      reel[62] = 6;
      reel[63] = 6;
      reelStrips[2] = reel;
    }
  }

  /////
  // payout(): The payout table.
  /////
  @Override
  public final int payout(int[] stops, int bet) {
    // Whether these results apply.
    boolean jackpot;
    // These two flags mark the lines that switch to a fixed prize at bet 3 instead of win * bet.
    boolean signup;

    // The raw payout result.
    int win = 0;
    // Lines are tested top to bottom and only the first match sets win, so order matters. 5-4-3
    // takes the 50-coin case before the 20-coin and 5-coin cases it also fits, while 0-1-3 misses
    // everything above the 20-coin case and pays 20. A line matching nothing, such as any mix
    // containing symbol 6 other than 6-6-6, leaves win at 0.
    jackpot = signup = false;

    // PAYOUT TABLE
    if (stops[0] == 0 && stops[1] == 1 && stops[2] == 2) {
      // 0-1-2 in reel order is tested first because it also fits the 80-coin any-seven case and
      // the 20-coin case; at bet 2 it pays 2400 * 2 = 4800.
      signup = true;
      // Pays 2400 coins
      win = 2400;
    } else if (stops[0] == 0 && stops[1] == 0 && stops[2] == 0) {
      // 0-0-0 also fits the any-seven case and the 2-coin case for 0 and 5, so it must come before
      // them; at bet 1 it pays 1199.
      jackpot = true;
      // Pays 1199 coins
      win = 1199;
    } else if (stops[0] == 1 && stops[1] == 1 && stops[2] == 1) {
      // Pays 200 coins
      win = 200;
    } else if (stops[0] == 2 && stops[1] == 2 && stops[2] == 2) {
      // Pays 150 coins
      win = 150;
    } else if ((stops[0] == 0 || stops[0] == 1 || stops[0] == 2) &&
               (stops[1] == 0 || stops[1] == 1 || stops[1] == 2) &&
               (stops[2] == 0 || stops[2] == 1 || stops[2] == 2)) {
      // Pays 80 coins
      win = 80;
    } else if (stops[0] == 5 && stops[1] == 4 && stops[2] == 3) {
      // Pays 50 coins
      win = 50;
    } else if (stops[0] == 3 && stops[1] == 3 && stops[2] == 3) {
      // Pays 40 coins
      win = 40;
    } else if (stops[0] == 4 && stops[1] == 4 && stops[2] == 4) {
      // Pays 25 coins
      win = 25;
    } else if ((stops[0] == 0 || stops[0] == 5) &&
               (stops[1] == 1 || stops[1] == 4) &&
               (stops[2] == 2 || stops[2] == 3)) {
      // Pays 20 coins
      win = 20;
    } else if (stops[0] == 5 && stops[1] == 5 && stops[2] == 5) {
      // Pays 10 coins
      win = 10;
    } else if ((stops[0] == 5 || stops[0] == 4 || stops[0] == 3) &&
               (stops[1] == 5 || stops[1] == 4 || stops[1] == 3) &&
               (stops[2] == 5 || stops[2] == 4 || stops[2] == 3)) {
      // Pays 5 coins
      win = 5;
    } else if ((stops[0] == 0 || stops[0] == 5) &&
               (stops[1] == 0 || stops[1] == 5) &&
               (stops[2] == 0 || stops[2] == 5)) {
      // Pays 2 coins
      win = 2;
    } else if ((stops[0] == 1 || stops[0] == 4) &&
               (stops[1] == 1 || stops[1] == 4) &&
               (stops[2] == 1 || stops[2] == 4)) {
      // Pays 2 coins
      win = 2;
    }
    else if ((stops[0] == 2 || stops[0] == 3) &&
             (stops[1] == 2 || stops[1] == 3) &&
             (stops[2] == 2 || stops[2] == 3)) {
      // Pays 2 coins
      win = 2;
    }
    else if (stops[0] == 6 && stops[1] == 6 && stops[2] == 6) {
      // Pays 1 coins
      win = 1;
    }

    // At bet 3 the jackpot line returns 5000 instead of 1199 * 3 = 3597; the flags are set only by
    // their own cases, so every other line still multiplies.
    if (jackpot && bet == 3) {
      // Jackpot.
      return 5000;
    } else if (signup && bet == 3) {
      // 0-1-2 at bet 3 returns 10000 rather than 2400 * 3 = 7200.
      return 10000;
    } else {
      // Other results scale with the bet: 3-3-3 at bet 2 returns 40 * 2 = 80, and a losing line
      // returns 0 at any bet.
      return win * bet;
    }
  }

  /**
   * Index i of the returned array is the image for symbol i. ReelView decodes the first seven and
   * indexes those bitmaps by symbol number, so reordering here changes which picture a symbol
   * shows.
   */
  @Override
  public final int[] reelImageIds() {
    int[] ids = new int[] {
        R.drawable.red7,
        R.drawable.white7,
        R.drawable.blue7,
        R.drawable.triple_bar,
        R.drawable.double_bar,
        R.drawable.one_bar,
        R.drawable.blank,
    };
    // A new array is built on every call, so a caller changing it does not affect the next one.
    return ids;
  }

  /**
   * Returns the stop counts per symbol for reel i; ReelView sums them to size the strip and writes
   * each symbol index that many times before shuffling.
   */
  @Override
  public final int[] getReelSymbols(int i) {
    // Only reel numbers 0, 1 and 2 have counts; any other number returns null.
    switch (i) {
      case 0:
        // The static array itself is returned, so a caller's write would change the counts for
        // every later reel built from it.
        return reelSymbols0;
      case 1:
        return reelSymbols1;
      case 2:
        return reelSymbols2;
      default:
        return null;
    }
  }
}
