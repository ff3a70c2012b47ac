/*
 * Static helpers for the game screens: readers for '#'- and '-'-separated records, fixed-table
 * cost and score formulas, a battle resolver, a random-event builder, number and date formatting,
 * styled text spans and activity launching. Most methods catch their own exceptions and return a
 * fallback such as 0, "0", "HATALI", "HATA", the unchanged input or an exception message, so
 * callers get bad input as an ordinary value. Record readers go through splitHash and splitDash; a
 * missing field comes back as "HATALI", fails to parse, and sends the calling formula to its own
 * fallback.
 */
package app.listeners;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AlignmentSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.util.Log;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;
import java.util.Random;

public final class GameUtils {

	public static void logError(String message){
		// Logs at info level under the tag SISTEM_HATA; the catch blocks here that report an error
		// go through this method.
		Log.i("SISTEM_HATA", message);
	}
	public static long sumPriceShares(String str){
		try {
	        final String[] amount = { "300000", "250000", "230000","170000","225000","190000","250000","200000","150000", "100000"};

    		final long share = 25;
    		
    		final long a = Long.parseLong(splitHash(str, 0));
    		final long b = Long.parseLong(splitHash(str, 1));
    		final long c = Long.parseLong(splitHash(str, 2));
    		final long d = Long.parseLong(splitHash(str, 3));
    		final long e = Long.parseLong(splitHash(str, 4));
    		final long f = Long.parseLong(splitHash(str, 5));
    		final long g = Long.parseLong(splitHash(str, 6));
    		final long h = Long.parseLong(splitHash(str, 7));
    		final long i = Long.parseLong(splitHash(str, 8));
    		final long j = Long.parseLong(splitHash(str, 9));
    		
    		// Each of the first ten '#' fields gets its own truncated term of field × amount / 25
    		// / 100, and any later fields are ignored. A first field of 4 gives 4 × 300000 =
    		// 1,200,000, then / 25 = 48,000, then / 100 = 480. Any field that is missing or not a
    		// number turns the whole result into 0.
    		return  (a * Integer.parseInt(amount[0]) / share / 100) +
    				(b * Integer.parseInt(amount[1]) / share / 100) +
    				(c * Integer.parseInt(amount[2]) / share / 100) +
    				(d * Integer.parseInt(amount[3]) / share / 100) +
    				(e * Integer.parseInt(amount[4]) / share / 100) +
    				(f * Integer.parseInt(amount[5]) / share / 100) +
    				(g * Integer.parseInt(amount[6]) / share / 100) +
    				(h * Integer.parseInt(amount[7]) / share / 100) +
    				(i * Integer.parseInt(amount[8]) / share / 100) +
    				(j * Integer.parseInt(amount[9]) / share / 100);
		
		
		} catch (Exception e) {
			
			return 0;
		}
	}
	public static String splitDash(String keys, int index){
		try {
			// String.split drops trailing empty pieces, so "a-b-" has only two parts and index 2
			// gets the fallback; so does a negative index, an index past the end, or a null input.
			return keys.split("-")[index];
		} catch (Exception e) {
			
			return "HATALI";
		}
	}

	public static String splitHash(String keys, int index){
		try {
			// Same rules as splitDash with '#' as the separator: trailing empty fields vanish, and
			// a bad index or null input returns "HATALI".
			return keys.split("#")[index];
		} catch (Exception e) {
			
			return "HATALI";
		}
	}
	public static int randomInRange(int in1, int in2){
		try {
			final int st = in1;
			final int nd = in2;
			// Both bounds are inclusive: for 1..3, nextInt(3) gives 0–2 and adding 1 gives 1–3. If
			// in2 < in1 the bound is zero or negative, nextInt throws, and the method returns 0,
			// which may lie outside the requested range.
			return st + new Random().nextInt(nd - st + 1);
		} catch (Exception e) {
			
			return 0;
		}
	}
	public static long lookupCost(String str, int index){
		try {
			final int[] unit = { 11180, 16257, 19851, 22450, 24512, 26669, 47682, 48579, 51879, 56713, 58466, 61107, 71906, 77196, 83457};
			final long percent = 39;
			long price = 0;
			// Takes 39 percent of the table entry, truncated, unless str is "5", which gets the
			// full entry. Index 0 gives 39 × 11180 = 436,020, / 100 = 4360. An index outside 0–14
			// returns 0, and so does a null str, because it throws at the comparison after price
			// has been worked out.
			price = percent *  unit[index] / 100;
			if (str.equals("5")) {
				price =  unit[index];
			}
			return price;
		} catch (Exception e) {
			
			return 0;
		}
	}
	public static long addPercent(int percant, long price){
		try {
			// The added part is truncated: 15 percent of 99 adds 1485 / 100 = 14, giving 113.
			return price + (percant * price / 100);
		} catch (Exception e) {
			
			return 0;
		}
	}
	public static int lookupLevel(int index){
		try {
			final int[] unitNed = { 24, 35, 49, 56, 65, 78, 85, 93, 114, 119, 127, 131, 142, 155, 167};
			// Any index outside 0–14 returns 0.
			return unitNed[index];
		} catch (Exception e) {
			
			return 0;
		}
	}
	public static long weightedThree(String a, String b, String c){
		try {
			// "1", "2", "3" give 113 + 364 + 783 = 1260; any unparsable argument gives 0.
			return (113 * Long.parseLong(a) ) + (182 * Long.parseLong(b)) + (261 * Long.parseLong(c) );
		} catch (Exception e) {
			
			return 0;
		}
	}
	public static long percentOf(int oran, long para){
		try {
			// The product is computed as a long and then truncated, so 33 percent of 10 is 330 /
			// 100 = 3.
			return (oran * para) / 100;
		} catch (Exception e) {
			
			return 0;
		}
	}
	public static double computeWeightedDouble(String keys){
		try {
	    	
			final String score0 =  splitHash(keys, 0);
			final String score1 =  splitHash(keys, 1);
			final String score2 =  splitHash(keys, 2);
			final String score3 =  splitHash(keys, 3);
			
			// Needs four integer fields, or it returns 0. "10#10#10#10" gives 0.8 + 1 + 1.2 + 1.4
			// = 4.4, give or take floating-point rounding.
			return (0.08 * Integer.parseInt(score0)) + (0.1 * Integer.parseInt(score1)) + (0.12 * Integer.parseInt(score2) ) + (0.14 * Integer.parseInt(score3) );
			 
		} catch (Exception e) {
			
			return 0;
		}
	}
	 
	public static int mapTierCost(String str){
		try {
			

		    // Only "1", "2" and "3" have costs; any other string falls through to 0, and a null
		    // str throws in the switch and, once caught, also yields 0.
		    switch (str) {
			      case "1":
			          return 158000;
			      case "2":
			          return 372000; 
			      case "3":
			          return 425000; 
			    }
	    	
			 
		} catch (Exception e) {
			
		
		}
		return 0;

	}
	public static long computeValue(String type, String counter){
		try {
			if (type.equals("DATA1")) {
				// DATA1 gives 11 × counter. Every other type multiplies by 43, divides by 100 with
				// truncation, multiplies by 62 and adds 17 × counter, so counter 100 gives 43 × 62
				// = 2666 plus 1700 = 4366.
				return Long.parseLong(counter) * 10 + Long.parseLong(counter);
			}
			return Long.parseLong(counter) * 43 / 100 * 62 + Long.parseLong(counter) * 17;
		} catch (Exception e) {
			
			return 0;
		}
	}
	public static int parseModulo(String str, int multiplier){
		try {
			// The result keeps the sign of the parsed number, as Java's % does, so "-7" with 5
			// gives -2. Unparsable input or a multiplier of zero logs "kritik_hata" and returns
			// 500.
			return Integer.parseInt(str) % multiplier;
		} catch (Exception e) {
			logError("kritik_hata");
		}
		return 500;
	}

	public static boolean containsString(String value, String[] LIST){
		try {
	        // The match is exact and case-sensitive. A null LIST returns false, and a null element
	        // throws on equals, which ends the scan with false even if a later element would
	        // match.
	        for (final String str : LIST) {
	            if (str.equals(value)) {
	                return true;
	            }
	        }	
		} catch (Exception e) {
			
		}
		return false;
	}
 
 
	public static long scoreByMultipliersA(String keys){
		try {
			final String score0 =  splitHash(keys, 0);
			final String score1 =  splitHash(keys, 1);
			final String score2 =  splitHash(keys, 2);
			final String score3 =  splitHash(keys, 3);
			final String score4 =  splitHash(keys, 4);
			final String score5 =  splitHash(keys, 5);
			final String score6 =  splitHash(keys, 6);
			final String score7 =  splitHash(keys, 7);
			final String score8 =  splitHash(keys, 8);
			final String score9 =  splitHash(keys, 9);
		
				// The weights are long literals, so each product is a long. Ten fields are
				// required, or the result is 0; ten fields of 1 give 106,034, the sum of the
				// weights.
				final long ell1 = 7258L*Integer.parseInt(score0);
				final long ell2 = 9396L*Integer.parseInt(score1);
				final long ell3 = 12136L*Integer.parseInt(score2);
				final long ell4 = 9152L*Integer.parseInt(score3);
				final long ell5 = 11741L*Integer.parseInt(score4);
				final long ell6 = 12375L*Integer.parseInt(score5);
				final long ell7 = 9745L*Integer.parseInt(score6);
				final long ell8 = 11632L*Integer.parseInt(score7);
				final long ell9 = 9342L*Integer.parseInt(score8);
				final long ell10 = 13257L*Integer.parseInt(score9); 
				return ell1+ell2+ell3+ell4+ell5+ell6+ell7+ell8+ell9+ell10;
			
		
		} catch (Exception e) {
			
			return 0;
		}
	}
	public static long scoreByMultipliersB(String keys){
		try {
			final String score0 =  splitHash(keys, 0);
			final String score1 =  splitHash(keys, 1);
			final String score2 =  splitHash(keys, 2);
			final String score3 =  splitHash(keys, 3);
			final String score4 =  splitHash(keys, 4);
			final String score5 =  splitHash(keys, 5);
			final String score6 =  splitHash(keys, 6);
			final String score7 =  splitHash(keys, 7);
			final String score8 =  splitHash(keys, 8);
			final String score9 =  splitHash(keys, 9);
			
				// Products and their sum are ints and only become long when multiplied by 8L. The
				// result is 8 × sum / 1000, truncated: ten fields of 1 give a weight sum of 351,
				// then 2808 / 1000 = 2.
				final int ell1 = 45*Integer.parseInt(score0);
				final int ell2 = 12*Integer.parseInt(score1);
				final int ell3 = 66*Integer.parseInt(score2);
				final int ell4 = 52*Integer.parseInt(score3);
				final int ell5 = 46*Integer.parseInt(score4);
				final int ell6 = 43*Integer.parseInt(score5);
				final int ell7 = 22*Integer.parseInt(score6);
				final int ell8 = 15*Integer.parseInt(score7);
				final int ell9 = 16*Integer.parseInt(score8);
				final int ell10 = 34*Integer.parseInt(score9);

				return (8L * (ell1+ell2+ell3+ell4+ell5+ell6+ell7+ell8+ell9+ell10) / 1000);

		
		} catch (Exception e) {
			
			return 0;
		}
	}
	

	/**
	 * Weights for scoreWithTableL, one for each of the fifteen field positions.
	 */
	public static final int[] TIER_VALUES = {2469 ,2183 ,1935 ,3443 ,1351 ,3275 ,4792 ,4068 ,4334 ,3824 ,2057 ,1054 ,3565 ,4466 ,4776};

	public static long scoreWithTableL(String str){
		try {
			
			// Fifteen '#' fields, each multiplied by the TIER_VALUES entry at the same position
			// and summed; a single missing or non-numeric field makes the whole score 0.
			final long score0 = TIER_VALUES[0] * Long.parseLong(splitHash(str, 0));
			final long score1 = TIER_VALUES[1] * Long.parseLong(splitHash(str, 1));
			final long score2 = TIER_VALUES[2] * Long.parseLong(splitHash(str, 2));
			final long score3 = TIER_VALUES[3] * Long.parseLong(splitHash(str, 3));
			final long score4 = TIER_VALUES[4] * Long.parseLong(splitHash(str, 4));
			final long score5 = TIER_VALUES[5] * Long.parseLong(splitHash(str, 5));
			final long score6 = TIER_VALUES[6] * Long.parseLong(splitHash(str, 6));
			final long score7 = TIER_VALUES[7] * Long.parseLong(splitHash(str, 7));
			final long score8 = TIER_VALUES[8] * Long.parseLong(splitHash(str, 8));
			final long score9 = TIER_VALUES[9] * Long.parseLong(splitHash(str, 9));
			final long score10 = TIER_VALUES[10] * Long.parseLong(splitHash(str, 10));
			final long score11 = TIER_VALUES[11] * Long.parseLong(splitHash(str, 11));
			final long score12 = TIER_VALUES[12] * Long.parseLong(splitHash(str, 12));
			final long score13 = TIER_VALUES[13] * Long.parseLong(splitHash(str, 13));
			final long score14 = TIER_VALUES[14] * Long.parseLong(splitHash(str, 14));
			
			return  score0+score1+score2+score3+score4+score5+score6+score7+score8+score9 +
					 score10+score11+score12+score13+score14;
			
			
		} catch (Exception e) {
			
		
		}
		return 0;
	}
	public static long scoreWithDefenseTable(String str){
		try {
			
			// Same scheme as scoreWithTableL, but with '-' fields and DEFENSE_COUNTS weights.
			final long score0 = DEFENSE_COUNTS[0] * Long.parseLong(splitDash(str, 0));
			final long score1 = DEFENSE_COUNTS[1] * Long.parseLong(splitDash(str, 1));
			final long score2 = DEFENSE_COUNTS[2] * Long.parseLong(splitDash(str, 2));
			final long score3 = DEFENSE_COUNTS[3] * Long.parseLong(splitDash(str, 3));
			final long score4 = DEFENSE_COUNTS[4] * Long.parseLong(splitDash(str, 4));
			final long score5 = DEFENSE_COUNTS[5] * Long.parseLong(splitDash(str, 5));
			final long score6 = DEFENSE_COUNTS[6] * Long.parseLong(splitDash(str, 6));
			final long score7 = DEFENSE_COUNTS[7] * Long.parseLong(splitDash(str, 7));
			final long score8 = DEFENSE_COUNTS[8] * Long.parseLong(splitDash(str, 8));
			final long score9 = DEFENSE_COUNTS[9] * Long.parseLong(splitDash(str, 9));
			final long score10 = DEFENSE_COUNTS[10] * Long.parseLong(splitDash(str, 10));
			final long score11 = DEFENSE_COUNTS[11] * Long.parseLong(splitDash(str, 11));
			final long score12 = DEFENSE_COUNTS[12] * Long.parseLong(splitDash(str, 12));
			final long score13 = DEFENSE_COUNTS[13] * Long.parseLong(splitDash(str, 13));
			final long score14 = DEFENSE_COUNTS[14] * Long.parseLong(splitDash(str, 14));
			
			return  score0+score1+score2+score3+score4+score5+score6+score7+score8+score9 +
					 score10+score11+score12+score13+score14;
			
			
		} catch (Exception e) {
			
		
		}
		return 0;
	}

	public static final String[] TIERS = {"PREMIUM", "LITE"};
	public static final int[] LEVELS = {4, 7, 13, 33, 61};
	/**
	 * buildRandomEvent reads only indices 5–13 of this table.
	 */
	public static final String[] ARMY_COUNTS = {"3148", "5595", "8643", "12757", "23822", "254641", "538376", "871863", "1529691", "2162164", "3282419", "3854731", "4229832", "4761434", "9464381"};

	public static final int[] DEFENSE_COUNTS = {8, 14, 21, 28, 36, 65, 74, 85, 92, 124, 138, 120, 110, 153, 184};

	/**
	 * Twenty entries, of which buildRandomEvent reads only indices 0–12.
	 */
	public static final String[] FACTORY_COSTS = {"130000", "45000", "80000", "210000", "267000", "319000",  "427000", "521000", "417000", "524000", "328000", "314000",  "281000", "348000", "87000", "98000", "125000", "167000", "83000", "210000" };

	/**
	 * buildRandomEvent reads indices 0–3, which is all four entries.
	 */
	public static final String[] FUZE_COSTS = {"3613925", "5136955", "8612526", "9885459"};

	public static final int[] MISC_GAINS = {7, 6, 7, 6, 8, 5, 7, 5, 4};

	public static final int[]  UNIT_PRICES = {15175, 13758, 10187, 8651, 7247, 6139, 5875, 4649, 3548, 2879, 2541, 1948, 1587, 1335, 1154};

	public static final int[] BONUS_RATES = {21240, 33540, 52810, 86450};

	public static final int[] LARGE_VALUES = {615736, 735419, 946153};

	public static final String[] DURATION_DAYS = {"7", "15", "30", "60", "90"};

	public static int randomBonus(int oran, int ena, String org){
		try {
	
			// Adds ena with a chance of oran percent: oran 30 succeeds on 30 of the 100 equally
			// likely draws, oran ≤ 0 never succeeds and oran ≥ 100 always does. The catch parses
			// org again, so a non-numeric org still throws NumberFormatException out of the
			// method.
			if (randomInRange(1, 100) <= oran) {
				return Integer.parseInt(org) + ena;
			}
			return Integer.parseInt(org);
		} catch (Exception e) {
			
			return Integer.parseInt(org);
		}
	}

	public static String selectIfOne(String kapi,String hdeger, String ndeger){
		try {
	
			// A null kapi throws here and gets "ERROR_CODE_52".
			if (kapi.equals("1")) {
				return hdeger;
			}
			return ndeger;
		} catch (Exception e) {
			
			return "ERROR_CODE_52";
		}
	}
	public static int modThirty(String str){
		try {
			// Unparsable input skips the catch and falls through to 5000; negative numbers keep
			// their sign, so "-31" gives -1.
			return Integer.parseInt(str) % 30;
		} catch (Exception e) {
		}
		return 5000;
	}
	public static String decrementClamped(String str){
		try {
			int x = Integer.parseInt(str);
			// "5" becomes "4"; zero and negative numbers become "0", and so does unparsable text.
			if (x <= 0) {
				x = 0;
			} else {
				x -= 1;
			}
			return String.valueOf(x);
		} catch (Exception e) {
		}
		return "0";
	}
	public static String replaceSplitItem(int ner, String str,String ayrac, String deg){
		try {
			final ArrayList<String> asd = new ArrayList<>();
			// ayrac is a regex for split but a plain string when the fields are joined again.
			// replaceSplitItem(1, "a#b#c", "#", "X") gives "a#X#c". Trailing empty fields are
			// lost, so "1#2#" comes back without its last separator. A field that itself contains
			// ", " also gets that text turned into ayrac. A bad index logs and returns str
			// unchanged.
			Collections.addAll(asd, str.split(ayrac));
	        asd.set(ner, deg);
	        return asd.toString().replace("[", "").replace("]", "").replace(", ", ayrac);
		} catch (Exception e) {
			logError("globDUZENLEME_HATA>" + e);
			return str;
		}
	}
	public static String formatNegativeThousands(String str){
		try {
			final NumberFormat formatter = new DecimalFormat("#,###,###");
			// Positive input is negated before formatting, while zero and negative input are
			// formatted unchanged, so the output is never positive: "1234567" becomes
			// "-1,234,567", with grouping marks from the default locale. On error the exception
			// message is returned.
			long duz =  0 - Long.parseLong(str);
			String a = formatter.format(Long.parseLong(str));
			if (Long.parseLong(str) > 0) {
				a = formatter.format(duz);
			}
			return a;
		} catch (Exception e) {
			return e.getMessage();
		}
	}
	public static String formatSignedThousands(String str){
		try {
			final NumberFormat formatter = new DecimalFormat("#,###,###");
			// Adds a leading "+" to positive values only; "0" stays "0" and "-500" stays "-500".
			long duz =  Long.parseLong(str);
			String a = formatter.format(Long.parseLong(str));
			if (Long.parseLong(str) > 0) {
				a = formatter.format(duz);
				a = "+" + a;
			}
			return a;
		} catch (Exception e) {
			return e.getMessage();
		}
	}
	public static String formatThousands(String str){
		try {
			final NumberFormat formatter = new DecimalFormat("#,###,###");
			// Groups digits using the default locale's separator; on error the exception's message
			// is returned instead.
			return formatter.format(Long.parseLong(str));
		} catch (Exception e) {
			return e.getMessage();
		}
	}

	// Each of the 15 slots loses a percentage of the smaller side on both sides;
	// "KAZAN" when the second side lost more in total than the first.
	public static String[] resolveBattle(int villainChance, int heroChance, String villain, String hero){
		try {
			final int min = 0;
			final int max = 14;
			long villainLoss = 0;
			long heroLoss = 0;
			final ArrayList<String> geneturkler = new ArrayList<String>();
			final ArrayList<String> bulgarlar = new ArrayList<String>();
			// The loop reads fifteen '-' slots from each side; if either side has a slot that is
			// missing or not a number, every result is thrown away and the fallback at the end is
			// returned.
			for (int i = min; i <= max; i++) {
				final String counter_a = splitDash(villain, i);
				final String counter_b = splitDash(hero, i);

				long rate_a;
				long rate_b;
				 
                long absolute = Math.min(Long.parseLong(counter_a), Long.parseLong(counter_b));
                
                if (absolute < 0) absolute = -1 * (absolute);
                
        		// The two chances swap between the branches, and only the smaller side's loss is
        		// added to the totals. With villain 100, hero 40, villainChance 20 and heroChance
        		// 50, absolute is 40, rate_a = 8 and rate_b = 20, so heroLoss grows by 20 and the
        		// remaining counts are 92 and 20. Equal counts take the else branch.
        		if (Long.parseLong(counter_a) > Long.parseLong(counter_b)) {
    				rate_a = (villainChance * absolute / 100);
    				rate_b = (absolute * heroChance / 100);
    				heroLoss += rate_b;
        		} else {
    				rate_a = (heroChance * absolute / 100);
    				rate_b = (absolute * villainChance / 100);
    				villainLoss += rate_a;
        		}
        		geneturkler.add(String.valueOf(Long.parseLong(counter_a) - rate_a));
        		bulgarlar.add(String.valueOf(Long.parseLong(counter_b) - rate_b));
	
			}
			// The lists are joined back into '-' records, so the first two returned strings use
			// the same format as the inputs.
			final String kalan_a = geneturkler.toString().replace("[", "").replace("]", "").replace(", ", "-");
			
			final String kalan_b = bulgarlar.toString().replace("[", "").replace("]", "").replace(", ", "-");
			String renk_a;
			String miktar;
			// Equal total losses count as KAYBET; a win also draws a reward from 2 to 6.
			if (heroLoss > villainLoss) {
				renk_a = "KAZAN";
				miktar = String.valueOf(randomInRange(2, 6));
			} else {
				miktar = "0";
				renk_a = "KAYBET";
			}
				return new String[]{kalan_a, kalan_b, renk_a, miktar};
			
				} catch (Exception e) {
		}
        // The fallback returns both inputs unchanged, with KAYBET and a reward of "0".
        return new String[]{villain, hero, "KAYBET", "0"};
	}
	public static String buildRandomEvent(){
	 	
			// Seven zero fields, returned if building the event throws.
			String val = "0#0#0#0#0#0#0";
			
			try {
	   	     
					final int t = randomInRange(1,  3);
					// min is a percentage from 77 to 92, so the second field, 100 - min, falls
					// between 8 and 23, and the cost field is min percent of a table entry.
					final int min = randomInRange(77, 92);
					final String cnf = "1#";
					 
			        switch(t) {
		            case 1: {
		            	final int hislemo = randomInRange(5, 13);
		            	// With min 80, index 5 and quantity 20, the record is
		            	// "1#20#ASKER#5#20#203712#oyuncu_tum_birimler", because 254641 × 80 / 100
		            	// = 203,712 after truncation.
		            	val = cnf + (100 - min) + "#ASKER#" + hislemo + "#" + randomInRange(10, 40) + 
		                    "#" + (Long.parseLong(ARMY_COUNTS[hislemo]) * min / 100) +  "#oyuncu_tum_birimler";
					    break;
		            }
		            case 2: {
		            	final int hislemo = randomInRange(0, 12);
		            	val = cnf + (100 - min) + "#URETIM#" + hislemo + "#" + randomInRange(50, 200) + 
		            		"#" + (Long.parseLong(FACTORY_COSTS[hislemo]) * min / 100) +  "#fabrika_detaylar";
		            	break;
		            }
                    case 3: {
                        final int hislems =  randomInRange(0, 3);
                    	val =  cnf + (100 - min) + "#FUZE#" + hislems + "#" + randomInRange(2, 15) + 
                					"#" + (Long.parseLong(FUZE_COSTS[hislems]) * min / 100) + "#oyuncu_fuzeler";
		            	break;
                    }
					default:
					    break;
				 
			        }
					return val; 
				} catch (Exception e) {
					
				}
			return val;
		 
	}
    
	public static void launchActivity(Context mContext, String pkg, String call){
		try {

    		final Intent lnc = new Intent();
    		// The activity is named explicitly as pkg + "." + call inside package pkg.
    		// FLAG_ACTIVITY_CLEAR_TOP reuses an existing instance of that activity and finishes
    		// any activities above it.
    		lnc.setComponent(new ComponentName(pkg , pkg + "."+ call));
    		lnc.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP); 
    		mContext.startActivity(lnc);
    		((Activity) mContext).overridePendingTransition(0, 0);
					
		} catch (Exception e) {
			// If mContext is not an Activity, the cast to disable the transition throws after
			// startActivity has already run; that failure, like any other here, is only logged.
			logError(e.getMessage());
		}
    
	}
	public static SpannableString makeCenteredSpan(String yazi, String side, Float boyut){
		try {
			final SpannableString ret = new SpannableString(yazi);
			// Size, colour and centre alignment all cover the whole text. A colour string that
			// Color.parseColor rejects, or a null yazi or boyut, gives "HATA".
			ret.setSpan(new RelativeSizeSpan(boyut), 0, yazi.length(), 0);
			ret.setSpan(new ForegroundColorSpan(Color.parseColor(side)), 0, yazi.length(), 0);
		   	ret.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER), 0, ret.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			return ret;
		} catch (Exception e) {
			return new SpannableString("HATA");
		}
	}
	public static SpannableString makeRightSpan(String dat, String mils, Float violence){
		try {
			final SpannableString ret = new SpannableString(dat);
			ret.setSpan(new RelativeSizeSpan(violence), 0, dat.length(), 0);
			ret.setSpan(new ForegroundColorSpan(Color.parseColor(mils)), 0, dat.length(), 0);
		   	// ALIGN_OPPOSITE is the trailing edge, which is the right side in left-to-right text;
		   	// otherwise this matches makeCenteredSpan.
		   	ret.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_OPPOSITE), 0, ret.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		   	return ret;
		} catch (Exception e) {
			return new SpannableString("HATA");
		}
	}
	public static SpannableString makeColoredSpan(String dat, String mils, Float violence){
		try {
			final SpannableString ret = new SpannableString(dat);
			ret.setSpan(new RelativeSizeSpan(violence), 0, dat.length(), 0);
			// Size and colour only, with no alignment span, so the text keeps the alignment of its
			// container.
			ret.setSpan(new ForegroundColorSpan(Color.parseColor(mils)), 0, dat.length(), 0);
		  	return ret;
		} catch (Exception e) {

			return new SpannableString("HATA");
		}
	}

    public static String yearAfterDays(String days, Locale dokuzharfdli) {
        try {
        		
    		final int p = Integer.parseInt(days);
            
        	final String DATE_FORMAT = "dd.MM.yyyy"; 
            
            final SimpleDateFormat dateFormat = new SimpleDateFormat(DATE_FORMAT, dokuzharfdli);
           	
            Calendar cd = Calendar.getInstance();
 
            // Days are counted from a fixed start of 01.01.2020 and only the year is returned: 365
            // days still gives 2020 and 366 gives 2021, because 2020 is a leap year. Negative
            // values count backwards.
            Date zz = dateFormat.parse("01.01.2020");
            cd.setTime(zz);
            cd.add(Calendar.DATE, p);
            
            return String.valueOf(cd.get(Calendar.YEAR));
        } catch (Exception e) {
            logError(e.getMessage());
        }
  		return "0";
    }
    public static String formatDateOffset(boolean kaldir, String days, Locale mosel, String surht, boolean good) {
        try {
        	final String DATE_FORMAT = "dd.MM.yyyy"; 
            
            final SimpleDateFormat dateFormat = new SimpleDateFormat(DATE_FORMAT, mosel);
           	
            Calendar cd = Calendar.getInstance();
 
            // Days are counted from a fixed start of 05.05.2022, so "10" gives "15.05.2022".
            Date zz = dateFormat.parse("05.05.2022");
            cd.setTime(zz);
            final int p = Integer.parseInt(days);
            cd.add(Calendar.DATE, p);
           
            final String ret = dateFormat.format(cd.getTime());
           	final String na = days + " " + surht;
            // With kaldir set, the text days + " " + surht is appended after " - ", or on a new
            // line when good is true, as in "15.05.2022 - 10 X". Any failure returns "00.00.0000".
            if (kaldir) {
            	if (good) {
		            return  ret + "\n"+na;
				}
		        return  ret + " - "+na;
		        
			} else {
				return ret;
			}
        } catch (Exception e) {
        	}
  		return "00.00.0000";
    }

	public static String updateStatus(String keys, String statement, String power) {
		try {
			final String suffix = "#";
			String   backup = "";
			// Fields 8, 17, 19, 20, 22 and 26 are overwritten in that order. Each replaceSplitItem
			// returns its input unchanged for an index it lacks, so a shorter record is changed
			// only at the indices it has.
			backup = replaceSplitItem(8, keys, suffix, statement);
			backup = replaceSplitItem(17, backup, suffix, "DURUM3");
			backup = replaceSplitItem(19, backup, suffix, "1");
			backup = replaceSplitItem(20, backup, suffix, "0");
			backup = replaceSplitItem(22, backup, suffix, "0");
			backup = replaceSplitItem(26, backup, suffix, "0");
			final String withoutAlliance = replaceSplitItem(1, backup, suffix, "YOK");
			// For any power other than NATO or SCO, field 1 is also set to "YOK". A null power
			// throws, and the method returns the original keys with none of the changes applied.
			if (!power.equals("NATO") && !power.equals("SCO")) return withoutAlliance;
			
				return backup;
		} catch (Exception e) {
			
		}
		return keys;
	}
	
}
