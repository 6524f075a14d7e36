/*
 * The two arrays run in parallel: index 5 of each is the 10 Bubbles item, whose id is 6.
 */
package com.zalritra.bbl.level;

/** Names of the items sold for coins; index i is item id i + 1. */
public class StatisticaData {

	public static String[] PropName = {"Rainbow", "Lightning", "Starlight", "Item4", "Item5", "10 Bubbles"};
	public static String[] UseCoinName = {"buy_rainbow", "buy_lightning", "buy_starlight", "buy_item4", "buy_item5", "buy_10_bubbles"};
}
