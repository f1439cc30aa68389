/*
 * Formats the time between two timestamps as text such as "1 d  2 h  3 min  ". A null end time
 * becomes the current time when the instance is built, not when the text is read.
 */
package jaltenix.fd.model.utils;

import java.sql.Timestamp;

public class DurationConverter {
    private final Timestamp startTime;
    private final Timestamp endTime;
    
    private DurationConverter(final Timestamp startTime, final Timestamp endTime) {
        this.startTime = startTime;
        this.endTime = endTime == null ? new Timestamp(System.currentTimeMillis()) : endTime;
    }
    
    /**
     * Zero parts are skipped, and each part ends with two spaces, so the text keeps trailing
     * spaces.
     */
    private void addFraction(final StringBuilder sb, final long fractionValue, final String fractionName) {
        if (fractionValue != 0) {
            sb.append(fractionValue);
            sb.append(" ");
            sb.append(fractionName);
            sb.append("  ");
        }
    }

    public String getDurtaion() {
        if (startTime == null) {
            return "";
        }
        
        // Leftover seconds are dropped: 93784000 ms gives 93784 s, so 1 d and 7384 s remain, then
        // 2 h and 184 s, then 3 min; the last 4 s never appear.
        long diff = (endTime.getTime() - startTime.getTime()) / 1000;

        final long days = diff / (24 * 60 * 60);
        diff -= (days * 24 * 60 * 60);
        final long hrs = diff / (60 * 60);
        diff -= (hrs * 60 * 60);
        final long min = (diff / 60);
        
        final StringBuilder sb = new StringBuilder();
        addFraction(sb, days, "d");
        addFraction(sb, hrs, "h");
        addFraction(sb, min, "min");
        return sb.toString();
    }
    
    public static DurationConverter getInstance(final Timestamp startTime, final Timestamp endTime) {
        return new DurationConverter(startTime, endTime);
    }

}
