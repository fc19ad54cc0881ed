package nc.uap.oba.word.model;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElements;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * 数据源类
 * <p>
 * 该类用于存储word文档中数据源信息，表示一个独立数据源。
 * </p>
 * 
 * 
 * @see nc.uap.oba.word.model.DataSource
 * @see nc.uap.oba.word.model.FieldNode
 * @see nc.uap.oba.word.model.StructNode
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "root" })
@XmlRootElement(name = "dataSource", namespace = "http://www.ufida.com.cn/WordTemplate.DataSource")
public class DataSource {

	// Each scalar field is an attribute. Absent attributes leave the field null.
	@XmlAttribute
	private String id;
	@XmlAttribute
	private String storeId;
	@XmlAttribute
	private String schemaStoreId;
	@XmlAttribute
	private String version;
	@XmlAttribute
	private String description;
	// The root element name decides whether the root is built as a StructNode or a FieldNode.
	@XmlElements({ @XmlElement(name = "StructNode", type = StructNode.class, namespace = "http://www.ufida.com.cn/WordTemplate.DataSource"), @XmlElement(name = "FieldNode", type = FieldNode.class, namespace = "http://www.ufida.com.cn/WordTemplate.DataSource") })
	private DataNode root;

	/**
	 * 设置数据源ID.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 */
	public void setId(String value) {
		this.id = value;
	}

	/**
	 * 获取数据源ID.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getId() {
		return id;
	}

	/**
	 * 设置模式存储的ID.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setSchemaStoreId(String value) {
		// Stored as given, with no check against the package parts.
		this.schemaStoreId = value;
	}

	/**
	 * 获取模式存储的ID.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getSchemaStoreId() {
		return schemaStoreId;
	}

	/**
	 * 设置存储ID,即customXml目录下的itemid.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setStoreId(String value) {
		// This should match the itemID of a customXml properties part, such as one created by
		// CustomXMLHelper.
		this.storeId = value;
	}

	/**
	 * 获取存储ID.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getStoreId() {
		return storeId;
	}

	/**
	 * 设置数据源对应模板的版本信息.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setVersion(String value) {
		this.version = value;
	}

	/**
	 * 获取数据源对应模板的版本信息.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getVersion() {
		return version;
	}

	/**
	 * 设置数据源的描述信息.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setDescription(String value) {
		this.description = value;
	}

	/**
	 * 获取数据源的描述信息.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getDescription() {
		return description;
	}

	/**
	 * 设置数据源的根节点.
	 * 
	 * @param value
	 *            allowed object is {@link DataNode }
	 * 
	 */
	public void setRoot(DataNode value) {
		// Replaces the whole tree. Null is allowed and getRoot then returns null.
		this.root = value;
	}

	/**
	 * 获取数据源的根节点.
	 * 
	 * @return possible object is {@link DataNode }
	 * 
	 */
	public DataNode getRoot() {
		return root;
	}

}
