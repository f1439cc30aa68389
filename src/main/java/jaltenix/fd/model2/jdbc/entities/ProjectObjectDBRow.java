/*
 * Represents a project object, a path within a project with an object type and an optional
 * subcomponent, and owns the attribute rows that hang off it. Creating one assigns an id from the
 * shared configuration sequence, marks it active and evaluated, and starts an empty attribute
 * list. Existing objects load their attributes lazily through a join on PROJECT_OBJECT_ID.
 * _customValidate checks the object type, path, subcomponent pair and attribute definitions, and
 * _beforeCommit requires at least one attribute. Deleting removes all of the object's attributes
 * first, and every DML registers a tracker that refreshes the project object cache for the project
 * when the transaction commits.
 */
package jaltenix.fd.model2.jdbc.entities;

import jaltenix.fd.model.integration.scm.SCM2Integration;
import jaltenix.fd.model.integration.scm.SCM2IntegrationFactory;
import jaltenix.fd.model.integration.scm.eval.EvaluatedProjectSCMDetails;
import jaltenix.fd.model.integration.scm.eval.EvaluatedSCMSource;
import jaltenix.fd.model2.api.FlexDeployAPITransaction;
import jaltenix.fd.model2.cache.EvaluatedProjectSCMDetailsCache;
import jaltenix.fd.model2.cache.IntegrationInstanceURLCache;
import jaltenix.fd.model2.cache.ProjectObjectCache;
import jaltenix.fd.model2.cache.ProjectObjectMetadataCache;
import jaltenix.fd.model2.exceptions.FlexDeployValidationException;
import jaltenix.fd.model2.jdbc.entities.tracker.ProjectObjectCacheCommitTracker;
import jaltenix.fd.model2.jdbc.framework.FlexRowJoinDef;
import jaltenix.fd.model2.jdbc.framework.impl.FlexDeleteStatement;
import jaltenix.fd.model2.jdbc.generated.entities.ProjectObjectGenDBRow;
import jaltenix.fd.model2.jdbc.internal.ReadJoinedDBRows;
import jaltenix.fd.model2.pojo.ObjectAttributeDefDataObject;
import jaltenix.fd.model2.pojo.ObjectTypeDataObject;
import jaltenix.fd.model2.pojo.ProjectObjectAndId;
import jaltenix.fd.model2.pojo.ProjectObjectDataObject;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.common.core.utils.FlexCommonUtils;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ProjectObjectDBRow extends ProjectObjectGenDBRow {
	
	private static final long serialVersionUID = -1769775063744561919L;
	
	private static final String CLZ_NAM = ProjectObjectDBRow.class.getName();
	private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);
	
	
	// CUSTOM CODE SAFE AREA STARTS
	
	private List<ProjectObjectAttributeDBRow> mProjectObjectAttributeDBRows = null;//parent/child architecture for ProjectObjectAttribute
	
	public FlexRowJoinDef<ProjectObjectDBRow, ProjectObjectAttributeDBRow>  getProjectObjectAttributeJoinDef(){
		// Links the parent's PROJECT_OBJECT_ID to the attribute table's PROJECT_OBJECT_ID, which
		// is the relation used for the lazy child read.
		return new FlexRowJoinDef<ProjectObjectDBRow, ProjectObjectAttributeDBRow>("ProjectObjectAttributeDBRows")
				.parent(getDef(), ProjectObjectDBRow.PROJECTOBJECTID_INDEX)
				.child(ProjectObjectAttributeDBRow.getTableDef(), ProjectObjectAttributeDBRow.PROJECTOBJECTID_INDEX);
	}
	
	public List<ProjectObjectAttributeDBRow> getProjectObjectAttributeDBRows() throws SQLException {
		// Read the row if needed
		if (mProjectObjectAttributeDBRows == null) {
			// Read up the child rows
			ReadJoinedDBRows<ProjectObjectDBRow, ProjectObjectAttributeDBRow> util = new ReadJoinedDBRows<ProjectObjectDBRow, ProjectObjectAttributeDBRow>(FlexDeployAPITransaction.getCurrent(), ProjectObjectDBRow.this, getProjectObjectAttributeJoinDef());
			// The method returns the field afterwards, so it relies on readChildRows storing the
			// rows on this instance. Once loaded, the list is reused until
			// setProjectObjectAttributeDBRows replaces it.
			util.readChildRows();
		}
		return mProjectObjectAttributeDBRows;
	}
	public void setProjectObjectAttributeDBRows(List<ProjectObjectAttributeDBRow> pProjectObjectAttributeDBRows) {
		mProjectObjectAttributeDBRows = pProjectObjectAttributeDBRows;
	}
	
	
	@Override
	public ProjectObjectDataObject toDataObject(){
		ProjectObjectDataObject dobj = new ProjectObjectDataObject();
		dobj.setProjectObjectId(getProjectObjectId());
		dobj.setIsActive(toBooleanObject(getIsActive()));
		dobj.setObjectPath(getObjectPath());
		dobj.setObjectTypeId(getObjectTypeId());
		dobj.setProjectId(getProjectId());
		dobj.setSequenceNumber(getSequenceNumber());
		//audit
		dobj.setCreatedOn(getCreatedOn());
		dobj.setCreatedBy(getCreatedBy());
		dobj.setUpdatedOn(getUpdatedOn());
		dobj.setUpdatedBy(getUpdatedBy());
		dobj.setVersionNumber(getVersionNumber());
		dobj.setSubComponentName(getSubComponentName());
		dobj.setSubComponentType(getSubComponentType());
        // The SCM URL is not a column: it is derived from caches on each conversion and may be
        // null.
        dobj.setFileSCMURL(getFileSCMURL());
		return dobj; 
	}


	@Override
	public void fromDataObject(ProjectObjectDataObject dobj){
		// The path, project and subcomponent are fixed once the row exists; only the active flag,
		// type, sequence and version can change later.
		if (isNew()){
			setObjectPath(dobj.getObjectPath());
			setProjectId(dobj.getProjectId());
			setSubComponentName(dobj.getSubComponentName());
			setSubComponentType(dobj.getSubComponentType());
		}
		// The active flag uses the default-Y conversion, while the object type and sequence number
		// are copied even when they are null.
		setIsActive(fromBooleanObjectDefaultY(dobj.getIsActive()));
		setObjectTypeId(dobj.getObjectTypeId());
		setSequenceNumber(dobj.getSequenceNumber());
		if (dobj.getVersionNumber() != null){
			setVersionNumber(dobj.getVersionNumber());
		}
	}

	
	@Override
	public void fromDataObjectPatch(ProjectObjectDataObject dobj){
		// A patch applies only non-null fields and never touches the path, project or
		// subcomponent.
		if (dobj.getIsActive() != null ) {
			setIsActive(fromBooleanObject(dobj.getIsActive()));
		}
		if (dobj.getObjectTypeId() != null ) {
			setObjectTypeId(dobj.getObjectTypeId());
		}
		if (dobj.getSequenceNumber() != null) {
			setSequenceNumber(dobj.getSequenceNumber());
		}
		if (dobj.getVersionNumber() != null) {
			setVersionNumber(dobj.getVersionNumber());
		}
	}

	
	
	
	@Override
	public void _initializeCalledFromCreate(FlexDeployAPITransaction pTxn) throws SQLException{
		super._initializeCalledFromCreate(pTxn);

		// The attribute rows draw from the same sequence.
		setProjectObjectId(_nextSequenceNumber("PROJECT_CONFIGURATION_SEQ"));
		// Set to active
		setIsActive("Y");
		// Mark evaluation as completed
		setEvaluateCompleted("Y");

		// Initialize collection of child rows
		setProjectObjectAttributeDBRows(new ArrayList<ProjectObjectAttributeDBRow>());
	}
	
	
	

	
	@Override
	public void _beforeDelete(FlexDeployAPITransaction pTxn) throws SQLException{
		final String methodName = "_beforeDelete";
		super._beforeDelete(pTxn);
		// Do cascade deletes
		LOG.logInfo(methodName, "Deleting {0}", new Object[]{this});
		// Attributes are removed after the parent's pre-delete handling and before this row itself
		// is deleted.
		cascadeDelete(pTxn);
	}

	private void cascadeDelete(FlexDeployAPITransaction pTxn) throws SQLException {
		final String methodName = "cascadeDelete";
		LOG.logFinerEntering(methodName);

		// Delete all attributes
		LOG.logInfo(methodName, "Deleting all attributes for {0}", new Object[]{this});
		
		// One delete statement removes every attribute row whose PROJECT_OBJECT_ID matches this
		// object, rather than deleting the cached child rows one by one.
		FlexDeleteStatement<ProjectObjectAttributeDBRow> statement = new FlexDeleteStatement<ProjectObjectAttributeDBRow>(pTxn, ProjectObjectAttributeDBRow.getTableDef());
		statement.andWhere(ProjectObjectAttributeDBRow.PROJECTOBJECTID_NAME, getProjectObjectId());
		statement.execute();

		LOG.logFinerExiting(methodName);
	}
	
	
	@Override
	public void _beforeCommit() throws SQLException {
		super._beforeCommit();
		//A ProjectObject must have at least one attribute.
		validateAtLeastOneAttribute();
	}


	public void validateAtLeastOneAttribute() throws SQLException{
		// This may trigger the lazy child read. A null or empty list fails with FDML-00916.
		List<ProjectObjectAttributeDBRow> attributes = getProjectObjectAttributeDBRows();
		if (FlexCommonUtils.isEmpty(attributes)) {
			throw new FlexDeployValidationException("FDML-00916", this.getProjectObjectId());
		}		
	}


	@Override
	public void _customValidate(FlexDeployAPITransaction pTxn) throws SQLException{
		super._customValidate(pTxn);
		
		// The checks run in this order, and the first one that fails throws.
		validateObjectTypeForProjectType();		
		validateObjectPath();		
		validateSubcomponentNameAndType();	
		validateAttributesForObjectType();
	}
	
	public void validateObjectTypeForProjectType() throws SQLException{
		ObjectTypeDataObject objectType = ProjectObjectMetadataCache.singleton().getObjectType(getObjectTypeId());
		// The project row is read with the for-update variant. If the object type is not in the
		// metadata cache, the type check is skipped.
		ProjectDBRow projectRow = ProjectDBRow.getTableDef().selectByPrimaryKeyForUpdate(FlexDeployAPITransaction.getCurrent(), getProjectId());

		if (objectType != null && !projectRow.getProjectType().equals(objectType.getProjectType())){
			throw new FlexDeployValidationException("FDML-00907", this.getObjectTypeId(), this.getProjectId());
		}
	}
	
	public void validateObjectPath(){
		// The object path should not be just a "/"
		if ("/".equals(getObjectPath())) {
			throw new FlexDeployValidationException("FDML-00906", getObjectPath());
		}
	}
	
	private void validateSubcomponentNameAndType(){
		boolean nameProvided = FlexCommonUtils.isNotEmpty(getSubComponentName());
		boolean typeProvided = FlexCommonUtils.isNotEmpty(getSubComponentType());
		// Subcomponent name and type must both be present or both be absent. A name of "x" with an
		// empty type fails with FDML-00915.
		if ((nameProvided && !typeProvided) || (!nameProvided && typeProvided)){
			throw new FlexDeployValidationException("FDML-00915", getObjectPath());			
		}
	}
	
	public void validateAttributesForObjectType() throws SQLException{
		List<ProjectObjectAttributeDBRow> attributes = getProjectObjectAttributeDBRows();
		// With no attributes loaded, nothing is checked here, and the empty case is left to the
		// commit-time check.
		if (FlexCommonUtils.isNotEmpty(attributes)){
			List<Long> validAttrDefIds = new ArrayList<Long>();
			List<ObjectAttributeDefDataObject> attrDefs = ProjectObjectMetadataCache.singleton().getObjectAttributeDefsForObjectTypeId(getObjectTypeId());
			// If the cache returns no definitions for the type, the id list stays empty and any
			// attribute fails with FDML-00908.
			if (attrDefs != null){
				for (ObjectAttributeDefDataObject attrDef: attrDefs){
					validAttrDefIds.add(attrDef.getObjectAttrDefId());
				}
			}
			for (ProjectObjectAttributeDBRow attr: attributes){
				if (!validAttrDefIds.contains(attr.getObjectAttrDefId())){
					throw new FlexDeployValidationException("FDML-00908", attr.getObjectAttrDefId(), getProjectObjectId(), getObjectTypeId());
				}
			}
		}
	}

    private String getFileSCMURL() {
        String url = null;
        // The URL stays null when the project id or path is missing.
        if (getProjectId() != null && FlexCommonUtils.isNotEmpty(getObjectPath())) {
            // determine if the project object was uploaded manually
            Map<Long, ProjectObjectAndId> byProjectObjectIdDetails = ProjectObjectCache.singleton()
                                                                                        .getByProjectObjectIdDetails(getProjectId());
            // An object missing from the cache map is treated like an SCM object and gets a URL;
            // only an entry whose source is not "SCM" returns null early.
            if (byProjectObjectIdDetails!=null &&
                byProjectObjectIdDetails.containsKey(getProjectObjectId())) {
                String objectSource = byProjectObjectIdDetails.get(getProjectObjectId()).getObjectSource();

                // do not resolve the URL if the object was manually uploaded
                if (!"SCM".equals(objectSource)) {
                    return url;
                }
            }

            // get the main branch details, if any.
            EvaluatedProjectSCMDetails scmDetails =
                EvaluatedProjectSCMDetailsCache.singleton().getMainBranchEvaluatedProjectSCMDetails(getProjectId());
            // Without main-branch SCM details that have at least one source, the result is null.
            if (scmDetails != null && scmDetails.getEvaluatedSCMSources().size() > 0) {
                // get a handle to the SCM Integration
                SCM2Integration scmIntegration = SCM2IntegrationFactory.getInstance(scmDetails.getSCMType());
                
                // the first configured SCM source is the "main"
                EvaluatedSCMSource source = scmDetails.getEvaluatedSCMSources().get(0);
                
                // if the integration supports URL's for individual files, build the URL and return it.
                if (scmIntegration.isFileContentAndCommitURLSupported(source.getSCMInstanceId())) {
                    url = scmIntegration.deriveFileContentURL(source, getObjectPath());
                } else {
                    // fallback to the URL for the SCM instance at a minimum
                    url = IntegrationInstanceURLCache.singleton().getURL(source.getSCMInstanceId());
                }
            }
       
        } 
        return url;        
    }			
    

	@Override
	public void _beforeDML(int pDMLType, FlexDeployAPITransaction pTxn) throws SQLException {
		super._beforeDML(pDMLType, pTxn);
		//Refresh the project object cache when the transaction commits
		pTxn.addCommitTracker(new ProjectObjectCacheCommitTracker(getProjectId()));
	}

    @Override
    protected boolean _shouldDefineTrimOnSetAttributeValue(String pAttributeName) {
		// The object path is stored exactly as given, with no trimming; every other attribute
		// follows the parent class rule.
		if (OBJECTPATH_NAME.equals(pAttributeName)){
			return false;
		}
		return super._shouldDefineTrimOnSetAttributeValue(pAttributeName);
    }
    
	
	@Override
	public void processAuditAttributesForUpdate(FlexDeployAPITransaction pTxn) {
		//Don't touch update_timestamp or update_date if only updating
		//SEQUENCE_NUMBER
		if (!isOnlyAttributesUpdated(SEQUENCENUMBER_INDEX)){
			super.processAuditAttributesForUpdate(pTxn);
		}
	}
	
	// CUSTOM CODE SAFE AREA ENDS
}
