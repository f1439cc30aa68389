/*
 * Maps a variable's scope between the XML strings "Local" and "Global" and two enum constants.
 */
package jaltenix.fd.model.jaxb.workflow.model;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "VariableScopeEnum")
@XmlEnum
public enum VariableScopeEnum {

    @XmlEnumValue("Local")
    LOCAL("Local"),
    @XmlEnumValue("Global")
    GLOBAL("Global");
    private final String value;

    VariableScopeEnum(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * The loop compares the stored strings exactly, so "local" fails to match. Null or any
     * unlisted value ends in IllegalArgumentException.
     */
    public static VariableScopeEnum fromValue(String v) {
        for (VariableScopeEnum c: VariableScopeEnum.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
