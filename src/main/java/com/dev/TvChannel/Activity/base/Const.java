/*
 * Shared string constants naming a main tab and a live tab.
 */
package com.dev.TvChannel.Activity.base;

public class Const {
	public static final String G_TAB_MAIN 		= "MAIN";
	public static final String G_TAB_LIVE 		= "LIVE";
}
