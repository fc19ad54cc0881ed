package nc.uap.oba.word.model;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * 格式类
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
public abstract class DataFormat {

}
