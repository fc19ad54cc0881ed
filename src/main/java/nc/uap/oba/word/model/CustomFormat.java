package nc.uap.oba.word.model;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * 自定义格式类，存储格式信息，继承{@link nc.uap.oba.word.model.DataFormat}
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "CustomFormat", namespace = "http://www.ufida.com.cn/WordTemplate.DataSource")
public class CustomFormat extends DataFormat {
}
