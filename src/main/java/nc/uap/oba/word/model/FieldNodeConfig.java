/*
 * Holds the format settings of one field node for JAXB binding, as the FieldConfig element that a
 * DataNode's Config field can carry. Its one field takes exactly one of ten format elements, and
 * the element name that is read or written decides which DataFormat subclass is used.
 */
package nc.uap.oba.word.model;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElements;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * 字段型节点配置类，存储数据字段的配置信息
 * <p>
 * 该类包含了所有元素字段的配置信息。
 * </p>
 * 
 * 
 * @see nc.uap.oba.word.model.StructNodeConfig
 * @see nc.uap.oba.word.model.FieldNodeConfig
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "format" })
@XmlRootElement(name = "FieldConfig", namespace = "http://www.ufida.com.cn/WordTemplate.DataSource")
public class FieldNodeConfig extends NodeConfig {

  // On unmarshalling, the element name picks the class, so a BooleanFormat element yields a
  // BooleanFormat instance; on marshalling, the object's runtime class picks the element name. A
  // new format class therefore needs its own entry here before this field can read it.
  @XmlElements({
      @XmlElement(name = "CurrencyFormat", type = CurrencyFormat.class, namespace = "http://www.ufida.com.cn/WordTemplate.DataSource"),
      @XmlElement(name = "CustomFormat", type = CustomFormat.class, namespace = "http://www.ufida.com.cn/WordTemplate.DataSource"),
      @XmlElement(name = "DateTimeFormat", type = DateTimeFormat.class, namespace = "http://www.ufida.com.cn/WordTemplate.DataSource"),
      @XmlElement(name = "FractionFormat", type = FractionFormat.class, namespace = "http://www.ufida.com.cn/WordTemplate.DataSource"),
      @XmlElement(name = "NormalFormat", type = NormalFormat.class, namespace = "http://www.ufida.com.cn/WordTemplate.DataSource"),
      @XmlElement(name = "NumberFormat", type = NumberFormat.class, namespace = "http://www.ufida.com.cn/WordTemplate.DataSource"),
      @XmlElement(name = "PercentFormat", type = PercentFormat.class, namespace = "http://www.ufida.com.cn/WordTemplate.DataSource"),
      @XmlElement(name = "ScienceFormat", type = ScienceFormat.class, namespace = "http://www.ufida.com.cn/WordTemplate.DataSource"),
      @XmlElement(name = "TextFormat", type = TextFormat.class, namespace = "http://www.ufida.com.cn/WordTemplate.DataSource"),
      @XmlElement(name = "BooleanFormat", type = BooleanFormat.class, namespace = "http://www.ufida.com.cn/WordTemplate.DataSource") })
  private DataFormat format;

  /**
   * 设置字段数据的格式信息.
   * 
   * @param value
   *          allowed object is {@link DataFormat }
   * 
   */
  public void setFormat(DataFormat value) {
    // Only one format is held, so setting a new one replaces the previous one, and null means no
    // format element is written.
    this.format = value;
  }

  /**
   * 获取字段数据的格式信息.
   * 
   * @return possible object is {@link CurrencyFormat }
   *         {@link DateTimeFormat } {@link CustomFormat } {@link FractionFormat }
   *         {@link NormalFormat } {@link NumberFormat } {@link PercentFormat }
   *         {@link ScienceFormat } {@link TextFormat } {@link BooleanFormat }
   * 
   */
  public DataFormat getFormat() {
    // Callers get the abstract type and must check for or cast to the concrete subclass to read
    // its attributes.
    return format;
  }

}
