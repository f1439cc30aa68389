package jaltenix.fd.model.jaxb.plugindef;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * Data type of a plugin input. The XML holds the value (for example "String"); toString gives the
 * constant name, which callers map onto the workflow data types by name.
 */
@XmlType(name = "InputDataTypeEnum")
@XmlEnum
public enum InputDataTypeEnum {

    @XmlEnumValue("String")
    STRING("String"),
    @XmlEnumValue("Boolean")
    BOOLEAN("Boolean"),
    @XmlEnumValue("Integer")
    INTEGER("Integer"),
    @XmlEnumValue("Double")
    DOUBLE("Double");
    private final String value;

    InputDataTypeEnum(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Exact, case-sensitive match on the XML value; unknown input throws IllegalArgumentException.
     */
    public static InputDataTypeEnum fromValue(String v) {
        for (InputDataTypeEnum c: InputDataTypeEnum.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }
}
