package nc.uap.oba.word.model;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * 数值型数据格式
 * </p>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "NumberFormat", namespace = "http://www.ufida.com.cn/WordTemplate.DataSource")
public class NumberFormat extends DataFormat {
	/**
	 * With field access, each of these fields maps to an XML attribute of the same name; an absent
	 * attribute leaves digit at 0, isPemillage false and type null.
	 */
	@XmlAttribute
	private int digit;
	@XmlAttribute
	private boolean isPemillage;
	@XmlAttribute
	private String type;


	
	/**
	 * <p>
	 * 设置digit属性的值
	 * </p>
	 * 
	 * @param digit 新的值
	 */
	public void setDigit(int digit){
		this.digit = digit;
	}
	
	/**
	 * <p>
	 * 获取digit属性的值
	 * </p>
	 * 
	 * @return int digit
	 */
	public int getDigit(){
		return this.digit;
	}
	
	/**
	 * <p>
	 * 设置isPemillage属性的值
	 * </p>
	 * 
	 * @param isPemillage 新的值
	 */
	public void setPemillage(boolean isPemillage){
		// Only the field name fixes the attribute name "isPemillage"; renaming the field changes
		// the XML, the setter name does not.
		this.isPemillage = isPemillage;
	}
	
	/**
	 * <p>
	 * 获取isPemillage属性的值
	 * </p>
	 * 
	 * @return boolean isPemillage
	 */
	public boolean isPemillage(){
		return this.isPemillage;
	}
	
	/**
	 * <p>
	 * 设置type属性的值
	 * </p>
	 * 
	 * @param type 新的值
	 */
	public void setType(String type){
		this.type = type;
	}
	
	/**
	 * <p>
	 * 获取type属性的值
	 * </p>
	 * 
	 * @return String type
	 */
	public String getType(){
		return this.type;
	}

}
