package it.sephiroth.android.library.uigestures;

public final class R {
	
	private R() {}
	
	/**
	 * Constants for dimensions used by Gestures library.
	 */
	public static final class dimen {
		private dimen() {}
		
		public static int gestures_config_minScalingSpan = 2131166093;
		
		public static int gestures_screen_edge_limit = 2131166094;
	}
}
