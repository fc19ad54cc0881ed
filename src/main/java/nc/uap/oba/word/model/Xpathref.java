package nc.uap.oba.word.model;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Opendope条件中对xpath的引用
 * </p>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "xpathref", namespace = "http://opendope.org/conditions")
public class Xpathref {
	/**
	 * Maps to the "id" attribute of the xpathref element; it stays null when the attribute is
	 * absent, and no check here ties it to an existing xpath id.
	 */
	@XmlAttribute
	private String id;

	/**
	 * 获取
	 * <p>
	 * 获取id属性的值
	 * </p>
	 * 
	 */
	public String getId() {
		return id;
	}

	/**
	 * 设置
	 * <p>
	 * 修改id属性的值
	 * </p>
	 * 
	 * @param id
	 *            新的值
	 */
	public void setId(String id) {
		this.id = id;
	}
}
