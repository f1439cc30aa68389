/*
 * Values JAXB accepts for an operation's ConsumesArtifacts element. Each constant stores the exact
 * text that fromValue matches against.
 */
package jaltenix.fd.model.jaxb.plugindef;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "ConsumesArtifactsEnum")
@XmlEnum
public enum ConsumesArtifactsEnum {

    @XmlEnumValue("true") TRUE("true"),
    @XmlEnumValue("false") FALSE("false"),
    /**
     * With no XmlEnumValue, JAXB uses the constant name, and that name equals the stored text.
     */
    DELEGATED("DELEGATED");
    private final String value;

    ConsumesArtifactsEnum(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Matching is exact and case-sensitive, so "TRUE" throws IllegalArgumentException and only
     * "true" maps to TRUE.
     */
    public static ConsumesArtifactsEnum fromValue(String v) {
        for (ConsumesArtifactsEnum c: ConsumesArtifactsEnum.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
