package jaltenix.fd.model.integration.scm;

import jaltenix.ff.common.core.logging.FlexLogger;

/**
 * A matching pattern for a file from a SCM perspective
 */
public class SCMFileMatcher {

   private static final String CLZ_NAM = SCMFileMatcher.class.getName();
   private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

   private String mMatchValue;
   private MatchType mMatchType;

   /**
    * The kind of matching algorithm to apply
    */
   public enum MatchType {

      /**
       * Startswith match
       */
      STARTSWITH,
      /**
       * End with match
       */
      ENDSWITH,
      /**
       * Contains match
       */
      CONTAINS,
      /**
       * Regular expression match
       */
      REGEX
   }

   /**
    * Constructor that will try and derive the match pattern algorithm
    *
    * @param pMatchValue the value of the match
    */
   public SCMFileMatcher(String pMatchValue) {

      // Both stars are stripped only when the value is longer than one character, so "*abc*"
      // becomes CONTAINS "abc". A lone "*" falls through to STARTSWITH with an empty value, which
      // matches every path.
      if( pMatchValue.length() > 1 && pMatchValue.endsWith("*") && pMatchValue.startsWith("*") ) {

         mMatchValue = pMatchValue.substring(1,pMatchValue.length()-1);
         mMatchType = MatchType.CONTAINS;

      } else if( pMatchValue.endsWith("*") ) {

         mMatchValue = pMatchValue.substring(0,pMatchValue.length()-1);
         mMatchType = MatchType.STARTSWITH;

      } else if( pMatchValue.startsWith("*") ) {

         mMatchValue = pMatchValue.substring(1);
         mMatchType = MatchType.ENDSWITH;

      } else {

         mMatchValue = pMatchValue;
         mMatchType = MatchType.REGEX;

      }

   }

   /**
    * Utility method that determine if this match is valid for the path in question
    *
    * @param pProjectObjectPath the SCM object path to match against
    * @return true if the path is valid for this match
    */
   public boolean isMatch(String pProjectObjectPath) {

      String methodName = "isMatch";
      LOG.logFinestEntering(methodName, new Object[]{ pProjectObjectPath });

      LOG.logFinest(methodName, "Match against {0} as {1}", new Object[]{ mMatchValue, mMatchType });

      // Stays true only when no type is set. Every constructor path sets one.
      boolean match = true;

      if( MatchType.STARTSWITH.equals(mMatchType) ) {

         match = pProjectObjectPath.startsWith(mMatchValue);

      } else if( MatchType.ENDSWITH.equals(mMatchType) ) {

         match = pProjectObjectPath.endsWith(mMatchValue);

      } else if( MatchType.CONTAINS.equals(mMatchType) ) {

         match = pProjectObjectPath.contains(mMatchValue);

      } else if( MatchType.REGEX.equals(mMatchType) ) {

         match = pProjectObjectPath.matches(mMatchValue);

      }

      LOG.logFinestExiting(methodName, match);
      return match;

   }
}
