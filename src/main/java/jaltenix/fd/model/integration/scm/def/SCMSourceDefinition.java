/*
 * Bundles the attribute definitions that make up one SCM source type: three dedicated ones for the
 * source sequence, instance id and instance code, plus a list of any further attributes. All four
 * are set once through the constructor and are exposed only by getters.
 */
package jaltenix.fd.model.integration.scm.def;

import jaltenix.ff.common.core.pojos.BasePOJO;

import java.util.List;

public class SCMSourceDefinition  extends BasePOJO
{
  private static final long serialVersionUID = -9010943549318579092L;
  
  private SCMSourceAttributeDefinition mSourceSequenceAttributeDef;
  private SCMSourceAttributeDefinition mInstanceIdAttributeDef;
  private SCMSourceAttributeDefinition mInstanceCodeAttributeDef;
  private List<SCMSourceAttributeDefinition> mAdditionalAttributeDefs;  

  public SCMSourceDefinition(SCMSourceAttributeDefinition sourceSequenceAttributeDef,
                             SCMSourceAttributeDefinition instanceIdAttributeDef,
                             SCMSourceAttributeDefinition instanceCodeAttributeDef,
                             List<SCMSourceAttributeDefinition> pAdditionalAttributeDefs)
  {
    mSourceSequenceAttributeDef = sourceSequenceAttributeDef;
    mInstanceIdAttributeDef = instanceIdAttributeDef;
    mInstanceCodeAttributeDef = instanceCodeAttributeDef;
    // Keeps the caller's list itself rather than a copy, so later changes to that list, or to the
    // one returned by getAdditionalAttributeDefs, show up here; a null list is stored as null.
    mAdditionalAttributeDefs = pAdditionalAttributeDefs;
  }

  public SCMSourceAttributeDefinition getSourceSequenceAttributeDef()
  {
    return mSourceSequenceAttributeDef;
  }

  public SCMSourceAttributeDefinition getInstanceIdAttributeDef()
  {
    return mInstanceIdAttributeDef;
  }

  public SCMSourceAttributeDefinition getInstanceCodeAttributeDef()
  {
    return mInstanceCodeAttributeDef;
  }

  public List<SCMSourceAttributeDefinition> getAdditionalAttributeDefs()
  {
    return mAdditionalAttributeDefs;
  }
}
