/*
 * Values JAXB accepts for a plugin's Type element: "java", "docker" or "function". Each constant
 * keeps its lowercase XML text, and fromValue maps that text back to the constant.
 */
package jaltenix.fd.model.jaxb.plugindef;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "PluginTypeEnum")
@XmlEnum
public enum PluginTypeEnum {

    @XmlEnumValue("java") JAVA("java"),
    @XmlEnumValue("docker") DOCKER("docker"),
    @XmlEnumValue("function") FUNCTION("function");
    private final String value;

    PluginTypeEnum(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Scans the constants for an exact, case-sensitive match, so "Java" throws
     * IllegalArgumentException. A null argument also throws, because equals never matches null.
     */
    public static PluginTypeEnum fromValue(String v) {
        for (PluginTypeEnum c: PluginTypeEnum.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
