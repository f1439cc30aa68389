/*
 * Converts dates and timestamps to and from ISO 8601 text with an offset, in the JVM default time
 * zone. Null inputs to the formatting methods give null.
 */
package jaltenix.fd.model.utils;

import jaltenix.ff.common.core.utils.FlexDateTimeUtils;

import java.sql.Timestamp;
import java.util.Date;
import java.util.TimeZone;

public class Iso8601DataHelper 
{
  private Iso8601DataHelper()
  {
    // STATIC ONLY
  }
  
  public static String dateToString(Timestamp pTimestamp)
  {
    String output = null;
    
    if ( pTimestamp != null )
    {
      // Only the milliseconds from getTime carry over, and the pattern drops fractional seconds
      // anyway.
      Date  d = new Date( pTimestamp.getTime() );
      
      return dateToString(d);
    }
    
    return output;
  }
  
  public static String dateToString(Date pDate)
  {
    String output = null;
    
    if ( pDate != null )
    {
      // XXX writes the offset with a colon, such as +02:00, or Z at zero offset; seconds are the
      // smallest unit kept.
      output = FlexDateTimeUtils.dateToString(pDate, "yyyy-MM-dd'T'HH:mm:ssXXX", TimeZone.getDefault());
    }
    
    return output;
  }
  
  public static String currentDateTimeAsString()
  {
    return Iso8601DataHelper.dateToString( new Date() );
  }
  
  public static Date stringToDate(String pDateString)
  {
    // Parses with the same pattern as dateToString, so its output round-trips to the second.
    return FlexDateTimeUtils.stringToDate(pDateString, "yyyy-MM-dd'T'HH:mm:ssXXX", TimeZone.getDefault());
  }
}
