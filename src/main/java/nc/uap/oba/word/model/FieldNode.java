package nc.uap.oba.word.model;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * 数据字段节点
 * <p>
 * 该类表示了一个数据结构中的最小基本单元，在数据源中数据类型为 {@link nc.uap.oba.word.model.DataType}，在文档中的配置为{@link nc.uap.oba.word.model.FieldNodeConfig}。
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
@XmlType(name = "")
@XmlRootElement(name = "FieldNode", namespace = "http://www.ufida.com.cn/WordTemplate.DataSource")
public class FieldNode extends DataNode {

	/**
	 * The value is bound by enum constant name, such as "DateTime". An unknown value is not mapped
	 * to a constant.
	 */
	@XmlAttribute
	private DataType dataType;

	/**
	 * 设置字段节点的数据类型.
	 * 
	 * @param value
	 *            allowed object is {@link DataType }
	 * 
	 */
	public void setDataType(DataType value) {
		// Stored as given. Null means no dataType attribute is written.
		this.dataType = value;
	}

	/**
	 * 获取字段节点的数据类型.
	 * 
	 * @return possible object is {@link DataType }
	 * 
	 */
	public DataType getDataType() {
		return dataType;
	}

}
