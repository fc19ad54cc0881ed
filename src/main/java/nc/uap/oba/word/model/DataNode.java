package nc.uap.oba.word.model;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElements;
import javax.xml.bind.annotation.XmlType;

/**
 * 数据节点信息的得类
 * <p>
 * 该抽象类表示了一个数据集中的得单个节点，均有如下属性：id（唯一标识），code(源数据库中编码)，xpath（所在数据源数据中的位置），Config（数据节点配置，如格式化信息等）。
 * </p>
 * 
 * 
 * @see nc.uap.oba.word.model.DataSource
 * @see nc.uap.oba.word.model.DataSources
 * @see nc.uap.oba.word.model.DataNode
 * @see nc.uap.oba.word.model.FieldNode
 * @see nc.uap.oba.word.model.StructNode
 * @see nc.uap.oba.word.model.DataFormat
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "Items", "Config" })
public abstract class DataNode {

	// The element name decides which subclass is built: StructNode or FieldNode.
	@XmlElements({ @XmlElement(name = "StructNode", type = StructNode.class, namespace = "http://www.ufida.com.cn/WordTemplate.DataSource"), @XmlElement(name = "FieldNode", type = FieldNode.class, namespace = "http://www.ufida.com.cn/WordTemplate.DataSource") })
	private List<DataNode> Items;
	@XmlAttribute
	private String id;
	@XmlAttribute
	private String code;
	@XmlAttribute
	private String xpath;
	// The element name decides the config subclass: StructConfig or FieldConfig.
	@XmlElements({ @XmlElement(name = "StructConfig", type = StructNodeConfig.class, namespace = "http://www.ufida.com.cn/WordTemplate.DataSource"), @XmlElement(name = "FieldConfig", type = FieldNodeConfig.class, namespace = "http://www.ufida.com.cn/WordTemplate.DataSource") })
	private NodeConfig Config;

	/**
	 * 获取所有子节点
	 * 
	 * @return possible object is array of {@link DataNode}
	 * 
	 */
	public List<DataNode> getItems() {
		// Created lazily, so this never returns null, and traversal through it is safe on leaf
		// nodes.
		if (Items == null) {
			Items = new ArrayList<DataNode>();
		}
		return Items;
	}

	// Protected, so only subclasses and JAXB can create instances.
	protected DataNode() {

	}

	/**
	 * 设置节点唯一标识.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setId(String value) {
		this.id = value;
	}

	/**
	 * 获取节点唯一标识.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getId() {
		return id;
	}

	/**
	 * 设置节点编码.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setCode(String value) {
		this.code = value;
	}

	/**
	 * 获取节点编码.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getCode() {
		return code;
	}

	/**
	 * 设置节点路径.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setXpath(String value) {
		this.xpath = value;
	}

	/**
	 * 获取节点路径路径.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getXpath() {
		return xpath;
	}

	/**
	 * 设置节点配置.
	 * 
	 * @param value
	 *            allowed object is {@link NodeConfig }
	 * 
	 */
	public void setConfig(NodeConfig value) {
		this.Config = value;
	}

	/**
	 * 获取节点配置.
	 * 
	 * @return possible object is {@link NodeConfig }
	 * 
	 */
	public NodeConfig getConfig() {
		return Config;
	}

	/**
	 * 获取组成数据集的数据节点
	 * 
	 * @param dataNode
	 *            数据节点
	 * @return
	 */
	public static List<DataNode> PopulatedNodes(DataNode dataNode) {

		// The given node comes first, followed by its descendants in depth-first pre-order.
		List<DataNode> list = new ArrayList<DataNode>();
		list.add(dataNode);

		PopulatedNodes(dataNode.getItems(), list);

		return list;
	}

	/**
	 * 递归获取组成数据集的数据节点
	 * 
	 * @param dataNodelist
	 *            数据节点列表
	 * @param insertList
	 *            用于存储数据节点的列表
	 */
	public static void PopulatedNodes(List<DataNode> dataNodelist, List<DataNode> insertList) {
		// Recurses with no cycle check, so a node reachable from its own items would recurse
		// without end.
		for (DataNode node : dataNodelist) {
			insertList.add(node);
			PopulatedNodes(node.getItems(), insertList);
		}
	}
}
