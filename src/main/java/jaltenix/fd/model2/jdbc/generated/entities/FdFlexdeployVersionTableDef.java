/*
 * Defines, once per process, the structure of the FD.FD_FLEXDEPLOY_VERSION table: its seven
 * columns, its schema and table names, its logger, and how to create an empty row. AttributesEnum
 * sets the single ordering for everything. Its ordinals give the zero-based attribute slots used
 * by the row accessors. Each ordinal plus one gives the column position passed to that column's
 * object.
 */
package jaltenix.fd.model2.jdbc.generated.entities;

import jaltenix.fd.model2.jdbc.entities.FdFlexdeployVersionDBRow;
import jaltenix.fd.model2.jdbc.framework.FlexDBColumn;
import jaltenix.fd.model2.jdbc.framework.FlexDBTable;
import jaltenix.fd.model2.jdbc.framework.impl.FlexIntegerDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexStringDBColumn;
import jaltenix.fd.model2.jdbc.framework.impl.FlexTimestampDBColumn;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.util.ArrayList;
import java.util.List;

/**
 * Base Generated Database Table wrapper class singleton Table Definition of FD_FLEXDEPLOY_VERSION fronted
 * by the POJO jaltenix.fd.model2.pojo.FdFlexdeployVersionDataObject and the db row model
 * jaltenix.fd.model2.jdbc.entities.FdFlexdeployVersionDBRow.
 * 
 */
public class FdFlexdeployVersionTableDef extends FlexDBTable<FdFlexdeployVersionDBRow> {
  /**
   * The class name also serves as the logger's name.
   */
  private static final String CLZ_NAM = FdFlexdeployVersionTableDef.class.getName();
  private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

  //////////////////////////// SINGLETON ////////////////////////////
  private static FdFlexdeployVersionTableDef singleton = new FdFlexdeployVersionTableDef();

  /**
   * The constructor is private, so the static singleton field holds the only instance.
   */
  private FdFlexdeployVersionTableDef() {
 super();
  }

  public static FdFlexdeployVersionTableDef singleton() {
    return singleton;
  }

  /**
   * Order matters here. CreatedOn has ordinal 2, so its attribute index is 2 and its column index
   * is 3; VersionNumber maps to 6 and 7.
   */
  public enum AttributesEnum {
    CeInstallLocation,Version,CreatedOn,CreatedBy,UpdatedOn,UpdatedBy,VersionNumber;
    public int columnIndex()       { return 1 + ordinal(); }
    public int attributeIndex()    { return ordinal(); }
  };

  ///////////////////////// STRUCTURE DEFINITION /////////////////////////

  @Override
  protected List<FlexDBColumn> initStructure() {
    // Columns are added in enum order, so list position k holds the column whose attribute index
    // is k.
    List<FlexDBColumn> columns = new ArrayList<FlexDBColumn>();
    columns.add(new FlexStringDBColumn(AttributesEnum.CeInstallLocation.columnIndex(), "CE_INSTALL_LOCATION", 12, false, false, 1000, AttributesEnum.CeInstallLocation.name()));
    columns.add(new FlexStringDBColumn(AttributesEnum.Version.columnIndex(), "VERSION", 12, false, true, 50, AttributesEnum.Version.name()));
    columns.add(new FlexTimestampDBColumn(AttributesEnum.CreatedOn.columnIndex(), "CREATED_ON", 93, false, true, 11, AttributesEnum.CreatedOn.name()));
    columns.add(new FlexStringDBColumn(AttributesEnum.CreatedBy.columnIndex(), "CREATED_BY", 12, false, true, 128, AttributesEnum.CreatedBy.name()));
    columns.add(new FlexTimestampDBColumn(AttributesEnum.UpdatedOn.columnIndex(), "UPDATED_ON", 93, false, true, 11, AttributesEnum.UpdatedOn.name()));
    columns.add(new FlexStringDBColumn(AttributesEnum.UpdatedBy.columnIndex(), "UPDATED_BY", 12, false, true, 128, AttributesEnum.UpdatedBy.name()));
    columns.add(new FlexIntegerDBColumn(AttributesEnum.VersionNumber.columnIndex(), "VERSION_NUMBER", 2, false, false, 8, AttributesEnum.VersionNumber.name()));
    return columns;
  }

  /**
   * Together with getTableName, this yields the schema-qualified form FD.FD_FLEXDEPLOY_VERSION,
   * the same form FdGroupCriteria uses in its subquery.
   */
  public String getSchemaName() {
    return "FD";
  }

  public String getTableName() {
    return "FD_FLEXDEPLOY_VERSION";
  }


  @Override
  protected FlexLogger getLogger() {
    return LOG;
  }


  /**
   * Each call returns a new FdFlexdeployVersionDBRow.
   */
  public FdFlexdeployVersionDBRow createRowInstance() {
    return new FdFlexdeployVersionDBRow();
  }

}
