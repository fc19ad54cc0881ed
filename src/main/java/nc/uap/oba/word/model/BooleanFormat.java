package nc.uap.oba.word.model;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Boolean型格式类，存储格式信息，继承{@link nc.uap.oba.word.model.DataFormat}
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "BooleanFormat", namespace = "http://www.ufida.com.cn/WordTemplate.DataSource")
public class BooleanFormat extends DataFormat {

  /**
   * Both texts are XML attributes. If an attribute is absent when unmarshalling, the field stays
   * null.
   */
  @XmlAttribute
  private String underTrueDisplayText;
  @XmlAttribute
  private String underFalseDisplayText;

  /**
   * 设置为真时的文字显示.
   * 
   * @param underTrueDisplayText
   *          allowed object is {@link String }
   * 
   */
  public void setUnderTrueDisplayText(String underTrueDisplayText) {
    // Stores the text shown for a true value. Null is allowed.
    this.underTrueDisplayText = underTrueDisplayText;
  }

  /**
   * 获取为真时的文字显示.
   * 
   * @return possible object is {@link String }
   * 
   */
  public String getUnderTrueDisplayText() {
    return underTrueDisplayText;
  }
  
  /**
   * 设置为假时的文字显示.
   * 
   * @param underFalseDisplayText
   *          allowed object is {@link String }
   * 
   */
  public void setUnderFalseDisplayText(String underFalseDisplayText) {
    // Stores the text shown for a false value. Null is allowed.
    this.underFalseDisplayText = underFalseDisplayText;
  }

  /**
   * 获取为假时的文字显示.
   * 
   * @return possible object is {@link String }
   * 
   */
  public String getUnderFalseDisplayText() {
    return underFalseDisplayText;
  }
  
}
