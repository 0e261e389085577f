/*
 * Holds a static mostCurrent slot and a _process_globals that returns an empty string.
 */
package renvalia.mz.insatel;

// The app names this module (its mostCurrent and _process_globals) but never opens it.
public class book2 {
	public static book2 mostCurrent;

	public static String _process_globals() throws Exception {
		return "";
	}
}
