/*
 * Holds a static mostCurrent slot and a _process_globals that always returns an empty string.
 */
package renvalia.mz.insatel;

// The app names this module (its mostCurrent and _process_globals) but never opens it.
public class advertise_services_ac {
	public static advertise_services_ac mostCurrent;

	public static String _process_globals() throws Exception {
		return "";
	}
}
