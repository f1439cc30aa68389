/*
 * Maps a scan result table row to and from its data object, validates its status against the scan
 * status enum, and records a measurement when a scan reaches a finished state. Creation assigns
 * the id from the execution sequence and starts an empty detail list. After that, the detail rows
 * are read through a parent-child join on the scan result id the first time they are asked for.
 * The insert and update hooks share isScanCompleted, so a measurement is created at the point the
 * status first becomes FAILED or SUCCESS.
 */
package jaltenix.fd.model2.jdbc.entities;

import jaltenix.fd.model.enums.InfluxDBMeasurementEnum;
import jaltenix.fd.model.enums.ScanStatusEnum;
import jaltenix.fd.model2.api.FlexDeployAPITransaction;
import jaltenix.fd.model2.jdbc.VSMMeasurementStateDBAccess;
import jaltenix.fd.model2.jdbc.framework.FlexRowJoinDef;
import jaltenix.fd.model2.jdbc.framework.impl.FlexRowValidator;
import jaltenix.fd.model2.jdbc.generated.entities.ScanResultGenDBRow;
import jaltenix.fd.model2.jdbc.internal.ReadJoinedDBRows;
import jaltenix.fd.model2.pojo.ScanResultDataObject;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ff.common.core.utils.FlexCommonUtils;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class ScanResultDBRow extends ScanResultGenDBRow
{
    private static final String CLZ_NAM =
        ScanResultDBRow.class.getName();
    private static final FlexLogger LOG =
        FlexLogger.getLogger(CLZ_NAM);

    private static final long serialVersionUID = -6496700836451278200L;

    /**
     * Child detail rows. Null means not yet read, so the getter goes to the database. The empty
     * list set on create means there are none, so the read is skipped.
     */
    private List<ScanResultDetailDBRow> mScanResultDetailDBRows = null;

    public ScanResultDBRow()
    {
    }

    @Override
    public ScanResultDataObject toDataObject()
    {
        // Copies every column, including the audit columns and the version number, into a new data
        // object.
        ScanResultDataObject dobj = new ScanResultDataObject();

        dobj.setScanResultId(this.getScanResultId());
        dobj.setCriticalCount(this.getCriticalCount());
        dobj.setEndTime(this.getEndTime());
        dobj.setEnvironmentId(this.getEnvironmentId());
        dobj.setExtScanId(this.getExtScanId());
        dobj.setExtScanUrl(this.getExtScanUrl());
        dobj.setHighCount(this.getHighCount());
        dobj.setInstanceId(this.getInstanceId());
        dobj.setLowCount(this.getLowCount());
        dobj.setMediumCount(this.getMediumCount());
        dobj.setProjectId(this.getProjectId());
        dobj.setScanStatus(this.getScanStatus());
        dobj.setStartTime(this.getStartTime());
        dobj.setSubType(this.getSubType());
        dobj.setType(this.getType());
        dobj.setWorkflowExecutionId(this.getWorkflowExecutionId());
        dobj.setCreatedOn(this.getCreatedOn());
        dobj.setCreatedBy(this.getCreatedBy());
        dobj.setUpdatedOn(this.getUpdatedOn());
        dobj.setUpdatedBy(this.getUpdatedBy());
        dobj.setVersionNumber(this.getVersionNumber());

        return dobj;
    }

    @Override
    public void fromDataObject(ScanResultDataObject dobj)
    {
        // The ownership fields (environment, project, workflow execution and instance) are taken
        // only while the row is new; an existing row keeps its stored values.
        if (this.isNew())
        {
            this.setEnvironmentId(dobj.getEnvironmentId());
            this.setProjectId(dobj.getProjectId());
            this.setWorkflowExecutionId(dobj.getWorkflowExecutionId());
            this.setInstanceId(dobj.getInstanceId());	
        }
        
        this.setCriticalCount(dobj.getCriticalCount());
        this.setExtScanId(dobj.getExtScanId());
        this.setExtScanUrl(dobj.getExtScanUrl());
        this.setHighCount(dobj.getHighCount());
        this.setLowCount(dobj.getLowCount());
        this.setMediumCount(dobj.getMediumCount());
        this.setSubType(dobj.getSubType());
        this.setType(dobj.getType());
        this.setStartTime(dobj.getStartTime());
        this.setEndTime(dobj.getEndTime());
        this.setScanStatus(dobj.getScanStatus());
            
        // A null version number from the caller leaves the row's current version in place instead
        // of clearing it.
        if (dobj.getVersionNumber() != null)
        {
            this.setVersionNumber(dobj.getVersionNumber());        
        }

    }
    
    @Override
    public void fromDataObjectPatch(ScanResultDataObject dobj)
    {
        // Patch rules: each field is copied only when non-null, so a patch cannot set a column to
        // null, and absent fields keep their current values. Unlike fromDataObject, the ownership
        // ids are never touched here.
        if (dobj.getCriticalCount() != null)
            this.setCriticalCount(dobj.getCriticalCount());
        if (dobj.getExtScanId() != null)
            this.setExtScanId(dobj.getExtScanId());
        if (dobj.getExtScanUrl() != null)
            this.setExtScanUrl(dobj.getExtScanUrl());
        if (dobj.getHighCount() != null)
            this.setHighCount(dobj.getHighCount());
        if (dobj.getLowCount() != null)
            this.setLowCount(dobj.getLowCount());
        if (dobj.getMediumCount() != null)
            this.setMediumCount(dobj.getMediumCount());
        if (dobj.getSubType() != null)
            this.setSubType(dobj.getSubType());
        if (dobj.getType() != null)
            this.setType(dobj.getType());
        if (dobj.getStartTime() != null)
            this.setStartTime(dobj.getStartTime());
        if (dobj.getEndTime() != null)
            this.setEndTime(dobj.getEndTime());
        if (dobj.getScanStatus() != null)
            this.setScanStatus(dobj.getScanStatus());
        if (dobj.getVersionNumber() != null)
            this.setVersionNumber(dobj.getVersionNumber());        
    }

    @Override
    protected void _defineAdditionalValidators(List<FlexRowValidator<ScanResultDBRow>> pAllValidators) 
    {
        super._defineAdditionalValidators(pAllValidators);
        // Adds a list-of-values check, so SCANSTATUS must be one of the ScanStatusEnum names.
        pAllValidators.add(_lovValidator(SCANSTATUS_INDEX, ScanStatusEnum.class)); 
    }
    
    @Override
    public void _initializeCalledFromCreate(FlexDeployAPITransaction pTxn)
        throws SQLException 
    {
        super._initializeCalledFromCreate(pTxn);
        // The id is drawn from the EXECUTION_SEQ sequence within the given transaction.
        this.setScanResultId(this._nextSequenceNumber("EXECUTION_SEQ"));
        // A new row has no details in the database, so an empty list is set here to stop the
        // getter from issuing a read.
        this.setScanResultDetailDBRows(new ArrayList<ScanResultDetailDBRow>());
    }

    public List<ScanResultDetailDBRow> getScanResultDetailDBRows() throws SQLException
    {
      // Lazily read the detail rows on first access
      if (this.mScanResultDetailDBRows == null)
        {
            // Children are read through the join built by getScanResultDetailJoinDef, using the
            // current transaction.
            ReadJoinedDBRows<ScanResultDBRow, ScanResultDetailDBRow> util  =
                new ReadJoinedDBRows<>(FlexDeployAPITransaction.getCurrent(),
                                                                               this,
                                                                               this.getScanResultDetailJoinDef());
                util.readChildRows();
            }
           // Later calls return this same list without another read until the setter replaces it.
           return this.mScanResultDetailDBRows;

        
    }

    public void setScanResultDetailDBRows(
        List<ScanResultDetailDBRow> pScanResultDetailDBRows)
    {
        this.mScanResultDetailDBRows = pScanResultDetailDBRows;
    }
    
    public FlexRowJoinDef<ScanResultDBRow, ScanResultDetailDBRow> getScanResultDetailJoinDef()
    {
        // The join, named ScanResultDetailDBRows, links this row's SCANRESULTID column to the
        // detail table's SCANRESULTID column; a new definition object is built on every call.
        return
            new FlexRowJoinDef<ScanResultDBRow, ScanResultDetailDBRow>(
                "ScanResultDetailDBRows").parent(this.getDef(),
                                                                                                    SCANRESULTID_INDEX).child(ScanResultDetailDBRow.getTableDef(),
                                                                                                                                              ScanResultDetailDBRow.SCANRESULTID_INDEX);
    }

    @Override
    public void _beforeInsert(final FlexDeployAPITransaction pTxn) throws SQLException {
        super._beforeInsert(pTxn);
        // A row inserted already in FAILED or SUCCESS gets its measurement here, because
        // _beforeUpdate only reacts to later status changes.
        if (isScanCompleted(getScanStatus())) {
            new VSMMeasurementStateDBAccess(pTxn)
                    .createMeasurement(InfluxDBMeasurementEnum.SCANRESULTS.getMeasurementName(), getScanResultId());
        }
    }

    @Override
    public void _beforeUpdate(final FlexDeployAPITransaction pTxn) throws SQLException {
        final String methodName = "_beforeUpdate";
        super._beforeUpdate(pTxn);
        // Runs only when SCANSTATUS has been changed on this row.
        if (isAttributeUpdated(SCANSTATUS_INDEX)) {
            // This value is treated as the status before the change (it is logged as the "from"
            // value) and is compared with the new value from getScanStatus.
            String currentStatus = (String) this.getDbAttributeValue(SCANSTATUS_INDEX);
            // Example: an old status of SUCCESS changing to FAILED skips everything, so no second
            // measurement is made. An old status that is neither FAILED nor SUCCESS changing to
            // SUCCESS logs the change and creates one.
            if (!isScanCompleted(currentStatus)) {
                String status = getScanStatus();
                LOG.logInfo(methodName, "Scan Status changed from {0} to {1} for {2}",
                        new Object[]{currentStatus, status, getScanResultId()});
                if (isScanCompleted(status)) {
                    new VSMMeasurementStateDBAccess(pTxn)
                            .createMeasurement(InfluxDBMeasurementEnum.SCANRESULTS.getMeasurementName(), getScanResultId());
                }
            }
        }
    }

    private boolean isScanCompleted(String status) {
        // A null or empty status counts as not completed. The comparison with the enum names
        // FAILED and SUCCESS is exact and case-sensitive.
        return FlexCommonUtils.isNotEmpty(status) &&
                (ScanStatusEnum.FAILED.name().equals(status) || ScanStatusEnum.SUCCESS.name().equals(status));
    }
}
