package jaltenix.fd.model.jaxb.scmchanges;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Details of change set
 * 
 * <p>
 * Java class for SCMLogChanges complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;complexType name="SCMLogChanges">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="SCMLogChange" type="SCMLogChange" maxOccurs="unbounded"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "scmLogChange" })
public class SCMLogChanges implements Serializable {

	// Stays null until first read or until JAXB fills it; never exposed as null.
	@XmlElement(name = "SCMLogChange", required = true)
	protected List<SCMLogChange> scmLogChange;

	/**
	 * Gets the value of the scmLogChange property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list, not a
	 * snapshot. Therefore any modification you make to the returned list will
	 * be present inside the JAXB object. This is why there is not a
	 * <CODE>set</CODE> method for the scmLogChange property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getSCMLogChange().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list
	 * {@link SCMLogChange }
	 * 
	 * 
	 */
	public List<SCMLogChange> getSCMLogChange() {
		// Lazy creation means an empty change set and one never read look the same to callers: an
		// empty list.
		if (scmLogChange == null) {
			scmLogChange = new ArrayList<SCMLogChange>();
		}
		// The live list is returned; additions and removals change what is marshalled.
		return this.scmLogChange;
	}

}
