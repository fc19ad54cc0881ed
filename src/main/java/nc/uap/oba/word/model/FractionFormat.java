package nc.uap.oba.word.model;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * 分数型格式类，存储格式信息，继承{@link nc.uap.oba.word.model.DataFormat}
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "FractionFormat", namespace = "http://www.ufida.com.cn/WordTemplate.DataSource")
public class FractionFormat extends DataFormat {

  /**
   * A primitive int that defaults to 0 when the attribute is absent.
   */
  @XmlAttribute
  private int divisor;

  /**
   * 设置分数种类.
   * 
   * @param divisor
   *          allowed object is {@link int }
   * 
   */
  public void setDivisor(int divisor) {
    // Stored as given. Zero and negative values are not rejected.
    this.divisor = divisor;
  }

  /**
   * 获取分数种类.
   * 
   * @return possible object is {@link int }
   * 
   */
  public int getDivisor() {
    return divisor;
  }

}
