/*
 * Keeps a static slot for the current instance and a process-globals sub that sets nothing and
 * returns an empty string.
 */
package renvalia.mz.insatel;

// The app names this module (its mostCurrent and _process_globals) but never opens it.
public class services_ac2 {
	public static services_ac2 mostCurrent;

	public static String _process_globals() throws Exception {
		return "";
	}
}
