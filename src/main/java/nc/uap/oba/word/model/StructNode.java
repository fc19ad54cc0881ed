/*
 * Maps the StructNode element of the WordTemplate.DataSource namespace to a DataNode subtype that
 * adds one boolean flag, which JAXB binds through the field rather than through the accessors.
 */
package nc.uap.oba.word.model;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * 结构节点
 * </p>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "StructNode", namespace = "http://www.ufida.com.cn/WordTemplate.DataSource")
public class StructNode extends DataNode {
	/**
	 * Because access is by field, the XML attribute is named isCollection, not collection as the
	 * accessor names suggest; an absent attribute leaves false.
	 */
	@XmlAttribute
	private boolean isCollection;

	
	public void setCollection(boolean isCollection) {
		this.isCollection = isCollection;
	}

	public boolean isCollection() {
		return this.isCollection;
	}



}
