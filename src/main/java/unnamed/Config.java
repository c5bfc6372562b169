/*
 * Global mutable settings: weather is off by default and the refresh interval is three hours.
 */
package unnamed;

public class Config {
	public static boolean weatherEnabled = false;
	public static int refreshIntervalHours = 3;
}
