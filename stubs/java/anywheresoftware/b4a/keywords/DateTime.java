// Stand-in for the B4A runtime's DateTime: the tick constants and the current time in milliseconds.
package anywheresoftware.b4a.keywords;

public class DateTime {
    public static final long TicksPerSecond = 1000L;
    public static final long TicksPerMinute = 60 * TicksPerSecond;
    public static final long TicksPerHour = 60 * TicksPerMinute;

    /** The current time in ticks (milliseconds since 1970, UTC). */
    public static long getNow() {
        return System.currentTimeMillis();
    }
}
