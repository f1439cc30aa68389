/*
 * Persists one project branch row and keeps its side effects in step: change history for each
 * edited column, webhook build triggers, main-branch switching and a per-branch build-number
 * sequence. Data objects enter through fromDataObject or fromDataObjectPatch, and leave through
 * toDataObject. The framework then calls the _before and _after insert, update and delete hooks
 * around the actual DML. The trigger list and the sequence block row are cached in fields and
 * loaded lazily on first use. Sequence changes are only held in memory until the _afterInsert or
 * _afterUpdate hook writes them, so the block must be saved through those hooks.
 */
package jaltenix.fd.model2.jdbc.entities;

import jaltenix.fd.model.FlexDeployModelConstants;
import jaltenix.fd.model.enums.ChangeHistoryAttributeNameEnum;
import jaltenix.fd.model.enums.release.ReleaseStatusEnum;
import jaltenix.fd.model.script.ProjectVersionScript;
import jaltenix.fd.model.utils.FlexDeployCommonUtils;
import jaltenix.fd.model.utils.FlexDeploySecurityConstants.SecurityObjectType;
import jaltenix.fd.model2.api.FlexDeployAPITransaction;
import jaltenix.fd.model2.cache.ProjectObjectCache;
import jaltenix.fd.model2.exceptions.FlexDeployFrameworkException;
import jaltenix.fd.model2.exceptions.FlexDeployValidationException;
import jaltenix.fd.model2.jdbc.ProjectStreamDBAccess;
import jaltenix.fd.model2.jdbc.entities.tracker.ProjectStreamInactivationTracker;
import jaltenix.fd.model2.jdbc.framework.FlexDBQueryCriteria;
import jaltenix.fd.model2.jdbc.framework.FlexRowJoinDef;
import jaltenix.fd.model2.jdbc.framework.impl.FlexRowValidator;
import jaltenix.fd.model2.jdbc.generated.entities.ProjectStreamGenDBRow;
import jaltenix.fd.model2.jdbc.generated.entities.ProjectTableDef;
import jaltenix.fd.model2.jdbc.generated.queries.project.BranchUsageInReleaseQuery;
import jaltenix.fd.model2.jdbc.generated.queries.project.BranchUsageInReleaseQueryResultRow;
import jaltenix.fd.model2.jdbc.internal.ReadJoinedDBRows;
import jaltenix.fd.model2.pojo.ProjectStreamDataObject;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.common.core.utils.FlexCommonUtils;
import jaltenix.ff.model2.jdbc.SequenceGeneratorDBAccess;
import jaltenix.ff.model2.jdbc.entities.SequenceBlockDBRow;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class ProjectStreamDBRow extends ProjectStreamGenDBRow {

    private static final long serialVersionUID            = -6770878778092530685L;
    private static final String CLZ_NAM                    = ProjectStreamDBRow.class.getName();
    private static final FlexLogger LOG                    = FlexLogger.getLogger(CLZ_NAM);
    /**
     * Trigger rows that belong to this branch; null means not yet read, and an empty list means
     * read or reset with no triggers.
     */
    private List<ProjectTriggerDBRow> mProjectStreamTriggerDBRows = null;
    /**
     * Build-number sequence row for this branch, loaded or created on first access and written
     * back only when an insert or update of this row succeeds.
     */
    private SequenceBlockDBRow  mStreamSequenceBlockDBRow = null;

    /**
     * Looks the sequence up by a name built from the branch id and creates it at 1 when it is
     * missing, so a caller never gets a fresh null after this runs; for example, id 42 gives the
     * name "stream-42".
     */
    public SequenceBlockDBRow getStreamSequenceBlockDBRow() throws SQLException {
        if (mStreamSequenceBlockDBRow == null) {
            SequenceGeneratorDBAccess dbAccess = new SequenceGeneratorDBAccess(FlexDeployAPITransaction.getCurrent());
            String sequenceName = "stream-" + getProjectStreamId().toString();
            mStreamSequenceBlockDBRow = dbAccess.getSequenceBlockDBRowBySequenceName(sequenceName);
            if (mStreamSequenceBlockDBRow == null) {
                mStreamSequenceBlockDBRow = dbAccess.createSequenceBlockDBRow(sequenceName, 1L);
                }
            }
        return mStreamSequenceBlockDBRow;
        }
    
    /**
     * Replaces the cached sequence row; the _afterInsert and _afterUpdate hooks persist whatever
     * row is set here.
     */
    public void setStreamSequenceBlockDBRow(SequenceBlockDBRow pRow) {
        mStreamSequenceBlockDBRow = pRow;
        } 
    
    /**
     * Selects the parent project by key on every call instead of caching it, so each caller sees
     * the row as the current transaction holds it.
     */
    public ProjectDBRow getProjectDBRow() throws SQLException {
        return ProjectTableDef.singleton().selectByPrimaryKey(FlexDeployAPITransaction.getCurrent(), getProjectId());
        }
    
    /***
     * 
     * Converts this row to its data object.
     * @throws java.sql.SQLException
     ***/
    @Override
	public ProjectStreamDataObject toDataObject() throws SQLException {                    
		// Maps the column names used for streams onto the branch-named data object properties,
		// such as stream id to branch id and main stream flag to main branch flag.
		ProjectStreamDataObject dobj = new ProjectStreamDataObject();
		dobj.setProjectBranchId( getProjectStreamId() );
		dobj.setAttribute1( getAttribute1() );
		dobj.setAttribute2( getAttribute2() );
		dobj.setAttribute3( getAttribute3() );
		dobj.setDescription( getDescription() );
		dobj.setIsActive( toBoolean( getIsActive() ) );
		dobj.setMainBranchFlag( toBooleanObject( getMainStreamFlag() ) );
		dobj.setProjectId( getProjectId() );
		dobj.setBranchName( getStreamName() );
		dobj.setVersionSyntax( getVersionSyntax() );
		dobj.setCreatedOn( getCreatedOn() );
		dobj.setCreatedBy( getCreatedBy() );
		dobj.setUpdatedOn( getUpdatedOn() );
		dobj.setUpdatedBy( getUpdatedBy() );
		dobj.setVersionNumber( getVersionNumber() );
		// Reads the value from the sequence block, so converting a row whose sequence does not
		// exist yet creates that sequence.
		dobj.setNextSequenceNumber(getNextSequenceNumber());
        dobj.setLastDiscoveredOn(getLastDiscoveredOn());
		return dobj;        
	}	
        
	@Override
	public void setIsActive(String pIsActive) {
		final String methodName = "setIsActive";
		// The parent setter runs first, so isAttributeUpdated below reflects this new value when
		// deciding whether triggers must change.
		super.setIsActive(pIsActive);
		if (isAttributeUpdated(ISACTIVE_INDEX)) {
			try {
				// Only "Y" counts as active here; any other value, including null, deletes this
				// branch's triggers.
				if ("Y".equals(pIsActive)) {
					// Forces the trigger list to load before any webhook trigger is added to it.
					List<ProjectTriggerDBRow> currentTriggers = getProjectStreamTriggerDBRows();
					LOG.logFinest(methodName, "Current triggers {0}", currentTriggers);
					
					// New rows get their webhook trigger in _beforeInsert.
		                    if (!isNew()) {
                                checkCreateWebhookTrigger();
		                    }

						}
				else {
					deleteStreamTriggers();
					}
				} 
			catch (Exception e) {
				// Wraps any failure, checked SQLException included, because this setter cannot
				// declare checked exceptions.
				throw new FlexDeployFrameworkException(e);
				} 
			} 
		}

	/**
	 * Rejects inactivating the main branch. For example, with main flag "Y" and active "N" after
	 * either flag changed, FDML-00214 is thrown, while main "Y" with active "Y", or any row where
	 * neither flag changed, passes.
	 */
	private void validateIsActiveForMainBranch() {
		final String methodName = "validateIsActiveForMainBranch";
		LOG.logFinerEntering(methodName);
				
		if ((!isAttributeUpdated(ISACTIVE_INDEX) && !isAttributeUpdated(MAINSTREAMFLAG_INDEX)) || (!"Y".equals(getMainStreamFlag()) || (!"N".equals(getIsActive())))) {
			LOG.logFinerExiting(methodName);			
			return;
			}
		throw new FlexDeployValidationException("FDML-00214", getStreamName());
		}
		
	/**
	 * Checks the branch's version-name script by evaluating it against fixed sample values; the
	 * computed name is discarded, and only whether evaluation throws matters.
	 */
	private void validateVersionSyntax() {
		final String methodName = "validateVersionSyntax";
		LOG.logFinerEntering(methodName);
		try {
			ProjectVersionScript eval = new ProjectVersionScript(getVersionSyntax());
			eval.setMainStreamFlag("Y");
			eval.setProjectName("TestProject");
			eval.setSequenceNumber(1203L);
			eval.setStreamName("Trunk");
			eval.setSource1Revision("1.0");
			eval.setStream(this);
			// Loads the real parent project for the test run, so a failed project lookup is also
			// reported as an invalid version syntax.
			eval.setProject(getProjectDBRow());
			eval.setEnvironmentCode("DEV");
			eval.setInstanceCode("ABC");
			eval.setProjectBuildSequence(1203L);
			eval.setPackageBuildSequence(1203L);
			eval.setPackageName("PKG1");
			eval.getVersionName();
			} 
		catch (Exception e) {
			String errorMessage = e.getMessage();
			LOG.logWarning(methodName, "Groovy script test failed {0}", errorMessage);
			// Any evaluation error becomes FDML-00151, carrying the branch name and the script's
			// own message.
			throw new FlexDeployValidationException("FDML-00151", getStreamName(), errorMessage);
			}
		LOG.logFinerExiting(methodName);
		}

    /**
     * Writes one history entry for a change to the next build number, filed under the parent
     * project with the branch prefix, for example "Branch - main-" followed by the enum's text.
     */
    private void recordNextBranchBuildNumberAttributeChangeForUpdate(Long pSequenceNumberNewValue,
                                                                     Long pSequenceNumberDBValue) throws SQLException {
    	final String methodName = "recordNextBranchBuildNumberAttributeChangeForUpdate";
    	LOG.logFinerEntering(methodName, pSequenceNumberNewValue, pSequenceNumberDBValue);
		
		new CreateChangeHistory(FlexDeployAPITransaction.getCurrent())
		.updated()
		.changeFor(SecurityObjectType.PROJECT, getProjectId(), getProjectDBRow().getProjectName())
		.attribute( getAttributeNameForChangeHistory() + "-" + ChangeHistoryAttributeNameEnum.NEXT_BRANCH_BUILD_NUMBER)
		.oldValue(pSequenceNumberDBValue)
		.newValue(pSequenceNumberNewValue)
		.recordHistory();
		LOG.logFinerExiting(methodName);
    }
    
	@Override
	public void _beforeUpdate(FlexDeployAPITransaction pTxn) throws SQLException {
		final String methodName = "_beforeUpdate";
		LOG.logFinerEntering(methodName, pTxn);
		super._beforeUpdate(pTxn);
		// The history prefix is built from the name stored in the database, so a rename is
		// recorded under the branch's previous name.
		String attributeName = getAttributeNameForChangeHistory();
		// Fetched once and reused as the object name for every history entry written below.
		String objectName = getProjectDBRow().getProjectName();
		// Each block below records one edited column, with its stored value as the old value and
		// the current getter as the new value; columns left unchanged write nothing.
		if (isAttributeUpdated(STREAMNAME_INDEX)) {
			new CreateChangeHistory( pTxn )
			.updated()
			.changeFor(SecurityObjectType.PROJECT, getProjectId(), objectName)
			.attribute( attributeName + "-" + ChangeHistoryAttributeNameEnum.NAME)
			.oldValue((String) getDbAttributeValue(STREAMNAME_INDEX ))
			.newValue(getStreamName())
			.recordHistory();
			}
		if (isAttributeUpdated(VERSIONSYNTAX_INDEX)) {
			new CreateChangeHistory(pTxn)
			.updated()
			.changeFor(SecurityObjectType.PROJECT, getProjectId(), objectName)
			.attribute( attributeName + "-" + ChangeHistoryAttributeNameEnum.VERSION_NAME_SYNTAX)
			.oldValue((String) getDbAttributeValue(VERSIONSYNTAX_INDEX ))
			.newValue(getVersionSyntax())
			.recordHistory();
			}
		if (isAttributeUpdated(DESCRIPTION_INDEX)) {
			new CreateChangeHistory(pTxn)
			.updated()
			.changeFor(SecurityObjectType.PROJECT, getProjectId(), objectName)
			.attribute( attributeName + "-" + ChangeHistoryAttributeNameEnum.DESCRIPTION)
			.oldValue((String) getDbAttributeValue(DESCRIPTION_INDEX ))
			.newValue(getDescription())
			.recordHistory();
			}			
		if (isAttributeUpdated(ATTRIBUTE1_INDEX)) {
			new CreateChangeHistory(pTxn)
			.updated().changeFor(SecurityObjectType.PROJECT, getProjectId(), objectName)
			.attribute( attributeName + "-" + ChangeHistoryAttributeNameEnum.ATTRIBUTE1 )
			.oldValue((String) getDbAttributeValue(ATTRIBUTE1_INDEX ))
			.newValue(getAttribute1())
			.recordHistory();
			}
		if (isAttributeUpdated(ATTRIBUTE2_INDEX)) {
			new CreateChangeHistory(pTxn)
			.updated().changeFor(SecurityObjectType.PROJECT, getProjectId(), objectName)
			.attribute( attributeName + "-" + ChangeHistoryAttributeNameEnum.ATTRIBUTE2 )
			.oldValue((String) getDbAttributeValue(ATTRIBUTE2_INDEX ))
			.newValue(getAttribute2())
			.recordHistory();
			}
		if (isAttributeUpdated(ATTRIBUTE3_INDEX)) {
			new CreateChangeHistory( pTxn)
			.updated().changeFor(SecurityObjectType.PROJECT, getProjectId(), objectName)
			.attribute( attributeName + "-" + ChangeHistoryAttributeNameEnum.ATTRIBUTE3 )
			.oldValue((String) getDbAttributeValue(ATTRIBUTE3_INDEX ))
			.newValue(getAttribute3())
			.recordHistory();
			}
		if (isAttributeUpdated(MAINSTREAMFLAG_INDEX)) {
			new CreateChangeHistory( pTxn)
			.updated().changeFor(SecurityObjectType.PROJECT, getProjectId(), objectName)
			.attribute( attributeName + "-" + ChangeHistoryAttributeNameEnum.MAIN_STREAM_FLAG )
			.oldValue((String) getDbAttributeValue(MAINSTREAMFLAG_INDEX ))
			.newValue(getMainStreamFlag())
			.recordHistory();
			}
		// The active flag is recorded as an activated or inactivated event without old and new
		// values, unlike the other columns.
		if (isAttributeUpdated(ISACTIVE_INDEX)) {
			
			if ("Y".equals(getIsActive())) {			
				new CreateChangeHistory( pTxn)
				.activated()
				.changeFor(SecurityObjectType.PROJECT, getProjectId(), objectName)
				.attribute( attributeName)
				.recordHistory();
				}
			else {				    
				new CreateChangeHistory( pTxn)
				.inactivated()
				.changeFor(SecurityObjectType.PROJECT, getProjectId(), objectName)
				.attribute( attributeName)
				.recordHistory();
				}
			}
		// Inactivation is refused while any non-completed release still uses the branch; type 2
		// selects that check in validateStreamIsNotUsed.
		if (isAttributeUpdated(ISACTIVE_INDEX) && "N".equals(getIsActive())) {
		        validateStreamIsNotUsed(2, pTxn);
				List<Long> streamIdList = new ArrayList<Long>();
				streamIdList.add(getProjectStreamId());
				// Registers the single branch id with a tracker that the transaction runs at
				// commit, so the follow-up work happens only if the commit goes through.
				ProjectStreamInactivationTracker tracker = new ProjectStreamInactivationTracker(getProjectId(),streamIdList);
				pTxn.addCommitTracker(tracker);
			}
		LOG.logFinerExiting(methodName);
	}

	@Override
	public void _beforeInsert(FlexDeployAPITransaction pTxn) throws SQLException {
	
		super._beforeInsert(pTxn);
		// Runs before the row exists in the database, which is why setIsActive skips trigger
		// creation for new rows and leaves it to this hook.
		checkCreateWebhookTrigger();
		}

	/***
	 * This override prohibits deletion of a main stream
	 *@throws java.sql.SQLException
	 ***/
	@Override
	public void _beforeDelete(FlexDeployAPITransaction pTxn) throws SQLException {
		super._beforeDelete( pTxn );

		// The main branch can never be deleted; the flag must first move to another branch through
		// the main-branch switch.
		if ("Y".equals(getMainStreamFlag())) {
			throw new FlexDeployValidationException("FDML-00136", getStreamName() );
		}
		
		// Type 3 checks project versions and releases of any status, then the trigger rows are
		// deleted before the branch row itself.
		validateStreamIsNotUsed(3, pTxn);
		cascadeDelete();
	}

	@Override
	public void _afterDelete(FlexDeployAPITransaction pTxn, boolean pSuccess) throws SQLException {
		final String methodName = "_afterDelete";
		LOG.logFinerEntering(methodName, pTxn);
		super._afterDelete(pTxn, pSuccess);
		// History is written only when the delete succeeded; the prefix still holds the deleted
		// branch's stored name.
		if (pSuccess) {
			String attributeName = getAttributeNameForChangeHistory();			
			new CreateChangeHistory(pTxn)
			.deleted()
			.changeFor(SecurityObjectType.PROJECT, getProjectId(), getProjectDBRow().getProjectName())
			.attribute( attributeName)
			.recordHistory();
			}
		LOG.logFinerExiting(methodName);
	}

	private void cascadeDelete() throws SQLException {
		deleteStreamTriggers();
	}
	
	@Override
	public void _afterInsert(FlexDeployAPITransaction pTxn, boolean pSuccess) throws SQLException {
	    final String methodName = "_afterInsert";
	    LOG.logFinerEntering(methodName, pTxn);
	    super._afterInsert(pTxn, pSuccess);
	    if (pSuccess) {
	        // On a successful insert, writes one creation entry for the branch and one for each
	        // tracked column, each holding only a new value.
	        String objectName = getProjectDBRow().getProjectName();
	        String attributeName = getAttributeNameForChangeHistory();      
	        new CreateChangeHistory(pTxn)
	        .created()
	        .changeFor(SecurityObjectType.PROJECT, getProjectId(), objectName)
	        .attribute(attributeName)
	        .recordHistory();
	        
	        new CreateChangeHistory(pTxn)
	        .created()
	        .changeFor(SecurityObjectType.PROJECT, getProjectId(), objectName)
	        .attribute(attributeName + "-" + ChangeHistoryAttributeNameEnum.VERSION_NAME_SYNTAX)
	        .newValue(getVersionSyntax())
	        .recordHistory();           
	        
	        new CreateChangeHistory(pTxn)
	        .created()
	        .changeFor(SecurityObjectType.PROJECT, getProjectId(), objectName)
	        .attribute(attributeName + "-" + ChangeHistoryAttributeNameEnum.DESCRIPTION )
	        .newValue(getDescription())
	        .recordHistory();           
	        
	        new CreateChangeHistory( pTxn)
	        .created()
	        .changeFor(SecurityObjectType.PROJECT, getProjectId(), objectName)
	        .attribute(attributeName + "-" + ChangeHistoryAttributeNameEnum.ATTRIBUTE1)
	        .newValue(getAttribute1())
	        .recordHistory();           
	         
	        new CreateChangeHistory( pTxn)
	        .created()
	        .changeFor(SecurityObjectType.PROJECT, getProjectId(), objectName)
	        .attribute(attributeName + "-" + ChangeHistoryAttributeNameEnum.ATTRIBUTE2)
	        .newValue(getAttribute2())
	        .recordHistory();           
	         
	        new CreateChangeHistory(pTxn)
	        .created()
	        .changeFor(SecurityObjectType.PROJECT, getProjectId(), objectName)
	        .attribute(attributeName + "-" + ChangeHistoryAttributeNameEnum.ATTRIBUTE3)
	        .newValue(getAttribute3())
	        .recordHistory();    
	        
	        // Reading the next build number here loads or creates the sequence block, so the field
	        // checked below is normally set by this point.
	        new CreateChangeHistory(pTxn)
	        .created()
	        .changeFor(SecurityObjectType.PROJECT, getProjectId(), objectName)
	        .attribute(attributeName + "-" + ChangeHistoryAttributeNameEnum.NEXT_BRANCH_BUILD_NUMBER )
	        .newValue(getNextSequenceNumber())
	        .recordHistory();
	        
	        new CreateChangeHistory( pTxn)
	        .created()
	        .changeFor(SecurityObjectType.PROJECT, getProjectId(), objectName)
	        .attribute(attributeName + "-" + ChangeHistoryAttributeNameEnum.MAIN_STREAM_FLAG )
	        .newValue(getMainStreamFlag())
	        .recordHistory();           
	    }
	    
	    // Persists the sequence block only after the branch row was inserted successfully.
	    if (pSuccess && (mStreamSequenceBlockDBRow != null )) {
	        mStreamSequenceBlockDBRow.insertOrUpdate(pTxn);       
	        }
	    
	    LOG.logFinerExiting(methodName);
	}
	
	@Override
	public void _afterUpdate(FlexDeployAPITransaction pTxn, boolean pSuccess) throws SQLException {
	    super._afterUpdate(pTxn, pSuccess);
	    // Saves any change made through setNextSequenceNumber, which only modifies the block in
	    // memory.
	    if ((pSuccess) && (mStreamSequenceBlockDBRow != null )) {
	        mStreamSequenceBlockDBRow.insertOrUpdate(pTxn);       
	    }
	    
	    // Renaming the main branch clears the project's entry in the shared project cache, so
	    // later reads don't keep the old main-branch name.
	    if ("Y".equals(getMainStreamFlag()) && isAttributeUpdated(STREAMNAME_INDEX)) {
            ProjectObjectCache.singleton().clear(getProjectId());
	    }
	}
	 

	/***
	 * 
	 * Create a new webhook trigger to fire off a build on changes if conditions are met!
	 * @throws java.sql.SQLException
	 ***/
	private void checkCreateWebhookTrigger() throws SQLException {
		// Creates a build trigger only when the project has webhooks on ("Y") and partial
		// deployments off, and a build environment can be found for the trigger.
		final String methodName = "checkCreateWebhookTrigger";
		LOG.logFinerEntering(methodName);
		ProjectDBRow project = getProjectDBRow();
		if (FlexDeployCommonUtils.yesNoStringToBoolean(project.getWebhooksEnabled()) && 
		    !FlexDeployCommonUtils.yesNoStringToBoolean(project.getPartialDeployments())) {
			//
			// Webhooks enabled for the project and not partial deployment. Now we need
			// to see if a build environment exists for the build target group. That is needed for the 
			// build workflow trigger.
                    //
                    Long buildEnvironment = project.getBuildEnvironmentForWebhookTrigger();
                    if (buildEnvironment != null) {
	                    LOG.logFine(methodName, "Creating new webhook trigger for stream {0}", getProjectStreamId());
	                    // The new trigger is tied to this branch and project, is active, is of
	                    // type WEBHOOK, and starts the build workflow.
	                    ProjectTriggerDBRow newWebhookTrigger = ProjectTriggerDBRow.getTableDef().createNewRow(FlexDeployAPITransaction.getCurrent());
	                    newWebhookTrigger.setProjectId(getProjectId());
	                    newWebhookTrigger.setEnvironmentId(buildEnvironment);
	                    newWebhookTrigger.setIsActive("Y");
	                    newWebhookTrigger.setProjectStreamId(getProjectStreamId());
	                    newWebhookTrigger.setTriggerType("WEBHOOK");
	                    newWebhookTrigger.setWorkflowType(FlexDeployModelConstants.WORKFLOW_TYPE_BUILD);
	                    newWebhookTrigger.insert(FlexDeployAPITransaction.getCurrent());
	                    LOG.logFine(methodName, "New Webhook trigger created {0}", newWebhookTrigger);
	                    // Adds the inserted trigger to the cached list so a later
	                    // deleteStreamTriggers in the same transaction also removes it.
	                    getProjectStreamTriggerDBRows().add(newWebhookTrigger);
                    	}
                    else {
    					LOG.logFine(methodName, "Not creating new webhook trigger for stream {0} because no suitable target group/environment combination was found.", getProjectStreamId());                    	
                    	}

			} 
		LOG.logFinerExiting(methodName);
		}
	
	/**
	 * Deletes every trigger row of this branch in the current transaction, then resets the cache
	 * to an empty list so they are not reread or deleted twice.
	 */
	private void deleteStreamTriggers() throws SQLException {
		final String methodName = "deleteStreamTriggers";
		LOG.logFinerEntering(methodName);
		List<ProjectTriggerDBRow> projectTriggers = getProjectStreamTriggerDBRows();		
		for (ProjectTriggerDBRow row : projectTriggers) {
			row.delete(FlexDeployAPITransaction.getCurrent());
			}
		setProjectStreamTriggerDBRows(new ArrayList<ProjectTriggerDBRow>());		
		LOG.logFinerExiting(methodName);
	}
	
	@Override
	public void _initializeCalledFromCreate(FlexDeployAPITransaction pTxn) throws SQLException {
		super._initializeCalledFromCreate(pTxn);
		
		// New branches take their key from the PROJECT_CONFIGURATION_SEQ sequence and start active
		// and not main, with an empty trigger list.
		setProjectStreamId(_nextSequenceNumber("PROJECT_CONFIGURATION_SEQ"));
		setIsActive("Y");
		setMainStreamFlag("N");
		setProjectStreamTriggerDBRows(new ArrayList<ProjectTriggerDBRow>());
	}
	

	/***
	 * 
	 * Marks this stream as the main stream.
	 ***/
	void initializeAsMainStream() {
		// Sets the flag without running processMainBranchFlagChange, so no other branch is demoted
		// and the project row is not invalidated; only the caller decides this branch is the first
		// main one.
		super.setMainStreamFlag( "Y" );
	}
	
	/***
	 * 
	 * Joins this stream row with its trigger rows.
	 * 
	 * @return FlexRowJoinDef
	 ***/
	public FlexRowJoinDef<ProjectStreamDBRow, ProjectTriggerDBRow > getProjectStreamTriggerJoinDef() {
		// Links this row's branch id to the trigger table's branch id column; the join name
		// matches the setProjectStreamTriggerDBRows property that the joined read fills.
		return new FlexRowJoinDef<ProjectStreamDBRow, ProjectTriggerDBRow>("ProjectStreamTriggerDBRows")
		.parent(getDef(), ProjectStreamDBRow.PROJECTSTREAMID_INDEX)
		.child(ProjectTriggerDBRow.getTableDef(), ProjectTriggerDBRow.PROJECTSTREAMID_INDEX);
	}
	
	/**
	 * Builds the prefix used by every history entry for this branch from the stored name, for
	 * example "Branch - release1", regardless of unsaved edits to the name.
	 */
	public String getAttributeNameForChangeHistory() {
		final String methodName = "getAttributeNameForChangeHistory";
		LOG.logFinerEntering(methodName);
		String nameDbValue = (String) getDbAttributeValue(STREAMNAME_INDEX);
		String attributeName = "Branch - " + nameDbValue;
		LOG.logFinerExiting(methodName, attributeName);
		return attributeName;
	}

	public List<ProjectTriggerDBRow> getProjectStreamTriggerDBRows() throws SQLException {
		// Reads the children only once; the result comes back through
		// setProjectStreamTriggerDBRows, since this method returns the field without assigning it.
		if (mProjectStreamTriggerDBRows  == null) {
			ReadJoinedDBRows<ProjectStreamDBRow, ProjectTriggerDBRow> util = new ReadJoinedDBRows<ProjectStreamDBRow, ProjectTriggerDBRow>(FlexDeployAPITransaction.getCurrent(), this, getProjectStreamTriggerJoinDef());
			util.readChildRows();
		}
		return mProjectStreamTriggerDBRows;
	}

	/**
	 * Replaces the cached trigger list without touching the database; deleteStreamTriggers and the
	 * create hook use this to reset it.
	 */
	public void setProjectStreamTriggerDBRows(List<ProjectTriggerDBRow> pProjectTriggerDBRows) {
		mProjectStreamTriggerDBRows = pProjectTriggerDBRows;	
	}
	
	@Override
	public void _customValidate(FlexDeployAPITransaction pTxn) throws SQLException {
		super._customValidate(pTxn);
		// Runs the script check before the main-branch check; either one failing stops validation
		// with its own message code.
		validateVersionSyntax();
		validateIsActiveForMainBranch();
	}
	
	@Override
	public void fromDataObject(ProjectStreamDataObject dobj) throws SQLException {
	    fromDataObject(dobj, false);
	}
	
		/**
		 * Copies every editable field from the data object; the project id is taken only for new
		 * rows, so an existing branch cannot move to another project.
		 */
		public void fromDataObject(ProjectStreamDataObject dobj, boolean pInvokedFromCopyProject) throws SQLException {
		if (isNew()) {
			setProjectId( dobj.getProjectId()  );			
		}
		setAttribute1( dobj.getAttribute1()  );
		setAttribute2( dobj.getAttribute2()  );
		setAttribute3( dobj.getAttribute3()  );
		setDescription( dobj.getDescription()  );
		setIsActive( fromBooleanObject( dobj.getIsActive() ) );
		// A missing main branch flag means "N"; for an existing main branch that counts as a
		// change and is rejected later with FDML-00137.
		if (dobj.getMainBranchFlag() == null ) { 
			setMainStreamFlag("N");
		}
		else {
			setMainStreamFlag(fromBooleanObject(dobj.getMainBranchFlag()));		
		}
		
		setStreamName( dobj.getBranchName()  );
		setVersionSyntax( dobj.getVersionSyntax()  );
		// A null version number keeps the current value.
		if(dobj.getVersionNumber() != null) {
			setVersionNumber(dobj.getVersionNumber());
		}
		// Null or negative build numbers are ignored; for example, -1 leaves the sequence alone,
		// while 0 or 7 is applied and recorded in history.
		if (!(dobj.getNextSequenceNumber() == null || dobj.getNextSequenceNumber() < 0)) {
			setNextSequenceNumber(dobj.getNextSequenceNumber());
		}
	
		// Copying a project skips main-branch processing, so no branch of the copied project is
		// demoted and the project row stays valid.
		if (!pInvokedFromCopyProject)
		    processMainBranchFlagChange();
	}

    /**
     * An existing branch can only gain the main flag, never drop it directly; setting "Y" demotes
     * the current main branch. A new branch always invalidates the project row and demotes the old
     * main only when it arrives as main.
     */
    private void processMainBranchFlagChange() throws SQLException {
        if (isNew() == false) {
			if (isAttributeUpdated( MAINSTREAMFLAG_INDEX  )) {
				invalidateProjectDBRow();
				// The project is invalidated before this check, so a rejected attempt to drop the
				// flag still marks the project row invalid.
				if (!"Y".equals(getMainStreamFlag())) throw new FlexDeployValidationException("FDML-00137", getStreamName());
				switchMainBranch();												
			}
		}
		else {						
			invalidateProjectDBRow();
			if ("Y".equals(getMainStreamFlag())) switchMainBranch();
		}
    }
	
	/**
	 * Demotes the branch currently marked as main and saves it at once, before this row is
	 * written, so the stored data then shows that branch as not main.
	 */
	private void switchMainBranch() throws SQLException {
		ProjectStreamDBAccess dbAccess = new ProjectStreamDBAccess( FlexDeployAPITransaction.getCurrent() );
		ProjectStreamDBRow currentMainStream = dbAccess.getMainProjectStreamDBRow(getProjectId());	
		currentMainStream.setMainStreamFlag("N");
		currentMainStream.update(FlexDeployAPITransaction.getCurrent());
	}
	
	/**
	 * Marks the parent project row invalid so that cached project data is reread; a missing
	 * project is skipped, and a SQLException is wrapped as an unchecked error.
	 */
	private void invalidateProjectDBRow() {
		try {
			ProjectDBRow project = ProjectTableDef.singleton().selectByPrimaryKey(FlexDeployAPITransaction.getCurrent() , getProjectId());
			if (project != null) project.setValid(false);					
		} 
		catch (SQLException e) {
			throw new FlexDeployFrameworkException(e);
		}		
	}

	@Override
	public void fromDataObjectPatch(ProjectStreamDataObject dobj) throws SQLException {
		if (dobj.getBranchName() != null ) {
			setStreamName( dobj.getBranchName() );
			}
			
		if ( dobj.getDescription() != null ) {
			setDescription( dobj.getDescription() );
			}
			
		if (dobj.getIsActive() != null ) {
			setIsActive( FlexDeployCommonUtils.booleanToYesNoString( dobj.getIsActive() ) );
		}
		if (dobj.getMainBranchFlag() != null) {
			// Main-branch rules run as soon as the flag is set, so FDML-00137 or the demotion of
			// the old main branch happen before the other patch fields are applied.
			setMainStreamFlag( FlexDeployCommonUtils.booleanToYesNoString( dobj.getMainBranchFlag() ) );
			processMainBranchFlagChange();			
		}		
		if( dobj.getVersionSyntax() != null ) {
			setVersionSyntax( dobj.getVersionSyntax() );
			}
			
		if( dobj.getAttribute1() != null ) {
			setAttribute1( dobj.getAttribute1() );
			}
			
		if( dobj.getAttribute2() != null ) {
			setAttribute2( dobj.getAttribute2() );
			}
			
		if( dobj.getAttribute3() != null ) {
			setAttribute3( dobj.getAttribute3() );
			}									
		// The same rule as the full copy: a null or negative build number leaves the sequence
		// unchanged.
		if (dobj.getNextSequenceNumber() != null && dobj.getNextSequenceNumber() >= 0) {
		    setNextSequenceNumber(dobj.getNextSequenceNumber());
	        }
		if(dobj.getVersionNumber() != null) {
			setVersionNumber(dobj.getVersionNumber());
		}
		}
	
	@Override
	protected void _defineAdditionalValidators(List<FlexRowValidator<ProjectStreamDBRow>> pAllValidators) {
		super._defineAdditionalValidators(pAllValidators);
		// Adds checks that both flag columns hold yes/no values, on top of the validators the
		// parent defines.
		pAllValidators.add(_yesNoValidator(ISACTIVE_INDEX));
		pAllValidators.add(_yesNoValidator(MAINSTREAMFLAG_INDEX));
		}
	
	/**
	 * Returns the next value held by the sequence block; the block lookup creates the sequence
	 * when missing, so reading this can add a row.
	 */
	public Long getNextSequenceNumber() throws SQLException {
		Long sequenceNumber = null;
		if (getStreamSequenceBlockDBRow() != null) {
			sequenceNumber = getStreamSequenceBlockDBRow().getNextValue();
		}
		return sequenceNumber;
	}
	
	/**
	 * Ignores null and unchanged values. For example, if the block holds 5 and 10 is passed,
	 * history records old 5 and new 10, and the block is set to 10, which is saved by the next
	 * successful insert or update hook.
	 */
	public void setNextSequenceNumber(Long pSequenceNumber) throws SQLException {
		if (pSequenceNumber != null && FlexCommonUtils.areNotEqual(pSequenceNumber, getNextSequenceNumber())) {
			recordNextBranchBuildNumberAttributeChangeForUpdate(pSequenceNumber, getNextSequenceNumber());
			getStreamSequenceBlockDBRow().setNextValue(pSequenceNumber);
		}
	}	
	
    @Override
    public void processAuditAttributesForUpdate(FlexDeployAPITransaction pTxn) {
        // When the last-discovered stamp is among the changes, the parent's audit-column
        // processing is skipped for the whole update, including any other columns changed in the
        // same save.
        if (!(isAttributeUpdated(LASTDISCOVEREDON_INDEX))) {       
            super.processAuditAttributesForUpdate(pTxn);
        }
    }
    
    /**
     * Blocks deletion (type 3) or inactivation (any other type) of a branch that is still
     * referenced. Deletion fails with FDML-00221 if any project version uses the branch, then with
     * FDML-00219 if any release, whatever its status, uses it. Other types fail with FDML-00220
     * only when a non-completed release uses the branch. Release errors list the release names
     * found.
     */
    public void validateStreamIsNotUsed(int pDMLType, FlexDeployAPITransaction pTxn) throws SQLException {
        final String methodName = "validateStreamIsNotUsed";
        LOG.logFinerEntering(methodName);

        // 3 is the delete operation type
        boolean isDelete = 3 == pDMLType;
        
        if (isDelete) {
            FlexDBQueryCriteria projectVersionCriteria = ProjectVersionDBRow.getTableDef().createQueryCriteria();
            projectVersionCriteria.andEqual(ProjectVersionDBRow.PROJECTSTREAMID_INDEX, getProjectStreamId());
            // One matching version is enough to refuse the delete, so a single-row select is used.
            ProjectVersionDBRow projectVersionRow = ProjectVersionDBRow.getTableDef().selectOne(pTxn, projectVersionCriteria);
            if(projectVersionRow != null) {
                throw new FlexDeployValidationException("FDML-00221", "Branch - " + getStreamName());
            }
            BranchUsageInReleaseQuery query = new BranchUsageInReleaseQuery();
            FlexDBQueryCriteria criteria1 = query.createQueryCriteria();
            criteria1.andEqual(BranchUsageInReleaseQueryResultRow.PROJECTSTREAMID_INDEX, getProjectStreamId());
            List<BranchUsageInReleaseQueryResultRow> rows = query.selectAll(pTxn, 10);
            if (FlexCommonUtils.isNotEmpty(rows)) {
                List<String> relNames = new ArrayList<String>(); 
                for (BranchUsageInReleaseQueryResultRow row : rows) {
                    relNames.add(row.getRelName());
                }
                throw new FlexDeployValidationException("FDML-00219", getStreamName(), "Release(s) - " + FlexCommonUtils.toString(relNames));
            }
        }
        else {
            BranchUsageInReleaseQuery query = new BranchUsageInReleaseQuery();
            FlexDBQueryCriteria criteria = query.createQueryCriteria();
            criteria.andEqual(BranchUsageInReleaseQueryResultRow.PROJECTSTREAMID_INDEX, getProjectStreamId());
            // Completed releases are excluded here, so a branch used only by finished releases can
            // still be inactivated, but it can't be deleted.
            criteria.andNotEqual(BranchUsageInReleaseQueryResultRow.RELSTATUS_INDEX, ReleaseStatusEnum.COMPLETED.name());
            List<BranchUsageInReleaseQueryResultRow> rows = query.selectAll(pTxn, 10);
            if (FlexCommonUtils.isNotEmpty(rows)) {
                List<String> relNames = new ArrayList<String>(); 
                for (BranchUsageInReleaseQueryResultRow row : rows) {
                    relNames.add(row.getRelName());
                }
                throw new FlexDeployValidationException("FDML-00220", getStreamName(), "Release(s) - " + FlexCommonUtils.toString(relNames));
            }
        }
        LOG.logFinerExiting(methodName);
    }
}
