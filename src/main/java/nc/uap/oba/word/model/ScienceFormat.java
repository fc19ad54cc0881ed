/*
 * Maps the ScienceFormat element of the WordTemplate.DataSource namespace to a DataFormat subtype
 * that carries one integer digit attribute, which JAXB reads and writes directly through the
 * field.
 */
package nc.uap.oba.word.model;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * 科学计数法数据格式
 * </p>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "ScienceFormat", namespace = "http://www.ufida.com.cn/WordTemplate.DataSource")
public class ScienceFormat extends DataFormat {
	/**
	 * The attribute name comes from the field, so it is digit; when the attribute is missing,
	 * unmarshalling leaves it at 0.
	 */
	@XmlAttribute
	private int digit;
	public void setDigit(int digit) {
		this.digit = digit;
	}

	public int getDigit() {
		return this.digit;
	}

}
