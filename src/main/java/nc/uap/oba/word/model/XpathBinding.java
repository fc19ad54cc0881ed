package nc.uap.oba.word.model;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Opendope新标签数据列的xpath
 * </p>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "dataBinding", namespace = "http://opendope.org/xpaths")
public class XpathBinding {
	/**
	 * These three fields map to attributes of the same names on the dataBinding element; any
	 * attribute that is absent stays null.
	 */
	@XmlAttribute
	private String storeItemID;
	@XmlAttribute
	private String xpath;
	/**
	 * Kept as one raw string; nothing here splits it into prefix and namespace pairs.
	 */
	@XmlAttribute
	private String prefixMappings;

	/**
	 * 获取
	 * <p>
	 * 获取storeItemID属性的值
	 * </p>
	 * 
	 * @return the storeItemID属性的值
	 */
	public String getStoreItemID() {
		return storeItemID;
	}

	/**
	 * 设置
	 * <p>
	 * 修改storeItemID属性的值
	 * </p>
	 * 
	 * @param storeItemID
	 *            新的值
	 */
	public void setStoreItemID(String storeItemID) {
		this.storeItemID = storeItemID;
	}

	/**
	 * 获取
	 * <p>
	 * 获取xpath属性的值
	 * </p>
	 * 
	 * @return the xpath属性的值
	 */
	public String getXpath() {
		return xpath;
	}

	/**
	 * 设置
	 * <p>
	 * 修改xpath属性的值
	 * </p>
	 * 
	 * @param xpath
	 *            新的值
	 */
	public void setXpath(String xpath) {
		this.xpath = xpath;
	}

	/**
	 * 获取
	 * <p>
	 * 获取prefixMappings属性的值
	 * </p>
	 * 
	 * @return the prefixMappings属性的值
	 */
	public String getPrefixMappings() {
		return prefixMappings;
	}

	/**
	 * 设置
	 * <p>
	 * 修改prefixMappings属性的值
	 * </p>
	 * 
	 * @param prefixMappings
	 *            新的值
	 */
	public void setPrefixMappings(String prefixMappings) {
		this.prefixMappings = prefixMappings;
	}

}
