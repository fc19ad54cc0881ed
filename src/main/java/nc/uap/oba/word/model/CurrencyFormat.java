package nc.uap.oba.word.model;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * 货币型格式类，存储格式信息，继承{@link nc.uap.oba.word.model.DataFormat}
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "CurrencyFormat", namespace = "http://www.ufida.com.cn/WordTemplate.DataSource")
public class CurrencyFormat extends DataFormat {

  /**
   * Digit is a primitive int, so it defaults to 0 when the attribute is absent.
   */
  @XmlAttribute
  private int digit;
  /**
   * Sign and type are strings that stay null when their attributes are absent.
   */
  @XmlAttribute
  private String sign;
  @XmlAttribute
  private String type;

  /**
   * 设置货币表示符号.
   * 
   * @param sign
   *          allowed object is {@link String }
   * 
   */
  public void setSign(String sign) {
    this.sign = sign;
  }

  /**
   * 获取货币表示符号.
   * 
   * @return possible object is {@link String }
   * 
   */
  public String getSign() {
    return sign;
  }

  /**
   * 设置显示小数位数
   * 
   * @param digit
   *          allowed object is {@link int }
   * 
   */
  public void setDigit(int digit) {
    // Stored without any range check. Negative values are kept as given.
    this.digit = digit;
  }

  /**
   * 获取显示小数位数
   * 
   * @return possible object is {@link int }
   * 
   */
  public int getDigit() {
    return digit;
  }

  /**
   * 设置货币显示方式.
   * 
   * @param type
   *          allowed object is {@link String }
   * 
   */
  public void setType(String type) {
    // Stored as given. The allowed values are not checked.
    this.type = type;
  }

  /**
   * 获取货币显示方式.
   * 
   * @return possible object is {@link String }
   * 
   */
  public String getType() {
    return type;
  }

}
