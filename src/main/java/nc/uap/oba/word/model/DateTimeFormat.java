package nc.uap.oba.word.model;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * 日期型格式类，存储格式信息，继承{@link nc.uap.oba.word.model.DataFormat}
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "DateTimeFormat", namespace = "http://www.ufida.com.cn/WordTemplate.DataSource")
public class DateTimeFormat extends DataFormat {

  /**
   * Holds the date pattern as text. It stays null when the attribute is absent.
   */
  @XmlAttribute
  private String format;

  /**
   * 设置日期格式.
   * 
   * @param format
   *          allowed object is {@link String }
   * 
   */
  public void setFormat(String format) {
    // The pattern is stored without any validation.
    this.format = format;
  }

  /**
   * 获取日期格式.
   * 
   * @return possible object is {@link String }
   * 
   */
  public String getFormat() {
    return format;
  }

}
