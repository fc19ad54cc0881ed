/*
 * Maps the opendope conditions root element onto a list of Condition entries for JAXB, creating
 * the list on first read.
 */
package nc.uap.oba.word.model;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * 存放表达式信息的类
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "condition" })
@XmlRootElement(name = "conditions", namespace = "http://opendope.org/conditions")
public class Conditions {

  @XmlElement(namespace = "http://opendope.org/conditions")
  private List<Condition> condition;

  /**
   * 获取条件表达式集合.
   * 
   * @return possible object is array of {@link Condition}
   * 
   */
  public List<Condition> getCondition() {
    // A document with no condition elements leaves the field null; the getter then returns a new
    // live list that callers can add to directly.
    if (condition == null) {
      condition = new ArrayList<Condition>();
    }
    return condition;
  }

}
