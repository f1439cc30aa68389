// Stand-in for the outside Salesforce client library: splits metadata files into sub components
// and merges sub components between files.
package jaltenix.ffi.salesforce.v2.subcomponent;

import com.sforce.soap._2006._04.metadata.SubComponentMember;

import jaltenix.ff.common.core.exceptions.FlexCheckedException;
import jaltenix.ff.common.core.logging.FlexLogger;
import jaltenix.ffi.salesforce.jaxb.util.FlexSalesforceJAXBUtil;
import jaltenix.ffi.salesforce.pojos.FlexSalesforceObject;

import java.io.File;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Sub component rules of one metadata type: which child elements of the file are sub components,
 * the sub component type each stands for, and the child elements whose text names it (e.g. in a
 * Profile, each "fieldPermissions" element is a "FieldPermission" named by its "field").
 */
public class SubComponentSplitHelper {

	private static final String CLZ_NAM = SubComponentSplitHelper.class.getName();
	private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

	private final String mRootName;
	/** element name to {sub component type, key element...} */
	private final Map<String, String[]> mSpecs = new LinkedHashMap<>();

	SubComponentSplitHelper(String pRootName, String[][] pSpecs) {
		mRootName = pRootName;
		for (String[] spec : pSpecs) {
			String[] rule = new String[spec.length - 1];
			System.arraycopy(spec, 1, rule, 0, rule.length);
			mSpecs.put(spec[0], rule);
		}
	}

	/**
	 * Reads the file and returns one object per sub component, carrying the parent's path, type,
	 * state, file paths and last-modified details, with the sub component's type, name and XML.
	 */
	public List<FlexSalesforceObject> splitToSubComponents(FlexSalesforceObject pParent, String pFilePath) throws FlexCheckedException {
		String methodName = "splitToSubComponents";
		LOG.logFinerEntering(methodName, pParent, pFilePath);
		SubComponentMember member = (SubComponentMember) FlexSalesforceJAXBUtil.unmarshalFromFile(SubComponentMember.class,
				new File(pFilePath));
		List<FlexSalesforceObject> result = new ArrayList<>();
		for (Element element : member.getContent()) {
			String[] rule = mSpecs.get(element.getLocalName());
			String name = rule == null ? null : nameOf(element, rule);
			if (name != null) {
				FlexSalesforceObject sub = new FlexSalesforceObject();
				sub.setObjectPath(pParent.getObjectPath());
				sub.setFileName(pParent.getFileName());
				sub.setObjectType(pParent.getObjectType());
				sub.setObject(pParent.getObject());
				sub.setFileState(pParent.getFileState());
				sub.setLocalFilePath(pParent.getLocalFilePath());
				sub.setNewFilePath(pParent.getNewFilePath());
				sub.setLastModifiedByName(pParent.getLastModifiedByName());
				sub.setLastModifiedDate(pParent.getLastModifiedDate());
				sub.setSubComponentType(rule[0]);
				sub.setSubComponentName(name);
				sub.setSubComponentContent(toXml(element));
				result.add(sub);
			}
		}
		LOG.logFinerExiting(methodName, result.size());
		return result;
	}

	/**
	 * Makes the target's sub component equal to the source's: its elements in the target are
	 * replaced by copies of the source's, in place or after the last element of the same kind; a
	 * sub component missing from the source is removed from the target.
	 */
	public void addSubComponent(SubComponentMember pSource, SubComponentMember pTarget, String pSubComponentType,
			String pSubComponentName) throws FlexCheckedException {
		String elementName = null;
		for (Map.Entry<String, String[]> entry : mSpecs.entrySet()) {
			if (entry.getValue()[0].equals(pSubComponentType)) {
				elementName = entry.getKey();
			}
		}
		if (elementName == null) {
			throw new FlexCheckedException("Sub component type " + pSubComponentType + " is not known for " + mRootName + ".");
		}
		List<Element> copies = new ArrayList<>();
		for (Element element : pSource.getContent()) {
			if (elementName.equals(element.getLocalName()) && pSubComponentName.equals(nameOf(element, mSpecs.get(elementName)))) {
				copies.add((Element) element.cloneNode(true));
			}
		}
		List<Element> target = pTarget.getContent();
		int insertAt = -1;
		int lastOfKind = -1;
		int firstAfter = -1;
		for (int i = 0; i < target.size(); i++) {
			Element element = target.get(i);
			String localName = element.getLocalName();
			if (elementName.equals(localName) && pSubComponentName.equals(nameOf(element, mSpecs.get(elementName)))) {
				if (insertAt < 0) {
					insertAt = i;
				}
				target.remove(i--);
			} else if (elementName.equals(localName)) {
				lastOfKind = i;
			} else if (firstAfter < 0 && localName != null && localName.compareTo(elementName) > 0) {
				firstAfter = i;
			}
		}
		if (insertAt < 0) {
			// new sub component: after its kind, else where the (alphabetical) element order puts it
			insertAt = lastOfKind >= 0 ? lastOfKind + 1 : (firstAfter >= 0 ? firstAfter : target.size());
		}
		target.addAll(Math.min(insertAt, target.size()), copies);
	}

	/** Removes repeated sub components (same kind and name), keeping the first; returns the same object. */
	public SubComponentMember fixDuplicates(SubComponentMember pMember) {
		Set<String> seen = new HashSet<>();
		for (Iterator<Element> it = pMember.getContent().iterator(); it.hasNext();) {
			Element element = it.next();
			String[] rule = mSpecs.get(element.getLocalName());
			String name = rule == null ? null : nameOf(element, rule);
			if (name != null && !seen.add(element.getLocalName() + "\n" + name)) {
				it.remove();
			}
		}
		return pMember;
	}

	/** The name from the key child elements, joined with ":" when several are present; null without any. */
	private static String nameOf(Element pElement, String[] pRule) {
		StringBuilder name = new StringBuilder();
		for (int i = 1; i < pRule.length; i++) {
			for (Node child = pElement.getFirstChild(); child != null; child = child.getNextSibling()) {
				if (child instanceof Element && pRule[i].equals(child.getLocalName())) {
					if (name.length() > 0) {
						name.append(':');
					}
					name.append(child.getTextContent().trim());
					break;
				}
			}
		}
		return name.length() == 0 ? null : name.toString();
	}

	private static void removeBlankText(Node pNode) {
		for (Node child = pNode.getFirstChild(); child != null;) {
			Node next = child.getNextSibling();
			if (child.getNodeType() == Node.TEXT_NODE && child.getTextContent().trim().isEmpty()) {
				pNode.removeChild(child);
			} else {
				removeBlankText(child);
			}
			child = next;
		}
	}

	private static String toXml(Element pElement) throws FlexCheckedException {
		try {
			Element copy = (Element) pElement.cloneNode(true);
			removeBlankText(copy);
			Transformer transformer = TransformerFactory.newInstance().newTransformer();
			transformer.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
			transformer.setOutputProperty(OutputKeys.INDENT, "yes");
			transformer.setOutputProperty("{http://xml.apache.org/xslt}indent-amount", "4");
			StringWriter writer = new StringWriter();
			transformer.transform(new DOMSource(copy), new StreamResult(writer));
			return writer.toString().trim();
		} catch (TransformerException e) {
			throw new FlexCheckedException("Unable to write sub component XML: " + e.getMessage(), e);
		}
	}
}
