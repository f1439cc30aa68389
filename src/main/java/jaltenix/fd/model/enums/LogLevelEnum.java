/*
 * Wraps each java.util.logging Level in a constant whose display name equals its name, so callers
 * pick a level by enum and get the Level through getLevel.
 */
package jaltenix.fd.model.enums;

import java.util.logging.Level;

public enum LogLevelEnum {
  /**
   * Constants run from OFF to FINEST, so a higher ordinal means more messages get logged.
   */
  OFF(Level.OFF,"OFF"),
  SEVERE(Level.SEVERE,"SEVERE"),
  WARNING(Level.WARNING,"WARNING"),
  INFO(Level.INFO,"INFO"),
  CONFIG(Level.CONFIG,"CONFIG"),
  FINE(Level.FINE,"FINE"),
  FINER(Level.FINER,"FINER"),
  FINEST(Level.FINEST,"FINEST");

  private Level mLevel;
  private final String mDisplayName;
  LogLevelEnum(Level level,String pDisplayName) {
      this.mLevel = level;
    this.mDisplayName=pDisplayName;
  }

  public Level getLevel(){
    return mLevel;
  }
    public String getDisplayName(){
        return mDisplayName;
    }
}
