/*
 * Turns a Unix timestamp in seconds, given as text, into a coarse age. The result is an index into
 * the period list (0 for year up to 6 for second) and a label such as "3hours", measured from the
 * current time minus one hour.
 */
package app.media;

public abstract class TimeAgo
{

    public static String[] formatTimeAgo(String timestamp)
    {
        String[] periods = {"year", "month", "week", "day", "hour", "minute", "second"};
        // Non-numeric text makes Double.parseDouble throw NumberFormatException; a time later than
        // the reference is clamped to an age of zero.
        double unixTime = Double.parseDouble(timestamp);
        double now = ((System.currentTimeMillis() / 1000) - (60 * 60) );
        double unixAgo = now - unixTime;
        double tokens = 0;

        if (unixAgo < 0) { unixAgo = 0; }
        Integer[] lengths = {31536000, 2592000, 604800, 86400, 3600, 60, 1};
        String output = null;
        int unit = 6;
        // Walk up from seconds to the first period not shorter than the elapsed time, then count in the next smaller period
        for (int i = lengths.length - 1; i >= 0; i--)
        {
            if (unixAgo > lengths[i]) { continue; }
            if (i != 6) { unit = i + 1; }
            // For an age of 5000 seconds, the loop skips second, minute and hour and stops at day,
            // so unit becomes 4 and the result is {"4", "1hour"}. An age of 0 stops at second and
            // gives "0second".
            tokens = Math.floor(unixAgo / lengths[unit]);
            String token = tokens > 1 ? "s" : "";
            output = periods[unit] + token;
            break;
        }
        // Reached only when the age exceeds a year; an age of 63072000 seconds gives {"0",
        // "2years"}.
        if (output == null)
        {
            tokens = Math.floor(unixAgo / lengths[0]);
            String token = tokens > 1 ? "s" : "";
            output = periods[0] + token;
            unit = 0;
        }
        String[] returnValue = {String.valueOf(unit), String.valueOf((int)tokens) + output};
        return returnValue;
    }
}
