/*
 * Models one project object path (a file or component) in memory, with its type metadata, its
 * owning ProjectObjectsByType parent and one ProjectObjectPathAttribute per attribute definition,
 * keyed by definition id. The constructors build that attribute map from the type's definitions. A
 * per-thread flag, bracketed by startADFBCCall and endADFBCCall, decides whether inactive
 * definitions get attributes too. Setters mark the path dirty only on real changes, and the path
 * and subcomponent setters stop working once a persistent id is assigned. hasUncommittedChanges
 * and validate combine path-level and attribute-level state, and toProjectObjectDataObject
 * converts the whole tree into data objects.
 */
package jaltenix.fd.model.pojos.project.objects;

import jaltenix.fd.model.pojos.project.objectmetadata.ProjectObjectAttributeDefinition;
import jaltenix.fd.model.pojos.project.objectmetadata.ProjectObjectTypeMetadata;
import jaltenix.fd.model.utils.InMemorySequence;
import jaltenix.fd.model2.pojo.ProjectObjectAttributeDataObject;
import jaltenix.fd.model2.pojo.ProjectObjectDataObject;
import jaltenix.ff.common.core.exceptions.FlexRuntimeException;
import jaltenix.ff.common.core.pojos.BasePOJO;
import jaltenix.ff.common.core.utils.FlexCommonUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Represents a single file, component or object that is used in a project.
 * Each ProjectObjectPath has a collection of attributes under it.
 */
public class ProjectObjectPath extends BasePOJO implements BasicProjectObjectPath {
  @SuppressWarnings({"compatibility:3620365893668867234"})
  private static final long serialVersionUID = 4748795676090225153L;
  private ProjectObjectTypeMetadata mProjectObjectTypeMetadata;
  private ProjectObjectsByType mParent;
  /**
   * In-memory identifier drawn from the shared InMemorySequence, so paths can be told apart before
   * they have a persistent id.
   */
  private Long mDummyId;
  /**
   * Per-thread flag; while it holds true on the constructing thread, initialize also creates
   * attributes for inactive definitions.
   */
  private static final ThreadLocal<Boolean> ADFBC_CALL=new ThreadLocal<Boolean>();

  /**
   * Raised by setSequenceNumber and setIsActive when their value changes; attribute changes are
   * tracked separately on each attribute.
   */
  private boolean mDirty;
  private boolean mSelected;
  /**
   * Null until a persistent id is set; isNew tests it, and the path and subcomponent setters throw
   * once it is set.
   */
  private Long mProjectObjectId;
  private String mObjectPath;
  private String mSubcomponentName;
  private String mSubcomponentType;
  private Integer mSequenceNumber;
  /**
   * Holds "Y" or "N"; a new path starts active.
   */
  private String mIsActive = "Y";
  private Map<Long, ProjectObjectPathAttribute> mProjectObjectAttributes =
    new HashMap<Long, ProjectObjectPathAttribute>();

  /**
   * Takes a fresh dummy id and sets the metadata before initialize runs, because initialize reads
   * the metadata's attribute definitions.
   */
  public ProjectObjectPath(ProjectObjectTypeMetadata pProjectObjectTypeMetadata,
                           ProjectObjectsByType pParent,
                           String pObjectPath) {
    mDummyId = InMemorySequence.singleton().nextSequence();
    mProjectObjectTypeMetadata = pProjectObjectTypeMetadata;
    mParent = pParent;
    mObjectPath = pObjectPath;
    initialize();
  }
  
  //setter methods to set it true for an ADF Call
  public static void startADFBCCall(){
      // Must be called on the same thread before constructing paths, because initialize reads the
      // flag at construction time.
      ADFBC_CALL.set(true);
  }
  //clears the ADF Call flag for the current thread
  public static void endADFBCCall(){
      // Removing the value matters on reused threads, since otherwise later constructions there
      // would still include inactive definitions.
      ADFBC_CALL.remove();
  }

  public ProjectObjectPath(ProjectObjectTypeMetadata pProjectObjectTypeMetadata,
                           ProjectObjectsByType pParent,
                           String pObjectPath,
                           String pSubcomponentName,
                           String pSubcomponentType) {
    mDummyId = InMemorySequence.singleton().nextSequence();
    mProjectObjectTypeMetadata = pProjectObjectTypeMetadata;
    mParent = pParent;
    mObjectPath = pObjectPath;
    mSubcomponentName = pSubcomponentName;
    mSubcomponentType = pSubcomponentType;
    initialize();
  }

  private void initialize()
  {
    for (ProjectObjectAttributeDefinition attDef : mProjectObjectTypeMetadata.getAttributeDefinitions()) {
      //
      // Only active attribute definitions get an attribute, unless this is an ADF call.
      //
      Boolean adfCall = ADFBC_CALL.get();
      // A thread that never called startADFBCCall has no value, so null is treated as false.
      if(adfCall==null){
          adfCall=Boolean.FALSE;
      }
      if ("Y".equals(attDef.getIsActive()) || (adfCall)) {
          // If a definition id appears twice, only the last attribute created for it is kept.
          mProjectObjectAttributes.put(attDef.getObjectAttrDefId(), new ProjectObjectPathAttribute(attDef, this));
      }
    }
  }

  /*initializeAttributes to initialise the attributes with new Attributes map*/
  public void initializeAttributes(Map<String, Serializable> pNewAttributes) {
    // Each key must be an attribute code of this object type that has an attribute in the map; a
    // value is stored as its String.valueOf form, and null stays null.
    for (Map.Entry<String, Serializable> entry : pNewAttributes.entrySet()) {
      String attributeCode = entry.getKey();

      ProjectObjectAttributeDefinition attributeDef =
        mProjectObjectTypeMetadata.getProjectObjectAttributeDefinition(attributeCode);

      ProjectObjectPathAttribute attribute = mProjectObjectAttributes.get(attributeDef.getObjectAttrDefId());
      
      // The keep-current flag is saved here and restored after the set, because setAttributeValue
      // turns it on for any real change. Loading values this way still marks the attribute dirty
      // but leaves keep-current unchanged, e.g. false before and after setting "5".
      boolean keepCurrentValue = attribute.isKeepCurrentValue();
      
      if (entry.getValue() == null) {
          attribute.setAttributeValue(null);
      }
      else {
          attribute.setAttributeValue(String.valueOf(entry.getValue()));
      }  
      
      attribute.setKeepCurrentValue(keepCurrentValue);
    }
  }
 /**
 * This method returns all the attributes of the object path as a map keyed by attribute code
 */
  public Map<String, Serializable> getAttributesAsMap() {

      // Values come through getAttributeValue, so an empty Boolean attribute appears as "false";
      // two definitions that share a code leave a single entry.
      Map<String, Serializable> att = new HashMap<String, Serializable>();
      
      for (Map.Entry<Long, ProjectObjectPathAttribute> entry :
           mProjectObjectAttributes.entrySet()) {
          att.put(entry.getValue().getDefinition().getObjectAttributeCode(), entry.getValue().getAttributeValue());
      } 

      return att;
    }
    
  /**
  * This method marks the object parth for deletion
  */
  public void delete() {
    // An unsaved path is removed from the parent's collection, while a saved one is kept and
    // flagged inactive, which marks it dirty so the deactivation can be persisted.
    if (isNew()) {
        getParent().getProjectObjects().remove(this);
    } else {
      setIsActive("N");
    }
  }

  /*
   * This method sets the isActive flag to Y for activating the Object path
   */

  public void activate() {
      // Goes through setIsActive, so the path becomes dirty only if it was inactive.
      setIsActive("Y");
  }

  public Long getDummyId() {
    //
    // Projects created in memory for edit onlly have a dummy id.
    //
    return mDummyId;
  }

  public ProjectObjectTypeMetadata getDefinition() {
    return mProjectObjectTypeMetadata;
  }

  public ProjectObjectsByType getParent() {
    return mParent;
  }

  public Long getProjectId() {
    // Delegates to the parent, so a parent must be set.
    return getParent().getProjectId();
  }

    
  public String getObjectPath() {
    return mObjectPath;
  }

  public void setObjectPath(String pObjectPath) {
    // Only unsaved paths may change their path; with a parent, the value passes through the
    // grandparent's fixupObjectPath, and without one it is stored as given.
    if (isNew()) {
        if(getParent()!=null){
            mObjectPath = getParent().getParent().fixupObjectPath(pObjectPath);
        }else{
            mObjectPath = pObjectPath;
        }
    } else {
      // Once an id is assigned, the path identifies the saved object, so any change is rejected
      // with a runtime exception.
      throw new FlexRuntimeException("ObjectPath can not be changed after save.");
    }
  }

  public void setSubcomponentName(String pSubcomponentName) {
    // Uses the same lock as setObjectPath.
    if (isNew()) {
      mSubcomponentName = pSubcomponentName;
    } else {
      throw new FlexRuntimeException("SubcomponentName can not be changed after save.");
    }
  }

  public String getSubcomponentName() {
    return mSubcomponentName;
  }

  public void setSubcomponentType(String pSubcomponentType) {
    if (isNew()) {
      mSubcomponentType = pSubcomponentType;
    } else {
      throw new FlexRuntimeException("SubcomponentType can not be change after save.");
    }
  }

  public String getSubcomponentType() {
    return mSubcomponentType;
  }


  public boolean isNew() {
    return mProjectObjectId == null;
  }

  /**
   * Package-private, so only code in this package assigns the persistent id; once it is set, isNew
   * turns false and the identity setters throw.
   */
  void setProjectObjectId(Long pId) {
    mProjectObjectId = pId;
  }

  public Long getProjectObjectId() {
    return mProjectObjectId;
  }

  /**
   * Tells if at least teh Project object portion of object path is dirty.
   * @see ProjectObjectPathAttribute#isDirty()
   * @return boolean
   */
  public boolean isDirty() {
    // Covers only the sequence number and the active flag; hasUncommittedChanges also looks at the
    // attributes.
    return mDirty;
  }
  
  /**
  * method for setting selection
  */
  public void setSelected(boolean pSelected) {
      mSelected = pSelected;
  }

 /**
  * method for getting selection
  */  
  public boolean isSelected() {
      return mSelected;
  }

  public void setSequenceNumber(Integer pSequenceNumber) {
    // Dirty is raised only when FlexCommonUtils.areEqual reports a difference, so setting the same
    // number again leaves the path clean.
    if (!FlexCommonUtils.areEqual(pSequenceNumber, mSequenceNumber)) {
      mDirty = true;
      mSequenceNumber = pSequenceNumber;
    }
  }

  public Integer getSequenceNumber() {
    return mSequenceNumber;
  }

  public void setIsActive(String pIsActive) {
    if (!FlexCommonUtils.areEqual(pIsActive, mIsActive)) {
      mDirty = true;
      mIsActive = pIsActive;
    }
  }
  public boolean isActive() {
    // Any value other than "Y", including null, reads as inactive.
    return "Y".equals(mIsActive);
  }
  public String getIsActive() {
    return mIsActive;
  }
  
  public String getIconSource(){
      // New is tested first, so an unsaved path shows the new icon even after it has been
      // deactivated.
      if(isNew()){
          return "/images/icons/New_ena.png";
      } else if(isActive()){
          return "/images/icons/Active.png";
      } else {
          return "/images/icons/Inactive.png";
      }
  }
  
  public Map<Long, ProjectObjectPathAttribute> getAttributesMap() {
    // Returns the live map, so changes made by callers alter this path's attributes directly.
    return mProjectObjectAttributes;
  }
  public Collection<ProjectObjectPathAttribute> getProjectObjectAttributes() {
    return mProjectObjectAttributes.values();
  }

  public ProjectObjectPathAttribute getAttributeByAttributeDefId(Long pDefId) {
    return mProjectObjectAttributes.get(pDefId);
  }


  public ProjectObjectPathAttribute getAttributeByAttributeCode(String pAttributeCode) {
    for (Map.Entry<Long, ProjectObjectPathAttribute> entry :
         mProjectObjectAttributes.entrySet()) {
      // Scans every attribute and returns the first match in map iteration order, or null when no
      // attribute has the code.
      if (entry.getValue().getDefinition().getObjectAttributeCode().equals(pAttributeCode)) {
        return entry.getValue();
      }
    }
    return null;
  }
  /*hasUncommittedChanges method to check if there are any uncommitted changes in the object path*/
  public boolean hasUncommittedChanges() {
    //
    // We don't count inactive object path attributes as changes
    //
      if (isActive()) {
          // An active path counts as changed when it is unsaved, when its own fields are dirty, or
          // when any attribute with an active definition is unsaved or dirty.
          if (isNew() || isDirty()) {
              return true;
          }
          for (Map.Entry<Long, ProjectObjectPathAttribute> entry :
               mProjectObjectAttributes.entrySet()) {
              // Attributes of inactive definitions are ignored here, even when they were created
              // during an ADF call.
              if (entry.getValue().getDefinition().isActive() && (entry.getValue().isNew() ||
                  entry.getValue().isDirty())) {
                  return true;
              }
          }
          return false;
      } else {
          return false;
      }
  }

  public String toString() {
    StringBuilder sb = new StringBuilder("");
    sb.append(this.getClass().getSimpleName());
    sb.append("  ObjectPath=");
    sb.append(mObjectPath);
    sb.append(", mProjectObjectId=");
    sb.append(mProjectObjectId);
    sb.append(", mDirty=");
    sb.append(mDirty);
    sb.append("\n");
    // Writes one indented line per attribute; the attribute's toString masks encrypted values.
    for (Iterator<ProjectObjectPathAttribute> it = mProjectObjectAttributes.values().iterator(); it.hasNext(); ) {
      sb.append("      " + it.next());
      sb.append("\n");
    }
    return sb.toString();
  }

  /*
   * method to validate if the object path has any error for the following 
   * cases - filename in object path is a must, / cannot be saved as filename,
   * sequence number is a must.
   */
    public List<String> validate() {
        List<String> errors = new ArrayList<String>();
        if (FlexCommonUtils.isEmpty(mObjectPath)) {
            errors.add("File Name (with Path) is required, Sequence [" + mSequenceNumber + "].");
            
        } 
        // A bare "/" passes the required check above, so it is rejected here separately.
        if ("/".equals(mObjectPath)) {
            errors.add("File Name (with Path) is not valid.");
        }
        if (mSequenceNumber == null) {
            errors.add("Sequence Number is required for File Name (with Path) [" + mObjectPath + "].");
        }
       
        // Attribute checks run only when the path-level fields are valid, so a missing sequence
        // number hides attribute errors until it is fixed.
        if (errors.isEmpty()) {

            for (Map.Entry<Long, ProjectObjectPathAttribute> entry :
                 mProjectObjectAttributes.entrySet()) {
                // Each attribute's error list is folded into one message prefixed with the object
                // path.
                List<String> attErrors = entry.getValue().validate();
                if (FlexCommonUtils.isNotEmpty(attErrors)) {
                    String err = mObjectPath + " attribute errors " + attErrors;
                    errors.add(err);
                }
            }
        }
        return errors;
    }

  /*
   * copyFrom method to copy one object to another, identified by the objectId and path
   */
  public void copyFrom(ProjectObjectPath pCopyFrom) {
    // Copies the persistent id and the path; the sequence number, active flag, subcomponent fields
    // and dummy id keep their current values.
    mProjectObjectId = pCopyFrom.mProjectObjectId;
    // Normalizes the copied path, e.g. "dir\a.txt/" becomes "/dir/a.txt".
    mObjectPath = ProjectObjectPathUtil.fixupObjectPath(pCopyFrom.mObjectPath);
    // Walks this path's own type definitions and copies an attribute only where both paths hold
    // one for the same definition id.
    for (ProjectObjectAttributeDefinition attDef : getDefinition().getAttributeDefinitions()) {
        Long attDefId = attDef.getObjectAttrDefId();
        ProjectObjectPathAttribute copyFromAtt = pCopyFrom.getAttributeByAttributeDefId(attDefId);
        ProjectObjectPathAttribute copyToAtt = getAttributeByAttributeDefId(attDefId);
        if (copyToAtt != null && copyFromAtt != null) {
            copyToAtt.copyFrom(copyFromAtt);
        }
    }
  }

  /*regenerateDummyId method to generate new id for the object*/
  public void regenerateDummyId() {
      // Replaces the dummy id with the next value from the shared sequence.
      mDummyId = InMemorySequence.singleton().nextSequence();
  }

    public String getObjectTypeCode() {
      return mProjectObjectTypeMetadata.getObjectTypeCode();
    }

    /**
     * searches for SOURCE attribute and gets it's value
     * @return String
     */
    public String getSourceAttributeValue()
    {
        for(ProjectObjectPathAttribute att : mProjectObjectAttributes.values())
        {
            // Returns the value of the first attribute coded SOURCE, in map iteration order, or
            // null if there is none.
            if("SOURCE".equals(att.getDefinition().getObjectAttributeCode()))
            {
                return att.getAttributeValue();
            }
        }
        return null;
    }


    public ProjectObjectDataObject toProjectObjectDataObject(boolean pIncludeAttributes)
    {
        ProjectObjectDataObject projectObjectDobj = new ProjectObjectDataObject();
        projectObjectDobj.setProjectObjectId(getProjectObjectId());
        // Converts the Y/N flag into a boolean.
        projectObjectDobj.setIsActive(isActive());
        projectObjectDobj.setObjectPath(getObjectPath());
        projectObjectDobj.setObjectTypeId(getDefinition().getObjectTypeId());
        projectObjectDobj.setProjectId(getProjectId());
        projectObjectDobj.setSequenceNumber(getSequenceNumber());
        
        // Attributes are added only when requested; otherwise the data object's attribute list is
        // never set.
        if(pIncludeAttributes)
        {
            List<ProjectObjectAttributeDataObject> attributes = new ArrayList<ProjectObjectAttributeDataObject>();
            
            for(ProjectObjectPathAttribute attributePath : getProjectObjectAttributes())
            {
                // Each attribute converts itself and carries its keep-current flag over as the
                // modified flag.
                attributes.add(attributePath.toProjectObjectAttributeDataObject());
            }
            
            projectObjectDobj.setProjectObjectAttributes(attributes);
        }
        
        return projectObjectDobj;
    }
}
