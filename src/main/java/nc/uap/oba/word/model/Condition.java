package nc.uap.oba.word.model;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * 表示一个具体表达式的元素类
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "xpathref" })
@XmlRootElement(name = "Condition", namespace = "http://opendope.org/conditions")
public class Condition {

  // The xpathref element comes first within the conditions namespace, as set by propOrder.
  @XmlElement(namespace = "http://opendope.org/conditions")
  private Xpathref xpathref;
  // The id is an unqualified attribute on the Condition element.
  @XmlAttribute
  private String id;

  /**
   * 获取该表达式的ID.
   * 
   * @return possible object is {@link String }
   * 
   */
  public String getId() {
    return id;
  }

  /**
   * 设置该表达式的ID.
   * 
   * @param id
   *          allowed object is {@link String }
   * 
   */
  public void setId(String id) {
    // The id is stored as given. Uniqueness is not checked here.
    this.id = id;
  }

  /**
   * 获取表达式的元素数据引用.
   * 
   * @return possible object is {@link Xpathref }
   * 
   */
  public Xpathref getXpathref() {
    return xpathref;
  }

  /**
   * 设置表达式的元素数据引用.
   * 
   * @param value
   *          allowed object is {@link Xpathref }
   * 
   */
  public void setXpathref(Xpathref value) {
    // The reference is stored as given. Null removes the element on output.
    this.xpathref = value;
  }

}
