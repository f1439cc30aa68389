/*
 * Binds the XML strings "Text" and "Expression" to two enum constants, so a plugin input's
 * ValueType element is read and written as one of these constants.
 */
package jaltenix.fd.model.jaxb.workflow.model;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "PluginInputTypeEnum")
@XmlEnum
public enum PluginInputTypeEnum {

    @XmlEnumValue("Text")
    TEXT("Text"),
    @XmlEnumValue("Expression")
    EXPRESSION("Expression");
    private final String value;

    PluginInputTypeEnum(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    public static PluginInputTypeEnum fromValue(String v) {
        for (PluginInputTypeEnum c: PluginInputTypeEnum.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        // Matching is exact and case-sensitive, so "text" or null reaches this line and throws
        // IllegalArgumentException.
        throw new IllegalArgumentException(v);
    }

}
