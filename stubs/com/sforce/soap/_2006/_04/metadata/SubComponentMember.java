// Stand-in for the outside Salesforce client library: JAXB mapping of a metadata file (namespace
// http://soap.sforce.com/2006/04/metadata) whose child elements hold the sub components.
package com.sforce.soap._2006._04.metadata;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAnyElement;
import javax.xml.bind.annotation.XmlTransient;
import javax.xml.namespace.QName;

import org.w3c.dom.Element;

/**
 * One metadata file (e.g. a Profile, CustomObject or Workflow) read with JAXB: the root element
 * name and the child elements in file order, each kept as a DOM element so that a file of any
 * metadata type can be split into sub components and written back unchanged.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class SubComponentMember {

	public static final String NAMESPACE = "http://soap.sforce.com/2006/04/metadata";

	@XmlAnyElement
	private List<Element> mContent = new ArrayList<>();

	@XmlTransient
	private String mRootName;

	public SubComponentMember() {
		super();
	}

	public SubComponentMember(String pRootName) {
		mRootName = pRootName;
	}

	/** The root element name, e.g. "Profile"; set from the file when read. */
	public String getRootName() {
		return mRootName;
	}

	public void setRootName(String pRootName) {
		mRootName = pRootName;
	}

	/** The root element as a qualified name of the metadata namespace. */
	public QName getRootQName() {
		return new QName(NAMESPACE, mRootName);
	}

	/** The child elements of the root, live list. */
	public List<Element> getContent() {
		return mContent;
	}
}
