/*
 * Keeps per-execution flags in named sections of the shared FlexContext: internal execution,
 * GraphQL execution with its DataFetchingEnvironment, V1 REST calls, permission-change tracking
 * and JUnit runs. Each initiate method writes its keys and the matching end method removes them.
 * Nothing here clears a flag except its end method, so callers pair the two calls. Readers look up
 * the section again on every call and treat only the exact string "Y" as set. The GraphQL field
 * checks read the environment stored by initiateGraphqlExecution.
 */
package jaltenix.fd.model.utils;

import jaltenix.ff.common.core.context.FlexContext;
import jaltenix.ff.common.core.context.NamedContext;

import graphql.schema.DataFetchingEnvironment;

//
//---   Holds execution flags (internal, GraphQL, V1 REST, permission tracking, JUnit)
//---   in named sections of the FlexContext.
//
public class FlexDeployContext
{
  //------------------------------------------------------------------------------------
  //
  //  Public Static Fields
  //
  //------------------------------------------------------------------------------------
  public static final String   FD_SECURITY_CONTEXT             = "fd.security";
  /**
   * Section names passed to FlexContext.getContext; REST and unit-test flags live in sections of
   * their own, apart from the security section.
   */
  public static final String   FD_REST_CONTEXT                 = "fd.rest";
  public static final String   FD_UNITTEST_CONTEXT             = "fd.unittest";
  /**
   * Keys within those sections; flags hold the string "Y" while set and are removed, not set to
   * "N", when ended.
   */
  public static final String   INTERNAL_EXECUTION_FLAG         = "internalexecution";
  public static final String   GRAPHQL_EXECUTION_FLAG          = "graphqlexecution";
  public static final String   GRAPHQL_DATA_ENV_FLAG           = "graphqlenv";
  public static final String   GRAPHQL_ROOT_QUERY              = "graphqlrootquery";
  public static final String   REST_V1_EXECUTION_FLAG          = "v1execution";
  public static final String   DO_NOT_TRACK_PERMISSION_CHANGES = "donottrackpermissionchanges";
  public static final String   JUNIT_EXECUTION                 = "junitexecution";
  //------------------------------------------------------------------------------------
  //  
  //  Private Static Fields
  //  
  //------------------------------------------------------------------------------------
  private static FlexDeployContext  sSingleton = new FlexDeployContext();
  //------------------------------------------------------------------------------------
  //  
  //  Constructors
  //  
  //------------------------------------------------------------------------------------
  private FlexDeployContext()
  {
    // Singleton
  }
  //------------------------------------------------------------------------------------
  //  
  //  Public Static Methods
  //  
  //------------------------------------------------------------------------------------
  public static FlexDeployContext singleton() 
  {
    // Created eagerly at class load and holds no fields of its own, so every caller shares the one
    // stateless accessor.
    return sSingleton;
  }
  //------------------------------------------------------------------------------------
  //  
  //  Public Non-Static Methods
  //  
  //------------------------------------------------------------------------------------
  public boolean isInternalExecution() 
  {
    // A missing key gives null, and any value other than "Y" also reads as false.
    NamedContext  c = FlexContext.singleton().getContext(FD_SECURITY_CONTEXT);
    
    if ("Y".equals(c.getString(INTERNAL_EXECUTION_FLAG))) 
    {
      return true;
    }
    
    return false;
  } 
  
  public void initiateInternalExecution()
  {
    NamedContext c = FlexContext.singleton().getContext(FD_SECURITY_CONTEXT);
    
    // Stays set in the security section until endInternalExecution removes it.
    c.putString(INTERNAL_EXECUTION_FLAG, "Y");
  }
  
  public void endInternalExecution() 
  {
    NamedContext c = FlexContext.singleton().getContext(FD_SECURITY_CONTEXT);
    
    c.remove(INTERNAL_EXECUTION_FLAG);
  }
  
  
  //
  //---   Methods used to wrap DataFetchingEnvironment Data Object
  //
  public void initiateGraphqlExecution(Boolean pRootQuery, DataFetchingEnvironment pDataFetchingEnv) 
  {
    NamedContext c = FlexContext.singleton().getContext(FD_SECURITY_CONTEXT);
    
    c.putString(GRAPHQL_EXECUTION_FLAG, "Y");
    // pRootQuery must be non-null, since the conditional unboxes it.
    c.putString(GRAPHQL_ROOT_QUERY, pRootQuery ? "Y" : "N");
    // Stores the environment object itself, which getGraphqlDataFetchingEnvironment and the field
    // checks below read back.
    c.putObject(GRAPHQL_DATA_ENV_FLAG, pDataFetchingEnv);
  }
  
  public boolean isGraphqlExecution()
  {
    NamedContext c = FlexContext.singleton().getContext(FD_SECURITY_CONTEXT);
    
    if ("Y".equals(c.getString(GRAPHQL_EXECUTION_FLAG))) 
    {
      return true;
    }
    
    return false;
  } 
  
  public boolean isGraphqlRootQuery()
  {
    NamedContext c = FlexContext.singleton().getContext(FD_SECURITY_CONTEXT);
    
    if ("Y".equals(c.getString(GRAPHQL_ROOT_QUERY))) 
    {
      return true;
    }
    
    return false;
  } 
  
  public boolean isGraphqlFieldRequested(String pField) 
  {
    // Outside a GraphQL execution every field counts as requested, so callers build the full
    // result.
    if (!isGraphqlExecution()) {
      return true;
    }
    
    DataFetchingEnvironment env = getGraphqlDataFetchingEnvironment();
    
    // The flag is set but no environment was stored, for example when initiated with null, so
    // nothing counts as requested.
    if (env == null) {
      return false;
    } else {
      // An empty selection set means no field can match, so false.
      if ( env.getSelectionSet().getFields().size() > 0)
      {
        // Matches the field directly or at any nested level
        boolean fieldNameRequested = env.getSelectionSet().containsAnyOf(pField, "**/" + pField);
        
        // The second pattern is a graphql-java selection glob, so for pField "owner" both a
        // top-level "owner" and a nested path like "project/owner" match.
        return fieldNameRequested;
      }
      else
      {
        return false;
      }
    }
  } 
  
  public boolean isGraphqlPartialFetch()
  {
    // Only the stored environment is checked, not the GraphQL flag, so a stale environment would
    // still be read.
    DataFetchingEnvironment env = getGraphqlDataFetchingEnvironment();
    
    if (env == null) {
      return false;
    } else {
      // A missing "partial" argument falls back to false; the value is cast to Boolean and
      // unboxed.
      boolean partialRequest = (Boolean) env.getArgumentOrDefault("partial", false);

      return partialRequest;
    }
  } 
  
  public DataFetchingEnvironment getGraphqlDataFetchingEnvironment() 
  {
    NamedContext c = FlexContext.singleton().getContext(FD_SECURITY_CONTEXT);
    
    return (DataFetchingEnvironment) c.getObject(GRAPHQL_DATA_ENV_FLAG);
  }
  
  public void endGraphqlExecution() 
  {
    NamedContext c = FlexContext.singleton().getContext(FD_SECURITY_CONTEXT);
    
    // Clears all three keys set by initiateGraphqlExecution, so the field checks fall back to
    // their outside-GraphQL answers.
    c.remove(GRAPHQL_EXECUTION_FLAG);
    c.remove(GRAPHQL_DATA_ENV_FLAG);
    c.remove(GRAPHQL_ROOT_QUERY);
  }
  
  //
  //---   V1 REST execution flag, set for requests that are made to V1 end points.
  //
  public void initiateV1RESTExecution() 
  {
    NamedContext c = FlexContext.singleton().getContext(FD_REST_CONTEXT);
    
    c.putString(REST_V1_EXECUTION_FLAG, "Y");
  }
  
  public void endV1RESTExecution()
  {
    NamedContext c = FlexContext.singleton().getContext(FD_REST_CONTEXT);
    
    c.remove(REST_V1_EXECUTION_FLAG);
  }
  
  public boolean isV1RESTExecution()
  {
    NamedContext c = FlexContext.singleton().getContext(FD_REST_CONTEXT);
    
    // Same "Y" test as the security flags, but read from the REST section.
    return "Y".equals(c.getString(REST_V1_EXECUTION_FLAG));
  }
  
  //
  //---   DoNotTrackPermissionChanges indicates whether permission changes for an entity
  //---   should be tracked.  Permission changes are tracked unless the flag equals "Y".
  //
  public boolean shouldTrackPermissionChanges()
  {
    String flag = getDoNotTrackPermissionChanges();
  
    // Tracking is on unless the flag is exactly "Y". For example null, "N" or a lowercase "y" all
    // return true.
    return flag == null || !"Y".equals(flag);
  }
  
  public String getDoNotTrackPermissionChanges()
  {
    NamedContext c = FlexContext.singleton().getContext(FD_SECURITY_CONTEXT);
    
    return c.getString(DO_NOT_TRACK_PERMISSION_CHANGES);
  }
  
  public void setDoNotTrackPermissionChanges(String pFlag)
  {
    NamedContext c = FlexContext.singleton().getContext(FD_SECURITY_CONTEXT);
    
    // A null flag removes the key instead of storing null, which leaves tracking on.
    if (pFlag == null) {
      c.remove(DO_NOT_TRACK_PERMISSION_CHANGES);
    } else {
      c.putString(DO_NOT_TRACK_PERMISSION_CHANGES, pFlag);
    }
  }
  
  public void endDoNotTrackPermissionChanges() 
  {
    NamedContext c = FlexContext.singleton().getContext(FD_SECURITY_CONTEXT);
    
    c.remove(DO_NOT_TRACK_PERMISSION_CHANGES);
  }
  
  public void initiateJUnitExecution() 
  {
    // Kept in the unit-test section, so ending other executions never touches it.
    NamedContext c = FlexContext.singleton().getContext(FD_UNITTEST_CONTEXT);
    
    c.putString(JUNIT_EXECUTION, "Y");
  }
  
  public void endJUnitExecution() 
  {
    NamedContext c = FlexContext.singleton().getContext(FD_UNITTEST_CONTEXT);
    
    c.remove(JUNIT_EXECUTION);
  }
  
  public boolean isJUnitExecution()
  {
    NamedContext c = FlexContext.singleton().getContext(FD_UNITTEST_CONTEXT);
    
    return "Y".equals(c.getString(JUNIT_EXECUTION));
  }
}
