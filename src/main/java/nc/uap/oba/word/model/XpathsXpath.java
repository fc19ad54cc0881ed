package nc.uap.oba.word.model;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Opendope新标签数据列的xpath
 * </p>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "dataBinding" })
@XmlRootElement(name = "xpath", namespace = "http://opendope.org/xpaths")
public class XpathsXpath {
	// This maps a single dataBinding child; it stays null when the element is absent, and with
	// more than one child only one is kept.
	@XmlElement(name = "dataBinding", namespace = "http://opendope.org/xpaths")
	private XpathBinding dataBinding;
	// The id is what an xpathref id points at.
	@XmlAttribute
	private String id;

	/**
	 * 获取
	 * <p>
	 * 获取id属性的值
	 * </p>
	 * 
	 * @return the id属性的值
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

	/**
	 * 获取
	 * <p>
	 * 获取dataBinding属性的值
	 * </p>
	 * 
	 * @return the dataBinding属性的值
	 */
	public XpathBinding getDataBinding() {
		return dataBinding;
	}

	/**
	 * 设置
	 * <p>
	 * 修改dataBinding属性的值
	 * </p>
	 * 
	 * @param dataBinding
	 *            新的值
	 */
	public void setDataBinding(XpathBinding dataBinding) {
		this.dataBinding = dataBinding;
	}

}
