package nc.uap.oba.word.model;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * 元素数据类型枚举类
 * <p>
 * 该枚举类表示了所有元素的数据类型。
 * </p>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "dataType", namespace = "http://www.ufida.com.cn/WordTemplate.DataSource")
public enum DataType {

	/**
	 * 字符串类型
	 */
	String,

	/**
	 * 数字类型
	 */
	Decimal,

	/**
	 * 日期类型
	 */
	DateTime,

	/**
	 * 布尔值类型
	 */
	Boolean,
	/**
	 * 图像/文件类型
	 */
	Base64Binary
}
