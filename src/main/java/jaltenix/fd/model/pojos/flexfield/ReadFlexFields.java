/*
 * Turns the flex field strings on one IFlexField object into typed PropertyValue objects keyed by
 * flex field code. The constructor stores a metadata list and the data object. read then walks the
 * metadata, takes the field number from each column name, fetches that string from the data
 * object, converts it with the DataTypeEnum for the metadata's datatype, and falls back to that
 * type's default value if conversion throws. Boolean, Integer and Double datatypes get matching
 * property types, and every other datatype is tagged String.
 */
package jaltenix.fd.model.pojos.flexfield;

import jaltenix.fd.core.PropertyValue;
import jaltenix.fd.model.utils.DataTypeEnum;
import jaltenix.fd.model2.pojo.FlexFieldMetadataDataObject;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ReadFlexFields {

    private static final String CLZ_NAM = ReadFlexFields.class.getName();

    private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

    /**
     * Stored as the given reference; read iterates it on each call, so changes made to the list
     * later show up in the next read.
     */
    private List<FlexFieldMetadataDataObject> mFlexFieldMetadata;
    private IFlexField mFlexDataObject;

    public ReadFlexFields(
            List<FlexFieldMetadataDataObject> pFlexFieldMetadata,
            IFlexField pFlexDataObject) {
       mFlexFieldMetadata = pFlexFieldMetadata;
       mFlexDataObject = pFlexDataObject;
    }

    /**
     * Builds a new HashMap on each call. An empty metadata list gives an empty map, and two
     * entries with the same code leave only the later value.
     */
    public Map<String, PropertyValue> read() {
        String methodName ="read";
        LOG.logFinestEntering(methodName);
        Map<String, PropertyValue> flexFieldValues = new HashMap<String, PropertyValue>();
        for(FlexFieldMetadataDataObject metadata : mFlexFieldMetadata) {
            String flexFieldValueString = null;
            Serializable flexFieldValue = null;
            String columnName = metadata.getColumnName();
            // the flex field index is the suffix after the last underscore of the column name
            String indexNumStr = columnName.substring(columnName.lastIndexOf("_")+1);
            LOG.logFine(methodName, "Reading flexfield for column {0}, from {1} ",
                 new Object[] { columnName, mFlexDataObject } );

            // For a column named FLEX_FIELD_3 the suffix is "3" and getFlexField3 is read. A name
            // without an underscore gives lastIndexOf -1, so the whole name is parsed. parseInt
            // runs outside the try, so a non-numeric suffix throws NumberFormatException out of
            // read.
            switch (Integer.parseInt(indexNumStr)) {
                case 1: flexFieldValueString = mFlexDataObject.getFlexField1(); break;
                case 2: flexFieldValueString = mFlexDataObject.getFlexField2(); break;
                case 3: flexFieldValueString = mFlexDataObject.getFlexField3(); break;
                case 4: flexFieldValueString = mFlexDataObject.getFlexField4(); break;
                case 5: flexFieldValueString = mFlexDataObject.getFlexField5(); break;
                case 6: flexFieldValueString = mFlexDataObject.getFlexField6(); break;
                case 7: flexFieldValueString = mFlexDataObject.getFlexField7(); break;
                case 8: flexFieldValueString = mFlexDataObject.getFlexField8(); break;
                case 9: flexFieldValueString = mFlexDataObject.getFlexField9(); break;
                case 10: flexFieldValueString = mFlexDataObject.getFlexField10(); break;
                // A number outside 1 to 10 reads nothing, so the string stays null and null is
                // passed to fromString.
                default:
                    break;
            }

            DataTypeEnum dType = DataTypeEnum.getInstance(metadata.getDatatype());
            try {
                // Any exception from conversion is caught, so a bad value does not stop the loop;
                // the type's default value is stored instead and logged at info level.
                flexFieldValue = dType.fromString(flexFieldValueString);
            }
            catch(Exception e) {
                //log and fall back to the default value.
                flexFieldValue = dType.getDefaultValue();
                LOG.logInfo(methodName, "Failed to read flexfield value.", e);
                LOG.logInfo(methodName, 
                        "Failed to read flexfield value for column {0}, index number {1} from {2}, using default {3}",
                        new Object[] {columnName, indexNumStr, mFlexDataObject, flexFieldValue});
            }
            // The property type is chosen by comparing the raw datatype string to enum constant
            // names, separately from the conversion above; for example, datatype "Integer" gives
            // PropertyTypeEnum.Integer, and any name other than Boolean, Integer or Double stays
            // String.
            PropertyValue.PropertyTypeEnum propertyDataType = PropertyValue.PropertyTypeEnum.String;            
            
            if(DataTypeEnum.Boolean.name().equals(metadata.getDatatype())) {
                propertyDataType = PropertyValue.PropertyTypeEnum.Boolean;
            }
            else if(DataTypeEnum.Integer.name().equals(metadata.getDatatype())) {
                propertyDataType = PropertyValue.PropertyTypeEnum.Integer;
            }
            else if(DataTypeEnum.Double.name().equals(metadata.getDatatype())) {
                propertyDataType = PropertyValue.PropertyTypeEnum.Double;
            }

            // Keyed by the metadata code rather than the column name, so callers look values up by
            // code.
            flexFieldValues.put(metadata.getCode(),
                    new PropertyValue(flexFieldValue, propertyDataType, false, false));
        }
        LOG.logFinestExiting(methodName, flexFieldValues);
        return flexFieldValues;
    }

}
