/*
 * Describes the kinds of input a configurable field can use, giving each a title, a help text, a
 * category (Form, Date Time or Advanced), a display sequence and the DataTypeEnum its value is
 * stored as. getInstance parses a constant name. Several field kinds share one storage type, so
 * the data type alone cannot tell them apart.
 */
package jaltenix.fd.model.enums;

import jaltenix.fd.model.utils.DataTypeEnum;

public enum FieldDataTypeEnum
{
  TextField("Text Field","Generic text field.","Form",1,DataTypeEnum.String),
  TextArea("Text Area","Multirow text field.","Form",2,DataTypeEnum.String),
  /**
   * Inside this enum an expression such as Long.parseLong would resolve Long to this constant, not
   * java.lang.Long, because variable names obscure type names; the same holds for Double, Boolean
   * and Date.
   */
  Long("Number","Whole number input.","Form",3,DataTypeEnum.Long),
  Double("Decimal","Decimal number input.","Form",4,DataTypeEnum.Double),
  Boolean("Checkbox","True or false checkbox.","Form",5,DataTypeEnum.Boolean),
  /**
   * Duration is stored as DataTypeEnum.Long, like Number and the id-based selects, so a duration
   * value is held as a plain number.
   */
  Duration("Duration","Duration input.","Date Time",6, DataTypeEnum.Long),
  Date("Date","Date input.","Date Time",7,DataTypeEnum.Date),
  DateTime("Date Time","Date Time input.","Date Time",8,DataTypeEnum.TimeStamp),
  URL("URL","Text field expecting URL input.","Advanced",9,DataTypeEnum.String),
  JDBCURL("JDBCURL","Text field expecting JDBC URL input.","Advanced",10,DataTypeEnum.String),
  Directory("Directory","Text field expecting directory path input.","Advanced",11,DataTypeEnum.String),
  UserName("User Select (Username)","Dropdown select of users. Stores usernames.","Advanced",12,DataTypeEnum.String),
  UserId("User Select (Id)","Dropdown select of users. Stores user ids.","Advanced",13,DataTypeEnum.Long),
  GroupName("Group Select (Name)","Dropdown select of groups. Stores group names.","Advanced",14,DataTypeEnum.String),
  GroupId("Group Select (Id)","Dropdown select of groups. Stores group ids.","Advanced",15,DataTypeEnum.Long);

  private String mTitle;
  private String mDescription;
  private String mCategory;
  /**
   * Display sequences run 1 to 15 in declaration order, so sorting by this value gives the same
   * order as values().
   */
  private Integer mDisplaySequence;
  private DataTypeEnum mDataType;

  FieldDataTypeEnum(String pTitle, String pDescription, String pCategory, Integer pDisplaySequence, DataTypeEnum pDataType)
	{
    this.mTitle = pTitle;
    this.mDescription = pDescription;
    this.mCategory = pCategory;
    this.mDisplaySequence = pDisplaySequence;
    this.mDataType = pDataType;
	}

  /**
   * Case-sensitive match on name(); an unknown or null string yields null, not an exception.
   */
  public static FieldDataTypeEnum getInstance(String pFieldDataType)
  {
    for(FieldDataTypeEnum t : FieldDataTypeEnum.values())
    {
      if(t.name().equals(pFieldDataType)){
        return t;
      }
    }
    return null;
  }

  public String getTitle()
  {
    return mTitle;
  }

  public String getDescription()
  {
    return mDescription;
  }

  public String getCategory()
  {
    return mCategory;
  }

  public Integer getDisplaySequence()
  {
    return mDisplaySequence;
  }

  public DataTypeEnum getDataType()
  {
    return mDataType;
  }

}
