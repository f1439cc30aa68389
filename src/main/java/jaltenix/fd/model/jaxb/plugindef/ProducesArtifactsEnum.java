/*
 * Binds the allowed string values of an XML element to enum constants, converting both ways
 * through value() and fromValue().
 */
package jaltenix.fd.model.jaxb.plugindef;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "ProducesArtifactsEnum")
@XmlEnum
public enum ProducesArtifactsEnum {

    @XmlEnumValue("true")
    TRUE("true"),
    @XmlEnumValue("false")
    FALSE("false"),
    /**
     * Unannotated, so JAXB binds it by its constant name, which equals its value.
     */
    DELEGATED("DELEGATED");
    private final String value;

    ProducesArtifactsEnum(String value) {
        this.value = value;
    }

    public String value() {
        return value;
    }

    /**
     * Case-sensitive: null or "True" matches nothing and throws IllegalArgumentException.
     */
    public static ProducesArtifactsEnum fromValue(String value) {
        for (ProducesArtifactsEnum c : ProducesArtifactsEnum.values()) {
            if (c.value.equals(value)) {
                return c;
            }
        }
        throw new IllegalArgumentException(value);
    }
}
